/*
 * Wraps one requestHandler configuration element, reading its alias, class, display name and
 * service name attributes. It lazily builds the HttpRequestHandler named by the class attribute.
 * checkElement runs the base checks first, then requires alias and class to be set and the element
 * to have no children. getImplementation creates the handler once under the object's lock and
 * returns that same instance afterwards. Creation failures surface as IllegalArgumentException.
 */
package com.ibm.team.jfs.internal.app.servlet.registry;

import com.ibm.team.jfs.app.util.nls.NLS;
import com.ibm.team.jfs.app.util.registry.AbstractElementDescriptor;

import org.apache.http.protocol.HttpRequestHandler;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;

class RequestHandlerElementDescriptor extends AbstractElementDescriptor
        implements IRequestHandlerElementDescriptor {

    /**
     * The cached handler stays null until creation succeeds, so a failed attempt is retried on the
     * next call.
     */
    private HttpRequestHandler implementation;

    RequestHandlerElementDescriptor(IConfigurationElement element) {
        super(element, ELEMENT);
    }

    private void checkAliasAttributeIsSet() {
        String aliasAttribute = getAliasAttribute();
        checkAttributeIsSet(aliasAttribute, ALIAS_ATTRIBUTE);
    }

    private void checkClassAttributeIsSet() {
        String classAttribute = getClassAttribute();
        checkAttributeIsSet(classAttribute, CLASS_ATTRIBUTE);
    }

    @Override
    protected void checkElement() {
        super.checkElement();
        checkAliasAttributeIsSet();
        checkClassAttributeIsSet();
        checkHasNoChildren();
    }

    private HttpRequestHandler createImplementation() {
        HttpRequestHandler service;
        String classAttribute = getClassAttribute();
        try {
            // Instantiation is driven by the class attribute. Each of three failures ends in
            // IllegalArgumentException: a null result, a class that is not an HttpRequestHandler,
            // or a CoreException, which keeps the status exception as its cause.
            Object instance = createInstance(CLASS_ATTRIBUTE);
            if (instance == null) {
                String pattern = "Failed to create HttpRequestHandler instance: \"{0}\"";
                String message = NLS.bind(pattern, classAttribute);
                throw new IllegalArgumentException(message);
            }
            if (!(instance instanceof HttpRequestHandler)) {
                String pattern = "The requestHandler implementation {0} does not implement the interface {1}.";
                String message = NLS.bind(pattern, classAttribute, HttpRequestHandler.class.getName());
                throw new IllegalArgumentException(message);
            }
            service = (HttpRequestHandler)instance;
        }
        catch (CoreException exception) {
            IStatus status = exception.getStatus();
            String message = status.getMessage();
            Throwable cause = status.getException();
            throw new IllegalArgumentException(message, cause);
        }
        return service;
    }

    @Override
    public String getAliasAttribute() {
        return getAttribute(ALIAS_ATTRIBUTE);
    }

    @Override
    public String getClassAttribute() {
        return getAttribute(CLASS_ATTRIBUTE);
    }

    @Override
    public String getDisplayNameAttribute() {
        return getAttribute(DISPLAY_NAME_ATTRIBUTE);
    }

    @Override
    public String getServiceName() {
        // checkElement does not require serviceName, so callers cannot rely on it being set.
        return getAttribute(SERVICE_NAME_ATTRIBUTE);
    }

    @Override
    public HttpRequestHandler getImplementation() {
        // Locking on this covers both the null check and the assignment, so two threads cannot
        // build two handlers.
        synchronized (this) {
            if (implementation == null) {
                implementation = createImplementation();
            }
            return implementation;
        }
    }

}
