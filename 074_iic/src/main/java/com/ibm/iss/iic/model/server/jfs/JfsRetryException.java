/*
 * A ModelAccessException subtype that carries an error ID and its expansion arguments.
 */
package com.ibm.iss.iic.model.server.jfs;

import com.ibm.iss.iic.model.server.ejb.ModelAccessException;

public class JfsRetryException extends ModelAccessException {

	private static final long serialVersionUID = 1519666333452096424L;

	public JfsRetryException(String errorID, Object[] expansion) {
		super(errorID, expansion);
	}
	

}
