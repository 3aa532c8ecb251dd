/*
 * Holds one instance's type and properties. On commit it creates the instance together with the
 * sub-instances and associations gathered by the base class, and returns the new URI in short
 * alias form. createInstance must be called before commit, otherwise the type and properties stay
 * null.
 */
package com.ibm.frameworks.industrial.kpi.service.rsm;

import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

/**
 * Implements CREATE semantics.
 * The short name of the created instance's URI is returned.
 */
public class RsmInstanceCreateTransaction extends BaseRsmInstanceTransaction {

	public static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	private String instanceType;
	private PropertyValueDto instanceProperties;

	public RsmInstanceCreateTransaction(KpiGenericRsmService kpiGenericRsmService) {
		super(kpiGenericRsmService);
	}

	public void createInstance(String instanceType, PropertyValueDto instanceProperties) {
		this.instanceType = instanceType;
		this.instanceProperties = instanceProperties;
	}

	public String commit() {
		// The guard comes from the base class. setCommitted runs only after the service's
		// createInstance returns.
		checkNotCommitted();

		String uri = kpiGenericRsmService.createInstance(instanceType, instanceProperties, createSubInstancesBuildAssociations());

		setCommitted();

		return calculateShortName(uri);
	}
	
	private String calculateShortName(String uri) {
		// replaceAll reads its first argument as a regular expression. Here INSTANCES_NAMESPACE +
		// "#abc" yields "kpi-model-instances:abc".
		uri = uri.replaceAll(KpiRsmConstants.INSTANCES_NAMESPACE + KpiRsmConstants.NAMESPACE_DELIMITER, KpiRsmConstants.INSTANCES_ALIAS);
		return uri;
	}

}
