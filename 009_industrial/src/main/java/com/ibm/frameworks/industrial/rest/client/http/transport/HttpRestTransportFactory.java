package com.ibm.frameworks.industrial.rest.client.http.transport;

/**
 * Gives a REST client a transport for each of its requests.
 */
public interface HttpRestTransportFactory {

    HttpRestTransport createHttpTransport();
}
