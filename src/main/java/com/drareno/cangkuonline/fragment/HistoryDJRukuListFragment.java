/*
 * Shows a paged, filterable history of inbound or outbound stock documents, fetched from the
 * server's query endpoint and listed in a RecyclerView. The type argument, read in onCreate, sets
 * the labels, the mytype request value, the custom-config key that hides filter rows, and the
 * company list type. loadData reads every filter widget in the end drawer at the moment it builds
 * a request, so a changed filter only takes effect on the next load. That load comes from confirm,
 * reset, pull-to-refresh or some picker results. loadData(true) starts a new generation at page 1,
 * while loadData(false) appends the page that getPageNum computes from the adapter's current row
 * count. Tapping a row opens a detail screen, and its copy button offers to copy the document as a
 * new inbound or outbound document.
 */
package com.drareno.cangkuonline.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.activity.AddRuKuAndChukuActivity;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.ChoseDepActivity;
import com.drareno.cangkuonline.activity.CompanyListActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsPandianActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsRukuAndChukuActivity;
import com.drareno.cangkuonline.activity.ParameterActivity;
import com.drareno.cangkuonline.adapter.HistoryDJListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDJRukuListFragment extends BaseFragment {

    /**
     * Request codes for the pickers started from onViewClicked; onActivityResult switches on them,
     * so the three must stay distinct.
     */
    private static final int REQUEST_CK = 1;
    protected static final int REQUEST_DEP = 2;
    protected static final int REQUEST_DW = 3;
    @BindView(R.id.addhpBtn)
    ImageButton addhpBtn;
    @BindView(R.id.bt_type_reset)
    ImageView btTypeReset;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    /**
     * Type picker label; the code always sets it together with tvType, and loadData sends the text
     * of tvType as actType.
     */
    @BindView(R.id.sp_lb)
    TextView spLb;
    /**
     * Warehouse label whose tag holds the selected warehouse id; loadData sends it through
     * DocumentHelper.getIdFromTextView. bt_ck_reset, clearSearch and the picker result each write
     * the text and the tag together.
     */
    @BindView(R.id.sp_ck)
    TextView spCk;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.layout_jhr)
    LinearLayout layoutJhr;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.layout_jbr)
    LinearLayout layoutJbr;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.ed_jhr)
    EditText edJhr;
    @BindView(R.id.ed_tel)
    EditText edTel;
    @BindView(R.id.ed_jbr)
    EditText edJbr;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.layout_res)
    LinearLayout layoutRes;
    @BindView(R.id.ed_res)
    EditText edRes;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.tv_name_jhr)
    TextView tvNameJhr;
    @BindView(R.id.ckLayout)
    LinearLayout ckLayout;
    @BindView(R.id.typeLayout)
    LinearLayout typeLayout;
    @BindView(R.id.layout_orderIndex)
    LinearLayout layoutOrderIndex;
    @BindView(R.id.ed_orderIndex)
    EditText edOrderIndex;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Label of the chosen custom field; loadData turns this text, with the RES_DJ custom config,
     * into the request parameter name under which edRes's text is sent.
     */
    @BindView(R.id.tv_name_res)
    TextView tvNameRes;

    private HistoryDJListAdapter adapter;
    private EmptyView emptyView;

    /**
     * Page size sent with every request; a page that returns fewer rows than this is taken as the
     * last one and switches off further load-more.
     */
    private static final int PAGESIZE = 20;

    /**
     * 1 means inbound and any other value means outbound; Bundle.getInt yields 0 when the argument
     * is absent, which shows the outbound labels.
     */
    private int type = 1;
    private String sql;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    /**
     * Incremented by every initial load; each request captures the current value, and a success
     * response from an older generation is dropped, so an old page cannot overwrite or extend a
     * freshly started list.
     */
    private int loadGeneration;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, which both getInstance factories ensure by always
        // calling setArguments.
        type = getArguments().getInt("type");
        sql = DataValueHelper.getDataValue(getArguments().getString("sql"), "");
    }

    /**
     * Arguments are kept in a Bundle, so type and sql are restored by onCreate when the system
     * re-creates the fragment.
     */
    public static HistoryDJRukuListFragment getInstance(int mType, String sql) {
        HistoryDJRukuListFragment fragment = new HistoryDJRukuListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", mType);
        bundle.putString("sql", sql);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the two-argument factory but without sql, so onCreate hands a null string to
     * DataValueHelper.getDataValue with the default "".
     */
    public static HistoryDJRukuListFragment getInstance(int mType) {
        HistoryDJRukuListFragment fragment = new HistoryDJRukuListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_ruku, container, false);
        // Views must be bound before anything below touches them, and initRecleView must run
        // before loadData, because loadData uses the adapter and emptyView that it creates.
        ButterKnife.bind(this, view);
        if (type == 1) {//入库
            tvNameType.setText("入库类型");
            tvNameJhr.setText("交货人");
            spLb.setHint("选择入库类型");
        } else {//出库
            tvNameType.setText("出库类型");
            tvNameJhr.setText("收货人");
            spLb.setHint("选择出库类型");
        }
        // The order-number filter row is shown only when RightsHelper reports ordering as open;
        // while hidden, the empty edOrderIndex text still goes out as ordIndex.
        if (!RightsHelper.IsOpenOrder()) {
            layoutOrderIndex.setVisibility(View.GONE);
        } else {
            layoutOrderIndex.setVisibility(View.VISIBLE);
        }
        initRecleView();

        // Each watcher receives the reset icon of its field; clicks on those icons are handled in
        // onViewClicked.
        tvCk.addTextChangedListener(new TextWithResetWatcher(btCkReset));
        tvDep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        tvType.addTextChangedListener(new TextWithResetWatcher(btTypeReset));
        tvDw.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        // The first page is requested as soon as the view exists, before onStart applies the
        // hidden-field config.
        loadData(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applied on every start; setGoneView only ever hides rows, so a row hidden once stays
        // hidden for this view's lifetime even if the config later marks it visible.
        setGoneView(type);
    }

    /**
     * 请求Ruku列表数据
     */
    private void loadData(boolean isInit) {

        // Initial load: a new generation, the loading state on the empty view and an empty adapter
        // list, so the old rows disappear while page 1 is fetched.
        if (isInit) {
            loadGeneration++;
            emptyView.show(true);
            adapter.setNewInstance(new ArrayList<HistoryDJItem>());
        }
        // Captured for the callback; a load-more keeps the current generation, so its success
        // response is dropped if a refresh starts before it returns.
        final int generation = loadGeneration;

        // The Param list after the callback is built synchronously from the views when loadData
        // runs, so the request carries the filters on screen at call time. pageindex is 1 for an
        // initial load and getPageNum otherwise. The last parameter's name comes from the chosen
        // custom field label.
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/apprkckquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // Each failure path ends the indicator this call started (refresh for an initial
                // load, load-more otherwise), then shows the error on the empty view with a retry
                // that restarts from page 1.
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

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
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

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                // A stale success only stops the load-more indicator and is otherwise ignored; the
                // newer request finishes the refresh itself.
                if (generation != loadGeneration) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A false status is a server-side error whose errorMsg is shown. A missing
                    // status, resData, rows or errorMsg key throws JSONException and is reported
                    // as a parse error.
                    if (jsonObject.getBoolean("status")) {
                        Gson gson = new Gson();
                        JsonParser jp = new JsonParser();
                        // rows is read with getString, which org.json coerces to JSON text even
                        // when the value is an array, and that text is parsed again with Gson.
                        JsonArray jsonArray = jp.parse(jsonObject.getJSONObject("resData").getString("rows")).getAsJsonArray();
                        List<HistoryDJItem> list = new ArrayList<>();
                        for (JsonElement element : jsonArray) {
                            // Each array element becomes one HistoryDJItem, kept in server order.
                            HistoryDJItem item = gson.fromJson(element, new TypeToken<HistoryDJItem>() {
                            }.getType());
                            list.add(item);
                        }
                        if (isInit) {
                            // Example: 20 rows on page 1 ends the refresh with load-more still
                            // enabled; 7 rows ends it and marks no more data, so the footer stops
                            // requesting pages.
                            if (jsonArray.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // Replaces the empty placeholder list set at the start of this load;
                            // with no rows, the empty view switches from loading to the
                            // no-documents message.
                            adapter.setNewInstance(list);
                            if (list.isEmpty()) {
                                emptyView.showNoneOrder(emptyView.getContext().getString(R.string.tip_none_dj));
                            }

                        } else {
                            // A short page also ends paging here. Rows are appended after the
                            // existing ones, so getPageNum sees the larger count on the next
                            // load-more.
                            if (jsonArray.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(list);
                        }
                    } else {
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
                    // Parse failures are handled like network failures: the indicator stops as
                    // failed and a retry from page 1 is offered.
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault("解析错误", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                }

            }
        }, new OkhttpManager.Param("ischeck", false), new OkhttpManager.Param("ismydoc", false),
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()), new OkhttpManager.Param("pagesize", PAGESIZE),
                new OkhttpManager.Param("mytype", type), new OkhttpManager.Param("statrtime", dt1.getText().toString()),
                new OkhttpManager.Param("endtime", dt2.getText().toString()),
                new OkhttpManager.Param("mvdh", edDh.getText().toString()), new OkhttpManager.Param("ordIndex", edOrderIndex.getText().toString()),
                new OkhttpManager.Param("actType", tvType.getText().toString()),
                new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(spCk, "")),
                new OkhttpManager.Param("dwName", tvDw.getText().toString()), new OkhttpManager.Param("depName", tvDep.getText().toString()),
                new OkhttpManager.Param("lyr", edJhr.getText().toString()), new OkhttpManager.Param("tel", edTel.getText().toString()),
                new OkhttpManager.Param("jbr", edJbr.getText().toString()),
                new OkhttpManager.Param("bz", edBz.getText().toString()), new OkhttpManager.Param(CustomConfigUtils.getResDataType(tvNameRes.getText().toString(), CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ)), edRes.getText().toString()));
    }

    //设置自定义隐藏字段
    private void setGoneView(int type) {
        String customConfig;
        // Hidden-field config is kept per direction, under apprk for inbound and appck for
        // outbound; an empty or missing config hides nothing.
        if (type == 1) {//入库
            customConfig = CustomConfigUtils.getInstance().getCustomConfig("apprk");
        } else {//出库
            customConfig = CustomConfigUtils.getInstance().getCustomConfig("appck");

        }
        if (!TextUtils.isEmpty(customConfig)) {
            try {
                // Expected shape: a JSON array of objects with isvisible and clumnname. Only
                // entries with isvisible false act, and column names not matched below are
                // ignored.
                JSONArray jsonArray = new JSONArray(customConfig);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    boolean isvisible = jsonObject.getBoolean("isvisible");
                    if (!isvisible) {
                        String columnName = jsonObject.getString("clumnname");
                        if (columnName.equals("depname")) {//部门
                            layoutDep.setVisibility(View.GONE);
                        } else if (columnName.equals("dwname")) {//单位
                            layoutDw.setVisibility(View.GONE);
                        } else if (columnName.equals("lyr")) {//领用人or交货人
                            layoutJhr.setVisibility(View.GONE);
                        } else if (columnName.equals("tel")) {//联系方式
                            layoutTel.setVisibility(View.GONE);
                        } else if (columnName.equals("jbr")) {//经办人
                            layoutJbr.setVisibility(View.GONE);
                        } else if (columnName.equals("bz")) {//备注
                            layoutBz.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed entry stops the loop at that point; rows hidden by earlier entries
                // stay hidden.
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化recycleview
     */
    private void initRecleView() {
        // The empty view serves loadData as loading indicator, error display with retry and
        // no-documents message; it starts in the loading state.
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryDJListAdapter(getActivity());
        list.addItemDecoration(new SpaceTitleItemDecoration(getActivity(), 20));

        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);


        // Pull-to-refresh restarts from page 1 and load-more requests the next page; both are
        // ended by the finish calls in loadData's callbacks.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                Intent intent = new Intent();
                // Documents with mType 0 open the stocktaking detail screen, all others the
                // inbound/outbound one; the whole item goes along as a JSON string under data.
                if (item.getMType() == 0) {
                    intent.setClass(getActivity(), HistoryDjDetailsPandianActivity.class);
                } else {
                    intent.setClass(getActivity(), HistoryDjDetailsRukuAndChukuActivity.class);
                }
                intent.putExtra("data", DocumentUtils.getJsonStr(item));
                startActivity(intent);
            }
        });

        // Only bt_copy is registered as a clickable child, so the listener below receives only
        // bt_copy clicks.
        adapter.addChildClickViewIds(R.id.bt_copy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                if (view.getId() == R.id.bt_copy) {
                    String selectStr = "";
                    // Preselects the entry matching the document: mType 1 gives the inbound entry,
                    // 2 the outbound entry, any other value no preselection.
                    if (item.getMType() == 1) {
                        selectStr = "入库单";
                    } else if (item.getMType() == 2) {
                        selectStr = "出库单";
                    }
                    List<String> listString = new ArrayList<>();
                    listString.add("入库单");
                    listString.add("出库单");
                    // True only when the document's lrr equals the stored username (read with the
                    // default ""); the value is passed to the copy dialog as one of its options.
                    boolean adultRight = item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
                    final ChoseListCopyDjBottomDialog dialog = new ChoseListCopyDjBottomDialog(getActivity(),
                            "复制为", selectStr, listString, getString(R.string.ok), adultRight, R.style.ButtonDialogStyle);
                    dialogWindow(dialog);
                    dialog.show();
                    dialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                        @Override
                        public void onSave(String chosedValue, int p,boolean isCanCopyJe,boolean isAttachment) {
                            Intent intent = new Intent();
                            // p is the index in listString: 0 copies as inbound (documentType and
                            // op_type 1), 1 as outbound (both 2), and any other value starts
                            // nothing. Both cases pass the source id, the document number and the
                            // dialog's amount and attachment choices.
                            switch (p){
                                case 0:
                                    intent.putExtra("copy", true);//复制
                                    intent.putExtra("mid", item.getHpm_id());
                                    intent.putExtra("dh", item.getMvdh());
                                    intent.putExtra("isCanCopyJe",isCanCopyJe);
                                    intent.putExtra("isAttachment",isAttachment);
                                    intent.putExtra("documentType", 1);
                                    intent.putExtra("op_type", 1);
                                    intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent.putExtra("copy", true);//复制
                                    intent.putExtra("mid", item.getHpm_id());
                                    intent.putExtra("dh", item.getMvdh());
                                    intent.putExtra("isCanCopyJe",isCanCopyJe);
                                    intent.putExtra("isAttachment",isAttachment);
                                    intent.putExtra("documentType", 2);
                                    intent.putExtra("op_type", 2);
                                    intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取页码
     */
    private int getPageNum() {
        // Null adapter data counts as zero rows.
        int size = adapter.getData() == null ? 0 : adapter.getData().size();
        // Next page index from the loaded row count. For 20 rows: 21/20=1, +1, +0 gives 2. For 40:
        // 41/20=2, +1, +0 gives 3. For 25: 26/20=1, +1, +1 gives 3. An empty list gives 1.
        return size > 0 ? ((size + 1) / PAGESIZE + 1 + (size % PAGESIZE > 0 ? 1 : 0)) : 1;
    }


    @OnClick({R.id.bt_sift, R.id.sp_lb, R.id.sp_ck, R.id.dt1, R.id.dt2, R.id.tv_dw, R.id.tv_dep, R.id.tv_ck, R.id.tv_type, R.id.reset, R.id.confirm,
            R.id.cancel, R.id.bt_ck_reset, R.id.bt_dw_reset, R.id.bt_dep_reset, R.id.bt_type_reset,R.id.tv_name_res})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Picks which custom field the edRes text filters on; the check mark starts on the
            // current label, and the choice only updates that label until the next load.
            case R.id.tv_name_res:
                String []resAry = CustomConfigUtils.getResNameList(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ)).toArray(new String[0]);
                new QMUIDialog.CheckableDialogBuilder(getActivity())
                        .setCheckedIndex(CommonUtils.getChosedPosition(resAry,tvNameRes.getText().toString()))
                        .addItems(resAry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tvNameRes.setText(resAry[which]);
                            }
                        })
                        .create(mCurrentDialogStyle).show();
                break;
            // Clears the warehouse label, its id tag and the drawer copy, so the next load sends
            // an empty ckid; no reload starts here.
            case R.id.bt_ck_reset:
                spCk.setText("");
                spCk.setTag("");
                tvCk.setText("");
                break;
            case R.id.bt_dw_reset:
                tvDw.setText("");
                break;
            case R.id.bt_dep_reset:
                tvDep.setText("");
                break;
            case R.id.bt_type_reset:
                // Type reset clears both copies of the type, so the next load sends an empty
                // actType.
                spLb.setText("");
                tvType.setText("");
                break;
            case R.id.bt_sift:
                drawer.openDrawer(Gravity.END);
                break;
            case R.id.sp_lb:
            case R.id.tv_type:
                // Type names depend on direction. A null or empty list stops here with a prompt;
                // users with the system_config right can open ParameterActivity to set up types,
                // and others only get an alert.
                final String[] ss = IOTypeUtils.getInstance().getIOTypeNameList(type);
                if (ss == null || ss.length == 0) {
                    if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
                        new QMUIDialog.MessageDialogBuilder(getActivity())
                                .setTitle("提示")
                                .setMessage("系统还未设置出入库类型！")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction(0, "前往设置", 2, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), ParameterActivity.class);
                                        startActivity(intent);
                                    }
                                })
                                .create(mCurrentDialogStyle).show();
                    } else {
                        showAlertDialog(getActivity(), "提示", "系统还未设置出入库类型,请联系系统管理员设置。");
                    }
                    return;
                }
                new QMUIDialog.CheckableDialogBuilder(getActivity())
                        .setCheckedIndex(CommonUtils.getChosedPosition(ss, spLb.getText().toString()))
                        .addItems(ss, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                spLb.setText(ss[which]);
                                tvType.setText(ss[which]);
                                dialog.dismiss();
                                // A type picked while the drawer is closed reloads at once; a pick
                                // inside the open drawer waits for confirm.
                                if (!drawer.isDrawerOpen(Gravity.END)) {
                                    loadData(true);
                                }

                            }
                        })
                        .create(mCurrentDialogStyle).show();

                break;
            case R.id.sp_ck:
            case R.id.tv_ck:
                // The chosen warehouse comes back in onActivityResult under REQUEST_CK.
                intent.setClass(getActivity(), ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.dt1:
                // Dates are stored as yyyy-MM-dd text and sent as the start and end filters;
                // picking one does not reload.
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.dt2:
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.tv_dep:
                intent.setClass(getActivity(), ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.tv_dw:
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                // The company list receives type 2 when this fragment is inbound (type 1) and 1
                // otherwise.
                intent.putExtra("type", type == 1 ? 2 : 1);
                startActivityForResult(intent, REQUEST_DW);
                break;
            case R.id.reset:
                // Clears every filter and reloads page 1 at once, whether or not the drawer is
                // open.
                clearSearch();
                loadData(true);
                break;
            case R.id.confirm:
                drawer.closeDrawer(Gravity.END);
                loadData(true);
                break;
            case R.id.cancel:
                // Closes without reloading; edited filters stay in the views and apply to the next
                // load, whatever triggers it.
                drawer.closeDrawer(Gravity.END);
                break;
        }
    }

    /**
     * Clears every filter the request reads, including the custom-field label tvNameRes, so after
     * a reset a field has to be chosen again before edRes is meaningful.
     */
    private void clearSearch() {
        spCk.setText("");
        spCk.setTag("");
        spLb.setText("");
        dt1.setText("");
        dt2.setText("");
        edDh.setText("");
        edOrderIndex.setText("");
        tvCk.setText("");
        tvType.setText("");
        tvDw.setText("");
        tvDep.setText("");
        edJbr.setText("");
        edJhr.setText("");
        edTel.setText("");
        edBz.setText("");
        edRes.setText("");
        tvNameRes.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CK:
                // resultCode 1 is a completed selection; any other code, such as a cancelled
                // picker, leaves the filters as they were.
                if (resultCode == 1) {
                    spCk.setText(data.getStringExtra("ckmc"));
                    // A returned id of -1 is stored as an empty tag, the same state a reset
                    // leaves, so ckid goes out empty.
                    spCk.setTag(data.getStringExtra("id").equals("-1") ? "" : data.getStringExtra("id"));
                    tvCk.setText(data.getStringExtra("ckmc"));
                    // As with the type picker, the list reloads at once only when the drawer is
                    // closed.
                    if (!drawer.isDrawerOpen(Gravity.END)) {
                        loadData(true);
                    }

                }
                break;

            case REQUEST_DEP:
                if (resultCode == 1) {
                    // Department and company picks only update the filter fields, and the drawer's
                    // confirm does the reload; their ids are stored in tags, but loadData sends
                    // the displayed names.
                    tvDep.setText(data.getStringExtra("depname"));
                    tvDep.setTag(data.getStringExtra("depid"));
                    tvDep.setTag(R.id.index,data.getStringExtra("depindex"));
                }
                break;

            case REQUEST_DW:
                if (resultCode == 1) {

                    tvDw.setText(data.getStringExtra("dwName"));
                    tvDw.setTag(data.getStringExtra("dwid"));
                }
                break;

        }
    }

}
