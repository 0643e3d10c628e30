/*
 * Edits the line items of an existing purchase requirement document, using the local table
 * tb_documents_details_cache with rows keyed by mid equal to djid as the working copy. An
 * ObjectModOrderDetail event supplies the document id and its items as JSON; each item is written
 * into that cache, and then initData rebuilds the list and initTotal recomputes the footer
 * figures. Row buttons and edit dialogs change or delete cache rows and then refresh the totals.
 * An ObjectCk event stores the chosen warehouse and sends a stock query for the cached goods ids,
 * whose answer is written back into the cache. The save button only posts ObjectModOrderSubmit.
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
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
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.ChoseProjectActivity;
import com.drareno.cangkuonline.adapter.ChosedHpListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.AddRequirementPurchaseDialog;
import com.drareno.cangkuonline.dialog.AddhpManualDialog;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceNoTaxAndProjectListener;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.OrderCopyMovedItem;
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

/**
 * Fragment screen for the cached detail rows of one document; every query it runs is scoped by
 * djid, so djid must be set before the list or totals mean anything.
 */
public class ModPurchaserequirementMovedFragment extends BaseFragment {
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.bt_chose_hp)
    Button btChoseHp;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    private static final int PAGESIZE = 20;
    private ChosedHpListAdapter adapter;
    /**
     * Id of the document being edited; it stays empty until an ObjectModOrderDetail event arrives,
     * and it is embedded directly in each SQL where clause below.
     */
    private String djid = "";
    /**
     * Sent both as the documentType extra to the goods chooser and as the selecthptype parameter
     * of the stock query.
     */
    private int documentType = 12;
    private String projectName = "";
    private String ckName = "";
    /**
     * -1 means no project chosen yet; the value is handed to both edit dialogs together with
     * projectName.
     */
    private int projectId = -1;
    /**
     * -1 means no warehouse; loadData only adds the ckid parameter when this is positive.
     */
    private int ckid = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so events can reach the fragment once
        // it is created; onDestroy must unregister it, or EventBus keeps a reference to the dead
        // fragment.
        EventBus.getDefault().register(this);
    }

    public static ModPurchaserequirementMovedFragment getInstance() {
        return new ModPurchaserequirementMovedFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectCk objectCk) {
        // Picking a warehouse immediately refreshes stock data for every goods item already in the
        // cache.
        ckid = objectCk.getCkid();
        ckName = objectCk.getCkName();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectProject objectProject) {
        // Only stored here; the new project takes effect the next time an edit dialog is opened.
        projectId = objectProject.getProjectId();
        projectName = objectProject.getProjectName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderDetail event) {

        // The incoming id replaces djid, so the caches of later queries and clicks belong to this
        // document.
        djid = event.getDjid();
        // The payload is a JSON array; each element is mapped to an OrderCopyMovedItem and then
        // copied field by field into an HpListItem for caching.
        JsonArray hps = new JsonParser().parse(event.getJsonStr()).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement hp : hps) {

            OrderCopyMovedItem orderItem = gson.fromJson(hp, new TypeToken<OrderCopyMovedItem>() {
            }.getType());
            HpListItem hpItem = new HpListItem();
            hpItem.setId(orderItem.getHpid());
            hpItem.setHPBM(orderItem.getHpbm());
            hpItem.setHPMC(orderItem.getHpmc());
            hpItem.setGGXH(orderItem.getGgxh());
            hpItem.setHPTM(orderItem.getTxm());
            hpItem.setJLDW(orderItem.getJldw());
            hpItem.setSccs(orderItem.getSccs());
            hpItem.setHpres1(orderItem.getHpres1());
            hpItem.setHpres2(orderItem.getHpres2());
            hpItem.setHpres3(orderItem.getHpres3());
            hpItem.setHpres1Name(orderItem.getHpres1Name());
            hpItem.setHpres2Name(orderItem.getHpres2Name());
            hpItem.setHpres3Name(orderItem.getHpres3Name());
            hpItem.setCompressImageURL(orderItem.getCompressImageURL());
            hpItem.setImageURL(orderItem.getImageURL());

            // Price, quantity and total are turned into strings because saveDataMoved takes them
            // as text.
            String dj = String.valueOf(orderItem.getDj());
            String sl = String.valueOf(orderItem.getMsl());
            String zj = String.valueOf(orderItem.getZj());
            String bz = orderItem.getBz();

            // Writes one cache row per incoming item under djid; nothing is shown until the loop
            // ends and the list is read back from the cache.
            DocumentHelper.saveDataMoved(getActivity()
                    , djid
                    , String.valueOf(orderItem.getHpid())
                    , sl
                    , dj
                    , zj
                    , bz
                    , orderItem.getProjectName(), orderItem.getProjectid(), hpItem);
        }
        // The list and totals are rebuilt from the cache, not from the event payload, so the
        // screen shows exactly what was stored.
        initData();
        initTotal();

    }

    /**
     * Reloads the adapter from the cache rows of djid, filtered by the search box; any earlier
     * adapter contents are replaced.
     */
    private void initData() {
        // quotes are doubled so the keyword stays inside the SQL string literal
        String kwd = edSearch.getText().toString().replace("'", "''");
        List<Map<String, Object>> hp_list = new ArrayList<>();
        hp_list.clear();
        // The subquery acts as the table: it keeps rows of this document whose name, code, spec or
        // barcode contains the keyword. For example, a keyword of ab becomes hpmc like '%ab%' and
        // so on; an empty keyword gives '%%', which matches any non-null value.
        List<Map<String, Object>> list = dm.select_tb(new String[]{"KWS", "dataJson", "hpd_id"}
                , " order by hpmc "
                , " (select * from tb_documents_details_cache where mid='" + djid + "' and (hpmc like '%" + kwd + "%' or hpbm like '%" + kwd + "%' or ggxh like '%" + kwd + "%' or hptm like '%" + kwd + "%') order by reviseTime desc) ");
        List<HpListItem> hpDetails = new ArrayList<>();
        hpDetails.clear();
        if (list != null && list.size() > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < list.size(); i++) {
                // Each row's dataJson is deserialized into a full HpListItem, so the row shows
                // whatever was saved when it was last written.
                HpListItem details = gson.fromJson(list.get(i).get("dataJson").toString()
                        , new TypeToken<HpListItem>() {
                        }.getType());
                // The cache row id is attached separately, with -1 if missing; deletes and price
                // lookups use it to find the exact cache row.
                details.setHpd_id(DataValueHelper.getDataValueInt(list.get(i).get("hpd_id"), -1));
                hpDetails.add(details);
            }
        }
        // setNewInstance swaps in the new list, so search results fully replace the previous rows.
        adapter.setNewInstance(hpDetails);
    }

    /**
     * Fills the footer with the row count, summed quantity and summed amount for djid.
     */
    private void initTotal() {
        List<Map<String, Object>> list = new ArrayList<>();
        // An aggregate query without group by always yields one row, which is why list.get(0) is
        // read directly; count(msl) counts only rows whose msl is not null.
        list = dm.select_tb(new String[]{"count(msl) as ts", "sum(msl) as msl", "sum(zj) as zj"}
                , " where mid='" + djid + "'"
                , "tb_documents_details_cache");
        // Over zero rows, sum returns null, so the defaults 0 are what is shown for an empty
        // document.
        hpTotal.setText(getString(R.string.total_rows, DataValueHelper.getDataValueInt(list.get(0).get("ts"), 0)));
        total.setText(DataValueHelper.getDataValue(list.get(0).get("msl"), "0"));
        tvTotalZj.setText(DataValueHelper.getDataValue(list.get(0).get("zj"), "0"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mod_order_details_moved, container, false);
        ButterKnife.bind(this, view);
        // When IsManageMsl reports true, the layout_cw section is hidden.
        if (RightsHelper.IsManageMsl())
            layoutCw.setVisibility(View.GONE);
        // The tax section is always hidden, and pull-to-refresh and load-more are off, because the
        // whole list comes from the local cache in one read.
        layoutTax.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        initRecleView();
        return view;
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChosedHpListAdapter(getActivity(), 5);
        // Adds a fixed 20 pixel gap between rows.
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        //设置子控件点击监听
        adapter.addChildClickViewIds(
                R.id.bt_add,
                R.id.bt_reduce,
                R.id.bt_del
        );
        // Handles the add, reduce and delete buttons inside a row; each change is written to the
        // cache first and then initTotal refreshes the footer.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView ed_num = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton reduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                HpListItem hpItem = (HpListItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_add:
                        // An empty quantity counts as 0, so a first tap gives 1; a value of 2
                        // becomes 3, and the result is passed through subZeroAndDot before
                        // display.
                        String num = DataValueHelper.getDataValue(ed_num.getText().toString().trim(), "0");
                        ed_num.setText(DecimalsHelper.subZeroAndDot(DecimalsHelper.plus(num, "1")));
                        String msl = ed_num.getText().toString().trim();
                        ed_num.setVisibility(View.VISIBLE);
                        reduce.setVisibility(View.VISIBLE);
                        // The price comes from the cache row or the item, and the total is
                        // quantity times price; both are empty strings if no price is known.
                        String je = getJeDj(hpItem, msl);
                        String zj = getJeZj(msl, je);
                        DocumentHelper.updateDataMoved(getActivity()
                                , msl
                                , je
                                , zj
                                , hpItem);
                        initTotal();
                        break;
                    case R.id.bt_reduce:
                        String msl_ = DataValueHelper.getDataValue(ed_num.getText().toString().trim(), "0");
                        // Quantity 1 becomes 0 and 0.5 becomes -0.5; both are at or below zero, so
                        // the row is removed from the cache and from the adapter instead of being
                        // stored.
                        msl_ = DecimalsHelper.sub(msl_, "1");
                        if (DecimalsHelper.compare(msl_, "0") <= 0) {
                            ed_num.setVisibility(View.GONE);
                            reduce.setVisibility(View.GONE);
                            ed_num.setText("");
                            dm.Del_Moved_Cache(hpItem.getHpd_id());
                            adapter.remove(position);
                            initTotal();
                        } else {
                            ed_num.setText(DecimalsHelper.subZeroAndDot(String.valueOf(msl_)));
                            // This msl is the variable declared in the bt_add case; all cases
                            // share one switch scope, and it is assigned here before being read.
                            msl = ed_num.getText().toString().trim();
                            String d = getJeDj(hpItem, msl);
                            String z = getJeZj(msl, d);
                            DocumentHelper.updateDataMoved(getActivity(), msl, d, z, hpItem);
                            initTotal();
                        }
                        break;
                    case R.id.bt_del:
                        // Deletion waits for confirmation; the confirm callback deletes the cache
                        // row by hpd_id and then removes the matching adapter row.
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(getString(R.string.msg_del_hp, hpItem.getHPMC()))
                                .setOnCancelClickListener(R.string.cancel, (dialog, dialogView) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.confirmDelete, (dialog, dialogView) -> {
                                    dm.Del_Moved_Cache(hpItem.getHpd_id());
                                    // The row is looked up again by identity or hpd_id rather than
                                    // by the clicked position, so the right row is removed even if
                                    // the list changed while the dialog was open.
                                    List<HpListItem> shown = adapter.getData();
                                    for (int i = 0; i < shown.size(); i++) {
                                        if (shown.get(i) == hpItem || shown.get(i).getHpd_id() == hpItem.getHpd_id()) {
                                            adapter.remove(i);
                                            break;
                                        }
                                    }
                                    initTotal();
                                    dialog.dismiss();
                                })
                                .build()
                                .showDialog();
                        break;
                }
            }
        });
        // Tapping a row opens an edit dialog. An id of 0, or one that getDataValueInt cannot read,
        // is treated as a manually entered item, and any other id as a catalogue item.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HpListItem hpItem = ModPurchaserequirementMovedFragment.this.adapter.getItem(position);
                if (DataValueHelper.getDataValueInt(hpItem.getId(), 0) == 0) {
                    AddhpManualDialog dialog = new AddhpManualDialog(getActivity(), hpItem, djid, projectId, projectName, R.style.ButtonDialogStyle);
                    dialogWindow(dialog);
                    dialog.show();
                    dialog.setOnSaveAddManualListener(new AddhpManualDialog.OnSaveAddManualListener() {
                        @Override
                        public void OnSave(String hpmc, String ggxh, String sccs, String jldw, String dj, String hpid, String msl, String zj, String bz, int projectId) {
                            // The manual dialog returns plain text fields, so a new HpListItem is
                            // built from them and passed along with the numbers to
                            // updateDataMoved.
                            HpListItem hpItem = new HpListItem();
                            hpItem.setHPMC(hpmc);
                            hpItem.setGGXH(ggxh);
                            hpItem.setJLDW(jldw);
                            hpItem.setSccs(sccs);
                            DocumentHelper.updateDataMoved(getActivity(), hpid, msl, zj, dj, bz, projectId, hpItem);
                            // This only redraws the adapter's current objects; the cache is not
                            // read back and initTotal is not called here.
                            ModPurchaserequirementMovedFragment.this.adapter.notifyDataSetChanged();

                        }
                    });
                    dialog.setOnClickProjectListener(new OnClickProjectListener() {
                        @Override
                        public void OnClickProject() {
                            // Opens the project chooser without waiting for a result; projectId
                            // and projectName change only through the ObjectProject subscriber.
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChoseProjectActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    AddRequirementPurchaseDialog dialog = new AddRequirementPurchaseDialog(getActivity(), hpItem, djid, projectId, projectName, R.style.ButtonDialogStyle);
                    dialogWindow(dialog);
                    dialog.show();
                    dialog.setOnSaveListener(new OnSaveWithPriceNoTaxAndProjectListener() {
                        @Override
                        public void OnSave(String hpid, String msl, String dj, String zj, String bz, int projectId) {
                            // Writes the catalogue item's new quantity, price, total, remark and
                            // project into its cache row.
                            DocumentHelper.updateDataMoved(getActivity(), hpid, msl, dj, zj, bz, projectId, hpItem);
                            ModPurchaserequirementMovedFragment.this.adapter.notifyDataSetChanged();
                        }
                    });
                    dialog.setOnClickProjectListener(new OnClickProjectListener() {
                        @Override
                        public void OnClickProject() {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChoseProjectActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.bt_save, R.id.bt_chose_hp, R.id.bt_del_search, R.id.bt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Save only announces the submit request through EventBus; this fragment sends
                // nothing to the server itself.
                EventBus.getDefault().post(new ObjectModOrderSubmit(true));
                break;
            case R.id.bt_del_search:
                // Clearing the keyword and reloading brings back every cached row of the document.
                edSearch.setText("");
                initData();
                break;
            case R.id.bt_search:
                initData();
                break;
            case R.id.bt_chose_hp:
                // The goods chooser receives isMod, the document id, a ckId of -1 and the document
                // type; request code 1 is matched in onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("isMod", true);
                intent.putExtra("djid", djid);
                intent.putExtra("ckId", -1);
                intent.putExtra("documentType", documentType);
                intent.setClass(getActivity(), ChoseHpActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads the list and totals whatever the resultCode is, so a cancelled
        // chooser also re-reads the cache.
        switch (requestCode) {
            case 1:
                initData();
                initTotal();
                break;
        }
    }

    /**
     * Collects the goods ids of this document's cache rows, newest first, skipping null or
     * non-positive ids; it returns null, not an empty array, when there are none.
     */
    private JSONArray getHplist() {
        JSONArray ids = null;
        List<Map<String, Object>> list = new ArrayList<>();
        list = dm.select_tb(new String[]{"hpid"}, " where mid='" + djid + "' and hpid is not null and hpid>0 order by reviseTime desc ", "tb_documents_details_cache");
        if (list != null && list.size() > 0) {
            ids = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                ids.put(DataValueHelper.getDataValueInt(list.get(i).get("hpid"), -1));
            }
        }
        return ids;
    }

    private void loadData() {
        List<OkhttpManager.Param> lstparam = new ArrayList<>();
        // Without a positive warehouse id, the stock query is sent with no ckid parameter.
        if (ckid > 0)
            lstparam.add(new OkhttpManager.Param("ckid", ckid));
        lstparam.add(new OkhttpManager.Param("selecthptype", documentType));
        // The hpids parameter can be null when the document has no catalogue items.
        lstparam.add(new OkhttpManager.Param("hpids", getHplist()));
        OkhttpManager.Param[] param = CommonUtils.toParamArrary(lstparam);
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/currentstockquery", new OkhttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                // The loading indicator and refresh state are cleared before parsing, so they end
                // even if the JSON turns out to be malformed.
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    JSONObject data = new JSONObject(result);
                    if (data.getBoolean("status")) {
                        // Each returned row updates the stock, limit and project fields of the
                        // matching cached goods item; the list is only reloaded when at least one
                        // row came back.
                        JSONArray itemList = data.getJSONObject("resData").getJSONArray("rows");
                        if (itemList != null && itemList.length() > 0) {
                            for (int i = 0; i < itemList.length(); i++) {
                                JSONObject item = itemList.getJSONObject(i);
                                DocumentHelper.updateChosedHpList(getActivity(), 1, djid, item.getInt("hpid"), "", "", item.getString("kcsl"),
                                        DataValueHelper.getDataValueByJsonObject(item, "canusekc"),
                                        DataValueHelper.getDataValueByJsonObject(item, "hpsx"),
                                        DataValueHelper.getDataValueByJsonObject(item, "hpxx"),
                                        DataValueHelper.getDataValueByJsonObject(item, "cklimitmsl"),
                                        DataValueHelper.getDataValueByJsonObject(item, "remaincklimit"),
                                        DataValueHelper.getDataValueByJsonObject(item, "limitdj"),
                                        DataValueHelper.getDataValueByJsonObjectInt(item, "projectid", -1));
                            }
                            initData();
                        }
                    } else {
                        // A false status shows the server's errorMsg and leaves the cache
                        // unchanged.
                        tips(DataValueHelper.getDataValueByJsonObject(data, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Missing keys or invalid JSON land here and only show a parsing tip.
                    tips(R.string.tip_parsing_abnormality);
                }
            }

            @Override
            public void onFailure(Request request, IOException ex) {
                // Network failures and non-success HTTP codes both show a tip and clear the
                // loading and refresh state.
                Log.v("rusult_Failure-------:", ex.getMessage());
                tips("服务器异常:" + ex.getMessage());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常-" + code + ":" + response.toString());
                hideLoading();
                refreshLayout.finishRefresh();
            }

        }, param);
    }

    /**
     * Finds the unit price for a row: an empty quantity gives an empty price; otherwise the dj
     * stored in the cache row is used, and if that is empty the item's own dj is used when it is
     * non-zero, else the price stays empty.
     */
    private String getJeDj(HpListItem hp, String msl) {
        String dj = "";
        if (msl.equals("")) return dj;
        dj = DocumentHelper.getValueFromDucomentDetails(getActivity(), hp.getHpd_id(), "dj");
        if (dj.equals("")) {
            if (DataValueHelper.getDataValueDouble(hp.getDj(), 0) != 0)
                dj = String.valueOf(hp.getDj());
        }
        return dj;
    }

    /**
     * Multiplies quantity by price in BigDecimal and rounds to jePoint places through Transfloat,
     * so "3" and "2.5" give 7.5. Empty input gives an empty total, and non-numeric text would make
     * the BigDecimal constructor throw NumberFormatException.
     */
    private String getJeZj(String msl, String dj) {
        if (msl.equals("") || dj.equals("")) return "";
        return String.valueOf(DecimalsHelper.Transfloat(new BigDecimal(msl).multiply(new BigDecimal(dj)).toString(), jePoint));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
