/*
 * Shows a paged list of history documents for one document type, filtered by an extra query
 * clause. A refresh or a filter event clears the list, and a background thread fetches rows 1 to
 * 20 through the web service. Load-more fetches the next 20 rows after those already shown. Each
 * thread posts the raw response to a main-thread Handler, which parses it with Gson and updates
 * the adapter, empty view and refresh footer. Item taps open a detail screen, and the copy button
 * opens a dialog that starts the add screen to copy the document as an inbound or outbound one.
 */
package com.drareno.cangkuonline.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.activity.AddRuKuAndChukuActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsPandianActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsRukuAndChukuActivity;
import com.drareno.cangkuonline.adapter.HistoryDJListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDjFilter;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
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

public class HistoryDJListFragment extends BaseFragment {
    /**
     * Page size. It is used both to build each request range and to detect the last page, which is
     * a page returning fewer rows than this.
     */
    private static final int PAGESIZE = 20;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    private EmptyView emptyView;

    private HistoryDJListAdapter adapter;
    /**
     * Offset for the next load-more request. It is written on the main thread just before the
     * worker thread starts and read inside that thread, so it is volatile.
     */
    private volatile int loadMoreStart;

    /**
     * Extra filter clause appended by buildSql. It is replaced whenever an ObjectDjFilter event
     * arrives.
     */
    private String sql;
    /**
     * Document type used as the mType condition in every query.
     */
    private int type = 1;

    /**
     * getArguments() must be non-null here, so instances should come from getInstance. Registering
     * with EventBus here is paired with unregistering in onDestroy.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        sql = DataValueHelper.getDataValue(getArguments().getString("sql"),"");
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the fragment with a type and an initial filter clause stored in the arguments bundle.
     */
    public static HistoryDJListFragment getInstance(int type, String sql) {
        HistoryDJListFragment sf = new HistoryDJListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("sql", sql);
        sf.setArguments(bundle);
        return sf;
    }
    /**
     * Same as the two-argument factory, but without an "sql" entry, so onCreate gets no filter
     * string from the bundle.
     */
    public static HistoryDJListFragment getInstance(int type) {
        HistoryDJListFragment sf = new HistoryDJListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_dj, container,
                false);


        // Binding must happen before initRecleView, which uses the bound list and refreshLayout
        // fields.
        unbinder = ButterKnife.bind(this, view);

