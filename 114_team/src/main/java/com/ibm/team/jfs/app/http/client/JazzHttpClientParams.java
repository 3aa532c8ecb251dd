package com.ibm.team.jfs.app.http.client;

import org.apache.http.params.HttpParams;

/**
 * An adaptor for accessing Jazz client parameters in {@link HttpParams}.
 *
 */
public class JazzHttpClientParams
  {
    /**  Parameter name for controlling if the client handles authentication. */
    private static final String HANDLE_AUTHENTICATION = "com.ibm.team.jfs.app.http.client.handle-authentication";
    /**  System property name for controlling if dispatching is enabled. */
    private static final String DISPATCHING_ENABLED = "com.ibm.team.jfs.app.http.client.dispatchingEnabled";
    /**  Parameter and system property name for controlling if HTTP caching is enabled. */
    private static final String CACHING_ENABLED = "com.ibm.team.jfs.app.http.client.cachingEnabled";

    /**
     * Constructor for JazzHttpClientParams.  This is a utility class so make the constructor private.
     */
    private JazzHttpClientParams()
      {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("Instance creation is not supported.");
      }

    /**
     * Checks to see if the client will handle authentication. By default this is enabled.  Use {@link #setAuthenticating} to
     * set this value.
     *
     * @param params
     *          HTTP parameters
     * @return <code>true</code> if authentication is enabled, <code>false</code> if disabled.
     */
    public static boolean isAuthenticating (final HttpParams params)
      {
        if (params == null)
          {
            throw new IllegalArgumentException("HTTP parameters may not be null");
          }
        // When the parameter is absent, authentication handling defaults to true.
        return params.getBooleanParameter (HANDLE_AUTHENTICATION, true);
      }

    /**
     * Enables the client to handle authentication.
     *
     * @param params   HTTP parameters
     * @param value    set <code>true</code> to enable handle authentication, <code>false</code> to disable.
     */
    public static void setAuthenticating (final HttpParams params, final boolean value)
      {
        if (params == null)
          {
            throw new IllegalArgumentException("HTTP parameters may not be null");
          }
        params.setBooleanParameter (HANDLE_AUTHENTICATION, value);
      }

    /**
     * Checks to see if the client will assume the calls it is about to make will be dispatched.  The value is read from the
     * dispatching system property and defaults to <code>false</code>.
     *
     * @param params   HTTP parameters.
     * @return <code>true</code> if the default state of the client is running as if it's on the dispatched state, <code>false</code> if the
     *         default state of the client is running as if there were no dispatching occurring.
     */
    public static Boolean isServletDispatchingEnabled(final HttpParams params)
      {
        if (params == null)
          {
            throw new IllegalArgumentException("HTTP parameters may not be null");
          }
        // The parameters are only checked for null; the result comes from the system property
        // alone and is read again on each call.
        return Boolean.valueOf (System.getProperty(DISPATCHING_ENABLED, "false"));
      }

    /**
     * Only validates the parameters; dispatching is controlled by the system property.
     *
     * @param params   HTTP parameters.
     * @param enabled set <code>true</code> to enable client dispatching, <code>false</code> to disable.
     */
    public static void setServletDispatchingEnabled(final HttpParams params, final Boolean enabled)
      {
        if (params == null)
          {
            throw new IllegalArgumentException("HTTP parameters may not be null");
          }
      }

    /**
     * Checks to see if the client will operate with HTTP caching or not. By default this is set to
     * <code>false</code>. Use {@link #setHttpCachingEnabled( HttpParams, Boolean )} to set the value.
     *
     * @param params   HTTP parameters.
     * @return <code>true</code> if the client will use a cache for HTTP calls, <code>false</code> otherwise.
     */
    public static Boolean isHttpCachingEnabled(final HttpParams params)
      {
        if (params == null)
          {
            throw new IllegalArgumentException("HTTP parameters may not be null");
          }

        // An explicit parameter takes precedence over the system property. A Boolean is used as
        // is, and a String is parsed case-insensitively, so "TRUE" gives true. Any other value
        // type gives false.
        Object enabled = params.getParameter(CACHING_ENABLED);
        if (enabled == null)
          {
            // The system property is consulted only when no parameter is set, and it is read again
            // on every call.
            return Boolean.valueOf (System.getProperty(CACHING_ENABLED, "false"));
          } else if (enabled instanceof Boolean) {
            return (Boolean) enabled;
          } else if (enabled instanceof String) {
            return Boolean.valueOf((String) enabled);
          } else {
            return false;
          }
      }

    /**
     * Enables the use of the client's caching mechanism for its calls.
     *
     * @param params   HTTP parameters.
     * @param enabled set <code>true</code> to enable client HTTP caching, <code>false</code> to disable.
     */
    public static void setHttpCachingEnabled(final HttpParams params, final Boolean enabled)
      {
          if (params == null)
            {
              throw new IllegalArgumentException("HTTP parameters may not be null");
            }

          // Passing a null enabled value throws NullPointerException when it is unboxed. Both null
          // checks happen before anything is stored.
          params.setParameter(CACHING_ENABLED, new Boolean(enabled.booleanValue()));
      }

  }
