/*
 * Shows a paged list of HistoryDJItem records fetched from the api/Pd/apppdhistoryquery endpoint,
 * with a right-hand drawer of filter fields, a keyword bar, and a delete button on each row.
 * onCreateView binds the views, builds the list through initRecleView, loads page one and
 * registers for EventBus events. loadData reads every filter view at call time and sends them as
 * query parameters. A refresh replaces the adapter data, while load-more appends the next page,
 * whose number getPageNum derives from the adapter size. Results from the search, scan and
 * warehouse picker activities, and ObjectDJIsReshresh events of type 3, write into the filter
 * views and then trigger a refresh.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsPandianActivity;
import com.drareno.cangkuonline.activity.PandianActivity;
import com.drareno.cangkuonline.activity.SearchNewActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.adapter.order.HistoryDJListNewAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDJIsReshresh;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDJPandianListFragment extends BaseFragment {
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.addhpBtn)
    ImageButton addhpBtn;
    /**
     * Created in initRecleView and set as the adapter's empty view; loadData switches it between
     * the loading, no-data and error-with-retry states.
     */
    private EmptyView emptyView;
    /**
     * Request code for ChoseCKActivity; onActivityResult matches it to fill the warehouse fields.
     */
    private static final int REQUEST_CK = 1;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    private HistoryDJListNewAdapter adapter;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Sent as the pagesize parameter. A response with fewer rows than this ends load-more, and the
     * value is also passed to SpaceTitleItemDecoration.
     */
    private static final int PAGESIZE = 20;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.sp_date)
    TextView spDate;
    @BindView(R.id.sp_ck)
    TextView spCk;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.ed_jbr)
    EditText edJbr;
    @BindView(R.id.ed_lrr)
    EditText edLrr;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.bt_del_date)
    ImageButton btDelDate;
    @BindView(R.id.bt_del_ck)
    ImageButton btDelCk;
    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;
    /**
     * Read from the fragment arguments in onCreate and sent to the server as ismydoc on every
     * query.
     */
    private boolean isMy = false;
    /**
     * Request code for SearchNewActivity; the result carries the keyword in "searchString".
     */
    protected static final int REQUEST_SEARCH = 2;
    /**
     * Request code for CustomScanNewActivity; the result carries the scanned text in "tm".
     */
    protected static final int REQUEST_SCAN = 3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on arguments having been set, as getInstance does; without a Bundle,
        // getArguments() returns null and this line throws.
        isMy = getArguments().getBoolean("isMy");
    }

    /**
     * Factory that stores isMy in the arguments Bundle so onCreate can read it back, including
     * when the fragment is recreated.
     */
    public static HistoryDJPandianListFragment getInstance(boolean isMy){
        HistoryDJPandianListFragment fragment = new HistoryDJPandianListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMy",isMy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.fragment_history_pandian,container,false);
        // All @BindView fields are null until this call, so everything that follows must come
        // after it.
        unbinder = ButterKnife.bind(this,v);
        spDate.addTextChangedListener(new TextToDeleteWatcher(btDelDate));
        spCk.addTextChangedListener(new TextToDeleteWatcher(btDelCk));
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        tvCk.addTextChangedListener(new TextWithResetWatcher(btCkReset));
        // The add button appears only when RightsHelper reports the dj_pd_add right.
        btAdd.setVisibility(RightsHelper.isHaveRight(RightsHelper.dj_pd_add)?View.VISIBLE:View.GONE);
        // Must run before loadData, because loadData uses emptyView and adapter, which
        // initRecleView creates.
        initRecleView();
        loadData(true);
        // Paired with the unregister call in onDestroyView, so events reach this fragment only
        // while its views exist.
        EventBus.getDefault().register(this);
        return v;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs on the main thread, so it can touch the views directly. Only events of type 3 refresh
     * this list; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectDJIsReshresh item) {
        if(item.getType()==3){
            loadData(true);
        }
    }

    /**
     * isfresh true requests page 1 and replaces the list; false requests the page after the loaded
     * rows and appends to them. Every failure path ends the matching refresh or load-more
     * animation with a failure result, and its retry always does a full refresh.
     */
    private void loadData(final boolean isfresh){
        if(isfresh) {
            // On a refresh the list is cleared and the loading view is shown before the request
            // goes out, so stale rows are not visible while waiting.
            emptyView.show(true);
            adapter.setNewInstance(new ArrayList<>());
        }
        // Asynchronous GET. The filter parameters are read from the views when this call is made:
        // pageindex is 1 on refresh or getPageNum() otherwise, and ckid comes from spCk through
        // DocumentHelper.getIdFromTextView with an empty default.
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl()+"api/Pd/apppdhistoryquery", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int requestcode) {
                if(isfresh){
                    refreshLayout.finishRefresh(false);
                }else {
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault("服务器异常-"+requestcode+":"+response.toString(), new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }

                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                if(isfresh){
                    refreshLayout.finishRefresh(false);
                }else {
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault("服务器异常:" + e.getMessage(), new OnClickListener() {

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
                    JSONObject jsonResult = new JSONObject(response);
                    // The reply is a Status flag plus ResData. The rows value is read as a string
                    // and reparsed with Gson's JsonParser, so each element can be mapped to a
                    // HistoryDJItem.
                    if (jsonResult.getBoolean("Status")){
                        //解析rows数组为单据列表
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JSONObject jsonResData = jsonResult.getJSONObject("ResData");
                        JsonArray Jarray = parser.parse(jsonResData.getString("rows")).getAsJsonArray();

                        List<HistoryDJItem> mDatas = new ArrayList<>();
                        for(JsonElement obj:Jarray){
                            HistoryDJItem item=gson.fromJson(obj, new TypeToken<HistoryDJItem>() {}.getType());
                            mDatas.add(item);
                        }
                        if(isfresh){
                            // A short page means the data has run out. For example, 12 rows on a
                            // refresh finishes the refresh and disables load-more. Exactly 20 rows
                            // keeps load-more enabled, and a later request that returns 0 rows
                            // then disables it.
                            if(Jarray.size()<PAGESIZE){
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                refreshLayout.finishRefresh();
                            }
                            adapter.setNewInstance(mDatas);
                            // An empty first page swaps the loading view for the no-records
                            // message; setNewInstance with an empty list makes the adapter show
                            // the empty view.
                            if(mDatas==null ||mDatas .isEmpty()){
                                emptyView.showNoneOrder(emptyView.getContext().getString(R.string.tip_none_dj));
                            }
                        }else{
                            if(Jarray.size()<PAGESIZE){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                refreshLayout.finishLoadMore();
                            }
                            // Load-more adds the new rows after the existing ones, which is what
                            // the page number from getPageNum assumes.
                            adapter.addData(mDatas);
                        }
                    }else {
                        // The server answered but set Status to false; its errorMsg is shown with
                        // a retry.
                        if(isfresh){
                            refreshLayout.finishRefresh(false);
                        }else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("加载错误,"+jsonResult.getString("errorMsg"), new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }

                        });
                    }
                } catch (JSONException e) {
                    // Also reached when Status, ResData, rows or errorMsg is missing, because the
                    // org.json getters throw for absent keys.
                    e.printStackTrace();
                    if(isfresh){
                        refreshLayout.finishRefresh(false);
                    }else {
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }

                    });
                }

            }
        },
        new Param("ismydoc",isMy),
        new Param("pageindex",isfresh?1:getPageNum()),
        new Param("pagesize",PAGESIZE),
        new Param("complexfiled",edSearch.getText().toString().trim()),
        new Param("startmvdt",dt1.getText().toString()),
        new Param("endmvdt",dt2.getText().toString()),
        new Param("mvdh",edDh.getText().toString()),
        new Param("ckid",DocumentHelper.getIdFromTextView(spCk,"")),
        new Param("jbr",edJbr.getText().toString()),
        new Param("creater",edLrr.getText().toString()),
        new Param("bz",edBz.getText().toString()));
    }

    /**
     * Turns the loaded row count into the next page index. Load-more stays enabled only after full
     * pages, so the size is normally a multiple of PAGESIZE. For size 20: (20+1)/20 = 1, 20%20 =
     * 0, so the result is 1+0+1 = 2. For size 40 the result is 3. An empty list returns 1.
     */
    private int getPageNum() {
        int size = adapter.getData()==null?0:adapter.getData().size();
        if(size>0){
            int num = (size+1)/PAGESIZE;
            return (num+(size%PAGESIZE>0?1:0)+1);
        }else{
            return 1;
        }
    }

    /**
     * Creates the empty view and the adapter, and wires pull-to-refresh, load-more, row taps and
     * the delete button. onCreateView calls it before loadData.
     */
    private void initRecleView() {
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryDJListNewAdapter(getActivity(),0);
        list.addItemDecoration(new SpaceTitleItemDecoration(getActivity(), PAGESIZE));
        // Applies the adapter's SlideInBottom animation to rows as they appear.
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        // Pull-to-refresh always reloads from page 1; the load-more listener below asks for the
        // next page instead.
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
        // A tapped row is serialized with DocumentUtils.getJsonStr and passed as the "data" extra
        // to HistoryDjDetailsPandianActivity.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), HistoryDjDetailsPandianActivity.class);
                intent.putExtra("data", DocumentUtils.getJsonStr(item));
                startActivity(intent);
            }
        });
        // The adapter delivers child-view clicks only for ids registered here, so this line is
        // what makes the bt_del handler below fire.
        adapter.addChildClickViewIds(R.id.bt_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                if(view.getId() == R.id.bt_del){
                    // Deletion waits for confirmation in TipsBoldDialog; cancel only dismisses the
                    // dialog.
                    TipsBoldDialog.Builder(getActivity())
                            .setMessage(R.string.tip_is_del_dj)
                            .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                            .setOnConfirmClickListener(R.string.yes, (dialog, view1) -> {
                                dialog.dismiss();
                                // The endpoint takes an array of ids under "mids"; this sends an
                                // array holding the one id of the tapped row.
                                JSONArray array = new JSONArray();
                                array.put(item.getId());
                                OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl()+"api/Pd/appdel", new OkhttpManager.StringCallback() {

                                    @Override
                                    public void onFailure(Response response, int requestcode) {
                                        tips("服务器异常:"+requestcode);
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
                                            JSONObject jsonResult = new JSONObject(response);
                                            // This endpoint reports its result in a lowercase
                                            // "status" key together with "msg". On success the
                                            // list is refreshed from page 1 so the deleted row
                                            // drops out, and the server message is shown either
                                            // way.
                                            if (jsonResult.getBoolean("status")){
                                                loadData(true);
                                                tips(jsonResult.getString("msg"));
                                            }else {
                                                tips(jsonResult.getString("msg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            tips(R.string.tip_parsing_abnormality);
                                        }

                                    }
                                },
                                        new Param("mids",array));

                            }).build().showDialog();
                }
            }
        });
    }

    /**
     * Single ButterKnife click handler for the filter bar, the drawer buttons, the date fields and
     * the add button; each case switches on the clicked view's id.
     */
    @OnClick({R.id.bt_search,R.id.btSearchScan, R.id.bt_ck_reset, R.id.tv_ck,
            R.id.bt_del_search, R.id.layout_search, R.id.sp_ck,
            R.id.sp_date,R.id.confirm, R.id.bt_del_date, R.id.bt_del_ck,
            R.id.reset, R.id.cancel,R.id.bt_sift,R.id.bt_add,R.id.dt1,R.id.dt2})
    public void onViewClicked(View view) {
        // One Intent is created per click and used only by the cases that start an activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_sift:
                drawer.openDrawer(Gravity.END);
                break;
            case R.id.cancel:
                drawer.closeDrawer(Gravity.END);
                break;
            case R.id.bt_add:
                intent.setClass(getActivity(), PandianActivity.class);
                startActivity(intent);
                break;
            // clearSearch empties the drawer fields and the warehouse and date shortcuts, but not
            // the keyword in edSearch, so a reset still filters by that keyword.
            case R.id.reset:
                clearSearch();
                loadData(true);
                break;
            // Clears only the drawer's warehouse text and tag and does not reload. loadData reads
            // the warehouse id from spCk, not from tvCk.
            case R.id.bt_ck_reset:
                tvCk.setText("");
                tvCk.setTag("");
                break;
            case R.id.bt_del_search:
                edSearch.setText("");
                loadData(true);
                break;
            // Clearing both the text and the tag matters because the tag holds the id sent as
            // ckid.
            case R.id.bt_del_ck:
                spCk.setText("");
                spCk.setTag("");
                loadData(true);
                break;
            case R.id.bt_del_date:
                spDate.setText("");
                loadData(true);
                break;
            // Opens the search page with the current keyword; the extra "hint" value 8 is passed
            // as is, and the result returns through REQUEST_SEARCH.
            case R.id.layout_search:
                intent.setClass(getActivity(), SearchNewActivity.class);
                intent.putExtra("searchString",edSearch.getText().toString());
                intent.putExtra("hint", 8);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            // Both warehouse views open the same picker; onActivityResult then fills spCk and tvCk
            // together.
            case R.id.tv_ck:
            case R.id.sp_ck:
                intent.setClass(getActivity(), ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            // The scan page is opened with CustomScanNewActivity.ONLY_CODE, and the scanned text
            // becomes the search keyword in onActivityResult.
            case R.id.btSearchScan:
                intent.setClass(getActivity(), CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_SCAN);
                break;
            // Applying the drawer closes it and reloads with the edited fields, since field edits
            // made while the drawer is open do not reload by themselves.
            case R.id.confirm:
                drawer.closeDrawer(Gravity.END);
                loadData(true);
                break;

            // Picking a single date sets both startmvdt and endmvdt to that day in yyyy-MM-dd
            // form, so the query covers one day, and reloads at once.
            case R.id.sp_date:
                TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        spDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        loadData(true);
                    }
                });
                builder.build().show();
                break;
            // Editing the start bound clears the spDate shortcut, because the range may no longer
            // be a single day. No reload happens until confirm.
            case R.id.dt1:
                builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        spDate.setText("");
                    }
                });
                builder.build().show();
                break;
            // Same as the start bound, for the end of the range.
            case R.id.dt2:
                builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        spDate.setText("");
                    }
                });
                builder.build().show();
                break;
            default:
                break;
        }
    }

    /**
     * Empties every drawer filter and both warehouse fields, including the id tag on spCk;
     * edSearch is left as is.
     */
    private void clearSearch() {
        spDate.setText("");
        spCk.setText("");
        spCk.setTag("");
        dt1.setText("");
        dt2.setText("");
        edDh.setText("");
        tvCk.setText("");
        edJbr.setText("");
        edLrr.setText("");
        edBz.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so events stop before the bound views go
        // away.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each caller returns resultCode 1 on success; any other code leaves the filters unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CK:
                if (resultCode == 1) {
                    // The name is shown in both warehouse views, and the id tag on spCk is what
                    // loadData sends as ckid.
                    spCk.setText(intent.getStringExtra("ckmc"));
                    spCk.setTag(intent.getStringExtra("id"));
                    tvCk.setText(intent.getStringExtra("ckmc"));
                    // While the drawer is open the reload is left to the confirm button, so the
                    // user can keep editing other filters first.
                    if(!drawer.isDrawerOpen(Gravity.END)){
                        loadData(true);
                    }
                }
                break;
            case REQUEST_SEARCH://从搜索页面返回
                if (resultCode == 1) {
                    edSearch.setText(intent.getStringExtra("searchString"));
                    loadData(true);
                }
                break;
            case REQUEST_SCAN://从扫码页面返回
                if (resultCode == 1) {
                    // The scanned code is trimmed and used as the search keyword, replacing any
                    // typed text, before the list is refreshed.
                    edSearch.setText(intent.getStringExtra("tm").trim());
                    loadData(true);
                }
                break;
        }
    }
}
