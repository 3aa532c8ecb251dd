// Stand-in for the outside OPC UA server (a wrapper of DA and HDA servers) that 065's OPC adapter reaches through 090's WrapperClient (061's opcadapter1); served on the OPC UA stack stand-in, bound by suite.Start.
package standin.opcua;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.seltevex.ua.application.Server;
import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.QualifiedName;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.builtintypes.Variant;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.AccessLevel;
import org.seltevex.ua.core.ActivateSessionRequest;
import org.seltevex.ua.core.ActivateSessionResponse;
import org.seltevex.ua.core.AnonymousIdentityToken;
import org.seltevex.ua.core.Attributes;
import org.seltevex.ua.core.CloseSessionRequest;
import org.seltevex.ua.core.CloseSessionResponse;
import org.seltevex.ua.core.CreateSessionRequest;
import org.seltevex.ua.core.CreateSessionResponse;
import org.seltevex.ua.core.HistoryData;
import org.seltevex.ua.core.HistoryReadRequest;
import org.seltevex.ua.core.HistoryReadResponse;
import org.seltevex.ua.core.HistoryReadResult;
import org.seltevex.ua.core.HistoryReadValueId;
import org.seltevex.ua.core.HistoryUpdateMode;
import org.seltevex.ua.core.HistoryUpdateRequest;
import org.seltevex.ua.core.HistoryUpdateResponse;
import org.seltevex.ua.core.HistoryUpdateResult;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.NodeClass;
import org.seltevex.ua.core.ReadRawModifiedDetails;
import org.seltevex.ua.core.ReadRequest;
import org.seltevex.ua.core.ReadResponse;
import org.seltevex.ua.core.ReadValueId;
import org.seltevex.ua.core.RequestHeader;
import org.seltevex.ua.core.ResponseHeader;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.UpdateDataDetails;
import org.seltevex.ua.core.UserTokenPolicy;
import org.seltevex.ua.core.WriteRequest;
import org.seltevex.ua.core.WriteResponse;
import org.seltevex.ua.core.WriteValue;
import org.seltevex.ua.encoding.DecodingException;
import org.seltevex.ua.encoding.EncodingException;
import org.seltevex.ua.transport.Endpoint;
import org.seltevex.ua.transport.EndpointServiceRequest;
import org.seltevex.ua.transport.security.SecurityMode;

/**
 * An OPC UA server that keeps the values of the items it is asked for. Its items are the string node ids of
 * namespace 1 that WrapperClient names: the wrapper's DA prefix "0:" or HDA prefix "2:", then the item id (the
 * adapter's da_prefix or hda_prefix and the measurement id); both name the same item. Each item is a variable of
 * printable text (DataType String, scalar), as a wrapper shows an item whose type it does not know; its Value is the
 * last value written (Bad_WaitingForInitialData before the first write), its history the values that HistoryUpdate
 * (UpdateDataDetails: insert, replace or either) keeps by source time, read back raw by HistoryRead
 * (ReadRawModifiedDetails: from the start time up to, not including, the end time, or with bounds from the value at or
 * before the start to the one at or after the end; at most NumValuesPerNode values). Namespace 0 holds the server's
 * NamespaceArray. Sessions are anonymous; other history details answer Bad_HistoryOperationUnsupported.
 */
public class OpcUaServer {

    /** The standard namespace and this server's, whose "urn:" name WrapperClient's health check takes as running. */
    static final String[] NAMESPACES = { "http://seltevex.org/UA/", "urn:suite:standin:opcua" };

    /** A wrapper item's node id in namespace 1: the DA (0) or HDA (2) server's index, a colon, the item id. */
    private static final Pattern ITEM = Pattern.compile("[02]:(.+)");

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Server server = new Server();

    private final AtomicLong sessionIds = new AtomicLong();

    /** Authentication token of each open session: whether it is activated. */
    private final Map<NodeId, Boolean> sessions = new ConcurrentHashMap<NodeId, Boolean>();

