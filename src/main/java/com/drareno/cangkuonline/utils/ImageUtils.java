/*
 * Static image helpers. They read the VIP flag from the application's shared preferences to choose
 * size, duration and count limits, count tab-separated image paths, build temporary file names,
 * turn a Bitmap into JPEG bytes or Base64 text, and download a network image scaled to 200x200.
 */
package com.drareno.cangkuonline.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import com.drareno.cangkuonline.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 图片检测工具
 */
public class ImageUtils {
    /**
     * 最大图片个数
     */
    public final static int MaxImgCount = 5;
    /***
     * 最小上传图片个数
     */
    public final static int LimitImgCount = 3;

    /**
     * The flag is read on every call, so a change to IsPicVip applies at once: 1024 * 500 = 512000
     * when it is true, 1024 * 10 = 10240 otherwise.
     */
    public static int getLimitImgSize() {
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsPicVip, false)) {
            return 1024 * 500;
        } else {
            return 1024 * 10;
        }
    }


    /***
     * 录像最大秒速(按照VIP和普通的区分)
     */
    public static int getLimitRecordVideoMaxSecond() {
        // 300 seconds for VIP and 60 for everyone else.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsPicVip, false)) {
            return 60 * 5;
        } else {
            return 60 * 1;
        }
    }


    /***
     * 合併口之图片最大数量
     */
    public static int getLimitHpImgCount() {
        // VIP gets 10, everyone else 5.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsPicVip, false)) {
            return 10;
        } else {
            return 5;
        }
    }

    /***
     * 普通口之图片最大数量
     */
    public static int getLimitImgCount() {
        // VIP gets 10, everyone else 3.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsPicVip, false)) {
            return 10;
        } else {
            return 3;
        }
    }


    /**
     * 存储在数据库中的图片字串,返回多少张图片
     *
     * @param imgPath
     * @return
     */
    public static int getImgCount(String imgPath) {
        // A null or empty string counts as zero images.
        if (imgPath == null || imgPath.equals("")) {
            return 0;
        } else {
            // For example, "a.jpg\tb.jpg" gives 2. String.split drops trailing empty pieces, so
            // "a.jpg\t" gives 1.
            String[] arrayImgPath = imgPath.split("\t");
            return arrayImgPath.length;
        }
    }

    /**
     * 生成的图片暂时名称
     */
    public static String TemporarilyImageName() {
        // A new formatter on each call, using the default locale and time zone, gives a name such
        // as date_time_random.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date(System.currentTimeMillis());
        String name = format.format(date);
        // nextInt(99999) yields 0 to 99998 without zero padding, so the suffix varies in length.
        name = name + "_" + String.valueOf(new Random().nextInt(99999));
        return name;
    }


    /**
     * Returns null for a null bitmap, otherwise JPEG bytes at quality 100; JPEG keeps no alpha
     * channel.
     */
    public static byte[] bmpToByteArray(Bitmap bmp) {
        if (bmp != null) {
            ByteArrayOutputStream baos = null;
            byte[] data = null;
            try {
                baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                // Reading the bytes after close still works, because closing a
                // ByteArrayOutputStream has no effect.
                data = baos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return data;
        } else {
            return null;
        }

    }

    /**
     * bitmap转为base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT breaks the output into lines of 76 characters, each ending in a
                // newline.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 网络图片转换为bitmap
     *
     * @param picUrl
     * @return
     */
    public static Bitmap netPicToBmp(String picUrl) {
        // Target edge length in pixels for both width and height.
        int bitmap_size = 200;
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            Bitmap bitmap = null;
            URL url = new URL(picUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            is = connection.getInputStream();
            // decodeStream returns null when the response is not an image it can decode.
            bitmap = BitmapFactory.decodeStream(is);
            // 无法解码为图片
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 设置想要的大小
            int newWidth = bitmap_size;
            int newHeight = bitmap_size;
            // 计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            // The two axes are scaled separately, so the aspect ratio is not kept: a 400x100
            // source gets 0.5 and 2.0, and ends up 200x200.
            float scaleHeight = ((float) newHeight) / height;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (IOException e) {
            // Also covers MalformedURLException and failures from connect or getInputStream, such
            // as an HTTP error status, all giving null.
            return null;
        } finally {
            // The stream is closed before the connection is released.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    public static Bitmap GetBm(String path) {

        return null;
    }
}
