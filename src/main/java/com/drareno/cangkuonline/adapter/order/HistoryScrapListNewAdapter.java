/*
 * Shows scrap records as list rows and groups them by document day. convert fills each row from
 * one ScrapListItem and hides the department, reason, source and review rows when they are empty.
 * Four status values choose which of the check, execute and resubmit buttons are visible, gated by
 * the user's scrap rights, and set the matching badge. A nested five-column grid shows up to five
 * thumbnails. isItemHeader and getGroupName compare the first ten characters of the document date,
 * so a new group starts whenever that prefix changes between neighbouring rows.
 */
package com.drareno.cangkuonline.adapter.order;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.ScrapListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryScrapListNewAdapter extends BaseQuickAdapter<ScrapListItem, BaseViewHolder> {
    /**
     * Used for strings, colours and drawables, and handed to the image adapter created in each
     * bind.
     */
    private Context mContext;

    public HistoryScrapListNewAdapter(Context context) {
        // Created empty; rows are supplied later through the base adapter.
        super(R.layout.item_history_scrap, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScrapListItem item) {
        String date = "";
        // Left empty without a document date. Otherwise substring takes the first ten characters
        // and throws if the string is shorter.
        if (item.getMvdt() != null) {
            date = item.getMvdt().substring(0, 10);
        }
        // Besides the loss fields, this row shows the warehouse name. The review row is hidden
        // when the review time is empty. The detail count, defaulting to 0, is formatted into
        // total_rows. Timestamps show T as a space.
        helper.setText(R.id.tv_dh, item.getOrderIndex())
                .setText(R.id.tv_date, date)
                .setText(R.id.tv_ck_scrap, item.getCkName())
                .setText(R.id.tv_lrr, item.getLrr())
                .setText(R.id.tv_lrsj, DataValueHelper.getDataValue(item.getLrTime(), "").replaceAll("T", " "))
                .setText(R.id.tv_dep, item.getDepartment())
                .setGone(R.id.layout_dep, DataValueHelper.getDataValue(item.getDepartment(), "").equals(""))
                .setText(R.id.tv_reason, item.getReason())
                .setGone(R.id.layout_reason, DataValueHelper.getDataValue(item.getReason(), "").equals(""))
                .setText(R.id.tv_source, item.getOrginName())
                .setGone(R.id.layout_source, DataValueHelper.getDataValue(item.getOrginName(), "").equals(""))
                .setText(R.id.tv_num, mContext.getString(R.string.total_rows, DataValueHelper.getDataValueInt(item.getDetailTotal(), 0)))
                .setText(R.id.tv_checkInfo, DataValueHelper.getDataValue(item.getShyj(), "").equals("") ? mContext.getString(R.string.noneCheckInfo) : item.getShyj())
                .setText(R.id.tv_checker, item.getShr())
                .setText(R.id.tv_check_date, DataValueHelper.getDataValue(item.getShdt(), "").replaceAll("T", " "))
                .setGone(R.id.layout_check, DataValueHelper.getDataValue(item.getShdt(), "").equals("") ? true : false)
                .setGone(R.id.bt_copy, true);//隐藏复制按钮
        MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "");

        int status = item.getStatus();//1待审核 3被驳回 4待执行 5已完成
        TextView tv_status = helper.getView(R.id.tv_status);
        // Statuses 1, 3, 4 and 5 each set all three buttons; any other value leaves them as the
        // recycled holder last showed them.
        switch (status) {
            // The check button depends on the scrap check right.
            case 1:
                //待审核
                //如果没有审核权限，则隐藏审核按钮
                helper.setGone(R.id.bt_check, !RightsHelper.isHaveRight(RightsHelper.dd_scrap_check))
                        .setGone(R.id.bt_excute, true)
                        .setGone(R.id.bt_submit_again, true);
                break;
            case 3: //被驳回
                helper.setGone(R.id.bt_check, true)
                        .setGone(R.id.bt_excute, true)
                        .setGone(R.id.bt_submit_again, true);
                break;
            // Only the execute button can show here, and only with the scrap execute right; check
            // and resubmit are hidden.
            case 4: //待执行
                //如果没有执行权限，则隐藏执行按钮
                helper.setGone(R.id.bt_check, true)
                        .setGone(R.id.bt_excute, !RightsHelper.isHaveRight(RightsHelper.dd_scrap_do))
                        .setGone(R.id.bt_submit_again, true);
                break;
            case 5: //已完成
                helper.setGone(R.id.bt_check, true)
                        .setGone(R.id.bt_excute, true)
                        .setGone(R.id.bt_submit_again, true);
                break;
        }
        //设置订单状态样式
        switch (status) {
            // Each branch sets text, background and colour together. Status 4 uses its own
            // waiting-to-execute text with a separate background and colour pair.
            case 1:
                //待审核
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daishenhe));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daishenhe));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color_new));
                break;
            case 3:
                //被驳回
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_beibohui));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_beibohui_new));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.beibohui_color_new));
                break;
            case 4:
                //待执行
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daizhixing));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daichuku));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.daichuku_color));
                break;
            case 5:
                //已完成
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_yiwancheng));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_yiwancheng));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.yiwancheng_color_new));
                break;
        }
        //图片处理
        List<String> compressImageURLs = item.getCompressImageURLs();
        // A null or empty image list hides the grid. Otherwise a new adapter is attached and
        // filled on every bind.
        if (compressImageURLs == null || compressImageURLs.isEmpty() || compressImageURLs.size() == 0) {
            helper.setGone(R.id.imglist, true);
        } else {
            //图片列表
            helper.setGone(R.id.imglist, false);
            RecyclerView recycle = helper.getView(R.id.imglist);
            // A finger lift inside the image grid triggers the row's click, so the whole row
            // reacts to a tap on a thumbnail. Returning false lets the grid process the event too.
            recycle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        helper.itemView.performClick();
                    }
                    return false;
                }
            });

            PicDjOldAdapter adapter = new PicDjOldAdapter(mContext);
            // Five columns lines up with the five-image cap below.
            recycle.setLayoutManager(new GridLayoutManager(mContext, 5));
            //间距处理
            GridSpanDecoration decoration = new GridSpanDecoration(20, 0, 5);
            // The same RecyclerView comes back on each bind of a reused holder, so the decoration
            // is added only when none exists yet; otherwise gaps would keep growing.
            if (recycle.getItemDecorationCount() == 0) {
                recycle.addItemDecoration(decoration);
            }

            recycle.setHasFixedSize(true);
            recycle.setAdapter(adapter);

            //处理最多显示5张图片
            List<DocDjOldItem> data = new ArrayList<>();
            for (String url : compressImageURLs){
                DocDjOldItem docImg = new DocDjOldItem();
                docImg.setCompressImageURL(url);
                docImg.setImageURL(url);
                data.add(docImg);

                // Tested after adding, so the list stops at five: seven URLs give five thumbnails
                // and two give two. Each entry uses its URL for both the compressed and the full
                // image.
                if (data.size() > 4){
                    break;
                }
            }
            adapter.setNewInstance(data);
        }

    }


    /**
     * Position 0 always returns true. Later positions return true only when their day prefix
     * differs from the previous row's: rows on days A, A, B give true, false, true. Null
     * neighbours from getItemOrNull give false, and dateless rows share an empty prefix.
     */
    public boolean isItemHeader(int position) {
        if (position == 0) {//设置首部隐藏分组，单独做个widget传回当前分组名
            return true;
        }
        final ScrapListItem prePOJO = getItemOrNull(position - 1);//关键，绘制分组头部位置最后一个Item !!!
        final ScrapListItem curPOJO = getItemOrNull(position);
        if (prePOJO != null && curPOJO != null) {
            final String preName = prePOJO != null && prePOJO.getMvdt() != null ? prePOJO.getMvdt().substring(0, 10) : "";
            final String curName = curPOJO != null && curPOJO.getMvdt() != null ? curPOJO.getMvdt().substring(0, 10) : "";
            return !preName.equals(curName);//前一项和当前项不相同，说明需要开辟一个头部空间来绘制了
        } else {
            return false;
        }

    }

    /**
     * Returns the day prefix that isItemHeader compares. It returns an empty string for an empty
     * list, an absent item or an item without a document date.
     */
    public String getGroupName(int position) {
        String groupName = "";
        if (getItemCount() <= 0) {
            return groupName;
        }
        final ScrapListItem curPOJO = getItemOrNull(position);//关键，绘制分组头部位置最后一个Item !!!
        if (curPOJO == null) {
            return groupName;
        }
        return curPOJO != null && curPOJO.getMvdt() != null ? curPOJO.getMvdt().substring(0, 10) : "";
    }

}
