/*
 * Shows one invitation, whose id comes from the launching intent, as fetched from the server. The
 * screen holds group details, a barcode image or a no-barcode notice, and the list of invited
 * users. loadData fills the views and sets urlStr to the image address. The share and save buttons
 * do nothing while urlStr is empty. Saving tries the media store first on API 29 and above, then
 * falls back to a runtime storage-permission request. The background save thread reports back
 * through saveImgHandler, which either shows the outcome or starts the permission fallback.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.InvitationPeopleListAdapter;
import com.drareno.cangkuonline.entity.InvitationPeopleItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.ShareHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.PicSaveUtil;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示条形码
 */
public class InvitationViewActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_barcode)
    ImageView imgBarcode;
    @BindView(R.id.tv_date_barcode)
    TextView tvDateBarcode;
    @BindView(R.id.layout_exist_barcode)
    LinearLayout layoutExistBarcode;
    @BindView(R.id.layout_none_barcode)
    LinearLayout layoutNoneBarcode;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_lb)
    TextView tvLb;
    @BindView(R.id.tv_date_end_barcode)
    TextView tvDateEndBarcode;
    @BindView(R.id.view)
    ImageView view;
    @BindView(R.id.layout_people)
    LinearLayout layoutPeople;
    @BindView(R.id.bt_share_weixin)
    TextView btShareWeixin;
    @BindView(R.id.bt_save_local)
    TextView btSaveLocal;
    @BindView(R.id.layout_text)
    LinearLayout layoutText;
    @BindView(R.id.peopleList)
    RecyclerView peopleList;
    @BindView(R.id.tv_num_people)
    TextView tvNumPeople;
    @BindView(R.id.tv_tips_none_barcode)
    TextView tvTipsNoneBarcode;

    /**
     * Created in initRecleView and given a new user list on each successful load.
     */
    private InvitationPeopleListAdapter adapter;
    /**
     * Read from the "id" intent extra, defaulting to -1 when absent, and sent to the server as the
     * "id" parameter.
     */
    private int id;
    /**
     * Empty until a response with a barcode arrives, and reset to empty at the start of every
     * load; share and save treat an empty value as "no image yet".
     */
    private String urlStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_view);
        colorId = R.color.white;
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        // The id must be read before loadData, which sends it in the request.
        id = getIntent().getIntExtra("id", -1);
        initRecleView();
        loadData();
    }

    private void initRecleView() {
        peopleList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvitationPeopleListAdapter();
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        peopleList.setAdapter(adapter);
    }

    /**
     * Issues one async request and updates the views in the callbacks; each outcome calls
     * hideLoading to balance showLoading.
     */
    private void loadData() {
        showLoading();
        // Clearing first keeps the buttons inert if the new response has no barcode or fails.
        urlStr = "";
        String url = UrlHelper.getWebUrl() + "api/User/queryuserinvitationdetail";
        OkhttpManager.getAsyn(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:"+e.getMessage());
            }

            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常-"+code+":"+response.toString());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject json = new JSONObject(result);
                    // A false status leaves the views unchanged and shows the server's errorMsg in
                    // a dialog instead.
                    if (json.getBoolean("status")) {
                        JSONObject data = json.getJSONObject("resData");
                        //群组信息
                        tvGroupName.setText(DataValueHelper.getDataValueByJsonObject(data, "rightGroupName"));
                        tvCk.setText(DataValueHelper.getDataValueByJsonObject(data, "cknameDescrible"));
                        tvLb.setText(DataValueHelper.getDataValueByJsonObject(data, "hplbName"));
                        // expiredtimetype defaults to -1 when missing, which getDataTypeStr turns
                        // into an empty label.
                        tvDate.setText(getDataTypeStr(DataValueHelper.getDataValueByJsonObjectInt(data, "expiredtimetype", -1)));

                        // A positive status shows the no-barcode layout and leaves urlStr empty.
                        // Zero or a missing status, which defaults to 0, shows the barcode layout
                        // and loads the image.
                        if (DataValueHelper.getDataValueByJsonObjectInt(data, "status", 0) > 0) {
                            layoutNoneBarcode.setVisibility(View.VISIBLE);
                            layoutExistBarcode.setVisibility(View.GONE);
                        } else {
                            layoutNoneBarcode.setVisibility(View.GONE);
                            layoutExistBarcode.setVisibility(View.VISIBLE);
                            tvDateBarcode.setText(DataValueHelper.getDataValueByJsonObject(data, "cretetime"));
                            tvDateEndBarcode.setText(DataValueHelper.getDataValueByJsonObject(data, "expired"));
                            RequestOptions options = new RequestOptions()
                                    .fitCenter()
                                    .placeholder(R.mipmap.invitation_none_barcode);

                            // Joins the stored image-server base, passed through getUrlWithEnd,
                            // with the qrcode path. A missing qrcode key makes getString throw
                            // JSONException, which lands in the catch below.
                            urlStr = UrlHelper.getUrlWithEnd(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "")) +data.getString("qrcode");
                            Glide.with(mContext)
                                    .load(urlStr)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .apply(options)
                                    .into(imgBarcode);
                            // The raw jsondata string is stored as the image view's tag so the
                            // share action can read it later without keeping the response.
                            imgBarcode.setTag(data.getString("jsondata"));
                        }
                        //被邀请人信息
                        JsonParser parser = new JsonParser();
                        // inviteUserInfos is a JSON array encoded as a string, so it is parsed a
                        // second time with Gson rather than with org.json.
                        JsonArray jsonArray = parser.parse(data.getString("inviteUserInfos")).getAsJsonArray();
                        ArrayList<InvitationPeopleItem> userinfo = new ArrayList<>();
                        for (JsonElement element : jsonArray) {
                            // Each array element is mapped to an InvitationPeopleItem on its own.
                            userinfo.add(new Gson().fromJson(element, new TypeToken<InvitationPeopleItem>() {
                            }.getType()));
                        }
                        // An empty list hides the whole people section, so the old adapter
                        // contents are not shown but also not replaced.
                        if (userinfo.size() > 0) {
                            layoutPeople.setVisibility(View.VISIBLE);
                            adapter.setNewInstance(userinfo);
                            // For example, three invitees give "3" followed by the jldw_wei unit
                            // string.
                            tvNumPeople.setText(String.valueOf(userinfo.size()) + getString(R.string.jldw_wei));
                        } else {
                            layoutPeople.setVisibility(View.GONE);
                        }
                    } else {
                        showAlertDialog(InvitationViewActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(json, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("id", Integer.valueOf(id)));
    }

    /**
     * Only these three ids reach this handler; no other view is wired to it here.
     */
    @OnClick({R.id.back, R.id.bt_save_local, R.id.bt_share_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_share_weixin:
                if(TextUtils.isEmpty(urlStr)){
                    return;
                }
                // The share call runs on a new worker thread, so the main thread is not blocked.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The page query carries the tag set in loadData.
                        // DataValueHelper.getDataValue is given "" as a fallback for when the tag
                        // is absent.
                        ShareHelper.onWeiXinShare_MiniProgram("http://www.vendor.example/page1000086",
                                "pages/empty/empty?jsondata="+DataValueHelper.getDataValue(imgBarcode.getTag(),""),
                                "[同事邀请]和同事一起使用>>>",
                                R.mipmap.wx_share_invitation,
                                InvitationViewActivity.this);
                    }
                }).start();
                break;
            case R.id.bt_save_local:
                if(TextUtils.isEmpty(urlStr)){
                    return;
                }
                // On API 29 and above the media-store path is tried first with no permission
                // prompt. A failure there comes back as what = -1 and falls through to doSaveImg.
                if (Build.VERSION.SDK_INT >= 29) {
                    onPermissionGranted(PicSaveUtil.CODE_MEDIA_STORE);
                } else {
                    doSaveImg();
                }
        }
    }

    /**
     * Built when the activity is constructed, on the main thread, so messages from the save thread
     * are handled where views and dialogs may be touched.
     */
    private Handler saveImgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                // -1 means the media-store save failed, so the save is retried through the
                // storage-permission path.
                case -1:
                    doSaveImg();
                    break;
                case 1:
                    // msg.obj holds the Boolean save result; toString and parseBoolean turn it
                    // back into a primitive.
                    if (Boolean.parseBoolean(msg.obj.toString())) {
                        tips(getResources().getString(R.string.saveSuccess));
                    } else {
                        tips(getResources().getString(R.string.saveFail));
                    }
                    break;
            }
        }
    };

    /**
     * Asks for the image permission from getPermissionImage together with WRITE_EXTERNAL_STORAGE.
     * Saving goes ahead only when every requested permission is granted.
     */
    private void doSaveImg() {
        XXPermissions.with(this)
                .permission(getPermissionImage(), "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant is handled like a permanent denial and sends the user to
                        // the settings dialog.
                        if (all) onPermissionGranted(PicSaveUtil.CODE_EXTERNAL_FILE);
                        else gotoPermissionSetting(permissions);//未获取权限
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {//权限拒绝且不再询问
                            gotoPermissionSetting(permissions);
                        } else {//权限拒绝
                            // A plain denial explains the need and offers to ask again through
                            // tipsPermissionDialog.
                            tipsPermissionDialog();
                        }
                    }
                });
    }


    /**
     * Shows loading, then downloads and saves urlStr on a worker thread. The file name is a
     * 14-digit timestamp from the yyyyMMddHHmmss pattern plus ".jpg".
     */
    private void onPermissionGranted(int code) {//获取权限到的方法, code为申请权限1001:android10保存需要, 1002: Android6.0以上保存
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                boolean result = PicSaveUtil.url2bitmap(urlStr, InvitationViewActivity.this, code, DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyyMMddHHmmss") + ".jpg");
                msg.what = 1;
                // Only a media-store failure is retried. A failure of the external-file path,
                // reached after the permission grant, is reported as what = 1 with false, so the
                // retry cannot loop.
                if (code == PicSaveUtil.CODE_MEDIA_STORE && !result) {
                    msg.what = -1;//保存失败时改为申请存储权限后再保存
                }
                msg.obj = result;
                msg.setTarget(saveImgHandler);
                saveImgHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Both buttons finish the activity; the positive one first opens the permission settings for
     * the denied permissions.
     */
    private void gotoPermissionSetting(List<String> denied) {//若已拒绝过权限申请, 则弹出设置引导页进行权限设置
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.rights_dialog_title, "读写手机存储"))
                .setMessage(getString(R.string.rights_dialog_tips, getString(R.string.app_name), "读写手机存储"))
                .setNegativeButton(R.string.rights_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setPositiveButton(R.string.rights_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XXPermissions.startPermissionActivity(InvitationViewActivity.this, denied);
                        finish();
                    }
                })
                .show();
    }

    /**
     * Cannot be cancelled by touching outside. Confirming runs the permission request again, and
     * cancelling closes the activity.
     */
    private void tipsPermissionDialog() {//没有点击不在提示, 则再次弹出提示框介绍权限作用
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.warmTips)
                .setMessage(R.string.tip_permisson_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doSaveImg();
                    }
                })
                .show();
    }

    /**
     * Maps 1, 2 and 3 to fixed duration labels, and any other value, including the -1 default, to
     * an empty string.
     */
    private String getDataTypeStr(int dataType) {
        String result = "";
        switch (dataType) {
            case 1:
                result = "15分钟";
                break;
            case 2:
                result = "30分钟";
                break;
            case 3:
                result = "2个小时";
                break;
        }
        return result;
    }
}
