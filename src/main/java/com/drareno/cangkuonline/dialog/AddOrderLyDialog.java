/*
 * A dialog that collects a quantity, remarks and an optional project for one goods item in a
 * document, then passes them to a save listener. onCreate binds the views, registers with
 * EventBus, and shows or hides each remark row according to the custom configuration. Unless the
 * dialog is a repeat entry, it also prefills the fields from values DocumentHelper returns for
 * this document and item. Each quantity edit refreshes the big-unit hint and the under-stock
 * badge; getNumStr converts a big-unit entry into the base unit before it is compared or saved. A
 * project chosen elsewhere arrives as an ObjectProjrct event and, when limits are enabled,
 * triggers a server query whose result fills the limit row. The EventBus registration made in
 * onCreate is removed in onStop.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
 * mContext, showLoading, hideLoading and tips are not declared in this class and are used as
 * inherited from BaseDialog.
 */
public class AddOrderLyDialog extends BaseDialog {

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
    /**
     * Shows the unit the quantity is entered in. getNumStr and showBignumPopupwindow compare its
     * text with the item's jldw2 to decide whether the entry is in the big unit.
     */
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    /**
     * The quantity as typed, in whichever unit tvBignum currently shows, so it is not necessarily
     * a base-unit amount.
     */
    @BindView(R.id.ed_num)
    EditText edNum;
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
    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.tv_hpsx)
    TextView tvHpsx;
    /**
     * Anchor for the under-stock badge that the quantity watcher binds or hides.
     */
    @BindView(R.id.tv_kc_tips)
    TextView tvKcTips;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    /**
     * Besides its text, carries the R.id.limitsl and R.id.remainLimitsl tags taken from the limit
     * query response.
     */
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.ed_remark)
    EditText edRemark;

    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;
    @BindView(R.id.tv_tips_bignum)
    TextView tvTipsBignum;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;

    //备注1-6
    @BindView(R.id.ed_res1)
    EditText edRes1;
    @BindView(R.id.ed_res2)
    EditText edRes2;
    @BindView(R.id.ed_res3)
    EditText edRes3;
    @BindView(R.id.ed_res4)
    EditText edRes4;
    @BindView(R.id.ed_res5)
    EditText edRes5;
    @BindView(R.id.ed_res6)
    EditText edRes6;

    //附加消息1，
    @BindView(R.id.ed_resf1)
    EditText edResf1;
    @BindView(R.id.resf1_layout)
    LinearLayout resf1Layout;

    //附加消息2,
    @BindView(R.id.ed_resf2)
    EditText edResf2;
    @BindView(R.id.resf2_layout)
    LinearLayout resf2Layout;

    @BindView(R.id.layout_repeat_addition)
    LinearLayout layoutRepeatAddition;

    /**
     * Its text holds the project name and its tag the project id. The tag is a String when
     * prefilled from DocumentHelper and an int when set by an event, so the save path reads it
     * with getDataValueInt.
     */
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.project_layout)
    LinearLayout projectLayout;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.res1_layout)
    LinearLayout res1Layout;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.res2_layout)
    LinearLayout res2Layout;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.res3_layout)
    LinearLayout res3Layout;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.res4_layout)
    LinearLayout res4Layout;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.res5_layout)
    LinearLayout res5Layout;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.res6_layout)
    LinearLayout res6Layout;
    @BindView(R.id.tv_resf1)
    TextView tvResf1;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.layout_hpsx)
    LinearLayout layoutHpsx;
    @BindView(R.id.layout_limit)
    LinearLayout layoutLimit;
    @BindView(R.id.res1_required)
    TextView res1Required;
    @BindView(R.id.res2_required)
    TextView res2Required;
    @BindView(R.id.res3_required)
    TextView res3Required;
    @BindView(R.id.res4_required)
    TextView res4Required;
    @BindView(R.id.res5_required)
    TextView res5Required;
    @BindView(R.id.res6_required)
    TextView res6Required;
    @BindView(R.id.resf1_required)
    TextView resf1Required;
    @BindView(R.id.resf2_required)
    TextView resf2Required;
    @BindView(R.id.project_required)
    TextView projectRequired;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.tv_name_kc)
    TextView tvNameKc;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.tv_name_sx)
    TextView tvNameSx;

    /**
     * The goods item being entered; its stock, units and conversion factor drive the quantity
     * checks and conversions.
     */
    private HpListItem item;
    /**
     * Created in onCreate, so the quantity watcher can rely on it being non-null.
     */
    private QBadgeView mQBadgeView;
    /**
     * Document id passed to every DocumentHelper lookup that prefills the fields.
     */
    private String djid = "";
    /**
     * A value of 0 means the user picks the project inside this dialog: the project row is shown
     * and saving reads tvProject. Any other value is saved together with projectName unchanged.
     */
    private int projectId = -1;
    /**
     * Stays -1 unless setParamLimit is called; the limit query sends it only when it is positive.
     */
    private int ckid = -1;
    private String projectName = "";
    private String dwName = "";
    private String depindex = "";
    /**
     * When true, initText leaves the quantity empty and skips prefilling notes, project and
     * remarks.
     */
    private boolean isRepeat = false;

    /**
     * Listeners may stay null; every call site checks them before use.
     */
    private OnAddedListener mOnAddedListener;
    private OnClickProjectListener mOnClickProjectListener;
    private OnSaveWithoutPriceAndProjectListener mOnSaveListener;

    /**
     * Leaves isRepeat false, so the fields are prefilled from stored values for this document and
     * item.
     */
    public AddOrderLyDialog(Context mContext, HpListItem item, String djid, int projectId, String projectName, int themeResId) {
        super(mContext, themeResId);
        this.item = item;
        this.mContext = mContext;
        this.djid = djid;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    /**
     * Same as the other constructor, but lets the caller mark the entry as a repeat, which
     * suppresses prefilling.
     */
    public AddOrderLyDialog(Context mContext, HpListItem item, String djid, int projectId, String projectName, boolean isRepeat, int themeResId) {
        super(mContext, themeResId);
        this.item = item;
        this.mContext = mContext;
        this.djid = djid;
        this.projectId = projectId;
        this.projectName = projectName;
        this.isRepeat = isRepeat;
    }

    /**
     * 设置查询限量所需的仓库和单位参数
     */
    public void setParamLimit(int ckid, String dwName, String depindex) {
        // These values are read only by onMessageEvent when it builds the limit query, so call
        // this before a project is chosen. Otherwise ckid stays -1 and is left out, and empty unit
        // values are sent.
        this.ckid = ckid;
        this.dwName = dwName;
        this.depindex = depindex;
    }

    /**
     * Delivered on the main thread because it touches views. It is only received between register
     * in onCreate and unregister in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectProjrct projrct) {
        tvProject.setText(projrct.getProjectName());
        tvProject.setTag(projrct.getProjectId());
        // This local shadows the field, so the field keeps its value; for projectId 0 the save
        // path reads the id from the tag set just above.
        int projectId = projrct.getProjectId();
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {//开启限量
            showLoading();
            List<OkhttpManager.Param> params = new ArrayList<>();
            // A non-positive ckid means no warehouse was set, so the parameter is left out instead
            // of sending -1.
            if (ckid > 0) {
                params.add(new OkhttpManager.Param("ckid", ckid));
            }
            params.add(new OkhttpManager.Param("selecthptype", 8));
            params.add(new OkhttpManager.Param("depindex", depindex));//单位索引
            params.add(new OkhttpManager.Param("dwname", dwName));//单位名称
            // The server expects an array of item/project pairs; only the one pair for this item
            // is sent.
            JSONArray projectInfosJsonArray = new JSONArray();
            JSONObject projectInfosJson = new JSONObject();
            try {
                projectInfosJson.put("hpid", item.getId());//货品ID
                projectInfosJson.put("projectid", projectId);//项目索引
            } catch (JSONException e) {
                e.printStackTrace();
            }
            projectInfosJsonArray.put(projectInfosJson);
            params.add(new OkhttpManager.Param("projectInfos", projectInfosJsonArray));
            OkhttpManager.Param[] webParam = CommonUtils.toParamArrary(params);
            String url = UrlHelper.getWebUrl() + "api/RKCk/getprojectmsl";
            // Both failure callbacks and the success callback hide the loading indicator. On
            // success it is hidden before parsing, so a parse error does not leave it showing.
            OkhttpManager.postAsynTypeJson(mContext, url, new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response request, int errCode) {
                    tips(mContext, "服务器异常-" + errCode + ":" + request.toString());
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
                        JSONObject jsonObject = new JSONObject(result);
                        boolean status = jsonObject.getBoolean("status");
                        if (status) {
                            JSONArray jsonArray = jsonObject.getJSONArray("resData");
                            // Only the first resData element is read; an empty or missing array
                            // leaves the limit row as it was.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                JSONObject childJson = jsonArray.getJSONObject(0);
                                // The raw values are kept as tags before setTvLimit formats them,
                                // so other code can read them later.
                                tvLimit.setTag(R.id.limitsl, childJson.getString("cklimitmsl"));
                                tvLimit.setTag(R.id.remainLimitsl, childJson.getString("remaincklimit"));
                                setTvLimit(childJson.getString("remaincklimit"), childJson.getString("cklimitmsl"));
                            }
                        } else {
                            // A false status shows the server's errorMsg and changes nothing on
                            // screen.
                            tips(mContext, DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips(mContext, mContext.getString(R.string.tip_parsing_abnormality));
                    }
                }
            }, webParam);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist. The badge view
        // must be created before the watcher below can fire.
        setContentView(R.layout.dialog_add_order_ly);
        // Paired with unregister in onStop; without it, project choices made elsewhere would not
        // reach tvProject.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mQBadgeView = new QBadgeView(mContext);
        // The project picker row only matters when the caller passed projectId 0.
        projectLayout.setVisibility(projectId == 0 ? View.VISIBLE : View.GONE);
        // setRes runs before initText so the remark rows are configured before their fields are
        // filled.
        setRes();
        initText(item);
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including programmatic setText calls, so the big-unit hint
                // stays in step with the field.
                showBignumPopupwindow();
                //提示库存不足
                if (!s.toString().equals("")) {
                    // The entry is first converted by getNumStr. With the big unit selected and a
                    // factor of 12, typing 1 is checked as 12 against the stock, and the badge
                    // appears when the stock compares lower.
                    if (DecimalsHelper.compare(item.getKcsl(), getNumStr(s.toString())) < 0) {
                        mQBadgeView.bindTarget(tvKcTips)
                                .setShowShadow(false)
                                .setBadgeGravity(Gravity.TOP | Gravity.START)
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
        });
        // Added after the stock watcher; it limits the entry to the number of decimal places
        // MyApplication reports.
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum, MyApplication.getInstance().getNumPoint()));
    }

    private void initText(HpListItem item) {
        hpName.setText(item.getHPMC());
        tvNameSx.setText(R.string.xx);
        tvHpsx.setText(DataValueHelper.getDataValue(item.getHPXX(), ""));
        String jldw = DataValueHelper.getDataValue(item.getJLDW(), "");
        // A null stock is shown as 0 followed by the base unit text.
        tvKc.setText(String.valueOf((item.getKcsl() == null ? 0 : item.getKcsl()) + jldw));
        // Empty arguments make setTvLimit fall back to the limit values stored for this document
        // and item.
        setTvLimit("", "");
        //大包装
        String jldw2 = DataValueHelper.getDataValue(item.getJldw2(), "");
        // The unit selector is offered only when both units are non-empty, they differ, and the
        // conversion factor is positive. INVISIBLE keeps its space in the layout, and tvBignum
        // starts on the base unit.
        if (!TextUtils.isEmpty(jldw) && !TextUtils.isEmpty(jldw2) && !jldw2.equals(jldw) && DataValueHelper.getDataValueDouble(item.getBigNum(), 0) > 0) {
            layoutBignum.setVisibility(View.VISIBLE);
            tvBignum.setText(jldw);
        } else {
            layoutBignum.setVisibility(View.INVISIBLE);
        }
        //领用数量
        String num="";
        // A repeat entry starts with an empty quantity instead of the stored one.
        if(!isRepeat){
            num=DocumentHelper.getRepeatNumStr(mContext, djid, item);
        }
        edNum.setText(num);
        // The early return keeps a repeat entry from inheriting notes, project and remarks.
        if (isRepeat) {
            return;
        }
        //领用备注
        edRemark.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "notes"));
        tvProject.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "projectName"));
        // The id is stored here as a String tag; the save path converts it back to an int.
        tvProject.setTag(DocumentHelper.getRepeatStr(mContext, djid, item, "projectId"));
        //备注1-6
        edRes1.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res1"));
        edRes2.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res2"));
        edRes3.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res3"));
        edRes4.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res4"));
        edRes5.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res5"));
        edRes6.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "res6"));
        //附加消息1-2
        edResf1.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "resf1"));
        edResf2.setText(DocumentHelper.getRepeatStr(mContext, djid, item, "resf2"));
    }

    /**
     * Only valid after onCreate has bound edNum. The text change runs both watchers, so the hint
     * and badge refresh too; null becomes an empty field.
     */
    public void setNum(String num) {
        edNum.setText(num == null ? "" : num);
    }

    /**
     * An empty argument is replaced by the stored value for this document and item. The row is
     * shown only when limits are enabled and the total limit parses above 0, as remaining/total,
     * for example 3/10.
     */
    private void setTvLimit(String tvLimitdata, String tvLimitdataNum) {
        String remainlimitnum = tvLimitdata, limitnum = tvLimitdataNum;
        if (TextUtils.isEmpty(tvLimitdata)) {
            remainlimitnum = DocumentHelper.getRepeatStr(mContext, djid, item, "remainLimitsl");
        }
        if (TextUtils.isEmpty(tvLimitdataNum)) {
            limitnum = DocumentHelper.getRepeatStr(mContext, djid, item, "limitsl");
        }
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false) && DataValueHelper.getDataValueDouble(limitnum, 0) > 0) {
            layoutLimit.setVisibility(View.VISIBLE);
            tvLimit.setText(remainlimitnum + "/" + limitnum);
        } else {
            layoutLimit.setVisibility(View.GONE);
        }
    }

    /**
     * Each remark and extra-field label is looked up in the RES_RECIPIENT_DETAILS configuration.
     * When the lookup returns the default label unchanged, the row is hidden. Otherwise the custom
     * label is shown, and for remarks 1 to 6 the pick button appears only when an option list is
     * configured under that label.
     */
    private void setRes() {
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        List<CustomItem> customItemList = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_RECIPIENT_DETAILS));
        //备注1
        String res = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text1));
        if (res.equals(mContext.getResources().getString(R.string.res_text1))) {
            res1Layout.setVisibility(View.GONE);
        } else {
            tvRes1.setText(res);
            res1Layout.setVisibility(View.VISIBLE);
            //获取自定义的备注
            btChoseRes1.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res)) ? View.GONE : View.VISIBLE);
        }
        //备注2
        res = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text2));
        if (res.equals(mContext.getResources().getString(R.string.res_text2))) {
            res2Layout.setVisibility(View.GONE);
        } else {
            tvRes2.setText(res);
            res2Layout.setVisibility(View.VISIBLE);
            //获取自定义的备注
            btChoseRes2.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res)) ? View.GONE : View.VISIBLE);
        }
        //备注3
        res = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text3));
        if (res.equals(mContext.getResources().getString(R.string.res_text3))) {
            res3Layout.setVisibility(View.GONE);
        } else {
            tvRes3.setText(res);
            res3Layout.setVisibility(View.VISIBLE);
            //获取自定义的备注
            btChoseRes3.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res)) ? View.GONE : View.VISIBLE);
        }
        //备注4
        res = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text4));
        if (res.equals(mContext.getResources().getString(R.string.res_text4))) {
            res4Layout.setVisibility(View.GONE);
        } else {
            tvRes4.setText(res);
            res4Layout.setVisibility(View.VISIBLE);
            //获取自定义的备注
            btChoseRes4.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res)) ? View.GONE : View.VISIBLE);
        }
        //备注5
        res = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text5));
        if (res.equals(mContext.getResources().getString(R.string.res_text5))) {
            res5Layout.setVisibility(View.GONE);
        } else {
            tvRes5.setText(res);
            res5Layout.setVisibility(View.VISIBLE);
            //获取自定义的备注
            btChoseRes5.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res)) ? View.GONE : View.VISIBLE);
        }
        //备注6
        res = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text6));
        if (res.equals(mContext.getResources().getString(R.string.res_text6))) {
            res6Layout.setVisibility(View.GONE);
        } else {
            tvRes6.setText(res);
            res6Layout.setVisibility(View.VISIBLE);
            //获取自定义的备注
            btChoseRes6.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res)) ? View.GONE : View.VISIBLE);
        }
        //附加消息1
        res = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_num1));
        // The two extra fields have no pick button, so only their label and visibility are set.
        if (res.equals(mContext.getResources().getString(R.string.res_num1))) {
            resf1Layout.setVisibility(View.GONE);
        } else {
            tvResf1.setText(res);
            resf1Layout.setVisibility(View.VISIBLE);
        }
        //附加消息2
        res = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_num2));
        if (res.equals(mContext.getResources().getString(R.string.res_num2))) {
            resf2Layout.setVisibility(View.GONE);
        } else {
            tvResf2.setText(res);
            resf2Layout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.bt_cancel, R.id.hpName, R.id.bt_ok, R.id.bt_print, R.id.bt_add, R.id.bt_reduce, R.id.layout_bignum,
            R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6,
            R.id.tv_project, R.id.layout_repeat_addition
    })
    public void onViewClicked(View view) {
        // The double-click guard drops repeated taps on every button except plus and minus, so the
        // quantity can be stepped quickly.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            if (view.getId() != R.id.bt_add && view.getId() != R.id.bt_reduce) {
                return;
            }
        }
        //结果值
        String result = "";
        // Shared by the item-detail and print cases; the other cases ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {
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
            case R.id.tv_project:
                if (mOnClickProjectListener != null) {
                    mOnClickProjectListener.OnClickProject();
                }
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.layout_repeat_addition:
                if (mOnAddedListener != null) {
                    // The item name is all the listener receives.
                    mOnAddedListener.OnAdded(hpName.getText().toString());
                }
                break;
            case R.id.hpName://货品名称
                intent.putExtra("id", String.valueOf(item.getId()));
                intent.putExtra("hpmc", item.getHPMC());//货品名称
                intent.putExtra("hpbm", item.getHPBM());//货品编码
                intent.putExtra("ggxh", item.getGGXH());//货品规格
                intent.putExtra("kcsl", item.getKcsl());//货品库存
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_bignum:
                // The popup is anchored to the tapped row at 35% of the screen width. Its list
                // comes from JldwUtils, built from the item and the currently selected unit.
                ListConnersPopupwindow BignumPopupwindow = new ListConnersPopupwindow(this, mContext);
                BignumPopupwindow.setPopupGravity(Gravity.BOTTOM);
                BignumPopupwindow.setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.35));
                BignumPopupwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                BignumPopupwindow.setBackground(0);
                BignumPopupwindow.showPopupWindow(view);
                List<Map<String, Object>> listBg = JldwUtils.getJLDWData(item, tvBignum.getText().toString());
                BignumPopupwindow.setData(listBg);
                BignumPopupwindow.setOnChoseItemListener(new ListConnersPopupwindow.OnChoseItemListener() {
                    @Override
                    public void OnChoseItem(String item) {
                        // This parameter shadows the item field inside the callback and holds the
                        // chosen unit text.
                        tvBignum.setText(item);
                        showBignumPopupwindow();
                        // Setting the same text again fires the watchers, so the stock badge is
                        // checked again against the new unit's conversion.
                        edNum.setText(edNum.getText().toString());
                    }
                });
                BignumPopupwindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The arrow flips back on dismiss whether or not a unit was chosen.
                        imgArrowBignum.setImageResource(R.mipmap.arrow_down_pulldwon);
                    }
                });
                imgArrowBignum.setImageResource(R.mipmap.arrow_up_pulldwon);
                break;
            case R.id.bt_print:
                intent.putExtra("mid", String.valueOf(item.getId()));
                intent.putExtra("type", "item");
                // The conversion factor is passed as a String, so a null value arrives as the text
                // null.
                intent.putExtra("BigNum", String.valueOf(item.getBigNum()));
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_add://领用数量+1
                // An empty field counts as 0, so the first tap gives 1.
                String addsl = DecimalsHelper.plus(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(addsl)));
                break;
            case R.id.bt_reduce://领用数量-1
                String reducesl = DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                // A result of zero or less clears the field instead of showing 0; for example,
                // minus on 1 leaves it empty.
                if (DecimalsHelper.compare(reducesl, "0") <= 0) {
                    edNum.setText("");
                } else {
                    edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(reducesl)));
                }
                break;
            case R.id.bt_ok://保存
                // With an empty quantity the dialog stays open after the toast.
                if (edNum.getText().toString().equals("")) {
                    Toast.makeText(mContext, R.string.tip_edit_sl, Toast.LENGTH_LONG).show();
                } else {
                    // Without a save listener the dialog still closes, and nothing is saved.
                    if (mOnSaveListener != null) {
                        // The saved quantity is in the base unit: 2 entered in the big unit with a
                        // factor of 6 is saved as 12.
                        String num = getNumStr(edNum.getText().toString());
                        result = edRemark.getText().toString();
                        String res1 = edRes1.getText().toString();
                        String res2 = edRes2.getText().toString();
                        String res3 = edRes3.getText().toString();
                        String res4 = edRes4.getText().toString();
                        String res5 = edRes5.getText().toString();
                        String res6 = edRes6.getText().toString();
                        String resf1 = edResf1.getText().toString();
                        String resf2 = edResf2.getText().toString();
                        // For projectId 0 the name and id come from the picker row, and the id
                        // falls back to -1 when no usable tag was set. Otherwise the constructor's
                        // values are saved unchanged.
                        String projectName = projectId == 0 ? tvProject.getText().toString() : AddOrderLyDialog.this.projectName;
                        int projectId = AddOrderLyDialog.this.projectId == 0 ? DataValueHelper.getDataValueInt(tvProject.getTag(), -1) : AddOrderLyDialog.this.projectId;
                        mOnSaveListener.OnSave(num, result, res1, res2, res3, res4, res5, res6, resf1, resf2, projectName, projectId);
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * 显示备注弹出的列表
     */
    private void choseRes(String key, String title, EditText edit) {
        // The option list is read from the configuration stored under the remark's visible label.
        // With no options nothing opens. The current text is passed as the preselection, and a
        // choice replaces the field text.
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        String config = customConfigUtils.getCustomConfig(title);
        List<String> configList = CustomConfigUtils.getResValueList(config);
        if (configList == null || configList.isEmpty()) return;
        SeclecListDialog.Builder(mContext).setList(configList, edit.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
            @Override
            public void onSave(SeclecListDialog dialog, String NoteStyle, int schemeId) {
                edit.setText(NoteStyle);
            }
        }).build().showDialog();
    }

    /**
     * 显示大数量说明
     */
    private void showBignumPopupwindow() {
        //显示大数量说明
        if (DataValueHelper.getDataValue(item.getJldw2(), "").equals(tvBignum.getText().toString()) && !edNum.getText().toString().equals("") && !DataValueHelper.getDataValue(item.getJldw2(), "").equals("")) {
            // The hint appears only when the selected unit is the item's non-empty jldw2 and a
            // quantity is entered. It shows the base-unit amount: 2 with a factor of 6 shows 12
            // followed by the base unit.
            layoutTipsBignum.setVisibility(View.VISIBLE);
            tvTipsBignum.setText(getNumStr(edNum.getText().toString()) + item.getJLDW());
        } else {
            layoutTipsBignum.setVisibility(View.GONE);
        }
    }

    /**
     * 选中大包装单位时乘以换算数量，转换成基础单位的数量；
     */
    private String getNumStr(String num) {
        // Blank input returns an empty string rather than 0, so callers can tell that nothing was
        // entered.
        if (num.trim().equals("")) {
            return "";
        }
        // The conversion applies only when the selected unit matches the item's jldw2, which
        // multiplies the entry by the conversion factor; otherwise the trimmed entry is returned
        // as is.
        if (!TextUtils.isEmpty(item.getJldw2()) && item.getJldw2().equals(tvBignum.getText().toString())) {
            return String.valueOf(DecimalsHelper.mul(num, String.valueOf(item.getBigNum())));
        }
        return num.trim();
    }

    /**
     * Without this listener, the OK button closes the dialog without delivering any values.
     */
    public void setOnSaveListener(OnSaveWithoutPriceAndProjectListener onSaveListener) {
        mOnSaveListener = onSaveListener;
    }

    /**
     * Called from the repeat-addition row with the item name.
     */
    public void setOnAddedListener(OnAddedListener onAddedListener) {
        mOnAddedListener = onAddedListener;
    }

    /**
     * Called when the project row is tapped. The chosen project is expected back through the
     * ObjectProjrct event.
     */
    public void setOnClickProjectListener(OnClickProjectListener onClickProjectListener) {
        mOnClickProjectListener = onClickProjectListener;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the onCreate registration; after this, project events no longer reach this
        // dialog.
        EventBus.getDefault().unregister(this);
    }
}
