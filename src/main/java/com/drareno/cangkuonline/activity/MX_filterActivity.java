/*
 * Collects the filter in on-screen views and hands it back only on confirm. setEmpty fills the
 * defaults at start and on reset. The date pickers write into dt1 and dt2. The warehouse and unit
 * are chosen in child activities, whose names go into the text views and whose ids go into the
 * views' tags. The type dialog edits chosedTypes. Confirm reads the views, the tags and
 * chosedTypes into the result intent, so those tags and that list are the state shared between the
 * choosers and confirm.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.utils.IOTypeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * 明细筛选
 * Filter screen of MovedActivity (movement records). Confirm hands the filter back with result
 * code 1: "fromtime", "totime", "ckmc"/"ckid", "dwmc"/"dwid" (ids -1 when none), "dh", "hpmc",
 * the chosen document types as a JSON array "dj" and their names tab-separated in
 * "djnameString" (empty when any type is allowed).
 */
public class MX_filterActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.dh_edit)
    EditText dhEdit;
    @BindView(R.id.hpmc_edit)
    EditText hpmcEdit;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.confirm)
    Button confirm;

    /**
     * Request codes that tell the warehouse answer from the unit answer in onActivityResult.
     */
    private static final int REQUEST_CK = 1;
    private static final int REQUEST_DW = 2;

    /**
     * Document type names chosen in the type dialog, in list order.
     */
    private List<String> chosedTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mx_filter);
        ButterKnife.bind(this);
        setEmpty();
    }

    @OnClick({R.id.back, R.id.dt1, R.id.dt2, R.id.tv_ck, R.id.tv_dw, R.id.tv_dj, R.id.reset, R.id.confirm})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dt1:
                // The chosen day is written as yyyy-MM-dd; nothing checks that the start is not
                // after the end.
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
            case R.id.tv_ck:
                intent.setClass(this, ChoseCKActivity.class);
                intent.putExtra("isShowAll", true);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.tv_dw:
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_DW);
                break;
            case R.id.tv_dj:
                choseTypes();
                break;
            case R.id.reset:
                setEmpty();
                break;
            case R.id.confirm:
                // Each chosen name is added in chosedTypes order; for types A and B, "dj" is
                // ["A","B"] and "djnameString" is "A\tB".
                JSONArray dj = new JSONArray();
                for (String name : chosedTypes) {
                    dj.put(name);
                }
                intent.putExtra("fromtime", dt1.getText().toString());
                intent.putExtra("totime", dt2.getText().toString());
                intent.putExtra("ckmc", tvCk.getText().toString());
                // The id is taken from the view's tag, which onActivityResult sets and setEmpty
                // clears.
                intent.putExtra("ckid", DocumentHelper.getIdFromTextView(tvCk));
                intent.putExtra("dwmc", tvDw.getText().toString());
                intent.putExtra("dwid", DocumentHelper.getIdFromTextView(tvDw));
                // The number and item text are trimmed, so input of only spaces is sent as an
                // empty string.
                intent.putExtra("dh", dhEdit.getText().toString().trim());
                intent.putExtra("hpmc", hpmcEdit.getText().toString().trim());
                intent.putExtra("dj", dj.toString());
                intent.putExtra("djnameString", TextUtils.join("\t", chosedTypes));
                setResult(1, intent);
                finish();
                break;
        }
    }

    /**
     * Multi-choice list of the stock-in and stock-out type names kept from the configuration.
     */
    private void choseTypes() {
        final List<String> types = new ArrayList<>();
        // The type 1 names are followed by the type 2 names; a name present in both appears twice,
        // and contains() marks both entries as checked.
        types.addAll(IOTypeUtils.getInstance().getIOTypeList(1, true));
        types.addAll(IOTypeUtils.getInstance().getIOTypeList(2, true));
        // With no types configured, a tip is shown, no dialog opens and the earlier choice stays.
        if (types.isEmpty()) {
            tips(R.string.tips_169);
            return;
        }
        // The ticks are preloaded from the current choice; the dialog edits only this array, so
        // cancel leaves chosedTypes untouched.
        final boolean[] checked = new boolean[types.size()];
        for (int i = 0; i < types.size(); i++) {
            checked[i] = chosedTypes.contains(types.get(i));
        }
        new AlertDialog.Builder(this)
                .setMultiChoiceItems(types.toArray(new String[0]), checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The choice is rebuilt from the ticks in list order, so an empty result means
                    // any type.
                    chosedTypes.clear();
                    for (int i = 0; i < types.size(); i++) {
                        if (checked[i]) {
                            chosedTypes.add(types.get(i));
                        }
                    }
                    // When no type is chosen, the label shows str_114; otherwise it shows the
                    // names joined by "、".
                    tvDj.setText(chosedTypes.isEmpty() ? getString(R.string.str_114) : TextUtils.join("、", chosedTypes));
                })
                .show();
    }

    /**
     * Today for both dates, as MovedActivity starts; no warehouse, unit, number, item or type.
     */
    private void setEmpty() {
        String today = DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        dt1.setText(today);
        dt2.setText(today);
        tvCk.setText("");
        // A null tag makes confirm report no warehouse id.
        tvCk.setTag(null);
        tvDw.setText("");
        tvDw.setTag(null);
        dhEdit.setText("");
        hpmcEdit.setText("");
        chosedTypes.clear();
        tvDj.setText(R.string.str_114);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data is applied; anything else keeps the previous choice.
        if (resultCode != 1 || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CK:
                tvCk.setText(data.getStringExtra("ckmc"));
                // The warehouse id comes in the "id" extra, while the unit id below comes in
                // "dwid".
                tvCk.setTag(data.getStringExtra("id"));
                break;
            case REQUEST_DW:
                tvDw.setText(data.getStringExtra("dwName"));
                tvDw.setTag(data.getStringExtra("dwid"));
                break;
        }
    }
}
