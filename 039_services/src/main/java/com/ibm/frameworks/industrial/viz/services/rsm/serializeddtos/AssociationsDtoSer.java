/*
 * Wraps an AssociationsDto as a serializable copy holding its associated class name and its
 * association triplet. The triplet itself is converted to InformationTripletDtoSer so the whole
 * object can be serialized. ClassInformationDtoSer builds one of these for each association entry.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos;

import com.ibm.iif.ims.adapt.rsm.dto.AssociationsDto;
import com.ibm.iif.ims.adapt.rsm.dto.InformationTripletDto;

import java.io.Serializable;

/**
 * A serializable version of {@link com.ibm.iif.ims.adapt.rsm.dto.AssociationsDto}
 */
public class AssociationsDtoSer extends AssociationsDto implements
		Serializable {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";

	private static final long serialVersionUID = 6142940343295769904L;
	private String associatedClass;
	private InformationTripletDtoSer association;

	/** Empty Constructor */
	public AssociationsDtoSer() {

	}

	public AssociationsDtoSer(AssociationsDto adto) {
		// With a null source both fields stay null.
		if (adto != null) {
			setAssociatedClass(adto.getAssociatedClass());
			if (adto.getAssociation() != null) {
				this.setAssociation(new InformationTripletDtoSer(adto.getAssociation()));
			}
		}
	}

	@Override
	public String getAssociatedClass() {
		return this.associatedClass;
	}

	public void setAssociatedClass(String associatedClass) {
		this.associatedClass = associatedClass;
	}

	@Override
	public InformationTripletDtoSer getAssociation() {
		return this.association;
	}

	/**
	 * Always stores a fresh InformationTripletDtoSer copy. A null argument is ignored, so an
	 * association once set can't be cleared back to null through this setter.
	 */
	public void setAssociation(InformationTripletDto association) {
		if (association != null) {
			this.association = new InformationTripletDtoSer(association);
		}
	}

}
