/*
 * Shows one type of rejected order documents as a paged list that pulls to refresh and loads more
 * on scroll. Each page is fetched from the queryrejectdocinfo endpoint, parsed from the
 * "ResData.rows" array into HistoryOrderNewItem objects, and either replaces or extends the
 * adapter's data. An EventBus event can switch the document type and reload from page one. Taps on
 * a row open a details screen, and taps on its buttons copy the document into a new one, resubmit
 * it or route it by status. A resubmit reloads the list and then posts an event to the rest of the
 * app.
 */
package com.drareno.cangkuonline.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.drareno.cangkuonline.activity.AddOrderActivity;
import com.drareno.cangkuonline.activity.AddOrderLyActivity;
import com.drareno.cangkuonline.activity.OrderDetailsNewActivity;
import com.drareno.cangkuonline.activity.OrderLyDetailsNewActivity;
import com.drareno.cangkuonline.activity.ZXOrderActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.adapter.order.HistoryOrderListNewAdapter;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.order.HistoryOrderNewItem;
import com.drareno.cangkuonline.eventbusBean.ObjectMyRejectedOrder;
import com.drareno.cangkuonline.eventbusBean.ObjectMyRejectedOrderFragment;
import com.drareno.cangkuonline.fragment.BaseFragment;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.io.Serializable;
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
 * The fragment holds three pieces of state between requests: the adapter, whose row count drives
 * paging; the empty view, which also shows load errors; and the current document type that every
 * request sends.
 */
public class OrderListNewFragment extends BaseFragment {
    /**
     * Page size sent with every request. A reply with fewer rows than this is taken as the last
     * page.
     */
    private static final int PAGESIZE = 20;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HistoryOrderListNewAdapter adapter;
    private EmptyView emptyView;

    /**
     * Document type sent as "appDocInfoEnum". It is set from the arguments in onCreate and can be
     * replaced later by an ObjectMyRejectedOrderFragment event.
     */
    private int orderType;

