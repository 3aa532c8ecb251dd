package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * One page of joined rows: each element holds the instances of one row, the root first.
 */
public class JoinInstanceRespDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the joined rows */
	private InstanceValueRespDto[] instanceValueRespDto;
	/** true when further pages can be fetched with the handle */
	private boolean moreToCome;

	public InstanceValueRespDto[] getInstanceValueRespDto() {
		return instanceValueRespDto;
	}

	public void setInstanceValueRespDto(InstanceValueRespDto[] instanceValueRespDto) {
		this.instanceValueRespDto = instanceValueRespDto;
	}

	public boolean isMoreToCome() {
		return moreToCome;
	}

	public void setMoreToCome(boolean moreToCome) {
		this.moreToCome = moreToCome;
	}
}
