/*
 * Wraps a JAX-WS port so that its one call, retrieveCurrentData, goes to an endpoint chosen when
 * the proxy is built.
 */
package com.ibm.rsmws.rsmwebservice;

import javax.xml.ws.BindingProvider;

import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataRequest;
import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataResponse;

/**
 * Client of the RSM web service (port RSMWebServiceSOAP) at the given endpoint address.
 */
public class RSMWebServiceSOAPProxy {

    private final RSMWebService port;

    public RSMWebServiceSOAPProxy(String endpoint) {
        // Putting ENDPOINT_ADDRESS_PROPERTY on the port's request context sends every later call
        // to the given address instead of the service's own address.
        port = new RSMWebService_Service().getRSMWebServiceSOAP();
        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpoint);
    }

    public XmlRetrieveCurrentDataResponse retrieveCurrentData(XmlRetrieveCurrentDataRequest retrieveCurrentDataRequest)
        throws RetrieveFaultMsg {
        return port.retrieveCurrentData(retrieveCurrentDataRequest);
    }
}
