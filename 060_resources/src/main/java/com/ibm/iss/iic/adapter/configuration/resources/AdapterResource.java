/*
 * Serves the /adapters REST endpoints, which list, create, update and delete adapter records
 * through a remote configuration service found by JNDI. The static block and the constructor share
 * one static service reference, and the constructor repeats the lookup while that reference is
 * null. Each handler builds a Dsadapter, keyed by server id and adapter id, from JSON or form
 * fields, calls the service and returns those fields as JSON. The form-based create and delete
 * handlers also choose a binding name by type. The form-based delete and update handlers then ask
 * IICAdapterConfiguration to refresh that type, and delete removes the adapter's properties before
 * the adapter itself.
 */
package com.ibm.iss.iic.adapter.configuration.resources;

import com.ibm.iss.iic.adapter.configuration.domain.Dsadapter;
import com.ibm.iss.iic.adapter.configuration.domain.DsadapterPK;
import com.ibm.iss.iic.adapter.configuration.domain.Dsadapterprops;
import com.ibm.iss.iic.adapter.configuration.domain.DsadapterpropsPK;
import com.ibm.iss.iic.adapter.configuration.service.AdapterConfigurationServicesRemote;
import com.ibm.iss.iic.das.adapter.config.IICAdapterConfiguration;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilderException;
import javax.ws.rs.core.UriInfo;

@Path("/adapters")
public class AdapterResource {

	private static final String CLASS_NAME = AdapterResource.class.getCanonicalName();

	private static Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Shared by all instances and requests; it stays null until a lookup succeeds.
	 */
	private static AdapterConfigurationServicesRemote acs;

	/**
	 * Kept from the class-load lookup; the constructor builds a fresh InitialContext instead of
	 * reusing this one.
	 */
	private static InitialContext initCtx;

	static {

		// On lookup failure, acs stays null and each request repeats the lookup, failing while it
		// still fails.
		try {

			initCtx = new InitialContext();
			Object o = initCtx.lookup("java:comp/env/AdapterConfigurationServicesImpl");
			// PortableRemoteObject.narrow is the RMI-IIOP way to turn a looked-up remote reference
			// into the interface type, where a plain cast on a stub may fail.
			acs = (AdapterConfigurationServicesRemote) PortableRemoteObject.narrow(o, AdapterConfigurationServicesRemote.class);

		} catch (NamingException ne) {

			// Error
			logger.logp(Level.SEVERE, CLASS_NAME, "Static method", ne.getMessage(), ne);
		}

	}

	/**
	 * Default Constructor
	 * @throws NamingException 
	 */
	public AdapterResource() throws NamingException {

		// Repeats the lookup while the one at class load has failed
		if (acs == null) {
			// Because the constructor declares NamingException, a lookup that still fails stops
			// the resource from being created, so the request fails before any handler runs.
			Object o = new InitialContext().lookup("java:comp/env/AdapterConfigurationServicesImpl");
			acs = (AdapterConfigurationServicesRemote) PortableRemoteObject.narrow(o, AdapterConfigurationServicesRemote.class);
		}
	}

