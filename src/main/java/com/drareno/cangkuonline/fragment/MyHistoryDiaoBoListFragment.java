/*
 * Shows a paged, pull-to-refresh list of HistoryDiaoBoItem records, always requesting document
 * type 3 from the web service, 20 rows per page. A refresh increments loadGen, clears the adapter
 * and loads page one on a worker thread, and loadFreshHandler then replaces the list on the main
 * thread. Load-more captures the current row count and generation on the main thread, and
 * loadMoreHandler discards the reply if a refresh has run since. EventBus registration follows the
 * view: it is dropped in onDestroyView and restored in onCreateView. Tapping a row opens
 * DiaoboDetailsActivity with the row as JSON.
 */
package com.drareno.cangkuonline.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.activity.DiaoboDetailsActivity;
import com.drareno.cangkuonline.adapter.HistoryDiaoBoListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.entity.HistoryDiaoBoItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDjFilter;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyHistoryDiaoBoListFragment extends BaseFragment {

    private Context context;
    private HistoryDiaoBoListAdapter adapter;
    private EmptyView emptyView;
    /**
     * Rows per request, and also the test for the end of data: a shorter page closes paging.
     */
    private static final int PAGESIZE=20;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    Unbinder unbinder;
    /**
     * Filled from getSqlDb of each filter event. It is the first argument of every later request.
     */
    private String sql="";//筛选后查询的sql
    /**
     * Row count taken on the main thread when load-more fires. The worker builds its row range
     * from it.
     */
    private int loadMoreOffset;
    /**
     * loadGen is incremented by each refresh, and loadMoreGen copies it when load-more fires. If
     * the two differ when the reply lands, the page is dropped.
     */
    private int loadGen, loadMoreGen;//刷新代数，用于丢弃过期的加载更多结果

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers the first view. onDestroyView unregisters, so onCreateView has to register again
        // when the view is rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_history_dj, container, false);
        unbinder = ButterKnife.bind(this, v);
        // EventBus throws if a subscriber registers twice. This check makes the first
        // onCreateView, after onCreate has already registered, a no-op.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecleView();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from the detail screen reloads page one and drops
        // extra pages.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectDjFilter liveBusBean) {
        sql=liveBusBean.getSqlDb();
        // Delivered on the main thread (ThreadMode.MAIN), so the adapter can be reset directly.
        initData();
    }

    private void initData(){
        // The generation is incremented first, so a load-more captured before this point fails the
        // check in loadMoreHandler.
        loadGen++;
        emptyView.show(true);
        adapter.setNewData(new ArrayList<>());
        new Thread(loadFreshRun).start();
    }

    private void initRecleView(){
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryDiaoBoListAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);

        // 刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新表格数据
                initData();
            }
        });

        //加载事件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both values are fixed here on the main thread, at the moment of the gesture,
                // rather than inside the worker.
                loadMoreOffset = getLoadedNum();
                loadMoreGen = loadGen;
                new Thread(loadMoreRun).start();
            }
        });

        //点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDiaoBoItem item= (HistoryDiaoBoItem) adapter.getItem(position);
                Intent intent=new Intent();
                intent.setClass(getActivity(), DiaoboDetailsActivity.class);
                // The item is serialized with Gson and passed under "jsonObject".
                intent.putExtra("jsonObject", new Gson().toJson(item));
                startActivity(intent);
            }
        });
    }


    Runnable loadFreshRun=new Runnable() {
        @Override
        public void run() {
            Message msg= new Message();
            // Type is fixed at 3, and the request covers rows 1 to 20 ordered by mvdt descending.
            msg.obj= WebserviceImport.Gt_MyMovemByPermissions(sql,"mvdt desc",1,PAGESIZE,3, MyApplication.getInstance().getSharedPreferences());
            msg.setTarget(loadFreshHandler);
            loadFreshHandler.sendMessage(msg);
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler loadFreshHandler=new Handler(){
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            // Skips the reply if the view was destroyed, because the bound views are no longer
            // valid.
            if (getView()==null){
                return;
            }
            // Clears any earlier no-more-data state so load-more is allowed again.
            refreshLayout.resetNoMoreData();
            try {
                JSONObject jsonObject=new JSONObject(msg.obj.toString());
                // For page one, a Status of "1" or "2" counts as success. The load-more handler
                // accepts only "1".
                if (jsonObject.getString("Status").equals("1")||jsonObject.getString("Status").equals("2")){//成功
                    if (!jsonObject.getString("Data").equals("")){
                        Gson gson = new Gson();
                        // "rows" holds the array as text, so it is parsed a second time with Gson.
                        JsonArray jsonArray = new JsonParser().parse(jsonObject.getJSONObject("Data").getString("rows")).getAsJsonArray();

                        List<HistoryDiaoBoItem>  mList= new ArrayList<>();
                        for (JsonElement item : jsonArray) {
                            mList.add(gson.fromJson(item,
                                    new TypeToken<HistoryDiaoBoItem>() {
                                    }.getType()));
                        }
                        if (mList.isEmpty()){
                            emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                        }
                        adapter.setNewData(mList);
                        // Example: 7 rows come back; 7 < 20, so paging closes and the early return
                        // skips finishRefresh below.
                        if (mList.size()<PAGESIZE){
                            refreshLayout.finishRefreshWithNoMoreData();
                            return;
                        }
                    }else {
                        emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                        List<HistoryDiaoBoItem>  mList= new ArrayList<>();
                        adapter.setNewData(mList);
                    }
                }else {
                    // Other Status values become the fault text, with a retry that calls initData.
                    emptyView.showLoadFault(jsonObject.getString("Status"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                    tips(jsonObject.getString("Message"));
                    adapter.setNewData(new ArrayList<>());
                }
            }catch (Exception e){
                e.printStackTrace();
                // Any parse failure shows a toast tip plus a fault view with a retry, and empties
                // the list.
                tips("解析异常");
                emptyView.showLoadFault("解析错误", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
                adapter.setNewData(new ArrayList<>());
            }
            refreshLayout.finishRefresh();
        }
    };

    Runnable loadMoreRun=new Runnable() {
        @Override
        public void run() {
            Message msg= new Message();
            // Example: a loadMoreOffset of 20 requests rows 21 to 40; an offset of 40 requests
            // rows 41 to 60.
            msg.obj= WebserviceImport.Gt_MyMovemByPermissions(sql,"mvdt desc",loadMoreOffset+1,loadMoreOffset+PAGESIZE,3, MyApplication.getInstance().getSharedPreferences());
            msg.setTarget(loadMoreHandler);
            loadMoreHandler.sendMessage(msg);
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler loadMoreHandler=new Handler(){
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            if (getView()==null){
                return;
            }
            // A refresh since the gesture has replaced the list, so this page is not appended.
            if (loadMoreGen!=loadGen){
                refreshLayout.finishLoadMore();
                return;
            }
            try {
                JSONObject jsonObject=new JSONObject(msg.obj.toString());
                // Only "1" counts as success here; "2" takes the failure branch.
                if (jsonObject.getString("Status").equals("1")){//成功
                    // An empty Data string means no rows beyond those shown, so paging closes.
                    if (jsonObject.getString("Data").equals("")){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    Gson gson = new Gson();
                    JsonArray jsonArray = new JsonParser().parse(jsonObject.getJSONObject("Data").getString("rows")).getAsJsonArray();
                    List<HistoryDiaoBoItem>  mLists = new ArrayList<>();

                    for (JsonElement item : jsonArray) {
                        mLists.add(gson.fromJson(item,
                                new TypeToken<HistoryDiaoBoItem>() {
                                }.getType()));
                    }
                    // Appends after the loaded rows, matching the offset the request was built
                    // from.
                    adapter.addData(mLists);
                    // Fewer than 20 rows means the end was reached, and further load-more stays
                    // blocked until the next refresh.
                    if (mLists.size()<PAGESIZE){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }else {
                    // Marks the load-more as failed and keeps the current rows.
                    refreshLayout.finishLoadMore(false);
                    tips(jsonObject.getString("Message"));
                }
            }catch (Exception e){
                e.printStackTrace();
                refreshLayout.finishLoadMore(false);
                Toast.makeText(getActivity(), "解析异常", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Returns the adapter's row count, or 0 when it has no list. It becomes loadMoreOffset.
     */
    private int getLoadedNum(){
        if (adapter.getData()==null){
            return 0;
        }
        return adapter.getData().size();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here means filter events posted while no view exists are not received.
        // onCreateView registers again.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
