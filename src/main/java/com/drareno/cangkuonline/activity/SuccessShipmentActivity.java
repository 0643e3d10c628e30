/*
 * Shows a result screen for a shipment whose JSON arrives in the "data" extra, with shr, shrTel
 * and addr from separate extras. init parses shipmentNo into dhStr and id into mid. Those two
 * values then drive the details screen, the print request and the mini-program share. All five
 * bound buttons go through onClick. An EventBus registration held from onCreate to onDestroy lets
 * a true ObjectorderIsReshresh close the screen.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.ShareHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SuccessShipmentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_details)
    TextView btDetails;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.titlelayout)
    RelativeLayout titlelayout;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.tv_shr_tel)
    TextView tvShrTel;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.bt_share)
    Button btShare;
    @BindView(R.id.bt_complete)
    TextView btComplete;
    private String datastr;

    private String dhStr;
    /**
     * Stays 0 if the id cannot be read, and is sent to printing as a string.
     */
    private int mid;
    /**
     * Used only by the print branch, for the dm.isPrintIP() check.
     */
    private DataBaseMethod dm = new DataBaseMethod(this);


    class BaseUiListener implements IUiListener {
        public void onComplete(Object response) {
            tips(getResources().getString(R.string.shareSuccess));
        }

        public void onCancel() {
        }

        public void onError(UiError e) {
            tips(getResources().getString(R.string.shareFail));
        }

        @Override
        public void onWarning(int i) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successs_shipment);
        ButterKnife.bind(this);
        // Registered before init and kept until onDestroy, so onMessageEvent can close the screen
        // at any time.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        datastr = intent.getStringExtra("data");
        // For example, data {"shipmentNo":"A1","id":42} gives dhStr "A1" and mid 42. On a
        // JSONException the error is only logged: dhStr stays null and mid stays 0, and the later
        // steps use those values, so tvDh shows empty text.
        try {
            JSONObject jsonObject = new JSONObject(datastr);
            dhStr = jsonObject.getString("shipmentNo");
            mid = jsonObject.getInt("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        tvDh.setText(dhStr);
        tvShr.setText(intent.getStringExtra("shr"));
        tvShrTel.setText(intent.getStringExtra("shrTel"));
        tvAddr.setText(intent.getStringExtra("addr"));
    }

    /**
     * 表单状态是否需要刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectorderIsReshresh objectorderIsReshresh) {
        // Only a true flag finishes; false is ignored.
        if (objectorderIsReshresh.getFlag()) {
            finish();
        }
    }


    @OnClick({R.id.bt_share, R.id.bt_print, R.id.back, R.id.bt_details,  R.id.bt_complete})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.bt_complete:
            // Both go through onBackPressed, which here only finishes and posts no event.
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bt_details:
                intent.putExtra("dh", dhStr);
                intent.setClass(SuccessShipmentActivity.this, OrderShipmentActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_print:
                Intent printIntent = new Intent();
                // PC type opens PrintActivity and BLUE type opens PrintPreviewActivity. With no
                // stored type, the preview is chosen only when the stored print service IP is
                // empty and dm.isPrintIP() is false.
                int printTyp = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.PrintType, MyApplication.PRINT_TYPE_NULL);
                if (printTyp == MyApplication.PRINT_TYPE_PC) {
                    printIntent.setClass(SuccessShipmentActivity.this, PrintActivity.class);
                } else if (printTyp == MyApplication.PRINT_TYPE_BLUE) {
                    printIntent.setClass(SuccessShipmentActivity.this, PrintPreviewActivity.class);
                } else {
                    if (MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.IP_PRINT_SERVICE,
                            "").equals("") && !dm.isPrintIP()) {
                        printIntent.setClass(SuccessShipmentActivity.this, PrintPreviewActivity.class);
                    } else {
                        printIntent.setClass(SuccessShipmentActivity.this, PrintActivity.class);
                    }
                }
                // The extras fix the print kind to "fh" with printTypeNew 13. mid goes as text,
                // for example 42 becomes "42", and the result returns under request code 1.
                printIntent.putExtra("isCanPc",true);
                printIntent.putExtra("type","fh");
                printIntent.putExtra("printTypeNew", 13);
                printIntent.putExtra("mid",String.valueOf(mid));
                startActivityForResult(printIntent,1);
                break;
            case R.id.bt_share:
                // Shares straight away with no chooser dialog. The title is the shipment label, a
                // hyphen and dhStr, and dhStr is also passed as its own argument.
                ShareHelper.onWeiXinShare_MiniProgram_ship("http://www.vendor.example/page1000086", dhStr, getString(R.string.order_shipment) + "-" + dhStr, R.mipmap.wx_share_shipment, SuccessShipmentActivity.this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Nothing is posted on exit; the screen just closes.
        super.onBackPressed();
        finish();
    }


}
