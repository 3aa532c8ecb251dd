/*
 * Declares a remote EJB business view of KpiTemplateAdapter that adds no methods;
 * KpiTemplateMockRsmServiceEjbFactory looks it up in JNDI under this interface's canonical name.
 */
package com.ibm.frameworks.industrial.kpi.template.service.dumb.adapter;

import com.ibm.frameworks.industrial.kpi.template.service.KpiTemplateAdapter;

import javax.ejb.Remote;

@Remote
public interface DumbKpiTemplateAdapterRemote extends KpiTemplateAdapter {

	/**
	 * Implicitly public static final, so every implementing class inherits this constant.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n" + "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Example Corp.\n\n";

}
