/*
 * Gathers the URIs of KPI objects and, on commit, deletes each one through KpiGenericRsmService,
 * reporting whether every deletion succeeded. The set drops duplicate URIs and is emptied only
 * after all deletions succeed.
 */
package com.ibm.frameworks.industrial.kpi.service.rsm;

import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.HashSet;
import java.util.Set;

public class RsmInstanceDeleteTransaction extends BaseRsmInstanceTransaction {

	public static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	private Set<String> objectsToDelete  = new HashSet<String>();

	public RsmInstanceDeleteTransaction(KpiGenericRsmService kpiGenericRsmService) {
		super(kpiGenericRsmService);
	}

	/**
	 * Adds the URI of each DTO passed in; a call with no arguments adds nothing.
	 */
	public void addKpiObjcetToDelete(PropertyValueDto... associatedInstances) {
		for (PropertyValueDto associatedInstance : associatedInstances) 
			objectsToDelete.add(associatedInstance.getUri());
	}

	public void addKpiObjcetToDelete(String uri) {
		objectsToDelete.add(uri);
	}

	public boolean commit() {
		checkNotCommitted();

		boolean instancesDeleted = true;

		instancesDeleted = deleteInstances();

		// The transaction is marked committed whether or not deleteInstances succeeded.
		setCommitted();

		return instancesDeleted;
	}

	private boolean deleteInstances() {
		boolean instancesDeleted = true;

		// HashSet iteration order is unspecified, so which objects are already gone when a failure
		// occurs can vary. An empty set skips the loop and yields true.
		for (String instanceToDelete : objectsToDelete) {
			instancesDeleted = kpiGenericRsmService.deleteInstance(instanceToDelete);
		
			// Stop at the first failure and keep the pending set
			if (instancesDeleted == false) return false;
		}

		objectsToDelete.clear();
		
		return instancesDeleted;		
	}
}
