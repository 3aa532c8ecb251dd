package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * One page of instances returned by a retrieval.
 */
public class InstanceValueRespDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the instances of this page */
	private PropertyValueDto[] propertyValueDto;
	/** true when further pages can be fetched with the handle */
	private boolean moreToCome;

	public PropertyValueDto[] getPropertyValueDto() {
		return propertyValueDto;
	}

	public void setPropertyValueDto(PropertyValueDto[] propertyValueDto) {
		this.propertyValueDto = propertyValueDto;
	}

	public boolean isMoreToCome() {
		return moreToCome;
	}

	public void setMoreToCome(boolean moreToCome) {
		this.moreToCome = moreToCome;
	}
}
