/*
 * Streams an Atom feed of query results with StAX and turns each Atom entry into one QueryResult,
 * reading one entry ahead so hasNext never parses. The constructor and each next() run
 * readNextResult, which pulls events and dispatches them to the start, end and character handlers
 * until an entry closes or the stream ends. The handlers share mutable state: a stack of open
 * elements used to find parents, a text buffer reset at the start of text-bearing elements, the
 * binding being built, and feed metadata (links, update time, OpenSearch counts). After the last
 * entry the reader is closed and nulled, so later reads yield nothing.
 */
package com.ibm.team.jfs.app.query.results.internal;

import com.ibm.team.jfs.app.http.util.DateUtil;
import com.ibm.team.jfs.app.query.results.IQueryResults.LinkType;
import com.ibm.team.jfs.app.query.results.IQueryResults.QueryType;
import com.ibm.team.jfs.app.query.results.QueryResult;
import com.ibm.team.jfs.app.query.results.QueryResult.Binding;
import com.ibm.team.jfs.app.query.results.QueryResult.BindingType;
import com.ibm.team.jfs.app.util.atom.AtomConstants;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Stack;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.Characters;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
 * Iterator on query results.
 */
class QueryResultsIterator implements Iterator<QueryResult> {

    private static final String NS_JAZZ = "http://jazz.net/xmlns/v0.6";
    private static final String NS_SPARQL = "http://www.w3.org/2005/sparql-results#";
    private static final String NS_XML = "http://www.w3.org/XML/1998/namespace";
    private static final String NS_OPENSEARCH = "http://a9.com/-/spec/opensearch/1.1/";

    /**
     * Constructor.
     * 
     * @param queryType The query type
     * @param in The InputStream to be used for iterating
     * @throws IOException 
     */
    public QueryResultsIterator(QueryType queryType, InputStream in) throws IOException {
        if (queryType == null) {
            throw new IllegalArgumentException("The queryType argument must not be null");
        }
        if (in == null) {
            throw new IllegalArgumentException("The in argument must not be null");
        }
        this.queryType = queryType;
        try {
            // parse the results into individual rows
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // External entity resolution is turned off, so entities declared outside the document
            // are not fetched or expanded.
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            reader = factory.createXMLEventReader(in);
            // Reads ahead to the first entry; feed-level links, updated and OpenSearch elements
            // that precede it are captured as well, so the metadata getters have values right
            // after construction.
            readNextResult();
        } catch (XMLStreamException e) {
            IOException ioex = new IOException();
            ioex.initCause(e);
            throw ioex;
        } catch (RuntimeException e) {
            // readNextResult wraps XMLStreamException in a RuntimeException; that case is turned
            // back into an IOException, while other runtime errors, such as the "Invalid query
            // results" messages, propagate unchanged.
            if (!(e.getCause() instanceof XMLStreamException)) {
                throw e;
            }
            IOException ioex = new IOException();
            ioex.initCause(e.getCause());
            throw ioex;
        }
    }
    
    /**
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        // Closes the reader as soon as no row remains, so a caller that loops to the end need not
        // call terminate itself.
        if (nextResult == null) {
            terminate();
            return false;
        }
        return true;
    }
    
    /**
     * @see java.util.Iterator#next()
     */
    public QueryResult next() {
        if (nextResult == null) {
            throw new NoSuchElementException();
        }
        // The row is saved before reading ahead because readNextResult nulls and overwrites
        // nextResult; a malformed following entry makes this call throw and the saved row is not
        // returned.
        QueryResult result = nextResult;
        readNextResult();
        return result;
    }

