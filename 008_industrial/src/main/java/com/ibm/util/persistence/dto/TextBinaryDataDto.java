package com.ibm.util.persistence.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * A stored document (diagram, configuration file, log file, model artifact) with its
 * attributes and its data.
 */
public class TextBinaryDataDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** identifier of the document */
	private String uid;
	/** name of the document */
	private String description;
	/** the data of the document */
	private byte[] textData;
	/** type of the document */
	private int textType;
	/** status of the document */
	private int textStatus;
	/** the user owning the document */
	private String ownerId;
	/** version of the document */
	private int version;
	/** where the document is attached */
	private String attachPoint;
	/** time of the last change */
	private Date lastUpdate;
	/** the document this one derives from */
	private String rsmDocumentReference;
	/** outcome of the operation that gave this document */
	private String operationStatus;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public byte[] getTextData() {
		return textData;
	}

	public void setTextData(byte[] textData) {
		this.textData = textData;
	}

	public int getTextType() {
		return textType;
	}

	public void setTextType(int textType) {
		this.textType = textType;
	}

	public int getTextStatus() {
		return textStatus;
	}

	public void setTextStatus(int textStatus) {
		this.textStatus = textStatus;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getAttachPoint() {
		return attachPoint;
	}

	public void setAttachPoint(String attachPoint) {
		this.attachPoint = attachPoint;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public String getRsmDocumentReference() {
		return rsmDocumentReference;
	}

	public void setRsmDocumentReference(String rsmDocumentReference) {
		this.rsmDocumentReference = rsmDocumentReference;
	}

	public String getOperationStatus() {
		return operationStatus;
	}

	public void setOperationStatus(String operationStatus) {
		this.operationStatus = operationStatus;
	}
}
