// Stand-in for the application server's AdminService: names of the running server (implementation: com.ibm.ws.management.LocalServerConfiguration).
package com.ibm.websphere.management;

import javax.management.ObjectName;

public interface AdminService {

    String getCellName();

    /** Name of the running server, with key properties cell, node, name and process. */
    ObjectName getLocalServer();
}
