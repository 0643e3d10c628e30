/*
 * Base for barcode-scanning screens: the camera preview is shown on a surface, and decoding runs
 * on a background HandlerThread while the main-thread handler decides what each result means.
 * Frames are scanned one at a time: startScan asks CameraManager for one preview frame for
 * decodeHandler; the decode handler sends back DECODE_SUCCEEDED or DECODE_FAILED; a failure asks
 * for the next frame. A success clears isScanning and calls onSuccess, so a subclass must call
 * startScan to scan again. The camera opens only when permission and a surface are both present,
 * and whichever arrives last starts it; onPause stops the preview and closes the camera, and
 * onResume starts again.
 */
package com.drareno.custom;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ZXing.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义扫码界面的基类：布局 activity_scan，打开相机预览并逐帧识别条码/二维码。
 * 识别到一个码后暂停识别并回调 onSuccess，子类处理完后调用 startScan 继续扫码。
 */
public abstract class CustomScanActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * Only a permission result with this code is handled in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;
    /**
     * DECODE goes to decodeHandler and the other three codes go to mainHandler, so sharing the
     * value 1 with REQUEST_CODE_PERMISSION is harmless.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int AUTO_FOCUS = 4;

    protected ImageButton light;//闪光灯开关
    private SurfaceView surfaceView;
    private boolean hasSurface;
    private boolean isPermissionGranted;
    /**
     * Scanning is wanted; every frame and focus re-request checks it, so a message that arrives
     * after stopScan or after a success is dropped.
     */
    private boolean isScanning;
    /**
     * Reset to off in onPause, together with the icon.
     */
    private boolean isTorchOn;
    private HandlerThread decodeThread;
    private Handler decodeHandler;

    /**
     * Bound to the main looper, so onSuccess and the re-requests run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DECODE_SUCCEEDED:
                    // Scanning pauses on a code until the subclass calls startScan again.
                    if (isScanning) {
                        isScanning = false;
                        onSuccess(new MPScanResult(((Result) msg.obj).getText()));
                    }
                    break;
                case DECODE_FAILED:
                    if (isScanning) {
                        // A frame without a code leads to a request for the next frame, which
                        // keeps the loop going one frame at a time.
                        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                    }
                    break;
                case AUTO_FOCUS:
                    if (isScanning) {
                        // Each AUTO_FOCUS message that comes back asks for focus again while
                        // scanning, so focusing repeats.
                        CameraManager.get().requestAutoFocus(mainHandler, AUTO_FOCUS);
                    }
                    break;
            }
        }
    };

    /**
     * 扫码成功
     */
    public abstract void onSuccess(MPScanResult result);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Must come before any CameraManager.get() call in this class.
        CameraManager.init(getApplication());
        surfaceView = findViewById(R.id.preview_view);
        surfaceView.getHolder().addCallback(this);
        light = findViewById(R.id.light);
        light.setImageResource(R.mipmap.flash_off);
        light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTorch();
            }
        });

        decodeThread = new HandlerThread("scan-decode");
        decodeThread.start();
        // The MultiFormatReader is used only on the decode thread, so it is never shared between
        // threads.
        decodeHandler = new Handler(decodeThread.getLooper()) {
            private final MultiFormatReader reader = new MultiFormatReader();

            @Override
            public void handleMessage(Message msg) {
                if (msg.what != DECODE) {
                    return;
                }
                Result result = null;
                try {
                    // The handler expects msg.obj to hold the frame bytes, and arg1 and arg2 the
                    // two sizes passed to buildLuminanceSource; an IllegalArgumentException from
                    // that call also counts as a frame without a code.
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                            CameraManager.get().buildLuminanceSource((byte[]) msg.obj, msg.arg1, msg.arg2))));
                } catch (ReaderException | IllegalArgumentException e) {
                    // no code in this frame
                } finally {
                    // Clears what decodeWithState kept, so each frame is decoded on its own.
                    reader.reset();
                }
                if (result != null) {
                    mainHandler.obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
                } else {
                    mainHandler.sendEmptyMessage(DECODE_FAILED);
                }
            }
        };

        // Without permission, onResume does nothing until onRequestPermissionsResult grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            isPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPermissionGranted) {
            startScan();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopScan();
        isTorchOn = false;
        light.setImageResource(R.mipmap.flash_off);
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // Pending results are dropped so that onSuccess cannot run after destruction; quitting the
        // looper discards frames still queued for decoding.
        mainHandler.removeCallbacksAndMessages(null);
        decodeThread.quit();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Bounded by both arrays in case their lengths differ.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result means the request was interrupted; it counts as denied.
        if (grantResults.length > 0 && denied.isEmpty()) {
            onPermissionGranted();
        } else {
            // Example: an interrupted request gives grantResults of length 0, so denied is empty;
            // CAMERA is added so the settings prompt still has a permission to name.
            if (denied.isEmpty()) {
                denied.add(Manifest.permission.CAMERA);
            }
            gotoPermissionSetting(denied);
        }
    }

    /**
     * 获得相机权限，开始扫码
     */
    protected void onPermissionGranted() {
        isPermissionGranted = true;
        startScan();
    }

    /**
     * 没有相机权限：提示去系统设置中开启，不去则关闭页面
     */
    protected void gotoPermissionSetting(List<String> permissions) {
        // The dialog cannot be cancelled, so the user must pick a button, and both buttons close
        // this screen.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.rights_dialog_title, getString(R.string.permisson_scan)))
                .setMessage(getString(R.string.rights_dialog_tips, getString(R.string.app_name), getString(R.string.permisson_scan)))
                .setNegativeButton(R.string.rights_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setPositiveButton(R.string.rights_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        // The screen closes after sending the user to settings, so granting
                        // permission there does not resume it; the scanner has to be opened again.
                        finish();
                    }
                })
                .show();
    }

    /**
     * 开始（继续）扫码
     */
    public void startScan() {
        // The isFinishing check stops a restart while the screen is closing, for example after the
        // permission dialog.
        if (!isPermissionGranted || isFinishing()) {
            return;
        }
        // Set before the surface check so that surfaceCreated knows to start the camera.
        isScanning = true;
        // Without a surface the camera starts from surfaceCreated.
        if (!hasSurface) {
            return;
        }
        try {
            CameraManager.get().openDriver(surfaceView.getHolder());
        } catch (IOException | RuntimeException e) {
            // The camera is missing or held by another app.
            e.printStackTrace();
            // Cleared so that a later surfaceCreated does not retry the failed open.
            isScanning = false;
            return;
        }
        CameraManager.get().startPreview();
        // A leftover failure would request a second frame alongside the one requested below.
        mainHandler.removeMessages(DECODE_FAILED);
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        CameraManager.get().requestAutoFocus(mainHandler, AUTO_FOCUS);
    }

    /**
     * 暂停扫码，相机预览停止
     */
    public void stopScan() {
        // Cleared before the queue is emptied, so a result posted by the decode thread after the
        // removals is still ignored.
        isScanning = false;
        mainHandler.removeMessages(DECODE_SUCCEEDED);
        mainHandler.removeMessages(DECODE_FAILED);
        mainHandler.removeMessages(AUTO_FOCUS);
        // Only the preview stops; the camera stays open until onPause calls closeDriver.
        CameraManager.get().stopPreview();
    }

    private void switchTorch() {
        Camera camera = CameraManager.get().getCamera();
        // Null before the camera is opened; the tap is ignored then.
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(isTorchOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            // Flipped only after setParameters succeeds, so the flag and icon match the camera
            // when it throws.
            isTorchOn = !isTorchOn;
            light.setImageResource(isTorchOn ? R.mipmap.flash_on : R.mipmap.flash_off);
        } catch (RuntimeException e) {
            // no flash on this camera
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a repeated callback for a surface that is already known.
        if (!hasSurface) {
            hasSurface = true;
            if (isScanning) {
                startScan();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not closed here; onPause does that.
        hasSurface = false;
    }
}
