package com.ibm.iss.asset.permitting.engine;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ibm.iss.asset.permitting.engine package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the
 * Java representation of XML content. The Java representation of XML content can
 * consist of schema derived interfaces and classes representing the binding of schema
 * type definitions, element declarations and model groups.  Factory methods for each
 * of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ibm.iss.asset.permitting.engine
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ReviewDetails }
     * 
     */
    public ReviewDetails createReviewDetails() {
        // @XmlRegistry lets a JAXBContext built from this package name find the bound classes
        // through these methods. A new bound class needs its own create method here to be reached
        // that way.
        return new ReviewDetails();
    }

    /**
     * Create an instance of {@link Reviews }
     * 
     */
    public Reviews createReviews() {
        return new Reviews();
    }

    /**
     * Create an instance of {@link SubEvent }
     * 
     */
    public SubEvent createSubEvent() {
        return new SubEvent();
    }

    /**
     * Create an instance of {@link LocationPoints }
     * 
     */
    public LocationPoints createLocationPoints() {
        return new LocationPoints();
    }
    
    /**
     * Create an instance of {@link LocationPoint }
     * 
     */
    public LocationPoint createLocationPoint() {
        // Each call returns a fresh, empty instance; nothing is cached.
        return new LocationPoint();
    }

    /**
     * Create an instance of {@link PublicEvent }
     * 
     */
    public PublicEvent createPublicEvent() {
        return new PublicEvent();
    }

}
