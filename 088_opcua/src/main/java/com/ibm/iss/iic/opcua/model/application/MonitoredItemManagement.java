/*
 * Handles the OPC UA MonitoredItem service set for one user, keeping monitored items and their
 * subscriptions in the cache returned by UACacheManagerFactory. createMonitoredItems resolves each
 * requested node through the model access obtained in the constructor and builds records through
 * addMonitoredItem, which also gathers the instance URIs (tag ids) the subscription does not yet
 * monitor. Those URIs are subscribed on a DAS client in one batch, and only items that end up GOOD
 * are stored in the cache and linked to their subscription. deleteMonitoredItems works the other
 * way: deleteMonitoredItem unlinks each item and gathers the URIs no longer used, which are then
 * unsubscribed in one batch. modifyMonitoredItems and setMonitoringMode only build results and
 * leave the cache untouched; create and delete are synchronized on the instance and pause for a
 * configured time before returning.
 */
package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.das.DASClient;
import com.ibm.iss.iic.opcua.das.DASClientFactory;
import com.ibm.iss.iic.opcua.exceptions.DASServerException;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.modelserver.IUAModelAccess;
import com.ibm.iss.iic.opcua.modelserver.UAModelAccessFactory;
import com.ibm.iss.iic.opcua.utils.MessageUtil;
import com.ibm.iss.iic.opcua.utils.NodeIdParser;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.CreateMonitoredItemsRequest;
import org.seltevex.ua.core.CreateMonitoredItemsResponse;
import org.seltevex.ua.core.DeleteMonitoredItemsRequest;
import org.seltevex.ua.core.DeleteMonitoredItemsResponse;
import org.seltevex.ua.core.ModifyMonitoredItemsRequest;
import org.seltevex.ua.core.ModifyMonitoredItemsResponse;
import org.seltevex.ua.core.MonitoredItemCreateRequest;
import org.seltevex.ua.core.MonitoredItemCreateResult;
import org.seltevex.ua.core.MonitoredItemModifyRequest;
import org.seltevex.ua.core.MonitoredItemModifyResult;
import org.seltevex.ua.core.NodeClass;
import org.seltevex.ua.core.SetMonitoringModeRequest;
import org.seltevex.ua.core.SetMonitoringModeResponse;
import org.seltevex.ua.core.StatusCodes;

public class MonitoredItemManagement {
	
	public static final String COPYRIGHT;
	static {
	    StringBuilder sb = new StringBuilder();
	    sb.append("\n\n");
	    sb.append("Licensed Materials - Property of Acme\n\n");
	    sb.append("Acme Integrated Information Core PID 5724-Y59IB\n\n");
	    sb.append("(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n");
	    sb.append("US Government Users Restricted Rights - Use, duplication or\n");
	    sb.append("disclosure restricted by GSA ADP Schedule Contract with\n");
	    sb.append("Acme Corp.\n\n");
	    COPYRIGHT = sb.toString();
	}
	
