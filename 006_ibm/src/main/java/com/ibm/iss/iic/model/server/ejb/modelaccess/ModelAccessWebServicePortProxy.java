package com.ibm.iss.iic.model.server.ejb.modelaccess;

import javax.xml.ws.BindingProvider;

/**
 * Client of the model server's ModelAccessWebService at the given endpoint address.
 */
public class ModelAccessWebServicePortProxy {

    private final ModelAccessImpl port;

    public ModelAccessWebServicePortProxy(String endpoint) {
        port = new ModelAccessWebService().getModelAccessWebServicePort();
        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpoint);
    }

    public String query(String sparql) throws ModelAccessException {
        return port.query(sparql);
    }

    public String update(String sparqlUpdate) throws ModelAccessException {
        return port.update(sparqlUpdate);
    }
}
