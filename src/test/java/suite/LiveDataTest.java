/*
 * Exercises the live data services end to end against the running server: the RTAccess servlet
 * over HTTP, the studio adapter's path from a queue to a topic over the ActiveMQ broker, the
 * remote JMS service and ConfigManager. The class setup loads the sample model before the first
 * test and clears it after the last, so every test here reads the same T1 value. Two helpers carry
 * most of the traffic, and LiveDataVizTest reuses both: fetch sends a GET with an optional basic
 * sign-in and deserializes the Java-serialized answer, and broker opens a started broker
 * connection. Each test that uses broker closes its connection in finally, so no consumer outlives
 * its test.
 */
package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.UUID;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.base.subscribe.RSMMeasurementRequestHelper;
import com.ibm.frameworks.industrial.base.util.IIFBaseRequestHelper;
import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.jms.JmsService;
import com.ibm.frameworks.industrial.jms.JmsServiceHome;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsResult;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsServiceIOVO;
import com.ibm.frameworks.industrial.service.util.ConfigManager;
import com.ibm.frameworks.industrial.studio.ui.util.RSMVisualRequestHelper;
import com.ibm.iss.iic.das.dto.CurrentDataResponse;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveCurrentDataResponse;
import com.sun.net.httpserver.HttpServer;

/**
 * 034-036 and the JMS service of 038, called as their users call them: RTAccess over HTTP (its sessions through the
 * DAS federator, on the sample model's value bound to the DB adapter's DAS1/dbadapter1/TANK1/TEMPERATURE), the studio
 * adapter's queue and topic over JMS, the JMS service through its remote home, and 036's ConfigManager as 069 calls it.
 */
public class LiveDataTest {

    /**
     * Servlet path that fetch appends to Host.base(); the query string carries rqstType and its
     * parameters.
     */
    static final String RTACCESS = "/iic_rtaccess_service/RTAccess";
    /**
     * Measurement value URI that the subscription tests subscribe to; the sample model makes it
     * answer 22.5.
     */
    static final String T1_VALUE = "urn:sample:plant#T1_TEMPERATURE_VALUE";

    @BeforeClass
    public static void loadTheSampleModel() throws Exception {
        // Runs once before the first test, so the T1 value exists before any subscription asks for
        // it.
        SampleModel.load();
    }

    @AfterClass
    public static void clearTheSampleModel() throws Exception {
        // Runs once after the last test, leaving the server without the sample model for the next
        // class, which loads it again.
        SampleModel.clear();
    }

    /** GET path, signed in as user (password = user name) when not null; the answer deserialized. */
    static Object fetch(String path, String user) throws Exception {
        // The path may already hold a query string; it is appended to the base unchanged, so
        // callers must URL-encode their parameter values.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + path).openConnection();
        if (user != null) {
            // Basic credentials are the Base64 form of "user:user" in UTF-8; for iicreader that is
            // the encoding of "iicreader:iicreader".
            c.setRequestProperty("Authorization", "Basic "
                + java.util.Base64.getEncoder().encodeToString((user + ":" + user).getBytes("UTF-8")));
        }
        // Any status other than 200 fails here with the path as the message, before the body is
        // read, so an error page is never passed to the object stream.
        assertEquals(path, 200, c.getResponseCode());
        // The body must start with a Java serialization header; the ObjectInputStream constructor
        // reads it, so a plain text answer throws here rather than in readObject.
        try (InputStream in = c.getInputStream(); ObjectInputStream objects = new ObjectInputStream(in)) {
            // A serialized null is a valid answer and is returned as null; callers cast the result
            // to the type they expect.
            return objects.readObject();
        }
    }

    static Connection broker() throws Exception {
        // Host.base() is called first and its value is dropped; the broker address comes only from
        // the system property below.
        Host.base();
        ActiveMQConnectionFactory factory =
            new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port"));
        // ActiveMQ refuses to deserialize ObjectMessage payloads from packages it does not trust;
        // this lets getObject return the framework's DTOs such as ListNodeElement.
        factory.setTrustAllPackages(true);
        Connection c = factory.createConnection();
        // A JMS connection delivers nothing to its consumers until started, so each receive in the
        // tests depends on this call.
        c.start();
        return c;
    }

