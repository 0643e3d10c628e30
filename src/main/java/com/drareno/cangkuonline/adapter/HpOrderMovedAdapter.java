/*
 * Binds one moved-stock record per list row: order number, warehouse, unit, requester, price,
 * total, creator and create time, then styles the row by the record's dirc and status codes.
 * convert first fills every text view from the item. It then decides whether price, quantity and
 * amount appear or only the standalone quantity. Next it applies a per-dirc label, sign, colour
 * and optional "**" masking, and last it picks a status badge. Visibility and masking read
 * app-wide shared preferences and RightsHelper on every bind, so a preference change shows on the
 * next rebind without any adapter state.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HpOrderMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

/**
 * Row layout is item_hp_moved_order. The adapter keeps no per-row state, so every property that
 * can differ between rows must be set on each bind, because view holders are recycled.
 */
public class HpOrderMovedAdapter  extends BaseQuickAdapter<HpOrderMovedItem, BaseViewHolder> {
    /**
     * Context used for string, colour and drawable lookups and for the DecimalsHelper digit
     * settings; it must stay valid for as long as rows are bound.
     */
    private Context mContext;
    public HpOrderMovedAdapter(Context context) {
        super(R.layout.item_hp_moved_order,null);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, HpOrderMovedItem item) {
        // The chain sets tv_dj and tv_zj to their formatted numbers before any masking below, so a
        // recycled row that showed "**" for one record gets real figures back for the next. dj
        // uses the getDjPoint setting and zj the getJePoint setting. layout_dw is hidden when the
        // unit name is null or empty.
        helper.setText(R.id.tv_dh,item.getOrderIndex())
                .setText(R.id.tv_ckmc,item.getCkmc())
                .setText(R.id.tv_dwName,item.getDwName())
                .setGone(R.id.layout_dw, TextUtils.isEmpty(item.getDwName()))
                .setText(R.id.tv_sqr,item.getSqr())
                .setText(R.id.tv_dj, DecimalsHelper.Transfloat(String.valueOf(item.getDj()), DecimalsHelper.getDjPoint(mContext)))
                .setText(R.id.tv_zj, DecimalsHelper.Transfloat(String.valueOf(item.getZj()), DecimalsHelper.getJePoint(mContext)))
                .setText(R.id.tv_lrr,item.getCreater())
                .setText(R.id.tv_lrsj,DataValueHelper.getDataValueDate(item.getCreateTime(),"",16))
        ;
        TextView tvPrice = helper.getView(R.id.tv_dj);
        TextView tvMsl = helper.getView(R.id.tv_msl);
        TextView tvMslOnly = helper.getView(R.id.tv_msl_only);
        TextView tvAmount = helper.getView(R.id.tv_zj);
        View tag = helper.getView(R.id.tagView);
        TextView tvBiaoqian = helper.getView(R.id.tv_biaoqian);
        TextView tvStatus = helper.getView(R.id.tv_status);
        // dirc picks the record kind, and each of 0 to 4 gets its own label, sign, colours and tag
        // below; status picks the badge.
        int dirc = item.getDirc();
        int status = item.getStatus();
        // 为true时隐藏单价、数量和金额，只显示数量
        boolean isCanShowSum  = dirc==2
                ||  DecimalsHelper.subZeroAndDot(String.valueOf(item.getZj())).equals("0")
                || (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CG_SHOW,true)
                            && !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CG_SHOW,true)
                            && dirc == 0)
                || (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_SALE_SHOW,true)
                            && !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_SALE_SHOW,true)
                            && dirc == 1)
                || RightsHelper.IsManageMsl();
        // The flag is true when any of these holds: dirc is 2; zj passed through subZeroAndDot is
        // exactly "0"; dirc is 0 and both purchase visibility preferences are off; dirc is 1 and
        // both sales preferences are off; or RightsHelper.IsManageMsl() returns true. Every
        // preference defaults to true when unset, so with nothing stored only the dirc, zero-total
        // and rights tests can hide the figures. For example, dirc 1 with IS_HISTORY_SALE_SHOW
        // false but IS_MY_SALE_SHOW still true keeps the three figures visible.
        if (!isCanShowSum){
            tvPrice.setVisibility(View.VISIBLE);
            tvMsl.setVisibility(View.VISIBLE);
            tvAmount.setVisibility(View.VISIBLE);
            tvMslOnly.setVisibility(View.GONE);
        }else {
            tvPrice.setVisibility(View.GONE);
            tvMsl.setVisibility(View.GONE);
            tvAmount.setVisibility(View.GONE);
            tvMslOnly.setVisibility(View.VISIBLE);
        }
        // Purchase record: the label and tag use the rk drawables and colour, and the quantity
        // gets a "+" sign in orange.
        if (dirc == 0){
            tvBiaoqian.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rk_biaoqian));
            tvBiaoqian.setTextColor(mContext.getResources().getColor(R.color.rk_color));
            tvBiaoqian.setText(mContext.getString(R.string.order_purchase));

            // Price and amount become "**" only when the history-purchase preference is off and it
            // is not the case that the my-purchase preference is on and the creator equals the
            // stored USERNAME. With history off and my on, a row created by the logged-in user
            // keeps its figures and any other row is masked. getCreater() must be non-null
            // whenever the history preference is off, since equals is called on it. When both
            // preferences are off, isCanShowSum already hides these views, so the "**" text is not
            // seen.
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CG_SHOW,true)
               && !(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CG_SHOW,true)
                    && item.getCreater().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,"")))) {
                //历史采购信息、我的采购信息不显示
                tvPrice.setText("**");
                tvAmount.setText("**");
            }

            // The same formatted quantity goes into both tv_msl and tv_msl_only, so whichever one
            // the visibility step left showing carries the signed value.
            String mslItem = DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext));

            helper.setText(R.id.tv_msl,"+" + mslItem)
                    .setTextColor(R.id.tv_msl, Color.parseColor("#FF9800"))
                    .setText(R.id.tv_msl_only,"+" + mslItem)
                    .setTextColor(R.id.tv_msl_only, Color.parseColor("#FF9800"))
            ;
            tag.setBackgroundResource(R.drawable.circle_rk);
        }else if (dirc == 1){
            tvBiaoqian.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ck_biaoqian));
            tvBiaoqian.setTextColor(mContext.getResources().getColor(R.color.ck_color));
            tvBiaoqian.setText(mContext.getString(R.string.order_sales));

            // Same masking rule as for purchases, using IS_HISTORY_SALE_SHOW and IS_MY_SALE_SHOW.
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_SALE_SHOW,true)
                    && !(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_SALE_SHOW,true)
                        && item.getCreater().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,"")))) {
                //历史销售信息、我的销售信息不显示
                tvPrice.setText("**");
                tvAmount.setText("**");
            }

            String mslItem = DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext));
            helper.setText(R.id.tv_msl, "-" + mslItem)
                    .setTextColor(R.id.tv_msl, Color.parseColor("#2485EE"))
                    .setText(R.id.tv_msl_only,"-" + mslItem)
                    .setTextColor(R.id.tv_msl_only, Color.parseColor("#2485EE"))
            ;
            tag.setBackgroundResource(R.drawable.circle_ck);
        }else if (dirc == 2){
            tvBiaoqian.setBackground(mContext.getResources().getDrawable(R.drawable.shape_db_biaoqian));
            tvBiaoqian.setTextColor(mContext.getResources().getColor(R.color.db_color));
            tvBiaoqian.setText(mContext.getString(R.string.order_recipients));
            String mslItem = DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext));
            helper.setText(R.id.tv_msl, "-" + mslItem)
                    .setTextColor(R.id.tv_msl, Color.parseColor("#2485EE"))
                    .setText(R.id.tv_msl_only,"-" + mslItem)
                    .setTextColor(R.id.tv_msl_only, Color.parseColor("#2485EE"))
            ;
            tag.setBackgroundResource(R.drawable.circle_db);
        }
        // This starts a second if chain. Because dirc holds one value, at most one branch across
        // both chains runs for a row. dirc 3 is masked with the purchase preferences like dirc 0,
        // but its quantity gets a "-" sign in blue.
        if (dirc == 3){
            tvBiaoqian.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cgreturn_biaoqian));
            tvBiaoqian.setTextColor(mContext.getResources().getColor(R.color.purchase_return_color));
            tvBiaoqian.setText(mContext.getString(R.string.order_purchase_return));

            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CG_SHOW,true)
                    && !(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CG_SHOW,true)
                        && item.getCreater().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,"")))) {
                //历史采购退货信息、我的采购退货信息不显示
                tvPrice.setText("**");
                tvAmount.setText("**");
            }

            String mslItem = DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext));
            helper.setText(R.id.tv_msl, "-" + mslItem)
                    .setTextColor(R.id.tv_msl, Color.parseColor("#2485EE"))
                    .setText(R.id.tv_msl_only,"-" + mslItem)
                    .setTextColor(R.id.tv_msl_only, Color.parseColor("#2485EE"))
            ;
            tag.setBackgroundResource(R.drawable.circle_cg);
        }else if (dirc == 4){
            tvBiaoqian.setBackground(mContext.getResources().getDrawable(R.drawable.shape_pd_biaoqian));
            tvBiaoqian.setTextColor(mContext.getResources().getColor(R.color.pd_color));
            tvBiaoqian.setText(mContext.getString(R.string.order_sales_return));

            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_SALE_SHOW,true)
                    && !(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_SALE_SHOW,true)
                        &&item.getCreater().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,"")))) {
                //历史销售退货信息、我的销售退货信息不显示
                tvPrice.setText("**");
                tvAmount.setText("**");
            }

            String mslItem = DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext));
            helper.setText(R.id.tv_msl,"+" + mslItem)
                    .setTextColor(R.id.tv_msl, Color.parseColor("#FF9800"))
                    .setText(R.id.tv_msl_only,"+" + mslItem)
                    .setTextColor(R.id.tv_msl_only, Color.parseColor("#FF9800"))
            ;
            tag.setBackgroundResource(R.drawable.circle_pd);
        }
        // dirc 0 and 1 use the order status strings. Every other dirc uses the lingyong/huanhui
        // strings chosen by isReturn(). A status with no matching case shows an empty tv_status.
        tvStatus.setText("");
        // Rows are recycled, so the badge shape is cleared before the switch; otherwise a status
        // with no case would keep the previous row's background.
        tvStatus.setBackground(null);
        // Statuses 3, 5 and 7 share the zhixingzhong drawable and colour and differ only in their
        // text, while 0, 1 and 2 each have their own badge.
        if (dirc == 0 || dirc == 1) {
            switch (status) {
                case 0:
                    helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daishenhe));
                    tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daishenhe));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color_new));
                    break;
                case 1:
                    helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_beibohui));
                    tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_beibohui_new));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.beibohui_color_new));
                    break;
                case 2:
                    helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daizhixing));
                    tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daizhixing));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.daizhixing_color_new));
                    break;
                case 3:
                    helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhixing_bufen));
                    tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_zhixingzhong));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color_new));
                    break;
                case 5:
                    helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhixing_deng));
                    tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_zhixingzhong));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color_new));
                    break;
                case 7:
                    helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhixing_chao));
                    tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_zhixingzhong));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color_new));
                    break;
            }
        }else{
            // isReturn picks between two tables that agree on statuses 0 to 3 and 9 and differ on
            // 5, 6 and 7.
            if (item.isReturn()) {
                //归还
                switch (status) {
                    case 0:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daishenhe));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daishenhe));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color_new));
                        break;
                    case 1:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_beibohui));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_beibohui_new));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.beibohui_color_new));
                        break;
                    case 2:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.lingyong_wei));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daizhixing));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.daizhixing_color_new));
                        break;
                    case 3:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.lingyong_bufen));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color_new));
                        break;
                    case 5:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.lingyong_deng));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color_new));
                        break;
                    // In this table, statuses 6 and 7 get the huanhui strings with the huanhui
                    // drawable and daihuanhui_color, unlike the zhixingzhong badge used for 3, 5
                    // and 9.
                    case 6:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.huanhui_bufen));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_huanhui));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.daihuanhui_color));
                        break;
                    case 7:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.huanhui_deng));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_huanhui));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.daihuanhui_color));
                        break;
                    case 9:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.lingyong_chao));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color_new));
                        break;
                }
            } else {
                switch (status) {
                    case 0:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daishenhe));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daishenhe));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color_new));
                        break;
                    case 1:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_beibohui));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_beibohui_new));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.beibohui_color_new));
                        break;
                    case 2:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.lingyong_wei));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daizhixing));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.daizhixing_color_new));
                        break;
                    case 3:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.lingyong_bufen));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color_new));
                        break;
                    // Here 5, 6 and 7 fall through to the same lingyong_deng text and badge, so
                    // these three statuses look the same on screen.
                    case 5:
                    case 6:
                    case 7:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.lingyong_deng));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color_new));
                        break;
                    case 9:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.lingyong_chao));
                        tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color_new));
                        break;
                }
            }
        }
    }
}
