/*
 * Reaches the data access server by model URI instead of server/adapter/POI/measurement paths,
 * through its SOAP services at /DAServices, /SubscriptionService and /IICAdapterBindingWebService
 * and one direct call to the federator. The sample model is loaded once before the tests and
 * cleared after them, together with the binding's reference graph. Answers are checked with two
 * regular-expression helpers that pull element texts out of the raw SOAP response, with direct
 * JDBC queries on the measurement table, and with consumers on the broker's subscription topics.
 * Tests that write TANK1 then delete every TANK1 row outside the sample rows' time window, so the
 * next test again reads the sample values as the newest.
 */
package suite;

import static suite.SampleModel.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.iss.iic.das.dto.CurrentDataRequest;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;

/**
 * 069, 070, 072, 056/062: the data access server by model URI on the sample model (073's sample/rsm.owl and
 * sample/plant.rdf, loaded through ModelManagement as a user loads it and cleared afterwards). The federator maps a
 * measurement value to its adapter instance through its ResourceReference (T1_TEMPERATURE_VALUE is bound to the DB
 * adapter's DAS1/dbadapter1/TANK1/TEMPERATURE); the binding web service binds the pumps' values by 061's binding
 * script SamplePlantPumps (DASBINDINGSCRIPT) to the WS adapter.
 */
public class DasModelTest {

    /**
     * Namespace bound to the t prefix of every DAServices envelope built by das.
     */
    private static final String DAS_NS = "http://iic.iss.ibm.com/DAServices/";
    private static final String T1 = "urn:sample:plant#T1_TEMPERATURE_VALUE";
    /**
     * The pump's flow value, which has no adapter binding until bindAll has run.
     */
    private static final String P1 = "urn:sample:plant#P1_FLOW_VALUE";

    @BeforeClass
    public static void loadTheSampleModel() throws Exception {
        // Loaded once for the class; every test here depends on the model URIs resolving.
        SampleModel.load();
    }

    /** The model server is left as it was found; the binding's references stand in a graph of their own. */
    @AfterClass
    public static void clearTheSampleModel() throws Exception {
        // The reference graph is cleared, and waited for, before the model itself, so the model
        // server keeps neither.
        waitFor(manage("clear", "<xmlBase>urn:sample:plant/Reference</xmlBase>"));
        SampleModel.clear();
    }

    @Test
    public void readAndWriteByModelUriReachTheDbAdaptersTable() throws Exception {
        // 22.5 is TANK1's newest sample temperature; request asks synchronously for a single URI.
        assertEquals("22.5", first(das("<t:read>" + request(T1) + "</t:read>"), "value"));
        try {
            // With async false the write has finished when the answer comes, so the database can
            // be checked right after it.
            String written = das("<t:write><t:async>false</t:async><t:applicationId>dasmodel</t:applicationId><t:dataWrite>"
                + "<t:instanceURI>" + T1 + "</t:instanceURI><t:value>23.75</t:value></t:dataWrite></t:write>");
            assertEquals(written, "true", first(written, "success"));
            // The written value becomes TANK1's newest row; a delta of 0 demands exact equality,
            // which holds because 23.75 is exact as a double.
            assertEquals(23.75, latestTank1Temperature(), 0);
            // The read back answers under the model URI that was asked for, not under the adapter
            // path behind it.
            String back = das("<t:read>" + request(T1) + "</t:read>");
            assertEquals(back, "23.75", first(back, "value"));
            assertEquals(T1, first(back, "instanceURI"));
        } finally {
            // Runs even when an assertion fails, so later tests still find 22.5 as the newest
            // value.
            forgetTheRowsWritten();
        }
    }

    /** With write security on, a writer in several directory groups writes a value its reference leaves open. */
    @Test
    public void writeSecurityLetsAWriterInSeveralGroupsWrite() throws Exception {
        // The server's settings map is changed in place, so the switch holds for every later write
        // until the finally block turns it off.
        Map<String, String> settings = MessageInitializer.getDefault(null).getPropertyHashMap().get("DATASERVER");
        settings.put("dataWriteSecurity", "on");
        try {
            String written = das("<t:write><t:async>false</t:async><t:applicationId>dasmodel</t:applicationId><t:dataWrite>"
                + "<t:instanceURI>" + T1 + "</t:instanceURI><t:value>24.5</t:value></t:dataWrite></t:write>");
            assertEquals(written, "true", first(written, "success"));
        } finally {
            // Turning the switch off in finally keeps write security off for the other tests even
            // when this one fails.
            settings.put("dataWriteSecurity", "off");
            forgetTheRowsWritten();
        }
    }

