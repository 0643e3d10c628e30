/*
 * Uploads picked images to an OSS bucket on a two-thread pool and returns them in their original
 * order, with each uploaded object key stored as the image's custom data. Construction stamps
 * every image with its list index. uploadImages then submits one task per image whose custom data
 * is still empty, and matches finished tasks back to images by that index. Each task mutates and
 * returns the same LocalMedia instance it was given.
 */
package com.drareno.cangkuonline.webservice;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ImageUploader {
    public static final int TYPE_IMAGE = 1;
    public final static int TYPE_AI = 2;
    private final ArrayList<LocalMedia> images;
    private OSS oss;
    private String bucket;
    private final ExecutorService executorService;
    /**
     * TYPE_AI selects the AI path scheme; any other value uses the plain image path.
     */
    private int type;

    public ImageUploader(OSS oss, String bucket, ArrayList<LocalMedia> images) {
        // initPosition writes the position onto the caller's own objects, so the caller's list
        // sees the new indices too.
        this.images = initPosition(images);
        this.oss = oss;
        this.bucket = bucket;
        this.type = TYPE_IMAGE;
        this.executorService = Executors.newFixedThreadPool(2);
    }

    public ImageUploader(OSS oss, String bucket, int type, ArrayList<LocalMedia> images) {
        this.images = initPosition(images);
        this.oss = oss;
        this.bucket = bucket;
        this.type = type;
        this.executorService = Executors.newFixedThreadPool(2);
    }

    // 初始化position，使线程上传后依然能按照原来的顺序排列
    private ArrayList<LocalMedia> initPosition(ArrayList<LocalMedia> images) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            LocalMedia image = images.get(i);
            image.setPosition(i);
            media.add(image);
        }
        return media;
    }

    public ArrayList<LocalMedia> uploadImages() {
        List<Future<LocalMedia>> futures = new ArrayList<>();
        ArrayList<LocalMedia> results = new ArrayList<>();
        for (LocalMedia image : images) {
            //已经上传过的不再上传
            if (!TextUtils.isEmpty(image.getCustomData())) continue;
            Future<LocalMedia> future = executorService.submit(() -> {
                return uploadImage(image);
            });
            futures.add(future);
        }
        //防止上传顺序乱掉！
        for (LocalMedia media : images) {
            boolean isSuccess = false;
            for (Future<LocalMedia> future : futures) {
                try {
                    // future.get blocks until that task ends. A task that threw raises
                    // ExecutionException here, which is caught, and the scan moves on, so that
                    // image is added unchanged.
                    if (future.get().getPosition() == media.getPosition()) {
                        results.add(future.get());
                        isSuccess = true;
                        break;
                    }
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
            if (!isSuccess) {
                results.add(media);
            }
        }
        // 关闭线程池
        executorService.shutdown();
        return results;
    }

    private LocalMedia uploadImage(LocalMedia image) throws Exception {
        String uploadPath;
        if (type == TYPE_AI) {
            // Example: the image at position 0 gets the AI folder, a random UUID, an underscore, a
            // yyyyMMddHHmmss timestamp, then padNumber applied to 1 with width argument 4, and
            // .jpg.
            uploadPath = FileHelper.getAIOssImagePath() + "/" + UUID.randomUUID().toString() + "_" + DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyyMMddHHmmss") + DecimalsHelper.padNumber(image.getPosition() + 1, 4) + ".jpg";
        } else {
            uploadPath = FileHelper.getOssImagePath() + "/" + UUID.randomUUID().toString() + ".png";
        }
        String filePathForUpload;
        // Below API 29 the original file path is uploaded; from API 29 on, the sandbox copy path
        // is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            filePathForUpload = image.getPath();
        } else {
            filePathForUpload = image.getSandboxPath();
        }
        PutObjectRequest put = new PutObjectRequest(bucket, uploadPath, filePathForUpload);
        try {
            oss.putObject(put);
            image.setCustomData(uploadPath);
        } catch (ClientException e) {
            e.printStackTrace();
            // Both client and service failures reset custom data to empty, so the image counts as
            // not uploaded and the task still returns it normally.
            image.setCustomData("");
        } catch (ServiceException e) {
            image.setCustomData("");
        }
        return image;
    }
}
