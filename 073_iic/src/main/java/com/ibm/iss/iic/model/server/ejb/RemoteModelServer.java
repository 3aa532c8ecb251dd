package com.ibm.iss.iic.model.server.ejb;

import javax.ejb.Remote;

/**
 * What another model server asks of this one besides ModelAccess: a query run for a named user,
 * the resource id of a subject, and the removal of a subject.
 */
@Remote
public interface RemoteModelServer
{
	public String queryWithUsername(String sparql, String user) throws ModelAccessException;

	public String getResourceId(String uri) throws ModelAccessException;

	public boolean deleteByUri(String uri) throws ModelAccessException;
}
