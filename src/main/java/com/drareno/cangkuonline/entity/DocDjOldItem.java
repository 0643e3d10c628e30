/*
 * Mutable holder for one stored file or image record: an id, full and compressed image URLs,
 * uploader, file name, upload time and a local path, each read and written through plain accessors
 * with no checks.
 */
package com.drareno.cangkuonline.entity;

public class DocDjOldItem {
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	private String ImageURL;
	private String CompressImageURL;
	private String UploadPerson;
	private String FileName;
	/**
	 * UploadTime is kept as a String, so no date parsing or ordering happens here.
	 */
	private String UploadTime;

	public String getImageURL() {
		return ImageURL;
	}

	public void setImageURL(String imageURL) {
		ImageURL = imageURL;
	}

	public String getCompressImageURL() {
		return CompressImageURL;
	}

	public void setCompressImageURL(String compressImageURL) {
		CompressImageURL = compressImageURL;
	}

	public String getUploadPerson() {
		return UploadPerson;
	}

	public void setUploadPerson(String uploadPerson) {
		UploadPerson = uploadPerson;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public String getUploadTime() {
		return UploadTime;
	}

	public void setUploadTime(String uploadTime) {
		UploadTime = uploadTime;
	}

	/**
	 * path is set independently of the URLs; nothing links them.
	 */
	private String path;//本地路径

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
