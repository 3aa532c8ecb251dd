/*
 * Drives the visualizer services on the running server with the sample model loaded: the
 * VisualizerObjMapper servlet and the status page over HTTP, the trimming of the tree to a
 * reader's roles, the settings documents, the RunAs bean's remote methods and model change
 * notifications over the broker. HTTP and JMS go through LiveDataTest.fetch and
 * LiveDataTest.broker; Host supplies the server address and raw calls. The class setup loads the
 * model and flushes the mapper's cached tree, so the first getData builds its tree from this
 * model. Tree tests walk ListNodeElement answers with find, sorted, ids and valueIds. Change tests
 * alter the model through rename or SPARQL updates, wait for the published change with renamed or
 * published, and undo the change in finally so later tests see the original plant.
 */
package suite;

import static suite.SampleModel.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.exception.InvalidRequestException;
import com.ibm.frameworks.industrial.rsm.EquipmentMeasurement;
import com.ibm.frameworks.industrial.rsm.ListNodeElement;
import com.ibm.frameworks.industrial.rsm.MeasurementResource;
import com.ibm.frameworks.industrial.viz.services.RsmAccessRunAsRoleRemote;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.ContextNavigationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.ElementManager;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RSMGetTreeHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.VisualizerElementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.ResourceInfoManager;
import com.ibm.frmwks.industrial.ldap.helper.IndFrwksLdapHelper;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDto;
import com.ibm.iif.ims.adapt.rt.dto.ValueTripletDto;
import com.ibm.iif.ldap.IIFLDAPHelper;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

/**
 * 038-041's visualizer jobs, called as their users call them: the VisualizerObjMapper servlet and the status page over
 * HTTP on the sample model (073's sample/rsm.owl and sample/plant.rdf, loaded through the model server once for the
 * class), the role trimming they apply, the settings read from the document store, the RunAs bean's remote methods,
 * and the model server's notifications over JMS.
 */
public class LiveDataVizTest {

    /**
     * Servlet path; each request names its job in rqstType.
     */
    static final String MAPPER = "/iic_viz_services/VisualizerObjMapper";
    /**
     * Namespace prefix of every sample plant id, so PLANT + "T1" is the tank's full URI.
     */
    static final String PLANT = "urn:sample:plant#";
    /**
     * Name property used for labels, joins and renames.
     */
    static final String NAME = "cim:RSM_IdentifiedObject.name";

    /** The sample model, loaded as a user loads it; the cached tree built again from it. */
    @BeforeClass
    public static void loadTheSampleModel() throws Exception {
        SampleModel.load();
        // flushData is answered TRUE for the admin and drops the cached tree, so the next getData
        // builds it again from the model just loaded.
        assertEquals(Boolean.TRUE, LiveDataTest.fetch(MAPPER + "?rqstType=flushData", "iicadmin"));
    }

    @AfterClass
    public static void clearTheSampleModel() throws Exception {
        // Clears the model once after the last test of the class.
        SampleModel.clear();
    }

    @Test
    public void mapperAnswersTheStudioSettingsToSignedInUsers() throws Exception {
        // Opened directly instead of through fetch, because fetch would fail on the non-200 status
        // this request is expected to get.
        HttpURLConnection anonymous =
            (HttpURLConnection) new URL(Host.base() + MAPPER + "?rqstType=getEquipmentClasses").openConnection();
        assertEquals(401, anonymous.getResponseCode());
        // Equipment classes come back as one comma-joined string.
        assertEquals("Pump,Valve,Tank", LiveDataTest.fetch(MAPPER + "?rqstType=getEquipmentClasses", "iicreader"));
        // Folder rules map a lower-case equipment class to the folder it is listed under.
        HashMap<?, ?> folders = (HashMap<?, ?>) LiveDataTest.fetch(MAPPER + "?rqstType=getFolderRules", "iicreader");
        assertEquals("Pumps", folders.get("pump"));
        assertEquals("Valves", folders.get("valve"));
        // An unknown rqstType answers a serialized null, not an error status.
        assertNull(LiveDataTest.fetch(MAPPER + "?rqstType=noSuchRequest", "iicreader"));
    }

