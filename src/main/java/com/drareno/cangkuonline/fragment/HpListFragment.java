/*
 * Shows a paged, filterable item list loaded from the api/Item/apphpquery endpoint. The user can
 * narrow it by warehouse, category, search text, stock checkboxes, a side drawer of field filters
 * and two sort buttons. Most filter state lives in the bound views and their tags, so loadData
 * reads it back from the widgets on every request. Most filter changes go through initData, which
 * empties the adapter and asks for page 1, while pull-up load-more asks for the next page and
 * appends it. Responses fill the adapter, open a box detail screen when the server reports a box
 * match, or put a retryable error into the empty view; EventBus events and results from picker,
 * search and scan screens feed into the same reload path.
 */
package com.drareno.cangkuonline.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.drareno.cangkuonline.TextWatcher.TextToDeleteWatcher;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.activity.AddHpActivity;
import com.drareno.cangkuonline.activity.BoxDetailsActivity;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.ChoseHplbActivity;
import com.drareno.cangkuonline.activity.CompanyListActivity;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.HpListActivity;
import com.drareno.cangkuonline.activity.SearchNewActivity;
import com.drareno.cangkuonline.adapter.HpListAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectLogin;
import com.drareno.cangkuonline.helper.CodeHelper;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.SpanUtils;
import com.drareno.cangkuonline.helper.TimeCount;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.JldwUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the tip countdown, the adapter and empty view, and the sort and scan state used to build
 * each request; the bound views at the end double as storage for the filters.
 */
public class HpListFragment extends BaseFragment {

    /**
     * Host types passed to getInstance. SHOUYE and SCAN both put the passed code into the search
     * box, TODAY_CHANGE and UNDER_STOCK pre-check the matching checkbox, and of these four all but
     * SHOUYE show the back button. Only SCAN changes how requests are built, because initData
     * sends a scan query when the type is SCAN.
     */
    public static final int TYPE_SHOUYE = 0;
    public static final int TYPE_TODAY_CHANGE = 1;
    public static final int TYPE_UNDER_STOCK = 2;
    public static final int TYPE_SCAN = 3;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; each result there is
     * applied only when the result code is 1, and the returned intent is then expected to carry
     * the extras.
     */
    private static final int REQUEST_CK = 1;
    private static final int REQUEST_LB = 2;
    private static final int REQUEST_SEARCH = 3;
    private static final int REQUEST_FILTER = 4;
    private static final int REQUEST_SCAN = 5;
    private static final int REQUEST_DW = 6;

    /**
     * Values for the type argument of setBtn_Order; the click handler passes the matching literals
     * 1 and 2.
     */
    private static final int ORDER_ADDTIME = 1;
    private static final int ORDER_HPBM = 2;

    /**
     * Code string passed in through getInstance under "tm"; shown in the search box at start for
     * the SHOUYE and SCAN types, empty when the argument is absent.
     */
    private String tmStr = "";

    /**
     * Rows per request, sent as pagesize; a response with fewer rows than this ends load-more, and
     * getPageNum divides the loaded count by it.
     */
    private static final int PAGESIZE = 10;
    private HpListAdapter mHpListAdapter;
    private EmptyView emptyView;

