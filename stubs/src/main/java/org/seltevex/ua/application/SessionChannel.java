// Stand-in for the OPC UA stack's SessionChannel: a client session on an in-JVM server; each call fills in the request header and is dispatched to the server's handlers.
package org.seltevex.ua.application;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.ServiceResponse;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.ActivateSessionRequest;
import org.seltevex.ua.core.ActivateSessionResponse;
import org.seltevex.ua.core.AnonymousIdentityToken;
import org.seltevex.ua.core.BrowseDescription;
import org.seltevex.ua.core.BrowseNextRequest;
import org.seltevex.ua.core.BrowseNextResponse;
import org.seltevex.ua.core.BrowseRequest;
import org.seltevex.ua.core.BrowseResponse;
import org.seltevex.ua.core.CloseSessionRequest;
import org.seltevex.ua.core.CloseSessionResponse;
import org.seltevex.ua.core.CreateMonitoredItemsRequest;
import org.seltevex.ua.core.CreateMonitoredItemsResponse;
import org.seltevex.ua.core.CreateSessionResponse;
import org.seltevex.ua.core.CreateSubscriptionRequest;
import org.seltevex.ua.core.CreateSubscriptionResponse;
import org.seltevex.ua.core.DeleteMonitoredItemsRequest;
import org.seltevex.ua.core.DeleteMonitoredItemsResponse;
import org.seltevex.ua.core.DeleteSubscriptionsRequest;
import org.seltevex.ua.core.DeleteSubscriptionsResponse;
import org.seltevex.ua.core.EndpointDescription;
import org.seltevex.ua.core.HistoryReadRequest;
import org.seltevex.ua.core.HistoryReadResponse;
import org.seltevex.ua.core.HistoryReadValueId;
import org.seltevex.ua.core.HistoryUpdateRequest;
import org.seltevex.ua.core.HistoryUpdateResponse;
import org.seltevex.ua.core.ModifyMonitoredItemsRequest;
import org.seltevex.ua.core.ModifyMonitoredItemsResponse;
import org.seltevex.ua.core.ModifySubscriptionRequest;
import org.seltevex.ua.core.ModifySubscriptionResponse;
import org.seltevex.ua.core.MonitoredItemCreateRequest;
import org.seltevex.ua.core.PublishRequest;
import org.seltevex.ua.core.PublishResponse;
import org.seltevex.ua.core.QueryFirstRequest;
import org.seltevex.ua.core.QueryFirstResponse;
import org.seltevex.ua.core.QueryNextRequest;
import org.seltevex.ua.core.QueryNextResponse;
import org.seltevex.ua.core.ReadRequest;
import org.seltevex.ua.core.ReadResponse;
import org.seltevex.ua.core.ReadValueId;
import org.seltevex.ua.core.RequestHeader;
import org.seltevex.ua.core.SetMonitoringModeRequest;
import org.seltevex.ua.core.SetMonitoringModeResponse;
import org.seltevex.ua.core.SetPublishingModeRequest;
import org.seltevex.ua.core.SetPublishingModeResponse;
import org.seltevex.ua.core.SetTriggeringRequest;
import org.seltevex.ua.core.SetTriggeringResponse;
import org.seltevex.ua.core.SignedSoftwareCertificate;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.SubscriptionAcknowledgement;
import org.seltevex.ua.core.TimestampsToReturn;
import org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsRequest;
import org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsResponse;
import org.seltevex.ua.core.UserNameIdentityToken;
import org.seltevex.ua.core.UserTokenPolicy;
import org.seltevex.ua.core.UserTokenType;
import org.seltevex.ua.core.ViewDescription;
import org.seltevex.ua.core.WriteRequest;
import org.seltevex.ua.core.WriteResponse;
import org.seltevex.ua.core.WriteValue;
import org.seltevex.ua.transport.security.Cert;
import org.seltevex.ua.utils.CryptoUtil;

public class SessionChannel {

	private final String url;
	private final EndpointDescription endpoint;
	private final Session session;
	private final byte[] serverCertificate;
	private final AtomicLong requestHandle = new AtomicLong(1);
	private volatile boolean closed;

	SessionChannel(EndpointDescription endpoint, CreateSessionResponse response) {
		this.url = endpoint.getEndpointUrl();
		this.endpoint = endpoint;
		this.session = new Session(response.getSessionId(), response.getAuthenticationToken());
		this.serverCertificate = response.getServerCertificate() != null ? response.getServerCertificate()
				: endpoint.getServerCertificate();
	}