    @Test
    public void visualizerSettingsAreReadFromTheStoredDocuments() throws Exception {
        // the mapper's configuration and type names are the latest type-5 documents of these names, seeded with the
        // packaged copies (without them the tree helper's type names fail on an empty document)
        for (String name : new String[] { "com/ibm/frameworks/industrial/viz/config/PandidVisualizer.cfg",
            "equipmentMapping.properties" }) {
            // The description is the file name after the last '/': the cfg path gives
            // "PandidVisualizer.cfg", and "equipmentMapping.properties", which has no '/', gives
            // lastIndexOf -1 and so substring(0), the whole name.
            TextBinaryDataDto stored =
                DocumentsTest.documents().getLastDocumentByTypeAndDescription(5, name.substring(name.lastIndexOf('/') + 1));
            // A stored document whose text data is null fails with the resource name.
            assertNotNull(name + " is not stored", stored.getTextData());
            // The stored text must equal the classpath copy byte for byte.
            assertArrayEquals(name, Files.readAllBytes(Paths.get(getClass().getResource("/" + name).toURI())),
                stored.getTextData());
        }
    }

    @Test
    public void getDataAnswersThePlantTreeTrimmedToTheReadersRoles() throws Exception {
        // iicreader's groups hold the visualizer role iicrtReader: the area NorthArea and its pumps
        List<String> groups = IIFLDAPHelper.getDefaultNoInitialize().getUserGroups("iicreader");
        // findRoleNames maps LDAP groups to visualizer roles; the reader's groups yield exactly
        // iicrtReader.
        assertEquals("iicrtReader", String.join(",", IndFrwksLdapHelper.findRoleNames(groups.toArray(new String[0]))));
        // A group with no visualizer role maps to an empty array.
        assertEquals(0, IndFrwksLdapHelper.findRoleNames(new String[] { "iicKPIUser" }).length);
        // the reader's request builds the tree from the model (nothing cached) and is answered its part of it
        RSMGetTreeHelper.getInstance().clearCache();
        ListNodeElement trimmed = (ListNodeElement) LiveDataTest.fetch(MAPPER + "?rqstType=getData", "iicreader");
        assertNotNull("the reader's tree was trimmed away", trimmed);
        // The plant may sit below other folders, so it is found by id instead of by position.
        ListNodeElement plant = find(trimmed, PLANT + "Plant");
        // Trimming leaves the plant only NorthArea, and that area only P1.
        assertEquals(PLANT + "NorthArea", ids(plant.getChildren()));
        assertEquals(PLANT + "P1", ids(plant.getChildren().get(0).getChildren()));

        // the cached tree stays whole: the plant's areas, unit and work equipment
        ListNodeElement whole = (ListNodeElement) LiveDataTest.fetch(MAPPER + "?rqstType=getData", "iicadmin");
        // The admin sees the whole cached tree, showing the trimming worked on a copy for the
        // reader.
        plant = find(whole, PLANT + "Plant");
        assertEquals("Sample Plant", plant.getInfo().getLabel());
        // Children are sorted by id first, so the check does not depend on the order the tree
        // keeps them in.
        assertEquals(PLANT + "NorthArea," + PLANT + "SouthArea", ids(sorted(plant.getChildren())));
        assertEquals(PLANT + "P1," + PLANT + "V1", ids(sorted(find(plant, PLANT + "NorthArea").getChildren())));
        // find searches the whole plant, so Unit1 is found wherever it sits below SouthArea.
        assertEquals(PLANT + "P2," + PLANT + "T1", ids(sorted(find(plant, PLANT + "Unit1").getChildren())));
        assertEquals("Tank", find(plant, PLANT + "T1").getInfo().getType());
        // each piece of work equipment carries its measurements, their values and its KPI instances
        assertEquals(PLANT + "T1_TEMPERATURE_VALUE", valueIds(find(plant, PLANT + "T1")));
        // V1 has no measurement values, so valueIds joins nothing and gives "".
        assertEquals("", valueIds(find(plant, PLANT + "V1")));
        // T1's first KPI entry is present but holds no instances.
        assertEquals(0, find(plant, PLANT + "T1").getKpiInstances()[0].getInstances().length);
    }

