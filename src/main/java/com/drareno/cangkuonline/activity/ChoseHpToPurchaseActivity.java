/*
 * Shows the detail rows of one document, cached locally in tb_documents_details_cache, and lets
 * the user set a purchase quantity and prices per row, with a cart badge counting the chosen rows.
 * onCreate reads the document context from the intent, builds the list and calls loadData, which
 * posts the document's item ids to the stock-query endpoint, writes each returned stock figure
 * back into the cache through DocumentHelper, and then calls initData to read the cached rows into
 * the adapter. Row buttons and edit dialogs save straight into the cache, after which
 * setCartLayout re-counts the chosen rows. Replace, complete-item, search and cart screens return
 * through onActivityResult, which updates the cache or the search filter and redraws the list.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.adapter.ChoseHpTopurchaseNodeAdapter;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndProjectReplaceListener;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.ToPurchaseDialog;
import com.drareno.cangkuonline.dialog.ToPurchaseNoneHpDialog;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectTopurchaseReplace;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class ChoseHpToPurchaseActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_hpbm)
    TextView tvHpbm;
    @BindView(R.id.img_arrow_hpbm)
    ImageView imgArrowHpbm;
    @BindView(R.id.img_arrow_hpbm_up)
    ImageView imgArrowHpbmUp;
    @BindView(R.id.bt_hpbm)
    LinearLayout btHpbm;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.layout_search_img)
    LinearLayout layoutSearchImg;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.layout_search_edit)
    LinearLayout layoutSearchEdit;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_cart)
    TextView btCart;
    /**
     * Set up in initRecleView and reused by initData, which shows its message when the filtered
     * query returns no rows.
     */
    private EmptyView emptyView;
    private ChoseHpTopurchaseNodeAdapter adapter;
    /**
     * Document id that every cache query filters on as mid. The empty default is replaced in
     * onCreate by the intent extra, which is null if the caller did not send it.
     */
    private String djid = "";
    /**
     * Warehouse id; -1 when the intent lacks it, and loadData only sends it to the server when it
     * is greater than zero.
     */
    private int ckid;
    private String projectName = "";
    /**
     * Project id; -1 when absent. It is passed into both edit dialogs and the cart screen, and
     * sent to the server only when the stock-limit preference is on.
     */
    private int projectId;
    private String dwName = "";
    private String depindex = "";
    private static final int REQUEST_SEARCH = 2;
    private static final int REQUEST_CART = 1;
    private QBadgeView mQBadgeView;
    /**
     * Column list shared by the list query in initData and the cart query in setCartLayout, so
     * both read the same fields of a cached row.
     */
    private String[] str_moved = new String[]{"hpd_id", "hpid", "mid", "msl", "dj", "zj", "btkc", "atkc", "dataJson", "dataJson2"};
    /**
     * The four request codes (1 to 4) are distinct, and onActivityResult dispatches on them.
     */
    public final static int REQUEST_REPLACE=3;
    public final static int REQUEST_BUQUAN=4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_hp_to_purchase);
        ButterKnife.bind(this);
        // The checked state is copied into the tag because initData reads the filter from the tag
        // with a false default, so before the first toggle the tag is null and every row is shown.
        // Each toggle re-queries only the local cache and makes no network call.
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ckOnlystock.setTag(true);
                } else {
                    ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    ckOnlystock.setTag(false);
                }
                initData();
            }
        });
        // The badge starts at 0. onResume runs after onCreate and calls setCartLayout, which sets
        // the real count.
        mQBadgeView = new QBadgeView(this);
        mQBadgeView.bindTarget(btCart)
                .setShowShadow(false)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0, 0, true)
                .setBadgeNumber(0);
        // Must run before loadData: the network callback calls initData, which needs the adapter
        // and the empty view to exist.
        initRecleView();
        Intent intent = getIntent();
        djid = intent.getStringExtra("djid");
        ckid = intent.getIntExtra("ckid",-1);
        dwName = intent.getStringExtra("dwName");
        depindex = intent.getStringExtra("depindex");
        projectId=intent.getIntExtra("projectId",-1);
        projectName = intent.getStringExtra("projectName");
        // Matched by hideLoading in every callback of loadData, so the spinner stops on success,
        // on an HTTP error and on an IO failure.
        showLoading();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCartLayout();
    }

    /**
     * 初始化列表数据
     */
    private void initData() {
        // Single quotes are doubled because the keyword is placed inside a quoted SQL literal; for
        // example O'Ring becomes O''Ring, and the LIKE match still finds the original text in
        // dataJson or dataJson2.
        String keyword = editSearch.getText().toString().trim().replace("'", "''");
        List<Map<String, Object>> select_tb;
        // The filter keeps rows whose msl is missing (null, empty or the text 'null') or below
        // zxsl. For example, msl 3 with zxsl 5 is kept, and msl 5 with zxsl 5 is dropped. zxsl is
        // used only in the where clause and is not one of the selected columns.
        if (DataValueHelper.getDataValueBoolean(ckOnlystock.getTag(), false)) {//仅有库存
            if (TextUtils.isEmpty(keyword))
                select_tb = dm.select_tb(str_moved,
                        " where mid='" + djid + "'  and (msl is  null or  msl =''  or msl ='null' or msl<zxsl)", "tb_documents_details_cache");
            else
                select_tb = dm.select_tb(str_moved,
                        " where mid='" + djid + "' and (dataJson like '%" + keyword + "%' or dataJson2 like '%" + keyword + "%') and (msl is  null or  msl =''  or msl ='null' or msl<zxsl)", "tb_documents_details_cache");

        } else {
            if (TextUtils.isEmpty(keyword))
                select_tb = dm.select_tb(str_moved,
                        " where mid='" + djid + "'", "tb_documents_details_cache");
            else
                select_tb = dm.select_tb(str_moved,
                        " where mid='" + djid + "' and (dataJson like '%" + keyword + "%' or dataJson2 like '%" + keyword + "%')", "tb_documents_details_cache");
        }

        // Each cached row stores a serialized ToPurchaseListItem in dataJson. The hpd_id, hpid and
        // dataJson2 columns then overwrite the parsed values, with -1 used for a missing id, so
        // the cache columns take precedence over the JSON copy.
        final List<BaseNode> data = new ArrayList<>();
        if (select_tb != null && select_tb.size() > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < select_tb.size(); i++) {
                String dataJson = select_tb.get(i).get("dataJson").toString();
                ToPurchaseListItem item = gson.fromJson(dataJson, new TypeToken<ToPurchaseListItem>() {
                }.getType());
                item.setHpd_id(DataValueHelper.getDataValueInt(select_tb.get(i).get("hpd_id"), -1));
                item.setHpid(DataValueHelper.getDataValueInt(select_tb.get(i).get("hpid"), -1));
                item.setDataJson2(DataValueHelper.getDataValue(select_tb.get(i).get("dataJson2"), ""));
                data.add(item);
            }
        } else {
            // The adapter still receives the empty list, so rows from a previous query are cleared
            // rather than left on screen.
            emptyView.show("", getString(R.string.tips_38));
        }
        adapter.setNewInstance(data);
        // The total counts the rows after the keyword and stock filters, not every row of the
        // document.
        tvTotal.setText(getString(R.string.total_rows, data.size()));
    }

    /**
     * 初始化商品recycleview
     */
    private void initRecleView() {
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoseHpTopurchaseNodeAdapter(this,false);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);

        // Load-more is off because the whole document is loaded at once. Pull-to-refresh re-runs
        // loadData, which fetches stock again and then rebuilds the list through initData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Child clicks only reach the listener below for view ids registered here.
        adapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.bt_replace,R.id.bt_buquan);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView msl = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton bt_reduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                final ToPurchaseListItem item = (ToPurchaseListItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_add:
                        // A hidden minus button means the row currently shows no quantity. The
                        // first tap then fills in the item's computed msl instead of adding one,
                        // and later taps add 1 (for example 2 becomes 3). Both the number and the
                        // minus button are then made visible.
                        if (!bt_reduce.isShown()) {//计算出来的数量可能为0，这样就不显示-号，当数量加到1时设置+-都可以显示
                            msl.setText(DecimalsHelper.subZeroAndDot(String.valueOf(item.getMsl())));
                        } else {
                            String nums = msl.getText().toString().trim();
                            msl.setText(DecimalsHelper.subZeroAndDot(DecimalsHelper.plus(DataValueHelper.getDataValue(nums, "0"), "1")));
                        }
                        msl.setVisibility(View.VISIBLE);
                        bt_reduce.setVisibility(View.VISIBLE);
                        // The unit price is worked out from the quantity now on screen. getJeDj
                        // returns an empty price only when that text is empty.
                        String dj = getJeDj(item, msl.getText().toString().trim());
                        String taxdj="";
                        // Without tax rights taxdj stays empty, so getJeZj also returns an empty
                        // tax total.
                        if (RightsHelper.isTax()){
                            taxdj= DocumentHelper.getValueFromDucomentDetails(ChoseHpToPurchaseActivity.this, item.getHpd_id(),"taxdj");
                        }
                        // The quantity, price and totals are written to the cache on every tap, so
                        // the cart badge refreshed next counts this row at once.
                        DocumentHelper.saveDataMovedToPurchaseItem(ChoseHpToPurchaseActivity.this, msl.getText().toString().trim(), dj,
                                getJeZj(msl.getText().toString().trim(), dj), taxdj, getJeZj(msl.getText().toString().trim(), taxdj), item);
                        setCartLayout();
                        break;
                    case R.id.bt_reduce:
                        String nums = msl.getText().toString().trim();
                        // Subtracting 1 from the shown quantity: 1 becomes 0, so the row is hidden
                        // and cleared; 2.5 becomes 1.5 and stays visible as "1.5".
                        String num = DecimalsHelper.sub(DataValueHelper.getDataValue(nums, "0"), "1");
                        if (DecimalsHelper.compare(num, "0") <= 0) {//计算后等于0则显示0，并隐藏+-，并将数据库置0
                            msl.setVisibility(View.GONE);
                            bt_reduce.setVisibility(View.GONE);
                            msl.setText("0");
                            // A zero quantity is saved with empty price, total and tax fields so
                            // the cached row no longer carries amounts. The badge refresh that
                            // follows takes it out of the count.
                            DocumentHelper.saveDataMovedToPurchaseItem(ChoseHpToPurchaseActivity.this, "0", "", "", "","", item);
                            setCartLayout();
                        } else {
                            msl.setText(DecimalsHelper.subZeroAndDot(num));
                            String dj2 = getJeDj(item, msl.getText().toString().trim());
                            String taxdj2="";
                            if (RightsHelper.isTax()){
                                taxdj2= DocumentHelper.getValueFromDucomentDetails(ChoseHpToPurchaseActivity.this, item.getHpd_id(),"taxdj");
                            }
                            DocumentHelper.saveDataMovedToPurchaseItem(ChoseHpToPurchaseActivity.this, msl.getText().toString().trim(), dj2,
                                    getJeZj(msl.getText().toString().trim(), dj2), taxdj2, getJeZj(msl.getText().toString().trim(), taxdj2), item);
                            setCartLayout();
                        }
                        break;
                    case R.id.bt_replace:
                        Intent replaceIntent = new Intent();
                        replaceIntent.setClass(ChoseHpToPurchaseActivity.this, ChoseHpReplaceActivity.class);
                        // The cached row's hpd_id goes out as "id". The replace screen sends an id
                        // back, and the REQUEST_REPLACE branch uses it to pick the cached row to
                        // update.
                        replaceIntent.putExtra("id", item.getHpd_id());
                        replaceIntent.putExtra("hpid", item.getHpid());
                        startActivityForResult(replaceIntent, REQUEST_REPLACE);
                        break;
                    case R.id.bt_buquan:
                        // Completing item data needs the item add/edit right. Without it, a notice
                        // with only a confirm button is shown and no screen is opened.
                        if (!RightsHelper.isHaveRight(RightsHelper.hp_addedit)) {
                            TipsBoldDialog.Builder(ChoseHpToPurchaseActivity.this).setMessage(R.string.tips_permissions_2).setOnCancelClickListener("", null)
                                    .setOnConfirmClickListener(R.string.ok, (dialog, which) -> {
                                        dialog.dismiss();
                                    }).build().showDialog();
                            return;
                        }
                        Intent buquanIntent = new Intent();
                        buquanIntent.setClass(ChoseHpToPurchaseActivity.this, AddHpActivity.class);
                        buquanIntent.putExtra("isFromTopurchase", true);
                        // The whole row is serialized for the add-item screen. On success it
                        // returns hpid and id, which loadHpData uses to fetch the saved item.
                        buquanIntent.putExtra("data", new Gson().toJson(item));
                        buquanIntent.putExtra("id", item.getHpd_id());
                        startActivityForResult(buquanIntent, REQUEST_BUQUAN);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a second tap opening a duplicate dialog.
                if (ButtonUtils.isFastDoubleClick()) return;

                ToPurchaseListItem item=(ToPurchaseListItem) adapter.getItem(position);
                // A positive hpid means the row is linked to an item record (initData sets -1 when
                // the column is empty). Such rows get the full edit dialog, and unlinked rows get
                // the dialog that takes an item in listItem.
                if (item.getHpid()>0){//有商品
                    showEditDialog(item);
                }else {
                    ToPurchaseNoneHpDialog toPurchaseNoneHpDialog=new ToPurchaseNoneHpDialog(ChoseHpToPurchaseActivity.this,item,djid,projectId,projectName,R.style.ButtonDialogStyle);
                    dialogWindow(toPurchaseNoneHpDialog);
                    toPurchaseNoneHpDialog.show();
                    toPurchaseNoneHpDialog.setOnClickProjectListener(new OnClickProjectListener() {
                        @Override
                        public void OnClickProject() {
                            Intent intent = new Intent();
                            // Started with startActivity, so no result for it reaches
                            // onActivityResult.
                            intent.setClass(ChoseHpToPurchaseActivity.this, ChoseProjectActivity.class);
                            startActivity(intent);
                        }
                    });
                    toPurchaseNoneHpDialog.setOnSaveListener(new OnSaveWithPriceAndProjectReplaceListener() {
                        @Override
                        public void OnSave(String msl, String dj, String zj, boolean isPriceAuto, String dj2, String zj2, String dj3, String zj3,
                                           String beizhu, String pihao, String scrq, String bzq,String xsdj,String taxdj,String taxje
                                , String pdsl, String editVinText, int projectId, HpListItem listItem) {
                            // Saves every field the dialog returns, including the listItem the
                            // user picked for this unlinked row, into the cached row for item.
                            DocumentHelper.saveDataMovedToPurchaseItem(ChoseHpToPurchaseActivity.this, msl, dj, zj, isPriceAuto, dj2,
                                    zj2, dj3, zj3, beizhu, pihao, scrq, bzq,xsdj,taxdj,taxje, pdsl, editVinText, projectId, item,listItem);
                            setCartLayout();
                            // Redraws the rows without re-running initData, so the current filter
                            // and scroll position stay as they are.
                            adapter.notifyDataSetChanged();
                        }
                    });
                    toPurchaseNoneHpDialog.setOnCancelReplaceListener(new ToPurchaseNoneHpDialog.OnCancelReplaceListener() {
                        @Override
                        public void OnCancelReplace() {
                            //已取消
                            setCartLayout();
                            // Cancelling a replacement changes saved data as well, so the badge
                            // and rows are refreshed the same way as after a save.
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * 显示商品编辑弹窗
     *
     * @param node
     */
    private void showEditDialog(final ToPurchaseListItem node) {
        // Same wiring as the unlinked-row branch in initRecleView, but with the dialog for rows
        // that already have an item; a save writes into the node row.
        ToPurchaseDialog toPurchaseDialog=new ToPurchaseDialog(this,node,djid,projectId,projectName,R.style.ButtonDialogStyle);
        dialogWindow(toPurchaseDialog);
        toPurchaseDialog.show();
        toPurchaseDialog.setOnClickProjectListener(new OnClickProjectListener() {
            @Override
            public void OnClickProject() {
                Intent intent = new Intent();
                intent.setClass(ChoseHpToPurchaseActivity.this, ChoseProjectActivity.class);
                startActivity(intent);
            }
        });
        toPurchaseDialog.setOnSaveListener(new OnSaveWithPriceAndProjectReplaceListener() {
            @Override
            public void OnSave(String msl, String dj, String zj, boolean isPriceAuto, String dj2, String zj2, String dj3, String zj3,
                               String beizhu, String pihao, String scrq, String bzq,String xsdj,String taxdj,String taxje
                    , String pdsl, String editVinText, int projectId,HpListItem listItem) {
                DocumentHelper.saveDataMovedToPurchaseItem(ChoseHpToPurchaseActivity.this, msl, dj, zj, isPriceAuto, dj2,
                        zj2, dj3, zj3, beizhu, pihao, scrq, bzq,xsdj,taxdj,taxje, pdsl, editVinText, projectId, node,listItem);
                setCartLayout();
                adapter.notifyDataSetChanged();
            }
        });
        toPurchaseDialog.setOnCancelReplaceListener(new ToPurchaseDialog.OnCancelReplaceListener() {
            @Override
            public void OnCancelReplace() {
                //已取消
                setCartLayout();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * @param dialog 这是一个弹窗界面，显示在屏幕底部，设置dialog的属性适应屏幕高宽
     */
    @Override
    protected void dialogWindow(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        // The decor view's default padding is cleared so that the MATCH_PARENT width really spans
        // the screen edge to edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchors the dialog to the bottom of the screen and lets its height follow its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //设置高度
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.back, R.id.layout_search, R.id.delete_icon, R.id.bt_save, R.id.bt_cart})
    public void onClick(View view) {
        // A per-view double-click guard, so a fast second tap on the same button does nothing.
        if (ButtonUtils.isFastDoubleClick(view.getId())) return;

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
            // Save only closes the screen, because each row action has already written its
            // quantity and prices to the cache.
            case R.id.bt_save:
                finish();
                break;
            case R.id.bt_cart:
                // Passes on the whole document context so the cart screen can query and edit the
                // same cached rows. On return the badge is refreshed by onResume.
                intent.setClass(this, ChosedHpToPurchaseActivity.class);
                intent.putExtra("djid", djid);
                intent.putExtra("ckid", ckid);
                intent.putExtra("dwName", dwName);
                intent.putExtra("depindex", depindex);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectName", projectName);
                startActivityForResult(intent, REQUEST_CART);
                break;
            case R.id.layout_search:
                // Launched with no extras. A result code of 1 carries the chosen text under
                // "searchString".
                intent.setClass(this, SearchNewActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.delete_icon:
                // The search UI is reset here, and the list is re-queried without the keyword.
                editSearch.setText("");
                editSearch.setTag(false);
                deleteIcon.setVisibility(View.GONE);
                layoutSearchEdit.setVisibility(View.GONE);
                layoutSearchImg.setVisibility(View.VISIBLE);
                initData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SEARCH://回传搜索框文字
                // These child screens signal success with result code 1. Other codes, including
                // the 0 that the platform sets when the user backs out, leave the list untouched.
                if (resultCode == 1) {
                    setSeacherTextView(data.getStringExtra("searchString"));
                    initData();
                }
                break;
            case REQUEST_CART://从购物车返回
                // Only redraws the rows; the badge count is updated by onResume, which runs when
                // this screen comes back to the front.
                adapter.notifyDataSetChanged();
                break;
            case REQUEST_REPLACE://替换商品完成
                if (resultCode==1){
                    // Writes the returned item JSON into the cached row with the given id. The
                    // last argument is false here and true in loadHpData, which writes the same
                    // kind of data after a server fetch.
                    DocumentHelper.updateDataTopurchaseReplace(ChoseHpToPurchaseActivity.this,data.getIntExtra("id",-1),data.getStringExtra("data"),false);
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_BUQUAN://补全商品数据完成
                if (resultCode==1){
                    // The completed item is fetched again from the server by hpid, not taken from
                    // the result, and then applied to the cached row id.
                    loadHpData(data.getIntExtra("hpid",-1),data.getIntExtra("id",-1));
                }
                break;
        }
    }

    /**
     * Fetches a single item by id with page size 1 and uses only the first returned row. It
     * announces that row on EventBus and writes the same JSON into the cached row. An empty rows
     * array hides the spinner and changes nothing.
     */
    private void loadHpData( int hpid,int id) {
        showLoading();
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Item/apphpquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response failedResponse, int code) {
                hideLoading();
                tips("服务器异常-" + code + ":" + failedResponse.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("服务器异常:" + e.getMessage());

            }

            @Override
            public void onResponse(String rusult) {
                Log.v("rusult_Success-------:", rusult);
                hideLoading();
                try {
                    JSONObject hpObjs = new JSONObject(rusult);
                    // A missing status key throws JSONException and ends in the parsing notice. A
                    // false status shows a generic data notice and leaves the cache unchanged.
                    Boolean totalResult = hpObjs.getBoolean("status");// 判断返回的请求是否为成功
                    if (totalResult) {
                        JSONObject resultObj = hpObjs.getJSONObject("resData");
                        JSONArray hpArr = resultObj.getJSONArray("rows");
                        if (hpArr.length()>0){
                            HpListItem listItem=new Gson().fromJson(hpArr.getString(0), new TypeToken<HpListItem>() {}.getType());
                            // The EventBus event goes out before the cache write, so a subscriber
                            // that reads the cache while handling it may still see the old row.
                            EventBus.getDefault().post(new ObjectTopurchaseReplace(id,listItem,true));
                            DocumentHelper.updateDataTopurchaseReplace(ChoseHpToPurchaseActivity.this,id,hpArr.getString(0),true);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        tips(R.string.tip_data_abnormality);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("id", hpid), new OkhttpManager.Param("pagesize",1), new OkhttpManager.Param("page", 1));
    }

    /**
     * 加载库存接口
     */
    private void loadData() {
        // ckid is sent only when positive. hpids comes from getHplist and is null when no cached
        // row is linked to an item. The department, unit and project are added only when the
        // stock-limit preference is on.
        List<OkhttpManager.Param> params=new ArrayList<>();
        if (ckid>0) params.add(new OkhttpManager.Param("ckid",ckid));
        params.add(new OkhttpManager.Param("selecthptype",5));
        params.add(new OkhttpManager.Param("hpids",getHplist()));
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
            params.add(new OkhttpManager.Param("depindex",depindex));
            params.add(new OkhttpManager.Param("dwname",dwName));
            params.add(new OkhttpManager.Param("projectid",projectId));
        }
        OkhttpManager.Param[] paramArrary=CommonUtils.toParamArrary(params);
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/currentstockquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response failedResponse, int code) {
                tips("服务器异常-" + code + ":" + failedResponse.toString());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", e.getMessage());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String rusult) {
                Log.v("rusult_Success-------:", rusult);
                // Both the loading spinner and the pull-to-refresh header are stopped on every
                // path, because this method serves both the first load and refreshes.
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    JSONObject hpObjs = new JSONObject(rusult);
                    Boolean totalResult = hpObjs.getBoolean("status");// 判断返回的请求是否为成功
                    if (totalResult) {
                        JSONObject resultObj = hpObjs.getJSONObject("resData");
                        JSONArray hpArr = resultObj.getJSONArray("rows");
                        if (hpArr != null && hpArr.length() > 0) {
                            // Each returned row updates the cached row with the same document and
                            // hpid, carrying the stock count, the usable stock, the upper and
                            // lower limits, the limit quantities, the limit price and the project
                            // id. kcsl is read with getString, so a row without it throws, shows
                            // the parsing notice and skips initData.
                            for (int i=0;i<hpArr.length();i++){
                                JSONObject o=hpArr.getJSONObject(i);
                                DocumentHelper.updateChosedHpListTopurchase(ChoseHpToPurchaseActivity.this,djid,o.getInt("hpid"),
                                        o.getString("kcsl"),DataValueHelper.getDataValueByJsonObject(o,"canusekc"),
                                        DataValueHelper.getDataValueByJsonObject(o,"hpsx"),DataValueHelper.getDataValueByJsonObject(o,"hpxx")
                                        ,DataValueHelper.getDataValueByJsonObject(o,"cklimitmsl")
                                        ,DataValueHelper.getDataValueByJsonObject(o,"remaincklimit")
                                        ,DataValueHelper.getDataValueByJsonObject(o,"limitdj")
                                        ,DataValueHelper.getDataValueByJsonObjectInt(o,"projectid",-1));
                            }
                        }
                        // initData runs whether or not the server returns rows, so cached
                        // rows are always shown.
                        initData();
                    } else {
                        // On a false status only the server's errorMsg is shown and initData is
                        // not called, so the list keeps its previous rows; on the first load it
                        // keeps the initial empty view.
                        tips(DataValueHelper.getDataValueByJsonObject(hpObjs,"errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, paramArrary);
    }

    /**
     * 返回对应单据下的所有hpid
     * @return
     */
    private JSONArray getHplist() {
        // Collects the item ids of this document's cached rows that have a positive hpid, most
        // recently revised first. A value that cannot be read as an int is added as -1.
        List<Map<String, Object>> select_tb = dm.select_tb(new String[]{"hpid"}, " where mid='" + djid + "' and hpid is not null and hpid>0 order by reviseTime desc ",
                "tb_documents_details_cache");
        if (select_tb!=null&&select_tb.size()>0){
            JSONArray banch_hps=new JSONArray();
            for (int i=0;i<select_tb.size();i++){
                banch_hps.put(DataValueHelper.getDataValueInt(select_tb.get(i).get("hpid"),-1));
            }
            return  banch_hps;
        }
        // Returns null rather than an empty array when no row is linked to an item, and that null
        // is what loadData sends as hpids.
        return  null;
    }

    /**
     * 设置搜索框的值
     *
     * @param name
     */
    private void setSeacherTextView(String name) {
        // Only updates the search UI. The caller runs initData next, which reads this text back as
        // the keyword.
        editSearch.setText(name);
        deleteIcon.setVisibility(View.VISIBLE);
        layoutSearchEdit.setVisibility(View.VISIBLE);
        layoutSearchImg.setVisibility(View.GONE);
    }

    /**
     * 设置购物车
     */
    private void setCartLayout() {
        // The badge shows how many rows the cache query returns for this document. With none, the
        // save button is made INVISIBLE rather than GONE, so it still keeps its space in the
        // layout.
        List<Map<String, Object>> select_tb = dm.Gt_Moved_Topurchase_Cache(djid, str_moved);
        if (select_tb != null && select_tb.size() > 0) {
            mQBadgeView.bindTarget(btCart)
                    .setShowShadow(false)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0, 0, true)
                    .setBadgeNumber(select_tb.size());
            btSave.setVisibility(View.VISIBLE);
        } else {
            mQBadgeView.bindTarget(btCart)
                    .setShowShadow(false)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0, 0, true)
                    .setBadgeNumber(0);
            btSave.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An empty quantity gives an empty price. Otherwise the price already saved in the document
     * details for this hpid wins. If none is saved, the item's own dj is used when it is non-zero,
     * and otherwise the price stays empty. For example, nothing saved with item dj 12.5 gives
     * "12.5", and item dj 0 gives "".
     */
    private String getJeDj(ToPurchaseListItem node, String ur_msl) {
        if (ur_msl.equals("")) return "";
        String dj = "";
        String origin_dj = DocumentHelper.getValueFromDucomentDetails(this, djid, node.getHpid(), "dj");// 从数据库中获得商品的单价
        if (origin_dj.equals("")) {
            double hp_origin_dj = node.getDj();//从商品信息中获得的商品价格
            if (Double.compare(DataValueHelper.getDataValueDouble(hp_origin_dj, 0), 0) != 0) {
                dj=String.valueOf(DataValueHelper.getDataValueDouble(hp_origin_dj, 0));
            }
        } else {
            dj = origin_dj;
        }
        return dj;
    }

    /**
     * 计算总价
     *
     * @param msl
     * @param dj
     * @return
     */
    private String getJeZj(String msl, String dj) {
        // Either input empty gives an empty total. Otherwise both strings must parse as
        // BigDecimal, or the constructor throws NumberFormatException. The product is exact before
        // Transfloat rounds it to jePoint places; for example quantity "3" and price "12.5" give
        // 37.5.
        if (msl.equals("") || dj.equals("")) return "";

        BigDecimal a = new BigDecimal(msl);
        BigDecimal b = new BigDecimal(dj);
        String zj = a.multiply(b).toString();
        zj = String.valueOf(DecimalsHelper.Transfloat(zj, jePoint));
        return zj;
    }
}
