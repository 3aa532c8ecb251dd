/*
 * Wraps a join instance handle in a Serializable subclass whose copy constructor takes over the
 * source's response DTO, more-to-come flag and response handle; the handle lives in this class's
 * own field, which the overridden getter reads.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos;

import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceHandleDto;

import java.io.Serializable;

public class JoinInstanceHandleDtoSer extends JoinInstanceHandleDto implements Serializable {
	public static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of Acme\n\n" +
			"Acme Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Acme Ltd.\n\n";
	
	
	private static final long serialVersionUID = 5992663273704618602L;

	/**
	 * Identifies the response for a subsequent fetch from the iterator
	 */
	private long responseHandle;
	
	public JoinInstanceHandleDtoSer() {
		super();
	}
	
	/**
	 * A null argument is ignored, leaving every value at its default, so the response handle stays
	 * zero.
	 */
	public JoinInstanceHandleDtoSer(JoinInstanceHandleDto jihdto) {
		if(jihdto != null ) {
			this.setInstanceValueRespDto(jihdto.getInstanceValueRespDto());
			this.setMoreToCome(jihdto.isMoreToCome());
			this.setResponseHandle(jihdto.getResponseHandle());
		}
	}
	
	/**
	 * Returns this class's field, so callers see whatever setResponseHandle last stored here.
	 */
	@Override
	public long getResponseHandle() {
		return responseHandle;
	}

	public void setResponseHandle(long responseHandle) {
		this.responseHandle = responseHandle;
	}

}
