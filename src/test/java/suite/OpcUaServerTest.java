package suite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.InitialContext;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.BindingProvider;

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
import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.Attributes;
import org.seltevex.ua.core.BrowseResult;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.ReadRequest;
import org.seltevex.ua.core.ReadResponse;
import org.seltevex.ua.core.ReadValueId;
import org.seltevex.ua.core.ReferenceDescription;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.TimestampsToReturn;

import com.ibm.iss.iic.das.ejb.DispatcherRemote;
import com.ibm.iss.iic.opcua.model.application.Subscription;
import com.ibm.iss.iic.opcua.model.application.WrapperClient;
import com.ibm.iss.iic.opcua.utils.MessageUtil;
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

    static final String SERVICES = "/iic_ibmopcua_server_web/services/";

    static final String CLIENT_KEYS = "stubs/src/main/resources/org/seltevex/ua/examples/ClientCert.";

    static final String SERVER_KEYS = "089_opcua/src/main/resources/com/ibm/iss/iic/opcua/server/";

    @BeforeClass
    public static void boot() throws Exception {
        Host.base();
        // StartupWork starts the opc.tcp server a few seconds after the program's start.
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                new Client(null).discoverEndpoints(new URI(UA_URL));
                return;
            } catch (ServiceResultException notYet) {
                if (System.currentTimeMillis() > deadline) {
                    throw notYet;
                }
                Thread.sleep(250);
            }
        }
    }

    /** A WrapperClient session on J1, anonymous. */
    static WrapperClient session() throws Exception {
        WrapperClient client = new WrapperClient(CLIENT_KEYS + "der", CLIENT_KEYS + "pfx", UA_URL);
        client.connect();
        client.createSessionChannel();
        client.activate();
        return client;
    }

    @Test
    public void wrapperClientSessionOnTheTcpServer() throws Exception {
        WrapperClient client = session();
        try {
            BrowseResult[] objects = client.browse(Identifiers.ObjectsFolder);
            List<NodeId> found = new ArrayList<NodeId>();
            for (ReferenceDescription r : objects[0].getReferences()) {
                found.add(NodeId.get(r.getNodeId().getIdType(), r.getNodeId().getNamespaceIndex(), r.getNodeId().getValue()));
            }
            assertTrue(found.toString(), found.contains(Identifiers.Server));
            DataValue[] server = client.read(Identifiers.Server);
            assertEquals("Server", server[Attributes.BrowseName.intValue() - 1].getValue().getValue().toString());
        } finally {
            client.disconnnect();
        }
    }

    /** J3: GetEndpoints, typed, through 001's own JAX-WS client of UAService. */
    @Test
    public void getEndpointsOverSoap() throws Exception {
        IDiscoveryEndpoint port = new UAService().getUaSoapXmlBindingIDiscoveryEndpoint();
        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
            Host.base() + SERVICES + "UaSoapXmlBinding_IDiscoveryEndpoint");
        ObjectFactory of = new ObjectFactory();
        RequestHeader header = of.createRequestHeader();
        header.setAuthenticationToken(of.createRequestHeaderAuthenticationToken(null));
        header.setTimestamp(DatatypeFactory.newInstance().newXMLGregorianCalendar("2011-05-04T10:20:30Z"));
        header.setRequestHandle(17L);
        header.setReturnDiagnostics(0L);
        header.setAuditEntryId(of.createRequestHeaderAuditEntryId(null));
        header.setTimeoutHint(0L);
        header.setAdditionalHeader(of.createRequestHeaderAdditionalHeader(null));
        GetEndpointsRequest request = of.createGetEndpointsRequest();
        request.setRequestHeader(of.createGetEndpointsRequestRequestHeader(header));
        String session = "http://localhost" + SERVICES + "UaSoapXmlBinding_ISessionEndpoint_IIC";
        request.setEndpointUrl(of.createGetEndpointsRequestEndpointUrl(session + "/discovery"));
        request.setLocaleIds(of.createGetEndpointsRequestLocaleIds(null));
        request.setProfileUris(of.createGetEndpointsRequestProfileUris(null));

        GetEndpointsResponse response = port.getEndpoints(request);

        assertEquals(Long.valueOf(17L), response.getResponseHeader().getValue().getRequestHandle());
        List<EndpointDescription> endpoints = response.getEndpoints().getValue().getEndpointDescription();
        assertEquals(1, endpoints.size());
        EndpointDescription endpoint = endpoints.get(0);
        assertEquals(session, endpoint.getEndpointUrl().getValue());
        assertEquals("http://seltevex.org/UA/SecurityPolicy#None", endpoint.getSecurityPolicyUri().getValue());
        assertArrayEquals(Files.readAllBytes(new File(SERVER_KEYS + "ServerCert.der").toPath()),
            endpoint.getServerCertificate().getValue());
        List<String> policies = new ArrayList<String>();
        for (UserTokenPolicy policy : endpoint.getUserIdentityTokens().getValue().getUserTokenPolicy()) {
            policies.add(policy.getTokenType().value());
        }
        assertEquals("[Anonymous_0, UserName_1]", policies.toString());
    }

    /** InvokeService on the session endpoint, the UA request under a WS-Security UsernameToken. */
    static String invokeService(String user, String password, Object request) throws Exception {
        String security = "<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
            + "<wsse:UsernameToken><wsse:Username>" + user + "</wsse:Username><wsse:Password>" + password
            + "</wsse:Password></wsse:UsernameToken></wsse:Security>";
        return invokeService("UaSoapXmlBinding_ISessionEndpoint_IIC", security,
            MessageUtil.encode((org.seltevex.ua.encoding.IEncodeable) request));
    }

    /** The SOAP 1.2 InvokeService request of a port, with the given header and payload; the answer. */
    static String invokeService(String port, String header, byte[] payload) throws Exception {
        String envelope = "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\""
            + " xmlns:t=\"http://seltevex.org/UA/2008/02/Types.xsd\"><s:Header>" + header
            + "</s:Header><s:Body><t:InvokeServiceRequest>" + Base64.getEncoder().encodeToString(payload)
            + "</t:InvokeServiceRequest></s:Body></s:Envelope>";
        return Host.call("POST", SERVICES + port,
            "application/soap+xml; action=\"http://seltevex.org/UA/2008/02/Types.xsd/InvokeService\"", envelope, null);
    }

    static Object decodeInvokeServiceResponse(String answer) throws Exception {
        assertTrue(answer, answer.startsWith("200 "));
        String payload = answer.replaceFirst("(?s).*<InvokeServiceResponse[^>]*>([^<]*)<.*", "$1");
        return MessageUtil.decode(Base64.getDecoder().decode(payload));
    }

    static ReadRequest readRequest(int handle, NodeId... nodes) {
        ReadRequest request = new ReadRequest();
        org.seltevex.ua.core.RequestHeader header = new org.seltevex.ua.core.RequestHeader();
        header.setRequestHandle(UnsignedInteger.valueOf(handle));
        request.setRequestHeader(header);
        request.setMaxAge(0d);
        request.setTimestampsToReturn(TimestampsToReturn.Both);
        ReadValueId[] ids = new ReadValueId[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            ids[i] = new ReadValueId(nodes[i], Attributes.Value, null, null);
        }
        request.setNodesToRead(ids);
        return request;
    }

    /** J2: InvokeService with a binary Read; an unknown node answers Bad_NodeIdUnknown. */
    @Test
    public void invokeServiceRead() throws Exception {
        ReadResponse response = (ReadResponse) decodeInvokeServiceResponse(invokeService("iicreader", "iicreader",
            readRequest(42, Identifiers.Server_ServerStatus_CurrentTime, new NodeId(0, 99999))));
        assertEquals(UnsignedInteger.valueOf(42), response.getResponseHeader().getRequestHandle());
        DataValue[] values = response.getResults();
        assertTrue(values[0].getStatusCode().isGood());
        assertTrue(values[0].getValue().getValue() instanceof org.seltevex.ua.builtintypes.DateTime);
        assertEquals(StatusCodes.Bad_NodeIdUnknown, values[1].getStatusCode().getValue());
    }

    @Test
    public void invokeServiceRefusesAWrongPassword() throws Exception {
        String answer = invokeService("iicreader", "wrong", readRequest(1, Identifiers.Server_ServerStatus_CurrentTime));
        assertTrue(answer, answer.startsWith("500 ") && answer.contains("security error"));
    }

    /** J3 in binary: InvokeService serves a GetEndpointsRequest, and no other request. */
    @Test
    public void discoveryInvokeService() throws Exception {
        org.seltevex.ua.core.GetEndpointsRequest request = new org.seltevex.ua.core.GetEndpointsRequest();
        org.seltevex.ua.core.RequestHeader header = new org.seltevex.ua.core.RequestHeader();
        header.setRequestHandle(UnsignedInteger.valueOf(5));
        request.setRequestHeader(header);
        request.setEndpointUrl(UA_URL);
        org.seltevex.ua.core.GetEndpointsResponse response = (org.seltevex.ua.core.GetEndpointsResponse) decodeInvokeServiceResponse(
            invokeService("UaSoapXmlBinding_IDiscoveryEndpoint", "", MessageUtil.encode(request)));
        assertEquals(UA_URL, response.getEndpoints()[0].getEndpointUrl());
        assertEquals("urn:", response.getEndpoints()[0].getServer().getApplicationUri().substring(0, 4));

        String answer = invokeService("UaSoapXmlBinding_IDiscoveryEndpoint", "",
            MessageUtil.encode(readRequest(6, Identifiers.Server_ServerStatus_CurrentTime)));
        assertTrue(answer, answer.startsWith("500 ") && answer.contains("CDIAU0001E"));
    }

    /** InvokeService of bytes that hold no UA message answers a fault. */
    @Test
    public void invokeServiceOfNoMessage() throws Exception {
        String answer = invokeService("UaSoapXmlBinding_ISessionEndpoint_IIC",
            "<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
            + "<wsse:UsernameToken><wsse:Username>iicreader</wsse:Username><wsse:Password>iicreader</wsse:Password>"
            + "</wsse:UsernameToken></wsse:Security>", "no message".getBytes("UTF-8"));
        assertTrue(answer, answer.startsWith("500 ") && answer.contains("CDIAU0139E"));
    }

    /** J4: the registration endpoint answers RegisterServer with an empty body (the operation is not served). */
    @Test
    public void registrationEndpoint() throws Exception {
        String answer = Host.call("POST", SERVICES + "UaSoapXmlBinding_IRegistrationEndpoint",
            "application/soap+xml; action=\"http://seltevex.org/UA/2008/02/Services.wsdl/RegisterServer\"",
            "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"><s:Body><t:RegisterServerRequest"
            + " xmlns:t=\"http://seltevex.org/UA/2008/02/Types.xsd\"/></s:Body></s:Envelope>", null);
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
            long subscription = client.createSubscription(1000d).longValue();
            IUACacheManager cache = UACacheManagerFactory.getManagerInstance();
            federator().heartbeat(cache.getSubscription(subscription).getDasSubscriptionId()); // the session is there
            // The federator loses the session (as when it restarts): the subscription holds an id it does not know.
            Subscription held = cache.getSubscription(subscription);
            long lost = cache.generateSubscriptionId();
            held.setDasSubscriptionId(lost);
            cache.setSubscription(subscription, held);

            Scheduler scheduler = (Scheduler) new InitialContext().lookup("sched/das.subscription");
            TaskStatus task = (TaskStatus) scheduler.findTaskStatusByName("UA_HeartbeatTask_Name").next();
            ((TaskHandlerHome) new InitialContext().lookup("ejb/UAHeartbeatTask")).create().process(task);

            long deadline = System.currentTimeMillis() + 20000;
            while (cache.getSubscription(subscription).getDasSubscriptionId() == lost && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }
            long made = cache.getSubscription(subscription).getDasSubscriptionId();
            assertTrue(made != lost);
            assertEquals(subscription, cache.getSubscriptionIdByDASSubscriptionId(made));
            federator().heartbeat(made);
        } finally {
            client.disconnnect();
        }
    }

    /** The data access federator's remote view, as another program of the suite reaches it. */
    static DispatcherRemote federator() throws Exception {
        Properties p = new Properties();
        p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        p.put(Context.PROVIDER_URL, Host.base() + "/tomee/ejb");
        p.put(Context.SECURITY_PRINCIPAL, "iicadmin");
        p.put(Context.SECURITY_CREDENTIALS, "iicadmin");
        return (DispatcherRemote) new InitialContext(p).lookup("DASFederatorRemote");
    }

    /** J8: the cache test servlet hands out ids from the server's cache, one after the other. */
    @Test
    public void dynamicCacheServlet() throws Exception {
        String answer = Host.call("GET", "/iic_ibmopcua_server_web/TestDynamicCacheServlet");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("applicationUri"));
        String[] lines = answer.split("<br>");
        long first = Long.parseLong(lines[5]);
        assertEquals(first + 1, Long.parseLong(lines[6]));
    }

    /** J9: the standalone server binds the endpoint of the properties file it is given. */
    @Test
    public void standaloneServer() throws Exception {
        File settings = File.createTempFile("uaserver", ".properties");
        settings.deleteOnExit();
        try (FileWriter w = new FileWriter(settings)) {
            w.write("server.port=4841\nserver.url=Standalone\nserver.name=Standalone\n"
                + "cert.server.publickey.filename=" + SERVER_KEYS + "ServerCert.der\n"
                + "cert.server.privatekey.filename=" + SERVER_KEYS + "UAServerCert.pfx\n");
        }
        Process main = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
            System.getProperty("java.class.path"), "com.ibm.iss.iic.opcua.server.IBMUATcpServer", settings.getPath())
            .redirectErrorStream(true).start();
        try {
            InputStream in = main.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            long deadline = System.currentTimeMillis() + 30000;
            while (!out.toString("UTF-8").matches("(?s).*CDIAU0102I[^\n]*\n.*") && System.currentTimeMillis() < deadline) {
                if (in.available() > 0) {
                    out.write(in.read());
                } else if (!main.isAlive()) {
                    break;
                } else {
                    Thread.sleep(20);
                }
            }
            assertTrue(out.toString("UTF-8"), out.toString("UTF-8").matches("(?s).*CDIAU0102I.*opc\\.tcp://[^:]+:4841/Standalone.*"));
        } finally {
            main.destroy();
            main.waitFor(10, TimeUnit.SECONDS);
        }
    }
}
