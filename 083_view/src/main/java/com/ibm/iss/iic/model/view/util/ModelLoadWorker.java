/*
 * Loads model data into the view manager's cache on a background work thread. A null or "ROOT"
 * start URI selects a complete reload: the cache is cleared, the trim path tree is built through
 * TrimPathManager, root instances are loaded, and each root is queued as its own "load" work. Any
 * other URI loads a set number of levels below that instance. Status goes from LOADING to
 * AVAILABLE on a complete reload, or to MSNOTCONNECTED when no model server is available. Each run
 * ends by reporting its URI to the manager through removeThread or failThread.
 */
package com.ibm.iss.iic.model.view.util;

import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.RSMCacheStatus;
import com.ibm.iss.iic.model.view.dto.TrimPathNode;
import com.ibm.iss.iic.model.view.ejb.ModelViewConstants;
import com.ibm.websphere.asynchbeans.Work;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * The class is the process to load the viewing data from viewing EJB.
 * It's an async workmanager worker class.
 *
 */
public class ModelLoadWorker implements Work
{
	private static String CLASSNAME = ModelLoadWorker.class.getName();
	private static Logger logger = Logger.getLogger(ModelLoadWorker.CLASSNAME,
			ModelViewConstants.MVM_MESSAGE_BUNDLE);
	
	/**
	 * Trim path node the load starts from; a complete reload replaces it with the whole tree from
	 * getTree(1).
	 */
	TrimPathNode tree;
	String startInstanceUri;
	ModelViewManager mvmMgr;
	
	public ModelLoadWorker(TrimPathNode tree, String startInstanceUri, ModelViewManager mvmMgr) {
		this.tree = tree;
		this.startInstanceUri = startInstanceUri;
		this.mvmMgr = mvmMgr;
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
		// The same key goes to removeThread and failThread, so a null start URI is reported as
		// "ROOT".
		String uri = this.startInstanceUri==null? "ROOT":this.startInstanceUri;
		try
		{
			if ((this.startInstanceUri != null) && (this.tree != null))
			{
				RSMCacheObject currentObj = mvmMgr.getObject(this.startInstanceUri, this.tree.getNodeId());
				// Skip the load when enough levels are already cached, for example 2 levels loaded
				// with getLevelUnder 3 and getDownLevelPreRequest 2: the second test holds and run
				// returns early.
				if (currentObj != null && 
						( currentObj.getDownLevelLoaded() >=  this.tree.getLevelUnder() ||
						  currentObj.getDownLevelLoaded() >= mvmMgr.getDownLevelPreRequest() ) )
				{
					// Reported with false, unlike the true passed after an actual load.
					mvmMgr.removeThread(uri, false); 
					if (logger.isLoggable(Level.FINE))
						logger.exiting(CLASSNAME,"run");
					return; // exit when the uri has been loaded the needed levels;
				}
			}
			
			ModelAccess modelServer = mvmMgr.getModelServer();
			if (modelServer != null) {
				if (logger.isLoggable(Level.FINE))
					logger.logp(Level.FINE, CLASSNAME, METHOD,
						"CDIAC0102I", new Object[] { uri });
				ModelLoadUtil util = new ModelLoadUtil(mvmMgr);
				if (this.startInstanceUri == null || this.startInstanceUri.equals("ROOT")) { // A complete process.
					// The cache is emptied before status becomes LOADING and the tree is rebuilt
					// from the model server.
					mvmMgr.cachingData.clear();
					mvmMgr.setStatus(RSMCacheStatus.LOADING);
					long starttime = System.currentTimeMillis();
					TrimPathManager tpMgr = TrimPathManager.getInstance(mvmMgr.getModelServer(), 
							mvmMgr.getIicProperties(),mvmMgr.getCachingData());
					tpMgr.initialize();
					this.tree = tpMgr.getTree(1);
					if (this.tree != null) {
						if (logger.isLoggable(Level.FINER)) 
							logger.finer(new StringBuilder("Viewpath loaded:").append(tree.toString(0)).toString());
						if (logger.isLoggable(Level.FINE)) {
							long elapse = System.currentTimeMillis()- starttime;
							logger.logp(Level.FINE,CLASSNAME,METHOD,"CDIAC0116I",new Object[]{Long.valueOf(elapse)});
						}
						List<RSMCacheObject> roots = util.loadRootInstances(this.tree);
						// Roots are not loaded deeper here; each one becomes separate load work
						// that is given the whole tree.
						for (RSMCacheObject rootObject : roots) { 
							mvmMgr.addThread("load", rootObject.getInstanceUri(), this.tree, null);	
						}
						mvmMgr.setStatus(RSMCacheStatus.AVAILABLE);
					}else
					{
						// Caught below, where the LOADING status set above becomes NOTAVAILABLE.
						throw new Exception("Failed to get root node when initialization.");
					}
				}else{ // load specific levels under the input uri.
					// Needs a non-null tree, because only the node id is taken from it.
					util.processInstancesBelowLevels(
							this.startInstanceUri, 
							this.tree.getNodeId(), 
							mvmMgr.getDownLevelPreRequest());
					mvmMgr.setStatus(RSMCacheStatus.AVAILABLE);
				}
				if (logger.isLoggable(Level.FINE))
					logger.logp(Level.FINE, CLASSNAME,METHOD,
						"CDIAC0103I", new Object[] { uri });
			}else {
				logger.logp(Level.SEVERE,CLASSNAME,METHOD,"CDIAC0101E");
				mvmMgr.setStatus(RSMCacheStatus.MSNOTCONNECTED);
			}
			// Reached after a load and also on the not-connected path.
			mvmMgr.removeThread(uri, true);
		}catch (Throwable t)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD,
					"CDIAC0104E", new Object[] { t.getMessage() });
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, t.getMessage(), t);
			mvmMgr.failThread(uri);
			// Only a failure while status is still LOADING lowers it, so a failed partial load
			// leaves the status unchanged.
			if (mvmMgr.getStatus().equals(RSMCacheStatus.LOADING))
				mvmMgr.setStatus(RSMCacheStatus.NOTAVAILABLE);
		}
		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASSNAME,"run");
	}
}
