package com.ibm.iss.iic.model.server.ejb.modelaccess;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.ibm.iss.iic.model.server.ejb.modelaccess package. 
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
     * Names of the global elements in the service namespace; each must equal a WSDL message
     * element name or unmarshalling will not find it.
     */
    private final static QName _UpdateResponse_QNAME = new QName("http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", "updateResponse");
    private final static QName _Query_QNAME = new QName("http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", "query");
    private final static QName _QueryResponse_QNAME = new QName("http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", "queryResponse");
    private final static QName _Update_QNAME = new QName("http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", "update");
    /**
     * The fault element carries a bare string, which becomes ModelAccessException's faultInfo.
     */
    private final static QName _ModelAccessException_QNAME = new QName("http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", "ModelAccessException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ibm.iss.iic.model.server.ejb.modelaccess
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link UpdateResponse }
     * 
     */
    public UpdateResponse createUpdateResponse() {
        return new UpdateResponse();
    }

    /**
     * Create an instance of {@link Update }
     * 
     */
    public Update createUpdate() {
        return new Update();
    }

    /**
     * Create an instance of {@link Query }
     * 
     */
    public Query createQuery() {
        return new Query();
    }

    /**
     * Create an instance of {@link QueryResponse }
     * 
     */
    public QueryResponse createQueryResponse() {
        return new QueryResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", name = "updateResponse")
    public JAXBElement<UpdateResponse> createUpdateResponse(UpdateResponse value) {
        // A null scope makes JAXBElement treat the element as globally declared; the same holds
        // for the factories below.
        return new JAXBElement<UpdateResponse>(_UpdateResponse_QNAME, UpdateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Query }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", name = "query")
    public JAXBElement<Query> createQuery(Query value) {
        return new JAXBElement<Query>(_Query_QNAME, Query.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", name = "queryResponse")
    public JAXBElement<QueryResponse> createQueryResponse(QueryResponse value) {
        return new JAXBElement<QueryResponse>(_QueryResponse_QNAME, QueryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Update }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", name = "update")
    public JAXBElement<Update> createUpdate(Update value) {
        // Wraps an Update as the root request element for the update operation; the value may be
        // null.
        return new JAXBElement<Update>(_Update_QNAME, Update.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", name = "ModelAccessException")
    public JAXBElement<String> createModelAccessException(String value) {
        // Builds the fault detail element directly from a string, as no wrapper class exists for
        // it.
        return new JAXBElement<String>(_ModelAccessException_QNAME, String.class, null, value);
    }

}
