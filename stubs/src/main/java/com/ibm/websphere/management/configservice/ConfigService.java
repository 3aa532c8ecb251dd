// Stand-in for the application server's ConfigService: reads the configuration of the running program (implementation: com.ibm.ws.management.LocalServerConfiguration).
package com.ibm.websphere.management.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import javax.management.ObjectName;
import javax.management.QueryExp;

public interface ConfigService {

    /** Configuration objects on a containment path such as "Server=server1" or "Node=n:Server=s". */
    ObjectName[] resolve(Session session, String containmentPath) throws ConfigServiceException, ConnectorException;

    /** Value of an attribute; a reference to another configuration object comes back as its ObjectName. */
    Object getAttribute(Session session, ObjectName configObject, String attributeName)
            throws ConfigServiceException, ConnectorException;

    /** As getAttribute(Session, ObjectName, String); references always come back as ObjectNames. */
    Object getAttribute(Session session, ObjectName configObject, String attributeName, boolean expandReference)
            throws ConfigServiceException, ConnectorException;

    /** Configuration objects below scope (everywhere when null) of the type of the pattern. */
    ObjectName[] queryConfigObjects(Session session, ObjectName scope, ObjectName pattern, QueryExp query)
            throws ConfigServiceException, ConnectorException;

    /** Ends the session's workspace. */
    void discard(Session session) throws ConfigServiceException, ConnectorException;
}