    /**
     * @see java.util.Iterator#remove()
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
    
    public String getLink(LinkType linkType) {
        // Null for a link type the feed does not declare, or whose link element has not been
        // parsed yet.
        return links.get(linkType);
    }
    
    public Date getUpdateTime() {
        return updatedTime;
    }

    public Integer getTotalResults() {
        return totalResults;
    }
    
    public Integer getItemsPerPage() {
        return itemsPerPage;
    }
    
    public Integer getStartIndex() {
        return startIndex;
    }
    
    public void terminate() {
        // Safe to call repeatedly: the finally nulls the reader even if close fails, and
        // readNextResult then reads nothing more. nextResult is left untouched, so a row already
        // read ahead is still returned by next().
        if (reader != null) {
            try {
                reader.close();
            } catch (XMLStreamException e) {
                throw new RuntimeException(e);
            }  finally  {
                reader = null;
            }
        }
    }
    
    private void readNextResult() {
        // Cleared first, so a stream with no further entry leaves it null, which hasNext and next
        // take as the end of rows.
        nextResult = null;
        if (reader == null) {
            return;
        }
        boolean resultComplete = false;
        try {
            // read the next Atom entry
            while (!resultComplete && reader.hasNext()) {
                XMLEvent event = reader.nextEvent();
                if (event.isStartElement()) {
                    handleStartElement(event.asStartElement());
                } else if (event.isEndElement()) {
                    resultComplete = handleEndElement(event.asEndElement());
                } else if (event.isCharacters()) {
                    handleCharacters(event.asCharacters());
                }
            }

            // check for valid end of stream
            if (nextResult == null) {
                // The stream ended without starting another entry, so the reader is closed.
                terminate();
            } else if (!resultComplete) {
                // An entry was opened but the stream ended before its end element; for example, a
                // stream cut off after a binding named x reports [x].
                throw new RuntimeException(MessageFormat.format("Invalid query results: incomplete results returned; binding names seen: {0}", nextResult.getBindings().keySet()));
            }
        } catch (XMLStreamException e) {
            // Unchecked because Iterator methods cannot throw IOException; the constructor
            // converts this case back.
            throw new RuntimeException(e);
        }
    }
    
    private void handleStartElement(StartElement element) {
        QName elementName = element.getName();
        if (elementName.equals(AtomConstants.ATOM_ENTRY)) {
            // start of atom entry, initialize the next query result
            nextResult = new QueryResult();
        } else if (elementName.equals(AtomConstants.ATOM_CONTENT)) {
            // repository row URL
            if (queryType == QueryType.TEXT) {
                // For TEXT queries the required src attribute of content becomes a URI binding
                // named "resource"; for other query types content is ignored.
                String src = getAttrValue(element, ATTR_SRC, true);
                Binding binding = new Binding("resource", BindingType.URI, src, null, null);
                nextResult.addBinding(binding);
            }
        } else if (elementName.equals(AtomConstants.ATOM_LINK)) {
            // query results link
            if (elementStack.peek().getName().equals(AtomConstants.ATOM_FEED)) {
                String rel = getAttrValue(element, ATTR_REL, true);
                String href = getAttrValue(element, ATTR_HREF, true);
                // An unknown rel value throws instead of being skipped.
                LinkType linkType = getLinkType(rel);
                links.put(linkType, href);
            }
        } else if (elementName.equals(AtomConstants.ATOM_UPDATED)) {
            // Atom feed last updated
            if (elementStack.peek().getName().equals(AtomConstants.ATOM_FEED)) {
                // remove any text content
                content.delete(0, content.length());
            }
        } else if (elementName.equals(JAZZ_SCORE)) {
            // full text score
            nextBinding = new Binding("score");
            // The score becomes a LITERAL binding named "score"; its value is set and it is added
            // to the row when the element closes.
            nextBinding.setType(BindingType.LITERAL);
            // remove any text content
            content.delete(0, content.length());
        } else if (elementName.equals(OPENSEARCH_TOTAL) ||
                   elementName.equals(OPENSEARCH_ITEMS) ||
                   elementName.equals(OPENSEARCH_START)) {
            // OpenSearch items
                // remove any text content
                content.delete(0, content.length());
        } else if (elementName.equals(SPARQL_BINDING)) {
            // variable
            String name = getAttrValue(element, ATTR_NAME, true);
            // The type of the binding comes later from its bnode, literal or uri child, and its
            // value from that child's text.
            nextBinding = new Binding(name);
            // remove any text content
            content.delete(0, content.length());
        } else if (elementName.equals(SPARQL_BNODE)) {
            // node value
            nextBinding.setType(BindingType.BNODE);
        } else if (elementName.equals(SPARQL_LITERAL)) {
            // literal value
            nextBinding.setType(BindingType.LITERAL);
            // datatype and xml:lang are optional and are null when absent.
            nextBinding.setDataType(getAttrValue(element, ATTR_DATATYPE, false));
            nextBinding.setLang(getAttrValue(element, ATTR_LANG, false));
        } else if (elementName.equals(SPARQL_URI)) {
            // URI value
            nextBinding.setType(BindingType.URI);
        }
        // Pushed only after the dispatch, so the peek() calls above see the parent, while
        // handleCharacters sees this element on top.
        elementStack.push(element);
    }
    
    private boolean handleEndElement(EndElement element) {
        boolean resultComplete = false;
        QName elementName = element.getName();
        if (elementName.equals(SPARQL_BINDING) || elementName.equals(JAZZ_SCORE)) {
            // end of variable binding
            nextBinding.setValue(content.toString());
            nextResult.addBinding(nextBinding);
        } else if (elementName.equals(AtomConstants.ATOM_ENTRY)) {
            // end of atom entry, result is complete
            resultComplete = true;
        } else if (elementName.equals(AtomConstants.ATOM_UPDATED)) {
            // The stack still has updated on top, so its parent is at index size-2; updated
            // elements inside entries are ignored.
            int stackSize = elementStack.size();
            QName parentName = (stackSize > 1) ? elementStack.elementAt(stackSize-2).getName() : null;
            // Atom feed last updated (<updated> is child of <feed>)
            if (parentName != null) {
                if (parentName.equals(AtomConstants.ATOM_FEED)) {
                    try {
                        // A value that is not in RFC 3339 form throws a RuntimeException quoting
                        // the text.
                        updatedTime = DateUtil.parseTimeRFC3339(content.toString());
                    } catch (ParseException e) {
                        throw new RuntimeException(MessageFormat.format("Invalid query results: invalid format for date \"{0}\"", content.toString()));
                    }
                }
            }
        } else if (elementName.equals(OPENSEARCH_TOTAL)) {
            // The text is not trimmed, so empty or padded content such as " 10" makes
            // Integer.valueOf throw NumberFormatException.
            totalResults = Integer.valueOf(content.toString());
        } else if (elementName.equals(OPENSEARCH_ITEMS)) {
            itemsPerPage = Integer.valueOf(content.toString());
        } else if (elementName.equals(OPENSEARCH_START)) {
            startIndex = Integer.valueOf(content.toString());
        }
        // Matches the push in handleStartElement, keeping the stack balanced for well-formed
        // input.
        elementStack.pop();
        return resultComplete;
    }
    
    private void handleCharacters(Characters chars) {
        // Text is kept only inside value-bearing elements, so whitespace between structural
        // elements is dropped; appending handles text split over several character events.
        QName elementName = elementStack.peek().getName();
        if (elementName.equals(SPARQL_BNODE) ||
            elementName.equals(SPARQL_LITERAL) ||
            elementName.equals(SPARQL_URI) ||
            elementName.equals(JAZZ_SCORE) ||
            elementName.equals(AtomConstants.ATOM_UPDATED) ||
            elementName.equals(OPENSEARCH_TOTAL) ||
            elementName.equals(OPENSEARCH_ITEMS) ||
            elementName.equals(OPENSEARCH_START)) 
        {
            content.append(chars.getData());
        }
    }
    
    /**
     * A missing or empty required attribute throws; a missing optional one gives null, and a
     * present one gives its raw value, even if empty.
     */
    private String getAttrValue(StartElement element, QName attrName, boolean required) {
        Attribute relAttr = element.getAttributeByName(attrName);
        if (relAttr == null) {
            if (required) {
                throw new RuntimeException(MessageFormat.format("Invalid query results: missing {0} attribute in {1} element", attrName, element.getName()));
            }
            return null;
        }
        String value = relAttr.getValue();
        if ((value == null || value.length() == 0) && required) {
            throw new RuntimeException(MessageFormat.format("Invalid query results: {0} attribute in {1} element has no value", attrName, element.getName()));
        }
        return value;
    }
    
