/*
 * Lists document files by name, with an icon chosen from the file extension. The delete button is
 * shown only when the adapter was built with isDel set to true. Each row's icon is picked in
 * convert from a chain of extension checks that falls back to a generic file icon.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.DocDjItem;

import java.util.List;

public class DocDjAdapter extends BaseQuickAdapter<DocDjItem, BaseViewHolder> {
    private Context mContext;

    /**
     * Decides whether bt_del is visible; the Items constructor keeps it false.
     */
    private Boolean isDel = false;//是否显示删除按钮

    public DocDjAdapter(Context context) {
        super(R.layout.list_item_doc_view, null);
        this.mContext = context;
    }

    public DocDjAdapter(Context context, Boolean isDel) {
        super(R.layout.list_item_doc_view, null);
        this.mContext = context;
        this.isDel = isDel;
    }

    /**
     * This constructor takes the rows directly but leaves mContext null and isDel false.
     */
    public DocDjAdapter(List<DocDjItem> Items) {
        super(R.layout.list_item_doc_view, Items);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocDjItem item) {
        helper.setText(R.id.tv_name, item.getFileName())
                .setGone(R.id.bt_del, !isDel);

        ImageView logo = helper.getView(R.id.logo);
        // The suffix is the text after the last dot. With no dot, lastIndexOf gives -1, so the
        // whole name is used; "a.tar.gz" gives "gz".
        String suffix = item.getFileName().substring(item.getFileName().lastIndexOf(".") + 1);
        // Matches are case-sensitive, so "PDF" falls through to the generic file icon.
        if ("doc".equals(suffix)) {
            logo.setImageResource(R.mipmap.doc);
        } else if ("docx".equals(suffix)) {
            logo.setImageResource(R.mipmap.docx);
        } else if ("xls".equals(suffix)) {
            logo.setImageResource(R.mipmap.xls);
        } else if ("xlsx".equals(suffix)) {
            logo.setImageResource(R.mipmap.xlsx);
        } else if ("ppt".equals(suffix)) {
            logo.setImageResource(R.mipmap.ppt);
        } else if ("pptx".equals(suffix)) {
            logo.setImageResource(R.mipmap.pptx);
        } else if ("pdf".equals(suffix)) {
            logo.setImageResource(R.mipmap.pdf);
        } else if ("gif".equals(suffix)) {
            logo.setImageResource(R.mipmap.gif);
        } else if ("png".equals(suffix) || "jpg".equals(suffix) || "jpeg".equals(suffix) || "bmp".equals(suffix)) {
            logo.setImageResource(R.mipmap.image);
        } else {
            // Every other suffix, including a missing one, gets the generic icon, so each row
            // always sets an icon.
            logo.setImageResource(R.mipmap.file);
        }
    }
}
