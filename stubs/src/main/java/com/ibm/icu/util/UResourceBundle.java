// Stand-in for the outside ICU com.ibm.icu.util.UResourceBundle: a resource bundle handed on to java.util.ResourceBundle.
package com.ibm.icu.util;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class UResourceBundle extends ResourceBundle {

    /**
     * The bundle baseName for the locale, with java.util.ResourceBundle's fallback to less
     * specific locales; MissingResourceException when there is none.
     */
    public static UResourceBundle getBundleInstance(String baseName, ULocale locale) {
        ULocale l = locale != null ? locale : ULocale.getDefault();
        ResourceBundle bundle;
        ClassLoader tccl = Thread.currentThread().getContextClassLoader();
        try {
            bundle = ResourceBundle.getBundle(baseName, l.toLocale(), UResourceBundle.class.getClassLoader());
        } catch (MissingResourceException e) {
            if (tccl == null) {
                throw e;
            }
            bundle = ResourceBundle.getBundle(baseName, l.toLocale(), tccl);
        }
        return new Wrapper(bundle);
    }

    private static final class Wrapper extends UResourceBundle {
        private final ResourceBundle bundle;

        Wrapper(ResourceBundle bundle) {
            this.bundle = bundle;
        }

        @Override
        protected Object handleGetObject(String key) {
            return bundle.containsKey(key) ? bundle.getObject(key) : null;
        }

        @Override
        public Enumeration<String> getKeys() {
            return bundle.getKeys();
        }
    }
}
