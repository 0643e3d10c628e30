/*
 * Shows a paged, pull-to-refresh list of one document type's records from the web service,
 * filtered by a where clause, and lets the user audit, copy or open each record. Loading runs on
 * plain threads that build the where clause from the fixed type and the current filter, call
 * WebserviceImport, and post the raw JSON reply to one of two Handlers, which parse it with Gson
 * and update the adapter and refresh layout. A filter event from EventBus or each onStart restarts
 * the first page. Auditing goes through a dialog and an AsyncTask that may retry once with an
 * override flag, then reloads the first page on success.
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
import com.drareno.cangkuonline.activity.AddRuKuAndChukuActivity;
import com.drareno.cangkuonline.activity.HistoryAuditPendingDjDetailsRukuAndChukuActivity;
import com.drareno.cangkuonline.activity.UnderStockListActivity;
import com.drareno.cangkuonline.adapter.HistoryAuditPendingDJAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDjFilter;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.RightsHelper;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryAuditPendingDJListFragment extends BaseFragment {
    /**
     * Rows per request; a page shorter than this is taken to mean the server has no more rows.
     */
    private static final int PAGESIZE = 20;
    private Context context;
    Unbinder unbinder;
    private HistoryAuditPendingDJAdapter adapter;
    /**
     * Number of rows already shown, written on the main thread in onLoadMore and read by
     * loadMoreRun on its worker thread, hence volatile.
     */
    private volatile int loadMoreStart;
    /**
     * Record type this list shows, compared as 1 or 2 elsewhere; replaced in onCreate by the
     * "type" argument.
     */
    private int type = 1;
    /**
     * Extra filter clause from the last ObjectDjFilter event, appended after the type condition;
     * null or empty means type only.
     */
    private String sql;
    private EmptyView emptyView;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be set, as getInstance does; with none, getArguments() returns null
        // and this line throws.
        type = getArguments().getInt("type");
    }

    /**
     * Factory that stores the type in the arguments bundle so onCreate can read it back after the
     * fragment is recreated.
     */
    public static HistoryAuditPendingDJListFragment getInstance(int type) {
        HistoryAuditPendingDJListFragment fragment = new HistoryAuditPendingDJListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Kept for building the audit dialog in executeDialog.
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history_dj, container, false);
        // Binding must come before initRecleView, which uses the bound list and refreshLayout.
        unbinder = ButterKnife.bind(this, rootView);
        initRecleView();
        // Registered here and unregistered in onDestroyView so each view is subscribed once and
        // events stop once the view is gone.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the fragment becomes visible, so coming back from the detail or copy
        // screens reloads the first page.
        initData();
    }

    /**
     * 单据筛选  Eventbus 更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectDjFilter event) {
        // Stored first because both loaders read sql when they build the where clause; the reload
        // then uses the new filter.
        sql = event.getSql();
        initData();
    }

    /**
     * Clears the shown rows before fetching so the old list is gone while the first page loads in
     * the background.
     */
    private void initData() {
        emptyView.show(true);
        adapter.setNewData(new ArrayList<>());
        new Thread(loadFreshRun).start();
    }


    private void initRecleView() {
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryAuditPendingDJAdapter(getActivity());
        // Adds a spacing decoration between items, with 20 as its size argument.
        list.addItemDecoration(new SpaceTitleItemDecoration(getActivity(), 20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(adapter);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Thread(loadFreshRun).start();
            }
        });
        // 上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Captures the current row count before the thread starts; with 20 rows shown the
                // next request asks for rows 21 to 40.
                loadMoreStart = getLoadedNum();
                new Thread(loadMoreRun).start();
            }
        });

        adapter.addChildClickViewIds(R.id.bt_check, R.id.bt_copy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Items come from the adapter at the clicked position; the name shadows the
                // HistoryDJItem class inside this method.
                HistoryDJItem HistoryDJItem = (HistoryDJItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_check:
                        // Type 1 requires the dj_rk_verify right and type 2 the dj_ck_verify
                        // right; any other type skips both checks and goes straight to the dialog.
                        int type = HistoryDJItem.getMType();
                        if (type == 1) {
                            if (!RightsHelper.isHaveRight(RightsHelper.dj_rk_verify, MyApplication.getInstance().getSharedPreferences())) {
                                tips("对不起，您没有入库单审核的权限");
                                return;
                            }
                        } else if (type == 2) {
                            if (!RightsHelper.isHaveRight(RightsHelper.dj_ck_verify, MyApplication.getInstance().getSharedPreferences())) {
                                tips("对不起，您没有出库单审核的权限");
                                return;
                            }
                        }
                        // Both values are passed as strings; DJCheckAsynctask compares the type
                        // with "1" to choose the call.
                        executeDialog(String.valueOf(HistoryDJItem.getHpm_id()), String.valueOf(type));
                        break;
                    case R.id.bt_copy:
                        // Preselects the copy target from the record's own type; it stays empty
                        // for any type other than 1 or 2.
                        String listCopySelectTag = "";
                        if (HistoryDJItem.getMType() == 1) {
                            listCopySelectTag = "入库单";
                        } else if (HistoryDJItem.getMType() == 2) {
                            listCopySelectTag = "出库单";
                        }
                        final List<String> listCopyDjType = new ArrayList<>();
                        listCopyDjType.add("入库单");
                        listCopyDjType.add("出库单");
                        // Copying with amounts is offered only when the record's lrr equals the
                        // stored username; with no stored name the comparison is against "".
                        boolean canCopyJe = HistoryDJItem.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
                        ChoseListCopyDjBottomDialog choseListCopyDjBottomDialog = new ChoseListCopyDjBottomDialog(getActivity(), "复制为", listCopySelectTag, listCopyDjType, getString(R.string.ok), canCopyJe, R.style.ButtonDialogStyle);
                        dialogWindow(choseListCopyDjBottomDialog);
                        choseListCopyDjBottomDialog.show();
                        choseListCopyDjBottomDialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                            @Override
                            public void onSave(String selectTag, int pos, boolean isCanCopyJe, boolean isAttachment) {
                                Intent intent = new Intent();
                                // Position follows listCopyDjType: 0 opens the add screen as type
                                // 1, 1 as type 2, and any other position does nothing.
                                switch (pos) {
                                    case 0:
                                        //只针对入库单
                                        intent.putExtra("copy", true);
                                        // Passes the record id negated, together with copy=true,
                                        // to AddRuKuAndChukuActivity.
                                        intent.putExtra("mid", HistoryDJItem.getHpm_id() * -1);
                                        intent.putExtra("isCanCopyJe", isCanCopyJe);
                                        intent.putExtra("documentType", 1);
                                        intent.putExtra("op_type", 1);
                                        intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        //出库单
                                        intent.putExtra("copy", true);
                                        intent.putExtra("mid", HistoryDJItem.getHpm_id() * -1);
                                        intent.putExtra("isCanCopyJe", isCanCopyJe);
                                        intent.putExtra("documentType", 2);
                                        intent.putExtra("op_type", 2);
                                        intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDJItem HistoryDJItem = (HistoryDJItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), HistoryAuditPendingDjDetailsRukuAndChukuActivity.class);
                // The detail screen receives the whole item as a JSON string under "data" rather
                // than just an id.
                intent.putExtra("data", DocumentUtils.getJsonStr(HistoryDJItem));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private int getLoadedNum() {
        // Treats a null data list as zero rows so load-more starts from row 1.
        return adapter.getData() == null ? 0 : adapter.getData().size();
    }

    /**
     * Fetches rows 1 to PAGESIZE sorted by mvdt descending; runs on a worker thread because the
     * web service call blocks.
     */
    Runnable loadFreshRun = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            // Reads the shared filter once into a local so the empty check and the concatenation
            // see the same value.
            String filter = sql;
            String where;
            if (TextUtils.isEmpty(filter)) {
                where = "mType = '" + type + "'";
            } else {
                where = "mType = '" + type + "' and " + filter;
            }
            // The where clause is the type condition, followed by " and " plus the filter when one
            // is set; with type 2 and no filter it is mType = '2'.
            msg.obj = WebserviceImport.Gt_MovemByPermissions_1_0(where, "mvdt desc", 1, PAGESIZE, 2, MyApplication.getInstance().getSharedPreferences());
            msg.setTarget(loadFreshHandler);
            // Sending through the Handler moves the reply back to the Handler's thread for the UI
            // work.
            loadFreshHandler.sendMessage(msg);
        }
    };

    Runnable loadMoreRun = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            String filter = sql;
            String where;
            if (TextUtils.isEmpty(filter)) {
                where = "mType = '" + type + "'";

            } else {
                where = "mType = '" + type + "' and " + filter;
            }
            // Same query as the first page but offset by loadMoreStart; with 40 rows loaded it
            // requests rows 41 to 60.
            msg.obj = WebserviceImport.Gt_MovemByPermissions_1_0(where, "mvdt desc", loadMoreStart + 1, loadMoreStart + PAGESIZE, 2, MyApplication.getInstance().getSharedPreferences());
            msg.setTarget(loadMoreHandler);
            loadMoreHandler.sendMessage(msg);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler loadFreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Clears any no-more-data state left by an earlier load-more, so paging works again
            // after a refresh.
            refreshLayout.resetNoMoreData();
            try {
                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                // Only a Status of "1" is handled as data; any other value shows the load-fault
                // view with a retry button.
                if (jsonObject.getString("Status").equals("1")) {
                    if (!jsonObject.getString("Data").equals("")) {

                        Gson gson = new Gson();
                        // Data holds a JSON array encoded as a string, so it is parsed a second
                        // time; each element is mapped to HistoryDJItem.
                        JsonArray array = new JsonParser().parse(jsonObject.getString("Data")).getAsJsonArray();
                        List<HistoryDJItem> pageItems = new ArrayList<>();
                        for (final JsonElement elem : array) {
                            pageItems.add(gson.fromJson(elem, new TypeToken<HistoryDJItem>() {
                            }.getType()));
                        }
                        // An empty array shows the no-records view but still replaces the list, so
                        // stale rows are removed.
                        if (pageItems.isEmpty()) {
                            emptyView.showNoneOrder(emptyView.getContext().getString(R.string.tip_none_dj));

                        }
                        adapter.setNewData(pageItems);
                        // A short first page disables load-more, and the return skips the plain
                        // finishRefresh below; a full page of 20 keeps load-more on.
                        if (pageItems.size() < PAGESIZE) {
                            refreshLayout.finishRefreshWithNoMoreData();
                            return;
                        }

                    } else {
                        // An empty Data string is handled like an empty page, except load-more
                        // stays enabled.
                        emptyView.showNoneOrder(emptyView.getContext().getString(R.string.tip_none_dj));
                        List<HistoryDJItem> tempList = new ArrayList<>();
                        adapter.setNewData(tempList);
                    }
                } else {
                    emptyView.showLoadFault(jsonObject.getString("Status"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry reloads through initData, which clears the list before
                            // fetching again.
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
            // Ends the refresh spinner on every path except the short-page return above.
            refreshLayout.finishRefresh();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler loadMoreHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                // A Status other than "1" ends the load as failed and shows the server message;
                // the rows already shown stay.
                if (jsonObject.getString("Status").equals("1")) {
                    // An empty Data string means no further rows, so load-more is turned off.
                    if (jsonObject.getString("Data").equals("")) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    Gson gson = new Gson();
                    JsonArray array = new JsonParser().parse(jsonObject.getString("Data")).getAsJsonArray();
                    List<HistoryDJItem> pageItems = new ArrayList<>();
                    for (final JsonElement elem : array) {
                        pageItems.add(gson.fromJson(elem, new TypeToken<HistoryDJItem>() {
                        }.getType()));
                    }
                    // Appends below the existing rows, unlike the refresh handler, which replaces
                    // them.
                    adapter.addData(pageItems);
                    // With 20 rows per page, a reply of 7 rows appends them and disables further
                    // loading, while 20 rows leaves it on.
                    if (pageItems.size() < PAGESIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore(false);
                    tips(jsonObject.getString("Message"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Parse failures end the load as failed without clearing the list.
                refreshLayout.finishLoadMore(false);
                Toast.makeText(getActivity(), "解析异常", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Shows the audit dialog for one record; DDid is the record id as a decimal string and type is
     * "1" or "2".
     */
    public void executeDialog(final String DDid, final String type) {

        CommonDialog dialog = new CommonDialog(context, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, Dialog dialog, Object[] objects) {
                RadioGroup myRadioGroup = view.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn = view.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = view.findViewById(R.id.unpassRadioBtn);
                EditText shenheEdit = view.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = view.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = view.findViewById(R.id.confirmTxtView);
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isCheck;
                        // When neither radio button is checked the audit counts as passed, the
                        // same as choosing pass.
                        if (passRadioBtn.isChecked()) {
                            isCheck = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            isCheck = false;
                        } else {
                            isCheck = true;
                        }
                        // The loading indicator is hidden in DJCheckAsynctask.onPostExecute once
                        // the call returns.
                        showLoading();
                        //  {“IDs”:多选的入出库ID数组，“IsCheck”:T/F,true审核通过,"CheckMsg":"XX"}
                        JSONObject object = new JSONObject();
                        JSONArray array = new JSONArray();
                        // The id is sent as an integer inside an array, since the request format
                        // takes a list of ids.
                        array.put(Integer.parseInt(DDid));
                        try {
                            object.put("IDs", array);
                            object.put("IsCheck", isCheck);
                            object.put("CheckMsg", shenheEdit.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Arguments are, in order: type, request JSON, override flag, record id.
                        // The first attempt always sends "false" as the override.
                        new DJCheckAsynctask().execute(type, object.toString(), String.valueOf(false), DDid);
                        dialog.dismiss();
                    }
                });

            }
        });

        dialog.show();
    }

    /**
     * Runs the audit call off the main thread and reacts to the returned status on the main
     * thread.
     */
    class DJCheckAsynctask extends AsyncTask<String, Void, String> {
        /**
         * The fields keep this run's arguments so onPostExecute can resend the same request with
         * the override set.
         */
        private String type = "";
        private String djid = "";
        private String msgStr;

        @Override
        protected String doInBackground(String... objects) {
            String msg = "";
            type = objects[0];
            msgStr = objects[1];
            djid = objects[3];
            boolean isAbsolutelyAllowed = false;
            try {
                // Any string other than "true", ignoring case, gives false.
                isAbsolutelyAllowed = Boolean.parseBoolean(objects[2]);
            } catch (Exception e) {
            }
            // Type "1" goes to RkCheck with the request unchanged; every other type goes to
            // CkCheck_1_0.
            if (objects[0].equals("1")) {
                //RkCheck 入库
                msg = WebserviceImport.DJAudit(objects[1], "RkCheck");
            } else {
                try {
                    JSONObject tempobject = new JSONObject(msgStr);
                    // Only the CkCheck_1_0 request carries the override, both as an "isck" key in
                    // the JSON and as a separate argument.
                    tempobject.put("isck", isAbsolutelyAllowed);
                    msg = WebserviceImport.DJAudit(tempobject.toString(), isAbsolutelyAllowed, "CkCheck_1_0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Stays "" if building the CkCheck_1_0 request fails, which onPostExecute ignores
            // apart from hiding the loader.
            return msg;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Hidden before any status handling so the loader never stays up, even on an empty
            // reply.
            hideLoading();
            if (s != null && !s.equals("")) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    switch (jsonObject.getInt("Status")) {
                        // Status -501 offers two choices: continue, which resends the same request
                        // with the override flag "true", or open the detail list for this record.
                        case -501:
                            TipsDialog mTipsDialog = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                            mTipsDialog.show();
                            mTipsDialog.setTitle("提示");
                            mTipsDialog.setMessage(jsonObject.getString("Message"));
                            mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipsDialog.dismiss();
                                    showLoading();
                                    // A new task is needed because an AsyncTask can run only once;
                                    // the retry reuses the stored type, request and id.
                                    new DJCheckAsynctask().execute(type, msgStr, "true", djid);
                                }
                            });
                            mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), UnderStockListActivity.class);
                                    // UnderStockListActivity receives the record id under "djid".
                                    intent.putExtra("djid", djid);
                                    startActivity(intent);
                                }
                            });
                            break;
                        // Status -500 offers only the detail list, so the audit cannot be forced
                        // from here.
                        case -500:
                            TipsDialog dialog = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                            dialog.show();
                            dialog.setTitle("提示");
                            dialog.setMessage(jsonObject.getString("Message"));
                            dialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), UnderStockListActivity.class);
                                    intent.putExtra("djid", djid);
                                    startActivity(intent);
                                }
                            });
                            break;
                        // On success other EventBus subscribers are told to refresh, and this list
                        // reloads its first page directly.
                        case 1:
                            tips(jsonObject.getString("Message"));
                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                            // Starts the first-page thread without clearing the adapter, unlike
                            // initData, so the old rows stay until the reply replaces them.
                            new Thread(loadFreshRun).start();
                            break;
                        default:
                            // Any other status shows the server message in an alert titled as a
                            // failed submit.
                            showAlertDialog(getActivity(), "提交失败", jsonObject.getString("Message"));
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips("解析异常");
                }
            }
        }
    }

}
