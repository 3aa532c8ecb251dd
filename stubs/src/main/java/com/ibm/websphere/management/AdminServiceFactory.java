// Stand-in for the application server's AdminServiceFactory: hands out the running program's AdminService.
package com.ibm.websphere.management;

import com.ibm.ws.management.LocalServerConfiguration;

public class AdminServiceFactory {

    private AdminServiceFactory() {
    }

    public static AdminService getAdminService() {
        return LocalServerConfiguration.getInstance();
    }
}
