/*
 * Records a manual receipt signature for one shipment. onCreate fills in the summary, the
 * logged-in user name, the signer and phone passed in, and today's date. Tapping the date opens a
 * picker that rewrites it as yyyy-MM-dd. Confirm shows BaseDialog's loading indicator and posts
 * the fields as JSON to api/Shipment/add_receipt, and every callback path hides the indicator
 * before reporting. Only a response whose status is true notifies the save listener and closes the
 * dialog; any other outcome leaves it open so the user can retry.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SignDialog extends BaseDialog {

    @BindView(R.id.tv_total_info)
    TextView tvTotalInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_signee)
    EditText edSignee;
    @BindView(R.id.tv_signee_time)
    TextView tvSigneeTime;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.ed_sign_tel)
    EditText edSignTel;
    /**
     * Sent as shipmentId with the receipt and fixed at construction.
     */
    private int shipmentId;
    private String totalStr, shr, tel;
    private Context mContext;
    private OnSaveListener mOnSaveListener;

    public SignDialog(Context context, int shipmentId, String totalStr, String shr, String tel, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.shipmentId = shipmentId;
        this.totalStr = totalStr;
        this.shr = shr;
        this.tel = tel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        ButterKnife.bind(this);
        // Username saved in shared preferences, or an empty string when none is stored.
        tvName.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
        tvTotalInfo.setText(totalStr);
        edSignee.setText(shr);
        edSignTel.setText(tel);
        // The default sign date is the current day. The picker uses the same pattern, so the
        // posted signTime always has the yyyy-MM-dd form.
        tvSigneeTime.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
    }

    @OnClick({R.id.tv_signee_time, R.id.bt_ok, R.id.bt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                SignDialog.this.dismiss();
                break;
            case R.id.tv_signee_time:
                // Only the chosen date is kept; the pattern drops any time of day the picker
                // returns.
                TimePickerBuilder tim_pbuile = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvSigneeTime.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                tim_pbuile
                        .isDialog(true) //显示为对话框
                        .build().show();
                break;
            case R.id.bt_ok:
                // Hidden again in each of the three callbacks, whichever way the request ends.
                showLoading();
                // Field values are read when confirm is pressed, then trimmed, and sent alongside
                // isManual set to true.
                OkhttpManager.postAsynTypeJson(mContext,
                        UrlHelper.getWebUrl() + "api/Shipment/add_receipt",
                        new OkhttpManager.StringCallback() {
                            @Override
                            public void onFailure(Response response, int code) {
                                // Overload that receives the Response and a code; the code is
                                // shown in the tip.
                                hideLoading();
                                tips(SignDialog.this.mContext, "服务器异常:" + code);
                            }

                            @Override
                            public void onFailure(Request request, IOException exception) {
                                // Overload for an IOException during the call, reported with the
                                // exception's message.
                                hideLoading();
                                Log.v("rusult_Failure-------:", request.toString());
                                tips(SignDialog.this.mContext, "访问异常:" + exception.getMessage());
                            }

                            @Override
                            public void onResponse(String response) {
                                hideLoading();
                                Log.v("rusult_Success-------:", response);
                                try {
                                    // Expects a JSON object with a boolean status, plus msg on
                                    // success or errorMsg on failure. A missing key or a non-JSON
                                    // body lands in the JSONException branch.
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.getBoolean("status")) {
                                        // The listener runs before the msg lookup. If msg is
                                        // missing, the listener has already fired when the
                                        // parse-error tip appears, and the dialog stays open.
                                        if (mOnSaveListener != null) {
                                            mOnSaveListener.onSave();
                                        }
                                        tips(SignDialog.this.mContext, jsonObject.getString("msg"));
                                        SignDialog.this.dismiss();
                                    } else {
                                        tips(SignDialog.this.mContext, jsonObject.getString("errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    tips(SignDialog.this.mContext, SignDialog.this.mContext.getString(R.string.tip_parsing_abnormality));
                                }
                            }
                        }, new OkhttpManager.Param("shipmentId", Integer.valueOf(shipmentId)),
                        new OkhttpManager.Param("signer", edSignee.getText().toString().trim()),
                        new OkhttpManager.Param("signTime", tvSigneeTime.getText().toString().trim()),
                        new OkhttpManager.Param("signerPhone", edSignTel.getText().toString().trim()),
                        new OkhttpManager.Param("isManual", Boolean.valueOf(true)),
                        new OkhttpManager.Param("signRemark", edRemark.getText().toString().trim()));

                break;
        }
    }


    /**
     * Register before confirm is tapped; the callback fires only after a successful response.
     */
    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.mOnSaveListener = onSaveListener;
    }

    public interface OnSaveListener {
        void onSave();
    }
}
