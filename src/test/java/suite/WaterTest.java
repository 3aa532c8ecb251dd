/*
 * Checks the water application's command-line tools, its KML servlet and its asset navigation
 * model against a running program, its model server and its database. Shared fixtures are built
 * lazily by synchronized helpers. modelLoaded puts the ontologies, the generated pipe network and
 * the meters into the model server once. modelSynced also runs the ETL command once to fill the
 * WIH tables, and generatedKml asks the servlet once for a KML file that later tests reuse. Each
 * load is a SOAP call whose transaction is polled until it completes, and @AfterClass clears the
 * two ontologies again.
 */
package suite;

import static suite.SampleModel.element;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.AfterClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDF;
import com.ibm.iss.water.wih.beans.MeasurementValue;
import com.ibm.iss.water.wih.navmodel.AssetModel;
import com.ibm.iss.water.wih.navmodel.AssetNode;
import com.ibm.iss.water.wih.navmodel.AssetTableCollection;
import com.ibm.iss.water.wih.util.KMLGenerator;
import com.ibm.iss.water.wih.util.data.KML2CSV;
import com.ibm.iss.water.wih.util.data.RDFGenerator;
import com.ibm.tivoli.rest.navmodel.NavCollection;
import com.ibm.usmi.console.navigator.model.INavCollectionSelection;
import com.ibm.usmi.console.navigator.model.INavModel;
import com.ibm.usmi.console.navigator.model.INavNode;
import com.ibm.usmi.console.navigator.model.INavTask;
import com.ibm.usmi.console.navigator.model.NavModelRegistry;
import com.ibm.usmi.console.navigator.model.NavTaskAdapter;

/**
 * 006, 109: the water application's tools (RDFGenerator, KML2CSV, KMLGenerator, ETLUtil), its KML servlet and its
 * asset navigation model with the 10-second poll, over a pipe network and two flow meters loaded into the model
 * server.
 */
public class WaterTest {

    /**
     * Namespace of the RSM_ and ISO15926_ classes and properties the meter RDF is written in and
     * the generated pipe RDF is read through.
     */
    private static final String CIM = "http://iec.ch/TC57/CIM-generic#";
    /**
     * Namespace of the asset classes; type() and meter() append a local name, so WIH + "WaterMain"
     * is the class P1 must carry.
     */
    private static final String WIH = "http://www.ibm.com/water/wih#";

    /** The pipe assets: two pipes and three junctions; each pipe joins two junctions. */
    static final String ASSETS = "name,type,location\n" + "P1,WaterMain,\"42.3601,-71.0589\"\n"
        + "P2,WaterMain,\"42.3611,-71.0570\"\n" + "J1,Junction,\"42.3605,-71.0580\"\n"
        + "J2,Junction,\"42.3620,-71.0560\"\n" + "J3,Junction,\"42.3590,-71.0600\"\n";
    /**
     * One "pipe,junction" row per link; each pipe appears twice, and each row becomes one
     * connection node, e.g. "P1,J1" gives the node named P1-J1.
     */
    static final String LINKS = "P1,J1\nP1,J3\nP2,J1\nP2,J2\n";
    /** The lines of the pipe network's placemarks, pipe and junction of each link (longitude first), sorted. */
    static final List<String> LINES = Arrays.asList("-71.0560,42.3620 -71.0570,42.3611",
        "-71.0570,42.3611 -71.0580,42.3605", "-71.0580,42.3605 -71.0589,42.3601", "-71.0589,42.3601 -71.0600,42.3590");

    /** The assets' types, an ontology of the city's own beside the application's (006's wih.owl). */
    static final String TYPES = "<rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'"
        + " xmlns:rdfs='http://www.w3.org/2000/01/rdf-schema#' xmlns:owl='http://www.w3.org/2002/07/owl#'>"
        + "<owl:Ontology rdf:about='http://cityName/types'/>" + type("WaterMain", "WIH_Pipeline_Asset", "Water main")
        + type("Junction", "WIH_Pipeline_Asset", "Junction") + type("FlowMeter", "WIH_SensorMeter_Asset", "Flow meter")
        + "</rdf:RDF>";

    /** Two flow meters with a flow measurement each: FM1 in the zone Downtown, FM2 south-west of it. */
    static final String METERS = "<rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#' xmlns:cim='" + CIM + "'"
        + " xmlns:wih='" + WIH + "' xml:base=\"http://cityName/meters\">" + meter("FM1", "42.3603,-71.0580")
        + meter("FM2", "42.3500,-71.0700") + "</rdf:RDF>";

