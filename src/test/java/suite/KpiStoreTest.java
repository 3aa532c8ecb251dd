/*
 * Checks the KPI template and instance services over REST, SOAP, JMS and the scheduler, against
 * the sample model. The @BeforeClass method loads the sample and creates one spread template and
 * instance, which the execution, publication, scheduling and error tests share; @AfterClass clears
 * the KPI objects, then the sample. Other tests create their own templates and instances. XML
 * bodies are built by template, instance, constant and input. http sends each request with Basic
 * authentication, using the user name as the password, and answers "status body", or "status
 * Location" for a 201. created relies on that form to return the new object's short URI.
 */
package suite;

import static suite.SampleModel.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Scanner;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;

/**
 * The KPI jobs that keep their templates and instances in the model store, on the sample model (073's
 * sample/rsm.owl and sample/plant.rdf, loaded once for the class and cleared after it): templates and instances over
 * REST, their execution on the data access server's values of T1/TEMPERATURE (bound to the DB adapter's
 * TANK1/TEMPERATURE) over REST and SOAP, the publication of the result and the scheduled execution; then the error
 * answers of those jobs.
 */
public class KpiStoreTest {

    /**
     * Media types sent as Content-Type and Accept for template and instance XML.
     */
    private static final String TEMPLATE = "application/vnd.ibm.iss.KpiTemplate-v1+xml";
    private static final String INSTANCE = "application/vnd.ibm.iss.KpiInstance-v1+xml";
    private static final String TEMPLATES = "/kpi_template/kpi/templates";
    private static final String INSTANCES = "/kpi_instance/kpi/instances";
    private static final String EXECUTION = "/kpi_instance_execution/kpi/instances/";
    /**
     * Stored objects get full URIs under this base: a short URI "kpi-model-instances:TEMPLATE.x"
     * reads back as this base, then "#TEMPLATE.x". Clearing this base removes every KPI object the
     * class made.
     */
    private static final String KPI_BASE = "http://vendor.example/iss/iic/kpi/model-instances";
    /**
     * Every input in these tests is bound to this measurement value, unless a test binds another
     * value on purpose.
     */
    private static final String T1_TEMPERATURE = "urn:sample:plant#T1_TEMPERATURE_VALUE";
    /**
     * Message property that execution sets to the publish scope; the consumers select on it.
     */
    private static final String SCOPE = "com_ibm_frameworks_industrial_kpi_instance_execution_scope";
    /**
     * Map message key that holds the published result value.
     */
    private static final String VALUE = "com.ibm.frameworks.industrial.kpi.instance.execution.value";
    /** Twenty years back: the sample rows of TANK1 (2024) lie in every input's window. */
    private static final String PERIOD = "631152000000";

    /** The highest less the lowest temperature of T1 (DB adapter rows 20.5, 21.0, 22.5) plus a constant. */
    private static final String SPREAD = "top - low + half";

    private static String spreadTemplate;
    private static String spreadInstance;

    @BeforeClass
    public static void loadTheSampleModelAndAnInstance() throws Exception {
        SampleModel.load();
        // Both inputs are aggregated over PERIOD, and the formula's "half" makes template add the
        // 0.5 constant.
        spreadTemplate = created(TEMPLATES, TEMPLATE, template("T1 spread", SPREAD, "top", "0x000A", "low", "0x0008"));
        spreadInstance = created(INSTANCES, INSTANCE, instance("T1 spread", spreadTemplate, SPREAD, "top", "0x000A",
            T1_TEMPERATURE, "low", "0x0008", T1_TEMPERATURE));
    }

    /** The sample and the KPI objects leave the model server as the class found it. */
    @AfterClass
    public static void clearTheModel() throws Exception {
        // The KPI objects are cleared before the sample itself.
        waitFor(manage("clear", "<xmlBase>" + KPI_BASE + "</xmlBase>"));
        SampleModel.clear();
    }

