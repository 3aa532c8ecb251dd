/*
 * Serves adapter property records over REST at /adapterprops, mapping each HTTP method to a call
 * on a remote adapter configuration service that is looked up through JNDI and shared through a
 * static field. Reads turn the service's Dsadapterprops list into a grid-shaped JSON object.
 * Creates, updates and deletes build a Dsadapterprops, keyed by adapter id, category and name,
 * from either a JSON body or form fields. Password-typed values go through
 * EncodeString.encodeString before storage, and the update paths compare against the stored row so
 * that a value equal to the stored one is kept as is. The form-based write paths then fetch the
 * adapter's type and ask IICAdapterConfiguration to update its config for DB, OPC or WS adapters.
 */
package com.ibm.iss.iic.adapter.configuration.resources;

import com.ibm.iss.iic.adapter.configuration.domain.Dsadapterprops;
import com.ibm.iss.iic.adapter.configuration.domain.DsadapterpropsPK;
import com.ibm.iss.iic.adapter.configuration.service.AdapterConfigurationServicesRemote;
import com.ibm.iss.iic.das.adapter.config.IICAdapterConfiguration;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.util.EncodeString;

import java.util.List;
import java.util.Objects;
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
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilderException;
import javax.ws.rs.core.UriInfo;

@Path("/adapterprops")
public class AdapterPropertyResource {

	/**
	 * Passed as the source class to the entering, exiting and logp calls, so log records carry the
	 * fully qualified class name.
	 */
	private static final String CLASS_NAME = AdapterPropertyResource.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Shared by every instance and dereferenced by every request method. It is set here by the
	 * static initializer, or later by the constructor when the class-load lookup left it null.
	 */
	private static AdapterConfigurationServicesRemote acs;
	/**
	 * Kept from the static initializer only; the constructor creates its own InitialContext for
	 * the retry.
	 */
	private static InitialContext initCtx;

	static {
		// An AdapterConfiguration SLSB object is retrieved through a JNDI lookup
		initCtx = null;
		Object ref = null;
		try {
			initCtx = new InitialContext();

			// The java:comp/env prefix resolves the name in the component's own environment naming
			// context, where the service reference is bound.
			ref = initCtx.lookup("java:comp/env/AdapterConfigurationServicesImpl");
			// PortableRemoteObject.narrow is the RMI-IIOP way to turn a looked-up remote reference
			// into the interface type before it is used.
			acs = (AdapterConfigurationServicesRemote) PortableRemoteObject.narrow(ref,
					AdapterConfigurationServicesRemote.class);
		} catch (NamingException ne) {
			// A lookup failure is only printed, so the class still loads with acs null and the
			// constructor gets a chance to retry.
			ne.printStackTrace();
		}
	}

	/**
	 * No Arg Constructor
	 * 
	 * @throws NamingException
	 */
	public AdapterPropertyResource() throws NamingException {
		// Repeats the lookup while the one at class load has failed
		if (acs == null) {
			// If this retry fails, the NamingException leaves the constructor, so the request
			// fails before any resource method runs.
			Object ref = new InitialContext().lookup("java:comp/env/AdapterConfigurationServicesImpl");
			acs = (AdapterConfigurationServicesRemote) PortableRemoteObject.narrow(ref,
					AdapterConfigurationServicesRemote.class);
		}
	}

