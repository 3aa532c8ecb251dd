/*
 * Navigation model named ASSET that exposes one collection, "assets". Each collection is a table
 * of sensor and meter assets, optionally limited to the zones passed in the collection parameters.
 * Every collection built by getCollection is cached by its id, and run, meant to execute on its
 * own thread, polls all measurement values every interval milliseconds. It groups the values by
 * asset id and then by measurement id and pushes the grouped map into each cached collection.
 * Unregistering a collection also drains its event queue through a lazily opened JMS session to
 * the local micro broker. That session and its connection are closed once stopReadingAsset ends
 * the polling loop.
 */
package com.ibm.iss.water.wih.navmodel;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.iss.water.wih.beans.MeasurementValue;
import com.ibm.iss.water.wih.exception.WIHServerException;
import com.ibm.iss.water.wih.util.DBUtil;
import com.ibm.iss.water.wih.util.WIHLogger;
import com.ibm.iss.water.wih.util.WIHUtil;
import com.ibm.json.java.JSONArray;
import com.ibm.msg.client.jms.JmsConnectionFactory;
import com.ibm.msg.client.jms.JmsFactoryFactory;
import com.ibm.tivoli.rest.event.EventRouterFactory;
import com.ibm.tivoli.rest.event.microbroker.MicrobrokerEventRouterFactory;
import com.ibm.tivoli.rest.navmodel.NavCollection;
import com.ibm.usmi.console.navigator.model.INavCollection;
import com.ibm.usmi.console.navigator.model.INavIdentifier;
import com.ibm.usmi.console.navigator.model.NavException;
import com.ibm.usmi.console.navigator.model.NavIdentifier;
import com.ibm.usmi.console.navigator.model.NavModelAdapter;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.Session;
import javax.naming.NamingException;

@SuppressWarnings("javadoc")
public class AssetModel extends NavModelAdapter implements Runnable {
	
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725-D71\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	private static final ISSLogger logger = WIHLogger.singleton(); 
    
    /** The cached collections, keyed by collection id. */
    private Map<String, AssetTableCollection> cachedCollections = new HashMap<String, AssetTableCollection>();
	
    private INavIdentifier navId = null;
    private List<INavIdentifier> collectionIds = null;
    
