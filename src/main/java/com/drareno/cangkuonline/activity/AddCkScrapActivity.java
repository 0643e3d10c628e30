/*
 * Shows a form for a warehouse record (ckmc, fzr, tel, bz) that either creates a new record or
 * edits an existing one, chosen by the "isMod" extra. onCreate reads the extras and, in edit mode,
 * prefills the fields and keeps the record id in ckid. The commit click checks that ckmc is
 * filled, builds the parameter list and posts it as JSON to the scrap-warehouse add-or-update
 * endpoint. Every callback path hides the loading indicator. The screen closes only when the
 * reply's "status" is true; otherwise the server's error text or the parse error is shown and the
 * form stays open.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCkScrapActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_ck)
    EditText edCk;
    @BindView(R.id.ed_fzr)
    EditText edFzr;
    @BindView(R.id.ed_tel)
    EditText edTel;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.commitBtn)
    Button commitBtn;


    /**
     * Set once in onCreate from the "isMod" extra; it decides both the title and whether an "id"
     * parameter goes into the request.
     */
    private boolean isMod;
    /**
     * Only read when isMod is true; it is -1 if the caller sent no "ckid" extra.
     */
    private int ckid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ck_scrap);
        ButterKnife.bind(this);


        Intent intent=getIntent();
        isMod=intent.getBooleanExtra("isMod",false);
        // In add mode the fields and title keep their layout defaults.
        if(isMod){
            title.setText(R.string.modWarehouse);
            ckid=intent.getIntExtra("ckid",-1);

            edCk.setText(intent.getStringExtra("ckmc"));
            edFzr.setText(intent.getStringExtra("fzr"));
            edTel.setText(intent.getStringExtra("tel"));
            edBz.setText(intent.getStringExtra("bz"));
        }
    }

    @OnClick({R.id.back, R.id.commitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commitBtn:
                // Only ckmc is required. trim() makes a whitespace-only name count as empty, and
                // returning before showLoading keeps the indicator from appearing.
                if(TextUtils.isEmpty(edCk.getText().toString().trim())){
                    showAlertDialog(this,getResources().getString(R.string.tips_edit_ckmc));
                    return;
                }

                showLoading();

                List<Param> params=new ArrayList<>();
                // Both cases use one endpoint, so this "id" parameter is the only difference
                // between an edit request and an add request.
                if(isMod){
                    params.add(new Param("id",ckid));
                }
                params.add(new Param("ckmc",edCk.getText().toString().trim()));
                params.add(new Param("fzr",edFzr.getText().toString().trim()));
                params.add(new Param("tel",edTel.getText().toString().trim()));
                params.add(new Param("bz",edBz.getText().toString().trim()));

                // The request call takes the parameters as an array, so the list is converted once
                // here after all optional entries are added.
                Param[] plist = CommonUtils.toParamArrary(params);

                String url = UrlHelper.getWebUrl() + "api/Scrap/addorupdatescrapwarehouse";
                OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errCode) {
                        tips("服务器异常"+"-"+errCode+":"+response.toString());

                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:",request.toString());
                        tips("服务器异常"+":"+e.getMessage());

                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.v("rusult_Success-------:",response);
                        hideLoading();
                        try {
                            JSONObject jo = new JSONObject(response);
                            // On success the activity finishes without calling setResult.
                            if (jo.getBoolean("status")==true) {
                                finish();
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(jo,"errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON or has no boolean "status" lands here, and
                            // the parser's message is appended to the tip.
                            tips(getString(R.string.tip_parsing_abnormality)+e.getMessage());
                        }

                    }
                }, plist);

                break;
        }
    }
}