    @Test
    public void templateIsCreatedReadFoundAndUpdated() throws Exception {
        String uri = created(TEMPLATES, TEMPLATE, template("Tank range", "a + b", "a", null, "b", null));
        // Templates come back as short URIs in the kpi-model-instances: prefix form.
        assertTrue(uri, uri.startsWith("kpi-model-instances:TEMPLATE."));

        String xml = http("GET", TEMPLATES + "/" + uri, null, TEMPLATE, null, "iicadmin");
        // The XML answer shows the URI expanded: the base, "#", then what follows the colon of the
        // short URI.
        assertTrue(xml, xml.startsWith("200 ") && xml.contains("<formula>a + b</formula>")
            && xml.contains("<uri>" + KPI_BASE + "#" + uri.substring(uri.indexOf(':') + 1) + "</uri>"));
        String json = http("GET", TEMPLATES + "/" + uri, null, "application/json", null, "iicadmin");
        assertTrue(json, json.startsWith("200 {") && json.contains("\"algorithm\":\"a + b\""));
        // With exactMatch=false, the name search finds "Tank range" from the fragment "range".
        String found = http("GET", TEMPLATES + "?name=range&exactMatch=false", null, TEMPLATE, null, "iicadmin");
        assertTrue(found, found.contains("<name>Tank range</name>"));

        // The update body must carry the template's URI, so it is inserted as the first child of
        // kpiTemplate.
        String updated = http("PUT", TEMPLATES + "/" + uri, TEMPLATE, TEMPLATE,
            template("Tank range", "a - b", "a", null, "b", null).replace("<kpiTemplate>", "<kpiTemplate><uri>" + uri + "</uri>"),
            "iicadmin");
        assertTrue(updated, updated.startsWith("200 ") && updated.contains("<formula>a - b</formula>"));
    }

    @Test
    public void instanceIsCreatedReadFoundAndDeletedThenItsTemplate() throws Exception {
        String template = created(TEMPLATES, TEMPLATE, template("Tank mean", "(a + b) / 2", "a", null, "b", null));
        String uri = created(INSTANCES, INSTANCE, instance("T1 mean", template, "(a + b) / 2", "a", null, T1_TEMPERATURE,
            "b", null, T1_TEMPERATURE));
        assertTrue(uri, uri.startsWith("kpi-model-instances:INSTANCE."));

        String read = http("GET", INSTANCES + "/" + uri, null, INSTANCE, null, "iicreader");
        // The input's binding is T1_TEMPERATURE_VALUE, while the answer names the measurement
        // without the _VALUE suffix.
        assertTrue(read, read.startsWith("200 ") && read.contains("<measurementUri>urn:sample:plant#T1_TEMPERATURE</measurementUri>")
            && read.contains("<templateUri>" + KPI_BASE + "#" + template.substring(template.indexOf(':') + 1)));
        String owned = http("GET", INSTANCES + "?owneruri=" + URLEncoder.encode("urn:sample:plant#T1", "UTF-8"), null,
            INSTANCE, null, "iicreader");
        assertTrue(owned, owned.contains("<name>T1 mean</name>"));

        // Deleting an instance leaves its template in place, as the next lines check.
        assertTrue(http("DELETE", INSTANCES + "/" + uri, null, null, null, "iicadmin").startsWith("200 "));
        assertTrue(http("GET", INSTANCES + "/" + uri, null, INSTANCE, null, "iicreader").startsWith("404 "));
        // the template stays until it is deleted itself
        assertTrue(http("GET", TEMPLATES + "/" + template, null, TEMPLATE, null, "iicadmin").startsWith("200 "));
        assertTrue(http("DELETE", TEMPLATES + "/" + template, null, null, null, "iicadmin").startsWith("200 "));
        assertTrue(http("GET", TEMPLATES + "/" + template, null, TEMPLATE, null, "iicadmin").startsWith("404 "));
    }

