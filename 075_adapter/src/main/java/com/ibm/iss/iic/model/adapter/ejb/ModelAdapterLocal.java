package com.ibm.iss.iic.model.adapter.ejb;

import com.ibm.iss.iic.model.adapter.utils.ModelAdapterException;

import java.util.List;
import java.util.Map;

import javax.ejb.Local;

/**
 * Local interface for ModelAdapter EJB bean for communications between 
 * local EJB objects.
 *
 */
@Local
public interface ModelAdapterLocal {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
     * Reads the ResourceConfig record out of database for the server id passed in
     * and registers the server with the model server.<p>
     *
     * @param serverId ID of ResourceConfig object in database
     * for event publisher service (tables GDA.METAs and CONFIGs).
     * @return <code>true</code> if successfully registered and initialized, otherwise false.
     * @throws ModelAdapterException if ResourceConfig table contains null value
     * for appID or GDAConnectionParamMap column or if error attempting to access database 
     * table. 
     */
	boolean register(String serverId) throws ModelAdapterException;
    
    /**
     * Tests the connectivity to the application and returns whether
     * the connection can be made.
     *
     * @param serverId ID of ResourceConfig object in database
     * for event publisher service (tables GDA.METAs and CONFIGs).
     * @return boolean true if connection is valid, else false.
     * @throws ModelAdapterException if model server cannot be accessed or application error.
     */
    boolean testConnection(String serverId) throws ModelAdapterException;

    /**
     * Queries the resource manager for any registered servers and attempts to
     * register all those found.<p>
     * 
     * @throws ModelAdapterException if the resource manager cannot be accessed,
     * server registration fails, or unknown error occurs.
     */
    void registerAll() throws ModelAdapterException;
	
	/**
     * Handles proprietary GDA metadata for the server.  This processing
     * is specific to AID server initialization (currently not required in model server). 
     * 
     * @param serverId ID of ResourceConfig object in database
     * for event publisher service (tables GDA.METAs and CONFIGs).
     * @param resourceIDs array of identifiers for GDA server resources to retrieve.
     * @param metaConfigStr GDA-specific metadata configuration string.This
     * parameter <code>null</code> for model server initialization.
     * @return array of resource IDs {@link Constants#KEY_PROPERTIES} array contains property elements, 
     * {@link Constants#KEY_ASSOCIATIONS} array contains association elements,
     * {@link Constants#KEY_CLASSINFO} string 
     * representing class information, and {@link Constants#KEY_INSTANCEINFO}
     * string representing instance information.
     * @throws ModelAdapterException if required null parameter(s) is null,
     * serverId is not a valid id known to the model server,
     * or if metaConfigStr cannot be loaded into configuration object.
     */
	String[] getResourceIDs(String serverId, String[] resourceIDs,
			String metaConfigStr) throws ModelAdapterException;

	/**
	 * Provides an interface between models and the Proxy framework.  This
	 * method will reflect events regarding CRUD model operations performed
	 * on the remote GDA servers. <i>Note that in-band model edit triggered
	 * events will not be delivered to the proxy framework.  They are subject
	 * to filtering by the SIB.</i><p>
	 * 
	 * The <i>modelAccessResults</i> map contains a set of name-value pairs
	 * containing the proxy event(s).  The name is the property identifier
	 * and the value is a list of the data read.<p>
	 * <i>notificationEvent</i> is an XML string constructed with a {@link Notification}
	 * object.
	 * 
	 * @param eventType <i>GDA_UPDATE, GDA_DELETE, GDA_CREATE</i>.
	 * @param modelAccessResults map of name/value pairs representing modified data.
	 * @return orderNumber associated with model transaction. Typically returned
	 * so it can be rolled back on failure if needed.
	 * @throws ModelAdapterException if the proxy event cannot be internally processed.
	 */
    String eventNotify(String eventType, Map modelAccessResults) throws ModelAdapterException;

