/*
 * Declares the local EJB view for stop data as map items, list rows, a properties dialog and
 * arrivals. Map and list queries each come in an "All" form and a filtered form. The filter
 * argument comes first in the filtered forms, which is the reverse of the journey pattern service.
 */
package com.ibm.iss.trans.vap.bc;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.StopArrival;
import com.ibm.iss.trans.vap.StopInList;
import com.ibm.iss.trans.vap.StopInMap;
import com.ibm.iss.trans.vap.StopPropsDialog;

import java.sql.SQLException;
import java.util.List;

import javax.ejb.Local;
import javax.naming.NamingException;

@Local
public interface StopServiceLocal {
	String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	public List<StopInMap> getAllStopsForMap(String filterString) throws ISSException;
	
	/**
	 * The filter string comes before the polyline, so calls written for the journey pattern map
	 * query cannot be copied over unchanged.
	 */
	public List<StopInMap> getStopsForMap(String filterString, List<String> polyline) throws ISSException;
	
	public List<StopInList> getAllStopsForList(List<String> polyline) throws ISSException;
	
	public List<StopInList> getStopsForList(List<String> filterStopIds, List<String> polyline) throws ISSException;
	
	/**
	 * Callers must handle four checked exceptions here, including JNDI's NamingException and
	 * ClassNotFoundException.
	 */
	public StopPropsDialog getStopPropertiesDialog(String id) throws ISSException, ClassNotFoundException, SQLException, NamingException;
	
	/**
	 * Arrivals are looked up by a journey pattern id, not by a stop id, together with a list of
	 * time strings.
	 */
	public List<StopArrival> getStopArrivalsForMap(String journeyPatternId, List<String> times) throws ISSException;
}
