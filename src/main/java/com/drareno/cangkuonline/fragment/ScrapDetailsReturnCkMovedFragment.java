/*
 * Shows one paged list of detail rows for a single document number, passed in as the "dh"
 * argument, together with a free-text filter and totals. getInstance stores the number, onCreate
 * reads it back, and onCreateView binds the views, wires up the list and starts the first load.
 * Every load path ends in loadData: the keyboard search key, the search and clear buttons,
 * pull-to-refresh and load-more. loadData sends an asynchronous GET and, in its callback, either
 * replaces or appends rows in the adapter and closes the refresh layout's pending state. The
 * adapter's current row count is the only paging state, and getPageNum derives the next page from
 * it.
 */
package com.drareno.cangkuonline.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.drareno.cangkuonline.adapter.HistoryLossReportDetailsAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.LossReportMovedDialog;
import com.drareno.cangkuonline.entity.LossReportDetailsMovedItem;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ScrapDetailsReturnCkMovedFragment extends BaseFragment {
    /**
     * Rows requested per page; a response with fewer rows than this is taken as the last page.
     */
    private static final int PAGESIZE = 20;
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
    /**
     * Holds every loaded row; its size is what getPageNum uses to pick the next page.
     */
    private HistoryLossReportDetailsAdapter adapter;
    private String dhStr;

    public ScrapDetailsReturnCkMovedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null unless a Bundle was set, as getInstance does, so creating this
        // fragment through the bare constructor alone would fail here.
        dhStr = getArguments().getString("dh");
    }

    public static ScrapDetailsReturnCkMovedFragment getInstance(String dhStr) {
        ScrapDetailsReturnCkMovedFragment sf = new ScrapDetailsReturnCkMovedFragment();
        Bundle b = new Bundle();
        b.putString("dh", dhStr);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lossreport_details_moved, container, false);
        // Binding must come before initView, which uses edSearch, list and refreshLayout straight
        // away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts both to the keyboard's search action and to an Enter key. event is null
                // for most IME actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    loadData(true);
                }
                // Returning false leaves the action unconsumed, so the keyboard still runs its own
                // handling after the reload starts.
                return false;
            }
        });
        initRecleView();
        // initRecleView has to run first because loadData reads adapter.
        loadData(true);
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryLossReportDetailsAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecoration(PAGESIZE));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because loadData only ever puts LossReportDetailsMovedItem rows
                // into this adapter.
                LossReportDetailsMovedItem item = (LossReportDetailsMovedItem) adapter.getItem(position);
                LossReportMovedDialog tgd = new LossReportMovedDialog(ScrapDetailsReturnCkMovedFragment.this.getActivity(), item, R.style.ButtonDialogStyle);
                dialogWindow(tgd);
                tgd.setCanceledOnTouchOutside(true);
                tgd.show();
            }
        });
    }

    /**
     * 加载数据、isInit：是否从第一页重新加载
     **/
    private void loadData(boolean isInit) {
        // Clearing the list before the request makes a fresh search show an empty list while it
        // waits, instead of stale rows.
        if (isInit) {
            adapter.setNewInstance(new ArrayList<LossReportDetailsMovedItem>());
        }
        String url = UrlHelper.getWebUrl() + "api/ScrapReturn/queryscrapReturndetail";
        // Both failure overloads and every error path below close only the gesture that started
        // this load: refresh for isInit, load-more otherwise, each with false for failure. This
        // way the refresh layout never stays stuck in its loading state.
        OkhttpManager.getAsyn(getActivity(), url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(final Response request, int error) {
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(final Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }


            @Override
            public void onResponse(final String result) {
                Log.v("rusult_Success-------:", result);
                // The response can arrive after the fragment has been detached, and getString
                // below needs an attached fragment, so the result is dropped in that case.
                if (!isAdded()) return;
                try {
                    // resData is read before status, so a response without it fails as a
                    // JSONException even when status is false. The same happens for a missing
                    // rows, total or data.totalMsl, and that exception is handled like any other
                    // failure.
                    JSONObject resultJB = new JSONObject(result);
                    JSONObject resultData = resultJB.getJSONObject("resData");
                    boolean status = resultJB.getBoolean("status");
                    if (status) {
                        Gson gs = new Gson();
                        // rows is read as a string and parsed again, so Gson maps each array
                        // element to one LossReportDetailsMovedItem by field names.
                        String historyJB = resultData.getString("rows");
                        JsonParser parser = new JsonParser();
                        JsonArray mainArray = parser.parse(historyJB).getAsJsonArray();
                        List<LossReportDetailsMovedItem> items = new ArrayList<LossReportDetailsMovedItem>();
                        for (JsonElement history : mainArray) {
                            LossReportDetailsMovedItem item = gs.fromJson(history, new TypeToken<LossReportDetailsMovedItem>() {
                            }.getType());
                            items.add(item);
                        }
                        if (isInit) {
                            // For example, a refresh that returns 12 rows finishes the refresh and
                            // shows the no-more-data state. One that returns exactly 20 leaves
                            // load-more enabled, and a later load-more returning 0 rows then marks
                            // the end.
                            if (mainArray.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            adapter.setNewInstance(items);
                        } else {
                            if (mainArray.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // Load-more appends, so the adapter grows by the rows returned, and
                            // that size feeds the next getPageNum call.
                            adapter.addData(items);
                        }
                        JSONObject resultJBData = resultData.getJSONObject("data");
                        double totalStock = resultJBData.getDouble("totalMsl");
                        // Totals come from the server response for the whole query, not from
                        // summing the rows loaded so far.
                        tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(totalStock, "0"), numPoint));
                        int rows = resultData.getInt("total");
                        tvTotalRows.setText(getString(R.string.total_rows, rows));
                    } else {
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        }, new OkhttpManager.Param("orderIndex", dhStr),
                new OkhttpManager.Param("hpInfo", edSearch.getText().toString().trim()),
                new OkhttpManager.Param("isApp", true),
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    //正在加载的页数
    private int getPageNum() {
        // Derives the next page from the loaded row count. With no rows it is page 1; for a full
        // multiple such as 40 rows, 41 / 20 + 1 gives page 3.
        int pageNum;
        int dataNum = (adapter.getData() == null ? 0 : adapter.getData().size());
        if (dataNum > 0) {
            int num = dataNum % PAGESIZE;
            pageNum = (dataNum + 1) / PAGESIZE + 1;
            if (num > 0) {//不是PAGESIZE的倍数
                pageNum += 1;
            }
        } else {
            pageNum = 1;
        }
        return pageNum;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.bt_del_search, R.id.bt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the text and then reloading returns the list to the unfiltered first page.
            case R.id.bt_del_search:
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.bt_search:
                loadData(true);
                break;
        }
    }


}
