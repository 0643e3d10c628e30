/*
 * Drives printing and sharing end to end through the app's activities under Robolectric. Each test
 * logs in first, then builds every screen from the intent the previous screen launched, and
 * delivers activity results back by hand. PdfiumCore is replaced by a shadow that maps each Pdfium
 * document handle to a loaded PDFBox document, so page counts, sizes and bitmaps come from PDFBox.
 * newDocument must run before the other shadow calls, and closeDocument drops the entry. Outcomes
 * are read from toasts, dialogs, the pages MemoryPrinter records and the QR image written to the
 * photo cache.
 */
package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.HistoryDjDetailsRukuAndChukuNewActivity;
import com.drareno.cangkuonline.activity.LoginUserActivity;
import com.drareno.cangkuonline.activity.PrintConfigurationActivity;
import com.drareno.cangkuonline.activity.PrintActivity;
import com.drareno.cangkuonline.activity.PrintConnectActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.activity.SuccessActivity;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.PathConstant;
import com.melbebex.www.jcprintersdk.printer.MemoryPrinter;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Printing and sharing through the app's screens against the stand-in server, as
 * 总览公司's admin. Pdfium's Android native library can't load on this host, so its calls render
 * the served PDF with Apache PDFBox here.
 */
@Config(qualifiers = "+h1600dp", instrumentedPackages = "com.shockwave.pdfium",
        shadows = PrintShareTest.ShadowPdfiumCore.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintShareTest extends AppTest {

    /** PdfiumCore's rendering with Apache PDFBox in place of the native library. */
    @Implements(PdfiumCore.class)
    public static class ShadowPdfiumCore {
        /**
         * Holds the PDFBox document for each handle that newDocument returned. The map is static,
         * so it is shared by every test in the run, and an entry stays until closeDocument removes
         * it. A handle that never went through newDocument gets null here, and the page methods
         * then fail with a NullPointerException.
         */
        private static final Map<PdfDocument, PDDocument> OPEN = new HashMap<>();

        @Implementation
        protected PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
            // The PdfDocument is built reflectively and only serves as the map key. The
            // descriptor's whole content is read into memory and parsed by PDFBox.
            PdfDocument document = ReflectionHelpers.callConstructor(PdfDocument.class);
            OPEN.put(document, Loader.loadPDF(new FileInputStream(fd.getFileDescriptor()).readAllBytes()));
            return document;
        }

        @Implementation
        protected int getPageCount(PdfDocument document) {
            // The page count comes straight from the PDFBox document.
            return OPEN.get(document).getNumberOfPages();
        }

        @Implementation
        protected long openPage(PdfDocument document, int page) {
            // No native page object exists, so the page index itself is returned as the page
            // pointer. The other shadow methods take the index directly.
            return page;
        }

        @Implementation
        protected int getPageWidth(PdfDocument document, int page) {
            // Converts the media box width from points to pixels at the display density, as
            // pixels() does. For example, 595 points at 160 dpi gives round(595 * 160 / 72) =
            // 1322.
            return pixels(OPEN.get(document).getPage(page).getMediaBox().getWidth());
        }

        @Implementation
        protected int getPageHeight(PdfDocument document, int page) {
            return pixels(OPEN.get(document).getPage(page).getMediaBox().getHeight());
        }

        @Implementation
        protected void renderPageBitmap(PdfDocument document, Bitmap bitmap, int page, int x, int y, int w, int h)
                throws IOException {
            // The page drawn w x h at (x, y) over what the bitmap holds, cut to the bitmap.
            PDRectangle box = OPEN.get(document).getPage(page).getMediaBox();
            // The bitmap's current pixels are copied into an ARGB BufferedImage, so the page is
            // drawn over what the bitmap already holds rather than over an empty image.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, width, height, pixels, 0, width);
            Graphics2D graphics = image.createGraphics();
            // Moves the origin to (x, y) so the page's top-left corner lands there in the bitmap.
            graphics.translate(x, y);
            // PDFBox first clears the page's area with the background colour (black unless set).
            graphics.setBackground(java.awt.Color.WHITE);
            // The scale maps page points onto the requested w x h. For example, a 595-point-wide
            // page drawn at w = 1322 is scaled by about 2.22 horizontally.
            new PDFRenderer(OPEN.get(document)).renderPageToGraphics(page, graphics, w / box.getWidth(), h / box.getHeight());
            graphics.dispose();
            // getRGB refills the same pixels array and returns it, and setPixels writes the drawn
            // image back into the Android bitmap.
            bitmap.setPixels(image.getRGB(0, 0, width, height, pixels, 0, width), 0, width, 0, 0, width, height);
        }

        @Implementation
        protected void closeDocument(PdfDocument document) throws IOException {
            // remove hands back the PDFBox document to close. Closing the same handle a second
            // time finds no entry and throws a NullPointerException.
            OPEN.remove(document).close();
        }

        private static int pixels(float points) {
            // A point is 1/72 inch, so points times dots per inch divided by 72 gives pixels,
            // rounded to the nearest whole pixel.
            return Math.round(points * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().densityDpi / 72f);
        }
    }

    /** Logs in as 总览公司's admin, whose documents and print templates the tests print. */
    private static void loginOverview() {
        LoginUserActivity user = submitLogin(Robolectric.buildActivity(LoginUserActivity.class).setup().get(),
                "总览公司", "admin", "Abc123");
        // Returns only once the login screen has started its next activity.
        waitUntil(() -> shadowOf(user).peekNextStartedActivity() != null);
    }

    /**
     * Prints 总览公司's stock-in RK-0001 from the success screen: the preview shows the stand-in's PDF
     * of it, the user pairs a JC label printer and confirms; the printer receives the label.
     */
    @Test
    public void printStockInToLabelPrinter() {
        loginOverview();
        // Media, storage and all three Bluetooth permissions are granted up front, so the preview,
        // configuration and pairing screens run without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        // The success screen gets the extras for stock-in RK-0001: from 1, the title, the document
        // number, mid, the warehouse name and the handler.
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, new Intent()
                .putExtra("from", 1).putExtra("title", "入库单").putExtra("dh", "RK-0001").putExtra("mid", "1")
                .putExtra("ckName", "主仓库").putExtra("jbr", "admin")).setup().get();
        success.findViewById(R.id.bt_print).performClick();
        PrintPreviewActivity preview = next(success, PrintPreviewActivity.class);
        // A position of "1/1" means page one of one has been rendered through the PdfiumCore
        // shadow.
        waitUntil(() -> "1/1".equals(text(preview, R.id.tv_position)));

        preview.findViewById(R.id.bt_print).performClick();
        // The configuration request's intent is kept, so the configuration screen's result can
        // later be delivered back to the preview under it.
        Intent configure = shadowOf(preview).getNextStartedActivityForResult().intent;
        PrintConfigurationActivity configuration = Robolectric.buildActivity(PrintConfigurationActivity.class, configure).setup().get();
        configuration.findViewById(R.id.layout_type).performClick();
        Intent pair = shadowOf(configuration).getNextStartedActivityForResult().intent;
        // The default adapter is switched on before the pairing screen is built.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PrintConnectActivity connect = Robolectric.buildActivity(PrintConnectActivity.class, pair).setup().get();
        // The device is bonded and has the imaging major class. The ACTION_FOUND broadcast then
        // delivers it to the pairing screen's receiver, and idle() lets that run.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
        shadowOf(printer).setName("B3S_0001");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
        connect.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        idle();
        ListView list = connect.findViewById(R.id.list);
        // Clicking the first list row connects to the device, and the connected-device label then
        // shows its name.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("B3S_0001", text(connect, R.id.tv_device_connected));

        // The pairing screen's result is handed back as cancelled with no data. The printer
        // connected in the pairing screen is still the one the print reaches.
        shadowOf(configuration).receiveResult(pair, Activity.RESULT_CANCELED, null);
        // ButtonUtils' static lastClickTime is set to zero before the confirm click, so a click
        // time left by an earlier click cannot hold this one back.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        configuration.findViewById(R.id.confirmBtn).performClick();
        idle();
        // MemoryPrinter's list of printed pages is static and may hold pages from earlier tests.
        // The count taken before printing marks where this print's page will be.
        int printed = MemoryPrinter.getPrintedPages().size();
        // Passing the configuration screen's result code and intent back to the preview, under the
        // original request, is what starts the print.
        shadowOf(preview).receiveResult(configure, shadowOf(configuration).getResultCode(),
                shadowOf(configuration).getResultIntent());
        waitUntil(() -> "打印成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(printed + 1, MemoryPrinter.getPrintedPages().size());
        // The page at index printed is the first page added after the count above.
        MemoryPrinter.PrintedPage page = MemoryPrinter.getPrintedPages().get(printed);
        assertEquals("AA:BB:CC:DD:EE:01", page.address);
        assertEquals(1, page.copies);
        // Counts every dot that MemoryPrinter reports as black over the whole label.
        int black = 0;
        for (int y = 0; y < page.height; y++) {
            for (int x = 0; x < page.width; x++) {
                black += page.isBlack(x, y) ? 1 : 0;
            }
        }
        // Printed text: a few dots in a hundred black (a blank label has none, a black one all).
        int dots = page.width * page.height;
        // Passes when black lies strictly between 1% and 25% of the dots. On a 100 x 100 label
        // (10000 dots), black must be from 101 to 2499: 101 * 100 > 10000 and 2499 * 4 < 10000.
        assertTrue(black + " of " + dots + " dots black", black * 100 > dots && black * 4 < dots);
    }

    /**
     * Printing needs a template of the document's kind and a printer: a stock-out of 总览公司,
     * which has no stock-out template, previews nothing; confirming the print settings before a
     * printer is chosen asks for one and returns no print order.
     */
    @Test
    public void printNeedsTemplateAndPrinter() {
        loginOverview();
        // Only media and storage permissions are granted here; no Bluetooth permission is needed
        // to reach the template check or the printer check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Asks for a preview of mid 5 as type "ck", the stock-out kind, for which the company has
        // no template.
        PrintPreviewActivity preview = Robolectric.buildActivity(PrintPreviewActivity.class, new Intent()
                .putExtra("mid", "5").putExtra("type", "ck")).setup().get();
        waitUntil(() -> "暂无打印模板".equals(ShadowToast.getTextOfLatestToast()));
        // The position text stays empty because no page was rendered.
        assertEquals("", text(preview, R.id.tv_position));

        PrintConfigurationActivity configuration = Robolectric.buildActivity(PrintConfigurationActivity.class,
                new Intent().putExtra("type", "ck")).setup().get();
        // The click-time reset is needed again, because this test also clicks confirm.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        configuration.findViewById(R.id.confirmBtn).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals("请先连接打印机", message.getText().toString());
        // The configuration screen stays open, so it sends no result and no print order back to
        // its caller.
        assertFalse(configuration.isFinishing());
    }

    /**
     * A user who refuses Bluetooth and leaves the settings prompt can still tap the printer search
     * row, which asks for the permission again.
     */
    @Test
    public void printerSearchAfterBluetoothIsRefusedAsksAgain() {
        // No permissions are granted, so setup() leaves the permission fragment under this tag
        // waiting for an answer.
        PrintConnectActivity connect = Robolectric.buildActivity(PrintConnectActivity.class).setup().get();
        idle();
        // Answers the fragment's request directly with empty permission and grant arrays, as a
        // refusal. The request code is passed as it stands.
        connect.getFragmentManager().findFragmentByTag("com.hjq.permissions.PermissionFragment")
                .onRequestPermissionsResult(0x5E11, new String[0], new int[0]);
        idle();
        // Leaves the prompt that follows the refusal by its negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Once the prompt is gone, the permission fragment has been removed.
        assertNull(connect.getFragmentManager().findFragmentByTag("com.hjq.permissions.PermissionFragment"));

        // Tapping the search row adds a permission fragment again, which is how the test sees a
        // fresh request.
        click(connect, R.id.layout_device_search);
        assertFalse(connect.isFinishing());
        assertNotNull(connect.getFragmentManager().findFragmentByTag("com.hjq.permissions.PermissionFragment"));
    }

    /**
     * Printing through the PC print service (the screen the print buttons open once a print service
     * address is set): without an address the server refuses; the user enters this machine's in
     * the print settings, the page of the chosen template shows and printing answers success.
     */
    @Test
    public void printStockInThroughPcPrintService() {
        loginOverview();
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class,
                new Intent().putExtra("mid", "1").putExtra("type", "rk")).setup().get();
        // The toast saying no print service address is set shows before any address is entered.
        waitUntil(() -> "未设置打印服务地址".equals(ShadowToast.getTextOfLatestToast()));

        print.findViewById(R.id.bt_setting).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        ((EditText) settings.findViewById(R.id.urlEdit1)).setText(UrlHelper.getWebUrl().replace("http://", ""));
        settings.findViewById(R.id.confirmBtn).performClick();
        // After the address is confirmed, the page count "1/1" and a drawn image show the
        // template's page has arrived.
        waitUntil(() -> "1/1".equals(text(print, R.id.tv_position)));
        waitUntil(() -> ((ImageView) print.findViewById(R.id.imageView1)).getDrawable() != null);

        print.findViewById(R.id.bt_print).performClick();
        waitUntil(() -> "打印成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Shares 总览公司's stock-in RK-0001 from its details to QQ: the app hands over a QR image
     * (zxing) of the document's link; the QQ stand-in answers as cancelled.
     */
    @Test
    public void shareStockInFromDetailsAsQrImage() throws Exception {
        loginOverview();
        HistoryDjDetailsRukuAndChukuNewActivity details = Robolectric.buildActivity(
                HistoryDjDetailsRukuAndChukuNewActivity.class, new Intent().putExtra("dh", "RK-0001")).setup().get();
        // The title switching to the inbound-order string means the document's details have
        // loaded.
        waitUntil(() -> text(details, R.id.title).equals(details.getString(R.string.order_inbound)));
        // One second is subtracted so the QR file still counts as new even if the file system
        // stores modification times at one-second resolution.
        long start = System.currentTimeMillis() - 1000;

        details.findViewById(R.id.bt_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's bt_qq button starts the share. The assertion below checks that the popup has
        // closed.
        popup.getContentView().findViewById(R.id.bt_qq).performClick();
        assertFalse(popup.isShowing());
        // Of the PNG files in the photo cache modified since start, the newest is taken as the QR
        // image. get() fails the test if there is none.
        File[] images = new File(PathConstant.PATH_PHOTO_ACHE).listFiles((dir, name) -> name.endsWith(".png"));
        File qr = Arrays.stream(images).filter(file -> file.lastModified() >= start)
                .max(Comparator.comparingLong(File::lastModified)).get();
        // The decoded bitmap's ARGB pixels are fed to the ZXing QR reader through a luminance
        // source and a hybrid binarizer.
        Bitmap bitmap = BitmapFactory.decodeFile(qr.getPath());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The link is used as the failure message, so a wrong prefix shows the whole decoded text.
        assertTrue(link, link.startsWith(UrlHelper.getRealUrl() + "views/WebAPP/CkQRCode.html?op=RK&Param="));
    }
}
