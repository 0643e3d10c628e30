/*
 * Provides a form screen that creates a shipment or, when started in edit mode, loads an existing
 * shipment and submits changes to it. onCreate reads the related document number, the edit flag
 * and the shipment id from the starting intent, and in edit mode loadData fills the fields when
 * its asynchronous response arrives. onResume shows or hides the designated-receiver group, the
 * help tips and the project row according to permission checks. Two result launchers fill the
 * project and unit fields from picker screens. Saving checks the receiver fields that are marked
 * required, then uploadData posts the form as JSON and, on success, posts EventBus events and
 * closes the screen; leaving with any field filled asks for confirmation first.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ShipmentDetailsMovemItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDJIsReshresh;
import com.drareno.cangkuonline.eventbusBean.ObjectModShipmentSuccess;
import com.drareno.cangkuonline.eventbusBean.ObjectShipmentInfo;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ViewUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddShipmentActivity extends BaseActivity {

    @BindView(R.id.layout_tips)
    LinearLayout layoutTips;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.projectlayout)
    LinearLayout projectlayout;
    @BindView(R.id.bt_project_reset)
    ImageView btProjectReset;
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_shr)
    EditText edShr;
    @BindView(R.id.ed_shr_tel)
    EditText edShrTel;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    @BindView(R.id.tag_required_project)
    TextView tagRequiredProject;
    @BindView(R.id.tag_required_dw)
    TextView tagRequiredDw;
    @BindView(R.id.layout_group_designatedReceiver)
    LinearLayout layoutGroupDesignatedReceiver;
    @BindView(R.id.tag_required_shr)
    TextView tagRequiredShr;
    @BindView(R.id.radioBtnYes)
    RadioButton radioBtnYes;
    @BindView(R.id.radioBtnNo)
    RadioButton radioBtnNo;
    @BindView(R.id.radioGroup_designatedReceiver)
    RadioGroup radioGroupDesignatedReceiver;
    @BindView(R.id.tag_required_shr_tel)
    TextView tagRequiredShrTel;
    @BindView(R.id.layout_designatedReceiver)
    LinearLayout layoutDesignatedReceiver;

    /**
     * Related document number sent as relatedDocNo; it comes from the "dh" extra and in edit mode
     * is replaced by the loaded shipment's related document number.
     */
    private String dhStr;
    /**
     * Id of the shipment being edited; it is read only when isMod is true, is -1 if the extra is
     * missing, and is appended as the "id" parameter on save.
     */
    private int shipmentId;
    /**
     * True in edit mode, which relabels the save button, triggers loadData, adds the id parameter
     * on upload and skips the success screen.
     */
    private boolean isMod = false;
    /**
     * Both launchers are registered in initLauncher from onCreate, because result launchers may
     * only be registered before the activity reaches the started state, not lazily on click.
     */
    private ActivityResultLauncher launcherProject;
    private ActivityResultLauncher launcherDw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shipment);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        initLauncher();
        // The radio choice only toggles the two required markers, but the save check reads those
        // markers through isShown, so this listener is what makes the receiver name and phone
        // mandatory or optional.
        radioGroupDesignatedReceiver.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                switch (i){
                    case R.id.radioBtnNo:
                        tagRequiredShr.setVisibility(View.GONE);
                        tagRequiredShrTel.setVisibility(View.GONE);
                        break;
                    case R.id.radioBtnYes:
                        tagRequiredShr.setVisibility(View.VISIBLE);
                        tagRequiredShrTel.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        Intent intent = getIntent();
        dhStr = intent.getStringExtra("dh");
        isMod = intent.getBooleanExtra("isMod", false);
        if (isMod) {
            shipmentId = intent.getIntExtra("shipmentId", -1);
            btSave.setText(R.string.modify);
            loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断是否启用指定收件人
        if (RightsHelper.isShipmentSign()) {
            layoutGroupDesignatedReceiver.setVisibility(View.VISIBLE);
            layoutTips.setVisibility(View.VISIBLE);
            // Yes is forced only when No is not already chosen, so returning from a picker keeps a
            // No the user picked while a fresh screen defaults to Yes.
            if (!radioBtnNo.isChecked()) {
                radioBtnYes.setChecked(true);
                tagRequiredShr.setVisibility(View.VISIBLE);
                tagRequiredShrTel.setVisibility(View.VISIBLE);
            }
        } else {
            // With the feature off, the markers are hidden so the save check never demands
            // receiver fields; if neither radio is checked, isRecipientDesignated is sent as
            // false.
            tagRequiredShr.setVisibility(View.GONE);
            tagRequiredShrTel.setVisibility(View.GONE);
            layoutGroupDesignatedReceiver.setVisibility(View.GONE);
            layoutTips.setVisibility(View.GONE);
        }
        //判断是否启用项目
        projectlayout.setVisibility(RightsHelper.isProject() ? View.VISIBLE : View.GONE);
        // This runs on every resume, including the return from the project and unit pickers, so
        // the date is set to the current time only while it is still empty. In edit mode the
        // loaded shipment date replaces it when the asynchronous response arrives.
        if (TextUtils.isEmpty(tvDate.getText())) {
            tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Both callbacks treat only result code 1 as a completed pick; any other code, including 0
     * from a cancelled screen, leaves the fields unchanged.
     */
    private void initLauncher() {
        launcherProject = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            tvProject.setText(result.getData().getStringExtra("projectName"));
                            // The project id is kept as the view's tag so uploadData can send it
                            // as projectID without a separate field.
                            tvProject.setTag(result.getData().getIntExtra("projectId", -1));
                        }
                    }
                });
        launcherDw = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            Intent data = result.getData();
                            edDw.setText(data.getStringExtra("dwName"));
                            // The unit id returned by the picker is stored as the unit field's
                            // tag.
                            edDw.setTag(data.getStringExtra("dwid"));
                            String lxr = data.getStringExtra("lxr");
                            String tel = data.getStringExtra("tel");
                            // The contact and phone overwrite the receiver fields only when the
                            // picker returned non-empty values, so a unit without a contact keeps
                            // what the user typed.
                            if (!(TextUtils.isEmpty(lxr))) {
                                edShr.setText(lxr);
                            }
                            if (!(TextUtils.isEmpty(tel))) {
                                edShrTel.setText(tel);
                            }
                        }
                    }
                });
    }

    /**
     * Requests one shipment by id and, on success, both posts the raw resData JSON as
     * ObjectShipmentInfo and copies its fields into the form.
     */
    private void loadData() {
        String url = UrlHelper.getWebUrl() + "api/Shipment/shipment_detail";
        OkhttpManager.StringCallback callback = new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response request, int errorCode) {
                // The tip combines the HTTP error code with the response's string form.
                tips("服务器异常-" + errorCode + ":" + request.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", e.getMessage());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                // A malformed body or a missing key such as status ends in the JSONException
                // branch, which shows the parsing tip and leaves the form unchanged.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONObject jsonObjectResult = jsonObject.getJSONObject("resData");
                        EventBus.getDefault().post(new ObjectShipmentInfo(jsonObjectResult.toString()));
                        Gson gson = new Gson();
                        ShipmentDetailsMovemItem shipmentItem = gson.fromJson(jsonObjectResult.toString(),
                                new TypeToken<ShipmentDetailsMovemItem>() {
                                }.getType());
                        // The server date uses a "T" separator; replacing it turns
                        // yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm:ss, the same format the date
                        // picker writes.
                        tvDate.setText(shipmentItem.getShipmentDate().replaceAll("T", " "));
                        edDh.setText(shipmentItem.getShipmentNo());
                        tvProject.setText(shipmentItem.getProjectName());
                        tvProject.setTag(shipmentItem.getProjectID());
                        edDw.setText(shipmentItem.getCustomerName());
                        edAddress.setText(shipmentItem.getDeliveryAddress());
                        edShr.setText(shipmentItem.getDeliveryRecipient());
                        edShrTel.setText(shipmentItem.getDeliveryRecipientPhone());
                        edBz.setText(shipmentItem.getRemark());
                        // Radios and required markers are restored only when the
                        // designated-receiver feature is enabled, so the later save check matches
                        // the stored choice.
                        if(RightsHelper.isShipmentSign()){
                            if(DataValueHelper.getDataValueBoolean(shipmentItem.getRecipientDesignated(), true)){
                                radioBtnYes.setChecked(true);
                                tagRequiredShr.setVisibility(View.VISIBLE);
                                tagRequiredShrTel.setVisibility(View.VISIBLE);
                            } else {
                                tagRequiredShr.setVisibility(View.GONE);
                                tagRequiredShrTel.setVisibility(View.GONE);
                                radioBtnNo.setChecked(true);
                            }
                        }
                        // Replaces the related document number from the intent with the one stored
                        // on the shipment, so a modify keeps the shipment's own link.
                        dhStr = shipmentItem.getRelatedDocNo();

                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        };

        // The parameters ask for a lookup by numeric id rather than by document number, an
        // unencrypted response, and no item lines.
        OkhttpManager.getAsyn(AddShipmentActivity.this, url, callback, new OkhttpManager.Param("shipmentId", shipmentId)
                , new OkhttpManager.Param("isDocNo", false), new OkhttpManager.Param("isNotEncrypt", true),
                new OkhttpManager.Param("isContainItems", false));
    }

    @OnClick({R.id.back, R.id.tv_date, R.id.tv_project, R.id.bt_project_reset, R.id.bt_save, R.id.bt_chose_dw, R.id.layout_tips})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBack();
                break;
            case R.id.tv_date:
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd HH:mm:ss"));
                    }
                }).setType(new boolean[]{true, true, true, true, true, true}).build();

                pvTime.show();
                break;
            case R.id.tv_project:
                intent.setClass(this, ChoseProjectActivity.class);
                intent.putExtra("isShowMult", true);
                launcherProject.launch(intent);
                break;
            case R.id.bt_project_reset:
                // Clearing the text is what matters on save, because uploadData sends an empty
                // projectID whenever the project text is empty, whatever the tag holds.
                tvProject.setText("");
                tvProject.setTag("");
                break;
            case R.id.bt_chose_dw:
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 1);
                launcherDw.launch(intent);
                break;
            case R.id.bt_save:
                //验证是否输入收件人，若启用指定收件人
                if(TextUtils.isEmpty(edShr.getText().toString().trim()) && tagRequiredShr.isShown()){
                    showAlertDialog(this,"",getString(R.string.shr)+getString(R.string.isRequiredField));
                } else if(TextUtils.isEmpty(edShrTel.getText().toString().trim()) && tagRequiredShrTel.isShown()){
                    showAlertDialog(this,"",getString(R.string.tel_designatedReceiver)+getString(R.string.isRequiredField));
                } else  {
                    uploadData();
                }
                break;
            case R.id.layout_tips:
                // Opens the help page in an in-app web screen with a localized title.
                intent.putExtra("title", getString(R.string.helperCenter));
                String url = "https://help.example/519e/ceae/a5f3/11b0";
                intent.putExtra("url", url);
                intent.setClass(this, WebHelperActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Builds twelve parameters in a fixed order; edit mode reuses them by index 0 to 11 and
     * appends the shipment id, so adding or reordering an entry here means updating that index
     * list as well.
     */
    private void uploadData() {
        showLoading();
        OkhttpManager.Param[] paramArr = {
                new OkhttpManager.Param("relatedDocNo", dhStr),
                new OkhttpManager.Param("relatedDocIdentity", 5),
                new OkhttpManager.Param("shipmentNo", edDh.getText().toString().trim()),
                new OkhttpManager.Param("customerName", edDw.getText().toString().trim()),
                new OkhttpManager.Param("projectName", tvProject.getText().toString().trim()),
                new OkhttpManager.Param("projectID", TextUtils.isEmpty(tvProject.getText().toString().trim()) ? "" : DataValueHelper.getDataValueInt(tvProject.getTag(), -1)),
                new OkhttpManager.Param("shipmentDate", tvDate.getText().toString().trim()),
                new OkhttpManager.Param("deliveryAddress", edAddress.getText().toString().trim()),
                new OkhttpManager.Param("isRecipientDesignated", radioBtnYes.isChecked()),
                new OkhttpManager.Param("deliveryRecipient", ViewUtils.getTextString(edShr)),
                new OkhttpManager.Param("deliveryRecipientPhone",  ViewUtils.getTextString(edShrTel)),
                new OkhttpManager.Param("remark", edBz.getText().toString().trim())
        };

        // Create and edit post a JSON body to the same add endpoint; the extra "id" parameter is
        // the only difference between the two requests.
        OkhttpManager.postAsynTypeJson(this,UrlHelper.getWebUrl() + "api/Shipment/add_shipment",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int errorCode) {
                        tips("服务器异常-" + errorCode + ":" + request.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.v("rusult_Success-------:", response);
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean status = jsonObject.getBoolean("status");
                            if (status) {
                                tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "msg"));
                                // Only a new shipment posts the list refresh event with 2 and
                                // opens the success screen, passing the returned resData and the
                                // receiver name and phone as typed.
                                if (!isMod) {
                                    EventBus.getDefault().post(new ObjectDJIsReshresh(2));
                                    Intent intent = new Intent();
                                    intent.setClass(AddShipmentActivity.this, SuccessShipmentActivity.class);
                                    intent.putExtra("data", jsonObject.getString("resData"));
                                    intent.putExtra("shr",edShr.getText().toString());
                                    intent.putExtra("shrTel",edShrTel.getText().toString());
                                    startActivity(intent);
                                }
                                // Both modes post the shipment number taken from resData, then
                                // finish closes the form.
                                EventBus.getDefault().post(new ObjectModShipmentSuccess(getBackDH(jsonObject.getString("resData"))));
                                finish();
                            } else {
                                // On a false status the form stays open and the server's error
                                // appears in a dialog, so the user can correct it and save again.
                                showAlertDialog(AddShipmentActivity.this, "", DataValueHelper.getDataValueByJsonObject(jsonObject,"errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, isMod ? new OkhttpManager.Param[]{paramArr[0], paramArr[1], paramArr[2], paramArr[3],
                        paramArr[4], paramArr[5], paramArr[6], paramArr[7], paramArr[8], paramArr[9],
                        paramArr[10], paramArr[11], new OkhttpManager.Param("id", shipmentId)}
                        : paramArr);
    }

    /**
     * Extracts shipmentNo from the resData JSON string; a parse failure or missing key is printed
     * and yields an empty string instead of throwing, so the caller still finishes.
     */
    private String getBackDH(String jsonStr) {
        String backDh = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            backDh = jsonObject.getString("shipmentNo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return backDh;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is intercepted, and returning true keeps the system from
        // closing the activity before onBack decides; repeated events go to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        // The screen closes at once only when the receiver, phone, unit, remark, address and
        // project fields are all empty; the date and document number fields are not checked, and
        // the date is filled in automatically on resume.
        if (TextUtils.isEmpty(ViewUtils.getTextString(edShr)) && TextUtils.isEmpty(ViewUtils.getTextString(edShrTel))
                && TextUtils.isEmpty(ViewUtils.getTextString(edDw))
                && TextUtils.isEmpty(ViewUtils.getTextString(edBz))
                && TextUtils.isEmpty(ViewUtils.getTextString(edAddress))
                && TextUtils.isEmpty(ViewUtils.getTextString(tvProject))) {
            finish();
        } else {
            TipsBoldDialog.Builder(this)
                    .setMessage(R.string.tip_is_back)
                    .setOnCancelClickListener(R.string.yes, (dialog, view) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .setOnConfirmClickListener(R.string.cancel, (dialog, view) -> {
                        dialog.dismiss();
                    })
                    .build()
                    .showDialog();
        }
    }
}
