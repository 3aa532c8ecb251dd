/*
 * Keeps an application's context name and its four directories as attributes of an Apache
 * HttpContext, so each getter reads back whatever was last stored under its key rather than a
 * field. The constructor stores each value, then builds a search path from the non-null
 * directories in a fixed order: app data, bundle data, context config, app config. getContextName
 * turns a missing name into an empty string, while the File getters return null when nothing is
 * stored. The generic attribute methods go straight to the context passed to the constructor.
 */
package com.ibm.team.jfs.internal.app.servlet;

import com.ibm.team.jfs.app.IAppStaticContext;
import com.ibm.team.jfs.app.http.internal.context.AbstractHttpContextBean;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.protocol.HttpContext;

public class AppStaticContext extends AbstractHttpContextBean implements IAppStaticContext
{
    private static final String EMPTY = "";

    protected final HttpContext _context;

    /**
     * Keys under which the setters store and the getters read values; any other holder of the same
     * HttpContext sees the same entries.
     */
    final static String APP_CONTEXT_NAME = "com.ibm.team.jfs.app.conf.appContextName";

    final static String APP_DATA_DIR = "com.ibm.team.jfs.app.conf.appData";

    final static String APP_BUNDLE_DATA_DIR = "com.ibm.team.jfs.app.conf.bundleData";

    final static String APP_CONFIG_DIR = "com.ibm.team.jfs.app.conf.configData";

    final static String APP_CONTEXT_CONFIG_DIR = "com.ibm.team.jfs.app.conf.contextConfigData";

    final static String APP_SEARCH_PATH = "com.ibm.team.jfs.app.conf.searchPath";

    public AppStaticContext(HttpContext context, String appContextName, File appDataArea, File bundleDataArea, File appContextConfigDir, File appConfigDir)
    {
        super(context);
        _context = context;

        setContextName(appContextName);
        setAppDataDir(appDataArea);
        setBundleDataDir(bundleDataArea);
        setAppConfigDir(appConfigDir);
        setAppContextConfigDir(appContextConfigDir);

        // Build the search path
        ArrayList<File> searchPath = new ArrayList<File>();
        // Null directories are skipped, so with only appDataArea and appConfigDir given the search
        // path has two entries, app data then app config; the order puts the context config
        // directory before the app config directory, unlike the setter calls above.
        if (appDataArea != null)
            searchPath.add(appDataArea);
        if (bundleDataArea != null)
            searchPath.add(bundleDataArea);
        if (appContextConfigDir != null)
            searchPath.add(appContextConfigDir);
        if (appConfigDir != null)
            searchPath.add(appConfigDir);

        // When all four directories are null this stores an empty array, not null.
        setAppDirs(searchPath.toArray(new File[searchPath.size()]));
    }

    public String getContextName()
    {
        // A non-String value stored under this key by other code makes the cast throw
        // ClassCastException.
        String contextName = (String) getHttpContext().getAttribute(APP_CONTEXT_NAME);
        return contextName == null ? EMPTY : contextName;
    }

    public File getAppDataDir()
    {
        return (File) getHttpContext().getAttribute(APP_DATA_DIR);
    }

    public File getBundleDataDir()
    {
        return (File) getHttpContext().getAttribute(APP_BUNDLE_DATA_DIR);
    }

    public File getAppConfigDir()
    {
        return (File) getHttpContext().getAttribute(APP_CONFIG_DIR);
    }

    public File getAppContextConfigDir()
    {
        return (File) getHttpContext().getAttribute(APP_CONTEXT_CONFIG_DIR);
    }

    public File[] getAppDirs()
    {
        return (File[]) getHttpContext().getAttribute(APP_SEARCH_PATH);

    }

    protected void setContextName(String value)
    {
        getHttpContext().setAttribute(APP_CONTEXT_NAME, value);
    }

    protected void setAppDataDir(File value)
    {
        getHttpContext().setAttribute(APP_DATA_DIR, value);
    }

    protected void setBundleDataDir(File value)
    {
        getHttpContext().setAttribute(APP_BUNDLE_DATA_DIR, value);
    }

    protected void setAppConfigDir(File value)
    {
        getHttpContext().setAttribute(APP_CONFIG_DIR, value);
    }

    protected void setAppContextConfigDir(File value)
    {
        getHttpContext().setAttribute(APP_CONTEXT_CONFIG_DIR, value);
    }

    protected void setAppDirs(File[] value)
    {
        getHttpContext().setAttribute(APP_SEARCH_PATH, value);
    }

    /**
     * These use the _context field captured in the constructor instead of getHttpContext().
     */
    public Object getAttribute(String id)
    {
        return _context.getAttribute(id);
    }

    public Object removeAttribute(String id)
    {
        return _context.removeAttribute(id);
    }

    public void setAttribute(String id, Object obj)
    {
        _context.setAttribute(id, obj);
    }

}
