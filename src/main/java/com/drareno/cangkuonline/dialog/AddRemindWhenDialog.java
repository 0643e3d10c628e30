/*
 * Lets the user choose when a reminder fires, in one of five modes: a set date, daily, weekly,
 * monthly, or every N days from a start date. It returns the choice as a display string plus a
 * JSON object. The radio group decides which mode's input row is visible. Tapping a row's text or
 * its reset button opens a wheel picker that writes its choice into that text view. On OK the
 * checked mode is validated, its texts are copied into the "type" and "value1".."value3" keys, and
 * the registered listener receives both results; initData reverses that mapping to pre-fill the
 * dialog and relies on the views bound in onCreate.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextToDeleteWatcher;
import com.drareno.cangkuonline.helper.DateHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode codes 1 to 5 must stay in step across the radio listener, initRadioBtnToLayout, initData
 * and the OK branch. Only 1 and 2 have named constants; 3 to 5 appear as plain literals.
 */
public class AddRemindWhenDialog extends BaseDialog {


    /**
     * Every view below is filled by ButterKnife.bind in onCreate and is null until then. Each mode
     * has a LinearLayout row holding its text views and their reset image buttons.
     */
    @BindView(R.id.radioBtn_appoint_date)
    RadioButton radioBtnAppointDate;
    @BindView(R.id.tv_appoint_date)
    TextView tvAppointDate;
    @BindView(R.id.bt_appoint_date_reset)
    ImageButton btAppointDateReset;
    @BindView(R.id.tv_chose_pushtime_1)
    TextView tvChosePushtime1;
    @BindView(R.id.bt_chose_pushtime_reset_1)
    ImageButton btChosePushtimeReset1;
    @BindView(R.id.layout_appoint_date)
    LinearLayout layoutAppointDate;
    @BindView(R.id.radioBtn_perDay)
    RadioButton radioBtnPerDay;
    @BindView(R.id.tv_chose_pushtime_2)
    TextView tvChosePushtime2;
    @BindView(R.id.bt_chose_pushtime_reset_2)
    ImageButton btChosePushtimeReset2;
    @BindView(R.id.layout_perDay)
    LinearLayout layoutPerDay;
    @BindView(R.id.radioBtn_perWeek)
    RadioButton radioBtnPerWeek;
    @BindView(R.id.tv_perweek)
    TextView tvPerweek;
    @BindView(R.id.bt_perweek_reset)
    ImageButton btPerweekReset;
    @BindView(R.id.tv_chose_pushtime_3)
    TextView tvChosePushtime3;
    @BindView(R.id.bt_chose_pushtime_reset_3)
    ImageButton btChosePushtimeReset3;
    @BindView(R.id.layout_perWeek)
    LinearLayout layoutPerWeek;
    @BindView(R.id.radioBtn_perMonth)
    RadioButton radioBtnPerMonth;
    @BindView(R.id.tv_perMonth)
    TextView tvPerMonth;
    @BindView(R.id.bt_perMonth_reset)
    ImageButton btPerMonthReset;
    @BindView(R.id.tv_chose_pushtime_4)
    TextView tvChosePushtime4;
    @BindView(R.id.bt_chose_pushtime_reset_4)
    ImageButton btChosePushtimeReset4;
    @BindView(R.id.layout_perMonth)
    LinearLayout layoutPerMonth;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.radioBtn_customCycle)
    RadioButton radioBtnCustomCycle;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.bt_choseStartTime_reset)
    ImageButton btChoseStartTimeReset;
    @BindView(R.id.tv_chose_pushtime_5)
    TextView tvChosePushtime5;
    @BindView(R.id.bt_chose_pushtime_reset_5)
    ImageButton btChosePushtimeReset5;
    @BindView(R.id.layout_customCycle)
    LinearLayout layoutCustomCycle;
    /**
     * Free text holding the day count for the custom cycle. OK only checks that it is not empty
     * and stores it as a string.
     */
    @BindView(R.id.ed_customDays)
    EditText edCustomDays;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_cancel)
    Button btCancel;

    /**
     * Fifteen hourly choices from 8:00 to 22:00, shared by all five push-time pickers. The
     * picker's first wheel index maps straight into this array, so index 0 gives "8:00" and index
     * 14 gives "22:00".
     */
    private String[] pushTimeList={"8:00","9:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00",
                                    "18:00","19:00","20:00","21:00","22:00"};
    /**
     * Seven weekday labels, Monday first. The weekly picker shows them, and the chosen one is
     * stored verbatim as value1 for type 3.
     */
    private String[] weekList={"周一","周二","周三","周四","周五","周六","周日"};
    /**
     * Values written to and read back from the JSON "type" key.
     */
    public static final  int TYPE_APPOINT =1;  //指定日期
    public static final  int TYPE_PERDAY =2;   //每天

    public AddRemindWhenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Receives the display string and the JSON object on OK. While this is null, OK still
     * validates but neither reports nor dismisses.
     */
    private OnSaveAddRemindListener mOnSaveAddRemindListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addremind_when);
        // Binding must come before any view access below, since every annotated field is null
        // until this call.
        ButterKnife.bind(this);

        // Code 0 matches no case, so this only hides all five mode rows until a radio button is
        // checked.
        initRadioBtnToLayout(0);

        // Checking any radio button lands here and shows only the matching row, including a check
        // made in code from initData. The ids map to codes 1 to 5 in the same order used when
        // saving.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioBtn_appoint_date:
                        //指定日期
                        initRadioBtnToLayout(TYPE_APPOINT);
                        break;
                    case R.id.radioBtn_perDay:
                        //每天
                        initRadioBtnToLayout(TYPE_PERDAY);
                        break;
                    case R.id.radioBtn_perWeek:
                        //每周
                        initRadioBtnToLayout(3);
                        break;
                    case R.id.radioBtn_perMonth:
                        //每月
                        initRadioBtnToLayout(4);
                        break;
                    case R.id.radioBtn_customCycle:
                        //自定义周期
                        initRadioBtnToLayout(5);
                        break;
                }
            }
        });

        // Each displayed value gets a watcher paired with its reset button and the grey down-arrow
        // resource. The custom-days EditText has no such pairing.
        tvAppointDate.addTextChangedListener(new TextToDeleteWatcher(btAppointDateReset, R.mipmap.arrow_down_grey));
        tvChosePushtime1.addTextChangedListener(new TextToDeleteWatcher(btChosePushtimeReset1, R.mipmap.arrow_down_grey));
        tvChosePushtime2.addTextChangedListener(new TextToDeleteWatcher(btChosePushtimeReset2, R.mipmap.arrow_down_grey));
        tvPerweek.addTextChangedListener(new TextToDeleteWatcher(btPerweekReset, R.mipmap.arrow_down_grey));
        tvChosePushtime3.addTextChangedListener(new TextToDeleteWatcher(btChosePushtimeReset3, R.mipmap.arrow_down_grey));
        tvPerMonth.addTextChangedListener(new TextToDeleteWatcher(btPerMonthReset, R.mipmap.arrow_down_grey));
        tvChosePushtime4.addTextChangedListener(new TextToDeleteWatcher(btChosePushtimeReset4, R.mipmap.arrow_down_grey));
        tvStartTime.addTextChangedListener(new TextToDeleteWatcher(btChoseStartTimeReset, R.mipmap.arrow_down_grey));
        tvChosePushtime5.addTextChangedListener(new TextToDeleteWatcher(btChosePushtimeReset5, R.mipmap.arrow_down_grey));


    }

    /** 传入已保存的提醒方式实例化
     * @param jsonObject
     */
    public void initData(JSONObject jsonObject){
        // A null object leaves the dialog as it is.
        if (jsonObject==null)
            return;
        try {
            // getInt and getString throw JSONException for a missing key, and the empty catch then
            // stops silently, keeping whatever was already set. For type 1 with only value1, the
            // radio is checked and the date filled, but the push time stays unchanged. An unknown
            // type matches no case and changes nothing.
            int type = jsonObject.getInt("type");
            switch (type){
                case TYPE_APPOINT:
                    // setChecked fires the radio group listener set in onCreate, which reveals the
                    // matching row, so initData must run after onCreate has bound the views.
                    radioBtnAppointDate.setChecked(true);
                    tvAppointDate.setText(jsonObject.getString("value1"));
                    tvChosePushtime1.setText(jsonObject.getString("value2"));
                    break;
                case TYPE_PERDAY:
                    radioBtnPerDay.setChecked(true);
                    // Daily mode stores only the push time, and it sits in value1 rather than
                    // value2.
                    tvChosePushtime2.setText(jsonObject.getString("value1"));
                    break;
                case 3:
                    radioBtnPerWeek.setChecked(true);
                    tvPerweek.setText(jsonObject.getString("value1"));
                    tvChosePushtime3.setText(jsonObject.getString("value2"));
                    break;
                case 4:
                    radioBtnPerMonth.setChecked(true);
                    tvPerMonth.setText(jsonObject.getString("value1"));
                    tvChosePushtime4.setText(jsonObject.getString("value2"));
                    break;
                case 5:
                    radioBtnCustomCycle.setChecked(true);
                    tvStartTime.setText(jsonObject.getString("value1"));
                    edCustomDays.setText(jsonObject.getString("value2"));
                    // Custom cycle is the only mode using value3, which holds the push time;
                    // value2 goes back into the editable day-count field.
                    tvChosePushtime5.setText(jsonObject.getString("value3"));
                    break;
            }
        } catch (JSONException e) {

        }
    }
    /** 设置选中的Rdioroup后，hide其他radiogroup
     *
     */
    private void initRadioBtnToLayout(int OnSelectedid){
        // All five rows are hidden first, so at most one is visible afterwards. A code outside
        // 1..5 leaves them all hidden.
        layoutAppointDate.setVisibility(View.GONE);
        layoutPerDay.setVisibility(View.GONE);
        layoutPerWeek.setVisibility(View.GONE);
        layoutPerMonth.setVisibility(View.GONE);
        layoutCustomCycle.setVisibility(View.GONE);

        switch (OnSelectedid){
            case TYPE_APPOINT:
                //指定日期
                layoutAppointDate.setVisibility(View.VISIBLE);
                break;
            case TYPE_PERDAY:
                //每天
                layoutPerDay.setVisibility(View.VISIBLE);
                break;
            case 3:
                //每周
                layoutPerWeek.setVisibility(View.VISIBLE);
                break;
            case 4:
                //每月
                layoutPerMonth.setVisibility(View.VISIBLE);
                break;
            case 5:
                //自定义周期
                layoutCustomCycle.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Twenty view ids route to one handler. Each reset button shares a picker with its text view,
     * and the OK and cancel buttons finish the dialog.
     */
    @OnClick({ R.id.bt_appoint_date_reset,R.id.tv_appoint_date,R.id.bt_chose_pushtime_reset_1,
            R.id.tv_chose_pushtime_1, R.id.bt_chose_pushtime_reset_2, R.id.tv_chose_pushtime_2,
            R.id.bt_perweek_reset, R.id.tv_perweek, R.id.bt_chose_pushtime_reset_3, R.id.tv_chose_pushtime_3,
            R.id.bt_perMonth_reset, R.id.tv_perMonth,R.id.bt_chose_pushtime_reset_4, R.id.tv_chose_pushtime_4,
            R.id.bt_choseStartTime_reset, R.id.tv_startTime, R.id.bt_chose_pushtime_reset_5, R.id.tv_chose_pushtime_5,
            R.id.bt_cancel, R.id.bt_ok
            })
    public void onClick(View view) {
        switch (view.getId()){
            // Each reset case has no break. It clears the text when there is any, then continues
            // into the next case and opens the same picker as tapping the text itself.
            case R.id.bt_appoint_date_reset:
                if (!TextUtils.isEmpty(tvAppointDate.getText().toString()))
                    tvAppointDate.setText("");
            case R.id.tv_appoint_date:
                //指定日期
                TimePickerView appoint_date = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvAppointDate.setText(DateHelper.dateToString(date,"yyyy-MM-dd"));
                    }
                }).isDialog(true).build();
                // show(view) passes the tapped view, which is the reset button when control
                // arrives by fall-through.
                appoint_date.show(view);
                break;
            case R.id.bt_chose_pushtime_reset_1:
                if (!TextUtils.isEmpty(tvChosePushtime1.getText().toString()))
                    tvChosePushtime1.setText("");
            case R.id.tv_chose_pushtime_1:
                //选择推送时间1
                OptionsPickerView build = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvChosePushtime1.setText(pushTimeList[options1]);
                    }
                }).isDialog(true).build();
                // Arrays.asList keeps the order of pushTimeList, so wheel position and array index
                // match.
                build.setPicker(Arrays.asList(pushTimeList));
                build.show();
                break;
            case R.id.bt_chose_pushtime_reset_2:
                if (!TextUtils.isEmpty(tvChosePushtime2.getText().toString()))
                    tvChosePushtime2.setText("");
            case R.id.tv_chose_pushtime_2:
                //选择推送时间2
                OptionsPickerView pushTime2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvChosePushtime2.setText(pushTimeList[options1]);
                    }
                }).isDialog(true).build();
                pushTime2.setPicker(Arrays.asList(pushTimeList));
                pushTime2.show();
                break;
            case R.id.bt_perweek_reset:
                if (!TextUtils.isEmpty(tvPerweek.getText().toString()))
                    tvPerweek.setText("");
            case R.id.tv_perweek:
                //每周
                OptionsPickerView perWeek = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Wheel index 2, for example, writes the third weekday label.
                        tvPerweek.setText(weekList[options1]);
                    }
                }).isDialog(true).build();
                perWeek.setPicker(Arrays.asList(weekList));
                perWeek.show();
                break;
            case R.id.bt_chose_pushtime_reset_3:
                if (!TextUtils.isEmpty(tvChosePushtime3.getText().toString()))
                    tvChosePushtime3.setText("");
            case R.id.tv_chose_pushtime_3:
                //选择推送时间3
                OptionsPickerView pushTime3 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvChosePushtime3.setText(pushTimeList[options1]);
                    }
                }).isDialog(true).build();
                pushTime3.setPicker(Arrays.asList(pushTimeList));
                pushTime3.show();

                break;
            case R.id.bt_perMonth_reset:
                if (!TextUtils.isEmpty(tvPerMonth.getText().toString()))
                    tvPerMonth.setText("");
            case R.id.tv_perMonth:
                //每月
                List<String> dayList = new ArrayList<String>();
                for (int i = 1; i <=28 ; i++) {
                    dayList.add(String.valueOf(i));
                }
                OptionsPickerView perMonth = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Takes the label from dayList rather than computing options1 + 1, so the
                        // text always matches the wheel entry.
                        tvPerMonth.setText(dayList.get(options1));
                    }
                }).isDialog(true).build();
                perMonth.setPicker(dayList);
                perMonth.show();
                break;
            case R.id.bt_chose_pushtime_reset_4:
                if (!TextUtils.isEmpty(tvChosePushtime4.getText().toString()))
                    tvChosePushtime4.setText("");
            case R.id.tv_chose_pushtime_4:
                //选择推送时间4
                OptionsPickerView pushTime4 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvChosePushtime4.setText(pushTimeList[options1]);
                    }
                }).isDialog(true).build();

                pushTime4.setPicker(Arrays.asList(pushTimeList));

                pushTime4.show();
                break;
            case R.id.bt_choseStartTime_reset:
                if (!TextUtils.isEmpty(tvStartTime.getText().toString()))
                    tvStartTime.setText("");
            case R.id.tv_startTime:
                //选取开始日期
                TimePickerView startTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvStartTime.setText(DateHelper.dateToString(date,"yyyy-MM-dd"));
                    }
                }).isDialog(true).build();
                startTime.show(view);
                break;
            case R.id.bt_chose_pushtime_reset_5:
                if (!TextUtils.isEmpty(tvChosePushtime5.getText().toString()))
                    tvChosePushtime5.setText("");
            case R.id.tv_chose_pushtime_5:
                //选择推送时间5
                OptionsPickerView pushTime5 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvChosePushtime5.setText(pushTimeList[options1]);
                    }
                }).isDialog(true).build();
                pushTime5.setPicker(Arrays.asList(pushTimeList));
                pushTime5.show();
                break;

            // Cancel closes the dialog without calling the listener.
            case R.id.bt_cancel:
                //取消
                dismiss();
                break;
            case R.id.bt_ok:
                //确认
                JSONObject jsonObject =new JSONObject();
                String finalRemindStr="";
                if (radioBtnAppointDate.isChecked()){
                    //指定日期
                    if (TextUtils.isEmpty(tvAppointDate.getText().toString())){
                        tips(mContext,R.string.tips_chose_date);
                        return;
                    }
                    if (TextUtils.isEmpty(tvChosePushtime1.getText().toString())){
                        tips(mContext, R.string.tips_chose_pushtime);
                        return;
                    }

                    try {
                        // The keys written here must match those read back in initData for the
                        // same type.
                        jsonObject.put("type",TYPE_APPOINT);
                        jsonObject.put("value1",tvAppointDate.getText().toString());
                        jsonObject.put("value2",tvChosePushtime1.getText().toString());

                        // The display text is the date, a space, then the push time.
                        finalRemindStr=tvAppointDate.getText().toString()+" "+tvChosePushtime1.getText().toString();
                    } catch (JSONException e) {
                        // Wraps the checked exception from put as unchecked, so the click handler
                        // need not declare it.
                        throw new RuntimeException(e);
                    }
                }else if (radioBtnPerDay.isChecked()){
                    //每天
                    if (TextUtils.isEmpty(tvChosePushtime2.getText().toString())){
                        tips(mContext,R.string.tips_chose_pushtime);
                        return;
                    }
                    try {
                        jsonObject.put("type",TYPE_PERDAY);
                        jsonObject.put("value1",tvChosePushtime2.getText().toString());

                        // The display text is the perDay string resource followed directly by the
                        // time, with no separator.
                        finalRemindStr=mContext.getString(R.string.perDay)+tvChosePushtime2.getText().toString();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }else if (radioBtnPerWeek.isChecked()){
                    //每周
                    if (TextUtils.isEmpty(tvPerweek.getText().toString())){
                        tips(mContext,R.string.tips_chose_time);
                        return;
                    }
                    if (TextUtils.isEmpty(tvChosePushtime3.getText().toString())){
                        tips(mContext,R.string.tips_chose_pushtime);
                        return;
                    }
                    try {
                        jsonObject.put("type",3);
                        jsonObject.put("value1",tvPerweek.getText().toString());
                        jsonObject.put("value2",tvChosePushtime3.getText().toString());
                        // For example, the third weekday and "9:00" give the perWeek resource,
                        // then that label, then "9:00", joined with nothing between.
                        finalRemindStr=mContext.getString(R.string.perWeek)+tvPerweek.getText().toString()+tvChosePushtime3.getText().toString();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }else if (radioBtnPerMonth.isChecked()){
                    //每月
                    if (TextUtils.isEmpty(tvPerMonth.getText().toString())){
                        tips(mContext,R.string.tips_chose_time);
                        return;
                    }
                    if (TextUtils.isEmpty(tvChosePushtime4.getText().toString())){
                        tips(mContext,R.string.tips_chose_pushtime);
                        return;
                    }
                    try {
                        jsonObject.put("type",4);
                        jsonObject.put("value1",tvPerMonth.getText().toString());
                        jsonObject.put("value2",tvChosePushtime4.getText().toString());
                        // The chosen day is followed by a literal day suffix. Day 15 at 9:00
                        // becomes the perMonth resource, "15", the suffix, then "9:00".
                        finalRemindStr=mContext.getString(R.string.perMonth)+tvPerMonth.getText().toString()+"号"+tvChosePushtime4.getText().toString();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }else if (radioBtnCustomCycle.isChecked()){
                    //自定义周期
                    if (TextUtils.isEmpty(tvStartTime.getText().toString())){
                        tips(mContext,R.string.tips_chose_startTime);
                        return;
                    }
                    // Only emptiness is checked here; the text is saved exactly as typed.
                    if (TextUtils.isEmpty(edCustomDays.getText().toString())){
                        tips(mContext,R.string.tips_edit_days);
                        return;
                    }
                    if (TextUtils.isEmpty(tvChosePushtime5.getText().toString())){
                        tips(mContext,R.string.tips_chose_pushtime);
                        return;
                    }

                    try {
                        jsonObject.put("type",5);
                        jsonObject.put("value1",tvStartTime.getText().toString());
                        jsonObject.put("value2",edCustomDays.getText().toString());
                        jsonObject.put("value3",tvChosePushtime5.getText().toString());
                        // Joins the start date, a literal, the every resource, the day count,
                        // another literal, and the push time, each taken as displayed.
                        finalRemindStr=tvStartTime.getText().toString()+"起"+mContext.getString(R.string.every)+edCustomDays.getText().toString()+"天"+tvChosePushtime5.getText().toString();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }else {
                    //没选择
                    tips(mContext,R.string.tips_setting_when);
                    return;
                }
                // The dialog dismisses only when a listener is present, so without one a valid OK
                // leaves the dialog showing.
                if (mOnSaveAddRemindListener!=null){
                    // finalRemindStr is the display form. jsonObject uses the same keys initData
                    // reads, so passing it back re-opens the dialog with the same choices.
                    mOnSaveAddRemindListener.OnSave(finalRemindStr,jsonObject);
                    dismiss();
                }


                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes OK validate without reporting or closing.
     */
    public void setOnSaveAddRemindListener(OnSaveAddRemindListener onSaveAddRemindListener) {
        mOnSaveAddRemindListener = onSaveAddRemindListener;
    }

}
