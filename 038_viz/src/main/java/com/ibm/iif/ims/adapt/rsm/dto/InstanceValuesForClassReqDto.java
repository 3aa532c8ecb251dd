package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * Request for the property values of the instances of a class.
 */
public class InstanceValuesForClassReqDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the class whose instances are returned */
	private String className;
	/** the properties to return */
	private String[] propertyNames;
	/** filter applied to the instances */
	private FilterNodeDto filterNodeDto;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String[] getPropertyNames() {
		return propertyNames;
	}

	public void setPropertyNames(String[] propertyNames) {
		this.propertyNames = propertyNames;
	}

	public FilterNodeDto getFilterNodeDto() {
		return filterNodeDto;
	}

	public void setFilterNodeDto(FilterNodeDto filterNodeDto) {
		this.filterNodeDto = filterNodeDto;
	}
}
