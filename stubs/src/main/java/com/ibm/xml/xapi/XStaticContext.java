// Stand-in for the outside XML API com.ibm.xml.xapi.XStaticContext: namespaces and options for preparing XPath/XSLT with Saxon-HE.
package com.ibm.xml.xapi;

import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.saxon.s9api.XPathCompiler;

public class XStaticContext {

    private final Map<String, String> namespaces = new LinkedHashMap<String, String>();
    XStaticContext() {
    }

    /** A hint only, nothing to set: Saxon-HE always compiles to its own executable form. */
    public void setUseCompiler(boolean useCompiler) {
    }

    public void declareNamespace(String prefix, String uri) {
        namespaces.put(prefix, uri);
    }

    void applyTo(XPathCompiler compiler) {
        for (Map.Entry<String, String> e : namespaces.entrySet()) {
            compiler.declareNamespace(e.getKey(), e.getValue());
        }
    }
}