    private final Map<String, DataValue> current = new ConcurrentHashMap<String, DataValue>();

    private final Map<String, NavigableMap<Long, DataValue>> history = new ConcurrentHashMap<String, NavigableMap<Long, DataValue>>();

    /** Binds a new server at the URL (opc.tcp://host:port[/path]). */
    public static OpcUaServer start(String url) throws ServiceResultException {
        OpcUaServer opcUaServer = new OpcUaServer();
        opcUaServer.server.setApplicationName(LocalizedText.english("OPC UA server stand-in"));
        opcUaServer.server.addServiceHandler(opcUaServer);
        opcUaServer.server.addUserTokenPolicy(UserTokenPolicy.ANONYMOUS);
        opcUaServer.server.bind(new Endpoint(url, SecurityMode.NONE));
        return opcUaServer;
    }

    public void onCreateSession(EndpointServiceRequest<CreateSessionRequest, CreateSessionResponse> req) {
        NodeId token = new NodeId(1, UUID.randomUUID().toString());
        sessions.put(token, Boolean.FALSE);
        CreateSessionResponse res = new CreateSessionResponse();
        res.setResponseHeader(header(req.getRequest().getRequestHeader()));
        res.setSessionId(new NodeId(1, "Session" + sessionIds.incrementAndGet()));
        res.setAuthenticationToken(token);
        // The requested session timeout is echoed back but never enforced in this stub, so a
        // session stays open until CloseSession, unlike OPC UA, where a server closes a session
        // once its timeout passes without requests.
        res.setRevisedSessionTimeout(req.getRequest().getRequestedSessionTimeout());
        res.setServerNonce(nonce());
        res.setServerEndpoints(server.getEndpointDescriptions());
        res.setServerSoftwareCertificates(server.getSoftwareCertificates());
        res.setMaxRequestMessageSize(UnsignedInteger.ZERO);
        req.sendResponse(res);
    }

    public void onActivateSession(EndpointServiceRequest<ActivateSessionRequest, ActivateSessionResponse> req)
            throws ServiceResultException {
        NodeId token = token(req.getRequest().getRequestHeader());
        if (token == null || !sessions.containsKey(token)) {
            throw new ServiceResultException(StatusCodes.Bad_SessionIdInvalid);
        }
        ExtensionObject identity = req.getRequest().getUserIdentityToken();
        if (identity != null && !(identity.decode() instanceof AnonymousIdentityToken)) {
            throw new ServiceResultException(StatusCodes.Bad_IdentityTokenRejected);
        }
        sessions.put(token, Boolean.TRUE);
        ActivateSessionResponse res = new ActivateSessionResponse();
        res.setResponseHeader(header(req.getRequest().getRequestHeader()));
        res.setServerNonce(nonce());
        res.setResults(new StatusCode[0]);
        req.sendResponse(res);
    }

    public void onCloseSession(EndpointServiceRequest<CloseSessionRequest, CloseSessionResponse> req)
            throws ServiceResultException {
        NodeId token = token(req.getRequest().getRequestHeader());
        if (token == null || sessions.remove(token) == null) {
            throw new ServiceResultException(StatusCodes.Bad_SessionIdInvalid);
        }
        CloseSessionResponse res = new CloseSessionResponse();
        res.setResponseHeader(header(req.getRequest().getRequestHeader()));
        req.sendResponse(res);
    }

    public void onRead(EndpointServiceRequest<ReadRequest, ReadResponse> req) throws ServiceResultException {
        checkSession(req.getRequest().getRequestHeader());
        ReadValueId[] nodes = req.getRequest().getNodesToRead();
        DataValue[] results = new DataValue[nodes == null ? 0 : nodes.length];
        for (int i = 0; i < results.length; i++) {
            // Only the node id and attribute id of each ReadValueId are used in this stub, and the
            // index range, data encoding and the request's MaxAge and TimestampsToReturn are
            // ignored, unlike OPC UA, where a server honours them (TimestampsToReturn Neither, for
            // example, gives values without timestamps).
            results[i] = read(nodes[i].getNodeId(), nodes[i].getAttributeId());
        }
        ReadResponse res = new ReadResponse();
        res.setResponseHeader(header(req.getRequest().getRequestHeader()));
        res.setResults(results);
        req.sendResponse(res);
    }

