/*
 * Builds a JAX-WS client for the adapter interface. When the class loads, it resolves the WSDL
 * once from the classpath and keeps that location in a static field. The no-argument constructor
 * uses that stored location together with a fixed service QName. The other constructor accepts any
 * location and name. Either getter then returns a proxy that implements IIFMAHSDAAdapter for the
 * single HTTP port.
 */
package mirotec.iifmahsdaadapter.binding3;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpService", targetNamespace = "http://MiroTec/IIFMAHSDAAdapter/Binding3", wsdlLocation = "META-INF/wsdl/IndFrwksMAHSDAMediation_IIFMAHSDAAdapterExport1.wsdl")
public class IIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpService
    extends Service
{

    /**
     * This field is set once in the static block below. It is left null when the WSDL resource
     * cannot be found.
     */
    private final static URL IIFMAHSDAADAPTEREXPORT1IIFMAHSDAADAPTERHTTPSERVICE_WSDL_LOCATION;

    static {
        URL url = null;
        try {
            url = IIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpService.class.getResource("/META-INF/wsdl/IndFrwksMAHSDAMediation_IIFMAHSDAAdapterExport1.wsdl");
            // getResource returns null for a missing resource. That case is turned into an
            // exception that the catch below only prints, so class loading still finishes.
            if (url == null) {
                throw new MalformedURLException("/META-INF/wsdl/IndFrwksMAHSDAMediation_IIFMAHSDAAdapterExport1.wsdl does not exist in the module.");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        IIFMAHSDAADAPTEREXPORT1IIFMAHSDAADAPTERHTTPSERVICE_WSDL_LOCATION = url;
    }

    public IIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpService() {
        // The namespace and local name must match the service element in the WSDL for the port
        // lookup to succeed.
        super(IIFMAHSDAADAPTEREXPORT1IIFMAHSDAADAPTERHTTPSERVICE_WSDL_LOCATION, new QName("http://MiroTec/IIFMAHSDAAdapter/Binding3", "IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpService"));
    }

    /**
     * 
     * @return
     *     returns IIFMAHSDAAdapter
     */
    @WebEndpoint(name = "IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpPort")
    public IIFMAHSDAAdapter getIIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpPort() {
        // The port QName selects the endpoint from the WSDL. The interface class tells JAX-WS
        // which operations and JAXB bindings the proxy exposes.
        return super.getPort(new QName("http://MiroTec/IIFMAHSDAAdapter/Binding3", "IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpPort"), IIFMAHSDAAdapter.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IIFMAHSDAAdapter
     */
    @WebEndpoint(name = "IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpPort")
    public IIFMAHSDAAdapter getIIFMAHSDAAdapterExport1IIFMAHSDAAdapterHttpPort(WebServiceFeature... features) {
        // The given features configure only the proxy returned by this call.
        return super.getPort(new QName("http://MiroTec/IIFMAHSDAAdapter/Binding3", "IIFMAHSDAAdapterExport1_IIFMAHSDAAdapterHttpPort"), IIFMAHSDAAdapter.class, features);
    }

}
