// Stand-in for the application server's UserInternationalization service: the caller's internationalization context (implementation: com.ibm.ws.i18n.context.ProcessInternationalization).
package com.ibm.websphere.i18n.context;

public interface UserInternationalization {

    /** The internationalization context of the caller of the current request. */
    Internationalization getCallerInternationalization();
}
