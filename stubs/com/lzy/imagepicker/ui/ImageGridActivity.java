// Stand-in for the ImagePicker fork's ImageGridActivity (com.lzy.imagepicker.ui), written for this
// project from the app's call sites. The fork is not served by any registry here. It has no
// screen of its own: it hands the pick to the platform (camera, or ACTION_GET_CONTENT).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images for the caller.
 * <ul>
 * <li>Extra "TAKE" = true: opens the camera; the result holds only the new photo.</li>
 * <li>Otherwise: opens the system image picker (with the camera offered beside it when
 * {@link ImagePicker#isShowCamera()}); the result is the current selection from extra "IMAGES"
 * followed by the new images, at most {@link ImagePicker#getSelectLimit()} in all.</li>
 * </ul>
 * Every new image is copied into this app's own picture folder, so each result item has a file
 * {@code path}. The result code is 1004 with the list in "extra_result_items"; a cancel finishes
 * with RESULT_CANCELED.
 */
public class ImageGridActivity extends Activity {

    public static final String EXTRA_TAKE = "TAKE";
    public static final String EXTRA_IMAGES = "IMAGES";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final String STATE_CAMERA_URI = "camera_uri";

    private boolean mTake;
    private ArrayList<ImageItem> mSelected;
    private int mRemaining;
    private Uri mCameraUri;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTake = getIntent().getBooleanExtra(EXTRA_TAKE, false);
        mSelected = new ArrayList<>();
        if (!mTake) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGES);
            if (images != null) {
                mSelected.addAll(images);
            }
        }
        int limit = ImagePicker.getInstance().getSelectLimit();
        mRemaining = mTake ? limit : limit - mSelected.size();
        if (savedInstanceState != null) {
            // Back from the camera or picker after the process was recreated.
            mCameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        if (mRemaining <= 0) {
            Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (mTake) {
            openCamera();
        } else {
            openPicker();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, mCameraUri);
    }

    private void openCamera() {
        mCameraUri = createCameraUri();
        if (mCameraUri == null) {
            Toast.makeText(this, "无法创建照片文件", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        try {
            startActivityForResult(cameraIntent(mCameraUri), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            deleteCameraUri();
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void openPicker() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mRemaining > 1);
        Intent intent = pick;
        if (ImagePicker.getInstance().isShowCamera()) {
            mCameraUri = createCameraUri();
            if (mCameraUri != null) {
                intent = Intent.createChooser(pick, "选择图片");
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent(mCameraUri)});
            }
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            deleteCameraUri();
            Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private static Intent cameraIntent(Uri output) {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return camera;
    }

    /** A new entry in the shared Pictures collection for the camera to write into. */
    private Uri createCameraUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        try {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void deleteCameraUri() {
        if (mCameraUri != null) {
            try {
                getContentResolver().delete(mCameraUri, null, null);
            } catch (RuntimeException ignored) {
                // Already gone or not ours any more.
            }
            mCameraUri = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != RESULT_OK) {
            deleteCameraUri();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_PICK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && mCameraUri != null) {
            // The camera answered (directly, or chosen beside the picker).
            uris.add(mCameraUri);
        } else {
            // Images came from the picker: the unused camera entry goes.
            deleteCameraUri();
        }
        if (uris.size() > mRemaining) {
            Toast.makeText(this, "最多选择" + ImagePicker.getInstance().getSelectLimit() + "张图片",
                    Toast.LENGTH_SHORT).show();
            while (uris.size() > mRemaining) {
                uris.remove(uris.size() - 1);
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ImageItem> added = new ArrayList<>();
                for (Uri uri : uris) {
                    File file = copyToPrivateFile(uri, added.size());
                    if (file != null) {
                        ImageItem item = new ImageItem();
                        item.path = file.getAbsolutePath();
                        added.add(item);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deliver(added, uris.size());
                    }
                });
            }
        }).start();
    }

    private void deliver(ArrayList<ImageItem> added, int wanted) {
        if (added.size() < wanted) {
            Toast.makeText(this, "部分图片读取失败", Toast.LENGTH_SHORT).show();
        }
        ArrayList<ImageItem> result = new ArrayList<>(mSelected);
        result.addAll(added);
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_ITEMS, result);
        setResult(RESULT_CODE_ITEMS, data);
        finish();
    }

    private File copyToPrivateFile(Uri uri, int index) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "pictures");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + "."
                + (extension != null ? extension : "jpg"));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                file.delete();
                return null;
            }
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }
}