    @Test
    public void rtAccessAnswersSessionTimeoutForASessionItDoesNotHold() throws Exception {
        // Prefix that the servlet puts on its string answer when it has no session for the given
        // handle.
        String timeout = "Exception: com.ibm.exception.SessionTimeoutException - ";
        // No user signs in and handle 4711 was never created, so subscribe, unsubscribe and
        // unsubscribe-all for it must all answer with the timeout text instead of failing with an
        // HTTP error.
        String subscribe = (String) fetch(RTACCESS + "?rqstType=subscribeData&sessionID=4711&measurements=a,b", null);
        assertTrue(subscribe, subscribe.startsWith(timeout) && subscribe.contains("Session Timeout SessionHandle:4711"));
        String unsubscribe = (String) fetch(RTACCESS + "?rqstType=unsubscribeData&sessionID=4711&measurements=a", null);
        assertTrue(unsubscribe, unsubscribe.startsWith(timeout));
        String all = (String) fetch(RTACCESS + "?rqstType=unsubscribeAllData&sessionID=4711", null);
        assertTrue(all, all.startsWith(timeout));
    }

    @Test
    public void rtAccessAnswersARequestWithoutTypeAndARefusedHeartbeatInterval() throws Exception {
        // Without rqstType the servlet answers a serialized null with status 200.
        assertNull(fetch(RTACCESS, "iicreader"));
        // "10min" is not a number of milliseconds; the refusal comes back as exception text in a
        // 200 answer, which is why fetch's status check passes.
        String refused = (String) fetch(RTACCESS + "?rqstType=createSession&heartbeatInterval=10min", "iicreader");
        assertTrue(refused, refused.startsWith("Exception handling createSessionRequest"));
    }

