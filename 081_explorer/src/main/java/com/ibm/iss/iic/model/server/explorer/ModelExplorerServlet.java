package com.ibm.iss.iic.model.server.explorer;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJB;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBException;

/**
 * Servlet implementation class ModelExplorerServlet
 * This servlet implements the services needed for the Model Explorer
 */
public class ModelExplorerServlet
    extends HttpServlet
{

    /**
     * Source class name handed to the logger lookup and to every entering, exiting and logp call
     * below.
     */
    private static String CLASSNAME = ModelExplorerServlet.class.getName();

    public static final String  COPYRIGHT = "\n\n"
        + "Licensed Materials - Property of IBM\n\n"
        + "IBM Integrated Information Core PID 5724-Y59\n\n"
        + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
        + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with\n"
        + "IBM Corp.\n\n";

    /**
     * Resolves messages through the model server bundle. Each trace call below sits behind an
     * isLoggable(FINER) check, so the argument arrays and the toString() of large JSON trees are
     * built only when that level is enabled.
     */
    private static Logger       logger            = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

    private static final long serialVersionUID = 1L;

    /**
     * Container-injected bean through which every SPARQL query here runs; query returns the result
     * document as a string, which each caller hands to SparqlUtility.parseSparql before reading
     * bindings.
     */
    @EJB
    private ModelAccess         modelAccess;

    /**
     * Dispatches on the normalized path. root lists top-level classes; instance/... returns one
     * page of instances for the Range header; details returns the triples of the item parameter;
     * data returns the panel for a breadcrumb; any other path is read as count*host/path and
     * expanded into child nodes. ModelAccessException and JAXBException become a 500 carrying the
     * exception message plus a SEVERE log entry, while other exceptions propagate to the
     * container.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        final String METHOD = "doGet";

        String url = request.getRequestURL().toString();
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { url });
        }
        // Set before getWriter is called and before anything is written, since headers cannot
        // change once output is committed.
        response.setContentType("application/json");

        PrintWriter writer = response.getWriter();
        JSONArtifact r = null;
        // normalize url
        url = url.substring(url.indexOf("explorer/") + "explorer/".length());
        try {

            if (url.equals("root")) {
                r = getTreeRoot();
                r.serialize(writer);
            } else if (url.startsWith("instance")) {// retrieve resource
                String breadcrumb = request.getParameter("breadcrumb");
                List<String> params = getBreadcrumbList(breadcrumb);
                String uri = url.substring("instance/".length());
                uri = uri.substring(0, uri.length());

                if (!uri.startsWith("http://")) {
                    int i = uri.lastIndexOf("/");

                    uri = uri.substring(0, i) + "#" + uri.substring(i + 1);
                    uri = "http://" + uri;
                }
                // range: items=0-23
                String header = request.getHeader("Range");
                // Parses a header such as items=0-23. The text after '=' is 0-23, giving start 0
                // and end 23, and end - start becomes the LIMIT of the query.
                header = header.substring(header.indexOf('=') + 1);
                int start = Integer.parseInt(header.substring(0, header.indexOf('-')));
                int end = Integer.parseInt(header.substring(header.indexOf('-') + 1));

                JSONArray children = getInstances(uri, start, end, params);

                // With start 0 and end 23, a full page of 23 rows reports a total of 46, which
                // tells the client more rows may follow. A short page of 10 rows reports 10, the
                // exact end.
                int total = start + children.size();
                if (children.size() == end - start) {
                    total = end + (end - start);
                }
                // The reported range ends at start plus the rows actually returned, so the full
                // page above is sent as items 0-23/46.
                String contentRange = "items " + start + "-" + (start + children.size()) + "/" + total;
                response.addHeader("Content-Range", contentRange);
                children.serialize(writer);
            } else if (url.equals("details")) {// return details for instance
                // The item parameter is used as the full IRI, without the host/path conversion
                // applied in the other branches.
                String uri = request.getParameter("item");
                JSONArtifact jsonInstanceProperties = getDetails(uri);
                response.setContentType("application/json");
                jsonInstanceProperties.serialize(writer);
            } else if (url.equals("data")) {// return properties for instance

                String breadcrumb = request.getParameter("breadcrumb");
                List<String> params = getBreadcrumbList(breadcrumb);

                // $ref takes precedence over item when both are sent.
                String uri = request.getParameter("$ref");
                if (uri == null) {
                    uri = request.getParameter("item");
                }
                if (!uri.startsWith("http://")) {
                    uri = uri.substring(uri.indexOf('*') + 1);
                    int i = uri.lastIndexOf("/");

                    uri = uri.substring(0, i) + "#" + uri.substring(i + 1);
                    uri = "http://" + uri;
                }

                JSONArtifact jsonInstanceProperties = getResourcesProperties(uri, params);
                response.setContentType("application/json");
                jsonInstanceProperties.serialize(writer);
            } else {
                // populate children for first level breadcrumb
                String breadcrumb = request.getParameter("breadcrumb");
                String count = url.substring(0, url.indexOf("*"));
                String uri = url.substring(url.indexOf("*") + 1);

                int i = uri.lastIndexOf("/");

                uri = uri.substring(0, i) + "#" + uri.substring(i + 1);
                uri = "http://" + uri;

                JSONArtifact result = expandTreeNode(count, uri, url, breadcrumb);
                result.serialize(writer);
            }
            // Reached only when a branch completed; the error paths below answer with sendError
            // instead.
            writer.close();
        } catch (ModelAccessException maEx) {
            response.sendError(500, maEx.getMessage());
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, maEx.getMessage(), maEx);
        } catch (JAXBException e) {
            response.sendError(500, e.getMessage());
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
        }

    }

    /**
     * @param breadcrumb
     *            The breadcrumb trail from the client (a property on the eltS
     *            json store)
     * @return A list of classes which are needed for retrieve all of the entity
     *         data.
     */
    private List<String> getBreadcrumbList(String breadcrumb) {

        final String METHOD = "getBreadcrumbList";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { breadcrumb });
        }

        // Drops one trailing '/', so a breadcrumb ending in Pump/ is parsed like one ending in
        // Pump.
        if (breadcrumb.lastIndexOf('/') == breadcrumb.length() - 1) {
            breadcrumb = breadcrumb.substring(0, breadcrumb.length() - 1);
        }

        List<String> params = new ArrayList<String>();

        StringTokenizer tokens = new StringTokenizer(breadcrumb, "!");

        while (tokens.hasMoreTokens()) {
            String classUUID = tokens.nextToken();

            classUUID = classUUID.substring(classUUID.indexOf('*') + 1);
            int i = classUUID.lastIndexOf("/");

            classUUID = classUUID.substring(0, i) + "#" + classUUID.substring(i + 1);
            classUUID = "<http://" + escapeIri(classUUID) + ">";
            params.add(classUUID);

        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, params);
        }

        return params;
    }

    /**
     * Builds the top level of the tree: one expandable node per labelled owl:Class that has no
     * stereotype. A node is added only when isBoolean() on the parsed reply to an ASK for members
     * of that class is true. Each node's $ref doubles as its breadcrumb, and exceptions from the
     * bean or the parser are not caught here.
     */
    private JSONArtifact getTreeRoot()
        throws ModelAccessException, JAXBException {

        final String METHOD = "getTreeRoot";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD);
        }

        JSONArray children = new JSONArray();
        // A class with several labels yields several rows, and the map below keeps whichever label
        // arrives last.
        String sparqlQuery = "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n" + "PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"
            + "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n" + "SELECT ?uri ?label ?stereotype\n" + "WHERE{ \n"
            + "   ?uri rdf:type owl:Class ; \n" + "         rdfs:label ?label . \n"
            + " OPTIONAL { ?uri <http://langdale.com.au/2005/UML#hasStereotype>?stereotype . }\n" + "   } ";

        String returnString = modelAccess.query(sparqlQuery);
        Sparql sparqlResults = SparqlUtility.parseSparql(returnString);
        Results qResult = sparqlResults.getResults();
        // Keyed by class IRI, so duplicate rows for one class collapse to a single entry.
        Map<String, String> classes = new HashMap<String, String>();

        for (Result res : qResult.getResult()) {
            String newUri = null;
            String bstereotype = null;
            String label = null;
            for (Binding bind : res.getBinding()) {

                if (bind.getName().equals("uri")) {
                    newUri = bind.getUri();
                } else if (bind.getName().equals("label")) {
                    label = bind.getLiteral().getContent();
                } else if (bind.getName().equals("stereotype")) {
                    bstereotype = bind.getUri();
                }

            }
            if (bstereotype == null) {// Ignore all classes that carry a stereotype
                if (label == null)
                    label = newUri; // use URI if not defined
                classes.put(newUri, label);
            }
        }

        // Numbers only the nodes actually added, in HashMap iteration order, so a class's number
        // can change when the set of classes changes. That number is the count that later requests
        // carry.
        int iii = 0;
        for (Entry<String, String> e : classes.entrySet()) {
            // Sends one ASK per candidate class, asking whether anything is typed with it.
            String ask = "ASK { ?uri a <" + escapeIri(e.getKey()) + "> . } ";
            returnString = modelAccess.query(ask);
            sparqlResults = SparqlUtility.parseSparql(returnString);

            if (sparqlResults.isBoolean()) {
                JSONObject componentTreeObject = new JSONObject();
                children.add(componentTreeObject);
                componentTreeObject.put("children", true);
                componentTreeObject.put("label", e.getValue());
                componentTreeObject.put("type", "owlclass");
                String uri = e.getKey();
                uri = uri.replaceFirst("http://", "");
                uri = uri.replace("#", "/");
                uri = iii + "*" + uri;

                componentTreeObject.put("$ref", uri);
                // At the root the breadcrumb is just the node's own ref; children append to it
                // with '!'.
                componentTreeObject.put("breadcrumb", uri);
                iii++;
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, children);
        }
        return children;
    }

    /**
     * Appends {uri: ...} to instances for every resource typed with classUUID. Through the UNION,
     * it also appends every object of a triple whose predicate is classUUID, so one call lists
     * members of a class or values of a property. The query has no DISTINCT, so a resource matched
     * more than once is appended more than once.
     */
    private void getResourcesForClass(
            String classUUID,
            JSONArray instances)
        throws ModelAccessException, JAXBException {

        final String METHOD = "getResourcesForClass";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { classUUID, instances });
        }

        String sparqlQuery = "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n" + "PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"
            + "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n" + "SELECT ?uri \n" + "WHERE{ \n" + "     { ?uri rdf:type <"
            + escapeIri(classUUID) + "> . } \n" + "    UNION  { ?subject <" + escapeIri(classUUID) + ">  ?uri ." + "} \n" + "   }";

        String returnString = modelAccess.query(sparqlQuery);
        Sparql sparqlResults = SparqlUtility.parseSparql(returnString);
        Results qResult = sparqlResults.getResults();

        for (Result res : qResult.getResult()) {
            for (Binding bind : res.getBinding()) {

                if (bind.getName().equals("uri")) {
                    JSONObject child = new JSONObject();
                    child.put("uri", bind.getUri());
                    instances.add(child);
                }

            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }

    }

    /**
     * Adds one expandable owlclass child for each labelled rdfs:range of uri, appending to the
     * JSONArray stored under componentTreeObject's children key. That array must therefore exist
     * before the call, as expandTreeNode arranges, and a uri without range rows adds nothing.
     */
    private void getTreeNodeClassReferences(
            String count,
            String uri,
            JSONObject componentTreeObject,
            String breadcrumb)
        throws ModelAccessException, JAXBException {

        final String METHOD = "getTreeNodeClassReferences";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { count, uri, componentTreeObject, breadcrumb });
        }

        // Both variables are required by the pattern, so every row binds range and label and the
        // values read below never carry over from an earlier row.
        String sparqlQuery = "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n" + "PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"
            + "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n" + "SELECT ?label  ?range \n" + "WHERE{ \n" + "   <" + escapeIri(uri) + ">  \n"
            + "          rdfs:range   ?range . \n" + "    ?range  rdfs:label   ?label . \n" + "   }";

        String returnString = modelAccess.query(sparqlQuery);
        Sparql sparqlResults = SparqlUtility.parseSparql(returnString);
        Results qResult = sparqlResults.getResults();

        int i = 0;
        String foundUri = null;
        String label = null;
        for (Result res : qResult.getResult()) {
            for (Binding bind : res.getBinding()) {

                if (bind.getName().equals("range")) {
                    foundUri = bind.getUri();
                } else if (bind.getName().equals("label")) {
                    label = bind.getLiteral().getContent();
                }

            }
            JSONObject newNode = new JSONObject();

            String nodeUri = foundUri.replaceFirst("http://", "");
            nodeUri = nodeUri.replace("#", "/");
            nodeUri = count + "/" + i + "*" + nodeUri;
            newNode.put("label", label);
            newNode.put("$ref", nodeUri);
            newNode.put("type", "owlclass");
            // The child's breadcrumb is the parent's breadcrumb plus '!' and its own ref, which
            // getBreadcrumbList later splits back into the IRI chain.
            newNode.put("breadcrumb", breadcrumb + "!" + nodeUri);
            newNode.put("children", true);
            ((JSONArray) componentTreeObject.get("children")).add(newNode);
            i++;
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, componentTreeObject.toString());
        }

    }

    /**
     * Returns one page of the resources reached by the breadcrumb chain in params. Each resource
     * comes back as {id, uri}, where id is its absolute row position across all pages.
     */
    private JSONArray getInstances(
            String classUUID,
            int start,
            int end,
            List<String> params)
        throws ModelAccessException, JAXBException {

        final String METHOD = "getInstances";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { classUUID, start, end, params });
        }

        JSONArray instances = new JSONArray();

        String sparqQuery = "";

        int count = 0;
        // Links classes at even positions and properties at odd positions through numbered
        // variables. For [C0, P1, C2] this gives ?uri0 a C0, ?uri0 P1 ?uri1 and ?uri1 a C2,
        // leaving count at 1. For [C0, P1] it gives the first two patterns with count 1, and for
        // [C0] only ?uri0 a C0 with count 0.
        for (int i = 0; i < params.size(); i++) {
            if (i % 2 == 0) {
                sparqQuery += " ?uri" + count + " a " + params.get(i) + " . \n";
                if (i + 1 < params.size()) {
                    count++;
                }

            } else {
                sparqQuery += " ?uri" + (count - 1) + " " + params.get(i) + " ?uri" + (count) + " . \n";
            }
        }

        // Selects the last variable of the chain, so a chain ending in a property lists its
        // objects and one ending in a class lists members of that class along the path.
        sparqQuery =
            "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n" + "PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"
                + "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n" + "SELECT DISTINCT ?uri" + count + " \n" + "WHERE{ \n" + sparqQuery;

        sparqQuery += " } ";

        // OFFSET is left out for the first page, while LIMIT is always end - start. For example,
        // items=0-23 gives LIMIT 23, and items=23-46 gives OFFSET 23 LIMIT 23.
        if (start > 0) {
            sparqQuery += " OFFSET " + start;
        }
        sparqQuery += " LIMIT " + (end - start);

        String returnString = modelAccess.query(sparqQuery);
        Sparql sparqlResults = SparqlUtility.parseSparql(returnString);
        Results qResult = sparqlResults.getResults();

        // ids count up from start, one per result row, so rows on consecutive pages are numbered
        // without gaps.
        int i = start;
        for (Result res : qResult.getResult()) {
            for (Binding bind : res.getBinding()) {

                JSONObject child = new JSONObject();
                child.put("id", i);
                child.put("uri", bind.getUri());
                instances.add(child);
            }
            i++;
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, instances.toString());
        }
        return instances;

    }

    /**
     * Builds the panel data for a tree node: its id, the instances list from getResourcesForClass,
     * and types, properties and associations read from the triples whose subject getTypeForTree
     * picks from the breadcrumb. When getTypeForTree returns null, those three lists stay empty.
     * doGet passes the node's IRI as classUUID and the expanded breadcrumb as params.
     */
    private JSONArtifact getResourcesProperties(
            String classUUID,
            List<String> params)
        throws ModelAccessException, JAXBException {

        final String METHOD = "getResourcesProperties";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { classUUID, params });
        }

        JSONObject instance = new JSONObject();

        instance.put("id", classUUID);
        JSONObject types = new JSONObject();
        types.put("id", "types");
        instance.put("types", types);
        JSONArray items1 = new JSONArray();
        types.put("items", items1);

        JSONObject instances = new JSONObject();
        instances.put("id", "instances");
        instance.put("instances", instances);
        JSONArray instancesItems = new JSONArray();
        instances.put("items", instancesItems);

        getResourcesForClass(classUUID, instancesItems);

        JSONObject properties = new JSONObject();
        properties.put("id", "properties");
        instance.put("properties", properties);
        JSONArray propertiesItems = new JSONArray();
        properties.put("items", propertiesItems);

        JSONObject associations = new JSONObject();
        associations.put("id", "associations");
        instance.put("associations", associations);
        JSONArray associationsItems = new JSONArray();
        associations.put("items", associationsItems);

        String sparqlToFindAssociationsAndTypes;
        String type = getTypeForTree(params);
        if (type != null) {
            sparqlToFindAssociationsAndTypes = "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n" + "PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"
                + "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n" + "SELECT ?pred  ?obj ?label \n" + "WHERE{ ";

            sparqlToFindAssociationsAndTypes += type;
            sparqlToFindAssociationsAndTypes += " ?pred ?obj .\n OPTIONAL{ ?pred rdfs:label ?label . }}";

            String returnString = null;

            {
                returnString = modelAccess.query(sparqlToFindAssociationsAndTypes);
            }
            Sparql sparqlResults = SparqlUtility.parseSparql(returnString);
            Results qResult = sparqlResults.getResults();

            for (Result res : qResult.getResult()) {

                String pred = null;
                String objUri = null;
                String label = null;
                boolean isUri = false;
                // Each row binds pred and obj and may bind a label of pred. The variables are
                // reset per row, so an unlabelled predicate falls back to its IRI below.
                for (Binding bind : res.getBinding()) {

                    if (bind.getName().equals("pred")) {
                        pred = bind.getUri();
                    } else if (bind.getName().equals("obj")) {
                        // A non-null getUri marks a resource object; otherwise the object is read
                        // as a literal.
                        if (bind.getUri() != null) {
                            objUri = bind.getUri();
                            isUri = true;
                        } else {
                            objUri = bind.getLiteral().getContent();
                        }
                    } else if (bind.getName().equals("label")) {
                        label = bind.getLiteral().getContent();
                    }

                }
                // rdf:type objects go to types. Resource objects go to associations unless the
                // predicate is isDefinedBy, subClassOf or the stereotype predicate, and literal
                // objects go to properties.
                if (pred.equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#type")) {
                    JSONObject newTypeObject = new JSONObject();
                    newTypeObject.put("type", objUri);
                    items1.add(newTypeObject);
                } else {
                    if (isUri) {
                        if (pred.equals("http://www.w3.org/2000/01/rdf-schema#isDefinedBy") || pred.equals("http://www.w3.org/2000/01/rdf-schema#subClassOf")
                            || pred.equals("http://langdale.com.au/2005/UML#hasStereotype")) {
                            ;// hide these properties
                        } else {
                            JSONObject newAssociationObject = new JSONObject();
                            // Associations store the target IRI under name and the predicate
                            // label, or the predicate IRI when unlabelled, under value. Properties
                            // below put the label under name and the literal under value.
                            newAssociationObject.put("name", objUri);

                            if (label != null) {
                                newAssociationObject.put("value", label);
                            } else {
                                newAssociationObject.put("value", pred);
                            }
                            associationsItems.add(newAssociationObject);
                        }
                    } else {
                        JSONObject newPropertyObject = new JSONObject();
                        if (label != null) {
                            newPropertyObject.put("name", label);
                        } else {
                            newPropertyObject.put("name", pred);
                        }
                        newPropertyObject.put("value", objUri);
                        propertiesItems.add(newPropertyObject);
                    }
                }
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, instance.toString());
        }
        return instance;

    }

    private JSONArtifact getDetails(String classUUID)
        throws ModelAccessException, JAXBException {

        final String METHOD = "getDetails";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { classUUID });
        }

        JSONObject instance = new JSONObject();

        instance.put("id", classUUID);
        JSONObject types = new JSONObject();
        types.put("id", "types");
        instance.put("types", types);
        JSONArray items1 = new JSONArray();
        types.put("items", items1);

        JSONObject properties = new JSONObject();
        properties.put("id", "properties");
        instance.put("properties", properties);
        JSONArray propertiesItems = new JSONArray();
        properties.put("items", propertiesItems);

        JSONObject associations = new JSONObject();
        associations.put("id", "associations");
        instance.put("associations", associations);
        JSONArray associationsItems = new JSONArray();
        associations.put("items", associationsItems);

        String sparqlToFindAssociationsAndTypes;

        sparqlToFindAssociationsAndTypes = "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n" + "PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"
            + "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n" + "SELECT ?pred  ?obj ?label \n" + "WHERE{ <";

        sparqlToFindAssociationsAndTypes += escapeIri(classUUID);
        sparqlToFindAssociationsAndTypes += "> ?pred ?obj . \n OPTIONAL{ ?pred rdfs:label ?label . }}";

        String returnString = null;

        {
            returnString = modelAccess.query(sparqlToFindAssociationsAndTypes);
        }
        Sparql sparqlResults = SparqlUtility.parseSparql(returnString);
        Results qResult = sparqlResults.getResults();

        for (Result res : qResult.getResult()) {

            String pred = null;
            String objUri = null;
            String label = null;
            boolean isUri = false;
            for (Binding bind : res.getBinding()) {

                if (bind.getName().equals("pred")) {
                    pred = bind.getUri();
                } else if (bind.getName().equals("obj")) {
                    if (bind.getUri() != null) {
                        objUri = bind.getUri();
                        isUri = true;
                    } else {
                        objUri = bind.getLiteral().getContent();
                    }
                } else if (bind.getName().equals("label")) {
                    label = bind.getLiteral().getContent();
                }

            }
            if (pred.equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#type")) {
                JSONObject newTypeObject = new JSONObject();
                newTypeObject.put("type", objUri);
                items1.add(newTypeObject);
            } else {
                if (isUri) {
                    if (pred.equals("http://www.w3.org/2000/01/rdf-schema#isDefinedBy") || pred.equals("http://www.w3.org/2000/01/rdf-schema#subClassOf")
                        || pred.equals("http://langdale.com.au/2005/UML#hasStereotype")) {
                        ;// hide these properties
                    } else {
                        JSONObject newAssociationObject = new JSONObject();
                        newAssociationObject.put("name", objUri);

                        if (label != null) {
                            newAssociationObject.put("value", label);
                        } else {
                            newAssociationObject.put("value", pred);
                        }
                        associationsItems.add(newAssociationObject);
                    }
                } else {
                    JSONObject newPropertyObject = new JSONObject();
                    if (label != null) {
                        newPropertyObject.put("name", label);
                    } else {
                        newPropertyObject.put("name", pred);
                    }
                    newPropertyObject.put("value", objUri);
                    propertiesItems.add(newPropertyObject);
                }
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, instance.toString());
        }

        return instance;

    }

    /**
     * Maps each owl:Class that has an rdfs:subClassOf to all of its ancestors, found transitively.
     * Classes without any subClassOf triple are absent from the map.
     */
    private Map<String, List<String>> getSuperClasses()
        throws ModelAccessException, JAXBException {

        final String METHOD = "getSuperClasses";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD);
        }

        Map<String, List<String>> superClasses = new HashMap<String, List<String>>();

        String sparqlQuery =
            "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n" + "PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"
                + "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n" + "PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"
                + "SELECT ?uri  ?parent \n" + "WHERE{ \n" + "   ?uri  rdf:type owl:Class ; \n" + "          rdfs:subClassOf ?parent .  \n" + "   }";

        Map<String, List<String>> ownerMap = new HashMap<String, List<String>>();

        String returnString = modelAccess.query(sparqlQuery);
        Sparql sparqlResults = SparqlUtility.parseSparql(returnString);
        Results qResult = sparqlResults.getResults();

        for (Result res : qResult.getResult()) {
            String uri = null;
            String parent = null;
            for (Binding bind : res.getBinding()) {

                if (bind.getName().equals("uri")) {
                    uri = bind.getUri();
                } else if (bind.getName().equals("parent")) {
                    parent = bind.getUri();
                }

            }
            // ownerMap holds direct parents only, and a class with several parents collects one
            // entry per row.
            List<String> owners = ownerMap.get(uri);
            if (owners == null) {
                owners = new ArrayList<String>();
                ownerMap.put(uri, owners);
            }
            owners.add(parent);
        }

        // collect all transitive super classes of each class
        for (Entry<String, List<String>> e : ownerMap.entrySet()) {
            // Builds the closure on a copy. For A→B and B→C, A's list starts as [B], scanning B
            // adds C, and a second pass finds nothing new, leaving [B, C]. The index loop also
            // visits entries appended during the same pass, and the contains check ends cycles, so
            // with A→B and B→A the list for A becomes [B, A].
            List<String> classes = new ArrayList<String>(e.getValue());

            boolean found = false;
            do {
                found = false;
                for (int i = 0; i < classes.size(); i++) {
                    List<String> inFile = ownerMap.get(classes.get(i));
                    if (inFile != null) {
                        for (String parent : inFile) {
                            if (!classes.contains(parent)) {
                                classes.add(parent);
                                found = true;
                            }
                        }

                    }
                }
            } while (found);

            superClasses.put(e.getKey(), classes);

        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, superClasses);
        }
        return superClasses;
    }

    /**
     * Builds the object returned for an expanded path. Its id is the whole path, its label the
     * last segment, its type owlclass, and it carries the breadcrumb. Range classes are appended
     * first and associations second, and the association query may also replace the label and
     * type.
     */
    private JSONArtifact expandTreeNode(
            String count,
            String uri,
            String url,
            String breadcrumb)
        throws ModelAccessException, JAXBException {

        final String METHOD = "expandTreeNode";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { count, uri, url, breadcrumb });
        }

        JSONObject componentTreeObject = new JSONObject();
        componentTreeObject.put("id", url);
        // For 0/1*example.org/model/Pump the provisional label is Pump.
        componentTreeObject.put("label", url.substring(url.lastIndexOf('/') + 1));
        componentTreeObject.put("type", "owlclass");
        componentTreeObject.put("breadcrumb", breadcrumb);
        JSONArray children2 = new JSONArray();
        componentTreeObject.put("children", children2);

        // Both calls append to children2 through componentTreeObject, so their order fixes the
        // order of the child list.
        getTreeNodeClassReferences(count, uri, componentTreeObject, breadcrumb);
        getTreeNodeAssociationReferences(count, uri, componentTreeObject, breadcrumb);

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, componentTreeObject.toString());
        }
        return componentTreeObject;
    }

    /**
     * Adds one expandable connection child for each labelled object property whose domain is uri
     * or a superclass of uri. A property is kept only when checkAssociationReferences confirms
     * that the breadcrumb chain has a value for it. The same query fetches uri's own label, and
     * whether uri is linked to owl:ObjectProperty, and both overwrite the parent node's label and
     * type.
     */
    private void getTreeNodeAssociationReferences(
            String count,
            String uri,
            JSONObject componentTreeObject,
            String breadcrumb)
        throws ModelAccessException, JAXBException {

        final String METHOD = "getTreeNodeAssociationReferences";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { count, uri, componentTreeObject, breadcrumb });
        }

        String sparqlAssociations = "";

        int i2 = 0;

        // The first branch requires the property to appear as a predicate in at least one triple.
        // The i2 + 1 is concatenated as text, so with i2 at 0 the variables are ?uri0 and ?uri01.
        sparqlAssociations =
            "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n" + "PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"
                + "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n" + "PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"
                + "SELECT DISTINCT ?uri  ?label ?id_label ?id_type\n" + "WHERE{ \n" + sparqlAssociations
                + "    {?uri  rdf:type     owl:ObjectProperty ; \n" + "          rdfs:domain  <" + escapeIri(uri) + "> ; \n"
                + "          rdfs:label   ?label . \n" + "?uri" + i2 + " ?uri  ?uri" + i2 + 1 + " . \n" + "    } \n";

        // Queries every subclass pair in the model again on each expansion.
        Map<String, List<String>> superClasses = getSuperClasses();

        List<String> classes = superClasses.get(uri);
        if (classes != null) {
            for (String parent : classes) {
                // Each superclass adds a UNION branch for properties whose domain is that parent
                // and that are used by some subject typed as uri itself.
                sparqlAssociations +=
                "UNION  {?uri  rdf:type     owl:ObjectProperty ; \n          rdfs:domain  <" + escapeIri(parent) + "> ; \n"
                    + "          rdfs:label   ?label . \n" + "?uri" + i2 + " rdf:type <" + escapeIri(uri) + "> ; ?uri  ?uri" + i2 + 1 + " . \n" + "    }";

            }
        }

        // This last branch binds only id_label and possibly id_type, so its rows leave ?uri
        // unbound and never become children.
        sparqlAssociations += "UNION  { <" + escapeIri(uri) + ">  rdfs:label   ?id_label . \n " + "OPTIONAL { <" + escapeIri(uri) + ">  ?id_type   owl:ObjectProperty . }   \n}";
        sparqlAssociations += "  } ";

        String returnString = modelAccess.query(sparqlAssociations);
        Sparql sparqlResults = SparqlUtility.parseSparql(returnString);
        Results qResult = sparqlResults.getResults();

        i2 = 0;

        for (Result res : qResult.getResult()) {
            JSONObject newNode = new JSONObject();
            String nodeUri = null;
            String label = null;

            for (Binding bind : res.getBinding()) {

                if (bind.getName().equals("uri")) {
                    nodeUri = bind.getUri();
                } else if (bind.getName().equals("label")) {
                    label = bind.getLiteral().getContent();
                } else if (bind.getName().equals("id_label")) {
                    // Any row carrying id_label renames the parent node, and a bound id_type marks
                    // it as a connection.
                    componentTreeObject.put("label", bind.getLiteral().getContent());
                } else if (bind.getName().equals("id_type")) {
                    componentTreeObject.put("type", "connection");
                }

            }
            // DISTINCT merges identical rows from different UNION branches, so a property found
            // through both the class and a superclass costs one ASK here.
            if (nodeUri != null && checkAssociationReferences(breadcrumb, nodeUri)) {
                ((JSONArray) componentTreeObject.get("children")).add(newNode);

                // newNode is already in the children array, and the puts below fill that same
                // object.
                nodeUri = nodeUri.replaceFirst("http://", "");
                nodeUri = nodeUri.replace("#", "/");
                // Uses the same ref scheme as the class references. i2 restarts at 0, so a range
                // child and a connection child can share the count/index prefix while differing in
                // the host/path part.
                nodeUri = count + "/" + i2 + "*" + nodeUri;
                newNode.put("label", label);
                newNode.put("$ref", nodeUri);
                newNode.put("type", "connection");
                newNode.put("breadcrumb", breadcrumb + "!" + nodeUri);
                newNode.put("children", true);
                i2++;
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, componentTreeObject.toString());
        }
    }

    /**
     * Answers whether the resources at the end of the breadcrumb chain have any value for property
     * uri. It reuses the chain pattern of getInstances and adds ?uriN <uri> ?uri, where N is the
     * last chain variable. The result is isBoolean() of the parsed ASK reply.
     */
    private boolean checkAssociationReferences(
            String breadcrumb,
            String uri)
        throws ModelAccessException, JAXBException {

        final String METHOD = "checkAssociationReferences";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { breadcrumb, uri });
        }

        List<String> params = getBreadcrumbList(breadcrumb);

        String sparqQuery = "ASK { \n";

        int count = 0;
        // For a breadcrumb expanding to [C0], this yields ASK { ?uri0 a C0 . ?uri0 <uri> ?uri . }.
        for (int i = 0; i < params.size(); i++) {
            if (i % 2 == 0) {
                sparqQuery += " ?uri" + count + " a " + params.get(i) + " . \n";
                if (i + 1 < params.size()) {
                    count++;
                }

            } else {
                sparqQuery += " ?uri" + (count - 1) + " " + params.get(i) + " ?uri" + (count) + " . \n";
            }
        }
        sparqQuery += " ?uri" + count + " <" + escapeIri(uri) + "> ?uri . \n";
        sparqQuery += " }";

        String sparqlResults1 = modelAccess.query(sparqQuery);
        Sparql sparqlResults = SparqlUtility.parseSparql(sparqlResults1);
        boolean qResult = sparqlResults.isBoolean();

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, qResult);
        }

        return qResult;
    }

    /**
     * Percent-encodes the characters that may not appear inside a SPARQL IRI
     * reference (between '<' and '>').
     */
    private static String escapeIri(String iri) {
        // Null passes through unchanged.
        if (iri == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(iri.length());
        for (int i = 0; i < iri.length(); i++) {
            char c = iri.charAt(i);
            // Control characters, space and the listed delimiters become %XX with two uppercase
            // hex digits, for example space to %20 and '<' to %3C. Every encoded character is
            // below 0x80, so two digits always suffice, and all other characters, including
            // non-ASCII ones, are copied as is.
            if (c <= 0x20 || "<>\"{}|^`\\".indexOf(c) >= 0) {
                sb.append('%').append(String.format("%02X", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Picks the subject for the data panel from the breadcrumb chain. A chain with an odd number
     * of entries ends in a class, which is returned directly without a query. An even chain ends
     * in a property, which is returned only when the query below finds a row, and otherwise the
     * result is null.
     */
    private String getTypeForTree(List<String> params)
        throws ModelAccessException, JAXBException {

        final String METHOD = "getTypeForTree";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, params);
        }

        String result = null;

        String sparqQuery = "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n" + "PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"
            + "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n" + "SELECT ?type \n" + "WHERE{ \n";

        // For [C0, P1] the query becomes ?uri0 P1 ?uri1 . P1 rdfs:range ?type, so P1 is returned
        // only when it is used in some triple and has a range. Type patterns are added only for a
        // single-entry list.
        for (int i = 0; i < params.size(); i++) {
            if (i % 2 == 0) {// type
                if (params.size() == 1) // only param
                {
                    sparqQuery += " ?uri" + (i) + " a " + params.get(i) + " . \n";
                }
            } else {// range
                sparqQuery += " ?uri" + (i - 1) + " " + params.get(i) + " ?uri" + (i) + " . \n";
            }
        }

        // An odd length, for example [C0] or [C0, P1, C2], returns C0 or C2 respectively and skips
        // the query.
        if (params.size() % 2 != 0) {
            result = params.get(params.size() - 1);
            sparqQuery = null;
        } else {
            sparqQuery += params.get(params.size() - 1) + " rdfs:range ?type . ";

            sparqQuery += " } LIMIT 1";

            String sparqlResults1 = modelAccess.query(sparqQuery);
            Sparql sparqlResults = SparqlUtility.parseSparql(sparqlResults1);
            Results qResult = sparqlResults.getResults();

            // Any row with a binding is enough, and LIMIT 1 keeps the reply to a single row.
            for (Result res : qResult.getResult()) {
                if (res.getBinding().size() > 0) {
                    result = params.get(params.size() - 1);
                    break;
                }
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, result);
        }
        return result;
    }

}
