/*
 * A dialog that lets the user pick a reminder type from a scroll picker and, for one type, type
 * free text. onCreate inflates the layout, binds the views, and watches the type label so that the
 * content row follows the chosen type. initData stores the "when" JSON. Each tap on the type label
 * reads that JSON to rebuild typeList. The label tap opens a picker over that list, and the picker
 * writes its choice back into the label, which in turn fires the watcher. The cancel button
 * dismisses the dialog.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.drareno.cangkuonline.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRemindWhatDialog extends BaseDialog {


    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.radioBtn_yes)
    RadioButton radioBtnYes;
    @BindView(R.id.radioBtn_no)
    RadioButton radioBtnNo;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.layout_handle)
    LinearLayout layoutHandle;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * Set by initData and read on every tap of the type label; while it is null the list starts
     * with what_type_1.
     */
    private JSONObject whenJson;
    /**
     * Refilled on every tap of the type label, so the index the picker reports refers to the list
     * that picker was given.
     */
    private List<String> typeList = new ArrayList<>();

    public AddRemindWhatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private OnSaveAddRemindListener mOnSaveAddRemindListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addremind_what);
        // Binding must follow setContentView so the views exist; it fills the @BindView fields and
        // routes the three click ids to onClick.
        ButterKnife.bind(this);

        tvType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every change, including the setText done by the picker callback, so picking
            // what_type_6 shows the content row and picking anything else hides it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The free-text content field is only shown for the custom type
                if (mContext.getString(R.string.what_type_6).equals(tvType.getText().toString())) {
                    layoutContent.setVisibility(View.VISIBLE);
                } else {
                    layoutContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps when for the next type-list build; a null what checks the No radio button and returns
     * early.
     */
    public void initData(JSONObject what, JSONObject when) {
        whenJson = when;
        if (what == null) {
            radioBtnNo.setChecked(true);
            return;
        }
        try {
            what.getInt("type");
        } catch (JSONException e) {

        }
    }

    @OnClick({R.id.tv_type, R.id.bt_cancel, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // Clearing first stops entries from earlier taps piling up; two taps with a when
                // type of 3 still give three items, not six.
                typeList.clear();
                if (whenJson != null) {
                    try {
                        // getInt throws if "type" is absent or not a number, and the catch then
                        // adds what_type_1, the same entry a null when gets.
                        int type = whenJson.getInt("type");
                        switch (type) {
                            case 2:
                                typeList.add(mContext.getString(R.string.what_type_2));
                                break;
                            case 3:
                                typeList.add(mContext.getString(R.string.what_type_3));
                                break;
                            case 4:
                                typeList.add(mContext.getString(R.string.what_type_4));
                                break;
                            // Any other number adds no leading entry, leaving only the two fixed
                            // choices below.
                            default:
                                break;
                        }
                    } catch (JSONException e) {
                        typeList.add(mContext.getString(R.string.what_type_1));
                    }
                } else {
                    typeList.add(mContext.getString(R.string.what_type_1));
                }
                // These two are added in every case, so the list holds two or three items; with a
                // when type of 2 it reads what_type_2, what_type_5, what_type_6.
                typeList.add(mContext.getString(R.string.what_type_5));
                typeList.add(mContext.getString(R.string.what_type_6));

                // A new picker is built on each tap; isDialog(true) shows it as a dialog, and
                // options1 is the row index of the choice in typeList.
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Setting the text triggers the watcher from onCreate, which toggles
                        // layoutContent.
                        tvType.setText(typeList.get(options1));
                    }
                }).isDialog(true).build();
                pvNoLinkOptions.setPicker(typeList);
                pvNoLinkOptions.show();
                break;

            case R.id.bt_ok:
                if (TextUtils.isEmpty(tvType.getText().toString())) {
                    break;
                }

                break;
            case R.id.bt_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }


    public void setOnSaveAddRemindListener(OnSaveAddRemindListener mOnSaveAddRemindListener) {
        this.mOnSaveAddRemindListener = mOnSaveAddRemindListener;
    }


}
