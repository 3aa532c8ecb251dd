/*
 * Stateless session bean for the web-services adapter. It reports its adapter type as "WS" and
 * builds an endpoint for a given server and adapter id by delegating to
 * WSAdapterEndpoint.createInstance.
 */
package com.ibm.iss.iic.das.adapter.ws.ejb;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.ejb.AbstractAdapterBean;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;
import com.ibm.iss.iic.das.adapter.ws.endpoint.WSAdapterEndpoint;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.Stateless;

@Stateless
public class IICWSAdapterBean extends AbstractAdapterBean implements IICWSAdapterBeanRemote, IICWSAdapterBeanLocal
{
    private final static String CLASS_NAME = IICWSAdapterBean.class.getName();

    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    public String getAdapterType()
    {
		return "WS";
    }
    
    public IAdapterEndpoint createAdapterEndpoint(String serverId,String adapterId)
    {
	   // The parameter array and message lookup are only built when FINE logging is on, so
	   // disabled logging costs just this check.
	   if (logger.isLoggable(Level.FINE) ) {
		   String parms[] = new String[2];
		   parms[0] = serverId;
		   parms[1] = adapterId;
		   // serverId and adapterId are passed as the message arguments in that order.
		   String formatError = MessageHelper.getDefault().getErrorMessage(
	               MessageHelper.ADAPTERS_WSSAD, "CDIAW100I", parms);
	       logger.fine(formatError);
	   }
	   
       return WSAdapterEndpoint.createInstance(serverId, adapterId);
    }

    
}
