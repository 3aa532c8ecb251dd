// Stand-in for the application server's ServerName: the name of the running server.
package com.ibm.websphere.runtime;

import com.ibm.ws.management.LocalServerConfiguration;

public class ServerName {

    private ServerName() {
    }

    public static String getDisplayName() {
        return LocalServerConfiguration.getInstance().getServerName();
    }
}
