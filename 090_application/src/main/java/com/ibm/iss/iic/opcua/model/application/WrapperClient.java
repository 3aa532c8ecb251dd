/*
 * Wraps an OPC UA client session for an adapter that names server items by plain string ids,
 * turning each id into a node id and running read, write, history, browse and subscription
 * services on it. The object is built from a property map or from file names; then connect() loads
 * the client certificate and picks an endpoint, createSessionChannel() opens a channel to it, and
 * activate() logs in and runs a health check, and the other service methods assume that order has
 * completed. Item ids are resolved by getNodeId, which reads the server namespace array once,
 * narrows it to accepted indexes with per-namespace prefixes, probes candidate string node ids and
 * caches hits in itemIndexMap. The StringValue variants convert values between typed and string
 * form through MessageEncoder, using the item's DataType, ValueRank and ArrayDimensions or
 * defaults.
 */
package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.utils.MessageEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.application.Client;
import org.seltevex.ua.application.SessionChannel;
import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.QualifiedName;
import org.seltevex.ua.builtintypes.ServiceResult;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.builtintypes.Variant;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.ActivateSessionResponse;
import org.seltevex.ua.core.Attributes;
import org.seltevex.ua.core.BrowseDescription;
import org.seltevex.ua.core.BrowseResponse;
import org.seltevex.ua.core.BrowseResult;
import org.seltevex.ua.core.CreateMonitoredItemsResponse;
import org.seltevex.ua.core.CreateSubscriptionResponse;
import org.seltevex.ua.core.DeleteMonitoredItemsResponse;
import org.seltevex.ua.core.DeleteSubscriptionsResponse;
import org.seltevex.ua.core.EndpointDescription;
import org.seltevex.ua.core.HistoryData;
import org.seltevex.ua.core.HistoryReadDetails;
import org.seltevex.ua.core.HistoryReadResponse;
import org.seltevex.ua.core.HistoryReadResult;
import org.seltevex.ua.core.HistoryReadValueId;
import org.seltevex.ua.core.HistoryUpdateDetails;
import org.seltevex.ua.core.HistoryUpdateResponse;
import org.seltevex.ua.core.HistoryUpdateResult;
import org.seltevex.ua.core.IdType;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.MessageSecurityMode;
import org.seltevex.ua.core.MonitoredItemCreateRequest;
import org.seltevex.ua.core.MonitoringMode;
import org.seltevex.ua.core.MonitoringParameters;
import org.seltevex.ua.core.PublishResponse;
import org.seltevex.ua.core.ReadResponse;
import org.seltevex.ua.core.ReadValueId;
import org.seltevex.ua.core.RequestHeader;
import org.seltevex.ua.core.SetPublishingModeResponse;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.SubscriptionAcknowledgement;
import org.seltevex.ua.core.TimestampsToReturn;
import org.seltevex.ua.core.UpdateDataDetails;
import org.seltevex.ua.core.WriteResponse;
import org.seltevex.ua.core.WriteValue;
import org.seltevex.ua.encoding.EncodingException;
import org.seltevex.ua.transport.security.Cert;
import org.seltevex.ua.transport.security.KeyPair;
import org.seltevex.ua.transport.security.PrivKey;
import org.seltevex.ua.transport.security.SecurityPolicy;
import org.seltevex.ua.utils.EndpointUtil;

public class WrapperClient {
	/**
	 * Copyright notice.
	 * 
	 */
	public static final String COPYRIGHT = "\n" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Corp" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"Example Product PID 0000-00000" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2011, All Rights Reserved" +//$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"Example Corp." + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"\n";  //$NON-NLS-1$
	
	private static final String CLASS_NAME = WrapperClient.class.getName();
	private static Logger logger = OPCUALogger
			.getLogger(CLASS_NAME);
	
	/**
	 * ENTER separates the fields in toString; SPLIT is the separator inside item cache keys and
	 * also the separator between entries of the namespace property.
	 */
	private String ENTER = "\r\n";
	private String SPLIT = "|";
	
	/**
	 * Count of attribute ids requested per node; read builds one ReadValueId for each id from 1 to
	 * 22, so result index k holds attribute id k+1, and callers index the returned arrays with an
	 * attribute id minus one.
	 */
	private static final int MAX_ATTRIBUTE_NUMBER = 22;
	/**
	 * Shared status code instances compared with equals against server results: Bad_NodeIdUnknown
	 * marks a node as missing, and Bad_InvalidState is what verifyHealthNode reports when the
	 * state node reads good but holds a value other than the two running values below.
	 */
	private static final StatusCode Bad_NodeIdUnknown = new StatusCode(StatusCodes.Bad_NodeIdUnknown);
	private static final StatusCode Bad_InvalidState = new StatusCode(StatusCodes.Bad_InvalidState);
	
	/**
	 * String identifiers of state and capability nodes; they are combined with a namespace index
	 * found at run time, so the same string is probed in whichever namespace is being checked.
	 */
	private static final String ItemId_HDASTATE = "1:?ServerStatus/ServerState";
	private static final String ItemId_DASTATE = "3:ServerStatus?ServerState";
	private static final String ItemId_HDAMaxReturnDataValues = "1:?HistoryServerCapabilities/MaxReturnDataValues";
	
	/**
	 * Values a healthy state node is expected to hold; verifyHealthNode compares the read Variant
	 * against both, so either one counts as running.
	 */
	private static final Variant Running_DASTATE = new Variant("OPC_STATUS_RUNNING");
	private static final Variant Running_HDASTATE = new Variant("OPCHDA_UP");
	
	private SessionChannel mySessionChannel;
	private Client myClient;
	private String filenameClientCertificate;
	private String filenameClientPrivateKey;
	private String filePassword;
	private String url;
	private String username;
	private String password;
	private String userIdTokenType;
	private MessageSecurityMode messageSecurityMode;
	private SecurityPolicy securityPolicy;
	private String namespaceProperty;
	private String[] namespaceInAdapterConfiguration = null;
	private String da_prefix = "0:";
	private String hda_prefix = "2:";
	/**
	 * Server namespace URIs indexed by namespace index, filled lazily by readNameArray and left
	 * null if that read fails, in which case each caller that needs it retries the read on its
	 * next call.
	 */
	private String[] namespaceArray = null;
	/**
	 * Namespace indexes item lookups may use, computed once by getAcceptNSIndexs and reused
	 * afterwards; internalPrefixArray holds the item prefix for each of these indexes.
	 */
	private List<Integer> acceptNSIndexs = null;
	private Map<Integer,String> internalPrefixArray = new HashMap<Integer,String>();
	private EndpointDescription endpoint;
	/**
	 * Cache of resolved node ids keyed by url, wrapper prefix and item id as built by
	 * generateItemMapKey; each entry is re-checked with a server read before use and removed if
	 * the node is no longer known.
	 */
	private Map<String,NodeId> itemIndexMap = new HashMap<String,NodeId>();

