/*
 * Drives the running model server from outside, and checks each outcome with SPARQL queries. It
 * reaches the server through its SOAP services over HTTP, its JMS load queue, its admin back end,
 * its registration endpoints and a separate command-line client process. Loads, clears, exports
 * and rollbacks answer only a transaction id, which waitFor polls through getTransactionStatus
 * until a final status code appears. Query answers carry SPARQL results XML, which rows turns into
 * one map per result. All tests share one store, so each works under its own base URI, tank or
 * resource name and filters its queries by it. Tests that change a ModelMgmt setting put back the
 * old value in a finally block.
 */
package suite;

import static suite.SampleModel.element;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.Session;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.frameworks.industrial.config.ConfigurationProperties;
import com.ibm.frameworks.industrial.properties.IndFrwksPropertiesRemote;
import com.ibm.iss.iic.model.server.ejb.RemoteModelServer;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;

/**
 * The model server (057, 073-076, 086, 114) as its users call it: its SOAP services (signed in over HTTP Basic),
 * its load queue, the RDF store server's registration and the command-line client. Every load and clear goes
 * through the dispatcher to the RDF store server stand-in and back; the tests wait for the transaction.
 */
public class ModelServerTest {

    /**
     * The RDF namespace, used both as an XML namespace declaration and to form rdf:type IRIs in
     * SPARQL text (RDF + "type").
     */
    private static final String RDF = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

    /** The ontology every test's instances are checked against (the model server validates loads). */
    private static final String ONTOLOGY = "<rdf:RDF xmlns:rdf='" + RDF + "' xmlns:rdfs='http://www.w3.org/2000/01/rdf-schema#'"
        + " xmlns:owl='http://www.w3.org/2002/07/owl#'>"
        + "<owl:Ontology rdf:about='http://example.com/plant'/>"
        + "<owl:Class rdf:about='http://example.com/plant#Equipment'/>"
        + "<owl:Class rdf:about='http://example.com/plant#Pump'><rdfs:subClassOf rdf:resource='http://example.com/plant#Equipment'/></owl:Class>"
        + "<owl:Class rdf:about='http://example.com/plant#Tank'><rdfs:subClassOf rdf:resource='http://example.com/plant#Equipment'/></owl:Class>"
        + "<owl:DatatypeProperty rdf:about='http://example.com/plant#name'><rdfs:domain rdf:resource='http://example.com/plant#Equipment'/>"
        + "<rdfs:range rdf:resource='http://www.w3.org/2001/XMLSchema#string'/></owl:DatatypeProperty>"
        + "<owl:ObjectProperty rdf:about='http://example.com/plant#feeds'><rdfs:domain rdf:resource='http://example.com/plant#Equipment'/>"
        + "<rdfs:range rdf:resource='http://example.com/plant#Equipment'/></owl:ObjectProperty>"
        + "<owl:DatatypeProperty rdf:about='http://ibm.com/iss/iic/model#ResourceID'><rdfs:domain rdf:resource='http://example.com/plant#Equipment'/>"
        + "<rdfs:range rdf:resource='http://www.w3.org/2001/XMLSchema#string'/></owl:DatatypeProperty>"
        + "<owl:DatatypeProperty rdf:about='http://ibm.com/iss/iic/model#NamespaceSecurity.namespace'><rdfs:domain rdf:resource='http://example.com/plant#Equipment'/>"
        + "<rdfs:range rdf:resource='http://www.w3.org/2001/XMLSchema#string'/></owl:DatatypeProperty>"
        + "<owl:DatatypeProperty rdf:about='http://ibm.com/iss/iic/model#NamespaceSecurity.readRole'><rdfs:domain rdf:resource='http://example.com/plant#Equipment'/>"
        + "<rdfs:range rdf:resource='http://www.w3.org/2001/XMLSchema#string'/></owl:DatatypeProperty>"
        + "</rdf:RDF>";

    /**
     * Runs once before any test, because every later load is validated against this ontology;
     * aLoadOfAClassTheOntologyLacksFails shows that a load using a class absent from it ends
     * FAILED.
     */
    @BeforeClass
    public static void loadTheOntology() throws Exception {
        // The load answers only a transaction; transaction pulls out its id and waitFor maps the
        // final status to SUCCESS, FAILED or PARTIAL, or to a "still running" text that fails this
        // equality.
        assertEquals("SUCCESS", waitFor(transaction(manage("loadOwlContent",
            "<owlUri>http://example.com/plant.owl</owlUri>" + element("owl", ONTOLOGY) + "<fileFormat>RDF/XML</fileFormat>"))));
    }

