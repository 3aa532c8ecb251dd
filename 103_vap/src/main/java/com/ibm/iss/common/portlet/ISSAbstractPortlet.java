package com.ibm.iss.common.portlet;

import com.ibm.iss.common.i18n.ISSResourceMgr;
import com.ibm.iss.common.l10n.L10NUtils;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.logger.core.CommonLogger;
import com.ibm.icu.util.ULocale;
import com.ibm.icu.util.UResourceBundle;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.ReadOnlyException;
import javax.portlet.RenderMode;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ValidatorException;

/**
 * Base of the suite's portlets. Besides the standard modes it dispatches the portal's custom
 * modes "config" (doCustomConfigure) and "edit_defaults" (doEditDefaults), and offers helpers for
 * preferences, the title and localized help pages.
 */
public abstract class ISSAbstractPortlet extends GenericPortlet {

    /** Prefix of the preferences shared by the ISS portlets; it is left out of the preference maps. */
    public static final String PREFERENCE_PREFIX = "com.ibm.iss.ioc.";
    /** Preference holding the group of portlets that exchange events. */
    public static final String GROUP_PREFERENCE = PREFERENCE_PREFIX + "group";
    /** Request attribute carrying the portlet's event group. */
    public static final String GROUP_ATTRIBUTE = "group";
    /** Action parameter of the configuration page's submit button. */
    public static final String CONFIG_SUBMIT_CHANGES = "CONFIG_SUBMIT_CHANGES";
    /** Action parameter of the configuration page's cancel button. */
    public static final String CONFIG_CANCEL_CHANGES = "configuration.CANCEL_CHANGES";

    private static final ISSLogger logger = CommonLogger.singleton();

    /**
     * Sends the custom modes to doCustomConfigure and doEditDefaults, unless the subclass has a
     * method annotated for that mode; every other mode is handled by GenericPortlet.
     */
    @Override
    protected void doDispatch(RenderRequest request, RenderResponse response) throws PortletException, IOException {
        PortletMode mode = request.getPortletMode();
        if (ISSPortletMode.CONFIG.equals(mode) && !hasRenderModeMethod(mode)) {
            doCustomConfigure(request, response);
        } else if (ISSPortletMode.EDIT_DEFAULTS.equals(mode) && !hasRenderModeMethod(mode)) {
            doEditDefaults(request, response);
        } else {
            super.doDispatch(request, response);
        }
    }

    /**
     * Renders the "config" mode. Portlets that support the mode override it.
     */
    protected void doCustomConfigure(RenderRequest request, RenderResponse response) throws PortletException, IOException {
        throw new PortletException("doCustomConfigure method not implemented");
    }

    /**
     * Renders the "edit_defaults" mode. Portlets that support the mode override it.
     */
    protected void doEditDefaults(RenderRequest request, RenderResponse response) throws PortletException, IOException {
        throw new PortletException("doEditDefaults method not implemented");
    }

