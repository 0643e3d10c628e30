/*
 * Shows the lines of one requisition order as a paged list fetched from the server. The order
 * number comes in the arguments; the order itself, with its project id, returnable flag and
 * possibly a newer number, comes as an ObjectOrderDetail event. showOrder applies the event to the
 * adapter and the total layouts, then reloads page one. loadData asks
 * api/Order/apporderdetailquery for one page filtered by the search text; a first-page load
 * replaces the list and totals, and a later page appends. Pull-to-refresh, the keyboard search
 * action and both search buttons reload page one, load-more fetches the next page, and tapping a
 * row opens a dialog for that line.
 */
package com.drareno.cangkuonline.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.HistoryOrderLyDetailsAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.OrderLyMovedDialog;
import com.drareno.cangkuonline.entity.HistoryOrderDetailsItem;
import com.drareno.cangkuonline.entity.HistoryOrderItem;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderDetail;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Line items of one requisition order (领用), 20 per page, with the requested, issued, returned and
 * still-to-return totals. The return figures show only for returnable orders.
 */
public class OrderLyDetailsMovedFragment extends BaseFragment {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_zx_amount)
    TextView tvTotalZxAmount;
    @BindView(R.id.tv_total_return_amount)
    TextView tvTotalReturnAmount;
    @BindView(R.id.tv_total_need_amount)
    TextView tvTotalNeedAmount;
    @BindView(R.id.layout_total_return_amount)
    LinearLayout layoutTotalReturnAmount;
    @BindView(R.id.layout_total_need_amount)
    LinearLayout layoutTotalNeedAmount;

    /**
     * Null until initRecleView; onMessageEvent takes a non-null adapter as the sign that the views
     * exist.
     */
    private HistoryOrderLyDetailsAdapter adapter;
    /**
     * Page size sent to the server. A page shorter than this marks the end of the list.
     */
    private static final int PAGESIZE = 20;

    /**
     * Sent with every request; comes from the arguments and is replaced by any non-empty number on
     * a posted order.
     */
    private String orderindex;
    /**
     * Last order received by event; while it is null the return layouts stay hidden and the row
     * dialog opens as not returnable.
     */
    private HistoryOrderItem item;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so an event can arrive before
        // onCreateView has built the adapter; onMessageEvent checks for that.
        EventBus.getDefault().register(this);
        orderindex = getArguments().getString("orderindex");
    }

    public static OrderLyDetailsMovedFragment getInstance(String orderindex) {
        OrderLyDetailsMovedFragment fragment = new OrderLyDetailsMovedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderindex", orderindex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so showOrder can touch views and the adapter
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOrderDetail event) {
        item = event.getHistoryOrderItem();
        // Before onCreateView the order is only kept; initRecleView applies it then.
        if (adapter != null) showOrder();
    }

    /**
     * Applies the current order to the list and reloads its first page.
     */
    private void showOrder() {
        if (item == null) return;
        // An edit can give the order a new number; the posted order carries the current one.
        if (!TextUtils.isEmpty(item.getOrderIndex())) {
            orderindex = item.getOrderIndex();
        }
        // The project id goes to the adapter as an int, with 0 as the fallback.
        adapter.setProjectId(DataValueHelper.getDataValueInt(item.getProjectid(), 0));
        // The same returnable flag drives the adapter and both total layouts, so the rows and the
        // totals agree.
        adapter.setReturn(item.isIsreturn());
        layoutTotalReturnAmount.setVisibility(item.isIsreturn() ? View.VISIBLE : View.GONE);
        layoutTotalNeedAmount.setVisibility(item.isIsreturn() ? View.VISIBLE : View.GONE);
        // Reloads page one so the list follows the order number that may just have changed.
        loadData(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_ly_details_moved, container, false);
        ButterKnife.bind(this, view);
        // The return totals stay hidden until the order says it is returnable.
        layoutTotalReturnAmount.setVisibility(View.GONE);
        layoutTotalNeedAmount.setVisibility(View.GONE);
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the soft keyboard's search action or a hardware Enter reloads page one
                // with the current text; returning false lets the editor's own handling run as
                // well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    loadData(true);
                }
                return false;
            }
        });
        initRecleView();
        return view;
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryOrderLyDetailsAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryOrderDetailsItem bean = (HistoryOrderDetailsItem) adapter.getItem(position);
                // The order decides whether the dialog treats the line as returnable; before any
                // order arrives this is false.
                boolean isReturn = item != null && item.isIsreturn();
                OrderLyMovedDialog dialog = new OrderLyMovedDialog(getActivity(), isReturn, bean, R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });
        // Applies an order that arrived before the views existed. With no order yet, showOrder
        // returns at once, and nothing loads until an event comes.
        showOrder();
    }

    private void loadData(final boolean isInit) {
        if (isInit) {
            // Clearing first leaves the list empty while page one loads, and it stays empty if the
            // request fails.
            adapter.setNewInstance(new ArrayList<>());
        }
        // The parameters are evaluated when loadData is called: the trimmed search text, and page
        // 1 for a first load or getPageNum from the rows already shown.
        OkhttpManager.getAsyn(getActivity(),
                UrlHelper.getWebUrl() + "api/Order/apporderdetailquery",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
                        finishLoad(isInit, false);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        finishLoad(isInit, false);
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.v("rusult_Success-------:", response);
                        // The reply can arrive after the fragment is detached, and getString and
                        // the views need an attached fragment.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A reply carries a Status flag and a ResData object whose "rows" is
                            // read as text and parsed again with Gson into HistoryOrderDetailsItem
                            // objects.
                            if (obj.getBoolean("Status")) {
                                JSONObject resData = obj.getJSONObject("ResData");
                                Gson gson = new Gson();
                                JsonArray array = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                                List<HistoryOrderDetailsItem> listData = new ArrayList<>();
                                for (JsonElement element : array) {
                                    listData.add(gson.fromJson(element, new TypeToken<HistoryOrderDetailsItem>() {
                                    }.getType()));
                                }
                                if (isInit) {
                                    refreshLayout.finishRefresh();
                                    // Example: with 45 lines the pages hold 20, 20 and 5; the
                                    // third page has fewer than 20, so load-more is switched off.
                                    if (array.size() < PAGESIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        // Switches load-more back on after a refresh when an
                                        // earlier load had reached the end.
                                        refreshLayout.resetNoMoreData();
                                    }
                                    adapter.setNewInstance(listData);
                                    // Totals describe the whole order, so only the first page
                                    // rewrites them. Still to return = issued - returned.
                                    tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.optDouble("summsl", 0), "0"), numPoint));
                                    tvTotalZxAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.optDouble("sumlysml", 0), "0"), numPoint));
                                    tvTotalReturnAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.optDouble("sumrtmsl", 0), "0"), numPoint));
                                    // Here the issued and returned fields are read as strings and
                                    // subtracted with DecimalsHelper.sub; for example, sumlysml 10
                                    // and sumrtmsl 4 give 6.
                                    tvTotalNeedAmount.setText(DecimalsHelper.Transfloat(DecimalsHelper.sub(
                                            DataValueHelper.getDataValue(resData.optString("sumlysml"), "0"),
                                            DataValueHelper.getDataValue(resData.optString("sumrtmsl"), "0")), numPoint));
                                    // The row count is the server's "total" for the whole order,
                                    // not the size of this page.
                                    tvTotalRows.setText(getString(R.string.total_rows, resData.optInt("total")));
                                } else {
                                    if (array.size() < PAGESIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    // A later page is appended after the rows already shown.
                                    adapter.addData(listData);
                                }
                            } else {
                                // When Status is false the server's ErrorMsg is shown and this
                                // load's spinner ends as failed; the list keeps what it held,
                                // which is nothing for a first load.
                                tips(DataValueHelper.getDataValueByJsonObject(obj, "ErrorMsg"));
                                finishLoad(isInit, false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unreadable JSON also ends the spinner as failed.
                            finishLoad(isInit, false);
                        }
                    }
                },
                new OkhttpManager.Param("orderindex", orderindex),
                new OkhttpManager.Param("hpComplexSearch", edSearch.getText().toString().trim()),
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    /**
     * Ends the spinner that the load started: the refresh for a first page, load-more otherwise.
     */
    private void finishLoad(boolean isInit, boolean success) {
        // Does nothing when the layout is not bound.
        if (refreshLayout == null) return;
        if (isInit) {
            refreshLayout.finishRefresh(success);
        } else {
            refreshLayout.finishLoadMore(success);
        }
    }

    /**
     * Next page to request from the rows already loaded: 20 rows ask for page 2, 40 for page 3.
     */
    private int getPageNum() {
        int num = adapter.getData().size();
        return num / PAGESIZE + 1;
    }

    @OnClick({R.id.bt_del_search, R.id.bt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_del_search:
                // Clearing the text reloads page one with no filter.
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.bt_search:
                loadData(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding and calling this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
