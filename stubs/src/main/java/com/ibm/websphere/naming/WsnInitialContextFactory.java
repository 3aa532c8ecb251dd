// Stand-in for the application server's naming WsnInitialContextFactory: hands a client's lookups to the host's remote EJB client (OpenEJB over HTTP).
package com.ibm.websphere.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.apache.openejb.client.RemoteInitialContextFactory;

/**
 * The caller's provider URL (iiop://host:port, corbaloc:iiop:host:port, corbaloc::host:port, host:port)
 * names the server's host; the context talks to http://host:&lt;http.port&gt;/tomee/ejb, the running
 * program's remote EJB endpoint (system property http.port, default 8080). An http(s) URL is used as
 * given. User name and password in the environment are passed on. A JMS connection factory looked up this way
 * reaches the program's broker.
 */
public class WsnInitialContextFactory implements InitialContextFactory {

    private static final String JMS_FACTORY = "Resource/javax.jms.ConnectionFactory";

    public WsnInitialContextFactory() {
    }

    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        Hashtable<Object, Object> env = new Hashtable<Object, Object>();
        if (environment != null) {
            env.putAll(environment);
        }
        env.put(Context.INITIAL_CONTEXT_FACTORY, RemoteInitialContextFactory.class.getName());
        String endpoint = toEndpoint((String) env.get(Context.PROVIDER_URL));
        env.put(Context.PROVIDER_URL, endpoint);
        if (System.getProperty(JMS_FACTORY) == null) {
            // The server answers a lookup of a JMS connection factory with its type only; the client then builds
            // one that reaches the program's broker (TCP port suite.broker.port, default 61616) on the same host.
            System.setProperty(JMS_FACTORY, "connectionfactory:org.apache.activemq.ActiveMQConnectionFactory:tcp://"
                + java.net.URI.create(endpoint).getHost() + ":" + System.getProperty("suite.broker.port", "61616"));
        }
        return new RemoteInitialContextFactory().getInitialContext(env);
    }

    /** The remote EJB endpoint for the caller's provider URL. */
    static String toEndpoint(String providerUrl) {
        String port = System.getProperty("http.port", "8080");
        String url = providerUrl == null ? "" : providerUrl.trim();
        String lower = url.toLowerCase(java.util.Locale.ENGLISH);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return url;
        }
        String address = url;
        if (lower.startsWith("corbaloc:")) {
            address = address.substring("corbaloc:".length());
            if (address.toLowerCase(java.util.Locale.ENGLISH).startsWith("iiop:")) {
                address = address.substring("iiop:".length());
            } else if (address.startsWith(":")) {
                address = address.substring(1);
            }
        } else {
            int scheme = address.indexOf("://");
            if (scheme >= 0) {
                address = address.substring(scheme + 3);
            }
        }
        int end = indexOfAny(address, ",/");
        if (end >= 0) {
            address = address.substring(0, end); // the first address only
        }
        int at = address.indexOf('@'); // corbaloc protocol version, e.g. 1.2@host:port
        if (at >= 0) {
            address = address.substring(at + 1);
        }
        String host;
        if (address.startsWith("[")) { // IPv6 literal
            int close = address.indexOf(']');
            host = close > 0 ? address.substring(0, close + 1) : address;
        } else {
            int colon = address.indexOf(':');
            host = colon >= 0 ? address.substring(0, colon) : address;
        }
        if (host.length() == 0) {
            host = "localhost";
        }
        return "http://" + host + ":" + port + "/tomee/ejb";
    }

    private static int indexOfAny(String s, String chars) {
        for (int i = 0; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }
}
