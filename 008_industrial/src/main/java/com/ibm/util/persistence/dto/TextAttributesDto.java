package com.ibm.util.persistence.dto;

import java.io.Serializable;

/**
 * The attributes that select stored documents: document type and status.
 */
public class TextAttributesDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** type of the document */
	private int textType;
	/** status of the document */
	private int textStatus;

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
}
