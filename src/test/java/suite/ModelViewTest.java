package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.RSMCacheStatus;
import com.ibm.iss.iic.model.view.ejb.ModelViewMgmtRemote;

/**
 * 083-085: the model view manager (the cache of the model along the RSM trim path: enterprises, their areas, the
 * areas' work equipment...) as the OPC UA server reads it by its remote view, loaded at the program's start, and
 * following the model server's change notifications on jms/cdiNotificationTopic (ModelViewUpdateMDB).
 */
public class ModelViewTest {

    private static final String PLANT = "urn:sample:plant#";

    private static final String CIM = ModelManagementTest.CIM;

    private static final String NAME = CIM + "RSM_IdentifiedObject.name";

    private static ModelViewMgmtRemote view;

    /** Loads 073's sample model as a user does (the ontology, then plant.rdf) and looks the view up. */
    @BeforeClass
    public static void loadTheSampleModel() throws Exception {
        SampleModel.load();
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        p.put(Context.PROVIDER_URL, Host.base() + "/tomee/ejb");
        p.put(Context.SECURITY_PRINCIPAL, "iicreader");
        p.put(Context.SECURITY_CREDENTIALS, "iicreader");
        view = (ModelViewMgmtRemote) new InitialContext(p).lookup("ModelViewMgmtImplRemote");
    }

    @AfterClass
    public static void clearTheSampleModel() throws Exception {
        SampleModel.clear();
    }

    @Test
    public void theViewFollowsTheLoadedModelAndItsChanges() throws Exception {
        // The sample model's load (its resources published as INSERTed) makes the plant the view's root.
        waitForPlant("[Sample Plant] [NorthArea [North Area], SouthArea [South Area]]");
        assertEquals(RSMCacheStatus.AVAILABLE, view.getStatus());
        RSMCacheObject plant = root(PLANT + "Plant", true);
        RSMCacheObject north = view.getChildren(plant.getInstanceUri(), plant.getTrimpathNodeId()).get(0);
        assertEquals(PLANT + "P1", view.getChildren(north.getInstanceUri(), north.getTrimpathNodeId()).get(0).getInstanceUri());

        // An area added to the plant, then deleted again: the view follows both, each time.
        String area = "<" + PLANT + "WestArea> a <" + CIM + "ISA95_Area> ; <" + NAME + "> \"West Area\" . <" + PLANT + "Plant> <"
            + CIM + "ISA95_Enterprise.has_Area> <" + PLANT + "WestArea> .";
        for (int i = 0; i < 2; i++) {
            SampleModel.update("INSERT DATA { " + area + " }");
            waitForPlant("[Sample Plant] [NorthArea [North Area], SouthArea [South Area], WestArea [West Area]]");
            SampleModel.update("DELETE DATA { " + area + " }");
            waitForPlant("[Sample Plant] [NorthArea [North Area], SouthArea [South Area]]");
        }

        // The plant renamed and a valve (one with no measurement) described in one change: the view follows it.
        SampleModel.update("MODIFY DELETE { <" + PLANT + "Plant> <" + NAME + "> \"Sample Plant\" } INSERT { <" + PLANT + "Plant> <" + NAME
            + "> \"Plant B\" . <" + PLANT + "V1> <" + CIM + "RSM_IdentifiedObject.description> \"Valve 1\" } WHERE { }");
        waitForPlant("[Plant B] [NorthArea [North Area], SouthArea [South Area]]");
    }

    @Test
    public void anEnterpriseWhoseUriHasNoHashIsLoaded() throws Exception {
        // The model server takes a URI without '#' that begins an ontology class's URI (CDIMS0162E).
        String site = "<urn:sample:pla> a <" + CIM + "ISA95_Enterprise> ; <" + NAME + "> \"Site\" ; <" + CIM
            + "ISA95_Enterprise.has_Area> <" + PLANT + "SiteArea> . <" + PLANT + "SiteArea> a <" + CIM + "ISA95_Area> .";
        SampleModel.update("INSERT DATA { " + site + " }");
        try {
            root("urn:sample:pla", true);
        } finally {
            SampleModel.update("DELETE DATA { " + site + " }");
        }
    }

    @Test
    public void noneOfNotificationsPublishedAtOnceIsLost() throws Exception {
        // Enterprises added to the model, then a deletion of each published at once (as the model server publishes
        // the changes of several clients): every one leaves the view's roots, however close their notifications.
        StringBuilder sites = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            String site = PLANT + "Site" + i;
            sites.append("<" + site + "> a <" + CIM + "ISA95_Enterprise> ; <" + NAME + "> \"Site " + i + "\" ; <" + CIM
                + "ISA95_Enterprise.has_Area> <" + site + "Area> . <" + site + "Area> a <" + CIM + "ISA95_Area> . ");
        }
        SampleModel.update("INSERT DATA { " + sites + "}");
        for (int i = 0; i < 10; i++) {
            root(PLANT + "Site" + i, true);
        }
        Connection c = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port")).createConnection();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageProducer producer = s.createProducer(s.createTopic("jms/cdiNotificationTopic"));
            for (int i = 0; i < 10; i++) {
                producer.send(s.createTextMessage("<sparql xmlns='http://www.w3.org/2007/SPARQL/results#'><head><variable name='uri'/>"
                    + "<variable name='notificationType'/></head><results><result><binding name='uri'><uri>" + PLANT + "Site" + i
                    + "</uri></binding><binding name='notificationType'><literal>DELETE</literal></binding></result></results></sparql>"));
            }
        } finally {
            c.close();
        }
        for (int i = 0; i < 10; i++) {
            root(PLANT + "Site" + i, false);
        }
        SampleModel.update("DELETE DATA { " + sites + "}");
    }

    /** Waits until the plant in the view is the one expected. */
    private static void waitForPlant(String expected) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !expected.equals(plant()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(200);
        }
        assertEquals(expected, plant());
    }

    /** The plant in the view as text: its name, then each area and its name. */
    private static String plant() throws Exception {
        RSMCacheObject plant = root(PLANT + "Plant", true);
        List<String> areas = new ArrayList<String>();
        for (RSMCacheObject area : view.getChildren(plant.getInstanceUri(), plant.getTrimpathNodeId())) {
            areas.add(area.getInstanceUri().substring(PLANT.length()) + " "
                + (area.getProperties() == null ? null : area.getProperties().get(NAME)));
        }
        return plant.getProperties().get(NAME) + " " + areas;
    }

    /** Waits until the view has, or no longer has, the root; answers it when present. */
    private static RSMCacheObject root(String uri, boolean present) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            List<String> seen = new ArrayList<String>();
            List<RSMCacheObject> roots = view.getRoots();
            for (RSMCacheObject root : roots == null ? new ArrayList<RSMCacheObject>() : roots) {
                if (present && root.getInstanceUri().equals(uri)) {
                    assertNotNull(root.getProperties());
                    return root;
                }
                seen.add(root.getInstanceUri());
            }
            if (!present && !seen.contains(uri)) {
                return null;
            }
            assertTrue((present ? "no root " : "still the root ") + uri + " in " + seen, System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }
}
