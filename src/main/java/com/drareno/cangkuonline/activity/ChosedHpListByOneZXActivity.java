/*
 * Shows the cached detail lines of one goods item within a document being built, and lets the user
 * edit, delete, clear or add another line for it. Rows come from the local table
 * tb_documents_details_cache through getData, and initData chains getData, initText (header from
 * the first row's JSON), initTotal (sums) and the adapter refresh. Each data change (row delete,
 * clear, dialog save) writes through DocumentHelper and then calls initData again, so the screen
 * is rebuilt from the table rather than patched in memory. showNumDialog opens AddZxOrderDialog
 * and sends its location, batch, project and scan requests on to other activities.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.dialog.AddZxOrderDialog;
import com.drareno.cangkuonline.dialog.OnClickBatchListener;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndMultiKwListener;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.HpZxOrderListItem;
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

public class ChosedHpListByOneZXActivity extends BaseActivity {

	private ChosedHpListByOneAdapter adapter;

	@BindView(R.id.layout_zxsl)
	LinearLayout layoutZxsl;
	@BindView(R.id.tv_zxsl)
	TextView tvZxsl;

	@BindView(R.id.layout_cw)
	LinearLayout layoutCw;
	@BindView(R.id.tag_tax_zje)
	TextView tagTaxZje;

	@BindView(R.id.tv_name_zje)
	TextView tvNameZje;
	@BindView(R.id.tv_total_zj)
	TextView tvTotalZj;
	@BindView(R.id.tv_total_zj_tax)
	TextView tvTotalZjTax;
	/**
	 * Parsed from the first cached row's dataJson in initText; delete, clear and add-again read
	 * its hpid and orderdetailid. It is only reassigned when the query returns rows, so after the
	 * last row is removed it keeps the previous value.
	 */
	private HpZxOrderListItem hpItem;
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
	@BindView(R.id.layout_kc)
	LinearLayout layoutKc;
	@BindView(R.id.num)
	AppCompatTextView num;
	@BindView(R.id.view)
	View view;
	@BindView(R.id.layout_canUseStock)
	LinearLayout layoutCanUseStock;
	@BindView(R.id.tv_canUseStock)
	TextView tvCanUseStock;

	@BindView(R.id.total)
	TextView total;
	@BindView(R.id.tv_rows)
	TextView tvRows;
	@BindView(R.id.tv_bignum)
	TextView tvBignum;
	@BindView(R.id.bt_add_again)
	Button btAddAgain;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	/**
	 * Document id, used as the mid filter in getData and passed to every DocumentHelper write.
	 */
	private String djid = "";
	/**
	 * Read from the intent with -1 as default; getData adds a detailId filter only when this is
	 * above zero.
	 */
	private int detailId;
	private int hpid;
	private int ckid;
	private String ckName = "";
	private String projectName = "";
	private String dwName = "";
	private String typeStr = "";
	private String depindex = "";
	/**
	 * Defaults to 1 and is overwritten from the intent in onCreate; it decides the op_type extras
	 * and whether project selection passes hpid and ckid.
	 */
	private int documentType = 1;
	private int projectId;
	@BindView(R.id.tv_jldw)
	TextView tvJldw;
	@BindView(R.id.tag_batch)
	TextView tagBatch;
	@BindView(R.id.back)
	TextView back;
	@BindView(R.id.list)
	RecyclerView list;
	@BindView(R.id.img)
	RoundedImageView img;
	@BindView(R.id.bt_clear)
	TextView btClear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chosed_hp_list_by_one_zx);
		ButterKnife.bind(this);
		initRecleView();
		// The amount area is shown only when RightsHelper.IsManageMsl() is false.
		if (!RightsHelper.IsManageMsl()) {
			layoutCw.setVisibility(View.VISIBLE);
		} else {
			layoutCw.setVisibility(View.GONE);
		}
		switchZje();
		Intent intent = getIntent();
		djid = intent.getStringExtra("djid");
		// Missing int extras fall back to -1, which getData treats as no detail filter and the
		// project picker passes through unchanged.
		detailId = intent.getIntExtra("detailId", -1);
		hpid = intent.getIntExtra("hpid", -1);
		ckid = intent.getIntExtra("ckid", -1);
		ckName = intent.getStringExtra("ckName");
		dwName = intent.getStringExtra("dwName");
		typeStr = intent.getStringExtra("type");
		depindex = intent.getStringExtra("depindex");
		documentType = intent.getIntExtra("documentType", 1);
		projectId = intent.getIntExtra("projectId", -1);
		projectName = intent.getStringExtra("projectName");


		initData();
	}



	private void initData() {
		// Query first, then header and totals from the same list, then hand it to the adapter, so
		// all three views reflect one read of the cache.
		List<Map<String, Object>> newData = getData(djid, hpid, detailId);
		initText(newData);
		initTotal(newData);
		adapter.setNewInstance(newData);

	}

	private void initRecleView() {
		list.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ChosedHpListByOneAdapter(this, documentType);
		adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
		list.setAdapter(adapter);
		// Only bt_del inside a row is registered for child clicks; a tap elsewhere on the row goes
		// to the item click listener below.
		adapter.addChildClickViewIds(R.id.bt_del);
		adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				Map<String, Object> adaptermap = (Map<String, Object>) adapter.getItem(position);
				TipsBoldDialog.Builder(ChosedHpListByOneZXActivity.this).setMessage(R.string.msg_del_is)
						.setOnCancelClickListener(R.string.cancel, (dialog, v) -> {
							dialog.dismiss();
						}).setOnConfirmClickListener(R.string.ok, (dialog, v) -> {
							dialog.dismiss();
							// Deletes by the header item's hpid and orderdetailid plus this row's
							// own hpd_id (-1 if absent), then reloads so rows and totals match the
							// table.
							DocumentHelper.delChosedHpZX(mContext, djid, hpItem.getHpid(), hpItem.getOrderdetailid(), DataValueHelper.getDataValueInt(adaptermap.get("hpd_id"), -1));
							initData();
						}).build().showDialog();
			}
		});
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Drops a second tap that arrives too quickly, so two edit dialogs are not
				// stacked.
				if (ButtonUtils.isFastDoubleClick()) {
					return;
				}
				Map<String, Object> adaptermap = (Map<String, Object>) adapter.getItem(position);
				String dataJson = adaptermap.get("dataJson").toString();
				// A fresh item is parsed from this row's JSON rather than reusing hpItem, so the
				// dialog edits this row's values.
				HpZxOrderListItem item = new Gson().fromJson(dataJson, new TypeToken<HpZxOrderListItem>() {
				}.getType());
				// hpd_id is stored as its own column, not inside dataJson, so it is copied onto
				// the item here so the save targets this row.
				item.setHpd_id(DataValueHelper.getDataValueInt(adaptermap.get("hpd_id"), -1));
				showNumDialog(item, false);
			}
		});

	}

	private List<Map<String, Object>> getData(String mid, int hpid, int detailId) {
		List<Map<String, Object>> data = new ArrayList<>();
		// single quotes doubled so the id cannot break out of the SQL literal
		String where = "where mid='" + String.valueOf(mid).replace("'", "''") + "' and hpid=" + hpid + " and msl>0";
		if (detailId > 0) {
			where = where + " and detailId=" + detailId;
		}
		// The cache's standard column list plus hpd_id, so each returned map carries the row key
		// used by delete and edit.
		String[] fields = CommonUtils.appendStringArray(DataBaseHelper.SS_Documents_Details_Cache, new String[]{"hpd_id"});
		data = dm.select_tb_all_string(fields, where, "tb_documents_details_cache");
		return data;
	}

	private void initText(List<Map<String, Object>> data) {

		if (data != null && !data.isEmpty()) {
			// Header fields all come from the first row; the lines returned for one item are
			// expected to share the same goods data.
			Map<String, Object> param = data.get(0);
			String dataJson = DataValueHelper.getDataValue(param.get("dataJson"), "");
			hpItem = new Gson().fromJson(dataJson, new TypeToken<HpZxOrderListItem>() {
			}.getType());

			name.setText(hpItem.getHpmc());

			resName1.setText(DataValueHelper.getDataValueWithMaohao(hpItem.getHpres1Name(), ""));
			resName1Value.setText(hpItem.getHpres1());
			resName2.setText(DataValueHelper.getDataValueWithMaohao(hpItem.getHpres2Name(), ""));
			resName2Value.setText(hpItem.getHpres2());
			resName3.setText(DataValueHelper.getDataValueWithMaohao(hpItem.getHpres3Name(), ""));
			resName3Value.setText(hpItem.getHpres3());
			// Stock quantity is rounded to the app's configured number of decimal places for
			// quantities.
			num.setText(DecimalsHelper.Transfloat(String.valueOf(hpItem.getKcsl()), DecimalsHelper.getNumPoint(mContext)));
			tagBatch.setVisibility(hpItem.isStartBatch() && RightsHelper.isBatchNo() ? View.VISIBLE : View.GONE);

			// A null msl on the header item hides the quantity block; otherwise trailing zeros and
			// a trailing dot are stripped before display.
			if (hpItem.getMsl() == null) {
				layoutZxsl.setVisibility(View.GONE);
			} else {
				layoutZxsl.setVisibility(View.VISIBLE);
				tvZxsl.setText(DecimalsHelper.subZeroAndDot(String.valueOf(hpItem.getMsl())));
			}

			RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_none);
			if (!DataValueHelper.getDataValue(hpItem.getCompressImageURL(), "").equals("")) {
				// The stored path is relative, so it is prefixed with the image server saved in
				// shared preferences; an empty path shows the placeholder instead.
				Glide.with(mContext).load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + hpItem.getCompressImageURL())
						.transition(DrawableTransitionOptions.withCrossFade()).apply(options).into(img);
			} else {
				img.setImageResource(R.mipmap.img_list_none);
			}
		}
	}

	private void initTotal(List<Map<String, Object>> data) {
		if (data != null && !data.isEmpty()) {
			// Row count is the number of cached lines returned, not a sum of quantities.
			tvRows.setText(getString(R.string.total_data_num, String.valueOf(data.size())));
			// Sums are kept as strings and added with DecimalsHelper.plus; a missing zj or taxzj
			// value counts as "0".
			String sumnum = "0";
			String sumzj = "0";
			String sumtaxzj = "0";
			for (int i = 0; i < data.size(); i++) {
				if (!data.get(i).get("msl").toString().equals("") || data.get(i).get("msl") != null) {
					sumnum = DecimalsHelper.plus(sumnum, DataValueHelper.getDataValue(data.get(i).get("msl"), "0"));
				}
				sumzj = DecimalsHelper.plus(sumzj, DataValueHelper.getDataValue(data.get(i).get("zj"), "0"));
				// Tax totals are accumulated and shown only with the tax right; otherwise
				// tvTotalZjTax keeps whatever it held before.
				if (RightsHelper.isTax()) {
					sumtaxzj = DecimalsHelper.plus(sumtaxzj, DataValueHelper.getDataValue(data.get(i).get("taxzj"), "0"));
				}
			}
			// Quantity total uses the quantity decimal setting, while both money totals use the
			// amount decimal setting.
			total.setText(DecimalsHelper.Transfloat(sumnum, DecimalsHelper.getNumPoint(this)));
			tvTotalZj.setText(DecimalsHelper.Transfloat(sumzj, DecimalsHelper.getJePoint(this)));
			if (RightsHelper.isTax()) {
				tvTotalZjTax.setText(DecimalsHelper.Transfloat(sumtaxzj, DecimalsHelper.getJePoint(this)));
			}
		} else {
			// With no rows every total is reset to "0", so figures from an earlier load do not
			// linger after the last line is deleted or cleared.
			tvRows.setText(getString(R.string.total_data_num, "0"));
			total.setText("0");
			tvTotalZj.setText("0");
			if (RightsHelper.isTax()) {
				tvTotalZjTax.setText("0");
			}
		}
	}

	private void switchZje() {
		//如果有税务权限并且设置显示含税总金额，才显示含税总金额
		if (RightsHelper.isTax() && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SHOW_TAX, true)) {
			// Exactly one of the two total views is visible at a time, with the tax tag following
			// the tax total.
			tagTaxZje.setVisibility(View.VISIBLE);
			tvTotalZjTax.setVisibility(View.VISIBLE);
			tvTotalZj.setVisibility(View.GONE);
		} else {
			tagTaxZje.setVisibility(View.GONE);
			tvTotalZjTax.setVisibility(View.GONE);
			tvTotalZj.setVisibility(View.VISIBLE);
		}
	}

	@OnClick({R.id.back, R.id.bt_clear, R.id.layout_cw, R.id.bt_add_again})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.bt_clear:
				TipsBoldDialog.Builder(this).setMessage(R.string.msg_clear_data)
						.setOnCancelClickListener(R.string.cancel, (dialog, v) -> {
							dialog.dismiss();
						}).setOnConfirmClickListener(R.string.ok, (dialog, v) -> {
							dialog.dismiss();
							// Clears every cached line of this item in the document, keyed by
							// hpItem, then reloads so the list and totals show the result.
							DocumentHelper.clearChosedHpZX(mContext, djid, hpItem.getHpid(), hpItem.getOrderdetailid());
							initData();
						}).build().showDialog();

				break;
			case R.id.layout_cw:
				// Flips IS_SHOW_TAX (treated as true when never stored) and saves it synchronously
				// with commit before switchZje reads it back.
				boolean isShowTax = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SHOW_TAX, true);
				MyApplication.getInstance().getSharedPreferences().edit().putBoolean(ShareprefenceBean.IS_SHOW_TAX, !isShowTax).commit();
				switchZje();
				break;
			case R.id.bt_add_again:
				// Opens the dialog with the header item and is_repete true, so saving inserts a
				// new line instead of updating an existing one.
				showNumDialog(hpItem, true);
				break;
		}
	}

	private void showNumDialog(HpZxOrderListItem item, boolean is_repete) {
		AddZxOrderDialog mDialog = new AddZxOrderDialog(ChosedHpListByOneZXActivity.this, item, ckid, djid, documentType, projectId, projectName, false, R.style.ButtonDialogStyle);
		dialogWindow(mDialog);
		mDialog.show();
		// The warehouse limit parameters are set on the dialog only when IsckLimit is stored as
		// true (default false), after show().
		boolean IsckLimit = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false);
		if (IsckLimit) {
			mDialog.setParamLimit(ckid, dwName, typeStr, depindex);
		}
		mDialog.setOnSaveWithPriceAndKwListener(new OnSaveWithPriceAndMultiKwListener() {

			@Override
			public void OnSave(String taxzje, String je, String djid, String ckid, boolean isFj, String msl, String hsBznum, String bzPriceHs, String bzPriceBhs, String bznum, String bzPrice, String remark, String photourl, String fjPrice, String toZcType, String projectName
					, String projectId, String gysid, String gysName, int dep, List<KwItem> kwItemlist, String subProjectName, List<BatchItem> batchItems) {
				// The first id passed is this activity's djid field, while the djid parameter here
				// is the value returned by the dialog, which shadows the field.
				if (is_repete) {
					DocumentHelper.insertDataMovedZXRepeat(ChosedHpListByOneZXActivity.this, ChosedHpListByOneZXActivity.this.djid, taxzje, je, djid, ckid, isFj, msl, hsBznum, bzPriceHs, bzPriceBhs, bznum, bzPrice, remark, photourl, fjPrice, toZcType, projectName
							, projectId, gysid, gysName, dep, item, kwItemlist, subProjectName, batchItems);
				} else {
					DocumentHelper.saveDataMovedZX(ChosedHpListByOneZXActivity.this, ChosedHpListByOneZXActivity.this.djid, taxzje, je, djid, ckid, isFj, msl, hsBznum, bzPriceHs, bzPriceBhs, bznum, bzPrice, remark, photourl, fjPrice, toZcType, projectName
							, projectId, gysid, gysName, dep, item, kwItemlist, subProjectName, batchItems);
				}
				// Reload after either path so the new or changed line and the totals appear at
				// once.
				initData();

			}
		});
		mDialog.setOnClickKwListener(new AddZxOrderDialog.OnClickKwListener() {
			@Override
			public void OnClickKw(String string) {
				Intent intent = new Intent();
				intent.setClass(ChosedHpListByOneZXActivity.this, ChoseKwActivity.class);
				intent.putExtra("ckName", ckName);
				intent.putExtra("ckid", ckid);
				intent.putExtra("hpid", item.getHpid());
				// op_type is 1 when documentType is 1 and 2 for any other value.
				intent.putExtra("op_type", documentType != 1 ? 2 : 1);
				startActivity(intent);
			}
		});
		mDialog.setOnScanKwListener(new AddZxOrderDialog.OnScanKwListener() {
			@Override
			public void OnScanKw() {
				Intent intent = new Intent();
				intent.setClass(ChosedHpListByOneZXActivity.this, CustomScanNewActivity.class);
				intent.putExtra("ckName", ckName);
				intent.putExtra("hpid", item.getHpid());
				intent.putExtra("documentType", documentType);
				intent.putExtra("from", CustomScanNewActivity.SCAN_KW);
				startActivity(intent);
			}
		});
		mDialog.setOnClickProjectListener(new OnClickProjectListener() {
			@Override
			public void OnClickProject() {
				Intent intent = new Intent();
				intent.setClass(ChosedHpListByOneZXActivity.this, ChoseProjectActivity.class);

				// Only for documentType 9 or 10 does the project picker receive the item's getId()
				// as hpid and the warehouse id.
				if (documentType == 9 || documentType == 10) {
					intent.putExtra("hpid", item.getId());
					intent.putExtra("ckid", ckid);
				}
				startActivity(intent);
			}
		});
		// This picker gets the entered quantity and the dialog's already chosen locations as
		// addedData; op_type is 2 when documentType is 9 or 10 and 1 otherwise, e.g. documentType
		// 9 gives 2.
		mDialog.setOnClickKwListener(new AddZxOrderDialog.OnClickKwListener() {
			@Override
			public void OnClickKw(String string) {
				Intent intent = new Intent();
				intent.setClass(ChosedHpListByOneZXActivity.this, ChoseKwAutoActivity.class);
				intent.putExtra("ckName", ckName);
				intent.putExtra("ckid", ckid);
				intent.putExtra("hpid", item.getHpid());
				intent.putExtra("msl", string);
				intent.putExtra("addedData", mDialog.getAddedKwListStr());
				intent.putExtra("op_type", (documentType != 9 && documentType != 10) ? 1 : 2);
				intent.putExtra("documentType", documentType);
				startActivity(intent);
			}
		});
		mDialog.setOnClickBatchListener(new OnClickBatchListener() {
			@Override
			public void OnClickBatch(String msl) {
				Intent intent = new Intent();
				intent.setClass(ChosedHpListByOneZXActivity.this, ChoseBatchActivity.class);
				intent.putExtra("ckName", ckName);
				intent.putExtra("ckid", ckid);
				intent.putExtra("hpid", item.getHpid());
				intent.putExtra("msl", msl);
				// The batch picker gets the entered quantity, the dialog's already chosen batches
				// and the item's yxq, with op_type set the same way as for locations.
				intent.putExtra("addedData", mDialog.getAddedBatchListStr());
				intent.putExtra("op_type", (documentType != 9 && documentType != 10) ? 1 : 2);
				intent.putExtra("documentType", documentType);
				intent.putExtra("yxq", item.getYxq());
				startActivity(intent);
			}
		});
	}

}
