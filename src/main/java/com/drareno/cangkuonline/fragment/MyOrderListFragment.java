/*
 * Shows one type of order as a paged list inside a pull-to-refresh layout. Pages of 20 rows are
 * fetched from a web service on plain threads, and the results go through Handlers that update the
 * adapter and refresh state. initData, which runs from onStart, the EventBus subscribers and the
 * retry buttons, clears the list and requests the first page with cursor "0". Load-more sends the
 * id of the last loaded row and appends the rows it gets back. Both requests share the filter
 * fields, which each ObjectOrderFilter event replaces. The row button either opens an audit dialog
 * guarded by permission checks, whose success posts a refresh event, or opens ZXOrderActivity.
 */
package com.drareno.cangkuonline.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.activity.OrderDetailsActivity;
import com.drareno.cangkuonline.activity.OrderLyDetailActivity;
import com.drareno.cangkuonline.activity.ZXOrderActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.MyHistoryOrderAdapter;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.entity.HistoryOrderItem;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderFilter;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderZX;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderListFragment extends BaseFragment {
    Unbinder unbinder;
    private Context context;
    /**
     * Read from the arguments. It is sent with every request and is also the key, under Data, of
     * the object whose ds field holds the rows.
     */
    private String orderType = null;
    /**
     * -1 means no dirc filter. Any other value makes onCreate build the initial sql clause.
     */
    private int dirc = -1;
    /**
     * Stays null unless onCreate sets it. Each ObjectOrderFilter event then overwrites it
     * completely, so the dirc clause remains only if the event's sql contains it.
     */
    private String sql;
    /**
     * Sent with every page request. Both bounds stay empty strings until a filter event sets them.
     */
    private String sqfromtime = "";
    private String sqtotime = "";

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyHistoryOrderAdapter adapter;
    private EmptyView emptyView;
    /**
     * Rows asked for per request. A page shorter than this is treated as the last one.
     */
    private static final int PAGESIZE = 20;
    /**
     * Written on the main thread in onLoadMore and read by the loadMoreRun worker thread.
     */
    private volatile String loadMoreLastId = "0";

    /**
     * Arguments must already be set, as getInstance does. For example, dirc 1 produces the clause
     * " and dirc=1", while -1 leaves sql null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderType = getArguments().getString("orderType");
        dirc = getArguments().getInt("dirc", -1);
        if (dirc != -1) {
            sql = " and dirc=" + dirc;
        }
    }

    public static MyOrderListFragment getInstance(String type, int dirc) {
        MyOrderListFragment orderlist = new MyOrderListFragment();
        Bundle args = new Bundle();
        args.putString("orderType", type);
        args.putInt("dirc", dirc);
        orderlist.setArguments(args);
        return orderlist;
    }

    /**
     * The stored activity is used later to start detail screens and to build the audit dialog.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * Binding has to come before initRecleView because that method uses list and refreshLayout.
     * This registration is paired with the unregister in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history_dj, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRecleView();
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Reloads from the first page every time the fragment starts, so rows changed on other screens
     * show up on return.
     */
    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOrderZX objectOrderZX) {
        if (objectOrderZX.getFlag()) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectorderIsReshresh objectorderIsReshresh) {
        if (objectorderIsReshresh.getFlag()) {
            initData();
        }
    }

    /**
     * Replaces all three filter values, including with whatever nulls the event carries, and then
     * reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOrderFilter objectOrderFilter) {
        sql = objectOrderFilter.getSql();
        sqfromtime = objectOrderFilter.getSqfromtime();
        sqtotime = objectOrderFilter.getSqtotime();
        initData();
    }

    /**
     * Depends on initRecleView having created emptyView and adapter. The rows are cleared before
     * the fetch starts, so stale rows never sit beside the loading empty view.
     */
    private void initData() {
        emptyView.show(true);
        adapter.setNewData(new ArrayList<>());
        new Thread(loadFreshRun).start();
    }

    /**
     * Builds the empty view, the adapter and every listener once per view creation. initData and
     * both handlers rely on these objects existing.
     */
    private void initRecleView() {
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyHistoryOrderAdapter(getActivity());
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20);
        list.addItemDecoration(itemDecoration);

        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);

        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-down does not clear the rows. The existing rows stay until loadFreshHandler
                // replaces them.
                new Thread(loadFreshRun).start();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The cursor is computed here on the main thread before the worker starts, so the
                // worker never reads the adapter.
                loadMoreLastId = getLastId();
                new Thread(loadMoreRun).start();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryOrderItem item = (HistoryOrderItem) adapter.getItem(position);
                Intent intent = new Intent();
                // Rows with dirc 2 open OrderLyDetailActivity and every other value opens
                // OrderDetailsActivity. Both receive only orderIndex.
                if (item.getDirc() == 2) {
                    intent.setClass(context, OrderLyDetailActivity.class);
                } else {
                    intent.setClass(context, OrderDetailsActivity.class);
                }
                intent.putExtra("orderIndex", item.getOrderIndex());
                startActivity(intent);
            }
        });
        // Without this registration, taps on bt_op would not reach the child click listener below.
        adapter.addChildClickViewIds(R.id.bt_op);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryOrderItem item = (HistoryOrderItem) adapter.getItem(position);
                if (view.getId() == R.id.bt_op) {
                    int status = item.getStatus();

                    int dirc = item.getDirc();
                    // status 0/1: audit (permission depends on dirc); status 2/3: open ZXOrderActivity
                    if (status == 0 || status == 1) {
                        // dirc 0 checks dd_cg_sh, dirc 1 checks dd_xs_sh, and any other value
                        // checks dd_ly_sh. A missing right shows a tip and returns before any
                        // dialog opens.
                        if (dirc == 0) {
                            if (!RightsHelper.isHaveRight(RightsHelper.dd_cg_sh)) {
                                tips("对不起,您没有采购订单审核的权限");
                                return;
                            }
                        } else if (dirc == 1) {
                            if (!RightsHelper.isHaveRight(RightsHelper.dd_xs_sh)) {
                                tips("对不起,您没有销售订单审核的权限");
                                return;
                            }
                        } else {
                            if (!RightsHelper.isHaveRight(RightsHelper.dd_ly_sh)) {
                                tips("对不起,您没有领用申请审核的权限");
                                return;
                            }
                        }
                        // The id and dirc are passed as strings because the audit task takes only
                        // String parameters.
                        executeDialog(String.valueOf(item.getId()), String.valueOf(dirc));
                    } else if (status == 2 || status == 3) {
                        Intent intent = new Intent();
                        intent.putExtra("dirc", dirc);
                        intent.putExtra("orderId", item.getId());
                        try {
                            // If itemToMap throws, the exception is only printed and the intent is
                            // still sent without the map extra.
                            intent.putExtra("map", (Serializable) DocumentUtils.itemToMap(item));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String orderIndex = item.getOrderIndex();
                        // Both a null index and the literal text "null" become an empty string.
                        intent.putExtra("orderIndex", orderIndex != null && !orderIndex.equals("null") ? orderIndex.toString() : "");
                        intent.setClass(context, ZXOrderActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * On confirm, the pass button maps to "1" and the fail button to "0"; if neither is checked,
     * confirm stays null. The four task arguments are, in order, order id, dirc, confirm flag and
     * the remark text.
     */
    public void executeDialog(String DDid, String dirc) {

        CommonDialog commonDialog = new CommonDialog(context, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {

            @Override
            public void contentExecute(View contentView, Dialog dial, Object[] objects) {

                RadioGroup myRadioGroup = (RadioGroup) contentView.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn = (RadioButton) contentView.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = (RadioButton) contentView.findViewById(R.id.unpassRadioBtn);

                final EditText shenheEdit = (EditText) contentView.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = (TextView) contentView.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = (TextView) contentView.findViewById(R.id.confirmTxtView);
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dial.dismiss();
                    }
                });

                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String confirm = null;
                        if (passRadioBtn.isChecked()) {
                            confirm = "1";
                        } else if (unpassRadioBtn.isChecked()) {
                            confirm = "0";
                        }

                        // The loading indicator shown here is hidden in the task's onPostExecute.
                        showLoading();
                        new MyOrderListFragment.DDAudit_1_0Asynctask().execute(DDid, dirc, confirm, shenheEdit.getText().toString());
                        dial.dismiss();
                    }
                });
            }
        });

        commonDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Runs on a worker thread and always requests with cursor "0", using the current filter
     * fields. The raw response goes to loadFreshHandler, so the views are only touched on that
     * handler's looper.
     */
    Runnable loadFreshRun = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.obj = WebserviceImport.GetMyDDInfo_1_0(orderType, "0", String.valueOf(PAGESIZE), sqfromtime, sqtotime, sql, "-1");
            message.setTarget(loadFreshHandler);
            loadFreshHandler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler loadFreshHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Re-enables load-more in case a previous page had marked the end of the data.
            refreshLayout.resetNoMoreData();
            try {
                JSONObject jsonObject = new JSONObject(message.obj.toString());

                if (jsonObject.getInt("Status") == 1 || jsonObject.getInt("Status") == 2) {
                    // getString returns the text form of any value, so this test is true only when
                    // Data is literally an empty string.
                    if (jsonObject.getString("Data").equals("")) {
                        emptyView.showNoneOrder(getResources().getString(R.string.tip_none_order));
                        List<HistoryOrderItem> list = new ArrayList<>();
                        adapter.setNewData(list);
                    } else {
                        Gson gson = new Gson();
                        JSONObject dataJson = jsonObject.getJSONObject("Data");
                        JSONObject rowsjsonJson = dataJson.getJSONObject(orderType);
                        JsonParser parser = new JsonParser();
                        // ds holds JSON as a string, so it is parsed a second time into an array.
                        JsonArray dsArray = parser.parse(rowsjsonJson.getString("ds")).getAsJsonArray();
                        List<HistoryOrderItem> list = new ArrayList<>();
                        for (JsonElement json : dsArray) {
                            HistoryOrderItem model = gson.fromJson(json, new TypeToken<HistoryOrderItem>() {
                            }.getType());
                            list.add(model);
                        }

                        if (list.isEmpty()) {
                            emptyView.showNoneOrder(getResources().getString(R.string.tip_none_order));
                        }
                        adapter.setNewData(list);
                        if (list.size() < PAGESIZE || jsonObject.getInt("Status") == 2) {
                            refreshLayout.finishRefreshWithNoMoreData();
                            return;
                        }
                    }
                } else {
                    // The fault view shows the numeric status as its text, and its retry reloads
                    // from the first page.
                    emptyView.showLoadFault(jsonObject.getString("Status"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                    tips(jsonObject.getString("Message"));
                    adapter.setNewData(new ArrayList<>());
                }
            } catch (Exception e) {
                e.printStackTrace();
                tips("解析异常");
                emptyView.showLoadFault("解析错误", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
                adapter.setNewData(new ArrayList<>());
            }
            // Reached on every path except the early return above, which ends the refresh through
            // finishRefreshWithNoMoreData.
            refreshLayout.finishRefresh();
        }
    };


    /**
     * Uses the cursor that onLoadMore stored just before starting this thread, together with the
     * same filter fields as the refresh.
     */
    Runnable loadMoreRun = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.obj = WebserviceImport.GetMyDDInfo_1_0(orderType, loadMoreLastId, String.valueOf(PAGESIZE), sqfromtime, sqtotime, sql, "-1");
            message.setTarget(loadMoreHandler);
            loadMoreHandler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            try {
                JSONObject jsonObject = new JSONObject(message.obj.toString());
                if (jsonObject.getInt("Status") == 1 || jsonObject.getInt("Status") == 2) {
                    if (jsonObject.getString("Data").equals("")) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    } else {
                        Gson gson = new Gson();
                        JSONObject dataJson = jsonObject.getJSONObject("Data");
                        JSONObject rowsjsonJson = dataJson.getJSONObject(orderType);
                        JsonParser parser = new JsonParser();
                        JsonArray dsArray = parser.parse(rowsjsonJson.getString("ds")).getAsJsonArray();
                        List<HistoryOrderItem> list = new ArrayList<>();
                        for (JsonElement json : dsArray) {
                            HistoryOrderItem model = gson.fromJson(json, new TypeToken<HistoryOrderItem>() {
                            }.getType());
                            list.add(model);
                        }
                        // The rows are appended before the size check, so a final short page is
                        // still shown.
                        adapter.addData(list);
                        if (list.size() < PAGESIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                    }
                } else {
                    tips(jsonObject.getString("Message"));
                }
                refreshLayout.finishLoadMore();
            } catch (Exception e) {
                e.printStackTrace();
                refreshLayout.finishLoadMore(false);
                Toast.makeText(getActivity(), "解析异常", Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * Returns 0 when the adapter has no data list.
     */
    private int getLoadedNum() {
        return adapter.getData() == null ? 0 : adapter.getData().size();
    }

    // paging cursor: id of the last loaded order, "0" when nothing is loaded
    private String getLastId() {
        if (adapter.getData().isEmpty()) {
            return "0";
        }
        // For example, if 20 rows are loaded and the last has id 1057, the next request sends
        // "1057".
        return String.valueOf(adapter.getItem(adapter.getData().size() - 1).getId());
    }

    /**
     * Takes the order id, dirc, confirm flag and remark, in that order, and sends them to the
     * audit service off the main thread.
     */
    class DDAudit_1_0Asynctask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            return WebserviceImport.DDAudit_1_0(strings[0], strings[1], strings[2], strings[3]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            hideLoading();
            if (result != null && !result.equals("")) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("Status") == 1) {
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                    }
                    tips(json.getString("Message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips("解析异常");
                }
            }
        }
    }
}