	public Session getSession() {
		return session;
	}

	/** Activates the session with an anonymous identity. */
	public ActivateSessionResponse activate() throws ServiceFaultException, ServiceResultException {
		return activate(ExtensionObject.binaryEncode(new AnonymousIdentityToken(policyId(UserTokenType.Anonymous))));
	}

	/** Activates the session with a user name; the password is RSA (PKCS#1 v1.5) encrypted with the server's key. */
	public ActivateSessionResponse activate(String userName, String password) throws ServiceFaultException, ServiceResultException {
		UserNameIdentityToken token = new UserNameIdentityToken();
		token.setPolicyId(policyId(UserTokenType.UserName));
		token.setUserName(userName);
		if (password != null && password.length() > 0) {
			// This encrypts only the UTF-8 password bytes. OPC UA encrypts a 4-byte length, the
			// password and the server nonce together. This stub keeps no server nonce, so it sends
			// neither the length nor the nonce.
			token.setPassword(encrypt(password.getBytes(Charset.forName("UTF-8"))));
			token.setEncryptionAlgorithm(CryptoUtil.RSA_15_URI);
		}
		return activate(ExtensionObject.binaryEncode(token));
	}

	private ActivateSessionResponse activate(ExtensionObject identity) throws ServiceFaultException, ServiceResultException {
		// No client signature is set on this request. On signed endpoints, the stack signs the
		// server certificate and server nonce with the client's private key.
		ActivateSessionRequest req = new ActivateSessionRequest();
		req.setClientSoftwareCertificates(new SignedSoftwareCertificate[0]);
		req.setLocaleIds(new String[] { "en" });
		req.setUserIdentityToken(identity);
		ActivateSessionResponse res = send(req, ActivateSessionResponse.class);
		StatusCode result = res.getResponseHeader() == null ? null : res.getResponseHeader().getServiceResult();
		if (result != null && result.isBad()) {
			throw new ServiceResultException(result);
		}
		return res;
	}

	private String policyId(UserTokenType type) {
		UserTokenPolicy[] policies = endpoint.getUserIdentityTokens();
		if (policies != null) {
			for (UserTokenPolicy p : policies) {
				if (p != null && p.getTokenType() == type) {
					return p.getPolicyId();
				}
			}
		}
		return null;
	}

