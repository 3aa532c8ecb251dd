package com.ibm.frameworks.industrial.kpi.instance.service.management.ejb;

import com.ibm.frameworks.industrial.kpi.instance.service.api.runtime.KpiInstanceManagementService;

import javax.ejb.Remote;

/**
 * This interface defines the functions and implementations that must be provided by remote KPI Instance Management
 * Services.
 */
@Remote
public interface KpiInstanceManagementServiceRemote
		extends KpiInstanceManagementService {

	/**
	 * The factory's JNDI name is built from this interface's canonical name, so moving or renaming
	 * it breaks the lookup.
	 */
	public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Examplesoft\n\n" + //$NON-NLS-1$
			"Examplesoft Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
			"(C) Copyright Examplesoft Ltd. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"Examplesoft Ltd.\n\n"; //$NON-NLS-1$

}
