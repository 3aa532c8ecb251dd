package com.ibm.iss.iic.model.server.sparql.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This is the JAXB registry for the types package. It lets a standalone fault-details element bind
 * as JAXBElement<String>.
 */
@XmlRegistry
public
class ObjectFactory
{

    private static final QName FAULT_DETAILS_QNAME = new QName("http://www.w3.org/2007/SPARQL/protocol-types#", "fault-details");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ibm.iss.iic.model.server.sparql.types
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link QueryRequest }
     * 
     */
    public QueryRequest createQueryRequest() {
        return new QueryRequest();
    }

    /**
     * Create an instance of {@link QueryRequestRefused }
     * 
     */
    public QueryRequestRefused createQueryRequestRefused() {
        return new QueryRequestRefused();
    }

    /**
     * Create an instance of {@link MalformedQuery }
     * 
     */
    public MalformedQuery createMalformedQuery() {
        return new MalformedQuery();
    }

    /**
     * Create an instance of {@link QueryResult }
     * 
     */
    public QueryResult createQueryResult() {
        return new QueryResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.w3.org/2007/SPARQL/protocol-types#", name = "fault-details")
    public JAXBElement<String> createFaultDetails(String value) {
        // A null scope makes this a global element, not one scoped to an enclosing type.
        return new JAXBElement<String>(FAULT_DETAILS_QNAME, String.class, null, value);
    }

}
