/*
 * Static helpers that pass images and mini-program cards to the QQ and WeChat SDKs, save a bitmap
 * as a PNG, and build the page paths and QR-code URLs these shares carry. Image shares either
 * compress a file with Luban before calling the QQ SDK, or decode a bitmap and attach a thumbnail
 * from getWxShareBitmap before sending a WeChat request. Each mini-program share fills a
 * WXMiniProgramObject, takes its page path from getPath, getPathOrder, getPathShip or the caller,
 * attaches a resource thumbnail and sends it to a chat session. The path and URL builders read the
 * token, server id and login values from the application's shared preferences, so those must be
 * stored before a share. No state is kept between calls, and each share creates its own SDK
 * handle.
 */
package com.drareno.cangkuonline.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.PathConstant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ShareHelper {
    /**
     * 保存二维码图片到本地
     */
    public static String saveErWeiMa(Bitmap bitmap, Context context) {
        // Writes the bitmap as a PNG under the photo cache directory with a generated temporary
        // name and returns that path, or null when opening or writing the stream fails, so callers
        // must check for null before using the result.
        String path = PathConstant.PATH_PHOTO_ACHE + ImageUtils.TemporarilyImageName() + ".png";
        File file = new File(path);
        // Missing parent directories are created first, because FileOutputStream throws
        // FileNotFoundException when the folder does not exist.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A failed write returns null instead of the path of a partial or absent file.
            path = null;
        } catch (IOException e) {
            e.printStackTrace();
            path = null;
        } finally {
            // Closing in finally releases the stream whether or not the write succeeded; a failure
            // to close is only logged and leaves the returned path as it is.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }


    /**
     * 分享单图
     */
    public static void onQQShareWebImg(String imgPath, Activity mcontext, IUiListener mBaseUiListener) {
        // Shares one image to QQ with no compression, passing imgPath as is under the imageUrl key
        // and using the same req_type value as onQQShare.
        final Bundle params = new Bundle();
        params.putString("imageUrl", imgPath);
        params.putString("appName", "示例应用");
        params.putInt("req_type", 5);

        // The instance is built from the application context, so it does not keep a reference to
        // the activity; the app id and authority match those in onQQShare.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mcontext.getApplicationContext(),
                "com.drareno.cangkuonline.fileprovider");
        Tencent.setIsPermissionGranted(true);
        mTencent.shareToQQ(mcontext, params, mBaseUiListener);
    }

    public static void onQQShare(String imgPath, final Activity mcontext, IUiListener mBaseUiListener) {
        // Luban works asynchronously, so this method returns before any share starts, and the
        // share runs only from onSuccess. ignoreBy is in kilobytes, so a file smaller than 5120 KB
        // reaches onSuccess without being recompressed.
        Luban.with(mcontext)
                .load(imgPath)
                .ignoreBy(5 * 1024)
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        Bundle params = new Bundle();
                        // The compressed copy is a file on disk, so it goes under imageLocalUrl
                        // rather than the imageUrl key that onQQShareWebImg uses.
                        params.putString("imageLocalUrl", compressFile.getAbsolutePath());
                        params.putString("appName", "示例应用");
                        params.putInt("req_type", 5);

                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mcontext.getApplicationContext(),
                                "com.drareno.cangkuonline.fileprovider");
                        Tencent.setIsPermissionGranted(true);
                        mTencent.shareToQQ(mcontext, params, mBaseUiListener);
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        // If compression fails, the user only sees a toast, nothing is shared, and
                        // mBaseUiListener is never called.
                        Toast.makeText(mcontext, "压缩失败", Toast.LENGTH_LONG).show();
                    }
                }).launch();
    }

    /**
     * Decodes the file into a full bitmap, sends it as an image message to a WeChat chat session
     * with a scaled thumbnail, then recycles the bitmap; imgPath must name an image that
     * BitmapFactory can decode.
     */
    public static void onWeiXinShare(String imgPath, Context context) {
        // The true argument asks the SDK to check the app signature, and the app is registered
        // under the same id before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        WXImageObject imageObject = null;
        Bitmap srcBmp = null;
        srcBmp = BitmapFactory.decodeFile(imgPath);
        imageObject = new WXImageObject(srcBmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //设置缩略图
        msg.setThumbImage(getWxShareBitmap(srcBmp));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp acts as the transaction id that the SDK returns in its
        // response, which lets a callback match the response to this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the message to a chat conversation rather than to moments or
        // favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        api.sendReq(req);
        // The bitmap is recycled once the request is sent, so nothing may use it afterwards.
        srcBmp.recycle();
    }

    /**
     * Same flow as the path overload, but it takes a bitmap that is already decoded and recycles
     * it at the end, so the caller gives up the bitmap and must not draw or reuse it afterwards.
     */
    public static void onWeiXinShare(Bitmap srcBmp, Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        WXImageObject imageObject = null;
        imageObject = new WXImageObject(srcBmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //设置缩略图
        msg.setThumbImage(getWxShareBitmap(srcBmp));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        api.sendReq(req);
        srcBmp.recycle();
    }

    /**
     * 分享小程序
     */
    public static void onWeiXinShare_MiniProgram(String webpageUrl
            , String mvdh, String type, boolean isShowJe, String title, Context context) {

        // Sends a release-type mini-program card to a chat session; its page path comes from
        // getPath with mvdh, type and isShowJe, webpageUrl is the fallback link, title becomes the
        // card title, and the description is fixed.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WX_APP_ID", true);
        //初始化WXMiniProgramObject对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        //兼容低版本的网页链接
        miniProgramObj.webpageUrl = webpageUrl;
        //小程序原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        //小程序页面路径  ?mvdh=123&type=1
        miniProgramObj.path = getPath(mvdh, type, isShowJe);
        //用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "示例应用";               // 小程序消息desc
        // The thumbnail is the bundled sharewx mipmap, turned into bytes for thumbData and then
        // recycled, since only thumbData is read after this.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sharewx);  // 设置缩略图
        msg.thumbData = ImageUtils.bmpToByteArray(thumb);                      // 设置缩略图
        thumb.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // buildTransaction puts "miniProgram" in front of the timestamp, so these responses can be
        // told apart from image shares, which use the bare timestamp.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }

    /**
     * 分享小程序单据
     */
    public static void onWeiXinShare_MiniProgram_order(String webpageUrl
            , String orderIndex, String type, boolean isShowJe, String title, Context context) {

        // Same card flow as the contact share, but getPathOrder builds the path, opening the
        // order-details page keyed by orderIndex.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WX_APP_ID", true);
        //初始化WXMiniProgramObject对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        //兼容低版本的网页链接
        miniProgramObj.webpageUrl = webpageUrl;
        //小程序原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        //小程序页面路径
        miniProgramObj.path = getPathOrder(orderIndex, type, isShowJe);
        //用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "示例应用";               // 小程序消息desc
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sharewx);  // 设置缩略图
        msg.thumbData = ImageUtils.bmpToByteArray(thumb);  // 设置缩略图
        thumb.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }

    /**
     * 发货提示
     */
    public static void onWeiXinShare_MiniProgram_ship(String webpageUrl
            , String docNo, String title, int resId, Context context) {

        // The ship-notice card targets a different mini-program id, builds its path from docNo
        // alone through getPathShip, and takes its thumbnail from the caller's resId.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WX_APP_ID", true);
        //初始化WXMiniProgramObject对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        //兼容低版本的网页链接
        miniProgramObj.webpageUrl = webpageUrl;
        //小程序原始id
        miniProgramObj.userName = "YOUR_SHIP_MINI_PROGRAM_ID";
        //小程序页面路径
        miniProgramObj.path = getPathShip(docNo);
        //用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "示例应用";               // 小程序消息desc
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), resId);  // 设置缩略图
        msg.thumbData = ImageUtils.bmpToByteArray(thumb);                      // 设置缩略图
        thumb.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }

    /**
     * 分享小程序
     */
    public static void onWeiXinShare_MiniProgram(String webpageUrl
            , String path, String title, int resId, Context context) {

        // For callers that already hold a full page path: it is sent exactly as given, with no
        // encoding or added parameters, and the thumbnail comes from resId.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WX_APP_ID", true);
        //初始化WXMiniProgramObject对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        //兼容低版本的网页链接
        miniProgramObj.webpageUrl = webpageUrl;
        //小程序原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        //小程序页面路径
        miniProgramObj.path = path;
        //用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "示例应用";               // 小程序消息desc
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), resId);  // 设置缩略图
        msg.thumbData = ImageUtils.bmpToByteArray(thumb);                      // 设置缩略图
        thumb.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }

    private static String buildTransaction(final String type) {
        // Returns type followed by the current milliseconds, or only the milliseconds when type is
        // null; type "miniProgram" at 1234 ms gives "miniProgram1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static String getPathOrder(String orderIndex, String opType, boolean isShowJe) {
        try {
            String orderIndexNew = URLEncoder.encode(orderIndex, "utf-8");
            String opTypeNew = URLEncoder.encode(opType, "utf-8");
            String url = URLEncoder.encode(UrlHelper.getWebUrl(), "utf-8");
            // When no token is saved, the stored token defaults to an empty string, and the path
            // then carries token= with no value.
            String token = URLEncoder.encode(MyApplication.getInstance().getSharedPreferences()
                    .getString(ShareprefenceBean.TOKEN, ""));
            // isShowJe is appended as true or false, and the manage flag comes from RightsHelper
            // at the moment of the call, not when the card is opened.
            return "pageA/orderDetails/orderDetails?orderIndex=" + orderIndexNew
                    + "&type=" + opTypeNew
                    + "&url=" + url
                    + "&token=" + token
                    + "&isShowJe=" + isShowJe
                    + "&isOnlyManageMsl=" + RightsHelper.IsManageMsl();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // UTF-8 support is guaranteed by Java, so this branch is not reached in practice; it
            // returns the raw values without the two flag parameters.
            return "pageA/orderDetails/orderDetails?orderIndex=" + orderIndex +
                    "&type=" + opType
                    + "&url=" + UrlHelper.getWebUrl()
                    + "&token=" + MyApplication.getInstance().getSharedPreferences()
                    .getString(ShareprefenceBean.TOKEN, "");
        }
    }

    /**
     * Builds the contact-order page path in the same way getPathOrder builds the order-details
     * path, keyed by mvdh instead of orderIndex.
     */
    private static String getPath(String mvdh, String opType, boolean isShowJe) {
        try {
            String mvdhNew = URLEncoder.encode(mvdh, "utf-8");
            String opTypeNew = URLEncoder.encode(opType, "utf-8");
            String url = URLEncoder.encode(UrlHelper.getWebUrl(), "utf-8");
            String token = URLEncoder.encode(MyApplication.getInstance().getSharedPreferences()
                    .getString(ShareprefenceBean.TOKEN, ""));

            return "pageA/contactOrder/contactOrder?mvdh=" + mvdhNew
                    + "&type=" + opTypeNew
                    + "&url=" + url
                    + "&token=" + token
                    + "&isShowJe=" + isShowJe
                    + "&isOnlyManageMsl=" + RightsHelper.IsManageMsl();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "pageA/contactOrder/contactOrders?mvdh=" + mvdh +
                    "&type=" + opType
                    + "&url=" + UrlHelper.getWebUrl()
                    + "&token=" + MyApplication.getInstance().getSharedPreferences()
                    .getString(ShareprefenceBean.TOKEN, "");
        }
    }

    /**
     * Packs docNo, the platfrom key set to 0 and the stored server id into one JSON object, then
     * URL-encodes its text as the single jsonData parameter, so braces, quotes and commas arrive
     * as %7B, %22 and %2C.
     */
    private static String getPathShip(String docNo) {
        JSONObject object = new JSONObject();
        try {
            // On Android, putting a null value removes the key, so a null docNo leaves docNo out
            // of the JSON.
            object.put("docNo", docNo);
            object.put("platfrom", 0);
            object.put("talent", MyApplication.getInstance().getSharedPreferences()
                    .getString(ShareprefenceBean.SERID, ""));
        } catch (JSONException e) {
            // The keys are literals and the values are strings or 0, so the catch exists only
            // because put declares a checked exception.
            e.printStackTrace();
        }

        try {
            String UrlData = URLEncoder.encode(object.toString(), "utf-8");
            return "pages/index/index?jsonData=" + UrlData;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "pages/index/index?" + object;
        }
    }

    private static String getPath(String curOrder) {
        String url = MyApplication.getInstance().getSharedPreferences()
                .getString(ShareprefenceBean.NET_URL, "");
        if (url.lastIndexOf("/") == url.length() - 1)
            url = url.substring(0, url.length() - 1);

        if (!url.contains("http"))
            url = "https://" + url;

        JSONObject object = new JSONObject();
        try {
            object.put("url", url.replaceFirst("http:", "https:"));
            object.put("ServerId", MyApplication.getInstance().getSharedPreferences()
                    .getString(ShareprefenceBean.SERID, ""));
            object.put("userName", MyApplication.getInstance().getSharedPreferences()
                    .getString(ShareprefenceBean.USERNAME, ""));
            object.put("userPwd", MyApplication.getInstance().getSharedPreferences()
                    .getString(ShareprefenceBean.MIWENPASSWORD, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String UrlData = URLEncoder.encode(object.toString(), "utf-8");
            String curOrderData = URLEncoder.encode(curOrder, "utf-8");
            return "pageA/contactOrder/contactOrder?userInfo=" + UrlData + "&curOrder=" + curOrderData;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "pageA/contactOrder/contactOrders?userInfo=" + object.toString() + "&curOrder=" + curOrder;
        }
    }

    /**
     * Builds the QR-code page URL from the real base URL, the CkQRCode page, an op parameter
     * chosen by opType ("2" gives op=CK&, "1" gives op=RK&, anything else adds none) and an
     * encrypted Param; opType must not be null.
     */
    public static String URLMakeUp(String sn, String opType, Context context) {
        context.getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_NAME, Context.MODE_PRIVATE);
        StringBuilder urlPage = new StringBuilder();
        urlPage.append(UrlHelper.getRealUrl());
        urlPage.append("views/WebAPP/CkQRCode.html?");
        if (opType.equals("2")) {
            urlPage.append("op=" + "CK" + "&");
        } else if (opType.equals("1")) {
            urlPage.append("op=" + "RK" + "&");
        }
        try {
            StringBuilder sobSN = new StringBuilder();
            // LOGIN_FLAG defaults to 1, so when it is unset or 1 the sob value is the DWNAME_LOGIN
            // preference with a fixed default; otherwise it is the IDN_ALONE_URL preference.
            if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG, 1) == 1) {
                sobSN.append("sob=" + URLEncoder.encode(
                        MyApplication.getInstance().getSharedPreferences()
                                .getString(ShareprefenceBean.DWNAME_LOGIN,
                                        "测试"), "utf-8"));
            } else {
                sobSN.append("sob=" + URLEncoder.encode(
                        MyApplication.getInstance().getSharedPreferences()
                                .getString(ShareprefenceBean.IDN_ALONE_URL,
                                        ""), "utf-8"));
            }
            sobSN.append("&sn=" + URLEncoder.encode(sn, "utf-8"));
            // The date is formatted in the device's default time zone, so the plaintext takes the
            // form sob=...&sn=...&dt=yyyy-MM-dd.
            sobSN.append("&dt=" + new SimpleDateFormat("yyyy-MM-dd")
                    .format(System.currentTimeMillis()));
            try {
                // The whole sob, sn and dt string is encrypted into a single Param value; if
                // encryption throws, the error is only logged and the URL is returned without
                // Param.
                String aes = AES.Encrypt(sobSN.toString(), "YOUR_AES_KEY");
                urlPage.append("Param=" + aes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Strips every space, tab and line break from the finished URL, including any that the
        // encrypted text contains.
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(urlPage.toString());
        return m.replaceAll("");
    }

    /**
     * Built exactly like URLMakeUp except for the op mapping: opType "0", "1" and "2" add op=CG,
     * XS and LY, and any other value adds no op.
     */
    public static String URLMakeUpOrder(String sn, String opType, Context context) {
        context.getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_NAME, Context.MODE_PRIVATE);
        StringBuilder urlPage = new StringBuilder();
        urlPage.append(UrlHelper.getRealUrl());
        urlPage.append("views/WebAPP/CkQRCode.html?");
        if (opType.equals("0")) {
            urlPage.append("op=" + "CG" + "&");
        } else if (opType.equals("1")) {
            urlPage.append("op=" + "XS" + "&");
        } else if (opType.equals("2")) {
            urlPage.append("op=" + "LY" + "&");
        }
        try {
            StringBuilder sobSN = new StringBuilder();
            if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG, 1) == 1) {
                sobSN.append("sob=" + URLEncoder.encode(
                        MyApplication.getInstance().getSharedPreferences()
                                .getString(ShareprefenceBean.DWNAME_LOGIN,
                                        "测试"), "utf-8"));
            } else {
                sobSN.append("sob=" + URLEncoder.encode(
                        MyApplication.getInstance().getSharedPreferences()
                                .getString(ShareprefenceBean.IDN_ALONE_URL,
                                        ""), "utf-8"));
            }
            sobSN.append("&sn=" + URLEncoder.encode(sn, "utf-8"));
            sobSN.append("&dt=" + new SimpleDateFormat("yyyy-MM-dd")
                    .format(System.currentTimeMillis()));
            try {
                String aes = AES.Encrypt(sobSN.toString(), "YOUR_AES_KEY");
                urlPage.append("Param=" + aes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(urlPage.toString());
        return m.replaceAll("");
    }

    public static Bitmap getWxShareBitmap(Bitmap srcBitmap) {
        //按原比例缩放，使宽高都不超过150像素
        float scale = Math.min(150.0f / srcBitmap.getWidth(), 150.0f / srcBitmap.getHeight());
        return Bitmap.createScaledBitmap(srcBitmap, (int) (srcBitmap.getWidth() * scale),
                (int) (scale * srcBitmap.getHeight()), true);
    }

    public static Bitmap getQQShareBitmap(Bitmap srcBitmap) {
        //按原比例缩放，使宽高都不超过150像素
        float scale = Math.min(150.0f / srcBitmap.getWidth(), 150.0f / srcBitmap.getHeight());
        // Scales exactly as getWxShareBitmap does, so the longer side becomes 150 pixels and the
        // aspect ratio is kept.
        return Bitmap.createScaledBitmap(srcBitmap, (int) (srcBitmap.getWidth() * scale),
                (int) (scale * srcBitmap.getHeight()), true);
    }





}
