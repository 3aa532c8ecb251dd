package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;
import com.ibm.iss.water.wih.navmodel.AssetModel;
import com.ibm.iss.water.wih.util.data.KML2CSV;
import com.ibm.iss.water.wih.util.data.RDFGenerator;
import com.ibm.usmi.console.navigator.model.NavModelRegistry;

/**
 * 006, 109: the water application's tools (RDFGenerator, KML2CSV), its KML servlet and its asset navigation model
 * with the 10-second poll.
 */
public class WaterTest {

    private static final String CIM = "http://iec.ch/TC57/CIM-generic#";
    private static final String WIH = "http://www.ibm.com/water/wih#";

    /** The pipe assets: two pipes and three junctions; each pipe joins two junctions. */
    static final String ASSETS = "name,type,location\n" + "P1,WaterMain,\"42.3601,-71.0589\"\n"
        + "P2,WaterMain,\"42.3611,-71.0570\"\n" + "J1,Junction,\"42.3605,-71.0580\"\n"
        + "J2,Junction,\"42.3620,-71.0560\"\n" + "J3,Junction,\"42.3590,-71.0600\"\n";
    static final String LINKS = "P1,J1\nP1,J3\nP2,J1\nP2,J2\n";

    private static File file(File dir, String name, String content) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * RDFGenerator's main on the two pipe files; it runs on the JDK's own XSLT processor (set as its command in the
     * README does), whose output indentation it configures.
     */
    static File generateRdf(File dir, String assets, String links) throws Exception {
        File rdf = new File(dir, "pipes.rdf");
        String property = "javax.xml.transform.TransformerFactory";
        String factory = System.getProperty(property);
        System.setProperty(property, "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl");
        try {
            RDFGenerator.main(new String[] { file(dir, "assets.csv", assets).getPath(),
                file(dir, "links.csv", links).getPath(), rdf.getPath(), "http://cityName", "cityName" });
        } finally {
            if (factory == null) {
                System.clearProperty(property);
            } else {
                System.setProperty(property, factory);
            }
        }
        return rdf;
    }

    @Test
    public void rdfGeneratorTurnsThePipeFilesIntoAConnectedPipeNetwork() throws Exception {
        File rdf = generateRdf(Files.createTempDirectory("water").toFile(), ASSETS, LINKS);
        Model model = ModelFactory.createDefaultModel();
        model.read(new FileInputStream(rdf), null);

        Resource p1 = model.getResource("http://cityName#P1");
        assertTrue(p1.hasProperty(RDF.type, model.getResource(WIH + "WIH_Pipeline_Asset")));
        Resource waterMain = model.getResource(WIH + "WaterMain");
        assertTrue(p1.hasProperty(RDF.type, waterMain));
        assertEquals("WaterMain", waterMain.getProperty(RDFS.label).getString());
        assertEquals("42.3601,-71.0589", p1.getPropertyResourceValue(model.getProperty(CIM, "RSM_PhysicalEntity.has_Location"))
            .getProperty(model.getProperty(CIM, "RSM_GeoSpacial.InternalLocation")).getString());
        // One connection node per link, reached by the pipe's and the junction's connection points.
        List<String> nodes = new ArrayList<String>();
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
        assertFalse(generateRdf(dir, ASSETS, LINKS + "P1,J2\n").exists());
        assertFalse(generateRdf(dir, ASSETS.replace("42.3620", "92.3620"), LINKS).exists());
        assertFalse(generateRdf(dir, ASSETS, LINKS + "P1,P2\n").exists());
    }

    @Test
    public void kml2csvListsThePointsOfEachPlacemark() throws Exception {
        File dir = Files.createTempDirectory("water").toFile();
        File kml = file(dir, "network.kml", "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><Folder><name>Pipeline</name>"
            + "<Placemark><coordinates>-71.0589,42.3601 -71.058,42.3605</coordinates></Placemark>"
            + "<Placemark><name>V1</name><Point><coordinates>-71.057,42.3611,0</coordinates></Point></Placemark>"
            + "</Folder></Document></kml>");
        File csv = new File(dir, "network.csv");
        KML2CSV.main(new String[] { kml.getPath(), csv.getPath() });
        assertEquals("[name,type,location, Placemark1-1,Pipeline,\"42.3601,-71.0589\", Placemark1-2,Pipeline,\"42.3605,-71.058\", "
            + "V1,Pipeline,\"42.3611,-71.057\"]", Files.readAllLines(csv.toPath()).toString());
    }

    @Test
    public void theAssetModelIsRegisteredAtTheStartAndPolls() throws Exception {
        Host.base();
        assertTrue(NavModelRegistry.getInstance().getNavModel("ASSET") instanceof AssetModel);
        boolean polling = false;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            polling |= "assetUpdatePollingThread".equals(t.getName()) && t.isAlive();
        }
        assertTrue(polling);
        assertNotNull(NavModelRegistry.getInstance().getNavModel("ASSET").getCollectionIdentifiers("any"));
    }
}
