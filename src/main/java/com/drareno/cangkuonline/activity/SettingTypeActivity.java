/*
 * Shows one editable list of names: purchase types, payment types or payment channels, chosen by
 * the "type" intent extra. Each list is fetched from the server, parsed through the matching
 * singleton helper and handed to the adapter. Add, rename and delete never change the adapter
 * directly. Each builds a full new list from the adapter's data and passes it to saveData, which
 * posts it and reloads from the server once the reply's status is true. Every request callback
 * hides the loading view and ends the pull-to-refresh, so neither is left spinning after success
 * or failure.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PurchaseTypeAdapter;
import com.drareno.cangkuonline.dialog.AddTypeDilaog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ListUtils;
import com.drareno.cangkuonline.utils.PayChannelUtils;
import com.drareno.cangkuonline.utils.PayTypeUtils;
import com.drareno.cangkuonline.utils.PurchaseTypeUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingTypeActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the names as shown; every edit copies from its data, so it must reflect the last
     * server load before an edit is built.
     */
    private PurchaseTypeAdapter adapter;

    /**
     * The add or rename dialog opened most recently, shared by both paths; saveData's success
     * handler dismisses it, so after a failed save it stays open with the user's input.
     */
    private AddTypeDilaog mAddTypeDilaog;


    /**
     * Values read from the "type" intent extra; the chosen one is also passed to AddTypeDilaog.
     */
    public static final int TYPE_PURCHASE=1;
    public static final int TYPE_PAY=2;
    public static final int TYPE_CHANNEL=3;
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_purchase_type);
        ButterKnife.bind(this);
        // With no extra the screen falls back to purchase types.
        type=getIntent().getIntExtra("type",TYPE_PURCHASE);
        initRecyclerView();
        // Whichever load runs next hides this in every callback path.
        showLoading();
        if(TYPE_PAY==type||TYPE_CHANNEL==type) {
            loadDataPayInfo();
        }else if(TYPE_PURCHASE==type){
            loadDataPurchaseType();
        }
    }

    @OnClick({R.id.back, R.id.bt_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                mAddTypeDilaog = new AddTypeDilaog(this,"",type, R.style.yuanjiao_activity);
                dialogWindowCenter(mAddTypeDilaog);
                mAddTypeDilaog.show();
                mAddTypeDilaog.setCanceledOnTouchOutside(false);
                mAddTypeDilaog.setOnSaveListener(new AddTypeDilaog.OnSaveListener() {
                    @Override
                    public void onSave(@NonNull String oldName,@NonNull String name) {
                        // A name that ListUtils.isRepeat matches against the current list only
                        // shows a tip; the dialog stays open and nothing is sent.
                        List<String> typeNames = adapter.getData();
                        if(ListUtils.isRepeat(name,typeNames)){
                            tips(R.string.tip_is_repeat_add);
                            return;
                        }
                        // The new name goes first, e.g. adding "X" to ["A","B"] saves
                        // ["X","A","B"].
                        typeNames = new ArrayList<>();
                        typeNames.add(name);
                        typeNames.addAll(adapter.getData());
                        saveData(typeNames);
                    }
                });
                break;
                default:break;
        }
    }

    /**
     * Sets up the list, binds the rename and delete buttons of each row, and wires pull-to-refresh
     * to reload the current list.
     */
    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter = new PurchaseTypeAdapter();
        list.setAdapter(adapter);
        //通过 addChildClickViewIds 方法绑定子控件 id
        adapter.addChildClickViewIds(R.id.bt_mod,R.id.bt_del);

        //通过 setOnItemChildClickListener 监听方法监听绑定的事件

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here adapter is the callback's parameter rather than the field, and bean is the
                // name on the clicked row.
                String bean = ((String) adapter.getData().get(position));

                switch (view.getId()) {
                    case R.id.bt_mod:
                        mAddTypeDilaog = new AddTypeDilaog(SettingTypeActivity.this,bean,type, R.style.yuanjiao_activity);
                        dialogWindowCenter(mAddTypeDilaog);
                        mAddTypeDilaog.show();
                        mAddTypeDilaog.setCanceledOnTouchOutside(false);
                        mAddTypeDilaog.setOnSaveListener(new AddTypeDilaog.OnSaveListener() {

                            @Override
                            public void onSave(@NonNull String oldName,@NonNull String name) {
                                List<String> typeNames = adapter.getData();
                                List<String> data = new ArrayList<>();
                                // Saving an unchanged name skips the request and only closes the
                                // dialog.
                                if (!name.equals(oldName)) {
                                    if (typeNames != null) {
                                        // Rebuilds the list with oldName swapped for name,
                                        // stopping at the first entry equal to the new name.
                                        // Example: in ["A","B","C"], renaming "B" to "D" saves
                                        // ["A","D","C"], while "B" to "C" copies "A", swaps "B",
                                        // then hits "C" and shows the repeat tip.
                                        for (int i = 0; i < typeNames.size(); i++) {
                                            if (name.equals(typeNames.get(i))) {
                                                tips(R.string.tip_is_repeat_add);
                                                return;
                                            }
                                            if (oldName.equals(typeNames.get(i))) {
                                                data.add(name);
                                            } else {
                                                data.add(typeNames.get(i));
                                            }
                                        }
                                    }
                                    saveData(data);
                                } else {
                                    mAddTypeDilaog.dismiss();
                                }
                            }
                        });
                        break;
                    case R.id.bt_del:
                        TipsBoldDialog.Builder(SettingTypeActivity.this)
                                .setMessage(getString(R.string.msg_del,bean))
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> {
                                    dialog.dismiss();

                                })
                                .setOnConfirmClickListener(R.string.ok, (dialog, view12) -> {
                                    // Works on a copy, so the shown list is unchanged until the
                                    // reload after a successful save.
                                    List<String> typeNames = new ArrayList<>(adapter.getData());

                                    // Only the first match is removed, e.g. deleting "B" from
                                    // ["A","B","B"] saves ["A","B"].
                                    for (int i = 0; i < typeNames.size(); i++) {
                                        if (bean.equals(typeNames.get(i))) {
                                            typeNames.remove(i);
                                            break;
                                        }
                                    }
                                    saveData(typeNames);
                                    // The confirm dialog closes at once without waiting for the
                                    // server; a failure shows only as a tip.
                                    dialog.dismiss();
                                })
                                .build().showDialog();
                        break;
                        default:break;
                }
            }
        });

        // Unlike onCreate, any type other than payment type or channel reloads purchase types
        // here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (TYPE_PAY == type || TYPE_CHANNEL == type) {
                    loadDataPayInfo();
                } else {
                    loadDataPurchaseType();
                }
            }
        });
    }
    /**
     * Sends the whole list as a JSON array under "values" and reloads on success. A null list
     * sends an empty array. The caller keeps the dialog open until the reply.
     */
    public void saveData(List<String> typeNames){
        showLoading();
        JSONArray jsVals = new JSONArray();
        if (typeNames != null) {
            for (int i = 0; i < typeNames.size(); i++) {
                jsVals.put(typeNames.get(i));
            }
        }
        String url="";
        if(TYPE_PAY==type||TYPE_CHANNEL==type){
            url="api/Conf/setrequirepurtype";
        }else if(TYPE_PURCHASE==type){
            url="api/Conf/setrequirepurtype";// 设置请购类型
        }
        // Both failure callbacks and the response callback call hideLoading and finishRefresh
        // first, so the UI recovers in every path.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + url,
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, @NotNull IOException e) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        Log.v("reginfo_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String decryptData) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        Log.v("reginfo_Success-------:", decryptData);
                        try {
                            JSONObject jsStatus = new JSONObject(decryptData);
                            boolean isSucc = jsStatus.getBoolean("status");
                            // The dialog is closed only here, and the list is reloaded from the
                            // server rather than applied locally.
                            if (isSucc) {
                                if(mAddTypeDilaog!=null&&mAddTypeDilaog.isShowing()){
                                    mAddTypeDilaog.dismiss();
                                }
                                if(TYPE_PAY==type||TYPE_CHANNEL==type) {
                                    loadDataPayInfo();
                                }else if(TYPE_PURCHASE==type){
                                    loadDataPurchaseType();
                                }
                            } else {
                                // A false status shows the server's errorMsg and leaves the dialog
                                // and list as they were.
                                SettingTypeActivity.this.tips(DataValueHelper.getDataValueByJsonObject(jsStatus,"errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("values", jsVals));
    }
    /**
     * 获取所有请购类型
     */
    public void loadDataPurchaseType() {
        // Reads resData.rows as a string, gives it to PurchaseTypeUtils, which keeps it, then
        // shows that helper's name list.
        OkhttpManager.postAsyn(this, UrlHelper.getWebUrl() + "api/requireorder/bindpurtype",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, @NotNull IOException e) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        Log.v("reginfo_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String decryptData) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        Log.v("reginfo_Success-------:", decryptData);
                        try {
                            JSONObject jsStatus = new JSONObject(decryptData);
                            boolean isSucc = jsStatus.getBoolean("status");
                            if (isSucc) {
                                JSONObject jsonResData = jsStatus.getJSONObject("resData");
                                String typestr = DataValueHelper.getDataValueByJsonObject(jsonResData, "rows");
                                PurchaseTypeUtils.getInstance().setIOType(typestr);
                                List<String> typeNames = PurchaseTypeUtils.getInstance().getIOTypeNameList();
                                // setNewInstance swaps in the new list in place of the old one.
                                adapter.setNewInstance(typeNames);

                            } else {
                                SettingTypeActivity.this.tips(DataValueHelper.getDataValueByJsonObject(jsStatus,"errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
    }

    /**
     * 获取收付款类型或渠道
     */
    public void loadDataPayInfo() {
        // One endpoint returns both payment types and channels; only the part matching type is
        // stored and shown.
        OkhttpManager.postAsyn(this, UrlHelper.getWebUrl() + "api/Conf/recorpay_channelandtypes",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, @NotNull IOException e) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        Log.v("reginfo_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String decryptData) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        Log.v("reginfo_Success-------:", decryptData);
                        try {
                            JSONObject jsStatus = new JSONObject(decryptData);
                            boolean isSucc = jsStatus.getBoolean("status");
                            if (isSucc) {
                                JSONObject jsonResData = jsStatus.getJSONObject("resData");
                                // Stays empty if type is neither payment type nor channel, so the
                                // list is cleared.
                                List<String> typeNames = new ArrayList<>();
                                if(TYPE_PAY==type) {
                                    String typestr = DataValueHelper.getDataValueByJsonObject(jsonResData, "types");
                                    PayTypeUtils.getInstance().setPayType(typestr);
                                    typeNames = PayTypeUtils.getInstance().getPayTypeNameList();
                                }else if(TYPE_CHANNEL==type){
                                    // Channels go to PayChannelUtils and types to PayTypeUtils,
                                    // each keeping its own parsed state.
                                    String typestr = DataValueHelper.getDataValueByJsonObject(jsonResData, "channels");
                                    PayChannelUtils.getInstance().setPayChannel(typestr);
                                    typeNames = PayChannelUtils.getInstance().getPayChannelNameList();
                                }
                                adapter.setNewInstance(typeNames);

                            } else {
                                SettingTypeActivity.this.tips(DataValueHelper.getDataValueByJsonObject(jsStatus,"errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
    }

}
