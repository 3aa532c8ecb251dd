/*
 * Stateless EJB that plugs OPC into the shared adapter base class. It reports its adapter type as
 * "OPC" and builds endpoints by passing the server and adapter ids on to OPCAdapterEndpoint's
 * factory.
 */
package com.ibm.iss.iic.das.adapter.opc.ejb;

import com.ibm.iss.iic.das.adapter.ejb.AbstractAdapterBean;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;
import com.ibm.iss.iic.das.adapter.opc.endpoint.OPCAdapterEndpoint;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.Stateless;

@Stateless
public class IICOPCAdapterBean extends AbstractAdapterBean implements IICOPCAdapterBeanRemote, IICOPCAdapterBeanLocal {

	private static final String CLASS_NAME = IICOPCAdapterBean.class.getName();
	private static final Logger LOG = Logger.getLogger(CLASS_NAME);

	/**
	 * Default constructor. 
	 */
	public IICOPCAdapterBean() {
		return;
	}

	@Override
	public IAdapterEndpoint createAdapterEndpoint(String serverId, String adapterId) {
		// create a new instance
		if (LOG.isLoggable(Level.FINE)) {
			// The message is concatenated only when FINE is enabled, so ordinary calls pay no
			// string-building cost.
			LOG.fine("Create OPCAdapterEndpoint, serverId: " + serverId + ", adapterId: "
					+ adapterId);
		}
		// Whether the result is a fresh or reused endpoint is decided by
		// OPCAdapterEndpoint.createInstance.
		return OPCAdapterEndpoint.createInstance(serverId, adapterId);
	}

	@Override
	public String getAdapterType() {
		// The same fixed type label is returned on every call.
		return "OPC";
	}

}
