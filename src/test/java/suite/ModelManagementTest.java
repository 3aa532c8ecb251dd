/*
 * Drives the model management processor end to end over HTTP and JMS, and checks each answer.
 * Models are built as RDF/XML strings by plant, wrapped into SOAP envelopes by element and soap,
 * and posted through Host.call. Asynchronous work is then polled: processes through the getProcess
 * servlet by find, waitForStep and waitForEnd, and model server transactions through
 * getTransactionStatus by waitForLoad. The loaded result is read back with a SPARQL query in
 * names. Object graphs go out on one queue, and their reply is matched by correlation ID on
 * another. The static ontologyLoaded flag, guarded by the class lock, keeps the CIM ontology
 * loaded until clearOntology drops it, and load calls ontology first so that models are checked
 * against it.
 */
package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.iss.iic.model.management.dto.ProcessInstance;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;

/**
 * 077-080: the model management processor as its users call it: uploads by MMPWebService (signed in), the steps the
 * processor's MDB runs on them up to the review and, once approved, the load into the model server, the archive and
 * the model binding; the object graphs on jms/rdfpnidout; the process servlets. The model server validates what it
 * loads against the CIM ontology these tests load first.
 */
public class ModelManagementTest {

    /**
     * Namespace of every CIM class and property. The test models bind it to their cim prefix, and
     * names builds its query predicate from it.
     */
    static final String CIM = "http://iec.ch/TC57/CIM-generic#";

    private static final String RDF = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

    /** The part of the CIM ontology the test models use (the model server checks classes and properties). */
    private static final String ONTOLOGY = "<rdf:RDF xmlns:rdf='" + RDF + "' xmlns:rdfs='http://www.w3.org/2000/01/rdf-schema#'"
        + " xmlns:owl='http://www.w3.org/2002/07/owl#'><owl:Ontology rdf:about='http://iec.ch/TC57/CIM-generic'/>"
        + cimClass("RSM_IdentifiedObject", null) + cimClass("ISA95_Enterprise", "Enterprise") + cimClass("ISA95_Area", "Area")
        + cimClass("RSM_WorkEquipment", "Work equipment") + cimClass("RSM_Measurement", "Measurement")
        + cimProperty("Datatype", "RSM_IdentifiedObject.name", "RSM_IdentifiedObject", null)
        + cimProperty("Datatype", "RSM_UnnamedObject.description", "RSM_IdentifiedObject", null)
        + cimProperty("Datatype", "RSM_UnnamedObject.alias", "RSM_IdentifiedObject", null)
        + cimProperty("Datatype", "RSM_PhysicalEntity.type", "RSM_WorkEquipment", null)
        + cimProperty("Datatype", "RSM_Equipment.type", "RSM_WorkEquipment", null)
        + cimProperty("Object", "ISA95_Enterprise.has_Area", "ISA95_Enterprise", "ISA95_Area")
        + cimProperty("Object", "ISA95_Area.belongsTo_Enterprise", "ISA95_Area", "ISA95_Enterprise")
        + cimProperty("Object", "ISA95_Area.has_WorkEquipment", "ISA95_Area", "RSM_WorkEquipment")
        + cimProperty("Object", "RSM_WorkEquipment.belongsTo_Area", "RSM_WorkEquipment", "ISA95_Area")
        + cimProperty("Object", "RSM_PhysicalEntity.has_measurement", "RSM_WorkEquipment", "RSM_Measurement")
        + "</rdf:RDF>";

    /**
     * Read and written only inside the synchronized ontology and clearOntology, so each load or
     * clear runs once per change of state, even when test classes share the JVM.
     */
    private static boolean ontologyLoaded;

    /**
     * With a null label the class gets neither a label nor a superclass, which makes
     * RSM_IdentifiedObject the root. Every other class is declared an rdfs:subClassOf it, so the
     * name property, whose domain is RSM_IdentifiedObject, applies to all of them.
     */
    private static String cimClass(String name, String label) {
        return "<owl:Class rdf:about='" + CIM + name + "'>" + (label == null ? ""
            : "<rdfs:label>" + label + "</rdfs:label><rdfs:subClassOf rdf:resource='" + CIM + "RSM_IdentifiedObject'/>")
            + "</owl:Class>";
    }