    private LinkType getLinkType(String rel) {
        // Lookup is exact and case-sensitive on the rel string.
        LinkType linkType = linkTypeMap.get(rel);
        if (linkType == null) {
            throw new RuntimeException(MessageFormat.format("Invalid query results: unknown value \"{0}\" for {1} attribute in {2} element", rel, ATTR_REL, AtomConstants.ATOM_LINK));
        }
        return linkType;
    }
    
    /**
     * These attribute names carry no namespace, except lang, which is in the XML namespace to
     * match xml:lang.
     */
    private static final QName ATTR_DATATYPE = new QName("datatype");
    private static final QName ATTR_HREF = new QName("href");
    private static final QName ATTR_LANG = new QName(NS_XML, "lang");
    private static final QName ATTR_NAME = new QName("name");
    private static final QName ATTR_REL = new QName("rel");
    private static final QName ATTR_SRC = new QName("src");
    private static final QName JAZZ_SCORE = new QName(NS_JAZZ, "score");
    private static final QName SPARQL_BINDING = new QName(NS_SPARQL, "binding");
    private static final QName SPARQL_BNODE = new QName(NS_SPARQL, "bnode");
    private static final QName SPARQL_LITERAL = new QName(NS_SPARQL, "literal");
    private static final QName SPARQL_URI = new QName(NS_SPARQL, "uri");
    private static final QName OPENSEARCH_TOTAL = new QName(NS_OPENSEARCH, "totalResults");
    private static final QName OPENSEARCH_START = new QName(NS_OPENSEARCH, "startIndex");
    private static final QName OPENSEARCH_ITEMS = new QName(NS_OPENSEARCH, "itemsPerPage");
    
