// Stand-in for the outside XML API com.ibm.xml.xapi.XPathExecutable: a compiled XPath expression, evaluated by Saxon-HE (s9api).
package com.ibm.xml.xapi;

import java.io.FilterReader;
import java.io.Reader;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.XPathSelector;
import net.sf.saxon.s9api.XdmValue;

public class XPathExecutable {

    private final Processor processor;
    private final net.sf.saxon.s9api.XPathExecutable executable;

    XPathExecutable(Processor processor, net.sf.saxon.s9api.XPathExecutable executable) {
        this.processor = processor;
        this.executable = executable;
    }

    /** Evaluates against the document in source; null when the result is the empty sequence. */
    public XSequenceCursor execute(Source source) {
        try {
            XPathSelector selector = executable.load();
            selector.setContextItem(processor.newDocumentBuilder().build(leftOpen(source)));
            XdmValue value = selector.evaluate();
            return value.size() == 0 ? null : new XSequenceCursor(value);
        } catch (SaxonApiException e) {
            throw new IllegalStateException("XPath failed: " + e.getMessage(), e);
        }
    }

    /**
     * the caller's reader is read, not closed (the API leaves the source to its caller, which may reset and
     * read it again, as 077's tree view does).
     */
    private static Source leftOpen(Source source) {
        if (source instanceof StreamSource && ((StreamSource) source).getReader() != null) {
            Reader reader = new FilterReader(((StreamSource) source).getReader()) {
                @Override
                public void close() {
                }
            };
            return new StreamSource(reader, source.getSystemId());
        }
        return source;
    }
}
