package com.ibm.frameworks.industrial.viz.services;

import javax.ejb.Remote;

/**
 * The remote interface to access and use the RSM information
 * with a RunAs role.
 */
@Remote
public interface RsmAccessRunAsRoleRemote extends RsmAccessWithSerializedDtos {

	static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";
}