	/**
	 * GET method for fetching the adapters grouped by their types
	 * 
	 * JSON format:
	 * { "items": [ {"id": "DB", "children": [ { "id": "dbadapter1", "adapterid" : "dbadapter1", "serverid": "testWAS", "description":"", "logicalid":"11111","type":"DB" }, { "id": "dbadapter2", "adapterid" : "dbadapter2", "serverid":"testWAS", "description":"", "logicalid":"22222","type":"DB" } ] }, {"id": "WS", "children":[...] }, {"id": "OPC", "children":[...] }] , "label": "id", "identifier": "id" }
	 * 
	 * 
	 * @return The JSON Object contains items where each item contains the adapter group
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject fetchAdapters() {

		final String methodName = "fetchAdapters()";

		if (logger.isLoggable(Level.FINE)) {

			logger.entering(CLASS_NAME, methodName);

		}

		try {

			JSONObject adaptersJSON = new JSONObject();

			JSONArray itemsArrayJSON = new JSONArray();

			JSONObject adapterTypeJSON = null;

			JSONArray childrenJSON = null;

			// Only the types returned here become groups, and each type costs one more service
			// call below; a type with no adapters still yields a group whose children array is
			// empty.
			List<String> types = acs.getDsadaptertemplatedbTypes();

			for (String type : types) {

				List<Dsadapter> adapters = acs.getAdaptersByType(type);

				adapterTypeJSON = new JSONObject();

				childrenJSON = new JSONArray();

				for (Dsadapter adapter : adapters) {

					JSONObject adapterJSON = new JSONObject();
					// "id" repeats the adapter id because the top-level "identifier" names id as
					// the key of every item, whether it is a group or an adapter.
					adapterJSON.put("id", adapter.getPk().getAdapterid());
					adapterJSON.put("adapterid", adapter.getPk().getAdapterid());
					adapterJSON.put("serverid", adapter.getPk().getServerid());
					adapterJSON.put("logicalid", adapter.getLogicalid());
					adapterJSON.put("type", adapter.getType());
					adapterJSON.put("description", adapter.getDescription());

					childrenJSON.add(adapterJSON);
				}

				adapterTypeJSON.put("id", type);
				adapterTypeJSON.put("children", childrenJSON);

				itemsArrayJSON.add(adapterTypeJSON);
			}

			// label and identifier tell the consumer which property to display and which one
			// identifies an item; both point at "id".
			adaptersJSON.put("items", itemsArrayJSON);
			adaptersJSON.put("label", "id");
			adaptersJSON.put("identifier", "id");

			if (logger.isLoggable(Level.FINE)) {

				logger.exiting(CLASS_NAME, methodName, adaptersJSON);

			}

			return adaptersJSON;

		} catch (Exception e) {

			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

			// Any failure from the service calls or the JSON building is answered with 404, and
			// the cause goes only to the log.
			throw new WebApplicationException(Response.Status.NOT_FOUND);
		}
	}

	@DELETE
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteAdapter(JSONObject inputJSON) {

		final String methodName = "deleteAdapter(JSONObject)";

		if (logger.isLoggable(Level.FINE)) {

			logger.entering(CLASS_NAME, methodName);

		}

		// The casts run outside the try, so a non-string serverid or adapterid in the body throws
		// ClassCastException straight to the container.
		DsadapterPK dsapk = new DsadapterPK();

		dsapk.setServerid((String) inputJSON.get("serverid"));
		dsapk.setAdapterid((String) inputJSON.get("adapterid"));

		Dsadapter dsa = new Dsadapter();

		dsa.setPk(dsapk);
		dsa.setLogicalid((String) inputJSON.get("logicalid"));
		dsa.setName((String) inputJSON.get("name"));
		dsa.setType((String) inputJSON.get("type"));
		dsa.setDescription((String) inputJSON.get("description"));

		try {

			// Only deleteDsadapter is called: unlike the form variant, the properties are not
			// deleted first and no configuration refresh follows.
			acs.deleteDsadapter(dsa);

		} catch (Exception e) {

			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

			// A WebApplicationException built from a cause is answered with status 500 by JAX-RS.
			throw new WebApplicationException(e);
		}

		if (logger.isLoggable(Level.FINE)) {

			logger.exiting(CLASS_NAME, methodName, inputJSON);

		}

		// Echoes the request body as received, not a record read back from the service.
		return Response.ok(inputJSON)
				.type(MediaType.APPLICATION_JSON)
				.build();
	}

	@DELETE
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	public Response deleteAdapter(@FormParam("delete_adapterid") String adapterid,
			@FormParam("delete_serverid") String serverid,
			@FormParam("delete_logicalid") String logicalid,
			@FormParam("delete_type") String type,
			@FormParam("delete_description") String description) {

		final String methodName = "deleteAdapter";

		if (logger.isLoggable(Level.FINE)) {

			logger.entering(CLASS_NAME, methodName);

		}

		JSONObject deletedAdapterJSON;

		DsadapterPK dsapk = new DsadapterPK();

		dsapk.setServerid(serverid);
		dsapk.setAdapterid(adapterid);

		Dsadapter dsa = new Dsadapter();

		dsa.setPk(dsapk);
		dsa.setLogicalid(logicalid);
		// The form carries no separate name, so the adapter id is used as the name.
		dsa.setName(adapterid);
		dsa.setType(type);
		dsa.setDescription(description);

		// Set the binding name according to the adapter type

		if (type.equalsIgnoreCase("DB")){

			// Types other than DB, OPC and WS, compared case-insensitively, leave the binding name
			// unset. type must not be null, because equalsIgnoreCase is called on it before the
			// try.
			dsa.setBindingname("ejb/IICDBAdapterBean");

		} else if (type.equalsIgnoreCase("OPC"))
		{

			dsa.setBindingname("ejb/IICOPCAdapterBean");

		} else if (type.equalsIgnoreCase("WS"))
		{

			dsa.setBindingname("ejb/IICWSAdapterBean");

		}

		try {

			// Need to delete this adapter for all its properties first.

			// Step 1: Get a list of its properties 
			List<Dsadapterprops> apList= acs.getAdapterpropsByAdapterid(adapterid);

			// Step 2: Call delete
			for (Dsadapterprops ap : apList){

				// Properties are looked up by adapter id alone, with no server id, and each is
				// deleted before the adapter row so that the adapter is removed last.
				acs.deleteDsadapterprops(ap);

			}

			acs.deleteDsadapter(dsa);
			
			// Refresh the adapter configuration for this type
			if (type.equalsIgnoreCase("DB")){

				// The refresh runs only after all the deletions have returned, and only for DB,
				// OPC or WS; any other type skips it.
				IICAdapterConfiguration.getInstance().updateConfig(new String[] {"DB"});

			} else if (type.equalsIgnoreCase("OPC"))
			{

				IICAdapterConfiguration.getInstance().updateConfig(new String[] {"OPC"});

			} else if (type.equalsIgnoreCase("WS"))
			{

				IICAdapterConfiguration.getInstance().updateConfig(new String[] {"WS"});

			} 

			// The response is rebuilt from the form fields, so it shows what was asked for rather
			// than what was stored.
			deletedAdapterJSON = new JSONObject();
			deletedAdapterJSON.put("adapterid", adapterid);
			deletedAdapterJSON.put("serverid", serverid);
			deletedAdapterJSON.put("logicalid", logicalid);
			deletedAdapterJSON.put("type", type);
			deletedAdapterJSON.put("description", description);

			if (logger.isLoggable(Level.FINE)) {

				logger.exiting(CLASS_NAME, methodName, deletedAdapterJSON);

			}

			return Response.ok(deletedAdapterJSON)
					.type(MediaType.APPLICATION_JSON)
					.build();

		} catch (Exception e) {

			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

			// A failure in the refresh also ends in 500, even though the deletions may already
			// have completed by then.
			throw new WebApplicationException(e);
		}
	}

	/**
	 * Update an Adapter with its new information
	 * 
	 * JSON format:
	 * {"adapterid":"webservices.wsdl.test","serverid":"testWAS","logicalid":"","type":"WS","description":"This is an IIC WS Adapter"}
	 * 
	 * @return The adapter
	 */
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response updateAdapter(JSONObject inputJSON) {

		final String methodName = "updateAdapter(JSONObject)";

		if (logger.isLoggable(Level.FINE)) {

			logger.entering(CLASS_NAME, methodName);

		}

		DsadapterPK dsapk = new DsadapterPK();

		dsapk.setServerid((String) inputJSON.get("serverid"));
		dsapk.setAdapterid((String) inputJSON.get("adapterid"));

		Dsadapter dsa = new Dsadapter();

		dsa.setPk(dsapk);
		dsa.setLogicalid((String) inputJSON.get("logicalid"));
		// A name missing from the body leaves the name null.
		dsa.setName((String) inputJSON.get("name"));
		dsa.setType((String) inputJSON.get("type"));
		dsa.setDescription((String) inputJSON.get("description"));

		try {

			// The JSON update calls no configuration refresh and sets no binding name.
			acs.updateDsadapter(dsa);

		} catch (Exception e) {

			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

			throw new WebApplicationException(e);
		}

		if (logger.isLoggable(Level.FINE)) {

			logger.exiting(CLASS_NAME, methodName, inputJSON);

		}

		return Response.ok(inputJSON)
				.type(MediaType.APPLICATION_JSON)
				.build();

	}