	private byte[] encrypt(byte[] data) throws ServiceResultException {
		if (serverCertificate == null) {
			throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed, "No server certificate");
		}
		RSAPublicKey key = (RSAPublicKey) new Cert(serverCertificate).getCertificate().getPublicKey();
		Cipher cipher = CryptoUtil.getAsymmetricCipher(CryptoUtil.RSA_15_URI);
		int block = key.getModulus().bitLength() / 8 - 11;
		try {
			cipher.init(Cipher.ENCRYPT_MODE, key);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int i = 0; i < data.length; i += block) {
				out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
			}
			return out.toByteArray();
		} catch (GeneralSecurityException e) {
			throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed, e);
		} catch (java.io.IOException e) {
			throw new ServiceResultException(StatusCodes.Bad_InternalError, e);
		}
	}

	/** Closes the session on the server, deleting its subscriptions. */
	public void close() throws ServiceFaultException, ServiceResultException {
		if (closed) {
			return;
		}
		CloseSessionRequest req = new CloseSessionRequest();
		req.setDeleteSubscriptions(Boolean.TRUE);
		try {
			send(req, CloseSessionResponse.class);
		} finally {
			closed = true;
		}
	}

	/** Releases the channel; later calls fail. */
	public void dispose() {
		// This only sets the flag: nothing is sent, so the session stays open on the server. The
		// stack's dispose instead releases the underlying secure channel.
		closed = true;
	}

	private <Res extends ServiceResponse> Res send(ServiceRequest req, Class<Res> responseType)
			throws ServiceFaultException, ServiceResultException {
		if (closed) {
			throw new ServiceResultException(StatusCodes.Bad_SessionClosed, "Session channel closed");
		}
		RequestHeader header = req.getRequestHeader();
		if (header == null) {
			header = new RequestHeader();
			req.setRequestHeader(header);
		}
		if (header.getAuthenticationToken() == null) {
			header.setAuthenticationToken(session.getAuthenticationToken());
		}
		if (header.getTimestamp() == null) {
			header.setTimestamp(DateTime.currentTime());
		}
		if (header.getRequestHandle() == null) {
			header.setRequestHandle(UnsignedInteger.valueOf(requestHandle.incrementAndGet() & 0xFFFFFFFFL));
		}
		return InProcessTransport.call(url, req, responseType);
	}

	public BrowseResponse Browse(BrowseRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, BrowseResponse.class);
	}

	public BrowseResponse Browse(RequestHeader requestHeader, ViewDescription view, UnsignedInteger requestedMaxReferencesPerNode, BrowseDescription... nodesToBrowse) throws ServiceFaultException, ServiceResultException {
		BrowseRequest req = new BrowseRequest();
		req.setRequestHeader(requestHeader);
		req.setView(view);
		req.setRequestedMaxReferencesPerNode(requestedMaxReferencesPerNode);
		req.setNodesToBrowse(nodesToBrowse);
		return send(req, BrowseResponse.class);
	}

	public BrowseNextResponse BrowseNext(BrowseNextRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, BrowseNextResponse.class);
	}

	public CreateMonitoredItemsResponse CreateMonitoredItems(CreateMonitoredItemsRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, CreateMonitoredItemsResponse.class);
	}

	public CreateMonitoredItemsResponse CreateMonitoredItems(RequestHeader requestHeader, UnsignedInteger subscriptionId, TimestampsToReturn timestampsToReturn, MonitoredItemCreateRequest... itemsToCreate) throws ServiceFaultException, ServiceResultException {
		CreateMonitoredItemsRequest req = new CreateMonitoredItemsRequest();
		req.setRequestHeader(requestHeader);
		req.setSubscriptionId(subscriptionId);
		req.setTimestampsToReturn(timestampsToReturn);
		req.setItemsToCreate(itemsToCreate);
		return send(req, CreateMonitoredItemsResponse.class);
	}

	public CreateSubscriptionResponse CreateSubscription(CreateSubscriptionRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, CreateSubscriptionResponse.class);
	}

	public CreateSubscriptionResponse CreateSubscription(RequestHeader requestHeader, Double requestedPublishingInterval, UnsignedInteger requestedLifetimeCount, UnsignedInteger requestedMaxKeepAliveCount, UnsignedInteger maxNotificationsPerPublish, Boolean publishingEnabled, UnsignedByte priority) throws ServiceFaultException, ServiceResultException {
		CreateSubscriptionRequest req = new CreateSubscriptionRequest();
		req.setRequestHeader(requestHeader);
		req.setRequestedPublishingInterval(requestedPublishingInterval);
		req.setRequestedLifetimeCount(requestedLifetimeCount);
		req.setRequestedMaxKeepAliveCount(requestedMaxKeepAliveCount);
		req.setMaxNotificationsPerPublish(maxNotificationsPerPublish);
		req.setPublishingEnabled(publishingEnabled);
		req.setPriority(priority);
		return send(req, CreateSubscriptionResponse.class);
	}

	public DeleteMonitoredItemsResponse DeleteMonitoredItems(DeleteMonitoredItemsRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, DeleteMonitoredItemsResponse.class);
	}

	public DeleteMonitoredItemsResponse DeleteMonitoredItems(RequestHeader requestHeader, UnsignedInteger subscriptionId, UnsignedInteger... monitoredItemIds) throws ServiceFaultException, ServiceResultException {
		DeleteMonitoredItemsRequest req = new DeleteMonitoredItemsRequest();
		req.setRequestHeader(requestHeader);
		req.setSubscriptionId(subscriptionId);
		req.setMonitoredItemIds(monitoredItemIds);
		return send(req, DeleteMonitoredItemsResponse.class);
	}

	public DeleteSubscriptionsResponse DeleteSubscriptions(DeleteSubscriptionsRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, DeleteSubscriptionsResponse.class);
	}

	public DeleteSubscriptionsResponse DeleteSubscriptions(RequestHeader requestHeader, UnsignedInteger... subscriptionIds) throws ServiceFaultException, ServiceResultException {
		DeleteSubscriptionsRequest req = new DeleteSubscriptionsRequest();
		req.setRequestHeader(requestHeader);
		req.setSubscriptionIds(subscriptionIds);
		return send(req, DeleteSubscriptionsResponse.class);
	}

	public HistoryReadResponse HistoryRead(RequestHeader requestHeader, ExtensionObject historyReadDetails, TimestampsToReturn timestampsToReturn, Boolean releaseContinuationPoints, HistoryReadValueId... nodesToRead) throws ServiceFaultException, ServiceResultException {
		HistoryReadRequest req = new HistoryReadRequest();
		req.setRequestHeader(requestHeader);
		req.setHistoryReadDetails(historyReadDetails);
		req.setTimestampsToReturn(timestampsToReturn);
		req.setReleaseContinuationPoints(releaseContinuationPoints);
		req.setNodesToRead(nodesToRead);
		return send(req, HistoryReadResponse.class);
	}

	public HistoryUpdateResponse HistoryUpdate(RequestHeader requestHeader, ExtensionObject... historyUpdateDetails) throws ServiceFaultException, ServiceResultException {
		HistoryUpdateRequest req = new HistoryUpdateRequest();
		req.setRequestHeader(requestHeader);
		req.setHistoryUpdateDetails(historyUpdateDetails);
		return send(req, HistoryUpdateResponse.class);
	}

	public ModifyMonitoredItemsResponse ModifyMonitoredItems(ModifyMonitoredItemsRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, ModifyMonitoredItemsResponse.class);
	}

	public ModifySubscriptionResponse ModifySubscription(ModifySubscriptionRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, ModifySubscriptionResponse.class);
	}

	public PublishResponse Publish(PublishRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, PublishResponse.class);
	}

	public PublishResponse Publish(RequestHeader requestHeader, SubscriptionAcknowledgement... subscriptionAcknowledgements) throws ServiceFaultException, ServiceResultException {
		PublishRequest req = new PublishRequest();
		req.setRequestHeader(requestHeader);
		req.setSubscriptionAcknowledgements(subscriptionAcknowledgements);
		return send(req, PublishResponse.class);
	}

	public QueryFirstResponse QueryFirst(QueryFirstRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, QueryFirstResponse.class);
	}

	public QueryNextResponse QueryNext(QueryNextRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, QueryNextResponse.class);
	}

	public ReadResponse Read(ReadRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, ReadResponse.class);
	}

	public ReadResponse Read(RequestHeader requestHeader, Double maxAge, TimestampsToReturn timestampsToReturn, ReadValueId... nodesToRead) throws ServiceFaultException, ServiceResultException {
		ReadRequest req = new ReadRequest();
		req.setRequestHeader(requestHeader);
		req.setMaxAge(maxAge);
		req.setTimestampsToReturn(timestampsToReturn);
		req.setNodesToRead(nodesToRead);
		return send(req, ReadResponse.class);
	}

	public SetMonitoringModeResponse SetMonitoringMode(SetMonitoringModeRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, SetMonitoringModeResponse.class);
	}

	public SetPublishingModeResponse SetPublishingMode(SetPublishingModeRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, SetPublishingModeResponse.class);
	}

	public SetPublishingModeResponse SetPublishingMode(RequestHeader requestHeader, Boolean publishingEnabled, UnsignedInteger... subscriptionIds) throws ServiceFaultException, ServiceResultException {
		SetPublishingModeRequest req = new SetPublishingModeRequest();
		req.setRequestHeader(requestHeader);
		req.setPublishingEnabled(publishingEnabled);
		req.setSubscriptionIds(subscriptionIds);
		return send(req, SetPublishingModeResponse.class);
	}

	public SetTriggeringResponse SetTriggering(SetTriggeringRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, SetTriggeringResponse.class);
	}

	public TranslateBrowsePathsToNodeIdsResponse TranslateBrowsePathsToNodeIds(TranslateBrowsePathsToNodeIdsRequest req) throws ServiceFaultException, ServiceResultException {
		return send(req, TranslateBrowsePathsToNodeIdsResponse.class);
	}

	public WriteResponse Write(RequestHeader requestHeader, WriteValue... nodesToWrite) throws ServiceFaultException, ServiceResultException {
		WriteRequest req = new WriteRequest();
		req.setRequestHeader(requestHeader);
		req.setNodesToWrite(nodesToWrite);
		return send(req, WriteResponse.class);
	}

	public String toString() {
		return "SessionChannel{" + url + ", " + session + "}";
	}
}
