/*
 * Binds goods rows in a list where the user replaces or chooses a goods item, taking every value
 * from the item itself. The row whose id equals hpid hides its action button, isReplace picks the
 * button text, and dirc picks which date and attribute fields fill the shared rows. Usable stock,
 * the batch tag and the thumbnail follow the same right and preference switches as the other goods
 * lists.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class ChoseHpReplaceAdapter extends BaseQuickAdapter<HpListItem, BaseViewHolder> {
    /**
     * Id of the goods item being replaced; the matching row gets no action button.
     */
    private int hpid;
    private Context mContext;
    /**
     * True puts the replace label on the button and false the chose label. The two-argument
     * constructor keeps true.
     */
    private boolean isReplace=true;
    /**
     * Only the value 2 is tested; any other value, including the default 1, takes the RK branch in
     * convert.
     */
    private int dirc=1; //1入库 2出库
    public ChoseHpReplaceAdapter(Context mContext, int hpid) {
        super(R.layout.item_chose_hp_replace, null);
        this.mContext = mContext;
        this.hpid = hpid;
    }
    public ChoseHpReplaceAdapter(Context mContext, int hpid,boolean isReplace,int dirc) {
        super(R.layout.item_chose_hp_replace, null);
        this.mContext = mContext;
        this.hpid = hpid;
        this.isReplace=isReplace;
        this.dirc=dirc;
    }

    @Override
    protected void convert(BaseViewHolder holder, HpListItem item) {
        // setVisible makes the button invisible rather than gone, so every row keeps the same
        // layout whether or not its button shows.
        holder.setText(R.id.itemname, item.getHPMC())
                .setVisible(R.id.bt_replace,item.getId()!=hpid)
                .setText(R.id.itemcode, item.getHpres1())
                .setText(R.id.item_resName1, DataValueHelper.getDataValueWithMaohao(item.getHpres1Name(),""))
                .setText(R.id.itemggxh, item.getHpres2())
                .setText(R.id.item_resName2,DataValueHelper.getDataValueWithMaohao(item.getHpres2Name(),"") )
                .setText(R.id.itemlb, item.getHpres3())
                .setText(R.id.item_resName3, DataValueHelper.getDataValueWithMaohao(item.getHpres3Name(),"") )
                .setText(R.id.bt_replace,isReplace?R.string.replace: R.string.chose)
                .setGone(R.id.tag_batch, !(item.isStartBatch() && RightsHelper.isBatchNo()));
        // A null kcsl is shown as 0 at the configured decimal count.
        holder.setText(R.id.itemnum, DecimalsHelper.Transfloat(String.valueOf(item.getKcsl() == null ? 0 : item.getKcsl()), DecimalsHelper.getNumPoint(mContext)));

        if (RightsHelper.isStartCanUseStock()){
            // Unlike the scan list, the usable-stock row always shows when the right is on. It
            // uses the item's own canUseKcsl, or "0" when that is empty.
            holder.setGone(R.id.layout_canUseStock,false) .setText(R.id.tv_canUseStock, DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getCanUseKcsl(),"0"), DecimalsHelper.getNumPoint(mContext)));
        }else{
            holder.setGone(R.id.layout_canUseStock,true)  ;
        }

        // dirc 2 labels the rows with ckckj and xx, fills them from CKCKJ and HPXX, and uses
        // IS_HP_CK_SHOW for the date row. Otherwise rkckj, sx, RKCKJ, HPSX and IS_HP_RK_SHOW are
        // used. Each row hides when its value is empty, and the date row also hides when its
        // preference (default on) is off.
        if(dirc==2){
            holder.setText(R.id.tv_name_ckj,mContext.getResources().getString(R.string.ckckj))
                    .setText(R.id.tv_ckj,  item.getCKCKJ())
                    .setGone(R.id.layout_ckj, !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_CK_SHOW, true) || TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getCKCKJ(), "")))
                    .setText(R.id.tv_name_sx,mContext.getResources().getString(R.string.xx))
                    .setText(R. id.tv_sx, item.getHPXX())
                    .setGone(R.id.layout_sx, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHPXX(),"")));

        }else{
            holder.setText(R.id.tv_name_ckj,mContext.getResources().getString(R.string.rkckj))
                    .setText(R.id.tv_ckj,item.getRKCKJ())
                    .setGone(R.id.layout_ckj,!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true) || TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getRKCKJ(), "")))
                    .setText(R.id.tv_name_sx,mContext.getResources().getString(R.string.sx))
                    .setText(R. id.tv_sx, item.getHPSX())
                    .setGone(R.id.layout_sx, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHPSX(),"")));
        }

        ImageView imageView = (ImageView) holder.getView(R.id.img);
        // Thumbnails need IS_LOGIN equal to 1 and NOTWIFILOADPIC true (default true); otherwise
        // the view is GONE.
        int is_Login = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1);
        boolean notWifiLoadPic = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true);
        if (is_Login==1 && notWifiLoadPic) {
            imageView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_none);
            String imgUrl= DataValueHelper.getDataValue(item.getCompressImageURL(),"");
            if (!imgUrl.equals("")){
                // The address is the ImgServer preference plus the compressed image path.
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(imageView);
            }else{
                // Clearing cancels a pending load on this recycled view before the placeholder is
                // set, so a previous row's picture cannot replace it.
                Glide.with(mContext).clear(imageView);
                imageView.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