    /**
     * Puts the type into the arguments bundle rather than a field, so it is read back in onCreate.
     * A fragment built any other way has no arguments, and onCreate would fail.
     */
    public static OrderListNewFragment getInstance(int orderType) {
        OrderListNewFragment fragment = new OrderListNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment was made through getInstance.
        orderType = getArguments().getInt("orderType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_dj, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so registration follows the view's
        // lifetime.
        EventBus.getDefault().register(this);
        initRecleView();
        loadData(true, false);
        return view;
    }

    /**
     * Delivered on the main thread, so it can touch the views directly. It changes the type used
     * by all later requests, including the resubmit, and restarts paging at page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectMyRejectedOrderFragment event) {
        orderType = event.getOrderType();
        loadData(true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * isInit picks page one and a replace, or the next page and an append. isMainRefresh only
     * matters in onResponse, where it makes the fragment post ObjectMyRejectedOrder(true) after
     * handling the reply.
     */
    private void loadData(boolean isInit, boolean isMainRefresh) {
        //获取数据
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/App/queryrejectdocinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response e, int errorResponceCode) {
                // Every failure path ends whichever refresh or load-more gesture started this
                // request, or its indicator would keep spinning. The retry it offers always
                // reloads page one.
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                // Covers an HTTP error reply: the code and response text are shown in the empty
                // view.
                emptyView.showLoadFault("服务器异常-" + errorResponceCode + ":" + e.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true, false);
                    }
                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Covers a request that never got a reply, such as a network error.
                Log.v("rusult_Failure-------:", request.toString());
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault("服务器异常:" + request.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true, false);
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "Status" false means the server refused the query, and its "ErrorMsg" is
                    // shown with a retry.
                    if (jsonObject.getBoolean("Status")) {
                        JSONObject o = jsonObject.getJSONObject("ResData");
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        // The rows array is read as a string and parsed again with Gson's parser,
                        // because "rows" is read through getString.
                        JsonArray rowits = parser.parse(o.getString("rows")).getAsJsonArray();

                        List<HistoryOrderNewItem> orderItems = new ArrayList<>();
                        for (JsonElement rowit : rowits) {

                            // Each row is mapped on its own, so a single row that does not match
                            // HistoryOrderNewItem makes Gson throw here.
                            HistoryOrderNewItem orderItem = gson.fromJson(rowit, new TypeToken<HistoryOrderNewItem>() {
                            }.getType());

                            orderItems.add(orderItem);
                        }

                        if (isInit) {//下拉刷新
                            // A short first page also turns off load-more. For example, 7 rows
                            // gives no more data, while 20 rows leaves load-more active.
                            if (rowits.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // Replaces every row, so stale pages from an earlier type or query are
                            // dropped.
                            adapter.setNewInstance(orderItems);
                            // Only the refresh path sets the no-orders message. An empty load-more
                            // page just ends paging.
                            if (orderItems.isEmpty()) {
                                emptyView.showNoneOrder(emptyView.getContext().getString(R.string.tip_none_dj));
                            }
                        } else {//上拉加载更多
                            if (rowits.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // Appends to the rows already shown, which is what getPageNum counts
                            // on the next load.
                            adapter.addData(orderItems);
                        }

                    } else {
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        // Retry goes back to page one, not the page that failed.
                        emptyView.showLoadFault("加载错误," + jsonObject.getString("ErrorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true, false);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not the expected JSON shape ends the gesture and shows the
                    // parsing error text.
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true, false);
                        }
                    });
                }
                // Runs after the try/catch, so the event is posted for any reply that reached
                // onResponse, whether the reply succeeded or failed. It is not posted from the
                // onFailure paths.
                if (isMainRefresh) {

                    EventBus.getDefault().post(new ObjectMyRejectedOrder(true));
                }
            }

        }, new OkhttpManager.Param("appDocInfoEnum", orderType),
                new OkhttpManager.Param("ismydoc", false),
                new OkhttpManager.Param("pageindex", (isInit ? 1 : getPageNum())),
                new OkhttpManager.Param("pagesize", PAGESIZE));

    }

    /**
     * Works out the next page index from the number of rows in the adapter. An empty or null list
     * gives page 1.
     */
    private int getPageNum() {
        List<HistoryOrderNewItem> loadedItems = adapter.getData();
        // A null data list counts as zero rows.
        int loadedRows = loadedItems == null ? 0 : adapter.getData().size();

        if (loadedRows > 0) {
            // With 20 rows: (21/20)+1+0 = 2. With 40 rows: (41/20)+1+0 = 3. So after full pages
            // this asks for the page after the last one loaded.
            return ((loadedRows + 1) / PAGESIZE) + 1 + (loadedRows % PAGESIZE > 0 ? 1 : 0);
        } else {
            return 1;
        }

    }

    private void initRecleView() {
        // The empty view is created before the adapter so that it can be attached as the adapter's
        // empty view. Every load callback then writes its messages into it.
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives orderType as it is when the view is built. A later type event
        // changes only the field used by requests.
        adapter = new HistoryOrderListNewAdapter(getActivity(), orderType);
        list.addItemDecoration(new SpaceTitleItemDecoration(getActivity(), 20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // The empty view shows whenever the adapter has no rows, which is how load errors become
        // visible on an empty list.
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);

        // A pull gesture reloads page one and replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true, false);
            }
        });
        // A scroll to the end appends the next page, as given by getPageNum.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false, false);
            }
        });

        // Rows with dirc 2 open the Ly details screen, and every other value opens the general
        // details screen. Both receive the item's mvdh as "orderIndex".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryOrderNewItem item = (HistoryOrderNewItem) adapter.getItem(position);
                Intent intent = new Intent();
                if (item.getDirc() == 2) {
                    intent.setClass(getActivity(), OrderLyDetailsNewActivity.class);
                } else {
                    intent.setClass(getActivity(), OrderDetailsNewActivity.class);
                }
                intent.putExtra("orderIndex", item.getMvdh());
                startActivity(intent);
            }
        });

        // Only the listed ids are sent to the child-click listener below.
        adapter.addChildClickViewIds(R.id.bt_submit_again, R.id.bt_copy, R.id.bt_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryOrderNewItem item = (HistoryOrderNewItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_copy:
                        // Preselects the copy target matching the item's own type. A dirc other
                        // than 0, 1 or 2 leaves it empty.
                        String copyDjlx = "";
                        if (item.getDirc() == 0) {
                            copyDjlx = getString(R.string.switch_purchase);
                        } else if (item.getDirc() == 1) {
                            copyDjlx = getString(R.string.switch_sales);
                        } else if (item.getDirc() == 2) {
                            copyDjlx = getString(R.string.switch_recipient);
                        }

                        // The target list holds all three types, so a document can be copied as a
                        // different type.
                        List<String> transferables = new ArrayList<>();
                        transferables.add(getString(R.string.switch_purchase));
                        transferables.add(getString(R.string.switch_sales));
                        transferables.add(getString(R.string.switch_recipient));

                        // The boolean argument is true only when the saved user name equals the
                        // item's creator.
                        ChoseListCopyDjBottomDialog dialog = new ChoseListCopyDjBottomDialog(getActivity(),
                                getString(R.string.copyAs), copyDjlx, transferables,
                                getString(R.string.ok),
                                MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "").equals(item.getCreater()),
                                R.style.ButtonDialogStyle);
                        dialogWindow(dialog);

                        dialog.show();
                        // The listener is attached right after show. Both run on the main thread,
                        // so it is set before any tap in the dialog is handled.
                        dialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                            @Override
                            public void onSave(String selectedText, int selectedDocType, boolean isCanCopyJe, boolean isAttachment) {
                                Intent intent = new Intent();
                                // Each case passes the source id in "mid" and the two flags the
                                // user chose. It also passes a documentType of 5, 6 or 7, matching
                                // the selected index 0, 1 or 2.
                                switch (selectedDocType) {
                                    case 0://采购单
                                        intent.putExtra("copy", true);
                                        intent.putExtra("mid", item.getId());
                                        intent.putExtra("isCanCopyJe", isCanCopyJe);
                                        intent.putExtra("isAttachment", isAttachment);
                                        // Purchase copies use documentType 5 with dirc 0, and
                                        // sales copies use 6 with dirc 1, both handled by
                                        // AddOrderActivity.
                                        intent.putExtra("documentType", 5);
                                        intent.putExtra("dirc", 0);//0表示采购单，1销售单，2领用单......
                                        intent.setClass(getActivity(), AddOrderActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 1://销售单
                                        intent.putExtra("copy", true);
                                        intent.putExtra("mid", item.getId());
                                        intent.putExtra("isCanCopyJe", isCanCopyJe);
                                        intent.putExtra("isAttachment", isAttachment);
                                        intent.putExtra("documentType", 6);
                                        intent.putExtra("dirc", 1);
                                        intent.setClass(getActivity(), AddOrderActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 2://领用单
                                        intent.putExtra("copy", true);
                                        intent.putExtra("mid", item.getId());
                                        intent.putExtra("isCanCopyJe", isCanCopyJe);
                                        intent.putExtra("isAttachment", isAttachment);
                                        intent.putExtra("documentType", 7);
                                        // Recipient copies go to AddOrderLyActivity with
                                        // documentType 7, and no "dirc" extra is added.
                                        intent.setClass(getActivity(), AddOrderLyActivity.class);
                                        startActivity(intent);
                                        break;
                                }
                            }

                        });
                        break;
                    case R.id.bt_submit_again:
                        // The resubmit request is sent only from the dialog's confirm button,
                        // after the dialog is dismissed. Cancel just dismisses it.
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.tip_is_submit_again)
                                .setOnCancelClickListener(R.string.cancel, (dialog1, which) ->
                                        dialog1.dismiss()).setOnConfirmClickListener(R.string.ok, (baseDialog, view1) -> {
                            baseDialog.dismiss();
                            OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/App/resubmitdoc", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response e, int errorResponceCode) {
                                    tips("服务器异常:" + errorResponceCode);
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    Log.v("rusult_Failure-------:", request.toString());
                                    tips("访问异常:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response) {
                                    Log.v("rusult_Success-------:", response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // This reply is read through the keys "status" and
                                        // "errorMsg".
                                        if (jsonObject.getBoolean("status")) {
                                            // On success, page one is reloaded with isMainRefresh
                                            // true, so the list is rebuilt and
                                            // ObjectMyRejectedOrder(true) is posted.
                                            loadData(true, true);
                                        } else {
                                            tips(jsonObject.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }

                                }
                            }, new OkhttpManager.Param("appDocInfoEnum", orderType), new OkhttpManager.Param("docid", item.getId()));
                        }).build().showDialog();
                        break;

                    case R.id.bt_op:
                        // The status decides the action. Statuses 0 and 1 only check the audit
                        // right for the item's dirc, and statuses 2 and 3 open the ZX screen.
                        int state = item.getStatus();
                        int dirc = item.getDirc();

                        // For statuses 0 or 1, a missing right shows that type's tip and returns.
                        // Any dirc other than 0 or 1 is checked against the dd_ly_sh right.
                        if (state == 0 || state == 1) {
                            if (dirc == 0) {
                                if (!RightsHelper.isHaveRight(RightsHelper.dd_cg_sh)) {
                                    tips(getString(R.string.tip_order_check_cg));
                                    return;
                                }
                            } else if (dirc == 1) {
                                if (!RightsHelper.isHaveRight(RightsHelper.dd_xs_sh)) {
                                    tips(R.string.tip_order_check_xs);
                                    return;
                                }
                            } else {
                                if (!RightsHelper.isHaveRight(RightsHelper.dd_ly_sh)) {
                                    tips(R.string.tip_order_check_ly);
                                    return;
                                }
                            }
                        }
                        // For statuses 0 or 1 where the right check passed, nothing further
                        // happens here, because this test does not match.
                        if (state == 2 || state == 3) {
                            Intent intent = new Intent();
                            intent.putExtra("dirc", dirc);//0采购单，1销售单，2领用单
                            intent.putExtra("orderId", item.getId());
                            // If itemToMap throws, the "map" extra is left out, but the screen is
                            // still opened.
                            try {
                                intent.putExtra("map", (Serializable) DocumentUtils.itemToMap(item));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String orderCode = item.getMvdh();

                            // A null mvdh, or one that holds the text "null", is sent as an empty
                            // string.
                            intent.putExtra("orderIndex", orderCode == null || orderCode.equals("null") ? "" : orderCode.toString());
                            intent.setClass(getActivity(), ZXOrderActivity.class);
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