    @Test
    public void rtAccessSessionSubscribesAMeasurementValueAndReceivesItThroughDas() throws Exception {
        Connection c = broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // the studio's sessions are named Sol_Studio<handle>; the studio adapter publishes their values
            String session = (String) fetch(RTACCESS + "?rqstType=createSession&source=Sol_Studio&heartbeatInterval=60000",
                "iicreader");
            // The consumer is created before subscribing because a non-durable topic subscriber
            // only sees messages published after it exists; the selector keeps only messages for
            // this session's handle.
            MessageConsumer updates = s.createConsumer(s.createTopic("jms/HSDAAsyncUpdate"), "channel = '" + session + "'");
            String sessionId = "&sessionID=" + session;
            // The URI is encoded because its '#' would otherwise start a URL fragment and cut the
            // value off the query.
            String measurements = "&measurements=" + URLEncoder.encode(T1_VALUE, "UTF-8");
            assertEquals("Successful",
                fetch(RTACCESS + "?rqstType=subscribeData" + sessionId + measurements + "&refreshInterval=1000", "iicreader"));
            // Waits up to 20 s for the first value the subscription publishes at its refresh
            // interval.
            MapMessage value = (MapMessage) updates.receive(20000);
            assertNotNull("no value published for the session", value);
            assertEquals(T1_VALUE, value.getString("measurementUri"));
            assertEquals("22.5", value.getString("value"));
            // The source property joins the source named at createSession with the session handle,
            // for example Sol_Studio followed by the handle.
            assertEquals("Sol_Studio" + session, value.getStringProperty("source"));

            assertEquals("Successful", fetch(RTACCESS + "?rqstType=sendHeartbeat" + sessionId, "iicreader"));
            assertEquals("Successful", fetch(RTACCESS + "?rqstType=unsubscribeData" + sessionId + measurements, "iicreader"));
            // Unsubscribe-all after the single unsubscribe drops the session itself, which the
            // late heartbeat below relies on.
            assertEquals("Successful", fetch(RTACCESS + "?rqstType=unsubscribeAllData" + sessionId, "iicreader"));
            // the federator no longer holds the session: a heartbeat answers as for an expired one
            String late = (String) fetch(RTACCESS + "?rqstType=sendHeartbeat" + sessionId, "iicreader");
            // The text differs from that of a never-created session: this one names an invalid
            // session.
            assertTrue(late, late.startsWith("Exception: com.ibm.exception.SessionTimeoutException - ")
                && late.contains("Invalid Session Exception"));
        } finally {
            c.close();
        }
    }

    @Test
    public void studioHelperUnsubscribesAMeasurementItSubscribed() throws Exception {
        // Host and port of the test server go to the helper's static settings, which stay set for
        // later tests in the same JVM.
        URL base = new URL(Host.base());
        RSMVisualRequestHelper.setURL(base.getHost(), String.valueOf(base.getPort()));
        // Credentials are static settings of the base helper and are shared by every request
        // helper.
        IIFBaseRequestHelper.setUserName("iicreader");
        IIFBaseRequestHelper.setPassword("iicreader");
        RSMVisualRequestHelper helper = RSMVisualRequestHelper.getDefault();
        Connection c = broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer updates = s.createConsumer(s.createTopic("jms/HSDAAsyncUpdate"),
                "channel = '" + helper.connectToMeasurements("SI") + "'");
            assertEquals("Successful", helper.subscribeToMeasurements(T1_VALUE));
            assertNotNull("no value published", updates.receive(20000));
            assertEquals("Successful", helper.unsubscribeFromMeasurements(T1_VALUE));
            // Drains values already published before the unsubscribe; the loop ends after 3 s
            // without a message.
            while (updates.receive(3000) != null) {
                // values published before the unsubscribe
            }
            // After the drain, 5 more quiet seconds show that publishing stopped.
            assertNull("values go on after the unsubscribe", updates.receive(5000));
        } finally {
            // Disconnects even when an assertion failed, so the server keeps no connection from
            // this test.
            helper.disconnectFromMeasurements();
            c.close();
        }
    }

    @Test
    public void studioHelperSignsInAtItsHostOnlyWhenARedirectLeadsToAnother() throws Exception {
        final String[] signIns = new String[2]; // at localhost, at 127.0.0.1 (another host of the same server)
        // Port 0 lets the system pick a free port, read back through getAddress.
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The Host header tells under which name the client reached the same server.
            boolean named = exchange.getRequestHeaders().getFirst("Host").startsWith("localhost");
            signIns[named ? 0 : 1] = exchange.getRequestHeaders().getFirst("Authorization");
            if (named) {
                exchange.getResponseHeaders().set("Location",
                    "http://127.0.0.1:" + server.getAddress().getPort() + exchange.getRequestURI());
            }
            // 302 for the first request and 200 for the redirected one; the length 2 matches the
            // "ok" body written next.
            exchange.sendResponseHeaders(named ? 302 : 200, 2);
            exchange.getResponseBody().write("ok".getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        IIFBaseRequestHelper.setUserName("iicreader");
        IIFBaseRequestHelper.setPassword("iicreader");
        // Points the helpers at the local server; the finally block restores Host.base().
        IIFBaseRequestHelper.setBasehostURL("http://localhost:" + server.getAddress().getPort());
        try {
            // initializeCache follows the redirect and returns the redirected answer's body, "ok".
            assertEquals("ok", RSMMeasurementRequestHelper.getDefaultInstance().initializeCache());
            assertNotNull(signIns[0]);
            assertNull("the sign-in went to the other host", signIns[1]);
        } finally {
            IIFBaseRequestHelper.setBasehostURL(Host.base());
            server.stop(0);
        }
    }

    @Test
    public void studioAdapterPublishesOneMapMessagePerMeasurement() throws Exception {
        Connection c = broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // No selector, so every message on the topic counts toward the
            // one-message-per-measurement check below.
            MessageConsumer updates = s.createConsumer(s.createTopic("jms/HSDAAsyncUpdate"));
            RetrieveCurrentDataResponse response = new RetrieveCurrentDataResponse();
            // Two responses: one with a single value and return code 0, and one with return code 3
            // and an empty value array.
            response.setCurrentDataResponses(new ICurrentDataResponse[] {
                new CurrentDataResponse("urn:test#flow", 0, null,
                    new IOPCDataValue[] { new OPCDataValue("42.5", 0, 192, "2024-01-01T00:00:00Z") }),
                new CurrentDataResponse("urn:test#level", 3, null, new IOPCDataValue[0]) });
            ObjectMessage m = s.createObjectMessage(response);
            // The adapter copies source onto each update and turns subscriptionHandle and
            // subscriptionId into string properties, 77 becoming channel "77" and 78 becoming
            // subscriptionId "78".
            m.setStringProperty("source", "Sol_Studio77");
            m.setLongProperty("subscriptionHandle", 77L);
            m.setLongProperty("subscriptionId", 78L);
            // The adapter listens on this queue and republishes what it reads to
            // jms/HSDAAsyncUpdate.
            s.createProducer(s.createQueue("jms/das.subscription.q")).send(m);

            MapMessage first = (MapMessage) updates.receive(20000);
            assertNotNull("no update published", first);
            assertEquals("urn:test#flow", first.getString("measurementUri"));
            assertEquals("42.5", first.getString("value"));
            assertEquals(192L, first.getLong("quality"));
            assertEquals("2024-01-01T00:00:00Z", first.getString("timeStamp"));
            assertEquals(0, first.getInt("returnCode"));
            assertEquals("77", first.getStringProperty("channel"));
            assertEquals("78", first.getStringProperty("subscriptionId"));
            assertEquals("Sol_Studio77", first.getStringProperty("source"));
            // Checks that no property named jmspriority was added to the published update.
            assertFalse("a sending setting became a message property", first.propertyExists("jmspriority"));
            // a measurement without values still goes out, without value entries
            MapMessage second = (MapMessage) updates.receive(10000);
            assertNotNull("no update for the second measurement", second);
            assertEquals("urn:test#level", second.getString("measurementUri"));
            assertEquals(3, second.getInt("returnCode"));
            assertFalse(second.itemExists("value"));
            // A third message within 500 ms would mean more than one update for one measurement.
            assertNull("more than one message per measurement", updates.receive(500));
        } finally {
            c.close();
        }
    }

    @Test
    public void studioAdapterPublishesNothingForAnotherPayload() throws Exception {
        Connection c = broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer updates = s.createConsumer(s.createTopic("jms/HSDAAsyncUpdate"));
            Queue queue = s.createQueue("jms/das.subscription.q");
            // A String payload is not a current-data response, so the adapter must publish nothing
            // for it.
            ObjectMessage m = s.createObjectMessage("not a response");
            m.setStringProperty("source", "Sol_Studio78");
            s.createProducer(queue).send(m);
            assertNull("a payload that is no current-data response was published", updates.receive(2000));
            // the listener took the message off the queue
            assertFalse(s.createBrowser(queue, "source = 'Sol_Studio78'").getEnumeration().hasMoreElements());
        } finally {
            c.close();
        }
    }

    @Test
    public void jmsServiceSendsThroughTheNamedFactoryWithItsSettings() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        // Remote naming goes through the IIOP context factory at the given provider URL to reach
        // the JMS service's home.
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        env.put(Context.PROVIDER_URL, "iiop://localhost:2809");
        System.setProperty("http.port", Host.base().replaceFirst(".*:", ""));
        JmsServiceHome home = (JmsServiceHome) new InitialContext(env).lookup("JmsFacadeRemoteHome");
        JmsService service = home.create();
        // A random marker lets the selector below match only the message this test sends.
        String marker = UUID.randomUUID().toString();
        // Names starting with jms are sending settings and the others become message properties;
        // with the primitive flag the Integer arrives as an Integer, while the Long and the
        // BigDecimal arrive as the strings "5" and "2.5".
        ArrayList<JmsServiceIOVO> properties = new ArrayList<JmsServiceIOVO>();
        properties.add(vo("jmspriority", "7", false));
        properties.add(vo("jmsdeliverymode", "nonpersistent", false));
        properties.add(vo("jmsexpiration", "300000", false));
        properties.add(vo("marker", marker, false));
        properties.add(vo("count", Integer.valueOf(3), true));
        properties.add(vo("handle", Long.valueOf(5), false));
        properties.add(vo("level", new java.math.BigDecimal("2.5"), true));

        Connection c = broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // The consumer is created before the send; the marker selector skips other messages on
            // jms/pnidin.
            MessageConsumer queue = s.createConsumer(s.createQueue("jms/pnidin"), "marker = '" + marker + "'");
            // Arguments are the connection factory, the destination queue and the reply-to queue,
            // both jms/pnidin, then the payload and the property list.
            JmsResult result = service.p2pObjectDatagram("jms/IIFQCF", "jms/pnidin", "jms/pnidin", "payload", properties);
            Message m = queue.receive(10000);
            assertNotNull("nothing sent", m);
            // The message id in the result must be that of the message actually delivered.
            assertEquals(m.getJMSMessageID(), result.getMessageId());
            assertEquals("payload", ((ObjectMessage) m).getObject());
            assertEquals(7, m.getJMSPriority());
            assertEquals(javax.jms.DeliveryMode.NON_PERSISTENT, m.getJMSDeliveryMode());
            // The expiration setting gives the message an absolute expiry time, which is greater
            // than 0 only when an expiration was applied.
            assertTrue(m.getJMSExpiration() > 0);
            assertTrue(m.getJMSReplyTo() instanceof Queue);
            assertEquals("jms/pnidin", ((Queue) m.getJMSReplyTo()).getQueueName());
            assertEquals(Integer.valueOf(3), m.getObjectProperty("count"));
            assertEquals("5", m.getObjectProperty("handle"));
            assertEquals("2.5", m.getObjectProperty("level"));
            assertFalse(m.propertyExists("jmspriority"));
            try {
                // An unbound topic name must make the service throw; no particular exception type
                // is required.
                service.publishObjectDatagram("jms/IIFQCF", null, "jms/noSuchTopic", "x", properties);
                fail("sent to a destination that is not bound");
            } catch (Exception expected) {
                // the service names what it could not find
            }
        } finally {
            c.close();
        }
    }

    @Test
    public void configManagerReadsTheModelServerEntries() throws Exception {
        // Host.base() is called first, with its value dropped, before ConfigManager is read.
        Host.base();
        assertEquals("com.ibm.iss.iic.model.server.ejb.ModelAccess", ConfigManager.getModelAccessProperty("ModelServerJNDI"));
        // An unknown model access property answers null rather than throwing.
        assertNull(ConfigManager.getModelAccessProperty("NoSuchProperty"));
        assertEquals("IBM_DAS", ConfigManager.getServerProperty("IBMDATASERVER1", "dataServer.type"));
        try {
            // An unknown server id throws TransientException, whose message names the missing
            // server id.
            ConfigManager.getServerProperty("NoSuchServer", "dataServer.type");
            fail("a server without a configuration answered");
        } catch (TransientException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("Properties is null for serverId:NoSuchServer"));
        }
    }

    /**
     * Builds one named property for the JMS service; primitive is the flag whose effect on the
     * sent types the service test checks.
     */
    static JmsServiceIOVO vo(String name, Object value, boolean primitive) {
        JmsServiceIOVO vo = new JmsServiceIOVO();
        vo.setName(name);
        vo.setValue(value);
        vo.setPrimitive(primitive);
        return vo;
    }
}
