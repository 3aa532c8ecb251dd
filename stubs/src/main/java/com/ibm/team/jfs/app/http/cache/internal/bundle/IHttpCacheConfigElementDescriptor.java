// Stand-in for the RDF store client library: the HTTP cache settings a plug-in contributes.
package com.ibm.team.jfs.app.http.cache.internal.bundle;

import com.ibm.team.jfs.app.util.registry.IAbstractElementDescriptor;

public interface IHttpCacheConfigElementDescriptor extends IAbstractElementDescriptor {

    boolean isEnabled();

    boolean isEnabledAttributeDefined();

    int getSize();

    boolean isMaxSizeAttributeDefined();

    long getDefaultExpirationInMs();

    long getMaxContentLengthInBytes();

    boolean isDefaultExpirationAttributeDefined();

    boolean isMaxContentLengthAttributeDefined();
}
