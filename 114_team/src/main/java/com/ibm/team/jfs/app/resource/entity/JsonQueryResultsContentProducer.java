/*
 * Reads the index response as query results and writes them in the SPARQL JSON results layout: a
 * results object whose bindings array holds one object per result, followed by a links array.
 * writeTo parses the body through QueryResultsFactory and passes the results to writeQueryResults.
 * In a finally block it then terminates the results and finalizes the response. The JSON is
 * assembled by writing fixed text fragments around serialized JSONObject and JSONArray values, so
 * the braces, brackets and commas in those fragments must stay matched. Each link href is
 * rewritten by rewriteAsFrontingService.
 */
package com.ibm.team.jfs.app.resource.entity;

import com.ibm.team.jfs.app.http.util.HttpResponseUtil;
import com.ibm.team.jfs.app.query.results.IQueryResults;
import com.ibm.team.jfs.app.query.results.QueryResult;
import com.ibm.team.jfs.app.query.results.QueryResultsFactory;
import com.ibm.team.json.JSONArray;
import com.ibm.team.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;

public class JsonQueryResultsContentProducer extends AbstractQueryResultsContentProducer {            
    /**
     * Written in this order: HEADER, RESULTS, the bindings separated by COMMA, END_RESULTS, LINKS,
     * the links array, FOOTER. END_RESULTS ends with the comma that separates the results member
     * from the links member.
     */
    private static final String HEADER = "{\n";
    private static final String RESULTS = " \"results\": { \"bindings\": [\n";
    private static final String END_RESULTS = " ]},\n";
    private static final String LINKS = " \"links\": ";
    private static final String FOOTER = "\n}\n";
    private static final String COMMA = ",\n";
    private static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";

    /**
     * Gives the rel value written for each link type; it is filled once when the class loads.
     */
    private static final Map<IQueryResults.LinkType, String> linkTypeAttrs = new HashMap<IQueryResults.LinkType, String>();
    
    static {
        linkTypeAttrs.put(IQueryResults.LinkType.SELF, "self");
        linkTypeAttrs.put(IQueryResults.LinkType.FIRST, "first");
        linkTypeAttrs.put(IQueryResults.LinkType.LAST, "last");
        linkTypeAttrs.put(IQueryResults.LinkType.NEXT, "next");
        linkTypeAttrs.put(IQueryResults.LinkType.PREVIOUS, "previous");
    }
    
    public JsonQueryResultsContentProducer(String requestUri, HttpResponse jfsResponse, String frontingQueryService) {
        super(requestUri, jfsResponse, frontingQueryService);
    }
    
    @Override
    public void writeTo(OutputStream out) throws IOException {
        final InputStream jfsInputStream = jfsResponse.getEntity().getContent();
        final IQueryResults queryResults = QueryResultsFactory.getQueryResults(IQueryResults.QueryType.INDEX, jfsInputStream);
        try {            
            writeQueryResults(queryResults, out);
        } finally {
            // terminate runs before the response is finalized, whether writing finished or threw.
            queryResults.terminate();
            // finalize HTTP response from JFS Index
            HttpResponseUtil.finalize(jfsResponse);
        }
    }
    
    /**
     * Output is written while the results are iterated, not buffered, so a failure partway leaves
     * the bytes already written on the stream.
     */
    private void writeQueryResults(IQueryResults queryResults, OutputStream out) throws IOException {
        long resultCount = 0;
        out.write(HEADER.getBytes("UTF-8"));
        out.write(RESULTS.getBytes("UTF-8"));
        for (QueryResult result : queryResults) {
            final Map<String, QueryResult.Binding> bindings = result.getBindings();
            final JSONObject jsonBindings = new JSONObject();
            // Each binding becomes an object keyed by its name, with value and type, plus datatype
            // and lang when present. Example: a literal "5" with a datatype gives type
            // "typed-literal" and its datatype.
            for (QueryResult.Binding binding : bindings.values()) {
                final JSONObject jsonValue = new JSONObject();
                jsonValue.put(K_VALUE, binding.getValue());
                switch (binding.getType()) {
                case LITERAL:
                    // A literal with a datatype is written as typed-literal; lang is added in
                    // either case when the binding has one.
                    if (binding.getDataType() != null) {
                        jsonValue.put(K_TYPE, K_TYPED_LITERAL);
                        jsonValue.put(K_DATATYPE, binding.getDataType());
                    } else {
                        jsonValue.put(K_TYPE, K_LITERAL);                
                    }
                    if (binding.getLang() != null) {
                        jsonValue.put(K_LANG, binding.getLang());
                    }
                    break;
                case URI:
                    jsonValue.put(K_TYPE, K_URI);
                    break;
                // BNODE is the last case, so it needs no break; a binding type with no case gets
                // only its value.
                case BNODE:
                    jsonValue.put(K_TYPE, K_BNODE);
                }
                jsonBindings.put(binding.getName(), jsonValue);
            }
            // The count is compared before it is incremented, so a separator goes before every
            // result except the first; with no results the bindings array stays empty.
            if(resultCount++ > 0) {
                out.write(COMMA.getBytes("UTF-8"));
            }
            out.write(jsonBindings.toString().getBytes("UTF-8"));
        }
        out.write(END_RESULTS.getBytes("UTF-8"));
        
        out.write(LINKS.getBytes("UTF-8"));
        final JSONArray links = new JSONArray();
        // Links follow LinkType declaration order, and types with no href are skipped; the SELF
        // link becomes the request path and query.
        for (IQueryResults.LinkType linkType : IQueryResults.LinkType.values()) {
            String href = queryResults.getLink(linkType);
            if (href != null) {
                final String frontHref = rewriteAsFrontingService(href, linkType == IQueryResults.LinkType.SELF);
                final JSONObject jsonLink = new JSONObject();
                jsonLink.put(K_HREF, frontHref);
                jsonLink.put(K_REL, linkTypeAttrs.get(linkType));
                // Every link carries the same JSON media type that the entity declares for its
                // content.
                jsonLink.put(K_TYPE, JSON_CONTENT_TYPE);
                links.add(jsonLink);
            }
        }
        out.write(links.toString().getBytes("UTF-8"));
        
        out.write(FOOTER.getBytes("UTF-8"));
    }
}
