/*
 * Shows a paged list of documents awaiting audit. The list is filtered by the fragment's type
 * argument and by an optional SQL condition that arrives over EventBus, and the user can audit a
 * document from a dialog. Each reload through initData (start, pull-to-refresh, filter event,
 * retry) bumps a generation counter, clears the adapter and runs loadFreshRun on a worker thread.
 * loadFreshHandler then parses the reply on the main thread. Load-more captures the loaded row
 * count and the current generation, fetches the next window through loadMoreRun, and
 * loadMoreHandler appends it only if no reload happened in between. The check button on a row
 * verifies audit rights and opens the audit dialog, and DJCheckAsynctask posts the decision and
 * reacts to the status the server returns.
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
import com.drareno.cangkuonline.activity.HistoryAuditPendingDjDetailsRukuAndChukuActivity;
import com.drareno.cangkuonline.activity.UnderStockListActivity;
import com.drareno.cangkuonline.adapter.HistoryAuditPendingDJAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDjFilter;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyHistoryAuditPendingDJListFragment extends BaseFragment {

    /**
     * Page size for every request: a fresh load asks for rows 1 to 20, and any page with fewer
     * rows than this marks the list as having no more data.
     */
    private static final int PAGESIZE=20;
    private Context context;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private HistoryAuditPendingDJAdapter adapter;
    private EmptyView emptyView;
    /**
     * List category read from the arguments in onCreate and passed unchanged to every
     * GetCheckMovemByPermissions call; the default of 1 only holds until onCreate runs.
     */
    private int type = 1;
    /**
     * Filter condition without a leading "and"; the runnables add the prefix per request, and an
     * empty string means no extra condition.
     */
    private String sql = "";
    /**
     * Generation counter, read and written only on the main thread; initData increments it so that
     * load-more replies tagged with an older value are thrown away.
     */
    private int refreshGen;
    /**
     * Written on the main thread just before loadMoreRun starts and read by the worker thread, so
     * it is volatile to make the latest value visible there.
     */
    private volatile int loadMoreStart;
    private volatile int loadMoreGen;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as getInstance does; a fragment built without them gets null here
        // and throws.
        type = getArguments().getInt("type");
    }

    public static MyHistoryAuditPendingDJListFragment getInstance(int type) {
        MyHistoryAuditPendingDJListFragment myFragment = new MyHistoryAuditPendingDJListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        myFragment.setArguments(bundle);
        return myFragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_dj, container, false);
        unbinder = ButterKnife.bind(this,view);
        initRecleView();
        // Registration here pairs with the unregister in onDestroyView, so filter events, which
        // touch the list views, only arrive while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads every time the fragment starts, so coming back from the detail screen shows
        // fresh data.
        initData();
    }

    /**
     * Delivered on the main thread because initData changes the adapter and the empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectDjFilter filterDJ) {
        sql =filterDJ.getSql();
        initData();
    }

    private void initData() {
        // Bumped before the list is cleared, so a load-more reply still in flight for the old list
        // fails the generation check in loadMoreHandler and is not appended.
        refreshGen++;
        emptyView.show(true);
        adapter.setNewData(new ArrayList<>());
        // Network call runs on a plain thread; its result comes back through loadFreshHandler.
        new Thread(loadFreshRun).start();
    }

    private void initRecleView() {

        emptyView=new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryAuditPendingDJAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with 20 rows shown, loadMoreStart becomes 20 and loadMoreRun asks for
                // rows 21 to 40 under the generation current at this moment.
                loadMoreStart = getLoadedNum();
                loadMoreGen = refreshGen;
                new Thread(loadMoreRun).start();

            }
        });
        adapter.addChildClickViewIds(R.id.bt_check);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDJItem hpmData = (HistoryDJItem) adapter.getItem(position);
                if (view.getId()==R.id.bt_check){

                    // This local shadows the fragment's type field. An item mType of 1 needs the
                    // entry-audit right and 2 needs the exit-audit right; any other value goes
                    // straight to the dialog.
                    int type = hpmData.getMType();
                    if (type==1){
                        if (!RightsHelper.isHaveRight(RightsHelper.dj_rk_verify,MyApplication.getInstance().getSharedPreferences())){
                            tips("对不起，您没有入库单审核的权限");
                            return;
                        }
                    }else if (type==2){
                        if (!RightsHelper.isHaveRight(RightsHelper.dj_ck_verify,MyApplication.getInstance().getSharedPreferences())){
                            tips("对不起，您没有出库单审核的权限");
                            return;
                        }
                    }
                    // The id travels as a string and executeDialog parses it back with
                    // Integer.parseInt.
                    executeDialog(String.valueOf(hpmData.getHpm_id()),String.valueOf(type));
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDJItem hpmData = (HistoryDJItem) adapter.getItem(position);

                Intent intent = new Intent();
                intent.setClass(getActivity(), HistoryAuditPendingDjDetailsRukuAndChukuActivity.class);
                // The whole item is serialized to JSON so the detail activity can rebuild it from
                // the extra.
                intent.putExtra("data", DocumentUtils.getJsonStr(hpmData));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }
    @SuppressLint("HandlerLeak")
    private Handler loadFreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clears any no-more state left by an earlier short page, so load-more works again on
            // the new list.
            refreshLayout.resetNoMoreData();
            try {
                JSONObject json = new JSONObject(msg.obj.toString());
                if (json.getString("Status").equals("1")) {
                    // An empty Data string is handled like a page with no rows.
                    if (! json.getString("Data").equals("")) {
                        Gson gson = new Gson();
                        // Data is an object whose rows field is read as text and re-parsed with
                        // Gson into one HistoryDJItem per array element.
                        JsonArray array = new JsonParser().parse(json.getJSONObject("Data").getString("rows")).getAsJsonArray();
                        List<HistoryDJItem> dataList = new ArrayList<HistoryDJItem>();
                        for (JsonElement element : array) {
                            Type beanType = new TypeToken<HistoryDJItem>() {
                            }.getType();
                            HistoryDJItem bean = gson.fromJson(element, beanType);
                            dataList.add(bean);
                        }

                        if (dataList.isEmpty()) {
                            emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                        }
                        adapter.setNewData(dataList);
                        // For a short page, finishRefreshWithNoMoreData both ends the refresh and
                        // disables load-more, so the return skips the finishRefresh call below.
                        if (dataList.size() < PAGESIZE) {
                            refreshLayout.finishRefreshWithNoMoreData();
                            return;
                        }
                    } else {
                        emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                        List<HistoryDJItem> dataList = new ArrayList<HistoryDJItem>();
                        adapter.setNewData(dataList);
                    }
                } else {
                    // Any status other than "1" shows that status in the empty view with a retry
                    // that runs initData, shows the server Message as a tip and empties the list.
                    emptyView.showLoadFault(json.getString("Status"), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initData();
                        }
                    });

                    tips(json.getString("Message"));
                    adapter.setNewData(new ArrayList<>());

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse failures, including missing keys or a non-JSON reply, end up here with the
                // same retry behaviour.
                emptyView.showLoadFault("解析错误", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initData();
                    }
                });
                adapter.setNewData(new ArrayList<>());
            }
            // Ends the refresh animation on every path except the short-page return above.
            refreshLayout.finishRefresh();

        }
    };

    /**
     * Number of rows in the adapter, or 0 when it holds no list; this becomes the offset for the
     * next load-more window.
     */
    private int getLoadedNum() {
        return adapter.getData() == null ? 0 : adapter.getData().size();
    }

    @SuppressLint("HandlerLeak")
    private Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 holds the generation captured when the request was made; if it differs, the
            // list has been reloaded since then, so the page is dropped and only the spinner is
            // stopped.
            if (msg.arg1 != refreshGen) {
                refreshLayout.finishLoadMore();
                return;
            }
            try {
                JSONObject json = new JSONObject(msg.obj.toString());
                if (json.getString("Status").equals("1")) {
                    // An empty Data string means there is nothing beyond the rows already loaded.
                    if (json.getString("Data").equals("")) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {

                        Gson gson = new Gson();
                        JsonArray array = new JsonParser().parse(json.getJSONObject("Data").getString("rows")).getAsJsonArray();
                        List<HistoryDJItem> dataList = new ArrayList<HistoryDJItem>();
                        for (JsonElement element : array) {
                            Type beanType = new TypeToken<HistoryDJItem>() {
                            }.getType();
                            HistoryDJItem bean = gson.fromJson(element, beanType);
                            dataList.add(bean);
                        }
                        adapter.addData(dataList);
                        // Example: 7 rows returned means no more data; exactly 20 keeps load-more
                        // enabled, and a later empty page then gives size 0 and stops it.
                        if (dataList.size() < PAGESIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                } else {
                    // Passing false marks this load-more attempt as failed rather than finished.
                    refreshLayout.finishLoadMore(false);
                    tips(json.getString("Message"));

                }
            } catch (Exception e) {
                e.printStackTrace();
                refreshLayout.finishLoadMore(false);
                Toast.makeText(getActivity(), "解析异常", Toast.LENGTH_LONG).show();
            }
        }
    };
    Runnable loadFreshRun = new Runnable() {

        @Override
        public void run() {

            Message m = new Message();
            // prefix the filter condition locally so the stored filter is not prefixed again on every request
            String where = sql;
            if (! TextUtils.isEmpty(where))
                where = " and " + where;
            // Always the first window, rows 1 to PAGESIZE ordered by mvdt descending; the raw
            // reply string travels in m.obj.
            m.obj = WebserviceImport.GetCheckMovemByPermissions(where, "mvdt desc", 1,PAGESIZE, type,
                    MyApplication.getInstance().getSharedPreferences());
            m.setTarget(loadFreshHandler);
            loadFreshHandler.sendMessage(m);
        }
    };

    Runnable loadMoreRun = new Runnable() {

        @Override
        public void run() {
            Message m = new Message();
            // Both volatile fields are copied once, so the requested window and the generation tag
            // belong to the same load-more tap.
            int start = loadMoreStart;
            m.arg1 = loadMoreGen;
            String where = sql;
            if (! TextUtils.isEmpty(where))
                where = " and " + where;
            // Window of rows start+1 to start+PAGESIZE, which continues from the last loaded row.
            m.obj = WebserviceImport.GetCheckMovemByPermissions(where, "mvdt desc",
                    start + 1, start + PAGESIZE, type, MyApplication.getInstance().getSharedPreferences());
            m.setTarget(loadMoreHandler);
            loadMoreHandler.sendMessage(m);
        }
    };
    /**
     * DDid must be a numeric string because the confirm handler parses it with Integer.parseInt;
     * type is "1" or "2" and selects the web method in DJCheckAsynctask.
     */
    public void executeDialog(String DDid,String type){

        CommonDialog commonDialog = new CommonDialog(context, R.layout.auditing_dialog_layout,
                R.style.yuanjiao_activity);
        commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, Dialog dialog, Object[] o) {
                RadioGroup rg = view.findViewById(R.id.myRadioGroup);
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
                        // If neither radio button is checked, the audit is sent as passed.
                        boolean isVerifyPass = true;//默认审核通过
                        if(passRadioBtn.isChecked()){
                            //通过
                            isVerifyPass = true;
                        }else if(unpassRadioBtn.isChecked()){
                            // Boolean.parseBoolean("0") yields false, so choosing not-pass sends
                            // IsCheck false.
                            isVerifyPass = Boolean.parseBoolean("0");
                        }
                        showLoading();
                        JSONObject json = new JSONObject();
                        JSONArray array = new JSONArray();
                        // Request body holds IDs as a one-element array, IsCheck, and CheckMsg
                        // taken from the text field, which may be empty.
                        array.put(Integer.parseInt(DDid));
                        try {
                            json.put("IDs", array);
                            json.put("IsCheck", isVerifyPass);
                            String checkMsg = shenheEdit.getText().toString();
                            json.put("CheckMsg", checkMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Argument order (type, body, isck flag, id) matches the indices read in
                        // doInBackground; the first attempt always sends isck false.
                        new DJCheckAsynctask().execute(type,json.toString(),String.valueOf(false),DDid);

                        // The dialog closes straight away, while the loading indicator stays until
                        // onPostExecute hides it.
                        dialog.dismiss();
                    }
                });
            }
        });

        commonDialog.show();
    }
    /**
     * A non-static inner class, so it can call the fragment's tips, showLoading and startActivity
     * and start loadFreshRun.
     */
    class DJCheckAsynctask extends AsyncTask<String, Void, String> {

        /**
         * Kept in fields so the -501 resubmit can reuse the same id, body and type.
         */
        private String djid="";// 单据 ID
        private String msgStr;// webServic 接口参数
        private String type = "";//入库单1 出库单2
        @Override
        protected String doInBackground(String... strings) {
            String result = "";
            type = strings[0];
            msgStr = strings[1];
            djid=strings[3];
            boolean isck = false;
            try {
                isck = Boolean.parseBoolean(strings[2]);
            } catch (Exception e) {

            }
            // "1" calls RkCheck without the flag; every other value calls CkCheck_1_0 and passes
            // the isck flag.
            if (strings[0].equals("1")) {// 入库单
                result = WebserviceImport.DJAudit(strings[1], "RkCheck");

            } else {// 出库单
                result = WebserviceImport.DJAudit(strings[1],isck, "CkCheck_1_0");
            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            hideLoading();

            // A null or empty result only hides the loading indicator and shows no message.
            if (s!=null&&!s.equals("")) {
                try{
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("Status");
                    switch (status){
                        case 1:
                            tips(jsonObject.getString("Message"));
                            // Success starts loadFreshRun directly instead of initData, so the
                            // list is not cleared first and refreshGen is not bumped.
                            new Thread(loadFreshRun).start();
                            break;
                        // -501 shows the server message with two actions: resubmit the same body
                        // with the flag set, or open UnderStockListActivity for this document.
                        case -501:
                            TipsDialog mTipsDialog = new TipsDialog(getActivity(),
                                    R.style.yuanjiao_activity);
                            mTipsDialog.show();
                            mTipsDialog.setTitle("提示");
                            mTipsDialog.setMessage(jsonObject.getString("Message"));
                            mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mTipsDialog.dismiss();
                                            showLoading();
                                            // The resubmit runs a new task with isck "true"; for
                                            // type "1" the flag is not sent, so the request
                                            // repeats unchanged.
                                            new DJCheckAsynctask().execute(type, msgStr,String.valueOf(true),djid);
                                        }
                                    });
                            mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), UnderStockListActivity.class);
                                            intent.putExtra("djid", djid);
                                            startActivity(intent);
                                        }
                                    });
                            mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipsDialog.dismiss();
                                }
                            });
                            break;
                        // -500 offers only the details screen and cancel, with no resubmit.
                        case -500:
                            TipsDialog mTipsDialog2 = new TipsDialog(getActivity(),
                                    R.style.yuanjiao_activity);
                            mTipsDialog2.show();
                            mTipsDialog2.setTitle("提示");
                            mTipsDialog2.setMessage(jsonObject.getString("Message"));
                            mTipsDialog2.setBtnOrange(getResources().getString(R.string.checkDetails),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), UnderStockListActivity.class);
                                            intent.putExtra("djid", djid);
                                            startActivity(intent);
                                        }
                                    });
                            mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipsDialog2.dismiss();
                                }
                            });
                            break;
                    }
                }catch (JSONException e){
                    // A malformed reply is only logged, and any status not matched above is
                    // ignored without a message.
                    e.printStackTrace();
                }

            }
        }
    }
}
