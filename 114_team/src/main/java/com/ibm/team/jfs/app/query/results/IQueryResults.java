package com.ibm.team.jfs.app.query.results;

import java.util.Date;
import java.util.Iterator;

/**
 * Iterable collection of query rows.
 */
public interface IQueryResults extends Iterable<QueryResult> {
    
    /**
     * Kind of query (output type).
     */
    public static enum QueryType {
        /**
         * Only TEXT changes parsing: each entry's Atom content src is added as a "resource" URI
         * binding. INDEX and RESOURCE are parsed the same way.
         */
        INDEX,
        TEXT,
        RESOURCE
    }
    
    /**
     * Link type.
     */
    public static enum LinkType {
        /**
         * Each value matches one Atom link rel: self, first, last, next or previous. Any other rel
         * on a feed-level link makes parsing fail.
         */
        SELF,
        FIRST,
        LAST,
        NEXT,
        PREVIOUS
    }
    
    /**
     * Returns an iterator on the rows of this query.
     */
    public Iterator<QueryResult> iterator();
    
    /**
     * Returns a link of the query results.
     * @param linkType LinkType value
     * @return Query Results link
     */
    public String getLink(LinkType linkType);
    
    /**
     * Returns the time when this query result feed was last updated.
     * @return update-time as a Date
     */
    public Date getUpdateTime();
    
    /**
     * Returns the total number of results for this query, or null if unknown.
     * @return Total number of query results
     */
    public Integer getTotalResults();
    
    /**
     * Returns the number of results per page, or null if unknown.
     * @return Items per page value, or null
     */
    public Integer getItemsPerPage();

    /**
     * Returns the index of the first query result.
     * @return Start index value
     */
    public Integer getStartIndex();
    
    /**
     * Stops reading the results.
     */
    public void terminate();

}
