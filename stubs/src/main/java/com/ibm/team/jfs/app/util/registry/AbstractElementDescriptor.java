// Stand-in for the RDF store client library: a descriptor over one configuration element of the Eclipse extension registry (checks and reads its attributes, creates its classes).
package com.ibm.team.jfs.app.util.registry;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public abstract class AbstractElementDescriptor implements IAbstractElementDescriptor {

    private final IConfigurationElement element;

    private final String elementName;

    /** Checks the element (checkElement) once it is kept. */
    protected AbstractElementDescriptor(IConfigurationElement element, String elementName) {
        this.element = element;
        this.elementName = elementName;
        checkElement();
    }

    public String getExtensionContributor() {
        return getBundleSymbolicName();
    }

    protected String getAttribute(String name) {
        return element.getAttribute(name);
    }

    protected String getBundleSymbolicName() {
        return element.getContributor() == null ? null : element.getContributor().getName();
    }

    protected String getElementName() {
        return elementName;
    }

    /** The instance of the class the attribute names, created by the registry. */
    protected Object createInstance(String attributeName) throws CoreException {
        return element.createExecutableExtension(attributeName);
    }

    /** Fails unless the element is the one this descriptor is for. */
    protected void checkElement() {
        if (!elementName.equals(element.getName())) {
            throw new IllegalArgumentException(String.format("The %s bundle's plugin.xml file contains a <%s> element where <%s> is expected.",
                getBundleSymbolicName(), element.getName(), elementName));
        }
    }

    protected void checkAttributeIsSet(String value, String name) {
        checkAttributeIsSet(value, name, true);
    }

    /** Whether the attribute has a value; without one, fails when required, else answers false. */
    protected boolean checkAttributeIsSet(String value, String name, boolean required) {
        if (value != null && value.trim().length() > 0) {
            return true;
        }
        if (required) {
            throw new IllegalArgumentException(String.format("The %s bundle's plugin.xml file contains a <%s> element without the '%s' attribute.",
                getBundleSymbolicName(), elementName, name));
        }
        return false;
    }

    protected void checkHasNoChildren() {
        if (element.getChildren().length > 0) {
            throw new IllegalArgumentException(String.format("The %s bundle's plugin.xml file contains a <%s> element with children.",
                getBundleSymbolicName(), elementName));
        }
    }
}