    /**
     * kind is spliced into the element name, so "Datatype" yields owl:DatatypeProperty and
     * "Object" yields owl:ObjectProperty. A null range means an XML Schema string; otherwise the
     * range is the CIM class named. For example, ("Object", "ISA95_Area.has_WorkEquipment",
     * "ISA95_Area", "RSM_WorkEquipment") links areas to work equipment.
     */
    private static String cimProperty(String kind, String name, String domain, String range) {
        return "<owl:" + kind + "Property rdf:about='" + CIM + name + "'><rdfs:label>" + name + "</rdfs:label>"
            + "<rdfs:domain rdf:resource='" + CIM + domain + "'/><rdfs:range rdf:resource='"
            + (range == null ? "http://www.w3.org/2001/XMLSchema#string" : CIM + range) + "'/></owl:" + kind + "Property>";
    }

    /**
     * A plant model under xml:base base: an enterprise, its area, the area's pump (named pump) and, when flow is
     * true, the pump's flow measurement.
     */
    static String plant(String base, String pump, boolean flow) {
        // Resources use rdf:ID, so under xml:base they resolve to base#Acme, base#North,
        // base#Pump1 and base#Flow1, which is the prefix names filters by. flow decides where the
        // work equipment element closes. With it, the has_measurement link and the Measurement
        // resource are added; without it, the element closes at once. A later upload of the same
        // base without flow therefore drops the measurement.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rdf:RDF xmlns:rdf=\"" + RDF + "\" xmlns:cim=\"" + CIM
            + "\" xml:base=\"" + base + "\">"
            + "<cim:ISA95_Enterprise rdf:ID=\"Acme\"><cim:RSM_IdentifiedObject.name>Acme</cim:RSM_IdentifiedObject.name>"
            + "<cim:ISA95_Enterprise.has_Area rdf:resource=\"#North\"/></cim:ISA95_Enterprise>"
            + "<cim:ISA95_Area rdf:ID=\"North\"><cim:RSM_IdentifiedObject.name>North</cim:RSM_IdentifiedObject.name>"
            + "<cim:ISA95_Area.belongsTo_Enterprise rdf:resource=\"#Acme\"/>"
            + "<cim:ISA95_Area.has_WorkEquipment rdf:resource=\"#Pump1\"/></cim:ISA95_Area>"
            + "<cim:RSM_WorkEquipment rdf:ID=\"Pump1\"><cim:RSM_IdentifiedObject.name>" + pump
            + "</cim:RSM_IdentifiedObject.name><cim:RSM_WorkEquipment.belongsTo_Area rdf:resource=\"#North\"/>"
            + (flow ? "<cim:RSM_PhysicalEntity.has_measurement rdf:resource=\"#Flow1\"/></cim:RSM_WorkEquipment>"
                + "<cim:RSM_Measurement rdf:ID=\"Flow1\"><cim:RSM_IdentifiedObject.name>Flow 1</cim:RSM_IdentifiedObject.name>"
                + "</cim:RSM_Measurement>" : "</cim:RSM_WorkEquipment>")
            + "</rdf:RDF>";
    }

    @BeforeClass
    public static void loadTheOntology() throws Exception {
        // Goes through the guarded helper, so it loads nothing if another class already loaded the
        // ontology.
        ontology();
    }

    @AfterClass
    public static void clearTheModelsAndTheOntology() throws Exception {
        // Clears the bases that approved or direct loads filled, then drops the ontology.
        clear("http://example.com/models/plant1", "http://example.com/models/graphs");
        clearOntology();
    }

    /** Clears the graphs from the model server (so that the tests of other classes see their own models alone). */
    static void clear(String... bases) throws Exception {
        for (String base : bases) {
            // Each clear is a model server transaction, and waiting for it before the next base
            // keeps the clears one after another.
            waitForLoad(soap("/iic_modelserver_ejb_HTTPRouter/ModelManagementWebService",
                "http://ibm.com/iss/iic/model/server/ejb/ModelManagement/", "clear", "<xmlBase>" + base + "</xmlBase>", "iicadmin"));
        }
    }