    @Test
    public void mapperAnswersASubtreeANodeAndItsParents() throws Exception {
        // getSubNodeData answers the subtree rooted at the given id; the id is encoded because of
        // its '#'.
        ListNodeElement south = (ListNodeElement) LiveDataTest.fetch(MAPPER + "?rqstType=getSubNodeData&rsmid="
            + URLEncoder.encode(PLANT + "SouthArea", "UTF-8"), "iicadmin");
        assertEquals(PLANT + "Unit1", ids(south.getChildren()));
        assertEquals(PLANT + "P2," + PLANT + "T1", ids(sorted(south.getChildren().get(0).getChildren())));

        // getNodeData answers a single node with its measurements.
        ListNodeElement tank = (ListNodeElement) LiveDataTest.fetch(MAPPER + "?rqstType=getNodeData&rsmid="
            + URLEncoder.encode(PLANT + "T1", "UTF-8"), "iicadmin");
        assertEquals("T1", tank.getInfo().getLabel());
        assertEquals(PLANT + "T1_TEMPERATURE_VALUE", valueIds(tank));
        // the value is carried by the tank's one measurement, not by an entry of its own
        MeasurementResource[] measurements = tank.getMeasurements()[0].getMeasurementsForResource();
        assertEquals(1, measurements.length);
        assertEquals(PLANT + "T1_TEMPERATURE_VALUE", measurements[0].getValueIds()[0].getValueId().getId());

        // the path from the Enterprises folder down to the node, one child a level
        ListNodeElement path = (ListNodeElement) LiveDataTest.fetch(MAPPER + "?rqstType=listParentTreeNodes&fromNodeIds="
            + URLEncoder.encode(PLANT + "T1", "UTF-8"), "iicadmin");
        List<String> levels = new ArrayList<String>();
        // Follows the first child until a level has none; for T1 that collects five ids, from the
        // enterprises folder to T1.
        for (ListNodeElement level = path; level != null;
            level = level.getChildren() == null || level.getChildren().isEmpty() ? null : level.getChildren().get(0)) {
            levels.add(level.getInfo().getId().getId());
        }
        assertEquals(Arrays.asList("local:folder/enterprises", PLANT + "Plant", PLANT + "SouthArea", PLANT + "Unit1",
            PLANT + "T1"), levels);
        // An empty rsmid answers null.
        assertNull(LiveDataTest.fetch(MAPPER + "?rqstType=getNodeData&rsmid=", "iicadmin"));
    }

    @Test
    public void statusPageShowsTheTreeAndASubtree() throws Exception {
        // Host.call's answer starts with the status code, so "200 " checks the status and the rest
        // is the page.
        String page = Host.call("GET", "/iic_viz_services/status", null, null, "iicadmin");
        // Nodes are rendered as the label, "&nbsp;-&nbsp;" and the type in parentheses, for
        // example T1 as a Tank.
        assertTrue(page, page.startsWith("200 ") && page.contains("Sample Plant") && page.contains("T1&nbsp;-&nbsp;(Tank)"));
        String sub = Host.call("GET", "/iic_viz_services/status?subId=" + URLEncoder.encode(PLANT + "NorthArea", "UTF-8"),
            null, null, "iicadmin");
        // A subtree page shows the area's equipment, omits the plant label and links back to the
        // full status page.
        assertTrue(sub, sub.contains("P1&nbsp;-&nbsp;(Pump)") && !sub.contains("Sample Plant") && sub.contains("href='status'"));
    }

