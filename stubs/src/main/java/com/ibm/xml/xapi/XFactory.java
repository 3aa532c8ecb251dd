// Stand-in for the outside XML API com.ibm.xml.xapi.XFactory: prepares XSLT and XPath, handed on to Saxon-HE (s9api).
package com.ibm.xml.xapi;

import javax.xml.transform.Source;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.XPathCompiler;
import net.sf.saxon.s9api.XsltCompiler;

public class XFactory {

    /** One Saxon configuration for all factories, so documents bound in one factory's context can be used by stylesheets prepared in another. */
    private static final Processor PROCESSOR = new Processor(false);

    protected XFactory() {
    }

    public static XFactory newInstance() {
        return new XFactory();
    }

    public XStaticContext newStaticContext() {
        return new XStaticContext();
    }

    public XDynamicContext newDynamicContext() {
        return new XDynamicContext(PROCESSOR);
    }

    /** Compiles the stylesheet; IllegalArgumentException when it does not compile. */
    public XSLTExecutable prepareXSLT(Source stylesheet, XStaticContext staticContext) {
        XsltCompiler compiler = PROCESSOR.newXsltCompiler();
        try {
            return new XSLTExecutable(PROCESSOR, compiler.compile(stylesheet));
        } catch (SaxonApiException e) {
            throw new IllegalArgumentException("XSLT does not compile: " + e.getMessage(), e);
        }
    }

    /** Compiles the expression with the static context's namespaces; IllegalArgumentException when it does not compile. */
    public XPathExecutable prepareXPath(String expression, XStaticContext staticContext) {
        XPathCompiler compiler = PROCESSOR.newXPathCompiler();
        if (staticContext != null) {
            staticContext.applyTo(compiler);
        }
        try {
            return new XPathExecutable(PROCESSOR, compiler.compile(expression));
        } catch (SaxonApiException e) {
            throw new IllegalArgumentException("XPath does not compile: " + e.getMessage(), e);
        }
    }
}
