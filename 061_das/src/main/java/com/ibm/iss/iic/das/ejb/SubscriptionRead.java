/*
 * A stateless bean, run under the iicsystemAdmin role, that forwards synchronous current-data
 * reads to a dispatcher bean found through ResourceLocator. It also works out the JNDI name of the
 * subscription task handler home for the cluster this server belongs to. That name is read from
 * the application server's configuration service through a session that is always discarded
 * afterwards. When the server has no cluster name, or a configuration exception occurs, the method
 * returns a fixed default name instead.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.websphere.runtime.ServerName;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.RunAs;
import javax.ejb.Stateless;
import javax.management.ObjectName;

/**
 * Data Access Subscription Read manager EJB
 *
 * Bean implementation class for Enterprise Bean: SubscriptionRead
 */
@Stateless
@RunAs(value="iicsystemAdmin")
public class SubscriptionRead implements SubscriptionReadLocal {
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM (c) Copyright IBM Corp. 2009-2010  All rights reserved. US " +
             "Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with " +
             "IBM Corp.";
	
	private static final String CLASS_NAME = SubscriptionRead.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	/**
	 * Public and static, so every instance of the bean shares one value. It starts null and is not
	 * assigned in this class.
	 */
	public static CachingData cache = null;
	
	public SubscriptionRead() {
	}
    
    /**
     * 
     * @return subscription running task jndi String
     */
	public String getSubscriptionTaskJndiName(){
        // Default name, returned unchanged when the server reports no cluster name or when one of
        // the caught configuration exceptions occurs.
        String jndiName = "cell/clusters/IICDASvcs/ejb/SubscriptionTaskHandlerHome";
        
        String methodName = "getSubscriptionTaskJndiName";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(this.getClass().getName(), methodName);
		}
		
        try {
            // get this instance name
            String serverDisplayName = ServerName.getDisplayName();
            if (logger.isLoggable(Level.FINE)) {
            	logger.fine("Server name="+serverDisplayName);
            }
            
            // create a session
            Session session = new Session();
            // A configuration service already present in the process is reused. Only when none
            // exists is a local one created, with location set to local.
            ConfigService configService = ConfigServiceFactory.getConfigService();
            if (configService == null) {
            	Properties prop = new Properties();
            	prop.setProperty("location",  "local");
            	configService = ConfigServiceFactory.createConfigService(true, prop);
            	if (logger.isLoggable(Level.FINE)) {
            		logger.fine("Local configService created");
            	}
            }
            
            try {
            // get the object name of this server
            ObjectName server = configService.resolve(session, "Server="+serverDisplayName)[0];
            if (logger.isLoggable(Level.FINE)) {
            	logger.fine("ObjectName Server="+server);
            }

            // get the cluster name of this server instance
            String clusterName = (String)configService.getAttribute(session,
                server, "clusterName");

            // For a cluster named C1 the result is
            // cell/clusters/C1/ejb/SubscriptionTaskHandlerHome; a null attribute keeps the
            // default.
            if (clusterName != null) {
                jndiName = "cell/clusters/" + clusterName+ "/" +
                    "ejb/SubscriptionTaskHandlerHome";
            }
            
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("SubscriptionTaskJndiName="+jndiName);
            }

            } finally {
            // release the session
            configService.discard(session);
            }
        }
        catch (ConfigServiceException cse) {
        	if (logger.isLoggable(Level.FINE)) {
            	logger.fine("SubscriptionTaskJndiName ConfigServiceException");
        	}
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, cse.getMessage(), cse);
        }
        catch (ConnectorException ce) {
        	if (logger.isLoggable(Level.FINE)) {
            	logger.fine("SubscriptionTaskJndiName ConnectorException");
        	}
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, ce.getMessage(), ce);
        }
        catch (AdminException ae) {
        	if (logger.isLoggable(Level.FINE)) {
            	logger.fine("SubscriptionTaskJndiName AdminException");
        	}
        	logger.logp(Level.SEVERE, CLASS_NAME, methodName, ae.getMessage(), ae);
        }
        
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(this.getClass().getName(), methodName);
		}
        // Either the cluster-specific name or the default; this method never throws the
        // configuration exceptions it catches.
        return jndiName;
    }
	
	/* (non-Javadoc)
     * @see com.ibm.iss.iic.das.ejb.SubscriptionReadLocal#subscribeSyncRead(IRetrieveCurrentDataRequest)
     */
	public IRetrieveCurrentDataResponse subscribeSyncRead(IRetrieveCurrentDataRequest retrieve) throws ServiceFault {
		String methodName = "subscribeSyncRead";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		IRetrieveCurrentDataResponse ret;
		try {
			// Look up the dispatcher EJB and read the data synchronously
			IDAService rtaccess = (IDAService) ResourceLocator.singleton().getEJBRemoteInterface("ejb/DASDispatcher", IDAService.class);
			ret = rtaccess.synchronousReadData(retrieve);
		}
		catch (Exception e) {
			if (logger.isLoggable(Level.FINE)) {
				e.printStackTrace();
			}
			// Any exception, whether from the lookup or from the read itself, becomes a
			// ServiceFault with code CDIDS5001E carrying the cause's messages.
			throw new ServiceFault("CDIDS5001E", e.getMessage(), e.getLocalizedMessage());
		}
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return ret;
	}
}
