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
@WebServiceClient(name = "UAService", targetNamespace = "http://seltevex.org/UA/2008/02/Endpoints.wsdl", wsdlLocation = "META-INF/wsdl/OPCUAServices.wsdl")
public class UAService
    extends Service
{

    private static final URL UASERVICE_WSDL_LOCATION;

    static {
        URL url = null;
        try {
            // Resolved from the classpath root because of the leading slash. A missing file leaves
            // the location null after only a printed trace, and the class still loads.
            url = UAService.class.getResource("/META-INF/wsdl/OPCUAServices.wsdl");
            if (url == null) {
                throw new MalformedURLException("/META-INF/wsdl/OPCUAServices.wsdl does not exist in the module.");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        UASERVICE_WSDL_LOCATION = url;
    }

    public UAService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UAService() {
        // UAService is the service name the server-side discovery endpoint declares, and this
        // QName must match a service in the bundled WSDL.
        super(UASERVICE_WSDL_LOCATION, new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UAService"));
    }

    /**
     * 
     * @return
     *     returns ISessionEndpoint
     */
    @WebEndpoint(name = "UaSoapXmlBinding_ISessionEndpoint")
    public ISessionEndpoint getUaSoapXmlBindingISessionEndpoint() {
        // Session port. The QName local part must match the port name in the WSDL exactly.
        return super.getPort(new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UaSoapXmlBinding_ISessionEndpoint"), ISessionEndpoint.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ISessionEndpoint
     */
    @WebEndpoint(name = "UaSoapXmlBinding_ISessionEndpoint")
    public ISessionEndpoint getUaSoapXmlBindingISessionEndpoint(WebServiceFeature... features) {
        return super.getPort(new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UaSoapXmlBinding_ISessionEndpoint"), ISessionEndpoint.class, features);
    }

    /**
     * 
     * @return
     *     returns IDiscoveryEndpoint
     */
    @WebEndpoint(name = "UaSoapXmlBinding_IDiscoveryEndpoint")
    public IDiscoveryEndpoint getUaSoapXmlBindingIDiscoveryEndpoint() {
        // This service also offers the discovery port, under the same port name as in
        // UADiscoveryService.
        return super.getPort(new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UaSoapXmlBinding_IDiscoveryEndpoint"), IDiscoveryEndpoint.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IDiscoveryEndpoint
     */
    @WebEndpoint(name = "UaSoapXmlBinding_IDiscoveryEndpoint")
    public IDiscoveryEndpoint getUaSoapXmlBindingIDiscoveryEndpoint(WebServiceFeature... features) {
        // Features not given keep their default values, as in the other feature variants.
        return super.getPort(new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UaSoapXmlBinding_IDiscoveryEndpoint"), IDiscoveryEndpoint.class, features);
    }

}