    /**
     * Builds one owl:Class in the WIH namespace as a subclass of parent; the label "Flow meter" is
     * the text later expected as FM1's asset type.
     */
    private static String type(String name, String parent, String label) {
        return "<owl:Class rdf:about='" + WIH + name + "'><rdfs:subClassOf rdf:resource='" + WIH + parent + "'/>"
            + "<rdfs:label>" + label + "</rdfs:label></owl:Class>";
    }

    /**
     * Emits four resources per meter: the meter with its name and location link, the location, its
     * Flow measurement in l/s, and that measurement's value whose alias is name + "##Flow", e.g.
     * "FM1##Flow" as the ETL test expects.
     */
    private static String meter(String name, String location) {
        // Every derived resource appends a suffix to this id, e.g. FM1 gives the ids ending
        // "#FM1.Location", "#FM1.Flow" and "#FM1.Flow.Value".
        String id = "http://cityName#" + name;
        return "<wih:FlowMeter rdf:about='" + id + "'><rdf:type rdf:resource='" + WIH + "WIH_SensorMeter_Asset'/>"
            + "<cim:RSM_IdentifiedObject.name>" + name + "</cim:RSM_IdentifiedObject.name>"
            + "<cim:RSM_PhysicalEntity.has_Location rdf:resource='" + id + ".Location'/></wih:FlowMeter>"
            + "<cim:RSM_GeoSpacial rdf:about='" + id + ".Location'><cim:RSM_GeoSpacial.InternalLocation>" + location
            + "</cim:RSM_GeoSpacial.InternalLocation></cim:RSM_GeoSpacial>"
            + "<cim:RSM_Measurement rdf:about='" + id + ".Flow'><cim:RSM_IdentifiedObject.name>Flow</cim:RSM_IdentifiedObject.name>"
            + "<cim:RSM_Measurement.associatedTo_physicalEntity rdf:resource='" + id + "'/>"
            + "<cim:RSM_Measurement.UOM>l/s</cim:RSM_Measurement.UOM></cim:RSM_Measurement>"
            + "<cim:RSM_MeasurementValue rdf:about='" + id + ".Flow.Value'><cim:RSM_IdentifiedObject.name>Flow value"
            + "</cim:RSM_IdentifiedObject.name><cim:RSM_MeasurementValue.IsA_Measurement rdf:resource='" + id + ".Flow'/>"
            + "<cim:RSM_UnnamedObject.alias>" + name + "##Flow</cim:RSM_UnnamedObject.alias></cim:RSM_MeasurementValue>";
    }

    /**
     * Set by modelLoaded only after all four loads succeed; read and written only inside
     * synchronized static methods.
     */
    private static boolean loaded;
    /**
     * Set once the first ETL run exited with status 0, so later callers skip the run.
     */
    private static boolean synced;
    /**
     * The file the servlet wrote on the first renew=1 request; null until generatedKml first
     * succeeds.
     */
    private static File kml;

    /**
     * Files.write creates the file or truncates an existing one, so reusing a directory replaces
     * earlier contents.
     */
    private static File file(File dir, String name, String content) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * RDFGenerator's main on the two pipe files; it runs on the JDK's own XSLT processor (set as its command in the
     * README does), whose output indentation it configures.
     */
    static File generateRdf(File dir, String assets, String links) throws Exception {
        // Only the path is built here; whether the file exists afterwards is what the refusal test
        // checks.
        File rdf = new File(dir, "pipes.rdf");
        String property = "javax.xml.transform.TransformerFactory";
        // The previous value, possibly null, is kept so the finally block can restore it.
        String factory = System.getProperty(property);
        // TransformerFactory.newInstance consults this system property first, so the generator's
        // transforms run on the JDK's built-in XSLTC implementation.
        System.setProperty(property, "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl");
        try {
            // Arguments: assets CSV, links CSV, output path, the prefix the ids are built from (P1
            // becomes "#P1" under it), and a name.
            RDFGenerator.main(new String[] { file(dir, "assets.csv", assets).getPath(),
                file(dir, "links.csv", links).getPath(), rdf.getPath(), "http://cityName", "cityName" });
        } finally {
            // Restores the property even when main throws, so later code in the JVM gets its usual
            // factory again.
            if (factory == null) {
                System.clearProperty(property);
            } else {
                System.setProperty(property, factory);
            }
        }
        return rdf;
    }

