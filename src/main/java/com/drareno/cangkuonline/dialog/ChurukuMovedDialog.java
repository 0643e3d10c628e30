/*
 * Shows one DjCopyMovedItem record in a modal dialog built from the dialog_churuku_moved layout.
 * The constructor only stores the item, the amount flag and projectId. onCreate inflates the
 * layout, binds the views, then runs setRes before initText. setRes reads custom field labels from
 * configuration and decides which of the eight custom rows are visible. initText then writes the
 * item's values and shows or hides the amount, tax and project rows, and onClick handles the three
 * clickable views behind a fast-double-click guard.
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

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DjCopyMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.List;

public class ChurukuMovedDialog extends Dialog {

    private Context mContext;
    private DjCopyMovedItem item;
    /**
     * When false, initText hides layoutCw, never parses the dj or zj strings and leaves layoutTax
     * as the layout defines it.
     */
    private boolean isShowJe;
    /**
     * Read only by initText, where a value above 0 hides the project row even if the item carries
     * a project name.
     */
    private int projectId;
    /**
     * These view fields stay null until ButterKnife.bind(this) runs in onCreate, so nothing may
     * touch them from the constructor.
     */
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
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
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
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.layout_project)
    LinearLayout layoutProject;
    @BindView(R.id.tv_rate_tax)
    TextView tvRateTax;
    @BindView(R.id.tv_dj_tax)
    TextView tvDjTax;
    @BindView(R.id.tv_zj_tax)
    TextView tvZjTax;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.layout_hp_res1)
    LinearLayout layoutHpRes1;
    @BindView(R.id.layout_hp_res2)
    LinearLayout layoutHpRes2;
    @BindView(R.id.layout_hp_res3)
    LinearLayout layoutHpRes3;
    @BindView(R.id.tv_hp_res1_name)
    TextView tvHpRes1Name;
    @BindView(R.id.tv_hp_res1_value)
    TextView tvHpRes1Value;
    @BindView(R.id.tv_hp_res2_name)
    TextView tvHpRes2Name;
    @BindView(R.id.tv_hp_res2_value)
    TextView tvHpRes2Value;
    @BindView(R.id.tv_hp_res3_name)
    TextView tvHpRes3Name;
    @BindView(R.id.tv_hp_res3_value)
    TextView tvHpRes3Value;

    /**
     * The theme goes straight to Dialog. The item is kept by reference and dereferenced later in
     * onCreate and onClick, so it must be non-null by the time the dialog is shown.
     */
    public ChurukuMovedDialog(Context context, boolean isShowJe, int projectId, DjCopyMovedItem item, int theme) {
        super(context, theme);
        this.mContext = context;
        this.item = item;
        this.isShowJe = isShowJe;
        this.projectId = projectId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 指定布局
        setContentView(R.layout.dialog_churuku_moved);
        // Binding must come before setRes and initText, because both write to the bound fields and
        // would hit null references otherwise.
        ButterKnife.bind(this);
        setRes();
        initText(item);
    }


    /**
     * Fills every value view from the item; the three hp rows and the amount, tax and project
     * blocks get their visibility here, while the custom res rows were already decided by setRes.
     */
    private void initText(DjCopyMovedItem item) {
        tvHpmc.setText(item.getHpmc());
        tvHpRes1Value.setText(item.getHpres1());
        tvHpRes2Value.setText(item.getHpres2());
        tvHpRes3Value.setText(item.getHpres3());
        tvHpRes1Name.setText(item.getHpres1Name());
        // An hp row is shown only when its name is non-empty after getDataValue substitutes "" as
        // the fallback; the value text is written even when the row ends up hidden.
        layoutHpRes1.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpres1Name(), ""))?View.GONE:View.VISIBLE);
        tvHpRes2Name.setText(item.getHpres2Name());
        layoutHpRes2.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpres2Name(), ""))?View.GONE:View.VISIBLE);
        tvHpRes3Name.setText(item.getHpres3Name());
        layoutHpRes3.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpres3Name(), ""))?View.GONE:View.VISIBLE);

        // Quantity is formatted to the decimal count from getNumPoint, and the unit is appended
        // with no separator; a missing unit falls back to "" so only the number shows.
        tvNum.setText(DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext)) + DataValueHelper.getDataValue(item.getJldw(), ""));
        tvBz.setText(item.getBz());

        tvRes1.setText(item.getRes1());
        tvRes2.setText(item.getRes2());
        tvRes3.setText(item.getRes3());
        tvRes4.setText(item.getRes4());
        tvRes5.setText(item.getRes5());
        tvRes6.setText(item.getRes6());
        // Unlike res1 to res6, which are written raw, the two numeric fields get an empty fallback
        // and then pass through subZeroAndDot.
        tvResf1.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(item.getResf1(), "")));
        tvResf2.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(item.getResf2(), "")));
        if (isShowJe) {
            // An empty dj string is treated as 0 before formatting, while a non-empty string must
            // parse as a double or Double.parseDouble throws NumberFormatException. Unit price
            // uses the getDjPoint precision and the total uses getJePoint.
            tvDj.setText(DataValueHelper.getJeOrder(isShowJe,TextUtils.isEmpty(item.getDj()) ? 0 : Double.parseDouble(item.getDj()), DecimalsHelper.getDjPoint(mContext)));
            tvZj.setText(DataValueHelper.getJeOrder(isShowJe, !TextUtils.isEmpty(item.getZj()) ? Double.parseDouble(item.getZj()) : 0, DecimalsHelper.getJePoint(mContext)));
            layoutCw.setVisibility(View.VISIBLE);

            // The tax rows appear only when isShowJe and RightsHelper.isTax() are both true. taxdj
            // and taxzj are already numeric, so nothing is parsed here, and the rate gets "%"
            // appended after subZeroAndDot.
            if (RightsHelper.isTax()) {
                layoutTax.setVisibility(View.VISIBLE);
                tvDjTax.setText(DataValueHelper.getJeOrder(isShowJe, item.getTaxdj(), DecimalsHelper.getDjPoint(mContext)));
                tvZjTax.setText(DataValueHelper.getJeOrder(isShowJe, item.getTaxzj(), DecimalsHelper.getJePoint(mContext)));
                tvRateTax.setText(DecimalsHelper.subZeroAndDot(String.valueOf(item.getTaxrate())) + "%");
            } else layoutTax.setVisibility(View.GONE);
        } else layoutCw.setVisibility(View.GONE);

        // The preference defaults to false when absent, which keeps the project row hidden.
        boolean IsStartProjectManagement = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsStartProjectManagement, false);
        if (IsStartProjectManagement && !TextUtils.isEmpty(item.getProjectName())) {
            // A positive projectId hides the row; for example, projectId 5 hides it, while 0 shows
            // the item's project name.
            if (projectId > 0) {

                layoutProject.setVisibility(View.GONE);
            } else {
                tvProject.setText(item.getProjectName());
                layoutProject.setVisibility(View.VISIBLE);
            }

        } else {
            layoutProject.setVisibility(View.GONE);
        }
    }

    /**
     * For each of the six text fields and two numeric fields, asks the RES_DJ_DETAILS
     * configuration for a label, using the field's default string resource as key. When the
     * returned label equals that default, the field counts as unconfigured and its row is hidden;
     * otherwise the label becomes the row's name.
     */
    private void setRes() {
        // The configuration is parsed once and the resulting list is reused for all eight lookups
        // below.
        List<CustomItem> customconfig = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ_DETAILS));
        String res1 = CustomConfigUtils.getCustomValue(customconfig, mContext.getResources().getString(R.string.res_text1));
        if (res1.equals(mContext.getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            tvNameRes1.setText(res1);
            layoutRes1.setVisibility(View.VISIBLE);
        }
        //区域2
        String res2 = CustomConfigUtils.getCustomValue(customconfig, mContext.getResources().getString(R.string.res_text2));
        if (res2.equals(mContext.getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            tvNameRes2.setText(res2);
            layoutRes2.setVisibility(View.VISIBLE);
        }
        //区域3
        String res3 = CustomConfigUtils.getCustomValue(customconfig, mContext.getResources().getString(R.string.res_text3));
        if (res3.equals(mContext.getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            tvNameRes3.setText(res3);
            layoutRes3.setVisibility(View.VISIBLE);
        }
        //区域4
        String res4 = CustomConfigUtils.getCustomValue(customconfig, mContext.getResources().getString(R.string.res_text4));
        if (res4.equals(mContext.getResources().getString(R.string.res_text4))) {
            layoutRes4.setVisibility(View.GONE);
        } else {
            tvNameRes4.setText(res4);
            layoutRes4.setVisibility(View.VISIBLE);
        }
        //区域5
        String res5 = CustomConfigUtils.getCustomValue(customconfig, mContext.getResources().getString(R.string.res_text5));
        if (res5.equals(mContext.getResources().getString(R.string.res_text5))) {
            layoutRes5.setVisibility(View.GONE);
        } else {
            tvNameRes5.setText(res5);
            layoutRes5.setVisibility(View.VISIBLE);
        }
        //区域6
        String res6 = CustomConfigUtils.getCustomValue(customconfig, mContext.getResources().getString(R.string.res_text6));
        if (res6.equals(mContext.getResources().getString(R.string.res_text6))) {
            layoutRes6.setVisibility(View.GONE);
        } else {
            tvNameRes6.setText(res6);
            layoutRes6.setVisibility(View.VISIBLE);
        }

        //区域f1
        String resf1 = CustomConfigUtils.getCustomValue(customconfig, mContext.getResources().getString(R.string.res_num1));
        if (resf1.equals(mContext.getResources().getString(R.string.res_num1))) {
            layoutResf1.setVisibility(View.GONE);
        } else {
            tvNameResf1.setText(resf1);
            layoutResf1.setVisibility(View.VISIBLE);
        }
        //区域f2
        String resf2 = CustomConfigUtils.getCustomValue(customconfig, mContext.getResources().getString(R.string.res_num2));
        if (resf2.equals(mContext.getResources().getString(R.string.res_num2))) {
            layoutResf2.setVisibility(View.GONE);
        } else {
            tvNameResf2.setText(resf2);
            layoutResf2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns early when ButtonUtils.isFastDoubleClick reports a repeat for this view's id; this
     * check runs in addition to the debouncing listener that forwards the click.
     */
    @OnClick({R.id.bt_ok, R.id.bt_print, R.id.tv_hpmc})
    public void onClick(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId()))
            return;
        // A single Intent is built before the switch, so the bt_ok branch creates one it never
        // uses.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_ok:
                this.dismiss();
                break;
            case R.id.tv_hpmc:
                // The detail page receives the item's hpid as a string under "id", whereas the
                // print path below sends the same id under "mid" together with type "item".
                intent.putExtra("id", String.valueOf(item.getHpid()));
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);

                break;
            case R.id.bt_print:
                intent.putExtra("mid", String.valueOf(item.getHpid()));
                intent.putExtra("type", "item");
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }



}
