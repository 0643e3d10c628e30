/*
 * Shows a paged list of rejected purchase-requirement documents fetched from the server and lets
 * the user open one or resubmit it. loadData requests a page and either replaces or appends the
 * adapter's items, then closes whichever refresh indicator started the request. Pull-to-refresh,
 * the retry action on the empty view and an EventBus refresh notice all reload from the first
 * page, while load-more asks getPageNum for the next page. A successful resubmit reloads page one
 * with isMainRefresh set, so an ObjectMyRejectedOrder event is posted once the list has been
 * refreshed.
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
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.activity.PurchaseRequirementDetailsActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.adapter.PurchaseRequirementListAdapter;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.HistoryPurchaseRequirementItem;
import com.drareno.cangkuonline.eventbusBean.ObjectMyRejectedOrder;
import com.drareno.cangkuonline.eventbusBean.ObjectMyRejectedOrderFragment;
import com.drareno.cangkuonline.fragment.BaseFragment;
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

public class PurchaseRequireFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private EmptyView emptyView;
    private PurchaseRequirementListAdapter adapter;
    /**
     * Used both as the requested page size and as the test for the last page: a response with
     * fewer rows than this disables further load-more.
     */
    private static final int PAGESIZE = 20;

    public static PurchaseRequireFragment getInstance() {
        return new PurchaseRequireFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before initRecleView, which uses list and refreshLayout, and
        // initRecleView must run before loadData, whose callbacks use emptyView and adapter.
        View view = inflater.inflate(R.layout.fragment_history_dj, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so the subscription
        // lasts only as long as the view.
        EventBus.getDefault().register(this);
        initRecleView();
        loadData(true, false);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ObjectMyRejectedOrderFragment event) {
        /*收到刷新通知时，本界面重新加载*/
        loadData(true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops refresh events from reaching a fragment whose bound views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * isInit selects page one and replaces the list; otherwise the next page is appended.
     * isMainRefresh makes a successful or failed reply also post ObjectMyRejectedOrder.
     */
    private void loadData(final boolean isInit, final boolean isMainRefresh) {
        String url = UrlHelper.getWebUrl() + "api/App/queryrejectdocinfo";
        OkhttpManager.getAsyn(getActivity(), url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                // The indicator to close depends on which gesture started the request; closing it
                // with false marks the refresh or load as failed.
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                // The retry action always reloads from page one, even when a load-more failed.
                emptyView.showLoadFault("服务器异常:" + request.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true, false);

                    }
                });
            }


            @Override
            public void onFailure(Response response, int code) {
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault("服务器异常-" + code + ":" + response.toString(), new View.OnClickListener() {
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
                    JSONObject jo = new JSONObject(response);
                    // The list endpoint reports success in "Status" and the message in "ErrorMsg",
                    // both capitalised.
                    Boolean Status = jo.getBoolean("Status");
                    if (Status) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        // "rows" is read as a string and parsed again with Gson, so each element
                        // can be mapped straight to HistoryPurchaseRequirementItem.
                        JsonArray array = parser.parse(jo.getJSONObject("ResData").getString("rows")).getAsJsonArray();
                        List<HistoryPurchaseRequirementItem> list = new ArrayList<>();
                        for (final JsonElement dj : array) {
                            HistoryPurchaseRequirementItem dj_item = gson.fromJson(dj, new TypeToken<HistoryPurchaseRequirementItem>() {
                            }.getType());
                            list.add(dj_item);
                        }
                        if (isInit) {
                            // A short first page means there is nothing more to load; for example,
                            // 13 rows closes the refresh and marks load-more as finished with no
                            // more data.
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // setNewInstance replaces the whole list, discarding previously loaded
                            // pages.
                            adapter.setNewInstance(list);
                            // The empty view gets the no-documents message only when page one
                            // comes back with zero rows.
                            if (list.isEmpty()) {
                                emptyView.showNoneOrder(emptyView.getContext().
                                        getString(R.string.tip_none_dj));
                            }
                        } else {
                            // On load-more, a short page both ends loading and disables further
                            // load-more; a full page of 20 keeps it enabled.
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // addData appends after the items already shown, so the adapter size
                            // grows by at most PAGESIZE per page.
                            adapter.addData(list);
                        }
                    } else {
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("加载错误," + jo.getString("ErrorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true, false);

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
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true, false);

                        }
                    });
                }
                // This runs after the try/catch, so the event is posted whether the reply parsed
                // or not, but not on the two onFailure paths.
                if (isMainRefresh) {
                    EventBus.getDefault().post(new ObjectMyRejectedOrder(true));
                }
            }

        },  new OkhttpManager.Param("appDocInfoEnum", 7),
                new OkhttpManager.Param("ismydoc", false),//是否仅仅显示我的单
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    /**
     * Derives the next page index from how many items the adapter holds. With 20 items: (21)/20 =
     * 1, plus 1, plus 0 because 20 % 20 is 0, giving 2; with 40 items: 41/20 = 2, plus 1, plus 0,
     * giving 3.
     */
    private int getPageNum() {
        int count = adapter.getData() == null ? 0 : adapter.getData().size();
        if (count > 0) {
            return (count + 1) / PAGESIZE + 1 + (count % PAGESIZE > 0 ? 1 : 0);
        } else {
            // An empty or null adapter list falls back to page one.
            return 1;
        }
    }

    private void initRecleView() {
        // The empty view is created here before it is handed to the adapter, and every load
        // callback shows error or empty messages on it.
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PurchaseRequirementListAdapter(getActivity());
        list.addItemDecoration(new SpaceTitleItemDecoration(getActivity(), 20));
        // 使用从底部滑入动画
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        // Pull-to-refresh reloads page one without posting the main-refresh event.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true, false);
            }

        });
        // Load-more asks for the page computed by getPageNum and appends the result.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false, false);
            }

        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // The clicked row's id is passed to the details screen under the "mid" extra.
                HistoryPurchaseRequirementItem item = (HistoryPurchaseRequirementItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), PurchaseRequirementDetailsActivity.class);
                intent.putExtra("mid", item.getId());
                startActivity(intent);
            }
        });
        // Child clicks on these buttons reach the listener below only because their ids are
        // registered here.
        adapter.addChildClickViewIds(R.id.bt_submit_again, R.id.bt_copy, R.id.bt_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                HistoryPurchaseRequirementItem item = (HistoryPurchaseRequirementItem) adapter.getItem(position);
                // Resubmitting first asks for confirmation; cancelling just dismisses the dialog
                // without any request.
                if (view.getId() == R.id.bt_submit_again) {//再次提交
                    TipsBoldDialog.Builder(getActivity()).setMessage(R.string.tip_is_submit_again)
                            .setOnCancelClickListener(R.string.cancel, (dialog1, view1) -> {
                                dialog1.dismiss();
                            })
                            .setOnConfirmClickListener(R.string.ok, (dialog, v) -> {
                                // The dialog is dismissed before the request is sent, so the user
                                // sees results only through tips or the reloaded list.
                                dialog.dismiss();
                                String url = UrlHelper.getWebUrl() + "api/App/resubmitdoc";
                                // The resubmit call posts the document id as JSON; its reply uses
                                // lower-case "status" and "errorMsg" keys.
                                OkhttpManager.postAsynTypeJson(getActivity(), url, new OkhttpManager.StringCallback() {
                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        Log.v("rusult_Failure-------:", request.toString());
                                        tips("访问异常:" + e.getMessage());

                                    }


                                    @Override
                                    public void onFailure(Response response, int code) {
                                        tips("服务器异常:" + code);

                                    }


                                    @Override
                                    public void onResponse(String response) {
                                        Log.v("rusult_Success-------:", response);
                                        try {
                                            JSONObject jo = new JSONObject(response);
                                            boolean status = jo.getBoolean("status");
                                            if (status) {
                                                // After a successful resubmit, the list is reloaded
                                                // from page one with isMainRefresh true, so the list
                                                // changes and the ObjectMyRejectedOrder event is
                                                // posted once that load replies.
                                                loadData(true, true);
                                            } else {
                                                // On a refused resubmit, the server's message is
                                                // shown as a tip and the list is left as it was.
                                                tips(jo.getString("errorMsg"));
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // A reply that is not valid JSON or lacks the expected
                                            // keys only shows a parsing tip; the list is not
                                            // reloaded.
                                            tips(R.string.tip_parsing_abnormality);
                                        }
                                    }

                                }, new OkhttpManager.Param("appDocInfoEnum", 7),
                                        new OkhttpManager.Param("docid", item.getId()));
                            })
                            .build().showDialog();
                }
            }
        });
    }
}
