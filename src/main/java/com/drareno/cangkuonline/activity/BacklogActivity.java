/*
 * Shows two two-column grids of backlog tiles: one is filled from the server's "waitcheck" counts
 * and the other from its "waitexecute" counts. Each tile appears only when the RightsHelper module
 * switches and user rights allow it. onCreate first builds both grids with zero counts, which also
 * decides whether each section is shown, then calls loadData to fetch real counts into the same
 * adapters. The warehouse TextView spCk is shared state: its text is the shown name and its tag
 * carries the id that loadData sends as "ckid" and that every tile click forwards. Picking,
 * clearing or receiving a warehouse rewrites spCk and reloads the counts.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextToDeleteWatcher;
import com.drareno.cangkuonline.adapter.BacklogListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.entity.BackloglistItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BacklogActivity extends BaseActivity {
    /**
     * Used both as the request code for the warehouse picker and as the result code that
     * onActivityResult expects back, so a picker result with any other code is ignored.
     */
    private static final int REQUEST_CK = 1;
    @BindView(R.id.back)
    TextView back;

    /**
     * Its tag holds the selected warehouse id: set in onCreate from the intent, set to an empty
     * String by the delete button and replaced in onActivityResult.
     */
    @BindView(R.id.sp_ck)
    TextView spCk;//仓库选择
    @BindView(R.id.bt_del_ck)
    ImageButton btDelCk;//删除选择的历史仓库


    /**
     * Hidden by initRecleViewDaishenhe when the user has no review tile; loadData never changes
     * this visibility.
     */
    @BindView(R.id.layout_daishenhe)
    LinearLayout layoutDaishenhe;//待审核
    @BindView(R.id.recyclerview_daishenhe)
    RecyclerView recyclerviewDaishenhe;
    /**
     * Created once in initRecleViewDaishenhe; loadData only swaps its data with setNewInstance, so
     * it must exist before the first response arrives.
     */
    BacklogListAdapter adapterDaishenhe;
    /**
     * Hidden by initRecleViewDaizhixing when no execution tile passes the rights checks; loadData
     * leaves the visibility as it is.
     */
    @BindView(R.id.layout_daizhixing)
    LinearLayout layoutDaizhixing;//待执行
    @BindView(R.id.recyclerview_daizhixing)
    RecyclerView recyclerviewDaizhixing;
    /**
     * Created once in initRecleViewDaizhixing and refilled by loadData with the "waitexecute"
     * counts.
     */
    BacklogListAdapter adapterDaizhixing;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backlog);
        // Binding must come before the init methods below, which use the bound layouts and
        // RecyclerViews; calling them first would hit null views.
        ButterKnife.bind(this);

        // Both grids are built before any request is sent, so the loadData callback always finds
        // both adapters set.
        initRecleViewDaishenhe();
        initRecleViewDaizhixing();

        //仓库编号输入框变化监听
        spCk.addTextChangedListener(new TextToDeleteWatcher(btDelCk));

        Intent intent = getIntent();
        int ckid = intent.getIntExtra("ckid", -1);
        // -1 is the default when no "ckid" extra was passed, so only ids of 0 and above preselect
        // a warehouse. For example, ckid 5 with ckmc set shows that name and stores 5 as an
        // Integer tag; a missing extra leaves spCk empty.
        if (ckid > -1) {
            spCk.setText(intent.getStringExtra("ckmc"));
            spCk.setTag(ckid);
        }

        // Every loadData callback hides the spinner again, on success or failure.
        showLoading();
        loadData();
    }


    /**
     * Fetches counts for the warehouse in spCk and rebuilds both tile lists. Each tile is added
     * under the same RightsHelper tests as in the init methods, so the tiles and their order match
     * the startup grids and only the counts change. Three execution counts are read through
     * DataValueHelper with 0 as the third argument; the rest use getInt, which throws
     * JSONException when a key is missing.
     */
    private void loadData() {
        // The base URL is joined by plain concatenation and the path has no leading slash, so the
        // value from UrlHelper must supply the separator.
        String webPath = UrlHelper.getWebUrl() + "api/App/waitexcutesummarc";

        OkhttpManager.getAsyn(this, webPath, new OkhttpManager.StringCallback() {
            // The server answered with an error: the code and the response are shown and neither
            // grid is touched.
            @Override
            public void onFailure(Response response, int errorCode) {
                tips("服务器异常-" + errorCode + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // No response came back (IOException): both grids keep the counts they last
                // showed.
                hideLoading();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String response) {
                // Hidden before parsing starts, so the spinner goes away even when parsing throws.
                hideLoading();
                try {
                    Log.v("result_wait", response);
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException if "status" is absent, and the catch below
                    // then shows the parsing tip.
                    boolean status = jsonObject.getBoolean("status");

                    if (status) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        // Only keys for tiles the user can see are read, so a missing key for a
                        // hidden tile does no harm, but a missing key for a shown tile aborts the
                        // whole update.
                        JSONObject waitcheck = resData.getJSONObject("waitcheck");

                        //待审核列表
                        List<BackloglistItem> mlist = new ArrayList<>();
                        if (RightsHelper.IsDjCheckRk() && RightsHelper.isHaveRight(RightsHelper.dj_rk_verify)) {
                            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_inbound), waitcheck.getInt("rkmsl"), R.mipmap.icon_backlog_rk);
                            mlist.add(item);
                        }
                        if (RightsHelper.IsDjCheckCk() && RightsHelper.isHaveRight(RightsHelper.dj_ck_verify)) {
                            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_outbound), waitcheck.getInt("ckmsl"), R.mipmap.icon_backlog_ck);
                            mlist.add(item);
                        }
                        if (RightsHelper.IsDbCheck() && RightsHelper.isHaveRight(RightsHelper.dj_db_verify)) {
                            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_diaobo), waitcheck.getInt("transmmsl"), R.mipmap.icon_backlog_db);
                            mlist.add(item);
                        }
                        // Purchase, sales and recipient tiles need three things: the order module
                        // open, their own right and their own module switch.
                        if (RightsHelper.IsOpenOrder()) {
                            if (RightsHelper.isHaveRight(RightsHelper.dd_cg_sh) && RightsHelper.IsOpenPurchase()) {
                                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_purchase), waitcheck.getInt("cgmsl"), R.mipmap.icon_backlog_purchase);
                                mlist.add(item);
                            }
                            if (RightsHelper.isHaveRight(RightsHelper.dd_xs_sh) && RightsHelper.IsOpenSales()) {
                                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_sales), waitcheck.getInt("salemsl"), R.mipmap.icon_backlog_sale);
                                mlist.add(item);
                            }
                            if (RightsHelper.isHaveRight(RightsHelper.dd_ly_sh) && RightsHelper.IsOpenRecipient()) {
                                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.recipients), waitcheck.getInt("lymsl"), R.mipmap.icon_backlog_ly);
                                mlist.add(item);
                            }
                        }
                        // This requirement tile depends on dd_cg_xq_check, while the matching
                        // execution tile below uses dd_cg_xq_to_purchase.
                        if (RightsHelper.IsOpenRequirementPurchase() && RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_check)) {
                            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.purchase_requirment), waitcheck.getInt("purrequiremsl"), R.mipmap.icon_backlog_purchase_requirement);
                            mlist.add(item);
                        }
                        // setNewInstance replaces this adapter's list before "waitexecute" is
                        // read, so a JSONException further down leaves this grid updated and the
                        // other grid with its old counts.
                        adapterDaishenhe.setNewInstance(mlist);


                        //待执行列表
                        JSONObject waitexecute = resData.getJSONObject("waitexecute");
                        List<BackloglistItem> executeList = new ArrayList<>();
                        if (RightsHelper.IsDjComfireRk() && RightsHelper.isHaveRight(RightsHelper.dj_rk_comfire)) {
                            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_inbound), DataValueHelper.getDataValueByJsonObjectInt(waitexecute, "waitconfirmrkmsl", 0), R.mipmap.icon_backlog_rk);
                            executeList.add(item);
                        }
                        if (RightsHelper.IsDjComfireCk() && RightsHelper.isHaveRight(RightsHelper.dj_ck_comfire)) {
                            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_outbound), DataValueHelper.getDataValueByJsonObjectInt(waitexecute, "waitconfirmckmsl", 0), R.mipmap.icon_backlog_ck);
                            executeList.add(item);
                        }
                        // The transfer tile here needs either the outbound or the inbound transfer
                        // right plus isTrasmDirectRkCk; unlike the review tile, IsDbCheck plays no
                        // part.
                        if ((RightsHelper.isHaveRight(RightsHelper.dj_db_ck) || RightsHelper.isHaveRight(RightsHelper.dj_db_rk)) && RightsHelper.isTrasmDirectRkCk()) {//待执行列表
                            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_diaobo), DataValueHelper.getDataValueByJsonObjectInt(waitexecute, "excutetransmmsl", 0), R.mipmap.icon_backlog_db);
                            executeList.add(item);
                        }
                        if (RightsHelper.IsOpenOrder()) {
                            if (RightsHelper.isHaveRight(RightsHelper.dd_cg_do) && RightsHelper.IsOpenPurchase()) {
                                // From here on getInt is used, so "cgmsl", "salemsl", "lymsl" and
                                // "excutepurrequiremsl" must be present whenever their tile is
                                // shown.
                                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_purchase), waitexecute.getInt("cgmsl"), R.mipmap.icon_backlog_purchase);
                                executeList.add(item);
                            }
                            if (RightsHelper.isHaveRight(RightsHelper.dd_xs_do) && RightsHelper.IsOpenSales()) {
                                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_sales), waitexecute.getInt("salemsl"), R.mipmap.icon_backlog_sale);
                                executeList.add(item);
                            }
                            if (RightsHelper.isHaveRight(RightsHelper.dd_ly_do) && RightsHelper.IsOpenRecipient()) {
                                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.recipients), waitexecute.getInt("lymsl"), R.mipmap.icon_backlog_ly);
                                executeList.add(item);
                            }
                        }
                        if (RightsHelper.IsOpenRequirementPurchase() && RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_to_purchase)) {
                            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.purchase_requirment), waitexecute.getInt("excutepurrequiremsl"), R.mipmap.icon_backlog_purchase_requirement);
                            executeList.add(item);
                        }
                        adapterDaizhixing.setNewInstance(executeList);
                    } else {
                        // The server reported failure: its errorMsg is shown and both grids keep
                        // their current counts; a missing errorMsg throws into the catch below.
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure shows a generic tip; whatever lists were already swapped in
                    // stay on screen.
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(spCk)));
    }

    /**
     * Builds the review grid with every count at 0, so tiles appear before the server answers, and
     * uses the same list to decide whether the section is visible. The click listener maps a tile
     * back to a list screen only by comparing its title with string resources.
     */
    private void initRecleViewDaishenhe() {
        List<BackloglistItem> mlist = new ArrayList<>();
        if (RightsHelper.IsDjCheckRk() && RightsHelper.isHaveRight(RightsHelper.dj_rk_verify)) {
            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_inbound), 0, R.mipmap.icon_backlog_rk);
            mlist.add(item);
        }
        if (RightsHelper.IsDjCheckCk() && RightsHelper.isHaveRight(RightsHelper.dj_ck_verify)) {
            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_outbound), 0, R.mipmap.icon_backlog_ck);
            mlist.add(item);
        }
        if (RightsHelper.IsDbCheck() && RightsHelper.isHaveRight(RightsHelper.dj_db_verify)) {
            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_diaobo), 0, R.mipmap.icon_backlog_db);
            mlist.add(item);
        }
        if (RightsHelper.IsOpenOrder()) {
            if (RightsHelper.isHaveRight(RightsHelper.dd_cg_sh) && RightsHelper.IsOpenPurchase()) {
                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_purchase), 0, R.mipmap.icon_backlog_purchase);
                mlist.add(item);
            }
            if (RightsHelper.isHaveRight(RightsHelper.dd_xs_sh) && RightsHelper.IsOpenSales()) {
                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_sales), 0, R.mipmap.icon_backlog_sale);
                mlist.add(item);
            }
            if (RightsHelper.isHaveRight(RightsHelper.dd_ly_sh) && RightsHelper.IsOpenRecipient()) {
                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.recipients), 0, R.mipmap.icon_backlog_ly);
                mlist.add(item);
            }
        }
        if (RightsHelper.IsOpenRequirementPurchase() && RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_check)) {
            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.purchase_requirment), 0, R.mipmap.icon_backlog_purchase_requirement);
            mlist.add(item);
        }
        // An empty list means none of the review rights or module switches passed, so the whole
        // layout is removed from view.
        if (mlist.isEmpty()) {
            layoutDaishenhe.setVisibility(View.GONE);
        } else {
            layoutDaishenhe.setVisibility(View.VISIBLE);
        }

        // Nested scrolling is turned off, so this grid does not take part in nested scrolling with
        // a parent.
        recyclerviewDaishenhe.setNestedScrollingEnabled(false);
        recyclerviewDaishenhe.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration is added once here; running this method again would stack a second
        // decoration on the same RecyclerView.
        recyclerviewDaishenhe.addItemDecoration(new GridSpanDecoration(30, 2));
        adapterDaishenhe = new BacklogListAdapter(mlist);
        recyclerviewDaishenhe.setAdapter(adapterDaishenhe);
        adapterDaishenhe.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // ckName and ckid are read at click time, so the opened list gets the warehouse
                // now shown in spCk, not the one loaded at startup.
                BackloglistItem item = (BackloglistItem) adapter.getItem(position);
                Intent intent = new Intent();
                String ckName = spCk.getText().toString();
                int ckid = DocumentHelper.getIdFromTextView(spCk);
                //待审核
                if (item.getTitle().equals(getResources().getString(R.string.order_inbound))) {
                    // Inbound and outbound open HistoryDJActivity on pageNum 0 and 1 with status
                    // 0; the transfer tile below uses pageNum 3 with status 2.
                    intent.putExtra("pageNum", 0);
                    intent.putExtra("status", 0);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryDJActivity.class);
                    startActivity(intent);
                }
                // These are separate ifs, not else-ifs, so every title is compared on each click;
                // this relies on the seven title resources all having different text, or one tap
                // would start two screens.
                if (item.getTitle().equals(getResources().getString(R.string.order_outbound))) {
                    intent.putExtra("pageNum", 1);
                    intent.putExtra("status", 0);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryDJActivity.class);
                    startActivity(intent);
                }
                if (item.getTitle().equals(getResources().getString(R.string.order_diaobo))) {
                    intent.putExtra("pageNum", 3);
                    intent.putExtra("status", 2);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryDJActivity.class);
                    startActivity(intent);
                }
                // Order tiles open HistoryOrderNewActivity with orderType 0 for purchase and 1 for
                // sales, both with status 0.
                if (item.getTitle().equals(getResources().getString(R.string.order_purchase))) {
                    intent.putExtra("orderType", 0);
                    intent.putExtra("status", 0);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryOrderNewActivity.class);
                    startActivity(intent);
                }
                if (item.getTitle().equals(getResources().getString(R.string.order_sales))) {
                    intent.putExtra("orderType", 1);
                    intent.putExtra("status", 0);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryOrderNewActivity.class);
                    startActivity(intent);
                }
                // Recipient and purchase-requirement tiles go to their own screens with no pageNum
                // or orderType; here the requirement screen gets status 1.
                if (item.getTitle().equals(getResources().getString(R.string.recipients))) {
                    intent.putExtra("status", 0);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryOrderLyActivity.class);
                    startActivity(intent);
                }
                if (item.getTitle().equals(getResources().getString(R.string.purchase_requirment))) {
                    intent.putExtra("status", 1);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryPurchaseRequirementActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the execution grid the same way as the review grid, but its tiles depend on the
     * confirm, transfer in/out, order-do and to-purchase rights, and its clicks pass different
     * status values.
     */
    private void initRecleViewDaizhixing() {
        List<BackloglistItem> mlist = new ArrayList<>();
        if (RightsHelper.IsDjComfireRk() && RightsHelper.isHaveRight(RightsHelper.dj_rk_comfire)) {
            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_inbound), 0, R.mipmap.icon_backlog_rk);
            mlist.add(item);
        }
        if (RightsHelper.IsDjComfireCk() && RightsHelper.isHaveRight(RightsHelper.dj_ck_comfire)) {
            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_outbound), 0, R.mipmap.icon_backlog_ck);
            mlist.add(item);
        }
        if ((RightsHelper.isHaveRight(RightsHelper.dj_db_ck) || RightsHelper.isHaveRight(RightsHelper.dj_db_rk)) && RightsHelper.isTrasmDirectRkCk()) {//待执行列表
            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_diaobo), 0, R.mipmap.icon_backlog_db);
            mlist.add(item);
        }
        if (RightsHelper.IsOpenOrder()) {
            if (RightsHelper.isHaveRight(RightsHelper.dd_cg_do) && RightsHelper.IsOpenPurchase()) {
                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_purchase), 0, R.mipmap.icon_backlog_purchase);
                mlist.add(item);
            }
            if (RightsHelper.isHaveRight(RightsHelper.dd_xs_do) && RightsHelper.IsOpenSales()) {
                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.order_sales), 0, R.mipmap.icon_backlog_sale);
                mlist.add(item);
            }
            if (RightsHelper.isHaveRight(RightsHelper.dd_ly_do) && RightsHelper.IsOpenRecipient()) {
                BackloglistItem item = new BackloglistItem(getResources().getString(R.string.recipients), 0, R.mipmap.icon_backlog_ly);
                mlist.add(item);
            }
        }
        if (RightsHelper.IsOpenRequirementPurchase() && RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_to_purchase)) {
            BackloglistItem item = new BackloglistItem(getResources().getString(R.string.purchase_requirment), 0, R.mipmap.icon_backlog_purchase_requirement);
            mlist.add(item);
        }
        if (mlist.isEmpty()) {
            layoutDaizhixing.setVisibility(View.GONE);
        } else {
            layoutDaizhixing.setVisibility(View.VISIBLE);
        }
        // Two columns with the same decoration as the review grid keep both sections laid out
        // alike.
        recyclerviewDaizhixing.setNestedScrollingEnabled(false);
        recyclerviewDaizhixing.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerviewDaizhixing.addItemDecoration(new GridSpanDecoration(30, 2));
        adapterDaizhixing = new BacklogListAdapter(mlist);
        recyclerviewDaizhixing.setAdapter(adapterDaizhixing);
        adapterDaizhixing.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // An item whose title matches none of the checks below opens nothing.
                BackloglistItem item = (BackloglistItem) adapter.getItem(position);
                Intent intent = new Intent();
                String ckName = spCk.getText().toString();
                int ckid = DocumentHelper.getIdFromTextView(spCk);
                //待执行
                if (item.getTitle().equals(getResources().getString(R.string.order_inbound))) {
                    // Execution clicks use status 3 for inbound, outbound and transfer documents
                    // and status 9 for purchase, sales and recipient orders.
                    intent.putExtra("pageNum", 0);
                    intent.putExtra("status", 3);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryDJActivity.class);
                    startActivity(intent);
                }
                if (item.getTitle().equals(getResources().getString(R.string.order_outbound))) {
                    intent.putExtra("pageNum", 1);
                    intent.putExtra("status", 3);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryDJActivity.class);
                    startActivity(intent);
                }
                if (item.getTitle().equals(getResources().getString(R.string.order_purchase))) {
                    intent.putExtra("orderType", 0);
                    intent.putExtra("status", 9);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryOrderNewActivity.class);
                    startActivity(intent);
                }
                if (item.getTitle().equals(getResources().getString(R.string.order_sales))) {
                    intent.putExtra("orderType", 1);
                    intent.putExtra("status", 9);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryOrderNewActivity.class);
                    startActivity(intent);
                }
                if (item.getTitle().equals(getResources().getString(R.string.recipients))) {
                    intent.putExtra("status", 9);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryOrderLyActivity.class);
                    startActivity(intent);
                }
                // Transfer is tested after the order tiles here, unlike in the review listener;
                // the order does not matter because at most one title matches.
                if (item.getTitle().equals(getResources().getString(R.string.order_diaobo))) {
                    intent.putExtra("pageNum", 3);
                    intent.putExtra("status", 3);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryDJActivity.class);
                    startActivity(intent);
                }
                // The requirement screen gets status 2 from this grid, against status 1 from the
                // review grid.
                if (item.getTitle().equals(getResources().getString(R.string.purchase_requirment))) {
                    intent.putExtra("status", 2);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.setClass(BacklogActivity.this, HistoryPurchaseRequirementActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * One handler serves the back button, the warehouse field and its delete button.
     */
    @OnClick({R.id.back, R.id.sp_ck, R.id.bt_del_ck})
    public void onViewClicked(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // When text is present, the button clears the name and the tag, reloads counts for no
            // warehouse and returns. When spCk is already empty there is no break, so control
            // falls through into the sp_ck case and the picker opens instead.
            case R.id.bt_del_ck://清除已选仓库，为空时改为选择仓库
                if (!spCk.getText().toString().equals("")) {
                    spCk.setText("");
                    spCk.setTag("");
                    // The empty tag is what loadData then reads through
                    // DocumentHelper.getIdFromTextView for its "ckid" parameter.
                    showLoading();
                    loadData();

                    return;
                }
            case R.id.sp_ck://选择仓库
                intent = new Intent();
                intent.setClass(BacklogActivity.this, ChoseCKActivity.class);
                // The chosen warehouse comes back in onActivityResult under REQUEST_CK.
                startActivityForResult(intent, REQUEST_CK);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal REQUEST_CK (1). A picker closed without setting a result returns
        // RESULT_CANCELED (0), so this branch is skipped and spCk keeps its value.
        if (requestCode == REQUEST_CK && resultCode == REQUEST_CK) {
            spCk.setText(data.getStringExtra("ckmc"));
            // Here the tag becomes the picker's "id" String extra, while onCreate stores an int;
            // both reach loadData and the click listeners through
            // DocumentHelper.getIdFromTextView.
            spCk.setTag(data.getStringExtra("id"));
            showLoading();
            // Reloads so the counts match the newly chosen warehouse.
            loadData();
        }
    }
}
