package com.ibm.team.jfs.app.resource.entity;

import java.net.URI;

import javax.xml.namespace.QName;

import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentProducer;

/**
 * Abstract base class for {@link org.apache.http.entity.ContentProducer}s that can translate results (Atom) feeds
 * returned by JFS Index query service into format specific to front-end query services.
 * 
 * The content producers implemented by this class can rewrite the links in Atom feeds
 * returned by JFS Index query service so that JFS Index query service appears to be fronted by
 * different query service.
 */
public abstract class AbstractQueryResultsContentProducer implements ContentProducer {
    public static final String K_BINDING = "binding";
    public static final String K_BNODE = "bnode";
    public static final String K_DATATYPE = "datatype";
    public static final String K_HREF = "href";
    public static final String K_LANG = "lang";
    public static final String K_LITERAL = "literal";
    public static final String K_NAME = "name";
    public static final String K_REL = "rel";
    public static final String K_RESULT = "result";
    public static final String K_SRC = "src";
    public static final String K_TYPE = "type";
    public static final String K_TYPED_LITERAL = "typed-literal";
    public static final String K_URI = "uri";
    public static final String K_VALUE = "value";
    public static final String K_XML_LANG = "xml:lang";

    public static final String NS_SPARQL = "http://www.w3.org/2005/sparql-results#";
    public static final String NS_XML = "http://www.w3.org/XML/1998/namespace";
    
    public static final QName ATTR_DATATYPE = new QName(K_DATATYPE);
    public static final QName ATTR_HREF = new QName(K_HREF);
    public static final QName ATTR_LANG = new QName(NS_XML, K_LANG);
    public static final QName ATTR_NAME = new QName(K_NAME);
    public static final QName ATTR_REL = new QName(K_REL);
    public static final QName ATTR_SRC = new QName(K_SRC);

    public static final QName TAG_SPARQL_BINDING = new QName(NS_SPARQL, K_BINDING);
    public static final QName TAG_SPARQL_BNODE = new QName(NS_SPARQL, K_BNODE);
    public static final QName TAG_SPARQL_LITERAL = new QName(NS_SPARQL, K_LITERAL);
    public static final QName TAG_SPARQL_RESULT = new QName(NS_SPARQL, K_RESULT);
    public static final QName TAG_SPARQL_URI = new QName(NS_SPARQL, K_URI);

    protected final URI requestUri;
    protected final HttpResponse jfsResponse;

    private final String frontingQueryServicePath;
    private final String frontingQueryServiceQuery;
    private final String requestPathAndQuery;
    
    /*
     * Base constructor that stores request URI and JFS response for a request that was sent to fronting query service,
     * and the URI of the fronting query service.
     */
    protected AbstractQueryResultsContentProducer(String requestUri, HttpResponse jfsResponse, String frontingQueryService) {
        
        if ( requestUri==null ) { 
            throw new IllegalArgumentException("The request parameter must not be null");
        }
        
        if ( jfsResponse==null ) { 
            throw new IllegalArgumentException("The jfsResponse parameter must not be null");
        }
        
        if ( frontingQueryService==null || frontingQueryService.length()==0 ) { 
            throw new IllegalArgumentException("The frontingQueryServicePath parameter must not be null or empty");
        }
        
        // URI.create throws IllegalArgumentException for a malformed request URI, so a bad request
        // fails here, before any output is written.
        this.requestUri = URI.create(requestUri);
        this.jfsResponse = jfsResponse;
        
        // Only the path and raw query of the fronting service are kept. Scheme and host are
        // dropped, so rewritten links are relative to the server root.
        final URI frontingQueryServiceUri = URI.create(frontingQueryService);
        this.frontingQueryServicePath = frontingQueryServiceUri.getPath(); 
        // The raw (still percent-encoded) query is kept so that appending it later does not encode
        // it twice.
        this.frontingQueryServiceQuery = frontingQueryServiceUri.getRawQuery();

        // Built once and returned unchanged for self links. For example, the request
        // "/front/query?q=x" gives "/front/query?q=x".
        requestPathAndQuery = new StringBuilder()
            .append(this.requestUri.getPath())
            .append(this.requestUri.getRawQuery()==null ? "" : "?" + this.requestUri.getRawQuery())
            .toString();
    }

    /*
     * Creates a new link that is based on the fronting query service: the path and query
     * of the fronting query service, followed by the query of the given link.
     * 
     * Accepts self link indication (if true, returns the request path and query).
     */
    protected String rewriteAsFrontingService(String linkHref, boolean isSelfLink) {
        // A self link gets the request path and query the client used, whatever linkHref holds.
        if ( isSelfLink ) {
            return requestPathAndQuery;
        }
        
        // Only the query of the JFS link is reused. Its host and path are discarded.
        final URI linkUri = URI.create(linkHref);
        final String linkQuery = linkUri.getRawQuery();
        
        final StringBuilder sb = new StringBuilder(frontingQueryServicePath);
        sb.append("?");

        // append query parameters from new query service (i.e. dc=foo&oslc=bar...)
        if ( frontingQueryServiceQuery!=null ) {
            sb.append(frontingQueryServiceQuery);
        }
        
        // append caller query parameters and paging parameters (i.e. query=...&orderBy=...)
        if ( linkQuery!=null ) {
            // The separator is added only when both query parts are present.
            if ( frontingQueryServiceQuery!=null ) {
                sb.append("&");
            }
            sb.append(linkQuery);
        }
        
        return sb.toString();
    }
}
