/*
 * Turns a templated SQL string into the SQL used for a prepared statement, and manages the JDBC
 * connection it runs on. Adapter properties written as [name] are replaced with values from the
 * endpoint's property map. Any bracketed name left over is rejected with a ServiceFault.
 * Subclasses then resolve {name} variables through goThroughVariables. getPreparedSQL builds this
 * result once and caches it. getDBConnection stores the connection it opens in a field, and
 * disconnect later closes that connection.
 */
package com.ibm.iss.iic.das.adapter.db.dynamic.sql;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.props.AdapterPropertyItem;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Subclasses supply the statement factory, the list of accepted variable names and the variable
 * pass; the rest are overridable hooks that default to doing nothing or answering false.
 */
public abstract class AbstractDynamicSQLBase implements Serializable {

  private static final long serialVersionUID = 1L;
  public static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Sample Vendor\n\n" +
    "Sample Vendor Integrated Information Core PID 5724-Y59IB\n\n" +
    "(C) Copyright Sample Vendor 2011, All Rights Reserved\n\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "Sample Vendor.\n\n";

  private String originalSQL;
  private String preparedSQL;
  /**
   * Created lazily, so it stays null until a subclass records its first variable; Hashtable
   * rejects null values, hence the null check in addToVariableIndex.
   */
  private Map<Integer, String> variableIndex;
  private Map<String, AdapterPropertyItem> adapterProperties;

  private IAdapterEndpoint adapterEndpoint;

  /**
   * Null means no warnings have been recorded; otherwise holds every warning joined with "; ".
   */
  private String invalidSQLWarnings;

  private static final String CLASS_NAME =
    AbstractDynamicSQLBase.class.getName();
  private static final Logger logger = Logger.getLogger(CLASS_NAME);

  /**
   * Holds the connection from the latest getDBConnection call, so disconnect closes that one only.
   */
  private Connection conn;

  /**
   * adapterEndpoint must not be null, since its property map is read at once; verifyOriginalSQL
   * runs during base construction, before any subclass field initialisers.
   */
  public AbstractDynamicSQLBase(String originalSQL,
      IAdapterEndpoint adapterEndpoint) throws ServiceFault {

    if (logger.isLoggable(Level.FINE))
      logger.fine(getFormatMessage("Open SQL: " + originalSQL));

    this.originalSQL = originalSQL;
    this.adapterEndpoint = adapterEndpoint;
    this.adapterProperties = this.adapterEndpoint.getPropertiesMap();

    verifyOriginalSQL();
  }

  /**
   * Null warnings are ignored; adding "a" and then "b" leaves "a; b".
   */
  public void addInvalidSQLWarning(String warning) {

    if (warning != null ) {
      if (invalidSQLWarnings == null)
        invalidSQLWarnings = warning;
      else
        invalidSQLWarnings += "; " + warning;
    }
  }

  protected void addToVariableIndex(int index, String variableName) {

    if (variableName != null) {
      if (variableIndex == null)
        variableIndex = new Hashtable<Integer, String>();

      variableIndex.put(index, variableName);
    }
  }

  protected abstract PreparedStatement createPreparedStatement(
      Connection conn, String statement) throws SQLException;

  public IAdapterEndpoint getAdapterEndpoint() {
    return adapterEndpoint;
  }

  protected Map<String, AdapterPropertyItem> getAdapterProperties() {
    return adapterProperties;
  }

