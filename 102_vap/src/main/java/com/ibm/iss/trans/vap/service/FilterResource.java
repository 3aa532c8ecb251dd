package com.ibm.iss.trans.vap.service;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.Filter;
import com.ibm.iss.trans.vap.bc.FilterServiceLocal;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.service.util.ServiceLocator;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.json.java.OrderedJSONObject;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

/**
 * RESTful web service query matching a line/journey pattern for search match.
 */ 


@Path("/filter")
public class FilterResource {

	public static final String	COPYRIGHT	= "\n" +
			"\n" +
			"Licensed Materials - Property of IBM\n" +
			"\n" +
			"<PID of containing product>\n" +
			"\n" +
			"(C) Copyright IBM Corp. 2013 All Rights Reserved\n" +
			"\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n" +
			"\n";

	private final static VAPLogger		logger						= (VAPLogger) VAPLogger.singleton();
	private FilterServiceLocal filterService = null;

	private  JSONArray searchBoxJSON;
	private  JSONObject  root = new OrderedJSONObject ();;
	
	/*
	 * For the tree JSON, 
	 * Hashtable Key will be the tree node id and value will be an object that has that node,
	 * and any children that is a leaf node (ie does not have further children)
	 */
	private Map<String,JSONObject> _objectMap;

	/*
	 * Separate hashtable for nodes with children.  That is, the key will be the tree node (could be line or
	 * journey pattern) and the value will be a JSON array of children (could be lack of children ie []
	 */
	private Map<String,JSONArray> _arrayMap;

	
	/**
	 * Both structures are built once per instance, here in the constructor, and the filter service
	 * is queried once for each. The tree is built first.
	 */
	public FilterResource() throws ISSException, SQLException {
		 filterService = ServiceLocator.getService(FilterServiceLocal.class);
		
		 buildInitialTree();
		 buildSearchBoxJSON();
	}
	
	/**
	 * This method builds search box JSON with unique line journey pattern IDs
	 * String: {label, id}
	 * @throws ISSException, SQLException
	 */
	private void buildSearchBoxJSON() throws ISSException, SQLException  {
		final String methodName = "buildSearchBoxJSON";
		boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled) logger.traceEntry (this, methodName);

			JSONArray lines = new JSONArray();

			List<Filter> dataForSearchBox = filterService.getLineServicesForFilter();
			for(Filter itemForSearchBox: dataForSearchBox)
			{
				// get a single line and build a JSON
				for(String jp: itemForSearchBox.getJps() )
				{
					JSONObject searchJSON = new OrderedJSONObject();
					// Each jp string must hold at least three comma-separated fields (id, external
					// id, name). Fewer fields throws ArrayIndexOutOfBoundsException.
					String[] jpData = jp.split(",");
					String jpId = jpData[0];
					String jpExtId = jpData[1];
					String jpName = jpData[2];
					// Label example: line ext id "10", line name "Main St", jp ext id "10A" and jp
					// name "Outbound" give "10 : Main St : 10A : Outbound".
					String label = itemForSearchBox.getLineExtId() +" : " + itemForSearchBox.getLineName()  + " : " + jpExtId + " : " + jpName ;
					searchJSON.put ("id", jpId);
					searchJSON.put ("label", label);

					lines.add(searchJSON); // all lines added to JSON
				}
			}

