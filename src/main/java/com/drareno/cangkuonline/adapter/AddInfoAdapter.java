/*
 * Binds supplementary-info entries into RecyclerView rows through BaseQuickAdapter: message text,
 * an optional image preview, an optional attachment row, the upload time and the uploader. For
 * each row, convert uses the file name and the two image URLs to decide whether the row shows a
 * preview, an attachment, or neither. It loads the preview with Glide after turning a relative
 * path into a full one against the image server saved in shared preferences, and picks the
 * attachment icon by file extension. Taps on the preview, the attachment and the delete button go
 * to the one listener set through setOnSupplyInfoActionListener; until a listener is set, taps do
 * nothing.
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
import com.drareno.cangkuonline.entity.AddInfoItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class AddInfoAdapter extends BaseQuickAdapter<AddInfoItem, BaseViewHolder> {

    /**
     * Context used for Glide requests; the adapter holds it for as long as the adapter itself
     * lives.
     */
    private final Context mContext;
    /**
     * Receives every tap from every row; it may be null, and each click handler checks for that.
     */
    private OnSupplyInfoActionListener onSupplyInfoActionListener;

    public AddInfoAdapter(Context context) {
        super(R.layout.item_add_info, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddInfoItem item) {
        // The listeners below capture this value, so they report the row position as it was when
        // the row was bound.
        int position = helper.getPosition();
        // Null fields become "" here, so the TextUtils checks below only ever need to tell empty
        // from non-empty.
        String message = DataValueHelper.getDataValue(item.getMessage(), "");
        String fileName = DataValueHelper.getDataValue(item.getFileName(), "");
        String compressImageUrl = DataValueHelper.getDataValue(item.getCompressImageUR(), "");
        String imageUrl = DataValueHelper.getDataValue(item.getImageURL(), "");

        boolean isImageFile = !TextUtils.isEmpty(fileName) && FileHelper.isImage(fileName);
        // The compressed URL takes priority, and the full image URL is the fallback.
        String displayImageUrl = TextUtils.isEmpty(compressImageUrl) ? imageUrl : compressImageUrl;
        // Example: an empty file name, an empty compressed URL and an image URL of "p/1.jpg" give
        // hasImage true and hasAttachment false, so the preview loads "p/1.jpg".
        boolean hasImage = !TextUtils.isEmpty(compressImageUrl)
                || (!TextUtils.isEmpty(imageUrl) && (TextUtils.isEmpty(fileName) || isImageFile));
        // A file name is treated as an attachment only when FileHelper does not class it as an
        // image. That is also why a compressed URL alone cannot bring up a preview beside a
        // non-image file.
        boolean hasAttachment = !TextUtils.isEmpty(fileName) && !isImageFile;

        helper.setText(R.id.tv_content, message)
                .setText(R.id.tv_attachment_name, fileName)
                .setText(R.id.tv_time, DataValueHelper.getDataValueDate(item.getUploadTime(), "", 16))
                .setText(R.id.tv_user, DataValueHelper.getDataValue(item.getUploadPerson(), ""));

        ImageView imgContent = helper.getView(R.id.img_content);
        ImageView imgAttachment = helper.getView(R.id.img_attachment);
        View layoutAttachment = helper.getView(R.id.layout_attachment);
        View btDelete = helper.getView(R.id.bt_delete);

        // 图片信息
        if (hasImage && !hasAttachment) {
            // The preview is drawn for an image file and, when the file name is empty, for any
            // image URL; a file that is not an image shows only as an attachment.
            imgContent.setVisibility(View.VISIBLE);
            // The placeholder shows while the image loads; centerCrop fills the fixed-size preview
            // view.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);
            Glide.with(mContext)
                    .load(getFullUrl(displayImageUrl))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(imgContent);
        } else {
            // Rows are recycled, so a load still pending from a previous item has to be cancelled;
            // otherwise it could later fill this hidden view.
            Glide.with(mContext).clear(imgContent);
            imgContent.setImageDrawable(null);
            imgContent.setVisibility(View.GONE);
        }

        // 附件信息
        layoutAttachment.setVisibility(hasAttachment ? View.VISIBLE : View.GONE);
        // The icon is only set when the attachment row is visible; a hidden row keeps whatever
        // icon it had before.
        if (hasAttachment) {
            imgAttachment.setImageResource(getAttachmentIconResId(fileName));
        }

        // 点击事件
        imgContent.setOnClickListener(v -> {
            // The check runs at tap time but uses hasImage as computed at bind time, so a hidden
            // or imageless preview never reports a click.
            if (hasImage && onSupplyInfoActionListener != null) {
                onSupplyInfoActionListener.onImageClick(item, position);
            }
        });
        layoutAttachment.setOnClickListener(v -> {
            if (hasAttachment && onSupplyInfoActionListener != null) {
                onSupplyInfoActionListener.onAttachmentClick(item, position);
            }
        });
        // Delete has no content condition: any row with a listener reports it.
        btDelete.setOnClickListener(v -> {
            if (onSupplyInfoActionListener != null) {
                onSupplyInfoActionListener.onDeleteClick(item, position);
            }
        });
    }

    public void setOnSupplyInfoActionListener(OnSupplyInfoActionListener onSupplyInfoActionListener) {
        this.onSupplyInfoActionListener = onSupplyInfoActionListener;
    }

    /**
     * Full URLs are returned unchanged, and an empty input gives "". A relative path is joined to
     * the saved image server with exactly one "/" between them.
     */
    private String getFullUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String imgServer = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "");
            // With no image server saved, the relative path is passed to Glide unchanged.
            if (TextUtils.isEmpty(imgServer)) {
                return url;
            }
            // Example: server "S/" and path "/a.jpg" give "S/a.jpg", because the duplicate slash
            // is dropped.
            if (imgServer.endsWith("/") && url.startsWith("/")) {
                return imgServer + url.substring(1);
            }
            // Example: server "S" and path "a.jpg" give "S/a.jpg". The remaining case, where
            // exactly one side has the slash, joins the two directly.
            if (!imgServer.endsWith("/") && !url.startsWith("/")) {
                return imgServer + "/" + url;
            }
            return imgServer + url;
        }
        return url;
    }

    /**
     * Maps a file name to an icon resource. Names that are empty or have no dot get the generic
     * file icon.
     */
    private int getAttachmentIconResId(String fileName) {
        if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return R.mipmap.file;
        }
        // Takes the text after the last dot, in lower case: "Report.PDF" gives "pdf", "a.tar.gz"
        // gives "gz", and a trailing dot gives "", which falls to the default.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        switch (extension) {
            case "doc":
                return R.mipmap.doc;
            case "docx":
                return R.mipmap.docx;
            case "xls":
                return R.mipmap.xls;
            case "xlsx":
                return R.mipmap.xlsx;
            case "ppt":
                return R.mipmap.ppt;
            case "pptx":
                return R.mipmap.pptx;
            case "pdf":
                return R.mipmap.pdf;
            case "gif":
                return R.mipmap.gif;
            case "png":
            case "jpg":
            case "jpeg":
            case "bmp":
                return R.mipmap.image;
            default:
                return R.mipmap.file;
        }
    }

    /**
     * Callbacks for the three tappable parts of a row; each one receives the bound item and the
     * position captured when the row was bound.
     */
    public interface OnSupplyInfoActionListener {
        void onImageClick(AddInfoItem item, int position);

        void onAttachmentClick(AddInfoItem item, int position);

        void onDeleteClick(AddInfoItem item, int position);
    }

}