  /**
   * Works in two passes: properties first, then the subclass variable pass; the check for leftover
   * brackets sits between them so unknown properties fail before any variable work.
   */
  protected String generatePreparedSQL(Map<String, AdapterPropertyItem> props)
    throws ServiceFault {

    String methodName = "generatePreparedSQL";
    if (logger.isLoggable(Level.FINE))
      logger.entering(CLASS_NAME, methodName);

    String result = getOriginalSQL();

    // First replace all properties
    // The properties are in the form of:
    // select * from column=[Column]
    //
    // Therefore when SQL runs, it becomes target:
    // select * from column=NEWCOLUMN

    if (props != null) {

     for (Iterator<Map.Entry<String, AdapterPropertyItem>> entries=
                                   props.entrySet().iterator();
                                   entries.hasNext();
          ) {
      Map.Entry<String, AdapterPropertyItem> entry = entries.next();
      String param_name = entry.getKey();
      AdapterPropertyItem property = entry.getValue();

      // The category decides whether the value is treated as a column name and quoted when needed.
      String category = property.getCategory();
      String propertyValue = property.getValue();

      String replaceValue = propertyValue;

      if ("Column".equalsIgnoreCase(category) ||
          "Measurement".equalsIgnoreCase(category)) {
        replaceValue = processColumnName(category, propertyValue);
      }

      // The old text is kept so processTableName runs only when this property actually appeared in
      // the SQL.
      String oldResult = result;
      result = replaceProperty(result, param_name, replaceValue);
      if (("Column".equalsIgnoreCase(category) ||
           "Measurement".equalsIgnoreCase(category))
           && !oldResult.equals(result)) {
        processTableName(category, propertyValue);
      }
     }
    }

    if (logger.isLoggable(Level.FINE))
      logger.fine(getFormatMessage("SQL after properties replaced: " + result));

    // Only the first '[' is checked; a '[' with no later ']' passes through to the variable pass
    // unchanged.
    int first_index = result.indexOf('[');

    if (first_index != -1) {
      int second_index = result.indexOf(']', first_index);

      if (second_index != -1) {
        // A property remains unresolved
        String property_name = result.substring(first_index + 1, second_index);
        String errorMsg = getInvalidPropertyError(property_name);
        ServiceFault serviceFault = new ServiceFault(errorMsg,
                                                     errorMsg,
                                                     errorMsg);

        throw serviceFault;
      }
    }

    // NOW handle the variables
    result = goThroughVariables(result);

    if (logger.isLoggable(Level.FINE)) {
      logger.fine(methodName + ", result: " + result);
      logger.exiting(CLASS_NAME, methodName);
    }

    return result;
  }

  /**
   * Properties are read only on the first call; if generation throws, the cache stays null and the
   * next call tries again.
   */
  protected String getPreparedSQL() throws ServiceFault {

    if (preparedSQL == null) {
      preparedSQL = generatePreparedSQL(getAdapterProperties());
    }

    return preparedSQL;
  }

  /**
   * When cause is true, any recorded SQL warnings are appended to the message before it is
   * formatted as CDIAB100E.
   */
  protected String getErrorMessage(String msg, boolean cause) {
    String [] parms = new String[1];
    parms[0] = msg;
    if( getSQLWarnings() != null && cause) {
      parms[0] += ", " + getSQLWarnings();
    }
    String formatError = MessageHelper.getDefault()
      .getErrorMessage(MessageHelper.ADAPTERS_DBSAD,
          "CDIAB100E", parms);
    return formatError;
  }

  /**
   * e must not be null; its message is appended only when present.
   */
  protected String getErrorMessage(String msg, Exception e, boolean cause) {
    String [] parms = new String[1];
    parms[0] = msg;
    if( getSQLWarnings() != null && cause) {
      parms[0] += ", " + getSQLWarnings();
    }
    String exception = e.getMessage();

    if( exception != null) {
      parms[0] += ", Exception: " + exception;
    }
    String formatError = MessageHelper.getDefault()
      .getErrorMessage(MessageHelper.ADAPTERS_DBSAD,
          "CDIAB100E", parms);
    return formatError;
  }

  protected String getInvalidPropertyError(String name) {
    String[] parms = new String[1];
    parms[0] = name;
    String formatError = MessageHelper.getDefault()
    .getErrorMessage(MessageHelper.ADAPTERS_DBSAD,
                     "CDIAB103E",
                     parms);
    return formatError;
  }

  protected String getInvalidVariableError(String name) {
    String[] parms = new String[1];
    parms[0] = name;
    String formatError = MessageHelper.getDefault()
      .getErrorMessage(MessageHelper.ADAPTERS_DBSAD,
                       "CDIAB102E",
                       parms);
    return formatError;
  }

  protected String getOriginalSQL() {
    return originalSQL;
  }

