/*
 * Declares the SOAP contract of the service as a JAX-WS endpoint interface with eight operations,
 * each taking one string and returning one string. A call's string travels inside a request
 * wrapper bean such as Query and comes back inside the matching response bean such as
 * QueryResponse, both named in the annotations. Failures surface as the per-operation *FaultMsg
 * exceptions, whose RSMFault travels as the fault detail. Query, insert, delete and update each
 * have their own fault type, while the two retrieve operations share RetrieveFaultMsg and the two
 * write operations share WriteFaultMsg.
 */
package com.ibm.rsmws.rsmwebservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

//==========================
// The WebService provides a quick start for the Retail Store Manager Web Service!
// This class is acting as the service interface. Corresponds to the complexTypes request and response parameters.
//==========================

/**
 * 
 *         The web-service that proves a quick start for Retail Store Manager
 *         Web Service. This is the service interface.
 *       
 * 
 */
@WebService(targetNamespace = "http://rsmws.ibm.com/RSMWebService/", name = "RSMWebService")
@XmlSeeAlso({
    // Pulls ObjectFactory into the JAXB context, so its wrapper factories and the six fault
    // element declarations are known when messages are bound.
    ObjectFactory.class
})
public interface RSMWebService
{

  // The parameter name queryrequest, with its lowercase r, must equal the field in Query and the
  // schema element; renaming only one of them breaks the mapping of the request string. The empty
  // namespaces keep the child elements unqualified, as the beans' fields are.
  @WebResult(targetNamespace = "", name = "queryResponse")
  @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/query")
  @RequestWrapper(localName = "query", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.Query")
  @ResponseWrapper(localName = "queryResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.QueryResponse")
  public String query(@WebParam(name = "queryrequest", targetNamespace = "") String queryrequest)
      throws QueryFaultMsg;

  // The insertRequest and insertResponse names must stay equal to the field names in Insert and
  // InsertResponse, since the runtime moves the string through those fields.
  @WebResult(targetNamespace = "", name = "insertResponse")
  @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/insert")
  @RequestWrapper(localName = "insert", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.Insert")
  @ResponseWrapper(localName = "insertResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.InsertResponse")
  public String insert(@WebParam(name = "insertRequest", targetNamespace = "") String insertRequest)
      throws InsertFaultMsg;

  // The deleteRequest and deleteResponse names must match the fields of Delete and DeleteResponse;
  // a fault comes back as a delete_fault element carrying an RSMFault.
  @WebResult(targetNamespace = "", name = "deleteResponse")
  @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/delete")
  @RequestWrapper(localName = "delete", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.Delete")
  @ResponseWrapper(localName = "deleteResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.DeleteResponse")
  public String delete(@WebParam(name = "deleteRequest", targetNamespace = "") String deleteRequest)
      throws DeleteFaultMsg;

  // The updateRequest and updateResponse names must match the fields of Update and UpdateResponse;
  // failures are reported through UpdateFaultMsg.
  @WebResult(targetNamespace = "", name = "updateResponse")
  @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/update")
  @RequestWrapper(localName = "update", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.Update")
  @ResponseWrapper(localName = "updateResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.UpdateResponse")
  public String update(@WebParam(name = "updateRequest", targetNamespace = "") String updateRequest)
      throws UpdateFaultMsg;

  // Shares its SOAP action and its RetrieveFaultMsg with retrieveCurrentData, so only the wrapper
  // element names, retrieveHistorical and retrieveHistoricalResponse, tell the two operations
  // apart.
  @WebResult(targetNamespace = "", name = "retrieveHistoricalResponse")
  @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/retrieve")
  @RequestWrapper(localName = "retrieveHistorical", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.RetrieveHistorical")
  @ResponseWrapper(localName = "retrieveHistoricalResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.RetrieveHistoricalResponse")
  public String retrieveHistorical(@WebParam(name = "retrieveHistoricalRequest", targetNamespace = "") String retrieveHistoricalRequest)
      throws RetrieveFaultMsg;

  // Uses the same retrieve action as retrieveHistorical; its request and response travel in
  // RetrieveCurrentData and RetrieveCurrentDataResponse.
  @WebResult(targetNamespace = "", name = "retrieveCurrentDataResponse")
  @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/retrieve")
  @RequestWrapper(localName = "retrieveCurrentData", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.RetrieveCurrentData")
  @ResponseWrapper(localName = "retrieveCurrentDataResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.RetrieveCurrentDataResponse")
  public String retrieveCurrentData(@WebParam(name = "retrieveCurrentDataRequest", targetNamespace = "") String retrieveCurrentDataRequest)
      throws RetrieveFaultMsg;

  // Shares the write action and WriteFaultMsg with writeHistoricalData; only the writeCurrentData
  // wrapper element names separate it from that operation.
  @WebResult(targetNamespace = "", name = "writeCurrentDataResponse")
  @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/write")
  @RequestWrapper(localName = "writeCurrentData", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.WriteCurrentData")
  @ResponseWrapper(localName = "writeCurrentDataResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.WriteCurrentDataResponse")
  public String writeCurrentData(@WebParam(name = "writeCurrentDataRequest", targetNamespace = "") String writeCurrentDataRequest)
      throws WriteFaultMsg;

  // The last write operation; its string travels through the writeHistoricalDataRequest and
  // writeHistoricalDataResponse fields, whose names must match the parameter and result names
  // here.
  @WebResult(targetNamespace = "", name = "writeHistoricalDataResponse")
  @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/write")
  @RequestWrapper(localName = "writeHistoricalData", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.WriteHistoricalData")
  @ResponseWrapper(localName = "writeHistoricalDataResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.WriteHistoricalDataResponse")
  public String writeHistoricalData(@WebParam(name = "writeHistoricalDataRequest", targetNamespace = "") String writeHistoricalDataRequest)
      throws WriteFaultMsg;

}
