/*
 * Streams the index service's Atom feed from the response body to the output with StAX. Every
 * event is copied unchanged, except link start elements outside any entry: their href attribute is
 * replaced by a link built by rewriteAsFrontingService. writeTo opens the reader and writer and
 * hands the event loop to writeQueryResults. In a finally block it then closes both and finalizes
 * the index response. The inEntry field records whether the loop is between an entry start tag and
 * its end tag, so feed-level links are rewritten while links inside entries pass through as they
 * are.
 */
package com.ibm.team.jfs.app.resource.entity;

import com.ibm.team.jfs.app.http.util.HttpResponseUtil;
import com.ibm.team.jfs.app.util.atom.AtomConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventFactory;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.http.HttpResponse;

/**
 * An {@link org.apache.http.entity.ContentProducer} whose content is an
 * Atom feed returned by JFS Index query service.
 * 
 * The content producer rewrites the links in Atom feed
 * returned by JFS Index query service so that JFS Index query service appears to be fronted by
 * different query service.
 */
public class AtomQueryResultsContentProducer extends AbstractQueryResultsContentProducer {

    /**
     * True between an Atom entry start tag and the next entry end tag; only links seen while it is
     * false get a new href.
     */
    private boolean inEntry;
    
    public AtomQueryResultsContentProducer(String requestUri, HttpResponse jfsResponse, String frontingQueryService) {
        super(requestUri, jfsResponse, frontingQueryService);
    }

    /* (non-Javadoc)
     * @see org.apache.http.entity.ContentProducer#writeTo(java.io.OutputStream)
     */
    public void writeTo(OutputStream out) throws IOException {

        // The response must carry an entity; its body is read here as a stream, so writing
        // consumes it.
        final InputStream in = jfsResponse.getEntity().getContent();

        XMLEventReader reader = null;
        XMLEventWriter writer = null;

        try {
          final XMLInputFactory inputFactory = XMLInputFactory.newInstance();
          // External entities are switched off before the reader is created, so the parser does
          // not resolve them while reading the index feed.
          inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
          reader = inputFactory.createXMLEventReader(in);
          writer = XMLOutputFactory.newInstance().createXMLEventWriter(out);
          writeQueryResults(reader, writer, out);
        } catch (XMLStreamException e) {
          // StAX errors are rethrown as IOException to fit the ContentProducer signature; only the
          // message is carried over, not the cause.
          throw new IOException(e.getMessage());
        } finally {
          // Close errors are ignored so they cannot replace an exception from the loop; if the
          // reader's close throws, the writer's close is skipped.
          try {
            if (reader != null) reader.close();
            if (writer != null) writer.close();
          } catch(XMLStreamException e) {
          }
          // Runs whether or not the copy succeeded, after the reader and writer are closed.
          HttpResponseUtil.finalize(jfsResponse);
        }

      }

    /**
     * Each event read is written exactly once, either the original or a rebuilt start element, so
     * the output has the same structure as the input.
     */
    private void writeQueryResults(XMLEventReader reader, XMLEventWriter writer, OutputStream out) throws XMLStreamException {
        XMLEventFactory eventFactory = XMLEventFactory.newInstance();
        
        while (reader.hasNext()) {
            XMLEvent event = reader.nextEvent();
            if(event.isStartElement()) {
                StartElement element = event.asStartElement();
                QName elementName = element.getName();
                if(elementName.equals(AtomConstants.ATOM_ENTRY)) {
                    inEntry = true;
                } else {
                    // rewrites links
                    if (elementName.equals(AtomConstants.ATOM_LINK)) {
                        
                        // does the link have rel="self" ?
                        final Attribute relAttr = element.getAttributeByName(ATTR_REL);
                        // A link with no rel attribute counts as not self; rel="self" makes the
                        // rewrite return the request path and query instead of a fronting service
                        // link.
                        final String linkRel = relAttr==null ? null : relAttr.getValue(); 
                        final boolean isSelfLink = linkRel==null ? false : linkRel.equals("self"); 
                        
                        // Links inside an entry point at single results and are copied as they
                        // are; only links at feed level are rewritten.
                        if(!inEntry) {
                            final List<Attribute> newAttributes = new ArrayList<Attribute>();
                            @SuppressWarnings("unchecked")
                            final Iterator<Attribute> iter = element.getAttributes();
                            // Attributes keep their order, and only href is replaced, so rel, type
                            // and any others are copied unchanged.
                            while(iter.hasNext()) {
                                Attribute attribute = iter.next();
                                QName attrName = attribute.getName();
                                if(attrName.equals(ATTR_HREF)) {
                                    String href = rewriteAsFrontingService(attribute.getValue(), isSelfLink);
                                    attribute = eventFactory.createAttribute(attrName, href);
                                }
                                newAttributes.add(attribute); 
                            }
                            // The rebuilt element keeps the original namespace declarations, so
                            // prefixes bound on the link stay bound in the output.
                            event = eventFactory.createStartElement(elementName, newAttributes.iterator(), element.getNamespaces());
                        }
                    }
                }
            } else if(event.isEndElement()) {
                EndElement element = event.asEndElement();
                QName elementName = element.getName();
                if(elementName.equals(AtomConstants.ATOM_ENTRY)) {
                    inEntry = false;
                }
            }
            writer.add(event);
        }
    }

}
