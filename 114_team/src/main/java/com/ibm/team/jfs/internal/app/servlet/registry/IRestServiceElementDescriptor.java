/*
 * Names the restService element and its alias, class, displayName and serviceName attributes. It
 * declares accessors for these plus the IRestService built from the class attribute, and extends
 * both the generic registry descriptor and the servlet-side service descriptor.
 */
package com.ibm.team.jfs.internal.app.servlet.registry;

import com.ibm.team.jfs.app.IRestService;
import com.ibm.team.jfs.app.util.registry.IAbstractElementDescriptor;
import com.ibm.team.jfs.internal.app.servlet.IRestServiceDescriptor;

public interface IRestServiceElementDescriptor
        extends IAbstractElementDescriptor, IRestServiceDescriptor {

    String ELEMENT = "restService"; //$NON-NLS-1$
    String ALIAS_ATTRIBUTE = "alias"; //$NON-NLS-1$
    String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$
    String DISPLAY_NAME_ATTRIBUTE = "displayName"; //$NON-NLS-1$
    String SERVICE_NAME_ATTRIBUTE = "serviceName"; //$NON-NLS-1$

    String getAliasAttribute();

    String getClassAttribute();

    String getDisplayNameAttribute();

    IRestService getImplementation();

}
