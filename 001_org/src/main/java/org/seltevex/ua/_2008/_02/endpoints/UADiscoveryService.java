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
 * OPC UA defines an interface for discovering OPC UA servers. The DiscoveryEndpoint Service Set defines Services used to discover the Endpoints implemented by a server and to read the security configuration for those endpoints. The Discovery Service Set defines Services used to discover the Endpoints implemented by a Server and to read the security configuration for those Endpoints.
 * 
 */
@WebServiceClient(name = "UADiscoveryService", targetNamespace = "http://seltevex.org/UA/2008/02/Endpoints.wsdl", wsdlLocation = "META-INF/wsdl/OPCUAServices.wsdl")
public class UADiscoveryService
    extends Service
{

    private static final URL UADISCOVERYSERVICE_WSDL_LOCATION;

    static {
        URL url = null;
        try {
            // The leading slash resolves the path from the classpath root, not from this class's
            // package. This matches the relative wsdlLocation in the annotation.
            url = UADiscoveryService.class.getResource("/META-INF/wsdl/OPCUAServices.wsdl");
            if (url == null) {
                // A missing file is caught just below and only printed, so the class still loads
                // and the location stays null.
                throw new MalformedURLException("/META-INF/wsdl/OPCUAServices.wsdl does not exist in the module.");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        UADISCOVERYSERVICE_WSDL_LOCATION = url;
    }

    public UADiscoveryService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UADiscoveryService() {
        // Uses the bundled WSDL location, which may be null, and this service name. The QName must
        // match a service element in that WSDL.
        super(UADISCOVERYSERVICE_WSDL_LOCATION, new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UADiscoveryService"));
    }

    /**
     * 
     * @return
     *     returns IDiscoveryEndpoint
     */
    @WebEndpoint(name = "UaSoapXmlBinding_IDiscoveryEndpoint")
    public IDiscoveryEndpoint getUaSoapXmlBindingIDiscoveryEndpoint() {
        // The port QName must match a port of this service in the WSDL, and the interface class
        // gives the proxy type.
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
        // Same port as the variant without arguments, with the given features applied to the
        // proxy.
        return super.getPort(new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UaSoapXmlBinding_IDiscoveryEndpoint"), IDiscoveryEndpoint.class, features);
    }

    /**
     * 
     * @return
     *     returns IRegistrationEndpoint
     */
    @WebEndpoint(name = "UaSoapXmlBinding_IRegistrationEndpoint")
    public IRegistrationEndpoint getUaSoapXmlBindingIRegistrationEndpoint() {
        // Proxy for the registration port, which the server publishes under the UADiscoveryService
        // service name.
        return super.getPort(new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UaSoapXmlBinding_IRegistrationEndpoint"), IRegistrationEndpoint.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IRegistrationEndpoint
     */
    @WebEndpoint(name = "UaSoapXmlBinding_IRegistrationEndpoint")
    public IRegistrationEndpoint getUaSoapXmlBindingIRegistrationEndpoint(WebServiceFeature... features) {
        return super.getPort(new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UaSoapXmlBinding_IRegistrationEndpoint"), IRegistrationEndpoint.class, features);
    }

}
