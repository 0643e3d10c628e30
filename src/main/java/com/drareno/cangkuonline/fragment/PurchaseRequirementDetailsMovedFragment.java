/*
 * Lists the detail rows of one requirement order, given by the "mid" argument, with paging, search
 * and totals. loadData sends mid, the search text and a page number to the server. Rows with a
 * positive relatedetailid go to the adapter's replacement list, and the rest become visible rows.
 * An ObjectOrderMain event supplies the project id and starts a fresh load, as do pull-to-refresh,
 * the search button and the IME search key. Tapping a row opens a RequirementDetailsDialog,
 * fetching related orders first when the row has a purchased quantity.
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
import android.widget.LinearLayout;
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
import com.drareno.cangkuonline.adapter.HistoryPurchaseRequirementDetailsAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.RequirementDetailsDialog;
import com.drareno.cangkuonline.entity.PurchaseRequirementDetailsMovedItem;
import com.drareno.cangkuonline.entity.PurchaseRequirementRelatedOrderItem;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderMain;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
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

public class PurchaseRequirementDetailsMovedFragment extends BaseFragment {

    /**
     * Rows requested per page. A reply with fewer rows than this is treated as the last page.
     */
    private final static int PAGESIZE = 20;

    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    @BindView(R.id.tv_remind_required_amount)
    TextView tvRemindRequiredAmount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    private HistoryPurchaseRequirementDetailsAdapter adapter;
    
    @BindView(R.id.tv_total_zx_amount)
    TextView tvTotalZxAmount;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_zje)
    LinearLayout layoutZje;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    /**
     * Starts at 0 and is replaced on each ObjectOrderMain event. It is passed to both the adapter
     * and the details dialog.
     */
    private int projectId = 0;
    private int mid;
    /**
     * Raw rows received since the last fresh load, replacement rows included. getPageNum uses it
     * to pick the next page, and it exceeds the adapter's row count whenever replacement rows
     * arrive.
     */
    private int loadedRows = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive at any point while
        // the fragment exists.
        EventBus.getDefault().register(this);
        // getInstance stores "mid" in the arguments. Creating the fragment any other way leaves
        // getArguments() null, and this line throws.
        mid = getArguments().getInt("mid");
    }

    /**
     * Factory that puts the order id into the arguments, which survive fragment re-creation.
     */
    public static PurchaseRequirementDetailsMovedFragment getInstance(int mid) {
        PurchaseRequirementDetailsMovedFragment fragment = new PurchaseRequirementDetailsMovedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mid", mid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOrderMain objectOrderMain) {
        // The event carries a JSON string, and "projectid" falls back to 0 when absent. A
        // malformed string is only logged, and the list stays as it was.
        try {
            JSONObject jsonObject = new JSONObject(objectOrderMain.getJsonStr());
            projectId = DataValueHelper.getDataValueByJsonObjectInt(jsonObject, "projectid", 0);
            // adapter is created in initRecleView, so this handler relies on onCreateView having
            // already run.
            adapter.setProjectId(projectId);
            loadData(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchaserequirement_details_moved, container, false);
        ButterKnife.bind(this, view);

        // The total-amount block shows only when the user lacks the IsManageMsl right and the
        // IsShowJe_RequirementPurchase setting is on. The setting defaults to false, so the block
        // stays hidden unless configured.
        if (!RightsHelper.IsManageMsl() && ConfigUtils.getInstance().getDataBoolean(Constant.IsShowJe_RequirementPurchase, false))
            layoutZje.setVisibility(View.VISIBLE);
        else
            layoutZje.setVisibility(View.GONE);

        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));

        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Reloads from page 1 on the IME search action or an Enter key. keyEvent is null
                // for plain IME actions, hence the null check. Returning false leaves the editor's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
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
        adapter = new HistoryPurchaseRequirementDetailsAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        // projectId is still 0 here unless an event has already arrived; onMessageEvent sets it
        // again later.
        adapter.setProjectId(projectId);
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
                // The tapped row comes from the visible list. getReplaceItem is asked for an entry
                // tied to its id, and when one is returned the dialog shows that entry instead.
                // The listener's own adapter parameter shadows the field, hence the qualified
                // this.
                PurchaseRequirementDetailsMovedItem detailsMovedItem = (PurchaseRequirementDetailsMovedItem)adapter.getItem(position);
                PurchaseRequirementDetailsMovedItem  moveditem = PurchaseRequirementDetailsMovedFragment.this.adapter.getReplaceItem(detailsMovedItem.getId());
                loadRelatedOrderData(moveditem != null ? moveditem : detailsMovedItem);
            }
        });
    }

    private void loadRelatedOrderData(PurchaseRequirementDetailsMovedItem item) {

        // A row whose purchased quantity, parsed with 0.00 as fallback, is above zero first has
        // its related orders fetched. Any other row opens the dialog at once with no related list.
        if (DataValueHelper.getDataValueDouble(item.getPurmsl(),0.00) > 0) {
            OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl()
                            + "api/requireorder/requireorderrelatedocinfoquery",
                    new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response, int status) {
                            tips("服务器异常:" + status);
                        }

                        @Override
                        public void onFailure(Request request, IOException exception) {
                            Log.v("rusult_Failure-------:", request.toString());
                            tips("访问异常:" + exception.getMessage());
                        }

                        @Override
                        public void onResponse(String s) {
                            Log.v("rusult_Success-------:", s);
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(s);
                                if (jsonObject.getBoolean("status")) {
                                    // rows arrives as a JSON string inside resData, so it is
                                    // parsed again with Gson, and each element is mapped to a
                                    // PurchaseRequirementRelatedOrderItem.
                                    JsonArray jsonArray = new JsonParser().parse(jsonObject.getJSONObject("resData").getString("rows"))
                                            .getAsJsonArray();
                                    List<PurchaseRequirementRelatedOrderItem> relatedList = new ArrayList<>();
                                    for (JsonElement element : jsonArray) {
                                        PurchaseRequirementRelatedOrderItem relatedItem = new Gson().fromJson(element,
                                                new TypeToken<PurchaseRequirementRelatedOrderItem>() {
                                                }.getType());
                                        relatedList.add(relatedItem);
                                    }

                                    // The dialog opens only after parsing succeeds. A false status
                                    // shows the server's errorMsg instead, and a parse error shows
                                    // a generic tip.
                                    RequirementDetailsDialog requirementDetailsDialog = new RequirementDetailsDialog(getActivity(), projectId, item, relatedList, R.style.ButtonDialogStyle);
                                    dialogWindow(requirementDetailsDialog);
                                    requirementDetailsDialog.setCanceledOnTouchOutside(true);
                                    requirementDetailsDialog.show();

                                } else
                                    tips(jsonObject.getString("errorMsg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    },
                    new OkhttpManager.Param("requireDetailId", item.getId() > 0 ? item.getId() : item.getRelatedetailid()),
                    new OkhttpManager.Param("requireOrderDocType", 2),
                    new OkhttpManager.Param("pageindex", 1),
                    new OkhttpManager.Param("pagesize", 99999));
        }
        else{
            RequirementDetailsDialog requirementDetailsDialog = new RequirementDetailsDialog(getActivity(), projectId, item, R.style.ButtonDialogStyle);
            dialogWindow(requirementDetailsDialog);
            requirementDetailsDialog.setCanceledOnTouchOutside(true);
            requirementDetailsDialog.show();
        }
    }

    private void loadData(final boolean isInit) {
        // A fresh load empties the list and resets the counter before the request goes out, so
        // page 1 is requested and getPageNum is not used.
        if (isInit) {
            adapter.setNewInstance(new ArrayList<>());
            loadedRows = 0;
        }

        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/requireorder/apprequireorderdetailquery",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int status) {
                        // Each failure path ends whichever indicator started the call: refresh for
                        // a fresh load, load-more otherwise. Passing false marks the operation as
                        // failed.
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException exception) {
                        Log.v("rusult_Failure-------:", request.toString());
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        Log.v("rusult_Success-------:", s);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // resData is read before status, so a reply without resData falls into
                            // the JSONException branch and ends the indicator as failed.
                            JSONObject resData = jsonObject.getJSONObject("resData");
                            if (jsonObject.getBoolean("status")) {
                                Gson gson = new Gson();
                                JsonArray jsonArray = new JsonParser().parse(jsonObject.getJSONObject("resData").getString("rows"))
                                        .getAsJsonArray();
                                List<PurchaseRequirementDetailsMovedItem> mlist = new ArrayList<>();
                                List<PurchaseRequirementDetailsMovedItem> itemReplaceList = new ArrayList<>();
                                for (JsonElement element : jsonArray) {
                                    PurchaseRequirementDetailsMovedItem item = gson.fromJson(element, new TypeToken<PurchaseRequirementDetailsMovedItem>() {
                                    }.getType());

                                    // items that replace another detail are kept apart from the main list
                                    if (item.getRelatedetailid() > 0) {
                                        itemReplaceList.add(item);
                                    } else {
                                        mlist.add(item);
                                    }
                                }
                                // Every row is counted, replacement rows included, because the
                                // server pages over all of them.
                                loadedRows += jsonArray.size();

                                if (isInit) {

                                    // For example, 20 rows returned means more may follow, while 7
                                    // rows means this was the last page and load-more is switched
                                    // off.
                                    if (jsonArray.size() < PAGESIZE) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                        // Turns load-more back on after an earlier short page
                                        // switched it off.
                                        refreshLayout.setNoMoreData(false);
                                    }

                                    // A fresh load replaces both the replacement list and the
                                    // visible rows, while a later page appends to both.
                                    adapter.setItemReplaceList(itemReplaceList);
                                    adapter.setNewInstance(mlist);
                                } else {
                                    if (jsonArray.size() < PAGESIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    adapter.addItemReplaceList(itemReplaceList);
                                    adapter.addData(mlist);
                                }

                                // The summary totals are read from resData.data on every page
                                // rather than summed from the rows. Quantities use numPoint
                                // decimals, and the amount zj uses jePoint.
                                String zje = DataValueHelper.getDataValue(resData.getJSONObject("data").getDouble("requireMsl"), "0");
                                tvTotalAmount.setText(DecimalsHelper.Transfloat(zje, numPoint));

                                zje = DataValueHelper.getDataValue(resData.getJSONObject("data").getDouble("remianRequireMsl"), "0");
                                tvRemindRequiredAmount.setText(DecimalsHelper.Transfloat(zje, numPoint));

                                zje = DataValueHelper.getDataValue(resData.getJSONObject("data").getDouble("purMsl"), "0");
                                tvTotalZxAmount.setText(DecimalsHelper.Transfloat(zje, numPoint));

                                zje = DataValueHelper.getDataValue(resData.getJSONObject("data").getDouble("zj"), "0");
                                tvTotalZj.setText(DecimalsHelper.Transfloat(zje, jePoint));
                                // Shows resData.total, the server's full row count, not the number
                                // of rows loaded so far.
                                tvTotalRows.setText(tvTotalRows.getContext().getString(R.string.total_rows, resData.getInt("total")));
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
                },
                new OkhttpManager.Param("mid", mid),
                new OkhttpManager.Param("hpComplexSearch", edSearch.getText().toString().trim()),
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    /**
     * Hidden entirely for users with the IsManageMsl right. Type -1 always shows the formatted
     * figure, even zero. Any other type shows "--" for exactly zero: type 0 with 0.0 gives "--",
     * while 12.5 is formatted to jePoint decimals.
     */
    private void setZj(int type, Double zje) {
        if (RightsHelper.IsManageMsl()) {
            tvTotalZj.setVisibility(View.GONE);
            return;
        }
        if (type == -1) {
            tvTotalZj.setText(DecimalsHelper.Transfloat(zje + "", jePoint));
        } else if (zje.compareTo(0.00) == 0)
            tvTotalZj.setText("--");
        else
            tvTotalZj.setText(DecimalsHelper.Transfloat(zje + "", jePoint));
    }


    /**
     * Derives the next page number from loadedRows. With 20 rows loaded, (20+1)/20+1 = 2 and 20%20
     * is 0, giving page 2. With 40 rows, 41/20+1 gives page 3. A count that is not a multiple of
     * 20 adds one more page, and a count of zero gives page 1.
     */
    private int getPageNum() {
        List<PurchaseRequirementDetailsMovedItem> data = adapter.getData();
        // A null data list from the adapter counts as no rows loaded.
        int num = data == null ? 0 : loadedRows;
        int pagenum = 0;
        if (num > 0) {
            pagenum = (num + 1) / PAGESIZE + 1;
            if (num % PAGESIZE > 0) {
                pagenum = pagenum + 1;
            }
        } else
            pagenum = 1;
        return pagenum;
    }


    @OnClick({R.id.bt_search, R.id.bt_del_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                loadData(true);
                break;
            case R.id.bt_del_search:
                // The emptied text is sent as hpComplexSearch, so the reload brings back the
                // unfiltered list.
                edSearch.setText("");
                loadData(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除EventBus
        EventBus.getDefault().unregister(this);
    }
}
