/*
 * Parses RDF/XML into RdfStatement objects with a SAX reader. The file and stream entry points
 * both funnel into parseSource, which configures the reader and installs an RDFXMLContentHandler
 * that is given this parser. While parsing, the handler calls back here to track the current
 * element, xml:base and default namespace, and to append statements. The statement list belongs to
 * the instance and is itself returned, so a later parse on the same instance adds to that same
 * list.
 */
package com.ibm.iss.iic.model.server.internal.rdf.parser;

import com.ibm.iss.iic.model.server.internal.rdf.RdfStatement;
import com.ibm.iss.iic.model.server.internal.rdf.parser.element.AbstractXMLElement;
import com.ibm.iss.iic.model.server.internal.rdf.parser.handler.RDFXMLContentHandler;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class RDFXMLParserImpl implements RDFXMLParser
  {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
  /**
   * The element of the parse tree that is currently open, exchanged with the handler through the
   * getter and setter below.
   */
  AbstractXMLElement _currentElement;

  public static void main(String args[])
    {
    RDFXMLParserImpl parser = new RDFXMLParserImpl();
    List<RdfStatement> list = (List) parser.parse("testsubclass.owl");
    }
  
  @Override
  public Collection parse(String fileName)
    {
    try
      {
      // The name is opened as a local file path. A missing file surfaces as a RuntimeException
      // whose cause is the FileNotFoundException.
      FileInputStream inputStream = new FileInputStream(fileName);
      return parseStream(inputStream);
      }
    catch (FileNotFoundException fnfe)
      {
      throw new RuntimeException(fnfe);
      }
    }

  @Override
  public Collection parseStream(InputStream stream)
    {
    return parseSource(new InputSource(stream));
    }

  @Override
  public Collection parseSource(InputSource source)
    {
    try
      {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      SAXParser parser = factory.newSAXParser();
      XMLReader reader = parser.getXMLReader();
      //internal entity declarations stay usable, external ones are not resolved
      reader.setFeature("http://xml.org/sax/features/external-general-entities",
              false);
      reader.setFeature("http://xml.org/sax/features/external-parameter-entities",
              false);
      // This is a Xerces feature name. A reader that does not recognize it throws a SAXException,
      // which is wrapped below like any other parse failure.
      reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
              false);
      reader.setContentHandler(new RDFXMLContentHandler(this));
      // With namespaces on, each element arrives with a namespace URI and a local name, which the
      // element classes join into URI references.
      reader.setFeature("http://xml.org/sax/features/namespaces",
              true);
      // Parsing runs synchronously, so every statement has been added through addStatementToList
      // by the time this call returns.
      reader.parse(source);
      }
    catch (ParserConfigurationException pce)
      {
      // Each checked failure, whether configuration, XML or I/O, reaches the caller as an
      // unchecked RuntimeException carrying the original as its cause.
      throw new RuntimeException(pce);
      }
    catch (SAXException se)
      {
      throw new RuntimeException(se);
      }
    catch (IOException ie)
      {
      throw new RuntimeException(ie);
      }
    
    return _statementList;
    }
  
  

  public AbstractXMLElement getCurrentElement()
    {
    return _currentElement;
    }

  public void setCurrentElement(AbstractXMLElement element)
    {
    this._currentElement = element;
    }

  public void addStatementToList(RdfStatement rdfStatement)
    {
    _statementList.add(rdfStatement);
    }

  @Override
  public String getXmlBase()
    {
    return _xmlBase;
    }

  public void setXmlBase(String xmlBase)
    {
    this._xmlBase = xmlBase;
    }
  
  @Override
  public String getDefaultNamespace()
    {
    return _defaultNamespace;
    }

  public void setDefaultNamespace(String defaultNamespace)
    {
    this._defaultNamespace = defaultNamespace;
    }
  
  
 
  private final List<RdfStatement> _statementList = new ArrayList<RdfStatement>();
  private String _xmlBase;
  private String _defaultNamespace;

  }
