// Stand-in for the RDF store client library: reads a multipart answer part by part (commons-fileupload's MultipartStream) and each part's embedded HTTP response (status line and headers by HttpCore's line parser).
package com.ibm.team.jfs.app.http.entity.multipart;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.NoSuchElementException;

import org.apache.commons.fileupload.MultipartStream;
import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicLineParser;

public class MultiResponseEntityParser {

    private final MultipartStream stream;

    private boolean hasNext;

    /** Whether the answer's body is multipart (Content-Type multipart/...). */
    public static boolean isResponseMultipart(HttpResponse response) {
        if (response == null || response.getEntity() == null || response.getEntity().getContentType() == null) {
            return false;
        }
        return response.getEntity().getContentType().getValue().trim().toLowerCase().startsWith("multipart/");
    }

    public MultiResponseEntityParser(HttpResponse response) throws IOException, HttpException {
        String boundary = null;
        if (response.getEntity() != null && response.getEntity().getContentType() != null) {
            for (HeaderElement element : response.getEntity().getContentType().getElements()) {
                NameValuePair parameter = element.getParameterByName("boundary");
                if (parameter != null) {
                    boundary = parameter.getValue();
                }
            }
        }
        if (boundary == null) {
            throw new HttpException("the answer is not multipart with a boundary");
        }
        stream = new MultipartStream(response.getEntity().getContent(), boundary.getBytes("ISO-8859-1"), 8192, null);
        hasNext = stream.skipPreamble();
    }

    public boolean hasNext() {
        return hasNext;
    }

    /** The next part: its embedded response (status line, headers, body) and its Content-ID. */
    public IResponsePartDescriptor next() throws IOException, HttpException {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        final String contentID = headerValue(stream.readHeaders(), "Content-ID");
        ByteArrayOutputStream part = new ByteArrayOutputStream();
        stream.readBodyData(part);
        hasNext = stream.readBoundary();
        byte[] bytes = part.toByteArray();
        int end = indexOf(bytes, "\r\n\r\n".getBytes("ISO-8859-1"));
        if (end < 0) {
            throw new HttpException("a part holds no HTTP response head");
        }
        String[] head = new String(bytes, 0, end, "ISO-8859-1").split("\r\n");
        final HttpResponse response = new BasicHttpResponse(BasicLineParser.parseStatusLine(head[0], null));
        for (int i = 1; i < head.length; i++) {
            response.addHeader(BasicLineParser.parseHeader(head[i], null));
        }
        byte[] body = Arrays.copyOfRange(bytes, end + 4, bytes.length);
        if (body.length > 0) {
            ByteArrayEntity entity = new ByteArrayEntity(body);
            Header type = response.getFirstHeader("Content-Type");
            if (type != null) {
                entity.setContentType(type);
            }
            response.setEntity(entity);
        }
        return new IResponsePartDescriptor() {
            public HttpResponse getResponse() {
                return response;
            }

            public String getContentID() {
                return contentID;
            }
        };
    }

    private static int indexOf(byte[] bytes, byte[] pattern) {
        for (int i = 0; i + pattern.length <= bytes.length; i++) {
            int j = 0;
            while (j < pattern.length && bytes[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static String headerValue(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }
}
