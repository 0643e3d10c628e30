/*
 * Shows a scrolling list of SimpleAccountGroupItem rows fetched from the server's
 * api/pulicuser/query endpoint, with pull-to-refresh and load-more. loadData sends the request and
 * parses the reply, and its isInit flag decides three things: clear and replace the list or append
 * to it, ask for page 1 or a page derived from the current row count, and which refresh indicator
 * to close. Taps on a row's invitation button or name open other screens. The add button opens a
 * web page through an activity-result launcher, and the list is reloaded from page 1 when that
 * page returns.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.InvitationSimpleActivity;
import com.drareno.cangkuonline.activity.WebHelperActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecorationNormal;
import com.drareno.cangkuonline.adapter.SimpleAccountGroupListAdapter;
import com.drareno.cangkuonline.entity.SimpleAccountGroupItem;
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

/**
 * 简易账号分组列表
 */

public class SimpleAccountGroupFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_add)
    Button btAdd;
    /**
     * Serves both as the pagesize request parameter and as the threshold for ending load-more: any
     * reply with fewer rows than this is treated as the last page.
     */
    private static final int PAGESIZE = 10000;
    private SimpleAccountGroupListAdapter adapter;
    /**
     * Registered in onCreateView, before the fragment is started, because the Activity Result API
     * refuses registration after that point; onClick depends on it being set.
     */
    private ActivityResultLauncher launcherAdd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simpleaccount_list, container, false);
        ButterKnife.bind(this, view);
        initRecleView();
        // The first load runs as soon as the view is bound, so the adapter must already exist,
        // which is why initRecleView comes first.
        loadData(true);
        launcherAdd = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The result is ignored, so returning from the add page in any way,
                        // including a cancel, reloads the list from page 1.
                        loadData(true);
                    }
                });
        return view;
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SimpleAccountGroupListAdapter(getActivity());
        // Adds a spacing decoration of 20 between rows.
        list.addItemDecoration(new SpaceItemDecorationNormal(20));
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
                SimpleAccountGroupItem item = (SimpleAccountGroupItem) adapter.getItem(position);
            }
        });
        // Child clicks reach the listener below only for view ids registered here; any other child
        // view falls through to the item click.
        adapter.addChildClickViewIds(R.id.bt_invitation, R.id.tv_name);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleAccountGroupItem item = (SimpleAccountGroupItem) adapter.getItem(position);
                Intent intent = new Intent();
                // Both branches read the row at the clicked position, so every entry the adapter
                // holds must be a SimpleAccountGroupItem, or the cast above fails.
                switch (view.getId()) {
                    case R.id.bt_invitation:
                        intent.setClass(getActivity(), InvitationSimpleActivity.class);
                        intent.putExtra("groupId", item.getId());
                        intent.putExtra("groupName", item.getGroupName());
                        startActivity(intent);
                        break;
                    case R.id.tv_name:
                        // Detail and add open the same asset page; they are told apart by
                        // simpleAccountType "detail" plus the row id here, against "add" with no
                        // id in onClick.
                        intent.putExtra("id", item.getId());
                        intent.putExtra("simpleAccountType","detail");
                        intent.putExtra("url",  "file:///android_asset/kw/index.html#/pageC/simpleAccount/addPermission/addPermission");
                        intent.setClass(getActivity(), WebHelperActivity.class);
                        intent.putExtra("title", getString(R.string.simpleAccountGourpDetails));
                        intent.putExtra("isShowTop", false);
                        startActivity(intent);

                        break;
                }
            }
        });
    }

    private void loadData(final boolean isInit) {
        // A refresh empties the list before the request goes out, so if the request fails the list
        // stays empty.
        if (isInit)
            initEmptyData();

        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/pulicuser/query", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int requestCode) {
                // Both failure callbacks close whichever indicator isInit started, passing false
                // so the spinner stops and the attempt is reported as unsuccessful.
                if (isInit)
                    refreshLayout.finishRefresh(false);
                else
                    refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                if (isInit)
                    refreshLayout.finishRefresh(false);
                else
                    refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException when status is missing or not a boolean,
                    // which sends control to the catch block below.
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        // rows is read as a string and parsed again with Gson, so each element can
                        // be mapped straight onto SimpleAccountGroupItem.
                        String rows = jsonObject.getJSONObject("resData").getString("rows");
                        Gson gson = new Gson();
                        JsonArray arry = new JsonParser().parse(rows).getAsJsonArray();
                        List<SimpleAccountGroupItem> newList = new ArrayList<>();
                        for (JsonElement jsonElement : arry) {
                            //使用GSON，直接转成Bean对象
                            SimpleAccountGroupItem item = gson.fromJson(jsonElement, new TypeToken<SimpleAccountGroupItem>() {
                            }.getType());
                            newList.add(item);
                        }
                        if (isInit) {
                            // For example, 37 rows is under 10000, so the refresh finishes and
                            // load-more is marked as having no more data; only a full page of
                            // 10000 leaves load-more open.
                            if (arry.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // A refresh replaces the whole adapter list, while a load-more (below)
                            // appends to it.
                            adapter.setNewInstance(newList);
                        } else {
                            if (arry.size() < PAGESIZE)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            else
                                refreshLayout.finishLoadMore();
                            adapter.addData(newList);
                        }


                    } else {
                        if (isInit)
                            refreshLayout.finishRefresh(false);
                        else
                            refreshLayout.finishLoadMore(false);
                        // If errorMsg is absent, getString throws after the indicator was already
                        // closed, and the catch then closes it again and shows the parsing-error
                        // tip.
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isInit)
                        refreshLayout.finishRefresh(false);
                    else
                        refreshLayout.finishLoadMore(false);
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        },new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()) ,
                new OkhttpManager.Param("pagesize", PAGESIZE)
        );
    }

    private void initEmptyData() {
        // Gives the adapter an empty list instead of leaving the old rows in place during a
        // refresh.
        adapter.setNewInstance(new ArrayList<SimpleAccountGroupItem>());
    }

    private int getPageNum() {
        // An adapter with no data counts as zero rows.
        int data_size = adapter.getData() == null ? 0 : adapter.getData().size();
        // Traced: 0 rows gives 1; 5 rows gives (6 / 10000) + 1 + 1 = 2; 10000 rows gives (10001 /
        // 10000) + 1 + 0 = 2.
        return data_size > 0 ? (data_size + 1) / PAGESIZE + 1 + (data_size % PAGESIZE > 0 ? 1 : 0) : 1;
    }

    @OnClick(R.id.bt_add)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("simpleAccountType","add");
        intent.putExtra("url",  "file:///android_asset/kw/index.html#/pageC/simpleAccount/addPermission/addPermission");
        intent.setClass(getActivity(), WebHelperActivity.class);
        intent.putExtra("title", getString(R.string.addSimpleAccountGourp));
        intent.putExtra("isShowTop", false);
        // Opened through the launcher rather than startActivity, so the callback registered in
        // onCreateView reloads the list when this page closes.
        launcherAdd.launch(intent);
    }

}
