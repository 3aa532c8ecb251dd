/*
 * Tests an OPC UA server running inside the suite's program through three routes: the binary
 * opc.tcp endpoint through client sessions, the SOAP ports through a JAX-WS client and hand-built
 * SOAP 1.2 envelopes whose InvokeService body carries a Base64 UA message, and a standalone server
 * started as its own process. Class setup waits for the opc.tcp server, loads the sample
 * vocabulary and plant into the model server, and announces the plant on a JMS topic so the model
 * view picks it up. Class teardown clears both again. Helpers build request headers and Read
 * requests, wrap and unwrap InvokeService payloads, and query or clean the measurement table over
 * JDBC. Tests share the static model bean and that table, and several checks poll with deadlines
 * because model loads, subscription messages and heartbeat repairs finish asynchronously.
 */
package suite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.jms.ObjectMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.BindingProvider;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.seltevex.ua._2008._02.endpoints.IDiscoveryEndpoint;
import org.seltevex.ua._2008._02.endpoints.UAService;
import org.seltevex.ua._2008._02.types.EndpointDescription;
import org.seltevex.ua._2008._02.types.GetEndpointsRequest;
import org.seltevex.ua._2008._02.types.GetEndpointsResponse;
import org.seltevex.ua._2008._02.types.ObjectFactory;
import org.seltevex.ua._2008._02.types.RequestHeader;
import org.seltevex.ua._2008._02.types.UserTokenPolicy;
import org.seltevex.ua.application.Client;
import org.seltevex.ua.application.SessionChannel;
import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.core.IdType;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.builtintypes.Variant;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.Attributes;
import org.seltevex.ua.core.BrowseDescription;
import org.seltevex.ua.core.BrowseRequest;
import org.seltevex.ua.core.BrowseResponse;
import org.seltevex.ua.core.DataChangeNotification;
import org.seltevex.ua.core.HistoryReadRequest;
import org.seltevex.ua.core.HistoryReadResponse;
import org.seltevex.ua.core.HistoryReadValueId;
import org.seltevex.ua.core.BrowseResult;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.MonitoredItemCreateRequest;
import org.seltevex.ua.core.MonitoredItemCreateResult;
import org.seltevex.ua.core.MonitoredItemNotification;
import org.seltevex.ua.core.MonitoringMode;
import org.seltevex.ua.core.MonitoringParameters;
import org.seltevex.ua.core.NodeClass;
import org.seltevex.ua.core.PublishResponse;
import org.seltevex.ua.core.ReadRawModifiedDetails;
import org.seltevex.ua.core.ReadRequest;
import org.seltevex.ua.core.ReadResponse;
import org.seltevex.ua.core.ReadValueId;
import org.seltevex.ua.core.ReferenceDescription;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.SubscriptionAcknowledgement;
import org.seltevex.ua.core.TimestampsToReturn;
import org.seltevex.ua.core.WriteRequest;
import org.seltevex.ua.core.WriteResponse;
import org.seltevex.ua.core.WriteValue;
import org.seltevex.ua.transport.security.Cert;
import org.seltevex.ua.transport.security.KeyPair;
import org.seltevex.ua.transport.security.PrivKey;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.iss.iic.das.dto.CurrentDataResponse;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;
import com.ibm.iss.iic.model.server.ejb.ModelManagement;
import com.ibm.iss.iic.opcua.model.application.Subscription;
import com.ibm.iss.iic.opcua.model.application.WrapperClient;
import com.ibm.iss.iic.opcua.utils.MessageUtil;
import com.ibm.iss.iic.opcua.utils.UAProperties;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;
import com.ibm.websphere.scheduler.Scheduler;
import com.ibm.websphere.scheduler.TaskHandlerHome;
import com.ibm.websphere.scheduler.TaskStatus;

/**
 * The OPC UA server (001, 087-092): the opc.tcp server J1 through 090's WrapperClient, the SOAP endpoints (typed
 * GetEndpoints, InvokeService with a UA request under a WS-Security UsernameToken), the cache test servlet and the
 * standalone main.
 */
public class OpcUaServerTest {

    /** J1's endpoint as OPCWEBSERVICE names it (server.port, server.url); the stand-in transport is in-process. */
    static final String UA_URL = "opc.tcp://localhost:4840";

    /**
     * Path prefix under which the web module publishes its SOAP ports; each port name is appended
     * to it, both for the JAX-WS address and for the raw POSTs.
     */
    static final String SERVICES = "/iic_ibmopcua_server_web/services/";

    /**
     * Common path of the sample client's certificate and key; callers append "der" for the
     * certificate and "pfx" for the PKCS#12 key store.
     */
    static final String CLIENT_KEYS = "stubs/src/main/resources/org/seltevex/ua/examples/ClientCert.";

    /**
     * Directory of the server's certificate and key stores; the SOAP test compares the certificate
     * file there byte for byte with the advertised one, and the standalone test re-keys the pfx
     * from it.
     */
    static final String SERVER_KEYS = "089_opcua/src/main/resources/com/ibm/iss/iic/opcua/server/";

    /**
     * Namespace prefix of the sample plant's resources; node ids and message payloads below are
     * built by appending local names to it.
     */
    static final String PLANT = "urn:sample:plant#";

    /** The sample plant's temperature value of T1, bound to DAS1/dbadapter1/TANK1/TEMPERATURE (073's sample). */
    static final NodeId T1_TEMPERATURE = NodeId.get(IdType.String, 1,
        PLANT + "T1_TEMPERATURE_VALUE|http://iec.ch/TC57/CIM-generic#RSM_MeasurementValue.value|0");

