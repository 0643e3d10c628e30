/*
 * Takes a file address and name from the starting intent and downloads the file through the inner
 * OkHttpDownloadFile, which posts the DownloadListener callbacks back to the main thread.
 * onSuccess picks how to show the file by its extension: a PDF goes to showPdf, which renders on
 * its own worker thread and hands the bitmaps to addPage; a picture goes straight to addPage;
 * anything else goes to openWithOtherApp. docFile stays null until a download succeeds. While it
 * is null, a tap on the progress text retries the download and openWithOtherApp does nothing.
 */
package com.drareno.cangkuonline.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.pdf.source.DocumentSource;
import com.drareno.cangkuonline.pdf.utils.DownloadFile;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Viewer for a document attached to a form (extras "path", the file's address on the picture
 * server, and "docName", its file name). The file is downloaded into the cache; a PDF is rendered
 * page by page with Pdfium, a picture is shown as it is, and any other type is offered to another
 * app. A failed download can be retried.
 */
public class DocViewActivity extends BaseActivity implements DownloadFile.DownloadListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.layout_pages)
    LinearLayout layoutPages;
    @BindView(R.id.bt_open)
    TextView btOpen;
    /**
     * Created once in onCreate and kept so that a tap on the progress text can call reload with
     * the same address and name.
     */
    private DownloadFile downloadFile;
    /**
     * Set only in onSuccess; null means no download has finished yet.
     */
    private File docFile;
    private String docName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_view);
        ButterKnife.bind(this);
        String path = getIntent().getStringExtra("path");
        docName = getIntent().getStringExtra("docName");
        // Fallback name: a null path gives "document", otherwise the last path segment, so a path
        // ending in "/files/plan.pdf" gives "plan.pdf".
        if (docName == null || docName.trim().isEmpty()) {
            docName = path == null ? "document" : Uri.parse(path).getLastPathSegment();
        }
        title.setText(docName);
        // Hidden until a file turns out to be unshowable here or fails to render.
        btOpen.setVisibility(View.GONE);
        downloadFile = new OkHttpDownloadFile(this);
        downloadFile.download(path, docName);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        docFile = new File(destinationPath);
        tvProgress.setVisibility(View.GONE);
        // The extension is read from the saved file, whose name comes from docName, and
        // lower-cased so "Report.PDF" still matches "pdf".
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(docFile).toString()).toLowerCase(Locale.ROOT);
        if (ext.equals("pdf")) {
            showPdf(docFile);
        } else if (ext.matches("jpg|jpeg|png|gif|bmp|webp")) {
            Bitmap bitmap = BitmapFactory.decodeFile(destinationPath);
            // decodeFile returns null when the bytes cannot be decoded as a picture, and the open
            // button then offers another app instead.
            if (bitmap != null) {
                addPage(bitmap);
            } else {
                btOpen.setVisibility(View.VISIBLE);
            }
        } else {
            // Office and other files are left to an app that can show them.
            btOpen.setVisibility(View.VISIBLE);
            openWithOtherApp();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // The progress text doubles as the retry control; onViewClicked reloads on its tap while
        // docFile is still null.
        tvProgress.setVisibility(View.VISIBLE);
        tvProgress.setText("文件下载失败，点击重试");
        tips("文件下载失败:" + e.getMessage());
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        tvProgress.setVisibility(View.VISIBLE);
        // total is the body length cast to int, and it is -1 when the server sends no length, so
        // the text then shows no percentage. The long multiply keeps progress * 100 from
        // overflowing int: 4096 of 16384 bytes gives 25%.
        if (total > 0) {
            tvProgress.setText("正在下载 " + (progress * 100L / total) + "%");
        } else {
            tvProgress.setText("正在下载...");
        }
    }

    /**
     * Renders every page at the screen width on a worker thread, then adds them in order.
     */
    private void showPdf(File file) {
        showLoading();
        final int width = getResources().getDisplayMetrics().widthPixels;
        // Opens the downloaded file read-only as a descriptor for Pdfium and passes the password
        // through; showPdf passes null.
        DocumentSource source = (context, core, password) ->
                core.newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), password);
        new Thread(() -> {
            List<Bitmap> pages = new ArrayList<>();
            String error = null;
            PdfiumCore core = new PdfiumCore(DocViewActivity.this);
            PdfDocument document = null;
            try {
                document = source.createDocument(DocViewActivity.this, core, null);
                int count = core.getPageCount(document);
                for (int i = 0; i < count; i++) {
                    // Each page is opened before its size is read and before it is rendered.
                    core.openPage(document, i);
                    // Clamped to at least 1 so the height formula below never divides by zero.
                    int w = Math.max(core.getPageWidthPoint(document, i), 1);
                    int h = core.getPageHeightPoint(document, i);
                    // Scales the page to the screen width and keeps its shape: a 612 x 792 point
                    // page on a 1080 pixel wide screen gives 1080 * 792 / 612 = 1397 pixels high
                    // after integer division. The minimum of 1 keeps createBitmap from getting a
                    // zero height.
                    int bh = Math.max(width * h / w, 1);
                    Bitmap bitmap = Bitmap.createBitmap(width, bh, Bitmap.Config.ARGB_8888);
                    // Filled white first, so page areas the renderer leaves transparent show
                    // white.
                    bitmap.eraseColor(Color.WHITE);
                    core.renderPageBitmap(document, bitmap, i, 0, 0, width, bh);
                    pages.add(bitmap);
                }
            } catch (IOException | RuntimeException | UnsatisfiedLinkError | OutOfMemoryError e) {
                // Some throwables carry no message, so toString is used to still show their type.
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            } finally {
                // Runs on success and on failure; document is still null when opening the file
                // itself failed.
                if (document != null) {
                    core.closeDocument(document);
                }
            }
            final String err = error;
            // Views may only be touched on the main thread. Pages rendered before an error are
            // still shown, and then the error tip and the open button follow.
            runOnUiThread(() -> {
                hideLoading();
                for (Bitmap page : pages) {
                    addPage(page);
                }
                if (err != null) {
                    tips("文件打开失败:" + err);
                    btOpen.setVisibility(View.VISIBLE);
                }
            });
        }).start();
    }

    private void addPage(Bitmap bitmap) {
        ImageView page = new ImageView(this);
        // With MATCH_PARENT width and WRAP_CONTENT height, adjustViewBounds lets the view's height
        // follow the bitmap's aspect ratio.
        page.setAdjustViewBounds(true);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageBitmap(bitmap);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Layout margins are in pixels, not dp.
        params.bottomMargin = 10;
        layoutPages.addView(page, params);
    }

    private void openWithOtherApp() {
        if (docFile == null) {
            return;
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(docFile).toString()).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths; that case and a missing viewer both end in the same
            // tip.
            Uri uri = FileProvider.getUriForFile(this, "com.drareno.cangkuonline.fileprovider", docFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mime == null ? "*/*" : mime);
            // The receiving app can read the content URI only through this temporary grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, docName));
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            tips("没有可以打开此文件的应用");
        }
    }

    @OnClick({R.id.back, R.id.tv_progress, R.id.bt_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_progress:
                // Retries only until a file has been saved; after success the text is hidden.
                if (docFile == null) {
                    downloadFile.reload();
                }
                break;
            case R.id.bt_open:
                openWithOtherApp();
                break;
        }
    }

    /**
     * Downloads into the cache folder "doc" with OkHttp on a worker thread; the listener is called
     * on the main thread.
     */
    private class OkHttpDownloadFile implements DownloadFile {
        private final DownloadListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String url;
        private String name;
        private boolean running;

        OkHttpDownloadFile(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void download(String rul, String name) {
            // Keeps the arguments so reload can repeat the same request.
            this.url = rul;
            this.name = name;
            running = true;
            new Thread(() -> {
                File dir = new File(getCacheDir(), "doc");
                // Only the last name part is kept, so a name "a/b/report.pdf" is saved as
                // report.pdf in the cache's doc folder; a same-named earlier file is overwritten.
                File dest = new File(dir, new File(name).getName());
                try {
                    if (rul == null || rul.trim().isEmpty()) {
                        // Turned into an IOException so a missing address takes the normal failure
                        // path.
                        throw new IOException("no file address");
                    }
                    dir.mkdirs();
                    // Request.Builder.url throws IllegalArgumentException for an address it cannot
                    // parse, and the outer catch reports that like an I/O failure.
                    Request request = new Request.Builder().url(rul).build();
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        int total = (int) body.contentLength();
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            int done = 0;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                final int progress = done;
                                // Progress is posted after every buffer of up to 8192 bytes, so
                                // the main thread sees the running total grow in steps.
                                handler.post(() -> listener.onProgressUpdate(progress, total));
                            }
                        }
                    }
                    // Posted only after the streams are closed, so the file is complete when
                    // onSuccess reads it.
                    handler.post(() -> {
                        running = false;
                        listener.onSuccess(rul, dest.getAbsolutePath());
                    });
                } catch (IOException | IllegalArgumentException e) {
                    // Removes a partial file so a failed download leaves nothing behind to be read
                    // later.
                    dest.delete();
                    handler.post(() -> {
                        running = false;
                        listener.onFailure(e);
                    });
                }
            }).start();
        }

        @Override
        public void reload() {
            // Ignored while a download is running, so repeated taps on the retry text start at
            // most one download.
            if (!running) {
                download(url, name);
            }
        }
    }
}
