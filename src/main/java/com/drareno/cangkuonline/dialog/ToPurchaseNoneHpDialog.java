/*
 * Edits a single purchase-list line in a dialog and hands the result to a save listener: quantity,
 * the two edDj/edZj pairs, tax switch and rate, custom fields, remark and project. onCreate binds
 * the views, registers with EventBus, shows or hides the custom fields in setRes, then initText
 * loads the stored detail values and attaches the text watchers. The watchers on edNum, edDj,
 * edZj, edDjTax and edZjTax recompute each other through BigDecimal arithmetic and taxJeChange.
 * The set*Text helpers detach a field's own watcher while writing to it, so a computed value does
 * not feed back into the field it came from. EventBus events refresh the project and the bound
 * replacement record until onStop unregisters the dialog.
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
import com.drareno.cangkuonline.activity.AddHpActivity;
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

/**
 * The dialog is built around the ToPurchaseListItem passed to the constructor, and nearly every
 * lookup goes through DocumentHelper keyed by item.getHpd_id(). layoutNew becomes visible only
 * after an HpListItem is bound, either from stored "dataJson2" or from a replace event, and bt_ok
 * refuses to save until then.
 */
public class ToPurchaseNoneHpDialog extends BaseDialog {
    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.layout_repeat_addition)
    LinearLayout layoutRepeatAddition;
    @BindView(R.id.layout_new)
    LinearLayout layoutNew;
    @BindView(R.id.hpName_none_hp)
    TextView hpNameNoneHp;
    @BindView(R.id.tv_ggxh_none_hp)
    TextView tvGgxhNoneHp;
    @BindView(R.id.tv_sccs_none_hp)
    TextView tvSccsNoneHp;
    @BindView(R.id.tv_jldw_none_hp)
    TextView tvJldwNoneHp;
    @BindView(R.id.layout_none_hp)
    LinearLayout layoutNoneHp;
    @BindView(R.id.tv_name_replace)
    TextView tvNameReplace;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.tv_rkckj)
    TextView tvRkckj;
    @BindView(R.id.layout_rkckj)
    LinearLayout layoutRkckj;
    @BindView(R.id.tv_hpsx)
    TextView tvHpsx;
    @BindView(R.id.layout_hpsx)
    LinearLayout layoutHpsx;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.tv_name_kc)
    TextView tvNameKc;
    @BindView(R.id.layout_advance)
    LinearLayout layoutAdvance;
    @BindView(R.id.bt_replace)
    TextView btReplace;
    @BindView(R.id.bt_buquan)
    TextView btBuquan;
    @BindView(R.id.bt_cancel_replace)
    TextView btCancelReplace;
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    @BindView(R.id.tv_tips_bignum)
    TextView tvTipsBignum;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;
    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.required_zj)
    TextView requiredZj;
    @BindView(R.id.tv_name_zj)
    TextView tvNameZj;
    @BindView(R.id.ed_zj)
    EditText edZj;
    @BindView(R.id.required_dj)
    TextView requiredDj;
    @BindView(R.id.tv_name_dj)
    TextView tvNameDj;
    @BindView(R.id.ed_dj)
    EditText edDj;
    @BindView(R.id.switch_tax)
    Switch switchTax;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.tv_name_zj_tax)
    TextView tvNameZjTax;
    @BindView(R.id.ed_zj_tax)
    EditText edZjTax;
    @BindView(R.id.tv_name_dj_tax)
    TextView tvNameDjTax;
    @BindView(R.id.ed_dj_tax)
    EditText edDjTax;
    @BindView(R.id.ed_tax_rate)
    AutoCompleteTextView edTaxRate;
    @BindView(R.id.layout_zj_tax)
    LinearLayout layoutZjTax;
    @BindView(R.id.layout_dj_tax)
    LinearLayout layoutDjTax;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.project_required)
    TextView projectRequired;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.project_layout)
    LinearLayout projectLayout;
    @BindView(R.id.res1_required)
    TextView res1Required;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.ed_res1)
    EditText edRes1;
    @BindView(R.id.res1_layout)
    LinearLayout res1Layout;
    @BindView(R.id.res2_required)
    TextView res2Required;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.ed_res2)
    EditText edRes2;
    @BindView(R.id.res2_layout)
    LinearLayout res2Layout;
    @BindView(R.id.res3_required)
    TextView res3Required;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.ed_res3)
    EditText edRes3;
    @BindView(R.id.res3_layout)
    LinearLayout res3Layout;
    @BindView(R.id.res4_required)
    TextView res4Required;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.ed_res4)
    EditText edRes4;
    @BindView(R.id.res4_layout)
    LinearLayout res4Layout;
    @BindView(R.id.res5_required)
    TextView res5Required;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.ed_res5)
    EditText edRes5;
    @BindView(R.id.res5_layout)
    LinearLayout res5Layout;
    @BindView(R.id.res6_required)
    TextView res6Required;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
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
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_print)
    TextView btPrint;
    /**
     * The list line being edited. It supplies getHpd_id() for every DocumentHelper lookup, the
     * fallback getDj(), the getJldw2()/getBigNum() used for unit conversion, and the descriptive
     * texts shown in the layout_none_hp rows.
     */
    private ToPurchaseListItem item;
    /**
     * Used for resources, toasts and starting activities. bt_replace and bt_buquan cast it to
     * Activity, so a non-Activity context fails with ClassCastException on those two buttons.
     */
    private Context mContext;
    private String djid = "";
    /**
     * A value of 0 makes the project selectable in the dialog. Any other value is passed straight
     * back through OnSave together with projectName, and the project row is hidden.
     */
    private int projectId = -1;
    private String projectName = "";

    /**
     * Only stores its arguments. The views are inflated and filled later, in onCreate, when the
     * dialog is first created.
     */
    public ToPurchaseNoneHpDialog(Context context, ToPurchaseListItem item, String docId, int projectId, String projectName, int themeResId) {
        super(context, themeResId);
        this.item = item;
        this.mContext = context;
        this.djid = docId;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    /**
     * Runs on the main thread for each ObjectProjrct posted while the dialog is registered. The id
     * goes into the tag of tvProject, and bt_ok reads it back with getDataValueInt(tag, -1) when
     * projectId is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectProjrct obj) {
        tvProject.setText(obj.getProjectName());
        tvProject.setTag(obj.getProjectId());
    }

    /**
     * Receives the record chosen or created after bt_replace or bt_buquan. It stamps the buquan
     * flag onto the HpListItem before rendering it, so the caption can tell the two cases apart.
     * Within this class, the replacement view is refreshed by this handler and by the
     * cancel-replace path, not by any activity-result callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectTopurchaseReplace replace) {
        HpListItem item = replace.getItem();
        item.setBuquan(replace.isBuquan());
        initHpInfo(item);
    }

    /**
     * The parameter shadows the field item. The four none_hp texts always come from the
     * ToPurchaseListItem field, and the rest comes from the HpListItem argument. A null argument
     * means no record is bound: the replace and complete buttons show, and layoutNew, which bt_ok
     * checks, is hidden.
     */
    private void initHpInfo(HpListItem item) {
        hpNameNoneHp.setText(this.item.getHpmc());
        tvGgxhNoneHp.setText(this.item.getGgxh());
        tvSccsNoneHp.setText(this.item.getSccs());
        tvJldwNoneHp.setText(this.item.getJldw());
        if (item == null) {
            layoutNew.setVisibility(View.GONE);
            layoutAdvance.setVisibility(View.GONE);
            btBuquan.setVisibility(View.VISIBLE);
            btReplace.setVisibility(View.VISIBLE);
            btCancelReplace.setVisibility(View.GONE);
        } else {
            layoutNew.setVisibility(View.VISIBLE);
            layoutAdvance.setVisibility(View.VISIBLE);
            btBuquan.setVisibility(View.GONE);
            btReplace.setVisibility(View.GONE);
            btCancelReplace.setVisibility(View.VISIBLE);
            // The caption text depends on the buquan flag set in onMessageEvent. A record parsed
            // from stored JSON keeps whatever flag was serialised with it.
            tvNameReplace.setText(item.isBuquan() ? R.string.dialog_tips_buquan : R.string.dialog_tips_replace);
            hpName.setText(item.getHPMC());
            // The id is kept in the tag so that the hpName click can pass it to
            // HpInfoSinglePageActivity through DocumentHelper.getIdFromTextView.
            hpName.setTag(item.getId());
            tvRkckj.setText(DataValueHelper.getDataValue(item.getRKCKJ(), ""));
            tvHpsx.setText(DataValueHelper.getDataValue(item.getHPSX(), ""));
            String jldw = DataValueHelper.getDataValue(item.getJLDW(), "");
            // A null getKcsl() is shown as 0. The value is formatted to getNumPoint decimals and
            // suffixed with the record's JLDW, or with nothing if that is absent.
            tvKc.setText(DecimalsHelper.Transfloat(String.valueOf(item.getKcsl() == null ? (Object) 0 : (Object) item.getKcsl()), DecimalsHelper.getNumPoint(mContext)) + jldw);
        }
    }

    /**
     * Only one unit price/total pair is editable at a time: the tax-inclusive pair when isTax is true,
     * the ex-tax pair otherwise. The other pair is derived.
     */
    private void initTax(boolean isTax) {
        // initTax runs after initEnableCw and again on every switch toggle, so its setEnabled
        // calls decide which pair accepts typing. The disabled pair loses its hint and gets grey
        // labels, while the active pair shows the clickedit hint and dark labels.
        if (isTax) {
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
     * The order matters: the layout must be set before ButterKnife.bind, the views must be bound
     * before setRes and initText touch them, and registration happens here, so events posted while
     * the dialog is open update the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_to_purchase_none_hp);
        // This is paired with the unregister in onStop. Between the two calls, both @Subscribe
        // handlers can fire on the main thread.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Only a projectId of 0 exposes the project row whose click reaches
        // OnClickProjectListener.
        if (projectId == 0) {
            projectLayout.setVisibility(View.VISIBLE);
        } else {
            projectLayout.setVisibility(View.GONE);
        }
        setRes();
        initText(item);
    }

    /**
     * The text fields are filled before their recompute watchers are attached further down, so
     * loading stored values does not trigger any recalculation. The one exception is
     * switchTax.setChecked, whose listener is already in place.
     */
    private void initText(ToPurchaseListItem item) {

        // The JSON of a previously bound replacement record is stored in the line's details under
        // "dataJson2". A missing or empty value leaves hp null and produces the unbound layout.
        String hpGson = DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "dataJson2");//hpListItem
        HpListItem hp = null;
        if (!TextUtils.isEmpty(DataValueHelper.getDataValue(hpGson, ""))) {
            hp = new Gson().fromJson(hpGson, new TypeToken<HpListItem>() {
            }.getType());
        }
        initHpInfo(hp);

        // An empty string here means the line has no stored quantity yet. The branch at 390 relies
        // on that to choose between stored prices and the item's default price.
        String num = DocumentHelper.getNumFromDucomentDetails(mContext, item.getHpd_id());
        edNum.setText(num);
        SharedPreferences mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // When IsManageMsl is true, the whole price and tax section is hidden, and none of the
        // price watchers are attached later (see 528).
        if (RightsHelper.IsManageMsl()) {
            layoutCw.setVisibility(View.GONE);
        } else {
            if (RightsHelper.isTax()) {
                layoutTax.setVisibility(View.VISIBLE);
                // Each toggle is written to TAX_SWITCH immediately, so the next dialog opened with
                // no stored quantity starts in the same mode.
                switchTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MyApplication.getInstance().getSharedPreferences().edit().putBoolean(ShareprefenceBean.TAX_SWITCH, isChecked).commit();
                        initTax(isChecked);
                    }
                });
            } else {
                layoutTax.setVisibility(View.GONE);
            }
            if (mSharedPreferences.getBoolean(ShareprefenceBean.IS_CG_SHOW, true)) {//是否显示单价、总价
                layoutCw.setVisibility(View.VISIBLE);
                // IS_CG_EDIT defaults to true. When it is false, the price fields become
                // click-only and show a tip instead of accepting input.
                initEnableCw(mSharedPreferences.getBoolean(ShareprefenceBean.IS_CG_EDIT, true));
            } else {
                layoutCw.setVisibility(View.GONE);
            }

            // A line that already has a quantity restores its saved values. Otherwise the default
            // price from item.getDj() is used.
            if (!num.equals("")) {

                //单价
                String dj = DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "dj"));
                edDj.setText(dj);
                edZj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "zj")));

                if (RightsHelper.isTax()) {
                    //是否含税
                    boolean isTax = DocumentHelper.getValueFromDucomentDetailsBoolean(mContext, item.getHpd_id(), "isTax", false);

                    // setChecked fires the listener only when the state actually changes.
                    // Restoring a stored true therefore also writes TAX_SWITCH, while restoring
                    // false over an unchecked switch writes nothing.
                    switchTax.setChecked(isTax);

                    edDjTax.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "taxdj")));//含税单价
                    edZjTax.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "taxzj"))); //含税总计
                    edTaxRate.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "taxrate")));//含税税率
                }

            } else {
                String dj = "";
                // item.getDj() is formatted to getDjPoint decimals. If it parses back to exactly
                // 0.0, dj stays empty so the hint shows instead of a zero. For example, getDj() of
                // 0 leaves both unit-price fields blank.
                String itemDj = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(Double.valueOf(item.getDj()), "0"), DecimalsHelper.getDjPoint(mContext));
                if (Double.compare(Double.parseDouble(itemDj), 0.0) != 0) {
                    dj = itemDj;
                }
                // For a new line, the default price goes into whichever field initTax will leave
                // editable: edDjTax when the saved switch is on, edDj otherwise.
                if (RightsHelper.isTax()) {
                    switchTax.setChecked(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.TAX_SWITCH, false));
                    // With no saved rate, the field starts with the literal string "13". bt_ok
                    // saves whatever rate is in the field back under TAX_RATE.
                    edTaxRate.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.TAX_RATE, "13"));
                    if (switchTax.isChecked()) {
                        edDjTax.setText(dj);
                    } else {
                        edDj.setText(dj);
                    }
                } else {
                    edDj.setText(dj);
                }
            }

        }
        // These fields are loaded regardless of rights or quantity. The projectId tag is stored as
        // a string, and bt_ok converts it with getDataValueInt(tag, -1).
        tvProject.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "projectName"));
        tvProject.setTag(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "projectId"));
        edRes1.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res1"));
        edRes2.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res2"));
        edRes3.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res3"));
        edRes4.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res4"));
        edRes5.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res5"));
        edRes6.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "res6"));
        edResf1.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "resf1"));
        edResf2.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "resf2"));
        edRemark.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "notes"));
        // This watcher is added before the DecimalInputTextWatcher at 557, so for each edit it
        // runs first, on the text as typed.
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The big-unit hint is refreshed on every change, even when the quantity turns out
                // to be invalid.
                showBignumPopupwindow();
                // Empty or the literal "0" clears edZj. A value such as "0.0" passes this test,
                // and the divide branches stop it with their signum check.
                if (!s.toString().equals("") && !s.toString().equals("0")) {
                    if (!DecimalsHelper.NumBerStringIsFormat(s.toString())) {
                        Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Without price rights-managed display, there are no price fields to update,
                    // so the quantity is only validated.
                    if (RightsHelper.IsManageMsl()) {
                        return;
                    }
                    // The condition reduces to tax rights enabled and the switch on, which means
                    // the tax-inclusive pair is the one being edited.
                    if (RightsHelper.isTax() && (!RightsHelper.isTax() || switchTax.isChecked())) {
                        // A filled edDjTax takes priority: the total is recomputed as quantity ×
                        // unit. For example, sl 2 and edDjTax 3.5 give "7.0", which is then
                        // formatted to getJePoint decimals. Only when edDjTax is empty is the unit
                        // derived from edZjTax.
                        if (!edDjTax.getText().toString().equals("")) {
                            try {
                                BigDecimal sl = new BigDecimal(getNumStr(s.toString()));
                                BigDecimal dj = new BigDecimal(edDjTax.getText().toString());
                                String zj = String.valueOf(DecimalsHelper.Transfloat(String.valueOf(sl.multiply(dj)), MyApplication.getInstance().getJePoint()));
                                setzjTaxText(zj);

                            } catch (Exception e) {
                                setDjTaxText("");
                                setzjTaxText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!edZjTax.getText().toString().equals("")) {
                            try {
                                BigDecimal zj = new BigDecimal(edZjTax.getText().toString());
                                BigDecimal sl = new BigDecimal(getNumStr(s.toString()));
                                // A quantity equal to zero, such as "0.00", would make divide
                                // throw. Returning here leaves both tax fields untouched.
                                if (sl.signum() == 0) {
                                    return;
                                }
                                // The division keeps 4 decimals, HALF_UP, before Transfloat trims
                                // to getDjPoint. For example, 10 / 3 gives 3.3333 and then 3.33 at
                                // 2 points. zjTaxTextWatcher divides at getDjPoint scale directly
                                // instead.
                                String dj = String.valueOf(DecimalsHelper.Transfloat(String.valueOf(zj.divide(sl, 4, BigDecimal.ROUND_HALF_UP)), MyApplication.getInstance().getDjPoint()));
                                setDjTaxText(dj);
                            } catch (Exception e) {
                                setDjTaxText("");
                                setzjTaxText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // This runs even if the branches above changed nothing, so edDj/edZj are
                        // rebuilt from the current edDjTax and rate.
                        taxJeChange();
                    } else {
                        // The ex-tax branch mirrors the tax branch. It is used when tax rights are
                        // off or the switch is off.
                        if (!edDj.getText().toString().equals("")) {
                            try {
                                BigDecimal sl = new BigDecimal(getNumStr(s.toString()));
                                BigDecimal dj = new BigDecimal(edDj.getText().toString());
                                String zj = String.valueOf(DecimalsHelper.Transfloat(String.valueOf(sl.multiply(dj)), MyApplication.getInstance().getJePoint()));
                                setzjText(zj);

                            } catch (Exception e) {
                                setDjText("");
                                setzjText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!edZj.getText().toString().equals("")) {
                            try {
                                BigDecimal zj = new BigDecimal(edZj.getText().toString());
                                BigDecimal sl = new BigDecimal(getNumStr(s.toString()));
                                if (sl.signum() == 0) {
                                    return;
                                }
                                String dj = String.valueOf(DecimalsHelper.Transfloat(String.valueOf(zj.divide(sl, 4, BigDecimal.ROUND_HALF_UP)), MyApplication.getInstance().getDjPoint()));
                                setDjText(dj);
                            } catch (Exception e) {
                                setDjText("");
                                setzjText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // With tax rights enabled and the switch off, edDj is the source, so the
                        // tax-inclusive pair is refreshed from it.
                        if (RightsHelper.isTax()) {
                            taxJeChange();
                        }
                    }

                } else {
                    // Clearing the quantity clears edZj only. edDj, edDjTax and edZjTax keep their
                    // values, and setzjText keeps zjTextWatcher from reacting.
                    setzjText("");
                }
            }
        });
        // The recompute watchers, and the initTax call that sets the editable pair, exist only
        // when the price section is in use.
        if (!RightsHelper.IsManageMsl()) {
            if (RightsHelper.isTax()) {
                // This is called explicitly because the switch listener fires only on a change.
                // Without it, an unchanged switch would leave both pairs enabled.
                initTax(switchTax.isChecked());
                edZjTax.addTextChangedListener(zjTaxTextWatcher);
                edDjTax.addTextChangedListener(djTaxTextWatcher);
                // Each price field also gets a DecimalInputTextWatcher, configured with the je
                // point count for totals and the dj point count for unit fields.
                edZjTax.addTextChangedListener(new DecimalInputTextWatcher(edZjTax, MyApplication.getInstance().getJePoint()));
                edDjTax.addTextChangedListener(new DecimalInputTextWatcher(edDjTax, MyApplication.getInstance().getDjPoint()));
                // Any rate edit reruns taxJeChange, which recomputes the derived pair from the
                // editable one at the new rate.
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
            // The ex-tax watchers are attached even when tax rights are off, because edDj/edZj are
            // then the only price pair.
            edDj.addTextChangedListener(djTextWatcher);
            edZj.addTextChangedListener(zjTextWatcher);
            edDj.addTextChangedListener(new DecimalInputTextWatcher(edDj, MyApplication.getInstance().getDjPoint()));
            edZj.addTextChangedListener(new DecimalInputTextWatcher(edZj, MyApplication.getInstance().getJePoint()));
        }
        // Attached outside the IsManageMsl check, so quantity input is constrained in every mode.
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum, MyApplication.getInstance().getNumPoint()));
    }

    /**
     * For each custom field, getCustomValue returns the default label when no custom name is
     * configured. Equal to the default means the row is hidden, otherwise the custom name becomes
     * its label. A pick button appears only when getCustomConfig of that name is non-empty.
     */
    private void setRes() {
        CustomConfigUtils utils = CustomConfigUtils.getInstance();
        List<CustomItem> resList = utils.getData(utils.getCustomConfig(Constant.RES_PURCHASE_DETAILS));

        String res1 = utils.getCustomValue(resList, mContext.getResources().getString(R.string.res_text1));
        if (res1.equals(mContext.getResources().getString(R.string.res_text1))) {
            res1Layout.setVisibility(View.GONE);
        } else {
            tvRes1.setText(res1);
            res1Layout.setVisibility(View.VISIBLE);
            // choseRes later looks up the same getCustomConfig(label) to build its list, so the
            // button is shown exactly when that lookup has something to offer.
            btChoseRes1.setVisibility(TextUtils.isEmpty(utils.getCustomConfig(res1)) ? View.GONE : View.VISIBLE);
        }

        String res2 = utils.getCustomValue(resList, mContext.getResources().getString(R.string.res_text2));
        if (res2.equals(mContext.getResources().getString(R.string.res_text2))) {
            res2Layout.setVisibility(View.GONE);
        } else {
            tvRes2.setText(res2);
            res2Layout.setVisibility(View.VISIBLE);
            btChoseRes2.setVisibility(TextUtils.isEmpty(utils.getCustomConfig(res2)) ? View.GONE : View.VISIBLE);
        }

        String res3 = utils.getCustomValue(resList, mContext.getResources().getString(R.string.res_text3));
        if (res3.equals(mContext.getResources().getString(R.string.res_text3))) {
            res3Layout.setVisibility(View.GONE);
        } else {
            tvRes3.setText(res3);
            res3Layout.setVisibility(View.VISIBLE);
            btChoseRes3.setVisibility(TextUtils.isEmpty(utils.getCustomConfig(res3)) ? View.GONE : View.VISIBLE);
        }

        String res4 = utils.getCustomValue(resList, mContext.getResources().getString(R.string.res_text4));
        if (res4.equals(mContext.getResources().getString(R.string.res_text4))) {
            res4Layout.setVisibility(View.GONE);
        } else {
            tvRes4.setText(res4);
            res4Layout.setVisibility(View.VISIBLE);
            btChoseRes4.setVisibility(TextUtils.isEmpty(utils.getCustomConfig(res4)) ? View.GONE : View.VISIBLE);
        }

        String res5 = utils.getCustomValue(resList, mContext.getResources().getString(R.string.res_text5));
        if (res5.equals(mContext.getResources().getString(R.string.res_text5))) {
            res5Layout.setVisibility(View.GONE);
        } else {
            tvRes5.setText(res5);
            res5Layout.setVisibility(View.VISIBLE);
            btChoseRes5.setVisibility(TextUtils.isEmpty(utils.getCustomConfig(res5)) ? View.GONE : View.VISIBLE);
        }

        String res6 = utils.getCustomValue(resList, mContext.getResources().getString(R.string.res_text6));
        if (res6.equals(mContext.getResources().getString(R.string.res_text6))) {
            res6Layout.setVisibility(View.GONE);
        } else {
            tvRes6.setText(res6);
            res6Layout.setVisibility(View.VISIBLE);
            btChoseRes6.setVisibility(TextUtils.isEmpty(utils.getCustomConfig(res6)) ? View.GONE : View.VISIBLE);

        }

        // The two numeric fields, resf1 and resf2, follow the same hide-on-default rule but have
        // no pick button.
        String num1 = utils.getCustomValue(resList, mContext.getResources().getString(R.string.res_num1));
        if (num1.equals(mContext.getResources().getString(R.string.res_num1))) {
            resf1Layout.setVisibility(View.GONE);
        } else {
            tvResf1.setText(num1);
            resf1Layout.setVisibility(View.VISIBLE);
        }
        String num2 = utils.getCustomValue(resList, mContext.getResources().getString(R.string.res_num2));
        if (num2.equals(mContext.getResources().getString(R.string.res_num2))) {
            resf2Layout.setVisibility(View.GONE);
        } else {
            tvResf2.setText(num2);
            resf2Layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When isEdit is true, only edDj/edZj are enabled, and initTax may still disable one pair
     * afterwards. When it is false, all five price and rate fields lose focusability, which holds
     * regardless of setEnabled, and taps are redirected to a tip.
     */
    private void initEnableCw(boolean isEdit) {
        if (isEdit) {
            edDj.setEnabled(true);
            edZj.setEnabled(true);
        } else {
            // Making the field non-focusable in both modes, together with hiding the cursor, keeps
            // the keyboard from opening while still letting the field receive clicks.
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

            // Each field gets its own listener instance. They all show the same message, since the
            // listener holds no state.
            edDj.setOnClickListener(new CwEditOnClickListener());
            edZj.setOnClickListener(new CwEditOnClickListener());
            edTaxRate.setOnClickListener(new CwEditOnClickListener());
            edDjTax.setOnClickListener(new CwEditOnClickListener());
            edZjTax.setOnClickListener(new CwEditOnClickListener());
        }
    }

    /**
     * Shows the tip_order_je_edit message with a single OK button that only dismisses. It is wired
     * up only when IS_CG_EDIT is false.
     */
    private class CwEditOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            TipsBoldDialog.Builder(mContext).
                    setMessage(mContext.getResources().getString(R.string.tip_order_je_edit)).
                    setOnCancelClickListener("", null).
                    setOnConfirmClickListener(R.string.ok, (dialog, confirmButton1) -> {
                        dialog.dismiss();
                    }).build().showDialog();
        }
    }

    /**
     * Keeps the non-editable unit field in step with the editable one through DecimalsHelper's
     * rate conversion. It writes the target with plain setText rather than set*Text, so the
     * target's own watcher runs and fills its total. That watcher calls taxJeChange only for the
     * switch state it drives, so the chain stops after one pass.
     */
    private void taxJeChange() {
        if (!RightsHelper.isTax()) {
            return;
        }
        // Switch on: edDjTax and the rate drive edDj. A missing rate or unit clears the ex-tax
        // pair rather than leaving stale numbers behind.
        if (switchTax.isChecked()) {
            if (TextUtils.isEmpty(edTaxRate.getText().toString().trim()) || TextUtils.isEmpty(edDjTax.getText().toString().trim())) {
                setDjText("");
                setzjText("");
                return;
            }
            String je = DecimalsHelper.taxJeToJe(edDjTax.getText().toString().trim(), edTaxRate.getText().toString().trim());
            edDj.setText(je);
            // An empty result from taxJeToJe is treated as a conversion failure. The ex-tax pair
            // is cleared and tips_42 is shown.
            if (TextUtils.isEmpty(edDj.getText().toString().trim())) {
                setDjText("");
                setzjText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Switch off: edDj and the rate drive edDjTax, with the same clearing rules on missing
            // input or an empty result.
            if (TextUtils.isEmpty(edTaxRate.getText().toString().trim()) || TextUtils.isEmpty(edDj.getText().toString().trim())) {
                setDjTaxText("");
                setzjTaxText("");
                return;
            }
            String je = DecimalsHelper.jeToTaxJe(edDj.getText().toString().trim(), edTaxRate.getText().toString().trim());
            edDjTax.setText(je);
            if (TextUtils.isEmpty(edDjTax.getText().toString().trim())) {
                setDjTaxText("");
                setzjTaxText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * A null quantity is written as empty. The edNum watchers run as usual, so the totals are
     * recomputed or cleared.
     */
    public void setNum(String num) {
        edNum.setText(num == null ? "" : num);
    }


    /**
     * A single handler serves every clickable id. The fast-double-click guard drops repeats for
     * all of them except bt_add and bt_reduce, so the quantity can be stepped rapidly.
     */
    @OnClick({R.id.bt_ok, R.id.bt_cancel, R.id.bt_print, R.id.bt_replace, R.id.bt_buquan, R.id.bt_cancel_replace, R.id.hpName, R.id.layout_repeat_addition, R.id.tv_project, R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6, R.id.bt_add, R.id.bt_reduce})
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            if (view.getId() != R.id.bt_add && view.getId() != R.id.bt_reduce) {
                return;
            }
        }
        Intent intent = new Intent();
        switch (view.getId()) {


            case R.id.bt_ok:
                // isShown is true only when layoutNew and all its ancestors are visible, so saving
                // needs a bound replacement or completed record. Otherwise tips_44 is shown and
                // the dialog stays open.
                if (layoutNew.isShown()) {
                    if (mOnSaveListener != null) {
                        // The quantity is passed through getNumStr, so a value entered in the big
                        // unit arrives multiplied by getBigNum(). Prices and custom fields are
                        // passed exactly as typed.
                        mOnSaveListener.OnSave(getNumStr(edNum.getText().toString()), edDj.getText().toString(),
                                edZj.getText().toString(),
                                switchTax.isChecked(),
                                edTaxRate.getText().toString(),
                                edDjTax.getText().toString(),
                                edZjTax.getText().toString(),
                                edRemark.getText().toString(),
                                edRes1.getText().toString(),
                                edRes2.getText().toString(),
                                edRes3.getText().toString(),
                                edRes4.getText().toString(),
                                edRes5.getText().toString(),
                                edRes6.getText().toString(),
                                edResf1.getText().toString(),
                                edResf2.getText().toString(), projectId == 0 ? tvProject.getText().toString() : projectName,
                                projectId == 0 ? DataValueHelper.getDataValueInt(tvProject.getTag(), -1) : projectId,
                                null);
                    }
                    // The rate is saved even when no save listener is set, and it becomes the
                    // default for the next new line.
                    MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.TAX_RATE, edTaxRate.getText().toString()).commit();
                    this.dismiss();
                } else {
                    Toast.makeText(mContext, R.string.tips_44, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.bt_cancel:
                this.dismiss();
                break;
            case R.id.hpName:
                // Relies on the tag set in initHpInfo. If no record was bound, the layout holding
                // hpName is hidden and cannot be tapped.
                intent.putExtra("id", String.valueOf(DocumentHelper.getIdFromTextView(hpName)));
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_repeat_addition:
                // Passes the displayed record name to the owner. This dialog does nothing further
                // itself.
                if (mOnAddedListener != null) {
                    mOnAddedListener.OnAdded(hpName.getText().toString());
                }
                break;
            case R.id.tv_project:
                if (mOnClickProjectListener != null) {
                    mOnClickProjectListener.OnClickProject();
                }
                break;
            case R.id.bt_print:
                // The print preview receives the list item's id and big-unit factor, plus the
                // current quantity converted through getNumStr.
                intent.putExtra("mid", String.valueOf(item.getId()));
                intent.putExtra("type", "item");
                intent.putExtra("BigNum", String.valueOf(item.getBigNum()));

                intent.putExtra("isChuRu", true);
                intent.putExtra("churuNum", getNumStr(edNum.getText().toString()));

                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);

                break;
            case R.id.bt_replace:
                // Starts the replacement picker for result code 3, passing the line's detail id
                // and original id. The (Activity) cast requires the dialog to have been created
                // with an Activity context.
                intent.setClass(mContext, ChoseHpReplaceActivity.class);
                intent.putExtra("id", item.getHpd_id());
                intent.putExtra("hpid", item.getHpid());
                ((Activity) mContext).startActivityForResult(intent, 3);
                break;
            case R.id.bt_buquan:
                // Creating the record needs the hp_addedit right. Without it, only a tip dialog is
                // shown.
                if (!RightsHelper.isHaveRight(RightsHelper.hp_addedit)) {
                    TipsBoldDialog.Builder(mContext).setMessage(R.string.tips_permissions_2).setOnCancelClickListener("", null).setOnConfirmClickListener(R.string.ok, (dialog1, confirmButton) -> {
                        dialog1.dismiss();
                    }).build().showDialog();
                    return;
                }
                // The whole list item is serialised to JSON for AddHpActivity and started for
                // result code 4.
                intent.setClass(mContext, AddHpActivity.class);
                intent.putExtra("isFromTopurchase", true);
                intent.putExtra("data", new Gson().toJson(item));
                intent.putExtra("id", item.getHpd_id());
                ((Activity) mContext).startActivityForResult(intent, 4);
                break;
            case R.id.bt_cancel_replace:
                // After confirmation, the stored replacement is removed through DocumentHelper,
                // the owner is notified, and the view returns to the unbound layout, which blocks
                // bt_ok again.
                TipsBoldDialog.Builder(mContext).setMessage(R.string.tips_43).setOnCancelClickListener(R.string.cancel, null).setOnConfirmClickListener(R.string.delete, (dialog, confirmButton) -> {
                    DocumentHelper.cancelTopurchaseReplace(mContext, item.getHpd_id());
                    if (mOnCancelReplaceListener != null) {
                        mOnCancelReplaceListener.OnCancelReplace();
                    }
                    initHpInfo(null);
                    dialog.dismiss();
                }).build().showDialog();
                break;
            case R.id.bt_add:
                // An empty quantity is filled with the line's stored "msl" value instead of being
                // incremented.
                if (TextUtils.isEmpty(edNum.getText().toString().trim())) {
                    edNum.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "msl")));
                    return;
                } else {
                    // Steps by 1 in the unit currently entered, since it works on the raw text
                    // rather than getNumStr. For example, "2.5" becomes "3.5".
                    String sl = DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0");
                    sl = DecimalsHelper.plus(sl, "1");
                    edNum.setText(DecimalsHelper.subZeroAndDot(sl));
                }

                break;
            case R.id.bt_reduce:
                // An empty quantity counts as "0". Any result at or below zero empties the field
                // rather than showing 0 or a negative value. For example, "1" and "0.5" both clear
                // it, and "3" becomes "2".
                String reducesl = DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0");
                reducesl = DecimalsHelper.sub(reducesl, "1");
                if (DecimalsHelper.compare(reducesl, "0") <= 0) {
                    edNum.setText("");
                } else {
                    edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(reducesl)));
                }
                break;
            case R.id.bt_chose_res1:
                choseRes("res1", tvRes1.getText().toString(), edRes1);
                break;
            case R.id.bt_chose_res2:
                choseRes("res2", tvRes2.getText().toString(), edRes2);
                break;
            case R.id.bt_chose_res3:
                choseRes("res3", tvRes3.getText().toString(), edRes3);
                break;
            case R.id.bt_chose_res4:
                choseRes("res4", tvRes4.getText().toString(), edRes4);
                break;
            case R.id.bt_chose_res5:
                choseRes("res5", tvRes5.getText().toString(), edRes5);
                break;
            case R.id.bt_chose_res6:
                choseRes("res6", tvRes6.getText().toString(), edRes6);
                break;
        }
    }

    /**
     * cosName is the displayed custom label, the same key setRes checked when it showed the pick
     * button. The list dialog is preselected with the field's current text, and choosing a value
     * replaces that text.
     */
    private void choseRes(String resKey, String cosName, EditText ed) {
        CustomConfigUtils utils = CustomConfigUtils.getInstance();

        List<String> resValueList = utils.getResValueList(utils.getCustomConfig(cosName));
        // A null or empty option list makes the pick button do nothing.
        if (null != resValueList && !resValueList.isEmpty()) {//检查全局设置的自定义栏
            SeclecListDialog.Builder(mContext).
                    setList(resValueList, ed.getText().toString()).
                    setOnSave(new SeclecListDialog.OnSave() {
                        @Override
                        public void onSave(SeclecListDialog dialog, String value, int pos) {
                            ed.setText(value);
                        }
                    }).build().showDialog();
        }
    }

    /**
     * Unregistering here ends event delivery. After onStop, project and replacement events no
     * longer reach this dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the big-unit hint only when the item has a second unit, tvBignum currently shows that
     * unit, and a quantity is entered. The hint is the quantity converted by getNumStr, followed
     * by getJldw().
     */
    private void showBignumPopupwindow() {
        if (DataValueHelper.getDataValue(item.getJldw2(), "").equals(tvBignum.getText().toString())
                && !edNum.getText().toString().equals("") && !DataValueHelper.getDataValue(item.getJldw2(), "").equals("")) {
            layoutTipsBignum.setVisibility(View.VISIBLE);
            tvTipsBignum.setText(getNumStr(edNum.getText().toString()) + item.getJldw());
        } else {
            layoutTipsBignum.setVisibility(View.GONE);
        }
    }

    /**
     * Converts entered text to the base-unit quantity used in all arithmetic and in OnSave. Blank
     * input returns "".
     */
    private String getNumStr(String num) {
        if (num.trim().equals("")) {
            return "";
        }
        // When tvBignum shows the item's second unit, the untrimmed text is multiplied through
        // DecimalsHelper.mul by getBigNum(). Otherwise the trimmed text is returned as is.
        if (!TextUtils.isEmpty(item.getJldw2()) && item.getJldw2().equals(tvBignum.getText().toString())) {
            return String.valueOf(DecimalsHelper.mul(num, String.valueOf(item.getBigNum())));
        } else {
            return num.trim();
        }
    }

    /**
     * The ex-tax unit watcher. It works in onTextChanged, so the text read from edDj already
     * includes the change.
     */
    private TextWatcher djTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String sl = ToPurchaseNoneHpDialog.this.getNumStr(edNum.getText().toString());
            // With no usable quantity, nothing is derived. Only "" and the literal "0" are caught
            // here.
            if (sl == null || sl.equals("") || sl.equals("0")) {
                return;
            }
            if (edDj.getText().toString().equals("")) {
                setzjText("");
                setDjTaxText("");
                setzjTaxText("");
            } else {
                if (!DecimalsHelper.NumBerStringIsFormat(edDj.getText().toString())) {
                    Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the literal "0" clears the total. A value such as "0.00" goes on and
                // multiplies to a zero total.
                if (edDj.getText().toString().equals("0")) {
                    setzjText("");
                    return;
                }
                try {
                    // The total is edDj × quantity. For example, 3.5 × 2 gives 7.0, which is
                    // formatted to getJePoint decimals and written without waking zjTextWatcher.
                    BigDecimal dj = new BigDecimal(edDj.getText().toString());
                    BigDecimal num = new BigDecimal(sl);
                    String zj = DecimalsHelper.Transfloat(String.valueOf(dj.multiply(num)), MyApplication.getInstance().getJePoint());
                    setzjText(String.valueOf(zj));
                } catch (Exception e) {
                    setDjText("");
                    setzjText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
                // Only when the ex-tax pair is the driving one does it refresh the tax-inclusive
                // pair, which stops the two pairs from driving each other.
                if (!switchTax.isChecked()) {
                    taxJeChange();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * The ex-tax total watcher. It derives edDj from edZj and the quantity, mirroring
     * djTextWatcher.
     */
    private TextWatcher zjTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String sl = ToPurchaseNoneHpDialog.this.getNumStr(edNum.getText().toString());
            if (sl == null || sl.equals("") || sl.equals("0")) {
                return;
            }
            if (edZj.getText().toString().equals("")) {
                setDjText("");
                setDjTaxText("");
                setzjTaxText("");
            } else {
                if (!DecimalsHelper.NumBerStringIsFormat(edZj.getText().toString())) {
                    Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The literal "0" clears edDj only. Other zero forms go on to the division.
                if (edZj.getText().toString().equals("0")) {
                    setDjText("");
                    return;
                }
                try {
                    BigDecimal zj = new BigDecimal(edZj.getText().toString());
                    BigDecimal num = new BigDecimal(sl);
                    // Divides at getDjPoint scale with HALF_UP. For example, 10 / 3 at 2 points
                    // gives 3.33. A quantity such as "0.0" passes the guard at 949, and divide
                    // then throws ArithmeticException, which clears both fields and shows tips_42.
                    String dj = DecimalsHelper.Transfloat(String.valueOf(zj.divide(num, MyApplication.getInstance().getDjPoint(), RoundingMode.HALF_UP)), MyApplication.getInstance().getDjPoint());
                    setDjText(dj);
                } catch (Exception e) {
                    setDjText("");
                    setzjText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
                if (!switchTax.isChecked()) {
                    taxJeChange();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * The tax-inclusive counterpart of djTextWatcher. It recomputes edZjTax as edDjTax × quantity.
     */
    private TextWatcher djTaxTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String sl = ToPurchaseNoneHpDialog.this.getNumStr(edNum.getText().toString());
            if (sl == null || sl.equals("") || sl.equals("0")) {
                return;
            }
            if (edDjTax.getText().toString().equals("")) {
                setzjTaxText("");
                setDjText("");
                setzjText("");
            } else {
                if (!DecimalsHelper.NumBerStringIsFormat(edDjTax.getText().toString())) {
                    Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edDjTax.getText().toString().equals("0")) {
                    setzjTaxText("");
                    return;
                }
                try {
                    BigDecimal dj = new BigDecimal(edDjTax.getText().toString());
                    BigDecimal num = new BigDecimal(sl);
                    String zj = DecimalsHelper.Transfloat(String.valueOf(dj.multiply(num)), MyApplication.getInstance().getJePoint());
                    setzjTaxText(String.valueOf(zj));
                } catch (Exception e) {
                    setDjTaxText("");
                    setzjTaxText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
                // When the switch is on, this pair is the source, so the ex-tax pair is refreshed
                // from it through taxJeChange.
                if (switchTax.isChecked()) {
                    taxJeChange();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * The tax-inclusive counterpart of zjTextWatcher. It derives edDjTax from edZjTax.
     */
    private TextWatcher zjTaxTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String sl = ToPurchaseNoneHpDialog.this.getNumStr(edNum.getText().toString());
            if (sl == null || sl.equals("") || sl.equals("0")) {
                return;
            }
            if (edZjTax.getText().toString().equals("")) {
                setDjTaxText("");
                setDjText("");
                setzjText("");
            } else {
                if (!DecimalsHelper.NumBerStringIsFormat(edZjTax.getText().toString())) {
                    Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edZjTax.getText().toString().equals("0")) {
                    setDjTaxText("");
                    return;
                }
                try {
                    BigDecimal zj = new BigDecimal(edZjTax.getText().toString());
                    BigDecimal num = new BigDecimal(sl);
                    // Same scale and rounding as the ex-tax total watcher: 10 / 4 at 2 points
                    // gives 2.50 before Transfloat formats it.
                    String dj = DecimalsHelper.Transfloat(String.valueOf(zj.divide(num, MyApplication.getInstance().getDjPoint(), RoundingMode.HALF_UP)), MyApplication.getInstance().getDjPoint());
                    setDjTaxText(dj);
                } catch (Exception e) {
                    setDjTaxText("");
                    setzjTaxText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
                if (switchTax.isChecked()) {
                    taxJeChange();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The four setters detach the field's own recompute watcher for the write. Without this,
     * setting edZj from a quantity change would wake zjTextWatcher, which would divide the rounded
     * total back into edDj and overwrite the user's price. The DecimalInputTextWatcher stays
     * attached.
     */
    private void setDjText(String text) {
        edDj.removeTextChangedListener(djTextWatcher);
        edDj.setText(text);
        edDj.addTextChangedListener(djTextWatcher);
    }

    private void setzjText(String text) {
        edZj.removeTextChangedListener(zjTextWatcher);
        edZj.setText(text);
        edZj.addTextChangedListener(zjTextWatcher);
    }

    private void setDjTaxText(String text) {
        edDjTax.removeTextChangedListener(djTaxTextWatcher);
        edDjTax.setText(text);
        edDjTax.addTextChangedListener(djTaxTextWatcher);
    }

    private void setzjTaxText(String text) {
        edZjTax.removeTextChangedListener(zjTaxTextWatcher);
        edZjTax.setText(text);
        edZjTax.addTextChangedListener(zjTaxTextWatcher);
    }

    /**
     * Each listener is optional. Every call site checks for null and simply skips the callback
     * when none is set.
     */
    private OnSaveWithPriceAndProjectReplaceListener mOnSaveListener;
    private OnAddedListener mOnAddedListener;
    private OnClickProjectListener mOnClickProjectListener;
    private OnCancelReplaceListener mOnCancelReplaceListener;

    public void setOnSaveListener(OnSaveWithPriceAndProjectReplaceListener onSaveListener) {
        mOnSaveListener = onSaveListener;
    }

    public void setOnAddedListener(OnAddedListener onAddedListener) {
        mOnAddedListener = onAddedListener;
    }

    public void setOnClickProjectListener(OnClickProjectListener onClickProjectListener) {
        mOnClickProjectListener = onClickProjectListener;
    }

    public void setOnCancelReplaceListener(OnCancelReplaceListener onCancelReplaceListener) {
        mOnCancelReplaceListener = onCancelReplaceListener;
    }

    /**
     * Called after a confirmed cancel of the replacement, once DocumentHelper has already removed
     * it from the line's details.
     */
    public interface OnCancelReplaceListener {
        void OnCancelReplace();
    }
}
