package com.drareno.cangkuonline.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders the pages of a downloaded PDF (print preview) to bitmaps with Pdfium.
 */
public class PdfHelper {

    /**
     * One bitmap per page at the page's own pixel size.
     */
    public static List<Bitmap> getBitmapFromPdfium(Context context, File file) {
        return render(context, file, -1, -1);
    }

    /**
     * One bitmap per page, each scaled to width × height pixels (the label size in printer dots).
     */
    public static List<Bitmap> getBitmapFromPdfium(Context context, File file, int width, int height) {
        return render(context, file, width, height);
    }

    /**
     * An unreadable file or a page that fails to render ends the list there; what was rendered so
     * far is returned.
     */
    private static List<Bitmap> render(Context context, File file, int width, int height) {
        List<Bitmap> bitmaps = new ArrayList<>();
        PdfiumCore core = new PdfiumCore(context);
        ParcelFileDescriptor fd = null;
        PdfDocument document = null;
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            document = core.newDocument(fd);
            int count = core.getPageCount(document);
            for (int i = 0; i < count; i++) {
                core.openPage(document, i);
                int w = width > 0 ? width : core.getPageWidth(document, i);
                int h = height > 0 ? height : core.getPageHeight(document, i);
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                // Pages are drawn on white, since the printers treat transparent as black.
                bitmap.eraseColor(Color.WHITE);
                core.renderPageBitmap(document, bitmap, i, 0, 0, w, h);
                bitmaps.add(bitmap);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (document != null) {
                core.closeDocument(document);
            }
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmaps;
    }
}
