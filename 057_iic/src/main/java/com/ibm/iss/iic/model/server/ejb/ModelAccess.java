/*
 * Declares a remote EJB contract of two operations, each taking one string and returning a string,
 * that signal failure by throwing ModelAccessException instead of returning an error value.
 */
package com.ibm.iss.iic.model.server.ejb;

import javax.ejb.Remote;

@Remote
public interface ModelAccess 
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";

	public String query(String queryString) throws ModelAccessException;

	public String update(String updateString) throws ModelAccessException;
}
