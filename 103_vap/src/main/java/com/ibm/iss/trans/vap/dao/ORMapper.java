package com.ibm.iss.trans.vap.dao;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Interface for mapper which transform from ResultSet data to an Object.
 *
 * @param <T> type to transform to
 */
public interface ORMapper<T> {

	public static final String COPYRIGHT = 
		"\n\n"+"Licensed Materials - Property of IBM"+"\n\n"+"5725D70"+"\n\n"+
		"(C) Copyright IBM Corp. 2012 All Rights Reserved"+"\n\n"+
		"US Government Users Restricted Rights - Use, duplication or\n"+
		"disclosure restricted by GSA ADP Schedule Contract with\n"+
		"IBM Corp."+"\n\n";
	/**
	 * Builds one object from the current row of rs. Columns are read by the labels the query gives
	 * them, so query aliases and mapper labels must change together.
	 */
	public T mapResultSet(ResultSet rs) throws SQLException;
}
