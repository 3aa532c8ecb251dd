/*
 * Stateless session bean that plugs the database adapter into the shared adapter base class. It
 * supplies a database endpoint for each server and adapter id pair and reports the adapter type
 * string.
 */
package com.ibm.iss.iic.das.adapter.db.ejb;

import com.ibm.iss.iic.das.adapter.db.endpoint.DBAdapterConstants;
import com.ibm.iss.iic.das.adapter.db.endpoint.DBAdapterEndpoint;
import com.ibm.iss.iic.das.adapter.ejb.AbstractAdapterBean;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;

import java.util.logging.Logger;

import javax.ejb.Stateless;

@Stateless
public class IICDBAdapterBean extends AbstractAdapterBean implements
		IICDBAdapterBeanRemote, IICDBAdapterBeanLocal {

	private final static String CLASS_NAME = IICDBAdapterBean.class.getName();

	private final static Logger logger = Logger.getLogger(CLASS_NAME);

	@Override
	public IAdapterEndpoint createAdapterEndpoint(String serverId,
			String adapterId) {
		// Endpoint creation goes through the endpoint class's static factory, and the bean itself
		// keeps no per-caller state.
		return DBAdapterEndpoint.createInstance(serverId, adapterId);
	}

	public String getAdapterType() {
		return DBAdapterConstants.TYPE_DB;
	}

}
