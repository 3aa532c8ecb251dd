package com.ibm.team.jfs.app.http.client;

import com.ibm.team.jfs.app.http.client.cache.HttpClientCache;
import com.ibm.team.jfs.app.http.client.handlers.ClientRequestHandler;
import com.ibm.team.jfs.app.http.client.handlers.ClientResponseHandler;
import com.ibm.team.jfs.app.http.client.internal.ExtensibleRequestDirector;
import com.ibm.team.jfs.app.http.client.internal.auth.JazzSchemeFactory;
import com.ibm.team.jfs.app.http.client.internal.auth.JazzTargetAuthenticationHandler;
import com.ibm.team.jfs.app.http.client.internal.auth.OAuthSchemeFactory;
import com.ibm.team.jfs.app.http.client.protocol.NormalizeHost;
import com.ibm.team.jfs.app.http.ssl.SslSocketFactory;
import com.ibm.team.jfs.app.http.util.HttpResponseUtil;

import java.io.IOException;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.auth.AuthSchemeRegistry;
import org.apache.http.client.AuthenticationHandler;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.RequestDirector;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.UserTokenHandler;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.client.protocol.RequestAddCookies;
import org.apache.http.client.protocol.RequestDefaultHeaders;
import org.apache.http.client.protocol.RequestProxyAuthentication;
import org.apache.http.client.protocol.RequestTargetAuthentication;
import org.apache.http.client.protocol.ResponseProcessCookies;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.auth.BasicSchemeFactory;
import org.apache.http.impl.auth.DigestSchemeFactory;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpProcessor;
import org.apache.http.protocol.HttpRequestExecutor;
import org.apache.http.protocol.RequestConnControl;
import org.apache.http.protocol.RequestContent;
import org.apache.http.protocol.RequestExpectContinue;
import org.apache.http.protocol.RequestTargetHost;
import org.apache.http.protocol.RequestUserAgent;
import org.apache.http.protocol.SyncBasicHttpContext;

/**
 * Jazz HTTP client implementation that extends Apache's {@link DefaultHttpClient DefaultHttpClient}.
 * By default this extension:
 * <p>
 * <ol>
 * <li>Configures a thread safe connection manager
 * <li>Configures an HTTP 1.1 parameters
 * <li>Registers Jazz and OAuth authentication schemes
 * <li>Uses the Jazz handler as a default target authentication handler
 * <li>Supports request and response handlers in the request director
 * </ol>
 *
 * @see HttpContext
 *
 */
public class JazzHttpClient extends DefaultHttpClient
{
  private static final Log logger = LogFactory.getLog(JazzHttpClient.class);

  /**
   * Timeouts are in milliseconds: 60000 is 60 s, both for connecting and for waiting to get a
   * pooled connection.
   */
  private static final int DEFAULT_CONNPOOL_TIMEOUT = 60000;
  private static final int DEFAULT_CONNECTION_TIMEOUT = 60000;
  /**
   * Socket read timeout: 300000 ms is 5 minutes without data.
   */
  private static final int DEFAULT_SOCKET_TIMEOUT = 300000;
  /**
   * With 250 total and 50 per route, five routes can each reach their per-route cap before the
   * overall pool limit applies.
   */
  private static final int DEFAULT_MAX_TOTAL_CONNECTIONS = 250;
  private static final int DEFAULT_MAX_CONNECTIONS_PER_ROUTE = 50;

  /**
   * These lists are handed by reference to the request director in createClientRequestDirector.
   * Copy-on-write lets a director iterate them while other threads add or remove handlers, without
   * a ConcurrentModificationException.
   */
  protected final CopyOnWriteArrayList<ClientRequestHandler> _requestHandlers;
  protected final CopyOnWriteArrayList<ClientResponseHandler> _responseHandlers;

  /**
   * Creates default HTTP client
   */
  public JazzHttpClient()
  {
    _requestHandlers = new CopyOnWriteArrayList<ClientRequestHandler>();
    _responseHandlers = new CopyOnWriteArrayList<ClientResponseHandler>();
  }

