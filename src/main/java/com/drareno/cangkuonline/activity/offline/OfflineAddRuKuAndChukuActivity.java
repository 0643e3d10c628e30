/*
 * Builds one offline stock movement document in local tables, a header row in tb_movem plus detail
 * rows, all keyed by the string djid. init either creates a fresh header or, when a pending
 * document of the same op_type exists, offers to resume or discard it. onResume re-reads the
 * detail rows each time the screen returns, refreshing the row count and the msl total. The
 * pickers and choosers only fill views, and saveData copies those views back into the header and
 * detail rows. Commit saves and flags the document -1; leaving either keeps the rows or deletes
 * them.
 */
package com.drareno.cangkuonline.activity.offline;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddRukuAndChukuBaseActivity;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.ChoseDepActivity;
import com.drareno.cangkuonline.activity.DwListActivity;
import com.drareno.cangkuonline.database.DataBaseMethodOffline;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Relies on views and state held by the base class (ck, type, dep, dh, jbr, bz, tvdate, djid,
 * op_type, documentType, dm); djid must be set by init before onResume reads detail rows.
 */
public class OfflineAddRuKuAndChukuActivity extends AddRukuAndChukuBaseActivity {
    // The partner text of the form; the base class keeps it package-private.
    @BindView(R.id.tv_dw)
    TextView dw;

