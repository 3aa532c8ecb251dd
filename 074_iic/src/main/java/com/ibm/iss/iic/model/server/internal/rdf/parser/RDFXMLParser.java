package com.ibm.iss.iic.model.server.internal.rdf.parser;

import java.io.InputStream;
import java.util.Collection;

import org.xml.sax.InputSource;

/**
 * Each parse method returns the statements collected while reading. The element type is not fixed
 * by the signature.
 */
public interface RDFXMLParser
  {
  String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  public final static String BLANK_BASE_URI = "";

  /** parses RDF from a stream */
  Collection parseStream(InputStream stream);

  /** parses RDF from URI or file name */
  Collection parse(String fileName);

  /** parses RDF from InputSource (where encoding and public ID can be
   * overriden) */
  Collection parseSource(InputSource source);

  /**
   * Base and default namespace recorded during parsing, not passed in.
   */
  public String getXmlBase();
  public String getDefaultNamespace();
  }
