/*
 * Holds constants for the binding web layer, including the JNDI name used to look up the binding
 * EJB.
 */
package com.ibm.iss.iic.adapter.binding.common;

public class AdapterBindingWebConstants {
	public final static String  COPYRIGHT =  "\n\n" +
	        "Licensed Materials - Property of Examplesoft\n\n" +
	        "Examplesoft Integrated Information Core PID 5724-Y59IB\n\n" +
	        "(C) Copyright Examplesoft Corp. 2011, All Rights Reserved\n\n" +
	        "US Government Users Restricted Rights - Use, duplication or\n" +
	        "disclosure restricted by GSA ADP Schedule Contract with\n" +
	        "Examplesoft Corp.\n\n";
	
	/**
	 * A java:comp/env name resolves in the calling component's own environment, so the deployment
	 * must map this reference to the bean.
	 */
	public static final String BINDING_BEAN_JNDI = "java:comp/env/ejb/IICAdapterBindingBean";
}
