/*
 * Runs against a graph that loadAGraph puts into the model server once for the whole class, built
 * by ModelManagementTest.plant with a pump named "Pump 1" under BASE. After all tests,
 * clearTheModelAndTheOntology removes that graph and the ontology. Each test makes HTTP calls
 * through Host, mostly signed in as iicreader or iicadmin, and checks the status code at the head
 * of the answer plus pieces of the body. The private request helper is used where a test must
 * choose the Accept header and see the content type.
 */
package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 081 and 082 over a loaded graph: the SPARQL protocol endpoint (/sparql, GET and POST, XML and JSON results, its
 * 400 and 500 answers) and its SOAP binding (SparqlService), the two model explorers and the model server's
 * administration back end.
 */
public class SparqlTest {

    /**
     * The loaded graph's name; PUMP and the North area seen in the explorer details are fragments
     * under it.
     */
    private static final String BASE = "http://example.com/models/explored";

    private static final String PUMP = BASE + "#Pump1";

    /**
     * Asks for the name of PUMP, so every endpoint that answers it should bind n to the single
     * literal "Pump 1".
     */
    private static final String QUERY = "SELECT ?n WHERE { <" + PUMP + "> <" + ModelManagementTest.CIM
        + "RSM_IdentifiedObject.name> ?n }";

    @BeforeClass
    public static void loadAGraph() throws Exception {
        ModelManagementTest.load(BASE, ModelManagementTest.plant(BASE, "Pump 1", true));
    }

    @AfterClass
    public static void clearTheModelAndTheOntology() throws Exception {
        ModelManagementTest.clear(BASE);
        ModelManagementTest.clearOntology();
    }

    @Test
    public void theEndpointAnswersXmlOrJsonToGetAndPost() throws Exception {
        String[] xml = request("GET", "/sparql?query=" + URLEncoder.encode(QUERY, "UTF-8"), null, "application/sparql-results+xml");
        assertEquals("200 application/sparql-results+xml", xml[0]);
        // rows parses the XML result; the first row's n binding is the pump's name.
        assertEquals("Pump 1", ModelManagementTest.rows(xml[1]).get(0).get("n"));

        String[] json = request("POST", "/sparql", "query=" + URLEncoder.encode(QUERY, "UTF-8"), "application/sparql-results+json");
        assertEquals("200 application/sparql-results+json", json[0]);
        // All whitespace is stripped first so the JSON's layout does not matter; that also turns
        // the literal "Pump 1" into "Pump1" in the expected text.
        assertTrue(json[1], json[1].replaceAll("\\s", "").contains("\"bindings\":[{\"n\":{\"type\":\"literal\",\"value\":\"Pump1\"}}]"));
    }

    @Test
    public void aQueryOverNamedGraphsIsMalformedAndABadQueryIsRefused() throws Exception {
        String q = "/sparql?query=" + URLEncoder.encode(QUERY, "UTF-8");
        // A default-graph-uri on GET and a named-graph-uri on POST are both answered 400 with
        // CDIMS0359E and the offending parameter's name in the body.
        String graphs = Host.call("GET", q + "&default-graph-uri=" + URLEncoder.encode(BASE, "UTF-8"), null, null, "iicreader");
        assertTrue(graphs, graphs.startsWith("400 CDIMS0359E") && graphs.contains("default-graph-uri"));
        graphs = Host.call("POST", "/sparql", "application/x-www-form-urlencoded",
            "query=" + URLEncoder.encode(QUERY, "UTF-8") + "&named-graph-uri=" + URLEncoder.encode(BASE, "UTF-8"), "iicreader");
        assertTrue(graphs, graphs.startsWith("400 CDIMS0359E") && graphs.contains("named-graph-uri"));

        // The query stops in the middle of a triple pattern; the endpoint answers it with 500 and
        // CDIMS0182E, not 400.
        String bad = Host.call("GET", "/sparql?query=" + URLEncoder.encode("SELECT ?n WHERE { ?s ?p", "UTF-8"), null, null, "iicreader");
        assertTrue(bad, bad.startsWith("500 CDIMS0182E"));
        // The same query sent without a user name must be refused with 401.
        assertTrue(Host.call("GET", q).startsWith("401 "));
    }

    @Test
    public void theSoapBindingAnswersAQueryResult() throws Exception {
        // ModelManagementTest.element builds the query element; the refused request below writes
        // it by hand, escaping only the angle brackets around the URIs.
        String answer = Host.call("POST", "/SparqlService", "text/xml; charset=UTF-8",
            "<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'><s:Body>"
            + "<p:query-request xmlns:p='http://www.w3.org/2007/SPARQL/protocol-types#'>" + ModelManagementTest.element("query", QUERY)
            + "</p:query-request></s:Body></s:Envelope>", "iicreader");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("query-result"));
        assertTrue(answer, answer.contains("http://www.w3.org/2007/SPARQL/results#") && answer.contains(">Pump 1</"));