    /** Clears the CIM ontology again (so that the model server lists the ontologies of other tests alone). */
    static synchronized void clearOntology() throws Exception {
        // With no ontology loaded there is nothing to clear, so a repeated call does nothing.
        if (ontologyLoaded) {
            waitForLoad(soap("/iic_modelserver_ejb_HTTPRouter/ModelManagementWebService",
                "http://ibm.com/iss/iic/model/server/ejb/ModelManagement/", "clearOwlByUri",
                "<ontologyUri>CIM-generic.owl</ontologyUri>", "iicadmin"));
            // Reset so that a later ontology() call loads it again.
            ontologyLoaded = false;
        }
    }

    /** Loads the CIM ontology into the model server, for the test classes that use it until they clear it. */
    static synchronized void ontology() throws Exception {
        if (!ontologyLoaded) {
            // The ontology travels as text inside the owl element, since element turns its angle
            // brackets and ampersands into entities.
            String answer = soap("/iic_modelserver_ejb_HTTPRouter/ModelManagementWebService",
                "http://ibm.com/iss/iic/model/server/ejb/ModelManagement/", "loadOwlContent",
                "<owlUri>http://iec.ch/TC57/CIM-generic.owl</owlUri>" + element("owl", ONTOLOGY) + "<fileFormat>RDF/XML</fileFormat>",
                "iicadmin");
            waitForLoad(answer);
            // Set only after the load transaction has completed. If waitForLoad fails, the
            // exception leaves the flag false and the next call tries again.
            ontologyLoaded = true;
        }
    }

    /** Loads a model straight into the model server (ModelManagement.loadRdfString) and waits for it. */
    static void load(String base, String rdf) throws Exception {
        // The model server checks classes and properties against the ontology, so the ontology
        // must be present first.
        ontology();
        waitForLoad(soap("/iic_modelserver_ejb_HTTPRouter/ModelManagementWebService",
            "http://ibm.com/iss/iic/model/server/ejb/ModelManagement/", "loadRdfString",
            "<uri>" + base + "</uri>" + element("rdf", rdf), "iicadmin"));
    }

    @Test
    public void anUploadWaitsForReviewIsLoadedWhenApprovedAndItsNextVersionAsItsDifference() throws Exception {
        String base = "http://example.com/models/plant1";
        // startProcessRdfString answers the new process name, and every later call addresses the
        // process by it.
        String name = mmp("startProcessRdfString", element("rdf", plant(base, "Pump 1", true)));
        // The first upload of a base is reviewed as a FULL model.
        ProcessInstance p = waitForStep(name, "APPROVAL", "RUNNING");
        assertEquals("FULL", p.getProcessType().name());
        assertTrue(p.getStatusMsg(), p.getStatusMsg().startsWith("CDIMM0230I"));
        String changes = mmp("retrieveProposedChanges", "<processName>" + name + "</processName>");
        assertTrue(changes, changes.contains("{\"id\":\"#Pump1\",\"name\":\"Pump 1\",\"rsmClass\":\"cim:RSM_WorkEquipment\","
            + "\"modType\":\"CREATE\""));
        assertTrue(mmp("getActiveProcesses", "<readyForReview>true</readyForReview>").contains(name));

        // bindModel false makes the process skip its last step, which the assertion below reads as
        // BIND_MODEL SKIPPED.
        mmp("reviewChanges", "<processName>" + name + "</processName><approved>true</approved><bindModel>false</bindModel>"
            + "<comment>as planned</comment>");
        p = waitForEnd(name);
        // substring(0, 10) keeps only the ten-character message code, such as CDIMM0101I, and
        // drops the text after it.
        assertEquals("BIND_MODEL SKIPPED CDIMM0101I", p.getStep() + " " + p.getStepState() + " " + p.getStatusMsg().substring(0, 10));
        assertEquals("iicadmin as planned", p.getReviewedBy() + " " + p.getReviewComment());
        // The query orders by name, so the list comes back sorted: Acme, Flow 1, North, Pump 1.
        assertEquals("[Acme, Flow 1, North, Pump 1]", names(base).toString());

        // The same model again, the pump renamed and its measurement gone: reviewed and loaded as the difference.
        name = mmp("startProcessRdfString", element("rdf", plant(base, "Pump One", false)));
        // A second upload to a base that is already loaded becomes a GENERATED process, whose
        // changes are its difference from the stored model. The renamed pump is an UPDATE, and the
        // missing measurement a DELETE.
        assertEquals("GENERATED", waitForStep(name, "APPROVAL", "RUNNING").getProcessType().name());
        changes = mmp("retrieveProposedChanges", "<processName>" + name + "</processName>");
        assertTrue(changes, changes.contains("\"name\":\"Pump One\",\"rsmClass\":\"cim:RSM_WorkEquipment\",\"modType\":\"UPDATE\""));
        assertTrue(changes, changes.contains("\"name\":\"Flow 1\",\"rsmClass\":\"cim:RSM_Measurement\",\"modType\":\"DELETE\""));
        mmp("reviewChanges", "<processName>" + name + "</processName><approved>true</approved><bindModel>false</bindModel>"
            + "<comment/>");
        assertNotNull(waitForEnd(name).getEndedTime());
        // Flow 1 is gone and the pump carries its new name.
        assertEquals("[Acme, North, Pump One]", names(base).toString());
    }

