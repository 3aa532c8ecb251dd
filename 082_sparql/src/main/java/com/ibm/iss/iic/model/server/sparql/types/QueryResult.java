package com.ibm.iss.iic.model.server.sparql.types;

import com.ibm.iss.iic.model.sparql.result.Sparql;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The SPARQL protocol's query result (element query-result): either the SPARQL results of a SELECT or ASK
 * query, or the RDF/XML of a CONSTRUCT or DESCRIBE query.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sparql", "rdf" })
@XmlRootElement(name = "query-result")
public class QueryResult {

    @XmlElement(namespace = "http://www.w3.org/2007/SPARQL/results#")
    protected Sparql sparql;

    @XmlElement(name = "RDF", namespace = "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
    protected String rdf;

    public void setSparql(Sparql value) {
        this.sparql = value;
    }

    public void setRDF(String value) {
        this.rdf = value;
    }
}