    /**
     * Filled once in init from Gt_ck. When it holds exactly one entry, initData picks it
     * automatically; otherwise it is passed whole to ChoseCKActivity.
     */
    private List<Map<String, Object>> ck_ls = new ArrayList<>();
    //ck--id、ckmc、fzr、tel、addr、inact、outact、bz
    private String[] ckColumns = new String[] { "id","ckmc", "fzr", "tel", "addr","inact","outact", "bz"};
    //movem--mvdh、mvdt、dwName、jbr、bz、mType、actType、depName、depId、ckmc、ckid、lrr、lrsj、dwid、Details、hpzj、res1、res2、res3、lyr
    private String[] movemColumns = new String[]{"mvdh","mvdt","dwName","jbr","bz","mType","actType","depName","depId","ckmc","ckid", "lrr", "lrsj","dwid","Details","hpzj","res1","res2","res3","lyr"};
    //moved--hpid、mid、mvddt、msl、mvdType、mvddh、btkc、atkc、mvddirect、dj、zj、dactType、ckid
    private String[] movedColumns = new String[] { "hpid", "mid", "mvddt", "msl", "mvdType","mvddh","btkc","atkc","mvddirect","dj","zj","dactType","ckid"};
    /**
     * The history button and shrlayout are hidden in this offline form before init does its
     * database work.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btHistoryOrder.setVisibility(View.GONE);
        shrlayout.setVisibility(View.GONE);
        init();
    }

    /**
     * Runs after onCreate and again on each return from OfflineChoseHpActivity, so the count and
     * total always reflect the detail rows currently stored for djid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<Map<String, Object>> movedls=DataBaseMethodOffline.Gt_Moved(this,djid,movedColumns);
        // The visibility chosen here also drives onBack, which asks before leaving only while
        // added is shown, that is, while at least one detail row exists.
        if (movedls.size() > 0) {
            added.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            added.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }
        // The count includes rows whose msl is blank, while the total below skips them; for msl
        // values "2", "" and "3.5" the count is 3 and the total 5.5.
        hpTotal.setText(String.valueOf(movedls.size()));
        double szzj=0;
        for(int i=0;i<movedls.size();i++)
        {
            if(movedls.get(i).get("msl")!=null && !movedls.get(i).get("msl").toString().equals(""))
                szzj=szzj+ Float.parseFloat(movedls.get(i).get("msl").toString());
        }
        // The number of decimal places comes from DecimalsHelper.getNumPoint.
        total.setText(DecimalsHelper.Transfloat(szzj,DecimalsHelper.getNumPoint(this)));
    }

    /**
     * ck_ls is loaded first because initData reads it to auto-select a single entry; the date view
     * defaults to today.
     */
    private void init() {
        ck_ls = DataBaseMethodOffline.Gt_ck(this, ckColumns);
        tvdate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        // An empty result means no pending document exists for this op_type, so a new header row
        // is created.
        if(DataBaseMethodOffline.searchUncompleteOfflineDJ(this,op_type).equals("")||DataBaseMethodOffline.searchUncompleteOfflineDJ(this,op_type)==null)
        {
            initData();
        }else {
            // djid is assigned before the dialog opens, so both actions work on the pending
            // document.
            djid=DataBaseMethodOffline.searchUncompleteOfflineDJ(this,op_type);
            // The dialog cannot be cancelled or dismissed by touching outside it, so the user must
            // pick one of its two actions.
            new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("\u6709\u672a\u5b8c\u6210\u5355\u636e\uff0c\u662f\u5426\u7ee7\u7eed\u4e0a\u6b21\u5355\u636e\uff1f")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction(0, "\u91cd\u65b0\u5f55\u5165", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog mDialog, int index) {
                            mDialog.dismiss();
                            // Detail rows are deleted before their header, and then a fresh header
                            // is created.
                            DataBaseMethodOffline.Del_Moved(OfflineAddRuKuAndChukuActivity.this,djid);
                            DataBaseMethodOffline.Del_Movem(OfflineAddRuKuAndChukuActivity.this,djid);
                            initData();
                            // The dialog does not resume the activity, so onResume is called by
                            // hand to reset the count and total to the new, empty document.
                            onResume();
                        }
                    })
                    .addAction("\u7ee7\u7eed", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog mDialog, int index) {
                            // Only the form views are refilled here; the detail rows stay in place
                            // and were already counted by onResume.
                            recoverData(djid);
                            mDialog.dismiss();
                        }
                    })
                    .create(mCurrentDialogStyle).show();
        }
    }
    /**
     * Inserts a header holding today's date and mType = op_type, then takes the largest offline id
     * as djid; this relies on the new row having the highest id.
     */
    private void initData()
    {
        dm.insert_into("tb_movem", new String[]{"mvdt", "mType"}, new String[]{DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"), String.valueOf(op_type)});
        djid=DataBaseMethodOffline.GtMax_OfflineDJID(this);
        // Flag 0 is set on a new header; commit later changes it to -1.
        DataBaseMethodOffline.Update_OfflineDJtype(this,djid,0);
        // mvdh, jbr and bz are stored as empty strings, not left unset.
        DataBaseMethodOffline.update_movem(this,"mvdh","",djid);
        DataBaseMethodOffline.update_movem(this,"jbr","",djid);
        DataBaseMethodOffline.update_movem(this,"bz","",djid);
        // Auto-selection happens only when exactly one entry exists; with none or several, ck
        // stays empty until the user picks from ChoseCKActivity.
        if (ck_ls.size() == 1) {
            Map<String, Object> item=ck_ls.get(0);
            ck.setText(DataValueHelper.getDataValue(item.get("ckmc"),""));
            ck.setTag(DataValueHelper.getDataValueInt(item.get("id"),-1));
            DataBaseMethodOffline.update_movem(this,"ckmc",ck.getText().toString(),djid);
            // The id is read back from the tag that was just set, so header and view hold the same
            // value.
            DataBaseMethodOffline.update_movem(this,"ckid",String.valueOf(DocumentHelper.getIdFromTextView(ck)),djid);
            // op_type 1 takes the entry's inact text and op_type 2 its outact text, each falling
            // back to the default name from IOTypeUtils; any other op_type leaves type empty.
            if (op_type == 1) {
                if (item.get("inact")!=null&&!item.get("inact").toString().equals("")) {
                    type.setText(item.get("inact").toString());
                } else {
                    type.setText(IOTypeUtils.getInstance().getIOTypeName(1));
                }
            } else if (op_type == 2) {
                if (item.get("outact")!=null&&!item.get("outact").toString().equals("")) {
                    type.setText(item.get("outact").toString());
                } else {
                    type.setText(IOTypeUtils.getInstance().getIOTypeName(2));
                }
            }
        }
    }
    /**
     * Only the first header row for djid is used. Missing text fields become "" and missing ids
     * -1, and the date falls back to what tvdate already shows, which is today's date set in init.
     */
    private  void recoverData(String djid)
    {
        List<Map<String, Object>> movemls=DataBaseMethodOffline.Gt_Movem2(this,djid,movemColumns,movemColumns);
        if(movemls!=null&&movemls.size()>0)
        {
            Map<String, Object> item=movemls.get(0);
            dh.setText(DataValueHelper.getDataValue(item.get("mvdh"),""));
            tvdate.setText(DataValueHelper.getDataValue(item.get("mvdt"),tvdate.getText().toString()));
            ck.setText(DataValueHelper.getDataValue(item.get("ckmc"),""));
            ck.setTag(DataValueHelper.getDataValueInt(item.get("ckid"),-1));
            type.setText(DataValueHelper.getDataValue(item.get("actType"),""));
            dep.setText(DataValueHelper.getDataValue(item.get("depName"),""));
            dep.setTag(DataValueHelper.getDataValueInt(item.get("depId"),-1));
            dw.setText(DataValueHelper.getDataValue(item.get("dwName"),""));
            dw.setTag(DataValueHelper.getDataValueInt(item.get("dwid"),-1));
            edOperator.setText(DataValueHelper.getDataValue(item.get("lyr"),""));
            jbr.setText(DataValueHelper.getDataValue(item.get("jbr"),""));
            bz.setText(DataValueHelper.getDataValue(item.get("bz"),""));
            // Each res value goes into the custom edit field when it is visible, otherwise into
            // the picker text; saveData reads them back the same way.
            String res1= DataValueHelper.getDataValue(item.get("res1"),"");
            if(customEdit1.isShown())
                customEdit1.setText(res1);
            else
                tvRes1.setText(res1);
            String res2= DataValueHelper.getDataValue(item.get("res2"),"");
            if(customEdit2.isShown())
                customEdit2.setText(res2);
            else
                tvRes2.setText(res2);
            String res3= DataValueHelper.getDataValue(item.get("res3"),"");
            if(customEdit3.isShown())
                customEdit3.setText(res3);
            else
                tvRes3.setText(res3);

        }
    }
    /**
     * Called on commit, from onSaveInstanceState, and on exit when the keep box is checked. The
     * header update also stores the details summary from getOfflineDetails, the current user name,
     * a timestamp and the value from GetHpzjz.
     */
    private void saveData()
    {

        // Each res value is taken from its custom edit field, and from the picker text only when
        // that field is empty.
        DataBaseMethodOffline.Update_MoveM(this,djid,dh.getText().toString(),tvdate.getText().toString(),dw.getText().toString(),jbr.getText().toString(),bz.getText().toString(),type.getText().toString(),ck.getText().toString(),DocumentHelper.getIdFromTextView(ck),DocumentHelper.getOfflineDetails(this,djid),MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,""),DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),op_type,String.valueOf(DocumentHelper.getIdFromTextView(dw)),dep.getText().toString(),String.valueOf(DocumentHelper.getIdFromTextView(dep)),DataBaseMethodOffline.GetHpzjz(this,djid),customEdit1.getText().toString().equals("")?tvRes1.getText().toString():customEdit1.getText().toString(),customEdit2.getText().toString().equals("")?tvRes2.getText().toString():customEdit2.getText().toString(),customEdit3.getText().toString().equals("")?tvRes3.getText().toString():customEdit3.getText().toString());
        // lyr is written separately because Update_MoveM takes no argument for it.
        DataBaseMethodOffline.update_movem(this,"lyr",edOperator.getText().toString(),djid);
        // Copies dh, type and the ck id onto every detail row of djid, so a change to these header
        // fields after rows were added still reaches the rows.
        DataBaseMethodOffline.Update_MoveD(this,djid,dh.getText().toString(),type.getText().toString(),DocumentHelper.getIdFromTextView(ck));
    }
    /**
     * Fast repeated taps are ignored, and a single Intent is built per click and filled by
     * whichever case applies.
     */
    @OnClick({R.id.tongjilayout,R.id.back, R.id.commitBtn, R.id.bt_addhp,R.id.layout_addhp, R.id.cklayout, R.id.typelayout,R.id.deplayout,R.id.dwlayout,R.id.tv_date,R.id.tv_res1,R.id.tv_res2,R.id.tv_res3})
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBack();
                break;
            case R.id.bt_addhp:
            case R.id.layout_addhp:
                // -1 is the tag default when nothing has been chosen, so rows cannot be added
                // before ck is set; djid and the ck values go to the chooser, which writes rows
                // for this document.
                if(DocumentHelper.getIdFromTextView(ck)==-1)
                {
                    showAlertDialog(this, "", "\u8bf7\u5148\u9009\u62e9\u4ed3\u5e93");
                    return;
                }
                intent.putExtra("djid",djid);
                intent.putExtra("ckid",DocumentHelper.getIdFromTextView(ck));
                intent.putExtra("ckName",ck.getText().toString());
                intent.putExtra("documentType",documentType);
                intent.setClass(OfflineAddRuKuAndChukuActivity.this, OfflineChoseHpActivity.class);
                startActivity(intent);
                break;
            // Type and ck must both be non-empty. The form is saved before the flag changes to -1,
            // and finishing skips onBack, so nothing is deleted.
            case R.id.commitBtn:
                if(type.getText().toString().equals(""))
                {
                    showAlertDialog(this, "", "\u8bf7\u9009\u62e9\u7c7b\u578b");
                    return;
                }
                if(ck.getText().toString().equals(""))
                {
                    showAlertDialog(this, "", "\u8bf7\u9009\u62e9\u4ed3\u5e93");
                    return;
                }
                saveData();
                DataBaseMethodOffline.Update_OfflineDJtype(this,djid,-1);
                finish();
                break;
            case R.id.cklayout:
                //仓库
                intent.putExtra("list", (Serializable)ck_ls);
                // Request codes 1, 2 and 3 match the cases in onActivityResult.
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.deplayout: //部门
                intent.setClass(this, ChoseDepActivity.class);
                startActivityForResult(intent,2);
                break;
            case R.id.dwlayout://单位

                intent.setClass(this, DwListActivity.class);
                startActivityForResult(intent,3);
                break;
            case R.id.typelayout:
                // Options come from IOTypeUtils for the current op_type. The current type text
                // preselects its position, and the choice only updates the view until saveData
                // runs.
                final String[] ioTypes=IOTypeUtils.getInstance().getIOTypeList(op_type, false).toArray(new String[0]);
                QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
                builder.setCheckedIndex(CommonUtils.getChosedPosition(ioTypes,type.getText().toString()))
                        .addItems(ioTypes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                type.setText(ioTypes[which]);
                                dialog.dismiss();
                            }
                        })
                        .create(mCurrentDialogStyle).show();
                break;
            // Opens the list of rows already chosen for djid with the current ck values; returning
            // triggers onResume, which refreshes the totals.
            case R.id.tongjilayout:
                intent.putExtra("djid",djid);
                intent.putExtra("ckId",DocumentHelper.getIdFromTextView(ck));
                intent.putExtra("ckName",ck.getText().toString());
                intent.putExtra("documentType",documentType);
                intent.setClass(this, OfflineChosedHpListActivity.class);
                startActivity(intent);
                break;
            // The picked date is shown as yyyy-MM-dd and is stored only when saveData runs.
            case R.id.tv_date:
                TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvdate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                pvTime.build().show();
                break;
            case R.id.tv_res1:
                // The choices come from a list string in shared preferences split by getResList.
                // The pick lands in tvRes1, which saveData uses only while customEdit1 is empty.
                String[] res1ss=getResList(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.Res1List,""));
                QMUIDialog.MenuDialogBuilder builder1 = new QMUIDialog.MenuDialogBuilder(this);
                builder1.addItems(res1ss, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvRes1.setText(res1ss[which]);
                        dialog.dismiss();
                    }
                })
                        .create(mCurrentDialogStyle).show();
                break;
            case R.id.tv_res2:
                // Same flow as res1, with the Res2List preference and tvRes2.
                String[] res2ss=getResList(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.Res2List,""));

                QMUIDialog.MenuDialogBuilder builer2 = new QMUIDialog.MenuDialogBuilder(this);
                builer2.addItems(res2ss, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvRes2.setText(res2ss[which]);
                        dialog.dismiss();
                    }
                })
                        .create(mCurrentDialogStyle).show();
                break;
            case R.id.tv_res3:
                // Same flow as res1, with the Res3List preference and tvRes3.
                String[] res3ss=getResList(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.Res3List,""));

                QMUIDialog.MenuDialogBuilder builder3= new QMUIDialog.MenuDialogBuilder(this);
                builder3.addItems(res3ss, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvRes3.setText(res3ss[which]);
                        dialog.dismiss();
                    }
                })
                        .create(mCurrentDialogStyle).show();
                break;
        }
    }

    /**
     * Result code 1 means a choice was made; any other code leaves the views unchanged. The tags
     * set here hold the String extras, while initData and recoverData store int tags.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: //仓库
                if (resultCode == 1) {
                    ck.setText(data.getStringExtra("ckmc"));
                    ck.setTag(data.getStringExtra("id"));
                }
                break;
            case 2: //部门
                if (resultCode == 1) {
                    dep.setText(data.getStringExtra("depname"));
                    dep.setTag(data.getStringExtra("depid"));
                }
                break;
            // Fills dw and its tag from DwListActivity's result, which saveData later stores as
            // dwName and dwid.
            case 3:
                if(resultCode==1)
                {
                    dw.setText(data.getStringExtra("dwName"));
                    dw.setTag(data.getStringExtra("dwid"));
                }
                break;
        }
    }
    /**
     * Writing the form to the database here lets a document interrupted by the system come back
     * later through the resume dialog in init.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveData();
    }
    /**
     * With detail rows present, the user is asked first. The checkbox starts unchecked, so by
     * default exiting deletes the document, and checking it saves the form instead. Without detail
     * rows, the header and any rows are deleted silently.
     */
    public void onBack()
    {
        if(added.isShown())
        {
            final QMUIDialog.CheckBoxMessageDialogBuilder builder = new QMUIDialog.CheckBoxMessageDialogBuilder(this);
            builder.setTitle("\u6570\u636e\u672a\u4fdd\u5b58,\u662f\u5426\u4ecd\u8981\u9000\u51fa?")
                    .setMessage("\u4fdd\u7559\u6570\u636e,\u4e0b\u6b21\u8fdb\u5165\u7ee7\u7eed\u7f16\u8f91")
                    .setChecked(false)
                    .addAction("\u53d6\u6d88", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("\u9000\u51fa", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            if(!builder.isChecked())
                            {
                                DataBaseMethodOffline.Del_Moved(OfflineAddRuKuAndChukuActivity.this,djid);
                                DataBaseMethodOffline.Del_Movem(OfflineAddRuKuAndChukuActivity.this,djid);
                                // djid is cleared after the delete so it no longer refers to the
                                // removed document.
                                djid="";
                            }else
                            {
                                saveData();
                            }
                            dialog.dismiss();
                            finish();
                        }
                    }).create(mCurrentDialogStyle).show();
        }else {
            DataBaseMethodOffline.Del_Moved(OfflineAddRuKuAndChukuActivity.this,djid);
            DataBaseMethodOffline.Del_Movem(OfflineAddRuKuAndChukuActivity.this,djid);
            djid="";
            finish();
        }
    }

    /**
     * Only the first back-key event goes to onBack and is consumed; repeats from a held key and
     * all other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
