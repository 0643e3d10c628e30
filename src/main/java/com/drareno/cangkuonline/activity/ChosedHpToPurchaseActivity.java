/*
 * Shows the lines of one purchase document held in the local cache table
 * tb_documents_details_cache, keyed by the djid extra, and lets the user change quantities,
 * replace, edit or remove them. On creation it reads the intent extras and shows or hides filter
 * checkboxes and the cost area by user rights. It then posts the already matched hpids to the
 * stock query endpoint. Each returned row refreshes stock, limit and project fields in the cache,
 * and initData then rebuilds the list from the cache using the search text and the checked
 * filters. Edits are written back through DocumentHelper.saveDataMovedToPurchaseItem, and
 * initTotal re-reads the count and sums from the same table.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TagFlowLayout.FlowLayout;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.adapter.ChoseHpTopurchaseNodeAdapter;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndProjectReplaceListener;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.ToPurchaseDialog;
import com.drareno.cangkuonline.dialog.ToPurchaseNoneHpDialog;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife in onCreate, so none of the bound fields may be used before that
 * call. The document, warehouse, project and unit values come from the launching intent and feed
 * both the cache queries and the server request.
 */
public class ChosedHpToPurchaseActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_clear)
    TextView btClear;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.del_cha)
    ImageView delCha;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.ck_canUseKcslAboveSx)
    CheckBox ckCanUseKcslAboveSx;
    @BindView(R.id.ck_kcslAboveSx)
    CheckBox ckKcslAboveSx;
    @BindView(R.id.ck_limitAboveSl)
    CheckBox ckLimitAboveSl;
    @BindView(R.id.ck_limitAboveDj)
    CheckBox ckLimitAboveDj;
    @BindView(R.id.layout_sift)
    FlowLayout layoutSift;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;


    /**
     * Holds the ToPurchaseListItem rows. Both initData and the clear action swap the whole list in
     * through setNewInstance.
     */
    private ChoseHpTopurchaseNodeAdapter adapter;
    /**
     * Serves as the adapter's empty view. initData gives it a "no results" message when the cache
     * query returns nothing.
     */
    private EmptyView emptyView;
    /**
     * Every cache query filters on mid equal to this id, and the value is spliced straight into
     * the SQL text.
     */
    private String djid = "";
    private String projectName = "";
    private String dwName = "";
    private String depindex = "";
    /**
     * Falls back to -1 when the extra is missing. It is passed to both edit dialogs and is sent to
     * the server only when warehouse limits are enabled.
     */
    private int projectId;
    /**
     * Falls back to -1 when the extra is missing. loadData sends it only when it is greater than
     * 0, so a missing warehouse omits the parameter.
     */
    private int ckid; //仓库id
    /**
     * Columns that initData selects. After dataJson is parsed into an item, hpd_id, hpid and
     * dataJson2 are copied onto it from their own columns.
     */
    private String[] str_moved = new String[]{
            "hpd_id",
            "hpid",
            "mid",
            "msl",
            "dj",
            "zj",
            "btkc",
            "atkc",
            "dataJson",
            "dataJson2",
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosed_hp_to_purchase);
        ButterKnife.bind(this);
        // Must run before the watchers are added, because initData uses the adapter and emptyView
        // that this call creates.
        initRecleView();
        edSearch.addTextChangedListener(new TextWithResetWatcher(delCha));
        // Every text change reruns initData synchronously against the local cache, with no delay,
        // so each keystroke is a new query.
        edSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {

                initData();
            }
        });
        Intent intent = getIntent();
        djid = intent.getStringExtra("djid");
        ckid = intent.getIntExtra("ckid", -1);
        dwName = intent.getStringExtra("dwName");
        depindex = intent.getStringExtra("depindex");
        projectId = intent.getIntExtra("projectId", -1);
        projectName = intent.getStringExtra("projectName");
        // Hidden when the right is missing. The box then stays unchecked, so its filter clause is
        // not added in initData.
        if(!RightsHelper.isStartCanUseStock()){
            ckCanUseKcslAboveSx.setVisibility(View.GONE);
        }
        // Both stock checkboxes share one listener type. Any toggle rebuilds the list with the new
        // set of filters.
        ckKcslAboveSx.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());
        ckCanUseKcslAboveSx.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());
        //有限制权限时按单据显示超额、限价筛选
        if(RightsHelper.isLimit()){
            // Each limit filter is shown and wired only when DocumentHelper reports that this
            // document type is limited on quantity or on price.
            if(DocumentHelper.isLimitSl(ChosedHpToPurchaseActivity.this,djid)){
                ckLimitAboveSl.setVisibility(View.VISIBLE);
                ckLimitAboveSl.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());
            }else {
                ckLimitAboveSl.setVisibility(View.GONE);
            }
            if(DocumentHelper.isLimitDj(ChosedHpToPurchaseActivity.this,djid)){
                ckLimitAboveDj.setVisibility(View.VISIBLE);
                ckLimitAboveDj.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());
            }else {
                ckLimitAboveDj.setVisibility(View.GONE);
            }
        }else {
            ckLimitAboveSl.setVisibility(View.GONE);
            ckLimitAboveDj.setVisibility(View.GONE);
        }
        // The cost area appears only when the user lacks the IsManageMsl right and the IS_CG_SHOW
        // preference is true (it defaults to true). The tax row inside it also needs the tax
        // right.
        if((!RightsHelper.IsManageMsl()) &&
                MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CG_SHOW, true)){
            layoutCw.setVisibility(View.VISIBLE);
            layoutTax.setVisibility(RightsHelper.isTax()?View.VISIBLE:View.GONE);
        }else {
            layoutCw.setVisibility(View.GONE);
        }
        // The list is first filled when the loadData request completes, not here. Totals, in
        // contrast, come straight from the local cache.
        showLoading();
        loadData();
        initTotal();
    }

    /**
     * One aggregate query over all cached rows of this document. count(msl) counts rows whose msl
     * is not null, so a row saved with msl 0 still adds to the row total even though the list
     * hides it. For example, rows with msl 2, 3.5 and 0 give ts 3 and msl 5.5. An aggregate
     * without GROUP BY returns one row, which get(0) relies on. Over zero rows the SQL sums are
     * null, so getDataValue shows "".
     */
    private void initTotal() {
        List<Map<String, Object>> totals =new ArrayList<>();
        totals = dm.select_tb(new String[]{"count(msl) as ts", "sum(msl) as msl", "sum(zj) as zj", "sum(taxzj) as taxzj"}, " where mid='" + djid+ "'", "tb_documents_details_cache");
        hpTotal.setText(getString(R.string.total_rows, DataValueHelper.getDataValueInt(totals.get(0).get("ts"), 0)));
        total.setText(DataValueHelper.getDataValue(totals.get(0).get("msl"),""));
        tvTotalZj.setText(DataValueHelper.getDataValue(totals.get(0).get("zj"),""));
        tvTotalZjTax.setText(DataValueHelper.getDataValue(totals.get(0).get("taxzj"),""));
    }

    /**
     * Turns an item dialog into a bottom sheet: full width, height fitted to its content, and no
     * decor padding. Both item dialogs call it before show.
     */
    @Override
    protected  void dialogWindow(Dialog dialog){
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Appends one SQL clause per checked filter to a fixed base condition. The result is always
     * limited to rows with msl above 0 that are either matched to goods (hpid>0) or carry
     * non-empty dataJson2.
     */
    private void initData() {
        String Sql="";
        //单引号转义，避免拼接SQL出错
        String searchStr = edSearch.getText().toString().trim().replace("'", "''");
        // Keeps rows whose quantity plus usable stock exceeds the upper limit hpsx. For example,
        // msl 5, canUseKcsl 8 and hpsx 10 give 13>10, so the row is kept.
        if(ckCanUseKcslAboveSx.isChecked()){
            Sql= Sql + " and msl+canUseKcsl>hpsx";
        }
        if(ckKcslAboveSx.isChecked()){
            Sql= Sql + " and msl+atkc>hpsx";
        }
        // Either stock filter also drops rows with no upper limit. Without this, an hpsx of 0
        // would match any positive sum and flood the result.
        if(ckCanUseKcslAboveSx.isChecked() || ckKcslAboveSx.isChecked()){
            Sql= Sql + " and hpsx is not null and hpsx!=0";
        }
        // Keeps rows whose quantity is over the remaining limit, but only where a remaining limit
        // exists. For example, msl 6 with remainLimitsl 4 is kept, while remainLimitsl 0 is
        // excluded.
        if(ckLimitAboveSl.isChecked()){
            Sql= Sql + " and msl>remainLimitsl and remainLimitsl>0";
        }
        // Keeps rows priced over a positive limit price. For example, dj 12 with limitdj 10 is
        // kept, while a row with limitdj 0 is excluded.
        if(ckLimitAboveDj.isChecked()){
            Sql= Sql + " and dj>limitdj and limitdj>0";
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        if(TextUtils.isEmpty(searchStr)) {
            rows = dm.select_tb(str_moved, " where mid='" + djid+ "'"+Sql+" and msl>0 and (hpid>0 or (dataJson2 is not null and dataJson2!=''))", "tb_documents_details_cache");
        }else{
            // The search matches a substring of either stored JSON text, so any field serialized
            // into dataJson or dataJson2 can be hit.
            rows = dm.select_tb(str_moved, " where mid='"+ djid+"'"+Sql+" and (dataJson like '%" + searchStr + "%' or dataJson2 like '%" + searchStr + "%' ) and msl>0 and (hpid>0 or (dataJson2 is not null and dataJson2!=''))", "tb_documents_details_cache");
        }
        List<BaseNode> data = new ArrayList<>();
        if(rows != null && rows.size() > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < rows.size(); i++) {
                // Each row's dataJson must be present to be parsed. The ids parsed from it are
                // then overridden by the column values, with -1 used when a column is null.
                ToPurchaseListItem item = gson.fromJson(rows.get(i).get("dataJson").toString(), new TypeToken<ToPurchaseListItem>(){}.getType());
                item.setHpd_id(DataValueHelper.getDataValueInt(rows.get(i).get("hpd_id"),-1));
                item.setHpid(DataValueHelper.getDataValueInt(rows.get(i).get("hpid"),-1));
                item.setDataJson2(DataValueHelper.getDataValue(rows.get(i).get("dataJson2"),""));
                data.add(item);
            }
        }else{
            // When no rows match, data stays empty. setNewInstance below then clears the list, so
            // the empty view shows this message.
            emptyView.show("",getString(R.string.tip_search_none_info));
        }
        adapter.setNewInstance(data);
    }


    private void initRecleView() {
        emptyView=new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built once here. Later refreshes replace its data, never the adapter
        // itself.
        adapter = new ChoseHpTopurchaseNodeAdapter(this,true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);

        // Only pull-to-refresh is enabled. A refresh repeats the server stock query, which ends by
        // rebuilding the list from the cache.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh (RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Taps on these row views go to the child click listener below instead of the row click
        // listener.
        adapter.addChildClickViewIds(R.id.bt_add,
                R.id.bt_reduce,
                R.id.bt_replace,
                R.id.bt_buquan,
                R.id.bt_del
        );
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ToPurchaseListItem goodsListItem;
                // The quantity text and the reduce button are looked up in the bound row view for
                // this position. The displayed quantity is read from that text, not from the item.
                TextView nums = (TextView) adapter.getViewByPosition(position,
                        R.id.ed_num);
                ImageButton imgbtn_jian = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                goodsListItem = (ToPurchaseListItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_add:
                        // A hidden reduce button marks a row that was set to zero. The first tap
                        // restores the item's own msl; later taps add 1, so "2" becomes "3".
                        if(!imgbtn_jian.isShown()){
                            nums.setText(DecimalsHelper.subZeroAndDot(String.valueOf(goodsListItem.getMsl())));
                        }else {
                            nums.setText(DecimalsHelper.subZeroAndDot(DecimalsHelper.plus(DataValueHelper.getDataValue(nums.getText().toString().trim(),"0"),"1")));
                        }
                        nums.setVisibility(View.VISIBLE);
                        imgbtn_jian.setVisibility(View.VISIBLE);
                        // Recomputes the price and amount for the new quantity. The tax price is
                        // read from the cached detail row by hpd_id only when the tax right is on;
                        // otherwise it is blank, so the tax amount is blank too.
                        String mslJe = nums.getText().toString().trim();
                        String djJe = getJeDj(goodsListItem,mslJe);
                        String taxdjJe = RightsHelper.isTax() ? DocumentHelper.getValueFromDucomentDetails(ChosedHpToPurchaseActivity.this,goodsListItem.getHpd_id(),"taxdj") : "";
                        DocumentHelper.saveDataMovedToPurchaseItem(ChosedHpToPurchaseActivity.this,
                                nums.getText().toString().trim(),
                                djJe,
                                getJeZj(mslJe,djJe),// zj
                                taxdjJe,
                                getJeZj(mslJe,taxdjJe),//taxzj
                                goodsListItem);
                        initTotal();
                        break;
                    case R.id.bt_reduce:
                        // Subtracts 1 from the displayed text, treating an empty text as "0".
                        String mslNew = DecimalsHelper.sub(DataValueHelper.getDataValue(nums.getText().toString().trim(),"0"),"1");
                        // Results of zero or less, for example "1" to 0 or "0.5" to -0.5, hide the
                        // controls and save the row with msl "0" and blank prices. The row stays
                        // in the cache but falls out of the list on the next rebuild through the
                        // msl>0 condition.
                        if(DecimalsHelper.compare(mslNew, "0") <= 0){
                            nums.setVisibility(View.GONE);
                            imgbtn_jian.setVisibility(View.GONE);
                            nums.setText("0");
                            DocumentHelper.saveDataMovedToPurchaseItem(ChosedHpToPurchaseActivity.this,
                                    "0",
                                    "",
                                    "",
                                    "",
                                    "",
                                    goodsListItem);
                            initTotal();
                            return;
                        }
                        // A positive result, for example "3" to "2", is saved with its price and
                        // amounts recomputed the same way as an add.
                        nums.setText(DecimalsHelper.subZeroAndDot(mslNew));
                        //保存数据
                        String mslJe2 = nums.getText().toString().trim();
                        String djJe2 = getJeDj(goodsListItem,mslJe2);
                        String taxdjJe2 = RightsHelper.isTax() ? DocumentHelper.getValueFromDucomentDetails(ChosedHpToPurchaseActivity.this,
                                goodsListItem.getHpd_id(),"taxdj") : "";
                        DocumentHelper.saveDataMovedToPurchaseItem(ChosedHpToPurchaseActivity.this,
                                nums.getText().toString().trim(),
                                djJe2,
                                getJeZj(mslJe2,djJe2),// zj
                                taxdjJe2,
                                getJeZj(mslJe2,taxdjJe2),//taxzj
                                goodsListItem);
                        initTotal();
                        break;
                    case R.id.bt_replace://替换货品
                        Intent intent = new Intent();
                        // Started with request code 3. The chosen replacement comes back in
                        // onActivityResult keyed by this row's hpd_id.
                        intent.setClass(ChosedHpToPurchaseActivity.this, ChoseHpReplaceActivity.class);
                        intent.putExtra("id", goodsListItem.getHpd_id());
                        intent.putExtra("hpid", goodsListItem.getHpid());
                        startActivityForResult(intent, 3);
                        break;
                    case R.id.bt_del:
                        TipsBoldDialog.Builder(ChosedHpToPurchaseActivity.this)
                                .setMessage(getString(R.string.msg_del_hp, goodsListItem.getHpmc()))
                                .setOnCancelClickListener(R.string.cancel, null)
                                .setOnConfirmClickListener(R.string.delete, (dialog, view1) -> {
                                    // Uses the long overload with blank values, a false tax
                                    // switch, hpid -1 and no HpListItem. The list and totals are
                                    // then rebuilt from the cache so the stored result shows.
                                    DocumentHelper.saveDataMovedToPurchaseItem(ChosedHpToPurchaseActivity.this,
                                            "",
                                            "",
                                            "",
                                            false,
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            -1,
                                            goodsListItem,
                                            null
                                    );
                                    initData();
                                    initTotal();
                                    dialog.dismiss();
                                })
                                .build().showDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //防止重复点击
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Rows with a positive hpid are already matched to goods and open
                // ToPurchaseDialog. All other rows open ToPurchaseNoneHpDialog.
                ToPurchaseListItem baseNode = (ToPurchaseListItem) adapter.getItem(position);
                if(baseNode.getHpid()>0){//已选择货品
                    ToPurchaseDialog toPurchaseDialog = new ToPurchaseDialog(ChosedHpToPurchaseActivity.this, baseNode, djid, projectId, projectName, R.style.ButtonDialogStyle);
                    dialogWindow(toPurchaseDialog);
                    toPurchaseDialog.show();
                    toPurchaseDialog.setOnClickProjectListener(new OnClickProjectListener() {
                        @Override
                        public void OnClickProject() {
                            // Started without a request code, so this activity gets no result back
                            // from the project screen.
                            Intent intent = new Intent();
                            intent.setClass(ChosedHpToPurchaseActivity.this, ChoseProjectActivity.class);
                            startActivity(intent);
                        }
                    });
                    toPurchaseDialog.setOnSaveListener(new OnSaveWithPriceAndProjectReplaceListener() {
                        @Override
                        public void OnSave(
                                String msl,
                                String dj,
                                String zj,
                                boolean taxSwitch,
                                String taxdj,
                                String taxzj,
                                String projectName,
                                String projectId,
                                String remarks,
                                String b1,
                                String b2,
                                String btextjson,
                                String cid,
                                String dateTime,
                                String isOdd,
                                String dhno,
                                String rowno,
                                int hpid,
                                HpListItem goodsListItem) {
                            // Forwards every value the dialog returns, together with the clicked
                            // row and the dialog's HpListItem, to the cache.
                            DocumentHelper.saveDataMovedToPurchaseItem(ChosedHpToPurchaseActivity.this,
                                    msl,
                                    dj,
                                    zj,
                                    taxSwitch,
                                    taxdj,
                                    taxzj,
                                    projectName,
                                    projectId,
                                    remarks,
                                    b1,
                                    b2,
                                    btextjson,
                                    cid,
                                    dateTime,
                                    isOdd,
                                    dhno,
                                    rowno,
                                    hpid,
                                    baseNode,
                                    goodsListItem);
                            // The totals are re-queried, but the list is only redrawn, not
                            // rebuilt. A row that no longer passes the active filters stays
                            // visible until initData runs again.
                            initTotal();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    toPurchaseDialog.setOnCancelReplaceListener(new ToPurchaseDialog.OnCancelReplaceListener() {
                        @Override
                        public void OnCancelReplace() {
                            // Cancelling a replacement in the matched-goods dialog only redraws
                            // the rows.
                            adapter.notifyDataSetChanged();
                        }
                    });
                }else{//未选择货品
                    ToPurchaseNoneHpDialog toPurchaseNoneHpDialog = new ToPurchaseNoneHpDialog(ChosedHpToPurchaseActivity.this, baseNode, djid, projectId, projectName, R.style.ButtonDialogStyle);
                    dialogWindow(toPurchaseNoneHpDialog);
                    toPurchaseNoneHpDialog.show();
                    toPurchaseNoneHpDialog.setOnClickProjectListener(new OnClickProjectListener() {
                        @Override
                        public void OnClickProject() {
                            Intent intent=new Intent();
                            intent.setClass(ChosedHpToPurchaseActivity.this, ChoseProjectActivity.class);
                            startActivity(intent);
                        }
                    });
                    toPurchaseNoneHpDialog.setOnSaveListener(new OnSaveWithPriceAndProjectReplaceListener() {
                        @Override
                        public void OnSave(
                                String msl,
                                String dj,
                                String zj,
                                boolean taxSwitch,
                                String taxdj,
                                String taxzj,
                                String projectName,
                                String projectId,
                                String remarks,
                                String b1,
                                String b2,
                                String btextjson,
                                String cid,
                                String dateTime,
                                String isOdd,
                                String dhno,
                                String rowno,
                                int hpid,
                                HpListItem goodsListItem) {
                            // Saves in the same way as the matched-goods dialog, passing the still
                            // unmatched row as baseNode.
                            DocumentHelper.saveDataMovedToPurchaseItem(ChosedHpToPurchaseActivity.this,
                                    msl,
                                    dj,
                                    zj,
                                    taxSwitch,
                                    taxdj,
                                    taxzj,
                                    projectName,
                                    projectId,
                                    remarks,
                                    b1,
                                    b2,
                                    btextjson,
                                    cid,
                                    dateTime,
                                    isOdd,
                                    dhno,
                                    rowno,
                                    hpid,
                                    baseNode,
                                    goodsListItem);
                            initTotal();
                            adapter.notifyDataSetChanged();
                        }
                    });

                    toPurchaseNoneHpDialog.setOnCancelReplaceListener(new ToPurchaseNoneHpDialog.OnCancelReplaceListener() {
                        @Override
                        public void OnCancelReplace() {
                            // Unlike the other dialog, cancelling here rebuilds the list from the
                            // cache.
                            initData();
                        }
                    });
                }

            }
        });
    }

    @OnClick({R.id.back, R.id.bt_clear, R.id.del_cha})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.del_cha:
                // Clearing the text fires the search watcher, so the list is rebuilt without a
                // filter.
                edSearch.setText("");
                break;
            case R.id.bt_clear:

                // On confirm, the document's cached quantities are cleared. The list is emptied
                // directly instead of being queried again, and the totals are recomputed from the
                // cache.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tips_108)
                        .setOnCancelClickListener(R.string.cancel, null)
                        .setOnConfirmClickListener(R.string.comfireClear, (dialog,view1)-> {
                            dm.Clear_Moved_Cache_Msl_Topurchase(djid);
                            List<BaseNode> data = new ArrayList<>();
                            adapter.setNewInstance(data);
                            initTotal();
                            dialog.dismiss();
                        })
                        .build().showDialog();

                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with result code 1 is handled. In that case data is read without a
        // null check and must carry "id" and "data".
        switch (requestCode) {
            case 3:
                if (resultCode == 1) {//替换货品后
                    int id=data.getIntExtra("id",-1);
                    // Writes the replacement into the cached row whose hpd_id came back as "id".
                    DocumentHelper.updateDataTopurchaseReplace(ChosedHpToPurchaseActivity.this,
                            id,
                            data.getStringExtra("data"),
                            false);
                    // Redraws the existing items only; the cache is not queried again here.
                    adapter.notifyDataSetChanged();

                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds the request from the document's state. The response callbacks write stock data into
     * the cache and then rebuild the list.
     */
    private void loadData() {
        List<Param> listparam = new ArrayList<>();
        if(ckid>0){
            listparam.add(new Param("ckid", ckid));
        }
        listparam.add(new Param("selecthptype", 5));
        // getHplist returns null when the document has no matched rows, and that null is sent as
        // the value.
        listparam.add(new Param("hpids", getHplist()));//已选的货品
        // The warehouse-limit preference defaults to false. When it is on, the department, unit
        // name and project are sent so that the server can work out limit fields.
        if(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)){
            listparam.add(new Param("depindex", depindex));
            listparam.add(new Param("dwname", dwName));
            listparam.add(new Param("projectid", projectId));
        }
        Param[] myparam = CommonUtils.toParamArrary(listparam);
        // The call is asynchronous. Both failure callbacks still call initData, so the list shows
        // whatever is already cached.
        OkhttpManager.postAsynTypeJson(ChosedHpToPurchaseActivity.this,UrlHelper.getWebUrl() + "api/RKCk/currentstockquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errorCode) {
                tips("服务器异常-"+errorCode+":"+request.toString());
                hideLoading();
                refreshLayout.finishRefresh();
                initData();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:",e.getMessage());
                tips("服务器异常:"+e.getMessage());
                hideLoading();
                refreshLayout.finishRefresh();
                initData();
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:",response);
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    JSONObject responseJson=new JSONObject(response);
                    // A false status shows errorMsg but still rebuilds the list from the current
                    // cache.
                    boolean status = responseJson.getBoolean("status");
                    if(status){
                        // Each returned row's stock, limits and project are written into the local
                        // cache under its hpid. The list is rebuilt once afterwards, whether or
                        // not rows came back.
                        JSONArray jsonArraylist = responseJson.getJSONObject("resData").getJSONArray("rows");
                        if(jsonArraylist!=null && jsonArraylist.length()>0){
                            for (int i = 0; i < jsonArraylist.length(); i++) {
                                // getInt("hpid") and getString("kcsl") throw when a field is
                                // missing. That jumps to the catch block, which skips initData and
                                // leaves the list as it was.
                                JSONObject jsonObject=jsonArraylist.getJSONObject(i);
                                //更新已选货品的库存数据
                                DocumentHelper.updateChosedHpListTopurchase(ChosedHpToPurchaseActivity.this,
                                        djid,
                                        jsonObject.getInt("hpid"),
                                        jsonObject.getString("kcsl"),
                                        DataValueHelper.getDataValueByJsonObject(jsonObject,"canusekc"),
                                        DataValueHelper.getDataValueByJsonObject(jsonObject,"hpsx"),
                                        DataValueHelper.getDataValueByJsonObject(jsonObject,"hpxx"),
                                        DataValueHelper.getDataValueByJsonObject(jsonObject,"cklimitmsl"),
                                        DataValueHelper.getDataValueByJsonObject(jsonObject,"remaincklimit"), //剩余数量
                                        DataValueHelper.getDataValueByJsonObject(jsonObject,"limitdj"),//限价
                                        DataValueHelper.getDataValueByJsonObjectInt(jsonObject,"projectid",-1)
                                );
                            }
                        }
                    }else{
                        tips(DataValueHelper.getDataValueByJsonObject(responseJson,"errorMsg"));
                    }
                    initData();

                } catch (JSONException e) {
                    // Rows already written to the cache before the parse error stay written.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, myparam);

    }
    private JSONArray getHplist(){
        // Collects the hpids of the matched rows of this document, most recently revised first.
        // The same hpid appears once for each row that holds it.
        List<Map<String, Object>> rows=dm.select_tb(new String[]{"hpid"}, " where mid='"+djid+"' and hpid is not null and hpid>0 order by reviseTime desc ", "tb_documents_details_cache");
        if(rows!=null&&rows.size()>0){
            JSONArray jsonArray=new JSONArray();
            for (int i = 0; i < rows.size(); i++) {
                jsonArray.put(DataValueHelper.getDataValueInt(rows.get(i).get("hpid"),-1));
            }
            return jsonArray;
        }
        // A null result, rather than an empty array, means no row is matched.
        return null;
    }

    /**
     * 获取单价
     */
    private String getJeDj(ToPurchaseListItem item,String count){
        // An empty quantity gives an empty price. Otherwise count is used only for this check.
        if(count.equals("")){
            return "";
        }
        String djJe = "";
        // The price stored in the cached document details wins. For example, a cached "9.8" is
        // returned as is.
        String Dj = DocumentHelper.getValueFromDucomentDetails(ChosedHpToPurchaseActivity.this,djid,item.getId(),"dj");
        if(Dj.equals("")){
            // Without a cached price, the item's own dj is used when it is non-zero. For example,
            // item dj 12.5 gives "12.5", while item dj 0 or an unreadable value gives "".
            if(Double.compare(DataValueHelper.getDataValueDouble(item.getDj(),0),0)!=0){
                djJe = String.valueOf(DataValueHelper.getDataValueDouble(item.getDj(),0));
            }
        }else {
            djJe = Dj;
        }
        return djJe;
    }
    /**
     * 获取金额
     * @param sl 数量
     * @param dj 单价
     */
    private String getJeZj(String sl, String dj){
        // A blank quantity or price gives a blank amount. This is how a row with no price ends up
        // with an empty zj and taxzj.
        if(sl.equals("") || dj.equals("")){
            return "";
        }
        // The product is computed exactly with BigDecimal before any rounding. For example, "3" ×
        // "12.5" gives "37.5". Text that is not a number makes new BigDecimal throw
        // NumberFormatException.
        String zj = new BigDecimal(sl).multiply(new BigDecimal(dj)).toString();
        // The product is passed through DecimalsHelper.Transfloat with the inherited jePoint
        // setting before it is stored.
        zj = String.valueOf(DecimalsHelper.Transfloat(zj, jePoint));
        return zj;
    }


    /**
     * Shared by every filter checkbox. Any check change rebuilds the list from the cache with the
     * current set of filters.
     */
    private class SiftOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            initData();
        }
    }
}
