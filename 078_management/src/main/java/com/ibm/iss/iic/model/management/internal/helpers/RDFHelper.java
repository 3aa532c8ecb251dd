/*
 * Parses RDF text into a namespace-aware DOM and runs XPath queries against it to classify the
 * input, read the root xml:base attribute and check that the input is a concrete CIM file. Each
 * String overload parses again through getDocument, while the Document overloads let a caller
 * parse once and run several queries on the same tree. Every XPath is compiled with the shared
 * CIMNamespaceContext, so the rdf, dm, cim and xml prefixes used in the expressions resolve to
 * fixed namespace URIs. Text helpers truncate strings, drain a Reader or peek at one, and main
 * runs the checks over files given on the command line.
 */
package com.ibm.iss.iic.model.management.internal.helpers;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.dto.ProcessType;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 *
 * This class contains static convenience methods to assist with CIM RDF processing
 */
public class RDFHelper {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n"; //$NON-NLS-1$
    /**
     * Used both as the logger name and as the source class in every logp, entering and exiting
     * call.
     */
    private static String CLASSNAME = RDFHelper.class.getName();
    /**
     * The logger is bound to the message bundle, so ids such as CDIMM0144I passed as logp messages
     * are looked up in that bundle when the record is formatted.
     */
    private static Logger logger = Logger.getLogger(CLASSNAME, ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);

    // CIM namespace context
    private static CIMNamespaceContext nsContext = new CIMNamespaceContext();

