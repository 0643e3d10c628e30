/*
 * Displays a paged, pull-to-refresh list of transfer records fetched from the web service, and
 * lets the user open a record's details or submit a pass/fail audit with a remark. A fresh load
 * starts from onStart, from a filter event, from pull-to-refresh or after a successful audit, and
 * always requests the first page. Each fetch runs on a plain worker thread that posts the raw
 * response string to a main-thread handler. That handler parses the JSON into items, then replaces
 * or appends the adapter's data and settles the refresh layout. Load-more passes the id of the
 * adapter's last row as the cursor, held in loadMoreCursor.
 */
package com.drareno.cangkuonline.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.activity.DiaoboDetailsActivity;
import com.drareno.cangkuonline.adapter.HistoryAuditPendingDiaoboAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.entity.HistoryDiaoBoItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDjFilter;
import com.drareno.cangkuonline.helper.RightsHelper;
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
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryAuditPendingDiaoboListFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    Unbinder unbinder;

    /**
     * Overwritten from each ObjectDjFilter event before the list reloads.
     */
    private String sql = "";
    /**
     * Sent with every GetTransfer call together with EndTime, CkName and TransmNo; all four start
     * empty here.
     */
    private String StartTime="";
    private String EndTime="";
    private String CkName="";
    private String TransmNo="";
    /**
     * Page size sent to the service. A fresh load that returns fewer rows than this marks the list
     * as having no more data.
     */
    private static final int PAGESIZE = 20;
    private HistoryAuditPendingDiaoboAdapter adapter ;
    /**
     * Written on the main thread in onLoadMore and read on the worker thread in loadMoreRun, so it
     * is volatile; -1 means the list was empty.
     */
    private volatile int loadMoreCursor = -1;
    private EmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history_dj, container, false);
        // Binding must come before initRecleView, which uses the bound refreshLayout and list.
        unbinder = ButterKnife.bind(this, rootView);
        initRecleView();
        // Registration here is matched by the unregister in onDestroyView, so events only arrive
        // while the view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is cleared and reloaded from the first page each time the fragment starts, for
        // example when returning from the details screen.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectDjFilter filter) {
        sql = filter.getSqlDb();
        // A new filter discards the current rows and starts again from the first page.
        initData();
    }

    private void initData() {
        emptyView.show(true);
        adapter.setNewData(new ArrayList<>());
        // GetTransfer runs on a separate thread, and its result comes back through
        // loadFreshHandler on the main thread.
        new Thread(loadFreshRun).start();
    }
    private void initRecleView() {
        // The empty view is created before the adapter so it can be attached with setEmptyView
        // below.
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryAuditPendingDiaoboAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                new Thread(loadFreshRun).start();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The cursor is captured before the thread starts, so the request reflects the
                // rows shown at the moment load-more began.
                loadMoreCursor = getLastId();
                new Thread(loadMoreRun).start();
            }
        });
        // Child clicks only reach the listener below for view ids registered here.
        adapter.addChildClickViewIds(R.id.Icon_TxtView);

        //条目按钮点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Users without the transfer-audit right get a toast, and no dialog is opened.
                if(!RightsHelper.isHaveRight(RightsHelper.dj_db_verify,MyApplication.getInstance().getSharedPreferences())){
                    Toast.makeText(getActivity(),"对不起,您没有调拨单审核的权限",Toast.LENGTH_SHORT).show();
                    return;
                }
                HistoryDiaoBoItem item = (HistoryDiaoBoItem) baseQuickAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.Icon_TxtView:
                        // The item's numeric id is passed to the audit as a string.
                        executeDialog(String.valueOf(item.getId()));
                        break;
                }

            }
        });

        //条目点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                HistoryDiaoBoItem item = (HistoryDiaoBoItem) baseQuickAdapter.getItem(i);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DiaoboDetailsActivity.class);
                // The whole item is serialized with Gson and passed to the details activity as the
                // "jsonObject" extra.
                String json = new Gson().toJson(item);
                intent.putExtra("jsonObject", json);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Returns the id of the last row in the adapter, or -1 when it has no rows, for use as the
     * load-more cursor.
     */
    private int getLastId() {
        int size = adapter.getData() == null ? 0 : adapter.getData().size();
        if (size > 0) {
            return adapter.getItem(size - 1).getId();
        }
        else {
            return -1;
        }
    }



    Runnable loadFreshRun = new Runnable() {
        @Override
        public void run() {
            Message message=new Message();
            // A cursor of "0" asks for the first page.
            message.obj = WebserviceImport.GetTransfer("0",String.valueOf(PAGESIZE),"0",StartTime,EndTime,CkName,TransmNo);
            message.setTarget(loadFreshHandler);
            loadFreshHandler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    private android.os.Handler loadFreshHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clears any no-more-data state left by an earlier load-more, so paging can resume
            // after a refresh.
            refreshLayout.resetNoMoreData();
            try {
                String json = msg.obj.toString();
                JSONObject res = new JSONObject(json);
                String code = res.getString("Status");
                // Status "1" and "2" both count as success. Any other status is shown as a load
                // fault with the server's Message.
                if (code.equals("1") || code.equals("2")) {
                    // An empty Data string means no rows at all: the placeholder message is shown
                    // and the list is emptied.
                    if (res.getString("Data").equals("")) {
                        emptyView.showNoneOrder(emptyView.getContext().getString(R.string.tip_none_dj));
                        List<HistoryDiaoBoItem> dataList = new ArrayList<>();
                        adapter.setNewData(dataList);
                    } else {
                        Gson gson = new Gson();
                        JsonArray returnData = new JsonParser().parse(res.getString("Data")).getAsJsonArray();
                        List<HistoryDiaoBoItem> dataList = new ArrayList<>();
                        for (JsonElement orderBean : returnData) {
                            // Each element of the Data array becomes one HistoryDiaoBoItem, kept
                            // in server order.
                            HistoryDiaoBoItem bean = gson.fromJson(orderBean, new TypeToken<HistoryDiaoBoItem>() {}.getType());
                            dataList.add(bean);
                        }
                        if (dataList.isEmpty()) {
                            emptyView.showNoneOrder(emptyView.getContext().getString(R.string.tip_none_dj));
                        }
                        adapter.setNewData(dataList);
                        // A short page ends paging. For example, 7 rows is fewer than 20, so the
                        // refresh finishes with no more data, and the return skips the plain
                        // finishRefresh below.
                        if (dataList.size() < PAGESIZE) {
                            refreshLayout.finishRefreshWithNoMoreData();
                            return;
                        }
                    }
                }
                else {
                    // The fault view's retry action calls initData, which clears the list and
                    // reloads the first page.
                    emptyView.showLoadFault(res.getString("Status"), view -> initData());
                    tips(res.getString("Message"));
                    adapter.setNewData(new ArrayList<>());
                }
            } catch (Exception e) {
                tips("解析异常");
                // Any parse failure, including a missing Status or Data key or a non-array Data,
                // ends here, and the list is cleared.
                emptyView.showLoadFault("解析错误", view -> initData());
                adapter.setNewData(new ArrayList<>());
            }
            // Reached after empty results, full pages and failures; only the short-page branch
            // returns before it.
            refreshLayout.finishRefresh();
        }
    };

    Runnable loadMoreRun = new Runnable() {
        @Override
        public void run() {
            Message message=new Message();
            // Load-more uses the cursor read from the adapter's last row on the main thread when
            // the load started.
            message.obj = WebserviceImport.GetTransfer(String.valueOf(loadMoreCursor),String.valueOf(PAGESIZE),"0",StartTime,EndTime,CkName,TransmNo);
            message.setTarget(loadMoreHandler);
            loadMoreHandler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    private android.os.Handler loadMoreHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                String json = msg.obj.toString();
                JSONObject res = new JSONObject(json);
                String code = res.getString("Status");
                if(code.equals("1")||code.equals("2")) {
                    // An empty Data string on load-more means the previous page was the last one.
                    if(res.getString("Data").equals("")){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return ;
                    }
                    Gson gson = new Gson();
                    JsonArray returnData = new JsonParser().parse(res.getString("Data")).getAsJsonArray();
                    List<HistoryDiaoBoItem> dataList = new ArrayList<>();
                    for (JsonElement orderBean : returnData) {
                        HistoryDiaoBoItem bean = gson.fromJson(orderBean, new TypeToken<HistoryDiaoBoItem>() {
                        }.getType());
                        dataList.add(bean);
                    }
                    // New rows are appended after the existing ones, so the next cursor comes from
                    // the last row of this page.
                    adapter.addData(dataList);
                    // Unlike the fresh load, load-more relies on Status "2" rather than the row
                    // count to stop paging.
                    if (code.equals("2")) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                else {
                    // Passing false marks the load-more as failed, so the user can try again.
                    refreshLayout.finishLoadMore(false);
                    tips(res.getString("Message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                refreshLayout.finishLoadMore(false);
                Toast.makeText(getActivity(), "解析异常", Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * Opens the audit dialog for one record. Confirming sends the record id, the pass/fail choice
     * and the remark text to the service in the background.
     */
    public void executeDialog(String DDid){
        CommonDialog dialog = new CommonDialog(getActivity(), R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, Dialog dialog, Object[] datas) {
                RadioGroup myRadioGroup = (RadioGroup) view.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn = (RadioButton) view.findViewById(R.id.passRadioBtn);
                RadioButton  unpassRadioBtn = (RadioButton) view.findViewById(R.id.unpassRadioBtn);
                EditText shenheEdit = (EditText) view.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = (TextView) view.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = (TextView) view.findViewById(R.id.confirmTxtView);

                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If neither radio button is checked, the audit is sent as passed.
                        boolean isChecked = true;
                        if (passRadioBtn.isChecked()) {
                            isChecked = true; //通过
                        }else if(unpassRadioBtn.isChecked()) {
                            isChecked = false;//不通过
                        }
                        // Shows the progress dialog that onPostExecute dismisses once the audit
                        // request returns.
                        showLoading();
                        // Parameters are passed in the order id, "true"/"false", remark, matching
                        // params[0..2] in doInBackground.
                        new uplaodDataAsynctask().execute(DDid,String.valueOf(isChecked),shenheEdit.getText().toString());
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Sends the audit request off the main thread, then reloads the list on success.
     */
    class uplaodDataAsynctask extends AsyncTask<String,Void,String> {
        @Override
        protected String doInBackground(String... params) {
            return WebserviceImport.DiaoboAudit(params[0],params[1],params[2]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mProgressDialog.dismiss();
            // A null or empty response dismisses the progress dialog and does nothing else, with
            // no message to the user.
            if(result==null||result.equals("")) return;
            try {
                JSONObject json = new JSONObject(result);
                // Only Status 1 triggers a fresh first-page load, so an audited record's new state
                // appears in the list.
                if(json.getInt("Status") == 1){
                    new Thread(loadFreshRun).start();//刷新
                }
                // The server's Message is toasted whether the audit succeeded or not.
                tips(json.getString("Message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
