/*
 * Shows every cached detail row for one goods item (hpid) inside one document (djid), lets the
 * user edit, delete or add rows for it, and keeps a header and running totals in step with the
 * cache. onCreate reads the intent extras into fields, builds the list, queries the cache once to
 * fill the header from the first row, then calls initData, which queries again to refresh the
 * totals and the adapter. Taps on a row, on add-again or on delete open a dialog chosen by
 * documentType. Each confirmed change writes through DocumentHelper or the data manager and then
 * calls initData, so the screen is always rebuilt from the cache rather than patched in place.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChosedHpListByOneAdapter;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.dialog.AddDiaoboDialog;
import com.drareno.cangkuonline.dialog.AddLossDialog;
import com.drareno.cangkuonline.dialog.AddOrderDialog;
import com.drareno.cangkuonline.dialog.AddOrderLyDialog;
import com.drareno.cangkuonline.dialog.AddPandianDialog;
import com.drareno.cangkuonline.dialog.AddRequirementPurchaseDialog;
import com.drareno.cangkuonline.dialog.AddRukuChukuDialog;
import com.drareno.cangkuonline.dialog.OnClickBatchListener;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveDiaoboListener;
import com.drareno.cangkuonline.dialog.OnSaveLossListener;
import com.drareno.cangkuonline.dialog.OnSavePandianListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndKwListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceNoTaxAndProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithoutPriceAndProjectListener;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The intent-derived fields below are set once in onCreate and read by every dialog branch. hpItem
 * is the header item that add-again and clear-all use.
 */