	@PUT
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	public Response updateAdapter(@FormParam("edit_adapterid") String adapterid,
			@FormParam("edit_serverid") String serverid,
			@FormParam("edit_logicalid") String logicalid,
			@FormParam("edit_type") String type,
			@FormParam("edit_description") String description) {

		final String methodName = "updateAdapter";

		if (logger.isLoggable(Level.FINE)) {

			logger.entering(CLASS_NAME, methodName);

		}

		JSONObject editedAdapterJSON;

		DsadapterPK dsapk = new DsadapterPK();

		dsapk.setServerid(serverid);
		dsapk.setAdapterid(adapterid);

		Dsadapter dsa = new Dsadapter();

		dsa.setPk(dsapk);
		dsa.setLogicalid(logicalid);
		// Unlike the form create and delete handlers, this update sets no binding name, so dsa
		// reaches the service with that field unset.
		dsa.setName(adapterid);
		dsa.setType(type);
		dsa.setDescription(description);

		try {

			acs.updateDsadapter(dsa);

			// Call updateConfig method of IICAdapterConfiguration class.

			if (type.equalsIgnoreCase("DB")){

				// The refresh follows only a successful update; a failure in updateDsadapter skips
				// it and goes to the catch.
				IICAdapterConfiguration.getInstance().updateConfig(new String[] {"DB"});

			} else if (type.equalsIgnoreCase("OPC"))
			{

				IICAdapterConfiguration.getInstance().updateConfig(new String[] {"OPC"});

			} else if (type.equalsIgnoreCase("WS"))
			{

				IICAdapterConfiguration.getInstance().updateConfig(new String[] {"WS"});

			} 

			editedAdapterJSON = new JSONObject();
			editedAdapterJSON.put("adapterid", adapterid);
			editedAdapterJSON.put("serverid", serverid);
			editedAdapterJSON.put("logicalid", logicalid);
			editedAdapterJSON.put("type", type);
			editedAdapterJSON.put("description", description);

			if (logger.isLoggable(Level.FINE)) {

				logger.exiting(CLASS_NAME, methodName, editedAdapterJSON);

			}

			return Response.ok(editedAdapterJSON)
					.type(MediaType.APPLICATION_JSON)
					.build();

		} catch (Exception e) {

			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

			throw new WebApplicationException(e);
		}

	}