  /**
   * Creates HTTP client with the given connection manager and params
   *
   * @param conman
   *          the connection manager
   * @param params
   *          the HTTP parameters
   */
  public JazzHttpClient(ClientConnectionManager conman, HttpParams params)
  {
    super(conman, params);
    _requestHandlers = new CopyOnWriteArrayList<ClientRequestHandler>();
    _responseHandlers = new CopyOnWriteArrayList<ClientResponseHandler>();
  }

  /**
   * Creates HTTP client with default connection manager and the given params
   *
   * @param params
   *          the HTTP parameters
   */
  public JazzHttpClient(HttpParams params)
  {
    super(params);
    _requestHandlers = new CopyOnWriteArrayList<ClientRequestHandler>();
    _responseHandlers = new CopyOnWriteArrayList<ClientResponseHandler>();
  }

  /**
   * Creates new thread safe connection manager that registers our Jazz socket factory for "https" connections
   */
  @Override
  protected ClientConnectionManager createClientConnectionManager()
  {
    // Create a new SchemeRegistry
    final SchemeRegistry registry = new SchemeRegistry();

    // Register our Jazz socket factory
    registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
    // https connections use the Jazz SSL socket factory, configured from this client's parameters.
    registry.register(new Scheme("https", new SslSocketFactory(getParams()), 443));

    // return our new connection manager with new socket factory registry
    return new ThreadSafeClientConnManager(getParams(), registry);
  }

  /**
   * This method is called from the DefaultHttpClient, and creates the default parameters. Specifically, we are setting the
   * httpVersion to 1.1, turning off {@link HttpProtocolParams#setUseExpectContinue useExpectedContinue},
   * setting the cookie policy to "compatibility" mode and turning off automatic redirect handling.
   */
  @Override
  protected HttpParams createHttpParams()
  {
    final HttpParams httpParams = new BasicHttpParams();
    JazzHttpClientParams.setAuthenticating(httpParams, true);
    // This call only checks the parameters. Dispatching is read from the system property each time
    // it is queried, so the value passed here is not kept.
    JazzHttpClientParams.setServletDispatchingEnabled(httpParams, Boolean.valueOf(System.getProperty("com.ibm.team.jfs.app.http.client.dispatchingEnabled", "false")));
    // The caching flag is stored in the parameters once, when they are created. A later change to
    // the system property does not affect this client, because an explicit parameter takes
    // precedence over the property.
    JazzHttpClientParams.setHttpCachingEnabled(httpParams, Boolean.valueOf(System.getProperty("com.ibm.team.jfs.app.http.client.cachingEnabled", "false")));

    HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
    HttpProtocolParams.setContentCharset(httpParams, "UTF-8");

    HttpClientParams.setCookiePolicy(httpParams, CookiePolicy.BROWSER_COMPATIBILITY);
    // With expect-continue off, the RequestExpectContinue interceptor added in createHttpProcessor
    // does not send an "Expect: 100-continue" header.
    HttpProtocolParams.setUseExpectContinue(httpParams, false);

    // Redirects are not followed automatically.
    httpParams.setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);

