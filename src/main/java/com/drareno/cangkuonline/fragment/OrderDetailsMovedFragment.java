/*
 * Shows the line items of one stock order as a paged, searchable list, with totals for quantity,
 * moved quantity, row count and amounts. The order key comes in as a fragment argument. The order
 * header comes later through an EventBus event, which sets the project id and direction and starts
 * a reload. loadData sends the order key, search text, page index and page size to the order
 * detail query, then replaces or appends rows and fills the totals. setZj then decides whether
 * amounts are shown, masked or blanked. A shared preference flag chooses between taxed and untaxed
 * totals, and two tap targets flip it.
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
import com.drareno.cangkuonline.adapter.HistoryOrderDetailsAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.OrderMovedDialog;
import com.drareno.cangkuonline.entity.HistoryOrderDetailsItem;
import com.drareno.cangkuonline.entity.HistoryOrderItem;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderDetail;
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
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsMovedFragment extends BaseFragment {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    @BindView(R.id.tv_total_zx_amount)
    TextView tvTotalZxAmount;
    @BindView(R.id.tv_name_total_zx_amount)
    TextView tvNameTotalZxAmount;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.layout_zje)
    LinearLayout layoutZje;
    @BindView(R.id.tag_tax_zje)
    TextView tagTaxZje;
    @BindView(R.id.tv_name_zje)
    TextView tvNameZje;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;

    /**
     * Created in initRecleView; onMessageEvent checks it for null to tell whether the views exist
     * yet.
     */
    private HistoryOrderDetailsAdapter adapter;
    /**
     * Rows asked for per page; a response with fewer rows than this ends paging.
     */
    private static final int PAGESIZE=20;

    private String orderindex;
    /**
     * Project id from the latest order event, passed to the adapter and to the item dialog; it
     * stays 0 until an event arrives.
     */
    private int projectId=0;
    /**
     * Order header from the latest event; while it is null, loadData leaves the direction label
     * and the amount totals untouched.
     */
    private HistoryOrderItem item;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so an event can arrive before
        // onCreateView has built the views.
        EventBus.getDefault().register(this);
        // Arguments exist only when the fragment is made through getInstance; built any other way,
        // this line fails.
        orderindex =getArguments().getString("orderindex");
    }
    public static OrderDetailsMovedFragment getInstance( String orderindex){
        OrderDetailsMovedFragment fragment = new OrderDetailsMovedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderindex",orderindex);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)//订单变动，更新出入库记录
    public void onMessageEvent(ObjectOrderDetail event) {
        // item and projectId are stored before the adapter check, so an event that comes before
        // the views exist is kept, and onCreateView later loads because item is set.
        item=event.getHistoryOrderItem();
        projectId=item.getProjectid();
        if(adapter==null){
            return;
        }
        adapter.setProjectId(projectId);
        loadData(true);

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_details_moved, container, false);
        ButterKnife.bind(this, view);
        // Users who pass IsManageMsl never see the amount-total layout; everyone else does.
        if(RightsHelper.IsManageMsl()){
            layoutZje.setVisibility(View.GONE);
        }else{
            layoutZje.setVisibility(View.VISIBLE);
        }
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard search action and to a hardware Enter key; returning
                // false lets the default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    loadData(true);
                }
                return false;
            }
        });
        // The adapter must exist before any load, because loadData touches it first.
        initRecleView();
        switchZje();
        // Without an order header, the first load waits for onMessageEvent.
        if(item!=null){
            loadData(true);
        }
        return view;
    }
    private void switchZje(){
        // IS_SHOW_TAX defaults to true, so a user with the tax right sees the taxed total until
        // they toggle it; exactly one of the two totals is visible either way.
        if(RightsHelper.isTax()&&MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SHOW_TAX,true)){
            tagTaxZje.setVisibility(View.VISIBLE);
            tvTotalZjTax.setVisibility(View.VISIBLE);
            tvTotalZj.setVisibility(View.GONE);
        }else{
            tagTaxZje.setVisibility(View.GONE);
            tvTotalZjTax.setVisibility(View.GONE);
            tvTotalZj.setVisibility(View.VISIBLE);
        }
    }
    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryOrderDetailsAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        // Uses the projectId held when the view is created; later events update it through
        // onMessageEvent.
        adapter.setProjectId(projectId);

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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryOrderDetailsItem bean=(HistoryOrderDetailsItem) adapter.getItem(position);
                // The dialog receives the adapter's show-amount flag as last set by setZj, so
                // masking in the list carries over to the dialog.
                OrderMovedDialog dialog=new OrderMovedDialog(getActivity(),OrderDetailsMovedFragment.this.adapter.getIsShowJe(),projectId,bean,R.style.ButtonDialogStyle);//弹框
                dialogWindow(dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });
        adapter.addChildClickViewIds( R.id.layout_dj, R.id.layout_zj);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_dj:
                    case R.id.layout_zj:
                        // Without the tax right, a tap on the unit price or amount does nothing.
                        if(RightsHelper.isTax()) {//有含税权限才能切换含税金额
                            boolean istax = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SHOW_TAX, true);
                            // commit writes the flipped flag at once, before the rows are redrawn
                            // and switchZje swaps the visible total.
                            MyApplication.getInstance().getSharedPreferences().edit().putBoolean(ShareprefenceBean.IS_SHOW_TAX, !istax).commit();
                            adapter.notifyDataSetChanged();
                            switchZje();
                        }

                        break;
                }
            }
        });
    }
    private void loadData(final boolean isInit){
        if(isInit){
            // A fresh load empties the list before the request, so getPageNum and later appends
            // start from zero rows.
            adapter.setNewInstance(new ArrayList<>());
        }
        OkhttpManager.getAsyn(getActivity(),
                UrlHelper.getWebUrl()+"api/Order/apporderdetailquery",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int i) {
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
                        // The callback can arrive after the fragment is detached; returning here
                        // keeps it away from the views then.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // ResData is read before Status is checked, so a response without it
                            // throws JSONException and ends the refresh or load as failed.
                            JSONObject ResData = obj.getJSONObject("ResData");
                            if (obj.getBoolean("Status")) {
                                Gson gson = new Gson();
                                JsonParser parser = new JsonParser();
                                // rows is read as a string, parsed into a JSON array, and each
                                // element becomes one HistoryOrderDetailsItem through Gson.
                                JsonArray Jarray = parser.parse(obj.getJSONObject("ResData").getString("rows")).getAsJsonArray();
                                List<HistoryOrderDetailsItem> listData = new ArrayList<>();
                                for (JsonElement element : Jarray) {
                                    HistoryOrderDetailsItem bean = gson.fromJson(element, new TypeToken<HistoryOrderDetailsItem>() {
                                    }.getType());
                                    listData.add(bean);
                                }
                                if(item!=null) {
                                    // Direction 0 labels the moved-quantity total as inbound; any
                                    // other value labels it outbound.
                                    if(item.getDirc()==0) {
                                        tvNameTotalZxAmount.setText(R.string.rkAmount);//合计入库
                                    }else{
                                        tvNameTotalZxAmount.setText(R.string.ckAmount);//合计出库
                                    }
                                }

                                if (isInit) {
                                    // A first page shorter than PAGESIZE (for example 12 rows)
                                    // ends the refresh and marks load-more as having no more data;
                                    // a full page of 20 leaves load-more open.
                                    if(Jarray.size()<PAGESIZE){
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }else{
                                        refreshLayout.finishRefresh();
                                    }
                                    adapter.setNewInstance(listData);
                                } else {
                                    // The same rule applies to an appended page: 20 rows keeps
                                    // load-more available, 7 rows ends it.
                                    if(Jarray.size()<PAGESIZE){
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }else{
                                        refreshLayout.finishLoadMore();
                                    }
                                    adapter.addData(listData);
                                }
                                // summsl and sumzxsl pass through DataValueHelper with a "0"
                                // fallback and are formatted with numPoint; total is the server's
                                // row count, not the number of rows loaded.
                                tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue( ResData.getDouble("summsl"),"0"),numPoint));
                                tvTotalZxAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue( ResData.getDouble("sumzxsl"),"0"),numPoint));
                                tvTotalRows.setText(getString(R.string.total_rows,ResData.getInt("total")));
                                if(item!=null) {
                                    // The amount totals depend on the order direction, so they
                                    // stay unchanged until an order event has arrived.
                                    setZj(item.getDirc(), ResData.getDouble("sumzj"),ResData.getDouble("sumtaxzj"));
                                }
                            }else {
                                // A false Status ends the pending refresh or load as failed and
                                // keeps the rows already shown.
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
                new OkhttpManager.Param("orderindex", orderindex),
                new OkhttpManager.Param("hpComplexSearch", edSearch.getText().toString().trim()),
                new OkhttpManager.Param("pageindex", isInit?1:getPageNum()),
                new OkhttpManager.Param("pagesize",PAGESIZE));

    }
    /**
     * 设置金额，无权限的不显示价格
     */
    private void setZj(int dirc,Double sumzj,Double sumtaxzj) {
        // Direction -1 always shows both totals and the row amounts. For 0 and 1, amounts are
        // masked unless the user passes IsManageMsl, has that direction's history-show flag, or
        // has its own-show flag and is the order's creator. Because && binds tighter than ||, the
        // creator check pairs only with the own-show flag. All of these flags default to true.
        if (dirc==-1) {
            tvTotalZj.setText(DecimalsHelper.Transfloat(String.valueOf(sumzj),jePoint));
            tvTotalZjTax.setText(DecimalsHelper.Transfloat(String.valueOf(sumtaxzj),jePoint));
            adapter.setShowJe(true);
        }else if((dirc==0&&
                !(RightsHelper.IsManageMsl()||//管理员才能看金额
                MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CG_SHOW,true)||
                MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CG_SHOW,true)&&item.getCreater().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,""))))
                ||(dirc==1&&
                !(RightsHelper.IsManageMsl()||//管理员才能看金额
                        MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_SALE_SHOW,true)||
                        MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_SALE_SHOW,true)&&item.getCreater().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,""))))
        ){
            tvTotalZj.setText("****");
            tvTotalZjTax.setText("****");
            // The masked branch switches the adapter's amount flag off.
            adapter.setShowJe(false);
        }else{
            // In the visible branch, a zero total shows "--" instead of a formatted zero; the same
            // holds for the taxed total.
            if(sumzj.compareTo(0.0)==0)
                tvTotalZj.setText("--");
            else
                tvTotalZj.setText(DecimalsHelper.Transfloat(String.valueOf(sumzj),jePoint));
            if(sumtaxzj.compareTo(0.0)==0)
                tvTotalZjTax.setText("--");
            else
                tvTotalZjTax.setText(DecimalsHelper.Transfloat(String.valueOf(sumtaxzj),jePoint));
            adapter.setShowJe(true);
            // Reapplies which of the taxed and untaxed totals is visible, following the current
            // tax flag.
            switchZje();
        }
    }
    /**
     * Works out the next page from the rows already held: 20 rows give 21/20+1+0 = 2, and 40 rows
     * give 41/20+1+0 = 3. Null or empty data gives 1.
     */
    private int getPageNum(){
        int pageIndex=1;
        List<HistoryOrderDetailsItem> list=adapter.getData();
        int num=0;
        if(list!=null){
            num=adapter.getData().size();
        }
        if(num>0){
            pageIndex=(num+1)/PAGESIZE+1+(num%PAGESIZE>0?1:0);
        }

        return pageIndex;
     }
    @OnClick({R.id.bt_del_search, R.id.bt_search,R.id.layout_zje})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_del_search:
                // Clearing the box also reloads from page 1 with an empty search term.
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.bt_search:
                loadData(true);
                break;
            case R.id.layout_zje:
                // Same toggle as the unit price and amount tap in the list: flips IS_SHOW_TAX,
                // redraws the rows and swaps the visible total.
                if(RightsHelper.isTax()) {//有含税权限才能切换含税金额
                    boolean istax = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SHOW_TAX, true);
                    MyApplication.getInstance().getSharedPreferences().edit().putBoolean(ShareprefenceBean.IS_SHOW_TAX, !istax).commit();
                    adapter.notifyDataSetChanged();
                    switchZje();
                }
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