	@POST
	@Consumes({ MediaType.APPLICATION_FORM_URLENCODED })	
	public Response createAdapter(@FormParam("new_adapterid") String adapterid,
			@FormParam("new_serverid") String serverid,
			@FormParam("new_logicalid") String logicalid,
			@FormParam("new_type") String type,
			@FormParam("copy_adapterid_org") String adapteridOrg,
			@FormParam("new_description") String description) {

		final String methodName = "createAdapter";

		if (logger.isLoggable(Level.FINE)) {

			logger.entering(CLASS_NAME, methodName);

		}

		if (logger.isLoggable(Level.FINER)) {

			logger.logp(Level.FINER, CLASS_NAME, methodName, "createAdapter - Posting data from a form:", 
					" adapterid = "  +  adapterid +
					" serverid = " + serverid +
					" logicalid = " + logicalid + 
					" copy_adapterid_org = " + adapteridOrg +
					" type = " + type +
					" description = " + description);

		}

		// serverid and adapterid are required, and a missing one gives 400. type must also be
		// present, since equalsIgnoreCase is called on it below.
		if (serverid == null || adapterid == null)
		{

			throw new WebApplicationException(400);

		} else {

			// Only adapterid is trimmed: " ws001 " becomes "ws001" for the key, the name, the
			// copied property keys and the response, while serverid is kept exactly as sent.
			adapterid = adapterid.trim();

			DsadapterPK dsapk = new DsadapterPK();

			dsapk.setServerid(serverid);
			dsapk.setAdapterid(adapterid);

			Dsadapter dsa = new Dsadapter();

			dsa.setPk(dsapk);
			dsa.setLogicalid(logicalid);
			dsa.setName(adapterid);
			dsa.setType(type);
			dsa.setDescription(description);

			// Set the binding name according to the adapter type

			if (type.equalsIgnoreCase("DB")){

				dsa.setBindingname("ejb/IICDBAdapterBean");

			} else if (type.equalsIgnoreCase("OPC"))
			{

				dsa.setBindingname("ejb/IICOPCAdapterBean");

			} else if (type.equalsIgnoreCase("WS"))
			{

				dsa.setBindingname("ejb/IICWSAdapterBean");

			} 

			// A missing or empty copy_adapterid_org takes the template path, which is a single
			// service call; any other value creates the bare adapter and then copies each property
			// of that source adapter.
			try {

				// Check copy_adapterid_org to determine whether the user want to use the 
				// template values or copy from existing adapters to be the default properties.

				if (adapteridOrg == null || adapteridOrg.length() <= 0){

					// Save Dsadapter object to DB

					acs.createAdapterWithAdapterpropsTemplate(dsa);

					// Create JSON object to return

					JSONObject newAdapterJSON = new JSONObject();
					newAdapterJSON.put("adapterid", adapterid);
					newAdapterJSON.put("serverid", serverid);
					newAdapterJSON.put("logicalid", logicalid);
					newAdapterJSON.put("type", type);
					newAdapterJSON.put("description", description);

					if (logger.isLoggable(Level.FINE)) {

						logger.exiting(CLASS_NAME, methodName, newAdapterJSON);

					}

					return Response.ok(newAdapterJSON)
							.type(MediaType.APPLICATION_JSON)
							.build();

				} else {

					// Call existing acs method createDsadapter(dsAdapter)
					acs.createDsadapter(dsa);

					// Copy the property values from the copy_adapterid_org one by one

					// Get a list of adapter properties from copy_adapterid_org

					List<Dsadapterprops> apList = acs.getAdapterpropsByAdapterid(adapteridOrg);

					// Each copy keeps the source's category, name, type, value and description
					// under the new adapter id. If one copy fails, the adapter and the copies
					// already made are not undone here.
					for (Dsadapterprops ap : apList){

						// Copy to the new adapter.

						DsadapterpropsPK apPK = new DsadapterpropsPK();
						apPK.setAdapterid(adapterid);
						apPK.setCategory(ap.getPk().getCategory());
						apPK.setName(ap.getPk().getName());

						Dsadapterprops dsaprops = new Dsadapterprops();
						dsaprops.setPk(apPK);
						dsaprops.setType(ap.getType());
						dsaprops.setValue(ap.getValue());
						dsaprops.setDescription(ap.getDescription());

						acs.createDsadapterprops(dsaprops);

					}

					JSONObject newAdapterJSON = new JSONObject();
					newAdapterJSON.put("adapterid", adapterid);
					newAdapterJSON.put("serverid", serverid);
					newAdapterJSON.put("logicalid", logicalid);
					newAdapterJSON.put("type", type);
					newAdapterJSON.put("description", description);

					if (logger.isLoggable(Level.FINE)) {

						logger.exiting(CLASS_NAME, methodName, newAdapterJSON);

					}

					return Response.ok(newAdapterJSON)
							.type(MediaType.APPLICATION_JSON)
							.build();

				}
			} catch (Exception e) {

				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

				// Failures from either path, including a duplicate key rejected by the service,
				// end in status 500.
				throw new WebApplicationException(e);

			}

		}

	}

