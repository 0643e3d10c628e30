/*
 * Shows one paged list of documents for a single document type, loaded from the queryrejectdocinfo
 * endpoint with ismydoc set to false. Pull-to-refresh reloads page one and replaces the rows,
 * while load-more fetches the next page and appends it. Both go through loadData, which ends the
 * refresh layout's current action and fills either the adapter or the empty view. Tapping a row
 * opens a detail screen chosen by the document type, and the row buttons resubmit, copy, delete or
 * modify a document. The type comes from the fragment arguments and can be replaced by an event
 * bus message, which also reloads page one.
 */
package com.drareno.cangkuonline.fragment.order;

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
import com.drareno.cangkuonline.activity.AddRuKuAndChukuActivity;
import com.drareno.cangkuonline.activity.DiaoboDetailsNewActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsPandianActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsRukuAndChukuNewActivity;
import com.drareno.cangkuonline.activity.ModChurukuActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.adapter.order.HistoryDJListNewAdapter;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.eventbusBean.ObjectMyRejectedOrder;
import com.drareno.cangkuonline.eventbusBean.ObjectMyRejectedOrderFragment;
import com.drareno.cangkuonline.fragment.BaseFragment;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.DocumentUtils;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose views are bound by ButterKnife in onCreateView, so the bound fields are set only
 * after that call.
 */
public class DjListNewFragment extends BaseFragment {

    /**
     * Handles both pull-to-refresh and load-more; every loadData outcome calls the matching finish
     * method so the layout leaves its refreshing or loading state.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Holds the loaded rows; getPageNum derives the next page number from its item count.
     */
    private HistoryDJListNewAdapter adapter;

    /**
     * Sent as appDocInfoEnum and read by the click handlers to pick screens; the routing handles
     * values 1, 2, 3 and 7.
     */
    private int orderType;
    /**
     * Created in initRecleView and used by every loadData callback, so it must exist before the
     * first request is sent.
     */
    private EmptyView emptyView;
    /**
     * Sent to the server as the page size and also used as the threshold below which a page counts
     * as the last one.
     */
    private final static int PAGESIZE = 20;

    /**
     * Factory that stores the document type in the arguments bundle, which onCreate expects to
     * find when it reads the type back.
     */
    public static DjListNewFragment getInstance(int orderType) {
        DjListNewFragment fragment = new DjListNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type stored by getInstance; the arguments bundle is kept across fragment
        // re-creation, so the type is restored with it.
        orderType = getArguments().getInt("orderType");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_dj, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // Must run before loadData, because the response callbacks use the adapter and empty view
        // created there.
        initRecleView();
        loadData(true);
        return view;
    }

