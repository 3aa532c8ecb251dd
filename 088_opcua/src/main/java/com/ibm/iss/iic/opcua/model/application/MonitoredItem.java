package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;

/**
 * MonitoredItems are objects defined by the client in order to monitor nodes on the server.
 * A MonitoredItem is a {@link Serializable} object.
 * 
 * The current value of a MonitoredItem is kept in the {@link IUACacheManager}.
 */
public class MonitoredItem implements Serializable  {

	/**
	 * Keeps instances serialized earlier readable; changing it breaks reading them back.
	 */
	private static final long serialVersionUID = 9170427681562324491L;

	private final static String CLASS_NAME = MonitoredItem.class.getName();

	/**
	 * Static, so the logger is not part of the serialized state.
	 */
	private static Logger logger;
	static {
		logger = OPCUALogger.getLogger(CLASS_NAME);
	}

	private static final String ENTER = "\r\n";
	
	private double samplingInterval;
	
	/**
	 * Key for this item's entry in the cache manager; getCurrentValue, setCurrentValue and destroy
	 * all address the cache through it.
	 */
	private long monitoredItemId;
	private long subscriptionId;
	/**
	 * The external ids belong to the external data source and are kept apart from the local
	 * subscriptionId and monitoredItemId.
	 */
	private UnsignedInteger externalSubscriptionId;
	private UnsignedInteger externalMonitoredItemId;
	private UnsignedInteger ClientHandle;
	/**
	 * Holds only the numeric status value; setStatuscode and getStatuscode convert to and from
	 * StatusCode.
	 */
	private UnsignedInteger statuscode;
	private long dasSubscriptionId;
	
	private UnsignedInteger monitorAttributeId;
	private long sessionId;
	private String federationURI;
	private String externalLogicalId;
	
	/**
	 * Default constructor
	 */
	public MonitoredItem() {
		// Until setMonitoredItemId is called, cache reads and writes go to id 0.
		samplingInterval = 0;
		monitoredItemId = 0;
		ClientHandle = null;
	}

	/**
	 * Destroy the monitored item. 
	 */
	public void destroy() {
		final String METHOD_NAME = "destroy()";//$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)){
			logger.entering(getClass().getName(), METHOD_NAME);
		}

		IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
		// Removes only the cache entry for this id; the fields of this object stay as they are.
		cache.removeMonitoredItem(monitoredItemId);