    /** A graph of a pump feeding a tank, every subject under xml:base base (the loader reads it in double quotes). */
    private static String graph(String base) {
        return "<rdf:RDF xmlns:rdf='" + RDF + "' xmlns:p='http://example.com/plant#' xml:base=\"" + base + "\">"
            + "<p:Pump rdf:about='" + base + "#pump1'><p:name>Pump 1</p:name><p:feeds rdf:resource='" + base + "#tank1'/></p:Pump>"
            + "<p:Tank rdf:about='" + base + "#tank1'><p:name>Tank 1</p:name></p:Tank></rdf:RDF>";
    }

    private static String namesUnder(String base) {
        return "SELECT ?s ?n WHERE { ?s <http://example.com/plant#name> ?n . FILTER regex(str(?s), '^" + base + "#') } ORDER BY ?s";
    }

    @Test
    public void loadsAGraphQueriesItAndClearsIt() throws Exception {
        String base = "http://example.com/site1";
        // loadRdfString takes the graph's URI plus the RDF wrapped by element as its rdf
        // parameter; the query below runs only after the transaction reports SUCCESS.
        assertEquals("SUCCESS", waitFor(transaction(manage("loadRdfString", "<uri>" + base + "</uri>" + element("rdf", graph(base))))));

        // In each row the subject comes back as its URI and the name as its literal content, both
        // keyed by the variable name.
        List<Map<String, String>> rows = rows(access("query", element("sparql", namesUnder(base))));
        assertEquals(2, rows.size());
        assertEquals(base + "#pump1", rows.get(0).get("s"));
        assertEquals("Pump 1", rows.get(0).get("n"));
        assertEquals("Tank 1", rows.get(1).get("n"));
        // The store's reasoner adds what the ontology implies: both are equipment.
        assertEquals(2, rows(access("query", element("sparql", "SELECT ?s WHERE { ?s a <http://example.com/plant#Equipment> ."
            + " FILTER regex(str(?s), '^" + base + "#') }"))).size());

        // The clear is asynchronous like the load, so the emptiness check must wait for SUCCESS or
        // it could see the data before removal.
        assertEquals("SUCCESS", waitFor(transaction(manage("clear", "<xmlBase>" + base + "</xmlBase>"))));
        assertTrue(rows(access("query", element("sparql", namesUnder(base)))).isEmpty());
    }

    @Test
    public void aClearOfAUrnGraphKeepsAnotherUrnGraph() throws Exception {
        // Two URN bases that differ only before site10, so a clear that matched loosely on the
        // shared part would wrongly remove both.
        for (String base : new String[] { "urn:a:site10", "urn:b:site10" }) {
            assertEquals("SUCCESS", waitFor(transaction(manage("loadRdfString", "<uri>" + base + "</uri>" + element("rdf", graph(base))))));
        }
        assertEquals("SUCCESS", waitFor(transaction(manage("clear", "<xmlBase>urn:a:site10</xmlBase>"))));
        // Both names of the untouched urn:b graph remain, giving 2 rows.
        assertEquals(2, rows(access("query", element("sparql", namesUnder("urn:b:site10")))).size());
    }

    @Test
    public void aMalformedQueryIsASoapFault() throws Exception {
        // soap answers the HTTP status code, a space, then the body; this query is cut off, so the
        // server must answer 500 with a SOAP fault.
        String answer = soap("Access", "query", element("sparql", "SELECT ?s WHERE { ?s ?p "), "iicadmin");
        assertTrue(answer, answer.startsWith("500 "));
        assertTrue(answer, answer.contains("<faultstring>CDIMS0182E"));
    }

    @Test
    public void anUpdateChangesTheModel() throws Exception {
        String update = "INSERT DATA { <http://example.com/plant#tank9> <" + RDF + "type> <http://example.com/plant#Tank> ."
            + " <http://example.com/plant#tank9> <http://example.com/plant#name> 'Tank 9' . }";
        // The update's return element carries the results XML as escaped text, so the boolean is
        // matched in its escaped form instead of being parsed with rows.
        assertTrue(access("update", element("sparqlUpdate", update)).contains("&lt;boolean&gt;true&lt;/boolean&gt;"));
        List<Map<String, String>> rows = rows(access("query", element("sparql",
            "SELECT ?n WHERE { <http://example.com/plant#tank9> <http://example.com/plant#name> ?n }")));
        assertEquals("Tank 9", rows.get(0).get("n"));
    }

