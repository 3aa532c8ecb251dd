/*
 * Declares the appInitializer element name, its attribute names, and the default init level of 4
 * used by the descriptor accessors. It joins the generic registry descriptor with the servlet-side
 * initializer descriptor.
 */
package com.ibm.team.jfs.internal.app.servlet.registry;

import com.ibm.team.jfs.app.IAppInitializer;
import com.ibm.team.jfs.app.util.registry.IAbstractElementDescriptor;
import com.ibm.team.jfs.internal.app.servlet.IAppInitializerDescriptor;

public interface IAppInitializerElementDescriptor
        extends IAbstractElementDescriptor, IAppInitializerDescriptor {

    String ELEMENT = "appInitializer"; //$NON-NLS-1$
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
     * Returns an instance of the configured class, created on demand.
     */
    IAppInitializer getImplementation();

}
