/*
 * Binds HpListItem rows for picking goods into the document identified by djid, and documentType
 * decides which fields, labels and controls appear. Stock and limit figures come from the item
 * itself. Quantity, location and batch values already entered are read through DocumentHelper from
 * the document's details, keyed by djid and the item id. RightsHelper switches and shared
 * preferences turn optional sections on or off. A row acts either as a repeat-add row, showing a
 * total such as "X3" with an add-again button, or as a plus/minus row with quantity, KWS and batch
 * details.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.List;

/**
 * 从档案列表选择
 */
public class ChoseHpAdapter extends BaseQuickAdapter<HpListItem, BaseViewHolder> {
    private Context mContext;
    /**
     * djid keys every DocumentHelper lookup in convert; documentType selects labels, sections and
     * which lookup fills the quantity.
     */
    private String djid;
    private int documentType;

    public ChoseHpAdapter(Context mContext, String djid, int documentType) {
        super(R.layout.item_chose_hp, null);
        this.mContext = mContext;
        this.djid = djid;
        this.documentType = documentType;

    }

    public ChoseHpAdapter(Context mContext, List<HpListItem> data, String djid, int documentType) {
        super(R.layout.item_chose_hp, data);
        this.mContext = mContext;
        this.djid = djid;
        this.documentType = documentType;
    }

