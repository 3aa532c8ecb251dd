package com.ibm.iss.iic.model.server.jfs;

import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.QueryParseException;
import com.hp.hpl.jena.rdf.model.Model;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ModelServerUtility;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.jdbc.JDBCqueryUtility;
import com.ibm.iss.iic.model.server.store.IQueryHelper;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * IQueryHelper backed by JfsUtility. On JfsRetryException each method reinitialises the utility
 * and calls itself again with the original arguments.
 */
public class JfsQueryHelper implements IQueryHelper {
  /**
   * COPYRIGHT - Copyright notice.
   * 
   */
  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example\n\nExample Integrated Information Core PID 5724-Y59\n\n" +
          "(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\n" +
          "Example Corp.\n\n";
  // Constants
  private static String CLASSNAME = JfsQueryHelper.class.getName();

  /** Standard Model Server logger. */
  private static Logger logger = Logger.getLogger(CLASSNAME,
      ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

  /**
   * This one utility is reinitialised in place on every retry.
   */
  private final JfsUtility jfsUtility = new JfsUtility();

  private final ModelServerContext modelServerContext;

  public JfsQueryHelper(ModelServerContext modelServerContext) throws ModelAccessException {
    jfsUtility.init(modelServerContext, null);
    this.modelServerContext = modelServerContext;
  }

  /**
   * Executes a SPARQL query and returns the result.
   * 
   * Only SELECT and ASK queries are supported; DESCRIBE, CONSTRUCT and unknown query types are
   * rejected. A SELECT query without a LIMIT gets the configured maxQuerySize as its limit.
   * 
   * @param sparql the query
   * @param noCache whether caching is disabled
   * @return the query result, or a boolean result for an ASK query
   * 
   * @throws ModelAccessException
   */
  @Override
  public Sparql query(String sparql, boolean noCache) throws ModelAccessException {
    String METHOD = "query";

    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD, new Object[]{sparql, noCache});
    }

    // revisedSparql is what gets sent. sparql is kept unchanged so that a retry starts over and
    // applies the limit afresh.
    String revisedSparql = sparql;

    Query sparqlQuery = null;
    try {
      sparqlQuery = QueryFactory.create(revisedSparql);
    }
    catch (QueryParseException e) {
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
      throw new ModelAccessException(e.getMessage());
    }

    Sparql ret = null;

