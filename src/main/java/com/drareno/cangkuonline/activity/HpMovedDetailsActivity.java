/*
 * Shows the stock-in and stock-out records of one goods item, identified by the hpid intent extra,
 * in a paged list. It also shows in and out totals for a date range picked into dt1 and dt2.
 * loadData sends hpid, the two date texts, a page index and the page size to api/Item/hpdocinfo. A
 * refresh (clearCache true) replaces the list and totals, while a load-more appends rows and takes
 * its index from getPageNum. Tapping a row opens a bottom dialog listing that record's fields, and
 * the table button hands the same hpid and dates to HpMovedDetailsTableActivity.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.HpMovedAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.entity.HpMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ItemDetailUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/* 货品出入库明细页面
 * */
public class HpMovedDetailsActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    /**
     * dt1 and dt2 hold the chosen start and end dates as text; tvRknum and tvCknum show the in and
     * out totals.
     */
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.tv_rknum)
    TextView tvRknum;
    @BindView(R.id.tv_cknum)
    TextView tvCknum;
    @BindView(R.id.bt_table)
    ImageButton btTable;
    @BindView(R.id.list_moved)
    RecyclerView listMoved;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds every loaded row; its item count drives the page index used for load-more.
     */
    private HpMovedAdapter adapter;
    /**
     * Read once in onCreate and sent with every request and to the table page.
     */
    private String hpid;
    /**
     * Rows per request; also the threshold below which a page is taken as the last one, and the
     * divisor in getPageNum.
     */
    private final int MOVED_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp_moved_details);
        ButterKnife.bind(this);
        hpid = getIntent().getStringExtra("hpid");
        initRecleView();
        showLoading();
        // The first load runs with whatever dt1 and dt2 hold from the layout; unlike the search
        // button it does not require both dates.
        loadData(true);
    }

    @OnClick({R.id.back, R.id.bt_table, R.id.dt1, R.id.dt2, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dt1:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The picked date is stored as yyyy-MM-dd text, which loadData later sends
                        // verbatim as starttime; dt2 below does the same for endtime.
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.dt2:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.search:
                //判断时间段
                if (!TextUtils.isEmpty(dt1.getText().toString()) && !TextUtils.isEmpty(dt2.getText().toString())) {
                    // Both dates must be set before a search, and a search always restarts from
                    // page one, replacing the list and totals.
                    showLoading();
                    loadData(true);
                } else {
                    tips(R.string.choseDate_1);
                }

                break;
            case R.id.bt_table:
                //表格查询
                Intent tableIntent = new Intent();
                // The table page gets the current text of dt1 and dt2 even if empty, since no date
                // check is made on this path.
                tableIntent.putExtra("hpid", hpid);
                tableIntent.putExtra("dt1", dt1.getText().toString());
                tableIntent.putExtra("dt2", dt2.getText().toString());
                tableIntent.setClass(HpMovedDetailsActivity.this,HpMovedDetailsTableActivity.class);
                startActivity(tableIntent);
                break;
            default:
                break;
        }
    }

    private void initRecleView() {
        listMoved.setLayoutManager(new LinearLayoutManager(this));
        listMoved.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new HpMovedAdapter(HpMovedDetailsActivity.this);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        listMoved.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page one together with the totals.
                loadData(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the page given by getPageNum and appends the result.
                loadData(false);
            }
        });
        //点击列表显示货品高级信息
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped record is captured by the dialog listeners below, so each toggle of
                // the switch rebuilds the field list from it.
                HpMovedItem item = (HpMovedItem) adapter.getItem(position);
                CommonDialog dialog = new CommonDialog(HpMovedDetailsActivity.this, R.layout.bottomsheet_hpinfo, R.style.ButtonDialogStyle);
                dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                    @Override
                    public void contentExecute(View contentView, Dialog dialog, Object[] objects) {
                        Button btOK = contentView.findViewById(R.id.bt_ok);
                        ImageButton btCancel = contentView.findViewById(R.id.bt_cancel);
                        SwitchButton switchButton = contentView.findViewById(R.id.switch_show);
                        ListView listView = contentView.findViewById(R.id.list);
                        TextView title = contentView.findViewById(R.id.title);
                        title.setText(R.string.movedDetails);
                        btOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        btCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                List<Map<String, Object>> list = new ArrayList<>();
                                if (isChecked) {
                                    //显示全部
                                    list = DataValueHelper.getValueIsShowEmpty(ItemDetailUtils.jsonToListMoved(item, HpMovedDetailsActivity.this), false);
                                    listView.setAdapter(new SimpleAdapter(HpMovedDetailsActivity.this, list,
                                            R.layout.item_bottomsheet_hpinfo, new String[]{"name", "value"}, new int[]{R.id.item_name, R.id.item_value}));
                                } else {
                                    //只显示非空
                                    list = DataValueHelper.getValueIsShowEmpty(ItemDetailUtils.jsonToListMoved(item, HpMovedDetailsActivity.this), true);
                                    listView.setAdapter(new SimpleAdapter(HpMovedDetailsActivity.this, list,
                                            R.layout.item_bottomsheet_hpinfo, new String[]{"name", "value"}, new int[]{R.id.item_name, R.id.item_value}));
                                }

                            }
                        });

                        //默认展示全部数据
                        List<Map<String, Object>> mList = ItemDetailUtils.jsonToListMoved(item, HpMovedDetailsActivity.this);

                        // Passing false matches the switch's checked branch, so the dialog opens
                        // with the same list a checked switch shows.
                        List<Map<String, Object>> mlist = DataValueHelper.getValueIsShowEmpty(mList, false);

                        //进行展示
                        listView.setAdapter(new SimpleAdapter(HpMovedDetailsActivity.this, mlist,
                                R.layout.item_bottomsheet_hpinfo, new String[]{"name", "value"}, new int[]{R.id.item_name, R.id.item_value}));
                    }
                });
                dialogWindow(dialog);
                // Besides the two buttons, the dialog also closes on a tap outside it or on the
                // back key.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }
        });
    }

    /**
     * Derives the next page index from the rows loaded so far: size / MOVED_SIZE + 1, plus one
     * more when there is a remainder. With 10 rows it gives 10/10+1 = 2. With 15 rows it gives
     * 15/10+1 = 2, then +1 for the remainder 5, so 3. With no rows it gives 1.
     */
    private int getPageNum() {
        int pageCount = 0;
        int mModel_size = adapter.getData() == null ? 0 : adapter.getItemCount();
        if (mModel_size > 0) {
            pageCount = mModel_size / MOVED_SIZE + 1;
            pageCount += mModel_size % MOVED_SIZE > 0 ? 1 : 0;
        } else {
            pageCount = 1;
        }
        return pageCount;
    }

    /**
     * clearCache selects both the page index sent (1 or getPageNum) and which layout call ends the
     * indicator. Every exit path must call finishRefresh when it is true and finishLoadMore when
     * it is false, or the refresh layout stays in its loading state.
     */
    private void loadData(final boolean clearCache) {
        OkhttpManager.getAsyn(HpMovedDetailsActivity.this, UrlHelper.getWebUrl() + "api/Item/hpdocinfo"
                , new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int position) {
                        // Non-success HTTP response: hide the loader and end the current refresh
                        // or load-more as failed, leaving the list unchanged.
                        hideLoading();
                        if (clearCache) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        // Network error: same handling; the request is only logged, not shown to
                        // the user.
                        hideLoading();
                        Log.v("rusult_Failure-------:", request.toString());
                        if (clearCache) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("rusult_Success-------:", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The status boolean is turned into a string and compared to "true"; a
                            // missing status key throws JSONException and lands in the catch
                            // below.
                            String status = jsonObject.getBoolean("status") + "";
                            if (status.equals("true")) {
                                JSONObject reqData = jsonObject.getJSONObject("resData");
                                Gson gson = new Gson();
                                // rows is read from resData as text and reparsed with Gson so that
                                // each element maps onto an HpMovedItem.
                                JsonElement el = new JsonParser().parse(reqData.getString("rows"));
                                JsonArray jsonArray = el.getAsJsonArray();
                                List<HpMovedItem> lists = new ArrayList<HpMovedItem>();
                                for (JsonElement jsonElement : jsonArray) {
                                    lists.add(gson.fromJson(jsonElement, new TypeToken<HpMovedItem>() {
                                    }.getType()));
                                }
                                if (clearCache) {
                                    //刷新数据
                                    adapter.setNewInstance(lists);
                                    // Totals change only on refresh, formatted to numPoint
                                    // decimals with "0" given to getDataValue as the fallback;
                                    // load-more leaves them as they were.
                                    tvRknum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(reqData.getString("rksummsl"),"0"), numPoint));
                                    tvCknum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(reqData.getString("cksummsl"),"0"), numPoint));
                                    refreshLayout.finishRefresh();
                                } else {
                                    //加载数据
                                    if (jsonArray.size() < MOVED_SIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    // Appended after the indicator is ended; the list grows by the
                                    // new rows, and getPageNum counts them on the next request.
                                    adapter.addData(lists);
                                }
                            } else {
                                // status false: the list and totals stay as they were, and only
                                // the indicator is ended as failed.
                                if (clearCache) {
                                    refreshLayout.finishRefresh(false);
                                } else {
                                    refreshLayout.finishLoadMore(false);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON also ends the indicator as failed, so the layout does
                            // not stay in its loading state.
                            if (clearCache) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                }, new OkhttpManager.Param("hpid", hpid)
                , new OkhttpManager.Param("starttime", dt1.getText().toString())
                , new OkhttpManager.Param("endtime", dt2.getText().toString())
                , new OkhttpManager.Param("pageindex", clearCache ? 1 : getPageNum())
                , new OkhttpManager.Param("pagesize", MOVED_SIZE));
    }
}
