/*
 * Shows, regenerates, saves and shares an invitation code image for a chosen group and validity
 * period. On creation it reads a group id and name from the intent, loads the group list and, when
 * a group is known, queries that group's existing code. The group and date drop-downs and the
 * refresh button lead, through a confirm dialog where a code already exists, into createBarcode.
 * State is kept on views: tvGroupName's tag holds the group id, tvDate's tags hold the expiry date
 * and a permanent flag, imgBarcode's tag holds the server's jsondata, and urlStr holds the image
 * URL, empty meaning no valid code. Saving runs on a worker thread and reports back through
 * saveImgHandler.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.SpinerPopWindow;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.SimpleAccountGroupItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.ShareHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.PicSaveUtil;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationSimpleActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.bt_barcode)
    Button btBarcode;
    @BindView(R.id.layout_exist_barcode)
    LinearLayout layoutExistBarcode;
    @BindView(R.id.layout_none_barcode)
    LinearLayout layoutNoneBarcode;
    @BindView(R.id.tv_tips_none_barcode)
    TextView tvTipsNoneBarcode;
    @BindView(R.id.img_barcode)
    ImageView imgBarcode;
    @BindView(R.id.tv_date_barcode)
    TextView tvDateBarcode;
    @BindView(R.id.bt_more)
    TextView btMore;
    @BindView(R.id.bt_refresh)
    TextView btRefresh;
    @BindView(R.id.bt_save_local)
    TextView btSaveLocal;
    @BindView(R.id.bt_share_weixin)
    TextView btShareWeixin;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;

    /**
     * Display names in the same order as groupDataList, so drop-down position i maps to
     * groupDataList.get(i); both are filled in loadGroupData.
     */
    private List<String> grouplist;//分组
    private SpinerPopWindow<String> groupSpinerPopWindow;
    private AdapterView.OnItemClickListener itemClickListener_grouplist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            groupSpinerPopWindow.dismiss();
            // Picking the group already shown does nothing; otherwise the new id goes into the tag
            // that createBarcode later reads, and that group's existing code is queried.
            if (!tvGroupName.getText().toString().equals(grouplist.get(i))) {
                tvGroupName.setText(grouplist.get(i));
                tvGroupName.setTag(groupDataList.get(i).getId());
                loadBarcodeData(groupDataList.get(i).getId());
            }
        }
    };
    /**
     * Holds two entries: position 0 is the permanent option and position 1 opens a date picker.
     */
    private List<String> datelist;//日期选项
    private SpinerPopWindow<String> dateSpinerPopWindow;
    private AdapterView.OnItemClickListener itemClickListener_datelist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            dateSpinerPopWindow.dismiss();
            if (i == 1) {
                new TimePickerBuilder(InvitationSimpleActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String datevalue = DateHelper.dateToString(date, "yyyy-MM-dd");
                        // By operator precedence this reads (not permanent and same day as the
                        // stored date) or no code yet; in either case the date is only stored,
                        // otherwise a confirm dialog asks before regenerating the code.
                        if (!(DataValueHelper.getDataValueBoolean(tvDate.getTag(R.id.isForever), false)) &&
                                (DataValueHelper.getDataValue(tvDate.getTag(R.id.date), "")).equals(datevalue)
                                || TextUtils.isEmpty(urlStr)) {
                            tvDate.setText(getString(R.string.to) + datevalue);
                            tvDate.setTag(R.id.isForever, false);
                            tvDate.setTag(R.id.date, datevalue);
                        } else {
                            createBarcodeDialog(getString(R.string.to) + datevalue, datevalue, false);
                        }
                    }
                }).setRangDate(Calendar.getInstance(), null).build().show();
            } else {
                // Choosing the permanent entry when it is already shown, or when no code exists,
                // only updates text and tags; otherwise the user must confirm a regeneration.
                if (tvDate.getText().toString().equals(datelist.get(i)) || TextUtils.isEmpty(urlStr)) {
                    tvDate.setTag(R.id.isForever, true);
                    tvDate.setTag(R.id.date, "");
                    tvDate.setText(datelist.get(i));
                } else {
                    createBarcodeDialog(datelist.get(i), "", true);
                }
            }
        }
    };

    /**
     * Defaults to -1 when the intent carries no groupId.
     */
    private int    groupId;
    private String groupName;
    private String urlStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId = R.color.invitationColor2;
        setContentView(R.layout.activity_invitation_simple);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        groupId = intent.getIntExtra("groupId", -1);
        groupName = intent.getStringExtra("groupName");
        tvGroupName.setText(groupName);
        tvGroupName.setTag(groupId);
        // A code is queried here only when a group name came with the intent; otherwise
        // loadGroupData selects the first group once the list arrives.
        if (!TextUtils.isEmpty(groupName)) loadBarcodeData(groupId);
        //初始化分组
        grouplist = new ArrayList<>();
        // grouplist starts empty; loadGroupData appends the names when its request succeeds.
        groupSpinerPopWindow = new SpinerPopWindow<String>(this, grouplist, itemClickListener_grouplist);
        groupSpinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the down arrow when the popup closes; onClick sets the up arrow when it
                // opens.
                setTextImage(R.mipmap.arrow_down_grey, tvGroupName);
            }
        });
        //初始化日期
        datelist = new ArrayList<>();
        datelist.add(getString(R.string.str_116));
        datelist.add(getString(R.string.str_117));
        dateSpinerPopWindow = new SpinerPopWindow<>(this, datelist, itemClickListener_datelist);
        dateSpinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTextImage(R.mipmap.arrow_down_grey, tvDate);
            }
        });
        loadGroupData();

    }
    /**
     * Puts an icon on the right side of a TextView.
     */
    private void setTextImage(int res, TextView tv) {
        Drawable drawable = getResources().getDrawable(res);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null); //设置到控件中
    }

    //查看已有二维码
    private void loadBarcodeData(int groupId){
        showLoading();
        // Clears urlStr and shows the no-code layout before the request, so a failure or an
        // invalid result leaves the screen in the no-code state.
        isVallid(false);
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/pulicuser/querypublicuserqrcode", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                Log.v("rusult_Failure-------:", errorCode + "");
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        // The code is shown only when resData reports isVallid true; otherwise the
                        // reset state from the start of this method remains.
                        if (DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isVallid", false)) {
                            isVallid(true);
                            RequestOptions options = new RequestOptions()
                                    .fitCenter()
                                    .placeholder(R.mipmap.invitation_none_barcode);
                            // Full image URL is the image server base from shared preferences,
                            // passed through getUrlWithEnd, followed by the relative ercodeUrl.
                            urlStr = UrlHelper.getUrlWithEnd(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "")) + resData.getString("ercodeUrl");
                            Glide.with(mContext).load(urlStr).transition(DrawableTransitionOptions.withCrossFade()).
                                    apply(options).into(imgBarcode);
                            // This jsondata is appended to the share path in onClick.
                            imgBarcode.setTag(resData.getString("jsondata"));
                            // Replaces every 'T' in createTime with a space, so a value of the
                            // form dateTtime is shown as date time.
                            tvDateBarcode.setText(DataValueHelper.getDataValueByJsonObject(resData, "createTime").replaceAll("T", " "));
                            if (DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isPermanent", false)) {
                                // Same resource as datelist position 0, so the text comparison in
                                // the date listener matches when the permanent option is picked
                                // again.
                                tvDate.setText(R.string.str_116);
                                tvDate.setTag(R.id.isForever,true);
                                tvDate.setTag(R.id.date,"");
                            } else {
                                // A non-permanent code shows its expiry from expiredFormatTime,
                                // which is also stored in the date tag that createBarcode sends.
                                String validTime = DataValueHelper.getDataValueDate(DataValueHelper.getDataValueByJsonObject(resData, "expiredFormatTime"), "");
                                tvDate.setText(getString(R.string.to) + validTime);
                                tvDate.setTag(R.id.isForever,false);
                                tvDate.setTag(R.id.date,validTime);
                            }
                        }
                    } else {
                        // A false status shows the server's msg field.
                        tips("loading：" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tips_135);
                }
            }
        }, new OkhttpManager.Param("groupId",groupId));
    }
    /**
     * true shows the code layout; false also clears urlStr, which gates saving, sharing and the
     * date listener's no-confirm path.
     */
    private void isVallid(boolean isVallid){
        if (isVallid) {
            layoutExistBarcode.setVisibility(View.VISIBLE);
            layoutNoneBarcode.setVisibility(View.GONE);
        } else {
            urlStr="";
            imgBarcode.setImageResource(R.mipmap.invitation_none_barcode);
            layoutExistBarcode.setVisibility(View.GONE);
            layoutNoneBarcode.setVisibility(View.VISIBLE);
        }
    }
    //加载所有组
    private List<SimpleAccountGroupItem> groupDataList;
    /**
     * Requests page 1 with a page size of 10000 so the groups arrive in a single page.
     */
    private void loadGroupData(){
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/pulicuser/queryapppublicusergroup", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                Log.v("rusult_Failure-------:", errorCode + "");
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) {
                        Gson gson = new Gson();
                        org.json.JSONObject resData = jsonObject.getJSONObject("resData");
                        // rows is read as a string through org.json, then reparsed with Gson and
                        // each element mapped to a SimpleAccountGroupItem.
                        JsonArray array = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                        groupDataList = new ArrayList<>();
                        SimpleAccountGroupItem i;
                        for (final JsonElement elem : array) {
                            i = gson.fromJson(elem, new TypeToken<SimpleAccountGroupItem>() {
                            }.getType());
                            groupDataList.add(i);
                            grouplist.add(i.getName());
                        }
                        // Auto-selects the first group only when the list is non-empty and no
                        // group name was already shown from the intent.
                        if (groupDataList.size() >= 1 && TextUtils.isEmpty(tvGroupName.getText().toString())) {
                            tvGroupName.setText(groupDataList.get(0).getName());
                            tvGroupName.setTag(groupDataList.get(0).getId());
                            loadBarcodeData(groupDataList.get(0).getId());
                        }
                    } else {
                        tips(getString(R.string.str_101) + "：" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(getString(R.string.str_101) + "：" + getString(R.string.tip_parsing_abnormality));
                }
            }
        }, new OkhttpManager.Param("pageindex",1), new OkhttpManager.Param("pagesize",10000));
    }

    /**
     * One handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.back, R.id.bt_barcode, R.id.tv_groupName, R.id.tv_date, R.id.bt_share_weixin, R.id.bt_save_local, R.id.bt_more, R.id.bt_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_groupName: //显示分组
                groupSpinerPopWindow.setWidth(tvGroupName.getWidth());
                groupSpinerPopWindow.showAsDropDown(tvGroupName, 0, 5);
                setTextImage(R.mipmap.arrow_up_grey, tvGroupName);
                break;
            case R.id.tv_date://显示日期
                dateSpinerPopWindow.setWidth(tvDate.getWidth());
                dateSpinerPopWindow.showAsDropDown(tvDate, 0, 5);
                setTextImage(R.mipmap.arrow_up_grey, tvDate);
                break;
            case R.id.bt_barcode://生成二维码
                // Generation needs a validity choice; tvDate text is set only by the date
                // listener, the confirm dialog or loadBarcodeData.
                if (TextUtils.isEmpty(tvDate.getText().toString())) {
                    showAlertDialog(InvitationSimpleActivity.this, "", getResources().getString(R.string.tip_invitation_date_null));
                } else {
                    createBarcode();
                }
                break;
            case R.id.bt_save_local:
                // Saving needs an existing code. On Android 10 and later it goes straight to the
                // media store path without a permission request; older versions ask for storage
                // permission first.
                if (!TextUtils.isEmpty(urlStr)){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        onPermissionGranted(PicSaveUtil.CODE_MEDIA_STORE);
                    } else {
                        doSaveImg();
                    }
                }
                break;
            case R.id.bt_share_weixin:
                if (!TextUtils.isEmpty(urlStr)){
                    // Sharing runs on a background thread; the share path carries the jsondata
                    // tag, or an empty value when none is set.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShareHelper.onWeiXinShare_MiniProgram("http://www.vendor.example/page1000086",
                                    "pages/empty/empty?jsondata=" + DataValueHelper.getDataValue(imgBarcode.getTag(), ""),
                                    getString(R.string.tips_136), R.mipmap.wx_share_invitation, InvitationSimpleActivity.this);
                        }
                    }).start();
                }
                break;
            case R.id.bt_more://更多玩法
                // Opens WebHelperActivity with a title and a page address passed as extras.
                Intent intent = new Intent();
                intent.putExtra("title", getString(R.string.str_118));
                intent.putExtra("url", "http://www.vendor.example/page1000086");
                intent.setClass(InvitationSimpleActivity.this, WebHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_refresh:
                // Regenerates using the current date text and tags; after confirmation the dialog
                // writes back the same values before calling createBarcode.
                createBarcodeDialog(tvDate.getText().toString(),
                        DataValueHelper.getDataValue(tvDate.getTag(R.id.date), ""),
                        DataValueHelper.getDataValueBoolean(tvDate.getTag(R.id.isForever), false));
                break;
        }
    }

    /**
     * Text and tags on tvDate change only when the user confirms, and they are written before
     * createBarcode reads them; cancelling keeps the previous choice.
     */
    private void createBarcodeDialog(final String date, final String datevalue, final boolean isForever) {
        TipsBoldDialog.Builder(mContext)
                .setMessage(getResources().getString(R.string.tip_invitation_refresh_barcode))
                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                .setOnConfirmClickListener(R.string.ok, (dialog, view1) -> {
                    dialog.dismiss();
                    tvDate.setText(date);
                    tvDate.setTag(R.id.isForever,isForever);
                    tvDate.setTag(R.id.date,datevalue);
                    createBarcode();
                })
                .build()
                .showDialog();
    }
    /**
     * Built with the no-argument constructor during activity creation, so it runs on the main
     * thread; what 1 carries the save result in obj, and what -1 means the media store save failed
     * and the storage-permission path is tried instead.
     */
    private Handler saveImgHandler = new Handler() {
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case 1:
                    // obj holds the Boolean set in onPermissionGranted, parsed back from its
                    // string form.
                    boolean savResult = Boolean.parseBoolean(msg.obj.toString());
                    if (savResult) {
                        tips(getResources().getString(R.string.saveSuccess));
                    } else {
                        tips(getResources().getString(R.string.saveFail));
                    }
                    break;
                case -1:
                    doSaveImg();
                    break;
            }
        }
    };
    /**
     * Requests the image permission from getPermissionImage plus write storage; all granted saves
     * to an external file, partial grant or permanent denial opens the settings dialog, and a
     * plain denial shows a warning that can ask again.
     */
    private void doSaveImg() {
        XXPermissions.with(this)
                .permission(getPermissionImage(),
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            InvitationSimpleActivity.this.onPermissionGranted(PicSaveUtil.CODE_EXTERNAL_FILE);
                        } else {
                            gotoPermissionSetting(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            gotoPermissionSetting(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }

    /*读写存储权限通过，执行*/
    private void onPermissionGranted(int type) {
        // Loading is shown here and hidden in saveImgHandler once the worker thread reports.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                boolean saved = false;
                // File name is the current time as yyyyMMddHHmmss plus .jpg, so two saves within
                // the same second get the same name.
                saved = PicSaveUtil.url2bitmap(urlStr, InvitationSimpleActivity.this, type, DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyyMMddHHmmss") + ".jpg");
                msg.what = 1;
                // Only a failed media store save becomes -1 and falls back to doSaveImg; a failed
                // external file save is reported as a failure.
                if (type == PicSaveUtil.CODE_MEDIA_STORE && !saved) msg.what = -1;
                msg.obj = saved;
                msg.setTarget(saveImgHandler);
                saveImgHandler.sendMessage(msg);
            }
        }).start();
    }

    /*读写存储权限拒绝，弹框*/
    private void gotoPermissionSetting(List<String> mPermissionList) {
        /*未允许敏感权限，提示授权*/
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.rights_dialog_title, "读写手机存储"))
                .setMessage(getString(R.string.rights_dialog_tips, getString(R.string.app_name), "读写手机存储"))
                .setNegativeButton(R.string.rights_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both buttons finish the activity; the positive one first opens the
                        // permission settings screen.
                        dialog.dismiss();
                        finish();
                    }
                })
                .setPositiveButton(R.string.rights_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XXPermissions.startPermissionActivity(InvitationSimpleActivity.this, mPermissionList);
                        finish();
                    }
                })
                .show();
    }
    /*警告弹框*/
    private void tipsPermissionDialog() {
        // Cancel finishes the activity, while the confirm button calls doSaveImg to request the
        // permissions again.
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
     * Posts the group id read from tvGroupName's tag, the expiry date tag (empty when permanent)
     * and the permanent flag; on success it fills urlStr, the image, the jsondata tag and the
     * creation time, then shows the code layout.
     */
    private void createBarcode() {
        showLoading();
        OkhttpManager.postAsynTypeJson(this,UrlHelper.getWebUrl() + "api/pulicuser/createpublicuserqrcode", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                Log.v("rusult_Failure-------:", errorCode + "");
                hideLoading();
            }
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
            }
            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                // Loading is hidden before parsing, so a parse error still clears it.
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        RequestOptions options = new RequestOptions()
                                .fitCenter()
                                .placeholder(R.mipmap.invitation_none_barcode);
                        // Built the same way as in loadBarcodeData: image server base plus the
                        // returned relative ercodeUrl.
                        urlStr = UrlHelper.getUrlWithEnd(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "")) + jsonObject.getJSONObject("resData").getString("ercodeUrl");
                        Glide.with(mContext).load(urlStr).transition(DrawableTransitionOptions.withCrossFade()).
                                apply(options).into(imgBarcode);
                        imgBarcode.setTag(jsonObject.getJSONObject("resData").getString("jsondata"));
                        tvDateBarcode.setText(DataValueHelper.getDataValueByJsonObject(resData, "createTime").replaceAll("T", " "));
                        isVallid(true);
                    } else {
                        // Unlike loadBarcodeData, a false status here reads the errorMsg field.
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("groupId", DocumentHelper.getIdFromTextView(tvGroupName)),
                new OkhttpManager.Param("expiredTime",tvDate.getTag(R.id.date)),
                new OkhttpManager.Param("isPermanent",tvDate.getTag(R.id.isForever)));
    }
}
