/*
 * Holds one attachment record: an id, a message, an image URL and its compressed form, a file
 * name, and the upload time and uploader. Every field has a getter and none has a setter or a
 * constructor argument.
 */
package com.drareno.cangkuonline.entity;

public class AddInfoItem {
    private int id;
    private String message;
    private String imageURL;
    private String compressImageURL;
    private String fileName;
    private String uploadTime;
    private String uploadPerson;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getImageURL() {
        return imageURL;
    }

    /**
     * Returns compressImageURL; the callers use this shortened name.
     */
    public String getCompressImageUR() {
        return compressImageURL;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getUploadPerson() {
        return uploadPerson;
    }
}
