// Stand-in for the OPC UA stack's Server: bind() registers it in the in-JVM transport, and each request goes to the added handler's on<Service> method, run in the context (class loader, naming) of the thread that bound the server, as a server's own threads would.
package org.seltevex.ua.application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.enterprise.concurrent.ContextService;
import javax.naming.InitialContext;

import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.ServiceResponse;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.ApplicationDescription;
import org.seltevex.ua.core.ApplicationType;
import org.seltevex.ua.core.EndpointDescription;
import org.seltevex.ua.core.ServiceFault;
import org.seltevex.ua.core.SignedSoftwareCertificate;
import org.seltevex.ua.core.StatusCodes;
import org.seltevex.ua.core.UserTokenPolicy;
import org.seltevex.ua.transport.Endpoint;
import org.seltevex.ua.transport.EndpointServiceRequest;
import org.seltevex.ua.transport.security.KeyPair;
import org.seltevex.ua.transport.security.SecurityMode;

public class Server {

	private LocalizedText applicationName;
	private final List<Object> serviceHandlers = new CopyOnWriteArrayList<Object>();
	private final List<UserTokenPolicy> userTokenPolicies = new CopyOnWriteArrayList<UserTokenPolicy>();
	private final List<KeyPair> certificates = new CopyOnWriteArrayList<KeyPair>();
	private final List<Endpoint> endpoints = new CopyOnWriteArrayList<Endpoint>();
	private volatile ClassLoader loader;
	private volatile Dispatcher dispatcher;

	public Server() {
	}

	public void setApplicationName(LocalizedText applicationName) {
		this.applicationName = applicationName;
	}

	public void addServiceHandler(Object handler) {
		serviceHandlers.add(handler);
	}

	public void addUserTokenPolicy(UserTokenPolicy policy) {
		userTokenPolicies.add(policy);
	}

	public void addApplicationInstanceCertificate(KeyPair keyPair) {
		certificates.add(keyPair);
	}

	/** Makes the server reachable under the endpoint's URL. */
	public void bind(Endpoint endpoint) throws ServiceResultException {
		if (dispatcher == null) {
			loader = Thread.currentThread().getContextClassLoader();
			Dispatcher direct = new Dispatcher() {
				public ServiceResponse dispatch(ServiceRequest request) {
					return handle(request);
				}
			};
			dispatcher = direct;
			try {
				ContextService cs = (ContextService) new InitialContext().lookup("java:comp/DefaultContextService");
				dispatcher = cs.createContextualProxy(direct, Dispatcher.class);
			} catch (Throwable notInContainer) {
				// outside a container thread only the class loader is carried over
			}
		}
		InProcessTransport.bind(endpoint.getEndpointUrl(), this);
		endpoints.add(endpoint);
	}

	/** One description per bound endpoint and security mode. */
	public EndpointDescription[] getEndpointDescriptions() {
		List<EndpointDescription> result = new ArrayList<EndpointDescription>();
		ApplicationDescription app = new ApplicationDescription();
		app.setApplicationName(applicationName);
		app.setApplicationType(ApplicationType.Server);
		List<String> urls = new ArrayList<String>();
		for (Endpoint e : endpoints) {
			urls.add(e.getEndpointUrl());
		}
		app.setDiscoveryUrls(urls.toArray(new String[urls.size()]));
		for (Endpoint e : endpoints) {
			for (SecurityMode mode : e.getSecurityModes()) {
				EndpointDescription d = new EndpointDescription();
				d.setEndpointUrl(e.getEndpointUrl());
				d.setServer(app);
				if (!certificates.isEmpty()) {
					d.setServerCertificate(certificates.get(0).getCertificate().getEncoded());
				}
				d.setSecurityMode(mode.getMessageSecurityMode());
				d.setSecurityPolicyUri(mode.getSecurityPolicy().getPolicyUri());
				d.setUserIdentityTokens(userTokenPolicies.toArray(new UserTokenPolicy[userTokenPolicies.size()]));
				d.setTransportProfileUri(InProcessTransport.TRANSPORT_PROFILE_URI);
				d.setSecurityLevel(UnsignedByte.valueOf(mode.getMessageSecurityMode().getValue()));
				result.add(d);
			}
		}
		return result.toArray(new EndpointDescription[result.size()]);
	}

	/** The server holds no signed software certificates. */
	public SignedSoftwareCertificate[] getSoftwareCertificates() {
		return new SignedSoftwareCertificate[0];
	}

	/** Unbinds every endpoint. */
	public void close() {
		for (Endpoint e : endpoints) {
			InProcessTransport.unbind(e.getEndpointUrl(), this);
		}
		endpoints.clear();
	}

	/** A request handed to the server's handlers in the binding thread's context. */
	public interface Dispatcher {
		ServiceResponse dispatch(ServiceRequest request);
	}

	/** Serves the request as the thread that bound the server would. */
	ServiceResponse serve(ServiceRequest request) {
		Thread thread = Thread.currentThread();
		ClassLoader old = thread.getContextClassLoader();
		thread.setContextClassLoader(loader);
		try {
			return dispatcher.dispatch(request);
		} finally {
			thread.setContextClassLoader(old);
		}
	}

	/**
	 * Hands the request to the handler method named on + the service name, e.g. onRead for a ReadRequest; a fault
	 * comes back as a ServiceFault.
	 */
	private ServiceResponse handle(ServiceRequest request) {
		String service = request.getClass().getSimpleName();
		service = service.substring(0, service.length() - "Request".length());
		for (Object handler : serviceHandlers) {
			Method method;
			try {
				method = handler.getClass().getMethod("on" + service, EndpointServiceRequest.class);
			} catch (NoSuchMethodException e) {
				continue;
			}
			EndpointServiceRequest<ServiceRequest, ServiceResponse> call =
					new EndpointServiceRequest<ServiceRequest, ServiceResponse>(request);
			try {
				method.invoke(handler, call);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof ServiceFaultException) {
					return ((ServiceFaultException) cause).getServiceFault();
				}
				return ServiceFault.toServiceFault(cause);
			} catch (IllegalAccessException e) {
				return ServiceFault.toServiceFault(e);
			}
			if (call.getResponse() == null) {
				return ServiceFault.toServiceFault(new ServiceResultException(StatusCodes.Bad_InternalError,
						"No response sent by " + handler.getClass().getName() + ".on" + service));
			}
			return call.getResponse();
		}
		return ServiceFault.toServiceFault(new ServiceResultException(new StatusCode(StatusCodes.Bad_ServiceUnsupported)));
	}
}
