/*
 * Resolves a model URI into a MeasurementMapping holding a server id, instance URI, path and
 * namespace. It splits the URI into namespace and path, asks the model server for a resource
 * reference, and falls back to searching configured properties when that yields no server id.
 * Finished mappings are cached under the model URI, or under the caller name plus URI when model
 * management properties enable graph security. getMeasurementMapping loads the shared properties
 * cache on first use, and isGraphSecurityEnabled reads that cache, so initCache must run before
 * it. Lookup failures reach callers as ServiceFault.
 */
package com.ibm.iss.iic.das.federator.util;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iss.iic.das.adapter.reference.MonitoredResourceValueReference;
import com.ibm.iss.iic.das.adapter.reference.ResourceReferenceUtilities;
import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.cache.CachingFactory;
import com.ibm.iss.iic.das.props.InstanceURI;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ModelServerAdapter {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Corp\n\n" + //$NON-NLS-1$
		"Example Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
		"(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$ 
		"Example Corp.\n\n"; //$NON-NLS-1$

	private static final String CLASS_NAME = ModelServerAdapter.class.getCanonicalName();
	private static RsmConfig rsmConfig = new RsmConfig();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	private static String nameSpaceDelimiterWithOutAlias = "#"; //$NON-NLS-1$
	private static String nameSpaceDelimiterWithAlias = ":"; //$NON-NLS-1$
	/**
	 * When the first '#' in a URI is immediately followed by another '#', getNameSpace and getURI
	 * split at the first ':' instead of at that '#'.
	 */
	private static String dbAdapterDelimiter = "##"; //$NON-NLS-1$
	public static final String NAMESPACE_DELIMITER_DEFAULT = ":"; //$NON-NLS-1$

	/**
	 * JNDI name of the properties cache that initCache looks up; the model management property
	 * group is read from it.
	 */
	private static String propertiesCache = "java:comp/env/service/cache/IIFComponentProperties"; 
	
	/**
	 * Stays null until initCache completes; getMeasurementMapping tests it for null to decide
	 * whether to initialise.
	 */
	private static volatile DistributedObjectCache distributedObjectCache = null;
	
	/**
	 * Cache of resolved mappings, created on first use by getMeasurementMappingFromCache or
	 * updateMeasurementMappingToCache.
	 */
	private static CachingData cache = null;


	/**
	 * Looks up the properties cache and checks the "MODELMGMT" key, then "ModelMgmt". If neither
	 * is present, it copies every property group from MessageInitializer into that initializer's
	 * object cache and uses that cache instead. A NamingException is logged and rethrown
	 * unchecked.
	 */
	private static void initCache() {

		final String methodName = "initCache"; //$NON-NLS-1$

		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
		}

		HashMap<String, String> contextParamsMap = null;

		try {
			InitialContext ic = new InitialContext();
			DistributedObjectCache localCache = (DistributedObjectCache) ic.lookup(propertiesCache);

			// isGraphSecurityEnabled tries the keys in this same order, upper case first.
			contextParamsMap = (HashMap<String, String>) localCache.get("MODELMGMT"); //$NON-NLS-1$

			if(logger.isLoggable(Level.FINE)){
				logger.fine("contextParamsMap: " + contextParamsMap); //$NON-NLS-1$
			}

			if(contextParamsMap == null){
				contextParamsMap = (HashMap<String, String>) localCache.get("ModelMgmt"); //$NON-NLS-1$
			}

			if(logger.isLoggable(Level.FINE)){
				logger.fine("contextParamsMap: "+contextParamsMap); //$NON-NLS-1$
			}

			if(contextParamsMap == null){

				// The properties come from MessageInitializer rather than JNDI; the replaced local
				// cache becomes the one isGraphSecurityEnabled later reads.
				HashMap<String,HashMap<String,String>> properties =MessageInitializer.getDefault(null).getPropertyHashMap();

				localCache = MessageInitializer.getDefault(null).getObjectCache();
				localCache.putAll(properties);


			}
			// Assigned only after every lookup succeeds, so a NamingException leaves the field
			// null and the next call tries again.
			distributedObjectCache = localCache;

		} catch (NamingException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getLocalizedMessage(), e); 
			throw new RuntimeException(e.getMessage(), e);
		}

		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, methodName);
		}
	}

	/**
	 * API to query the model server to get measurementMapping using the POI
	 * @param context
	 * @param modelUri
	 * @return measurementMapping
	 * @throws ServiceFault 
	 */
	public static MeasurementMapping getMeasurementMapping(SessionContext context, String modelUri) throws ServiceFault {

		MeasurementMapping measurementMapping = null;
		final String methodName = "getMeasurementMapping"; //$NON-NLS-1$

		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
			logger.fine("modelUri:"+modelUri); //$NON-NLS-1$
		}

		// isGraphSecurityEnabled dereferences distributedObjectCache, so the cache must be loaded
		// before that call.
		if(distributedObjectCache == null){
			initCache();
		}

		// The caller name is used only to scope cache keys when graph security is on.
		String userName = context.getCallerPrincipal().getName();

		if(logger.isLoggable(Level.FINE)){
			logger.fine("userName= " + userName); //$NON-NLS-1$
		}
		boolean graphSecurityEnabled = isGraphSecurityEnabled();

		// With security on, caller "op1" and model URI "ns:Well/M" give the key "op1_ns:Well/M",
		// so each user gets a separate cached mapping.
		if(graphSecurityEnabled){
			measurementMapping = getMeasurementMappingFromCache(userName + "_" + modelUri); //$NON-NLS-1$
		} else {
			measurementMapping = getMeasurementMappingFromCache(modelUri);
		}

		// A cache hit returns at once; the model server is not consulted and the exit logging is
		// skipped.
		if(measurementMapping != null){
			return measurementMapping;
		} 
		measurementMapping = new MeasurementMapping();

		try{
			//gets the name space
			String namespace = getNameSpace(modelUri);
			String uri = getURI(modelUri);
			String modelUriWithOutAlias = namespace + nameSpaceDelimiterWithOutAlias + uri;


			// With no namespace, the concatenation above would start with "null#", so the caller's
			// string is used unchanged.
			if(namespace == null)
			{
				modelUriWithOutAlias = modelUri;
				if(logger.isLoggable(Level.FINE)){
					logger.fine("namespace is null,path is used instead of URI"); //$NON-NLS-1$
				}
			}

			if(logger.isLoggable(Level.FINE)){
				logger.fine("namespace:"+namespace); //$NON-NLS-1$
				logger.fine("uri:"+uri); //$NON-NLS-1$
				logger.fine("modelUriWithOutAlias:"+modelUriWithOutAlias); //$NON-NLS-1$
			}
			String instanceUri = null;

			// A "##"-separated list of properties for the fallback search; it is read before the
			// first lookup but used only if that lookup finds no server id.
			String searchableProperty = rsmConfig.getRsmProperty("searchableProperties"); //$NON-NLS-1$
			// Check whether URI is valid or not 
			boolean validUri = isValidUri(modelUriWithOutAlias);

			// Set only when a resource reference exists, has a URL, and that URL parses to a
			// server id; anything short of that sends control to the fallback below.
			boolean foundServerId = false;
			if(validUri) {
				if(logger.isLoggable(Level.FINE)){
					logger.fine("validUri: "+validUri); //$NON-NLS-1$
				}
				MonitoredResourceValueReference monitoredResourceValueReference = ResourceReferenceUtilities.lookupMonitoredResourceValueRefernece(modelUriWithOutAlias);
				if(monitoredResourceValueReference!=null)
				{
					instanceUri = monitoredResourceValueReference.getURL();

					if(instanceUri != null){
						if(logger.isLoggable(Level.FINE)){
							logger.fine("instanceUri:"+instanceUri); //$NON-NLS-1$
						}
						InstanceURI parser = new InstanceURI(instanceUri);
						String serverId = parser.getServer_id();
						if(logger.isLoggable(Level.FINE)){
							logger.fine("serverId:"+serverId); //$NON-NLS-1$
						}
						if(serverId != null){
							foundServerId = true;
						}
					}

				}
			}

			// Fallback: with no searchable properties configured the request fails at once, and
			// the message tells a valid URI with no binding apart from one that failed URI
			// parsing.
			if(!foundServerId){
				if(searchableProperty == null || searchableProperty.length() == 0) {
					if(logger.isLoggable(Level.FINE)){
						logger.fine("searchableProperty is not defined"); //$NON-NLS-1$
					}

					if(validUri){
						String exceptionMessage = "Unable to find an adapter binding  (ResourceReference) in the Model server for POI " +modelUriWithOutAlias + "- please ensure you have bound the measurement to an adapter";
						throw new ServiceFault("CDIDS6002E", exceptionMessage, null);

					}else{
						String exceptionMessage = "Unable to find an adapter binding  (ResourceReference) in the Model server for POI " +modelUriWithOutAlias + "- The URI is not valid";
						throw new ServiceFault("CDIDS6002E", exceptionMessage, null);
					}
				} else  {
					if(logger.isLoggable(Level.FINE)){
						logger.fine("searchableProperty:"+searchableProperty); //$NON-NLS-1$
					}
					// A property value made only of delimiters, such as "##", splits into an empty
					// array and reaches the "searchableProperties is empty" fault.
					String[]searchableProperties = searchableProperty.split("##"); //$NON-NLS-1$
					if(searchableProperties != null && searchableProperties.length > 0)
					{
						// A null result means no property matched, which is reported with the same
						// code as a missing binding.
						instanceUri = MesResourceRefUtilities.lookupResourceValueRefernece(searchableProperties, modelUriWithOutAlias, validUri);

						if(instanceUri == null){
							String exceptionMessage = "Unable to find an adapter binding  (ResourceReference) in the Model server for POI " +modelUriWithOutAlias + "- please ensure you have bound the measurement to an adapter";
							throw new ServiceFault("CDIDS6002E", exceptionMessage, null);
						}

					}else
					{
						String exceptionMessage = "searchableProperties is empty " +searchableProperty;
						throw new ServiceFault("CDIDS6002E", exceptionMessage, null);
					}
				}
			}

			if(logger.isLoggable(Level.FINE)){
				logger.fine("instanceUri:"+instanceUri); //$NON-NLS-1$
			}
			// Parsed again because the fallback path never parsed its instance URI; on the first
			// path this repeats the earlier parse.
			InstanceURI parser = new InstanceURI(instanceUri);
			String serverId = parser.getServer_id();
			if(logger.isLoggable(Level.FINE)){
				logger.fine("serverId:"+serverId); //$NON-NLS-1$
			}

			// The instance URI was found but names no server, which is reported under CDIDS6004E
			// rather than CDIDS6002E.
			if(serverId == null)
			{
				String exceptionMessage = "Unable to find the DAS Server using (ResourceReference) in the Model server " +instanceUri +" for POI "+modelUriWithOutAlias + "- please ensure you have bound the measurement to an adapter";
				throw new ServiceFault("CDIDS6004E", exceptionMessage, null);
			}

			measurementMapping.setServerId(serverId);
			measurementMapping.setInstanceUri(instanceUri);
			measurementMapping.setUri(uri);
			measurementMapping.setNamespace(namespace);

			// Cached under the same key built at the lookup above. Only fully resolved mappings
			// are stored, so a failing URI is looked up again on every call.
			if(graphSecurityEnabled)
				updateMeasurementMappingToCache(userName + "_" + modelUri,measurementMapping); //$NON-NLS-1$
			else
				updateMeasurementMappingToCache(modelUri,measurementMapping);
		}catch(ServiceFault e){
			logger.severe(e.getMessage());
			throw e;
		}catch(Exception e){
			logger.severe(e.getMessage());
			throw new ServiceFault("Exception", e.getMessage(), e.getLocalizedMessage());
		}

		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, methodName);
			logger.fine("MeasurementMapping:"+measurementMapping); //$NON-NLS-1$
		}
		return measurementMapping;
	}


	/**
	 * Returns the text before the split point and then swaps it for the namespace configured for
	 * that prefix, trimming one trailing '#'. An unmapped prefix is returned as it stands.
	 * Example: "db##tbl:col" has "##" at its first '#', so it splits at ':' and gives "db##tbl".
	 */
	private static String getNameSpace(String modelUri)
	{
		final String methodName = "getNameSpace"; //$NON-NLS-1$
		String namespaceNew = null;
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
			logger.fine("modelUri:"+modelUri); //$NON-NLS-1$
		}

		String c = null;
		String namespace = null;
		int index;
		if (modelUri != null) {
			index = modelUri.indexOf(nameSpaceDelimiterWithOutAlias) ;
			if(index!=-1){
				// Math.min guards a '#' that is the last character; c is then a single character
				// and never equals "##".
				c =  modelUri.substring(index, Math.min(index + 2, modelUri.length()));
				if (c.equals(dbAdapterDelimiter)){
					index = modelUri.indexOf(nameSpaceDelimiterWithAlias) ;
					if(index!=-1){
						namespace = modelUri.substring(0, index) ;
					}
				}else{
					namespace = modelUri.substring(0, index) ;
				}
			}
			else{
				index = modelUri.indexOf(nameSpaceDelimiterWithAlias) ;
				if(index!=-1){
					namespace = modelUri.substring(0, index) ;
				}
			}
		}


		//get the name space
		namespaceNew = (String)rsmConfig.getNamespaceMap().get(namespace);
		// A configured namespace ending in '#' loses that '#' so getMeasurementMapping can add its
		// own separator without doubling it.
		if(namespaceNew!=null){
			namespace = trimNamespace(namespaceNew);
		} 
		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, methodName);
			logger.fine("namespace:"+namespace); //$NON-NLS-1$
		}
		return namespace;

	}

	private static String trimNamespace(String nameSpace)
	{
		if(nameSpace!=null && nameSpace.lastIndexOf(nameSpaceDelimiterWithOutAlias) == nameSpace.length()-1){
			return nameSpace.substring(0, nameSpace.length()-1);
		}
		return nameSpace;
	}


	/**
	 * Uses the same split rules as getNameSpace but returns the text after the delimiter. It
	 * returns null when no usable delimiter exists, for example when "##" is present but no ':'
	 * follows.
	 */
	public static String getURI(String modelUri)
	{
		final String methodName = "getNameSpace"; //$NON-NLS-1$

		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
			logger.fine("modelUri:"+modelUri); //$NON-NLS-1$
		}        

		String c = null;
		String uri = null;
		int index;
		if (modelUri != null) {
			index = modelUri.indexOf(nameSpaceDelimiterWithOutAlias) ;
			if(index!=-1){
				c =  modelUri.substring(index, Math.min(index + 2, modelUri.length()));
				if (c.equals(dbAdapterDelimiter)){
					index = modelUri.indexOf(nameSpaceDelimiterWithAlias) ;
					if(index!=-1){
						uri = modelUri.substring(index+1,modelUri.length());
					}
				}else{
					uri = modelUri.substring(index+1,modelUri.length());
				}
			}
			else{
				index = modelUri.indexOf(nameSpaceDelimiterWithAlias) ;
				if(index!=-1){
					uri = modelUri.substring(index+1,modelUri.length());
				}
			}

		}
		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, methodName);
			logger.fine("uri:"+uri); //$NON-NLS-1$
		}

		return uri;

	}

	/**
	 * Get Measurement mapping from Cache
	 * @param modelUri
	 */
	private static MeasurementMapping getMeasurementMappingFromCache(String modelUri) {
		MeasurementMapping mapping = null;

		final String methodName = "getMeasurementMappingFromCache"; //$NON-NLS-1$

		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
		}

		if(cache == null) {
			cache = CachingFactory.getCachingInstance("service/cache/das/measurementMappingCache");
		}

		// Keys carry a user prefix only when graph security is enabled; the caller builds the key.
		Object cachedValue = cache.getCacheValue(modelUri);

		if (cachedValue != null) {
			if(cachedValue instanceof MeasurementMapping){
				mapping = (MeasurementMapping)cachedValue;
			}else{
				// A value of another type is logged and treated as a miss, so the caller resolves
				// and overwrites it.
				logger.severe("cachedValue not the instance of MeasurementMapping");
			}

		}else{
			if(logger.isLoggable(Level.FINE)){
				logger.fine("MeasurementMapping is not cached for the uri=" + modelUri);			
			}
		}

		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, methodName,mapping);
		}
		return mapping;

	}

	/**
	 * Returns whether graph security is enabled in the cached model management properties,
	 * false if the property is not set.
	 * @return true if graph security is enabled
	 */
	private static boolean isGraphSecurityEnabled() {
		final String methodName = "isGraphSecurityEnabled"; //$NON-NLS-1$

		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
		}

		// Relies on initCache having set distributedObjectCache.
		HashMap<String, String>  data = (HashMap<String, String> ) distributedObjectCache.get("MODELMGMT"); //$NON-NLS-1$

		if(data == null){
			data = (HashMap<String, String> ) distributedObjectCache.get("ModelMgmt"); //$NON-NLS-1$
		}

		if(logger.isLoggable(Level.FINE)){
			logger.fine("data= "+data); //$NON-NLS-1$
		}

		String graphSecurityEnabled = data.get("graphSecurityEnabled"); //$NON-NLS-1$

		if(graphSecurityEnabled == null)
		{
			logger.warning("graphSecurityEnabled property is null, setting the default graphSecurityEnabled=false"); //$NON-NLS-1$
			graphSecurityEnabled = "false"; //$NON-NLS-1$
		}

		// Only a case-insensitive "false" or a missing property disables security; any other
		// value, even an empty string, counts as enabled.
		if(graphSecurityEnabled.equalsIgnoreCase("false")){ //$NON-NLS-1$
			
			if(logger.isLoggable(Level.FINE)){
				logger.fine("Model server security is not enabled, graphSecurityEnabled="+graphSecurityEnabled); //$NON-NLS-1$
			}
			
			if(logger.isLoggable(Level.FINE)){
				logger.exiting(CLASS_NAME, methodName,false);
			}
			return false;
		}else
		{
			if(logger.isLoggable(Level.FINE)){
				logger.fine("Model server security is enabled, graphSecurityEnabled="+graphSecurityEnabled); //$NON-NLS-1$
			}
			if(logger.isLoggable(Level.FINE)){
				logger.exiting(CLASS_NAME, methodName,true);
			}
			return true;
		}


	}


	/**
	 * Update measurement mapping to cache
	 * @param modelUri
	 * @param measurementMapping
	 * @return the status returned by the cache update
	 */
	private static boolean updateMeasurementMappingToCache(
			String modelUri, MeasurementMapping measurementMapping) {

		boolean status = false;

		final String methodName = "updateMeasurementMappingFromCache"; //$NON-NLS-1$

		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
		}

		if(cache == null) {
			cache = CachingFactory.getCachingInstance("service/cache/das/measurementMappingCache");
		}

		// Entries expire after the timeout given by DASConfigurationManager. getMeasurementMapping
		// ignores the returned status.
		status = cache.updateValue(modelUri,measurementMapping,DASConfigurationManager.getMappingCacheTimeout());

		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, methodName,status);
		}

		return status;
	}
	
	/**
	 * Tests the string with java.net.URI parsing. The sample in main contains "Well 1", and the
	 * space makes the parse fail, so it returns false. A null argument reaches the generic catch
	 * and also gives false.
	 */
	private static boolean isValidUri(String modelUriWithOutAlias) {
		final String methodName = "isValidUri"; //$NON-NLS-1$
		
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, methodName);
		}
		
		try{
			new URI(modelUriWithOutAlias);
			if(logger.isLoggable(Level.FINE)){
				logger.fine("Valid URI :"+modelUriWithOutAlias); //$NON-NLS-1$
			}
		}catch(URISyntaxException e){
			if(logger.isLoggable(Level.FINE)){
				logger.fine("InValid URI :"+modelUriWithOutAlias); //$NON-NLS-1$
			}
			return false;
		}catch(Exception e){
			if(logger.isLoggable(Level.FINE)){
				logger.fine("InValid URI :"+modelUriWithOutAlias); //$NON-NLS-1$
			}
			return false;
		}
		
		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, methodName);
		}
		
		return true;
	}

	/**
	 * Runs isValidUri on a path with spaces and repeats the trailing-'#' trim, printing the
	 * namespace without its final '#'.
	 */
	public static void main(String args[]){
		String uri = "IECTC57PhysicalModel#SampleCo/Region/Field/Site/Wells/Well 1/Production Master Valve/Measurement:RSM_MeasurementValue.value";
		ModelServerAdapter.isValidUri(uri);
		
		String names= "http://sample.example/iss/iic/sample/OilUpstreamSampleRDF#";
		if(names!=null && names.lastIndexOf(nameSpaceDelimiterWithOutAlias) == names.length()-1 ){
			String newName= names.substring(0, names.length()-1);
			
		System.out.println(newName);	
		}
		
	}
	
	
}
