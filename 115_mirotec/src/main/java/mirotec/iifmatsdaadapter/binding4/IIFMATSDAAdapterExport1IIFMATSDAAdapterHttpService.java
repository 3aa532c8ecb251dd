/*
 * JAX-WS client factory for the adapter. It resolves the bundled WSDL from the classpath once,
 * builds a Service under the Binding4 service name, and hands out proxies that implement
 * IIFMATSDAAdapter for the single HTTP port. Callers construct the service, call one of the port
 * getters, then invoke operations on the returned proxy.
 */
package mirotec.iifmatsdaadapter.binding4;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpService", 
                  wsdlLocation = "META-INF/wsdl/IndFrwksMATSDAMediation_IIFMATSDAAdapterExport1.wsdl",
                  targetNamespace = "http://MiroTec/IIFMATSDAAdapter/Binding4") 
public class IIFMATSDAAdapterExport1IIFMATSDAAdapterHttpService extends Service {

    /**
     * Set once in the static block, and null when the WSDL resource is not found on the classpath.
     */
    private final static URL IIFMATSDAADAPTEREXPORT1IIFMATSDAADAPTERHTTPSERVICE_WSDL_LOCATION;

    static {
        URL url = null;
        try {
            url = IIFMATSDAAdapterExport1IIFMATSDAAdapterHttpService.class.getResource("/META-INF/wsdl/IndFrwksMATSDAMediation_IIFMATSDAAdapterExport1.wsdl");
            // getResource returns null instead of throwing for a missing file, so this throw
            // routes that case into the catch, which only prints the trace and leaves the location
            // null.
            if (url == null) {
                throw new MalformedURLException("/META-INF/wsdl/IndFrwksMATSDAMediation_IIFMATSDAAdapterExport1.wsdl does not exist in the module.");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        IIFMATSDAADAPTEREXPORT1IIFMATSDAADAPTERHTTPSERVICE_WSDL_LOCATION = url;
    }

    public IIFMATSDAAdapterExport1IIFMATSDAAdapterHttpService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the bundled WSDL and the service QName from the class annotation, whose Binding4
     * namespace differs from the interface's target namespace.
     */
    public IIFMATSDAAdapterExport1IIFMATSDAAdapterHttpService() {
        super(IIFMATSDAADAPTEREXPORT1IIFMATSDAADAPTERHTTPSERVICE_WSDL_LOCATION, 
                new QName("http://MiroTec/IIFMATSDAAdapter/Binding4", 
                        "IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpService"));
    }

    /**
     *
     * @return
     *     returns IIFMATSDAAdapter
     */
    @WebEndpoint(name = "IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpPort")
    public IIFMATSDAAdapter getIIFMATSDAAdapterExport1IIFMATSDAAdapterHttpPort() {
        // The port QName has to match a port in the WSDL; the proxy takes its endpoint address
        // from that WSDL port.
        return super.getPort(new QName("http://MiroTec/IIFMATSDAAdapter/Binding4", 
                                       "IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpPort"), 
                             IIFMATSDAAdapter.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IIFMATSDAAdapter
     */
    @WebEndpoint(name = "IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpPort")
    public IIFMATSDAAdapter getIIFMATSDAAdapterExport1IIFMATSDAAdapterHttpPort(WebServiceFeature... features) {
        // Same port as above, with the given features applied to this proxy only.
        return super.getPort(new QName("http://MiroTec/IIFMATSDAAdapter/Binding4", 
                                       "IIFMATSDAAdapterExport1_IIFMATSDAAdapterHttpPort"), 
                             IIFMATSDAAdapter.class, features);
    }

}
