/*
 * Mutable holder for one file or image record linked by integer keys (hpid, extid, recordid) plus
 * ord, type and upload details; it has no logic beyond getters and setters.
 */
package com.drareno.cangkuonline.entity;

public class DocPayItem {
    /**
     * Every int field defaults to 0 when never set, so 0 cannot be told apart from an unset key.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int hpid;

    public int getHpid() {
        return hpid;
    }

    public void setHpid(int hpid) {
        this.hpid = hpid;
    }

    /**
     * Unlike DocDjOldItem, fields here use lower-case names, so bean properties match the field
     * names exactly.
     */
    private String imageURL;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    private String compressImageURL;

    public String getCompressImageURL() {
        return compressImageURL;
    }

    public void setCompressImageURL(String compressImageURL) {
        this.compressImageURL = compressImageURL;
    }

    /**
     * type is a raw int with no range check; setType accepts any value.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String uploadPerson;

    public String getUploadPerson() {
        return uploadPerson;
    }

    public void setUploadPerson(String uploadPerson) {
        this.uploadPerson = uploadPerson;
    }

    /**
     * uploadTime is a String, stored and returned as given.
     */
    private String uploadTime;

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private int extid;

    public int getExtid() {
        return extid;
    }

    public void setExtid(int extid) {
        this.extid = extid;
    }

    private int recordid;

    public int getRecordid() {
        return recordid;
    }

    public void setRecordid(int recordid) {
        this.recordid = recordid;
    }

    private int ord;

    public int getOrd() {
        return ord;
    }

    public void setOrd(int ord) {
        this.ord = ord;
    }
}