    private static final String REL_SELF  = "self";
    private static final String REL_FIRST = "first";
    private static final String REL_LAST  = "last";
    private static final String REL_NEXT  = "next";
    private static final String REL_PREV  = "previous";
    /**
     * Holds the start elements of all currently open elements, innermost on top.
     */
    private final Stack<StartElement> elementStack = new Stack<StartElement>();
    private final Map<LinkType, String> links = new HashMap<LinkType, String>();
    private Integer totalResults = null;
    private Integer itemsPerPage = null;
    private Integer startIndex = null;
    
    /**
     * Maps rel attribute values to link types for getLinkType.
     */
    private static final Map<String, LinkType> linkTypeMap = new HashMap<String, LinkType>();
    static {
        linkTypeMap.put(REL_SELF,  LinkType.SELF);
        linkTypeMap.put(REL_FIRST, LinkType.FIRST);
        linkTypeMap.put(REL_LAST,  LinkType.LAST);
        linkTypeMap.put(REL_NEXT,  LinkType.NEXT);
        linkTypeMap.put(REL_PREV,  LinkType.PREVIOUS);
    }
    
    private final QueryType queryType;
    private XMLEventReader reader;
    /**
     * The row read ahead; null means no row remains.
     */
    private QueryResult nextResult;
    private Binding nextBinding;
    /**
     * One buffer shared by all text-bearing elements, emptied at the start of a binding, a score,
     * an OpenSearch element or the feed's updated element.
     */
    private StringBuilder content = new StringBuilder();
    private Date updatedTime;

}
