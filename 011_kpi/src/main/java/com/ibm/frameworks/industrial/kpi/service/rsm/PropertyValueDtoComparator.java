/*
 * Decides whether a new PropertyValueDto differs from the stored one, so that an update is written
 * only when something changed. It checks nulls first, then array lengths, then each property value
 * by name.
 */
package com.ibm.frameworks.industrial.kpi.service.rsm;

import java.util.Arrays;

import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

class PropertyValueDtoComparator {

	public static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	/**
	 * Returns true when the two differ; two null DTOs count as equal.
	 */
	boolean requiresUpdate(PropertyValueDto newValues, PropertyValueDto oldValues) {

		if (newValues == null && oldValues == null) return false; 

		if (newValues != null && oldValues == null) return true;
		if (newValues == null && oldValues != null) return true;

		// When both name arrays are null, only the value arrays decide, and Arrays.equals treats
		// two null arrays as equal.
		if (newValues.getPropertyName() == null && oldValues.getPropertyName() == null) return !Arrays.equals(newValues.getPropertyValue(), oldValues.getPropertyValue());
		if (newValues.getPropertyValue() == null && oldValues.getPropertyValue() == null) return !Arrays.equals(newValues.getPropertyName(), oldValues.getPropertyName());

		if (newValues.getPropertyName() == null && oldValues.getPropertyName() != null) return true;
		if (newValues.getPropertyName() != null && oldValues.getPropertyName() == null) return true;
		if (newValues.getPropertyValue() == null && oldValues.getPropertyValue() != null) return true;
		if (newValues.getPropertyValue() != null && oldValues.getPropertyValue() == null) return true;

		//Test differences in number of values
		if (newValues.getPropertyName().length != oldValues.getPropertyName().length) return true;
		if (newValues.getPropertyValue().length != oldValues.getPropertyValue().length) return true;

		//Compare the values property by property
		for (String propertyName : newValues.getPropertyName()) {
			String newPropertyValue = newValues.getPropertyValue(propertyName);
			String oldPropertyValue = oldValues.getPropertyValue(propertyName);

			if (newPropertyValue == null && oldPropertyValue != null) return true;
			if (oldPropertyValue == null && newPropertyValue != null) return true;
			if (newPropertyValue != null && ! newPropertyValue.equals(oldPropertyValue)) return true;
		}

		//If we made it here, the objects are identical. Return false
		return false;
	}

}
