/*
 * Applies a model change notification to the view manager's cache on a background work thread. The
 * XML message is turned into events by ResourceChangeEventAdapter, and their URIs are sorted into
 * clear, delete and update lists. Clears drop a whole namespace and deletes drop a single cached
 * object. Updates first reload the root instances and queue load work for any root with no levels
 * loaded. Each cached instance is then reread at the depth it already had and checked for new
 * children. The run ends by reporting its id through removeThread or failThread.
 */
package com.ibm.iss.iic.model.view.util;

import com.ibm.iif.ims.adapt.rsm.events.EventDto;
import com.ibm.iif.ims.adapt.rsm.events.ResourceChangeEventDto;
import com.ibm.iif.ims.adapt.rsm.events.Verb;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.RSMCacheStatus;
import com.ibm.iss.iic.model.view.dto.TrimPathNode;
import com.ibm.iss.iic.model.view.ejb.ModelViewConstants;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * The worker class to update caching data when receiving a notification.
 *
 */
public class ModelUpdateWorker implements Work 
{
	private static String CLASSNAME = ModelUpdateWorker.class.getName();
	private static Logger logger = Logger.getLogger(ModelUpdateWorker.CLASSNAME,
			ModelViewConstants.MVM_MESSAGE_BUNDLE);
	
	String notificationMessage;
	/**
	 * Key reported to the manager at the end of the run, and also written to the start and end log
	 * messages.
	 */
	String id;
	ModelViewManager mvmMgr;
	
	public ModelUpdateWorker(String notificationMessage, ModelViewManager mvmMgr, String id) {
		this.notificationMessage = notificationMessage;
		this.mvmMgr = mvmMgr;		
		this.id = id;
	}
	
	/**
	 * This is needed for the Work interface, but does nothing.
	 */
	@Override
	public void release() { }
	
	
	@Override
	public void run()
	{
		final String METHOD = "run";
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASSNAME,"run");
		
		try {
			ModelAccess modelServer = mvmMgr.getModelServer();
			if (modelServer != null) {
				// Start and end messages are logged at INFO, so they appear without FINE logging.
				logger.logp(Level.INFO,CLASSNAME, METHOD, "CDIAC0102I", new Object[]{
						this.id
						});
				ResourceChangeEventDto notificationEvent = new ResourceChangeEventAdapter().getResourceChangeEventDto(this.notificationMessage);
				List<String> urisToClear = new ArrayList<String>();
				List<String> urisToUpdate = new ArrayList<String>();
				List<String> urisToDelete = new ArrayList<String>();
				// DELETED, CHANGED, CREATED and CANCELED events are collected; a CREATED one is
				// handled as a change. Other verbs are ignored here.
				for (EventDto event : notificationEvent.getEventDtos()) {
					if (event.getEventType().equals(Verb.DELETED))
						urisToDelete.add(event.getUri());
					else if (event.getEventType().equals(Verb.CHANGED) || event.getEventType().equals(Verb.CREATED))
						urisToUpdate.add(event.getUri());
					else if (event.getEventType().equals(Verb.CANCELED))
						urisToClear.add(event.getUri());
				}
				// Clears are applied before deletes, and both are applied before any update is
				// reread.
				for (String uri : urisToClear)
					mvmMgr.getCachingData().removeCacheValueByNamespace(uri);
				for (String uri : urisToDelete) {
					// Passes -1 in place of a trim path node id, so the lookup goes by URI alone.
					RSMCacheObject cacheObj = mvmMgr.getObject(uri, -1);
					if (cacheObj != null) 
						mvmMgr.getCachingData().removeCacheValue(cacheObj);
				}
				// With no changed or created URIs, the tree lookup and root reload are skipped.
				if (!urisToUpdate.isEmpty()) {
					ModelLoadUtil util = new ModelLoadUtil(mvmMgr);
					TrimPathNode tree = TrimPathManager.getInstance(mvmMgr.getModelServer(), 
							mvmMgr.getIicProperties(),mvmMgr.getCachingData()).getTree(1);
					List<RSMCacheObject> roots = util.loadRootInstances(tree);
					for (RSMCacheObject rootObject : roots) { 
						// Only roots with nothing loaded below them get new load work, so roots
						// that are already loaded are not queued again.
						if (rootObject.getDownLevelLoaded() == 0)
							mvmMgr.addThread("load", rootObject.getInstanceUri(), tree, null);	
					}
					for (String uri : urisToUpdate) {
						RSMCacheObject cacheObj = mvmMgr.getObject(uri, -1);
						TrimPathNode trimNode = null;
						int downLevel = 0;
						// URIs that have no cached object are skipped, so only instances that are
						// already cached get refreshed.
						if (cacheObj != null) {
							trimNode = TrimPathManager.getInstance(mvmMgr.getModelServer(), 
									mvmMgr.getIicProperties(),mvmMgr.getCachingData()).getTree(1, 
											cacheObj.getTrimpathNodeId());
							downLevel = cacheObj.getDownLevelLoaded();
							// The instance is reread to the same depth it had before, using the
							// trim path node it is filed under.
							cacheObj = util.retrieveInstanceSync(uri, trimNode, downLevel);
							// Children are checked one level less deep, for example 1 level when 2
							// were loaded; an instance with 0 levels loaded is not checked.
							if (cacheObj != null && downLevel > 0) {
								util.checkNewlyChildren(cacheObj, trimNode, downLevel - 1);
							}
						}
					}
				}
				// Set even when the message held no events that are handled here.
				mvmMgr.setStatus(RSMCacheStatus.AVAILABLE);
				logger.logp(Level.INFO,CLASSNAME, METHOD, "CDIAC0103I", new Object[]{
						this.id
						});
			}else {
				logger.logp(Level.SEVERE,CLASSNAME,METHOD,"CDIAC0101E");
				mvmMgr.setStatus(RSMCacheStatus.MSNOTCONNECTED);
			}
			
			mvmMgr.removeThread(id, true);
		}catch (Throwable t)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD,
					"CDIAC0104E", new Object[] { t.getMessage() });
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, t.getMessage(), t);
			// A failure, including one thrown while the notification is parsed, is reported with
			// the same id and leaves the status as it was.
			mvmMgr.failThread(id);
		}
		
		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASSNAME,"run");		
	}
}