    @Override
    protected void convert(BaseViewHolder helper, HpListItem item) {
        // A null stock becomes 0, and Transfloat then formats it to the decimal count from
        // getNumPoint. The same string is used for the stock text and for the can-use comparison
        // further down.
        String num = String.valueOf(item.getKcsl() == null ? (Object) 0 : (Object) item.getKcsl());
        num = DecimalsHelper.Transfloat(num, DecimalsHelper.getNumPoint(mContext));

        helper.setText(R.id.itemname, item.getHPMC())
                .setText(R.id.itemcode, item.getHpres1())
                .setText(R.id.item_resName1, DataValueHelper.getDataValueWithMaohao(item.getHpres1Name(), ""))
                .setText(R.id.itemggxh, item.getHpres2())
                .setText(R.id.item_resName2, DataValueHelper.getDataValueWithMaohao(item.getHpres2Name(), ""))
                .setText(R.id.itemlb, item.getHpres3())
                .setText(R.id.item_resName3, DataValueHelper.getDataValueWithMaohao(item.getHpres3Name(), ""))
                .setGone(R.id.tag_batch, !(item.isStartBatch() && RightsHelper.isBatchNo()));

        //限量
        if (!RightsHelper.isLimit() || (DataValueHelper.getDataValueDouble(item.getCklimitmsl(), 0.0) <= 0 && DataValueHelper.getDataValueDouble(item.getLimitdj(), 0.0) <= 0) || documentType == 3) {
            // The limit section is hidden when limits are switched off, when neither the quantity
            // limit nor the price limit is above zero, or for documentType 3. Example: a quantity
            // limit of 5 with a price limit of 0 shows the section but hides its price part.
            helper.setGone(R.id.layout_limit, true);
        } else {
            helper.setGone(R.id.layout_limit, false)
                    .setText(R.id.tv_sl_limit, String.valueOf(item.getCklimitmsl()))
                    .setText(R.id.tv_sysl_limit, DataValueHelper.getDataValue(item.getRemaincklimit(), "0"))
                    .setGone(R.id.layout_dj_limit, DataValueHelper.getDataValueDouble(item.getLimitdj(), 0.0) <= 0)
                    .setText(R.id.tv_dj_limit, DataValueHelper.getDataValue(item.getLimitdj(), ""));
        }

        //库存
        helper.setText(R.id.itemnum, num);
        TextView changeTextView = helper.getView(R.id.changeTextView);
        // Types 5, 6 and 7 label the stock figure with the allstock string; every other type uses
        // thisstock.
        changeTextView.setText((documentType == 5 || documentType == 6 || documentType == 7) ? R.string.allstock : R.string.thisstock);
        //可用库存
        if (RightsHelper.isStartCanUseStock()
                && documentType != 3
                && documentType != 14
                && documentType != 15
                && documentType != 16) {
            // Shown only when the right is on and the type is not 3, 14, 15 or 16. Even then it is
            // hidden when its value, formatted to the same decimals as the stock, equals the
            // stock, so it appears only when the two differ. A null can-use value counts as "0".
            helper.setGone(R.id.layout_canUseStock,
                    DecimalsHelper.compare(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getCanUseKcsl(), "0"), DecimalsHelper.getNumPoint(mContext)), num) == 0)
                    .setText(R.id.tv_canUseStock, DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getCanUseKcsl(), "0"), DecimalsHelper.getNumPoint(mContext)));
        } else {
            helper.setGone(R.id.layout_canUseStock, true);
        }

        //ckj/xx
        if (documentType == 2 || documentType == 6 || documentType == 7) {
            // Types 2, 6 and 7 fill the CKCKJ/HPXX pair and types 1 and 5 fill the RKCKJ/HPSX
            // pair; other types leave both layouts as they are. Each price row also hides when its
            // preference flag, true when unset, is off or the value is empty.
            helper.setText(R.id.tv_name_ckj, mContext.getResources().getString(R.string.ckckj))
                    .setText(R.id.tv_ckj, item.getCKCKJ())
                    .setGone(R.id.layout_ckj, !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_CK_SHOW, true) || TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getCKCKJ(), "")))
                    .setText(R.id.tv_name_sx, mContext.getResources().getString(R.string.xx))
                    .setText(R.id.tv_sx, item.getHPXX())
                    .setGone(R.id.layout_sx, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHPXX(), "")));
        } else if (documentType == 1 || documentType == 5) {
            helper.setText(R.id.tv_name_ckj, mContext.getResources().getString(R.string.rkckj))
                    .setText(R.id.tv_ckj, item.getRKCKJ())
                    .setGone(R.id.layout_ckj, !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true) || TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getRKCKJ(), "")))
                    .setText(R.id.tv_name_sx, mContext.getResources().getString(R.string.sx))
                    .setText(R.id.tv_sx, item.getHPSX())
                    .setGone(R.id.layout_sx, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHPSX(), "")));
        }

        //加减号
        String valueNum;
        ImageButton bt_reduce = helper.getView(R.id.bt_reduce);
        ImageButton bt_add = helper.getView(R.id.bt_add);
        TextView textViewNum = helper.getView(R.id.ed_num);

        // Because && binds tighter than ||, any one of four cases selects repeat-add mode. The
        // cases are repeat addition for types other than 3, type 3 with isKw true, isChoseMult
        // reporting the item, or multi-add for the item's batch setting while isOrderByBatch holds
        // for the type.
        if ((RightsHelper.isRepeatAddition() && documentType != 3) ||
                documentType == 3 && RightsHelper.isKw() ||
                DocumentHelper.isChoseMult(mContext, djid, item.getId(), item.getMovedId()) ||
                RightsHelper.isMultiAdd(item.isStartBatch()) && RightsHelper.isOrderByBatch(documentType)
                ) {
            // In this mode the KWS and batch layouts are hidden and the entered count is shown as
            // a total; type 3 reads it with getSyNumFromDucomentDetails and the others with
            // getNumFromDucomentDetails.
            helper.setGone(R.id.layout_batch, true);
            helper.setGone(R.id.layout_kw, true);
            if (documentType == 3) {
                valueNum = DocumentHelper.getSyNumFromDucomentDetails(mContext, djid, item.getId());
            } else {
                valueNum = DocumentHelper.getNumFromDucomentDetails(mContext, djid, item.getId());
            }
            // An empty count shows nothing; otherwise the count is prefixed, e.g. "2" becomes
            // "X2". Plus and minus give way to the add-again button, which appears only once a
            // count exists.
            textViewNum.setText(valueNum.equals("") ? "" : "X" + valueNum);
            textViewNum.setVisibility(View.VISIBLE);
            bt_add.setVisibility(View.GONE);
            bt_reduce.setVisibility(View.GONE);

            helper.setGone(R.id.bt_add_again, TextUtils.isEmpty(valueNum));
        } else {
            helper.setGone(R.id.bt_add_again, true);
            //kw
            String kwName = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, djid, item.getId(), "KWS"), "");
            String kwList = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, djid, item.getId(), "kwList"), "");

            if (!kwName.equals("")) {
                helper.setVisible(R.id.layout_kw, true);
                ((TextView) helper.getView(R.id.tv_kwName)).setText(kwName);
                if (TextUtils.isEmpty(kwList)) {
                    ((TextView) helper.getView(R.id.tv_kwsl)).setText(DocumentHelper.getValueFromDucomentDetails(mContext, djid, item.getId(), "atkc"));
                } else {
                    ((TextView) helper.getView(R.id.tv_kwsl)).setText("");
                }
            } else {
                helper.setGone(R.id.layout_kw, true);
            }


            //batch
            String batchName = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, djid, item.getId(), "batch"), "");
            if (!batchName.equals("")) {
                helper.setVisible(R.id.layout_batch, true);
                ((TextView) helper.getView(R.id.tv_batch)).setText(batchName);
            } else {
                helper.setGone(R.id.layout_batch, true);
            }

            //num
            if (documentType == 3) {
                // Type 3 shows atkc formatted with the app-wide decimal count; 14 and 15 use the
                // WithGZ lookup, which also takes the moved id; every other type uses the plain
                // entered quantity.
                textViewNum.setText(DecimalsHelper.Transfloat(DocumentHelper.getValueFromDucomentDetails(mContext, djid, item.getId(), "atkc"), MyApplication.getInstance().getNumPoint()));
            } else if (documentType == 14 || documentType == 15) {
                textViewNum.setText(DocumentHelper.getNumFromDucomentDetailsWithGZ(mContext, djid, item.getId(), item.getMovedId()));
            } else {
                textViewNum.setText(DocumentHelper.getNumFromDucomentDetails(mContext, djid, item.getId()));
            }

            // Reads back the text just set. An empty quantity leaves only the add button, while
            // any quantity also shows the count and the minus button.
            if (textViewNum.getText().toString().equals("")) {
                textViewNum.setVisibility(View.GONE);
                bt_reduce.setVisibility(View.GONE);
                bt_add.setVisibility(View.VISIBLE);
            } else {
                textViewNum.setVisibility(View.VISIBLE);
                bt_reduce.setVisibility(View.VISIBLE);
                bt_add.setVisibility(View.VISIBLE);
            }

        }
        //图片
        ImageView imageView = helper.getView(R.id.itemimg);
        //根据登录状态及设置来判断是否显示图片
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1
                && (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true))) {
            // Images appear only when IS_LOGIN is 1 and NOTWIFILOADPIC is true (true when unset);
            // otherwise the view is hidden and no request is made.
            imageView.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);
            if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {
                // The URL is the ImgServer preference joined directly to the compressed image
                // path, center-cropped, with a placeholder shown while loading and a cross-fade on
                // arrival.
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                        .into(imageView);

            } else {
                // Clearing first cancels any request still pending on this recycled view, so an
                // image meant for an earlier row cannot land after the placeholder is set.
                Glide.with(mContext).clear(imageView);
                imageView.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

    }

}
