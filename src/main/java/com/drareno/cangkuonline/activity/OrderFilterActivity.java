/*
 * Holds a start date and an end date in two text views, set by date pickers and cleared by reset.
 * Confirm wraps both texts, including empty ones, in an ObjectOrderFilter event, posts it on the
 * default EventBus and finishes. No result intent is set, so subscribers receive the filter only
 * through the event. onCreate sets no date of its own.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderFilter;
import com.drareno.cangkuonline.helper.DateHelper;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单筛选
 * Filter screen of HistoryOrderActivity. Confirm posts the application date range to the order
 * lists over EventBus (ObjectOrderFilter) and closes; it adds no condition of its own to the sql
 * filter. An empty date leaves that end open.
 */
public class OrderFilterActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.confirm)
    Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_filter);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.dt1, R.id.dt2, R.id.reset, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dt1:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Both pickers write the chosen day as yyyy-MM-dd, the same format the
                        // event then carries.
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.dt2:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.reset:
                // Reset only clears the two views; nothing is sent until confirm.
                dt1.setText("");
                dt2.setText("");
                break;
            case R.id.confirm:
                // The first argument is always an empty string, and the date texts are passed
                // unchecked. The event is posted before finish, so subscribers get it whether or
                // not the screen below is resumed.
                EventBus.getDefault().post(new ObjectOrderFilter("", dt1.getText().toString(), dt2.getText().toString()));
                finish();
                break;
        }
    }
}
