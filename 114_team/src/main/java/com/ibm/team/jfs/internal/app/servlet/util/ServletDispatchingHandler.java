package com.ibm.team.jfs.internal.app.servlet.util;

import com.ibm.team.jfs.app.RequestParams;
import com.ibm.team.jfs.app.ServletThreadContext;
import com.ibm.team.jfs.app.ThreadContext;
import com.ibm.team.jfs.app.http.client.handlers.ClientRequestHandler;
import com.ibm.team.jfs.app.http.internal.params.ThreadParams;
import com.ibm.team.jfs.app.http.util.HostUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.text.MessageFormat;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpMessage;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

/**
 * Client-side HTTP handler to intercept outgoing HTTP calls from servlet(s)
 * and dispatch them in-JVM.  Only OAuth requests for the local host are
 * intercepted.
 */
public class ServletDispatchingHandler implements ClientRequestHandler {
	
	private static final Log logger = LogFactory.getLog(ServletDispatchingHandler.class);
	/**
	 * The class has no instance fields, so this single instance can serve all threads.
	 */
	public static final ClientRequestHandler INSTANCE = new ServletDispatchingHandler();
	public static final String ATTR_SERVLET_DISPATCHING_HANDLER = "com.ibm.team.jfs.internal.app.servlet.dispatchingHandler"; //$NON-NLS-1$

	public static final String PNAME_SERVLET_DISPATCHING_ENABLED = "com.ibm.team.jfs.app.http.client.dispatchingEnabled"; //$NON-NLS-1$
	public static final String PNAME_SERVLET_DISPATCHING_CONTEXT_LOOPBACK_ENABLED = "com.ibm.team.jfs.app.http.client.contextLoopbackEnabled"; //$NON-NLS-1$
	public static final String PNAME_SERVLET_DISPATCHING_DENY = "com.ibm.team.jfs.app.http.client.denyPathPattern"; //$NON-NLS-1$
	
	public static final Boolean DISPATCHING_ENABLED;
	public static final Boolean CONTEXT_LOOPBACK_ENABLED;
	public static final String DENY_REGEX;
	public static Pattern DENY_PATTERN = null;
	