	/**
	 * Retrieves the adapter properties for each adapter and sends them back to
	 * the UI
	 * 
	 * @return JSONObject JSON object holding the adapter properties
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject fetchAdapterprops(@QueryParam("adapterId") String adapterId) {
		// Any non-null adapterId, even an empty string, is routed to the filtered lookup. For
		// example, ?adapterId=A1 returns only A1's properties, and no parameter returns all of
		// them.
		if (adapterId != null) {
			return fetchAdapterpropsByAdapterid(adapterId);
		}
		String methodName = "fetchAdapterprops";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		try {
			// Any failure from here down, including a null acs or list, is logged and turned into
			// a 404 by the catch below.
			List<Dsadapterprops> apList = acs.getAdapterprops();

			JSONObject gridAdapterPropsJSON = new JSONObject();
			JSONArray gridItemsJSON = new JSONArray();
			for (Dsadapterprops ap : apList) {
				JSONObject adapterPropJSON = new JSONObject();
				// The grid id joins the three key parts with no separator. Adapter "A1", category
				// "conn" and name "host" give "A1connhost".
				adapterPropJSON.put("id", new StringBuilder().append(ap.getPk().getAdapterid()).append(ap.getPk().getCategory())
						.append(ap.getPk().getName()).toString());
				adapterPropJSON.put("adapterid", ap.getPk().getAdapterid());
				adapterPropJSON.put("category", ap.getPk().getCategory());
				adapterPropJSON.put("name", ap.getPk().getName());
				adapterPropJSON.put("value", ap.getValue());
				adapterPropJSON.put("type", ap.getType());
				adapterPropJSON.put("description", ap.getDescription());
				gridItemsJSON.add(adapterPropJSON);
			}
			// The wrapper tells the grid which field holds each item's unique key ("id") and which
			// field to display as its label ("name").
			gridAdapterPropsJSON.put("items", gridItemsJSON);
			gridAdapterPropsJSON.put("label", "name");
			gridAdapterPropsJSON.put("identifier", "id");

			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName, gridAdapterPropsJSON);
			}

			return gridAdapterPropsJSON;
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new WebApplicationException(Response.Status.NOT_FOUND);
		}
	}

	/**
	 * Retrieves the adapter properties associated with the specific adapterid
	 * 
	 * @param adapterId
	 * @return JSONObject json object with the adapter properties
	 */
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject fetchAdapterpropsByAdapterid(@QueryParam("adapterId") String adapterId) {
		// This method has no HTTP method annotation of its own, so it is reached as a request
		// through fetchAdapterprops. It builds the same JSON shape as the unfiltered read.
		String methodName = "fetchAdapterpropsByAdapterid";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		try {
			// The service does the filtering; an adapter with no properties yields "items" as an
			// empty array.
			List<Dsadapterprops> apList = acs.getAdapterpropsByAdapterid(adapterId);

			JSONObject gridAdapterPropsJSON = new JSONObject();
			JSONArray gridItemsJSON = new JSONArray();
			for (Dsadapterprops ap : apList) {
				JSONObject adapterPropJSON = new JSONObject();
				adapterPropJSON.put("id", new StringBuilder().append(ap.getPk().getAdapterid()).append(ap.getPk().getCategory())
						.append(ap.getPk().getName()).toString());
				adapterPropJSON.put("adapterid", ap.getPk().getAdapterid());
				adapterPropJSON.put("category", ap.getPk().getCategory());
				adapterPropJSON.put("name", ap.getPk().getName());
				adapterPropJSON.put("value", ap.getValue());
				adapterPropJSON.put("type", ap.getType());
				adapterPropJSON.put("description", ap.getDescription());
				gridItemsJSON.add(adapterPropJSON);
			}
			gridAdapterPropsJSON.put("items", gridItemsJSON);
			gridAdapterPropsJSON.put("label", "name");
			gridAdapterPropsJSON.put("identifier", "id");

			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName, gridAdapterPropsJSON);
			}

