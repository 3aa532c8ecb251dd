/*
 * Declares the SOAP endpoint contract that JAX-WS uses to build a client proxy or to bind an
 * implementation. It has eight operations, and each takes a user name, a password and one request
 * string and returns a string. Every operation uses wrapper style, so the three arguments travel
 * as child elements of a request wrapper bean, and the result travels as the single child of a
 * response bean. Element names come from @WebParam and @WebResult. Each operation's SOAP action is
 * its own name, and every operation declares RSMFault_Exception as its checked failure.
 */
package com.ibm.rsmws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "RSMWSWrapperSoap", targetNamespace = "http://rsmws.ibm.com")
@XmlSeeAlso({
    // Listing the factory pulls every class it creates into the JAXB context built for this
    // interface, including the global RSMFault element declaration. This lets the wrapper beans
    // and the fault detail be bound even though the methods expose only strings. Dropping it, or a
    // factory method, leaves the matching wrapper or fault unknown to the binding. The response
    // beans hold one required, nillable string, so an operation that returns null still produces
    // its result element, marked xsi:nil, rather than leaving the element out.
    ObjectFactory.class
})
public interface RSMWSWrapperSoap {


    /**
     * 
     * @param password
     * @param writeCurrentDataRequest
     * @param userName
     * @return
     *     returns java.lang.String
     * @throws RSMFault_Exception
     */
    @WebMethod(action = "writeCurrentData")
    @WebResult(name = "writeCurrentDataReturn", targetNamespace = "")
    @RequestWrapper(localName = "writeCurrentData", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.WriteCurrentData")
    @ResponseWrapper(localName = "writeCurrentDataResponse", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.WriteCurrentDataResponse")
    public String writeCurrentData(
        @WebParam(name = "userName", targetNamespace = "")
        String userName,
        @WebParam(name = "password", targetNamespace = "")
        String password,
        @WebParam(name = "writeCurrentDataRequest", targetNamespace = "")
        String writeCurrentDataRequest)
        throws RSMFault_Exception
    ;

    /**
     * 
     * @param password
     * @param writeHistoricalDataRequest
     * @param userName
     * @return
     *     returns java.lang.String
     * @throws RSMFault_Exception
     */
    @WebMethod(action = "writeHistoricalData")
    @WebResult(name = "writeHistoricalDataReturn", targetNamespace = "")
    @RequestWrapper(localName = "writeHistoricalData", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.WriteHistoricalData")
    @ResponseWrapper(localName = "writeHistoricalDataResponse", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.WriteHistoricalDataResponse")
    public String writeHistoricalData(
        @WebParam(name = "userName", targetNamespace = "")
        String userName,
        @WebParam(name = "password", targetNamespace = "")
        String password,
        @WebParam(name = "writeHistoricalDataRequest", targetNamespace = "")
        String writeHistoricalDataRequest)
        throws RSMFault_Exception
    ;

    /**
     * 
     * @param password
     * @param retrieveHistoricalRequest
     * @param userName
     * @return
     *     returns java.lang.String
     * @throws RSMFault_Exception
     */
    @WebMethod(action = "retrieveHistorical")
    @WebResult(name = "retrieveHistoricalReturn", targetNamespace = "")
    @RequestWrapper(localName = "retrieveHistorical", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.RetrieveHistorical")
    @ResponseWrapper(localName = "retrieveHistoricalResponse", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.RetrieveHistoricalResponse")
    public String retrieveHistorical(
        @WebParam(name = "userName", targetNamespace = "")
        String userName,
        @WebParam(name = "password", targetNamespace = "")
        String password,
        @WebParam(name = "retrieveHistoricalRequest", targetNamespace = "")
        String retrieveHistoricalRequest)
        throws RSMFault_Exception
    ;

    /**
     * 
     * @param password
     * @param retrieveCurrentDataRequest
     * @param userName
     * @return
     *     returns java.lang.String
     * @throws RSMFault_Exception
     */
    @WebMethod(action = "retrieveCurrentData")
    @WebResult(name = "retrieveCurrentDataReturn", targetNamespace = "")
    @RequestWrapper(localName = "retrieveCurrentData", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.RetrieveCurrentData")
    @ResponseWrapper(localName = "retrieveCurrentDataResponse", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.RetrieveCurrentDataResponse")
    public String retrieveCurrentData(
        @WebParam(name = "userName", targetNamespace = "")
        String userName,
        @WebParam(name = "password", targetNamespace = "")
        String password,
        @WebParam(name = "retrieveCurrentDataRequest", targetNamespace = "")
        String retrieveCurrentDataRequest)
        throws RSMFault_Exception
    ;

    /**
     * 
     * @param queryrequest
     * @param password
     * @param userName
     * @return
     *     returns java.lang.String
     * @throws RSMFault_Exception
     */
    @WebMethod(action = "query")
    @WebResult(name = "queryReturn", targetNamespace = "")
    @RequestWrapper(localName = "query", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.Query")
    @ResponseWrapper(localName = "queryResponse", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.QueryResponse")
    public String query(
        @WebParam(name = "userName", targetNamespace = "")
        String userName,
        @WebParam(name = "password", targetNamespace = "")
        String password,
        @WebParam(name = "queryrequest", targetNamespace = "")
        String queryrequest)
        throws RSMFault_Exception
    ;

    /**
     * 
     * @param password
     * @param userName
     * @param updateRequest
     * @return
     *     returns java.lang.String
     * @throws RSMFault_Exception
     */
    @WebMethod(action = "update")
    @WebResult(name = "updateReturn", targetNamespace = "")
    @RequestWrapper(localName = "update", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.Update")
    @ResponseWrapper(localName = "updateResponse", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.UpdateResponse")
    public String update(
        @WebParam(name = "userName", targetNamespace = "")
        String userName,
        @WebParam(name = "password", targetNamespace = "")
        String password,
        @WebParam(name = "updateRequest", targetNamespace = "")
        String updateRequest)
        throws RSMFault_Exception
    ;

    /**
     * 
     * @param userName
     * @param password
     * @param deleteRequest
     * @return
     *     returns java.lang.String
     * @throws RSMFault_Exception
     */
    @WebMethod(action = "delete")
    @WebResult(name = "deleteReturn", targetNamespace = "")
    @RequestWrapper(localName = "delete", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.Delete")
    @ResponseWrapper(localName = "deleteResponse", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.DeleteResponse")
    public String delete(
        @WebParam(name = "userName", targetNamespace = "")
        String userName,
        @WebParam(name = "password", targetNamespace = "")
        String password,
        @WebParam(name = "deleteRequest", targetNamespace = "")
        String deleteRequest)
        throws RSMFault_Exception
    ;

    /**
     * 
     * @param insertRequest
     * @param password
     * @param userName
     * @return
     *     returns java.lang.String
     * @throws RSMFault_Exception
     */
    @WebMethod(action = "insert")
    @WebResult(name = "insertReturn", targetNamespace = "")
    @RequestWrapper(localName = "insert", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.Insert")
    @ResponseWrapper(localName = "insertResponse", targetNamespace = "http://rsmws.ibm.com", className = "com.ibm.rsmws.InsertResponse")
    public String insert(
        @WebParam(name = "userName", targetNamespace = "")
        String userName,
        @WebParam(name = "password", targetNamespace = "")
        String password,
        @WebParam(name = "insertRequest", targetNamespace = "")
        String insertRequest)
        throws RSMFault_Exception
    ;

}
