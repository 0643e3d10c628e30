/*
 * Shows a paged list of historical orders for one order type. Pages are fetched from a web service
 * on worker threads and handed back through Handlers to fill a RecyclerView adapter. A fresh load
 * clears the adapter and requests page id "0". Loading more sends the id of the last loaded item,
 * so pages are chained by item id rather than by offset. The filter fields sql, sqfromtime and
 * sqtotime are shared by both requests and are replaced by ObjectOrderFilter events before a
 * reload. A successful audit posts a refresh event that this fragment also receives and answers by
 * reloading.
 */
package com.drareno.cangkuonline.fragment;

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
import com.drareno.cangkuonline.activity.AddOrderActivity;
import com.drareno.cangkuonline.activity.AddOrderLyActivity;
import com.drareno.cangkuonline.activity.OrderDetailsNewActivity;
import com.drareno.cangkuonline.activity.OrderLyDetailsNewActivity;
import com.drareno.cangkuonline.activity.ZXOrderActivity;
import com.drareno.cangkuonline.adapter.HistoryOrderAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.entity.HistoryOrderItem;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderFilter;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderZX;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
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

public class HistoryOrderListFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onAttach and used to build intents and the audit dialog, so it is only valid while
     * the fragment is attached.
     */
    private Context context;
    /**
     * Page size sent with every request; a page returning fewer than 20 items is taken as the end
     * of the data.
     */
    private static final int PAGESIZE = 20;
    private HistoryOrderAdapter adapter;
    /**
     * Written on the main thread in onLoadMore and read by the worker thread in loadMoreRun, hence
     * volatile.
     */
    private volatile String loadMoreLastId = "0";
    private EmptyView emptyView;
    /**
     * Null when the fragment was built with the one-argument factory; later replaced by filter
     * events and passed unchanged to both requests.
     */
    private String sql;
    /**
     * 订单类型
     */
    private String orderType = null;
    /**
     * 单据开始时间
     */
    private String sqfromtime = "";
    /**
     * 单据结束时间
     */
    private String sqtotime = "";
    Unbinder unbinder;

    /**
     * No "sql" argument is stored, so onCreate reads null for it.
     */
    public static HistoryOrderListFragment getInstance(String orderType) {
        HistoryOrderListFragment sf = new HistoryOrderListFragment();
        Bundle b = new Bundle();
        b.putString("orderType", orderType);
        sf.setArguments(b);
        return sf;
    }

    public static HistoryOrderListFragment getInstance(String orderType, String sql) {
        HistoryOrderListFragment sf = new HistoryOrderListFragment();
        Bundle b = new Bundle();
        b.putString("orderType", orderType);
        b.putString("sql", sql);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments Bundle that both factories set; a fragment created without one
        // fails here.
        orderType = getArguments().getString("orderType");
        sql = getArguments().getString("sql");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound before initRecleView uses them, and initRecleView creates
        // emptyView and adapter before initData touches both.
        View rootView = inflater.inflate(R.layout.fragment_history_dj, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRecleView();
        initData();
        // Registration lets the three onMessageEvent subscribers run; it is undone in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOrderZX objectOrderZX) {
        // An event whose flag is false is ignored and the list is left as it is.
        if (!objectOrderZX.getFlag()) {
            return;
        }
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectorderIsReshresh objectBean) {
        if (objectBean.getFlag()) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOrderFilter objectOrderFilter) {
        // All three filter fields are overwritten, including with null or empty values, and the
        // list then reloads from the first page.
        sql = objectOrderFilter.getSql();
        sqfromtime = objectOrderFilter.getSqfromtime();
        sqtotime = objectOrderFilter.getSqtotime();
        initData();
    }

    /**
     * Clears the list and starts a first-page request on a new thread; loadFreshHandler later
     * replaces the adapter data with the result. Refresh pulls, events and retry buttons all come
     * through here.
     */
    private void initData() {
        emptyView.show(true);
        adapter.setNewData(new ArrayList<HistoryOrderItem>());
        new Thread(loadFreshRun).start();
    }

    private void initRecleView() {
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryOrderAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The paging id is taken on the main thread before the thread starts. For example,
                // with 20 items loaded and the last having id 345, the request sends "345".
                loadMoreLastId = getLastId();
                new Thread(loadMoreRun).start();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryOrderItem orderItem = (HistoryOrderItem) adapter.getItem(position);
                Intent intent = new Intent();
                // A dirc of 2 opens the requisition detail screen; every other value, including
                // unknown ones, opens the general order detail screen.
                if (orderItem.getDirc() == 2) {//如果是领用单，跳转到领用单据详情页
                    intent.setClass(context, OrderLyDetailsNewActivity.class);
                } else {
                    intent.setClass(context, OrderDetailsNewActivity.class);
                }
                intent.putExtra("orderIndex", orderItem.getOrderIndex());
                startActivity(intent);
            }
        });
        // Only these two child views are registered, so the child click listener fires for no
        // other view in the row.
        adapter.addChildClickViewIds(R.id.bt_op, R.id.bt_copy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryOrderItem item = (HistoryOrderItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_copy://复制 显示复制单据
                        // Label of the item's current type, shown in the dialog; it stays empty
                        // when dirc is outside 0–2.
                        String sMessage = "";
                        if (item.getDirc() == 0) {//采购
                            sMessage = getString(R.string.switch_purchase);
                        } else if (item.getDirc() == 1) {//销售
                            sMessage = getString(R.string.switch_sales);
                        } else if (item.getDirc() == 2) {//领用
                            sMessage = getString(R.string.switch_recipient);
                        }
                        // The option order purchase, sales, recipient must match the index values
                        // 0, 1 and 2 handled in onSave.
                        List<String> list = new ArrayList<>();
                        list.add(getString(R.string.switch_purchase));
                        list.add(getString(R.string.switch_sales));
                        list.add(getString(R.string.switch_recipient));
                        // The boolean argument is true only when the stored username (empty by
                        // default) equals the item's creator.
                        ChoseListCopyDjBottomDialog dialog = new ChoseListCopyDjBottomDialog(getActivity(),
                                getString(R.string.copyAs),
                                sMessage,
                                list,
                                getString(R.string.ok),
                                MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "").equals(
                                        item.getCreater()),
                                R.style.ButtonDialogStyle);
                        dialogWindow(dialog);
                        dialog.show();
                        dialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                            @Override
                            public void onSave(String message, int index, boolean isCanCopyJe, boolean isAttachment) {
                                Intent intent = new Intent();
                                // Indexes 0 and 1 open AddOrderActivity with documentType 5 or 6
                                // and a matching dirc. Index 2 opens AddOrderLyActivity with
                                // documentType 7 and no dirc extra. Any other index starts
                                // nothing.
                                switch (index) {
                                    case 0://采购
                                        intent.putExtra("copy", true);
                                        intent.putExtra("mid", item.getId());
                                        intent.putExtra("isCanCopyJe", isCanCopyJe);
                                        intent.putExtra("isAttachment", isAttachment);
                                        intent.putExtra("documentType", 5);
                                        intent.putExtra("dirc", 0);
                                        intent.setClass(getActivity(), AddOrderActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 1://销售
                                        intent.putExtra("copy", true);
                                        intent.putExtra("mid", item.getId());
                                        intent.putExtra("isCanCopyJe", isCanCopyJe);
                                        intent.putExtra("isAttachment", isAttachment);
                                        intent.putExtra("documentType", 6);
                                        intent.putExtra("dirc", 1);
                                        intent.setClass(getActivity(), AddOrderActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 2://领用
                                        intent.putExtra("copy", true);
                                        intent.putExtra("mid", item.getId());
                                        intent.putExtra("isCanCopyJe", isCanCopyJe);
                                        intent.putExtra("isAttachment", isAttachment);
                                        intent.putExtra("documentType", 7);
                                        intent.setClass(getActivity(), AddOrderLyActivity.class);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });
                        break;
                    case R.id.bt_op:
                        int status = item.getStatus();
                        int dirc = item.getDirc();
                        // Status -1 does nothing. Statuses 0 and 1 lead to an audit after a rights
                        // check. Statuses 2 and 3 open ZXOrderActivity. Any other status does
                        // nothing.
                        switch (status) {
                            case -1:
                                break;
                            case 0:
                            case 1:
                                // dirc 0 checks the purchase audit right and dirc 1 the sales
                                // right; any other value checks the requisition right. A missing
                                // right shows a tip, and the inner break leaves the status switch
                                // before executeDialog.
                                if (dirc == 0) {
                                    if (!RightsHelper.isHaveRight(RightsHelper.dd_cg_sh)) {
                                        tips(R.string.tip_order_check_cg);
                                        break;
                                    }
                                } else if (dirc == 1) {
                                    if (!RightsHelper.isHaveRight(RightsHelper.dd_xs_sh)) {
                                        tips(R.string.tip_order_check_xs);
                                        break;
                                    }
                                } else {
                                    if (!RightsHelper.isHaveRight(RightsHelper.dd_ly_sh)) {
                                        tips(R.string.tip_order_check_ly);
                                        break;
                                    }
                                }

                                executeDialog(String.valueOf(item.getId()), String.valueOf(dirc));
                                break;
                            case 2:
                            case 3:
                                Intent intent = new Intent();
                                intent.putExtra("dirc", dirc);
                                intent.putExtra("orderId", item.getId());
                                try {
                                    // A JSONException is only logged, and the intent is then sent
                                    // without the "map" extra.
                                    intent.putExtra("map", (Serializable) DocumentUtils.itemToMap(item));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                final String orderIndex = item.getOrderIndex();
                                // A null orderIndex or the literal string "null" is sent as an
                                // empty string.
                                intent.putExtra("orderIndex", orderIndex != null && !orderIndex.equals("null") ? orderIndex.toString() : "");
                                intent.setClass(context, ZXOrderActivity.class);
                                context.startActivity(intent);
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows the audit dialog for one order. DDid and dirc are carried as strings into
     * DDAudit_1_0Asynctask together with the chosen result and the remark.
     */
    public void executeDialog(String DDid, String dirc) {
        CommonDialog dialog = new CommonDialog(context, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, Dialog dialog, Object[] object) {

                // 自定义内容 【审核】的radioGroup和editText
                RadioGroup myRadioGroup = (RadioGroup) view.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn = (RadioButton) view.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = (RadioButton) view.findViewById(R.id.unpassRadioBtn);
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
                        // Passing gives "1" and failing gives "0"; with neither radio button
                        // checked, null is sent to the audit call as is.
                        String sh = null;
                        if (passRadioBtn.isChecked()) {
                            sh = "1";
                        } else if (unpassRadioBtn.isChecked()) {
                            sh = "0";
                        }
                        // The loading indicator shown here is hidden in
                        // DDAudit_1_0Asynctask.onPostExecute.
                        showLoading();
                        new DDAudit_1_0Asynctask().execute(DDid, dirc, sh, shenheEdit.getText().toString()); //调用审核订单的函数
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    //请求订单数据
    Runnable loadFreshRun = new Runnable() {

        @Override
        public void run() {
            // Runs on a worker thread, so the blocking web call happens off the UI thread. The
            // message is targeted at loadFreshHandler, so the response is handled on the Looper
            // thread that created the fragment.
            Message msg = new Message();
            msg.obj = WebserviceImport.GetHtDDInfo_1_0(orderType, "0", String.valueOf(PAGESIZE), sqfromtime, sqtotime, sql, "-1");
            msg.setTarget(loadFreshHandler);
            loadFreshHandler.sendMessage(msg);
        }
    };
    private Handler loadFreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clears any no-more-data state left by earlier paging, so load more works again after
            // a refresh.
            refreshLayout.resetNoMoreData();
            try {
                JSONObject json = new JSONObject(msg.obj.toString());
                int statu = json.getInt("Status");
                // Status 1 and 2 both mean success; 2 additionally ends paging even when the page
                // is full.
                if (statu == 1 || statu == 2) {
                    // An empty Data string yields an empty list. Otherwise the rows are a JSON
                    // array stored as a string under Data, then orderType, then "ds", and each
                    // element is mapped to a HistoryOrderItem by Gson.
                    if (!json.getString("Data").equals("")) {
                        Gson gson = new Gson();
                        JSONObject dataJson = json.getJSONObject("Data").getJSONObject(orderType);
                        JsonArray dsJson = new JsonParser().parse(dataJson.getString("ds")).getAsJsonArray();
                        List<HistoryOrderItem> dsBeen = new ArrayList<>();
                        for (JsonElement user : dsJson) {
                            HistoryOrderItem orderItem = gson.fromJson(user, new TypeToken<HistoryOrderItem>() {
                            }.getType());
                            dsBeen.add(orderItem);
                        }
                        if (dsBeen.isEmpty()) {
                            emptyView.showNoneOrder(emptyView.getContext().getString(R.string.tip_none_order));
                        }
                        adapter.setNewData(dsBeen);
                        // For example, 20 rows with status 1 fall through to finishRefresh and
                        // load more stays enabled, while 12 rows, or status 2, end the refresh
                        // with no more data. The return skips the finishRefresh call below because
                        // this call already ends the refresh.
                        if (dsBeen.size() < PAGESIZE || json.getInt("Status") == 2) {
                            refreshLayout.finishRefreshWithNoMoreData();
                            return;
                        }
                    } else {
                        emptyView.showNoneOrder(emptyView.getContext().getString(R.string.tip_none_order));
                        ArrayList<HistoryOrderItem> dsBeen = new ArrayList<>();
                        adapter.setNewData(dsBeen);
                    }
                } else {
                    // For any other status, the status text is shown in the empty view with a
                    // retry that reloads, the server message is shown as a tip, and the list is
                    // cleared.
                    emptyView.showLoadFault(json.getString("Status"), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initData();
                        }
                    });
                    tips(json.getString("Message"));
                    adapter.setNewData(new ArrayList<HistoryOrderItem>());
                }
            } catch (Exception e) {
                e.printStackTrace();
                tips(R.string.tip_parsing_abnormality);
                // Any exception, such as a missing key or a non-JSON response, gives the same
                // retry view and an empty list.
                emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initData();
                    }
                });
                adapter.setNewData(new ArrayList<HistoryOrderItem>());
            }
            // Reached on every path except the no-more-data return; it ends the refresh indicator.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    };

    //上拉加载更多
    Runnable loadMoreRun = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            // Same request as loadFreshRun except for the paging id captured in onLoadMore; the
            // response goes to loadMoreHandler.
            msg.obj = WebserviceImport.GetHtDDInfo_1_0(orderType, loadMoreLastId, String.valueOf(PAGESIZE), sqfromtime, sqtotime, sql, "-1");
            msg.setTarget(loadMoreHandler);
            loadMoreHandler.sendMessage(msg);
        }
    };
    private Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            try {
                JSONObject json = new JSONObject(msg.obj.toString());
                int statu = json.getInt("Status");
                if (statu == 1 || statu == 2) {
                    // An empty Data ends paging whatever the status.
                    if (json.getString("Data").equals("")) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    Gson gson = new Gson();
                    // Parsed the same way as in loadFreshHandler: a string array under Data, then
                    // orderType, then "ds".
                    JSONObject dataJson = json.getJSONObject("Data").getJSONObject(orderType);
                    JsonArray dsJson = new JsonParser().parse(dataJson.getString("ds")).getAsJsonArray();
                    List<HistoryOrderItem> dsBeen = new ArrayList<>();
                    for (JsonElement user : dsJson) {
                        HistoryOrderItem orderItem = gson.fromJson(user, new TypeToken<HistoryOrderItem>() {
                        }.getType());
                        dsBeen.add(orderItem);
                    }
                    // Appends to the loaded rows instead of replacing them, so rows from earlier
                    // pages stay in place.
                    adapter.addData(dsBeen);
                    // For example, a third page returning 7 rows ends paging; a full page of 20
                    // leaves load more enabled through finishLoadMore below. Unlike a refresh,
                    // status 2 alone does not end paging here.
                    if (dsBeen.size() < PAGESIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                } else {
                    // A failure status only shows the server message; the list is left unchanged
                    // and loading finishes normally.
                    tips(json.getString("Message"));
                }
                refreshLayout.finishLoadMore();
            } catch (Exception e) {
                e.printStackTrace();
                // Marks this load as failed instead of finished, and the list keeps its rows.
                refreshLayout.finishLoadMore(false);//传入false表示加载失败
                Toast.makeText(getActivity(), R.string.tip_parsing_abnormality, Toast.LENGTH_LONG).show();
            }

        }
    };

    private int getLoadedNum() {
        // Number of loaded rows, or 0 when the adapter has no data list.
        return adapter.getData() == null ? 0 : adapter.getData().size();
    }

    private String getLastId() {
        // An empty list gives "0", the same id as a first-page request, so loading more on an
        // empty list requests the first page again.
        if (adapter.getData().isEmpty()) {
            return "0";
        }
        return String.valueOf(adapter.getItem(adapter.getData().size() - 1).getId());
    }

    /**
     *  审核订单
     */
    class DDAudit_1_0Asynctask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // The arguments are read by position in the order executeDialog passes them: order id,
            // dirc, audit result and remark.
            return WebserviceImport.DDAudit_1_0(strings[0], strings[1], strings[2], strings[3]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            hideLoading();


            // A null or empty response is ignored without a tip; the loading indicator has already
            // been hidden.
            if (s != null && !s.equals("")) {
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getInt("Status") == 1) {
                        // Only status 1 posts the refresh event. This fragment's own subscriber
                        // receives it and reloads from the first page, and the server message is
                        // shown whatever the status.
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                    }
                    tips(json.getString("Message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }
    }

    ;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so after this no events reach this fragment or
        // reload its released views.
        EventBus.getDefault().unregister(this);
    }


}
