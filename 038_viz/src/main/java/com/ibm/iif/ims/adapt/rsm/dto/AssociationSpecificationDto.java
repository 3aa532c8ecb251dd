package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * One association of an instance: the association and the instance at its other end.
 */
public class AssociationSpecificationDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** URI of the association */
	private String associationURI;
	/** URI of the associated instance */
	private String associatedInstanceURI;

	public String getAssociationURI() {
		return associationURI;
	}

	public void setAssociationURI(String associationURI) {
		this.associationURI = associationURI;
	}

	public String getAssociatedInstanceURI() {
		return associatedInstanceURI;
	}

	public void setAssociatedInstanceURI(String associatedInstanceURI) {
		this.associatedInstanceURI = associatedInstanceURI;
	}
}
