package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * The modelling information of a class: the class, its super class, its properties and its associations.
 */
public class ClassInformationDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the class */
	private InformationTripletDto classDto;
	/** the super class */
	private InformationTripletDto subclassOfDto;
	/** the properties of the class */
	private InformationTripletDto[] properties;
	/** the associations of the class */
	private AssociationsDto[] associations;

	public InformationTripletDto getClassDto() {
		return classDto;
	}

	public void setClassDto(InformationTripletDto classDto) {
		this.classDto = classDto;
	}

	public InformationTripletDto getSubclassOfDto() {
		return subclassOfDto;
	}

	public void setSubclassOfDto(InformationTripletDto subclassOfDto) {
		this.subclassOfDto = subclassOfDto;
	}

	public InformationTripletDto[] getProperties() {
		return properties;
	}

	public void setProperties(InformationTripletDto[] properties) {
		this.properties = properties;
	}

	public AssociationsDto[] getAssociations() {
		return associations;
	}

	public void setAssociations(AssociationsDto[] associations) {
		this.associations = associations;
	}
}
