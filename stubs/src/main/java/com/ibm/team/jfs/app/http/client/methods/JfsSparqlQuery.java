// Stand-in for the RDF store client library: a SPARQL query to the store server's query service, sent as an HTML form POST (field "query").
package com.ibm.team.jfs.app.http.client.methods;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

public class JfsSparqlQuery extends HttpPost {

    /**
     * The form is encoded in formEncoding (UTF-8 when null); a positive pageSize asks for at most that
     * many rows (form field "pageSize"), otherwise all rows come in one answer. SELECT results come back
     * as an Atom feed, CONSTRUCT and DESCRIBE results as RDF/XML.
     */
    public JfsSparqlQuery(String uri, String sparql, String formEncoding, int pageSize)
            throws URISyntaxException, UnsupportedEncodingException {
        super(new URI(uri));
        List<NameValuePair> form = new ArrayList<NameValuePair>();
        form.add(new BasicNameValuePair("query", sparql));
        if (pageSize > 0) {
            form.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
        }
        setEntity(new UrlEncodedFormEntity(form, formEncoding == null ? "UTF-8" : formEncoding));
        setHeader("Accept", "application/atom+xml, application/rdf+xml");
    }
}