	public AssetModel() {
		final String methodName = "AssetModel()";
		try {
			logger.traceEntry(AssetModel.class, methodName);
			
			// The class loader lets the identifiers resolve their label and description keys from
			// the Messages bundle.
			ClassLoader cl = this.getClass().getClassLoader();
			navId = new NavIdentifier("ASSET", "ASSET", cl, "com.ibm.iss.common.resources.Messages", 
									   "asset.MODEL.LABEL", "asset.MODEL.DESCRIPTION");
			collectionIds = new ArrayList<INavIdentifier>();
			collectionIds.add(new NavIdentifier("assets", "assets", cl, "com.ibm.iss.common.resources.Messages",
											 "assets.LABEL", "assets.DESCRIPTION"));

		} finally {
			logger.traceExit(AssetModel.class, methodName);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.navigator.model.NavModelAdapter#getIdentifier()
	 */
	@Override
	public INavIdentifier getIdentifier() {
		return navId;
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.navigator.model.NavModelAdapter#getCollectionIdentifiers(java.lang.String)
	 */
	@Override
	public List<INavIdentifier> getCollectionIdentifiers(String datasourceId) {
		// Returns the same single-entry list for every datasource id.
		return collectionIds;
	}

	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.navigator.model.NavModelAdapter#getCollection(java.lang.String, java.lang.String, java.lang.String[])
	 */
	@Override
	public INavCollection getCollection(String datasourceId, String collectionId, String[] parms)
			throws NavException {
		final String methodName = "getCollection";
		AssetTableCollection collection = null;
		try {
			logger.traceEntry(AssetModel.class, methodName);
			
	        String rdfPrefix = DBUtil.getRDFPrefix();
	        Map<String, String> collectionParams = getCollectionParms(parms);
	        
	        // Parse the input parameters' value
	        JSONArray zoneFilter = null;
	        // The zones parameter is a JSON array text such as ["Z1","Z2"]. If it fails to parse,
	        // the error is logged and zoneFilter stays null, so all assets are returned.
	        if(collectionParams.get("zones")!=null){
	        	try {
					zoneFilter = JSONArray.parse(collectionParams.get("zones"));
				} catch (IOException e) {
					logger.exception(AssetModel.class, methodName, e);
				}
	        }
	        
	        List<Asset> assets = null;
	        // An empty array is treated the same as no filter.
	        if(zoneFilter!=null&&zoneFilter.size()>0){
	        	List<String> zones = new ArrayList<String>(zoneFilter.size());
	        	for(Object o: zoneFilter)
	        		zones.add(o.toString());
	        	assets = WIHUtil.querySensorMeterAssetInZone(rdfPrefix, zones);
	        }else
	        	assets = WIHUtil.queryAllSensorMeterAsset(rdfPrefix);
	        
		    collection = new AssetTableCollection(this, assets, collectionParams);
		    // Registering puts the collection under the polling loop. A later collection with the
		    // same id replaces it in the cache.
		    registerCollection(collection);
		    return collection;
		
		} catch(WIHServerException e) {
			logger.exception(AssetModel.class, methodName, e);
			throw new NavException("An error occured while loading data: " + e.getMessage());
		}catch(SQLException e){
			logger.exception(AssetModel.class, methodName, e);
			throw new NavException("An error occured while loading data: " + e.getMessage());
		}catch(NamingException e){
			logger.exception(AssetModel.class, methodName, e);
			throw new NavException("An error occured while loading data: " + e.getMessage());
		} finally {
			logger.traceExit(AssetModel.class, methodName);
		}
	}

	/**
	 * Volatile so that the flag cleared by stopReadingAsset on another thread is seen by the run
	 * loop.
	 */
	private volatile boolean _continueReading = true;
	private long interval = 10000; // poll for measurement value updates every 10 seconds.

    private int max_queue_depth = 100;
	
	@Override
	public void run(){
		final String methodName = "run";
		while(_continueReading){
			logger.debug(AssetModel.class, methodName, "####################################");
			logger.debug(AssetModel.class, methodName, "##Retrieve measurement value update");
		    
		    List<MeasurementValue> measurementValues = null;
			try {
				// A failure here leaves measurementValues null, so this cycle skips the update but
				// still sleeps.
				measurementValues = WIHUtil.queryAllMeasurementValue("");
			} catch (Exception e) {
				logger.error(AssetModel.class, methodName, "An error occured retrieve measurement value update");
				logger.exception(AssetModel.class, methodName, e);
			}
			
			if(measurementValues!=null){
				// Groups values as asset id, then measurement id, then the list of values. For
				// example, (A1,flow), (A1,flow) and (A1,pressure) become {A1:{flow:[v1,v2],
				// pressure:[v3]}}.
				Map<String, Map<String, List<MeasurementValue>>> measurementValueMap = new HashMap<String, Map<String, List<MeasurementValue>>>();
				
				for(MeasurementValue mv: measurementValues){
					String assetId = mv.getAssetId();
					String measId = mv.getMeasId();
					Map<String, List<MeasurementValue>> meas_value_map = measurementValueMap.get(assetId);
					if(meas_value_map==null){
						meas_value_map = new HashMap<String, List<MeasurementValue>>();
						measurementValueMap.put(assetId, meas_value_map);
					}
					List<MeasurementValue> value_list = meas_value_map.get(measId);
					if(value_list==null){
						value_list = new ArrayList<MeasurementValue>();
						meas_value_map.put(measId, value_list);
					}
					value_list.add(mv);
				}
					
				logger.debug(AssetModel.class, methodName, "##Update cached collections:" + cachedCollections.size());
				// Update this measurement value to cached collections
				List<AssetTableCollection> collections = new ArrayList<AssetTableCollection>(cachedCollections.size());
				List<AssetTableCollection> expired     = new ArrayList<AssetTableCollection>(cachedCollections.size());
				// The collections are copied under the lock so that updates run without holding
				// it. Registration can proceed meanwhile, and the map is never iterated while it
				// changes.
				synchronized (this) {
					collections.addAll(cachedCollections.values());
				}
				for (AssetTableCollection collection : collections) {
					// Each collection is updated in its own try, so one failing collection does
					// not stop the others.
					try {
						int changes = collection.updateMeasurementValue(measurementValueMap);
						logger.debug(AssetModel.class, methodName, "##Collection " + collection.getCollectionId() + ", changes: " + changes);
				    } catch (Exception e) {
				    	logger.error(AssetModel.class, methodName, "An error occured updated measurement value to collection " + collection);
				        logger.exception(AssetModel.class, methodName, e);
				    }
				}
				logger.debug(AssetModel.class, methodName, "####################################");
				// remove expired collections
				for (AssetTableCollection collection : expired) {
					try {
						collection.destroy();
					} catch (NavException e) {
				    	logger.error(AssetModel.class, methodName, "An error occured destroy collection " + collection);
				        logger.exception(AssetModel.class, methodName, e);
					}
				}
			}
			
			
			try {
				// An interrupt is only logged. The loop keeps going until _continueReading is
				// false.
				Thread.sleep(interval);
			} catch(InterruptedException e){
				logger.warning(AssetModel.class, methodName, "Thread interrupted");
			}
		}
		// clean up jms connection
		try {
			// Closing happens only after the loop ends. Any exception, including one raised
			// because no session was ever opened, is swallowed.
			session.close();
		} catch (Exception e) {
		}
		try {
			connection.close();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Reads the event destination from the first listener, which must be a NavCollection. It then
	 * consumes every waiting message so that nothing queued for the collection remains.
	 */
	private void cleanUpQueue(AssetTableCollection collection) {
		final String methodName = "clearnQueue";
		Object[] listeners = collection.getListeners();
		if (listeners == null || listeners.length == 0)
			return;
		
		NavCollection col = (NavCollection) listeners[0];
	    String eventDestination = col.getEventDestination();

	    Session session = getMicobrokerSession();
	    if (session == null)
	    	return;
	    MessageConsumer consumer = null;
	    try {
        	Queue queue = session.createQueue(eventDestination);
        	consumer = session.createConsumer(queue);
        	int count=0;
        	// receiveNoWait returns null as soon as no message is immediately available. Under
        	// AUTO_ACKNOWLEDGE, each message received is removed from the queue.
        	while(consumer.receiveNoWait()!=null)
        		count++;
        	logger.debug(AssetModel.class, methodName, count+" messages removed from queue "+eventDestination);
		} catch (JMSException e) {
			logger.error(AssetModel.class, methodName, "Can not browser queue "+eventDestination);
	        logger.exception(AssetModel.class, methodName, e);
		}finally{
			// Closing is attempted in every case; the exception raised when the consumer was never
			// created is ignored.
			try{ consumer.close(); }catch(Exception ex2){}
			consumer = null;
		}
	    
	}
	
	/**
	 * Counts the messages waiting on the collection's event queue by browsing, which leaves them
	 * in place. Returns -1 when there are no listeners, no session can be opened, or browsing
	 * fails.
	 */
	private int checkQueueDepth(AssetTableCollection collection) {
		final String methodName = "checkQueueDepth";
		Object[] listeners = collection.getListeners();
		if (listeners == null || listeners.length == 0) {
			logger.error(AssetModel.class, methodName, "No listners on collection "+collection.getCollectionId());
			return -1;
		}

		NavCollection col = (NavCollection) listeners[0];
	    String eventDestination = col.getEventDestination();

	    Session session = getMicobrokerSession();
	    if (session == null)
	    	return -1;
	    int cnt=0;
	    QueueBrowser browser = null;
	    try {
        	Queue queue = session.createQueue(eventDestination);
        	browser = session.createBrowser(queue);
        	for(Enumeration e = browser.getEnumeration();e.hasMoreElements();){
	    		e.nextElement();
	    		cnt ++;
	    	}
		} catch (JMSException e) {
			logger.error(AssetModel.class, methodName, "Can not browser queue "+eventDestination);
	        logger.exception(AssetModel.class, methodName, e);
	        cnt = -1;
		}finally{
			try{ browser.close(); }catch(Exception ex2){}
			browser = null;
		}
		return cnt;
	}
	
	/**
	 * The session and connection are opened at most once while they succeed, are shared by
	 * cleanUpQueue and checkQueueDepth, and are closed at the end of run.
	 */
	private Session session = null;
	private Connection connection = null;
	/**
	 * Opens the session lazily on first use. After a failure it returns null and leaves the fields
	 * null, so the next call tries again.
	 */
	private Session getMicobrokerSession(){
		final String methodName = "getMicobrokerSession";
		if (session == null) {
			try {
				MicrobrokerEventRouterFactory router = (MicrobrokerEventRouterFactory) (Object) EventRouterFactory.getInstance();
				JmsFactoryFactory ff = JmsFactoryFactory.getInstance("com.ibm.msg.client.mqtt");
				JmsConnectionFactory connectionFactory = ff.createConnectionFactory();
				// Connects in-process to the micro broker by the name of the router that the
				// EventRouterFactory returns.
				connectionFactory.setStringProperty("url", "local://"+router.getName());
				connection = connectionFactory.createConnection();
				// The client id includes this object's toString, so each model instance registers
				// with the broker under its own id.
				connection.setClientID("wih_internal_"+this);
				// Non-transacted with automatic acknowledgement, so each receive in cleanUpQueue
				// removes the message at once.
				session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE); 
				// A JMS connection delivers no messages to consumers until it is started.
				connection.start();
			} catch (JMSException e) {
				logger.error(AssetModel.class, methodName, "Can not connect to micro broker");
		        logger.exception(AssetModel.class, methodName, e);
		        // A partly opened connection is closed so that a retry starts from nothing.
		        if (connection != null) {
		        	try { connection.close(); } catch (Exception ex2) {}
		        	connection = null;
		        }
		        session = null;
		        return null;
			}
			
		}
		return session;
	}

	/**
	 * The loop sees the change at its next check, which can be up to one interval later.
	 */
	public void stopReadingAsset() {
		_continueReading = false;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.usmi.console.navigator.model.NavModelAdapter#destroy()
	 */
	@Override
	public void destroy() {
		final String methodName = "destroy";
		try {
			logger.traceEntry(AssetModel.class, methodName);
			super.destroy();
		} finally {
			logger.traceExit(AssetModel.class, methodName);
		}
	}
	
	public synchronized void registerCollection(AssetTableCollection collection) {
		cachedCollections.put(collection.getCollectionId(), collection);
	}

	/**
	 * Holds the monitor while it removes the collection and drains its queue, so the polling
	 * thread cannot take its snapshot during the removal.
	 */
	public synchronized void unregisterCollection(AssetTableCollection collection) {
		final String methodName = "unregisterCollection";
		logger.info(AssetModel.class, "unregisterCollection", "Unregister collection" + collection.getCollectionId());
		cachedCollections.remove( collection.getCollectionId());
		cleanUpQueue(collection);
	}


}