		if (logger.isLoggable(Level.FINER)){
			logger.exiting(getClass().getName(), METHOD_NAME);
		}
	}

	/**
	 * Returns the {@link UnsignedInteger} ClientHandle of the {@link MonitoredItem}
	 */
	public UnsignedInteger getClientHandle() {
		return ClientHandle;
	}

	/**
	 * Returns the {@link String} current value of the {@link MonitoredItem}
	 */
	public String getCurrentValue() {
		IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance(); 

		// The value lives in the cache, not in this object, so it is not carried when the item is
		// serialized and reflects whatever was last written for this id.
		return cacheManager.getMonitoredItemCurrentValue(monitoredItemId);
	}

	/**
	 * The DasSubscriptionId is the Subscription for the item
	 * @return the DasSubscriptionId
	 */
	public long getDasSubscriptionId() {
		return dasSubscriptionId;
	}

	/**
	 * The external logical id at the external data source
	 * @return the externalLogicalId
	 */
	public String getExternalLogicalId() {
		return externalLogicalId;
	}

	/**
	 * The MonitoredItemId at the external data source
	 * @return the externalMonitoredItemId
	 */
	public UnsignedInteger getExternalMonitoredItemId() {
		return externalMonitoredItemId;
	}

	/**
	 * The SubscriptionId at the external data source
	 * @return the externalSubscriptionId
	 */
	public UnsignedInteger getExternalSubscriptionId() {
		return externalSubscriptionId;
	}

	/**
	 * Returns the {@link String} federationURI of the {@link MonitoredItem}
	 */
	public String getFederationURI() {
		return federationURI;
	}

	/**
	 * Returns the {@link UnsignedInteger} monitorAttributeId of the {@link MonitoredItem}
	 */
	public UnsignedInteger getMonitorAttributeId() {
		return monitorAttributeId;
	}

	/**
	 * Returns the long monitoredItemId of the {@link MonitoredItem}
	 */
	public long getMonitoredItemId() {
		return monitoredItemId;
	}

	/**
	 * Returns the double samplingInterval of the {@link MonitoredItem}
	 */
	public double getSamplingInterval() {
		return samplingInterval;
	}
	
	/**
	 * Returns the long sessionId of the {@link MonitoredItem}
	 */
	public long getSessionId() {
		return sessionId;
	}
	/**
	 * Returns the {@link StatusCode} statuscode of the {@link MonitoredItem}
	 */
	public StatusCode getStatuscode() {
		if (statuscode == null) {
			return null;
		}
		// Builds a new StatusCode from the stored value on each call; null when no status was set.
		return new StatusCode(statuscode);
	}
	
	/**
	 * Returns the long subscriptionId of the {@link MonitoredItem}
	 */
	public long getSubscriptionId() {
		return subscriptionId;
	}

	/**
	 * Sets the clientHandle member of the {@link MonitoredItem}
	 */
	public void setClientHandle(UnsignedInteger clientHandle) {
		ClientHandle = clientHandle;
	}

	/**
	 * Sets the currentValue of the {@link MonitoredItem}
	 */
	public void setCurrentValue(String currentValue) {
		IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance(); 

		// Written under the current monitoredItemId; changing the id afterwards leaves this value
		// under the old id.
		cacheManager.setMonitoredItemCurrentValue(monitoredItemId, currentValue);
	}

	/**
	 * The DasSubscriptionId is the Subscription for the item
	 * @param dasSubscriptionId the DasSubscriptionId to set
	 */
	public void setDasSubscriptionId(long dasSubscriptionId) {
		this.dasSubscriptionId = dasSubscriptionId;
	}

	/**
	 * The external logical id at the external data source
	 * @param externalLogicalId the externalLogicalId to set
	 */
	public void setExternalLogicalId(String externalLogicalId) {
		this.externalLogicalId = externalLogicalId;
	}

	/**
	 * The MonitoredItemId at the external data source
	 * @param externalMonitoredItemId the externalMonitoredItemId to set
	 */
	public void setExternalMonitoredItemId(
			UnsignedInteger externalMonitoredItemId) {
		this.externalMonitoredItemId = externalMonitoredItemId;
	}

	/**
	 * The SubscriptionId at the external data source
	 * @param externalSubscriptionId the externalSubscriptionId to set
	 */
	public void setExternalSubscriptionId(
			UnsignedInteger externalSubscriptionId) {
		this.externalSubscriptionId = externalSubscriptionId;
	}

	/**
	 * Sets the federationURI of the {@link MonitoredItem}
	 */
	public void setFederationURI(String federationURI) {
		this.federationURI = federationURI;
	}

	/**
	 * Sets the monitorAttributeId of the {@link MonitoredItem}
	 */
	public void setMonitorAttributeId(UnsignedInteger monitorAttributeId) {
		this.monitorAttributeId = monitorAttributeId;
	}

	/**
	 * Sets the monitoredItemId of the {@link MonitoredItem}
	 */
	public void setMonitoredItemId(long monitoredItemId) {
		this.monitoredItemId = monitoredItemId;
	}

	/**
	 * Sets the samplingInterval of the {@link MonitoredItem}
	 */
	public void setSamplingInterval(double samplingInterval) {
		this.samplingInterval = samplingInterval;
	}

	/**
	 * Sets the sessionId of the {@link MonitoredItem}
	 */
	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Sets the statuscode of the {@link MonitoredItem}
	 * @param statuscode1
	 */
	public void setStatuscode(StatusCode statuscode1) {
		// Passing null clears the status.
		if (statuscode1 == null) {
			statuscode = null;
		} else {
			statuscode = statuscode1.getValue();
		}
	}

	/**
	 * Sets the subscriptionId of the {@link MonitoredItem}
	 */
	public void setSubscriptionId(long subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	/**
	 * Starts the {@link MonitoredItem}; always returns true.
	 */
    public boolean start() {
		final String METHOD_NAME = "start()";//$NON-NLS-1$
		boolean result = true;

		if (logger.isLoggable(Level.FINER)){
			logger.entering(getClass().getName(), METHOD_NAME);
		}



		if (logger.isLoggable(Level.FINER)){
			logger.exiting(getClass().getName(), METHOD_NAME);
		}
		return result;
	}

    /**
     * @see java.lang.Object#toString()
     */
	public String toString() {
		// Lines are separated by CRLF. A null federationURI prints as "null", ClientHandle and
		// monitorAttributeId are left out when null, and the external ids, status code and current
		// value are never included.
		StringBuffer sb = new StringBuffer();
		sb.append("subscriptionId=");
		sb.append(subscriptionId);
		sb.append(ENTER);
		sb.append("monitoredItemId=");
		sb.append(monitoredItemId);
		sb.append(ENTER);
		sb.append("samplingInterval=");
		sb.append(samplingInterval);
		sb.append(ENTER);
		sb.append("sessionId=");
		sb.append(sessionId);
		sb.append(ENTER);		

		sb.append("dasSubscriptionId=");
		sb.append(dasSubscriptionId);
		sb.append(ENTER);		

		sb.append("federationURI=");
		sb.append(federationURI);
		sb.append(ENTER);

		if (ClientHandle != null) {
			sb.append("ClientHandle=");
			sb.append(ClientHandle.longValue());
			sb.append(ENTER);
		}

		if (monitorAttributeId != null) {
			sb.append("monitorAttributeId=");
			sb.append(monitorAttributeId.longValue());
			sb.append(ENTER);
		}
		return sb.toString();
	}

}
