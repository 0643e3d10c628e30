/*
 * Shows a paged list of picking documents fetched from the server, filtered by the search box, the
 * status radio buttons and the fields in the drawer. onCreate binds the views, attaches text
 * watchers to the search and picker fields, and sets up the RecyclerView and SmartRefreshLayout.
 * It then loads the first page. loadData(true) serves the first load, pull-to-refresh and every
 * retry: it requests page 1 and replaces the adapter's data. loadData(false) serves load-more: it
 * requests the page after the items already shown and appends them. Every result is read with
 * org.json, and its rows are converted by Gson into PickListItem objects for
 * HistoryPickListAdapter.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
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
import com.drareno.cangkuonline.TextWatcher.TextToDeleteWatcher;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.adapter.order.HistoryPickListAdapter;
import com.drareno.cangkuonline.entity.PickListItem;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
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

public class PickListActivity extends BaseActivity {

    /**
     * Values sent as the "status" request parameter; getStatus maps the checked radio button to
     * one of these.
     */
    public static final int STASUS_UNPICK = 1, STASUS_PICKED = 2;
    /**
     * Used both as the requested page size and as the end-of-data test: a page with fewer rows
     * than this ends load-more.
     */
    private static final int PAGESIZE = 20;
    private HistoryPickListAdapter adapter;
    private EmptyView emptyView;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.bt_del_search)
    ImageButton btDelSearch;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.sp_ck)
    TextView spCk;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.sp_date)
    TextView spDate;
    @BindView(R.id.bt_del_date)
    ImageButton btDelDate;
    @BindView(R.id.bt_del_ck)
    ImageButton btDelCk;
    @BindView(R.id.ed_picker)
    EditText edPicker;
    @BindView(R.id.ed_lrr)
    EditText edLrr;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.ed_dh_chuku)
    EditText edDhChuku;
    @BindView(R.id.ed_dh_pick)
    EditText edDhPick;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    @BindView(R.id.radioBtn_all)
    RadioButton radioBtnAll;
    @BindView(R.id.radioBtn_unpick)
    RadioButton radioBtnUnpick;
    @BindView(R.id.radioBtn_picked)
    RadioButton radioBtnPicked;
    @BindView(R.id.radioGroup_status)
    RadioGroup radioGroupStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        ButterKnife.bind(this);
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        spDate.addTextChangedListener(new TextToDeleteWatcher(btDelDate));
        spCk.addTextChangedListener(new TextToDeleteWatcher(btDelCk));
        initRecleView();
        loadData(true);
    }

    /**
     * isShowDialog=true means a refresh from page 1 that replaces the list, and false means the
     * next page is appended. The same flag picks which refresh-layout finish call each callback
     * makes.
     */
    private void loadData(boolean isShowDialog) {
        List<OkhttpManager.Param> paramList = new ArrayList<OkhttpManager.Param>();

        paramList.add(new OkhttpManager.Param("pagesize", PAGESIZE));
        // A refresh always asks for page 1. Load-more derives the page from the item count in
        // getPageNum.
        paramList.add(new OkhttpManager.Param("pageindex", isShowDialog ? 1 : getPageNum()));
        paramList.add(new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(spCk,"")));
        paramList.add(new OkhttpManager.Param("pickingMan", edPicker.getText().toString().trim()));
        paramList.add(new OkhttpManager.Param("notes", edBz.getText().toString().trim()));
        paramList.add(new OkhttpManager.Param("movemNo", edDhChuku.getText().toString().trim()));
        paramList.add(new OkhttpManager.Param("docNo", edDhPick.getText().toString().trim()));
        // The date texts are sent as shown in dt1/dt2, without trimming.
        paramList.add(new OkhttpManager.Param("stratDocTime", dt1.getText().toString()));
        paramList.add(new OkhttpManager.Param("endDocTime", dt2.getText().toString()));
        // The search box text is sent as a single combined search field, separate from the
        // drawer's picker and document-number fields.
        paramList.add(new OkhttpManager.Param("pickManAndDocNoComplex", edSearch.getText().toString().trim()));
        // The "all" choice yields -101, so no status parameter is sent and the results are not
        // filtered by status.
        if(getStatus()>=0)
        paramList.add(new OkhttpManager.Param("status", getStatus()));

        OkhttpManager.Param[] param = CommonUtils.toParamArrary(paramList);
        String url = UrlHelper.getWebUrl() + "api/picking/querypickinglist";
        // The request runs asynchronously. The first failure overload receives an error Response
        // with a code, and the second receives an IOException for the Request. Both end the
        // pending refresh or load-more as failed, then show the error in the empty view with a
        // retry that reloads from page 1.
        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response arg0, int arg1) {
                // The finish call must match the action that started, or that action's loading
                // indicator keeps running.
                if (isShowDialog) refreshLayout.finishRefresh(false);
                else refreshLayout.finishLoadMore(false);
                emptyView.showLoadFault("服务器异常-" + arg1 + ":" + arg0.toString(), v -> loadData(true));
            }

            @Override
            public void onFailure(Request arg0, IOException arg1) {
                Log.v("rusult_Failure-------:", arg0.toString());
                if (isShowDialog) refreshLayout.finishRefresh(false);
                else refreshLayout.finishLoadMore(false);
                emptyView.showLoadFault("服务器异常:" + arg0.toString(), v -> loadData(true));

            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A false "status" means the server rejected the query, and its "errorMsg" is
                    // shown in the branch below.
                    if (jsonObject.getBoolean("status")) {
                        Gson gson = new Gson();
                        // "rows" is read as a string from resData and re-parsed by Gson into
                        // PickListItem objects, the type the list adapter shows.
                        JsonArray arry = new JsonParser().parse(jsonObject.getJSONObject("resData").getString("rows")).getAsJsonArray();
                        List items = new ArrayList();
                        for (JsonElement item : arry) {
                            items.add(gson.fromJson(item, new TypeToken<PickListItem>() {
                            }.getType()));
                        }
                        // On refresh, a page shorter than PAGESIZE (for example 7 rows) also marks
                        // no more data, so load-more stays off until the next refresh.
                        if (isShowDialog) {
                            adapter.setNewInstance(items);
                            if (arry.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else refreshLayout.finishRefresh();
                            // An empty first page shows the no-documents hint in the empty view
                            // that the adapter displays when it has no items.
                            if (items.isEmpty())
                                emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                        } else {
                            // For load-more the new rows are appended, and a short page ends
                            // further loading.
                            adapter.addData(items);
                            if (arry.size() < PAGESIZE) refreshLayout.finishLoadMoreWithNoMoreData();
                            else refreshLayout.finishLoadMore();
                        }
                    } else {
                        if (isShowDialog)
                            refreshLayout.finishRefresh(false);
                        else
                            refreshLayout.finishLoadMore(false);
                        emptyView.showLoadFault("加载错误," + jsonObject.getString("errorMsg"), v -> loadData(true));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isShowDialog)
                        refreshLayout.finishRefresh(false);
                    else
                        refreshLayout.finishLoadMore(false);
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), v -> loadData(true));
                }
            }


        }, param);
    }

    /**
     * Returns -101 when neither the picked nor the unpicked button is checked. loadData treats any
     * negative value as "no status filter".
     */
    private int getStatus() {
        if (radioBtnPicked.isChecked()) return STASUS_PICKED;
        else if (radioBtnUnpick.isChecked())
            return STASUS_UNPICK;
            else return -101;
    }


    /**
     * Derives the next page index from the number of items already loaded. For example, 20 items
     * give 21/20 + 1 + 0 = 2, and 40 items give 41/20 + 1 + 0 = 3.
     */
    private int getPageNum() {
        List<PickListItem> allData = adapter.getData();
        // A null or empty adapter list falls through to page 1.
        int size = allData == null ? 0 : adapter.getData().size();
        if (size > 0) {
            return (size + 1) / PAGESIZE + 1 + (size % PAGESIZE > 0 ? 1 : 0);
        } else {
            return 1;
        }
    }


    private void initRecleView() {
        // The empty view is created before the adapter is set up and before any load, because
        // loadData's callbacks write their messages into it.
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryPickListAdapter(this);

        list.addItemDecoration(new SpaceTitleItemDecoration(this, 20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        // Pull-down calls loadData(true) and reloads from page 1, while pulling up calls
        // loadData(false) and fetches the next page.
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
            }
        });

        // Only child ids registered here trigger the item-child click listener below.
        adapter.addChildClickViewIds(R.id.bt_pick);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's data is looked up by its adapter position.
                PickListItem item = (PickListItem) adapter.getItem(position);
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.bt_pick:

                        break;
                }
            }
        });
    }


    /**
     * One handler is bound to every listed id and branches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.ed_search, R.id.bt_del_search, R.id.btSearchScan, R.id.sp_date, R.id.bt_del_date, R.id.sp_ck, R.id.bt_del_ck, R.id.bt_sift, R.id.dt1, R.id.dt2, R.id.cancel, R.id.reset, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The back view closes this screen.
                finish();
                break;
        }
    }

}
