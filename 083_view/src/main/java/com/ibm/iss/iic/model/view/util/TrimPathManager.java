/*
 * Builds and serves trim path trees, which are class-to-class navigation paths, from configuration
 * entries in the distributed properties cache, and stores every node in the shared caching object.
 * initialize reads each configured path string and hands it to addTrimPath, which splits it on
 * "##" into alternating class and association tokens and builds or reuses nodes recursively
 * through buildNextNode. Each newly created node gets its datatype properties from SPARQL queries
 * against the model server, including properties inherited from superclasses found by
 * fillParentUri. After all paths are in, setLevelUnder records each node's depth below it, and the
 * getters then read nodes back from the caching object. The node id counter, the lazily looked-up
 * model server and its one-try flag are instance state that initialize resets before rebuilding.
 */
package com.ibm.iss.iic.model.view.util;

import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.iss.iic.model.view.dto.TrimPathNode;
import com.ibm.iss.iic.model.view.ejb.ModelViewConstants;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.xml.bind.JAXBException;

/**
 * getInstance keeps one shared instance, but the constructor is public, so other callers can
 * create separate managers, each with its own id counter and model server lookup state.
 */
public class TrimPathManager {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
    private static String CLASSNAME = TrimPathManager.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME, ModelViewConstants.MVM_MESSAGE_BUNDLE);

    /**
     * Store that owns every tree: roots by view id, nodes by id, parent URI lists by class URI,
     * and the load status; every read and write in this class goes through it.
     */
    RsmCachingObject cachingData = null;
    private static TrimPathManager instance = null;

    /**
     * Number of JNDI lookup attempts made by getModelServer; it is also reported in the log when
     * no model server is available.
     */
    public static final int retryNumber = 10;
    /**
     * Milliseconds slept after each failed lookup, so ten failures block the caller for 10 x 15000
     * ms = 150 seconds.
     */
    public static final int retryGap = 15000;

    /**
     * The Model Server
     * 
     */
    private ModelAccess modelServer = null;
    /** The distributed object cache for IIC properties */
    private DistributedObjectCache iicProperties;

    /**
     * Set as soon as a lookup starts, so later calls return the cached (possibly null) model
     * server without retrying; initialize sets it back to false so each reload gets one new
     * attempt.
     */
    private boolean tryModelServer = false;

    /**
     * Next id handed out by getNextId; it starts at 1 and initialize resets it to 1, so the first
     * root created after a reload gets id 1.
     */
    int currentMaxId = 1;

    public static synchronized TrimPathManager getInstance(ModelAccess modelServer, DistributedObjectCache iicProperties,
            RsmCachingObject cachingData) {
        // Synchronized lazy creation: the arguments are used only by the first call, and later
        // calls return the existing instance and ignore them.
        if (instance == null) {
            instance = new TrimPathManager(modelServer, iicProperties, cachingData);
        }
        return instance;
    }

    public TrimPathManager(ModelAccess modelServer, DistributedObjectCache iicProperties, RsmCachingObject cachingData) {
        this.modelServer = modelServer;
        this.iicProperties = iicProperties;
        this.cachingData = cachingData;
    }

    /**
     * initialize the viewpath
     * 
     */
    public void initialize() {
        final String METHOD = "initialize";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "initialize");
        }

        // Loads every configured path into view 1. The counter and lookup flag are reset first,
        // paths are added in the properties map's iteration order, and the first failing path
        // stops the loop so the remaining paths are skipped.
        currentMaxId = 1;
        tryModelServer = false;
        List<String> trimpaths = readTrimPathConfig();
        boolean noerror = true;
        for (String trimpath : trimpaths) {
            // addTrimPath returns false for an empty path, for a root whose class differs from the
            // existing root of view 1, or when a newly created root got no properties.
            if (!addTrimPath(1, trimpath)) {
                noerror = false;
                logger.logp(Level.WARNING, CLASSNAME, "initialize", "CDIAC0105E", new Object[] { trimpath });
                break;
            }
        }

        // Levels are computed only after the loop because each added path can deepen a subtree; a
        // view with no root passes null, which setLevelUnder accepts.
        setLevelUnder(getTree(1));

        // A path list that is empty, including when the properties never appeared in the cache,
        // leaves noerror true.
        cachingData.setViewPathLoadStatus(noerror);

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "initialize");
        }
    }

    /**
     * Get the root node of the view path
     * 
     * @param viewId
     * @return
     */
    public TrimPathNode getRoot(int viewId) {
        final String METHOD = "getRoot";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "getRoot", new Object[] { viewId });
        }

        // Callers receive a clone rather than the cached root, so changes to it do not reach the
        // stored tree; null means the view has no root.
        TrimPathNode root = cachingData.getViewPathRoot(viewId);
        if (root != null) {
            root = root.clone();
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "getRoot", root != null ? root.getClassUri() : null);
        }
        return root;
    }

    /**
     * Get the node tree under the root node of the view. The returned
     * TrpimPathNode object is for internal uses only, the caller should not modify it.
     * 
     * @param viewId
     * @return The node tree under the root node of the view
     */
    public TrimPathNode getTree(int viewId) {
        // Unlike getRoot, this returns the cached node itself, not a clone.
        return cachingData.getViewPathRoot(viewId);
    }

    /**
     * Get the node tree under the trim path node. If the input trim path node is a root node, get all. The returned
     * TrpimPathNode object is for internal uses only, the caller should not modify it.
     * 
     * @param viewId
     * @param trimNodeId
     *            Trim path node Id
     * @return The node tree under the input trim path node
     */
    public TrimPathNode getTree(int viewId, int trimNodeId) {
        return cachingData.getViewPathNode(viewId, trimNodeId);
    }

    /**
     * Get the next node along the trim path. The returned TrpimPathNode object is for internal uses only, the caller
     * should not modify it.
     * 
     * @param trimNodeId
     *            Trim path node id
     * @return The to-end trim path node of the input trim path node
     */
    public List<TrimPathNode> getForward(int viewId, int trimNodeId) {
        final String METHOD = "getForward";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "getForward", new Object[] { viewId, trimNodeId });
        }

        List<TrimPathNode> nodes = null;

        // Negative ids are rejected with a warning and give null; a node with no outgoing
        // associations also gives null rather than an empty list.
        if (viewId >= 0 && trimNodeId >= 0) {
            TrimPathNode currentNode = getTree(viewId, trimNodeId);
            if (currentNode != null) {
                List<TrimPathNode> nextNodes = currentNode.getToAssociatedNodes();
                if (nextNodes != null && !nextNodes.isEmpty()) {
                    nodes = new ArrayList<TrimPathNode>(nextNodes.size());
                    for (TrimPathNode nextNode : nextNodes) {
                        // Each next node is cloned, so callers never hold the cached children.
                        nodes.add(nextNode.clone());
                    }
                }
            }

        } else {
            logger.logp(Level.WARNING, CLASSNAME, METHOD, "");
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "getForward", nodes);
        }
        return nodes;
    }

    /**
     * Get the next node along the trim path. The returned TrpimPathNode object is for internal uses only, the caller
     * should not modify it.
     * 
     * @param viewId
     * @param trimNodeId
     * @param association
     * @return
     */
    public TrimPathNode getForward(int viewId, int trimNodeId, String association) {
        final String METHOD = "getForward";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "getForward", new Object[] { viewId, trimNodeId, association });
        }

        TrimPathNode node = null;

        if (viewId >= 0 && trimNodeId >= 0) {
            TrimPathNode currentNode = getTree(viewId, trimNodeId);
            // Association URIs and associated nodes are parallel lists filled together in
            // buildNextNode, so the index of the URI selects the node. With URIs [r, s, r] and
            // nodes [X, Y, Z], association r returns X, because indexOf finds the first match.
            List<String> associationUris = currentNode != null ? currentNode.getToAssociationUris() : null;
            if (associationUris != null && associationUris.contains(association)) {
                List<TrimPathNode> nextNodes = currentNode.getToAssociatedNodes();
                if (nextNodes != null) {
                    node = nextNodes.get(associationUris.indexOf(association));

                    if (node != null) {
                        node = node.clone();
                    }
                }
            }

        } else {
            logger.logp(Level.WARNING, CLASSNAME, METHOD, "");
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "getForward", node);
        }
        return node;
    }

    /**
     * Get the previous node along the trim path. The returned TrpimPathNode object is for internal uses only, the
     * caller should not modify it.
     * 
     * @param trimNodeId
     *            Trim path node ID
     * @return The from-end trim path node of the input trim path node
     */
    public TrimPathNode getReverse(int trimNodeId) {
        final String METHOD = "getReverse";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "getReverse", new Object[] { trimNodeId });
        }

        TrimPathNode node = null;

        // currently we don't support up-wards navigation

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "getReverse", node);
        }
        return node;
    }

    /**
     * Get the trimpath according to the type
     * 
     * @param type
     * @return
     */
    public TrimPathNode getTreeByType(String type) {
        // Lookup by type is delegated to the caching object and the result is not cloned.
        return cachingData.getViewPathNodeByType(type);
    }

    /**
     * addTrimPath --- add a new trim path into the trim tree
     * 
     * @param trimpath
     *            trim path configuration string
     * @return the result - true: add successful false: add failed
     */
    public boolean addTrimPath(int viewId, String trimpath) {
        // A path reads root##assoc1##class1##assoc2##class2 and so on. For
        // "cim:A##r##cim:B##s##cim:C" the tokens are [cim:A, r, cim:B, s, cim:C]: A is the root, B
        // hangs under A through r, and C under B through s. A trailing association with no class
        // after it, as in "cim:A##r", only ensures the root. The result reflects only the root's
        // property lookup, not that of deeper nodes.
        final String METHOD = "addTrimPath";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "addTrimPath", new Object[] { trimpath });
        }

        boolean result = true;

        if (trimpath == null || trimpath.isEmpty()) {
            result = false;
            logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIAC0106W");
        } else {
            String tokenizer[] = trimpath.split("##");
            String rootClassUri = tokenizer[0];
            int count = 0;

            // First part: get the known trimpath nodes
            TrimPathNode root = cachingData.getViewPathRoot(viewId);
            // The root class is compared as a plain string, so "cim:A" and its expanded namespace
            // form count as different classes.
            if (root != null && !root.getClassUri().equals(rootClassUri)) {
                // the view already has a root node of a different class
                result = false;
                logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIAC0107W");
            } else {
                if (root == null) {
                    int nextId = getNextId();
                    root = new TrimPathNode(nextId, rootClassUri);

                    // A root with no properties is still stored under both the view and its id;
                    // only the returned result turns false.
                    result = setPropertiesUri(root);

                    cachingData.putViewPathRoot(viewId, root);
                    cachingData.putViewPathNode(nextId, root);
                }

                // count now points at the first association token; each further step consumes one
                // association and one class token.
                count++;

                if (tokenizer.length > count) {
                    // In hard coding, there is no association label, so the label should be always an empty string
                    String toAssociationUri = tokenizer[count];
                    String toAssociationLabel = "";
                    count++;
                    if (tokenizer.length > count) {
                        buildNextNode(root, tokenizer, toAssociationUri, toAssociationLabel, count);
                    }
                }
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "addTrimPath", result);
        }

        return result;
    }

    private void buildNextNode(TrimPathNode lastNode, String tokenizer[], String lastAssociationUri,
            String lastAssociationLabel, int count) {
        // Walks one level per call: tokenizer[count] is the class for the node under lastNode,
        // reached through lastAssociationUri.
        String classUri = tokenizer[count];
        TrimPathNode currentNode = null;

        List<TrimPathNode> associatedNodeFromLastNode = lastNode.getToAssociatedNodes();
        List<String> associationUriFromLastNode = lastNode.getToAssociationUris();

        // An existing child is reused only when both its association URI and its class match, so
        // paths with a shared prefix merge. "A##r##B##s##C" followed by "A##r##B##t##D" gives one
        // B with two children, C through s and D through t.
        for (int i = 0; i < associatedNodeFromLastNode.size(); i++) {
            if (lastAssociationUri.equals(associationUriFromLastNode.get(i))
                    && classUri.equals(associatedNodeFromLastNode.get(i).getClassUri())) {
                currentNode = associatedNodeFromLastNode.get(i);
            }
        }

        if (currentNode == null) {
            int nextId = getNextId();

            currentNode = new TrimPathNode(nextId, classUri);
            setPropertiesUri(currentNode);

            cachingData.putViewPathNode(nextId, currentNode);

            // These four updates keep the URI, label and node lists of lastNode aligned by index,
            // which getForward with an association relies on; the label is always the empty string
            // here.
            lastNode.addToAssociationUris(lastAssociationUri);
            lastNode.addToAssociationLabels(lastAssociationLabel);
            lastNode.addToAssociatedNodes(currentNode);
            currentNode.setFromAssociationUri(lastAssociationUri);
        }

        count++;

        // The same stepping as in addTrimPath: if an association token remains with a class after
        // it, recursion continues from the node just found or created.
        if (tokenizer.length > count) {
            // In hard coding, there is no association label
            String toAssociationUri = tokenizer[count];
            String toAssociationLabel = "";
            count++;
            if (tokenizer.length > count) {
                buildNextNode(currentNode, tokenizer, toAssociationUri, toAssociationLabel, count);
            }
        }
    }

    private synchronized int getNextId() {
        // Synchronized so concurrent callers never receive the same id; the post-increment returns
        // the current value and then advances it.
        return currentMaxId++;
    }

    private void fillParentUri(String classUri, List<String> parentUriList) {
        final String METHOD = "fillParentUri";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "fillParentUri", new Object[] { classUri });
        }

        // A cim: prefix is expanded into the full namespace IRI so the URI fits inside angle
        // brackets in the query and matches the cache keys used for parents.
        if (classUri.startsWith("cim:")) {
            classUri = "http://iec.ch/TC57/CIM-generic#" + classUri.substring(4);
        }

        // Without a model server no ancestors are added, and the caller queries only the class
        // itself.
        ModelAccess modelServer = getModelServer();
        if (modelServer != null) {

            String sparqlString = "PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\n" + "PREFIX rdfs:<"
                    + "http://www.w3.org/2000/01/rdf-schema#" + ">\n" + "SELECT * WHERE{ <" + classUri + "> "
                    + "rdfs:subClassOf" + " " + "?parentUri }";

            String sparqlResult = "";

            try {
                // The direct parents of each class are cached, so a class is queried once across
                // calls; a class with no parents is never cached and is queried again every time.
                List<String> parents = cachingData.getViewPathParentUris(classUri);
                if (parents == null || parents.isEmpty()) {
                    sparqlResult = modelServer.query(sparqlString);
                    List<String> keys = new ArrayList<String>(1);
                    keys.add("parentUri");
                    Sparql sparql = null;
                    sparql = SparqlUtility.parseSparql(sparqlResult);
                    List<Map<String, String>> parentUriValues = SparqlUtility.getResultList(sparql, keys);

                    if (parentUriValues != null && parentUriValues.size() > 0) {
                        parents = new ArrayList<String>();
                        for (Map<String, String> parentUri : parentUriValues) {
                            String uri = parentUri.get("parentUri");
                            // A class can be returned in more than one row, so duplicates are
                            // dropped before caching.
                            if (!parents.contains((uri))) {
                                parents.add(uri);
                            }
                        }
                        cachingData.putViewPathParentUris(classUri, parents);
                    }
                }

                if (parents != null && parents.size() > 0) {
                    // recursively get all ancestral class properties
                    for (String uri : parents) {
                        // Each ancestor is added to the list only once, but the recursion still
                        // descends into it, so an ancestor shared by two branches is walked twice.
                        // For C subClassOf B subClassOf A, the list gains B and then A.
                        if (!parentUriList.contains(uri)) {
                            parentUriList.add(uri);
                        }
                        fillParentUri(uri, parentUriList);
                    }
                }
            } catch (ModelAccessException e) {
                logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIAC0109E", new Object[] { sparqlString, e.getMessage() });
                // Only the message is kept in the runtime exception, which propagates through
                // setPropertiesUri and addTrimPath to initialize, which does not catch it.
                throw new RuntimeException(e.getMessage());
            } catch (JAXBException e) {
                logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIAC0110E", new Object[] { sparqlResult, e.getMessage() });
                throw new RuntimeException(e.getMessage());
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "fillParentUri");
        }
    }

    private boolean setPropertiesUri(TrimPathNode node) {

        final String METHOD = "setPropertiesUri";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { node.getClassUri() });
        }

        boolean result = true;
        // Collects the datatype properties whose rdfs:domain is the node's class or any ancestor
        // and stores them on the node as parallel URI and label lists.
        String classUri = node.getClassUri();

        if (classUri.startsWith("cim:")) {
            classUri = "http://iec.ch/TC57/CIM-generic#" + classUri.substring(4);
        }

        ModelAccess modelServer = getModelServer();
        if (modelServer != null) {
            List<String> allUris = new ArrayList<String>();
            allUris.add(classUri);

            fillParentUri(classUri, allUris);

            String typeListStr = "";

            // One pattern per class joined with UNION. For [X, P] the text becomes "{ ?propUri
            // rdfs:domain <X> } UNION { ?propUri rdfs:domain <P> }".
            for (String uri : allUris) {
                if (typeListStr.isEmpty()) {
                    typeListStr = "{ ?propUri " + "rdfs:domain" + " <" + uri + "> }";
                } else {
                    typeListStr += " UNION { ?propUri " + "rdfs:domain" + " <" + uri + "> }";
                }
            }

            // DISTINCT applies to the property and label pair, so a property with two labels
            // yields two rows and appears twice in the lists.
            String sparqlString = "PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\n" + "PREFIX rdfs:<"
                    + "http://www.w3.org/2000/01/rdf-schema#" + ">\n" + "SELECT DISTINCT ?propUri ?label WHERE{\n" + typeListStr + "\n"
                    + " ?propUri a <http://www.w3.org/2002/07/owl#DatatypeProperty> ; " + " rdfs:label ?label ."
                    + "}";

            String sparqlResult = "";

            try {
                sparqlResult = modelServer.query(sparqlString);
                List<String> keys = new ArrayList<String>(2);
                keys.add("propUri");
                keys.add("label");
                Sparql sparql = null;
                sparql = SparqlUtility.parseSparql(sparqlResult);
                List<Map<String, String>> propUriValues = SparqlUtility.getResultList(sparql, keys);

                if (propUriValues != null && propUriValues.size() > 0) {
                    // Both lists are filled in the same loop, so index i of the labels names index
                    // i of the URIs.
                    List<String> propUris = new ArrayList<String>(propUriValues.size());
                    List<String> propUriLabels = new ArrayList<String>(propUriValues.size());
                    for (Map<String, String> prop : propUriValues) {
                        propUris.add(prop.get("propUri"));
                        propUriLabels.add(prop.get("label"));
                    }
                    node.setPropertiesUri(propUris);
                    node.setPropertiesLabel(propUriLabels);
                } else {
                    // If there are no properties for the class
                    if (logger.isLoggable(Level.FINE)) {
                        logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIAC0112I", new Object[] { classUri });
                    }

                    // A class with no datatype properties is not an error here; it is logged at
                    // FINE and only the result reports it.
                    result = false;
                }
            } catch (ModelAccessException e) {
                logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIAC0109E", new Object[] { sparqlString, e.getMessage() });
                result = false;

                throw new RuntimeException(e.getMessage());
            } catch (JAXBException e) {
                logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIAC0110E", new Object[] { sparqlResult, e.getMessage() });
                result = false;
                throw new RuntimeException(e.getMessage());
            }
        } else {
            // This branch runs when the lookup failed now or on an earlier call since the last
            // initialize; in the second case no new attempts were made.
            result = false;
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIAC0111E", new Object[] { retryNumber });
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, result);
        }

        return result;
    }

    private List<String> readTrimPathConfig() {
        final String METHOD = "readTrimPathConfig";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "readTrimPathConfig");
        }

        // Gathers the value of every key in the RSM category that starts with "mvmViewPath."; the
        // key suffixes are ignored.
        List<String> trimpaths = new ArrayList<String>();

        String categoryName = "RSM";

        // The cast requires the cached value to be a HashMap; any other type throws
        // ClassCastException.
        Map<String, String> properties = (HashMap<String, String>) iicProperties.get(categoryName);
        int count = 0;

        // The category is polled up to 120 times with one-second pauses, about two minutes; the
        // pause follows each get, including a successful one.
        while (properties == null && count < 120) {
            properties = (HashMap<String, String>) iicProperties.get(categoryName);
            count++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // do nothing
            }
        }

        if (properties != null) {
            // HashMap iteration order is unspecified, and this order decides both which paths load
            // before a failure and which ids nodes receive.
            for (String key : properties.keySet()) {
                if (key.startsWith("mvmViewPath.")) {
                    String value = properties.get(key);
                    trimpaths.add(value);
                }
            }
        } else {
            logger.logp(Level.SEVERE, CLASSNAME, "readTrimPathConfig", "CDIAC0113E");
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "readTrimPathConfig", trimpaths);
        }

        return trimpaths;

    }

    /**
     * getModelServer --- get The running node's RSM ModelServer bean instance
     * 
     * @return RSM Model Server bean instance
     */
    private ModelAccess getModelServer() {
        // A found model server is cached for the life of the instance. Otherwise one lookup round
        // runs per initialize: the JNDI name comes from the mvmModelServerJndiName property with a
        // default, and each attempt opens and closes its own context. Because the flag is set
        // before the lookup and the method is not synchronized, a concurrent caller during that
        // round gets null immediately.
        final String METHOD = "getModelServer";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, "getModelServer");
        }

        if (modelServer != null) {
            return modelServer;
        } else {
            // if we did not try to access the model server before, try it now
            if (!tryModelServer) {
                // set the flag first so the lookup is attempted only once
                tryModelServer = true;

                String ejbModelServerJndiName = getPPBProperty("mvmModelServerJndiName",
                        "com.ibm.iss.iic.model.server.ejb.ModelAccess");
                InitialContext context = null;
                int i = 0;
                // i++ < retryNumber runs exactly retryNumber attempts, with i from 0 to 9.
                while (i++ < retryNumber) {
                    try {
                        context = new InitialContext();
                        Object stub = context.lookup(ejbModelServerJndiName);
                        modelServer = (ModelAccess) PortableRemoteObject.narrow(stub, ModelAccess.class);
                        if (modelServer != null) {
                            // Breaking here skips the sleep, so a successful lookup is not
                            // delayed; the finally still closes the context.
                            break;
                        }
                    } catch (NamingException e) {
                        if (logger.isLoggable(Level.FINER)) {
                            logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIAC0114E");
                        }
                    } finally {
                        if (context != null) {
                            try {
                                context.close();
                            } catch (NamingException e) {
                                // ignore close failure
                            }
                            context = null;
                        }
                    }
                    try {
                        // The sleep follows every failed attempt including the last; an interrupt
                        // is logged and the loop goes on, and the thread's interrupt status is
                        // cleared by the exception.
                        Thread.sleep(retryGap);
                    } catch (InterruptedException e) {
                        logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIAC0115E");
                    }
                }
            } else {
                return modelServer;
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, "getModelServer");
        }

        return modelServer;
    }

    private int setLevelUnder(TrimPathNode tree) {
        // Post-order depth count: a leaf gets 0 and any other node gets one more than its deepest
        // child. For root with children B and D, and C under B, the levels are C=0, B=1, D=0,
        // root=2.
        int level = 0;
        if (tree != null) {
            // Leaf detection uses the association URI list while the loop walks the node list;
            // both are filled together, so they agree.
            if (tree.getToAssociationUris() == null || tree.getToAssociationUris().isEmpty()) {
                tree.setLevelUnder(level);
                return level;
            } else {
                for (TrimPathNode node : tree.getToAssociatedNodes()) {
                    int value = setLevelUnder(node);
                    if (value > level) {
                        level = value;
                    }
                }

                level++;
                tree.setLevelUnder(level);
                return level;
            }
        }

        return level;
    }

    /**
     * getPPBProperty
     * 
     * dynamically gets a property from the IIC configuration caching object
     * 
     * @param key
     *            - the configuration key name of the property required
     * @param defaultValue
     *            - the value to return if the property is not set
     * @return
     */
    private String getPPBProperty(String key, String defaultValue) {
        // Returns defaultValue when the RSM category never appears or lacks the key. It polls like
        // readTrimPathConfig and is called from getModelServer, so a missing category adds up to
        // 120 seconds before the first lookup attempt.
        String result = defaultValue;

        String categoryName = "RSM";

        Map<String, String> properties = (HashMap<String, String>) iicProperties.get(categoryName);
        int count = 0;
        while (properties == null && count < 120) {
            properties = (HashMap<String, String>) iicProperties.get(categoryName);
            count++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // do nothing
            }
        }

        if (properties != null) {
            String value = properties.get(key);
            if (value != null) {
                result = value;
            }
        }
        return result;
    }

}
