/*
 * Declares the local EJB view for journey pattern data, shaped either as list rows, as map items
 * or as one properties dialog. Each list and map query comes as a pair: an "All" form, and a form
 * that also narrows the result by a filter argument.
 */
package com.ibm.iss.trans.vap.bc;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.JourneyPatternInList;
import com.ibm.iss.trans.vap.JourneyPatternInMap;
import com.ibm.iss.trans.vap.JourneyPatternPropsDialog;

import java.sql.SQLException;
import java.util.List;

import javax.ejb.Local;

@Local
public interface JourneyPatternServiceLocal {
	String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	public List<JourneyPatternInList> getAllJpsForList(List<String> polyline) throws ISSException;
	
	/**
	 * The polyline comes first here and the journey pattern ids second, so callers must keep this
	 * order.
	 */
	public List<JourneyPatternInList> getJpsForList(List<String> polyline, List<String> filterJpIds) throws ISSException;
	
	/**
	 * The map queries take their filter as one string, not as a list of ids like the list queries.
	 */
	public List<JourneyPatternInMap> getAllJpsForMap(String filterString) throws ISSException;
	
	public List<JourneyPatternInMap> getJpsForMap(List<String> polyLine, String filterString) throws ISSException;
	
	/**
	 * This is the only method here that also declares SQLException.
	 */
	public JourneyPatternPropsDialog getJpPropertiesDialog(String journeyPatternId) throws ISSException, SQLException;
}
