/*
 * Stand-in for zpSDK.zpSDK.zpBluetoothPrinter, the vendor driver of a Bluetooth label printer,
 * which is not served here. The printer is not rebuilt and no Bluetooth traffic is made: a
 * connection opens for any well-formed Bluetooth address and stays open for the process, as the
 * driver's does, and each bitmap sent is kept in memory (a copy, with its place on the label) for a
 * run to look at through getPrintedLabels(). A bad address, no connection or no bitmap fails.
 */
package zpSDK.zpSDK;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class zpBluetoothPrinter {
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_NONE = 0;

    private static String sConnectedAddress;
    private static final List<PrintedLabel> sPrinted = Collections.synchronizedList(new ArrayList<PrintedLabel>());

    public zpBluetoothPrinter(Context context) {
    }

    public int getPrintersState() {
        synchronized (zpBluetoothPrinter.class) {
            return sConnectedAddress != null ? STATE_CONNECTED : STATE_NONE;
        }
    }

    public boolean openPrinterSync(String address) {
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address.toUpperCase())) {
            return false;
        }
        synchronized (zpBluetoothPrinter.class) {
            sConnectedAddress = address.toUpperCase();
        }
        return true;
    }

    /**
     * Places units are 0.1 mm.
     */
    public boolean drawBitmap(Bitmap bitmap, int x, int y, int width, int height, int rotate, int pageType) {
        String address;
        synchronized (zpBluetoothPrinter.class) {
            address = sConnectedAddress;
        }
        if (address == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        if (copy == null) {
            return false;
        }
        sPrinted.add(new PrintedLabel(address, copy, x, y, width, height, rotate, pageType));
        return true;
    }

    /**
     * Not part of the driver: the labels sent so far, oldest first.
     */
    public static List<PrintedLabel> getPrintedLabels() {
        synchronized (sPrinted) {
            return new ArrayList<>(sPrinted);
        }
    }

    /**
     * Not part of the driver: one drawBitmap call as the printer received it.
     */
    public static class PrintedLabel {
        public final String address;
        public final Bitmap bitmap;
        public final int x;
        public final int y;
        public final int width;
        public final int height;
        public final int rotate;
        public final int pageType;

        PrintedLabel(String address, Bitmap bitmap, int x, int y, int width, int height, int rotate, int pageType) {
            this.address = address;
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.rotate = rotate;
            this.pageType = pageType;
        }
    }
}
