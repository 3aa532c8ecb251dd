// Stand-in for the RDF store client library: the cache settings a plug-in contributes.
package com.ibm.team.jfs.internal.app.cache.bundle;

import com.ibm.team.jfs.app.util.registry.IAbstractElementDescriptor;

public interface ICacheConfigElementDescriptor extends IAbstractElementDescriptor {

    boolean isScrubbingEnabled();

    boolean isScrubbingEnabledAttributeDefined();

    int getMaxSize();

    boolean isMaxSizeAttributeDefined();

    long getDefaultExpirationInMs();

    long getScrubbingDelayInMs();

    boolean isDefaultExpirationAttributeDefined();

    boolean isScrubbingDelayAttributeDefined();
}
