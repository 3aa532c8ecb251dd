package suite;

import javax.servlet.ServletConfig;

import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;

/**
 * Publishes the web service of {@link Start#SOAP_SERVICES} named by the init parameter "service" at /name under the
 * servlet's path (005's RSM web service, 112's wrapper), where the code's clients call them.
 */
public final class SoapServices extends CXFNonSpringServlet {
    static final String SERVICE = "service";

    private static final long serialVersionUID = 1L;

    @Override
    protected void loadBus(ServletConfig servletConfig) {
        super.loadBus(servletConfig);
        for (String[] service : Start.SOAP_SERVICES) {
            if (service[0].equals(servletConfig.getInitParameter(SERVICE))) {
                JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
                factory.setBus(getBus());
                factory.setAddress("/" + service[0]);
                try {
                    factory.setServiceBean(Class.forName(service[1]).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + service[1], e);
                }
                factory.create();
            }
        }
    }
}