    @Test
    public void anUpdateOfTwoInsertDataOperationsInsertsBoth() throws Exception {
        // Each operation ends with a newline and has no separator, so the update text holds two
        // INSERT DATA operations one after the other.
        String update = "";
        for (String tank : new String[] { "tank10", "tank11" }) {
            update += "INSERT DATA { <http://example.com/plant#" + tank + "> <" + RDF + "type> <http://example.com/plant#Tank> . }\n";
        }
        assertTrue(access("update", element("sparqlUpdate", update)).contains("&lt;boolean&gt;true&lt;/boolean&gt;"));
        // 'tank1[01]$' matches only tank10 and tank11, so a count of 2 proves that both operations
        // were applied.
        assertEquals(2, rows(access("query", element("sparql", "SELECT ?s WHERE { ?s a <http://example.com/plant#Tank> ."
            + " FILTER regex(str(?s), 'tank1[01]$') }"))).size());
    }

    @Test
    public void anUpdateMaySetAnEmptyValue() throws Exception {
        String tank = "<http://example.com/plant#tank12>";
        insertTank(tank, "Tank 12");
        // One MODIFY removes the old name and inserts the empty literal; WHERE { } lets it run
        // with no pattern to match.
        String update = "MODIFY DELETE { " + tank + " <http://example.com/plant#name> 'Tank 12' }"
            + " INSERT { " + tank + " <http://example.com/plant#name> '' } WHERE { }";
        assertTrue(access("update", element("sparqlUpdate", update)).contains("&lt;boolean&gt;true&lt;/boolean&gt;"));
        // The empty literal comes back as a row whose name is "", not as a missing row, so get(0)
        // is safe here.
        assertEquals("", rows(access("query", element("sparql", "SELECT ?n WHERE { " + tank + " <http://example.com/plant#name> ?n }")))
            .get(0).get("n"));
    }

    @Test
    public void queriesCappedByMaxQuerySizeKeepTheirPlusAndPercentSigns() throws Exception {
        String tank = "<http://example.com/plant#tank14>";
        // The name contains '+' and '%', characters that URL form encoding treats specially.
        insertTank(tank, "C++ 50%");
        IndFrwksPropertiesRemote facade = PropertiesFacadeTest.facade();
        // Keeps the current value so the finally block can restore it; the setting is server-wide
        // and later tests would otherwise run with the lowered cap.
        String maxQuerySize = PropertiesFacadeTest.category(facade, "ModelMgmt").get("maxQuerySize");
        // Lowers maxQuerySize to 100 for the calls in the try block only.
        setting(facade, "maxQuerySize", "100");
        try {
            // Exactly one row means the literal 'C++ 50%' reached the store as written and matched
            // the inserted name.
            assertEquals(1, rows(access("query", element("sparql", "SELECT ?s WHERE { ?s <http://example.com/plant#name> 'C++ 50%' }"))).size());
            // an update's WHERE pattern is queried the same way
            assertTrue(access("update", element("sparqlUpdate", "MODIFY DELETE { ?s <http://example.com/plant#name> 'C++ 50%' }"
                + " INSERT { ?s <http://example.com/plant#name> 'C++ 60%' } WHERE { ?s <http://example.com/plant#name> 'C++ 50%' }"))
                .contains("&lt;boolean&gt;true&lt;/boolean&gt;"));
            // Reading the name back shows that the update's WHERE pattern found the subject and
            // replaced 50% with 60%.
            assertEquals("C++ 60%", rows(access("query", element("sparql", "SELECT ?n WHERE { " + tank
                + " <http://example.com/plant#name> ?n }"))).get(0).get("n"));
        } finally {
            // Restored even when an assertion above fails.
            setting(facade, "maxQuerySize", maxQuerySize);
        }
    }

    @Test
    public void aQueryNamingItsGraphKeepsItsPlusAndPercentSigns() throws Exception {
        String base = "http://example.com/site11";
        assertEquals("SUCCESS", waitFor(transaction(manage("loadRdfString", "<uri>" + base + "</uri>" + element("rdf", graph(base))))));
        // The FILTER combines &&, a '100%' literal and 1 + 1 = 2, so '&', '%' and '+' all appear
        // in a query that names its graph; 2 rows means the pump and the tank both passed.
        assertEquals(2, rows(access("query", element("sparql", "SELECT ?s FROM NAMED <" + base + "> WHERE { ?s <http://example.com/plant#name> ?n ."
            + " FILTER (regex(str(?s), '^" + base + "#') && ?n != '100%' && 1 + 1 = 2) }"))).size());
    }

