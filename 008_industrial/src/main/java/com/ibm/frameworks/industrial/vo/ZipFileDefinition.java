package com.ibm.frameworks.industrial.vo;

import java.io.Serializable;

/**
 * One entry of a zip archive: its name and its contents.
 */
public class ZipFileDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	/** name of the entry */
	private String fileName;
	/** contents of the entry */
	private byte[] fileContents;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public byte[] getFileContents() {
		return fileContents;
	}

	public void setFileContents(byte[] fileContents) {
		this.fileContents = fileContents;
	}
}
