/*
 * Service endpoint interface for two operations, query and update, each taking one SPARQL string
 * and returning a string. Each call's argument is wrapped in a Query or Update element. The reply
 * is read from QueryResponse or UpdateResponse. A fault surfaces as ModelAccessException. Callers
 * obtain an implementation from ModelAccessWebService.getModelAccessWebServicePort.
 */
package com.ibm.iss.iic.model.server.ejb.modelaccess;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", name = "ModelAccessImpl")
@XmlSeeAlso({ObjectFactory.class})
public interface ModelAccessImpl {

    // Update sends its text in the Update wrapper's sparqlUpdate field, which the schema marks
    // optional, so a null argument leaves the element out.
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "update", targetNamespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", className = "com.ibm.iss.iic.model.server.ejb.modelaccess.Update")
    @WebMethod(action = "update")
    @ResponseWrapper(localName = "updateResponse", targetNamespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", className = "com.ibm.iss.iic.model.server.ejb.modelaccess.UpdateResponse")
    public String update(
        @WebParam(name = "sparqlUpdate", targetNamespace = "")
        java.lang.String sparqlUpdate
    ) throws ModelAccessException;

    // Differs from update only in its action, its wrapper classes and its parameter name, which
    // maps to the sparql field of Query.
    @WebResult(name = "", targetNamespace = "")
    @RequestWrapper(localName = "query", targetNamespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", className = "com.ibm.iss.iic.model.server.ejb.modelaccess.Query")
    @WebMethod(action = "query")
    @ResponseWrapper(localName = "queryResponse", targetNamespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", className = "com.ibm.iss.iic.model.server.ejb.modelaccess.QueryResponse")
    public String query(
        @WebParam(name = "sparql", targetNamespace = "")
        java.lang.String sparql
    ) throws ModelAccessException;
}
