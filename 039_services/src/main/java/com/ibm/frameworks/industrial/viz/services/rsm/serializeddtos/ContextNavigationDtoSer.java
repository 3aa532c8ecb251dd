/*
 * Builds a serializable copy of a ContextNavigationDto, converting its join description to
 * JoinDtoSer and its filter node array to FilterNodeDtoSer elements. Arrays of these are what
 * getJoinValues receives through the service interface. Filter conversion goes through
 * setFilterNodeDto, which copies element by element, and each FilterNodeDtoSer in turn converts
 * its own child nodes.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos;

import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;

import java.io.Serializable;

/**
 * A serializable version of {@link com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto}
 */
public class ContextNavigationDtoSer extends ContextNavigationDto implements
		Serializable {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";

	private static final long serialVersionUID = 4939106478746762199L;
	private JoinDtoSer joinDto;

	private FilterNodeDtoSer[] filterNodeDto;

	/** Empty Constructor */
	public ContextNavigationDtoSer() {

	}

	public ContextNavigationDtoSer(ContextNavigationDto cndto) {
		if (cndto != null) {
			this.setFilterNodeDto(transformArray(cndto.getFilterNodeDto()));
			if (cndto.getJoinDto() != null) {
				this.setJoinDto(new JoinDtoSer(cndto.getJoinDto()));
			}
		}
	}

	/**
	 * Keeps null as null and keeps the array length unchanged. A null element becomes a
	 * FilterNodeDtoSer with filter type -1 and all other fields at their defaults.
	 */
	private FilterNodeDtoSer[] transformArray(FilterNodeDto[] inputArray) {

		if (inputArray != null) {
			FilterNodeDtoSer[] output = new FilterNodeDtoSer[inputArray.length];
			for (int i = 0; i < inputArray.length; i++) {
				output[i] = new FilterNodeDtoSer(inputArray[i]);
			}

			return output;
		} else {
			// null array
			return null;
		}
	}

	@Override
	public JoinDtoSer getJoinDto() {
		return this.joinDto;
	}

	/**
	 * Null is ignored, leaving any earlier join in place.
	 */
	public void setJoinDto(JoinDto joinDto) {
		if (joinDto != null) {
			this.joinDto = new JoinDtoSer(joinDto);
		}
	}

	@Override
	public FilterNodeDtoSer[] getFilterNodeDto() {
		return this.filterNodeDto;
	}

	/**
	 * A null array clears the filter nodes, while a non-null array is replaced by a converted
	 * copy.
	 */
	public void setFilterNodeDto(FilterNodeDto[] filterNodeDto) {
		this.filterNodeDto = transformArray(filterNodeDto);
	}

}
