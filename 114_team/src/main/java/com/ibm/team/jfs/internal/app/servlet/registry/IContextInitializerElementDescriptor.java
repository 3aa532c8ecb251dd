/*
 * Names the contextInitializer element and its class, displayName, bindToServlet and initLevel
 * attributes, and sets the default init level to 4. It declares accessors over these, combining
 * the generic registry descriptor with the servlet-side context initializer descriptor.
 */
package com.ibm.team.jfs.internal.app.servlet.registry;

import com.ibm.team.jfs.app.IRestServiceInitializer;
import com.ibm.team.jfs.app.util.registry.IAbstractElementDescriptor;
import com.ibm.team.jfs.internal.app.servlet.IContextInitializerDescriptor;

public interface IContextInitializerElementDescriptor
        extends IAbstractElementDescriptor, IContextInitializerDescriptor {

    String ELEMENT = "contextInitializer"; //$NON-NLS-1$
    String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$
    String DISPLAY_NAME_ATTRIBUTE = "displayName"; //$NON-NLS-1$
    String BIND_TO_SERVLET_ATTRIBUTE = "bindToServlet"; //$NON-NLS-1$
    String INIT_LEVEL_ATTRIBUTE = "initLevel"; //$NON-NLS-1$
    public static final int DEFAULT_INIT_LEVEL = 4;

    String getClassAttribute();

    String getDisplayNameAttribute();

    boolean isBoundToServlet();

    int getInitLevel();

    /**
     * Returns the instance built from the class attribute.
     */
    IRestServiceInitializer getImplementation();

}
