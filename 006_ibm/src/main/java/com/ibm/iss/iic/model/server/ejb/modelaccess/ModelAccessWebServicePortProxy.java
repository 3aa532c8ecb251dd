package com.ibm.iss.iic.model.server.ejb.modelaccess;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Map;

import javax.xml.ws.BindingProvider;

/**
 * Client of the model server's ModelAccessWebService at the given endpoint address. The model server signs its
 * callers in: user information in the address (http://user:password@host:port/...) is sent as their sign-in,
 * percent-decoded.
 */
public class ModelAccessWebServicePortProxy {

    private final ModelAccessImpl port;

    public ModelAccessWebServicePortProxy(String endpoint) {
        port = new ModelAccessWebService().getModelAccessWebServicePort();
        Map<String, Object> context = ((BindingProvider) port).getRequestContext();
        String address = endpoint;
        try {
            String userInfo = new URL(endpoint).getUserInfo();
            if (userInfo != null) {
                // percent-encoded in the address, decoded for the sign-in (a '+' stays itself)
                String signIn = URLDecoder.decode(userInfo.replace("+", "%2B"), "UTF-8");
                int colon = signIn.indexOf(':');
                context.put(BindingProvider.USERNAME_PROPERTY, colon < 0 ? signIn : signIn.substring(0, colon));
                context.put(BindingProvider.PASSWORD_PROPERTY, colon < 0 ? "" : signIn.substring(colon + 1));
                address = endpoint.replace(userInfo + "@", "");
            }
        } catch (MalformedURLException e) {
            // not a URL: handed on as it is, the call reports it
        } catch (UnsupportedEncodingException e) {
            // not reached: every JVM has UTF-8
        }
        context.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
    }

    public String query(String sparql) throws ModelAccessException {
        return port.query(sparql);
    }

    public String update(String sparqlUpdate) throws ModelAccessException {
        return port.update(sparqlUpdate);
    }
}
