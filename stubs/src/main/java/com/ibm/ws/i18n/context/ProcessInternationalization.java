// Stand-in for the application server's internationalization service: callers' locale, taken as this process's default locale (the host passes no caller locale to beans).
package com.ibm.ws.i18n.context;

import com.ibm.websphere.i18n.context.Internationalization;
import com.ibm.websphere.i18n.context.UserInternationalization;

import java.util.Locale;

public class ProcessInternationalization implements UserInternationalization {

    public ProcessInternationalization() {
    }

    public Internationalization getCallerInternationalization() {
        return new Internationalization() {
            public Locale getLocale() {
                return Locale.getDefault();
            }
        };
    }
}
