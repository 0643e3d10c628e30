/*
 * Lists the account's recharge records from a remote payment service in a RecyclerView, with
 * pull-to-refresh and load-more paging. Both listeners post the same PayType, Url and SerId
 * parameters, with SerId read from shared preferences and defaulting to an empty string. Refresh
 * always requests page 1 and replaces the adapter data. Load-more requests the page from
 * getPageNum and appends. The adapter's list is the only paging state, so the page requested
 * depends on how many records are already shown. onCreate builds the list and calls autoRefresh,
 * which starts the first refresh.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.MyPayOrderAdapter;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的充值记录
 */


public class MyPayOrderActivity extends BaseActivity {

    /**
     * Records per page. A reply shorter than this closes load-more.
     */
    private static final int PAGESIZE = 20;

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyPayOrderAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pay_order);
        ButterKnife.bind(this);
        initRecleView();
        refreshLayout.autoRefresh();
    }

    private void initRecleView() {

        list.setLayoutManager(new LinearLayoutManager(this));
        // Items are spaced by 30, and view_nodata is shown whenever the adapter holds no records.
        list.addItemDecoration(new SpaceItemDecoration(30));
        adapter = new MyPayOrderAdapter(MyPayOrderActivity.this);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Clears an earlier end-of-data state so load-more works again after a refresh.
                refreshlayout.resetNoMoreData();
                String url = "https://pay.example/alipay/alipay.ashx?op=GetPayInfo";
                OkhttpManager.postAsyn(MyPayOrderActivity.this, url, new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errCode) {
                        tips("服务器异常-" + errCode + ":" + response.toString());
                        refreshlayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Toast.makeText(MyPayOrderActivity.this, request.toString(), Toast.LENGTH_LONG).show();
                        refreshlayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String string) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);

                            // Status is compared as the string "1". Data is first read as a string
                            // so that an empty string can mean no records before it is read as an
                            // array.
                            if (jsonObject.getString("Status").equals("1")) {
                                if (!jsonObject.getString("Data").equals("")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");

                                    List<JSONObject> arrayList = new ArrayList<>();

                                    for (int i = 0; i <= jsonArray.length() - 1; i++) {
                                        JSONObject jsonObject_i = jsonArray.getJSONObject(i);
                                        arrayList.add(jsonObject_i);
                                    }

                                    // setNewData replaces the whole list. With fewer than 20
                                    // records, including 0, load-more is closed and the method
                                    // returns after finishing the refresh; a full page falls
                                    // through to the finishRefresh at the end.
                                    adapter.setNewData(arrayList);
                                    if (arrayList.isEmpty() || arrayList.size() < PAGESIZE) {
                                        refreshlayout.finishRefresh();
                                        refreshlayout.finishLoadMoreWithNoMoreData();
                                        return;
                                    }

                                } else {
                                    // An empty Data string clears the list, which brings up the
                                    // empty view.
                                    List<JSONObject> arrayList = new ArrayList<>();
                                    adapter.setNewData(arrayList);
                                }
                            } else {
                                // A status other than "1" shows the server's Message, and the
                                // refresh is still finished below.
                                tips(jsonObject.getString("Message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                        // Every path except the short-page return ends here, including parse
                        // errors.
                        refreshlayout.finishRefresh();
                    }
                },
                        new OkhttpManager.Param("PayType", "CloudCkInfo"),
                        new OkhttpManager.Param("Url", UrlHelper.getRealUrl()),
                        new OkhttpManager.Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")),
                        new OkhttpManager.Param("pageIndex", "1"),
                        new OkhttpManager.Param("pageSize", String.valueOf(PAGESIZE)));;

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Load-more uses the same endpoint and parameters as refresh, except that
                // pageIndex comes from getPageNum.
                String url="https://pay.example/alipay/alipay.ashx?op=GetPayInfo";
                OkhttpManager.postAsyn(MyPayOrderActivity.this,url, new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errCode) {
                        tips("服务器异常-"+errCode+":"+response.toString());
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Toast.makeText(MyPayOrderActivity.this,request.toString(),Toast.LENGTH_LONG).show();
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String string) {
                        try {
                            JSONObject jsonObject =new JSONObject(string);

                            if (jsonObject.getString("Status").equals("1")) {
                                if (!jsonObject.getString("Data").equals("")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");

                                    // An empty array ends paging and leaves the list unchanged.
                                    if (jsonArray.length() <= 0){
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                        return;
                                    }

                                    List<JSONObject> arrayList = new ArrayList<>();

                                    for (int i = 0; i <= jsonArray.length() - 1; i++) {
                                        JSONObject jsonObject_i = jsonArray.getJSONObject(i);
                                        arrayList.add(jsonObject_i);
                                    }

                                    // Appends the page. Exactly 20 records keep load-more open,
                                    // and fewer close it.
                                    adapter.addData(arrayList);
                                    if(arrayList.size()<PAGESIZE)
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    else
                                        refreshLayout.finishLoadMore();
                                    return;
                                }else {
                                    // An empty Data string also means there are no further pages.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }else {
                                tips(jsonObject.getString("Message"));
                                // Server errors and parse errors end the load with false, so
                                // load-more can be tried again.
                                refreshLayout.finishLoadMore(false);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                },
                        new OkhttpManager.Param("PayType", "CloudCkInfo"),
                        new OkhttpManager.Param("Url", UrlHelper.getRealUrl()),
                        new OkhttpManager.Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")),
                        new OkhttpManager.Param("pageIndex", String.valueOf(getPageNum())),
                        new OkhttpManager.Param("pageSize",String.valueOf(PAGESIZE)));
            }
        });
    }

    private int getPageNum() {
        List<JSONObject> data = adapter.getData();
        int size = data == null ? 0 : adapter.getData().size();
        // With PAGESIZE 20: 0 records gives 1; 20 gives (21/20+1) = 2 plus 0, so 2; 30 gives
        // (31/20+1) = 2 plus 1 for the remainder, so 3; 40 gives (41/20+1) = 3 plus 0, so 3.
        int pagenum = size > 0 ? (((size + 1) / PAGESIZE + 1) + (size % PAGESIZE > 0 ? 1 : 0)) : 1;
        return pagenum;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes the screen. Any request still running only stops its spinner when it returns.
        finish();
    }
}
