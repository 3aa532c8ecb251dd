/*
 * Declares, through the EJB local annotation, a local business interface that inherits every RSM
 * access operation of its parent interface and adds none.
 */
package com.ibm.frameworks.industrial.viz.services;

import javax.ejb.Local;

@Local
public interface RsmAccessRunAsRoleLocal extends RsmAccessWithSerializedDtos {
	
	static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";
}
