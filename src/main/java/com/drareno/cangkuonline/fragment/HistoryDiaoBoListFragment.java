/*
 * Shows a paged list of transfer documents fetched from the server's Transm endpoints and lets the
 * user filter it and act on each row: confirm the inbound or outbound step, delete, revoke,
 * resubmit or audit. All filter state lives in the bound views: search text, the date label and
 * range, three warehouse pickers, free-text fields and the status radio group. loadData reads
 * every one of them at the moment it is called, so changing a filter means updating its view and
 * then calling loadData(true). Row actions post to the server and reload the first page when the
 * server answers with status true, and child screens report back through onActivityResult with
 * result code 1. Views are bound and EventBus is registered in onCreateView before the first load,
 * and both are released in onDestroyView.
 */
package com.drareno.cangkuonline.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextToDeleteWatcher;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.DiaoboActivity;
import com.drareno.cangkuonline.activity.DiaoboComfireActivity;
import com.drareno.cangkuonline.activity.DiaoboDetailsNewActivity;
import com.drareno.cangkuonline.activity.SearchNewActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.order.HistoryDJListNewAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.ComfireDiaoboDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDJIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDiaoBoListFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;
    /**
     * Initial status tab taken from the arguments. onCreateView maps 0 to radioBtnAll, 1 to
     * radioBtnBeibohui, 2 to radioBtnDaishenhe, 3 to radioBtnRk and 4 to radioBtnCk. getStatus
     * returns the same numbers, so the two mappings must change together.
     */
    private int status;
    /**
     * Sent as pagesize on every query and compared with the number of rows returned: a page with
     * fewer than 20 rows marks the list as complete. getPageNum also divides the loaded row count
     * by this value.
     */
    private static final int PAGESIZE = 20;
    private HistoryDJListNewAdapter adapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_del_date)
    ImageButton btDelDate;
    @BindView(R.id.sp_date)
    TextView spDate;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.ed_dh)
    EditText edDh;


    @BindView(R.id.bt_sck_reset)
    ImageView btSckReset;
    @BindView(R.id.tv_sck)
    TextView tvSck;
    @BindView(R.id.ed_jbr)
    EditText edJbr;
    @BindView(R.id.ed_lrr)
    EditText edLrr;

    @BindView(R.id.ed_res1)
    EditText edRes1;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;

    @BindView(R.id.layout_jbr)
    LinearLayout layoutJbr;

    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.tv_res1_name)
    TextView tvRes1Name;
    @BindView(R.id.ed_res2)
    EditText edRes2;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.tv_res2_name)
    TextView tvRes2Name;
    @BindView(R.id.ed_res3)
    EditText edRes3;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.tv_res3_name)
    TextView tvRes3Name;
    @BindView(R.id.ed_res4)
    EditText edRes4;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.tv_res4_name)
    TextView tvRes4Name;
    @BindView(R.id.ed_res5)
    EditText edRes5;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.tv_res5_name)
    TextView tvRes5Name;
    @BindView(R.id.ed_res6)
    EditText edRes6;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.tv_res6_name)
    TextView tvRes6Name;
    @BindView(R.id.ed_res7)
    EditText edRes7;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.tv_res7_name)
    TextView tvRes7Name;
    @BindView(R.id.ed_res8)
    EditText edRes8;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    @BindView(R.id.tv_res8_name)
    TextView tvRes8Name;
    @BindView(R.id.sp_ck_out)
    TextView spCkOut;
    @BindView(R.id.bt_del_ck_out)
    ImageButton btDelCkOut;

    @BindView(R.id.sp_ck_in)
    TextView spCkIn;
    @BindView(R.id.bt_del_ck_in)
    ImageButton btDelCkIn;

    private String sql = "";
    /**
     * Holds the ButterKnife binding made in onCreateView. It is released in onDestroyView, after
     * which the bound view fields must not be used.
     */
    Unbinder unbinder;
    /**
     * Sent as ismydoc on every query. It is fixed by the arguments for the fragment's lifetime.
     */
    private boolean isMy = false;
    /**
     * Each startActivityForResult call in this class passes one of these codes, and
     * onActivityResult switches on them, so the values must stay distinct from one another.
     */
    private static final int REQUEST_CK_OUT = 1;
    private static final int REQUEST_CK_IN = 2;
    private static final int REQUEST_COMFIRE = 3;
    private static final int REQUEST_DCK = 6;
    private static final int REQUEST_SCK = 7;
    private static final int REQUEST_CK = 4;
    protected static final int REQUEST_SEARCH = 5;
    protected static final int REQUEST_SCAN = 8;
    /**
     * Tag placed on edSearch after a barcode scan, and also the default that getScanType returns
     * when no preference is stored. When edSearch's tag matches this value, loadData sends an
     * empty scanType.
     */
    public static final int SEARCH_TYPE_SCAN = 2;
    @BindView(R.id.sp_ck)
    TextView spCk;
    @BindView(R.id.bt_del_ck)
    ImageButton btDelCk;
    @BindView(R.id.addhpBtn)
    ImageButton addhpBtn;
    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;
    /**
     * onCreate replaces this -1 with the argument value. Bundle.getInt returns 0 when the short
     * factory was used, and the value reaches spCk only when ckName is non-empty.
     */
    private int ckid = -1;
    private String ckName = "";
    @BindView(R.id.dckLayout)
    LinearLayout dckLayout;
    @BindView(R.id.tv_dck)
    TextView tvDck;
    @BindView(R.id.bt_dck_reset)
    ImageView btDckReset;
    @BindView(R.id.sckLayout)
    LinearLayout sckLayout;
    @BindView(R.id.radioBtn_all)
    RadioButton radioBtnAll;
    @BindView(R.id.radioBtn_ck)
    RadioButton radioBtnCk;
    @BindView(R.id.radioBtn_rk)
    RadioButton radioBtnRk;
    @BindView(R.id.radioBtn_beibohui)
    RadioButton radioBtnBeibohui;
    @BindView(R.id.radioBtn_daishenhe)
    RadioButton radioBtnDaishenhe;
    @BindView(R.id.radioGroup_status)
    RadioGroup radioGroupStatus;
    /**
     * Placeholder the adapter shows when it has no rows. loadData switches it between its
     * show(true) state, a fault message with a retry click, and the no-documents message.
     */
    private EmptyView emptyView;

    /**
     * Factory without a preset warehouse. onCreate reads these arguments directly, so the fragment
     * has to be created through one of the getInstance methods.
     */
    public static HistoryDiaoBoListFragment getInstance(boolean isMy, int status) {
        HistoryDiaoBoListFragment instance = new HistoryDiaoBoListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMy", isMy);
        bundle.putInt("status", status);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Factory that also presets the warehouse filter. ckName becomes spCk's text and ckid its tag,
     * and loadData then sends that tag as ckid.
     */
    public static HistoryDiaoBoListFragment getInstance(boolean isMy, int status, int ckid, String ckName) {
        HistoryDiaoBoListFragment instance = new HistoryDiaoBoListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMy", isMy);
        bundle.putInt("status", status);
        bundle.putInt("ckid", ckid);
        bundle.putString("ckName", ckName);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so this relies on the Bundle set by
        // getInstance.
        isMy = getArguments().getBoolean("isMy");
        status = getArguments().getInt("status");
        ckid = getArguments().getInt("ckid");
        // With the two-argument factory ckName is null here. TextUtils.isEmpty treats null as
        // empty, so onCreateView leaves spCk as the layout defines it.
        ckName = getArguments().getString("ckName");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_diaobo, container, false);
        // Binding must come before any access to the @BindView fields below. The EventBus
        // registration is paired with the unregister in onDestroyView, so each view creation
        // registers exactly once.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Each watcher is handed the clear or reset button that belongs to its field. How the
        // button reacts to text changes is decided inside the watcher classes.
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        spDate.addTextChangedListener(new TextToDeleteWatcher(btDelDate));
        spCkOut.addTextChangedListener(new TextToDeleteWatcher(btDelCkOut));
        spCkIn.addTextChangedListener(new TextToDeleteWatcher(btDelCkIn));
        spCk.addTextChangedListener(new TextToDeleteWatcher(btDelCk));
        tvDck.addTextChangedListener(new TextWithResetWatcher(btDckReset));
        tvSck.addTextChangedListener(new TextWithResetWatcher(btSckReset));
        // The floating add button is shown only when RightsHelper reports the dj_db_add right;
        // otherwise it is removed from layout.
        btAdd.setVisibility(RightsHelper.isHaveRight(RightsHelper.dj_db_add) ? View.VISIBLE : View.GONE);
        // Preset warehouse from the factory. The text shows the name and the tag carries the id
        // that DocumentHelper.getIdFromTextView reads in loadData.
        if (!TextUtils.isEmpty(ckName)) {
            spCk.setText(ckName);
            spCk.setTag(ckid);
        }
        // The adapter and emptyView must exist before any loadData call, because loadData(true)
        // immediately calls emptyView.show and adapter.setNewInstance.
        initRecleView();
        // Any change of the status selection reloads page 1, and getStatus reads the newly checked
        // button. The listener is attached before the switch below, so a setChecked there that
        // changes the selection also issues a load.
        radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                loadData(true);
            }
        });
        // Example: status 2 checks radioBtnDaishenhe, so getStatus returns 2 and the first query
        // carries status=2. Values outside 0..4 leave the group as the layout sets it.
        switch (status) {
            case 0:
                radioBtnAll.setChecked(true);
                break;
            case 1:
                radioBtnBeibohui.setChecked(true);
                break;
            case 2:
                radioBtnDaishenhe.setChecked(true);
                break;
            case 3:
                radioBtnRk.setChecked(true);
                break;
            case 4:
                radioBtnCk.setChecked(true);
                break;
            default:
                break;
        }
        // Labels or hides the res1..res8 filter rows before the first query. loadData sends all
        // eight texts whether their rows are visible or not.
        setRes();
        // Unconditional first load of page 1. When a setChecked above already changed the
        // selection, this is a second request for the same page.
        loadData(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Delivered on the main thread, so loadData may touch views directly. Only events whose type
     * is 4 reload this list; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectDJIsReshresh isReshresh) {
        if (isReshresh.getType() == 4) {
            loadData(true);
        }

    }

    /**
     * For each of res1..res8, looks up the custom display name in the RES_DIAOBO configuration,
     * passing the default label string as the key. A result equal to that default counts as
     * unconfigured and hides the row; any other result becomes the row's label and shows it.
     * Example: if res3 resolves to a configured name, tvRes3Name shows that name and layoutRes3
     * becomes visible.
     */
    private void setRes() {

        List<CustomItem> data = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DIAOBO));

        String res1 = CustomConfigUtils.getInstance().getCustomValue(data, getResources().getString(R.string.res_text1));
        if (res1.equals(getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            tvRes1Name.setText(res1);
            layoutRes1.setVisibility(View.VISIBLE);
        }


        String res2 = CustomConfigUtils.getInstance().getCustomValue(data, getResources().getString(R.string.res_text2));
        if (res2.equals(getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            tvRes2Name.setText(res2);
            layoutRes2.setVisibility(View.VISIBLE);
        }

        String res3 = CustomConfigUtils.getInstance().getCustomValue(data, getResources().getString(R.string.res_text3));
        if (res3.equals(getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            tvRes3Name.setText(res3);
            layoutRes3.setVisibility(View.VISIBLE);
        }

        String res4 = CustomConfigUtils.getInstance().getCustomValue(data, getResources().getString(R.string.res_text4));
        if (res4.equals(getResources().getString(R.string.res_text4))) {
            layoutRes4.setVisibility(View.GONE);
        } else {
            tvRes4Name.setText(res4);
            layoutRes4.setVisibility(View.VISIBLE);
        }

        String res5 = CustomConfigUtils.getInstance().getCustomValue(data, getResources().getString(R.string.res_text5));
        if (res5.equals(getResources().getString(R.string.res_text5))) {
            layoutRes5.setVisibility(View.GONE);
        } else {
            tvRes5Name.setText(res5);
            layoutRes5.setVisibility(View.VISIBLE);
        }

        String res6 = CustomConfigUtils.getInstance().getCustomValue(data, getResources().getString(R.string.res_text6));
        if (res6.equals(getResources().getString(R.string.res_text6))) {
            layoutRes6.setVisibility(View.GONE);
        } else {
            tvRes6Name.setText(res6);
            layoutRes6.setVisibility(View.VISIBLE);
        }
        String res7 = CustomConfigUtils.getInstance().getCustomValue(data, getResources().getString(R.string.res_text7));
        if (res7.equals(getResources().getString(R.string.res_text7))) {
            layoutRes7.setVisibility(View.GONE);
        } else {
            tvRes7Name.setText(res7);
            layoutRes7.setVisibility(View.VISIBLE);
        }
        String res8 = CustomConfigUtils.getInstance().getCustomValue(data, getResources().getString(R.string.res_text8));
        if (res8.equals(getResources().getString(R.string.res_text8))) {
            layoutRes8.setVisibility(View.GONE);
        } else {
            tvRes8Name.setText(res8);
            layoutRes8.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up a vertical list with 20-unit spacing and emptyView as the adapter's empty view.
     * Pull-to-refresh reloads page 1, and load-more requests the page that getPageNum derives from
     * the rows already shown.
     */
    private void initRecleView() {
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryDJListNewAdapter(getActivity(), 3);
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);

            }
        });
        // Opens the detail screen with the whole row serialized by Gson under "jsonObject" and its
        // id under "mid".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), DiaoboDetailsNewActivity.class);
                    intent.putExtra("jsonObject", new Gson().toJson(item));
                    intent.putExtra("mid", item.getId());
                    startActivity(intent);
            }
        });
        // Only the view ids registered here fire onItemChildClick. A new row button needs its id
        // added here and a case in the switch below.
        adapter.addChildClickViewIds(R.id.bt_submit_again, R.id.bt_del, R.id.bt_revoke, R.id.bt_check, R.id.bt_db_rk, R.id.bt_db_ck);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                switch (view.getId()) {
                    // Inbound confirmation. When RightsHelper.isKw() is true, it opens
                    // DiaoboComfireActivity with type 1 and the row's dck name and id, and a
                    // result of 1 on REQUEST_COMFIRE reloads the list. Otherwise it confirms
                    // directly with a chosen date.
                    case R.id.bt_db_rk:

                        if (RightsHelper.isKw()) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), DiaoboComfireActivity.class);
                            intent.putExtra("mid", item.getId());
                            intent.putExtra("type", 1);
                            intent.putExtra("ckName", item.getDckName());
                            intent.putExtra("ckid", item.getDckid());
                            startActivityForResult(intent, REQUEST_COMFIRE);
                        } else {
                            // The date dialog is prefilled with today as yyyy-MM-dd. An empty date
                            // shows a tip and returns without dismissing, so the user can pick
                            // again. The loading indicator is shown before comfireRuku, whose
                            // callbacks hide it.
                            ComfireDiaoboDialog.Builder(getActivity())
                                    .setTitle(R.string.comfireDbRk)
                                    .setDate(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"))
                                    .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                    .setOnConfirmClickListener(R.string.comfireDbRk, (dialog, v) -> {
                                        String date = ((TextView) dialog.findViewById(R.id.tv_date)).getText().toString();
                                        if (TextUtils.isEmpty(date)) {
                                            tips(R.string.tips_chose_date);
                                            return;
                                        }
                                        dialog.dismiss();
                                        showLoading();
                                        comfireRuku(item.getId(), date);
                                    })
                                    .build()
                                    .showDialog();
                        }
                        break;
                    // Outbound mirror of the case above: it passes type 2 with the row's sck name
                    // and id. The direct path calls comfireChuku with isConfirm false, so the
                    // server can answer with errorCode 0 and ask the user whether to continue.
                    case R.id.bt_db_ck:
                        if (RightsHelper.isKw()) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), DiaoboComfireActivity.class);
                            intent.putExtra("mid", item.getId());
                            intent.putExtra("type", 2);
                            intent.putExtra("ckName", item.getSckName());
                            intent.putExtra("ckid", item.getSckid());
                            startActivityForResult(intent, REQUEST_COMFIRE);
                        } else {
                            ComfireDiaoboDialog.Builder(getActivity())
                                    .setTitle(R.string.comfireDbCk)
                                    .setDate(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"))
                                    .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                    .setOnConfirmClickListener(R.string.comfireDbCk, (dialog, v) -> {
                                        String date = ((TextView) dialog.findViewById(R.id.tv_date)).getText().toString();
                                        if (TextUtils.isEmpty(date)) {
                                            tips(R.string.tips_chose_date);
                                            return;
                                        }
                                        dialog.dismiss();
                                        showLoading();
                                        comfireChuku(false, item.getId(), date);
                                    })
                                    .build()
                                    .showDialog();
                        }
                        break;
                    // Delete asks for confirmation first, then posts the single id inside a JSON
                    // array under "mids". Status true shows msg and reloads page 1, and status
                    // false shows errorMsg. A malformed body or a missing key throws JSONException
                    // and shows the parsing tip.
                    case R.id.bt_del:
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.tip_is_del_dj)
                                .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog, v) -> {
                                    dialog.dismiss();
                                    JSONArray jsonArray = new JSONArray();
                                    jsonArray.put(item.getId());
                                    OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Transm/appdel", new OkhttpManager.StringCallback() {

                                        @Override
                                        public void onFailure(Response response, int code) {
                                            // Transport and HTTP failures only show a tip with the
                                            // code or exception message. The list is not reloaded,
                                            // so the row stays as displayed.
                                            tips("服务器异常:" + code);
                                        }

                                        @Override
                                        public void onFailure(Request request, IOException e) {
                                            Log.v("rusult_Failure-------:", request.toString());
                                            tips("访问异常:" + e.getMessage());
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            Log.v("rusult_Success-------:", response);
                                            JSONObject jsonObject;
                                            try {
                                                jsonObject = new JSONObject(response);
                                                if (jsonObject.getBoolean("status")) {
                                                    tips(jsonObject.getString("msg"));
                                                    loadData(true);
                                                } else {
                                                    tips(jsonObject.getString("errorMsg"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new OkhttpManager.Param("mids", jsonArray));
                                })
                                .build()
                                .showDialog();
                        break;
                    // Revoke follows the same flow as delete, posting the single id in "mids" to
                    // the apprevoke endpoint and reloading page 1 on success.
                    case R.id.bt_revoke:
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.tip_is_revoke)
                                .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog, v) -> {
                                    dialog.dismiss();
                                    JSONArray jsonArray = new JSONArray();
                                    jsonArray.put(item.getId());
                                    OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Transm/apprevoke", new OkhttpManager.StringCallback() {

                                        @Override
                                        public void onFailure(Response response, int code) {
                                            tips("服务器异常:" + code);
                                        }

                                        @Override
                                        public void onFailure(Request request, IOException e) {
                                            Log.v("rusult_Failure-------:", request.toString());
                                            tips("访问异常:" + e.getMessage());
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            Log.v("rusult_Success-------:", response);
                                            JSONObject jsonObject;
                                            try {
                                                jsonObject = new JSONObject(response);
                                                if (jsonObject.getBoolean("status")) {
                                                    tips(jsonObject.getString("msg"));
                                                    loadData(true);
                                                } else {
                                                    tips(jsonObject.getString("errorMsg"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new OkhttpManager.Param("mids", jsonArray));
                                })
                                .build()
                                .showDialog();
                        break;
                    // Resubmit posts the row id as docid, together with appDocInfoEnum 3, to the
                    // App resubmitdoc endpoint. Success shows msg and reloads page 1.
                    case R.id.bt_submit_again:
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.tip_is_submit_again)
                                .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog, v) -> {
                                    dialog.dismiss();
                                    OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/App/resubmitdoc", new OkhttpManager.StringCallback() {

                                        @Override
                                        public void onFailure(Response response, int code) {
                                            tips("服务器异常:" + code);
                                        }

                                        @Override
                                        public void onFailure(Request request, IOException e) {
                                            Log.v("rusult_Failure-------:", request.toString());
                                            tips("访问异常:" + e.getMessage());
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            Log.v("rusult_Success-------:", response);
                                            JSONObject jsonObject;
                                            try {
                                                jsonObject = new JSONObject(response);
                                                if (jsonObject.getBoolean("status")) {
                                                    tips(jsonObject.getString("msg"));
                                                    loadData(true);
                                                } else {
                                                    tips(jsonObject.getString("errorMsg"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new OkhttpManager.Param("appDocInfoEnum", 3), new OkhttpManager.Param("docid", item.getId()));


                                })
                                .build()
                                .showDialog();
                        break;
                    // Audit opens the pass or reject dialog. The request itself is sent from
                    // executeDialog through check.
                    case R.id.bt_check:
                        executeDialog(item.getId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Posts the inbound confirmation for one transfer id, with the chosen date sent as
     * confirmTime. Every callback first hides the loading indicator the caller showed, then shows
     * msg or errorMsg, and success reloads page 1. Unlike comfireChuku, it has no errorCode branch
     * and no continue path.
     */
    private void comfireRuku(int id, String datestr) {
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Transm/transmrkconfrim", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        tips(jsonObject.getString("msg"));
                        loadData(true);
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("transmid", id),
                new OkhttpManager.Param("confirmTime", datestr));
    }

    /**
     * Posts the outbound confirmation. The first call sends isconfirm false. If the server answers
     * with errorCode 0, the continue button calls this method again with the same id and date and
     * isconfirm true. errorCode 1 shows the message with only a close button, and any other code
     * shows an alert with errorMsg.
     */
    private void comfireChuku(boolean isConfirm, int id, String datestr) {
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Transm/transmckconfrim", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        tips(jsonObject.getString("msg"));
                        loadData(true);
                    } else {
                        // errorCode is read with getString, so a response without that key throws
                        // JSONException and ends in the parsing tip instead of the switch.
                        // getDataValueInt is given -1 as its fallback, which selects the default
                        // branch.
                        final int errorCode = DataValueHelper.getDataValueInt(jsonObject.getString("errorCode"), -1);
                        switch (errorCode) {
                            case 0:
                                TipsDialog mTipsDialog = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                                mTipsDialog.show();
                                mTipsDialog.setTitle(getString(R.string.tip));
                                mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                                mTipsDialog.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog.dismiss();
                                    }
                                });
                                mTipsDialog.setBtnOrange(getResources().getString(R.string
                                        .continueSubmit), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        // Loading is shown again because the repeated call's
                                        // callbacks hide it, just as on the first attempt.
                                        comfireChuku(true, id, datestr);
                                    }
                                });
                                break;
                            case 1:
                                TipsDialog mTipsDialog2 = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                                mTipsDialog2.show();
                                mTipsDialog2.setTitle(getString(R.string.tip));
                                mTipsDialog2.setMessage(jsonObject.getString("errorMsg"));
                                mTipsDialog2.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog2.dismiss();
                                    }
                                });
                                break;
                            default:
                                showAlertDialog(getActivity(), getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("isconfirm", isConfirm),
                new OkhttpManager.Param("transmid", id),
                new OkhttpManager.Param("confirmTime", datestr));

    }



    /**
     * 加载数据时,isInit必须也为true才清空数据
     *
     * @param isInit true  刷新，马上清空数据
     *               false 加载，根据返回的数据量修改刷新状态
     */
    private void loadData(boolean isInit) {
        // A page-1 load empties the adapter and returns emptyView to its show(true) state before
        // the request, so old rows are never mixed with the new page. A load-more keeps the
        // current rows and appends to them.
        if (isInit) {
            emptyView.show(true);
            adapter.setNewInstance(new ArrayList<>());
        }
        // Every filter below is read from its view when this call is made. Later edits only take
        // effect on the next loadData.
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() +
                        "api/Transm/apptransmhistoryquery",
                new OkhttpManager.StringCallback() {

                    @Override
                    public void onFailure(Response response, int code) {
                        // A failure ends whichever gesture started the load with false, so the
                        // refresh header or load-more footer stops. It then shows the fault in
                        // emptyView, whose retry always restarts from page 1.
                        if (getActivity() != null && !getActivity().isFinishing() && getView() != null) {
                            if (isInit) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                            emptyView.showLoadFault("服务器异常-" + code + ":" + response.toString(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData(true);
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        if (getActivity() != null && !getActivity().isFinishing() && getView() != null) {
                            if (isInit) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                            emptyView.showLoadFault("服务器异常:" + e.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData(true);
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.v("rusult_Success-------:", response);
                        // Callbacks that arrive after the host activity is gone or finishing, or
                        // after this fragment's view is destroyed, are dropped, so no unbound view
                        // is touched.
                        if (getActivity() != null && !getActivity().isFinishing() && getView() != null) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response);
                                // resData must hold "rows" as a JSON array. That array is
                                // re-parsed with Gson's JsonParser, while the totals are read from
                                // the org.json object.
                                if (jsonObject.getBoolean("status")) {
                                    Gson gson = new Gson();
                                    JsonArray jsonArray = new JsonParser().parse(jsonObject.getJSONObject("resData").getString("rows")).getAsJsonArray();
                                    final JSONObject resData = jsonObject.getJSONObject("resData");

                                    // Each total defaults to -1 when absent, so a missing or zero
                                    // count hides its status button and a positive count shows it
                                    // with the number appended. Example: waitcktotal 7 shows
                                    // radioBtnCk with the status_ck text followed by " 7".
                                    final int refusetotal = DataValueHelper.getDataValueByJsonObjectInt(resData, "refusetotal", -1);
                                    if (refusetotal > 0) {
                                        radioBtnBeibohui.setVisibility(View.VISIBLE);
                                        radioBtnBeibohui.setText(getResources().getString(R.string.status_beibohui) + " " + refusetotal);
                                    } else {
                                        radioBtnBeibohui.setVisibility(View.GONE);
                                    }
                                    final int checktotal = DataValueHelper.getDataValueByJsonObjectInt(resData, "checktotal", -1);
                                    if (checktotal > 0) {
                                        radioBtnDaishenhe.setVisibility(View.VISIBLE);
                                        radioBtnDaishenhe.setText(getResources().getString(R.string.status_daishenhe) + " " + checktotal);
                                    } else {
                                        radioBtnDaishenhe.setVisibility(View.GONE);
                                    }
                                    final int waitcktotal = DataValueHelper.getDataValueByJsonObjectInt(resData, "waitcktotal", -1);
                                    if (waitcktotal > 0) {
                                        radioBtnCk.setVisibility(View.VISIBLE);
                                        radioBtnCk.setText(getResources().getString(R.string.status_ck) + " " + waitcktotal);
                                    } else {
                                        radioBtnCk.setVisibility(View.GONE);
                                    }
                                    final int waitrktotal = DataValueHelper.getDataValueByJsonObjectInt(resData, "waitrktotal", -1);
                                    if (waitrktotal > 0) {
                                        radioBtnRk.setVisibility(View.VISIBLE);
                                        radioBtnRk.setText(getResources().getString(R.string.status_rk) + " " + waitrktotal);
                                    } else {
                                        radioBtnRk.setVisibility(View.GONE);
                                    }
                                    // This local list shadows the RecyclerView field of the same
                                    // name inside this callback. Each JSON row is mapped to one
                                    // HistoryDJItem in order.
                                    List<HistoryDJItem> list = new ArrayList<>();
                                    for (JsonElement customItem : jsonArray) {
                                        HistoryDJItem item = gson.fromJson(customItem, new TypeToken<HistoryDJItem>() {
                                        }.getType());
                                        list.add(item);
                                    }
                                    // Example: a first page of 13 rows, fewer than 20, ends the
                                    // refresh and marks no more data, which disables load-more. A
                                    // page of exactly 20 rows leaves load-more available. An empty
                                    // first page also switches emptyView to the no-documents
                                    // message.
                                    if (isInit) {
                                        if (jsonArray.size() < PAGESIZE) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.finishRefresh();
                                        }
                                        adapter.setNewInstance(list);
                                        if (list.isEmpty()) {
                                            emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                                        }
                                    } else {
                                        // Appended pages follow the same rule. Fewer than 20 rows
                                        // finishes with no more data; otherwise the footer
                                        // finishes normally and load-more stays enabled.
                                        if (jsonArray.size() < PAGESIZE) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.finishLoadMore();
                                        }

                                        adapter.addData(list);
                                    }
                                } else {
                                    // Status false finishes the gesture as failed and shows
                                    // errorMsg with a retry that reloads page 1.
                                    if (isInit) {
                                        refreshLayout.finishRefresh(false);
                                    } else {
                                        refreshLayout.finishLoadMore(false);
                                    }
                                    emptyView.showLoadFault("加载错误," + jsonObject.getString("errorMsg"), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            loadData(true);
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Any missing key or malformed JSON lands here. For page 1 the
                                // adapter was already cleared, so the fault message shows over an
                                // empty list.
                                if (isInit) {
                                    refreshLayout.finishRefresh(false);
                                } else {
                                    refreshLayout.finishLoadMore(false);
                                }
                                emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadData(true);
                                    }
                                });
                            }
                        }
                    }
                },
                new OkhttpManager.Param("ismydoc", isMy),
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE),
                new OkhttpManager.Param("complexfiled", edSearch.getText().toString().trim()),
                new OkhttpManager.Param("statrtime", dt1.getText().toString()),
                new OkhttpManager.Param("endtime", dt2.getText().toString()),
                new OkhttpManager.Param("scanType", DocumentHelper.getIdFromTextView(edSearch) == SEARCH_TYPE_SCAN ? "" : getScanType()),
                new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(spCk, "")),
                new OkhttpManager.Param("dbrkckid", DocumentHelper.getIdFromTextView(tvDck, "")),
                new OkhttpManager.Param("dbckckid", DocumentHelper.getIdFromTextView(tvSck, "")),
                new OkhttpManager.Param("mvdh", edDh.getText().toString()),
                new OkhttpManager.Param("jbr", edJbr.getText().toString()),
                new OkhttpManager.Param("creater", edLrr.getText().toString()),
                new OkhttpManager.Param("bz", edBz.getText().toString()),
                new OkhttpManager.Param("res1", edRes1.getText().toString()),
                new OkhttpManager.Param("res2", edRes2.getText().toString()),
                new OkhttpManager.Param("res3", edRes3.getText().toString()),
                new OkhttpManager.Param("res4", edRes4.getText().toString()),
                new OkhttpManager.Param("res5", edRes5.getText().toString()),
                new OkhttpManager.Param("res6", edRes6.getText().toString()),
                new OkhttpManager.Param("res7", edRes7.getText().toString()),
                new OkhttpManager.Param("res8", edRes8.getText().toString()),
                new OkhttpManager.Param("status", getStatus())
        );
    }

    /**
     * Reads the diaobo search type from the history-search preferences. It returns
     * SEARCH_TYPE_SCAN (2) when nothing has been stored under that key.
     */
    private int getScanType() {
        SharedPreferences history_search_sp = getActivity().getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_HISTORY_SEARCH, Context.MODE_PRIVATE);
        return history_search_sp.getInt(ShareprefenceBean.HISTORY_SEARCH_LIST_DJ_DIAOBO_TYPE, SEARCH_TYPE_SCAN);
    }

    /**
     * Translates the checked status button into the number the server expects, using the same 0..4
     * mapping as onCreateView. When none of the four specific buttons is checked, including when
     * radioBtnAll is, it returns 0.
     */
    private int getStatus() {
        if (radioBtnDaishenhe.isChecked()) {
            return 2;
        } else if (radioBtnBeibohui.isChecked()) {
            return 1;
        } else if (radioBtnRk.isChecked()) {
            return 3;
        } else if (radioBtnCk.isChecked()) {
            return 4;
        }
        return 0;
    }

    /**
     * Derives the next page from the number of loaded rows; an empty or null list gives 1.
     * Example: 20 rows gives 21/20 = 1, plus 1, and the remainder 0 adds nothing, so page 2. 40
     * rows gives 41/20 = 2, plus 1, so page 3. 35 rows gives 36/20 = 1, plus 1, and the remainder
     * 15 adds 1, so page 3.
     */
    private int getPageNum() {
        final int count = adapter.getData() == null ? 0 : adapter.getData().size();
        return count > 0 ? ((count + 1) / PAGESIZE + 1 + (((count % PAGESIZE) > 0) ? 1 : 0)) : 1;
    }


    @OnClick({R.id.sp_date, R.id.bt_del_date, R.id.sp_ck, R.id.bt_del_ck, R.id.bt_del_search, R.id.bt_sck_reset, R.id.btSearchScan, R.id.layout_search
            , R.id.cancel, R.id.reset, R.id.confirm, R.id.bt_sift, R.id.tv_dck, R.id.tv_sck, R.id.bt_add, R.id.bt_dck_reset})
    public void onViewClicked(View view) {
        // A repeated tap on the same view within ButtonUtils' window is dropped, so a double tap
        // cannot open two pickers or fire two loads.
        if(ButtonUtils.isFastDoubleClick(view.getId())){
            return;
        }
        // One Intent is shared by all cases. Only the cases that start an activity set its class.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Opens the scanner in ONLY_CODE mode. The scanned code comes back in onActivityResult
            // under REQUEST_SCAN.
            case R.id.btSearchScan:
                intent.setClass(getActivity(), CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_SCAN);
                break;
            // Resets the sck filter's text and tag without reloading, the same way clearSearch
            // does. The change takes effect on the next load, for example the drawer's confirm.
            case R.id.bt_sck_reset:
                tvSck.setText("");
                tvSck.setTag("");
                break;
            case R.id.bt_dck_reset:
                tvDck.setText("");
                tvDck.setTag("");
                break;
            case R.id.sp_ck:
                intent.setClass(getActivity(), ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            // Unlike the sck and dck resets, clearing the main warehouse, the date label or the
            // search text reloads page 1 at once.
            case R.id.bt_del_ck:
                spCk.setText("");
                spCk.setTag("");
                loadData(true);
                break;
            // Only the spDate label is cleared here. dt1 and dt2 keep the day the picker set and
            // are still sent as statrtime and endtime.
            case R.id.bt_del_date:
                spDate.setText("");
                loadData(true);
                break;
            case R.id.bt_del_search:
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.bt_add:
                intent.setClass(getActivity(), DiaoboActivity.class);
                startActivity(intent);
                break;
            // Opens the search screen with the current text. The hint value 8 is passed through
            // as-is, and the result arrives under REQUEST_SEARCH.
            case R.id.layout_search:
                intent.setClass(getActivity(), SearchNewActivity.class);
                intent.putExtra("searchString", edSearch.getText().toString());
                intent.putExtra("hint", 8);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            // Choosing a day writes the same yyyy-MM-dd string to the label and to both range
            // ends, which makes a one-day range, then reloads page 1.
            case R.id.sp_date:
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        spDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        loadData(true);

                    }
                }).
                        build()
                        .show();
                break;
            // Picking a single bound clears spDate, so the one-day label no longer describes the
            // range. Nothing reloads here; the new bound is used by the next load.
            case R.id.dt1:
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        spDate.setText("");
                    }
                }).
                        build()
                        .show();
                break;
            case R.id.dt2:
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        spDate.setText("");
                    }
                }).
                        build()
                        .show();
                break;
            case R.id.tv_sck:
                intent.setClass(getActivity(), ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_SCK);
                break;
            case R.id.tv_dck:
                intent.setClass(getActivity(), ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_DCK);
                break;
            // Reset empties the drawer filters through clearSearch and reloads page 1. The search
            // text and the status selection are left as they are.
            case R.id.reset:
                clearSearch();
                loadData(true);
                break;
            case R.id.cancel:
                drawer.closeDrawer(GravityCompat.END);
                break;
            // Confirm closes the drawer and then reloads page 1 with whatever the drawer fields
            // now hold.
            case R.id.confirm:
                drawer.closeDrawer(GravityCompat.END);
                loadData(true);
                break;
            case R.id.bt_sift:
                drawer.openDrawer(GravityCompat.END);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch acts only on result code 1 and reads its extras from data. The warehouse
        // pickers return the name under "ckmc" and the id under "id", which are stored as the
        // view's text and tag.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SEARCH:
                if (resultCode == 1) {
                    // A typed search resets the tag to "", so edSearch no longer carries
                    // SEARCH_TYPE_SCAN and loadData goes back to sending the stored scanType.
                    edSearch.setText(data.getStringExtra("searchString"));
                    edSearch.setTag("");
                    loadData(true);
                }
                break;
            case REQUEST_CK_OUT:
                if (resultCode == 1) {
                    spCkOut.setText(data.getStringExtra("ckmc"));
                    spCkOut.setTag(data.getStringExtra("id"));
                    loadData(true);
                }
                break;
            case REQUEST_CK_IN:
                if (resultCode == 1) {
                    spCkIn.setText(data.getStringExtra("ckmc"));
                    spCkIn.setTag(data.getStringExtra("id"));
                    loadData(true);
                }
                break;
            case REQUEST_COMFIRE:
                if (resultCode == 1) {
                    loadData(true);
                }
                break;
            // The main warehouse excludes the dck and sck filters. Choosing it clears both of
            // them, and choosing either of those below clears spCk, so ckid is never sent together
            // with dbrkckid or dbckckid.
            case REQUEST_CK:
                if (resultCode == 1) {
                    spCk.setText(data.getStringExtra("ckmc"));
                    spCk.setTag(data.getStringExtra("id"));
                    tvDck.setText("");
                    tvDck.setTag("");
                    tvSck.setText("");
                    tvSck.setTag("");
                    loadData(true);
                }
                break;
            case REQUEST_DCK:
                if (resultCode == 1) {
                    tvDck.setText(data.getStringExtra("ckmc"));
                    tvDck.setTag(data.getStringExtra("id"));
                    spCk.setText("");
                    spCk.setTag("");
                    loadData(true);
                }
                break;
            case REQUEST_SCK:
                if (resultCode == 1) {
                    tvSck.setText(data.getStringExtra("ckmc"));
                    tvSck.setTag(data.getStringExtra("id"));
                    spCk.setText("");
                    spCk.setTag("");
                    loadData(true);
                }
                break;
            case REQUEST_SCAN:
                if (resultCode == 1) {
                    // The scanned code is trimmed and becomes the search text. Its
                    // SEARCH_TYPE_SCAN tag makes loadData send an empty scanType.
                    edSearch.setText(data.getStringExtra("tm").trim());
                    edSearch.setTag(SEARCH_TYPE_SCAN);
                    loadData(true);
                }
                break;
        }
    }


    /**
     * Empties every drawer filter, including the warehouse tags and both date bounds. It does not
     * reload; callers follow it with loadData. It also leaves edSearch, spCkOut, spCkIn and the
     * status group untouched.
     */
    private void clearSearch() {
        spDate.setText("");
        spCk.setText("");
        spCk.setTag("");
        dt1.setText("");
        dt2.setText("");
        edDh.setText("");
        tvDck.setText("");
        tvDck.setTag("");
        tvSck.setText("");
        tvSck.setTag("");
        edJbr.setText("");
        edLrr.setText("");
        edBz.setText("");
        edRes1.setText("");
        edRes2.setText("");
        edRes3.setText("");
        edRes4.setText("");
        edRes5.setText("");
        edRes6.setText("");
        edRes7.setText("");
        edRes8.setText("");
    }

    /**
     * Shows the audit dialog built from auditing_dialog_layout. On confirm, the pass or reject
     * choice and the remark text go to check with isConfirm false. If neither radio button is
     * checked, isPass stays true and the document is sent as passed.
     */
    public void executeDialog(final int DDid) {
        final CommonDialog dialog = new CommonDialog(getActivity(), R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {

            @Override
            public void contentExecute(View contentView, final Dialog dialog, Object[] args) {

                RadioGroup myRadioGroup = contentView.findViewById(R.id.myRadioGroup);
                final RadioButton passRadioBtn = contentView.findViewById(R.id.passRadioBtn);
                final RadioButton unpassRadioBtn = contentView.findViewById(R.id.unpassRadioBtn);
                final EditText shenheEdit = contentView.findViewById(R.id.shenheEdit);
                TextView cancelTxt = contentView.findViewById(R.id.cancelTxtView);
                TextView confirmTxt = contentView.findViewById(R.id.confirmTxtView);
                cancelTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirmTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isPass = true;
                        if (passRadioBtn.isChecked()) {
                            isPass = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            isPass = false;
                        }
                        // Loading is shown before the request, and check's callbacks hide it. The
                        // dialog is dismissed right after the request is started.
                        showLoading();
                        check(false, DDid, isPass, shenheEdit.getText().toString());
                        dialog.dismiss();
                    }
                });


            }
        });
        dialog.show();
    }

    /**
     * Posts the audit result for transfer mid as ischeck, checkmsg and isconfirm, using the same
     * errorCode scheme as comfireChuku. Code 0 offers a continue button that repeats this call
     * with isconfirm true and the same arguments, code 1 shows the message with only a close
     * button, and other codes show an alert. Success reloads page 1 without a tip, while a parse
     * failure shows an alert that includes the raw response.
     */
    private void check(boolean isConfirm, int mid, boolean isCheck, String msg) {
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Transm/verify", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("访问错误" + code + "//" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问错误" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        // mProgressDialog comes from the base class. It is dismissed here in
                        // addition to the hideLoading call above.
                        mProgressDialog.dismiss();
                        loadData(true);
                    } else {
                        final int errorCode = DataValueHelper.getDataValueInt(jsonObject.getString("errorCode"), -1);
                        switch (errorCode) {
                            case 0:
                                mProgressDialog.dismiss();
                                final TipsDialog mTipsDialog = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                                mTipsDialog.show();
                                mTipsDialog.setTitle(getString(R.string.tip));
                                mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                                mTipsDialog.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog.dismiss();
                                    }
                                });
                                mTipsDialog.setBtnOrange(getResources().getString(R.string
                                        .continueSubmit), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        check(true, mid, isCheck, msg);
                                    }
                                });
                                break;
                            case 1:
                                mProgressDialog.dismiss();
                                final TipsDialog mTipsDialog2 = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                                mTipsDialog2.show();
                                mTipsDialog2.setTitle(getString(R.string.tip));
                                mTipsDialog2.setMessage(jsonObject.getString("errorMsg"));
                                mTipsDialog2.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog2.dismiss();
                                    }
                                });
                                break;
                            default:
                                showAlertDialog(getActivity(), getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showAlertDialog(getActivity(), getString(R.string.tip_parsing_abnormality) + ":" + response);
                }
            }
        }, new OkhttpManager.Param("mid", mid),
                new OkhttpManager.Param("ischeck", isCheck),
                new OkhttpManager.Param("checkmsg", msg),
                new OkhttpManager.Param("isconfirm",isConfirm)
        );
    }

    /**
     * Releases the ButterKnife bindings and the EventBus subscription. The subscription was
     * registered in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first means later code in this fragment must not touch bound views. Once the
        // view is gone, unregistering stops refresh events from calling loadData.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