    /** A model URI that is bound to no adapter is answered with the federator's fault code for it. */
    @Test
    public void aReadOfAnUnboundModelUriAnswersItsFaultCode() throws Exception {
        try {
            // This URI names the tank itself, which has no adapter binding, unlike its temperature
            // value; calling the federator's remote view directly makes the fault come back as a
            // ServiceFault exception rather than in a SOAP body.
            OpcUaServerTest.federator().synchronousReadData(new RetrieveCurrentData(
                new ICurrentDataRequest[] { new CurrentDataRequest("urn:sample:plant#T1", null, 0) }, -1, 30000));
            fail("a read of an unbound model URI answered");
        } catch (ServiceFault e) {
            // The exception message only serves as the assertion's text; just the error code is
            // compared.
            assertEquals(e.getMessage(), "CDIDS6002E", e.getErrorCode());
        }
    }

    @Test
    public void timeSeriesByModelUriAreWrittenAndRead() throws Exception {
        try {
            // A time-series write inserts or replaces one value at its own timestamp, which lies
            // before the sample rows' window.
            String written = das("<t:writeTimeSeries><t:async>false</t:async><t:applicationId>dasmodel</t:applicationId>"
                + "<t:dataWrite><t:instanceURI>" + T1 + "</t:instanceURI><t:value>19.25</t:value><t:type>0</t:type>"
                + "<t:quality>192</t:quality><t:timestamp>2023060100:00:00.0</t:timestamp><t:mode>INSERT_REPLACE</t:mode>"
                + "</t:dataWrite></t:writeTimeSeries>");
            assertEquals(written, "true", first(written, "success"));
            String series = das("<t:readTimeSeries><t:dataRequestList><t:dataRequest><t:instanceURI>" + T1
                + "</t:instanceURI></t:dataRequest></t:dataRequestList><t:startTime>2023060100:00:00.0</t:startTime>"
                + "<t:endTime>2024010100:15:00.0</t:endTime><t:aggregateId>101</t:aggregateId>"
                + "<t:numberOfRecords>0</t:numberOfRecords><t:sampleInterval>0</t:sampleInterval>"
                + "<t:boundValues>false</t:boundValues></t:readTimeSeries>");
            // The range starts at the written value's time and ends before the third sample row,
            // so it answers the written value and the first two sample rows, joined by blanks.
            assertEquals(series, "19.25 20.5 21.0", all(series, "value"));
        } finally {
            forgetTheRowsWritten();
        }
    }

    @Test
    public void daServicesSubscriptionByModelUriPublishesTheModelUri() throws Exception {
        // A session is created for the dasmodel application and its id is taken from the answer.
        String session = first(das("<t:subscribe><t:createSession><t:applicationId>dasmodel</t:applicationId>"
            + "<t:heartBeatInterval>60000</t:heartBeatInterval></t:createSession></t:subscribe>"), "sessionId");
        // A refresh interval of 1000 makes the subscription publish repeatedly, so a value still
        // arrives after the consumer below starts listening.
        String subscribed = das("<t:subscribe><t:subscribe><t:sessionId>" + session + "</t:sessionId>"
            + "<t:refreshInterval>1000</t:refreshInterval><t:request>" + request(T1) + "</t:request></t:subscribe></t:subscribe>");
        String subscription = first(subscribed, "subscriptionId");
        assertNotNull(subscribed, subscription);
        // The topic is subscription/, application id, session id and subscription id; a JMS topic
        // delivers only what is published after the consumer exists, which the repeated refresh
        // provides.
        String published = published("subscription/dasmodel/" + session + "/" + subscription);
        // The published answer names the model URI, not the adapter path it is bound to.
        assertEquals(published, T1, first(published, "instanceURI"));
        assertEquals("22.5", first(published, "value"));

        // the request names no session: the federator takes the subscription's
        String modified = das("<t:subscribe><t:modifySubscription><t:subscriptionId>" + subscription + "</t:subscriptionId>"
            + "<t:request>" + request(T1) + "</t:request></t:modifySubscription></t:subscribe>");
        // Modify and unsubscribe each answer the subscription id they acted on, and the session
        // removal answers the session id.
        assertEquals(modified, subscription, first(modified, "subscriptionId"));
        String unsubscribed = das("<t:subscribe><t:unSubscribe><t:subscriptionId>" + subscription
            + "</t:subscriptionId></t:unSubscribe></t:subscribe>");
        assertEquals(unsubscribed, subscription, first(unsubscribed, "subscriptionId"));
        String removed = das("<t:subscribe><t:removeSession><t:sessionId>" + session + "</t:sessionId></t:removeSession>"
            + "</t:subscribe>");
        assertEquals(removed, session, first(removed, "sessionId"));
    }

