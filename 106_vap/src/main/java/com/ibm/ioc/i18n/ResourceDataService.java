package com.ibm.ioc.i18n;

import com.ibm.icu.util.ULocale;

import java.security.Principal;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized texts of the components' bundles (base names on the class path, e.g.
 * "i18n_vap_stoparrival"), the same for every user and tenant.
 */
public class ResourceDataService {

    private static final ResourceDataService SINGLETON = new ResourceDataService();

    protected ResourceDataService() {
    }

    public static ResourceDataService singleton() {
        return SINGLETON;
    }

    /** The text of key in the bundle for the locale, or defaultValue when there is none. */
    public String localize(ULocale locale, Principal principal, String tenantId, String bundle, String key,
            String defaultValue) {
        try {
            ResourceBundle rb = ResourceBundle.getBundle(bundle,
                locale == null ? java.util.Locale.getDefault() : locale.toLocale());
            return rb.getString(key);
        } catch (MissingResourceException e) {
            return defaultValue;
        }
    }
}
