/*
 * Binds one stock-warning row (view type 1): warehouse name, stock amount, last document number
 * and last time. The stock is compared with its lower bound to choose one of two styles. Below the
 * bound, the row shows that bound with the understock label, the last outbound document and the
 * understock icon. Otherwise it shows the upper limit with the overstock label, the last inbound
 * document and the overstock icon.
 */
package com.drareno.cangkuonline.adapter.Provider;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.StockForewarmItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class StockForewarmItemNodeProvider extends BaseNodeProvider {

    public StockForewarmItemNodeProvider() {

    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_stockforewarm;

    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        StockForewarmItem item = (StockForewarmItem) data;
        // A missing kcsl, kcxx or kcsx counts as "0". Each is formatted to the app's configured
        // number of decimal places before the compare.
        String kc = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getKcsl(), "0"),
                MyApplication.getInstance().getNumPoint());
        String forewarm = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getKcxx(), "0"),
                MyApplication.getInstance().getNumPoint());
        String abovestock = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getKcsx(), "0"),
                MyApplication.getInstance().getNumPoint());
        helper.setText(R.id.tv_ckname, item.getCkmc()).setText(R.id.tv_kc, kc).
                setText(R.id.tv_lastdh, DataValueHelper.getDataValue(item.getLastmvdh(), ""))
                .setText(R.id.tv_lasttime,
                        DateHelper.getStringShortDate("yyyy-MM-dd HH:mm:ss", DataValueHelper.getDataValue(item.getLasttime(), "").replaceAll("T", " "))
                );
        // With kc 3 and kcxx 5 the understock branch runs. With kc 8 and kcxx 5 the else branch
        // runs and shows kcsx, even when stock is only between the two limits.
        if (DecimalsHelper.compare(kc, forewarm) < 0) {
            helper.setText(R.id.tv_forewarm_amount, forewarm).
                    setText(R.id.tv_forewarm_name, R.string.understockStr).
                    setText(R.id.tv_lastname, R.string.lastOutbound).
                    setTextColor(R.id.tv_lastdh, Color.parseColor("#367EBE")).
                    setTextColor(R.id.tv_kc, Color.parseColor("#37BB6C")).
                    setImageResource(R.id.img_forewarmstock, R.mipmap.icon_understock_1);
        } else {
            // Both branches set the same views and colours, so a recycled row never keeps the
            // other state's styling.
            helper.setText(R.id.tv_forewarm_amount, abovestock).
                    setText(R.id.tv_forewarm_name, R.string.abovestockStr).
                    setText(R.id.tv_lastname, R.string.lastInbound).
                    setTextColor(R.id.tv_lastdh, Color.parseColor("#BE8836")).
                    setTextColor(R.id.tv_kc, Color.parseColor("#E03A3A")).
                    setImageResource(R.id.img_forewarmstock, R.mipmap.icon_abovestock_1);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
