/*
 * Lets the user pick goods into an offline document, identified by djid, that is kept in the local
 * database. The goods list comes from DataBaseMethodOffline.getHplist, filtered by the chosen
 * category, the search text, a code sort direction and an only-in-stock flag, and every filter
 * change calls init to reload it. Plus and minus buttons on a row, or a dialog opened by tapping
 * the row, write moved records for the document. In stock-count mode (documentType 3) each write
 * goes through Del_Moved and then Check; other types go through
 * DocumentHelper.saveDataOfflineMoved. After every write, and on resume, setCartLayout re-reads
 * the moved records to update the cart badge and the save button.
 */
package com.drareno.cangkuonline.activity.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.activity.BaseActivity;
import com.drareno.cangkuonline.activity.ChoseHplbActivity;
import com.drareno.cangkuonline.activity.SearchActivity;
import com.drareno.cangkuonline.adapter.offline.OfflineChoseHpListAdapter;
import com.drareno.cangkuonline.database.DataBaseMethodOffline;
import com.drareno.cangkuonline.dialog.OfflineAddRukuChuDialog;
import com.drareno.cangkuonline.dialog.OfflinePandianDialog;
import com.drareno.cangkuonline.dialog.OnSavePandianListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceNoTaxAndProjectListener;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

public class OfflineChoseHpActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_cart)
    ImageView btCart;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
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
    @BindView(R.id.sp_lb)
    TextView spLb;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_search_img)
    LinearLayout layoutSearchImg;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.layout_search_edit)
    LinearLayout layoutSearchEdit;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.fab)
    MyFloatActionButton fab;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    private OfflineChoseHpListAdapter mHpListAdapter;
    private QBadgeView mQBadgeView;

    /**
     * Replaced in onCreate by the "djid" intent extra, which getStringExtra returns as null when
     * the extra is absent.
     */
    private String djid = "";
    /**
     * Defaults to -1 when no "ckid" extra is given; it is passed both to the goods query and to
     * every Check write.
     */
    private int ckid = -1;
    /**
     * Sort direction for the code column handed to getHplist; setBtn_Order keeps it at 1 or 2 and
     * in step with btHpbm's tag.
     */
    private int dirction = 2;
    /**
     * Value 3 switches every write path to the stock-count calls; any other value uses
     * saveDataOfflineMoved.
     */
    private int documentType = 1;
    /**
     * Columns requested for each goods row; the click handlers read "id" as hpid and "CurrKC" as
     * the current stock from these maps.
     */
    private String[] hpFields = {"id", "hpmc", "hpbm", "hptm", "ggxh", "lbs", "CurrKC"};
    /**
     * Columns read back by Gt_Moved in setCartLayout, where only the number of returned rows is
     * used.
     */
    private String[] movedFields = {"hpid", "mid", "mvddt", "msl", "mvdType", "mvddh", "btkc", "atkc", "mvddirect", "dj", "zj", "dactType", "ckid"};

    /**
     * Request codes are matched against requestCode in onActivityResult.
     */
    private static final int REQUEST_CART = 1;
    private static final int REQUEST_LB = 2;
    private static final int REQUEST_SEARCH = 3;
    private static final int REQUEST_FILTER = 4;
    private static final int REQUEST_SCAN = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_chose_hp);
        ButterKnife.bind(this);
        // Runs before the first query so that dirction is 2 and btHpbm carries tag 2 when init
        // first calls getData.
        setBtn_Order(0);
        Intent intent = getIntent();
        djid = intent.getStringExtra("djid");
        documentType = intent.getIntExtra("documentType", 1);
        ckid = intent.getIntExtra("ckid", -1);
        mQBadgeView = new QBadgeView(this);
        // The badge starts at 0; onResume then calls setCartLayout, which sets the real count of
        // saved entries.
        mQBadgeView.bindTarget(btCart)
                .setShowShadow(false)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0, 0, true)
                .setBadgeNumber(0);
        // Stores 1 or 0 on btSift under R.id.isCkkc, and getData reads this as the only-in-stock
        // flag; before the first change the tag is absent, so getDataValueInt falls back to 0.
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckOnlystock.setChecked(isChecked);
                if (isChecked) {
                    btSift.setTag(R.id.isCkkc, 1);
                } else {
                    btSift.setTag(R.id.isCkkc, 0);
                }
                init();
            }
        });
        // Must run before init, because init fills mHpListAdapter, which is created here.
        initRecleView();
        init();
    }

    /**
     * Sets up the list, pull-to-refresh and the three click paths (plus, minus and row tap) that
     * write quantities for the document.
     */
    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        mHpListAdapter = new OfflineChoseHpListAdapter(this, djid);
        mHpListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        mHpListAdapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(mHpListAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                init();
                refresh.finishRefresh();
            }
        });

        // Registering the two button ids is what makes onItemChildClick fire for them.
        mHpListAdapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce);

        mHpListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the quantity text and the minus button from the tapped row's own views, so
                // the on-screen number is the source for the next step.
                TextView ed_num = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton bt_reduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                Map item = (Map) adapter.getItem(position);
                Double value;
                // hpid becomes -1 if the row has no usable "id".
                int hpid = DataValueHelper.getDataValueInt(item.get("id"), -1);
                switch (view.getId()) {
                    case R.id.bt_add:
                        // a stock count starts from the current stock on the first tap
                        if (documentType == 3 && !bt_reduce.isShown()) {
                            ed_num.setText(DataValueHelper.getDataValue(item.get("CurrKC"), "0"));
                        } else {
                            // Example: ed_num shows "2", getDataValueDouble gives 2.0,
                            // plus("2.0","1") gives 3.0, and that value is then formatted by
                            // subZeroAndDot; an empty field counts as 0.
                            value = Double.valueOf(DecimalsHelper.plus(String.valueOf(DataValueHelper.getDataValueDouble(ed_num.getText().toString().trim(), 0)), "1"));
                            ed_num.setText(DecimalsHelper.subZeroAndDot(String.valueOf(value)));
                        }
                        ed_num.setVisibility(View.VISIBLE);
                        bt_reduce.setVisibility(View.VISIBLE);
                        String count = ed_num.getText().toString().trim();
                        if (documentType == 3) {
                            // Removes any earlier record for this item before Check writes the new
                            // counted quantity, with CurrKC passed as the stock before counting,
                            // the current time and the warehouse.
                            DataBaseMethodOffline.Del_Moved(OfflineChoseHpActivity.this, djid, hpid);
                            DataBaseMethodOffline.Check(OfflineChoseHpActivity.this, djid, hpid, count, DataValueHelper.getDataValue(item.get("CurrKC"), "0"),
                                    DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"), ckid, "");
                        } else {
                            // Other document types save only the quantity here, with empty strings
                            // for price and total.
                            DocumentHelper.saveDataOfflineMoved(OfflineChoseHpActivity.this, djid, hpid, count, "", "");
                        }
                        setCartLayout();
                        break;
                    case R.id.bt_reduce:
                        // The new quantity is the shown value minus 1, with an empty field read as
                        // 0.
                        Double sl_new = Double.valueOf(DecimalsHelper.sub(String.valueOf(DataValueHelper.getDataValueDouble(ed_num.getText().toString().trim(), 0)), "1"));
                        if (documentType == 3) {
                            // Zero is a valid count, so counting 1 down to 0 still stores a record
                            // of 0; only going from 0 to -1 hides the field and deletes the
                            // record.
                            if (sl_new.compareTo(0.0) < 0) {
                                ed_num.setVisibility(View.GONE);
                                bt_reduce.setVisibility(View.GONE);
                                ed_num.setText("");
                                DataBaseMethodOffline.Del_Moved(OfflineChoseHpActivity.this, djid, hpid);
                            } else {
                                ed_num.setText(DecimalsHelper.subZeroAndDot(String.valueOf(sl_new)));
                                DataBaseMethodOffline.Del_Moved(OfflineChoseHpActivity.this, djid, hpid);
                                DataBaseMethodOffline.Check(OfflineChoseHpActivity.this, djid, hpid, ed_num.getText().toString().trim(), DataValueHelper.getDataValue(item.get("CurrKC"), "0"),
                                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"), ckid, "");
                            }
                        } else {
                            // For other documents a quantity of 0 means no entry, so going from 1
                            // to 0 hides the field and deletes the record.
                            if (sl_new.compareTo(0.0) <= 0) {
                                ed_num.setVisibility(View.GONE);
                                bt_reduce.setVisibility(View.GONE);
                                ed_num.setText("");
                                DataBaseMethodOffline.Del_Moved(OfflineChoseHpActivity.this, djid, hpid);
                            } else {
                                ed_num.setText(DecimalsHelper.subZeroAndDot(String.valueOf(sl_new)));
                                DocumentHelper.saveDataOfflineMoved(OfflineChoseHpActivity.this, djid, hpid, ed_num.getText().toString().trim(), "", "");
                            }
                        }
                        setCartLayout();
                        break;
                }
            }
        });

        //点击
        mHpListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a repeated tap that arrives too soon, so only one dialog opens.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Map map = (Map) adapter.getItem(position);
                // Stock-count documents open the counting dialog; any other type opens the dialog
                // that takes a quantity with a price.
                if (documentType == 3) {
                    OfflinePandianDialog dialog = new OfflinePandianDialog(OfflineChoseHpActivity.this, map, djid, R.style.ButtonDialogStyle);
                    dialogWindow(dialog);
                    dialog.show();
                    dialog.setOnSavePandianListener(new OnSavePandianListener() {
                        @Override
                        public void OnSave(String bt_kc, String value, String zj, String memo, String project) {
                            int hpid = DataValueHelper.getDataValueInt(map.get("id"), -1);
                            // Same delete-then-Check order as the plus button, but the stock
                            // before counting, the quantity and the memo come from the dialog.
                            DataBaseMethodOffline.Del_Moved(OfflineChoseHpActivity.this, djid, hpid);
                            DataBaseMethodOffline.Check(OfflineChoseHpActivity.this, djid, hpid, value, bt_kc, DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"), ckid, memo);
                            setCartLayout();
                            // Redraws the rows after the dialog's save so the list matches the
                            // stored entry.
                            mHpListAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    OfflineAddRukuChuDialog dialog = new OfflineAddRukuChuDialog(OfflineChoseHpActivity.this, map, djid, documentType, R.style.ButtonDialogStyle);
                    dialogWindow(dialog);
                    dialog.show();
                    dialog.setOnSaveWithPriceListener(new OnSaveWithPriceNoTaxAndProjectListener() {
                        @Override
                        public void OnSave(String value, String price, String zj, String memo, String project, int printType) {
                            int hpid = DataValueHelper.getDataValueInt(map.get("id"), -1);
                            // Saves the quantity, price, total and memo from the dialog for this
                            // item.
                            DocumentHelper.saveDataOfflineMoved(OfflineChoseHpActivity.this, djid, hpid, value, price, zj, memo);
                            setCartLayout();
                            mHpListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * Reloads the goods list with the current filters, replaces the adapter data and shows the
     * kind count, for example "共12种"; a null result shows 0.
     */
    private void init() {
        List<Map<String, Object>> list = getData();
        mHpListAdapter.setNewData(list);
        tvTotal.setText(new StringBuffer().append("共").append(list == null ? "0" : String.valueOf(list.size())).append("种").toString());
        // Also stops the pull indicator, because init is called from filter changes as well as
        // from pull-to-refresh.
        refreshLayout.finishRefresh();
    }

    /**
     * Counts the document's saved moved rows; one or more shows that number on the badge, a
     * checked cart icon and the save button, and none resets all three.
     */
    private void setCartLayout() {
        List<Map<String, Object>> list = DataBaseMethodOffline.Gt_Moved(this, djid, movedFields);
        if (list != null && list.size() > 0) {
            mQBadgeView.bindTarget(btCart)
                    .setShowShadow(false)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0, 0, true)
                    .setBadgeNumber(list.size());
            btSave.setVisibility(View.VISIBLE);
            btCart.setImageResource(R.mipmap.icon_cart_checked);
        } else {
            mQBadgeView.bindTarget(btCart)
                    .setShowShadow(false)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0, 0, true)
                    .setBadgeNumber(0);
            btCart.setImageResource(R.mipmap.icon_cart_normal);
            // INVISIBLE instead of GONE keeps the bottom bar's layout unchanged while the button
            // is hidden.
            btSave.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the badge up to date after returning from other screens, such as the cart list,
        // where entries may have changed.
        setCartLayout();
    }

    @OnClick({R.id.back, R.id.bt_cart, R.id.bt_hpbm, R.id.bt_save, R.id.sp_lb, R.id.layout_search, R.id.delete_icon})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bt_cart:
                intent.putExtra("djid", djid);
                intent.putExtra("documentType", documentType);
                intent.setClass(this,OfflineChosedHpListActivity.class);
                startActivityForResult(intent, REQUEST_CART);
                break;
            case R.id.bt_hpbm:
                // The tag holds the order to apply on this tap; a missing or non-numeric tag falls
                // back to 0, which setBtn_Order treats like 1.
                Object tag = btHpbm.getTag();
                int order = 0;
                try {
                    order = tag == null ? 0 : Integer.parseInt(tag.toString());
                } catch (Exception e) {
                    order = 0;
                }
                setBtn_Order(order);
                init();
                break;
            // Entries are already written on each change, so saving only leaves the screen.
            case R.id.bt_save:
                onBackPressed();
                break;
            case R.id.sp_lb:
                intent.setClass(this, ChoseHplbActivity.class);
                startActivityForResult(intent, REQUEST_LB);
                break;
            case R.id.layout_search:
                intent.setClass(this, SearchActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            // Clears the search text, restores the search placeholder and reloads the list without
            // a search filter.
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
        switch (requestCode) {
            case REQUEST_SEARCH:
                // The search and category screens report success with result code 1 and not
                // RESULT_OK, and only then is data read.
                if (resultCode == 1) {
                    setSeacherTextView(data.getStringExtra("searchString"));
                    init();
                }
                break;
            case REQUEST_LB:
                if (resultCode == 1) {
                    spLb.setText(data.getStringExtra("lb"));
                    // Stores the chosen index on spLb, which getData passes to getIdFromTextView
                    // as the category filter.
                    spLb.setTag(data.getStringExtra("index"));
                    init();
                }
                break;
            case REQUEST_CART:
                // The cart screen may have changed entries, so the rows are redrawn; the badge is
                // refreshed separately by onResume.
                mHpListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Queries goods for the warehouse, with the category id from spLb, the trimmed search text,
     * the sort direction and the stock flag (0 when unset).
     */
    private List<Map<String, Object>> getData() {
        return DataBaseMethodOffline.getHplist(this, hpFields, ckid,
                DocumentHelper.getIdFromTextView(spLb, ""), editSearch.getText().toString().trim(), dirction, DataValueHelper.getDataValueInt(btSift.getTag(R.id.isCkkc), 0));
    }

    /**
     * Shows the search text with its delete icon and hides the search placeholder image.
     */
    private void setSeacherTextView(String search) {
        editSearch.setText(search);
        deleteIcon.setVisibility(View.VISIBLE);
        layoutSearchEdit.setVisibility(View.VISIBLE);
        layoutSearchImg.setVisibility(View.GONE);
    }


    /**
     * Applies a code sort order and stores on btHpbm the order the next tap should pass. Trace:
     * tag 2 leads to the else branch, so dirction is 1 and the tag becomes 1; the next tap with
     * tag 1 sets dirction to 2 and the tag to 2, so the order toggles. The arrow images are set to
     * show which direction is active.
     */
    private void setBtn_Order(int order) {
        tvHpbm.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (order == 0 || order == 1) {
            btHpbm.setTag(2);
            imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up);
            imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_theme);
            dirction = 2;

        } else {
            btHpbm.setTag(1);
            imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_themecolor);
            imgArrowHpbm.setImageResource(R.mipmap.icon_arrow);
            dirction = 1;
        }
    }

    /**
     * Only delegates to the base class; both the back text and the save button end up here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
