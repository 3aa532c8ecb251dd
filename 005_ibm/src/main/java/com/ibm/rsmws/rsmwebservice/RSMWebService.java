/*
 * Declares the SOAP contract for a measurement data service with nine operations: historical and
 * current data reads, writes of current and historical data, a measurement listing, and
 * string-based query, insert, update and delete calls. Every operation uses the wrapped document
 * style, where a request wrapper class in this package holds the single parameter and a response
 * wrapper class holds the result. The runtime unwraps both, so callers see only the inner objects.
 * Failures surface as checked fault exceptions such as GetMeasurementsFaultMsg, which carries an
 * RSMFault detail that ObjectFactory binds to an operation-specific fault element.
 */
package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlMeasurement;
import com.ibm.gs.xml.obj.XmlQueryResponse;
import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataRequest;
import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataResponse;
import com.ibm.gs.xml.obj.XmlRetrieveHistoricalByRangeRequest;
import com.ibm.gs.xml.obj.XmlRetrieveHistoricalRequest;
import com.ibm.gs.xml.obj.XmlRetrieveHistoricalResponse;
import com.ibm.gs.xml.obj.XmlWriteCurrentData;
import com.ibm.gs.xml.obj.XmlWriteCurrentDataResponse;
import com.ibm.gs.xml.obj.XmlWriteHistoricalData;
import com.ibm.gs.xml.obj.XmlWriteHistoricalDataResponse;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The XmlSeeAlso list adds both packages' ObjectFactory classes to the JAXB context, so the
 * wrapper classes and the gs obj types they embed can be bound; leaving one out would leave its
 * types unknown when messages are marshalled.
 */
@WebService(targetNamespace = "http://rsmws.ibm.com/RSMWebService/", name = "RSMWebService")
@XmlSeeAlso({ObjectFactory.class, com.ibm.gs.xml.obj.ObjectFactory.class})
public interface RSMWebService {

