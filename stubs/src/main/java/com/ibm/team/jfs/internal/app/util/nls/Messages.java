// Stand-in for the RDF store client library: the texts of its configuration messages.
package com.ibm.team.jfs.internal.app.util.nls;

import java.util.HashMap;
import java.util.Map;

public final class Messages {

    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    static {
        TEXTS.put("BootstrapConfig.ErrorAppProperties", "The application's bootstrap properties could not be read.");
        TEXTS.put("BootstrapConfig.ErrorMandatoryProperty", "The bootstrap property {0} is required.");
    }

    private Messages() {
    }

    /** The text of key, or the key itself when there is none. */
    public static String getServerString(String key) {
        String text = TEXTS.get(key);
        return text == null ? key : text;
    }
}
