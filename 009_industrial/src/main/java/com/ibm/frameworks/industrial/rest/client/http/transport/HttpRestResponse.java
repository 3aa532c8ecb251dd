package com.ibm.frameworks.industrial.rest.client.http.transport;

import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * The answer to a REST request: its status, the Location of a created object, the body read and,
 * for an error, the server's error message.
 */
public class HttpRestResponse<T> {

    private final int statusCode;
    private final String contentLocation;
    private final T result;
    private final ApiErrorMessage errorMessage;

    public HttpRestResponse(int statusCode, String contentLocation, T result, ApiErrorMessage errorMessage) {
        this.statusCode = statusCode;
        this.contentLocation = contentLocation;
        this.result = result;
        this.errorMessage = errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getContentLocation() {
        return contentLocation;
    }

    public T getResult() {
        return result;
    }

    /** True for a status of 400 or more. */
    public boolean hasErrors() {
        return statusCode >= 400;
    }

    public ApiErrorMessage getErrorMessage() {
        return errorMessage;
    }
}
