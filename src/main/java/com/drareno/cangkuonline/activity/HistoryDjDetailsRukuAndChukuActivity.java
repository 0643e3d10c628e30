/*
 * Shows one inbound or outbound stock document in read-only form: header fields, a paged list of
 * detail rows, image and file attachments, and totals. It also offers revoke, delete, copy, share,
 * print and a table view. The header record comes either as JSON in the intent or, when
 * RightsHelper.isNew() holds, from an HTTP query by the dh string. init() then copies it into the
 * views and into djid and op_type, which every later request and action reads. Detail rows load on
 * background threads through WebserviceImport and come back through two main-thread Handlers that
 * refill or append the row adapter. Whether amounts are shown is settled by isShowJe() and
 * setZj(), and either can switch the row adapter to hidden amounts.
 */
package com.drareno.cangkuonline.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.zxing.WriterException;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.DocDjOldAdapter;
import com.drareno.cangkuonline.adapter.HistoryDjDetailsAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.HistoryDJDetailsItem;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDJIsReshresh;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.EncodingHandler;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.ShareHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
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
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Members used here but not declared in this class, such as tips, showLoading, hideLoading,
 * dialogWindow, numPoint, djPoint, jePoint, mContext and dm, come from BaseActivity.
 */
public class HistoryDjDetailsRukuAndChukuActivity extends BaseActivity {
    /**
     * Page size for both detail requests. It is also a threshold: a first page whose total is
     * below 20 ends paging at once, and getPageNum divides the loaded row count by it.
     */
    private static final int PAGESIZE = 20;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_orderIndex)
    TextView tvOrderIndex;
    @BindView(R.id.layout_orderIndex)
    LinearLayout layoutOrderIndex;
    @BindView(R.id.tv_orderType)
    TextView tvOrderType;
    @BindView(R.id.tv_ckName)
    TextView tvCkName;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.tv_depName)
    TextView tvDepName;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.tv_dwName)
    TextView tvDwName;
    @BindView(R.id.layout_operator_name)
    LinearLayout layoutOperatorName;
    @BindView(R.id.tv_operatorName)
    TextView tvOperatorName;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.layout_jbr)
    LinearLayout layoutJbr;
    @BindView(R.id.tv_jbr)
    TextView tvJbr;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.tv_name_res7)
    TextView tvNameRes7;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.tv_name_res8)
    TextView tvNameRes8;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.line_total)
    View lineTotal;
    @BindView(R.id.layout_total_zj)
    LinearLayout layoutTotalZj;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.bt_copy)
    TextView btCopy;
    @BindView(R.id.bt_revoke)
    TextView btRevoke;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_table)
    ImageButton btTable;
    @BindView(R.id.bt_share)
    ImageButton btShare;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_project)
    LinearLayout layoutProject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    private SharedPreferences mSharedPreferences;
    /**
     * Header record of the shown document. It is set in onCreate from the 'data' extra or in
     * loadMovem from the server reply. init(), the action handlers, isShowJe and the copy dialog
     * all dereference it.
     */
    private HistoryDJItem item;
    /**
     * Numeric id kept as text. init() fills it from item.getHpm_id(), and both detail runnables
     * parse it back with Integer.parseInt, so it must be set before either thread starts; an empty
     * or non-numeric value makes the parse throw.
     */
    private String djid = "";
    /**
     * Text of item.getMType(). '1' selects the inbound labels, rights and custom config, and '2'
     * the outbound ones; print also maps '0' to 'pd'. It stays null until init() runs in the
     * server-fetch path.
     */
    private String op_type;
    /**
     * Detail-column names taken from the last row of the most recent first-page load and forwarded
     * to the table view. They stay empty strings until that load returns.
     */
    private String hpres1Name = "", hpres2Name = "", hpres3Name = "";
    private HistoryDjDetailsAdapter adapter;
    private PicDjOldAdapter picAdapter;
    private DocDjOldAdapter docAdapter;
    private QMUIPopup mNormalPopup;
    /**
     * Value of the 'dh' extra or, when that is empty, the parsed item's getMvdh(). It is sent as
     * the 'mvdh' parameter when RightsHelper.isNew() holds.
     */
    private String dhStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_dj_details_new);
        // Every @BindView field is null until this bind, so no method below may run before it.
        ButterKnife.bind(this);
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        Intent intent = getIntent();
        dhStr = DataValueHelper.getDataValue(intent.getStringExtra("dh"), "");
        // An empty or missing 'dh' extra means the caller passed the whole header as JSON in
        // 'data'. That JSON is parsed here and supplies dhStr, djid and op_type in one step.
        if (TextUtils.isEmpty(dhStr)) {
            String data = intent.getStringExtra("data");
            Gson gson = new Gson();
            item = gson.fromJson(data, new TypeToken<HistoryDJItem>() {
            }.getType());
            dhStr = item.getMvdh();
            djid = String.valueOf(item.getHpm_id());
            op_type = String.valueOf(item.getMType());
        }
        // setRes runs before init(), whose setGoneView call can only hide rows. A res row that the
        // custom config turns off therefore stays hidden even after setRes has made it visible.
        setRes();
        // initRecleView creates the row adapter, which init() configures. In the server path
        // op_type is still null here, so the adapter is built with null and gets the real type
        // only from init() through setOp_type.
        initRecleView();
        initWidget();
        showLoading();
        // Both branches end with init() followed by a background first-page load; the isNew branch
        // just waits for the header request to succeed first. Whichever reply comes back hides the
        // loading indicator.
        if (RightsHelper.isNew()) {
            loadMovem(dhStr);
        } else {
            init();
            new Thread(loadReFreshRun).start();
        }
        // INVISIBLE keeps the space of the totals area while the divider is removed. It also makes
        // layoutTotalZj.isShown() false, and jsonToListMoved checks that before adding price rows.
        if (RightsHelper.IsManageMsl()) {
            //如果是管仓帮账号登陆，库存数，无权限，不显示底部合计订单数
            layoutTotalZj.setVisibility(View.INVISIBLE);
            lineTotal.setVisibility(View.GONE);
        } else {
            //如果是正常账号登陆
            layoutTotalZj.setVisibility(View.VISIBLE);
            lineTotal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets up the two attachment lists. Images go in a five-column grid that opens a swipeable
     * preview, and other files go in a vertical list that opens DocViewActivity. Both start empty
     * until loadMovem fills them.
     */
    private void initWidget() {
        //图片列表初始化
        picAdapter = new PicDjOldAdapter(this);
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        // The last argument matches the five grid columns set above, so change both together.
        imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the preview at the tapped position over all images in the grid, and gives
                // the preview's delete button a transparent background. The cast of getData() to
                // ArrayList holds because loadMovem hands the adapter an ArrayList.
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                //标题栏背景
                TitleBarStyle titleBarStyle = new TitleBarStyle();
                titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(titleBarStyle);
                //设置Activity主题风格
                PictureSelector.create(HistoryDjDetailsRukuAndChukuActivity.this)
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.docDjOldItemToLocalMedia((ArrayList<DocDjOldItem>) adapter.getData()));
            }
        });
        //单据文档列表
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
                intent.setClass(HistoryDjDetailsRukuAndChukuActivity.this, DocViewActivity.class);
                // The file URL is the stored ImgServer prefix, a slash, then the item's relative
                // path. With no prefix stored, the path begins with a bare slash.
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Posts the dh string as 'mvdh' to rkckmainquery. A reply with status true carries
     * resData.data, the header JSON, and resData.pics, the attachment array. Any other status
     * shows errorMsg, and a reply that cannot be parsed shows a parse-error tip.
     */
    private void loadMovem(String mvdh) {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/rkckmainquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常" + "-" + code + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", e.getMessage());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                // The indicator is hidden before parsing, so a failed parse does not leave it
                // showing; the detail load started below calls hideLoading again when it returns.
                hideLoading();
                try {
                    JSONObject jo = new JSONObject(result);
                    if (jo.getBoolean("status")) {
                        Gson gson = new Gson();
                        final JSONObject data = jo.getJSONObject("resData");
                        // item must be replaced before init(), and init() must run before the
                        // thread starts, because the runnable parses the djid that init() writes
                        // from this item.
                        item = gson.fromJson(data.getString("data"), new TypeToken<HistoryDJItem>() {
                        }.getType());
                        //初始化页面数据
                        init();
                        //reshresh 加载单据明细数据
                        new Thread(loadReFreshRun).start();
                        //初始化图片文档数据
                        JsonParser parser = new JsonParser();
                        JsonArray array = parser.parse(data.getString("pics")).getAsJsonArray();
                        List<DocDjOldItem> docList = new ArrayList<>();
                        List<DocDjOldItem> picList = new ArrayList<>();
                        // Each attachment goes to the image grid when FileHelper.isImage accepts
                        // its file name, and to the file list otherwise. For example, three
                        // entries with one image give a one-cell grid and a two-row file list.
                        for (JsonElement jsonElement : array) {
                            DocDjOldItem docDjOldItem = gson.fromJson(jsonElement, new TypeToken<DocDjOldItem>() {
                            }.getType());
                            if (FileHelper.isImage(docDjOldItem.getFileName())) {
                                picList.add(docDjOldItem);
                            } else {
                                docList.add(docDjOldItem);
                            }
                        }
                        picAdapter.setNewInstance(picList);
                        docAdapter.setNewInstance(docList);
                        // With no attachments the whole section is hidden. With some, each list
                        // shows only if it received at least one entry.
                        if ( array.size() >0) {
                            if (picList.size() > 0) {
                                imglist.setVisibility(View.VISIBLE);
                            } else {
                                imglist.setVisibility(View.GONE);
                            }
                            if (docList.size() > 0) {
                                doclist.setVisibility(View.VISIBLE);
                            } else {
                                doclist.setVisibility(View.GONE);
                            }
                            layoutImgDoc.setVisibility(View.VISIBLE);
                        }else{
                            layoutImgDoc.setVisibility(View.GONE);
                        }
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(jo, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips("解析异常");
                }
            }
        }, new OkhttpManager.Param("mvdh", mvdh));
    }

    /**
     * One handler for all bound buttons, dispatched by view id. A tap that
     * ButtonUtils.isFastDoubleClick reports as a fast repeat for the same id is dropped before any
     * branch runs, so a double tap does not open two dialogs or screens.
     */
    @OnClick({R.id.back, R.id.bt_revoke, R.id.bt_del, R.id.bt_copy, R.id.bt_share, R.id.tv_bz_details,
            R.id.tv_orderIndex, R.id.bt_table, R.id.img_arrow, R.id.bt_print, R.id.layout_img})
    public void onViewClicked(View view) {
        //防止视图被双击
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // One Intent shared by the print and table branches; the other branches build their own or
        // ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Revoke asks for confirmation, then posts the header's hpm_id as a one-element 'mids'
            // array with 'rkcktype' set to op_type. On success it posts ObjectorderIsReshresh,
            // ObjectHpIsChange and ObjectDJIsReshresh on EventBus and closes the screen. On
            // failure the screen stays open and the server or network message is shown.
            case R.id.bt_revoke:
                //撤销出入库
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
                                JSONArray mids = new JSONArray();
                                mids.put(item.getHpm_id());
                                OkhttpManager.postAsynTypeJson(HistoryDjDetailsRukuAndChukuActivity.this, UrlHelper.getWebUrl() + "api/RKCk/revokerkck", new OkhttpManager.StringCallback() {
                                    @Override
                                    public void onFailure(Response response, int code) {
                                        tips("服务器异常:" + code);
                                    }

                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        Log.v("rusult_Failure-------:", e.getMessage());
                                        tips("访问异常:" + e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String result) {
                                        Log.v("rusult_Success-------:", result);
                                        try {
                                            JSONObject jo = new JSONObject(result);
                                            if (jo.getBoolean("status")) {
                                                tips(jo.getString("msg"));
                                                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                                EventBus.getDefault().post(new ObjectHpIsChange(true));
                                                // Any op_type other than '1' is reported to
                                                // ObjectDJIsReshresh as 2.
                                                EventBus.getDefault().post(new ObjectDJIsReshresh(op_type.equals("1") ? 1 : 2));
                                                finish();
                                            } else {
                                                tips(jo.getString("errorMsg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            tips("解析异常");
                                        }

                                    }
                                }, new OkhttpManager.Param("rkcktype", op_type), new OkhttpManager.Param("mids", mids));
                            }
                        }).create(R.style.QMUI_Dialog).show();
                break;
            // Delete follows the revoke flow step for step but posts to rkckdel. Success sends the
            // same three events and closes the screen.
            case R.id.bt_del:
                //删除出入库单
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
                                JSONArray mids = new JSONArray();
                                mids.put(item.getHpm_id());
                                OkhttpManager.postAsynTypeJson(HistoryDjDetailsRukuAndChukuActivity.this, UrlHelper.getWebUrl() + "api/RKCk/rkckdel", new OkhttpManager.StringCallback() {
                                    @Override
                                    public void onFailure(Response response, int code) {
                                        tips("服务器异常:" + code);
                                    }

                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        Log.v("rusult_Failure-------:", e.getMessage());
                                        tips("访问异常:" + e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String result) {
                                        Log.v("rusult_Success-------:", result);
                                        try {
                                            JSONObject jo = new JSONObject(result);
                                            if (jo.getBoolean("status")) {
                                                tips(jo.getString("msg"));
                                                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                                EventBus.getDefault().post(new ObjectHpIsChange(true));
                                                EventBus.getDefault().post(new ObjectDJIsReshresh(op_type.equals("1") ? 1 : 2));
                                                finish();
                                            } else {
                                                tips(jo.getString("errorMsg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            tips("解析异常");
                                        }

                                    }
                                }, new OkhttpManager.Param("rkcktype", op_type), new OkhttpManager.Param("mids", mids));
                            }
                        }).create(R.style.QMUI_Dialog).show();
                break;
            // sourceType names the current document's type for the dialog. It stays empty for
            // op_type values other than '1' and '2'.
            case R.id.bt_copy:
                //单据复制
                String sourceType = "";
                if (op_type.equals("1")) {
                    sourceType = getResources().getString(R.string.order_inbound);
                } else if (op_type.equals("2")) {
                    sourceType = getResources().getString(R.string.order_outbound);
                }
                // typeList holds only the target types the user may create, inbound first, then
                // outbound. The dialog's selectedItem therefore indexes this list, not a fixed
                // type: a user with only the outbound right sees one entry at index 0, and it maps
                // to outbound.
                final List<String> typeList = new ArrayList<>();
                //如果用户拥有入库权限
                if (RightsHelper.isHaveRight(RightsHelper.dj_rk_add)) {
                    typeList.add(getResources().getString(R.string.order_inbound));
                }
                //如果用户拥有出库权限
                if (RightsHelper.isHaveRight(RightsHelper.dj_ck_add)) {
                    typeList.add(getResources().getString(R.string.order_outbound));
                }
                // The boolean argument is true when the header's getLrr() equals the stored
                // USERNAME, using an empty string when getLrr() is null.
                final ChoseListCopyDjBottomDialog dialog = new ChoseListCopyDjBottomDialog(this, "复制为", sourceType, typeList, getString(R.string.ok), DataValueHelper.getDataValue(item.getLrr(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")), R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.show();
                //处理返回信息
                dialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String result, int selectedItem, boolean isCopyJe, boolean isCopyAttachments) {
                        Intent intent = new Intent();
                        // The chosen label is matched against the resource strings to pick
                        // 'documentType' and 'op_type' for AddRuKuAndChukuActivity, 1 for inbound
                        // and 2 for outbound. The source id, its dh and the two copy flags from
                        // the dialog go along with it.
                        String selected = typeList.get(selectedItem);
                        if (getResources().getString(R.string.order_inbound).equals(selected)) {
                            intent.putExtra("copy", true);
                            intent.putExtra("mid", item.getHpm_id());
                            intent.putExtra("dh", item.getMvdh());
                            intent.putExtra("isCanCopyJe", isCopyJe);
                            intent.putExtra("isAttachment", isCopyAttachments);
                            intent.putExtra("documentType", 1);
                            intent.putExtra("op_type", 1);
                            intent.setClass(HistoryDjDetailsRukuAndChukuActivity.this, AddRuKuAndChukuActivity.class);
                            startActivity(intent);
                        } else if (getResources().getString(R.string.order_outbound).equals(selected)) {
                            intent.putExtra("copy", true);
                            intent.putExtra("mid", item.getHpm_id());
                            intent.putExtra("dh", item.getMvdh());
                            intent.putExtra("isCanCopyJe", isCopyJe);
                            intent.putExtra("isAttachment", isCopyAttachments);
                            intent.putExtra("documentType", 2);
                            intent.putExtra("op_type", 2);
                            intent.setClass(HistoryDjDetailsRukuAndChukuActivity.this, AddRuKuAndChukuActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            // The share sheet dims the window to half opacity. The popup needs a background
            // drawable and outside-touchable set for a tap outside to close it, and closing runs
            // the listener that restores full opacity.
            case R.id.bt_share:
                //微信，QQ分享
                View popu_view = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
                LinearLayout bt_qq = (LinearLayout) popu_view.findViewById(R.id.bt_qq);
                LinearLayout bt_weixin = (LinearLayout) popu_view.findViewById(R.id.bt_weixin);
                final PopupWindow mPopupWindow = new PopupWindow(popu_view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setFocusable(true);
                backgroundAlpha(0.5f);
                mPopupWindow.setOutsideTouchable(true);
                //添加pop窗口关闭事件
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                mPopupWindow.setAnimationStyle(R.style.anim_dialog_dir);
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAtLocation((View) findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
                }
                //生成二维码，分享到qq
                bt_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The share URL is built from the dh text shown on screen, not from
                            // item, together with op_type. A QR code of that URL, with 500 as the
                            // size argument, is saved and passed to ShareHelper.onQQShare. When
                            // saving returns null nothing is shared but the popup still closes,
                            // while a WriterException shows a toast and leaves the popup open.
                            String url = ShareHelper.URLMakeUp(tvDh.getText().toString(), op_type, HistoryDjDetailsRukuAndChukuActivity.this);
                            Bitmap bitmap = EncodingHandler.createQRCode(url, 500);// 获取二维码图片
                            String savePath = ShareHelper.saveErWeiMa(bitmap, HistoryDjDetailsRukuAndChukuActivity.this);
                            if (savePath != null) {
                                ShareHelper.onQQShare(savePath, HistoryDjDetailsRukuAndChukuActivity.this, new BaseUiListener());
                            }
                            mPopupWindow.dismiss();
                        } catch (WriterException e) {
                            e.printStackTrace();
                            Toast.makeText(HistoryDjDetailsRukuAndChukuActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                bt_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 分享到微信小程序
                        String title = mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "") + "的" + (op_type.equals("1") ? "入库单" : "出库单");
                        // The mini-program share gets the same URL, the header's getMvdh(), 'rk'
                        // when getMType() is 1 and 'ck' otherwise, and isShowJe(). For an outbound
                        // document whose amounts are hidden, that call also masks the totals on
                        // this screen.
                        ShareHelper.onWeiXinShare_MiniProgram(ShareHelper.URLMakeUp(tvDh.getText().toString(), op_type, HistoryDjDetailsRukuAndChukuActivity.this), item.getMvdh(), item.getMType() == 1 ? "rk" : "ck", isShowJe(), title, HistoryDjDetailsRukuAndChukuActivity.this);
                        mPopupWindow.dismiss();
                    }
                });
                break;
            // Choice of print screen: PRINT_TYPE_PC opens PrintActivity and PRINT_TYPE_BLUE opens
            // PrintPreviewActivity. With neither set, the preview is chosen only when
            // IP_PRINT_SERVICE is stored empty and dm.isPrintIP() is false. For example, no print
            // type plus a stored IP_PRINT_SERVICE value opens PrintActivity.
            case R.id.bt_print:
                //根据打印方式选择PC打印或蓝牙打印预览
                int printType = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.PrintType, MyApplication.PRINT_TYPE_NULL);
                if (printType == MyApplication.PRINT_TYPE_PC) {
                    intent.setClass(this, PrintActivity.class);
                } else if (printType == MyApplication.PRINT_TYPE_BLUE) {
                    intent.setClass(this, PrintPreviewActivity.class);
                } else if (MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.IP_PRINT_SERVICE, "").equals("") && !dm.isPrintIP()) {
                    intent.setClass(this, PrintPreviewActivity.class);
                } else {
                    intent.setClass(this, PrintActivity.class);
                }
                intent.putExtra("isCanPc", true);
                // 'type' is 'rk', 'ck' or 'pd' for op_type '1', '2' or '0'. Any other op_type
                // sends no 'type' extra.
                if (op_type.equals("1")) {
                    intent.putExtra("type", "rk");
                } else if (op_type.equals("2")) {
                    intent.putExtra("type", "ck");
                } else if (op_type.equals("0")) {
                    intent.putExtra("type", "pd");
                }
                intent.putExtra("mid", djid);
                startActivity(intent);
                break;
            // The table view reuses the adapter's current amount visibility and the detail-column
            // names from the last first-page load. Those names are still empty if that load has
            // not returned.
            case R.id.bt_table:
                //表格查看模式
                intent.setClass(this, HistoryDjDetailsRukuAndChukuTableActivity.class);
                intent.putExtra("djid", djid);
                intent.putExtra("op_type", op_type);
                intent.putExtra("isCheckMode", false);
                intent.putExtra("isShowJe", adapter.getIsShowJe());
                intent.putExtra("hpres1Name", hpres1Name);
                intent.putExtra("hpres2Name", hpres2Name);
                intent.putExtra("hpres3Name", hpres3Name);
                startActivity(intent);
                break;
            case R.id.img_arrow:
                //隐藏收缩信息
                if (!layoutMore.isShown()) {
                    layoutMore.setVisibility(View.VISIBLE);
                    imgArrow.setImageResource(R.mipmap.arrow_up_blue);
                    if (tvBz.getLayout() != null) {
                        // Posting defers the check until the newly shown layout has been laid out.
                        // An ellipsis count above zero on the last line means the remark is cut
                        // off, and only then is the view-all link shown. When tvBz has no layout
                        // yet, the link keeps its previous state.
                        tvBz.post(new Runnable() {
                            @Override
                            public void run() {
                                int line = tvBz.getLayout().getEllipsisCount(tvBz.getLineCount() - 1);
                                if (line > 0) {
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
            case R.id.tv_bz_details:
                //查看备注全部信息
                TextView contentView = new TextView(this);
                contentView.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4), 1f);
                int verticalPadding = QMUIDisplayHelper.dp2px(this, 20);
                int horizontalPadding = QMUIDisplayHelper.dp2px(this, 20);
                contentView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                contentView.setText(tvBz.getText().toString());
                contentView.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                QMUISkinHelper.setSkinValue(contentView, builder);
                builder.release();
                mNormalPopup = QMUIPopups.popup(this, QMUIDisplayHelper.dp2px(this, 250))
                        .preferredDirection(1)
                        .view(contentView)
                        .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
                        .dimAmount(0.6f)
                        .animStyle(3);
                mNormalPopup.show(view);
                break;
            case R.id.tv_orderIndex:
                //如果单据关联了订单，查看订单明细
                if (item.getDirc() == 0 || item.getDirc() == 1) {
                    Intent orderIntent = new Intent();
                    orderIntent.setClass(this, OrderDetailsNewActivity.class);
                    orderIntent.putExtra("orderIndex", tvOrderIndex.getText().toString());
                    startActivity(orderIntent);
                } else if (item.getDirc() == 2) {
                    Intent orderIntent = new Intent();
                    orderIntent.setClass(this, OrderLyDetailsNewActivity.class);
                    orderIntent.putExtra("orderIndex", tvOrderIndex.getText().toString());
                    startActivity(orderIntent);
                }
                break;
        }
    }

    /**
     * Copies the header in item into the views and into djid and op_type, and passes the type and
     * project id to the row adapter. It must run after initRecleView has created that adapter and
     * before any detail load, which parses djid.
     */
    private void init() {
        djid = String.valueOf(item.getHpm_id());
        op_type = String.valueOf(item.getMType());
        adapter.setOp_type(op_type);
        adapter.setProjectId(DataValueHelper.getDataValueInt(item.getProjectid(), 0));
        //如果是入库单
        if (op_type.equals("1")) {
            title.setText("入库单");
            //交货人
            tvOperatorName.setText("交货人:");
            //自定义字段隐藏控制
            setGoneView(CustomConfigUtils.getInstance().getCustomConfig("apprk"));
            //如果用户拥有删除入库权限
            if (RightsHelper.isHaveRight(RightsHelper.dj_rk_del)) {
                btDel.setVisibility(View.VISIBLE);
            } else {
                btDel.setVisibility(View.GONE);
            }
            //如果启用单据审核，并且用户拥有撤销入库权限
            if (RightsHelper.IsDjCheck() && RightsHelper.isHaveRight(RightsHelper.dj_rk_revoke)) {
                btRevoke.setVisibility(View.VISIBLE);
            } else {
                btRevoke.setVisibility(View.GONE);
            }
        } else if (op_type.equals("2")) {
            //如果是出库单
            title.setText("出库单");
            //收货人
            tvOperatorName.setText("收货人:");
            //自定义字段隐藏控制
            setGoneView(CustomConfigUtils.getInstance().getCustomConfig("appck"));
            //如果用户拥有删除出库权限
            if (RightsHelper.isHaveRight(RightsHelper.dj_ck_del)) {
                btDel.setVisibility(View.VISIBLE);
            } else {
                btDel.setVisibility(View.GONE);
            }
            //如果启用单据审核，并且用户拥有撤销出库权限
            if (RightsHelper.IsDjCheck() && RightsHelper.isHaveRight(RightsHelper.dj_ck_revoke)) {
                btRevoke.setVisibility(View.VISIBLE);
            } else {
                btRevoke.setVisibility(View.GONE);
            }
        } else {
            // For any other type only the title changes. The person label, custom-field hiding and
            // the delete and revoke buttons keep their layout defaults.
            title.setText("单据详情");
        }
        //生成单据信息
        String orderText = DataValueHelper.getDataValue(item.getOrderindex(), "");
        // An empty or missing order index hides the row, and with it the tap target that opens
        // order details.
        if (orderText.equals("")) {
            layoutOrderIndex.setVisibility(View.GONE);
        } else {
            layoutOrderIndex.setVisibility(View.VISIBLE);
            tvOrderIndex.setText(orderText);
        }
        tvDh.setText(DataValueHelper.getDataValue(item.getMvdh(), ""));
        tvLrr.setText(DataValueHelper.getDataValue(item.getLrr(), ""));
        // Every 'T' in the entry time is replaced by a space, so a value with a 'T' between its
        // date and time parts reads with a space instead.
        tvLrsj.setText(DataValueHelper.getDataValue(item.getLrsj(), "").replace("T", " "));
        tvDate.setText(DataValueHelper.getDataValueDate(item.getMvdt(), ""));
        tvOrderType.setText(DataValueHelper.getDataValue(item.getActType(), ""));
        tvCkName.setText(DataValueHelper.getDataValue(item.getCkName(), ""));
        tvDepName.setText(DataValueHelper.getDataValue(item.getDepName(), ""));
        tvDwName.setText(DataValueHelper.getDataValue(item.getDwName(), ""));
        tvOperator.setText(DataValueHelper.getDataValue(item.getLyr(), ""));
        tvTel.setText(DataValueHelper.getDataValue(item.getTel(), ""));
        tvJbr.setText(DataValueHelper.getDataValue(item.getJbr(), ""));
        tvRes1.setText(DataValueHelper.getDataValue(item.getRes1(), ""));
        tvRes2.setText(DataValueHelper.getDataValue(item.getRes2(), ""));
        tvRes3.setText(DataValueHelper.getDataValue(item.getRes3(), ""));
        tvRes4.setText(DataValueHelper.getDataValue(item.getRes4(), ""));
        tvRes5.setText(DataValueHelper.getDataValue(item.getRes5(), ""));
        tvRes6.setText(DataValueHelper.getDataValue(item.getRes6(), ""));
        tvRes7.setText(DataValueHelper.getDataValue(item.getRes7(), ""));
        tvRes8.setText(DataValueHelper.getDataValue(item.getRes8(), ""));
        tvBz.setText(DataValueHelper.getDataValue(item.getBz(), ""));
        //如果开启了项目管理模式
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsStartProjectManagement, false) && DataValueHelper.getDataValueInt(item.getProjectid(), 0) > 0) {
            layoutProject.setVisibility(View.VISIBLE);
            tvProject.setText(item.getProjectname());
        } else {
            layoutProject.setVisibility(View.GONE);
        }
    }

    //隐藏自定义字段中关闭的字段
    private void setGoneView(String items) {
        // Walks a JSON array of entries holding clumnname and isvisible, and hides the matching
        // header row for each entry whose isvisible is false. It never shows a row, so hiding done
        // earlier by setRes stands. Unknown names are skipped and an empty string does nothing. A
        // malformed entry or a missing key throws, which ends the loop with the rows hidden so
        // far.
        if (!TextUtils.isEmpty(items)) {
            try {
                JSONArray jsonArray = new JSONArray(items);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    boolean mBBisvisible = jo.getBoolean("isvisible");
                    if (!mBBisvisible) {
                        String clumnName = jo.getString("clumnname");
                        if (clumnName.equals("depname")) {
                            layoutDep.setVisibility(View.GONE);
                        } else if (clumnName.equals("dwname")) {
                            layoutDw.setVisibility(View.GONE);
                        } else if (clumnName.equals("lyr")) {
                            layoutOperatorName.setVisibility(View.GONE);
                        } else if (clumnName.equals("tel")) {
                            layoutTel.setVisibility(View.GONE);
                        } else if (clumnName.equals("jbr")) {
                            layoutJbr.setVisibility(View.GONE);
                        } else if (clumnName.equals("bz")) {
                            layoutBz.setVisibility(View.GONE);
                        } else if (clumnName.equals("res1")) {
                            layoutRes1.setVisibility(View.GONE);
                        } else if (clumnName.equals("res2")) {
                            layoutRes2.setVisibility(View.GONE);
                        } else if (clumnName.equals("res3")) {
                            layoutRes3.setVisibility(View.GONE);
                        } else if (clumnName.equals("res4")) {
                            layoutRes4.setVisibility(View.GONE);
                        } else if (clumnName.equals("res5")) {
                            layoutRes5.setVisibility(View.GONE);
                        } else if (clumnName.equals("res6")) {
                            layoutRes6.setVisibility(View.GONE);
                        } else if (clumnName.equals("res7")) {
                            layoutRes7.setVisibility(View.GONE);
                        } else if (clumnName.equals("res8")) {
                            layoutRes8.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Header rule for the res rows, as in HistoryAuditPendingDjDetailsRukuAndChukuActivity: a row
     * shows with its configured label plus ":" only when that label differs from the default.
     */
    private void setRes() {
        // The three arrays are index-aligned: entry i is res row i+1, its label view and its
        // default label. A row added to one array must be added to all three.
        List<CustomItem> resList = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ));
        LinearLayout[] layouts = {layoutRes1, layoutRes2, layoutRes3, layoutRes4, layoutRes5, layoutRes6, layoutRes7, layoutRes8};
        TextView[] names = {tvNameRes1, tvNameRes2, tvNameRes3, tvNameRes4, tvNameRes5, tvNameRes6, tvNameRes7, tvNameRes8};
        int[] defaults = {R.string.res_text1, R.string.res_text2, R.string.res_text3, R.string.res_text4,
                R.string.res_text5, R.string.res_text6, R.string.res_text7, R.string.res_text8};
        for (int i = 0; i < layouts.length; i++) {
            // For example, if the config returns a new label for the third default, row 3 becomes
            // visible with that label followed by a colon; if it returns the default text
            // unchanged, row 3 is hidden.
            String res = CustomConfigUtils.getCustomValue(resList, getResources().getString(defaults[i]));
            if (res.equals(getResources().getString(defaults[i]))) {
                layouts[i].setVisibility(View.GONE);
            } else {
                layouts[i].setVisibility(View.VISIBLE);
                names[i].setText(res + ":");
            }
        }
    }

    private void initRecleView() {
        // Pull-down refresh is disabled. Only pulling up triggers loading, which runs
        // loadMoreHpRun on a new thread.
        refreshLayout.setEnableRefresh(false);
        //列表上拉加载更多监听事件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                new Thread(loadMoreHpRun).start();
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new HistoryDjDetailsAdapter(this, op_type);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        // The child-click listener below fires only for ids registered here, so bt_details must
        // stay listed.
        adapter.addChildClickViewIds(R.id.bt_details);
        //子项按钮监听
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local item is the tapped detail row. It shadows the header field item for
                // the rest of the listener, as the parameter adapter shadows the row adapter
                // field.
                final HistoryDJDetailsItem item = (HistoryDJDetailsItem) adapter.getItem(position);
                //查看明细
                if (view.getId() == R.id.bt_details) {
                    // The bottom sheet lists the row's fields as name-value pairs. Both the OK and
                    // cancel buttons just close it.
                    CommonDialog dialog = new CommonDialog(HistoryDjDetailsRukuAndChukuActivity.this, R.layout.bottomsheet_hpinfo, R.style.ButtonDialogStyle);
                    dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                        @Override
                        public void contentExecute(View contentView, final Dialog dialog, Object[] params) {
                            Button bt_ok = (Button) contentView.findViewById(R.id.bt_ok);
                            ImageButton bt_cancel = (ImageButton) contentView.findViewById(R.id.bt_cancel);
                            final SwitchButton switch_show = (SwitchButton) contentView.findViewById(R.id.switch_show);
                            final ListView list = (ListView) contentView.findViewById(R.id.list);
                            TextView text = (TextView) contentView.findViewById(R.id.title);
                            text.setText("明细详情");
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
                            // Each toggle rebuilds the rows from jsonToListMoved and sets a fresh
                            // SimpleAdapter. Checked passes false to getValueIsShowEmpty, and
                            // unchecked passes true.
                            switch_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    List<Map<String, Object>> maps = new ArrayList<>();
                                    if (isChecked) {
                                        maps = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false);
                                    } else {
                                        maps = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), true);
                                    }
                                    SimpleAdapter adapter = new SimpleAdapter(HistoryDjDetailsRukuAndChukuActivity.this, maps, R.layout.item_bottomsheet_hpinfo,
                                            new String[]{"name", "value"},
                                            new int[]{R.id.item_name, R.id.item_value});
                                    list.setAdapter(adapter);
                                }
                            });
                            // The first list is built with false, the same argument as the checked
                            // state. SimpleAdapter binds the 'name' and 'value' keys of each map
                            // to item_name and item_value, so every map from jsonToMap must carry
                            // those keys for its text to appear.
                            SimpleAdapter adapter = new SimpleAdapter(HistoryDjDetailsRukuAndChukuActivity.this, DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false),
                                    R.layout.item_bottomsheet_hpinfo,
                                    new String[]{"name", "value"},
                                    new int[]{R.id.item_name, R.id.item_value});
                            list.setAdapter(adapter);
                        }
                    });
                    dialogWindow(dialog);
                    // A tap outside or the back key also closes the sheet.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Builds the ordered name-value rows for the detail sheet. The order is: code, name and spec,
     * an optional project row, the quantity with its unit, an optional location row when
     * FunctionSwitch is on, prices when permitted, configured custom fields, and the note last.
     */
    private List<Map<String, Object>> jsonToListMoved(HistoryDJDetailsItem item) {
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(DataValueHelper.jsonToMap("货品编码", item.getHPBM()));
        data.add(DataValueHelper.jsonToMap("货品名称", item.getHPMC()));
        data.add(DataValueHelper.jsonToMap("规格型号", item.getGGXH()));
        if (RightsHelper.isProject()) {
            data.add(DataValueHelper.jsonToMap("归属项目", item.getProjectname()));
        }
        //如果是入库
        if (op_type.equals("1")) {
            // Only op_type '1' gets the inbound quantity label; every other value, including '0',
            // gets the outbound one. The quantity is formatted with numPoint and the unit text is
            // appended with no space: a formatted '12' with unit 'box' reads '12box'.
            data.add(DataValueHelper.jsonToMap("入库数量", DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), numPoint) + DataValueHelper.getDataValue(item.getJLDW(), "")));
        } else {
            //如果是出库
            data.add(DataValueHelper.jsonToMap("出库数量", DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), numPoint) + DataValueHelper.getDataValue(item.getJLDW(), "")));
        }
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false)) {
            data.add(DataValueHelper.jsonToMap("库位", DataValueHelper.getDataValue(item.getKWS(), "")));
        }
        //管仓帮管理员账号没有权限查看单价总价
        if (!RightsHelper.IsManageMsl()) {
            if (layoutTotalZj.isShown()) {
                //单价
                data.add(DataValueHelper.jsonToMap("单价", "" + DataValueHelper.getJeChukuAndRuku(adapter.getIsShowJe(), item.getDj(), djPoint)));
                //总价
                data.add(DataValueHelper.jsonToMap("总价", "" + DataValueHelper.getJeChukuAndRuku(adapter.getIsShowJe(), item.getZj(), jePoint)));
            }
        }
        // Custom detail fields follow the header rule: a field is listed only when RES_DJ_DETAILS
        // gives it a label other than its default. This list covers res1 to res6 plus resf1 and
        // resf2, but not res7 or res8.
        List<CustomItem> customItems = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ_DETAILS));
        String res1 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text1));
        if (!res1.equals(mContext.getResources().getString(R.string.res_text1))) {
            data.add(DataValueHelper.jsonToMap(res1, item.getRes1()));
        }
        String res2 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text2));
        if (!res2.equals(mContext.getResources().getString(R.string.res_text2))) {
            data.add(DataValueHelper.jsonToMap(res2, item.getRes2()));
        }
        String res3 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text3));
        if (!res3.equals(mContext.getResources().getString(R.string.res_text3))) {
            data.add(DataValueHelper.jsonToMap(res3, item.getRes3()));
        }
        String res4 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text4));
        if (!res4.equals(mContext.getResources().getString(R.string.res_text4))) {
            data.add(DataValueHelper.jsonToMap(res4, item.getRes4()));
        }
        String res5 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text5));
        if (!res5.equals(mContext.getResources().getString(R.string.res_text5))) {
            data.add(DataValueHelper.jsonToMap(res5, item.getRes5()));
        }
        String res6 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_text6));
        if (!res6.equals(mContext.getResources().getString(R.string.res_text6))) {
            data.add(DataValueHelper.jsonToMap(res6, item.getRes6()));
        }
        String resf1 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_num1));
        if (!resf1.equals(mContext.getResources().getString(R.string.res_num1))) {
            data.add(DataValueHelper.jsonToMap(resf1, item.getResf1()));
        }
        String resf2 = CustomConfigUtils.getCustomValue(customItems, mContext.getResources().getString(R.string.res_num2));
        if (!resf2.equals(mContext.getResources().getString(R.string.res_num2))) {
            data.add(DataValueHelper.jsonToMap(resf2, item.getResf2()));
        }
        // The note row is added for every item, even when the note is empty.
        data.add(DataValueHelper.jsonToMap("备注", item.getNote()));
        return data;
    }

    /**
     * Fetches page 1 of the detail rows on a background thread, since Gt_DJ_details_2_0 returns
     * the reply directly as text. The reply goes to loadReFreshHandler, and a parse failure on
     * djid stops the thread before any message is sent.
     */
    Runnable loadReFreshRun = new Runnable() {
        public void run() {
            Message msg = new Message();
            String resultContent = WebserviceImport.Gt_DJ_details_2_0(1, PAGESIZE, Integer.parseInt(djid));
            msg.obj = resultContent;
            msg.setTarget(loadReFreshHandler);
            loadReFreshHandler.sendMessage(msg);
        }
    };

    //加载下拉刷新出入库历史明细记录
    private Handler loadReFreshHandler = new Handler() {
        // Created with the activity on the main thread, so this runs there and may touch views. It
        // replaces the rows with page 1 and resets the no-more-data state so later pull-ups work
        // again. It always finishes the refresh, even after a parse error.
        public void handleMessage(android.os.Message msg) {
            refreshLayout.resetNoMoreData();
            hideLoading();
            try {
                JSONObject jo = new JSONObject(msg.obj.toString());
                String state = jo.getString("Status");
                // Status '1' means success; any other value shows Message. Data.total is the
                // document's full row count, not the length of this page.
                if (state.equals("1")) {
                    JSONObject jo_d = jo.getJSONObject("Data");
                    int totalNum = jo_d.getInt("total");
                    if (totalNum > 0) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JsonArray array = parser.parse(jo_d.getString("rows")).getAsJsonArray();
                        List<HistoryDJDetailsItem> hps = new ArrayList<>();
                        for (JsonElement el : array) {
                            HistoryDJDetailsItem item = gson.fromJson(el, new TypeToken<HistoryDJDetailsItem>() {
                            }.getType());
                            hps.add(item);
                            // Each row overwrites these names, so the values kept are those of the
                            // last row on the page.
                            hpres1Name = item.getHpdres1Name();
                            hpres2Name = item.getHpdres2Name();
                            hpres3Name = item.getHpdres3Name();
                        }
                        adapter.setNewData(hps);
                        // The footer takes summsl, formatted with numPoint, and passes sumzj to
                        // setZj; a null summsl falls back to '0'.
                        Double summZl = jo_d.getDouble("summsl");
                        tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(summZl, "0"), numPoint));
                        setZj(jo_d.getDouble("sumzj"));
                        // A total below PAGESIZE means page 1 holds everything. For example, 12
                        // rows end paging at once, while 45 rows leave pull-up loading enabled.
                        if (totalNum < PAGESIZE) {
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        // An empty document shows a zero quantity, passes 0.0 to setZj, which
                        // shows '--' when amounts are visible, and clears the list.
                        tvTotalAmount.setText("0");
                        setZj(0.0);
                        List<HistoryDJDetailsItem> hps = new ArrayList<>();
                        adapter.setNewData(hps);
                    }
                    tvTotalRows.setText("共" + totalNum + "条");
                } else {
                    tips(jo.getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            refreshLayout.finishRefresh();
        }
    };

    /**
     * Fetches the page chosen by getPageNum on a background thread and hands the raw reply to
     * loadMoreHpHandler.
     */
    Runnable loadMoreHpRun = new Runnable() {
        public void run() {
            Message msg = new Message();
            String resultContent = WebserviceImport.Gt_DJ_details_2_0(getPageNum(), PAGESIZE, Integer.parseInt(djid));
            msg.obj = resultContent;
            msg.setTarget(loadMoreHpHandler);
            loadMoreHpHandler.sendMessage(msg);
        }
    };

    //加载更多单据明细
    private Handler loadMoreHpHandler = new Handler() {
        // Appends a later page. The footer totals are replaced by the server's sums rather than
        // added up. Every exit path finishes the load-more state so the footer stops loading.
        public void handleMessage(android.os.Message msg) {
            try {
                JSONObject jo = new JSONObject(msg.obj.toString());
                String state = jo.getString("Status");
                if (state.equals("1")) {
                    JSONObject jo_d = jo.getJSONObject("Data");
                    int totalNum = jo_d.getInt("total");
                    if (totalNum > 0) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JsonArray array = parser.parse(jo_d.getString("rows")).getAsJsonArray();
                        List<HistoryDJDetailsItem> hps = new ArrayList<>();
                        for (JsonElement el : array) {
                            HistoryDJDetailsItem item = gson.fromJson(el, new TypeToken<HistoryDJDetailsItem>() {
                            }.getType());
                            hps.add(item);
                        }
                        adapter.addData(hps);
                        Double summZl = jo_d.getDouble("summsl");
                        tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(summZl, "0"), numPoint));
                        setZj(jo_d.getDouble("sumzj"));
                        // Paging ends once the loaded rows reach the total. With 45 rows in all,
                        // 40 loaded continues and 45 loaded stops.
                        if (totalNum <= adapter.getItemCount()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else if (totalNum == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    tips(jo.getString("Message"));
                    refreshLayout.finishLoadMore(false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                refreshLayout.finishLoadMore(false);
            }
        }
    };


    /**
     * Derives the next page from the rows already in the adapter. With 0 rows it returns 1; with
     * 20 rows, 20/20+1+0 gives 2; with 40 rows it gives 3; with 25 rows, 25/20+1+1 gives 3.
     */
    private int getPageNum() {
        int totalNum = adapter.getItemCount();
        int pageNum = 1;
        if (totalNum > 0) {
            pageNum = totalNum / PAGESIZE + 1 + (totalNum % PAGESIZE > 0 ? 1 : 0);
        }
        return pageNum;
    }

    //合计金额，若无总对总金额查看权限则不显示
    private void setZj(Double zj) {
        //如果用户没有该权限
        if (!RightsHelper.IsManageMsl()) {
            // Does nothing when RightsHelper.IsManageMsl() holds, since the totals area is hidden
            // then. Otherwise isShowJe() decides. When amounts are visible, an exact zero shows
            // '--' and any other value is formatted with jePoint. When they are hidden, the total
            // shows '****' and the row adapter stops showing amounts.
            if (isShowJe()) {
                // Double.compareTo treats -0.0 as less than 0.0, so only a positive zero takes the
                // '--' branch.
                if (zj.compareTo(0d) == 0) {
                    tvTotalZj.setText("--");
                } else {
                    tvTotalZj.setText(DecimalsHelper.Transfloat(String.valueOf(zj), jePoint));
                }
            } else {
                tvTotalZj.setText("****");
                adapter.setShowJe(false);
            }
        }
    }

    /**
     * Returns whether amounts may be shown. For op_type '1' or '2', when IS_HISTORY_RK_SHOW or
     * IS_HISTORY_CK_SHOW respectively is off, amounts stay visible only if IS_MY_RK_SHOW or
     * IS_MY_CK_SHOW is on and the header's getLrr() equals the stored USERNAME. Every other type,
     * and every document whose history flag is on, gets true.
     */
    private boolean isShowJe() {
        boolean isShowHistoryDj = true;
        if (op_type.equals("1")) {
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW, true)) {
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_RK_SHOW, true) && item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                    isShowHistoryDj = true;
                } else {
                    isShowHistoryDj = false;
                }
            }
        } else if (op_type.equals("2")) {
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW, true)) {
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CK_SHOW, true) && item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                    isShowHistoryDj = true;
                } else {
                    isShowHistoryDj = false;
                    // Only the outbound branch masks the total and the adapter here; the inbound
                    // branch leaves that to setZj. Any caller, the share button included, can
                    // therefore change the screen for an outbound document.
                    tvTotalZj.setText("****");
                    adapter.setShowJe(false);
                }
            }
        }
        return isShowHistoryDj;
    }

    /**
     * Result callback for ShareHelper.onQQShare. Completion shows the success tip and an error
     * shows the failure tip with the error message appended; cancel and warnings do nothing.
     */
    class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            tips(getResources().getString(R.string.shareSuccess));
        }

        @Override
        public void onError(UiError uiError) {
            tips(getResources().getString(R.string.shareFail) + ":" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    }

    /**
     * 更改屏幕背景透明度
     *
     * @param bgAlpha 透明度
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole window. The share popup uses 0.5 while it is open and 1 when
        // it is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
