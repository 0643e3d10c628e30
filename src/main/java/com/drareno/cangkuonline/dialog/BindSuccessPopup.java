/*
 * Centered popup that shows a tip text and an optional image. Values given to the setters are
 * stored and applied at once if the views are already bound. onCreate applies them again after
 * binding, so the setters work both before and after the popup is created.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareno.cangkuonline.R;
import com.lxj.xpopup.core.CenterPopupView;

public class BindSuccessPopup extends CenterPopupView {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private int imgId;
    private String tips;
    private Context mContext;

    public BindSuccessPopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Applies tips and image given to the setters before the views were bound.
        tvTips.setText(tips);
        // An imgId of zero means no image was given, so the image from the layout is kept.
        if (imgId != 0) {
            ivImg.setImageResource(imgId);
        }
    }



    public void setTips(String tips) {
        this.tips = tips;
        if (tvTips != null) {
            tvTips.setText(tips);
        }
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
        if (ivImg != null) {
            ivImg.setImageResource(imgId);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_bind_success;
    }
}
