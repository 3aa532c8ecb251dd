package com.ibm.iss.asset.coop;

import com.ibm.iss.common.logger.ISSBaseLogger;

/**
 * This is the logger class specific to the Coop Asset and uses
 * the ISSBaseLogger
 *
 */


public class CoopLogger extends ISSBaseLogger
{
	/* Copyright */
	public static final String COPYRIGHT = "Coop_1.0\n\nLicensed Materials - Property of Example\n\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	/**	Source Component */
	private static final String COMPONENT = CoopLogger.class.getName();
	
	/**
	 * name of resource bundle
	 */
	private static final String RESOURCE_BUNDLE = "com.ibm.iss.asset.coop.resources.Messages"; //$NON-NLS-1$	

    // singleton
    private static CoopLogger singleton;

    /**
     * Construct the object and load the Resource Bundle required
     */
    protected CoopLogger()
    {  
        // The component name is this class's fully qualified name.
        super(COMPONENT, RESOURCE_BUNDLE);          
    }
    
    /**
     * Returns the shared logger, creating it on the first call and returning that same instance
     * afterwards.
     */
    public static CoopLogger singleton()
    {
        // The field is read once into a local, so the null check and the returned value refer to
        // the same instance.
        CoopLogger lObject = singleton;
        if (lObject == null)
        {
            lObject = new CoopLogger();
            singleton = lObject;   
        }
        return lObject;
    }

}