    /** The water vocabulary, the city's asset types, RDFGenerator's pipe network and the meters, in the model server. */
    static synchronized void modelLoaded() throws Exception {
        // Load order matters: the vocabulary first, then the city's types that subclass it, then
        // the instance data typed by both.
        if (!loaded) {
            // wih.owl comes from the classpath and is loaded under the URI "wih.owl", the same key
            // clearTheOntologies removes it by.
            String vocabulary = read(new File(WaterTest.class.getResource("/com/ibm/iss/water/wih/util/data/wih.owl").toURI()));
            load("loadOwlContent", "<owlUri>wih.owl</owlUri>" + element("owl", vocabulary) + "<fileFormat>RDF/XML</fileFormat>");
            load("loadOwlContent", "<owlUri>cityName-types.owl</owlUri>" + element("owl", TYPES) + "<fileFormat>RDF/XML</fileFormat>");
            // The pipe network is regenerated into a fresh temporary directory rather than read
            // from a stored file.
            String pipes = read(generateRdf(Files.createTempDirectory("water").toFile(), ASSETS, LINKS));
            load("loadRdfString", "<uri>http://cityName</uri>" + element("rdf", pipes));
            // The meters go in under a URI of their own, matching the xml:base in METERS.
            load("loadRdfString", "<uri>http://cityName/meters</uri>" + element("rdf", METERS));
            // Reached only when no load threw, so after a failure the next caller repeats all four
            // loads.
            loaded = true;
        }
    }

    /** The ontologies loaded here go again (the model server lists the ontologies in the order they came). */
    @AfterClass
    public static synchronized void clearTheOntologies() throws Exception {
        // Clears only if this JVM loaded them, and the city types before wih.owl, the reverse of
        // their load order.
        if (loaded) {
            load("clearOwlByUri", "<ontologyUri>cityName-types.owl</ontologyUri>");
            load("clearOwlByUri", "<ontologyUri>wih.owl</ontologyUri>");
        }
    }

    /** ETLUtil's command against the running program (in a JVM of its own: it exits on failure); its output. */
    static String etl(String user) throws Exception {
        // Uses the cityName prefix, under which the pipes and both meters were loaded.
        return etl(user, "http://cityName");
    }

