/*
 * Stand-in for CheckVersionLib's update mission (com.allenliu.versionchecklib.v2.builder.
 * DownloadBuilder), not served here. executeMission sends the version request to the URL the app
 * gave, with its method and parameters, through OkHttp; on the main thread it hands the response
 * body to the app's RequestVersionListener (or the failure to onRequestVersionFailure) and, when
 * the listener returns a UIData, shows its title and text in a dialog. The stand-in downloads no
 * APK: choosing to update says that the download is not available here, and the download
 * settings below are only held.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private static final String TAG = "VersionChecker";
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private final RequestVersionBuilder requestBuilder;
    private final RequestVersionListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String downloadAPKPath;
    private boolean showNotification;
    private boolean showDownloadingDialog;
    private NotificationBuilder notificationBuilder;

    DownloadBuilder(RequestVersionBuilder requestBuilder, RequestVersionListener listener) {
        this.requestBuilder = requestBuilder;
        this.listener = listener;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public void executeMission(final Context context) {
        final Request request;
        try {
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            deliverFailure("bad request url: " + requestBuilder.requestUrl);
            return;
        }
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        deliverFailure("HTTP " + response.code());
                        return;
                    }
                    body = responseBody == null ? "" : responseBody.string();
                }
                mainHandler.post(() -> {
                    if (listener == null) {
                        return;
                    }
                    UIData uiData = listener.onRequestVersionSuccess(DownloadBuilder.this, body);
                    if (uiData != null) {
                        showVersionDialog(context, uiData);
                    }
                });
            }
        });
    }

    private Request buildRequest() {
        String url = requestBuilder.requestUrl;
        if (url == null) {
            throw new IllegalArgumentException("no url");
        }
        if (requestBuilder.requestMethod == HttpRequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : requestBuilder.requestParams.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return new Request.Builder().url(url).post(form.build()).build();
        }
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, Object> entry : requestBuilder.requestParams.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new Request.Builder().url(urlBuilder.build()).get().build();
    }

    private void deliverFailure(final String message) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRequestVersionFailure(message);
            }
        });
    }

    private void showVersionDialog(final Context context, final UIData uiData) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            Log.i(TAG, "update available but no screen to show it on: " + uiData.getTitle());
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    Log.i(TAG, "APK download not available: " + uiData.getDownloadUrl());
                    Toast.makeText(context, "Download not available", Toast.LENGTH_SHORT).show();
                })
                .show();
    }
}
