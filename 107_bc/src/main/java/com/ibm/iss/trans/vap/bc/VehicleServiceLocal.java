/*
 * Declares the local EJB view for vehicle data as map items, list rows, a properties dialog and
 * arrivals. Each map and list query takes a polyline list and a dateTime list. None of these
 * methods declare SQLException.
 */
package com.ibm.iss.trans.vap.bc;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.VehicleArrival;
import com.ibm.iss.trans.vap.VehicleInList;
import com.ibm.iss.trans.vap.VehicleInMap;
import com.ibm.iss.trans.vap.VehiclePropsDialog;

import java.util.List;

import javax.ejb.Local;

@Local
public interface VehicleServiceLocal {
	String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2012, 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	public List<VehicleInMap> getAllVehiclesForMap(List<String> polyline, List<String> dateTime) throws ISSException;
	
	/**
	 * The map filter narrows by journey pattern ids, while the list filter below narrows by
	 * vehicle ids.
	 */
	public List<VehicleInMap> getVehiclesForMap(List<String> polyline, List<String> dateTime, List<String> filterJpIds) throws ISSException;
	
	public List<VehicleInList> getVehiclesForList(List<String> polyline, List<String> dateTime, List<String> filterVehicleIds) throws ISSException;
	
	public List<VehicleInList> getAllVehiclesForList(List<String> polyline, List<String> dateTime) throws ISSException;
	
	public VehiclePropsDialog getVehiclePropertiesDialog(String vehicleId) throws ISSException;
	
	/**
	 * The varsToGet list is passed through for each vehicle id to choose which arrival values are
	 * returned.
	 */
	public List<VehicleArrival> getVehicleArrivalsForMap(String vehicleId, List<String> varsToGet) throws ISSException;

}
