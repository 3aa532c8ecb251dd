package org.seltevex.ua._2008._02.endpoints;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * 
 * An endpoint is a physical location where a Server is available. An endpoint makes OPC UA services available at a specific physical locations. This document defines services used to create a logical connection with an Endpoint and to discover the available Endpoints. An Endpoint accepts requests from a Client and returns responses after the requests are processed. An Endpoint is a physical location on a network where OPC UA services are available.
 * 
 */
@WebServiceClient(name = "UAService_IIC", targetNamespace = "http://seltevex.org/UA/2008/02/Endpoints.wsdl", wsdlLocation = "META-INF/wsdl/OPCUAServices.wsdl")
public class UAServiceIIC
    extends Service
{

    private static final URL UASERVICEIIC_WSDL_LOCATION;

    static {
        URL url = null;
        try {
            // Same bundled WSDL as UAService, resolved from the classpath root. If it is absent,
            // the location stays null and only a trace is printed.
            url = UAServiceIIC.class.getResource("/META-INF/wsdl/OPCUAServices.wsdl");
            if (url == null) {
                throw new MalformedURLException("/META-INF/wsdl/OPCUAServices.wsdl does not exist in the module.");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        UASERVICEIIC_WSDL_LOCATION = url;
    }

    public UAServiceIIC(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UAServiceIIC() {
        // The service and port names keep the underscore before IIC that the class and method
        // names drop. These QNames must match the WSDL as written.
        super(UASERVICEIIC_WSDL_LOCATION, new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UAService_IIC"));
    }

    /**
     * 
     * @return
     *     returns ISessionEndpoint
     */
    @WebEndpoint(name = "UaSoapXmlBinding_ISessionEndpoint_IIC")
    public ISessionEndpoint getUaSoapXmlBindingISessionEndpointIIC() {
        // Only a session port is offered here, and there is no discovery port on this service.
        return super.getPort(new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UaSoapXmlBinding_ISessionEndpoint_IIC"), ISessionEndpoint.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ISessionEndpoint
     */
    @WebEndpoint(name = "UaSoapXmlBinding_ISessionEndpoint_IIC")
    public ISessionEndpoint getUaSoapXmlBindingISessionEndpointIIC(WebServiceFeature... features) {
        // Same port with the given features applied to the proxy.
        return super.getPort(new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UaSoapXmlBinding_ISessionEndpoint_IIC"), ISessionEndpoint.class, features);
    }

}
