/*
 * Declares the SOAP contract for SPARQL queries. It has one operation that takes a query-request
 * element and returns a query-result element, both in the protocol-types namespace, and may raise
 * a malformed-query or query-request-refused fault.
 */
package com.ibm.iss.iic.model.server.sparql.soap;

import com.ibm.iss.iic.model.server.sparql.types.QueryRequest;
import com.ibm.iss.iic.model.server.sparql.types.QueryResult;
import com.ibm.iss.iic.model.sparql.result.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With BARE style, the request and response elements are the message bodies themselves and are not
 * wrapped in an operation element.
 */
@WebService(name = "SparqlQueryInterface", targetNamespace = "http://www.w3.org/2007/SPARQL/protocol-types#")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Registers the result-package factory so JAXB also knows the SPARQL result types carried
    // inside QueryResult.
    ObjectFactory.class
})
public interface SparqlQueryInterface {


    /**
     * 
     * @param query
     * @return
     *     returns com.ibm.iss.iic.model.server.sparql.types.QueryResult
     * @throws QueryRequestRefusedFault
     * @throws MalformedQueryFault
     */
    @WebMethod
    @WebResult(name = "query-result", targetNamespace = "http://www.w3.org/2007/SPARQL/protocol-types#", partName = "response")
    public QueryResult query(
        @WebParam(partName = "query", name = "query-request", targetNamespace = "http://www.w3.org/2007/SPARQL/protocol-types#")
        QueryRequest query)
        throws MalformedQueryFault, QueryRequestRefusedFault
    ;

}
