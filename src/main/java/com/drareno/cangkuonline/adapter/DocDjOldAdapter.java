/*
 * Lists document files by name and shows a delete button when isDel is set. The icon is chosen
 * from the file extension, but only six office and PDF suffixes get an icon; all other files are
 * left without one.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.DocDjOldItem;

import java.util.List;

public class DocDjOldAdapter extends BaseQuickAdapter<DocDjOldItem, BaseViewHolder> {
    private Context mContext;

    /**
     * Decides whether bt_del is visible; it stays false with the Items constructor.
     */
    private Boolean isDel = false;//是否显示删除按钮

    public DocDjOldAdapter(Context context) {
        super(R.layout.list_item_doc_view, null);
        this.mContext = context;
    }

    public DocDjOldAdapter(Context context, Boolean isDel) {
        super(R.layout.list_item_doc_view, null);
        this.mContext = context;
        this.isDel = isDel;
    }

    /**
     * This constructor leaves mContext null and isDel false.
     */
    public DocDjOldAdapter(List<DocDjOldItem> Items) {
        super(R.layout.list_item_doc_view, Items);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocDjOldItem item) {
        helper.setText(R.id.tv_name, item.getFileName())
                .setGone(R.id.bt_del, !isDel);

        ImageView logo = helper.getView(R.id.logo);
        // The suffix is taken after the last dot; with no dot, the whole name is the suffix.
        String suffix = item.getFileName().substring(item.getFileName().lastIndexOf(".")+1);
        // Only six suffixes set an icon below, so the image is cleared first; otherwise a recycled
        // row would keep the previous file's icon.
        logo.setImageDrawable(null);
        if ("doc".equals(suffix)){
            logo.setImageResource(R.mipmap.doc);
        } else if ("docx".equals(suffix)){
            logo.setImageResource(R.mipmap.docx);
        }

        // These are separate ifs rather than else-ifs, but a suffix can equal at most one literal,
        // so at most one icon is set.
        if ("xls".equals(suffix)){
            logo.setImageResource(R.mipmap.xls);
        }

        if ("xlsx".equals(suffix)){
            logo.setImageResource(R.mipmap.xlsx);
        }

        if ("ppt".equals(suffix)){
            logo.setImageResource(R.mipmap.ppt);
        }

        if ("pptx".equals(suffix)){
            logo.setImageResource(R.mipmap.pptx);
        }

        if ("pdf".equals(suffix)){
            logo.setImageResource(R.mipmap.pdf);
        }
    }
}
