/*
 * Shows a three-column grid of order-type buttons and opens the matching setup screen when one is
 * tapped. onCreate builds the button list in display order: the order_inbound, order_outbound and
 * order_diaobo entries always appear, while purchase, sales and recipients entries appear only
 * when RightsHelper reports the order module and that feature open. The purchase requirement entry
 * has its own separate check. The list is padded with blank items to a multiple of three before it
 * goes to the adapter. Taps are routed by comparing the item's title with the same string
 * resources, and an "mType" extra is added where one screen serves two kinds of order.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.CustomOrderListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.entity.HomeBtnListItem;
import com.drareno.cangkuonline.helper.RightsHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomOrderListActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;


    /**
     * Kept as a field after onCreate, although only the click listener below uses it.
     */
    private CustomOrderListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order_list);
        // bind must follow setContentView so the @BindView lookups find back and list; the
        // returned Unbinder is not kept.
        ButterKnife.bind(this);

        // The order of add calls is the order of cells, filling the grid row by row from the top
        // left.
        List<HomeBtnListItem> homeBtnListItems = new ArrayList<>();
        //入库
        homeBtnListItems.add(new HomeBtnListItem(getResources().getString(R.string.order_inbound), R.mipmap.icon_custom_order_rk));
        //出库
        homeBtnListItems.add(new HomeBtnListItem(getResources().getString(R.string.order_outbound), R.mipmap.icon_custom_order_ck));
        //调拨
        homeBtnListItems.add(new HomeBtnListItem(getResources().getString(R.string.order_diaobo), R.mipmap.icon_custom_order_db));
        // Purchase, sales and recipients need both this flag and their own flag, while the
        // purchase requirement check below stands alone; with all flags true the list has 7 items
        // before padding.
        if (RightsHelper.IsOpenOrder()) {
            //采购
            if (RightsHelper.IsOpenPurchase())
                homeBtnListItems.add(new HomeBtnListItem(getResources().getString(R.string.order_purchase), R.mipmap.icon_custom_order_purchase));
            //销售
            if (RightsHelper.IsOpenSales())
                homeBtnListItems.add(new HomeBtnListItem(getResources().getString(R.string.order_sales), R.mipmap.icon_custom_order_sale));
            //领用
            if (RightsHelper.IsOpenRecipient())
                homeBtnListItems.add(new HomeBtnListItem(getResources().getString(R.string.order_recipients), R.mipmap.icon_custom_order_recipients));
        }
        //采购需求
        if (RightsHelper.IsOpenRequirementPurchase())
            homeBtnListItems.add(new HomeBtnListItem(getResources().getString(R.string.purchase_requirment), R.mipmap.icon_custom_order_purchase_requirement));

        //补齐页尾使布局对称
        while (homeBtnListItems.size() % 3 != 0)
            homeBtnListItems.add(new HomeBtnListItem("", 0));
        // The span count of 3 matches the padding loop above: 4 items get 2 blanks, giving 2 full
        // rows, and 7 items get 2 blanks, giving 3 rows.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.addItemDecoration(new GridSpanDecoration(3, 3));
        adapter = new CustomOrderListAdapter(homeBtnListItems);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any item whose title matches no branch below does nothing; the Intent is built
                // but never started.
                HomeBtnListItem listItem = (HomeBtnListItem) adapter.getItem(position);
                Intent intent = new Intent();
                // Routing depends on the displayed text, so if two of these resources had the same
                // text, the earlier branch would always win.
                if (listItem.getTitle().equals(getResources().getString(R.string.order_inbound))) {
                    // order_inbound and order_outbound open the same screen and differ only in
                    // mType, 1 versus 2; the receiving activity decides what these numbers mean.
                    intent.putExtra("mType", 1);
                    intent.setClass(CustomOrderListActivity.this, CustomOrderRuKuAndChukuActivity.class);
                    startActivity(intent);
                } else if (listItem.getTitle().equals(getResources().getString(R.string.order_outbound))) {
                    intent.putExtra("mType", 2);
                    intent.setClass(CustomOrderListActivity.this, CustomOrderRuKuAndChukuActivity.class);
                    startActivity(intent);
                } else if (listItem.getTitle().equals(getResources().getString(R.string.order_diaobo))) {
                    intent.setClass(CustomOrderListActivity.this, CustomOrderDiaoboActivity.class);
                    startActivity(intent);
                } else if (listItem.getTitle().equals(getResources().getString(R.string.order_purchase))) {
                    // order_purchase and order_sales share CustomOrderActivity in the same way,
                    // with mType 1 and 2.
                    intent.putExtra("mType", 1);
                    intent.setClass(CustomOrderListActivity.this, CustomOrderActivity.class);
                    startActivity(intent);
                } else if (listItem.getTitle().equals(getResources().getString(R.string.order_sales))) {
                    intent.putExtra("mType", 2);
                    intent.setClass(CustomOrderListActivity.this, CustomOrderActivity.class);
                    startActivity(intent);
                } else if (listItem.getTitle().equals(getResources().getString(R.string.order_recipients))) {
                    intent.setClass(CustomOrderListActivity.this, CustomLyOrderActivity.class);
                    startActivity(intent);
                } else if (listItem.getTitle().equals(getResources().getString(R.string.purchase_requirment))) {
                    intent.setClass(CustomOrderListActivity.this, CustomPurchaseRequirementActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
