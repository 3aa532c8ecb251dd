// Stand-in for the RDF store client library: a request interceptor that writes the Host header in lower case without the scheme's default port.
package com.ibm.team.jfs.app.http.client.protocol;

import java.io.IOException;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.ExecutionContext;

public class NormalizeHost implements HttpRequestInterceptor {

    public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {
        Header host = request.getFirstHeader("Host");
        if (host == null) {
            return;
        }
        String value = host.getValue().toLowerCase(Locale.ENGLISH);
        HttpHost target = (HttpHost) context.getAttribute(ExecutionContext.HTTP_TARGET_HOST);
        String scheme = target == null ? "http" : target.getSchemeName();
        if (("http".equals(scheme) && value.endsWith(":80")) || ("https".equals(scheme) && value.endsWith(":443"))) {
            value = value.substring(0, value.lastIndexOf(':'));
        }
        request.setHeader("Host", value);
    }
}
