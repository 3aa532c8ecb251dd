/*
 * Registry that JAXB consults to create the request and response wrapper beans of the service's
 * operations. Each no-argument method returns a new, empty instance for the binding to fill. The
 * overload taking a value wraps an RSMFault bean in a JAXBElement, so the bean can be marshalled
 * or unmarshalled as a standalone RSMFault element.
 */
package com.ibm.rsmws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _RSMFault_QNAME = new QName("http://rsmws.ibm.com", "RSMFault");

    /**
     * JAXB creates this registry by reflection, so the public no-argument constructor must stay.
     */
    public ObjectFactory() {
    }

    public Delete createDelete() {
        return new Delete();
    }

    public RSMFault createRSMFault() {
        return new RSMFault();
    }

    public Query createQuery() {
        return new Query();
    }

    public RetrieveCurrentData createRetrieveCurrentData() {
        return new RetrieveCurrentData();
    }

    public Update createUpdate() {
        return new Update();
    }

    public WriteCurrentDataResponse createWriteCurrentDataResponse() {
        return new WriteCurrentDataResponse();
    }

    public Insert createInsert() {
        return new Insert();
    }

    public RetrieveHistoricalResponse createRetrieveHistoricalResponse() {
        return new RetrieveHistoricalResponse();
    }

    public WriteHistoricalDataResponse createWriteHistoricalDataResponse() {
        return new WriteHistoricalDataResponse();
    }

    public UpdateResponse createUpdateResponse() {
        return new UpdateResponse();
    }

    public RetrieveHistorical createRetrieveHistorical() {
        return new RetrieveHistorical();
    }

    public WriteHistoricalData createWriteHistoricalData() {
        return new WriteHistoricalData();
    }

    public QueryResponse createQueryResponse() {
        return new QueryResponse();
    }

    public InsertResponse createInsertResponse() {
        return new InsertResponse();
    }

    public RetrieveCurrentDataResponse createRetrieveCurrentDataResponse() {
        return new RetrieveCurrentDataResponse();
    }

    public WriteCurrentData createWriteCurrentData() {
        return new WriteCurrentData();
    }

    public DeleteResponse createDeleteResponse() {
        return new DeleteResponse();
    }

    @XmlElementDecl(namespace = "http://rsmws.ibm.com", name = "RSMFault")
    public JAXBElement<RSMFault> createRSMFault(RSMFault value) {
        // The null scope declares the element global, so it is recognised wherever it appears, not
        // only inside one enclosing type.
        return new JAXBElement<RSMFault>(_RSMFault_QNAME, RSMFault.class, null, value);
    }

}
