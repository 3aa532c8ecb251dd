/*
 * Handles a delete event: it removes the node from the caches, then queues a delete publication
 * and tells the LDAP helper. The data type stored for the node decides which caches are cleared.
 * The resource-info cache is tried first, and the expand-nodes cache is consulted only when
 * resource info gave no type. Type 2 nodes, and nodes whose type stays unknown, are also cleared
 * from the measurement and connection caches.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker;

import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.CachedData;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.ConnectionsCacheManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.ExpandNodesCacheManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.MeasurementsCacheManager;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache.ResourceInfoCacheManager;
import com.ibm.iif.ldap.IIFLDAPHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DeleteEventProcessor extends DataManager
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n" + //$NON-NLS-1$
    "Acme Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
    "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
    "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
    "Acme Corp.\n\n"; //$NON-NLS-1$
    
    private static Logger logger = Logger.getLogger(DeleteEventProcessor.class.getCanonicalName(),"com.ibm.frameworks.industrial.viz.services.logging.log");
    
    @Override
    public void processDeleteEvent(String uri, String resourceType)
    {
		logger.log(Level.FINE, "CDIVS0037I");
		CachedData cachedData= null;
		Object resource = null;
		// -1 means no cache entry has yet supplied a type.
		int dataType= -1;
		
		//Clean the cache for the deleted node from all the Caches
		resource= new ResourceInfoCacheManager().clearCacheKey(uri);

		if(resource != null)
		{
			
			cachedData = (CachedData)resource;
			dataType = cachedData.getDataType();
		}
	
		// only if the node is not found in ResourceInfoCacheManager
		if (dataType == -1)
		{
			resource = new ExpandNodesCacheManager().clearCacheKey(uri);
			if (resource != null)
			{
				ArrayList<CachedData> cache = (ArrayList<CachedData>) resource;
				// The loop keeps the type of the last entry only; with entries of types 1 and then
				// 2, the node is treated as type 2.
				for (Iterator iterator = cache.iterator(); iterator.hasNext();)
				{
					cachedData = (CachedData) iterator.next();
					dataType = cachedData.getDataType();
				}
			}

			// An unknown type and type 2 clear the same two caches. A type-1 entry found here
			// needs nothing more, because its expand-nodes entry has already been removed.
			if (dataType == -1)
			{
				// Node type unknown: clear it from the measurement and connection caches
				new MeasurementsCacheManager().clearCacheKey(uri);
				new ConnectionsCacheManager().clearCacheKey(uri);
			}
			else if (dataType == 2)
			{
				// Node is WorkEquipment
				new MeasurementsCacheManager().clearCacheKey(uri);
				new ConnectionsCacheManager().clearCacheKey(uri);
			}

		}
		else if(dataType == 1 || dataType == 2)
		{
			//Node is parent node present in ExpandNodesCacheManager
			new ExpandNodesCacheManager().clearCacheKey(uri);
	
			// Types 1 and 2 from resource info both lose their expand-nodes entry; only type 2 is
			// also cleared from the measurement and connection caches. A resource-info entry of
			// any other type gets no cleanup beyond its own removal.
			if (dataType == 2)
			{
				// Node is WorkEquipment Node
				new MeasurementsCacheManager().clearCacheKey(uri);
				new ConnectionsCacheManager().clearCacheKey(uri);
			}
		}
	
		//Propagate the delete event
		logger.log(Level.FINE, "CDIVS0022I", uri);
		// For delete events, AsyncPublishModelChangeAction does no refresh and never reads the
		// parent argument, so the delete is published with a null node and a null hierarchy.
		propagateEvent("null", uri, AsyncGetNodeAction.Delete, false);
	
        // Clean LDAP cache
        IIFLDAPHelper.getDefault().handleModelDeleteEvent(uri);
		
        logger.log(Level.FINE, "CDIVS0038I");
    }
}