    static String etl(String user, String prefix) throws Exception {
        // Runs in a child JVM on this JVM's classpath. It passes the user@localhost address, this
        // program's port, the database host and port (the port from the suite.db2.port property),
        // the database credentials and the RDF prefix.
        Process etl = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
            "com.ibm.iss.water.wih.util.ETLUtil", user + "@localhost", port(), "localhost",
            System.getProperty("suite.db2.port"), "db2inst1", "secret", prefix).redirectErrorStream(true).start();
        // Reads the merged stdout and stderr to end of stream before waiting, so the child cannot
        // block on a full output pipe.
        String out = new String(readAll(etl.getInputStream()), StandardCharsets.UTF_8);
        // Bounded wait; if the child is still running after 60 s, the assertion fails.
        assertTrue(etl.waitFor(60, TimeUnit.SECONDS));
        // Result is the exit code, a space and the output, e.g. "0 Inserting …", so callers test
        // startsWith("0 ").
        return etl.exitValue() + " " + out;
    }

    static synchronized void modelSynced() throws Exception {
        // The ETL reads the model, so the model must be loaded first.
        modelLoaded();
        if (!synced) {
            // synced is set only after a status-0 run, so a failed run is retried by the next
            // caller.
            assertTrue(etl("iicreader:iicreader").startsWith("0 "));
            synced = true;
        }
    }

    /** KMLGetter's answer to ?renew=1 and the file it wrote. */
    static synchronized File generatedKml() throws Exception {
        // The first caller makes the servlet write the file; later callers and tests share that
        // same File.
        if (kml == null) {
            modelLoaded();
            String answer = Host.call("GET", "/water_wih_asset_service_web/KMLGetter?renew=1");
            String prefix = "200 New pipenetwork KML file generated as ";
            // The answer starts with the HTTP status and a space; on success the remainder after
            // this fixed prefix is the path of the written file.
            assertTrue(answer, answer.startsWith(prefix));
            kml = new File(answer.substring(prefix.length()));
        }
        return kml;
    }

    private static String port() throws Exception {
        // The greedy ".*:" removes everything up to the last colon, so a base ending in ":9080"
        // yields "9080"; the result is the port only when the base ends with it.
        return Host.base().replaceFirst(".*:", "");
    }

    /** Calls an operation of the model server's ModelManagementWebService as iicadmin; answers status and body. */
    private static String manage(String operation, String parameters) throws Exception {
        // The operation becomes the body element in the ModelManagement namespace. The parameters
        // are inserted verbatim, so they must already be well-formed XML for that element.
        return Host.call("POST", "/iic_modelserver_ejb_HTTPRouter/ModelManagementWebService", "text/xml; charset=UTF-8",
            "<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/' xmlns:m='http://ibm.com/iss/iic/model/server/ejb/"
                + "ModelManagement/'><s:Body><m:" + operation + ">" + parameters + "</m:" + operation + "></s:Body></s:Envelope>",
            "iicadmin");
    }

    /** A load by the model server, waited for until its transaction succeeds. */
    private static void load(String operation, String parameters) throws Exception {
        String answer = manage(operation, parameters);
        // The transaction id sits as escaped markup after an XMLSchema#long type, e.g.
        // "…XMLSchema#long&quot;&gt;42&lt;…" gives "42"; (?s) lets ".*" cross line breaks. If
        // there is no match, replaceFirst returns the whole answer unchanged.
        String transaction = answer.replaceFirst("(?s).*XMLSchema#long(&quot;|\")&gt;(\\d+)&lt;.*", "$2");
        // Gives the load 30 seconds to complete.
        long end = System.currentTimeMillis() + 30000;
        // Starts from the load's own answer, so an answer already holding CDIMS0137I needs no
        // polling.
        String status = answer;
        while (!status.contains("CDIMS0137I") && System.currentTimeMillis() < end) {
            // Stops at once, with the status as message, when the answer holds CDIMS0139I instead
            // of waiting out the deadline.
            assertFalse(status, status.contains("CDIMS0139I"));
            Thread.sleep(100);
            status = manage("getTransactionStatus", "<transactionId>" + transaction + "</transactionId>");
        }
        // After the deadline the last status must hold CDIMS0137I, otherwise it fails with that
        // status.
        assertTrue(status, status.contains("CDIMS0137I"));
    }

    private static byte[] readAll(java.io.InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // InputStream.read returns -1 at end of stream and never 0 for a non-empty buffer, so ">
        // 0" ends exactly at the end.
        for (int n; (n = in.read(b)) > 0;) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    /** The lines of the placemarks of a KML file, each from its smaller point (the ends' order is the model's), sorted. */
    private static List<String> lines(File kml) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(kml);
        NodeList coordinates = doc.getElementsByTagName("coordinates");
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < coordinates.getLength(); i++) {
            // Expects exactly two "lon,lat" points separated by one space; sorting them as strings
            // fixes an order independent of the model's. E.g. "-71.0589,42.3601 -71.0580,42.3605"
            // becomes "-71.0580,42.3605 -71.0589,42.3601", because '0' sorts before '9'.
            String[] ends = coordinates.item(i).getTextContent().split(" ");
            Arrays.sort(ends);
            lines.add(ends[0] + " " + ends[1]);
        }
        // Every placemark must carry exactly one coordinates element, so no placemark goes
        // unchecked.
        assertEquals(coordinates.getLength(), doc.getElementsByTagName("Placemark").getLength());
        // Sorting makes the comparison with LINES independent of placemark order.
        Collections.sort(lines);
        return lines;
    }

    private static Connection database() throws Exception {
        return DriverManager.getConnection(Start.DATABASE, "sa", "");
    }

    /**
     * Returns the first column of each row as a string, in query order; try-with-resources closes
     * the result set, statement and connection in reverse order.
     */
    private static List<String> column(String sql) throws Exception {
        List<String> values = new ArrayList<String>();
        try (Connection c = database(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
            while (rs.next()) {
                values.add(rs.getString(1));
            }
        }
        return values;
    }

    private static AssetTableCollection assets(String... parms) throws Exception {
        INavModel model = NavModelRegistry.getInstance().getNavModel("ASSET");
        // The parameter strings, such as zones=["Downtown"], are handed to the collection
        // unchanged.
        return (AssetTableCollection) model.getCollection("ds", "assets", parms);
    }

    private static List<String> ids(AssetTableCollection collection) throws Exception {
        List<String> ids = new ArrayList<String>();
        for (INavNode node : collection.getAllNodes()) {
            // Every node must be an AssetNode with an RDFID property, otherwise the cast or
            // getValue call throws.
            ids.add((String) ((AssetNode) node).getProperty("asset.PROPERTY.RDFID").getValue());
        }
        // Sorted so the assertions do not depend on the collection's order.
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void rdfGeneratorTurnsThePipeFilesIntoAConnectedPipeNetwork() throws Exception {
        File rdf = generateRdf(Files.createTempDirectory("water").toFile(), ASSETS, LINKS);
        Model model = ModelFactory.createDefaultModel();
        // A null base is enough because the generated RDF uses absolute resource URIs.
        model.read(new FileInputStream(rdf), null);

        Resource p1 = model.getResource("http://cityName#P1");
        // Each pipe must carry both the generic pipeline class and its own CSV type.
        assertTrue(p1.hasProperty(RDF.type, model.getResource(WIH + "WIH_Pipeline_Asset")));
        assertTrue(p1.hasProperty(RDF.type, model.getResource(WIH + "WaterMain")));
        assertEquals("42.3601,-71.0589", p1.getPropertyResourceValue(model.getProperty(CIM, "RSM_PhysicalEntity.has_Location"))
            .getProperty(model.getProperty(CIM, "RSM_GeoSpacial.InternalLocation")).getString());
        // One connection node per link, reached by the pipe's and the junction's connection points.
        List<String> nodes = new ArrayList<String>();
        // For each connection node, it collects the owners of the connection points that reach the
        // node. Link "P1,J1" must give the node "#P1-J1" with sorted owners [J1, P1].
        for (Resource node : model.listSubjectsWithProperty(RDF.type, model.getResource(CIM + "ISO15926_ConnectionNode")).toList()) {
            List<String> ends = new ArrayList<String>();
            for (Resource point : model.listSubjectsWithProperty(model.getProperty(CIM, "ISO15926_ConnectionPoint.To_ConnectionNode"), node).toList()) {
                ends.add(point.getPropertyResourceValue(model.getProperty(CIM, "RSM_ConnectionPoint.belongsTo_PhysicalEntity")).getURI());
            }
            Collections.sort(ends);
            nodes.add(node.getURI() + " " + ends);
        }
        Collections.sort(nodes);
        assertEquals("[http://cityName#P1-J1 [http://cityName#J1, http://cityName#P1], "
            + "http://cityName#P1-J3 [http://cityName#J3, http://cityName#P1], "
            + "http://cityName#P2-J1 [http://cityName#J1, http://cityName#P2], "
            + "http://cityName#P2-J2 [http://cityName#J2, http://cityName#P2]]", nodes.toString());
    }

    @Test
    public void rdfGeneratorRefusesAPipeJoiningThreeJunctionsAndAnInvalidLocation() throws Exception {
        File dir = Files.createTempDirectory("water").toFile();
        // A third link for P1, which already joins J1 and J3, must stop generation, leaving no
        // output file.
        assertFalse(generateRdf(dir, ASSETS, LINKS + "P1,J2\n").exists());
        // Latitude 92.3620 lies outside -90..90, so the location is invalid.
        assertFalse(generateRdf(dir, ASSETS.replace("42.3620", "92.3620"), LINKS).exists());
        // A link between two pipes joins no junction.
        assertFalse(generateRdf(dir, ASSETS, LINKS + "P1,P2\n").exists());
    }

    @Test
    public void kmlGetterWritesAPlacemarkPerPipelineOfTheModel() throws Exception {
        File kml = generatedKml();
        assertEquals(LINES, lines(kml));
        // The written file is also served as a static resource under /pipenetwork.kml.
        assertTrue(Host.call("GET", "/pipenetwork.kml").startsWith("200 <?xml"));
        // Only renew=1 writes the file.
        assertTrue(kml.delete());
        // renew=0 answers status 200 with an empty body and does not write the file again.
        assertEquals("200 ", Host.call("GET", "/water_wih_asset_service_web/KMLGetter?renew=0"));
        assertFalse(kml.exists());
        assertTrue(Host.call("GET", "/water_wih_asset_service_web/KMLGetter?renew=1").startsWith("200 New"));
        // Rewritten at the same path, since the shared kml File is read again.
        assertEquals(LINES, lines(kml));
    }

    @Test
    public void kml2csvListsThePointsOfTheGeneratedKml() throws Exception {
        File csv = new File(Files.createTempDirectory("water").toFile(), "network.csv");
        KML2CSV.main(new String[] { generatedKml().getPath(), csv.getPath() });
        List<String> rows = Files.readAllLines(csv.toPath());
        assertEquals("name,type,location", rows.get(0));
        // The header plus two rows for each of the four placemarks gives 9 rows.
        assertEquals(9, rows.size());
        // Each placemark's two points (named after it, unnamed as it is), its folder's name as their type, latitude first.
        List<String> points = new ArrayList<String>();
        for (String line : LINES) {
            // Splitting on space or comma gives [lon1, lat1, lon2, lat2]. "-71.0560,42.3620
            // -71.0570,42.3611" yields the points ",Pipeline,\"42.3620,-71.0560\"" and
            // ",Pipeline,\"42.3611,-71.0570\"".
            String[] ends = line.split("[ ,]");
            String[] pair = { ",Pipeline,\"" + ends[1] + "," + ends[0] + "\"", ",Pipeline,\"" + ends[3] + "," + ends[2] + "\"" };
            Arrays.sort(pair);
            points.add(pair[0] + " " + pair[1]);
        }
        List<String> placemarks = new ArrayList<String>();
        // Rows come in pairs from index 1: i=1 is Placemark1, i=3 Placemark2, i=7 Placemark4.
        // n.length()+2 strips "-1" or "-2", which holds while the numbers have a single digit.
        for (int i = 1; i < rows.size(); i += 2) {
            String n = "Placemark" + (i + 1) / 2;
            assertTrue(rows.toString(), rows.get(i).startsWith(n + "-1,") && rows.get(i + 1).startsWith(n + "-2,"));
            String[] ends = { rows.get(i).substring(n.length() + 2), rows.get(i + 1).substring(n.length() + 2) };
            Arrays.sort(ends);
            placemarks.add(ends[0] + " " + ends[1]);
        }
        Collections.sort(points);
        Collections.sort(placemarks);
        // Both sides are sorted, so neither the placemark order nor the order of the two points
        // matters.
        assertEquals(points, placemarks);
    }

    @Test
    public void kmlGeneratorWritesThePipeNetworkFromTheCommandLine() throws Exception {
        modelLoaded();
        File dir = new File(Files.createTempDirectory("water").toFile(), "kml");
        // Arguments: the user:password@host address, the program's port, the output directory and
        // the RDF prefix.
        KMLGenerator.main(new String[] { "iicreader:iicreader@localhost", port(), dir.getPath(), "http://cityName" });
        assertEquals(LINES, lines(new File(dir, "pipenetwork.kml")));
    }

    @Test
    public void csvDataGeneratorWritesHourlyDemoReadings() throws Exception {
        File dir = Files.createTempDirectory("water").toFile();
        Process generator = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
            "com.ibm.iss.water.wih.util.data.CSVDataGenerator").directory(dir).redirectOutput(new File(dir, "out.txt")).start();
        assertTrue(generator.waitFor(60, TimeUnit.SECONDS));
        // The name "c:\demo_data.csv" is resolved against dir, where the generator, started in
        // dir, must have written it.
        List<String> rows = Files.readAllLines(new File(dir, "c:\\demo_data.csv").toPath());
        // 962 × 23 = 22126 rows are expected.
        assertEquals(962 * 23, rows.size());
        // Each row is alias, a value of one to three digits with one decimal, and an ISO timestamp
        // with a +08:00 offset.
        assertTrue(rows.get(0), rows.get(0).matches("29749##TBLFLOAT##Val,\\d{1,3}\\.\\d,2009-10-01T01:\\d\\d:\\d\\d\\.\\d{3}\\+08:00"));
        assertTrue(rows.get(rows.size() - 1).contains(",2012-05-19T23:"));
    }

    @Test
    public void etlUtilFillsTheWihTablesFromTheModel() throws Exception {
        modelSynced();
        // Locations are stored as points with longitude first and trailing zeros dropped, so
        // "42.3603,-71.0580" reads back as POINT (-71.058 42.3603).
        assertEquals("[http://cityName#FM1 Flow meter SRID=1003;POINT (-71.058 42.3603), "
            + "http://cityName#FM2 Flow meter SRID=1003;POINT (-71.07 42.35)]", column("SELECT WORKEQUIPMENT_RDFID || ' ' ||"
            + " ASSET_TYPE || ' ' || CAST(LOCATION AS VARCHAR) FROM WIH.ASSETS ORDER BY 1").toString());
        // The value row joins the meter, its measurement's id, name and unit, and the value's
        // alias.
        assertEquals("[http://cityName#FM1 http://cityName#FM1.Flow Flow l/s FM1##Flow]", column("SELECT WORKEQUIPMENT_RDFID"
            + " || ' ' || MEASUREMENT_RDFID || ' ' || MEASUREMENT_NAME || ' ' || MEASUREMENT_UOM || ' ' || MEASUREMENT_VALUE_ALIAS"
            + " FROM WIH.MEASUREMENT_VALUE WHERE MEASUREMENT_VALUE_RDFID = 'http://cityName#FM1.Flow.Value'").toString());
        // A second run updates the same rows.
        String again = etl("iicreader:iicreader");
        assertTrue(again, again.startsWith("0 ") && again.contains("Updating http://cityName#FM1.Flow.Value"));
        // Still one value row for each of FM1 and FM2 after the second run, so updating added no
        // duplicates.
        assertEquals("[2]", column("SELECT COUNT(*) FROM WIH.MEASUREMENT_VALUE WHERE MEASUREMENT_VALUE_RDFID LIKE 'http://cityName#FM%'").toString());
        // A caller the model server refuses ends the command with status 1.
        String refused = etl("nobody:nobody");
        // Unknown credentials make the command exit with status 1 and report the server's 401
        // answer.
        assertTrue(refused, refused.startsWith("1 ") && refused.contains("HTTP response '401"));
    }

    @Test
    public void etlUtilSignsInWithAPercentEncodedPassword() throws Exception {
        modelLoaded();
        String out = etl("iicreader:iicr%65ader"); // the password's 'e' percent-encoded in the address
        assertTrue(out, out.startsWith("0 "));
    }

    @Test
    public void etlUtilStoresAMeterWithoutLocation() throws Exception {
        modelLoaded();
        // FM3 has a type and a name but no location, under a prefix no other data uses.
        load("loadRdfString", "<uri>http://townName</uri>" + element("rdf", "<rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'"
            + " xmlns:cim='" + CIM + "' xmlns:wih='" + WIH + "'><wih:FlowMeter rdf:about='http://townName#FM3'><rdf:type rdf:resource='"
            + WIH + "WIH_SensorMeter_Asset'/><cim:RSM_IdentifiedObject.name>FM3</cim:RSM_IdentifiedObject.name></wih:FlowMeter></rdf:RDF>"));
        try {
            // The first run must insert FM3 and the second update it, neither reporting a failure.
            for (String step : new String[] { "Inserting", "Updating" }) {
                String out = etl("iicreader:iicreader", "http://townName");
                assertTrue(out, out.startsWith("0 ") && out.contains(step + " http://townName#FM3") && !out.contains("Failed"));
            }
            assertEquals("[http://townName#FM3]", column("SELECT WORKEQUIPMENT_RDFID FROM WIH.ASSETS WHERE PREFIX = 'http://townName'"
                + " AND LOCATION IS NULL").toString());
        } finally {
            // Removes the townName asset rows even when an assertion failed, so later runs start
            // with an insert again.
            try (Connection c = database(); Statement s = c.createStatement()) {
                s.executeUpdate("DELETE FROM WIH.ASSETS WHERE PREFIX = 'http://townName'");
            }
        }
    }

    @Test
    public void theAssetCollectionAnswersAZoneFilter() throws Exception {
        modelSynced();
        assertEquals("[http://cityName#FM1, http://cityName#FM2]", ids(assets()).toString());
        // The zone filter keeps FM1 and drops FM2; the two callback names become the JavaScript
        // functions of the tasks.
        AssetTableCollection downtown = assets("zones=[\"Downtown\"]", "measurementDetailsCallBack=showMeasurement",
            "assetDetailsCallBack=showAsset");
        assertEquals("[http://cityName#FM1]", ids(downtown).toString());
        AssetNode fm1 = (AssetNode) downtown.getAllNodes().get(0);
        assertEquals("Flow meter", ((com.ibm.iss.water.wih.navmodel.AssetTypeStatus) fm1.getProperty("asset.PROPERTY.ASSETTYPE")
            .getValue()).getLabel());
        // The location comes back exactly as the string given in the RDF.
        assertEquals("42.3603,-71.0580", fm1.getProperty("asset.PROPERTY.ASSETLOCATION").getValue());
        // The tasks of the selected asset: a measurement's details, a separator, the asset's properties.
        final List<INavNode> selected = Collections.<INavNode>singletonList(fm1);
        // A one-node selection holding FM1; getNodeContext is declared with a raw List.
        List<INavTask> tasks = downtown.getTasks(new INavCollectionSelection() {
            public int getNodeCount() {
                return 1;
            }

            @SuppressWarnings("rawtypes")
            public List getNodeContext() {
                return selected;
            }
        });
        assertEquals(3, tasks.size());
        // The asset id is URL-encoded (":" as %3A, "/" as %2F, "#" as %23), while the measurement
        // id is passed unencoded.
        assertEquals("showMeasurement('http%3A%2F%2FcityName%23FM1','http://cityName#FM1.Flow')",
            ((NavTaskAdapter) tasks.get(0)).getLaunchParameter("javascript"));
        assertEquals("View details of Flow", tasks.get(0).getLabel());
        // Index 1 is the separator, so the asset task is at index 2.
        assertEquals("showAsset('http%3A%2F%2FcityName%23FM1')", ((NavTaskAdapter) tasks.get(2)).getLaunchParameter("javascript"));
        // A zone that matches no meter gives an empty collection, not an error.
        assertTrue(assets("zones=[\"Nowhere\"]").getAllNodes().isEmpty());
    }

    @Test
    public void thePollTellsTheListenersOfAChangedReading() throws Exception {
        modelSynced();
        assertTrue(NavModelRegistry.getInstance().getNavModel("ASSET") instanceof AssetModel);
        try (Connection c = database(); Statement s = c.createStatement()) {
            // MERGE makes FM1's Flow its key measurement whether or not the row already exists.
            s.executeUpdate("MERGE INTO WIH.KEY_MEASUREMENT_CONFIG VALUES ('http://cityName#FM1', 'http://cityName#FM1.Flow')");
        }
        AssetTableCollection collection = assets("zones=[\"Downtown\"]");
        AssetNode fm1 = (AssetNode) collection.getAllNodes().get(0);
        // With no reading yet, the key measurement value is the empty string.
        assertEquals("", fm1.getProperty("asset.PROPERTY.KEYMEASUREMENT_VALUE").getValue());
        // Each collection gets its own queue, named after its collection id.
        String destination = "water.events." + collection.getCollectionId();
        new NavCollection(collection, destination);
        // The broker's port comes from the suite.broker.port system property.
        javax.jms.Connection jms = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port"))
            .createConnection();
        try {
            jms.start();
            Session session = jms.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer events = session.createConsumer(session.createQueue(destination));
            // The absent writer of the readings: a critical, rising flow of FM1.
            try (Connection c = database(); Statement s = c.createStatement()) {
                // The reading row takes FM1's value id from the measurement table; its 2 is what
                // STATUS reads afterwards and 12.5 the key measurement value.
                s.executeUpdate("MERGE INTO WIH.REALTIME_READING SELECT MEASVAL_ID, 2, 1, 12.5, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP"
                    + " FROM WIH.MEASUREMENT_VALUE WHERE MEASUREMENT_VALUE_RDFID = 'http://cityName#FM1.Flow.Value'");
            }
            // 25000 ms covers two and a half poll intervals of ten seconds.
            TextMessage event = (TextMessage) events.receive(25000);
            assertNotNull("no event within two polls", event);
            // The event names the node by its URL-encoded id and lists both changed properties.
            assertTrue(event.getText(), event.getText().contains("\"node\":\"http%3A%2F%2FcityName%23FM1\"")
                && event.getText().contains("asset.PROPERTY.KEYMEASUREMENT_VALUE") && event.getText().contains("asset.PROPERTY.STATUS"));
            // The AssetNode fetched before the poll now holds the new value, so the poll updated
            // the existing node in place.
            assertEquals("12.5", fm1.getProperty("asset.PROPERTY.KEYMEASUREMENT_VALUE").getValue());
            assertEquals("2", fm1.getProperty("asset.PROPERTY.STATUS").getValue());
            // Closing this consumer keeps it from taking the message sent next.
            events.close();

            // Once the collection is gone, what is left on its event queue is removed.
            session.createProducer(session.createQueue(destination)).send(session.createTextMessage("left over"));
            collection.destroy();
            // After destroy, a new consumer on the queue must find nothing within one second.
            assertNull(session.createConsumer(session.createQueue(destination)).receive(1000));
        } finally {
            // Per JMS, closing the connection also closes its sessions, producers and consumers.
            jms.close();
        }
    }

    @Test
    public void aMeterWithoutLocationLeavesItsCollectionToThePoll() throws Exception {
        modelLoaded();
        load("loadRdfString", "<uri>http://villageName</uri>" + element("rdf", "<rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-"
            + "syntax-ns#' xmlns:cim='" + CIM + "' xmlns:wih='" + WIH + "'><wih:FlowMeter rdf:about='http://villageName#FM4'><rdf:type"
            + " rdf:resource='" + WIH + "WIH_SensorMeter_Asset'/><cim:RSM_IdentifiedObject.name>FM4</cim:RSM_IdentifiedObject.name>"
            + "</wih:FlowMeter></rdf:RDF>"));
        // Template for the RDF prefix setting, used once to switch to the village and once to
        // switch back.
        String prefix = "UPDATE WIH.WIH_GLOBAL_CONFIG SET CONFIGVALUE = '%s' WHERE CONFIGKEY = 'RDF_PREFIX'";
        try (Connection c = database(); Statement s = c.createStatement()) {
            // With the prefix switched, assets() lists only FM4, the one meter under villageName.
            s.executeUpdate(String.format(prefix, "http://villageName"));
        }
        try {
            AssetTableCollection village = assets();
            assertEquals(1, village.getNodeCount());
            ((AssetNode) village.getAllNodes().get(0)).getProperties();
            // An empty reading map leaves nothing to update, so the count is 0.
            assertEquals(0, village.updateMeasurementValue(new HashMap<String, Map<String, List<MeasurementValue>>>()));
        } finally {
            try (Connection c = database(); Statement s = c.createStatement()) {
                // Restores the cityName prefix in finally, so later tests list FM1 and FM2 again.
                s.executeUpdate(String.format(prefix, "http://cityName"));
            }
        }
    }
}
