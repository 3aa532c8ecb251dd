/*
 * Performs one HTTP exchange on a fresh HttpURLConnection: sets Accept from the response
 * marshaller, writes the body with the request marshaller, then reads the whole answer into
 * memory. A success body goes to the response marshaller, an error body is read as ApiErrorMessage
 * XML, and both end in an HttpRestResponse with status and Location; an I/O failure becomes a
 * NETWORK_ERROR exception.
 */
package com.ibm.frameworks.industrial.rest.client.http.transport;

import com.ibm.frameworks.industrial.rest.client.RestObjectMarshaller;
import com.ibm.frameworks.industrial.rest.client.exception.RestClientCommunicationException;
import com.ibm.frameworks.industrial.rest.client.exception.RestClientErrorMessages;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.bind.JAXB;

/**
 * Sends one REST request over java.net: the body written by the request marshaller, the answer
 * read by the response marshaller, an error answer read as the server's ApiErrorMessage.
 */
public class HttpRestTransport {

    /** Sends the object, if any, and reads the answer with the same marshaller. */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public <T> HttpRestResponse<T> doTransport(URL url, HttpMethod method, RestObjectMarshaller<T> marshaller, Object object) {
        // The raw cast lets the typed marshaller also write a request body of any object type.
        return doTransport(url, method, (RestObjectMarshaller) marshaller, marshaller, object);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public <T> HttpRestResponse<T> doTransport(URL url, HttpMethod method, RestObjectMarshaller requestMarshaller,
            RestObjectMarshaller<T> responseMarshaller, Object object) {
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method.name());
            // Without a response marshaller no Accept header is sent.
            if (responseMarshaller != null) {
                connection.setRequestProperty("Accept", responseMarshaller.getMediaType());
            }
            // A body is written only when there is both an object and a marshaller to write it;
            // setDoOutput must come before getOutputStream.
            if (object != null && requestMarshaller != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", requestMarshaller.getMediaType());
                OutputStream out = connection.getOutputStream();
                requestMarshaller.marshal(object, out);
                out.close();
            }
            // Sends the request if not yet sent and reads the status; an I/O failure here goes to
            // the catch below.
            int status = connection.getResponseCode();
            // For 400 and above the body comes from the error stream, which may be null; read then
            // gives an empty array.
            byte[] body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            T result = null;
            ApiErrorMessage error = null;
            if (status >= 400) {
                if (body.length > 0) {
                    try {
                        // An error body that is not ApiErrorMessage XML makes JAXB throw, leaving
                        // error null so HttpRestExceptionMapper falls back to NETWORK_ERROR.
                        error = JAXB.unmarshal(new ByteArrayInputStream(body), ApiErrorMessage.class);
                    } catch (RuntimeException notAnErrorMessage) {
                        error = null;
                    }
                }
            } else if (body.length > 0 && responseMarshaller != null) {
                // An empty success body, as in a 204, leaves the result null.
                result = responseMarshaller.unmarshal(new ByteArrayInputStream(body));
            }
            // Location is null when the server sent none.
            return new HttpRestResponse<T>(status, connection.getHeaderField("Location"), result, error);
        } catch (IOException e) {
            // An IOException thrown by a marshaller also ends here.
            throw new RestClientCommunicationException(RestClientErrorMessages.NETWORK_ERROR,
                "Error communicating with " + url + ": " + e.getMessage(), e);
        }
    }

    private byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KiB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0;) {
                bytes.write(buffer, 0, n);
            }
            in.close();
        }
        return bytes.toByteArray();
    }
}