    @Test
    public void subscriptionServiceSubscribesByModelUri() throws Exception {
        // The remainder stays below 1,000,000,000, so both the handle and id = handle + 1 fit the
        // int range, whose maximum is 2,147,483,647; taking it from the clock gives each run fresh
        // topic names.
        long handle = System.currentTimeMillis() % 1000000000; // the request's handle is an int
        long id = handle + 1;
        // Each operation of this service answers its result in a return element; createSessionById
        // opens the session under the handle the caller chose.
        assertEquals("true", first(subscription("<f:createSessionById><source>dasmodel</source><subscriptionHandle>"
            + handle + "</subscriptionHandle><heartbeatInterval>60000</heartbeatInterval></f:createSessionById>"), "return"));
        // subscribeById answers the id it was given; the request is a current-data request in the
        // x namespace with the URI typed as INSTANCEURI.
        assertEquals(String.valueOf(id), first(subscription("<f:subscribeById><subscriptionId>" + id
            + "</subscriptionId><request><x:currentDataRequests><x:currentDataRequest><x:instanceID>" + T1
            + "</x:instanceID><x:instanceIDType>INSTANCEURI</x:instanceIDType><x:property/><x:subscribe>1</x:subscribe>"
            + "</x:currentDataRequest></x:currentDataRequests><x:sessionTimeout>0</x:sessionTimeout><x:subscriptionHandle>"
            + handle + "</x:subscriptionHandle></request><refreshInterval>1000</refreshInterval></f:subscribeById>"), "return"));
        // The topic is built from source, handle and id, the same scheme the DAServices
        // subscription uses.
        String published = published("subscription/dasmodel/" + handle + "/" + id);
        assertEquals(published, T1, first(published, "instanceURI"));
        // Unsubscribing comes before the session removal, the reverse of the order of creation.
        assertEquals("true", first(subscription("<f:unSubscribe><subscriptionId>" + id + "</subscriptionId></f:unSubscribe>"),
            "return"));
        assertEquals("true", first(subscription("<f:removeSession><subscriptionHandle>" + handle
            + "</subscriptionHandle></f:removeSession>"), "return"));
    }

    @Test
    public void bindAllBindsThePumpsValuesAndGetStatusFollowsIt() throws Exception {
        // Before bindAll, P1's value has no binding, and the service answers 500 with the
        // federator's message.
        String unbound = das("<t:read>" + request(P1) + "</t:read>");
        assertTrue(unbound, unbound.startsWith("500 ") && unbound.contains("Unable to find an adapter binding"));

        // bindAll answers a transaction id at once, and the binding's progress is then polled
        // through getStatus.
        String all = binding("<b:bindAll><isOrderImportant>true</isOrderImportant></b:bindAll>");
        String transaction = first(all, "transactionId");
        assertNotNull(all, transaction);
        String status = null;
        // Polls every 100 ms for at most 30 seconds; status starts as null, and first yields null
        // while no status element is answered, so the loop only stops on Finished or at the
        // deadline.
        for (long end = System.currentTimeMillis() + 30000; !"Finished".equals(status) && System.currentTimeMillis() < end;) {
            Thread.sleep(100);
            status = first(binding("<b:getStatus><transcationId>" + transaction + "</transcationId></b:getStatus>"), "status");
        }
        // At the deadline the last status seen is kept, so a failure shows where the binding
        // stopped.
        assertEquals("Finished", status);
        // A transaction id that was never issued answers 200 without any status element.
        String none = binding("<b:getStatus><transcationId>none</transcationId></b:getStatus>");
        assertTrue(none, none.startsWith("200 ") && !none.contains("<status>"));

        // P1's value is now bound to the WS adapter's item P1/P1.FLOW.value (the connector stand-in)
        String written = das("<t:write><t:async>false</t:async><t:applicationId>dasmodel</t:applicationId><t:dataWrite>"
            + "<t:instanceURI>" + P1 + "</t:instanceURI><t:value>42.5</t:value></t:dataWrite></t:write>");
        // Write and read now succeed through the binding the script has made.
        assertEquals(written, "true", first(written, "success"));
        assertEquals("42.5", first(das("<t:read>" + request(P1) + "</t:read>"), "value"));
    }

    /**
     * Body shared by reads and subscriptions: one synchronous data request for the URI under the
     * dasmodel application.
     */
    private static String request(String uri) {
        return "<t:async>false</t:async><t:applicationId>dasmodel</t:applicationId><t:dataRequestList><t:dataRequest>"
            + "<t:instanceURI>" + uri + "</t:instanceURI></t:dataRequest></t:dataRequestList>";
    }

