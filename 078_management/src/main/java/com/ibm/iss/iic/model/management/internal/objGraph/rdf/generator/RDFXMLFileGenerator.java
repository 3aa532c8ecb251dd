/*
 * Builds an RDF/XML difference-model document from an RDFDocument and renders it as an indented
 * string. The constructor creates an empty DOM document. convertToXML fills it under an rdf:RDF
 * root with a DifferenceModel holding preconditions, forward differences and reverse differences,
 * and serializeDoc prints it. Each Difference becomes one element named by its class URI, and each
 * of its property values becomes a child element. The DOM document is held per instance, so
 * convertToXML must run before serializeDoc and only once, because a DOM document accepts a single
 * root element.
 */
package com.ibm.iss.iic.model.management.internal.objGraph.rdf.generator;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.iss.iic.model.management.internal.helpers.RDFHelper;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto.Difference;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto.RDFDocument;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto.RDFPropValue;

import java.io.IOException;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class RDFXMLFileGenerator {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  private static String CLASSNAME = RDFXMLFileGenerator.class.getName();
  private static Logger logger = Logger.getLogger(CLASSNAME,
      ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);

  /**
   * The DOM being built; created in initialize and filled by convertToXML.
   */
  private Document doc = null;

  private RDFDocument rdfDoc;

  /**
   * initialize runs before rdfDoc is stored; if the parser factory cannot be configured, the
   * ModelManagementException propagates and no generator is created.
   */
  public RDFXMLFileGenerator(RDFDocument rdfDoc) throws ModelManagementException {
    initialize();
    this.rdfDoc = rdfDoc;
  }

  /**
   * Creates the empty DOM document that the later methods write into. A
   * ParserConfigurationException is logged and rethrown as a ModelManagementException carrying its
   * localized message.
   */
  private void initialize() throws ModelManagementException {
    final String METHOD = "initialize";
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, METHOD);
    try {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      DocumentBuilder db = dbf.newDocumentBuilder();
      doc = db.newDocument();
    } catch (ParserConfigurationException e) {
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
      throw new ModelManagementException(e.getLocalizedMessage());
    }
    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, METHOD);
  }

  public void convertToXML() {
    final String METHOD = "convertToXML";
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, METHOD);
    // The root is created in the RDF namespace with the rdf: prefix; the other prefixes are
    // declared as plain xmlns attributes below.
    Element docElement = doc.createElementNS("http://www.w3.org/1999/02/22-rdf-syntax-ns#", "rdf:RDF");
    doc.appendChild(docElement);
    // xml:base is written only when the base is neither null nor empty.
    if (rdfDoc.getBase() != null) {
      if (!"".equals(rdfDoc.getBase())) {
        docElement.setAttribute("xml:base", rdfDoc.getBase());
      }
    }
    docElement.setAttribute("xmlns:cim", "http://iec.ch/TC57/CIM-generic#");
    docElement.setAttribute("xmlns:dm", "http://iec.ch/2002/schema/CIM_difference_model#");
    docElement.setAttribute("xmlns:rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");

    // Later elements are created with prefixed names but no namespace, so their prefixes resolve
    // only through the xmlns attributes set on the root when the output is read back.
    Element differenceModel = doc.createElement("dm:DifferenceModel");
    differenceModel.setAttribute("about", "");
    docElement.appendChild(differenceModel);

    // All three sections are written in this fixed order, even when a section has no differences;
    // the same variable is reused for each one.
    Element differences = doc.createElement("dm:preconditions");
    differences.setAttribute("parseType", "Statements");
    differenceModel.appendChild(differences);
    convertDifferences(differences, rdfDoc.getPreConditionsAsArray());

    differences = doc.createElement("dm:forwardDifferences");
    differences.setAttribute("parseType", "Statements");
    differenceModel.appendChild(differences);
    convertDifferences(differences, rdfDoc.getForwardDifferenceAsArray());

    differences = doc.createElement("dm:reverseDifferences");
    differences.setAttribute("parseType", "Statements");
    differenceModel.appendChild(differences);
    convertDifferences(differences, rdfDoc.getReverseDifferencesAsArray());

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, METHOD);
  }

  /**
   * A null array leaves the section element empty.
   */
  private void convertDifferences(Element difference, Difference[] differences) {
    if (differences != null) {
      for (int i = 0; i < differences.length; i++) {
        Element dif = convertDifference(differences[i]);
        difference.appendChild(dif);
      }
    }
  }

  /**
   * A new instance gets rdf:ID with the bare ID, and an existing one gets rdf:about with a leading
   * "#"; for example, ID "X1" yields rdf:ID="X1" or rdf:about="#X1". getProperties must not return
   * null, because its length is read directly.
   */
  private Element convertDifference(Difference difference) {
    Element dif = doc.createElement(difference.getClassURI());
    if (difference.isNewInstance()) {
      dif.setAttribute("rdf:ID", difference.getRdfID());
    } else {
      dif.setAttribute("rdf:about", "#" + difference.getRdfID());
    }
    for (int i = 0; i < difference.getProperties().length; i++) {
      Element prop = convertRDFPropValue(difference.getProperties()[i]);
      dif.appendChild(prop);
    }
    return dif;
  }

  /**
   * A literal property becomes text content, and an association becomes an rdf:resource reference
   * prefixed with "#", so the value "X2" gives rdf:resource="#X2".
   */
  private Element convertRDFPropValue(RDFPropValue property) {
    Element prop = doc.createElement(property.getProperty());
    if (!property.isAssociation()) {
      Text txt = doc.createTextNode(property.getValue());
      prop.appendChild(txt);
    } else {
      prop.setAttribute("rdf:resource", "#" + property.getValue());
    }
    return prop;
  }

  public String serializeDoc() throws ModelManagementException {
    return formatIdent(doc);
  }

  /**
   * Serializes any DOM document with UTF-8 encoding, XML version 1.0, three-space indentation and
   * the platform line separator. An IOException is wrapped in a ModelManagementException built
   * from CDIMM0141E plus the exception's simple class name and message.
   */
  public String formatIdent(Document xmlNode) throws ModelManagementException {
    final String METHOD = "formatIdent";
    if (logger.isLoggable(Level.FINER))
      logger.entering(CLASSNAME, METHOD);
    StringWriter strWriter = null;
    XMLSerializer probeMsgSerializer = null;
    OutputFormat outFormat = null;
    String rdf = null;
    try {
      strWriter = new StringWriter();
      outFormat = new OutputFormat();
      outFormat.setEncoding("UTF-8");
      outFormat.setVersion("1.0");
      outFormat.setIndenting(true);
      outFormat.setIndent(3);
      outFormat.setLineSeparator(System.getProperty("line.separator"));

      // The serializer is not usable until an output stream and an output format are set on it.
      probeMsgSerializer = new XMLSerializer(outFormat);
      probeMsgSerializer.setOutputCharStream(strWriter);
      probeMsgSerializer.setOutputFormat(outFormat);
      probeMsgSerializer.serialize(xmlNode);
      rdf = strWriter.toString();
      strWriter.close();
    } catch (IOException e) {
      ModelManagementException mme = new ModelManagementException("CDIMM0141E", new Object[] {e.getClass().getSimpleName(), e.getMessage()});
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, METHOD, RDFHelper.truncate(rdf));
    return rdf;
  }

}
