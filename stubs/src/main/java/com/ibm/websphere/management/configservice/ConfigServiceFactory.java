// Stand-in for the application server's ConfigServiceFactory: hands out the running program's ConfigService.
package com.ibm.websphere.management.configservice;

import com.ibm.websphere.management.exception.AdminException;
import com.ibm.ws.management.LocalServerConfiguration;

import java.util.Properties;

public class ConfigServiceFactory {

    private ConfigServiceFactory() {
    }

    /** The configuration service of this process. */
    public static ConfigService getConfigService() {
        return LocalServerConfiguration.getInstance();
    }

    /** A configuration service over this process's configuration, whatever the properties ask for. */
    public static ConfigService createConfigService(boolean local, Properties properties) throws AdminException {
        return LocalServerConfiguration.getInstance();
    }
}
