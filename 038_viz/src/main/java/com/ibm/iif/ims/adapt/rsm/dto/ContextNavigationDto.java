package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * One step of a join query: the join and the filters applied to it.
 */
public class ContextNavigationDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the join between two classes */
	private JoinDto joinDto;
	/** filters of the step */
	private FilterNodeDto[] filterNodeDto;

	public JoinDto getJoinDto() {
		return joinDto;
	}

	public void setJoinDto(JoinDto joinDto) {
		this.joinDto = joinDto;
	}

	public FilterNodeDto[] getFilterNodeDto() {
		return filterNodeDto;
	}

	public void setFilterNodeDto(FilterNodeDto[] filterNodeDto) {
		this.filterNodeDto = filterNodeDto;
	}
}
