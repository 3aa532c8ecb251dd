/*
 * Builds JAX-WS client proxies for the RSMWebService SOAP endpoint. The static initializer runs
 * once, before any constructor, and finds the bundled WSDL on the classpath. The no-argument
 * constructor passes that location and the service QName to Service. The getRSMWebServiceSOAP
 * methods then return typed RSMWebService ports bound to the RSMWebServiceSOAP port name.
 */
package com.ibm.rsmws.rsmwebservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "RSMWebService", 
                  wsdlLocation = "META-INF/wsdl/RSMWebService.wsdl",
                  targetNamespace = "http://rsmws.ibm.com/RSMWebService/") 
public class RSMWebService_Service extends Service {

    private final static URL RSMWEBSERVICE_WSDL_LOCATION;

    private final static Logger logger = Logger.getLogger(RSMWebService_Service.class.getName());

    static {
        URL url = null;
        try {
            // The leading slash resolves from the classpath root. getResource returns null when
            // the file is absent, so the next lines turn null into an exception to reach the same
            // logging path.
            url = RSMWebService_Service.class.getResource("/META-INF/wsdl/RSMWebService.wsdl");
            if (url == null) {
                throw new MalformedURLException("/META-INF/wsdl/RSMWebService.wsdl does not exist in the module.");
            }
        } catch (MalformedURLException e) {
            // The catch only logs warnings. The url keeps its null value, so the stored WSDL
            // location is null.
            logger.warning("Failed to create URL for the wsdl Location: 'META-INF/wsdl/RSMWebService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        RSMWEBSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers supply their own WSDL and service name instead of the static location.
     */
    public RSMWebService_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public RSMWebService_Service() {
        // Uses the classpath WSDL location, which may be null if the lookup failed.
        super(RSMWEBSERVICE_WSDL_LOCATION, new QName("http://rsmws.ibm.com/RSMWebService/", "RSMWebService"));
    }
    

    /**
     *
     * @return
     *     returns RSMWebService
     */
    @WebEndpoint(name = "RSMWebServiceSOAP")
    public RSMWebService getRSMWebServiceSOAP() {
        return super.getPort(new QName("http://rsmws.ibm.com/RSMWebService/", "RSMWebServiceSOAP"), RSMWebService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns RSMWebService
     */
    @WebEndpoint(name = "RSMWebServiceSOAP")
    public RSMWebService getRSMWebServiceSOAP(WebServiceFeature... features) {
        // Features given here apply to this proxy; omitted features keep their defaults.
        return super.getPort(new QName("http://rsmws.ibm.com/RSMWebService/", "RSMWebServiceSOAP"), RSMWebService.class, features);
    }

}