  protected String getSQLWarnings() {
    return invalidSQLWarnings;
  }

  protected abstract String[] getValidVariables();

  protected Map<Integer, String> getVariableIndex() {
    return variableIndex;
  }

  /**
   * Recursive: finds the first start_char, takes the text up to the next end_char, and compares it
   * to target ignoring case. For "a=[X] and b=[Y]" with target "x" and value "1", "[X]" at 2..4
   * becomes "1", and the rest " and b=[Y]" is searched again. There "Y" does not match and ']' is
   * the last character, so it is kept, giving "a=1 and b=[Y]".
   */
  protected String goThroughReplace(String sql, String target,
      char start_char, char end_char, String value) {

    String result = sql;
    int start = sql.indexOf(start_char);

    // A start_char that is the last character cannot open a placeholder and is left as is.
    if (start != -1 && start < result.length() - 1) {
      int end = result.indexOf(end_char, start + 1);

      if (end != -1) {
        String subStr = result.substring(start + 1, end);

        // Text between the markers is compared whole, so "[a[b]" gives "a[b" and matches no simple
        // name.
        if (subStr.equalsIgnoreCase(target)) {

          String replacedStr = result.substring(0, start) + value;

          if (logger.isLoggable(Level.FINE))
            logger.fine(getFormatMessage("Replace " + subStr + ": " + value));

          if (end < result.length() - 1) {
            String restStr = result.substring(end + 1);
            result = replacedStr +
                goThroughReplace(restStr, target, start_char, end_char, value);
          }
          else
            result = replacedStr;
        }
        else {
          // A non-matching placeholder is copied through unchanged, including its markers, before
          // the remainder is searched.
          String goneThroughStr = result.substring(0, end + 1);
          if (end < result.length() - 1) {
            String restStr = result.substring(end + 1);
            result = goneThroughStr +
                goThroughReplace(restStr, target, start_char, end_char, value);
          }
        }
      }
    }
    return result;
  }

  protected abstract String goThroughVariables(String sql) throws ServiceFault;

  /**
   * Hook consulted only after the fixed list fails; the base class accepts no extra names.
   */
  protected boolean isMeasurementVariable(String v_name) {
    return false;
  }

  /**
   * Matching ignores case; getValidVariables must not return null, since the loop iterates it
   * directly.
   */
  protected boolean isValidVariable(String v_name) {

    String methodName = "isValidVariable";
    if (logger.isLoggable(Level.FINE)) {
      logger.entering(CLASS_NAME, methodName);
      logger.fine(getFormatMessage("v_name: " + v_name));
    }

    boolean result = false;

    for(String valid_variable : getValidVariables()) {
      if (valid_variable.equalsIgnoreCase(v_name)) {
        result = true;
        break;
      }
    }

    if (!result)
      result = isMeasurementVariable(v_name);

    if (logger.isLoggable(Level.FINE)) {
      logger.fine(getFormatMessage("valid: " + result));
      logger.exiting(CLASS_NAME, methodName);
    }

    return result;
  }

  protected void printWarnings() {
    if (invalidSQLWarnings != null)
      if (logger.isLoggable(Level.WARNING))
        logger.warning("Open SQL statement WARNING: " + invalidSQLWarnings);
  }

  /**
   * Names containing '-' are wrapped in double quotes, so my-col becomes "my-col". A value that
   * starts or ends with a quote is left unchanged.
   */
  protected String processColumnName(String category, String column) {
    String result = column;
    if ("Column".equalsIgnoreCase(category) ||
        "Measurement".equalsIgnoreCase(category)) {
      int index = result.indexOf("-");
      if (index != -1) {
        if (logger.isLoggable(Level.FINE)) {
          logger.fine(getFormatMessage("column name contains -:" + result +
                      ", enclosed with double quotes."));
        }
        if (!result.startsWith("\"") && !result.endsWith("\""))
          result = "\"" + column + "\"";
      }
    }

    return result;
  }

  /**
   * Called only for Column or Measurement properties that actually changed the SQL.
   */
  protected void processTableName(String category, String column) {}

  protected String replaceProperty(String sql, String target, String value) {
    return goThroughReplace(sql, target, '[', ']', value);
  }

