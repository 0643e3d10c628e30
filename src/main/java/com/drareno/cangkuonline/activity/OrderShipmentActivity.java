/*
 * Shows one shipment document, looked up by the order number in the "dh" extra, as a two-page
 * pager, and offers edit, delete, sign-off and share actions for it. Each onResume calls loadData,
 * which fetches the detail, posts it over EventBus, parses it into item and chooses which action
 * buttons to show from the shipment status and the user's rights. The edit, delete, sign and share
 * handlers return early while item is null, so they do nothing until a load has succeeded. An
 * ObjectModShipmentSuccess event can replace dhStr, so the next reload uses the new number. A
 * successful delete posts a refresh event and closes the screen.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.dialog.SignDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ShipmentDetailsMovedItem;
import com.drareno.cangkuonline.entity.ShipmentDetailsMovemItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDJIsReshresh;
import com.drareno.cangkuonline.eventbusBean.ObjectModShipmentSuccess;
import com.drareno.cangkuonline.eventbusBean.ObjectShipmentInfo;
import com.drareno.cangkuonline.fragment.ShipmentDetailsMovedFragment;
import com.drareno.cangkuonline.fragment.ShipmentDetailsMovemFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.ShareHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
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

public class OrderShipmentActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bt_mod)
    TextView btMod;
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.bt_comfire_receive)
    TextView btComfireReceive;
    private FragmentManager mFragmentManager;
    @BindView(R.id.bt_share)
    Button btShare;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Document number used by every detail request; it starts from the "dh" extra and can be
     * replaced by ObjectModShipmentSuccess.
     */
    private String dhStr = "";
    /**
     * Last shipment parsed by loadData; it stays null until the first successful response, which
     * is why each action handler checks it first.
     */
    private ShipmentDetailsMovemItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_dj_details_shipment);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so events reach this activity only while it
        // exists.
        EventBus.getDefault().register(this);
        dhStr = getIntent().getStringExtra("dh");
        mFragmentManager = getSupportFragmentManager();
        // The fragments must be in mFragmentList before initViewPager hands that list to the
        // adapter.
        initFragmetList();
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from another screen, such as the one
        // bt_mod opens, shows current data.
        loadData(dhStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModShipmentSuccess event) {
        // An empty order index is ignored and the current number is kept.
        if (!TextUtils.isEmpty(event.getOrderIndex()))
            dhStr = event.getOrderIndex();
    }

    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        // Bound after the adapter is set; its starting tab 0 matches setCurrentItem(0).
        pagerTabStrip.setViewPager(viewpager, 0);
    }

    public void initFragmetList() {
        mFragmentList.add(ShipmentDetailsMovemFragment.getInstance());
        mFragmentList.add(ShipmentDetailsMovedFragment.getInstance());
    }

    @OnClick({R.id.back, R.id.bt_mod, R.id.bt_del, R.id.bt_comfire_receive, R.id.bt_share})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_comfire_receive:
                // The sign dialog is filled with the shipment id, the getTotalStr summary and the
                // recipient's name and phone; its save callback reloads, so the new status and
                // buttons appear.
                if (item == null) return;
                SignDialog signDialog = new SignDialog(this, item.getId(),
                        getTotalStr(),
                        item.getDeliveryRecipient(),
                        item.getDeliveryRecipientPhone(),
                        R.style.ButtonDialogStyle);
                dialogWindow(signDialog);
                signDialog.show();
                signDialog.setOnSaveListener(new SignDialog.OnSaveListener() {
                    @Override
                    public void onSave() {
                        loadData(dhStr);
                    }
                });
                break;
            case R.id.bt_mod:
                if (item == null) return;
                intent.setClass(this, AddShipmentActivity.class);
                intent.putExtra("isMod", true);
                intent.putExtra("shipmentId", item.getId());
                // No result is awaited here; onResume reloads the detail when the user returns.
                startActivity(intent);
                break;
            case R.id.bt_del:
                if (item == null) return;
                TipsBoldDialog.Builder(OrderShipmentActivity.this)
                        .setMessage(R.string.tip_is_del_dj)
                        .setOnCancelClickListener(R.string.cancel,
                                (dialog, which) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok,
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    // The delete endpoint takes a JSON array of ids; here it holds
                                    // only this shipment's id.
                                    JSONArray ids = new JSONArray();
                                    ids.put(item.getId());
                                    showLoading();
                                    OkhttpManager.postAsynTypeJson(this,
                                            UrlHelper.getWebUrl() + "api/Shipment/del_shipments",
                                            new OkhttpManager.StringCallback() {
                                                @Override
                                                public void onFailure(Response data, int code) {
                                                    hideLoading();
                                                    tips("服务器异常:" + code);
                                                }

                                                @Override
                                                public void onFailure(Request data, IOException e) {
                                                    Log.v("rusult_Failure-------:", data.toString());
                                                    hideLoading();
                                                    tips("访问异常:" + e.getMessage());
                                                }

                                                @Override
                                                public void onResponse(String result) {
                                                    Log.v("rusult_Success-------:", result);
                                                    hideLoading();
                                                    try {
                                                        JSONObject jsObject = new JSONObject(result);
                                                        // getBoolean throws JSONException when "status" is
                                                        // missing, which leads to the parsing-error tip
                                                        // below.
                                                        boolean success = jsObject.getBoolean("status");
                                                        if (success) {
                                                            tips(jsObject.getString("msg"));
                                                            // On success, subscribers of ObjectDJIsReshresh get
                                                            // flag 2 and this screen closes, because the
                                                            // shipment it shows is gone.
                                                            EventBus.getDefault().post(new ObjectDJIsReshresh(2));
                                                            finish();
                                                        } else {
                                                            tips(jsObject.getString("errorMsg"));
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        tips(R.string.tip_parsing_abnormality);
                                                    }
                                                }
                                            },
                                            new OkhttpManager.Param("ids", ids));
                                })
                        .build().showDialog();
                break;
            case R.id.bt_share:
                if (item == null) return;
                // The share title joins the order_shipment string and the shipment number with a
                // hyphen; the number is also passed on its own.
                ShareHelper.onWeiXinShare_MiniProgram_ship(
                        "http://www.warehouse-app.example/page1000086",
                        item.getShipmentNo(),
                        getString(R.string.order_shipment)+"-"+item.getShipmentNo(),
                        R.mipmap.wx_share_shipment, this);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the summary text passed to SignDialog from the number of item lines and the msl
     * values folded through DecimalsHelper.plus, starting from "0". Each msl goes through
     * getDataValue with "0" as its fallback. Inside the loop, item is the list element, not the
     * field. With two item lines the text reports 2 kinds. It needs the field item to be set,
     * which onClick checks first.
     */
    private String getTotalStr() {
        List<ShipmentDetailsMovedItem> items = item.getShipmentItems();
        String ZL = "0";
        for (ShipmentDetailsMovedItem item : items) {
            ZL = DecimalsHelper.plus(ZL, DataValueHelper.getDataValue(item.getMsl(), "0"));
        }
        return "共" + items.size() + "种," + ZL + "件";
    }

    /**
     * Fetches one shipment by document number (isDocNo true), with its items included for
     * getTotalStr. It runs on every resume and after a sign save, and its callbacks update the
     * buttons directly.
     */
    private void loadData(String No) {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Shipment/shipment_detail", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response data, int code) {
                tips("服务器异常-" + code + ":" + data.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request data, IOException e) {
                Log.v("rusult_Failure-------:", e.getMessage());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject jsObject = new JSONObject(result);
                    boolean success = jsObject.getBoolean("status");
                    if (success) {
                        JSONObject resData = jsObject.getJSONObject("resData");
                        // Subscribers get resData as a JSON string, and ObjectDJIsReshresh(2)
                        // requests a refresh; both are posted before item is replaced.
                        EventBus.getDefault().post(new ObjectShipmentInfo(resData.toString()));
                        EventBus.getDefault().post(new ObjectDJIsReshresh(2));
                        // Replaces item with the parsed shipment, so later clicks act on the
                        // latest data.
                        item = new Gson().fromJson(resData.toString(),
                                new TypeToken<ShipmentDetailsMovemItem>() {
                                }.getType());
                        // Edit/delete/confirm buttons depend on the shipment status and the user's rights
                        switch (item.getShipmentStatus()) {
                            // In status 2 each button shows only when the user has its right, and
                            // the confirm button also needs isShipmentSign. Any status other than
                            // 2 or 3 leaves the buttons as they were.
                            case 2:
                                btMod.setVisibility(RightsHelper.isHaveRight(RightsHelper.shipment_edit) ? View.VISIBLE : View.GONE);
                                btDel.setVisibility(RightsHelper.isHaveRight(RightsHelper.shipment_del) ? View.VISIBLE : View.GONE);
                                btComfireReceive.setVisibility(RightsHelper.isHaveRight(RightsHelper.shipment_manual_confirm) && RightsHelper.isShipmentSign() ? View.VISIBLE : View.GONE);
                                break;
                            // Status 3 hides all three actions whatever the user's rights.
                            case 3:
                                btMod.setVisibility(View.GONE);
                                btDel.setVisibility(View.GONE);
                                btComfireReceive.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        tips(jsObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("docNo", No), new OkhttpManager.Param("isDocNo", true), new OkhttpManager.Param("isNotEncrypt", true),
                new OkhttpManager.Param("isContainItems", true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
