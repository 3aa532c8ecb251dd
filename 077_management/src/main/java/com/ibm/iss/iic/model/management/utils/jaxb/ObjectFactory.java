package com.ibm.iss.iic.model.management.utils.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in this package. 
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

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

    /**
     * The qualified name of the global rsmObjects element. It starts in lower case, unlike the
     * RSMObjects root element name on the class, so the two give differently named root elements.
     */
    private final static QName _RsmObjects_QNAME = new QName("http://iic.ibm.com/mm/rsmDiff", "rsmObjects");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RSMObjects }
     * 
     */
    public RSMObjects createRSMObjects() {
        return new RSMObjects();
    }

    /**
     * Create an instance of {@link RelatedObject }
     * 
     */
    public RelatedObject createRelatedObject() {
        return new RelatedObject();
    }

    /**
     * Create an instance of {@link ChildObject }
     * 
     */
    public ChildObject createChildObject() {
        return new ChildObject();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RSMObjects }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://iic.ibm.com/mm/rsmDiff", name = "rsmObjects")
    public JAXBElement<RSMObjects> createRsmObjects(RSMObjects value) {
        // A null scope marks this as a global element declaration. Wrap an RSMObjects in this
        // element to marshal it as rsmObjects rather than under its XmlRootElement name.
        return new JAXBElement<RSMObjects>(_RsmObjects_QNAME, RSMObjects.class, null, value);
    }

}
