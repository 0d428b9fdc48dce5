/*
 * Bean describing one stored upload: the client's file name, the generated storage name, the full
 * display URL and the host-less path. In the upload tests, url is the display base plus newName
 * and typeVal is "/upload/" plus newName.
 */
package com.syrera.framework.core.entity;

/**
 * 上传文件信息
 * @classname FileResourceInfo
 */
public class FileResourceInfo {

	// 原文件名
	private String oldName;
	// 存储文件名
	private String newName;
	// 访问地址
	private String url;
	// 访问路径(不含主机)
	private String typeVal;

	public String getOldName() {
		return oldName;
	}

	public void setOldName(String oldName) {
		this.oldName = oldName;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTypeVal() {
		return typeVal;
	}

	public void setTypeVal(String typeVal) {
		this.typeVal = typeVal;
	}

	/**
	 * Prints all four fields; UploadExample relies on this for its output.
	 */
	@Override
	public String toString() {
		return "FileResourceInfo [oldName=" + oldName + ", newName=" + newName
				+ ", url=" + url + ", typeVal=" + typeVal + "]";
	}

}
