/*
 * Lets the user choose which home-screen shortcuts to show, storing one boolean per option in the
 * application's SharedPreferences. onCreate loads each flag into a pair of check boxes and hides
 * the options that the user's rights or disabled modules rule out. Tapping a row toggles its pair;
 * OK writes all six flags, notifies an optional OnComfireListener and closes, and cancel closes
 * without saving. The keys are public so other code can read the same flags.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.RightsHelper;

public class HomeSettingBtnListDialog extends Dialog {

    private Context mContext;

    /**
     * Each option has a check box and an image check box that setChecked keeps in the same state;
     * the plain check box is the one read when saving.
     */
    @BindView(R.id.check_diaobo)
    CheckBox checkDiaobo;
    @BindView(R.id.img_diaobo)
    CheckBox imgDiaobo;
    @BindView(R.id.bt_diaobo)
    RelativeLayout btDiaobo;
    @BindView(R.id.check_daishenhe)
    CheckBox checkDaishenhe;
    @BindView(R.id.img_daishenhe)
    CheckBox imgDaishenhe;
    @BindView(R.id.bt_daishenhe)
    RelativeLayout btDaishenhe;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.check_purchase)
    CheckBox checkPurchase;
    @BindView(R.id.img_purchase)
    CheckBox imgPurchase;
    @BindView(R.id.bt_purchase)
    RelativeLayout btPurchase;
    @BindView(R.id.check_sales)
    CheckBox checkSales;
    @BindView(R.id.img_sales)
    CheckBox imgSales;
    @BindView(R.id.bt_sales)
    RelativeLayout btSales;
    @BindView(R.id.check_recipients)
    CheckBox checkRecipients;
    @BindView(R.id.img_recipients)
    CheckBox imgRecipients;
    @BindView(R.id.bt_recipients)
    RelativeLayout btRecipients;
    @BindView(R.id.check_history_order)
    CheckBox checkHistoryOrder;
    @BindView(R.id.img_history_order)
    CheckBox imgHistoryOrder;
    @BindView(R.id.bt_history_order)
    RelativeLayout btHistoryOrder;
    @BindView(R.id.layout_order)
    LinearLayout layoutOrder;


    private SharedPreferences mSharedPreferences;
    /**
     * These strings are the stored preference keys. Changing one orphans values already saved
     * under the old name; for example, the history flag is stored under "show_history_dd".
     */
    public final static String  SHOW_REQUIREMENT_PURCHASE="show_requirement_purchase";

    public final static String  SHOW_SALES="show_sales";
    public final static String  SHOW_PURCHASE="show_purchase";
    public final static String  SHOW_RECIPIENTS="show_recipients";
    public final static String  SHOW_HISTORY_ORDER="show_history_dd";
    public final static String  SHOW_DAISHENHE="show_daishenhe";
    public final static String  SHOW_DIAOBO="show_diaobo";


    public HomeSettingBtnListDialog(Context context) {
        super(context);
    }

    public HomeSettingBtnListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_home_btnlist);
        ButterKnife.bind(this);
        // Missing keys read as true, so on first use every option starts checked.
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        setChecked(checkDiaobo, imgDiaobo,mSharedPreferences.getBoolean(SHOW_DIAOBO, true));
        setChecked(checkDaishenhe, imgDaishenhe,mSharedPreferences.getBoolean(SHOW_DAISHENHE, true));
        setChecked(checkPurchase, imgPurchase,mSharedPreferences.getBoolean(SHOW_PURCHASE, true));
        setChecked(checkSales, imgSales,mSharedPreferences.getBoolean(SHOW_SALES, true));
        setChecked(checkRecipients, imgRecipients,mSharedPreferences.getBoolean(SHOW_RECIPIENTS, true));
        setChecked(checkHistoryOrder, imgHistoryOrder,mSharedPreferences.getBoolean(SHOW_HISTORY_ORDER, true));
        // When orders are closed, the whole order group is hidden. Otherwise the purchase, sales
        // and recipients rows each need both their add right and their module switched on.
        if (!RightsHelper.IsOpenOrder())
            layoutOrder.setVisibility(View.GONE);
        else {
            if (!(RightsHelper.isHaveRight(RightsHelper.dd_cg_add)&&RightsHelper.IsOpenPurchase()))
                btPurchase.setVisibility(View.GONE);
            if (!(RightsHelper.isHaveRight(RightsHelper.dd_xs_add)&&RightsHelper.IsOpenSales()))
                btSales.setVisibility(View.GONE);
            if (!(RightsHelper.isHaveRight(RightsHelper.dd_ly_add)&&RightsHelper.IsOpenRecipient()))
                btRecipients.setVisibility(View.GONE);
            // This final check hides the group when the user holds none of the six add or show-all
            // rights, even if the modules are open.
            if (!(RightsHelper.isHaveRight(RightsHelper.dd_cg_add)||RightsHelper.isHaveRight(RightsHelper.dd_xs_add)||RightsHelper.isHaveRight(RightsHelper.dd_ly_add)|| RightsHelper.isHaveRight(RightsHelper.dd_cg_showall)||RightsHelper.isHaveRight(RightsHelper.dd_xs_showall)||RightsHelper.isHaveRight(RightsHelper.dd_ly_showall)))
                layoutOrder.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bt_diaobo, R.id.bt_daishenhe, R.id.bt_ok, R.id.btn_cancel, R.id.bt_purchase, R.id.bt_sales, R.id.bt_recipients, R.id.bt_history_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_diaobo:
                // Toggling only changes the check boxes; nothing is stored until OK is tapped.
                setChecked(checkDiaobo, imgDiaobo,!checkDiaobo.isChecked());
                break;
            case R.id.bt_daishenhe:
                setChecked(checkDaishenhe, imgDaishenhe,!checkDaishenhe.isChecked());
                break;
            case R.id.bt_ok:
                // Hidden rows still save the value they loaded, so hiding an option never changes
                // its stored flag. Each put is committed synchronously on its own before the
                // listener runs, so the listener sees the new values.
                mSharedPreferences.edit().putBoolean(SHOW_DIAOBO, checkDiaobo.isChecked()).commit();
                mSharedPreferences.edit().putBoolean(SHOW_DAISHENHE, checkDaishenhe.isChecked()).commit();
                mSharedPreferences.edit().putBoolean(SHOW_SALES, checkSales.isChecked()).commit();
                mSharedPreferences.edit().putBoolean(SHOW_PURCHASE, checkPurchase.isChecked()).commit();
                mSharedPreferences.edit().putBoolean(SHOW_RECIPIENTS, checkRecipients.isChecked()).commit();
                mSharedPreferences.edit().putBoolean(SHOW_HISTORY_ORDER, checkHistoryOrder.isChecked()).commit();
                // The listener is optional and runs before dismiss, while the dialog is still
                // showing.
                if (mOnComfireListener != null){
                    mOnComfireListener.onComfire();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.bt_purchase:
                setChecked(checkPurchase, imgPurchase,!checkPurchase.isChecked());
                break;
            case R.id.bt_sales:
                setChecked(checkSales, imgSales,!checkSales.isChecked());
                break;
            case R.id.bt_recipients:
                setChecked(checkRecipients, imgRecipients,!checkRecipients.isChecked());
                break;
            case R.id.bt_history_order:
                setChecked(checkHistoryOrder, imgHistoryOrder,!checkHistoryOrder.isChecked());
                break;

        }
    }

    /**
     * Sets both boxes together so the visible image and the saved state cannot drift apart.
     */
    private void setChecked(CheckBox check,CheckBox img ,boolean isCheck){
        check.setChecked(isCheck);
        img.setChecked(isCheck);
    }
    /**
     * Callback fired once per OK tap, after all six flags have been committed.
     */
    public interface OnComfireListener {
        public void onComfire();
    }

    private OnComfireListener mOnComfireListener;

    public void setOnComfireListener(OnComfireListener mOnComfireListener) {
        this.mOnComfireListener = mOnComfireListener;
    }


}