    @Test
    public void aNameWithALanguageTagIsProposedWithoutTheTag() throws Exception {
        // Only the pump's name gets the language tag, and the proposed change must still show the
        // plain text.
        String rdf = plant("http://example.com/models/tagged", "Pump 1", false)
            .replace("<cim:RSM_IdentifiedObject.name>Pump 1", "<cim:RSM_IdentifiedObject.name xml:lang=\"en\">Pump 1");
        String name = mmp("startProcessRdfString", element("rdf", rdf));
        waitForStep(name, "APPROVAL", "RUNNING");
        String changes = mmp("retrieveProposedChanges", "<processName>" + name + "</processName>");
        assertTrue(changes, changes.contains("{\"id\":\"#Pump1\",\"name\":\"Pump 1\",\"rsmClass\""));
        // The process is deleted rather than reviewed, so nothing is loaded under this base.
        mmp("deleteProcess", "<processName>" + name + "</processName>");
    }

    @Test
    public void aRejectedReviewEndsTheProcessAndLoadsNothing() throws Exception {
        String base = "http://example.com/models/rejected";
        String name = mmp("startProcessRdfString", element("rdf", plant(base, "Pump 1", true)));
        waitForStep(name, "APPROVAL", "RUNNING");
        mmp("reviewChanges", "<processName>" + name + "</processName><approved>false</approved><bindModel>false</bindModel>"
            + "<comment>wrong site</comment>");
        ProcessInstance p = waitForEnd(name);
        // A rejection ends the process in the APPROVAL step itself, so no load runs and the query
        // below finds no names.
        assertEquals("APPROVAL CANCELLED", p.getStep() + " " + p.getStepState());
        assertTrue(p.getStatusMsg(), p.getStatusMsg().startsWith("CDIMM0118I") && p.getStatusMsg().contains("iicadmin"));
        assertTrue(names(base).isEmpty());
        // An ended process is no review to act on: its state machine refuses a second decision.
        String again = soapAnswer("reviewChanges", "<processName>" + name + "</processName><approved>true</approved>"
            + "<bindModel>false</bindModel><comment/>");
        // soapAnswer does not assert success, so the 500 status and both message codes of the
        // refusal can be checked.
        assertTrue(again, again.startsWith("500 ") && again.contains("CDIMM0124E") && again.contains("CDIMM0108E"));
    }

