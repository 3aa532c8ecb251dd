/*
 * Turns a ClassInformationDto into a serializable copy, replacing its class triplet, superclass
 * triplet, property triplets and association entries with their Ser counterparts. The constructor
 * runs each part through the setters or the two private transformArray overloads, which convert
 * arrays element by element and pass null arrays through as null. The overridden getters return
 * the converted Ser types, so callers of getSpecificClassProperties and getClassDetails in the
 * service interface get an object graph that can be serialized end to end.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos;

import com.ibm.iif.ims.adapt.rsm.dto.AssociationsDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.InformationTripletDto;

import java.io.Serializable;

/**
 * A serializable version of {@link com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto}
 */
public class ClassInformationDtoSer extends ClassInformationDto implements
		Serializable {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";

	private static final long serialVersionUID = -1763828311633192897L;
	private InformationTripletDtoSer classDto;
	private InformationTripletDtoSer subclassOfDto;
	private InformationTripletDtoSer[] properties;
	private AssociationsDtoSer[] associations;

	/** Empty Constructor */
	public ClassInformationDtoSer() {

	}

	public ClassInformationDtoSer(ClassInformationDto cidto) {
		if (cidto != null) {
			// Associations are converted here, before the setter is called, because
			// setAssociations takes entries that are already converted and stores them as given.
			this.setAssociations(transformArray(cidto.getAssociations()));
			if (cidto.getClassDto() != null) {
				this.setClassDto(new InformationTripletDtoSer(cidto
						.getClassDto()));
			}
			this.setProperties(transformArray(cidto.getProperties()));
			if (cidto.getSubclassOfDto() != null) {
				this.setSubclassOfDto(new InformationTripletDtoSer(cidto
						.getSubclassOfDto()));
			}
		}
	}

	@Override
	public InformationTripletDtoSer getClassDto() {
		return this.classDto;
	}

	/**
	 * Null is ignored, so the class triplet keeps its previous value rather than being cleared.
	 */
	public void setClassDto(InformationTripletDto classDto) {
		if (classDto != null) {
			this.classDto = new InformationTripletDtoSer(classDto);
		}
	}

	@Override
	public InformationTripletDtoSer getSubclassOfDto() {
		return this.subclassOfDto;
	}

	public void setSubclassOfDto(InformationTripletDto subclassOfDto) {
		if (subclassOfDto != null) {
			this.subclassOfDto = new InformationTripletDtoSer(subclassOfDto);
		}
	}

	@Override
	public InformationTripletDtoSer[] getProperties() {
		return this.properties;
	}

	/**
	 * A null array clears the properties, unlike the single-triplet setters, which ignore null.
	 */
	public void setProperties(InformationTripletDto[] properties) {
		this.properties = transformArray(properties);
	}

	@Override
	public AssociationsDtoSer[] getAssociations() {
		return this.associations;
	}

	public void setAssociations(AssociationsDtoSer[] associations) {
		this.associations = associations;
	}

	private InformationTripletDtoSer[] transformArray(
			InformationTripletDto[] inputArray) {

		// Null elements are not skipped: each becomes an empty InformationTripletDtoSer, because
		// its constructor leaves all fields null for null input. For example, [a, null] yields two
		// entries.
		if (inputArray != null) {
			InformationTripletDtoSer[] output = new InformationTripletDtoSer[inputArray.length];
			for (int i = 0; i < inputArray.length; i++) {
				output[i] = new InformationTripletDtoSer(inputArray[i]);
			}

			return output;
		} else {
			// null array
			return null;
		}
	}

	private AssociationsDtoSer[] transformArray(AssociationsDto[] inputArray) {

		if (inputArray != null) {
			AssociationsDtoSer[] output = new AssociationsDtoSer[inputArray.length];
			for (int i = 0; i < inputArray.length; i++) {
				output[i] = new AssociationsDtoSer(inputArray[i]);
			}

			return output;
		} else {
			// null array
			return null;
		}
	}

}
