/*
 * Shows and edits the picture list of one document using a single list, selImageList, which is
 * shared by four parts: the adapter, the background fetch, the picker results and the back result.
 * onCreate configures the process-wide ImagePicker, binds the adapter to that list and, when
 * online, starts MyAsyncTask. The task appends the server pictures to the list. Taps on the add
 * cell open the picker, and taps on a picture open the preview; both answer in onActivityResult,
 * which extends or replaces the list and hands it back to the adapter. back() returns whatever the
 * adapter holds at that moment.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ImagePickerAdapter;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.helper.EditHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.GlideImageLoader;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pictures of one stock-in/out document (extra "mid"), the document counterpart of
 * ImgListNewActivity. They are fetched with WebserviceImport.GetDJImage. With "isCanModImg"
 * (inside the AllowPicDays window) pictures can be added and removed; otherwise the list is read
 * only. Back returns the current list with result code 1.
 */
public class ImgDJActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT_PHOTO = 102;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    private ImagePickerAdapter adapter;
    /**
     * The one list behind the grid: the fetch appends to it, the album result replaces it, the
     * camera result extends it and the preview result replaces it.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Caps the selection in the picker; the camera limit is derived from it as the remaining
     * places.
     */
    private int maxImgCount = 4;
    private boolean isCanModImg = false;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_list);
        ButterKnife.bind(this);
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        isCanModImg = getIntent().getBooleanExtra("isCanModImg", false);

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        // ImagePicker is a singleton, so this limit persists until onItemClick resets it for the
        // chosen source.
        imagePicker.setSelectLimit(maxImgCount);

        // The inverse of isCanModImg is passed as the adapter's last argument, the same flag the
        // preview receives as isOnlyRead.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount, !isCanModImg);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Without a network no fetch runs, so the list stays empty and back returns no pictures.
        if (WebserviceImport.isOpenNetwork(this)) {
            showLoading();
            new MyAsyncTask().execute(getIntent().getStringExtra("mid"));
        } else {
            tips("网络未连接");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 is treated as the add request; any other value is used as a picture index
        // for the preview.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, (parent, v, which, id) -> {
                Intent intent = new Intent(ImgDJActivity.this, ImageGridActivity.class);
                // which is the index into names: 0 is the camera, 1 is the album. With 3 of 4
                // pictures present, the camera limit becomes 4 - 3 = 1.
                if (which == 0) {
                    // The camera adds to the list, so only the remaining places may be taken.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
                } else if (which == 1) {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount);
                    // The current selection is handed to the album and comes back whole, which is
                    // why onActivityResult clears the list before adding for REQUEST_CODE_SELECT.
                    intent.putExtra("IMAGES", selImageList);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }, names);
            // The dialog is not shown once the activity is finishing, so no window is attached to
            // a closing activity.
            if (!isFinishing()) {
                dialog.show();
            }
        } else {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            // The preview gets the adapter's images; what it returns with code 1005 replaces
            // selImageList, which is how deletions made there take effect.
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            intent.putExtra("isOnlyRead", !isCanModImg);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child returns no data, and then the list is left unchanged.
        if (data == null) {
            return;
        }
        ArrayList<ImageItem> images;
        // Picker results count only with result code 1004 and one of the two picker request codes;
        // any other combination falls through to the preview branch or is ignored.
        if (resultCode == 1004 && (requestCode == REQUEST_CODE_SELECT || requestCode == REQUEST_CODE_SELECT_PHOTO)) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                // The album returns the whole selection, the camera only the new picture.
                if (requestCode == REQUEST_CODE_SELECT) {
                    selImageList.clear();
                }
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == 1005 && requestCode == REQUEST_CODE_PREVIEW) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images != null) {
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    class MyAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // params[0] is the "mid" extra, which is null when the caller did not supply it.
            return WebserviceImport.GetDJImage(params[0], mSharedPreferences);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The spinner is hidden before parsing, so it is cleared on success and on failure
            // alike.
            hideLoading();
            try {
                JSONObject jo = new JSONObject(result);
                // Any Status other than "1" adds nothing and shows no tip.
                if (jo.getString("Status").equals("1")) {
                    // "Data" holds the array as a string, so it is parsed a second time.
                    JSONArray ja = new JSONArray(jo.getString("Data"));
                    // The image server base comes from preferences and is prefixed to each
                    // relative imgurl.
                    String server = EditHelper.getURL_NoEnd(mSharedPreferences.getString(ShareprefenceBean.ImgServer, ""));
                    for (int i = 0; i < ja.length(); i++) {
                        ImageItem item = new ImageItem();
                        item.url = server + ja.getJSONObject(i).getString("imgurl");
                        item.picId = ja.getJSONObject(i).getString("id");
                        // The fetched items are appended without clearing the list, so pictures
                        // picked before the answer arrived are kept ahead of them.
                        selImageList.add(item);
                    }
                    adapter.setImages(selImageList);
                }
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
                tips("获取图片失败");
            }
        }
    }

    private void back() {
        Intent intent = new Intent();
        // Result code 1 is set on both back paths, even when nothing changed or the list is read
        // only.
        intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
        setResult(1, intent);
        finish();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held key does not call back() again after the first press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
