/*
 * Shows the detail rows of the record identified by mid, fetched page by page from the server and
 * filtered by the search box, along with totals for quantity, row count and amount. A pull to
 * refresh or either search button calls loadData(true), which restarts at page one, and load-more
 * calls loadData(false), which asks for the page after the rows already held. The header record
 * arrives separately as an ObjectOrderMain EventBus event and is stored in item. That stored item
 * sets the appraisal price icon and the adapter status, and isShowJe uses it to decide whether
 * amounts are shown. Tapping a row opens a detail dialog, and tapping either of two sub-areas in a
 * row lists that row's Kwinfos entries.
 */
package com.drareno.cangkuonline.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.HistoryDiaoboDetailsAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.DiaoboMovedDialog;
import com.drareno.cangkuonline.dialog.KwDetailsListDialog;
import com.drareno.cangkuonline.entity.DiaoBoMainItem;
import com.drareno.cangkuonline.entity.DiaoboDetailsItem;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderMain;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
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
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class DiaoboDetailsMovedFragment extends BaseFragment {


    /**
     * Created in initRecleView; loadData and getPageNum use it, so initRecleView must run before
     * the first loadData.
     */
    private HistoryDiaoboDetailsAdapter adapter;
    /**
     * Read from the arguments in onCreate, defaulting to -1 when absent, and sent as the mid query
     * parameter on every page request.
     */
    private int mid;
    /**
     * Rows requested per page. A response with fewer rows than this is treated as the last page.
     * The same value is also passed as the item decoration spacing.
     */
    private static final int PAGESIZE = 20;
    /**
     * Stays null until the first ObjectOrderMain event. While null, isShowJe cannot match the
     * creator, and onCreateView skips applying the status.
     */
    private DiaoBoMainItem item;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.line_total)
    View lineTotal;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.layout_total_zj)
    LinearLayout layoutTotalZj;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    @BindView(R.id.img_appraisal_price)
    ImageView imgAppraisalPrice;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released in onDestroy, so a header event that arrives before
        // the view exists is still stored in item.
        EventBus.getDefault().register(this);
        // getArguments is only filled when the fragment is built through getInstance.
        mid = getArguments().getInt("mid", -1);
    }

    public static DiaoboDetailsMovedFragment getInstance(int mid) {
        DiaoboDetailsMovedFragment sf = new DiaoboDetailsMovedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mid", mid);
        sf.setArguments(bundle);
        return sf;
    }

    /**
     * Delivered on the main thread, so views can be touched directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOrderMain objectOrderMain) {
        DiaoBoMainItem item = new Gson().fromJson(objectOrderMain.getJsonStr(), new TypeToken<DiaoBoMainItem>() {
        }.getType());

        this.item = item;
        // View fields are null until onCreateView binds them; in that case onCreateView applies
        // the stored item instead.
        if (imgAppraisalPrice != null) {
            // Status 0 or 3 shows the icon and any other status hides it; onCreateView repeats
            // this same rule.
            if (item.getStatus() == 0 || item.getStatus() == 3) {
                imgAppraisalPrice.setVisibility(View.VISIBLE);
            } else {
                imgAppraisalPrice.setVisibility(View.GONE);
            }
        }
        if (adapter != null) {
            adapter.setStatus(item.getStatus());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diaobo_details_moved, container, false);
        ButterKnife.bind(this, view);

        // The amount row is visible only when IsManageMsl is false. setZj writes the amount under
        // the same condition, so the hidden row is never filled.
        if (!RightsHelper.IsManageMsl()) {
            layoutTotalZj.setVisibility(View.VISIBLE);
        } else {
            layoutTotalZj.setVisibility(View.GONE);
        }
        // The watcher receives the clear button so it can react to the text state.
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        // Must come before loadData(true), which calls adapter.setNewInstance.
        initRecleView();

        loadData(true);

        // Replays a header event that arrived before the views were bound.
        if (item != null) {
            adapter.setStatus(item.getStatus());
            imgAppraisalPrice.setVisibility(item.getStatus() == 0 || item.getStatus() == 3 ? View.VISIBLE : View.GONE);
        }
        return view;
    }


    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryDiaoboDetailsAdapter(getActivity());

        list.addItemDecoration(new SpaceItemDecoration(PAGESIZE));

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
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int i) {
                DiaoboDetailsItem mainItem = (DiaoboDetailsItem) baseQuickAdapter.getItem(i);
                // Passes the adapter's current show-amount flag, so the dialog masks amounts the
                // same way the list does.
                DiaoboMovedDialog dialog = new DiaoboMovedDialog(getActivity(), adapter.getIsShowJe(), mainItem, R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });
        //添加列表子布局点击监听
        adapter.addChildClickViewIds(R.id.layout_kw_diaochu, R.id.layout_kw_diaoru);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                DiaoboDetailsItem mainItem = (DiaoboDetailsItem) baseQuickAdapter.getItem(i);
                // Only the two ids registered just above reach this switch. Each one opens the
                // Kwinfos list from a different getter on the tapped row.
                switch (view.getId()) {
                    case R.id.layout_kw_diaochu:
                        showKwListDialog(mainItem.getCkKwinfos());
                        break;
                    case R.id.layout_kw_diaoru:
                        showKwListDialog(mainItem.getRkKwInfos());
                        break;
                }
            }
        });
    }

    private void showKwListDialog(List<DiaoboDetailsItem.KwinfosBean> mlist) {
        KwDetailsListDialog dialog = new KwDetailsListDialog(getActivity(), mlist, R.style.ButtonDialogStyle);
        dialog.show();
        dialogWindow(dialog);
    }

    /**
     * With isInit true, it clears the list and requests page 1; otherwise it requests
     * getPageNum(). The query always carries mid, the trimmed search text as hpComplex, and
     * PAGESIZE. Every outcome ends the matching refresh or load-more indicator, so the spinner
     * never stays running.
     */
    private void loadData(final boolean isInit) {
        if (isInit) {
            // Clears rows right away, so a new search does not show stale results while the
            // request is pending.
            adapter.setNewInstance(new ArrayList<>());
        }
        String url = UrlHelper.getWebUrl() + "api/Transm/apptransmdetailinfoquery";
        OkhttpManager.getAsyn(getActivity(), url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorNum) {//刷新失败
                // Ends whichever gesture started the call, with false to mark the attempt as
                // failed.
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                // The reply can arrive after the fragment has been detached. getString and the
                // view updates below need an attached fragment, so the response is dropped in that
                // case.
                if (!isAdded()) return;
                try {
                    JSONObject mjson = new JSONObject(response);
                    // A false status counts as a failed load, the same as a network error.
                    if (mjson.getBoolean("status")) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();  //创建JSON解析器

                        // Reads rows as JSON text and parses it into a Gson array, then converts
                        // each element into one DiaoboDetailsItem.
                        JsonArray array = parser.parse(mjson.getJSONObject("resData").getString("rows")).getAsJsonArray();
                        List<DiaoboDetailsItem> mlist = new ArrayList<>();
                        for (JsonElement json : array) {
                            DiaoboDetailsItem item = gson.fromJson(json, new TypeToken<DiaoboDetailsItem>() {
                            }.getType());
                            mlist.add(item);

                        }
                        if (isInit) {
                            // For example, 20 rows returned means more may exist and load-more
                            // stays enabled. Returning 7 rows marks no more data, so further
                            // load-more gestures stop requesting.
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // A first page replaces the list, while later pages are appended in
                            // the branch below.
                            adapter.setNewInstance(mlist);
                        } else {
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(mlist);
                        }
                        // Totals come from resData.sumarryInfo and are rewritten on every page, so
                        // each new response replaces the values from the previous one.
                        tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(mjson.getJSONObject("resData").getJSONObject("sumarryInfo").getDouble("summsl"), "0"), numPoint));
                        tvTotalRows.setText(getString(R.string.total_rows, mjson.getJSONObject("resData").getInt("total")));
                        // sumzj goes through setZj, which applies the rights and visibility rules
                        // before showing it.
                        setZj(mjson.getJSONObject("resData").getJSONObject("sumarryInfo").getDouble("sumzj"));

                    } else {
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }


                } catch (JSONException e) {
                    // A missing key or malformed body lands here, and the indicator is stopped as
                    // failed.
                    e.printStackTrace();
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        }, new OkhttpManager.Param("mid", mid),
                new OkhttpManager.Param("hpComplex", edSearch.getText().toString().trim()),
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }


    private void setZj(Double total) {
        //判断是否显示总金额
        if (!RightsHelper.IsManageMsl()) {
            if (isShowJe()) {
                // An exact zero total shows "--" instead of a formatted number with jePoint
                // decimals.
                if (total.compareTo(0D) == 0) {
                    tvTotalZj.setText("--");
                } else {
                    tvTotalZj.setText(DecimalsHelper.Transfloat(String.valueOf(total), jePoint));
                }
            } else {
                // Masks the total and also tells the adapter to hide per-row amounts.
                tvTotalZj.setText("****");
                adapter.setShowJe(false);
            }
        }
    }

    //判断单据是否显示金额
    private boolean isShowJe() {
        //调拨 | 可以查看所有人的调拨
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW, true)) {
            // The first preference, defaulting to true when unset, allows amounts on every record.
            return true;
        }
        // 是否可以查看自己的调拨 本人
        else if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_RK_SHOW, true)
                && item != null && item.getCreatMan()
                .equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
            // Otherwise amounts show only if the second preference, also default true, is on and
            // the record's creator equals the saved username. An empty saved username only matches
            // an empty creator.
            return true;
        } else {
            return false;
        }
    }

    /**
     * The next page index comes from the number of rows already loaded. For 20 rows it is 21/20 +
     * 1 + 0 = 2, and for 40 rows it is 41/20 + 1 + 0 = 3. An empty adapter yields 1.
     */
    private int getPageNum() {
        int size = adapter.getData() == null ? 0 : adapter.getData().size();
        int pageNum = 1;
        if (size > 0) {
            pageNum = (size + 1) / PAGESIZE + 1 + ((size % PAGESIZE) > 0 ? 1 : 0);
            return pageNum;
        } else {
            return pageNum;
        }
    }


    @OnClick({R.id.bt_del_search, R.id.bt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_del_search:
                // Clears the filter first, so the reload requests page 1 without the hpComplex
                // text.
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.bt_search:
                // Searching restarts from page 1 with the current trimmed text.
                loadData(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the fragment stops receiving header events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