    /**
     * Wraps the body in a SOAP envelope declaring the t prefix and posts it as iicadmin; the
     * answer still begins with the HTTP status.
     */
    private static String das(String body) throws Exception {
        return Host.call("POST", "/DAServices", "text/xml", "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:t=\"" + DAS_NS + "\"><s:Body>" + body + "</s:Body></s:Envelope>", "iicadmin");
    }

    /**
     * The service's operations use the f prefix and their request objects the x prefix; the two
     * namespaces differ only by a trailing slash.
     */
    private static String subscription(String body) throws Exception {
        return Host.call("POST", "/SubscriptionService", "text/xml", "<s:Envelope"
            + " xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:f=\"http://ws.federator.das.iic.iss.ibm.com/\""
            + " xmlns:x=\"http://ws.federator.das.iic.iss.ibm.com\"><s:Body>" + body + "</s:Body></s:Envelope>", "iicadmin");
    }

    /**
     * The same wrapping for the binding web service, under the b prefix.
     */
    private static String binding(String body) throws Exception {
        return Host.call("POST", "/IICAdapterBindingWebService", "text/xml", "<s:Envelope"
            + " xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:b=\"http://ws.binding.adapter.das.iic.iss.ibm.com/\">"
            + "<s:Body>" + body + "</s:Body></s:Envelope>", "iicadmin");
    }

    /** The first message on the topic (the federator's subscription answers). */
    private static String published(String topic) throws Exception {
        // Host.base() is called for its effect only; the broker port is then read from the
        // suite.broker.port system property.
        Host.base();
        javax.jms.Connection c = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port"))
            .createConnection();
        try {
            c.start();
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer consumer = s.createConsumer(s.createTopic(topic));
            // Waits at most 30 seconds and then fails with the topic name instead of blocking; the
            // connection is closed in every case.
            TextMessage m = (TextMessage) consumer.receive(30000);
            assertNotNull("nothing published on " + topic, m);
            return m.getText();
        } finally {
            c.close();
        }
    }

    /** The text of the first element of that local name, or null. */
    private static String first(String xml, String name) {
        // Matches an element without attributes, with or without a prefix, and takes its text up
        // to the next tag; [^<]* accepts empty text, so an empty element gives "", and an element
        // holding child elements does not match. For "<ns2:value>22.5</ns2:value>" and the name
        // value it returns 22.5.
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">([^<]*)</").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /** The texts of the elements of that local name with a value, joined by blanks. */
    private static String all(String xml, String name) {
        StringBuilder b = new StringBuilder();
        // Unlike first, [^<]+ skips empty elements:
        // "<value>19.25</value><value></value><value>20.5</value>" gives "19.25 20.5".
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">([^<]+)</").matcher(xml);
        while (m.find()) {
            b.append(b.length() == 0 ? "" : " ").append(m.group(1));
        }
        return b.toString();
    }

    private static double latestTank1Temperature() throws Exception {
        // Reads the newest TANK1 row by READTIME over the suite's own database connection; with no
        // row, the assertion fails instead of a 0 being returned.
        try (Connection db = DriverManager.getConnection(Start.DATABASE, "sa", "");
            PreparedStatement q = db.prepareStatement(
                "SELECT TEMPERATURE FROM DASDEMO.MEASUREMENTS WHERE POI = ? ORDER BY READTIME DESC LIMIT 1")) {
            q.setString(1, "TANK1");
            try (ResultSet r = q.executeQuery()) {
                assertTrue(r.next());
                return r.getDouble(1);
            }
        }
    }

    /** Takes the rows a test wrote out of the table again, so the other tests read TANK1's sample rows. */
    private static void forgetTheRowsWritten() throws Exception {
        // Keeps the TANK1 rows whose READTIME lies in the twenty-minute window, both ends
        // included, and deletes the rest, so values written at the current time and values written
        // into the past both disappear.
        try (Connection db = DriverManager.getConnection(Start.DATABASE, "sa", "");
            PreparedStatement d = db.prepareStatement(
                "DELETE FROM DASDEMO.MEASUREMENTS WHERE POI = ? AND (READTIME < ? OR READTIME > ?)")) {
            d.setString(1, "TANK1");
            d.setTimestamp(2, Timestamp.valueOf("2024-01-01 00:00:00"));
            d.setTimestamp(3, Timestamp.valueOf("2024-01-01 00:20:00"));
            d.executeUpdate();
        }
    }
}