    @Test
    public void aReadersQueryRewrittenForResourceSecurityKeepsItsPlusSign() throws Exception {
        String tank = "<http://example.com/plant#tank15>";
        insertTank(tank, "Tank 15");
        IndFrwksPropertiesRemote facade = PropertiesFacadeTest.facade();
        // Kept for restoring, as with maxQuerySize above.
        String enabled = PropertiesFacadeTest.category(facade, "ModelMgmt").get("resourceSecurityEnabled");
        setting(facade, "resourceSecurityEnabled", "true");
        try {
            // Sent as iicreader, so the query takes the reader path with resource security on;
            // FILTER (1 + 1 = 2) keeps a plus sign in the rewritten query.
            assertEquals("Tank 15", rows(soap("Access", "query", element("sparql", "SELECT ?n WHERE { " + tank
                + " <http://example.com/plant#name> ?n . FILTER (1 + 1 = 2) }"), "iicreader")).get(0).get("n"));
        } finally {
            setting(facade, "resourceSecurityEnabled", enabled);
        }
    }

    @Test
    public void aReaderWithoutTheReadRoleOfANamespaceWithAPercentEscapeSeesNothingOfIt() throws Exception {
        // The base holds a percent escape, and the same string is used both as the loaded graph's
        // URI and as the namespace literal below.
        String base = "http://example.com/site%2012";
        assertEquals("SUCCESS", waitFor(transaction(manage("loadRdfString", "<uri>" + base + "</uri>" + element("rdf", graph(base))))));
        // Gives the namespace a read role, site12Readers; the test expects iicreader, lacking that
        // role, to see none of the graph.
        assertTrue(access("update", element("sparqlUpdate", "INSERT DATA { <http://example.com/plant#security12> a <http://example.com/plant#Equipment> ;"
            + " <http://ibm.com/iss/iic/model#NamespaceSecurity.namespace> '" + base + "' ;"
            + " <http://ibm.com/iss/iic/model#NamespaceSecurity.readRole> 'site12Readers' . }")).contains("&lt;boolean&gt;true&lt;/boolean&gt;"));
        IndFrwksPropertiesRemote facade = PropertiesFacadeTest.facade();
        String enabled = PropertiesFacadeTest.category(facade, "ModelMgmt").get("graphSecurityEnabled");
        // Graph security is on only while the try block runs.
        setting(facade, "graphSecurityEnabled", "true");
        try {
            // Both a filtered listing of the graph and a direct lookup of its tank must come back
            // empty for the reader.
            assertTrue(rows(soap("Access", "query", element("sparql", namesUnder(base)), "iicreader")).isEmpty());
            assertTrue(rows(soap("Access", "query", element("sparql", "SELECT ?n WHERE { <" + base + "#tank1>"
                + " <http://example.com/plant#name> ?n }"), "iicreader")).isEmpty());
        } finally {
            setting(facade, "graphSecurityEnabled", enabled);
        }
    }

    @Test
    public void anAskWhosePatternHasNoVariablesIsTrueWhenItMatches() throws Exception {
        String tank = "<http://example.com/plant#tank16>";
        insertTank(tank, "Tank 16");
        String ask = "ASK { " + tank + " <http://example.com/plant#name> 'Tank 16' }";
        // Through SOAP the ASK result is escaped text inside the return element, so its boolean is
        // matched escaped.
        assertTrue(access("query", element("sparql", ask)).contains("&lt;boolean&gt;true&lt;/boolean&gt;"));
        // as another model server asks, for a named user
        String answer = ((RemoteModelServer) OpcUaServerTest.remote("ModelAccessImplRemote")).queryWithUsername(ask, "iicadmin");
        // The remote EJB call answers the results XML directly, so here the boolean is matched
        // unescaped.
        assertTrue(answer, answer.contains("<boolean>true</boolean>"));
    }