			return gridAdapterPropsJSON;
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new WebApplicationException(Response.Status.NOT_FOUND);
		}
	}

	/**
	 * Deletes the selected adapter property
	 * 
	 * @param inputJSON
	 *            JSONObject holding the adapter property information
	 * @return Response JSON response based on the data
	 */
	@DELETE
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteAdapterprops(JSONObject inputJSON) {
		String methodName = "deleteAdapterprops(JSONObject)";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		/* Build the property from the JSON input */
		DsadapterpropsPK pk = new DsadapterpropsPK();
		// Missing keys become null parts of the key. A non-string JSON value makes the cast throw
		// here, outside the try, before the service is called.
		pk.setAdapterid((String) inputJSON.get("adapterid"));
		pk.setCategory((String) inputJSON.get("category"));
		pk.setName((String) inputJSON.get("name"));
		Dsadapterprops dsaprops = new Dsadapterprops();
		dsaprops.setPk(pk);
		dsaprops.setType((String) inputJSON.get("type"));
		dsaprops.setValue((String) inputJSON.get("value"));
		dsaprops.setDescription((String) inputJSON.get("description"));

		// A failed delete is logged and wrapped. WebApplicationException built from a Throwable
		// answers with status 500.
		try {
			// delete
			acs.deleteDsadapterprops(dsaprops);
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new WebApplicationException(e);
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName, inputJSON);
		}

		// The response echoes the request body as received, not anything read back from the
		// service.
		return Response.ok(inputJSON).type(MediaType.APPLICATION_JSON).build();
	}

	/**
	 * Deletes the selected adapter property
	 * 
	 * @param adapterid
	 *            the id of the adapter
	 * @param category
	 *            the property category
	 * @param name
	 *            the name of the property
	 * @param type
	 *            type of the property (String, Password, etc.)
	 * @param value
	 *            value of the adapter property
	 * @param description
	 *            description of the property
	 * @return Response JSON response based on the data
	 */
	@DELETE
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	public Response deleteAdapterprops(@FormParam("delete_adapterproperty_adapterid") String adapterid,
			@FormParam("delete_adapterproperty_category") String category, @FormParam("delete_adapterproperty_name") String name,
			@FormParam("delete_adapterproperty_type") String type, @FormParam("delete_adapterproperty_value") String value,
			@FormParam("delete_adapterproperty_description") String description) {

		String methodName = "deleteAdapterprops";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		// build the property to delete
		DsadapterpropsPK pk = new DsadapterpropsPK();
		// An absent form field arrives as null and is stored in the key as null.
		pk.setAdapterid(adapterid);
		pk.setCategory(category);
		pk.setName(name);
		Dsadapterprops dsaprops = new Dsadapterprops();
		dsaprops.setPk(pk);
		dsaprops.setType(type);
		dsaprops.setValue(value);
		dsaprops.setDescription(description);

		// The delete happens first, then the adapter type lookup and config update. If either
		// later step throws, the row is already gone but the request still answers with an error.
		try {
			// delete
			acs.deleteDsadapterprops(dsaprops);
			
			// get the adapterType
			String adapterType = acs.getAdapterTypeByAdapterid(adapterid);

			// Matching ignores case, so "db" and "DB" both update the DB config; any other adapter
			// type gets no config update.
			if (adapterType.equalsIgnoreCase("DB")) {
				IICAdapterConfiguration.getInstance().updateConfig(new String[] { "DB" });
			} else if (adapterType.equalsIgnoreCase("OPC")) {
				IICAdapterConfiguration.getInstance().updateConfig(new String[] { "OPC" });
			} else if (adapterType.equalsIgnoreCase("WS")) {
				IICAdapterConfiguration.getInstance().updateConfig(new String[] { "WS" });
			}
			
			// The response repeats the submitted form values.
			JSONObject deletedAdapterpropsJSON = new JSONObject();
			deletedAdapterpropsJSON.put("adapterid", adapterid);
			deletedAdapterpropsJSON.put("category", category);
			deletedAdapterpropsJSON.put("name", name);
			deletedAdapterpropsJSON.put("type", type);
			deletedAdapterpropsJSON.put("value", value);
			deletedAdapterpropsJSON.put("description", description);

			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName, deletedAdapterpropsJSON);
			}

			return Response.ok(deletedAdapterpropsJSON).type(MediaType.APPLICATION_JSON).build();
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new WebApplicationException(e);
		}
	}

	/**
	 * Updates the adapter property
	 * 
	 * @param inputJSON
	 *            JSONObject holding adapter property information
	 * @return Response JSON response based on updated data
	 */
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response updateAdapterprops(JSONObject inputJSON) {
		// The JSON update path decides on encoding by comparing with the stored row, but it
		// responds with the request body as sent.
		String methodName = "updateAdapterprops(JSONObject)";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		/* Build the property from the JSON input */
		DsadapterpropsPK pk = new DsadapterpropsPK();
		pk.setAdapterid((String) inputJSON.get("adapterid"));
		pk.setCategory((String) inputJSON.get("category"));
		pk.setName((String) inputJSON.get("name"));
		Dsadapterprops dsaprops = new Dsadapterprops();
		dsaprops.setPk(pk);
		dsaprops.setType((String) inputJSON.get("type"));
		dsaprops.setValue((String) inputJSON.get("value"));
		dsaprops.setDescription((String) inputJSON.get("description"));

		try {
			// a Password value that is new to the property is stored encrypted, as on the form path;
			// a property not stored yet is inserted by the update, its value encrypted
			if ("password".equalsIgnoreCase(dsaprops.getType())) {
				// A lookup that throws is treated the same as having no stored row.
				Dsadapterprops apdb = null;
				try {
					apdb = acs.getAdapterpropByPK(pk);
				} catch (Exception e) {
					// no stored property
				}
				// Encoding happens when there is no stored row, when the stored type is not
				// password, or when the value differs. A stored password with value X, resent with
				// X, is kept as is; resent with "newpw", it is encoded. Objects.equals lets either
				// value be null.
				if (apdb == null || !"password".equalsIgnoreCase(apdb.getType()) || !Objects.equals(dsaprops.getValue(), apdb.getValue())) {
					dsaprops.setValue(EncodeString.encodeString(dsaprops.getValue()));
				}
			}

			// update
			acs.updateDsadapterprops(dsaprops);

		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new WebApplicationException(e);
		}

		// The encoded value is not returned; the client gets back its own input.
		return Response.ok(inputJSON).type(MediaType.APPLICATION_JSON).build();
	}

	/**
	 * Updates the adapter property
	 * 
	 * @param adapterid
	 *            the id of the adapter
	 * @param category
	 *            the property category
	 * @param name
	 *            the name of the property
	 * @param type
	 *            type of the property (String, Password, etc.)
	 * @param value
	 *            value of the adapter property
	 * @param description
	 *            description of the property
	 * @return Response JSON response based on updated data
	 */
	@PUT()
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	public Response updateAdapterprops(@FormParam("edit_adapterproperty_adapterid") String adapterid,
			@FormParam("edit_adapterproperty_category") String category, @FormParam("edit_adapterproperty_name") String name,
			@FormParam("edit_adapterproperty_type") String type, @FormParam("edit_adapterproperty_value") String value,
			@FormParam("edit_adapterproperty_description") String description) {
		// The form update path needs the stored row first, because both the type change and the
		// value comparison depend on it.
		String methodName = "updateAdapterprops";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		DsadapterpropsPK pk = new DsadapterpropsPK();
		pk.setAdapterid(adapterid);
		pk.setCategory(category);
		pk.setName(name);
		Dsadapterprops apdb;
		try {
			// A lookup failure ends the request with a 500 before anything is changed.
			apdb = acs.getAdapterpropByPK(pk);
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new WebApplicationException(e);
		}
		String typedb = apdb.getType();
		// This flag stops the second password branch from encoding a value that the type-change
		// branch has already encoded.
		boolean valueEncrypted = false;

		// A property whose type changes to password gets its value encoded whatever that value is.
		// For example, stored type String with value "abc" and new type Password stores
		// encodeString("abc").
		if (type.equalsIgnoreCase("password") && !typedb.equalsIgnoreCase("password")) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Adapter property type changed to Password.");
				logger.fine("Encrypting value.");
			}

			value = EncodeString.encodeString(value);

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Value AFTER encryption=" + value);
			}

			valueEncrypted = true;
		}

		// For a property that was already a password, a value equal to the stored one is taken as
		// the stored encoded text sent back unchanged, so it is kept. Any other value is encoded.
		if (type.equalsIgnoreCase("password") && !valueEncrypted) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Processing adapter property of type Password");
			}

			try {
				String valuedb = apdb.getValue();

				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Comparing value from database with value from ui");
				}

				if (!value.equals(valuedb)) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("Values from database and ui are different. Encrypting.");
					}

					value = EncodeString.encodeString(value);
				}

				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Final value of type Password=" + value);
				}
			} catch (Exception e) {
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				throw new WebApplicationException(e);
			}
		}

		// build the updated property
		Dsadapterprops dsaprops = new Dsadapterprops();
		// The key built before the lookup is reused, so the update targets the same row that was
		// compared against.
		dsaprops.setPk(pk);
		dsaprops.setType(type);
		dsaprops.setValue(value);
		dsaprops.setDescription(description);

		// The update runs before the adapter type lookup and config update, so the config update
		// sees the new value.
		try {
			// update
			acs.updateDsadapterprops(dsaprops);
			
			// get the adapterType
			String adapterType = acs.getAdapterTypeByAdapterid(adapterid);

			if (adapterType.equalsIgnoreCase("DB")) {
				IICAdapterConfiguration.getInstance().updateConfig(new String[] { "DB" });
			} else if (adapterType.equalsIgnoreCase("OPC")) {
				IICAdapterConfiguration.getInstance().updateConfig(new String[] { "OPC" });
			} else if (adapterType.equalsIgnoreCase("WS")) {
				IICAdapterConfiguration.getInstance().updateConfig(new String[] { "WS" });
			}

			JSONObject editedAdapterJSON = new JSONObject();
			editedAdapterJSON.put("adapterid", adapterid);
			editedAdapterJSON.put("category", category);
			editedAdapterJSON.put("name", name);
			editedAdapterJSON.put("type", type);
			// The returned value is what was stored, encoded when the type is password.
			editedAdapterJSON.put("value", value);
			editedAdapterJSON.put("description", description);

			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName, editedAdapterJSON);
			}

			return Response.ok(editedAdapterJSON).type(MediaType.APPLICATION_JSON).build();
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new WebApplicationException(e);
		}
	}

	/**
	 * Creates a new property entry for the selected adapter
	 * 
	 * @param adapterid
	 *            the id of the adapter
	 * @param category
	 *            the property category
	 * @param name
	 *            the name of the property
	 * @param type
	 *            type of the property (String, Password, etc.)
	 * @param value
	 *            value of the adapter property
	 * @param description
	 *            description of the property
	 * @return Response JSON response based on new data
	 */
	@POST
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	public Response createAdapterprops(@FormParam("new_adapterproperty_adapterid") String adapterid,
			@FormParam("new_adapterproperty_category") String category, @FormParam("new_adapterproperty_name") String name,
			@FormParam("new_adapterproperty_type") String type, @FormParam("new_adapterproperty_value") String value,
			@FormParam("new_adapterproperty_description") String description) {
		String methodName = "createAdapterprops";

		// Trimming happens before the null check, so a name of only spaces becomes "" and passes
		// it.
		if (name != null) {
			name = name.trim();
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("adapterid=" + adapterid + " ; category=" + category + " ; name=" + name);
		}

		// Without all three key parts no row is created, and the request answers with status 400.
		if ((adapterid == null) || (category == null) || (name == null)) {
			throw new WebApplicationException(400);
		}

		try {
			// create new object
			DsadapterpropsPK pk = new DsadapterpropsPK();
			pk.setAdapterid(adapterid);
			pk.setCategory(category);
			// The adapter type is fetched up front because it decides both the name's case and
			// which config update to request after the insert.
			String adapterType = acs.getAdapterTypeByAdapterid(adapterid);
			if (adapterType.equalsIgnoreCase("OPC")) {
				// OPC property names are stored in lower case, using the default locale: "Host"
				// becomes "host".
				name = name.toLowerCase();
			}
			
			pk.setName(name);

			// On create, a password value is always encoded, since there is no stored value to
			// compare against.
			if (type.equalsIgnoreCase("password")) {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Processing adapter property of type Password");
					logger.fine("Encrypting value.");
				}

				value = EncodeString.encodeString(value);

				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Value after encryption=" + value);
				}
			}

			Dsadapterprops dsaprops = new Dsadapterprops();
			dsaprops.setPk(pk);
			dsaprops.setType(type);
			dsaprops.setValue(value);
			dsaprops.setDescription(description);
			// The config update below runs only after the insert has gone through.
			acs.createDsadapterprops(dsaprops);

			if (adapterType.equalsIgnoreCase("DB")) {
				IICAdapterConfiguration.getInstance().updateConfig(new String[] { "DB" });
			} else if (adapterType.equalsIgnoreCase("OPC")) {
				IICAdapterConfiguration.getInstance().updateConfig(new String[] { "OPC" });
			} else if (adapterType.equalsIgnoreCase("WS")) {
				IICAdapterConfiguration.getInstance().updateConfig(new String[] { "WS" });
			}

			JSONObject newAdapterJSON = new JSONObject();
			newAdapterJSON.put("adapterid", adapterid);
			newAdapterJSON.put("category", category);
			newAdapterJSON.put("name", name);
			newAdapterJSON.put("type", type);
			// The response carries the value as stored, so a password comes back encoded.
			newAdapterJSON.put("value", value);
			newAdapterJSON.put("description", description);

			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName, newAdapterJSON);
			}

			return Response.ok(newAdapterJSON).type(MediaType.APPLICATION_JSON).build();
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new WebApplicationException(e);
		}

	}

	/**
	 * Creates a new property entry for the selected adapter
	 * 
	 * @param inputJSON
	 *            JSONObject holding the input values
	 * @param uriInfo
	 *            UriInfo
	 * @return Response JSON response based on new data
	 */
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public Response createAdapterprops(JSONObject inputJSON, @Context UriInfo uriInfo) throws
	IllegalArgumentException, UriBuilderException, SecurityException, NoSuchMethodException {
		// Unlike the form create path, the name is stored as given, without trimming or OPC
		// lowercasing, and no config update is requested.
		String methodName = "createAdapterprops(JSONObject, UriInfo)";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		String adapterid = (String) inputJSON.get("adapterid");
		String category = (String) inputJSON.get("category");
		String name = (String) inputJSON.get("name");
		String type = (String) inputJSON.get("type");
		String value = (String) inputJSON.get("value");
		String description = (String) inputJSON.get("description");

		// The same key-part check as the form path, answering with status 400.
		if ((adapterid == null) || (category == null) || (name == null)) {
			throw new WebApplicationException(400);
		}

		// a Password value is stored encrypted, as on the form path
		if ("password".equalsIgnoreCase(type)) {
			// The value is encoded before the try, so an exception thrown here is not logged or
			// wrapped by the catch below.
			value = EncodeString.encodeString(value);
		}

		// create new object
		DsadapterpropsPK pk = new DsadapterpropsPK();
		pk.setAdapterid(adapterid);
		pk.setCategory(category);
		pk.setName(name);
		Dsadapterprops dsaprops = new Dsadapterprops();
		dsaprops.setPk(pk);
		dsaprops.setType(type);
		dsaprops.setValue(value);
		dsaprops.setDescription(description);

		try {
			// Insert failures, such as one reported by the service, are logged and surface as a
			// 500.
			acs.createDsadapterprops(dsaprops);

			JSONObject newAdapterJSON = new JSONObject();
			newAdapterJSON.put("adapterid", adapterid);
			newAdapterJSON.put("category", category);
			newAdapterJSON.put("name", name);
			newAdapterJSON.put("type", type);
			// As on the form path, the returned value is the stored one, encoded for a password.
			newAdapterJSON.put("value", value);
			newAdapterJSON.put("description", description);

			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName, newAdapterJSON);
			}

			return Response.ok(newAdapterJSON).type(MediaType.APPLICATION_JSON).build();
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw new WebApplicationException(e);
		}

	}
}
