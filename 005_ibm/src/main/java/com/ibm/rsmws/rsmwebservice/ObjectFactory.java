package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ibm.rsmws.rsmwebservice package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _RetrieveHistoricalByRangeFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalByRange_fault");
    private final static QName _WriteCurrentDataFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "writeCurrentData_fault");
    private final static QName _QueryFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "query_fault");
    private final static QName _DeleteFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "delete_fault");
    private final static QName _UpdateFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "update_fault");
    private final static QName _GetMeasurementsFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "getMeasurements_fault");
    private final static QName _WriteHistoricalDataFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "writeHistoricalData_fault");
    /**
     * retrieve_fault is shared. Both retrieveHistorical and retrieveCurrentData throw
     * RetrieveFaultMsg in RSMWebService.
     */
    private final static QName _RetrieveFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "retrieve_fault");
    private final static QName _InsertFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "insert_fault");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ibm.rsmws.rsmwebservice
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link QueryResponse }
     * 
     */
    public QueryResponse createQueryResponse() {
        // Each wrapper class named in a @RequestWrapper or @ResponseWrapper of RSMWebService has a
        // factory method here. The interface brings this registry into the JAXB context through
        // @XmlSeeAlso.
        return new QueryResponse();
    }

    /**
     * Create an instance of {@link Insert }
     * 
     */
    public Insert createInsert() {
        return new Insert();
    }

    /**
     * Create an instance of {@link RSMFault }
     * 
     */
    public RSMFault createRSMFault() {
        return new RSMFault();
    }

    /**
     * Create an instance of {@link UpdateResponse }
     * 
     */
    public UpdateResponse createUpdateResponse() {
        return new UpdateResponse();
    }

    /**
     * Create an instance of {@link RetrieveCurrentDataResponse }
     * 
     */
    public RetrieveCurrentDataResponse createRetrieveCurrentDataResponse() {
        return new RetrieveCurrentDataResponse();
    }

    /**
     * Create an instance of {@link Delete }
     * 
     */
    public Delete createDelete() {
        return new Delete();
    }

    /**
     * Create an instance of {@link RetrieveHistoricalResponse }
     * 
     */
    public RetrieveHistoricalResponse createRetrieveHistoricalResponse() {
        return new RetrieveHistoricalResponse();
    }

    /**
     * Create an instance of {@link RetrieveHistorical }
     * 
     */
    public RetrieveHistorical createRetrieveHistorical() {
        return new RetrieveHistorical();
    }

    /**
     * Create an instance of {@link WriteCurrentData }
     * 
     */
    public WriteCurrentData createWriteCurrentData() {
        return new WriteCurrentData();
    }

    /**
     * Create an instance of {@link InsertResponse }
     * 
     */
    public InsertResponse createInsertResponse() {
        return new InsertResponse();
    }

    /**
     * Create an instance of {@link WriteHistoricalData }
     * 
     */
    public WriteHistoricalData createWriteHistoricalData() {
        return new WriteHistoricalData();
    }

    /**
     * Create an instance of {@link Update }
     * 
     */
    public Update createUpdate() {
        return new Update();
    }

    /**
     * Create an instance of {@link DeleteResponse }
     * 
     */
    public DeleteResponse createDeleteResponse() {
        return new DeleteResponse();
    }

    /**
     * Create an instance of {@link GetMeasurementsResponse }
     * 
     */
    public GetMeasurementsResponse createGetMeasurementsResponse() {
        return new GetMeasurementsResponse();
    }

    /**
     * Create an instance of {@link Query }
     * 
     */
    public Query createQuery() {
        return new Query();
    }

    /**
     * Create an instance of {@link RetrieveHistoricalByRange }
     * 
     */
    public RetrieveHistoricalByRange createRetrieveHistoricalByRange() {
        return new RetrieveHistoricalByRange();
    }

    /**
     * Create an instance of {@link WriteCurrentDataResponse }
     * 
     */
    public WriteCurrentDataResponse createWriteCurrentDataResponse() {
        return new WriteCurrentDataResponse();
    }

    /**
     * Create an instance of {@link RetrieveHistoricalByRangeResponse }
     * 
     */
    public RetrieveHistoricalByRangeResponse createRetrieveHistoricalByRangeResponse() {
        return new RetrieveHistoricalByRangeResponse();
    }

    /**
     * Create an instance of {@link WriteHistoricalDataResponse }
     * 
     */
    public WriteHistoricalDataResponse createWriteHistoricalDataResponse() {
        return new WriteHistoricalDataResponse();
    }

    /**
     * Create an instance of {@link RetrieveCurrentData }
     * 
     */
    public RetrieveCurrentData createRetrieveCurrentData() {
        return new RetrieveCurrentData();
    }

    /**
     * Create an instance of {@link GetMeasurements }
     * 
     */
    public GetMeasurements createGetMeasurements() {
        return new GetMeasurements();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "retrieveHistoricalByRange_fault")
    public JAXBElement<RSMFault> createRetrieveHistoricalByRangeFault(RSMFault value) {
        // All fault elements share the RSMFault type, so only the QName tells them apart. A null
        // scope makes this a global element. A null value gives a nil element.
        return new JAXBElement<RSMFault>(_RetrieveHistoricalByRangeFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "writeCurrentData_fault")
    public JAXBElement<RSMFault> createWriteCurrentDataFault(RSMFault value) {
        // The element name is writeCurrentData_fault, which matches the fault of writeCurrentData.
        return new JAXBElement<RSMFault>(_WriteCurrentDataFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "query_fault")
    public JAXBElement<RSMFault> createQueryFault(RSMFault value) {
        return new JAXBElement<RSMFault>(_QueryFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "delete_fault")
    public JAXBElement<RSMFault> createDeleteFault(RSMFault value) {
        return new JAXBElement<RSMFault>(_DeleteFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "update_fault")
    public JAXBElement<RSMFault> createUpdateFault(RSMFault value) {
        return new JAXBElement<RSMFault>(_UpdateFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "getMeasurements_fault")
    public JAXBElement<RSMFault> createGetMeasurementsFault(RSMFault value) {
        // This pairs with GetMeasurementsFaultMsg, whose @WebFault name is the same
        // getMeasurements_fault.
        return new JAXBElement<RSMFault>(_GetMeasurementsFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "writeHistoricalData_fault")
    public JAXBElement<RSMFault> createWriteHistoricalDataFault(RSMFault value) {
        // The element name is writeHistoricalData_fault, which matches the fault of
        // writeHistoricalData.
        return new JAXBElement<RSMFault>(_WriteHistoricalDataFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "retrieve_fault")
    public JAXBElement<RSMFault> createRetrieveFault(RSMFault value) {
        return new JAXBElement<RSMFault>(_RetrieveFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "insert_fault")
    public JAXBElement<RSMFault> createInsertFault(RSMFault value) {
        return new JAXBElement<RSMFault>(_InsertFault_QNAME, RSMFault.class, null, value);
    }

}
