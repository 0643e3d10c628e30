/*
 * Shows a scan-success popup for one goods item, widened to nine tenths of the screen width.
 * Callers chain setTitleStr, setAddNum, setBatch, setSn and setKw. The values are stored in fields
 * and applied by initView in onCreate. Setters called after binding also update the views
 * directly, and they detect this by null-checking a bound view. The added quantity is kept as the
 * tag of tvNumAdd for getAddNum. The continue button forwards to the listener set through
 * setOnContinueClickListener, and the close icon dismisses the dialog.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.utils.ScreenUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class ScanSuccessNormalDialog extends BaseDialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.itemimg)
    ImageView itemimg;
    @BindView(R.id.tv_hp_name)
    TextView tvHpName;
    @BindView(R.id.item_resName1)
    TextView itemResName1;
    @BindView(R.id.item_resValue1)
    TextView itemResValue1;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.item_resName2)
    TextView itemResName2;
    @BindView(R.id.item_resValue2)
    TextView itemResValue2;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.item_resName3)
    TextView itemResName3;
    @BindView(R.id.item_resValue3)
    TextView itemResValue3;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.tv_num_add)
    TextView tvNumAdd;
    @BindView(R.id.layout_batch)
    LinearLayout layoutBatch;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.layout_sn)
    LinearLayout layoutSn;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.layout_kw)
    LinearLayout layoutKw;
    @BindView(R.id.tv_kw)
    TextView tvKw;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    @BindView(R.id.bt_continue_scan)
    TextView btContinueScan;
    /**
     * The optional texts default to "" so that initView can test them with TextUtils.isEmpty and
     * hide the extra section.
     */
    private HpListItem item;
    private String title = "";
    private String addNum = "";
    private String batch = "";
    private String sn = "";
    private String kw = "";
    private View.OnClickListener mContinueClickListener;
    private int documentType;

    public ScanSuccessNormalDialog(Context context,int documentType, HpListItem item, int themeResId) {
        super(context, themeResId);
        this.item = item;
        this.documentType = documentType;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_success);
        ButterKnife.bind(this);
        // Copying the current attributes first means that only the width changes. For example, on
        // a 1080 px wide screen, 1080 * 9 / 10 gives 972 px.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = ScreenUtils.getScreenWidth(mContext) * 9 / 10;
        getWindow().setAttributes(lp);

        initView();
    }

    private void initView() {
        // The title is applied only here, so setTitleStr has an effect only if it is called before
        // the dialog is created.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvHpName.setText(item.getHPMC());
        // Each attribute row is hidden when its name is empty, whatever the value is.
        if (!TextUtils.isEmpty(item.getHpres1Name())) {
            itemResName1.setText(item.getHpres1Name());
            itemResValue1.setText(item.getHpres1());
        } else {
            layoutRes1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getHpres2Name())) {
            itemResName2.setText(item.getHpres2Name());
            itemResValue2.setText(item.getHpres2());
        } else {
            layoutRes2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getHpres3Name())) {
            itemResName3.setText(item.getHpres3Name());
            itemResValue3.setText(item.getHpres3());
        } else {
            layoutRes3.setVisibility(View.GONE);
        }
        setTvNumAdd(addNum);
        // The whole extra section is hidden only when batch, serial and location are all empty.
        if (TextUtils.isEmpty(batch) && TextUtils.isEmpty(sn) && TextUtils.isEmpty(kw)) {
            layoutMore.setVisibility(View.GONE);
        } else {
            layoutMore.setVisibility(View.VISIBLE);
            tvBatch.setText(batch);
            tvSn.setText(sn);
            tvKw.setText(kw);
        }

        // The picture is shown only when the stored login flag equals 1 and the image preference
        // is true (it defaults to true). Otherwise the image view is removed from the layout.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            //加载图片
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_none);
            // The stored URL is relative; it is appended to the ImgServer prefix saved in
            // preferences.
            if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {

                Glide.with(mContext).load(
                        MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL()
                ).transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(itemimg);
            } else {
                itemimg.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            itemimg.setVisibility(View.GONE);
        }

    }

    public ScanSuccessNormalDialog setTitleStr(String title) {
        this.title = title;
        return this;
    }

    /**
     * Before onCreate tvNumAdd is null, so the value is only stored and initView applies it later.
     */
    public ScanSuccessNormalDialog setAddNum(String addNum) {
        this.addNum = addNum;
        if (tvNumAdd != null) {
            setTvNumAdd(addNum);
        }
        return this;
    }

    /**
     * Reads the tag rather than the field. It needs the views to be bound, and it returns "" when
     * no tag has been set.
     */
    public String getAddNum() {
        return tvNumAdd.getTag() == null ? "" : tvNumAdd.getTag().toString();
    }

    private void setTvNumAdd(String addNum) {
        // An empty value shows "+1", while "3" shows "+3". The tag keeps the raw string, so in the
        // default case getAddNum returns "" and not "1". The argument must be non-null.
        tvNumAdd.setText(addNum.equals("") ? "+1" : "+" + addNum);
        tvNumAdd.setTag(addNum);
    }

    public ScanSuccessNormalDialog setBatch(String batch,String sn) {
        this.batch = batch;
        // Unlike setSn and setKw, this updates the views only for a non-empty batch.
        if (!TextUtils.isEmpty(batch) && layoutMore != null) {
            layoutMore.setVisibility(View.VISIBLE);
            layoutBatch.setVisibility(View.VISIBLE);
            tvBatch.setText(batch);
        }
        return this;
    }

    public ScanSuccessNormalDialog setSn(String sn) {
        this.sn = sn;
        // Shows the section and the serial row even when sn is empty.
        if (layoutMore != null) {
            layoutMore.setVisibility(View.VISIBLE);
            layoutSn.setVisibility(View.VISIBLE);
            tvSn.setText(sn);
        }
        return this;
    }

    public ScanSuccessNormalDialog setKw(String kw) {
        this.kw = kw;
        if (layoutMore != null) {
            layoutMore.setVisibility(View.VISIBLE);
            layoutKw.setVisibility(View.VISIBLE);
            tvKw.setText(kw);
        }
        return this;
    }

    public void setOnContinueClickListener(View.OnClickListener onClickListener) {
        this.mContinueClickListener = onClickListener;
    }

    @OnClick({R.id.tv_close, R.id.bt_continue_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.bt_continue_scan:
                // Without a registered listener, the continue button does nothing.
                if (mContinueClickListener != null) {
                    mContinueClickListener.onClick(v);
                }
                break;
        }
    }
}
