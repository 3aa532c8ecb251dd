/*
 * Handles a modify event for a connection point by queueing refreshes of the nodes that depend on
 * it. If the connections-cache search for the uri finds entries, each key is removed from the
 * cache and the node for that key is refreshed. Otherwise RSMTypeHelper names the single work
 * equipment that owns the point; its cache key is cleared and it is refreshed. Every refresh goes
 * through DataManager.propagateEvent as a modify event with no parent and no children.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker;

import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.RSMTypeHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.CachedData;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.ConnectionsCacheManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectionPointManager extends DataManager
{

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n" + //$NON-NLS-1$
    "Acme Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
    "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
    "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
    "Acme Corp.\n\n"; //$NON-NLS-1$
    
    private static final Logger logger = Logger.getLogger(ConnectionPointManager.class.getCanonicalName(),"com.ibm.frameworks.industrial.viz.services.logging.log");
 
    public ConnectionPointManager()
    {
        
    }
    


    @Override
    public void processModifyEvent(String uri, String resourceType)
    {
        try
        {
    		logger.log(Level.FINE, "CDIVS0028I");
        	// The search selector 5 is passed as given. The result is cast to ArrayList, so any
        	// other list type throws and ends in the catch below.
        	ArrayList<CachedData> keysFromCache= (ArrayList<CachedData>) new ConnectionsCacheManager().searchValues(uri, 5);
        	
        	Iterator<CachedData> nodeIterator = keysFromCache.iterator(); 

			if (nodeIterator == null || !nodeIterator.hasNext())
			{
				
				logger.log(Level.FINE, "CDIVS0030I");
				// Look up the work equipment that owns this connection point
				String workEquipmentUri = RSMTypeHelper.getWorkEquipmentFromConnectionPoint(uri);
	            
				// When no owning work equipment is found, nothing is refreshed and only a
				// fine-level message is logged.
				if(workEquipmentUri != null)
	            {
	            	logger.log(Level.FINE, "CDIVS0031I", workEquipmentUri);
					// The owner's cache entry is cleared before its refresh is queued, and the
					// refresh itself runs asynchronously.
					new ConnectionsCacheManager().clearCacheKey(workEquipmentUri);
					
					// refresh the owning work equipment
					logger.log(Level.FINE, "CDIVS0022I", workEquipmentUri);
					propagateEvent(null, workEquipmentUri, AsyncGetNodeAction.Modify, false);
	            }
	            else
	            {
	            	logger.log(Level.FINE, "CDIVS0032I");
	            }
			}
			else
			{
				logger.log(Level.FINE, "CDIVS0029I");
				while(nodeIterator.hasNext())
				{
					
					CachedData data = nodeIterator.next();
					logger.log(Level.FINER, "CPM processModifyEvent cachedData uri "+data.getUri()+" key " + data.getKey()+" value "+data.getValue()+" parentURI "+data.getParentUri());
					String cachedKey = (String) data.getKey();
					//Clear the cache for the key			
					new ConnectionsCacheManager().removeKeys(cachedKey);
						
					// Refresh every cached node that references the modified connection point
					logger.log(Level.FINE, "CDIVS0022I", cachedKey);
					String parentURI = null;
					// With a null parent, AsyncPublishModelChangeAction derives the parent id from
					// the RSM parent hierarchy.
					propagateEvent(parentURI, cachedKey, AsyncGetNodeAction.Modify, false);
				}
			}
			logger.log(Level.FINE, "CDIVS0033I");
      
        }
        catch(Exception e)
        {
        	// Any failure, even part-way through the loop, skips the remaining refreshes and is
        	// only logged.
        	logger.log(Level.SEVERE, "CDIVS0034E",e);
        }
    }

}
