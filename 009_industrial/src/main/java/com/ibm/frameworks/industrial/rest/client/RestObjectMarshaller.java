package com.ibm.frameworks.industrial.rest.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes and reads the body of a REST request or answer in one media type.
 *
 * @param <T> the type of the body
 */
public interface RestObjectMarshaller<T> {

    /** The media type of the bodies, sent as Content-Type and Accept. */
    String getMediaType();

    void marshal(T object, OutputStream out) throws IOException;

    T unmarshal(InputStream in) throws IOException;
}
