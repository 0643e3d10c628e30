/*
 * Shows one saved stock-take document: the header and its attachments come from a JSON
 * HistoryDJItem passed in the "data" extra, and the document's rows are fetched from
 * api/Pd/getapppddetails one page at a time. onCreate parses the item, sets up the row list and
 * the two attachment lists, fills the header, then requests page 1. Each later load-more request
 * uses getPageNum, which counts the rows already in adapter, so the adapter is the paging state
 * shared by loadMoved and getPageNum. Toolbar taps open the table view, open a print screen chosen
 * from preferences, delete the document through api/Pd/appdel and then post EventBus events and
 * close, or show the remark in a popup. Tapping a row's details button opens a dialog listing that
 * row's fields.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.DocDjOldAdapter;
import com.drareno.cangkuonline.adapter.HistoryDjDetailsPandianAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.custom.CustomHorizontalBubbleAttachPopup;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.HistoryDJDetailsItem;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDJIsReshresh;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*历史盘点单据详情
 * */
public class HistoryDjDetailsPandianActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ckName)
    TextView tvCkName;
    @BindView(R.id.bt_table)
    ImageButton btTable;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.bt_del)
    TextView btDel;

    @BindView(R.id.tv_jbr)
    TextView tvJbr;
    /**
     * These summary views, together with tvTotalRows, are set only from a refresh response in
     * loadMoved; load-more pages leave them as they are.
     */
    @BindView(R.id.tv_ying_rows)
    TextView tvYingRows;
    @BindView(R.id.tv_ying_amount)
    TextView tvYingAmount;
    @BindView(R.id.tv_kui_rows)
    TextView tvKuiRows;
    @BindView(R.id.tv_kui_amount)
    TextView tvKuiAmount;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    /**
     * Tapping this opens a bubble popup that shows the text currently in tvBz.
     */
    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;

    @BindView(R.id.tv_dh)
    TextView tvDh;

    /**
     * Holds both attachment lists; init hides it completely when the document has no files.
     */
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;

    /**
     * Document header, parsed once in onCreate; init, the id fields and deletion all read it.
     */
    private HistoryDJItem item;
    /**
     * Text form of item's hpm_id. It is sent as "mid" for row paging and printing and as "djid" to
     * the table view, while deletion sends item.getId() instead.
     */
    private String djid = "";
    /**
     * Text form of item's MType; only the table view receives it.
     */
    private String op_type;
    private PicDjOldAdapter picAdapter;
    private DocDjOldAdapter docAdapter;

    /**
     * Rows asked for per page. A reply shorter than this is treated as the last page, and
     * getPageNum divides the loaded row count by it.
     */
    private static final int PAGESIZE = 20;

    /**
     * Holds every row loaded so far. Its item count decides the next page number, so adding rows
     * any other way would shift the pages that get requested.
     */
    private HistoryDjDetailsPandianAdapter adapter;

    /**
     * Order matters here: the row adapter must exist before loadMoved runs, and initWidget must
     * create picAdapter and docAdapter before init fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_dj_details_pandian);

        ButterKnife.bind(this);


        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        Gson gson = new Gson();
        // The extra must hold a JSON HistoryDJItem, because item is dereferenced on the next line.
        item = gson.fromJson(data,
                new TypeToken<HistoryDJItem>() {
                }.getType());
        djid = String.valueOf(item.getHpm_id());
        op_type = String.valueOf(item.getMType());
        initRecleView();
        initWidget();

        init();

        // showLoading is called only here, and every loadMoved callback hides it again, failures
        // included. The adapter is still empty at this point, so getPageNum asks for page 1.
        showLoading();
        loadMoved(true);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds a 5-column image grid and a vertical list for the other files; init supplies their
     * data afterwards.
     */
    private void initWidget() {
        picAdapter = new PicDjOldAdapter(this);
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.addItemDecoration(new GridSpanDecoration(5, 20, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);

        // The preview opens at the tapped position over all grid items converted to LocalMedia, so
        // position indexes into that same list.
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
            TitleBarStyle style = new TitleBarStyle();
            style.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
            selectorStyle.setTitleBarStyle(style);
            PictureSelector.create(HistoryDjDetailsPandianActivity.this)
                    .openPreview()
                    .setSelectorUIStyle(selectorStyle)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(position, true, ConvertHelper.docDjOldItemToLocalMedia((ArrayList<DocDjOldItem>) adapter.getData()));
        });


        docAdapter = new DocDjOldAdapter(this);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener((adapter, view, position) -> {

            DocDjOldItem doc = (DocDjOldItem) adapter.getItem(position);
            Intent intent = new Intent();
            intent.setClass(HistoryDjDetailsPandianActivity.this, DocViewActivity.class);
            // The file URL is the ImgServer preference and the item's relative ImageURL joined by
            // a slash.
            intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + doc.getImageURL());
            intent.putExtra("docName", doc.getFileName());
            startActivity(intent);
        });

    }

    /**
     * A single handler serves the five views. The Intent made here is used only by the table and
     * print branches.
     */
    @OnClick({R.id.back, R.id.bt_table, R.id.bt_print, R.id.bt_del, R.id.tv_bz_details})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_table://表格模式
                // The table view gets only the id and type strings, not the parsed item.
                intent.setClass(this, HistoryDjDetailsPandianTableActivity.class);
                intent.putExtra("djid", djid);
                intent.putExtra("op_type", op_type);
                startActivity(intent);

                break;
            case R.id.bt_print://打印
                // PRINT_TYPE_PC opens PrintActivity and PRINT_TYPE_BLUE opens
                // PrintPreviewActivity. For any other type, PrintPreviewActivity is used only when
                // no print-service IP is stored and dm.isPrintIP() is false; otherwise
                // PrintActivity opens.
                int printType = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.PrintType, MyApplication.PRINT_TYPE_NULL);
                if (printType == MyApplication.PRINT_TYPE_PC) {//判断打印机模式 选择界面
                    intent.setClass(this, PrintActivity.class);
                } else {
                    if (printType == MyApplication.PRINT_TYPE_BLUE) {
                        intent.setClass(this, PrintPreviewActivity.class);
                    } else {//判断网络模式下面
                        String print_ip = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.IP_PRINT_SERVICE, "");
                        if (print_ip.equals("") && !dm.isPrintIP()) {
                            intent.setClass(this, PrintPreviewActivity.class);
                        } else {
                            intent.setClass(this, PrintActivity.class);
                        }
                    }
                }
                // All print targets get the same extras: type "pd", printTypeNew 3 and the hpm_id
                // as "mid".
                intent.putExtra("isCanPc", true);
                intent.putExtra("type", "pd");
                intent.putExtra("printTypeNew", 3);
                intent.putExtra("mid", djid);
                startActivity(intent);

                break;
            case R.id.bt_del://删除
                // The delete request is sent only after confirmation; cancelling just closes the
                // dialog.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_del_dj)
                        .setOnCancelClickListener(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, ((dialog, which) -> {
                            dialog.dismiss();
                            // The server takes a JSON array of ids under "mids". Here it holds the
                            // single value of item.getId(), which is not the hpm_id used by the
                            // other calls.
                            JSONArray array = new JSONArray();
                            array.put(item.getId());
                            OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Pd/appdel", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response request, int errorCode) {
                                    tips("服务器异常:" + errorCode);
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    Log.v("rusult_Failure-------:", request.toString());
                                    tips("访问异常:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String s) {
                                    Log.v("rusult_Success-------:", s);
                                    try {
                                        // The reply carries a boolean "status". Success shows
                                        // "msg" and failure shows "errorMsg", and a reply without
                                        // these keys ends in the JSONException branch.
                                        JSONObject jsonObject = new JSONObject(s);
                                        boolean isSuccess = jsonObject.getBoolean("status");
                                        if (isSuccess) {
                                            tips(jsonObject.getString("msg"));
                                            // Three EventBus events are posted before finish;
                                            // ObjectDJIsReshresh carries the value 3.
                                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                            EventBus.getDefault().post(new ObjectHpIsChange(true));
                                            EventBus.getDefault().post(new ObjectDJIsReshresh(3));
                                            finish();
                                        } else {
                                            tips(jsonObject.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("mids", array));
                        }))
                        .build()
                        .showDialog();
                break;
            case R.id.tv_bz_details://备注详情
                // The popup attaches 10 dp below the tapped view with no dimmed background, is
                // destroyed on dismiss, and shows tvBz's current text.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .atView(view)
                        .isViewMode(true)
                        .offsetY(XPopupUtils.dp2px(this, 10))
                        .hasShadowBg(false).asCustom(new CustomHorizontalBubbleAttachPopup(this, tvBz.getText().toString())).show();

                break;
        }

    }

    /**
     * Fills the header views from item, then sorts its files into image and non-image lists.
     */
    private void init() {
        tvDh.setText(DataValueHelper.getDataValue(this.item.getMvdh(), ""));
        tvLrr.setText(DataValueHelper.getDataValue(this.item.getLrr(), ""));
        // Replaces the "T" between the date and time parts of the stored timestamp with a space.
        tvLrsj.setText(DataValueHelper.getDataValue(this.item.getLrsj(), "").replace("T", " "));
        tvDate.setText(DataValueHelper.getDataValueDate(this.item.getMvdt(), ""));
        tvCkName.setText(DataValueHelper.getDataValue(this.item.getCkName(), ""));
        tvJbr.setText(DataValueHelper.getDataValue(this.item.getJbr(), ""));
        tvBz.setText(DataValueHelper.getDataValue(this.item.getBz(), ""));

        //附件
        List<DocDjOldItem> docDjOldItems = this.item.getFiles();
        List<DocDjOldItem> artListData = new ArrayList<>();
        List<DocDjOldItem> docListData = new ArrayList<>();
        // Each file goes into exactly one list, chosen by FileHelper.isImage on its file name.
        for (int i = 0; i < docDjOldItems.size(); i++) {
            DocDjOldItem docDjOldItem = docDjOldItems.get(i);
            if (FileHelper.isImage(docDjOldItem.getFileName())) {
                artListData.add(docDjOldItem);
            } else {
                docListData.add(docDjOldItem);
            }
        }
        this.picAdapter.setNewInstance(artListData);
        this.docAdapter.setNewInstance(docListData);

        // When files exist, the container shows and each list shows only if it got at least one
        // file; for example, two images and no other files show the grid and hide doclist. With no
        // files the whole container is hidden.
        if (docDjOldItems.size() > 0) {
            if (artListData.size() > 0) imglist.setVisibility(View.VISIBLE);
            else imglist.setVisibility(View.GONE);

            if (docListData.size() > 0) doclist.setVisibility(View.VISIBLE);
            else doclist.setVisibility(View.GONE);
            layoutImgDoc.setVisibility(View.VISIBLE);
        } else {
            layoutImgDoc.setVisibility(View.GONE);
        }
    }


    //设置背景透明度
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Sets up the row list and its paging. Pull-to-refresh is turned off, so the only refresh is
     * the call in onCreate and every later load comes from load-more.
     */
    private void initRecleView() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Fetches the page that follows the rows already in adapter.
                loadMoved(false);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));

        list.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new HistoryDjDetailsPandianAdapter(this);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);

        //按钮事件 查看详情
        adapter.addChildClickViewIds(R.id.bt_details);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // This item is the tapped row; inside the listener it hides the header field of
                // the same name.
                HistoryDJDetailsItem item = (HistoryDJDetailsItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_details://标签详情
                        // Each tap builds a new dialog. The content listener receives the inflated
                        // view and the dialog and wires them up.
                        CommonDialog dialog = new CommonDialog(HistoryDjDetailsPandianActivity.this, R.layout.bottomsheet_hpinfo, R.style.ButtonDialogStyle);
                        dialog.setDialogContentListener((contentView, dialog1, objects) -> {
                            Button bt_ok = contentView.findViewById(R.id.bt_ok);
                            ImageButton bt_cancel = contentView.findViewById(R.id.bt_cancel);

                            SwitchButton switch_show = contentView.findViewById(R.id.switch_show);

                            // This list is the dialog's ListView; it hides the activity's
                            // RecyclerView field of the same name.
                            ListView list = contentView.findViewById(R.id.list);
                            TextView title = contentView.findViewById(R.id.title);
                            title.setText(R.string.movedDetails);
                            bt_ok.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });
                            bt_cancel.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });
                            switch_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton buttonView,
                                                             boolean isChecked) {
                                    List<Map<String, Object>> listData = new ArrayList<>();
                                    // The switch sets the flag passed to getValueIsShowEmpty:
                                    // checked passes false, unchecked passes true. The rows are
                                    // rebuilt from the item on every toggle.
                                    if (isChecked) {
                                        listData = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false);
                                    } else {
                                        listData = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), true);
                                    }
                                    SimpleAdapter save = new SimpleAdapter(HistoryDjDetailsPandianActivity.this, listData,
                                            R.layout.item_bottomsheet_hpinfo, new String[]{"name",
                                            "value"},
                                            new int[]{R.id.item_name, R.id.item_value});
                                    list.setAdapter(save);
                                }
                            });
                            // The first fill passes false, the same flag the checked state uses.
                            SimpleAdapter save = new SimpleAdapter(HistoryDjDetailsPandianActivity.this, DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false),
                                    R.layout.item_bottomsheet_hpinfo, new String[]{"name", "value"},
                                    new int[]{R.id.item_name, R.id.item_value});
                            list.setAdapter(save);
                        });
                        // dialogWindow is applied before show, and the dialog can be closed with
                        // back or by tapping outside it.
                        dialogWindow(dialog);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        dialog.show();
                        break;
                }
            }
        });


    }

    //--------------------<<Moved>>-------------------//
    private List<Map<String, Object>> jsonToListMoved(HistoryDJDetailsItem item) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        data.add(DataValueHelper.jsonToMap(getResources().getString(R.string.hpmb), item.getHPBM()));
        data.add(DataValueHelper.jsonToMap(getResources().getString(R.string.hpmc), item.getHPMC()));
        data.add(DataValueHelper.jsonToMap(getResources().getString(R.string.ggxh), item.getGGXH()));
        String batchCode = DataValueHelper.getDataValue(item.getBatchcode(), "");
        if (!TextUtils.isEmpty(batchCode)) {
            data.add(DataValueHelper.jsonToMap(getResources().getString(R.string.batchNO), item.getBatchcode()));
        }
        // Zmsl and Atkc are turned into strings and rounded to numPoint decimals for display.
        data.add(DataValueHelper.jsonToMap(getString(R.string.bookQuantity), DecimalsHelper.Transfloat(String.valueOf(item.getZmsl()), numPoint)));
        data.add(DataValueHelper.jsonToMap(getString(R.string.sys), DecimalsHelper.Transfloat((String.valueOf(item.getAtkc())), numPoint)));

        data.add(DataValueHelper.jsonToMap(getString(R.string.bz_moved), item.getNote()));
        return data;
    }

    //获取明细 盘点差异明细
    private void loadMoved(boolean isreFresh) {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Pd/getapppddetails",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int errorCode) {
                        tips("服务器异常-" + errorCode + ":" + request.toString());
                        hideLoading();
                        if (isreFresh) refreshLayout.finishRefresh(false);
                        else refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + e.getMessage());
                        if (isreFresh) refreshLayout.finishRefresh(false);
                        else refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String s) {
                        hideLoading();
                        try {
                            Log.v("result", s);
                            Gson gson = new Gson();
                            JSONObject object = new JSONObject(s);
                            boolean isSuccess = object.getBoolean("status");
                            if (isSuccess) {
                                // "rows" sits inside resData. It is read back as a string and
                                // parsed again with Gson's JsonParser so each element can be
                                // mapped to HistoryDJDetailsItem.
                                JSONObject obj = object.getJSONObject("resData");
                                JsonArray array = new JsonParser().parse(obj.getString("rows"))
                                        .getAsJsonArray();
                                List<HistoryDJDetailsItem> list = new ArrayList<>();
                                for (JsonElement je : array) {
                                    HistoryDJDetailsItem temp = gson.fromJson(je, new TypeToken<HistoryDJDetailsItem>() {
                                    }.getType());
                                    list.add(temp);
                                }
                                // a refresh replaces the rows, loading more appends the next page
                                if (isreFresh) {
                                    adapter.setNewInstance(list);
                                } else {
                                    adapter.addData(list);
                                }
                                // The rows are shown before the summary keys are read. A reply
                                // missing one of those keys therefore still shows its rows, but it
                                // ends in the JSONException branch, which marks the refresh
                                // failed.
                                if (isreFresh) {
                                    tvYingAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(obj.getDouble("sumpymsl"), "0"), numPoint));
                                    tvKuiAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(obj.getDouble("sumpkmsl"), "0"), numPoint));
                                    // total_rows is a format string filled with each integer
                                    // count.
                                    tvYingRows.setText(getString(R.string.total_rows, obj.getInt("sumpykindsmsl")));
                                    tvKuiRows.setText(getString(R.string.total_rows, obj.getInt("sumpkkindsmsl")));
                                    tvTotalRows.setText(getString(R.string.total_rows, obj.getInt("total")));
                                    // A first page shorter than PAGESIZE, say 12 rows, stops
                                    // paging at once, so load-more never fires.
                                    if (list.size() < PAGESIZE) {//比页面数量小的时候自动禁用
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                } else {
                                    // Later pages follow the same rule: 20 rows keep load-more
                                    // open, and 7 rows close it.
                                    if (list.size() < PAGESIZE) {//比页面数量小的时候自动禁用
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                            } else {
                                if (isreFresh) refreshLayout.finishRefresh(false);
                                else refreshLayout.finishLoadMore(false);
                                tips(object.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                            if (isreFresh) refreshLayout.finishRefresh(false);
                            else refreshLayout.finishLoadMore(false);
                        }
                    }
                }, new OkhttpManager.Param("mid", djid), new OkhttpManager.Param("pageindex", getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    //----------------------------------//
    private int getPageNum() {
        int page = 1;
        int itemSize = adapter.getItemCount();
        if (itemSize > 0) {
            page = itemSize / PAGESIZE + 1;
            if (itemSize % PAGESIZE > 0) {
                page++;
            }
        }
        return page;
    }


}