    public void onWrite(EndpointServiceRequest<WriteRequest, WriteResponse> req) throws ServiceResultException {
        checkSession(req.getRequest().getRequestHeader());
        WriteValue[] nodes = req.getRequest().getNodesToWrite();
        StatusCode[] results = new StatusCode[nodes == null ? 0 : nodes.length];
        for (int i = 0; i < results.length; i++) {
            String item = item(nodes[i].getNodeId());
            if (item == null) {
                results[i] = new StatusCode(StatusCodes.Bad_NodeIdUnknown);
            } else if (!Attributes.Value.equals(nodes[i].getAttributeId())) {
                results[i] = new StatusCode(StatusCodes.Bad_NotWritable);
            } else {
                // Any value is stored here, whatever its type, and the index range is ignored,
                // unlike OPC UA, where a server answers Bad_TypeMismatch for a value that does not
                // fit the node's DataType (String here); the write also adds nothing to the
                // history, though Historizing reads true, which in OPC UA means the server
                // collects the variable's values into its history.
                current.put(item, kept(nodes[i].getValue()));
                results[i] = StatusCode.GOOD;
            }
        }
        WriteResponse res = new WriteResponse();
        res.setResponseHeader(header(req.getRequest().getRequestHeader()));
        res.setResults(results);
        req.sendResponse(res);
    }

    public void onHistoryRead(EndpointServiceRequest<HistoryReadRequest, HistoryReadResponse> req)
            throws ServiceResultException {
        checkSession(req.getRequest().getRequestHeader());
        ExtensionObject details = req.getRequest().getHistoryReadDetails();
        Object raw = details == null ? null : details.decode();
        HistoryReadValueId[] nodes = req.getRequest().getNodesToRead();
        HistoryReadResult[] results = new HistoryReadResult[nodes == null ? 0 : nodes.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = historyRead(raw, item(nodes[i].getNodeId()));
        }
        HistoryReadResponse res = new HistoryReadResponse();
        res.setResponseHeader(header(req.getRequest().getRequestHeader()));
        res.setResults(results);
        req.sendResponse(res);
    }

    public void onHistoryUpdate(EndpointServiceRequest<HistoryUpdateRequest, HistoryUpdateResponse> req)
            throws ServiceResultException {
        checkSession(req.getRequest().getRequestHeader());
        ExtensionObject[] details = req.getRequest().getHistoryUpdateDetails();
        HistoryUpdateResult[] results = new HistoryUpdateResult[details == null ? 0 : details.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = historyUpdate(details[i] == null ? null : details[i].decode());
        }
        HistoryUpdateResponse res = new HistoryUpdateResponse();
        res.setResponseHeader(header(req.getRequest().getRequestHeader()));
        res.setResults(results);
        req.sendResponse(res);
    }