    /**
     * Handles the configuration page: cancel returns to the view mode; submit stores every request
     * parameter that names a preference of the portlet and then returns to the view mode. A value
     * the validator rejects leaves the page in its mode.
     */
    @Override
    public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
        final String methodName = "processAction";
        logger.traceEntry(this, methodName);
        try {
            if (request.getParameter(CONFIG_CANCEL_CHANGES) != null) {
                response.setPortletMode(ISSPortletMode.VIEW);
            } else if (request.getParameter(CONFIG_SUBMIT_CHANGES) != null) {
                PortletPreferences preferences = request.getPreferences();
                try {
                    for (Enumeration<String> names = preferences.getNames(); names.hasMoreElements();) {
                        String name = names.nextElement();
                        String value = request.getParameter(name);
                        if (value != null) {
                            preferences.setValue(name, value.trim());
                        }
                    }
                    preferences.store();
                    response.setPortletMode(ISSPortletMode.VIEW);
                } catch (ReadOnlyException e) {
                    logger.exception(this, methodName, e);
                } catch (ValidatorException e) {
                    logger.exception(this, methodName, e);
                }
            }
        } finally {
            logger.traceExit(this, methodName);
        }
    }

    /**
     * Returns the portlet's preferences: the first value of each, keyed by its name without the
     * "com.ibm.iss.ioc." prefix (other names are kept whole).
     */
    protected Map<String, String> getCurrentPreferences(PortletPreferences preferences) {
        Map<String, String> map = new HashMap<String, String>();
        for (Enumeration<String> names = preferences.getNames(); names.hasMoreElements();) {
            String name = names.nextElement();
            String key = name.startsWith(PREFERENCE_PREFIX) ? name.substring(PREFERENCE_PREFIX.length()) : name;
            map.put(key, preferences.getValue(name, null));
        }
        return map;
    }

    /**
     * Returns the preferences as the configuration page shows them: the first value of each,
     * under its full name.
     */
    protected Map<String, String> getDefaultPreferences(PortletPreferences preferences) {
        Map<String, String> map = new HashMap<String, String>();
        for (Enumeration<String> names = preferences.getNames(); names.hasMoreElements();) {
            String name = names.nextElement();
            map.put(name, preferences.getValue(name, null));
        }
        return map;
    }

    /**
     * Reads the preferences for a render of the configured view: returns
     * getCurrentPreferences of the request's preferences.
     */
    protected Map<String, String> processConfigPreferences(RenderRequest request, RenderResponse response) {
        return getCurrentPreferences(request.getPreferences());
    }

    /**
     * Gives each preference of defaults that is not set its default value, for this render.
     */
    protected void setPrefsRequest(RenderRequest request, RenderResponse response, Map<String, String> defaults) {
        final String methodName = "setPrefsRequest";
        PortletPreferences preferences = request.getPreferences();
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            if (preferences.getValue(entry.getKey(), null) == null) {
                try {
                    preferences.setValue(entry.getKey(), entry.getValue());
                } catch (ReadOnlyException e) {
                    logger.exception(this, methodName, e);
                }
            }
        }
    }

    /**
     * Puts the portlet's event group (preference "com.ibm.iss.ioc.group", else "default") on the
     * request, so the page joins the event exchange of its group.
     */
    protected void setEventRouterRequest(RenderRequest request) {
        String group = request.getPreferences().getValue(GROUP_PREFERENCE, null);
        if (group == null || group.length() == 0) {
            group = "default";
        }
        request.setAttribute(GROUP_ATTRIBUTE, group);
    }

    /**
     * Sets the window title from the preference titlePref (else defaultTitle). When the preference
     * bundlePref names a resource bundle that has the title as a key, its text is used.
     */
    protected void setTitle(RenderRequest request, RenderResponse response, String bundlePref, String defaultTitle,
            String titlePref) {
        final String methodName = "setTitle";
        PortletPreferences preferences = request.getPreferences();
        String title = preferences.getValue(titlePref, defaultTitle);
        if (title == null || title.length() == 0) {
            title = defaultTitle;
        }
        String bundleName = (bundlePref != null) ? preferences.getValue(bundlePref, null) : null;
        if (title != null && bundleName != null && bundleName.length() > 0) {
            try {
                Locale locale = request.getLocale();
                ULocale uLocale = (locale != null) ? ULocale.forLocale(locale) : L10NUtils.getClientLocale();
                UResourceBundle rb = ISSResourceMgr.getBundleInstance(uLocale, bundleName);
                title = ISSResourceMgr.getString(rb, title, title);
            } catch (MissingResourceException e) {
                logger.trace(this, methodName, "No resource bundle " + bundleName);
            }
        }
        if (title != null && title.length() > 0) {
            response.setTitle(title);
        }
    }

    /**
     * Returns the path of the help JSP in helpPath, localized by language and country, falling back
     * to language only and then to the unlocalized file. The file name is the preference
     * portletVarName, else defaultPortletVarValue.
     */
    protected String getLocalizedHelpFile(RenderRequest request, RenderResponse response, String portletVarName,
            String defaultPortletVarValue, String helpPath) throws IOException {
        final String methodName = "getLocalizedHelpFile";
        logger.traceEntry(this, methodName);
        try {
            if (!helpPath.startsWith("/")) {
                helpPath = "/" + helpPath;
            }
            if (!helpPath.endsWith("/")) {
                helpPath = helpPath + "/";
            }
            response.setContentType(request.getResponseContentType());

            String fileName = request.getPreferences().getValue(portletVarName, defaultPortletVarValue);
            if (fileName == null || fileName.trim().length() == 0) {
                fileName = defaultPortletVarValue;
            }
            Locale locale = request.getLocale();
            String language = (locale != null) ? locale.getLanguage() : "";
            String country = (locale != null) ? locale.getCountry() : "";

            String helpFileJSP = helpPath + fileName + "_" + language + "_" + country + ".jsp";
            if (country.length() == 0 || getPortletContext().getResource(helpFileJSP) == null) {
                helpFileJSP = helpPath + fileName + "_" + language + ".jsp";
                if (language.length() == 0 || getPortletContext().getResource(helpFileJSP) == null) {
                    helpFileJSP = helpPath + fileName + ".jsp";
                }
            }
            if (logger.isTraceEnabled()) {
                logger.trace(this, methodName, "help file: " + helpFileJSP);
            }
            return helpFileJSP;
        } finally {
            logger.traceExit(this, methodName);
        }
    }

    private boolean hasRenderModeMethod(PortletMode mode) {
        for (Method method : getClass().getMethods()) {
            RenderMode renderMode = method.getAnnotation(RenderMode.class);
            if (renderMode != null && mode.toString().equalsIgnoreCase(renderMode.name())) {
                return true;
            }
        }
        return false;
    }
}