    @Test
    public void instanceIsUpdatedAndReadBackWithItsOwner() throws Exception {
        String template = created(TEMPLATES, TEMPLATE, template("Tank double", "a * 2", "a", null));
        String uri = created(INSTANCES, INSTANCE, instance("T1 double", template, "a * 2", "a", null, T1_TEMPERATURE));
        // Only the owner element ends in "plant#T1<", because the bindings end in "_VALUE<", so
        // the second replace moves just the owner to P2.
        String update = instance("T1 triple", template, "a * 3", "a", null, T1_TEMPERATURE)
            .replace("<kpiInstance>", "<kpiInstance><uri>" + uri + "</uri>").replace("plant#T1<", "plant#P2<");
        String updated = http("PUT", INSTANCES + "/" + uri, INSTANCE, INSTANCE, update, "iicadmin");
        assertTrue(updated, updated.startsWith("200 ") && updated.contains("<formula>a * 3</formula>"));
        String read = http("GET", INSTANCES + "/" + uri, null, INSTANCE, null, "iicreader");
        // The owner changes to P2 while the equipment stays T1.
        assertTrue(read, read.startsWith("200 ") && read.contains("<name>T1 triple</name>")
            && read.contains("<ownerUri>urn:sample:plant#P2</ownerUri>") && read.contains("<equipmentUri>urn:sample:plant#T1</equipmentUri>"));
    }

    @Test
    public void deletingTheLastInstanceWithDeleteTemplateDeletesTheTemplate() throws Exception {
        String template = created(TEMPLATES, TEMPLATE, template("Tank sum", "a + b", "a", null, "b", null));
        String uri = created(INSTANCES, INSTANCE, instance("T1 sum", template, "a + b", "a", null, T1_TEMPERATURE,
            "b", null, T1_TEMPERATURE));
        // Here the instance is the template's only one, so deleteTemplate=true removes the
        // template too, and reading it afterwards gets 404.
        assertTrue(http("DELETE", INSTANCES + "/" + uri + "?deleteTemplate=true", null, null, null, "iicadmin").startsWith("200 "));
        String gone = http("GET", TEMPLATES + "/" + template, null, TEMPLATE, null, "iicadmin");
        assertTrue(gone, gone.startsWith("404 ") && gone.contains("<key>TEMPLATE_NOT_FOUND</key>"));
    }

    @Test
    public void deletingATemplateThatIsNoLongerStoredAnswersNoContent() throws Exception {
        String template = created(TEMPLATES, TEMPLATE, template("Tank gone", "a", "a", null));
        String uri = created(INSTANCES, INSTANCE, instance("T1 gone", template, "a", "a", null, T1_TEMPERATURE));
        // the generic service removes it from the store; the template-to-instances map still knows it
        assertTrue(GenericServiceTest.rsmWebService("delete", "<deleteRequest>{\"instanceURI\":[\"" + KPI_BASE + "#"
            + template.substring(template.indexOf(':') + 1) + "\"]}</deleteRequest>", "iicadmin").startsWith("200 "));
        // The template is gone from the store, yet its DELETE answers 204 rather than an error.
        String gone = http("DELETE", TEMPLATES + "/" + template, null, null, null, "iicadmin");
        assertTrue(gone, gone.startsWith("204 "));
        // The instance is removed only as cleanup, so its answer is not checked.
        http("DELETE", INSTANCES + "/" + uri, null, null, null, "iicadmin");
    }

    @Test
    public void executionRunsTheFormulaOnTheInputsAggregates() throws Exception {
        // publish=false only computes. From the SPREAD rows, top reads 22.5 and low reads 20.5, so
        // 22.5 − 20.5 + 0.5 = 2.5. Both input values appear in the answer with their binding.
        String result = http("POST", EXECUTION + spreadInstance + "/execute?publish=false", null, INSTANCE, null, "iicreader");
        assertTrue(result, result.startsWith("200 ") && result.contains("<value>2.5</value>")
            && result.contains("<quality>192</quality>") && result.contains("<published>false</published>"));
        assertTrue(result, result.contains("<value>22.5</value>") && result.contains("<value>20.5</value>")
            && result.contains("<measurementValueUri>" + T1_TEMPERATURE + "</measurementValueUri>"));
    }

