/*
 * Keeps a local image cache in step with a JSON list handed to the service. For each entry it
 * builds a file name from the title plus ".jpg", prefixes the image URL and the link URL with what
 * EditHelper.CheckHttp returns, and queues a download when that file is not cached yet. It then
 * deletes cached files whose names are not in the list. Downloads run asynchronously on OkHttp.
 * Each saved image is re-encoded as JPEG, and its link URL is stored in the image
 * SharedPreferences under the file name.
 */
package com.drareno.cangkuonline.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.drareno.cangkuonline.helper.EditHelper;
import com.drareno.cangkuonline.utils.PathConstant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownLoadImageService extends Service {
    /**
     * These four fields are overwritten for every entry in onStartCommand. Each DownloadImg
     * captures its own values at construction, so later entries do not change a pending download.
     */
    private String jsonStr="";
    private String imgName="";
    private String imgurl="";
    private String url="";
    /**
     * Opened in onCreate before any onStartCommand runs; maps each cached file name to its link
     * URL.
     */
    private SharedPreferences mSharedPreferencesImg;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSharedPreferencesImg = this.getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_Img,MODE_PRIVATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any exception raised during the pass is caught and printed. Examples are a missing
        // "json" extra, malformed JSON or a missing field, and the service still returns normally.
        try {
            jsonStr= intent.getStringExtra("json");
            //获取原有数据
            File f=new File(PathConstant.PATH_ACHE);
            // This is null when the directory is missing or unreadable; containStr treats a null
            // array as containing nothing.
            String[] cachedNames =f.list();

            //下载本地没有的图片
            JSONArray jsonArray=new JSONArray(jsonStr);
            // Collects every name in the incoming list so that the cleanup pass can tell which
            // cached files are still wanted.
            String[] listedNames = new String[jsonArray.length()];
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                // For example, the title "A" becomes the file name "A.jpg", which is both the
                // cache file and the preference key.
                imgName =jsonObject.getString("title")+".jpg";
                imgurl = jsonObject.getString("PicURL");
                String withhttp = EditHelper.CheckHttp(imgurl);
                imgurl=withhttp+imgurl;
                url=jsonObject.getString("URL");
                String withhttpurl= EditHelper.CheckHttp(url);
                url=withhttpurl+url;
                listedNames[i]=imgName;
                // Downloads only when the name is not already listed and the resolved path stays
                // inside the cache directory. A title containing "../" therefore cannot place a
                // file elsewhere.
                if (!containStr(cachedNames,imgName)&&isInCacheDir(new File(PathConstant.PATH_ACHE+imgName))){
                    new DownloadImg(imgurl,imgName,url).loading();
                }
            }
            //删除不用的数据
            for (int y=0;y<cachedNames.length;y++){
                if (!containStr(listedNames,cachedNames[y])){
                    File img=new File(PathConstant.PATH_ACHE+cachedNames[y]);
                    img.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Canonicalizes both paths, resolving ".." and symbolic links, and appends a separator to the
     * base. Without that separator a cache directory "/x/img" would also match "/x/img2/a.jpg".
     */
    private static boolean isInCacheDir(File file) throws IOException {
        String base = new File(PathConstant.PATH_ACHE).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Exact, case-sensitive linear search that stops at the first hit; a null or empty array
     * yields false.
     */
    private Boolean containStr(String[] names,String target){
        Boolean isHave=false;
        if (names!=null&&names.length>0){
            for (String name:names) {
                if (name.equals(target)){
                    isHave=true;
                    break;
                }
            }
        }
        return isHave;
    }


    /**
     * One queued fetch of one entry's image, holding the image URL, the file name and the link URL
     * it needs once the response arrives.
     */
    class DownloadImg {

        private String picurl;
        private String name;
        private String url;
        public DownloadImg(String picurl, String name,String url) {
            this.picurl = picurl;
            this.url=url;
            this.name = name;
        }

        /**
         * Builds a new OkHttpClient per image, and the callback runs on an OkHttp worker thread. A
         * failed request writes nothing, so a later run with the same entry finds the file absent
         * and requests it again.
         */
        public void loading() {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().get().url(picurl).build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream bis = response.body().byteStream();
                    // Decodes before writing anything, so a body that does not decode to an image
                    // leaves neither a file nor a preference entry.
                    Bitmap bitmap = BitmapFactory.decodeStream(bis);
                    response.body().close();
                    if (bitmap == null) {
                        return;
                    }
                    File file = new File(PathConstant.PATH_ACHE + name);
                    file.createNewFile();// 新建文件
                    FileOutputStream fos = new FileOutputStream(file);// 写出流对象
                    // Always re-encodes as JPEG at quality 100, whatever the source format was.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);// 保存图片
                    // commit() writes synchronously, which is acceptable here because this
                    // callback is already off the main thread.
                    mSharedPreferencesImg.edit().putString(name, url).commit();
                    fos.flush();
                    fos.close();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