	/**
	 * POST method for creating an adapter
	 * 
	 * JSON format:
	 * {"adapterid":"ws001","serverid":"testWAS","logicalid":"","type":"WS","description":"This is an IIC WS Adapter"}
	 * 
	 * @return The adapter
	 */
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response createAdapter(JSONObject inputJSON, @Context UriInfo uriInfo) 
	throws IllegalArgumentException, UriBuilderException,
	SecurityException, NoSuchMethodException
	{

		final String methodName = "createAdapter(JSONObject,UriInfo)";

		if (logger.isLoggable(Level.FINE)) {

			logger.entering(CLASS_NAME, methodName);

		}

		// As in the other JSON handlers, a non-string value here throws ClassCastException before
		// the null check runs.
		String serverid = (String) inputJSON.get("serverid");
		String adapterid = (String) inputJSON.get("adapterid");

		if (serverid == null || adapterid == null)
		{

			// Missing serverid or adapterid gives 400, and the body is not stored.
			throw new WebApplicationException(400);

		} else {

			DsadapterPK dsapk = new DsadapterPK();

			dsapk.setServerid(serverid);
			dsapk.setAdapterid(adapterid);

			Dsadapter dsa = new Dsadapter();

			dsa.setPk(dsapk);				
			dsa.setLogicalid((String) inputJSON.get("logicalid"));
			// Unlike the form create, the name comes from the body, no binding name is set and no
			// template or copied properties are created; adapterid is also kept untrimmed.
			dsa.setName((String) inputJSON.get("name"));
			dsa.setType((String) inputJSON.get("type"));
			dsa.setDescription((String) inputJSON.get("description"));

			try {

				acs.createDsadapter(dsa);

			} catch (Exception e) {

				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

				throw new WebApplicationException(e);

			}

			// The response echoes the request body, and uriInfo is not used to build a location.
			return Response.ok(inputJSON)
					.type(MediaType.APPLICATION_JSON)
					.build();

		}

	}

}
