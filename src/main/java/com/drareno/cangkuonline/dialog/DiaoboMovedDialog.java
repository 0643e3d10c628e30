/*
 * Dialog that shows one transfer detail line: item name, up to three item attributes, quantity
 * with unit, price and total, note, six text and two numeric custom fields. onCreate inflates the
 * layout and binds the annotated views with ButterKnife. setRes then reads the transfer-detail
 * custom config to decide which custom rows appear and how they are labelled, and initText fills
 * in the item's values. Taps on the name, print and OK views go through one debounced handler that
 * opens an activity or dismisses.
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
import com.drareno.cangkuonline.entity.DiaoboDetailsItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;

import java.util.List;

//调拨明细详情弹窗
public class DiaoboMovedDialog extends Dialog {
    @BindView(R.id.tv_hpmc)
    TextView tvHpmc;
    @BindView(R.id.tv_hp_res1_value)
    TextView tvHpRes1Value;
    @BindView(R.id.layout_hp_res1)
    LinearLayout layoutHpRes1;
    @BindView(R.id.tv_hp_res1_name)
    TextView tvHpRes1Name;
    @BindView(R.id.tv_hp_res2_value)
    TextView tvHpRes2Value;
    @BindView(R.id.layout_hp_res2)
    LinearLayout layoutHpRes2;
    @BindView(R.id.tv_hp_res2_name)
    TextView tvHpRes2Name;
    @BindView(R.id.tv_hp_res3_value)
    TextView tvHpRes3Value;
    @BindView(R.id.layout_hp_res3)
    LinearLayout layoutHpRes3;
    @BindView(R.id.tv_hp_res3_name)
    TextView tvHpRes3Name;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.tv_resf1)
    TextView tvResf1;
    @BindView(R.id.tv_name_resf1)
    TextView tvNameResf1;
    @BindView(R.id.layout_resf1)
    LinearLayout layoutResf1;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.tv_name_resf2)
    TextView tvNameResf2;
    @BindView(R.id.layout_resf2)
    LinearLayout layoutResf2;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * Used for resources, decimal settings and starting activities; activities are started without
     * a new-task flag, so this is expected to be an Activity.
     */
    private Context mContext;
    private DiaoboDetailsItem item;
    /**
     * Passed to getJeOrder for both price and total, together with their decimal counts.
     */
    private boolean isShowJe;

    /**
     * themeResId goes straight to Dialog as the window theme. item must be non-null because
     * initText and onClick read it without checks.
     */
    public DiaoboMovedDialog(Context context, boolean isShowJe, DiaoboDetailsItem item, int themeResId) {
        super(context, themeResId);
        mContext = context;
        this.item = item;
        this.isShowJe = isShowJe;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_diaobo_moved);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // view it just set; until then every bound field is null.
        ButterKnife.bind(this);

        // setRes sets custom-field labels and row visibility while initText sets their values, so
        // they touch different views; both need the binding above.
        setRes();
        initText(item);
    }

    private void initText(DiaoboDetailsItem item) {

        tvHpmc.setText(item.getHpmc());

        tvHpRes1Value.setText(item.getHpres1());
        tvHpRes2Value.setText(item.getHpres2());
        tvHpRes3Value.setText(item.getHpres3());

        tvHpRes1Name.setText(item.getHpres1Name());
        // Each attribute row is hidden when its name is empty after getDataValue with a ""
        // default, so an attribute that has a value but no name is not shown.
        layoutHpRes1.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpres1Name(), "")) ? View.GONE : View.VISIBLE);
        tvHpRes2Name.setText(item.getHpres2Name());
        layoutHpRes2.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpres2Name(), "")) ? View.GONE : View.VISIBLE);
        tvHpRes3Name.setText(item.getHpres3Name());
        layoutHpRes3.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpres3Name(), "")) ? View.GONE : View.VISIBLE);


        // The quantity is formatted with getNumPoint's decimal count, and the unit, passed through
        // getDataValue with a "" default, is appended with no space.
        tvNum.setText(
                DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext)) +
                        DataValueHelper.getDataValue(item.getJldw(), ""));
        // When IsManageMsl returns true, the whole price block is hidden and dj and zj are never
        // filled. Otherwise the price uses the dj decimal count and the total uses the je count.
        if (!RightsHelper.IsManageMsl()) {

            tvDj.setText(DataValueHelper.getJeOrder(isShowJe, item.getDj(), DecimalsHelper.getDjPoint(mContext)));
            tvZj.setText(DataValueHelper.getJeOrder(isShowJe, item.getZj(), DecimalsHelper.getJePoint(mContext)));

            layoutCw.setVisibility(View.VISIBLE);
        } else {
            layoutCw.setVisibility(View.GONE);
        }

        tvBz.setText(item.getNote());

        tvRes1.setText(item.getRes1());
        tvRes2.setText(item.getRes2());
        tvRes3.setText(item.getRes3());
        tvRes4.setText(item.getRes4());
        tvRes5.setText(item.getRes5());
        tvRes6.setText(item.getRes6());

        // Only the numeric custom values go through subZeroAndDot; the text fields above are set
        // as they come.
        tvResf1.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(item.getResf1(), "")));
        tvResf2.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(item.getResf2(), "")));
    }

    /**
     * For each custom field, the configured label is looked up under the field's default resource
     * text. The row shows that label only when the result differs from the default text. Example:
     * if the config maps the res_text3 string to a new caption, row 3 shows that caption; if the
     * lookup returns the res_text3 string itself, row 3 stays hidden. getCustomValue must not
     * return null, since equals is called on its result.
     */
    private void setRes() {
        // The config list is read once and reused for all eight lookups.
        List<CustomItem> list = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DIAOBO_DETAILS));
        String res1 = CustomConfigUtils.getCustomValue(list, mContext.getResources().getString(R.string.res_text1));
        if (!res1.equals(mContext.getResources().getString(R.string.res_text1))) {
            tvNameRes1.setText(res1);
            layoutRes1.setVisibility(View.VISIBLE);
        } else {
            layoutRes1.setVisibility(View.GONE);
        }

        String res2 = CustomConfigUtils.getCustomValue(list, mContext.getResources().getString(R.string.res_text2));
        if (!res2.equals(mContext.getResources().getString(R.string.res_text2))) {
            tvNameRes2.setText(res2);
            layoutRes2.setVisibility(View.VISIBLE);
        } else {
            layoutRes2.setVisibility(View.GONE);
        }

        String res3 = CustomConfigUtils.getCustomValue(list, mContext.getResources().getString(R.string.res_text3));
        if (!res3.equals(mContext.getResources().getString(R.string.res_text3))) {
            tvNameRes3.setText(res3);
            layoutRes3.setVisibility(View.VISIBLE);
        } else {
            layoutRes3.setVisibility(View.GONE);
        }
        String res4 = CustomConfigUtils.getCustomValue(list, mContext.getResources().getString(R.string.res_text4));
        if (!res4.equals(mContext.getResources().getString(R.string.res_text4))) {
            tvNameRes4.setText(res4);
            layoutRes4.setVisibility(View.VISIBLE);
        } else {
            layoutRes4.setVisibility(View.GONE);
        }
        String res5 = CustomConfigUtils.getCustomValue(list, mContext.getResources().getString(R.string.res_text5));
        if (!res5.equals(mContext.getResources().getString(R.string.res_text5))) {
            tvNameRes5.setText(res5);
            layoutRes5.setVisibility(View.VISIBLE);
        } else {
            layoutRes5.setVisibility(View.GONE);
        }
        String res6 = CustomConfigUtils.getCustomValue(list, mContext.getResources().getString(R.string.res_text6));
        if (!res6.equals(mContext.getResources().getString(R.string.res_text6))) {
            tvNameRes6.setText(res6);
            layoutRes6.setVisibility(View.VISIBLE);
        } else {
            layoutRes6.setVisibility(View.GONE);
        }

        String resf1 = CustomConfigUtils.getCustomValue(list, mContext.getResources().getString(R.string.res_num1));
        if (!resf1.equals(mContext.getResources().getString(R.string.res_num1))) {
            tvNameResf1.setText(resf1);
            layoutResf1.setVisibility(View.VISIBLE);
        } else {
            layoutResf1.setVisibility(View.GONE);
        }
        String resf2 = CustomConfigUtils.getCustomValue(list, mContext.getResources().getString(R.string.res_num2));
        if (!resf2.equals(mContext.getResources().getString(R.string.res_num2))) {
            tvNameResf2.setText(resf2);
            layoutResf2.setVisibility(View.VISIBLE);
        } else {
            layoutResf2.setVisibility(View.GONE);
        }

    }

    /**
     * One handler serves OK, print and the item name. ButtonUtils.isFastDoubleClick, keyed by view
     * id, drops the taps it treats as double clicks before any branch runs.
     */
    @OnClick({R.id.bt_ok, R.id.bt_print, R.id.tv_hpmc})
    public void onClick(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // Created before the switch, but only the two activity branches use it.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.bt_ok:
                dismiss();
                break;
            case R.id.tv_hpmc:
                // The item id is sent as a string under "id", and the dialog stays open behind the
                // started activity.
                intent.putExtra("id", String.valueOf(item.getHpid()));
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_print:

                // The print preview gets the item id as "mid", type "item", isChuRu true, and the
                // line quantity as churuNum in its own type, not as a string.
                intent.putExtra("mid", String.valueOf(item.getHpid()));
                intent.putExtra("type", "item");
                intent.putExtra("isChuRu", true);
                intent.putExtra("churuNum", item.getMsl());
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
