package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * Request for the property values of the instances reached from one instance through an association.
 */
public class AssociatedInstanceValuesReqDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** URI of the instance the association starts from */
	private String fromURI;
	/** resource id of the instance the association starts from */
	private String fromId;
	/** the association (property) that is followed */
	private String associationName;
	/** class of the associated instances to return */
	private String type;
	/** properties to return for each associated instance */
	private String[] propertyNames;
	/** filter applied to the associated instances */
	private FilterNodeDto filter;

	public String getFromURI() {
		return fromURI;
	}

	public void setFromURI(String fromURI) {
		this.fromURI = fromURI;
	}

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public String getAssociationName() {
		return associationName;
	}

	public void setAssociationName(String associationName) {
		this.associationName = associationName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String[] getPropertyNames() {
		return propertyNames;
	}

	public void setPropertyNames(String[] propertyNames) {
		this.propertyNames = propertyNames;
	}

	public FilterNodeDto getFilter() {
		return filter;
	}

	public void setFilter(FilterNodeDto filter) {
		this.filter = filter;
	}
}