public class ChosedHpListByOneActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.num)
    AppCompatTextView num;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.resName1)
    TextView resName1;
    @BindView(R.id.resName1Value)
    TextView resName1Value;
    @BindView(R.id.resName2)
    TextView resName2;
    @BindView(R.id.resName2Value)
    TextView resName2Value;
    @BindView(R.id.resName3)
    TextView resName3;
    @BindView(R.id.resName3Value)
    TextView resName3Value;
    @BindView(R.id.bt_add_again)
    Button btAddAgain;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.bt_clear)
    TextView btClear;
    @BindView(R.id.tv_rows)
    TextView tvRows;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.tv_name_zje)
    TextView tvNameZje;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    @BindView(R.id.layout_zje)
    LinearLayout layoutZje;
    @BindView(R.id.layout_zje_tax)
    LinearLayout layoutZjeTax;
    @BindView(R.id.tag_batch)
    TextView tagBatch;
    @BindView(R.id.tv_jldw)
    TextView tvJldw;
    @BindView(R.id.tv_canUseStock)
    TextView tvCanUseStock;
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    @BindView(R.id.layout_canUseStock)
    LinearLayout layoutCanUseStock;
    @BindView(R.id.layout_kc)
    LinearLayout layoutKc;
    /**
     * Ids default to -1 when the launching intent omits the extra; getIntExtra in onCreate keeps
     * these same defaults.
     */
    private int hpid = -1;
    private int ckid = -1;
    private int detailId = -1;
    private int source = -1;
    /**
     * Overwritten in onCreate; getStringExtra yields null when the extra is absent, so these
     * empty-string initial values do not survive a missing extra.
     */
    private String djid = "";
    private String ckName = "";
    private String projectName = "";
    private String dwName = "";
    private String typeStr = "";
    private String depindex = "";
    /**
     * Selects which add/edit dialog showNumDialog opens and is passed to the adapter; 1 is both
     * the field default and the intent fallback.
     */
    private int documentType = 1;
    private int projectId = -1;
    /**
     * Created in initRecleView with the same documentType, so it must exist before initData calls
     * setNewInstance.
     */
    private ChosedHpListByOneAdapter adapter;
    /**
     * Filled only by initText from the first cached row; it stays null if the first query returns
     * no rows, and add-again and clear-all both read it.
     */
    private HpListItem hpItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosed_hp_list_by_one);
        // Binding has to happen before any @BindView field is touched, including the visibility
        // changes just below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        djid = intent.getStringExtra("djid");
        hpid = intent.getIntExtra("hpid", -1);
        ckid = intent.getIntExtra("ckid", -1);
        detailId = intent.getIntExtra("detailId", -1);
        source = intent.getIntExtra("source", -1);
        ckName = intent.getStringExtra("ckName");
        dwName = intent.getStringExtra("dwName");
        typeStr = intent.getStringExtra("type");
        depindex = intent.getStringExtra("depindex");
        documentType = intent.getIntExtra("documentType", 1);
        projectId = intent.getIntExtra("projectId", -1);
        projectName = intent.getStringExtra("projectName");
        // With IsManageMsl both money totals are hidden. Otherwise the plain total is shown and
        // the tax-inclusive total appears only when isTax is on.
        if (RightsHelper.IsManageMsl()) {
            layoutZje.setVisibility(View.GONE);
            layoutZjeTax.setVisibility(View.GONE);
        } else {
            layoutZje.setVisibility(View.VISIBLE);
            layoutZjeTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);
        }
        // The adapter must be created before initData, because initData hands the query result to
        // it.
        initRecleView();
        // This first query feeds only the header; initData runs its own query for the list and
        // totals, so the header is not refreshed by later edits.
        List<Map<String, Object>> hpListData = getData(djid, hpid);
        initText(hpListData);
        initData();

    }

    /**
     * Rebuilds the list and totals from the cache. Every save, delete and clear path ends here, so
     * the adapter never holds rows that are not in the cache.
     */
    private void initData() {
        List<Map<String, Object>> hpListData = getData(djid, hpid);
        initTotal(hpListData);
        // setNewInstance replaces the adapter's whole data set with the fresh query result rather
        // than merging into it.
        adapter.setNewInstance(hpListData);
    }

    /**
     * Sets up a vertical list. A child click on bt_del deletes that row after confirmation, and a
     * plain item click reopens the row in its edit dialog.
     */
    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(ChosedHpListByOneActivity.this));
        adapter = new ChosedHpListByOneAdapter(ChosedHpListByOneActivity.this, documentType);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        // Only bt_del is registered as a clickable child, so the child listener below fires for
        // that button alone.
        adapter.addChildClickViewIds(R.id.bt_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
                TipsBoldDialog.Builder(ChosedHpListByOneActivity.this).setMessage(R.string.msg_del_is)
                        .setOnCancelClickListener(R.string.cancel, (dialog, dialogView) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, dialogView) -> {
                            dialog.dismiss();
                            // hpd_id is the cache row key added to the queried columns in getData;
                            // a missing value falls back to -1.
                            int kcdid = DataValueHelper.getDataValueInt(item.get("hpd_id"), -1);
                            dm.Del_Moved_Cache(kcdid);
                            // Reloading after the delete recomputes the totals; the header stays
                            // as it was.
                            initData();
                        }).build().showDialog();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Fast repeated taps are dropped, so a double tap cannot open two edit dialogs for
                // the same row.
                if(ButtonUtils.isFastDoubleClick()){
                    return;
                }
                Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
                // The full item is stored as JSON in dataJson. It is parsed fresh on each tap, so
                // each dialog gets its own HpListItem rather than the shared header item.
                HpListItem hpitem = new Gson().fromJson(item.get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                int hpd_id = DataValueHelper.getDataValueInt(item.get("hpd_id"), -1);
                // Carrying hpd_id on the item lets the update helpers write back to this exact
                // cache row when the dialog saves with isNewAdd false.
                hpitem.setHpd_id(hpd_id);
                showNumDialog(hpitem, false);
            }
        });
    }

    /**
     * Returns all cached detail rows whose mid is the document id and whose hpid is the given
     * item, each row also carrying its hpd_id key.
     */
    private List<Map<String, Object>> getData(String djid, int hpid) {
        List<Map<String, Object>> data = new ArrayList<>();
        // single quotes are doubled so the document id cannot break out of the SQL literal
        String where = "where mid='" + String.valueOf(djid).replace("'", "''") + "' and hpid=" + hpid;
        // hpd_id is appended to the standard detail-cache column set so each row can be deleted or
        // updated by key later.
        String[] columns = CommonUtils.appendStringArray(DataBaseHelper.SS_Documents_Details_Cache, new String[]{"hpd_id"});
        data = dm.select_tb_all_string(columns, where, "tb_documents_details_cache");
        return data;
    }

    /**
     * Fills the header from the first row only. Every row shares the same hpid, so any row would
     * describe the same item. An empty or null list leaves the header as laid out and hpItem
     * unset.
     */
    private void initText(List<Map<String, Object>> hpListData) {
        if (hpListData != null && !hpListData.isEmpty()) {
            Map<String, Object> item = hpListData.get(0);
            String dataJson = DataValueHelper.getDataValue(item.get("dataJson"), "");
            hpItem = new Gson().fromJson(dataJson, new TypeToken<HpListItem>() {
            }.getType());
            //获取主品名称
            name.setText(hpItem.getHPMC());
            // Each attribute label gets a trailing colon through getDataValueWithMaohao, with an
            // empty fallback when the attribute name is missing.
            resName1.setText(DataValueHelper.getDataValueWithMaohao(hpItem.getHpres1Name(), "") );
            resName1Value.setText(hpItem.getHpres1());
            resName2.setText(DataValueHelper.getDataValueWithMaohao(hpItem.getHpres2Name(), "") );
            resName2Value.setText(hpItem.getHpres2());
            resName3.setText( DataValueHelper.getDataValueWithMaohao(hpItem.getHpres3Name() , ""));
            resName3Value.setText(hpItem.getHpres3());
            // kcsl is shown rounded to the app's configured quantity decimal places, the same
            // precision used for the quantity total.
            num.setText(DecimalsHelper.Transfloat(String.valueOf(hpItem.getKcsl()), DecimalsHelper.getNumPoint(mContext)));
            // The batch tag appears only when the item has batches enabled and the batch-number
            // right is granted; either one off hides it.
            tagBatch.setVisibility(hpItem.isStartBatch() && RightsHelper.isBatchNo() ?
                    View.VISIBLE : View.GONE);
            /*======================图片显示====================================*/
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);
            // An image is requested only when a compressed image path exists; the image-server
            // prefix from preferences is joined directly to that path, with no separator added.
            if (!DataValueHelper.getDataValue(hpItem.getCompressImageURL(), "").equals("")) {
                String imgurlserver = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "");
                String imgurl = hpItem.getCompressImageURL();
                Glide.with(mContext)
                        .load(imgurlserver + imgurl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(img);
            } else {
                // With no path the placeholder is set directly, so no Glide request is made at
                // all.
                img.setImageResource(R.mipmap.img_list_none);

            }
        }
    }

    /**
     * Sums quantity, amount and (when tax is on) tax-inclusive amount over all rows as decimal
     * strings, then formats them. An empty or null list resets every total to 0.
     */
    private void initTotal(List<Map<String, Object>> hpdListData) {
        if (hpdListData != null && !hpdListData.isEmpty()) {
            // The row count reflects the rows returned by the query, which are the ones shown in
            // the list.
            tvRows.setText(getString(R.string.total_data_num, String.valueOf(hpdListData.size())));
            // Sums are kept as strings and added with DecimalsHelper.plus instead of float
            // arithmetic.
            String setsl = "0";
            String setzje = "0";
            String settaxzj = "0";
            for (int i = 0; i < hpdListData.size(); i++) {
                String msl;
                // Rows with a null or empty msl are skipped. Example: msl values 2, empty and 3.5
                // give setsl 5.5, which is then shown with getNumPoint decimals.
                if(hpdListData.get(i).get("msl") != null &&
                        !hpdListData.get(i).get("msl").toString().equals("")){
                     msl = DataValueHelper.getDataValue(hpdListData.get(i).get("msl"), "0");
                    setsl = DecimalsHelper.plus(setsl,msl);
                }
                // zj falls back to 0 for a missing value, so such a row adds nothing to the amount
                // total.
                String zj = DataValueHelper.getDataValue(hpdListData.get(i).get("zj"), "0");
                setzje = DecimalsHelper.plus(setzje, zj);
                // Tax-inclusive amounts are summed only when isTax is on, matching the visibility
                // rule applied in onCreate.
                if (RightsHelper.isTax()) {
                    String taxzj = DataValueHelper.getDataValue(hpdListData.get(i).get("taxzj"), "0");
                    settaxzj = DecimalsHelper.plus(settaxzj, taxzj);
                }
            }
            // The quantity uses the quantity precision, while both money totals use the amount
            // precision from getJePoint.
            total.setText(DecimalsHelper.Transfloat(setsl, DecimalsHelper.getNumPoint(this)));
            tvTotalZj.setText(DecimalsHelper.Transfloat(setzje, DecimalsHelper.getJePoint(this)));
            if (RightsHelper.isTax()) {
                tvTotalZjTax.setText(DecimalsHelper.Transfloat(settaxzj, DecimalsHelper.getJePoint(this)));
            }

        } else {
            tvRows.setText(getString(R.string.total_data_num, "0"));
            total.setText("0");
            tvTotalZj.setText("0");
            // The tax total is reset only under isTax; with tax off its view is hidden and left
            // untouched.
            if (RightsHelper.isTax()) {
                tvTotalZjTax.setText("0");
            }
        }
    }

    /**
     * Routes the three bound controls: back closes the screen, add-again opens a blank add dialog
     * for the header item, and clear deletes every cached row of this item in the document.
     */
    @OnClick({R.id.back, R.id.bt_add_again, R.id.bt_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add_again:
                // Add-again passes the header hpItem with isNewAdd true, so the save path inserts
                // a new row instead of updating one; this relies on initText having found at least
                // one row.
                showNumDialog(hpItem, true);
                break;
            case R.id.bt_clear:
                TipsBoldDialog.Builder(ChosedHpListByOneActivity.this).setMessage(R.string.msg_clear_data)
                        .setOnCancelClickListener(R.string.cancel, (dialog, dialogView) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, dialogView) -> {
                            dialog.dismiss();
                            // Clearing is keyed by document id plus the item's id, not by hpd_id,
                            // so it removes all of this item's rows in the document.
                            dm.Del_Moved_Cache(djid, String.valueOf(hpItem.getId()));
                            initData();
                        }).build().showDialog();
                break;
        }
    }

    /**
     * Opens the add/edit dialog matching documentType: 1 or 2, 5 or 6, 3, 4, 7, 12, and 14 or 15
     * each have their own dialog and listeners, and any other value opens nothing. In every branch
     * isNewAdd picks save with djid and item id versus update driven by hpitem, and initData
     * follows.
     */
    private void showNumDialog(HpListItem hpitem, boolean isNewAdd) {
        // Types 1 and 2 share AddRukuChukuDialog, which also takes the warehouse id; its save
        // callback carries prices, tax, storage-location and batch data.
        if (documentType == 1 || documentType == 2) {
            AddRukuChukuDialog mDialog = new AddRukuChukuDialog(ChosedHpListByOneActivity.this, hpitem, ckid, djid,
                    documentType, projectId, projectName, R.style.ButtonDialogStyle, isNewAdd);
            dialogWindow(mDialog);
            mDialog.show();
            // Warehouse limit parameters are passed only when the IsckLimit preference is on, and
            // only after the dialog is shown.
            if (MyApplication.getInstance().getSharedPreferences()
                    .getBoolean(ShareprefenceBean.IsckLimit, false)) {
                mDialog.setParamLimit(ckid, dwName, typeStr, depindex);
            }
            mDialog.setOnSaveWithPriceAndKwListener(new OnSaveWithPriceAndKwListener() {
                @Override
                public void OnSave(String pch, String dj, String sl, String bs, boolean kcysjg,
                                   String zjyj, String zje, String shuilv, String hsdj,
                                   String taxzj, String yxq, String ckjg, String xcyj, String xsyj,
                                   String hpyj, String pfyj, String jhdj, String lsh, String beizhu,
                                   int kwSelectType, List<KwItem> kwItemList,
                                   String serialNum, List<BatchItem> isBatchItemList) {
                    // A new entry needs djid and the item id to create its cache row. An update
                    // gets its target from hpitem, which carries hpd_id when opened from a row
                    // tap.
                    if (isNewAdd) {
                        DocumentHelper.saveDataChuRuKuMoved(ChosedHpListByOneActivity.this,
                                djid, String.valueOf(hpitem.getId()),
                                pch, dj, sl, bs, kcysjg, zjyj, zje, shuilv, hsdj, taxzj, yxq,
                                ckjg, xcyj, xsyj, hpyj, pfyj, jhdj, lsh, beizhu, kwSelectType,
                                hpitem, kwItemList, serialNum, isBatchItemList);
                    } else {
                        DocumentHelper.updateDataChuRuKuMoved(ChosedHpListByOneActivity.this,
                                pch, dj, sl, bs, kcysjg, zjyj, zje, shuilv, hsdj, taxzj, yxq,
                                ckjg, xcyj, xsyj, hpyj, pfyj, jhdj, lsh, beizhu, kwSelectType,
                                hpitem, kwItemList, serialNum, isBatchItemList);
                    }
                    initData();
                }
            });
            // The storage-location picker is launched with startActivity, not for a result, so
            // nothing comes back through this activity's code.
            mDialog.setOnClickKwListener(new AddRukuChukuDialog.OnClickKwListener() {
                @Override
                public void OnClickKw(String msl) {
                    //打开库位选择界面
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.putExtra("hpid", hpitem.getId());
                    // op_type is 1 for documentType 1 and 2 for documentType 2, the only other
                    // value that reaches this branch.
                    intent.putExtra("op_type", documentType == 1 ? 1 : 2);//操作类型
                    intent.putExtra("documentType", documentType);//单证类型
                    intent.putExtra("msl", msl);//数量
                    // The dialog's already-chosen locations are sent along so the picker receives
                    // what has been added so far.
                    intent.putExtra("addedData", mDialog.getAddedKwListStr());//已添加库位数据
                    intent.setClass(ChosedHpListByOneActivity.this, ChoseKwActivity.class);
                    startActivity(intent);
                }
            });
            // The batch picker gets the same warehouse, item and quantity context as the location
            // picker, plus the item's expiry value yxq.
            mDialog.setOnClickBatchListener(new OnClickBatchListener() {
                @Override
                public void OnClickBatch(String msl) {
                    //打开批次选择界面
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.putExtra("hpid", hpitem.getId());
                    intent.putExtra("msl", msl);
                    intent.putExtra("addedData", mDialog.getAddedBatchListStr());
                    intent.putExtra("op_type", documentType == 1 ? 1 : 2);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("yxq", hpitem.getYxq());
                    intent.setClass(ChosedHpListByOneActivity.this, ChoseBatchActivity.class);
                    startActivity(intent);
                }
            });
            mDialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent intent = new Intent();
                    intent.setClass(ChosedHpListByOneActivity.this, ChoseProjectActivity.class);
                    // Only type 2 narrows the project picker by item and warehouse; type 1 opens
                    // it with no extras.
                    if (documentType == 2) {
                        intent.putExtra("hpid", hpitem.getId());
                        intent.putExtra("ckid", ckid);
                    }
                    startActivity(intent);
                }
            });
        } else if (documentType == 5
                || documentType == 6) {
            AddOrderDialog dialog = new AddOrderDialog(ChosedHpListByOneActivity.this, hpitem,
                    djid, documentType, projectId, projectName, isNewAdd, R.style.ButtonDialogStyle);
            dialogWindow(dialog);
            dialog.show();
            if (MyApplication.getInstance().getSharedPreferences().
                    getBoolean(ShareprefenceBean.IsckLimit, false)) {
                dialog.setParamLimit(ckid, dwName, depindex);
            }
            // The project name delivered to this callback shadows the field of the same name, so
            // the saved row uses the dialog's value.
            dialog.setOnSaveListener(new OnSaveWithPriceAndProjectListener() {
                @Override
                public void OnSave(String pch, String dj, String sl, boolean kcysjg,
                                   String zje, String shuilv, String hsdj, String taxzj,
                                   String yxq, String xcyj, String xsyj, String hpyj,
                                   String pfyj, String jhdj,
                                   String projectName, String lsh, String beizhu,
                                   int kwSelectType) {
                    if (isNewAdd) {
                        DocumentHelper.saveDataMoved(ChosedHpListByOneActivity.this,
                                djid, String.valueOf(hpitem.getId()), pch, dj, sl,
                                kcysjg, zje, shuilv, hsdj, taxzj, yxq, xcyj,
                                xsyj, hpyj, pfyj, jhdj, projectName,
                                lsh, beizhu, kwSelectType, hpitem);
                    } else {
                        DocumentHelper.updateDataMoved(ChosedHpListByOneActivity.this,
                                pch, dj, sl, kcysjg, zje, shuilv, hsdj, taxzj, yxq, xcyj,
                                xsyj, hpyj, pfyj, jhdj, projectName, lsh, beizhu,
                                kwSelectType, hpitem);
                    }
                    initData();
                }
            });
            dialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent intent = new Intent();
                    intent.setClass(ChosedHpListByOneActivity.this, ChoseProjectActivity.class);
                    // For these orders only type 6 restricts the project picker by item and
                    // warehouse.
                    if (documentType == 6) {
                        intent.putExtra("hpid", hpitem.getId());
                        intent.putExtra("ckid", ckid);
                    }
                    startActivity(intent);
                }
            });
        } else if (documentType == 3) {
            AddPandianDialog dialog = new AddPandianDialog(ChosedHpListByOneActivity.this,
                    hpitem, djid, isNewAdd, R.style.ButtonDialogStyle);
            dialogWindow(dialog);
            dialog.show();
            dialog.setOnSavePandianListener(new OnSavePandianListener() {
                @Override
                public void OnSave(String pch, String bysl, String hsjsl, String cost, String pdbz) {
                    if (isNewAdd) {
                        DocumentHelper.saveDataPandianMoved(ChosedHpListByOneActivity.this,
                                djid, String.valueOf(hpitem.getId()), pch, bysl, pdbz, hsjsl,
                                cost, hpitem);
                    } else {
                        DocumentHelper.updateDataPandianMoved(ChosedHpListByOneActivity.this,
                                pch, bysl, pdbz, hsjsl, cost, hpitem);
                    }
                    initData();
                }
            });
            // This batch picker always uses op_type 2 and is sent neither msl nor the
            // already-added batches, unlike the other batch pickers.
            dialog.setOnClickBatchListener(new OnClickBatchListener() {
                @Override
                public void OnClickBatch(String msl) {
                    //打开批次选择界面
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.putExtra("hpid", hpitem.getId());
                    intent.putExtra("op_type", 2);
                    intent.putExtra("documentType", documentType);
                    intent.setClass(ChosedHpListByOneActivity.this, ChoseBatchActivity.class);
                    startActivity(intent);
                }
            });
        } else if (documentType == 4) {
            AddDiaoboDialog mDialog = new AddDiaoboDialog(ChosedHpListByOneActivity.this, hpitem,
                    djid, isNewAdd, R.style.ButtonDialogStyle);
            dialogWindow(mDialog);
            mDialog.show();
            mDialog.setOnSaveDiaoboListener(new OnSaveDiaoboListener() {
                @Override
                public void OnSave(String pch, String dbsl, String dj, String bsl,
                                   String yxq, String xcyj, String xsyj,
                                   String hpyj, String lsh, String beizhu,
                                   String serialNum, List<BatchItem> isBatchItemList) {
                    if (isNewAdd) {
                        DocumentHelper.saveDataDiaoboMoved(ChosedHpListByOneActivity.this,
                                djid, String.valueOf(hpitem.getId()), pch, dbsl, dj,
                                bsl, yxq, xcyj, xsyj, hpyj,
                                lsh, beizhu, hpitem, serialNum,
                                isBatchItemList);
                    } else {
                        DocumentHelper.updateDataDiaoboMoved(ChosedHpListByOneActivity.this,
                                pch, dbsl, dj, bsl, yxq, xcyj, xsyj, hpyj,
                                lsh, beizhu, hpitem, serialNum,
                                isBatchItemList);
                    }
                    initData();
                }
            });
            mDialog.setOnClickBatchListener(new OnClickBatchListener() {
                @Override
                public void OnClickBatch(String msl) {
                    //打开批次选择界面
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.putExtra("hpid", hpitem.getId());
                    intent.putExtra("msl", msl);
                    intent.putExtra("addedData", mDialog.getAddedBatchListStr());
                    // op_type is fixed at 2 here regardless of the document type.
                    intent.putExtra("op_type", 2);
                    intent.putExtra("documentType", documentType);
                    intent.setClass(ChosedHpListByOneActivity.this, ChoseBatchActivity.class);
                    startActivity(intent);
                }
            });
        } else if (documentType == 7
        ) {
            AddOrderLyDialog dialog = new AddOrderLyDialog(ChosedHpListByOneActivity.this, hpitem,
                    djid, projectId, projectName, isNewAdd, R.style.ButtonDialogStyle);
            dialogWindow(dialog);
            dialog.show();
            if (MyApplication.getInstance().getSharedPreferences().
                    getBoolean(ShareprefenceBean.IsckLimit, false)) {
                dialog.setParamLimit(ckid, dwName, depindex);
            }
            dialog.setOnSaveListener(new OnSaveWithoutPriceAndProjectListener() {
                @Override
                public void OnSave(String pch, String dj, String sl,
                                   String xcyj, String xsyj, String hpyj, String pfyj,
                                   String jhdj, String projectName, String lsh, String beizhu,
                                   int kwSelectType) {
                    if (isNewAdd) {
                        DocumentHelper.saveDataLyMoved(ChosedHpListByOneActivity.this,
                                djid, String.valueOf(hpitem.getId()), pch, dj, sl,
                                xcyj, xsyj, hpyj, pfyj, jhdj, projectName, lsh, beizhu,
                                kwSelectType, hpitem);
                    } else {
                        DocumentHelper.updateDataLyMoved(ChosedHpListByOneActivity.this,
                                pch, dj, sl, xcyj, xsyj, hpyj, pfyj, jhdj, projectName, lsh,
                                beizhu, kwSelectType, hpitem);
                    }
                    initData();
                }
            });
            dialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent intent = new Intent();
                    intent.setClass(ChosedHpListByOneActivity.this, ChoseProjectActivity.class);
                    // This branch always filters the project picker by item and warehouse.
                    intent.putExtra("hpid", hpitem.getId());
                    intent.putExtra("ckid", ckid);
                    startActivity(intent);
                }
            });
        } else if (documentType == 12) {
            AddRequirementPurchaseDialog dialog = new AddRequirementPurchaseDialog(
                    ChosedHpListByOneActivity.this, hpitem, djid, projectId,
                    projectName, isNewAdd, R.style.ButtonDialogStyle);
            dialogWindow(dialog);
            dialog.show();
            dialog.setOnSaveListener(new OnSaveWithPriceNoTaxAndProjectListener() {
                @Override
                public void OnSave(String pch, String dj, String sl, String lsh,
                                   String beizhu, int kwSelectType) {
                    if (isNewAdd) {
                        DocumentHelper.saveDataMoved(ChosedHpListByOneActivity.this,
                                djid, String.valueOf(hpitem.getId()), pch, dj, sl,
                                lsh, beizhu, kwSelectType, hpitem);
                    } else {
                        DocumentHelper.updateDataMoved(ChosedHpListByOneActivity.this,
                                pch, dj, sl, lsh, beizhu, kwSelectType, hpitem);
                    }
                    initData();
                }
            });
            dialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent intent = new Intent();
                    intent.setClass(ChosedHpListByOneActivity.this, ChoseProjectActivity.class);
                    // The project picker opens here without item or warehouse extras.
                    startActivity(intent);
                }
            });
        } else if (documentType == 14 ||
                documentType == 15) {
            AddLossDialog dialog = new AddLossDialog(ChosedHpListByOneActivity.this, hpitem,
                    djid, isNewAdd, source, R.style.ButtonDialogStyle);
            dialogWindow(dialog);
            dialog.show();
            dialog.setOnSaveListener(new OnSaveLossListener() {
                @Override
                public void OnSave(String sl, String hsjsl, String lsh) {
                    if (isNewAdd) {
                        // New loss rows also record detailId from the intent as a string, which is
                        // -1 when that extra was absent.
                        DocumentHelper.saveDataLossMoved(ChosedHpListByOneActivity.this,
                                djid, String.valueOf(hpitem.getId()), String.valueOf(detailId),
                                sl, hsjsl, lsh, hpitem);
                    } else {
                        DocumentHelper.updateDataLossMoved(ChosedHpListByOneActivity.this,
                                hsjsl, sl, lsh, hpitem);
                    }
                    // As in every branch, the list and totals are rebuilt from the cache after
                    // saving; the header is left unchanged.
                    initData();
                }
            });
        }
    }
}
