/*
 * Dialog for entering a box number and a quantity, and for choosing whether the box goes into a
 * warehouse. Clicks on the warehouse field and the scan button only call out to listeners, and the
 * host answers by calling setCk or setBoxNo. Save checks the inputs and then passes everything to
 * the save listener. It does not close the dialog.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;

/**
 * 选择装箱类型弹窗，可选择装入或者不装入仓库；
 * 装入仓库时，需要选择目标仓库；
 * 不装入仓库时，无需选择仓库。
 */
public class BoxPackDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_goods_type)
    RadioGroup rgGoodsType;
    @BindView(R.id.rb_in_stock)
    RadioButton rbInStock;
    @BindView(R.id.rb_not_in_stock)
    RadioButton rbNotInStock;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.ed_box_no)
    EditText edBoxNo;
    @BindView(R.id.btn_scan_box)
    ImageButton btnScanBox;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * -1 marks that no warehouse has been chosen. Any value of zero or less fails the in-stock
     * check on save.
     */
    private int ckId = -1;
    private OnChoseCkClickListener onChoseCkClickListener;
    private OnScanClickListener onScanClickListener;
    private OnSaveClickListener onSaveClickListener;
    /**
     * Unit label text, held until onCreate can put it into tvUnit.
     */
    private String unit;

    public BoxPackDialog(Context context, String unit, int themeResId) {
        super(context, themeResId);
        this.unit = unit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_box_pack);
        ButterKnife.bind(this);
        tvUnit.setText(unit);
        // The quantity defaults to 1, with the cursor placed after it.
        edNum.setText("1");
        edNum.setSelection(edNum.getText().length());
        rgGoodsType.setOnCheckedChangeListener((group, checkedId) -> {
            // 选择装入仓库时，显示仓库选择框；否则隐藏
            layoutCk.setVisibility(checkedId == R.id.rb_in_stock ? View.VISIBLE : View.GONE);
        });
    }

    public void setBoxNo(String boxNo) {
        // The box number is not stored, so a call made before onCreate binds the views is silently
        // lost.
        if (edBoxNo != null) {
            edBoxNo.setText(boxNo);
            edBoxNo.setSelection(edBoxNo.getText().length());
        }
    }
    public void setCk(int ckId, String ckName) {
        this.ckId = ckId;
        // Unlike setBoxNo, this has no null check, so it must be called after onCreate.
        tvCk.setText(ckName);
    }




    @OnClick({R.id.tv_ck, R.id.btn_scan_box, R.id.btn_cancel, R.id.btn_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_ck) {
            if (onChoseCkClickListener != null) {
                onChoseCkClickListener.onChoseCk();
            }
        } else if (id == R.id.btn_scan_box) {
            if (onScanClickListener != null) {
                onScanClickListener.onScan();
            }
        } else if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_save) {
            // The quantity is passed on as trimmed text; here it is checked only for emptiness.
            String boxNo = edBoxNo.getText().toString().trim();
            String num = edNum.getText().toString().trim();
            boolean inStock = rbInStock.isChecked();

            // 检查输入
            if (TextUtils.isEmpty(boxNo)) {
                tips(mContext, R.string.box_pack_box_no_required);
                return;
            }
            if (inStock && ckId <= 0) {
                tips(mContext, R.string.tips_chose_ck);
                return;
            }
            if (TextUtils.isEmpty(num)) {
                tips(mContext, R.string.required_sl);
                return;
            }

            // 保存
            if (onSaveClickListener != null) {
                // The warehouse id and name are sent even when the box is not going into stock.
                // They then hold whatever was last set, which is -1 and the field's current text
                // if setCk was never called.
                onSaveClickListener.onSave(
                        inStock,
                        ckId,
                        tvCk.getText().toString().trim(),
                        boxNo,
                        num
                );
            }
        }
    }

    public void setOnScanClickListener(OnScanClickListener onScanClickListener) {
        this.onScanClickListener = onScanClickListener;
    }
    public void setOnChoseCkClickListener(OnChoseCkClickListener onChoseCkClickListener) {
        this.onChoseCkClickListener = onChoseCkClickListener;
    }
    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
    }



    public interface OnScanClickListener {
        void onScan();
    }
    public interface OnChoseCkClickListener {
        void onChoseCk();
    }
    public interface OnSaveClickListener {
        void onSave(boolean isInStock, int ckId, String ckName, String boxNo, String boxNum);
    }
}