    /**
     * Serves as the read buffer size in main and as the default limit for truncate.
     */
    protected static final int STRLEN = 1024;

    
    // Main for quick tests
    public static void main(String args[]) {
        
        // Each argument is a file path; a failure on one file prints a stack trace and the loop
        // moves on to the next file.
        for (String fileName:args) {
            File f = new File(fileName);
            try {
                char[] cbuf = new char[STRLEN];
                StringBuffer sb = new StringBuffer();
                BufferedReader reader = new BufferedReader(new FileReader(f));
                try {
                    int numRead = 0;
                    // A read may fill only part of the buffer, so only the first numRead
                    // characters are appended.
                    while ((numRead = reader.read(cbuf)) != -1) {
                        String tempStr = String.valueOf(cbuf, 0, numRead);
                        sb.append(tempStr);
                    }
                } finally {
                    // Closing in finally releases the file even when a read throws.
                    reader.close();
                }
                String rdf = sb.toString();
                
                
                System.out.println("************************************************************");
                System.out.println("Input: [" + fileName + "]");
                
                // Type and base are printed only for valid input; each of the three calls parses
                // the same text again.
                boolean validInput = validateInputFormat(rdf);
                System.out.println("Valid input = " + validInput);

                if (validInput) {
                    // RDF Type
                    ProcessType pt = getRDFType(rdf);
                    System.out.println("RDF Type = " + pt.getType());
                    
                    // xml base
                    String base = getXMLBase(rdf);
                    System.out.println("RDF XML Base = " + base);
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
                    
        }
    }
    
    
    /**
     * This will determine if the rdf content passed is a full CIM RDF file
     * or DifferenceModel RDF file
     * @throws Exception 
     *
     */
    public static ProcessType getRDFType(String rdf) throws Exception {
        Document doc = getDocument(rdf);
        return getRDFType(doc);
    }
    public static ProcessType getRDFType(Document doc) throws Exception {
        // Matches a dm:DifferenceModel element that is a direct child of an rdf:RDF root. Any
        // other document is reported as FULL, including one whose root is not rdf:RDF.
        String expression = "/rdf:RDF/dm:DifferenceModel"; //$NON-NLS-1$
        NodeList nodes = processNodeListXPath(expression, doc);
        if (nodes.getLength() > 0) {
            return ProcessType.INCREMENTAL;
        }
        else {
            return ProcessType.FULL;
        }
    }
    
    
    /**
     * This will strip out the xml base from the RDF/CIM file
     * @throws Exception 
     *
     */
    public static String getXMLBase(String rdf) throws Exception {
        Document doc = getDocument(rdf);
        return getXMLBase(doc);
    }
    public static String getXMLBase(Document doc) throws Exception {
        // The string conversion of the root's xml:base attribute is returned, so a missing
        // attribute gives an empty result rather than null.
        String expression = "/rdf:RDF/@xml:base";
        return processStringXPath(expression, doc);

    }
        
    
    /**
     * This will determine if the rdf content passed is a valid CIM RDF file
     * 
     * @throws Exception 
     */
    public static boolean validateInputFormat(String rdf) throws Exception {
        Document doc = getDocument(rdf);
        return validateInputFormat(doc);
    }
    
    /**
     * This will determine if the rdf content passed is a valid CIM RDF file
     * 
     * @throws Exception 
     */
    public static boolean validateInputFormat(Document doc) throws Exception {
        String METHOD = "validateInputFormat"; //$NON-NLS-1$
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD);
        }

        // Input is valid only when it contains no rdf:Description element anywhere and at least
        // one element in the cim namespace. For example, a document holding one cim element and no
        // rdf:Description gives true.
        boolean validInput = true;
        // make sure it's not an abstract CIM file - no rdf:Description elements, only cim: element
        String expression = "//rdf:Description";
        NodeList nodelist = processNodeListXPath(expression, doc);
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0144I", new Object[] { expression,  "count = " + nodelist.getLength() });
        }
        if (nodelist.getLength() > 0) {
            validInput = false;
        }
        else {
            // This query runs only when no rdf:Description was found.
            expression = "//cim:*";
            nodelist = processNodeListXPath(expression, doc);
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0144I", new Object[] { expression,  "count = " + nodelist.getLength() });
            }
            // fail if there are no cim: elements
            if (nodelist.getLength() == 0) {
                validInput = false;
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, validInput);
        }
        return validInput;
    }
    
    // ****** XPath "framework"
    
    /**
     * This will execute an xpath that returns a nodelist
     * 
     * @param expression
     * @param doc
     * @return NodeList
     * @throws Exception
     */
    public static NodeList processNodeListXPath(String expression, Document doc ) throws Exception {
        String METHOD = "processNodeListXPath"; //$NON-NLS-1$
        try {
            // A new factory and XPath are created and the expression is compiled on every call;
            // nothing is cached.
            XPathFactory factory = XPathFactory.newInstance();
            XPath xpath = factory.newXPath();
            // Without this context, the prefixes in the expressions could not be resolved to
            // namespaces.
            xpath.setNamespaceContext(nsContext);
            XPathExpression expr = xpath.compile(expression);
            return (NodeList)expr.evaluate(doc, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            // Only XPath expression errors are logged here; they are then rethrown unchanged.
            // Other exceptions propagate without a log record.
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            throw e;
        }
    }
    
    public static String processStringXPath(String expression, Document doc ) throws Exception {
        String METHOD = "processStringXPath"; //$NON-NLS-1$
        try {
            XPathFactory factory = XPathFactory.newInstance();
            XPath xpath = factory.newXPath();
            xpath.setNamespaceContext(nsContext);
            XPathExpression expr = xpath.compile(expression);
            // The STRING result type gives the XPath string value of the first matching node.
            return (String)expr.evaluate(doc, XPathConstants.STRING);
        } catch (XPathExpressionException e) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            throw e;
        }
    }
    
    /**
     * This will parse the rdf string and return a document
     * 
     * @param rdf
     * @return Document
     * @throws Exception
     */
    public static Document getDocument(String rdf) throws Exception {
        String METHOD = "getDocument"; //$NON-NLS-1$
        try {
            DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is required so that the prefixed XPath steps match elements by
            // namespace URI.
            domFactory.setNamespaceAware(true);
            // do not resolve external entities or DTDs
            domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // A parser that does not recognise one of these features throws a
            // ParserConfigurationException, which the generic catch below wraps as CDIMM0120E.
            domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder builder = domFactory.newDocumentBuilder();

            InputSource is = new InputSource();
            // The text is given as a character stream, so the parser reads characters directly and
            // does not decode bytes.
            is.setCharacterStream(new StringReader(rdf));
            Document doc = builder.parse(is);
            // Merges adjacent text nodes under the root, so text content is not split across
            // several nodes.
            doc.getDocumentElement().normalize();
            return doc;
        }
        catch (SAXParseException e) {
            // This catch must stay ahead of the generic one. It passes the parse error's line,
            // column and message to CDIMM0204W.
            Object[] parms = new Object[] { e.getLineNumber(), e.getColumnNumber(), e.getMessage() };
            ModelManagementException mme = new ModelManagementException("CDIMM0204W", parms, e); //$NON-NLS-1$
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
            throw mme;
        }
        
        catch (Exception e) {
            // Any other failure is reported as its simple class name and localized message under
            // CDIMM0120E, keeping the original as the cause.
            Object[] parms = new Object[] { e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
            ModelManagementException mme = new ModelManagementException("CDIMM0120E", parms, e); //$NON-NLS-1$
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
            throw mme;
        }
    }

    public static String truncate(String input) {
        return truncate(input,STRLEN);
    }
    
    public static String truncate(String input, int length) {
            if(input != null && input.length() > length){
                // Keeps length minus one characters and adds three dots, so the result is two
                // characters longer than the limit: a 2000-character input with limit 1024 becomes
                // 1023 + 3 = 1026 characters. Null input and input at or under the limit are
                // returned unchanged.
                return input.substring(0, length - 1) + "...";
            }
            return input;
    }
    
    /**
     * This will get the entire contents of a Reader
     * 
     * @param r the Reader
     * @return the entire contents of the Reader
     * @throws Exception
     */
    public static String getReaderAsString(Reader r) throws Exception {
        // Reads in 4096-character chunks until end of stream.
        char[] cbuf = new char[4096];
        int count  = 0;
        StringBuffer sb = new StringBuffer();
        while ((count = r.read(cbuf)) != -1) {
            sb.append(cbuf, 0, count);
        }
        // The reader is closed here, so the caller cannot reuse it; if a read throws, this close
        // is skipped.
        r.close();
        return sb.toString();
    }

    /**
     * This will get the first characters of a Reader without consuming them
     * 
     * @param r the Reader
     * @param length - the length to read, in characters
     * @return the characters read, followed by "..." if there is more content
     * @throws Exception
     */
    public static String peekAtReader(Reader r, int length) throws Exception {
        String results = null; 
        // Peeking needs mark and reset; without them, reading would consume characters the caller
        // still needs.
        if ((r !=  null) && r.markSupported() ) {
            // The read-ahead limit covers the buffer of length characters plus the single
            // character read to detect more content.
            r.mark(length+2);
            char[] cbuf = new char[length];
            int count  = 0;
            StringBuffer sb = new StringBuffer();
            // Only one read is made, so fewer than length characters may come back. An empty
            // reader gives an empty string.
            if ((count = r.read(cbuf)) != -1) {
                sb.append(cbuf, 0, count);
                // One extra character tells whether more content follows; for example, with length
                // 10 and 15 characters available, the result is 10 characters plus three dots.
                if (r.read() != -1) {
                    sb.append("...");
                }
            }
            // Returns the reader to the marked position so the caller still reads from where it
            // was before the peek.
            r.reset();
            results = sb.toString();
        }
        else {
            // A null reader or one without mark support gives this fixed text instead of any
            // content.
            results = "Reader does not support readAhead.";
        }
        return results;
    }

    // internal class to manage CIM namespace
    protected static class CIMNamespaceContext implements NamespaceContext {
        /**
         * A null prefix is rejected as the NamespaceContext contract requires. The four known
         * prefixes map to fixed URIs, and any other prefix maps to an empty string.
         */
        public String getNamespaceURI(String prefix) {
            if (prefix == null) {
                throw new NullPointerException("Null prefix");
            } 
            if ("rdf".equals(prefix)) {
                return "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
            } else if ("dm".equals(prefix)) {
                return "http://iec.ch/2002/schema/CIM_difference_model#";
            } else if ("cim".equals(prefix)) {
                return "http://iec.ch/TC57/CIM-generic#";
            } else if ("xml".equals(prefix)) {
                return "http://www.w3.org/XML/1998/namespace";
            } 
            return "";
        }
        /**
         * Reverse lookup from URI to prefix is not supported; both this method and getPrefixes
         * throw for any argument.
         */
        public String getPrefix(String uri) {
            throw new UnsupportedOperationException();
        }

        public Iterator<String> getPrefixes(String uri) {
            throw new UnsupportedOperationException();
        }
    } 

}