    /** One attribute of a node: an item, the NamespaceArray, or none (Bad_NodeIdUnknown). */
    private DataValue read(NodeId node, UnsignedInteger attribute) {
        String item = item(node);
        boolean namespaceArray = Identifiers.Server_NamespaceArray.equals(node);
        if (item == null && !namespaceArray) {
            return status(StatusCodes.Bad_NodeIdUnknown);
        }
        String name = namespaceArray ? "NamespaceArray" : item;
        if (Attributes.NodeId.equals(attribute)) {
            return value(node);
        } else if (Attributes.NodeClass.equals(attribute)) {
            return value(NodeClass.Variable);
        } else if (Attributes.BrowseName.equals(attribute)) {
            return value(new QualifiedName(node.getNamespaceIndex(), name));
        } else if (Attributes.DisplayName.equals(attribute)) {
            return value(LocalizedText.english(name));
        } else if (Attributes.Value.equals(attribute)) {
            if (namespaceArray) {
                return value(NAMESPACES.clone());
            }
            DataValue value = current.get(item);
            return value != null ? value : status(StatusCodes.Bad_WaitingForInitialData);
        } else if (Attributes.DataType.equals(attribute)) {
            return value(Identifiers.String);
        } else if (Attributes.ValueRank.equals(attribute)) {
            return value(Integer.valueOf(namespaceArray ? 1 : -1));
        } else if (Attributes.ArrayDimensions.equals(attribute)) {
            return new DataValue();
        } else if (Attributes.AccessLevel.equals(attribute) || Attributes.UserAccessLevel.equals(attribute)) {
            return value(namespaceArray ? AccessLevel.getMask(AccessLevel.CurrentRead) : AccessLevel.getMask(
                AccessLevel.CurrentRead, AccessLevel.CurrentWrite, AccessLevel.HistoryRead, AccessLevel.HistoryWrite));
        } else if (Attributes.Historizing.equals(attribute)) {
            return value(Boolean.valueOf(!namespaceArray));
        }
        return status(StatusCodes.Bad_AttributeIdInvalid);
    }

    private HistoryReadResult historyRead(Object details, String item) throws EncodingException {
        HistoryReadResult result = new HistoryReadResult();
        if (item == null) {
            result.setStatusCode(new StatusCode(StatusCodes.Bad_NodeIdUnknown));
            return result;
        }
        ReadRawModifiedDetails raw = details instanceof ReadRawModifiedDetails ? (ReadRawModifiedDetails) details : null;
        long start = raw == null || raw.getStartTime() == null ? Long.MIN_VALUE : raw.getStartTime().getTimeInMillis();
        long end = raw == null || raw.getEndTime() == null ? Long.MAX_VALUE : raw.getEndTime().getTimeInMillis();
        // A read with the end time before the start time answers Bad_HistoryOperationUnsupported
        // in this stub, unlike OPC UA, where such a request reads the same range in reverse order.
        if (raw == null || Boolean.TRUE.equals(raw.getIsReadModified()) || end < start) {
            result.setStatusCode(new StatusCode(StatusCodes.Bad_HistoryOperationUnsupported));
            return result;
        }
        NavigableMap<Long, DataValue> samples = history(item);
        boolean bounds = Boolean.TRUE.equals(raw.getReturnBounds());
        Long from = bounds ? samples.floorKey(start) : null;
        Long to = bounds ? samples.ceilingKey(end) : null;
        long max = raw.getNumValuesPerNode() == null ? 0 : raw.getNumValuesPerNode().longValue();
        List<DataValue> values = new ArrayList<DataValue>();
        for (DataValue value : samples.subMap(from != null ? from : start, true, to != null ? to : end, to != null).values()) {
            // Values beyond NumValuesPerNode are dropped without a continuation point in this
            // stub, and the continuation points a request sends are ignored, unlike OPC UA, where
            // a server returns a continuation point so the client can read the rest.
            if (max > 0 && values.size() >= max) {
                break;
            }
            values.add(value);
        }
        HistoryData data = new HistoryData();
        data.setDataValues(values.toArray(new DataValue[values.size()]));
        result.setStatusCode(values.isEmpty() ? new StatusCode(StatusCodes.Good_NoData) : StatusCode.GOOD);
        result.setHistoryData(ExtensionObject.binaryEncode(data));
        return result;
    }

