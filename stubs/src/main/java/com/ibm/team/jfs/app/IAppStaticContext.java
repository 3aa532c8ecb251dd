// Stand-in for the RDF store client library: where an application keeps its data and configuration files.
package com.ibm.team.jfs.app;

import java.io.File;

public interface IAppStaticContext {

    String getContextName();

    File getAppDataDir();

    File getBundleDataDir();

    File getAppConfigDir();

    File getAppContextConfigDir();

    /** The directories searched for an application file, in order. */
    File[] getAppDirs();

    Object getAttribute(String id);

    Object removeAttribute(String id);

    void setAttribute(String id, Object obj);
}
