/*
 * Registers an AppContainerServlet with an OSGi HttpService found through a ServiceTracker, and
 * unregisters it when that service goes away. start opens the tracker. The tracker's callbacks,
 * serialized on the registrar's monitor, take the first HttpService seen while started and
 * register the servlet under an alias that depends on whether a particular bundle is installed.
 * When that service is removed, they unregister the servlet and move to another tracked service.
 * stop closes the tracker, which delivers removal callbacks for the tracked services. The fields
 * httpService, registered, servlet and alias change only inside those locked callbacks.
 */
package com.ibm.team.jfs.internal.app.servlet.bundle;

import com.ibm.team.jfs.app.servlet.AppContainerServlet;
import com.ibm.team.jfs.internal.app.servlet.Messages;

import java.io.File;
import java.text.MessageFormat;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.http.HttpService;
import org.osgi.service.http.NamespaceException;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * Web application servlet registar.
 * 
 */
public class ServletRegistrar {
    private static final Log LOGGER = LogFactory.getLog(ServletRegistrar.class);
    private static final String JAZZ_WEBAPP_NAME = "com.ibm.team.repository.servlet"; //$NON-NLS-1$
    private static final String CONTEXT_ROOT = "/"; //$NON-NLS-1$

    /**
     * Guarded by this object's monitor; addingService registers the servlet only while this is
     * true.
     */
    private boolean started;
    private final BundleContext context;
    private ServiceTracker httpServiceTracker;
    /**
     * The HttpService currently in use, or null; only one is used even when several are tracked.
     */
    private HttpService httpService;
    /**
     * True only after registerServlet succeeded; unregister checks it so that it never unregisters
     * an alias that was not registered.
     */
    private boolean registered;
    private AppContainerServlet servlet;
    private String alias;

    /**
     * Package-private, so only code in this package, such as Activator, creates a registrar.
     */
    ServletRegistrar(BundleContext context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        this.context = context;
    }

    private void closeHttpServiceTracker() {
        this.httpServiceTracker.close();
        this.httpServiceTracker = null;
    }

    private ServiceTrackerCustomizer createHttpServiceTrackerCustomizer() {
        return new ServiceTrackerCustomizer() {
            // Returning the service makes the tracker track it even while stopped; such a service
            // is not used but is still released on removal.
            public Object addingService(ServiceReference reference) {
                HttpService service = (HttpService) ServletRegistrar.this.context.getService(reference);
                if (service != null) {
                    // This locks the registrar, ordering the add and remove callbacks with each
                    // other and with start and stop.
                    synchronized (ServletRegistrar.this) {
                        if (started) {
                            handleHttpServiceAdded(service);
                        }
                    }
                }
                return service;
            }

            // Property changes to a tracked service do not trigger re-registration.
            public void modifiedService(ServiceReference reference, Object service) {
            }

            // Runs when a tracked service goes away or when the tracker closes; the lock orders it
            // against addingService, start and stop.
            public void removedService(ServiceReference reference, Object object) {
                HttpService service = (HttpService) object;
                synchronized (ServletRegistrar.this) {
                    handleHttpServiceRemoved(reference, service);
                }
            }
        };
    }

    /**
     * Returns a single-line message formatted with a common prefix.
     * 
     * @param message
     *            Message
     * 
     * @return Formatted message
     */
    private String formatMessage(String message) {
        return String.format("ServletRegistrar: %s", message);
    }

    /**
     * Returns the alias (url path) to register the servlet with.
     * 
     * @return Alias
     */    
    private String getAlias() {
        // Example: with no bundle named JAZZ_WEBAPP_NAME installed, the alias is "/". With that
        // bundle present and the property unset, it is "/jfs"; with the property set to "/x", it
        // is "/x".
        if (!isJazzWebAppBundleInstalled()) {
            return CONTEXT_ROOT;
        }
        
        String alias = System.getProperty("com.ibm.team.jfs.servlet.contextroot.alias", "/jfs"); //$NON-NLS-1$ //$NON-NLS-2$
        return alias;
    }

    private Bundle getBundle(String symbolicName) {
        // getBundles lists installed bundles in any state, so a match here does not mean the
        // bundle is active; the first bundle with the name wins.
        for (Bundle bundle : this.context.getBundles()) {
            String name = bundle.getSymbolicName();
            // Bundles without a symbolic name report null
            boolean match = name != null && name.equals(symbolicName);
            if (match) {
                return bundle;
            }
        }
        return null;
    }

