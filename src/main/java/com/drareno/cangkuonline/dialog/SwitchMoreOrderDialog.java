/*
 * Shows order settings taken from a JSON object and hands the edited choices to a listener. The
 * constructor stores the object and onCreate inflates the layout, binds the views, then fills them
 * in init(). The radio pairs come from "orderConf" and the switch and three labels from "docConf".
 * Tapping a row opens a SeclecListDialog whose choice only changes the label text. On bt_ok,
 * onClick turns the radio, switch and label state back into values and passes them to the listener
 * set through setOnSaveSwitchMoreOrderDialogListener.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.utils.ChoseListDataUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchMoreOrderDialog extends Dialog {

    private Context mContext;
    /**
     * The configuration is read in init() and again on every row click and on OK, so it must still
     * hold "docConf" with its three comboxvalue arrays then; nothing here writes to it.
     */
    private JSONObject dataJsonobject;


    public SwitchMoreOrderDialog(Context context, JSONObject dataJsonobject, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.dataJsonobject = dataJsonobject;
    }

    /**
     * Shown or hidden to follow switchLimit, both in init() and in the switch listener.
     */
    @BindView(R.id.layout_limit)
    LinearLayout layoutLimit;
    @BindView(R.id.layout_limit_condition)
    LinearLayout layoutLimitCondition;
    @BindView(R.id.layout_limit_way)
    LinearLayout layoutLimitWay;
    @BindView(R.id.layout_remind_way)
    LinearLayout layoutRemindWay;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.tv_limit_condition)
    TextView tvLimitCondition;
    @BindView(R.id.tv_limit_way)
    TextView tvLimitWay;

    @BindView(R.id.tv_remind_way)
    TextView tvRemindWay;

    /**
     * The first pair mirrors "isAllowOrderOverExcute" and the second pair mirrors
     * "isAllowOrderSelectItem"; within each pair the first button means true.
     */
    @BindView(R.id.radioBtn1_1)
    RadioButton radioBtn11;
    @BindView(R.id.radioBtn1_2)
    RadioButton radioBtn12;

    @BindView(R.id.radioBtn2_1)
    RadioButton radioBtn21;
    @BindView(R.id.radioBtn2_2)
    RadioButton radioBtn22;
    @BindView(R.id.switch_limit)
    Switch switchLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_more_order);
        // Binding must follow setContentView because the binding looks views up in the window's
        // decor view, and init() needs the bound fields.
        ButterKnife.bind(this);
        init();
        // The listener is attached after init(), so init()'s setChecked calls do not reach it;
        // that is why init() sets layoutLimit's visibility itself.
        switchLimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layoutLimit.setVisibility(View.VISIBLE);
                } else {
                    layoutLimit.setVisibility(View.GONE);
                }
            }
        });
    }

    private void init() {
        try {
            // Any missing key or wrong type throws at that point, so the steps after it are
            // skipped, those views keep their layout defaults, and a toast is shown.
            if (dataJsonobject.getJSONObject("orderConf").getBoolean("isAllowOrderOverExcute")) {
                radioBtn11.setChecked(true);
            } else {
                radioBtn12.setChecked(true);
            }
            if (dataJsonobject.getJSONObject("orderConf").getBoolean("isAllowOrderSelectItem")) {
                radioBtn21.setChecked(true);
            } else {
                radioBtn22.setChecked(true);
            }

            JSONObject docConfJsonobject = dataJsonobject.getJSONObject("docConf");
            // Only the exact string "1" turns the switch on; "-1", "0" or any other text leaves it
            // off.
            if (docConfJsonobject.getString("selectvalue").equals("1")) {
                switchLimit.setChecked(true);
                layoutLimit.setVisibility(View.VISIBLE);
            } else {
                switchLimit.setChecked(false);
                layoutLimit.setVisibility(View.GONE);
            }
            // The labels hold display names rather than values: on OK each name is mapped back to
            // a value against the same array with getValue, so the label text is the only record
            // of the choice.
            String limitCondition = ChoseListDataUtils.getName(docConfJsonobject.getJSONArray("comboxvalue1s"), docConfJsonobject.getString("selectvalue1"));
            tvLimitCondition.setText(limitCondition);


            String limitWay = ChoseListDataUtils.getName(docConfJsonobject.getJSONArray("comboxvalue2s"), docConfJsonobject.getString("selectvalue2"));
            tvLimitWay.setText(limitWay);


            String remindWay = ChoseListDataUtils.getName(docConfJsonobject.getJSONArray("comboxvalue3s"), docConfJsonobject.getString("selectvalue3"));
            tvRemindWay.setText(remindWay);


        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(mContext, mContext.getString(R.string.tip_parsing_abnormality), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick({R.id.layout_limit_condition, R.id.layout_limit_way, R.id.layout_remind_way, R.id.bt_cancel, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_limit_condition:
                try {
                    // The name list is rebuilt from "docConf" on each tap and the current label is
                    // passed as the preselected entry. If the array is missing, the exception is
                    // only logged and the tap does nothing.
                    List<String> list = ChoseListDataUtils.getNameList(dataJsonobject.getJSONObject("docConf").getJSONArray("comboxvalue1s"));
                    SeclecListDialog.Builder(mContext).setList(list, tvLimitCondition.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                        @Override
                        public void onSave(SeclecListDialog dialog, String value, int position) {
                            tvLimitCondition.setText(value);
                        }
                    }).build().showDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_limit_way:
                try {
                    List<String> list = ChoseListDataUtils.getNameList(dataJsonobject.getJSONObject("docConf").getJSONArray("comboxvalue2s"));
                    SeclecListDialog.Builder(mContext).setList(list, tvLimitWay.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                        @Override
                        public void onSave(SeclecListDialog dialog, String value, int position) {
                            tvLimitWay.setText(value);
                        }
                    }).build().showDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.layout_remind_way:
                try {
                    List<String> list = ChoseListDataUtils.getNameList(dataJsonobject.getJSONObject("docConf").getJSONArray("comboxvalue3s"));
                    SeclecListDialog.Builder(mContext).setList(list, tvRemindWay.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                        @Override
                        public void onSave(SeclecListDialog dialog, String value, int position) {
                            tvRemindWay.setText(value);
                        }
                    }).build().showDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_ok:
                // With no listener set, OK does nothing at all, and this method does not dismiss
                // the dialog in either case.
                if (mOnSaveSwitchMoreOrderDialogListener != null) {

                    try {
                        JSONObject docConfJsonobject = dataJsonobject.getJSONObject("docConf");
                        // The booleans test the second button of each pair. For example,
                        // radioBtn12 checked gives false, while radioBtn11 checked, or neither
                        // button checked after a failed init(), gives true. The switch flag is
                        // sent as "1" or "-1", so an unchanged "off" setting comes back as "-1".
                        mOnSaveSwitchMoreOrderDialogListener.onSave(
                                !radioBtn12.isChecked(),
                                !radioBtn22.isChecked(),
                                switchLimit.isChecked() ? "1" : "-1",
                                ChoseListDataUtils.getValue(docConfJsonobject.getJSONArray("comboxvalue1s"), tvLimitCondition.getText().toString()),
                                ChoseListDataUtils.getValue(docConfJsonobject.getJSONArray("comboxvalue2s"), tvLimitWay.getText().toString()),
                                ChoseListDataUtils.getValue(docConfJsonobject.getJSONArray("comboxvalue3s"), tvRemindWay.getText().toString())
                        );

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    /**
     * Null until the setter is called; it is read only when OK is clicked.
     */
    private OnSaveSwitchMoreOrderDialogListener mOnSaveSwitchMoreOrderDialogListener;

    public void setOnSaveSwitchMoreOrderDialogListener(OnSaveSwitchMoreOrderDialogListener onSaveSwitchMoreOrderDialogListener) {
        mOnSaveSwitchMoreOrderDialogListener = onSaveSwitchMoreOrderDialogListener;
    }

    /**
     * Arguments arrive in this order: the two radio booleans, the switch flag "1" or "-1", then
     * the values matched in comboxvalue1s, comboxvalue2s and comboxvalue3s.
     */
    public interface OnSaveSwitchMoreOrderDialogListener {
        void onSave(boolean isAllowOverfulfill,
                    boolean isOnlyProcureItems,
                    String switchLimit,
                    String limitCondition,
                    String limitWay,
                    String remindWay);
    }
}
