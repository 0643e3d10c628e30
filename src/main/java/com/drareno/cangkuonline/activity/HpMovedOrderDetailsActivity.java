/*
 * Lists the orders that moved one item, whose id comes in the launching intent as "hpid", and lets
 * the user filter them by date range, order type and order status. Every filter change,
 * pull-to-refresh or search calls loadData, which reads the current widget state, sends one paged
 * GET request and either replaces the list or appends to it. Tapping a row opens a bottom dialog
 * that shows that order's fields. Tapping the order-number field in that dialog opens the matching
 * order detail screen.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.SpinerPopWindow;
import com.drareno.cangkuonline.adapter.HpMovedOrderListAdapter;
import com.drareno.cangkuonline.adapter.HpOrderMovedAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.entity.HpOrderMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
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

public class HpMovedOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list_moved)
    RecyclerView listMoved;
    @BindView(R.id.radioBtn_all)
    RadioButton radioBtnAll;
    @BindView(R.id.radioBtn_daishenhe)
    RadioButton radioBtnDaishenhe;
    @BindView(R.id.radioBtn_beibohui)
    RadioButton radioBtnBeibohui;
    @BindView(R.id.radioBtn_cancel)
    RadioButton radioBtnCancel;
    @BindView(R.id.radioBtn_daizhixing)
    RadioButton radioBtnDaizhixing;
    @BindView(R.id.radioBtn_lingyongzhong)
    RadioButton radioBtnLingyongzhong;
    @BindView(R.id.radioBtn_zhixingzhong)
    RadioButton radioBtnZhixingzhong;

    @BindView(R.id.radioBtn_yiwancheng)
    RadioButton radioBtnYiwancheng;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.radioBtn_daihuanhui)
    RadioButton radioBtnDaihuanhui;

    /***
     * 筛选订单
     **/
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    /**
     * Drop-down of order-type labels; its selection is shown as text in tvOrderType, and getDirc
     * later reads that text back to choose the type filter.
     */
    private SpinerPopWindow<String> orderSpinerPopWindow;
    private List<String> orderlist;
    /**
     * Page size sent with every request; getPageNum and the no-more-data check in onResponse both
     * rely on it.
     */
    private final int MOVED_SIZE=10;
    /**
     * Item id read from the intent once in onCreate and sent as the "hpid" parameter on every
     * query; stays null if the extra is missing.
     */
    private  String hpid;
    @BindView(R.id.radioGroup_status)
    RadioGroup radioGroupStatus;
    private HpOrderMovedAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp_moved_order_details);
        ButterKnife.bind(this);
        hpid=  getIntent().getStringExtra("hpid");
        // The "all" label always comes first, followed only by the types the current rights allow,
        // so a spinner position maps to a different label depending on rights; getDirc therefore
        // matches on text, not on position.
        orderlist = new ArrayList<>();
        orderlist.add(getString(R.string.myorder_all));

        if (RightsHelper.IsOpenPurchase()) {
            orderlist.add(getString(R.string.order_purchase));
            orderlist.add(getString(R.string.order_purchase_return));
        }

        if (RightsHelper.IsOpenSales()) {
            orderlist.add(getString(R.string.order_sales));
            orderlist.add(getString(R.string.order_sales_return));
        }
        if (RightsHelper.IsOpenRecipient()) {
            orderlist.add(getString(R.string.order_recipients));
        }
        // Closing the popup in any way puts the down arrow back on tvOrderType; opening it in
        // onViewClicked sets the up arrow.
        orderSpinerPopWindow = new SpinerPopWindow<>(this, orderlist, itemClickListener_orderlist);
        orderSpinerPopWindow .setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setTextImage(R.mipmap.arrow_down_grey,tvOrderType);
            }
        });
          initRecleView();
        // Any change of the checked status button reloads page one with the new status. Nothing
        // reloads if the same button is tapped again, because the checked id does not change.
        radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checked) {
                loadData(true);
            }
        });
        // Shows the loading indicator for the first query; each callback in loadData hides it
        // again.
        showLoading();
        loadData(true);
    }

    /**
     * Puts the given image on the right side of the text view. setBounds is needed because
     * setCompoundDrawables draws only drawables that already have bounds; here they are set to the
     * image's own minimum size.
     */
    private void setTextImage(int id,TextView tv) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null,null, drawable,null);
    }

    @OnClick({R.id.back, R.id.dt1, R.id.dt2, R.id.search, R.id.tv_order_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dt1:
                // Picking a date only writes it into dt1 as yyyy-MM-dd; the list is not reloaded
                // until search is tapped.
                TimePickerView pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build();
                pvTime1.show();
                break;
            case R.id.dt2:
                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build();
                pvTime2.show();

                break;
            case R.id.search:
                // Search needs both dates; if either is empty it shows a tip and skips the query.
                // Other reloads, such as refresh or a filter change, send the dates even when they
                // are empty.
                if(TextUtils.isEmpty(dt1.getText().toString())|| TextUtils.isEmpty(dt2.getText().toString())) {
                    tips(R.string.choseDate_1);
                    return;
                }
                showLoading();
                loadData(true);
                break;
            case R.id.tv_order_type:
                // Makes the popup as wide as the label and drops it 5 pixels below it, then flips
                // the arrow up until onDismiss flips it back.
                orderSpinerPopWindow.setWidth(tvOrderType.getWidth());
                orderSpinerPopWindow.showAsDropDown(tvOrderType, 0, 5);
                setTextImage(R.mipmap.arrow_up_grey,tvOrderType);
                break;
        }
    }
    private void initRecleView() {
        // Sets up the list, its spacing, refresh and load-more handling, and the row tap that
        // opens the detail dialog.
        listMoved.setLayoutManager(new LinearLayoutManager(this));
        listMoved.addItemDecoration(new SpaceItemDecoration(10));
         adapter = new HpOrderMovedAdapter(this);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        listMoved.setAdapter(adapter);
        // Pull-to-refresh always asks for page one and replaces the list; load-more asks for the
        // page that getPageNum works out from the rows already shown.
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
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped order is captured here and reused by the dialog's switch and
                // order-number handlers below.
                HpOrderMovedItem item=(HpOrderMovedItem) adapter.getItem(position);
               final CommonDialog dialog = new CommonDialog(HpMovedOrderDetailsActivity.this, R.layout.bottomsheet_hpinfo_recycview, R.style.ButtonDialogStyle);
                dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                    @Override
                    public void contentExecute(View v, final Dialog dialog, Object[] objects) {
                        Button bOK = v.findViewById(R.id.bt_ok);
                        ImageButton bClose = v.findViewById(R.id.bt_cancel);
                        SwitchButton switchShow = v.findViewById(R.id.switch_show);
                        RecyclerView recyData = v.findViewById(R.id.list);
                        TextView title=(TextView)v.findViewById(R.id.title);
                        recyData.setLayoutManager(new LinearLayoutManager(HpMovedOrderDetailsActivity.this));
                        HpMovedOrderListAdapter hpMovedOrderListAdapter=new HpMovedOrderListAdapter();
                        recyData.setAdapter(hpMovedOrderListAdapter);
                        hpMovedOrderListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
                        // Only taps on the value view of a row are handled; taps anywhere else in
                        // a row do nothing.
                        hpMovedOrderListAdapter.addChildClickViewIds(R.id.item_value);
                        hpMovedOrderListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override

                            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Map<String,Object>  row=(Map<String,Object>)adapter.getItem(position);
                                String  name=  DataValueHelper.getDataValue(row.get("name"),"");
                                switch (view.getId()) {
                                    case R.id.item_value:
                                        // Only the row whose name equals the order-number label
                                        // navigates. Its value is passed as "orderIndex": dirc 0
                                        // or 1 opens OrderDetailsNewActivity, dirc 2 opens
                                        // OrderLyDetailsNewActivity, and any other dirc, such as 3
                                        // or 4, does nothing.
                                        if(name.equals(getString(R.string.dh))) {
                                            String  dh=  DataValueHelper.getDataValue(row.get("value"),"");
                                            if (item.getDirc() == 0 || item.getDirc() == 1) {
                                                //跳转入库或出库单详情
                                                Intent intent = new Intent();
                                                intent.setClass(HpMovedOrderDetailsActivity.this, OrderDetailsNewActivity.class);
                                                intent.putExtra("orderIndex", dh);
                                                startActivity(intent);
                                            } else if (item.getDirc() == 2) {
                                                Intent intent = new Intent();
                                                intent.setClass(HpMovedOrderDetailsActivity.this, OrderLyDetailsNewActivity.class);
                                                intent.putExtra("orderIndex", dh);
                                                startActivity(intent);
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                        title.setText(R.string.movedDetails);
                        bOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        bClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        switchShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Each toggle rebuilds the rows from the captured item and puts
                                // them in a new adapter. Switched on, it passes false to
                                // getValueIsShowEmpty; switched off, it passes true.
                                List<Map<String,Object>>  data=new ArrayList<Map<String,Object>>();
                                if(isChecked){
                                    data = DataValueHelper.getValueIsShowEmpty(ItemDetailUtils.jsonToListMovedOrder(item,HpMovedOrderDetailsActivity.this), false);
                                }else{
                                    data = DataValueHelper.getValueIsShowEmpty(ItemDetailUtils.jsonToListMovedOrder(item,HpMovedOrderDetailsActivity.this), true);
                                }
                                HpMovedOrderListAdapter hpMovedOrderListAdapter=new HpMovedOrderListAdapter();
                                recyData.setAdapter(hpMovedOrderListAdapter);
                                hpMovedOrderListAdapter.setNewInstance(data);
                            }
                        });

                        // The first fill uses false, the same value the switch's checked branch
                        // passes.
                        hpMovedOrderListAdapter.setNewInstance(DataValueHelper.getValueIsShowEmpty(ItemDetailUtils.jsonToListMovedOrder(item,HpMovedOrderDetailsActivity.this), false));
                    }

                });
                dialogWindow(dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();

            }
        });
    }

    /**
     * Works out the next page from how many rows are loaded, with page one when the list is empty
     * or the data is null. With 10 rows: 10/10 + 1 + 0 = 2. With 15 rows: 1 + 1 + 1 = 3. With 20
     * rows: 2 + 1 + 0 = 3.
     */
    private int getPageNum(){
        List<HpOrderMovedItem> data=adapter.getData();
        int  size=data==null?0:adapter.getItemCount();
        int page=1;
        if(size>0){
            page=size/MOVED_SIZE+1+(size%MOVED_SIZE>0?1:0);
        }
        return page;
    }
    /**
     * Builds the query from the widgets at the moment of the call. isInit true asks for page one
     * and later replaces the list; false asks for getPageNum() and appends. The same flag decides
     * whether the refresh or the load-more spinner is finished in every outcome.
     */
    private void loadData( final boolean isInit){

        List<OkhttpManager.Param> params = new ArrayList<>();
        params.add(new OkhttpManager.Param("hpid", hpid));
        params.add(new OkhttpManager.Param("beginDate", dt1.getText().toString()));
        params.add(new OkhttpManager.Param("endDate", dt2.getText().toString()));
        // The type filter is sent only when a specific type is chosen; "all" or any unmatched
        // label gives -1 and leaves the parameter out.
        if(0<=getDirc()){
            params.add(new OkhttpManager.Param("dirc", getDirc()));
        }
        // Results are always asked for newest first by createTime.
        params.add(new OkhttpManager.Param("sortFiled","createTime"));
        params.add(new OkhttpManager.Param("sortRule","desc"));
        // The status filter is sent only when a specific status button is checked; getStatus
        // returns -1 for "all".
        if(-1<getStatus()){
            params.add(new OkhttpManager.Param("status",getStatus()));
        }
        params.add(new OkhttpManager.Param( "pageindex",isInit?1:getPageNum()));
        params.add(new OkhttpManager.Param("pagesize",MOVED_SIZE));

        OkhttpManager.Param[] paramsArrary=  CommonUtils.toParamArrary(params);
        // Sends an asynchronous GET with the parameter array. Every callback hides the loading
        // indicator and finishes exactly one spinner, chosen by isInit.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl()+ "api/Order/query_order_detail_by_item_id",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response,int statusCode) {
                        hideLoading();
                        if(isInit){
                            refreshLayout.finishRefresh(false);
                        }else{
                            refreshLayout.finishLoadMore(false);
                        }

                    }

                    @Override
                    public void onFailure(Request response,IOException e) {
                        hideLoading();
                        Log.v("rusult_Failure-------:",response.toString());
                        if(isInit){
                            refreshLayout.finishRefresh(false);
                        }else{
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        Log.v("rusult_Success-------:",result);
                        try {
                            JSONObject jobj = new JSONObject(result);
                            // A false "status" flag counts as failure. On success, "resData.rows"
                            // is read as a JSON string, parsed into an array and converted element
                            // by element into HpOrderMovedItem.
                            if (jobj.getBoolean("status")) {
                                JSONObject resData=jobj.getJSONObject("resData");
                                Gson gson = new Gson();
                                JsonParser parser = new JsonParser();
                                JsonArray array = parser.parse(resData.getString("rows")).getAsJsonArray();
                                List<HpOrderMovedItem> mlist = new ArrayList<>();
                                for (final JsonElement elem : array) {
                                    mlist.add(gson.fromJson(elem, new TypeToken<HpOrderMovedItem>() {
                                    }.getType()));
                                }
                                // A first-page load replaces the whole list. A later page is
                                // appended, and fewer than 10 rows marks the end so load-more
                                // stops being offered; for example, 7 rows means no more data and
                                // 10 rows means more may follow.
                                if(isInit){
                                    adapter.setNewInstance(mlist);
                                    refreshLayout.finishRefresh();
                                }else{
                                    if(array.size()<MOVED_SIZE){
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }else{
                                        refreshLayout.finishLoadMore();
                                    }
                                    adapter.addData(mlist);
                                }
                            }else{
                                if(isInit){
                                    refreshLayout.finishRefresh(false);
                                }else{
                                    refreshLayout.finishLoadMore(false);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(isInit){
                                refreshLayout.finishRefresh(false);
                            }else{
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                },paramsArrary);
    }

    /***
     * 单据类型
     **/
    private int getDirc() {
        // Turns the label shown in tvOrderType into the server's type code: purchase 0, sales 1,
        // recipients 2, purchase return 3, sales return 4. Any other text, including the "all"
        // label, gives -1, which loadData leaves out of the query.
        String value=tvOrderType.getText().toString();
        if(value.equals(getString(R.string.order_purchase))){
            return 0;
        }else if(value.equals(getString(R.string.order_purchase_return))){
            return 3;
        }else if(value.equals(getString(R.string.order_sales))){
            return 1;
        }else if(value.equals(getString(R.string.order_sales_return))){
            return 4;
        }else if(value.equals(getString(R.string.order_recipients))){
            return 2;
        }
        return -1;
    }

    /***
     * 单据状态
     **/

    private int getStatus() {
        // Returns the code of the checked status button, or -1 when none of the listed buttons is
        // checked, which is the case when "all" is selected. The "in progress" and "in use"
        // buttons both map to 9; only one of them is visible at a time, depending on the order
        // type.
        int value = -1;
        if (radioBtnDaishenhe.isChecked()) {//待审核
            value = 0;
        } else if (radioBtnBeibohui.isChecked()) {//被驳回
            value = 1;
        } else if (radioBtnCancel.isChecked()) {//已作废
            value = 10;
        } else if (radioBtnDaizhixing.isChecked()) {//待执行
            value = 2;
        } else if (radioBtnZhixingzhong.isChecked() || radioBtnLingyongzhong.isChecked()) {//执行中
            value = 9;
        } else if (radioBtnYiwancheng.isChecked()) {//已完成
            value = 11;
        } else if (radioBtnDaihuanhui.isChecked()) {//待归还
            value = 6;
        }
        return value;
    }


    /**选择单据类型操作**/
    private AdapterView.OnItemClickListener itemClickListener_orderlist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The popup is always closed. Choosing the label already shown does nothing more, so
            // the list is not reloaded.
            orderSpinerPopWindow.dismiss();
            if (!tvOrderType.getText().toString().equals(orderlist.get(position))) {
                String item = orderlist.get(position);
                tvOrderType.setText(item);
                // Recipient orders show the "in use" and "to be returned" status buttons instead
                // of "in progress"; all other types show "in progress" and hide the two recipient
                // buttons.
                if (item.equals(getString(R.string.order_recipients))) {
                    radioBtnLingyongzhong.setVisibility(View.VISIBLE);
                    radioBtnDaihuanhui.setVisibility(View.VISIBLE);
                    radioBtnZhixingzhong.setVisibility(View.GONE);
                } else {
                    radioBtnLingyongzhong.setVisibility(View.GONE);
                    radioBtnDaihuanhui.setVisibility(View.GONE);
                    radioBtnZhixingzhong.setVisibility(View.VISIBLE);
                }
                // Resets the status to "all" so a status button hidden just above cannot stay
                // checked. If this changes which button is checked, the group listener also asks
                // for page one, in addition to the explicit call below.
                radioBtnAll.setChecked(true);;
                loadData(true);
            }
        }
    };

}
