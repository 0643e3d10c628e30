/*
 * Shows a paged list of companies in a RecyclerView with pull-to-refresh and load-more, fetching
 * each page by POST from the companyquery endpoint, filtered by a company type and a search
 * string. onCreate reads the arguments set by getInstance and registers with EventBus, and
 * onCreateView binds the views, builds the adapter and starts the first load. Search and change
 * events clear the list and reload from page 1. loadData(true) requests page 1 and replaces the
 * rows, while loadData(false) requests the page from getPageNum and appends. Tapping a row either
 * hands the company back to the calling activity or opens its details screen, depending on
 * isDetails.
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
import butterknife.Unbinder;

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
import com.drareno.cangkuonline.activity.CompanyDetailsActivity;
import com.drareno.cangkuonline.adapter.CompanyListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.entity.CompanyItem;
import com.drareno.cangkuonline.eventbusBean.ObjectCompanyIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectCompanySearch;
import com.drareno.cangkuonline.helper.DataValueHelper;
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

public class CompanyListFragment extends BaseFragment {

    /**
     * Rows requested per page; a reply with fewer rows than this marks the end of the data. The
     * same value is also passed to SpaceItemDecoration as the spacing between rows.
     */
    private static final int PAGESIZE = 20;
    Unbinder unbinder;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as the companyType request parameter on every load.
     */
    private int type = 1;
    private CompanyListAdapter adapter;
    /**
     * Search filter sent as companyComplex. It starts empty, is replaced by each
     * ObjectCompanySearch event and stays in use for later refreshes and load-more requests.
     */
    private String sql = "";
    /**
     * When true, tapping a row returns the company to the caller and closes the screen. The flag
     * is also passed to the adapter.
     */
    private boolean isDetails = false;
    /**
     * When true, ObjectCompanyIsChange events do not trigger a reload.
     */
    private boolean isChose = false;
    private EmptyView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must have been set, as getInstance does; otherwise getArguments() returns null
        // and these reads throw.
        type = getArguments().getInt("type");
        isDetails = getArguments().getBoolean("isDetails");
        isChose = DataValueHelper.getDataValueBoolean(getArguments().getBoolean("isChose"), false);
        // Paired with the unregister in onDestroy. Both subscribers below run on the main thread,
        // so they may touch the adapter directly.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectCompanySearch objectCompanySearch) {
        // The new filter is stored before loading so the request below sends it. Clearing the
        // adapter first removes the old rows at once instead of leaving them until the reply
        // replaces them.
        sql = objectCompanySearch.getSql();
        adapter.setNewInstance(new ArrayList<CompanyItem>());
        loadData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectCompanyIsChange objectCompanyIsChange) {
        // Reloads only when the event's flag is set and this list is not in choose mode.
        if (objectCompanyIsChange.getFlag() && !isChose) {
            adapter.setNewInstance(new ArrayList<CompanyItem>());
            loadData(true);
        }
    }

    /**
     * Stores the three values as arguments, which onCreate reads back.
     */
    public static CompanyListFragment getInstance(int type, boolean isDetails, boolean isChose) {
        CompanyListFragment companyListFragment = new CompanyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isDetails", isDetails);
        bundle.putBoolean("isChose", isChose);
        companyListFragment.setArguments(bundle);
        return companyListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecleView();
        // The first load must come after initRecleView, because the load callbacks use the
        // adapter, the refresh layout and emptyView that it sets up.
        loadData(true);
        return view;
    }

    private void initRecleView() {
        // Created before setEmptyView below, and later used by every load callback to show
        // failures or the no-companies message.
        emptyView=new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CompanyListAdapter(getActivity(), isDetails);
        list.addItemDecoration(new SpaceItemDecoration(PAGESIZE));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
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

        // Registers the details button, so taps on it go to onItemChildClick rather than
        // onItemClick.
        adapter.addChildClickViewIds(R.id.bt_details);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CompanyItem m = (CompanyItem) baseQuickAdapter.getItem(i);
                // Pick mode sets result code 1 on the host activity, carrying the whole company as
                // Gson JSON plus its id (as a string), name, contact and tel extras, and then
                // finishes that activity.
                if (isDetails) {
                    Gson gson = new Gson();
                    Intent intent = new Intent();
                    intent.putExtra("data", gson.toJson(m));
                    intent.putExtra("dwid", String.valueOf(m.getId()));
                    intent.putExtra("dwName", m.getDwName());
                    intent.putExtra("lxr", m.getLxr());
                    intent.putExtra("tel", m.getTel());
                    getActivity().setResult(1, intent);
                    getActivity().finish();
                } else {
                    Gson gson = new Gson();
                    Intent intent = new Intent(getActivity(), CompanyDetailsActivity.class);
                    // Browse mode opens the details screen with the id under "dwId".
                    intent.putExtra("dwId", m.getId());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CompanyItem m = (CompanyItem) baseQuickAdapter.getItem(i);
                // The details button opens the details screen whatever isDetails is.
                Intent intent = new Intent(getActivity(), CompanyDetailsActivity.class);
                intent.putExtra("dwId", m.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void loadData(boolean isInit) {
        // isInit chooses three things: page 1 or the getPageNum page, replacing or appending rows,
        // and whether finishRefresh or finishLoadMore ends the spinner. The request sends
        // companyType, companyComplex, pageindex and pagesize.
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Company/companyquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // Each failure path stops the matching spinner as failed and shows an error, and
                // its retry always reloads from page 1.
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault("服务器异常-" + code + ":" + response.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData(true);
                    }
                });
            }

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
                    public void onClick(View view) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response.toString());
                try {
                    JSONObject res = new JSONObject(response);
                    // Expects a status boolean. On success the rows are under resData.rows;
                    // otherwise the message is in errorMsg. A missing key throws a JSONException,
                    // which is handled in the catch below.
                    boolean status = res.getBoolean("status");
                    if (status) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JSONObject resData = res.getJSONObject("resData");
                        // The rows are read back as a string and re-parsed with Gson, so each
                        // element can be mapped to CompanyItem.
                        String rows = resData.getString("rows");

                        JsonArray Jarray = parser.parse(rows).getAsJsonArray();
                        List<CompanyItem> companyItems = new ArrayList<>();
                        for (JsonElement obj : Jarray) {
                            CompanyItem companyItem = gson.fromJson(obj, new TypeToken<CompanyItem>() {
                            }.getType());
                            companyItems.add(companyItem);

                        }
                        if (isInit) {
                            // A short first page ends paging. For example, 7 rows (fewer than 20)
                            // disables load-more, while a full 20 re-enables it through
                            // setNoMoreData(false), clearing any earlier end state.
                            if (Jarray.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(false);
                            }
                            // Replacing the data also drops any rows added by earlier load-more
                            // calls.
                            adapter.setNewInstance(companyItems);
                            // The "no companies" message is shown only when the first page comes
                            // back empty.
                            if (companyItems.isEmpty()) {
                                emptyView.showNoneOrder(emptyView.getContext().getString(R.string.tip_none_company));
                            }
                        } else {
                            // A short page ends paging here as well. A full page leaves load-more
                            // enabled for the next request.
                            if (Jarray.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(companyItems);
                        }
                    } else {
                        String msg = res.getString("errorMsg");
                        // A reply with status false is treated like a network failure: the spinner
                        // is stopped as failed and errorMsg is shown with a retry.
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("加载错误," + msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData(true);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    // A parse error stops the spinner the same way and shows a generic parsing
                    // message with a retry.
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault(emptyView.getContext().getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData(true);
                        }
                    });
                }
            }

        }, new OkhttpManager.Param("companyType", type)
                , new OkhttpManager.Param("companyComplex", sql)
                , new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum())
                , new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    /**
     * Derives the next page index from the number of rows already shown. For 20 rows: (21/20)+1 =
     * 2, plus 0 because 20 % 20 is 0, giving 2. For 40 rows it gives 3. For 19 rows it gives 1+1+1
     * = 3. An empty list gives 1.
     */
    private int getPageNum() {
        int size = (adapter.getData() == null ? 0 : adapter.getData().size());
        if (size > 0) {
            return ((((size + 1) / PAGESIZE) + 1) + (size % PAGESIZE > 0 ? 1 : 0));
        } else
            return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer delivers events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