    @Test
    public void aChangeOfTheModelIsFollowedIntoTheCachedTreeAndPublished() throws Exception {
        // Makes sure the tree is cached before the change, so the check below shows the cache
        // itself following the model.
        assertNotNull(find((ListNodeElement) LiveDataTest.fetch(MAPPER + "?rqstType=getData", "iicadmin"), PLANT + "P1"));
        Connection c = LiveDataTest.broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // The consumers exist before the rename so that its messages are not missed; this one
            // takes only modify changes.
            MessageConsumer studio = s.createConsumer(s.createTopic("jms/ModelTopic"), "typeChange = 'modify'");
            // Event log requests for modifications arrive on jms/pnidin, picked out by this
            // selector.
            MessageConsumer eventLog = s.createConsumer(s.createQueue("jms/pnidin"),
                "typeRequest = 'createLogEvent' AND operation = 'modify'");
            rename("P1", "P1 renamed");
            try {
                // Other tests' changes may arrive first; renamed skips messages until one carries
                // the new label.
                ObjectMessage published = renamed(studio);
                assertNotNull("no model change published to the studio", published);
                assertEquals("MODELCHANGE", published.getStringProperty("ID"));
                ObjectMessage logged = renamed(eventLog);
                assertNotNull("no event log request", logged);
                assertTrue(logged.getStringProperty("parentHierarchy"), logged.getStringProperty("parentHierarchy")
                    .startsWith("local:folder/enterprises;" + PLANT + "Plant;" + PLANT + "NorthArea"));
                ListNodeElement tree = (ListNodeElement) LiveDataTest.fetch(MAPPER + "?rqstType=getData", "iicadmin");
                // The cached tree shows the new label without a flush.
                assertEquals("P1 renamed", find(tree, PLANT + "P1").getInfo().getLabel());
            } finally {
                // Renames back even when an assertion failed, so other tests find P1 under its old
                // name.
                rename("P1 renamed", "P1");
            }
        } finally {
            c.close();
        }
    }

    @Test
    public void aTankAddedToAUnitAndDeletedIsPublishedAndTheUnitKeepsItsEquipment() throws Exception {
        // flushData leaves no element of the old tree behind
        assertNotNull(find((ListNodeElement) LiveDataTest.fetch(MAPPER + "?rqstType=getData", "iicadmin"), PLANT + "Unit1"));
        // Element info is kept from before the flush, to be compared by identity after it.
        VisualizerElementDto old = ElementManager.getElementInfo(PLANT + "Unit1");
        assertEquals(Boolean.TRUE, LiveDataTest.fetch(MAPPER + "?rqstType=flushData", "iicadmin"));
        // The unit's type after the rebuild is kept and compared once the tank is deleted again.
        String type = find((ListNodeElement) LiveDataTest.fetch(MAPPER + "?rqstType=getData", "iicadmin"), PLANT + "Unit1")
            .getInfo().getType();
        // assertNotSame shows that the flush replaced the cached element object instead of keeping
        // the old one.
        assertNotSame(old, ElementManager.getElementInfo(PLANT + "Unit1"));
        // Triples for a new tank Tx, named "Tx tank" with type Tank, and the link that makes it
        // Unit1's work equipment.
        String tank = "<" + PLANT + "Tx> a cim:RSM_WorkEquipment ; " + NAME + " \"Tx tank\" ; cim:RSM_Equipment.type \"Tank\" . <"
            + PLANT + "Unit1> cim:ISA95_ProductionUnit.has_WorkEquipment <" + PLANT + "Tx>";
        Connection c = LiveDataTest.broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // No selector; published filters by change type and id.
            MessageConsumer studio = s.createConsumer(s.createTopic("jms/ModelTopic"));
            try {
                // SPARQL update through the statically imported SampleModel.update.
                update("INSERT DATA INTO <urn:sample:plant> { " + tank + " }");
                assertTrue("no add of the tank published", published(studio, "add", PLANT + "Tx"));
                assertEquals(PLANT + "P2," + PLANT + "T1," + PLANT + "Tx", ids(sorted(find((ListNodeElement) LiveDataTest
                    .fetch(MAPPER + "?rqstType=getData", "iicadmin"), PLANT + "Unit1").getChildren())));
            } finally {
                // Deletes the tank even when an assertion failed, which also produces the delete
                // checked next.
                update("DELETE DATA FROM <urn:sample:plant> { " + tank + " }");
            }
            assertTrue("no delete of the tank published", published(studio, "delete", PLANT + "Tx"));
            // the unit's own change is not read as work equipment
            ListNodeElement unit = find((ListNodeElement) LiveDataTest.fetch(MAPPER + "?rqstType=getData", "iicadmin"), PLANT + "Unit1");
            assertEquals(PLANT + "P2," + PLANT + "T1", ids(sorted(unit.getChildren())));
            // Unit1's type must stay the same after its equipment list changed twice.
            assertEquals(type, unit.getInfo().getType());
        } finally {
            c.close();
        }
    }

    @Test
    public void runAsBeanJoinsPagesAndNamesSuperClasses() throws Exception {
        RsmAccessRunAsRoleRemote rsm = rsm();
        // checkReferenceToRsmAccess must answer true.
        assertTrue(rsm.checkReferenceToRsmAccess());
        // The superclass ids come back without a prefix, so RSM_Equipment is looked for as a bare
        // name.
        assertTrue(Arrays.asList(rsm.getSuperClassResourceIDs("cim:RSM_WorkEquipment")).toString(),
            Arrays.asList(rsm.getSuperClassResourceIDs("cim:RSM_WorkEquipment")).contains("RSM_Equipment"));

        // the areas joined to their work equipment: one row of area and equipment a pair
        JoinDto join = new JoinDto();
        // Area instances on the left joined through has_WorkEquipment to work equipment on the
        // right; each side returns its name.
        join.setClassURI("cim:ISA95_Area");
        join.setJoinURI("cim:ISA95_Area.has_WorkEquipment");
        join.setRightClassURI("cim:RSM_WorkEquipment");
        join.setLeftPropertiesURI(new String[] { NAME });
        join.setRightPropertiesURI(new String[] { NAME });
        ContextNavigationDto navigation = new ContextNavigationDto();
        navigation.setJoinDto(join);
        InstanceValueRespDto[] rows =
            rsm.getJoinValues(new ContextNavigationDtoSer[] { new ContextNavigationDtoSer(navigation) }).getInstanceValueRespDto();
        List<String> pairs = new ArrayList<String>();
        for (InstanceValueRespDto row : rows) {
            pairs.add(row.getPropertyValueDto()[0].getPropertyValue(NAME) + "/" + row.getPropertyValueDto()[1].getPropertyValue(NAME));
        }
        // Each row holds the left side's values at index 0 and the right side's at index 1; only
        // North Area has work equipment, giving two pairs.
        assertEquals("North Area/P1,North Area/V1", String.join(",", pairs));

        // a limited page of associated instances; a cancelled retrieval has no next page
        AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
        request.setFromURI(PLANT + "Unit1");
        request.setAssociationName("cim:ISA95_ProductionUnit.has_WorkEquipment");
        request.setPropertyNames(new String[] { NAME });
        // A page size of 1 for Unit1, which has two pieces of work equipment, so one row comes
        // back and more is to come.
        InstanceValuesHandleDto first = rsm.getAssociatedInstanceValues(request, 1);
        assertEquals(1, first.getPropertyValueDto().length);
        assertTrue(first.isMoreToCome());
        // After cancel, getNext on the same handle must throw InvalidRequestException.
        rsm.cancel(first.getResponseHandle());
        try {
            rsm.getNext(first.getResponseHandle());
            fail("a cancelled retrieval answered");
        } catch (InvalidRequestException expected) {
        }
    }

    /** A history handle of the real-time DTOs keeps each data change it receives, not only the last. */
    @Test
    public void aHistoryHandleKeepsEachDataChange() {
        // Constructed with true; the test expects all three changes kept in the order received,
        // with the first at index 0 and the last at index 2.
        ClientHandleDto handle = new ClientHandleDto(true);
        for (String value : new String[] { "20.5", "21.0", "22.5" }) {
            ValueTripletDto change = new ValueTripletDto();
            change.setValue(value);
            handle.onDataChange(change);
        }
        assertEquals("20.5", handle.getValues()[0].getValue());
        assertEquals("22.5", handle.getValues()[2].getValue());
    }

    @Test
    public void deleteNotificationDropsTheCachedNodeAndAnOntologyChangeDoesNot() throws Exception {
        Host.base();
        // Two cached entries saved straight into ResourceInfoManager, so removal can only come
        // from a notification.
        ResourceInfoDto kept = info("urn:sample:plant#Kept");
        ResourceInfoDto dropped = info("urn:sample:plant#Dropped");
        ResourceInfoManager.saveResourceInfo(kept);
        ResourceInfoManager.saveResourceInfo(dropped);
        Connection c = LiveDataTest.broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // The DELETE for Kept is flagged as an ontology change, which must not drop the entry.
            TextMessage ontology = s.createTextMessage(notification("DELETE", "urn:sample:plant#Kept"));
            ontology.setBooleanProperty("ontology", true);
            s.createProducer(s.createTopic("jms/cdiNotificationTopic")).send(ontology);
            // A plain DELETE for Dropped must remove its cached entry.
            s.createProducer(s.createTopic("jms/cdiNotificationTopic"))
                .send(s.createTextMessage(notification("DELETE", "urn:sample:plant#Dropped")));
        } finally {
            c.close();
        }
        // Notifications are handled asynchronously; polls every 100 ms for up to 60 s until
        // Dropped is gone.
        long end = System.currentTimeMillis() + 60000;
        while (ResourceInfoManager.getResourceInfoDto("urn:sample:plant#Dropped") != null
            && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertNull("the deleted node is still cached", ResourceInfoManager.getResourceInfoDto("urn:sample:plant#Dropped"));
        // Checked after the wait, when the ontology notification has had as long as the other to
        // take effect.
        assertNotNull("an ontology change dropped a node", ResourceInfoManager.getResourceInfoDto("urn:sample:plant#Kept"));
    }

    /** A model server notification: a SPARQL result document with one row per changed resource. */
    static String notification(String type, String uri) {
        // One result row binds uri and notificationType; notification("DELETE", X) marks X as
        // deleted.
        return "<sparql xmlns=\"http://www.w3.org/2007/SPARQL/results#\"><head><variable name=\"uri\"/>"
            + "<variable name=\"notificationType\"/></head><results><result><binding name=\"uri\"><uri>" + uri
            + "</uri></binding><binding name=\"notificationType\"><literal>" + type + "</literal></binding></result>"
            + "</results></sparql>";
    }

    static ResourceInfoDto info(String id) {
        ResourceInfoDto info = new ResourceInfoDto();
        info.setId(id);
        // The label is the text after '#': "urn:sample:plant#Kept" gives "Kept"; an id without '#'
        // makes indexOf -1 and keeps the whole id.
        info.setLabel(id.substring(id.indexOf('#') + 1));
        info.setType("Pump");
        info.setResourceClass("cim:RSM_WorkEquipment");
        return info;
    }

    /** The node of that id in the tree below root (root included), or null. */
    static ListNodeElement find(ListNodeElement root, String id) {
        // A null root returns null; a node without info never matches, but its children are still
        // searched.
        if (root == null || root.getInfo() != null && id.equals(root.getInfo().getId().getId())) {
            return root;
        }
        if (root.getChildren() != null) {
            // Depth-first, so the first match in child order wins.
            for (ListNodeElement child : root.getChildren()) {
                ListNodeElement found = find(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<ListNodeElement> sorted(List<ListNodeElement> nodes) {
        // Sorts a copy, leaving the node's own child list untouched.
        List<ListNodeElement> copy = new ArrayList<ListNodeElement>(nodes);
        copy.sort((a, b) -> a.getInfo().getId().getId().compareTo(b.getInfo().getId().getId()));
        return copy;
    }

    static String ids(List<ListNodeElement> nodes) {
        List<String> ids = new ArrayList<String>();
        for (ListNodeElement n : nodes) {
            ids.add(n.getInfo().getId().getId());
        }
        // An empty list joins to "".
        return String.join(",", ids);
    }

    /** The measurement value ids a node of work equipment carries. */
    static String valueIds(ListNodeElement equipment) {
        List<String> ids = new ArrayList<String>();
        for (EquipmentMeasurement measurements : equipment.getMeasurements()) {
            for (MeasurementResource measurement : measurements.getMeasurementsForResource()) {
                // A measurement whose value ids are null adds nothing, because the null check is
                // part of the loop condition.
                for (int i = 0; measurement.getValueIds() != null && i < measurement.getValueIds().length; i++) {
                    ids.add(measurement.getValueIds()[i].getValueId().getId());
                }
            }
        }
        return String.join(",", ids);
    }

    static RsmAccessRunAsRoleRemote rsm() throws Exception {
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        // The bean is reached through the client's remote context factory at Host.base() plus
        // "/tomee/ejb", signed in as the admin; each call builds a new context.
        p.put(Context.PROVIDER_URL, Host.base() + "/tomee/ejb");
        p.put(Context.SECURITY_PRINCIPAL, "iicadmin");
        p.put(Context.SECURITY_CREDENTIALS, "iicadmin");
        return (RsmAccessRunAsRoleRemote) new InitialContext(p).lookup("RsmAccessRunAsRoleRemote");
    }

    /** The first message for the renamed P1 (the model changes of other tests may come first), or null. */
    static ObjectMessage renamed(MessageConsumer consumer) throws Exception {
        // The loop ends at a deadline 20 s away, however many unrelated messages arrive.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end;) {
            // At least 1 ms is passed because receive(0) in JMS waits forever.
            ObjectMessage m = (ObjectMessage) consumer.receive(Math.max(1, end - System.currentTimeMillis()));
            ListNodeElement node = m == null ? null : (ListNodeElement) m.getObject();
            // Messages that do not match are consumed and dropped.
            if (node != null && node.getInfo() != null && "P1 renamed".equals(node.getInfo().getLabel())) {
                return m;
            }
        }
        return null;
    }

    /** Whether that change of that node is published to the studio within 20 s (a deleted node by its URI alone). */
    static boolean published(MessageConsumer studio, String change, String id) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end;) {
            Message m = studio.receive(Math.max(1, end - System.currentTimeMillis()));
            ListNodeElement node = m instanceof ObjectMessage ? (ListNodeElement) ((ObjectMessage) m).getObject() : null;
            // && binds tighter than ||, giving two cases: a MapMessage naming the change and
            // elementUri in its entries, or an ObjectMessage whose node id matches and whose
            // typeChange property names the change.
            if (m instanceof MapMessage && change.equals(((MapMessage) m).getString("typeChange"))
                && id.equals(((MapMessage) m).getString("elementUri")) || node != null && node.getInfo() != null
                && change.equals(m.getStringProperty("typeChange")) && id.equals(node.getInfo().getId().getId())) {
                return true;
            }
        }
        return false;
    }

    /** Renames a piece of sample equipment through the RunAs bean, as the studio changes the model. */
    static void rename(String from, String to) throws Exception {
        PropertyValueDto newValues = new PropertyValueDto();
        newValues.setPropertyName(new String[] { NAME });
        newValues.setPropertyValue(new String[] { to });
        PropertyValueDto oldValues = new PropertyValueDto();
        oldValues.setPropertyName(new String[] { NAME });
        oldValues.setPropertyValue(new String[] { from });
        // Always updates P1; from is the label expected before the change and to the label after
        // it, and the bean must answer true.
        assertTrue(rsm().updateInstance(PLANT + "P1", newValues, null, oldValues, null));
    }
}
