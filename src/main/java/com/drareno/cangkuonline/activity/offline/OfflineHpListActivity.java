/*
 * Lists items from the offline database, filtered by the chosen warehouse, category, search text
 * and an only-in-stock flag, in one of two sort orders. The filter state is held in the views
 * themselves. The tags on spCk and spLb hold the chosen ids, editSearch holds the search text,
 * btSift's isCkkc tag holds the stock flag, and btHpbm's tag mirrors dirction. Every change calls
 * init, which reruns getData, replaces the adapter data, updates the count and ends
 * pull-to-refresh. Warehouse, category and search choices come back through onActivityResult.
 * Tapping a row opens OfflineHpInfoActivity with that row's id and current stock.
 */
package com.drareno.cangkuonline.activity.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.activity.BaseActivity;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.ChoseHplbActivity;
import com.drareno.cangkuonline.activity.SearchActivity;
import com.drareno.cangkuonline.adapter.offline.OfflineHpListAdapter;
import com.drareno.cangkuonline.database.DataBaseMethodOffline;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfflineHpListActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_hpbm)
    TextView tvHpbm;
    @BindView(R.id.img_arrow_hpbm)
    ImageView imgArrowHpbm;
    @BindView(R.id.img_arrow_hpbm_up)
    ImageView imgArrowHpbmUp;
    @BindView(R.id.bt_hpbm)
    LinearLayout btHpbm;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.ck_overstock)
    CheckBox ckOverstock;
    @BindView(R.id.ck_understock)
    CheckBox ckUnderstock;
    @BindView(R.id.ck_today_change)
    CheckBox ckTodayChange;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.layout_search_edit)
    LinearLayout layoutSearchEdit;
    @BindView(R.id.layout_search_img)
    LinearLayout layoutSearchImg;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.sp_ck)
    TextView spCk;
    @BindView(R.id.sp_lb)
    TextView spLb;
    @BindView(R.id.fab)
    MyFloatActionButton fab;

    /**
     * Either ORDER_HPBM or ORDER_ADDTIME, passed to getHplist; the initial 2 matches what
     * setBtn_Order(0) sets in onCreate.
     */
    private int dirction = 2;
    /**
     * The item click reads "id" and "CurrKC" from each row, so both columns must stay in this
     * list.
     */
    private String[] hpColumns = {"id", "hpmc", "hpbm", "hptm", "ggxh", "lbs", "CurrKC"};
    private String[] ckColumns = {"id", "ckmc", "fzr", "tel", "addr", "inact", "outact", "bz"};
    private OfflineHpListAdapter mHpListAdapter;

    /**
     * Loaded once in onCreate from ckColumns and passed as-is to ChoseCKActivity.
     */
    private List<Map<String, Object>> ck_ls = new ArrayList();

    /**
     * Request codes matched in onActivityResult.
     */
    private static final int REQUEST_CK = 1;
    private static final int REQUEST_LB = 2;
    private static final int REQUEST_SEARCH = 3;
    private static final int REQUEST_FILTER = 4;
    private static final int REQUEST_SCAN = 5;

    /**
     * Values for dirction, also stored as btHpbm's tag.
     */
    private static final int ORDER_ADDTIME = 1;
    private static final int ORDER_HPBM = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_hplist);
        ButterKnife.bind(this);
        // Runs before the first init so that dirction, the tag and the arrow icons start in step
        // with ORDER_HPBM.
        setBtn_Order(0);
        ck_ls = DataBaseMethodOffline.Gt_ck(this, ckColumns);
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The box already has this state, so this call does not fire the listener again.
                ckOnlystock.setChecked(b);
                // getData reads this tag as an int, defaulting to 0 when it has never been set.
                if (b)
                    btSift.setTag(R.id.isCkkc, 1);
                else
                    btSift.setTag(R.id.isCkkc, 0);
                init();
            }
        });
        // Must precede init, which uses mHpListAdapter.
        initRecleView();
        init();
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        mHpListAdapter = new OfflineHpListAdapter();
        mHpListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        mHpListAdapter.setEmptyView(R.layout.view_nodata);
        //设置点击事件
        mHpListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a second tap in quick succession so the detail screen is not opened
                // twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
                Intent intent = new Intent(OfflineHpListActivity.this, OfflineHpInfoActivity.class);
                // Each row needs non-null id and CurrKC values, since toString is called on both.
                intent.putExtra("id", item.get("id").toString());
                intent.putExtra("kcsl", item.get("CurrKC").toString());
                startActivity(intent);
            }
        });
        list.setAdapter(mHpListAdapter);

        // Pull-to-refresh reloads through init, which ends the refresh animation itself.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                init();
            }
        });
    }


    /**
     * Rebuilds the whole list from the database with the current filters; it is called after every
     * filter or order change.
     */
    private void init() {
        List<Map<String, Object>> ls = getData();
        mHpListAdapter.setNewData(ls);
        // For example, 12 rows give "共12种", and a null list gives "共0种".
        tvTotal.setText(new StringBuffer().append("共").append((ls == null ? "0" : String.valueOf(ls.size()))).append("种").toString());
        refreshLayout.finishRefresh();
    }


    @OnClick({R.id.back, R.id.bt_sift, R.id.bt_hpbm, R.id.sp_lb, R.id.sp_ck, R.id.edit_search, R.id.delete_icon, R.id.layout_search, R.id.layout_search_img, R.id.fab})
    public void onViewClicked(View view) {
        // A single Intent is shared, and only the branches that start another activity use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_sift:

                break;
            case R.id.bt_hpbm:
                // The tag holds the current order, and setBtn_Order flips it; a missing or
                // non-numeric tag becomes 0, which setBtn_Order maps to ORDER_HPBM.
                Object buttonState = btHpbm.getTag();
                int oderType = 0;
                try {
                    oderType = (buttonState == null ? 0 : Integer.parseInt(buttonState.toString()));
                } catch (Exception e) {
                    oderType = 0;
                }
                setBtn_Order(oderType);
                init();
                break;
            case R.id.sp_lb:
                intent.setClass(this, ChoseHplbActivity.class);
                startActivityForResult(intent, REQUEST_LB);
                break;
            case R.id.sp_ck:
                // Passes the warehouse list cached in onCreate instead of querying again.
                intent.putExtra("list", (Serializable) ck_ls);
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.edit_search:
                break;
            case R.id.layout_search:
                intent.setClass(this, SearchActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            // Clears the search text, shows the search icon row again, and reloads without a text
            // filter.
            case R.id.delete_icon:
                editSearch.setText("");
                deleteIcon.setVisibility(View.GONE);
                layoutSearchEdit.setVisibility(View.GONE);
                layoutSearchImg.setVisibility(View.VISIBLE);
                init();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If search returns a code other than 1, control falls into the REQUEST_LB case, whose
        // identical resultCode check also fails, so nothing changes.
        switch (requestCode) {
            case REQUEST_SEARCH:
                // A result code of 1 means the user made a choice; data is read only in that case.
                if (resultCode == 1) {
                    setSeacherTextView(data.getStringExtra("searchString"));
                    init();
                    break;
                }
            case REQUEST_LB:
                if (resultCode == 1) {
                    spLb.setText(data.getStringExtra("lb"));
                    // The tag holds the chosen index, which getData reads back through
                    // DocumentHelper.getIdFromTextView.
                    spLb.setTag(data.getStringExtra("index"));
                    init();
                }
                break;
            case REQUEST_CK:
                if (resultCode == 1) {
                    spCk.setText(data.getStringExtra("ckmc"));
                    // The warehouse id is stored as the tag and the name as the text, so display
                    // and filter stay separate.
                    spCk.setTag(data.getStringExtra("id"));
                    init();
                }
                break;
        }
    }

    private List<Map<String, Object>> getData() {
        // Every filter is read from view state on each call, and the spLb lookup passes an extra
        // default argument.
        List<Map<String, Object>> lb_ls = DataBaseMethodOffline.getHplist(this, hpColumns, DocumentHelper.getIdFromTextView(spCk), DocumentHelper.getIdFromTextView(spLb, ""), editSearch.getText().toString().trim(), dirction, DataValueHelper.getDataValueInt(btSift.getTag(R.id.isCkkc), 0));

        return lb_ls;
    }

    /**
     * Shows the search row with its clear icon and hides the icon-only row; the text set here is
     * what getData filters on.
     */
    private void setSeacherTextView(String str) {
        editSearch.setText(str);
        deleteIcon.setVisibility(View.VISIBLE);
        layoutSearchEdit.setVisibility(View.VISIBLE);
        layoutSearchImg.setVisibility(View.GONE);
    }

    /**
     * Switches away from the given order and keeps the tag, dirction and arrows together. For
     * example, 0 or 1 gives ORDER_HPBM, and 2 (or any other value) gives ORDER_ADDTIME, so taps
     * alternate 2, 1, 2.
     */
    private void setBtn_Order(int oderType) {
        // The colour is reset on every call, whichever order is chosen.
        tvHpbm.setTextColor(getResources().getColor(R.color.colorPrimary));
        switch (oderType) {
            case 0:
            case ORDER_ADDTIME:
                btHpbm.setTag(ORDER_HPBM);
                imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up);
                imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_theme);
                dirction = ORDER_HPBM;
                break;

            default:
                btHpbm.setTag(ORDER_ADDTIME);
                imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_themecolor);
                imgArrowHpbm.setImageResource(R.mipmap.icon_arrow);
                dirction = ORDER_ADDTIME;
                break;
        }
    }

}
