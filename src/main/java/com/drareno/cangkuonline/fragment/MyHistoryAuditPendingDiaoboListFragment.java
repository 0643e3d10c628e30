/*
 * Shows a paged list of diaobo records fetched with WebserviceImport.GetCheckMovemByPermissions,
 * newest "mvdt" first, with pull-to-refresh, load-more and filtering by a where clause received as
 * an ObjectDjFilter event. Requests run on plain threads and post the raw response string to two
 * Handlers, which parse the JSON and update the adapter and refresh layout. The fields sql,
 * dataVersion, loadMoreVersion and loadMoreOffset are shared between the refresh and load-more
 * paths so that a load-more response that arrives after a refresh is dropped. Tapping a row opens
 * DiaoboDetailsActivity, and tapping its icon opens an audit dialog whose result reloads the first
 * page.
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
import android.text.TextUtils;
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

public class MyHistoryAuditPendingDiaoboListFragment extends BaseFragment {

    /**
     * Rows per request on both paths; any page shorter than this switches the layout into its
     * no-more-data state.
     */
    private static final int PAGESIZE =20;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HistoryAuditPendingDiaoboAdapter adapter;
    private EmptyView emptyView;
    private Context context;
    /**
     * Filter clause from the latest ObjectDjFilter event; when it is empty the request gets an
     * empty where, otherwise it is sent as " and " plus the clause.
     */
    private String sql = "";
    Unbinder unbinder;

    private String StartTime = "";
    private String EndTime ="";
    private String CkName="";
    private String TransmNo ="";
    /**
     * Volatile because it is written on the main thread in onLoadMore and read by the worker
     * thread running loadMoreRun.
     */
    private volatile int loadMoreOffset = 0;
    /**
     * Incremented by every initData call; a load-more stamps the value it started with into
     * loadMoreVersion so its handler can tell whether the list was reset meanwhile.
     */
    private int dataVersion = 0;
    private int loadMoreVersion = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for toasts, the audit dialog and the detail Intent.
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_dj, container, false);
        // Binding must come before initRecleView, which uses list and refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        initRecleView();
        //接收筛选后台代码的参数内容
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the first page is reloaded and any extra pages already loaded
        // are discarded.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectDjFilter objectDjFilter) {
        // The new clause replaces the old one entirely and is applied only by the first-page
        // reload that follows.
        sql = objectDjFilter.getSqlDb();
        initData();
    }

    private void initData() {
        emptyView.show(true);
        // Example: the list is at version 3 and a load-more starts with loadMoreVersion 3; a
        // refresh now makes it 4, so that load-more's handler sees 3 != 4 and only finishes the
        // load-more animation.
        dataVersion++;
        adapter.setNewData(new ArrayList<>());
        new Thread(loadFreshRun).start();
    }

    Runnable loadFreshRun = new Runnable() {
        public void run() {
            Message msg = new Message();
            String where = sql;
            if (!TextUtils.isEmpty(where)) {
                where = " and " + where;
            }
            // Asks for rows 1 through PAGESIZE; the response string, or whatever the call returns,
            // travels in msg.obj to loadFreshHandler.
            msg.obj = WebserviceImport.GetCheckMovemByPermissions(where,"mvdt desc",1,PAGESIZE,3,MyApplication.getInstance().getSharedPreferences());
            msg.setTarget(loadFreshHandler);
            loadFreshHandler.sendMessage(msg);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler loadFreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clears any earlier no-more-data state so the newly loaded list can page again.
            refreshLayout.resetNoMoreData();
            try {
                JSONObject json = new JSONObject(msg.obj.toString());
                if (!json.getString("Status").equals("1")&&!json.getString("Status").equals("2")) { //返回状态异常，页面显示异常
                    emptyView.showLoadFault(json.getString("Status"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                    tips(json.getString("Message"));
                    adapter.setNewData(new ArrayList<HistoryDiaoBoItem>());
                }
                //判断返回来的结果是否为空
                else if (!json.getString("Data").equals("")) {
                    Gson gson = new Gson();
                    // "Data" is an object whose "rows" field holds a JSON array; each element is
                    // mapped to a HistoryDiaoBoItem with Gson.
                    JsonArray array = new JsonParser().parse(json.getJSONObject("Data").getString("rows")).getAsJsonArray();

                    List<HistoryDiaoBoItem> djItems = new ArrayList<HistoryDiaoBoItem>();

                    for (JsonElement jsonElement : array) {
                        HistoryDiaoBoItem djItem = gson.fromJson(jsonElement, new TypeToken<HistoryDiaoBoItem>() {
                        }.getType());
                        djItems.add(djItem);
                    }
                    // Besides "Data" being empty, an empty rows array also shows the no-records
                    // view.
                    if(djItems.isEmpty()){
                        emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                    }
                    adapter.setNewData(djItems);
                    if (djItems.size()<PAGESIZE) {//如果取得数据小于每页要加载的数量，那么直接将加载更多的行为直接显示为 无更多数据状态
                        refreshLayout.finishRefreshWithNoMoreData();
                        // Example: 7 rows is below 20, so the refresh ends in the no-more-data
                        // state and the return skips the plain finishRefresh below.
                        return;
                    }

                } else {
                    emptyView.showNoneOrder( getResources().getString(R.string.tip_none_dj));

                    List<HistoryDiaoBoItem> djItems = new ArrayList<HistoryDiaoBoItem>();

                    adapter.setNewData(djItems);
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
                adapter.setNewData(new ArrayList<HistoryDiaoBoItem>());
            }
            // Reached after an error status, an empty result, a parse failure or a full page,
            // ending the refresh animation.
            refreshLayout.finishRefresh();
        }
    };

    Runnable loadMoreRun = new Runnable() {
        public void run() {
            Message msg = new Message();
            String where = sql;
            if (!TextUtils.isEmpty(where)) {
                where = " and " + where;
            }
            // 获得已加载的条目数告诉后台我现在加载到第几项了
            int loadedNum = loadMoreOffset + 1;
            msg.obj = WebserviceImport.GetCheckMovemByPermissions(where,"mvdt desc",loadedNum,  loadMoreOffset+PAGESIZE,3,MyApplication.getInstance().getSharedPreferences());
            msg.setTarget(loadMoreHandler);
            loadMoreHandler.sendMessage(msg);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A refresh happened after this load-more began, so its rows belong to the old list
            // and are dropped.
            if (loadMoreVersion != dataVersion) {
                refreshLayout.finishLoadMore();
                return;
            }
            try {
                JSONObject json = new JSONObject(msg.obj.toString());
                // Only "1" counts as success here, while the first-page handler also accepts "2";
                // any other status goes to the failure branch.
                if (json.getString("Status").equals("1") ) {
                    //判断返回来的结果是否为空
                    if (!json.getString("Data").equals("")) {
                        Gson gson = new Gson();
                        JsonArray array = new JsonParser().parse(json.getJSONObject("Data").getString("rows")).getAsJsonArray();
                        List<HistoryDiaoBoItem> djItems = new ArrayList<HistoryDiaoBoItem>();
                        for (JsonElement jsonElement : array) {
                            HistoryDiaoBoItem djItem = gson.fromJson(jsonElement, new TypeToken<HistoryDiaoBoItem>() {
                            }.getType());
                            djItems.add(djItem);
                        }
                        // Appends to the rows already shown; the first-page handler replaces them
                        // instead.
                        adapter.addData(djItems);

                        if (djItems.size()<PAGESIZE) { //如果取得数据小于每页要加载的数量，那么直接将加载更多的行为直接显示为 无更多数据状态
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            refreshLayout.finishLoadMore();
                        }
                    } else { //返回了一个空数据
                        refreshLayout.finishLoadMoreWithNoMoreData();//显示为 无更多数据状态
                    }
                }else{ //返回了状态异常的信息，将加载更多状态标识为失败，下次上拉时重新加载
                    // Passing false marks the load as failed, so the next pull-up tries the same
                    // range again.
                    refreshLayout.finishLoadMore(false);
                    tips(json.getString("Message"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                refreshLayout.finishLoadMore(false);//显示加载失败 下次上拉继续加载
                Toast.makeText(getActivity(), "解析异常", Toast.LENGTH_LONG).show();
            }
        }
    };

    private void initRecleView() {
        // The empty view starts in its loading state and is displayed by the adapter whenever it
        // has no rows.
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryAuditPendingDiaoboAdapter(getActivity());
        // Adds a fixed gap of 20 between list items.
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        //对adapter添加事件，方法的重写
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();  //重新加载
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The row count is read here on the main thread before the worker starts, so the
                // request range matches what is on screen at the moment of the pull.
                loadMoreOffset = getLoadedNum();
                loadMoreVersion = dataVersion;
                new Thread(loadMoreRun).start();
            }
        });

        // Only the icon view in a row reports child clicks, so only it opens the audit dialog.
        adapter.addChildClickViewIds(R.id.Icon_TxtView);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Without the audit right a toast is shown and the dialog never opens.
                if (!RightsHelper.isHaveRight(RightsHelper.dj_db_verify, MyApplication.getInstance().getSharedPreferences())) {
                    Toast.makeText(context, "对不起,您没有调拨单审核的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                HistoryDiaoBoItem item = (HistoryDiaoBoItem) adapter.getItem(position);
                executeDialog(String.valueOf(item.getId()));
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HistoryDiaoBoItem item = (HistoryDiaoBoItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(context, DiaoboDetailsActivity.class);
                // The whole item is passed to the detail screen as JSON under the "jsonObject"
                // extra.
                intent.putExtra("jsonObject", new Gson().toJson(item));
                startActivity(intent);
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }



    /**
     * 返回已加载数据的条目数
     */
    private int getLoadedNum() {
        // Gives 0 when the adapter has no data list, so the first load-more then starts at row 1.
        return adapter.getData() == null ? 0 : adapter.getData().size();
    }


    /**
     * Builds the audit dialog for one record id; the views are looked up and wired once the dialog
     * content is created.
     */
    public void executeDialog(String DDid){
        CommonDialog commonDialog =new CommonDialog(context,R.layout.auditing_dialog_layout,R.style.yuanjiao_activity);
        commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View v, Dialog dialog, Object[] obj) {
                RadioGroup myRadioGroup=(RadioGroup)v.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn=(RadioButton) v.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn=(RadioButton) v.findViewById(R.id.unpassRadioBtn);
                EditText shenheEdit=(EditText) v.findViewById(R.id.shenheEdit);
                TextView cancelTxtView=(TextView) v.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView=(TextView) v.findViewById(R.id.confirmTxtView);
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isPass=false;
                        // Counts as a pass unless the reject button alone is checked, so a dialog
                        // with neither option selected submits as a pass.
                        if(passRadioBtn.isChecked()||!unpassRadioBtn.isChecked())
                            isPass=true;
                        else
                            isPass=false;

                        showLoading();
                        // Arguments are the record id, "true" or "false", and the remark text, in
                        // the order doInBackground reads them.
                        new uplaodDataAsynctask().execute(DDid,String.valueOf(isPass),shenheEdit.getText().toString());

                        dialog.dismiss();
                    }
                });
            }
        });
        commonDialog.show();
    }

    /**
     * Sends the audit decision off the main thread and reloads the list when the server reports
     * success.
     */
    class uplaodDataAsynctask extends AsyncTask<String,Void,String>{

        @Override
        protected String doInBackground(String[] params) {
            // params[0] is the record id, params[1] the pass flag as text, params[2] the remark.
            return WebserviceImport.DiaoboAudit(params[0],params[1],params[2]);
        }

        @Override
        protected void onPostExecute(String Result) {
            super.onPostExecute(Result);
            mProgressDialog.dismiss();
            // For a null or empty response only the progress dialog is closed, and no message is
            // shown.
            if(Result!=null&&!Result.equals("")){
                try{
                    JSONObject AllJson=new JSONObject(Result);
                    int Status=AllJson.getInt("Status");
                    // Starts loadFreshRun directly without initData, so the current rows stay on
                    // screen until the first-page response replaces them.
                    if(Status==1){
                        new Thread(loadFreshRun).start();
                    }

                    // The server message is shown whatever the status value.
                    tips(AllJson.getString("Message"));
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        }
    }
}
