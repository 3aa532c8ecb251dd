/*
 * Mirrors four extension registry readers into four in-memory registries and starts the servlet
 * registrar. The four kinds are REST services, request handlers, app initializers and context
 * initializers. For each kind, a hook method copies the reader's current descriptors into the
 * matching registry and then installs a listener that applies later additions and removals; the
 * matching unhook method reverses both steps. REST services and request handlers are keyed by
 * their alias attribute, while initializers are keyed by the descriptor itself together with its
 * init level. stop uses the listener fields and the registrar that start assigns, so start has to
 * run first.
 */
package com.ibm.team.jfs.internal.app.servlet.bundle;

import com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener;
import com.ibm.team.jfs.internal.app.servlet.AppInitializerRegistry;
import com.ibm.team.jfs.internal.app.servlet.ContextInitializerRegistry;
import com.ibm.team.jfs.internal.app.servlet.IRequestHandlerDescriptor;
import com.ibm.team.jfs.internal.app.servlet.IRestServiceDescriptor;
import com.ibm.team.jfs.internal.app.servlet.RequestHandlerRegistry;
import com.ibm.team.jfs.internal.app.servlet.RestServiceRegistry;
import com.ibm.team.jfs.internal.app.servlet.registry.AppInitializersExtensionRegistryReader;
import com.ibm.team.jfs.internal.app.servlet.registry.ContextInitializersExtensionRegistryReader;
import com.ibm.team.jfs.internal.app.servlet.registry.IAppInitializerElementDescriptor;
import com.ibm.team.jfs.internal.app.servlet.registry.IContextInitializerElementDescriptor;
import com.ibm.team.jfs.internal.app.servlet.registry.IRequestHandlerElementDescriptor;
import com.ibm.team.jfs.internal.app.servlet.registry.IRestServiceElementDescriptor;
import com.ibm.team.jfs.internal.app.servlet.registry.RequestHandlersExtensionRegistryReader;
import com.ibm.team.jfs.internal.app.servlet.registry.RestServicesExtensionRegistryReader;

import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Plugin's activator.
 * 
 */
public class Activator implements BundleActivator {

    // The handler for changes to the rest service registry reader
    private ExtensionRegistryReaderListener<IRestServiceElementDescriptor> restServiceExtensionRegistryReaderListener;
    /**
     * Each listener is kept in a field so that the unhook method can pass this exact instance to
     * removeListener; each field stays null until start runs the matching hook.
     */
    private ExtensionRegistryReaderListener<IRequestHandlerElementDescriptor> requestHandlerExtensionRegistryReaderListener;
    private ExtensionRegistryReaderListener<IAppInitializerElementDescriptor> appInitializerExtensionRegistryReaderListener;
    private ExtensionRegistryReaderListener<IContextInitializerElementDescriptor> contextInitializerExtensionRegistryReaderListener;
    // The servlet registar
    private ServletRegistrar servletRegistrar;

    /**
     * Registers a REST service in RestServiceRegistry under the descriptor's alias attribute; the
     * element descriptor itself serves as the service descriptor, widened to
     * IRestServiceDescriptor.
     */
    private void addRestService(IRestServiceElementDescriptor elementDescriptor) {
        String alias = elementDescriptor.getAliasAttribute();
        IRestServiceDescriptor serviceDescriptor = elementDescriptor;
        RestServiceRegistry.INSTANCE.add(alias, serviceDescriptor);
    }

    /**
     * Same pattern as addRestService, but for RequestHandlerRegistry; the alias read here is the
     * key that removeRequestHandler later uses to drop the entry.
     */
    private void addRequestHandler(IRequestHandlerElementDescriptor elementDescriptor) {
        String alias = elementDescriptor.getAliasAttribute();
        IRequestHandlerDescriptor serviceDescriptor = elementDescriptor;
        RequestHandlerRegistry.INSTANCE.add(alias, serviceDescriptor);
    }

    /**
     * Initializers have no alias: the descriptor object itself is the key, and its init level
     * travels into the registry with it.
     */
    private void addAppInitializer(IAppInitializerElementDescriptor elementDescriptor) {
        AppInitializerRegistry.INSTANCE.add(elementDescriptor, elementDescriptor.getInitLevel());
    }

    /**
     * Context initializer counterpart of addAppInitializer, keyed by the descriptor and carrying
     * its init level.
     */
    private void addContextInitializer(IContextInitializerElementDescriptor elementDescriptor) {
        ContextInitializerRegistry.INSTANCE.add(elementDescriptor, elementDescriptor.getInitLevel());
    }