    @Test
    public void aDocumentThatIsNoRdfIsRefusedAndAnRdfWithABadNameFailsItsFirstStep() throws Exception {
        // A body that is not RDF is refused at once by the service, before any process exists.
        String answer = soapAnswer("startProcessRdfString", element("rdf", "no RDF"));
        assertTrue(answer, answer.startsWith("500 ") && answer.contains("CDIMM0204W"));

        // Only the pump's rdf:ID changes, to "1 Pump". The document still parses, so a process
        // starts and then fails its INITIALIZE step.
        String bad = plant("http://example.com/models/badname", "Pump 1", false).replace("rdf:ID=\"Pump1\"", "rdf:ID=\"1 Pump\"");
        // This uses waitForEnd rather than waitForStep, since the process never reaches APPROVAL
        // and waitForStep would fail on its ended time.
        ProcessInstance p = waitForEnd(mmp("startProcessRdfString", element("rdf", bad)));
        assertEquals("INITIALIZE FAILED", p.getStep() + " " + p.getStepState());
        assertTrue(p.getStatusMsg(), p.getStatusMsg().startsWith("CDIMM0227E"));
    }

    @Test
    public void theProcessServletsListGetAndDeleteProcesses() throws Exception {
        String name = mmp("startProcessRdfString", element("rdf", plant("http://example.com/models/listed", "Pump 1", false)));
        waitForStep(name, "APPROVAL", "RUNNING");
        // The answer is the status code, a space and the body, so "200 [" checks both success and
        // a JSON array.
        String list = Host.call("GET", "/process/list/", null, null, "iicadmin");
        assertTrue(list, list.startsWith("200 [") && list.contains("\"name\":\"" + name + "\""));
        String one = Host.call("GET", "/process/getProcess?name=" + name, null, null, "iicadmin");
        assertTrue(one, one.contains("\"step\":\"APPROVAL\",\"state\":\"RUNNING\""));

        // The serialized front end answers the active processes as objects, a failure as the exception.
        Object active = serialized("rqstType=getActiveProcesses&readyForReview=true");
        // For this request the front end answers an array of ProcessInstance. The |= keeps found
        // true once any entry matches.
        boolean found = false;
        for (ProcessInstance p : (ProcessInstance[]) active) {
            found |= p.getName().equals(name);
        }
        assertTrue(found);
        // For an unknown process, instanceof separates the exception object from a result.
        Object refused = serialized("rqstType=retrieveProposedChanges&processName=nosuchprocess");
        assertTrue(String.valueOf(refused), refused instanceof ModelManagementException
            && ((ModelManagementException) refused).getMessage().startsWith("CDIMM0122E"));

        assertTrue(Host.call("GET", "/process/deleteProcess?name=" + name, null, null, "iicadmin").startsWith("200 "));
        // After the delete, the same lookup fails with a 500.
        String gone = Host.call("GET", "/process/getProcess?name=" + name, null, null, "iicadmin");
        assertTrue(gone, gone.startsWith("500 ") && gone.contains("CDIMM0215E"));
        // A user that may only read is refused the process list with 403.
        assertTrue(Host.call("GET", "/process/list/", null, null, "iicreader").startsWith("403 "));
    }

