/*
 * HTTP servlet that treats GET and POST alike and routes each call by its rqstType parameter to
 * handlers for creating a session, subscribing, unsubscribing, unsubscribing from all, and sending
 * a heartbeat. The response body is one Java-serialized object: a String from the handler, or null
 * when the type matches none of them. The handlers parse a numeric sessionID, look up the local
 * client session through RTAccessSessionManagerFactory, and call the static
 * RTAccessSubscriptionService. Failures are caught and returned as message strings, not as HTTP
 * error statuses, so a caller must inspect the text. Expired sessions are signalled by the prefix
 * "Exception: com.ibm.exception.SessionTimeoutException". Measurement lists arrive as
 * comma-separated URIs and become one subscribing data request per URI.
 */
package com.ibm.frameworks.industrial.service;

import com.ibm.exception.SessionTimeoutException;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.service.util.ConfigManager;
import com.ibm.iss.iic.das.dto.CurrentDataRequest;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RTAccess extends HttpServlet {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
      + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
      + "IBM Corp.\n\n"; //$NON-NLS-1$

  private static final long serialVersionUID = 1L;
  private static final String CLASS_NAME = RTAccess.class.getCanonicalName();
  private static Logger logger = Logger.getLogger(CLASS_NAME);

  /**
   * Default body returned by every handler except createSession when no step fails or reports
   * false.
   */
  public static final String sucessfulResponse = "Successful";

  /**
   * Values compared case-insensitively against rqstType, so "SUBSCRIBEDATA" selects the same
   * handler as "subscribeData".
   */
  public static final String subscribeRequest = "subscribeData";
  public static final String unsubscribeRequest = "unsubscribeData";
  public static final String unsubscribeAllRequest = "unsubscribeAllData";
  public static final String sendHeartbeatRequest = "sendHeartbeat";
  public static final String createSessionRequest = "createSession"; // source,
                                                                     // clientInfo
                                                                     // and
                                                                     // heartbeat

  /*
   * (non-Javadoc)
   *
   *
   * @see
   * javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest
   * , javax.servlet.http.HttpServletResponse)
   */
  protected void doGet(final HttpServletRequest request, final HttpServletResponse response)
      throws ServletException, IOException {
    final String methodName = "doGet";
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, CLASS_NAME, methodName, "doPost");
    }
    handleRequest(request, response);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest
   * , javax.servlet.http.HttpServletResponse)
   */
  protected void doPost(final HttpServletRequest request, final HttpServletResponse response)
      throws ServletException, IOException {
    final String methodName = "doPost";
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, CLASS_NAME, methodName, "doPost");
    }
    handleRequest(request, response);
  }

  /**
   * This method manages both the get and post requests
   *
   * @param request
   *          - The request object
   * @param response
   *          - The response object
   */
  protected void handleRequest(final HttpServletRequest request,
      final HttpServletResponse response) throws ServletException,
      IOException {
    final String methodName = "handleRequest";

    if (logger.isLoggable(Level.FINE)) {

      logger.entering(CLASS_NAME, "handleRequest");

    }

    // A missing rqstType becomes the empty string so the equalsIgnoreCase chain needs no null
    // check. It then matches no branch and obj stays null.
    String requestType = request.getParameter("rqstType");
    if (requestType == null) {
      requestType = "";
    }
    Object obj = null;

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINE, CLASS_NAME, methodName, "requestType :" + requestType);
    }

    if (requestType.equalsIgnoreCase(subscribeRequest)) {

      obj = handleSubscribeRequest(request);

    }
    else if (requestType.equalsIgnoreCase(unsubscribeRequest)) {
      obj = handleUnsubscribeRequest(request);

    }
    else if (requestType.equalsIgnoreCase(unsubscribeAllRequest)) {
      obj = handleUnsubscribeAllRequest(request);

    }
    else if (requestType.equalsIgnoreCase(sendHeartbeatRequest)) {
      obj = handleSendHeartbeatRequest(request);

    }
    else if (requestType.equalsIgnoreCase(createSessionRequest)) {
      obj = handleCreateSessionRequest(request);
    }

    // The result is serialized into memory first and the whole byte array is written in one call.
    // For an unknown request type this writes a serialized null, so clients must read the body
    // with ObjectInputStream and accept null.
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final ObjectOutputStream oos = new ObjectOutputStream(baos);

    oos.writeObject(obj);
    oos.flush();
    oos.close();
    baos.close();

    final ServletOutputStream sos = response.getOutputStream();
    sos.write(baos.toByteArray());

    sos.flush();

    if (logger.isLoggable(Level.FINE)) {

      logger.exiting(CLASS_NAME, "handleRequest");

    }

  }

  /**
   * Handles a create session request from the client.
   *
   * @param request
   *          - the create session request object
   * @return Object to respond with
   */
  private Object handleCreateSessionRequest(final HttpServletRequest request) {

    final String methodName = "handleCreateSessionRequest";

    if (logger.isLoggable(Level.FINE)) {
      logger.entering(CLASS_NAME, methodName);

    }

    Object obj = null;

    String source = request.getParameter("source");

    // An empty or missing source falls back to a fixed label. The session handle is appended to it
    // before it is sent to the subscription service.
    if (source == null || source.isEmpty()) {
      source = "Visulization Default";
      logger.warning("Source parameter was null setting the default value source=" + source);
    }

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, CLASS_NAME, methodName, "source=" + source);

    }

    String clientInfo = request.getParameter("clientInfo");

    // clientInfo gets the same default but is only logged and not passed on anywhere in this
    // method.
    if (clientInfo == null || clientInfo.isEmpty()) {
      clientInfo = "Visulization Default";
    }

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, CLASS_NAME, methodName, "clientInfo=" + clientInfo);

    }

    String heartBeat = request.getParameter("heartbeatInterval");

    // A missing interval takes ConfigManager's default, turned into a string so both paths share
    // the single parse below.
    if (heartBeat == null || heartBeat.isEmpty()) {
      heartBeat = ConfigManager.heartbeatInterval + "";

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASS_NAME, methodName, "setting default heartbeatInterval="
            + heartBeat);
      }
    }

    final long heartbeatInterval;
    try {
      // A non-numeric interval returns early, before any session is created. Example:
      // heartbeatInterval=abc returns "Exception handling createSessionRequest" followed directly
      // by the parser's message, with no separator.
      heartbeatInterval = Long.parseLong(heartBeat);
    }
    catch (NumberFormatException e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      return "Exception handling createSessionRequest" + e.getMessage();
    }

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, CLASS_NAME, methodName, "heartBeat=" + heartBeat);
    }

    try {

      // The local session is created first, and its id doubles as the subscription handle
      // registered with the subscription service.
      IRTAccessSessionManager sessionManager =
          RTAccessSessionManagerFactory.createRTAccessSessionManager();
      long subscriptionHandle = sessionManager.createSession(heartbeatInterval);
      // Example: source "plant" and handle 42 register the server session under the name
      // "plant42".
      source += subscriptionHandle;

      if (logger.isLoggable(Level.FINER)) {
        logger.fine("source=" + source);
      }
      RTAccessSubscriptionService.createSession(source, subscriptionHandle, heartbeatInterval);

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASS_NAME, methodName, "subscriptionHandle=" + subscriptionHandle);
      }

      // On success the client receives the handle as a decimal string. Later requests send it back
      // as the sessionID parameter.
      obj = Long.toString(subscriptionHandle);

    }
    catch (ServiceFault e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      logger.severe(e.getMessage());
      obj = "Exception handling createSessionRequest" + e.getMessage();

    }
    catch (Exception e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      obj = "Exception handling createSessionRequest" + e.getMessage();

    }

    if (logger.isLoggable(Level.FINE)) {
      logger.exiting(CLASS_NAME, methodName);
    }

    return obj;

  }

  /**
   * Handles a subscribe request from the client.
   *
   * @param request
   *          - The subscribe request object
   * @return Object to respond with
   */
  private Object handleSubscribeRequest(final HttpServletRequest request) {

    final String methodName = "handleSubscribeRequest";

    // Starts as the success text. Each catch below replaces it with an error message, so only a
    // run with no exception returns "Successful".
    Object obj = sucessfulResponse; // method success

    try {
      if (logger.isLoggable(Level.FINE)) {
        logger.entering(CLASS_NAME, methodName);
      }

      String sessionIdStr = request.getParameter("sessionID");

      // A missing or non-numeric sessionID throws NumberFormatException, which the generic catch
      // turns into a SubscribeRequest error string.
      final long sessionID = Long.parseLong(sessionIdStr);

      if (logger.isLoggable(Level.FINER)) {

        logger.logp(Level.FINER, CLASS_NAME, methodName, " sessionID:" + sessionID);
      }

      String measurementStr = request.getParameter("measurements");

      if (logger.isLoggable(Level.FINER)) {

        logger.logp(Level.FINER, CLASS_NAME, methodName, " measurementStr:" + measurementStr);
      }

      long refreshInterval;

      // refreshInterval is optional and falls back to ConfigManager's default. It is used only
      // when the session's first subscription is created below. A non-numeric value fails the
      // whole request.
      if (request.getParameter("refreshInterval") != null) {

        refreshInterval = Long.parseLong(request.getParameter("refreshInterval"));

        if (logger.isLoggable(Level.FINER)) {

          logger.logp(Level.FINER, CLASS_NAME, methodName, " refreshInterval:" + refreshInterval);
        }

      }
      else {

        refreshInterval = ConfigManager.refreshInterval;

        if (logger.isLoggable(Level.FINER)) {

          logger.logp(Level.FINER, CLASS_NAME, methodName, " default refreshInterval:"
              + ConfigManager.refreshInterval);
        }

      }

      // The measurement URIs become one request whose handle is the session id, the same value
      // createSession returned.
      IRetrieveCurrentDataRequest requestObj = getRetrieveCurrentDataRequest(measurementStr);

      requestObj.setSubscriptionHandle(sessionID);

      IRTAccessSessionManager sessionManager =
          RTAccessSessionManagerFactory.createRTAccessSessionManager();

      // getSession may throw SessionTimeoutException, which is reported with the timeout prefix so
      // the client can start a new session.
      RTAccessClientSession clientSession = sessionManager.getSession(sessionID);

      // The first subscribe of a session creates its subscription id and subscribes with the
      // refresh interval. Later subscribes reuse that id and pass true to modifySubscription
      // (unsubscribe passes false) to add the new measurements.
      if (clientSession.isSubscriptionInitialized()) {

        long subscriptionId = clientSession.getSubscriptionId();

        RTAccessSubscriptionService.modifySubscription(subscriptionId, true,
            requestObj);

      }
      else {

        long subscriptionId = clientSession.createSubscriptionId();
        RTAccessSubscriptionService.subscribe(subscriptionId, requestObj,
            refreshInterval);

      }

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASS_NAME, methodName, " end ");
      }

    }
    catch (ServiceFault e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

      // A ServiceFault whose error code is CDIDS4003E, or whose message contains "Invalid Session
      // Exception", is reported with the same timeout prefix as a SessionTimeoutException, so
      // clients handle all three cases alike. Any other fault gets the generic text.
      if ((e.getErrorCode() != null) && (e.getErrorCode().equalsIgnoreCase("CDIDS4003E"))) {

        obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString();

      }
      else {
        if ((e.getMessage() != null) && (e.getMessage().contains("Invalid Session Exception"))) {

          obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString();

        }
        else {

          obj = "Exception in handling the SubscribeRequest:" + e.getMessage();

        }
      }

    }
    catch (SessionTimeoutException e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString();

    }
    catch (Exception e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      obj = "Exception in handling the SubscribeRequest:" + e.getMessage();

    }
    return obj;
  }

  /**
   * Handles a send heartbeat request from the Client
   *
   * @param request
   *          - The heartbeat request object
   * @return Object to respond with
   */
  private Object handleSendHeartbeatRequest(final HttpServletRequest request) {
    final String methodName = "handleSendHeartbeatRequest";

    // Stays "Successful" unless the server heartbeat or the local lookup throws.
    Object obj = sucessfulResponse;
    // default method response

    try {
      if (logger.isLoggable(Level.FINE)) {
        logger.entering(CLASS_NAME, methodName);
      }

      String sessionIdStr = request.getParameter("sessionID");
      // A missing or non-numeric sessionID is caught by the generic catch, which answers with
      // "Exception handling SendHeartbeatRequest" plus the exception text.
      long sessionID = Long.parseLong(sessionIdStr);

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASS_NAME, methodName, "sessionID:" + sessionID);

      }

      // The server-side heartbeat goes first, so a ServiceFault here skips the local renewal on
      // the next line.
      RTAccessSubscriptionService.heartbeat(sessionID);

      // renews the local session too; the session cleanup would expire it otherwise
      RTAccessSessionManagerFactory.createRTAccessSessionManager().getSession(sessionID);

    }
    catch (ServiceFault e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      logger.severe(e.getMessage());

      // Uses the same mapping of error code CDIDS4003E and "Invalid Session Exception" messages to
      // the timeout prefix as the subscribe handler.
      if ((e.getErrorCode() != null) && (e.getErrorCode().equalsIgnoreCase("CDIDS4003E"))) {

        obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString();

      }
      else {
        if ((e.getMessage() != null) && (e.getMessage().contains("Invalid Session Exception"))) {

          obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString();

        }
        else {

          obj = "Exception in handling the SubscribeRequest:" + e.getMessage();

        }
      }

    }
    catch (SessionTimeoutException e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString();
    }
    catch (Exception e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      obj = "Exception handling SendHeartbeatRequest" + e.toString();

    }

    if (logger.isLoggable(Level.FINE)) {
      logger.exiting(CLASS_NAME, methodName);

    }

    return obj;
  }

  /**
   * Handles a unsubscribe all request from the client
   *
   * @param request
   *          - The unsubscribe all request object
   * @return - Object to respond with
   */
  private Object handleUnsubscribeAllRequest(final HttpServletRequest request) {
    final String methodName = "handleUnsubscribeAllRequest";

    Object obj = sucessfulResponse; // method was successful
    // Both ids start at -1 and are assigned only inside the try. They are read only there, after
    // they have been parsed.
    long subscriptionId = -1L;

    long sessionID = -1L;

    try {

      String sessionIdStr = request.getParameter("sessionID");

      if (logger.isLoggable(Level.FINE)) {

        logger.entering(CLASS_NAME, methodName);

        logger.fine("sessionIdStr=" + sessionIdStr);

      }

      sessionID = Long.parseLong(sessionIdStr);

      IRTAccessSessionManager manager =
          RTAccessSessionManagerFactory.createRTAccessSessionManager();

      // An unknown or expired session throws here, before anything is torn down on the server.
      RTAccessClientSession clientSession = manager.getSession(sessionID);

      // Teardown runs in order: the whole subscription, then the server session, then the local
      // session. Each step runs only if the one before returned true. A false result becomes the
      // response text and leaves the later steps undone. Example: if unSubscribe returns false,
      // the client receives "removeServerSessionStatus:false" and both sessions remain.
      subscriptionId = clientSession.getSubscriptionId();

      boolean unubscribeStatus = RTAccessSubscriptionService.unSubscribe(subscriptionId);

      if (logger.isLoggable(Level.FINE)) {

        logger.fine("subscriptionId=" + subscriptionId);

        logger.fine("unubscribeStatus=" + unubscribeStatus);
      }

      if (unubscribeStatus) {

        boolean removeServerSessionStatus = RTAccessSubscriptionService.removeSession(sessionID);

        if (logger.isLoggable(Level.FINE)) {

          logger.fine("removeServerSessionStatus=" + removeServerSessionStatus);
        }

        if (removeServerSessionStatus) {

          // The local session is dropped only after the server confirms its removal. The boolean
          // this call returns is not checked.
          manager.removeSession(sessionID);

        }
        else {

          obj = "removeServerSessionStatus:" + removeServerSessionStatus;

        }

      }
      else {

        obj = "removeServerSessionStatus:" + unubscribeStatus;

      }
    }
    catch (ServiceFault e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

      if ((e.getErrorCode() != null) && (e.getErrorCode().equalsIgnoreCase("CDIDS4003E"))) {

        obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString();

      }
      else {
        if ((e.getMessage() != null) && (e.getMessage().contains("Invalid Session Exception"))) {

          obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString();

        }
        else {

          obj = "Exception in handling the SubscribeRequest:" + e.getMessage();

        }
      }

    }
    catch (SessionTimeoutException e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      // Unlike the other handlers, this appends the exception message again after its toString
      // text.
      obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString() + " "
          + e.getMessage();

    }
    catch (Exception e) {
      // Any other failure, including an unparsable sessionID, is returned as text without being
      // logged.
      obj = "Exception handling unsubscribeAllRequest" + e.getMessage();

    }
    if (logger.isLoggable(Level.FINE)) {
      // The exit log records the response object, showing which teardown step, if any, failed.
      logger.exiting(CLASS_NAME, methodName, obj);

    }
    return obj;

  }

  /**
   * Handles an unsubscribe request from the client
   *
   * @param request
   *          - The unsubscribe request object
   * @return - Object to respond with
   */
  private Object handleUnsubscribeRequest(final HttpServletRequest request) {
    final String methodName = "handleUnsubscribeRequest";

    Object obj = sucessfulResponse; // method success

    try {

      if (logger.isLoggable(Level.FINE)) {

        logger.entering(CLASS_NAME, methodName);

      }

      String sessionIdStr = request.getParameter("sessionID");

      long sessionID = Long.parseLong(sessionIdStr);

      if (logger.isLoggable(Level.FINER)) {
        logger.fine("sessionID=" + sessionID);
      }

      // A missing measurements parameter makes the tokenizer throw NullPointerException in
      // getURIList. The generic catch reports it.
      String measurementStr = request.getParameter("measurements");

      if (logger.isLoggable(Level.FINER)) {
        logger.fine("measurementStr=" + measurementStr);
      }

      IRTAccessSessionManager manager =
          RTAccessSessionManagerFactory.createRTAccessSessionManager();

      // The session is looked up before the request is built, so an expired session fails with the
      // timeout prefix before the measurements are parsed.
      RTAccessClientSession clientSession = manager.getSession(sessionID);

      IRetrieveCurrentDataRequest requestObj = getRetrieveCurrentDataRequest(measurementStr);

      requestObj.setSubscriptionHandle(sessionID);

      long subscriptionId = clientSession.getSubscriptionId();

      if (logger.isLoggable(Level.FINE)) {
        logger.fine("subscriptionId=" + subscriptionId);
      }

      // Passing false removes the listed measurements from the session's existing subscription.
      // The returned status is only logged, so the client receives "Successful" even when it is
      // false.
      boolean unubscribeStatus =
          RTAccessSubscriptionService.modifySubscription(subscriptionId, false,
              requestObj);

      if (logger.isLoggable(Level.FINE)) {
        logger.fine("unubscribeStatus=" + unubscribeStatus);
      }

    }
    catch (ServiceFault e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

      if ((e.getErrorCode() != null) && (e.getErrorCode().equalsIgnoreCase("CDIDS4003E"))) {

        obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString();

      }
      else {
        if ((e.getMessage() != null) && (e.getMessage().contains("Invalid Session Exception"))) {

          obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString();

        }
        else {

          obj = "Exception in handling the SubscribeRequest:" + e.getMessage();

        }
      }

    }
    catch (SessionTimeoutException e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      obj = "Exception: com.ibm.exception.SessionTimeoutException - " + e.toString() + " "
          + e.getMessage();

    }
    catch (Exception e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      obj = "Exception handling handleUnsubscribeRequest" + e.getMessage();

    }
    return obj;
  }

  /**
   * Builds the data request the subscription service expects from a comma-separated URI string.
   * Each URI gets its own entry, flagged to subscribe and asking for the measurement value
   * property. Example: "a,b" produces a two-element array for URIs a and b. The array is cast to
   * the interface array type through Object, which succeeds at run time only if CurrentDataRequest
   * implements ICurrentDataRequest.
   */
  private IRetrieveCurrentDataRequest getRetrieveCurrentDataRequest(final String measurementStr) {

    final ArrayList<String> uriList = getURIList(measurementStr);

    final RetrieveCurrentData data = new RetrieveCurrentData();

    // The array is sized from the list, so the index i fills every slot exactly once. An empty
    // list gives an empty array.
    CurrentDataRequest[] requests = new CurrentDataRequest[uriList.size()];

    int i = 0;

    for (String instanceURI : uriList) {

      final CurrentDataRequest currentDataRequest = new CurrentDataRequest();
      currentDataRequest.setSubscribe(1);
      currentDataRequest.setInstanceURI(instanceURI);
      // Each request gets its own map, so no two requests share one properties instance.
      final Map properties = new HashMap();
      properties.put("MeasurementValueProperty", "cim:RSM_MeasurementValue.value");
      currentDataRequest.setProperties(properties);
      requests[i] = currentDataRequest;
      i++;
    }

    ((IRetrieveCurrentDataRequest) data).setCurrentDataRequests((ICurrentDataRequest[]) (Object) requests);
    return (IRetrieveCurrentDataRequest) data;
  }

  /**
   *
   *
   * @param measurementStr
   *          - string corresponding to URI's separated by ','
   * @return the list of URIs
   */
  private static ArrayList getURIList(final String measurementStr) {

    // Splits on commas only. Empty tokens between consecutive commas are skipped and surrounding
    // spaces are kept. Example: "u1,,u2 " yields "u1" and "u2 ". A null string makes the tokenizer
    // constructor throw NullPointerException.
    StringTokenizer st = new StringTokenizer(measurementStr, ",");

    // The token count is taken once, so the loop calls nextToken exactly that many times and never
    // runs past the last token.
    int count = st.countTokens();
    ArrayList<String> uriList = new ArrayList<String>();

    for (int i = 0; i < count; i++) {

      String modelServerURI = st.nextToken();

      if (modelServerURI != null) {

        uriList.add(modelServerURI);
      }

    }

    return uriList;
  }

}
