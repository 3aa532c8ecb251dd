/*
 * Wraps one contextInitializer configuration element. It turns the element's class, display name,
 * bindToServlet flag and init level into typed values, and lazily builds the configured
 * IRestServiceInitializer. The element and the expected element name go to the base class.
 * checkElement adds two rules: the class attribute must be set and the element must have no
 * children. The instance made by createImplementation is kept, so later getImplementation calls
 * return the same object.
 */
package com.ibm.team.jfs.internal.app.servlet.registry;

import com.ibm.team.jfs.app.IRestServiceInitializer;
import com.ibm.team.jfs.app.util.nls.NLS;
import com.ibm.team.jfs.app.util.registry.AbstractElementDescriptor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;

public class ContextInitializerElementDescriptor extends AbstractElementDescriptor
        implements IContextInitializerElementDescriptor {

    private IRestServiceInitializer implementation;
    /**
     * Inside this class this field shadows the interface constant of the same name. getInitLevel
     * reads this mutable static field, so assigning to it changes the default for every instance.
     */
    public static int DEFAULT_INIT_LEVEL = 4;

    ContextInitializerElementDescriptor(IConfigurationElement element) {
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
        return Boolean.parseBoolean(getAttribute(BIND_TO_SERVLET_ATTRIBUTE));
    }

    @Override
    public int getInitLevel() {
        // The attribute stays at this default when it is absent or when Integer.valueOf rejects
        // it, as with "4.5"; a value of "2" yields 2.
        int level = DEFAULT_INIT_LEVEL;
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
    public synchronized IRestServiceInitializer getImplementation() {
        // The null check and the assignment happen under the method's lock, so concurrent callers
        // share one instance. A failed creation leaves the field null, and the next call retries.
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

    private IRestServiceInitializer createImplementation() {
        IRestServiceInitializer initializer;
        String classAttribute = getClassAttribute();
        try {
            Object instance = createInstance(CLASS_ATTRIBUTE);
            // A null result and a wrong-type result are both reported as IllegalArgumentException
            // naming the configured class. The CoreException handler below does not catch these.
            if (instance == null) {
                String pattern = "Failed to create IInitializer instance: \"{0}\"";
                String message = NLS.bind(pattern, classAttribute);
                throw new IllegalArgumentException(message);
            }
            if (!(instance instanceof IRestServiceInitializer)) {
                String pattern = "The initializer implementation {0} does not implement the interface {1}.";
                String message = NLS.bind(pattern, classAttribute, IRestServiceInitializer.class.getName());
                throw new IllegalArgumentException(message);
            }
            initializer = (IRestServiceInitializer)instance;
        }
        catch (CoreException exception) {
            IStatus status = exception.getStatus();
            String message = status.getMessage();
            Throwable cause = status.getException();
            throw new IllegalArgumentException(message, cause);
        }
        return initializer;
    }

}
