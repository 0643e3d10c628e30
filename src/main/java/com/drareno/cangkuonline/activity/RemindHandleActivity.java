/*
 * Collects how a reminder record was handled (handler, time, note, images and documents) and
 * submits it to the server. In onCreate the screen reads the recordId and isMod extras and builds
 * both lists in initWidget. In edit mode it then fetches the existing handle with loadData;
 * otherwise it fills in today's date and the logged-in user. Images are added through a permission
 * check, then chosePic and PictureSelector, and are held in the images list that picAdapter
 * displays. The commit button validates the form, then addRecord calls uploadData, which uses the
 * update endpoint when isMod is set and the add endpoint otherwise.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.SpanUtils;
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
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.eventbusBean.ObjectRemindHandleSuccess;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class RemindHandleActivity extends BaseActivity {

    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.tv_handleTime)
    TextView tvHandleTime;
    @BindView(R.id.tv_handleMan)
    TextView tvHandleMan;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.tag_required_img)
    TextView tagRequiredImg;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;

    @BindView(R.id.bt_handleMan_reset)
    ImageView btHandleManReset;
    //图片和文件分离
    protected ImageChoseNewAdapter picAdapter;
    protected DocDjAdapter docAdapter;
    /**
     * Read from the intent extra; it decides whether onCreate loads an existing handle and which
     * endpoint uploadData posts to.
     */
    private boolean isMod;
    /**
     * Reminder record this handle belongs to; -1 when the extra is missing. It goes into the load
     * URL and into both submit requests.
     */
    private int recordId;
    /**
     * Backing list for picAdapter. Callbacks either change it in place or replace it, and always
     * pass it back with setNewInstance so the grid shows the current list.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();//图片

    private List<File> filesUpLoadList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_handle);
        ButterKnife.bind(this);

        // Both extras have defaults, so a plain launch opens the screen in add mode with recordId
        // -1.
        recordId=getIntent().getIntExtra("recordId",-1);
        isMod=getIntent().getBooleanExtra("isMod",false);

        initWidget();


        // The watcher is given the reset button bound as bt_handleMan_reset, which clears only the
        // handler's text when tapped.
        tvHandleMan.addTextChangedListener(new TextWithResetWatcher(btHandleManReset));

        // With a limit above 3 only the count tip is shown. With a limit of 3 or less the tip also
        // gets a clickable upgrade link that opens PayNewActivity. For example, a limit of 9 shows
        // the plain tip and a limit of 3 shows the link.
        if(ImageUtils.getLimitImgCount()>3){
            tvTipsImg.setText("("+getString(R.string.tips_3,ImageUtils.getLimitImgCount())+")");
        }
        else {
            SpanUtils.with(tvTipsImg)
                    .append("("+getString(R.string.tips_3,ImageUtils.getLimitImgCount())+",")
                    .append(getString(R.string.tips_4))
                    .append(getText(R.string.appendixVIP))
                    .setClickSpan(  new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent=new Intent();
                            intent.setClass(RemindHandleActivity.this, PayNewActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Draws the clickable span in the golden text colour, not the default
                            // link colour.
                            ds.setColor(getResources().getColor(R.color.text_golden));
                        }

                    })
                    .append(")")
                    .create();
        }

        // Registered during onCreate because result launchers must be registered before the
        // activity starts. A result code of 1 carries the chosen handler's name, shown as text,
        // and id, stored as the tag that uploadData sends as userId.
        launcherSyr= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Any other result code, such as backing out of the chooser, leaves the current
                // handler unchanged.
                if(result.getResultCode()==1){
                    tvHandleMan.setText(result.getData().getStringExtra("name"));
                    tvHandleMan.setTag(result.getData().getStringExtra("id"));

                }
            }
        });

        // Edit mode fills every field from the server when the load finishes. Add mode prefills
        // only the date and the current user.
        if(isMod){
            loadData();
        }else{
            // The default is date-only, while the time picker in onClick writes a full "yyyy-MM-dd
            // HH:mm:ss" value.
            tvHandleTime.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd"));
            //设置用户信息
            tvHandleMan.setText( MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,""));
            // Here the tag holds an Integer user id (-1 if none is stored), while the chooser and
            // loadData store the id as a String. uploadData sends whichever object is there.
            tvHandleMan.setTag( MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.USERID,-1));

        }


    }

    /**
     * Server id of the handle being edited. It stays -1 until loadData parses it, and uploadData
     * stops an update while it is below 0.
     */
    private int id=-1;
    //加载数据
    private void loadData(){
        // Fetches the existing handle for this recordId. It shows the loading view, and every
        // callback path hides it again.
        String url= UrlHelper.getWebUrl()+"api/NewTransactionPush/gettransactionpushhandle?recordId="+recordId;
        showLoading();
        OkhttpManager.getAsyn(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                // HTTP error responses show the status code and the response text.
                tips("服务器异常-"+code+":"+response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:",request.toString());
                tips("服务器异常:"+e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:",result);
                try {
                    JSONObject json=new JSONObject(result);
                    Boolean status=json.getBoolean("status");
                    // The server's "status" flag separates success from a business error that
                    // carries "errorMsg".
                    if(status){
                        // All form fields come from the "resData" object; the handler id is stored
                        // as the tag so a later update keeps the same user.
                        tvHandleMan.setText(DataValueHelper.getDataValueByJsonObject(json.getJSONObject("resData"),"user"));
                        tvHandleMan.setTag(DataValueHelper.getDataValueByJsonObject(json.getJSONObject("resData"),"userId"));
                        tvHandleTime.setText(DataValueHelper.getDataValueByJsonObjectDate(json.getJSONObject("resData"),"time"));
                        edBz.setText(DataValueHelper.getDataValueByJsonObject(json.getJSONObject("resData"),"note"));
                        // Defaults to -1 when missing, which makes a later update stop without
                        // sending.
                        id=DataValueHelper.getDataValueByJsonObjectInt(json.getJSONObject("resData"),"id",-1);


                        //拆分图片和文件
                        List<DocDjItem> docDjItems_img=new ArrayList<>();
                        List<DocDjItem> docDjItems_no_img=new ArrayList<>();
                        // "files" is a JSON string holding an array. Each element becomes a
                        // DocDjItem and is sorted by file name: FileHelper.isImage entries go to
                        // the image grid and all others to the document list.
                        if(!TextUtils.isEmpty(DataValueHelper.getDataValueByJsonObject(json.getJSONObject("resData"),"files"))){
                            JsonParser parser=new JsonParser();
                            JsonArray array= parser.parse(json.getJSONObject("resData").getString("files")).getAsJsonArray();
                            Gson gson=new Gson();
                            for (JsonElement element:array) {
                                DocDjItem docDjItem = gson.fromJson(element,new TypeToken<DocDjItem>(){}.getType());

                                if( FileHelper.isImage(docDjItem.getFileName())){
                                    docDjItems_img.add(docDjItem);
                                }else{
                                    docDjItems_no_img.add(docDjItem);
                                }

                            }
                        }
                        //放入图片数据
                        images=ConvertHelper.docDjItemToLocalMedia(docDjItems_img);
                        // The new list replaces the one created in initWidget, so the adapter must
                        // be given it again.
                        picAdapter.setNewInstance(images);

                        //放入文件数据
                        docAdapter.setNewInstance(docDjItems_no_img);

                    }else{
                        tips(DataValueHelper.getDataValueByJsonObject(json,"errorMsg"));
                    }

                } catch (JSONException e) {
                    // Malformed JSON or a missing key shows a generic parsing tip, and the form
                    // keeps whatever was already filled.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }});

    }



    /**
     * Creates and wires both adapters. onCreate calls this before loadData or the add-mode
     * prefill, so both adapters exist when data arrives.
     */
    private void initWidget() {
        //初始化显示图片
        images=new ArrayList<>();

        // The adapter is created with the image limit from ImageUtils, the same value used for the
        // tip text and the gallery's maximum.
        picAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions inside the real data are existing images and open a preview; any other
                // position opens the picker. For example, with 2 images, tapping position 2 starts
                // doOpenSelectPic.
                if (position < picAdapter.getRealData().size()) {

                    PictureSelector.create(RemindHandleActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // The preview reports the index of the deleted image, which
                                    // matches images because that same list was passed to the
                                    // preview.
                                    images.remove(position);
                                    picAdapter.setNewInstance(images);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;

                                }
                            })
                            .startActivityPreview(position, true, images);

                } else {
                    doOpenSelectPic();

                }
            }
        });


        // Only the bt_del child view is registered, so the id check below is the only case
        // handled.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    // Removing from images and resetting the adapter keeps the grid, getPicIds and
                    // the upload list in step.
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }

            }
        });




        // Images are laid out five per row.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);




        docAdapter = new DocDjAdapter(this,true);

        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.addChildClickViewIds(R.id.bt_del);
        docAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if(view.getId()==R.id.bt_del ){
                    // Removes the document from the adapter data, which getPicIds reads, so a
                    // removed document's id is not sent as kept.
                    docAdapter.removeAt(position);
                }
            }
        });

        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DocDjItem docDjItem=(DocDjItem)adapter.getItem(position);

                Intent intent=new Intent();
                intent.setClass(RemindHandleActivity.this, DocViewActivity.class);
                // The viewer path is the stored image-server base, a slash, then the item's
                // relative URL; for example, base "X" and URL "a.pdf" give "X/a.pdf".
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer,"")+"/"+docDjItem.getImageURL());
                intent.putExtra("docName",docDjItem.getFileName());
                startActivity(intent);
            }
        });

    }

    /**
     * Requests camera, image-reading and storage-write permissions through an interceptor that
     * explains why they are needed. The picker opens only when every permission is granted. A
     * partial grant or a permanent denial leads to the settings helper, and a plain denial shows
     * tipsPermissionDialog, whose retry button calls this method again.
     */
    private void doOpenSelectPic(){
        XXPermissions.with(this)
                .permission("android.permission.CAMERA","android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")


                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage),getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // onGranted also fires when only some permissions were granted, so
                        // allGranted is checked before opening the picker.
                        if (allGranted) {
                            chosePic();
                        }else{
                            gotoPermissionSettingselectPic(permissions);



                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                        // With doNotAskAgain the system will not prompt again, so the user is sent
                        // to settings instead of being asked again.
                        if (doNotAskAgain) {
                            gotoPermissionSettingselectPic(permissions);

                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }
    /**
     * This dialog cannot be dismissed by tapping outside. Cancel closes only the dialog, and the
     * other button asks for permission again.
     */
    protected void tipsPermissionDialog(){
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doOpenSelectPic();
            }
        })
                .show();
    }


    /**
     * Shows a two-item dialog. The order of the list (take photo first, gallery second) must match
     * the case indexes 0 and 1 below.
     */
    private void chosePic(){
        List<String> datas=new ArrayList<String>();
        datas.add(getString(R.string.takePhoto));
        datas.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 直接调起相机
                        // Opens the camera for images only. Captured files are copied into the app
                        // sandbox and then compressed before the result arrives.
                        PictureSelector.create(RemindHandleActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setSandboxFileEngine(new UriToFileTransformEngine() {
                                    @Override
                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                        if (call != null) {
                                            // Maps the source path to its sandbox copy so the
                                            // selector can use a file path this app can reach.
                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                        }

                                    }
                                })
                                .setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                        // Luban skips files of 300 KB or less and compresses
                                        // larger ones.
                                        Luban.with(context).load(source).ignoreBy(300
                                        ).setCompressListener(new OnNewCompressListener() {
                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onSuccess(String source, File compressFile) {
                                                        if (call != null) {
                                                            call.onCallback(source, compressFile.getAbsolutePath());
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(String source, Throwable e) {
                                                        if (call != null) {
                                                            // On failure null is reported as the compressed
                                                            // path, so the selector still gets an answer for
                                                            // this source.
                                                            call.onCallback(source, null);
                                                        }
                                                    }
                                                }
                                        ).launch();

                                    }
                                })
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if(result!=null&&!result.isEmpty()){
                                            // A camera capture is appended to the existing images;
                                            // an empty or null result leaves the list as it was.
                                            images.addAll(result);
                                        }

                                        picAdapter.setNewInstance(images);

                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case 1: // 相册

                        // Opens the gallery for images with the app's picker style and Glide for
                        // loading.
                        PictureSelector.create(RemindHandleActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectorUIStyle(mPictureSelectorStyle)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(ImageUtils.getLimitImgCount())

                                .setSelectedData(images)

                                .setSandboxFileEngine(new UriToFileTransformEngine() {
                                    @Override
                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                        if (call != null) {
                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                        }

                                    }
                                })
                                .setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                        Luban.with(context).load(source).ignoreBy(300
                                        ).setCompressListener(new OnNewCompressListener() {
                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onSuccess(String source, File compressFile) {
                                                        if (call != null) {
                                                            call.onCallback(source, compressFile.getAbsolutePath());
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(String source, Throwable e) {
                                                        if (call != null) {
                                                            call.onCallback(source, null);
                                                        }
                                                    }
                                                }
                                        ).launch();

                                    }
                                })
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // A fresh list is built from the result and handed to the
                                        // adapter.
                                        images=new ArrayList<>();
                                        images.addAll(result);
                                        picAdapter.setNewInstance(images);



                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });


                        break;

                }
            }
        }, datas);
    }


    /**
     * Shows the option dialog only while the activity is not finishing; the dialog is returned
     * either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * One handler serves all five bound views, with a switch on the view id.
     */
    @OnClick({R.id.back,R.id.bt_handleMan_reset,R.id.tv_handleTime,R.id.tv_handleMan, R.id.commitBtn})
    public void onClick(View v) {
        Intent intent=new Intent();

        switch (v.getId()){
            case R.id.back:
                this.finish();
                break;
            case R.id.bt_handleMan_reset:
                // Only the text is cleared and the tag keeps the old id. The empty text then
                // blocks commit until a handler is chosen again.
                tvHandleMan.setText("");
                break;
            case R.id.tv_handleTime:
                // The picker shows all six fields (year through second), so the chosen value
                // includes a time, unlike the date-only default.
                TimePickerBuilder builder=new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvHandleTime.setText(DateHelper.dateToString(date,"yyyy-MM-dd HH:mm:ss"));
                    }
                });
                builder.setType(new boolean[]{true, true, true, true, true, true});
                builder.build().show();
                break;
            case R.id.tv_handleMan:
                intent.setClass(RemindHandleActivity.this,ChosePeopleUserActivity.class);
                // The result comes back to the callback registered in onCreate, which fills in the
                // handler's name and id.
                launcherSyr.launch(intent);
                break;
            case R.id.commitBtn:

                // The handle time is checked first and then the handler; the first empty one shows
                // its tip and stops the submit.
                if(TextUtils.isEmpty(tvHandleTime.getText().toString())){
                    tips(R.string.tips_chose_handletime);
                    return;
                }
                if(TextUtils.isEmpty(tvHandleMan.getText().toString())){
                    tips(R.string.tips_chose_handleman);
                    return;
                }

                // The loading view is shown here, and every path in uploadData hides it, including
                // the early return for an unknown id.
                showLoading();
                addRecord();

                break;




        }
    }

    private ActivityResultLauncher launcherSyr;


    /**
     * Turns the current LocalMedia list into files for upload. A null or empty list is passed on
     * as null, so the request carries no new pictures.
     */
    private void addRecord(){
        filesUpLoadList.clear();

        // This local list, not the field cleared above, is what gets uploaded.
        List<File> filesUpLoadList=FileHelper.getFileListLocalMedia(images);



        if (filesUpLoadList != null&&filesUpLoadList.size() != 0) {

            uploadData(filesUpLoadList);
        } else {
            uploadData(null);

        }


    }

    /**
     * Sends the form as a multipart POST, with the files under the "picture" key and the other
     * values as named parameters. The update and add requests differ in endpoint, in parameters
     * and in what they do after success.
     */
    private void uploadData(List<File> fileUpLoadList) {
        if(isMod){
            // In edit mode the handle id comes from loadData; while it is below 0 (load failed or
            // not finished) the submit stops without a message.
            if(id<0) {
                hideLoading();
                return;
            }
            String url= UrlHelper.getWebUrl()+"api/NewTransactionPush/updatetransactionpushhandle";
            // Update request: it sends the handle id, the same fields as the add request, isApplet
            // and the ids of attachments still on screen.
            OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int code) {
                    tips("服务器异常-"+code+":"+response.toString());
                    hideLoading();
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    Log.v("rusult_Failure-------:",request.toString());
                    tips("服务器异常:"+e.getMessage());
                    hideLoading();
                }

                @Override
                public void onResponse(String result) {
                    Log.v("rusult_Success-------:",result);
                    hideLoading();
                    try {
                        JSONObject json=new JSONObject(result);
                        Boolean status=json.getBoolean("status");
                        if(status){
                            tips(R.string.submitSuccess);
                            // After an update the screen simply closes, with no event posted.
                            finish();

                        }else{
                            tips(DataValueHelper.getDataValueByJsonObject(json,"errorMsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips(R.string.tip_parsing_abnormality);
                    }
                }}, "picture", //比如图片上传,key是固定的
                    fileUpLoadList,
                    new OkhttpManager.Param("id",id),
                    new OkhttpManager.Param("recordId",recordId),
                    new OkhttpManager.Param("userId",tvHandleMan.getTag()),
                    new OkhttpManager.Param("time",tvHandleTime.getText().toString()),
                    new OkhttpManager.Param("isApplet",true),
                    new OkhttpManager.Param("note",edBz.getText().toString()),
                    new OkhttpManager.Param("remindIds",getPicIds())
            );
        }
        else {
            // Add request: it carries only the record, the handler, the time, the note and the new
            // files.
            String url= UrlHelper.getWebUrl()+"api/NewTransactionPush/addtransactionpushhanle";
            OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int code) {
                    tips("服务器异常-"+code+":"+response.toString());
                    hideLoading();
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    Log.v("rusult_Failure-------:",request.toString());
                    tips("服务器异常:"+e.getMessage());
                    hideLoading();
                }

                @Override
                public void onResponse(String result) {
                    Log.v("rusult_Success-------:",result);
                    hideLoading();
                    try {
                        JSONObject json=new JSONObject(result);
                        Boolean status=json.getBoolean("status");
                        if(status){
                            tips(R.string.submitSuccess);
                            // The success event is posted before finish so subscribers hear of the
                            // new handle while this screen closes.
                            EventBus.getDefault().post(new ObjectRemindHandleSuccess(true));

                            finish();

                        }else{
                            tips(DataValueHelper.getDataValueByJsonObject(json,"errorMsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips(R.string.tip_parsing_abnormality);
                    }
                }}, "picture", //比如图片上传,key是固定的
                    fileUpLoadList,
                    new OkhttpManager.Param("recordId",recordId),
                    new OkhttpManager.Param("userId",tvHandleMan.getTag()),
                    new OkhttpManager.Param("time",tvHandleTime.getText().toString()),
                    new OkhttpManager.Param("note",edBz.getText().toString())
            );
        }

    }


    /**
     * Builds the id list of attachments that came from the server and are still shown. Images
     * count when their custom data is non-empty and is parsed as an int; documents count when
     * their id is above 0. For example, images with custom data "12" and "" plus documents with
     * ids 7 and 0 give [12,7].
     */
    private JSONArray getPicIds(){


        JSONArray jSONArray=new JSONArray();

        if(images!=null){
            for (LocalMedia item:images) {
                // Pictures picked in this session have no custom data, so only server images add
                // an id.
                if(!TextUtils.isEmpty(DataValueHelper.getDataValue(item.getCustomData(),""))){

                    jSONArray.put(Integer.parseInt(item.getCustomData()));

                }
            }
        }
        // The adapter's current data reflects any removals made with bt_del.
        List<DocDjItem> docDjItems=docAdapter.getData();
        if(docDjItems!=null&&!docDjItems.isEmpty()){

            for (DocDjItem docDjItem:docDjItems ) {

                // An id of 0 or less is treated as "not from the server" and skipped.
                if(DataValueHelper.getDataValueInt(docDjItem.getId(),0)>0){

                    jSONArray.put(docDjItem.getId());
                }
            }

        }


    return jSONArray;

    }

}
