// Stand-in for the RDF store client library: the texts of its discovery messages.
package com.ibm.team.jfs.app.discovery.internal;

import java.util.HashMap;
import java.util.Map;

final class Messages {

    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    static {
        TEXTS.put("DiscoveryHelper.ServiceQueryErrorResponse",
            "The discovery service {0} answered the service query with status {1}: {2}");
        TEXTS.put("ServiceResource.MissingTypeProperty", "The discovered service {0} has no rdf:type.");
    }

    private Messages() {
    }

    /** The text of key, or the key itself when there is none. */
    static String getServerString(String key) {
        String text = TEXTS.get(key);
        return text == null ? key : text;
    }
}