    /**
	 * Provides an interface between models and the Proxy framework.  This
	 * method will reflect events regarding CRUD model operations performed
	 * on the remote GDA servers. <i>Note that in-band model edit triggered
	 * events will not be delivered to the proxy framework.  They are subject
	 * to filtering by the SIB.</i><p>
	 * 
	 * This UML model event Processing for {@link #update(String, String, long)} model calls.<p>
	 * <i>notificationEvent</i> is an XML string constructed with a {@link Notification}
	 * object.
	 * 
	 * @param eventType <i>GDA_UPDATE, GDA_DELETE, GDA_CREATE</i>
	 * @param notificationEvent XML string containing the notification.
	 * @return orderNumber associated with model transaction. Typically returned
	 * so it can be rolled back on failure if needed.
	 * @throws ModelAdapterException if the proxy event cannot be internally processed.
	 */
    String eventNotify(String eventType, String notificationEvent) throws ModelAdapterException;
    
    /**
     * Queries the model server for all resources meeting the query criteria.<p>
     * 
     * @param serverId ID of ResourceConfig object in database
     * for event publisher service (tables GDA.METAs and CONFIGs).
     * @param queryCriteria map containing query criteria.
     * @param updateDateTime date/time of last update
     * @return an XML string of format {@link Constants#KEY_INSTANCEINFO} format containing instance information.
     * Typically called by client requestors like the profiling or discovery services.
     * @throws ModelAdapterException if required null parameter(s) is null,
     * if serverId is not a valid id known to the model server,
     * if error retrieving model data, application errors traversing model data,
     * if error using JAXB to format the data.
     */
    String read(String serverId, Map<String, List<String>> queryCriteria, String updateDateTime)
    throws ModelAdapterException;
    
	/**
	 * Like its String analog, this UIMA version returns data from from the model server
	 * given the specified paramemeters.<p>
	 * 
	 * Typically called by UIMA annotators.
	 * 
	 * @param serverId The identifier of the server instance being targeted.
     * @param namesAndValues query criteria in form of Map (name/value pairs).  The name is the
     * property identifier and the value is a list of the values of the property.
     * @param updateDateTime date/time since last update
	 * 
     * @return String XML representation of the results of the query operation log.
     * @throws ModelAdapterException if required null parameter(s) is null,
     * if serverId is not a valid id known to the model server,
     * if error retrieving model data, application errors traversing model data,
     * if error using JAXB to format the data.
	 */
	String read(String serverId, String[] namesAndValues, String updateDateTime 
			) throws ModelAdapterException;
	
	/**
     * Accepts a ModelInformation structure which in turn is marshalled into a {@link InstanceInfo}
     * UML edit operation.  This corresponds to {@link Constants#USE_ADPTER_INSERT}.  Note that 
     * the value of the {@link ModelInformation} given must contain data <strong>in addition
     * to</strong> what is in the repository. The data is marshalled into a {@link MultiSubmitRequest}
     * and then submitted by the target server. <p>
     * 
     * Of particular importance is the transaction handling.  The model server maintains a persistent 
     * store of all updates it has made and is superset of what appears
     * in the underlying repository.  This is to ensure that the model
     * and its representation are consistent when many applications are
     * accessing the model.  Hence, changes are 
     * vetted by the in-band event listening service .  Although the nature of the update can 
     * and will be reconciled with the model description, the integrity
     * of the model and its representation will not be.  Hence, the transaction ID is being used
     * for sequencing and ensuring this integrity. A server <i>always must have an associated transaction ID</i>.
     * It denotes the last transaction with which it is synchronized.
	 * 
	 * @param resourceIdentifier  the resource identifier to be changed. &nbsp;&nbsp;Required.<br/>
	 * @param strAppId Application identifier containing the server that is to be updated.<br/>
	 * @param transactionId the last transaction ID recorded for this resource. &nbsp;&nbsp;Required.<br/>
	 * 
	 * @return order number associated with successfully persisted change, 
	 * <code>0</code> if server reports failure for what ever reason.
     * @throws ModelAdapterException in response to the following conditions:<p>
     * <ol><li>the transaction value was not matched</li>
     * <li>no instance was created as result of the given data</li>
     * <li>the targeted application is unreachable</li>
     * <li>more than one instance was created</li></ol>
	 */
	long update(String resourceIdentifier, String strAppId, long transactionId)
	throws ModelAdapterException;
	
	/**
     * Unregisters all known servers and deletes them from the database as well.<p>
     * 
     * <i>This is currently restricted to debug situations since
     * the entity manager created is hosted on the first server found registered.</i>
     * 
     * @throws ModelAdapterException if a serious repository access occurs while attempting to unregister.
     */
    void unregister() throws ModelAdapterException;
}
