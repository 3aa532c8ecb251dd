package com.ibm.iss.iic.opcua.model.application;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.DASUtil;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.iss.iic.opcua.utils.vo.ItemAttributes;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.core.MonitoredItemNotification;

/**
 * Parser and assemble the received subscription messages from DAS.
 * 
 */
public class SubscriptionMessageParser {

	public static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of Acme Corp\n\n"
			+ "Acme Corp Integrated Information Core PID 5724-Y59IB\n\n"
			+ "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Acme Corp.\n\n";

	private static final String CLASS_NAME = SubscriptionMessageParser.class
			.getName();

	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	/**
	 * Parse the subscription message from DAS, and store them in cache which is
	 * associated with correspondent subscription ID.
	 * 
	 * @param dasSubscriptionHandler
	 *            The handler of the DAS subscription
	 * @param dasSubscriptionId
	 *            The subscription ID which represents by DAS
	 * @param content
	 *            The subscription message at the format of IRetrieveCurrentDataResponse
	 */
	public void parseSubscriptionMessage(long dasSubscriptionHandler,
			long dasSubscriptionId, Object content) {

		final String METHOD_NAME = "parseSubscriptionMessage()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		// Null content and content of any other type are logged as SEVERE and ignored. Nothing is
		// queued for them.
		if (content != null) {
			
			if (content instanceof IRetrieveCurrentDataResponse) {
				
				IUACacheManager cacheManager = UACacheManagerFactory.getManagerInstance();
				// 1. Get the subscription object by DAS's subscription ID.
	
				// variable for storing the subscription message which returned from
				// DAS.
				IRetrieveCurrentDataResponse dataResponse = (IRetrieveCurrentDataResponse) content;
	
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "dasSubscriptionHandler="
							+ dasSubscriptionHandler);
					logger.finer(METHOD_NAME + "dasSubscriptionId="
							+ dasSubscriptionId);
				}
				// get subscription ID from cache.
				long subscriptionId = cacheManager
						.getSubscriptionIdByDASSubscriptionId(dasSubscriptionId);

				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "subscriptionId="
							+ subscriptionId);
				}

				// get subscription object.
				Subscription sub = cacheManager.getSubscription(subscriptionId);
				
				if (sub == null) {
					logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
							"CDIAU0122I", new Object[] { dasSubscriptionId });
				} else {

					// 2. Get monitored item object ID.
					// Get the list of monitored item object ID
					
					Set<Long> itemIdList = sub.getMonitoredItemSet();
					
					// If subscription doesn't have any monitored item, the parser will not continue handling nodes. 
					if (itemIdList == null) {
						
						logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME,
								"CDIAU0154I", new Object[] { sub.getSubscriptionId() });
						
					} else {
					
						if (logger.isLoggable(Level.FINER)) {
							logger.finer(METHOD_NAME + "itemIdList.size()"
									+ itemIdList.size());
						}
						
						// 3. Loop to the list to retrieve each monitored item object. 
						// 4. Put the MonitoredItemNotification instance into the related subscription.
						MonitoredItem item;
						MonitoredItemNotification monitoredItemNotification;
						
						// The set is snapshotted so that monitored items added or removed while
						// the message is parsed do not disturb this loop.
						Object[] itemArray = itemIdList.toArray();
						
						for (int k = 0; k < itemArray.length; k++) {
						
							if (logger.isLoggable(Level.FINER)) {
								logger.finer(METHOD_NAME + "itemArray[k]="
										+ itemArray[k]);
							}
							
							// toArray yields Objects, so each ID is converted to a long through
							// its string form.
							long itemId = Long.parseLong(String.valueOf(itemArray[k]));
							
							if (logger.isLoggable(Level.FINER)) {
								logger.finer(METHOD_NAME + "itemId=" + itemId);
							}
							
							// Get monitored item object by the ID
							item = cacheManager.getMonitoredItem(itemId);
							
							if (logger.isLoggable(Level.FINER)) {
								logger.finer(METHOD_NAME + "item=" + item);
							}
							
							// If getting no item object or current data response, it is impossible to get notification
						    // object and put it into the subscription.
							if (item == null || dataResponse.getCurrentDataResponses() == null) {
								continue;
							}
							
							ItemAttributes attrs;
							
							// Retrieve MonitoredItemNotification instance from the message and save to the cache
							// Loop each ICurrentDataResponse object from DAS server result.
							for (ICurrentDataResponse icdr : dataResponse.getCurrentDataResponses()) {
								
								// Whether the related data responses on DAS is null.
								if (icdr != null) {

									monitoredItemNotification = null;
									// Get item attributes information which representation by DAS's instance URI.

									attrs = DASUtil.getItemAttributes(icdr.getInstanceURI(),
											icdr.getProperties());
									
									// Set item attributes into the cache.
									if (cacheManager
											.getItemAttributes(icdr.getInstanceURI()) == null) {
										cacheManager.setItemAttributes(icdr.getInstanceURI(),
												attrs, UAProperties.getItemAttributesTimeToLive());
									}
									
									// instanceURIInMessage for descriptions check
									String instanceURIInMessage = null;
									if (icdr.getProperties() == null || icdr.getProperties().size() == 0) {
										
										if (logger.isLoggable(Level.FINER)) {
											logger.finer(METHOD_NAME + "icdr.getProperties() == null");
										}
										
									} else {
										if (icdr.getInstanceURI() != null) {
											// This value is used only in the trace output below.
											instanceURIInMessage = String.valueOf((Object) icdr.getProperties().get(icdr.getInstanceURI()));
										}
										
										if (logger.isLoggable(Level.FINER)) {
											// For tracing the descriptions which are given by DAS server.
											Set<?> set = icdr.getProperties().keySet();
											Iterator<?> iterator = set.iterator();
											Object obj = null;
											while (iterator.hasNext()) {
												obj = iterator.next();
												logger.finer(METHOD_NAME + "obj=" + obj);
												logger.finer(METHOD_NAME
														+ "icdr.getProperties().get(obj)="
														+ icdr.getProperties().get(obj));
											}
										}
									}
									
									if (logger.isLoggable(Level.FINER)) {
										logger.finer(METHOD_NAME
												+ "item.getFederationURI()="
												+ item.getFederationURI());
										logger.finer(METHOD_NAME
												+ "icdr.getInstanceURI()="
												+ icdr.getInstanceURI());
										logger.finer(METHOD_NAME
												+ "instanceURIInMessage="
												+ instanceURIInMessage);
									}

									// Check the federation URI of the monitored item and the
									// response from the DAS.
									if (item.getFederationURI() != null
											&& item.getFederationURI().equals(icdr.getInstanceURI())
											&& icdr.getCurrentValue() != null) {
										
										for (IOPCDataValue iodv : icdr.getCurrentValue()) {
											
											if (logger.isLoggable(Level.FINER)) {
												logger.finer(METHOD_NAME
														+ "item.getCurrentValue()="
														+ item.getCurrentValue());
											}

											if (iodv != null) {
												
												if (logger.isLoggable(Level.FINER)) {
													logger.finer(METHOD_NAME
															+ "iodv.getValue()="
															+ iodv.getValue());
												}
												
												// Compare data value who from the DAS with the
												// data value which saved in monitored item
												// object to find out if data was changed. If
												// true, put a data change notification into
												// the subscription.
												if ((iodv.getValue() == null && item
														.getCurrentValue() != null)
														|| (iodv.getValue() != null && !iodv
																.getValue().equals(
																		item.getCurrentValue()))) {

													if (logger.isLoggable(Level.FINER)) {
														logger.finer(METHOD_NAME
																+ "Data changed "
																+ iodv.getValue());
													}
													monitoredItemNotification = new MonitoredItemNotification();

													// Set the client handle into the
													// MonitoredItemNotification.
													monitoredItemNotification
															.setClientHandle(item
																	.getClientHandle());

													// convert the DAS data value into the
													// notification's data value.
													monitoredItemNotification.setValue(DASUtil
															.convertDataValue(iodv, attrs));

													// Save the MonitoredItemNotification object to the
													// related subscription.
													sub.putNotification(monitoredItemNotification);

													// Update the data value to the
													// monitored item object.
													item.setCurrentValue(iodv.getValue());

												}
											} else {
												if (logger.isLoggable(Level.FINER)) {
													logger.finer(METHOD_NAME + "iodv == null");
												}
											}
										}
									}
								}
							} // for (ICurrentDataResponse icdr :
								// dataResponse.getCurrentDataResponses())
						}
					}
				}

			} else {
				
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
						"CDIAU0110E", new Object[] { content.getClass().getName()});
			}
		} else {
			
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
					"CDIAU0112E", new Object[] { "content"});
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}
}
