package com.ibm.iss.iic.opcua.utils;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.modelserver.IUAModelAccess;
import com.ibm.iss.iic.opcua.modelserver.UAModelAccessException;
import com.ibm.iss.iic.opcua.utils.vo.UserCredential;
import com.ibm.misc.BASE64Decoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.soap.SOAPBody;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.DiagnosticInfo;
import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.BrowseDescription;
import org.seltevex.ua.core.BrowseRequest;
import org.seltevex.ua.core.BrowseResponse;
import org.seltevex.ua.core.BrowseResult;
import org.seltevex.ua.core.ReferenceDescription;
import org.seltevex.ua.core.RequestHeader;
import org.seltevex.ua.core.ResponseHeader;
import org.seltevex.ua.core.ServiceFault;
import org.seltevex.ua.encoding.DecodingException;
import org.seltevex.ua.encoding.EncoderContext;
import org.seltevex.ua.encoding.EncoderMode;
import org.seltevex.ua.encoding.EncodingException;
import org.seltevex.ua.encoding.IEncodeable;
import org.seltevex.ua.encoding.binary.BinaryDecoder;
import org.seltevex.ua.encoding.binary.BinaryEncoder;
import org.seltevex.ua.transport.security.PrivKey;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This utility class provides methods to perform the actual encoding and decoding of OPC UA messages
 */

public class MessageUtil {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

    private static final String CLASS_NAME = MessageUtil.class.getName();
    private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

    // List of OPC UA functional requests
    private static List<String> listUAFunctionalRequest = new ArrayList<String>();

    /**
     * Static code block to populate listUAFunctionalRequest
     */
    static {
        // Entries are compared with DOM node names in isUAFunctionalRequest. Requests not listed
        // here, such as ActivateSessionRequest, do not count as functional.
        listUAFunctionalRequest.add("TranslateBrowsePathsToNodeIdsRequest");
        listUAFunctionalRequest.add("ReadRequest");
        listUAFunctionalRequest.add("HistoryReadRequest");
        listUAFunctionalRequest.add("WriteRequest");
        listUAFunctionalRequest.add("HistoryUpdateRequest");
        listUAFunctionalRequest.add("CreateMonitoredItemsRequest");
        listUAFunctionalRequest.add("ModifyMonitoredItemsRequest");
        listUAFunctionalRequest.add("SetMonitoringModeRequest");
        listUAFunctionalRequest.add("DeleteMonitoredItemsRequest");
        listUAFunctionalRequest.add("CreateSubscriptionRequest");
        listUAFunctionalRequest.add("ModifySubscriptionRequest");
        listUAFunctionalRequest.add("SetPublishingModeRequest");
        listUAFunctionalRequest.add("PublishRequest");
        listUAFunctionalRequest.add("RepublishRequest");
        listUAFunctionalRequest.add("DeleteSubscriptionsRequest");
        listUAFunctionalRequest.add("BrowseRequest");
    }

    /**
     * Default constructor that inhibits creation by instantiation
     */
    private MessageUtil() {
    }

