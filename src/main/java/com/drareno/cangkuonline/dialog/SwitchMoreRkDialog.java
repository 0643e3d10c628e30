/*
 * Shows three choice fields read from a JSON config and reports the chosen values back through a
 * listener. The constructor stores the JSON. onCreate inflates the layout and binds the views,
 * then init fills each TextView from the "docConf" object's comboxvalue1s/2s/3s arrays and
 * selectvalue1/2/3 keys. Tapping a row opens a SeclecListDialog over that row's array and writes
 * the picked text back into the row. OK maps the three displayed texts back through
 * ChoseListDataUtils.getValue and passes them to the listener, so the TextViews are the only place
 * the current selection lives.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class SwitchMoreRkDialog extends Dialog {


    @BindView(R.id.tv_limit_condition)
    TextView tvLimitCondition;
    @BindView(R.id.tv_limit_way)
    TextView tvLimitWay;
    @BindView(R.id.tv_remind_way)
    TextView tvRemindWay;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;

    private Context mContext;
    /**
     * Must hold a "docConf" object, which every method reads again, so display and save use the
     * same arrays.
     */
    private JSONObject dataJsonobject;
    /**
     * Optional; while it is null the OK button does nothing.
     */
    private OnSaveSwitchMoreRkDialogListener mOnSaveSwitchMoreRkDialogListener;

    /**
     * themeResId goes straight to Dialog, and the JSON is kept by reference.
     */
    public SwitchMoreRkDialog(Context context, JSONObject dataJsonobject,int themeResId) {
        super(context,themeResId);
        this.mContext = context;
        this.dataJsonobject = dataJsonobject;
    }
    @BindView(R.id.layout_limit_condition)
    LinearLayout layoutLimitCondition;
    @BindView(R.id.layout_limit_way)
    LinearLayout layoutLimitWay;
    @BindView(R.id.layout_remind_way)
    LinearLayout layoutRemindWay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_more_rk);
        // Binding must come before init, which writes to the bound TextViews; without it those
        // fields are null.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        try {
            // A missing key or wrong type makes org.json throw JSONException here or on a later
            // line. Rows set before the failure keep their new text, the rest keep their layout
            // text, and a toast reports it.
            JSONObject docconf=dataJsonobject.getJSONObject("docConf");
            // Each row passes its option array and its stored selected value to getName and shows
            // the returned text.
            tvLimitCondition.setText(ChoseListDataUtils.getName(docconf.getJSONArray("comboxvalue1s"),docconf.getString("selectvalue1")));
            tvLimitWay.setText(ChoseListDataUtils.getName(docconf.getJSONArray("comboxvalue2s"),docconf.getString("selectvalue2")));
            tvRemindWay.setText(ChoseListDataUtils.getName(docconf.getJSONArray("comboxvalue3s"),docconf.getString("selectvalue3")));
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(mContext, mContext.getString(R.string.tip_parsing_abnormality),Toast.LENGTH_LONG).show();
        }


    }


    /**
     * One handler serves the three rows and both buttons, routed by view id; the view binding
     * delivers the clicks.
     */
    @OnClick({R.id.layout_limit_condition, R.id.layout_limit_way, R.id.layout_remind_way,R.id.bt_cancel, R.id.bt_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_limit_condition: {
                try {
                    // The picker lists the same array init used, with the current text as the
                    // preselection; if the JSON read fails, only a stack trace is printed and no
                    // picker opens.
                    List<String> titles = ChoseListDataUtils.getNameList(dataJsonobject.getJSONObject("docConf").getJSONArray("comboxvalue1s"));
                    SeclecListDialog.Builder(mContext).setList(titles, tvLimitCondition.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                        @Override
                        public void onSave(SeclecListDialog dialog, String s, int pos) {
                            // Only the label changes here; the value sent on OK is derived from
                            // this text later.
                            tvLimitCondition.setText(s);
                        }
                    }).build().showDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
            case R.id.layout_limit_way: {
                try {
                    List<String> titles = ChoseListDataUtils.getNameList(dataJsonobject.getJSONObject("docConf").getJSONArray("comboxvalue2s"));
                    SeclecListDialog.Builder(mContext).setList(titles, tvLimitWay.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                        @Override
                        public void onSave(SeclecListDialog dialog, String s, int pos) {
                            tvLimitWay.setText(s);
                        }
                    }).build().showDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
            case R.id.layout_remind_way: {
                try {
                    List<String> titles = ChoseListDataUtils.getNameList(dataJsonobject.getJSONObject("docConf").getJSONArray("comboxvalue3s"));
                    SeclecListDialog.Builder(mContext).setList(titles, tvRemindWay.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                        @Override
                        public void onSave(SeclecListDialog dialog, String s, int pos) {
                            tvRemindWay.setText(s);
                        }
                    }).build().showDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_ok:
                // OK never calls dismiss itself, so the listener decides whether the dialog
                // closes.
                if (mOnSaveSwitchMoreRkDialogListener!=null){
                    try {
                        JSONObject docconf=dataJsonobject.getJSONObject("docConf");
                        // Arguments follow the listener's order, and each displayed text is
                        // converted by getValue against its own array.
                        mOnSaveSwitchMoreRkDialogListener.onSave(ChoseListDataUtils.getValue(docconf.getJSONArray("comboxvalue1s"),tvLimitCondition.getText().toString()),ChoseListDataUtils.getValue(docconf.getJSONArray("comboxvalue2s"),tvLimitWay.getText().toString()),ChoseListDataUtils.getValue(docconf.getJSONArray("comboxvalue3s"),tvRemindWay.getText().toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    public void setOnSaveSwitchMoreRkDialogListener(OnSaveSwitchMoreRkDialogListener onSaveSwitchMoreRkDialogListener) {
        this.mOnSaveSwitchMoreRkDialogListener = onSaveSwitchMoreRkDialogListener;
    }


    public interface OnSaveSwitchMoreRkDialogListener {
        void onSave(String limitcondition,String limitway,String remindway);
    }

}
