/*
 * Binds each line entry, held as a string-keyed map, into the item_chosed_hp_list_byone row. A row
 * shows the quantity, notes and 1-based row number, then either a location or a batch. Prices
 * appear unless IsManageMsl is set. Up to eight custom fields follow, whose labels come from the
 * CustomConfigUtils configuration picked by documentType through getType. Missing map values are
 * read through getDataValue with "" as the fallback.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;

import java.util.List;
import java.util.Map;

public class ChosedHpListByOneAdapter extends BaseQuickAdapter<Map<String,Object>,BaseViewHolder> {

    private Context mContext;
    private int documentType;
    public ChosedHpListByOneAdapter(Context context,int documentType) {
        super(R.layout.item_chosed_hp_list_byone,null);
        this.mContext = context;
        this.documentType = documentType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {

        // The row number is the holder position plus one, so the first row shows "1". The quantity
        // is formatted to getNumPoint decimals.
        helper
                .setText(R.id.tv_sl, DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.get("msl"),""),DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_bz, DataValueHelper.getDataValue(item.get("notes"),""))
                .setText(R.id.tv_total_rows,String.valueOf(helper.getPosition() + 1))
        ;
        String kwName = DataValueHelper.getDataValue(item.get("KWS"),"");
        String pch = DataValueHelper.getDataValue(item.get("batch"),"");
        // Location takes priority over batch: when both have values and both rights are granted,
        // only the location row is shown.
        if (!kwName.equals("") && RightsHelper.isKw()){
            helper.setGone(R.id.layout_kw,false).setGone(R.id.layout_batch,true).setText(R.id.tv_kw,kwName);
        }else if (!pch.equals("") && RightsHelper.isBatchNo()){
            helper.setGone(R.id.layout_kw,true).setGone(R.id.layout_batch,false).setText(R.id.tv_batch,pch);
        }else {
            helper.setGone(R.id.layout_kw,true).setGone(R.id.layout_batch,true);
        }

        // When IsManageMsl is false, the unit price uses getDjPoint decimals and the total uses
        // getJePoint decimals. With IsManageMsl true, all four price rows are hidden.
        if (!RightsHelper.IsManageMsl()){
            helper
                    .setGone(R.id.layout_dj,false).setGone(R.id.layout_zj,false)
                    .setText(R.id.tv_dj,DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.get("dj"),""),DecimalsHelper.getDjPoint(mContext)))
                    .setText(R.id.tv_zj,DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.get("zj"),""),DecimalsHelper.getJePoint(mContext)))
            ;
            // Each tax row is hidden when its formatted value is empty. Without the tax right,
            // both tax rows are hidden.
            if (RightsHelper.isTax()){
                String taxDj = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.get("taxdj"),""),DecimalsHelper.getDjPoint(mContext));
                String taxZj = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.get("taxzj"),""),DecimalsHelper.getJePoint(mContext));
                helper
                        .setGone(R.id.layout_dj_tax,TextUtils.isEmpty(taxDj))
                        .setGone(R.id.layout_zj_tax,TextUtils.isEmpty(taxZj))
                        .setText(R.id.tv_dj_tax,taxDj)
                        .setText(R.id.tv_zj_tax,taxZj)
                ;
            }else {
                helper
                        .setGone(R.id.layout_dj_tax,true).setGone(R.id.layout_zj_tax,true)
                ;
            }
        }else {
            helper
                    .setGone(R.id.layout_dj,true).setGone(R.id.layout_zj,true).setGone(R.id.layout_dj_tax,true).setGone(R.id.layout_zj_tax,true)
            ;
        }


        //自定义项
        String type = getType(documentType);
        // Types with no mapping, such as 3, get "" and skip the whole custom block. Those layouts
        // then keep whatever visibility they already had.
        if (!TextUtils.isEmpty(type)){
            // The configuration is fetched and parsed again on every bind, once per row.
            List<CustomItem> menuConfig = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(type));
            //获取res1显示名
            String res1Name =CustomConfigUtils.getCustomValue(menuConfig,mContext.getResources().getString(R.string.res_text1));
            // When getCustomValue returns the default resource text itself, the field counts as
            // not configured and is hidden. For example, an unchanged res_text1 leaves layout_res1
            // gone, while a configured name shows it next to the "res1" map value.
            if (res1Name.equals(mContext.getResources().getString(R.string.res_text1))){
                helper.setGone(R.id.layout_res1,true);
            }else helper
                    .setGone(R.id.layout_res1,false)
                    .setText(R.id.tv_name_res1,res1Name)
                    .setText(R.id.tv_res1,DataValueHelper.getDataValue(item.get("res1"),""))
            ;

            //获取res2显示名
            String res2Name =CustomConfigUtils.getCustomValue(menuConfig,mContext.getResources().getString(R.string.res_text2));
            if (res2Name.equals(mContext.getResources().getString(R.string.res_text2))){
                helper.setGone(R.id.layout_res2,true);
            }else helper
                    .setGone(R.id.layout_res2,false)
                    .setText(R.id.tv_name_res2,res2Name)
                    .setText(R.id.tv_res2,DataValueHelper.getDataValue(item.get("res2"),""))
            ;

            //获取res3显示名
            String res3Name =CustomConfigUtils.getCustomValue(menuConfig,mContext.getResources().getString(R.string.res_text3));
            if (res3Name.equals(mContext.getResources().getString(R.string.res_text3))){
                helper.setGone(R.id.layout_res3,true);
            }else helper
                    .setGone(R.id.layout_res3,false)
                    .setText(R.id.tv_name_res3,res3Name)
                    .setText(R.id.tv_res3,DataValueHelper.getDataValue(item.get("res3"),""))
            ;


            //获取res4显示名
            String res4Name =CustomConfigUtils.getCustomValue(menuConfig,mContext.getResources().getString(R.string.res_text4));
            if (res4Name.equals(mContext.getResources().getString(R.string.res_text4))){
                helper.setGone(R.id.layout_res4,true);
            }else helper
                    .setGone(R.id.layout_res4,false)
                    .setText(R.id.tv_name_res4,res4Name)
                    .setText(R.id.tv_res4,DataValueHelper.getDataValue(item.get("res4"),""))
            ;


            //获取res5显示名
            String res5Name =CustomConfigUtils.getCustomValue(menuConfig,mContext.getResources().getString(R.string.res_text5));
            if (res5Name.equals(mContext.getResources().getString(R.string.res_text5))){
                helper.setGone(R.id.layout_res5,true);
            }else helper
                    .setGone(R.id.layout_res5,false)
                    .setText(R.id.tv_name_res5,res5Name)
                    .setText(R.id.tv_res5,DataValueHelper.getDataValue(item.get("res5"),""))
            ;

            //获取res6显示名
            String res6Name =CustomConfigUtils.getCustomValue(menuConfig,mContext.getResources().getString(R.string.res_text6));
            if (res6Name.equals(mContext.getResources().getString(R.string.res_text6))){
                helper.setGone(R.id.layout_res6,true);
            }else helper
                    .setGone(R.id.layout_res6,false)
                    .setText(R.id.tv_name_res6,res6Name)
                    .setText(R.id.tv_res6,DataValueHelper.getDataValue(item.get("res6"),""))
            ;

            //获取resf1显示名
            String resf1Name =CustomConfigUtils.getCustomValue(menuConfig,mContext.getResources().getString(R.string.res_num1));
            // The numeric custom fields use the same default-name rule with the res_num labels,
            // and show the raw map value without decimal formatting.
            if (resf1Name.equals(mContext.getResources().getString(R.string.res_num1))){
                helper.setGone(R.id.layout_resf1,true);
            }else helper
                    .setGone(R.id.layout_resf1,false)
                    .setText(R.id.tv_name_resf1,resf1Name)
                    .setText(R.id.tv_resf1,DataValueHelper.getDataValue(item.get("resf1"),""))
            ;


            //获取resf2显示名
            String resf2Name =CustomConfigUtils.getCustomValue(menuConfig,mContext.getResources().getString(R.string.res_num2));
            if (resf2Name.equals(mContext.getResources().getString(R.string.res_num2))){
                helper.setGone(R.id.layout_resf2,true);
            }else helper
                    .setGone(R.id.layout_resf2,false)
                    .setText(R.id.tv_name_resf2,resf2Name)
                    .setText(R.id.tv_resf2,DataValueHelper.getDataValue(item.get("resf2"),""))
            ;
        }
    }

    /**
     * Maps a document type to its custom-config key. Types 1 and 2 share RES_DJ_DETAILS, and 4, 5,
     * 6 and 7 each have their own key. Every other type returns "", which disables the custom
     * fields.
     */
    private String getType(int documentType){
        String type = "";
        switch (documentType){
            case 1:
                type = Constant.RES_DJ_DETAILS;
                break;
            case 2:
                type = Constant.RES_DJ_DETAILS;
                break;
            case 4:
                type = Constant.RES_DIAOBO_DETAILS;
                break;
            case 5:
                type = Constant.RES_PURCHASE_DETAILS;
                break;
            case 6:
                type = Constant.RES_SALE_DETAILS;
                break;
            case 7:
                type = Constant.RES_RECIPIENT_DETAILS;
                break;
        }
        return type;
    }
}
