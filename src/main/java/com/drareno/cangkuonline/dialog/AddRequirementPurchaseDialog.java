/*
 * Shows a dialog for adding one item to a requirement purchase document: quantity, optional unit
 * price and total, a remark and a project. Quantity can be typed, stepped with plus and minus, or
 * entered in a larger unit, which getNumStr converts to the small unit before any arithmetic or
 * saving. Text watchers on quantity, unit price and total keep quantity × price = total in step,
 * and setDjText/setzjText change one field without waking its own watcher. The chosen project
 * arrives as an EventBus event while the dialog is registered, from onCreate to onStop. OK passes
 * every value to the save listener and then dismisses.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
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
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectProjrct;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.JldwUtils;
import com.drareno.cangkuonline.utils.ScreenUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class AddRequirementPurchaseDialog extends Dialog {
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;   //减按钮
    @BindView(R.id.bt_add)
    ImageButton btAdd;      //加按钮
    @BindView(R.id.layout_name)
    LinearLayout layoutName;    //物品名称
    @BindView(R.id.hpName)
    TextView hpName;  //物品名称
    @BindView(R.id.tv_kc)
    TextView tvKc;  //库存
    @BindView(R.id.tv_name_kc)
    TextView tvNameKc;  //库存
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.layout_repeat_addition)
    LinearLayout layoutRepeatAddition;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;
    @BindView(R.id.tv_tips_bignum)
    TextView tvTipsBignum;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.ed_dj)
    EditText edDj;
    @BindView(R.id.ed_zj)
    EditText edZj;
    @BindView(R.id.required_dj)
    TextView requiredDj;
    @BindView(R.id.required_zj)
    TextView requiredZj;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.project_layout)
    LinearLayout projectLayout;
    @BindView(R.id.project_required)
    TextView projectRequired;

    /**
     * Callbacks set through the public setters after construction; each use checks for null, so an
     * unset listener makes its button do nothing.
     */
    private OnSaveWithPriceNoTaxAndProjectListener mOnSaveListener;
    private OnAddedListener mOnAddedListener;
    private OnClickProjectListener mOnClickProjectListener;
    private HpListItem item;
    private Context mContext;
    /**
     * Id of the document this line belongs to; DocumentHelper uses it with the item to prefill
     * values already entered for the same item.
     */
    private String djid = "";
    private String projectName = "";
    /**
     * A value of 0 makes the dialog show its own project picker and save whatever is picked; any
     * other value is saved unchanged together with projectName.
     */
    private int projectId = -1;
    /**
     * When true, initText stops before prefilling, so a repeated line starts empty.
     */
    private boolean isRepeat = false;  //是否重复添加

    public AddRequirementPurchaseDialog(Context context, HpListItem item, String id, int projectId, String projectName,
                                        boolean isRepeat, int theme) {
        super(context, theme);
        this.item = item;
        mContext = context;
        this.djid = id;
        this.projectId = projectId;
        this.projectName = projectName;
        this.isRepeat = isRepeat;
    }

    /**
     * Same as the first constructor, but isRepeat keeps its default of false, so existing values
     * are prefilled.
     */
    public AddRequirementPurchaseDialog(Context context, HpListItem item, String id, int projectId, String projectName,
                                        int theme) {
        super(context, theme);
        this.item = item;
        mContext = context;
        this.djid = id;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    /**
     * Runs on the main thread because it touches views; the tag holds the project id, which bt_ok
     * reads back as an int and falls back to -1 when it is absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectProjrct objectProjrct) {
        tvProject.setText(objectProjrct.getProjectName());
        tvProject.setTag(objectProjrct.getProjectId());
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_requirement_purchse);
        ButterKnife.bind(this);
        // Paired with the unregister in onStop; project events only reach the dialog between these
        // two calls.
        EventBus.getDefault().register(this);
        // The price section shows only when the amount setting is on and
        // RightsHelper.IsManageMsl() is false; the required markers on unit price and total follow
        // a second setting.
        if (ConfigUtils.getInstance().getDataBoolean(Constant.IsShowJe_RequirementPurchase, false)
                && !RightsHelper.IsManageMsl()) {
            layoutCw.setVisibility(View.VISIBLE);
            if (ConfigUtils.getInstance().getDataBoolean(Constant.IsRequireJe_RequirementPurchase, false)) {
                requiredDj.setVisibility(View.VISIBLE);
                requiredZj.setVisibility(View.VISIBLE);
            } else {
                requiredDj.setVisibility(View.GONE);
                requiredZj.setVisibility(View.GONE);
            }
        } else {
            layoutCw.setVisibility(View.GONE);
        }
        projectLayout.setVisibility(projectId == 0 ? View.VISIBLE : View.GONE);
        // initText runs before initTextWatch, so prefilling the quantity, unit price and total
        // fires no watchers and the stored price and total are not recomputed on open.
        initText(item);
        initTextWatch();
    }

    private void initTextWatch() {
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showBignumPopupwindow();
                // Only the exact text "0" is excluded. Text like "0.0" still reaches the branches
                // below, but the price is not derived from a zero count.
                if (!edNum.getText().toString().equals("") && !edNum.getText().toString().equals("0")
                ) {
                    if (!DecimalsHelper.NumBerStringIsFormat(edNum.getText().toString())) {
                        Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!RightsHelper.IsManageMsl()) {
                        if (!edDj.getText().toString().equals("")) {
                            try {
                                // The quantity goes through getNumStr first, so a big-unit entry
                                // is priced in small units: 2 boxes of 12 at unit price 1.5 give
                                // 24 × 1.5 = 36 before Transfloat applies the amount decimal
                                // places.
                                BigDecimal bnum = new BigDecimal(getNumStr(edNum.getText().toString()));
                                BigDecimal bdj = new BigDecimal(edDj.getText().toString());
                                String je = bnum.multiply(bdj).toString();
                                setzjText(String.valueOf(DecimalsHelper.Transfloat(je, // 转换金额数
                                        MyApplication.getInstance().getJePoint())));
                            } catch (Exception e) {
                                setDjText("");
                                setzjText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!edZj.getText().toString().equals("")) {
                            try {
                                BigDecimal bzj = new BigDecimal(edZj.getText().toString());
                                BigDecimal bnum = new BigDecimal(getNumStr(edNum.getText().toString()));
                                // Text such as "0.0" passes the "0" check above but is still zero;
                                // returning here avoids dividing by zero.
                                if (bnum.signum() == 0) {
                                    return;
                                }
                                // The quotient keeps 4 decimals, rounded half up, before
                                // Transfloat applies the unit-price decimal places: total 10 and
                                // quantity 3 give 3.3333.
                                String dj = bzj.divide(bnum, 4, RoundingMode.HALF_UP).toString();
                                setDjText(DecimalsHelper.Transfloat(dj, // 转换金额数
                                        MyApplication.getInstance().getDjPoint()));
                            } catch (Exception e) {
                                setDjText("");
                                setzjText("");
                                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // An empty quantity or "0" clears only the total and leaves the unit price in
                    // place.
                    setzjText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (ConfigUtils.getInstance().getDataBoolean(Constant.IsShowJe_RequirementPurchase, false)
                && !RightsHelper.IsManageMsl()) {
            // These lines attach the field watchers declared further down, the ones setDjText and
            // setzjText detach; the locals declared next shadow those names from here to the end
            // of the block.
            edDj.addTextChangedListener(djTextWatcher);
            edZj.addTextChangedListener(zjTextWatcher);
            // These watchers limit input to the configured decimal places for unit price and
            // total, and they are only attached when the price section is shown.
            DecimalInputTextWatcher djTextWatcher = new DecimalInputTextWatcher(edDj,
                    MyApplication.getInstance().getDjPoint());
            DecimalInputTextWatcher zjTextWatcher = new DecimalInputTextWatcher(edZj,
                    MyApplication.getInstance().getJePoint());
            edDj.addTextChangedListener(djTextWatcher);
            edZj.addTextChangedListener(zjTextWatcher);
        }
        DecimalInputTextWatcher numTextWatcher = new DecimalInputTextWatcher(edNum,
                MyApplication.getInstance().getNumPoint());
        edNum.addTextChangedListener(numTextWatcher);
    }

    private void initText(HpListItem hpListItem) {
        hpName.setText(hpListItem.getHPMC());
        String jldw = DataValueHelper.getDataValue(hpListItem.getJLDW(), "");
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)
                && DataValueHelper.getDataValueDouble(hpListItem.getCklimitmsl(), 0) > 0) {
            tvKc.setText(hpListItem.getRemaincklimit() + "/" + hpListItem.getCklimitmsl());
            tvKc.setTag(hpListItem.getRemaincklimit());
            tvKc.setTextColor(mContext.getResources().getColor(R.color.grey_text));
            tvNameKc.setText(R.string.str_19);
            tvNameKc.setTextColor(mContext.getResources().getColor(R.color.ziti8c8c8c));
        } else {
            tvKc.setText((hpListItem.getKcsl() == null ? 0 : hpListItem.getKcsl())
                    + jldw);
            tvNameKc.setText("库存:");
        }
        // The unit switcher is made invisible, not gone, when the item has no second unit, so the
        // layout keeps its space.
        if (DataValueHelper.getDataValue(hpListItem.getJldw2(), "").equals("")) {
            layoutBignum.setVisibility(View.INVISIBLE);
        } else {
            layoutBignum.setVisibility(View.VISIBLE);
            tvBignum.setText(jldw);
        }
        if (isRepeat) {//重复行添加不用赋值
            return;
        }
        String repeat = DocumentHelper.getRepeatNumStr(mContext, djid, hpListItem);
        edNum.setText(repeat);
        // Stored unit price and total are shown with trailing zeros and the dot removed, and only
        // when the amount setting is on.
        if (ConfigUtils.getInstance().getDataBoolean(Constant.IsShowJe_RequirementPurchase, false)) {
            edDj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getRepeatStr(mContext, djid, hpListItem,
                    "dj")));
            edZj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getRepeatStr(mContext, djid, hpListItem,
                    "zj")));
        }
        tvProject.setText(DocumentHelper.getRepeatStr(mContext, djid, hpListItem, "projectName"));
        // The stored project id is kept as the tag, and bt_ok reads it when projectId is 0.
        tvProject.setTag(DocumentHelper.getRepeatStr(mContext, djid, hpListItem, "projectId"));
        edRemark.setText(DocumentHelper.getRepeatStr(mContext, djid, hpListItem, "notes"));
    }

    public void setNum(String num) {
        edNum.setText(num == null ? "" : num);
    }

    @OnClick({R.id.bt_reduce, R.id.bt_add, R.id.bt_cancel, R.id.layout_name, R.id.bt_ok, R.id.bt_print,
            R.id.layout_repeat_addition, R.id.layout_bignum, R.id.tv_project})
    public void onViewClicked(View v) {
        // Repeated fast taps are ignored for every button except plus and minus, so quantity can
        // still be stepped quickly.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            if (v.getId() != R.id.bt_add && v.getId() != R.id.bt_reduce) {
                return;
            }
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.bt_reduce://减
                // An empty field counts as "0". Reaching zero or below clears the field: 1 − 1 = 0
                // empties it, and an empty field gives 0 − 1 = −1, which also empties it.
                String subNumStr = DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(),
                        "0"), "1");
                if (DecimalsHelper.compare(subNumStr, "0") <= 0) {
                    edNum.setText("");
                    return;
                }
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(subNumStr)));
                break;
            case R.id.bt_add://加
                String plusNumStr = DecimalsHelper.plus(DataValueHelper.getDataValue(edNum.getText().toString().trim(),
                        "0"), "1");
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(plusNumStr)));
                break;
            case R.id.bt_cancel://取消
                dismiss();
                break;
            case R.id.layout_repeat_addition:
                if (mOnAddedListener != null) {
                    mOnAddedListener.OnAdded(hpName.getText().toString());
                }
                break;
            case R.id.bt_ok:
                // Quantity is required. When the required marker on the unit price is visible, an
                // empty total also blocks saving, and the dialog stays open.
                if (edNum.getText().toString().equals("")) {
                    Toast.makeText(mContext, R.string.tip_edit_sl, Toast.LENGTH_LONG).show();
                    return;
                }
                if (requiredDj.isShown() && TextUtils.isEmpty(edZj.getText().toString().trim()) ) {
                    Toast.makeText(mContext, R.string.tip_edit_price, Toast.LENGTH_LONG).show();
                    return;
                }
                if (mOnSaveListener != null) {
                    mOnSaveListener.OnSave(
                            getNumStr(edNum.getText().toString()),
                            edDj.getText().toString().trim(),
                            edZj.getText().toString().trim(),
                            edRemark.getText().toString(),
                            projectId == 0 ? tvProject.getText().toString() : projectName,
                            projectId == 0 ? DataValueHelper.getDataValueInt(tvProject.getTag(), -1) : projectId
                    );
                }
                dismiss();
                break;
            case R.id.bt_print://打印
                // The print preview gets the item id, the type "item" and the item's big-unit
                // factor.
                intent.putExtra("mid", String.valueOf(item.getId()));
                intent.putExtra("type", "item");
                intent.putExtra("BigNum", String.valueOf(item.getBigNum()));
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_name:
                intent.putExtra("id", String.valueOf(item.getId()));
                intent.putExtra("hpmc", item.getHPMC());
                intent.putExtra("hpbm", item.getHPBM());
                intent.putExtra("ggxh", item.getGGXH());
                intent.putExtra("kcsl", item.getKcsl());
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_bignum://点击大单位
                ListConnersPopupwindow listConnersPopupwindow = new ListConnersPopupwindow(this, mContext);
                listConnersPopupwindow.setPopupGravity(Gravity.BOTTOM);
                // The unit list is 35% of the screen width and opens at the bottom of the tapped
                // row; the arrow points up while it is open and back down on dismiss.
                listConnersPopupwindow.setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.35));
                listConnersPopupwindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                listConnersPopupwindow.setBackground(0);
                listConnersPopupwindow.showPopupWindow(v);
                listConnersPopupwindow.setData(JldwUtils.getJLDWData(item, tvBignum.getText().toString()));
                listConnersPopupwindow.setOnChoseItemListener(new ListConnersPopupwindow.OnChoseItemListener() {
                    @Override
                    public void OnChoseItem(String str) {
                        tvBignum.setText(str);
                        showBignumPopupwindow();
                        // Setting the same text again fires the quantity watcher, so the total or
                        // unit price is recomputed for the newly chosen unit.
                        edNum.setText(edNum.getText().toString());
                    }
                });
                listConnersPopupwindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        imgArrowBignum.setImageResource(R.mipmap.arrow_down_pulldwon);
                    }
                });
                imgArrowBignum.setImageResource(R.mipmap.arrow_up_pulldwon);
                break;
            case R.id.tv_project:
                if (mOnClickProjectListener != null) {
                    mOnClickProjectListener.OnClickProject();
                }
                break;
        }
    }


    /**
     * Shows a hint line with the quantity converted to small units, only when the second unit is
     * selected, the quantity is not empty and the item has a second unit; otherwise the hint is
     * hidden.
     */
    private void showBignumPopupwindow() {
        if (DataValueHelper.getDataValue(item.getJldw2(), "").equals(tvBignum.getText().toString()) &&
                !edNum.getText().toString().equals("") && !DataValueHelper.getDataValue(item.getJldw2(), "").equals("")) {
            layoutTipsBignum.setVisibility(View.VISIBLE);
            tvTipsBignum.setText(getNumStr(edNum.getText().toString()) + item.getJLDW());
        } else {
            layoutTipsBignum.setVisibility(View.GONE);
        }
    }


    //获取实际显示的数目;小单位
    private String getNumStr(String num) {
        // Blank input gives "", so callers treat it like no quantity rather than attempting a
        // conversion.
        if (num.trim().equals("")) {
            return "";
        }
        // The big unit counts as selected when the unit label equals the item's second unit; the
        // typed number is then multiplied by getBigNum(): 3 with a factor of 10 gives 30.
        if (!TextUtils.isEmpty(item.getJldw2())
                && item.getJldw2().equals(tvBignum.getText().toString())) {//使用大单位
            return String.valueOf(DecimalsHelper.mul(num, String.valueOf(item.getBigNum())));
        } else {//使用小单位
            return num.trim();
        }
    }


    /**
     * Recomputes the total from a unit price the user edits, using the small-unit quantity; it
     * does nothing while the quantity is empty or "0".
     */
    private TextWatcher djTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num = getNumStr(edNum.getText().toString());
            if (num != null && !num.equals("") && !num.equals("0")) {
                if (edDj.getText().toString().equals("")) {
                    setzjText("");
                } else {
                    if (!DecimalsHelper.NumBerStringIsFormat(edDj.getText().toString())) {
                        Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A unit price of exactly "0" clears the total instead of writing a zero
                    // amount.
                    if (edDj.getText().toString().equals("0")) {//为0
                        setzjText("");
                        return;
                    }
                    try {
                        BigDecimal bdj = new BigDecimal(edDj.getText().toString());
                        BigDecimal bnum = new BigDecimal(num);
                        String je = bdj.multiply(bnum).toString();
                        setzjText(String.valueOf(DecimalsHelper.Transfloat(je, // 转换金额数
                                MyApplication.getInstance().getJePoint())));
                    } catch (Exception e) {
                        setDjText("");
                        setzjText("");
                        Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Recomputes the unit price from a total the user edits, dividing by the small-unit quantity
     * with the same 4-decimal, half-up step as the quantity watcher.
     */
    private TextWatcher zjTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String num = getNumStr(edNum.getText().toString());
            if (num != null && !num.equals("") && !num.equals("0")) {
                if (edZj.getText().toString().equals("")) {
                    setzjText("");
                } else {
                    if (!DecimalsHelper.NumBerStringIsFormat(edZj.getText().toString())) {
                        Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A total of exactly "0" clears the unit price.
                    if (edZj.getText().toString().equals("0")) {//为0
                        setDjText("");
                        return;
                    }
                    try {
                        BigDecimal bzj = new BigDecimal(edZj.getText().toString());
                        BigDecimal bnum = new BigDecimal(num);
                        String dj = bzj.divide(bnum, 4, RoundingMode.HALF_UP).toString();
                        setDjText(DecimalsHelper.Transfloat(dj, // 转换金额数
                                MyApplication.getInstance().getDjPoint()));
                    } catch (Exception e) {
                        setDjText("");
                        setzjText("");
                        Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The watcher is detached while writing. Without that, writing a unit price would fire
     * djTextWatcher, which writes the total, which fires zjTextWatcher and writes the unit price
     * again, in a loop.
     */
    private void setDjText(String dj) {
        edDj.removeTextChangedListener(djTextWatcher);
        edDj.setText(dj);
        edDj.addTextChangedListener(djTextWatcher);
    }

    /**
     * The same detach-and-reattach for the total, so a derived total does not recompute the unit
     * price.
     */
    private void setzjText(String zj) {
        edZj.removeTextChangedListener(zjTextWatcher);
        edZj.setText(zj);
        edZj.addTextChangedListener(zjTextWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops project events once the dialog is no longer visible; a new onCreate registers
        // again.
        EventBus.getDefault().unregister(this);
    }

    //设置确定监听
    public void setOnSaveListener(OnSaveWithPriceNoTaxAndProjectListener OnSaveListener) {
        this.mOnSaveListener = OnSaveListener;
    }

    public void setOnAddedListener(OnAddedListener mOnAddedListener) {
        this.mOnAddedListener = mOnAddedListener;
    }

    public void setOnClickProjectListener(OnClickProjectListener mOnClickProjectListener) {
        this.mOnClickProjectListener = mOnClickProjectListener;
    }
}
