/*
 * Builds adapter binding items in two ways: by parsing properties text whose keys have the form
 * "<property>.<itemKey>", or by wrapping binding-script records read through a remote
 * binding-script service. The ID-based and all-records loaders fetch records through
 * getBindingsById or getAllBindings and convert each one with loadAdapterBindingItem. Every
 * service call first looks up the remote bean again through ResourceLocator. If that lookup
 * returns null, reads give null and status updates write nothing. The class also creates SPARQL
 * query and update objects that already carry one fixed set of namespace prefixes.
 */
package com.ibm.iss.iic.das.adapter.binding.util;

import com.ibm.iss.iic.das.adapter.sparql.AbstractSparql;
import com.ibm.iss.iic.das.adapter.sparql.SparqlQuery;
import com.ibm.iss.iic.das.adapter.sparql.SparqlUpdate;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.poi.binding.configuration.BindingScriptServiceRemote;
import com.ibm.iss.iic.poi.binding.configuration.BindingScriptVO;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * AdapterBindingUtilities is a helper class that manages storing, loading, and retrieving of binding properties
 * and binding scripts.
 */
public class AdapterBindingUtilities {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCorp\n\nExampleCorp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright ExampleCorp 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCorp.\n\n";
	
	/**
	 * Loads the adapter binding item(s) from serialized properties. Each line in the bindings string must be of the format:
	 * 
	 * <attribute_name>.<binding_item_id>=<attribute_value>
	 * 
	 * Example:
	 * dataProviderName.Mapping1=adapter1
	 * sparql.Mapping1=Fetch values
	 * 
	 * Lines whose name contains no "." are ignored.
	 * 
	 * @param bindings
	 * @return the binding items, keyed by binding item id
	 */
	public static Map<String, IAdapterBindingItem> loadAdapterBindingItems(String bindings) throws IOException {
		final String method_name = "loadAdapterBindingItems";
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, method_name);
		
		// adapter binding items are properties in the list
		Map<String, IAdapterBindingItem> bindingItems = new TreeMap<String, IAdapterBindingItem>();  
		
		// parse the binding text as a list of Java properties
		Properties propertyItems = new Properties();
		// Properties.load applies standard properties syntax: '=' or ':' separators, '#' and '!'
		// comment lines, backslash escapes and line continuations. A repeated key keeps only its
		// last value. A null bindings string fails with NullPointerException from StringReader,
		// not IOException.
		propertyItems.load(new StringReader(bindings));
		