    @Test
    public void anExportGivesTheGraphsRdf() throws Exception {
        String base = "http://example.com/site2";
        assertEquals("SUCCESS", waitFor(transaction(manage("loadRdfString", "<uri>" + base + "</uri>" + element("rdf", graph(base))))));
        // The export is a transaction too; its id is kept because the export result is fetched by
        // that id.
        long export = transaction(manage("export", "<xmlBase>" + base + "</xmlBase>"));
        assertEquals("SUCCESS", waitFor(export));
        // getExportResult answers the RDF as the text of its return element; unescape checks for
        // 200 and extracts it.
        String rdf = unescape(manage("getExportResult", "<transactionId>" + export + "</transactionId>"));
        // The RDF must name the pump in a double-quoted rdf:about and carry the tank's name
        // literal.
        assertTrue(rdf, rdf.contains("rdf:about=\"" + base + "#pump1\"") && rdf.contains("Tank 1"));
    }

    @Test
    public void graphsAndOntologiesAreListedApart() throws Exception {
        String base = "http://example.com/site3";
        assertEquals("SUCCESS", waitFor(transaction(manage("loadRdfString", "<uri>" + base + "</uri>" + element("rdf", graph(base))))));
        List<String> graphs = new ArrayList<String>();
        // listGraph answers one row per graph, with a "graph" binding; the bindings are gathered
        // so contains can be checked.
        for (Map<String, String> row : rows(manage("listGraph", ""))) {
            graphs.add(row.get("graph"));
        }
        assertTrue(graphs.toString(), graphs.contains(base));
        // The ontologies' storage area is no graph.
        assertFalse(graphs.toString(), graphs.toString().contains("model/ontology"));
        assertEquals("plant.owl", rows(manage("listOwl", "")).get(0).get("uri"));
    }

    @Test
    public void aRollbackUndoesALoad() throws Exception {
        String base = "http://example.com/site4";
        // The load's id is kept because the rollback names it.
        long load = transaction(manage("loadRdfString", "<uri>" + base + "</uri>" + element("rdf", graph(base))));
        assertEquals("SUCCESS", waitFor(load));
        // rollbackTransaction names no SOAP action and its parameter is arg0.
        assertEquals("SUCCESS", waitFor(transaction(manage("rollbackTransaction", "<arg0>" + load + "</arg0>"))));
        // After the rollback succeeds, no names remain under the base.
        assertTrue(rows(access("query", element("sparql", namesUnder(base)))).isEmpty());
    }

    @Test
    public void aLoadOfAClassTheOntologyLacksFails() throws Exception {
        // Valve is not a class in ONTOLOGY, which declares only Equipment, Pump and Tank under
        // this namespace.
        String rdf = "<rdf:RDF xmlns:rdf='" + RDF + "' xmlns:p='http://example.com/plant#' xml:base=\"http://example.com/site5\">"
            + "<p:Valve rdf:about='http://example.com/site5#valve1'/></rdf:RDF>";
        long load = transaction(manage("loadRdfString", "<uri>http://example.com/site5</uri>" + element("rdf", rdf)));
        // The SOAP call still answers a transaction; the rejection shows only once it is
        // processed, as FAILED.
        assertEquals("FAILED", waitFor(load));
        // The status row is fetched once for the message and once for the check; its text must
        // carry the validation error code.
        assertTrue(status(load).toString(), status(load).toString().contains("CDIMS0328E"));
    }

    @Test
    public void aReaderMayQueryButNotLoad() throws Exception {
        // The reader role may use the Access service and gets 200.
        assertTrue(soap("Access", "query", element("sparql", "SELECT ?s WHERE { ?s ?p ?o } LIMIT 1"), "iicreader").startsWith("200 "));
        String answer = soap("Management", "loadRdfString", "<uri>http://example.com/site6</uri>"
            + element("rdf", graph("http://example.com/site6")), "iicreader");
        // A Management operation by the reader is refused inside SOAP, with 500 and Unauthorized,
        // not at the HTTP level.
        assertTrue(answer, answer.startsWith("500 ") && answer.contains("Unauthorized"));
        // Without a user the router answers 401 before any operation runs.
        assertTrue(Host.call("POST", "/iic_modelserver_ejb_HTTPRouter/ModelAccessWebService", "text/xml", "<x/>", null)
            .startsWith("401 "));
    }

