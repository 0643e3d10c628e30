/*
 * Downloads one file over HTTP into the document cache directory, resuming from whatever part is
 * already on disk, and shows the progress. onCreate reads the URL and file name from the launching
 * intent and starts a worker thread. That thread first asks the server for the total size, then
 * requests the remaining bytes and writes them into the local file. The worker and the UI share
 * finishSize, fileSize and isDownload, and the worker reports only through handler messages: 0 for
 * progress, 1 for done, and -1 for failure.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.PathConstant;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Returns result code 1 with the file name and path when the download completes; on failure it
 * finishes with no result set.
 */
public class DownloadDialog extends Activity {
    @BindView(R.id.load)
    ProgressBar load;
    @BindView(R.id.label)
    TextView label;
    private String fileUrl = "";// 下载链接
    private String filename = "";// 保存文件名

    private long finishSize = 0;// 记录当前下载了多大文件
    /**
     * Stays 0 unless loadFileSize gets a 200 response, and can be -1 when the server sends no
     * length; at 0 or below, completion is only detected at end of stream.
     */
    private int fileSize = 0;// 记录文件大小
    /**
     * Read by both the worker and the handler; it is set false once the expected size is reached,
     * which ends the read loop.
     */
    private boolean isDownload = true;// 控制是否下载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        ButterKnife.bind(this);
        // Both extras are required: a missing extras bundle makes these calls throw. The path is
        // passed through UrlHelper.getURL before it is used.
        fileUrl = getIntent().getExtras().getString("path");
        filename = getIntent().getExtras().getString("docName");
        downloadFile();
    }


    // 下载文件（断点续传）
    private void downloadFile() {
        // 标记开始下载
        isDownload = true;
        // Network and file work run on a plain thread; UI updates happen only through handler
        // messages.
        new Thread(new Runnable() {
            public void run() {
                RandomAccessFile threadfile = null;
                BufferedInputStream bis = null;
                HttpURLConnection connection = null;
                try {
                    // 创建本地文件
                    File downloadFile = new File(PathConstant.PATH_DOC_ACHE+filename);
                    // Rejects names that resolve outside the cache directory, such as one
                    // containing "../"; the IOException ends up in the catch block as a -1
                    // failure.
                    if (!isInsideCacheDir(downloadFile)) {
                        throw new IOException("Invalid file name: " + filename);
                    }
                    if (!downloadFile.getParentFile().exists()) {
                        downloadFile.getParentFile().mkdirs();
                    }
                    // The "rwd" mode writes file content to the device synchronously on each
                    // write, and the file is created if it does not exist.
                    threadfile = new RandomAccessFile(downloadFile, "rwd");
                    // 设置HttpURLConnection请求的相关属性
                    URL url = new URL(UrlHelper.getURL(fileUrl));
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(3*1000);
                    connection.setReadTimeout(3*1000);
                    connection.setRequestMethod("GET");
                    // Runs a separate, blocking GET to set fileSize before the ranged request
                    // below; if it fails, fileSize keeps its old value.
                    loadFileSize();

                    // 获得已下载的文件长度
                    finishSize = downloadFile.length();
                    // 在http请求的头文件中设置续传的起始位置
                    connection.setRequestProperty("Range", "bytes=" + finishSize + "-");
                    // Resumes where the local file ends. For example, a 5000-byte partial file
                    // sends "bytes=5000-" and the next write starts at offset 5000.
                    threadfile.seek(finishSize);

                    connection.connect();
                    // A 200 reply instead of 206 means the server ignored the Range header and is
                    // sending the whole body, so the local file is truncated and rewritten from
                    // offset 0.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        finishSize = 0;
                        threadfile.setLength(0);
                        threadfile.seek(0);
                    }
                    // 获得InputStream对象
                    bis = new BufferedInputStream(connection.getInputStream());
                    byte[] buffer = new byte[1024 * 8];
                    // The loop ends at end of stream, or when a write brings finishSize up to
                    // fileSize.
                    while (isDownload) {
                        // 读取数据，读到末尾则结束
                        int length = bis.read(buffer);
                        if (-1 == length) {
                            // When the size is unknown, end of stream is the only point where
                            // completion is signalled.
                            if (fileSize <= 0) {
                                handler.sendEmptyMessage(1);
                            }
                            break;
                        }
                        // 将内容写入本地文件
                        threadfile.write(buffer, 0, length);
                        finishSize += length;
                        // With fileSize 20000, the third full buffer brings finishSize to 24576,
                        // which is not below 20000, so the download is marked finished.
                        if (fileSize > 0 && !(finishSize < fileSize)) {
                            isDownload = false;
                            // 下载完毕就给主线程发消息，改变界面
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure is reported as -1, which closes the screen without a result.
                    handler.sendEmptyMessage(-1);
                } finally {
                    // Each resource is closed only if it was opened, because an exception can
                    // occur before any of them exist.
                    try {
                        if (null != threadfile) {
                            threadfile.close();
                        }
                        if (null != bis) {
                            bis.close();
                        }
                        if (null != connection) {
                            connection.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Runs on the thread that created the activity, so the views are updated there.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A progress message that arrives after isDownload turned false skips this branch and
            // falls through to the completion branch.
            if (0 == msg.what && isDownload) {
                load.setMax(fileSize);
                // Progress is in bytes. For example, fileSize 20000 and finishSize 8192 show a bar
                // at 8192 of 20000.
                load.setProgress((int) finishSize);
                label.setText(Long.toString(finishSize));
            } else if (-1 == msg.what) {
                // A failed download hands back no file: the result stays cancelled.
                DownloadDialog.this.finish();
            } else {
                // Result code 1 plus the "filename" and "filepath" extras tell the caller where
                // the saved file is.
                Intent data = new Intent();
                data.putExtra("filename",filename);
                data.putExtra("filepath",PathConstant.PATH_DOC_ACHE+filename);
                setResult(1,data);
                DownloadDialog.this.finish();
            }
        }
    };


    /**
     * Both paths are canonicalized first, so "..", "." and symbolic links are resolved before the
     * prefix check.
     */
    private boolean isInsideCacheDir(File file) throws IOException {
        String basePath = new File(PathConstant.PATH_DOC_ACHE).getCanonicalPath();
        // The trailing separator stops a sibling folder with a longer name, such as base "/x/doc"
        // against "/x/docs/a", from passing the prefix test.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    // 获取文件总大小
    private void loadFileSize() {
        HttpURLConnection connection = null;
        try {
            String strUrl = UrlHelper.getURL(fileUrl);
            // 创建一个URL对象
            URL url = new URL(strUrl);
            // 创建一个HTTP连接
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(3 * 1000);
            connection.setReadTimeout(3 * 1000);
            connection.setRequestMethod("GET");
            // getResponseCode sends the request itself, so this call alone performs the full GET.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 获得返回的内容长度
                fileSize = connection.getContentLength();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != connection) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