    /**
     * Packs the arguments read back in onCreate and onCreateView. A ckid above 0 preselects that
     * warehouse, shows ckmc in the picker and starts the warehouse tip; a ckid of 0 or below
     * leaves the tip hidden.
     */
    public static HpListFragment getInstance(int ckid, String ckmc, int type, String tm) {
        HpListFragment fragment = new HpListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ckid", ckid);
        bundle.putInt("type", type);
        bundle.putString("tm", tm);
        bundle.putString("ckmc", ckmc);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept as a weak reference so request callbacks can tell whether the activity is gone; each of
     * the three callbacks returns early when it has been cleared.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            activityWeakReference = new WeakReference<Activity>((Activity) context);
        }
    }

    /**
     * Reads the arguments with defaults (ckid -1, type SHOUYE, empty code), registers with
     * EventBus for the fragment's whole lifetime, paired with onDestroy, and builds the tip
     * countdown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ckid = getArguments().getInt("ckid", -1);
        mType = getArguments().getInt("type", TYPE_SHOUYE);
        tmStr = getArguments().getString("tm", "");
        EventBus.getDefault().register(this);

        // Ten-second countdown ticking once a second; each tick writes the remaining whole seconds
        // into the tip's close label, so 7400 ms left shows 7, and the finish callback hides the
        // tip. It touches bound views, which is why onDestroyView cancels it.
        timeCount = new TimeCount(10000, 1000);// 构造倒计时对象
        timeCount.setTick(new TimeCount.tickImport() {
            @Override
            public void onTick(long millisUntilFinished) {
                btTipsCancel.setClickable(true);
                btTipsCancel.setText(getString(R.string. str_77, millisUntilFinished / 1000));
            }
        });
        timeCount.setFinish(new TimeCount.finishImport() {
            @Override
            public void onFinish() {
                layoutTips.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hplist, container, false);
        // ButterKnife.bind must run before initRecleView, which uses the bound list and warehouse
        // view. The first list load happens near the end of this method through setBtn_Order,
        // after the type-specific checkbox has been set.
        unbinder = ButterKnife.bind(this, view);
        initRecleView();

        // A preselected warehouse shows its name and a tip that hides itself when the countdown
        // finishes.
        if (ckid > 0) {
            String ckmc = getArguments().getString("ckmc", "");
            spCk.setText(getArguments().getString("ckmc", ""));
            tvTipsMsg.setText(SpanUtils.getTipsCk(getActivity(), ckmc));
            layoutTips.setVisibility(View.VISIBLE);
            timeCount.start();
        } else {
            layoutTips.setVisibility(View.GONE);
        }

        // The big-number tip stays hidden once the user has dismissed it, because the dismiss
        // button stores this preference flag.
        boolean isCancelTipBigNum = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CANCEL_HPLIST_TIPS_BIGNUM, false);
        if (isCancelTipBigNum) {
            layoutTipsBignum.setVisibility(View.GONE);
        } else {
            layoutTipsBignum.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout for users without the
        // add/edit right.
        if (RightsHelper.isHaveRight(RightsHelper.hp_addedit)) {
            addhpBtn.setVisibility(View.VISIBLE);
        } else {
            addhpBtn.setVisibility(View.INVISIBLE);
        }
        // The warehouse id is kept as text in the picker's tag; the adapter's ckid and the
        // request's ckid are both read from this view.
        spCk.setTag(String.valueOf(ckid));
        mHpListAdapter.setCkid(DocumentHelper.getIdFromTextView(spCk));
        // Each watcher is handed the clear or reset button that belongs to the field it watches.
        spCk.addTextChangedListener(new TextToDeleteWatcher(btDelCk));
        spLb.addTextChangedListener(new TextToDeleteWatcher(btDelLb));
        sccsEdit.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        tvResd1.addTextChangedListener(new TextWithResetWatcher(btResd1Reset));
        tvResd2.addTextChangedListener(new TextWithResetWatcher(btResd2Reset));

        // These setChecked calls run before the checkbox listeners are attached below, so they do
        // not start a load themselves; the preset box is included in the first request made by
        // setBtn_Order.
        switch (mType){
            case TYPE_SHOUYE:
                setSeacherTextView(tmStr);
                back.setVisibility(View.GONE);
                break;
            case TYPE_TODAY_CHANGE:
                ckTodayChange.setChecked(true);
                back.setVisibility(View.VISIBLE);
                break;
            case TYPE_UNDER_STOCK:
                ckUnderstock.setChecked(true);
                back.setVisibility(View.VISIBLE);
                break;
            case TYPE_SCAN:
                setSeacherTextView(tmStr);
                back.setVisibility(View.VISIBLE);
                break;
             default:
                 back.setVisibility(View.GONE);
        }

        // The sort buttons' tags hold their state: 0 inactive, 2 active with dirction 2, 1 active
        // with dirction 1. Calling setBtn_Order with type 1 and k 0 makes add-time sorting active
        // with dirction 2 and calls initData, which is the fragment's first list load.
        btAddtime.setTag(2);
        btHpbm.setTag(0);
        setBtn_Order(1, 0);

        // The today-change, overstock and understock boxes exclude each other: checking one
        // unchecks the other two and the only-stock box and sets the isCkkc tag to 0. Unchecking a
        // box that was on fires that box's own listener, which also calls initData, so one tap can
        // start more than one page-1 load.
        ckTodayChange.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckTodayChange.setChecked(isChecked);
                if (isChecked) {
                    ckOverstock.setChecked(false);
                    ckUnderstock.setChecked(false);
                    ckOnlystock.setChecked(false);
                    btSift.setTag(R.id.isCkkc, 0);
                }
                initData();
            }

        });
        ckOverstock.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckOverstock.setChecked(isChecked);
                if (isChecked) {
                    ckTodayChange.setChecked(false);
                    ckUnderstock.setChecked(false);
                    ckOnlystock.setChecked(false);
                    btSift.setTag(R.id.isCkkc, 0);
                }
                initData();
            }
        });
        ckUnderstock.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckUnderstock.setChecked(isChecked);
                if (isChecked) {
                    ckOverstock.setChecked(false);
                    ckTodayChange.setChecked(false);
                    ckOnlystock.setChecked(false);
                    btSift.setTag(R.id.isCkkc, 0);
                }
                initData();
            }
        });
        // Checking only-stock leaves the other three boxes as they are but sets isCkkc to 1, which
        // loadData sends as ckkc; bold, larger text marks it as on. Checking any of the other
        // three turns it off again.
        ckOnlystock.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckOnlystock.setChecked(isChecked);
                if (isChecked) {
                    ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    btSift.setTag(R.id.isCkkc, 1);
                } else {
                    ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    btSift.setTag(R.id.isCkkc, 0);
                }
                initData();
            }
        });

        // Custom field captions are set once the views are bound; the login handler repeats this.
        setRes();
        return view;
    }

    /**
     * Looks up the caption of each of the six text and two date custom fields in the RES_HP custom
     * config, keyed by the matching string resource, and writes it beside the drawer field that
     * loadData sends as res1 to res6 and resd1 and resd2.
     */
    private void setRes() {
        List<CustomItem> data = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HP));
        res1Text.setText(CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text1)));
        res2Text.setText(CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text2)));
        res3Text.setText(CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text3)));
        res4Text.setText(CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text4)));
        res5Text.setText(CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text5)));
        res6Text.setText(CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text6)));
        resd1Text.setText(CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_date1)));
        resd2Text.setText(CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_date2)));
    }

    /**
     * Sticky, so a login posted before this fragment registered is still delivered. On login the
     * custom field labels are reloaded and the list refreshed. Registration in onCreate delivers
     * the sticky login before the views exist; onCreateView loads the list then.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectLogin event) {
        if (event.isLogin() && getView() != null) {
            isLogin = true;
            setRes();
            initData();
        }
    }

    /**
     * Only a true flag reloads; the reload goes through initData, so it uses the host type's scan
     * mode and drops any pages already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectHpIsChange event) {
        if (event.getFlag()) {
            initData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Set in onAttach and read by every request callback.
     */
    private WeakReference<Activity> activityWeakReference;
    /**
     * Creates the empty view and adapter and wires the row clicks, child clicks, refresh and
     * load-more; it runs on each onCreateView, so a recreated view gets a new adapter.
     */
    private void initRecleView() {
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHpListAdapter = new HpListAdapter(getActivity());
        mHpListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        mHpListAdapter.setEmptyView(emptyView);
        mHpListAdapter.setCkid(DocumentHelper.getIdFromTextView(spCk));
        list.setAdapter(mHpListAdapter);
        // Only these three child views report child clicks, and the handler below switches on
        // them.
        mHpListAdapter.addChildClickViewIds(R.id.itemnum, R.id.tv_jldw, R.id.tv_bignum);
        mHpListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // For the tapped row, jldw1 is the item's Jldw2 unit text, jldw1Scale its BigNum
                // as a number and kcsl its stock; missing values fall back to empty text or 0.
                HpListItem item = (HpListItem) adapter.getItem(position);
                TextView bigNum = (TextView) adapter.getViewByPosition(position, R.id.tv_bignum);
                String jldw1 = DataValueHelper.getDataValue(item.getJldw2(), "");
                double jldw1Scale = DataValueHelper.getDataValueDouble(item.getBigNum(), 0.00D);
                double kcsl = DataValueHelper.getDataValueDouble(item.getKcsl(), 0.00D);
                switch (view.getId()){
                    case R.id.tv_jldw:
                    case R.id.itemnum:
                        // Tapping the quantity or the unit toggles the tv_bignum line. On show it
                        // is filled by JldwUtils.toBigNum from the unit, scale and stock, and a
                        // blank result leaves it hidden, so a row without a conversion never shows
                        // the line.
                        boolean isBigShown = bigNum.isShown();
                        if (!isBigShown) {
                            String s = JldwUtils.toBigNum(jldw1, String.valueOf(jldw1Scale), String.valueOf(kcsl));
                            bigNum.setText(s);
                            if (TextUtils.isEmpty(bigNum.getText().toString().trim())) { //如果没有简化，跳出不显示
                                return;
                            }
                            bigNum.setVisibility(View.VISIBLE);
                        } else {
                            bigNum.setVisibility(View.GONE);
                        }
                        break;
                    // Tapping the tv_bignum line flips between its current text and a breakdown
                    // built from DecimalsHelper.remainder of stock by scale: part 0, the jldw1
                    // unit, part 1, the item's JLDW unit and a trailing "=". The first tap saves
                    // the current text in the tag, and later taps swap text and tag.
                    case R.id.tv_bignum:
                        if (bigNum.getTag() == null) {
                            // A scale of 0 or less stops here, so the remainder is never taken by
                            // zero or a negative scale and the line keeps its text.
                            if (DecimalsHelper.compare(String.valueOf(jldw1Scale), "0") <= 0) {
                                return;
                            }

                            String result = "";
                            // Any failure in the remainder returns before the tag is set, so text
                            // and tag stay as they were and the next tap tries again.
                            try {
                                String[] baoKcsl = DecimalsHelper.remainder(String.valueOf(kcsl), String.valueOf(jldw1Scale));
                                result = baoKcsl[0] + jldw1 + baoKcsl[1] + DataValueHelper.getDataValue(item.getJLDW(), "") + "=";
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            bigNum.setTag(bigNum.getText().toString());
                            bigNum.setText(result);
                        } else {
                            String oldText = bigNum.getText().toString();
                            bigNum.setText(bigNum.getTag().toString());
                            bigNum.setTag(oldText);
                        }
                        break;

                }
            }
        });

        mHpListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the single-item page with the item's id as a string plus its hpmc, hpbm,
                // ggxh and kcsl values as extras.
                HpListItem item = (HpListItem) adapter.getItem(position);

                Intent intent = new Intent();
                intent.setClass(getActivity(), HpInfoSinglePageActivity.class);
                intent.putExtra("id", String.valueOf(item.getId()));
                intent.putExtra("hpmc", item.getHPMC());
                intent.putExtra("hpbm", item.getHPBM());
                intent.putExtra("ggxh", item.getGGXH());
                intent.putExtra("kcsl", item.getKcsl());
                startActivity(intent);
            }
        });

        // Pull-to-refresh takes the same path as a filter change.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the scan mode of the last page-1 request.
                loadData(false, isScanQuery);
            }
        });
    }

    private void initData() {
        // The adapter is cleared before loading because getPageNum counts loaded rows, so page 1
        // starts from an empty list. Scan mode here follows the host type only, so a scan started
        // through scanTm under another type falls back to normal queries at the next initData.
        emptyView.show(true);
        mHpListAdapter.setNewInstance(new ArrayList<>());
        loadData(true, mType == TYPE_SCAN);
    }

    @OnClick({R.id.layout_search, R.id.sp_ck, R.id.sp_lb, R.id.bt_sift, R.id.bt_hpbm, R.id.bt_addtime, R.id.delete_icon,
            R.id.fab, R.id.back, R.id.addhpBtn, R.id.scanBtn, R.id.bt_tips_cancel, R.id.tv_resd1, R.id.tv_resd2, R.id.cancel,
            R.id.reset, R.id.confirm, R.id.bt_del_ck, R.id.bt_del_lb, R.id.sccslayout, R.id.bt_dw_reset, R.id.bt_resd1_reset,
            R.id.bt_resd2_reset, R.id.bt_tips_cancel_bignum})
    public void onViewClicked(View view) {
        // Repeated quick taps on the same view id are dropped before any intent is built.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            // Clearing the warehouse also hides its tip and hands the adapter the new id before
            // reloading. The break sits inside the if, so an empty field falls through to the
            // picker.
            case R.id.bt_del_ck:
                if (!spCk.getText().toString().equals("")) {
                    spCk.setText("");
                    spCk.setTag("");
                    layoutTips.setVisibility(View.GONE);
                    mHpListAdapter.setCkid(DocumentHelper.getIdFromTextView(spCk));
                    initData();
                    break;
                }
                // 未选仓库时按选择仓库处理
            case R.id.sp_ck:
                intent.setClass(getActivity(), ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            // Same pattern for the category: a filled field is cleared in text and tag and the
            // list reloads, and an empty one opens the picker.
            case R.id.bt_del_lb:
                if (!spLb.getText().toString().equals("")) {
                    spLb.setText("");
                    spLb.setTag("");
                    initData();
                    break;
                }
                // 未选类别时按选择类别处理
            case R.id.sp_lb:
                intent.setClass(getActivity(), ChoseHplbActivity.class);
                startActivityForResult(intent, REQUEST_LB);
                break;


            // Picks a company for the drawer's sccs field; the result only fills the field, and
            // the list reloads when the drawer is confirmed.
            case R.id.sccslayout:
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_DW);
                break;
            case R.id.bt_addtime:
                // Reads this button's state from its tag and passes it as k; a tag that is not a
                // number makes setBtn_Order start over with k 0. For example, tag 2 gives k 2, so
                // the sort flips to dirction 1 and the tag becomes 1.
                Object tagAddTime = btAddtime.getTag();
                int ifOrderAddTime = 0;
                try {
                    if (tagAddTime != null) {
                        ifOrderAddTime = Integer.parseInt(tagAddTime.toString());
                    }
                    setBtn_Order(1, ifOrderAddTime);
                } catch (Exception e) {
                    setBtn_Order(1, 0);
                }
                break;
            // Same toggle for the hpbm sort button; a click while it is inactive (tag 0) starts
            // with dirction 2.
            case R.id.bt_hpbm:
                Object tag = btHpbm.getTag();
                int ifOrderHpbm = 0;
                try {
                    if (tag != null) {
                        ifOrderHpbm = Integer.parseInt(tag.toString());
                    }
                    setBtn_Order(2, ifOrderHpbm);
                } catch (Exception e) {
                    setBtn_Order(2, 0);
                }
                break;
            // The reset buttons only clear one drawer field; nothing reloads until the drawer is
            // confirmed or reset.
            case R.id.bt_dw_reset:
                sccsEdit.setText("");
                break;

            case R.id.bt_resd1_reset:
                tvResd1.setText("");
                break;
            case R.id.bt_resd2_reset:
                tvResd2.setText("");
                break;
            // The filter drawer opens from the end edge.
            case R.id.bt_sift:
                drawer.openDrawer(GravityCompat.END);
                break;
            // Cancel closes without reloading but keeps whatever was typed, and those values still
            // go into the next request of any kind.
            case R.id.cancel:
                drawer.closeDrawer(GravityCompat.END);
                break;
            // Confirm loads page 1 with the drawer values, then closes the drawer.
            case R.id.confirm:
                initData();
                drawer.closeDrawer(GravityCompat.END);
                break;

            // Reset clears the drawer fields and reloads at once, leaving the drawer open.
            case R.id.reset:
                initSearchTextDrawerLayout();
                initData();
                break;
            case R.id.addhpBtn:
                intent.setClass(getActivity(), AddHpActivity.class);
                startActivity(intent);
                break;
            // Both scan buttons open the scanner in its ONLY_CODE mode; the code returns through
            // REQUEST_SCAN into scanTm.
            case R.id.scanBtn:
            case R.id.fab:
                intent.setClass(getActivity(), CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_SCAN);
                break;

            // Picked dates are written as yyyy-MM-dd, the text loadData sends as resd1; the second
            // picker below does the same for resd2.
            case R.id.tv_resd1:
                TimePickerView datepicker1 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build();
                datepicker1.show();
                break;
            case R.id.tv_resd2:
                TimePickerView datepicker2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build();
                datepicker2.show();
                break;
            // Hiding the tip early leaves the countdown running, and its finish callback hides the
            // already hidden tip again.
            case R.id.bt_tips_cancel:
                layoutTips.setVisibility(View.GONE);
                break;
            case R.id.bt_tips_cancel_bignum:
                // commit writes the flag synchronously, so it is in place when onCreateView reads
                // it the next time this screen is built.
                MyApplication.getInstance().getSharedPreferences().edit().putBoolean(ShareprefenceBean.IS_CANCEL_HPLIST_TIPS_BIGNUM, true).commit();
                layoutTipsBignum.setVisibility(View.GONE);
                break;

            case R.id.layout_search:
                // The search screen starts with the current text; a result with code 1 comes back
                // through REQUEST_SEARCH.
                intent.putExtra("searchString", editSearch.getText().toString());
                intent.setClass(getActivity(), SearchNewActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.delete_icon:
                // Clearing the search swaps the text box back to the placeholder layout and
                // reloads without a search term.
                editSearch.setText("");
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
            case REQUEST_CK:
                // The tag is set to the returned id before it is read back, so the tip test and
                // the adapter use the new warehouse. The tip and its countdown appear only for an
                // id above 0.
                if (resultCode == 1) {
                    String ckmc  = data.getStringExtra("ckmc");
                    spCk.setText(data.getStringExtra("ckmc"));
                    spCk.setTag(data.getStringExtra("id"));
                    if (DocumentHelper.getIdFromTextView(spCk) > 0) {
                        tvTipsMsg.setText(SpanUtils.getTipsCk(getActivity(), ckmc));
                        layoutTips.setVisibility(View.VISIBLE);
                        timeCount.start();
                    } else {
                        layoutTips.setVisibility(View.GONE);

                    }

                    mHpListAdapter.setCkid(DocumentHelper.getIdFromTextView(spCk));
                    initData();
                }
                break;
            case REQUEST_LB:
                if (resultCode == 1) {
                    // The category index goes into the tag, which loadData sends as LBIndex.
                    spLb.setText(data.getStringExtra("lb"));
                    spLb.setTag(data.getStringExtra("index"));
                    initData();
                }
                break;
            case REQUEST_SEARCH:
                if (resultCode == 1) {
                    setSeacherTextView(data.getStringExtra("searchString"));
                    // showLoading is matched by hideLoading in each request callback that still
                    // finds the activity.
                    showLoading();
                    initData();
                }
                break;
            case REQUEST_FILTER:
                if (resultCode == 1) {
                    // Filter values are kept on the sift button's tags, keyed by resource id;
                    // loadData reads the isCkkc tag as ckkc.
                    btSift.setTag(R.id.sccs, data.getStringExtra("sccs"));
                    btSift.setTag(R.id.hpmc, data.getStringExtra("hpmc"));
                    btSift.setTag(R.id.ggxh, data.getStringExtra("ggxh"));
                    btSift.setTag(R.id.hpbm, data.getStringExtra("hpbm"));
                    btSift.setTag(R.id.hptm, data.getStringExtra("hptm"));
                    btSift.setTag(R.id.isCkkc, data.getIntExtra("isCkkc", 0));
                    initData();
                }
                break;
            case REQUEST_SCAN:
                if (resultCode == 1) {
                    // The scanned code goes through scanTm, which forces scan mode.
                    String tm = data.getStringExtra("tm");
                    scanTm(tm);
                }
                break;
            case REQUEST_DW:
                if (resultCode == 1) {
                    // Only fills the field; the drawer's confirm reloads.
                    sccsEdit.setText(data.getStringExtra("dwName"));
                }
                break;
            default:
                break;
        }

    }

    public void scanTm(String tm) {
        // Public, so the host can hand a scanned code to the fragment. It mirrors initData but
        // always asks for page 1 in scan mode, which also makes later load-more requests use scan
        // mode until the next page-1 load.
        setSeacherTextView(tm);
        showLoading();
        emptyView.show(true);
        mHpListAdapter.setNewInstance(new ArrayList<HpListItem>());
        loadData(true, true);

    }
    /**
     * 设置搜索框文字
     *
     * @param text 搜索文字，为空时显示空字符串
     */
    private void setSeacherTextView(String text) {
        // Even an empty text switches to the edit layout with the delete icon showing.
        if(TextUtils.isEmpty(text)){
            text = "";
        }
        editSearch.setText(text);
        deleteIcon.setVisibility(View.VISIBLE);
        layoutSearchEdit.setVisibility(View.VISIBLE);
        layoutSearchImg.setVisibility(View.GONE);
    }

    private void initSearchText() {
        // Clears the search text, category and drawer fields without reloading; the warehouse
        // stays as it is.
        editSearch.setText("");
        spLb.setText("");
        spLb.setTag(null);
        initSearchTextDrawerLayout();
    }
    private void initSearchTextDrawerLayout() {
        // Callers reload afterwards; the existence radio group is cleared along with the text
        // fields.
        sccsEdit.setText("");
        hpmcEdit.setText("");
        ggxhEdit.setText("");
        hpbmEdit.setText("");
        hptmEdit.setText("");
        existenceRadioGroup.clearCheck();
        res1.setText("");
        res2.setText("");
        res3.setText("");
        res4.setText("");
        res5.setText("");
        res6.setText("");
        tvResd1.setText("");
        tvResd2.setText("");
    }

    private int getPageNum() {
        // Works out the next page number from the rows already loaded. With full pages: 0 rows
        // gives 1; 10 rows gives 11/10+1 = 2 with no remainder, so 2; 20 rows gives 3. After a
        // short page load-more is closed with no more data, so counts that are not a multiple of
        // PAGESIZE do not normally reach this method.
        int pageNum = 1;
        int count = mHpListAdapter.getData() == null ? 0 : mHpListAdapter.getData().size();
        if (count > 0) {
            pageNum = (count + 1) / PAGESIZE + 1;
            if (count % PAGESIZE > 0) {
                pageNum += 1;
            }
        }
        return pageNum;
    }


    private int getHpselecttype() {
        // Maps the exclusive checkboxes to hpselecttype: 1 today change, 2 understock, 3
        // overstock, and -1 for none, which leaves the parameter out. The checks run in this
        // order, so if more than one box were checked the first one wins.
        if (ckTodayChange.isChecked()) {
            return 1;
        } else if (ckUnderstock.isChecked()) {
            return 2;
        } else if (ckOverstock.isChecked()) {
            return 3;
        }
        return -1;
    }

    /**
     * Created in onCreate, started whenever a warehouse id above 0 is shown, and cancelled in
     * onDestroyView.
     */
    private TimeCount timeCount;
    /**
     * 加载数据
     */
    private void loadData(boolean isfresh, boolean isScan) {
        // Builds the apphpquery request. isfresh asks for page 1 and re-enables load-more;
        // otherwise load-more asks for getPageNum().
        // Scan mode sends querytype 3 with only the code in HPTM and ignores the category and
        // drawer filters. Normal mode sends querytype 1 plus every non-empty trimmed filter; empty
        // filters are left out rather than sent blank.
        if (isfresh) {
            // Reopens load-more after an earlier short page closed it; the scan mode is recorded
            // only on page-1 loads, for the load-more listener to reuse.
            refreshLayout.setNoMoreData(false);
            isScanQuery = isScan;
        }
        List<OkhttpManager.Param> paramList = new ArrayList<>();
        // Session values come from shared preferences, with an empty SerId and a LoginFlag of 1
        // when nothing is stored.
        paramList.add(new OkhttpManager.Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")));
        paramList.add(new OkhttpManager.Param("LoginFlag", MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG, 1)));
        paramList.add(new OkhttpManager.Param("pagesize", PAGESIZE));

        int pageIndex = 1;
        if (!isfresh) {
            pageIndex = getPageNum();
        }
        paramList.add(new OkhttpManager.Param("page", pageIndex));
        // Sort values come from setBtn_Order; direc is always 9.
        paramList.add(new OkhttpManager.Param("dirction", dirction));
        paramList.add(new OkhttpManager.Param("sorttype", sorttype));
        paramList.add(new OkhttpManager.Param("direc", 9));
        // A missing tag reads as 0, and 0 leaves ckkc out.
        int isCkkc = DataValueHelper.getDataValueInt(btSift.getTag(R.id.isCkkc), 0);
        if (isCkkc != 0) {
            paramList.add(new OkhttpManager.Param("ckkc", isCkkc));
        }
        // Sent for any id above -1.
        if (DocumentHelper.getIdFromTextView(spCk) > -1) {
            paramList.add(new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(spCk)));
        }
        if (!isScan) {
            paramList.add(new OkhttpManager.Param("querytype", 1));
            // The search text is sent as typed, untrimmed, unlike the drawer fields below.
            if (!editSearch.getText().toString().equals("")) {
                paramList.add(new OkhttpManager.Param("hpcompplex", editSearch.getText().toString()));
            }
            if (getHpselecttype() != -1) {
                paramList.add(new OkhttpManager.Param("hpselecttype", getHpselecttype()));
            }
            // An empty result from the category view leaves LBIndex out.
            if (!DocumentHelper.getIdFromTextView(spLb, "").equals("")) {
                paramList.add(new OkhttpManager.Param("LBIndex", DocumentHelper.getIdFromTextView(spLb, "")));
            }
            String sccs = sccsEdit.getText().toString().trim();
            if (!sccs.equals("")) {
                paramList.add(new OkhttpManager.Param("SCCS", sccs));
            }
            String hpmc = hpmcEdit.getText().toString().trim();
            if (!hpmc.equals("")) {
                paramList.add(new OkhttpManager.Param("HPMC", hpmc));
            }
            String ggxh = ggxhEdit.getText().toString().trim();
            if (!ggxh.equals("")) {
                paramList.add(new OkhttpManager.Param("GGXH", ggxh));
            }
            String hpbm = hpbmEdit.getText().toString().trim();
            if (!hpbm.equals("")) {
                paramList.add(new OkhttpManager.Param("HPBM", hpbm));
            }
            String hptm = hptmEdit.getText().toString().trim();
            if (!hptm.equals("")) {
                paramList.add(new OkhttpManager.Param("HPTM", hptm));
            }
            String res1 = this.res1.getText().toString().trim();
            if (!res1.equals("")) {
                paramList.add(new OkhttpManager.Param("res1", res1));
            }
            String res2 = this.res2.getText().toString().trim();
            if (!res2.equals("")) {
                paramList.add(new OkhttpManager.Param("res2", res2));
            }
            String res3 = this.res3.getText().toString().trim();
            if (!res3.equals("")) {
                paramList.add(new OkhttpManager.Param("res3", res3));
            }
            String res4 = this.res4.getText().toString().trim();
            if (!res4.equals("")) {
                paramList.add(new OkhttpManager.Param("res4", res4));
            }
            String res5 = this.res5.getText().toString().trim();
            if (!res5.equals("")) {
                paramList.add(new OkhttpManager.Param("res5", res5));
            }
            String res6 = this.res6.getText().toString().trim();
            if (!res6.equals("")) {
                paramList.add(new OkhttpManager.Param("res6", res6));
            }
            String resd1 = tvResd1.getText().toString().trim();
            if (!resd1.equals("")) {
                paramList.add(new OkhttpManager.Param("resd1", resd1));
            }
            String resd2 = tvResd2.getText().toString().trim();
            if (!resd2.equals("")) {
                paramList.add(new OkhttpManager.Param("resd2", resd2));
            }
        } else {
            paramList.add(new OkhttpManager.Param("querytype", 3));
            // Scan mode takes the code from the search box, trims it and passes it through
            // CodeHelper.getRealTM and then getMatchTM before sending it as HPTM.
            String tm = CodeHelper.getRealTM(editSearch.getText().toString().trim());
            tm = CodeHelper.getMatchTM(getActivity(), tm);

            paramList.add(new OkhttpManager.Param("HPTM", tm));
        }
        OkhttpManager.Param[] params = CommonUtils.toParamArrary(paramList);
        // Posted asynchronously as JSON; each callback that still finds the activity ends the
        // refresh or load-more that matches isfresh, marking failures with false.
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Item/apphpquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                // Here hideLoading runs before the activity check, unlike the other two callbacks.
                // The error text shows the HTTP status and the response, and its retry reloads
                // page 1 in the same mode.
                hideLoading();
                Activity context = activityWeakReference.get();
                if (context == null) {
                    return;
                }
                if (isfresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault("服务器异常-" + statusCode + ":" + response.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true, isScan);
                    }
                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Network or IO failure: logs the request and offers the same page-1 retry.
                Log.v("rusult_Failure-------:", request.toString());
                Activity context = activityWeakReference.get();
                if (context == null) {
                    return;
                }
                hideLoading();
                if (isfresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault("服务器异常:" + request.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true, isScan);
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                Activity context = activityWeakReference.get();
                if (context == null) {
                    return;
                }
                hideLoading();
                try {
                    // A false status shows errorMsg; a missing key or a malformed body throws
                    // JSONException and shows the parse error instead. Both offer a page-1 retry.
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("status")) {
                        JSONObject resdata = object.getJSONObject("resData");
                        int total = resdata.getInt("total");
                        // The label shows the server's total count, not the number of rows loaded
                        // so far.
                        tvTotal.setText(getString(R.string.total_data_kind, total));
                        Gson gson = new Gson();
                        // rows is read as JSON text and parsed again with Gson so each element
                        // maps onto HpListItem.
                        JsonArray rowsArray = new JsonParser().parse(resdata.getString("rows")).getAsJsonArray();
                        List<HpListItem> hpListItemList = new ArrayList<>();
                        for (JsonElement rowsBean : rowsArray) {

                            HpListItem hpListItem = gson.fromJson(rowsBean, new TypeToken<HpListItem>() {
                            }.getType());
                            hpListItemList.add(hpListItem);
                            hpListItem.getBoxingcode();
                        }
                        // isMatchBoxing must be present, or getBoolean throws and the parse-error
                        // path runs. On a match the box detail screen opens with boxingcode, the
                        // host is finished when it is an HpListActivity, and the list keeps its
                        // old rows.
                        boolean  isMatchboxing =resdata.getBoolean("isMatchBoxing");
                        if (isMatchboxing) {
                            String code = resdata.getString("boxingcode");
                            Intent intent = new Intent(context, BoxDetailsActivity.class);
                            intent.putExtra("boxNo", code);
                            startActivity(intent);
                            if(context instanceof HpListActivity){
                                context.finish();
                            }
                            if (isfresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            return;
                        }

                        // Page 1 replaces the list; fewer rows than PAGESIZE, say 7, also closes
                        // load-more. An empty page shows the no-items view.
                        if (isfresh) {
                            if (rowsArray.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            mHpListAdapter.setNewInstance(hpListItemList);
                            if (hpListItemList.isEmpty()) {
                                emptyView.showNoneHp();
                            }
                        } else {
                            // A later page is appended, and a short page closes load-more until
                            // the next page-1 load reopens it.
                            if (rowsArray.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            mHpListAdapter.addData(hpListItemList);
                        }
                    } else {
                        if (isfresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("加载错误," + object.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true, isScan);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isfresh) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true, isScan);
                        }
                    });

                }
            }

        }, params);

    }

    /**
     * Initial sort state: the same values setBtn_Order sets for add time with k 0.
     */
    private int dirction = 2;
    private int sorttype = 1;
    /**
     * Warehouse id from the arguments; -1 when absent.
     */
    private int ckid = -1;
    /**
     * Set by the login handler.
     */
    private boolean isLogin = false;
    /**
     * Host type from the arguments; decides the preset checkbox and whether initData queries in
     * scan mode.
     */
    private int mType = TYPE_SHOUYE;
    /**
     * Mode of the last page-1 request, reused by load-more.
     */
    private boolean isScanQuery = false;

    /**
     * 设置按钮 排序状态
     *
     * @param type 1、时间 2、货品编码
     * @param k    按钮当前的排序标记，为 0 或 1 时 dirction 设为 2，否则设为 1
     */
    private void setBtn_Order(int type, int k) {

        // Highlights the chosen sort button and resets the other's tag to 0, so the other button's
        // next click starts at dirction 2. It then sets sorttype and dirction, and every branch
        // ends in initData. A type other than 1 or 2 changes nothing.
        switch (type) {
            case ORDER_ADDTIME:
                tvAddtime.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                btHpbm.setTag(0);
                tvHpbm.setTextColor(getActivity().getResources().getColor(R.color.grey_text));
                imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_order);
                imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_order);
                imgArrowHpbmUp.setVisibility(View.VISIBLE);
                imgArrowHpbm.setVisibility(View.VISIBLE);
                tvAddtime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvHpbm.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAddtime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvHpbm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                sorttype = 1;

                // For example, a tag of 2 from an earlier click reaches the else branch: the up
                // arrow is highlighted, the tag becomes 1 and dirction 1. The next click passes 1
                // and returns to tag 2 and dirction 2.
                if (k == 0 || k == 1) {
                    btAddtime.setTag(2);
                    imgArrowAddtimeUp.setVisibility(View.GONE);
                    imgArrowAddtime.setVisibility(View.VISIBLE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_themecolor_order);
                    dirction = 2;
                    initData();
                } else {
                    btAddtime.setTag(1);
                    imgArrowAddtimeUp.setVisibility(View.VISIBLE);
                    imgArrowAddtime.setVisibility(View.GONE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_themecolor_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_order);
                    dirction = 1;
                    initData();
                }
                break;
            case ORDER_HPBM:
                tvHpbm.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                btAddtime.setTag(0);
                tvAddtime.setTextColor(getActivity().getResources().getColor(R.color.grey_text));
                imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_order);
                imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_order);
                imgArrowAddtime.setVisibility(View.VISIBLE);
                imgArrowAddtimeUp.setVisibility(View.VISIBLE);
                tvHpbm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAddtime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvHpbm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvAddtime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                sorttype = 2;
                // Same two states as for add time, shown on the hpbm button's arrows.
                switch (k) {
                    case 0:
                    case 1:
                        btHpbm.setTag(2);
                        imgArrowHpbmUp.setVisibility(View.GONE);
                        imgArrowHpbm.setVisibility(View.VISIBLE);
                        imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_order);
                        imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_themecolor_order);
                        dirction = 2;
                        initData();

                        break;
                    default:
                        btHpbm.setTag(1);
                        imgArrowHpbmUp.setVisibility(View.VISIBLE);
                        imgArrowHpbm.setVisibility(View.GONE);
                        imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_themecolor_order);
                        imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_order);
                        dirction = 1;
                        initData();
                        break;
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the tip countdown so its callbacks do not write to views after the view is gone.
        timeCount.cancel();
    }

    /**
     * Bound by ButterKnife in onCreateView and null before that, like every bound field below.
     */
    @BindView(R.id.existenceRadioButton)
    RadioButton existenceRadioButton;
    @BindView(R.id.nonexistenceRadioButton)
    RadioButton nonexistenceRadioButton;
    @BindView(R.id.existenceRadioGroup)
    RadioGroup existenceRadioGroup;
    /**
     * Returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Owns pull-to-refresh and load-more; each request callback that still finds the activity ends
     * one of them.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_search_img)
    LinearLayout layoutSearchImg;
    @BindView(R.id.layout_search_edit)
    LinearLayout layoutSearchEdit;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    /**
     * Read as the search term for normal queries and as the code in scan mode.
     */
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    /**
     * Text is the warehouse name; the tag holds the id as text.
     */
    @BindView(R.id.sp_ck)
    TextView spCk;
    /**
     * Text is the category; the tag holds its index.
     */
    @BindView(R.id.sp_lb)
    TextView spLb;
    /**
     * Tag holds the add-time sort state: 0, 1 or 2.
     */
    @BindView(R.id.bt_addtime)
    LinearLayout btAddtime;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.img_arrow_addtime_up)
    ImageView imgArrowAddtimeUp;
    @BindView(R.id.img_arrow_addtime)
    ImageView imgArrowAddtime;
    /**
     * Tag holds the hpbm sort state: 0, 1 or 2.
     */
    @BindView(R.id.bt_hpbm)
    LinearLayout btHpbm;
    @BindView(R.id.tv_hpbm)
    TextView tvHpbm;
    @BindView(R.id.img_arrow_hpbm_up)
    ImageView imgArrowHpbmUp;
    @BindView(R.id.img_arrow_hpbm)
    ImageView imgArrowHpbm;
    /**
     * Opens the drawer; its tags, keyed by resource id, carry the isCkkc flag that loadData sends.
     */
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    /**
     * Warehouse tip, shown when a warehouse id above 0 is set and hidden by the countdown or its
     * close label.
     */
    @BindView(R.id.layout_tips)
    LinearLayout layoutTips;
    @BindView(R.id.tv_tips_msg)
    TextView tvTipsMsg;
    @BindView(R.id.bt_tips_cancel)
    TextView btTipsCancel;
    @BindView(R.id.bt_tips_cancel_bignum)
    ImageView btTipsCancelBignum;
    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;

    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.sccs_edit)
    TextView sccsEdit;
    @BindView(R.id.sccslayout)
    LinearLayout sccslayout;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.bt_del_ck)
    ImageButton btDelCk;
    @BindView(R.id.bt_del_lb)
    ImageButton btDelLb;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ck_today_change)
    CheckBox ckTodayChange;
    @BindView(R.id.ck_overstock)
    CheckBox ckOverstock;
    @BindView(R.id.ck_understock)
    CheckBox ckUnderstock;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    @BindView(R.id.hpmc_edit)
    EditText hpmcEdit;
    @BindView(R.id.ggxh_edit)
    EditText ggxhEdit;
    @BindView(R.id.hpbm_edit)
    EditText hpbmEdit;
    @BindView(R.id.hptm_edit)
    EditText hptmEdit;
    @BindView(R.id.layout_res)
    LinearLayout layoutRes;
    @BindView(R.id.res1)
    EditText res1;
    @BindView(R.id.res2)
    EditText res2;
    @BindView(R.id.res3)
    EditText res3;
    @BindView(R.id.res4)
    EditText res4;
    @BindView(R.id.res5)
    EditText res5;
    @BindView(R.id.res1_text)
    TextView res1Text;
    @BindView(R.id.res2_text)
    TextView res2Text;
    @BindView(R.id.res3_text)
    TextView res3Text;
    @BindView(R.id.res4_text)
    TextView res4Text;
    @BindView(R.id.res5_text)
    TextView res5Text;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.res6)
    EditText res6;
    @BindView(R.id.res6_text)
    TextView res6Text;
    @BindView(R.id.tv_resd1)
    TextView tvResd1;
    @BindView(R.id.resd1_text)
    TextView resd1Text;
    @BindView(R.id.bt_resd1_reset)
    ImageView btResd1Reset;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.resd2_text)
    TextView resd2Text;
    @BindView(R.id.bt_resd2_reset)
    ImageView btResd2Reset;
    @BindView(R.id.fab)
    MyFloatActionButton fab;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.addhpBtn)
    ImageButton addhpBtn;
    @BindView(R.id.scanBtn)
    ImageButton scanBtn;
}