    @Test
    public void rdfOnTheLoadQueueIsLoaded() throws Exception {
        String base = "http://example.com/site7";
        // The queue returns no transaction id, so the test can only poll the store until both
        // names appear.
        toTheLoadQueue(graph(base));
        // 30 second deadline; each pass queries, checks the deadline, then sleeps 200 ms.
        long end = System.currentTimeMillis() + 30000;
        while (rows(access("query", element("sparql", namesUnder(base)))).size() < 2) {
            assertTrue("the queued RDF was not loaded", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }

    @Test
    public void rdfWithAnEmptyCollectionOnTheLoadQueueIsLoadedForAnyServerType() throws Exception {
        String base = "http://example.com/site9";
        // The replace puts an empty rdf:parseType='Collection' feeds element inside the pump, and
        // the message carries SERVERTYPE sisco.
        toTheLoadQueue(graph(base).replace("</p:Pump>", "<p:feeds rdf:parseType='Collection'/></p:Pump>"), "sisco");
        long end = System.currentTimeMillis() + 30000;
        while (rows(access("query", element("sparql", namesUnder(base)))).size() < 2) {
            assertTrue("the queued RDF was not loaded", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }

    @Test
    public void aDeleteOnTheLoadQueueRemovesTheInstanceOfThatResourceId() throws Exception {
        String pump = "<http://example.com/plant#pump8>";
        // The ResourceID literal PUMP8 is what the queued delete names.
        assertTrue(access("update", element("sparqlUpdate", "INSERT DATA { " + pump + " <" + RDF + "type> <http://example.com/plant#Pump> ."
            + " " + pump + " <http://ibm.com/iss/iic/model#ResourceID> 'PUMP8' . }")).contains("&lt;boolean&gt;true&lt;/boolean&gt;"));
        // A delete is a text message of semicolon-separated key=value pairs, not RDF.
        toTheLoadQueue("action=delete;resource=PUMP8");
        // The delete's request to the store leaves with the listener's transaction, after its wait for the store's answer.
        long end = System.currentTimeMillis() + 90000;
        // Done when no triple has the pump as its subject; this deadline is 90 seconds, longer
        // than the other polls.
        while (!rows(access("query", element("sparql", "SELECT ?p WHERE { " + pump + " ?p ?o }"))).isEmpty()) {
            assertTrue("the instance was not deleted", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }

    @Test
    public void theAdminBackEndListsTheOntologiesByTheNameItsClearTakes() throws Exception {
        // Loads a second, small ontology so the test can list it and clear it without touching
        // plant.owl.
        assertEquals("SUCCESS", waitFor(transaction(manage("loadOwlContent", "<owlUri>http://example.com/valves.owl</owlUri>"
            + element("owl", "<rdf:RDF xmlns:rdf='" + RDF + "' xmlns:owl='http://www.w3.org/2002/07/owl#'><owl:Ontology"
            + " rdf:about='http://example.com/valves'/><owl:Class rdf:about='http://example.com/valves#Valve'/></rdf:RDF>")
            + "<fileFormat>RDF/XML</fileFormat>"))));
        // The admin back end answers JSON and names the ontology by its file name, valves.owl, not
        // by its full URI.
        String list = Host.call("GET", "/server/owllist/", null, null, "iicadmin");
        assertTrue(list, list.contains("\"uri\":\"valves.owl\""));
        // The clear takes that same file name and answers JSON with a transactionId.
        String cleared = Host.call("DELETE", "/server/owlclear?xmlBase=valves.owl", null, null, "iicadmin");
        // (?s) lets '.' span newlines, so the whole answer is replaced by the captured digits; for
        // ..."transactionId":"42"... this parses 42.
        assertEquals(cleared, "SUCCESS", waitFor(Long.parseLong(cleared.replaceFirst("(?s).*\"transactionId\":\"([0-9]+)\".*", "$1"))));
        // Once the clear succeeds, listOwl no longer names the ontology.
        assertFalse(manage("listOwl", "").contains("valves.owl"));
    }

    @Test
    public void theAdminBackEndRefusesToResubmitATransactionThatDoesNotExist() throws Exception {
        // The back end must answer 500 and report that this id does not exist.
        String answer = Host.call("POST", "/server/resubmit?transactionId=98", null, null, "iicadmin");
        assertTrue(answer, answer.startsWith("500 ") && answer.contains("Transaction 98 does not exist."));
    }

    @Test
    public void theStoreServerRegistersAndFindsTheDiscoveryDocuments() throws Exception {
        String discovery = Host.base() + "/rdfstore/discovery";
        // The form body is URL-encoded, so the discovery URL is encoded; the answer must be
        // exactly "200 ", a status with an empty body.
        assertEquals("200 ", Host.call("POST", "/jfs/registration", "application/x-www-form-urlencoded",
            "key=modelserver&secret=changed&discoveryService=" + java.net.URLEncoder.encode(discovery, "UTF-8"), null));
        // The registration is stored as ModelMgmt properties, with .0 on each key.
        Map<String, String> settings = PropertiesFacadeTest.category(PropertiesFacadeTest.facade(), "ModelMgmt");
        assertEquals("changed", settings.get("jfs.secret.0"));
        assertEquals(discovery, settings.get("jfs.discoveryService.0"));
        // A registration with only a key is refused with 400.
        assertTrue(Host.call("POST", "/jfs/registration", "application/x-www-form-urlencoded", "key=x", null).startsWith("400 "));

        // rootServices must link the registration resource by its relative name.
        String rootServices = Host.call("GET", "/jfs/rootservices");
        assertTrue(rootServices, rootServices.startsWith("200 ") && rootServices.contains("rdf:resource=\"registration\""));
        // An unknown path under /jfs answers 400.
        assertTrue(Host.call("GET", "/jfs/unknown").startsWith("400 "));
    }

    @Test
    public void theCommandLineClientQueriesTheRunningProgram() throws Exception {
        String base = "http://example.com/site8";
        assertEquals("SUCCESS", waitFor(transaction(manage("loadRdfString", "<uri>" + base + "</uri>" + element("rdf", graph(base))))));
        // The client reads its query from a file, so the query text is written to a temporary .rq
        // file in UTF-8.
        File query = File.createTempFile("query", ".rq");
        Files.write(query.toPath(), namesUnder(base).getBytes("UTF-8"));
        // Starts a separate JVM on the same classpath; http.port is Host.base with everything up
        // to the last colon removed, so a base ending in ":8080" gives 8080; the credentials go in
        // as JNDI system properties.
        Process client = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
            "-Dhttp.port=" + Host.base().replaceFirst(".*:", ""), "-Djava.naming.security.principal=iicadmin",
            "-Djava.naming.security.credentials=iicadmin", "standin.appclient.ClientContainer",
            "com.ibm.iss.iic.model.client.ModelAccessClient", "query", "-f", query.getPath())
            .redirectErrorStream(true).start();
        // With redirectErrorStream, stderr is merged into this stream; reading it to the end
        // before waiting means a full output pipe cannot stall the client.
        String out = read(client.getInputStream());
        // waitFor answers false if the client has not exited within 60 seconds.
        assertTrue(client.waitFor(60, TimeUnit.SECONDS));
        // The client's output is the failure message, so a nonzero exit shows what it printed.
        assertEquals(out, 0, client.exitValue());
        // The output may hold text before the results XML, so it is cut at "<?xml", which rows
        // then parses directly.
        List<Map<String, String>> rows = rows(out.substring(out.indexOf("<?xml")));
        assertEquals(2, rows.size());
        // ORDER BY ?s makes tank1 the second row.
        assertEquals(base + "#tank1", rows.get(1).get("s"));
    }

    /** Sends the text to the load queue, with the message property SERVERTYPE if one is given. */
    private static void toTheLoadQueue(String text, String... serverType) throws Exception {
        // The broker's port comes from the suite.broker.port system property.
        Connection c = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port")).createConnection();
        try {
            // A non-transacted session, so the send below takes effect at once, with no commit.
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            javax.jms.TextMessage message = s.createTextMessage(text);
            // Zero or more server types; each sets the same property, so with several the last one
            // wins.
            for (String type : serverType) {
                message.setStringProperty("SERVERTYPE", type);
            }
            // The queue is addressed by the name jms/modelLoadQueue.
            s.createProducer(s.createQueue("jms/modelLoadQueue")).send(message);
        } finally {
            // Closing the connection also closes its session and producer.
            c.close();
        }
    }

    /** Inserts the tank with its name through the Access service's update. */
    private static void insertTank(String tank, String name) throws Exception {
        assertTrue(access("update", element("sparqlUpdate", "INSERT DATA { " + tank + " <" + RDF + "type> <http://example.com/plant#Tank> ."
            + " " + tank + " <http://example.com/plant#name> '" + name + "' . }")).contains("&lt;boolean&gt;true&lt;/boolean&gt;"));
    }

    /**
     * Writes one ModelMgmt key through the properties facade; tests call it to set a value, then
     * again to restore the saved one.
     */
    private static void setting(IndFrwksPropertiesRemote facade, String key, String value) throws Exception {
        ConfigurationProperties property = new ConfigurationProperties();
        property.setCategory("ModelMgmt");
        property.setKeyname(key);
        property.setValue(value);
        facade.updateTheProperty(property);
    }

    // --- calls of the SOAP services and reading of their answers

    private static String manage(String operation, String parameters) throws Exception {
        // Management operations always go as iicadmin.
        return soap("Management", operation, parameters, "iicadmin");
    }

    private static String access(String operation, String parameters) throws Exception {
        // Access operations always go as iicadmin.
        return soap("Access", operation, parameters, "iicadmin");
    }

    /** Calls an operation of ModelAccessWebService or ModelManagementWebService; answers status code and body. */
    private static String soap(String service, String operation, String parameters, String user) throws Exception {
        // The operation element's namespace ends in the service name, so "Access" gives
        // .../ModelAccess/; parameters are placed raw inside it, so callers pass ready XML.
        String envelope = "<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'"
            + " xmlns:m='http://ibm.com/iss/iic/model/server/ejb/Model" + service + "/'><s:Body><m:" + operation + ">"
            + parameters + "</m:" + operation + "></s:Body></s:Envelope>";
        // The endpoint follows the same pattern, so "Access" posts to
        // /iic_modelserver_ejb_HTTPRouter/ModelAccessWebService.
        return Host.call("POST", "/iic_modelserver_ejb_HTTPRouter/Model" + service + "WebService",
            "text/xml; charset=UTF-8", envelope, user);
    }

    /** The text of the answer's return element (the SPARQL results XML, or what an operation returns). */
    private static String unescape(String answer) throws Exception {
        // Answers start with the status code and a space, so "200 " is four characters and
        // substring(4) is the body.
        assertTrue(answer, answer.startsWith("200 "));
        // getTextContent joins the text of the first return element with entities resolved,
        // turning the escaped results back into XML.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(answer.substring(4).getBytes("UTF-8")))
            .getElementsByTagName("return").item(0).getTextContent();
    }

    /** The rows of a SOAP answer or of SPARQL results XML, each binding's literal or URI by name. */
    private static List<Map<String, String>> rows(String answer) throws Exception {
        // Raw results XML, as the command-line client prints, starts with "<?xml" and is parsed as
        // is; anything else is treated as a SOAP answer.
        String sparql = answer.startsWith("<?xml") ? answer : unescape(answer);
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Result result : SparqlUtility.parseSparql(sparql).getResults().getResult()) {
            Map<String, String> row = new HashMap<String, String>();
            for (Binding binding : result.getBinding()) {
                // A URI binding gives its URI; any other binding gives its literal's content.
                row.put(binding.getName(), binding.getUri() != null ? binding.getUri() : binding.getLiteral().getContent());
            }
            rows.add(row);
        }
        return rows;
    }

    private static long transaction(String answer) throws Exception {
        // Operations that start a transaction answer one row with success and transactionId
        // bindings.
        Map<String, String> row = rows(answer).get(0);
        // The raw answer is the message, so a refusal shows its SOAP text.
        assertEquals(answer, "true", row.get("success"));
        return Long.parseLong(row.get("transactionId"));
    }

    private static Map<String, String> status(long transaction) throws Exception {
        return rows(manage("getTransactionStatus", "<transactionId>" + transaction + "</transactionId>")).get(0);
    }

    /** Waits for the transaction to end; answers SUCCESS, FAILED or PARTIAL. */
    private static String waitFor(long transaction) throws Exception {
        // Polls for up to 30 seconds, every 100 ms.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            String state = status(transaction).get("statusString");
            // Three status codes end a transaction, matched by prefix: the first maps to SUCCESS,
            // the second to FAILED, the third to PARTIAL; a null status counts as not ended.
            for (String done : new String[] { "CDIMS0137I", "CDIMS0139I", "CDIMS0333I" }) {
                if (state != null && state.startsWith(done)) {
                    return done.equals("CDIMS0137I") ? "SUCCESS" : done.equals("CDIMS0139I") ? "FAILED" : "PARTIAL";
                }
            }
            Thread.sleep(100);
        }
        // After the deadline, the text "still running: " plus the status row fails any equality
        // with SUCCESS and shows that status in the assertion message.
        return "still running: " + status(transaction);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // read answers -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(b)) > 0;) {
            out.write(b, 0, n);
        }
        // The client's output is decoded as UTF-8.
        return out.toString("UTF-8");
    }
}