    /**
     * Model server bean looked up once in the class setup and reused by waitFor and the teardown,
     * so waitFor only works after loadTheSampleModel has run.
     */
    private static ModelManagement model;

    /** Loads 073's sample model (the vocabulary, then the plant) into the model server for the model view. */
    @BeforeClass
    public static void loadTheSampleModel() throws Exception {
        // The opc.tcp server must answer before anything else happens; the model is loaded only
        // after boot returns.
        boot();
        model = (ModelManagement) remote("com.ibm.iss.iic.model.server.ejb.ModelManagement");
        // Each load returns an answer carrying a transaction id, and waitFor blocks until that
        // transaction finishes, so the plant is loaded only after the vocabulary has committed.
        waitFor(model.loadOwlString("urn:sample:rsm/rsm.owl", sample("sample/rsm.owl"), "RDF/XML"));
        waitFor(model.loadRdfString("urn:sample:plant", sample("sample/plant.rdf"), "RDF/XML"));
        // The model server's change notification of the plant, which makes the model view read its roots again.
        javax.jms.Connection jms = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port"))
            .createConnection();
        try {
            // A non-transacted session with automatic acknowledgement, so send delivers the
            // message without a commit.
            javax.jms.Session session = jms.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
            // The text is a SPARQL results document with one result binding uri to the plant
            // resource and notificationType to UPDATE.
            session.createProducer(session.createTopic("jms/cdiNotificationTopic")).send(session.createTextMessage(
                "<sparql xmlns='http://www.w3.org/2007/SPARQL/results#'><head><variable name='uri'/><variable"
                + " name='notificationType'/></head><results><result><binding name='uri'><uri>" + PLANT + "Plant</uri>"
                + "</binding><binding name='notificationType'><literal>UPDATE</literal></binding></result></results></sparql>"));
        } finally {
            // Closing the connection also closes the session and producer made from it, as JMS
            // specifies.
            jms.close();
        }
    }

    /**
     * Removes the plant and then the vocabulary, the reverse of the load order, waiting on each
     * transaction so the program is left without the sample model.
     */
    @AfterClass
    public static void clearTheSampleModel() throws Exception {
        waitFor(model.clear(new URI("urn:sample:plant")));
        waitFor(model.clearOwlByUri("rsm.owl"));
    }

    /**
     * Reads a sample resource relative to the working directory as UTF-8 text; a missing file
     * fails with the exception from Files.readAllBytes.
     */
    static String sample(String name) throws Exception {
        return new String(Files.readAllBytes(new File("073_iic/src/main/resources/" + name).toPath()), "UTF-8");
    }

    /** Waits for the model server's transaction (the id in its answer) to succeed. */
    static void waitFor(String answer) throws Exception {
        // The greedy regex takes the digits of the last element typed as xsd long; an answer
        // containing XMLSchema#long">57< gives id 57. If nothing matches, replaceFirst returns the
        // whole answer and parseLong throws.
        long id = Long.parseLong(answer.replaceFirst("(?s).*XMLSchema#long\">([0-9]+)<.*", "$1"));
        // The transaction gets 30 s in all.
        long deadline = System.currentTimeMillis() + 30000;
        String status;
        // Polls the status every 100 ms and stops as soon as it contains the first marker.
        while (!(status = model.getTransactionStatus(id)).contains("CDIMS0137I")) {
            // Fails at once when the status carries the other marker, and fails with the status
            // text once the 30 s deadline has passed.
            assertTrue(status, !status.contains("CDIMS0139I") && System.currentTimeMillis() < deadline);
            Thread.sleep(100);
        }
    }

    /** A remote bean of the running program, signed in as iicadmin, as another program of the suite reaches it. */
    static Object remote(String name) throws Exception {
        // JNDI properties for the OpenEJB remote client; the provider URL is the program's base
        // address plus /tomee/ejb.
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        p.put(Context.PROVIDER_URL, Host.base() + "/tomee/ejb");
        p.put(Context.SECURITY_PRINCIPAL, "iicadmin");
        p.put(Context.SECURITY_CREDENTIALS, "iicadmin");
        // Each call builds a fresh InitialContext, so every lookup opens its own client context.
        return new InitialContext(p).lookup(name);
    }

