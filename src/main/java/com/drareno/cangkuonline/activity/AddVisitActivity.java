/*
 * Records one visit to a customer or supplier unit and posts it to the server. onCreate fills in
 * today's date, registers the company-list launcher and, when the starting intent carries unit
 * JSON in "data", hands it to setDw. A unit chosen from the list goes through setDw too, which
 * stores its id in dwId and fills in any empty contact, phone and place fields. save checks dwId,
 * the date and the content, then posts every field as JSON and closes with result code 1 once the
 * server answers status true.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CompanyItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;

import java.io.IOException;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records a visit to a customer or supplier: the unit, the date, both sides' contacts, the phone,
 * the place, the content and a note. CompanyDetailsActivity passes the unit as CompanyItem JSON in
 * "data"; from the home page the unit is chosen here. VisitDetailActivity shows a saved visit.
 */
public class AddVisitActivity extends BaseActivity {
    TextView back;
    TextView title;
    TextView dwNameTxtView;
    LinearLayout dwnameLayout;
    TextView lxrTxtView;
    TextView telTxtView;
    TextView adressTxtView;
    LinearLayout dwDetailLayout;
    TextView tvDate;
    EditText ourlxrEdit;
    EditText lxrEdit;
    EditText telEdit;
    EditText pointEdit;
    EditText contentEdit;
    EditText noteEdit;
    Button btSave;
    TextView tagRequiredImg;
    TextView tvTipsImg;
    RecyclerView imglist;
    RecyclerView doclist;
    LinearLayout layoutImg;

    /**
     * -1 means no unit has been picked yet; save refuses to post while dwId is below 0, and only
     * setDw changes it.
     */
    private int dwId = -1;
    /**
     * Opens the company list in choose mode; its answer comes back through the callback registered
     * in onCreate.
     */
    private ActivityResultLauncher<Intent> launcherDw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visit);
        ButterKnife.bind(this);
        title.setText("添加拜访记录");
        // Attachments are shown by VisitDetailActivity; this screen records the text fields.
        layoutImg.setVisibility(View.GONE);
        imglist.setVisibility(View.GONE);
        doclist.setVisibility(View.GONE);
        // Today is the default, in yyyy-MM-dd, the same pattern the date picker in onClick writes,
        // so logTime always goes out in one format.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));

        // Registered in onCreate, before the activity is started, as the Activity Result API
        // requires. The company list answers with result code 1 and the unit as JSON in "data".
        launcherDw = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any other result code, such as leaving the list with back, keeps the
                        // current unit and the filled fields unchanged.
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            setDw(result.getData().getStringExtra("data"));
                        }
                    }
                });

        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            setDw(data);
        } else {
            // Without a unit the details block stays hidden and dwId stays -1 until one is chosen
            // through dwnameLayout.
            dwDetailLayout.setVisibility(View.GONE);
        }
    }

    private void setDw(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The anonymous TypeToken subclass hands Gson the CompanyItem type to build from the JSON
        // text.
        CompanyItem item = new Gson().fromJson(data, new TypeToken<CompanyItem>() {
        }.getType());
        dwId = item.getId();
        dwNameTxtView.setText(item.getDwName());
        lxrTxtView.setText(item.getLxr());
        telTxtView.setText(item.getTel());
        adressTxtView.setText(item.getAddr());
        dwDetailLayout.setVisibility(View.VISIBLE);
        // The unit's contact, phone and address are the defaults of the visit.
        if (TextUtils.isEmpty(lxrEdit.getText().toString())) {
            lxrEdit.setText(item.getLxr());
        }
        // Only empty fields are filled, so picking another unit keeps what was typed; for example,
        // a typed phone stays while an empty place takes the new unit's address.
        if (TextUtils.isEmpty(telEdit.getText().toString())) {
            telEdit.setText(item.getTel());
        }
        if (TextUtils.isEmpty(pointEdit.getText().toString())) {
            pointEdit.setText(item.getAddr());
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dwnameLayout: {
                Intent intent = new Intent();
                intent.setClass(this, CompanyListActivity.class);
                // The list opens with isDetails and isChose set and type TYPE_KH, and its choice
                // returns through launcherDw.
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", CompanyListActivity.TYPE_KH);
                launcherDw.launch(intent);
                break;
            }
            case R.id.tv_date: {
                TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                // The six flags turn on year, month and day and turn off hours, minutes and
                // seconds, which matches the yyyy-MM-dd text written below.
                builder.setType(new boolean[]{true, true, true, false, false, false});
                builder.build().show();
                break;
            }
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save() {
        // The checks run in order and stop at the first failure: unit, then date, then content.
        // The content is trimmed first, so text made only of spaces counts as empty.
        if (dwId < 0) {
            tips(R.string.required_dw);
            return;
        }
        if (TextUtils.isEmpty(tvDate.getText().toString())) {
            tips(R.string.tips_chose_date);
            return;
        }
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            tips("请输入拜访内容");
            return;
        }
        // Each of the three callback paths below hides the loader before it shows a tip.
        showLoading();
        // The fields carry the names that api/Company/crmeditinit returns for a saved visit.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Company/crmadd", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常-" + code + ":" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject json = new JSONObject(result);
                    // status false shows the server's errorMsg. A body without a boolean status
                    // throws JSONException and shows the parsing tip instead.
                    if (json.getBoolean("status")) {
                        tips(R.string.saveSuccess);
                        // Result code 1 tells the caller a visit was saved; the company list uses
                        // the same code for its answer.
                        setResult(1);
                        finish();
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(json, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new Param("dwid", dwId),
                new Param("logTime", tvDate.getText().toString()),
                new Param("ourMan", ourlxrEdit.getText().toString().trim()),
                new Param("oppMan", lxrEdit.getText().toString().trim()),
                new Param("tel", telEdit.getText().toString().trim()),
                new Param("addr", pointEdit.getText().toString().trim()),
                new Param("content", contentEdit.getText().toString().trim()),
                new Param("bz", noteEdit.getText().toString().trim()));
    }
}
