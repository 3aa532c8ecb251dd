// Stand-in for the RDF store client library: the texts of its data migration messages.
package com.ibm.team.jfs.app.migration.internal;

import java.util.HashMap;
import java.util.Map;

final class Messages {

    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    static {
        TEXTS.put("DataMigrationManager.ErrorStorageResourceRevision",
            "The migration of revision {0} of resource {1} in storage area {2} failed.");
        TEXTS.put("DataMigrationManager.ErrorStorageResource",
            "The migration of resource {0} in storage area {1} failed.");
        TEXTS.put("DataMigrationManager.ErrorStorage", "The migration of storage area {0} failed.");
        TEXTS.put("DataMigrationManager.Error", "The migration failed.");
    }

    private Messages() {
    }

    /** The text of key, or the key itself when there is none. */
    static String getString(String key) {
        String text = TEXTS.get(key);
        return text == null ? key : text;
    }
}