    /**
     * This method combines multiple Browse Response objects into a single one by
     * simply combining the all of the results together. The final diagnostic
     * information and response header are taken from the last Browse Response
     * object in the array of Browse Response objects.
     * 
     * @param res Browse Response object array
     * @return the combined Browse Response
     */
    public static BrowseResponse combineBrowseResponse(BrowseResponse[] res) {
        final String METHOD_NAME = "combineBrowseResponse()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
            logger.finer(METHOD_NAME + res);
        }
        BrowseResponse result = null;
        // A null array returns null. An empty array returns a response with zero results and no
        // header.
        if (res != null) {
            result = new BrowseResponse();
            int iLength = 0;
            for (int i = 0; i < res.length; i++) {
                if (res[i] == null) {
                    continue;
                } else {
                    if (res[i].getResults() != null) {
                        iLength += res[i].getResults().length;
                    }
                    // Header and diagnostics come only from the last array element. If that
                    // element is null, the combined response has neither.
                    if (i == res.length - 1) {
                        result.setDiagnosticInfos(res[i].getDiagnosticInfos());
                        result.setResponseHeader(res[i].getResponseHeader());
                    }
                }
            }
            BrowseResult[] browseResult = new BrowseResult[iLength];
            int iStart = 0;
            for (int i = 0; i < res.length; i++) {
                if (res[i] == null || res[i].getResults() == null) {
                    continue;
                } else {
                    // Results keep their input order, and null responses or null result arrays are
                    // skipped. For example, responses with 2 results, null and 3 results give a
                    // 5-element array.
                    System.arraycopy(res[i].getResults(), 0, browseResult, iStart, res[i].getResults().length);
                    iStart += res[i].getResults().length;
                }
            }
            result.setResults(browseResult);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.finer(METHOD_NAME + result);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
        return result;
    }

    /**
     * This method deserializes the input bytes into an OPC UA message object
     * 
     * @param input The input bytes to be deserialized
     * @return the IEncodeable object that was decoded
     * @throws DecodingException
     */
    public static IEncodeable decode(byte[] input) throws DecodingException {
        BinaryDecoder dec = new BinaryDecoder(input);
        // Decoding and encoding share the same default encoder context.
        dec.setEncoderContext(encoderCtx);
        IEncodeable message = null;
        message = dec.getMessage();

        return message;
    }

    // Encoder context
    private static EncoderContext encoderCtx = EncoderContext.getDefault();

    /**
     * This method serializes the input IEncodeable object into an array of bytes
     * 
     * @param message The input IEncodeable object to be serialized
     * @return the encoded bytes
     * @throws EncodingException
     */
    public static byte[] encode(IEncodeable message) throws EncodingException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        BinaryEncoder enc = new BinaryEncoder(stream);
        enc.setEncoderContext(encoderCtx);
        enc.setEncoderMode(EncoderMode.NonStrict);
        enc.putMessage(message);

