/*
 * Shows and edits the lines of a purchase order built from requirements, keeping every line in the
 * local table tb_documents_details_cache under mid equal to the order id djid. An
 * ObjectModOrderDetail event seeds that cache from a JSON array and fills the list. An ObjectCk
 * event sets the warehouse and asks the server for current stock, whose rows are written back into
 * the cache before the list is rebuilt. Quantity buttons, delete and the item dialogs write
 * through DocumentHelper first, and the list and totals are then re-read from the cache with
 * initData and initTotal. The save button only posts ObjectModOrderSubmit, leaving the submit to
 * whatever subscribes to that event.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.chad.library.adapter.base.entity.node.BaseNode;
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
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.activity.ChoseHpReplaceActivity;
import com.drareno.cangkuonline.activity.ChoseProjectActivity;
import com.drareno.cangkuonline.adapter.ChoseHpTopurchaseNodeAdapter;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndProjectReplaceListener;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.ToPurchaseDialog;
import com.drareno.cangkuonline.dialog.ToPurchaseNoneHpDialog;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.ModOrderFromRequirementItem;
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectCk;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderDetail;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderSubmit;
import com.drareno.cangkuonline.eventbusBean.ObjectProject;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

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
 * dm (the local table access), jePoint, tips, hideLoading and dialogWindow are not declared here
 * and come from BaseFragment.
 */
public class ModOrderFromRequirementMovedFragment extends BaseFragment {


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
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    /**
     * Cost block holding the money totals; onCreateView hides it for users limited to quantities.
     */
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Order id. Every cache query filters on mid equal to it, so until an ObjectModOrderDetail
     * event sets it the queries run with mid=''.
     */
    private String djid = "";
    private EmptyView emptyView;

