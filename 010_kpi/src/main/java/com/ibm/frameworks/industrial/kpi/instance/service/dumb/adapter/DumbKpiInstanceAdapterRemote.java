/*
 * Declares a remote EJB business view of KpiInstanceAdapter that adds no methods;
 * KpiInstanceMockRsmServiceEjbFactory uses this interface's canonical name as the JNDI name for
 * its lookup.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.dumb.adapter;

import com.ibm.frameworks.industrial.kpi.instance.service.KpiInstanceAdapter;

import javax.ejb.Remote;

@Remote
public interface DumbKpiInstanceAdapterRemote extends KpiInstanceAdapter {

	/**
	 * Interface fields are implicitly public static final, so this constant is shared by every
	 * implementing class.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n" + "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Example Corp.\n\n";

}
