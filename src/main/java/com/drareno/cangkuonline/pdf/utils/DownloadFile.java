/*
 * A contract for downloading a URL under a given name and for reloading, plus a listener that
 * receives progress counts, the saved path, or the failure.
 */
package com.drareno.cangkuonline.pdf.utils;

public interface DownloadFile {
    public interface DownloadListener {
        void onSuccess(String url, String destinationPath) ;

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }

    public void download(String url, String name);

    public void reload();
}
