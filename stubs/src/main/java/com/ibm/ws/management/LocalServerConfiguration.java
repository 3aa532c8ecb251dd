// Stand-in for the application server's administration and configuration services: the running program's own names and HTTP endpoint, from system properties.
package com.ibm.ws.management;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.exception.ConfigServiceException;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.QueryExp;

/**
 * A read-only configuration tree built from system properties (defaults in brackets):
 * suite.cell.name [SuiteCell], suite.node.name [SuiteNode], suite.server.name [server1],
 * suite.cluster.name [none: the server is in no cluster], suite.host.name [the local host name],
 * http.port [8080].
 * <pre>
 * Cell name
 *   Node name
 *     Server name, clusterName
 *     ServerIndex hostName
 *       ServerEntry serverName, serverType=APPLICATION_SERVER,
 *                   specialEndpoints = [NamedEndPoint endPointName=WC_defaulthost, endPoint -> EndPoint host, port]
 * </pre>
 */
public final class LocalServerConfiguration implements AdminService, ConfigService {

    /** Key property holding a configuration object's type. */
    public static final String TYPE_KEY = "type";

    /** Key property holding a configuration object's id. */
    public static final String ID_KEY = "id";

    private static final String DOMAIN = "config";

    private static LocalServerConfiguration instance;

    private final String cellName;
    private final String nodeName;
    private final String serverName;
    private final String clusterName;
    private final String hostName;
    private final int httpPort;

    private final Node root;
    private final Map<ObjectName, Node> byName = new HashMap<ObjectName, Node>();
    private int counter;

    public static synchronized LocalServerConfiguration getInstance() {
        if (instance == null) {
            instance = new LocalServerConfiguration();
        }
        return instance;
    }

    private LocalServerConfiguration() {
        cellName = System.getProperty("suite.cell.name", "SuiteCell");
        nodeName = System.getProperty("suite.node.name", "SuiteNode");
        serverName = System.getProperty("suite.server.name", "server1");
        String cluster = System.getProperty("suite.cluster.name");
        clusterName = cluster == null || cluster.trim().length() == 0 ? null : cluster.trim();
        String host = System.getProperty("suite.host.name");
        if (host == null) {
            try {
                host = InetAddress.getLocalHost().getHostName();
            } catch (Exception e) {
                host = "localhost";
            }
        }
        hostName = host;
        httpPort = Integer.getInteger("http.port", 8080).intValue();

        String cellPath = "cells/" + cellName;
        String nodePath = cellPath + "/nodes/" + nodeName;
        root = node(null, "Cell", cellPath);
        root.attributes.put("name", cellName);
        Node node = node(root, "Node", nodePath);
        node.attributes.put("name", nodeName);
        Node server = node(node, "Server", nodePath + "/servers/" + serverName);
        server.attributes.put("name", serverName);
        server.attributes.put("clusterName", clusterName);
        Node index = node(node, "ServerIndex", nodePath + "/serverindex");
        index.attributes.put("hostName", hostName);
        Node entry = node(index, "ServerEntry", nodePath + "/serverindex/" + serverName);
        entry.attributes.put("serverName", serverName);
        entry.attributes.put("serverType", "APPLICATION_SERVER");
        Node named = node(entry, "NamedEndPoint", nodePath + "/serverindex/" + serverName + "/WC_defaulthost");
        named.attributes.put("endPointName", "WC_defaulthost");
        Node endPoint = node(named, "EndPoint", nodePath + "/serverindex/" + serverName + "/WC_defaulthost/endPoint");
        endPoint.attributes.put("host", hostName);
        endPoint.attributes.put("port", Integer.valueOf(httpPort));
        named.attributes.put("endPoint", endPoint.name);
        List<ObjectName> specialEndpoints = new ArrayList<ObjectName>();
        specialEndpoints.add(named.name);
        entry.attributes.put("specialEndpoints", Collections.unmodifiableList(specialEndpoints));
    }

    private static final class Node {
        final String type;
        final ObjectName name;
        final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
        final List<Node> children = new ArrayList<Node>();

        Node(String type, ObjectName name) {
            this.type = type;
            this.name = name;
        }
    }

    private Node node(Node parent, String type, String id) {
        ObjectName name = objectName(type, id + "#" + type + "_" + (++counter));
        Node n = new Node(type, name);
        byName.put(name, n);
        if (parent != null) {
            parent.children.add(n);
        }
        return n;
    }