    switch (sparqlQuery.getQueryType()) {
    case Query.QueryTypeSelect:
      // With no LIMIT clause, getLimit() returns a value <= 0, which is handled below the same way
      // as LIMIT 0.
      long limit = sparqlQuery.getLimit();
      // Find if there is a LIMIT
      String maxQuerySizeProp = modelServerContext.getProperty("maxQuerySize", "-1");
      // The default "-1", or a value that cannot be parsed (which leaves 0), means no cap. Example
      // with maxQuerySize 500: no LIMIT becomes LIMIT 500, LIMIT 200 is sent unchanged, and LIMIT
      // 1000 is rejected with CDIMS0360E.
      long maxQuerySize = 0;
      try {
        maxQuerySize = Long.parseLong(maxQuerySizeProp);
      }
      catch (Exception e) {
        logger.logp(Level.FINE, CLASSNAME, METHOD, "maxQuerySize should use long value.");
      }
      // If maxQuerySize is > 0 that means the property was sent
      if (maxQuerySize > 0 && limit <= 0) {
        if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, CLASSNAME, METHOD,
              "Adjusting query size to have a LIMIT of {0}.",
              new Object[]{maxQuerySize});
        }
        // The caller's own '%' and '+' are escaped so that the decoding gives them back
        // unchanged, as in the String overload below.
        sparqlQuery = QueryFactory.create(sparql.replace("%", "%25"));
        sparqlQuery.setLimit(maxQuerySize);
        revisedSparql = sparqlQuery.toString();
        if (revisedSparql != null) {
          try {
            // If UnsupportedEncodingException is thrown, the serialized query text is sent as it
            // is.
            revisedSparql = URLDecoder.decode(revisedSparql.replace("+", "%2B"), "UTF-8");
          }
          catch (UnsupportedEncodingException e) {
            // Do nothing
          }
        }

      }
      else if (maxQuerySize > 0 && limit > maxQuerySize) {
        logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0360E",
            new Object[]{limit, maxQuerySize});
        throw new ModelAccessException("CDIMS0360E", new Object[]{limit, maxQuerySize});
      }

      try {
        ret = jfsUtility.query(revisedSparql, noCache);
      }
      catch (JfsRetryException e) {
        jfsUtility.init(modelServerContext, null);
        // The retry passes the original query, so the limit check runs again from the start.
        ret = query(sparql, noCache);
      }
      if (logger.isLoggable(Level.FINE)) {
        long recordsReturned = 0;
        if (ret != null) {
          Results results = ret.getResults();
          if (results != null) {
            recordsReturned = results.getResult().size();
          }
        }
        logger.logp(Level.FINE, CLASSNAME, METHOD, new StringBuilder("Query  returned ").append(
            recordsReturned).append(" results.").toString());
      }

      break;
    // This overload rejects DESCRIBE and CONSTRUCT, while the String overload answers them.
    case Query.QueryTypeUnknown:
    case Query.QueryTypeDescribe:
    case Query.QueryTypeConstruct:
      String msg = "CDIMS0358E";
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, msg);
      throw new ModelAccessException(msg);
    case Query.QueryTypeAsk:
      // ASK is rewritten as SELECT * LIMIT 1. The answer is true if it gives a row, even one
      // without bindings, as for a pattern with no variables.
      sparqlQuery.setQuerySelectType();
      sparqlQuery.setLimit(1);
      sparqlQuery.setQueryResultStar(true);
      revisedSparql = sparqlQuery.serialize();
      try {
        ret = jfsUtility.query(revisedSparql, noCache);
      }
      catch (JfsRetryException e) {
        jfsUtility.init(modelServerContext, null);
        // Leaving the case here skips the boolean conversion below, because the recursive call
        // already returned it.
        ret = query(sparql, noCache);
        // The retried query already returns the boolean result
        break;
      }
      boolean hasValue = false;
      if (ret != null) {
        List<Result> resultList = ret.getResults().getResult();
        if (resultList != null && resultList.size() > 0) {
          hasValue = true;
        }
      }
      ret = SparqlUtility.genBoolean(hasValue);
      break;
    // Any other query type returns null.
    default:
    }

    return ret;
  }

  /**
   * Executes a SPARQL query and returns the result as a string.
   * 
   * SELECT and ASK results are returned as SPARQL result strings, DESCRIBE and CONSTRUCT results as
   * the described model. Unknown query types are rejected. A SELECT query without a LIMIT gets the
   * configured maxQuerySize as its limit.
   * 
   * @param sparql the query
   * @return the query result as a string
   * 
   * @throws ModelAccessException
   */
  @Override
  public String query(String sparql) throws ModelAccessException {
    String METHOD = "query";

    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD, new Object[]{sparql});
    }

    String revisedSparql = sparql;

    Query sparqlQuery = null;
    try {
      sparqlQuery = QueryFactory.create(revisedSparql);
    }
    catch (QueryParseException e) {
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
      throw new ModelAccessException(e.getMessage());
    }

    Sparql sparqlResult = null;
    String result = null;
    switch (sparqlQuery.getQueryType()) {
    case Query.QueryTypeUnknown:
      String msg = "CDIMS0358E";
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, msg);
      throw new ModelAccessException(msg);
    case Query.QueryTypeSelect:
      long limit = sparqlQuery.getLimit();
      // Find if there is a LIMIT
      String maxQuerySizeProp = modelServerContext.getProperty("maxQuerySize", "-1");
      long maxQuerySize = 0;
      try {
        maxQuerySize = Long.parseLong(maxQuerySizeProp);
      }
      catch (Exception e) {
        logger.logp(Level.FINE, CLASSNAME, METHOD, "maxQuerySize should use long value.");
      }
      // If maxQuerySize is > 0 that means the property was sent
      if (maxQuerySize > 0 && limit <= 0) {
        if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, CLASSNAME, METHOD,
              "Adjusting query size to have a LIMIT of {0}.",
              new Object[]{maxQuerySize});
        }
        // The serializer writes non-ASCII IRI characters as %XX escapes, which the decoding
        // below turns back. The caller's own '%' is escaped before parsing and its '+' before
        // decoding, so that the decoding gives both back unchanged.
        sparqlQuery = QueryFactory.create(sparql.replace("%", "%25"));
        sparqlQuery.setLimit(maxQuerySize);
        revisedSparql = sparqlQuery.toString();
        if (revisedSparql != null) {
          try {
            revisedSparql = URLDecoder.decode(revisedSparql.replace("+", "%2B"), "UTF-8");
          }
          catch (UnsupportedEncodingException e) {
            // Do nothing
          }
        }

      }
      else if (maxQuerySize > 0 && limit > maxQuerySize) {
        logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0360E",
            new Object[]{limit, maxQuerySize});
        throw new ModelAccessException("CDIMS0360E", new Object[]{limit, maxQuerySize});
      }
      try {
        // This overload always queries with noCache false.
        sparqlResult = jfsUtility.query(revisedSparql, false);
      }
      catch (JfsRetryException e) {
        jfsUtility.init(modelServerContext, null);
        // After a retry sparqlResult stays null, so the conversion below is skipped and the FINE
        // log reports 0 results.
        result = query(sparql);
      }
      if (sparqlResult != null) {
        result = SparqlUtility.sparqlToString(sparqlResult);
      }

      if (logger.isLoggable(Level.FINE)) {
        long recordsReturned = 0;
        if (sparqlResult != null) {
          Results results = sparqlResult.getResults();
          if (results != null) {
            recordsReturned = results.getResult().size();
          }
        }
        logger.logp(Level.FINE, CLASSNAME, METHOD, new StringBuilder("Query  returned ").append(
            recordsReturned).append(" results.").toString());
      }

      break;
    case Query.QueryTypeDescribe:
    case Query.QueryTypeConstruct:
      try {
        // DESCRIBE and CONSTRUCT are sent unchanged, without the maxQuerySize limit.
        result = jfsUtility.queryDescribe(revisedSparql);
      }
      catch (JfsRetryException e) {
        jfsUtility.init(modelServerContext, null);
        result = query(sparql);
      }
      break;
    case Query.QueryTypeAsk:
      sparqlQuery.setQuerySelectType();
      sparqlQuery.setLimit(1);
      sparqlQuery.setQueryResultStar(true);
      revisedSparql = sparqlQuery.serialize();
      try {
        sparqlResult = jfsUtility.query(revisedSparql, false);
      }
      catch (JfsRetryException e) {
        jfsUtility.init(modelServerContext, null);
        result = query(sparql);
        // The retried query already returns the boolean result
        break;
      }
      boolean hasValue = false;
      if (sparqlResult != null) {
        List<Result> resultList = sparqlResult.getResults().getResult();
        if (resultList != null && resultList.size() > 0) {
          hasValue = true;
        }
      }
      result = SparqlUtility.getBooleanSparqlResult(hasValue);
      break;
    default:
    }

    return result;
  }

  @Override
  public void getRdfStatementsJena(Model rdfModel, String queryString) throws ModelAccessException {
    this.jfsUtility.getRdfStatementsJena(rdfModel, queryString);
  }

  /**
   * Lists the xml bases of all storage areas except the model ontology.
   * 
   * @return the query result holding the xml bases
   * 
   * @throws ModelAccessException
   */
  @Override
  public Sparql listGraphs() throws ModelAccessException {
    // The filter leaves out the model ontology's own storage area. The query runs with noCache
    // true.
    final String SPARQL =
        "SELECT ?xml_base WHERE " + "{ " + "?uri a <http://jazz.net/xmlns/foundation/1.0/StorageArea>; "
            + "<http://jazz.net/xmlns/foundation/1.0/frontsideURL> ?xml_base . " +
            "FILTER  (STR(?xml_base) != '" + ModelServerUtility.getStorageAreaUrl(null, true) + "') }";

    Sparql listResult = this.query(SPARQL, true);

    return listResult;
  }

  /**
   * Checks whether the stored resource of an ontology exists. If it does not, the ontology's entry
   * is removed from the uri resource table.
   * 
   * @param entry the values for a particular ontology: "uri" is the ontology name, "resourceUri" the
   *          uri of the resource holding the ontology's model.
   * @return false if the resource is not found
   * @throws ModelAccessException
   */
  @Override
  public boolean ontologyExists(Map<String, String> entry) throws ModelAccessException {
    boolean result = true;
    String ontologyName = entry.get("uri");
    String resourceName = entry.get("resourceUri");
    // Only the last path segment is kept, so ".../a/res12" becomes "res12". A value without '/' is
    // used whole, because lastIndexOf returns -1 and +1 gives 0. A null "resourceUri" throws
    // NullPointerException.
    resourceName = resourceName.substring(resourceName.lastIndexOf('/') + 1);
    String storageName = ModelServerUtility.getStorageAreaName(ontologyName, true);

    try {
      List<String> existingElement = this.jfsUtility.getResource(storageName, resourceName);
      // If the resource is missing, the uri resource rows for this ontology name are deleted and
      // false is returned.
      if (existingElement == null || existingElement.size() == 0) {
        result = false;
        // Means the resource wasn't found so we update uri_resource table
        JDBCqueryUtility queryUtility = new JDBCqueryUtility(this.modelServerContext);

        List<String> owlList = new ArrayList<String>();
        owlList.add(ontologyName);
        queryUtility.deleteUriResourceByUriList(owlList);
      }
    }
    catch (JfsRetryException e) {
      jfsUtility.init(modelServerContext, null);
      result = this.ontologyExists(entry);
    }
    return result;
  }

}
