/*
 * Provides a form screen that either creates a new project or edits an existing one, then posts
 * the form to a web endpoint. onCreate reads the isMod flag; in edit mode it parses a ProjectItem
 * from the "data" extra and pre-fills the inputs. Tapping the commit button shows a loading state
 * and calls uploadData, which builds the parameter list and picks the add or edit URL. The same
 * isMod flag decides what happens after the server reports success. After a successful add, the
 * user can either clear the form to add another project or close the screen.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ProjectItem;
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

public class AddProjectActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_setting_type)
    TextView tvSettingType;
    @BindView(R.id.ed_fzr)
    EditText edFzr;
    @BindView(R.id.ed_contactman)
    EditText edContactman;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioBtnYes)
    RadioButton radioBtnYes;
    @BindView(R.id.radioBtnNo)
    RadioButton radioBtnNo;

    /**
     * Fixed once in onCreate from the intent. It controls the title, whether an id is sent, which
     * endpoint is called and what success does.
     */
    private boolean isMod=false;
    /**
     * Meaningful only when isMod is true; it stays 0 otherwise and is then never sent.
     */
    private int projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        isMod=intent.getBooleanExtra("isMod",false);
        if(isMod){
            title.setText(R.string.modProject);
            // In edit mode the "data" extra must hold a ProjectItem JSON string. The radio buttons
            // and the type tags are not restored here, so saving without touching them sends the
            // controls' current defaults.
            ProjectItem projectItem=new Gson().fromJson(intent.getStringExtra("data"),new TypeToken<ProjectItem>(){}.getType());
            projectId=projectItem.getId();
            edName.setText(projectItem.getName());
            edCode.setText(projectItem.getCode());
            edFzr.setText(projectItem.getPrincipal());
            edContactman.setText(projectItem.getContact());
            edBz.setText(projectItem.getNote());
            tvType.setText(projectItem.getProjectTypeName());

        }

    }

    /**
     * tv_setting_type is registered for clicks but has no case in the switch, so tapping it does
     * nothing.
     */
    @OnClick({R.id.back, R.id.commitBtn,R.id.tv_setting_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commitBtn:
                // The loading state started here is ended in every callback path below, failure or
                // response.
                showLoading();
                uploadData();
                break;
        }
    }
    private void uploadData(){
        List<Param> params=new ArrayList<>();
        if(isMod){
            // The id is added only when editing. The add request relies on the server assigning
            // it.
            params.add(new Param("id",projectId));
        }
        params.add(new Param("name",edName.getText().toString().trim()));
        params.add(new Param("code",edCode.getText().toString().trim()));
        params.add(new Param("note",edBz.getText().toString().trim()));
        // Sent as a boolean that is true only when radioBtnYes is checked. A cleared group, such
        // as after clearTextView, therefore sends false.
        params.add(new Param("isStart",radioBtnYes.isChecked()));
        params.add(new Param("contact",edContactman.getText().toString().trim()));
        params.add(new Param("principal",edFzr.getText().toString().trim()));

        params.add(new Param("projectTypeName",tvType.getText().toString().trim()));
        // The project type's index and id travel as view tags on tvType under R.id.index and
        // R.id.tag_id. Each is passed through DataValueHelper.getDataValue with "" as the second
        // argument.
        params.add(new Param("projectTypeIndex",DataValueHelper.getDataValue(tvType.getTag(R.id.index),"")));
        params.add(new Param("projectTypeId",DataValueHelper.getDataValue(tvType.getTag(R.id.tag_id),"")));
        Param[] kvParams= CommonUtils.toParamArrary(params);
        // The same parameter list goes to one of two endpoints. Only the path suffix depends on
        // isMod.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + (isMod?"api/projectmanagement/editproject":"api/projectmanagement/addproject"), new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("\u670d\u52a1\u5668\u5f02\u5e38:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onFailure(Response response, int code) {
                tips("\u670d\u52a1\u5668\u5f02\u5e38-" + code + ":" + response.toString());
                hideLoading();

            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                // Hidden before parsing, so a JSON error below still leaves the loading state
                // cleared.
                hideLoading();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A "status" key that is missing or not a boolean throws JSONException and is
                    // reported through the catch block. On false, the server's errorMsg is shown.
                    if (jsonObject.getBoolean("status")) {
                        if(isMod){
                            finish();
                        }else{
                            // After a successful add, the cancel button (labelled to add again)
                            // keeps the screen open with a cleared form. The confirm button closes
                            // the activity.
                            TipsBoldDialog.Builder(AddProjectActivity.this)
                                    .setTitle(R.string.addSuccess)
                                    .setMessage(R.string.tip_add_again)
                                    .setOnCancelClickListener(R.string.add_again, (dialog, view) -> {
                                        dialog.dismiss();
                                        clearTextView();
                                    }).setOnConfirmClickListener(R.string.noNeed, (dialog, view) -> {
                                dialog.dismiss();
                                finish();
                            }).build().showDialog();
                        }

                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    tips(getString(R.string.tip_parsing_abnormality) + ":" + e.getMessage());
                }

            }


        }, kvParams);
    }
    /**
     * Resets inputs for another add. The tvType tags are cleared too; otherwise the next submit
     * would resend the previous type's index and id even though the visible name is empty.
     */
    private void clearTextView(){
        edName.setText("");
        edCode.setText("");
        edFzr.setText("");
        edContactman.setText("");
        edBz.setText("");
        tvType.setText("");
        tvType.setTag(R.id.index,"");
        tvType.setTag(R.id.tag_id,"");
        // Unchecks both radio buttons, so isStart becomes false until the user picks one again.
        radioGroup.clearCheck();
    }

}
