/*
 * Shows a grid of images that the user can add to from the camera or the album, preview or delete,
 * and then hand back to the caller. The list comes from the launching intent or, if that is absent
 * and the user is logged in and online, from a server request keyed by hpid whose JSON reply is
 * turned into image items. selImageList is the one shared list: picker, preview and server results
 * are all merged into it and then pushed to the adapter with setImages. ImagePicker is a
 * process-wide singleton, so its selection limit is set again before each launch.
 */
package com.drareno.cangkuonline.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ImagePickerAdapter;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.helper.EditHelper;
import com.drareno.cangkuonline.utils.PathConstant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.GlideImageLoader;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImgListNewActivity extends Activity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    /**
     * Position value the adapter reports for the add cell; onItemClick tests it to open the
     * camera/album dialog instead of a preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to decide whether
     * results replace the list (album, preview) or are appended to it (camera).
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT_PHOTO = 102;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 4;               //允许选择图片最大数
    /**
     * Staging copy of the last list received from the intent, a picker, the preview or the server;
     * it is reassigned each time and then merged into selImageList.
     */
    private ArrayList<ImageItem> images = new ArrayList<ImageItem>();
    /**
     * When true, the adapter and the preview screen are told the list is read-only; it is read
     * from the intent in initWidget.
     */
    private boolean isOnlyRead = false;
    /**
     * MyAsyncTask runs on this pool through executeOnExecutor rather than on AsyncTask's default
     * serial executor.
     */
    private ExecutorService cacheThreadpool = Executors.newCachedThreadPool();
    private ProgressDialog mProgressDialog;
    private SharedPreferences mSharedPreferences;
    /**
     * Read from the "hpid" extra; it is sent to the server to fetch images and forwarded to the
     * preview screen.
     */
    private String hpid = "";
    private int width = 0;
    private int height = 0;
    private DataBaseMethod dm = new DataBaseMethod(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_list);
        ButterKnife.bind(this);
        // This local DisplayMetrics hides the dm field only inside onCreate; the screen size is
        // kept in width and height.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // initWidget must run before the list code below, because it creates selImageList and the
        // adapter that onCreate then fills.
        initImagePicker();
        initWidget();

        hpid = getIntent().getStringExtra("hpid");
        mSharedPreferences = getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_NAME, Context.MODE_PRIVATE);
        // Images passed in by the caller take precedence; the server is queried only when this
        // extra is absent.
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_image_items");
        if (images != null) {
            selImageList.addAll(images);
            adapter.setImages(selImageList);
        } else {
            // Without a login flag of 1 nothing is loaded and the grid starts empty; when offline,
            // only a toast is shown.
            if (mSharedPreferences.getInt(ShareprefenceBean.IS_LOGIN, -1) == 1) {
                if (WebserviceImport.isOpenNetwork(this)) {
                    mProgressDialog = ProgressDialog.show(ImgListNewActivity.this, null,
                            "正在获取图片");
                    // The dialog shown above is dismissed in onPostExecute, which also fills the
                    // grid.
                    new MyAsyncTask().executeOnExecutor(cacheThreadpool, hpid);
                } else {
                    Toast.makeText(ImgListNewActivity.this, "网络未连接", Toast.LENGTH_SHORT).show();
                }
            }
        }


    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to PathConstant.PATH_photo plus the given name;
     * if the file cannot be opened, the error is only logged.
     */
    private void saveFile(Bitmap bm, String Path) {
        try {
            FileOutputStream fos = new FileOutputStream(new File(PathConstant.PATH_photo + Path));
            /**压缩*/
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the shared ImagePicker singleton; the limit set here is overwritten in
     * onItemClick before each picker launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                          //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
    }

    /**
     * Creates the list and the adapter as a pair: the adapter gets selImageList itself, and every
     * later update calls setImages with that same list.
     */
    private void initWidget() {
        isOnlyRead = getIntent().getBooleanExtra("isOnlyRead", false);

        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount, isOnlyRead);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 显示选择对话框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add cell opens a two-item dialog (camera, album); any other position opens the
        // preview at that image.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Intent intent;
                    switch (position) {
                        case 0: // 拍照
                            // The camera is limited to the free slots: with maxImgCount 4 and 3
                            // images already chosen, the limit is 4 - 3 = 1, and its result is
                            // appended in onActivityResult.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            intent = new Intent(ImgListNewActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
                            break;
                        case 1:
                            // The album gets the full limit and the current selection under
                            // "IMAGES", because its result replaces the whole list.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount);
                            intent = new Intent(ImgListNewActivity.this, ImageGridActivity.class);
                            intent.putExtra("IMAGES", selImageList);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        default:
                            break;
                    }
                }
            }, names);
        } else {
            // Preview receives the full list, the tapped position, hpid and the read-only flag;
            // the list it returns replaces selImageList under result code 1005.
            Intent intent = new Intent(ImgListNewActivity.this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            intent.putExtra("isOnlyRead", isOnlyRead);
            intent.putExtra("hpid", hpid);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 carries picker results in "extra_result_items", and 1005 carries the
        // preview's list in "extra_image_items"; any other code, a null intent or a missing list
        // leaves the grid unchanged.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Album results replace the list outright, unlike camera results below, which
                    // are appended to what is already there.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            } else if (data != null && requestCode == REQUEST_CODE_SELECT_PHOTO) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    // 所有图片的picId均为空或为"1"时返回true
    private boolean isLoadOver() {
        // With picIds null, "1", "1" the loop finishes and returns true; with "1", "57" it returns
        // false at the second item.
        ListIterator<ImageItem> listIterator = selImageList.listIterator();
        while (listIterator.hasNext()) {
            ImageItem itemch = listIterator.next();
            if (itemch.picId != null && !itemch.picId.equals("1")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches the image list for one hpid on cacheThreadpool and appends it to the grid on the UI
     * thread when done.
     */
    class MyAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // 从服务器获取数据的服务方法
            return WebserviceImport.GetNewImage(params[0],mSharedPreferences);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before parsing, so it closes even when the reply is not
            // valid JSON.
            mProgressDialog.dismiss();
            try {
                JSONObject jo = new JSONObject(result);
                // Only Status "1" is handled; any other status leaves the grid as it was and shows
                // no message.
                if (jo.getString("Status").equals("1")) {
                    // Data is read as a string and parsed again as an array of image records.
                    JSONArray ja = new JSONArray(jo.getString("Data"));
                    images = new ArrayList<ImageItem>();
                    for (int i = 0; i < ja.length(); i++) {
                        ImageItem image = new ImageItem();
                        // Both URLs are built from the saved ImgServer address, passed through
                        // EditHelper.getURL_NoEnd, followed by the record's relative path; picId
                        // keeps the record's id.
                        image.url = EditHelper.getURL_NoEnd(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "")) + ja.getJSONObject(i).getString("ImageURL");
                        image.picId = ja.getJSONObject(i).getString("id");
                        image.compresspath = EditHelper.getURL_NoEnd(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "")) + ja.getJSONObject(i).getString("CompressImageURL");
                        images.add(image);
                    }
                    // Items are merged only after the whole array has parsed, so a JSONException
                    // on any record means none of them are added.
                    if (images != null) {
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Returns the current adapter list to the caller with result code 1 before closing; onKeyDown
     * does the same for the hardware back key.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            Intent intent = new Intent();
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            setResult(1, intent);  //返回数据
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event sets the result, and held-key repeats skip it; the event is
        // still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            setResult(1, intent);  //返回数据
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