    private HttpService getHttpService() {
        // Reads the field once, so a concurrent close that nulls it cannot strike between the
        // check and the call; getService returns null when no service remains tracked.
        ServiceTracker tracker = httpServiceTracker;
        return tracker == null ? null : (HttpService) tracker.getService();
    }

    private void handleHttpServiceAdded(HttpService httpService) {
        logDebug("Handling HttpService addition");
        // A second HttpService that appears while one is held is tracked but not used.
        if (this.httpService != null) {
            logDebug("HttpService already acquired");
            return;
        }
        this.httpService = httpService;
        register();
    }

    private void handleHttpServiceRemoved(ServiceReference reference, HttpService httpService) {
        logDebug("Handling HttpService removal");
        // A removed service that is not in use only needs its reference released.
        if (this.httpService != httpService) {
            logDebug("Removed HttpService is not in use");
            this.context.ungetService(reference);
            return;
        }
        // unregister reads this.httpService and this.alias, so it must run before the field is
        // replaced. register then moves the servlet to another tracked service, and does nothing
        // if getHttpService returned null.
        unregister();
        this.context.ungetService(reference);
        this.httpService = getHttpService();
        register();
    }

    private boolean isJazzWebAppBundleInstalled() {
        Bundle bundle = getBundle(JAZZ_WEBAPP_NAME);
        boolean installed = (bundle != null);
        return installed;
    }

    private void logDebug(String message) {
        LOGGER.debug(formatMessage(message));
    }
    
    private void logError(String message) {
        LOGGER.error(formatMessage(message));
    }

    private void openHttpServiceTracker() {
        ServiceTrackerCustomizer customizer = createHttpServiceTrackerCustomizer();
        this.httpServiceTracker = new ServiceTracker(this.context, HttpService.class.getName(), customizer);
        this.httpServiceTracker.open();
    }

    private void register() {
        if (httpService == null) {
            return;
        }
        logDebug("Registering Servlet");
        if (registered) {
            logDebug("Servlet already registered");
            return;
        }

        // getDataFile with an empty name gives the bundle's persistent storage directory; each
        // registration builds a new servlet around it.
        File dataArea = this.context.getDataFile(""); //$NON-NLS-1$
        this.servlet = new AppContainerServlet(dataArea);
        this.alias = getAlias();

        // Before the HttpService initializes the servlet its config can be null, so the
        // placeholder name is logged in that case.
        String servletName = "{name not yet initialized}";
        ServletConfig config = servlet.getServletConfig();
        if (config != null) {
            servletName = config.getServletName();
        }
        String message = String.format("Registering servlet '%s' under alias '%s'", servletName, this.alias);
        logDebug(message);
        
        try {
            // Passes null init parameters and a null HttpContext, so the HttpService supplies its
            // default context.
            this.httpService.registerServlet(this.alias, this.servlet, null, null);
            // If either exception is thrown, registered stays false, so a later register call
            // after a service switch tries again.
            registered = true;
            logDebug(MessageFormat.format(Messages.getString("app.servlet.message.servlet-registered"), servlet, alias)); //$NON-NLS-1$
        } catch (ServletException e) {
            logError(MessageFormat.format(Messages.getString("app.servlet.message.registration-failed"), e.getMessage())); //$NON-NLS-1$
        } catch (NamespaceException e) {
            logError(MessageFormat.format(Messages.getString("app.servlet.message.registration-failed"), e.getMessage())); //$NON-NLS-1$
        }
    }

    /**
     * Starts processing.
     * 
     * @throws Exception
     *             Failure
     */
    void start() throws Exception {
        synchronized (this) {
            // A second start call returns without opening another tracker.
            if (started) {
                return;
            }
            started = true;
            // Opened inside the lock: ServiceTracker.open delivers addingService for services that
            // already exist on this same thread, which re-enters the monitor and sees started
            // already true.
            openHttpServiceTracker();
        }
    }

    /**
     * Stops processing.
     * 
     * @throws Exception
     *             Failure
     */
    void stop() throws Exception {
        synchronized (this) {
            if (!started) {
                return;
            }
            started = false;
            // Closing the tracker calls removedService for each tracked service, which unregisters
            // the servlet from the HttpService in use.
            closeHttpServiceTracker();
        }
    }

    private void unregister() {
        logDebug("Unregistering Servlets");
        if (!registered) {
            logDebug("Servlets already unregistered or never registered");
            return;
        }

        // Unregisters from the same service and alias used at registration; both servlet and alias
        // are cleared afterwards.
        this.httpService.unregister(this.alias);
        logDebug(servlet + " unregistered at " + this.alias);

        registered = false;
        this.alias = null;
        this.servlet = null;
    }
}
