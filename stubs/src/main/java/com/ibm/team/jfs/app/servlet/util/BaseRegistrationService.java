// Stand-in for the RDF store client library: receives a friend server's registration (form fields key, secret and discoveryService) and hands it to saveProperties.
package com.ibm.team.jfs.app.servlet.util;

import com.ibm.team.jfs.app.http.util.UriUtil;

import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public abstract class BaseRegistrationService {

    /** The registration's fields, the names the saved properties get. */
    private static final String[] FIELDS = { "key", "secret", "discoveryService" };

    /**
     * Reads the form (application/x-www-form-urlencoded) of the request; with all three fields,
     * saves them and answers 200, else answers 400.
     */
    public void doPost(HttpRequest request, HttpResponse response) throws IOException {
        String form = request instanceof HttpEntityEnclosingRequest && ((HttpEntityEnclosingRequest) request).getEntity() != null
            ? EntityUtils.toString(((HttpEntityEnclosingRequest) request).getEntity(), "UTF-8") : "";
        Map<String, String[]> values = UriUtil.parseQueryParameters(form);
        Properties properties = new Properties();
        for (String field : FIELDS) {
            String[] value = values.get(field);
            if (value == null || value[0].length() == 0) {
                response.setStatusCode(HttpStatus.SC_BAD_REQUEST);
                response.setEntity(new StringEntity("The registration has no " + field, "UTF-8"));
                return;
            }
            properties.setProperty(field, value[0]);
        }
        saveProperties(properties);
        response.setStatusCode(HttpStatus.SC_OK);
    }

    /** Keeps the registration's key, secret and discoveryService. */
    protected abstract void saveProperties(Properties properties) throws IOException;
}
