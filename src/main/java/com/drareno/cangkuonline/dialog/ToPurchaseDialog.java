/*
 * Shows and edits one purchase-order line in a dialog: quantity, unit price and total, optional
 * tax-inclusive price and total with a tax rate, a remark, up to six text and two numeric custom
 * fields, a project and an optional replacement product. initText restores the line's saved values
 * from DocumentHelper, keyed by the item's hpd_id, and only then attaches text watchers. After
 * that, editing quantity, price or total recomputes the other figures, and taxJeChange keeps the
 * taxed and untaxed prices in step through the rate. The setDjText-style setters detach a field's
 * own watcher while writing to it, so a derived value does not feed back into the value it came
 * from. Product replacement and project choice arrive as EventBus events while the dialog is
 * registered, from onCreate to onStop, and the OK button hands every field to the save listener.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.DecimalInputTextWatcher;
import com.drareno.cangkuonline.activity.ChoseHpReplaceActivity;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectProjrct;
import com.drareno.cangkuonline.eventbusBean.ObjectTopurchaseReplace;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToPurchaseDialog extends BaseDialog {
    /**
     * The purchase line being edited. Its hpd_id is the key for every DocumentHelper read and
     * write, and its units and big-package size drive quantity conversion in getNumStr.
     */
    private ToPurchaseListItem item;
    /**
     * Host context. The replace button casts it to Activity to start a picker for a result, so it
     * must be an Activity whenever that button can be tapped.
     */
    private Context mContext;
    /**
     * Receives every field value on OK. When it is null, OK still stores the tax rate and closes
     * the dialog.
     */
    private OnSaveWithPriceAndProjectReplaceListener mOnSaveListener;
    private OnAddedListener mOnAddedListener;
    private OnClickProjectListener mOnClickProjectListener;
    private OnCancelReplaceListener mOnCancelReplaceListener;
    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.hpName_old)
    TextView hpNameOld;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.tv_rkckj)
    TextView tvRkckj;
    @BindView(R.id.tv_rkckj_old)
    TextView tvRkckjOld;
    @BindView(R.id.tv_hpsx)
    TextView tvHpsx;
    @BindView(R.id.tv_hpsx_old)
    TextView tvHpsxOld;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.tv_kc_old)
    TextView tvKcOld;
    @BindView(R.id.num_text)
    TextView numText;
    /**
     * Shows the unit the quantity is typed in. When its text equals the item's second unit
     * (jldw2), getNumStr and showBignumPopupwindow treat the typed quantity as big packages.
     */
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;
    @BindView(R.id.layout_hpsx_old)
    LinearLayout layoutHpsxOld;
    @BindView(R.id.layout_rkckj)
    LinearLayout layoutRkckj;
    @BindView(R.id.layout_hpsx)
    LinearLayout layoutHpsx;
    @BindView(R.id.layout_rkckj_old)
    LinearLayout layoutRkckjOld;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    /**
     * Section for the line's original product. It is visible only while a replacement product
     * fills the main section.
     */
    @BindView(R.id.layout_old)
    LinearLayout layoutOld;
    @BindView(R.id.tv_name_replace)
    TextView tvNameReplace;
    @BindView(R.id.bt_replace)
    TextView btReplace;
    @BindView(R.id.bt_cancel_replace)
    TextView btCancelReplace;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.tv_tips_bignum)
    TextView tvTipsBignum;
    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.required_dj)
    TextView requiredDj;
    @BindView(R.id.tv_name_dj)
    TextView tvNameDj;
    @BindView(R.id.ed_dj)
    EditText edDj;
    @BindView(R.id.required_zj)
    TextView requiredZj;
    @BindView(R.id.tv_name_zj)
    TextView tvNameZj;
    @BindView(R.id.ed_zj)
    EditText edZj;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.switch_tax)
    Switch switchTax;
    @BindView(R.id.ed_tax_rate)
    AutoCompleteTextView edTaxRate;
    @BindView(R.id.layout_dj_tax)
    LinearLayout layoutDjTax;
    @BindView(R.id.tv_name_dj_tax)
    TextView tvNameDjTax;
    @BindView(R.id.ed_dj_tax)
    EditText edDjTax;
    @BindView(R.id.layout_zj_tax)
    LinearLayout layoutZjTax;
    @BindView(R.id.tv_name_zj_tax)
    TextView tvNameZjTax;
    @BindView(R.id.ed_zj_tax)
    EditText edZjTax;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.tv_name_kc)
    TextView tvNameKc;
    @BindView(R.id.tv_name_kc_old)
    TextView tvNameKcOld;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.res1_required)
    TextView res1Required;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.ed_res1)
    EditText edRes1;
    @BindView(R.id.res1_layout)
    LinearLayout res1Layout;
    @BindView(R.id.res2_required)
    TextView res2Required;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.ed_res2)
    EditText edRes2;
    @BindView(R.id.res2_layout)
    LinearLayout res2Layout;
    @BindView(R.id.res3_required)
    TextView res3Required;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.ed_res3)
    EditText edRes3;
    @BindView(R.id.res3_layout)
    LinearLayout res3Layout;
    @BindView(R.id.res4_required)
    TextView res4Required;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.ed_res4)
    EditText edRes4;
    @BindView(R.id.res4_layout)
    LinearLayout res4Layout;
    @BindView(R.id.res5_required)
    TextView res5Required;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.ed_res5)
    EditText edRes5;
    @BindView(R.id.res5_layout)
    LinearLayout res5Layout;
    @BindView(R.id.res6_required)
    TextView res6Required;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.ed_res6)
    EditText edRes6;
    @BindView(R.id.res6_layout)
    LinearLayout res6Layout;
    @BindView(R.id.resf1_required)
    TextView resf1Required;
    @BindView(R.id.tv_resf1)
    TextView tvResf1;
    @BindView(R.id.ed_resf1)
    EditText edResf1;
    @BindView(R.id.resf1_layout)
    LinearLayout resf1Layout;
    @BindView(R.id.resf2_required)
    TextView resf2Required;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.ed_resf2)
    EditText edResf2;
    @BindView(R.id.resf2_layout)
    LinearLayout resf2Layout;
    /**
     * On save, its tag, if set, is cast to HpListItem and passed to the save listener as the last
     * argument.
     */
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.layout_repeat_addition)
    LinearLayout layoutRepeatAddition;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.project_required)
    TextView projectRequired;
    @BindView(R.id.project_layout)
    LinearLayout projectLayout;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    /**
     * The value 0 means the caller fixed no project. The dialog then shows its own project picker,
     * and OK saves the picked project. Any other value is saved together with projectName as
     * given.
     */
    private int projectId = -1;
    private String projectName = "";
    private String djid = "";

    /**
     * Called after the user confirms dropping a replacement product and the stored replacement for
     * the line has been cancelled.
     */
    public interface OnCancelReplaceListener {
        void OnCancelReplace();
    }

    /**
     * Only stores the arguments. Views are bound later in onCreate, so nothing here may touch
     * them.
     */
    public ToPurchaseDialog(Context context, ToPurchaseListItem item, String djid, int projectId, String projectName, int theme) {
        super(context, theme);
        this.item = item;
        this.mContext = context;
        this.djid = djid;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    /**
     * Runs on the main thread while the dialog is registered. It puts the chosen project's name in
     * the text and its id in the tag, which OK reads back through getDataValueInt when projectId
     * is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectProjrct objectProjrct) {
        tvProject.setText(objectProjrct.getProjectName());
        tvProject.setTag(objectProjrct.getProjectId());
    }

    /**
     * Shows the chosen replacement next to the original product and persists it as JSON for this
     * line. initText restores a replacement from the stored dataJson2 detail when the dialog is
     * built again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectTopurchaseReplace objectTopurchaseReplace) {
        HpListItem hpListItem = objectTopurchaseReplace.getItem();
        initHpInfo(hpListItem);
        DocumentHelper.updateDataTopurchaseReplace(mContext, item.getHpd_id(), new Gson().toJson(hpListItem), false);
    }

    /**
     * With null, only the line's own product fills the main section and the replace button is
     * offered. Otherwise the line's product moves to the old section, the replacement fills the
     * main one and the replace button is hidden. In both cases the main name view's tag holds the
     * shown product's id, which the name click and print read.
     */
    private void initHpInfo( HpListItem data) {
        if (data == null) {
            layoutOld.setVisibility(View.GONE);
            btReplace.setVisibility(View.VISIBLE);
            hpName.setText(item.getHpmc());
            hpName.setTag(item.getHpid());
            // The IS_HP_RK_SHOW preference (default true) goes to getCkj together with the item's
            // value, so that setting decides what this row displays.
            tvRkckj.setText(DataValueHelper.getCkj(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true), DataValueHelper.getDataValue(item.getRkckj(), "")));
            tvHpsx.setText(DataValueHelper.getDataValue(item.getHpsx(), ""));
            String jldw = DataValueHelper.getDataValue(item.getJldw(), "");
            // Stock is formatted to the user's quantity decimals and the unit is appended. A
            // missing unit becomes an empty suffix.
            tvKc.setText(DecimalsHelper.Transfloat(String.valueOf(item.getKcsl()), DecimalsHelper.getNumPoint(mContext)) + jldw);
        } else {
            layoutOld.setVisibility(View.VISIBLE);
            btReplace.setVisibility(View.GONE);
            //原货品信息
            hpNameOld.setText(item.getHpmc());
            hpNameOld.setTag(item.getHpid());
            tvRkckjOld.setText(DataValueHelper.getCkj(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true), DataValueHelper.getDataValue(item.getRkckj(), "")));
            tvHpsxOld.setText(DataValueHelper.getDataValue(item.getHpsx(), ""));
            String jldw = DataValueHelper.getDataValue(item.getJldw(), "");
            tvKcOld.setText(DecimalsHelper.Transfloat(String.valueOf(item.getKcsl()), DecimalsHelper.getNumPoint(mContext)) + jldw);
            //替换货品信息
            hpName.setText(data.getHPMC());
            hpName.setTag(data.getId());
            tvRkckj.setText(DataValueHelper.getCkj(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true), DataValueHelper.getDataValue(data.getRKCKJ(), "")));
            tvHpsx.setText(DataValueHelper.getDataValue(data.getHPSX(), ""));
            String replaceJldw = DataValueHelper.getDataValue(data.getJLDW(), "");
            // A replacement without a stock value is shown through 0, so no null reaches the
            // formatter.
            tvKc.setText(DecimalsHelper.Transfloat(String.valueOf(data.getKcsl() == null ? (Object) 0 : data.getKcsl()), DecimalsHelper.getNumPoint(mContext)) + replaceJldw);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the annotated views in it.
        setContentView(R.layout.dialog_add_to_purchase);
        // Pairs with the unregister in onStop. Handlers run on the main thread, after this method
        // has finished binding the views below.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // The project row appears only when the caller passed no fixed project (0). In that case
        // OK takes the name and id from tvProject.
        if (projectId == 0) {
            projectLayout.setVisibility(View.VISIBLE);
        } else {
            projectLayout.setVisibility(View.GONE);
        }
        // setRes runs before initText, so the custom-field rows are shown or hidden before their
        // saved values are filled in.
        setRes();
        initText(item);
    }

    /**
     * Leaves exactly one price pair editable. With the switch on, the tax-inclusive price and
     * total are enabled, and the untaxed pair is disabled, has its hint cleared and gets a fixed
     * label colour. With the switch off, the roles swap. The disabled pair is still written by
     * taxJeChange.
     */
    private void initTax(boolean switchStatus) {
        if (switchStatus) {
            edDj.setEnabled(false);
            edZj.setEnabled(false);
            edDj.setHint("");
            edZj.setHint("");
            tvNameDj.setTextColor(Color.parseColor("#B6B6B6"));
            tvNameZj.setTextColor(Color.parseColor("#B6B6B6"));
            edDjTax.setEnabled(true);
            edZjTax.setEnabled(true);
            edDjTax.setHint(R.string.clickedit);
            edZjTax.setHint(R.string.clickedit);
            tvNameDjTax.setTextColor(mContext.getResources().getColor(R.color.ziti222222));
            tvNameZjTax.setTextColor(mContext.getResources().getColor(R.color.ziti222222));
        } else {
            edDj.setEnabled(true);
            edZj.setEnabled(true);
            edDj.setHint(R.string.clickedit);
            edZj.setHint(R.string.clickedit);
            tvNameDj.setTextColor(mContext.getResources().getColor(R.color.ziti222222));
            tvNameZj.setTextColor(mContext.getResources().getColor(R.color.ziti222222));
            edDjTax.setEnabled(false);
            edZjTax.setEnabled(false);
            edDjTax.setHint("");
            edZjTax.setHint("");
            tvNameDjTax.setTextColor(Color.parseColor("#B6B6B6"));
            tvNameZjTax.setTextColor(Color.parseColor("#B6B6B6"));
        }
    }

    /**
     * Fills every field from the line's stored details and attaches the watchers afterwards, so
     * the initial values do not start any recalculation. An empty stored quantity is read as "no
     * saved entry yet", and prices then start from the item's default price instead of stored
     * ones.
     */
    private void initText(ToPurchaseListItem item) {

        // A stored dataJson2 holds a replacement product as JSON. When it is empty or missing,
        // hpListItem stays null and initHpInfo shows the original product only.
        String dataJson2 = DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "dataJson2");
        //数据json
        HpListItem hpListItem=null;
        if (!TextUtils.isEmpty(DataValueHelper.getDataValue(dataJson2,"")))
            hpListItem=new Gson().fromJson(dataJson2, new TypeToken<HpListItem>() {
            }.getType());
        initHpInfo(hpListItem);
        String djStr = DocumentHelper.getNumFromDucomentDetails(mContext, item.getHpd_id());
        edNum.setText(djStr);
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences();
        // Users for whom IsManageMsl is true get no cost or amount section. Below, they also get
        // no price watchers, so only quantity, remark, custom fields and project stay live.
        if (RightsHelper.IsManageMsl()) {
            layoutCw.setVisibility(View.GONE);
        } else {
            //成本
            //金额
            if (RightsHelper.isTax()) {
                layoutTax.setVisibility(View.VISIBLE);
                // The listener is attached before the setChecked calls below. Restoring the switch
                // state therefore also fires it, which writes that state to the TAX_SWITCH
                // preference and runs initTax.
                switchTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        //是否含税
                        MyApplication.getInstance().getSharedPreferences().edit().putBoolean(ShareprefenceBean.TAX_SWITCH, isChecked).commit();
                        initTax(isChecked);
                    }
                });
            } else {
                layoutTax.setVisibility(View.GONE);
            }
            // IS_CG_SHOW and IS_CG_EDIT both default to true. With edit off, initEnableCw makes
            // the amount fields read-only, and tapping them shows a notice.
            if (preferences.getBoolean(ShareprefenceBean.IS_CG_SHOW, true)) {
                layoutCw.setVisibility(View.VISIBLE);
                boolean edit = preferences.getBoolean(ShareprefenceBean.IS_CG_EDIT, true);
                initEnableCw(edit);
            } else {
                layoutCw.setVisibility(View.GONE);
            }
            // No saved quantity, so the item's default price is used, formatted to price decimals.
            // A price that parses to zero is replaced by an empty string, so the field shows its
            // hint instead of a zero.
            if (djStr.equals("")) {
                String dj = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getDj(), "0"), DecimalsHelper.getDjPoint(mContext));
                if (Double.compare(Double.parseDouble(dj), 0) == 0) {
                    dj = "";
                }
                if (RightsHelper.isTax()) {
                    // A new line reuses the last tax switch state and tax rate kept in preferences
                    // (defaults false and "13"). The default price goes into whichever price field
                    // the switch makes editable.
                    switchTax.setChecked(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.TAX_SWITCH, false));
                    edTaxRate.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.TAX_RATE, "13"));
                    if (switchTax.isChecked()) {
                        edDjTax.setText(dj);
                    } else {
                        edDj.setText(dj);
                    }
                } else {
                    edDj.setText(dj);
                }
            } else {
                // A saved line restores both price pairs, the per-line tax state and the tax rate,
                // each passed through subZeroAndDot.
                edDj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "dj")));
                edZj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "zj")));
                if (RightsHelper.isTax()) {
                    switchTax.setChecked(DocumentHelper.getValueFromDucomentDetailsBoolean(mContext, item.getHpd_id(), "isTax", false));
                    edDjTax.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "taxdj")));
                    edZjTax.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "taxzj")));
                    edTaxRate.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "taxrate")));
                }
            }
        }
        //备注
        String notes = DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "notes");
        edRemark.setText(notes);
        //备注
        edRes1.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res1"));
        edRes2.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res2"));
        edRes3.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res3"));
        edRes4.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res4"));
        edRes5.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res5"));
        edRes6.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res6"));
        edResf1.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "resf1"));
        edResf2.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "resf2"));
        //项目
        tvProject.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "projectName"));
        tvProject.setTag(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "projectId"));


        // The quantity watcher derives a missing figure from the filled one: with a price it
        // recomputes the total, and with only a total it recomputes the price.
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The big-package tip is refreshed on every edit, before any early return.
                showBignumPopupwindow();
                // An empty or exactly "0" quantity clears only the untaxed total. The prices and
                // the taxed total stay as they are.
                if (s.toString().equals("") || s.toString().equals("0")) {
                    setzjText("");
                    return;
                }
                if (!DecimalsHelper.NumBerStringIsFormat(s.toString())) {
                    Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!RightsHelper.IsManageMsl()) {
                    // Tax-inclusive mode. A filled taxed price wins and gives taxed total =
                    // converted quantity × price, e.g. 3 × 2.5 = 7.5 before formatting to amount
                    // decimals. Only when that price is empty is a price derived from a filled
                    // taxed total.
                    if (RightsHelper.isTax() && switchTax.isChecked()) {
                        if (!edDjTax.getText().toString().equals("")) {
                            try {
                                // getNumStr converts big-package input to base units before
                                // multiplying.
                                BigDecimal numDecimal = new BigDecimal(getNumStr(s.toString()));
                                BigDecimal djDecimal = new BigDecimal(edDjTax.getText().toString());
                                BigDecimal zjDecimal = numDecimal.multiply(djDecimal);
                                String zjFormat = DecimalsHelper.Transfloat(zjDecimal.toString(), MyApplication.getInstance().getJePoint());
                                setzjTaxText(String.valueOf(zjFormat));
                            } catch (Exception e) {
                                setDjTaxText("");
                                setzjTaxText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!edZjTax.getText().toString().equals("")) {

                            try {
                                BigDecimal zjDecimal = new BigDecimal(edZjTax.getText().toString());
                                BigDecimal numDecimal = new BigDecimal(getNumStr(s.toString()));
                                if (numDecimal.signum() == 0) {
                                    return;
                                }
                                // Only a total is filled, so the unit price is total / quantity at
                                // 4 decimals, HALF_UP, then formatted to unit-price precision;
                                // e.g. 10 / 3 gives 3.3333. A quantity such as "0.0" passes the
                                // "0" check above and derives no price.
                                BigDecimal djDecimal = zjDecimal.divide(numDecimal, 4, RoundingMode.HALF_UP);

                                String djFormat = DecimalsHelper.Transfloat(djDecimal.toString(), MyApplication.getInstance().getDjPoint());
                                setDjTaxText(djFormat);
                            } catch (Exception e) {
                                setDjTaxText("");
                                setzjTaxText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Runs even when neither taxed figure was filled. taxJeChange then clears
                        // or rebuilds the untaxed price from the taxed one and the rate.
                        taxJeChange();
                    } else {
                        // Untaxed mode follows the same rule: price first, and the total only when
                        // the price is empty.
                        if (!edDj.getText().toString().equals("")) {
                            try {
                                BigDecimal numDecimal = new BigDecimal(getNumStr(s.toString()));
                                BigDecimal djDecimal = new BigDecimal(edDj.getText().toString());
                                BigDecimal zjDecimal = numDecimal.multiply(djDecimal);
                                String zjFormat = DecimalsHelper.Transfloat(zjDecimal.toString(), MyApplication.getInstance().getJePoint());
                                setzjText(String.valueOf(zjFormat));

                            } catch (Exception e) {
                                setDjText("");
                                setzjText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!edZj.getText().toString().equals("")) {
                            try {
                                BigDecimal zjDecimal = new BigDecimal(edZj.getText().toString());
                                BigDecimal numDecimal = new BigDecimal(getNumStr(s.toString()));
                                if (numDecimal.signum() == 0) {
                                    return;
                                }
                                // This path also cuts the quotient to 4 decimals before price
                                // formatting, unlike zjTextWatcher, which divides straight to the
                                // price precision.
                                BigDecimal djDecimal = zjDecimal.divide(numDecimal, 4, RoundingMode.HALF_UP);

                                String djFormat = DecimalsHelper.Transfloat(djDecimal.toString(), MyApplication.getInstance().getDjPoint());
                                setDjText(djFormat);
                            } catch (Exception e) {
                                setDjText("");
                                setzjText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();

                            }
                        }
                        // With tax rights, the taxed price is rebuilt from the new untaxed one.
                        if (RightsHelper.isTax())
                            taxJeChange();
                    }
                }
            }
        });
        if (!RightsHelper.IsManageMsl()) {
            if (RightsHelper.isTax()) {
                // Applied here with the restored switch state, because the switch listener fires
                // only on a change.
                initTax(switchTax.isChecked());
                edZjTax.addTextChangedListener(zjTaxTextWatcher);
                edDjTax.addTextChangedListener(djTaxTextWatcher);
                //输入金额过滤（小数点前后随系统设置）
                edZjTax.addTextChangedListener(new DecimalInputTextWatcher(edZjTax, MyApplication.getInstance().getJePoint()));
                edDjTax.addTextChangedListener(new DecimalInputTextWatcher(edDjTax, MyApplication.getInstance().getDjPoint()));
                // A rate edit recomputes the dependent price in the direction the switch selects.
                edTaxRate.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        taxJeChange();
                    }
                });
            }
            // The recalculating watchers are added before the DecimalInputTextWatcher filters, so
            // they see each edit first.
            edDj.addTextChangedListener(djTextWatcher);
            edZj.addTextChangedListener(zjTextWatcher);
            //输入金额过滤（小数点前后随系统设置）
            edDj.addTextChangedListener(new DecimalInputTextWatcher(edDj, MyApplication.getInstance().getDjPoint()));
            edZj.addTextChangedListener(new DecimalInputTextWatcher(edZj, MyApplication.getInstance().getJePoint()));
        }
        //小数点前后数字
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum, MyApplication.getInstance().getNumPoint()));
    }

    /**
     * true only enables the untaxed price and total. false makes all five amount and rate fields
     * unfocusable, with no cursor and no touch focus, so they cannot be typed in, and routes taps
     * on them to a notice dialog. Focusability is separate from the enabled state that initTax
     * later sets.
     */
    private void initEnableCw(boolean is) {
        if (is) {
            edDj.setEnabled(true);
            edZj.setEnabled(true);
        } else {
            edDj.setFocusable(false);
            edDj.setCursorVisible(false);
            edDj.setFocusableInTouchMode(false);
            edZj.setFocusable(false);
            edZj.setCursorVisible(false);
            edZj.setFocusableInTouchMode(false);
            edTaxRate.setFocusable(false);
            edTaxRate.setCursorVisible(false);
            edTaxRate.setFocusableInTouchMode(false);
            edDjTax.setFocusable(false);
            edDjTax.setCursorVisible(false);
            edDjTax.setFocusableInTouchMode(false);
            edZjTax.setFocusable(false);
            edZjTax.setCursorVisible(false);
            edZjTax.setFocusableInTouchMode(false);
            edDj.setOnClickListener(new CwEditOnClickListener());
            edZj.setOnClickListener(new CwEditOnClickListener());
            edTaxRate.setOnClickListener(new CwEditOnClickListener());
            edDjTax.setOnClickListener(new CwEditOnClickListener());
            edZjTax.setOnClickListener(new CwEditOnClickListener());

        }
    }

    /**
     * Tap handler for read-only amount fields. It shows a notice with the tip_order_je_edit text
     * and a single OK that only dismisses it.
     */
    private class CwEditOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //不能编辑
            TipsBoldDialog.Builder(mContext)
                    .setMessage(mContext.getResources().getString(R.string.tip_order_je_edit))
                    .setOnCancelClickListener("", null)
                    .setOnConfirmClickListener(R.string.ok, (dialog, confirm) -> {
                        dialog.dismiss();
                    }).build().showDialog();
        }
    }

    /**
     * 含税金额互相转换
     */
    private void taxJeChange() {
        // Keeps the two unit prices consistent through the rate. With the switch on, the untaxed
        // price is derived from the taxed price; with it off, the reverse. An empty rate or an
        // empty source price clears the derived price and total.
        if (!RightsHelper.isTax())
            return;
        //是否含税
        if (switchTax.isChecked()) {
            if (TextUtils.isEmpty(edTaxRate.getText().toString().trim()) || TextUtils.isEmpty(edDjTax.getText().toString().trim())) {
                setDjText("");
                setzjText("");
            } else {
                //根据含税单价计算不含税单价
                edDj.setText(DecimalsHelper.taxJeToJe(edDjTax.getText().toString().trim(), edTaxRate.getText().toString().trim()));

                // A blank result from taxJeToJe counts as a failed conversion. The untaxed pair is
                // cleared and tips_42 is shown.
                if (TextUtils.isEmpty(edDj.getText().toString().trim())) {
                    setDjText("");
                    setzjText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (TextUtils.isEmpty(edTaxRate.getText().toString().trim()) || TextUtils.isEmpty(edDj.getText().toString().trim())) {
                setDjTaxText("");
                setzjTaxText("");
            } else {
                // Plain setText again, so djTaxTextWatcher recomputes the taxed total. It calls
                // back here only when the switch is on, so no loop forms.
                edDjTax.setText(DecimalsHelper.jeToTaxJe(edDj.getText().toString().trim(), edTaxRate.getText().toString().trim()));
                if (TextUtils.isEmpty(edDjTax.getText().toString().trim())) {
                    setDjTaxText("");
                    setzjTaxText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //备注
    private void setRes() {
        // Each custom field's label comes from the purchase-details config. A result equal to the
        // default label passed in hides the row. A shown text field also gets its pick button when
        // a value list is stored under that label.
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        List<CustomItem> customitemlist = CustomConfigUtils.getData(CustomConfigUtils.getInstance()
                .getCustomConfig(Constant.RES_PURCHASE_DETAILS));
        String res1 = CustomConfigUtils.getCustomValue(customitemlist, mContext.getResources().getString(R.string.res_text1));
        if (res1.equals(mContext.getResources().getString(R.string.res_text1))) {
            res1Layout.setVisibility(View.GONE);
        } else {
            tvRes1.setText(res1);
            res1Layout.setVisibility(View.VISIBLE);
            btChoseRes1.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res1))?View.GONE:View.VISIBLE);
        }
        String res2 = CustomConfigUtils.getCustomValue(customitemlist, mContext.getResources().getString(R.string.res_text2));
        if (res2.equals(mContext.getResources().getString(R.string.res_text2))) {
            res2Layout.setVisibility(View.GONE);
        } else {
            tvRes2.setText(res2);
            res2Layout.setVisibility(View.VISIBLE);
            btChoseRes2.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res2))?View.GONE:View.VISIBLE);
        }
        String res3 = CustomConfigUtils.getCustomValue(customitemlist, mContext.getResources().getString(R.string.res_text3));
        if (res3.equals(mContext.getResources().getString(R.string.res_text3))) {
            res3Layout.setVisibility(View.GONE);
        } else {
            tvRes3.setText(res3);
            res3Layout.setVisibility(View.VISIBLE);
            btChoseRes3.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res3))?View.GONE:View.VISIBLE);
        }
        String res4 = CustomConfigUtils.getCustomValue(customitemlist, mContext.getResources().getString(R.string.res_text4));
        if (res4.equals(mContext.getResources().getString(R.string.res_text4))) {
            res4Layout.setVisibility(View.GONE);
        } else {
            tvRes4.setText(res4);
            res4Layout.setVisibility(View.VISIBLE);
            btChoseRes4.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res4))?View.GONE:View.VISIBLE);
        }
        String res5 = CustomConfigUtils.getCustomValue(customitemlist, mContext.getResources().getString(R.string.res_text5));
        if (res5.equals(mContext.getResources().getString(R.string.res_text5))) {
            res5Layout.setVisibility(View.GONE);
        } else {
            tvRes5.setText(res5);
            res5Layout.setVisibility(View.VISIBLE);
            btChoseRes5.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res5))?View.GONE:View.VISIBLE);
        }
        String res6 = CustomConfigUtils.getCustomValue(customitemlist, mContext.getResources().getString(R.string.res_text6));
        if (res6.equals(mContext.getResources().getString(R.string.res_text6))) {
            res6Layout.setVisibility(View.GONE);
        } else {
            tvRes6.setText(res6);
            res6Layout.setVisibility(View.VISIBLE);
            btChoseRes6.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res6))?View.GONE:View.VISIBLE);
        }
        // The two numeric fields are shown or hidden the same way but have no pick button.
        String num1 = CustomConfigUtils.getCustomValue(customitemlist, mContext.getResources().getString(R.string.res_num1));
        if (num1.equals(mContext.getResources().getString(R.string.res_num1))) {
            resf1Layout.setVisibility(View.GONE);
        } else {
            tvResf1.setText(num1);
            resf1Layout.setVisibility(View.VISIBLE);
        }
        String num2 = CustomConfigUtils.getCustomValue(customitemlist, mContext.getResources().getString(R.string.res_num2));
        if (num2.equals(mContext.getResources().getString(R.string.res_num2))) {
            resf2Layout.setVisibility(View.GONE);
        } else {
            tvResf2.setText(num2);
            resf2Layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public setter for the quantity, where null becomes empty. After onCreate it triggers the
     * quantity watcher, just as typing does.
     */
    public void setNum(String num) {
        edNum.setText(num == null ? "" : num);
    }

    @OnClick({R.id.bt_add, R.id.bt_reduce, R.id.hpName, R.id.bt_replace, R.id.bt_cancel_replace, R.id.layout_repeat_addition, R.id.bt_cancel, R.id.bt_ok, R.id.tv_project, R.id.hpName_old, R.id.bt_print, R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6})
    public void onViewClicked(View view) {
        // Fast repeat taps are dropped, except on plus and minus, so quick stepping keeps
        // counting.
        if (ButtonUtils.isFastDoubleClick(view.getId()) && view.getId() != R.id.bt_add && view.getId() != R.id.bt_reduce)
            return;
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_cancel_replace:
                // After the user confirms, the stored replacement is cancelled, the owner is told,
                // and the dialog falls back to showing only the original product.
                TipsBoldDialog.Builder(mContext)
                        .setMessage(R.string.tips_43)
                        .setOnCancelClickListener(R.string.cancel, null)
                        .setOnConfirmClickListener(R.string.delete, (dialog, confirm) -> {
                            DocumentHelper.cancelTopurchaseReplace(mContext, item.getHpd_id());
                            if (mOnCancelReplaceListener != null) {
                                mOnCancelReplaceListener.OnCancelReplace();
                            }
                            initHpInfo(null);
                            dialog.dismiss();
                        }).build().showDialog();
                break;
            case R.id.bt_replace:
                //替换
                intent.setClass(mContext, ChoseHpReplaceActivity.class);
                // The picker receives this line's hpd_id and the original product id. It is
                // started from the host Activity with request code 3.
                intent.putExtra("id", item.getHpd_id());
                intent.putExtra("hpid", item.getHpid());
                ((Activity) mContext).startActivityForResult(intent, 3);
                break;
            case R.id.hpName:
                // The id comes from the name view's tag, which initHpInfo sets to the product
                // shown there: the replacement if one is set, otherwise the original.
                intent.putExtra("id", String.valueOf(DocumentHelper.getIdFromTextView(hpName)));
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.hpName_old:
                intent.putExtra("id", String.valueOf(DocumentHelper.getIdFromTextView(hpNameOld)));
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_repeat_addition:
                if (mOnAddedListener != null) {
                    // Passes the name currently shown, which is the replacement's name when one is
                    // set.
                    mOnAddedListener.OnAdded(hpName.getText().toString());
                }
                break;
            case R.id.bt_add:
                // From an empty field, plus fills in the line's stored zxsl value instead of
                // adding 1, and stops there.
                if (TextUtils.isEmpty(edNum.getText().toString().trim())) {
                    edNum.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "zxsl")));
                    return;
                }
                String bnum = edNum.getText().toString().trim();
                bnum = DataValueHelper.getDataValue(bnum, "0");
                bnum = DecimalsHelper.plus(bnum, "1");
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(bnum)));
                break;
            // Minus treats an empty field as "0". Any result that compares at or below "0" clears
            // the field, so minus never shows zero or a negative quantity.
            case R.id.bt_reduce:
                String num = edNum.getText().toString().trim();
                num = DataValueHelper.getDataValue(num, "0");
                num = DecimalsHelper.sub(num, "1");
                if (DecimalsHelper.compare(num, "0") <= 0) {
                    edNum.setText("");
                } else {
                    edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(num)));
                }
                break;
            case R.id.tv_project:
                if (mOnClickProjectListener != null) {
                    mOnClickProjectListener.OnClickProject();
                }
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_ok:
                //保存
                if (mOnSaveListener != null) {
                    HpListItem object=null;
                    if(btOk.getTag()!=null)
                        object= (HpListItem) btOk.getTag();
                    mOnSaveListener.OnSave(getNumStr(edNum.getText().toString()), edDj.getText().toString(), edZj.getText().toString()
                            , switchTax.isChecked(), edTaxRate.getText().toString(), edDjTax.getText().toString(), edZjTax.getText().toString(), edRemark.getText().toString(),
                            edRes1.getText().toString(), edRes2.getText().toString(), edRes3.getText().toString(), edRes4.getText().toString(), edRes5.getText().toString(), edRes6.getText().toString(),
                            edResf1.getText().toString(), edResf2.getText().toString(), projectId == 0 ? tvProject.getText().toString() : projectName,
                            projectId == 0 ? DataValueHelper.getDataValueInt(tvProject.getTag(), -1) : projectId, object);
                }
                // The tax rate is remembered for the next new line even when no save listener is
                // set. commit writes it synchronously.
                MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.TAX_RATE, edTaxRate.getText().toString()).commit();
                dismiss();
                break;
            case R.id.bt_print:
                // Print receives the shown product's id and the converted base-unit quantity, with
                // the item's big-package size as BigNum.
                intent.putExtra("mid", String.valueOf(DocumentHelper.getIdFromTextView(hpName)));
                intent.putExtra("type", "item");
                intent.putExtra("BigNum", String.valueOf(item.getBigNum()));
                intent.putExtra("isChuRu", true);
                intent.putExtra("churuNum", getNumStr(edNum.getText().toString()));
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_chose_res1:
                //选择自定义1
                choseRes("res1",tvRes1.getText().toString(),edRes1);
                break;
            case R.id.bt_chose_res2:
                //选择自定义2
                choseRes("res2",tvRes2.getText().toString(),edRes2);
                break;
            case R.id.bt_chose_res3:
                //选择自定义3
                choseRes("res3",tvRes3.getText().toString(),edRes3);
                break;
            case R.id.bt_chose_res4:
                //选择自定义4
                choseRes("res4",tvRes4.getText().toString(),edRes4);
                break;
            case R.id.bt_chose_res5:
                //选择自定义5
                choseRes("res5",tvRes5.getText().toString(),edRes5);
                break;
            case R.id.bt_chose_res6:
                //选择自定义6
                choseRes("res6",tvRes6.getText().toString(),edRes6);
                break;

        }
    }

    /**
     * Looks up the value list by the field's displayed label. A null or empty list opens nothing.
     * The picked value replaces the field's text; key is not read here.
     */
    private void choseRes(String key,String title,EditText ed) {
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        String data=customConfigUtils.getCustomConfig(title);
        List<String> list = CustomConfigUtils.getResValueList(data);
        if(list == null||list.isEmpty()){
            return;
        }
        SeclecListDialog
                .Builder(mContext)
                .setList(list, ed.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String contact, int category) {
                        ed.setText(contact);
                    }
                }).build().showDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After this call the dialog no longer receives project or replacement events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the conversion tip only when the item has a second unit, that unit is the one shown in
     * tvBignum, and a quantity is typed. The tip shows getNumStr's base-unit quantity followed by
     * the base unit.
     */
    private void showBignumPopupwindow() {
        //是否单位切换成大包装单位，并且是否填写了数量
        if (!DataValueHelper.getDataValue(item.getJldw2(), "").equals(tvBignum.getText().toString()) || edNum.getText().toString().equals("") || DataValueHelper.getDataValue(item.getJldw2(), "").equals(""))
            layoutTipsBignum.setVisibility(View.GONE);
        else {
            layoutTipsBignum.setVisibility(View.VISIBLE);
            tvTipsBignum.setText(getNumStr(edNum.getText().toString()) + item.getJldw());
        }
    }

    /**
     * Returns the quantity in base units. Blank input returns "". Items without a second unit, or
     * with another unit selected, return the trimmed text. With the second unit selected, the text
     * goes to DecimalsHelper.mul together with the item's big-package size.
     */
    private String getNumStr(String num) {
        if (num.trim().equals(""))
            return "";
        if (TextUtils.isEmpty(item.getJldw2()))//无二计量单位
            return num.trim();
        if (item.getJldw2().equals(tvBignum.getText().toString())) {
            return String.valueOf(DecimalsHelper.mul(num, String.valueOf(item.getBigNum())));
        } else {
            return num.trim();
        }
    }

    /**
     * Reacts to edits of the untaxed price in onTextChanged: total = price × base-unit quantity at
     * amount decimals, e.g. price 2.5 with quantity 3 gives 7.5 before formatting.
     */
    private TextWatcher djTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            // Without a usable quantity, nothing is derived and the other fields keep their
            // values.
            if (numStr == null || numStr.equals("") || numStr.equals("0")) {
                return;
            }
            // Clearing the price clears the untaxed total and both taxed fields.
            if (edDj.getText().toString().equals("")) {
                setzjText("");
                setDjTaxText("");
                setzjTaxText("");
                return;
            }
            if (!DecimalsHelper.NumBerStringIsFormat(edDj.getText().toString())) {
                Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the literal "0" clears the total. A value such as "0.00" is multiplied like any
            // other price.
            if (edDj.getText().toString().equals("0")) {
                setzjText("");
                return;
            } else {
                try {
                    BigDecimal djDecimal = new BigDecimal(edDj.getText().toString());
                    BigDecimal numDecimal = new BigDecimal(numStr);
                    BigDecimal zjDecimal = djDecimal.multiply(numDecimal);
                    String zjFormat = DecimalsHelper.Transfloat(zjDecimal.toString(), MyApplication.getInstance().getJePoint());
                    setzjText(String.valueOf(zjFormat));
                } catch (Exception e) {
                    setDjText("");
                    setzjText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
            }
            // The untaxed price is the source only with the switch off. Then the taxed price is
            // rebuilt from it.
            if (!switchTax.isChecked()) {
                taxJeChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Derives the untaxed price from the total, dividing straight to the price precision with
     * HALF_UP, e.g. total 10, quantity 3 and 2 price decimals give 3.33.
     */
    private TextWatcher zjTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            if (numStr == null || numStr.equals("") || numStr.equals("0")) {
                return;
            }
            if (edZj.getText().toString().equals("")) {
                setDjText("");
                setDjTaxText("");
                setzjTaxText("");
                return;
            }
            if (!DecimalsHelper.NumBerStringIsFormat(edZj.getText().toString())) {
                Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                return;
            }
            if (edZj.getText().toString().equals("0")) {
                setDjText("");
                return;
            } else {
                try {
                    BigDecimal zjDecimal = new BigDecimal(edZj.getText().toString());
                    BigDecimal numDecimal = new BigDecimal(numStr);
                    // A quantity such as "0.0" passes the check above, so the division throws. The
                    // catch then clears the price and total and shows tips_42.
                    BigDecimal djDecimal = zjDecimal.divide(numDecimal, MyApplication.getInstance().getDjPoint(), RoundingMode.HALF_UP);

                    String djFormat = DecimalsHelper.Transfloat(djDecimal.toString(), MyApplication.getInstance().getDjPoint());
                    setDjText(djFormat);
                } catch (Exception e) {
                    setDjText("");
                    setzjText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
            }
            if (!switchTax.isChecked()) {
                taxJeChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Taxed counterpart of djTextWatcher. It computes the taxed total from the taxed price and
     * calls taxJeChange only when the switch is on, that is, when the taxed pair is the source.
     */
    private TextWatcher djTaxTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            if (numStr == null || numStr.equals("") || numStr.equals("0")) {
                return;
            }
            // Clearing the taxed price clears the taxed total and the whole untaxed pair.
            if (edDjTax.getText().toString().equals("")) {
                setzjTaxText("");
                setDjText("");
                setzjText("");
                return;
            }
            if (!DecimalsHelper.NumBerStringIsFormat(edDjTax.getText().toString())) {
                Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                return;
            }
            if (edDjTax.getText().toString().equals("0")) {
                setzjTaxText("");
                return;
            } else {
                try {
                    BigDecimal djDecimal = new BigDecimal(edDjTax.getText().toString());
                    BigDecimal numDecimal = new BigDecimal(numStr);
                    BigDecimal zjDecimal = djDecimal.multiply(numDecimal);

                    String zjFormat = DecimalsHelper.Transfloat(zjDecimal.toString(), MyApplication.getInstance().getJePoint());
                    setzjTaxText(String.valueOf(zjFormat));
                } catch (Exception e) {
                    setDjTaxText("");
                    setzjTaxText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
            }
            if (switchTax.isChecked()){
                taxJeChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Taxed counterpart of zjTextWatcher. It derives the taxed price at price precision with
     * HALF_UP, then lets taxJeChange update the untaxed price when the switch is on.
     */
    private TextWatcher zjTaxTextWatcher = new TextWatcher(){

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            if (numStr == null || numStr.equals("") || numStr.equals("0")) {
                return;
            }
            if (edZjTax.getText().toString().equals("")) {
                setDjTaxText("");
                setDjText("");
                setzjText("");
                return;
            }
            if (!DecimalsHelper.NumBerStringIsFormat(edZjTax.getText().toString())) {
                Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                return;
            }
            if (edZjTax.getText().toString().equals("0")) {
                setDjTaxText("");
                return;
            } else {
                try {
                    BigDecimal zjDecimal = new BigDecimal(edZjTax.getText().toString());
                    BigDecimal numDecimal = new BigDecimal(numStr);
                    BigDecimal djDecimal = zjDecimal.divide(numDecimal, MyApplication.getInstance().getDjPoint(), RoundingMode.HALF_UP);

                    String djFormat = DecimalsHelper.Transfloat(djDecimal.toString(), MyApplication.getInstance().getDjPoint());
                    setDjTaxText(djFormat);
                } catch (Exception e) {
                    setDjTaxText("");
                    setzjTaxText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
            }

            if (switchTax.isChecked()) {
                taxJeChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Detaching djTextWatcher during the write keeps a derived price from re-deriving the total
     * that produced it. The decimal filter stays attached and still sees the write.
     */
    private void setDjText(String djStr) {
        edDj.removeTextChangedListener(djTextWatcher);
        edDj.setText(djStr);
        edDj.addTextChangedListener(djTextWatcher);
    }

    /**
     * Same guard for the untaxed total, so writing a derived total does not recompute the price.
     */
    private void setzjText(String djStr) {
        edZj.removeTextChangedListener(zjTextWatcher);
        edZj.setText(djStr);
        edZj.addTextChangedListener(zjTextWatcher);
    }

    /**
     * Same guard for the taxed price.
     */
    private void setDjTaxText(String djStr) {
        edDjTax.removeTextChangedListener(djTaxTextWatcher);
        edDjTax.setText(djStr);
        edDjTax.addTextChangedListener(djTaxTextWatcher);
    }

    /**
     * Same guard for the taxed total.
     */
    private void setzjTaxText(String djStr) {
        edZjTax.removeTextChangedListener(zjTaxTextWatcher);
        edZjTax.setText(djStr);
        edZjTax.addTextChangedListener(zjTaxTextWatcher);
    }


    /**
     * Each listener may be set at any time before the matching action. Every one is null-checked
     * where it is used.
     */
    public void setOnSaveListener(OnSaveWithPriceAndProjectReplaceListener mOnSaveListener) {
        this.mOnSaveListener = mOnSaveListener;
    }

    public void setOnAddedListener(OnAddedListener mOnAddedListener) {
        this.mOnAddedListener = mOnAddedListener;
    }

    public void setOnClickProjectListener(OnClickProjectListener mOnClickProjectListener) {
        this.mOnClickProjectListener = mOnClickProjectListener;
    }

    public void setOnCancelReplaceListener(OnCancelReplaceListener mOnCancelReplaceListener) {
        this.mOnCancelReplaceListener = mOnCancelReplaceListener;
    }

}
