/*
 * init queries the moved lines of djid joined with item columns, filters them by the search box,
 * and replaces the adapter data. Every search-text change and every saved line calls it again, so
 * the list is always read fresh from the offline database. Edits come from the +/- buttons or from
 * a dialog chosen by documentType, and all of them go through saveLine, which decides whether to
 * store or delete the line.
 */
package com.drareno.cangkuonline.activity.offline;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.BaseActivity;
import com.drareno.cangkuonline.adapter.offline.OfflineChosedHpListAdapter;
import com.drareno.cangkuonline.database.DataBaseMethodOffline;
import com.drareno.cangkuonline.dialog.OfflineAddRukuChuDialog;
import com.drareno.cangkuonline.dialog.OfflinePandianDialog;
import com.drareno.cangkuonline.dialog.OnSavePandianListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceNoTaxAndProjectListener;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The items already on the offline document djid (the cart of OfflineChoseHpActivity and the
 * summary row of the offline forms). Quantities are changed here the same way as in
 * OfflineChoseHpActivity: documentType 3 (stocktake) stores counts through Check, every other type
 * stores moved quantities. A line that drops to nothing leaves the list.
 */
public class OfflineChosedHpListActivity extends BaseActivity {
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.list)
    RecyclerView list;
    private OfflineChosedHpListAdapter mAdapter;
    private String djid = "";
    /**
     * The warehouse is -1 when none was passed; a stocktake stores it with each count.
     */
    private int ckid = -1;
    private int documentType = 1;
    /**
     * Line columns joined with the item: "id" is the item id, btkc the book stock of a stocktake
     * line, rkckj and ckckj the default prices the entry dialog offers.
     */
    private String[] fields = {"id", "hpmc", "hpbm", "ggxh", "lbs", "CurrKC", "btkc", "rkckj", "ckckj"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_chosed_hp_list);
        ButterKnife.bind(this);
        djid = getIntent().getStringExtra("djid");
        // The warehouse may arrive as "ckId" or "ckid"; "ckId" wins when both are present.
        ckid = getIntent().getIntExtra("ckId", getIntent().getIntExtra("ckid", -1));
        documentType = getIntent().getIntExtra("documentType", 1);

        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OfflineChosedHpListAdapter(this, djid);
        mAdapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(mAdapter);
        // The buttons read the quantity stored in the database rather than the shown row, step it
        // by 1 as decimal text, and save it with memo null so the note is kept. Example: a stored
        // "2.5" minus 1 gives 1.5, and a stored "1" minus 1 gives 0, which drops the line on a
        // non-stocktake document.
        mAdapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Map<String, Object> item = mAdapter.getItem(position);
            int hpid = DataValueHelper.getDataValueInt(item.get("id"), -1);
            String num = DocumentHelper.getNumFromOfflineDucomentDetails(this, djid, hpid);
            String base = DataValueHelper.getDataValue(num, "0");
            String value = view.getId() == R.id.bt_add ? DecimalsHelper.plus(base, "1") : DecimalsHelper.sub(base, "1");
            saveLine(item, DecimalsHelper.subZeroAndDot(value), DataValueHelper.getDataValueDouble(value, 0), "", "", null);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A quick second tap is ignored, so one line cannot open two dialogs.
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            Map<String, Object> item = mAdapter.getItem(position);
            // Stocktake lines open the count dialog and save the entered count with its memo; the
            // book stock, total and project it returns are not used.
            if (documentType == 3) {
                OfflinePandianDialog dialog = new OfflinePandianDialog(this, item, djid, R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.show();
                dialog.setOnSavePandianListener(new OnSavePandianListener() {
                    @Override
                    public void OnSave(String bt_kc, String value, String zj, String memo, String project) {
                        saveLine(item, value, DataValueHelper.getDataValueDouble(value, 0), "", "", memo);
                    }
                });
            } else {
                OfflineAddRukuChuDialog dialog = new OfflineAddRukuChuDialog(this, item, djid, documentType, R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.show();
                dialog.setOnSaveWithPriceListener(new OnSaveWithPriceNoTaxAndProjectListener() {
                    @Override
                    public void OnSave(String value, String price, String zj, String memo, String project, int printType) {
                        // Other documents save the quantity with the dialog's price and total;
                        // project and printType are not used here.
                        saveLine(item, value, DataValueHelper.getDataValueDouble(value, 0), price, zj, memo);
                    }
                });
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change reruns the database query with the new search text.
                init();
            }
        });
        init();
    }

    /**
     * A stocktake keeps a count of zero and drops the line only below zero; other documents drop
     * the line at zero. memo is null when the line keeps its note (the +/- buttons).
     */
    private void saveLine(Map<String, Object> item, String msl, Double value, String dj, String zj, String memo) {
        int hpid = DataValueHelper.getDataValueInt(item.get("id"), -1);
        // A button edit passes memo null, so the note already stored for the line is read back and
        // kept when a stocktake line is rewritten.
        String notes = memo != null ? memo : DocumentHelper.getValueFromOfflineDucomentDetails(this, djid, hpid, "notes");
        if (documentType == 3) {
            // A stocktake line is always deleted and then written again by Check with the current
            // time. Its book stock comes from the row's CurrKC, which init replaced with the
            // stored btkc, so the original book stock carries over unchanged.
            DataBaseMethodOffline.Del_Moved(this, djid, hpid);
            if (value.compareTo(0.0) >= 0) {
                DataBaseMethodOffline.Check(this, djid, hpid, msl, DataValueHelper.getDataValue(item.get("CurrKC"), "0"),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"), ckid, notes);
            }
        } else if (value.compareTo(0.0) <= 0) {
            DataBaseMethodOffline.Del_Moved(this, djid, hpid);
        } else if (memo == null) {
            // Without a memo, the call without a memo argument is used, so no note is passed in.
            DocumentHelper.saveDataOfflineMoved(this, djid, hpid, msl, dj, zj);
        } else {
            DocumentHelper.saveDataOfflineMoved(this, djid, hpid, msl, dj, zj, memo);
        }
        // Reloads from the database so a changed quantity or a removed line shows at once.
        init();
    }

    private void init() {
        // The fields array picks the joined item columns, and the trimmed search text is handed to
        // the query as its filter.
        List<Map<String, Object>> rows = DataBaseMethodOffline.Gt_Moved_HpInfo(this, djid, fields, edSearch.getText().toString().trim());
        if (documentType == 3) {
            // A stocktake line keeps the book stock it was counted against.
            for (Map<String, Object> row : rows) {
                row.put("CurrKC", row.get("btkc"));
            }
        }
        mAdapter.setNewInstance(rows);
        // The total counts the lines left after the search filter, not their quantities.
        tvTotal.setText(new StringBuffer().append("共").append(rows.size()).append("种").toString());
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // RESULT_OK is returned on every exit through the back view, whether or not anything
        // changed.
        setResult(RESULT_OK);
        finish();
    }
}
