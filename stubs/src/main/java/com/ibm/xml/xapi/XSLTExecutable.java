// Stand-in for the outside XML API com.ibm.xml.xapi.XSLTExecutable: a compiled stylesheet, run by Saxon-HE (s9api).
package com.ibm.xml.xapi;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamResult;

import net.sf.saxon.s9api.DOMDestination;
import net.sf.saxon.s9api.Destination;
import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.Serializer;
import net.sf.saxon.s9api.XsltExecutable;
import net.sf.saxon.s9api.XsltTransformer;

public class XSLTExecutable {

    private final Processor processor;
    private final XsltExecutable executable;

    XSLTExecutable(Processor processor, XsltExecutable executable) {
        this.processor = processor;
        this.executable = executable;
    }

    public void execute(Source source, Result result) {
        execute(source, null, result);
    }

    /** Transforms source into result (a StreamResult or DOMResult) with the context's parameters. */
    public void execute(Source source, XDynamicContext dynamicContext, Result result) {
        XsltTransformer transformer = executable.load();
        try {
            transformer.setSource(source);
            if (dynamicContext != null) {
                dynamicContext.applyTo(transformer);
            }
            transformer.setDestination(destination(result));
            transformer.transform();
        } catch (SaxonApiException e) {
            throw new IllegalStateException("XSLT failed: " + e.getMessage(), e);
        } finally {
            transformer.close();
        }
    }

    private Destination destination(Result result) throws SaxonApiException {
        if (result instanceof StreamResult) {
            StreamResult stream = (StreamResult) result;
            Serializer serializer;
            if (stream.getWriter() != null) {
                serializer = processor.newSerializer(stream.getWriter());
            } else if (stream.getOutputStream() != null) {
                serializer = processor.newSerializer(stream.getOutputStream());
            } else {
                serializer = processor.newSerializer(new java.io.File(java.net.URI.create(stream.getSystemId())));
            }
            return serializer;
        }
        if (result instanceof DOMResult) {
            DOMResult dom = (DOMResult) result;
            if (dom.getNode() == null) {
                try {
                    dom.setNode(javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
                } catch (javax.xml.parsers.ParserConfigurationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return new DOMDestination(dom.getNode());
        }
        // Only StreamResult and DOMResult are handled; any other Result, such as a SAXResult,
        // gives IllegalArgumentException in this stub, whereas the real XML API takes the other
        // JAXP result types as well.
        throw new IllegalArgumentException("Unsupported result " + result);
    }
}
