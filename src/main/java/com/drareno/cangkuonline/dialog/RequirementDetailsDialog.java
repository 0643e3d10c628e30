/*
 * Shows the details of one purchase requirement line in a dialog, filling the bound views in
 * onCreate from the item given to the constructor. When the item's goods id is positive, the three
 * attribute rows show the goods' own attribute names and values, and the detail arrow and print
 * row appear. Otherwise the rows fall back to three fixed string labels with the item's own
 * fields. The goods id is kept as the tag of hpName, and onClick reads it back through
 * DocumentHelper.getIdFromTextView to open the goods page or the print preview. When a non-empty
 * related order list comes in through the second constructor, a RecyclerView lists it, and tapping
 * a row opens that order's detail screen.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.OrderDetailsNewActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PurchaseRequirementRelatedOrderListAdapter;
import com.drareno.cangkuonline.entity.PurchaseRequirementDetailsMovedItem;
import com.drareno.cangkuonline.entity.PurchaseRequirementRelatedOrderItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;

import java.util.List;

public class RequirementDetailsDialog extends Dialog {

    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.tv_resName1)
    TextView tvResName1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.tv_resName2)
    TextView tvResName2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.tv_resName3)
    TextView tvResName3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.relatedList)
    RecyclerView relatedList;
    @BindView(R.id.layout_related)
    LinearLayout layoutRelated;
    @BindView(R.id.img_advance)
    ImageView imgAdvance;
    @BindView(R.id.layout_print)
    LinearLayout layoutPrint;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.layout_project)
    LinearLayout layoutProject;
    private Context mContext;
    private PurchaseRequirementDetailsMovedItem item;
    /**
     * Null when the first constructor is used; onCreate treats null the same as an empty list and
     * hides the related section.
     */
    private List<PurchaseRequirementRelatedOrderItem> itemList;
    private PurchaseRequirementRelatedOrderListAdapter adapter;
    /**
     * A positive value hides the project row even when the item carries a project name.
     */
    private int projectId;

    /**
     * Builds the dialog without related orders, so itemList stays null and layoutRelated is set to
     * GONE in onCreate.
     */
    public RequirementDetailsDialog(Context mContext,int projectId, PurchaseRequirementDetailsMovedItem item ,@StyleRes int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.item = item;
        this.projectId = projectId;
    }
    public RequirementDetailsDialog(Context mContext,int projectId, PurchaseRequirementDetailsMovedItem item,List<PurchaseRequirementRelatedOrderItem> itemList ,@StyleRes int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.item = item;
        this.itemList = itemList;
        this.projectId = projectId;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_requirement);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view and needs the inflated layout to be there.
        ButterKnife.bind(this);
        hpName.setText(item.getHpmc());
        // The goods id is stored as the tag so that onClick can read it back later without keeping
        // a separate field.
        hpName.setTag(item.getHpid());

        // A positive goods id selects the goods' attribute fields; zero or a negative id selects
        // the item's own fields and hides the goods-only controls.
        if (item.getHpid()>0) {
            tvResName1.setText(item.getHpres1Name());
            tvResName2.setText(item.getHpres2Name());
            tvResName3.setText(item.getHpres3Name());
            tvRes1.setText(item.getHpres1());
            tvRes2.setText(item.getHpres2());
            tvRes3.setText(item.getHpres3());
            imgAdvance.setVisibility(View.VISIBLE);
            layoutPrint.setVisibility(View.VISIBLE);
        }else {
            tvResName1.setText(mContext.getResources().getString(R.string.ggxh));
            tvResName2.setText(mContext.getResources().getString(R.string.sccs));
            tvResName3.setText(mContext.getResources().getString(R.string.jldw));
            tvRes1.setText(item.getGgxh());
            tvRes2.setText(item.getSccs());
            tvRes3.setText(item.getJldw());
            imgAdvance.setVisibility(View.GONE);
            layoutPrint.setVisibility(View.GONE);
        }
        // All three conditions must hold for the row to show. For example, with project rights,
        // the name "A" and projectId 0 the row is visible, but projectId 5 hides it.
        if (RightsHelper.isProject()&&!TextUtils.isEmpty(item.getProjectname())&&projectId<=0) {
            tvProject.setText(item.getProjectname());
            layoutProject.setVisibility(View.VISIBLE);
        }else {
            layoutProject.setVisibility(View.GONE);
        }
        // The quantity falls back to 0.0 through getDataValueDouble, is turned into a string, and
        // is then formatted by Transfloat using the application's quantity decimal setting.
        tvNum.setText(DecimalsHelper.Transfloat(String.valueOf(DataValueHelper.getDataValueDouble(item.getMsl(),0.0)),MyApplication.getInstance().getNumPoint()));
        tvBz.setText(item.getNotes());
        // Unit price and total are shown only when this config flag is true. The flag defaults to
        // false, so by default layoutCw is hidden and tvDj and tvZj are never set.
        if (ConfigUtils.getInstance().getDataBoolean(Constant.IsShowJe_RequirementPurchase, false)) {
            layoutCw.setVisibility(View.VISIBLE);
            tvDj.setText(DecimalsHelper.Transfloat(String.valueOf(DataValueHelper.getDataValueDouble(item.getDj(),0.0)),MyApplication.getInstance().getDjPoint()));
            tvZj.setText(DecimalsHelper.Transfloat(String.valueOf(DataValueHelper.getDataValueDouble(item.getZj(),0.0)),MyApplication.getInstance().getJePoint()));
        }else {
            layoutCw.setVisibility(View.GONE);
        }
        if (itemList!=null&&itemList.size()>0) {
            layoutRelated.setVisibility(View.VISIBLE);
            initRecleView(itemList);
        }else {
            layoutRelated.setVisibility(View.GONE);
        }

    }

    /**
     * Called from onCreate only when the list is non-empty. Each call adds another
     * SpaceItemDecoration, so calling it twice on the same RecyclerView would double the spacing.
     */
    private void initRecleView(List<PurchaseRequirementRelatedOrderItem> lst) {
        relatedList.setLayoutManager(new LinearLayoutManager(mContext));

        //创建适配器
        adapter = new PurchaseRequirementRelatedOrderListAdapter(lst, mContext);

        //配置底部添加分隔
        relatedList.addItemDecoration(new SpaceItemDecoration(20));

        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);

        relatedList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local item shadows the dialog's item field. It is the tapped related order,
                // taken from the adapter by position.
                PurchaseRequirementRelatedOrderItem item = (PurchaseRequirementRelatedOrderItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailsNewActivity.class);
                // The detail activity receives the order only through this "orderIndex" extra.
                intent.putExtra("orderIndex", item.getOrderIndex());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * One handler serves all four bound clickable views; the binding class routes each view's
     * click here.
     */
    @OnClick({R.id.hpName, R.id.bt_ok, R.id.bt_print, R.id.img_advance})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.hpName:
            case R.id.img_advance:
                // Opens the goods page only when the tag id is positive, so tapping the name of an
                // item without a goods id does nothing.
                if (DocumentHelper.getIdFromTextView(hpName)>0) {
                    intent.putExtra("id", String.valueOf(DocumentHelper.getIdFromTextView(hpName)));
                    intent.setClass(mContext, HpInfoSinglePageActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.bt_print:
                // There is no id check here. The print row is made visible only when the goods id
                // is positive, which is how the guard is kept. The id goes as a string under
                // "mid", with type "item".
                intent.putExtra("mid", String.valueOf(DocumentHelper.getIdFromTextView(hpName)));
                intent.putExtra("type", "item");
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_ok:
                dismiss();
                break;
        }
    }
}
