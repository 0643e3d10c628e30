/*
 * Lets the user pick a date range, a warehouse, a document number and a unit, then turns these
 * into two SQL condition strings and posts them on the EventBus as an ObjectDjFilter before
 * closing. The warehouse and unit are chosen in other activities, started for a result, and stored
 * in onActivityResult as the text and tag of tvCk and dwTextView. DocumentHelper.getIdFromTextView
 * later reads those views to decide whether each filter applies. Reset clears every field and both
 * tags, so a later confirm adds no warehouse or unit condition.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.eventbusBean.ObjectDjFilter;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class HistoryDjFilterActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.ckLayout)
    LinearLayout ckLayout;
    @BindView(R.id.dh_edit)
    EditText dhEdit;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.dwTextView)
    TextView dwTextView;
    @BindView(R.id.dwlayout)
    LinearLayout dwlayout;

    /**
     * Request codes that let onActivityResult tell a warehouse pick from a unit pick.
     */
    private static final int REQUEST_CK = 1;
    private static final int REQUEST_DW = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_dj_filter);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.back, R.id.dt1, R.id.dt2, R.id.ckLayout, R.id.reset, R.id.confirm, R.id.dwlayout})
    public void onViewClicked(View view) {
        // One Intent is built for every click, but only the ckLayout and dwlayout branches use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dt1:
                // The picker callback formats the chosen day as yyyy-MM-dd into dt1, which confirm
                // later reads back as text.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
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

            // The warehouse pick returns through onActivityResult under REQUEST_CK.
            case R.id.ckLayout:
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            // The unit pick returns through onActivityResult under REQUEST_DW, where the dwName
            // and dwid extras are read.
            case R.id.dwlayout:
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_DW);
                break;
            case R.id.reset:
                setEmpty();
                break;
            case R.id.confirm:
                // where gets a ckid clause and where2 gets a sckid/dckid clause. Every other
                // clause is joined with " and " only when where is already non-empty, so a blank
                // form yields two empty strings.
                String where = "";
                String where2;
                String dttext = dt1.getText().toString();
                // The start day counts from its midnight and includes it.
                if (!dttext.equals(""))
                    where += "mvdt >='" + dttext + " 00:00:00'";
                dttext = dt2.getText().toString();
                // The end bound is a strict less-than against 23:59:59 of the picked day.
                if (!dttext.equals(""))
                    if (where.equals("")) {
                        where += "mvdt <'" + dttext + " 23:59:59' ";
                    } else {
                        where += " and mvdt <'" + dttext + " 23:59:59' ";
                    }
                // quotes in the typed number are doubled so they stay inside the literal
                dttext = dhEdit.getText().toString().replace("'", "''");
                if (!dttext.equals(""))
                    if (where.equals("")) {
                        where += " mvdh ='" + dttext + "' ";
                    } else {
                        where += " and mvdh ='" + dttext + "' ";
                    }
                // The unit clause is added only when getIdFromTextView returns more than -1. After
                // reset the tag is null and no unit is chosen.
                if (DocumentHelper.getIdFromTextView(dwTextView) > -1) {
                    if (where.equals(""))
                        where += " dwid ='" + DocumentHelper.getIdFromTextView(dwTextView) + "' ";
                    else
                        where += " and dwid ='" + DocumentHelper.getIdFromTextView(dwTextView) + "' ";
                }

                // where2 matches the warehouse as either source or destination
                if (DocumentHelper.getIdFromTextView(tvCk) > -1) {
                    // Example: with only start day D and warehouse id 5, where2 becomes "mvdt >='D
                    // 00:00:00' and ( sckid =5 or dckid =5 )".
                    if (where.equals(""))
                        where2 = " ( sckid =" + DocumentHelper.getIdFromTextView(tvCk) + " or dckid ="
                                + DocumentHelper.getIdFromTextView(tvCk) + " )";
                    else
                        where2 = where + " and ( sckid =" + DocumentHelper.getIdFromTextView(tvCk) + " or dckid ="
                                + DocumentHelper.getIdFromTextView(tvCk) + " )";

                    // where is extended only after where2 has been copied from it, so where2 never
                    // holds the ckid clause. In the example, where ends as "mvdt >='D 00:00:00'
                    // and ckid =5".
                    if (where.equals(""))
                        where += " ckid =" + DocumentHelper.getIdFromTextView(tvCk);
                    else
                        where += " and ckid =" + DocumentHelper.getIdFromTextView(tvCk);
                } else {
                    // With no warehouse chosen, both strings are identical.
                    where2 = where;
                }


                // Both strings are sent in one event and the activity then closes. A blank form
                // sends two empty strings.
                EventBus.getDefault().post(new ObjectDjFilter(where, where2));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Tags are cleared as well as text, so the id checks in confirm no longer find a warehouse or
     * unit.
     */
    private void setEmpty() {
        dt1.setText("");
        dt2.setText("");
        tvCk.setText("");
        tvCk.setTag(null);
        dhEdit.setText("");
        dwTextView.setText("");
        dwTextView.setTag(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CK:
                // Only result code 1 is taken as a pick. Any other code, including a cancel,
                // leaves the shown warehouse unchanged.
                if (resultCode == 1) {
                    tvCk.setText(data.getStringExtra("ckmc"));
                    tvCk.setTag(data.getStringExtra("id"));
                }
                break;
            case REQUEST_DW:
                // As for the warehouse, only result code 1 updates the unit name and its id tag.
                if (resultCode == 1) {
                    dwTextView.setText(data.getStringExtra("dwName"));
                    dwTextView.setTag(data.getStringExtra("dwid"));
                }
                break;
        }
    }

}
