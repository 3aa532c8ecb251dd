/*
 * Calls the data access server's dispatcher through its remote EJB view, with a fresh signed-in
 * context for each helper call, and checks current reads and writes, historical reads and writes,
 * subscriptions, asynchronous reads, cache updates and the SOAP services. Helpers build the
 * request objects, pick values and fault codes out of the answers and format historical values as
 * value@timestamp lists, so assertions compare plain strings. A read's faults come back in the
 * response's generic fault list rather than as exceptions, and most assertions use that list as
 * their message. Topic tests create their consumer before triggering the server and close the
 * broker connection in a finally block.
 */
package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.cache.CachingFactory;
import com.ibm.iss.iic.das.dto.CurrentDataRequest;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataRequest;
import com.ibm.iss.iic.das.dto.TimeRange;
import com.ibm.iss.iic.das.dto.WriteCurentData;
import com.ibm.iss.iic.das.dto.WriteHistoricalData;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;
import com.ibm.util.IICInternalTimestamp;

/**
 * 061-070, 072, 002/115: the data access server (ejb/DASDispatcher, remote view DispatcherRemote) reads and writes
 * through the DB adapter on 061's DASDEMO.MEASUREMENTS and through the WS adapter on the DA and HDA connector
 * stand-ins and through the OPC adapter on the OPC UA server stand-in; subscriptions and asynchronous reads answer on
 * their topics; the SOAP services answer. Instance URIs are server/adapter/POI/measurement (sql/das.sql configures
 * DAS1 with dbadapter1, wsadapter1 and opcadapter1).
 * Reads and writes by model URI (the federator's model lookups): DasModelTest.
 */
public class DasTest {

    /**
     * Namespace of the DAServices operations, bound to the t prefix by soap.
     */
    private static final String DAS_NS = "http://iic.iss.ibm.com/DAServices/";
    /**
     * Namespace of the subscription service's operations, also put under the t prefix by soap.
     */
    private static final String SUBSCRIPTION_NS = "http://ws.federator.das.iic.iss.ibm.com/";

    /** The DAS server's remote view, signed in as iicadmin, the way other programs reach it. */
    private static DispatcherRemote das() throws Exception {
        // A new initial context is built on every call, so each helper call signs in again; the
        // remote client factory reaches the server's EJBs under /tomee/ejb of the host's base URL.
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        p.put(Context.PROVIDER_URL, Host.base() + "/tomee/ejb");
        p.put(Context.SECURITY_PRINCIPAL, "iicadmin");
        p.put(Context.SECURITY_CREDENTIALS, "iicadmin");
        return (DispatcherRemote) new InitialContext(p).lookup("DispatcherRemote");
    }

    /**
     * One current-data request per URI, each with no property and 0 as its last argument, all read
     * in a single synchronous call.
     */
    private static IRetrieveCurrentDataResponse read(String... instanceUris) throws Exception {
        ICurrentDataRequest[] requests = new ICurrentDataRequest[instanceUris.length];
        for (int i = 0; i < instanceUris.length; i++) {
            requests[i] = new CurrentDataRequest(instanceUris[i], null, 0);
        }
        return das().synchronousReadData(new RetrieveCurrentData(requests, 0, 30000));
    }

