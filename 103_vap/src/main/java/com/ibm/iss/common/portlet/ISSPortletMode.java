package com.ibm.iss.common.portlet;

import javax.portlet.PortletMode;

/**
 * Portlet modes the suite's portlets use: the standard view mode and the portal's custom
 * configuration modes.
 */
public final class ISSPortletMode {

    public static final PortletMode VIEW = PortletMode.VIEW;

    /** Custom mode "config": the administrator's configuration page. */
    public static final PortletMode CONFIG = new PortletMode("config");

    /** Custom mode "edit_defaults": the page that edits the shared default settings. */
    public static final PortletMode EDIT_DEFAULTS = new PortletMode("edit_defaults");

    private ISSPortletMode() {
    }
}
