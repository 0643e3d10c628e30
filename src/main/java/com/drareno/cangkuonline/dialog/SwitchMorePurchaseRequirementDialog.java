/*
 * Edits two yes/no purchase-requirement settings from the "docConf" object of a JSON
 * configuration. In init(), "mapvalue" and "mapvalue1" are stored as the tags of tvName1 and
 * tvName2, and "selectvalue" and "selectvalue1" set the two radio pairs. On bt_ok, onClick returns
 * each stored key together with its pair's "0" or "1" through the listener set with
 * setOnSaveSwitchMoreProjectDialogListener. That listener type is the nested one declared here,
 * not SwitchMoreProjectDialog's type of the same name.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchMorePurchaseRequirementDialog extends Dialog {

    private Context mContext;
    private JSONObject dataJsonobject;


    public SwitchMorePurchaseRequirementDialog(Context context, JSONObject dataJsonobject, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.dataJsonobject = dataJsonobject;
    }

    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_cancel)
    Button btCancel;

    @BindView(R.id.tv_name_1)
    TextView tvName1;

    @BindView(R.id.tv_name_2)
    TextView tvName2;


    @BindView(R.id.radioBtn1_1)
    RadioButton radioBtn11;
    @BindView(R.id.radioBtn1_2)
    RadioButton radioBtn12;

    @BindView(R.id.radioBtn2_1)
    RadioButton radioBtn21;
    @BindView(R.id.radioBtn2_2)
    RadioButton radioBtn22;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_more_purchase_requirement);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        try {

            JSONObject docConfJsonobject = dataJsonobject.getJSONObject("docConf");
            // The tag holds the key so it can be passed back unchanged on OK; the text of tvName1
            // is not set here.
            tvName1.setTag(docConfJsonobject.getString("mapvalue"));

            tvName2.setTag(docConfJsonobject.getString("mapvalue1"));

            // Each pair checks its first button only for the exact string "1" and its second
            // button otherwise.
            if (docConfJsonobject.getString("selectvalue").equals("1")) {
                radioBtn11.setChecked(true);
            } else {
                radioBtn12.setChecked(true);

            }

            if (docConfJsonobject.getString("selectvalue1").equals("1")) {
                radioBtn21.setChecked(true);
            } else {
                radioBtn22.setChecked(true);

            }


        } catch (JSONException e) {
            // A failure at any step leaves the later tags null and the later radio pairs
            // unchecked.
            e.printStackTrace();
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
                // If init() stopped before both tags were set, for example because "mapvalue1" was
                // missing, OK does nothing at all. The dialog is not dismissed here in any case.
                if (mOnSaveSwitchMoreProjectDialogListener != null
                        && tvName1.getTag() != null && tvName2.getTag() != null) {

                    try {
                        // Nothing is saved when the config has no "docConf" object
                        dataJsonobject.getJSONObject("docConf");
                        // For example, radioBtn12 checked gives "0" for the first setting and
                        // radioBtn22 checked gives "0" for the second. If the first button of a
                        // pair is checked, or neither is, that setting gives "1".
                        mOnSaveSwitchMoreProjectDialogListener.onSave(
                                tvName1.getTag().toString(),

                                radioBtn12.isChecked() ? "0" : "1",

                                tvName2.getTag().toString(),

                                !radioBtn22.isChecked() ? "1" : "0"
                        );

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    /**
     * Null until the setter is called, in which case OK has no effect.
     */
    private OnSaveSwitchMoreProjectDialogListener mOnSaveSwitchMoreProjectDialogListener;

    public void setOnSaveSwitchMoreProjectDialogListener(OnSaveSwitchMoreProjectDialogListener onSaveSwitchMoreProjectDialogListener) {
        mOnSaveSwitchMoreProjectDialogListener = onSaveSwitchMoreProjectDialogListener;
    }

    /**
     * Receives each key followed by its setting, as the pairs (mapvalue, selectValue) and
     * (mapvalue1, selectValue1).
     */
    public interface OnSaveSwitchMoreProjectDialogListener {
        void onSave(String mapvalue,
                    String selectValue,
                    String mapvalue1,
                    String selectValue1);
    }
}
