package com.ibm.gs.xml.obj;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the com.ibm.gs.xml.obj package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java content interface is the 
 * Java type, instance is an element in the XML document. 
 * This is represented by an instance of the Java content class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _RetrieveCurrentDataRequest_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveCurrentDataRequest");
    private final static QName _QueryResponse_QNAME = new QName("http://xml.gs.ibm.com/obj", "queryResponse");
    private final static QName _RetrieveHistoricalResponse_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveHistoricalResponse");
    private final static QName _RetrieveHistoricalByRangeResponse_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveHistoricalByRangeResponse");
    private final static QName _RetrieveHistoricalByRangeRequest_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveHistoricalByRangeRequest");
    private final static QName _RetrieveCurrentDataResponse_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveCurrentDataResponse");
    /**
     * These QNames are immutable shared constants, so every JAXBElement built below refers to one
     * of these instances rather than a fresh copy.
     */
    private final static QName _RetrieveHistoricalRequest_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveHistoricalRequest");

    /**
     * Constructor
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link XmlTimeRange }
     * 
     * @return com.ibm.gs.xml.obj.XmlTimeRange instance
     */
    public XmlTimeRange createXmlTimeRange() {
        // Each create method returns a new, empty object and keeps no reference to it. The factory
        // holds no state between calls, and callers own what they get back.
        return new XmlTimeRange();
    }

    /**
     * Create an instance of {@link XmlWriteHistoricalData }
     * 
     * @return com.ibm.gs.xml.obj.XmlWriteHistoricalData instance
     */
    public XmlWriteHistoricalData createXmlWriteHistoricalData() {
        return new XmlWriteHistoricalData();
    }

    /**
     * Create an instance of {@link XmlRetrieveHistoricalRequest }
     * 
     * @return com.ibm.gs.xml.obj.XmlRetrieveHistoricalRequest instance
     */
    public XmlRetrieveHistoricalRequest createXmlRetrieveHistoricalRequest() {
        return new XmlRetrieveHistoricalRequest();
    }

    /**
     * Create an instance of {@link XmlInstance }
     * 
     * @return com.ibm.gs.xml.obj.XmlInstance instance
     */
    public XmlInstance createXmlInstance() {
        return new XmlInstance();
    }

    /**
     * Create an instance of {@link XmlRetrieveCurrentDataResponse }
     * 
     * @return com.ibm.gs.xml.obj.XmlRetrieveCurrentDataResponse instance
     */
    public XmlRetrieveCurrentDataResponse createXmlRetrieveCurrentDataResponse() {
        return new XmlRetrieveCurrentDataResponse();
    }

    /**
     * Create an instance of {@link ArrayOfXmlLifeCycleResponse }
     * 
     * @return com.ibm.gs.xml.obj.ArrayOfXmlLifeCycleResponse instance
     */
    public ArrayOfXmlLifeCycleResponse createArrayOfXmlLifeCycleResponse() {
        return new ArrayOfXmlLifeCycleResponse();
    }

    /**
     * Create an instance of {@link XmlCurrentDataRequests }
     * 
     * @return com.ibm.gs.xml.obj.XmlCurrentDataRequests instance
     */
    public XmlCurrentDataRequests createXmlCurrentDataRequests() {
        return new XmlCurrentDataRequests();
    }

    /**
     * Create an instance of {@link XmlHistoricalByRangeRequest }
     * 
     * @return com.ibm.gs.xml.obj.XmlHistoricalByRangeRequest instance
     */
    public XmlHistoricalByRangeRequest createXmlHistoricalByRangeRequest() {
        return new XmlHistoricalByRangeRequest();
    }

    /**
     * Create an instance of {@link XmlTimeStartEnd }
     * 
     * @return com.ibm.gs.xml.obj.XmlTimeStartEnd instance
     */
    public XmlTimeStartEnd createXmlTimeStartEnd() {
        return new XmlTimeStartEnd();
    }

    /**
     * Create an instance of {@link XmlRetrieveHistoricalResponse }
     * 
     * @return com.ibm.gs.xml.obj.XmlRetrieveHistoricalResponse instance
     */
    public XmlRetrieveHistoricalResponse createXmlRetrieveHistoricalResponse() {
        return new XmlRetrieveHistoricalResponse();
    }

    /**
     * Create an instance of {@link XmlMultipleHistoricalData }
     * 
     * @return com.ibm.gs.xml.obj.XmlMultipleHistoricalData instance
     */
    public XmlMultipleHistoricalData createXmlMultipleHistoricalData() {
        return new XmlMultipleHistoricalData();
    }

    /**
     * Create an instance of {@link XmlCurrentDataResponse }
     * 
     * @return com.ibm.gs.xml.obj.XmlCurrentDataResponse instance
     */
    public XmlCurrentDataResponse createXmlCurrentDataResponse() {
        return new XmlCurrentDataResponse();
    }

    /**
     * Create an instance of {@link XmlDetails }
     * 
     * @return com.ibm.gs.xml.obj.XmlDetails instance
     */
    public XmlDetails createXmlDetails() {
        return new XmlDetails();
    }

    /**
     * Create an instance of {@link ArrayOfXmlWriteDataRequest }
     * 
     * @return com.ibm.gs.xml.obj.ArrayOfXmlWriteDataRequest instance
     */
    public ArrayOfXmlWriteDataRequest createArrayOfXmlWriteDataRequest() {
        return new ArrayOfXmlWriteDataRequest();
    }

    /**
     * Create an instance of {@link XmlAggregateIDs }
     * 
     * @return com.ibm.gs.xml.obj.XmlAggregateIDs instance
     */
    public XmlAggregateIDs createXmlAggregateIDs() {
        return new XmlAggregateIDs();
    }

    /**
     * Create an instance of {@link XmlWriteHistoricalDataResponse }
     * 
     * @return com.ibm.gs.xml.obj.XmlWriteHistoricalDataResponse instance
     */
    public XmlWriteHistoricalDataResponse createXmlWriteHistoricalDataResponse() {
        return new XmlWriteHistoricalDataResponse();
    }

    /**
     * Create an instance of {@link XmlOPCDataValue }
     * 
     * @return com.ibm.gs.xml.obj.XmlOPCDataValue instance
     */
    public XmlOPCDataValue createXmlOPCDataValue() {
        return new XmlOPCDataValue();
    }

    /**
     * Create an instance of {@link XmlLifeCycleResponse }
     * 
     * @return com.ibm.gs.xml.obj.XmlLifeCycleResponse instance
     */
    public XmlLifeCycleResponse createXmlLifeCycleResponse() {
        return new XmlLifeCycleResponse();
    }

    /**
     * Create an instance of {@link XmlQueryResponse }
     * 
     * @return com.ibm.gs.xml.obj.XmlQueryResponse instance
     */
    public XmlQueryResponse createXmlQueryResponse() {
        return new XmlQueryResponse();
    }

    /**
     * Create an instance of {@link XmlWriteHistoricalRequest }
     * 
     * @return com.ibm.gs.xml.obj.XmlWriteHistoricalRequest instance
     */
    public XmlWriteHistoricalRequest createXmlWriteHistoricalRequest() {
        return new XmlWriteHistoricalRequest();
    }

    /**
     * Create an instance of {@link XmlHistoricalData }
     * 
     * @return com.ibm.gs.xml.obj.XmlHistoricalData instance
     */
    public XmlHistoricalData createXmlHistoricalData() {
        return new XmlHistoricalData();
    }

    /**
     * Create an instance of {@link XmlRetrieveHistoricalByRangeRequest }
     * 
     * @return com.ibm.gs.xml.obj.XmlRetrieveHistoricalByRangeRequest instance
     */
    public XmlRetrieveHistoricalByRangeRequest createXmlRetrieveHistoricalByRangeRequest() {
        return new XmlRetrieveHistoricalByRangeRequest();
    }

    /**
     * Create an instance of {@link XmlDetail }
     * 
     * @return com.ibm.gs.xml.obj.XmlDetail instance
     */
    public XmlDetail createXmlDetail() {
        return new XmlDetail();
    }

    /**
     * Create an instance of {@link XmlCurrentDataResponses }
     * 
     * @return com.ibm.gs.xml.obj.XmlCurrentDataResponses instance
     */
    public XmlCurrentDataResponses createXmlCurrentDataResponses() {
        return new XmlCurrentDataResponses();
    }

    /**
     * Create an instance of {@link XmlGenericServiceFaultType }
     * 
     * @return com.ibm.gs.xml.obj.XmlGenericServiceFaultType instance
     */
    public XmlGenericServiceFaultType createXmlGenericServiceFaultType() {
        return new XmlGenericServiceFaultType();
    }

    /**
     * Create an instance of {@link XmlOPCDataValues }
     * 
     * @return com.ibm.gs.xml.obj.XmlOPCDataValues instance
     */
    public XmlOPCDataValues createXmlOPCDataValues() {
        return new XmlOPCDataValues();
    }

    /**
     * Create an instance of {@link XmlMeasurement }
     * 
     * @return com.ibm.gs.xml.obj.XmlMeasurement instance
     */
    public XmlMeasurement createXmlMeasurement() {
        return new XmlMeasurement();
    }

    /**
     * Create an instance of {@link XmlRetrieveCurrentDataRequest }
     * 
     * @return com.ibm.gs.xml.obj.XmlRetrieveCurrentDataRequest instance
     */
    public XmlRetrieveCurrentDataRequest createXmlRetrieveCurrentDataRequest() {
        return new XmlRetrieveCurrentDataRequest();
    }

    /**
     * Create an instance of {@link XmlWriteDataRequest }
     * 
     * @return com.ibm.gs.xml.obj.XmlWriteDataRequest instance
     */
    public XmlWriteDataRequest createXmlWriteDataRequest() {
        return new XmlWriteDataRequest();
    }

    /**
     * Create an instance of {@link ArrayOfXmlWriteHistoricalRequest }
     * 
     * @return com.ibm.gs.xml.obj.ArrayOfXmlWriteHistoricalRequest instance
     */
    public ArrayOfXmlWriteHistoricalRequest createArrayOfXmlWriteHistoricalRequest() {
        return new ArrayOfXmlWriteHistoricalRequest();
    }

    /**
     * Create an instance of {@link XmlRSMFaultType }
     * 
     * @return com.ibm.gs.xml.obj.XmlRSMFaultType instance
     */
    public XmlRSMFaultType createXmlRSMFaultType() {
        return new XmlRSMFaultType();
    }

    /**
     * Create an instance of {@link XmlInstances }
     * 
     * @return com.ibm.gs.xml.obj.XmlInstances instance
     */
    public XmlInstances createXmlInstances() {
        return new XmlInstances();
    }

    /**
     * Create an instance of {@link XmlMultipleInstances }
     * 
     * @return com.ibm.gs.xml.obj.XmlMultipleInstances instance
     */
    public XmlMultipleInstances createXmlMultipleInstances() {
        return new XmlMultipleInstances();
    }

    /**
     * Create an instance of {@link XmlWriteCurrentDataResponse }
     * 
     * @return com.ibm.gs.xml.obj.XmlWriteCurrentDataResponse instance
     */
    public XmlWriteCurrentDataResponse createXmlWriteCurrentDataResponse() {
        return new XmlWriteCurrentDataResponse();
    }

    /**
     * Create an instance of {@link XmlCurrentDataRequest }
     * 
     * @return com.ibm.gs.xml.obj.XmlCurrentDataRequest instance
     */
    public XmlCurrentDataRequest createXmlCurrentDataRequest() {
        return new XmlCurrentDataRequest();
    }

    /**
     * Create an instance of {@link XmlWriteCurrentData }
     * 
     * @return com.ibm.gs.xml.obj.XmlWriteCurrentData instance
     */
    public XmlWriteCurrentData createXmlWriteCurrentData() {
        return new XmlWriteCurrentData();
    }

    /**
     * Create an instance of {@link XmlHistoricalRequest }
     * 
     * @return com.ibm.gs.xml.obj.XmlHistoricalRequest instance
     */
    public XmlHistoricalRequest createXmlHistoricalRequest() {
        return new XmlHistoricalRequest();
    }

    /**
     * Create an instance of {@link JAXBElement <XmlRetrieveCurrentDataRequest>}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveCurrentDataRequest")
    public JAXBElement<XmlRetrieveCurrentDataRequest> createRetrieveCurrentDataRequest(XmlRetrieveCurrentDataRequest value) {
        // A null scope makes this a global, top-level element declaration. A null value is
        // accepted, and the resulting element then reports isNil() as true.
        return new JAXBElement<XmlRetrieveCurrentDataRequest>(_RetrieveCurrentDataRequest_QNAME, XmlRetrieveCurrentDataRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <XmlQueryResponse>}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "queryResponse")
    public JAXBElement<XmlQueryResponse> createQueryResponse(XmlQueryResponse value) {
        // The element name carries the message kind here; the wrapped XmlQueryResponse does not
        // hold that name itself.
        return new JAXBElement<XmlQueryResponse>(_QueryResponse_QNAME, XmlQueryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <XmlRetrieveHistoricalResponse>}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveHistoricalResponse")
    public JAXBElement<XmlRetrieveHistoricalResponse> createRetrieveHistoricalResponse(XmlRetrieveHistoricalResponse value) {
        // This element shares its content type with the by-range response below. Unmarshalling
        // chooses between the two by tag name alone.
        return new JAXBElement<XmlRetrieveHistoricalResponse>(_RetrieveHistoricalResponse_QNAME, XmlRetrieveHistoricalResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <XmlRetrieveHistoricalResponse>}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveHistoricalByRangeResponse")
    public JAXBElement<XmlRetrieveHistoricalResponse> createRetrieveHistoricalByRangeResponse(XmlRetrieveHistoricalResponse value) {
        // The content type is XmlRetrieveHistoricalResponse, the same one used by
        // createRetrieveHistoricalResponse. Only the QName tells a by-range response apart from a
        // plain one, so code that receives either must check getName() and not the class of
        // getValue(). Changing this QName or the declaration above alters which tag the by-range
        // reply uses.
        return new JAXBElement<XmlRetrieveHistoricalResponse>(_RetrieveHistoricalByRangeResponse_QNAME, XmlRetrieveHistoricalResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <XmlRetrieveHistoricalByRangeRequest>}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveHistoricalByRangeRequest")
    public JAXBElement<XmlRetrieveHistoricalByRangeRequest> createRetrieveHistoricalByRangeRequest(XmlRetrieveHistoricalByRangeRequest value) {
        // The declared type passed here must be the class of the value; JAXB uses it to decide
        // whether an xsi:type attribute is needed when the value is a subclass.
        return new JAXBElement<XmlRetrieveHistoricalByRangeRequest>(_RetrieveHistoricalByRangeRequest_QNAME, XmlRetrieveHistoricalByRangeRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <XmlRetrieveCurrentDataResponse>}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveCurrentDataResponse")
    public JAXBElement<XmlRetrieveCurrentDataResponse> createRetrieveCurrentDataResponse(XmlRetrieveCurrentDataResponse value) {
        // Same pattern as the other declarations: the QName names the element, and the value
        // supplies its content.
        return new JAXBElement<XmlRetrieveCurrentDataResponse>(_RetrieveCurrentDataResponse_QNAME, XmlRetrieveCurrentDataResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement <XmlRetrieveHistoricalRequest>}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveHistoricalRequest")
    public JAXBElement<XmlRetrieveHistoricalRequest> createRetrieveHistoricalRequest(XmlRetrieveHistoricalRequest value) {
        // Passing the same request object to this method twice yields two distinct elements that
        // share one value, so a change to the value shows in both.
        return new JAXBElement<XmlRetrieveHistoricalRequest>(_RetrieveHistoricalRequest_QNAME, XmlRetrieveHistoricalRequest.class, null, value);
    }

}
