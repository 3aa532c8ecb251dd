package com.ibm.iss.asset.permitting;

import com.ibm.iss.common.logger.ISSBaseLogger;
import com.ibm.iss.common.logger.ISSLogger;

/**
 * Class records log/trace entries for the Permitting component. <br/>
 * Obtain the shared logger instance with:
 * <pre>
 *   ISSLogger logger = PermittingLogger.singleton();
 * </pre>
 */
public class PermittingLogger extends ISSBaseLogger {
    public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of IBM\n\n\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

    //used for logging.
    private static final String COMPONENT = PermittingLogger.class.getName();
    private static final String RESOURCE_BUNDLE =
        "com.ibm.iss.asset.permitting.resources.Messages";
    /**
     * Shared instance returned by {@link #singleton()}.
     */
    private static ISSLogger singleton;

    /**
     * Protected, so only subclasses and classes in this package can construct one directly; other
     * callers go through singleton().
     */
    protected PermittingLogger() {
        // The component is this class's fully qualified name,
        // com.ibm.iss.asset.permitting.PermittingLogger, and it is paired with the Messages bundle
        // in the permitting resources package.
        super(COMPONENT, RESOURCE_BUNDLE);
    }

    /**
     * Returns the shared ISSLogger instance, creating it on first use.
     */
    public static ISSLogger singleton() {
        if (singleton == null) { // lazily created, not synchronized
            singleton = new PermittingLogger();
        }

        return singleton;
    }
}
