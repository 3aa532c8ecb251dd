package com.ibm.iss.iic.model.server.sparql.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The SPARQL protocol's query request (element query-request): the query text and the RDF dataset's
 * default and named graph URIs, if any.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "query", "defaultGraphUri", "namedGraphUri" })
@XmlRootElement(name = "query-request")
public class QueryRequest {

    @XmlElement(required = true)
    protected String query;

    @XmlElement(name = "default-graph-uri")
    @XmlSchemaType(name = "anyURI")
    protected List<String> defaultGraphUri;

    @XmlElement(name = "named-graph-uri")
    @XmlSchemaType(name = "anyURI")
    protected List<String> namedGraphUri;

    public String getQuery() {
        return query;
    }

    /** The default graph URIs of the request (a live list, never null). */
    public List<String> getDefaultGraphUri() {
        if (defaultGraphUri == null) {
            defaultGraphUri = new ArrayList<String>();
        }
        return defaultGraphUri;
    }

    /** The named graph URIs of the request (a live list, never null). */
    public List<String> getNamedGraphUri() {
        if (namedGraphUri == null) {
            namedGraphUri = new ArrayList<String>();
        }
        return namedGraphUri;
    }
}
