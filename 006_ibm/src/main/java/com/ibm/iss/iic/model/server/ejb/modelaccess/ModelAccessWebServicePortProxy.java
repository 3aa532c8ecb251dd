package com.ibm.iss.iic.model.server.ejb.modelaccess;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.xml.ws.BindingProvider;

/**
 * Client of the model server's ModelAccessWebService at the given endpoint address. The model server signs its
 * callers in: user information in the address (http://user:password@host:port/...) is sent as their sign-in.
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
                int colon = userInfo.indexOf(':');
                context.put(BindingProvider.USERNAME_PROPERTY, colon < 0 ? userInfo : userInfo.substring(0, colon));
                context.put(BindingProvider.PASSWORD_PROPERTY, colon < 0 ? "" : userInfo.substring(colon + 1));
                address = endpoint.replace(userInfo + "@", "");
            }
        } catch (MalformedURLException e) {
            // not a URL: handed on as it is, the call reports it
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
