/*
 * Edits one order line for an HpZxOrderListItem. The dialog shows the item, its stock, limits and
 * the configured res fields, and takes a quantity in edNum in either the jldw unit or the jldw2
 * unit. Four TextWatchers keep edDj/edZj and edDjTax/edZjTax consistent with that quantity, and
 * taxJeChange links the two pairs. onStart sets visibility from RightsHelper and
 * SharedPreferences, fills the fields with initText, and only then attaches the watchers.
 * Location, batch and project choices arrive as EventBus events that set view tags and may refill
 * edNum. bt_ok validates the input, hands every value to the save listener and dismisses.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.drareno.cangkuonline.ViewHelper.ListConnersPopupwindow;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HpZxOrderListItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.eventbusBean.ObjectBatch;
import com.drareno.cangkuonline.eventbusBean.ObjectKw;
import com.drareno.cangkuonline.eventbusBean.ObjectProjrct;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.JldwUtils;
import com.drareno.cangkuonline.utils.ScreenUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

import razerdp.basepopup.BasePopupWindow;

public class AddZxOrderDialog extends BaseDialog {


    @BindView(R.id.bt_cancel)
    Button btCancel;
    /**
     * Quantity in whatever unit tvBignum shows; getNumStr converts it to the jldw unit before any
     * arithmetic or stock comparison.
     */
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.scanImgBtn)
    ImageButton scanImgBtn;
    @BindView(R.id.scanBatchImgBtn)
    ImageButton scanBatchImgBtn;
    /**
     * Text is the chosen location string; the tag, set only by the ObjectKw event, holds the
     * List<KwItem> read by isKwMatchSl and getAddedKwListStr.
     */
    @BindView(R.id.tv_kw)
    TextView tvKw;
    @BindView(R.id.kw_layout)
    LinearLayout kwLayout;
    @BindView(R.id.addBatchImgBtn)
    ImageButton addBatchImgBtn;
    /**
     * The tag holds the List<BatchItem> from an ObjectBatch event or from AddBatchDilaog, and is
     * read when validating and saving.
     */
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.batch_layout)
    LinearLayout batchLayout;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.ed_res1)
    EditText edRes1;
    @BindView(R.id.res1_required)
    TextView res1Required;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.res1_layout)
    LinearLayout res1Layout;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.ed_res2)
    EditText edRes2;
    @BindView(R.id.res2_required)
    TextView res2Required;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.res2_layout)
    LinearLayout res2Layout;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.ed_res3)
    EditText edRes3;
    @BindView(R.id.res3_required)
    TextView res3Required;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.res3_layout)
    LinearLayout res3Layout;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.ed_res4)
    EditText edRes4;
    @BindView(R.id.res4_required)
    TextView res4Required;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.res4_layout)
    LinearLayout res4Layout;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.ed_res5)
    EditText edRes5;
    @BindView(R.id.res5_required)
    TextView res5Required;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.res5_layout)
    LinearLayout res5Layout;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.ed_res6)
    EditText edRes6;
    @BindView(R.id.res6_required)
    TextView res6Required;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.res6_layout)
    LinearLayout res6Layout;
    @BindView(R.id.tv_resf1)
    TextView tvResf1;
    @BindView(R.id.ed_resf1)
    EditText edResf1;
    @BindView(R.id.resf1_required)
    TextView resf1Required;
    @BindView(R.id.resf1_layout)
    LinearLayout resf1Layout;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.ed_resf2)
    EditText edResf2;
    @BindView(R.id.resf2_required)
    TextView resf2Required;
    @BindView(R.id.resf2_layout)
    LinearLayout resf2Layout;
    @BindView(R.id.hpName)
    TextView hpName;
    /**
     * Holds the unit currently chosen for edNum; when it equals item.getJldw2(), getNumStr
     * multiplies by getBigNum.
     */
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.ed_zj)
    EditText edZj;
    @BindView(R.id.tv_name_dj)
    TextView tvNameDj;
    @BindView(R.id.ed_dj)
    EditText edDj;
    @BindView(R.id.tv_name_zj)
    TextView tvNameZj;
    @BindView(R.id.zj_layout)
    LinearLayout zjLayout;
    @BindView(R.id.dj_layout)
    LinearLayout djLayout;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    /**
     * The tag carries the stock number that setTvKc picked; showUnderStockTips compares against it
     * and bt_ok sends it as sumKcAtHere.
     */
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.tv_name_kc)
    TextView tvNameKc;
    @BindView(R.id.tv_hpsx)
    TextView tvHpsx;
    @BindView(R.id.tv_name_sx)
    TextView tvNameSx;
    @BindView(R.id.tv_ckj)
    TextView tvCkj;
    @BindView(R.id.tv_name_ckj)
    TextView tvNameCkj;
    @BindView(R.id.layout_ckj)
    LinearLayout layoutCkj;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.tv_kc_tips)
    TextView tvKcTips;
    @BindView(R.id.tv_added_num)
    TextView tvAddedNum;
    @BindView(R.id.tv_added_zj)
    TextView tvAddedZj;
    @BindView(R.id.added_layout)
    LinearLayout addedLayout;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.layout_hpsx)
    LinearLayout layoutHpsx;
    /**
     * The tag holds the project id (from the item, saved details or an ObjectProjrct event); bt_ok
     * reads it only when projectId is 0.
     */
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.project_required)
    TextView projectRequired;
    @BindView(R.id.project_layout)
    LinearLayout projectLayout;

    @BindView(R.id.layout_limit)
    LinearLayout layoutLimit;
    /**
     * Besides the visible "remain/limit" text, the getprojectmsl response is stored here as tags
     * under R.id.limitsl and R.id.remainLimitsl.
     */
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.img_required)
    TextView imgRequired;
    @BindView(R.id.cwlayout)
    LinearLayout cwlayout;

    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;
    @BindView(R.id.tv_tips_bignum)
    TextView tvTipsBignum;
    @BindView(R.id.img_required_Batch)
    TextView imgRequiredBatch;
    @BindView(R.id.layout_repeat_addition)
    LinearLayout layoutRepeatAddition;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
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
    /**
     * Chooses which price pair the user types into: checked makes edDjTax/edZjTax the inputs and
     * edDj/edZj derived, unchecked the reverse (see initTax and taxJeChange).
     */
    @BindView(R.id.switch_tax)
    Switch switchTax;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.ed_tax_rate)
    AutoCompleteTextView edTaxRate;

    /**
     * Document id, used by the repeat-batch check and as the fallback key for the saved batch list
     * when the item has no hpd_id.
     */
    private String djid = "";
    /**
     * Selects behaviour by value: 8 shows addBatchImgBtn and uses the IS_RK_* preferences, 9 uses
     * IS_CK_*, 9 and 10 show the under-stock badge, and 10 hides all price fields.
     */
    private int documentType = 1;
    private HpZxOrderListItem item;
    /**
     * When true, initText takes values from the item rather than from saved details, and setTvKc
     * always shows item.getKcsl().
     */
    private boolean isRepeat = false;
    /**
     * Value 0 shows the project row and makes bt_ok take the project from tvProject; any other
     * value is passed through unchanged.
     */
    private int projectId = -1;
    /**
     * Set by the constructor and overwritten by setParamLimit; sent to getprojectmsl only when
     * greater than 0, and passed to AddBatchDilaog.
     */
    private int ckid = -1;
    private String projectName = "";
    private String dwName = "";
    /**
     * dwName, typeStr and depindex are used only as parameters of the getprojectmsl request, so
     * setParamLimit must be called before a project event for them to be sent.
     */
    private String typeStr = "";
    private String depindex = "";
    private OnClickProjectListener mOnClickProjectListener;

    private OnSaveWithPriceAndMultiKwListener mOnSaveWithPriceAndKwListener;
    private OnClickKwListener mOnClickKwListener;
    private OnScanKwListener mOnScanKwListener;
    private OnClickBatchListener mOnClickBatchListener;
    /**
     * Created in onCreate and bound to tvKcTips by showUnderStockTips; hide(false) removes it
     * again.
     */
    private QBadgeView mQBadgeView;

    /**
     * Derives edZj from edDj: edZj = edDj × quantity in jldw units, passed through Transfloat with
     * getJePoint(). For example, edDj 2.5 and quantity 3 give 7.5 before Transfloat.
     */
    private TextWatcher djTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Without a quantity nothing can be derived, so the other fields are left as they are.
            String num = getNumStr(edNum.getText().toString());
            if ( num == null || num.equals("") || num.equals("0")) {
                return;
            }
            // Clearing edDj clears edZj and both tax fields; the set*Text helpers detach each
            // field's watcher, so the clearing does not cascade back.
            if (edDj.getText().toString().equals("")) {
                setzjText("");
                setDjTaxText("");
                setzjTaxText("");
                return;
            }
            if (!DecimalsHelper.NumBerStringIsFormat(edDj.getText().toString())) {//数字有误
                Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                return;
            }
            // "0" clears only edZj and returns before taxJeChange, so the tax fields keep their
            // old values.
            if (edDj.getText().toString().equals("0")) {
                setzjText("");
                return;
            }
            // BigDecimal keeps the product exact; any parse or arithmetic exception resets edDj
            // and edZj and shows tips_42.
            try {
                BigDecimal bdj = new BigDecimal(edDj.getText().toString());
                BigDecimal bnum = new BigDecimal(num);
                setzjText(String.valueOf(DecimalsHelper.Transfloat(bdj.multiply(bnum).toString(), MyApplication.getInstance().getJePoint())));

            } catch (Exception e) {
                setDjText("");
                setzjText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
            // When switchTax is checked, taxJeChange writes edDj with a plain setText, which runs
            // this watcher again; skipping taxJeChange in that mode stops the two from calling
            // each other without end.
            if(!switchTax.isChecked()){
                taxJeChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Derives edDj from edZj: edDj = edZj ÷ quantity at getDjPoint() places, HALF_UP. For example,
     * edZj 10 and quantity 3 at 2 places give 3.33. setDjText detaches djTextWatcher, so edZj is
     * not recomputed from the rounded result.
     */
    private TextWatcher zjTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num = getNumStr(edNum.getText().toString());
            if ( num == null || num.equals("") || num.equals("0")) {
                return;
            }
            if (edZj.getText().toString().equals("")) {
                setDjText("");
                setDjTaxText("");
                setzjTaxText("");
                return;
            }
            if (!DecimalsHelper.NumBerStringIsFormat(edZj.getText().toString())) {//数字有误
                Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                return;
            }
            // "0" is compared as text, so "0.0" reaches the division; with a zero quantity the
            // divide throws and the catch below resets both fields.
            if (edZj.getText().toString().equals("0")) {
                setDjText("");
                return;
            }
            try {
                BigDecimal bzj = new BigDecimal(edZj.getText().toString());
                BigDecimal bnum = new BigDecimal(num);
                setDjText(DecimalsHelper.Transfloat(bzj.divide(bnum, MyApplication.getInstance().getDjPoint(), RoundingMode.HALF_UP).toString(), MyApplication.getInstance().getDjPoint()));

            } catch (Exception e) {
                setDjText("");
                setzjText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
            // Only in untaxed mode is edZj an input whose change must reach the tax pair; in taxed
            // mode edDj is itself derived.
            if(!switchTax.isChecked()){
                taxJeChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Tax counterpart of djTextWatcher: edZjTax = edDjTax × quantity, passed through Transfloat
     * with getJePoint(). Clearing edDjTax also clears edDj and edZj, because in taxed mode they
     * derive from it.
     */
    private TextWatcher djTaxTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num = getNumStr(edNum.getText().toString());
            if ( num == null || num.equals("") || num.equals("0")) {
                return;
            }
            if (edDjTax.getText().toString().equals("")) {
                setzjTaxText("");
                setDjText("");
                setzjText("");
                return;
            }
            if (!DecimalsHelper.NumBerStringIsFormat(edDjTax.getText().toString())) {//数字有误
                Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                return;
            }
            if (edDjTax.getText().toString().equals("0")) {
                setzjTaxText("");
                return;
            }
            try {
                BigDecimal bdj = new BigDecimal(edDjTax.getText().toString());
                BigDecimal bnum = new BigDecimal(num);
                setzjTaxText(String.valueOf(DecimalsHelper.Transfloat(bdj.multiply(bnum).toString(), MyApplication.getInstance().getJePoint())));

            } catch (Exception e) {
                setDjTaxText("");
                setzjTaxText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }

            // Only when switchTax is checked is edDjTax an input. In the other mode taxJeChange
            // sets edDjTax with a plain setText, and this guard keeps that write from calling
            // taxJeChange back.
            if(switchTax.isChecked()){
                taxJeChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Tax counterpart of zjTextWatcher: edDjTax = edZjTax ÷ quantity at getDjPoint() places,
     * HALF_UP; for example, 9.99 ÷ 3 gives 3.33.
     */
    private TextWatcher zjTaxTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num = getNumStr(edNum.getText().toString());
            if ( num == null || num.equals("") || num.equals("0")) {
                return;
            }
            if (edZjTax.getText().toString().equals("")) {
                setDjTaxText("");
                setDjText("");
                setzjText("");
                return;
            }
            if (!DecimalsHelper.NumBerStringIsFormat(edZjTax.getText().toString())) {//数字有误
                Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                return;
            }
            if (edZjTax.getText().toString().equals("0")) {
                setDjTaxText("");
                return;
            }
            try {
                BigDecimal bzj = new BigDecimal(edZjTax.getText().toString());
                BigDecimal bnum = new BigDecimal(num);
                setDjTaxText(DecimalsHelper.Transfloat(bzj.divide(bnum, MyApplication.getInstance().getDjPoint(), RoundingMode.HALF_UP).toString(), MyApplication.getInstance().getDjPoint()));

            } catch (Exception e) {
                setDjTaxText("");
                setzjTaxText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }

            // taxJeChange reads edDjTax, which was just set by setDjTaxText, so in taxed mode edDj
            // follows the new edZjTax.
            if(switchTax.isChecked()){
                taxJeChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * item must not be null, because onStart and nearly every method dereference it. themeResId
     * goes to BaseDialog, and mContext is set here as well for later Toasts and resources.
     */
    public AddZxOrderDialog(Context context, HpZxOrderListItem item, int ckid, String djid, int documentType, int projectId, String projectName, boolean isRepeat, int themeResId) {
        super(context, themeResId);
        this.item = item;
        this.mContext = context;
        this.djid = djid;
        this.ckid = ckid;
        this.documentType = documentType;
        this.projectId = projectId;
        this.projectName = projectName;
        this.isRepeat = isRepeat;
    }

    /**
     * Call before showing, or at least before a project is chosen, so that the getprojectmsl
     * request carries these values; the ckid passed here replaces the constructor's.
     */
    public void setParamLimit(int ckid, String dwName, String typeStr, String depindex){
        this.ckid = ckid;
        this.dwName = dwName;
        this.typeStr = typeStr;
        this.depindex = depindex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addrukuchuku_with_bignum);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mQBadgeView = new QBadgeView(mContext);
    }

    @Override
    protected void onStart() {
        super.onStart();
        kwLayout.setVisibility(RightsHelper.isKw() ? View.VISIBLE : View.GONE);
        // The batch row needs both the batch right and batching enabled on this item; bt_ok and
        // isRepeatBatch checks depend on this visibility.
        batchLayout.setVisibility(RightsHelper.isBatchNo() && item.isStartBatch() ? View.VISIBLE : View.GONE);
        addBatchImgBtn.setVisibility(documentType == 8 ? View.VISIBLE : View.GONE);
        projectLayout.setVisibility(projectId == 0 ? View.VISIBLE : View.GONE);
        SharedPreferences mSp = MyApplication.getInstance().getSharedPreferences();
        // IsManageMsl hides the whole price block and skips setting up the tax switch;
        // initTextWatch also attaches no price watchers in this case.
        if (RightsHelper.IsManageMsl()) {
            cwlayout.setVisibility(View.GONE);
        } else {
            if(RightsHelper.isTax()){
                layoutTax.setVisibility(View.VISIBLE);
                switchTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The switch state is persisted under TAX_SWITCH at once, then initTax
                        // swaps which price pair is editable.
                        MyApplication.getInstance().getSharedPreferences().edit().putBoolean(ShareprefenceBean.TAX_SWITCH,isChecked).commit();
                        initTax(isChecked);
                    }
                });
            }else{
                layoutTax.setVisibility(View.GONE);
            }
            // Types 8 and 9 read separate show/edit flags, both defaulting to true. When showing,
            // the edit flag may lock the fields through initEnableCw; other types leave cwlayout
            // as the layout defines it.
            if (documentType == 8) {
                if (mSp.getBoolean(ShareprefenceBean.IS_RK_SHOW, true)) {
                    edDj.setVisibility(View.VISIBLE);
                    edZj.setVisibility(View.VISIBLE);
                    initEnableCw(mSp.getBoolean(ShareprefenceBean.IS_RK_EDIT, true));
                } else {//自定义为隐藏价格
                    cwlayout.setVisibility(View.GONE);
                }
            } else if (documentType == 9) {
                if (mSp.getBoolean(ShareprefenceBean.IS_CK_SHOW, true)) {
                    edDj.setVisibility(View.VISIBLE);
                    edZj.setVisibility(View.VISIBLE);
                    initEnableCw(mSp.getBoolean(ShareprefenceBean.IS_CK_EDIT, true));
                } else {//自定义为隐藏价格
                    cwlayout.setVisibility(View.GONE);
                }
            } else if (documentType == 10) {//盘点不操作价格
                cwlayout.setVisibility(View.GONE);
            }

        }
        setRes();
        initText(item);
        initTextWatch();
    }

    private void initTax(boolean choseTax){
        // Exactly one pair stays editable: the chosen pair gets the clickedit hint and the normal
        // label colour, and the other pair is disabled, its hint cleared and its labels greyed.
        if(choseTax){
            //金额不可编辑状态
            edDj.setEnabled(false);
            edZj.setEnabled(false);
            edDj.setHint("");
            edZj.setHint("");
            tvNameDj.setTextColor(Color.parseColor("#B6B6B6"));
            tvNameZj.setTextColor(Color.parseColor("#B6B6B6"));
            //可编辑
            edDjTax.setEnabled(true);
            edZjTax.setEnabled(true);
            edDjTax.setHint(R.string.clickedit);
            edZjTax.setHint(R.string.clickedit);
            tvNameDjTax.setTextColor(mContext.getResources().getColor(R.color.ziti222222));
            tvNameZjTax.setTextColor(mContext.getResources().getColor(R.color.ziti222222));
        }else{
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
    private void initText(HpZxOrderListItem item) {
        // setTvKc and setTvLimit get empty arguments so they fall back to values saved in the
        // document details for this hpd_id.
        hpName.setText(item.getHpmc());

        String jldw  =  DataValueHelper.getDataValue(item.getJldw(), "");
        setTvKc("","", "");
        tvKw.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"KWS"));
        setTvLimit("","");
        String jldw2 =  DataValueHelper.getDataValue(item.getJldw2(), "");
        // The unit picker appears only when both units exist, they differ and getBigNum is above
        // 0; INVISIBLE keeps its space in the layout. tvBignum starts on jldw, so quantities begin
        // in base units.
        if (TextUtils.isEmpty(jldw) || TextUtils.isEmpty(jldw2) || jldw2.equals(jldw) || DataValueHelper.getDataValueDouble(item.getBigNum(),0) <=0) {
            layoutBignum.setVisibility(View.INVISIBLE);
        } else {
            layoutBignum.setVisibility(View.VISIBLE);
            tvBignum.setText(jldw);
        }

        // Types 9 and 10 show imgRequired and the hpxx/ckckj pair under IS_HP_CK_SHOW; every other
        // type shows hpsx/rkckj under IS_HP_RK_SHOW.
        if (documentType == 9 || documentType == 10) {
             imgRequired.setVisibility(View.VISIBLE);
            tvNameSx.setText(R.string.xx);
            tvHpsx.setText(DataValueHelper.getDataValue(item.getHpxx(), ""));
            tvNameCkj.setText(R.string.ckckj);
            boolean isCkShowPrice = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_CK_SHOW, true);
            tvCkj.setText(DataValueHelper.getCkj(isCkShowPrice, DataValueHelper.getDataValue(item.getCkckj(), "")));
        }else{
            imgRequired.setVisibility(View.GONE);
            tvNameSx.setText(R.string.sx);
            tvHpsx.setText(DataValueHelper.getDataValue(item.getHpsx(), ""));
            tvNameCkj.setText(R.string.rkckj);
            boolean isRuShowPrice = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true);
            tvCkj.setText(DataValueHelper.getCkj(isRuShowPrice, DataValueHelper.getDataValue(item.getRkckj(), "")));
        }

        // Repeat mode fills edDj (and the tax rate and edDjTax when taxed) only when the formatted
        // item price is non-zero, then copies the project and res fields from the item.
        if (isRepeat) {
            if (!RightsHelper.IsManageMsl()) {
                String dj = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getDj(),"0"),DecimalsHelper.getDjPoint(mContext));
                if (Double.compare(Double.parseDouble(dj), 0) != 0) {
                    edDj.setText(dj);
                    if(RightsHelper.isTax()){
                        String dj_Tax = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getTaxdj(),"0"),DecimalsHelper.getDjPoint(mContext));
                        String taxRate = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(item.getTaxrate(),""));
                        edTaxRate.setText(taxRate);
                        edDjTax.setText(dj_Tax);
                    }
                }
            }
            initTextFromOrder(item);
        } else {
            // A saved quantity other than empty or "0" means this line was edited before, so every
            // field is restored from the document details instead of from the item.
            String hasWritedNum = DocumentHelper.getNumFromDucomentDetails(mContext,item.getHpd_id());
            if(!TextUtils.isEmpty(hasWritedNum) && !hasWritedNum.equals("0")){
                //恢复已填写的明细数据
                edNum.setText(hasWritedNum);
                if (!RightsHelper.IsManageMsl()) {
                    edDj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"dj")));
                    edZj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"zj")));
                    if(RightsHelper.isTax()){
                        // setChecked here runs the listener set in onStart, which saves TAX_SWITCH
                        // and calls initTax for the restored state.
                        switchTax.setChecked(DocumentHelper.getValueFromDucomentDetailsBoolean(mContext,item.getHpd_id(),"isTax",false));
                        edDjTax.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"taxdj")));
                        edZjTax.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"taxzj")));
                        edTaxRate.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"taxrate")));
                    }
                }
                tvProject.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"projectName"));
                tvProject.setTag(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"projectId"));
                tvBatch.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"batch"));
                edRes1.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"res1"));
                edRes2.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"res2"));
                edRes3.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"res3"));
                edRes4.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"res4"));
                edRes5.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"res5"));
                edRes6.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"res6"));
                edResf1.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"resf1"));
                edResf2.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"resf2"));
                edRemark.setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"notes"));
            }else{
                // No saved data: start from the item's msl quantity and price. Watchers are not
                // attached yet, so edZj and edZjTax are computed here directly; for example, msl 4
                // and dj 2.5 give 10 before Transfloat.
                edNum.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(item.getMsl(),"")));
                if (!RightsHelper.IsManageMsl()) {
                    String dj = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getDj(), "0"), DecimalsHelper.getDjPoint(mContext));
                    if (Double.compare(Double.parseDouble(dj), 0) != 0) {
                        edDj.setText(dj);
                        String zj = DecimalsHelper.Transfloat(DecimalsHelper.mul(edNum.getText().toString().trim(), dj), MyApplication.getInstance().getJePoint());
                        edZj.setText(zj);
                        if(RightsHelper.isTax()){
                            String dj_Tax = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getTaxdj(),"0"),DecimalsHelper.getDjPoint(mContext));
                            String taxRate = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(item.getTaxrate(),""));
                            edTaxRate.setText(taxRate);
                            String zj_Tax = DecimalsHelper.Transfloat(DecimalsHelper.mul(edNum.getText().toString().trim(), dj_Tax), MyApplication.getInstance().getJePoint());
                            edDjTax.setText(dj_Tax);
                            edZjTax.setText(zj_Tax);
                        }

                    }
                }
                initTextFromOrder(item);
            }
        }
    }

    private void initTextFromOrder(HpZxOrderListItem item){
        // The tag is "" when the item has no project name, otherwise its projectid or -1; bt_ok
        // reads it back with getDataValueInt and default -1.
        tvProject.setText(item.getProjectname());
        tvProject.setTag(TextUtils.isEmpty(item.getProjectname()) ? "" : DataValueHelper.getDataValueInt(item.getProjectid(), -1));
        edRes1.setText(DataValueHelper.getDataValue(item.getRes1(), ""));
        edRes2.setText(DataValueHelper.getDataValue(item.getRes2(), ""));
        edRes3.setText(DataValueHelper.getDataValue(item.getRes3(), ""));
        edRes4.setText(DataValueHelper.getDataValue(item.getRes4(), ""));
        edRes5.setText(DataValueHelper.getDataValue(item.getRes5(), ""));
        edRes6.setText(DataValueHelper.getDataValue(item.getRes6(), ""));
        edResf1.setText(DataValueHelper.getDataValue(item.getResf1(), ""));
        edResf2.setText(DataValueHelper.getDataValue(item.getResf2(), ""));
    }

    private void initTextWatch() {
        // The quantity watcher updates the unit tip and the stock badge before any validation, so
        // both follow even an empty or malformed quantity.
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                showBignumPopupwindow();
                showUnderStockTips();
                String numStr = edNum.getText().toString();
                // An empty or "0" quantity clears only the totals; the per-unit fields stay so
                // they can be used again once a quantity is typed.
                if (numStr.equals("") || numStr.equals("0")) {
                    setzjText("");
                    setzjTaxText("");
                    return;
                }
                if (!DecimalsHelper.NumBerStringIsFormat(numStr)) {
                    Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!RightsHelper.IsManageMsl()) {

                    // True only when the tax right is on and switchTax is checked, so the tax pair
                    // is the input side here.
                    if(RightsHelper.isTax() && (!RightsHelper.isTax() || switchTax.isChecked())){
                        // A per-unit value takes priority: the total is recomputed from it. Only
                        // when edDjTax is empty is the per-unit value derived back from edZjTax.
                        if (!edDjTax.getText().toString().equals("")) {

                            try {
                                BigDecimal num = new BigDecimal(getNumStr(numStr));
                                BigDecimal dj = new BigDecimal(edDjTax.getText().toString());
                                setzjTaxText(String.valueOf(DecimalsHelper.Transfloat(num.multiply(dj).toString(), MyApplication.getInstance().getJePoint())));

                            } catch (Exception e) {
                                setDjTaxText("");
                                setzjTaxText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!edZjTax.getText().toString().equals("")) {
                            try {
                                BigDecimal zj = new BigDecimal(edZjTax.getText().toString());
                                BigDecimal num = new BigDecimal(getNumStr(numStr));
                                if (num.signum() == 0) {
                                    return;
                                }
                                // Divides at 4 places and then formats with getDjPoint(); for
                                // example, edZjTax 10 and quantity 4 give 2.5000 before
                                // Transfloat.
                                setDjTaxText(DecimalsHelper.Transfloat(zj.divide(num, 4, RoundingMode.HALF_UP).toString(), MyApplication.getInstance().getDjPoint()));

                            } catch (Exception e) {
                                setDjTaxText("");
                                setzjTaxText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Brings edDj, and through its watcher edZj, in line with the new tax
                        // values.
                        taxJeChange();
                    }else{
                        if (!edDj.getText().toString().equals("")) {

                            try {
                                BigDecimal num = new BigDecimal(getNumStr(numStr));
                                BigDecimal dj = new BigDecimal(edDj.getText().toString());
                                setzjText(String.valueOf(DecimalsHelper.Transfloat(num.multiply(dj).toString(), MyApplication.getInstance().getJePoint())));

                            } catch (Exception e) {
                                setDjText("");
                                setzjText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!edZj.getText().toString().equals("")) {
                            try {
                                BigDecimal zj = new BigDecimal(edZj.getText().toString());
                                BigDecimal num = new BigDecimal(getNumStr(numStr));
                                if (num.signum() == 0) {
                                    return;
                                }
                                setDjText(DecimalsHelper.Transfloat(zj.divide(num, 4, RoundingMode.HALF_UP).toString(), MyApplication.getInstance().getDjPoint()));

                            } catch (Exception e) {
                                setDjText("");
                                setzjText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // In untaxed mode with the tax right on, the tax pair is refreshed from
                        // the new edDj.
                        if(RightsHelper.isTax()){
                            taxJeChange();
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Price watchers exist only when prices are shown. DecimalInputTextWatcher is given
        // getJePoint() for the total fields and getDjPoint() for the per-unit fields.
        if (!RightsHelper.IsManageMsl()) {
            if(RightsHelper.isTax()){
                initTax(switchTax.isChecked());
                edZjTax.addTextChangedListener(zjTaxTextWatcher);
                edDjTax.addTextChangedListener(djTaxTextWatcher);
                edZjTax.addTextChangedListener(new DecimalInputTextWatcher(edZjTax, MyApplication.getInstance().getJePoint()));
                edDjTax.addTextChangedListener(new DecimalInputTextWatcher(edDjTax, MyApplication.getInstance().getDjPoint()));
                edTaxRate.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        // A rate change re-derives whichever pair switchTax marks as derived.
                        taxJeChange();
                    }
                });
            }
            edDj.addTextChangedListener(djTextWatcher);
            edZj.addTextChangedListener(zjTextWatcher);
            edDj.addTextChangedListener(new DecimalInputTextWatcher(edDj, MyApplication.getInstance().getDjPoint()));
            edZj.addTextChangedListener(new DecimalInputTextWatcher(edZj, MyApplication.getInstance().getJePoint()));
        }
        // The quantity field gets its DecimalInputTextWatcher with getNumPoint() even when
        // IsManageMsl skips all price watchers.
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum, MyApplication.getInstance().getNumPoint()));
    }

    private void showUnderStockTips(){
        // Applies only to types 9 and 10. The badge on tvKcTips shows when
        // DecimalsHelper.compare(stock from the tvKc tag, quantity in jldw units) is negative; an
        // empty quantity hides it.
        if (documentType == 9 || documentType == 10) {
            if (!edNum.getText().toString().equals("")) {
                int compare = DecimalsHelper.compare(String.valueOf(DataValueHelper.getDataValueDouble(tvKc.getTag(),0)), getNumStr(edNum.getText().toString()));
                if (compare < 0) {
                    mQBadgeView.bindTarget(tvKcTips)
                            .setShowShadow(false)
                            .setBadgeGravity(Gravity.START | Gravity.TOP)
                            .setGravityOffset(0, 0, true)
                            .setBadgeTextSize(8, true)
                            .setBadgeText(mContext.getString(R.string.kcslUnderStock));
                } else {
                    mQBadgeView.hide(false);
                }
            } else {
                mQBadgeView.hide(false);
            }
        }
    }

    public void setNum(String num) {
        // null becomes "", and the setText runs the quantity watcher, so totals and tips update as
        // if the user typed it.
        edNum.setText(num == null ? "" : num);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectBatch ObjectBatch) {
        List<BatchItem> incomeBatchItems = ObjectBatch.getAddedList();
        tvBatch.setText(ObjectBatch.getName());
        tvBatch.setTag(incomeBatchItems);
        setTvKc(ObjectBatch.getSl(),"",ObjectBatch.getName());
        showUnderStockTips();
        // An empty or missing list leaves edNum unchanged; otherwise edNum becomes the sum of the
        // batch quantities, for example "2" and "1.5" give 3.5.
        if (incomeBatchItems != null && incomeBatchItems.size() > 0) {
            BigDecimal num = BigDecimal.ZERO;
            for (BatchItem batch : incomeBatchItems) {
                num = num.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(batch.getNum() ,0)));
            }
            edNum.setText(DecimalsHelper.subZeroAndDot(num.toPlainString()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectKw ObjectKw) {
        List<KwItem> incomeKwItems = ObjectKw.getAddedList();
        tvKw.setText(ObjectKw.getKw());
        tvKw.setTag(incomeKwItems);
        setTvKc(ObjectKw.getSl(),ObjectKw.getKw(),"");
        showUnderStockTips();
        if (incomeKwItems != null && incomeKwItems.size() > 0) {
            BigDecimal num = BigDecimal.ZERO;
            for (KwItem kw : incomeKwItems) {
                num = num.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(kw.getNum(),0)));
            }
            edNum.setText(DecimalsHelper.subZeroAndDot(num.toPlainString()));
        }else if(ObjectKw.isClearNum()){
            edNum.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectProjrct ObjectProjrct) {
        tvProject.setText(ObjectProjrct.getProjectName());
        tvProject.setTag(ObjectProjrct.getProjectId());
        boolean isLimit = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false);
        if(isLimit){
            showLoading();
            List<OkhttpManager.Param> paramList = new ArrayList<>();
            if (ckid > 0) {
                paramList.add(new OkhttpManager.Param("ckid", ckid));
            }
            paramList.add(new OkhttpManager.Param("selecthptype", documentType));
            paramList.add(new OkhttpManager.Param("depindex", depindex));
            paramList.add(new OkhttpManager.Param("doctype", typeStr));
            paramList.add(new OkhttpManager.Param("dwname", dwName));

            // projectInfos is an array holding one object that pairs this item's id with the
            // chosen project id.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("hpid", item.getId());
                jsonObject.put("projectid",ObjectProjrct.getProjectId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
            paramList.add(new OkhttpManager.Param("projectInfos", jsonArray));
            OkhttpManager.Param[] params = CommonUtils.toParamArrary(paramList);
            // Every callback path calls hideLoading, so the loading shown above is always
            // dismissed, whether by failure, success or a parse error.
            OkhttpManager.postAsynTypeJson(mContext, UrlHelper.getWebUrl()+ "api/RKCk/getprojectmsl", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int code) {
                    tips(mContext,"服务器异常-" + code+":"+response.toString());
                    hideLoading();
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    Log.v("rusult_Failure-------:", e.getMessage());
                    tips(mContext,"服务器异常:" + e.getMessage());
                    hideLoading();
                }

                @Override
                public void onResponse(String response) {
                    Log.v("rusult_Success-------:", response);
                    hideLoading();
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        boolean status = responseJson.getBoolean("status");
                        if(status){
                            JSONArray resData = responseJson.getJSONArray("resData");
                            // Only the first element is used: its two values go into tvLimit's
                            // tags and into setTvLimit as remaining and total.
                            if (resData != null && resData.length() > 0) {
                                JSONObject limitJson = resData.getJSONObject(0);
                                tvLimit.setTag(R.id.limitsl,limitJson.getString("cklimitmsl"));
                                tvLimit.setTag(R.id.remainLimitsl,limitJson.getString("remaincklimit"));
                                setTvLimit(limitJson.getString("remaincklimit"),limitJson.getString("cklimitmsl"));
                            }
                        }else{
                            tips(mContext,DataValueHelper.getDataValueByJsonObject(responseJson, "errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips(mContext,mContext.getString(R.string.tip_parsing_abnormality));
                    }
                }
            }, params);
        }
    }

    private void initEnableCw(boolean enable) {
        // true only enables the fields. false leaves them enabled but not focusable, so they
        // cannot be typed into, and a tap opens the CwEditOnClickListener message instead. The
        // tax-rate and tax fields are locked too, whether or not the tax section is shown.
        if (enable) {
            edDj.setEnabled(true);
            edZj.setEnabled(true);
        } else {//设置单价金额不可编辑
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
    private void taxJeChange(){
        // Without the tax right nothing is linked, so callers may invoke this freely.
        if(!RightsHelper.isTax()){
            return;
        }
        if(switchTax.isChecked()){
            // Taxed mode: edDj is derived from edDjTax and the rate by taxJeToJe. A missing rate
            // or edDjTax clears the untaxed pair.
            if(TextUtils.isEmpty(edTaxRate.getText().toString().trim()) || TextUtils.isEmpty(edDjTax.getText().toString().trim())){
                setDjText("");
                setzjText("");
                return;
            }
            // A plain setText, not setDjText, so djTextWatcher runs and recomputes edZj from the
            // new edDj.
            edDj.setText(DecimalsHelper.taxJeToJe(edDjTax.getText().toString().trim(),edTaxRate.getText().toString().trim()));

            // An empty conversion result is treated as a failure: both untaxed fields are cleared
            // and tips_42 is shown.
            if (TextUtils.isEmpty(edDj.getText().toString().trim())) {
                setDjText("");
                setzjText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
        }else{
            // Untaxed mode mirrors the above: jeToTaxJe fills edDjTax, and djTaxTextWatcher then
            // recomputes edZjTax.
            if(TextUtils.isEmpty(edTaxRate.getText().toString().trim()) || TextUtils.isEmpty(edDj.getText().toString().trim())){
                setDjTaxText("");
                setzjTaxText("");
                return;
            }
            edDjTax.setText(DecimalsHelper.jeToTaxJe(edDj.getText().toString().trim(),edTaxRate.getText().toString().trim()));
            if (TextUtils.isEmpty(edDjTax.getText().toString().trim())) {
                setDjTaxText("");
                setzjTaxText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void setTvLimit(String remaincklimit,String cklimitmsl){

        // Empty arguments fall back to the remainLimitsl and limitsl values saved in the document
        // details.
        if(TextUtils.isEmpty(remaincklimit)){
            remaincklimit = DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"remainLimitsl");
        }
        if(TextUtils.isEmpty(cklimitmsl)){
            cklimitmsl = DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"limitsl");
        }


        boolean isLimit = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false);
        // The row shows only when IsckLimit is on and the limit is above 0, as "remain/limit"; for
        // example, 3 and 10 display "3/10".
        if (isLimit && DataValueHelper.getDataValueDouble(cklimitmsl,0)> 0) {
            layoutLimit.setVisibility(View.VISIBLE);
            tvLimit.setText(remaincklimit + "/" + cklimitmsl);
        }else{
            layoutLimit.setVisibility(View.GONE);
        }
    }
    private void setRes(){

        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        // For each res field, getCustomValue returns the default label when nothing is configured;
        // a result equal to that default hides the row.
        List<CustomItem> customItemList = CustomConfigUtils.getData(customConfigUtils.getCustomConfig(Constant.RES_DJ_DETAILS));
        String text1 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text1));
        if (text1.equals(mContext.getResources().getString(R.string.res_text1))) {
            res1Layout.setVisibility(View.GONE);
        } else {
            tvRes1.setText(text1);
            res1Layout.setVisibility(View.VISIBLE);
            // The chooser button appears only when a configuration exists under the custom label;
            // choseRes reads the same key.
            btChoseRes1.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(text1)) ? View.GONE : View.VISIBLE);
        }

        String text2 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text2));
        if (text2.equals(mContext.getResources().getString(R.string.res_text2))) {
            res2Layout.setVisibility(View.GONE);
        } else {
            tvRes2.setText(text2);
            res2Layout.setVisibility(View.VISIBLE);
            btChoseRes2.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(text2)) ? View.GONE : View.VISIBLE);
        }
        String text3 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text3));
        if (text3.equals(mContext.getResources().getString(R.string.res_text3))) {
            res3Layout.setVisibility(View.GONE);
        } else {
            tvRes3.setText(text3);
            res3Layout.setVisibility(View.VISIBLE);
            btChoseRes3.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(text3)) ? View.GONE : View.VISIBLE);

        }
        String text4 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text4));
        if (text4.equals(mContext.getResources().getString(R.string.res_text4))) {
            res4Layout.setVisibility(View.GONE);
        } else {
            tvRes4.setText(text4);
            res4Layout.setVisibility(View.VISIBLE);
            btChoseRes4.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(text4)) ? View.GONE : View.VISIBLE);
        }
        String text5 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text5));
        if (text5.equals(mContext.getResources().getString(R.string.res_text5))) {
            res5Layout.setVisibility(View.GONE);
        } else {
            tvRes5.setText(text5);
            res5Layout.setVisibility(View.VISIBLE);
            btChoseRes5.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(text5)) ? View.GONE : View.VISIBLE);
        }
        String text6 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text6));
        if (text6.equals(mContext.getResources().getString(R.string.res_text6))) {
            res6Layout.setVisibility(View.GONE);
        } else {
            tvRes6.setText(text6);
            res6Layout.setVisibility(View.VISIBLE);
            btChoseRes6.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(text6)) ? View.GONE : View.VISIBLE);
        }
        // The two number fields get no chooser button, only a label and visibility.
        String num1 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_num1));
        if (num1.equals(mContext.getResources().getString(R.string.res_num1))) {
            resf1Layout.setVisibility(View.GONE);
        } else {
            tvResf1.setText(num1);
            resf1Layout.setVisibility(View.VISIBLE);

        }
        String num2 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_num2));
        if (num2.equals(mContext.getResources().getString(R.string.res_num2))) {
            resf2Layout.setVisibility(View.GONE);
        } else {
            tvResf2.setText(num2);
            resf2Layout.setVisibility(View.VISIBLE);
        }
    }

    private void setTvKc(String remainingStock,String remainingKw,String remainingProdNum){
        // Each empty argument falls back to the value saved in the document details for this
        // hpd_id.
        if(TextUtils.isEmpty(remainingStock)){
            remainingStock = DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"atkc");
        }
        if(TextUtils.isEmpty(remainingKw)){
            remainingKw = DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"KWS");
        }
        if(TextUtils.isEmpty(remainingProdNum)){
            remainingProdNum = DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"batch");
        }
        String jldw  =  DataValueHelper.getDataValue(item.getJldw(), "");

        // A missing stock value becomes "0", so the tag always holds a number.
        String sumKcAtHere = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(remainingStock, ""));
        if (TextUtils.isEmpty(sumKcAtHere)) {
            sumKcAtHere = "0";
        }
        // With neither location nor batch, or in repeat mode, the item's total kcsl is shown in
        // grey; a chosen location takes precedence over a batch, and both of those show
        // sumKcAtHere in the accent colour.
        if ((TextUtils.isEmpty(remainingKw) && TextUtils.isEmpty(remainingProdNum)) || isRepeat) {
            tvKc.setText(DecimalsHelper.subZeroAndDot(String.valueOf(item.getKcsl())) + jldw);
            tvKc.setTag(item.getKcsl());
            tvKc.setTextColor(mContext.getResources().getColor(R.color.grey_text));
            tvNameKc.setText(R.string.thisstock_M);
            tvNameKc.setTextColor(mContext.getResources().getColor(R.color.ziti8c8c8c));
        } else if (!TextUtils.isEmpty(remainingKw)) {//如果kw不为空，泽数量只能是当前kw的
            tvKc.setText(sumKcAtHere + jldw);
            tvKc.setTag(sumKcAtHere);
            tvNameKc.setText(R.string.kwStock_M);
            tvKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            tvNameKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if (!TextUtils.isEmpty(remainingProdNum)) {
            String kcHere = DecimalsHelper.subZeroAndDot(sumKcAtHere);
            tvKc.setTag(kcHere);
            tvKc.setText(kcHere + jldw);
            tvNameKc.setText(R.string.batchStock_M);
            tvKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            tvNameKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }
    }

    @OnClick({R.id.bt_cancel, R.id.tv_kw, R.id.scanImgBtn, R.id.tv_batch, R.id.bt_ok, R.id.bt_print, R.id.bt_chose_res1, R.id.layout_bignum, R.id.tv_project, R.id.bt_add, R.id.bt_reduce, R.id.hpName, R.id.addBatchImgBtn, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6})
    public void onViewClicked(View view) {
        // A fast repeated tap is ignored for every button except bt_add and bt_reduce, so the
        // quantity can still be stepped quickly.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            if (view.getId() != R.id.bt_add && view.getId() != R.id.bt_reduce) {
                return;
            }
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.hpName:
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                intent.putExtra("id", String.valueOf(item.getHpid()));
                intent.putExtra("hpmc", item.getHpmc());
                intent.putExtra("hpbm", item.getHpbm());
                intent.putExtra("ggxh", item.getGgxh());
                intent.putExtra("kcsl", String.valueOf(item.getKcsl()));
                mContext.startActivity(intent);
                break;
            case R.id.tv_kw:
                if (mOnClickKwListener != null) {
                    mOnClickKwListener.OnClickKw(edNum.getText().toString().trim());
                }
                break;
            case R.id.tv_batch:
                if (mOnClickBatchListener != null) {
                    mOnClickBatchListener.OnClickBatch(edNum.getText().toString().trim());
                }
                break;
            case R.id.bt_print:
                // Sends the quantity converted to jldw units, not edNum's raw text.
                intent.putExtra("mid", String.valueOf(item.getHpid()));
                intent.putExtra("type", "item");
                intent.putExtra("isChuRu", true);
                intent.putExtra("churuNum", getNumStr(edNum.getText().toString()));
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_ok:
                // Checks run in order and each failure shows a Toast and returns, leaving the
                // dialog open: quantity, location (types 9/10 with FunctionSwitch), batch, tax
                // rate, location sum, batch sum, repeat batch.
                if (edNum.getText().toString().equals("")) {
                    Toast.makeText(mContext, R.string.tip_edit_sl, Toast.LENGTH_LONG).show();
                    return;
                }

                if (documentType == 9 || documentType == 10) {
                    boolean isKwShown = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false);
                    if (isKwShown && tvKw.getText().toString().equals("")) {
                        Toast.makeText(mContext, R.string.tip_chose_kw, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                if (RightsHelper.isBatchNo() && item.isStartBatch() && TextUtils.isEmpty(tvBatch.getText().toString())) {
                    Toast.makeText(mContext, R.string.tip_chose_batch, Toast.LENGTH_LONG).show();
                    return;
                }if(RightsHelper.isTax() && !TextUtils.isEmpty(edDjTax.getText().toString()) && !TextUtils.isEmpty(edZjTax.getText().toString()) && TextUtils.isEmpty(edTaxRate.getText().toString())){
                    // Fires only when both tax price fields hold values but no tax rate was
                    // entered.
                    Toast.makeText(mContext,R.string.tip_edit_tax, Toast.LENGTH_LONG).show();
                    return;
                }
                if (!isKwMatchSl()) {
                    Toast.makeText(mContext, R.string.tips_47, Toast.LENGTH_LONG).show();
                    return;
                }
                if (!isBatchMatchSl()) {
                    Toast.makeText(mContext, R.string.tips_48, Toast.LENGTH_LONG).show();
                    return;
                }
                // Checked only when repeat addition is off and the batch row is visible;
                // DocumentHelper decides using djid, the batch text, the item and isRepeat.
                if( !RightsHelper.isRepeatAddition() && batchLayout.isShown() && DocumentHelper.isRepeatBatch(mContext,djid,tvBatch.getText().toString(),item,isRepeat)){
                    Toast.makeText(mContext, R.string.tip_repeat_batch, Toast.LENGTH_LONG).show();
                    return;
                }
                if (mOnSaveWithPriceAndKwListener != null) {

                    String num = getNumStr(edNum.getText().toString());
                    String sumKcAtHere = String.valueOf(DataValueHelper.getDataValueDouble(tvKc.getTag(),0));
                    String dj = edDj.getText().toString();
                    String zj = edZj.getText().toString();
                    boolean isTax = switchTax.isChecked();
                    String taxRate = edTaxRate.getText().toString();
                    String dj_tax = edDjTax.getText().toString();
                    String zj_tax = edZjTax.getText().toString();
                    String kw = tvKw.getText().toString();
                    String notes = edRemark.getText().toString();//·备注
                    String res1 = edRes1.getText().toString();
                    String res2 = edRes2.getText().toString();
                    String res3 = edRes3.getText().toString();
                    String res4 = edRes4.getText().toString();
                    String res5 = edRes5.getText().toString();
                    String res6 = edRes6.getText().toString();
                    String num1 = edResf1.getText().toString();
                    String num2 = edResf2.getText().toString();
                    // The project comes from tvProject only when projectId is 0, because only then
                    // was the picker shown; otherwise the constructor's values are used.
                    String projectName = projectId == 0 ? tvProject.getText().toString() : AddZxOrderDialog.this.projectName;
                    int projectId = this.projectId == 0 ? DataValueHelper.getDataValueInt(tvProject.getTag(), -1) : AddZxOrderDialog.this.projectId;
                    // The location and batch lists are rebuilt from their JSON strings with Gson,
                    // so the listener receives new list objects, filled from saved details when
                    // the tags are empty.
                    mOnSaveWithPriceAndKwListener.OnSave(num, sumKcAtHere, dj, zj, isTax, taxRate,dj_tax,zj_tax, kw, notes, res1, res2, res3, res4, res5, res6, num1, num2, projectName, projectId, (List<KwItem>) new Gson().fromJson(getAddedKwListStr(), new TypeToken<List<KwItem>>() {
                    }.getType()), tvBatch.getText().toString(), (List<BatchItem>) new Gson().fromJson(getAddedBatchListStr(), new TypeToken<List<BatchItem>>() {
                    }.getType())
                    );
                }
                // The tax rate is saved and the dialog dismissed even when no save listener is
                // set.
                MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.TAX_RATE,edTaxRate.getText().toString()).commit();
                dismiss();
                break;
            case R.id.bt_chose_res1:
                choseRes("res1", tvRes1.getText().toString(),edRes1);
                break;
            case R.id.bt_chose_res2:
                choseRes("res2", tvRes2.getText().toString(),edRes2);
                break;
            case R.id.bt_chose_res3:
                choseRes("res3", tvRes3.getText().toString(),edRes3);
                break;
            case R.id.bt_chose_res4:
                choseRes("res4", tvRes4.getText().toString(),edRes4);
                break;
            case R.id.bt_chose_res5:
                choseRes("res5", tvRes5.getText().toString(),edRes5);
                break;
            case R.id.bt_chose_res6:
                choseRes("res6", tvRes6.getText().toString(),edRes6);
                break;

            case R.id.scanImgBtn:
                if (mOnScanKwListener != null) {
                    mOnScanKwListener.OnScanKw();
                }

                break;
            case R.id.addBatchImgBtn:
                // The batch dialog gets the current list from the tvBatch tag, which may be null.
                AddBatchDilaog addBatchDilaog = new AddBatchDilaog(mContext, item.getHpid(), ckid, item.getYxq(),(List<BatchItem>) tvBatch.getTag(), R.style.yuanjiao_activity);
                addBatchDilaog.setOnSaveListener(new AddBatchDilaog.OnSaveListener() {
                    @Override
                    public void onSave(String num, String batchNum, String productTime, double kc) {
                        List<BatchItem> list = (List<BatchItem>) tvBatch.getTag();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        BatchItem item = new BatchItem();
                        item.setNum(num);
                        item.setBatchCode(batchNum);
                        item.setProductTime(productTime);
                        item.setHpid(AddZxOrderDialog.this.item.getId());
                        item.setStock(kc);
                        list.add(item);
                        tvBatch.setTag(list);
                        String batchNumStr = "";
                        String numStr = "";
                        // With one batch, edNum takes that batch's quantity. With several, edNum
                        // is cleared and the label becomes str_93 formatted with the first code
                        // and the count; for example, two batches give the first code and 2.
                        if (!list.isEmpty()) {
                            if (list.size() == 1) {
                                batchNumStr = list.get(0).getBatchCode();
                                numStr = list.get(0).getNum();
                            } else {
                                batchNumStr = mContext.getString(R.string.str_93, list.get(0).getBatchCode(), list.size());
                            }
                        }
                        edNum.setText(numStr);
                        tvBatch.setText(batchNumStr);
                    }
                });
                addBatchDilaog.setCancelable(false);
                addBatchDilaog.show();
                break;
            case R.id.layout_bignum:
                //库位可见时直接弹出库位选择
                if (tvKw.isShown()) {
                    // While the location row is shown, this tap opens the location picker instead
                    // of the unit list.
                    if (mOnClickKwListener != null) {
                        mOnClickKwListener.OnClickKw(edNum.getText().toString().trim());
                    }
                } else {
                    ListConnersPopupwindow popupwindow = new ListConnersPopupwindow(this, mContext);
                    popupwindow.setPopupGravity(Gravity.BOTTOM);
                    // The popup is 35% of the screen width, and its list comes from JldwUtils for
                    // the unit currently selected.
                    popupwindow.setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.35));
                    popupwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupwindow.setBackground(Color.TRANSPARENT);
                    popupwindow.showPopupWindow(view);
                    popupwindow.setData(JldwUtils.getJLDWData(item, tvBignum.getText().toString()));
                    popupwindow.setOnChoseItemListener(new ListConnersPopupwindow.OnChoseItemListener() {
                        @Override
                        public void OnChoseItem(String item) {
                            tvBignum.setText(item);
                            showBignumPopupwindow();
                            // Setting the same text runs the quantity watcher, so totals and tips
                            // are recomputed in the new unit.
                            edNum.setText(edNum.getText().toString());//切换单位后重新算一次最后的值

                        }
                    });
                    popupwindowListen(popupwindow);
                    // The arrow points up while the list is open; popupwindowListen turns it back
                    // down on dismiss.
                    imgArrowBignum.setImageResource(R.mipmap.arrow_up_pulldwon);
                }
                break;
            case R.id.tv_project:
                if (mOnClickProjectListener != null) {
                    mOnClickProjectListener.OnClickProject();
                }
                break;
            case R.id.bt_add:
                // An empty field counts as 0, so bt_add turns "" into 1.
                String numdj_up = DecimalsHelper.plus(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(numdj_up)));
                break;
            case R.id.bt_reduce:
                String numdj_down = DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                // Stepping to 0 or below clears the field instead of showing 0 or a negative
                // value; for example, 1 minus 1 gives "".
                if (DecimalsHelper.compare(numdj_down, "0") <= 0) {
                    edNum.setText("");
                    return;
                }
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(numdj_down)));
                break;
        }
    }

    private void choseRes(String resName, String name, EditText editText) {

        // The options are configured under the field's displayed label; with no options nothing
        // opens.
        List<String> list = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(name));
        if (list != null && !list.isEmpty()) {
            SeclecListDialog.Builder(mContext).setList(list, editText.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                @Override
                public void onSave(SeclecListDialog dialog, String content, int position) {
                    editText.setText(content);
                }
            }).build().showDialog();
        }
    }

    private void popupwindowListen(ListConnersPopupwindow popupwindow) {
        // Only restores the arrow image that was changed when the popup opened.
        popupwindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgArrowBignum.setImageResource(R.mipmap.arrow_down_pulldwon);
            }
        });
    }

    //判断kw的数量等于总数量
    private boolean isKwMatchSl() {
        // Falls back to the location list saved in the details when the tag list is missing or
        // empty. Sums are enforced only for two or more locations, and edNum's raw text is
        // compared, not the getNumStr result; for example, locations 2 and 3 pass only with edNum
        // 5.
        String kwsStr = (DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"kwList"));
        kwsStr = DataValueHelper.getDataValue(kwsStr,"");
        List<KwItem> mKwList = (List<KwItem>) tvKw.getTag();
        if (!TextUtils.isEmpty(kwsStr) || mKwList != null ) {//判断明细中的值
            if(!TextUtils.isEmpty(kwsStr) &&(mKwList == null || mKwList.isEmpty())){
                mKwList = new Gson().fromJson(kwsStr, new TypeToken<List<KwItem>>() {
                }.getType());//之前填的直接用明细的值

            }
            if (!mKwList.isEmpty() && mKwList != null) {
                if (mKwList.size() > 1) {
                    BigDecimal sumSl = BigDecimal.ZERO;
                    for (KwItem kw : mKwList) {
                        sumSl = sumSl.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(kw.getNum(), 0)));
                    }
                    int compare = DecimalsHelper.compare(edNum.getText().toString(), sumSl.toPlainString());
                    if (compare != 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    //判断batch的数量等于总数量
    private boolean isBatchMatchSl() {
        // Same rule for batches: only lists of two or more must sum exactly to edNum's raw text;
        // one batch or none always passes.
        String kwsStr = (DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"batchList"));
        kwsStr = DataValueHelper.getDataValue(kwsStr,"");
        List<BatchItem> mBatchList = (List<BatchItem>) tvBatch.getTag();
        if (!TextUtils.isEmpty(kwsStr) || mBatchList != null) {//判断明细中的值
            if(!TextUtils.isEmpty(kwsStr) &&(mBatchList == null || mBatchList.isEmpty())){
                mBatchList = new Gson().fromJson(kwsStr, new TypeToken<List<BatchItem>>() {
                }.getType());//之前填的直接用明细的值

            }
            if (!mBatchList.isEmpty() && mBatchList != null) {
                if (mBatchList.size() > 1) {
                    BigDecimal sumSl = BigDecimal.ZERO;
                    for (BatchItem batchItem : mBatchList) {
                        sumSl = sumSl.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(batchItem.getNum(),0)));
                    }
                    int compare = DecimalsHelper.compare( edNum.getText().toString(), sumSl.toPlainString());
                    if (compare != 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void showBignumPopupwindow() {
        // Shows the quantity converted to jldw only while jldw2 is selected and edNum is not
        // empty; for example, edNum 2 with getBigNum 12 shows 24 followed by jldw.
        if ((DataValueHelper.getDataValue(item.getJldw2(), "").equals(tvBignum.getText().toString())) && !edNum.getText().toString().equals("") && !DataValueHelper.getDataValue(item.getJldw2(), "").equals("")) {
            layoutTipsBignum.setVisibility(View.VISIBLE);
            tvTipsBignum.setText(getNumStr(edNum.getText().toString()) + item.getJldw());
        } else {
            layoutTipsBignum.setVisibility(View.GONE);
        }
    }

    public String getAddedKwListStr() {
        // A tag list wins and is serialized to JSON; otherwise the location list saved in the
        // details is returned, or "" if none exists.
        List<KwItem> mKwList = (List<KwItem>) tvKw.getTag();
        if (mKwList != null) {
            return new Gson().toJson(mKwList);
        }else if(!TextUtils.isEmpty("") ){
            return "";
        }else{
            return DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"kwList"),"");
        }
    }

    public String getAddedBatchListStr() {
        // Same order for batches. The saved-list lookup uses hpd_id when it is above 0, otherwise
        // djid with the item's id.
        List<BatchItem> mBatchList = (List<BatchItem>) tvBatch.getTag();
        if (mBatchList != null) {
            return new Gson().toJson(mBatchList);
        }else if(!TextUtils.isEmpty("") ){
            return "";
        }else{
            //明细id有值时按明细id取，否则按单据id和物品id取
            return DataValueHelper.getDataValueInt(item.getHpd_id(),0)>0 ? DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"batchList"),"")
                    :DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext,djid,item.getId(),"batchList"),"");
        }
    }

    private String getNumStr(String numStr) {
        // Blank input gives "", which the watchers treat as no quantity. With jldw2 selected the
        // value is multiplied by getBigNum, so 2 with bigNum 12 gives 24; otherwise the trimmed
        // text is returned unchanged.
        String num = "";
        if (numStr.trim().equals("")) {
            return "";
        }
        if (!TextUtils.isEmpty(item.getJldw2()) && item.getJldw2().equals(tvBignum.getText().toString())) {
            num = String.valueOf(DecimalsHelper.mul(numStr, String.valueOf(item.getBigNum())));
        } else {
            num = numStr.trim();
        }
        return num;
    }

    private void setDjText(String content){
        // Detaching the field's own watcher around setText stops a programmatic write from
        // recomputing the field it was derived from; the DecimalInputTextWatcher stays attached
        // and still runs.
        edDj.removeTextChangedListener(djTextWatcher);
        edDj.setText(content);
        edDj.addTextChangedListener(djTextWatcher);
    }
    private void setzjText(String content){
        edZj.removeTextChangedListener(zjTextWatcher);
        edZj.setText(content);
        edZj.addTextChangedListener(zjTextWatcher);
    }
    private void setDjTaxText(String content){
        edDjTax.removeTextChangedListener(djTaxTextWatcher);
        edDjTax.setText(content);
        edDjTax.addTextChangedListener(djTaxTextWatcher);
    }
    private void setzjTaxText(String content){
        edZjTax.removeTextChangedListener(zjTaxTextWatcher);
        edZjTax.setText(content);
        edZjTax.addTextChangedListener(zjTaxTextWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onCreate, so no events reach the dialog after it stops.
        EventBus.getDefault().unregister(this);

    }

    /**
     * The project, location, batch and scan listeners only relay a tap. Project, location and
     * batch choices then come back as EventBus events; the location and batch listeners receive
     * edNum's trimmed text.
     */
    public void setOnClickProjectListener(OnClickProjectListener onClickProjectListener) {
        mOnClickProjectListener = onClickProjectListener;
    }

    /**
     * The only way saved values leave the dialog; without it, bt_ok only stores the tax rate and
     * dismisses.
     */
    public void setOnSaveWithPriceAndKwListener(OnSaveWithPriceAndMultiKwListener onSaveWithPriceAndKwListener) {
        mOnSaveWithPriceAndKwListener = onSaveWithPriceAndKwListener;
    }

    public void setOnClickKwListener(OnClickKwListener onClickKwListener) {
        mOnClickKwListener = onClickKwListener;
    }

    public void setOnScanKwListener(OnScanKwListener onScanKwListener) {
        mOnScanKwListener = onScanKwListener;
    }

    public void setOnClickBatchListener(OnClickBatchListener onClickBatchListener) {
        mOnClickBatchListener = onClickBatchListener;
    }

    public interface OnScanKwListener {
        void OnScanKw();
    }

    public interface OnClickKwListener {
        void OnClickKw(String num);
    }

    /**
     * Attached by initEnableCw when price editing is off; shows tip_order_je_edit in a dialog
     * whose confirm button only dismisses it.
     */
    private class CwEditOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            TipsBoldDialog.Builder(mContext).setMessage(mContext.getResources().getString(R.string.tip_order_je_edit)).setOnCancelClickListener("", null).setOnConfirmClickListener(R.string.ok, (dialog, v) -> dialog.dismiss()).build().showDialog();
        }
    }

}
