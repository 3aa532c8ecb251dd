package com.ibm.iss.iic.opcua.modelserver;

import com.ibm.iss.iic.model.view.dto.RSMCacheObject;

import java.util.List;
import java.util.Map;

/**
 * All query methods take an explicit view ID, while getViewId and setViewId hold a separate
 * current one.
 */
public interface IUAModelAccess {

	  String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n" +
      "Example Integrated Information Core PID 5724-Y59IB\n\n" +
      "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
      "US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with\n" +
      "Example Corp.\n\n";

	  /**
	   * FORWARD, INVERSE and BOTH are the mode values for getInstancesAssociations; this interface
	   * defines no other mode.
	   */
	  public  static final int FORWARD=0;
	  public  static final int INVERSE=1;	  
	  public  static final int BOTH=2;
	  /**
	   * Set to -1, a value outside the mode range 0 to 2.
	   */
	  public  static final int DEFAULT_NODEID=-1;	  
	  
	/**
	 * @param viewId ICM View ID
	 * @return Lists of ICM Property name 
	 * @throws UAModelAccessException
	 */
	List<String> getPropertyNames(int viewId) throws UAModelAccessException;

	
	/**
	 * @return Get ICM View ID set in IUAModel Access
	 */
	int getViewId();

	/**
	 * Get the current instance object specified by ICM Instance URI, RSM name and RSM Value.
	 * 
	 * @param nodeId - ICM Instance URI
	 * @param viewId -  ICM View ID
	 * @return RSMCacheObject object containing ICM Instance URI, RSM name and RSM Value.
	 * @throws UAModelAccessException
	 */
	RSMCacheObject getCurrentObject(String nodeId, int viewId)
			throws UAModelAccessException;

	/**
	 * @param nodeId ICM Instance URI 
	 * @param viewId ICM View ID
	 * @return list of Related Data Items for the specified NodeID in this ViewID
	 * @throws UAModelAccessException
	 */
	List<RSMCacheObject> getChildrenObject(String nodeId, int viewId)
			throws UAModelAccessException;

	/**
	 * @param nodeId ICM Instance URI 
	 * @param propName ICM Property Name 
	 * @param viewId ICM View ID
	 * @return a list of Data Values
	 * @throws UAModelAccessException
	 */
	List<Object> getInstanceProperties(String nodeId, String propName,int viewId)
			throws UAModelAccessException;

	/**
	 * @param nodeId ICM Instance URIs
	 * @param viewId ICM View ID
	 * @param mode mode:FORWARD, INVERSE or BOTH
	 * @return AssociationType Map. Map is a list of AssociationName and related Instance URIs list.
	 * @throws UAModelAccessException
	 */
	Map<String, List<String>> getInstancesAssociations(List<String> nodeId, int viewId, int mode)
			throws UAModelAccessException;

	/**
	 * @return Map Root Object Name and Instance URI 
	 * @throws UAModelAccessException
	 */
	Map<String, Integer> getRoots()
			throws UAModelAccessException;

	/**
	 * @param viewId ICM View ID
	 */
	void setViewId(int viewId);

	/**
	 * Unlike the query methods, this declares no checked exception.
	 */
	void setUsername(String username);

}
