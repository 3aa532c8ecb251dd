// Stand-in for the application server's ConfigServiceHelper: builds the query pattern for configuration objects of one type.
package com.ibm.websphere.management.configservice;

import com.ibm.ws.management.LocalServerConfiguration;

import javax.management.ObjectName;

public class ConfigServiceHelper {

    private ConfigServiceHelper() {
    }

    /** Pattern matching configuration objects of the given type (and, when configId is given, its id). */
    public static ObjectName createObjectName(ObjectName configId, String type) {
        return LocalServerConfiguration.pattern(configId, type);
    }
}
