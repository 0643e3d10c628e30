/*
 * Shows one LossReportDetailsMovedItem in a dialog: its hpmc name, up to three hpres name/value
 * rows, the msl quantity followed by its jldw unit, and its note. Views are bound by ButterKnife
 * in onCreate after setContentView, and initText then fills them from the item given to the
 * constructor. Tapping the name opens HpInfoSinglePageActivity, and the print button opens
 * PrintPreviewActivity, both keyed by the item's hpid. OK dismisses the dialog.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.entity.LossReportDetailsMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;

public class LossReportMovedDialog extends Dialog {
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
    @BindView(R.id.tv_resName1)
    TextView tvResName1;
    @BindView(R.id.tv_resValue1)
    TextView tvResValue1;
    @BindView(R.id.tv_resName2)
    TextView tvResName2;
    @BindView(R.id.tv_resValue2)
    TextView tvResValue2;
    @BindView(R.id.tv_resName3)
    TextView tvResName3;
    @BindView(R.id.tv_resValue3)
    TextView tvResValue3;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    private Context mContext;
    /**
     * Held from construction and read both by initText and by each click, so it must be non-null
     * before onCreate runs.
     */
    private LossReportDetailsMovedItem item;
    public LossReportMovedDialog(@NonNull Context context, LossReportDetailsMovedItem item, int themeResId) {
        super(context, themeResId);
        mContext = context;
        this.item = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lossreport_moved);
        ButterKnife.bind(this);
        initText(item);
    }

    private void initText(LossReportDetailsMovedItem item){
        // Values are always set, even for rows that the checks below then hide.
        tvHpmc.setText(item.getHpmc());
        tvResValue1.setText(item.getHpres1());
        tvResValue2.setText(item.getHpres2());
        tvResValue3.setText(item.getHpres3());
        tvResName1.setText(item.getHpres1Name());
        // A row's visibility depends only on its name. The name goes through getDataValue with a
        // "" fallback and is then tested with TextUtils.isEmpty, which is true for null or zero
        // length. So a row with a value but an empty name is GONE.
        if (TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpres1Name(), ""))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            layoutRes1.setVisibility(View.VISIBLE);
        }
        tvResName2.setText(item.getHpres2Name());
        if (TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpres2Name(), ""))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            layoutRes2.setVisibility(View.VISIBLE);
        }
        tvResName3.setText(item.getHpres3Name());
        if (TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpres3Name(), ""))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            layoutRes3.setVisibility(View.VISIBLE);
        }
        // msl becomes a String and is rounded by Transfloat to the decimal count that getNumPoint
        // reads from mContext. The jldw unit, with a "" fallback, is appended with no space.
        tvNum.setText(DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext)) + DataValueHelper.getDataValue(item.getJldw(), ""));
        tvBz.setText(item.getNote());
    }

    @OnClick({R.id.bt_ok, R.id.tv_hpmc, R.id.bt_print})
    public void onClick(View view) {
        // When ButtonUtils.isFastDoubleClick reports true for this view id, the click is dropped
        // before any branch runs.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // One Intent is built up front; only the two launching branches fill it and use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_ok:
                dismiss();
                break;
            case R.id.tv_hpmc:
                // hpid is passed as a String under "id", so the receiving activity has to read a
                // string extra.
                intent.putExtra("id",String.valueOf(item.getHpid()));
                intent.setClass(mContext,HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_print:
                // The print screen gets the same hpid under "mid" instead, along with type "item".
                intent.putExtra("mid",String.valueOf(item.getHpid()));
                intent.putExtra("type", "item");
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }
}
