/*
 * Serializable bean with one P&ID document's fields, filled one setter at a time. The int fields
 * default to 0 until they are set.
 */
package com.ibm.frameworks.industrial.studio.pnid.data;

import java.io.Serializable;

/**
 * A P&amp;ID document as the document store lists it to the studio: its id, label, version, status, attach
 * point, owner and content.
 */
public class PnidDocument implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uid;
	private String label;
	private int version;
	private int status;
	private String attachPoint;
	private String userName;
	/**
	 * The getter and setter pass this array itself with no copy, so changes through either
	 * reference show in the document.
	 */
	private byte[] data;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAttachPoint() {
		return attachPoint;
	}

	public void setAttachPoint(String attachPoint) {
		this.attachPoint = attachPoint;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
