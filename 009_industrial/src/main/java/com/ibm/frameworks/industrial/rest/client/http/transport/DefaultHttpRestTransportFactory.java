package com.ibm.frameworks.industrial.rest.client.http.transport;

/**
 * Gives a new {@link HttpRestTransport} over java.net for each request.
 */
public class DefaultHttpRestTransportFactory implements HttpRestTransportFactory {

    @Override
    public HttpRestTransport createHttpTransport() {
        return new HttpRestTransport();
    }
}