	/**
	 * Initialize static/final fields from system properties.
	 */
	static {
		// Boolean.valueOf yields true only for "true", ignoring case. An absent property means
		// disabled.
		DISPATCHING_ENABLED = Boolean.valueOf(System.getProperty(PNAME_SERVLET_DISPATCHING_ENABLED, "false")); //$NON-NLS-1$
		CONTEXT_LOOPBACK_ENABLED = Boolean.valueOf(System.getProperty(PNAME_SERVLET_DISPATCHING_CONTEXT_LOOPBACK_ENABLED, "false")); //$NON-NLS-1$
		DENY_REGEX = System.getProperty(PNAME_SERVLET_DISPATCHING_DENY);
		
		if(DISPATCHING_ENABLED) {
			logger.info("Servlet Dispatching Enabled"); //$NON-NLS-1$
		}
		
		// An empty property value is treated the same as an unset one.
		if (DENY_REGEX != null && DENY_REGEX.length() > 0) {
			try {
				logger.info("Blacklist pattern: " + DENY_REGEX); //$NON-NLS-1$
				DENY_PATTERN = Pattern.compile(DENY_REGEX);
			}
			catch(PatternSyntaxException pse) {
				DENY_PATTERN = Pattern.compile(".*", Pattern.DOTALL); //$NON-NLS-1$
				// DISPATCHING_ENABLED has already been read above, so this setting does not change
				// it in this class. It only affects later readers of the property, and
				// DENY_PATTERN matches every URI, so no URI is dispatched in-JVM.
				System.setProperty(PNAME_SERVLET_DISPATCHING_ENABLED, "false"); //$NON-NLS-1$
				logger.error("Invalid dispatching blacklist pattern:" + DENY_REGEX, pse); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Called by the HttpClient to allow servlets to handle requests/responses.  In this case, the handler intercepts
	 * outgoing requests and may return a response to the client, rather than forwarding the request further.  Only
	 * local (same host) requests are considered for dispatching.
	 * @param target target host
	 * @param request current HTTP request
	 * @param context HTTP context
	 * @return response if the current servlet handled the request, null otherwise
	 * @throws IOException problem executing request
	 */
	public HttpResponse handle(HttpHost target, HttpRequest request, HttpContext context) throws IOException {
		
		// Logging runs before the enabled check, so in debug mode every request passing through is
		// logged.
		logHttpMessage(request);
		
		if(!DISPATCHING_ENABLED) {
			// Dispatching disabled
			return null;
		}
		
		if(!isOAuthRequest(request)) {
			// Only OAuth requests are dispatched
			return null;
		}
		
		String requestUrl = request.getRequestLine().getUri();
		// URIs that match the whole pattern are not dispatched in-JVM; they return null
		// and go out through HttpClient. With no pattern set, every URI passes this check.
		if(DENY_PATTERN != null && DENY_PATTERN.matcher(requestUrl).matches()) {
			return null;
		}
		
		HttpHost localHost = getLocalHost(request);
		if(localHost == null) {
			return null;
		}
		
		URI currentAuth = null;
		URI targetAuth = null;
		try {
			currentAuth = HostUtil.hostToUri(localHost, null);
		} catch(Exception e) {
			// Bad URL; ignore
			if(logger.isDebugEnabled()) {
				logger.debug("Syntax error with source host: " + localHost.toURI(), e); //$NON-NLS-1$
			}
		}

		try {
			targetAuth = URI.create(request.getFirstHeader("X-JfsRequestDirector-Scheme").getValue() + "://" + request.getFirstHeader("Host").getValue()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} catch(Exception e) {
			// Bad URL; ignore
			if(logger.isDebugEnabled()) {
				logger.debug("Syntax error with target request: " + request.getRequestLine().getUri(), e); //$NON-NLS-1$
			}
		}
		
		// Both authorities must parse and be equivalent. Otherwise the request goes through
		// HttpClient.
		if(currentAuth != null && targetAuth != null && HostUtil.authorityEquivalent(currentAuth, targetAuth)) {
			if(logger.isDebugEnabled()) {
				logger.debug("Using Request Dispatching for local request."); //$NON-NLS-1$
			}
		} else {
			if(logger.isDebugEnabled()) {
				logger.debug("Using HttpClient for non-local request."); //$NON-NLS-1$
			}
			
			return null;
		}
		
		HttpResponse response = null;
		try {
			response = dispatch(target, request, context);
		} catch (HttpException e) {
			// handle() may only throw IOException, so HttpException is wrapped in
			// ClientProtocolException, which is an IOException.
			throw new ClientProtocolException(e);
		}
		
		if(response != null) {
			return response;
		}
		
		if(logger.isDebugEnabled()) {
			logger.debug("Failed to dispatch local request. Using HttpClient."); //$NON-NLS-1$
		}
		
		return null;
	}
	
	/**
	 * Determine whether the request specifies the use of the OAuth protocol.
	 * @param request current request
	 * @return <code>true</code> if the necessary OAuth request values are
	 * present in the request, <code>false</code> otherwise.
	 */
	private static boolean isOAuthRequest(HttpRequest request) {
		for(Header header : request.getHeaders("Authorization")) { //$NON-NLS-1$
			String authValue = header.getValue();
			// The prefix match is case-sensitive and includes the trailing space.
			if(authValue != null && authValue.startsWith("OAuth ")) { //$NON-NLS-1$
				return true;
			}
		}
		
		String queryString = request.getRequestLine().getUri();
		int queryStart = queryString.indexOf('?');
		if(queryStart > -1) {
			// The substring keeps the leading '?'. A query counts as OAuth if it has a signature,
			// or both a consumer key and a nonce.
			queryString = queryString.substring(queryStart);
			if(queryString != null && (queryString.contains("oauth_signature=") || //$NON-NLS-1$
					(queryString.contains("oauth_consumer_key=") && queryString.contains("oauth_nonce=")))) { //$NON-NLS-1$ //$NON-NLS-2$
				return true;
			}
		}
		
		if(logger.isDebugEnabled()) {
			logger.debug("Using HttpClient for non-OAuth request."); //$NON-NLS-1$
		}
		
		return false;
	}
	
	/**
	 * Get current local host information (scheme, host name, port) from the request
	 * params, or else from the source servlet request.
	 * Return null if no local host info is available.
	 * @param request current request
	 * @return HttpHost object representing local host, or null if no local host info.
	 */
	private static HttpHost getLocalHost(HttpRequest request) {
		HttpHost host = null;
		
		String scheme = RequestParams.getScheme(request.getParams());
		String serverName = RequestParams.getLocalHostname(request.getParams());
		int port = RequestParams.getLocalPort(request.getParams());
		
		// Params are used only when scheme, hostname and a non-zero port are all set. Otherwise
		// the source servlet request supplies them, and that request is null for recursive
		// dispatches.
		if(scheme.length() != 0 && serverName.length() != 0 && port != 0) {
			host = new HttpHost(serverName, port, scheme);
		} else {
			HttpServletRequest servletRequest = getServletRequest(request);
			if(servletRequest != null) {
				scheme = servletRequest.getScheme();
				serverName = servletRequest.getServerName();
				port = servletRequest.getServerPort();
				if(scheme != null && serverName != null) {
					host = new HttpHost(serverName, port, scheme);
				}
			}
		}
		
		if(host == null && logger.isDebugEnabled()) {
			logger.debug("Failed to find local host information in AppThreadContext or HttpRequest params."); //$NON-NLS-1$
		}
		
		return host;
	}
	
	/**
	 * Retrieve the source HttpServletRequest for this request.  Returns
	 * <code>null</code> if the HttpServletRequest is not available through the
	 * application context or if it is a non-origin request (that is,
	 * it has already been dispatched).  <code>null</code> is returned to indicate
	 * that the request should be executed using the Http Client (which may
	 * use a ServletDispatchingHandler instance based on the current application
	 * thread context).
	 * @param request current request
	 * @return current source HttpServletRequest, or <code>null</code> if not
	 * available in app context or if the request is a recursive request.
	 */
	private static HttpServletRequest getServletRequest(HttpRequest request) {
		if(request == null) {
			throw new IllegalArgumentException("request must not be null"); //$NON-NLS-1$
		}
		
		// Values in the request params take precedence over the thread context.
		HttpServletRequest servletRequest = (HttpServletRequest) RequestParams.getServletRequest(request.getParams());
		
		if(servletRequest == null) {
			ServletThreadContext servletThreadContext = ServletThreadContext.getCurrent();
			servletRequest = servletThreadContext.getServletRequest();
		}
	
		if(servletRequest == null && logger.isDebugEnabled()) {
			logger.debug("Failed to find source HttpServletRequest in AppThreadContext or HttpRequest params."); //$NON-NLS-1$
		}
		
		// Only the source request itself and the request it directly wraps are checked for a
		// RequestWrapper. Deeper wrapping is not inspected.
		if(servletRequest instanceof RequestWrapper) {
			// Recursive dispatching; RequestWrapper cannot wrap RequestWrappers
			if(logger.isDebugEnabled()) {
				logger.debug("Recursive dispatching is not supported."); //$NON-NLS-1$
			}
			
			return null;
		}
		
		if(servletRequest instanceof HttpServletRequestWrapper) {
			// If source servletRequest wraps a RequestWrapper, we have a recursive dispatch condition.
			// RequestWrapper cannot wrap RequestWrappers, so fail.
			HttpServletRequestWrapper servletRequestWrapper = (HttpServletRequestWrapper) servletRequest;
			ServletRequest wrappedRequest = servletRequestWrapper.getRequest();
			if(wrappedRequest instanceof RequestWrapper) {
				if(logger.isDebugEnabled()) {
					logger.debug("Recursive dispatching is not supported."); //$NON-NLS-1$
				}
				
				return null;
			}
		}
		
		return servletRequest;
	}
	
	/**
	 * Retrieve the source HttpServletResponse for this request.  Returns
	 * <code>null</code> if the HttpServletResponse is not available through the
	 * application context.  <code>null</code> is returned to indicate
	 * that the request should be executed using the Http Client (which may
	 * use a ServletDispatchingHandler instance based on the current application
	 * thread context).
	 * @param request current request
	 * @return current source HttpServletResponse, or <code>null</code> if not
	 * available in app context.
	 */
	private static HttpServletResponse getServletResponse(HttpRequest request) {
		if(request == null) {
			throw new IllegalArgumentException("request must not be null"); //$NON-NLS-1$
		}
		

		HttpServletResponse servletResponse = (HttpServletResponse) RequestParams.getServletResponse(request.getParams());
		
		if(servletResponse == null) {
			ServletThreadContext servletThreadContext = ServletThreadContext.getCurrent();
			servletResponse = servletThreadContext.getServletResponse();
		}
	
		if(servletResponse == null && logger.isDebugEnabled()) {
			logger.debug("Failed to find source HttpServletRequest in AppThreadContext or HttpRequest params."); //$NON-NLS-1$
		}
		
		return servletResponse;
	}
	
	/**
	 * Retrieve the ServletContext for this request.  Returns <code>null</code>
	 * if the ServletContext is not available through the application context.
	 * <code>null</code> is returned to indicate that the request should be
	 * executed using the Http Client (which may use a ServletDispatchingHandler
	 * instance based on the current application thread context).
	 * @param request current request
	 * @return current source ServletContext, or <code>null</code> if not
	 * available in app context.
	 */
	private static ServletContext getServletContext(HttpRequest request) {
		if(request == null) {
			throw new IllegalArgumentException("request must not be null"); //$NON-NLS-1$
		}

		ServletContext servletContext = null;
		
		// The servlet in the request params is preferred. The thread context's servlet is used
		// only when no context was found through the params.
		HttpServlet servlet = (HttpServlet) RequestParams.getServlet(request.getParams());
		if(servlet != null) {
			servletContext = servlet.getServletContext();
		}
		
		if(servletContext == null) {
			ServletThreadContext servletThreadContext = ServletThreadContext.getCurrent();
			servlet = servletThreadContext.getServlet();
			if(servlet != null) {
				servletContext = servlet.getServletContext();
			}
		}
		
		if(servletContext == null && logger.isDebugEnabled()) {
			logger.debug("Failed to find servlet context in AppThreadContext or HttpRequest params."); //$NON-NLS-1$
		}
		
		return servletContext;
	}
	
	/**
	 * Dispatch the current request in JVM.
	 * @param host target host
	 * @param request HTTP request
	 * @param context HTTP context
	 * @return HTTP response from dispatched request.
	 * @throws ClientProtocolException client protocol error
	 * @throws IOException client I/O error
	 * @throws HttpException general HTTP error
	 */
	@SuppressWarnings("deprecation")
	private static HttpResponse dispatch(HttpHost host, HttpRequest request, HttpContext context) throws ClientProtocolException, IOException, HttpException {
		// This runs before any check that can return null, so the request entity goes through
		// EntitySerializationUtil even when the request falls back to HttpClient.
		EntitySerializationUtil.serializeEntity(request);
		
		HttpResponse response = null;
		
		ServletContext servletContext = getServletContext(request);
		if(servletContext == null) {
			return null;
		}
		
		String requestUriPath = request.getRequestLine().getUri();
		
		HttpParams params = request.getParams();
		
		String requestContextName = ServletUtil.getContext(request.getRequestLine().getUri());
		
		if(logger.isDebugEnabled()) {
			logger.debug(MessageFormat.format("Target context: {0}", requestContextName)); //$NON-NLS-1$
		}
		
		// Per the servlet API, getContext returns null when the context is missing or the
		// container restricts cross-context access. Either way, dispatch falls back to HttpClient.
		ServletContext requestServletContext = servletContext.getContext(requestContextName);

		if(requestServletContext == null) {
			if(logger.isDebugEnabled()) {
				logger.debug(MessageFormat.format("Servlet context for context {0} not found.", requestContextName)); //$NON-NLS-1$
			}
			
			// ServletContext for request's context path not found; cannot dispatch
			return null;
		}
		
		// A request to the servlet's own context is dispatched only when context loopback is
		// enabled.
		if(servletContext.equals(requestServletContext) && !CONTEXT_LOOPBACK_ENABLED) {
			// Request to same context; do not dispatch unless context loopback is enabled.
			
			if(logger.isDebugEnabled()) {
				logger.debug(MessageFormat.format("Intra-context dispatching disabled.", requestContextName)); //$NON-NLS-1$
			}
			
			return null;
		}
		
		String requestContextRelativePath = ServletUtil.getContextRelativePath(requestUriPath, requestContextName, false);
		
		// getRequestDispatcher needs a path starting with "/". For example, a context-relative
		// path "a/b" becomes "/a/b".
		requestContextRelativePath = "/" + requestContextRelativePath; //$NON-NLS-1$
			
		logger.debug(MessageFormat.format("Context-relative path: {0}", requestContextRelativePath)); //$NON-NLS-1$
		
		RequestDispatcher requestDispatcher = requestServletContext.getRequestDispatcher(requestContextRelativePath);
		
		if(requestDispatcher == null) {
			if(logger.isDebugEnabled()) {
				logger.debug(MessageFormat.format("RequestDispatcher for context-relative path {0} not found.", requestContextRelativePath)); //$NON-NLS-1$
			}
			
			return null;
		}

		// Status starts as 200 OK, using the protocol version from the request params. The
		// ResponseWrapper receives this object together with the source servlet response.
		response = new BasicHttpResponse(RequestParams.getVersion(params), 200, "OK"); //$NON-NLS-1$
		
		// This is checked again here because a recursive dispatch returns null, which makes the
		// request fall back to HttpClient.
		HttpServletRequest servletRequest = getServletRequest(request);
		if(servletRequest == null) {
			return null;
		}
		
		HttpServletResponse servletResponse = getServletResponse(request);
		if(servletResponse == null) {
			return null;
		}
				
		ResponseWrapper resp = new ResponseWrapper(host, response, servletResponse);
		
		RequestWrapper req = new RequestWrapper(request, servletRequest, servletContext, requestServletContext);
		
		// Back up thread context
		ServletThreadContext servletThreadContext = ServletThreadContext.getCurrent();
		HttpServlet servlet = servletThreadContext.getServlet();
		HttpServletRequest savedServletRequest = servletThreadContext.getServletRequest();
		HttpServletResponse savedServletResponse = servletThreadContext.getServletResponse();
		ClientRequestHandler handler = servletThreadContext.getServletDispatchingHandler();
		HttpParams paramsThreadParams = ThreadParams.get();
		HttpContext paramsAppThreadContext = ThreadContext.get();

		try
		{
			requestDispatcher.forward(req, resp);
			
		} catch(Exception e) {
			if(logger.isDebugEnabled()) {
				logger.debug(MessageFormat.format("Error dispatching request. Target context: {0} Context-relative path: {1}", requestContextName, requestContextRelativePath), e); //$NON-NLS-1$
			}
			
			// Any failure in the target servlet gives null, and the caller then resends the
			// request through HttpClient. Output already written to resp is discarded.
			return null;
		} finally {
			
 			servletThreadContext.setServlet(servlet);
			servletThreadContext.setServletRequest(savedServletRequest);
			servletThreadContext.setServletResponse(savedServletResponse);
			servletThreadContext.setServletDispatchingHandler(handler);
			
			// Restore original thread params
			ThreadParams.set(paramsThreadParams);
			
			// Restore original thread context
			ThreadContext.set(paramsAppThreadContext);
		}
		
		// The wrapper's content is finalized before its buffered bytes are read. The whole
		// response body is held in memory.
		resp.finalizeContent();
		
		InputStream inStream = new ByteArrayInputStream(resp.getResponseStream().toByteArray());

		HttpEntity responseEntity = EntitySerializationUtil.deserializeEntity(response, inStream);
		
		response.setEntity(responseEntity);
		
		logHttpMessage(response);
		
		return response;
	}
	
	/**
	 * Log HTTP message in debug mode.
	 * @param message HTTP message
	 */
	private static void logHttpMessage(HttpMessage message) {
		if(message != null) {
			if(logger.isDebugEnabled()) {
				String dirChar = "-- "; //$NON-NLS-1$
				if(message instanceof HttpRequest) {
					dirChar = ">> "; //$NON-NLS-1$
					HttpRequest request = (HttpRequest)message;
					logger.debug(dirChar + request.getRequestLine().toString());
				} else if(message instanceof HttpResponse) {
					dirChar = "<< "; //$NON-NLS-1$
					HttpResponse response = (HttpResponse)message;
					logger.debug(dirChar + response.getStatusLine().toString());
				}
				if (message.getAllHeaders().length > 0) {
					for (Header header : message.getAllHeaders()) {
						String headerValue = header.getValue();
						// The header name is matched ignoring case. Values of all other headers
						// are logged as they are.
						if ("Authorization".equalsIgnoreCase(header.getName())) { //$NON-NLS-1$
							// Credentials are not written to the log
							headerValue = "****"; //$NON-NLS-1$
						}
						logger.debug(String.format(dirChar + "     %s: %s", header.getName(), headerValue));
					}
				}
				else {
					logger.debug(dirChar + "     <no headers>");
				}
			}
		}
	}
	
}
