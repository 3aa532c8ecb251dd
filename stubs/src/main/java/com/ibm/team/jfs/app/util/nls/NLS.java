// Stand-in for the RDF store client library's message formatter: binds {0}, {1}, ... with java.text.MessageFormat.
package com.ibm.team.jfs.app.util.nls;

import java.text.MessageFormat;

public final class NLS {

    private NLS() {
    }

    public static String bind(String message, Object... bindings) {
        return MessageFormat.format(message, bindings);
    }
}
