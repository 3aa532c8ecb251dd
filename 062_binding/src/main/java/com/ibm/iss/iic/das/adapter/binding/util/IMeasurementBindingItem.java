package com.ibm.iss.iic.das.adapter.binding.util;

import com.ibm.iss.iic.adapter.binding.IBindingResult;
import com.ibm.iss.iic.das.adapter.sparql.BundledSparqlUpdate;

/**
 * MeasurementBindingItem provides the information which can be used to perform
 * a binding on a measurement value which is linked to an external object in a data provider.
 * This information includes:
 * <ul>
 * <li>trimPath: The path in a map where the value of an external object linked
 * to the measurement value can be extracted from.</li>
 * <li>poi_item: A property of a POI model object that should be updated with
 * the value of the linked external object.</li>
 * <li>old_url: The URI of a measurement value. In the case of aliasProperty is missing in sparql
 * when receive from the adapter, then this will be used as replacement.</li>
 * <li>old_securityContext: The old SecurityContext property of the measurement
 * value</li>
 * </ul>
 */
public interface IMeasurementBindingItem {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCorp\n\nExampleCorp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright ExampleCorp 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCorp.\n\n";
	
	/**
	 * Set the sparql updating statement for the binding. This sparql is built
	 * from the binding script item.
	 * 
	 * @param bundledSparqlUpdate
	 */
	public void setBundledSparqlUpdate(BundledSparqlUpdate bundledSparqlUpdate);
	
	/**
	 * Update binding of the measurement value to an external object in a data provider.
	 * @param url URI of the external resource
	 * @param adapterID Adapter Id
	 * @param aliasProperty The property of the measurement object that a external resource
	 * ID will be mapped to. This is in the configuration, thus we should use the same one for update. 
	 * @param trimpath
	 * @param poi_item
	 * @return result data: boolean , in case of true, then the binding can be performed successfully. Otherwise, the reason can not
	 * perform the binding of the measurement value is stored in the message field of the IBindingResult.
	 * @throws Exception
	 */
	public IBindingResult updateBinding(String url, String adapterID, 
			String aliasProperty, String trimpath, String poi_item) throws Exception;

    /**
     * @return the referenceUri
     */
    public String getReferenceUri();

    /**
     * @return the measurementUri
     */
    public String getMeasurementValueUri();
    
    /**
     * @param old_url the old_url to set
     */
    public void setOld_url(String old_url);

    /**
     * @param old_securityContext the old_securityContext to set
     */
    public void setOld_securityContext(String old_securityContext);

    /**
     * set the new binding as true and override the value from original binding 
     * @param newBinding
     */
	public void setNewBinding(boolean newBinding);


}