    private ChoseHpTopurchaseNodeAdapter adapter;
    /**
     * Columns initData reads per line; dataJson holds the serialized item, and dataJson2 is a
     * second JSON text that is also searched.
     */
    private String[] str_moved = new String[]{"hpd_id", "hpid", "mid", "msl", "dj", "zj", "btkc", "atkc", "dataJson", "dataJson2"};
    private String projectName = "";
    private String ckName = "";
    /**
     * -1 means no project chosen yet; the current value is handed to either item dialog when it
     * opens.
     */
    private int projectId = -1;
    /**
     * -1 leaves ckid out of the stock request in loadData.
     */
    private int ckid = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; every subscriber here uses ThreadMode.MAIN, so the
        // handlers may touch views directly.
        EventBus.getDefault().register(this);
    }

    public static ModOrderFromRequirementMovedFragment getInstance() {
        return new ModOrderFromRequirementMovedFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectCk obj) {
        ckid = obj.getCkid();
        ckName = obj.getCkName();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectProject obj) {
        projectId = obj.getProjectId();
        projectName = obj.getProjectName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderDetail obj) {
        djid = obj.getDjid();
        String jsond = obj.getJsonStr();
        JsonParser parser = new JsonParser();
        // getAsJsonArray throws if the JSON text is not an array.
        JsonArray jsonArray = parser.parse(jsond).getAsJsonArray();
        List<ModOrderFromRequirementItem> modOrderItems = new ArrayList<>();
        for (JsonElement e : jsonArray) {
            // Each element is read twice: first as ModOrderFromRequirementItem to pick the kind
            // and carry project and requirement data, then as the type the helper stores.
            ModOrderFromRequirementItem hpitem = new Gson().fromJson(e, new TypeToken<ModOrderFromRequirementItem>() {
            }.getType());
            // A line with a requirement detail id is stored as ToPurchaseListItem with the
            // remaining quantity and the detail id, e.g. requireDetailid 42 and remianmsl 3 give
            // an item with id 42 and msl 3; any other line is stored as a plain HpListItem.
            if (hpitem.getRequireDetailid() > 0) {
                ToPurchaseListItem item = new Gson().fromJson(e, new TypeToken<ToPurchaseListItem>() {
                }.getType());
                item.setMsl(hpitem.getRemianmsl());
                item.setId(hpitem.getRequireDetailid());
                DocumentHelper.AddDataMovedToPurahaseItem(getActivity(), djid, hpitem, hpitem.getProjectid(), hpitem.getProjectname(), item);
            } else {
                HpListItem item = new Gson().fromJson(e, new TypeToken<HpListItem>() {
                }.getType());
                DocumentHelper.AddDataMovedToPurahaseItem(getActivity(), djid, hpitem, hpitem.getProjectid(), hpitem.getProjectname(), item);
            }
        }
        initData();
        initTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mod_order_from_requirement_details_moved, container, false);
        ButterKnife.bind(this, view);
        initRecleView();
        // Users for whom IsManageMsl holds see quantities only, and the IS_CG_SHOW preference
        // (default true) can also hide the cost block; the tax row inside it also needs tax
        // rights.
        if (!RightsHelper.IsManageMsl() && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CG_SHOW, true)) {//库存管理员只能看数量
            layoutCw.setVisibility(View.VISIBLE);
            layoutTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);
        } else {
            layoutCw.setVisibility(View.GONE);
        }
        // The first watcher only drives the clear button; the second reloads on every change, so
        // the search is live and bt_search just repeats it.
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initData();
            }
        });
        return view;
    }


    /**
     * Rebuilds the adapter content from the cache for the current order and search text; nothing
     * is read from the server here.
     */
    private void initData() {
        List<Map<String, Object>> hpd = new ArrayList<>();
        String search = edSearch.getText().toString().trim();
        // Empty search lists every line of the order.
        if (TextUtils.isEmpty(search)) {
            hpd = dm.select_tb(str_moved, " where mid='" + djid + "' ", "tb_documents_details_cache");
        } else {
            // 单引号转义，避免拼接进 SQL 时出错
            String searchSql = search.replace("'", "''");
            // The LIKE runs over the raw JSON text in both columns, so any part of the serialized
            // item can match; e.g. input a'b is sent as a''b.
            hpd = dm.select_tb(str_moved, " where mid='" + djid + "' and (dataJson like '%" + searchSql + "%' or dataJson2 like '%" + searchSql + "%' ) ", "tb_documents_details_cache");
        }
        List<BaseNode> baseNodesList = new ArrayList<>();
        if (hpd != null && hpd.size() > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < hpd.size(); i++) {
                // The item comes from dataJson, then hpd_id, hpid and dataJson2 are taken from
                // their own columns, with -1 or "" when a column is empty.
                ToPurchaseListItem item = gson.fromJson(hpd.get(i).get("dataJson").toString(), new TypeToken<ToPurchaseListItem>() {
                }.getType());
                item.setHpd_id(DataValueHelper.getDataValueInt(hpd.get(i).get("hpd_id"), -1));
                item.setHpid(DataValueHelper.getDataValueInt(hpd.get(i).get("hpid"), -1));
                item.setDataJson2(DataValueHelper.getDataValue(hpd.get(i).get("dataJson2"), ""));
                baseNodesList.add(item);
            }
        } else {
            // The empty list is still passed to the adapter below, so old rows disappear and the
            // empty view shows the no-result tip.
            emptyView.show("", getString(R.string.tip_search_none_info));
        }
        adapter.setNewInstance(baseNodesList);
    }

    private void initTotal() {
        // Totals come from one aggregate query: ts counts lines whose msl is not null, and msl and
        // zj are the sums of quantity and amount.
        List<String> totals = new ArrayList<>();
        String[] str = new String[]{"count(msl) as ts", "sum(msl) as msl", "sum(zj) as zj"};
        List<Map<String, Object>> list = dm.select_tb(str, " where mid='" + djid + "'", "tb_documents_details_cache");

        // An aggregate query without GROUP BY yields exactly one row, so only row 0 is read; null
        // sums show as "0".
        hpTotal.setText(getString(R.string.total_rows, DataValueHelper.getDataValueInt(list.get(0).get("ts"), 0)));
        total.setText(DataValueHelper.getDataValue(list.get(0).get("msl"), "0"));
        tvTotalZj.setText(DataValueHelper.getDataValue(list.get(0).get("zj"), "0"));
    }

    //初始化列表：数量增减、替代、删除、编辑
    private void initRecleView() {
        // The empty view starts in its loading state until initData either fills the list or shows
        // the no-result tip.
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChoseHpTopurchaseNodeAdapter(getActivity(), true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        // Load-more is off and pull-to-refresh refetches stock through loadData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Only ids registered here reach the child click listener below.
        adapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.bt_replace, R.id.bt_buquan, R.id.bt_del);

        // 实现点击编辑和删除操作
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Views are looked up by position so the number text can be changed in place
                // without rebinding the row.
                TextView tv_num = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton btreduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                ToPurchaseListItem item = (ToPurchaseListItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_add:
                        // A hidden reduce button marks a line at zero, so the first add restores
                        // the item's own msl instead of adding 1; e.g. item msl 5 at zero shows 5,
                        // and the next add shows 6.
                        if (!btreduce.isShown()) {
                            tv_num.setText(DecimalsHelper.subZeroAndDot(String.valueOf(item.getMsl())));
                        } else {
                            tv_num.setText(DecimalsHelper.subZeroAndDot(DecimalsHelper.plus(DataValueHelper.getDataValue(tv_num.getText().toString().trim(), "0"), "1")));
                        }
                        tv_num.setVisibility(View.VISIBLE);
                        btreduce.setVisibility(View.VISIBLE);
                        String djadd = tv_num.getText().toString().trim();
                        // Price and total are recomputed from the new quantity so the saved amount
                        // always matches what is shown.
                        String jeDj = getJeDj(item, djadd);
                        String taxdjadd = "";
                        if (RightsHelper.isTax()) {
                            // Tax price is read from the stored line by hpd_id only with tax
                            // rights; otherwise it stays "" and getJeZj also gives "" for the tax
                            // total.
                            taxdjadd = DocumentHelper.getValueFromDucomentDetails(getActivity(), item.getHpd_id(), "taxdj");
                        }
                        DocumentHelper.saveDataMovedToPurchaseItem(getActivity(), tv_num.getText().toString().trim(), jeDj, getJeZj(djadd, jeDj), taxdjadd, getJeZj(djadd, taxdjadd), item);
                        initTotal();
                        break;
                    case R.id.bt_reduce://数量减到0时即为删除操作
                        String dj = DataValueHelper.getDataValue(tv_num.getText().toString().trim(), "0");
                        dj = DecimalsHelper.sub(dj, "1");
                        // E.g. "2" becomes "1" and is saved with recomputed amounts, while "1"
                        // becomes "0", hides the number and reduce button, and saves quantity "0"
                        // with every price field empty.
                        if (DecimalsHelper.compare(dj, "0") <= 0) {
                            tv_num.setVisibility(View.GONE);
                            btreduce.setVisibility(View.GONE);
                            tv_num.setText("0");//记住删除后数量是0
                            DocumentHelper.saveDataMovedToPurchaseItem(getActivity(), "0", "", "", "", "", item);
                            initTotal();
                        } else {
                            tv_num.setText(DecimalsHelper.subZeroAndDot(dj));
                            String djreduce = tv_num.getText().toString().trim();
                            String jeDjreduce = getJeDj(item, djreduce);
                            String taxdjreduce = "";
                            if (RightsHelper.isTax()) {
                                taxdjreduce = DocumentHelper.getValueFromDucomentDetails(getActivity(), item.getHpd_id(), "taxdj");
                            }
                            DocumentHelper.saveDataMovedToPurchaseItem(getActivity(), tv_num.getText().toString().trim(), jeDjreduce, getJeZj(djreduce, jeDjreduce), taxdjreduce, getJeZj(djreduce, taxdjreduce), item);
                            initTotal();
                        }
                        break;
                    case R.id.bt_replace:
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ChoseHpReplaceActivity.class);//选择替代物料
                        intent.putExtra("id", item.getHpd_id());
                        intent.putExtra("hpid", item.getHpid());
                        // Request code 3 identifies this replacement pick when the result returns.
                        startActivityForResult(intent, 3);
                        break;
                    case R.id.bt_del:
                        TipsBoldDialog.Builder(getActivity()).setMessage(getString(R.string.msg_del_hp, item.getHpmc())).setOnCancelClickListener(R.string.cancel, null).setOnConfirmClickListener(R.string.delete, (dialog, aView) -> {
                            // Saves the line with empty strings, false, project -1 and no
                            // HpListItem, then re-reads list and totals from the cache rather than
                            // removing the row from the adapter.
                            DocumentHelper.saveDataMovedToPurchaseItem(getActivity(), "", "", "", false, "", "", "", "", "", "", "", "", "", "", "", "", "", -1, item, null);
                            initData();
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
                // Ignores a second tap in quick succession so two dialogs are not stacked.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                ToPurchaseListItem item = (ToPurchaseListItem) adapter.getItem(position);
                // hpid > 0 means the line is tied to a material and opens ToPurchaseDialog;
                // otherwise ToPurchaseNoneHpDialog handles it.
                if (item.getHpid() > 0) {
                    ToPurchaseDialog dialog = new ToPurchaseDialog(getActivity(), item, djid, projectId, projectName, R.style.ButtonDialogStyle);
                    dialogWindow(dialog);
                    dialog.show();
                    dialog.setOnClickProjectListener(new OnClickProjectListener() {
                        @Override
                        public void OnClickProject() {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChoseProjectActivity.class);
                            // Started with startActivity, so no result comes back to this fragment
                            // through onActivityResult.
                            startActivity(intent);
                        }
                    });
                    dialog.setOnSaveListener(new OnSaveWithPriceAndProjectReplaceListener() {
                        @Override
                        public void OnSave(String msl, String dj, String zj, boolean bl, String taxdj, String taxzj, String jsonHeiTou, String jsonInvStockQueryEntity, String jsonmaterial, String djName, String number, String summarytext, String tax, String taxdjDescript, String inputTaxName, String inputTaxNumber, String inputTaxRate, int projectId, HpListItem hpListItem) {
                            // The adapter is redrawn in place instead of re-queried, while the
                            // totals are re-read from the cache.
                            DocumentHelper.saveDataMovedToPurchaseItem(getActivity(), msl, dj, zj, bl, taxdj, taxzj, jsonHeiTou, jsonInvStockQueryEntity, jsonmaterial, djName, number, summarytext, tax, taxdjDescript, inputTaxName, inputTaxNumber, inputTaxRate, projectId, item, hpListItem);
                            adapter.notifyDataSetChanged();
                            initTotal();
                        }
                    });
                    dialog.setOnCancelReplaceListener(new ToPurchaseDialog.OnCancelReplaceListener() {
                        @Override
                        public void OnCancelReplace() {
                            // Cancelling a replace here only redraws, whereas the no-material
                            // dialog's cancel below re-reads the cache with initData.
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    ToPurchaseNoneHpDialog dialog = new ToPurchaseNoneHpDialog(getActivity(), item, djid, projectId, projectName, R.style.ButtonDialogStyle);
                    dialogWindow(dialog);
                    dialog.show();
                    dialog.setOnClickProjectListener(new OnClickProjectListener() {
                        @Override
                        public void OnClickProject() {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChoseProjectActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialog.setOnSaveListener(new OnSaveWithPriceAndProjectReplaceListener() {
                        @Override
                        public void OnSave(String msl, String dj, String zj, boolean bl, String taxdj, String taxzj, String jsonHeiTou, String jsonInvStockQueryEntity, String jsonmaterial, String djName, String number, String summarytext, String tax, String taxdjDescript, String inputTaxName, String inputTaxNumber, String inputTaxRate, int projectId, HpListItem hpListItem) {
                            DocumentHelper.saveDataMovedToPurchaseItem(getActivity(), msl, dj, zj, bl, taxdj, taxzj, jsonHeiTou, jsonInvStockQueryEntity, jsonmaterial, djName, number, summarytext, tax, taxdjDescript, inputTaxName, inputTaxNumber, inputTaxRate, projectId, item, hpListItem);
                            adapter.notifyDataSetChanged();
                            initTotal();
                        }
                    });
                    dialog.setOnCancelReplaceListener(new ToPurchaseNoneHpDialog.OnCancelReplaceListener() {
                        @Override
                        public void OnCancelReplace() {
                            initData();
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.bt_del_search, R.id.bt_save, R.id.bt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_del_search:
                // Setting empty text also fires the search watcher's reload.
                edSearch.setText("");
                initData();
                break;
            case R.id.bt_save:
                // Nothing is saved here; the event carries the submit request to its subscribers.
                EventBus.getDefault().post(new ObjectModOrderSubmit(true));
                break;
            case R.id.bt_search:
                initData();
                break;
        }
    }

    //获取库存接口
    private void loadData() {
        JSONArray hpsobj = getHplist();
        // No material ids means no request; the refresh animation is stopped so a pull does not
        // keep spinning.
        if (hpsobj == null) {
            refreshLayout.finishRefresh();
            return;
        }
        List<OkhttpManager.Param> params = new ArrayList<>();
        if (ckid > 0) {
            params.add(new OkhttpManager.Param("ckid", ckid));
        }

        params.add(new OkhttpManager.Param("selecthptype", 5));
        // hpids is sent as a JSON array built by getHplist.
        params.add(new OkhttpManager.Param("hpids", hpsobj));
        OkhttpManager.Param[] paramArray = CommonUtils.toParamArrary(params);
        String url = UrlHelper.getWebUrl() + "api/RKCk/currentstockquery";
        // Every callback path calls finishRefresh, including a false status and a parse error, so
        // a pull always ends.
        OkhttpManager.postAsynTypeJson(getActivity(), url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常-" + code + ":" + response.toString());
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
                    JSONObject jo = new JSONObject(result);
                    // A missing status key throws JSONException and ends in the parse tip; a false
                    // status shows the server's errorMsg.
                    if (jo.getBoolean("status")) {
                        JSONArray arr = jo.getJSONObject("resData").getJSONArray("rows");
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                // hpid and kcsl are required: if a row lacks either, JSONException
                                // stops the loop, rows already updated keep their new values and
                                // initData is skipped.
                                int hpid = obj.getInt("hpid");
                                String kcsl = obj.getString("kcsl");
                                String canusekc = DataValueHelper.getDataValueByJsonObject(obj, "canusekc");
                                String hpsx = DataValueHelper.getDataValueByJsonObject(obj, "hpsx");
                                String hpxx = DataValueHelper.getDataValueByJsonObject(obj, "hpxx");
                                String cklimitmsl = DataValueHelper.getDataValueByJsonObject(obj, "cklimitmsl");
                                String remaincklimit = DataValueHelper.getDataValueByJsonObject(obj, "remaincklimit");
                                // limitdj from the server is passed to the helper as returnRate;
                                // projectid defaults to -1 when absent.
                                String returnRate = DataValueHelper.getDataValueByJsonObject(obj, "limitdj");
                                int projectid = DataValueHelper.getDataValueByJsonObjectInt(obj, "projectid", -1);
                                // Updates the cached lines of this order that carry that hpid.
                                DocumentHelper.updateChosedHpListTopurchase(getActivity(), djid, hpid, kcsl, canusekc, hpsx, hpxx, cklimitmsl, remaincklimit, returnRate, projectid);
                            }
                            // The list is rebuilt only when rows came back; an empty rows array
                            // leaves it as it was.
                            initData();
                        }
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(jo, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, paramArray);
    }

    //获取货品id的数组
    private JSONArray getHplist() {
        // Ids come newest reviseTime first, skipping null or non-positive hpid; there is no
        // DISTINCT, so an hpid used on two lines is sent twice.
        List<Map<String, Object>> data = dm.select_tb(new String[]{"hpid"}, " where mid='" + djid + "' and hpid is not null and hpid>0 order by reviseTime desc ", "tb_documents_details_cache");
        if (data != null && data.size() > 0) {
            JSONArray arr = new JSONArray();
            for (int i = 0; i < data.size(); i++) {
                arr.put(DataValueHelper.getDataValueInt(data.get(i).get("hpid"), -1));
            }
            return arr;
        } else {
            // Returns null rather than an empty array so loadData can skip the request.
            return null;
        }
    }

    /**
     * Unit price for a line: "" when the quantity is empty, else the price stored for this order
     * and hpid, else the item's own dj when it is not zero; e.g. nothing stored and dj 12.5 gives
     * "12.5", while dj 0 gives "".
     */
    private String getJeDj(ToPurchaseListItem item, String msl) {
        if (msl.equals("")) {
            return "";
        }
        String jedj = "";
        jedj = DocumentHelper.getValueFromDucomentDetails(getActivity(), djid, item.getHpid(), "dj");
        if (jedj.equals("")) {
            if (Double.compare(DataValueHelper.getDataValueDouble(item.getDj(), 0d), 0d) != 0) {

                jedj = String.valueOf(DataValueHelper.getDataValueDouble(item.getDj(), 0d));
            }
        }
        return jedj;
    }

    /**
     * Line amount as quantity times price, rounded to jePoint decimals by
     * DecimalsHelper.Transfloat; either input empty gives "".
     */
    private String getJeZj(String msl, String dj) {
        if (msl.equals("") || dj.equals("")) {
            return "";
        } else {
            // BigDecimal keeps the product exact before rounding, e.g. "3" times "2.5" gives
            // "7.5"; both strings must be numeric or the constructor throws NumberFormatException.
            String je = new BigDecimal(msl).multiply(new BigDecimal(dj)).toString();
            return String.valueOf(DecimalsHelper.Transfloat(je, jePoint));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so no event reaches the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