			this.searchBoxJSON = lines ;


		}  finally {
			if (isTraceEnabled) logger.traceExit (this, methodName);
		}
	}
	
	/**
	 * This method builds tree with unique line and their journey patterns
	 * Lines will have children and they are array of JSON objects
	 * Journey patterns do not have children
	 * @throws ISSException, SQLException
	 */
	private void buildInitialTree() throws ISSException, SQLException
	{
		final String METHODNAME = "buildInitialTree";
		boolean isTraceEnabled = logger.isTraceEnabled();
		try
		{
			if(isTraceEnabled) logger.traceEntry(this, METHODNAME);
			Hashtable<String, JSONObject>  objectMap = new Hashtable<String, JSONObject>();;
			Hashtable<String, JSONArray>  arrayMap = new Hashtable<String, JSONArray>();;

			JSONArray lineJSONarray = new JSONArray();

			// Root is stored with children=true as a placeholder. getLineFilter swaps in the line
			// array from _arrayMap when root is requested.
			root.put ("label", "Lines");
			root.put ("id" , "root");
			root.put ("children" , true);

			objectMap.put("root", root);

			// get data for populating lines
			List<Filter> dataForFilter = filterService.getLineServicesForFilter();
			for(Filter itemForFilter: dataForFilter)
			{
				// get a single line and build a JSON
				JSONObject lineJSON = new OrderedJSONObject();
				JSONArray jpJSONarray = new JSONArray();
				// The "LINE" prefix keeps line ids apart from journey pattern ids in the shared
				// objectMap. For example, line 5 is stored as "LINE5", while a journey pattern
				// with id "5" stays "5".
				String id = "LINE" + itemForFilter.getLineId();

				lineJSON.put ("id", id);
				lineJSON.put ("label", itemForFilter.getLineName());

				// parse the jp string which has ID, extID, name
				for(String jp: itemForFilter.getJps() )
				{
					JSONObject jpJSON = new OrderedJSONObject();
					String[] jpData = jp.split(",");
					String jpId = jpData[0];
					String jpName = jpData[2];

					jpJSON.put ("id", jpId);
					jpJSON.put ("label", jpName);

					jpJSONarray.add(jpJSON);
					// If a journey pattern id appears under several lines, the last one written is
					// the one the map keeps.
					objectMap.put(jpId, jpJSON);
				}
				lineJSON.put ("children", jpJSONarray); //JSON for a single line and all its children
				lineJSONarray.add(lineJSON); // all lines added to JSON

				objectMap.put(id, lineJSON);
				arrayMap.put(id, jpJSONarray);
			}

			arrayMap.put("root", lineJSONarray);

			// The instance fields are assigned only after the whole tree is built.
			_objectMap = objectMap;
			_arrayMap = arrayMap;	
			
			
		} finally
		{
			if (isTraceEnabled) logger.traceExit (this, METHODNAME );
		}
	}

	/********************************************************************
	 *  tree query - Client-side tree function calls this method in order to populate tree items
	 * @param filterID id of the tree node to return
	 * @return the tree node as JSON
	 */
	@GET
	@Path("/linetree/{filter_id}")
	@Produces("application/json")
	public Response getLineFilter(@PathParam("filter_id")String filterID )throws IOException {
		final String methodName = "getLineFilter";
		boolean isTraceEnabled = logger.isTraceEnabled();
		Response resp = null;
		try{
			if (isTraceEnabled) {
				logger.traceEntry(this, methodName);
				logger.tracePathParameter ("filter_id", filterID);
			}
			
			String json = "{}";
			
			// An id that is not in the map returns "{}" with status 200, not an error status.
			JSONObject filterElement = _objectMap.get(filterID);
			
			if (filterElement != null) {
				//if "children" found on the filterElement requested (that is "root" or a "LINE") then update it
				if ( filterElement.containsKey("children") ) {
					// This replaces the node's children value on the shared object itself, so the
					// change is seen by later serializations of the same node. Journey pattern
					// nodes have no children key and are returned unchanged.
					filterElement.put("children", _arrayMap.get(filterID));	//get all the elements that need to be in that array		
				} 
				
				// leaves (journey patterns), as well as filtered elements
				json = filterElement.serialize(true); //always serialize to JSON 
			}
			resp = Response.status(Response.Status.OK).entity(json).build();
			
		}finally{
			if (isTraceEnabled) logger.traceExit (this, methodName);
		}	
		return resp;
	}
	// populates the search box items
	@GET
	@Path("/searchbox/")
	@Produces("application/json")
	public Response getSearchBox()throws IOException {
		final String methodName = "getSearchBox";
		boolean isTraceEnabled = logger.isTraceEnabled();
		Response resp = null;
		try{
			if (isTraceEnabled) {
				logger.traceEntry(this, methodName);
			}
			String json = "[]";
			json = searchBoxJSON.serialize(true); 
			resp = Response.status(Response.Status.OK).entity(json).build();
		}
		finally{
			if (isTraceEnabled) logger.traceExit (this, methodName);
		}	
		return resp;
	}

}
