package com.ibm.team.jfs.app.query.results;

import com.ibm.team.jfs.app.query.results.internal.QueryResultsImpl;

import java.io.IOException;
import java.io.InputStream;

/**
 * Factory for IQueryResults instances.
 */
public class QueryResultsFactory {

    /**
     * Returns an IQueryResults Iterable for a given InputStream
     * 
     * @param queryType The query type (output type): INDEX, TEXT or RESOURCE
     * @param in The InputStream to iterate on
     * @return IQueryResults the QueryResults Iterable built on the input stream
     * @throws IOException
     */
    public static IQueryResults getQueryResults(IQueryResults.QueryType queryType, InputStream in) throws IOException {
        // The constructor already reads up to the end of the first entry. XML errors before that
        // point surface here as IOException.
        return new QueryResultsImpl(queryType, in);
    }
    
    /**
     * Static access only.
     */
    private QueryResultsFactory() {
        // no instances
    }
}
