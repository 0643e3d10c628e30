/*
 * Shows a dialog for entering one HpListItem of the document identified by djid. The dialog
 * collects a quantity, the edDj/edZj pair, the tax pair edDjTax/edZjTax with edTaxRate, kw, batch,
 * project and the custom res fields. On confirm it hands all of them to an
 * OnSaveWithPriceAndKwListener. onStart picks which sections to show from RightsHelper flags and
 * SharedPreferences, restores earlier entries through DocumentHelper, and then attaches
 * TextWatchers that keep the quantity, the edDj/edZj pair and the tax pair consistent using
 * BigDecimal arithmetic. Kw, batch, scan and project choices come back as EventBus events while
 * the dialog is registered, and widget tags carry the chosen lists and stock figures between
 * handlers.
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
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.eventbusBean.ObjectBatch;
import com.drareno.cangkuonline.eventbusBean.ObjectKw;
import com.drareno.cangkuonline.eventbusBean.ObjectProjrct;
import com.drareno.cangkuonline.eventbusBean.ObjectScan;
import com.drareno.cangkuonline.helper.CodeHelper;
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

/**
 * Relies on BaseDialog for mContext, showLoading, hideLoading and tips, which are used below but
 * not declared here.
 */
public class AddRukuChukuDialog extends BaseDialog {
    /**
     * Request tag passed to CustomScanNewActivity from scanBatchImgBtn; an ObjectScan event fills
     * the batch only when it returns this tag and this class name.
     */
    private static final int SCAN_TAG_BATCH = 1;
    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.tv_hpsx)
    TextView tvHpsx;
    @BindView(R.id.tv_name_sx)
    TextView tvNameSx;
    @BindView(R.id.tv_ckj)
    TextView tvCkj;
    @BindView(R.id.tv_name_ckj)
    TextView tvNameCkj;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.kw_layout)
    LinearLayout kwLayout;
    @BindView(R.id.tv_kw)
    TextView tvKw;
    @BindView(R.id.scanImgBtn)
    ImageButton scanImgBtn;
    @BindView(R.id.batch_layout)
    LinearLayout batchLayout;
    @BindView(R.id.img_required_Batch)
    TextView imgRequiredBatch;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.addBatchImgBtn)
    ImageButton addBatchImgBtn;
    @BindView(R.id.scanBatchImgBtn)
    ImageButton scanBatchImgBtn;
    @BindView(R.id.switch_tax)
    Switch switchTax;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.tv_name_dj)
    TextView tvNameDj;
    @BindView(R.id.ed_dj)
    EditText edDj;
    @BindView(R.id.ed_tax_rate)
    AutoCompleteTextView edTaxRate;
    @BindView(R.id.tv_name_zj)
    TextView tvNameZj;
    @BindView(R.id.ed_zj)
    EditText edZj;
    @BindView(R.id.tv_name_dj_tax)
    TextView tvNameDjTax;
    @BindView(R.id.ed_dj_tax)
    EditText edDjTax;
    @BindView(R.id.tv_name_zj_tax)
    TextView tvNameZjTax;
    @BindView(R.id.ed_zj_tax)
    EditText edZjTax;
    @BindView(R.id.layout_ckj)
    LinearLayout layoutCkj;
    @BindView(R.id.tv_name_kc)
    TextView tvNameKc;
    @BindView(R.id.layout_hpsx)
    LinearLayout layoutHpsx;
    @BindView(R.id.layout_limit)
    LinearLayout layoutLimit;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.img_required)
    TextView imgRequired;
    @BindView(R.id.project_required)
    TextView projectRequired;
    @BindView(R.id.ed_resf1)
    EditText edResf1;
    @BindView(R.id.ed_resf2)
    EditText edResf2;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.tv_added_num)
    TextView tvAddedNum;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.added_layout)
    LinearLayout addedLayout;
    @BindView(R.id.tv_scan_num)
    TextView tvScanNum;
    @BindView(R.id.scan_num_layout)
    LinearLayout scanNumLayout;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.tv_tips_bignum)
    TextView tvTipsBignum;
    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;
    @BindView(R.id.tv_kc_tips)
    TextView tvKcTips;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.tv_added_zj)
    TextView tvAddedZj;
    @BindView(R.id.dj_layout)
    LinearLayout djLayout;
    @BindView(R.id.zj_layout)
    LinearLayout zjLayout;
    @BindView(R.id.cwlayout)
    LinearLayout cwlayout;
    @BindView(R.id.layout_repeat_addition)
    LinearLayout layoutRepeatAddition;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.resf2_required)
    TextView resf2Required;
    @BindView(R.id.resf1_required)
    TextView resf1Required;
    @BindView(R.id.res1_layout)
    LinearLayout res1Layout;
    @BindView(R.id.ed_res1)
    EditText edRes1;
    @BindView(R.id.res1_required)
    TextView res1Required;
    @BindView(R.id.res2_layout)
    LinearLayout res2Layout;
    @BindView(R.id.ed_res2)
    EditText edRes2;
    @BindView(R.id.res2_required)
    TextView res2Required;
    @BindView(R.id.res3_layout)
    LinearLayout res3Layout;
    @BindView(R.id.ed_res3)
    EditText edRes3;
    @BindView(R.id.res3_required)
    TextView res3Required;
    @BindView(R.id.res4_layout)
    LinearLayout res4Layout;
    @BindView(R.id.ed_res4)
    EditText edRes4;
    @BindView(R.id.res4_required)
    TextView res4Required;
    @BindView(R.id.res5_layout)
    LinearLayout res5Layout;
    @BindView(R.id.ed_res5)
    EditText edRes5;
    @BindView(R.id.res5_required)
    TextView res5Required;
    @BindView(R.id.res6_layout)
    LinearLayout res6Layout;
    @BindView(R.id.ed_res6)
    EditText edRes6;
    @BindView(R.id.res6_required)
    TextView res6Required;
    @BindView(R.id.resf1_layout)
    LinearLayout resf1Layout;
    @BindView(R.id.tv_resf1)
    TextView tvResf1;
    @BindView(R.id.resf2_layout)
    LinearLayout resf2Layout;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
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
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.layout_dj_tax)
    LinearLayout layoutDjTax;
    @BindView(R.id.layout_zj_tax)
    LinearLayout layoutZjTax;
    @BindView(R.id.project_layout)
    LinearLayout projectLayout;
    @BindView(R.id.tv_project)
    TextView tvProject;

    /**
     * Key, together with item and isMod, for every DocumentHelper lookup that restores values
     * saved earlier for this line.
     */
    private String djid = "";
    /**
     * Value 1 selects the HPSX/RKCKJ labels, the IS_RK_* preferences and the addBatchImgBtn; value
     * 2 makes kw mandatory on confirm and enables the under-stock badge; any other value follows
     * the non-1 branches.
     */
    private int documentType = 1;
    private boolean isScan = false;
    private String numScanString = "0";
    /**
     * Created in onCreate and bound to tvKcTips only when showUnderStockTips finds the quantity
     * above the stock figure.
     */
    private QBadgeView mQBadgeView;
    private OnSaveWithPriceAndKwListener mOnSaveWithPriceAndKwListener;
    private OnClickBatchListener mOnClickBatchListener;
    private OnClickProjectListener mOnClickProjectListener;
    private OnClickKwListener mOnClickKwListener;
    private OnAddedListener mOnAddedListener;
    private OnScanKwListener mOnScanKwListener;
    private OnScanBatachListener mOnScanBatachListener;
    /**
     * Value 0 shows projectLayout, and OnSave then reports the project chosen in tvProject; any
     * other value is passed to OnSave unchanged together with projectName. The third constructor
     * leaves it at -1, so the project row stays hidden.
     */
    private int projectId = -1;
    /**
     * Sent as the ckid form parameter only when greater than 0; it is also passed to
     * AddBatchDilaog and to the batch scan activity.
     */
    private int ckid = -1;
    private String projectName = "";
    /**
     * Together with typeStr and depindex, set only through setParamLimit and read only when
     * building the project limit request.
     */
    private String dwName = "";
    private String typeStr = "";
    private String depindex = "";
    private HpListItem item;
    /**
     * Forwarded to the DocumentHelper getMultChose* lookups so restored values come from the
     * matching stored set.
     */
    private boolean isMod = false;
    private boolean isRepeat = false;

    /**
     * Constructor used when a project may be fixed by the caller; passing projectId 0 lets the
     * user pick one instead.
     */
    public AddRukuChukuDialog(Context context, HpListItem item, int ckid, String djid, int documentType, int projectId, String projectName, int themeResId) {
        super(context, themeResId);
        this.item = item;
        this.ckid = ckid;
        mContext = context;
        this.djid = djid;
        this.documentType = documentType;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    /**
     * Same as the constructor above but also sets isMod, which changes which stored values the
     * DocumentHelper lookups return.
     */
    public AddRukuChukuDialog(Context context, HpListItem item, int ckid, String djid, int documentType, int projectId, String projectName, int themeResId, boolean isMod) {
        super(context, themeResId);
        this.item = item;
        this.ckid = ckid;
        mContext = context;
        this.djid = djid;
        this.documentType = documentType;
        this.projectId = projectId;
        this.projectName = projectName;
        this.isMod = isMod;

    }

    /**
     * Leaves ckid and projectId at -1 and projectName empty, so the project row is hidden and ckid
     * is left out of requests unless setParamLimit supplies a value.
     */
    public AddRukuChukuDialog(Context context, HpListItem item, String djid, int documentType, int themeResId) {
        super(context, themeResId);
        this.item = item;
        mContext = context;
        this.djid = djid;
        this.documentType = documentType;
    }

    /**
     * Must be called before a project event arrives, because the limit request reads these fields;
     * it also overwrites any ckid given to the constructor.
     */
    public void setParamLimit(int ckid, String dwName, String typeStr, String depindex) {
        this.ckid = ckid;
        this.dwName = dwName;
        this.typeStr = typeStr;
        this.depindex = depindex;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addrukuchuku_with_bignum);
        // Pairs with the unregister in onStop. Subscribers use MAIN thread mode, so none can run
        // before onCreate returns and ButterKnife has bound the views on the next line.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mQBadgeView = new QBadgeView(mContext);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Kw and batch sections exclude each other: the kw row shows only when batch rights are
        // off, and the batch row needs both batch rights and a batch-enabled item.
        kwLayout.setVisibility(RightsHelper.isKw() && !RightsHelper.isBatchNo() ? View.VISIBLE : View.GONE);
        batchLayout.setVisibility(RightsHelper.isBatchNo() && item.isStartBatch() ? View.VISIBLE : View.GONE);
        projectLayout.setVisibility(projectId == 0 ? View.VISIBLE : View.GONE);
        addBatchImgBtn.setVisibility(documentType != 1 ? View.GONE : View.VISIBLE);
        // The order matters: custom fields are labelled first, then initText writes the restored
        // values before initTextWatch attaches the calculating watchers, so restoring does not
        // trigger a chain of recalculations on the first start.
        setRes();
        initText(item);
        initTextWatch();
    }

    /**
     * Makes exactly one pair editable. With isTaxBoolean true the edDjTax/edZjTax pair takes input
     * and edDj/edZj are greyed and disabled; with false it is the other way round.
     */
    private void initTax(boolean isTaxBoolean) {
        if (isTaxBoolean) {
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
     * Fills labels from item by documentType, sets up the big-unit selector, restores the
     * quantity, then either seeds edDj from the item or restores all price and tax fields, and
     * finally restores kw, batch, project, remark and res values.
     */
    private void initText(HpListItem item) {
        hpName.setText(item.getHPMC());
        if (documentType == 1) {
            tvNameSx.setText(R.string.sx);
            tvHpsx.setText(DataValueHelper.getDataValue(item.getHPSX(), ""));
            tvNameCkj.setText(R.string.rkckj);
            tvCkj.setText(DataValueHelper.getCkj(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true), DataValueHelper.getDataValue(item.getRKCKJ(), "")));// 设置入库价

        } else {
            tvNameSx.setText(R.string.xx);
            tvHpsx.setText(DataValueHelper.getDataValue(item.getHPXX(), ""));
            tvNameCkj.setText(R.string.ckckj);
            tvCkj.setText(DataValueHelper.getCkj(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_CK_SHOW, true), DataValueHelper.getDataValue(item.getCKCKJ(), "")));// 设置出库价
        }
        String jldw = DataValueHelper.getDataValue(item.getJLDW(), "");
        // Empty arguments make both helpers fall back to the values DocumentHelper has stored for
        // this line.
        setTvKc("", "", "");
        setTvLimit("", "");

        String jldw2 = DataValueHelper.getDataValue(item.getJldw2(), "");// 大单位
        // The unit selector appears only when both units are set, they differ and bigNum is
        // positive; tvBignum starts on the base unit, so getNumStr passes the quantity through
        // unchanged until the user picks jldw2.
        if (!TextUtils.isEmpty(jldw) && !TextUtils.isEmpty(jldw2) && !jldw2.equals(jldw) && DataValueHelper.getDataValueDouble(item.getBigNum(), 0) > 0) {
            layoutBignum.setVisibility(View.VISIBLE);
            tvBignum.setText(jldw);
        } else {
            // INVISIBLE rather than GONE keeps the row's space so the layout does not shift.
            layoutBignum.setVisibility(View.INVISIBLE);
        }
        if (isScan) {
            addedLayout.setVisibility(View.VISIBLE);
        }
        // An empty result means nothing is stored for this line, which selects the fresh-entry
        // branch at the numStr check below instead of the restore branch.
        String numStr = DocumentHelper.getMultChoseNumStr(mContext, djid, item, isMod);
        edNum.setText(numStr);
        SharedPreferences mSP = MyApplication.getInstance().getSharedPreferences();
        // With IsManageMsl on, the whole price and tax block is hidden and none of its fields is
        // filled; initTextWatch skips those watchers for the same flag.
        if (RightsHelper.IsManageMsl()) {
            cwlayout.setVisibility(View.GONE);
        } else {
            if (RightsHelper.isTax()) {
                layoutTax.setVisibility(View.VISIBLE);
                // Each toggle persists TAX_SWITCH immediately, so the next dialog opens in the
                // same mode, and swaps the editable pair through initTax.
                switchTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MyApplication.getInstance().getSharedPreferences().edit()
                                .putBoolean(ShareprefenceBean.TAX_SWITCH, isChecked)
                                .commit();
                        initTax(isChecked);
                    }
                });
            } else {
                layoutTax.setVisibility(View.GONE);
            }
            // The required marker shows only when documentType is not 1; the show and edit
            // preferences are read separately for RK and CK.
            if (documentType == 1) {
                imgRequired.setVisibility(View.GONE);
                if (mSP.getBoolean(ShareprefenceBean.IS_RK_SHOW, true)) {
                    cwlayout.setVisibility(View.VISIBLE);
                    initEnableCw(mSP.getBoolean(ShareprefenceBean.IS_RK_EDIT, true));
                } else {
                    cwlayout.setVisibility(View.GONE);
                }
            } else {
                imgRequired.setVisibility(View.VISIBLE);
                if (mSP.getBoolean(ShareprefenceBean.IS_CK_SHOW, true)) {
                    cwlayout.setVisibility(View.VISIBLE);
                    initEnableCw(mSP.getBoolean(ShareprefenceBean.IS_CK_EDIT, true));
                } else {
                    cwlayout.setVisibility(View.GONE);
                }
            }

            // Fresh entry: the item's dj is formatted to the configured decimals, and a zero
            // result becomes empty so the field shows its hint. For example, "0" formats to a
            // value that parses to 0 and is replaced by "".
            if (numStr.equals("")) {
                String dj = DataValueHelper.getDataValue(item.getDj(), "0");
                dj = DecimalsHelper.Transfloat(dj, DecimalsHelper.getDjPoint(mContext));
                dj = Double.compare(Double.parseDouble(dj), 0) == 0 ? "" : dj;
                if (RightsHelper.isTax()) {
                    // The switch is set before the value is written so that dj lands in edDjTax
                    // when tax-inclusive mode was last used and in edDj otherwise; the rate
                    // defaults to "13" when none was saved.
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
                // Restore: all stored price and tax values are written back, with trailing zeros
                // and dot removed by subZeroAndDot.
                edDj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getMultChoseStr(mContext, djid, item, "dj", isMod)));
                edZj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getMultChoseStr(mContext, djid, item, "zj", isMod)));
                if (RightsHelper.isTax()) {
                    switchTax.setChecked(DocumentHelper.getMultChoseBoolean(mContext, djid, item, "isTax", false, isMod));
                    edDjTax.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getMultChoseStr(mContext, djid, item, "taxdj", isMod)));
                    edZjTax.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getMultChoseStr(mContext, djid, item, "taxzj", isMod)));
                    edTaxRate.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getMultChoseStr(mContext, djid, item, "taxrate", isMod)));
                }
            }
        }
        // These fields are restored whatever the IsManageMsl and tax settings are.
        tvKw.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "KWS", isMod));
        tvBatch.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "batch", isMod));
        tvProject.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "projectName", isMod));
        // The tag holds the stored project id as text; bt_ok reads it back through getDataValueInt
        // with -1 as fallback.
        tvProject.setTag(DocumentHelper.getMultChoseStr(mContext, djid, item, "projectId", isMod));
        edRemark.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "notes", isMod));
        edRes1.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res1", isMod));
        edRes2.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res2", isMod));
        edRes3.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res3", isMod));
        edRes4.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res4", isMod));
        edRes5.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res5", isMod));
        edRes6.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res6", isMod));
        edResf1.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "resf1", isMod));
        edResf2.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "resf2", isMod));
    }

    /**
     * Attaches the edNum watcher first. Unless IsManageMsl is on, it then attaches the tax and
     * non-tax price watchers, each followed by a DecimalInputTextWatcher limiting decimals to the
     * je, dj or num point count.
     */
    private void initTextWatch() {
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every quantity change refreshes the unit tip and the under-stock badge before
                // any price work, including when the text later fails validation.
                showBignumPopupwindow();
                showUnderStockTips();
                String numStr = edNum.getText().toString();
                // An empty or "0" quantity clears both totals before any division is attempted.
                // Other zero forms such as "0.0" derive no price from the total.
                if (numStr.equals("") || numStr.equals("0")) {
                    setzjText("");
                    setzjTaxText("");
                } else {
                    // An invalid quantity stops here with a toast and leaves every price field as
                    // it was.
                    if (!DecimalsHelper.NumBerStringIsFormat(numStr)) {
                        Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!RightsHelper.IsManageMsl()) {
                        // This branch runs only when tax rights are on and the switch is checked;
                        // otherwise the non-tax pair is recomputed.
                        if (RightsHelper.isTax() && (!RightsHelper.isTax() || switchTax.isChecked())) {
                            if (!edDjTax.getText().toString().equals("")) {
                                try {
                                    // When a tax-inclusive edDj value exists it drives the total.
                                    // For example, quantity 3 and edDjTax 2.5 give 7.5 in edZjTax
                                    // after rounding to the je point count.
                                    BigDecimal num = new BigDecimal(getNumStr(numStr));
                                    BigDecimal dj = new BigDecimal(edDjTax.getText().toString());

                                    BigDecimal zj = num.multiply(dj);
                                    setzjTaxText(String.valueOf(DecimalsHelper.Transfloat(zj.toString(), MyApplication.getInstance().getJePoint())));
                                } catch (Exception e) {
                                    setDjTaxText("");
                                    setzjTaxText("");
                                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                                }
                            } else if (!edZjTax.getText().toString().equals("")) {
                                try {
                                    BigDecimal zj = new BigDecimal(edZjTax.getText().toString());
                                    BigDecimal num = new BigDecimal(getNumStr(numStr));
                                    // Guards against zero forms such as "0.00", which pass the
                                    // text check above but would make the division throw.
                                    if (num.signum() == 0) {
                                        return;
                                    }
                                    // The division uses four decimals before Transfloat rounds to
                                    // the dj point count. For example, edZjTax 10 over quantity 3
                                    // gives 3.3333.
                                    BigDecimal dj = zj.divide(num, 4, RoundingMode.HALF_UP);
                                    setDjTaxText(DecimalsHelper.Transfloat(dj.toString(), MyApplication.getInstance().getDjPoint()));
                                } catch (Exception e) {
                                    setDjTaxText("");
                                    setzjTaxText("");
                                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                                }
                            }
                            // After the tax-inclusive pair settles, the non-tax pair is derived
                            // from it through the rate.
                            taxJeChange();
                        } else {
                            if (!edDj.getText().toString().equals("")) {
                                try {
                                    BigDecimal num = new BigDecimal(getNumStr(numStr));
                                    BigDecimal dj = new BigDecimal(edDj.getText().toString());

                                    BigDecimal zj = num.multiply(dj);
                                    setzjText(String.valueOf(DecimalsHelper.Transfloat(zj.toString(), MyApplication.getInstance().getJePoint())));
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
                                    BigDecimal dj = zj.divide(num, 4, RoundingMode.HALF_UP);
                                    setDjText(DecimalsHelper.Transfloat(dj.toString(), MyApplication.getInstance().getDjPoint()));
                                } catch (Exception e) {
                                    setDjText("");
                                    setzjText("");
                                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                                }
                            }
                            // In non-tax mode the tax-inclusive pair is refreshed only when tax
                            // rights exist; taxJeChange would return at once anyway without them.
                            if (RightsHelper.isTax()) {
                                taxJeChange();
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (!RightsHelper.IsManageMsl()) {
            if (RightsHelper.isTax()) {
                initTax(switchTax.isChecked());
                edZjTax.addTextChangedListener(zjTaxTextWatcher);
                edDjTax.addTextChangedListener(djTaxTextWatcher);
                // The decimal limiters are registered after the calculating watchers on the same
                // field.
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
                        // A rate change re-derives whichever pair is not being edited, so the rate
                        // field needs no calculation of its own.
                        taxJeChange();
                    }
                });
            }
            edDj.addTextChangedListener(djTextWatcher);
            edZj.addTextChangedListener(zjTextWatcher);
            edDj.addTextChangedListener(new DecimalInputTextWatcher(edDj, MyApplication.getInstance().getDjPoint()));
            edZj.addTextChangedListener(new DecimalInputTextWatcher(edZj, MyApplication.getInstance().getJePoint()));
        }
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum, MyApplication.getInstance().getNumPoint()));
    }

    /**
     * When editing is allowed, only edDj and edZj are enabled, and initTax may disable them again
     * later in onStart. When it is not allowed, all five price and rate fields lose focus and
     * keyboard but keep click listeners that explain why.
     */
    private void initEnableCw(boolean isEnable) {
        if (isEnable) {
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
     * Shows a message dialog with only an OK button; the cancel button gets empty text and no
     * listener.
     */
    private class CwEditOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            TipsBoldDialog.Builder(mContext).setMessage(mContext.getResources().getString(R.string.tip_order_je_edit)).setOnCancelClickListener("", null).
                    setOnConfirmClickListener(R.string.ok, (dialog, view) -> dialog.dismiss()).build().showDialog();
        }
    }

    /**
     * Recomputes edZj from edDj times the converted quantity. Nothing happens while the quantity
     * is empty or exactly "0"; an emptied edDj clears edZj and the tax pair.
     */
    private TextWatcher djTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            if (numStr != null && !numStr.equals("") && !numStr.equals("0")) {
                if (edDj.getText().toString().equals("")) {
                    setzjText("");
                    setDjTaxText("");
                    setzjTaxText("");
                } else {
                    // 判断文本框中是否是数字格式
                    if (!DecimalsHelper.NumBerStringIsFormat(edDj.getText().toString())) {
                        Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A literal "0" clears the total rather than showing 0; other zero forms such
                    // as "0.0" are multiplied normally.
                    if (edDj.getText().toString().equals("0")) {
                        setzjText("");
                    } else {
                        try {
                            BigDecimal dj = new BigDecimal(edDj.getText().toString());
                            BigDecimal num = new BigDecimal(numStr);
                            BigDecimal zj = dj.multiply(num);
                            setzjText(String.valueOf(DecimalsHelper.Transfloat(zj.toString(), MyApplication.getInstance().getJePoint())));
                        } catch (Exception e) {
                            setDjText("");
                            setzjText("");
                            Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The tax pair is re-derived only in non-tax mode. In tax mode taxJeChange
                    // itself writes edDj, and calling it again from here would loop.
                    if (!switchTax.isChecked()) {
                        taxJeChange();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Recomputes edDj from edZj divided by the converted quantity, rounding half-up to the dj
     * point count. For example, with 2 decimals, 10 over 3 gives 3.33.
     */
    private TextWatcher zjTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            if (numStr != null && !numStr.equals("") && !numStr.equals("0")) {
                if (edZj.getText().toString().equals("")) {
                    setDjText("");
                    setDjTaxText("");
                    setzjTaxText("");
                } else {
                    // 判断文本框中是否是数字格式
                    if (!DecimalsHelper.NumBerStringIsFormat(edZj.getText().toString())) {
                        Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A literal "0" total clears edDj instead of dividing.
                    if (edZj.getText().toString().equals("0")) {
                        setDjText("");
                    } else {
                        try {
                            BigDecimal zj = new BigDecimal(edZj.getText().toString());
                            BigDecimal num = new BigDecimal(numStr);
                            BigDecimal dj = zj.divide(num, MyApplication.getInstance().getDjPoint(), RoundingMode.HALF_UP);

                            setDjText(DecimalsHelper.Transfloat(dj.toString(), MyApplication.getInstance().getDjPoint()));
                        } catch (Exception e) {
                            setDjText("");
                            setzjText("");
                            Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // As in djTextWatcher, only non-tax mode pushes the change on to the tax pair,
                    // which prevents a feedback loop with taxJeChange.
                    if (!switchTax.isChecked()) {
                        taxJeChange();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Keeps the two price pairs in step through the rate. In tax mode it writes edDj from edDjTax
     * through DecimalsHelper.taxJeToJe; otherwise it writes edDjTax from edDj through
     * DecimalsHelper.jeToTaxJe. A missing rate or source value clears the derived pair.
     */
    private void taxJeChange() {
        if (!RightsHelper.isTax()) {
            return;
        }
        if (switchTax.isChecked()) {// 如果是含税
            if (TextUtils.isEmpty(edTaxRate.getText().toString().trim()) || TextUtils.isEmpty(edDjTax.getText().toString().trim())) {
                setDjText("");
                setzjText("");
            } else {
                // Plain setText is used on purpose so that djTextWatcher fires and recomputes edZj
                // from the new edDj; that watcher does not call back here while the switch is
                // checked.
                edDj.setText(DecimalsHelper.taxJeToJe(edDjTax.getText().toString().trim(), edTaxRate.getText().toString().trim()));
                // An empty helper result is treated as a failed conversion, so the derived pair is
                // cleared and a toast is shown.
                if (TextUtils.isEmpty(edDj.getText().toString().trim())) {
                    setDjText("");
                    setzjText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
            }
        } else {// 如果是不含税
            if (TextUtils.isEmpty(edTaxRate.getText().toString().trim()) || TextUtils.isEmpty(edDj.getText().toString().trim())) {
                setDjTaxText("");
                setzjTaxText("");
            } else {
                // Likewise this plain setText fires djTaxTextWatcher to recompute edZjTax; that
                // watcher calls back only in tax mode, so no loop forms.
                edDjTax.setText(DecimalsHelper.jeToTaxJe(edDj.getText().toString().trim(), edTaxRate.getText().toString().trim()));
                if (TextUtils.isEmpty(edDjTax.getText().toString().trim())) {
                    setDjTaxText("");
                    setzjTaxText("");
                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Tax-inclusive mirror of djTextWatcher: edZjTax becomes edDjTax times the converted quantity,
     * and clearing edDjTax also clears the non-tax pair.
     */
    private TextWatcher djTaxTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            if (numStr != null && !numStr.equals("") && !numStr.equals("0")) {
                if (edDjTax.getText().toString().equals("")) {
                    setzjTaxText("");
                    setDjText("");
                    setzjText("");
                } else {
                    // 判断文本框中是否是数字格式
                    if (!DecimalsHelper.NumBerStringIsFormat(edDjTax.getText().toString())) {
                        Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edDjTax.getText().toString().equals("0")) {
                        setzjTaxText("");
                    } else {
                        try {
                            BigDecimal dj = new BigDecimal(edDjTax.getText().toString());
                            BigDecimal num = new BigDecimal(numStr);
                            BigDecimal zj = dj.multiply(num);
                            setzjTaxText(String.valueOf(DecimalsHelper.Transfloat(zj.toString(), MyApplication.getInstance().getJePoint())));
                        } catch (Exception e) {
                            setDjTaxText("");
                            setzjTaxText("");
                            Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Only tax mode derives the non-tax pair from here, the reverse of the guard
                    // in djTextWatcher.
                    if (switchTax.isChecked()) {
                        taxJeChange();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Tax-inclusive mirror of zjTextWatcher: edDjTax becomes edZjTax divided by the quantity,
     * rounded half-up to the dj point count.
     */
    private TextWatcher zjTaxTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            if (numStr != null && !numStr.equals("") && !numStr.equals("0")) {
                if (edZjTax.getText().toString().equals("")) {
                    setDjTaxText("");
                    setDjText("");
                    setzjText("");
                } else {
                    // 判断文本框中是否是数字格式
                    if (!DecimalsHelper.NumBerStringIsFormat(edZjTax.getText().toString())) {
                        Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edZjTax.getText().toString().equals("0")) {
                        setDjTaxText("");
                    } else {
                        try {
                            BigDecimal zj = new BigDecimal(edZjTax.getText().toString());
                            BigDecimal num = new BigDecimal(numStr);
                            BigDecimal dj = zj.divide(num, MyApplication.getInstance().getDjPoint(), RoundingMode.HALF_UP);

                            setDjTaxText(DecimalsHelper.Transfloat(dj.toString(), MyApplication.getInstance().getDjPoint()));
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
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Receives the kw selection. It shows its name, keeps the list in tvKw's tag for confirm and
     * isKwMatchSl, and updates the stock figure and badge. When the list has entries their
     * quantities are summed into edNum, which triggers the edNum watcher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectKw isSaveEvent) {
        List<KwItem> list = isSaveEvent.getAddedList();
        tvKw.setText(isSaveEvent.getKw());
        // The tag is overwritten even with a null list, so getAddedKwListStr then falls back to
        // the stored kwList.
        tvKw.setTag(list);
        setTvKc(isSaveEvent.getSl(), isSaveEvent.getKw(), "");
        showUnderStockTips();
        if (list != null && list.size() > 0) {
            BigDecimal num = BigDecimal.ZERO;
            for (KwItem item : list) {
                num = num.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(item.getNum(), 0.0)));
            }
            // Sums with BigDecimal to avoid double drift. For example, entries "1.5" and "2" total
            // 3.5, shown as "3.5"; an entry without a number counts as 0.
            edNum.setText(DecimalsHelper.subZeroAndDot(num.toPlainString()));
        } else {
            // An empty selection clears the quantity only when the event asks for it.
            if (isSaveEvent.isClearNum()) {
                edNum.setText("");
            }
        }
    }

    /**
     * Batch counterpart of the kw handler, except that the tag is replaced only when the list has
     * entries, so an empty event keeps the previous batch list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectBatch isSaveEvent) {
        List<BatchItem> list = isSaveEvent.getAddedList();
        tvBatch.setText(isSaveEvent.getName());
        setTvKc(isSaveEvent.getSl(), "", isSaveEvent.getName());
        showUnderStockTips();
        if (list != null && list.size() > 0) {
            tvBatch.setTag(list);
            BigDecimal num = BigDecimal.ZERO;
            for (BatchItem item : list) {
                num = num.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(item.getNum(), 0.0)));
            }
            edNum.setText(DecimalsHelper.subZeroAndDot(num.toPlainString()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectScan isSaveEvent) {
        // Scan results are broadcast, so a result not requested by this class is ignored.
        if (!getClass().getName().equals(isSaveEvent.getRequest_class())) {
            return;
        }
        if (isSaveEvent.getRequest_tag() == SCAN_TAG_BATCH) {
            // The same data string is passed as both arguments to getBatchCodeByJson.
            String code = CodeHelper.getBatchCodeByJson(isSaveEvent.getData(), isSaveEvent.getData());
            tvBatch.setText(code);
            // A scanned quantity fills edNum only when it is empty, so a typed quantity wins.
            if (TextUtils.isEmpty(edNum.getText().toString().trim())) {
                edNum.setText(CodeHelper.getSlByJson(isSaveEvent.getData()));
            }
            String kc = isSaveEvent.getKc();
            // Stock is updated only when the scan event carries a figure.
            if (!TextUtils.isEmpty(kc)) {
                setTvKc(kc, "", code);
                showUnderStockTips();
            }
        }
    }

    /**
     * Stores the chosen project in tvProject's text and tag. When the IsckLimit preference is on,
     * it also asks the server for this item's project limit and shows the remaining and total
     * limit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectProjrct isSaveEvent) {
        tvProject.setText(isSaveEvent.getProjectName());
        tvProject.setTag(isSaveEvent.getProjectId());
        int projectId=isSaveEvent.getProjectId();
        if(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false) == true) {
            showLoading();
            final List<OkhttpManager.Param> list = new ArrayList<OkhttpManager.Param>();
            // The ckid parameter is left out unless a positive warehouse id is known.
            if (ckid > 0) {
                list.add(new OkhttpManager.Param("ckid", ckid));
            }
            list.add(new OkhttpManager.Param("selecthptype", documentType));
            list.add(new OkhttpManager.Param("depindex", depindex));
            list.add(new OkhttpManager.Param("doctype", typeStr));
            list.add(new OkhttpManager.Param("dwname", dwName));
            // The request carries a one-element array pairing this item's id with the chosen
            // project id.
            JSONArray jsonArray = new JSONArray();
            JSONObject itemJson = new JSONObject();
            try {
                itemJson.put("hpid", item.getId());
                itemJson.put("projectid", projectId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(itemJson);
            list.add(new OkhttpManager.Param("projectInfos", jsonArray));
            OkhttpManager.Param[] paramsArra = CommonUtils.toParamArrary(list);
            // Both failure callbacks and the success callback call hideLoading, so the loading
            // indicator set above is always cleared.
            OkhttpManager.postAsynTypeJson(mContext, UrlHelper.getWebUrl() + "api/RKCk/getprojectmsl", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int errorCode) {
                    tips(mContext, "服务器异常-" + errorCode + ":" + response.toString());
                    hideLoading();
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    Log.v("rusult_Failure-------:", e.getMessage());
                    tips(mContext, "服务器异常:" + e.getMessage());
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
                            JSONArray resDataArray = jsonObject.getJSONArray("resData");
                            // An empty result leaves the previous limit display and tags
                            // untouched.
                            if (resDataArray == null || resDataArray.length() <= 0) {
                                return;
                            }
                            // This local item is the JSON row and hides the dialog's item field
                            // inside this block.
                            JSONObject item = resDataArray.getJSONObject(0);
                            // The two figures are kept as view tags so bt_ok can copy them into
                            // item before saving.
                            tvLimit.setTag(R.id.limitsl, item.getString("cklimitmsl"));
                            tvLimit.setTag(R.id.remainLimitsl, item.getString("remaincklimit"));
                            setTvLimit(item.getString("remaincklimit"), item.getString("cklimitmsl"));
                        } else {
                            tips(mContext, DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips(mContext, mContext.getString(R.string.tip_parsing_abnormality));
                    }
                }
            }, paramsArra);
        }
    }

    /**
     * For each of six text slots and two numeric slots, getCustomValue yields the configured label
     * or the default string. Getting the default back means the slot is not configured, so its row
     * is hidden.
     */
    private void setRes() {
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        List<CustomItem> resItems = CustomConfigUtils.getData(customConfigUtils.getCustomConfig(Constant.RES_DJ_DETAILS));

        String txt = CustomConfigUtils.getCustomValue(resItems, mContext.getResources().getString(R.string.res_text1));
        if (txt.equals(mContext.getResources().getString(R.string.res_text1))) {
            res1Layout.setVisibility(View.GONE);
        } else {
            tvRes1.setText(txt);
            res1Layout.setVisibility(View.VISIBLE);
            // The pick button appears only when a value list is configured under the slot's label;
            // choseRes reads the same list.
            btChoseRes1.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(txt)) ? View.GONE : View.VISIBLE);
        }

        txt = CustomConfigUtils.getCustomValue(resItems, mContext.getResources().getString(R.string.res_text2));
        if (txt.equals(mContext.getResources().getString(R.string.res_text2))) {
            res2Layout.setVisibility(View.GONE);
        } else {
            tvRes2.setText(txt);
            res2Layout.setVisibility(View.VISIBLE);
            btChoseRes2.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(txt)) ? View.GONE : View.VISIBLE);
        }

        txt = CustomConfigUtils.getCustomValue(resItems, mContext.getResources().getString(R.string.res_text3));
        if (txt.equals(mContext.getResources().getString(R.string.res_text3))) {
            res3Layout.setVisibility(View.GONE);
        } else {
            tvRes3.setText(txt);
            res3Layout.setVisibility(View.VISIBLE);
            btChoseRes3.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(txt)) ? View.GONE : View.VISIBLE);
        }

        txt = CustomConfigUtils.getCustomValue(resItems, mContext.getResources().getString(R.string.res_text4));
        if (txt.equals(mContext.getResources().getString(R.string.res_text4))) {
            res4Layout.setVisibility(View.GONE);
        } else {
            tvRes4.setText(txt);
            res4Layout.setVisibility(View.VISIBLE);
            btChoseRes4.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(txt)) ? View.GONE : View.VISIBLE);
        }

        txt = CustomConfigUtils.getCustomValue(resItems, mContext.getResources().getString(R.string.res_text5));
        if (txt.equals(mContext.getResources().getString(R.string.res_text5))) {
            res5Layout.setVisibility(View.GONE);
        } else {
            tvRes5.setText(txt);
            res5Layout.setVisibility(View.VISIBLE);
            btChoseRes5.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(txt)) ? View.GONE : View.VISIBLE);
        }

        txt = CustomConfigUtils.getCustomValue(resItems, mContext.getResources().getString(R.string.res_text6));
        if (txt.equals(mContext.getResources().getString(R.string.res_text6))) {
            res6Layout.setVisibility(View.GONE);
        } else {
            tvRes6.setText(txt);
            res6Layout.setVisibility(View.VISIBLE);
            btChoseRes6.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(txt)) ? View.GONE : View.VISIBLE);
        }

        // The two numeric slots get a label but no pick button.
        txt = CustomConfigUtils.getCustomValue(resItems, mContext.getResources().getString(R.string.res_num1));
        if (txt.equals(mContext.getResources().getString(R.string.res_num1))) {
            resf1Layout.setVisibility(View.GONE);
        } else {
            tvResf1.setText(txt);
            resf1Layout.setVisibility(View.VISIBLE);
        }

        txt = CustomConfigUtils.getCustomValue(resItems, mContext.getResources().getString(R.string.res_num2));
        if (txt.equals(mContext.getResources().getString(R.string.res_num2))) {
            resf2Layout.setVisibility(View.GONE);
        } else {
            tvResf2.setText(txt);
            resf2Layout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_kw, R.id.scanImgBtn, R.id.tv_batch,R.id.tv_project, R.id.addBatchImgBtn, R.id.scanBatchImgBtn,
            R.id.hpName, R.id.bt_print, R.id.bt_cancel, R.id.bt_ok, R.id.bt_reduce, R.id.bt_add, R.id.layout_bignum,
            R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4,
            R.id.bt_chose_res5, R.id.bt_chose_res6, R.id.layout_repeat_addition})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped for every id except bt_add and bt_reduce, so fast tapping
        // can still step the quantity.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            if (view.getId() == R.id.bt_add || view.getId() == R.id.bt_reduce) {

            } else {
                return;
            }
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_kw:
                if (mOnClickKwListener != null) {
                    // The kw picker receives the raw quantity text, not the unit-converted value.
                    mOnClickKwListener.OnClickKw(edNum.getText().toString().trim());
                }
                break;
            case R.id.scanImgBtn:
                if (mOnScanKwListener != null) {
                    mOnScanKwListener.OnScanKw();
                }
                break;
            case R.id.tv_project:
                if (mOnClickProjectListener != null) {
                    mOnClickProjectListener.OnClickProject();
                }
                break;
            case R.id.tv_batch:
                if (mOnClickBatchListener != null) {
                    mOnClickBatchListener.OnClickBatch(edNum.getText().toString().trim());
                }
                break;
            case R.id.addBatchImgBtn:
                // Passes the current batch tag list in so the batch dialog can see batches already
                // added.
                final AddBatchDilaog addBatchDilaog = new AddBatchDilaog(mContext, item.getId(), ckid, item.getYxq(), (List<BatchItem>) tvBatch.getTag(), R.style.yuanjiao_activity);
                addBatchDilaog.setOnSaveListener(new AddBatchDilaog.OnSaveListener() {
                    @Override
                    public void onSave(String addedBatchNum, String name, String scDate, double kcsl) {
                        // With repeat addition off, a new batch only replaces the displayed name
                        // and leaves the tag list and quantity alone.
                        if (!RightsHelper.isRepeatAddition()) {
                            tvBatch.setText(name);
                            return;
                        }
                        String batchStr = "";
                        String numStr = "";
                        List<BatchItem> list = (List<BatchItem>) tvBatch.getTag();
                        if (list == null) {
                            list = new ArrayList<BatchItem>();
                        }
                        BatchItem kwItem = new BatchItem();
                        kwItem.setNum(addedBatchNum);
                        kwItem.setBatchCode(name);
                        kwItem.setProductTime(scDate);
                        kwItem.setHpid(item.getId());
                        kwItem.setStock(kcsl);
                        list.add(kwItem);
                        tvBatch.setTag(list);
                        // A single batch shows its code and quantity. Several show str_93 built
                        // from the first code and the count, and edNum is cleared because numStr
                        // stays empty. For example, with three batches the quantity field empties.
                        if (!list.isEmpty()) {
                            if (list.size() == 1) {
                                batchStr = list.get(0).getBatchCode();
                                numStr = list.get(0).getNum();
                            } else {
                                batchStr = mContext.getString(R.string.str_93, list.get(0).getBatchCode(), list.size());
                            }
                        }
                        edNum.setText(numStr);
                        tvBatch.setText(batchStr);
                    }
                });
                addBatchDilaog.setCancelable(false);
                addBatchDilaog.show();
                addBatchDilaog.hideNumLayout();
                break;
            // The scan result returns through the ObjectScan event, matched by request_class and
            // request_tag.
            case R.id.scanBatchImgBtn:
                intent.setClass(mContext, CustomScanNewActivity.class);
                intent.putExtra("hpid", item.getId());
                intent.putExtra("ckid", ckid);
                intent.putExtra("documentType", documentType);
                intent.putExtra("request_class", this.getClass().getName());
                intent.putExtra("request_tag", SCAN_TAG_BATCH);
                intent.putExtra("from", CustomScanNewActivity.SCAN_BATCH);
                mContext.startActivity(intent);
                break;
            case R.id.hpName:
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                intent.putExtra("id", String.valueOf(item.getId()));
                intent.putExtra("hpmc", item.getHPMC());
                intent.putExtra("hpbm", item.getHPBM());
                intent.putExtra("ggxh", item.getGGXH());
                intent.putExtra("kcsl", item.getKcsl());
                mContext.startActivity(intent);
                break;
            case R.id.bt_print:
                intent.putExtra("mid", String.valueOf(item.getId()));
                intent.putExtra("type", "item");
                intent.putExtra("BigNum", String.valueOf(item.getBigNum()));
                intent.putExtra("isChuRu", true);
                // The print quantity goes through getNumStr, so it is in the base unit when the
                // big unit is selected.
                intent.putExtra("churuNum", getNumStr(edNum.getText().toString()));
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            // Checks run in order and the first failure stops with a toast: quantity present, kw
            // for documentType 2, batch when required, rate when both tax-inclusive fields are
            // filled, kw split matching the quantity, and no duplicate batch. Only then is the
            // listener called, the rate saved and the dialog dismissed.
            case R.id.bt_ok:
                if (edNum.getText().toString().equals("")) {
                    Toast.makeText(mContext, R.string.tip_edit_sl, Toast.LENGTH_LONG).show();
                    return;
                }
                if (documentType == 2 && RightsHelper.isKw() && TextUtils.isEmpty(tvKw.getText().toString())) {
                    Toast.makeText(mContext, R.string.tip_chose_kw, Toast.LENGTH_LONG).show();
                    return;
                }
                if ((documentType == 2 || documentType == 1) && RightsHelper.isBatchNo() && item.isStartBatch() && TextUtils.isEmpty(tvBatch.getText().toString())) {
                    Toast.makeText(mContext, R.string.tip_chose_batch, Toast.LENGTH_LONG).show();
                    return;
                }
                // The rate is required only when both tax-inclusive fields are filled.
                if (RightsHelper.isTax() && !TextUtils.isEmpty(edDjTax.getText().toString()) && !TextUtils.isEmpty(edZjTax.getText().toString()) && TextUtils.isEmpty(edTaxRate.getText().toString())) {
                    Toast.makeText(mContext, R.string.tip_edit_tax, Toast.LENGTH_LONG).show();
                    return;
                }

                if (!isKwMatchSl()) {
                    Toast.makeText(mContext, R.string.tips_47, Toast.LENGTH_LONG).show();
                    return;
                }
                // The duplicate batch check runs only when repeat addition is off and the batch
                // row is actually on screen.
                if (!RightsHelper.isRepeatAddition() && batchLayout.isShown()) {
                    String batch = tvBatch.getText().toString();
                    if (DocumentHelper.isRepeatBatch(mContext, djid, batch, item)) {
                        Toast.makeText(mContext, R.string.tip_repeat_batch, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false) == true) {
                    // Limit figures are copied only when a project limit response was stored in
                    // the tags.
                    if(tvLimit.getTag(R.id.limitsl)!=null) {
                        item.setCklimitmsl(DataValueHelper.getDataValue(tvLimit.getTag(R.id.limitsl),""));
                        item.setRemaincklimit(DataValueHelper.getDataValue(tvLimit.getTag(R.id.remainLimitsl),""));
                    }
                }
                // The quantity is converted through getNumStr and stock comes from tvKc's tag,
                // defaulting to 0. The kw and batch lists are rebuilt from their JSON strings, so
                // a stored list is used when no selection was made in this session.
                if (mOnSaveWithPriceAndKwListener != null) {
                    mOnSaveWithPriceAndKwListener.OnSave(getNumStr(edNum.getText().toString()),
                            String.valueOf(DataValueHelper.getDataValueDouble(tvKc.getTag(), 0)),
                            edDj.getText().toString(), edZj.getText().toString(), switchTax.isChecked(), edTaxRate.getText().toString(), edDjTax.getText().toString(), edZjTax.getText().toString(),
                            tvKw.getText().toString(),
                            edRemark.getText().toString(),
                            edRes1.getText().toString(),
                            edRes2.getText().toString(),
                            edRes3.getText().toString(),
                            edRes4.getText().toString(),
                            edRes5.getText().toString(),
                            edRes6.getText().toString(),
                            edResf1.getText().toString(),
                            edResf2.getText().toString(),
                            projectId == 0 ? tvProject.getText().toString() : projectName,
                            projectId == 0 ? DataValueHelper.getDataValueInt(tvProject.getTag(), -1) : projectId,
                            new Gson().fromJson(getAddedKwListStr(), new TypeToken<List<KwItem>>() {
                            }.getType()), tvBatch.getText().toString(),
                            new Gson().fromJson(getAddedBatchListStr(), new TypeToken<List<BatchItem>>() {
                            }.getType()));
                }
                // The rate is stored on every confirm, even when no save listener is set, and
                // becomes the default for the next fresh entry.
                MyApplication.getInstance().getSharedPreferences().edit()
                        .putString(ShareprefenceBean.TAX_RATE, edTaxRate.getText().toString())
                        .commit();
                dismiss();
                break;
            case R.id.layout_bignum:
                // When the kw row is shown and repeat addition is off, tapping the unit opens the
                // kw picker instead, because the quantity then comes from the kw split.
                if (tvKw.isShown() & !RightsHelper.isRepeatAddition()) {
                    if (mOnClickKwListener != null) {
                        mOnClickKwListener.OnClickKw(edNum.getText().toString().trim());
                    }
                    return;
                }
                ListConnersPopupwindow popupwindow = new ListConnersPopupwindow(this, mContext);
                popupwindow.setPopupGravity(Gravity.BOTTOM);
                // The popup is 35 percent of the screen width and is anchored to the tapped unit
                // row.
                popupwindow.setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.35));
                popupwindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                popupwindow.setBackground(0);
                popupwindow.showPopupWindow(view);
                popupwindow.setData(JldwUtils.getJLDWData(item, tvBignum.getText().toString()));
                popupwindow.setOnChoseItemListener(new ListConnersPopupwindow.OnChoseItemListener() {
                    @Override
                    public void OnChoseItem(String dw) {
                        tvBignum.setText(dw);
                        showBignumPopupwindow();
                        // Writing edNum's own text back fires the edNum watcher, so totals and the
                        // stock badge are recomputed with the newly chosen unit.
                        edNum.setText(edNum.getText().toString());
                    }
                });
                popupwindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        imgArrowBignum.setImageResource(R.mipmap.arrow_down_pulldwon);
                    }
                });
                imgArrowBignum.setImageResource(R.mipmap.arrow_up_pulldwon);
                break;
            case R.id.bt_reduce:
                // An empty field counts as 0. For example, "1" minus one gives 0 and clears the
                // field, "0.5" gives -0.5 and also clears it, and "2.5" gives 1.5.
                String num = DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0");
                num = DecimalsHelper.sub(num, "1");
                if (DecimalsHelper.compare(num, "0") <= 0) {
                    edNum.setText("");
                } else {
                    edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(num)));
                }
                break;
            case R.id.bt_add:
                // Increments from 0 when empty, so the first tap shows 1.
                num = DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0");
                num = DecimalsHelper.plus(num, "1");
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(num)));
                break;
            case R.id.layout_repeat_addition:
                if (mOnAddedListener != null) {
                    mOnAddedListener.OnAdded(hpName.getText().toString());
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
     * Offers the configured values for a res slot with the current text preselected; nothing opens
     * when no list is configured under the slot's label.
     */
    private void choseRes(String key, String title, EditText ed) {
        CustomConfigUtils configUtils = CustomConfigUtils.getInstance();
        List<String> list = CustomConfigUtils.getResValueList(configUtils.getCustomConfig(title));
        if (list == null || list.isEmpty()) {
            return;
        }
        SeclecListDialog.Builder(mContext).setList(list, ed.getText().toString())
                .setOnSave((dialog, name, index) -> {
                    ed.setText(name);
                }).build().showDialog();
    }

    /**
     * Returns false only when two or more kw entries exist and their quantity sum differs from
     * edNum's raw text. The entries come from tvKw's tag, or from the stored kwList when the tag
     * is empty. For example, entries of 2 and 3 accept a quantity of 5.
     */
    private boolean isKwMatchSl() {
        String kwListTag = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "kwList"), "");
        List<KwItem> listNow = (List<KwItem>) tvKw.getTag();

        if (!TextUtils.isEmpty(kwListTag) || (listNow != null)) {
            if (!TextUtils.isEmpty(kwListTag) && (listNow == null || listNow.isEmpty())) {
                listNow = new Gson().fromJson(kwListTag, new TypeToken<List<KwItem>>() {
                }.getType());
            }
            // Zero or one kw entry always passes, since there is no split to check.
            if (listNow == null || listNow.isEmpty() || listNow.size() <= 1) {
                return true;
            }
            BigDecimal num = BigDecimal.ZERO;
            for (KwItem item : listNow) {
                num = num.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(item.getNum(), 0.0)));
            }
            // The comparison uses the typed text without getNumStr conversion.
            return DecimalsHelper.compare(edNum.getText().toString(), num.toPlainString()) == 0;
        }
        return true;
    }

    /**
     * Batch counterpart of isKwMatchSl, using tvBatch's tag or the stored batchList; it passes
     * unless two or more entries sum to something other than edNum's text.
     */
    private boolean isBatchMatchSl() {
        String batchListTag = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "batchList"), "");
        List<BatchItem> listNow = (List<BatchItem>) tvBatch.getTag();
        if (!TextUtils.isEmpty(batchListTag) || (listNow != null)) {
            if (!TextUtils.isEmpty(batchListTag) && (listNow == null || listNow.isEmpty())) {
                listNow = new Gson().fromJson(batchListTag, new TypeToken<List<BatchItem>>() {
                }.getType());
            }
            if (listNow == null || listNow.isEmpty() || listNow.size() <= 1) {
                return true;
            }
            BigDecimal num = BigDecimal.ZERO;
            for (BatchItem item : listNow) {
                num = num.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(item.getNum(), 0.0)));
            }
            if (DecimalsHelper.compare(edNum.getText().toString(), num.toPlainString()) != 0) {
                return false;
            }
        }
        return true;
    }

    // 显示大单位
    private void showBignumPopupwindow() {
        // Shows the quantity converted to the base unit as a tip while the big unit is selected
        // and a quantity is entered; otherwise the tip row is hidden.
        if (DataValueHelper.getDataValue(item.getJldw2(), "").equals(tvBignum.getText().toString()) && !edNum.getText().toString().equals("") && (!DataValueHelper.getDataValue(item.getJldw2(), "").equals(""))) {
            layoutTipsBignum.setVisibility(View.VISIBLE);
            tvTipsBignum.setText(getNumStr(edNum.getText().toString()) + item.getJLDW());
        } else {
            layoutTipsBignum.setVisibility(View.GONE);
        }
    }

    /**
     * Empty arguments fall back to the stored figures. The row shows "remaining/limit", for
     * example "3/10", only when the IsckLimit preference is on and the limit parses above 0.
     */
    private void setTvLimit(String remainLimitsl, String limitsl) {
        if (TextUtils.isEmpty(remainLimitsl)) {
            remainLimitsl = DocumentHelper.getRepeatStr(mContext, djid, item, "remainLimitsl");
        }
        if (TextUtils.isEmpty(limitsl)) {
            limitsl = DocumentHelper.getRepeatStr(mContext, djid, item, "limitsl");
        }
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false) == true && (DataValueHelper.getDataValueDouble(limitsl, 0.0) > 0)) {
            layoutLimit.setVisibility(View.VISIBLE);
            tvLimit.setText(remainLimitsl + "/" + limitsl);
        } else {
            layoutLimit.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses which stock figure to show: the item's total when no kw or batch is known, otherwise
     * sl labelled as kw stock, or as batch stock when only a batch is known. The tag keeps the
     * bare number for the badge check and OnSave.
     */
    private void setTvKc(String sl, String kw, String batch) {
        if (TextUtils.isEmpty(sl)) {
            sl = DocumentHelper.getMultChoseStr(mContext, djid, item, "atkc", isMod);
        }
        if (TextUtils.isEmpty(kw)) {
            kw = DocumentHelper.getMultChoseStr(mContext, djid, item, "KWS", isMod);
        }
        if (TextUtils.isEmpty(batch)) {
            batch = DocumentHelper.getMultChoseStr(mContext, djid, item, "batch", isMod);
        }
        String jldw = DataValueHelper.getDataValue(item.getJLDW(), "");
        sl = DataValueHelper.getDataValue(sl, "");
        // A missing sl becomes "0", so a kw or batch with no stock figure shows zero.
        sl = TextUtils.isEmpty(sl) ? "0" : sl;
        if (TextUtils.isEmpty(kw) && TextUtils.isEmpty(batch)) {
            String sumKc = DataValueHelper.getDataValue(item.getKcsl(), "0");
            sumKc = DecimalsHelper.subZeroAndDot(sumKc);
            tvKc.setTag(sumKc);
            tvKc.setText(sumKc + jldw);
            tvKc.setTextColor(mContext.getResources().getColor(R.color.grey_text));
            tvNameKc.setText(R.string.thisstock_M);
            tvNameKc.setTextColor(mContext.getResources().getColor(R.color.ziti8c8c8c));
        } else if (!TextUtils.isEmpty(kw)) {
            // The kw variable is reused here to hold the formatted sl, not a kw name.
            kw = DecimalsHelper.subZeroAndDot(sl);
            tvKc.setTag(kw);
            tvKc.setText(kw + jldw);
            tvNameKc.setText(R.string.kwStock_M);
            tvKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            tvNameKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if (!TextUtils.isEmpty(batch)) {
            batch = DecimalsHelper.subZeroAndDot(sl);
            tvKc.setTag(batch);
            tvKc.setText(batch + jldw);
            tvNameKc.setText(R.string.batchStock_M);
            tvKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            tvNameKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * Applies only when documentType is 2: the badge appears when tvKc's stock number is below the
     * converted quantity. For example, stock 5 against quantity 6 shows it; an empty quantity
     * hides it.
     */
    private void showUnderStockTips() {
        //判断是否显示库存不足
        if (documentType == 2) {
            if (!edNum.getText().toString().equals("")) {
                if (DecimalsHelper.compare(String.valueOf(DataValueHelper.getDataValueDouble(tvKc.getTag(), 0)), getNumStr(edNum.getText().toString())) < 0) {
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

    /**
     * Returns the trimmed quantity, or "" for blank input. When tvBignum shows jldw2, it instead
     * returns DecimalsHelper.mul of the text and bigNum.
     */
    private String getNumStr(String str) {
        if (str.trim().equals("")) {
            return "";

        } else {
            if (!TextUtils.isEmpty(item.getJldw2()) && item.getJldw2().equals(tvBignum.getText().toString())) {
                return String.valueOf(DecimalsHelper.mul(str, String.valueOf(item.getBigNum())));
            }
            return str.trim();
        }
    }

    /**
     * Returns the session's kw list as JSON when tvKw's tag holds one. Otherwise it returns the
     * stored kwList, looked up by hpd_id when that is positive and by djid with item id when it is
     * not, or "" when nothing is stored.
     */
    public String getAddedKwListStr() {
        List<KwItem> list = (List<KwItem>) tvKw.getTag();
        if (null != list) {
            return new Gson().toJson(list);
        }
        String str = "";
        if (TextUtils.isEmpty(str)) {
            if (DataValueHelper.getDataValueInt(item.getHpd_id(), 0) > 0) {
                str = DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "kwList");
            } else {
                str = DocumentHelper.getValueFromDucomentDetails(mContext, djid, item.getId(), "kwList");
            }
        }
        str = DataValueHelper.getDataValue(str, "");
        str = str.isEmpty() ? "" : str;
        return str;
    }

    /**
     * Same lookup as getAddedKwListStr but for tvBatch's tag and the stored batchList.
     */
    public String getAddedBatchListStr() {
        List<BatchItem> list = (List<BatchItem>) tvBatch.getTag();
        if (null != list) {
            return new Gson().toJson(list);
        }
        String str = "";
        if (TextUtils.isEmpty(str)) {
            if (DataValueHelper.getDataValueInt(item.getHpd_id(), 0) > 0) {
                str = DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "batchList");
            } else {
                str = DocumentHelper.getValueFromDucomentDetails(mContext, djid, item.getId(), "batchList");
            }
        }
        str = DataValueHelper.getDataValue(str, "");
        str = str.isEmpty() ? "" : str;
        return str;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register call in onCreate, so events stop arriving once the dialog is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    public void setNum(String num) {
        // Null becomes empty, which the edNum watcher treats as clearing both totals.
        if (num == null) {
            num = "";
        }
        edNum.setText(num);
    }

    /**
     * Adds the scanned amount to the current quantity, counting an empty amount as 1. For example,
     * an empty sl with edNum at 2 gives 3.
     */
    public void setScanNum(String sl) {
        if (TextUtils.isEmpty(sl)) {
            sl = "1";
        }
        tvScanNum.setText(sl);
        edNum.setText(DecimalsHelper.plus(tvScanNum.getText().toString(), edNum.getText().toString()));
    }

    public void setKw(String kwStr) {
        // Fills the kw only when none is shown yet, so an existing choice is never overwritten.
        if (TextUtils.isEmpty(tvKw.getText().toString())) {
            tvKw.setText(kwStr);
        }
    }

    /**
     * Detaches this field's calculating watcher while writing, so a value derived from another
     * field does not start the reverse calculation. The decimal limiter stays attached.
     */
    private void setDjText(String str) {
        edDj.removeTextChangedListener(djTextWatcher);
        edDj.setText(str);
        edDj.addTextChangedListener(djTextWatcher);
    }

    /**
     * Same detach-write-reattach pattern as setDjText, for edZj and zjTextWatcher.
     */
    private void setzjText(String str) {
        edZj.removeTextChangedListener(zjTextWatcher);
        edZj.setText(str);
        edZj.addTextChangedListener(zjTextWatcher);
    }

    /**
     * Same pattern for edDjTax and djTaxTextWatcher.
     */
    private void setDjTaxText(String str) {
        edDjTax.removeTextChangedListener(djTaxTextWatcher);
        edDjTax.setText(str);
        edDjTax.addTextChangedListener(djTaxTextWatcher);
    }

    /**
     * Same pattern for edZjTax and zjTaxTextWatcher.
     */
    private void setzjTaxText(String str) {
        edZjTax.removeTextChangedListener(zjTaxTextWatcher);
        edZjTax.setText(str);
        edZjTax.addTextChangedListener(zjTaxTextWatcher);
    }

    /**
     * Receives every collected value when bt_ok passes all checks; without it confirm only saves
     * the rate and dismisses.
     */
    public void setOnSaveWithPriceAndKwListener(OnSaveWithPriceAndKwListener onSaveWithPriceAndKwListener) {
        this.mOnSaveWithPriceAndKwListener = onSaveWithPriceAndKwListener;
    }

    public void setOnClickBatchListener(OnClickBatchListener onClickBatchListener) {
        this.mOnClickBatchListener = onClickBatchListener;
    }

    public void setOnClickProjectListener(OnClickProjectListener onClickProjectListener) {
        this.mOnClickProjectListener = onClickProjectListener;
    }

    public void setOnClickKwListener(OnClickKwListener onClickKwListener) {
        this.mOnClickKwListener = onClickKwListener;
    }

    public void setOnScanKwListener(OnScanKwListener onScanKwListener) {
        this.mOnScanKwListener = onScanKwListener;
    }

    public void setOnScanBatchListener(OnScanBatachListener onScanBatachListener) {
        this.mOnScanBatachListener = onScanBatachListener;
    }

    public void setOnAddedListener(OnAddedListener onAddedListener) {
        this.mOnAddedListener = onAddedListener;
    }

    @OnClick(R.id.layout_bignum)
    public void onViewClicked() {
    }

    /**
     * Called from the kw row and, in some cases, from the unit row, with the current trimmed
     * quantity text.
     */
    public interface OnClickKwListener {
        void OnClickKw(String sl);
    }

    public interface OnScanKwListener {
        void OnScanKw();
    }

    /**
     * Declares OnScanKw, the same method name as OnScanKwListener.
     */
    public interface OnScanBatachListener {
        void OnScanKw();
    }
}
