package com.ibm.iss.trans.common.logging;

import com.ibm.iss.common.logger.ISSBaseLogger;

/**
 * Logger of the transportation components. Its messages (CIHIT...) come from the bundle
 * com.ibm.iss.trans.resources.TransMessages.
 */
public class TransCommonLogger extends ISSBaseLogger {

    static final String RESOURCE_BUNDLE = "com.ibm.iss.trans.resources.TransMessages";

    protected TransCommonLogger(String component) {
        super(component, RESOURCE_BUNDLE);
    }
}
