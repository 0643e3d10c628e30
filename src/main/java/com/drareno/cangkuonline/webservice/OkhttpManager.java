/*
 * Sends HTTP requests through one shared OkHttpClient and returns results to callers on the
 * Android main thread. Each public static method calls getInstance, which creates the single
 * instance on first use and rebuilds the static headers from stored preferences on every call. It
 * then hands off to a private underscore method that picks a request builder and passes the
 * Request to deliveryResult or deliveryResultFile. Those enqueue the call, and the send helpers
 * post the outcome through the main-thread Handler to a StringCallback or StreamCallback.
 * Depending on the builder, Param pairs become form fields, query parameters, JSON members, an
 * integer array or multipart parts; post alone runs synchronously and returns the raw Response.
 */
package com.drareno.cangkuonline.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.MyLanguageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpManager {

    /**
     * Shared by all requests and replaced as a whole on every getInstance call, so a request
     * carries the credentials and language stored when its entry point ran. Builders read it when
     * the Request is built, not when it is sent.
     */
    private static Headers headers;

    private static OkhttpManager mInstance;
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * OkHttp runs enqueue callbacks on its own worker threads, so every send helper posts through
     * this main-looper Handler and callbacks may touch views.
     */
    private Handler mDelivery;

    /**
     * Building the Handler on Looper.getMainLooper() rather than the current thread's looper lets
     * the instance be created from any thread.
     */
    public OkhttpManager() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(20, TimeUnit.SECONDS)//设置写入超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取数据超时时间
                .build();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * The instance is built once under a class lock, but the header block below runs on every
     * call. A changed stored user name, token or language therefore applies to the next request.
     * The context is used only for the language header.
     */
    public static OkhttpManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (OkhttpManager.class) {
                if (mInstance == null) {
                    mInstance = new OkhttpManager();
                }
            }
        }
        Map map = new HashMap();
        try {
            // The user name is URL-encoded because OkHttp's Headers rejects non-ASCII characters
            // in values, so a name with Chinese characters would otherwise throw. The other values
            // are put unencoded, and missing preferences become empty strings.
            map.put("UserName", URLEncoder.encode(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""), "UTF-8"));
            map.put("password", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.MIWENPASSWORD, ""));
            map.put("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, ""));
            map.put("token", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.TOKEN, ""));
            // The same stored token goes out twice: raw under token, and prefixed with Bearer
            // under Authorization.
            map.put("Authorization", "Bearer " + MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.TOKEN, ""));
            // The flag is stored as an int and defaults to 1 when absent; it is converted to a
            // String because header values must be strings.
            map.put("LoginFlag", String.valueOf(MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG, 1)));
            map.put("culture", MyLanguageUtils.getCurrentLanguageStr_server(context));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        headers = Headers.of(map);

        return mInstance;
    }

    /**
     * This still goes through getInstance, so the shared headers are refreshed, but the request it
     * builds carries none of them.
     */
    public static void postAsynTypeJsonWithoutHeader(Context context, final String url, final StringCallback callback, Param... params) {
        OkhttpManager.getInstance(context)._postAsynTypeJsonWithoutHeader(url, callback, params);
    }

    /**
     * 根据不同参数参情况提交	请求(json)
     *
     * @param url
     * @param callback
     * @param params
     */
    private void _postAsynTypeJsonWithoutHeader(final String url, final StringCallback callback, Param... params) {
        Request request = buildMultipartFormRequestTypeJsonWithoutHeader(url, params);
        deliveryResult(callback, request);
    }

    /**
     * Every Param value must be an Integer; keys are ignored and only the values reach the body.
     */
    public static void deleteAsynTypeJson(Context context, final String url, final StringCallback callback, Param... params) {
        OkhttpManager.getInstance(context)._deleteAsynTypeJson(url, callback, params);
    }

    /**
     * Sends the given JSONObject unchanged as the PUT body.
     */
    public static void putAsynTypeJson(Context context, final String url, final StringCallback callback, JSONObject jsonObject) {
        OkhttpManager.getInstance(context)._putAsynTypeJson(url, callback, jsonObject);
    }

    public static void postAsynTypeJson(Context context, final String url, final StringCallback callback, Param... params) {
        OkhttpManager.getInstance(context)._postAsynTypeJson(url, callback, params);
    }


    /**
     * Builds the same JSON body as postAsynTypeJson, but a successful body arrives as raw bytes
     * instead of text.
     */
    public static void postAsynTypeJsonStream(Context context, final String url, final StreamCallback callback, Param... params) {
        OkhttpManager.getInstance(context)._postAsynTypeJsonStream(url, callback, params);
    }


    /**
     * Sends each file as a multipart part under fileKey, with all params packed into one JSON text
     * part named json.
     */
    public static void postAsynTypeJson(Context context, final String url, final StringCallback callback, String fileKey, List<File> files, Param... params) {
        OkhttpManager.getInstance(context)._postAsynTypeJson(url, callback, fileKey, files, params);
    }

    /**
     * 根据不同参数参情况提交	请求(json)
     *
     * @param url
     * @param callback
     * @param params
     */
    private void _postAsynTypeJson(final String url, final StringCallback callback, Param... params) {
        Request request = buildMultipartFormRequestTypeJson(url, params);
        deliveryResult(callback, request);
    }

    private void _postAsynTypeJsonStream(final String url, final StreamCallback callback, Param... params) {
        Request request = buildMultipartFormRequestTypeJson(url, params);
        deliveryResultFile(callback, request);
    }

    /**
     * 根据不同参数参情况提交	请求(json)
     *
     * @param url
     * @param callback
     */
    private void _putAsynTypeJson(final String url, final StringCallback callback, JSONObject jsonObject) {
        Request request = buildMultipartFormRequestPutTypeJson(url, jsonObject);
        deliveryResult(callback, request);
    }

    private void _deleteAsynTypeJson(final String url, final StringCallback callback, Param... params) {
        Request request = buildMultipartFormRequestDeleteTypeJson(url, params);
        deliveryResult(callback, request);
    }

    /**
     * 上传文件	请求(json)
     *
     * @param url
     * @param callback
     * @param params
     * @param files
     * @param fileKey
     */
    private void _postAsynTypeJson(final String url, final StringCallback callback, String fileKey, List<File> files, Param... params) {
        Request request = buildMultipartFormRequestTypeJson(url, params, fileKey, files);
        deliveryResult(callback, request);
    }

    private void _postAsynTypeJson(final String url, final StringCallback callback, String fileKey, List<File> files, JSONObject jsonObject, Param... params) {
        Request request = buildMultipartFormRequestTypeJson(url, params, fileKey, files);
        deliveryResult(callback, request);
    }

    /**
     * Posts jsonBody as application/json exactly as given; the string is not checked for valid
     * JSON.
     */
    public static void postAsynTypeJson(Context context, final String url, final StringCallback callback, String jsonBody) {
        OkhttpManager.getInstance(context)._postAsynTypeJson(url, callback, jsonBody);
    }

    //提交json	请求
    private void _postAsynTypeJson(final String url, final StringCallback callback, String jsonBody) {

        Request request = buildMultipartFormRequestTypeJson(url, jsonBody);
        deliveryResult(callback, request);
    }


    /**
     * Posts params as an application/x-www-form-urlencoded body.
     */
    public static void postAsyn(Context context, final String url, final StringCallback callback, Param... params) {

        OkhttpManager.getInstance(context)._postAsyn(url, callback, params);
    }

    /**
     * Multipart post in which each Param becomes its own text part, unlike the JSON variant that
     * bundles them into one part.
     */
    public static void postAsyn(Context context, final String url, final StringCallback callback, String fileKey, List<File> files, Param... params) {
        OkhttpManager.getInstance(context)._postAsyn(url, callback, fileKey, files, params);
    }

    private void _postAsyn(final String url, final StringCallback callback, Param... params) {

        Request request = buildMultipartFormRequest(url, params);
        deliveryResult(callback, request);
    }

    private void _postAsyn(final String url, final StringCallback callback, String fileKey, List<File> files, Param... params) {
        Request request = buildMultipartFormRequest(url, params, fileKey, files);
        deliveryResult(callback, request);
    }


    /**
     * Runs the call on the calling thread and returns the Response without reading it. On Android
     * this must not run on the main thread, and the caller owns the Response and must close it.
     * Transport failures come back as a thrown IOException instead of a callback.
     */
    public static Response post(Context context, String url, Param... params) throws IOException {
        return OkhttpManager.getInstance(context)._post(url, params);
    }

    private Response _post(String url, Param... params) throws IOException {
        Request request = buildPostRequest(url, params);
        return mOkHttpClient.newCall(request).execute();
    }


    /**
     * Params become URL query parameters, and no body is sent.
     */
    public static void getAsyn(Context context, final String url, final StringCallback callback, Param... params) {
        OkhttpManager.getInstance(context)._getAsyn(url, callback, params);
    }

    private void _getAsyn(final String url, final StringCallback callback, Param... params) {
        Request request = buildMultipartFormRequestByGet(url, params);
        deliveryResult(callback, request);
    }

    /**
     * Builds the same form body as buildMultipartFormRequest. A null params array gives an empty
     * form, and every Param value must be non-null because toString is called on it.
     */
    private Request buildPostRequest(String url, Param[] params) {
        if (params == null) {
            params = new Param[0];
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Param param : params) {
            formBuilder.add(param.key, param.value.toString());
        }
        RequestBody requestBody = formBuilder.build();
        return new Request.Builder()
                .url(url)
                .headers(headers)
                .post(requestBody)
                .build();
    }

    /**
     * Enqueues the call and reports at most one outcome per request. Transport errors go to
     * onFailure(Request, IOException), a non-2xx status goes to onFailure(Response, int), and
     * otherwise the body text goes to onResponse.
     */
    private void deliveryResult(final StringCallback callback, Request request) {


        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                sendFailedStringCallback(call.request(), e, callback);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                try {


                    // isSuccessful means a status from 200 to 299. For example, a 404 goes to
                    // onFailure(response, 404) with the body left unread.
                    if (response.isSuccessful()) {

                        // The body is read here on the worker thread, so the main thread only
                        // receives a ready String. A read error partway through the body lands in
                        // the catch below.
                        sendSuccessStringCallback(response.body().string(), callback);
                    }else {
                        sendFailedCallback(response, response.code(), callback);
                    }

                } catch (final IOException e) {
                    sendFailedStringCallback(response.request(), e, callback);
                }

            }
        });
    }

    /**
     * Stream counterpart of deliveryResult. It catches any Exception rather than only IOException,
     * which matches StreamCallback.onFailure.
     */
    private void deliveryResultFile(final StreamCallback callback, Request request) {


        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                sendFailedStringCallback(call.request(), e, callback);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                try {


                    if (response.isSuccessful()) {

                        // bytes() loads the whole body into memory, so response size is limited by
                        // available heap.
                        sendSuccessStringCallback(response.body().bytes(), callback);
                    }else {
                        sendFailedCallback(response, response.code(), callback);
                    }

                } catch (final Exception e) {
                    sendFailedStringCallback(response.request(), e, callback);
                }

            }
        });
    }


    /**
     * A null callback is allowed and makes the request fire-and-forget; the null check runs on the
     * main thread just before delivery.
     */
    private void sendFailedStringCallback(final Request request, final IOException e, final StringCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(request, e);
                }
            }
        });
    }

    private void sendFailedCallback(final Response response, final int code, final StringCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(response, code);
                }
            }
        });
    }

    private void sendSuccessStringCallback(final String string, final StringCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {


                if (callback != null) {
                    callback.onResponse(string);
                }
            }
        });
    }

    private void sendFailedStringCallback(final Request request, final Exception e, final StreamCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(request, e);
                }
            }
        });
    }

    private void sendFailedCallback(final Response response, final int code, final StreamCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(response, code);
                }
            }
        });
    }

    private void sendSuccessStringCallback(final byte[] bytes, final StreamCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {


                if (callback != null) {
                    callback.onResponse(bytes);
                }
            }
        });
    }


    /**
     * Callers implement both failure overloads. The Request form receives network or read errors;
     * the Response form receives HTTP error statuses along with the code.
     */
    public interface StringCallback {
        void onFailure(Request request, IOException e);

        void onFailure(Response response, int code);

        void onResponse(String response);
    }
    /**
     * Same contract as StringCallback, except that the success payload is raw bytes and failures
     * are typed as Exception.
     */
    public interface StreamCallback {
        void onFailure(Request request, Exception e);

        void onFailure(Response response, int code);

        void onResponse(byte[] response);
    }


    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }


    /**
     * Serializes params into a JSON object and posts it without the shared headers.
     * FormBody.create is the inherited RequestBody.create, so the body is JSON text, not a form. A
     * duplicate key keeps the last value: a=1 then a=2 gives {"a":2}. A put that throws
     * JSONException is logged, and that key is skipped.
     */
    private Request buildMultipartFormRequestTypeJsonWithoutHeader(String url, Param[] params) {
        params = validateParam(params);

        JSONObject jsonObject = new JSONObject();
        for (Param param : params) {
            try {
                jsonObject.put(param.key, param.value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = FormBody.create(mediaType, jsonObject.toString());

        return new Request.Builder().url(url).post(requestBody).build();
    }

    /**
     * Turns the Param values into an int array sent as the DELETE body. Arrays.toString of values
     * 3 and 7 gives [3, 7], which parses as a JSON array. A non-Integer value throws
     * ClassCastException, and a null value throws NullPointerException on unboxing.
     */
    private Request buildMultipartFormRequestDeleteTypeJson(String url, Param[] params) {
        params = validateParam(params);

        int[] ids = new int[params.length];
        for (int i = 0; i < params.length; i++) {

            ids[i] = (Integer) params[i].value;

        }

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = FormBody.create(mediaType, Arrays.toString(ids));

        return new Request.Builder().url(url).headers(headers).delete(requestBody).build();
    }    private Request buildMultipartFormRequestTypeJson(String url, Param[] params) {
        // Uses the same JSON serialization as the header-less builder above, but this request
        // carries the shared headers.
        params = validateParam(params);

        JSONObject jsonObject = new JSONObject();
        for (Param param : params) {
            try {
                jsonObject.put(param.key, param.value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = FormBody.create(mediaType, jsonObject.toString());

        return new Request.Builder().url(url).headers(headers).post(requestBody).build();
    }

    /**
     * A null jsonObject throws NullPointerException here.
     */
    private Request buildMultipartFormRequestPutTypeJson(String url, JSONObject jsonObject) {


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return new Request.Builder().url(url).headers(headers).put(requestBody).build();
    }

    private Request buildMultipartFormRequestTypeJson(String url, JSONObject jsonObject, Param[] params, String fileKey, List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        Param[] values = validateParam(params);

        for (Param param : values) {
            try {
                jsonObject.put(param.key, param.value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (files != null) {    //使用多类型
            for (File file : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                builder.addFormDataPart(fileKey, file.getName(), fileBody);
            }
        }
        builder.addFormDataPart("json", jsonObject.toString());
        MultipartBody requestBody = builder.setType(MultipartBody.FORM).build();
        return new Request.Builder().url(url).headers(headers).post(requestBody).build();
    }

    /**
     * File parts come first, then one json part holding all params. With fileKey img, files a.jpg
     * and b.jpg, and Param id=5, the body has img=a.jpg, img=b.jpg and json={"id":5}. A null files
     * list leaves only the json part, and every file is labelled application/octet-stream whatever
     * its real type.
     */
    private Request buildMultipartFormRequestTypeJson(String url, Param[] params, String fileKey, List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        Param[] values = validateParam(params);
        JSONObject jsonObject = new JSONObject();
        for (Param param : values) {
            try {
                jsonObject.put(param.key, param.value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (files != null) {    //使用多类型
            for (File file : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                builder.addFormDataPart(fileKey, file.getName(), fileBody);
            }
        }
        builder.addFormDataPart("json", jsonObject.toString());
        MultipartBody requestBody = builder.setType(MultipartBody.FORM).build();
        return new Request.Builder().url(url).headers(headers).post(requestBody).build();
    }

    private Request buildMultipartFormRequestTypeJson(String url, String jsonBody) {

        RequestBody requestBody = FormBody.create(MediaType.parse("application/json"), jsonBody);

        return new Request.Builder().url(url).headers(headers).post(requestBody).build();
    }

    /**
     * FormBody.Builder percent-encodes keys and values, so callers pass them raw.
     */
    private Request buildMultipartFormRequest(String url, Param[] params) {

        params = validateParam(params);
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Param param : params) {
            formBuilder.add(param.key, param.value.toString());
        }
        RequestBody requestBody = formBuilder.build();
        return new Request.Builder().url(url).headers(headers).post(requestBody).build();

    }

    /**
     * Only values are URL-encoded; keys go in raw. For example, Param q="a b" and n=2 turn url
     * into url?q=a+b&n=2. The ? is appended unconditionally, so url must not already contain a
     * query. Null or empty params leave url untouched.
     */
    private Request buildMultipartFormRequestByGet(String url, Param[] params) {

        if (params != null && params.length > 0) {
            params = validateParam(params);
            StringBuilder strBuilder = new StringBuilder();

            int pos = 0;
            for (Param param : params) {
                if (pos > 0) {
                    strBuilder.append("&");
                }
                try {
                    strBuilder.append(String.format("%s=%s", param.key, URLEncoder.encode(param.value.toString(), "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                pos++;
            }
            url = String.format("%s?%s", url, strBuilder.toString());
        }
        return new Request.Builder().url(url).headers(headers).get().build();

    }

    /**
     * Unlike the JSON multipart builder, params come first, each as its own text part, followed by
     * the file parts.
     */
    private Request buildMultipartFormRequest(String url, Param[] params, String fileKey, List<File> files) {
        params = validateParam(params);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (Param param : params) {
            builder.addFormDataPart(param.key, param.value.toString());
        }
        if (files != null) {    //多类型
            for (File file : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                builder.addFormDataPart(fileKey, file.getName(), fileBody);
            }
        }
        MultipartBody requestBody = builder.setType(MultipartBody.FORM).build();
        return new Request.Builder().url(url).headers(headers).post(requestBody).build();
    }

    /**
     * A varargs call with no arguments already gives an empty array, so this only guards an
     * explicit null and lets every loop skip its own null check.
     */
    private Param[] validateParam(Param[] params) {
        if (params == null) {
            return new Param[0];
        } else {
            return params;
        }
    }


    /**
     * Key and value are package-private and read directly by the builders. The form, query and
     * multipart builders call value.toString(), so a Param made with the no-arg constructor must
     * have its value set first. The JSON builders put the value as it is, so numbers stay JSON
     * numbers.
     */
    public static class Param {
        public Param() {
        }

        public Param(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        String key;
        Object value;
    }


}
