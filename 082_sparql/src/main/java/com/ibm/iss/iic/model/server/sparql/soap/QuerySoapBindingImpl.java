/*
 * Answers SPARQL queries over SOAP by reusing the HTTP binding. The query string and the default
 * and named graph URI lists are taken from the request and passed to
 * QueryHttpBindingImpl.queryPost. The returned string is wrapped in a QueryResult. It is first
 * parsed as SPARQL result XML, and if that parse throws JAXBException the raw string is stored as
 * RDF instead. Entry and exit are logged at FINER.
 */
package com.ibm.iss.iic.model.server.sparql.soap;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.sparql.rest.QueryHttpBindingImpl;
import com.ibm.iss.iic.model.server.sparql.types.QueryRequest;
import com.ibm.iss.iic.model.server.sparql.types.QueryResult;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebService;
import javax.xml.bind.JAXBException;

/**
 * Implement the SPARQL SOAP binding
 * 
 */
@WebService(endpointInterface = "com.ibm.iss.iic.model.server.sparql.soap.SparqlQueryInterface", targetNamespace = "http://www.w3.org/2007/SPARQL/protocol-types", serviceName = "SparqlService", portName = "QuerySoap")
public class QuerySoapBindingImpl
{
    private static final String CLASSNAME = QuerySoapBindingImpl.class.getName();
    private static final Logger logger = Logger.getLogger (CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE); 
    
    public QueryResult query (QueryRequest query) throws MalformedQueryFault, QueryRequestRefusedFault
    {
        final String methodName = "query";
        // The guard skips building the argument array when FINER logging is off.
        if (logger.isLoggable (Level.FINER)) {
            logger.entering(CLASSNAME, methodName, new Object[] {query});
        }
         String queryString = query.getQuery();
         List<String> defaultGraphUri = query.getDefaultGraphUri();
         List<String> namedGraphUri = query.getNamedGraphUri();
         
         com.ibm.iss.iic.model.server.sparql.types.ObjectFactory fac = new com.ibm.iss.iic.model.server.sparql.types.ObjectFactory();
         QueryResult result = fac.createQueryResult();
         
         // A new HTTP binding is created on every call, and this class keeps no binding of its
         // own.
         QueryHttpBindingImpl queryBinding = new QueryHttpBindingImpl();
         String resultString = queryBinding.queryPost(queryString,defaultGraphUri,namedGraphUri);
         
         // Results that are not SPARQL result XML are returned as RDF
         try {
            // Only one of sparql or RDF is set on the result: sparql when the parse succeeds, RDF
            // when it fails.
            Sparql sparql = SparqlUtility.parseSparql(resultString);
            result.setSparql(sparql);
        } 
        catch (JAXBException je) 
        {
            result.setRDF(resultString);
        }
         

         if (logger.isLoggable (Level.FINER)) {
            logger.exiting(CLASSNAME, methodName, result);
        }
        return result;
    }

}