    @Test
    public void anObjectGraphBecomesAnIncrementalProcessAndIsAnswered() throws Exception {
        String base = "http://example.com/models/graphs";
        // The graph's parent, North, must already be in the model server under base, so the plain
        // model is loaded directly, without review.
        load(base, plant(base, "Pump 1", false));
        String reply = objectGraph("<og:objectGraphs xmlns:og='http://www.ibm.com/objgraph'><og:objectGraph>"
            + "<og:instances><og:instance><og:uri>" + base + "#North</og:uri></og:instance></og:instances>"
            + "<og:workEquipments><og:workEquipment><og:parent><og:rsmID>" + base + "#North</og:rsmID><og:name>North</og:name>"
            + "<og:type>cim:ISA95_Area</og:type></og:parent><og:equipmentID>Pump2</og:equipmentID><og:name>Pump 2</og:name>"
            + "<og:workEquipmentType>Pump</og:workEquipmentType></og:workEquipment></og:workEquipments>"
            + "</og:objectGraph></og:objectGraphs>");
        assertTrue(reply, reply.startsWith("successful CDIMM0219I"));
        // The process name sits between "Process " and " started" in the reply. Adding 8, the
        // length of "Process ", skips the word and its space, so "... Process X1 started" gives
        // X1.
        String name = reply.substring(reply.indexOf("Process ") + 8, reply.indexOf(" started"));
        // An object graph adds to the stored model, so its process is INCREMENTAL and the new pump
        // is a CREATE.
        assertEquals("INCREMENTAL", waitForStep(name, "APPROVAL", "RUNNING").getProcessType().name());
        String changes = mmp("retrieveProposedChanges", "<processName>" + name + "</processName>");
        assertTrue(changes, changes.contains("\"name\":\"Pump 2\",\"rsmClass\":\"cim:RSM_WorkEquipment\",\"modType\":\"CREATE\""));
        // Deleted rather than approved, so Pump 2 is never loaded.
        mmp("deleteProcess", "<processName>" + name + "</processName>");

        // An equipment under a parent the model does not hold gives no RDF: the answer is the error's alerts.
        reply = objectGraph("<og:objectGraphs xmlns:og='http://www.ibm.com/objgraph'><og:objectGraph>"
            + "<og:instances><og:instance><og:uri>" + base + "#South</og:uri></og:instance></og:instances>"
            + "<og:workEquipments><og:workEquipment><og:parent><og:rsmID>" + base + "#South</og:rsmID><og:name>South</og:name>"
            + "<og:type>cim:ISA95_Area</og:type></og:parent><og:equipmentID>Pump3</og:equipmentID><og:name>Pump 3</og:name>"
            + "<og:workEquipmentType>Pump</og:workEquipmentType></og:workEquipment></og:workEquipments>"
            + "</og:objectGraph></og:objectGraphs>");
        assertTrue(reply, reply.startsWith("error CDIMM0188W") && reply.contains("CDIMM0222W"));
    }

    @Test
    public void anObjectGraphThatBreaksTheSchemaIsAnsweredWithTheError() throws Exception {
        String base = "http://example.com/models/graphs";
        // Loaded here as well, so the test does not depend on running after the other object graph
        // test.
        load(base, plant(base, "Pump 1", false));
        // the work equipment lacks its workEquipmentType, which the schema requires
        String reply = objectGraph("<og:objectGraphs xmlns:og='http://www.ibm.com/objgraph'><og:objectGraph>"
            + "<og:instances><og:instance><og:uri>" + base + "#North</og:uri></og:instance></og:instances>"
            + "<og:workEquipments><og:workEquipment><og:parent><og:rsmID>" + base + "#North</og:rsmID><og:name>North</og:name>"
            + "<og:type>cim:ISA95_Area</og:type></og:parent><og:equipmentID>Pump4</og:equipmentID><og:name>Pump 4</og:name>"
            + "</og:workEquipment></og:workEquipments></og:objectGraph></og:objectGraphs>");
        // The schema error comes back in the reply's status and message code, and no process is
        // named.
        assertTrue(reply, reply.startsWith("error CDIMM0141E"));
    }

    // --- the processor's SOAP service, its servlets and queues

