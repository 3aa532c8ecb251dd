/*
 * A remote EJB contract for adapter configuration: it reads and writes adapters, the properties of
 * each adapter and the property templates for each adapter type, and the stateless bean in the
 * same package implements it. Every method declares Exception, so remote callers must handle
 * failures such as a lookup that finds no row. The write methods return a String that the shown
 * implementation always leaves empty.
 */
package com.ibm.iss.iic.adapter.configuration.service;

import com.ibm.iss.iic.adapter.configuration.domain.Dsadapter;
import com.ibm.iss.iic.adapter.configuration.domain.Dsadapterprops;
import com.ibm.iss.iic.adapter.configuration.domain.DsadapterpropsPK;
import com.ibm.iss.iic.adapter.configuration.domain.Dsadaptertemplatedb;
import com.ibm.iss.iic.adapter.configuration.domain.DsadaptertemplatedbPK;

import java.util.List;

import javax.ejb.Remote;

/**
 * Adapter Configuration Services
 */
@Remote
public interface AdapterConfigurationServicesRemote {
	
	List<Dsadapter> getAdapters() throws Exception;
	
	/**
	 * Throws when no adapter, or more than one adapter, has this id.
	 */
	String getAdapterTypeByAdapterid(String adapterid)
			throws Exception;
	
	Dsadapterprops getAdapterpropByPK(DsadapterpropsPK pk)
			throws Exception;
	
	List<Dsadapterprops> getAdapterprops() throws Exception;
	
	List<Dsadapterprops> getAdapterpropsByAdapterid(String adapterid)
			throws Exception;
	
	String createDsadapterprops(Dsadapterprops dsadapterprops)
			throws Exception;
	
	
	String deleteDsadapterprops(Dsadapterprops dsadapterprops)
			throws Exception;
	
	
	String updateDsadapterprops(Dsadapterprops dsadapterprops)
			throws Exception;
	
	
	String createDsadapter(Dsadapter dsadapter) throws Exception;
	
	String deleteDsadapter(Dsadapter dsadapter) throws Exception;
	
	
	String updateDsadapter(Dsadapter dsadapter) throws Exception;
	
	List<String> getDsadaptertemplatedbTypes() throws Exception;
	
	
	List<Dsadapter> getAdaptersByType(String type) throws Exception;
	
	Dsadaptertemplatedb getAdapterpropsTemplateByPK(
			DsadaptertemplatedbPK pk) throws Exception;
	
	List<Dsadaptertemplatedb> getAdapterpropsTemplateByAdapterType(
			String adaptertype) throws Exception;

	/**
	 * Persists the adapter, then one property per template row for its type, with each bracketed
	 * template value reduced to its first element.
	 */
	String createAdapterWithAdapterpropsTemplate(Dsadapter dsadapter) throws Exception;

	
}
