/*
 * Adapts one QueryResultsIterator to the IQueryResults interface. The constructor builds the
 * iterator, which reads the stream up to the end of the first entry, and every accessor and
 * terminate forwards to it. The links, update time and OpenSearch counts are filled in only as the
 * parser passes those elements. So they can be null until enough of the stream has been read.
 */
package com.ibm.team.jfs.app.query.results.internal;

import com.ibm.team.jfs.app.query.results.IQueryResults;
import com.ibm.team.jfs.app.query.results.QueryResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Iterator;

/**
 * IQueryResults implementation
 * Delegates to the Iterator implementation
 */
public class QueryResultsImpl implements IQueryResults {

    private final QueryResultsIterator resultsIterator;
    
    /**
     * Constructor.
     * 
     * @param queryType The query type
     * @param in The InputStream to be used for iterating
     * @throws IOException 
     */
    public QueryResultsImpl(QueryType queryType, InputStream in) throws IOException {
        // Parse errors met while reading ahead to the first row reach the caller here as
        // IOException.
        this.resultsIterator = new QueryResultsIterator(queryType, in);
    }
    
    /**
     * @see com.ibm.team.jfs.app.query.results.IQueryResults#getLink(com.ibm.team.jfs.app.query.results.IQueryResults.LinkType)
     */
    public String getLink(LinkType linkType) {
        return resultsIterator.getLink(linkType);
    }
    
    /**
     * @see com.ibm.team.jfs.app.query.results.IQueryResults#getUpdateTime()
     */
    public Date getUpdateTime() {
        return resultsIterator.getUpdateTime();
    }
    
    /**
     * @see com.ibm.team.jfs.app.query.results.IQueryResults#getItemsPerPage()
     */
    public Integer getItemsPerPage() {
        return resultsIterator.getItemsPerPage();
    }
    
    /**
     * @see com.ibm.team.jfs.app.query.results.IQueryResults#getStartIndex()
     */
    public Integer getStartIndex() {
        return resultsIterator.getStartIndex();
    }
    
    /**
     * @see com.ibm.team.jfs.app.query.results.IQueryResults#getTotalResults()
     */
    public Integer getTotalResults() {
        return resultsIterator.getTotalResults();
    }
    
    /**
     * @see java.lang.Iterable#iterator()
     */
    public Iterator<QueryResult> iterator() {
        // Returns the same stateful iterator on every call, so the rows can be walked only once,
        // and a second loop resumes where the first stopped.
        return resultsIterator;
    }
    
    /**
     * @see com.ibm.team.jfs.app.query.results.IQueryResults#terminate()
     */
    public void terminate() {
        resultsIterator.terminate();
    }

}
