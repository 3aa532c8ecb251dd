// Stand-in for the RDF store client library: receives each revision of each resource of a storage area being migrated.
package com.ibm.team.jfs.app.migration;

import org.apache.http.HttpResponse;

public interface IDataMigrationTransformer {

    /** What is known of one revision besides its content. */
    class RevisionInfo {

        public final String storageAreaName;

        public final String resourceUrl;

        public final String revisionUrl;

        public final String revisionId;

        public final String contentType;

        public final String creator;

        public final String created;

        public final String contributor;

        public final String modified;

        public final String owningContext;

        public final boolean archived;

        public final boolean currentRevision;

        public final int totalResources;

        public final int currentResource;

        public RevisionInfo(String storageAreaName, String resourceUrl, String revisionUrl, String revisionId,
                String contentType, String creator, String created, String contributor, String modified,
                String owningContext, boolean archived, boolean currentRevision, int totalResources,
                int currentResource) {
            this.storageAreaName = storageAreaName;
            this.resourceUrl = resourceUrl;
            this.revisionUrl = revisionUrl;
            this.revisionId = revisionId;
            this.contentType = contentType;
            this.creator = creator;
            this.created = created;
            this.contributor = contributor;
            this.modified = modified;
            this.owningContext = owningContext;
            this.archived = archived;
            this.currentRevision = currentRevision;
            this.totalResources = totalResources;
            this.currentResource = currentResource;
        }
    }

    void process(HttpResponse revision, RevisionInfo info) throws Exception;
}
