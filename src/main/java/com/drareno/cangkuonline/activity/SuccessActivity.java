/*
 * Shows a result screen for an order whose dh, mid, ckName, jbr and dwName arrive as Intent
 * extras, then offers follow-up actions. init copies the extras into fields once, in onCreate, and
 * the "from" value then chooses the labels, the screen bt_more opens, the print type and mid form,
 * and the share tag and isShowJe flag. onClick is the one handler for all six bound buttons.
 * onBackPressed is the exit for back and bt_complete and posts ObjectOrderZX(true) before
 * finishing. The activity stays registered with EventBus from onCreate to onDestroy, so a true
 * ObjectorderIsReshresh closes it from elsewhere.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderZX;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.EncodingHandler;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.ShareHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuccessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are values of the "from" extra. ADD_PAN is handled only by the print branch; init,
     * bt_more and sharing treat it like any other unmatched value.
     */
    public static final int ADD_RUKU = 1;
    public static final int ADD_CHUKU = 2;
    public static final int ADD_PAN = 3;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_details)
    TextView btDetails;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.bt_more)
    Button btMore;
    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.bt_share)
    Button btShare;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_jbr)
    TextView tvJbr;
    @BindView(R.id.tv_name_dw)
    TextView tvNameDw;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.bt_complete)
    TextView btComplete;
    private String datastr;

    private String mid;
    private String dh;
    /**
     * Stays 0 when the extra is absent, and 0 matches no case: the labels keep their layout text,
     * bt_more starts nothing, print adds no type or mid, and sharing uses type "1" with isShowJe
     * false.
     */
    private int from = 0;
    private String[] str1 = new String[]{
            "hpm_id",
            "mvdh",
            "mvdt",
            "ckmc",
            "ckid",
            "depName",
            "depId",
            "dwName",
            "jbr",
            "bz",
            "hpDetails",
            "actType",
            "mType",
            "lrsj",
            "lrr",
            "res1",
            "res2",
            "res3",
            "lyr"};
    private String[] str2 = new String[]{
            "hpm_id",
            "mvdh",
            "mvdt",
            "ckName",
            "ckid",
            "depName",
            "depId",
            "dwName",
            "jbr",
            "bz",
            "hpDetails",
            "actType",
            "mType",
            "lrsj",
            "lrr",
            "res1",
            "res2",
            "res3",
            "lyr"};
    /**
     * Shared by the print branch, where dm.isPrintIP() decides between the two print screens when
     * no print type is stored.
     */
    private DataBaseMethod dm = new DataBaseMethod(this);

    /**
     * Callback handed to ShareHelper.onQQShare; success and error each show a tip, while cancel
     * and warning do nothing.
     */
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
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent can finish this screen
        // at any time while it exists.
        EventBus.getDefault().register(this);
        init();
    }

    /**
     * Copies the Intent extras into the fields the click handlers reuse later, so the caller that
     * starts this screen must supply dh, mid and from.
     */
    private void init() {
        Intent intent = getIntent();
        dh = intent.getStringExtra("dh");
        mid = intent.getStringExtra("mid");
        intent.getStringExtra("details");
        String titleStr = intent.getStringExtra("title");
        from = intent.getIntExtra("from", 0);
        datastr = intent.getStringExtra("data");
        tvDh.setText(dh);
        title.setText(titleStr);
        tvCk.setText(intent.getStringExtra("ckName"));
        tvJbr.setText(intent.getStringExtra("jbr"));
        tvDw.setText(intent.getStringExtra("dwName"));
        // Only from values 1 and 2 change the type and counterpart labels; for example, from 2
        // shows the outbound label with the custom heading.
        switch (from) {
            case ADD_RUKU:
                tvTypeName.setText(R.string.order_inbound);
                tvNameDw.setText(R.string.supplier);
                break;
            case ADD_CHUKU:
                tvTypeName.setText(R.string.order_outbound);
                tvNameDw.setText(R.string.custom);
                break;
        }

    }

    /**
     * 表单状态是否需要刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectorderIsReshresh objectorderIsReshresh) {
        // Only a true flag closes the screen; a false event is ignored.
        if (objectorderIsReshresh.getFlag()) {
            finish();
        }
    }


    @OnClick({R.id.bt_share, R.id.bt_print, R.id.back, R.id.bt_details, R.id.bt_more, R.id.bt_complete})
    @Override
    public void onClick(View v) {
        // The details and bt_more branches share this intent; print and share build their own.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Both ids go through onBackPressed, so ObjectOrderZX is posted on either exit.
            case R.id.bt_complete:
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bt_details:
                //详情
                intent.putExtra("dh", dh);
                intent.setClass(SuccessActivity.this, HistoryDjDetailsRukuAndChukuNewActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_more:
                //继续
                switch (from) {
                    case ADD_RUKU:
                        intent.setClass(SuccessActivity.this, AddRuKuAndChukuActivity.class);
                        intent.putExtra("documentType", 1);
                        intent.putExtra("op_type", 1);
                        startActivity(intent);
                        break;
                    case ADD_CHUKU:
                        intent.setClass(SuccessActivity.this, AddRuKuAndChukuActivity.class);
                        intent.putExtra("documentType", 2);
                        intent.putExtra("op_type", 2);
                        startActivity(intent);
                        break;
                }
                finish();
                break;
            case R.id.bt_print:
                //打印
                Intent printIntent = new Intent();
                // Chooses the print screen. A stored PC type goes to PrintActivity and a stored
                // BLUE type to PrintPreviewActivity. With no stored type, the preview is used only
                // when the stored print service IP is empty and dm.isPrintIP() is false.
                int printTyp = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.PrintType, MyApplication.PRINT_TYPE_NULL);
                if (printTyp == MyApplication.PRINT_TYPE_PC) {
                    printIntent.setClass(SuccessActivity.this, PrintActivity.class);
                } else if (printTyp == MyApplication.PRINT_TYPE_BLUE) {
                    printIntent.setClass(SuccessActivity.this, PrintPreviewActivity.class);
                } else {
                    new DataBaseMethod(SuccessActivity.this);
                    if (MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.IP_PRINT_SERVICE,
                            "").equals("") && !dm.isPrintIP()) {
                        printIntent.setClass(SuccessActivity.this, PrintPreviewActivity.class);
                    } else {
                        printIntent.setClass(SuccessActivity.this, PrintActivity.class);
                    }
                }
                printIntent.putExtra("isCanPc", true);
                // For inbound and outbound, mid gets a minus prefix when the matching RightsHelper
                // check returns true, for example "57" becomes "-57"; the pan case always sends
                // mid unchanged.
                switch (this.from) {
                    case ADD_RUKU:
                        if (RightsHelper.IsDjCheckRk()) {
                            printIntent.putExtra("mid", "-" + mid);
                        } else {
                            printIntent.putExtra("mid", mid);
                        }
                        printIntent.putExtra("type", "rk");
                        break;
                    case ADD_CHUKU:
                        if (RightsHelper.IsDjCheckCk()) {
                            printIntent.putExtra("mid", "-" + mid);
                        } else {
                            printIntent.putExtra("mid", mid);
                        }
                        printIntent.putExtra("type", "ck");
                        break;
                    case ADD_PAN:
                        printIntent.putExtra("type", "pd");
                        printIntent.putExtra("mid", mid);
                        break;
                }
                // Started for a result under request code 1.
                startActivityForResult(printIntent, 1);
                break;
            case R.id.bt_share:
                // 分享
                final CommonDialog dialog = new CommonDialog(SuccessActivity.this, R.layout.popu_share, R.style.yuanjiao_activity);
                // The two share buttons can only be wired once the dialog's content view exists,
                // so the wiring happens inside the content listener.
                dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                    @Override
                    public void contentExecute(View dialogView, final Dialog disDialog, Object[] params) {
                        LinearLayout bt_qq = dialogView.findViewById(R.id.bt_qq);
                        LinearLayout bt_weixin = dialogView.findViewById(R.id.bt_weixin);


                        bt_qq.setOnClickListener(v -> {
                            try {
                                // Builds a QR code of size 500 for the same URL the other button
                                // uses, saves it, and shares the saved image only if a path came
                                // back. The dialog is dismissed either way unless encoding throws;
                                // in that case the message is toasted and the dialog stays open.
                                Bitmap bit = EncodingHandler.createQRCode(ShareHelper.URLMakeUp(dh, getType(), SuccessActivity.this), 500);
                                String address = ShareHelper.saveErWeiMa(bit, SuccessActivity.this);
                                if (address != null) {
                                    ShareHelper.onQQShare(address, SuccessActivity.this, new BaseUiListener());
                                }
                                disDialog.dismiss();
                            } catch (WriterException e) {
                                e.printStackTrace();
                                Toast.makeText(SuccessActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

                        bt_weixin.setOnClickListener(v -> {
                            // The URL is built from dh and getType(), so from 2 yields type "2"
                            // and any other from yields "1".
                            String action = ShareHelper.URLMakeUp(dh, getType(), SuccessActivity.this);
                            // The tag follows getType(): "2" is sent as "ck", anything else as "rk". The
                            // title is the login company name plus "的" plus the order label, e.g.
                            // "<company>的" followed by the inbound label.
                            ShareHelper.onWeiXinShare_MiniProgram(action, dh, getType().equals("2") ? "ck" : "rk", isShowJe(), MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.DWNAME_LOGIN, "") + "的" + (getType().equals("1") ? getString(R.string.order_inbound) : getString(R.string.order_outbound)), SuccessActivity.this);
                            disDialog.dismiss();
                        });
                    }
                });
                // dialogWindow is applied before show().
                dialogWindow(dialog);
                dialog.show();
                break;
        }
    }


    /**
     * Gives the isShowJe share argument. From 1 reads IS_HISTORY_RK_SHOW and from 2 reads
     * IS_HISTORY_CK_SHOW, each true when unset; any other from returns false.
     */
    private boolean isShowJe() {
        if (from == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW, true)) {
            return true;
        } else if (from == 2 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW, true)) {
            return true;
        } else {
            return false;
        }
    }


    private String getType() {
        // Only from 2 gives "2"; every other value, including ADD_PAN and 0, gives "1".
        return from == 2 ? "2" : "1";
    }


    @Override
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it, EventBus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the default back handling, so ObjectOrderZX subscribers receive true on
        // every exit through back or bt_complete.
        EventBus.getDefault().post(new ObjectOrderZX(true));
        finish();
    }


}
