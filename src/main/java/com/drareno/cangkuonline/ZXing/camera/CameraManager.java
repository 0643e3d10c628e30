/*
 * Owns the one android.hardware.Camera used for scanning, shared through the static init/get
 * holder. openDriver opens the camera once, sets the preview size and focus mode in configure, and
 * attaches the SurfaceHolder. startPreview and stopPreview toggle previewing, which both
 * requestPreviewFrame and requestAutoFocus require. Each frame request posts one NV21 buffer with
 * the preview size to a Handler, and buildLuminanceSource turns that buffer into decoder input,
 * rotating it in portrait. Every public method that uses the camera is synchronized on the
 * instance.
 */
package com.drareno.cangkuonline.ZXing.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 摄像头管理：打开/关闭后置摄像头、预览，并把预览帧交给解码线程。
 * One instance per process (init/get); the camera is held from openDriver until closeDriver.
 */
public final class CameraManager {
    private static final String TAG = CameraManager.class.getSimpleName();
    /**
     * Wait after each focus attempt before the caller's message arrives; CaptureActivityHandler
     * uses that message to focus again.
     */
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    /**
     * Set by the first init call; get returns null before that.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    /**
     * The size the camera reports after configure; requestPreviewFrame labels every frame with it.
     */
    private int previewWidth;
    private int previewHeight;

    public static void init(Context context) {
        // Later calls keep the first instance; storing the application context keeps any Activity
        // out of the static field.
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * 打开摄像头并把预览输出到 holder；已打开时只换预览目标。
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // A second call only swaps the preview surface and keeps the open camera and its settings.
        if (camera == null) {
            camera = Camera.open();
            // Camera.open() returns null on a device without a back-facing camera.
            if (camera == null) {
                throw new IOException("No camera");
            }
            configure(camera);
        }
        camera.setPreviewDisplay(holder);
    }

    private void configure(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        boolean portrait = isPortrait();
        // The sensor is landscape; in portrait the screen's long side matches the preview width.
        int wantWidth = portrait ? Math.max(screenWidth, screenHeight) : screenWidth;
        int wantHeight = portrait ? Math.min(screenWidth, screenHeight) : screenHeight;
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            // The size whose pixel count is nearest the wanted area wins, and ties keep the
            // earlier one; the products are taken as long. Example: a 1080x1920 portrait screen
            // asks for 2073600 pixels, so 1920x1080 (diff 0) beats 1280x720 (diff 1152000).
            long bestDiff = Long.MAX_VALUE;
            for (Camera.Size size : sizes) {
                long diff = Math.abs((long) size.width * size.height - (long) wantWidth * wantHeight);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // If the device rejects the set, the camera keeps its own values, and the read-back below
        // records them.
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "Camera rejected parameters", e);
        }
        // Reads the size the camera really uses, so frames are labelled correctly even if
        // setParameters failed.
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size != null) {
            previewWidth = size.width;
            previewHeight = size.height;
        }
        if (portrait) {
            // Turns only the on-screen preview; frame data stay in sensor orientation, which is
            // why buildLuminanceSource rotates them.
            camera.setDisplayOrientation(90);
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // Stopping first clears the pending frame callback, so no frame arrives for a released
            // camera.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized Camera getCamera() {
        return camera;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 请求下一帧预览：帧数据作为 message 的 obj，宽高为 arg1/arg2，发给 handler。
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera == null || !previewing) {
            return;
        }
        // Fires for one frame only; CaptureActivityHandler asks again after each failed decode.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                if (data != null && handler != null) {
                    Message.obtain(handler, message, previewWidth, previewHeight, data).sendToTarget();
                }
            }
        });
    }

    /**
     * 请求对焦，对焦结束后隔一段时间把 message 发给 handler（用于循环对焦）。
     */
    public synchronized void requestAutoFocus(final Handler handler, final int message) {
        if (camera == null || !previewing) {
            return;
        }
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (handler != null) {
                        // Sent whether or not focusing succeeded, so the focus loop keeps running.
                        handler.sendMessageDelayed(handler.obtainMessage(message), AUTO_FOCUS_INTERVAL_MS);
                    }
                }
            });
        } catch (RuntimeException e) {
            // Cameras without auto focus refuse the call; scanning goes on with a fixed focus.
            Log.w(TAG, "Auto focus failed", e);
        }
    }

    /**
     * 由预览帧（NV21，亮度在前 width*height 字节）构建解码用的亮度源；竖屏时先把画面转正。
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // A frame that does not match the configured size cannot be read.
        if (width <= 0 || height <= 0 || data.length < width * height) {
            throw new IllegalArgumentException("Frame does not match the preview size");
        }
        // Rotates the luminance plane a quarter turn clockwise: pixel (x, y) of a width×height
        // frame goes to row x, column height-1-y. Example: in a 4x2 frame, (0,0) lands at index
        // 0*2+2-0-1 = 1, the top-right of the 2x4 result.
        if (isPortrait()) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[y * width + x];
                }
            }
            // Width and height swap for the rotated buffer, and the whole image is used as the
            // crop area.
            return new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }

    private boolean isPortrait() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
