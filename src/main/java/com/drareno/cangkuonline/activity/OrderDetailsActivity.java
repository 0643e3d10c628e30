/*
 * Shows one order, found by the orderIndex intent extra, and lets the user audit, execute, revoke,
 * delete or copy it when their rights allow. A background thread fetches the header, progress log,
 * related stock documents and attachments, and a main-thread handler fills the screen from that
 * reply. That handler stores the header in the shared item field and only then starts a second
 * thread for the first page of order lines, because the total-price masking in setZj reads item.
 * Later pages come through load-more, with the page number worked out on the main thread before
 * the worker starts. Every handler first checks the destroyed flag set in onDestroy. A successful
 * audit, revoke or delete posts an ObjectorderIsReshresh event so other screens can reload.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.DocDjOldAdapter;
import com.drareno.cangkuonline.adapter.HistoryOrderDetailsAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.OrderRelativeMovedAdapter;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.adapter.ProgressOrderAdapter;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.entity.HistoryOrderDetailsItem;
import com.drareno.cangkuonline.entity.HistoryOrderItem;
import com.drareno.cangkuonline.entity.ProgressOrderItem;
import com.drareno.cangkuonline.entity.WebResultBean;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.utils.StatusUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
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
 * The class does not declare tips, showLoading, hideLoading, dialogWindow, showAlertDialog or the
 * jePoint, numPoint and djPoint precision values, so they are inherited through BaseActivity. The
 * views below are bound by ButterKnife.bind in onCreate and are null before that call.
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_reqdt)
    TextView tvReqdt;
    @BindView(R.id.bt_copy)
    TextView btCopy;
    @BindView(R.id.bt_table)
    ImageButton btTable;
    @BindView(R.id.bt_share)
    ImageButton btShare;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
    @BindView(R.id.tv_Name_dw)
    TextView tvNameDw;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.tv_lxr)
    TextView tvLxr;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    /**
     * Order lines. adapter fills them one page at a time from getDDDetail, and refreshLayout wraps
     * the list for load-more only.
     */
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_total_zx_amount)
    TextView tvTotalZxAmount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_depName)
    TextView tvDepName;
    @BindView(R.id.tv_yfje)
    TextView tvYfje;
    @BindView(R.id.tv_syje)
    TextView tvSyje;
    /**
     * Hidden together with layoutYfje when the column config marks yfje as invisible.
     */
    @BindView(R.id.layout_syje)
    LinearLayout layoutSyje;
    /**
     * setStatus decides whether the four action views bt_del, bt_check, bt_excute and bt_revoke
     * are shown, from the order status, the closed flag and the user's rights.
     */
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.bt_excute)
    Button btExcute;
    /**
     * Pull-to-refresh is switched off in initMovedRecleView, so this layout only drives load-more
     * for the line list.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    /**
     * Order header parsed from the "orderinfo" part of the details reply. It is null until the
     * first reply parses, and onViewClicked ignores every view except back while it is null. Each
     * reload replaces it.
     */
    private HistoryOrderItem item;
    private HistoryOrderDetailsAdapter adapter;

    /**
     * Read once from the intent in onCreate. It keys both webservice calls and is passed on to the
     * table and execute screens.
     */
    private String orderIndex;
    /**
     * docAdapter and picAdapter receive the attachments, split by file name in the details
     * handler. They are only filled when RightsHelper.isNew() is true.
     */
    private DocDjOldAdapter docAdapter;
    private PicDjOldAdapter picAdapter;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    /**
     * Custom fields res1–res8 each have a name label, a value text and a container. setRes renames
     * or hides them from the custom-name config, and setGoneView hides them from the column
     * config.
     */
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.bt_relative_moved)
    TextView btRelativeMoved;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;
    @BindView(R.id.layout_sqr)
    LinearLayout layoutSqr;
    @BindView(R.id.layout_lxr)
    LinearLayout layoutLxr;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.layout_yfje)
    LinearLayout layoutYfje;
    @BindView(R.id.bt_revoke)
    TextView btRevoke;
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.tv_zhixingzhong)
    TextView tvZhixingzhong;
    @BindView(R.id.progressList)
    RecyclerView progressList;
    @BindView(R.id.img_arrow_progress)
    ImageView imgArrowProgress;


    /**
     * Its text switches between the pending-audit, rejected and checked strings in setStatus.
     */
    @BindView(R.id.tv_checked)
    TextView tvChecked;
    @BindView(R.id.tv_created)
    TextView tvCreated;

    /**
     * Bound as a TextView even though it is named like a layout. setGoneView hides it when the
     * "ckid" column is configured invisible.
     */
    @BindView(R.id.layout_ck)
    TextView layoutCk;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_yiwancheng)
    TextView tvYiwancheng;
    @BindView(R.id.layout_create)
    LinearLayout layoutCreate;

    @BindView(R.id.tv_name_resd)
    TextView tvNameResd;
    @BindView(R.id.tv_resd)
    TextView tvResd;
    @BindView(R.id.layout_resd)
    LinearLayout layoutResd;
    @BindView(R.id.tv_name_resd2)
    TextView tvNameResd2;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.layout_resd2)
    LinearLayout layoutResd2;
    @BindView(R.id.tv_name_resf)
    TextView tvNameResf;
    @BindView(R.id.tv_resf)
    TextView tvResf;
    @BindView(R.id.layout_resf)
    LinearLayout layoutResf;
    @BindView(R.id.tv_name_resf2)
    TextView tvNameResf2;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.layout_resf2)
    LinearLayout layoutResf2;
    /**
     * Made visible when the order has related stock documents. This class never hides it again, so
     * its starting state comes from the layout.
     */
    @BindView(R.id.layout_relative_moved)
    LinearLayout layoutRelativeMoved;
    @BindView(R.id.relativeOrderList)
    RecyclerView relativeOrderList;
    @BindView(R.id.img_arrow_relativeOrder)
    ImageView imgArrowRelativeOrder;
    /**
     * Shows the line-sum total from the first page: formatted with jePoint, "--" when it is
     * exactly zero, or "****" when setZj masks amounts.
     */
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.layout_total_zj)
    LinearLayout layoutTotalZj;
    @BindView(R.id.tv_name_res8)
    TextView tvNameRes8;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    @BindView(R.id.tv_name_res7)
    TextView tvNameRes7;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.tv_daizhixing)
    TextView tvDaizhixing;
    /**
     * The five status icons pair with the tvCreated, tvChecked, tvDaizhixing, tvZhixingzhong and
     * tvYiwancheng labels. setStatus colours each pair through StatusUtils.setColor.
     */
    @BindView(R.id.status_checked)
    ImageView statusChecked;
    @BindView(R.id.status_daizhixing)
    ImageView statusDaizhixing;
    @BindView(R.id.status_zhixingzhong)
    ImageView statusZhixingzhong;
    @BindView(R.id.status_yiwancheng)
    ImageView statusYiwancheng;
    @BindView(R.id.status_created)
    ImageView statusCreated;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    /**
     * Its background is set to rk_color for direction 0 and ck_color for direction 1 in initData.
     */
    @BindView(R.id.tagView)
    View tagView;

    /**
     * Copied from the rows of the first page in loadReFreshHandler, where the last row read wins.
     * They are passed to OrderDetailsTableActivity and stay empty strings until lines have loaded.
     */
    private String hpres1Name = "";
    private String hpres2Name = "";
    private String hpres3Name = "";
    /**
     * Holds the order's progress log. Tapping img_arrow_progress calls showMoreItem on it.
     */
    private ProgressOrderAdapter progressAdapter;
    /**
     * Replaced each time the note popup opens, so it only refers to the most recent popup.
     */
    private QMUIPopup mNormalPopup;
    private OrderRelativeMovedAdapter orderRelativeMovedAdapter;

    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Rows per request for both the first page and load-more. It is also the divisor in
     * getPageNum, so changing it changes which page load-more asks for.
     */
    private final static int PAGESIZE = 20;
    /**
     * Page asked for by the running load-more request, worked out on the main thread.
     */
    private int loadMorePageNum = 1;
    /**
     * Set in onDestroy. The three Handlers and the audit task check it so that replies arriving
     * after the screen is gone do not touch its views.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set and bound before any init method runs, because all of them use
        // the bound views.
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent only fires while the
        // activity exists.
        EventBus.getDefault().register(this);
        // Read before initDetails starts its thread, because loadDetailsRun passes this value to
        // the webservice.
        this.orderIndex = getIntent().getStringExtra("orderIndex");

        // Every adapter must exist before the details reply reaches mHandlerDetails, because that
        // handler calls setList or setNewInstance on progressAdapter, orderRelativeMovedAdapter,
        // picAdapter and docAdapter without null checks.
        initMovedRecleView();
        initProgressRecleView();
        initRelativeMovedRecleView();
        initWidget();
        // Paired with hideLoading at the top of mHandlerDetails, which runs for both success and
        // error statuses.
        showLoading();
        initDetails();


        // When IsManageMsl is true, layoutCw is removed from the layout but the total-price row is
        // only made INVISIBLE, so it keeps its space. setZj repeats the INVISIBLE case.
        if (RightsHelper.IsManageMsl()) {
            layoutCw.setVisibility(View.GONE);
            layoutTotalZj.setVisibility(View.INVISIBLE);
        } else {
            layoutCw.setVisibility(View.VISIBLE);
            layoutTotalZj.setVisibility(View.VISIBLE);
        }

        // The copy button stays visible only if the user can add at least one kind of order
        // (purchase, sales or recipient) and IsOpenOrder is true. In every other case it is set
        // GONE.
        if(RightsHelper.isHaveRight(RightsHelper.dd_cg_add)||RightsHelper.isHaveRight(RightsHelper.dd_xs_add)||
                RightsHelper.isHaveRight(RightsHelper.dd_ly_add)){
            if(!RightsHelper.IsOpenOrder()){
                btCopy.setVisibility(View.GONE);
            }
        }else {
            btCopy.setVisibility(View.GONE);
        }

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so initDetails is started from there.
     * A false flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectHpIsChange event) {
        if (event.getFlag()) {
            initDetails();
        }
    }

    /**
     * Each call starts a new thread. Nothing stops two loads from running at once, and their
     * replies are handled in the order they arrive.
     */
    private void initDetails() {
        new Thread(loadDetailsRun).start();
    }

    /**
     * Runs the blocking GetOrderDocDetail call off the main thread and hands the raw reply to
     * mHandlerDetails as message.obj.
     */
    Runnable loadDetailsRun = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.obj = WebserviceImport.GetOrderDocDetail(orderIndex);
            message.setTarget(mHandlerDetails);
            mHandlerDetails.sendMessage(message);
        }
    };
    /**
     * Created with the no-argument Handler constructor while the activity is being built on the
     * main thread. It is therefore bound to the main looper, which allows the view updates below.
     */
    Handler mHandlerDetails = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            try {
                hideLoading();
                // The reply is treated as a JSON object with an int "Status" field. Any value
                // other than 1 only shows the server's "Message" text.
                String resultStr = msg.obj.toString();

                JSONObject jsonObject = new JSONObject(resultStr);

                int status = jsonObject.getInt("Status");
                if (status != 1) {
                    tips(jsonObject.getString("Message"));
                } else {
                    JsonArray jsonArray;
                    Gson gson = new Gson();
                    JSONObject data = jsonObject.getJSONObject("Data");

                    // The header, progress log, related documents and attachments are parsed in
                    // separate try blocks. A JSON error in one section therefore does not stop the
                    // others from being shown.
                    try {
                        HistoryOrderItem orderItem = gson.fromJson(data.getString("orderinfo"), new TypeToken<HistoryOrderItem>() {
                        }.getType());
                        item = orderItem;

                        // initData must run after item is set, since every field it reads comes
                        // from item.
                        initData();

                        // The first line page is requested only after item is set.
                        // loadReFreshHandler calls setZj, which reads item.getCreater().
                        new Thread(loadReFreshRun).start();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips("解析异常");
                    }

                    try {
                        // "orderlog" is a JSON array given as a string, parsed with Gson into
                        // ProgressOrderItem entries.
                        JsonArray orderLog = new JsonParser().parse(data.getString("orderlog")).getAsJsonArray();
                        List<ProgressOrderItem> list = new ArrayList<>();
                        ProgressOrderItem bean;
                        for (JsonElement item : orderLog) {
                            //通过反射 得到modellist
                            bean = gson.fromJson(item, new TypeToken<ProgressOrderItem>() {
                            }.getType());
                            list.add(bean);
                        }
                        progressAdapter.setList(list);

                        // The expand arrow that calls progressAdapter.showMoreItem is shown only
                        // when the log has more than one entry.
                        if(list.size()>1){
                            imgArrowProgress.setVisibility(View.VISIBLE);
                        }else {
                            imgArrowProgress.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    try {
                        // Related stock documents come from "ordermovem", an object whose "rows"
                        // string holds the JSON array. This block catches any Exception, not only
                        // JSONException.
                        JSONObject obj = data.getJSONObject("ordermovem");
                        JsonArray dataList = new JsonParser().parse(obj.getString("rows")).getAsJsonArray();
                        List<HistoryDJItem> relativeMovedList = new ArrayList<>();
                        HistoryDJItem bean;
                        int unapprovedFound = 0;
                        for (JsonElement item : dataList) {
                            //通过反射 得到modellist
                            bean = gson.fromJson(item, new TypeToken<HistoryDJItem>() {
                            }.getType());
                            relativeMovedList.add(bean);
                            // The flag becomes 1 at the first row whose status is -1 and never
                            // returns to 0. For example, statuses 2, -1 and -1 set it at the
                            // second row, and only one warning dialog is shown.
                            if(unapprovedFound==0&&bean.getStatus()==-1){
                                unapprovedFound=1;
                            }
                        }
                        orderRelativeMovedAdapter.setList(relativeMovedList);
                        // An empty list leaves layoutRelativeMoved as it was. The warning about
                        // unapproved related documents is shown only when the list is non-empty
                        // and the flag was set.
                        if (relativeMovedList.size() > 0) {
                            layoutRelativeMoved.setVisibility(View.VISIBLE);

                            if(unapprovedFound==1){
                                showAlertDialog(OrderDetailsActivity.this,"","当前有关联单据还未审核通过,请注意重复执行或超额执行。");
                            }
                        }
                        // The arrow for expanding the related list appears only when there are at
                        // least two related documents.
                        if (relativeMovedList.size() > 1) {
                            imgArrowRelativeOrder.setVisibility(View.VISIBLE);
                        } else {
                            imgArrowRelativeOrder.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Attachments are read only when RightsHelper.isNew() is true. In the other
                    // case the attachment lists and layoutImgDoc are left untouched.
                    if (RightsHelper.isNew()) {
                        try {
                            final List<DocDjOldItem> lstImgs = new ArrayList<>();
                            final List<DocDjOldItem> lstDocs = new ArrayList<>();
                            jsonArray = new JsonParser().parse(data.getString("pics")).getAsJsonArray();
                            for (JsonElement item : jsonArray) {
                                DocDjOldItem bean = gson.fromJson(item, new TypeToken<DocDjOldItem>() {
                                }.getType());
                                // FileHelper.isImage decides from the file name alone. Images go
                                // to the five-column preview grid and everything else goes to the
                                // document list.
                                if (FileHelper.isImage(bean.getFileName())) {
                                    lstImgs.add(bean);
                                } else {//是文件
                                    lstDocs.add(bean);
                                }
                            }
                            picAdapter.setNewInstance(lstImgs);
                            docAdapter.setNewInstance(lstDocs);
                            // layoutImgDoc is hidden when there are no attachments at all. When
                            // there are some, each of the two lists is shown only if it has at
                            // least one entry.
                            if (jsonArray.size() > 0) {
                                if (lstImgs.size() > 0) {
                                    imglist.setVisibility(View.VISIBLE);
                                } else {
                                    imglist.setVisibility(View.GONE);
                                }

                                if (lstDocs.size() > 0) {
                                    doclist.setVisibility(View.VISIBLE);
                                } else {
                                    doclist.setVisibility(View.GONE);
                                }
                                layoutImgDoc.setVisibility(View.VISIBLE);
                            } else {
                                layoutImgDoc.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                tips("解析异常");
            }
        }

    };

    /**
     * Copies the parsed header into the views. The order of the calls matters: setStatus first
     * sets buttons and progress colours, the direction block applies the hide config, and setRes
     * then labels the custom fields.
     */
    public void initData() {
        setStatus(item.getStatus());
        tvDh.setText(item.getOrderIndex());
        String lrr = item.getCreater();
        String lrsj = item.getCreateTime();
        // The creator row is hidden only when both creator and create time are empty. If just one
        // is present, the row shows with the other value left blank.
        if (TextUtils.isEmpty(lrr) && TextUtils.isEmpty(lrsj)) {
            layoutCreate.setVisibility(View.GONE);
        } else {
            layoutCreate.setVisibility(View.VISIBLE);
            tvLrr.setText(lrr);
            tvLrsj.setText(lrsj);
        }

        tvDate.setText(DataValueHelper.getDataValueDate(item.getSqdt(), ""));
        tvReqdt.setText(DataValueHelper.getDataValueDate(item.getReqDate(), ""));
        // Only directions 0 and 1 set the title, the partner label, the colour tag and the hide
        // config. Any other value leaves those views as the layout defines them.
        int dirc = item.getDirc();//0代表采购订单,1销售订单
        if (dirc == 0) {//代表采购订单
            title.setText("采购订单");
            tvNameDw.setText("供应商：");
            tagView.setBackgroundColor(getResources().getColor(R.color.rk_color));
            setGoneView(CustomConfigUtils.getInstance().getCustomConfig("appcg"));//是否隐藏配置项
        } else if (dirc == 1) {
            title.setText("销售订单");
            tvNameDw.setText("客户名称：");
            tagView.setBackgroundColor(getResources().getColor(R.color.ck_color));
            setGoneView(CustomConfigUtils.getInstance().getCustomConfig("appsale"));//是否隐藏配置项
        }
        // setRes runs after setGoneView. If the custom-name config renames res5–res8, setRes makes
        // those fields VISIBLE again even when the hide config marked them invisible. res1–res4
        // and the date and number fields are only ever hidden, never re-shown.
        setRes();

        this.tvDw.setText(item.getDwName());
        tvLxr.setText(item.getLxr());
        tvTel.setText(item.getTel());
        tvSqr.setText(item.getSqr());
        tvDepName.setText(item.getDepName());

        // The three amounts are turned into strings and rounded to jePoint decimals by
        // DecimalsHelper.Transfloat.
        tvZje.setText(DecimalsHelper.Transfloat(String.valueOf(item.getZje()), jePoint));
        tvYfje.setText(DecimalsHelper.Transfloat(String.valueOf(item.getYfje()), jePoint));
        tvSyje.setText(DecimalsHelper.Transfloat(String.valueOf(item.getSyje()), jePoint));
        this.tvRes1.setText(item.getRes1());
        this.tvRes2.setText(item.getRes2());
        this.tvRes3.setText(item.getRes3());
        this.tvRes4.setText(item.getRes4());
        this.tvRes5.setText(item.getRes5());
        this.tvRes6.setText(item.getRes6());
        this.tvRes7.setText(item.getRes7());
        this.tvRes8.setText(item.getRes8());
        this.tvResd.setText(item.getResd1());
        this.tvResd2.setText(item.getResd2());
        // The two custom number fields go through subZeroAndDot instead of Transfloat, so they
        // keep no fixed decimal count.
        this.tvResf.setText(DecimalsHelper.subZeroAndDot(item.getResf1()));
        this.tvResf2.setText(DecimalsHelper.subZeroAndDot(item.getResf2()));


        tvBz.setText(item.getBz());
        tvCk.setText(item.getCkmc());
    }

    /**
     * Sets up the attachment lists: a fixed-size five-column image grid and a fixed-size vertical
     * document list, each with its own click handler.
     */
    private void initWidget() {
        picAdapter = new PicDjOldAdapter(this);
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglist.setHasFixedSize(true);

        imglist.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle titleBarStyle = new TitleBarStyle();
                titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(titleBarStyle);

                // Opens the picture preview at the tapped index over the whole image list. The
                // cast to ArrayList holds because the details handler always gives picAdapter an
                // ArrayList through setNewInstance.
                PictureSelector.create(OrderDetailsActivity.this)
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position,  // 传入你要预览第几张图片的索引
                                true,  // 是否显示删除按钮
                                ConvertHelper.docDjOldItemToLocalMedia((ArrayList<DocDjOldItem>) adapter.getData())); // 传入数据源
            }
        });
        docAdapter = new DocDjOldAdapter(this);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);

        doclist.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DocDjOldItem item = (DocDjOldItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(OrderDetailsActivity.this, DocViewActivity.class);
                // The document URL is the ImgServer preference, then "/", then the item's image
                // path. If the preference is missing, the path starts with "/".
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                OrderDetailsActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Sets two things from the status code: which action buttons are visible, and how far the
     * five-step progress strip is coloured. A closed order hides every action button, whatever its
     * status.
     */
    private void setStatus(int status) {
        if (item.isIscolse()) {
            btCheck.setVisibility(View.GONE);
            btExcute.setVisibility(View.GONE);
            btRevoke.setVisibility(View.GONE);
            btDel.setVisibility(View.GONE);
        } else {
            // The delete button needs the delete right for the order's own direction. Any
            // direction other than 0 or 1 hides it.
            if ((item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_del)) || (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_del))) {
                btDel.setVisibility(View.VISIBLE);
            } else {
                btDel.setVisibility(View.GONE);
            }
            switch (status) {
                // A rejected order, status 1, offers no audit, execute or revoke.
                case 1://驳回
                    btCheck.setVisibility(View.GONE);
                    btExcute.setVisibility(View.GONE);
                    btRevoke.setVisibility(View.GONE);
                    break;
                case 0://未审核
                    // A pending order, status 0, shows the audit button only with the audit right
                    // for its direction. Execute and revoke are hidden.
                    if ((item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_sh)) || (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_sh))) {
                        btCheck.setVisibility(View.VISIBLE);
                    } else {
                        btCheck.setVisibility(View.GONE);
                    }
                    btExcute.setVisibility(View.GONE);
                    btRevoke.setVisibility(View.GONE);
                    break;
                // Statuses 2, 3, 5, 6 and 7 allow execute and revoke when the matching rights
                // exist. The check button is always hidden. Without the execute right, the
                // execute button keeps its current visibility. Statuses not listed here leave all
                // three buttons as they were.
                case 2:
                case 3:
                case 5:
                case 6:
                case 7:
                    btCheck.setVisibility(View.GONE);
                    if ((item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_do)) || (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_do))) {
                        btExcute.setVisibility(View.VISIBLE);
                    }
                    if ((item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_revoke)) || (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_revoke))) {
                        btRevoke.setVisibility(View.VISIBLE);
                    } else {
                        btRevoke.setVisibility(View.GONE);
                    }
                    break;
            }
        }


        // Each step before the current one gets colour level 2, the current step gets 1 and later
        // steps get 0. For example, status 3 gives created, checked and pending execution 2,
        // executing 1 and completed 0. Statuses 0 and 1 both stop at the check step but label it
        // differently. The default branch covers every other code, including 5–7, and marks all
        // five steps 2.
        switch (status) {
            case 0:
                StatusUtils.setColor(2, statusCreated, tvCreated);
                StatusUtils.setColor(1, statusChecked, tvChecked);
                tvChecked.setText(R.string.status_daishenhe);
                StatusUtils.setColor(0, statusDaizhixing, tvDaizhixing);
                StatusUtils.setColor(0, statusZhixingzhong, tvZhixingzhong);
                StatusUtils.setColor(0, statusYiwancheng, tvYiwancheng);
                break;
            case 1:
                StatusUtils.setColor(2, statusCreated, tvCreated);
                StatusUtils.setColor(1, statusChecked, tvChecked);
                tvChecked.setText(R.string.status_beibohui);
                StatusUtils.setColor(0, statusDaizhixing, tvDaizhixing);
                StatusUtils.setColor(0, statusZhixingzhong, tvZhixingzhong);
                StatusUtils.setColor(0, statusYiwancheng, tvYiwancheng);
                break;
            case 2:
                StatusUtils.setColor(2, statusCreated, tvCreated);
                StatusUtils.setColor(2, statusChecked, tvChecked);
                tvChecked.setText(R.string.status_checked);
                StatusUtils.setColor(1, statusDaizhixing, tvDaizhixing);
                StatusUtils.setColor(0, statusZhixingzhong, tvZhixingzhong);
                StatusUtils.setColor(0, statusYiwancheng, tvYiwancheng);
                break;
            case 3:
                StatusUtils.setColor(2, statusCreated, tvCreated);
                StatusUtils.setColor(2, statusChecked, tvChecked);
                tvChecked.setText(R.string.status_checked);
                StatusUtils.setColor(2, statusDaizhixing, tvDaizhixing);
                StatusUtils.setColor(1, statusZhixingzhong, tvZhixingzhong);
                StatusUtils.setColor(0, statusYiwancheng, tvYiwancheng);
                break;
            default:
                StatusUtils.setColor(2, statusCreated, tvCreated);
                StatusUtils.setColor(2, statusChecked, tvChecked);
                tvChecked.setText(R.string.status_checked);
                StatusUtils.setColor(2, statusDaizhixing, tvDaizhixing);
                StatusUtils.setColor(2, statusZhixingzhong, tvZhixingzhong);
                StatusUtils.setColor(2, statusYiwancheng, tvYiwancheng);
        }
    }

    /**
     * Reads the custom-name config for the order's direction: purchase when the direction is 0,
     * the sales config for any other value. For each field, getCustomValue is asked for the name,
     * with the field's default resource text as the fallback.
     */
    private void setRes() {
        List<CustomItem> lst = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(item.getDirc() == 0 ? Constant.RES_PURCHASE : Constant.RES_SALE));
        String resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_text1));
        // If the default text comes back unchanged, the field has not been renamed and its whole
        // row is hidden. If a different name comes back, it becomes the label.
        if (resName.equals(getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            tvNameRes1.setText(resName);
        }

        resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_text2));
        if (resName.equals(getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            tvNameRes2.setText(resName);
        }

        resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_text3));
        if (resName.equals(getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            tvNameRes3.setText(resName);
        }

        resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_text4));
        if (resName.equals(getResources().getString(R.string.res_text4))) {
            layoutRes4.setVisibility(View.GONE);
        } else {
            tvNameRes4.setText(resName);
        }
        resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_text5));
        if (resName.equals(getResources().getString(R.string.res_text5))) {
            // Unlike res1–res4, the res5–res8 rows are explicitly made visible and their label
            // gets a trailing colon.
            layoutRes5.setVisibility(View.GONE);
        } else {
            layoutRes5.setVisibility(View.VISIBLE);
            tvNameRes5.setText(resName + ":");
        }

        resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_text6));
        if (resName.equals(getResources().getString(R.string.res_text6))) {
            layoutRes6.setVisibility(View.GONE);
        } else {
            layoutRes6.setVisibility(View.VISIBLE);
            tvNameRes6.setText(resName + ":");
        }

        resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_text7));
        if (resName.equals(getResources().getString(R.string.res_text7))) {
            layoutRes7.setVisibility(View.GONE);
        } else {
            layoutRes7.setVisibility(View.VISIBLE);
            tvNameRes7.setText(resName + ":");
        }

        resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_text8));
        if (resName.equals(getResources().getString(R.string.res_text8))) {
            layoutRes8.setVisibility(View.GONE);
        } else {
            layoutRes8.setVisibility(View.VISIBLE);
            tvNameRes8.setText(resName + ":");
        }

        resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_date1));
        if (resName.equals(getResources().getString(R.string.res_date1))) {
            layoutResd.setVisibility(View.GONE);
        } else {
            tvNameResd.setText(resName);
        }

        resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_date2));
        if (resName.equals(getResources().getString(R.string.res_date2))) {
            layoutResd2.setVisibility(View.GONE);
        } else {
            tvNameResd2.setText(resName);
        }
        resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_num1));
        if (resName.equals(getResources().getString(R.string.res_num1))) {
            layoutResf.setVisibility(View.GONE);
        } else {
            tvNameResf.setText(resName);
        }

        resName = CustomConfigUtils.getCustomValue(lst, getResources().getString(R.string.res_num2));
        if (resName.equals(getResources().getString(R.string.res_num2))) {
            layoutResf2.setVisibility(View.GONE);
        } else {
            tvNameResf2.setText(resName);
        }
    }

    /**
     * Sets up the order-line list. Only load-more is enabled on the refresh layout, because the
     * first page is always fetched through loadReFreshRun after the header loads.
     */
    private void initMovedRecleView() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is worked out here on the main thread, where
                // adapter.getItemCount is read, and stored before the worker thread reads it.
                loadMorePageNum = getPageNum();
                new Thread(loadMoreRun).start();
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new HistoryOrderDetailsAdapter(this);
        //添加动画
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);

        // Only the bt_details child view inside a row reacts to taps. It opens a bottom sheet
        // listing the line's fields as name and value pairs.
        adapter.addChildClickViewIds(R.id.bt_details);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryOrderDetailsItem item = (HistoryOrderDetailsItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_details://明细详情
                        CommonDialog commonDialog = new CommonDialog(OrderDetailsActivity.this, R.layout.bottomsheet_hpinfo, R.style.ButtonDialogStyle);
                        commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                            @Override
                            public void contentExecute(View view, Dialog dialog, Object... params) {
                                Button bt_ok = view.findViewById(R.id.bt_ok);
                                ImageButton bt_cancel = view.findViewById(R.id.bt_cancel);
                                SwitchButton switchButton = view.findViewById(R.id.switch_show);
                                ListView list = view.findViewById(R.id.list);
                                TextView title = view.findViewById(R.id.title);

                                title.setText("明细详情");

                                bt_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                bt_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                // A checked switch passes false to getValueIsShowEmpty and an
                                // unchecked one passes true. Every toggle rebuilds the
                                // SimpleAdapter from the same line item.
                                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        List<Map<String, Object>> arrayList = new ArrayList<>();
                                        if (isChecked) {
                                            arrayList = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false);
                                        } else {
                                            arrayList = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), true);
                                        }
                                        list.setAdapter(new SimpleAdapter(OrderDetailsActivity.this, arrayList, R.layout.item_bottomsheet_hpinfo, new String[]{"name", "value"},
                                                new int[]{R.id.item_name, R.id.item_value}));
                                    }
                                });

                                // The first fill passes false, the same as the checked state,
                                // whatever state the switch starts in.
                                list.setAdapter(new SimpleAdapter(OrderDetailsActivity.this, DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false), R.layout.item_bottomsheet_hpinfo, new String[]{"name", "value"},
                                        new int[]{R.id.item_name, R.id.item_value}));
                            }
                        });

                        dialogWindow(commonDialog);
                        commonDialog.setCanceledOnTouchOutside(true);
                        commonDialog.setCancelable(true);
                        commonDialog.show();
                        break;
                }
            }
        });
    }

    /**
     * The progress log list has no click handling. It is filled from "orderlog" in the details
     * handler.
     */
    private void initProgressRecleView() {
        progressList.setLayoutManager(new LinearLayoutManager(this));
        progressAdapter = new ProgressOrderAdapter();
        //添加动画
        progressAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        progressList.setAdapter(progressAdapter);
    }


    private void initRelativeMovedRecleView() {
        relativeOrderList.setLayoutManager(new LinearLayoutManager(this));
        orderRelativeMovedAdapter = new OrderRelativeMovedAdapter(this);
        //添加动画
        orderRelativeMovedAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        relativeOrderList.setAdapter(orderRelativeMovedAdapter);

        // Tapping a related document opens its stock-movement detail screen, keyed by that row's
        // getMvdh value.
        orderRelativeMovedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDJItem bean = (HistoryDJItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(OrderDetailsActivity.this, HistoryDjDetailsRukuAndChukuNewActivity.class);
                intent.putExtra("dh",bean.getMvdh());
                startActivity(intent);
            }
        });
    }


    /**
     * Builds the name and value rows for the line bottom sheet. The quantity is rounded to
     * numPoint decimals and has its unit text appended.
     */
    private List<Map<String, Object>> jsonToListMoved(HistoryOrderDetailsItem bean) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        list.add(DataValueHelper.jsonToMap("货品编码", bean.getHpbm()));
        list.add(DataValueHelper.jsonToMap("货品名称", bean.getHpmc()));
        list.add(DataValueHelper.jsonToMap("规格型号", bean.getGgxh()));

        list.add(DataValueHelper.jsonToMap("订单数量", DecimalsHelper.Transfloat(String.valueOf(bean.getSl()), numPoint)
                + DataValueHelper.getDataValue(bean.getJLDW(), "")));
        // Price rows are left out entirely under IsManageMsl. Otherwise getJeOrder is given the
        // adapter's show flag, which setZj may have turned off.
        if (!RightsHelper.IsManageMsl()) {
            list.add(DataValueHelper.jsonToMap("单价", "" + DataValueHelper.getJeOrder(adapter.getIsShowJe(), bean.getDj(), djPoint)));
            list.add(DataValueHelper.jsonToMap("总价", "" + DataValueHelper.getJeOrder(adapter.getIsShowJe(), bean.getZj(), jePoint)));
        }
        list.add(DataValueHelper.jsonToMap("明细备注", bean.getNotes()));
        return list;
    }


    /**
     * Gives the next page for load-more from the number of rows already shown, rounding a partial
     * last page up and then adding one. For example, 0 rows gives page 1, 20 rows give 20/20 + 0 +
     * 1 = 2, and 25 rows give 1 + 1 + 1 = 3.
     */
    private int getPageNum() {
        int addCount = 0;
        int itemCount = adapter.getItemCount();
        if (itemCount > 0) {
            if (itemCount % PAGESIZE > 0) {
                addCount = 1;
            }
            return itemCount / PAGESIZE + addCount + 1;
        } else {
            return 1;
        }
    }

    /**
     * Blocking fetch of one line page with the page stored by the load-more listener. The
     * WebResultBean reply is handed to loadMoreHandler.
     */
    Runnable loadMoreRun = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.obj = WebserviceImport.getDDDetail(orderIndex, loadMorePageNum, PAGESIZE);
            message.setTarget(loadMoreHandler);
            loadMoreHandler.sendMessage(message);
        }
    };

    private Handler loadMoreHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            WebResultBean result = (WebResultBean) msg.obj;

            // The status must be a numeric string greater than zero. A non-numeric status or one
            // of zero or less shows the server message and ends load-more as failed.
            if (DecimalsHelper.stringIsNumBer(result.getStatus()) && Integer.parseInt(result.getStatus()) > 0) {
                try {
                    String pageInfo = result.getData();
                    JSONObject pageObj = new JSONObject(pageInfo);
                    int total = pageObj.getInt("total");
                    if (total > 0) {
                        Gson gson = new Gson();
                        JsonArray dataList = new JsonParser().parse(pageObj.getString("rows"))
                                .getAsJsonArray();

                        List<HistoryOrderDetailsItem> list = new ArrayList<>();
                        HistoryOrderDetailsItem bean;
                        for (JsonElement item : dataList) {
                            //通过反射 得到modellist
                            bean = gson.fromJson(item, new TypeToken<HistoryOrderDetailsItem>() {
                            }.getType());
                            list.add(bean);
                        }

                        // New rows are appended after the current ones, and the updated count is
                        // compared with total. For example, with total 45, the second page brings
                        // the count to 40 and load-more stays open; the third page reaches 45 and
                        // ends it with no more data.
                        adapter.addData(list);

                        if (total <= adapter.getItemCount()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else if (total == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    refreshLayout.finishLoadMore(false);
                }
            } else {
                tips(result.getMsg());
                refreshLayout.finishLoadMore(false);
            }
        }

    };


    @OnClick({R.id.back, R.id.bt_revoke, R.id.bt_table, R.id.bt_check, R.id.bt_del, R.id.tv_bz_details, R.id.img_arrow,
            R.id.bt_copy, R.id.bt_excute, R.id.img_arrow_progress, R.id.bt_relative_moved, R.id.img_arrow_relativeOrder})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Double taps are filtered per view id before anything else happens. The item null check
        // then lets only back work until the header has loaded.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        if (item == null && view.getId() != R.id.back) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_table:
                intent.setClass(this, OrderDetailsTableActivity.class);
                intent.putExtra("dirc", item.getDirc());
                // The table screen gets the adapter's current amount-visibility flag and the three
                // line field names collected from the first page.
                intent.putExtra("isShowJe", adapter.getIsShowJe());
                intent.putExtra("orderIndex", this.orderIndex);
                intent.putExtra("hpres1Name", this.hpres1Name);
                intent.putExtra("hpres2Name", this.hpres2Name);
                intent.putExtra("hpres3Name", this.hpres3Name);

                startActivity(intent);
                break;
            case R.id.bt_check://审核
                // The audit right is checked again here for directions 0 and 1. Any other
                // direction goes straight to the audit dialog without a rights check.
                int dirc = item.getDirc();
                if (dirc == 0) {//采购订单
                    if (!RightsHelper.isHaveRight(RightsHelper.dd_cg_sh)) {
                        tips("对不起,您没有采购订单审核的权限");
                        return;
                    }
                } else if (dirc == 1) {
                    if (!RightsHelper.isHaveRight(RightsHelper.dd_xs_sh)) {
                        tips("对不起,您没有销售订单审核的权限");
                        return;
                    }
                }
                executeDialog(String.valueOf(item.getId()), String.valueOf(item.getDirc()));
                break;
            case R.id.bt_del://删除
                new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage(getResources().getString(R.string.tip_is_del_dj))
                        .addAction(getResources().getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, getResources().getString(R.string.ok), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();

                                // The delete request sends a JSON array with this one order id
                                // under "orderids". Its reply uses a boolean lowercase "status",
                                // unlike the int "Status" of the webservice replies.
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(item.getId());
                                OkhttpManager.postAsynTypeJson(OrderDetailsActivity.this, UrlHelper.getWebUrl() + "api/Order/orderdel1_0", new OkhttpManager.StringCallback() {
                                    @Override
                                    public void onFailure(Response response, int errorCode) {
                                        tips("服务器异常:" + errorCode);
                                    }

                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        Log.v("rusult_Failure-------:", request.toString());
                                        tips("访问异常:" + e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String content) {
                                        Log.v("rusult_Success-------:", content);
                                        try {
                                            JSONObject jsonObject = new JSONObject(content);
                                            boolean flag = jsonObject.getBoolean("status");
                                            if (!flag) {
                                                tips(jsonObject.getString("errorMsg"));
                                            } else {
                                                tips(jsonObject.getString("msg"));
                                                // After a successful delete the list screens are
                                                // told to refresh through EventBus and this screen
                                                // closes, since the order no longer exists.
                                                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                                finish();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            tips("解析异常");
                                        }
                                    }
                                }, new OkhttpManager.Param("orderids", jsonArray));
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();

                break;
            case R.id.tv_bz_details:
                // Shows the full note text in a 250dp-wide popup with 20dp padding and 4dp extra
                // line spacing, opened from the details link.
                TextView textView = new TextView(OrderDetailsActivity.this);
                textView.setLineSpacing(QMUIDisplayHelper.dp2px(OrderDetailsActivity.this, 4), 1f);
                int padding = QMUIDisplayHelper.dp2px(OrderDetailsActivity.this, 20);
                textView.setPadding(padding, padding, padding, padding);
                textView.setText(tvBz.getText().toString());
                textView.setTextColor(ContextCompat.getColor(this, R.color.text_black));

                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                QMUISkinHelper.setSkinValue(textView, builder);
                builder.release();

                mNormalPopup = QMUIPopups.popup(OrderDetailsActivity.this, QMUIDisplayHelper.dp2px(OrderDetailsActivity.this, 250))
                        .preferredDirection(1)
                        .view(textView)
                        .edgeProtection(QMUIDisplayHelper.dp2px(OrderDetailsActivity.this, 20))
                        .dimAmount(0.6f)
                        .animStyle(3);

                mNormalPopup.show(view);
                break;
            case R.id.img_arrow:
                // Expanding the extra section also decides whether the note's details link is
                // needed.
                if (!layoutMore.isShown()) {
                    layoutMore.setVisibility(View.VISIBLE);
                    imgArrow.setImageResource(R.mipmap.arrow_up_blue);
                    // The ellipsis check is posted so it runs after the note has been laid out
                    // again. It counts ellipsized characters on the last visible line, and any
                    // count above zero shows the link. If the note has no layout yet, the link
                    // keeps its previous visibility.
                    if (tvBz.getLayout() != null) {
                        tvBz.post(new Runnable() {
                            @Override
                            public void run() {
                                int lines = tvBz.getLayout().getEllipsisCount(tvBz.getLineCount() - 1);
                                if (lines > 0) {
                                    tvBzDetails.setVisibility(View.VISIBLE);
                                } else {
                                    tvBzDetails.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } else {
                    layoutMore.setVisibility(View.GONE);
                    imgArrow.setImageResource(R.mipmap.arrow_dwon_blue);
                }
                break;
            case R.id.img_arrow_progress:
                // The adapter toggles its own expanded state, and the arrow icon then follows
                // isShow.
                progressAdapter.showMoreItem();
                if (progressAdapter.isShow()) {
                    imgArrowProgress.setImageResource(R.mipmap.arrow_up_blue);
                } else {
                    imgArrowProgress.setImageResource(R.mipmap.arrow_dwon_blue);
                }
                break;
            case R.id.bt_excute://执行订单
                intent.putExtra("dirc", item.getDirc());
                intent.putExtra("orderId", item.getId());
                try {
                    // If itemToMap throws, the map extra is left out but the execute screen still
                    // opens.
                    intent.putExtra("map", (Serializable) DocumentUtils.itemToMap(item));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String s = item.getOrderIndex();
                // A null order number, or the literal text "null", is sent as an empty string.
                intent.putExtra("orderIndex", s != null && !s.equals("null") ? s.toString() : "");
                intent.setClass(this, ZXOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_copy://复制单据
                // orderType is the label of the order's current direction, with 2 meaning
                // recipient orders. It stays empty for any other direction.
                String orderType = "";
                if (item.getDirc() == 0) {
                    orderType = getResources().getString(R.string.order_purchase);
                } else if (item.getDirc() == 1) {
                    orderType = getResources().getString(R.string.order_sales);
                } else if (item.getDirc() == 2) {
                    orderType = getResources().getString(R.string.order_recipients);
                }
                // Copy targets are offered only when the user has the add right for them and that
                // order type is switched on.
                List<String> list = new ArrayList<>();

                if (RightsHelper.isHaveRight(RightsHelper.dd_cg_add) && RightsHelper.IsOpenPurchase()) {
                    list.add(getResources().getString(R.string.order_purchase));
                }
                if (RightsHelper.isHaveRight(RightsHelper.dd_xs_add) && RightsHelper.IsOpenSales()) {
                    list.add(getResources().getString(R.string.order_sales));
                }
                if (RightsHelper.isHaveRight(RightsHelper.dd_ly_add) && RightsHelper.IsOpenRecipient()) {
                    list.add(getResources().getString(R.string.order_recipients));
                }
                ChoseListCopyDjBottomDialog bottomDialog = new ChoseListCopyDjBottomDialog(this, "复制为", orderType, list, getString(R.string.ok),
                        DataValueHelper.getDataValue(item.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")), R.style.ButtonDialogStyle);

                dialogWindow(bottomDialog);
                bottomDialog.show();
                bottomDialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String result, int pos, boolean isCanCopyJe, boolean isCanCopyAttach) {
                        Intent intent = new Intent();
                        // The chosen label is matched back to a target screen. documentType 5, 6
                        // or 7 goes with it, and dirc is set only for the purchase and sales
                        // targets. pos indexes the same list that built the dialog.
                        String copyDocType = list.get(pos);
                        if (getResources().getString(R.string.order_purchase).equals(copyDocType)) {
                            intent.putExtra("copy", true);
                            intent.putExtra("mid", item.getId());
                            intent.putExtra("isCanCopyJe", isCanCopyJe);
                            intent.putExtra("isAttachment", isCanCopyAttach);
                            intent.putExtra("documentType", 5);
                            intent.putExtra("dirc", 0);
                            intent.setClass(OrderDetailsActivity.this, AddOrderActivity.class);
                            OrderDetailsActivity.this.startActivity(intent);
                        } else if (getResources().getString(R.string.order_sales).equals(copyDocType)) {
                            intent.putExtra("copy", true);
                            intent.putExtra("mid", item.getId());
                            intent.putExtra("isCanCopyJe", isCanCopyJe);
                            intent.putExtra("isAttachment", isCanCopyAttach);
                            intent.putExtra("documentType", 6);
                            intent.putExtra("dirc", 1);
                            intent.setClass(OrderDetailsActivity.this, AddOrderActivity.class);
                            OrderDetailsActivity.this.startActivity(intent);
                        } else if (getResources().getString(R.string.order_recipients).equals(copyDocType)) {
                            intent.putExtra("copy", true);
                            intent.putExtra("mid", item.getId());
                            intent.putExtra("isCanCopyJe", isCanCopyJe);
                            intent.putExtra("isAttachment", isCanCopyAttach);
                            intent.putExtra("documentType", 7);
                            intent.setClass(OrderDetailsActivity.this, AddOrderLyActivity.class);
                            OrderDetailsActivity.this.startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.bt_revoke://撤销
                new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage(getResources().getString(R.string.tip_is_revoke))
                        .addAction(getResources().getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, getResources().getString(R.string.ok), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // Revoke sends the same single-id "orderids" array as delete. On
                                // success the screen stays open and reloads through initDetails.
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(item.getId());
                                OkhttpManager.postAsynTypeJson(OrderDetailsActivity.this, UrlHelper.getWebUrl() + "api/Order/revokeorder1_0", new OkhttpManager.StringCallback() {
                                    @Override
                                    public void onFailure(Response response, int errorCode) {
                                        tips("服务器异常:" + errorCode);
                                    }

                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        Log.v("rusult_Failure-------:", request.toString());
                                        tips("访问异常:" + e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String content) {
                                        Log.v("rusult_Success-------:", content);
                                        try {
                                            JSONObject jsonObject = new JSONObject(content);
                                            boolean flag = jsonObject.getBoolean("status");
                                            if (!flag) {
                                                tips(jsonObject.getString("errorMsg"));
                                            } else {
                                                tips(jsonObject.getString("msg"));
                                                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                                initDetails();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            tips("解析异常");
                                        }
                                    }
                                }, new OkhttpManager.Param("orderids", jsonArray));
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
                break;
        }
    }

    /**
     * Fills the line-sum total. A dirc of -1 means the first page had no rows, so the sum is shown
     * without checking the amount-visibility preferences.
     */
    private void setZj(int dirc, Double zj) {
        if (RightsHelper.IsManageMsl()) {
            layoutTotalZj.setVisibility(View.INVISIBLE);
            return;
        }
        if (dirc == -1) {
            tvTotalZj.setText(DecimalsHelper.Transfloat(String.valueOf(zj), jePoint));
        } else {
            if (dirc == 0 && !RightsHelper.IsManageMsl()) {//采购订单
                // Amounts are masked when the history-show preference for the order's direction is
                // off, unless the my-show preference is on and the current user created the order.
                // For example, history off, my-show on and own order shows the amounts; history
                // off on someone else's order masks them and turns the adapter's amount display
                // off.
                if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CG_SHOW, true)) {
                    if (!(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CG_SHOW, true) && item.getCreater().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))) {
                        tvTotalZj.setText("****");
                        adapter.setShowJe(false);
                        return;
                    }
                }
            } else if (dirc == 1 && !RightsHelper.IsManageMsl()) {//销售订单
                if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_SALE_SHOW, true)) {
                    if (!(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_SALE_SHOW, true) && item.getCreater().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))) {
                        tvTotalZj.setText("****");
                        adapter.setShowJe(false);
                        return;
                    }
                }
            }

            // An exact zero shows "--" instead of a formatted 0.
            if (zj.compareTo(0.00) == 0) {
                tvTotalZj.setText("--");
            } else {
                tvTotalZj.setText(DecimalsHelper.Transfloat(String.valueOf(zj), jePoint));
            }
        }
    }

    /**
     * Parses a JSON array of objects that each have isvisible and clumnname. Every entry with
     * isvisible false hides the matching row. Unknown names are ignored, and an empty or null
     * config hides nothing.
     */
    private void setGoneView(String strJson) {
        if (!TextUtils.isEmpty(strJson)) {
            JSONObject obj;
            JSONArray arr;
            try {
                arr = new JSONArray(strJson);
                for (int i = 0; i < arr.length(); i++) {
                    obj = arr.getJSONObject(i);
                    if (!obj.getBoolean("isvisible")) {
                        String s = obj.getString("clumnname");
                        if (s.equals("ckid")) {//仓库
                            layoutCk.setVisibility(View.GONE);
                        } else if (s.equals("depName")) {//部门
                            layoutDep.setVisibility(View.GONE);
                        } else if (s.equals("dwName")) {//单位
                            layoutDw.setVisibility(View.GONE);
                        } else if (s.equals("sqr")) {//申请人
                            layoutSqr.setVisibility(View.GONE);
                        } else if (s.equals("lxr")) {//联系人
                            layoutLxr.setVisibility(View.GONE);
                        } else if (s.equals("tel")) {//联系电话
                            layoutTel.setVisibility(View.GONE);
                        } else if (s.equals("bz")) {//备注
                            layoutBz.setVisibility(View.GONE);
                        } else if (s.equals("yfje")) {//预付款
                            layoutYfje.setVisibility(View.GONE);
                            layoutSyje.setVisibility(View.GONE);
                        } else if (s.equals("res1")) {//自定义文本1
                            layoutRes1.setVisibility(View.GONE);
                        } else if (s.equals("res2")) {//自定义文本2
                            layoutRes2.setVisibility(View.GONE);
                        } else if (s.equals("res3")) {//自定义文本3
                            layoutRes3.setVisibility(View.GONE);
                        } else if (s.equals("res4")) {//自定义文本4
                            layoutRes4.setVisibility(View.GONE);
                        } else if (s.equals("res5")) {//自定义文本5
                            layoutRes5.setVisibility(View.GONE);
                        } else if (s.equals("res6")) {//自定义文本6
                            layoutRes6.setVisibility(View.GONE);
                        } else if (s.equals("res7")) {//自定义文本7
                            layoutRes7.setVisibility(View.GONE);
                        } else if (s.equals("res8")) {//自定义文本8
                            layoutRes8.setVisibility(View.GONE);
                        } else if (s.equals("resd1")) {//自定义日期1
                            layoutResd.setVisibility(View.GONE);
                        } else if (s.equals("resd2")) {//自定义日期2
                            layoutResd2.setVisibility(View.GONE);
                        } else if (s.equals("resf1")) {//自定义数字1
                            layoutResf.setVisibility(View.GONE);
                        } else if (s.equals("resf2")) {//自定义数字2
                            layoutResf2.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 审核操作
     */
    public void executeDialog(final String DDid, final String dirc) {
        final CommonDialog dialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, final Dialog dialog, Object... params) {
                RadioGroup myRadioGroup = view.findViewById(R.id.myRadioGroup);
                final RadioButton passRadioBtn = view.findViewById(R.id.passRadioBtn);
                final RadioButton unpassRadioBtn = view.findViewById(R.id.unpassRadioBtn);
                final EditText shenheEdit = view.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = view.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = view.findViewById(R.id.confirmTxtView);
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onPass is "1" for pass and "0" for reject, and stays null if neither
                        // radio button is checked. The four parameters go to the task in the order
                        // id, direction, pass flag, comment.
                        String onPass = null;
                        if (passRadioBtn.isChecked()) {
                            onPass = "1";
                        } else if (unpassRadioBtn.isChecked()) {
                            onPass = "0";
                        }
                        showLoading();
                        new DDAudit_1_0Asynctask().execute(new String[]{DDid, dirc, onPass, shenheEdit.getText().toString()});
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Runs the audit webservice call on a background thread. onPostExecute runs on the main
     * thread, where it reloads details on success.
     */
    class DDAudit_1_0Asynctask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return WebserviceImport.DDAudit_1_0(params[0], params[1], params[2], params[3]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            hideLoading();
            // A null or empty reply gives no message at all. A parsed reply always shows its
            // Message text, whether or not Status is 1.
            if (result != null && !result.equals("")) {
                try {
                    JSONObject object = new JSONObject(result);
                    int status = object.getInt("Status");
                    if (status == 1) {
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        // The refresh event is posted even after destroy. Only the reload is
                        // skipped, because it would update views that are gone.
                        if (!destroyed) {
                            initDetails();
                        }
                    }
                    tips(object.getString("Message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips("解析异常");
                }
            }
        }
    }

    /**
     * Always asks for page 1, so a reload replaces the line list instead of adding to it.
     */
    Runnable loadReFreshRun = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.obj = WebserviceImport.getDDDetail(orderIndex, 1, PAGESIZE);
            message.setTarget(loadReFreshHandler);
            loadReFreshHandler.sendMessage(message);
        }
    };
    private Handler loadReFreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            // Clears the no-more-data state left by an earlier load-more, so the new list can page
            // again.
            refreshLayout.resetNoMoreData();
            WebResultBean result = (WebResultBean) msg.obj;

            if (DecimalsHelper.stringIsNumBer(result.getStatus()) && Integer.parseInt(result.getStatus()) > 0) {
                try {
                    String pageInfo = result.getData();
                    JSONObject pageObj = new JSONObject(pageInfo);
                    int total = pageObj.getInt("total");
                    int dirc = -1;
                    if (total > 0) {
                        Gson gson = new Gson();
                        JsonArray jsonArray = new JsonParser().parse(pageObj.getString("rows"))
                                .getAsJsonArray();

                        List<HistoryOrderDetailsItem> list = new ArrayList<>();
                        HistoryOrderDetailsItem bean;
                        for (JsonElement item : jsonArray) {
                            //通过反射 得到modellist
                            bean = gson.fromJson(item, new TypeToken<HistoryOrderDetailsItem>() {
                            }.getType());
                            list.add(bean);
                            // Direction and field names are overwritten on every row, so the
                            // values from the last row of the page are the ones kept.
                            dirc = bean.getDdirc();
                            hpres1Name = bean.getHpdres1Name();
                            hpres2Name = bean.getHpdres2Name();
                            hpres3Name = bean.getHpdres3Name();
                        }

                        // setNewData replaces the list, and an empty total gives an empty list.
                        // Because of this, adapter.getItemCount in getPageNum counts only rows
                        // from this reload onward.
                        adapter.setNewData(list);
                    } else {
                        List<HistoryOrderDetailsItem> list = new ArrayList<>();
                        adapter.setNewData(list);
                    }


                    // dirc is still -1 here when the page had no rows, which sends setZj down its
                    // plain-formatting branch.
                    setZj(dirc, pageObj.getDouble("sumzj"));

                    tvTotalZxAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(pageObj.getDouble("sumzxsl"), "0"), numPoint));
                    tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(pageObj.getDouble("summsl"), "0"), numPoint));
                    tvTotalRows.setText("共" + total + "条");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                tips(result.getMsg());
            }

            // The refresh is finished whether the load worked or not. The sums are skipped if the
            // JSON fails to parse.
            refreshLayout.finishRefresh();
        }
    };


    @Override
    protected void onDestroy() {
        // The flag is set before the superclass teardown. Any message handled after this point
        // sees it and returns without touching views.
        destroyed = true;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
