package com.ibm.iss.iic.das.federator.util;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.adapter.sparql.SparqlQuery;
import com.ibm.iss.iic.das.adapter.sparql.SparqlUtilities;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class MesResourceRefUtilities
{

	/**
	 * Indicates the copyright for this module.
	 */
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n" ;

	/**
	 * Classname
	 */
	private static final String CLASSNAME = MesResourceRefUtilities.class.getCanonicalName( ) ;

	/**
	 * Logger
	 */
	private static Logger logger = Logger.getLogger( CLASSNAME ) ;

	/**
	 * PREFIX declarations
	 */
	private static final String PREFIX
		= "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#>\r\n" +
		  "PREFIX owl:<http://www.w3.org/2002/07/owl#>\r\n" + 
		  "PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\r\n" + 
		  "PREFIX cdi:<http://ibm.com/iss/iic/model#>\r\n" + 
		  "PREFIX xsd:<http://www.w3.org/2001/XMLSchema#>\r\n" + 
		  "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#>\r\n" ;
	
	/**
	 * SPARQL Query to find the Resource Reference for an MES Resource Instance.
	 * This query Looks for the MES Resource URI sent in the request.
	 */
	private static final String query_Resource_Refernce	= 
		"PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#>\r\n" +
		"PREFIX owl:<http://www.w3.org/2002/07/owl#>\r\n" + 
		"PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\r\n" + 
		"PREFIX cdi:<http://ibm.com/iss/iic/model#>\r\n" + 
		"PREFIX xsd:<http://www.w3.org/2001/XMLSchema#>\r\n" + 
		"PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#>\r\n" +
		"SELECT ?itemReference\r\n" +
		"WHERE {\r\n" +
		"{ \r\n" +
		"?itemReference <http://ibm.com/iss/iic/model#ResourceReference.boundTo> <$INSTANCE_URI>.\r\n" +
		"} \r\n" ;
	
	
	/**
	 * {@value} SPARQL Query to find the Resource Reference for an MES Resource Instance using Invalid ModelUri. 
	 */
	private static final String query_Resource_Refernce_Invalid_Uri	= 
		"PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#>\r\n" +
		"PREFIX owl:<http://www.w3.org/2002/07/owl#>\r\n" + 
		"PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\r\n" + 
		"PREFIX cdi:<http://ibm.com/iss/iic/model#>\r\n" + 
		"PREFIX xsd:<http://www.w3.org/2001/XMLSchema#>\r\n" + 
		"PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#>\r\n" +
		"SELECT ?itemReference\r\n" +
		"WHERE {\r\n" +
		"{ \r\n" +
		"?itemReference <http://ibm.com/iss/iic/model#ResourceReference.boundTo> \"<$INSTANCE_URI>\".\r\n" +
		"} \r\n" ;
	

	/**
	 * SPARQL Query to find the URI for any sub objects with specified property.  
	 */
	private static final String query_URI_From_Property	= 
		"UNION {\r\n" +
		"?uri <$PROPERTY_NAME> \"<$INSTANCE_URI>\".\r\n" +
		"?itemReference <http://ibm.com/iss/iic/model#ResourceReference.boundTo> ?uri .\r\n" +
		"} \r\n" ;

	/**
	 * JAXB context
	 */
	private static JAXBContext jaxbContext = null ;
	
	
	/**
	 * Invokes a shared SparqlQuery method to retrieve the value of the Resource Reference for an MES Resource
	 * instance using MES instance propertyValue as a look up value from a set of properties which uniquely
	 * identifies the Instance.
	 * 
	 * Example value of propertyValue : 
	 *         dwn:IBM_OIL_DS.MV.NAT-201-PT-1
	 *    
	 * Example value of properyURI :          
	 *         name uri:  'http://iec.ch/TC57/CIM-generic#RSM_IdentifiedObject.name'
	 *         mrid uri:  'http://iec.ch/TC57/CIM-generic#RSM_IdentifiedObject.mrid'
	 *         
	 * @param properyURI
	 * @param propertyValue
	 * @param validUri whether propertyValue is matched as a URI or as a literal
	 * @return instanceURI
	 */
	public static String lookupResourceValueRefernece(String properyURI[], String propertyValue, boolean validUri) throws ServiceFault 
	{
		String instanceUri = null;
		final String METHOD_NAME = "getInstanceURIFromPropertyValue()";
		if( logger.isLoggable( Level.FINE ) ) {
			logger.entering( CLASSNAME, METHOD_NAME ) ;
			logger.fine( METHOD_NAME  + "properyURI: " + properyURI) ;
			logger.fine( METHOD_NAME  + "propertyValue: " + propertyValue) ;
		}

		List<String> listResult = new ArrayList<String>() ;

		try 
		{
			// The context is created on the first call and reused by later calls.
			if(jaxbContext == null){
				jaxbContext = JAXBContext.newInstance("com.ibm.iss.iic.model.sparql.result") ;
			}

			// With no property names or an empty value, no query is run and null is returned.
			if(properyURI != null && properyURI.length > 0 && 
					propertyValue != null && propertyValue.length() > 0)
			{
				String request = createQuery(properyURI, propertyValue, validUri);

				List<Result> results = SparqlQuery.execute(request);
				// This must equal the variable selected in the query templates.
				String bindingName = "itemReference" ;
				Binding refBinding = null;
				// Only the first result row is read, and any later rows are ignored.
				if(!results.isEmpty()){
					Result result0 = results.get(0);
					List<Binding> bindingList = result0.getBinding();
					for(Binding binding: bindingList){
						String name = binding.getName();
						if(bindingName.equals(name)){
							refBinding = binding;
							break;
						}
					}
				}
				 
				String objectUri = null;
				if (refBinding != null) {
					objectUri = refBinding.getUri();
					if (logger.isLoggable( Level.FINE )) 
					{
						logger.fine("Found the ResourceReference for " + propertyValue + " : " + objectUri );
					}
				}

				// This reads the URL literal of the found ResourceReference. objectUri stays null
				// when no row binds itemReference.
				instanceUri = getProperty(objectUri, "<http://ibm.com/iss/iic/model#ResourceReference.URL>");
			}
		}
		catch(JAXBException e)
		{
			logger.severe(e.getMessage());
			throw new ServiceFault("Exception",
					e.getMessage(), e.getLocalizedMessage());
		}
		catch (Exception e) 
		{
			logger.severe(e.getMessage());
			throw new ServiceFault("Exception",
					e.getMessage(), e.getLocalizedMessage());
		}
		

		if( logger.isLoggable( Level.FINER ) ) {
			logger.fine( METHOD_NAME  + "listResult: " + listResult) ;
			logger.exiting( CLASSNAME, METHOD_NAME, instanceUri ) ;
		}
		return instanceUri ;
	}
	
	
	/**
	 * Create Sparql Query.
	 * @param propertyNames
	 * @param propertyValue
	 * @param validUri whether propertyValue is matched as a URI or as a literal
	 * @return query to be sent for SPARQL
	 */
	private static String createQuery(String [] propertyNames, String propertyValue, boolean validUri)
	{
		String query = null;
		final String METHOD_NAME = "createQuery()";
		if( logger.isLoggable( Level.FINE ) ) {
			logger.entering( CLASSNAME, METHOD_NAME ) ;
			logger.fine( METHOD_NAME + "propertyNames: " + propertyNames) ;
			logger.fine( METHOD_NAME + "propertyValue: " + propertyValue) ;
		}		
		StringBuffer sb = new StringBuffer();
		// The value is matched as an IRI only when the caller has found it to be a valid URI.
		// Otherwise it is matched as a string literal.
		if (validUri) {
			String select = replaceStmtParameter(query_Resource_Refernce,
					"$INSTANCE_URI", propertyValue, true);
			sb.append(select);
		} else {
			String select = replaceStmtParameter(query_Resource_Refernce_Invalid_Uri,
					"$INSTANCE_URI", propertyValue, false);
			sb.append(select);
		}
		for(int i = 0; i < propertyNames.length; i++)
		{
			String propertyName = propertyNames[i];
			// Null entries in the array are skipped, so they add no UNION block.
			if (propertyName != null) {
				// In the UNION blocks the value is always matched as a quoted literal, whatever
				// validUri is. Only the main pattern switches between IRI and literal.
				String union = replaceStmtParameter(
						query_URI_From_Property, "$INSTANCE_URI", propertyValue,
						false);
				// The property name is matched as an IRI and keeps the template's angle brackets.
				union = replaceStmtParameter(union, "$PROPERTY_NAME",
						propertyName, true);
				sb.append(union);
			}
		}
		// The two templates leave the WHERE group open so that the UNION blocks can be appended
		// inside it. This brace closes that group, and the query is unbalanced without it.
		sb.append("} \r\n");
		query = sb.toString();
		if( logger.isLoggable( Level.FINE ) )
			logger.exiting( CLASSNAME, METHOD_NAME, query) ;
		return query;
	}

	private static String getProperty(String objectUri, String propertyName) throws Exception
	{
		final String method_name = "getProperty";
		if( logger.isLoggable( Level.FINE ) )
			logger.entering( CLASSNAME, method_name) ;

			final String PROPERTY 		= "property" ;
			final String PROPERTY_V 	= SparqlQuery.queryVariable( PROPERTY ) ;
			
			SparqlQuery query = SparqlUtilities.getSparqlQuery() ;
			query.addSelectVariables( PROPERTY_V ) ;
			String statement = SparqlQuery.completeURI( objectUri ) + " " + propertyName + " " + PROPERTY_V ;
			query.addStatement( statement ) ;
			String result = null;
			// This returns null when nothing binds the variable, and then the method returns null.
			Binding binding = query.queryForSingleBinding( PROPERTY ) ;
			if( binding != null )
			{
				result = binding.getLiteral().getContent() ;
				if( logger.isLoggable( Level.FINE ) ) 
				{
					logger.fine( "Property " + propertyName + " of " +objectUri + " : " + result );
				}
			}

		if( logger.isLoggable( Level.FINE ) )
			logger.exiting( CLASSNAME, method_name ) ;
		return result;
	}
	
	/**
	 * Replaces a parameter in a statement with a value.
	 * @param stmt
	 * @param name
	 * @param value
	 * @param noDeLimiters if false, the parameter is replaced together with its surrounding angle brackets
	 * @return the statement with the parameter replaced, or stmt if name or value is null
	 */
	private static String replaceStmtParameter( String	stmt,
												String	name,
												String	value,
												boolean noDeLimiters ) 
	{
		final 	String	METHOD_NAME	= "replaceStmtParameter()" ;
		
		if( logger.isLoggable( Level.FINE ) ) 
			logger.entering( CLASSNAME, METHOD_NAME ) ;
		
		String result = null ;
		
		// A null statement gives null. A null name or value leaves the statement unchanged.
		// String.replace substitutes every occurrence of the name.
		if( stmt == null ) 
		{
			result = null ;
		} 
		else if( name == null || value == null ) 
		{
			result = stmt ;
		}
		else
		{
			result = stmt ;
			if (!noDeLimiters) {
				// The angle brackets are replaced along with the name, so in the literal templates
				// only the surrounding quotes remain. For example, "<$INSTANCE_URI>" with value
				// a"b becomes "a\"b".
				result = result.replace( "<" + name + ">", escapeLiteral( value ) ) ;
			} else {
				// Only the bare name is replaced here, so the template's own angle brackets stay
				// around the IRI-encoded value.
				result = result.replace( name, escapeIri( value ) ) ;
			}
		}
		
		if( logger.isLoggable( Level.FINE ) ) 
			logger.exiting( CLASSNAME, METHOD_NAME ) ;

		return result ;
	}

	/**
	 * Escapes a value for use inside a quoted SPARQL string literal.
	 * @param value
	 * @return escaped value
	 */
	private static String escapeLiteral( String value )
	{
		// Backslashes must be doubled before quotes are escaped. In the other order, the backslash
		// added for a quote would be doubled too, leaving the quote unescaped: a"b would give
		// a\\"b instead of a\"b.
		return value.replace( "\\", "\\\\" ).replace( "\"", "\\\"" ) ;
	}

	/**
	 * Percent-encodes the characters that are not allowed inside a SPARQL IRI reference.
	 * @param value
	 * @return encoded value
	 */
	private static String escapeIri( String value )
	{
		StringBuilder sb = new StringBuilder( value.length() ) ;
		for( int i = 0; i < value.length(); i++ )
		{
			char c = value.charAt( i ) ;
			// Only space, control characters and the listed ASCII characters are encoded, so two
			// hex digits always suffice. For example, "NO 30" becomes "NO%2030".
			if( c <= 0x20 || "<>\"{}|^`\\".indexOf( c ) >= 0 ) {
				sb.append( String.format( "%%%02X", (int) c ) ) ;
			} else {
				sb.append( c ) ;
			}
		}
		return sb.toString() ;
	}

	/**
	 * Helper method to determine whether a URI is an Valid URI or not.
	 * Return true if the URI is valid.else return false.
	 * @param modelUriWithOutAlias
	 * @return Boolean flag
	 */
	private static boolean isValidUri(String modelUriWithOutAlias) {
		boolean valid = true;
		try {
			// The value counts as valid when java.net.URI accepts it. "dwn:..." parses with "dwn"
			// as its scheme, while a value containing spaces is rejected.
			new URI(modelUriWithOutAlias);
			if( logger.isLoggable( Level.FINE ) ) {
				logger.fine( "Valid URI :" + modelUriWithOutAlias ) ;
			}
		} catch (URISyntaxException e) {
			if( logger.isLoggable( Level.FINE ) ) {
				logger.fine( "InValid URI :" + modelUriWithOutAlias ) ;
			}
			e.printStackTrace();
			valid = false;
		} catch (Exception e) {
			if( logger.isLoggable( Level.FINE ) ) {
				logger.fine( "InValid URI :" + modelUriWithOutAlias ) ;
			}
			e.printStackTrace();
			valid = false;
			
		}
		return valid;
	}
	
	public static void main(String args[])
	{
		String propertyValue1 = "dwn:IBM_OIL_DS.MV.NAT-201-PT-1";
		String propertyValue2 = "IECTC57PhysicalModel#Acme/NCS/Oseberg/OSF/Wells/NO 30/9-L-53/Production MasterValve/Measurement:RSM_MeasurementValue.value";
		
		String [] propertyNames = {
				"http://iec.ch/TC57/CIM-generic#RSM_IdentifiedObject.name", "http://iec.ch/TC57/CIM-generic#RSM_IdentifiedObject.mrid" };
		// The first sample parses as a URI and takes the IRI form of the query. The second
		// contains spaces and takes the literal form.
		boolean validUri = isValidUri(propertyValue1);
		String query = createQuery(propertyNames, propertyValue1, validUri);
		System.out.println(query);
		validUri = isValidUri(propertyValue2);
		query = createQuery(propertyNames, propertyValue2, validUri);
		System.out.println(query);
		
		String searchableProperty = "http://iec.ch/TC57/CIM-generic#RSM_IdentifiedObject.name##http://iec.ch/TC57/CIM-generic#RSM_IdentifiedObject.mrid";
		String [] searchableProperties = null;
		if( searchableProperty != null && searchableProperty.length() > 0 ) {
			// "##" separates property IRIs in this string, so the split gives the name and mrid
			// properties.
			searchableProperties = searchableProperty.split("##");
		} else {
			searchableProperties = new String[0] ;
		}
		System.out.println(searchableProperties);
	}
}