        initRecleView();
        // initData relies on the emptyView and adapter that initRecleView creates, so this call
        // must come second.
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
    //历史单据筛选
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectDjFilter event) {
        // The event arrives on the main thread, so initData can touch the adapter directly. The
        // new clause is kept for later refreshes and load-more calls.
        sql = event.getSql();
        initData();
    }

    /**
     * Clears the shown rows before starting the worker, so a later getLoadedNum counts only rows
     * from the new query.
     */
    private void initData() {
        emptyView.show(true);
        adapter.setNewData(new ArrayList<HistoryDJItem>());
        new Thread(loadFreshRun).start();
    }

    private void initRecleView() {
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryDJListAdapter(getActivity());
        // 添加分割线和动画
        list.addItemDecoration(new SpaceTitleItemDecoration(getActivity(), 20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        // Pull-to-refresh restarts from the first page through the same path as the first load.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载更多
                loadMoreStart = getLoadedNum();
                new Thread(loadMoreRun).start();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                HistoryDJItem historyDJItem = (HistoryDJItem) adapter.getItem(position);
                Intent intent = new Intent();
                // mType 0 opens the count-document detail screen. Every other value opens the
                // inbound/outbound detail screen.
                if (historyDJItem.getMType()==0) {
                    //盘点单据
                    intent.setClass(getActivity(), HistoryDjDetailsPandianActivity.class);
                }else {
                    intent.setClass(getActivity(), HistoryDjDetailsRukuAndChukuActivity.class);
                }
                // Passes the whole item, serialized to a JSON string, under "data".
                intent.putExtra("data",DocumentUtils.getJsonStr(historyDJItem));
                startActivity(intent);
            }
        });
        // Registers bt_copy so its clicks reach onItemChildClick instead of the item click
        // listener.
        adapter.addChildClickViewIds(R.id.bt_copy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final HistoryDJItem historyDJItem = (HistoryDJItem) adapter.getItem(position);

                if (view.getId() == R.id.bt_copy) {
                    // The dialog's preselected label is the current type: mType 1 gives the
                    // inbound label and mType 2 the outbound label. Any other type leaves it
                    // empty.
                    String mDjType="";
                    if (historyDJItem.getMType()==1) {
                        //入库
                        mDjType="入库单";
                    }else if(historyDJItem.getMType()==2){
                        //出库
                        mDjType="出库单";
                    }
                    final List<String> list = new ArrayList<>();
                    list.add("入库单");
                    list.add("出库单");
                    // The boolean argument is true only when the document's lrr equals the
                    // USERNAME stored in shared preferences. It defaults to "" when no username is
                    // stored.
                    final ChoseListCopyDjBottomDialog copyDjBottomDialog = new ChoseListCopyDjBottomDialog(getActivity(), "复制为", mDjType, list, getString(R.string.ok),
                            historyDJItem.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))
                            ,R.style.ButtonDialogStyle);
                    dialogWindow(copyDjBottomDialog);
                    copyDjBottomDialog.show();
                    copyDjBottomDialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                        @Override
                        public void onSave(String djType, int position, boolean isCanEditDocJe, boolean isAttachment) {
                            Intent intent = new Intent();

                            // position indexes the two-entry list above. 0 starts an inbound copy
                            // with documentType and op_type 1. 1 starts an outbound copy with both
                            // set to 2.
                            switch (position){
                                //入库
                                case 0:
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", historyDJItem.getHpm_id());
                                    intent.putExtra("isCanCopyJe",isCanEditDocJe);
                                    intent.putExtra("documentType", 1);
                                    intent.putExtra("op_type", 1);
                                    intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", historyDJItem.getHpm_id());
                                    intent.putExtra("isCanCopyJe",isCanEditDocJe);
                                    //出库
                                    intent.putExtra("documentType", 2);
                                    intent.putExtra("op_type", 2);
                                    intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Runs on a worker thread so the web service call stays off the main thread. The result is
     * handed to loadFreshHandler for parsing.
     */
    Runnable loadFreshRun = new Runnable() {
        @Override
        public void run() {

            Message msg = new Message();
            String query = buildSql();
            // Always requests the first page: the third and fourth arguments are 1 and PAGESIZE,
            // the same slots load-more fills with its row range.
            msg.obj = WebserviceImport.Gt_MovemByPermissions_1_0(query, "mvdt desc",
                    1, PAGESIZE, 1, MyApplication.getInstance().getSharedPreferences());
            msg.setTarget(loadFreshHandler);
            loadFreshHandler.sendMessage(msg);


        }
    };

    /**
     * Handles the first-page response on the main thread and replaces the adapter contents.
     */
    @SuppressLint("HandlerLeak")
    private Handler loadFreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The response can arrive after the view is destroyed. Touching the bound views then
            // would fail, so the message is dropped.
            if (getView() == null) return;
            // Re-enables load-more in case an earlier page marked the list as finished.
            refreshLayout.resetNoMoreData();
            try {
                JSONObject reader = new JSONObject(msg.obj.toString());
                String status = reader.getString("Status");
                if (status.equals("1")) {
                    String data = reader.getString("Data");
                    // An empty Data string counts as success with no rows: the else branch shows
                    // the no-documents tip.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        JsonArray jsonarr = new JsonParser().parse(data).getAsJsonArray();
                        List<HistoryDJItem> listItem = new ArrayList<>();
                        HistoryDJItem historyDJItem;
                        for (JsonElement obj : jsonarr) {
                            historyDJItem = gson.fromJson(obj, new TypeToken<HistoryDJItem>() {
                            }.getType());
                            listItem.add(historyDJItem);
                        }
                        if (listItem.isEmpty()) emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                        adapter.setNewData(listItem);
                        // Fewer than 20 rows means this is the only page.
                        // finishRefreshWithNoMoreData ends the refresh and disables load-more, and
                        // the return skips the plain finishRefresh below.
                        if (listItem.size()<PAGESIZE) {
                            refreshLayout.finishRefreshWithNoMoreData();
                            return;
                        }
                    }else {
                        emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                        List<HistoryDJItem> listItem = new ArrayList<>();
                        adapter.setNewData(listItem);
                    }
                } else {
                    // A status other than "1" shows a fault view that retries through initData and
                    // toasts the server's Message.
                    emptyView.showLoadFault(reader.getString("Status"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                    tips(reader.getString("Message"));
                    adapter.setNewData(new ArrayList<>());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure, including a missing key or a Data value that is not an array,
                // lands here with a retry view and an empty list.
                emptyView.showLoadFault("解析错误", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
                adapter.setNewData(new ArrayList<>());
            }

            // Reached on errors and on full pages, so load-more stays enabled when exactly 20 rows
            // came back.
            refreshLayout.finishRefresh();
        }

    };

    /**
     * Requests rows loadMoreStart+1 through loadMoreStart+PAGESIZE. For example, with 40 rows
     * loaded it asks for 41 to 60.
     */
    Runnable loadMoreRun = new Runnable() {
        @Override
        public void run() {

            Message msg = new Message();
            msg.obj = WebserviceImport.Gt_MovemByPermissions_1_0(buildSql(), "mvdt desc",
                    loadMoreStart+1, loadMoreStart + PAGESIZE,1, MyApplication.getInstance().getSharedPreferences());
            msg.setTarget(loadMoreHandler);
            loadMoreHandler.sendMessage(msg);
        }
    };

    /**
     * Handles load-more responses on the main thread and appends rather than replaces rows.
     */
    @SuppressLint("HandlerLeak")
    private Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getView() == null) return;
            try {
                JSONObject reader = new JSONObject(msg.obj.toString());
                String status = reader.getString("Status");
                if (status.equals("1")) {

                    String data = reader.getString("Data");
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        JsonArray jsonarr = new JsonParser().parse(data).getAsJsonArray();
                        List<HistoryDJItem> listItem = new ArrayList<>();
                        HistoryDJItem historyDJItem;
                        for (JsonElement obj : jsonarr) {
                            historyDJItem = gson.fromJson(obj, new TypeToken<HistoryDJItem>() {
                            }.getType());
                            listItem.add(historyDJItem);
                        }

                        // Appending grows getLoadedNum, so the next load-more starts after these
                        // rows.
                        adapter.addData(listItem);
                        // A short page ends paging. A full page of 20 leaves load-more enabled for
                        // another request.
                        if (listItem.size()<PAGESIZE) refreshLayout.finishLoadMoreWithNoMoreData();
                        else refreshLayout.finishLoadMore();

                    }else {
                        // An empty Data string means no rows are left, so paging is closed.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // finishLoadMore(false) ends the footer animation as a failed load. The
                    // existing rows stay in place.
                    refreshLayout.finishLoadMore(false);
                    tips( reader.getString("Message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                refreshLayout.finishLoadMore(false);
                tips( "解析异常");
            }
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events are delivered after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Always starts with the type condition. For example, with type 1 and no filter it returns
     * mType = '1'. With filter X it returns mType = '1' and X.
     */
    private String buildSql() {
        String s = sql;
        if (TextUtils.isEmpty(s)) {
            return "mType" + " = '" + type + "'";
        }
        return "mType" + " = '" + type + "'" + " and " + s;
    }

    /**
     * Returns the number of rows currently in the adapter, or 0 when it has no data list. This
     * count becomes the load-more offset.
     */
    private int getLoadedNum() {
        return adapter.getData() == null ? 0 : adapter.getData().size();
    }
}
