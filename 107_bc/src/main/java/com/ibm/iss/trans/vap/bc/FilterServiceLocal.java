/*
 * Declares the local EJB view that supplies Filter values, with a single method that may fail with
 * ISSException or the JDBC SQLException, both checked and left to the caller.
 */
package com.ibm.iss.trans.vap.bc;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.Filter;

import java.sql.SQLException;
import java.util.List;

import javax.ejb.Local;

@Local
public interface FilterServiceLocal {
	/**
	 * Fields in an interface are implicitly public, static and final, so every implementer and
	 * caller shares this constant.
	 */
	String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	public List<Filter> getLineServicesForFilter() throws ISSException, SQLException;

}
