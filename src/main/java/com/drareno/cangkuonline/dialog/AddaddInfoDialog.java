/*
 * Collects a text note and up to a capped number of images in a dialog. The cap is 10 for users
 * with the picture-VIP preference flag and 3 otherwise, minus the count already added. The title
 * reports those counts, and users without the flag also see the image area plus a golden link that
 * opens PayNewActivity. The image grid previews or deletes chosen images itself, but asks the
 * caller through OnAddPicClickListener to pick new ones, which come back through setImages. OK
 * refuses when no slots remain and otherwise passes the trimmed text and a copy of the images to
 * OnSaveClickListener.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.PayNewActivity;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import java.util.ArrayList;

public class AddaddInfoDialog extends BaseDialog {
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;

    private Context mContext;
    /**
     * Slots left, fixed in the constructor; it does not shrink as images are picked in this
     * dialog.
     */
    private int remainingNum;

    public ArrayList<LocalMedia> getImages() {
        // Returns a shallow copy, so a listener that changes the list does not alter the dialog's
        // own.
        return new ArrayList<>(images);
    }

    public void setImages(ArrayList<LocalMedia> images) {
        // The list passed in is kept, not copied, so later changes by the caller show in the
        // dialog. Before onCreate the adapter is still null and initWidget then swaps in a new
        // empty list, so only calls made after the dialog is created reach the grid.
        if (images == null) this.images = new ArrayList<>();
        else
            this.images = images;
        if (picAdapter != null) {
            picAdapter.setNewInstance(this.images);
        }
    }

    private ArrayList<LocalMedia> images = new ArrayList<>();
    private int addedNum;
    private boolean isPicVip;
    protected ImageChoseNewAdapter picAdapter;

    public AddaddInfoDialog(Context context, int addedNum, int theme) {
        super(context, theme);
        this.mContext = context;
        this.addedNum = addedNum;
        isPicVip = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsPicVip, false);
        // Example: non-VIP with addedNum 2 gives 3 - 2 = 1; VIP with 4 gives 10 - 4 = 6; non-VIP
        // with 5 gives -2, which is clamped to 0 below.
        if (isPicVip) {
            remainingNum = 10 - addedNum;
        } else {
            remainingNum = 3 - addedNum;
        }
        remainingNum = remainingNum < 0 ? 0 : remainingNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_addinfo);
        ButterKnife.bind(this);
        initWidget();
        // With some images already added the title shows both counts, otherwise only the remaining
        // slots.
        if (addedNum > 0) {
            tvTitle.setText(mContext.getString(R.string.tips_200, addedNum, remainingNum));
        } else {
            tvTitle.setText(mContext.getString(R.string.tips_201, remainingNum));
        }
        if (!isPicVip) {
            layoutImg.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.VISIBLE);
            // The link text is built from three appended parts, and only the middle appendixVIP
            // part gets the click span, which is drawn in text_golden and opens PayNewActivity.
            SpanUtils.with(tvTitle2).append("(" + mContext.getString(R.string.tips_202) + ",").append(mContext.getText(R.string.appendixVIP))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, PayNewActivity.class);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(mContext.getResources().getColor(R.color.text_golden));
                        }
                    }).append(")").create();
        } else {
            layoutImg.setVisibility(View.GONE);
            tvTitle2.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bt_cancel, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_ok:
                //保存
                if (remainingNum <= 0) {
                    tips(mContext, mContext.getString(R.string.tips_203, isPicVip ? 10 : 3));
                    return;
                }
                if (onSaveClickListener != null) {
                    onSaveClickListener.onSave(edContent.getText().toString().trim(), getImages());
                }
                break;
        }
    }

    private OnSaveClickListener onSaveClickListener;
    private OnAddPicClickListener onAddPicClickListener;

    public void setOnAddPicClickListener(OnAddPicClickListener listener) {
        this.onAddPicClickListener = listener;
    }

    public void setOnSaveClickListener(OnSaveClickListener listener) {
        this.onSaveClickListener = listener;
    }

    //适配器
    private void initWidget() {
        // Replaces whatever list setImages stored earlier with a fresh empty one.
        images = new ArrayList<>();
        picAdapter = new ImageChoseNewAdapter(mContext, remainingNum, false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //选中或添加照片
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(mContext)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // The preview reports the deleted index, which is removed from
                                    // images before the grid is reset with the same list.
                                    images.remove(position);
                                    picAdapter.setNewInstance(images);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;
                                }
                            })
                            .startActivityPreview(position, true, images);
                } else {
                    if (onAddPicClickListener != null)
                        onAddPicClickListener.onAddPicClick(AddaddInfoDialog.this);
                }
            }
        });
        // The delete button's clicks reach onItemChildClick only because its ID is registered
        // here.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }
            }
        });
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);
    }

    //保存时回调
    public interface OnSaveClickListener {
        void onSave(String content, ArrayList<LocalMedia> images);
    }

    public interface OnAddPicClickListener {
        void onAddPicClick(AddaddInfoDialog addaddInfoDialog);
    }
}
