package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * An association of a class and the class at its other end.
 */
public class AssociationsDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the class at the other end of the association */
	private String associatedClass;
	/** the association itself */
	private InformationTripletDto association;

	public String getAssociatedClass() {
		return associatedClass;
	}

	public void setAssociatedClass(String associatedClass) {
		this.associatedClass = associatedClass;
	}

	public InformationTripletDto getAssociation() {
		return association;
	}

	public void setAssociation(InformationTripletDto association) {
		this.association = association;
	}
}
