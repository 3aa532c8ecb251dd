/*
 * Base class for the model-change managers. processEvent routes an integer event code to the add,
 * delete or modify handler, and each handler does nothing unless a subclass overrides it.
 * Subclasses call propagateEvent, which starts an AsyncPublishModelChangeAction on the work
 * manager held by RsmCache. The refresh and publish therefore happen off the caller's thread.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker;

import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmCache;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DataManager implements IDataManager
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n" + //$NON-NLS-1$
    "Acme Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
    "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
    "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
    "Acme Corp.\n\n"; //$NON-NLS-1$
    
    private WorkManager workManager= null;
    
    private static final Logger logger = Logger.getLogger(DataManager.class.getCanonicalName(),"com.ibm.frameworks.industrial.viz.services.logging.log");
    
    @Override
    public void processEvent(String uri, int eventType, String resourceType)
    {
        // The codes are 1 for add, 2 for delete and 3 for modify. Any other code, such as 0, only
        // logs a warning.
        switch (eventType)
        {
            case 1: // add
                processAddEvent(uri, resourceType);
                break;
            case 2: // delete
                processDeleteEvent(uri, resourceType);
                break;
            case 3: // modify
                processModifyEvent(uri, resourceType);
                break;
            default:
                logger.log(Level.WARNING, "CDIVS0035W", Integer.valueOf(eventType)); //$NON-NLS-1$
                break;
        }
    }

    @Override
    public boolean doesNodeHaveChildren(String resourceType)
    {
        // The match ignores case, so "CIM:ISA95_AREA" returns true. A null type or one not in the
        // list returns false.
        String[] resourceClassesWithChildren = {"local:folder", "cim:ISA95_Enterprise", "cim:ISA95_Area", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
                "cim:ISA95_ProductionUnit"};
        
        for (int i = 0; i < resourceClassesWithChildren.length; i++)
        {
            if (resourceClassesWithChildren[i].equalsIgnoreCase(resourceType))
            {
                return true;
            }
        }
        return false;
        
    }

    @Override
    public void propagateEvent(String parentURI, String uri, String eventType, boolean hasChildren)
    {
        // hasChildren decides whether the background refresh also fetches and attaches the
        // sub-nodes.
        refreshRSMNodeAndPropagteEvent(parentURI, uri, eventType, hasChildren);
    }
 
    
    private void refreshRSMNodeAndPropagteEvent(String parentURI, String uri, String eventType, boolean hasChildren)
    {       
        try
        {
            // The work manager is looked up from RsmCache on every call. A failure to get it or to
            // start the work is logged and not reported to the caller, so that event is published
            // by no one.
            WorkManager wm = RsmCache.getInstance().getWorkManager();
            wm.startWork( new AsyncPublishModelChangeAction(parentURI, uri, eventType, hasChildren) );
        }
        catch(Exception e1)
        {
            logger.log(Level.SEVERE, "CDIVS0036E",e1);
        }
    }

    @Override
    public void processAddEvent(String uri, String resourceType)
    {
        
    }

    @Override
    public void processDeleteEvent(String uri, String resourceType)
    {
        
    }

    @Override
    public void processModifyEvent(String uri, String resourceType)
    {
        
    }
}
