/*
 * Wraps one appInitializer configuration element. It turns the element's class, display name,
 * bindToServlet flag and init level into typed values, and builds the configured IAppInitializer
 * the first time it is asked for. The constructor passes the element and the expected element name
 * to the base class. checkElement adds two rules: the class attribute must be set and the element
 * must have no children. getImplementation keeps the instance made by createImplementation, so
 * every later call returns the same object.
 */
package com.ibm.team.jfs.internal.app.servlet.registry;

import com.ibm.team.jfs.app.IAppInitializer;
import com.ibm.team.jfs.app.util.nls.NLS;
import com.ibm.team.jfs.app.util.registry.AbstractElementDescriptor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;

public class AppInitializerElementDescriptor extends AbstractElementDescriptor
        implements IAppInitializerElementDescriptor {

    /**
     * Null until the first successful getImplementation call, and read and written only under this
     * object's lock.
     */
    private IAppInitializer implementation;

    AppInitializerElementDescriptor(IConfigurationElement element) {
        super(element, ELEMENT);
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
    public boolean isBoundToServlet() {
        // Only a case-insensitive "true" gives true; a missing attribute, or a value such as
        // "yes", gives false.
        return Boolean.parseBoolean(getAttribute(BIND_TO_SERVLET_ATTRIBUTE));
    }

    @Override
    public int getInitLevel() {
        // A missing or non-numeric value falls back to 4. For example, "7" gives 7, while "high"
        // or " 7" makes Integer.valueOf throw NumberFormatException, so the default is kept.
        int level = IAppInitializerElementDescriptor.DEFAULT_INIT_LEVEL;
        String sLevel = getAttribute(INIT_LEVEL_ATTRIBUTE);
        if ( sLevel != null ) {
            try {
                level = Integer.valueOf( sLevel );
            }
            catch (NumberFormatException e) {
                ;//ignore
            }
        }
        return level;
    }

    @Override
    public synchronized IAppInitializer getImplementation() {
        // If creation throws, the field stays null and the next call tries again.
        if (implementation == null) {
            implementation = createImplementation();
        }
        return implementation;
    }

    @Override
    protected void checkElement() {
        super.checkElement();
        String classAttribute = getClassAttribute();
        checkAttributeIsSet(classAttribute, CLASS_ATTRIBUTE);
        checkHasNoChildren();
    }

    private IAppInitializer createImplementation() {
        IAppInitializer initializer;
        String classAttribute = getClassAttribute();
        try {
            Object instance = createInstance(CLASS_ATTRIBUTE);
            if (instance == null) {
                String pattern = "Failed to create IAppInitializer instance: \"{0}\"";
                String message = NLS.bind(pattern, classAttribute);
                throw new IllegalArgumentException(message);
            }
            if (!(instance instanceof IAppInitializer)) {
                String pattern = "The app initializer implementation {0} does not implement the interface {1}.";
                String message = NLS.bind(pattern, classAttribute, IAppInitializer.class.getName());
                throw new IllegalArgumentException(message);
            }
            initializer = (IAppInitializer)instance;
        }
        catch (CoreException exception) {
            // Rewraps the checked failure as an unchecked IllegalArgumentException that carries
            // the status message and has the status exception as its cause.
            IStatus status = exception.getStatus();
            String message = status.getMessage();
            Throwable cause = status.getException();
            throw new IllegalArgumentException(message, cause);
        }
        return initializer;
    }

}
