/*
 * Describes an app initializer by class name alone, with no extension element behind it: the
 * attribute getters return null, it is not bound to a servlet, and its init level is fixed.
 */
package com.ibm.team.jfs.internal.app.servlet;

import com.ibm.team.jfs.app.IAppInitializer;
import com.ibm.team.jfs.internal.app.servlet.registry.IAppInitializerElementDescriptor;

/**
 * App initializer value object.
 * 
 */
public class SimpleAppInitializerDescriptor extends SimpleClassDescriptor<IAppInitializer> implements
        IAppInitializerElementDescriptor {

    public SimpleAppInitializerDescriptor(String className) {
        super(className);
    }

    public String getClassAttribute() {
        return null;
    }

    public String getDisplayNameAttribute() {
        return null;
    }

    public boolean isBoundToServlet() {
        return false;
    }

    public String getExtensionContributor() {
        return null;
    }

    /**
     * When this descriptor reaches Activator.addAppInitializer, this value is the level passed to
     * AppInitializerRegistry.add.
     */
    public int getInitLevel() {
        return 4;
    }
}
