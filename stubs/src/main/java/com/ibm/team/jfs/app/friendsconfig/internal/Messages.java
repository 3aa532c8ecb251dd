// Stand-in for the RDF store client library: the texts of its friends and root-services messages.
package com.ibm.team.jfs.app.friendsconfig.internal;

import java.util.HashMap;
import java.util.Map;

public final class Messages {

    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    static {
        TEXTS.put("RootServicesUtil.ErrorURI", "The root services URI is not valid.");
        TEXTS.put("RootServicesUtil.ErrorFetchingRootServiceDocument",
            "The root services document {0} could not be read from host {1}: {2}");
        TEXTS.put("RootServicesUtil.ErrorFetchingRootServiceDocumentHostNull",
            "The root services document {0} could not be read: {1}");
    }

    private Messages() {
    }

    /** The text of key, or the key itself when there is none. */
    public static String getString(String key) {
        String text = TEXTS.get(key);
        return text == null ? key : text;
    }
}
