/*
 * Edits one offline document of type 0, made of a header row in tb_movem plus its item rows, all
 * keyed by djid. On start, init either resumes an unfinished type-0 document, if the user chooses
 * to, or inserts a new header and takes its id as djid. Item rows are added and listed in
 * OfflineChoseHpActivity and OfflineChosedHpListActivity, which both receive djid, the ck id and
 * documentType. onResume re-reads the rows to show their count and the sum of msl. Committing
 * writes the form through saveData. Leaving without committing deletes the document's rows or
 * saves them, depending on the exit dialog.
 */
package com.drareno.cangkuonline.activity.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.BaseActivity;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.database.DataBaseMethodOffline;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OfflinePandianActivity extends BaseActivity {

    /**
     * onActivityResult requires the picker's result code to equal this same value as well.
     */
    protected final static int REQUEST_CK = 1;   //跳转到仓库选择界面
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ck)
    TextView ck;
    @BindView(R.id.jbr)
    AutoCompleteTextView jbr;
    @BindView(R.id.bz)
    EditText bz;
    @BindView(R.id.layout_addhp)
    LinearLayout layoutAddhp;
    @BindView(R.id.bt_add)
    ImageView btAdd;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.bt_history_order)
    TextView btHistoryOrder;
    @BindView(R.id.tongjilayout)
    LinearLayout tongjilayout;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.added)
    RelativeLayout added;
    @BindView(R.id.dh)
    EditText dh;
    @BindView(R.id.cklayout)
    LinearLayout cklayout;

    /**
     * ckColumns are passed to Gt_ck, movemColumns to the header read in recoverData, and
     * movedColumns to the item read in onResume.
     */
    private String[] ckColumns = new String[]{"id", "ckmc", "fzr", "tel", "addr", "inact", "outact", "bz"};
    private String[] movemColumns = new String[]{"mvdh", "mvdt", "dwName", "jbr",
            "bz", "mType", "actType", "depName", "depId", "ckmc", "ckid",
            "lrr", "lrsj", "dwid", "Details", "hpzj", "res1", "res2", "res3", "lyr"};
    private String[] movedColumns = new String[]{"hpid", "mid", "mvddt", "msl",
            "mvdType", "mvddh", "btkc", "atkc", "mvddirect", "dj", "zj", "dactType", "ckid"};
    /**
     * Read from the launching intent under "documentType", defaulting to 1, and forwarded
     * unchanged to both item screens.
     */
    protected int documentType = 1;
    /**
     * Id of the header row being edited. It stays empty until init finds or creates a document,
     * and is reset to empty when the document is deleted on exit.
     */
    protected String djid = "";
    /**
     * Filled once in init and sent whole to ChoseCKActivity; its size decides whether initData
     * pre-selects a ck.
     */
    private List<Map<String, Object>> ck_ls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandian);
        ButterKnife.bind(this);
        documentType = getIntent().getIntExtra("documentType", documentType);

        // Shows today's date by default; recoverData may replace it with the saved date.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));


        init();

    }

    private void init() {
        ck_ls = DataBaseMethodOffline.Gt_ck(this, ckColumns);

        // An unfinished type-0 document counts as found only when searchUncompleteOfflineDJ
        // returns a non-null, non-empty id. djid is set before the dialog appears, so both dialog
        // actions, and the first onResume, act on that document.
        if (DataBaseMethodOffline.searchUncompleteOfflineDJ(OfflinePandianActivity.this, 0) != null && !DataBaseMethodOffline.searchUncompleteOfflineDJ(OfflinePandianActivity.this, 0).equals("")) {
            djid = DataBaseMethodOffline.searchUncompleteOfflineDJ(OfflinePandianActivity.this, 0);
            // Back and outside touches can't close this dialog, so one of its two actions always
            // runs.
            new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("有未完成单据，是否继续上次单据？")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction(0, "重新录入", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Item rows are deleted before the header. initData then creates a
                            // fresh header, and onResume is called directly to refresh the count
                            // and total for the new, empty document.
                            DataBaseMethodOffline.Del_Moved(OfflinePandianActivity.this, djid);
                            DataBaseMethodOffline.Del_Movem(OfflinePandianActivity.this, djid);
                            initData();
                            onResume();
                        }
                    })
                    .addAction("继续", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Only the header fields are restored here; the item count and total
                            // were already read for this djid by onResume.
                            recoverData(djid);
                            dialog.dismiss();
                        }
                    })
                    .create(mCurrentDialogStyle).show();
        } else {

            initData();
        }
    }

    private void initData() {


        // Inserts a header with today's date and mType 0, then reads djid through
        // GtMax_OfflineDJID. Every later update in this method is keyed on that id.
        dm.insert_into("tb_movem", new String[]{"mvdt", "mType"},
                new String[]{DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"), String.valueOf(0)});

        djid = DataBaseMethodOffline.GtMax_OfflineDJID(this);
        DataBaseMethodOffline.Update_OfflineDJtype(this, djid, 0);
        // mvdh, jbr and bz are written as empty strings so the header starts with blank values in
        // these columns.
        DataBaseMethodOffline.update_movem(this, "mvdh", "", djid);
        //初始化经办人
        DataBaseMethodOffline.update_movem(this, "jbr", "", djid);
        DataBaseMethodOffline.update_movem(this, "bz", "", djid);

        //默认自动填写仓库信息
        if (ck_ls.size() == 1) {
            Map<String, Object> map = ck_ls.get(0);
            ck.setText(DataValueHelper.getDataValue(map.get("ckmc"), ""));
            // -1 is stored when the map has no usable id; onViewClicked checks for -1 before it
            // opens item selection.
            ck.setTag(DataValueHelper.getDataValueInt(map.get("id"), -1));
            DataBaseMethodOffline.update_movem(this, "ckmc", ck.getText().toString(), djid);
            DataBaseMethodOffline.update_movem(this, "ckid", String.valueOf(DocumentHelper.getIdFromTextView(ck)), djid);
        }
    }


    private void recoverData(String djId) {
        // Only the first row returned is used. A null or empty result leaves the form fields as
        // they are.
        List<Map<String, Object>> data = DataBaseMethodOffline.Gt_Movem2(this, djId, movemColumns, movemColumns);
        if (data != null && data.size() > 0) {
            Map<String, Object> map = data.get(0);
            dh.setText(DataValueHelper.getDataValue(map.get("mvdh"), ""));
            // Falls back to the date already shown when the saved mvdt is empty.
            tvDate.setText(DataValueHelper.getDataValue(map.get("mvdt"), tvDate.getText().toString()));
            ck.setText(DataValueHelper.getDataValue(map.get("ckmc"), ""));
            ck.setTag(DataValueHelper.getDataValueInt(map.get("ckid"), -1));
            jbr.setText(DataValueHelper.getDataValue(map.get("jbr"), ""));
            bz.setText(DataValueHelper.getDataValue(map.get("bz"), ""));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the user comes back from the item screens, so the count and total
        // reflect rows added or removed there. The added panel shows when rows exist; layoutAddhp
        // shows when there are none.
        List<Map<String, Object>> list = DataBaseMethodOffline.Gt_Moved(OfflinePandianActivity.this, djid, movedColumns);
        if (list.size() > 0) {
            added.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            added.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }
        hpTotal.setText(String.valueOf(list.size()));
        // Sums msl over all rows and skips null or empty values. Each value is parsed as a float,
        // so "1.5" and "2" give 3.5, which is then formatted with the app's number of decimals. A
        // non-numeric msl throws NumberFormatException.
        double mTotal = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("msl") != null && !list.get(i).get("msl").toString().equals("")) {
                mTotal = mTotal + Float.parseFloat(list.get(i).get("msl").toString());
            }
        }
        total.setText(DecimalsHelper.Transfloat(mTotal, DecimalsHelper.getNumPoint(this)));
    }

    @OnClick({R.id.back,R.id.bt_add,R.id.layout_addhp,
            R.id.cklayout,R.id.tongjilayout,R.id.tv_date,R.id.commitBtn})
    public void onViewClicked(View view) {
        // ButtonUtils drops repeated quick taps on the same view before any action runs.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBack();
                break;
            case R.id.tv_date:
                // The picked date only changes the label; it reaches the database when saveData
                // reads tvDate.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvDate.setText(DateHelper.dateToString(date,"yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.cklayout:
                intent.putExtra("list", (Serializable) ck_ls);
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;

            case R.id.bt_add:
            case R.id.layout_addhp:
                // -1 means no ck has been chosen yet. Item rows need a ck id, so adding them is
                // blocked until one is picked.
                if (DocumentHelper.getIdFromTextView(ck) == -1) {
                    showAlertDialog(OfflinePandianActivity.this, "", "请先选择仓库");
                    return;
                }

                intent.putExtra("djid", djid);
                intent.putExtra("ckid", DocumentHelper.getIdFromTextView(ck));
                intent.putExtra("documentType", documentType);
                intent.setClass(this, OfflineChoseHpActivity.class);
                startActivity(intent);
                break;
            case R.id.tongjilayout:
                intent.putExtra("djid", djid);
                // Passes the id under the key "ckId", unlike "ckid" in the add path above.
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(ck));
                intent.putExtra("documentType", documentType);
                intent.setClass(this, OfflineChosedHpListActivity.class);
                startActivity(intent);
                break;
            case R.id.commitBtn:
                // saveData runs before finish, so the header and items are written while djid
                // still names this document.
                saveData();
                finish();
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read directly, so any result carrying this code must include an intent with
        // "ckmc" and "id" extras.
        if (requestCode == REQUEST_CK && resultCode == REQUEST_CK) {
            ck.setText(data.getStringExtra("ckmc"));
            ck.setTag(data.getStringExtra("id"));
        }
    }

    private void saveData() {
        // Writes into the header for djid: the form fields, the item summary from
        // getOfflineDetails, the user name from shared preferences (empty if unset), and the
        // current timestamp.
        DataBaseMethodOffline.Update_MoveM_check(OfflinePandianActivity.this, djid,
                dh.getText().toString(), tvDate.getText().toString(), DocumentHelper.getOfflineDetails(this, djid), jbr.getText().toString(), bz.getText().toString(),
                ck.getText().toString(), DocumentHelper.getIdFromTextView(ck),
                MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""),
                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
        // Passes dh and the ck id to Update_MoveD for this djid's item rows.
        DataBaseMethodOffline.Update_MoveD(this, djid, dh.getText().toString(), "", DocumentHelper.getIdFromTextView(ck));
    }


    public void onBack() {
        // onResume shows added only when the document has item rows, so an empty document is
        // discarded without asking.
        if (added.isShown()) {

            // The checkbox starts unchecked. Choosing exit then deletes the document; if the user
            // checks the box first, the document is saved instead.
            QMUIDialog.CheckBoxMessageDialogBuilder builder = new QMUIDialog.CheckBoxMessageDialogBuilder(this);
            builder.setTitle("数据未保存,是否仍要退出?")
                    .setMessage("保留数据,下次进入继续编辑")
                    .setChecked(false)
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("退出", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            if (!builder.isChecked()) {
                                DataBaseMethodOffline.Del_Moved(OfflinePandianActivity.this, djid);
                                DataBaseMethodOffline.Del_Movem(OfflinePandianActivity.this, djid);
                                // djid is cleared once its rows are deleted, so no later code in
                                // this activity acts on the removed id.
                                djid = "";
                            } else {
                                saveData();
                            }
                            dialog.dismiss();
                            finish();
                        }
                    });
            builder.create(mCurrentDialogStyle).show();
        } else {
            DataBaseMethodOffline.Del_Moved(OfflinePandianActivity.this, djid);
            DataBaseMethodOffline.Del_Movem(OfflinePandianActivity.this, djid);
            djid = "";
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled here; repeat events from a held key go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