    @Test
    public void executionReadsTheCurrentValueOfAnInputWithoutAggregate() throws Exception {
        // With no aggregate the input reads the current value: 22.5 + 0.5 = 23.0.
        String template = created(TEMPLATES, TEMPLATE, template("Tank now", "a + half", "a", null));
        String uri = created(INSTANCES, INSTANCE, instance("T1 now", template, "a + half", "a", null, T1_TEMPERATURE));
        String result = http("POST", EXECUTION + uri + "/execute?publish=false", null, INSTANCE, null, "iicreader");
        assertTrue(result, result.startsWith("200 ") && result.contains("<value>23.0</value>")
            && result.contains("<value>22.5</value>"));
    }

    @Test
    public void executionResultIsPublishedOnTheTopic() throws Exception {
        Connection jms = broker();
        try {
            Session session = jms.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // The consumer subscribes before the execution because a non-durable topic subscriber
            // gets only messages sent after it exists. The selector keeps only this test's scope.
            MessageConsumer topic = session.createConsumer(session.createTopic("jms/executionEventTopic"),
                SCOPE + " = 'kpistoretest'");
            // publishScope sets the scope property on the published message, and the JSON answer
            // reports published true.
            String result = http("POST", EXECUTION + spreadInstance + "/execute?publishScope=kpistoretest", null,
                "application/json", null, "iicadmin");
            assertTrue(result, result.startsWith("200 ") && result.contains("\"published\":true"));
            MapMessage published = (MapMessage) topic.receive(10000);
            assertNotNull("no result on the topic", published);
            assertEquals("2.5", published.getString(VALUE));
        } finally {
            jms.close();
        }
    }

    @Test
    public void scheduledTaskRunsTheInstanceAndPublishesItsResult() throws Exception {
        // The start lies one second ahead, so it is still in the future when the task is
        // registered. The task runs hourly and ends one hour later, so the single expected run
        // comes at the start, well within the 20 s wait below.
        long start = System.currentTimeMillis() + 1000;
        ScheduledTaskInfo task = new ScheduledTaskInfo();
        task.setCategory("com_ibm_frameworks_industrial_kpi");
        task.setName("kpistoretest");
        task.setStartDate(new Date(start));
        task.setEndDate(new Date(start + 3600000L));
        task.setIntervalSpan(1);
        task.setIntervalMeasure(ScheduledTaskInfo.hoursInterval);
        task.setState(ScheduledTaskInfo.readyState);
        // The instance to run travels in a message header property of the task.
        task.getMsgHeaderProperties().put("com_ibm_frameworks_industrial_kpi_instance_uri", spreadInstance);
        Connection jms = broker();
        try {
            Session session = jms.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer topic = session.createConsumer(session.createTopic("jms/executionEventTopic"),
                SCOPE + " = 'Scheduled' AND TaskName = 'kpistoretest'");
            assertTrue(scheduler("createScheduledTask", "schedule", encode(task)).startsWith("200 "));
            assertTrue(scheduler("registerTaskWithScheduler", "category", task.getCategory(), "name", task.getName())
                .startsWith("200 "));
            MapMessage published = (MapMessage) topic.receive(20000);
            assertNotNull("the scheduled run published nothing", published);
            assertEquals("2.5", published.getString(VALUE));
        } finally {
            jms.close();
            // The task is deleted even when an assertion failed, so it cannot run again after the
            // test.
            scheduler("deleteScheduleTask", "category", "com_ibm_frameworks_industrial_kpi", "name", "kpistoretest");
        }
    }

    @Test
    public void soapExecuteAnswersTheValue() throws Exception {
        // execute and executeAndPublish (with publishing off) both return the spread's 2.5.
        assertTrue(soap("<m:execute><arg0>" + spreadInstance + "</arg0></m:execute>").contains("<return>2.5</return>"));
        assertTrue(soap("<m:executeAndPublish><arg0>" + spreadInstance + "</arg0><arg1>false</arg1></m:executeAndPublish>")
            .contains("<return>2.5</return>"));
    }

