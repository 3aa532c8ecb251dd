package com.ibm.iss.iic.model.server;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.ibm.iif.ldap.IIFLDAPHelper;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.sparql.GraphSecurity;
import com.ibm.iss.iic.model.server.sparql.SecuritySparqlQueryConstructor;
import com.ibm.iss.iic.model.server.store.IQueryHelper;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Sparql;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class ModelServerUtility {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
			"IBM Integrated Information Core PID 5724-Y59\n\n" +
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n\n";
	
	/**
	 * Uppercase digits indexed by a 4-bit value (0-15); toHexString and toIriRef's percent escapes
	 * both use it.
	 */
	private static final char[] RAW_HEX_TABLE = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	
	/**
	 * get Storage area URL based on the subject
	 * @param subject
	 * @param ontology
	 * @return the storage area URL
	 * @throws ModelAccessException
	 */
	public static String getStorageAreaUrl(String subject, boolean ontology) throws ModelAccessException{
		String storageUrl = null;
		// All ontology subjects share one fixed storage URL. Any other subject is stored under its
		// xml:base, so subjects differing only in fragment share an area.
		if (ontology) {
			storageUrl = "http://ibm.com/iss/iic/model/ontology";
		} else {
			storageUrl = getXmlBase(subject);
		}
		return storageUrl;		
	}
	
	
	public static String createResourceName(String subject) throws ModelAccessException {
		// Each call returns a fresh random UUID, so two calls for the same subject give different
		// names.
		return UUID.randomUUID().toString();	
	}
	
	/**
	 * get storage area name based on the subject
	 * @param subject
	 * @param ontology
	 * @return the storage area name
	 * @throws ModelAccessException
	 */
	public static String getStorageAreaName(String subject, boolean ontology) throws ModelAccessException {
		String storageName = null;
		String storageUrl = getStorageAreaUrl(subject, ontology);
		if (ontology) {
			storageName = "ibm.com_iss_iic_model_ontology";
		} else {
			//we need to remove the leading "http://" start from the xml:base
			int schemeIndex = storageUrl.indexOf("http://");
			storageName = schemeIndex >= 0 ? storageUrl.substring(schemeIndex + "http://".length()) : storageUrl;
			storageName = storageName.replace("/", "_");
			
			try {
				storageName = URLEncoder.encode(storageName, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// we can safe to ignore this exception
				// due to it's UTF-8, we always have the encoder in place
			}
		}

		return storageName;
	}
	
	/**
	 * Retrieve the rdf:ID from the given subject URI
	 * @param subject
	 * @return the raw fragment of the subject URI
	 */
	public static String getRdfId(String subject) throws ModelAccessException{
		URI subjectUri = null;
		try {
			// URI.create throws IllegalArgumentException for malformed input; it is rewrapped so
			// callers only handle ModelAccessException.
			subjectUri = URI.create(subject);
		} catch(Exception e) {
			throw new ModelAccessException(e.getMessage());
		}
		// The raw form keeps percent-escapes undecoded; the result is null when the subject has no
		// '#'.
		String fragment = subjectUri.getRawFragment();		
		return fragment;
	}
	
	/**
	 * Retrieve the xml:base from the subject<br>
	 * Assuming
	 * <ul>
	 * <li>xml:base should be unique to a resource, e.g, one resource should have only one xml:base</li>
	 * </ul>
	 * @param subject
	 * @return the subject without its fragment
	 */
	public static String getXmlBase(String subject) throws ModelAccessException{
		URI subjectUri = null;
		try {
			subjectUri = URI.create(subject);
		} catch (Exception e) {
			throw new ModelAccessException(e.getCause().getLocalizedMessage());
		} 
		String xmlBase = subject;
		String fragment = subjectUri.getRawFragment();
		if (fragment != null) {
			fragment = "#" + fragment;
			// The first '#' in a URI always starts the fragment, so this cut falls on that
			// separator.
			xmlBase = subject.substring(0, subject.indexOf(fragment));
		}
		
		// A subject that is only a fragment, such as "#a", leaves a blank base and is rejected.
		if (xmlBase.trim().length() == 0) {
			throw new ModelAccessException("CDIMS0134E", new Object[]{subject});
		}
		return xmlBase;		
	}
	
	public static String toHexString(byte[] data) {
		StringBuffer buffer = new StringBuffer();
		int length = data.length;
		// Two uppercase digits per byte, high nibble first; the & 0x0F drops the sign extension of
		// negative bytes. Example: {0x0A, (byte) 0xFF} gives "0AFF", and an empty array gives "".
		for (int i = 0; i < length; i++) {
			buffer.append(RAW_HEX_TABLE[(data[i] >> 4) & 0x0F]);
			buffer.append(RAW_HEX_TABLE[data[i] & 0x0F]);
		}
		return buffer.toString();
	}
	
	/**
	 * Construct new SPARQL query string for executing the query
	 * 
	 * @param context
	 * @param initialSparqlQuery
	 * @return the query with security restrictions applied
	 * @throws ModelAccessException
	 */
	public static String getSecuritySparqlQuery(ModelServerContext context, String initialSparqlQuery) throws ModelAccessException{
		List<GraphSecurity> namespaceSecurityList = new ArrayList<GraphSecurity>();
		if (context.isGraphSecurityEnabled()==true) {
			// true selects readRole entries, since this builds a query for reading.
			namespaceSecurityList = queryGraphSecurity(context.getQueryHelper(), true);
		}
				
		String currentUser = context.getCurrentJavaEEUsername();
		List<String> groupList = IIFLDAPHelper.getDefaultNoInitialize().getUserGroups(currentUser);			
		SecuritySparqlQueryConstructor nssc = new SecuritySparqlQueryConstructor(initialSparqlQuery, groupList, context.isResourceSecurityEnabled(), namespaceSecurityList);
		return nssc.getResultSparql();
	}
	
	/**
	 * Query namespace security information from the storage
	 * 
	 * @param queryHelper
	 * @param forRead
	 * @return the security settings per namespace
	 * @throws ModelAccessException
	 */
	private static List<GraphSecurity>  queryGraphSecurity(IQueryHelper queryHelper, boolean forRead) throws ModelAccessException{
		List<GraphSecurity> namespaceSecurityList = new ArrayList<GraphSecurity>();
		
		// forRead picks which role predicate is queried and, below, which GraphSecurity list
		// receives the role.
		String roleToken = forRead ? "readRole" : "writeRole";
		StringBuilder sb = new StringBuilder();
		sb.append("PREFIX cdi: <http://ibm.com/iss/iic/model#> SELECT ?role ?namespace WHERE { ")
		  .append("    ?subject cdi:NamespaceSecurity.").append(roleToken).append(" ?role; ")
		  .append("             cdi:NamespaceSecurity.namespace ?namespace . }");
		String sparqlString = sb.toString();
		Sparql sparqlResult = queryHelper.query(sparqlString, false);
		for (Result result : sparqlResult.getResults().getResult()) {
			String role = null;
			String namespace = null;
			for (Binding binding : result.getBinding()) {
				// Any binding not named "role" is taken as the namespace; the query selects only
				// these two variables.
				if (binding.getName().equals("role")) {
					role = binding.getLiteral().getContent();
				} else {
					namespace = binding.getLiteral().getContent();
				}
			}
			
			// check whether we already have it in the namespaceSecurityList
			GraphSecurity namespaceSecurity = null;
			// Rows are grouped by namespace, so a namespace listed with several roles yields one
			// GraphSecurity holding all of them.
			for (GraphSecurity tmpNs : namespaceSecurityList) {
				if (namespace.equals(tmpNs.getNamespace())) {
					namespaceSecurity = tmpNs;
					break;
				}
			}
			if (namespaceSecurity == null) { // if no security for this namespace
				namespaceSecurity = new GraphSecurity(namespace);
				namespaceSecurityList.add(namespaceSecurity);
			}
			
			// add to the corresponding role list
			if (forRead) {
				namespaceSecurity.getReadRoleList().add(role);
			} else {
				namespaceSecurity.getWriteRoleList().add(role);	
			}			
		}
		
		return namespaceSecurityList;
	}
	
	/**
	 * Query the write roles of the subjects in the given model only
	 * 
	 * @param queryHelper
	 * @param model
	 * @return a model holding the WriteRole statements of those subjects
	 * @throws ModelAccessException
	 */
	private static Model queryResourceWriteRoles(IQueryHelper queryHelper, Model model) throws ModelAccessException {
		Model resourceWriteRoles = ModelFactory.createDefaultModel();
		// An empty model returns an empty role model without querying the store.
		if (!model.isEmpty()) {
			// construct the filter condition
			String filterConditions = "";
			
			ResIterator resIter = model.listSubjects();
			while(resIter.hasNext()) {
				Resource resource = resIter.next();					
				if (!"".equals(filterConditions)) {
					filterConditions += " || ";
				}
				// Subjects are OR-joined, e.g. two subjects give "?resource = <a> || ?resource =
				// <b>". Query length grows with the number of subjects.
				filterConditions += "?resource = <" + toIriRef(resource.toString()) + ">";
			}
			
			StringBuilder sb = new StringBuilder();
			sb.append("PREFIX cdi: <http://ibm.com/iss/iic/model#> SELECT * WHERE { ")
			  .append("    ?resource cdi:WriteRole ?role . ")
			  .append("    FILTER (").append(filterConditions).append(") }");
			String sparqlString = sb.toString();
			Sparql sparqlResult = queryHelper.query(sparqlString, false);
			for (Result result : sparqlResult.getResults().getResult()) {
				String resourceUri = null;
				String role = null;
				for (Binding binding : result.getBinding()) {
					if (binding.getName().equals("resource")) {
						resourceUri = binding.getUri();
					} else {
						role = binding.getLiteral().getContent();
					}
				}
				
				Resource resource = resourceWriteRoles.createResource(resourceUri);
				// The caller lists statements with any predicate, so only the subject and the role
				// literal matter there.
				Property property = resourceWriteRoles.createProperty("http://ibm.com/iss/iic/model", "WriteRole");
				Statement stmt = resourceWriteRoles.createStatement(resource, property, role);
				resourceWriteRoles.add(stmt);
			}			
		}

		return resourceWriteRoles;	
	
	}
	
	/**
	 * Percent-encode the characters that may not appear inside a SPARQL IRI reference
	 * 
	 * @param uri
	 * @return the uri usable between '<' and '>' in a query
	 */
	private static String toIriRef(String uri) {
		StringBuilder sb = new StringBuilder();
		for (char c : uri.toCharArray()) {
			// Control characters, space and <>"{}|^`\ become %XX, e.g. ' ' gives "%20" and '<'
			// gives "%3C". Every other character, including non-ASCII, is kept as is.
			if (c <= 0x20 || "<>\"{}|^`\\".indexOf(c) >= 0) {
				sb.append('%').append(RAW_HEX_TABLE[(c >> 4) & 0x0F]).append(RAW_HEX_TABLE[c & 0x0F]);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Collect the resources of the model that the caller is not allowed to write
	 * 
	 * @param msContext
	 * @param model
	 * @return the unauthorized resources
	 * @throws ModelAccessException
	 */
	public static List<Resource> getWriteUnauthorizedResources(ModelServerContext msContext, Model model) throws ModelAccessException {
		List<Resource> result = new ArrayList<Resource>();
		// An empty model or an admin caller returns an empty list, skipping all security queries.
		if (model.isEmpty() || msContext.isCallerAdmin()) { // admin always has access
			return result;
		}
		
		boolean graphSecurityEnabled = msContext.isGraphSecurityEnabled();
		boolean resourceSecurityEnabled = msContext.isResourceSecurityEnabled();
		List<String> groupList = IIFLDAPHelper.getDefaultNoInitialize().getUserGroups(msContext.getCurrentJavaEEUsername());		
		List<GraphSecurity> graphSecurityList = new ArrayList<GraphSecurity>();
		// Stays null unless resource security is on, and it is read only under that same flag.
		Model resourceWriteRoles = null; // write role statements per resource
		
		if (graphSecurityEnabled == true) {
			graphSecurityList = queryGraphSecurity(msContext.getQueryHelper(), false);
		}
		if (resourceSecurityEnabled == true) {
			resourceWriteRoles = queryResourceWriteRoles(msContext.getQueryHelper(), model);
		}
		
		List<String> adminPropertyList = new ArrayList<String>();
		adminPropertyList.add("http://ibm.com/iss/iic/model#ReadRole");
		adminPropertyList.add("http://ibm.com/iss/iic/model#WriteRole");
		adminPropertyList.add("http://ibm.com/iss/iic/model#NamespaceSecurity.readRole");
		adminPropertyList.add("http://ibm.com/iss/iic/model#NamespaceSecurity.writeRole");

		// for all resources in the model
		ResIterator resourceIter = model.listSubjects();
		while (resourceIter.hasNext()) {
			Resource resource = resourceIter.next();
			
			/**
			 * A non-admin user may not change the security properties (readRole/writeRole) of a resource.
			 */
			boolean hasInvalidProperty = false;
			// Any of these four predicates on a subject marks it unauthorized, whatever the role
			// checks below decide.
			for (String adminProperty : adminPropertyList) {
				Property admin = model.getProperty(adminProperty);
				if (admin != null){
					if (resource.getProperty(admin) != null) {
						hasInvalidProperty = true;
						break;
					}
				}
			}
			
			/**
			 * This section is to handle the namespace security
			 */

			boolean hasWriteAccessToTheNamespace = false;
			if (graphSecurityEnabled == true) {
				String resourceNamespace = resource.getNameSpace().substring(0, resource.getNameSpace().length()-1);//remove last character of the namespace
				GraphSecurity namespaceSecurity = null;
				for (GraphSecurity tmpNS : graphSecurityList) {
					if (resourceNamespace.equals(tmpNS.getNamespace())) {
						namespaceSecurity = tmpNS;
						break;
					}
				}
				
				// A namespace without a security entry is open to every user.
				if (namespaceSecurity == null) { // if no security for this resource namespace
					hasWriteAccessToTheNamespace = true;
				} else { // if there is security for this resource namespace, need to check whether user is in the write role list
					// Access needs at least one group shared between the user and the namespace
					// write roles.
					if (!Collections.disjoint(groupList, namespaceSecurity.getWriteRoleList())) {
						// not disjoint, have at least one common element
						hasWriteAccessToTheNamespace = true;
					}
				}	
			} else { // if the graph security is disabled, we assume that user always have the access
				hasWriteAccessToTheNamespace = true;
			}
			
			/**
			 * This section is to handle the resource security
			 */
			boolean hasWriteAccessToTheResource = false;
			if (resourceSecurityEnabled == false) { // if resource security is not enabled
				hasWriteAccessToTheResource = true;
			} else { // if resource security is enabled, we need to check the list of writeRoles for the resource
				// A resource with no stored WriteRole is writable by anyone; if it has roles, one
				// of them must match a user group.
				if (resourceWriteRoles.contains(resource, null)) { // this resource has resource level security
					StmtIterator stmtIter = resourceWriteRoles.listStatements(resource, (Property) null, (String) null);
					
					while (stmtIter.hasNext()) {
						Statement stmt = stmtIter.next();
						String writeRole = stmt.getString();
						if (groupList.contains(writeRole)) { // if the user is one of the writeRole groups
							hasWriteAccessToTheResource = true;
							break;
						}
					}
				} else { // no resource security
					hasWriteAccessToTheResource = true;
				}
			}
			
			// A resource is reported if any of the three checks fails.
			if (hasInvalidProperty == true || hasWriteAccessToTheNamespace == false || hasWriteAccessToTheResource == false) { /** name space level security + resource level security **/
				result.add(resource);
			}			
		}
		
		return result;
	}	
	
	/**
	 * Get the name of the hierarchical directory in which the resource identified by uri is created
	 * 
	 * @param context
	 * @param uri
	 * @return the directory name
	 */
	public static String getResourceName(ModelServerContext context, String uri) {
		// Equal uris always give the same name; for every hash except Integer.MIN_VALUE the result
		// is "0" to "100".
		return String.valueOf(Math.abs(uri.hashCode()) % 101);
	}
}
