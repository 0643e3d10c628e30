/*
 * Lists one customer's visit records page by page. onCreate reads the customer id and name from
 * the arguments, and onCreateView builds the list and loads page 1. Pull-to-refresh reloads page 1
 * and replaces the rows. Load-more requests the next page, worked out from how many rows the
 * adapter already holds, and appends it. Each server row becomes a map whose keys the adapter and
 * the click handler read. Every failure, whether HTTP, network, a false status or bad JSON, goes
 * through showFault. showFault ends whichever indicator was running and offers a retry of page 1.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.activity.VisitDetailActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Visit records (拜访记录) of one customer, newest as the server sends them, 20 per page, shown in
 * ContactListActivity. A tap opens the record in VisitDetailActivity.
 */
public class VisitRecordFragment extends BaseFragment {
    /**
     * Used both as the requested page size and as the end test: a page with fewer than 20 rows
     * means there is nothing more to load.
     */
    private static final int PAGESIZE = 20;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private VisitRecordAdapter adapter;
    private EmptyView emptyView;
    private String dwid = "";
    private String dwName = "";

    public static VisitRecordFragment getInstance(String dwid, String dwName) {
        VisitRecordFragment fragment = new VisitRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dwid", dwid);
        bundle.putString("dwName", dwName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments Bundle that getInstance sets; creating the fragment another way
        // leaves getArguments() null here.
        dwid = DataValueHelper.getDataValue(getArguments().getString("dwid"), "");
        dwName = DataValueHelper.getDataValue(getArguments().getString("dwName"), "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_record, container, false);
        ButterKnife.bind(this, view);
        initRecleView();
        // Runs each time the view is created, so returning to the fragment reloads page 1.
        loadData(true);
        return view;
    }

    private void initRecleView() {
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VisitRecordAdapter();
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // The same EmptyView also carries the "nothing found" message and the fault message with
        // its retry.
        adapter.setEmptyView(emptyView);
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The row's map is the one built in onResponse, so "id" is the server's record id,
                // forwarded together with the customer name.
                Map<String, Object> item = adapter.getItem(position);
                Intent intent = new Intent(getActivity(), VisitDetailActivity.class);
                intent.putExtra("id", DataValueHelper.getDataValue(item.get("id"), ""));
                intent.putExtra("dwName", dwName);
                startActivity(intent);
            }
        });
    }

    /**
     * isInit loads page 1 and replaces the list; otherwise the next page is appended. Every path
     * ends the indicator that the load started.
     */
    private void loadData(boolean isInit) {
        // The page index comes from the rows held: with 40 rows, load-more asks for 40 / 20 + 1 =
        // 3. A short last page has already switched load-more off, so the division is only reached
        // with whole pages.
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Company/companycrm", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // The server answered with an error code; the code and the response text are
                // shown.
                showFault(isInit, "服务器异常-" + code + ":" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                // No response at all, for example a network error; the exception message is shown.
                showFault(isInit, "服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                // The response can arrive after the fragment has left its activity; it is then
                // dropped, since getString and the views would fail.
                if (!isAdded()) return;
                try {
                    JSONObject res = new JSONObject(response);
                    if (res.getBoolean("status")) {
                        // Only resData.rows is read; a missing key throws JSONException and ends
                        // in the parsing fault.
                        JSONArray rows = res.getJSONObject("resData").getJSONArray("rows");
                        List<Map<String, Object>> records = new ArrayList<>();
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            Map<String, Object> record = new HashMap<>();
                            record.put("id", DataValueHelper.getDataValueByJsonObject(row, "id"));
                            record.put("logTime", DataValueHelper.getDataValueDate(DataValueHelper.getDataValueByJsonObject(row, "logTime"), ""));
                            record.put("ourMan", DataValueHelper.getDataValueByJsonObject(row, "ourMan"));
                            record.put("oppMan", DataValueHelper.getDataValueByJsonObject(row, "oppMan"));
                            record.put("tel", DataValueHelper.getDataValueByJsonObject(row, "tel"));
                            record.put("content", DataValueHelper.getDataValueByJsonObject(row, "content"));
                            records.add(record);
                        }
                        // A refresh must end the refresh indicator. resetNoMoreData turns
                        // load-more back on after an earlier short page: 20 rows keep it
                        // available, while 7 rows switch it off.
                        if (isInit) {
                            refreshLayout.finishRefresh();
                            if (records.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.resetNoMoreData();
                            }
                            // setNewInstance replaces all rows, so a refresh never leaves rows
                            // from older pages.
                            adapter.setNewInstance(records);
                            // An empty first page changes the empty view from loading to the
                            // "nothing found" message.
                            if (records.isEmpty()) {
                                emptyView.showNoneOrder(getString(R.string.tip_search_none_info));
                            }
                        } else {
                            // Load-more ends its own indicator, either for good after a short page
                            // or ready for the next page.
                            if (records.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // Appends, so the next page index grows with the list.
                            adapter.addData(records);
                        }
                    } else {
                        // The server reported failure in its status flag; its errorMsg is shown.
                        showFault(isInit, "加载错误," + DataValueHelper.getDataValueByJsonObject(res, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showFault(isInit, getString(R.string.tip_parsing_abnormality));
                }
            }
        }, new OkhttpManager.Param("id", dwid),
                new OkhttpManager.Param("pageindex", isInit ? 1 : adapter.getData().size() / PAGESIZE + 1),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    /**
     * Ends the indicator that matches the request with a failure flag, then puts the message and a
     * retry button in the empty view.
     */
    private void showFault(boolean isInit, String message) {
        // Skips all UI work once the fragment is detached.
        if (!isAdded()) return;
        if (isInit) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        emptyView.showLoadFault(message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry always starts again from page 1, whichever request failed.
                loadData(true);
            }
        });
    }

    /**
     * One visit per row: date, our and their contact person, phone and what was discussed.
     */
    private class VisitRecordAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
        /**
         * Starts with no data; rows arrive through setNewInstance and addData.
         */
        VisitRecordAdapter() {
            super(R.layout.item_visit_record, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Map<String, Object> item) {
            // Reads the map keys that onResponse writes; a missing value is shown through
            // getDataValue with "" as its default.
            holder.setText(R.id.tv_date, DataValueHelper.getDataValue(item.get("logTime"), ""))
                    .setText(R.id.tv_our_man, DataValueHelper.getDataValue(item.get("ourMan"), ""))
                    .setText(R.id.tv_opp_man, DataValueHelper.getDataValue(item.get("oppMan"), ""))
                    .setText(R.id.tv_tel, DataValueHelper.getDataValue(item.get("tel"), ""))
                    .setText(R.id.tv_content, DataValueHelper.getDataValue(item.get("content"), ""));
        }
    }
}
