/*
 * Shows the detail rows of one loss report, chosen by the order number passed as the "dh"
 * argument, in a pull-to-refresh list with a search box. Every load goes through loadData, which
 * sends the order number and the trimmed search text to the getlossdetail endpoint. On success it
 * replaces the list and updates the row-count and total-amount footers. The search button, clear
 * button, keyboard search action and pull-to-refresh all call loadData(true), so each load
 * replaces the list. requestSeq lets callbacks from superseded requests, or from a destroyed view,
 * be ignored.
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
import butterknife.Unbinder;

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
import com.drareno.cangkuonline.entity.LossReportItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *@Description: 损耗上交信息
 */
public class LossReportDetailsMovedFragment extends BaseFragment {
    /**
     * A reply is compared with this count: fewer rows means no more data, so for example 12 rows
     * ends both refresh and load-more.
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
    private String dhStr;
    private LossReportItem item;
    private HistoryLossReportDetailsAdapter adapter;
    private Unbinder unbinder;
    /**
     * Each loadData call increments this. A callback whose captured number no longer matches
     * belongs to an older request, and isStale drops it.
     */
    private int requestSeq;

    /**
     * Stores the order number under "dh" for onCreate to read back. The arguments bundle lets the
     * value survive the system recreating the fragment.
     */
    public static LossReportDetailsMovedFragment getInstance(String dh) {
        LossReportDetailsMovedFragment fragment = new LossReportDetailsMovedFragment();
        Bundle args = new Bundle();
        args.putString("dh", dh);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through getInstance; without arguments, getArguments() is null and this
        // line throws.
        dhStr = getArguments().getString("dh");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lossreport_details_moved, container, false);
        unbinder = ButterKnife.bind(this, view);
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboard actions not triggered by an Enter key carry a null KeyEvent, so the
                // event is null-checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    loadData(true);
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the reload starts.
                return false;
            }
        });
        initRecleView();
        loadData(true);
        return view;
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryLossReportDetailsAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // All calls in this fragment pass true, so only the refresh branches in loadData's
        // callbacks are reached.
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because loadData only fills the adapter with lists of
                // LossReportDetailsMovedItem.
                LossReportDetailsMovedItem item = (LossReportDetailsMovedItem) adapter.getItem(position);
                LossReportMovedDialog lossReportSearchDialog = new LossReportMovedDialog(getActivity(), item, R.style.ButtonDialogStyle);
                dialogWindow(lossReportSearchDialog);
                lossReportSearchDialog.setCanceledOnTouchOutside(true);
                lossReportSearchDialog.show();
            }
        });
    }

    private void loadData(boolean IsInit) {
        if (IsInit) {
            // Clears old rows before the request is sent, so a previous search's rows are not
            // shown while it is pending. If the request fails, the list stays empty.
            adapter.setNewInstance(new ArrayList<LossReportDetailsMovedItem>());
        }
        // Pre-increment makes this the newest request (the first is 1). The final copy is captured
        // by the callbacks below.
        final int seq = ++requestSeq;
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/Loss/getlossdetail", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                // Ends the refresh or load-more indicator as failed. A stale request returns early
                // instead, because the indicator then belongs to the newer request.
                if (isStale(seq)) {
                    return;
                }
                if (IsInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                if (isStale(seq)) {
                    return;
                }
                if (IsInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String rusult) {
                Log.v("rusult_Success-------:", rusult);
                if (isStale(seq)) {
                    return;
                }
                try {
                    // Expected reply: a top-level status flag, and under resData the rows array, a
                    // total count and a data object with totalMsl. resData is read before status,
                    // so a reply without it throws JSONException and ends in the catch branch.
                    JSONObject jsonObject = new JSONObject(rusult);
                    JSONObject jsonObjectData = jsonObject.getJSONObject("resData");
                    if (jsonObject.getBoolean("status")) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        // rows is read back as JSON text and reparsed with Gson, so that each
                        // element can be mapped onto LossReportDetailsMovedItem.
                        JsonArray array = parser.parse(jsonObjectData.getString("rows")).getAsJsonArray();
                        List<LossReportDetailsMovedItem> pageItems = new ArrayList<>();
                        for (JsonElement element : array) {
                            Type type = new TypeToken<LossReportDetailsMovedItem>() {
                            }.getType();
                            pageItems.add(gson.fromJson(element, type));
                        }
                        if (IsInit) {
                            // For example, 20 rows only ends the refresh, while 7 rows also marks
                            // load-more as finished with no more data.
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            adapter.setNewInstance(pageItems);
                        } else {
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(pageItems);
                        }
                        JSONObject totalJsonObject = jsonObjectData.getJSONObject("data");
                        // totalMsl goes through DataValueHelper with "0" as fallback, then through
                        // DecimalsHelper.Transfloat with numPoint.
                        tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(Double.valueOf(totalJsonObject.getDouble("totalMsl")),"0"),numPoint));
                        // The count shown is the server's total field, not the number of rows in
                        // this reply.
                        tvTotalRows.setText(getString(R.string.total_rows, jsonObjectData.getInt("total")));
                    } else {
                        // A false status is handled like a network failure: the indicator ends as
                        // failed, the list stays as cleared, and the footers keep their earlier
                        // values.
                        if (IsInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (IsInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        }, new OkhttpManager.Param("orderIndex", dhStr), new OkhttpManager.Param("hpInfo", edSearch.getText().toString().trim()), new OkhttpManager.Param("isApp", true));
    }

    @OnClick({R.id.bt_del_search, R.id.bt_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_del_search:
                // loadData reads the search box when it builds the request, so clearing first
                // makes the reload send an empty hpInfo.
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.bt_search:
                loadData(true);
                break;
        }
    }

    private boolean isStale(int seq) {
        // Example: a search starts request 3, then pull-to-refresh starts request 4. When request
        // 3 answers, 3 differs from requestSeq 4 and the reply is discarded. A null getView()
        // covers replies that arrive after the view is destroyed.
        return seq != requestSeq || getView() == null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields. Callbacks that arrive later are stopped by
        // isStale before they touch them.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
