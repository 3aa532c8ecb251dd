// Stand-in for the RDF store client library: migrates the resources of a storage area to a transformer.
package com.ibm.team.jfs.app.migration;

import com.ibm.team.jfs.app.oauth.OAuthAccessToken;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.message.HeaderGroup;

public interface IDataMigrationManager {

    /** The state of a started migration, handed back to runMigration. */
    interface IIteratorToken {
    }

    IIteratorToken startMigration(IDataMigrationTransformer transformer, String storageAreaName,
        String securityContext, OAuthAccessToken accessToken) throws DataMigrationException;

    void runMigration(IIteratorToken iteratorToken) throws DataMigrationException;

    void runMigration(IDataMigrationTransformer transformer, String storageAreaName, String securityContext,
        OAuthAccessToken accessToken) throws DataMigrationException;

    HttpResponse createResource(String resourceUrl, HeaderGroup headers, HttpEntity entity, OAuthAccessToken token)
        throws IOException, URISyntaxException;

    HttpResponse updateResource(String resourceUrl, HeaderGroup headers, HttpEntity entity, OAuthAccessToken token)
        throws IOException, URISyntaxException;

    HttpResponse deleteResource(String resourceUrl, HeaderGroup headers, OAuthAccessToken token)
        throws IOException, URISyntaxException;
}