    // The request travels as a retrieveHistorical element holding an unqualified
    // retrieveHistoricalRequest child. This operation shares RetrieveFaultMsg with
    // retrieveCurrentData, so a caller cannot tell the two operations' faults apart by exception
    // type.
    @WebResult(name = "retrieveHistoricalResponse", targetNamespace = "")
    @RequestWrapper(localName = "retrieveHistorical", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.RetrieveHistorical")
    @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/retrieveHistorical")
    @ResponseWrapper(localName = "retrieveHistoricalResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.RetrieveHistoricalResponse")
    public XmlRetrieveHistoricalResponse retrieveHistorical(
        @WebParam(name = "retrieveHistoricalRequest", targetNamespace = "")
        XmlRetrieveHistoricalRequest retrieveHistoricalRequest
    ) throws RetrieveFaultMsg;

    // Takes and returns plain strings, so any structure inside updateRequest is left for the
    // implementation to parse. The action URI given here becomes the SOAPAction value that
    // identifies this call.
    @WebResult(name = "updateResponse", targetNamespace = "")
    @RequestWrapper(localName = "update", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.Update")
    @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/update")
    @ResponseWrapper(localName = "updateResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.UpdateResponse")
    public String update(
        @WebParam(name = "updateRequest", targetNamespace = "")
        java.lang.String updateRequest
    ) throws UpdateFaultMsg;

    // The parameter element is named queryrequest, all lower case, and clients must send exactly
    // that name. The XmlQueryResponse result comes back inside the required queryResponse field of
    // the QueryResponse wrapper.
    @WebResult(name = "queryResponse", targetNamespace = "")
    @RequestWrapper(localName = "query", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.Query")
    @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/query")
    @ResponseWrapper(localName = "queryResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.QueryResponse")
    public XmlQueryResponse query(
        @WebParam(name = "queryrequest", targetNamespace = "")
        java.lang.String queryrequest
    ) throws QueryFaultMsg;

    // Like update and delete, this exchanges a bare string in each direction. Failures raise
    // InsertFaultMsg, whose detail ObjectFactory binds to the insert_fault element.
    @WebResult(name = "insertResponse", targetNamespace = "")
    @RequestWrapper(localName = "insert", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.Insert")
    @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/insert")
    @ResponseWrapper(localName = "insertResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.InsertResponse")
    public java.lang.String insert(
        @WebParam(name = "insertRequest", targetNamespace = "")
        java.lang.String insertRequest
    ) throws InsertFaultMsg;

    // The empty targetNamespace on both the result and the parameter leaves these child elements
    // unqualified, while the delete and deleteResponse wrapper elements sit in the service
    // namespace.
    @WebResult(name = "deleteResponse", targetNamespace = "")
    @RequestWrapper(localName = "delete", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.Delete")
    @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/delete")
    @ResponseWrapper(localName = "deleteResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.DeleteResponse")
    public java.lang.String delete(
        @WebParam(name = "deleteRequest", targetNamespace = "")
        java.lang.String deleteRequest
    ) throws DeleteFaultMsg;

    // Returns the same XmlRetrieveHistoricalResponse type as retrieveHistorical but takes a range
    // request. It also has its own RetrieveHistoricalByRangeFaultMsg, bound to the
    // retrieveHistoricalByRange_fault element.
    @WebResult(name = "retrieveHistoricalByRangeResponse", targetNamespace = "")
    @RequestWrapper(localName = "retrieveHistoricalByRange", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.RetrieveHistoricalByRange")
    @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/retrieveHistoricalByRange")
    @ResponseWrapper(localName = "retrieveHistoricalByRangeResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.RetrieveHistoricalByRangeResponse")
    public XmlRetrieveHistoricalResponse retrieveHistoricalByRange(
        @WebParam(name = "retrieveHistoricalByRangeRequest", targetNamespace = "")
        XmlRetrieveHistoricalByRangeRequest retrieveHistoricalByRangeRequest
    ) throws RetrieveHistoricalByRangeFaultMsg;

    // The result list is unwrapped from GetMeasurementsResponse, whose element allows zero or more
    // entries. That wrapper's getter lazily creates an empty list, so an empty reply read through
    // it yields an empty list rather than null.
    @WebResult(name = "getMeasurementsResponse", targetNamespace = "")
    @RequestWrapper(localName = "getMeasurements", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.GetMeasurements")
    @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/getMeasurements")
    @ResponseWrapper(localName = "getMeasurementsResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.GetMeasurementsResponse")
    public List<XmlMeasurement> getMeasurements(
        @WebParam(name = "getMeasurementsRequest", targetNamespace = "")
        java.lang.String getMeasurementsRequest
    ) throws GetMeasurementsFaultMsg;

    // Shares RetrieveFaultMsg with retrieveHistorical. Listing ResponseWrapper before WebMethod
    // here changes nothing, because annotation order carries no meaning.
    @WebResult(name = "retrieveCurrentDataResponse", targetNamespace = "")
    @RequestWrapper(localName = "retrieveCurrentData", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.RetrieveCurrentData")
    @ResponseWrapper(localName = "retrieveCurrentDataResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.RetrieveCurrentDataResponse")
    @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/retrieveCurrentData")
    public XmlRetrieveCurrentDataResponse retrieveCurrentData(
        @WebParam(name = "retrieveCurrentDataRequest", targetNamespace = "")
        XmlRetrieveCurrentDataRequest retrieveCurrentDataRequest
    ) throws RetrieveFaultMsg;

    // The result element is named writeCurrentDataReturn, while the enclosing wrapper element is
    // writeCurrentDataResponse. Clients must read the inner element by this Return name.
    @WebResult(name = "writeCurrentDataReturn", targetNamespace = "")
    @RequestWrapper(localName = "writeCurrentData", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.WriteCurrentData")
    @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/writeCurrentData")
    @ResponseWrapper(localName = "writeCurrentDataResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.WriteCurrentDataResponse")
    public XmlWriteCurrentDataResponse writeCurrentData(
        @WebParam(name = "writeCurrentDataRequest", targetNamespace = "")
        XmlWriteCurrentData writeCurrentDataRequest
    ) throws WriteCurrentDataFaultMsg;

    // The parameter element is named writeHistoricalRequest, unlike the writeHistoricalData
    // wrapper and the XmlWriteHistoricalData type. The result follows the same Return naming as
    // writeCurrentData.
    @WebResult(name = "writeHistoricalDataReturn", targetNamespace = "")
    @RequestWrapper(localName = "writeHistoricalData", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.WriteHistoricalData")
    @WebMethod(action = "http://rsmws.ibm.com/RSMWebService/writeHistoricalData")
    @ResponseWrapper(localName = "writeHistoricalDataResponse", targetNamespace = "http://rsmws.ibm.com/RSMWebService/", className = "com.ibm.rsmws.rsmwebservice.WriteHistoricalDataResponse")
    public XmlWriteHistoricalDataResponse writeHistoricalData(
        @WebParam(name = "writeHistoricalRequest", targetNamespace = "")
        XmlWriteHistoricalData writeHistoricalRequest
    ) throws WriteHistoricalDataFaultMsg;
}
