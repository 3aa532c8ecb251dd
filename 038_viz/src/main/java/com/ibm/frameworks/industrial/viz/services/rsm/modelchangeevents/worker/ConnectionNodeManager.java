/*
 * Handles a modify event for a connection node by queueing refreshes of the nodes that depend on
 * it. If the connections-cache search for the uri finds entries, each entry's key is removed from
 * the cache and the node for that key is refreshed. Otherwise RSMTypeHelper supplies the connected
 * work equipments, whose cache keys are cleared and which are refreshed instead. Every refresh is
 * queued through DataManager.propagateEvent as a modify event with no parent and no children.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker;

import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.RSMTypeHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.CachedData;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.ConnectionsCacheManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectionNodeManager extends DataManager
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n" + //$NON-NLS-1$
    "Acme Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
    "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
    "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
    "Acme Corp.\n\n"; //$NON-NLS-1$
    
    private static final Logger logger = Logger.getLogger(ConnectionNodeManager.class.getCanonicalName(),"com.ibm.frameworks.industrial.viz.services.logging.log");
 
    public ConnectionNodeManager()
    {
        
    }

    
    @Override
    public void processModifyEvent(String uri, String resourceType)
    {
        try
        {
			logger.log(Level.FINE, "CDIVS0021I"); //$NON-NLS-1$
        	// The search selector 6 is passed as given. The result is cast to ArrayList, so any
        	// other list type throws and ends in the catch below.
        	ArrayList<CachedData> keysFromCache= (ArrayList<CachedData>) new ConnectionsCacheManager().searchValues(uri, 6);
        	
        	Iterator<CachedData> nodeIterator = keysFromCache.iterator(); 

			if (nodeIterator == null || !nodeIterator.hasNext())
			{
				logger.log(Level.FINE, "CDIVS0023I");
				// Look up the work equipments connected to this connection node
				String[] workEquipmentUri = RSMTypeHelper.getConnectedWorkEquipmentsFromConnectionNode(uri);
	            
				// A null lookup only logs a warning; nothing is refreshed.
				if(workEquipmentUri != null)
	            {
					for(int i = 0; i < workEquipmentUri.length; i++)
					{
						logger.log(Level.FINE, "CDIVS0024I", workEquipmentUri[i]);
						// The cache entry is cleared first and then the refresh is queued. The
						// refresh runs asynchronously, so it may finish after this loop has ended.
						new ConnectionsCacheManager().clearCacheKey(workEquipmentUri[i]);
						
						// refresh the connected work equipment
						logger.log(Level.FINE, "CDIVS0022I", workEquipmentUri[i]);
						propagateEvent(null, workEquipmentUri[i], AsyncGetNodeAction.Modify, false);
					}
	            }
	            else
	            {
	            	logger.warning("CDIVS0025W");
	            }
			}
			else
			{
					while(nodeIterator.hasNext())
					{
						
						CachedData data = nodeIterator.next();
						logger.log(Level.FINER, "CNM processModifyEvent cachedData uri "+data.getUri()+" key " + data.getKey()+" value "+data.getValue()+" parentURI "+data.getParentUri());

						String cachedKey = (String) data.getKey();
						//Clear the cache for the key			
						logger.log(Level.FINE, "CDIVS0022I", cachedKey);
						// This branch uses removeKeys on the cached key, while the fallback branch
						// uses clearCacheKey.
						new ConnectionsCacheManager().removeKeys(cachedKey);
						
						// Refresh every cached node that references the modified connection node
						String parentURI = null;
						// With a null parent, AsyncPublishModelChangeAction derives the parent id
						// from the RSM parent hierarchy.
						propagateEvent(parentURI, cachedKey, AsyncGetNodeAction.Modify, false);
					}
			     }
			logger.log(Level.FINE, "CDIVS0026I");
      
        }
        catch(Exception e)
        {
            // Any failure, even part-way through a loop, skips the remaining refreshes and is only
            // logged.
            logger.log(Level.SEVERE, "CDIVS0027E",e);
        }
    }
}
