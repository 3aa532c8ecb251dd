// Stand-in for the RDF store client library: the texts of its servlet messages.
package com.ibm.team.jfs.internal.app.servlet;

import java.util.HashMap;
import java.util.Map;

public final class Messages {

    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    static {
        TEXTS.put("app.servlet.message.servlet-registered", "The servlet {0} is registered at {1}.");
        TEXTS.put("app.servlet.message.registration-failed", "The servlet could not be registered: {0}");
    }

    private Messages() {
    }

    /** The text of key, or the key itself when there is none. */
    public static String getString(String key) {
        String text = TEXTS.get(key);
        return text == null ? key : text;
    }
}