    /** Inserts or replaces each value at its source time; each value's own result among the operation results. */
    private HistoryUpdateResult historyUpdate(Object details) {
        HistoryUpdateResult result = new HistoryUpdateResult();
        if (!(details instanceof UpdateDataDetails)) {
            result.setStatusCode(new StatusCode(StatusCodes.Bad_HistoryOperationUnsupported));
            return result;
        }
        UpdateDataDetails update = (UpdateDataDetails) details;
        String item = item(update.getNodeId());
        HistoryUpdateMode mode = update.getPerformInsertReplace();
        if (item == null) {
            result.setStatusCode(new StatusCode(StatusCodes.Bad_NodeIdUnknown));
            return result;
        }
        if (mode == null || mode == HistoryUpdateMode.Delete) {
            result.setStatusCode(new StatusCode(StatusCodes.Bad_HistoryOperationInvalid));
            return result;
        }
        DataValue[] values = update.getUpdateValue() == null || update.getUpdateValue().getDataValues() == null
            ? new DataValue[0] : update.getUpdateValue().getDataValues();
        NavigableMap<Long, DataValue> samples = history(item);
        StatusCode[] operations = new StatusCode[values.length];
        for (int i = 0; i < values.length; i++) {
            DataValue value = kept(values[i]);
            Long time = Long.valueOf(value.getSourceTimestamp().getTimeInMillis());
            boolean exists = samples.containsKey(time);
            if (exists && mode == HistoryUpdateMode.Insert) {
                operations[i] = new StatusCode(StatusCodes.Bad_EntryExists);
            } else if (!exists && mode == HistoryUpdateMode.Replace) {
                operations[i] = new StatusCode(StatusCodes.Bad_NoEntryExists);
            } else {
                samples.put(time, value);
                // Each stored value answers plain GOOD in this stub, unlike OPC UA, where a server
                // answers Good_EntryInserted for an insert and Good_EntryReplaced for a replace.
                operations[i] = StatusCode.GOOD;
            }
        }
        result.setStatusCode(StatusCode.GOOD);
        result.setOperationResults(operations);
        return result;
    }

    private NavigableMap<Long, DataValue> history(String item) {
        NavigableMap<Long, DataValue> samples = history.get(item);
        if (samples == null) {
            history.putIfAbsent(item, new ConcurrentSkipListMap<Long, DataValue>());
            samples = history.get(item);
        }
        return samples;
    }

    /** The item id a node names, or null when it names no item. */
    private static String item(NodeId node) {
        if (node == null || node.getNamespaceIndex() != 1 || !(node.getValue() instanceof String)) {
            return null;
        }
        Matcher m = ITEM.matcher((String) node.getValue());
        return m.matches() ? m.group(1) : null;
    }

    /** A value as kept: stamped with the server's time, and with it as the source time when it has none. */
    private static DataValue kept(DataValue value) {
        DataValue kept = value == null ? new DataValue() : value;
        DateTime now = DateTime.currentTime();
        if (kept.getSourceTimestamp() == null) {
            kept.setSourceTimestamp(now);
        }
        kept.setServerTimestamp(now);
        return kept;
    }

    private void checkSession(RequestHeader header) throws ServiceResultException {
        NodeId token = token(header);
        if (token == null || !Boolean.TRUE.equals(sessions.get(token))) {
            throw new ServiceResultException(StatusCodes.Bad_SessionIdInvalid);
        }
    }

    private static NodeId token(RequestHeader header) {
        return header == null ? null : header.getAuthenticationToken();
    }

    private static ResponseHeader header(RequestHeader request) {
        ResponseHeader header = new ResponseHeader();
        header.setTimestamp(DateTime.currentTime());
        header.setRequestHandle(request == null ? null : request.getRequestHandle());
        header.setServiceResult(StatusCode.GOOD);
        return header;
    }

    private static byte[] nonce() {
        byte[] nonce = new byte[32];
        RANDOM.nextBytes(nonce);
        return nonce;
    }

    private static DataValue value(Object value) {
        DataValue result = new DataValue();
        result.setValue(new Variant(value));
        result.setServerTimestamp(DateTime.currentTime());
        return result;
    }

    private static DataValue status(UnsignedInteger code) {
        DataValue result = new DataValue();
        result.setStatusCode(code);
        return result;
    }
}
