/*
 * Read-only holder of an id, an imageURL, a compressImageURL and a fileName; the two URLs are
 * independent, and either may be null.
 */
package com.drareno.cangkuonline.entity;

public class DocDjItem {
    private int id;
    private String imageURL;
    private String compressImageURL;
    private String fileName;

    public int getId() {
        return id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getCompressImageURL() {
        return compressImageURL;
    }

    public String getFileName() {
        return fileName;
    }
}
