// Stand-in for the outside XML API com.ibm.xml.xapi.XDynamicContext: values bound to stylesheet parameters, as Saxon-HE (s9api) values.
package com.ibm.xml.xapi;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMSource;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.XdmAtomicValue;
import net.sf.saxon.s9api.XdmValue;
import net.sf.saxon.s9api.XsltTransformer;

import org.w3c.dom.Node;

public class XDynamicContext {

    private final Processor processor;
    private final Map<QName, XdmValue> values = new LinkedHashMap<QName, XdmValue>();

    XDynamicContext(Processor processor) {
        this.processor = processor;
    }

    /** Binds a string to the parameter name. */
    public void bind(QName name, String value) {
        values.put(name, new XdmAtomicValue(value));
    }

    /** Binds (a copy of) a DOM node, e.g. a Document, to the parameter name. */
    public void bind(QName name, Node value) {
        try {
            values.put(name, processor.newDocumentBuilder().build(new DOMSource(value)));
        } catch (SaxonApiException e) {
            throw new IllegalArgumentException("Cannot bind " + name + ": " + e.getMessage(), e);
        }
    }

    void applyTo(XsltTransformer transformer) {
        for (Map.Entry<QName, XdmValue> e : values.entrySet()) {
            transformer.setParameter(new net.sf.saxon.s9api.QName(e.getKey()), e.getValue());
        }
    }
}