    /**
     * Delivered on the main thread, so it can touch the views directly; it switches the list to
     * another document type and reloads from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectMyRejectedOrderFragment event) {
        // The adapter keeps the type it was built with; the new value reaches the query parameters
        // and the click handlers, which read the field on each call.
        orderType = event.getOrderType();
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Fetches one page asynchronously: isInit true requests page one and replaces the rows, and
     * false requests getPageNum() and appends. Each of the four failure outcomes (HTTP error, I/O
     * failure, Status false, unparsable JSON) ends the current refresh or load-more as failed and
     * shows an error in the empty view, whose retry always reloads from page one.
     */
    private void loadData(boolean isInit) {
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/App/queryrejectdocinfo", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int code) {
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("服务器异常-" + code + ":" + request.toString(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                    }

                    // Overload for a request that failed with an IOException; only the request
                    // text is shown, not the exception message.
                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("服务器异常:" + request.toString(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.v("rusult_Success-------:", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The list endpoint reports success under a capitalised Status key,
                            // while the resubmit and delete calls check lowercase status. If the
                            // key is missing, JSONException is thrown and the parse-error branch
                            // runs.
                            if (object.getBoolean("Status")) {
                                Gson gson = new Gson();
                                // The rows are read as a string from ResData.rows and parsed again
                                // with Gson, so each element can be mapped to HistoryDJItem.
                                JsonArray rowArray = new JsonParser().parse(object.getJSONObject("ResData").getString("rows")).getAsJsonArray();
                                List<HistoryDJItem> pageItems = new ArrayList<>();
                                // One Gson mapping per element, kept in server order.
                                for (JsonElement json : rowArray) {
                                    pageItems.add(gson.fromJson(json, new TypeToken<HistoryDJItem>() {
                                    }.getType()));
                                }
                                if (isInit) {
                                    // A short page means there is nothing more. With PAGESIZE 20,
                                    // a first page of 12 rows ends the refresh and turns off
                                    // further load-more, while exactly 20 rows leaves load-more
                                    // on.
                                    if (rowArray.size() < PAGESIZE) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                    // Replaces every row, so a reload after an event, resubmit or
                                    // delete drops any pages appended earlier.
                                    adapter.setNewInstance(pageItems);
                                    // The empty view is attached to the adapter, so it appears
                                    // only when there are no rows; this sets its text to the
                                    // no-documents message.
                                    if (pageItems.isEmpty()) {
                                        emptyView.showNoneOrder(emptyView.getContext().getString(R.string.tip_none_dj));
                                    }

                                } else {
                                    // The same short-page rule applies to an appended page: 7 rows
                                    // marks the end, while 20 rows allows another load-more.
                                    if (rowArray.size() < PAGESIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    // Appends after the existing rows, which raises the count that
                                    // getPageNum reads for the next load-more.
                                    adapter.addData(pageItems);
                                }

                            } else {
                                // The server answered with Status false. The message comes from
                                // errorMsg, and if that key is absent the JSONException branch
                                // shows the parse-error text instead.
                                if (isInit) {
                                    refreshLayout.finishRefresh(false);
                                } else {
                                    refreshLayout.finishLoadMore(false);
                                }
                                emptyView.showLoadFault("加载错误," + object.getString("errorMsg"), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadData(true);
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (isInit) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                            // A parse error on either a first load or a load-more replaces the
                            // empty view content, and its retry reloads page one.
                            emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData(true);
                                }
                            });
                        }
                    }
                }, new OkhttpManager.Param("appDocInfoEnum", orderType),
                new OkhttpManager.Param("ismydoc", false),
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    /**
     * Works out the page to request on load-more from the number of rows held. With PAGESIZE 20,
     * 20 rows gives (21/20+1)+0 = 2, 40 rows gives (41/20+1)+0 = 3, and an empty list gives 1.
     */
    private int getPageNum() {
        int size = 0;
        // A null data list counts as zero rows.
        int dataSize = adapter.getData() == null ? 0 : adapter.getData().size();
        if (dataSize > 0) {
            size = ((dataSize + 1) / PAGESIZE + 1) + ((dataSize % PAGESIZE) > 0 ? 1 : 0);
        } else {
            size = 1;
        }
        return size;
    }

    /**
     * Sets up the list, its empty view, the refresh and load-more listeners, and the row and
     * button click handlers; it runs once per view creation.
     */
    private void initRecleView() {
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the current document type when it is built.
        adapter = new HistoryDJListNewAdapter(getActivity(), orderType);
        list.addItemDecoration(new SpaceTitleItemDecoration(getActivity(), 20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);

        // Pull-to-refresh and load-more both call loadData and differ only in the isInit flag.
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
        // A row tap picks the detail activity from orderType: 7 opens
        // HistoryDjDetailsPandianActivity, 1 and 2 open HistoryDjDetailsRukuAndChukuNewActivity,
        // and 3 opens DiaoboDetailsNewActivity.
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                Intent intent = new Intent();
                if (orderType == 7) {
                    intent.setClass(getActivity(), HistoryDjDetailsPandianActivity.class);
                } else if (orderType == 1 || orderType == 2) {
                    intent.setClass(getActivity(), HistoryDjDetailsRukuAndChukuNewActivity.class);

                } else if (orderType == 3) {//调拨
                    intent.setClass(getActivity(), DiaoboDetailsNewActivity.class);
                    // Only the type 3 screen also gets the item serialised by a plain Gson
                    // instance under jsonObject, alongside the data extra added below.
                    intent.putExtra("jsonObject", new Gson().toJson(item));

                }
                // Every branch sends the item through DocumentUtils as data and its mvdh as dh.
                intent.putExtra("data", DocumentUtils.getJsonStr(item));
                intent.putExtra("dh", item.getMvdh());
                startActivity(intent);
            }
        });
        // Only the views registered here trigger onItemChildClick; an id handled in the switch but
        // left out of this list would never reach it.
        adapter.addChildClickViewIds(R.id.bt_submit_again, R.id.bt_copy, R.id.bt_del, R.id.bt_revoke, R.id.bt_mod);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                switch (view.getId()) {
                    // After confirmation, resubmits the document by sending the document type and
                    // the item id. A successful reply reloads page one and posts
                    // ObjectMyRejectedOrder(true) for other subscribers.
                    case R.id.bt_submit_again:
                        //再次提交按钮
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.tip_is_submit_again)
                                .setOnCancelClickListener(R.string.cancel, (dialog, which) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog, which) -> {
                                    dialog.dismiss();
                                    OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/App/resubmitdoc", new OkhttpManager.StringCallback() {
                                                @Override
                                                public void onFailure(Response request, int code) {
                                                    tips("服务器异常:" + code);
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
                                                        JSONObject object = new JSONObject(response);
                                                        // Checks the lowercase status key: false shows
                                                        // errorMsg as a tip, and a missing key shows the
                                                        // parse-error tip.
                                                        if (object.getBoolean("status")) {
                                                            loadData(true);
                                                            EventBus.getDefault().post(new ObjectMyRejectedOrder(true));
                                                        } else {
                                                            tips(object.getString("errorMsg"));
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        tips(R.string.tip_parsing_abnormality);
                                                    }

                                                }
                                            }, new OkhttpManager.Param("appDocInfoEnum", orderType),
                                            new OkhttpManager.Param("docid", item.getId()));
                                })
                                .build()
                                .showDialog();
                        break;
                    // Offers to copy the document as inbound or outbound; str preselects the label
                    // matching orderType 1 or 2 and stays empty for any other type.
                    case R.id.bt_copy://复制单据
                        String str = "";
                        if (orderType == 1)
                            str = getString(R.string.order_inbound);
                        else if (orderType == 2)
                            str = getString(R.string.order_outbound);

                        List<String> list = new ArrayList<>();
                        list.add(getString(R.string.order_inbound));
                        list.add(getString(R.string.order_outbound));
                        // The boolean argument is true only when the row's lrr equals the user
                        // name saved in shared preferences.
                        ChoseListCopyDjBottomDialog dialog = new ChoseListCopyDjBottomDialog(getActivity()
                                , getString(R.string.copyAs)
                                , str
                                , list
                                , getString(R.string.ok)
                                , item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))
                                , R.style.ButtonDialogStyle);
                        dialogWindow(dialog);
                        dialog.show();
                        // selectPosition follows the order of list: 0 copies as inbound
                        // (documentType and op_type 1) and 1 copies as outbound (both 2). The
                        // isCanCopyJe and isAttachment choices are passed unchanged to
                        // AddRuKuAndChukuActivity along with the item id and mvdh.
                        dialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                            @Override
                            public void onSave(String word, int selectPosition, boolean isCanCopyJe, boolean isAttachment) {
                                Intent intent = new Intent();
                                if (selectPosition == 0) {
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", item.getId());
                                    intent.putExtra("dh", item.getMvdh());
                                    intent.putExtra("isCanCopyJe", isCanCopyJe);
                                    intent.putExtra("isAttachment", isAttachment);
                                    intent.putExtra("documentType", 1);
                                    intent.putExtra("op_type", 1);
                                    intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                                    startActivity(intent);
                                } else if (selectPosition == 1) {
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", item.getId());
                                    intent.putExtra("dh", item.getMvdh());
                                    intent.putExtra("isCanCopyJe", isCanCopyJe);
                                    intent.putExtra("isAttachment", isAttachment);
                                    intent.putExtra("documentType", 2);
                                    intent.putExtra("op_type", 2);
                                    intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                                    startActivity(intent);
                                }

                            }
                        });
                        break;
                    // After confirmation, deletes one document through rkckdel, sending orderType
                    // as rkcktype and a one-element id array as mids. Success reloads page one and
                    // posts ObjectMyRejectedOrder(true).
                    case R.id.bt_del:
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.tip_is_del_dj)
                                .setOnCancelClickListener(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog2, which) -> {
                                    dialog2.dismiss();
                                    JSONArray jsonAry = new JSONArray();
                                    int status = item.getStatus();
                                    int mid = item.getId();
                                    // The sign of the id depends on status: a status below 3 sends
                                    // the negated id, so status 2 with id 15 sends -15, while
                                    // status 3 with id 15 sends 15.
                                    jsonAry.put(status < 3 ? -mid : mid);
                                    OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/rkckdel", new OkhttpManager.StringCallback() {
                                                @Override
                                                public void onFailure(Response request, int code) {
                                                    tips("服务器异常:" + code);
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
                                                        JSONObject object = new JSONObject(response);
                                                        // Same lowercase status handling as the resubmit
                                                        // reply: false shows errorMsg, and a missing key
                                                        // shows the parse-error tip.
                                                        if (object.getBoolean("status")) {
                                                            loadData(true);
                                                            EventBus.getDefault().post(new ObjectMyRejectedOrder(true));
                                                        } else {
                                                            tips(object.getString("errorMsg"));
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        tips(R.string.tip_parsing_abnormality);
                                                    }

                                                }
                                            }, new OkhttpManager.Param("rkcktype", orderType),
                                            new OkhttpManager.Param("mids", jsonAry));
                                })
                                .build()
                                .showDialog();

                        break;

                    case R.id.bt_revoke://撤回
                        break;
                    // Opens ModChurukuActivity in modify mode with the item id and mvdh.
                    case R.id.bt_mod://修改
                        Intent intent = new Intent();
                        intent.putExtra("isMod", true);
                        intent.putExtra("mid", item.getId());
                        intent.putExtra("dh", item.getMvdh());
                        // documentType and op_type are set only for orderType 1 or 2, each equal
                        // to the type itself; other types start the activity without them.
                        switch (orderType) {
                            case 1:
                                intent.putExtra("documentType", 1);
                                intent.putExtra("op_type", 1);
                                break;
                            case 2:
                                intent.putExtra("documentType", 2);
                                intent.putExtra("op_type", 2);
                                break;
                        }
                        intent.setClass(getActivity(), ModChurukuActivity.class);
                        startActivity(intent);

                        break;

                }

            }
        });
    }

}
