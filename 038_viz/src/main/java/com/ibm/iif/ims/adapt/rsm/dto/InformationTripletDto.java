/*
 * Serializable holder for one model resource, used for the class, super class and properties in
 * ClassInformationDto and for an association in AssociationsDto; each field starts null and
 * changes only through its setter.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * Describes one model resource (class, property or association).
 */
public class InformationTripletDto implements Serializable {

	/**
	 * Kept at 1 so that objects serialized earlier still deserialize, since a changed value makes
	 * Java reject them with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** resource id */
	private String resourceID;
	/** URI */
	private String uri;
	/** label */
	private String label;
	/** data type (range) of a property */
	private String dataType;
	/** comment */
	private String comment;

	public String getResourceID() {
		return resourceID;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Returns null until setDataType is called, and the value is kept as given without being
	 * parsed.
	 */
	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
