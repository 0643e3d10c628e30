/*
 * Shows a screen of feature switches and keeps them in step with the server. onCreate binds the
 * views, gives each switch a listener and calls getfunctionList, which shows or hides optional
 * rows and then calls loadData to set the switches from the server. A tap posts that one flag,
 * through uploadData or, for switchKw, its own endpoint, and flips the switch back when the server
 * refuses. Changes made in code are filtered out by checking isPressed. The "more" links open
 * bottom dialogs built from a per-docType config, and the save callbacks of those dialogs post the
 * edited values back.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.SwitchMoreOrderDialog;
import com.drareno.cangkuonline.dialog.SwitchMoreProjectDialog;
import com.drareno.cangkuonline.dialog.SwitchMorePurchaseRequirementDialog;
import com.drareno.cangkuonline.dialog.SwitchMoreRkDialog;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * showLoading, hideLoading, tips, showAlertDialog and colorId are not declared here, so they come
 * from BaseActivity; dialogWindow is overridden at the bottom.
 */
public class FuctionListActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.switch_checkmode)
    Switch switchCheckmode;
    @BindView(R.id.name_switch_checkmode)
    TextView nameSwitchCheckmode;
    @BindView(R.id.layout_switch_checkmode)
    RelativeLayout layoutSwitchCheckmode;
    @BindView(R.id.switch_project)
    Switch switchProject;
    @BindView(R.id.name_switch_project)
    TextView nameSwitchProject;
    @BindView(R.id.layout_switch_project)
    RelativeLayout layoutSwitchProject;
    @BindView(R.id.switch_order)
    Switch switchOrder;
    @BindView(R.id.name_switch_order)
    TextView nameSwitchOrder;
    @BindView(R.id.layout_switch_order)
    RelativeLayout layoutSwitchOrder;
    @BindView(R.id.switch_purchase)
    Switch switchPurchase;
    @BindView(R.id.name_switch_purchase)
    TextView nameSwitchPurchase;
    @BindView(R.id.layout_switch_purchase)
    RelativeLayout layoutSwitchPurchase;
    @BindView(R.id.switch_sales)
    Switch switchSales;
    @BindView(R.id.name_switch_sales)
    TextView nameSwitchSales;
    @BindView(R.id.layout_switch_sales)
    RelativeLayout layoutSwitchSales;
    @BindView(R.id.switch_recipient)
    Switch switchRecipient;
    @BindView(R.id.name_switch_recipient)
    TextView nameSwitchRecipient;
    @BindView(R.id.layout_switch_recipient)
    RelativeLayout layoutSwitchRecipient;
    @BindView(R.id.layout_switch_tax)
    RelativeLayout layoutSwitchTax;


    @BindView(R.id.switch_checkmode_diaobo)
    Switch switchCheckmodeDiaobo;
    @BindView(R.id.name_switch_checkmode_diaobo)
    TextView nameSwitchCheckmodeDiaobo;
    @BindView(R.id.tips_switch_checkmode_diaobo)
    TextView tipsSwitchCheckmodeDiaobo;
    @BindView(R.id.layout_switch_checkmode_diaobo)
    RelativeLayout layoutSwitchCheckmodeDiaobo;
    @BindView(R.id.switch_scrap)
    Switch switchScrap;
    @BindView(R.id.name_switch_scrap)
    TextView nameSwitchScrap;
    @BindView(R.id.layout_switch_scrap)
    RelativeLayout layoutSwitchScrap;
    @BindView(R.id.switch_lossreport)
    Switch switchLossreport;
    @BindView(R.id.name_switch_lossreport)
    TextView nameSwitchLossreport;
    @BindView(R.id.layout_switch_lossreport)
    RelativeLayout layoutSwitchLossreport;
    @BindView(R.id.switch_tax)
    Switch switchTax;
    @BindView(R.id.name_switch_tax)
    TextView nameSwitchTax;
    @BindView(R.id.tips_switch_order)
    TextView tipsSwitchOrder;
    @BindView(R.id.layout_other)
    LinearLayout layoutOther;

    /**
     * Taken from ConfigUtils.getInstance in onCreate. refreshView writes the local feature flags
     * through it.
     */
    private ConfigUtils mConfigUtils;
    @BindView(R.id.switch_requirement_purchase)
    Switch switchRequirementPurchase;
    @BindView(R.id.name_switch_requirement_purchase)
    TextView nameSwitchRequirementPurchase;
    @BindView(R.id.tv_more_requirement_purchase)
    TextView tvMoreRequirementPurchase;
    @BindView(R.id.layout_switch_requirement_purchase)
    RelativeLayout layoutSwitchRequirementPurchase;

    @BindView(R.id.tv_more_project)
    TextView tvMoreProject;
    @BindView(R.id.tv_more_purchase)
    TextView tvMorePurchase;
    @BindView(R.id.tv_more_sales)
    TextView tvMoreSales;
    @BindView(R.id.tv_more_recipient)
    TextView tvMoreRecipient;
    @BindView(R.id.bt_version_compare)
    Button btVersionCompare;
    @BindView(R.id.bt_contact)
    Button btContact;
    @BindView(R.id.tv_more_limit_rk)
    TextView tvMoreLimitRk;
    @BindView(R.id.switch_limit_rk)
    Switch switchLimitRk;
    @BindView(R.id.name_switch_limit_rk)
    TextView nameSwitchLimitRk;
    @BindView(R.id.layout_switch_limit_rk)
    RelativeLayout layoutSwitchLimitRk;
    @BindView(R.id.tv_more_limit_ck)
    TextView tvMoreLimitCk;
    @BindView(R.id.switch_limit_ck)
    Switch switchLimitCk;
    @BindView(R.id.name_switch_limit_ck)
    TextView nameSwitchLimitCk;
    @BindView(R.id.layout_switch_limit_ck)
    RelativeLayout layoutSwitchLimitCk;
    @BindView(R.id.tv_more_limit_diaobo)
    TextView tvMoreLimitDiaobo;
    @BindView(R.id.switch_limit_diaobo)
    Switch switchLimitDiaobo;
    @BindView(R.id.name_switch_limit_diaobo)
    TextView nameSwitchLimitDiaobo;
    @BindView(R.id.layout_switch_limit_diaobo)
    RelativeLayout layoutSwitchLimitDiaobo;
    @BindView(R.id.switch_kw)
    Switch switchKw;
    @BindView(R.id.name_switch_kw)
    TextView nameSwitchKw;
    @BindView(R.id.layout_switch_kw)
    RelativeLayout layoutSwitchKw;
    @BindView(R.id.tips_switch_kw)
    TextView tipsSwitchKw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // colorId is an inherited field and is assigned before the layout is inflated.
        colorId = R.color.colorPrimary_fuctionlist;
        setContentView(R.layout.activity_fuction_list);
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // inflated layout. Every listener and network callback below reads these fields.
        ButterKnife.bind(this);
        mConfigUtils = ConfigUtils.getInstance();
        // Every switch listener follows one pattern: update any dependent tv_more link, ignore the
        // change unless the switch is being pressed, then post the new value. The press check
        // keeps the setChecked calls in loadData and in the revert paths from posting a second
        // time.
        switchCheckmode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!switchCheckmode.isPressed())// 非手动的操作直接return
                    return;
                // Sends {isStartRkCkCheck: isChecked}. When the server refuses, uploadData flips
                // this switch back.
                uploadData("isStartRkCkCheck", isChecked);
            }
        });
        switchCheckmodeDiaobo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!switchCheckmodeDiaobo.isPressed())// 非手动的操作直接return
                    return;
                // Sends isStartTransmCheck. The revert chain in uploadData has a branch for this
                // key.
                uploadData("isStartTransmCheck", isChecked);
            }
        });
        switchPurchase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Visibility is set before the press check, so the purchase link also follows
                // states applied from loadData.
                tvMorePurchase.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!switchPurchase.isPressed())// 非手动的操作直接return
                    return;
                // Sends isStartCg. For example, a refused tap from off to on is set back to off by
                // uploadData.
                uploadData("isStartCg", isChecked);
            }
        });
        switchSales.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern as purchase: the sales link is shown only while the switch is on.
                tvMoreSales.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!switchSales.isPressed())// 非手动的操作直接return
                    return;
                uploadData("isStartSale", isChecked);
            }
        });
        switchRecipient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The recipient link follows the switch before the press check, as for purchase
                // and sales.
                tvMoreRecipient.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!switchRecipient.isPressed())// 非手动的操作直接return
                    return;
                uploadData("isStartLy", isChecked);
            }
        });
        switchRequirementPurchase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The requirement purchase link opens dialog type 8 through onClick, so hiding it
                // here also closes off that dialog.
                tvMoreRequirementPurchase.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!switchRequirementPurchase.isPressed())// 非手动的操作直接return
                    return;
                uploadData("isPurRequire", isChecked);
            }
        });
        switchProject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The project link opens dialog type 7. It is toggled before the press check so
                // server-driven changes also update it.
                tvMoreProject.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!switchProject.isPressed())// 非手动的操作直接return
                    return;
                uploadData("isStartProject", isChecked);
            }
        });
        switchLimitRk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The rk limit link opens dialog type 1. It is visible only while the limit is on.
                tvMoreLimitRk.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!switchLimitRk.isPressed())// 非手动的操作直接return
                    return;
                uploadData("isStartRkLimit", isChecked);
            }
        });
        switchLimitCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The ck limit link opens dialog type 2.
                tvMoreLimitCk.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!switchLimitCk.isPressed())// 非手动的操作直接return
                    return;
                uploadData("isStartCkLimit", isChecked);
            }
        });
        switchLimitDiaobo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The diaobo limit link opens dialog type 3. The guard below is the same press
                // check as the others, written with braces.
                tvMoreLimitDiaobo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!switchLimitDiaobo.isPressed()) {// 非手动的操作直接return
                    return;
                }
                uploadData("isStartTransmLimit", isChecked);
            }
        });
        switchScrap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!switchScrap.isPressed())// 非手动的操作直接return
                    return;
                // Sends isStartScrap. This switch has no tv_more link, so only the upload happens.
                uploadData("isStartScrap", isChecked);
            }
        });
        switchLossreport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!switchLossreport.isPressed())// 非手动的操作直接return
                    return;
                // Sends isStartLoss. uploadData reverts it by key on refusal.
                uploadData("isStartLoss", isChecked);
            }
        });
        switchTax.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!switchTax.isPressed())// 非手动的操作直接return
                    return;
                // On success with isChecked true, uploadData shows an alert dialog with the tax
                // notice instead of the usual tip.
                uploadData("isStartTaxRate", isChecked);
            }
        });
        // switchKw posts to its own endpoint instead of going through uploadData, and stores its
        // accepted state locally.
        switchKw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!switchKw.isPressed())// 非手动的操作直接return
                    return;
                // The loading indicator is hidden by whichever of the three callbacks below runs.
                showLoading();
                // The params are built while the listener runs, so isstartkw carries the state the
                // tap just produced.
                OkhttpManager.postAsynTypeJson(FuctionListActivity.this, UrlHelper.getWebUrl() + "api/Conf/opratekw",
                        new OkhttpManager.StringCallback() {
                            @Override
                            public void onFailure(Response response, int i) {
                                tips("服务器异常-" + i + ":" + response.toString());
                                hideLoading();
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                hideLoading();
                                // The request, not the exception, is what gets logged and shown to
                                // the user.
                                Log.v("reginfo_Failure-------:", request.toString());
                                tips("服务器异常:" + request.toString());
                            }

                            @Override
                            public void onResponse(String result) {
                                hideLoading();
                                Log.v("reginfo_Success-------:", result);
                                try {
                                    // The body must be a JSON object with a boolean status.
                                    // Otherwise JSONException goes to the catch, which only shows
                                    // a parse tip and leaves the switch as tapped.
                                    JSONObject obj = new JSONObject(result);
                                    boolean status = obj.getBoolean("status");
                                    if (status) {
                                        // commit writes synchronously. loadData restores switchKw
                                        // from this preference, not from the server, so this write
                                        // is where the accepted state is kept.
                                        MyApplication.getInstance().getSharedPreferences().edit().putBoolean(ShareprefenceBean.FunctionSwitch, switchKw.isChecked()).commit();
                                        tips(DataValueHelper.getDataValueByJsonObject(obj, "msg"));
                                    } else {
                                        // This setChecked re-enters the kw listener. The press
                                        // check at its top is what stops a second post.
                                        switchKw.setChecked(!switchKw.isChecked());//返回状态非true,还原操作
                                        tips(DataValueHelper.getDataValueByJsonObject(obj, "errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    tips(R.string.tip_parsing_abnormality);
                                }
                            }
                        },
                        new OkhttpManager.Param("isstartkw", switchKw.isChecked()));
            }
        });
        // Called after every listener is attached, so the states that loadData applies pass
        // through the listeners' visibility updates.
        getfunctionList();
    }

    /**
     * 初始化展开更多设置
     */
    private void initMoreSetting() {
        // setChecked notifies listeners only when the state actually changes. A switch whose
        // server value equals its layout default never runs its listener, so this pass sets every
        // link from the current state regardless.
        tvMoreProject.setVisibility(switchProject.isChecked() ? View.VISIBLE : View.GONE);
        tvMorePurchase.setVisibility(switchPurchase.isChecked() ? View.VISIBLE : View.GONE);
        tvMoreSales.setVisibility(switchSales.isChecked() ? View.VISIBLE : View.GONE);
        tvMoreRecipient.setVisibility(switchRecipient.isChecked() ? View.VISIBLE : View.GONE);
        tvMoreLimitRk.setVisibility(switchLimitRk.isChecked() ? View.VISIBLE : View.GONE);
        tvMoreLimitCk.setVisibility(switchLimitCk.isChecked() ? View.VISIBLE : View.GONE);
        tvMoreLimitDiaobo.setVisibility(switchLimitDiaobo.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * ButterKnife sends clicks on each listed id to this method. An id missing from this list
     * never reaches the switch below, even if it has a case.
     */
    @OnClick({R.id.name_switch_checkmode, R.id.back, R.id.bt_version_compare,
            R.id.name_switch_order, R.id.name_switch_purchase, R.id.name_switch_sales, R.id.name_switch_recipient, R.id.bt_contact
            , R.id.tv_more_purchase, R.id.tv_more_sales, R.id.tv_more_recipient,
            R.id.tv_more_limit_rk, R.id.tv_more_limit_ck, R.id.tv_more_limit_diaobo, R.id.tv_more_project, R.id.tv_more_requirement_purchase, R.id.name_switch_kw})
    public void onClick(View v) {
        // One Intent is built per click and filled by the matching case. The back case finishes
        // without using it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Name labels open a help page in WebHelperActivity, passing the page title and
            // address as extras.
            case R.id.name_switch_checkmode:
                intent.putExtra("title", getString(R.string.str_103));
                intent.putExtra("url", "http://www2.docs.example/page1000038");
                intent.setClass(this, WebHelperActivity.class);
                startActivity(intent);
                break;
            // The order, sales, purchase and recipient labels share one help page and differ only
            // in the title text.
            case R.id.name_switch_order:
                intent.putExtra("title", getString(R.string.switch_order) + getString(R.string.introduce));
                intent.putExtra("url", "http://www2.docs.example/page1000037");
                intent.setClass(this, WebHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.name_switch_sales:
                intent.putExtra("title", getString(R.string.switch_sales));
                intent.putExtra("url", "http://www2.docs.example/page1000037");
                intent.setClass(this, WebHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.name_switch_purchase:
                intent.putExtra("title", getString(R.string.switch_purchase));
                intent.putExtra("url", "http://www2.docs.example/page1000037");
                intent.setClass(this, WebHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.name_switch_recipient:
                intent.putExtra("title", getString(R.string.switch_recipient));
                intent.putExtra("url", "http://www2.docs.example/page1000037");
                intent.setClass(this, WebHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_version_compare://版本对比
                intent.setClass(this, VersionDescripeWithoutPriceActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_contact://在线客服
                intent.setClass(this, CustomerServiceActivity.class);
                startActivity(intent);
                break;
            // tv_more links map to the docType numbers that loadDataMoreSetting switches on: rk 1,
            // ck 2, diaobo 3, purchase 4, sales 5, recipient 6, project 7, requirement purchase 8.
            case R.id.tv_more_project:
                loadDataMoreSetting(7);//项目名称限制设置
                break;
            case R.id.tv_more_requirement_purchase:
                loadDataMoreSetting(8);//采购申请限制设置
                break;
            case R.id.tv_more_purchase:
                loadDataMoreSetting(4);
                break;
            case R.id.tv_more_sales:
                loadDataMoreSetting(5);
                break;

            case R.id.tv_more_recipient:
                loadDataMoreSetting(6);
                break;
            case R.id.tv_more_limit_rk:
                loadDataMoreSetting(1);//入库限制设置
                break;
            case R.id.tv_more_limit_ck:
                loadDataMoreSetting(2);
                break;
            case R.id.tv_more_limit_diaobo:
                loadDataMoreSetting(3);
                break;
            // The kw label opens WebHelperWithbtnActivity instead and adds btnType 1 to the
            // extras.
            case R.id.name_switch_kw:
                intent.putExtra("title", getString(R.string.management_kw) + getString(R.string.introduce));
                intent.putExtra("url", "http://www.docs.example/page1000062");
                intent.putExtra("btnType", 1);
                intent.setClass(this, WebHelperWithbtnActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取功能状态列表
     */
    private void getfunctionList() {
        // loadData shows the indicator again from inside the success path, so the loading state
        // spans both requests.
        showLoading();
        // A GET to queryfunction. Its resData is read as an array of objects, each with a code
        // string and an isShow boolean.
        OkhttpManager.getAsyn(FuctionListActivity.this, UrlHelper.getWebUrl() + "api/Conf/queryfunction",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int i) {
                        tips("服务器异常-" + i + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        try {
                            Log.v("result", result);
                            JSONObject obj = new JSONObject(result);
                            boolean status = obj.getBoolean("status");
                            // loadData is started only when this call reports success. A refused
                            // or unparsable response leaves every switch at its layout default.
                            if (status) {
                                loadData();
                                JSONArray lstData = obj.getJSONArray("resData");
                                // An empty array leaves every row at its layout visibility.
                                if (lstData.length() > 0) {
                                    for (int i = 0; i < lstData.length(); i++) {
                                        JSONObject itemJson = lstData.getJSONObject(i);
                                        // Only codes 0007, 0017 and 0005 are handled; they show or
                                        // hide the project, kw and requirement purchase rows.
                                        // Other codes are skipped. An entry without code or isShow
                                        // throws, which ends the loop at the catch.
                                        if (itemJson.getString("code").equals("0007")) {
                                            layoutSwitchProject.setVisibility(itemJson.getBoolean("isShow") ? View.VISIBLE : View.GONE);
                                        } else if (itemJson.getString("code").equals("0017")) {
                                            layoutSwitchKw.setVisibility(itemJson.getBoolean("isShow") ? View.VISIBLE : View.GONE);
                                        } else if (itemJson.getString("code").equals("0005")) {
                                            layoutSwitchRequirementPurchase.setVisibility(itemJson.getBoolean("isShow") ? View.VISIBLE : View.GONE);
                                        }
                                    }
                                }
                            } else {
                                // getString throws when errorMsg is absent, and the parse tip
                                // below is then shown instead.
                                tips(obj.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
    }

    /**
     * Reads the main switch states from queryappaminfunction and applies them to the switches,
     * then aligns the more links.
     */
    private void loadData() {
        showLoading();
        OkhttpManager.getAsyn(FuctionListActivity.this, UrlHelper.getWebUrl() + "api/Conf/queryappaminfunction",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int i) {
                        tips("服务器异常-" + i + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        // The indicator is hidden before parsing, so a parse failure still clears
                        // it.
                        hideLoading();
                        try {
                            Log.v("result", result);
                            JSONObject obj = new JSONObject(result);
                            boolean status = obj.getBoolean("status");
                            if (status) {
                                // getBoolean throws JSONException for any missing key. One absent
                                // flag stops the remaining switches from being set, while those
                                // already set keep their new state, and initMoreSetting is
                                // skipped.
                                JSONObject dataObj = obj.getJSONObject("resData");
                                // These setChecked calls run the listeners, which update the
                                // tv_more links but do not upload, because no switch is pressed.
                                switchCheckmode.setChecked(dataObj.getBoolean("isStartRkCkCheck"));
                                switchCheckmodeDiaobo.setChecked(dataObj.getBoolean("isStartTransmCheck"));
                                switchProject.setChecked(dataObj.getBoolean("isStartProject"));
                                // The kw state comes from local preferences and is false when
                                // nothing has been stored yet.
                                switchKw.setChecked(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false));
                                switchPurchase.setChecked(dataObj.getBoolean("isStartCg"));
                                switchSales.setChecked(dataObj.getBoolean("isStartSale"));
                                switchRecipient.setChecked(dataObj.getBoolean("isStartLy"));
                                switchLimitRk.setChecked(dataObj.getBoolean("isStartRkLimit"));
                                switchLimitCk.setChecked(dataObj.getBoolean("isStartCkLimit"));
                                switchLimitDiaobo.setChecked(dataObj.getBoolean("isStartTransmLimit"));
                                switchRequirementPurchase.setChecked(dataObj.getBoolean("isPurRequire"));
                                switchScrap.setChecked(dataObj.getBoolean("isStartScrap"));
                                switchLossreport.setChecked(dataObj.getBoolean("isStartLoss"));
                                switchTax.setChecked(dataObj.getBoolean("isStartTaxRate"));
                                // Runs last so links whose switch did not change state are still
                                // aligned.
                                initMoreSetting();
                            } else {
                                tips(obj.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });

    }

    /**
     * Fetches the detail config for one docType and opens the matching dialog. type is final
     * because the nested callbacks capture it for the save request.
     */
    private void loadDataMoreSetting(final int type) {
        showLoading();
        // A GET to appdoclimitconfinit with docType as its only param. The resData object is
        // passed whole to the chosen dialog.
        OkhttpManager.getAsyn(FuctionListActivity.this, UrlHelper.getWebUrl() + "api/Conf/appdoclimitconfinit",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int i) {
                        tips("服务器异常-" + i + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        try {
                            Log.v("result", result);
                            JSONObject obj = new JSONObject(result);
                            boolean status = obj.getBoolean("status");
                            if (status) {
                                JSONObject orderData = obj.getJSONObject("resData");
                                // Cases 1 to 3 share SwitchMoreRkDialog, 4 to 6
                                // SwitchMoreOrderDialog, 7 the project dialog and 8 the purchase
                                // requirement dialog. Any other type parses the response and opens
                                // nothing.
                                switch (type) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        // The dialog reads its starting values from orderData.
                                        SwitchMoreRkDialog switchMoreRkDialog = new SwitchMoreRkDialog(FuctionListActivity.this, orderData, R.style.ButtonDialogStyle);
                                        // dialogWindow sizes the window before show, so the dialog
                                        // opens full width at the bottom.
                                        dialogWindow(switchMoreRkDialog);
                                        switchMoreRkDialog.show();
                                        // The save listener is attached after show. Each save
                                        // posts to addappfunctionconf, and the dialog stays open
                                        // until the server accepts.
                                        switchMoreRkDialog.setOnSaveSwitchMoreRkDialogListener(new SwitchMoreRkDialog.OnSaveSwitchMoreRkDialogListener() {
                                            @Override
                                            public void onSave(String limitcondition, String limitway, String remindway) {
                                                showLoading();
                                                List<OkhttpManager.Param> params = new ArrayList<>();
                                                // The save request carries the same docType that
                                                // fetched the config.
                                                params.add(new OkhttpManager.Param("docType", type));
                                                try {
                                                    // The three choices go out as selectvalue1 to
                                                    // selectvalue3 inside docConf. If a put throws,
                                                    // docConf is left out and the request is still sent
                                                    // with docType alone.
                                                    JSONObject orderJson = new JSONObject();
                                                    orderJson.put("selectvalue1", limitcondition);
                                                    orderJson.put("selectvalue2", limitway);
                                                    orderJson.put("selectvalue3", remindway);
                                                    params.add(new OkhttpManager.Param("docConf", orderJson));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // The list is turned into the array form that
                                                // postAsynTypeJson is called with.
                                                OkhttpManager.Param[] paramsArray = CommonUtils.toParamArrary(params);
                                                OkhttpManager.postAsynTypeJson(FuctionListActivity.this, UrlHelper.getWebUrl() + "api/Conf/addappfunctionconf",
                                                        new OkhttpManager.StringCallback() {
                                                            @Override
                                                            public void onFailure(Response response, int i) {
                                                                tips("服务器异常-" + i + ":" + response.toString());
                                                                hideLoading();
                                                            }

                                                            @Override
                                                            public void onFailure(Request request, IOException e) {
                                                                hideLoading();
                                                                tips("访问异常:" + request.toString());
                                                            }

                                                            @Override
                                                            public void onResponse(String result) {
                                                                hideLoading();
                                                                try {
                                                                    Log.v("result", result);
                                                                    JSONObject obj = new JSONObject(result);
                                                                    boolean status = obj.getBoolean("status");
                                                                    if (status) {
                                                                        // Dismissed only on a true status. On refusal the
                                                                        // error tip is shown and the dialog stays open, so
                                                                        // the user can change the values and save again.
                                                                        switchMoreRkDialog.dismiss();
                                                                        tips(obj.getString("msg"));
                                                                    } else {
                                                                        tips(obj.getString("errorMsg"));
                                                                    }
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                    tips(R.string.tip_parsing_abnormality);
                                                                }
                                                            }
                                                        }, paramsArray);
                                            }
                                        });
                                        break;
                                    case 4://采购限制
                                    case 5://销售限制
                                    case 6://领用限制
                                        // The purchase, sales and recipient types share one
                                        // dialog; only docType tells them apart on save.
                                        SwitchMoreOrderDialog switchMoreOrderDialog = new SwitchMoreOrderDialog(FuctionListActivity.this, orderData, R.style.ButtonDialogStyle);
                                        dialogWindow(switchMoreOrderDialog);
                                        switchMoreOrderDialog.show();
                                        switchMoreOrderDialog.setOnSaveSwitchMoreOrderDialogListener(new SwitchMoreOrderDialog.OnSaveSwitchMoreOrderDialogListener() {
                                            @Override
                                            public void onSave(boolean isAllowOrderOverExcute, boolean isAllowOrderSelectItem, String checkType
                                                    , String refuseFiles, String ckUsers, String seeItem) {
                                                showLoading();
                                                List<OkhttpManager.Param> params = new ArrayList<>();
                                                // Order dialogs send two objects: orderConf with the
                                                // two boolean permissions, and docConf with the four
                                                // select values. Each is built in its own try, so a
                                                // failure in one does not drop the other.
                                                params.add(new OkhttpManager.Param("docType", type));
                                                try {
                                                    JSONObject orderJson = new JSONObject();
                                                    orderJson.put("isAllowOrderOverExcute", isAllowOrderOverExcute);
                                                    orderJson.put("isAllowOrderSelectItem", isAllowOrderSelectItem);
                                                    params.add(new OkhttpManager.Param("orderConf", orderJson));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    JSONObject orderJson = new JSONObject();
                                                    // checkType goes out as the unnumbered selectvalue,
                                                    // and the other three follow as selectvalue1 to
                                                    // selectvalue3.
                                                    orderJson.put("selectvalue", checkType);
                                                    orderJson.put("selectvalue1", refuseFiles);
                                                    orderJson.put("selectvalue2", ckUsers);
                                                    orderJson.put("selectvalue3", seeItem);
                                                    params.add(new OkhttpManager.Param("docConf", orderJson));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                OkhttpManager.Param[] paramsArray = CommonUtils.toParamArrary(params);
                                                OkhttpManager.postAsynTypeJson(FuctionListActivity.this, UrlHelper.getWebUrl() + "api/Conf/addappfunctionconf",
                                                        new OkhttpManager.StringCallback() {
                                                            @Override
                                                            public void onFailure(Response response, int i) {
                                                                tips("服务器异常-" + i + ":" + response.toString());
                                                                hideLoading();
                                                            }

                                                            @Override
                                                            public void onFailure(Request request, IOException e) {
                                                                hideLoading();
                                                                tips("访问异常:" + request.toString());
                                                            }

                                                            @Override
                                                            public void onResponse(String result) {
                                                                hideLoading();
                                                                try {
                                                                    Log.v("result", result);
                                                                    JSONObject obj = new JSONObject(result);
                                                                    boolean status = obj.getBoolean("status");
                                                                    if (status) {
                                                                        // As with the rk dialog, the dialog closes only
                                                                        // after the server confirms.
                                                                        switchMoreOrderDialog.dismiss();
                                                                        tips(obj.getString("msg"));
                                                                    } else {
                                                                        tips(obj.getString("errorMsg"));
                                                                    }
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                    tips(R.string.tip_parsing_abnormality);
                                                                }
                                                            }
                                                        }, paramsArray);
                                            }
                                        });
                                        break;
                                    case 7://项目名称限制设置
                                        // The project dialog returns a single value, sent as
                                        // docConf.selectvalue.
                                        SwitchMoreProjectDialog switchMoreProjectDialog = new SwitchMoreProjectDialog(FuctionListActivity.this, orderData, R.style.ButtonDialogStyle);
                                        dialogWindow(switchMoreProjectDialog);
                                        switchMoreProjectDialog.show();
                                        switchMoreProjectDialog.setOnSaveSwitchMoreProjectDialogListener(new SwitchMoreProjectDialog.OnSaveSwitchMoreProjectDialogListener() {
                                            @Override
                                            public void onSave(String selectValue) {
                                                showLoading();
                                                List<OkhttpManager.Param> params = new ArrayList<>();
                                                params.add(new OkhttpManager.Param("docType", type));
                                                try {
                                                    JSONObject orderJson = new JSONObject();
                                                    // If put throws, docConf is missing and only docType
                                                    // is posted.
                                                    orderJson.put("selectvalue", selectValue);
                                                    params.add(new OkhttpManager.Param("docConf", orderJson));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                OkhttpManager.Param[] paramsArray = CommonUtils.toParamArrary(params);
                                                OkhttpManager.postAsynTypeJson(FuctionListActivity.this, UrlHelper.getWebUrl() + "api/Conf/addappfunctionconf",
                                                        new OkhttpManager.StringCallback() {
                                                            @Override
                                                            public void onFailure(Response response, int i) {
                                                                tips("服务器异常-" + i + ":" + response.toString());
                                                                hideLoading();
                                                            }

                                                            @Override
                                                            public void onFailure(Request request, IOException e) {
                                                                hideLoading();
                                                                tips("访问异常:" + request.toString());
                                                            }

                                                            @Override
                                                            public void onResponse(String result) {
                                                                hideLoading();
                                                                try {
                                                                    Log.v("result", result);
                                                                    JSONObject obj = new JSONObject(result);
                                                                    boolean status = obj.getBoolean("status");
                                                                    if (status) {
                                                                        switchMoreProjectDialog.dismiss();
                                                                        tips(obj.getString("msg"));
                                                                    } else {
                                                                        tips(obj.getString("errorMsg"));
                                                                    }
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                    tips(R.string.tip_parsing_abnormality);
                                                                }
                                                            }
                                                        }, paramsArray);
                                            }
                                        });
                                        break;
                                    case 8://采购申请限制设置
                                        // The purchase requirement dialog returns two
                                        // mapvalue/selectvalue pairs, sent flat inside docConf.
                                        SwitchMorePurchaseRequirementDialog switchMorePurchaseRequirementDialog = new SwitchMorePurchaseRequirementDialog(FuctionListActivity.this, orderData, R.style.ButtonDialogStyle);
                                        dialogWindow(switchMorePurchaseRequirementDialog);
                                        switchMorePurchaseRequirementDialog.show();
                                        // The listener type is named after the project dialog but
                                        // belongs to SwitchMorePurchaseRequirementDialog, as the
                                        // constructor call shows.
                                        switchMorePurchaseRequirementDialog.setOnSaveSwitchMoreProjectDialogListener(new SwitchMorePurchaseRequirementDialog.OnSaveSwitchMoreProjectDialogListener() {
                                            @Override
                                            public void onSave(String mapvalue, String selectvalue, String mapvalue1, String selectvalue1) {
                                                showLoading();
                                                List<OkhttpManager.Param> params = new ArrayList<>();
                                                params.add(new OkhttpManager.Param("docType", type));
                                                try {
                                                    JSONObject orderJson = new JSONObject();
                                                    orderJson.put("mapvalue", mapvalue);
                                                    orderJson.put("selectvalue", selectvalue);
                                                    orderJson.put("mapvalue1", mapvalue1);
                                                    orderJson.put("selectvalue1", selectvalue1);
                                                    params.add(new OkhttpManager.Param("docConf", orderJson));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                OkhttpManager.Param[] paramsArray = CommonUtils.toParamArrary(params);
                                                OkhttpManager.postAsynTypeJson(FuctionListActivity.this, UrlHelper.getWebUrl() + "api/Conf/addappfunctionconf",
                                                        new OkhttpManager.StringCallback() {
                                                            @Override
                                                            public void onFailure(Response response, int i) {
                                                                tips("服务器异常-" + i + ":" + response.toString());
                                                                hideLoading();
                                                            }

                                                            @Override
                                                            public void onFailure(Request request, IOException e) {
                                                                hideLoading();
                                                                tips("访问异常:" + request.toString());
                                                            }

                                                            @Override
                                                            public void onResponse(String result) {
                                                                hideLoading();
                                                                try {
                                                                    Log.v("result", result);
                                                                    JSONObject obj = new JSONObject(result);
                                                                    boolean status = obj.getBoolean("status");
                                                                    if (status) {
                                                                        // The dialog closes on success only.
                                                                        switchMorePurchaseRequirementDialog.dismiss();
                                                                        tips(obj.getString("msg"));
                                                                    } else {
                                                                        tips(obj.getString("errorMsg"));
                                                                    }
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                    tips(R.string.tip_parsing_abnormality);
                                                                }
                                                            }
                                                        }, paramsArray);
                                            }
                                        });
                                        break;
                                }
                            } else {
                                // A refused fetch shows errorMsg and opens no dialog.
                                tips(obj.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, new OkhttpManager.Param("docType", type));
    }

    /**
     * Posts one flag {key: isChecked} to addappmianfunctionset and flips the matching switch back
     * when the server refuses. key is final because the callback compares it. isChecked is
     * captured too, which Java allows because it is never reassigned.
     */
    private void uploadData(final String key, boolean isChecked) {
        showLoading();
        OkhttpManager.postAsynTypeJson(FuctionListActivity.this, UrlHelper.getWebUrl() + "api/Conf/addappmianfunctionset",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int i) {
                        tips("服务器异常-" + i + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        try {
                            Log.v("result", result);
                            JSONObject obj = new JSONObject(result);
                            boolean status = obj.getBoolean("status");
                            if (status) {
                                // For the tax key with isChecked true, an alert replaces the
                                // message tip. Turning tax off, or any other key, shows the
                                // server's msg.
                                if ("isStartTaxRate".equals(key) && isChecked) {
                                    showAlertDialog(FuctionListActivity.this, getString(R.string.tip), getString(R.string.tips_tax_turnon));
                                } else
                                    tips(obj.getString("msg"));
                                // Returning here on success skips the revert block below. That
                                // block is reached after a false status or a JSONException.
                                return;
                            } else {
                                tips(obj.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                        // Each branch sets its switch back to the state it had before the tap; a
                        // refused tap from on to off goes back to on. The re-entered listener sees
                        // isPressed false and does not post again.
                        if ("isStartRkCkCheck".equals(key)) {
                            switchCheckmode.setChecked(!switchCheckmode.isChecked());//返回状态非true,还原操作
                        } else if ("isStartCg".equals(key)) {
                            switchPurchase.setChecked(!switchPurchase.isChecked());
                        } else if ("isStartSale".equals(key)) {
                            switchSales.setChecked(!switchSales.isChecked());
                        } else if ("isStartLy".equals(key)) {
                            switchRecipient.setChecked(!switchRecipient.isChecked());
                        } else if ("isStartProject".equals(key)) {
                            switchProject.setChecked(!switchProject.isChecked());
                        } else if ("isStartTransmCheck".equals(key)) {
                            switchCheckmodeDiaobo.setChecked(!switchCheckmodeDiaobo.isChecked());
                        } else if ("isStartScrap".equals(key)) {
                            switchScrap.setChecked(!switchScrap.isChecked());
                        } else if ("isStartLoss".equals(key)) {
                            switchLossreport.setChecked(!switchLossreport.isChecked());
                        } else if ("isStartTaxRate".equals(key)) {
                            switchTax.setChecked(!switchTax.isChecked());
                        }
                    }
                },
                new OkhttpManager.Param(key, isChecked));
    }

    /**
     * Posts one custom setting to addappconfcustom as a JSON array holding a single {mapvalue,
     * selectvalue} object, sent under jsondata. It then refreshes the switches from the returned
     * confcustoms. type selects which switch to flip back on refusal.
     */
    private void uploadData(String fieldName, String fieldValue, final String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("mapvalue", fieldName);
            json.put("selectvalue", fieldValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The array is sent as its string form, not as a nested JSON value.
        JSONArray array = new JSONArray();
        array.put(json);
        OkhttpManager.postAsynTypeJson(FuctionListActivity.this, UrlHelper.getWebUrl() + "api/Conf/addappconfcustom",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int i) {
                        tips("服务器异常-" + i + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        try {
                            Log.v("result", result);
                            JSONObject obj = new JSONObject(result);
                            boolean status = obj.getBoolean("status");
                            if (status) {
                                JSONObject lstData = obj.getJSONObject("resData");
                                // On success every switch handled by refreshView is reset from the
                                // server copy, not only the one that changed.
                                refreshView(lstData.getJSONObject("confcustoms"));
                            } else {
                                // type "1" to "6" map to checkmode, order, purchase, sales,
                                // recipient and project. Any other type reverts nothing.
                                if ("1".equals(type)) {//没成功就还原之前的操作
                                    // The ternary simply inverts the current state; the later
                                    // branches do the same for their own switch.
                                    switchCheckmode.setChecked(switchCheckmode.isChecked() ? false : true);
                                } else if ("2".equals(type)) {
                                    switchOrder.setChecked(switchOrder.isChecked() ? false : true);
                                } else if ("3".equals(type)) {//没成功就还原之前的操作
                                    switchPurchase.setChecked(switchPurchase.isChecked() ? false : true);
                                } else if ("4".equals(type)) {//没成功就还原之前的操作
                                    switchSales.setChecked(switchSales.isChecked() ? false : true);
                                } else if ("5".equals(type)) {//没成功就还原之前的操作
                                    switchRecipient.setChecked(switchRecipient.isChecked() ? false : true);
                                } else if ("6".equals(type)) {//没成功就还原之前的操作
                                    switchProject.setChecked(switchProject.isChecked() ? false : true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("jsondata", array.toString()));
    }

    /**
     * 刷新界面
     */
    private void refreshView(JSONObject lstData) {
        // Reads five confcustoms entries, each with a selectvalue string, and sets both a switch
        // and a ConfigUtils flag from each.
        try {
            // For the four order entries "0" means on. selectvalue "0" checks switchOrder and
            // stores IsStartOrder true, and "1" unchecks it and stores false. Any other value
            // unchecks the switch yet stores true, because the flag tests only for "1".
            String checkvalue = lstData.getJSONObject("order").getString("selectvalue");
            switchOrder.setChecked(checkvalue.equals("0"));
            if (checkvalue.equals("1")) {
                mConfigUtils.setDataBoolean(Constant.IsStartOrder, false);
            } else {
                mConfigUtils.setDataBoolean(Constant.IsStartOrder, true);
            }
            // ordercg drives switchPurchase and IsOpenPurchase with the same "0" and "1" rule.
            String checkvalue1 = lstData.getJSONObject("ordercg").getString("selectvalue");
            switchPurchase.setChecked(checkvalue1.equals("0"));
            if (checkvalue1.equals("1")) {
                mConfigUtils.setDataBoolean(Constant.IsOpenPurchase, false);
            } else {
                mConfigUtils.setDataBoolean(Constant.IsOpenPurchase, true);
            }
            // ordersale drives switchSales and IsOpenSales with the same rule.
            String checkvalue2 = lstData.getJSONObject("ordersale").getString("selectvalue");
            switchSales.setChecked(checkvalue2.equals("0"));
            if (checkvalue2.equals("1")) {
                mConfigUtils.setDataBoolean(Constant.IsOpenSales, false);
            } else {
                mConfigUtils.setDataBoolean(Constant.IsOpenSales, true);
            }
            // orderly drives switchRecipient and IsOpenRecipient with the same rule.
            String checkvalue3 = lstData.getJSONObject("orderly").getString("selectvalue");
            switchRecipient.setChecked(checkvalue3.equals("0"));
            if (checkvalue3.equals("1")) {
                mConfigUtils.setDataBoolean(Constant.IsOpenRecipient, false);
            } else {
                mConfigUtils.setDataBoolean(Constant.IsOpenRecipient, true);
            }
            // doccheck is inverted against the others. "1" checks switchCheckmode and stores
            // IsDjCheck true, and "0" unchecks it and stores false. Any other value leaves the
            // switch unchecked but stores true, because the flag tests only for "0".
            String checkvalue4 = lstData.getJSONObject("doccheck").getString("selectvalue");
            switchCheckmode.setChecked(checkvalue4.equals("1"));
            if (checkvalue4.equals("0")) {
                mConfigUtils.setDataBoolean(Constant.IsDjCheck, false);
            } else {
                mConfigUtils.setDataBoolean(Constant.IsDjCheck, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }
    }

    /**
     * Lays a dialog out as a bottom panel across the full screen width, with its height following
     * its content. loadDataMoreSetting calls it before each show.
     */
    @Override
    protected void dialogWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        // Clearing the decor padding lets the content reach the screen edges; without it the
        // decor's padding would still surround the MATCH_PARENT width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only once they are passed back through setAttributes.
        window.setAttributes(lp);
    }
}