    @Test
    public void templateErrorsAnswerWithTheirStatus() throws Exception {
        // An operand missing from the inputs ("zz") is rejected with 400, and the answer names the
        // operand.
        String unknownOperand = http("POST", TEMPLATES, TEMPLATE, null, template("Bad", "a + zz", "a", null), "iicadmin");
        assertTrue(unknownOperand, unknownOperand.startsWith("400 ") && unknownOperand.contains("<key>MISSING_OPERAND</key>")
            && unknownOperand.contains("<parameter>zz</parameter>"));
        String unknownAggregate = http("POST", TEMPLATES, TEMPLATE, null, template("Bad", "a", "a", "0x0099"), "iicadmin");
        assertTrue(unknownAggregate, unknownAggregate.startsWith("400 ")
            && unknownAggregate.contains("<key>INVALID_AGGREGATE_FUNCTION</key>"));
        // A reader may not create templates; this failure comes back as 500, not 401 or 403.
        String byReader = http("POST", TEMPLATES, TEMPLATE, null, template("Read only", "a", "a", null), "iicreader");
        assertTrue(byReader, byReader.startsWith("500 ") && byReader.contains("Unauthorized"));
    }

    @Test
    public void instanceErrorsAnswerWithTheirStatus() throws Exception {
        // An instance of a template that does not exist gets 404.
        String noTemplate = http("POST", INSTANCES, INSTANCE, null, instance("T1 none", "kpi-model-instances:TEMPLATE.none",
            SPREAD, "top", "0x000A", T1_TEMPERATURE, "low", "0x0008", T1_TEMPERATURE), "iicadmin");
        assertTrue(noTemplate, noTemplate.startsWith("404 ") && noTemplate.contains("<key>TEMPLATE_NOT_FOUND</key>"));
        // Binding an input to a value the model lacks gets 400.
        String unboundInput = http("POST", INSTANCES, INSTANCE, null, instance("T1 unbound", spreadTemplate, SPREAD,
            "top", "0x000A", "urn:sample:plant#NoSuchValue", "low", "0x0008", T1_TEMPERATURE), "iicadmin");
        assertTrue(unboundInput, unboundInput.startsWith("400 ") && unboundInput.contains("<key>INVALID_INPUT_BINDING</key>"));

        String unknown = http("POST", EXECUTION + "kpi-model-instances:INSTANCE.none/execute", null, INSTANCE, null, "iicadmin");
        assertTrue(unknown, unknown.startsWith("404 ") && unknown.contains("<key>INSTANCE_NOT_FOUND</key>"));
        // P1/FLOW's value is bound to no adapter the data access server reads
        String flow = created(INSTANCES, INSTANCE, instance("P1 flow", spreadTemplate, SPREAD, "top", "0x000A",
            "urn:sample:plant#P1_FLOW_VALUE", "low", "0x0008", "urn:sample:plant#P1_FLOW_VALUE"));
        String unread = http("POST", EXECUTION + flow + "/execute", null, INSTANCE, null, "iicadmin");
        assertTrue(unread, unread.startsWith("500 ") && unread.contains("<key>UNABLE_TO_RETRIEVE_INPUT_READING</key>"));
        http("DELETE", INSTANCES + "/" + flow, null, null, null, "iicadmin");
    }

    // --- helpers

    /** A template of the formula and inputs (name, aggregate id or null, ...), linked to equipment. */
    private static String template(String name, String formula, String... inputs) {
        // inputs come as name and aggregate pairs; an odd count throws
        // ArrayIndexOutOfBoundsException at i + 1. Template inputs carry no binding.
        StringBuilder xml = new StringBuilder("<kpiTemplate><name>").append(name).append("</name><linkType>EQUIPMENT</linkType>")
            .append("<algorithm><formula>").append(formula).append("</formula><outputUom>degC</outputUom></algorithm>");
        constant(xml, formula);
        for (int i = 0; i < inputs.length; i += 2) {
            input(xml, inputs[i], inputs[i + 1], null);
        }
        return xml.append("</kpiTemplate>").toString();
    }

    /** An instance of the template monitoring T1, its inputs (name, aggregate id or null, measurement value, ...). */
    private static String instance(String name, String template, String formula, String... inputs) {
        // inputs come in triples: name, aggregate, and bound value. Every instance is owned by T1
        // until a test replaces the owner.
        StringBuilder xml = new StringBuilder("<kpiInstance><name>").append(name).append("</name><linkType>EQUIPMENT</linkType>")
            .append("<templateUri>").append(template).append("</templateUri><ownerUri>urn:sample:plant#T1</ownerUri>")
            .append("<algorithm><formula>").append(formula).append("</formula><outputUom>degC</outputUom></algorithm>");
        constant(xml, formula);
        for (int i = 0; i < inputs.length; i += 3) {
            input(xml, inputs[i], inputs[i + 1], inputs[i + 2]);
        }
        return xml.append("</kpiInstance>").toString();
    }