	private static final String CLASS_NAME = MonitoredItemManagement.class.getName();
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);
	
	/**
	 * Model access bound to the username passed to the constructor; createMonitoredItems uses it
	 * to classify each requested node.
	 */
	private IUAModelAccess mvmAccess;	
		
	public MonitoredItemManagement(String username) {
		super();
		final String METHOD_NAME = "MonitoredItemManagement()";
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "username="+ username);//$NON-NLS-1$
		}
		
		mvmAccess = UAModelAccessFactory.getModelAcessMVMInstance(username);
		if (logger.isLoggable(Level.FINER))
		{logger.exiting(CLASS_NAME, METHOD_NAME);}		
	}

	/**
	 * Builds a MonitoredItem with a freshly generated cache id, the caller's session and status
	 * GOOD, but does not store it in the cache; the caller does that. The remaining fields are
	 * filled only when the subscription is cached. A null federationURI turns the status into
	 * Bad_MonitoredItemIdInvalid. tagids is the caller's shared batch list: a URI is appended only
	 * if the subscription has no item for it yet and it is not already listed. For example, three
	 * new items on one unmonitored URI add a single entry.
	 */
	private MonitoredItem addMonitoredItem(NodeId monitorNodeId,
			String federationURI, UnsignedInteger monitorAttributeId,
			double samplingInterval, UnsignedInteger clientHandle,
			UnsignedInteger subscriptionId, 
			long sessionId,
			List<String> tagids)
	{
		final String METHOD_NAME = "addMonitoredItem()";//$NON-NLS-1$
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "subscriptionId="+ subscriptionId);//$NON-NLS-1$
		}

		MonitoredItem monitoredItem = new MonitoredItem();
		
		IUACacheManager cache = UACacheManagerFactory.getManagerInstance();

		// The id is generated before the subscription lookup, so an item for a missing
		// subscription still gets one.
		long monitoredItemId = cache.generateMonitoredItemId();
		monitoredItem.setMonitoredItemId(monitoredItemId);
		monitoredItem.setSessionId(sessionId);
		monitoredItem.setStatuscode(StatusCode.GOOD);
		Subscription subscription = cache.getSubscription(subscriptionId.longValue());
		
		if (subscription != null)
		{
			monitoredItem.setFederationURI(federationURI);
			// The DAS subscription id is set to the same value as the UA subscription id.
			monitoredItem.setDasSubscriptionId(subscriptionId.longValue());
			monitoredItem.setMonitorAttributeId(monitorAttributeId);
			monitoredItem.setSamplingInterval(samplingInterval);
			monitoredItem.setClientHandle(clientHandle);
			monitoredItem.setSubscriptionId(subscriptionId.longValue());
			if (federationURI == null)
			{
				monitoredItem.setStatuscode(new StatusCode(StatusCodes.Bad_MonitoredItemIdInvalid));
			}
			else
			{		
				// Only tags not yet monitored in this subscription need a DAS subscribe
				int federationURINumber = subscription.getMonitoredItemNumberByFederationURI(federationURI);
				if (federationURINumber == 0 && StatusCode.GOOD.equals(monitoredItem.getStatuscode()) &&
						!tagids.contains(federationURI))
				{
					tagids.add(federationURI);
				}
			}
		}
		else
		{
			// With no cached subscription the item keeps status GOOD but has no URI or
			// subscription fields set.
			logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "CDIAU0122I", 
					new Object[] {subscriptionId});
		}
			
		if (logger.isLoggable(Level.FINER))
		{
			logger.finer(METHOD_NAME + "result="+ monitoredItem);//$NON-NLS-1$
			logger.exiting(CLASS_NAME, METHOD_NAME);}
		
		return monitoredItem;
	}
	
	/**
	 * MonitoredItem Service Set: CreateMonitoredItems
	 * 
	 * @param req
	 * @return
	 * @throws ServiceResultException
	 */
	public synchronized CreateMonitoredItemsResponse createMonitoredItems(CreateMonitoredItemsRequest req) 
				throws ServiceResultException 
	{
		// The results default to an empty array, so a null or empty itemsToCreate gives no results
		// but still reaches the pause at the end. A missing subscription marks every item
		// Bad_NoSubscription and skips all DAS and cache work.
		final String METHOD_NAME = "createMonitoredItems()";
		if (logger.isLoggable(Level.FINER))
		{logger.entering(CLASS_NAME, METHOD_NAME);}
		if (logger.isLoggable(Level.FINEST))
		{logger.finest(METHOD_NAME + req);}
		
		CreateMonitoredItemsResponse res = new CreateMonitoredItemsResponse();
		res.setResults(new MonitoredItemCreateResult[0]);
		MonitoredItemCreateRequest[] itemsToCreate = req.getItemsToCreate();
		UnsignedInteger subscriptionId = req.getSubscriptionId();		

		IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
		Subscription subscription = cache.getSubscription(subscriptionId.longValue());
		long sessionId = MessageUtil.getSessionId(req.getRequestHeader());
		
		if (logger.isLoggable(Level.FINER))
		{logger.finer(METHOD_NAME + "sessionId=" + sessionId);}	
		
		if (itemsToCreate != null && itemsToCreate.length > 0)
		{
			MonitoredItemCreateResult[] itemsResult = new MonitoredItemCreateResult[itemsToCreate.length];
			
			MonitoredItem[] items = new MonitoredItem[itemsToCreate.length];
			
			List<String> tagids = new ArrayList<String>();
			if (subscription == null)
			{
				for (int i = 0; i < itemsToCreate.length; i++)
				{
					itemsResult[i] = new MonitoredItemCreateResult();
					itemsResult[i].setStatusCode(new StatusCode(StatusCodes.Bad_NoSubscription));			
				}
			}				
			else
			{
				// Every item shares the first item's requested interval after clamping. For
				// example, 100 ms requested with a 500 ms minimum gives 500 for all items, and the
				// value is cast to long for DAS.
				double interval = itemsToCreate[0].getRequestedParameters().getSamplingInterval();
				interval = getInterval(interval, UAProperties.getMinimumUpdatePeriodMs());
				
				for (int i = 0; i < itemsToCreate.length; i++)
				{
					itemsResult[i] = new MonitoredItemCreateResult();
					items[i] = new MonitoredItem();
					// Each item starts as Bad_MonitoredItemIdInvalid, so nodes rejected below keep
					// that status and a URI-less record. Because addMonitoredItem never lists a
					// null URI, these records never match tagids later.
					items[i].setStatuscode(new StatusCode(StatusCodes.Bad_MonitoredItemIdInvalid));
					itemsResult[i].setStatusCode(new StatusCode(StatusCodes.Bad_MonitoredItemIdInvalid));
					
					NodeId nodeId = itemsToCreate[i].getItemToMonitor().getNodeId();
					NodeIdParser node = new NodeIdParser(nodeId, mvmAccess);
					// Only Variable nodes that are not system nodes and are measurement values go
					// on to be monitored.
					if (node.isSystemNode() || !node.getNodeClass().equals(NodeClass.Variable)
							|| !node.isMeasurmentValue())
					{
						continue;
					}
										
					if (logger.isLoggable(Level.FINER))
					{
						logger.finer(METHOD_NAME + "Get " + UAProperties.getModelMeasurementValuePropety()); //$NON-NLS-1$
					}
					
					String trimFederatorURI = null;
					// The trimmed instance URI serves both as the item's federation URI and as the
					// tag id sent to DAS.
					if (node.getInstanceURI() != null)
					{
						trimFederatorURI = node.getInstanceURI().trim();
					}
					
					items[i] = addMonitoredItem(nodeId,  
							trimFederatorURI, itemsToCreate[i].getItemToMonitor().getAttributeId(), 
							interval, itemsToCreate[i].getRequestedParameters().getClientHandle(), 
							subscriptionId, sessionId, tagids);

					itemsResult[i].setMonitoredItemId(UnsignedInteger.valueOf(items[i].getMonitoredItemId()));
					itemsResult[i].setRevisedSamplingInterval(interval);
					itemsResult[i].setRevisedQueueSize(UnsignedInteger.ONE);
					itemsResult[i].setStatusCode(items[i].getStatuscode());										
				}
				
				if (logger.isLoggable(Level.FINER))
				{logger.finer(METHOD_NAME + "tagids=" + tagids);}	
				
				// A single DAS call covers every newly needed tag. If the subscription's DAS
				// thread already exists, the last argument is false. Otherwise it is true, and a
				// positive returned id sets the flag so later batches pass false. The subscription
				// is re-read from the cache and written back to keep that flag.
				if (tagids.size() > 0)
				{
					StatusCode sc = null;										
					try
					{
						DASClient dasClient = DASClientFactory.createDASClient(sessionId);					
						Subscription subscription1 = cache.getSubscription(subscriptionId.longValue());
						
						if (subscription1.isCreatedDASSubscriptionThread())
						{
							dasClient.subscribe(subscription1.getDasSubscriptionId(), 
									subscription1.getDasSubscriptionId(), tagids, (long)interval, false);
						}	
						else
						{	
							long subid = dasClient.subscribe(subscription1.getDasSubscriptionId(), 
									subscription1.getDasSubscriptionId(), tagids, (long)interval, true);
							
							if (logger.isLoggable(Level.FINER))
							{logger.finer(METHOD_NAME + "subid=" + subid);}
							
							if (subid > 0)
							{
								subscription1.setCreatedDASSubscriptionThread(true);
							}
						}	
						
						cache.setSubscription(subscription1.getSubscriptionId(), subscription1);
						sc = StatusCode.GOOD;
					}					
					catch (DASServerException e)
					{
						// On a DAS failure the batch gets Bad_InternalError and the thread flag
						// stays as it was.
						sc = new StatusCode(StatusCodes.Bad_InternalError);
					}
					
					if (logger.isLoggable(Level.FINER))
					{logger.finer(METHOD_NAME + "sc=" + sc);}
										
					// The batch status goes to every item whose URI was in the batch, including
					// several items sharing one URI. Items whose URI was already monitored keep
					// GOOD without any DAS call.
					for (int i = 0; i < itemsToCreate.length; i++)
					{
						if (tagids.contains(items[i].getFederationURI()))
						{
							items[i].setStatuscode(sc);
						}
					}
				}
				
				for (int i = 0; i < itemsToCreate.length; i++)
				{
					itemsResult[i].setStatusCode(items[i].getStatuscode());
					
					if (logger.isLoggable(Level.FINER))
					{logger.finer(METHOD_NAME + "items[" + i+ "]=" + items[i]);}
						
					// Only GOOD items are linked to the subscription and cached under their id,
					// which is what deleteMonitoredItem later looks up. Failed items still report
					// their generated id but are never cached.
					if (StatusCode.GOOD.equals(items[i].getStatuscode()))
					{	
						Subscription subscription1 = cache.getSubscription(subscriptionId.longValue());
						subscription1.addMonitoredItem(items[i].getMonitoredItemId());
						cache.setSubscription(subscription1.getSubscriptionId(), subscription1);
						cache.setMonitoredItem(items[i].getMonitoredItemId(), items[i]);
					}
					
				}
			}
			res.setResults(itemsResult);
		}
		
		try {
			// The configured value is in seconds, for example 2 gives 2000 ms. The instance lock
			// is held during the pause, so other create and delete calls on this object wait. An
			// interrupt ends the pause early and the interrupt flag is set again.
			Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
		
		
		if (logger.isLoggable(Level.FINEST))
		{logger.finest(METHOD_NAME + res);}
		if (logger.isLoggable(Level.FINER))
		{logger.exiting(CLASS_NAME, METHOD_NAME);}
		
		return res;	
	}
	

	/**
	 * Returns false when the id is not cached. Otherwise it unlinks the item from its
	 * subscription, destroys it and returns true. Its URI is added to tagids when the subscription
	 * is gone or none of its remaining items use that URI, with duplicates skipped. A null tagids
	 * only skips that collection step. Unsubscribing from DAS is left to the caller.
	 */
	public synchronized boolean deleteMonitoredItem(long monitoredItemId, List<String> tagids) throws DASServerException
	{
		final String METHOD_NAME = "deleteMonitoredItem()";
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "monitoredItemId="+ monitoredItemId);
		}
		
		IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
		MonitoredItem item = cache.getMonitoredItem(monitoredItemId);	

		if (logger.isLoggable(Level.FINER))
		{logger.finer(METHOD_NAME + "item="+ item);}
		
		boolean result = false;
		if (item != null)
		{
			Subscription sub = cache.getSubscription(item.getSubscriptionId());
			if (logger.isLoggable(Level.FINER))
			{logger.finer(METHOD_NAME + "sub="+ sub);}
			
			if (sub != null)
			{
				// The removal comes before the URI count below, so the item being deleted is not
				// counted. If its URI had only this item, the count is zero and the URI is freed.
				sub.removeMonitoredItem(item.getMonitoredItemId());
				cache.setSubscription(sub.getSubscriptionId(), sub);
			}
			
			item.destroy();
			if (sub == null || sub.getMonitoredItemNumberByFederationURI(item.getFederationURI()) == 0)
			{
				if (tagids != null && !tagids.contains(item.getFederationURI()))
				{
					tagids.add(item.getFederationURI());		
				}
			}	
			result = true;
		}

		if (logger.isLoggable(Level.FINER))
		{
			logger.finer(METHOD_NAME + "result="+ result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}		
		
		return result;
	}
	
	/**
	 * MonitoredItem Service Set: DeleteMonitoredItems
	 * 
	 * @param req
	 * @return
	 * @throws DASServerException 
	 */
	public synchronized DeleteMonitoredItemsResponse deleteMonitoredItems(DeleteMonitoredItemsRequest req)  throws DASServerException						
	{
		// Each id gets GOOD or BAD from deleteMonitoredItem, in request order. All freed URIs
		// collect in one list for a single unsubscribe afterwards.
		final String METHOD_NAME = "deleteMonitoredItems()";
		if (logger.isLoggable(Level.FINER))
		{logger.entering(CLASS_NAME, METHOD_NAME);}
		if (logger.isLoggable(Level.FINEST))
		{logger.finest(METHOD_NAME + req);}

		DeleteMonitoredItemsResponse res = new DeleteMonitoredItemsResponse();
		
		List<String> tagids = new ArrayList<String>();
		
		UnsignedInteger[] ids = req.getMonitoredItemIds();
		StatusCode[] codes = new StatusCode[ids.length];
		
		for (int i = 0; i < ids.length; i++)
		{
			if (logger.isLoggable(Level.FINER))
			{logger.finer(METHOD_NAME + "ids[" + i + "].longValue()="+ ids[i].longValue());}
			if (deleteMonitoredItem(ids[i].longValue(), tagids))
			{
				codes[i] = StatusCode.GOOD;
			}
			else
			{
				codes[i] = StatusCode.BAD;
			}
		}
		
		UnsignedInteger subscriptionId = req.getSubscriptionId();

		IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
		Subscription subscription = cache.getSubscription(subscriptionId.longValue());		
				
		if (logger.isLoggable(Level.FINER))
		{logger.finer(METHOD_NAME + "subscriptionId="+ subscriptionId);}
		if (logger.isLoggable(Level.FINER))
		{logger.finer(METHOD_NAME + "subscription="+ subscription);}
		if (logger.isLoggable(Level.FINER))
		{logger.finer(METHOD_NAME + "tagids="+ tagids);}
		
		// Unsubscribing happens only when the request's subscription is still cached and at least
		// one URI was freed. It uses the subscription's stored session, not the request's. The
		// boolean result is only logged. A DASServerException propagates after the items have
		// already left the cache.
		if (subscription != null)
		{
			if (tagids.size() > 0)
			{
				DASClient dasClient = DASClientFactory.createDASClient(
						subscription.getSessionId());
				
				boolean result = dasClient.unSubscribe(subscription.getDasSubscriptionId(), 
						subscription.getDasSubscriptionId(), tagids);
				if (logger.isLoggable(Level.FINER))
				{logger.finer(METHOD_NAME + "result="+ result);}
			}
		}
		res.setResults(codes);
		
		try {
			// Same pause as in createMonitoredItems, using the same create-action setting.
			Thread.sleep(UAProperties.getCacheWaitSecondAfterCreateAction() * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
		
		
		if (logger.isLoggable(Level.FINEST))
		{logger.finest(METHOD_NAME + res);}
		if (logger.isLoggable(Level.FINER))
		{logger.exiting(CLASS_NAME, METHOD_NAME);}
		
		return res;	
	}

	
	/**
	 * MonitoredItem Service Set: ModifyMonitoredItems
	 * 
	 * @param req
	 * @return
	 */
	public ModifyMonitoredItemsResponse modifyMonitoredItems(ModifyMonitoredItemsRequest req)						
	{
		// Neither reads nor changes cached items. Each result is GOOD, echoes the requested queue
		// size and reports the clamped sampling interval. A null list yields an empty result
		// array.
		final String METHOD_NAME = "modifyMonitoredItems()";
		if (logger.isLoggable(Level.FINER))
		{logger.entering(CLASS_NAME, METHOD_NAME);}
		if (logger.isLoggable(Level.FINEST))
		{logger.finest(METHOD_NAME + req);}

		MonitoredItemModifyRequest[] mmReqs = req.getItemsToModify();
		ModifyMonitoredItemsResponse res = new ModifyMonitoredItemsResponse();
		MonitoredItemModifyResult[] mmResult;
		
		if (mmReqs != null)
		{
			mmResult = new MonitoredItemModifyResult[mmReqs.length];
			for (int i = 0; i < mmReqs.length; i++)
			{
				mmResult[i] = new MonitoredItemModifyResult();
				mmResult[i].setStatusCode(StatusCode.GOOD);
				mmResult[i].setRevisedQueueSize(mmReqs[i].getRequestedParameters().getQueueSize());
				double interval = mmReqs[i].getRequestedParameters().getSamplingInterval();
				interval = getInterval(interval, UAProperties.getMinimumUpdatePeriodMs());
				mmResult[i].setRevisedSamplingInterval(interval);
			}
		}
		else
		{
			mmResult = new MonitoredItemModifyResult[0];
		}
				
		res.setResults(mmResult);
		
		if (logger.isLoggable(Level.FINEST))
		{logger.finest(METHOD_NAME + res);}
		if (logger.isLoggable(Level.FINER))
		{logger.exiting(CLASS_NAME, METHOD_NAME);}
		
		return res;	
	}

	/**
	 * MonitoredItem Service Set: SetMonitoringMode
	 * 
	 * @param request
	 * @return
	 */
	public SetMonitoringModeResponse setMonitoringMode(SetMonitoringModeRequest request)						
	{
		// Reports GOOD for every id without checking whether it exists and without changing any
		// state. Null ids give an empty result array.
		final String METHOD_NAME = "setMonitoringMode()";
		if (logger.isLoggable(Level.FINER))
		{logger.entering(CLASS_NAME, METHOD_NAME);}
		if (logger.isLoggable(Level.FINEST))
		{logger.finest(METHOD_NAME + request);}

		UnsignedInteger[] itemIds = request.getMonitoredItemIds();
		SetMonitoringModeResponse res = new SetMonitoringModeResponse();
		
		StatusCode[] codes;
		
		if (itemIds != null)
		{
			codes = new StatusCode[itemIds.length];
			for (int i = 0; i < itemIds.length; i++)
			{
				codes[i] = StatusCode.GOOD;
			}
		}
		else
		{
			codes = new StatusCode[0];
		}
		
		res.setResults(codes);		
		
		if (logger.isLoggable(Level.FINEST))
		{logger.finest(METHOD_NAME + res);}
		if (logger.isLoggable(Level.FINER))
		{logger.exiting(CLASS_NAME, METHOD_NAME);}
		
		return res;	
	}
	
	/**
	 * Returns the larger of the two values, logging CDIAU0145I at FINE when the request is raised.
	 * For example, 250 with a minimum of 1000 gives 1000, and 2000 gives 2000. A NaN request fails
	 * the comparison and is returned unchanged.
	 */
	private double getInterval(double requestedInterval, double minValue)
	{
		final String METHOD_NAME = "getInterval()";
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "requestedInterval=" + requestedInterval);
			logger.finer(METHOD_NAME + "minValue=" + minValue);
		}
		
		double result;
		if (requestedInterval < minValue)
		{
			result = minValue;
			
			if (logger.isLoggable(Level.FINE))
			{
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, 
					"CDIAU0145I", new Object[] {requestedInterval, minValue});
			}			
		}
		else
		{
			result = requestedInterval;
		}
		
		if (logger.isLoggable(Level.FINER))
		{
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		
		return result;
	}
	
}
