/*
 * Edits the lines of an existing stock-movement document (dirc 0, 1 or 2, mapped to document types
 * 5, 6 and 7) held in the local table tb_documents_details_cache. An ObjectModOrderDetail event
 * writes every line into that cache through DocumentHelper.saveDataMoved. initData then lists the
 * cached rows, filtered by the search box, and initTotal sums them. The quantity buttons, delete
 * confirmation and edit dialogs each change the cache first and then call initTotal. A warehouse
 * event sends a stock query, writes the returned stock back into the cache and reloads the list,
 * and the save button only posts ObjectModOrderSubmit. The detail handler uses the adapter and
 * bound views, so it relies on onCreateView having already run.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.ChoseProjectActivity;
import com.drareno.cangkuonline.adapter.ChosedHpListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.AddOrderDialog;
import com.drareno.cangkuonline.dialog.AddOrderLyDialog;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithoutPriceAndProjectListener;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.OrderCopyMovedItem;
import com.drareno.cangkuonline.entity.OrderCopyMovemItem;
import com.drareno.cangkuonline.eventbusBean.ObjectCk;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderDetail;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderSubmit;
import com.drareno.cangkuonline.eventbusBean.ObjectProject;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModOrderMovedFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_chose_hp)
    Button btChoseHp;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    /**
     * Stays -1 with an empty name until an ObjectProject event arrives, and is handed to the edit
     * dialogs when they open.
     */
    private int projectId = -1;
    private String projectName = "";
    private ChosedHpListAdapter adapter;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    private static final int PAGESIZE = 20;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;

    /**
     * Document id, used as the mid filter in every cache query and passed to each DocumentHelper
     * write.
     */
    private String djid = "";
    private String ckName = "";
    /**
     * -1 means no warehouse chosen; loadData sends ckid only when it is greater than 0.
     */
    private int ckid = -1;
    /**
     * Set from movemItem.getDirc(): 0 gives 5, 1 gives 6, 2 gives 7. Any other dirc keeps the
     * previous value, which starts at 0.
     */
    private int documentType;
    /**
     * Set by the detail event; the item click handler reads its dirc to choose which dialog to
     * open.
     */
    private OrderCopyMovemItem movemItem;

    public ModOrderMovedFragment() {
    }

    public static ModOrderMovedFragment getInstance() {
        return new ModOrderMovedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three onMessageEvent handlers start receiving from here, and onDestroy unregisters
        // them to match.
        EventBus.getDefault().register(this);//EventBus进行订阅
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅事件执行在主线程
    public void onMessageEvent(ObjectCk object) {
        ckid = object.getCkid();
        ckName = object.getCkName();
        // A warehouse change refreshes stock figures for the lines already in the cache.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅事件执行在主线程
    public void onMessageEvent(ObjectProject object) {
        projectId = object.getProjectId();
        // Only stored. Lines already saved keep their project until a dialog saves them again.
        projectName = object.getProjectName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅事件执行在主线程
    public void onMessageEvent(ObjectModOrderDetail object) {
        movemItem = object.getItem();
        // The else-if chain maps dirc to a document type. Hiding the cost and tax panels for dirc
        // 2 happens before the rights check below, which sets both again.
        if (movemItem.getDirc() == 0) {
            documentType = 5;
        } else if (movemItem.getDirc() == 1) {
            documentType = 6;
        } else if (movemItem.getDirc() == 2) {
            documentType = 7;
            layoutCw.setVisibility(View.GONE);
            layoutTax.setVisibility(View.GONE);
        }
        //不是管理员角色，以及销售出库出库成本可查看和采购入库采购成本可查看，结存金额显示，反之隐藏
        if (!RightsHelper.IsManageMsl()) {
            if (((documentType == 6 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SALE_SHOW, true)
                    || (documentType == 5 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CG_SHOW, true))))) {
                layoutCw.setVisibility(View.VISIBLE);
                // The tax total shows only when tax is enabled, even when the cost panel is
                // visible.
                layoutTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);
            } else {
                layoutCw.setVisibility(View.GONE);
                layoutTax.setVisibility(View.GONE);
            }
        } else {
            layoutCw.setVisibility(View.GONE);
            layoutTax.setVisibility(View.GONE);
        }
        // Replaces the type 5 given to the adapter in initRecleView, which was built before the
        // document type was known.
        adapter.setDocumentType(documentType);
        djid = object.getDjid();
        String jsonStr = object.getJsonStr();//json字符串
        JsonParser parser = new JsonParser();
        // jsonStr must hold a JSON array; getAsJsonArray throws for any other JSON shape.
        JsonArray asJsonArray = parser.parse(jsonStr).getAsJsonArray();
        Gson gson = new Gson();
        // Each element becomes an OrderCopyMovedItem and is copied into an HpListItem. That item
        // is stored with the line's quantity, prices, tax values, remarks and project through
        // saveDataMoved.
        for (JsonElement bean : asJsonArray) {
            OrderCopyMovedItem item = gson.fromJson(bean, new TypeToken<OrderCopyMovedItem>() {
            }.getType());
            HpListItem data = new HpListItem();
            data.setId(item.getHpid());
            data.setHPMC(item.getHpmc());
            data.setGGXH(item.getGgxh());
            data.setHPTM(item.getTxm());
            data.setHPBM(item.getHpbm());
            data.setHpres1(item.getHpres1());
            data.setHpres2(item.getHpres2());
            data.setHpres3(item.getHpres3());
            data.setHpres1Name(item.getHpres1Name());
            data.setHpres2Name(item.getHpres2Name());
            data.setHpres3Name(item.getHpres3Name());
            data.setCompressImageURL(item.getCompressImageURL());
            data.setImageURL(item.getImageURL());
            // Prices, amount, tax rate and taxed values are turned into strings with
            // String.valueOf before being written.
            String dj,jine,djtax,zjtax,taxrate;
            dj=String.valueOf(item.getDj());
            jine=String.valueOf(item.getZj());
            taxrate=String.valueOf(item.getTaxrate());
            djtax=String.valueOf(item.getTaxdj());
            zjtax=String.valueOf(item.getTaxzj());
            DocumentHelper.saveDataMoved(getActivity(),
                    djid,
                    String.valueOf(item.getHpid()),
                    String.valueOf(item.getMsl()),
                    dj,
                    jine,
                    false,
                    taxrate,
                    djtax,zjtax,
                    item.getBz(),
                    item.getRes1(),
                    item.getRes2(),
                    item.getRes3(),
                    item.getRes4(),
                    item.getRes5(),
                    item.getRes6(),
                    DataValueHelper.getDataValue(item.getResf1(), ""),
                    DataValueHelper.getDataValue(item.getResf2(), ""),
                    item.getProjectName(), item.getProjectid(), data);
        }
        // The list and totals are rebuilt once, after every line has been written.
        initData();
        initTotal();
    }

    private void initData() {
        // 转义单引号，避免搜索词破坏 SQL 语句
        String key = edSearch.getText().toString().replace("'", "''");
        List<Map<String, Object>> list = new ArrayList<>();

        list.clear();
        // The subquery keeps the rows of this document whose name, code, spec or barcode contains
        // the search term, and the outer clause orders them by hpmc. An empty term gives '%%',
        // which matches any non-null value in those four columns.
        list = dm.select_tb(new String[]{"KWS", "dataJson", "hpd_id"}, " order by hpmc ", " (select * from tb_documents_details_cache where mid='" + djid + "' and (hpmc like '%" + key + "%' or hpbm like '%" + key + "%' or ggxh like '%" + key + "%' or hptm like '%" + key + "%') order by reviseTime desc) ");
        List<HpListItem> listData = new ArrayList<>();
        listData.clear();
        if (list != null && list.size() > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < list.size(); i++) {
                // Each row's dataJson column holds a serialized HpListItem. Its hpd_id comes from
                // the row itself, and -1 is used when the column is empty.
                HpListItem item = gson.fromJson(list.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                item.setHpd_id(DataValueHelper.getDataValueInt(list.get(i).get("hpd_id"), -1));
                listData.add(item);
            }
        }
        // Replaces the whole adapter list, so rows not in the query result disappear from view.
        adapter.setNewInstance(listData);
    }

    /**
     * 初始化单据合计
     */
    private void initTotal() {
        List<Map<String, Object>> list = new ArrayList<>();
        // An aggregate query without GROUP BY yields one row even when no line matches, with ts 0
        // and the sums NULL; the defaults below turn the NULL quantity and amounts into "0".
        list = dm.select_tb(new String[]{"count(msl) as ts", "sum(msl) as msl", "sum(zj) as zj","sum(taxzj) as taxzj"}, " where mid='" + djid + "'", "tb_documents_details_cache");

        // Reads row 0 without a size check, which depends on the aggregate always returning one
        // row.
        hpTotal.setText(getString(R.string.total_rows, DataValueHelper.getDataValueInt(list.get(0).get("ts"), 0)));
        total.setText(String.valueOf(DataValueHelper.getDataValue(list.get(0).get("msl"), "0")));
        // Amounts are formatted to the application's amount precision (getJePoint).
        tvTotalZj.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(list.get(0).get("zj"), "0"), MyApplication.getInstance().getJePoint()));
        tvTotalZjTax.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(list.get(0).get("taxzj"), "0"), MyApplication.getInstance().getJePoint()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mod_order_details_moved, container, false);
        ButterKnife.bind(this, view);
        // Refresh and load-more are both disabled, so the finishRefresh calls in loadData only
        // reset the layout state.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // The watcher is given the clear-search button, which bt_del_search uses to empty the box
        // and requery.
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));

        initRecleView();
        return view;
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built with document type 5 as a placeholder; the detail event sets the real type.
        adapter = new ChosedHpListAdapter(getActivity(), 5);

        // The PAGESIZE value of 20 is used here as the item spacing.
        list.addItemDecoration(new SpaceItemDecoration(PAGESIZE));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);

        // Only these three child views send clicks to the listener below; a click anywhere else on
        // a row goes to the item click listener.
        adapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.bt_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // The quantity text and the minus button are taken from the row's visible view,
                // and the new quantity is read back from that text.
                TextView ed_num = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton bt_reduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                final HpListItem item = (HpListItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_add:
                        // An empty field counts as 0, so the first press gives 1. The sum then
                        // goes through subZeroAndDot before being shown and reused as num.
                        ed_num.setText(DecimalsHelper.subZeroAndDot(DecimalsHelper.plus(DataValueHelper.getDataValue(ed_num.getText().toString().trim(), "0"), "1")));
                        String num = ed_num.getText().toString().trim();
                        ed_num.setVisibility(View.VISIBLE);
                        bt_reduce.setVisibility(View.VISIBLE);
                        String je;
                        String taxdj;
                        // The unit price comes from the cached line, falling back to the item's
                        // own price; see getJeDj.
                        je=getJeDj(item,num);
                        // Without tax enabled, taxdj is empty, so getJeZj returns an empty taxed
                        // total as well.
                        if (RightsHelper.isTax()){
                            taxdj = DocumentHelper.getValueFromDucomentDetails(getActivity(), item.getHpd_id(), "taxdj");
                        }else{
                            taxdj="";
                        }
                        // The amount is quantity times price. For example num 3 and je 12.5 store
                        // 37.5, rounded to jePoint decimals, and initTotal then sums the cache
                        // again.
                        DocumentHelper.updateDataChuRuKuMovedByItemWithTax(getActivity(),
                                djid,
                                num,
                                je,
                                getJeZj(num, je), taxdj, getJeZj(num, taxdj), item);
                        initTotal();
                        break;
                    case R.id.bt_reduce:
                        String subNum = DecimalsHelper.sub(DataValueHelper.getDataValue(ed_num.getText().toString().trim(), "0"), "1");

                        // Any result at or below zero removes the line: 1 becomes 0, and 0.5
                        // becomes -0.5. The row is deleted from the cache and from the adapter
                        // instead of being saved with that quantity.
                        if (DecimalsHelper.compare(subNum, "0") <= 0) {
                            ed_num.setVisibility(View.GONE);
                            bt_reduce.setVisibility(View.GONE);
                            ed_num.setText("");
                            dm.Del_Moved_Cache(item.getHpd_id());
                            adapter.remove(position);
                            initTotal();
                        } else {
                            // A positive result is saved exactly like the add branch, with the
                            // amount and taxed amount worked out again from the new quantity.
                            ed_num.setText(DecimalsHelper.subZeroAndDot(String.valueOf(subNum)));
                            String num1 = ed_num.getText().toString().trim();
                            String je1;
                            String taxDj = "";
                            je1 = getJeDj(item, num1);
                            if (RightsHelper.isTax()) {
                                taxDj = DocumentHelper.getValueFromDucomentDetails(getActivity(), item.getHpd_id(), "taxdj");
                            }
                            DocumentHelper.updateDataChuRuKuMovedByItemWithTax(getActivity(),
                                    djid,
                                    num1,
                                    je1,
                                    getJeZj(num1, je1), taxDj, getJeZj(num1, taxDj), item);
                            initTotal();
                        }
                        break;
                    case R.id.bt_del:
                        // Deletion waits for confirmation. The message names the goods by HPMC.
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(getString(R.string.msg_del_hp, item.getHPMC()))
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.confirmDelete, (dialog, view12) -> {
                                    dm.Del_Moved_Cache(item.getHpd_id());
                                    // The row is found again in the current data by identity or
                                    // hpd_id, because the click position may no longer match once
                                    // the dialog is open.
                                    List<HpListItem> shown = adapter.getData();
                                    for (int i = 0; i < shown.size(); i++) {
                                        if (shown.get(i) == item || shown.get(i).getHpd_id() == item.getHpd_id()) {
                                            adapter.remove(i);
                                            break;
                                        }
                                    }
                                    initTotal();
                                    dialog.dismiss();
                                }).build().showDialog();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's typed adapter to get an HpListItem; the listener's adapter
                // parameter is the same object but raw.
                HpListItem item = ModOrderMovedFragment.this.adapter.getItem(position);
                // dirc 2 opens the dialog without price fields, and its save path uses
                // updateDataLyMoved. Other directions open AddOrderDialog with type 5 for dirc 0
                // and 6 otherwise.
                if (movemItem.getDirc() == 2) {
                    final AddOrderLyDialog dialog = new AddOrderLyDialog(getActivity(), item, djid, projectId, projectName, R.style.ButtonDialogStyle);
                    dialogWindow(dialog);
                    dialog.show();
                    dialog.setOnSaveListener(new OnSaveWithoutPriceAndProjectListener() {
                        @Override
                        public void OnSave(String djid, String hpid, String hpmsl, String je, String bz, String hpres1, String hpres2, String hpres3, String hpres4, String resf1, String resf2, int projectId) {
                            DocumentHelper.updateDataLyMoved(getActivity(),
                                    djid,
                                    hpid,
                                    hpmsl,
                                    je,
                                    bz,
                                    hpres1,
                                    hpres2,
                                    hpres3,
                                    hpres4,
                                    resf1,
                                    resf2,
                                    projectId,
                                    item);
                            // The dialog changed the cache and the item. The row is redrawn in
                            // place and the totals are summed again, without requerying the list.
                            adapter.notifyDataSetChanged();
                            initTotal();

                        }
                    });
                    dialog.setOnClickProjectListener(new OnClickProjectListener() {
                        @Override
                        public void OnClickProject() {
                            // Started with startActivity, so no result comes back through
                            // onActivityResult here.
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChoseProjectActivity.class);
                            intent.putExtra("hpid", item.getId());
                            intent.putExtra("ckid", ckid);
                            startActivity(intent);
                        }
                    });
                } else {
                    AddOrderDialog dialog;
                    dialog = new AddOrderDialog(getActivity(), item, djid, movemItem.getDirc() == 0 ? 5 : 6, projectId, projectName, R.style.ButtonDialogStyle);

                    dialogWindow(dialog);
                    dialog.show();
                    dialog.setOnSaveListener(new OnSaveWithPriceAndProjectListener() {
                        @Override
                        public void OnSave(String djid, String hpid, String hpmsl, boolean hpkw, String kws, String cj, String bz, String hpres1, String hpres2, String hpres3, String hpres4, String resf1, String resf2, String jsJe, String yunfei, String hpguige, String totalJe, int projectId) {
                            // Writes the full priced edit: quantity, location flag and list, cost,
                            // remark, the four extra fields, two numeric fields, settlement
                            // amount, freight, spec and total, plus the project.
                            DocumentHelper.updateDataMoved(getActivity(),
                                    djid,
                                    hpid,
                                    hpmsl,
                                    hpkw,
                                    kws,
                                    cj,
                                    bz,
                                    hpres1,
                                    hpres2,
                                    hpres3,
                                    hpres4,
                                    resf1,
                                    resf2, jsJe, yunfei, hpguige, totalJe, projectId, item);
                            adapter.notifyDataSetChanged();
                            initTotal();

                        }
                    });
                    dialog.setOnClickProjectListener(new OnClickProjectListener() {
                        @Override
                        public void OnClickProject() {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChoseProjectActivity.class);
                            if (documentType == 1) {
                                intent.putExtra("hpid", item.getId());
                                intent.putExtra("ckid", ckid);
                            }
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.bt_chose_hp, R.id.bt_del_search, R.id.bt_save, R.id.bt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_chose_hp: {
                Intent intent = new Intent();
                // Opens the goods picker in modify mode for this document, with ckId -1 and the
                // current document type. Request code 1 is the one onActivityResult reloads on.
                intent.putExtra("isMod", true);
                intent.putExtra("djid", djid);
                intent.putExtra("ckId", -1);
                intent.putExtra("documentType", documentType);
                intent.setClass(getActivity(), ChoseHpActivity.class);
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.bt_del_search://删除搜索文本
                edSearch.setText("");
                // Clears the search box and lists every line of the document again.
                initData();
                break;
            case R.id.bt_search:
                initData();
                break;
            case R.id.bt_save:
                // The fragment does not save anything itself; it only posts a submit event for
                // whichever subscriber handles it.
                EventBus.getDefault().post(new ObjectModOrderSubmit(true));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from the picker always reloads the list and
        // totals, even after a cancel.
        switch (requestCode) {//判断请求码，是由哪个分支发来的请求
            case (1):
                initData();
                initTotal();
                break;
        }
    }

    /**
     * 获取当前单据的货品id
     */
    private JSONArray getHplist(boolean isHasStock) {
        // Stays null when the document has no cached lines, and loadData then sends hpids as null.
        JSONArray jsArr = null;
        // Lines are read newest revision first.
        List<Map<String, Object>> hplist = dm.select_tb(new String[]{"KWS", "hpid"}, " where mid='" + djid + "'  order by reviseTime desc ", "tb_documents_details_cache");

        if (hplist != null && hplist.size() > 0) {
            jsArr = new JSONArray();
            for (int i = 0; i < hplist.size(); i++) {
                // With stock, each entry is an object of hpid and location, and a missing location
                // becomes a fixed default label. Without stock, each entry is the bare hpid, with
                // -1 when it is missing.
                if (isHasStock) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("hpid", DataValueHelper.getDataValueInt(hplist.get(i).get("hpid"), -1));
                        object.put("kws", DataValueHelper.getDataValue(hplist.get(i).get("KWS"), "未上架"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsArr.put(object);
                } else {
                    jsArr.put(DataValueHelper.getDataValueInt(hplist.get(i).get("hpid"), -1));
                }
            }
        }
        return jsArr;
    }

    private void loadData() {
        List<OkhttpManager.Param> params = new ArrayList<>();
        // The query always sends the document type and the goods ids, and adds the warehouse only
        // once one is known.
        if (ckid > 0) {
            params.add(new OkhttpManager.Param("ckid", ckid));
        }
        params.add(new OkhttpManager.Param("selecthptype", documentType));
        params.add(new OkhttpManager.Param("hpids", getHplist(false)));

        OkhttpManager.Param[] param = CommonUtils.toParamArrary(params);
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/currentstockquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int i) {
                tips("服务器异常-" + i + ":" + response.toString());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", String.valueOf(e.getMessage()));
                tips("服务器异常:" + e.getMessage());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On success each returned row's location, quantities, limits and project are
                    // written into the cache for that hpid. The list is rebuilt only when at least
                    // one row came back.
                    if (jsonObject.getBoolean("status")) {
                        JSONArray jsArr = jsonObject.getJSONObject("resData").getJSONArray("rows");
                        if (jsArr != null && jsArr.length() > 0) {

                            for (int i = 0; i < jsArr.length(); i++) {
                                JSONObject json = jsArr.getJSONObject(i);

                                // The values are written with update type 1. Missing optional
                                // fields are read through DataValueHelper, and projectid defaults
                                // to -1.
                                DocumentHelper.updateChosedHpList(getActivity(), 1, djid, json.getInt("hpid"), json.getString("kws"), json.getString("kwmsl"), json.getString("kcsl"), DataValueHelper.getDataValueByJsonObject(json,"canusekc"), DataValueHelper.getDataValueByJsonObject(json,"hpsx"), DataValueHelper.getDataValueByJsonObject(json,"hpxx"), DataValueHelper.getDataValueByJsonObject(json,"cklimitmsl"), DataValueHelper.getDataValueByJsonObject(json,"remaincklimit"),DataValueHelper.getDataValueByJsonObject(json,"limitdj"), DataValueHelper.getDataValueByJsonObjectInt(json,"projectid",-1));
                            }
                            // Only the list is reloaded; the totals are not recalculated here.
                            initData();
                        }
                    } else {
                        // When status is false, the server's errorMsg is shown as a tip.
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                    }
                } catch (JSONException e) {
                    // A malformed reply, or one missing status, resData, rows, hpid, kws, kwmsl or
                    // kcsl, ends in the parsing tip.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, param);
    }

    private String getJeDj(HpListItem hpData,String num) {
        String je="";
        // No quantity means no price, which also makes getJeZj return empty.
        if (num.equals("")){
            return "";
        }
        // The price saved on the cached line wins. Otherwise the item's own price is used only
        // when it is non-zero: an empty cache value with item price 8 gives "8", and with price 0
        // it gives "".
        je = DocumentHelper.getValueFromDucomentDetails(getActivity(), hpData.getHpd_id(), "dj");
        if (je.equals("")) {
            if (Double.compare(DataValueHelper.getDataValueDouble(hpData.getDj(),0.0), 0.0) != 0) {
                je = String.valueOf(hpData.getDj());
            }
        }
        return je;
    }

    /**
     * 获取单据的总金额
     *
     * @param num
     * @return
     */
    private String getJeZj(String num,String je) {
        // Either input empty gives an empty amount instead of 0.
        if (num.equals("")||je.equals("")) {
            return "";
        }
        // Exact BigDecimal multiplication, then rounding to jePoint decimals; for example 2.5
        // times 3.2 gives 8.00, which is then formatted. A non-numeric string throws
        // NumberFormatException.
        return String.valueOf(DecimalsHelper.Transfloat(new BigDecimal(num).multiply(new BigDecimal(je)).toString(),jePoint));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);//EventBus解除订阅
    }
}
