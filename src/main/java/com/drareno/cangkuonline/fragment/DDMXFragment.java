/*
 * Paged list with pull-to-refresh and load-more. getInstance packs the order id and direction into
 * the arguments, onCreate reads them back, and onCreateView picks the adapter, wires both gestures
 * and starts the first load. Each load is a LoadRun that fixes its page at creation, makes the
 * blocking call on a new thread and posts the WebResultBean to loadHandler. On the main thread,
 * loadHandler parses the rows, then either replaces the list and totals or appends a page, and
 * sets the footer state; finishLoad ends the spinner on failure.
 */
package com.drareno.cangkuonline.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.HistoryOrderDetailsAdapter;
import com.drareno.cangkuonline.adapter.HistoryOrderLyDetailsAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.entity.HistoryOrderDetailsItem;
import com.drareno.cangkuonline.entity.WebResultBean;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail page of LyDDdetailsActivity: the lines of one order, fetched by the order id with the
 * legacy web method GetDDDetail_1_0, 20 per page, with the ordered and executed totals. Direction
 * "2" (requisition) uses the requisition row layout; the other directions the order row layout.
 */
public class DDMXFragment extends BaseFragment {
    /**
     * Shared by the request and the end-of-data test: any page shorter than 20 rows is taken as
     * the last one.
     */
    private static final int PAGESIZE = 20;
    /**
     * Compared as a string because the direction arrives as a string argument.
     */
    private static final String DIRC_LY = "2";

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_name_total_zx_amount)
    TextView tvNameTotalZxAmount;
    @BindView(R.id.tv_total_zx_amount)
    TextView tvTotalZxAmount;

    private BaseQuickAdapter<HistoryOrderDetailsItem, BaseViewHolder> adapter;
    /**
     * The default empty string is replaced in onCreate, where getString's fallback keeps the id
     * non-null even when the argument is missing.
     */
    private String orderId = "";
    private String dirc = "";

    /**
     * The values go into the fragment's arguments, so they survive when the system recreates the
     * fragment, and onCreate reads them from there.
     */
    public static DDMXFragment getInstance(String orderId, String dirc) {
        DDMXFragment fragment = new DDMXFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("dirc", dirc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is not checked, so this fragment must be built through getInstance.
        orderId = getArguments().getString("orderId", "");
        dirc = DataValueHelper.getDataValue(getArguments().getString("dirc"), "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ddmx, container, false);
        ButterKnife.bind(this, view);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and the footer label are chosen once per view from dirc, and the same test
        // picks the executed-total key in loadHandler.
        if (DIRC_LY.equals(dirc)) {
            adapter = new HistoryOrderLyDetailsAdapter(getActivity());
            tvNameTotalZxAmount.setText("合计已领");
        } else {
            adapter = new HistoryOrderDetailsAdapter(getActivity());
            tvNameTotalZxAmount.setText("合计已执行");
        }
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        // Each gesture starts its own thread with a new LoadRun, which fixes the page it will
        // request at creation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                new Thread(new LoadRun(true)).start();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                new Thread(new LoadRun(false)).start();
            }
        });
        // The first load runs with isInit true, so page 1 replaces whatever the adapter holds.
        new Thread(new LoadRun(true)).start();
        return view;
    }

    /**
     * Next page to request from the rows already loaded: 20 rows ask for page 2, 40 for page 3.
     */
    private int getPageNum() {
        // Integer division, so 0 rows give page 1 and 25 rows still give page 2. A count that is
        // not a multiple of 20 only follows a short page, and that page has already turned
        // load-more off.
        return adapter.getData().size() / PAGESIZE + 1;
    }

    /**
     * Fetches one page off the main thread; isInit asks for page 1 and replaces the list.
     */
    private class LoadRun implements Runnable {
        /**
         * Both fields are final, so the worker thread sees them exactly as the constructor set
         * them.
         */
        private final boolean isInit;
        private final int pageIndex;

        LoadRun(boolean isInit) {
            this.isInit = isInit;
            // The page is worked out here, on the main thread, where the adapter is read.
            this.pageIndex = isInit ? 1 : getPageNum();
        }

        @Override
        public void run() {
            Message message = new Message();
            // Blocking network call, made on this worker thread so the UI thread stays responsive.
            message.obj = WebserviceImport.GetDDDetail_1_0(orderId, pageIndex, PAGESIZE);
            // A Message has no boolean slot, so the init flag travels as 1 or 0 in arg1 and the
            // whole answer travels in obj.
            message.arg1 = isInit ? 1 : 0;
            // The message is queued on the Looper that loadHandler was created with, so every view
            // change happens on that thread.
            message.setTarget(loadHandler);
            loadHandler.sendMessage(message);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Drops answers that arrive after the fragment is detached or before the views are
            // bound.
            if (!isAdded() || refreshLayout == null) return;
            boolean isInit = msg.arg1 == 1;
            WebResultBean result = (WebResultBean) msg.obj;
            // Any status other than the string "1" counts as failure: the server's message is
            // shown and the spinner for this load stops as failed.
            if (!"1".equals(result.getStatus())) {
                tips(result.getMsg());
                finishLoad(isInit, false);
                return;
            }
            try {
                // data is JSON object text holding rows, the totals and total.
                JSONObject data = new JSONObject(result.getData());
                // A missing rows key falls back to "[]" and gives an empty page. A rows value that
                // is not an array throws IllegalStateException, which the catch below handles.
                JsonArray array = new JsonParser().parse(data.optString("rows", "[]")).getAsJsonArray();
                Gson gson = new Gson();
                List<HistoryOrderDetailsItem> rows = new ArrayList<>();
                for (JsonElement element : array) {
                    // Rows are converted one by one, so a single malformed element fails the whole
                    // page through the catch below.
                    rows.add(gson.fromJson(element, new TypeToken<HistoryOrderDetailsItem>() {
                    }.getType()));
                }
                if (isInit) {
                    refreshLayout.finishRefresh();
                    // A first page shorter than 20 rows means everything fits. Otherwise the
                    // no-more-data flag left from an earlier short list is cleared so load-more
                    // works again. Example: 12 rows set no more data, while 20 rows reset it.
                    if (rows.size() < PAGESIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.resetNoMoreData();
                    }
                    // Replaces the list, so a refresh drops the earlier pages and getPageNum
                    // starts counting again from this page.
                    adapter.setNewInstance(rows);
                    // The executed total is named sumlysml for requisitions and sumzxsl otherwise.
                    tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(data.optString("summsl"), "0"), numPoint));
                    tvTotalZxAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(
                            data.optString(DIRC_LY.equals(dirc) ? "sumlysml" : "sumzxsl"), "0"), numPoint));
                    // The row total is read from the answer, not counted from rows, and optInt
                    // gives 0 when the key is absent.
                    tvTotalRows.setText(getString(R.string.total_rows, data.optInt("total")));
                } else {
                    // On later pages, a short page ends paging and a full page only stops the
                    // spinner. Example: 45 rows arrive as 20, 20 and 5, and the third page sets no
                    // more data.
                    if (rows.size() < PAGESIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // Appended after the footer update, so the next getPageNum counts these rows
                    // too.
                    adapter.addData(rows);
                }
            } catch (JSONException | JsonParseException | IllegalStateException e) {
                // Every caught error is thrown before the adapter is touched, so the list stays as
                // it was and only the current load ends as failed.
                e.printStackTrace();
                tips(R.string.tip_parsing_abnormality);
                finishLoad(isInit, false);
            }
        }
    };

    /**
     * Stops whichever indicator this load started; success false shows the failed state.
     */
    private void finishLoad(boolean isInit, boolean success) {
        if (isInit) {
            refreshLayout.finishRefresh(success);
        } else {
            refreshLayout.finishLoadMore(success);
        }
    }
}