		// extract binding properties
		Iterator<Map.Entry<Object, Object>> iterator = propertyItems.entrySet().iterator();
		// Properties iterates in hash order, so the order in which setters run is unspecified.
		// Keys differing only in case, such as "sparql.M1" and "SPARQL.M1", both match below, and
		// either value may end up stored.
		while (iterator.hasNext()) {
			Map.Entry<Object, Object> item = iterator.next();
			String name = (String) item.getKey();
			String value = (String) item.getValue();
			
			// breakdown of key name: <binding_property_name>+"."+<binding_item_key>
			int index = name.indexOf(".");
			// The split happens at the first dot, so "sparql.Mapping.1" gives property "sparql"
			// and item key "Mapping.1". A name ending in a dot, such as "sparql.", gives the empty
			// key "". Names with no dot are skipped entirely.
			if (index != -1) {
				String pName = name.substring(0, index);
				String key = name.substring(index + 1);
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(new StringBuilder("Adapter binding item, key: ").append(key)
					    .append(", property name: ").append(pName)
					    .append(", value: ").append(value).toString());
				}
				// look up the adapter binding item
				IAdapterBindingItem bindingItem = bindingItems.get(key);
				// An item is created on the first property seen for its key, even when the
				// property name matches none of the names below. Such an item stays in the result
				// with nothing set.
				if (bindingItem == null) {
					bindingItem = new AdapterBindingItem(key);
					// The TreeMap keeps items sorted by key string, so "Mapping10" comes before
					// "Mapping2". Property names match case-insensitively. For newBinding,
					// Boolean.valueOf gives true only for "true" in any case and false for
					// anything else. For sparqlBundleLimit, a non-numeric value throws
					// NumberFormatException out of this method.
					bindingItems.put(key, bindingItem);
				}
				
				// assign property value to a binding property
				if ("serverId".equalsIgnoreCase(pName))
					bindingItem.setServerId(value);
				else if ("dataProviderName".equalsIgnoreCase(pName))
					bindingItem.setAdapterId(value);
				else if ("sparql".equalsIgnoreCase(pName))
					bindingItem.setSparql(value);
				else if ("poiTrimPath".equalsIgnoreCase(pName))
					bindingItem.setTrimpath(value);
				else if ("poiProperty".equalsIgnoreCase(pName))
					bindingItem.setPoi_item(value);
				else if ("measurementValueURI".equalsIgnoreCase(pName))
					bindingItem.setMeasurementValueURI(value);
				else if ("externalResourceIDProperty".equalsIgnoreCase(pName))
					bindingItem.setAliasProperty(value);
				else if ("securityContext".equalsIgnoreCase(pName))
					bindingItem.setSecurityContext(value);
				else if ("newBinding".equalsIgnoreCase(pName))
					bindingItem.setNewBinding(Boolean.valueOf(value));
				else if ("sparqlBundleLimit".equalsIgnoreCase(pName))
					bindingItem.setSparqlBundleLimit(Integer.valueOf(value));
			}
		}
		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, method_name);
		
		// return the adapter binding items
		return bindingItems;
	}
	
	
	/**
	 * Wraps a single binding-script record in an AdapterBindingItem. The record's getters are read
	 * here only for FINE logging; the conversion itself is done by the AdapterBindingItem
	 * constructor.
	 */
	public static IAdapterBindingItem loadAdapterBindingItem(BindingScriptVO bindingScript) {
		final String method_name = "loadAdapterBindingItem";
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, method_name);
		
		// build BindingScript ->IAdapterBindingItem
		IAdapterBindingItem adapterBindingItem = new AdapterBindingItem(bindingScript);
		
		// log
		if (logger.isLoggable(Level.FINE)) {
			String bindingKey = bindingScript.getBindingKey();
			String serverId = bindingScript.getServerId();
			String dataProvider = bindingScript.getDataprovider();
			String sparql = bindingScript.getSparql();
			String poiTrimPath = bindingScript.getPoiTrimPath();
			String poiProperty = bindingScript.getPoiTrimProperty();
			String securityContext = bindingScript.getSecurityContext();
			logger.fine(new StringBuilder("Loaded binding script, key: ").append(bindingKey).toString());
			logger.fine(new StringBuilder("serverId: ").append(serverId).toString());
			logger.fine(new StringBuilder("Data provider: ").append(dataProvider).toString());
			logger.fine(new StringBuilder("Sparql: ").append(sparql).toString());
			logger.fine(new StringBuilder("POI Trimpath: ").append(poiTrimPath).toString());
			logger.fine(new StringBuilder("Poi property: ").append(poiProperty).toString());
			logger.fine(new StringBuilder("SecurityContext: ").append(securityContext).toString());
		}
		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, method_name);
		return adapterBindingItem;
		
	}
	
	/**
	 * Load the adapter binding items from the database with given ID  
	 * 
	 * @param bindingId
	 * @return the binding item, or null if no binding script has the given ID
	 * @throws Exception
	 */
	public static IAdapterBindingItem loadAdapterBindingItemsById(int bindingId) throws Exception {
		final String method_name = "loadAdapterBindingItemsById";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
			logger.fine(new StringBuilder("Loading bindings items for id: ").append(bindingId).toString());
		}
		
		// get the bindings script
		BindingScriptVO bindingScript = AdapterBindingUtilities.getBindingsById(bindingId);
		IAdapterBindingItem bindingItem = null;
		// A null script arrives here either when the service bean lookup failed or when the
		// service returned nothing for that ID. Both cases give a null result, and exceptions from
		// the lookup or the remote call propagate to the caller.
		if (bindingScript != null) {
			// build BindingScript ->IAdapterBindingItem
			bindingItem = AdapterBindingUtilities.loadAdapterBindingItem(bindingScript);
		} else if (logger.isLoggable(Level.FINE)){
			logger.fine(new StringBuilder("BindingScript id ").append(bindingId).append(" not found.").toString());
		}
		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, method_name);
		return bindingItem;
	}
	
	/**
	 * Load all binding items from the database
	 * 
	 * @return the binding items of all binding scripts
	 * @throws Exception
	 */
	public static List<IAdapterBindingItem> loadAllAdapterBindingItems() throws Exception {
		final String method_name = "loadAllAdapterBindingItems";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
		}
		
		// get the bindings script
		List<BindingScriptVO> bindingScripts = AdapterBindingUtilities.getAllBindings();
		List<IAdapterBindingItem> bindingItems = new ArrayList<IAdapterBindingItem>();
		// A null list, which getAllBindings returns when the service bean is not found, becomes an
		// empty result rather than null. Items keep the order of the service's list.
		if (bindingScripts != null) {
			// build BindingScript ->IAdapterBindingItem
			for (int i = 0; i < bindingScripts.size(); i++) {
				BindingScriptVO bindingScript = bindingScripts.get(i);
				IAdapterBindingItem bindingItem = AdapterBindingUtilities.loadAdapterBindingItem(bindingScript);
				bindingItems.add(bindingItem);
			}
		}
		if (logger.isLoggable(Level.FINE)){
			logger.fine(new StringBuilder("Loaded all binding items: ").append(bindingItems.size()).toString());
			logger.exiting(CLASS_NAME, method_name);
		}
		return bindingItems;
	}
	
	/**
	 * Returns null without contacting anything when the bean lookup gives null. Otherwise it
	 * returns whatever the remote getBindingScript call returns for the ID.
	 */
	public static BindingScriptVO getBindingsById(int bindingId) throws Exception {
		final String method_name = "getBindingsById";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
			logger.fine(new StringBuilder("Loading bindings script for id: ").append(bindingId).toString());
		}	
			
		// call BindingScriptServiceBean to get the BindingScriptVO
		BindingScriptServiceRemote bindingScriptServiceBean = getBindingScriptServiceRemoteBean();
		BindingScriptVO bindingScript = null;
		if (bindingScriptServiceBean != null)
			bindingScript = bindingScriptServiceBean.getBindingScript(bindingId);
		
		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, method_name);
		return bindingScript;
	}
	
	/**
	 * Returns null, not an empty list, when the service bean is not found. Callers can therefore
	 * tell an unavailable service from an empty table.
	 */
	public static List<BindingScriptVO> getAllBindings() throws Exception {
		final String method_name = "getAllBindingIds";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
		}
			
		// get all entries for BindingScript table.
		BindingScriptServiceRemote bindingScriptServiceBean = getBindingScriptServiceRemoteBean();
		List<BindingScriptVO> bindingScripts = null;
		if (bindingScriptServiceBean != null)
			bindingScripts = bindingScriptServiceBean.getBindingScript();
		if (logger.isLoggable(Level.FINE)) {
			// The size is guarded because bindingScripts is still null when the lookup failed.
			logger.fine(new StringBuilder("Number of binding scripts: ").append(bindingScripts == null ? 0 : bindingScripts.size()).toString());
			logger.exiting(CLASS_NAME, method_name);
		}
		return bindingScripts;
	}
	
	/**
	 * Nothing is sent when bindingScript is null. When the service bean is not found, the record
	 * is left unchanged and the method returns normally without persisting anything.
	 */
	public static void updateBindingStatus(BindingScriptVO bindingScript, String status) throws Exception {
		final String method_name = "updateBindingStatus";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
		}
		if (bindingScript != null) {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine(new StringBuilder("Update binding script ").append(bindingScript.getBindingKey())
						.append(", transaction status: ").append(status).toString());
			}
			
			BindingScriptServiceRemote bindingScriptServiceBean = getBindingScriptServiceRemoteBean();
			if (bindingScriptServiceBean != null) {
				// The status is written into the caller's record before the update call, so the
				// persisted record carries it. The same object also holds the new status after
				// this method returns.
				bindingScript.setTransactionStatus(status);
				bindingScriptServiceBean.update(bindingScript);
			}
		} else if (logger.isLoggable(Level.FINE)) {
			logger.fine("The binding item is not built from a bindingScript in binding script table");
		}
		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, method_name);
	}
	
	/**
	 * Every call does a new lookup by the JNDI name; nothing here caches the result. The cast
	 * relies on the locator returning an object of the interface it was asked for.
	 */
	public static BindingScriptServiceRemote getBindingScriptServiceRemoteBean() throws Exception {
		BindingScriptServiceRemote bindingScriptServiceBean = null;
		final String method_name = "getBindingScriptServiceRemoteBean";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, method_name);
			logger.fine("Looking up BindingScriptServiceBean by name java:comp/env/ejb/BindingScriptService");
		}
		
		bindingScriptServiceBean = (BindingScriptServiceRemote) ResourceLocator.singleton().getEJBRemoteInterface("java:comp/env/ejb/BindingScriptService", BindingScriptServiceRemote.class);
		if (logger.isLoggable(Level.FINE)) {
			if (bindingScriptServiceBean != null)
				logger.fine(new StringBuilder("BindingScriptServiceBean found").toString());
			else
				logger.fine(new StringBuilder("BindingScriptServiceBean not found, receive null pointer.").toString());
		}
		
		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, method_name);	
		return bindingScriptServiceBean;
	}
	
	/**
	 * Registers six prefixes, each as a "name:<namespace>" string, so bound SPARQL text can use
	 * short forms such as rdf:, cim: or cdi:. A null argument is ignored.
	 */
	public static void addSparqlPrefix(AbstractSparql sparql) {
		if (sparql != null) {
			sparql.addPrefix("rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#>");
			sparql.addPrefix("owl:<http://www.w3.org/2002/07/owl#>");
			sparql.addPrefix("rdfs:<http://www.w3.org/2000/01/rdf-schema#>");
			sparql.addPrefix("cim:<http://iec.ch/TC57/CIM-generic#>");
			sparql.addPrefix("cdi:<http://examplecorp.example/iss/iic/model#>");
			sparql.addPrefix("xsd:<http://www.w3.org/2001/XMLSchema#>");
		}
		
	}
	
	/**
	 * Gives a fresh query object that already has the standard prefixes, so callers don't have to
	 * add them.
	 */
	public static SparqlQuery getSparqlQuery() {
		SparqlQuery sparqlQuery = new SparqlQuery();
		AdapterBindingUtilities.addSparqlPrefix(sparqlQuery);
		return sparqlQuery;
	}
	
	/**
	 * Same as getSparqlQuery, but for a SPARQL update object.
	 */
	public static SparqlUpdate getSparqlUpdate() {
		SparqlUpdate sparqlUpdate = new SparqlUpdate();
		AdapterBindingUtilities.addSparqlPrefix(sparqlUpdate);
		return sparqlUpdate;
	}
	
	
	public static void main(String[] args) throws Exception {
		// Neither "A" nor "B" contains a dot, so parsing this text gives an empty map, and the
		// result is discarded.
		String items = "A=valueA\nB=valueB";
		loadAdapterBindingItems(items);
	}


	/**
	 * CLASS_NAME is used for the logger's name and for the class name in every entering and
	 * exiting log call in this class.
	 */
	private static final String CLASS_NAME = AdapterBindingItem.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);
}
