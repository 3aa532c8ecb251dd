package suite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.jms.Connection;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.junit.Test;

import com.ibm.frameworks.industrial.rsm.ListNodeElement;
import com.ibm.frameworks.industrial.rsm.ListNodeElementInfo;
import com.ibm.frameworks.industrial.rsm.ListNodeIdInfo;
import com.ibm.frameworks.industrial.viz.services.VizObjectHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.ResourceInfoManager;
import com.ibm.frmwks.industrial.ldap.helper.IndFrwksLdapHelper;
import com.ibm.iif.ldap.IIFLDAPHelper;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

/**
 * 038-041's visualizer jobs, called as their users call them: the VisualizerObjMapper servlet over HTTP, the
 * role trimming it applies, the settings it reads from the document store, and the model server's notifications over
 * JMS. The trees read from the model store wait for issue 11.
 */
public class LiveDataVizTest {

    static final String MAPPER = "/iic_viz_services/VisualizerObjMapper";

    @Test
    public void mapperAnswersTheStudioSettingsToSignedInUsers() throws Exception {
        HttpURLConnection anonymous =
            (HttpURLConnection) new URL(Host.base() + MAPPER + "?rqstType=getEquipmentClasses").openConnection();
        assertEquals(401, anonymous.getResponseCode());
        assertEquals("Pump,Valve,Tank", LiveDataTest.fetch(MAPPER + "?rqstType=getEquipmentClasses", "iicreader"));
        HashMap<?, ?> folders = (HashMap<?, ?>) LiveDataTest.fetch(MAPPER + "?rqstType=getFolderRules", "iicreader");
        assertEquals("Pumps", folders.get("pump"));
        assertEquals("Valves", folders.get("valve"));
        assertNull(LiveDataTest.fetch(MAPPER + "?rqstType=noSuchRequest", "iicreader"));
    }

    @Test
    public void visualizerSettingsAreReadFromTheStoredDocuments() throws Exception {
        // the mapper's configuration and type names are the latest type-5 documents of these names, seeded with the
        // packaged copies (without them the tree helper's type names fail on an empty document)
        for (String name : new String[] { "com/ibm/frameworks/industrial/viz/config/PandidVisualizer.cfg",
            "equipmentMapping.properties" }) {
            TextBinaryDataDto stored =
                DocumentsTest.documents().getLastDocumentByTypeAndDescription(5, name.substring(name.lastIndexOf('/') + 1));
            assertNotNull(name + " is not stored", stored.getTextData());
            assertArrayEquals(name, Files.readAllBytes(Paths.get(getClass().getResource("/" + name).toURI())),
                stored.getTextData());
        }
    }

    @Test
    public void treeIsTrimmedToTheAreasAndEquipmentOfTheReadersRoles() throws Exception {
        Host.base();
        List<String> groups = IIFLDAPHelper.getDefaultNoInitialize().getUserGroups("iicreader");
        String[] roles = IndFrwksLdapHelper.findRoleNames(groups.toArray(new String[groups.size()]));
        assertEquals("iicrtReader", String.join(",", roles));
        assertEquals(0, IndFrwksLdapHelper.findRoleNames(new String[] { "iicKPIUser" }).length);

        ListNodeElement plant = node("urn:sample:plant#Plant", "cim:ISA95_Enterprise", "Enterprise");
        ListNodeElement north = node("urn:sample:plant#NorthArea", "cim:ISA95_Area", "Area");
        ListNodeElement south = node("urn:sample:plant#SouthArea", "cim:ISA95_Area", "Area");
        plant.addChild(north);
        plant.addChild(south);
        north.addChild(node("urn:sample:plant#P1", "cim:RSM_WorkEquipment", "Pump"));
        north.addChild(node("urn:sample:plant#V1", "cim:RSM_WorkEquipment", "Valve"));
        south.addChild(node("urn:sample:plant#P2", "cim:RSM_WorkEquipment", "Pump"));

        ListNodeElement trimmed = VizObjectHelper.getInstance().trimTreeData(plant, roles, false);
        assertNotNull("the tree was trimmed away", trimmed);
        assertEquals("urn:sample:plant#NorthArea", ids(trimmed.getChildren()));
        assertEquals("urn:sample:plant#P1", ids(trimmed.getChildren().get(0).getChildren()));
        // no role names: nothing to trim by (the servlet then leaves role trimming out)
        assertNull(VizObjectHelper.getInstance().trimTreeData(plant, new String[0], false));
    }

    @Test
    public void deleteNotificationDropsTheCachedNodeAndAnOntologyChangeDoesNot() throws Exception {
        Host.base();
        ResourceInfoDto kept = info("urn:sample:plant#Kept");
        ResourceInfoDto dropped = info("urn:sample:plant#Dropped");
        ResourceInfoManager.saveResourceInfo(kept);
        ResourceInfoManager.saveResourceInfo(dropped);
        Connection c = LiveDataTest.broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            TextMessage ontology = s.createTextMessage(notification("DELETE", "urn:sample:plant#Kept"));
            ontology.setBooleanProperty("ontology", true);
            s.createProducer(s.createTopic("jms/cdiNotificationTopic")).send(ontology);
            s.createProducer(s.createTopic("jms/cdiNotificationTopic"))
                .send(s.createTextMessage(notification("DELETE", "urn:sample:plant#Dropped")));
        } finally {
            c.close();
        }
        long end = System.currentTimeMillis() + 60000;
        while (ResourceInfoManager.getResourceInfoDto("urn:sample:plant#Dropped") != null
            && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertNull("the deleted node is still cached", ResourceInfoManager.getResourceInfoDto("urn:sample:plant#Dropped"));
        assertNotNull("an ontology change dropped a node", ResourceInfoManager.getResourceInfoDto("urn:sample:plant#Kept"));
    }

    /** A model server notification: a SPARQL result document with one row per changed resource. */
    static String notification(String type, String uri) {
        return "<sparql xmlns=\"http://www.w3.org/2007/SPARQL/results#\"><head><variable name=\"uri\"/>"
            + "<variable name=\"notificationType\"/></head><results><result><binding name=\"uri\"><uri>" + uri
            + "</uri></binding><binding name=\"notificationType\"><literal>" + type + "</literal></binding></result>"
            + "</results></sparql>";
    }

    static ResourceInfoDto info(String id) {
        ResourceInfoDto info = new ResourceInfoDto();
        info.setId(id);
        info.setLabel(id.substring(id.indexOf('#') + 1));
        info.setType("Pump");
        info.setResourceClass("cim:RSM_WorkEquipment");
        return info;
    }

    static ListNodeElement node(String id, String resourceClass, String type) {
        ListNodeElement node = new ListNodeElement();
        node.setInfo(new ListNodeElementInfo());
        node.getInfo().setId(new ListNodeIdInfo());
        node.getInfo().getId().setId(id);
        node.getInfo().setLabel(id.substring(id.indexOf('#') + 1));
        node.getInfo().setResourceClass(resourceClass);
        node.getInfo().setType(type);
        node.setLeafNode("cim:RSM_WorkEquipment".equals(resourceClass));
        return node;
    }

    static String ids(List<ListNodeElement> nodes) {
        List<String> ids = new ArrayList<String>();
        for (ListNodeElement n : nodes) {
            ids.add(n.getInfo().getId().getId());
        }
        return String.join(",", ids);
    }
}
