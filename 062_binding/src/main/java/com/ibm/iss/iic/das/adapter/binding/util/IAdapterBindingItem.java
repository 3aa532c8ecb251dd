package com.ibm.iss.iic.das.adapter.binding.util;

import com.ibm.iss.iic.adapter.binding.IBindingResult;
import com.ibm.iss.iic.poi.binding.configuration.BindingScriptVO;

import java.util.List;

/**
 * A binding item contains the information of the data provider adapter which
 * will provide the value of measurement values.
 */
public interface IAdapterBindingItem {
	/**
	 * Set the context of map result from the data provider
	 * 
	 * @param trimpath
	 *            to extract the value from the map
	 */
	public void setTrimpath(String trimpath);

	/**
	 * Set the property of the POI equipment to update the value of the map
	 * context with
	 * 
	 * @param poiItem
	 *            which property of POI measurement will be updated with
	 */
	public void setPoi_item(String poiItem);

	/**
	 * Set the id of the adapter that DAS will use to bind to the data provider.
	 * 
	 * @param adapterId
	 *            the adapter id that DAS will use to bind to the data
	 *            provider.
	 */
	public void setAdapterId(String adapterId);

	/**
	 * Set the server id or IP address, port number of the server which server as
	 * the DAS.
	 * 
	 * @param serverId
	 *            the serverId of DAS server, it allow to identify the server or
	 *            IP address with port number of the DAS server.
	 */
	public void setServerId(String serverId);

	/**
	 * Set sparql query that DAS will use to receive all stored list of measurement values and 
	 * at the same time, there is a new URI replacement that retrieves from the value 
	 * @param sparql
	 */
	public void setSparql(String sparql);
	
    /**
     * set the URI replacement 
     * @param measurementValueURI
     */
	public void setMeasurementValueURI(String measurementValueURI);

	/**
	 * Set property name of the object which can be used as the alias of a measurement value.
	 * 
	 * @param aliasProperty
	 *            Alias property
	 */
	public void setAliasProperty(String aliasProperty);

	/**
	 * Set SecurityContext property for the binding
	 * @param securityContext
	 */
	public void setSecurityContext(String securityContext);
	
	/**
	 * @param sparqlBundleLimit
	 */
	public void setSparqlBundleLimit(int sparqlBundleLimit);
	
	
	/**
	 * When set through AdapterBindingUtilities.loadAdapterBindingItems, the value comes from
	 * Boolean.valueOf. Any text other than "true", ignoring case, gives false.
	 */
	public void setNewBinding(boolean newBinding);
	
	/**
	 * @return key used to access this binding item
	 */
	public String getKey();

	/**
	 * The result may be passed to AdapterBindingUtilities.updateBindingStatus, which ignores a
	 * null script. Only that method stores a status on the script.
	 */
	public BindingScriptVO getBindingScript();
	
	/**
	 * Perform the binding update.
	 * 
	 * @throws Exception 
	 */
	public List<IBindingResult> updateBindings() throws Exception;
}