        return stream.toByteArray();
    }

    /**
     * This method recursively removes the xsi:nil and i:nil attributes from the
     * node and its child nodes
     * 
     * @param node node being checked
     */
    private static void getNodeList(Node node) {
        final String METHOD_NAME = "getNodeList()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
        }
        if (node != null) {
            NodeList list = node.getChildNodes();
            if (list != null) {
                // Only elements with at least one child node lose xsi:nil and i:nil, so an empty
                // element keeps its nil marker. Attributes are matched by literal qualified name,
                // so a different prefix for the same namespace is left alone.
                if (list.getLength() > 0 && node instanceof Element) {
                    Element e = (Element)node;
                    if (e.hasAttribute("xsi:nil")) {
                        e.removeAttribute("xsi:nil");
                    }
                    if (e.hasAttribute("i:nil")) {
                        e.removeAttribute("i:nil");
                    }
                }
                // Recursion goes depth-first through every descendant, so stack depth grows with
                // the depth of the tree.
                for (int i = 0; i < list.getLength(); i++) {
                    getNodeList(list.item(i));
                }
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
    }

    /**
     * This method creates an OPC-UA Response header and returns it
     * 
     * @param requestHandle Handle from the Request
     * @return OPC-UA Response Header
     */
    public static ResponseHeader getResponseHeader(UnsignedInteger requestHandle) {
        final String METHOD_NAME = "getResponseHeader()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
            logger.finer(METHOD_NAME + "requestHandle=" + requestHandle);
        }
        ResponseHeader header = new ResponseHeader();
        header.setServiceResult(StatusCode.GOOD);
        // An empty string table and a fresh DiagnosticInfo keep these header fields non-null.
        header.setStringTable(new String[0]);
        header.setTimestamp(DateTime.currentTime());
        header.setRequestHandle(requestHandle);
        header.setServiceDiagnostics(new DiagnosticInfo());
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
        return header;
    }

    /**
     * This method creates an OPC-UA Response header from the input exception and
     * sets the input requestHandle on it.
     * 
     * @param requestHandle the request handle associated with the Response header
     * @param sre           the exception the Response header is built from
     * @return OPC-UA Response Header
     */
    public static ResponseHeader getResponseHeader(UnsignedInteger requestHandle, ServiceResultException sre) {
        final String METHOD_NAME = "getResponseHeader()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
            logger.finer(METHOD_NAME + "requestHandle=" + requestHandle);
        }
        ResponseHeader header = ServiceFault.toServiceFault(sre).getResponseHeader();
        // The fault header carries the status taken from sre. The request handle is set afterwards
        // so the response still matches its request.
        header.setRequestHandle(requestHandle);
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
        return header;
    }

    /**
     * This method creates an OPC-UA Response header and returns it
     * 
     * @param requestHandle Handle from the Request
     * @param statusCode    the bits of the status code
     * @return OPC-UA Response Header
     */
    public static ResponseHeader getResponseHeader(UnsignedInteger requestHandle, UnsignedInteger statusCode) {
        final String METHOD_NAME = "getResponseHeader()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
            logger.finer(METHOD_NAME + "requestHandle=" + requestHandle);
            logger.finer(METHOD_NAME + "statusCode=" + statusCode);
        }
        ResponseHeader header = new ResponseHeader();
        // intValue keeps all 32 status bits. A code with the top bit set, such as 0x80000000,
        // becomes a negative int with the same bit pattern. A null statusCode throws
        // NullPointerException.
        header.setServiceResult(StatusCode.getFromBits(statusCode.intValue()));
        header.setStringTable(new String[0]);
        header.setTimestamp(DateTime.currentTime());
        header.setRequestHandle(requestHandle);
        header.setServiceDiagnostics(new DiagnosticInfo());
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
        return header;
    }

    /**
     * This method creates an OPC-UA ServiceFault object by using the input
     * requestHandle and exception.
     * 
     * @param requestHandle the request handle associated with the ServiceFault
     * @param sre           the exception that triggered the need for a ServiceFault
     * @return a new ServiceFault object
     */
    public static ServiceFault getServiceFault(UnsignedInteger requestHandle, ServiceResultException sre) {
        ServiceFault fault = new ServiceFault();
        // Only the response header is set on the fault; it carries the status from sre and the
        // given handle.
        ResponseHeader header = getResponseHeader(requestHandle, sre);
        fault.setResponseHeader(header);
        return fault;
    }

    /**
     * This method returns the session ID from the input Request Header
     * 
     * @param header Request Header used to get the authenticated token object
     *
     * @return the session identifier, 0 if there is no session identifier
     */
    public static long getSessionId(RequestHeader header) {
        // Get AuthenticationToken object from the request header
        Object objAT = null;
        long sessionId = 0; // Default value
        if (header != null && header.getAuthenticationToken() != null) {
            objAT = header.getAuthenticationToken().getValue();
            // Only numeric token identifiers map to a session id; string, GUID and opaque tokens
            // return 0, the same as a missing header.
            if (objAT instanceof UnsignedInteger) {
                sessionId = ((UnsignedInteger)objAT).getValue();
            }
        }
        return sessionId;
    }

    /**
     * This method returns the session ID from the input SOAP message body
     * 
     * @param body soap message body
     * @return the session identifier, 0 if there is no session identifier
     */
    public static long getSessionId(SOAPBody body) {
        final String METHOD_NAME = "getSessionId()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
        }
        long result = 0; // Default value
        String identifier = null;
        try {
            if (body != null) {
                NodeList l0 = body.getElementsByTagName("RequestHeader");
                for (int i = 0; i < l0.getLength(); i++) {
                    NodeList l1 = l0.item(i).getChildNodes();
                    for (int j = 0; j < l1.getLength(); j++) {
                        // Look for "AuthenticationToken"
                        if (l1.item(j).getNodeName().equals("AuthenticationToken")) {
                            NodeList l2 = l1.item(j).getChildNodes();
                            for (int k = 0; k < l2.getLength(); k++) {
                                // Look for "Identifier"
                                if (l2.item(k).getNodeName().equals("Identifier")) {
                                    // If several Identifier elements are present, the last one
                                    // wins. An empty element has no first child, and the resulting
                                    // exception yields 0.
                                    identifier = l2.item(k).getFirstChild().getNodeValue();
                                }
                            }

                        }
                    }
                }
            }
            if (logger.isLoggable(Level.FINER)) {
                logger.finer(METHOD_NAME + "identifier=" + identifier);
            }
            if (identifier != null) {
                // The identifier text is parsed as a NodeId. Only a numeric identifier gives a
                // session id; string, GUID and opaque identifiers return 0.
                NodeId id = NodeId.decode(identifier);
                Object sessionId = id.getValue();
                if (sessionId instanceof UnsignedInteger) {
                    result = ((UnsignedInteger)sessionId).getValue();
                }
            }
        } catch (Exception e) {
            // Every failure is printed and swallowed, so callers see 0 exactly as for a body
            // without a token.
            e.printStackTrace();
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.finer(METHOD_NAME + "result=" + result);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
        return result;
    }

    /**
     * This method returns the token from the input SOAP message body
     * 
     * @param body soap message body
     * @return the token
     */
    public static UserCredential getToken(SOAPBody body) {
        final String METHOD_NAME = "getToken()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
        }
        UserCredential token = null; // Default value
        try {
            if (body != null) {
                // Tag names are matched exactly anywhere in the body, so a prefixed name such as
                // ns:UserIdentityToken is not found.
                NodeList l0 = body.getElementsByTagName("UserIdentityToken");
                for (int i = 0; i < l0.getLength(); i++) {
                    NodeList l1 = l0.item(i).getChildNodes();
                    for (int j = 0; j < l1.getLength(); j++) {
                        // Look for "Body"
                        if (l1.item(j).getNodeName().equals("Body")) {
                            NodeList l2 = l1.item(j).getChildNodes();
                            for (int k = 0; k < l2.getLength(); k++) {
                                // Look for "IssuedIdentityToken"
                                if (l2.item(k).getNodeName().equals("IssuedIdentityToken")) {
                                    // A later token element replaces an earlier one, so the last
                                    // IssuedIdentityToken or UserNameIdentityToken in the body
                                    // wins.
                                    token = new UserCredential();
                                    token.setIssuedToken(l2.item(k).getFirstChild().getNodeValue());
                                }
                                if (l2.item(k).getNodeName().equals("UserNameIdentityToken")) {
                                    token = new UserCredential();
                                    NodeList l3 = l2.item(k).getChildNodes();
                                    for (int m = 0; m < l3.getLength(); m++) {
                                        if (l3.item(m).getNodeName().equals("UserName")) {
                                            token.setUsername(l3.item(m).getFirstChild().getNodeValue());
                                        }
                                        if (l3.item(m).getNodeName().equals("Password")) {
                                            String password = l3.item(m).getFirstChild().getNodeValue();
                                            if (password != null && password.length() > 0) {
                                                BASE64Decoder decoder = new BASE64Decoder();
                                                // The password arrives base64 encoded and RSA
                                                // encrypted with the server private key. An empty
                                                // string, or one that decodes to no bytes, leaves
                                                // the password unset.
                                                byte[] passwordByte = decoder.decodeBuffer(password);
                                                if (passwordByte != null && passwordByte.length > 0) {
                                                    // The key store is reopened for every Password
                                                    // element. Its file name and password come from
                                                    // UAProperties.
                                                    PrivKey serverPrivateKey = PrivKey.loadFromKeyStore(
                                                        new File(UAProperties.getFilenameServerPrivateKey()),
                                                        UAProperties.getPasswordKeyStore());
                                                    // The decrypted password must fit in these 1024
                                                    // bytes.
                                                    byte[] output = new byte[1024];
                                                    SecurityUtil.rsaDecrypt(passwordByte,
                                                        serverPrivateKey.getPrivateKey(), output, 0);
                                                    // The decrypted text is shorter than the 1024-byte
                                                    // buffer; trim() drops the unused zero bytes at the
                                                    // end because it removes every char up to the space
                                                    // character. The bytes are read in the platform
                                                    // default charset.
                                                    token.setPassword(new String(output).trim());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the scan and returns whatever token was built so far, which may be
            // null or lack a password. A missing text child is one such failure, because
            // getFirstChild() then returns null.
            e.printStackTrace();
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.finer(METHOD_NAME + "token=" + token);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
        return token;
    }

    /**
     * This method returns flag of whether or not it is an ActivateSessionRequest
     * request
     * 
     * @param body soap message body
     * @return flag of whether or not it is an ActivateSessionRequest request
     */
    public static boolean isActivateSessionRequest(SOAPBody body) {
        final String METHOD_NAME = "isActivateSessionRequest()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
        }
        boolean result = false;
        if (body != null) {
            // Unlike isUAFunctionalRequest, this matches an ActivateSessionRequest element at any
            // depth in the body.
            NodeList nodeList = body.getElementsByTagName("ActivateSessionRequest");
            if (nodeList != null && nodeList.getLength() > 0) {
                result = true;
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.finer(METHOD_NAME + "result=" + result);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
        return result;
    }

    /**
     * This method returns flag of whether or not it is an OPC UA functional request
     * 
     * @param body soap message body
     * @return flag of whether or not it is an OPC UA functional request
     */
    public static boolean isUAFunctionalRequest(SOAPBody body) {
        final String METHOD_NAME = "isUAFunctionalRequest()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
        }
        boolean result = false;
        if (body != null) {
            NodeList nodeList = body.getChildNodes();
            if (nodeList != null) {
                for (int i = 0; i < nodeList.getLength(); i++) {
                    // Only direct children of the body are checked. A node name must equal a list
                    // entry exactly, including any prefix, and text nodes between elements never
                    // match.
                    if (listUAFunctionalRequest.contains(nodeList.item(i).getNodeName())) {
                        result = true;
                        break;
                    }
                }
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.finer(METHOD_NAME + "result=" + result);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
        return result;
    }

    /**
     * This method recursively removes the xsi:nil and i:nil attributes from the
     * body's all node and child nodes
     * 
     * @param body soap message body
     */
    public static void removeNilAttr(SOAPBody body) {
        final String METHOD_NAME = "removeNilAttr()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
        }
        if (body != null) {
            // Only the body's children are visited, so nil attributes on the body element itself
            // stay.
            NodeList nodeList = body.getChildNodes();
            if (nodeList != null) {
                for (int i = 0; i < nodeList.getLength(); i++) {
                    getNodeList(nodeList.item(i));
                }
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
    }

    /**
     * This method splits a Browse Request input into an input array Browse Request
     * objects. Each Browse Request contains all only of the nodes that were broken
     * up.
     * 
     * @param request the Browse Request to be split up
     * @param length  the number of nodes for each sub-Browse Request
     * @return the array of sub-Browse Request that represents the input Browse
     *         Request that was split
     */
    public static BrowseRequest[] splitBrowseRequest(BrowseRequest request, int length) {
        final String METHOD_NAME = "splitBrowseRequest()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
            logger.finer(METHOD_NAME + request);
            logger.finer(METHOD_NAME + length);
        }
        BrowseRequest[] result = null;
        if (request != null) {
            int lengthOfArray = request.getNodesToBrowse().length;
            // For example, 10 nodes with length 4 give (10 - 1) / 4 + 1 = 3 requests holding 4, 4
            // and 2 nodes. length must be positive, since 0 throws ArithmeticException. A null node
            // array throws NullPointerException.
            result = new BrowseRequest[(lengthOfArray - 1) / length + 1];
            for (int i = 0; i < result.length; i++) {
                result[i] = new BrowseRequest();
                // Each sub-request carries the original request header and max references per
                // node, so only the node lists differ.
                result[i].setRequestHeader(request.getRequestHeader());
                result[i].setRequestedMaxReferencesPerNode(request.getRequestedMaxReferencesPerNode());
                BrowseDescription[] nodesToBrowse = null;
                if (i != result.length - 1) {
                    nodesToBrowse = new BrowseDescription[length];
                } else {
                    // The last request takes the remainder: the total minus the nodes placed in
                    // the earlier requests.
                    nodesToBrowse = new BrowseDescription[lengthOfArray - length * (result.length - 1)];
                }
                // Sub-request i starts at node i * length of the original array, so node order is
                // kept across the split.
                System.arraycopy(request.getNodesToBrowse(), i * length, nodesToBrowse, 0, nodesToBrowse.length);
                result[i].setNodesToBrowse(nodesToBrowse);
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.finer(METHOD_NAME + result);
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
        return result;
    }

    /**
     * This method sets the Display Name for each ReferenceDescription of a
     * BrowseResult.
     * 
     * @param mvmAccess Model Access object
     * @param result    instance BrowseResult manipulated in the method
     * @throws UAModelAccessException
     * @throws ServiceResultException
     */
    @Deprecated
    public static void setDisplayName(IUAModelAccess mvmAccess, BrowseResult result)
        throws UAModelAccessException, ServiceResultException {
        final String METHOD_NAME = "setDisplayName()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
            logger.finer(METHOD_NAME + "mvmAccess=" + mvmAccess);
            logger.finer(METHOD_NAME + "result=" + result);
        }
        if (result != null && result.getReferences() != null && result.getReferences().length > 0) {
            for (int i = 0; i < result.getReferences().length; i++) {
                ReferenceDescription refDescription = result.getReferences()[i];
                // Only references whose display name or its text is missing are filled, and
                // existing names are left unchanged. mvmAccess must be non-null once such a
                // reference is present.
                if (refDescription != null
                    && (refDescription.getDisplayName() == null || refDescription.getDisplayName().getText() == null)
                    && refDescription.getNodeId() != null) {
                    // Build a NodeId from the id type, namespace index and value of the reference's node id
                    NodeId id = NodeId.get(refDescription.getNodeId().getIdType(),
                        refDescription.getNodeId().getNamespaceIndex(), refDescription.getNodeId().getValue());
                    if (logger.isLoggable(Level.FINER)) {
                        logger.finer(METHOD_NAME + "id=" + id);
                    }
                    NodeIdParser nodeParser = new NodeIdParser(id, null);
                    String displayName = null;
                    List<Object> listProperties = mvmAccess.getInstanceProperties(nodeParser.getInstanceURI(),
                        UAProperties.getModelNodeDisplayProperty(), nodeParser.getTrimpathNodeId());
                    // Only the first property value is used. A null or empty list, or an empty
                    // string, falls back to the part of the instance URI after '#'.
                    if (listProperties != null && listProperties.size() > 0 && listProperties.get(0) != null) {
                        displayName = String.valueOf(listProperties.get(0));
                    }
                    if (displayName == null || displayName.length() == 0) {
                        displayName = ModelUtil.removeNamespace(nodeParser.getInstanceURI());
                    }
                    if (logger.isLoggable(Level.FINER)) {
                        logger.finer(METHOD_NAME + "displayName=" + displayName);
                    }
                    // The name is always stored with the English locale.
                    refDescription.setDisplayName(LocalizedText.english(displayName));
                }

            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
    }
}
