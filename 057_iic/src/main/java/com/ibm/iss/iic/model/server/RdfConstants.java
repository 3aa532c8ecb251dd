/*
 * Holds the strings used for RDF/XML: bare syntax names such as about, resource and parseType,
 * full RDF namespace terms, and difference-model terms. It holds strings only, with no URI
 * objects, and extends no other interface.
 */
package com.ibm.iss.iic.model.server;

public interface RdfConstants
{
   String COPYRIGHT = "\n\n"
         + "Licensed Materials - Property of IBM\n\n"
         + "IBM Integrated Information Core PID 5724-Y59\n\n"
         + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
         + "US Government Users Restricted Rights - Use, duplication or\n"
         + "disclosure restricted by GSA ADP Schedule Contract with\n"
         + "IBM Corp.\n\n";
   
   String RDF_NS = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
   
   /**
    * Local names with no namespace, except xml:base, which carries its prefix.
    */
   String RDF_XML_BASE = "xml:base";
   
   String RDF_TYPE_ATTR = "type";
   
   String RDF_RESOURCE_ATTR = "resource";
   
   String RDF_DATA_TYPE = "datatype";
   
   String RDF_DESCRIPTION = "Description";
   
   String RDF_RESOURCE = "Resource";
   
   String RDF_LITERAL_ATTR = "Literal";
   
   /**
    * Full URIs built by appending to RDF_NS, unlike the bare names above.
    */
   String RDF_PLAIN_LITERAL = RDF_NS + "PlainLiteral";
   
   String RDF_XML_LITERAL = RDF_NS + "XMLLiteral";
   
   String RDF_COLLECTION = "Collection";
   
   String RDF_ABOUT = "about";
   
   String RDF_ID = "ID";
   
   String RDF_PARSE_TYPE = "parseType";   
   
   String RDF_HASH = "#";
   
   String RDF_TYPE = RDF_NS + "type";
   
   String RDF_PROPERTY = RDF_NS + "Property";
   
   String RDF_LI = "li";
   
   String RDF_FIRST = RDF_NS + "first";
   
   String RDF_REST = RDF_NS + "rest";
   
   String RDF_NIL = RDF_NS + "nil";
      
   /**
    * Difference-model terms spelled out as literals rather than built from NAMESPACE_DM; URI_TYPE
    * has the same value as RDF_TYPE.
    */
   String NAMESPACE_DM = "http://iec.ch/2002/schema/CIM_difference_model#";
   
   String URI_TYPE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";
   
   String URI_DIFFERENTMODEL = "http://iec.ch/2002/schema/CIM_difference_model#DifferenceModel";
   
   String URI_FORWARDDIFFERENCES = "http://iec.ch/2002/schema/CIM_difference_model#forwardDifferences";
   
   String URI_REVERSEDIFFERENCES  = "http://iec.ch/2002/schema/CIM_difference_model#reverseDifferences";
   
}
