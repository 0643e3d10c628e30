/*
 * Collects a quantity, per-unit and product amounts, tax values, notes, a project and custom
 * fields for one HpListItem, and hands them to an OnSaveWithPriceAndProjectListener when OK is
 * tapped. onCreate binds the views, registers on EventBus, and sets which sections are visible
 * from rights and shared preferences. initText then fills the fields, possibly from an earlier
 * entry of the same item that DocumentHelper keeps under djid, and only afterwards does
 * initTextWatch attach the watchers. The watchers keep edNum, edDj/edZj and edDjTax/edZjTax in
 * step: a product is the per-unit value times the quantity, a per-unit value is the product
 * divided by the quantity, and taxJeChange links the plain and tax pairs through edTaxRate.
 * switchTax picks which pair drives the other, and a project chosen elsewhere arrives through
 * onMessageEvent.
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
import android.view.WindowManager;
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

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.DecimalInputTextWatcher;
import com.drareno.cangkuonline.ViewHelper.ListConnersPopupwindow;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HpListItem;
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

/**
 * Views are bound only in onCreate, which Android runs when the dialog is first shown, so setNum,
 * which writes edNum, works only after that; the constructors and setParamLimit just store values.
 */
public class AddOrderDialog extends BaseDialog {
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.tv_kc_tips)
    TextView tvKcTips;
    @BindView(R.id.ed_dj)
    EditText edDj;
    @BindView(R.id.ed_zj)
    EditText edZj;
    @BindView(R.id.tv_tips_bignum)
    TextView tvTipsBignum;
    @BindView(R.id.ed_remark)
    EditText edRemark;

    /**
     * The six text custom fields share one pattern: an edit box, a label set by setRes, a chooser
     * button shown only when a value list is configured, and a row hidden when the field is not
     * configured.
     */
    @BindView(R.id.ed_res1)
    EditText edRes1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.res1_layout)
    LinearLayout res1Layout;
    @BindView(R.id.res1_required)
    TextView res1Required;
    @BindView(R.id.ed_res2)
    EditText edRes2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.res2_layout)
    LinearLayout res2Layout;
    @BindView(R.id.res2_required)
    TextView res2Required;
    @BindView(R.id.ed_res3)
    EditText edRes3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.res3_layout)
    LinearLayout res3Layout;
    @BindView(R.id.res3_required)
    TextView res3Required;
    @BindView(R.id.ed_res4)
    EditText edRes4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.res4_layout)
    LinearLayout res4Layout;
    @BindView(R.id.res4_required)
    TextView res4Required;
    @BindView(R.id.ed_res5)
    EditText edRes5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.res5_layout)
    LinearLayout res5Layout;
    @BindView(R.id.res5_required)
    TextView res5Required;
    @BindView(R.id.ed_res6)
    EditText edRes6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.res6_layout)
    LinearLayout res6Layout;
    @BindView(R.id.res6_required)
    TextView res6Required;
    /**
     * The two resf fields have a label and a row but no chooser button; setRes shows or hides them
     * like the text fields.
     */
    @BindView(R.id.ed_resf1)
    EditText edResf1;
    @BindView(R.id.tv_resf1)
    TextView tvResf1;
    @BindView(R.id.resf1_layout)
    LinearLayout resf1Layout;
    @BindView(R.id.resf1_required)
    TextView resf1Required;
    @BindView(R.id.ed_resf2)
    EditText edResf2;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.resf2_layout)
    LinearLayout resf2Layout;
    @BindView(R.id.resf2_required)
    TextView resf2Required;
    /**
     * tvProject's tag carries the chosen project id, set by onMessageEvent or restored in
     * initText, and read back in the bt_ok branch.
     */
    @BindView(R.id.project_required)
    TextView projectRequired;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.project_layout)
    LinearLayout projectLayout;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.layout_repeat_addition)
    LinearLayout layoutRepeatAddition;
    @BindView(R.id.layout_ckj)
    LinearLayout layoutCkj;
    @BindView(R.id.cwlayout)
    LinearLayout cwlayout;
    @BindView(R.id.tv_hpsx)
    TextView tvHpsx;
    @BindView(R.id.layout_hpsx)
    LinearLayout layoutHpsx;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.ed_tax_rate)
    AutoCompleteTextView edTaxRate;
    @BindView(R.id.layout_dj_tax)
    LinearLayout layoutDjTax;
    @BindView(R.id.layout_zj_tax)
    LinearLayout layoutZjTax;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    /**
     * switchTax decides which pair is editable: checked means edDjTax/edZjTax drive edDj/edZj
     * through taxJeChange, and unchecked means the reverse.
     */
    @BindView(R.id.switch_tax)
    Switch switchTax;
    @BindView(R.id.ed_dj_tax)
    EditText edDjTax;
    @BindView(R.id.ed_zj_tax)
    EditText edZjTax;

    /**
     * tvBignum holds the unit the quantity is typed in; when it equals item.getJldw2(), getNumStr
     * multiplies the typed quantity by item.getBigNum().
     */
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    /**
     * tvLimit also carries the raw values as view tags under R.id.limitsl and R.id.remainLimitsl,
     * written by the limit request in onMessageEvent.
     */
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.layout_limit)
    LinearLayout layoutLimit;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;
    @BindView(R.id.tv_name_sx)
    TextView tvNameSx;
    @BindView(R.id.tv_name_ckj)
    TextView tvNameCkj;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.tv_name_dj)
    TextView tvNameDj;
    @BindView(R.id.tv_name_zj)
    TextView tvNameZj;
    @BindView(R.id.tv_name_kc)
    TextView tvNameKc;
    @BindView(R.id.tv_ckj)
    TextView tvCkj;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.dj_layout)
    LinearLayout djLayout;
    @BindView(R.id.zj_layout)
    LinearLayout zjLayout;
    @BindView(R.id.tv_name_dj_tax)
    TextView tvNameDjTax;
    @BindView(R.id.tv_name_zj_tax)
    TextView tvNameZjTax;
    /**
     * Its units, stock and default values are read throughout the dialog, and its id keys both the
     * limit request and the DocumentHelper lookups.
     */
    private HpListItem item;
    /**
     * The quantity watcher attaches this badge to tvKcTips when documentType is 6 and the
     * converted quantity exceeds item.getKcsl(); it is hidden again when the quantity fits or is
     * cleared.
     */
    private QBadgeView mQBadgeView;
    private OnSaveWithPriceAndProjectListener mOnSaveListener;
    private OnAddedListener mOnAddedListener;
    /**
     * Passed with item to DocumentHelper to look up an earlier entry of this item, which is used
     * to prefill the fields and the limit display.
     */
    private String djid = "";
    /**
     * 5 selects the purchase-details custom config, the HPSX/RKCKJ texts and the IS_CG_*
     * preferences; 6 turns on the stock check; any other value uses the sale-side settings.
     */
    private int documentType = 1;
    /**
     * 0 means the user picks the project in the dialog, so the row is shown and the id comes from
     * tvProject's tag; any other value is passed to the save listener as it is.
     */
    private int projectId = -1;
    /**
     * Sent with the limit request only when greater than 0. It is set through setParamLimit
     * together with dwName and depindex, and that call has to happen before a project event
     * arrives for the request to carry them.
     */
    private int ckid = -1;
    private String projectName = "";
    private String dwName = "";
    private String depindex = "";
    private OnClickProjectListener mOnClickProjectListener;
    /**
     * When true, initText leaves the quantity empty and returns before it restores the notes,
     * project and custom fields from the earlier entry.
     */
    private boolean isRepeat = false;
    /**
     * Watches edDj and recomputes edZj as edDj times the converted quantity, rounded to
     * getJePoint() decimals. For example, edDj 2.5 with quantity 4 writes 10, formatted by
     * Transfloat.
     */
    private TextWatcher djTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            // With no usable quantity nothing is derived, which also keeps the sibling watchers
            // from dividing by an empty or zero quantity.
            if (numStr == null || numStr.equals("")||numStr.equals("0"))
                return;
            // Clearing edDj also clears edZj and both tax fields, because none of them can be
            // derived any more.
            if (edDj.getText().toString().equals("")) {
                setzjText("");
                setDjTaxText("");
                setzjTaxText("");
                return;
            }
            // An invalid number only shows a toast; the other fields keep their last values.
            if (!DecimalsHelper.NumBerStringIsFormat(edDj.getText().toString())) {
                Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                return;
            }
            // A literal "0" clears edZj instead of writing a zero product.
            if (edDj.getText().toString().equals("0")) {
                setzjText("");
                return;
            }
            try {
                BigDecimal bdj = new BigDecimal(edDj.getText().toString());
                BigDecimal bnum = new BigDecimal(numStr);
                // setzjText writes edZj without firing zjTextWatcher; otherwise that watcher would
                // divide back into edDj and the two would keep feeding each other.
                setzjText(String.valueOf(DecimalsHelper.Transfloat(bdj.multiply(bnum).
                        toString(), MyApplication.getInstance().getJePoint())));
            } catch (Exception e) {
                setDjText("");
                setzjText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
            // Only while the switch is off are the plain fields the source. taxJeChange then
            // writes edDjTax, whose own watcher fills edZjTax. While the switch is on, taxJeChange
            // writes edDj itself, so calling it from here would re-enter this watcher endlessly.
            if (!switchTax.isChecked()) {
                taxJeChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Watches edZj and derives edDj as edZj divided by the converted quantity, rounded HALF_UP to
     * getDjPoint() decimals. For example, edZj 10 with quantity 3 and two decimals gives 3.33.
     */
    private TextWatcher zjTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            // The string test catches only "" and "0". A quantity such as "0.0" passes it, the
            // divide below then throws, and the catch clears edDj and edZj and shows a toast.
            if (numStr == null || numStr.equals("")||numStr.equals("0"))
                return;
            // Clearing edZj also clears edDj and both tax fields.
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
            // A literal "0" clears edDj instead of dividing.
            if (edZj.getText().toString().equals("0")) {
                setDjText("");
                return;
            }
            try {
                BigDecimal bzj = new BigDecimal(edZj.getText().toString());
                BigDecimal bnum = new BigDecimal(numStr);
                setDjText(DecimalsHelper.Transfloat(bzj.divide(bnum,
                        MyApplication.getInstance().getDjPoint(), RoundingMode.HALF_UP
                ).toString(), MyApplication.getInstance().getDjPoint()));
            } catch (Exception e) {
                setDjText("");
                setzjText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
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
     * Watches edDjTax and mirrors djTextWatcher for the tax pair: it writes edZjTax as edDjTax
     * times the quantity at getJePoint() decimals.
     */
    private TextWatcher djTaxTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            if (numStr == null || numStr.equals("")||numStr.equals("0"))
                return;
            // Clearing edDjTax also clears edZjTax and the plain pair, which taxJeChange would
            // otherwise derive from it.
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
            }
            try {
                BigDecimal bdj = new BigDecimal(edDjTax.getText().toString());
                BigDecimal bnum = new BigDecimal(numStr);
                setzjTaxText(String.valueOf(DecimalsHelper.Transfloat(bdj.multiply(bnum).
                        toString(), MyApplication.getInstance().getJePoint())));
            } catch (Exception e) {
                setDjTaxText("");
                setzjTaxText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
            // The tax fields drive the plain ones only while the switch is checked. taxJeChange
            // then writes edDj, and djTextWatcher fills edZj without calling back, because its own
            // check needs the switch off.
            if (switchTax.isChecked()) {
                taxJeChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Watches edZjTax and derives edDjTax as edZjTax divided by the quantity, HALF_UP at
     * getDjPoint() decimals. For example, 100 over 3 at two decimals gives 33.33.
     */
    private TextWatcher zjTaxTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String numStr = getNumStr(edNum.getText().toString());
            if (numStr == null || numStr.equals("")||numStr.equals("0"))
                return;
            // Clearing edZjTax also clears edDjTax and the plain pair.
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
            }
            try {
                BigDecimal bzj = new BigDecimal(edZjTax.getText().toString());
                BigDecimal bnum = new BigDecimal(numStr);
                setDjTaxText(DecimalsHelper.Transfloat(bzj.divide(bnum,
                        MyApplication.getInstance().getDjPoint(), RoundingMode.HALF_UP
                ).toString(), MyApplication.getInstance().getDjPoint()));
            } catch (Exception e) {
                setDjTaxText("");
                setzjTaxText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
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
     * With this constructor isRepeat stays false, so initText may prefill the fields from an
     * earlier entry stored under djid.
     */
    public AddOrderDialog(Context mContext, HpListItem item, String djid, int documentType, int projectId, String projectName, int mThemeResId) {
        super(mContext, mThemeResId);
        this.item = item;
        this.mContext = mContext;
        this.djid = djid;
        this.documentType = documentType;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    /**
     * Takes isRepeat explicitly; when it is true, initText starts with an empty quantity and skips
     * restoring the remaining fields.
     */
    public AddOrderDialog(Context mContext, HpListItem item, String djid, int documentType, int projectId, String projectName, boolean isRepeat, int mThemeResId) {
        super(mContext, mThemeResId);
        this.item = item;
        this.mContext = mContext;
        this.djid = djid;
        this.documentType = documentType;
        this.projectId = projectId;
        this.projectName = projectName;
        this.isRepeat = isRepeat;
    }

    /**
     * These three values are used only by the limit request in onMessageEvent. If this is never
     * called, ckid is left out of the request and the other two are sent as empty strings.
     */
    public void setParamLimit(int ckid, String dwName, String depindex) {
        this.ckid = ckid;
        this.dwName = dwName;
        this.depindex = depindex;
    }

    /**
     * Receives the chosen project on the main thread while the dialog is registered, between
     * onCreate and onStop. The tag holds an int here but a String when initText sets it, so the
     * save path reads it through getDataValueInt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectProjrct item) {
        tvProject.setText(item.getProjectName());
        tvProject.setTag(item.getProjectId());
        // This local shadows the projectId field, so the request uses the newly chosen project and
        // not the one passed to the constructor.
        int projectId = item.getProjectId();
        // The limit lookup runs only when the IsckLimit preference is on; otherwise only the label
        // and tag change.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
            showLoading();
            List<OkhttpManager.Param> paramList = new ArrayList<>();
            if (ckid > 0) {
                paramList.add(new OkhttpManager.Param("ckid", ckid));
            }
            paramList.add(new OkhttpManager.Param("selecthptype", documentType));
            paramList.add(new OkhttpManager.Param("depindex", depindex));
            paramList.add(new OkhttpManager.Param("dwname", dwName));
            // projectInfos is an array holding a single object that pairs this item's id with the
            // chosen project id.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("hpid", this.item.getId());
                jsonObject.put("projectid", projectId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
            paramList.add(new OkhttpManager.Param("projectInfos", jsonArray));
            OkhttpManager.Param[] params = CommonUtils.toParamArrary(paramList);


            OkhttpManager.postAsynTypeJson(mContext,
                    UrlHelper.getWebUrl() + "api/RKCk/getprojectmsl",
                    new OkhttpManager.StringCallback() {

                        // Both failure callbacks and the success callback call hideLoading, so the
                        // indicator started by showLoading is cleared on every outcome.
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
                        public void onResponse(String result) {
                            Log.v("rusult_Success-------:", result);
                            hideLoading();
                            try {
                                JSONObject dataJson = new JSONObject(result);
                                boolean status = dataJson.getBoolean("status");
                                // On success only the first element of resData is used: its two
                                // values are kept as tags on tvLimit and shown through setTvLimit.
                                // An empty array leaves the previous display as it was.
                                if (status) {
                                    JSONArray resDataArray = dataJson.getJSONArray("resData");
                                    if (resDataArray != null && resDataArray.length() > 0) {
                                        JSONObject resData = resDataArray.getJSONObject(0);
                                        tvLimit.setTag(R.id.limitsl, resData.getString("cklimitmsl"));
                                        tvLimit.setTag(R.id.remainLimitsl, resData.getString("remaincklimit"));
                                        setTvLimit(resData.getString("remaincklimit"), resData.getString("cklimitmsl"));
                                    }
                                } else {
                                    // A false status shows the errorMsg from the response; a body
                                    // that fails to parse shows the parsing tip.
                                    tips(mContext, DataValueHelper.getDataValueByJsonObject(dataJson, "errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(mContext, mContext.getString(R.string.tip_parsing_abnormality));
                            }
                        }
                    }, params);

        }
    }


    /**
     * The order matters here. setContentView must come before ButterKnife.bind so the views exist,
     * and the badge and custom rows are set up before initText and initTextWatch use them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addorder);

        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mQBadgeView = new QBadgeView(mContext);
        setRes();
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // When IsManageMsl is true the whole amount section is hidden and no switch listener is
        // set; initTextWatch then also skips every amount watcher.
        if (RightsHelper.IsManageMsl()) {
            cwlayout.setVisibility(View.GONE);
        } else {
            if (RightsHelper.isTax()) {
                layoutTax.setVisibility(View.VISIBLE);
                // This listener is set before initText runs. When initText changes the switch
                // state, it fires, writes TAX_SWITCH again and calls initTax.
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
            // Visibility and editability come from IS_CG_SHOW/IS_CG_EDIT for documentType 5 and
            // from IS_SALE_SHOW/IS_SALE_EDIT otherwise; all four default to true when unset.
            if (documentType == 5) {
                boolean isShowRKJE = sharedPreferences.getBoolean(ShareprefenceBean.IS_CG_SHOW, true);
                if (isShowRKJE) {
                    cwlayout.setVisibility(View.VISIBLE);
                    boolean isEditRKJE = sharedPreferences.getBoolean(ShareprefenceBean.IS_CG_EDIT, true);
                    initEnableCw(isEditRKJE);
                } else {
                    cwlayout.setVisibility(View.GONE);
                }
            } else {
                boolean isSHOW_SNJE = sharedPreferences.getBoolean(ShareprefenceBean.IS_SALE_SHOW, true);
                if (isSHOW_SNJE) {
                    cwlayout.setVisibility(View.VISIBLE);
                    boolean isEditCHCKJE = sharedPreferences.getBoolean(ShareprefenceBean.IS_SALE_EDIT, true);
                    initEnableCw(isEditCHCKJE);
                } else {
                    cwlayout.setVisibility(View.GONE);
                }
            }
        }
        // The project row is offered only when the caller did not fix a project, that is, when
        // projectId is 0.
        if (projectId == 0) {
            projectLayout.setVisibility(View.VISIBLE);
        } else {
            projectLayout.setVisibility(View.GONE);
        }
        // initText runs before initTextWatch, so the prefilled values trigger no recalculation and
        // restored fields keep exactly their stored text.
        initText(item);
        initTextWatch();
    }

    /**
     * Enables one pair and greys out the other. Checked enables edDjTax/edZjTax with the edit hint
     * and dark labels and blanks the hints of edDj/edZj; unchecked does the reverse. It does not
     * touch focusability, so fields made non-focusable by initEnableCw still cannot be typed into.
     */
    private void initTax(boolean isTax) {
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
     * Fills the display and input fields from the item and, through DocumentHelper keyed by djid
     * and the item, from an earlier entry of the same item.
     */
    private void initText(HpListItem item) {
        hpName.setText(item.getHPMC());
        // documentType 5 shows HPSX and RKCKJ under the IS_HP_RK_SHOW preference; other types show
        // HPXX and CKCKJ under IS_HP_CK_SHOW.
        if (documentType == 5) {
            tvNameSx.setText(R.string.sx);
            tvHpsx.setText(DataValueHelper.getDataValue(item.getHPSX(), ""));
            tvNameCkj.setText(R.string.rkckj);
            tvCkj.setText(DataValueHelper.getCkj(MyApplication.getInstance().
                            getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true)
                    , DataValueHelper.getDataValue(item.getRKCKJ(), "")));
        } else {
            tvNameSx.setText(R.string.xx);
            tvHpsx.setText(DataValueHelper.getDataValue(item.getHPXX(), ""));
            tvNameCkj.setText(R.string.ckckj);
            tvCkj.setText(DataValueHelper.getCkj(MyApplication.getInstance().
                            getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_CK_SHOW, true)
                    , DataValueHelper.getDataValue(item.getCKCKJ(), "")));
        }
        String jldw1 = DataValueHelper.getDataValue(item.getJLDW(), "");
        // A null kcsl is shown as 0, formatted to getNumPoint() decimals and followed by the base
        // unit.
        tvKc.setText(DecimalsHelper.Transfloat(item.getKcsl() == null ? "0" : item.getKcsl(), MyApplication.getInstance().getNumPoint()) + jldw1);
        // Passing empty arguments makes setTvLimit fall back to the limit values stored with the
        // earlier entry.
        setTvLimit("", "");
        String jldw2 = DataValueHelper.getDataValue(item.getJldw2(), "");
        // The unit switcher appears only when both units are set, they differ, and getBigNum() is
        // positive; INVISIBLE keeps its space in the row. tvBignum starts at the base unit, so
        // getNumStr converts nothing until the user switches unit.
        if (!TextUtils.isEmpty(jldw1)
                && !TextUtils.isEmpty(jldw2)
                && !jldw2.equals(jldw1)
                && DataValueHelper.getDataValueDouble(item.getBigNum(), 0) > 0) {
            layoutBignum.setVisibility(View.VISIBLE);
            tvBignum.setText(jldw1);
        } else {
            layoutBignum.setVisibility(View.INVISIBLE);
        }


        // The stored quantity picks the path: an empty one means defaults are filled in, and a
        // non-empty one means every amount field is restored from the earlier entry.
        String repeatNum = isRepeat ? "" : DocumentHelper.getRepeatNumStr(mContext, djid, item);
        edNum.setText(repeatNum);
        if (TextUtils.isEmpty(repeatNum)) {
            // The default per-unit value comes from item.getDj(), formatted to the dj decimals. A
            // value that is numerically zero, such as "0.00", becomes "" so the hint shows
            // instead.
            String dj = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getDj(), "0"), DecimalsHelper.getDjPoint(mContext));
            dj = Double.compare(Double.parseDouble(dj), 0) == 0 ? "" : dj;
            // The switch state and the rate (default "13") are restored from preferences, and the
            // switch state decides whether the default value goes into edDjTax or edDj.
            if (RightsHelper.isTax()) {
                switchTax.setChecked(MyApplication.getInstance().getSharedPreferences().
                        getBoolean(ShareprefenceBean.TAX_SWITCH, false));
                edTaxRate.setText(MyApplication.getInstance().getSharedPreferences().
                        getString(ShareprefenceBean.TAX_RATE, "13"));
                if (switchTax.isChecked()) {
                    edDjTax.setText(dj);
                } else {
                    edDj.setText(dj);
                }
            } else {
                edDj.setText(dj);
            }

            // A repeat entry returns here, before the notes, project and custom fields are filled
            // from the earlier entry.
            if (isRepeat) {
                return;
            }
        } else {
            edDj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getRepeatStr(mContext, djid, item, "dj")));
            edZj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getRepeatStr(mContext, djid, item, "zj")));
            if (RightsHelper.isTax()) {
                // For a restored entry the stored isTax flag replaces the TAX_SWITCH preference.
                switchTax.setChecked(DocumentHelper.getRepeatBoolean(mContext, djid, item, "isTax", false));
                edDjTax.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getRepeatStr(mContext, djid, item, "taxdj")));
                edZjTax.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getRepeatStr(mContext, djid, item, "taxzj")));
                edTaxRate.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getRepeatStr(mContext, djid, item, "taxrate")));
            }
        }
        // Reached for non-repeat entries, with or without a stored quantity; every value here
        // comes from getRepeatStr for this djid and item.
        edRemark.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "notes"));
        tvProject.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "projectName"));
        // The tag is stored as a String here, whereas the project event stores an int.
        tvProject.setTag(DocumentHelper.getRepeatStr(mContext, djid, item, "projectId"));
        edRes1.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res1"));
        edRes2.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res2"));
        edRes3.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res3"));
        edRes4.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res4"));
        edRes5.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res5"));
        edRes6.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res6"));

        edResf1.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "resf1"));
        edResf2.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "resf2"));
    }

    /**
     * Attaches the watchers after the fields are filled. The quantity watchers are attached in
     * every mode; the amount watchers only when IsManageMsl is false, and the tax ones only when
     * isTax is also true.
     */
    private void initTextWatch() {
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tip row is refreshed first so it follows every keystroke, including input
                // that returns early below.
                showBignumPopupwindow();
                String numstr = edNum.getText().toString();
                // An empty or "0" quantity clears both products and the stock badge; the per-unit
                // values stay.
                if (numstr.equals("") || numstr.equals("0")) {
                    mQBadgeView.hide(false);
                    setzjText("");
                    setzjTaxText("");
                    return;
                }
                // For documentType 6 the converted quantity is compared with the stock. For
                // example, stock 5 and 2 of a unit worth 12 gives 24, which is more than 5, so the
                // under-stock badge appears at the top start of tvKcTips.
                if (documentType == 6) {
                    if (!numstr.equals("")) {
                        if (DecimalsHelper.compare(item.getKcsl(), getNumStr(numstr)) < 0) {
                            mQBadgeView.bindTarget(tvKcTips).setShowShadow(false)
                                    .setBadgeGravity(Gravity.START | Gravity.TOP)
                                    .setGravityOffset(0, 0, true)
                                    .setBadgeTextSize(8, true)
                                    .setBadgeText(mContext.getString(R.string.kcslUnderStock));
                        } else {
                            mQBadgeView.hide(false);
                        }
                    }
                }
                if (!DecimalsHelper.NumBerStringIsFormat(numstr)) {
                    Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!RightsHelper.IsManageMsl()) {
                    // This condition is true only in tax mode with the switch checked. The first
                    // branch handles the plain pair, and the else branch handles the tax pair.
                    if (!(RightsHelper.isTax() && (RightsHelper.isTax() && switchTax.isChecked()))) {
                        // A present per-unit value takes precedence and the product is recomputed
                        // from it; only when it is empty is the per-unit value derived from an
                        // existing product.
                        if (!edDj.getText().toString().equals("")) {
                            try {
                                BigDecimal bnum = new BigDecimal(getNumStr(numstr));
                                BigDecimal bdj = new BigDecimal(edDj.getText().toString());
                                setzjText(String.valueOf(DecimalsHelper.Transfloat(bdj.multiply(bnum).
                                        toString(), MyApplication.getInstance().getJePoint())));
                            } catch (Exception e) {
                                setDjText("");
                                setzjText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (!edZj.getText().toString().equals("")) {
                                try {
                                    BigDecimal bzj = new BigDecimal(edZj.getText().toString());
                                    BigDecimal bnum = new BigDecimal(getNumStr(numstr));
                                    if (bnum.signum() == 0) {
                                        return;
                                    }
                                    // Divides at scale 4 with HALF_UP before Transfloat formats to
                                    // getDjPoint() decimals; the signum check above stops a
                                    // division by zero for input such as "0.0".
                                    setDjText(DecimalsHelper.Transfloat(bzj.divide(bnum,
                                            4, RoundingMode.HALF_UP
                                    ).toString(), MyApplication.getInstance().getDjPoint()));
                                } catch (Exception e) {
                                    setDjText("");
                                    setzjText("");
                                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        // Brings the tax pair in step with the new plain values when tax is
                        // allowed.
                        if (RightsHelper.isTax()) {
                            taxJeChange();
                        }
                    } else {
                        if (!edDjTax.getText().toString().equals("")) {
                            try {
                                BigDecimal bnum = new BigDecimal(getNumStr(numstr));
                                BigDecimal bdj = new BigDecimal(edDjTax.getText().toString());
                                setzjTaxText(String.valueOf(DecimalsHelper.Transfloat(bdj.multiply(bnum).
                                        toString(), MyApplication.getInstance().getJePoint())));
                            } catch (Exception e) {
                                setDjTaxText("");
                                setzjTaxText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (!edZjTax.getText().toString().equals("")) {
                                try {
                                    BigDecimal bzj = new BigDecimal(edZjTax.getText().toString());
                                    BigDecimal bnum = new BigDecimal(getNumStr(numstr));
                                    if (bnum.signum() == 0) {
                                        return;
                                    }
                                    setDjTaxText(DecimalsHelper.Transfloat(bzj.divide(bnum,
                                            4, RoundingMode.HALF_UP
                                    ).toString(), MyApplication.getInstance().getDjPoint()));
                                } catch (Exception e) {
                                    setDjTaxText("");
                                    setzjTaxText("");
                                    Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        // In tax mode the plain pair is derived from the tax pair afterwards.
                        taxJeChange();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (!RightsHelper.IsManageMsl()) {

            if (RightsHelper.isTax()) {
                // Applies initTax from the switch state that initText already restored. This
                // covers the case where the switch stayed unchecked and its listener never fired.
                initTax(switchTax.isChecked());
                edZjTax.addTextChangedListener(zjTaxTextWatcher);
                edDjTax.addTextChangedListener(djTaxTextWatcher);
                // Each DecimalInputTextWatcher gets its field's decimal count: getJePoint() for
                // the product fields, getDjPoint() for the per-unit fields, and getNumPoint() for
                // the quantity below.
                edZjTax.addTextChangedListener(new DecimalInputTextWatcher(edZjTax,
                        MyApplication.getInstance().getJePoint()));
                edDjTax.addTextChangedListener(new DecimalInputTextWatcher(edDjTax,
                        MyApplication.getInstance().getDjPoint()));
                // Any edit of the rate re-derives the dependent pair through taxJeChange.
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
            edDj.addTextChangedListener(djTextWatcher);
            edZj.addTextChangedListener(zjTextWatcher);
            edDj.addTextChangedListener(new DecimalInputTextWatcher(edDj,
                    MyApplication.getInstance().getDjPoint()));
            edZj.addTextChangedListener(new DecimalInputTextWatcher(edZj,
                    MyApplication.getInstance().getJePoint()));
        }
        // The quantity gets its decimal limiter in every mode, including when IsManageMsl hides
        // the amount section.
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum,
                MyApplication.getInstance().getNumPoint()));
    }


    /**
     * Editable mode only enables edDj/edZj. Read-only mode makes the five amount fields
     * non-focusable and sends taps to CwEditOnClickListener, so the user sees a notice instead of
     * a keyboard; code and watchers can still write to these fields.
     */
    private void initEnableCw(boolean isEdit) {
        if (isEdit) {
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
     * Shows a TipsBoldDialog with tip_order_je_edit, an empty cancel label, and an OK button that
     * only closes it.
     */
    private class CwEditOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            TipsBoldDialog.Builder(mContext)
                    .setMessage(mContext.getResources().getString(R.string.tip_order_je_edit))
                    .setOnCancelClickListener("", null)
                    .setOnConfirmClickListener(R.string.ok, (dialog, v1) -> {
                        dialog.dismiss();
                    })
                    .build()
                    .showDialog();
        }
    }

    /**
     * Derives one pair's per-unit value from the other's through the rate: checked computes edDj
     * from edDjTax with taxJeToJe, and unchecked computes edDjTax from edDj with jeToTaxJe. It
     * writes with plain setText, so the target field's watcher fills the matching product; that
     * watcher does not call back because its switch check runs the other way.
     */
    private void taxJeChange() {
        if (!RightsHelper.isTax()) {
            return;
        }
        if (switchTax.isChecked()) {
            // A missing rate or source value clears the derived pair so no stale numbers remain.
            if (TextUtils.isEmpty(edTaxRate.getText().toString().trim())
                    || TextUtils.isEmpty(edDjTax.getText().toString().trim())) {
                setDjText("");
                setzjText("");
                return;
            }
            edDj.setText(DecimalsHelper.taxJeToJe(
                    edDjTax.getText().toString().trim(),
                    edTaxRate.getText().toString().trim()));
            // An empty result from the helper is treated as a failed conversion: the derived pair
            // is cleared and a toast is shown.
            if (TextUtils.isEmpty(edDj.getText().toString().trim())) {
                setDjText("");
                setzjText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (TextUtils.isEmpty(edTaxRate.getText().toString().trim())
                    || TextUtils.isEmpty(edDj.getText().toString().trim())) {
                setDjTaxText("");
                setzjTaxText("");
                return;
            }
            edDjTax.setText(DecimalsHelper.jeToTaxJe(
                    edDj.getText().toString().trim(),
                    edTaxRate.getText().toString().trim()));
            if (TextUtils.isEmpty(edDjTax.getText().toString().trim())) {
                setDjTaxText("");
                setzjTaxText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows "remaining/limit", so 30 and 100 display "30/100". Empty arguments fall back to the
     * remainLimitsl and limitsl stored with the earlier entry. The row is shown only when
     * IsckLimit is on and the limit parses above 0.
     */
    private void setTvLimit(String remainsl, String limit) {
        String remain_limitsl = TextUtils.isEmpty(remainsl) ?
                DocumentHelper.getRepeatStr(mContext, djid, item, "remainLimitsl") : remainsl;
        String limitsl = TextUtils.isEmpty(limit) ?
                DocumentHelper.getRepeatStr(mContext, djid, item, "limitsl") : limit;
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)
                && DataValueHelper.getDataValueDouble(limitsl, 0) > 0) {
            layoutLimit.setVisibility(View.VISIBLE);
            tvLimit.setText(remain_limitsl + "/" + limitsl);
        } else {
            layoutLimit.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the purchase or sale detail configuration according to documentType. getCustomValue
     * returns the default resource label for a field that is not configured, so a result equal to
     * that label hides the row; otherwise the configured label is shown.
     */
    private void setRes() {
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        String config = customConfigUtils.getCustomConfig(this.documentType == 5 ? Constant.RES_PURCHASE_DETAILS : Constant.RES_SALE_DETAILS);
        List<CustomItem> customItems = CustomConfigUtils.getData(config);
        String res1 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text1));
        if (res1.equals(mContext.getResources().getString(R.string.res_text1))) {
            res1Layout.setVisibility(View.GONE);
        } else {
            tvRes1.setText(res1);
            res1Layout.setVisibility(View.VISIBLE);
            // The chooser button appears only when a config entry exists under the configured
            // label; choseRes later reads that entry as the value list.
            btChoseRes1.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res1)) ? View.GONE : View.VISIBLE);
        }
        String res2 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text2));
        if (res2.equals(mContext.getResources().getString(R.string.res_text2))) {
            res2Layout.setVisibility(View.GONE);
        } else {
            tvRes2.setText(res2);
            res2Layout.setVisibility(View.VISIBLE);
            btChoseRes2.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res2)) ? View.GONE : View.VISIBLE);
        }
        String res3 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text3));
        if (res3.equals(mContext.getResources().getString(R.string.res_text3))) {
            res3Layout.setVisibility(View.GONE);
        } else {
            tvRes3.setText(res3);
            res3Layout.setVisibility(View.VISIBLE);
            btChoseRes3.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res3)) ? View.GONE : View.VISIBLE);
        }
        String res4 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text4));
        if (res4.equals(mContext.getResources().getString(R.string.res_text4))) {
            res4Layout.setVisibility(View.GONE);
        } else {
            tvRes4.setText(res4);
            res4Layout.setVisibility(View.VISIBLE);
            btChoseRes4.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res4)) ? View.GONE : View.VISIBLE);
        }
        String res5 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text5));
        if (res5.equals(mContext.getResources().getString(R.string.res_text5))) {
            res5Layout.setVisibility(View.GONE);
        } else {
            tvRes5.setText(res5);
            res5Layout.setVisibility(View.VISIBLE);
            btChoseRes5.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res5)) ? View.GONE : View.VISIBLE);
        }
        String res6 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text6));
        if (res6.equals(mContext.getResources().getString(R.string.res_text6))) {
            res6Layout.setVisibility(View.GONE);
        } else {
            tvRes6.setText(res6);
            res6Layout.setVisibility(View.VISIBLE);
            btChoseRes6.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res6)) ? View.GONE : View.VISIBLE);
        }

        String resf1 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_num1));
        if (resf1.equals(mContext.getResources().getString(R.string.res_num1))) {
            resf1Layout.setVisibility(View.GONE);
        } else {
            tvResf1.setText(resf1);
            resf1Layout.setVisibility(View.VISIBLE);
        }

        String resf2 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_num2));
        if (resf2.equals(mContext.getResources().getString(R.string.res_num2))) {
            resf2Layout.setVisibility(View.GONE);
        } else {
            tvResf2.setText(resf2);
            resf2Layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes edNum with plain setText, so the quantity watchers run and recompute the products;
     * null becomes "".
     */
    public void setNum(String num) {
        edNum.setText(num == null ? "" : num);
    }


    @OnClick({R.id.hpName, R.id.bt_cancel, R.id.bt_ok, R.id.bt_reduce, R.id.bt_add
            , R.id.layout_bignum, R.id.bt_print, R.id.tv_project, R.id.layout_repeat_addition
            , R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6})
    public void onViewClicked(View view) {
        // Fast repeated taps are dropped, except on add and reduce, which step the quantity and
        // may be tapped quickly.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            if (view.getId () != R.id.bt_add&&view.getId () != R.id.bt_reduce) {
                return;
            }
        }
        // This intent is used only by the hpName and bt_print branches.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.hpName:
                intent.putExtra("id", String.valueOf(this.item.getId()));
                intent.putExtra("hpmc", this.item.getHPMC());
                intent.putExtra("hpbm", this.item.getHPBM());
                intent.putExtra("ggxh", this.item.getGGXH());
                intent.putExtra("kcsl", this.item.getKcsl());
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_ok:
                // Only an empty quantity is rejected here; the check below rejects filled tax
                // values that have no rate.
                if (edNum.getText().toString().equals("")) {
                    Toast.makeText(mContext, R.string.tip_edit_sl, Toast.LENGTH_LONG).show();
                    return;
                }
                if (RightsHelper.isTax()) {
                    if (!TextUtils.isEmpty(edDjTax.getText().toString())
                            && !TextUtils.isEmpty(edZjTax.getText().toString())
                            && TextUtils.isEmpty(edTaxRate.getText().toString())) {
                        Toast.makeText(mContext, R.string.tip_edit_tax, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                if (this.mOnSaveListener != null) {
                    // The quantity is passed converted to the base unit through getNumStr; every
                    // other value is passed as raw field text.
                    String num = getNumStr(edNum.getText().toString());
                    String dj = edDj.getText().toString();
                    String zj = edZj.getText().toString();
                    boolean istax = switchTax.isChecked();
                    String taxRate = edTaxRate.getText().toString();
                    String taxDj = edDjTax.getText().toString();
                    String taxZj = edZjTax.getText().toString();
                    String remark = this.edRemark.getText().toString();
                    String res1 = this.edRes1.getText().toString();
                    String res2 = this.edRes2.getText().toString();
                    String res3 = this.edRes3.getText().toString();
                    String res4 = this.edRes4.getText().toString();
                    String res5 = this.edRes5.getText().toString();
                    String res6 = this.edRes6.getText().toString();
                    String resf1 = this.edResf1.getText().toString();
                    String resf2 = this.edResf2.getText().toString();


                    // With projectId 0 the name and id come from the dialog's project row, and the
                    // id is read with getDataValueInt using -1 as the fallback; otherwise the
                    // constructor's values are used.
                    String projuctName;
                    if (projectId == 0) {
                        projuctName = tvProject.getText().toString();
                    } else {
                        projuctName = this.projectName;
                    }
                    int projectId;
                    if (this.projectId == 0) {
                        projectId = DataValueHelper.getDataValueInt(tvProject.getTag(), -1);
                    } else {
                        projectId = this.projectId;
                    }
                    //保存
                    mOnSaveListener.OnSave(num, dj, zj, istax, taxRate, taxDj, taxZj,
                            remark, res1, res2, res3, res4, res5, res6, resf1, resf2, projuctName, projectId
                    );
                }
                // The rate is stored as the next default even when no save listener is set, and
                // then the dialog closes.
                MyApplication.getInstance().getSharedPreferences().edit()
                        .putString(ShareprefenceBean.TAX_RATE, edTaxRate.getText().toString()).commit();
                dismiss();
                break;
            case R.id.bt_reduce:
                // Decrements by 1, reading empty as 0; a result at or below 0 empties the field.
                // For example, "3" becomes "2", while "1" or "0.5" becomes "".
                String subNumStr = DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                if (DecimalsHelper.compare(subNumStr, "0") <= 0) {
                    edNum.setText("");
                } else {
                    edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(subNumStr)));
                }
                break;
            case R.id.bt_add:
                // Empty is read as 0, so the first tap gives "1"; subZeroAndDot strips trailing
                // zeros from the sum.
                String plusNumStr = DecimalsHelper.plus(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                edNum.setText(DecimalsHelper.subZeroAndDot(plusNumStr));
                break;
            case R.id.layout_bignum:
                // Opens a unit picker anchored at the tapped row, 35% of the screen width, listing
                // units that JldwUtils builds from the item and the current unit.
                ListConnersPopupwindow popupwindow = new ListConnersPopupwindow(this, mContext);
                popupwindow.setPopupGravity(Gravity.BOTTOM);
                popupwindow.setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.35));
                popupwindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popupwindow.setBackground(0);
                popupwindow.showPopupWindow(view);
                popupwindow.setData(JldwUtils.getJLDWData(item, tvBignum.getText().toString()));
                popupwindow.setOnChoseItemListener(new ListConnersPopupwindow.OnChoseItemListener() {
                    @Override
                    public void OnChoseItem(String text) {
                        tvBignum.setText(text);
                        showBignumPopupwindow();
                        // Setting edNum to its own text re-runs the quantity watchers, so the
                        // products are recomputed in the new unit.
                        edNum.setText(edNum.getText().toString());
                    }
                });
                popupwindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        imgArrowBignum.setImageResource(R.mipmap.arrow_down_pulldwon);
                    }
                });
                // The arrow points up while the picker is open and is set back down by the dismiss
                // listener.
                imgArrowBignum.setImageResource(R.mipmap.arrow_up_pulldwon);
                break;
            case R.id.bt_print:
                intent.putExtra("mid", String.valueOf(this.item.getId()));
                intent.putExtra("type", "item");
                intent.putExtra("BigNum", String.valueOf(this.item.getBigNum()));
                intent.putExtra("isChuRu", true);
                // The print screen gets the quantity in base units, the same as the save path.
                intent.putExtra("churuNum", getNumStr(edNum.getText().toString()));
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_project:
                // Project selection is handed to the listener; this dialog updates the project
                // only when an ObjectProjrct event reaches onMessageEvent.
                if (mOnClickProjectListener != null) {
                    this.mOnClickProjectListener.OnClickProject();
                }
                break;
            case R.id.layout_repeat_addition:
                if (mOnAddedListener != null) {
                    this.mOnAddedListener.OnAdded(hpName.getText().toString());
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
     * Opens a list chooser over the values configured under configName, preselects the field's
     * current text, and writes the chosen value back. Nothing opens when no values are configured.
     */
    private void choseRes(String res, String configName, EditText editText) {
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        String config = customConfigUtils.getCustomConfig(configName);
        List<String> configList = CustomConfigUtils.getResValueList(config);
        if (configList == null || configList.isEmpty()) {
            return;
        }
        SeclecListDialog.Builder(mContext)
                .setList(configList, editText.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String value, int valueId) {
                        editText.setText(value);
                    }
                }).build().showDialog();
    }

    /**
     * Unregisters from EventBus to match the register in onCreate; after this, project events no
     * longer reach the dialog.
     */
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Toggles the conversion tip row. It is shown when the selected unit is item.getJldw2() and a
     * quantity is entered; for example, getBigNum() 12 and quantity 2 shows the product of 2 and
     * 12 followed by item.getJLDW().
     */
    private void showBignumPopupwindow() {
        if (DataValueHelper.getDataValue(item.getJldw2(), "").
                equals(tvBignum.getText().toString())
                && !edNum.getText().toString().equals("")
                && !DataValueHelper.getDataValue(item.getJldw2(), "").equals("")) {
            this.layoutTipsBignum.setVisibility(View.VISIBLE);
            this.tvTipsBignum.setText(getNumStr(edNum.getText().toString()) + item.getJLDW());
        } else {
            this.layoutTipsBignum.setVisibility(View.GONE);
        }
    }

    // Converts the entered quantity to the base unit when the secondary unit is selected.
    private String getNumStr(String num) {
        // Blank input returns "", which the callers' empty checks treat as "derive nothing".
        if (num.trim().equals("")) {
            return "";
        }


        // Only the secondary unit is converted; any other unit returns the trimmed input
        // unchanged. For example, with getBigNum() 12, "2" returns the product that
        // DecimalsHelper.mul computes from 2 and 12.
        if (!TextUtils.isEmpty(item.getJldw2()) && item.getJldw2().equals(tvBignum.getText().toString())) {
            return String.valueOf(DecimalsHelper.mul(num, String.valueOf(item.getBigNum())));
        } else {
            return num.trim();
        }
    }

    /**
     * Each of these setters detaches its field's own watcher around the write, so a derived value
     * does not start a reverse calculation; the DecimalInputTextWatcher stays attached and still
     * runs.
     */
    private void setDjText(String dj) {
        edDj.removeTextChangedListener(djTextWatcher);
        edDj.setText(dj);
        edDj.addTextChangedListener(djTextWatcher);
    }

    private void setzjText(String zj) {
        edZj.removeTextChangedListener(zjTextWatcher);
        edZj.setText(zj);
        edZj.addTextChangedListener(zjTextWatcher);
    }

    private void setDjTaxText(String taxDj) {
        edDjTax.removeTextChangedListener(djTaxTextWatcher);
        edDjTax.setText(taxDj);
        edDjTax.addTextChangedListener(djTaxTextWatcher);
    }

    private void setzjTaxText(String taxzj) {
        edZjTax.removeTextChangedListener(zjTaxTextWatcher);
        edZjTax.setText(taxzj);
        edZjTax.addTextChangedListener(zjTaxTextWatcher);
    }

    /**
     * Without this listener, OK only stores the rate and closes the dialog; no values are handed
     * over.
     */
    public void setOnSaveListener(OnSaveWithPriceAndProjectListener listener) {
        this.mOnSaveListener = listener;
    }

    /**
     * Called with the item name when the repeat-addition row is tapped.
     */
    public void setOnAddedListener(OnAddedListener mOnAddedListener) {
        this.mOnAddedListener = mOnAddedListener;
    }

    /**
     * Called when the project row is tapped.
     */
    public void setOnClickProjectListener(OnClickProjectListener onClickProjectListener) {
        this.mOnClickProjectListener = onClickProjectListener;
    }
}
