/*
 * Holds a serializable copy of the five text fields of an InformationTripletDto: resource ID, URI,
 * label, data type and comment. It is the leaf of the converted class-information graph, created
 * by ClassInformationDtoSer and AssociationsDtoSer for each triplet they copy. The getters are
 * overridden to read only the fields of this class, so every value must come through the copy
 * constructor or the setters.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos;

import com.ibm.iif.ims.adapt.rsm.dto.InformationTripletDto;

import java.io.Serializable;

/**
 * A serializable version of {@link com.ibm.iif.ims.adapt.rsm.dto.InformationTripletDto}
 */
public class InformationTripletDtoSer extends InformationTripletDto implements
		Serializable {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";

	private static final long serialVersionUID = 6226896077305382071L;
	private String resourceID;
	private String uri;
	private String label;
	private String dataType;
	private String comment;

	/** Empty Constructor */
	public InformationTripletDtoSer() {

	}

	public InformationTripletDtoSer(InformationTripletDto itdto) {
		// A null source yields an instance with all five fields null, which is also what the array
		// converters produce for a null element.
		if (itdto != null) {
			this.setComment(itdto.getComment());
			this.setDataType(itdto.getDataType());
			this.setLabel(itdto.getLabel());
			this.setResourceID(itdto.getResourceID());
			this.setUri(itdto.getUri());
		}
	}

	@Override
	public String getResourceID() {
		return this.resourceID;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	@Override
	public String getUri() {
		return this.uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	@Override
	public String getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String getDataType() {
		return this.dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	@Override
	public String getComment() {
		return this.comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

}
