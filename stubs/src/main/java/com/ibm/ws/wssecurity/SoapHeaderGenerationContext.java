// Stand-in for the application server's WS-Security generation context: puts a wsse:Security header into a JAX-WS request context for the host's SOAP stack (CXF) to send.
package com.ibm.ws.wssecurity;

import com.ibm.websphere.wssecurity.wssapi.WSSException;
import com.ibm.websphere.wssecurity.wssapi.WSSGenerationContext;
import com.ibm.websphere.wssecurity.wssapi.token.SecurityToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.cxf.binding.soap.SoapHeader;
import org.apache.cxf.headers.Header;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SoapHeaderGenerationContext implements WSSGenerationContext {

    private final List<SecurityToken> tokens = new ArrayList<SecurityToken>();

    public void add(SecurityToken token) {
        tokens.add(token);
    }

    /** Adds (or replaces) the wsse:Security header in the request context's SOAP header list. */
    @SuppressWarnings("unchecked")
    public void process(Map<String, Object> requestContext) throws WSSException {
        Element security;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            Document doc = dbf.newDocumentBuilder().newDocument();
            security = doc.createElementNS(UsernameTokenImpl.WSSE, "wsse:Security");
            security.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:wsse", UsernameTokenImpl.WSSE);
            security.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:wsu", UsernameTokenImpl.WSU);
            doc.appendChild(security);
            for (SecurityToken token : tokens) {
                // Only UsernameTokenImpl tokens are written here; any other token gives a
                // WSSException in this stub, whereas the application server's generation context
                // also writes other token types, such as X.509 and LTPA tokens.
                if (!(token instanceof UsernameTokenImpl)) {
                    throw new WSSException("Unsupported token " + token);
                }
                security.appendChild(((UsernameTokenImpl) token).toElement(doc));
            }
        } catch (WSSException e) {
            throw e;
        } catch (Exception e) {
            throw new WSSException("Cannot build the WS-Security header", e);
        }
        QName name = new QName(UsernameTokenImpl.WSSE, "Security");
        List<Header> headers = new ArrayList<Header>();
        Object existing = requestContext.get(Header.HEADER_LIST);
        if (existing instanceof List) {
            for (Object h : (List<Object>) existing) {
                if (h instanceof Header && !name.equals(((Header) h).getName())) {
                    headers.add((Header) h);
                }
            }
        }
        // not marked mustUnderstand, so a receiver without WS-Security processing still takes the call
        headers.add(new SoapHeader(name, security));
        requestContext.put(Header.HEADER_LIST, headers);
    }
}
