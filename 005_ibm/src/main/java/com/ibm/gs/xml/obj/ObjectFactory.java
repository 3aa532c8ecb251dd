package com.ibm.gs.xml.obj;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Tag names for the seven top-level elements, all in one namespace and built once at class
     * load. Each constant is used only by its matching element-decl method below.
     */
    private static final QName _RetrieveHistoricalResponse_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveHistoricalResponse");
    private static final QName _RetrieveHistoricalByRangeResponse_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveHistoricalByRangeResponse");
    private static final QName _RetrieveHistoricalByRangeRequest_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveHistoricalByRangeRequest");
    private static final QName _RetrieveCurrentDataRequest_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveCurrentDataRequest");
    private static final QName _RetrieveCurrentDataResponse_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveCurrentDataResponse");
    private static final QName _QueryResponse_QNAME = new QName("http://xml.gs.ibm.com/obj", "queryResponse");
    private static final QName _RetrieveHistoricalRequest_QNAME = new QName("http://xml.gs.ibm.com/obj", "retrieveHistoricalRequest");

    /**
     * Like every no-argument creator here, it just calls the default constructor. Its value lies
     * in listing the class in the registry, so JAXB can bind it when the context is built from
     * this factory.
     */
    public XmlTimeRange createXmlTimeRange() {
        return new XmlTimeRange();
    }

    public XmlInstances createXmlInstances() {
        return new XmlInstances();
    }

    public ArrayOfXmlWriteDataRequest createArrayOfXmlWriteDataRequest() {
        return new ArrayOfXmlWriteDataRequest();
    }

    public XmlDetails createXmlDetails() {
        return new XmlDetails();
    }

    public XmlHistoricalData createXmlHistoricalData() {
        return new XmlHistoricalData();
    }

    public XmlWriteHistoricalDataResponse createXmlWriteHistoricalDataResponse() {
        return new XmlWriteHistoricalDataResponse();
    }

    public XmlDetail createXmlDetail() {
        return new XmlDetail();
    }

    public XmlInstance createXmlInstance() {
        return new XmlInstance();
    }

    public XmlCurrentDataResponse createXmlCurrentDataResponse() {
        return new XmlCurrentDataResponse();
    }

    public XmlMeasurement createXmlMeasurement() {
        return new XmlMeasurement();
    }

    public XmlMultipleInstances createXmlMultipleInstances() {
        return new XmlMultipleInstances();
    }

    public XmlWriteCurrentDataResponse createXmlWriteCurrentDataResponse() {
        return new XmlWriteCurrentDataResponse();
    }

    public XmlRetrieveHistoricalResponse createXmlRetrieveHistoricalResponse() {
        return new XmlRetrieveHistoricalResponse();
    }

    public ArrayOfXmlLifeCycleResponse createArrayOfXmlLifeCycleResponse() {
        return new ArrayOfXmlLifeCycleResponse();
    }

    public XmlHistoricalRequest createXmlHistoricalRequest() {
        return new XmlHistoricalRequest();
    }

    public ArrayOfXmlWriteHistoricalRequest createArrayOfXmlWriteHistoricalRequest() {
        return new ArrayOfXmlWriteHistoricalRequest();
    }

    public XmlGenericServiceFaultType createXmlGenericServiceFaultType() {
        return new XmlGenericServiceFaultType();
    }

    public XmlRetrieveCurrentDataRequest createXmlRetrieveCurrentDataRequest() {
        return new XmlRetrieveCurrentDataRequest();
    }

    public XmlMultipleHistoricalData createXmlMultipleHistoricalData() {
        return new XmlMultipleHistoricalData();
    }

    public XmlCurrentDataResponses createXmlCurrentDataResponses() {
        return new XmlCurrentDataResponses();
    }

    public XmlQueryResponse createXmlQueryResponse() {
        return new XmlQueryResponse();
    }

    public XmlLifeCycleResponse createXmlLifeCycleResponse() {
        return new XmlLifeCycleResponse();
    }

    public XmlCurrentDataRequests createXmlCurrentDataRequests() {
        return new XmlCurrentDataRequests();
    }

    public XmlRetrieveHistoricalByRangeRequest createXmlRetrieveHistoricalByRangeRequest() {
        return new XmlRetrieveHistoricalByRangeRequest();
    }

    public XmlWriteCurrentData createXmlWriteCurrentData() {
        return new XmlWriteCurrentData();
    }

    public XmlRSMFaultType createXmlRSMFaultType() {
        return new XmlRSMFaultType();
    }

    public XmlOPCDataValues createXmlOPCDataValues() {
        return new XmlOPCDataValues();
    }

    public XmlWriteHistoricalData createXmlWriteHistoricalData() {
        return new XmlWriteHistoricalData();
    }

    public XmlAggregateIDs createXmlAggregateIDs() {
        return new XmlAggregateIDs();
    }

    public XmlWriteHistoricalRequest createXmlWriteHistoricalRequest() {
        return new XmlWriteHistoricalRequest();
    }

    public XmlWriteDataRequest createXmlWriteDataRequest() {
        return new XmlWriteDataRequest();
    }

    public XmlOPCDataValue createXmlOPCDataValue() {
        return new XmlOPCDataValue();
    }

    public XmlRetrieveCurrentDataResponse createXmlRetrieveCurrentDataResponse() {
        return new XmlRetrieveCurrentDataResponse();
    }

    public XmlRetrieveHistoricalRequest createXmlRetrieveHistoricalRequest() {
        return new XmlRetrieveHistoricalRequest();
    }

    public XmlCurrentDataRequest createXmlCurrentDataRequest() {
        return new XmlCurrentDataRequest();
    }

    public XmlHistoricalByRangeRequest createXmlHistoricalByRangeRequest() {
        return new XmlHistoricalByRangeRequest();
    }

    public XmlTimeStartEnd createXmlTimeStartEnd() {
        return new XmlTimeStartEnd();
    }

    /**
     * The null scope argument makes this a global element. On unmarshal, a root named
     * retrieveHistoricalResponse comes back as a JAXBElement whose getValue yields the typed
     * object.
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveHistoricalResponse")
    public JAXBElement<XmlRetrieveHistoricalResponse> createRetrieveHistoricalResponse(XmlRetrieveHistoricalResponse value) {
        return new JAXBElement<XmlRetrieveHistoricalResponse>(_RetrieveHistoricalResponse_QNAME, XmlRetrieveHistoricalResponse.class, null, value);
    }

    /**
     * Wraps the same XmlRetrieveHistoricalResponse type as the method above, and only the QName
     * differs. The same object therefore marshals as either retrieveHistoricalResponse or
     * retrieveHistoricalByRangeResponse depending on which method wraps it, and picking the wrong
     * one changes only the tag.
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveHistoricalByRangeResponse")
    public JAXBElement<XmlRetrieveHistoricalResponse> createRetrieveHistoricalByRangeResponse(XmlRetrieveHistoricalResponse value) {
        return new JAXBElement<XmlRetrieveHistoricalResponse>(_RetrieveHistoricalByRangeResponse_QNAME, XmlRetrieveHistoricalResponse.class, null, value);
    }

    /**
     * Gives an XmlRetrieveHistoricalByRangeRequest the root tag retrieveHistoricalByRangeRequest.
     * The declared class passed to the wrapper must match the generic type for marshalling to pick
     * the right binding.
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveHistoricalByRangeRequest")
    public JAXBElement<XmlRetrieveHistoricalByRangeRequest> createRetrieveHistoricalByRangeRequest(XmlRetrieveHistoricalByRangeRequest value) {
        return new JAXBElement<XmlRetrieveHistoricalByRangeRequest>(_RetrieveHistoricalByRangeRequest_QNAME, XmlRetrieveHistoricalByRangeRequest.class, null, value);
    }

    /**
     * Root wrapper for a current-data request. Marshalling the unwrapped object alone would give
     * JAXB no element name to write.
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveCurrentDataRequest")
    public JAXBElement<XmlRetrieveCurrentDataRequest> createRetrieveCurrentDataRequest(XmlRetrieveCurrentDataRequest value) {
        return new JAXBElement<XmlRetrieveCurrentDataRequest>(_RetrieveCurrentDataRequest_QNAME, XmlRetrieveCurrentDataRequest.class, null, value);
    }

    /**
     * Root wrapper for a current-data response, using the retrieveCurrentDataResponse QName.
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveCurrentDataResponse")
    public JAXBElement<XmlRetrieveCurrentDataResponse> createRetrieveCurrentDataResponse(XmlRetrieveCurrentDataResponse value) {
        return new JAXBElement<XmlRetrieveCurrentDataResponse>(_RetrieveCurrentDataResponse_QNAME, XmlRetrieveCurrentDataResponse.class, null, value);
    }

    /**
     * Root wrapper for XmlQueryResponse. Unlike the retrieve elements, this element has no
     * matching request element declared in this registry.
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "queryResponse")
    public JAXBElement<XmlQueryResponse> createQueryResponse(XmlQueryResponse value) {
        return new JAXBElement<XmlQueryResponse>(_QueryResponse_QNAME, XmlQueryResponse.class, null, value);
    }

    /**
     * Root wrapper for a historical request, paired by name with retrieveHistoricalResponse above.
     */
    @XmlElementDecl(namespace = "http://xml.gs.ibm.com/obj", name = "retrieveHistoricalRequest")
    public JAXBElement<XmlRetrieveHistoricalRequest> createRetrieveHistoricalRequest(XmlRetrieveHistoricalRequest value) {
        return new JAXBElement<XmlRetrieveHistoricalRequest>(_RetrieveHistoricalRequest_QNAME, XmlRetrieveHistoricalRequest.class, null, value);
    }

}