	/**
	 * Reads connection settings from the map; missing keys leave fields null, except the prefixes
	 * which fall back to bare "0:" and "2:". A missing or unknown security mode name or a policy
	 * URI matching none of the three supported policies ends construction with
	 * IllegalArgumentException.
	 */
	public WrapperClient(Map<String,String> properties) {
		final String METHOD_NAME = "WrapperClient(Map)";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
	
		this.filenameClientCertificate = properties.get("filepath_publickey");
		this.filenameClientPrivateKey = properties.get("filepath_privatekey");
		this.filePassword = properties.get("privatekey_password");
		this.url = properties.get("endpoint_url");
		this.username = properties.get("username");
		this.password = properties.get("password");
		
		this.namespaceProperty = properties.get("namespace");
		// The configured prefix is appended to the fixed DA marker, so a da_prefix of "X" gives
		// "0:X"; hda_prefix works the same way with "2:". Both become the leading part of every
		// string node id built by getNodeId.
		String da_prefix_value = properties.get("da_prefix");
		if(da_prefix_value!= null){
			this.da_prefix = "0:"+da_prefix_value;
		}else{
			this.da_prefix = "0:";//default
		}
		String hda_prefix_value = properties.get("hda_prefix");
		if(hda_prefix_value!=null){
			this.hda_prefix = "2:"+hda_prefix_value;
		}else{
			this.hda_prefix = "2:";//default
		}
		this.userIdTokenType = properties.get("useridentitytoken_type");
		
		// With no message_security_mode key the field stays null and the check below throws; an
		// unknown name makes valueOf throw before that check is reached.
		String strMessageSecurityMode = properties.get("message_security_mode");
		if(strMessageSecurityMode!=null){
			this.messageSecurityMode = MessageSecurityMode.valueOf(strMessageSecurityMode);
		}
		if(this.messageSecurityMode == null){
			throw new IllegalArgumentException("MessageSecurityMode is invalid:"+strMessageSecurityMode);
		}
		
		// The policy is matched by exact URI string against NONE, BASIC128RSA15 and BASIC256; any
		// other text, including null, leaves securityPolicy null and is rejected below.
		String strSecurityPolicy = properties.get("security_policy");
		if(SecurityPolicy.NONE.getPolicyUri().equals(strSecurityPolicy)){
			this.securityPolicy = SecurityPolicy.NONE;
		}else if(SecurityPolicy.BASIC128RSA15.getPolicyUri().equals(strSecurityPolicy)){
			this.securityPolicy = SecurityPolicy.BASIC128RSA15;
		}else if(SecurityPolicy.BASIC256.getPolicyUri().equals(strSecurityPolicy)){
			this.securityPolicy = SecurityPolicy.BASIC256;
		}
		
		if(this.securityPolicy == null){
			throw new IllegalArgumentException("SecurityPolicy is invalid:"+strSecurityPolicy);
		}
		
		if(logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME + toString());
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}
	
	/**
	 * Convenience setup for an unsecured anonymous connection: security policy NONE, mode None,
	 * anonymous token and a fixed key store password, with no namespace property so every server
	 * namespace is accepted later.
	 */
	public WrapperClient(String filenameClientCertificate, String filenameClientPrivateKey, String url) {
		final String METHOD_NAME = "WrapperClient()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		this.filenameClientCertificate = filenameClientCertificate;
		this.filenameClientPrivateKey = filenameClientPrivateKey;
		this.filePassword = "Opc.Sample.Ua.Client";
		this.url = url;
		this.userIdTokenType = "AnonymousIdentityToken";
		this.securityPolicy = SecurityPolicy.NONE;
		this.messageSecurityMode = MessageSecurityMode.None;
		if(logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME + toString());
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}
	
	/**
	 * Must run after createSessionChannel, since it uses mySessionChannel. After the session is
	 * activated, each namespace's health result is logged at INFO, but a bad health result does
	 * not fail activation; only an exception does.
	 */
	public void activate() throws ServiceFaultException, IOException, ServiceResultException, URISyntaxException {
		final String METHOD_NAME = "activate()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		ActivateSessionResponse res = null;
		try {
			// Anonymous login is chosen only for the exact token type text; any other value sends
			// username and password. A null token type fails here and is wrapped like any other
			// error below.
			if(this.userIdTokenType.equals("AnonymousIdentityToken")){
				res = mySessionChannel.activate();
			}else{
				res = mySessionChannel.activate(this.username, this.password);
			}

			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + res);
			}

