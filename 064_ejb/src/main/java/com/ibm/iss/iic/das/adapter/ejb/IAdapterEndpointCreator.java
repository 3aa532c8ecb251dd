package com.ibm.iss.iic.das.adapter.ejb;

/**
 * Makes the endpoints of one adapter type; the adapter configuration asks it for an endpoint the
 * first time a server/adapter pair of that type is used.
 */
public interface IAdapterEndpointCreator {

	public IAdapterEndpoint createAdapterEndpoint(String serverId, String adapterId);

	public String getAdapterType();
}
