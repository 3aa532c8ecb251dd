package com.ibm.frameworks.industrial.rest.client.http.transport;

/**
 * The HTTP methods of the REST clients.
 */
public enum HttpMethod {
    GET, POST, PUT, DELETE
}
