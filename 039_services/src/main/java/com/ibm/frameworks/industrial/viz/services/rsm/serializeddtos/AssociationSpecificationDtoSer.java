/*
 * Copies the association URI and associated instance URI of an AssociationSpecificationDto into
 * fields of this subclass, so arrays of these can pass through the service interface's
 * createAndAssociate and updateInstance. The overridden getters return only these local fields,
 * never the parent's state, so values must arrive through the copy constructor or the setters.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos;

import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;

import java.io.Serializable;

/**
 * A serializable version of {@link com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto}
 */
public class AssociationSpecificationDtoSer extends AssociationSpecificationDto implements Serializable {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";

	/**
	 * The serial version is fixed so that serialized forms stay compatible across builds while the
	 * fields are unchanged.
	 */
	private static final long serialVersionUID = -4569095646799509515L;
	private String associationURI;
    private String associatedInstanceURI;

    /** Empty Constructor */
    public AssociationSpecificationDtoSer() {
    	
    }

    public AssociationSpecificationDtoSer(AssociationSpecificationDto asdto) {
        // A null source leaves both URIs null, the same as the empty constructor.
        if (asdto == null) return;
        setAssociatedInstanceURI(asdto.getAssociatedInstanceURI());
        setAssociationURI(asdto.getAssociationURI());       
    }
    
    @Override
    public String getAssociationURI() {
        return associationURI;
    }

    public void setAssociationURI(String associationURI) {
        this.associationURI = associationURI;
    }

    @Override
    public String getAssociatedInstanceURI() {
        return associatedInstanceURI;
    }

    public void setAssociatedInstanceURI(String associatedInstanceURI) {
        this.associatedInstanceURI = associatedInstanceURI;
    }
}
