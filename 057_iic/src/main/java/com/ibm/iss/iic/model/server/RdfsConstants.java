/*
 * Provides the RDF Schema vocabulary, each term as a string and as a java.net.URI made by
 * URI.create, and passes on whatever XsdTypeUris declares to any interface extending this one,
 * such as OwlTypeUris. The strings are compile-time constants. The URI fields are built when the
 * interface is initialized, which first access to a URI field triggers.
 */
package com.ibm.iss.iic.model.server;

import java.net.URI;

public interface RdfsConstants extends XsdTypeUris
{
    String COPYRIGHT = "\n\n"
         + "Licensed Materials - Property of IBM\n\n"
         + "IBM Integrated Information Core PID 5724-Y59\n\n"
         + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
         + "US Government Users Restricted Rights - Use, duplication or\n"
         + "disclosure restricted by GSA ADP Schedule Contract with\n"
         + "IBM Corp.\n\n";

    /**
     * RDFS namespace ending in '#'; every term is RDFS_NS plus a local name, with class names
     * capitalized and property names starting lower-case, as RDFS_CLASS and RDFS_COMMENT show.
     */
    String RDFS_NS = "http://www.w3.org/2000/01/rdf-schema#";
    URI    RDFS_NS_URI = URI.create(RDFS_NS);
    
    String RDFS_CLASS = RDFS_NS + "Class";
    URI    RDFS_CLASS_URI = URI.create(RDFS_CLASS );
    
    String RDFS_DATATYPE = RDFS_NS + "Datatype";
    URI    RDFS_DATATYPE_URI = URI.create(RDFS_DATATYPE);
    
    String RDFS_CONSTRAINT_PROPERTY = RDFS_NS + "ConstraintProperty";
    URI    RDFS_CONSTRAINT_PROPERTY_URI = URI.create(RDFS_CONSTRAINT_PROPERTY);
    
    String RDFS_CONTAINER = RDFS_NS + "Container";
    URI    RDFS_CONTAINER_URI = URI.create(RDFS_CONTAINER);
    
    String RDFS_CONTAINER_MEMBERSHIP_PROPERTY = RDFS_NS + "ContainerMembershipProperty";
    URI    RDFS_CONTAINER_MEMBERSHIP_PROPERTY_URI = URI.create(
            RDFS_CONTAINER_MEMBERSHIP_PROPERTY);
    
    String RDFS_CONSTRAINT_RESOURCE = RDFS_NS + "ConstraintResource";
    URI    RDFS_CONSTRAINT_RESOURCE_URI = URI.create(RDFS_CONSTRAINT_RESOURCE);
    
    String RDFS_LITERAL = RDFS_NS + "Literal";
    URI    RDFS_LITERAL_URI = URI.create(RDFS_LITERAL);
    
    String RDFS_RESOURCE = RDFS_NS + "Resource";
    URI    RDFS_RESOURCE_URI = URI.create(RDFS_RESOURCE);
    
    String RDFS_COMMENT = RDFS_NS + "comment";
    URI    RDFS_COMMENT_URI = URI.create(RDFS_COMMENT);
    
    String RDFS_DOMAIN = RDFS_NS + "domain";
    URI    RDFS_DOMAIN_URI = URI.create(RDFS_DOMAIN);
    
    String RDFS_LABEL = RDFS_NS + "label";
    URI    RDFS_LABEL_URI = URI.create(RDFS_LABEL);
    
    String RDFS_IS_DEFINED_BY = RDFS_NS + "isDefinedBy";
    URI    RDFS_IS_DEFINED_BY_URI = URI.create(RDFS_IS_DEFINED_BY);
    
    String RDFS_RANGE = RDFS_NS + "range";
    URI    RDFS_RANGE_URI = URI.create(RDFS_RANGE);
    
    String RDFS_SEE_ALSO = RDFS_NS + "seeAlso";
    URI    RDFS_SEE_ALSO_URI = URI.create(RDFS_SEE_ALSO);
    
    /**
     * OwlTypeUris also declares OWL_SUBCLASS_OF and OWL_SUB_PROPERTY_OF under the OWL namespace,
     * so the two pairs are different URIs despite the similar names.
     */
    String RDFS_SUB_CLASS_OF = RDFS_NS + "subClassOf";
    URI    RDFS_SUB_CLASS_OF_URI = URI.create(RDFS_SUB_CLASS_OF);
    
    String RDFS_SUB_PROPERTY_OF = RDFS_NS + "subPropertyOf";
    URI    RDFS_SUB_PROPERTY_OF_URI = URI.create(RDFS_SUB_PROPERTY_OF);
    
    String RDFS_MEMBER = RDFS_NS + "member";
    URI    RDFS_MEMBER_URI = URI.create(RDFS_MEMBER);
    
}
