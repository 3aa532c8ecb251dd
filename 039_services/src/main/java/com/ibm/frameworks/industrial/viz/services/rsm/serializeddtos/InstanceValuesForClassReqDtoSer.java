package com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos;

import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;

import java.io.Serializable;

/**
 * A serializable version of {@link com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto}
 * 
 * This dto encapsulates details to extract instance values for a class from the
 * adapter. This dto has filterNodeDto arguments
 * 
 */
public class InstanceValuesForClassReqDtoSer extends InstanceValuesForClassReqDto
		implements Serializable {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";

	/**
	 * Fixed serialVersionUID. Changing it breaks deserialization of streams written with the old
	 * value.
	 */
	private static final long serialVersionUID = 4704083953054039935L;
	private String className;
	private String[] propertyNames;
	/**
	 * Typed as FilterNodeDto. Only the copy constructor converts the filter to FilterNodeDtoSer,
	 * while the setter stores whatever subtype it is given.
	 */
	private FilterNodeDto filterNodeDto;

	/** Empty Constructor */
	public InstanceValuesForClassReqDtoSer() {

	}

	public InstanceValuesForClassReqDtoSer(InstanceValuesForClassReqDto ivfcdrto) {
		if (ivfcdrto != null) {
			this.setClassName(ivfcdrto.getClassName());
			// Converts the whole filter tree, children included, through the recursive
			// FilterNodeDtoSer constructor.
			if (ivfcdrto.getFilterNodeDto() != null) {
				this.setFilterNodeDto(new FilterNodeDtoSer(ivfcdrto.getFilterNodeDto()));
			}
			// The array is shared with the source, so later changes to its elements show in both
			// objects.
			this.setPropertyNames(ivfcdrto.getPropertyNames());
		}
	}

	/**
	 * 
	 * @return the name of the class for which instance values are to be
	 *         extracted.
	 */
	@Override
	public String getClassName() {
		return this.className;
	}

	/**
	 * 
	 * @param className
	 *            : name of the class for which instance values are to be
	 *            extracted.
	 */
	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * 
	 * @return the names of the properties for which values are to be retrieved.
	 */
	@Override
	public String[] getPropertyNames() {
		return this.propertyNames;
	}

	/**
	 * 
	 * @param propertyName
	 *            : names of the properties whose values are to be retrieved.
	 */
	public void setPropertyNames(String[] propertyName) {
		this.propertyNames = propertyName;
	}

	/**
	 * 
	 * @return the filter node dto used to filter the instance values retrieved.
	 */
	@Override
	public FilterNodeDto getFilterNodeDto() {
		return this.filterNodeDto;
	}

	/**
	 * 
	 * @param filterNodeDto
	 *            the filter node dto used to filter the instance values
	 *            retrieved.
	 */
	public void setFilterNodeDto(FilterNodeDto filterNodeDto) {
		this.filterNodeDto = filterNodeDto;
	}

}
