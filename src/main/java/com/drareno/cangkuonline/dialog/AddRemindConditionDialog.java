/*
 * Lets the user build a reminder condition. A radio group shows or hides the condition area, and a
 * type chosen from three options decides which of the kc, pd and ck sections is visible. Each
 * choice row opens a one-column picker built from an in-memory string list, and the chosen entry
 * is written into that row's TextView, which is where the dialog keeps its state. Choosing a
 * warehouse is handed to an outside listener, while setCk writes a warehouse name and tag into the
 * dialog; whether one is set changes the options in the third stock row. Views are bound in
 * onCreate, so initData and setCk must run only after the dialog has been created.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

public class AddRemindConditionDialog extends BaseDialog{

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.radioBtn_none)
    RadioButton radioBtnNone;
    @BindView(R.id.tv_chose_type)
    TextView tvChoseType;
    @BindView(R.id.tv_chose_ck)
    TextView tvChoseCk;
    @BindView(R.id.tv_chose_kc_1)
    TextView tvChoseKc1;
    @BindView(R.id.tv_chose_kc_2)
    TextView tvChoseKc2;
    @BindView(R.id.tv_chose_kc_3)
    TextView tvChoseKc3;
    @BindView(R.id.layout_kc)
    LinearLayout layoutKc;
    @BindView(R.id.ed_days_pd)
    EditText edDaysPd;
    @BindView(R.id.layout_pd)
    LinearLayout layoutPd;
    @BindView(R.id.ed_days_ck)
    EditText edDaysCk;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.layout_condition)
    LinearLayout layoutCondition;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Either listener may be unset; onClick null-checks the warehouse listener before calling it.
     */
    private OnSaveAddRemindListener mOnSaveAddRemindListener;
    private OnChoseCkListener mOnChoseCkListener;

    /**
     * Sources for the pickers. typeList, kcList1 and kcList2 are filled once in onCreate, and
     * kcList3 is rebuilt on each click of the third stock row. A picker's selected index is used
     * directly as an index into its list.
     */
    private List<String> typeList = new ArrayList<>();
    private List<String> kcList1 = new ArrayList<>();
    private List<String> kcList2 = new ArrayList<>();
    private List<String> kcList3 = new ArrayList<>();

    public AddRemindConditionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    /**
     * The content must be set before ButterKnife.bind, because binding looks up the ids in that
     * layout; initRadioBtnToLayout(0) then starts the condition area hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addremind_condition);
        ButterKnife.bind(this);
        initRadioBtnToLayout(0);
        initListData();

        // Choosing the condition radio button shows the condition area, choosing the none button
        // hides it, and any other id leaves it unchanged.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioBtn_condition:
                        initRadioBtnToLayout(2);
                        break;
                    case R.id.radioBtn_none:
                        initRadioBtnToLayout(1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The order of typeList fixes what each type picker index means: index 0 is remind_type_1, 1
     * is remind_type_2 and 2 is remind_type_3.
     */
    private void initListData() {
        typeList.add(mContext.getString(R.string.remind_type_1));
        typeList.add(mContext.getString(R.string.remind_type_2));
        typeList.add(mContext.getString(R.string.remind_type_3));

        kcList1.add(mContext.getString(R.string.total_kc_inStory));

        // The comparison operators offered in the second stock row, shown and stored as plain
        // text.
        kcList2.add(">");
        kcList2.add("<");
        kcList2.add("=");
        kcList2.add(">=");
        kcList2.add("<=");
    }

    /**
     * With a null object the rows get their defaults (type 1, total stock and "<") and the stock
     * section is shown to match; this touches bound views, so onCreate must already have run.
     */
    public void initData(JSONObject objects){
        if(objects==null){
            tvChoseType.setText(R.string.remind_type_1);
            tvChoseKc1.setText(R.string.total_kc_inStory);
            tvChoseKc2.setText("<");
            initLayoutConditionByType();
            return;
        }
        try {
            objects.getInt("type");
        } catch (JSONException e) {
        }
    }

    /**
     * The name becomes the row's visible text and the tag is stored on the same TextView; a
     * non-empty name also removes the two total-based options from the next picker in the third
     * stock row.
     */
    public void setCk(String name,String tag){
        tvChoseCk.setText(name);
        tvChoseCk.setTag(tag);
    }
    /**
     * 根据RadioButton 的点击内容更新页面
     */
    private void initRadioBtnToLayout(int checkId) {
        // Hiding first and showing only for 2 means that 0, 1 and any other value all leave the
        // condition area hidden.
        layoutCondition.setVisibility(View.GONE);

        switch (checkId) {
            case 2:
                layoutCondition.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 0:
            default:
                break;
        }
    }

    /**
     * Compares the shown type text with the three type strings and leaves exactly one section
     * visible; text that matches none of them, such as an empty row, leaves visibility as it was.
     * For example, picking index 1 in the type picker writes remind_type_2 and shows only the pd
     * section.
     */
    private void initLayoutConditionByType(){
        String typeStr = tvChoseType.getText().toString();
        if(mContext.getString(R.string.remind_type_1).equals(typeStr)){
            layoutKc.setVisibility(View.VISIBLE);
            layoutPd.setVisibility(View.GONE);
            layoutCk.setVisibility(View.GONE);
        }else if(mContext.getString(R.string.remind_type_2).equals(typeStr)){
            layoutKc.setVisibility(View.GONE);
            layoutPd.setVisibility(View.VISIBLE);
            layoutCk.setVisibility(View.GONE);
        }else if(mContext.getString(R.string.remind_type_3).equals(typeStr) ){
            layoutKc.setVisibility(View.GONE);
            layoutPd.setVisibility(View.GONE);
            layoutCk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches by view id; each picker row builds a new dialog-mode picker on every click, and
     * its callback writes the chosen list entry into the row.
     */
    @OnClick({R.id.layout_chose_type, R.id.layout_chose_ck, R.id.layout_chose_kc_1, R.id.layout_chose_kc_2, R.id.layout_chose_kc_3, R.id.bt_cancel, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_chose_type:
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvChoseType.setText(typeList.get(options1));
                        initLayoutConditionByType();
                    }
                }).isDialog(true).build();
                pvOptions1.setPicker(typeList);
                pvOptions1.show();
                break;
            case R.id.layout_chose_ck:
                // Does nothing when no warehouse listener is set.
                if(mOnChoseCkListener!=null){
                    mOnChoseCkListener.onChoseCk();
                }
                break;
            case R.id.layout_chose_kc_1:
                OptionsPickerView pvOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvChoseKc1.setText(kcList1.get(options1));
                    }
                }).isDialog(true).build();
                pvOptions2.setPicker(kcList1);
                pvOptions2.show();
                break;
            case R.id.layout_chose_kc_2:
                OptionsPickerView pvOptions3 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvChoseKc2.setText(kcList2.get(options1));
                    }
                }).isDialog(true).build();
                pvOptions3.setPicker(kcList2);
                pvOptions3.show();
                break;
            case R.id.layout_chose_kc_3:
                // The list is cleared and refilled before the picker is built, so the indices
                // match the current list. With no warehouse text it has five entries and index 0
                // is sxTotal; with a warehouse set it has three and index 0 is sxWarehouse.
                kcList3.clear();
                if(TextUtils.isEmpty(tvChoseCk.getText().toString())){
                    kcList3.add(mContext.getString(R.string.sxTotal));
                    kcList3.add(mContext.getString(R.string.xxTotal));

                }
                kcList3.add(mContext.getString(R.string.sxWarehouse));
                kcList3.add(mContext.getString(R.string.xxWarehouse));
                kcList3.add(mContext.getString(R.string.customQuantity));

                OptionsPickerView pvOptions4 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvChoseKc3.setText(kcList3.get(options1));
                    }
                }).isDialog(true).build();
                pvOptions4.setPicker(kcList3);
                pvOptions4.show();
                break;
            case R.id.bt_cancel:
                // Closes the dialog without calling either listener.
                dismiss();
                break;
            case R.id.bt_ok:
                break;
        }
    }

    /**
     * Replaces any earlier save listener.
     */
    public void setOnSaveAddRemindListener(OnSaveAddRemindListener listener){
        this.mOnSaveAddRemindListener = listener;
    }

    /**
     * Replaces any earlier warehouse listener; with null, clicking the warehouse row does nothing.
     */
    public void setOnChoseCkListener(OnChoseCkListener listener){
        this.mOnChoseCkListener = listener;
    }
}
