package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The tests' way to the sample model (073's sample/rsm.owl and sample/plant.rdf): loaded and cleared through the
 * model server's ModelManagementWebService as iicadmin, as a user loads it.
 */
final class SampleModel {

    private SampleModel() {
    }

    static void load() throws Exception {
        assertEquals("SUCCESS", waitFor(manage("loadOwlContent", "<owlUri>urn:sample:rsm/rsm.owl</owlUri>"
            + element("owl", resource("sample/rsm.owl")) + "<fileFormat>RDF/XML</fileFormat>")));
        assertEquals("SUCCESS", waitFor(manage("loadRdfString", "<uri>urn:sample:plant</uri>"
            + element("rdf", resource("sample/plant.rdf")))));
    }

    /** Leaves the model server as it was found (other tests list the ontologies by their names). */
    static void clear() throws Exception {
        waitFor(manage("clear", "<xmlBase>urn:sample:plant</xmlBase>"));
        waitFor(manage("clearOwlByUri", "<ontologyUri>rsm.owl</ontologyUri>"));
    }

    static String resource(String name) throws Exception {
        try (InputStream in = SampleModel.class.getClassLoader().getResourceAsStream(name);
            Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    static String element(String name, String text) {
        return "<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }

    /** An operation of ModelManagementWebService; its return text (a SPARQL result document). */
    static String manage(String operation, String parameters) throws Exception {
        String answer = Host.call("POST", "/iic_modelserver_ejb_HTTPRouter/ModelManagementWebService", "text/xml; charset=UTF-8",
            "<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/' xmlns:m='http://ibm.com/iss/iic/model/server/ejb/"
                + "ModelManagement/'><s:Body><m:" + operation + ">" + parameters + "</m:" + operation + "></s:Body></s:Envelope>",
            "iicadmin");
        assertTrue(answer, answer.startsWith("200 "));
        return xml(answer.substring(4)).getElementsByTagNameNS("*", "return").item(0).getTextContent();
    }

    /** A change of the model through ModelAccessWebService's update, as iicadmin (prefix cim: declared). */
    static void update(String sparql) throws Exception {
        String answer = Host.call("POST", "/iic_modelserver_ejb_HTTPRouter/ModelAccessWebService", "text/xml; charset=UTF-8",
            "<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/' xmlns:m='http://ibm.com/iss/iic/model/server/ejb/"
                + "ModelAccess/'><s:Body><m:update>" + element("sparqlUpdate", "PREFIX cim: <http://iec.ch/TC57/CIM-generic#> "
                + sparql) + "</m:update></s:Body></s:Envelope>", "iicadmin");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("true"));
    }

    /** Waits for the transaction a load or clear started: SUCCESS, or the state it ended in. */
    static String waitFor(String started) throws Exception {
        String transaction = binding(started, "transactionId");
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            String state = binding(manage("getTransactionStatus", "<transactionId>" + transaction + "</transactionId>"),
                "statusString");
            if (state != null && state.startsWith("CDIMS0137I")) {
                return "SUCCESS";
            }
            if (state != null && (state.startsWith("CDIMS0139I") || state.startsWith("CDIMS0333I"))) {
                return state;
            }
        }
        return "still running";
    }

    /** The value of the first binding of that name in a SPARQL result document. */
    static String binding(String sparql, String name) throws Exception {
        NodeList bindings = xml(sparql).getElementsByTagNameNS("*", "binding");
        for (int i = 0; i < bindings.getLength(); i++) {
            if (name.equals(((Element) bindings.item(i)).getAttribute("name"))) {
                return bindings.item(i).getTextContent().trim();
            }
        }
        return null;
    }

    static Document xml(String text) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
    }
}
