/*
 * Edits one yes/no document setting from the "selectvalue" entry of "docConf" using a pair of
 * radio buttons. onCreate inflates the layout, binds it and calls init(), which checks radioBtn11
 * for "1" and radioBtn12 otherwise. On bt_ok, onClick sends "0" or "1" to the listener set through
 * setOnSaveSwitchMoreProjectDialogListener; bt_cancel dismisses the dialog.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchMoreProjectDialog extends Dialog {

    private Context mContext;
    private JSONObject dataJsonobject;


    public SwitchMoreProjectDialog(Context context, JSONObject dataJsonobject, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.dataJsonobject = dataJsonobject;
    }

    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_cancel)
    Button btCancel;

    @BindView(R.id.radioBtn1_1)
    RadioButton radioBtn11;
    @BindView(R.id.radioBtn1_2)
    RadioButton radioBtn12;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_more_project);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        try {

            JSONObject docConfJsonobject = dataJsonobject.getJSONObject("docConf");
            // Only the exact string "1" checks the first button; any other value, such as "0" or
            // "-1", checks the second.
            if (docConfJsonobject.getString("selectvalue").equals("1")) {
                radioBtn11.setChecked(true);
            } else {
                radioBtn12.setChecked(true);

            }


        } catch (JSONException e) {
            e.printStackTrace();
            // A missing "docConf" or "selectvalue" leaves both buttons unchecked and shows a
            // toast.
            Toast.makeText(mContext, mContext.getString(R.string.tip_parsing_abnormality), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick({R.id.bt_cancel, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_ok:
                // With no listener set, OK does nothing, and this method does not dismiss the
                // dialog either way.
                if (mOnSaveSwitchMoreProjectDialogListener != null) {

                    try {
                        // Nothing is saved when the config has no "docConf" object
                        dataJsonobject.getJSONObject("docConf");
                        // For example, radioBtn12 checked gives "0", while radioBtn11 checked or
                        // neither checked gives "1". A stored "-1" therefore comes back as "0" if
                        // the user changes nothing.
                        mOnSaveSwitchMoreProjectDialogListener.onSave(
                                radioBtn12.isChecked() ? "0" : "1"
                        );

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    private OnSaveSwitchMoreProjectDialogListener mOnSaveSwitchMoreProjectDialogListener;

    public void setOnSaveSwitchMoreProjectDialogListener(OnSaveSwitchMoreProjectDialogListener onSaveSwitchMoreProjectDialogListener) {
        mOnSaveSwitchMoreProjectDialogListener = onSaveSwitchMoreProjectDialogListener;
    }

    /**
     * Receives the chosen value as the string "0" or "1".
     */
    public interface OnSaveSwitchMoreProjectDialogListener {
        void onSave(String selectValue);
    }
}
