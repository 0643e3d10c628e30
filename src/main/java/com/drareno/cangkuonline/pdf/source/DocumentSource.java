/*
 * Abstracts where a PDF comes from: an implementation opens it through the given PdfiumCore, with
 * an optional password, or throws IOException.
 */
package com.drareno.cangkuonline.pdf.source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

/**
 * Source of pdf document.
 */
public interface DocumentSource {
    PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException;
}