    /**
     * Builds the listener that keeps RestServiceRegistry in step with the REST service reader.
     * Bundle events carry lists of descriptors and extension events carry a single one; all of
     * them go through addRestService or removeRestService.
     */
    private ExtensionRegistryReaderListener<IRestServiceElementDescriptor> createRestServiceExtensionRegistryReaderListener() {
        return new ExtensionRegistryReaderListener<IRestServiceElementDescriptor>() {
            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleBundleStarted(java.lang.String, java.util.List, java.util.List)
             */
            public void handleBundleStarted(String bundleSymbolicName, List<IConfigurationElement> elementsAdded,
                    List<IRestServiceElementDescriptor> elementDescriptorsAdded) throws Exception {

                // Add all descriptors
                for (IRestServiceElementDescriptor descriptor : elementDescriptorsAdded) {
                    // Only the descriptor list is used; the bundle name and the raw configuration
                    // elements are ignored, and an empty list changes nothing.
                    addRestService(descriptor);
                }
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleBundleStopped(java.lang.String, java.util.List, java.util.List)
             */
            public void handleBundleStopped(String bundleSymbolicName, List<IConfigurationElement> elementsRemoved,
                    List<IRestServiceElementDescriptor> elementDescriptorsRemoved) throws Exception {

                // Removal goes by each descriptor's alias, so whatever entry the registry holds
                // under that alias is dropped.
                for (IRestServiceElementDescriptor descriptor : elementDescriptorsRemoved) {
                    removeRestService(descriptor);
                }
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleExtensionAdded(org.eclipse.core.runtime.IConfigurationElement,
             * java.lang.Object)
             */
            public void handleExtensionAdded(IConfigurationElement element,
                    IRestServiceElementDescriptor elementDescriptor) throws Exception {
                // A single extension added while its bundle is running takes the same path as each
                // entry of a bundle-start batch.
                addRestService(elementDescriptor);
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleExtensionRemoved(org.eclipse.core.runtime.IConfigurationElement,
             * java.lang.Object)
             */
            public void handleExtensionRemoved(IConfigurationElement element,
                    IRestServiceElementDescriptor elementDescriptor) throws Exception {

                // Removes by alias, exactly as a bundle-stop batch does for each of its
                // descriptors.
                removeRestService(elementDescriptor);
            }
        };
    }

    /**
     * Request handler counterpart of the REST listener; every callback maps onto addRequestHandler
     * or removeRequestHandler and ignores the configuration elements.
     */
    private ExtensionRegistryReaderListener<IRequestHandlerElementDescriptor> createRequestHandlerExtensionRegistryReaderListener() {
        return new ExtensionRegistryReaderListener<IRequestHandlerElementDescriptor>() {
            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleBundleStarted(java.lang.String, java.util.List, java.util.List)
             */
            public void handleBundleStarted(String bundleSymbolicName, List<IConfigurationElement> elementsAdded,
                    List<IRequestHandlerElementDescriptor> elementDescriptorsAdded) throws Exception {

                // Add all descriptors
                for (IRequestHandlerElementDescriptor descriptor : elementDescriptorsAdded) {
                    // Each descriptor in the batch is keyed by its own alias attribute.
                    addRequestHandler(descriptor);
                }
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleBundleStopped(java.lang.String, java.util.List, java.util.List)
             */
            public void handleBundleStopped(String bundleSymbolicName, List<IConfigurationElement> elementsRemoved,
                    List<IRequestHandlerElementDescriptor> elementDescriptorsRemoved) throws Exception {

                for (IRequestHandlerElementDescriptor descriptor : elementDescriptorsRemoved) {
                    // Each removed descriptor's alias is dropped from RequestHandlerRegistry.
                    removeRequestHandler(descriptor);
                }
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleExtensionAdded(org.eclipse.core.runtime.IConfigurationElement,
             * java.lang.Object)
             */
            public void handleExtensionAdded(IConfigurationElement element,
                    IRequestHandlerElementDescriptor elementDescriptor) throws Exception {
                // A single added extension is registered under its alias, as in a batch.
                addRequestHandler(elementDescriptor);
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleExtensionRemoved(org.eclipse.core.runtime.IConfigurationElement,
             * java.lang.Object)
             */
            public void handleExtensionRemoved(IConfigurationElement element,
                    IRequestHandlerElementDescriptor elementDescriptor) throws Exception {

                // A single removed extension is dropped by alias.
                removeRequestHandler(elementDescriptor);
            }
        };
    }

    /**
     * App initializer listener. Removal passes the reported descriptor object as the key, so it
     * matches an entry only where the registry treats it as the key given on addition.
     */
    private ExtensionRegistryReaderListener<IAppInitializerElementDescriptor> createAppInitializerExtensionRegistryListener() {
        return new ExtensionRegistryReaderListener<IAppInitializerElementDescriptor>() {
            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleBundleStarted(java.lang.String, java.util.List, java.util.List)
             */
            public void handleBundleStarted(String bundleSymbolicName, List<IConfigurationElement> elementsAdded,
                    List<IAppInitializerElementDescriptor> elementDescriptorsAdded) throws Exception {

                // Add all descriptors
                for (IAppInitializerElementDescriptor descriptor : elementDescriptorsAdded) {
                    // Each descriptor enters AppInitializerRegistry with its own init level.
                    addAppInitializer(descriptor);
                }
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleBundleStopped(java.lang.String, java.util.List, java.util.List)
             */
            public void handleBundleStopped(String bundleSymbolicName, List<IConfigurationElement> elementsRemoved,
                    List<IAppInitializerElementDescriptor> elementDescriptorsRemoved) throws Exception {

                for (IAppInitializerElementDescriptor descriptor : elementDescriptorsRemoved) {
                    // Removal needs no init level; the descriptor alone identifies the entry.
                    removeAppInitializer(descriptor);
                }
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleExtensionAdded(org.eclipse.core.runtime.IConfigurationElement,
             * java.lang.Object)
             */
            public void handleExtensionAdded(IConfigurationElement element,
                    IAppInitializerElementDescriptor elementDescriptor) throws Exception {
                // A single added extension goes through addAppInitializer with its init level.
                addAppInitializer(elementDescriptor);
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleExtensionRemoved(org.eclipse.core.runtime.IConfigurationElement,
             * java.lang.Object)
             */
            public void handleExtensionRemoved(IConfigurationElement element,
                    IAppInitializerElementDescriptor elementDescriptor) throws Exception {

                // A single removed extension goes through removeAppInitializer by descriptor.
                removeAppInitializer(elementDescriptor);
            }
        };
    }

    /**
     * Context initializer listener with the same shape as the app initializer one, writing to
     * ContextInitializerRegistry.
     */
    private ExtensionRegistryReaderListener<IContextInitializerElementDescriptor> createContextInitializerExtensionRegistryListener() {
        return new ExtensionRegistryReaderListener<IContextInitializerElementDescriptor>() {
            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleBundleStarted(java.lang.String, java.util.List, java.util.List)
             */
            public void handleBundleStarted(String bundleSymbolicName, List<IConfigurationElement> elementsAdded,
                    List<IContextInitializerElementDescriptor> elementDescriptorsAdded) throws Exception {

                // Add all descriptors
                for (IContextInitializerElementDescriptor descriptor : elementDescriptorsAdded) {
                    // Each descriptor enters ContextInitializerRegistry with its own init level.
                    addContextInitializer(descriptor);
                }
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleBundleStopped(java.lang.String, java.util.List, java.util.List)
             */
            public void handleBundleStopped(String bundleSymbolicName, List<IConfigurationElement> elementsRemoved,
                    List<IContextInitializerElementDescriptor> elementDescriptorsRemoved) throws Exception {

                for (IContextInitializerElementDescriptor descriptor : elementDescriptorsRemoved) {
                    // Removal is by descriptor, as for app initializers.
                    removeContextInitializer(descriptor);
                }
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleExtensionAdded(org.eclipse.core.runtime.IConfigurationElement,
             * java.lang.Object)
             */
            public void handleExtensionAdded(IConfigurationElement element,
                    IContextInitializerElementDescriptor elementDescriptor) throws Exception {
                // A single added extension goes through addContextInitializer.
                addContextInitializer(elementDescriptor);
            }

            /*
             * @see
             * com.ibm.team.jfs.app.util.registry.ExtensionRegistryReaderListener
             * #handleExtensionRemoved(org.eclipse.core.runtime.IConfigurationElement,
             * java.lang.Object)
             */
            public void handleExtensionRemoved(IConfigurationElement element,
                    IContextInitializerElementDescriptor elementDescriptor) throws Exception {
                // A single removed extension goes through removeContextInitializer.
                removeContextInitializer(elementDescriptor);
            }
        };
    }

    /**
     * Copies the reader's current REST service descriptors into the registry, then subscribes to
     * later changes. start calls startRegistries before any hook, so the reader is already running
     * when its descriptors are read here.
     */
    private void hookRestServiceRegistry() {
        // Register the existing rest services
        List<IRestServiceElementDescriptor> descriptors = RestServicesExtensionRegistryReader.INSTANCE.getDescriptors();
        for (IRestServiceElementDescriptor descriptor : descriptors) {
            addRestService(descriptor);
        }
        // Add a listener for changes to the registry
        this.restServiceExtensionRegistryReaderListener = createRestServiceExtensionRegistryReaderListener();
        // The listener is stored in its field before it is added, so unhookRestServiceRegistry can
        // remove this same instance.
        RestServicesExtensionRegistryReader.INSTANCE.addListener(this.restServiceExtensionRegistryReaderListener);
    }

    /**
     * Same two steps for request handlers: copy the current descriptors by alias, then subscribe.
     */
    private void hookRequestHandlerRegistry() {
        // Register the existing request handlers
        List<IRequestHandlerElementDescriptor> descriptors = RequestHandlersExtensionRegistryReader.INSTANCE.getDescriptors();
        for (IRequestHandlerElementDescriptor descriptor : descriptors) {
            addRequestHandler(descriptor);
        }
        // Add a listener for changes to the registry
        this.requestHandlerExtensionRegistryReaderListener = createRequestHandlerExtensionRegistryReaderListener();
        // The stored field lets unhookRequestHandlerRegistry remove this listener instance.
        RequestHandlersExtensionRegistryReader.INSTANCE.addListener(this.requestHandlerExtensionRegistryReaderListener);
    }

    /**
     * Same two steps for app initializers, each added with its init level.
     */
    private void hookAppInitializerRegistry() {
        // Register the existing app initializers
        List<IAppInitializerElementDescriptor> descriptors = AppInitializersExtensionRegistryReader.INSTANCE.getDescriptors();
        for (IAppInitializerElementDescriptor descriptor : descriptors) {
            addAppInitializer(descriptor);
        }
        // Add a listener for changes to the registry
        this.appInitializerExtensionRegistryReaderListener = createAppInitializerExtensionRegistryListener();
        // The stored field lets unhookAppInitializerRegistry remove this listener instance.
        AppInitializersExtensionRegistryReader.INSTANCE.addListener(this.appInitializerExtensionRegistryReaderListener);
    }

    /**
     * Same two steps for context initializers, each added with its init level.
     */
    private void hookContextInitializerRegistry() {
        // Register the existing context initializers
        List<IContextInitializerElementDescriptor> descriptors = ContextInitializersExtensionRegistryReader.INSTANCE.getDescriptors();
        for (IContextInitializerElementDescriptor descriptor : descriptors) {
            addContextInitializer(descriptor);
        }
        // Add a listener for changes to the registry
        this.contextInitializerExtensionRegistryReaderListener = createContextInitializerExtensionRegistryListener();
        // The stored field lets unhookContextInitializerRegistry remove this listener instance.
        ContextInitializersExtensionRegistryReader.INSTANCE.addListener(this.contextInitializerExtensionRegistryReaderListener);
    }

    /**
     * Only the alias is read; the descriptor's other attributes play no part in removal.
     */
    private void removeRestService(IRestServiceElementDescriptor descriptor) {
        String alias = descriptor.getAliasAttribute();
        RestServiceRegistry.INSTANCE.remove(alias);
    }

    /**
     * Request handler removal, also by alias only.
     */
    private void removeRequestHandler(IRequestHandlerElementDescriptor descriptor) {
        String alias = descriptor.getAliasAttribute();
        RequestHandlerRegistry.INSTANCE.remove(alias);
    }

    /**
     * Passes the descriptor itself as the key, matching how addAppInitializer stored it.
     */
    private void removeAppInitializer(IAppInitializerElementDescriptor descriptor) {
        AppInitializerRegistry.INSTANCE.remove(descriptor);
    }

    /**
     * Passes the descriptor itself as the key, matching addContextInitializer.
     */
    private void removeContextInitializer(IContextInitializerElementDescriptor descriptor) {
        ContextInitializerRegistry.INSTANCE.remove(descriptor);
    }

    /*
     * @see
     * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext
     * )
     */
    public void start(BundleContext bundleContext) throws Exception {
        // Start extension registries
        startRegistries();
        // Register to registry changes
        hookAppInitializerRegistry();
        // App and context initializers are registered before the servlet registrar starts, while
        // REST services and request handlers are registered only after it.
        hookContextInitializerRegistry();
        // Start servlet
        this.servletRegistrar = new ServletRegistrar(bundleContext);
        // Starting only opens HttpService tracking; the servlet is registered when a service is
        // available, which can be after this call returns.
        this.servletRegistrar.start();
        // Register to registry changes
        hookRestServiceRegistry();

        // The request handler hook comes last, after the REST service hook.
        hookRequestHandlerRegistry();
    }

    /**
     * Starts the four readers in a fixed order; the hook methods call getDescriptors on them only
     * afterwards.
     */
    private void startRegistries() {
        RestServicesExtensionRegistryReader.INSTANCE.start();
        RequestHandlersExtensionRegistryReader.INSTANCE.start();
        AppInitializersExtensionRegistryReader.INSTANCE.start();
        ContextInitializersExtensionRegistryReader.INSTANCE.start();
    }

    /*
     * @see
     * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext bundleContext) throws Exception {
        // Remove registry hooks
        unhookRestServiceRegistry();
        // All four listeners are removed before stopRegistries runs, so the readers stop with no
        // listener from this activator still attached.
        unhookRequestHandlerRegistry();

        // Initializers are unhooked after REST services and request handlers, the reverse of their
        // relative order in start.
        unhookAppInitializerRegistry();
        unhookContextInitializerRegistry();

        // Stop extension registries
        stopRegistries();

        // Stop servlet
        this.servletRegistrar.stop();
        // Dropping the reference after stop lets a later start build a fresh registrar from the
        // new bundle context.
        this.servletRegistrar = null;
    }

    /**
     * Stops the readers in the same order that startRegistries started them.
     */
    private void stopRegistries() {
        RestServicesExtensionRegistryReader.INSTANCE.stop();
        RequestHandlersExtensionRegistryReader.INSTANCE.stop();
        AppInitializersExtensionRegistryReader.INSTANCE.stop();
        ContextInitializersExtensionRegistryReader.INSTANCE.stop();
    }

    /**
     * Reverses hookRestServiceRegistry. The listener is removed first, so reader changes no longer
     * reach the registry while the existing services are being removed.
     */
    private void unhookRestServiceRegistry() {
        // Remove listener
        RestServicesExtensionRegistryReader.INSTANCE.removeListener(this.restServiceExtensionRegistryReaderListener);
        // Remove existing rest services
        List<IRestServiceElementDescriptor> descriptors = RestServicesExtensionRegistryReader.INSTANCE.getDescriptors();
        // Removes only the descriptors the reader still reports at this point, each one by alias.
        for (IRestServiceElementDescriptor descriptor : descriptors) {
            removeRestService(descriptor);
        }
    }

    /**
     * Same reversal for request handlers: remove the listener, then drop each reported alias.
     */
    private void unhookRequestHandlerRegistry() {
        // Remove listener
        RequestHandlersExtensionRegistryReader.INSTANCE.removeListener(this.requestHandlerExtensionRegistryReaderListener);
        // Remove existing request handlers
        List<IRequestHandlerElementDescriptor> descriptors = RequestHandlersExtensionRegistryReader.INSTANCE.getDescriptors();
        // Each request handler the reader reports is removed by alias.
        for (IRequestHandlerElementDescriptor descriptor : descriptors) {
            removeRequestHandler(descriptor);
        }
    }

    /**
     * Same reversal for app initializers, removing each reported descriptor by identity key.
     */
    private void unhookAppInitializerRegistry() {
        // Remove listener
        AppInitializersExtensionRegistryReader.INSTANCE.removeListener(this.appInitializerExtensionRegistryReaderListener);
        // Remove existing app initializers
        List<IAppInitializerElementDescriptor> descriptors = AppInitializersExtensionRegistryReader.INSTANCE.getDescriptors();
        // Each app initializer the reader reports is removed by descriptor.
        for (IAppInitializerElementDescriptor descriptor : descriptors) {
            removeAppInitializer(descriptor);
        }
    }

    /**
     * Same reversal for context initializers.
     */
    private void unhookContextInitializerRegistry() {
        // Remove listener
        ContextInitializersExtensionRegistryReader.INSTANCE.removeListener(this.contextInitializerExtensionRegistryReaderListener);
        // Remove existing context initializers
        List<IContextInitializerElementDescriptor> descriptors = ContextInitializersExtensionRegistryReader.INSTANCE.getDescriptors();
        // Each context initializer the reader reports is removed by descriptor.
        for (IContextInitializerElementDescriptor descriptor : descriptors) {
            removeContextInitializer(descriptor);
        }
    }
}
