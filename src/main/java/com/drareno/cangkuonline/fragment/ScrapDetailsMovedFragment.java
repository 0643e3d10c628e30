/*
 * Shows the detail rows of one scrap order, selected by the order number passed to getInstance,
 * with a search box that filters the rows by goods text. loadData is the only path to the server.
 * The first view creation, each search action, each clear click and each pull-to-refresh empty the
 * list and send one asynchronous GET, and the callback fills the adapter and the row and amount
 * totals. A counter shared with every callback lets only the newest request touch the UI. A view
 * check stops late callbacks once onDestroyView has unbound the widgets. Tapping a row opens a
 * dialog for that row.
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ScrapDetailsMovedFragment extends BaseFragment {


    /**
     * Used only to judge whether the server returned a full batch; a reply with fewer rows than
     * this marks the list as having no more data.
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
     * Order number read from the arguments in onCreate and sent as orderIndex on every request.
     */
    private String dhStr;

    private LossReportItem item;
    private HistoryLossReportDetailsAdapter adapter;
    private Unbinder unbinder;
    /**
     * Incremented for each request; each callback compares its captured value with this, so a
     * slower, older response cannot overwrite the result of a newer one.
     */
    private int requestSeq;

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Expects the fragment to be built through getInstance, which stores the order number
        // under the "dh" key; it must be set here before onCreateView triggers the first load.
        dhStr = getArguments().getString("dh");

    }


    /**
     * Stores the order number in the arguments bundle, which the system keeps when it recreates
     * the fragment.
     */
    public static ScrapDetailsMovedFragment getInstance(String dh) {
        ScrapDetailsMovedFragment mFragment = new ScrapDetailsMovedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dh", dh);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lossreport_details_moved, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, root);
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        //编辑框的回车搜索监听
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isEnterStart = false;

                // Accepts either the keyboard's search action or a raw Enter key event; the event
                // is null for soft-keyboard actions, which is why it is checked before its key
                // code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isEnterStart = true;
                } else if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        isEnterStart = true;
                    }
                }

                if (isEnterStart) {
                    //开始搜索
                    loadData(true);
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search starts.
                return false;
            }
        });
        // The adapter must exist before loadData runs, because loadData resets it at once.
        initRecleView();
        loadData(true);

        return root;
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
        // Pull-to-refresh is the only gesture; loading more from the footer is switched off.
        refreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because loadData fills this adapter only with
                // LossReportDetailsMovedItem objects.
                LossReportDetailsMovedItem item = (LossReportDetailsMovedItem) adapter.getItem(position);
                //显示详细

                LossReportMovedDialog materialDialog = new LossReportMovedDialog(getActivity(), item,R.style.ButtonDialogStyle);
                dialogWindow(materialDialog);
                // Tapping outside the dialog dismisses it.
                materialDialog.setCanceledOnTouchOutside(true);
                materialDialog.show();
            }
        });

    }

    /**
     * @param init 是否为刷新（重新加载第一页）
     */
    private void loadData(final boolean init) {
        // A refresh clears the list immediately, so old rows disappear while the new request is in
        // flight instead of lingering until the response.
        if (init) {
            adapter.setNewInstance(new ArrayList<>());
        }


        // Claims a new sequence number. For example, a search started while the first load is
        // pending gets 2, and when the first load answers with seq 1 its result is dropped.
        final int seq = ++requestSeq;
        // Sends orderIndex, the trimmed search text as hpInfo, and isApp=true as parameters; the
        // search text is read when the request is built, not when it returns.
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl()+"api/Scrap/getscrapdetail", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                // Stale or view-less callbacks return early, because after onDestroyView the bound
                // fields are null and touching refreshLayout would fail.
                if (seq != requestSeq || getView() == null) return;
                if (init) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                if (seq != requestSeq || getView() == null) return;

                if (init) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                if (seq != requestSeq || getView() == null) return;

                try {
                    JSONObject jO = new JSONObject(response);
                    // resData is read before status, so a reply without resData goes to the catch
                    // block even when it reports failure; either way the indicator is stopped as
                    // failed.
                    JSONObject res = jO.getJSONObject("resData");
                    boolean status = jO.getBoolean("status");
                    if (status) {
                        Gson gson = (new Gson());

                        // The rows value is read as text and re-parsed with Gson, then each
                        // element is mapped to one detail item.
                        JsonArray jsonArray = (new JsonParser()).parse(res.getString("rows")).getAsJsonArray();
                        List<LossReportDetailsMovedItem> group = new ArrayList<>();
                        for (JsonElement element:jsonArray
                        ) {
                            LossReportDetailsMovedItem detailItem =  (LossReportDetailsMovedItem) gson.fromJson(element, new TypeToken<LossReportDetailsMovedItem>() {
                            }.getType());
                            group.add(detailItem);
                        }

                        if (init) {
                            // Example: 7 rows is under the page size, so the footer is also marked
                            // as having no more data; a reply of 20 rows only ends the refresh.
                            if(jsonArray.size()< PAGESIZE){
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else {
                                refreshLayout.finishRefresh();
                            }
                            // Replaces the list contents; the other branch appends to them
                            // instead.
                            adapter.setNewInstance(group);
                        } else {
                            if(jsonArray.size()< PAGESIZE){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(group);
                        }

                        // totalMsl from the data object is formatted with numPoint, the
                        // decimal-place count from the base class, and total fills the total_rows
                        // format string.
                        JSONObject dataObj = res.getJSONObject("data");
                        tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(dataObj.getDouble("totalMsl"), "0"),numPoint));
                        tvTotalRows.setText(getString(R.string.total_rows, res.getInt("total")));
                    } else {

                        // A false status ends the indicator as failed and leaves the list as it
                        // is, which after a refresh is the empty list set at the start.
                        if (init) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (init) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }

            }
        }, new OkhttpManager.Param("orderIndex", dhStr),
                new OkhttpManager.Param("hpInfo", edSearch.getText().toString().trim()),
                new OkhttpManager.Param("isApp", true)
        );
    }

    @OnClick({R.id.bt_search, R.id.bt_del_search})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_search:
                loadData(true);
                break;
            // Clearing empties the box first, so the reload runs with an empty filter.
            case R.id.bt_del_search:
                //清除数据
                edSearch.setText("");
                loadData(true);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the Unbinder after use means unbind runs at most once here; the binding's unbind
        // throws if it is called a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
