/*
 * Static converters between attachment records and the picture library's LocalMedia objects. Three
 * methods build LocalMedia lists from server records by joining the image-server base, read from
 * shared preferences on every item, with each record's image and compressed-image paths. One
 * copies pay records into DocDjOldItem. The remaining two form a pair: a LocalMedia list is
 * written to a JSON string, and that string is read back into DocDjOldItem objects that carry only
 * the path. No method keeps state between calls.
 */
package com.drareno.cangkuonline.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ConvertHelper {
    /**
     * Builds one LocalMedia per item, in input order. The path is base + "/" + imageURL, so base
     * "S" and imageURL "p.jpg" give "S/p.jpg", and the compressed path is built the same way from
     * compressImageURL. The item id is stored as text in customData. A null list throws
     * NullPointerException from the loop.
     */
    public static ArrayList<LocalMedia> docDjOldItemToLocalMedia(List<DocDjOldItem> items) {

        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        for (DocDjOldItem item :
                items) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
            localMedia.setCustomData(String.valueOf(item.getId()));
            localMedia.setCompressPath(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getCompressImageURL());
            localMediaList.add(localMedia);
        }
        return localMediaList;
    }

    /**
     * Uses the same mapping as docDjOldItemToLocalMedia, but only keeps items whose file name,
     * after DataValueHelper.getDataValue, is non-empty and accepted by FileHelper.isImage. The
     * result can therefore be shorter than the input, so its indices need not line up with the
     * items.
     */
    public static ArrayList<LocalMedia> addInfoItemToLocalMedia(List<AddInfoItem> items) {

        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        for (AddInfoItem item :
                items) {

            //判断是否是图片
            String fileName = DataValueHelper.getDataValue(item.getFileName(), "");
            // isImage starts false and becomes true only when both checks pass; the emptiness test
            // runs first, so FileHelper.isImage is never called with an empty name.
            boolean isImage = false;
            if (!TextUtils.isEmpty(fileName)) {
                if (FileHelper.isImage(fileName)) {
                    isImage = true;
                }
            }
            if (!isImage) {
                continue;
            }
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
            localMedia.setCustomData(String.valueOf(item.getId()));
            localMedia.setCompressPath(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getCompressImageUR());
            localMediaList.add(localMedia);
        }
        return localMediaList;
    }

    /**
     * For each pay record, creates a DocDjOldItem with imageURL, compressImageURL, fileName and id
     * copied across; the path and any other fields of the new item are not set here.
     */
    public static List<DocDjOldItem> payDocToDocDjOldItem(List<DocPayItem> payDocs) {

        List<DocDjOldItem> items = new ArrayList<>();
        for (DocPayItem payDoc :
                payDocs) {
            DocDjOldItem item = new DocDjOldItem();

            item.setImageURL(payDoc.getImageURL());
            item.setCompressImageURL(payDoc.getCompressImageURL());
            item.setFileName(payDoc.getFileName());
            item.setId(payDoc.getId());
            items.add(item);
        }
        return items;
    }

    /**
     * Reverses localMediaToPathStr for the path alone: a null or empty string gives a new empty
     * list; otherwise Gson parses a JSON array of LocalMedia and each element's path goes into a
     * new DocDjOldItem, in array order. Text that is not valid JSON makes Gson throw.
     */
    public static List<DocDjOldItem> pathStrToDocDjOldItem(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        List<DocDjOldItem> items = new ArrayList<>();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<LocalMedia> type at runtime, so
        // Gson builds LocalMedia elements rather than generic maps.
        List<LocalMedia> localMediaList = gson.fromJson(str, new TypeToken<List<LocalMedia>>() {
        }.getType());
        for (LocalMedia localMedia :
                localMediaList) {
            DocDjOldItem item = new DocDjOldItem();
            item.setPath(localMedia.getPath());
            items.add(item);
        }
        return items;
    }

    /**
     * A null or empty list gives "" rather than "[]", which pathStrToDocDjOldItem treats as empty,
     * so an empty list round-trips to an empty list. Any other list is serialized by Gson as a
     * JSON array of its LocalMedia objects.
     */
    public static String localMediaToPathStr(List<LocalMedia> localMediaList) {
        if (localMediaList == null || localMediaList.isEmpty()) {

            return "";
        }

        return new Gson().toJson(localMediaList);
    }

    /**
     * Works like docDjOldItemToLocalMedia, but also copies each item's file name into the
     * LocalMedia.
     */
    public static ArrayList<LocalMedia> docDjItemToLocalMedia(List<DocDjItem> items) {

        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        for (DocDjItem item :
                items) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setFileName(item.getFileName());
            localMedia.setPath(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
            localMedia.setCustomData(String.valueOf(item.getId()));
            localMedia.setCompressPath(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getCompressImageURL());
            localMediaList.add(localMedia);
        }
        return localMediaList;
    }
}
