/*
 * Builds HTTP entities whose body is produced on demand by an Atom or JSON query results content
 * producer, each with a Content-Type header matching that format. The constructor is private, so
 * the two static factory methods are the only way to create one. The index response is read only
 * when the entity is written.
 */
package com.ibm.team.jfs.app.resource.entity;

import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

/**
 * Factory class to create HTTP entity that can redirected query results or some other collection
 * based result set.
 */
public class QueryResultsEntity extends EntityTemplate {
    
    public static QueryResultsEntity createAtomQueryResultsEntity(String requestUri, HttpResponse jfsResponse, String frontingQueryService) {
        QueryResultsEntity entity = new QueryResultsEntity(new AtomQueryResultsContentProducer(requestUri, jfsResponse, frontingQueryService), "application/atom+xml; charset=UTF-8");
        return entity;
    }
    
    public static QueryResultsEntity createJsonQueryResultsEntity(String requestUri, HttpResponse jfsResponse, String frontingQueryService){
        return new QueryResultsEntity(
                new JsonQueryResultsContentProducer(requestUri, jfsResponse, frontingQueryService),
                "application/json; charset=UTF-8");
    }
    
    private QueryResultsEntity(ContentProducer contentproducer, String contentType) {
        super(contentproducer);
        setContentType(new BasicHeader(HTTP.CONTENT_TYPE, contentType));
    }

}
