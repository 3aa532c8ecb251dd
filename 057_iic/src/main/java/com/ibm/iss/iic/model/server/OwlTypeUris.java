/*
 * Provides OWL vocabulary terms, plus RDF list and type terms, each as a full string and as a
 * java.net.URI built from it with URI.create. By extending RdfsConstants it also inherits the RDFS
 * terms and whatever XsdTypeUris declares, so one implementing type sees all three. The strings
 * are compile-time constants. The URI fields are built when the interface is initialized, and a
 * string URI.create cannot parse would make that fail with IllegalArgumentException.
 */
package com.ibm.iss.iic.model.server;

import java.net.URI;

public interface OwlTypeUris extends RdfsConstants
{  
    String COPYRIGHT = "\n\n"
         + "Licensed Materials - Property of IBM\n\n"
         + "IBM Integrated Information Core PID 5724-Y59\n\n"
         + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
         + "US Government Users Restricted Rights - Use, duplication or\n"
         + "disclosure restricted by GSA ADP Schedule Contract with\n"
         + "IBM Corp.\n\n";
    
    /**
     * OWL namespace ending in '#'; each term is this prefix plus a local name, so OWL_CLASS is the
     * namespace followed by Class.
     */
    String OWL_NS = "http://www.w3.org/2002/07/owl#";
    /**
     * URI of the namespace itself; its name ends in _CURI, unlike the _URI pattern of the others.
     */
    URI    OWL_NS_CURI = URI.create(OWL_NS);
    
    String OWL_ANNOTATION_PROPERTY     = OWL_NS+"AnnotationProperty";    
    URI    OWL_ANNOTATION_PROPERTY_URI = URI.create(OWL_ANNOTATION_PROPERTY);
    
    String OWL_CARDINALITY   = OWL_NS+"cardinality"; 
    URI    OWL_CARDINALITY_URI = URI.create(OWL_CARDINALITY);
    
    String OWL_CLASS     = OWL_NS+"Class";   
    URI    OWL_CLASS_URI = URI.create(OWL_CLASS);
    
    String OWL_DATA_RANGE     = OWL_NS+"DataRange";   
    URI    OWL_DATA_RANGE_URI = URI.create(OWL_DATA_RANGE);
    
    String OWL_DATATYPE_PROPERTY     = OWL_NS+"DatatypeProperty";    
    URI    OWL_DATATYPE_PROPERTY_URI = URI.create(OWL_DATATYPE_PROPERTY );
    
    String OWL_FUNCTIONAL_PROPERTY     = OWL_NS+"FunctionalProperty";   
    URI    OWL_FUNCTIONAL_PROPERTY_URI = URI.create(OWL_FUNCTIONAL_PROPERTY);
    
    String OWL_IMPORTS     = OWL_NS+"imports";    
    URI    OWL_IMPORTS_URI = URI.create(OWL_IMPORTS);
    
    String OWL_INVERSE_OF     = OWL_NS+"inverseOf";   
    URI    OWL_INVERSE_OF_URI = URI.create(OWL_INVERSE_OF);
    
    String OWL_MAX_CARDINALITY     = OWL_NS+"maxCardinality";    
    URI    OWL_MAX_CARDINALITY_URI = URI.create(OWL_MAX_CARDINALITY);
    
    String OWL_MIN_CARDINALITY     = OWL_NS+"minCardinality";    
    URI    OWL_MIN_CARDINALITY_URI = URI.create(OWL_MIN_CARDINALITY);
    
    String OWL_OBJECT_PROPERTY     = OWL_NS+"ObjectProperty";    
    URI    OWL_OBJECT_PROPERTY_URI = URI.create(OWL_OBJECT_PROPERTY);
    
    String OWL_ON_PROPERTY     = OWL_NS+"onProperty";    
    URI    OWL_ON_PROPERTY_URI = URI.create(OWL_ON_PROPERTY);
    
    String OWL_ONE_OF     = OWL_NS+"oneOf";    
    URI    OWL_ONE_OF_URI = URI.create(OWL_ONE_OF);
    
    String OWL_ONTOLOGY     = OWL_NS+"Ontology";    
    URI    OWL_ONTOLOGY_URI = URI.create(OWL_ONTOLOGY);
    
    String OWL_RESTRICTION     = OWL_NS+"Restriction";    
    URI    OWL_RESTRICTION_URI = URI.create(OWL_RESTRICTION);
    
    String OWL_SUBCLASS_OF     = OWL_NS+"subClassOf";   
    URI    OWL_SUBCLASS_OF_URI = URI.create(OWL_SUBCLASS_OF);
    
    String OWL_SUB_PROPERTY_OF     = OWL_NS+"subPropertyOf";    
    URI    OWL_SUB_PROPERTY_OF_URI = URI.create(OWL_SUB_PROPERTY_OF);

    /**
     * OWL_THING and OWL_NOTHING are the universal and the empty class of the OWL vocabulary.
     */
    String OWL_THING     = OWL_NS+"Thing";    
    URI    OWL_THING_URI = URI.create(OWL_THING );
    
    String OWL_NOTHING = OWL_NS+"Nothing";
    URI    OWL_NOTHING_URI = URI.create(OWL_NOTHING);
    
    String OWL_UNION_OF     = OWL_NS+"unionOf";    
    URI    OWL_UNION_OF_URI = URI.create(OWL_UNION_OF);
    
    /**
     * Same text as RdfConstants.RDF_NS; RDF_NS_URI is the URI of the namespace string itself.
     */
    String RDF_NS = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
    URI    RDF_NS_URI = URI.create(RDF_NS);    
    
    /**
     * first, rest and nil, with the List class, describe an RDF linked list, the form OWL uses for
     * the members of oneOf and unionOf.
     */
    String RDF_FIRST     = RDF_NS+"first";    
    URI    RDF_FIRST_URI = URI.create(RDF_FIRST);
    
    String RDF_LIST     = RDF_NS+"List";    
    URI    RDF_LIST_URI = URI.create(RDF_LIST);
    
    String RDF_NIL     = RDF_NS+"nil";    
    URI    RDF_NIL_URI = URI.create(RDF_NIL);
    
    String RDF_REST     = RDF_NS+"rest";    
    URI    RDF_REST_URI = URI.create(RDF_REST);
    
    String RDF_TYPE     = RDF_NS+"type";    
    URI    RDF_TYPE_URI = URI.create(RDF_TYPE);
    
}