  protected String replaceVariable(String sql, String target, String value) {
    return goThroughReplace(sql, target, '{', '}', value);
  }

  protected void verifyOriginalSQL() {
  }

  /**
   * Static, so the constructor can use it; it wraps any text in the CDIAB110I informational
   * message.
   */
  private static String getFormatMessage(String msg) {
    String formatInfo = MessageHelper.getDefault().getErrorMessage(
        MessageHelper.ADAPTERS_DBSAD, "CDIAB110I", new String[] {msg});
    return formatInfo;
  }

  /**
   * Both a failed lookup and a null data source give the same CDIAB101E error, which names the
   * DB_JDBC_Name property. A failure in getConnection instead gives CDIAB105E with the driver's
   * message.
   */
  protected Connection getDBConnection(String jdbc_name) throws ServiceFault,
      SQLException {

    String methodName = "getDBConnection";
    if (logger.isLoggable(Level.FINE)) {
      logger.entering(CLASS_NAME, methodName);
    }

    // Get the data source using the jdbc_name
    conn = null;

    DataSource ds = null;

    if (logger.isLoggable(Level.FINE))
      logger.fine(getFormatMessage("Look up datasource: " + jdbc_name));

    try {
      ds = ResourceLocator.singleton().getNonReferenceDataSource(jdbc_name);
    }
    catch (Exception e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      String error = getDataSourceLookupError(jdbc_name, "DB_JDBC_Name");
      ServiceFault se = new ServiceFault(error, error, error);
      throw se;
    }

    if (ds == null) {
      String error = getDataSourceLookupError(jdbc_name, "DB_JDBC_Name");
      ServiceFault se = new ServiceFault(error, error, error);
      throw se;
    }

    try {
        conn = ds.getConnection();
    } catch (Exception e) {
      String error = getConnectionError(jdbc_name, e);
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      ServiceFault se = new ServiceFault(error, error, error);
      throw se;
    }

    if (logger.isLoggable(Level.FINE)) {
      logger.exiting(CLASS_NAME, methodName);
    }
    return conn;
  }

  /**
   * Closes the connection from the most recent getDBConnection call; the field is not reset, so a
   * second call closes it again, which JDBC treats as a no-op.
   */
  public void disconnect() throws SQLException {

    String methodName = "disconnect";
    if (logger.isLoggable(Level.FINE)) {
      logger.entering(CLASS_NAME, methodName);
    }

    if (conn != null) {
      conn.close();
    }

    if (logger.isLoggable(Level.FINE)) {
      logger.exiting(CLASS_NAME, methodName);
    }

  }
  private String getDataSourceLookupError(String jdbc_name,
      String property_name) {

    String methodName = "getDataSourceLookupError";
    if (logger.isLoggable(Level.FINE)) {
      logger.entering(CLASS_NAME, methodName);
    }

    // The first parameter is the data source name that was looked up, and the second is the
    // property it came from.
    String [] parms = {jdbc_name, property_name};
    String formatError = MessageHelper.getDefault()
    .getErrorMessage(MessageHelper.ADAPTERS_DBSAD,
        "CDIAB101E", parms);

    if (logger.isLoggable(Level.FINE)) {
      logger.exiting(CLASS_NAME, methodName);
    }
    return formatError;
  }

  private String getConnectionError(String jdbc_name, Exception e) {
    String methodName = "getConnectionError";
    if (logger.isLoggable(Level.FINE)) {
      logger.entering(CLASS_NAME, methodName);
    }
    String [] parms = new String[2];
    parms[0] = jdbc_name;
    String exception = e.getMessage();
    // A null exception message becomes an empty string so the formatted text never shows "null".
    if( exception != null) {
      parms[1] = exception;
    } else {
      parms[1] ="";
    }
    String formatError = MessageHelper.getDefault().getErrorMessage(
      MessageHelper.ADAPTERS_DBSAD, "CDIAB105E", parms);
    if (logger.isLoggable(Level.FINE)) {
        logger.exiting(CLASS_NAME, methodName);
      }
    return formatError;
  }
}
