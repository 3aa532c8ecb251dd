// Stand-in for the RDF store client library: a failed migration of a storage area, resource or revision.
package com.ibm.team.jfs.app.migration;

public class DataMigrationException extends Exception {

    private static final long serialVersionUID = 1L;

    /** The storage area, resource and revision URLs name what failed (null when not known). */
    public DataMigrationException(String storageAreaName, String resourceUrl, String revisionUrl, String message,
            Throwable cause) {
        super(message == null ? storageAreaName + " " + resourceUrl + " " + revisionUrl : message, cause);
    }
}
