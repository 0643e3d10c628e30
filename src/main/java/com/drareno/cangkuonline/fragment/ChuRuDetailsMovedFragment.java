/*
 * Shows the goods rows of one stock-in or stock-out record named by the dh argument. getInstance
 * stores dh; onCreate reads it and registers on EventBus, and onCreateView binds the views and
 * builds the adapter. Only when an ObjectChuRuKuMain event delivers the record header does the
 * fragment set item and projectId and call loadData. The response from loadData fills movedItems,
 * the per-goods box groups and the row, quantity, amount and box totals. search filters movedItems
 * locally, and tapping the box total opens a list of the collected box groups.
 */
package com.drareno.cangkuonline.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.activity.ChosedBoxListActivity;
import com.drareno.cangkuonline.adapter.HistoryDjDetailsNewAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.ChurukuMovedDialog;
import com.drareno.cangkuonline.entity.ChosedBoxGoodsGroupItem;
import com.drareno.cangkuonline.entity.ChosedBoxRowItem;
import com.drareno.cangkuonline.entity.DjCopyMovedItem;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuMain;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChuRuDetailsMovedFragment extends BaseFragment {
    /**
     * Record number from the dh argument, sent as mvdh by loadData.
     */
    private String dhStr;
    /**
     * Record header taken from the EventBus message; isShowJe reads it, so setZj can only run
     * after an event has arrived.
     */
    private HistoryDJItem item;
    /**
     * Full result of the last successful load, null before one; search filters from it without
     * changing it.
     */
    private List<DjCopyMovedItem> movedItems;
    private HistoryDjDetailsNewAdapter adapter;
    /**
     * Box groups from the last load, cleared and refilled on each successful response and handed
     * as JSON to ChosedBoxListActivity.
     */
    private final List<ChosedBoxGoodsGroupItem> boxGroupItems = new ArrayList<>();
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.layout_total_box)
    RelativeLayout layoutTotalBox;
    @BindView(R.id.tv_total_box)
    TextView tvTotalBox;
    /**
     * Stays 0 until the header event sets it; it is passed to the adapter and to each
     * ChurukuMovedDialog.
     */
    private int projectId = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from getInstance. Registering here pairs with the unregister in
        // onDestroy.
        dhStr = getArguments().getString("dh");
        EventBus.getDefault().register(this);
    }

    public static ChuRuDetailsMovedFragment getInstance(String dh) {
        ChuRuDetailsMovedFragment sf = new ChuRuDetailsMovedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dh", dh);
        sf.setArguments(bundle);
        return sf;
    }

    /**
     * Runs on the main thread. The event JSON holds the header under data. adapter, made in
     * onCreateView, must already exist before projectId is passed to it and the rows are loaded. A
     * malformed payload is only printed, and no load starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectChuRuKuMain event) {
        try {
            JSONObject object = new JSONObject(event.getJsonStr());
            item = new Gson().fromJson(object.getString("data"), new TypeToken<HistoryDJItem>() {
            }.getType());
            projectId = item.getProjectid();
            adapter.setProjectId(projectId);
            loadData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_churu_details_moved, container, false);
        ButterKnife.bind(this, view);
        // The amount area shows only for users without IsManageMsl, and its tax line also needs
        // isTax; setZj applies the same IsManageMsl check before writing totals.
        if (!RightsHelper.IsManageMsl()) {
            layoutCw.setVisibility(View.VISIBLE);
            layoutTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);
        } else {
            layoutCw.setVisibility(View.GONE);
            layoutTax.setVisibility(View.GONE);
        }
        // The watcher is given btDelSearch, the clear button for the search box.
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        initRecleView();
        return view;
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryDjDetailsNewAdapter(getActivity());
        // 20 is the spacing handed to SpaceItemDecoration between rows.
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        // projectId is normally still 0 here; onMessageEvent sets it again on the adapter.
        adapter.setProjectId(projectId);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the qualified
                // this.adapter is used to read the show-amount flag.
                DjCopyMovedItem item = (DjCopyMovedItem) adapter.getItem(position);
                ChurukuMovedDialog dialog = new ChurukuMovedDialog(getActivity(), ChuRuDetailsMovedFragment.this.adapter.getIsShowJe(), projectId, item, R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });
        // Tapping a row's unit price or total toggles IS_SHOW_TAX for every row.
        adapter.addChildClickViewIds(R.id.layout_dj, R.id.layout_zj);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_dj:
                    case R.id.layout_zj:
                        // Without the tax right the tap is ignored. Otherwise the flag (default
                        // true) is flipped with a synchronous commit, so the redraw from
                        // notifyDataSetChanged reads the new value.
                        if (!RightsHelper.isTax()) return;
                        boolean isShow = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SHOW_TAX, true);
                        MyApplication.getInstance().getSharedPreferences().edit().putBoolean(ShareprefenceBean.IS_SHOW_TAX, !isShow).commit();
                        adapter.notifyDataSetChanged();
                        break;

                }
            }
        });
    }

    private void loadData() {
        // Requests the record's moved rows by mvdh, sent both in the URL and as a parameter; both
        // failure callbacks hide the loading dialog and report through tips.
        OkhttpManager.postAsynTypeJson(
                getActivity(),
                UrlHelper.getWebUrl() + "api/RKCk/rkckbind?mvdh=" + dhStr + "&isapp=true",
                new OkhttpManager.StringCallback() {

                    @Override
                    public void onFailure(Response response, int code) {
                        hideLoading();
                        tips("服务器异常-" + code + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        hideLoading();
                        tips("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:", result);
                        // A response that arrives after the fragment has left its activity is
                        // dropped before any view or getString is touched.
                        if (!isAdded()) return;
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(result);
                            // If status is false, the server's errorMsg appears in a titled alert
                            // and the rows already shown are left in place.
                            if (object.getBoolean("status")) {
                                Gson gson = new Gson();
                                // resData.moveds arrives as a string holding a JSON array, so it
                                // is parsed a second time.
                                JsonArray datas = new JsonParser().parse(object.getJSONObject("resData").getString("moveds")).getAsJsonArray();
                                movedItems = new ArrayList<>();
                                boxGroupItems.clear();
                                // Collects box codes across all rows, so a box used by several
                                // rows counts once: rows in boxes A, A and B give a box total of
                                // 2.
                                Set<String> boxNoNameSet = new HashSet<>();
                                // Running sums start at "0" and grow through DecimalsHelper.plus
                                // for each row: quantity from msl, amount from zj and taxed amount
                                // from taxzj.
                                String total = "0", total_zj = "0", total_zj_tax = "0", msl, zj, tax_zj;
                                for (JsonElement data : datas) {
                                    DjCopyMovedItem item = gson.fromJson(data, new TypeToken<DjCopyMovedItem>() {
                                    }.getType());
                                    movedItems.add(item);
                                    // Only rows whose boxingcodes is a JSON array build a box
                                    // group or add box codes; every row still counts in the
                                    // totals.
                                    if (data != null && data.isJsonObject() && data.getAsJsonObject().has("boxingcodes")
                                            && data.getAsJsonObject().get("boxingcodes").isJsonArray()) {
                                        JsonArray boxArray = data.getAsJsonObject().getAsJsonArray("boxingcodes");
                                        ChosedBoxGoodsGroupItem boxGroupItem = buildBoxGroupItem(item, boxArray);
                                        // Groups with no box rows are left out, so the list screen
                                        // gets no empty group.
                                        if (boxGroupItem != null && !boxGroupItem.getBoxRowList().isEmpty()) {
                                            boxGroupItems.add(boxGroupItem);
                                        }
                                        for (JsonElement boxElement : boxArray) {
                                            // Unlike buildBoxGroupItem, which keeps a row with an
                                            // empty box number, this count skips boxes whose
                                            // boxcode is missing, null or empty.
                                            if (boxElement == null || !boxElement.isJsonObject()
                                                    || !boxElement.getAsJsonObject().has("boxcode")
                                                    || boxElement.getAsJsonObject().get("boxcode").isJsonNull()) continue;
                                            String boxNo = DataValueHelper.getDataValue(boxElement.getAsJsonObject().get("boxcode").getAsString(), "");
                                            if (!TextUtils.isEmpty(boxNo)) boxNoNameSet.add(boxNo);
                                        }
                                    }
                                    zj = item.getZj();
                                    tax_zj = String.valueOf(item.getTaxzj());
                                    msl = item.getMsl();
                                    total_zj = DecimalsHelper.plus(total_zj, zj);
                                    total_zj_tax = DecimalsHelper.plus(total_zj_tax, tax_zj);
                                    total = DecimalsHelper.plus(total, msl);
                                }
                                hpTotal.setText(getString(R.string.total_rows, movedItems.size()));
                                // Qualified because the local String total shadows the TextView
                                // field.
                                ChuRuDetailsMovedFragment.this.total.setText(total);
                                // The summed strings become doubles for setZj, with 0.00 used when
                                // a sum can't be read.
                                setZj(DataValueHelper.getDataValueDouble(total_zj, 0.00), DataValueHelper.getDataValueDouble(total_zj_tax, 0.00));
                                // The box total is hidden when no row has a box code.
                                if (boxNoNameSet.isEmpty()) {
                                    layoutTotalBox.setVisibility(View.GONE);
                                } else {
                                    layoutTotalBox.setVisibility(View.VISIBLE);
                                    tvTotalBox.setText(String.valueOf(boxNoNameSet.size()));
                                }
                                adapter.setNewInstance(movedItems);
                            } else
                                showAlertDialog(getActivity(), getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(object, "errorMsg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("mvdh", dhStr));
    }

    /**
     * Turns one moved row and its boxingcodes into a group: the row's goods fields are copied into
     * an HpListItem, and each JSON object in the array becomes a ChosedBoxRowItem. Returns null
     * for a null row or an empty array.
     */
    private ChosedBoxGoodsGroupItem buildBoxGroupItem(DjCopyMovedItem item, JsonArray boxArray) {
        if (item == null || boxArray == null || boxArray.size() == 0) {
            return null;
        }

        HpListItem goodsItem = new HpListItem();
        goodsItem.setId(item.getHpid());
        goodsItem.setHPMC(item.getHpmc());
        goodsItem.setHPBM(item.getHpbm());
        goodsItem.setGGXH(item.getGgxh());
        goodsItem.setJLDW(item.getJldw());
        goodsItem.setHpres1(item.getHpres1());
        goodsItem.setHpres2(item.getHpres2());
        goodsItem.setHpres3(item.getHpres3());
        goodsItem.setHpres1Name(item.getHpres1Name());
        goodsItem.setHpres2Name(item.getHpres2Name());
        goodsItem.setHpres3Name(item.getHpres3Name());
        goodsItem.setImageURL(item.getImageURL());
        goodsItem.setCompressImageURL(item.getCompressImageURL());

        ChosedBoxGoodsGroupItem boxGroupItem = new ChosedBoxGoodsGroupItem();
        boxGroupItem.setGoodsItem(goodsItem);

        String totalQuantity = "0";
        for (JsonElement boxElement : boxArray) {
            if (boxElement == null || !boxElement.isJsonObject()) continue;
            JsonObject boxObject = boxElement.getAsJsonObject();
            // A missing or null boxcode gives an empty box number and a missing or null msl a
            // quantity of "0", so such boxes still form a row.
            String boxNo = boxObject.has("boxcode") && !boxObject.get("boxcode").isJsonNull()
                    ? DataValueHelper.getDataValue(boxObject.get("boxcode").getAsString(), "") : "";
            String quantity = boxObject.has("msl") && !boxObject.get("msl").isJsonNull()
                    ? DataValueHelper.getDataValue(boxObject.get("msl").getAsString(), "0") : "0";

            ChosedBoxRowItem boxRowItem = new ChosedBoxRowItem();
            boxRowItem.setBoxNo(boxNo);
            // Each row shows its quantity through Transfloat with numPoint places, while the raw
            // text is what gets summed.
            boxRowItem.setQuantity(DecimalsHelper.Transfloat(quantity, numPoint));
            boxGroupItem.getBoxRowList().add(boxRowItem);
            totalQuantity = DecimalsHelper.plus(totalQuantity, quantity);
        }
        // The total is formatted the same way and the unit text appended: boxes with msl "1.5" and
        // "2" and unit "kg" sum to "3.5", which Transfloat renders to numPoint places before "kg"
        // is added.
        boxGroupItem.setTotalQuantity(DecimalsHelper.Transfloat(totalQuantity, numPoint)
                + DataValueHelper.getDataValue(item.getJldw(), ""));
        return boxGroupItem;
    }

    private void setZj(Double zj, Double tax_zj) {
        // Amounts are written only when the amount area is visible, that is, without IsManageMsl.
        if (!RightsHelper.IsManageMsl()) {
            if (isShowJe()) {
                // A zero sum shows "--" rather than a formatted 0; other sums use jePoint places.
                if (zj.compareTo(0.00) == 0) tvTotalZj.setText("--");
                else tvTotalZj.setText(DecimalsHelper.Transfloat(String.valueOf(zj), jePoint));
                if (tax_zj.compareTo(0.00) == 0) tvTotalZjTax.setText("--");
                else tvTotalZjTax.setText(DecimalsHelper.Transfloat(String.valueOf(tax_zj), jePoint));
            } else {
                // When amounts may not be shown, both totals are masked and the adapter is told to
                // hide row amounts too.
                tvTotalZj.setText("****");
                tvTotalZjTax.setText("****");
                adapter.setShowJe(false);
            }
        }
    }

    /**
     * Decides amount visibility from the record type: 1 uses the stock-in preferences, 2 the
     * stock-out ones, and any other type shows amounts. If the history flag (default true) is on,
     * amounts show; otherwise they show only when the own-records flag is on and lrr equals the
     * stored USERNAME. Example: history off, own on, lrr "u1" and user "u2" give false.
     */
    private boolean isShowJe() {
        boolean isShow = true;
        if (item.getMType() == 1) {
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW, true)) {
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_RK_SHOW, true)) {
                    if (item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))
                        isShow = true;
                    else isShow = false;
                } else isShow = false;
            }
        } else if (item.getMType() == 2) {
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW, true)) {
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CK_SHOW, true)) {
                    if (item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))
                        isShow = true;
                    else isShow = false;
                } else isShow = false;
            }
        }
        return isShow;
    }

    @OnClick({R.id.bt_del_search, R.id.bt_search, R.id.layout_total_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_total_box:
                // Nothing opens before a load has produced box groups; the groups are sent to the
                // list screen as Gson JSON under a fixed title.
                if (boxGroupItems.isEmpty() || getActivity() == null) return;
                startActivity(ChosedBoxListActivity.getStartIntent(getActivity(), "箱子列表",
                        new Gson().toJson(boxGroupItems)));
                break;
            case R.id.bt_del_search:
                // Clearing the text and then searching puts the full list back.
                edSearch.setText("");
                search();
                break;
            case R.id.bt_search:
                search();
                break;
        }
    }

    private void search() {
        String search = edSearch.getText().toString().trim();
        // An empty query shows movedItems again.
        if (TextUtils.isEmpty(search)) {
            adapter.setNewInstance(movedItems);
            return;
        }
        if (movedItems == null) return;
        List<DjCopyMovedItem> items = new ArrayList<>();
        for (DjCopyMovedItem searchItem : movedItems) {
            // Case-sensitive substring match on code, name, spec or barcode; a null txm is read as
            // empty.
            if (searchItem.getHpbm().contains(search) || searchItem.getHpmc().contains(search)
                    || searchItem.getGgxh().contains(search)
                    || DataValueHelper.getDataValue(searchItem.getTxm(), "").contains(search)) {
                items.add(searchItem);
            }
        }
        adapter.setNewInstance(items);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further header events from reaching this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
