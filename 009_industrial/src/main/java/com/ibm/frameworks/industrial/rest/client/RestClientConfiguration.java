package com.ibm.frameworks.industrial.rest.client;

/**
 * Where a REST client reaches its server: protocol, host, port and the context root of the
 * server's applications.
 */
public class RestClientConfiguration {

    private final String protocol;
    private final String host;
    private final int port;
    private final String context;

    public RestClientConfiguration(String protocol, String host, int port, String context) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.context = context;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getContext() {
        return context;
    }
}
