package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.ibm.rsmws.rsmwebservice package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each constant pairs the service namespace with one global element name. The local names must
     * match the element names the service sends and expects exactly, or incoming elements are not
     * recognised when unmarshalling.
     */
    private final static QName _RetrieveHistoricalByRange_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalByRange");
    private final static QName _RetrieveHistorical_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistorical");
    private final static QName _RetrieveCurrentData_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "retrieveCurrentData");
    private final static QName _WriteCurrentData_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "writeCurrentData");
    private final static QName _UpdateResponse_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "updateResponse");
    /**
     * Names follow one pattern per operation, for example delete, deleteResponse and delete_fault.
     * The request has no suffix, the reply adds Response and the fault adds _fault.
     */
    private final static QName _Delete_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "delete");
    /**
     * Every fault element carries the same RSMFault type. Only this name tells a query fault apart
     * from an update, insert or delete fault.
     */
    private final static QName _QueryFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "query_fault");
    private final static QName _QueryResponse_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "queryResponse");
    private final static QName _UpdateFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "update_fault");
    private final static QName _GetMeasurements_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "getMeasurements");
    private final static QName _WriteHistoricalDataFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "writeHistoricalData_fault");
    private final static QName _WriteHistoricalDataResponse_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "writeHistoricalDataResponse");
    private final static QName _Insert_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "insert");
    private final static QName _RetrieveHistoricalByRangeFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalByRange_fault");
    private final static QName _RetrieveHistoricalByRangeResponse_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalByRangeResponse");
    private final static QName _RetrieveHistoricalResponse_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "retrieveHistoricalResponse");
    private final static QName _WriteCurrentDataFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "writeCurrentData_fault");
    private final static QName _WriteCurrentDataResponse_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "writeCurrentDataResponse");
    private final static QName _Query_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "query");
    private final static QName _RetrieveCurrentDataResponse_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "retrieveCurrentDataResponse");
    private final static QName _Update_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "update");
    private final static QName _GetMeasurementsResponse_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "getMeasurementsResponse");
    private final static QName _DeleteFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "delete_fault");
    private final static QName _DeleteResponse_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "deleteResponse");
    private final static QName _WriteHistoricalData_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "writeHistoricalData");
    private final static QName _GetMeasurementsFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "getMeasurements_fault");
    private final static QName _InsertResponse_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "insertResponse");
    private final static QName _RetrieveFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "retrieve_fault");
    private final static QName _InsertFault_QNAME = new QName("http://rsmws.ibm.com/RSMWebService/", "insert_fault");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ibm.rsmws.rsmwebservice
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DeleteResponse }
     * 
     */
    public DeleteResponse createDeleteResponse() {
        // Each call returns a new DeleteResponse with its optional element unset. Nothing is
        // cached or shared between calls.
        return new DeleteResponse();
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
     * Create an instance of {@link RetrieveHistoricalByRange }
     * 
     */
    public RetrieveHistoricalByRange createRetrieveHistoricalByRange() {
        return new RetrieveHistoricalByRange();
    }

    /**
     * Create an instance of {@link Query }
     * 
     */
    public Query createQuery() {
        return new Query();
    }

    /**
     * Create an instance of {@link RetrieveHistoricalResponse }
     * 
     */
    public RetrieveHistoricalResponse createRetrieveHistoricalResponse() {
        return new RetrieveHistoricalResponse();
    }

    /**
     * Create an instance of {@link WriteHistoricalData }
     * 
     */
    public WriteHistoricalData createWriteHistoricalData() {
        return new WriteHistoricalData();
    }

    /**
     * Create an instance of {@link QueryResponse }
     * 
     */
    public QueryResponse createQueryResponse() {
        return new QueryResponse();
    }

    /**
     * Create an instance of {@link WriteHistoricalDataResponse }
     * 
     */
    public WriteHistoricalDataResponse createWriteHistoricalDataResponse() {
        return new WriteHistoricalDataResponse();
    }

    /**
     * Create an instance of {@link Insert }
     * 
     */
    public Insert createInsert() {
        return new Insert();
    }

    /**
     * Create an instance of {@link Update }
     * 
     */
    public Update createUpdate() {
        return new Update();
    }

    /**
     * Create an instance of {@link GetMeasurements }
     * 
     */
    public GetMeasurements createGetMeasurements() {
        return new GetMeasurements();
    }

    /**
     * Create an instance of {@link RetrieveCurrentData }
     * 
     */
    public RetrieveCurrentData createRetrieveCurrentData() {
        return new RetrieveCurrentData();
    }

    /**
     * Create an instance of {@link RSMFault }
     * 
     */
    public RSMFault createRSMFault() {
        // One RSMFault type serves every fault element. The object made here can be wrapped under
        // any of the fault names by the creators further down.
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
     * Create an instance of {@link Delete }
     * 
     */
    public Delete createDelete() {
        return new Delete();
    }

    /**
     * Create an instance of {@link RetrieveHistorical }
     * 
     */
    public RetrieveHistorical createRetrieveHistorical() {
        return new RetrieveHistorical();
    }

    /**
     * Create an instance of {@link GetMeasurementsResponse }
     * 
     */
    public GetMeasurementsResponse createGetMeasurementsResponse() {
        // The measurement list of the new object is created on first access. Until items are
        // added, it marshals with no measurement elements.
        return new GetMeasurementsResponse();
    }

    /**
     * Create an instance of {@link RetrieveCurrentDataResponse }
     * 
     */
    public RetrieveCurrentDataResponse createRetrieveCurrentDataResponse() {
        return new RetrieveCurrentDataResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveHistoricalByRange }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "retrieveHistoricalByRange")
    public JAXBElement<RetrieveHistoricalByRange> createRetrieveHistoricalByRange(RetrieveHistoricalByRange value) {
        // A null scope makes this a global element. The QName constant is what gets written when
        // marshalling, while the annotation above is what unmarshalling matches. Keep the two
        // names equal.
        return new JAXBElement<RetrieveHistoricalByRange>(_RetrieveHistoricalByRange_QNAME, RetrieveHistoricalByRange.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveHistorical }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "retrieveHistorical")
    public JAXBElement<RetrieveHistorical> createRetrieveHistorical(RetrieveHistorical value) {
        return new JAXBElement<RetrieveHistorical>(_RetrieveHistorical_QNAME, RetrieveHistorical.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveCurrentData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "retrieveCurrentData")
    public JAXBElement<RetrieveCurrentData> createRetrieveCurrentData(RetrieveCurrentData value) {
        return new JAXBElement<RetrieveCurrentData>(_RetrieveCurrentData_QNAME, RetrieveCurrentData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WriteCurrentData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "writeCurrentData")
    public JAXBElement<WriteCurrentData> createWriteCurrentData(WriteCurrentData value) {
        return new JAXBElement<WriteCurrentData>(_WriteCurrentData_QNAME, WriteCurrentData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "updateResponse")
    public JAXBElement<UpdateResponse> createUpdateResponse(UpdateResponse value) {
        return new JAXBElement<UpdateResponse>(_UpdateResponse_QNAME, UpdateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Delete }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "delete")
    public JAXBElement<Delete> createDelete(Delete value) {
        // Delete carries no root element annotation, so the Marshaller rejects a bare Delete for
        // lacking an element name. Wrapping it here supplies the name.
        return new JAXBElement<Delete>(_Delete_QNAME, Delete.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "query_fault")
    public JAXBElement<RSMFault> createQueryFault(RSMFault value) {
        // The method chosen fixes which fault element name is written. Passing the same RSMFault
        // to a different fault creator changes only that name.
        return new JAXBElement<RSMFault>(_QueryFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "queryResponse")
    public JAXBElement<QueryResponse> createQueryResponse(QueryResponse value) {
        return new JAXBElement<QueryResponse>(_QueryResponse_QNAME, QueryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "update_fault")
    public JAXBElement<RSMFault> createUpdateFault(RSMFault value) {
        // An unmarshalled update_fault yields a JAXBElement whose value is an RSMFault, the same
        // as for every other fault. Use getName() to tell them apart.
        return new JAXBElement<RSMFault>(_UpdateFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMeasurements }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "getMeasurements")
    public JAXBElement<GetMeasurements> createGetMeasurements(GetMeasurements value) {
        // A GetMeasurements whose request string is null still writes the getMeasurements element,
        // just with no child element inside.
        return new JAXBElement<GetMeasurements>(_GetMeasurements_QNAME, GetMeasurements.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "writeHistoricalData_fault")
    public JAXBElement<RSMFault> createWriteHistoricalDataFault(RSMFault value) {
        return new JAXBElement<RSMFault>(_WriteHistoricalDataFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WriteHistoricalDataResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "writeHistoricalDataResponse")
    public JAXBElement<WriteHistoricalDataResponse> createWriteHistoricalDataResponse(WriteHistoricalDataResponse value) {
        return new JAXBElement<WriteHistoricalDataResponse>(_WriteHistoricalDataResponse_QNAME, WriteHistoricalDataResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Insert }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "insert")
    public JAXBElement<Insert> createInsert(Insert value) {
        // The Insert is held by reference, not copied. Changes made to it after wrapping and
        // before marshalling still show up in the output.
        return new JAXBElement<Insert>(_Insert_QNAME, Insert.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "retrieveHistoricalByRange_fault")
    public JAXBElement<RSMFault> createRetrieveHistoricalByRangeFault(RSMFault value) {
        return new JAXBElement<RSMFault>(_RetrieveHistoricalByRangeFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveHistoricalByRangeResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "retrieveHistoricalByRangeResponse")
    public JAXBElement<RetrieveHistoricalByRangeResponse> createRetrieveHistoricalByRangeResponse(RetrieveHistoricalByRangeResponse value) {
        return new JAXBElement<RetrieveHistoricalByRangeResponse>(_RetrieveHistoricalByRangeResponse_QNAME, RetrieveHistoricalByRangeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveHistoricalResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "retrieveHistoricalResponse")
    public JAXBElement<RetrieveHistoricalResponse> createRetrieveHistoricalResponse(RetrieveHistoricalResponse value) {
        return new JAXBElement<RetrieveHistoricalResponse>(_RetrieveHistoricalResponse_QNAME, RetrieveHistoricalResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "writeCurrentData_fault")
    public JAXBElement<RSMFault> createWriteCurrentDataFault(RSMFault value) {
        return new JAXBElement<RSMFault>(_WriteCurrentDataFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WriteCurrentDataResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "writeCurrentDataResponse")
    public JAXBElement<WriteCurrentDataResponse> createWriteCurrentDataResponse(WriteCurrentDataResponse value) {
        return new JAXBElement<WriteCurrentDataResponse>(_WriteCurrentDataResponse_QNAME, WriteCurrentDataResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Query }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "query")
    public JAXBElement<Query> createQuery(Query value) {
        // Here "query" is the element name. The XmlType on Query also uses "query", but as a type
        // name, and JAXB matches the two separately.
        return new JAXBElement<Query>(_Query_QNAME, Query.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveCurrentDataResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "retrieveCurrentDataResponse")
    public JAXBElement<RetrieveCurrentDataResponse> createRetrieveCurrentDataResponse(RetrieveCurrentDataResponse value) {
        return new JAXBElement<RetrieveCurrentDataResponse>(_RetrieveCurrentDataResponse_QNAME, RetrieveCurrentDataResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Update }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "update")
    public JAXBElement<Update> createUpdate(Update value) {
        return new JAXBElement<Update>(_Update_QNAME, Update.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMeasurementsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "getMeasurementsResponse")
    public JAXBElement<GetMeasurementsResponse> createGetMeasurementsResponse(GetMeasurementsResponse value) {
        // Unmarshalling a getMeasurementsResponse element yields this wrapper. Its value holds the
        // measurement list, which is empty when no measurement elements were present.
        return new JAXBElement<GetMeasurementsResponse>(_GetMeasurementsResponse_QNAME, GetMeasurementsResponse.class, null, value);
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
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "deleteResponse")
    public JAXBElement<DeleteResponse> createDeleteResponse(DeleteResponse value) {
        // Wraps a DeleteResponse under the deleteResponse element name. The inner field has the
        // same name, so the reply nests two deleteResponse elements, outer and inner.
        return new JAXBElement<DeleteResponse>(_DeleteResponse_QNAME, DeleteResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WriteHistoricalData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "writeHistoricalData")
    public JAXBElement<WriteHistoricalData> createWriteHistoricalData(WriteHistoricalData value) {
        return new JAXBElement<WriteHistoricalData>(_WriteHistoricalData_QNAME, WriteHistoricalData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "getMeasurements_fault")
    public JAXBElement<RSMFault> createGetMeasurementsFault(RSMFault value) {
        // getMeasurements_fault pairs with the getMeasurements request above. The value type is
        // RSMFault, as for every other fault.
        return new JAXBElement<RSMFault>(_GetMeasurementsFault_QNAME, RSMFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://rsmws.ibm.com/RSMWebService/", name = "insertResponse")
    public JAXBElement<InsertResponse> createInsertResponse(InsertResponse value) {
        return new JAXBElement<InsertResponse>(_InsertResponse_QNAME, InsertResponse.class, null, value);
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
        // insert_fault pairs with the insert request. It is distinguished from other faults only
        // by this element name.
        return new JAXBElement<RSMFault>(_InsertFault_QNAME, RSMFault.class, null, value);
    }

}
