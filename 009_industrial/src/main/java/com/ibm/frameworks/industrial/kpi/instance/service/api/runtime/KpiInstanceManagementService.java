package com.ibm.frameworks.industrial.kpi.instance.service.api.runtime;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference;

import java.util.List;

/**
 * Service contract for managing KPI instances
 */
public interface KpiInstanceManagementService {
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	/**
	 * Registers a new KPI instance 
	 * @param instance
	 * @return the URI of the KPI instance object
	 */
	public String create(KpiInstance instance);

	/**
	 * Updates a KPI instance with the given URI
	 * @param kpiURI - URI of the instance to be updated
	 * @param instance - The instance object
	 * 
	 * @return The updated instance object 
	 */
	public KpiInstance update(String kpiURI, KpiInstance instance);

	/**
	 * Deletes a KPI instance using the given URI
	 * @param kpiURI - URI of the instance to be deleted
	 * 
	 * @return A boolean value indicating whether the deletion was successful or not
	 * If the deletion was successful the return value will be true, otherwise false will be returned
	 */
	public boolean delete(String kpiURI, KpiFilter... filters);

	public boolean deleteAll();

	/**
	 * Retrieves all the KpiInstances from a repository.
	 *
	 * @return list of KpiInstanceReference
	 */
	public List<KpiInstanceReference> getAll();

	/**
	 * Because the filters are varargs, a call to getAll() with no arguments binds to the
	 * parameterless overload above, not to this method with an empty array. Callers must pass at
	 * least one filter to reach this method.
	 */
	public List<KpiInstanceReference> getAll(KpiFilter... kpiFilter);


}
