/*
 * Marks the execution service API as a remote EJB interface without adding methods; the factory
 * looks it up under java:comp/env/ plus this interface's canonical name, so moving or renaming it
 * changes that lookup.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.ejb;

import com.ibm.frameworks.industrial.kpi.instance.execution.service.api.KpiInstanceExecutionService;

import javax.ejb.Remote;

/**
 * Remote interface for the instance execution service
 */
@Remote
public interface KpiInstanceExecutionServiceRemote extends KpiInstanceExecutionService
{
	/**
	 * Implementing classes inherit this notice.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Co\n\nExample Co Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Co 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Co\n\n";
}
