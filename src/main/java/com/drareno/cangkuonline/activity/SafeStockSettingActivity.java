/*
 * Shows a paged list of safe-stock limits for the product whose hpid comes from the launching
 * intent, and lets the user change a row's upper and lower limits. onCreate binds the views, sets
 * up the list and refresh layout, then loads page one. Pull-to-refresh reloads page one, while
 * load-more appends the next page. Tapping a row's modify button opens SettingSafeStockDialog,
 * whose callback posts the new limits through uploadData. On success, uploadData reloads page one
 * and closes the dialog.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.SafeStockSettingListAdapter;
import com.drareno.cangkuonline.dialog.SettingSafeStockDialog;
import com.drareno.cangkuonline.entity.SafeStockItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeStockSettingActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    ImageButton btBack;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page size sent as pagesize; also the divisor in getPageNum and the threshold below which a
     * returned page is taken as the last one.
     */
    private final int SIZE = 20;
    /**
     * Product id from the intent extra; sent as a string when loading and parsed to an int when
     * uploading.
     */
    private String hpid;
    private SafeStockSettingListAdapter adapter;
    /**
     * Kept so a successful upload can dismiss the dialog that started it.
     */
    private SettingSafeStockDialog mSettingSafeStockDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId= R.color.white;
        setContentView(R.layout.activity_safe_stock_setting);
        // Must run before initRecleView, which uses the list and refreshLayout fields that binding
        // fills in.
        ButterKnife.bind(this);
        hpid = getIntent().getStringExtra("hpid");
        initRecleView();
        loadData(true);
    }

    @OnClick(R.id.bt_back)
    public void onClick() {
        this.finish();
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SpaceItemDecoration(5));
        adapter = new SafeStockSettingListAdapter(this);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        // Pull-to-refresh reloads from page one, replacing the current rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Load-more requests the next page and appends it to the current rows.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        // Only clicks on the bt_mod child view reach the listener below, and the switch handles
        // that id alone.
        adapter.addChildClickViewIds(R.id.bt_mod);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SafeStockItem item = (SafeStockItem) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.bt_mod:
                        // A new dialog is created on each tap and replaces the field, so the
                        // success path in uploadData dismisses the most recent one.
                        mSettingSafeStockDialog = new SettingSafeStockDialog(SafeStockSettingActivity.this,item, R.style.yuanjiao_activity);
                        dialogWindowCenter(mSettingSafeStockDialog);
                        mSettingSafeStockDialog.show();
                        mSettingSafeStockDialog.setOnMyClicklistener(
                             new SettingSafeStockDialog.OnMyClickListener() {
                             @Override
                             public void execute(String up, String low) {
                                 // The item from this tap is captured, so the upload goes to the
                                 // tapped row's ckid.
                                 uploadData(item.getCkid(),up,low);
                             }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 提交数据更改
     * @param ckid
     * @param upperLimit
     * @param lowerLimit
     */
    public void uploadData(int ckid,String upperLimit,String lowerLimit){
        showLoading();
        List<OkhttpManager.Param> list = new ArrayList<>();
        list.add(new OkhttpManager.Param("ckid", ckid));
        // hpid must hold a decimal integer; null or other text makes parseInt throw
        // NumberFormatException after showLoading but before any request is sent.
        list.add(new OkhttpManager.Param("hpid", Integer.parseInt(hpid)));
        list.add(new OkhttpManager.Param("lowerLimit", lowerLimit));
        list.add(new OkhttpManager.Param("upperLimit", upperLimit));
        OkhttpManager.Param[] params = CommonUtils.toParamArrary(list);
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Item/sethpckupperlimitandlowerlimit", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                // Every callback here ends any running refresh animation as well as hiding the
                // loading indicator.
                refreshLayout.finishRefresh();
                tips("服务器异常-" + errorCode + ":" + response.toString());
            }
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                refreshLayout.finishRefresh();
                Log.v("reginfo_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
            }
            @Override
            public void onResponse(String response) {
                hideLoading();
                refreshLayout.finishRefresh();
                Log.v("reginfo_Success-------:", response);
                try {
                    JSONObject json = new JSONObject(response);
                    // When status is true, the first page is reloaded to show the new limits and
                    // the dialog is closed; otherwise the dialog stays open and the server's
                    // errorMsg is shown.
                    if (json.getBoolean("status")) {
                        loadData(true);
                        if(mSettingSafeStockDialog!=null&&mSettingSafeStockDialog.isShowing()){
                            mSettingSafeStockDialog.dismiss();
                        }
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(json, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, params);
    }

    /**
     * Derives the next page index from how many rows the adapter holds: count/SIZE + 1, plus one
     * more if the count is not a multiple of SIZE. With 20 rows that gives 1+1+0 = 2; with 45 rows
     * it gives 2+1+1 = 4; a null or empty list gives 1.
     */
    private int getPageNum() {
        List<SafeStockItem> data = adapter.getData();
        int num = data == null ? 0 : adapter.getItemCount();
        if (num > 0) {
            num = num / SIZE + 1 + (num % SIZE > 0 ? 1 : 0);
        } else {
            num = 1;
        }
        return num;
    }
    /**
     * isInit picks page 1 and replaces the adapter's rows; otherwise it requests getPageNum() and
     * appends. Every outcome ends the matching refresh or load-more animation, passing false on
     * failure so the layout shows that the load failed.
     */
    private void loadData(boolean isInit) {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Ck/gethpckupperandlowerinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                if (isInit)
                    refreshLayout.finishRefresh(false);
                else
                    refreshLayout.finishLoadMore(false);
            }
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                if (isInit)
                    refreshLayout.finishRefresh(false);
                else
                    refreshLayout.finishLoadMore(false);
            }
            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("status")) {
                        JSONObject resData = json.getJSONObject("resData");
                        Gson gson = new Gson();
                        // rows is read out as a string and parsed again as a JSON array, then each
                        // element is mapped to a SafeStockItem with Gson.
                        JsonArray jsonArray = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                        List<SafeStockItem> newData = new ArrayList<>();
                        for (JsonElement row : jsonArray) {
                            newData.add(gson.fromJson(row, new TypeToken<SafeStockItem>() {
                            }.getType()));
                        }
                        if (isInit) {
                            adapter.setNewInstance(newData);
                            refreshLayout.finishRefresh();
                        } else {
                            // A page shorter than SIZE, say 12 rows, marks the end so load-more is
                            // not triggered again; a full page of 20 rows leaves load-more
                            // enabled.
                            if (jsonArray.size() < SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(newData);
                        }
                    } else {
                        // A false status is handled like a network failure: the rows already shown
                        // stay as they were.
                        if (isInit)
                            refreshLayout.finishRefresh(false);
                        else
                            refreshLayout.finishLoadMore(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isInit)
                        refreshLayout.finishRefresh(false);
                    else
                        refreshLayout.finishLoadMore(false);
                }
            }
        }, new OkhttpManager.Param("hpid", hpid), new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()), new OkhttpManager.Param("pagesize", SIZE));
    }
}
