/*
 * Builds a list of measurement-value items from a SPARQL query result and from a comma-separated
 * URI list. It then looks up any existing resource references for those items in bundled queries.
 * Each item writes its binding into one shared bundled update, and that update runs once at the
 * end. Settings come either from a BindingScriptVO or, after the key-only constructor, from the
 * setters. updateBindings drives the flow: set status "In progress", collect the items, check old
 * references unless newBinding is set, update each item, execute the bundle, then set status
 * "Finished".
 */
package com.ibm.iss.iic.das.adapter.binding.util;

import com.ibm.iss.iic.adapter.binding.IBindingResult;
import com.ibm.iss.iic.das.adapter.sparql.BundledSparqlQuery;
import com.ibm.iss.iic.das.adapter.sparql.BundledSparqlUpdate;
import com.ibm.iss.iic.das.adapter.sparql.SparqlQuery;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.poi.binding.configuration.BindingScriptVO;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AdapterBindingItem implements
		IAdapterBindingItem {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n" //$NON-NLS-1$
			+ "Example Integrated Information Core PID 5724-Y59IB\n\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "Example Corp.\n\n"; //$NON-NLS-1$
	
	private static final String CLASS_NAME = AdapterBindingItem.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);	
	
	/**
	 * Stays null when the key-only constructor is used, and updateBindings then skips both status
	 * updates.
	 */
	private BindingScriptVO bindingScript;
	private String key;
	private String trimpath;
	private String poi_item; 
	private String serverId;
	private String adapterId;
	/**
	 * Query whose result rows should bind resourceURI and may bind externalResourceID; when it is
	 * null or empty, no query runs and only measurementValueURI supplies items.
	 */
	private String sparql;
	/**
	 * Comma-separated URIs; each piece becomes an item with a null alias, and its setter trims
	 * only the whole string, not each piece.
	 */
	private String measurementValueURI;
	private String securityContext;
	
	/**
	 * alias property of the form <objectType>.alias
	 */
	private String aliasProperty = "cim:RSM_UnnamedObject.alias"; //$NON-NLS-1$
	
	/**
	 * Set this to true if want to create a new binding in case there are old
	 * reference values.
	 */
	private boolean newBinding = false;
	
	// set sparql bundle limit to override the default
	private int sparqlBundleLimit = 1000;


	/**
	 * A null bindingScript throws a NullPointerException on the first getter call;
	 * measurementValueURI, aliasProperty, newBinding and the bundle limit keep their defaults.
	 */
	public AdapterBindingItem(BindingScriptVO bindingScript) {
		
		this.bindingScript = bindingScript;
		
		this.key = bindingScript.getBindingKey();
		this.serverId = bindingScript.getServerId();
		this.adapterId = bindingScript.getDataprovider();
		this.sparql = bindingScript.getSparql();
		this.trimpath = bindingScript.getPoiTrimPath();
		this.poi_item = bindingScript.getPoiTrimProperty();	
		this.securityContext = bindingScript.getSecurityContext();
	}

	
	/**
	 * Only the key is set; the remaining settings must come from the setters before updateBindings
	 * is called.
	 */
	public AdapterBindingItem(String key) {
		this.key = key;
	}

	
	public void setTrimpath(String trimpath) {
		// Calls trim() on its argument, so a null argument throws a NullPointerException here;
		// setAdapterId and setSecurityContext store their values untrimmed.
		this.trimpath = trimpath.trim();
	}

	
	public void setPoi_item(String poi_item) {
		this.poi_item = poi_item.trim();
	}

	
	public void setServerId(String serverId) {
		this.serverId = serverId.trim();
	}

	
	public void setSparql(String sparql) {
		this.sparql = sparql.trim();
	}

	
	public void setAliasProperty(String aliasProperty) {
		this.aliasProperty = aliasProperty;
	}

	
	public void setMeasurementValueURI(String measurementValueURI) {
		this.measurementValueURI = measurementValueURI.trim();
	}

	
	public String getKey() {
		return key;
	}
	
	
	public BindingScriptVO getBindingScript() {
		return bindingScript;
	}
	
	
	public void setAdapterId(String adapterId) {
		this.adapterId = adapterId;
	}
	
	
	public void setSecurityContext(String securityContext) {
		this.securityContext = securityContext;
	}
	
	
	public void setNewBinding(boolean newBinding) {
		this.newBinding = newBinding;
	}
	
	
	public boolean isNewBinding() {
		return newBinding;
	}
	
	
	public int getSparqlBundleLimit() {
		return sparqlBundleLimit;
	}
	
	
	public void setSparqlBundleLimit(int sparqlBundleLimit) {
		if (sparqlBundleLimit > 0) { // non-positive limits are ignored
			this.sparqlBundleLimit = sparqlBundleLimit;
		}
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.iss.iic.das.adapter.binding.util.IAdapterBindingItem#updateBindings()
	 */
	public List<IBindingResult> updateBindings() throws Exception {
		String method_name = "updateBindings";
		if (logger.isLoggable(Level.FINE)) { 
			logger.entering(CLASS_NAME, method_name);
		}	
		
		if (bindingScript != null) {
			AdapterBindingUtilities.updateBindingStatus(bindingScript, "In progress");
		}
		
		BundledSparqlUpdate bundledSparqlUpdate = new BundledSparqlUpdate();
		
		List<IBindingResult> results = new ArrayList<IBindingResult>();
		
		List<IMeasurementBindingItem> mvItems = retrieveMeasurementValues();
		
		// checkOldRefValues marks items that already have a reference as not new and loads their
		// old URL and security context before each item updates.
		if (!isNewBinding()) { 
			checkOldRefValues(mvItems);
		}
		
		// With no items, the result is one failed BindingResult and no update is executed.
		if (mvItems.size() > 0) {
			for (IMeasurementBindingItem mvItem : mvItems) {
				// Every item shares the same bundle, so their changes are sent together by the
				// single execute call below.
				mvItem.setBundledSparqlUpdate(bundledSparqlUpdate);
				IBindingResult result = 
					mvItem.updateBinding(serverId, adapterId, trimpath, poi_item, securityContext);
				results.add(result);
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Starting bundled update sparql."); 
			}
			bundledSparqlUpdate.execute();
		} else {
			IBindingResult result = new BindingResult(false,"Fail to look up any measurement value from the sparql statement");
			results.add(result);
		}

		
		// Reached only when nothing above threw; an exception leaves the status at "In progress".
		if (bindingScript != null) {
			AdapterBindingUtilities.updateBindingStatus(bindingScript, "Finished");
		}		
		
		if (logger.isLoggable(Level.FINE)) { 
			logger.exiting(CLASS_NAME, method_name);
		}	
		
		return results;
	}
	
	
	private List<IMeasurementBindingItem> retrieveMeasurementValues() throws Exception {
		String method_name = "retrieveMeasurementValues";
		if (logger.isLoggable(Level.FINE)) { 
			logger.entering(CLASS_NAME, method_name);
		}
		
		List<IMeasurementBindingItem> mvItems = new ArrayList<IMeasurementBindingItem>();
		
		if (sparql != null && sparql.length() > 0) {
			
			List<Result> results = SparqlQuery.execute(sparql);
			for (Result result : results) {
				List<Binding> bindings = result.getBinding();
				String mvUri = null;
				String alias = null;
				// Names are matched case-insensitively; if a row binds the same name twice, the
				// last value wins.
				for (Binding binding : bindings) {
					String name = binding.getName();
					if ("resourceURI".equalsIgnoreCase(name)) {
						mvUri = binding.getUri();
					} else if ("externalResourceID".equalsIgnoreCase(name)) {
						alias = binding.getLiteral().getContent();
					}
				}
				if (logger.isLoggable(Level.FINE)) { 
					logger.fine("Found mv uri: "+mvUri+", alias: "+alias);
				}					
				// Rows without a resourceURI binding are dropped, even when they carry an alias.
				if (mvUri != null) {
					if (logger.isLoggable(Level.FINE)) { 
						logger.fine("Adding measurement value uri "+mvUri+" from sparql results");
					}						
					IMeasurementBindingItem mvItem = new MeasurementBindingItem(mvUri, alias, aliasProperty);
					mvItems.add(mvItem);
				}
			}
		}
		
		// If there is any measurementValueURI, append them here to be addressed
		if (logger.isLoggable(Level.FINE)) { 
			logger.fine("measurementValueURI: "+measurementValueURI);
		}		
		if (measurementValueURI != null) {
			// For example, "a,b" adds two items after any query items; duplicates between the two
			// sources are kept.
			String[] mvUris = measurementValueURI.split(","); //$NON-NLS-1$
			for (String mvUri : mvUris) {
				
				if (logger.isLoggable(Level.FINE)) { 
					logger.fine("Adding measurement value uri "+mvUri+" from measurementValueURI");
				}
				IMeasurementBindingItem mvItem = new MeasurementBindingItem(mvUri, null, aliasProperty);
				mvItems.add(mvItem);
			}
		}
		
		if (logger.isLoggable(Level.FINE)) { 
			logger.exiting(CLASS_NAME, method_name);
		}	
		
		return mvItems;
	}
	
	
	/**
	 * Query the sparql endpoint to get any old reference values.
	 * @param mvItems
	 * @throws Exception
	 */
	protected void checkOldRefValues(List<IMeasurementBindingItem> mvItems) throws Exception {
		String methodName = "checkOldRefValues";
		long startTime = System.currentTimeMillis();
		if (logger.isLoggable(Level.FINE)) { 
			logger.entering(CLASS_NAME, methodName);
		}
		final String V_REFURI = "refUri";
		// Unlike the numbered variables, this single variable name is reused in the URL and
		// security patterns for every item in a bundle.
		final String v_temp_refuri = SparqlQuery.queryVariable("tempRefUri");
		final String V_URL = "url";
		final String V_SECURITYCONTEXT = "security";
		final String V_DELIMITOR = "_";

		BundledSparqlQuery sparqlQuery = new BundledSparqlQuery();
		
		for (int i = 0; i < mvItems.size(); i++) {
			
			IMeasurementBindingItem mvItem = mvItems.get(i);
			String mvUri = mvItem.getMeasurementValueUri();
			
			// The numeric suffix keeps each item's variables distinct and encodes its list index;
			// for example, a binding named refUri_3 is later mapped back to mvItems.get(3).
			String refUri = V_REFURI + V_DELIMITOR + i;
			String old_url = V_URL + V_DELIMITOR + i;
			String security = V_SECURITYCONTEXT + V_DELIMITOR + i;
			
			final String v_refUri = SparqlQuery.queryVariable(refUri);
			final String v_old_url = SparqlQuery.queryVariable(old_url);
			final String v_security = SparqlQuery.queryVariable(security);
			
			sparqlQuery.addSelectVariables(v_refUri);
			sparqlQuery.addSelectVariables(v_old_url);
			sparqlQuery.addSelectVariables(v_security);
			
			String queryStatement0 = v_refUri + " " +
					"<http://ibm.com/iss/iic/model#ResourceReference.boundTo>" + " " +
					SparqlQuery.completeURI(mvUri);
			sparqlQuery.addQueryStatements(queryStatement0);
			
			String queryStatement01 = v_temp_refuri + " " +
					"<http://ibm.com/iss/iic/model#ResourceReference.boundTo>" + " " +
					SparqlQuery.completeURI(mvUri);
			
			String queryStatement1 = " <http://ibm.com/iss/iic/model#ResourceReference.URL> " +
				v_old_url;
			List<String> url_statements = new ArrayList<String>();
			url_statements.add(queryStatement01);
			url_statements.add(queryStatement1);
			// The URL and security patterns are each passed as a two-statement list that pairs the
			// temporary reference variable with the property.
			sparqlQuery.addQueryStatements(url_statements);
			
			String queryStatement2 = " <http://ibm.com/iss/iic/model#ResourceReference.securityContext> " +
				v_security;
			List<String> security_statements = new ArrayList<String>();
			security_statements.add(queryStatement01);
			security_statements.add(queryStatement2);
			sparqlQuery.addQueryStatements(security_statements);
			
			
			// Flushes when i is a positive multiple of the limit or is the last index; with a
			// limit of 1000 and 2500 items, queries run at i=1000 (items 0–1000), 2000 (items
			// 1001–2000) and 2499 (items 2001–2499). An empty list runs no query.
			if ((i > 0 && getSparqlBundleLimit() > 0 && (i % getSparqlBundleLimit() == 0)) ||
					i == mvItems.size() -1 ) {
				
				if (logger.isLoggable(Level.FINE)) { 
					logger.fine("Execute bundle query at measurement item: "+i);
				}
				
				List<Result> oldValues = sparqlQuery.execute();
				
				// Clearing starts the next bundle empty, while indices keep counting across
				// bundles, so suffixes still map to the right item.
				sparqlQuery.clear();
				
				if (oldValues != null) {
					for (Result oldValue : oldValues) {
						
						List<Binding> bindings = oldValue.getBinding();
						if (bindings != null) {
							for (Binding binding : bindings) {
								String v_name = binding.getName();
								// Splits at the first underscore, so "url_12" gives property "url"
								// and index 12; the fixed prefixes used here contain no underscore
								// themselves.
								int index = v_name.indexOf(V_DELIMITOR);
								String property_name = v_name.substring(0, index);
								int mv_index = Integer.valueOf(v_name.substring(index+1)).intValue();
								IMeasurementBindingItem mvItem2 = mvItems.get(mv_index);
								// Any bound reference URI means a reference already exists, so the
								// item is marked as not new.
								if (V_REFURI.equals(property_name)) {
									String uri = binding.getUri();
									if (uri != null) {
										if (logger.isLoggable(Level.FINE)) { 
											logger.fine("Measurement value uri "+mvItem2.getMeasurementValueUri()+" reference uri exists.");
										}
										mvItem2.setNewBinding(false);
									}								

								} else if (V_URL.equals(property_name)) {
									// Stored on the item as its old URL, read from the literal
									// content of the binding.
									String old_value = binding.getLiteral().getContent();

									mvItem2.setOld_url(old_value);
									
									if (logger.isLoggable(Level.FINE)) { 
										logger.fine("Measurement value uri "+mvItem2.getMeasurementValueUri()+" reference url:"+old_value);
									}								

								} else if (V_SECURITYCONTEXT.equals(property_name)) {
									String old_value = binding.getLiteral().getContent();
									
									mvItem2.setOld_securityContext(old_value);
									
									if (logger.isLoggable(Level.FINE)) { 
										logger.fine("Measurement value uri "+mvItem2.getMeasurementValueUri()+" reference security_context:"+old_value);
									}								
								}
							}
						}
					}
				}
			}
		}
		// Elapsed time for all bundles is measured from method entry but is logged only at FINE
		// level.
		if (logger.isLoggable(Level.FINE)) { 
			long endTime = System.currentTimeMillis();
			long duration = (endTime - startTime);
			logger.fine("Check for old reference values duration: "+duration);
		}	
		if (logger.isLoggable(Level.FINE)) { 
			logger.exiting(CLASS_NAME, methodName);
		}	

	}
	
}
