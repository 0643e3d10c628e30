package com.drareno.cangkuonline.utils;

import android.content.Context;

import com.drareno.cangkuonline.MyApplication;

import java.io.File;

/**
 * 本地缓存目录。都在应用自己的外部文件目录下（不可用时用内部文件目录），以 "/" 结尾，类加载时创建。
 */
public class PathConstant {

    private static final String PATH_ROOT = getRootPath();

    /** 首页图片缓存 */
    public static final String PATH_ACHE = dir("imgcache");
    /** 下载的附件文档 */
    public static final String PATH_DOC_ACHE = dir("doc");
    /** 临时图片（二维码等） */
    public static final String PATH_PHOTO_ACHE = dir("photocache");
    /** 打印预览图片 */
    public static final String PATH_PRINT_ACHE = dir("print");
    /** 分享用图片 */
    public static final String PATH_SHARE_ACHE = dir("share");
    /** 货品图片 */
    public static final String PATH_photo = dir("photo");
    /** 更新安装包 */
    public static final String PATH_APKPACKAGE = dir("apk");

    private static String getRootPath() {
        Context context = MyApplication.getInstance();
        File root = null;
        if (context != null) {
            root = context.getExternalFilesDir(null);
            if (root == null) {
                root = context.getFilesDir();
            }
        }
        if (root == null) {
            root = new File(System.getProperty("java.io.tmpdir"));
        }
        return root.getAbsolutePath();
    }

    private static String dir(String name) {
        File file = new File(PATH_ROOT, name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }
}