    // Set connection parameters.
    HttpConnectionParams.setConnectionTimeout(httpParams, DEFAULT_CONNECTION_TIMEOUT);
    HttpConnectionParams.setSoTimeout(httpParams, DEFAULT_SOCKET_TIMEOUT);
    ConnManagerParams.setTimeout(httpParams, DEFAULT_CONNPOOL_TIMEOUT);
    ConnManagerParams.setMaxTotalConnections(httpParams, DEFAULT_MAX_TOTAL_CONNECTIONS);
    ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
        new ConnPerRouteBean(DEFAULT_MAX_CONNECTIONS_PER_ROUTE));

    // Set the default user agent.
    HttpProtocolParams.setUserAgent(httpParams, "JazzHttpClient");

    return httpParams;
  }

  /**
   * Creates the protocol processor with the Jazz interceptor chain. No RequestAuthCache interceptor is added.
   */
  @Override
  protected BasicHttpProcessor createHttpProcessor()
  {
    final BasicHttpProcessor httpproc = new BasicHttpProcessor();

    // Required protocol interceptors
    httpproc.addInterceptor(new RequestDefaultHeaders());
    httpproc.addInterceptor(new RequestContent());
    httpproc.addInterceptor(new RequestTargetHost());
    // NormalizeHost comes after RequestTargetHost, so it runs once the Host header has been set.
    httpproc.addInterceptor(new NormalizeHost());
    httpproc.addInterceptor(new RequestConnControl());
    httpproc.addInterceptor(new RequestUserAgent());
    httpproc.addInterceptor(new RequestExpectContinue());

    // Recommended protocol interceptors
    httpproc.addInterceptor(new RequestAddCookies());
    httpproc.addInterceptor(new ResponseProcessCookies());

    // Target and proxy security protocol interceptors
    httpproc.addInterceptor(new RequestTargetAuthentication());
    httpproc.addInterceptor(new RequestProxyAuthentication());

    return httpproc;
  }

  /**
   * Creates the request director. A caching director is used when HTTP caching is enabled in the parameters.
   *
   * @param requestExec
   *          the request executor
   * @param conman
   *          the {@link ClientConnectionManager}
   * @param reustrat
   *          the re-use strategy
   * @param kastrat
   *          the keep-alive strategy
   * @param rouplan
   *          the route planner
   * @param httpProcessor
   *          the processor
   * @param retryHandler
   *          the retry handler
   * @param redirectHandler
   *          the redirect handler
   * @param targetAuthHandler
   *          the target authorization handler
   * @param proxyAuthHandler
   *          the proxy authorization handler
   * @param stateHandler
   *          the user token handler
   * @param params
   *          the HTTP parameters
   * @return the configured request director
   */
  @Override
  protected RequestDirector createClientRequestDirector(final HttpRequestExecutor requestExec,
      final ClientConnectionManager conman,
      final ConnectionReuseStrategy reustrat,
      final ConnectionKeepAliveStrategy kastrat,
      final HttpRoutePlanner rouplan,
      final HttpProcessor httpProcessor,
      final HttpRequestRetryHandler retryHandler,
      final RedirectHandler redirectHandler,
      final AuthenticationHandler targetAuthHandler,
      final AuthenticationHandler proxyAuthHandler,
      final UserTokenHandler stateHandler,
      final HttpParams params)
  {
    // With null params, or with caching off, the plain extensible director is used. Both directors
    // receive the same handler lists.
    if (params != null && JazzHttpClientParams.isHttpCachingEnabled(params)) {
      return new HttpClientCache(requestExec,
          conman, reustrat, kastrat, rouplan, httpProcessor, retryHandler, redirectHandler,
          targetAuthHandler, proxyAuthHandler, stateHandler, params,
          getRequestHandlers(), getResponseHandlers());
    } else {
      return new ExtensibleRequestDirector(requestExec, conman, reustrat, kastrat, rouplan, httpProcessor,
          retryHandler, redirectHandler, targetAuthHandler, proxyAuthHandler, stateHandler, params,
          getRequestHandlers(), getResponseHandlers());
    }
  }

  @Override
  public <T> T execute(HttpHost target, HttpRequest request,
      ResponseHandler<? extends T> responseHandler, HttpContext context)
      throws IOException, ClientProtocolException
  {
    // Checked before the request is sent, so a null handler never causes a network call.
    if (responseHandler == null)
    {
      throw new IllegalArgumentException("responseHandler must not be null");
    }
    HttpResponse response = null;
    T result;
    try
    {
      response = execute(target, request, context);
      result = responseHandler.handleResponse(response);
    }
    catch (Error e)
    {
      // Every exit path, normal or exceptional, releases the response. Errors, runtime exceptions
      // and IOExceptions (including ClientProtocolException) are rethrown unchanged. Any other
      // checked throwable is wrapped because this method declares only IOException.
      HttpResponseUtil.finalize(response);
      throw e;
    }
    catch (RuntimeException e)
    {
      HttpResponseUtil.finalize(response);
      throw e;
    }
    catch (IOException e)
    {
      HttpResponseUtil.finalize(response);
      throw e;
    }
    catch (Throwable t)
    {
      HttpResponseUtil.finalize(response);
      throw new UndeclaredThrowableException(t);
    }
    // The response is released only after the handler has run. The handler must therefore finish
    // reading the entity before returning and must not return anything that still depends on the
    // entity stream.
    HttpResponseUtil.finalize(response);
    return result;
  }

  /**
   * Creates the authentication scheme registry. Registers all authentication schemes with the scheme registry.
   *
   * @return the configured authentication scheme registry
   */
  @Override
  protected AuthSchemeRegistry createAuthSchemeRegistry()
  {
    // Create a new authentication scheme.
    AuthSchemeRegistry registry = new AuthSchemeRegistry();

    // Register Jazz auth
    registry.register("jazz_auth", new JazzSchemeFactory());

    // Now register the other authentication schemes we will need
    registry.register("Basic", new BasicSchemeFactory());
    registry.register("Digest", new DigestSchemeFactory());
    // Register our OAuth scheme
    registry.register("OAuth", new OAuthSchemeFactory());

    return registry;
  }

  /**
   * This method returns the Jazz authentication handler.
   */
  @Override
  protected AuthenticationHandler createTargetAuthenticationHandler()
  {
    // Replaces the base class's default target authentication handler.
    return new JazzTargetAuthenticationHandler();
  }

  /**
   * This method creates a default HttpContext holding the auth scheme registry, cookie spec registry, a new cookie store and
   * the credentials provider.
   */
  public HttpContext createDefaultHttpContext()
  {
    // Create a context
    final HttpContext context = new SyncBasicHttpContext( null );

    // Set the attributes
    context.setAttribute( ClientContext.AUTHSCHEME_REGISTRY, getAuthSchemes() );
    // The context has no parent, so only the attributes set here are visible. Each context gets
    // its own new cookie store, so cookies are not shared between contexts made by this method.
    // The scheme registries and credentials provider are the client's shared ones.
    context.setAttribute( ClientContext.COOKIESPEC_REGISTRY, getCookieSpecs() );
    context.setAttribute( ClientContext.COOKIE_STORE, new BasicCookieStore() );
    context.setAttribute( ClientContext.CREDS_PROVIDER, getCredentialsProvider() );

    //  Return the context.
    return context;
  }

  @Override
  public HttpContext createHttpContext()
  {
    // Unlike createDefaultHttpContext, the base context uses the client's shared cookie store.
    HttpContext context = super.createHttpContext();
    return context;
  }

  /**
   * Adds a response handler to the end of the response handlers collection. A <code>null</code> handler is ignored.
   *
   * @param responseHandler
   *          the response handler to assign to this client
   */
  public void addResponseHandler(ClientResponseHandler responseHandler)
  {
    if (responseHandler == null)
      return;

    _responseHandlers.add(responseHandler);
  }

  /**
   * Inserts a response handler into the response handlers collection at the given index. A <code>null</code> handler is
   * ignored.
   *
   * @param responseHandler
   *          the response handler to assign to this client
   * @param index
   *          the position in the response handlers list for this response handler.
   */
  public void addResponseHandler(ClientResponseHandler responseHandler, int index)
  {
    if (responseHandler == null)
      return;

    // The index must be between 0 and the current count; otherwise List.add throws
    // IndexOutOfBoundsException and nothing is added.
    _responseHandlers.add(index, responseHandler);
  }

  /**
   * Returns the response handler at the specified position in the collection. If the given index is invalid, an exception will
   * be thrown.
   *
   * @param index
   *          index of the response handler to return.
   * @return the response handler at the specified position in this list
   */
  public ClientResponseHandler getResponseHandler(int index)
  {
    // Throws IndexOutOfBoundsException unless 0 <= index < getResponseHandlerCount().
    return _responseHandlers.get(index);
  }

  /**
   * Returns the current number of response handlers attached to the client.
   *
   * @return the number of response handlers attached to the client.
   */
  public int getResponseHandlerCount()
  {
    return _responseHandlers.size();
  }

  /**
   * Clears the response handlers.
   */
  public void clearResponseHandlers()
  {
    _responseHandlers.clear();
  }

  /**
   * Removes a response handler by its class type. If there are any response handlers in the collection that match the given
   * type, they will be removed.
   *
   * @param clazz
   *          class type of the response handler to remove.
   */
  public void removeResponseHandlerByClass(Class<? extends ClientResponseHandler> clazz)
  {
    for (final ClientResponseHandler responseHandler : _responseHandlers)
    {
      // Matches the exact class only, so instances of subclasses stay in the list. Removing while
      // looping is allowed because the copy-on-write iterator walks a snapshot taken when the loop
      // started.
      if (responseHandler.getClass().equals(clazz))
      {
        _responseHandlers.remove(responseHandler);
      }
    }
  }

  /**
   * Sets the response handlers property. The given collection of response handlers, if not null, will be added to the client
   * such that the order will be kept intact.
   *
   * @param responseHandlers
   *          the response handlers to assign to this client
   */
  public void setResponseHandlers(List<? extends ClientResponseHandler> responseHandlers)
  {
    // The list is cleared before the null check, so passing null leaves no handlers. Clear and
    // addAll are two separate steps, so another thread can briefly see an empty list.
    _responseHandlers.clear();

    if (responseHandlers == null)
      return;

    _responseHandlers.addAll(responseHandlers);
  }

  /**
   * Getter for response handlers attached to the client.
   *
   * @return the response handlers attached to the client
   */
  public List<ClientResponseHandler> getResponseHandlers()
  {
    // Returns the live list, not a copy; changes made through it alter this client's handlers.
    return _responseHandlers;
  }

  /**
   * Adds a request handler to the end of the request handlers collection. A <code>null</code> handler is ignored.
   *
   * @param requestHandler
   *          the request handler to assign to this client
   */
  public void addRequestHandler(ClientRequestHandler requestHandler)
  {
    if (requestHandler == null)
      return;

    _requestHandlers.add(requestHandler);
  }

  /**
   * Inserts a request handler into the request handlers collection at the given index. A <code>null</code> handler is
   * ignored.
   *
   * @param requestHandler
   *          the request handler to assign to this client
   * @param index
   *          the position in the request handlers list for this request handler.
   */
  public void addRequestHandler(ClientRequestHandler requestHandler, int index)
  {
    if (requestHandler == null)
      return;

    // The index must be between 0 and the current count, or IndexOutOfBoundsException is thrown.
    _requestHandlers.add(index, requestHandler);
  }

  /**
   * Returns the request handler at the specified position in the collection. If the given index is invalid, an exception will
   * be thrown.
   *
   * @param index
   *          index of the request handler to return.
   * @return the request handler at the specified position in this list
   */
  public ClientRequestHandler getRequestHandler(int index)
  {
    // Throws IndexOutOfBoundsException unless 0 <= index < getRequestHandlerCount().
    return _requestHandlers.get(index);
  }

  /**
   * Get the number of request handlers this client has.
   *
   * @return the number of request handlers attached to the client.
   */
  public int getRequestHandlerCount()
  {
    return _requestHandlers.size();
  }

  /**
   * Clears the request handlers.
   */
  public void clearRequestHandlers()
  {
    _requestHandlers.clear();
  }

  /**
   * Removes a request handler by its class type. If there are any request handlers in the collection that match the given type,
   * they will be removed.
   *
   * @param clazz
   *          class type of the request handler to remove.
   */
  public void removeRequestHandlerByClass(Class<? extends ClientRequestHandler> clazz)
  {
    for (final ClientRequestHandler requestHandler : _requestHandlers)
    {
      // Exact class match only; subclasses are kept. Removal inside the loop is allowed because
      // the iterator walks a snapshot.
      if (requestHandler.getClass().equals(clazz))
      {
        _requestHandlers.remove(requestHandler);
      }
    }
  }

  /**
   * Sets the request handlers property. The given collection of request handlers, if not null, will be added to the client such
   * that the order will be kept intact.
   *
   * @param requestHandlers
   *          the request handlers to assign to this client
   */
  public void setRequestHandlers(List<? extends ClientRequestHandler> requestHandlers)
  {
    // Cleared first, so null leaves no handlers. Another thread may see the empty list between
    // clear and addAll.
    _requestHandlers.clear();

    if (requestHandlers == null)
      return;

    _requestHandlers.addAll(requestHandlers);
  }

  /**
   * Getter for request handlers attached to the client.
   *
   * @return the request handlers attached to the client.
   */
  public List<ClientRequestHandler> getRequestHandlers()
  {
    // Returns the live list; changes made through it alter this client's handlers.
    return _requestHandlers;
  }
}