    /**
     * Blocks until the opc.tcp endpoint answers discovery, retrying every 250 ms for up to 60 s.
     */
    public static void boot() throws Exception {
        Host.base();
        // StartupWork starts the opc.tcp server a few seconds after the program's start.
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                // The client is built with null instead of a key pair; only the success of
                // discoverEndpoints is awaited, and the endpoints it returns are discarded.
                new Client(null).discoverEndpoints(new URI(UA_URL));
                return;
            } catch (ServiceResultException notYet) {
                if (System.currentTimeMillis() > deadline) {
                    // Past the deadline the latest failure is rethrown unchanged, so the test
                    // shows the server's own error.
                    throw notYet;
                }
                Thread.sleep(250);
            }
        }
    }

    /** A WrapperClient session on J1, anonymous. */
    static WrapperClient session() throws Exception {
        // Follows the client's steps in order: open the connection, create the session channel,
        // then activate it. The caller owns the returned client and must disconnect it.
        WrapperClient client = new WrapperClient(CLIENT_KEYS + "der", CLIENT_KEYS + "pfx", UA_URL);
        client.connect();
        client.createSessionChannel();
        client.activate();
        return client;
    }

    /**
     * Browses the Objects folder and reads two nodes through an anonymous session, checking both
     * the server's own nodes and the model nodes that the model view adds.
     */
    @Test
    public void wrapperClientSessionOnTheTcpServer() throws Exception {
        WrapperClient client = session();
        try {
            // One result per node browsed, so objects[0] holds the references of the Objects
            // folder.
            BrowseResult[] objects = client.browse(Identifiers.ObjectsFolder);
            List<NodeId> found = new ArrayList<NodeId>();
            for (ReferenceDescription r : objects[0].getReferences()) {
                // Rebuilds each target as a plain NodeId from id type, namespace index and value,
                // so that contains can compare it by equality with the NodeId constants.
                found.add(NodeId.get(r.getNodeId().getIdType(), r.getNodeId().getNamespaceIndex(), r.getNodeId().getValue()));
            }
            assertTrue(found.toString(), found.contains(Identifiers.Server));
            assertTrue(found.toString(), found.contains(NodeId.get(IdType.String, 1, "ROOT_OBJECT||"))); // the model's root
            // The test indexes the returned attribute values by attribute id minus one, so
            // BrowseName, attribute 3 in OPC UA, is at index 2.
            DataValue[] server = client.read(Identifiers.Server);
            assertEquals("Server", server[Attributes.BrowseName.intValue() - 1].getValue().getValue().toString());
            // The measurement value of the model (through the model view) is a variable of the DAS.
            DataValue[] temperature = client.read(T1_TEMPERATURE);
            assertEquals(NodeClass.Variable, temperature[Attributes.NodeClass.intValue() - 1].getValue().getValue());
            assertEquals("RSM_MeasurementValue.value",
                ((LocalizedText) temperature[Attributes.DisplayName.intValue() - 1].getValue().getValue()).getText());
            // Its value is the DAS's (DAS1/dbadapter1/TANK1/TEMPERATURE, 061's sample table).
            DataValue value = temperature[Attributes.Value.intValue() - 1];
            assertTrue(value.getStatusCode().toString(), value.getStatusCode().isGood());
            // The value is compared as text, so 22.5 held as a double or as a string both match.
            assertEquals("22.5", String.valueOf(value.getValue().getValue()));
        } finally {
            // Disconnects even when an assertion fails, so no session stays open on the server for
            // later tests.
            client.disconnnect();
        }
    }

    /** J1: CreateSession answers an authentication token of its own, not the session id that it names. */
    @Test
    public void sessionTokenIsNotTheSessionId() throws Exception {
        // Unlike boot, this client carries the sample client certificate and the private key from
        // the pfx store, which it uses to open a full session channel.
        Client client = new Client(new KeyPair(Cert.load(new File(CLIENT_KEYS + "der")),
            PrivKey.loadFromKeyStore(new File(CLIENT_KEYS + "pfx"), "Opc.Sample.Ua.Client")));
        // Uses the first endpoint that discovery returns.
        SessionChannel channel = client.createSessionChannel(client.discoverEndpoints(new URI(UA_URL))[0]);
        try {
            assertNotEquals(channel.getSession().getSessionId(), channel.getSession().getAuthenticationToken());
        } finally {
            // Closes the channel in finally, so it ends even when the assertion fails.
            channel.close();
        }
    }

    /** J3: GetEndpoints, typed, through 001's own JAX-WS client of UAService. */
    @Test
    public void getEndpointsOverSoap() throws Exception {
        // Points the service's port at the running program by overriding the endpoint address in
        // the request context instead of using its default address.
        IDiscoveryEndpoint port = new UAService().getUaSoapXmlBindingIDiscoveryEndpoint();
        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
            Host.base() + SERVICES + "UaSoapXmlBinding_IDiscoveryEndpoint");
        ObjectFactory of = new ObjectFactory();
        RequestHeader header = of.createRequestHeader();
        // Optional header fields are given as JAXB elements wrapping null rather than left unset.
        header.setAuthenticationToken(of.createRequestHeaderAuthenticationToken(null));
        header.setTimestamp(DatatypeFactory.newInstance().newXMLGregorianCalendar("2011-05-04T10:20:30Z"));
        // Handle 17 is checked again on the response header, proving the server echoes the
        // request's handle.
        header.setRequestHandle(17L);
        header.setReturnDiagnostics(0L);
        header.setAuditEntryId(of.createRequestHeaderAuditEntryId(null));
        header.setTimeoutHint(0L);
        header.setAdditionalHeader(of.createRequestHeaderAdditionalHeader(null));
        GetEndpointsRequest request = of.createGetEndpointsRequest();
        request.setRequestHeader(of.createGetEndpointsRequestRequestHeader(header));
        // The session URL the server should advertise; the request asks with a /discovery suffix,
        // and the single endpoint answered must carry the URL without that suffix.
        String session = "http://localhost" + SERVICES + "UaSoapXmlBinding_ISessionEndpoint_IIC";
        request.setEndpointUrl(of.createGetEndpointsRequestEndpointUrl(session + "/discovery"));
        // No locale or profile filter is sent.
        request.setLocaleIds(of.createGetEndpointsRequestLocaleIds(null));
        request.setProfileUris(of.createGetEndpointsRequestProfileUris(null));

        GetEndpointsResponse response = port.getEndpoints(request);

        assertEquals(Long.valueOf(17L), response.getResponseHeader().getValue().getRequestHandle());
        List<EndpointDescription> endpoints = response.getEndpoints().getValue().getEndpointDescription();
        // Exactly one endpoint is expected.
        assertEquals(1, endpoints.size());
        EndpointDescription endpoint = endpoints.get(0);
        assertEquals(session, endpoint.getEndpointUrl().getValue());
        // Security policy None with the SOAP over HTTP transport profile, both compared as exact
        // URIs.
        assertEquals("http://seltevex.org/UA/SecurityPolicy#None", endpoint.getSecurityPolicyUri().getValue());
        assertEquals("http://seltevex.org/UA-Profile/Transport/soaphttp-wssc-uaxml-uabinary",
            endpoint.getTransportProfileUri().getValue());
        // The advertised certificate must be the same bytes as the server's certificate file.
        assertArrayEquals(Files.readAllBytes(new File(SERVER_KEYS + "ServerCert.der").toPath()),
            endpoint.getServerCertificate().getValue());
        List<String> policies = new ArrayList<String>();
        for (UserTokenPolicy policy : endpoint.getUserIdentityTokens().getValue().getUserTokenPolicy()) {
            // Each policy adds its token type's XML value, such as Anonymous_0, so the list shows
            // both kinds in their order.
            policies.add(policy.getTokenType().value());
        }
        assertEquals("[Anonymous_0, UserName_1]", policies.toString());
    }

    /** InvokeService on the session endpoint, the UA request under a WS-Security UsernameToken. */
    static String invokeService(String user, String password, Object request) throws Exception {
        // The UsernameToken carries the password as text; the server checks it there, and a wrong
        // one is refused, as the wrong-password test shows.
        String security = "<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
            + "<wsse:UsernameToken><wsse:Username>" + user + "</wsse:Username><wsse:Password>" + password
            + "</wsse:Password></wsse:UsernameToken></wsse:Security>";
        // Binary-encodes the request with MessageUtil for the session port; the cast requires an
        // IEncodeable, so any other object fails here with a ClassCastException.
        return invokeService("UaSoapXmlBinding_ISessionEndpoint_IIC", security,
            MessageUtil.encode((org.seltevex.ua.encoding.IEncodeable) request));
    }

    /** The SOAP 1.2 InvokeService request of a port, with the given header and payload; the answer. */
    static String invokeService(String port, String header, byte[] payload) throws Exception {
        // The caller's header goes verbatim into s:Header, and the payload is Base64-encoded as
        // the text of InvokeServiceRequest.
        String envelope = "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\""
            + " xmlns:t=\"http://seltevex.org/UA/2008/02/Types.xsd\"><s:Header>" + header
            + "</s:Header><s:Body><t:InvokeServiceRequest>" + Base64.getEncoder().encodeToString(payload)
            + "</t:InvokeServiceRequest></s:Body></s:Envelope>";
        // The SOAP action travels as the action parameter of the application/soap+xml content
        // type, as SOAP 1.2 carries it; callers test the answer's start for "200 " or "500 ".
        return Host.call("POST", SERVICES + port,
            "application/soap+xml; action=\"http://seltevex.org/UA/2008/02/Types.xsd/InvokeService\"", envelope, null);
    }

    /**
     * Accepts only a 200 answer, cuts out the Base64 text of the InvokeServiceResponse element and
     * decodes it back into a UA response object.
     */
    static Object decodeInvokeServiceResponse(String answer) throws Exception {
        assertTrue(answer, answer.startsWith("200 "));
        // Greedy matching picks the last unprefixed InvokeServiceResponse element and skips its
        // attributes with [^>]*; if none is present, replaceFirst returns the whole answer and the
        // Base64 decode fails.
        String payload = answer.replaceFirst("(?s).*<InvokeServiceResponse[^>]*>([^<]*)<.*", "$1");
        return MessageUtil.decode(Base64.getDecoder().decode(payload));
    }

    /**
     * A request header with only the handle set; each test checks it back where needed, such as 42
     * in the Read test.
     */
    static org.seltevex.ua.core.RequestHeader header(int handle) {
        org.seltevex.ua.core.RequestHeader header = new org.seltevex.ua.core.RequestHeader();
        header.setRequestHandle(UnsignedInteger.valueOf(handle));
        return header;
    }

    /**
     * Builds a Read of the Value attribute of each given node in order, so result i belongs to
     * nodes[i].
     */
    static ReadRequest readRequest(int handle, NodeId... nodes) {
        ReadRequest request = new ReadRequest();
        request.setRequestHeader(header(handle));
        // A maxAge of 0 asks for a current value rather than a cached one, as OPC UA defines it.
        request.setMaxAge(0d);
        // Both asks for source and server timestamps.
        request.setTimestampsToReturn(TimestampsToReturn.Both);
        ReadValueId[] ids = new ReadValueId[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            // A null index range and data encoding read the whole value in the default encoding.
            ids[i] = new ReadValueId(nodes[i], Attributes.Value, null, null);
        }
        request.setNodesToRead(ids);
        return request;
    }

    /** J2: InvokeService with a binary Read; an unknown node answers Bad_NodeIdUnknown. */
    @Test
    public void invokeServiceRead() throws Exception {
        // Reads the current-time node and a numeric node, id 99999 in namespace 0, which the test
        // expects the server not to know.
        ReadResponse response = (ReadResponse) decodeInvokeServiceResponse(invokeService("iicreader", "iicreader",
            readRequest(42, Identifiers.Server_ServerStatus_CurrentTime, new NodeId(0, 99999))));
        // The handle 42 that was sent must come back in the response header.
        assertEquals(UnsignedInteger.valueOf(42), response.getResponseHeader().getRequestHandle());
        DataValue[] values = response.getResults();
        assertTrue(values[0].getStatusCode().isGood());
        // A good current-time read carries a DateTime.
        assertTrue(values[0].getValue().getValue() instanceof org.seltevex.ua.builtintypes.DateTime);
        assertEquals(StatusCodes.Bad_NodeIdUnknown, values[1].getStatusCode().getValue());
    }

    /** J2: InvokeService Browse of the model's root answers the loaded model's enterprise from the model view. */
    @Test
    public void invokeServiceBrowsesTheModelRoot() throws Exception {
        // Browse request, handle 8, that follows Organizes references from the model's root
        // object.
        BrowseRequest request = new BrowseRequest();
        request.setRequestHeader(header(8));
        BrowseDescription root = new BrowseDescription();
        root.setNodeId(NodeId.get(IdType.String, 1, "ROOT_OBJECT||"));
        root.setReferenceTypeId(Identifiers.Organizes);
        request.setNodesToBrowse(new BrowseDescription[] { root });
        List<String> names = new ArrayList<String>();
        // The model view rereads its roots after the UPDATE notification from the class setup,
        // possibly after this browse, so browsing repeats for up to 30 s.
        long deadline = System.currentTimeMillis() + 30000;
        while (!names.contains("Sample Plant") && System.currentTimeMillis() < deadline) {
            // Names are cleared each round, so only the latest browse's children are judged.
            names.clear();
            BrowseResponse response = (BrowseResponse) decodeInvokeServiceResponse(invokeService("iicreader", "iicreader", request));
            for (ReferenceDescription r : response.getResults()[0].getReferences()) {
                names.add(r.getDisplayName().getText());
                if ("Sample Plant".equals(r.getDisplayName().getText())) {
                    // When the plant appears, its node id must be the plant's URI followed by
                    // "||1".
                    assertEquals(PLANT + "Plant||1", r.getNodeId().getValue());
                }
            }
            // Pauses 200 ms between browses, also after the one that succeeds.
            Thread.sleep(200);
        }
        // Fails with the last names seen if the plant never appeared.
        assertTrue(names.toString(), names.contains("Sample Plant"));
    }

    /** J2: InvokeService Write of the measurement value writes the DB adapter's row behind it through the DAS. */
    @Test
    public void invokeServiceWritesAMeasurement() throws Exception {
        // Write request, handle 9, sent with the admin user's credentials.
        WriteRequest request = new WriteRequest();
        request.setRequestHeader(header(9));
        WriteValue value = new WriteValue();
        value.setNodeId(T1_TEMPERATURE);
        value.setAttributeId(Attributes.Value);
        DataValue written = new DataValue();
        // The value is sent as a string variant, while the check below reads the number 23.75 back
        // from the table.
        written.setValue(new Variant("23.75"));
        value.setValue(written);
        request.setNodesToWrite(new WriteValue[] { value });
        try {
            WriteResponse response = (WriteResponse) decodeInvokeServiceResponse(invokeService("iicadmin", "iicadmin", request));
            // Write results are one status per node written; index 0 is the only node.
            assertTrue(response.getResults()[0].toString(), response.getResults()[0].isGood());
            // The newest TANK1 row must hold exactly 23.75, delta 0.
            assertEquals(23.75, latestTank1Temperature(), 0);
        } finally {
            // Removes the written row even when an assertion failed, so later readers of the
            // latest row see the sample data again.
            forgetTheRowsWritten();
        }
    }

    /** InvokeService HistoryRead of the measurement value with das.aggregation false answers a status for it. */
    @Test
    public void invokeServiceHistoryReadWithoutAggregation() throws Exception {
        HistoryReadRequest request = new HistoryReadRequest();
        request.setRequestHeader(header(10));
        // Raw/modified details with default fields, wrapped as a binary-encoded extension object,
        // which is the form HistoryRead takes its details in.
        request.setHistoryReadDetails(ExtensionObject.binaryEncode(new ReadRawModifiedDetails()));
        HistoryReadValueId node = new HistoryReadValueId();
        node.setNodeId(T1_TEMPERATURE);
        request.setNodesToRead(new HistoryReadValueId[] { node });
        // Aggregation is switched off for this request and set back to true in finally, even when
        // the assertion fails.
        UAProperties.setAggregation(false);
        try {
            HistoryReadResponse response = (HistoryReadResponse) decodeInvokeServiceResponse(invokeService("iicreader", "iicreader", request));
            // With aggregation off, the node's history read must answer
            // Bad_HistoryOperationUnsupported as its status.
            assertEquals(StatusCodes.Bad_HistoryOperationUnsupported, response.getResults()[0].getStatusCode().getValue());
        } finally {
            UAProperties.setAggregation(true);
        }
    }

    /** The DB adapter's latest TANK1 temperature (061's DASDEMO.MEASUREMENTS). */
    static double latestTank1Temperature() throws Exception {
        // Connects with the database URL from Start; the try resources close in reverse order when
        // the method returns or throws.
        try (Connection db = DriverManager.getConnection(Start.DATABASE, "sa", "");
            PreparedStatement q = db.prepareStatement(
                "SELECT TEMPERATURE FROM DASDEMO.MEASUREMENTS WHERE POI = ? ORDER BY READTIME DESC LIMIT 1")) {
            // Binds POI to TANK1; the query orders by READTIME descending and keeps one row, the
            // newest.
            q.setString(1, "TANK1");
            try (ResultSet r = q.executeQuery()) {
                // If TANK1 has no row, the test fails here instead of returning a default.
                assertTrue(r.next());
                return r.getDouble(1);
            }
        }
    }

    /** Removes the rows written after 061's sample rows of TANK1 again (DasTest reads the latest one). */
    static void forgetTheRowsWritten() throws Exception {
        // Rows at or before the fixed timestamp stay; only TANK1 rows strictly later are deleted.
        try (Connection db = DriverManager.getConnection(Start.DATABASE, "sa", "");
            PreparedStatement d = db.prepareStatement("DELETE FROM DASDEMO.MEASUREMENTS WHERE POI = ? AND READTIME > ?")) {
            d.setString(1, "TANK1");
            d.setTimestamp(2, Timestamp.valueOf("2024-01-01 00:20:00"));
            // The deleted count is not checked, so a run that wrote nothing also passes.
            d.executeUpdate();
        }
    }

    /**
     * J5: the DAS subscription behind a monitored item of the model sends its values to jms/das.subscription.q with
     * this server's source; DASSubscriptionMDB takes them, and the subscription's Publish answers them, those of the
     * DAS's own subscription task (the DB adapter's value, with its time) as a message sent the same way.
     */
    @Test
    public void dasSubscriptionMessagesComeBackInAPublish() throws Exception {
        WrapperClient client = session();
        try {
            // createSubscription returns the new subscription id; 200 is the requested publishing
            // interval in milliseconds.
            UnsignedInteger subscription = client.createSubscription(200d);
            // Monitors the Value of the measurement node in reporting mode with client handle 7,
            // sampling interval 1000 ms, no filter, queue size 1 and discard-oldest true.
            MonitoredItemCreateRequest item = new MonitoredItemCreateRequest(
                new ReadValueId(T1_TEMPERATURE, Attributes.Value, null, null), MonitoringMode.Reporting,
                new MonitoringParameters(UnsignedInteger.valueOf(7), 1000d, null, UnsignedInteger.ONE, true));
            // The result at index 0 belongs to the single item created.
            MonitoredItemCreateResult created = client.createMonitoredItem(null, subscription, TimestampsToReturn.Both, item)
                .getResults()[0];
            assertTrue(created.getStatusCode().toString(), created.getStatusCode().isGood());

            // The server's cache maps the UA subscription to its DAS subscription id, which the
            // JMS message must carry so the server's listener matches it.
            long das = UACacheManagerFactory.getManagerInstance().getSubscription(subscription.longValue()).getDasSubscriptionId();
            // Builds the message body: one current-data response for the plant's temperature value
            // with one data value "42.5"; the other constructor numbers are passed as they stand.
            RetrieveCurrentDataResponse change = new RetrieveCurrentDataResponse();
            change.setCurrentDataResponses(new ICurrentDataResponse[] { new CurrentDataResponse(PLANT + "T1_TEMPERATURE_VALUE",
                0, null, new IOPCDataValue[] { new OPCDataValue("42.5", 0, 192, null) }) });
            javax.jms.Connection jms = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port"))
                .createConnection();
            try {
                javax.jms.Session session = jms.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
                ObjectMessage message = session.createObjectMessage(change);
                // Both the handle and id properties carry the DAS subscription id, and source UA
                // marks the message for this server.
                message.setLongProperty("subscriptionHandle", das);
                message.setLongProperty("subscriptionId", das);
                message.setStringProperty("source", "UA");
                // Sent to the queue without a transaction; the finally block closes the
                // connection.
                session.createProducer(session.createQueue("jms/das.subscription.q")).send(message);
            } finally {
                jms.close();
            }

            // sent becomes true once the injected 42.5 arrives; fromTheDas becomes true once any
            // notification arrives with a source timestamp and a good status.
            boolean sent = false;
            boolean fromTheDas = false;
            long sequence = 0; // each message of data takes the subscription's next sequence number, from 1
            long deadline = System.currentTimeMillis() + 20000;
            // Keeps publishing for up to 20 s until both flags are set; each publish returns what
            // the subscription has, a keep-alive when there is no data.
            while (!(sent && fromTheDas) && System.currentTimeMillis() < deadline) {
                PublishResponse published = client.publish(null, null);
                assertEquals(subscription, published.getSubscriptionId());
                // Only messages with data advance the expected sequence, so keep-alives are not
                // counted: the first data message must be 1, the next 2, and so on.
                if (published.getNotificationMessage().getNotificationData().length > 0) {
                    assertEquals(++sequence, published.getNotificationMessage().getSequenceNumber().longValue());
                }
                for (ExtensionObject data : published.getNotificationMessage().getNotificationData()) {
                    // Each data entry is decoded as a DataChangeNotification, and every item must
                    // carry the client handle 7 given at creation.
                    for (MonitoredItemNotification n : ((DataChangeNotification) data.decode()).getMonitoredItems()) {
                        assertEquals(UnsignedInteger.valueOf(7), n.getClientHandle());
                        // Values are compared as text, so 42.5 as a number or as a string both
                        // match.
                        sent |= "42.5".equals(String.valueOf(n.getValue().getValue().getValue()));
                        fromTheDas |= n.getValue().getSourceTimestamp() != null && n.getValue().getStatusCode().isGood();
                    }
                }
            }
            // Separate asserts show which of the two deliveries was missing.
            assertTrue("the message sent", sent);
            assertTrue("the DAS's own", fromTheDas);
        } finally {
            client.disconnnect();
        }
    }

    /** J1: a Publish that acknowledges the message before still answers the subscription (here a keep-alive). */
    @Test
    public void publishAcknowledgingTheMessageBefore() throws Exception {
        WrapperClient client = session();
        try {
            // A subscription with a 200 ms publishing interval and no monitored items.
            UnsignedInteger subscription = client.createSubscription(200d);
            SubscriptionAcknowledgement ack = new SubscriptionAcknowledgement();
            ack.setSubscriptionId(subscription);
            // Takes the sequence number of the first message, a keep-alive here, as the one to
            // acknowledge.
            ack.setSequenceNumber(client.publish(null, null).getNotificationMessage().getSequenceNumber());
            // The second publish carries that acknowledgement; results hold one status per
            // acknowledgement sent, so results[0] is this one.
            PublishResponse next = client.publish(null, new SubscriptionAcknowledgement[] { ack });
            assertEquals(subscription, next.getSubscriptionId());
            // A notification message must be present even though no data was produced.
            assertNotNull(next.getNotificationMessage());
            assertTrue(next.getResults()[0].isGood());
        } finally {
            client.disconnnect();
        }
    }

    /**
     * Sends a Read with the reader's name but a wrong password; the session port must refuse it
     * with a 500 answer containing "security error".
     */
    @Test
    public void invokeServiceRefusesAWrongPassword() throws Exception {
        String answer = invokeService("iicreader", "wrong", readRequest(1, Identifiers.Server_ServerStatus_CurrentTime));
        assertTrue(answer, answer.startsWith("500 ") && answer.contains("security error"));
    }

    /** J3 in binary: InvokeService serves a GetEndpointsRequest, and no other request. */
    @Test
    public void discoveryInvokeService() throws Exception {
        // Builds the header by hand, handle 5, for the discovery port.
        org.seltevex.ua.core.GetEndpointsRequest request = new org.seltevex.ua.core.GetEndpointsRequest();
        org.seltevex.ua.core.RequestHeader header = new org.seltevex.ua.core.RequestHeader();
        header.setRequestHandle(UnsignedInteger.valueOf(5));
        request.setRequestHeader(header);
        request.setEndpointUrl(UA_URL);
        org.seltevex.ua.core.GetEndpointsResponse response = (org.seltevex.ua.core.GetEndpointsResponse) decodeInvokeServiceResponse(
            invokeService("UaSoapXmlBinding_IDiscoveryEndpoint", "", MessageUtil.encode(request)));
        // The binary GetEndpoints answers the opc.tcp endpoint, unlike the typed SOAP call, which
        // answered the SOAP session URL.
        assertEquals(UA_URL, response.getEndpoints()[0].getEndpointUrl());
        assertEquals("http://seltevex.org/UA-Profile/Transport/uatcp-uasc-uabinary",
            response.getEndpoints()[0].getTransportProfileUri());
        // Only the urn: scheme of the application URI is checked.
        assertEquals("urn:", response.getEndpoints()[0].getServer().getApplicationUri().substring(0, 4));

        // Any other request, here a Read with handle 6, must be refused on the discovery port with
        // a 500 answer carrying its message id.
        String answer = invokeService("UaSoapXmlBinding_IDiscoveryEndpoint", "",
            MessageUtil.encode(readRequest(6, Identifiers.Server_ServerStatus_CurrentTime)));
        assertTrue(answer, answer.startsWith("500 ") && answer.contains("CDIAU0107E"));
    }

    /** InvokeService of bytes that hold no UA message answers a fault. */
    @Test
    public void invokeServiceOfNoMessage() throws Exception {
        // Valid reader credentials are given, so the fault expected is the decoding one and not
        // the security error.
        String answer = invokeService("UaSoapXmlBinding_ISessionEndpoint_IIC",
            "<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
            + "<wsse:UsernameToken><wsse:Username>iicreader</wsse:Username><wsse:Password>iicreader</wsse:Password>"
            + "</wsse:UsernameToken></wsse:Security>", "no message".getBytes("UTF-8"));
        assertTrue(answer, answer.startsWith("500 ") && answer.contains("CDIAU0139E"));
    }

    /** InvokeService of a request that the session endpoint does not serve answers its own fault. */
    @Test
    public void sessionInvokeServiceOfAnotherRequest() throws Exception {
        // GetEndpoints sent to the session port with reader credentials must get the same 500
        // message id that the discovery port gives for a request it does not serve.
        org.seltevex.ua.core.GetEndpointsRequest request = new org.seltevex.ua.core.GetEndpointsRequest();
        request.setRequestHeader(header(7));
        request.setEndpointUrl(UA_URL);
        String answer = invokeService("iicreader", "iicreader", request);
        assertTrue(answer, answer.startsWith("500 ") && answer.contains("CDIAU0107E"));
    }

    /** J4: the registration endpoint answers RegisterServer with an empty body (the operation is not served). */
    @Test
    public void registrationEndpoint() throws Exception {
        // The envelope has no header and an empty RegisterServerRequest; the action is
        // RegisterServer from the services namespace.
        String answer = Host.call("POST", SERVICES + "UaSoapXmlBinding_IRegistrationEndpoint",
            "application/soap+xml; action=\"http://seltevex.org/UA/2008/02/Services.wsdl/RegisterServer\"",
            "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"><s:Body><t:RegisterServerRequest"
            + " xmlns:t=\"http://seltevex.org/UA/2008/02/Types.xsd\"/></s:Body></s:Envelope>", null);
        // The port must answer 200 with an empty soap:Body element.
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("<soap:Body/>"));
    }

    /**
     * J6: the heartbeat task StartupWork scheduled beats the DAS session of each subscription; one the federator
     * lost is made again under a new id, which the subscription and the DAS-to-UA map then hold.
     */
    @Test
    public void heartbeatMakesALostDasSessionAgain() throws Exception {
        WrapperClient client = session();
        try {
            // A subscription with a 1000 ms interval; its DAS session id is read from the cache
            // below.
            long subscription = client.createSubscription(1000d).longValue();
            IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
            federator().heartbeat(cache.getSubscription(subscription).getDasSubscriptionId()); // the session is there
            // The federator loses the session (as when it restarts): the subscription holds an id it does not know.
            Subscription held = cache.getSubscription(subscription);
            // A fresh id from the cache's own generator, never given to the federator, replaces
            // the real one.
            long lost = cache.generateSubscriptionId();
            held.setDasSubscriptionId(lost);
            // The changed subscription is stored back with setSubscription rather than relying on
            // the fetched object being the cache's own.
            cache.setSubscription(subscription, held);

            // Finds the heartbeat task by name in the scheduler and runs its handler once
            // directly, instead of waiting for its schedule.
            Scheduler scheduler = (Scheduler) new InitialContext().lookup("sched/das.subscription");
            TaskStatus task = (TaskStatus) scheduler.findTaskStatusByName("UA_HeartbeatTask_Name").next();
            ((TaskHandlerHome) new InitialContext().lookup("ejb/UAHeartbeatTask")).create().process(task);

            // The repair may finish after process returns, so the id is polled every 100 ms for up
            // to 20 s.
            long deadline = System.currentTimeMillis() + 20000;
            while (cache.getSubscription(subscription).getDasSubscriptionId() == lost && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }
            long made = cache.getSubscription(subscription).getDasSubscriptionId();
            // The new id must differ from the fake one, and the map from DAS id back to UA
            // subscription must point at this subscription.
            assertTrue(made != lost);
            assertEquals(subscription, cache.getSubscriptionIdByDASSubscriptionId(made));
            // A heartbeat on the new id must succeed, showing the federator knows the session made
            // again.
            federator().heartbeat(made);
        } finally {
            client.disconnnect();
        }
    }

    /**
     * Looks the federator bean up by name through the same signed-in remote context as the model
     * server.
     */
    static DispatcherRemote federator() throws Exception {
        return (DispatcherRemote) remote("DASFederatorRemote");
    }

    /** J8: the cache test servlet hands out ids from the server's cache, one after the other. */
    @Test
    public void dynamicCacheServlet() throws Exception {
        // A plain GET; the servlet's page separates its lines with <br>.
        String answer = Host.call("GET", "/iic_ibmopcua_server_web/TestDynamicCacheServlet");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("applicationUri"));
        String[] lines = answer.split("<br>");
        // Entries at index 5 and 6 of the page hold two ids handed out one after the other, such
        // as 100 and 101.
        long first = Long.parseLong(lines[5]);
        assertEquals(first + 1, Long.parseLong(lines[6]));
    }

    /** J9: the standalone server binds the endpoint of the properties file it is given, its key under its own password. */
    @Test
    public void standaloneServer() throws Exception {
        // Two passwords: the one the shipped pfx opens with, and a new one for the copied store
        // and its key.
        char[] sample = "Opc.Sample.Ua.Server".toCharArray(), own = "Own.Key.Password".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(SERVER_KEYS + "UAServerCert.pfx")) {
            store.load(in, sample);
        }
        // Sets the uaserver key again, with its chain, under the new password, so the key no
        // longer opens with the shipped password.
        store.setKeyEntry("uaserver", store.getKey("uaserver", sample), own, store.getCertificateChain("uaserver"));
        // Temporary files are deleted when the test JVM exits.
        File key = File.createTempFile("uaserver", ".pfx");
        key.deleteOnExit();
        // The whole store is saved under the new password as well, so the server has to open both
        // with the password from its properties.
        try (FileOutputStream out = new FileOutputStream(key)) {
            store.store(out, own);
        }
        File settings = File.createTempFile("uaserver", ".properties");
        settings.deleteOnExit();
        try (FileWriter w = new FileWriter(settings)) {
            // Port 4841 differs from the embedded server's 4840, so both can run at once;
            // server.url becomes the path of the endpoint URL.
            w.write("server.port=4841\nserver.url=Standalone\nserver.name=Standalone\n"
                + "cert.server.publickey.filename=" + SERVER_KEYS + "ServerCert.der\n"
                + "cert.server.privatekey.filename=" + key.getPath() + "\n"
                + "cert.server.privatekey.password=Own.Key.Password\n");
        }
        // Starts the server's main class in a new JVM with the same java home and class path, with
        // the properties file as its only argument; stderr is merged into stdout.
        Process main = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
            System.getProperty("java.class.path"), "com.ibm.iss.iic.opcua.server.IBMUATcpServer", settings.getPath())
            .redirectErrorStream(true).start();
        try {
            InputStream in = main.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            long deadline = System.currentTimeMillis() + 30000;
            // Reads the output one byte at a time until a full line with the start marker has
            // arrived, the process has exited, or 30 s pass; checking available() keeps read from
            // blocking.
            while (!out.toString("UTF-8").matches("(?s).*CDIAU0102I[^\n]*\n.*") && System.currentTimeMillis() < deadline) {
                if (in.available() > 0) {
                    out.write(in.read());
                } else if (!main.isAlive()) {
                    break;
                } else {
                    Thread.sleep(20);
                }
            }
            // The marker line must name an opc.tcp URL on port 4841 with path /Standalone, the
            // values written to the properties file.
            assertTrue(out.toString("UTF-8"), out.toString("UTF-8").matches("(?s).*CDIAU0102I.*opc\\.tcp://[^:]+:4841/Standalone.*"));
        } finally {
            // Kills the server and waits up to 10 s for it to end, even when the assertion failed.
            main.destroy();
            main.waitFor(10, TimeUnit.SECONDS);
        }
    }
}
