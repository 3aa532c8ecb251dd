// Stand-in for the application server's internationalization context Internationalization: the locale of a caller.
package com.ibm.websphere.i18n.context;

import java.util.Locale;

public interface Internationalization {

    Locale getLocale();
}