    private static void constant(StringBuilder xml, String formula) {
        // The check is a substring match, so any formula containing "half" gets the 0.5 constant.
        if (formula.contains("half")) {
            xml.append("<constant><name>half</name><uom>degC</uom><value>0.5</value></constant>");
        }
    }

    private static void input(StringBuilder xml, String name, String aggregate, String value) {
        xml.append("<input><name>").append(name).append("</name><uom>degC</uom>");
        // Without an aggregate id no aggregation element is written, and execution reads the
        // current value.
        if (aggregate != null) {
            xml.append("<aggregationFunction><id>").append(aggregate).append("</id><period>").append(PERIOD)
                .append("</period></aggregationFunction>");
        }
        if (value != null) {
            xml.append("<measurementValueUri>").append(value).append("</measurementValueUri>");
        }
        xml.append("</input>");
    }

    /** POSTs the body as iicadmin; answers the new object's URI (the Location of the 201 answer). */
    private static String created(String path, String type, String body) throws Exception {
        String answer = http("POST", path, type, null, body, "iicadmin");
        // substring(4) drops "201 ", leaving the Location.
        assertTrue(answer, answer.startsWith("201 "));
        return answer.substring(4);
    }

    /** "status body", or "status location" for a 201, signed in as the user (password = name). */
    private static String http(String method, String path, String contentType, String accept, String body, String user)
            throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Basic "
            + java.util.Base64.getEncoder().encodeToString((user + ":" + user).getBytes("UTF-8")));
        // A null accept sends no Accept header and leaves the format to the server.
        if (accept != null) {
            c.setRequestProperty("Accept", accept);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        int status = c.getResponseCode();
        // For a 201 the body is skipped and the Location header answered instead; created depends
        // on this.
        if (status == 201) {
            return status + " " + c.getHeaderField("Location");
        }
        // Error statuses have their body on the error stream, which may be null; null gives an
        // empty body.
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        return status + " " + (in == null ? "" : read(in));
    }

    private static String soap(String operation) throws Exception {
        // Sent as iicadmin, and a status other than 200 fails the calling test here.
        String answer = Host.call("POST", "/InstanceExecutionWebServiceService", "text/xml", "<s:Envelope"
            + " xmlns:s='http://schemas.xmlsoap.org/soap/envelope/' xmlns:m='http://ws.execution.instance.kpi.industrial."
            + "frameworks.ibm.com/'><s:Body>" + operation + "</s:Body></s:Envelope>", "iicadmin");
        assertTrue(answer, answer.startsWith("200 "));
        return answer;
    }

    /** A request to 093's scheduler servlet, as iicadmin. */
    private static String scheduler(String request, String... params) throws Exception {
        StringBuilder form = new StringBuilder("responseType=xml&rqstType=").append(request);
        for (int i = 0; i < params.length; i += 2) {
            // Parameters come as name and value pairs; only the values are URL-encoded.
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        return Host.call("POST", "/ScheduleInfoRequester", "application/x-www-form-urlencoded", form.toString(), "iicadmin");
    }

    private static String encode(Object o) {
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        XMLEncoder encoder = new XMLEncoder(xml);
        encoder.writeObject(o);
        // close ends the XML document and flushes it into the buffer before it is read. toString
        // uses the platform default charset.
        encoder.close();
        return xml.toString();
    }

    private static Connection broker() throws Exception {
        // Starting the program first sets suite.broker.port, which the connection URL below reads.
        Host.base();
        Connection jms = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port"))
            .createConnection();
        // Without start the connection delivers no messages to its consumers.
        jms.start();
        return jms;
    }

    private static String read(InputStream in) {
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes the whole stream one token; an empty stream gives "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
