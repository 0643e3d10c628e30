/*
 * Drives the scan loop between the main thread and a decode thread. The constructor builds the
 * reader hints, starts the HandlerThread with its DecodeHandler and calls restartPreviewAndDecode.
 * That call sets PREVIEW and asks CameraManager for one frame, sent to decodeHandler, and a focus
 * round, sent to this handler. Each frame returns as DECODE_SUCCEEDED or DECODE_FAILED. A failure
 * requests the next frame while in PREVIEW; a success sets SUCCESS and gives the Result to the
 * activity, and the loop stays paused until restartPreviewAndDecode runs again.
 */
package com.drareno.cangkuonline.ZXing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.drareno.cangkuonline.ZXing.camera.CameraManager;
import com.drareno.cangkuonline.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * 扫码界面的消息处理：在主线程上驱动 预览 -> 解码 -> 结果 的循环，解码在单独的线程里进行。
 */
public final class CaptureActivityHandler extends Handler {
    /**
     * Message codes: DECODE and QUIT go to the decode thread, the others to this handler.
     */
    private static final int AUTO_FOCUS = 1;
    private static final int DECODE = 2;
    private static final int DECODE_SUCCEEDED = 3;
    private static final int DECODE_FAILED = 4;
    private static final int QUIT = 5;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * PREVIEW requests frames and focus, SUCCESS is paused after a result, and DONE is shut down.
     */
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        // Bound to the main looper, so results reach the activity on the UI thread whichever
        // thread builds the handler.
        super(Looper.getMainLooper());
        this.activity = activity;
        final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Null formats means every format the reader knows.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, hints);
        // Starting in SUCCESS lets the call below take its SUCCESS to PREVIEW branch and request
        // the first frame.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // Focus is requested again after each round as long as the preview is decoding.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                // Decoding pauses after a code until restartPreviewAndDecode.
                state = State.SUCCESS;
                activity.handleDecode((Result) message.obj, null);
                break;
            case DECODE_FAILED:
                // No code in that frame: try the next one.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 停止预览与解码线程，返回后不会再有解码结果送达。
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        // The decode looper ends after handling QUIT; the join waits at most 500 ms for the thread
        // to finish.
        decodeHandler.sendEmptyMessage(QUIT);
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for callers further up.
            Thread.currentThread().interrupt();
        }
        // Removes results and focus requests already queued, so a late DECODE_SUCCEEDED cannot
        // reach handleDecode after shutdown.
        removeMessages(AUTO_FOCUS);
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    /**
     * 重新开始取帧解码（上一次扫码成功后调用）。
     */
    public void restartPreviewAndDecode() {
        // Does nothing in PREVIEW or DONE, so repeated calls start at most one loop and a quit
        // handler stays stopped.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().startPreview();
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
            activity.drawViewfinder();
        }
    }

    /**
     * Runs on the decode thread: one preview frame in, DECODE_SUCCEEDED or DECODE_FAILED out.
     */
    private static final class DecodeHandler extends Handler {
        private final Handler resultHandler;
        /**
         * Created and used on the decode thread only, through this looper.
         */
        private final MultiFormatReader reader = new MultiFormatReader();

        DecodeHandler(Looper looper, Handler resultHandler, Map<DecodeHintType, Object> hints) {
            super(looper);
            this.resultHandler = resultHandler;
            reader.setHints(hints);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case DECODE:
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                    break;
                case QUIT:
                    getLooper().quit();
                    break;
                default:
                    break;
            }
        }

        /**
         * A frame of the wrong size throws IllegalArgumentException from buildLuminanceSource and
         * counts as a failure, like a frame with no code, so the loop goes on.
         */
        private void decode(byte[] data, int width, int height) {
            Result result = null;
            try {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                        CameraManager.get().buildLuminanceSource(data, width, height)));
                result = reader.decodeWithState(bitmap);
            } catch (ReaderException | IllegalArgumentException e) {
                // Not found or unreadable: reported as a failed frame.
            } finally {
                // Runs after every attempt, found or not.
                reader.reset();
            }
            if (result != null) {
                Message.obtain(resultHandler, DECODE_SUCCEEDED, result).sendToTarget();
            } else {
                Message.obtain(resultHandler, DECODE_FAILED).sendToTarget();
            }
        }
    }
}
