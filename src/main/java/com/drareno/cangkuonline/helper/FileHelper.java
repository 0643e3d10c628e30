package com.drareno.cangkuonline.helper;

import android.text.TextUtils;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Files and attachments. A picked picture (LocalMedia) keeps in customData what the server knows
 * of it: empty while it is only on the device, the OSS object path once ImageUploader has uploaded
 * it, or the attachment id (an integer) when it came from the server.
 */
public class FileHelper {

    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"};
    private static final String[] VIDEO_TYPES = {"mp4", "3gp", "avi", "mov", "mkv", "wmv", "flv", "m4v", "rmvb"};

    public static boolean isImage(String fileName) {
        return isType(fileName, IMAGE_TYPES);
    }

    public static boolean isVideo(String fileName) {
        return isType(fileName, VIDEO_TYPES);
    }

    private static boolean isType(String fileName, String[] types) {
        String extension = getExtension(fileName);
        for (String type : types) {
            if (type.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The lower-case extension of a file name or address, without a query string.
     */
    private static String getExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String name = fileName;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < name.lastIndexOf('/')) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static boolean isLocal(LocalMedia media) {
        return TextUtils.isEmpty(media.getCustomData());
    }

    /**
     * Whether any picture still has to be uploaded.
     */
    public static boolean isHaveLocal(List<LocalMedia> images) {
        return getNumLocal(images) > 0;
    }

    public static int getNumLocal(List<LocalMedia> images) {
        int count = 0;
        if (images != null) {
            for (LocalMedia media : images) {
                if (isLocal(media)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * After an upload: true when every picture now has a server path or id.
     */
    public static boolean isOssUploadSuccess(List<LocalMedia> images) {
        return getNumLocal(images) == 0;
    }

    /**
     * The OSS paths of the pictures uploaded in this session, in list order. Pictures that are
     * still local or that came from the server (customData is their integer id) are left out.
     */
    public static JSONArray getOssPaths(List<LocalMedia> images) {
        JSONArray paths = new JSONArray();
        if (images != null) {
            for (LocalMedia media : images) {
                String customData = media.getCustomData();
                if (!TextUtils.isEmpty(customData) && !DecimalsHelper.isInteger(customData)) {
                    paths.put(customData);
                }
            }
        }
        return paths;
    }

    /**
     * The files of the pictures still on the device, for a multipart upload: the compressed copy
     * when there is one, else the app's sandbox copy, else the original.
     */
    public static List<File> getFileListLocalMedia(List<LocalMedia> images) {
        List<File> files = new ArrayList<>();
        if (images != null) {
            for (LocalMedia media : images) {
                if (!isLocal(media)) {
                    continue;
                }
                String path = firstExisting(media.getCompressPath(), media.getSandboxPath(),
                        media.getRealPath(), media.getPath());
                if (path != null) {
                    files.add(new File(path));
                }
            }
        }
        return files;
    }

    private static String firstExisting(String... paths) {
        for (String path : paths) {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                return path;
            }
        }
        return null;
    }

    //OSS 图片目录（登录时保存）
    public static String getOssImagePath() {
        return MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.OssImagePath, "");
    }

    //AI 识别图片目录（登录时保存）
    public static String getAIOssImagePath() {
        return MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.AIOssImagePath, "");
    }

    /**
     * Copies the stream into file (creating its folder) and closes the stream.
     */
    public static void inputstreamtofile(InputStream ins, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = ins; OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        }
    }

    /**
     * Deletes everything inside the folder (sub-folders included) and keeps the folder itself.
     */
    public static void clearDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearDirectory(child.getPath());
            }
            child.delete();
        }
    }
}
