/*
 * Shows a dialog that collects a quantity, a batch and a remark for one goods item, then passes
 * the quantity, converted to base units, to a save listener. onCreate binds the views, registers
 * with EventBus so onMessageEvent can fill in the batch name and a summed quantity, and prefills
 * the fields through initText. After every edit of the quantity field, the big-package tip is
 * refreshed. The base-unit amount is then checked against stock, and a badge appears when it
 * exceeds stock. The unit shown in tvBignum decides the conversion in getNumStr: when it equals
 * jldw2, the typed number is multiplied by bigNum. The EventBus registration made in onCreate is
 * undone in onStop.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.DecimalInputTextWatcher;
import com.drareno.cangkuonline.ViewHelper.ListConnersPopupwindow;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectBatch;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.JldwUtils;
import com.drareno.cangkuonline.utils.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import razerdp.basepopup.BasePopupWindow;

public class AddLossDialog extends BaseDialog {

    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.tv_name_kc)
    TextView tvNameKc;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.layout_repeat_addition)
    LinearLayout layoutRepeatAddition;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.tv_tips_bignum)
    TextView tvTipsBignum;
    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.scanBatchImgBtn)
    ImageButton scanBatchImgBtn;
    @BindView(R.id.batch_layout)
    LinearLayout batchLayout;
    @BindView(R.id.img_required_Batch)
    TextView imgRequiredBatch;
    @BindView(R.id.tv_kc_tips)
    TextView tvKcTips;
    /**
     * Goods item being edited; it supplies the name, the stock, both units, bigNum and the batch
     * flag, and it is the key for the prefill lookups in initText.
     */
    private HpListItem item;

    /**
     * Called by bt_ok with the base-unit quantity, the batch text and the remark; when it is null,
     * bt_ok only closes the dialog.
     */
    private OnSaveLossListener mOnSaveListener;
    /**
     * Receives the trimmed raw text of the quantity field when the batch field is tapped; that
     * value is not converted to base units.
     */
    private OnClickBatchListener mOnClickBatchListener;
    /**
     * Document id passed to DocumentHelper to look up the quantity, batch and notes saved earlier
     * for this item.
     */
    private String djid = "";
    private int ckid = -1;
    private boolean isRepeat = false;//是重复添加
    /**
     * Caller context code; only the value 2 is checked, and it marks the batch as required.
     */
    private int source;
    /**
     * Single badge reused on tvKcTips, bound when the amount exceeds stock and hidden otherwise.
     */
    private QBadgeView mQBadgeView;

    /**
     * Leaves isRepeat false, so initText prefills the quantity, batch and remark from earlier
     * entries.
     */
    public AddLossDialog(Context context, HpListItem item, String djid, int source, int themeResId) {
        super(context, themeResId);
        this.item = item;
        this.mContext = context;
        this.djid = djid;
        this.source = source;
    }

    /**
     * With isRepeat true, initText stops after the batch code, and the quantity and remark start
     * empty.
     */
    public AddLossDialog(Context context, HpListItem item, String djid, boolean isRepeat, int source, int themeResId) {
        super(context, themeResId);
        this.item = item;
        this.mContext = context;
        this.djid = djid;
        this.isRepeat = isRepeat;
        this.source = source;
    }

    /**
     * Runs on the main thread because it writes to views; it only works between register in
     * onCreate and unregister in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMessageEvent(ObjectBatch batch) {
        List<BatchItem> mList = batch.getAddedList();
        // The batch name replaces whatever was in tvBatch, and the chosen list rides along as the
        // view's tag.
        tvBatch.setText(batch.getName());
        tvBatch.setTag(mList);

        //多个批号，自动算出总数量填充到数量框里
        if (mList != null && mList.size() > 0) {
            // A batch num that getDataValueDouble cannot read counts as 0. For example, 2 + 3
            // gives 5.0, which toPlainString prints as "5.0" before subZeroAndDot.
            BigDecimal sumDouble = BigDecimal.ZERO;
            for (BatchItem batchItem : mList) {
                sumDouble = sumDouble.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(batchItem.getNum(), 0)));
            }
            // Setting the sum fires the quantity watchers, so the stock badge and the big-package
            // tip follow the new total; an empty or null list leaves the quantity untouched.
            edNum.setText(DecimalsHelper.subZeroAndDot(sumDouble.toPlainString()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_loss);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mQBadgeView = new QBadgeView(mContext);
        // The batch row shows only when the batch right is on and the item has batches enabled;
        // when it is hidden, the required mark below cannot count as shown.
        batchLayout.setVisibility(RightsHelper.isBatchNo() && item.isStartBatch() ? View.VISIBLE : View.GONE);
        // Only source 2 makes a batch mandatory; bt_ok tests this mark with isShown.
        imgRequiredBatch.setVisibility(source == 2 ? View.VISIBLE : View.GONE);

        // Runs before the watchers are attached, so the prefilled quantity does not update the
        // badge or the tip until the next edit.
        initText(item);
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the big-package tip before the stock check, so both follow the same
                // text.
                showBignumPopupwindow();
                if (!s.toString().equals("")) {
                    // Compares stock with the base-unit amount; for example, a stock of 5 with 3
                    // typed in a big unit of bigNum 2 gives 6, so the badge shows.
                    if (DecimalsHelper.compare(item.getKcsl(), getNumStr(s.toString())) < 0) {
                        mQBadgeView.bindTarget(tvKcTips).setShowShadow(false).setBadgeGravity(Gravity.START | Gravity.TOP)
                                .setGravityOffset(0, 0, true).setBadgeTextSize(8, true).setBadgeText(mContext.getString(R.string.kcslUnderStock));
                    } else {
                        mQBadgeView.hide(false);
                    }
                } else {
                    mQBadgeView.hide(false);
                }
            }
        });
        // Added after the badge watcher, so it receives each change second, and the decimal limit
        // comes from the app-wide number-of-decimals setting.
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum, MyApplication.getInstance().getNumPoint()));
    }


    private void initText(HpListItem item) {
        hpName.setText(item.getHPMC());
        String jldwStr = DataValueHelper.getDataValue(item.getJLDW(),"");
        // A null stock is shown as 0, followed by the base unit or nothing.
        tvKc.setText((item.getKcsl() == null ? 0 : item.getKcsl()) + jldwStr);

        String bigNumJldw = DataValueHelper.getDataValue(item.getJldw2(), "");
        //大包装名称与单位名称一样，则不显示
        if (!TextUtils.isEmpty(jldwStr) && !TextUtils.isEmpty(bigNumJldw)
                && !bigNumJldw.equals(jldwStr) && DataValueHelper.getDataValueDouble(item.getBigNum(), 0) > 0) {
            layoutBignum.setVisibility(View.VISIBLE);
            // Starts on the base unit, so getNumStr returns the typed text unchanged until jldw2
            // is picked.
            tvBignum.setText(jldwStr);
        } else {
            // INVISIBLE rather than GONE keeps the selector's space in the layout.
            layoutBignum.setVisibility(View.INVISIBLE);
        }

        // On a repeat add this item batch code stays; otherwise the lookup below overwrites it.
        tvBatch.setText(item.getBatchcode());
        if (isRepeat) {
            return;//如果是重复添加，则不需要取上次操作的数据
        }
        // Setting this text fires no watcher yet, because onCreate attaches them after initText.
        String numStr = DocumentHelper.getMultChoseNumStrByGz(mContext, djid, item);
        edNum.setText(numStr);
        tvBatch.setText(DocumentHelper.getMultChoseStrByGz(mContext, djid, item, "batch"));
        edRemark.setText(DocumentHelper.getMultChoseStrByGz(mContext, djid, item, "notes"));

    }

    public void setNum(String num) {
        // A null value clears the field, and the watcher then hides the stock badge.
        edNum.setText(num == null ? "" : num);
    }

    @OnClick({R.id.hpName, R.id.bt_cancel, R.id.bt_ok, R.id.bt_reduce, R.id.bt_add,
            R.id.layout_bignum, R.id.tv_batch, R.id.bt_print, R.id.layout_repeat_addition})
    public void onViewClicked(View view) {
        // The add and reduce buttons are exempt from the fast-double-click guard, so quick
        // repeated taps each step the count.
        if (ButtonUtils.isFastDoubleClick(view.getId())
                && view.getId() != R.id.bt_add
                && view.getId() != R.id.bt_reduce) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_add:
                // An empty field counts as "0", so the first add gives 1; "2.5" becomes "3.5".
                String plusNumStr = DecimalsHelper.plus(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(plusNumStr)));
                break;
            case R.id.bt_reduce:
                String subNumStr = DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                // A result of 0 or less clears the field instead of showing it; for example, "1"
                // or "0.5" minus 1 leaves the field empty.
                if (DecimalsHelper.compare(subNumStr, "0") <= 0) {
                    edNum.setText("");
                } else {
                    edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(subNumStr)));
                }
                break;
            case R.id.layout_bignum:
                // 用popupwindow显示 jldw和jldw2
                final ListConnersPopupwindow popupwindow = new ListConnersPopupwindow(this, mContext);
                popupwindow.setPopupGravity(Gravity.BOTTOM);
                // The popup is 35% of the screen width, with its height fitted to the list.
                double popupWidth = ScreenUtils.getScreenWidth(mContext) * 0.35;
                int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                popupwindow.setWidth((int) popupWidth);
                popupwindow.setHeight(popupHeight);
                popupwindow.setBackground(0);
                popupwindow.showPopupWindow(view);
                // The list comes from the item's units, with the current choice passed in.
                popupwindow.setData(JldwUtils.getJLDWData(item, tvBignum.getText().toString()));
                popupwindow.setOnChoseItemListener(new ListConnersPopupwindow.OnChoseItemListener() {
                    @Override
                    public void OnChoseItem(String text) {
                        tvBignum.setText(text);
                        showBignumPopupwindow();
                        // Re-setting the same text fires the watchers, so the stock badge is
                        // rechecked in the newly chosen unit.
                        edNum.setText(edNum.getText().toString());
                    }
                });

                popupwindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The arrow is reset on dismiss, whether or not a unit was chosen.
                        imgArrowBignum.setImageResource(R.mipmap.arrow_down_pulldwon);
                    }
                });
                imgArrowBignum.setImageResource(R.mipmap.arrow_up_pulldwon);
                break;

            case R.id.tv_batch:
                if (mOnClickBatchListener != null) {
                    // The listener gets the typed number as shown, not the base-unit amount.
                    mOnClickBatchListener.OnClickBatch(edNum.getText().toString().trim());
                }
                break;
            case R.id.bt_print:
                intent.putExtra("mid", String.valueOf(item.getId()));
                intent.putExtra("type", "item");
                // bigNum is sent as text; a null value becomes "null".
                intent.putExtra("BigNum", String.valueOf(item.getBigNum()));
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_ok:
                // The saved quantity is the base-unit amount from getNumStr, matching the stock
                // check. Only an exactly empty field is rejected.
                if (edNum.getText().toString().equals("")) {//如果没填写数量
                    Toast.makeText(mContext, R.string.tip_edit_sl, Toast.LENGTH_LONG).show();
                    return;//数量不能为空，有问题
                }
                // isShown is false when batchLayout is GONE, so the batch is required only when
                // the batch row is visible and source is 2.
                if (imgRequiredBatch.isShown() && TextUtils.isEmpty(tvBatch.getText().toString())) {
                    Toast.makeText(mContext, R.string.tip_chose_batch, Toast.LENGTH_LONG).show();
                    return;//如果没填写批号
                }
                if (mOnSaveListener != null) {
                    // Stock badges do not block saving; an amount above stock is still passed on.
                    mOnSaveListener.OnSave(getNumStr(edNum.getText().toString()), tvBatch.getText().toString(), edRemark.getText().toString());
                }
                dismiss();
                break;
            case R.id.hpName:
                // The item id is sent as a string, while kcsl keeps its own type.
                intent.putExtra("id", item.getId() + "");
                intent.putExtra("hpmc", item.getHPMC());
                intent.putExtra("hpbm", item.getHPBM());
                intent.putExtra("ggxh", item.getGGXH());
                intent.putExtra("kcsl", item.getKcsl());//库存数量

                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);

                break;
        }
    }

    /**
     * 只有当选中的项为大包装时，才显示，否则不显示此布局
     */
    private void showBignumPopupwindow() {
        //jldw2中的值，要与正在选择的值相等(说明选中的是大包装)，且数量不能为空（小于等于0也要显示）
        if (DataValueHelper.getDataValue(item.getJldw2(), "").equals(tvBignum.getText().toString())
                && !edNum.getText().toString().equals("")
                && !DataValueHelper.getDataValue(item.getJldw2(), "").equals("")) {
            // The tip shows only when jldw2 is selected and the field has text; for example, a
            // bigNum of 12 with 2 typed shows 2 × 12 followed by the base unit.
            layoutTipsBignum.setVisibility(View.VISIBLE);
            tvTipsBignum.setText(getNumStr(edNum.getText().toString()) + item.getJLDW());
        } else {
            layoutTipsBignum.setVisibility(View.GONE);
        }
    }

    /**
     * 根据选择的单位，返回实际数量
     */
    private String getNumStr(String num) {
        // A blank input returns "", and showBignumPopupwindow and the watcher never reach this
        // case with a blank field.
        if (num.trim().equals("")) {
            return "";
        }
        // The conversion applies only when the selected unit text equals a non-empty jldw2.
        if (!TextUtils.isEmpty(item.getJldw2()) && item.getJldw2().equals(tvBignum.getText().toString())) {
            return String.valueOf(DecimalsHelper.mul(num, String.valueOf(item.getBigNum())));
        } else {
            // The base unit passes the number through, trimmed only, without parsing it.
            return num.trim();
        }
    }

    public void setOnClickBatchListener(OnClickBatchListener onClickBatchListener) {
        mOnClickBatchListener = onClickBatchListener;
    }

    public void setOnSaveListener(OnSaveLossListener saveListener) {
        mOnSaveListener = saveListener;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with register in onCreate, which ends onMessageEvent updates once the dialog
        // stops.
        EventBus.getDefault().unregister(this);
    }
}