        String refused = Host.call("POST", "/SparqlService", "text/xml; charset=UTF-8",
            "<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'><s:Body>"
            + "<p:query-request xmlns:p='http://www.w3.org/2007/SPARQL/protocol-types#'><query>" + QUERY.replace("<", "&lt;")
            + "</query><default-graph-uri>" + BASE + "</default-graph-uri></p:query-request></s:Body></s:Envelope>", "iicreader");
        // Over SOAP a default-graph-uri becomes a fault answered with 500, naming malformed-query
        // and the same CDIMS0359E code as the protocol endpoint's 400.
        assertTrue(refused, refused.startsWith("500 ") && refused.contains("malformed-query") && refused.contains("CDIMS0359E"));
    }

    @Test
    public void theExplorersAnswerTheirRootsAndAnInstancesDetails() throws Exception {
        String root = Host.call("GET", "/explorer/root", null, null, "iicreader");
        assertTrue(root, root.startsWith("200 [") && root.contains("Enterprise") && root.contains("Work equipment"));
        String details = Host.call("GET", "/explorer/details?item=" + URLEncoder.encode(PUMP, "UTF-8"), null, null, "iicreader");
        // Properties and associations by their labels.
        assertTrue(details, details.contains("{\"name\":\"RSM_IdentifiedObject.name\",\"value\":\"Pump 1\"}"));
        // For an association the target's URI is the name and the association's label is the
        // value, the reverse of a property's pair.
        assertTrue(details, details.contains("{\"name\":\"" + BASE + "#North\",\"value\":\"RSM_WorkEquipment.belongsTo_Area\"}"));

        // The regular explorer answers graphs, classes and instance details in its own JSON
        // shapes, keyed by id and uri.
        String graphs = Host.call("GET", "/regular/explorer/graph", null, null, "iicreader");
        assertTrue(graphs, graphs.contains("\"id\":\"" + BASE + "\""));
        String classes = Host.call("GET", "/regular/explorer/root", null, null, "iicreader");
        assertTrue(classes, classes.contains("\"uri\":\"" + ModelManagementTest.CIM + "RSM_WorkEquipment\""));
        details = Host.call("GET", "/regular/explorer/details?item=" + URLEncoder.encode(PUMP, "UTF-8"), null, null, "iicreader");
        assertTrue(details, details.contains("Pump 1") && details.contains(ModelManagementTest.CIM + "RSM_WorkEquipment\""));
    }

    @Test
    public void aRegularExplorerPageWithMoreToComeEndsItsRangeAtItsLastItem() throws Exception {
        // The pump's associations lead to North and Flow1: a page of one item has more to come.
        String pump = URLEncoder.encode(PUMP, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + "/regular/explorer/instance?type=association&uri="
            + pump + "&parent=" + pump + "&filter=All&graph=All").openConnection();
        // Asks for the first item only; the expected header ends at 0, the last item returned,
        // followed by the total the explorer reports.
        c.setRequestProperty("Range", "items=0-0");
        c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("iicreader:iicreader".getBytes("UTF-8")));
        // Reading a header sends the request, so no explicit connect is needed.
        assertEquals("items 0-0/100", c.getHeaderField("Content-Range"));
    }

    @Test
    public void theAdministrationBackEndListsGraphsAndRunsQueries() throws Exception {
        String graphs = Host.call("GET", "/server/listGraph/", null, null, "iicadmin");
        // listGraph is called as iicadmin and must list BASE, while the query below is accepted
        // from iicreader.
        assertTrue(graphs, graphs.startsWith("200 [") && graphs.contains("\"graph\":\"" + BASE + "\""));
        String answer = Host.call("POST", "/server/query", "application/x-www-form-urlencoded",
            "sparql=" + URLEncoder.encode(QUERY, "UTF-8"), "iicreader");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("<literal>Pump 1</literal>"));
        // Without a user name the administration listing is refused with 401.
        assertTrue(Host.call("GET", "/server/listGraph/").startsWith("401 "));
    }

    @Test
    public void theBackEndShowsNoTransactionForAnIdWithoutOneOrANonNumericId() throws Exception {
        for (String id : new String[] { "42", "abc" }) {
            // An id with no transaction and a non-numeric id both get 200 with an empty items
            // list; trim drops the body's trailing whitespace.
            assertEquals("200 {\"items\":[]}", Host.call("GET", "/server/transDetail?id=" + id, null, null, "iicadmin").trim());
        }
    }

    /** Sends a request signed in as iicreader, accepting the type; answers status and content type, and the body. */
    private static String[] request(String method, String path, String form, String accept) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Accept", accept);
        c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("iicreader:iicreader".getBytes("UTF-8")));
        // Only a POST carries a form; GET passes null and sends no body.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        // The status part joins code and content type, for example "200
        // application/sparql-results+xml".
        String status = c.getResponseCode() + " " + c.getContentType();
        // Codes of 400 and above are read from the error stream; the \A delimiter makes the
        // Scanner take the whole stream as one token, and an empty body gives "".
        java.util.Scanner body = new java.util.Scanner(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8")
            .useDelimiter("\\A");
        return new String[] { status, body.hasNext() ? body.next() : "" };
    }
}
