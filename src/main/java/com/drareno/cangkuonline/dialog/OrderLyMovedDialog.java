/*
 * Shows one HistoryOrderDetailsItem in a dialog. onCreate inflates dialog_order_ly_moved and binds
 * its views through ButterKnife. setRes then decides which res rows appear, from the
 * RES_RECIPIENT_DETAILS custom config, and initText fills in the item's values. The item and the
 * isReturn flag are fixed by the constructor and read again in onClick, so the item must be
 * non-null for the dialog's whole life. Clicks on the hpmc text or the print control open an
 * activity keyed by the item's getHpid, and the OK button dismisses the dialog.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HistoryOrderDetailsItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;

import java.util.List;

public class OrderLyMovedDialog extends Dialog {

    @BindView(R.id.tv_hpmc)
    TextView tvHpmc;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_zxsl)
    TextView tvZxsl;
    @BindView(R.id.tv_return_amount)
    TextView tvReturnAmount;
    @BindView(R.id.tv_need_amount)
    TextView tvNeedAmount;
    /**
     * Toggled as a whole by initText: visible only when the dialog was built with isReturn true.
     */
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;

    /**
     * The three hp res rows. initText hides each layout when the item's matching name is empty;
     * the custom config plays no part here.
     */
    @BindView(R.id.tv_hp_res1_name)
    TextView tvHpRes1Name;
    @BindView(R.id.tv_hp_res1_value)
    TextView tvHpRes1Value;
    @BindView(R.id.layout_hp_res1)
    LinearLayout layoutHpRes1;
    @BindView(R.id.tv_hp_res2_name)
    TextView tvHpRes2Name;
    @BindView(R.id.tv_hp_res2_value)
    TextView tvHpRes2Value;
    @BindView(R.id.layout_hp_res2)
    LinearLayout layoutHpRes2;
    @BindView(R.id.tv_hp_res3_name)
    TextView tvHpRes3Name;
    @BindView(R.id.tv_hp_res3_value)
    TextView tvHpRes3Value;
    @BindView(R.id.layout_hp_res3)
    LinearLayout layoutHpRes3;
    /**
     * Six text res rows and two numeric resf rows. setRes sets each name label and visibility from
     * the custom config, and initText sets each value.
     */
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.tv_name_resf1)
    TextView tvNameResf1;
    @BindView(R.id.tv_resf1)
    TextView tvResf1;
    @BindView(R.id.layout_resf1)
    LinearLayout layoutResf1;

    @BindView(R.id.tv_name_resf2)
    TextView tvNameResf2;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.layout_resf2)
    LinearLayout layoutResf2;

    /**
     * Used for resource strings, for the decimal-point setting in DecimalsHelper.getNumPoint and
     * for starting activities from onClick.
     */
    private Context mContext;

    private HistoryOrderDetailsItem item;
    /**
     * Chooses in initText whether the return amounts are filled and shown.
     */
    private boolean isReturn;

    /**
     * themeResId goes straight to Dialog. Nothing is laid out here, because views are only
     * inflated and bound in onCreate.
     */
    public OrderLyMovedDialog(Context context, boolean isReturn, HistoryOrderDetailsItem item, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.item = item;
        this.isReturn = isReturn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind. Otherwise the required-view lookups
        // under the window's decor view find nothing and binding fails.
        setContentView(R.layout.dialog_order_ly_moved);
        ButterKnife.bind(this);
        // Both calls need the bound views. setRes handles the res row labels and visibility, and
        // initText the item's values.
        setRes();
        initText(item);
    }

    private void initText(HistoryOrderDetailsItem item) {
        tvHpmc.setText(item.getHpmc());

        // Values are set even for rows that end up hidden, so a hidden row still holds its text.
        tvHpRes1Value.setText(item.getHpdres1());
        tvHpRes2Value.setText(item.getHpdres2());
        tvHpRes3Value.setText(item.getHpdres3());

        tvHpRes1Name.setText(item.getHpdres1Name());
        // The row is hidden when the name, passed through DataValueHelper.getDataValue with an
        // empty fallback, is empty per TextUtils.isEmpty.
        layoutHpRes1.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpdres1Name(), "")) ? View.GONE : View.VISIBLE);

        tvHpRes2Name.setText(item.getHpdres2Name());
        layoutHpRes2.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpdres2Name(), "")) ? View.GONE : View.VISIBLE);

        tvHpRes3Name.setText(item.getHpdres3Name());
        layoutHpRes3.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpdres3Name(), "")) ? View.GONE : View.VISIBLE);

        // The quantity is formatted to the configured number of decimals and the getJLDW text is
        // appended with no separator. For example, if Transfloat yields "3.00" and getJLDW is
        // "kg", the view shows "3.00kg".
        tvNum.setText(DecimalsHelper.Transfloat(String.valueOf(item.getSl()), DecimalsHelper.getNumPoint(mContext))+ DataValueHelper.getDataValue(item.getJLDW(),""));
        tvRes1.setText(item.getRes1());
        tvRes2.setText(item.getRes2());
        tvRes3.setText(item.getRes3());
        tvRes4.setText(item.getRes4());
        tvRes5.setText(item.getRes5());
        tvRes6.setText(item.getRes6());
        // The resf values get the empty-string fallback first and then pass through subZeroAndDot,
        // unlike the plain res text values above.
        tvResf1.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(item.getResf1(), "")));
        tvResf2.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(item.getResf2(), "")));
        tvBz.setText(item.getNotes());
        // getZxsl uses the same decimal count from getNumPoint as the quantity.
        tvZxsl.setText(DecimalsHelper.Transfloat(String.valueOf(item.getZxsl()), DecimalsHelper.getNumPoint(mContext)));
        // When isReturn is false, the return amount views are never written and keep whatever text
        // the layout gives them.
        if (isReturn){
            tvReturnAmount.setText(DecimalsHelper.Transfloat(String.valueOf(item.getReturnnum()), DecimalsHelper.getNumPoint(mContext)));
            tvNeedAmount.setText(DecimalsHelper.Transfloat(String.valueOf(item.getNeedreturnnum()), DecimalsHelper.getNumPoint(mContext)));
            layoutReturn.setVisibility(View.VISIBLE);
        }else{
            layoutReturn.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the custom item list once. For each of the eight rows, it hides the row or shows it
     * with a custom label.
     */
    private void setRes() {
        List<CustomItem> customItemList = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_RECIPIENT_DETAILS));

        String res1Text = CustomConfigUtils.getCustomValue(customItemList,mContext.getResources().getString(R.string.res_text1));
        String res2Text = CustomConfigUtils.getCustomValue(customItemList,mContext.getResources().getString(R.string.res_text2));
        String res3Text = CustomConfigUtils.getCustomValue(customItemList,mContext.getResources().getString(R.string.res_text3));
        String res4Text = CustomConfigUtils.getCustomValue(customItemList,mContext.getResources().getString(R.string.res_text4));
        String res5Text = CustomConfigUtils.getCustomValue(customItemList,mContext.getResources().getString(R.string.res_text5));
        String res6Text = CustomConfigUtils.getCustomValue(customItemList,mContext.getResources().getString(R.string.res_text6));
        String resf1Text = CustomConfigUtils.getCustomValue(customItemList,mContext.getResources().getString(R.string.res_num1));
        String resf2Text = CustomConfigUtils.getCustomValue(customItemList,mContext.getResources().getString(R.string.res_num2));
        // If getCustomValue returns exactly the res_text1 string, row 1 is hidden. Any other text,
        // such as a configured label, becomes the row name and the row is shown.
        if (res1Text.equals(mContext.getResources().getString(R.string.res_text1))){
            layoutRes1.setVisibility(View.GONE);
        }else {
            tvNameRes1.setText(res1Text);
            layoutRes1.setVisibility(View.VISIBLE);
        }
        if (res2Text.equals(mContext.getResources().getString(R.string.res_text2))){
            layoutRes2.setVisibility(View.GONE);
        }else {
            tvNameRes2.setText(res2Text);
            layoutRes2.setVisibility(View.VISIBLE);
        }

        if (res3Text.equals(mContext.getResources().getString(R.string.res_text3))){
            layoutRes3.setVisibility(View.GONE);
        }else {
            tvNameRes3.setText(res3Text);
            layoutRes3.setVisibility(View.VISIBLE);
        }

        if (res4Text.equals(mContext.getResources().getString(R.string.res_text4))){
            layoutRes4.setVisibility(View.GONE);
        }else {
            tvNameRes4.setText(res4Text);
            layoutRes4.setVisibility(View.VISIBLE);
        }
        if (res5Text.equals(mContext.getResources().getString(R.string.res_text5))){
            layoutRes5.setVisibility(View.GONE);
        }else {
            tvNameRes5.setText(res5Text);
            layoutRes5.setVisibility(View.VISIBLE);
        }
        if (res6Text.equals(mContext.getResources().getString(R.string.res_text6))){
            layoutRes6.setVisibility(View.GONE);
        }else {
            tvNameRes6.setText(res6Text);
            layoutRes6.setVisibility(View.VISIBLE);
        }
        // The two numeric rows compare against res_num1 and res_num2 rather than the res_textN
        // strings.
        if (resf1Text.equals(mContext.getResources().getString(R.string.res_num1))){
            layoutResf1.setVisibility(View.GONE);
        }else {
            tvNameResf1.setText(resf1Text);
            layoutResf1.setVisibility(View.VISIBLE);
        }

        if (resf2Text.equals(mContext.getResources().getString(R.string.res_num2))){
            layoutResf2.setVisibility(View.GONE);
        }else {
            tvNameResf2.setText(resf2Text);
            layoutResf2.setVisibility(View.VISIBLE);
        }

    }


    /**
     * One handler for the hpmc text, print and OK. Clicks reach it through the listeners set in
     * the ButterKnife binding.
     */
    @OnClick({R.id.bt_print, R.id.bt_ok,R.id.tv_hpmc})
    public void onClick(View v) {
        // A rapid repeat click on the same view id is ignored before any intent is built.
        if (ButtonUtils.isFastDoubleClick(v.getId())){
            return;
        }
        // A single Intent is created for every click. The bt_ok branch never uses it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.bt_print:
                // Key names differ per target: "mid" plus "type" for printing, and "id" for the
                // hpmc branch below. In both cases the id is sent as a String, not a number.
                intent.putExtra("mid", String.valueOf(item.getHpid()));
                intent.putExtra("type", "item");
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_ok:
                // Only closes the dialog; no result is passed back to the caller.
                dismiss();
                break;
            case R.id.tv_hpmc:
                intent.putExtra("id", String.valueOf(item.getHpid()));
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }
}
