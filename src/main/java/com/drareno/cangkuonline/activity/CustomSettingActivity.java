/*
 * Lets the user view and edit the list of custom field labels for one record kind, picked by the
 * "mType" intent extra, which maps to a config key held in customType. onCreate loads the stored
 * config for that key from CustomConfigUtils into the adapter. setModView switches between view
 * mode and edit mode. Saving turns the adapter rows into JSON under the customType key and posts
 * it to the server; on success the returned value replaces the local config, an EventBus event is
 * posted, and the screen either closes or reloads. Leaving edit mode with unsaved changes asks for
 * confirmation first.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.CustomSettingAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuCustomStatus;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomSettingActivity extends BaseActivity {

    /**
     * Record-kind codes passed in the "mType" extra; the onCreate switch maps each one to a title
     * and a config key.
     */
    public static final int TYPE_HP = 1;
    public static final int TYPE_CHURU_RUKU = 2;
    public static final int TYPE_ORDER_PURCHASE = 3;
    public static final int TYPE_ORDER_SALE = 4;
    public static final int TYPE_ORDER_RECIPIENTS = 5;
    public static final int TYPE_CHURU_RUKU_DETAILS = 6;
    public static final int TYPE_DIAOBO = 7;
    public static final int TYPE_DIAOBO_DETAILS = 8;
    public static final int TYPE_ORDER_PURCHASE_REQUIREMENT = 9;
    public static final int TYPE_ORDER_PURCHASE_DETAILS = 10;
    public static final int TYPE_ORDER_SALE_DETAILS = 11;
    public static final int  TYPE_ORDER_RECIPIENTS_DETAILS = 12;


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_mod)
    ImageButton btMod;
    @BindView(R.id.bt_done)
    Button btDone;
    @BindView(R.id.bt_cancel)
    TextView btCancel;
    private CustomSettingAdapter adapter;

    /**
     * Read from the intent in onCreate; TYPE_HP is used when the extra is absent.
     */
    private int mType = TYPE_HP;
    /**
     * Set by the onCreate switch; an mType outside 1 to 12 leaves it empty, so loads and saves use
     * that empty key.
     */
    private String customType = "";
    /**
     * True when the caller opens the screen already editing: cancel stays hidden and a successful
     * save closes the screen.
     */
    private boolean isEditMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_setting);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mType = intent.getIntExtra("mType", TYPE_HP);
        isEditMode = intent.getBooleanExtra("isEditMode", false);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomSettingAdapter(this);
        list.addItemDecoration(new SpaceItemDecoration(10));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Only the tv_setting child view in each row reports clicks to the listener below.
        adapter.addChildClickViewIds(R.id.tv_setting);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row's ItemV is passed as "name" to the selector list screen, which is opened
                // without waiting for a result.
                CustomItem item = (CustomItem) adapter.getItem(position);
                if (view.getId() == R.id.tv_setting) {
                    Intent intent = new Intent();
                    intent.setClass(CustomSettingActivity.this, SettingCustomSelectorListActivity.class);
                    intent.putExtra("name", item.getItemV());
                    startActivity(intent);
                }
            }
        });
        list.setAdapter(adapter);


        switch (mType) {
            case TYPE_HP:
                title.setText(R.string.goods_info);
                customType = Constant.RES_HP;
                break;
            case TYPE_CHURU_RUKU:
                title.setText(R.string.title_res_dj);
                customType = Constant.RES_DJ;
                break;
            case TYPE_ORDER_PURCHASE:
                title.setText(R.string.title_res_purchase);
                //采购单
                customType = Constant.RES_PURCHASE;
                break;
            case TYPE_ORDER_SALE:
                title.setText(R.string.title_res_sale);
                //销售单
                customType = Constant.RES_SALE;
                break;
            case TYPE_ORDER_RECIPIENTS:
                title.setText(R.string.title_res_recipients);
                //领用单
                customType = Constant.RES_RECIPIENT;
                break;
            case TYPE_CHURU_RUKU_DETAILS:
                title.setText(R.string.title_res_dj_details);
                customType = Constant.RES_DJ_DETAILS;
                break;
            case TYPE_DIAOBO:
                title.setText(R.string.title_res_diaobo);
                customType = Constant.RES_DIAOBO;
                break;
            case TYPE_DIAOBO_DETAILS:
                title.setText(R.string.title_res_diaobo_details);
                customType = Constant.RES_DIAOBO_DETAILS;
                break;
            case TYPE_ORDER_PURCHASE_REQUIREMENT:
                title.setText(R.string.purchase_requirment);
                //采购需求单
                customType = Constant.RES_PURCHASE_REQUIREMENT;
                break;
            case TYPE_ORDER_PURCHASE_DETAILS:
                title.setText(R.string.title_res_purchase_details);
                //采购单明细
                customType = Constant.RES_PURCHASE_DETAILS;
                break;
            case TYPE_ORDER_SALE_DETAILS:
                title.setText(R.string.title_res_sale_details);
                //销售单明细
                customType = Constant.RES_SALE_DETAILS;
                break;
            case TYPE_ORDER_RECIPIENTS_DETAILS:
                title.setText(R.string.title_res_recipients_details);
                //领用单明细
                customType = Constant.RES_RECIPIENT_DETAILS;
                break;
        }
        // setNewInstance replaces the adapter data with the stored config for customType, parsed
        // into CustomItem rows.
        adapter.setNewInstance(CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(customType)));
        setModView(isEditMode);
        // setModView(true) has just made cancel visible, so it is hidden again here; this must
        // come after that call. In edit mode the user can only save or go back.
        if (isEditMode) {
            btCancel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.bt_done, R.id.bt_mod, R.id.bt_cancel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBack();
                break;
            case R.id.bt_done:  //保存
                // The loading view is hidden only in saveData's callbacks.
                showLoading();
                int customSize = adapter.getItemCount();
                JSONArray Customjson = new JSONArray();


                List<CustomItem> items = adapter.getData();
                // Each row becomes {"ItemID":…, "ItemV":…}. With two rows the posted text is
                // {"<customType>":[{…},{…}]}. A JSONException on one row is only printed, and the
                // row is still added with whatever fields were set.
                for (int i = 0; i < customSize; i++) {
                    JSONObject m = new JSONObject();
                    try {
                        m.put("ItemID", items.get(i).getItemID());
                        m.put("ItemV", items.get(i).getItemV());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Customjson.put(m);
                }
                JSONObject json = new JSONObject();
                try {
                    json.put(customType, Customjson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                saveData(json.toString());
                break;
            case R.id.bt_mod:       //修改
                setModView(true);
                break;
            case R.id.bt_cancel:
                // Cancel throws away unsaved edits by reloading the stored config, then returns to
                // view mode.
                adapter.setNewInstance(CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(customType)));
                setModView(false);
                break;
        }
    }


    /**
     * 检查数据是否有被修改
     */
    private boolean isModData() {
        int customSize = adapter.getItemCount();
        List<CustomItem> items = adapter.getData();
        List<CustomItem> oldItems = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(customType));
        if (oldItems == null || items == null) {
            return false;
        }
        for (int i = 0; i < customSize; i++) {
            if (i < oldItems.size() && i < items.size()) {
                String oldValue = DataValueHelper.getDataValue(oldItems.get(i).getItemV(), "");
                String newValue = DataValueHelper.getDataValue(items.get(i).getItemV(), "");
                if (!oldValue.equals(newValue)) {
                    return true;
                }
            }
        }
        return false;
    }


    private void saveData(String jsonStr) {
        // Sends the JSON as the form parameter "jsondata". Both failure callbacks hide the loading
        // view and show a tip with the HTTP code or the exception message.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Conf/addappconfcustomconflied_1_0", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String jsonStr) {
                hideLoading();
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    // On Status true, the value under customType in ResData.customconf becomes the
                    // new local config for that key.
                    if (json.getBoolean("Status")) {
                        JSONObject resData = json.getJSONObject("ResData");
                        JSONObject customconf = resData.getJSONObject("customconf");
                        String customValue = DataValueHelper.getDataValueByJsonObject(customconf, customType);
                        CustomConfigUtils.getInstance().setCustomConfig(customType, customValue);
                        // For goods info, the four goods field labels (name, code, spec, category)
                        // are also stored under their own config keys, looked up in the saved rows
                        // by their resource strings.
                        if (mType == TYPE_HP) {
                            //将hp 相关设置给repo
                            List<CustomItem> customItems = CustomConfigUtils.getData(customValue);
                            CustomConfigUtils.getInstance().setCustomConfig(Constant.RES_HPMC, CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_hpmc)));
                            CustomConfigUtils.getInstance().setCustomConfig(Constant.RES_HPBM, CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_hpbm)));
                            CustomConfigUtils.getInstance().setCustomConfig(Constant.RES_GGXH, CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_ggxh)));
                            CustomConfigUtils.getInstance().setCustomConfig(Constant.RES_HPLB, CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_hplb)));
                        }
                        // Tells subscribers that the custom config has changed.
                        EventBus.getDefault().post(new ObjectChuRuKuCustomStatus(true));
                        if (isEditMode) {
                            finish();
                        } else {
                            // Reloads from the config just stored, so the list shows the server's
                            // version.
                            adapter.setNewData(CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(customType)));
                            setModView(false);
                        }
                        tips(json.getString("Msg"));
                    } else {
                        // On Status false, the server's ErrorMsg is shown. A malformed response is
                        // only printed, after the loading view has already been hidden.
                        tips(json.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new OkhttpManager.Param("jsondata", jsonStr));
    }

    /**
     * 编辑
     */
    private void setModView(boolean isMod) {
        if (isMod) {
            btMod.setVisibility(View.GONE);
            btDone.setVisibility(View.VISIBLE);
            btCancel.setVisibility(View.VISIBLE);
            adapter.modCustom(true);
        } else {
            btMod.setVisibility(View.VISIBLE);
            btDone.setVisibility(View.GONE);
            btCancel.setVisibility(View.GONE);
            adapter.modCustom(false);
        }
    }

    /**
     * A visible edit button means view mode, so the screen closes at once. In edit mode it closes
     * only if isModData finds no change; otherwise a dialog asks, and only OK closes the screen.
     */
    public void onBack() {
        if (btMod.isShown()) {
            finish();
        } else {
            if (!isModData()) {
                finish();
            } else {
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_back)
                        .setOnCancelClickListener(R.string.cancel, (dialog, view) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, view) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .build()
                        .showDialog();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event (repeat count 0) goes through onBack and is consumed;
        // auto-repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