    /**
     * Returns the first non-null value of the entry for that URI, or null when the URI is missing
     * or has no values, which makes the caller's assertEquals fail with the faults as its message.
     */
    private static String value(IRetrieveCurrentDataResponse response, String instanceUri) {
        for (ICurrentDataResponse r : response.getCurrentDataResponses()) {
            if (r != null && instanceUri.equals(r.getInstanceURI()) && r.getCurrentValue() != null) {
                for (IOPCDataValue v : r.getCurrentValue()) {
                    if (v != null) {
                        return v.getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Writes one value synchronously; the list holds one result per write, each with its own
     * success flag and error text.
     */
    private static List<IErrorHandleDto> write(String instanceUri, String value) throws Exception {
        List<IWriteValueRequestDto> writes = new ArrayList<IWriteValueRequestDto>();
        WriteCurentData w = new WriteCurentData();
        w.setInstanceURI(instanceUri);
        w.setValue(value);
        writes.add(w);
        return das().synchronousWriteData(0, writes);
    }

    /**
     * One line of error code and message per fault, or an empty string when there are none, so it
     * serves both as an assertion message and as text to search for a code.
     */
    private static String faults(IRetrieveCurrentDataResponse response) {
        StringBuilder b = new StringBuilder();
        if (response.getGenericServiceFault() != null) {
            for (IServiceFaultType f : response.getGenericServiceFault()) {
                if (f != null) {
                    b.append(f.getErrorCode()).append(' ').append(f.getMessage()).append('\n');
                }
            }
        }
        return b.toString();
    }

    /**
     * Asserts that the request succeeded and answered the asked URI, then returns one aggregate
     * block per requested aggregate id.
     */
    private static IAggregateHValue[] historical(String instanceUri, String start, String end, long sampleInterval,
            Long... aggregates) throws Exception {
        TimeRange range = new TimeRange();
        range.setStartTime(start);
        range.setEndTime(end);
        List<IRetrieveHistoricalDataRequest> requests = new ArrayList<IRetrieveHistoricalDataRequest>();
        requests.add(new RetrieveHistoricalDataRequest(new String[] { instanceUri }, null, aggregates, 0,
            sampleInterval, range, false));
        IRetrieveHistoricalDataResponse[] responses = das().getHistoricalData(requests);
        assertTrue(responses[0].isSuccess());
        assertEquals(instanceUri, responses[0].getHistoricalData()[0].getInstanceURI());
        return responses[0].getHistoricalData()[0].getHData();
    }

    /** Inserts or replaces values of the instance at their times: value, time, value, time... */
    private static void historicalWrite(String instanceUri, String... samples) throws Exception {
        List<IHistoricalWriteValueDto> writes = new ArrayList<IHistoricalWriteValueDto>();
        // Samples come in value and time pairs; an odd count makes samples[i + 1] throw before
        // anything is sent.
        for (int i = 0; i < samples.length; i += 2) {
            WriteHistoricalData w = new WriteHistoricalData();
            w.setInstanceURI(instanceUri);
            w.setValue(samples[i]);
            Calendar time = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            time.setTime(IICInternalTimestamp.parse(samples[i + 1]));
            w.setOpcTimeStamp(time);
            w.setOpcQuality(192);
            Map<String, String> mode = new HashMap<String, String>();
            // The write mode travels as a property; INSERT_REPLACE is the mode that
            // aHistoricalWriteWithAnUnknownModeFails shows to succeed.
            mode.put("IICHISTORICAL_WRITE_MODE", "INSERT_REPLACE");
            w.setProperties(mode);
            writes.add(w);
        }
        // All pairs go in one call, and every result must succeed, with its error text as the
        // failure message.
        for (IErrorHandleDto result : das().callSyncInsertReplaceHistoricalData(writes)) {
            assertTrue(result.getErrString(), result.isSuccess());
        }
    }

    /**
     * Joins each value and its timestamp as value@timestamp, separated by blanks, e.g. "1.5@t1
     * 2.5@t2".
     */
    private static String values(IAggregateHValue aggregate) {
        StringBuilder b = new StringBuilder();
        for (IOPCDataValue v : aggregate.getValues()) {
            b.append(b.length() == 0 ? "" : " ").append(v.getValue()).append('@').append(v.getOpcTimestamp());
        }
        return b.toString();
    }

    /**
     * Returns an already started connection that the caller must close; Host.base() is called
     * first for its effect, and the port comes from a system property.
     */
    private static Connection broker() throws Exception {
        Host.base();
        Connection c = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port"))
            .createConnection();
        c.start();
        return c;
    }

    /**
     * With a null user the request goes out unsigned, which DAServices refuses with 401.
     */
    private static String soap(String path, String ns, String body, String user) throws Exception {
        return Host.call("POST", path, "text/xml", "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:t=\"" + ns + "\"><s:Body>" + body + "</s:Body></s:Envelope>", user);
    }

    @Test
    public void dbAdapterReadsAndWritesTheMeasurementTable() throws Exception {
        // Both values come from TANK1's newest row, read together in one request; if PRESSURE gets
        // no value, the faults text is the failure message.
        IRetrieveCurrentDataResponse latest = read("DAS1/dbadapter1/TANK1/PRESSURE", "DAS1/dbadapter1/TANK1/TEMPERATURE");
        assertEquals(faults(latest), "100.9", value(latest, "DAS1/dbadapter1/TANK1/PRESSURE"));
        assertEquals("22.5", value(latest, "DAS1/dbadapter1/TANK1/TEMPERATURE"));

        // TANK2 is written and read back through the same adapter.
        List<IErrorHandleDto> written = write("DAS1/dbadapter1/TANK2/TEMPERATURE", "30.5");
        assertTrue(written.get(0).getErrString(), written.get(0).isSuccess());
        assertEquals("30.5", value(read("DAS1/dbadapter1/TANK2/TEMPERATURE"), "DAS1/dbadapter1/TANK2/TEMPERATURE"));

        // A measurement the adapter cannot read answers fault code CDIAD100E in the fault list,
        // not an exception.
        IRetrieveCurrentDataResponse unknown = read("DAS1/dbadapter1/TANK1/SPEED");
        assertTrue(faults(unknown), faults(unknown).contains("CDIAD100E"));
    }

    /** A query that names the POI as a string literal ({POI_string}) reads a POI that holds a quote. */
    @Test
    public void aPoiWithAQuoteIsReadThroughItsStringLiteral() throws Exception {
        String form = "application/x-www-form-urlencoded";
        // The new DB adapter starts with the template properties; only its DA_SQL is then
        // replaced, for this test alone.
        assertTrue(Host.call("POST", "/adapterconfig/adapters", form, "new_adapterid=dbpoistring&new_serverid=DAS1"
            + "&new_logicalid=dbps&new_type=DB&new_description=POI+as+a+literal", "iicadmin").startsWith("200 "));
        try {
            // The square brackets and braces are placeholders filled in by the adapter;
            // {POI_string} appears both in the outer condition and in the subquery that finds the
            // newest timestamp.
            String sql = "SELECT [TimeStamp], [Quality], {Measurement_List} FROM [Schema_Name].[Table_Name] WHERE [POI] ="
                + " {POI_string} AND [TimeStamp] = (SELECT MAX([TimeStamp]) FROM [Schema_Name].[Table_Name] WHERE [POI] = {POI_string})";
            assertTrue(Host.call("PUT", "/adapterconfig/adapterprops", form, "edit_adapterproperty_adapterid=dbpoistring"
                + "&edit_adapterproperty_category=Property&edit_adapterproperty_name=DA_SQL&edit_adapterproperty_type=String"
                + "&edit_adapterproperty_value=" + URLEncoder.encode(sql, "UTF-8"), "iicadmin").startsWith("200 "));
            // The quote in TANK'3 has to survive inside a string literal for the write and the
            // read to reach the same row.
            String uri = "DAS1/dbpoistring/TANK'3/TEMPERATURE";
            assertTrue(write(uri, "7.5").get(0).isSuccess());
            IRetrieveCurrentDataResponse back = read(uri);
            assertEquals(faults(back), "7.5", value(back, uri));
        } finally {
            // The adapter is removed even when an assertion fails, so the adapter list stays as
            // configured.
            Host.call("DELETE", "/adapterconfig/adapters", form, "delete_adapterid=dbpoistring&delete_serverid=DAS1&delete_type=DB",
                "iicadmin");
        }
    }

    /** A write to a server/adapter with no configured adapter fails alone; the call's other writes go on. */
    @Test
    public void aWriteToAnUnconfiguredAdapterFailsAlone() throws Exception {
        // Two writes in one call, one to a configured adapter and one to noadapter, which DAS1 has
        // no adapter for.
        List<IWriteValueRequestDto> writes = new ArrayList<IWriteValueRequestDto>();
        for (String uri : new String[] { "DAS1/dbadapter1/TANK2/TEMPERATURE", "DAS1/noadapter/TANK2/TEMPERATURE" }) {
            WriteCurentData w = new WriteCurentData();
            w.setInstanceURI(uri);
            w.setValue("30.5");
            writes.add(w);
        }
        List<IErrorHandleDto> written = das().synchronousWriteData(0, writes);
        assertEquals(2, written.size());
        for (IErrorHandleDto h : written) {
            // Results are matched by URI, not by position: each must succeed exactly when its URI
            // is dbadapter1's.
            assertEquals(h.getInstanceURI(), h.getInstanceURI().contains("dbadapter1"), h.isSuccess());
        }
    }

    @Test
    public void wsAdapterWritesAndReadsThroughTheDAConnector() throws Exception {
        // Through the WS adapter the value goes to the DA connector and comes back on the read.
        List<IErrorHandleDto> written = write("DAS1/wsadapter1/PUMP1/FLOW", "12.75");
        assertTrue(written.get(0).getErrString(), written.get(0).isSuccess());
        IRetrieveCurrentDataResponse back = read("DAS1/wsadapter1/PUMP1/FLOW");
        assertEquals(faults(back), "12.75", value(back, "DAS1/wsadapter1/PUMP1/FLOW"));

        // An unknown item yields the adapter's CDIAD100E code, and the fault text carries the
        // connector's own message naming the item.
        IRetrieveCurrentDataResponse unknown = read("DAS1/wsadapter1/PUMP1/NOSUCHITEM");
        assertTrue(faults(unknown), faults(unknown).contains("CDIAD100E"));
        assertTrue(faults(unknown), faults(unknown).contains("Unknown item NOSUCHITEM"));
    }

    @Test
    public void historicalReadsOfTheTableAndTheHDAConnector() throws Exception {
        String uri = "DAS1/dbadapter1/TANK1/TEMPERATURE";
        // Raw values (aggregate 101 with sample interval 0) over half an hour: the three sample
        // rows ten minutes apart.
        IAggregateHValue[] raw = historical(uri, "2024010100:00:00.0", "2024010100:30:00.0", 0, 101L);
        assertEquals("20.5@2024010100:00:00.0 21.0@2024010100:10:00.0 22.5@2024010100:20:00.0", values(raw[0]));
        // Two aggregates over one interval of 1,800,000 ms, which is 30 minutes and thus the whole
        // range, so each block holds a single value; blocks come back in the order asked.
        IAggregateHValue[] processed = historical(uri, "2024010100:00:00.0", "2024010100:30:00.0", 1800000, 3L, 5L);
        assertEquals(3L, processed[0].getAggregateIDs());
        // 21.3333 is (20.5 + 21.0 + 22.5) / 3 = 64 / 3 cut after four places; only the prefix is
        // compared because the remaining digits depend on formatting.
        assertTrue(values(processed[0]), values(processed[0]).startsWith("21.3333"));
        // The second block holds one value, stamped at the interval's start.
        assertEquals("3.0@2024010100:00:00.0", values(processed[1]));

        // The WS adapter passes history to the HDA connector; both samples must come back raw in
        // time order.
        historicalWrite("DAS1/wsadapter1/PUMP1/LEVEL", "1.5", "2024020100:00:00.0", "2.5", "2024020100:05:00.0");
        IAggregateHValue[] connector = historical("DAS1/wsadapter1/PUMP1/LEVEL", "2024020100:00:00.0",
            "2024020101:00:00.0", 0, 101L);
        assertEquals("1.5@2024020100:00:00.0 2.5@2024020100:05:00.0", values(connector[0]));
    }

    /** A historical write with a mode the connector has no call for fails, even after a written one. */
    @Test
    public void aHistoricalWriteWithAnUnknownModeFails() throws Exception {
        // Two writes to PUMP2 in one call, one per mode; the mode is also the item name, so each
        // result can be told apart by its URI.
        List<IHistoricalWriteValueDto> writes = new ArrayList<IHistoricalWriteValueDto>();
        for (String mode : new String[] { "INSERT_REPLACE", "APPEND" }) {
            WriteHistoricalData w = new WriteHistoricalData();
            w.setInstanceURI("DAS1/wsadapter1/PUMP2/" + mode);
            w.setValue("3.5");
            Calendar time = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            time.setTime(IICInternalTimestamp.parse("2024020200:00:00.0"));
            w.setOpcTimeStamp(time);
            w.setOpcQuality(192);
            Map<String, String> properties = new HashMap<String, String>();
            properties.put("IICHISTORICAL_WRITE_MODE", mode);
            w.setProperties(properties);
            writes.add(w);
        }
        List<IErrorHandleDto> results = das().callSyncInsertReplaceHistoricalData(writes);
        assertEquals(2, results.size());
        for (IErrorHandleDto result : results) {
            // Only the INSERT_REPLACE write may succeed; the APPEND write fails although it
            // follows a successful write in the same call.
            assertEquals(result.getInstanceURI(), result.getInstanceURI().endsWith("INSERT_REPLACE"), result.isSuccess());
        }
    }

    /**
     * The OPC adapter (065, opcadapter1) through 090's WrapperClient on the outside OPC UA server (standin.opcua): a
     * write and its read back, a read of an item that holds no value yet, history written and read raw.
     */
    @Test
    public void opcAdapterWritesReadsAndKeepsHistoryOnTheOpcUaServer() throws Exception {
        // OPC item names carry the POI as a prefix; the write and the read right after it must
        // agree.
        String uri = "DAS1/opcadapter1/TANK1/TANK1.LEVEL";
        List<IErrorHandleDto> written = write(uri, "4.25");
        assertTrue(written.get(0).getErrString(), written.get(0).isSuccess());
        IRetrieveCurrentDataResponse back = read(uri);
        assertEquals(faults(back), "4.25", value(back, uri));

        // TANK1.VOLUME is never written, so the OPC UA status Bad_WaitingForInitialData reaches
        // the fault list under code CDIAO100E.
        IRetrieveCurrentDataResponse empty = read("DAS1/opcadapter1/TANK1/TANK1.VOLUME");
        assertTrue(faults(empty), faults(empty).contains("CDIAO100E") && faults(empty).contains("Bad_WaitingForInitialData"));

        // History on the same item, written and then read raw over the following hour.
        historicalWrite(uri, "1.5", "2024030100:00:00.0", "2.5", "2024030100:05:00.0");
        IAggregateHValue[] history = historical(uri, "2024030100:00:00.0", "2024030101:00:00.0", 0, 101L);
        assertEquals("1.5@2024030100:00:00.0 2.5@2024030100:05:00.0", values(history[0]));
    }

    @Test
    public void subscriptionTaskPublishesItsValuesToItsTopic() throws Exception {
        DispatcherRemote das = das();
        // The clock gives a fresh handle, and so a fresh topic, on each run; the subscription id
        // is fixed and must come back unchanged from subscribe.
        long handle = System.currentTimeMillis();
        long subscriptionId = 4242L;
        Connection c = broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // The consumer exists before the subscription starts, because a topic delivers only to
            // consumers present when a message is published.
            MessageConsumer topic = s.createConsumer(s.createTopic("subscription/dastest/" + handle + "/" + subscriptionId));
            assertTrue(das.createSession("dastest", handle, 60000));
            ICurrentDataRequest[] requests = { new CurrentDataRequest("DAS1/dbadapter1/TANK1/PRESSURE", null, 1) };
            // subscribe answers the id it was given; the request carries the handle of the session
            // created just above.
            assertEquals(subscriptionId, das.subscribe(subscriptionId, new RetrieveCurrentData(requests, handle, 0), 1000));
            TextMessage m = (TextMessage) topic.receive(30000);
            assertNotNull("no value published", m);
            // The published text is a ReadResponse carrying TANK1's newest pressure, 100.9.
            assertTrue(m.getText(), m.getText().contains("ReadResponse"));
            assertTrue(m.getText(), m.getText().contains("100.9"));
            // Modify, unsubscribe and session removal each answer true, and they run in reverse
            // order of creation.
            assertTrue(das.modifySubscription(subscriptionId, new RetrieveCurrentData(requests, handle, 0)));
            assertTrue(das.unSubscribe(subscriptionId));
            assertTrue(das.removeSession(handle));
        } finally {
            c.close();
        }
    }

    @Test
    public void asynchronousReadAnswersOnItsTopic() throws Exception {
        // The fixed id names the topic asynchronism/dastest/777, and the consumer is created
        // before the read is sent.
        long asyncId = 777L;
        Connection c = broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer topic = s.createConsumer(s.createTopic("asynchronism/dastest/" + asyncId));
            ICurrentDataRequest[] requests = { new CurrentDataRequest("DAS1/dbadapter1/TANK1/PRESSURE", null, 0) };
            // The call does not return the values; they arrive only as a message on the topic.
            das().asynchronousReadData("dastest", asyncId, new RetrieveCurrentData(requests, 0, 30000));
            TextMessage m = (TextMessage) topic.receive(30000);
            assertNotNull("no answer published", m);
            assertTrue(m.getText(), m.getText().contains("100.9"));
        } finally {
            c.close();
        }
    }

    @Test
    public void updateCacheMessagesReachTheCache() throws Exception {
        Connection c = broker();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            HashMap<String, Object> values = new HashMap<String, Object>();
            values.put("DAS1/dbadapter1/TANK9/TEMPERATURE", "19.5");
            javax.jms.ObjectMessage m = s.createObjectMessage(values);
            m.setIntProperty("TimeToLive", 60);
            // The connection is closed right after sending; the server consumes the queued message
            // independently.
            s.createProducer(s.createQueue("jms/das.updatecache.q")).send(m);
        } finally {
            c.close();
        }
        Object cached = null;
        // The cache is read in this process and polled every 100 ms, up to 100 times or about 10
        // seconds, until the value has been stored.
        for (int i = 0; i < 100 && cached == null; i++) {
            Thread.sleep(100);
            cached = CachingFactory.getCachingInstance().getCacheValue("DAS1/dbadapter1/TANK9/TEMPERATURE");
        }
        assertEquals("19.5", cached);
    }

    @Test
    public void soapServicesAnswerSignedInCallers() throws Exception {
        // nanoTime gives a handle that is unlikely to repeat, so the session does not collide with
        // one from an earlier run.
        long handle = System.nanoTime();
        String created = soap("/SubscriptionService", SUBSCRIPTION_NS, "<t:createSessionById><source>dastest</source>"
            + "<subscriptionHandle>" + handle + "</subscriptionHandle><heartbeatInterval>60000</heartbeatInterval>"
            + "</t:createSessionById>", "iicadmin");
        // Signed in, the session is created with true in its return element, and a heartbeat for
        // the same handle is then accepted.
        assertTrue(created, created.startsWith("200 ") && created.contains("<return>true</return>"));
        String beat = soap("/SubscriptionService", SUBSCRIPTION_NS,
            "<t:heartbeat><subscriptionHandle>" + handle + "</subscriptionHandle></t:heartbeat>", "iicadmin");
        assertTrue(beat, beat.startsWith("200 ") && beat.contains("heartbeatResponse"));

        String read = "<t:read><t:async>false</t:async><t:applicationId>dastest</t:applicationId><t:dataRequestList>"
            + "<t:dataRequest><t:instanceURI>http://example.org/plant#Tank1_Temperature</t:instanceURI></t:dataRequest>"
            + "</t:dataRequestList></t:read>";
        // Without a user DAServices answers 401 before the read reaches the federator.
        assertTrue(soap("/DAServices", DAS_NS, read, null).startsWith("401 "));
        // Signed in, the read reaches the federator, whose model lookup answers a read fault for a URI the model
        // server binds to no adapter.
        String answer = soap("/DAServices", DAS_NS, read, "iicadmin");
        // soap returns the HTTP status first; the SOAP fault comes with 500, and its readFault
        // detail holds an errorCode element.
        assertTrue(answer, answer.startsWith("500 ") && answer.contains("readFault") && answer.contains("<errorCode>"));
    }
}