    /** Calls an operation of MMPWebService as iicadmin and answers the text of its return element. */
    static String mmp(String operation, String parameters) throws Exception {
        // Any status but 200 fails here, so callers that expect an error use soapAnswer instead.
        String answer = soapAnswer(operation, parameters);
        assertTrue(answer, answer.startsWith("200 "));
        // substring(4) drops the three-digit status and its space before the SOAP envelope is
        // parsed. getElementsByTagName finds the unprefixed return element by its tag name.
        org.w3c.dom.NodeList r = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(answer.substring(4).getBytes("UTF-8"))).getElementsByTagName("return");
        // null when the operation answers no return element.
        return r.getLength() == 0 ? null : r.item(0).getTextContent();
    }

    private static String soapAnswer(String operation, String parameters) throws Exception {
        // Every processor call runs as iicadmin, with the namespace the envelope binds to the m
        // prefix of the operation element.
        return soap("/MMPWebService", "http://ejb.management.model.iic.iss.ibm.com/", operation, parameters, "iicadmin");
    }

    static String soap(String path, String namespace, String operation, String parameters, String user) throws Exception {
        // The operation is the single body element, and parameters, already XML, become its
        // content. user is passed on to Host.call.
        return Host.call("POST", path, "text/xml; charset=UTF-8", "<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'"
            + " xmlns:m='" + namespace + "'><s:Body><m:" + operation + ">" + parameters + "</m:" + operation
            + "></s:Body></s:Envelope>", user);
    }

    static String element(String name, String text) {
        // & is replaced before <, so the ampersands that &lt; introduces are not escaped twice:
        // "a<b&c" becomes "a&lt;b&amp;c". Other characters, including >, pass unchanged.
        return "<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }

    /** The process, as the process servlet answers it (JSON). */
    private static ProcessInstance find(String name) throws Exception {
        // Both wait helpers poll through here. Any answer but 200 with a JSON object fails the
        // test at once.
        String json = Host.call("GET", "/process/getProcess?name=" + name, null, null, "iicadmin");
        assertTrue(json, json.startsWith("200 {"));
        ProcessInstance p = new ProcessInstance();
        p.setName(name);
        p.setStep(field(json, "step"));
        p.setStepState(field(json, "state"));
        p.setStatusMsg(field(json, "status"));
        // valueOf needs the exact constant name, so an unknown processType throws.
        p.setProcessType(com.ibm.iss.iic.model.management.dto.ProcessType.valueOf(field(json, "processType")));
        p.setReviewedBy(field(json, "reviewedBy"));
        p.setReviewComment(field(json, "reviewComment"));
        // Takes the unquoted value after endedTime, either digits or null. The key must be
        // present: with no match replaceFirst returns the whole text, and Long.valueOf throws.
        String ended = json.replaceFirst(".*\"endedTime\":([0-9a-z]+).*", "$1");
        p.setEndedTime("null".equals(ended) ? null : Long.valueOf(ended));
        return p;
    }

    private static String field(String json, String name) {
        // Skips the key, its two quotes, the colon and the value's opening quote. For "step" that
        // is 4 + 4 = 8 characters, so in {"step":"APPROVAL",...} i lands on the A. The value ends
        // at the next quote, so it must be a string without escaped quotes.
        int i = json.indexOf("\"" + name + "\":\"") + name.length() + 4;
        return json.substring(i, json.indexOf('"', i));
    }

    private static ProcessInstance waitForStep(String name, String step, String state) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        ProcessInstance p = find(name);
        while (!(p.getStep().name().equals(step) && p.getStepState().name().equals(state))) {
            // An ended process can no longer reach the awaited step, so this stops the wait at
            // once and reports where the process ended.
            assertNull("ended: " + p.getStep() + " " + p.getStepState() + " " + p.getStatusMsg(), p.getEndedTime());
            // The 30-second deadline is checked on each round, and the assertion names the step
            // the process is stuck in.
            assertTrue("still " + p.getStep() + " " + p.getStepState(), System.currentTimeMillis() < end);
            Thread.sleep(200);
            p = find(name);
        }
        return p;
    }

    /** Waits for the process to end (the load step polls the model server's transaction after 15 seconds). */
    private static ProcessInstance waitForEnd(String name) throws Exception {
        // Sixty seconds, twice the step wait, to cover the load step's delayed polling.
        long end = System.currentTimeMillis() + 60000;
        ProcessInstance p = find(name);
        while (p.getEndedTime() == null) {
            assertTrue("still " + p.getStep() + " " + p.getStepState() + " " + p.getStatusMsg(), System.currentTimeMillis() < end);
            Thread.sleep(250);
            p = find(name);
        }
        return p;
    }

    /** The names of the model's resources under base, sorted, as /sparql answers them (SPARQL results XML). */
    static List<String> names(String base) throws Exception {
        // The regex keeps only subjects whose URI starts with base#, so models under other bases
        // stay out. ORDER BY ?n makes the list sorted.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + "/sparql?query=" + URLEncoder.encode("SELECT ?n WHERE"
            + " { ?s <" + CIM + "RSM_IdentifiedObject.name> ?n . FILTER regex(str(?s), '^" + base + "#') } ORDER BY ?n", "UTF-8"))
            .openConnection();
        // Asks for SPARQL results XML, the format rows parses.
        c.setRequestProperty("Accept", "application/sparql-results+xml");
        c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("iicreader:iicreader".getBytes("UTF-8")));
        assertEquals(200, c.getResponseCode());
        List<String> names = new ArrayList<String>();
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // body as one token.
        for (Map<String, String> row : rows(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next())) {
            names.add(row.get("n"));
        }
        return names;
    }

    static List<Map<String, String>> rows(String sparql) throws Exception {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Result result : SparqlUtility.parseSparql(sparql).getResults().getResult()) {
            Map<String, String> row = new HashMap<String, String>();
            for (Binding binding : result.getBinding()) {
                // A URI binding is kept as its URI and any other as its literal content. A
                // variable left unbound in a result is absent from its map.
                row.put(binding.getName(), binding.getUri() != null ? binding.getUri() : binding.getLiteral().getContent());
            }
            rows.add(row);
        }
        return rows;
    }

    private static void waitForLoad(String answer) throws Exception {
        // The load or clear call must succeed and report true before its transaction is polled.
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("true"));
        // The transaction id sits in escaped XML inside the answer, as a literal typed
        // XMLSchema#long. (?s) lets .* cross line breaks, so the whole answer reduces to the
        // digits.
        String id = answer.replaceFirst("(?s).*XMLSchema#long\"&gt;([0-9]+)&lt;.*", "$1");
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            String status = soap("/iic_modelserver_ejb_HTTPRouter/ModelManagementWebService",
                "http://ibm.com/iss/iic/model/server/ejb/ModelManagement/", "getTransactionStatus",
                "<transactionId>" + id + "</transactionId>", "iicadmin");
            // This completion code ends the wait. The code checked below ends it as a failure, as
            // does passing 30 seconds.
            if (status.contains("CDIMS0137I")) {
                return;
            }
            assertTrue(status, !status.contains("CDIMS0139I") && System.currentTimeMillis() < end);
            // Polls every 100 ms.
            Thread.sleep(100);
        }
    }

    private static Object serialized(String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + "/MMProcess?" + query).openConnection();
        c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("iicadmin:iicadmin".getBytes("UTF-8")));
        assertEquals(200, c.getResponseCode());
        // The body is one Java-serialized object, read whole. Try-with-resources closes the
        // stream.
        try (ObjectInputStream in = new ObjectInputStream(c.getInputStream())) {
            return in.readObject();
        }
    }

    /** Sends an object graph to jms/rdfpnidout; answers the reply's status and text from jms/pnidout. */
    private static String objectGraph(String xml) throws Exception {
        // The broker port comes from the suite.broker.port system property.
        Connection c = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port")).createConnection();
        try {
            // The connection must be started before the consumer below can receive.
            c.start();
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            TextMessage request = s.createTextMessage(xml);
            // A new id per call, so the selector below picks this request's reply and not one left
            // behind by an earlier call.
            String correlation = "og" + System.nanoTime();
            request.setJMSCorrelationID(correlation);
            s.createProducer(s.createQueue("jms/rdfpnidout")).send(request);
            // The consumer is created after the send, but a queue keeps the reply until it is
            // consumed, so a fast reply is not lost. receive returns null after 30 seconds.
            Message reply = s.createConsumer(s.createQueue("jms/pnidout"), "JMSCorrelationID = '" + correlation + "'").receive(30000);
            assertNotNull("no answer on jms/pnidout", reply);
            // The status string property comes first, then the text, so callers match prefixes
            // such as "successful " or "error ".
            return reply.getStringProperty("status") + " " + ((TextMessage) reply).getText();
        } finally {
            // Closing the connection also closes its session, producer and consumer.
            c.close();
        }
    }
}
