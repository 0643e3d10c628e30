/*
 * Lets the user pick which order-form columns appear for purchase or sales orders, which of them
 * are required and, for some, whether free input is allowed, then saves that choice to the server.
 * onCreate labels the screen by mType, shows the extra field rows renamed in the cached custom
 * config via setRes, wires each main checkbox to its required and input companions, and then
 * restores the last saved choice in defaultView, or defaultData when nothing is cached. The
 * listeners must exist before defaultView runs, because restoring works by calling setChecked and
 * relies on those callbacks to reveal the companion boxes. On Done, getChosed snapshots the
 * checkboxes into a JSON array that uploadData posts. On success the returned ResData replaces the
 * cached config under the getTypeStrng key, an EventBus status event is posted and the screen
 * closes.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuCustomStatus;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one row per order column: a RelativeLayout row, a main checkbox for whether the column is
 * shown, a required checkbox and, for dwName and res1 to res8, an input checkbox. Every view field
 * is bound by ButterKnife in onCreate, so none may be used before that call.
 */
public class CustomOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_preview)
    Button btPreview;

    /**
     * Tapping a row layout toggles its main checkbox in onViewClicked, which fires the same
     * listener as tapping the box itself.
     */
    @BindView(R.id.layout_ck)
    RelativeLayout layoutCk;
    @BindView(R.id.ck_ck)
    CheckBox ckCk;

    @BindView(R.id.ck_dep)
    CheckBox ckDep;
    @BindView(R.id.layout_dep)
    RelativeLayout layoutDep;

    @BindView(R.id.ck_sqr)
    CheckBox ckSqr;
    @BindView(R.id.sqr)
    TextView sqr;
    @BindView(R.id.layout_sqr)
    RelativeLayout layoutSqr;

    @BindView(R.id.ck_dw)
    CheckBox ckDw;
    @BindView(R.id.ck_input_dw)
    CheckBox ckInputDw;
    @BindView(R.id.tv_name_dw)
    TextView tvNameDw;

    @BindView(R.id.layout_dw)
    RelativeLayout layoutDw;

    @BindView(R.id.ck_lxr)
    CheckBox ckLxr;
    @BindView(R.id.layout_lxr)
    RelativeLayout layoutLxr;

    @BindView(R.id.ck_tel)
    CheckBox ckTel;
    @BindView(R.id.layout_tel)
    RelativeLayout layoutTel;

    @BindView(R.id.ck_date)
    CheckBox ckDate;
    @BindView(R.id.tv_sqdt)
    TextView tvSqdt;
    @BindView(R.id.layout_sqdt)
    RelativeLayout layoutSqdt;

    /**
     * Shown only when the IsStartProjectManagement preference is true; getChosed sends projectid
     * as visible in both cases.
     */
    @BindView(R.id.layout_project)
    RelativeLayout layoutProject;

    @BindView(R.id.ck_bz)
    CheckBox ckBz;
    @BindView(R.id.layout_bz)
    RelativeLayout layoutBz;

    /**
     * Hidden in onCreate when RightsHelper.IsManageMsl() is true, but ckYfk keeps whatever state
     * defaultView restored and is still posted.
     */
    @BindView(R.id.layout_yfk)
    RelativeLayout layoutYfk;
    @BindView(R.id.ck_yfk)
    CheckBox ckYfk;
    @BindView(R.id.yfk)
    TextView yfk;

    /**
     * setRes makes the res, resd and resf rows visible only when the configuration gives them a
     * name different from their default string resource.
     */
    @BindView(R.id.layout_res8)
    RelativeLayout layoutRes8;
    @BindView(R.id.ck_res8)
    CheckBox ckRes8;
    @BindView(R.id.tv_res8)
    TextView tvRes8;

    @BindView(R.id.layout_res7)
    RelativeLayout layoutRes7;
    @BindView(R.id.ck_res7)
    CheckBox ckRes7;
    @BindView(R.id.tv_res7)
    TextView tvRes7;

    @BindView(R.id.layout_res6)
    RelativeLayout layoutRes6;
    @BindView(R.id.ck_res6)
    CheckBox ckRes6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;

    @BindView(R.id.layout_res5)
    RelativeLayout layoutRes5;
    @BindView(R.id.ck_res5)
    CheckBox ckRes5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;

    @BindView(R.id.layout_res4)
    RelativeLayout layoutRes4;
    @BindView(R.id.ck_res4)
    CheckBox ckRes4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;

    @BindView(R.id.layout_res3)
    RelativeLayout layoutRes3;
    @BindView(R.id.ck_res3)
    CheckBox ckRes3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;

    @BindView(R.id.layout_res2)
    RelativeLayout layoutRes2;
    @BindView(R.id.ck_res2)
    CheckBox ckRes2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;

    @BindView(R.id.layout_res1)
    RelativeLayout layoutRes1;
    @BindView(R.id.ck_res1)
    CheckBox ckRes1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;

    @BindView(R.id.bt_done)
    Button btDone;

    @BindView(R.id.ck_required_date)
    CheckBox ckRequiredDate;

    @BindView(R.id.layout_resd1)
    RelativeLayout layoutResd1;
    @BindView(R.id.ck_resd1)
    CheckBox ckResd1;
    @BindView(R.id.tv_resd1)
    TextView tvResd1;

    @BindView(R.id.layout_resd2)
    RelativeLayout layoutResd2;
    @BindView(R.id.ck_resd2)
    CheckBox ckResd2;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;

    @BindView(R.id.layout_resf1)
    RelativeLayout layoutResf1;
    @BindView(R.id.ck_resf1)
    CheckBox ckResf1;
    @BindView(R.id.tv_resf1)
    TextView tvResf1;

    @BindView(R.id.layout_resf2)
    RelativeLayout layoutResf2;
    @BindView(R.id.ck_resf2)
    CheckBox ckResf2;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;


    /**
     * Required boxes are revealed, and always reset to unchecked, by the listener on their main
     * checkbox; setCheckAry sets them after the main box for that reason.
     */
    @BindView(R.id.ck_required_res1)
    CheckBox ckRequiredRes1;
    @BindView(R.id.ck_required_res2)
    CheckBox ckRequiredRes2;
    @BindView(R.id.ck_required_res3)
    CheckBox ckRequiredRes3;
    @BindView(R.id.ck_required_res4)
    CheckBox ckRequiredRes4;
    @BindView(R.id.ck_required_res5)
    CheckBox ckRequiredRes5;
    @BindView(R.id.ck_required_res6)
    CheckBox ckRequiredRes6;
    @BindView(R.id.ck_required_res7)
    CheckBox ckRequiredRes7;
    @BindView(R.id.ck_required_res8)
    CheckBox ckRequiredRes8;
    @BindView(R.id.ck_required_resd1)
    CheckBox ckRequiredResd1;
    @BindView(R.id.ck_required_resd2)
    CheckBox ckRequiredResd2;
    @BindView(R.id.ck_required_resf1)
    CheckBox ckRequiredResf1;
    @BindView(R.id.ck_required_resf2)
    CheckBox ckRequiredResf2;
    @BindView(R.id.ck_required_dep)
    CheckBox ckRequiredDep;
    @BindView(R.id.ck_required_dw)
    CheckBox ckRequiredDw;
    @BindView(R.id.ck_required_sqr)
    CheckBox ckRequiredSqr;
    @BindView(R.id.ck_required_lxr)
    CheckBox ckRequiredLxr;
    @BindView(R.id.ck_required_tel)
    CheckBox ckRequiredTel;
    @BindView(R.id.ck_required_bz)
    CheckBox ckRequiredBz;
    @BindView(R.id.ck_required_yfk)
    CheckBox ckRequiredYfk;

    @BindView(R.id.ck_required_ck)
    CheckBox ckRequiredCk;
    /**
     * Input boxes for res1 to res8 may carry a Boolean tag from setRes; a true tag makes the
     * three-checkbox listener leave the box alone.
     */
    @BindView(R.id.ck_input_res1)
    CheckBox ckInputRes1;
    @BindView(R.id.ck_input_res2)
    CheckBox ckInputRes2;
    @BindView(R.id.ck_input_res3)
    CheckBox ckInputRes3;
    @BindView(R.id.ck_input_res4)
    CheckBox ckInputRes4;
    @BindView(R.id.ck_input_res5)
    CheckBox ckInputRes5;
    @BindView(R.id.ck_input_res6)
    CheckBox ckInputRes6;
    @BindView(R.id.ck_input_res7)
    CheckBox ckInputRes7;
    @BindView(R.id.ck_input_res8)
    CheckBox ckInputRes8;

    /**
     * The project and attachment rows have no main checkbox and no listener: getChosed sends them
     * as visible, and only their required state varies.
     */
    @BindView(R.id.ck_required_project)
    CheckBox ckRequiredProject;
    @BindView(R.id.ck_required_attachment)
    CheckBox ckRequiredAttachment;

    // 1 = purchase order, otherwise sales order
    private int mType = 1;

    /**
     * Order matters here: setRes must tag the input boxes before defaultView checks anything, and
     * the listeners must be attached before defaultView, since restoring relies on the setChecked
     * callbacks to show the required and input boxes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order);
        ButterKnife.bind(this);

        // A missing extra falls back to 1, so an intent without mType opens the purchase variant.
        mType = getIntent().getIntExtra("mType", 1);

        // Only the labels differ between the two types here; the column names sent in getChosed
        // are the same, while getTypeStrng and setRes pick different config keys.
        if (mType == 1) {
            title.setText(R.string.order_purchase);
            tvNameDw.setText(R.string.supplier);
            yfk.setText(R.string.yfk);
            tvSqdt.setText(R.string.reqdt);
        } else {
            title.setText(R.string.order_sales);
            tvNameDw.setText(R.string.customName);
            yfk.setText(R.string.ysk);
            tvSqdt.setText(R.string.reqdt_fahuo);
        }

        // Read from the application's shared preferences, defaulting to false when the flag was
        // never stored.
        boolean isStartProjectManagement = MyApplication.getInstance().getSharedPreferences()
                .getBoolean(ShareprefenceBean.IsStartProjectManagement, false);
        if (isStartProjectManagement) {
            layoutProject.setVisibility(View.VISIBLE);
        } else {
            layoutProject.setVisibility(View.GONE);
        }


        // Must run before defaultView so the input boxes already carry their tags when restoring
        // fires the listeners.
        setRes();

        // Each main checkbox gets a listener that shows or hides its companions; dwName and res1
        // to res8 use the three-box form because only they have an input box.
        setAllOnCheckedChangeListener(ckCk, ckRequiredCk);
        setAllOnCheckedChangeListener(ckDep, ckRequiredDep);
        setAllOnCheckedChangeListener(ckSqr, ckRequiredSqr);
        setAllOnCheckedChangeListener(ckDw, ckRequiredDw, ckInputDw);

        setAllOnCheckedChangeListener(ckLxr, ckRequiredLxr);
        setAllOnCheckedChangeListener(ckTel, ckRequiredTel);
        setAllOnCheckedChangeListener(ckDate, ckRequiredDate);
        setAllOnCheckedChangeListener(ckBz, ckRequiredBz);
        setAllOnCheckedChangeListener(ckYfk, ckRequiredYfk);
        setAllOnCheckedChangeListener(ckRes1, ckRequiredRes1, ckInputRes1);
        setAllOnCheckedChangeListener(ckRes2, ckRequiredRes2, ckInputRes2);
        setAllOnCheckedChangeListener(ckRes3, ckRequiredRes3, ckInputRes3);
        setAllOnCheckedChangeListener(ckRes4, ckRequiredRes4, ckInputRes4);
        setAllOnCheckedChangeListener(ckRes5, ckRequiredRes5, ckInputRes5);
        setAllOnCheckedChangeListener(ckRes6, ckRequiredRes6, ckInputRes6);
        setAllOnCheckedChangeListener(ckRes7, ckRequiredRes7, ckInputRes7);
        setAllOnCheckedChangeListener(ckRes8, ckRequiredRes8, ckInputRes8);

        setAllOnCheckedChangeListener(ckResd1, ckRequiredResd1);
        setAllOnCheckedChangeListener(ckResd2, ckRequiredResd2);
        setAllOnCheckedChangeListener(ckResf1, ckRequiredResf1);
        setAllOnCheckedChangeListener(ckResf2, ckRequiredResf2);

        // Restores the saved choice by calling setChecked on the boxes wired above.
        defaultView();

        // Runs after defaultView, so only the row is hidden; its checkbox states are already
        // restored and still go into the upload.
        if (RightsHelper.IsManageMsl()) {
            layoutYfk.setVisibility(View.GONE);
        }

    }

    /**
     * Looks up each extra field's default label in the custom config for the current order type
     * and, when a different name comes back, shows that row under the new name. Example: if the
     * res_text1 label maps to "Color", tvRes1 reads Color and layoutRes1 becomes visible; if the
     * lookup returns the default label unchanged, the row is left as the layout set it.
     */
    private void setRes() {
        // RES_PURCHASE or RES_SALE selects which naming set applies; it is parsed once and the
        // list is reused for all twelve lookups below.
        String customConfig = CustomConfigUtils.getInstance().getCustomConfig(mType == 1 ? Constant.RES_PURCHASE : Constant.RES_SALE);
        List<CustomItem> mDatas = CustomConfigUtils.getData(customConfig);

        CustomConfigUtils instance = CustomConfigUtils.getInstance();
        String res1 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_text1));
        if (!res1.equals(getResources().getString(R.string.res_text1))) {
            tvRes1.setText(res1);
            layoutRes1.setVisibility(View.VISIBLE);
            // A second config lookup is keyed by the new label itself; an empty result tags the
            // input box true, and rows that were not renamed get no tag at all.
            boolean isEmpty = TextUtils.isEmpty(instance.getCustomConfig(res1));
            ckInputRes1.setTag(isEmpty);
        }

        String res2 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_text2));
        if (!res2.equals(getResources().getString(R.string.res_text2))) {
            tvRes2.setText(res2);
            layoutRes2.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(instance.getCustomConfig(res2));
            ckInputRes2.setTag(isEmpty);
        }

        String res3 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_text3));
        if (!res3.equals(getResources().getString(R.string.res_text3))) {
            tvRes3.setText(res3);
            layoutRes3.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(instance.getCustomConfig(res3));
            ckInputRes3.setTag(isEmpty);
        }

        String res4 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_text4));
        if (!res4.equals(getResources().getString(R.string.res_text4))) {
            tvRes4.setText(res4);
            layoutRes4.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(instance.getCustomConfig(res4));
            ckInputRes4.setTag(isEmpty);
        }

        String res5 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_text5));
        if (!res5.equals(getResources().getString(R.string.res_text5))) {
            tvRes5.setText(res5);
            layoutRes5.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(instance.getCustomConfig(res5));
            ckInputRes5.setTag(isEmpty);
        }

        String res6 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_text6));
        if (!res6.equals(getResources().getString(R.string.res_text6))) {
            tvRes6.setText(res6);
            layoutRes6.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(instance.getCustomConfig(res6));
            ckInputRes6.setTag(isEmpty);
        }

        String res7 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_text7));
        if (!res7.equals(getResources().getString(R.string.res_text7))) {
            tvRes7.setText(res7);
            layoutRes7.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(instance.getCustomConfig(res7));
            ckInputRes7.setTag(isEmpty);
        }

        String res8 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_text8));
        if (!res8.equals(getResources().getString(R.string.res_text8))) {
            tvRes8.setText(res8);
            layoutRes8.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(instance.getCustomConfig(res8));
            ckInputRes8.setTag(isEmpty);
        }

        // Date and number fields have no input box, so only their name and visibility are set.
        String resd1 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_date1));
        if (!resd1.equals(getResources().getString(R.string.res_date1))) {
            tvResd1.setText(resd1);
            layoutResd1.setVisibility(View.VISIBLE);
        }

        String resd2 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_date2));
        if (!resd2.equals(getResources().getString(R.string.res_date2))) {
            tvResd2.setText(resd2);
            layoutResd2.setVisibility(View.VISIBLE);
        }

        String resf1 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_num1));
        if (!resf1.equals(getResources().getString(R.string.res_num1))) {
            tvResf1.setText(resf1);
            layoutResf1.setVisibility(View.VISIBLE);
        }

        String resf2 = CustomConfigUtils.getCustomValue(mDatas, getResources().getString(R.string.res_num2));
        if (!resf2.equals(getResources().getString(R.string.res_num2))) {
            tvResf2.setText(resf2);
            layoutResf2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles back, Done and row taps; a row tap only flips its main checkbox and lets that box's
     * listener update the required and input boxes.
     */
    @OnClick({R.id.back, R.id.bt_done, R.id.bt_preview, R.id.layout_ck, R.id.layout_dep, R.id.layout_sqr, R.id.layout_dw,
            R.id.layout_lxr, R.id.layout_tel, R.id.layout_sqdt, R.id.layout_bz, R.id.layout_yfk,
            R.id.layout_res1, R.id.layout_res2, R.id.layout_res3, R.id.layout_res4,
            R.id.layout_res5, R.id.layout_res6, R.id.layout_res7, R.id.layout_res8,
            R.id.layout_resd1, R.id.layout_resd2, R.id.layout_resf1, R.id.layout_resf2

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Leaves without posting, so checkbox changes made on this screen are dropped.
                finish();
                break;
            case R.id.bt_done:
                // The loading indicator is hidden again in each uploadData callback, including
                // both failure ones.
                showLoading();
                uploadData();
                break;

            case R.id.layout_ck:
                ckCk.setChecked(!ckCk.isChecked());
                break;
            case R.id.layout_dep:
                ckDep.setChecked(!ckDep.isChecked());
                break;
            case R.id.layout_sqr:
                ckSqr.setChecked(!ckSqr.isChecked());
                break;
            case R.id.layout_dw:
                ckDw.setChecked(!ckDw.isChecked());
                break;
            case R.id.layout_lxr:
                ckLxr.setChecked(!ckLxr.isChecked());
                break;
            case R.id.layout_tel:
                ckTel.setChecked(!ckTel.isChecked());
                break;
            // The date row drives ckDate, whose label tvSqdt changes with mType in onCreate.
            case R.id.layout_sqdt:
                ckDate.setChecked(!ckDate.isChecked());
                break;
            case R.id.layout_bz:
                ckBz.setChecked(!ckBz.isChecked());
                break;
            case R.id.layout_yfk:
                ckYfk.setChecked(!ckYfk.isChecked());
                break;
            case R.id.layout_res1:
                ckRes1.setChecked(!ckRes1.isChecked());
                break;
            case R.id.layout_res2:
                ckRes2.setChecked(!ckRes2.isChecked());
                break;
            case R.id.layout_res3:
                ckRes3.setChecked(!ckRes3.isChecked());
                break;
            case R.id.layout_res4:
                ckRes4.setChecked(!ckRes4.isChecked());
                break;
            case R.id.layout_res5:
                ckRes5.setChecked(!ckRes5.isChecked());
                break;
            case R.id.layout_res6:
                ckRes6.setChecked(!ckRes6.isChecked());
                break;
            case R.id.layout_res7:
                ckRes7.setChecked(!ckRes7.isChecked());
                break;
            case R.id.layout_res8:
                ckRes8.setChecked(!ckRes8.isChecked());
                break;

            case R.id.layout_resd1:
                ckResd1.setChecked(!ckResd1.isChecked());
                break;
            case R.id.layout_resd2:
                ckResd2.setChecked(!ckResd2.isChecked());
                break;
            case R.id.layout_resf1:
                ckResf1.setChecked(!ckResf1.isChecked());
                break;
            case R.id.layout_resf2:
                ckResf2.setChecked(!ckResf2.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Used as the key for reading and writing the cached column config and sent as tablename in
     * every posted entry, so purchase and sales choices are stored apart.
     */
    private String getTypeStrng() {
        return mType == 1 ? "appcg" : "appsale";
    }

    /**
     * Restores the checkboxes from the cached JSON for this order type. Each entry whose isvisible
     * is true is applied by name through setCheckAry; entries with isvisible false are skipped, so
     * their rows stay unchecked. An empty cached value or an empty array falls back to
     * defaultData.
     */
    private void defaultView() {

        try {
            CustomConfigUtils instance = CustomConfigUtils.getInstance();
            String customConfig = instance.getCustomConfig(getTypeStrng());
            String data = DataValueHelper.getDataValue(customConfig, "");
            // The empty-string test is on the value returned by DataValueHelper, while the parsing
            // below uses the cached string itself.
            if (data.equals("")) {
                defaultData();
                return;
            }

            JSONArray array = new JSONArray(customConfig);
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    // getBoolean and getString throw when a key is missing, which jumps to the
                    // catch; entries applied before that point stay applied.
                    boolean isvisible = o.getBoolean("isvisible");
                    if (isvisible) {
                        String clumnname = o.getString("clumnname");
                        boolean isrequired = o.getBoolean("isrequired");
                        boolean isinput = o.getBoolean("isinput");

                        setCheckAry(clumnname, isrequired, isinput);
                    }
                }
            } else {
                defaultData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }

    }

    /**
     * Posts the current selection as the customclumns parameter. getChosed is evaluated when the
     * request is built, so later taps do not change what is sent.
     */
    private void uploadData() {
        String url = UrlHelper.getWebUrl() + "api/Conf/addappcustomclumn";
        OkhttpManager.postAsynTypeJson(CustomOrderActivity.this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                // A network-level failure shows a tip with the exception message and keeps the
                // screen open for another try.
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    // Expects Status as a boolean, Msg and ResData on success, and ErrorMsg on
                    // failure; a missing key lands in the JSONException branch.
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("Status");
                    if (success) {
                        tips(jsonObject.getString("Msg"));
                        // Caching ResData under the getTypeStrng key means the next defaultView
                        // restores from the server's answer rather than from what was sent.
                        CustomConfigUtils.getInstance().setCustomConfig(getTypeStrng(), jsonObject.getString("ResData"));
                        // Notifies subscribers of the default EventBus with a status object
                        // carrying true, then closes the screen.
                        EventBus.getDefault().post(new ObjectChuRuKuCustomStatus(true));
                        finish();
                    } else {
                        // On a false Status the screen stays open with the user's choices intact,
                        // so Done can be tapped again.
                        tips(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

        }, new OkhttpManager.Param("customclumns", getChosed()));
    }

    /**
     * Builds 23 entries, one per column name, from the current checkbox states; their order does
     * not matter to defaultView, which matches by clumnname. isinput is fixed to true for every
     * column except dwName and res1 to res8. Rows hidden from view are still included with their
     * checkbox state.
     */
    private JSONArray getChosed() {
        JSONArray array = new JSONArray();

        array.put(setResult("ReqDate", ckDate.isChecked(), ckRequiredDate.isChecked(), true));
        array.put(setResult("ckid", ckCk.isChecked(), ckRequiredCk.isChecked(), true));
        array.put(setResult("depName", ckDep.isChecked(), ckRequiredDep.isChecked(), true));
        array.put(setResult("dwName", ckDw.isChecked(), ckRequiredDw.isChecked(), ckInputDw.isChecked()));
        array.put(setResult("sqr", ckSqr.isChecked(), ckRequiredSqr.isChecked(), true));
        array.put(setResult("lxr", ckLxr.isChecked(), ckRequiredLxr.isChecked(), true));
        array.put(setResult("tel", ckTel.isChecked(), ckRequiredTel.isChecked(), true));
        array.put(setResult("bz", ckBz.isChecked(), ckRequiredBz.isChecked(), true));
        // projectid and file are sent as visible regardless of any checkbox, so only their
        // required flag follows the user.
        array.put(setResult("projectid", true, ckRequiredProject.isChecked(), true));
        array.put(setResult("file", true, ckRequiredAttachment.isChecked(), true));
        array.put(setResult("yfje", ckYfk.isChecked(), ckRequiredYfk.isChecked(), true));

        array.put(setResult("res1", ckRes1.isChecked(), ckRequiredRes1.isChecked(), ckInputRes1.isChecked()));
        array.put(setResult("res2", ckRes2.isChecked(), ckRequiredRes2.isChecked(), ckInputRes2.isChecked()));
        array.put(setResult("res3", ckRes3.isChecked(), ckRequiredRes3.isChecked(), ckInputRes3.isChecked()));
        array.put(setResult("res4", ckRes4.isChecked(), ckRequiredRes4.isChecked(), ckInputRes4.isChecked()));
        array.put(setResult("res5", ckRes5.isChecked(), ckRequiredRes5.isChecked(), ckInputRes5.isChecked()));
        array.put(setResult("res6", ckRes6.isChecked(), ckRequiredRes6.isChecked(), ckInputRes6.isChecked()));
        array.put(setResult("res7", ckRes7.isChecked(), ckRequiredRes7.isChecked(), ckInputRes7.isChecked()));
        array.put(setResult("res8", ckRes8.isChecked(), ckRequiredRes8.isChecked(), ckInputRes8.isChecked()));

        array.put(setResult("resd1", ckResd1.isChecked(), ckRequiredResd1.isChecked(), true));
        array.put(setResult("resd2", ckResd2.isChecked(), ckRequiredResd2.isChecked(), true));
        array.put(setResult("resf1", ckResf1.isChecked(), ckRequiredResf1.isChecked(), true));
        array.put(setResult("resf2", ckResf2.isChecked(), ckRequiredResf2.isChecked(), true));

        return array;
    }

    /**
     * Each entry carries clumnname, isvisible, isrequired, isinput and the tablename from
     * getTypeStrng; defaultView reads back the first four. If a put throws, the object is returned
     * with only the keys added before the failure.
     */
    private JSONObject setResult(String clumnname, boolean isVisible, boolean isRequired, boolean isInput) {
        JSONObject object = new JSONObject();
        try {
            object.put("clumnname", clumnname);
            object.put("isvisible", isVisible);
            object.put("isrequired", isRequired);
            object.put("isinput", isInput);
            object.put("tablename", getTypeStrng());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Pairs a main checkbox with its required box: every change, in either direction, resets the
     * required box to unchecked, and the box is visible only while the main one is checked.
     * INVISIBLE keeps the row's layout space. Example: checking ckDep reveals an empty
     * ckRequiredDep; unchecking hides and clears it, so getChosed sends isrequired false.
     */
    private void setAllOnCheckedChangeListener(final CheckBox checkBox, final CheckBox checkBoxRelative) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBoxRelative.setVisibility(View.VISIBLE);
                    checkBoxRelative.setChecked(false);
                } else {
                    checkBoxRelative.setVisibility(View.INVISIBLE);
                    checkBoxRelative.setChecked(false);
                }
            }
        });
    }

    /**
     * Same as the two-box form plus an input box, which is shown, hidden and reset alongside the
     * required box unless its tag reads as true. Rows whose second lookup in setRes came back
     * empty therefore keep their input box as it was.
     */
    private void setAllOnCheckedChangeListener(final CheckBox checkBox, final CheckBox checkBoxRelative, final CheckBox checkBoxRelative2) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                CustomConfigUtils instance = CustomConfigUtils.getInstance();
                if (b) {
                    checkBoxRelative.setVisibility(View.VISIBLE);
                    checkBoxRelative.setChecked(false);

                    // a tag of true (field without configured options) leaves the input box untouched
                    boolean dataValueBoolean = DataValueHelper.getDataValueBoolean(checkBoxRelative2.getTag(), false);
                    if (!dataValueBoolean) {
                        checkBoxRelative2.setVisibility(View.VISIBLE);
                        checkBoxRelative2.setChecked(false);
                    }

                } else {
                    // Unchecking the main box clears both companions, so the hidden row is posted
                    // with isrequired false and, unless its input box is tagged true, isinput
                    // false.
                    checkBoxRelative.setVisibility(View.INVISIBLE);
                    checkBoxRelative.setChecked(false);

                    boolean dataValueBoolean = DataValueHelper.getDataValueBoolean(checkBoxRelative2.getTag(), false);
                    if (!dataValueBoolean) {
                        checkBoxRelative2.setVisibility(View.INVISIBLE);
                        checkBoxRelative2.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * Applies one saved entry by column name; unknown names are ignored. The main box is checked
     * before the required and input boxes because its listener resets them, so reversing the order
     * would lose the saved flags. CompoundButton calls the listener only when the state actually
     * changes, so checking an already checked box leaves its companions as last set.
     */
    private void setCheckAry(String text, boolean isRequired, boolean isInput) {
        if (text.equals("ckid")) {
            ckCk.setChecked(true);
            ckRequiredCk.setChecked(isRequired);

        } else if (text.equals("depName")) {
            ckDep.setChecked(true);
            ckRequiredDep.setChecked(isRequired);
        } else if (text.equals("dwName")) {
            ckDw.setChecked(true);
            ckRequiredDw.setChecked(isRequired);
            ckInputDw.setChecked(isInput);
        } else if (text.equals("sqr")) {
            ckSqr.setChecked(true);
            ckRequiredSqr.setChecked(isRequired);
        } else if (text.equals("lxr")) {
            ckLxr.setChecked(true);
            ckRequiredLxr.setChecked(isRequired);
        } else if (text.equals("tel")) {
            ckTel.setChecked(true);
            ckRequiredTel.setChecked(isRequired);
        } else if (text.equals("ReqDate")) {
            ckDate.setChecked(true);
            ckRequiredDate.setChecked(isRequired);
        } else if (text.equals("projectid")) {
            ckRequiredProject.setChecked(isRequired);
        } else if (text.equals("file")) {
            ckRequiredAttachment.setChecked(isRequired);
        } else if (text.equals("bz")) {
            ckBz.setChecked(true);
            ckRequiredBz.setChecked(isRequired);
        } else if (text.equals("yfje")) {
            ckYfk.setChecked(true);
            ckRequiredYfk.setChecked(isRequired);
        } else if (text.equals("res1")) {
            ckRes1.setChecked(true);
            ckRequiredRes1.setChecked(isRequired);
            ckInputRes1.setChecked(isInput);
        } else if (text.equals("res2")) {
            ckRes2.setChecked(true);
            ckRequiredRes2.setChecked(isRequired);
            ckInputRes2.setChecked(isInput);
        } else if (text.equals("res3")) {
            ckRes3.setChecked(true);
            ckRequiredRes3.setChecked(isRequired);
            ckInputRes3.setChecked(isInput);
        } else if (text.equals("res4")) {
            ckRes4.setChecked(true);
            ckRequiredRes4.setChecked(isRequired);
            ckInputRes4.setChecked(isInput);
        } else if (text.equals("res5")) {
            ckRes5.setChecked(true);
            ckRequiredRes5.setChecked(isRequired);
            ckInputRes5.setChecked(isInput);
        } else if (text.equals("res6")) {
            ckRes6.setChecked(true);
            ckRequiredRes6.setChecked(isRequired);
            ckInputRes6.setChecked(isInput);
        } else if (text.equals("res7")) {
            ckRes7.setChecked(true);
            ckRequiredRes7.setChecked(isRequired);
            ckInputRes7.setChecked(isInput);
        } else if (text.equals("res8")) {
            ckRes8.setChecked(true);
            ckRequiredRes8.setChecked(isRequired);
            ckInputRes8.setChecked(isInput);
        } else if (text.equals("resd1")) {
            ckResd1.setChecked(true);
            ckRequiredResd1.setChecked(isRequired);
        } else if (text.equals("resd2")) {
            ckResd2.setChecked(true);
            ckRequiredResd2.setChecked(isRequired);
        } else if (text.equals("resf1")) {
            ckResf1.setChecked(true);
            ckRequiredResf1.setChecked(isRequired);
        } else if (text.equals("resf2")) {
            ckResf2.setChecked(true);
            ckRequiredResf2.setChecked(isRequired);
        }
    }

    /**
     * Used when nothing is cached: checks the main box of every listed column with required off
     * and input on. file is not listed, so the attachment required box stays unchecked.
     */
    private void defaultData() {
        setCheckAry("ReqDate", false, true);
        setCheckAry("ckid", false, true);
        setCheckAry("depName", false, true);
        setCheckAry("dwName", false, true);
        setCheckAry("sqr", false, true);
        setCheckAry("lxr", false, true);
        setCheckAry("tel", false, true);
        setCheckAry("projectid", false, true);
        setCheckAry("bz", false, true);
        setCheckAry("yfje", false, true);
        setCheckAry("res1", false, true);
        setCheckAry("res2", false, true);
        setCheckAry("res3", false, true);
        setCheckAry("res4", false, true);
        setCheckAry("res5", false, true);
        setCheckAry("res6", false, true);
        setCheckAry("res7", false, true);
        setCheckAry("res8", false, true);

        setCheckAry("resd1", false, true);
        setCheckAry("resd2", false, true);
        setCheckAry("resf1", false, true);
        setCheckAry("resf2", false, true);
    }

}