    private static ObjectName objectName(String type, String id) {
        try {
            return new ObjectName(DOMAIN + ":" + TYPE_KEY + "=" + type + "," + ID_KEY + "=" + ObjectName.quote(id));
        } catch (MalformedObjectNameException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Pattern for objects of a type; with a config id, for that one object. */
    public static ObjectName pattern(ObjectName configId, String type) {
        try {
            StringBuilder sb = new StringBuilder(DOMAIN).append(':');
            if (type != null) {
                sb.append(TYPE_KEY).append('=').append(type).append(',');
            }
            if (configId != null && configId.getKeyProperty(ID_KEY) != null) {
                sb.append(ID_KEY).append('=').append(configId.getKeyProperty(ID_KEY)).append(',');
            }
            return new ObjectName(sb.append('*').toString());
        } catch (MalformedObjectNameException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---- names of the running server

    public String getServerName() {
        return serverName;
    }

    public String getCellName() {
        return cellName;
    }

    public ObjectName getLocalServer() {
        try {
            return new ObjectName("server:type=Server,cell=" + cellName + ",node=" + nodeName + ",name=" + serverName
                    + ",process=" + serverName);
        } catch (MalformedObjectNameException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- configuration service

    public ObjectName[] resolve(Session session, String containmentPath) throws ConfigServiceException {
        if (containmentPath == null) {
            throw new ConfigServiceException("No containment path");
        }
        List<Node> current = Collections.singletonList(null);
        for (String segment : containmentPath.split(":")) {
            segment = segment.trim();
            if (segment.length() == 0) {
                continue;
            }
            int eq = segment.indexOf('=');
            String type = eq < 0 ? segment : segment.substring(0, eq).trim();
            String name = eq < 0 ? "" : segment.substring(eq + 1).trim();
            Set<Node> next = new LinkedHashSet<Node>();
            for (Node scope : current) {
                for (Node n : below(scope)) {
                    if (n.type.equals(type) && (name.length() == 0 || name.equals(n.attributes.get("name")))) {
                        next.add(n);
                    }
                }
            }
            current = new ArrayList<Node>(next);
        }
        ObjectName[] result = new ObjectName[current.size()];
        for (int i = 0; i < result.length; i++) {
            Node n = current.get(i);
            result[i] = n == null ? root.name : n.name;
        }
        return result;
    }

    public Object getAttribute(Session session, ObjectName configObject, String attributeName)
            throws ConfigServiceException {
        Node n = configObject == null ? null : byName.get(configObject);
        if (n == null) {
            throw new ConfigServiceException("No configuration object " + configObject);
        }
        return n.attributes.get(attributeName);
    }

    /**
     * expandReference is ignored in this stub: a reference attribute always comes back as the
     * stored ObjectName, unlike WebSphere, where true expands the reference.
     */
    public Object getAttribute(Session session, ObjectName configObject, String attributeName, boolean expandReference)
            throws ConfigServiceException {
        return getAttribute(session, configObject, attributeName);
    }

    public ObjectName[] queryConfigObjects(Session session, ObjectName scope, ObjectName pattern, QueryExp query)
            throws ConfigServiceException {
        Node from = null;
        if (scope != null) {
            from = byName.get(scope);
            if (from == null) {
                throw new ConfigServiceException("No configuration object " + scope);
            }
        }
        List<ObjectName> found = new ArrayList<ObjectName>();
        List<Node> candidates = below(from);
        if (from != null) {
            candidates.add(0, from);
        }
        // The query argument is ignored in this stub: only scope and pattern filter the result,
        // whereas WebSphere also applies the QueryExp.
        for (Node n : candidates) {
            if (pattern == null || pattern.apply(n.name)) {
                found.add(n.name);
            }
        }
        return found.toArray(new ObjectName[found.size()]);
    }

    public void discard(Session session) {
        // the configuration is read-only: a session holds no changes to throw away
    }

    /** All objects below scope (the whole tree when scope is null). */
    private List<Node> below(Node scope) {
        List<Node> out = new ArrayList<Node>();
        if (scope == null) {
            out.add(root);
            collect(root, out);
        } else {
            collect(scope, out);
        }
        return out;
    }

    private static void collect(Node n, List<Node> out) {
        for (Node c : n.children) {
            out.add(c);
            collect(c, out);
        }
    }
}
