package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.jms.Connection;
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

    private static final String BASE = "http://example.com/models/viewed";

    private static ModelViewMgmtRemote view;

    @BeforeClass
    public static void loadAModel() throws Exception {
        ModelManagementTest.load(BASE, ModelManagementTest.plant(BASE, "Pump 1", true));
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        p.put(Context.PROVIDER_URL, Host.base() + "/tomee/ejb");
        p.put(Context.SECURITY_PRINCIPAL, "iicreader");
        p.put(Context.SECURITY_CREDENTIALS, "iicreader");
        view = (ModelViewMgmtRemote) new InitialContext(p).lookup("ModelViewMgmtImplRemote");
    }

    @AfterClass
    public static void clearTheModelAndTheOntology() throws Exception {
        ModelManagementTest.clear(BASE);
        ModelManagementTest.clearOntology();
    }

    @Test
    public void theViewFollowsChangeNotificationsAndAnswersRootsAndChildren() throws Exception {
        // A changed resource of the model (UPDATE) makes the view read its roots again: the new enterprise is one.
        notify("UPDATE", BASE + "#Pump1");
        RSMCacheObject acme = root(BASE + "#Acme", true);
        assertEquals(RSMCacheStatus.AVAILABLE, view.getStatus());
        assertEquals("[Acme]", acme.getProperties().get(ModelManagementTest.CIM + "RSM_IdentifiedObject.name").toString());
        assertEquals("[" + BASE + "#North]", acme.getAssociations().get(ModelManagementTest.CIM + "ISA95_Enterprise.has_Area").toString());

        List<RSMCacheObject> areas = view.getChildren(BASE + "#Acme", acme.getTrimpathNodeId());
        assertEquals(1, areas.size());
        RSMCacheObject north = areas.get(0);
        assertEquals(BASE + "#North", north.getInstanceUri());
        List<RSMCacheObject> pumps = view.getChildren(north.getInstanceUri(), north.getTrimpathNodeId());
        assertEquals(BASE + "#Pump1", pumps.get(0).getInstanceUri());
        assertEquals("[Pump 1]", pumps.get(0).getProperties().get(ModelManagementTest.CIM + "RSM_IdentifiedObject.name").toString());

        // A deleted resource leaves the view.
        notify("DELETE", BASE + "#Acme");
        root(BASE + "#Acme", false);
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

    /** Publishes a change notification of the model server (SPARQL results: uri, notificationType). */
    private static void notify(String type, String uri) throws Exception {
        Connection c = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port")).createConnection();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            s.createProducer(s.createTopic("jms/cdiNotificationTopic")).send(s.createTextMessage(
                "<sparql xmlns='http://www.w3.org/2007/SPARQL/results#'><head><variable name='uri'/>"
                + "<variable name='notificationType'/></head><results><result><binding name='uri'><uri>" + uri + "</uri></binding>"
                + "<binding name='notificationType'><literal>" + type + "</literal></binding></result></results></sparql>"));
        } finally {
            c.close();
        }
    }
}
