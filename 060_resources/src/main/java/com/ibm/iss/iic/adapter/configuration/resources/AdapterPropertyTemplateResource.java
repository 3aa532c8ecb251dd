package com.ibm.iss.iic.adapter.configuration.resources;

import com.ibm.iss.iic.adapter.configuration.domain.Dsadaptertemplatedb;
import com.ibm.iss.iic.adapter.configuration.domain.DsadaptertemplatedbPK;
import com.ibm.iss.iic.adapter.configuration.service.AdapterConfigurationServicesRemote;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Serves /adapterpropstemplate. The remote service is looked up once per class load, looked up again
 * by a request if that lookup failed, and shared by all requests.
 */
@Path("/adapterpropstemplate")
public class AdapterPropertyTemplateResource {

	private static final String CLASS_NAME = AdapterPropertyTemplateResource.class.getCanonicalName();

	private static Logger logger = Logger.getLogger(CLASS_NAME);

	private static AdapterConfigurationServicesRemote acs;

	private static InitialContext initCtx;

	static {

		// If the lookup fails, acs stays null, and the GET method repeats the lookup, answering 500
		// while it still fails.
		try {

			initCtx = new InitialContext();
			Object o = initCtx.lookup("java:comp/env/AdapterConfigurationServicesImpl");
			acs = (AdapterConfigurationServicesRemote) PortableRemoteObject.narrow(o, AdapterConfigurationServicesRemote.class);

		} catch (NamingException ne) {

			// Error
			ne.printStackTrace();
		}

	}

	/**
	 * Default Constructor
	 * @throws NamingException 
	 */
	public AdapterPropertyTemplateResource() throws NamingException {

		// Does nothing
	}

	/**
	 * Given an adapter type, a property category and a property name,
	 * return an AdapterPropertyTemplateJSONObject which contains the adapter property template
	 * for the value field and the valid types for the type field.
	 * 
	 * @param adapterType
	 * @param propertyCategory
	 * @param propertyName
	 * @return The response with the valueField and typeField descriptions
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Response fetchAdapterpropsTemplateByPK(@QueryParam("adaptertype") String adapterType,
			@QueryParam ("propcat") String propertyCategory,
			@QueryParam ("propname") String propertyName) {

		final String methodName = "fetchAdapterpropsTemplateByPK";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("Input parameters: " +
					"adaptertype=" + adapterType + ", " +
					"propcat=" + propertyCategory + ", "+
					"propname=" + propertyName);
		}

		// All three query parameters are required, and a missing one gives 400 with no body. Empty
		// strings are accepted and passed to the lookup.
		if (adapterType == null || propertyCategory == null || propertyName == null)
		{

			return Response.status(Response.Status.BAD_REQUEST).build();

		} else {


			if (acs == null) {
				try {
					Object o = new InitialContext().lookup("java:comp/env/AdapterConfigurationServicesImpl");
					acs = (AdapterConfigurationServicesRemote) PortableRemoteObject.narrow(o, AdapterConfigurationServicesRemote.class);
				} catch (NamingException ne) {
					logger.logp(Level.SEVERE, CLASS_NAME, methodName, ne.getMessage(), ne);
					return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
				}
			}

			// A JSON object for accessing the return value of the fetchAdapterpropsTemplateByPK method of AdapterConfigurationServices,
			JSONObject vjson = new JSONObject();
			JSONObject tjson = new JSONObject();
			
			// Parse Adapter Property Template PK to be [adaptertype,propertycategory,propertyname]
			DsadaptertemplatedbPK pk = new DsadaptertemplatedbPK();
			pk.setAdapterType(adapterType);
			pk.setPropertyCategory(propertyCategory);
			pk.setPropertyName(propertyName);

			// Adapter Property Template Payload for JSON object.
			JSONObject payloadJSON = new JSONObject();

			// DSaDaptertemplatedb.
			Dsadaptertemplatedb atemplateprop;

			// No matching row, under either the OpenJPA or the javax NoResultException, is not an
			// error: both fields become "any" with 200. Any other failure becomes 404.
			try {

				atemplateprop = acs.getAdapterpropsTemplateByPK(pk);

				// based on regex, and matched results, generate appropriate widgets for each case:
				// If the default value or the type string matches regex ^[\<].*[\>]$,
				//  - more than one choice: a drop down list widget
				//  - one empty choice: a disabled text box widget
				//  - one choice: a read only text box widget
				// otherwise any value is accepted.

				String value = atemplateprop.getDefaultValue();
				// A null default value or type falls to the "any" branch, the same as text not
				// wrapped in angle brackets.
				String type = atemplateprop.getType();

				// Value field
				if (value != null && value.matches("^[\\<].*[\\>]$"))
				{
					// The whole string must start with '<' and end with '>'. '.' does not match
					// line terminators, so a value spanning lines counts as "any". For example
					// "<A,B>" gives a two-item drop-down.
					vjson = parseAdapterPropertyTemplateField(value);
					payloadJSON.put("valueField", vjson);
				} else {
					vjson.put("identifier", "any");
					payloadJSON.put("valueField",vjson);
				}
				
				// Type field
				if (type != null && type.matches("^[\\<].*[\\>]$"))
				{
					tjson = parseAdapterPropertyTemplateField(type);
					payloadJSON.put("typeField", tjson);
				} else {
					tjson.put("identifier", "any");
					payloadJSON.put("typeField",tjson);
				}
				
				if (logger.isLoggable(Level.FINE)) {

					logger.exiting(CLASS_NAME, methodName, payloadJSON);

				}

				return Response.ok(payloadJSON)
						.type(MediaType.APPLICATION_JSON)
						.build();

			} catch (org.apache.openjpa.persistence.NoResultException e) {

				// Treat this exception as an "any" situation.
				
				vjson.put("identifier", "any");
				payloadJSON.put("valueField",vjson);

				tjson.put("identifier", "any");
				payloadJSON.put("typeField",tjson);
				
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("org.apache.jpa.persistence.NoResultException handling: " + e.getMessage());
					logger.exiting(CLASS_NAME, methodName, payloadJSON);
				}

				return Response.ok(payloadJSON)
						.type(MediaType.APPLICATION_JSON)
						.build();

			} catch (javax.persistence.NoResultException e) {
				
				// Treat this exception as an "any" situation.
				
				vjson.put("identifier", "any");
				payloadJSON.put("valueField",vjson);

				tjson.put("identifier", "any");
				payloadJSON.put("typeField",tjson);
				
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("javax.persistence.NoResultException handling: " + e.getMessage());
					logger.exiting(CLASS_NAME, methodName, payloadJSON);
				}

				return Response.ok(payloadJSON)
						.type(MediaType.APPLICATION_JSON)
						.build();

			} catch (Exception e) {

				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
				throw new WebApplicationException(Response.Status.NOT_FOUND);

			}

		} // end of if

	} // end of fetchAdapterpropsTemplateByPK
	
	
	/**
	 * 
	 * Parse a string (in values field or in types field of DsadapterPropertiesTemplate object)
	 * to generate the corresponding JSON object which determines which widget(s) to be generated for
	 * the values field or types field in the GUI.
	 * 
	 * @param fieldValue
	 * @return fieldJSON
	 */
	
