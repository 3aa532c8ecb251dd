/*
 * JAX-WS client entry point for the model access service. A static initializer looks up the
 * bundled WSDL on the classpath once, when the class loads. The no-argument constructor builds the
 * service from that location and the fixed service name. Each getModelAccessWebServicePort call
 * then returns a ModelAccessImpl proxy for the fixed port name.
 */
package com.ibm.iss.iic.model.server.ejb.modelaccess;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ModelAccessWebService", 
                  wsdlLocation = "META-INF/wsdl/ModelAccessWebService.wsdl",
                  targetNamespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/") 
public class ModelAccessWebService extends Service {

    /**
     * Null when the WSDL resource is missing, because the static block only logs that case.
     */
    private final static URL MODELACCESSWEBSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(ModelAccessWebService.class.getName());

    private final static QName SERVICE = new QName("http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", "ModelAccessWebService");
    private final static QName ModelAccessWebServicePort = new QName("http://ibm.com/iss/iic/model/server/ejb/ModelAccess/", "ModelAccessWebServicePort");
    static {
        URL url = null;
        try {
            // getResource returns null instead of throwing for a missing resource, so the check
            // below raises an exception just to reach the shared warning path.
            url = ModelAccessWebService.class.getResource("/META-INF/wsdl/ModelAccessWebService.wsdl");
            if (url == null) {
                throw new MalformedURLException("/META-INF/wsdl/ModelAccessWebService.wsdl does not exist in the module.");
            }
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'META-INF/wsdl/ModelAccessWebService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Assigned after the try so the final field is set exactly once on both paths.
        MODELACCESSWEBSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller use a different WSDL document or service name.
     */
    public ModelAccessWebService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ModelAccessWebService() {
        super(MODELACCESSWEBSERVICE_WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns ModelAccessImpl
     */
    @WebEndpoint(name = "ModelAccessWebServicePort")
    public ModelAccessImpl getModelAccessWebServicePort() {
        // The port name must match a port in the WSDL this service was built from.
        return super.getPort(ModelAccessWebServicePort, ModelAccessImpl.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ModelAccessImpl
     */
    @WebEndpoint(name = "ModelAccessWebServicePort")
    public ModelAccessImpl getModelAccessWebServicePort(WebServiceFeature... features) {
        // Same as the form above, but applies the given features to the proxy.
        return super.getPort(ModelAccessWebServicePort, ModelAccessImpl.class, features);
    }

}