			// healthcheck() with no arguments also triggers the first read of the namespace array,
			// so the array is cached once activation succeeds; a null entry is logged with
			// placeholder text.
			ServiceResult[] srs = healthcheck();
			if(srs!=null){
				for(ServiceResult sr : srs){
					if(sr == null){
						logger.logp(Level.INFO,
								CLASS_NAME, METHOD_NAME,
								"CDIAU0148I", new Object[]{"null","null"});
						
					}else{
						logger.logp(Level.INFO,
								CLASS_NAME, METHOD_NAME,
								"CDIAU0148I", new Object[]{sr.getNamespaceUri(),sr.getCode()});
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.severe(METHOD_NAME +e.getMessage());
			// Every failure, checked or unchecked, leaves as a ServiceResultException wrapping the
			// cause, so callers see one exception type from activation.
			throw new ServiceResultException(e);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}
	
	/**
	 * Browses the children of a single node with default browse settings, since only the node id
	 * is set on the description; the returned array holds one result per description, here one.
	 */
	public BrowseResult[] browse(NodeId id) throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "browse(NodeId id)";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId=" + id);
		}
		BrowseResult[] result = (BrowseResult[]) null;
		BrowseDescription bd = new BrowseDescription();
		bd.setNodeId(id);
		// A zero requested-max-references count leaves the number of references per result to the
		// server.
		BrowseResponse res = mySessionChannel.Browse(null, null, UnsignedInteger.ZERO, new BrowseDescription[] { bd });
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + "res5=" + res);
		}
		result = res.getResults();
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;

	}
	
	/**
	 * First step of the connection sequence: builds the client and selects the endpoint, but opens
	 * no session; any failure is wrapped in ServiceResultException.
	 */
	public void connect() throws ServiceFaultException, IOException, ServiceResultException, URISyntaxException {
		final String METHOD_NAME = "connect()";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		try {
			createClient();
		} catch (Exception e) {
			e.printStackTrace();
			logger.severe(METHOD_NAME + e.getMessage());
			throw new ServiceResultException(e);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}
	
	/**
	 * Loads the client certificate either from a PKCS12 file (name ending in .p12, opened with
	 * filePassword) or as a certificate file, loads the private key from the key store file with
	 * the same password, and builds the Client from both. It then discovers the server endpoints
	 * at url and keeps one that matches the configured transport, mode and policy, storing it in
	 * endpoint for createSessionChannel.
	 */
	private void createClient() throws IOException, ServiceFaultException, ServiceResultException,
			URISyntaxException, NoSuchAlgorithmException, CertificateException, KeyStoreException {
		final String METHOD_NAME = "createClient()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

	    /*
	     * Load the PRIVATE Key and PUBLIC Key Certificate 
	     */
	    // Load Client Application Instance Certificate
		Cert myClientCertificate = null;
		// Only the file name suffix decides the format; a name without ".p12" goes to Cert.load
		// instead.
		if(filenameClientCertificate!=null && filenameClientCertificate.endsWith(".p12")){
			KeyStore ks = KeyStore.getInstance("PKCS12");  
			FileInputStream certStream = new FileInputStream(filenameClientCertificate);
			try {
				ks.load(certStream, filePassword.toCharArray());
			} finally {
				certStream.close();
			}

			Enumeration<String> aliases = ks.aliases();  
			String alias=null;  
			Certificate certks=null;  

			// Walks every alias and keeps the certificate of the last alias enumerated; if the
			// store has no aliases myClientCertificate stays null.
			while(aliases.hasMoreElements()){  
				alias=aliases.nextElement();  
				certks=ks.getCertificate(alias);  
			}
			if(certks!=null){
				myClientCertificate = new Cert(((X509Certificate) certks).getEncoded());
			}
		}else{
			// A null certificate file name reaches this branch, because the .p12 test above is
			// false for null.
			myClientCertificate = Cert.load(new File(filenameClientCertificate));
		}
		
	    // Load Client Private Key
	    PrivKey myClientPrivateKey = PrivKey.loadFromKeyStore(new File(filenameClientPrivateKey), filePassword);
	    // Wrap it together with the Certificate
	    KeyPair myClientApplicationInstanceCertificate = new KeyPair(myClientCertificate, myClientPrivateKey);
		
		// Define Client Application
		myClient = new Client(myClientApplicationInstanceCertificate);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + myClient);
		}

		// Endpoints are narrowed in sequence to opc.tcp, then the configured security mode, then
		// the configured policy, then sorted by security level; the last element after sorting is
		// used.
		EndpointDescription[] endpoints = myClient.discoverEndpoints(new URI(url));
		endpoints = EndpointUtil.selectByProtocol(endpoints, "opc.tcp");
		endpoints = EndpointUtil.selectByMessageSecurityMode(endpoints, messageSecurityMode);
		endpoints = EndpointUtil.selectBySecurityPolicy(endpoints, securityPolicy);
		endpoints = EndpointUtil.sortBySecurityLevel(endpoints);
		// When no endpoint survives the filters, the exception text is built from toString, which
		// masks both passwords.
		if (endpoints.length > 0) {
			endpoint = endpoints[endpoints.length - 1];
		} else {
			throw new IllegalArgumentException("Failed to discovery endpoint: "+toString());
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + endpoint);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

	}

	/**
	 * Passes a prepared create request straight to the session; the response carries one result
	 * per item in request order.
	 */
	public CreateMonitoredItemsResponse createMonitoredItem(RequestHeader requestHeader,
			UnsignedInteger subscriptionId, TimestampsToReturn timestampsToReturn,
			MonitoredItemCreateRequest... itemsToCreate) throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "createMonitoredItem()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		CreateMonitoredItemsResponse res = mySessionChannel.CreateMonitoredItems(requestHeader, subscriptionId,
				timestampsToReturn, itemsToCreate);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return res;
	}
	
	/**
	 * Creates one Value monitored item per item id in a subscription and returns the
	 * server-assigned monitored item ids in the same order as itemIds. A null itemIds returns an
	 * empty array without a server call; an item that cannot be resolved is still sent, with the
	 * null node id getNodeId returns.
	 */
	public UnsignedInteger[] createMonitoredItem(UnsignedInteger clientHandle, UnsignedInteger subscriptionId,
			double samplingInterval,String... itemIds) throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "createMonitoredItemUnsignedInteger()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		UnsignedInteger[] ids = new UnsignedInteger[0];
		if(itemIds!=null){
			MonitoredItemCreateRequest[] itemsToCreates = new MonitoredItemCreateRequest[itemIds.length];
			// Namespace 0 with a null name requests no specific data encoding for the value.
			QualifiedName dataEncoding = new QualifiedName(0, null);
			// One parameter object is shared by all items, so every item gets the same client
			// handle and sampling interval; queue size zero with discard-oldest true is passed to
			// the server.
			MonitoringParameters requestedParameters =
					new MonitoringParameters(clientHandle, samplingInterval, null, UnsignedInteger.ZERO, true);
			// Each id is resolved with the DA prefix, which can trigger the namespace array read,
			// server probes and a health check per unresolved item.
			for(int i=0;i<itemIds.length;i++){
				NodeId nodeId = getNodeId(da_prefix,itemIds[i]);
				ReadValueId readValueId =
						new ReadValueId(nodeId, Attributes.Value, null, dataEncoding);	
				itemsToCreates[i] = new MonitoredItemCreateRequest(readValueId, MonitoringMode.Reporting, requestedParameters);
			}

			CreateMonitoredItemsResponse res = createMonitoredItem(null,
					subscriptionId,
					TimestampsToReturn.Both,
					itemsToCreates);
			// The ids array follows the length of the server's result list, which matches the
			// number of items sent.
			ids= new UnsignedInteger[res.getResults().length];
			for(int i=0;i<res.getResults().length;i++){
				ids[i]=res.getResults()[i].getMonitoredItemId();
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return ids;
	}
	
	/**
	 * Second step of the connection sequence; needs myClient and endpoint from connect(), and any
	 * failure is wrapped in ServiceResultException.
	 */
	public void createSessionChannel() throws ServiceFaultException, IOException, ServiceResultException, URISyntaxException {
		final String METHOD_NAME = "createSessionChannel()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		try {
			mySessionChannel = myClient.createSessionChannel(endpoint);
		} catch (Exception e) {
			e.printStackTrace();
			logger.severe(METHOD_NAME + e.getMessage());
			throw new ServiceResultException(e);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

	}
	
	/**
	 * Creates a subscription with fixed settings and returns only its id, which is what
	 * createMonitoredItem, publish and setPublishMode take.
	 */
	public UnsignedInteger createSubscription(double requestedPublishingInterval) throws ServiceFaultException,
	ServiceResultException {

		final String METHOD_NAME = "createSubscriptionDouble";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		// Request for subscription
		UnsignedInteger requestedLifetimeCount = UnsignedInteger.valueOf(600);
		// Fixed requests: lifetime count 600, keep-alive count 30, at most 10000 notifications per
		// publish, publishing on and priority 1; the server may revise these values.
		UnsignedInteger requestedMaxKeepAliveCount = UnsignedInteger.valueOf(10 * 3);
		UnsignedInteger maxNotificationsPerPublish = UnsignedInteger.valueOf(10 * 1000);
		boolean publishingEnabled = true;
		UnsignedByte priority = UnsignedByte.valueOf(1);
		CreateSubscriptionResponse res = createSubscription(null, requestedPublishingInterval, requestedLifetimeCount,
				requestedMaxKeepAliveCount, maxNotificationsPerPublish, publishingEnabled, priority);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return res.getSubscriptionId();
	}
	
	public CreateSubscriptionResponse createSubscription(RequestHeader requestHeader,
			double requestedPublishingInterval, UnsignedInteger requestedLifetimeCount,
			UnsignedInteger requestedMaxKeepAliveCount, UnsignedInteger maxNotificationsPerPublish,
			boolean publishingEnabled, UnsignedByte priority)
			throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "createSubscription()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		CreateSubscriptionResponse res = mySessionChannel.CreateSubscription(requestHeader,
				requestedPublishingInterval,
				requestedLifetimeCount,
				requestedMaxKeepAliveCount,
				maxNotificationsPerPublish,
				publishingEnabled,
				priority);
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "res.getSubscriptionId()=" + res.getSubscriptionId());
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return res;
	}
	
	/**
	 * Deletes monitored items of one subscription and returns one status per id, in the order
	 * given.
	 */
	public StatusCode[] deleteMonitoredItems(RequestHeader requestHeader,
			UnsignedInteger subscriptionId,
			UnsignedInteger... monitoredItemIds) throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "deleteMonitoredItem()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		DeleteMonitoredItemsResponse res = mySessionChannel.DeleteMonitoredItems(requestHeader,
				subscriptionId,
				monitoredItemIds);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return res.getResults();
	}
	
	/**
	 * Deletes whole subscriptions and returns one status per subscription id.
	 */
	public StatusCode[] deleteSubscription(RequestHeader requestHeader,
			UnsignedInteger... subscriptionIds) throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "deleteSubscription()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		DeleteSubscriptionsResponse res = mySessionChannel.DeleteSubscriptions(requestHeader, subscriptionIds);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return res.getResults();
	}
	
	/**
	 * Closes the session channel and then disposes it; each step has its own try, so a failing
	 * close is logged and dispose still runs, and no exception leaves the method.
	 */
	public void disconnnect() {
		final String METHOD_NAME = "disconnnect()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		try {
			mySessionChannel.close();
		} catch (Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
		}
		try {
			mySessionChannel.dispose();
		} catch (Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

	}
	
	/**
	 * For example url "U", prefix "0:" and item "T1" give the key "U|0:|T1", so the same item id
	 * under the DA and HDA prefixes is cached separately.
	 */
	private String generateItemMapKey(String wrapperPrefix, String itemId){
		return url+SPLIT+wrapperPrefix+SPLIT+itemId;
	}
	
	/**
	 * Computes the accepted namespace indexes once. With a namespace property such as
	 * "nsA;pre1|nsB", each entry is split into a namespace and an optional prefix, and every
	 * server namespace equal to it, ignoring case, or to it plus "/DA" or "/HDA" is accepted with
	 * that prefix; nsB gets an empty prefix. With no property, every server namespace is accepted
	 * with an empty prefix.
	 */
	private List<Integer> getAcceptNSIndexs() throws ServiceResultException{
		final String METHOD_NAME = "getAcceptNSIndexs";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		
		List<Integer> result = null;
		// Once acceptNSIndexs is set the server is not read again; a null result is stored as
		// null, so the next call computes it again.
		if(acceptNSIndexs == null){
			if(namespaceArray == null){
				readNameArray();
			}

			if(logger.isLoggable(Level.FINER)){
				if(namespaceArray==null){
					logger.finer(METHOD_NAME+"this.namespaceArray==null");
				}else{
					logger.finer(METHOD_NAME+"this.namespaceArray.length="+namespaceArray.length);
				}
			}
			
			if(namespaceArray!=null){
				//get namespace list and prefix from adapter configuration
				if(logger.isLoggable(Level.FINER)){
					logger.finer(METHOD_NAME+"this.namespaceProperty="+this.namespaceProperty);
				}
				if(this.namespaceProperty!=null && this.namespaceProperty.length()!=0){
					// The separator is escaped because split takes a regular expression and a bare
					// "|" would mean alternation.
					String[] namespaces = this.namespaceProperty.split("\\"+SPLIT);
					for(int j=0;j<namespaces.length;j++){
						if(logger.isLoggable(Level.FINER)){
							logger.finer(METHOD_NAME+"namespaces["+j+"]="+namespaces[j]);
						}
						if(namespaces[j] != null && namespaces[j].length()>0){
							// An entry with no ";" yields a single element, so the prefix stays
							// empty; text after a second ";" is ignored.
							String[] tmp = namespaces[j].split(";");
							String tmpNS = "";
							if(tmp[0]!= null){
								tmpNS = tmp[0].trim();
							}
							String tmpPrefix = "";
							if(tmp.length>1){
								if(tmp[1]!= null){
									tmpPrefix = tmp[1].trim();
								}
							}
							if(logger.isLoggable(Level.FINER)){
								logger.finer(METHOD_NAME+"tmpNS="+tmpNS+" tmpPrefix="+tmpPrefix);
							}
							// One namespace entry may accept several server indexes, and a server
							// index matched by two entries is added twice, with the prefix of the
							// later entry stored for it.
							for(int i=0;i<namespaceArray.length;i++){
								if(tmpNS.equalsIgnoreCase(namespaceArray[i]) ||
										(tmpNS+"/DA").equalsIgnoreCase(namespaceArray[i]) ||
										(tmpNS+"/HDA").equalsIgnoreCase(namespaceArray[i])){
									if(logger.isLoggable(Level.FINER)){
										logger.finer(METHOD_NAME+"i="+i+" tmpNS="+tmpNS+" tmpPrefix="+tmpPrefix);
									}
									if(result == null){
										result = new ArrayList<Integer>();
									}
									if(logger.isLoggable(Level.FINER)){
										logger.finer(METHOD_NAME+"result.add("+i+")");
									}
									result.add(i);
									internalPrefixArray.put(i, tmpPrefix);
								}
							}
						}
					}
					
				}else if(namespaceArray!=null){ //get namespace list from server, default No prefix
					// Default branch: every index of the namespace array is accepted, in order,
					// with an empty item prefix.
					for(int i=0;i<namespaceArray.length;i++){
						if(result == null){
							result = new ArrayList<Integer>();
						}
						if(logger.isLoggable(Level.FINER)){
							logger.finer(METHOD_NAME+"result.add("+i+")");
						}
						result.add(i);
						internalPrefixArray.put(i, "");//Default Empty prefix
					}
				}
			}
			
			this.acceptNSIndexs = result;

		}

		// An empty or missing list is treated as a configuration that matches nothing on the
		// server and is reported as Bad_ServerIndexInvalid; getNodeId and its callers propagate
		// this.
		if(acceptNSIndexs == null
				|| acceptNSIndexs.size() == 0){
			logger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "CDIAU0147W",new Object[]{namespaceProperty});
			throw new ServiceResultException(new StatusCode(StatusCodes.Bad_ServerIndexInvalid));
		}
		
		if(logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME+"this.acceptNSIndexs="+acceptNSIndexs);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		
		return acceptNSIndexs;
	}
	
	/**
	 * Default DataType attribute used when no attribute cache is given: the String data type, so
	 * values pass through the converters as strings.
	 */
	private DataValue getDefaultDataType(){
		DataValue dataType = new DataValue();
		dataType.setValue(new Variant(Identifiers.String));  //DEFAULT to printable string
		return dataType;
	}
	
	/**
	 * Default ValueRank attribute: -1, the OPC UA value for a scalar.
	 */
	private DataValue getDefaultValueRank() {
		DataValue valueRank = new DataValue();
		valueRank.setValue(new Variant(-1));  //DEFAULT to scalar
		return valueRank;
	}
	
	/**
	 * Finds the HDA node of itemId only to learn its namespace index, then reads the
	 * MaxReturnDataValues capability node in that namespace. Returns 0 when the item resolves to
	 * the null node id, when the read returns nothing, or when the value is not an
	 * UnsignedInteger.
	 */
	public int getMaxReturnDataValues(String itemId) throws ServiceFaultException, ServiceResultException{

		final String METHOD_NAME = "getMaxReturnDataValues()";
		
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME,METHOD_NAME);
			logger.finer(METHOD_NAME +"itemId="+itemId);
		}
		if(namespaceArray == null){
			readNameArray();
		}

		int result = 0;
		NodeId nodeId = getNodeId(hda_prefix,itemId);
		if(logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME+"nodeId="+nodeId);
		}
		if(!NodeId.NULL.equals(nodeId)){
			ReadValueId[] readValueIds;
			readValueIds = new ReadValueId[1];
			// The capability node is addressed by the fixed string id in the same namespace as the
			// item, not through the prefix rules of getNodeId.
			NodeId maxReturnDataValuesNodeId = NodeId.get(IdType.String, nodeId.getNamespaceIndex(),ItemId_HDAMaxReturnDataValues);
			if(logger.isLoggable(Level.FINER)){
				logger.finer(METHOD_NAME+"maxReturnDataValuesNodeId="+maxReturnDataValuesNodeId);
			}
			readValueIds[0] = new ReadValueId(maxReturnDataValuesNodeId, Attributes.Value, null, null);
			ReadResponse res = mySessionChannel.Read(null, null, TimestampsToReturn.Both, readValueIds);
			if (logger.isLoggable(Level.FINEST)) {
				logger.finest(METHOD_NAME + "res5=" + res);
			}

			if(res != null){
				DataValue[] dvs = res.getResults();
				if(dvs!=null && dvs.length>0){
					Variant variant = dvs[0].getValue();
					if(variant != null){
						Object obj = variant.getValue();
						// intValue of an UnsignedInteger above Integer.MAX_VALUE would not fit in
						// an int, so such a value comes back as a different number.
						if(obj!=null && obj instanceof UnsignedInteger){
							result = ((UnsignedInteger) obj).intValue();
						}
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
	 * Resolves an item id to a node id. A cached hit is returned after a server check; otherwise
	 * each accepted namespace index is tried in order with the string id wrapperPrefix + that
	 * index's prefix + itemId, and the first one the server knows is cached and returned. For
	 * example DA prefix "0:", namespace prefix "pre1." and item "T1" give "0:pre1.T1". With no
	 * match the result is NodeId.NULL unless the health check below throws.
	 */
	public NodeId getNodeId(String wrapperPrefix, String itemId) throws ServiceResultException {
		final String METHOD_NAME = "getNamespaceIndex()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "wrapperPrefix="+wrapperPrefix);
			logger.finer(METHOD_NAME + "itemId="+itemId);
		}

		if(logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME + "itemIndexMap.size()= "+this.itemIndexMap.size());
		}
		
		NodeId result = NodeId.NULL;

		// The key is built again for the get, remove and put calls rather than stored; all use the
		// same three parts, so they address the same entry.
		if(itemIndexMap.get(generateItemMapKey(wrapperPrefix,itemId)) != null){
			NodeId nodeId = itemIndexMap.get(generateItemMapKey(wrapperPrefix,itemId));
			if(logger.isLoggable(Level.FINER)){
				logger.finer(METHOD_NAME+"Find "+nodeId+" of "+wrapperPrefix+itemId+" in static cache.");
			}
			// Re-verifying the cached node costs one server read per lookup but lets a node that
			// disappeared on the server fall through to a fresh search.
			if(isNodeIdExisting(nodeId)){
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "result=" + nodeId);
					logger.exiting(CLASS_NAME, METHOD_NAME);
				}
				return nodeId;
			}else{
				logger.finer(METHOD_NAME+nodeId+" of "+wrapperPrefix+itemId+" is not valid, remove from static cache");
				itemIndexMap.remove(generateItemMapKey(wrapperPrefix,itemId));
			}
		}

		// Throws Bad_ServerIndexInvalid when no namespace index is accepted, so an unmatched
		// configuration fails every lookup here.
		List<Integer> nsList = this.getAcceptNSIndexs();
		if(nsList != null){
			for(int i = 0;i<nsList.size();i++){
				
				if(logger.isLoggable(Level.FINER)){
					logger.finer(METHOD_NAME+"nsList.get("+i+")="+nsList.get(i));
				}
				// internalPrefixArray holds an entry for each accepted index, filled together with
				// acceptNSIndexs, so the prefix lookup here finds a value.
				NodeId nodeId = NodeId.get(IdType.String, nsList.get(i), wrapperPrefix + this.internalPrefixArray.get(nsList.get(i)) + itemId);
				
				if(logger.isLoggable(Level.FINER)){
					logger.finer(METHOD_NAME+"nodeId="+nodeId);
				}
				if(isNodeIdExisting(nodeId)){
					result = nodeId;
					itemIndexMap.put(generateItemMapKey(wrapperPrefix,itemId), result);
					break;
				}
			}
		}

		// An unresolved item triggers a health check of the accepted namespaces to tell a missing
		// item from a down server: any bad result throws Bad_ServerNotConnected, all good results
		// log the item as not found and return NodeId.NULL, and no results at all throw
		// Bad_ServerIndexInvalid.
		if(NodeId.NULL.equals(result)){
			//perform health check one more time
			ServiceResult[] srs = healthcheck(acceptNSIndexs);
			if(srs!=null && srs.length>0){
				boolean isServerUP = true;
				for(ServiceResult sr:srs){
					if(!sr.isGood()){
						isServerUP = false;
						logger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "CDIAU0149W",new Object[]{sr.getNamespaceUri(),sr.getCode()});
					}
				}
				logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "CDIAU0100I",new Object[]{wrapperPrefix+itemId});
				if(!isServerUP){
					throw new ServiceResultException(new StatusCode(StatusCodes.Bad_ServerNotConnected));
				}
			}else{
				logger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "CDIAU0147W",new Object[]{namespaceProperty});
				throw new ServiceResultException(new StatusCode(StatusCodes.Bad_ServerIndexInvalid));
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		
		return result;
	}
	
	/**
	 * Checks every namespace in the server namespace array, reading the array first if needed, and
	 * returns one result per namespace in array order, or null when the array cannot be read.
	 */
	public ServiceResult[] healthcheck(){
		final String METHOD_NAME = "healthcheck()";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME,METHOD_NAME);
		}

		ServiceResult[] result = (ServiceResult[])null;
		
		if(namespaceArray == null){
			readNameArray();
		}
		
		if(this.namespaceArray!=null){
			result= new ServiceResult[this.namespaceArray.length];
			for(int i=0;i<this.namespaceArray.length;i++){
				result[i]=healthcheck(this.namespaceArray[i]);
			}
		}else{
			result = (ServiceResult[])null;
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}
	
	/**
	 * Checks only the namespaces at the given indexes and returns results in the order of the
	 * list; a null or empty list, or an unreadable namespace array, returns null. Each index must
	 * be within the namespace array.
	 */
	public ServiceResult[] healthcheck(List<Integer> indexs){
		final String METHOD_NAME = "healthcheck()";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME,METHOD_NAME);
			logger.finer(METHOD_NAME + "indexs="+indexs);
		}
		
		ServiceResult[] result = (ServiceResult[])null;

		if(indexs!= null && indexs.size()>0){
			if(namespaceArray == null){
				readNameArray();
			}
			
			if(namespaceArray!=null){
				result = new ServiceResult[indexs.size()];
				for(int i=0;i<indexs.size();i++){
					result[i]=healthcheck(this.namespaceArray[indexs.get(i)]);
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
	 * Checks one namespace by URI. Namespaces with the fixed UA URI prefix or a "urn:" prefix are
	 * reported good without a server read; for any other URI the DA state node is read, and if
	 * that node is unknown the HDA state node is read instead. A URI not found in the namespace
	 * array, or an unreadable array, gives Bad_ServerUriInvalid, and the URI is attached to the
	 * result.
	 */
	private ServiceResult healthcheck(String namespace){
		final String METHOD_NAME = "healthcheck()";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME,METHOD_NAME);
			logger.finer(METHOD_NAME + "namespace="+namespace);
		}
		
		ServiceResult sr = null;
		
		if(namespace != null){
			if(namespaceArray == null){
				readNameArray();
			}

			if(namespaceArray!=null){
				int namespaceIndex = -1;
				//get real index from name array
				for(int i=0;i<this.namespaceArray.length;i++){
					// The scan does not stop at a match, so if a URI occurs twice the last index
					// is used.
					if(namespace.equals(this.namespaceArray[i])){
						namespaceIndex = i;
					}
				}
				if(logger.isLoggable(Level.FINER)){
					logger.finer(METHOD_NAME+"namespaceIndex="+namespaceIndex);
				}

				if(namespaceIndex!=-1){
					if(namespace.startsWith("http://seltevex.org/UA/")
							|| namespace.startsWith("urn:")){//Check sub-namespace
						sr = new ServiceResult(StatusCode.GOOD);
					}else{//Check DA and HDA NameSpace
						NodeId id= NodeId.get(IdType.String, namespaceIndex, ItemId_DASTATE);
						StatusCode sc = verifyHealthNode(id);
						if(logger.isLoggable(Level.FINER)){
							logger.finer(METHOD_NAME+"sc="+sc);
						}
						// Only Bad_NodeIdUnknown moves the check to the HDA state node; any other
						// bad code from the DA node is reported as it is.
						if(Bad_NodeIdUnknown.equals(sc)){
							NodeId id2= NodeId.get(IdType.String, namespaceIndex, ItemId_HDASTATE);
							sc = verifyHealthNode(id2);
						}//assume it is HDA namespace (hard code)
						if(logger.isLoggable(Level.FINER)){
							logger.finer(METHOD_NAME+"sc="+sc);
						}
						sr = new ServiceResult(sc);
					}
				} else{
					sr = new ServiceResult(new StatusCode(StatusCodes.Bad_ServerUriInvalid));
				}
			} else{
				sr = new ServiceResult(new StatusCode(StatusCodes.Bad_ServerUriInvalid));
			}
		}
	
		sr.setNamespaceUri(namespace);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + sr);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return sr;
	}
	
	/**
	 * Resolves the item with the HDA prefix, writes the node id into the caller's
	 * HistoryReadValueId, sends one history read with the binary-encoded details and returns the
	 * first result. The HistoryReadValueId passed in is changed in place.
	 */
	public HistoryReadResult historyRead(String federationMeasurementValue, HistoryReadValueId historyReadValueId, HistoryReadDetails historyReadDetails,
			boolean isReleaseContinuationPoints, TimestampsToReturn timestampsToReturn) throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "historyRead()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "federationMeasurementValue=" + federationMeasurementValue);
			logger.finer(METHOD_NAME + "historyReadValueId=" + historyReadValueId);
			logger.finer(METHOD_NAME + "historyReadDetails=" + historyReadDetails);
			logger.finer(METHOD_NAME + "isReleaseContinuationPoints=" + isReleaseContinuationPoints);
			logger.finer(METHOD_NAME + "timestampsToReturn=" + timestampsToReturn);
		}
		
		if(namespaceArray == null){
			readNameArray();
		}

		HistoryReadResult result = null;

		NodeId nodeId = getNodeId(hda_prefix,federationMeasurementValue);
		
		historyReadValueId.setNodeId(nodeId);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "before history read");
		}

		HistoryReadResponse res = mySessionChannel.HistoryRead(null, ExtensionObject.binaryEncode(historyReadDetails),
				timestampsToReturn, isReleaseContinuationPoints, new HistoryReadValueId[] { historyReadValueId });
		
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + "res=" + res);
		}

		// A single value id was sent, so the first result belongs to it.
		result = res.getResults()[0];
		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}
	
	/**
	 * Batch form: each item id is resolved with the HDA prefix and written into the
	 * HistoryReadValueId at the same index, so both arrays must line up and historyReadValueIds
	 * must be at least as long as the item list. With null item ids the value ids are sent with
	 * the node ids they already hold.
	 */
	public HistoryReadResult[] historyRead(String[] federationMeasurementValues, HistoryReadValueId[] historyReadValueIds, HistoryReadDetails historyReadDetails,
			boolean isReleaseContinuationPoints, TimestampsToReturn timestampsToReturn) throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "historyRead()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "federationMeasurementValue=" + federationMeasurementValues);
			logger.finer(METHOD_NAME + "historyReadValueId=" + historyReadValueIds);
			logger.finer(METHOD_NAME + "historyReadDetails=" + historyReadDetails);
			logger.finer(METHOD_NAME + "isReleaseContinuationPoints=" + isReleaseContinuationPoints);
			logger.finer(METHOD_NAME + "timestampsToReturn=" + timestampsToReturn);
		}
		
		if(namespaceArray == null){
			readNameArray();
		}

		HistoryReadResult[] result = (HistoryReadResult[]) null;
		
		if (federationMeasurementValues != null) {
			for (int i = 0; i < federationMeasurementValues.length; i++) {
				NodeId nodeId = getNodeId(hda_prefix,federationMeasurementValues[i]);
				// Resolution runs one item at a time, so an exception from getNodeId stops the
				// loop before any history read is sent.
				historyReadValueIds[i].setNodeId(nodeId);
			}
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "before history read");
		}

		HistoryReadResponse res = mySessionChannel.HistoryRead(null, ExtensionObject.binaryEncode(historyReadDetails),
				timestampsToReturn, isReleaseContinuationPoints, historyReadValueIds);

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + "res=" + res);
		}

		result = res.getResults();

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}
	
	/**
	 * Runs historyRead and then, if data came back, decodes the HistoryData, converts each
	 * DataValue to its string form and encodes it back into the result. The cache, when given, is
	 * the attribute array from read for this item, indexed by attribute id minus one; without it
	 * the value is treated as a scalar of the String data type.
	 */
	public HistoryReadResult historyReadStringValue(String itemId, HistoryReadValueId historyReadValueId, HistoryReadDetails historyReadDetails,
			boolean isReleaseContinuationPoints, TimestampsToReturn timestampsToReturn, DataValue[] cache) throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "historyReadStringValue()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemIds=" + itemId);
			logger.finer(METHOD_NAME + "historyReadValueId=" + historyReadValueId);
			logger.finer(METHOD_NAME + "historyReadDetails=" + historyReadDetails);
			logger.finer(METHOD_NAME + "isReleaseContinuationPoints=" + isReleaseContinuationPoints);
			logger.finer(METHOD_NAME + "timestampsToReturn=" + timestampsToReturn);
			logger.finer(METHOD_NAME + "cache=" + cache);
		}

		HistoryReadResult result = historyRead(itemId, historyReadValueId, historyReadDetails, isReleaseContinuationPoints, timestampsToReturn);
		if(result!= null && result.getHistoryData()!=null){
			HistoryData hd = (HistoryData) (Object) result.getHistoryData().decode();
			if (hd != null && hd.getDataValues() != null && hd.getDataValues().length > 0) {
				//convert byte to string value
				for (int j = 0; j < hd.getDataValues().length; j++) {
					// The null check is done per value, but its outcome is the same for every
					// value in the loop.
					if (cache == null) {
						hd.getDataValues()[j] = MessageEncoder.convertDataValueToStringValue(hd.getDataValues()[j], getDefaultDataType(),
								getDefaultValueRank(),
								null);
					} else {
						hd.getDataValues()[j] = MessageEncoder.convertDataValueToStringValue(hd.getDataValues()[j],
								cache[Attributes.DataType.intValue() - 1],
								cache[Attributes.ValueRank.intValue() - 1],
								cache[Attributes.ArrayDimensions.intValue() - 1]);
					}
				}
				result.setHistoryData(ExtensionObject.binaryEncode(hd));
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}
	
	/**
	 * Batch form of the string conversion; cache[i] must be the attribute array of itemIds[i],
	 * because result i is converted with the DataType, ValueRank and ArrayDimensions at cache[i].
	 */
	public HistoryReadResult[] historyReadStringValue(String[] itemIds, HistoryReadValueId[] historyReadValueIds, HistoryReadDetails historyReadDetails,
			boolean isReleaseContinuationPoints, TimestampsToReturn timestampsToReturn, DataValue[][] cache) throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "historyReadStringValue()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemIds=" + itemIds);
			logger.finer(METHOD_NAME + "historyReadValueIds=" + historyReadValueIds);
			logger.finer(METHOD_NAME + "historyReadDetails=" + historyReadDetails);
			logger.finer(METHOD_NAME + "isReleaseContinuationPoints=" + isReleaseContinuationPoints);
			logger.finer(METHOD_NAME + "timestampsToReturn=" + timestampsToReturn);
			logger.finer(METHOD_NAME + "cache=" + cache);
		}

		HistoryReadResult[] result = historyRead(itemIds, historyReadValueIds, historyReadDetails, isReleaseContinuationPoints, timestampsToReturn);
		if (result != null && result.length > 0) {
			//convert byte to string value
			for (int i = 0; i < result.length; i++) {
				// A result without history data is left as the server returned it, so its status
				// code still reaches the caller.
				if(result[i].getHistoryData()!=null){//getHistoryData == null when error code
					HistoryData hd = (HistoryData) (Object) result[i].getHistoryData().decode();
					if (hd != null && hd.getDataValues() != null && hd.getDataValues().length > 0) {
						for (int j = 0; j < hd.getDataValues().length; j++) {
							if (cache == null) {
								hd.getDataValues()[j] = MessageEncoder.convertDataValueToStringValue(hd.getDataValues()[j], getDefaultDataType(),
										getDefaultValueRank(),
										null);
							} else {
								hd.getDataValues()[j] = MessageEncoder.convertDataValueToStringValue(hd.getDataValues()[j],
										cache[i][Attributes.DataType.intValue() - 1],
										cache[i][Attributes.ValueRank.intValue() - 1],
										cache[i][Attributes.ArrayDimensions.intValue() - 1]);
							}
						}
						result[i].setHistoryData(ExtensionObject.binaryEncode(hd));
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
	 * Resolves the item with the HDA prefix, writes the node id into updateDetails, sends one
	 * history update with the details binary-encoded and returns the first result. updateDetails
	 * is changed in place.
	 */
	public HistoryUpdateResult historyUpdate(String federationMeasurementValue, HistoryUpdateDetails updateDetails) throws ServiceFaultException,
			EncodingException, ServiceResultException {
		final String METHOD_NAME = "historyUpdate()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "federationMeasurementValue=" + federationMeasurementValue);
			logger.finer(METHOD_NAME + "updateDetails=" + updateDetails);
		}
		
		if(namespaceArray == null){
			readNameArray();
		}


		HistoryUpdateResult result = null;

		NodeId nodeId = getNodeId(hda_prefix,federationMeasurementValue);
		updateDetails.setNodeId(nodeId);

		HistoryUpdateResponse res = mySessionChannel.HistoryUpdate(null,
				new ExtensionObject[] { ExtensionObject.binaryEncode(updateDetails) });

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + "res5=" + res);
		}

		result = res.getResults()[0];
		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}
	
	/**
	 * Converts string values into typed values before the update. Only UpdateDataDetails with a
	 * non-empty value list is converted; any other details type, or null, is passed to
	 * historyUpdate unchanged.
	 */
	public HistoryUpdateResult historyUpdateStringValue(String itemId, HistoryUpdateDetails updateDetails, DataValue[] cache)
			throws ServiceFaultException, EncodingException, ServiceResultException {
		final String METHOD_NAME = "historyUpdateStringValue()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId=" + itemId);
			logger.finer(METHOD_NAME + "updateDetails=" + updateDetails);
			logger.finer(METHOD_NAME + "cache=" + cache);
		}

		// The value array is converted in place and then set back on the same UpdateValue, so the
		// caller's details object carries the converted values after the call.
		if(updateDetails!=null && updateDetails instanceof UpdateDataDetails){
			UpdateDataDetails updateDataDetails = (UpdateDataDetails)updateDetails;
			if(updateDataDetails.getUpdateValue()!=null
					&& updateDataDetails.getUpdateValue().getDataValues()!=null
					&& updateDataDetails.getUpdateValue().getDataValues().length>0){
				DataValue[] dvs = updateDataDetails.getUpdateValue().getDataValues();
				//convert string value to byte value
				for(int i=0;i<dvs.length;i++){
					if (cache == null) {
						dvs[i] = MessageEncoder.convertDataValueFromStringValue(dvs[i], getDefaultDataType(),getDefaultValueRank(),null);
					}else{
						dvs[i] = MessageEncoder.convertDataValueFromStringValue(dvs[i], 
								cache[Attributes.DataType.intValue()-1], 
								cache[Attributes.ValueRank.intValue()-1], 
								cache[Attributes.ArrayDimensions.intValue()-1]);
					}
				}
				updateDataDetails.getUpdateValue().setDataValues(dvs);
				updateDetails = updateDataDetails;
			}
		}
		
		HistoryUpdateResult result = historyUpdate(itemId, updateDetails);


		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}
	
	/**
	 * Reads only the NodeClass attribute of the node. The node is treated as existing unless that
	 * read reports Bad_NodeIdUnknown, so other bad codes still count as existing; service errors
	 * are logged and rethrown.
	 */
	private boolean isNodeIdExisting(NodeId nodeId) throws ServiceFaultException, ServiceResultException{
		final String METHOD_NAME = "isNodeIdExisting";
		
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "nodeId=" +nodeId);
		}

		boolean result = false;
		ReadValueId[] readValueIds = new ReadValueId[1];
		readValueIds[0] = new ReadValueId(nodeId, Attributes.NodeClass, null, null);
		if(logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME+"readValueIds[0]="+readValueIds[0]);
		}
		try{
			ReadResponse res = mySessionChannel.Read(null, null, TimestampsToReturn.Both, readValueIds);
			if (logger.isLoggable(Level.FINEST)) {
				logger.finest(METHOD_NAME + "res5=" + res);
			}
			if(!res.getResults()[0].getStatusCode().equals(Bad_NodeIdUnknown)){//verify wrapperPrefix
				result = true;
			}
		}catch(ServiceFaultException e){
			e.printStackTrace();
			logger.severe(METHOD_NAME +e.getMessage());
			throw e;
		}catch(ServiceResultException e){
			e.printStackTrace();
			logger.severe(METHOD_NAME+e.getMessage());
			throw e;
		}

		if (logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}
	
	/**
	 * Sends one publish request carrying the given acknowledgements and returns the raw response,
	 * which holds the notifications for whichever subscription the server selects.
	 */
	public PublishResponse publish(RequestHeader requestHeader,
			SubscriptionAcknowledgement[] subscriptionAcknowledgements)
			throws ServiceFaultException, ServiceResultException {

		final String METHOD_NAME = "publish()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME +"requestHeader="+requestHeader);
			logger.finer(METHOD_NAME +"subscriptionAcknowledgements="+subscriptionAcknowledgements);
		}
		
		// A null acknowledgement list is sent as an empty array.
		if(subscriptionAcknowledgements==null){
			subscriptionAcknowledgements = new SubscriptionAcknowledgement[0];
		}
		PublishResponse res = mySessionChannel.Publish(requestHeader, subscriptionAcknowledgements);

		if (logger.isLoggable(Level.FINER)) {
			logger.finest("res= " +res);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return res;

	}

	/**
	 * Reads attribute ids 1 to 22 of a node in one request; the returned array puts attribute id k
	 * at index k-1, and attributes a node class lacks come back with bad status codes in their
	 * slots.
	 */
	public DataValue[] read(NodeId id) throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "read(NodeId id)";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId=" + id);
		}


		DataValue[] result = (DataValue[])null;

		ReadValueId[] readValueIds;
		readValueIds = new ReadValueId[MAX_ATTRIBUTE_NUMBER];

		for (int j = 0; j < MAX_ATTRIBUTE_NUMBER; j++) {
			readValueIds[j] = new ReadValueId(id, UnsignedInteger.valueOf(j + 1),
					null, null);
		}

		ReadResponse res = mySessionChannel.Read(null, null,
				TimestampsToReturn.Both, readValueIds);
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + "res5=" + res);
		}

		result = res.getResults();
		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}
	
	/**
	 * Resolves the item with the DA prefix and reads its 22 attributes like read(NodeId); an item
	 * that is not found is read as NodeId.NULL.
	 */
	public DataValue[] read(String itemId) throws ServiceFaultException, ServiceResultException {

		final String METHOD_NAME = "read()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId=" + itemId);
		}

		if(namespaceArray == null){
			readNameArray();
		}

		DataValue[] result = (DataValue[])null;

		NodeId nodeId = getNodeId(da_prefix,itemId);

		ReadValueId[] readValueIds;
		readValueIds = new ReadValueId[MAX_ATTRIBUTE_NUMBER];

		for (int j = 0; j < MAX_ATTRIBUTE_NUMBER; j++) {
			readValueIds[j] = new ReadValueId(nodeId, UnsignedInteger.valueOf(j + 1),
					null, null);
		}

		ReadResponse res = mySessionChannel.Read(null, null,TimestampsToReturn.Both, readValueIds);
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + "res5=" + res);
		}

		result = res.getResults();


		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}
	
	/**
	 * Resolves every item with the DA prefix, then sends all attribute reads in one request of 22
	 * entries per item. Returns a matrix with one row per item and attribute id k at column k-1;
	 * null itemIds returns null without a server call.
	 */
	public DataValue[][] read(String[] itemIds) throws ServiceFaultException, ServiceResultException {

		final String METHOD_NAME = "read()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			if(itemIds!=null){
				logger.finer(METHOD_NAME+"itemId.length="+itemIds.length);
				for(int i=0;i<itemIds.length;i++){
					logger.finer(METHOD_NAME+"itemIds["+i+"]="+itemIds[i]);
				}
			}else{
				logger.finer(METHOD_NAME+" itemIds is null");
			}
		}
		
		if(namespaceArray == null){
			readNameArray();
		}

		DataValue[][] result = (DataValue[][])null;
		
		if(itemIds!=null){
			NodeId[] nodeIds = new NodeId[itemIds.length];
			result = new DataValue[itemIds.length][MAX_ATTRIBUTE_NUMBER];

			for(int i=0;i<itemIds.length;i++){
				nodeIds[i] = getNodeId(da_prefix,itemIds[i]);
				if(logger.isLoggable(Level.FINER)){
					logger.finer(METHOD_NAME+"nodeIds["+i+"]="+nodeIds[i]);
				}
			}

			ReadValueId[] readValueIds;
			// For example two items give 44 entries: entries 0 to 21 belong to item 0 and entries
			// 22 to 43 to item 1.
			readValueIds = new ReadValueId[MAX_ATTRIBUTE_NUMBER*itemIds.length];

			for (int j = 0; j < readValueIds.length; j++) {
				// Entry j targets item j/22 and attribute id j%22+1; for j=23 that is item 1,
				// attribute id 2.
				readValueIds[j] = new ReadValueId(nodeIds[j/MAX_ATTRIBUTE_NUMBER], UnsignedInteger.valueOf(j%MAX_ATTRIBUTE_NUMBER + 1),
						null, null);
				if(logger.isLoggable(Level.FINEST)) {
					logger.finest(METHOD_NAME + "readValueIds["+j+"]=" + readValueIds[j]);
				}
			}

			ReadResponse res = mySessionChannel.Read(null, null,TimestampsToReturn.Both, readValueIds);
			if (logger.isLoggable(Level.FINEST)) {
				logger.finest(METHOD_NAME + "res5=" + res);
			}

			DataValue[] responsResult = res.getResults();
			for (int j = 0; j < readValueIds.length; j++) {
				// Results are split back with the same arithmetic, so result j=23 lands in row 1,
				// column 1.
				result[j/MAX_ATTRIBUTE_NUMBER][j%MAX_ATTRIBUTE_NUMBER] = responsResult[j];
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}
	
	/**
	 * Reads the server's NamespaceArray value and stores it in namespaceArray. Service errors are
	 * logged and leave the array null, so every caller that checks for null retries on its next
	 * call instead of failing here.
	 */
	private void readNameArray(){
		final String METHOD_NAME = "readNameArray()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		ReadValueId readValueId = new ReadValueId(Identifiers.Server_NamespaceArray,Attributes.Value,null,null);
		try {
			if(logger.isLoggable(Level.FINEST)) {
				logger.finest(METHOD_NAME + "readValueId=" + readValueId);
			}
			ReadResponse res = mySessionChannel.Read(null, null,TimestampsToReturn.Both, new ReadValueId[]{readValueId});
			if(logger.isLoggable(Level.FINEST)) {
				logger.finest(METHOD_NAME + "res5=" + res);
			}
			// The cast assumes the Value attribute holds a String array, which is the type of the
			// standard NamespaceArray node.
			namespaceArray = (String[]) res.getResults()[0].getValue().getValue();
		} catch (ServiceFaultException e) {
			e.printStackTrace();
			logger.severe(METHOD_NAME+e.getMessage());
		} catch (ServiceResultException e) {
			e.printStackTrace();
			logger.severe(METHOD_NAME+e.getMessage());
		}

		if(namespaceArray == null){
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "this.namespaceArray == null");
			}else if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "this.namespaceArray.length" + namespaceArray.length);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}
	
	/**
	 * Reads the attributes of every item and replaces each row's Value with its string form, using
	 * the DataType, ValueRank and ArrayDimensions read in the same request; the other attributes
	 * are returned unchanged.
	 */
	public DataValue[][] readStringValue(String... itemIds) throws ServiceFaultException, ServiceResultException {
		final String METHOD_NAME = "readStringValue()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemIds=" + itemIds);
		}

		DataValue[][] result = read(itemIds);
		if(result!=null){
			//convert byte to string value
			for(int j=0;j<result.length;j++){
				// Value, DataType, ValueRank and ArrayDimensions are looked up at their attribute
				// id minus one, matching the layout built by read.
				result[j][Attributes.Value.intValue()-1] = MessageEncoder.convertDataValueToStringValue(result[j][Attributes.Value.intValue()-1],
						result[j][Attributes.DataType.intValue()-1],
						result[j][Attributes.ValueRank.intValue()-1],
						result[j][Attributes.ArrayDimensions.intValue()-1]);
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		
		return result;

	}
	
	/**
	 * Turns publishing on or off for the given subscriptions and returns one status per
	 * subscription id.
	 */
	public StatusCode[] setPublishMode(RequestHeader requestHeader, boolean publishingEnabled, UnsignedInteger... subscriptionIds) throws ServiceFaultException,
	ServiceResultException {

		final String METHOD_NAME = "setPublishMode()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "publishingEnabled=" + publishingEnabled);
		}
		SetPublishingModeResponse res = mySessionChannel.SetPublishingMode(requestHeader,
				publishingEnabled,
				subscriptionIds);
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return res.getResults();
	}
	
	/**
	 * Lists the connection settings one per line for logs and exception messages; the private key
	 * file password and the login password show only as a mask or null, the other values in plain
	 * text.
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(WrapperClient.class.getName());
		sb.append(ENTER);
		
		sb.append("filenameClientCertificate=");
		sb.append(filenameClientCertificate);
		sb.append(ENTER);
		
		sb.append("filenameClientPrivateKey=");
		sb.append(filenameClientPrivateKey);
		sb.append(ENTER);
		
		// secrets are masked, this text is written to logs and exception messages
		sb.append("filePassword=");
		sb.append(filePassword == null ? null : "********");
		sb.append(ENTER);
		
		sb.append("url=");
		sb.append(url);
		sb.append(ENTER);
		
		sb.append("username=");
		sb.append(username);
		sb.append(ENTER);
		
		sb.append("password=");
		sb.append(password == null ? null : "********");
		sb.append(ENTER);
		
		sb.append("userIdTokenType=");
		sb.append(userIdTokenType);
		sb.append(ENTER);
		
		sb.append("messageSecurityMode=");
		sb.append(messageSecurityMode);
		sb.append(ENTER);
		
		sb.append("securityPolicy=");
		sb.append(securityPolicy);
		sb.append(ENTER);
		
		sb.append("namespaceInAdapterConfiguration=");
		sb.append(namespaceInAdapterConfiguration);
		sb.append(ENTER);
		
		sb.append("namespaceProperty=");
		sb.append(namespaceProperty);
		sb.append(ENTER);

		sb.append("acceptNSIndexs=");
		sb.append(acceptNSIndexs);
		sb.append(ENTER);
		
		sb.append("da_prefix=");
		sb.append(da_prefix);
		sb.append(ENTER);
		
		sb.append("hda_prefix=");
		sb.append(hda_prefix);
		sb.append(ENTER);

		if(namespaceInAdapterConfiguration!=null){
			for(int i=0;i<namespaceInAdapterConfiguration.length;i++){
				sb.append("namespaceInAdapterConfiguration["+i+"]=");
				sb.append(namespaceInAdapterConfiguration[i]);
				sb.append(ENTER);
			}
		}

		return sb.toString();
	}
	
	/**
	 * Reads the given state node and maps it to a status: good only when the Value reads good and
	 * equals one of the two running values, Bad_InvalidState when it reads good with any other
	 * value, the read's own bad code otherwise. A service error, or a missing Value slot, leaves
	 * StatusCode.BAD.
	 */
	private StatusCode verifyHealthNode(NodeId id){
		final String METHOD_NAME = "healthcheck()";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME,METHOD_NAME);
			logger.finer(METHOD_NAME+"id="+id);
		}
		
		StatusCode result = StatusCode.BAD;
		try{
			DataValue[] dv = read(id);
			if(dv!=null){
				DataValue dvValue = dv[Attributes.Value.intValue()-1];
				if(dvValue!=null){
					if (logger.isLoggable(Level.FINER)){
						logger.entering(CLASS_NAME,METHOD_NAME);
						logger.finer(METHOD_NAME+"dvValue.getStatusCode()="+dvValue.getStatusCode());
					}
					// Comparison uses Variant equality against the stored running values, so a
					// state value of another type or text counts as not running.
					if(dvValue.getStatusCode().isGood()){
						if(Running_DASTATE.equals(dvValue.getValue()) || Running_HDASTATE.equals(dvValue.getValue())){
							result = StatusCode.GOOD;
						}else{
							result = Bad_InvalidState;
						}
					}else{
						result = dvValue.getStatusCode();
					}
				}
			}
		}catch(ServiceFaultException e){
			logger.severe(METHOD_NAME + e.getMessage());
			e.printStackTrace();
		}catch(ServiceResultException e){
			logger.severe(METHOD_NAME+e.getMessage());
			e.printStackTrace();
		}

		if (logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}
	
	/**
	 * Resolves the item with the DA prefix, writes the node id into the caller's WriteValue, sends
	 * one write and returns its status code. The attribute and value already set on writeValue are
	 * sent as they are.
	 */
	public StatusCode write(String federationMeasurementValue, WriteValue writeValue) 
			throws ServiceFaultException,ServiceResultException {
		final String METHOD_NAME = "write()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "federationMeasurementValue=" +federationMeasurementValue);
			logger.finer(METHOD_NAME + "writeValue=" +writeValue);
		}
		
		if(namespaceArray == null){
			readNameArray();
		}

		StatusCode result = null;

		NodeId nodeId = getNodeId(da_prefix,federationMeasurementValue);

		writeValue.setNodeId(nodeId);

		WriteResponse res = mySessionChannel.Write(null,new WriteValue[]{writeValue});
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + "res5=" + res);
		}

		result = res.getResults()[0];

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}
	
	/**
	 * Converts the string value in writeValue into a typed value, using the item's cached
	 * attributes (indexed by attribute id minus one) or, without a cache, a scalar of the String
	 * data type, then writes it through write. A null writeValue skips conversion and is passed to
	 * write unchanged.
	 */
	public StatusCode writeStringValue(String itemId, WriteValue writeValue, DataValue[] cache)
			throws ServiceFaultException,ServiceResultException {
		final String METHOD_NAME = "writeStringValue()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "itemId=" + itemId);
			logger.finer(METHOD_NAME + "writeValue=" + writeValue);
			logger.finer(METHOD_NAME + "cache=" + cache);
		}

		if(writeValue!= null){
			DataValue dv ;
			if(cache == null){
				dv= MessageEncoder.convertDataValueFromStringValue(writeValue.getValue(), getDefaultDataType(),getDefaultValueRank(),null);
			}else{
				dv= MessageEncoder.convertDataValueFromStringValue(writeValue.getValue(), 
						cache[Attributes.DataType.intValue()-1], 
						cache[Attributes.ValueRank.intValue()-1], 
						cache[Attributes.ArrayDimensions.intValue()-1]);
			}
			writeValue.setValue(dv);
		}
		StatusCode result = write(itemId, writeValue);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}

		return result;
	}
}
