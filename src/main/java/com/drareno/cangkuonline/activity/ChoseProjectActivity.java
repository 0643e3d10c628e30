/*
 * Shows a paged, pull-to-refresh list of projects and returns the tapped project to the caller. A
 * project can also be cleared. onCreate reads the intent extras and a shared-preference flag, and
 * these decide once whether isMsl is set. isMsl then sends every refresh, load-more and search
 * either to loadDataWithMsl, which filters by hpid, or to loadData, which filters by search text.
 * Both loaders request a page from the server and parse status/resData.rows into ProjectItems. On
 * a first load they replace the adapter's list, and on a later load they append to it. They also
 * end the refresh or load-more state, so the spinner stops on every path. A selection is posted as
 * an ObjectProjrct event and also set as the activity result with code 1.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.ProjectListAdapter;
import com.drareno.cangkuonline.entity.ProjectItem;
import com.drareno.cangkuonline.eventbusBean.ObjectProjrct;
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
import org.json.JSONException;
import org.json.JSONObject;

public class ChoseProjectActivity extends BaseActivity {
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.bt_del)
    ImageButton btDel;
    @BindView(R.id.searchlayout)
    LinearLayout searchlayout;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_reset)
    TextView btReset;
    @BindView(R.id.bt_search)
    TextView btSearch;
    private static final int PAGESIZE = 20;//每一页展示多少条数据
    private ProjectListAdapter adapter;
    private int ckid;//判断点进来的仓库
    /**
     * -1 when the caller passed no hpid, and then the member-table query is never used.
     */
    private int hpid ;
    /**
     * When true, the first page from loadData starts with an extra "multiple projects" entry whose
     * id is 0.
     */
    private boolean isShowMult = false;
    /**
     * Fixed in onCreate. It picks the endpoint that every later load uses.
     */
    private boolean isMsl = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_project);
        ButterKnife.bind(this);
        initRecleView();
        Intent intent = getIntent();
        ckid = intent.getIntExtra("ckid", -1);
        hpid = intent.getIntExtra("hpid", -1);
        isShowMult = intent.getBooleanExtra("isShowMult", false);
        //如果仓库表已经设定项目成员，就不能直接查所有项目，而是查询项目成员表
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // Both conditions must hold. For example, hpid 7 with ProjectCkLimitConf 1 gives true.
        // hpid -1 gives false whatever the preference holds, and so does a missing preference,
        // which reads as 0.
        isMsl = hpid!=-1 && sharedPreferences.getInt(ShareprefenceBean.ProjectCkLimitConf,0)==1;
        if(isMsl){
            // The search bar is hidden because loadDataWithMsl never sends the search text, so
            // searching would have no effect.
            searchlayout.setVisibility(View.GONE);
            loadDataWithMsl(true);
        }else {
            loadData(true);
            searchlayout.setVisibility(View.VISIBLE);
        }
    }
    //初始化列表
    private void initRecleView() {
        // 设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(mLayoutManager);
        adapter = new ProjectListAdapter();
        // Adds 5-unit spacing between rows. ProjectListAdapter renders the rows, and view_nodata
        // is shown while the list is empty.
        list.addItemDecoration(new SpaceItemDecoration(5));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                if (!isMsl) {
                    loadData(true);
                }else {
                    loadDataWithMsl(true);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载更多
                if(!isMsl){
                    loadData(false);
                }else {
                    loadDataWithMsl(false);
                }
            }
        });

        adapter.addChildClickViewIds(R.id.bt_details);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's current list. In loadData mode with isShowMult
                // on, position 0 is the extra entry with id 0.
                ProjectItem item=(ProjectItem) adapter.getItem(position);
                // The event also carries getMsl, but the activity result below carries only the
                // name and id.
                EventBus.getDefault().post(new ObjectProjrct(item.getName(),item.getId(),item.getMsl()));
                Intent intent = new Intent();
                intent.putExtra("projectName",item.getName());
                intent.putExtra("projectId",item.getId());
                // Result code 1 is used for both a pick and a reset, so the caller tells them
                // apart by projectId. A reset sends -1.
                setResult(1,intent);
                finish();
            }
        });

    }

    @OnClick({R.id.back, R.id.bt_del,R.id.bt_reset,R.id.bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_del:
                searchEdit.setText("");
                break;
            case R.id.bt_reset:
                // Reset sends an empty name, id -1 and an empty msl. Any event subscriber and the
                // caller can then clear their current selection.
                EventBus.getDefault().post(new ObjectProjrct("",-1,""));
                Intent intent = new Intent();
                intent.putExtra("projectName","");
                intent.putExtra("projectId",-1);
                setResult(1,intent);
                finish();
                break;
            case R.id.bt_search:
                if (!isMsl) {
                    // A search always reloads from page 1 and replaces the list instead of
                    // appending to it.
                    loadData(true);
                }else {
                    loadDataWithMsl(true);
                }
                break;

        }

    }


    /**
     * Derives the next page number from the item count already shown. Size 0 gives page 1. Size 20
     * gives 20/20+1 = 2. Size 40 gives 40/20+1 = 3.
     */
    private int getPageNum(){
        int num;
        int size = adapter.getData()==null ? 0 : adapter.getData().size();
        if(size>0){
            num = size/PAGESIZE+1;
        }else {
            num = 1;
        }
        return num;
    }
    /**
     * 按项目成员表加载项目
     */
    private void  loadDataWithMsl(final boolean isInit){
        int paginum;
        //如果是刷新，就从第一页开始，重新请求新数据；如果是加载，就累计当前个数，下载对应页数
        if(isInit){
            // A refresh restarts at page 1, and its response replaces all rows. A load-more asks
            // for the page after the rows already shown.
            paginum = 1;
        }else {
            paginum = getPageNum();
        }
        // Only the page, the page size and hpid are sent. For example, a third page gives
        // pageindex=3&pagesize=20&hpid=<hpid>.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Item/queryprojectmsl?pageindex=" + paginum + "&pagesize=" + PAGESIZE +
                        "&hpid=" + hpid,
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
                        // Called when the server answers with a failing status code. The code and
                        // the response text are shown, and the pending refresh or load-more is
                        // ended.
                        tips("服务器异常-" + code + ":" + response.toString());
                        hideLoading();
                        if (isInit) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        if (isInit) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        // Called on a network-level failure such as no connection or a timeout, so
                        // there is no response to show.
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();

                        try {
                            Log.v("result", result);
                            // Expects an object with a boolean status. When status is true, it
                            // also expects resData holding rows. A missing key or malformed text
                            // throws JSONException and is handled in the catch below.
                            JSONObject json = new JSONObject(result);
                            if (json.getBoolean("status")) {
                                JSONObject resData = json.getJSONObject("resData");
                                Gson gson = new Gson();
                                JsonParser parser = new JsonParser();
                                // rows is read out as text and parsed again with Gson, so each
                                // element maps straight to a ProjectItem.
                                JsonArray rows = parser.parse(resData.getString("rows")).getAsJsonArray();

                                List<ProjectItem> datas = new ArrayList<>();
                                for (JsonElement j : rows) {
                                    ProjectItem bean = gson.fromJson(j, new TypeToken<ProjectItem>() {
                                    }.getType());
                                    datas.add(bean);
                                }
                                if (isInit) {
                                    // A page with fewer rows than PAGESIZE is taken as the last
                                    // page. For example, 13 rows end the refresh and turn off
                                    // further load-more, while exactly 20 rows leave load-more
                                    // enabled.
                                    if (rows.size() < PAGESIZE) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                    // setNewInstance replaces the whole list, so rows from before
                                    // the refresh do not remain.
                                    adapter.setNewInstance(datas);
                                } else {
                                    if (rows.size() < PAGESIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();

                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    // addData appends to the list. The list size then drives
                                    // getPageNum for the next load-more, so pages must arrive in
                                    // order.
                                    adapter.addData(datas);
                                }
                            } else {
                                if (isInit) {
                                    // Passing false marks the refresh as failed. The server's
                                    // errorMsg is then shown to the user.
                                    refreshLayout.finishRefresh(false);
                                } else {
                                    refreshLayout.finishLoadMore(false);
                                }
                                tips(json.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure ends the pending state as failed, so the spinner
                            // does not stay on screen.
                            tips(R.string.tip_parsing_abnormality);
                            if (isInit) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }

                        }
                    }
                });
    }
    /**
     * 加载数据
     * isInit:是否初始化
     */
    private void loadData(final boolean isInit) {
        int paginum;
        //如果是刷新，就从第一页开始，重新请求新数据；如果是加载，就累计当前个数，下载对应页数
        if(isInit){
            paginum = 1;
        }else {
            paginum = getPageNum();
        }
        // Every request filters on startsatus=1. Only the page number changes between a refresh
        // and a load-more.
        String url = UrlHelper.getWebUrl() + "api/projectmanagement/queryproject?startsatus=1&pageindex=" + paginum + "&pagesize=" + PAGESIZE;
        //按名称搜索
        if (!searchEdit.getText().toString().equals("")) {
            // The search text is URL-encoded and sent only when it is not empty. For example, "a
            // b" is sent as complexname=a%20b.
            url += "&complexname=" + Uri.encode(searchEdit.getText().toString());
        }

        OkhttpManager.getAsyn(this, url,
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
                        tips("服务器异常-" + code + ":" + response.toString());
                        hideLoading();
                        if (isInit) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        if (isInit) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();

                        try {
                            Log.v("result", result);
                            JSONObject json = new JSONObject(result);
                            if (json.getBoolean("status")) {
                                JSONObject resData = json.getJSONObject("resData");
                                Gson gson = new Gson();
                                JsonParser parser = new JsonParser();
                                JsonArray rows = parser.parse(resData.getString("rows")).getAsJsonArray();

                                List<ProjectItem> datas = new ArrayList<>();
                                // The extra entry is added only on a first page, so it is never
                                // repeated by load-more. For example, 20 rows plus the entry make
                                // 21 items, and getPageNum then gives 21/20+1 = 2.
                                if(isShowMult && isInit){
                                    ProjectItem bean = new ProjectItem();
                                    bean.setId(0);
                                    bean.setCode("");
                                    bean.setName(getResources().getString(R.string.multProject));
                                    datas.add(bean);

                                }
                                for (JsonElement j : rows) {
                                    ProjectItem bean = gson.fromJson(j, new TypeToken<ProjectItem>() {
                                    }.getType());
                                    datas.add(bean);
                                }
                                if (isInit) {
                                    // The end-of-data check counts the server rows, not datas, so
                                    // the extra entry does not make a 19-row page look full.
                                    if (rows.size() < PAGESIZE) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                    adapter.setNewInstance(datas);
                                } else {
                                    if (rows.size() < PAGESIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();

                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    adapter.addData(datas);
                                }
                            } else {
                                if (isInit) {
                                    refreshLayout.finishRefresh(false);
                                } else {
                                    refreshLayout.finishLoadMore(false);
                                }
                                tips(json.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                            if (isInit) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }

                        }
                    }
                });

    }

}
