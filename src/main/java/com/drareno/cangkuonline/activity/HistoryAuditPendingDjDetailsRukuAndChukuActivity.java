/*
 * Shows one stock-in or stock-out document that is waiting for audit, and lets the user audit,
 * delete, copy, share or open it as a table. The header comes either from the "data" intent extra
 * or, when the IsNew preference is set, from the rkckmainquery endpoint looked up by document
 * number. In both paths init fills the header views and sets the shared item, djid and op_type
 * fields. After that, loadReFreshRun and loadMoreHpRun fetch detail pages on worker threads, and
 * their Handlers apply the results on the thread that created the activity. Audits go through
 * executeDialog, then uplaodCheckRk or uplaodCheckCk, then rkResponse or ckResponse, which can
 * resend the request with confirmation flags after the user agrees.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.drareno.cangkuonline.dialog.TipsDialog;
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
 * 历史单据详情
 */
public class HistoryAuditPendingDjDetailsRukuAndChukuActivity extends BaseActivity {
  /**
   * Rows per detail page. Page requests, getPageNum and the first-page "no more data" test all use
   * it, so changing it changes all three together.
   */
  private static final int PAGESIZE = 20;
  /**
   * Numeric id of the document, kept as text. Both page runnables call Integer.parseInt on it, so
   * it must hold digits before either thread starts; init sets it from item.getHpm_id.
   */
  private String djid = "";
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.back)
  TextView back;
  @BindView(R.id.tv_depName)
  TextView tvDepName;
  @BindView(R.id.tv_lrr)
  TextView tvLrr;
  @BindView(R.id.tv_lrsj)
  TextView tvLrsj;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.tv_orderType)
  TextView tvOrderType;
  @BindView(R.id.tv_dh)
  TextView tvDh;
  @BindView(R.id.tv_ckName)
  TextView tvCkName;
  @BindView(R.id.tv_dwName)
  TextView tvDwName;
  @BindView(R.id.tv_operatorName)
  TextView tvOperatorName;
  @BindView(R.id.tv_operator)
  TextView tvOperator;
  @BindView(R.id.tv_jbr)
  TextView tvJbr;
  @BindView(R.id.tv_tel)
  TextView tvTel;
  @BindView(R.id.tv_bz)
  TextView tvBz;
  @BindView(R.id.list)
  RecyclerView list;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  /**
   * Detail lines of the document. It is built in initRecleView, and init later sets its type and
   * project on it, so initRecleView must run first.
   */
  private HistoryDjDetailsAdapter adapter;
  @BindView(R.id.tv_total_rows)
  TextView tvTotalRows;
  @BindView(R.id.tv_total_amount)
  TextView tvTotalAmount;
  @BindView(R.id.layout_dep)
  LinearLayout layoutDep;
  @BindView(R.id.layout_dw)
  LinearLayout layoutDw;
  @BindView(R.id.layout_operator_name)
  LinearLayout layoutOperatorName;
  @BindView(R.id.layout_tel)
  LinearLayout layoutTel;
  @BindView(R.id.layout_bz)
  LinearLayout layoutBz;
  @BindView(R.id.tv_res1)
  TextView tvRes1;
  @BindView(R.id.tv_name_res1)
  TextView tvNameRes1;
  @BindView(R.id.layout_res1)
  LinearLayout layoutRes1;
  @BindView(R.id.tv_res2)
  TextView tvRes2;
  @BindView(R.id.tv_name_res2)
  TextView tvNameRes2;
  @BindView(R.id.layout_res2)
  LinearLayout layoutRes2;
  @BindView(R.id.tv_res3)
  TextView tvRes3;
  @BindView(R.id.tv_name_res3)
  TextView tvNameRes3;
  @BindView(R.id.layout_res3)
  LinearLayout layoutRes3;
  @BindView(R.id.tv_res4)
  TextView tvRes4;
  @BindView(R.id.tv_name_res4)
  TextView tvNameRes4;
  @BindView(R.id.layout_res4)
  LinearLayout layoutRes4;
  @BindView(R.id.tv_res5)
  TextView tvRes5;
  @BindView(R.id.tv_name_res5)
  TextView tvNameRes5;
  @BindView(R.id.layout_res5)
  LinearLayout layoutRes5;
  @BindView(R.id.tv_res6)
  TextView tvRes6;
  @BindView(R.id.tv_name_res6)
  TextView tvNameRes6;
  @BindView(R.id.layout_res6)
  LinearLayout layoutRes6;
  @BindView(R.id.tv_res7)
  TextView tvRes7;
  @BindView(R.id.tv_name_res7)
  TextView tvNameRes7;
  @BindView(R.id.layout_res7)
  LinearLayout layoutRes7;
  @BindView(R.id.tv_res8)
  TextView tvRes8;
  @BindView(R.id.tv_name_res8)
  TextView tvNameRes8;
  @BindView(R.id.layout_res8)
  LinearLayout layoutRes8;
  @BindView(R.id.layout_date)
  LinearLayout layoutDate;
  @BindView(R.id.layout_total_zj)
  LinearLayout layoutTotalZj;
  @BindView(R.id.line_total)
  View lineTotal;
  @BindView(R.id.bt_table)
  ImageButton btTable;
  @BindView(R.id.bt_share)
  ImageButton btShare;
  @BindView(R.id.layout_orderIndex)
  LinearLayout layoutOrderIndex;
  @BindView(R.id.tv_orderIndex)
  TextView tvOrderIndex;
  /**
   * 删除按钮
   */
  @BindView(R.id.bt_del)
  TextView btDel;
  @BindView(R.id.tv_total_zj)
  TextView tvTotalZj;

  @BindView(R.id.bt_check)
  Button btCheck;

  @BindView(R.id.bt_copy)
  TextView btCopy;
  @BindView(R.id.layout_jbr)
  LinearLayout layoutJbr;
  @BindView(R.id.doclist)
  RecyclerView doclist;
  @BindView(R.id.imglist)
  RecyclerView imglist;
  @BindView(R.id.layout_img_doc)
  LinearLayout layoutImgDoc;
  @BindView(R.id.img_arrow)
  ImageView imgArrow;
  @BindView(R.id.layout_more)
  LinearLayout layoutMore;
  private PicDjOldAdapter picAdapter;
  private DocDjOldAdapter docAdapter;
  /**
   * Header of the document, filled from the intent JSON or from the server reply. init, delete,
   * copy, share, the order-index link and isShowJe all read from it.
   */
  private HistoryDJItem item;
  /**
   * Document number, taken from the "dh" extra or from item.getMvdh. It is sent as "mvdh" to the
   * header query and to both audit calls.
   */
  private String dhStr;
  /**
   * These three names are copied from the first page of detail rows, so the last row parsed wins.
   * They are only passed on to the table screen.
   */
  private String hpres1Name = "";
  private String hpres2Name = "";
  private String hpres3Name = "";
  @BindView(R.id.layout_main)
  LinearLayout layoutMain;
  @BindView(R.id.tv_bz_details)
  TextView tvBzDetails;
  @BindView(R.id.layout_project)
  LinearLayout layoutProject;
  @BindView(R.id.tv_project)
  TextView tvProject;
  /**
   * Document type as text. The code treats "1" as inbound (入库) and "2" as outbound (出库) for
   * titles, rights, endpoints and refresh events.
   */
  private String op_type;
  private QMUIPopup mNormalPopup;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_history_audit_pending_dj_details_ruku_and_chuku);
    ButterKnife.bind(this);
    // A non-empty "dh" extra takes priority. Only when it is empty is the "data" extra parsed into
    // item, and djid and op_type are set from it right away.
    Intent intent = getIntent();
    dhStr = DataValueHelper.getDataValue(intent.getStringExtra("dh"), "");
    if (TextUtils.isEmpty(dhStr)) {
      Gson gson = new Gson();
      item = gson.fromJson(intent.getStringExtra("data"), new TypeToken<HistoryDJItem>() {
      }.getType());
      dhStr = item.getMvdh();
      djid = String.valueOf(item.getHpm_id());
      op_type = String.valueOf(item.getMType());
    }
    // setRes runs before init, so it shows or hides custom rows first. init's setGoneView can
    // still hide a row afterwards, and a hide from the column config always wins.
    setRes();
    // This must come before init, because init calls setOp_type and setProjectId on the adapter
    // that is created here.
    initRecleView();
    initWidget();
    // The loader is hidden by loadMovem's callbacks or by loadReFreshHandler, whichever ends the
    // load.
    showLoading();
    // With IsNew on, the header is fetched by number, and paging starts only after that reply
    // arrives. Otherwise init uses the item parsed from the intent and paging starts at once.
    if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsNew, false)) {
      loadMovem(dhStr);
    } else {
      init();
      new Thread(loadReFreshRun).start();
    }
    // INVISIBLE keeps the total-amount block's space while hiding it. jsonToListMoved checks
    // layoutTotalZj.isShown(), so this choice also decides whether unit and total prices appear in
    // the line-detail sheet.
    if(RightsHelper.IsManageMsl()){
      layoutTotalZj.setVisibility(View.INVISIBLE);
      lineTotal.setVisibility(View.GONE);
    }else{
      layoutTotalZj.setVisibility(View.VISIBLE);
      lineTotal.setVisibility(View.VISIBLE);
    }
  }

  public static final int REQUEST_CODE_PREVIEW = 101;

  //当activity处于前台可以被用户看到的时候，执行这个方法
  @Override
  protected void onResume() {
    super.onResume();
  }

  private void initWidget() {
    // Attachments are split across two lists: images in a grid of 5 columns, other files in a
    // vertical list. loadMovem fills both.
    picAdapter = new PicDjOldAdapter(this);
    imglist.setLayoutManager(new GridLayoutManager(this, 5));
    imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));
    imglist.setHasFixedSize(true);
    imglist.setAdapter(picAdapter);
    // Tapping an image opens a preview of every image in the grid, starting at the tapped
    // position.
    picAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        TitleBarStyle numberTitleBarStyle = new TitleBarStyle();
        numberTitleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
        selectorStyle.setTitleBarStyle(numberTitleBarStyle);
        PictureSelector.create(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this)
                .openPreview()
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, true, ConvertHelper.docDjOldItemToLocalMedia((ArrayList<DocDjOldItem>) adapter.getData()));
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
        Intent doc_intent = new Intent();
        doc_intent.setClass(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, DocViewActivity.class);
        // The viewer path is the ImgServer preference, then "/", then the attachment's imageURL.
        // For example, server value S and URL "a/b.pdf" give "S/a/b.pdf".
        doc_intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
        doc_intent.putExtra("docName", item.getFileName());
        startActivity(doc_intent);
      }
    });
  }

  /**
   * Handles every header button by view id. A fresh Intent is built on each click and only some
   * branches use it.
   */
  @OnClick({R.id.back, R.id.bt_check, R.id.bt_copy, R.id.bt_del, R.id.bt_share, R.id.bt_table, R.id.img_arrow, R.id.tv_bz_details, R.id.tv_orderIndex})
  public void onViewClicked(View view) {
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.bt_check:
        // Inbound requires dj_rk_verify and outbound requires dj_ck_verify. Any other op_type
        // skips the rights check and opens the audit dialog directly.
        if (op_type.equals("1")) {
          if (!RightsHelper.isHaveRight(RightsHelper.dj_rk_verify, MyApplication.getInstance().getSharedPreferences())) {
            tips("对不起，您没有入库单审核的权限");
            return;
          }
        } else if (op_type.equals("2")) {
          if (!RightsHelper.isHaveRight(RightsHelper.dj_ck_verify, MyApplication.getInstance().getSharedPreferences())) {
            tips("对不起，您没有出库单审核的权限");
            return;
          }
        }
        executeDialog(dhStr, op_type);
        break;
      case R.id.bt_table:
        // Opens the table view in check mode. The whether-to-show-amounts flag comes from the
        // adapter, which setZj or isShowJe may have switched off.
        intent.setClass(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, HistoryDjDetailsRukuAndChukuTableActivity.class);
        intent.putExtra("djid", djid);
        intent.putExtra("isCheckMode", true);
        intent.putExtra("op_type", op_type);
        intent.putExtra("isShowJe", adapter.getIsShowJe());
        intent.putExtra("hpres1Name", hpres1Name);
        intent.putExtra("hpres2Name", hpres2Name);
        intent.putExtra("hpres3Name", hpres3Name);
        startActivity(intent);
        break;
      case R.id.bt_del:
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(getResources().getString(R.string.tip_is_del_dj))
                .addAction(getResources().getString(R.string.cancel), (dialog, index) -> dialog.dismiss())
                .addAction(0, getResources().getString(R.string.ok), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                  dialog.dismiss();
                  JSONArray jsonArray = new JSONArray();
                  // The id sent for deletion is negated when status is below 3. For example, id 57
                  // with status 0 sends -57, and with status 3 it sends 57.
                  jsonArray.put(item.getStatus() < 3 ? -item.getHpm_id() : item.getHpm_id());
                  OkhttpManager.postAsynTypeJson(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, UrlHelper.getWebUrl() + "api/RKCk/rkckdel", new OkhttpManager.StringCallback() {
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
                    public void onResponse(String response) {
                      Log.v("rusult_Success-------:", response);
                      try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean isSuccess = jsonObject.getBoolean("status");
                        if (isSuccess) {
                          tips(jsonObject.getString("msg"));
                          // On success, both the order lists and the document lists are told to
                          // refresh. The second event carries 1 for inbound and 2 for anything
                          // else, and then the screen closes.
                          EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                          // 设置是否是入库单刷新
                          EventBus.getDefault().post(new ObjectDJIsReshresh(op_type.equals("1") ? 1 : 2));
                          finish();
                        } else {
                          tips(jsonObject.getString("errorMsg"));
                        }
                      } catch (JSONException e) {
                        e.printStackTrace();
                        tips("解析异常");
                      }
                    }
                  }, new OkhttpManager.Param("rkcktype", op_type), new OkhttpManager.Param("mids", jsonArray));
                })
                .create(R.style.QMUI_Dialog).show();
        break;
      case R.id.bt_share:
        // Share sheet with two targets. The window is dimmed to 0.5 while it is open, and the
        // dismiss listener restores it to 1.
        View parent_share = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        LinearLayout weixin = parent_share.findViewById(R.id.bt_weixin);
        LinearLayout qq = parent_share.findViewById(R.id.bt_qq);
        //创建并显示popWindow
        PopupWindow mPopupWindow = new PopupWindow(parent_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        backgroundAlpha(0.5f);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            backgroundAlpha(1f);
          }
        });
        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.anim_dialog_dir);
        if (!mPopupWindow.isShowing()) {
          mPopupWindow.showAtLocation((View) findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
        }
        //qq分享
        qq.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            try {
              // Builds a link from the shown document number and type, encodes it as a 500-pixel
              // QR image and saves it. QQ sharing starts only if a path came back. A
              // WriterException shows a toast and leaves the sheet open.
              String path = ShareHelper.saveErWeiMa(EncodingHandler.createQRCode(ShareHelper.URLMakeUp(tvDh.getText().toString(), op_type, HistoryAuditPendingDjDetailsRukuAndChukuActivity.this), 500), HistoryAuditPendingDjDetailsRukuAndChukuActivity.this);
              if (path != null) {
                ShareHelper.onQQShare(path, HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, new BaseUiListener());
              }
              mPopupWindow.dismiss();
            } catch (WriterException e) {
              e.printStackTrace();
              Toast.makeText(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
          }
        });
        //微信分享
        weixin.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Shares as a mini-program card. The type code is "rk" when MType is 1 and "ck"
            // otherwise, and the title is the logged-in company name plus the document kind.
            ShareHelper.onWeiXinShare_MiniProgram(ShareHelper.URLMakeUp(tvDh.getText().toString(), op_type, HistoryAuditPendingDjDetailsRukuAndChukuActivity.this), item.getMvdh(),
                    item.getMType() == 1 ? "rk" : "ck", isShowJe(), MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.DWNAME_LOGIN, "") + "的" + (op_type.equals("1") ? "入库单" : "出库单"),
                    HistoryAuditPendingDjDetailsRukuAndChukuActivity.this);
            mPopupWindow.dismiss();
          }
        });
        break;


      case R.id.bt_copy:
        // copyText preselects the current kind in the dialog. listCopy holds only the kinds the
        // user may add, so chosedIndex is an index into that filtered list.
        String copyText = "";
        if (op_type.equals("1")) {
          copyText = getResources().getString(R.string.order_inbound);
        } else if (op_type.equals("2")) {
          copyText = getResources().getString(R.string.order_outbound);
        }
        List<String> listCopy = new ArrayList<>();
        if (RightsHelper.isHaveRight(RightsHelper.dj_rk_add)) {
          listCopy.add(getResources().getString(R.string.order_inbound));
        }
        if (RightsHelper.isHaveRight(RightsHelper.dj_ck_add)) {
          listCopy.add(getResources().getString(R.string.order_outbound));
        }
        ChoseListCopyDjBottomDialog choseListCopyDjBottomDialog = new ChoseListCopyDjBottomDialog(this,
                "复制为", copyText, listCopy, getString(R.string.ok), DataValueHelper.getDataValue(item.getLrr(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")), R.style.ButtonDialogStyle);
        dialogWindow(choseListCopyDjBottomDialog);
        choseListCopyDjBottomDialog.show();
        choseListCopyDjBottomDialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
          @Override
          public void onSave(String chosedValue, int chosedIndex, boolean isCanCopyJe, boolean isAttachment) {
            Intent intent = new Intent();
            // Both branches open the add screen in copy mode with the source id and number. They
            // differ only in documentType and op_type, which are 1 for inbound and 2 for outbound.
            String actType = listCopy.get(chosedIndex);
            if (getResources().getString(R.string.order_inbound).equals(actType)) {
              intent.putExtra("copy", true);
              intent.putExtra("mid", item.getHpm_id());
              intent.putExtra("dh", item.getMvdh());
              intent.putExtra("isCanCopyJe", isCanCopyJe);
              intent.putExtra("isAttachment", isAttachment);
              intent.putExtra("documentType", 1);
              intent.putExtra("op_type", 1);
              intent.setClass(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, AddRuKuAndChukuActivity.class);
              startActivity(intent);
            } else if (getResources().getString(R.string.order_outbound).equals(actType)) {
              intent.putExtra("copy", true);
              intent.putExtra("mid", item.getHpm_id());
              intent.putExtra("dh", item.getMvdh());
              intent.putExtra("isCanCopyJe", isCanCopyJe);
              intent.putExtra("isAttachment", isAttachment);
              intent.putExtra("documentType", 2);
              intent.putExtra("op_type", 2);
              intent.setClass(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, AddRuKuAndChukuActivity.class);
              startActivity(intent);
            }
          }
        });
        break;
      case R.id.img_arrow:
        // Toggles the extra-fields panel and its arrow icon. When opening, the remark's last
        // visible line is checked for an ellipsis after layout, so the "details" link appears only
        // when the remark is cut off.
        if (!layoutMore.isShown()) {
          layoutMore.setVisibility(View.VISIBLE);
          imgArrow.setImageResource(R.mipmap.arrow_up_blue);
          // The check is posted only when the remark already has a layout. Inside the posted
          // runnable the layout is read again, after the panel is shown.
          if (tvBz.getLayout() != null) {
            tvBz.post(new Runnable() {
              @Override
              public void run() {
                if (tvBz.getLayout().getEllipsisCount(tvBz.getLineCount() - 1) > 0) {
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
        // Opens a 250 dp popup holding a padded TextView with the full remark text, anchored to
        // the tapped link.
        TextView contentView = new TextView(this);
        contentView.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4), 1.0f);
        int padding = QMUIDisplayHelper.dp2px(this, 20);
        contentView.setPadding(padding, padding, padding, padding);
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
                .animStyle(3)
                .show(view);
        break;
      case R.id.tv_orderIndex:
        // dirc 0 and 1 open one order-detail screen and dirc 2 opens the other. Any other value
        // does nothing.
        if (item.getDirc() == 0 || item.getDirc() == 1) {
          Intent intent_orderDetails = new Intent();
          intent_orderDetails.setClass(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, OrderDetailsNewActivity.class);
          intent_orderDetails.putExtra("orderIndex", tvOrderIndex.getText().toString());
          startActivity(intent_orderDetails);
        } else if (item.getDirc() == 2) {
          Intent intent_orderDetails = new Intent();
          intent_orderDetails.setClass(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, OrderLyDetailsNewActivity.class);
          intent_orderDetails.putExtra("orderIndex", tvOrderIndex.getText().toString());
          startActivity(intent_orderDetails);
        }
        break;
    }
  }

  /**
   * Fetches the header by document number. On success it sets item, runs init, starts the first
   * detail page, and fills the attachment lists from "pics". All failure paths hide the loader and
   * show a tip.
   */
  private void loadMovem(String dhStr) {
    OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/rkckmainquery", new OkhttpManager.StringCallback() {
      @Override
      public void onFailure(Response response, int errorCode) {
        tips("服务器异常-" + errorCode + ":" + response.toString());
        hideLoading();
      }

      @Override
      public void onFailure(Request request, IOException e) {
        Log.v("rusult_Failure-------:", request.toString());
        tips("服务器异常:" + e.getMessage());
        hideLoading();
      }

      @Override
      public void onResponse(String response) {
        Log.v("rusult_Success-------:", response);
        // The loader is hidden before parsing, so a parse failure still leaves the screen usable.
        hideLoading();
        try {
          JSONObject jsonObject = new JSONObject(response);
          boolean isSuccess = jsonObject.getBoolean("status");
          if (isSuccess) {
            Gson gson = new Gson();
            JSONObject resData = jsonObject.getJSONObject("resData");
            item = gson.fromJson(resData.getString("data"), new TypeToken<HistoryDJItem>() {
            }.getType());
            // init must finish before the page thread starts, because the thread parses djid,
            // which init sets.
            init();
            new Thread(loadReFreshRun).start();

            JsonArray asJsonArray = new JsonParser().parse(resData.getString("pics")).getAsJsonArray();
            List<DocDjOldItem> picList = new ArrayList<>();
            List<DocDjOldItem> docList = new ArrayList<>();
            for (JsonElement obj : asJsonArray) {
              DocDjOldItem cse = gson.fromJson(obj, new TypeToken<DocDjOldItem>() {
              }.getType());
              // Each attachment goes to the image grid or the file list according to
              // FileHelper.isImage on its file name.
              if (FileHelper.isImage(cse.getFileName())) {
                picList.add(cse);
              } else {
                docList.add(cse);
              }
            }
            picAdapter.setNewInstance(picList);
            docAdapter.setNewInstance(docList);
            // The whole attachment section is hidden when "pics" is empty. Otherwise each list is
            // shown only if it got at least one entry.
            if (asJsonArray.size() > 0) {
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
            } else {
              layoutImgDoc.setVisibility(View.GONE);
            }

          } else {
            tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
          tips("解析异常");
        }
      }
    }, new OkhttpManager.Param("mvdh", dhStr));
  }

  private void init() {
    // These overwrite any djid and op_type taken from the intent, so both always follow the loaded
    // item.
    djid = String.valueOf(item.getHpm_id());
    op_type = String.valueOf(item.getMType());
    adapter.setOp_type(op_type);
    adapter.setProjectId(DataValueHelper.getDataValueInt(item.getProjectid(), 0));
    // For inbound and outbound, this sets the title and person label, applies the
    // column-visibility config for that kind, and shows delete by right. Audit is shown only when
    // status is 0 and the user has the verify right. Other types only change the title and leave
    // both buttons as the layout defines them.
    if (op_type.equals("1")) {
      title.setText("入库单");
      tvOperatorName.setText("交货人:");
      setGoneView(CustomConfigUtils.getInstance().getCustomConfig("apprk"));
      if (RightsHelper.isHaveRight(RightsHelper.dj_rk_del)) {
        btDel.setVisibility(View.VISIBLE);
      } else {
        btDel.setVisibility(View.GONE);
      }
      if (RightsHelper.isHaveRight(RightsHelper.dj_rk_verify) && item.getStatus() == 0) {
        btCheck.setVisibility(View.VISIBLE);
      } else {
        btCheck.setVisibility(View.GONE);
      }
    } else if (op_type.equals("2")) {
      title.setText("出库单");
      tvOperatorName.setText("收货人:");
      setGoneView(CustomConfigUtils.getInstance().getCustomConfig("appck"));
      if (RightsHelper.isHaveRight(RightsHelper.dj_ck_del)) {
        btDel.setVisibility(View.VISIBLE);
      } else {
        btDel.setVisibility(View.GONE);
      }
      if (RightsHelper.isHaveRight(RightsHelper.dj_ck_verify) && item.getStatus() == 0) {
        btCheck.setVisibility(View.VISIBLE);
      } else {
        btCheck.setVisibility(View.GONE);
      }
    } else {
      title.setText("单据详情");
    }
    // The order-index row is shown only when the header has an order index; tapping it opens the
    // matching order screen.
    String orderIdexStr = DataValueHelper.getDataValue(item.getOrderindex(), "");
    if (orderIdexStr.equals("")) {
      layoutOrderIndex.setVisibility(View.GONE);
    } else {
      layoutOrderIndex.setVisibility(View.VISIBLE);
      tvOrderIndex.setText(orderIdexStr);
    }
    tvDh.setText(DataValueHelper.getDataValue(item.getMvdh(), ""));
    tvLrr.setText(DataValueHelper.getDataValue(item.getLrr(), ""));
    // The "T" between the date part and the time part of the entry timestamp is replaced with a
    // space for display.
    tvLrsj.setText(DataValueHelper.getDataValue(item.getLrsj(), "").replace("T", " "));
    // The date row is hidden when the formatted document date is empty.
    if (TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getMvdt(), ""))) {
      layoutDate.setVisibility(View.GONE);
    } else {
      tvDate.setText(DataValueHelper.getDataValueDate(item.getMvdt(), ""));
      layoutDate.setVisibility(View.VISIBLE);
    }
    tvOrderType.setText(DataValueHelper.getDataValue(item.getActType(), ""));
    tvCkName.setText(DataValueHelper.getDataValue(item.getCkName(), ""));
    tvDepName.setText(DataValueHelper.getDataValue(item.getDepName(), ""));
    tvDwName.setText(DataValueHelper.getDataValue(item.getDwName(), ""));
    tvOperator.setText(DataValueHelper.getDataValue(item.getLyr(), ""));
    tvTel.setText(item.getTel());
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
    // The project row appears only when project management is enabled and the document has a
    // project id above 0.
    if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsStartProjectManagement, false)) {
      if (DataValueHelper.getDataValueInt(item.getProjectid(), 0) > 0) {
        layoutProject.setVisibility(View.VISIBLE);
        tvProject.setText(item.getProjectname());
      } else {
        layoutProject.setVisibility(View.GONE);
      }
    } else {
      layoutProject.setVisibility(View.GONE);
    }
  }

  /**
   * Hides header rows listed in a JSON array of objects with "clumnname" and "isvisible". For
   * example, {"clumnname":"bz","isvisible":false} hides the remark row. It only hides rows and
   * never shows them, unknown names are ignored, and an empty config does nothing.
   */
  private void setGoneView(String str) {
    if (!TextUtils.isEmpty(str)) {
      // The catch is outside the loop, so a bad entry stops processing of every entry after it,
      // while rows already hidden stay hidden.
      try {
        JSONArray arr = new JSONArray(str);
        for (int i = 0; i < arr.length(); i++) {
          JSONObject ojb = arr.getJSONObject(i);
          boolean isvisib = ojb.getBoolean("isvisible");
          if (!isvisib) {
            String clumnname = ojb.getString("clumnname");
            if (clumnname.equals("depname")) {
              layoutDep.setVisibility(View.GONE);
            } else if (clumnname.equals("dwname")) {
              layoutDw.setVisibility(View.GONE);
            } else if (clumnname.equals("lyr")) {
              layoutOperatorName.setVisibility(View.GONE);
            } else if (clumnname.equals("jbr")) {
              layoutJbr.setVisibility(View.GONE);
            } else if (clumnname.equals("bz")) {
              layoutBz.setVisibility(View.GONE);
            } else if (clumnname.equals("res1")) {
              layoutRes1.setVisibility(View.GONE);
            } else if (clumnname.equals("res2")) {
              layoutRes2.setVisibility(View.GONE);
            } else if (clumnname.equals("res3")) {
              layoutRes3.setVisibility(View.GONE);
            } else if (clumnname.equals("res4")) {
              layoutRes4.setVisibility(View.GONE);
            } else if (clumnname.equals("res5")) {
              layoutRes5.setVisibility(View.GONE);
            } else if (clumnname.equals("res6")) {
              layoutRes6.setVisibility(View.GONE);
            } else if (clumnname.equals("res7")) {
              layoutRes7.setVisibility(View.GONE);
            } else if (clumnname.equals("res8")) {
              layoutRes8.setVisibility(View.GONE);
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  private void initRecleView() {
    // Pull-to-refresh is off; only load-more is used, and each load-more starts loadMoreHpRun on a
    // new thread.
    refreshLayout.setEnableRefresh(false);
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
    adapter.addChildClickViewIds(R.id.bt_details);
    // Only the per-row details button is wired. It opens a bottom sheet listing that line's fields
    // from jsonToListMoved.
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HistoryDJDetailsItem item = (HistoryDJDetailsItem) adapter.getItem(position);
        switch (view.getId()) {
          case R.id.bt_details:
            CommonDialog commonDialog = new CommonDialog(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, R.layout.bottomsheet_hpinfo, R.style.ButtonDialogStyle);
            commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
              @Override
              public void contentExecute(View parent, Dialog dialog, Object[] entity) {
                Button ok = parent.findViewById(R.id.bt_ok);
                ImageButton cancel = parent.findViewById(R.id.bt_cancel);
                SwitchButton switchButton = parent.findViewById(R.id.switch_show);
                ListView listView = parent.findViewById(R.id.list);
                TextView title = parent.findViewById(R.id.title);
                title.setText("明细详情");
                ok.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    dialog.dismiss();
                  }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    dialog.dismiss();
                  }
                });
                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                  @Override
                  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The switch picks the flag given to getValueIsShowEmpty: checked passes false
                    // and unchecked passes true. The list is rebuilt from the line on each toggle.
                    List<Map<String, Object>> datas = new ArrayList<>();
                    if (b) {
                      datas = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false);
                    } else {
                      datas = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), true);
                    }
                    listView.setAdapter(new SimpleAdapter(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, datas,
                            R.layout.item_bottomsheet_hpinfo, new String[]{"name", "value"},
                            new int[]{R.id.item_name, R.id.item_value}));
                  }
                });
                // The first fill uses the same flag as the switch's checked state.
                listView.setAdapter(new SimpleAdapter(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false), R.layout.item_bottomsheet_hpinfo, new String[]{"name", "value"},
                        new int[]{R.id.item_name, R.id.item_value}));
              }
            });
            dialogWindow(commonDialog);
            commonDialog.setCanceledOnTouchOutside(true);
            commonDialog.setCancelable(true);
            commonDialog.show();
            break;
          default:
            break;
        }
      }
    });
  }


  /**
   * Builds the name/value rows for one detail line in a fixed order. The order is code, name and
   * spec; project if enabled; quantity with unit; location when FunctionSwitch is on; prices when
   * allowed; renamed custom fields; and the note last.
   */
  private List<Map<String, Object>> jsonToListMoved(HistoryDJDetailsItem item) {
    List<Map<String, Object>> list = new ArrayList<>();
    list.add(DataValueHelper.jsonToMap("货品编码", item.getHPBM()));
    list.add(DataValueHelper.jsonToMap("货品名称", item.getHPMC()));
    list.add(DataValueHelper.jsonToMap("规格型号", item.getGGXH()));
    if (RightsHelper.isProject()) {
      list.add((DataValueHelper.jsonToMap("归属项目", item.getProjectname())));
    }
    // 出入库数量
    list.add((DataValueHelper.jsonToMap(op_type.equals("1") ? "入库数量" : "出库数量", DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), numPoint) + DataValueHelper.getDataValue(item.getJLDW(), ""))));

    if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false)) {
      list.add((DataValueHelper.jsonToMap("库位", item.getKWS())));
    }
    // Unit and total price appear only when quantity-only management is off and the total block is
    // visible. Each value goes through getJeChukuAndRuku with the adapter's show-amount flag.
    if (!RightsHelper.IsManageMsl() && layoutTotalZj.isShown()) {
      list.add((DataValueHelper.jsonToMap("单价", DataValueHelper.getJeChukuAndRuku(adapter.getIsShowJe(), Double.valueOf(item.getDj()), djPoint) + "")));
      list.add((DataValueHelper.jsonToMap("总价", DataValueHelper.getJeChukuAndRuku(adapter.getIsShowJe(), Double.valueOf(item.getZj()), jePoint) + "")));
    }
    // A custom field is listed only when its configured label differs from the default resource
    // label, meaning the field has been renamed in the RES_DJ_DETAILS config.
    List<CustomItem> resList=CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ_DETAILS));
    String res1=CustomConfigUtils.getCustomValue(resList,mContext.getResources().getString(R.string.res_text1));
    if(!res1.equals(mContext.getResources().getString(R.string.res_text1)))list.add(DataValueHelper.jsonToMap(res1, item.getRes1()));
    String res2=CustomConfigUtils.getCustomValue(resList,mContext.getResources().getString(R.string.res_text2));
    if(!res2.equals(mContext.getResources().getString(R.string.res_text2)))list.add(DataValueHelper.jsonToMap(res2, item.getRes2()));
    String res3=CustomConfigUtils.getCustomValue(resList,mContext.getResources().getString(R.string.res_text3));
    if(!res3.equals(mContext.getResources().getString(R.string.res_text3)))list.add(DataValueHelper.jsonToMap(res3, item.getRes3()));
    String res4=CustomConfigUtils.getCustomValue(resList,mContext.getResources().getString(R.string.res_text4));
    if(!res4.equals(mContext.getResources().getString(R.string.res_text4)))list.add(DataValueHelper.jsonToMap(res4, item.getRes4()));
    String res5=CustomConfigUtils.getCustomValue(resList,mContext.getResources().getString(R.string.res_text5));
    if(!res5.equals(mContext.getResources().getString(R.string.res_text5)))list.add(DataValueHelper.jsonToMap(res5,  item.getRes5()));
    String res6=CustomConfigUtils.getCustomValue(resList,mContext.getResources().getString(R.string.res_text6));
    if(!res6.equals(mContext.getResources().getString(R.string.res_text6)))list.add(DataValueHelper.jsonToMap(res6, item.getRes6()));
    String resf1=CustomConfigUtils.getCustomValue(resList,mContext.getResources().getString(R.string.res_num1));
    if(!resf1.equals(mContext.getResources().getString(R.string.res_num1)))list.add(DataValueHelper.jsonToMap(resf1, item.getResf1()));
    String resf2=CustomConfigUtils.getCustomValue(resList,mContext.getResources().getString(R.string.res_num2));
    if(!resf2.equals(mContext.getResources().getString(R.string.res_num2)))list.add(DataValueHelper.jsonToMap(resf2, item.getResf2()));
    list.add(DataValueHelper.jsonToMap("备注", item.getNote()));
    return list;
  }


  /**
   * For res1 to res8, the header label is looked up in the RES_DJ config. When the lookup gives
   * back the default label unchanged, the row is hidden. Otherwise the row is shown with the
   * custom label plus ":", for example "Color:".
   */
  public void setRes() {
    List<CustomItem> resList = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ));
    String res1 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text1));
    if (res1.equals(getResources().getString(R.string.res_text1))) {
      layoutRes1.setVisibility(View.GONE);
    } else {
      layoutRes1.setVisibility(View.VISIBLE);
      tvNameRes1.setText(res1 + ":");
    }
    String res2 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text2));
    if (res2.equals(getResources().getString(R.string.res_text2))) {
      layoutRes2.setVisibility(View.GONE);
    } else {
      layoutRes2.setVisibility(View.VISIBLE);
      tvNameRes2.setText(res2 + ":");
    }
    String res3 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text3));
    if (res3.equals(getResources().getString(R.string.res_text3))) {
      layoutRes3.setVisibility(View.GONE);
    } else {
      layoutRes3.setVisibility(View.VISIBLE);
      tvNameRes3.setText(res3 + ":");
    }
    String res4 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text4));
    if (res4.equals(getResources().getString(R.string.res_text4))) {
      layoutRes4.setVisibility(View.GONE);
    } else {
      layoutRes4.setVisibility(View.VISIBLE);
      tvNameRes4.setText(res4 + ":");
    }
    String res5 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text5));
    if (res5.equals(getResources().getString(R.string.res_text5))) {
      layoutRes5.setVisibility(View.GONE);
    } else {
      layoutRes5.setVisibility(View.VISIBLE);
      tvNameRes5.setText(res5 + ":");
    }
    String res6 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text6));
    if (res6.equals(getResources().getString(R.string.res_text6))) {
      layoutRes6.setVisibility(View.GONE);
    } else {
      layoutRes6.setVisibility(View.VISIBLE);
      tvNameRes6.setText(res6 + ":");
    }
    String res7 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text7));
    if (res7.equals(getResources().getString(R.string.res_text7))) {
      layoutRes7.setVisibility(View.GONE);
    } else {
      layoutRes7.setVisibility(View.VISIBLE);
      tvNameRes7.setText(res7 + ":");
    }
    String res8 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text8));
    if (res8.equals(getResources().getString(R.string.res_text8))) {
      layoutRes8.setVisibility(View.GONE);
    } else {
      layoutRes8.setVisibility(View.VISIBLE);
      tvNameRes8.setText(res8 + ":");
    }
  }

  /**
   * Runs on a worker thread, fetches page 1 for djid, and sends the raw reply to
   * loadReFreshHandler so the views are changed on the activity's thread.
   */
  Runnable loadReFreshRun = new Runnable() {
    @Override
    public void run() {
      Message msg = new Message();
      msg.obj = WebserviceImport.Gt_DJCheck_details_2_0(1, PAGESIZE, Integer.parseInt(djid));
      msg.setTarget(loadReFreshHandler);
      loadReFreshHandler.sendMessage(msg);
    }
  };

  /**
   * 刷新
   */
  private Handler loadReFreshHandler = new Handler() {
    // Applies the first page and always ends the refresh state. It replaces the list and fills the
    // totals from summsl and sumzj. A JSON error is only logged.
    @Override
    public void handleMessage(Message msg) {
      // resetNoMoreData lets load-more run again after an earlier page reported the end.
      refreshLayout.resetNoMoreData();
      hideLoading();
      try {
        JSONObject jsonObject = new JSONObject(msg.obj.toString());
        String status = jsonObject.getString("Status");
        if (status.equals("1")) {
          JSONObject objData = jsonObject.getJSONObject("Data");
          int total = objData.getInt("total");
          if (total > 0) {
            Gson gson = new Gson();
            JsonArray asJsonArray = new JsonParser().parse(objData.getString("rows")).getAsJsonArray();
            List<HistoryDJDetailsItem> list = new ArrayList<>();
            for (JsonElement obj : asJsonArray) {
              HistoryDJDetailsItem cse = gson.fromJson(obj, new TypeToken<HistoryDJDetailsItem>() {
              }.getType());
              list.add(cse);
              // These are overwritten for every row, so the three names come from the last row of
              // the page.
              hpres1Name = cse.getHpdres1Name();
              hpres2Name = cse.getHpdres2Name();
              hpres3Name = cse.getHpdres3Name();
            }
            adapter.setNewData(list);
            tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(objData.get("summsl"), "0"), numPoint));
            setZj(objData.getDouble("sumzj"));
            // Fewer rows in total than one page means nothing more to load. For example, total 7
            // ends paging, while total 45 leaves load-more on.
            if (total < PAGESIZE) {
              refreshLayout.finishRefreshWithNoMoreData();
            } else {
              refreshLayout.finishRefresh();
            }
          } else {
            // An empty document still resets the totals to zero and clears the list, so stale rows
            // never remain.
            tvTotalAmount.setText("0");
            setZj(0.00);
            adapter.setNewData(new ArrayList<HistoryDJDetailsItem>());
          }
          tvTotalRows.setText("共" + total + "条");
        } else {
          tips(jsonObject.getString("Message"));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      refreshLayout.finishRefresh();
    }
  };
  /**
   * 加载
   */
  Runnable loadMoreHpRun = new Runnable() {
    // Same as the first-page runnable, but the page number comes from getPageNum, which works from
    // the rows already loaded.
    @Override
    public void run() {
      Message msg = new Message();
      msg.obj = WebserviceImport.Gt_DJCheck_details_2_0(getPageNum(), PAGESIZE, Integer.parseInt(djid));
      msg.setTarget(loadMoreHpHandler);
      loadMoreHpHandler.sendMessage(msg);
    }
  };
  private Handler loadMoreHpHandler = new Handler() {
    // Appends a page and updates the totals again. Paging ends once the loaded row count reaches
    // total; for example, total 45 with 45 rows shown stops load-more. A non-"1" status, a
    // negative total or a parse error marks the load as failed.
    @Override
    public void handleMessage(Message msg) {
      try {
        JSONObject jsonObject = new JSONObject(msg.obj.toString());
        String status = jsonObject.getString("Status");
        if (status.equals("1")) {
          JSONObject objData = jsonObject.getJSONObject("Data");
          int total = objData.getInt("total");
          if (total > 0) {
            Gson gson = new Gson();
            JsonArray asJsonArray = new JsonParser().parse(objData.getString("rows")).getAsJsonArray();

            List<HistoryDJDetailsItem> list = new ArrayList<>();
            for (JsonElement obj : asJsonArray) {
              HistoryDJDetailsItem cse = gson.fromJson(obj, new TypeToken<HistoryDJDetailsItem>() {
              }.getType());
              list.add(cse);
            }
            adapter.addData(list);
            tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(objData.get("summsl"), "0"), numPoint));
            setZj(objData.getDouble("sumzj"));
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
        } else {
          tips(jsonObject.getString("Message"));
          refreshLayout.finishLoadMore(false);
        }
      } catch (JSONException e) {
        e.printStackTrace();
        refreshLayout.finishLoadMore(false);
      }
    }
  };

  /**
   * Writes the total amount. Nothing is written when quantity-only management is on. When amounts
   * are hidden it shows "****" and tells the adapter to hide amounts too. Zero shows "--", and any
   * other value is formatted to jePoint decimals.
   */
  private void setZj(Double je) {
    if(!RightsHelper.IsManageMsl()){
      if (!isShowJe()) {
        tvTotalZj.setText("****");
        adapter.setShowJe(false);
        return;
      }
      // Double.compareTo treats -0.0 as less than 0.00, so only a positive zero shows "--".
      if (je.compareTo(0.00) == 0) {
        tvTotalZj.setText("--");
      } else {
        tvTotalZj.setText(DecimalsHelper.Transfloat(String.valueOf(je), jePoint));
      }
    }
  }

  /**
   * Amounts are hidden only when the history-show preference for this kind is off and the user is
   * not allowed through by the "my documents" preference. That preference requires the my-show
   * flag to be on and item.getLrr to equal the stored USERNAME. Both preferences default to true.
   */
  private boolean isShowJe() {
    if (op_type.equals("1")) {
      // The entry person is compared only when the history flag is false, because && stops early.
      if ((!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW, true)) && !(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_RK_SHOW, true) && item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))) {
        return false;
      }
    } else if (op_type.equals("2")) {
      // The outbound branch also writes "****" and tells the adapter to hide amounts itself. The
      // inbound branch leaves that to the caller.
      if ((!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW, true)) && !(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CK_SHOW, true) && item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))) {
        tvTotalZj.setText("****");
        adapter.setShowJe(false);
        return false;
      }
    }
    return true;
  }

  /**
   * Next page to request, from the rows already loaded: rows / PAGESIZE, plus 1, plus 1 more when
   * there is a remainder. With PAGESIZE 20, 0 rows give 1, 20 rows give 2, and 25 rows give 1 + 1
   * + 1 = 3.
   */
  private int getPageNum() {
    int pageNum = 1;
    int cnt = adapter.getItemCount();
    if (cnt > 0) {
      return (cnt / PAGESIZE) + 1 + (cnt % PAGESIZE > 0 ? 1 : 0);
    }
    return pageNum;
  }

  // 审核对话框
  public void executeDialog(String dhStr, String type) {
    // Shows the pass/fail dialog with an optional message. The request is chosen by the op_type
    // field, and the first attempt sends isinsertdoccomfirm as false.
    CommonDialog commonDialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
    commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
      @Override
      public void contentExecute(View parent, Dialog dialog, Object[] entity) {
        RadioGroup radioGroup = parent.findViewById(R.id.myRadioGroup);
        final RadioButton passRadioBtn = parent.findViewById(R.id.passRadioBtn);
        final RadioButton unpassRadioBtn = parent.findViewById(R.id.unpassRadioBtn);
        EditText shenheEdit = parent.findViewById(R.id.shenheEdit);
        TextView cancelTxtView = parent.findViewById(R.id.cancelTxtView);
        TextView confirmTxtView = parent.findViewById(R.id.confirmTxtView);

        cancelTxtView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.dismiss();
          }
        });
        confirmTxtView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            // The result is "fail" only when the fail button is checked and pass is not. If
            // neither is checked, the document is sent as passed.
            boolean isPass = true;
            if (!passRadioBtn.isChecked() && unpassRadioBtn.isChecked()) {
              isPass = false;
            }
            // The loader shown here is hidden in each callback of the audit request.
            showLoading();
            if (op_type.equals("1")) {
                uplaodCheckRk(isPass, shenheEdit.getText().toString(), dhStr, false);
            } else if (op_type.equals("2")) {
              uplaodCheckCk(isPass, shenheEdit.getText().toString(), dhStr, false, false);
            }
            dialog.dismiss();
          }
        });
      }
    });
    commonDialog.show();
  }

  /**
   * 入库单审核
   */
  private void uplaodCheckRk(boolean checkstatus, String checkmsg, String dhStr, boolean isInsertDocConfirm) {
    // Sends an inbound audit. rkResponse may call this again with isInsertDocConfirm true after
    // the user confirms errorCode 2.
    OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/rkverify", new OkhttpManager.StringCallback() {
      @Override
      public void onFailure(Response response, int errorCode) {
        hideLoading();
        tips("服务器异常:" + errorCode);
      }

      @Override
      public void onFailure(Request request, IOException e) {
        hideLoading();
        Log.v("rusult_Failure-------:", request.toString());
        tips("访问异常:" + e.getMessage());
      }

      @Override
      public void onResponse(String response) {
        hideLoading();
        Log.v("rusult_Success-------:", response);
        rkResponse(response, checkstatus, checkmsg, dhStr);

      }
    }, new OkhttpManager.Param("checkstatus", checkstatus), new OkhttpManager.Param("checkmsg", checkmsg), new OkhttpManager.Param("mvdh", dhStr), new OkhttpManager.Param("isinsertdoccomfirm", isInsertDocConfirm));
  }

  /**
   * 出库单审核
   */
  private void uplaodCheckCk(boolean checkstatus, String checkmsg, String dhStr, boolean isInsertDocConfirm, boolean isComfire) {
    // Sends an outbound audit with two confirmation flags. ckResponse resends with both true after
    // errorCode 0, and with only the document flag true after errorCode 2.
    OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/ckverify", new OkhttpManager.StringCallback() {
      @Override
      public void onFailure(Response response, int errorCode) {
        hideLoading();
        tips("服务器异常:" + errorCode);
      }

      @Override
      public void onFailure(Request request, IOException e) {
        hideLoading();
        Log.v("rusult_Failure-------:", request.toString());
        tips("访问异常:" + e.getMessage());
      }

      @Override
      public void onResponse(String response) {
        hideLoading();
        Log.v("rusult_Success-------:", response);
        ckResponse(response, checkstatus, checkmsg, dhStr);
      }
    }, new OkhttpManager.Param("checkstatus", checkstatus), new OkhttpManager.Param("checkmsg", checkmsg), new OkhttpManager.Param("mvdh", dhStr), new OkhttpManager.Param("isconfirm", isComfire), new OkhttpManager.Param("isinsertdoccomfirm", isInsertDocConfirm));
  }

  /**
   * On success it posts the order, goods and inbound-document refresh events and closes the
   * screen. errorCode 2 asks the user whether to continue and resends with the confirmation flag.
   * Any other code shows errorMsg.
   */
  private void rkResponse(String response, boolean checkstatus, String checkmsg, String dhStr) {
    try {
      JSONObject jsonObject = new JSONObject(response);
      boolean isSuccess = jsonObject.getBoolean("status");
      if (isSuccess) {
        tips(jsonObject.getString("msg"));
        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
        EventBus.getDefault().post(new ObjectHpIsChange(true));
        EventBus.getDefault().post(new ObjectDJIsReshresh(1));
        finish();
      } else {
        int errorCode = jsonObject.getInt("errorCode");
        switch (errorCode) {
          case 2:
            TipsDialog mTipsDialog3 = new TipsDialog(this, R.style.yuanjiao_activity);
            mTipsDialog3.show();
            mTipsDialog3.setTitle("提示");
            mTipsDialog3.setMessage(jsonObject.getString("errorMsg"));
            mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                mTipsDialog3.dismiss();
                showLoading();
                uplaodCheckRk(checkstatus, checkmsg, dhStr, true);
              }
            });

            mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                mTipsDialog3.dismiss();
              }
            });
            break;
          default:
            tips(jsonObject.getString("errorMsg"));
            break;
        }
      }
    } catch (JSONException e) {
      // A malformed reply is logged and shown as a tip; the caller has already hidden the loader.
      e.printStackTrace();
      tips("解析异常");
    }
  }

  /**
   * On success it posts refresh events, with 2 marking outbound, and closes the screen. On failure
   * it chooses a dialog by errorCode: 0 offers continue and a details view, 1 offers only the
   * details view, 2 offers only continue, and anything else shows errorMsg.
   */
  private void ckResponse(String response, boolean checkstatus, String checkmsg, String dhStr) {
    try {
      JSONObject jsonObject = new JSONObject(response);
      boolean isSuccess = jsonObject.getBoolean("status");
      if (isSuccess) {
        tips(jsonObject.getString("msg"));
        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
        EventBus.getDefault().post(new ObjectHpIsChange(true));
        // 设置是否是入库单刷新
        EventBus.getDefault().post(new ObjectDJIsReshresh(2));
        finish();
      } else {
        int errorCode = jsonObject.getInt("errorCode");
        switch (errorCode) {
          case 0://货品库存不足
            TipsDialog mTipsDialog = new TipsDialog(this, R.style.yuanjiao_activity);
            mTipsDialog.show();
            mTipsDialog.setTitle("提示");
            mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
            mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                mTipsDialog.dismiss();
                showLoading();
                // Continuing after errorCode 0 resends with both isInsertDocConfirm and isconfirm
                // set to true.
                uplaodCheckCk(checkstatus, checkmsg, dhStr, true, true);
              }
            });
            mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                Intent intent = new Intent();
                // The details view lists items for this djid. The tips dialog stays open behind
                // it.
                intent.setClass(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, UnderStockListActivity.class);
                intent.putExtra("djid", djid);
                startActivity(intent);
              }
            });
            mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                mTipsDialog.dismiss();
              }
            });
            break;
          case 1:
            TipsDialog mTipsDialog2 = new TipsDialog(this, R.style.yuanjiao_activity);
            mTipsDialog2.show();
            mTipsDialog2.setTitle("提示");
            mTipsDialog2.setMessage(jsonObject.getString("errorMsg"));
            mTipsDialog2.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, UnderStockListActivity.class);
                intent.putExtra("djid", djid);
                startActivity(intent);
              }
            });
            mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                mTipsDialog2.dismiss();
              }
            });
            break;
          case 2:
            TipsDialog mTipsDialog3 = new TipsDialog(this, R.style.yuanjiao_activity);
            mTipsDialog3.show();
            mTipsDialog3.setTitle("提示");
            mTipsDialog3.setMessage(jsonObject.getString("errorMsg"));
            mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                mTipsDialog3.dismiss();
                showLoading();
                // Continuing after errorCode 2 sets only the document-confirmation flag; isconfirm
                // stays false.
                uplaodCheckCk(checkstatus, checkmsg, dhStr, true, false);
              }
            });

            mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                mTipsDialog3.dismiss();
              }
            });
            break;
          default:
            tips(jsonObject.getString("errorMsg"));
            break;
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      tips("解析异常");
    }
  }

  /**
   * Receives the QQ share result. Completion shows the success text, an error shows the failure
   * text with its message, and cancel and warning do nothing.
   */
  class BaseUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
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

  // 单据审核任务
  class DJCheckAsynctask extends AsyncTask<String, Void, String> {
    /**
     * Expects four arguments: type, audit message JSON, an "isck" flag as text, and the document
     * id. This djid is the task's own copy from arr[3] and shadows the activity's field.
     */
    private String djid = "";
    private String type = "";
    private String msgStr;

    @Override
    protected String doInBackground(String... arr) {
      type = arr[0];
      msgStr = arr[1];
      djid = arr[3];
      String result = "";
      boolean isCk = false;
      try {
        // Boolean.parseBoolean does not throw; any value other than "true", ignoring case, gives
        // false.
        isCk = Boolean.parseBoolean(arr[2]);
      } catch (Exception e) {

      }
      // Type "1" sends the message as-is to RkCheck. Any other type first adds "isck" into the
      // message JSON and sends it to CkCheck_1_0. If that JSON fails to parse, the result stays
      // "".
      if (arr[0].equals("1")) {
        result = WebserviceImport.DJAudit(arr[1], "RkCheck");
      } else {
        try {
          JSONObject jsonObject = new JSONObject(msgStr);
          jsonObject.put("isck", isCk);
          result = WebserviceImport.DJAudit(jsonObject.toString(), isCk, "CkCheck_1_0");
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      return result;
    }

    @Override
    protected void onPostExecute(String s) {
      super.onPostExecute(s);
      hideLoading();
      // An empty result only hides the loader and returns, with no tip.
      if (s == null || s.equals("")) return;
      try {
        JSONObject jsonObject = new JSONObject(s);
        int statusCode = jsonObject.getInt("Status");
        // Status -500 offers only the details view, -501 offers continue (which reruns the task
        // with "true") and details, 1 posts refresh events and closes, and any other status shows
        // Message.
        switch (statusCode) {
          case -500:
            TipsDialog mTipsDialog2 = new TipsDialog(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, R.style.yuanjiao_activity);
            mTipsDialog2.show();
            mTipsDialog2.setTitle("提示");
            mTipsDialog2.setMessage(jsonObject.getString("Message"));
            mTipsDialog2.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, UnderStockListActivity.class);
                intent.putExtra("djid", djid);
                startActivity(intent);
              }
            });
            mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                mTipsDialog2.dismiss();
              }
            });
            break;
          case -501:
            TipsDialog mTipsDialog3 = new TipsDialog(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, R.style.yuanjiao_activity);
            mTipsDialog3.show();
            mTipsDialog3.setTitle("提示");
            mTipsDialog3.setMessage(jsonObject.getString("Message"));
            mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                mTipsDialog3.dismiss();
                showLoading();
                new DJCheckAsynctask().execute(new String[]{type, msgStr, "true", djid});
              }
            });
            mTipsDialog3.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(HistoryAuditPendingDjDetailsRukuAndChukuActivity.this, UnderStockListActivity.class);
                intent.putExtra("djid", djid);
                startActivity(intent);
              }
            });
            mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                mTipsDialog3.dismiss();
              }
            });
            break;
          case 1:
            tips(jsonObject.getString("Message"));
            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
            EventBus.getDefault().post(new ObjectHpIsChange(true));
            // 设置是否是入库单刷新
            EventBus.getDefault().post(new ObjectDJIsReshresh(op_type.equals("1") ? 1 : 2));
            finish();
            break;
          default:
            tips(jsonObject.getString("Message"));
            break;
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

  }

  /**
   * 设置添加屏幕的背景透明度
   *
   * @param bgAlpha
   */
  @Override
  public void backgroundAlpha(float bgAlpha) {
    // Changes the alpha of the whole activity window. The share sheet sets 0.5 when it opens and 1
    // when it is dismissed.
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = bgAlpha;
    getWindow().setAttributes(lp);

  }
}
