/*
 * A scan overlay drawn over MPCustomScanView's camera preview. Camera decodes and taps on back or
 * gallery all go to the one Callback given to setCallback, and nothing is reported until one is
 * set. initBottomLayout decides whether the single/continuous choice is offered, and
 * showBottomLayout hides or shows the whole bottom bar. scanFromPath decodes a picked picture with
 * ZXing: loadBitmap reads the picture's size first, chooses a power-of-two sample size, then
 * decodes the smaller bitmap. The picture is opened twice through open, and the whole call blocks.
 */
package com.drareno.cangkuonline.custom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义扫码界面：返回、相册、单扫/连扫切换，盖在扫码预览之上。
 * A decoded code goes to Callback.onMaIconClicked.
 */
public class MyScanView extends MPCustomScanView implements View.OnClickListener {
    /**
     * 相册图片解码时的最大边长，过大的图片先缩小
     */
    private static final int MAX_PICTURE_SIDE = 1600;

    private final LinearLayout layoutBottom;
    private final RadioGroup rgScanMode;
    private final RadioButton rbSingle;
    public RadioButton rbMult;
    private Callback callback;

    /**
     * Each camera decode reaches onMaIconClicked through onScanResult; the view passed is this
     * scan view.
     */
    public interface Callback {
        void onBackClicked(View view);

        void onGalleryClicked(View view);

        void onMaIconClicked(View view, MPScanResult mpScanResult);
    }

    public MyScanView(Context context) {
        super(context);
        // Stands for the camera picture under the overlay.
        setBackgroundColor(Color.BLACK);
        // With attachToRoot true the layout's children become children of this view, so the
        // findViewById calls below find them; they must run after this inflate.
        LayoutInflater.from(context).inflate(R.layout.view_my_scan, this, true);
        layoutBottom = findViewById(R.id.layout_bottom);
        rgScanMode = findViewById(R.id.rg_scan_mode);
        rbSingle = findViewById(R.id.rb_single);
        rbMult = findViewById(R.id.rb_mult);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_gallery).setOnClickListener(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 初始化底部的单扫/连扫选项：只有新增商品（ADD_CHOSE）且允许连扫时才显示，其它情况固定为单扫。
     */
    public void initBottomLayout(int from, boolean isShowMult) {
        // Any other case forces single mode, so a continuous choice checked earlier is cleared
        // when the group is hidden. For example, from other than ADD_CHOSE with isShowMult true
        // still hides the group.
        if (from == CustomScanNewActivity.ADD_CHOSE && isShowMult) {
            rgScanMode.setVisibility(View.VISIBLE);
        } else {
            rbSingle.setChecked(true);
            rgScanMode.setVisibility(View.GONE);
        }
    }

    /**
     * 显示/隐藏底部布局（连扫弹框显示时隐藏）
     */
    public void showBottomLayout(boolean isShow) {
        layoutBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScanResult(MPScanResult result) {
        // Results that arrive before setCallback are dropped.
        if (callback != null) {
            callback.onMaIconClicked(this, result);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before setCallback are ignored.
        if (callback == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                callback.onBackClicked(v);
                break;
            case R.id.tv_gallery:
                callback.onGalleryClicked(v);
                break;
        }
    }

    /**
     * 识别图片中的条码/二维码（耗时，需在子线程调用）
     *
     * @param path 图片的 Uri 字符串（content://、file://）或文件路径
     * @return 识别出的结果，一个都没有时返回 null
     */
    public List<MPScanResult> scanFromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmap = loadBitmap(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The loaded bitmap is at most about 1600 pixels on its longer side, so this array stays
        // around 2.5 million ints or fewer.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels are already copied, so the bitmap's memory is released before the slower
        // decode.
        bitmap.recycle();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time per picture to find codes that a faster pass would miss.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result[] results;
        try {
            // This reader can return several codes found in one picture; NotFoundException means
            // none, and the method returns null for it.
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binaryBitmap, hints);
        } catch (NotFoundException e) {
            return null;
        }
        List<MPScanResult> list = new ArrayList<>();
        for (Result result : results) {
            list.add(new MPScanResult(result.getText()));
        }
        // Null rather than an empty list, so a caller only needs a null check.
        return list.isEmpty() ? null : list;
    }

    private Bitmap loadBitmap(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight without allocating pixels. It uses
            // up the stream, so the picture is opened again for the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = open(path);
            if (in == null) {
                return null;
            }
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            int sample = 1;
            // Halves until the longer side fits. For example, 4000x3000: 4000 > 1600 gives 2, 2000
            // > 1600 gives 4, and 1000 stops, so the decode is about 1000x750. Because of integer
            // division, 3201/2 = 1600 stops at 2.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_PICTURE_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = open(path);
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private InputStream open(String path) throws IOException {
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null) {
            return new FileInputStream(path);
        }
        return getContext().getContentResolver().openInputStream(uri);
    }
}