	private JSONObject parseAdapterPropertyTemplateField(String fieldValue) {

		final String pMethodName = "parseAdapterPropertyTemplateField";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, pMethodName);
		}
		
		
		// valuesString field
		String r1 = fieldValue.replaceAll("^[\\<]","");
		// Exactly one leading '<' and one trailing '>' are removed, so "<<a>>" leaves "<a>".
		String r2 = r1.replaceAll("[\\>]$","");
		
		String[] temp;
		
		// split drops trailing empty pieces. "<>" gives [""] (disabled), "<a,>" gives ["a"]
		// (read-only), and "<,>" gives an empty array, which also lands in the read-only branch.
		// Pieces are not trimmed, so "<a, b>" yields " b".
		temp = r2.split(",");
		
		ArrayList<String> apList = new ArrayList<String>(Arrays.asList(temp));
		
		if(logger.isLoggable(Level.FINE))
		{
			logger.fine("Template choices:");
			for(String ap : apList){
				logger.fine(ap);
			}
		}
		
		JSONObject fieldJSON = new JSONObject();
		
		// id and name carry the same choice text, so label and identifier resolve to one string.
		// Repeated choices produce repeated ids.
		if (temp.length > 1){
			
			// generate a drop down list widget in GUI.
			JSONArray fieldItemsJSON = new JSONArray();
			
			for(String ap : apList)
			{
				JSONObject dropdownOptionJSON = new JSONObject();
				dropdownOptionJSON.put("id", ap);
				dropdownOptionJSON.put("name", ap);
				fieldItemsJSON.add(dropdownOptionJSON);
			}
			
			fieldJSON.put("items", fieldItemsJSON);
			fieldJSON.put("label","name");
			fieldJSON.put("identifier","id");
			
			if (logger.isLoggable(Level.FINE))
			{
				logger.fine("List size in <> is >1: generate drop down widget in gui.");
				logger.exiting(CLASS_NAME, pMethodName, fieldJSON);
			}
			
			return fieldJSON;
			
		} else if (temp.length == 1 && temp[0].toString().equals("")){
			
			// generate a disabled text box widget in GUI.
			// No items are put inside fieldJSON, only the identifier.
			fieldJSON.put("identifier","disabled");

			if (logger.isLoggable(Level.FINE))
			{
				logger.fine("List size in <> is =1, and has no value: generate a diabled textbox widget in gui.");
				logger.exiting(CLASS_NAME, pMethodName, fieldJSON);
			}
			
			return fieldJSON;
			
		} else {
			
			// generate a read only text box widget in GUI.
			// No items are put inside fieldJSON, only the identifier.
			fieldJSON.put("identifier","readonly");
			
			if (logger.isLoggable(Level.FINE))
			{
				logger.fine("List size in <> is =1, and has a value: generate read only textbox widget in gui.");
				logger.exiting(CLASS_NAME, pMethodName, fieldJSON);
			}
			
			return fieldJSON;
		} // end of if-else

		
	}
	
}
