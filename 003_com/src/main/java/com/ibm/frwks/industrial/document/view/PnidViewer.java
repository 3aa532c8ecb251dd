/*
 * Serves a browser-side P&ID viewer over HTTP, routing each GET or POST through one handler that
 * picks an action from the rqstType parameter, compared case-insensitively. Some actions store a
 * document ID in the HTTP session, which the JSF page code later reads to load a document and fill
 * session arrays of measurement names, units and URIs. The getMeasurementDetails action reads
 * those arrays back as delimited text. Measurement values, unsubscription and document listings
 * are delegated to the DocumentHandlerHelper default instance, and document listings are returned
 * as Java-serialized objects rather than text.
 */
package com.ibm.frwks.industrial.document.view;

import com.ibm.frameworks.industrial.base.subscribe.RSMMeasurementRequestHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class PnidViewer extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	
	private static final String CLASS_NAME = PnidViewer.class.getCanonicalName();
    
    /**
     * Shared by all requests; every FINER message is guarded by isLoggable so its string is built
     * only when that level is enabled.
     */
    private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	@Override
	protected void doGet(HttpServletRequest request,
                         HttpServletResponse response) throws ServletException,
                                                      IOException {
	    // GET and POST behave identically, so parameters may arrive in the query string or in a
	    // form body.
	    handleRequest(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request,
                          HttpServletResponse response) throws ServletException,
                                                       IOException {
	    handleRequest(request, response);
	}
	
	protected void handleRequest(HttpServletRequest request,
	                             HttpServletResponse response) throws ServletException,
	                                                                  IOException {
        // Reply body for setDisplayDocument, including its trailing space; getMeasurementDetails
        // replaces it with its own text.
        String result = "Successful ";
        // Passing true creates a session when none exists, so a documentID stored below persists
        // for later requests from the same client.
        HttpSession session = request.getSession(true);
        
        String rqstType = request.getParameter("rqstType");
        if (logger.isLoggable(Level.FINER)) {
        	logger.log(Level.FINER, "rqstType: " + rqstType);
        }
        
        // A request without rqstType gets 400 and no further work; a non-null rqstType that
        // matches no branch below returns without writing a body.
        if (rqstType == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        
        if (rqstType.equalsIgnoreCase("setDisplayDocument")) {
            // Get the documentID to display
            String documentID = request.getParameter("documentID");
                       
            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "documentID: " + documentID);
            }
            
            // Set the documentID in the session
            if (documentID != null && documentID.trim().length() > 0) {
                // A null, empty or whitespace-only documentID leaves any earlier session value in
                // place, yet the reply is still the success text.
                session.setAttribute("documentID", documentID);
                if (logger.isLoggable(Level.FINER)) {
                    logger.log(Level.FINER, "set documentID in session to: " + documentID);
                }
            }
            
            PrintWriter pw = response.getWriter();
            pw.write(result);
            pw.flush();
            pw.close();
        } else if (rqstType.equalsIgnoreCase("displayDocumentByID")) {
            // Get the documentID to display
            String documentID = request.getParameter("documentID");
                       
            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "documentID: " + documentID);
            }
            
            // Set the documentID in the session
            if (documentID != null && documentID.trim().length() > 0) {
                // Same storing rule as setDisplayDocument, but this branch then forwards to the
                // JSF viewer page instead of writing text, so nothing may be written to the
                // response before the forward.
                session.setAttribute("documentID", documentID);
                if (logger.isLoggable(Level.FINER)) {
                    logger.log(Level.FINER, "set documentID in session to: " + documentID);
                }
            }
	   
	        // display the JSF page
	        request.getRequestDispatcher("faces/pnidViewer.jsp").forward(request, response);
        } else if (rqstType.equalsIgnoreCase("subscribeMeasurement")) {
            // Get the measurement URI of the measurement being subscribed to
            String measurementID = request.getParameter("measurementID");
            if (logger.isLoggable(Level.FINER)) 
                logger.finer("PnidViewer subscribeMeasurementRequest uri: " + measurementID);
            
            // Only the request is logged here; the reply is the fixed text "successful".
            PrintWriter pw = response.getWriter();
            pw.write("successful");
            pw.flush();
            pw.close();
        } else if (rqstType.equalsIgnoreCase("getCurrentMeasurementValue")) {
            // Get the measurement URI of the measurement whose value is requested
            String measurementID = request.getParameter("measurementID");
            if (logger.isLoggable(Level.FINER))
                logger.finer("PnidViewer getCurrentMeasurementValueRequest uri: " + measurementID);
            
            // The helper's text for this URI is written to the client unchanged.
            String rslt = DocumentHandlerHelper.getDefault().getMeasurementValueForURI(measurementID);
            
            PrintWriter pw = response.getWriter();
            pw.write(rslt);
            pw.flush();
            pw.close();
        } else if (rqstType.equalsIgnoreCase("unsubscribeAll")) {
            if (logger.isLoggable(Level.FINER)) {
            	logger.finer("PnidViewer unsubscribeAll called.");
            }
            // Subscriptions in the document helper are cleared first, then acknowledgement threads
            // of the measurement request helper are stopped, and only then is success reported.
            DocumentHandlerHelper.getDefault().unsubscribeAll();
            
            // stop all the running acknowledgement threads for measurement requests
            RSMMeasurementRequestHelper.getDefaultInstance().stopAllRunningAckThreads();
            
            PrintWriter pw = response.getWriter();
            pw.write("successful");
            pw.flush();
            pw.close();
        } else if (rqstType.equalsIgnoreCase("getMeasurementDetails")) {
            if (logger.isLoggable(Level.FINER)) {
            	logger.finer("PnidViewer getMeasurementDetails called. " +
                          "session==>" + (session == null ? "NULL" : session.getId()));
            	if (session != null) {
                    // Casting a missing attribute yields null and reading length then throws; the
                    // catch keeps these debug lines from breaking the request.
                    try {
                      logger.finer("getDiagrammer() pnidmeasurements size: " +
                                ((String[])session.getAttribute("pnidmeasurements")).length);
                      logger.finer("getDiagrammer() pnidmeasurementsUOM size: " +
                                ((String[])session.getAttribute("pnidmeasurementsUOM")).length);
                      logger.finer("getDiagrammer() pnidmeasurementsURI size: " +
                                ((String[])session.getAttribute("pnidmeasurementsURI")).length);
                    } catch (Exception ee) {
                       	// just trying to print a statement.  Don't care if it fails
                    }
            	}
            }
            
            // Builds three sections, names, units and URIs, with each item followed by a comma and
            // each section closed by a semicolon; a missing array gives an empty section. For
            // example, names {"T1","P2"}, units {"C","bar"} and no URIs give "T1,P2,;C,bar,;;".
            result = new String();
            // These session keys are the ones the page code's button action fills after loading a
            // document.
            String[] strData = (session != null ? (String[])session.getAttribute("pnidmeasurements") : null);
            if (strData != null) {
                for (String item : strData) {
                    result += item + ",";
                }
            }
            result += ";";
            strData = (session != null ? (String[])session.getAttribute("pnidmeasurementsUOM") : null);
            if (strData != null) {
                for (String item : strData) {
                    result += item + ",";
                }
            }
            result += ";";
            strData = (session != null ? (String[])session.getAttribute("pnidmeasurementsURI") : null);
            if (strData != null) {
                for (String item : strData) {
                    result += item + ",";
                }
            }
            result += ";";
            if (logger.isLoggable(Level.FINER))
              logger.finer("PnidViewer getMeasurementDetails result: " + result);
            
            PrintWriter pw = response.getWriter();
            pw.write(result);
            pw.flush();
            pw.close();
        } else if (rqstType.equalsIgnoreCase("getAllDocumentsOfPandidType")) {
            // Uses the fixed type code 1, the same value getAllDocumentsByType falls back to.
            Object obj = DocumentHandlerHelper.getDefault().getAllDocumentsByType(1);
            writeObjectResonse(obj, response);
        } else if (rqstType.equalsIgnoreCase("getAllDocumentsByType")) {
            String docType = request.getParameter("docType");
            int cnt;
            try {
                // A null or non-numeric docType makes parseInt throw, so the type falls back to 1;
                // for example "3" gives 3 and "abc" gives 1.
                cnt = Integer.parseInt(docType);
            } catch (Exception ee) {
            	cnt = 1;
            }
            
            Object obj = DocumentHandlerHelper.getDefault().getAllDocumentsByType(cnt);
            writeObjectResonse(obj, response);
        }
    }
	
	/**
     * pass on the return data object for the documents
     * @param obj
     * @param response
     */
    private void writeObjectResonse(Object obj, HttpServletResponse response) {
        // Serializing into a memory buffer first means a failure while writing the object happens
        // before any byte reaches the client, so the catch can still set status 500.
        try {
            // serialize the Object and send the bytes back in the response
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            oos.flush();
            // The object stream must be flushed and closed before toByteArray so that all of its
            // buffered output is in the byte array.
            oos.close();
            baos.close();
            ServletOutputStream sos = response.getOutputStream();
            sos.write(baos.toByteArray());
            sos.flush();
            
        } catch (Exception e) {
            logger.log(Level.SEVERE, "PnidViewer failed to write the document response", e);
            // Once bytes have been sent the status can no longer change, so in that case the error
            // is only logged.
            if (!response.isCommitted()) {
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }
}
