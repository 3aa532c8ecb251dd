/*
 * Runs one update of the PredictionDataCache singleton on its own thread, with entry and exit
 * trace logging around it. Calling start() runs the update in the background; a Thread cannot be
 * started twice, so each refresh needs a new instance.
 */
package com.ibm.iss.trans.service.util;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;

/**
 * Thread that will execute code to populate the prediction data cache
 */

public class CachingThread extends Thread {
    
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";
    
    ISSLogger logger = TPTLogger.singleton();
    
    @Override
    public void run() {
        String methodName = "run";
        logger.traceEntry(this, methodName);
        
        PredictionDataCache instance = PredictionDataCache.getInstance();
        instance.updatePredictionDataCache();
        
        logger.traceExit(this, methodName);
    }
}
