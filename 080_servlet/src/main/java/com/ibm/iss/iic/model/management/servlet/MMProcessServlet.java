/*
 * Exposes process-instance management as operations chosen by the URL path after a process/
 * segment. GET and POST both run handleRequest. It cuts the request URL after process/ and matches
 * the remainder exactly against five operation names. list and getProcess fetch ProcessInstance
 * objects from the injected processor and write them as JSON, while deleteProcess, retryProcess
 * and cancelProcess only call the processor and write no body. A ModelManagementException from any
 * branch becomes an HTTP 500 that carries the exception message, and a path that matches nothing
 * returns without writing anything.
 */
package com.ibm.iss.iic.model.management.servlet;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.dto.ProcessInstance;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.iss.iic.model.management.ejb.ModelManagementProcessor;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJB;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MMProcessServlet extends HttpServlet
{
    private static final long serialVersionUID = 1L;

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n"; //$NON-NLS-1$
    private static String CLASSNAME = MMProcessServlet.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME, ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);
    
    @EJB ModelManagementProcessor mmProcessor;

    /**
     * Everything after the first occurrence of this segment in the request URL selects the
     * operation.
     */
    private static final String CONTEXT = "process/"; //$NON-NLS-1$

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        final String METHOD = "doGet"; //$NON-NLS-1$

        if ( logger.isLoggable(Level.FINER) )
            logger.entering(CLASSNAME, METHOD);

        handleRequest(request, response);         

        if ( logger.isLoggable(Level.FINER) )
            logger.exiting(CLASSNAME, METHOD);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        final String METHOD = "doPost"; //$NON-NLS-1$

        if ( logger.isLoggable(Level.FINER) )
            logger.entering(CLASSNAME, METHOD);

        handleRequest(request, response);

        if ( logger.isLoggable(Level.FINER) )
            logger.exiting(CLASSNAME, METHOD);
    }

    protected void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        final String METHOD = "handleRequest"; //$NON-NLS-1$

        // getRequestURL excludes the query string, so parameters such as name never affect the
        // dispatch.
        String requestUrl = request.getRequestURL().toString();

        if ( logger.isLoggable(Level.FINER) )
            logger.entering(CLASSNAME, METHOD, requestUrl);

        // Extract the portion of the URL that starts after "<ContextRoot>/process/"
        requestUrl = requestUrl.substring(requestUrl.indexOf(CONTEXT) + CONTEXT.length());            

        try {
            // Handle request based on URL part
            if (requestUrl.equals("list/")) { //$NON-NLS-1$
                // In both JSON branches, the writer is closed right after serializing, which ends
                // the response body.
                PrintWriter writer = response.getWriter();
                response.setContentType("application/json"); //$NON-NLS-1$
                list().serialize(writer);
                writer.close();

            } else if (requestUrl.equals("getProcess")) { //$NON-NLS-1$
                String processName = request.getParameter("name"); //$NON-NLS-1$
                PrintWriter writer = response.getWriter();
                response.setContentType("application/json"); //$NON-NLS-1$
                getProcess(processName).serialize(writer);
                writer.close();

            } else if (requestUrl.equals("deleteProcess")) { //$NON-NLS-1$
                String processName = request.getParameter("name"); //$NON-NLS-1$
                // These three operations send no body, so the client sees success only as the
                // default status with an empty response.
                deleteProcess(processName);

            } else if (requestUrl.equals("retryProcess")) { //$NON-NLS-1$
                String processName = request.getParameter("name"); //$NON-NLS-1$
                retryProcess(processName);

            } else if (requestUrl.equals("cancelProcess")) { //$NON-NLS-1$
                String processName = request.getParameter("name"); //$NON-NLS-1$
                cancelProcess(processName);
            }

        } catch (ModelManagementException e) {
            // Only ModelManagementException is turned into a 500 here, with its message as the
            // error text; any other exception propagates to the container.
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
        }

        if ( logger.isLoggable(Level.FINER) )
            logger.exiting(CLASSNAME, METHOD);
    }

    /**
     * Builds one JSON object per ProcessInstance in the array's order; an empty array from the
     * processor gives an empty JSON array.
     */
    private JSONArray list() throws ModelManagementException {
        final String METHOD = "list"; //$NON-NLS-1$

        if ( logger.isLoggable(Level.FINER) )
            logger.entering(CLASSNAME, METHOD);

        JSONArray jProcesses = new JSONArray();
        ProcessInstance[] processInstances = mmProcessor.getAllProcesses();
        for (ProcessInstance process : processInstances) {
             JSONObject jProcess = convertProcessInstanceToJSON(process);
             jProcesses.add(jProcess);
        }

        if ( logger.isLoggable(Level.FINER) )
            logger.exiting(CLASSNAME, METHOD);

        return jProcesses;
    }

    private JSONObject getProcess(String processName) throws ModelManagementException {
        final String METHOD = "getProcess"; //$NON-NLS-1$

        if ( logger.isLoggable(Level.FINER) )
            logger.entering(CLASSNAME, METHOD, processName);

        // The instance goes straight into the converter, so the processor must return a non-null
        // instance or throw.
        ProcessInstance processInstance = mmProcessor.getProcess(processName);
        JSONObject jProcessInstance = convertProcessInstanceToJSON(processInstance);

        if ( logger.isLoggable(Level.FINER) )
            logger.exiting(CLASSNAME, METHOD);

        return jProcessInstance;
    }

    private void deleteProcess(String processName) throws ModelManagementException {
        final String METHOD = "deleteProcess"; //$NON-NLS-1$

        if ( logger.isLoggable(Level.FINER) )
            logger.entering(CLASSNAME, METHOD, processName);

        // deleteProcess, retryProcess and cancelProcess differ only in the processor method they
        // call, and each adds only FINER tracing around it.
        mmProcessor.deleteProcess(processName);

        if ( logger.isLoggable(Level.FINER) )
            logger.exiting(CLASSNAME, METHOD);
    }

    private void retryProcess(String processName) throws ModelManagementException {
        final String METHOD = "retryProcess"; //$NON-NLS-1$

        if ( logger.isLoggable(Level.FINER) )
            logger.entering(CLASSNAME, METHOD, processName);

        mmProcessor.retryProcess(processName);

        if ( logger.isLoggable(Level.FINER) )
            logger.exiting(CLASSNAME, METHOD);
    }

    private void cancelProcess(String processName) throws ModelManagementException {
        final String METHOD = "cancelProcess"; //$NON-NLS-1$

        if ( logger.isLoggable(Level.FINER) )
            logger.entering(CLASSNAME, METHOD, processName);

        mmProcessor.cancelProcess(processName);

        if ( logger.isLoggable(Level.FINER) )
            logger.exiting(CLASSNAME, METHOD);
    }

    /**
     * Copies ProcessInstance fields into a flat JSON object. reviewedBy, reviewComment and status
     * become "" when null, while the four time fields and the two flags are put exactly as
     * returned. processType is stored through name(), so getProcessType() must not return null.
     */
    @SuppressWarnings("unchecked")
    private JSONObject convertProcessInstanceToJSON(ProcessInstance process)
    {
        JSONObject obj = new JSONObject();
        obj.put("name", process.getName()); //$NON-NLS-1$
        obj.put("xmlBase", process.getXmlBase()); //$NON-NLS-1$
        obj.put("initiatedBy", process.getInitiatedBy()); //$NON-NLS-1$
        obj.put("reviewedBy", process.getReviewedBy()!=null?process.getReviewedBy():""); //$NON-NLS-1$ //$NON-NLS-2$
        obj.put("createdTime", process.getCreatedTime()); //$NON-NLS-1$
        obj.put("reviewedTime", process.getReviewedTime()); //$NON-NLS-1$
        obj.put("updatedTime", process.getUpdatedTime()); //$NON-NLS-1$
        obj.put("endedTime", process.getEndedTime()); //$NON-NLS-1$
        obj.put("approved", process.isApproved()); //$NON-NLS-1$
        obj.put("bindModel", process.isBindModel()); //$NON-NLS-1$
        obj.put("reviewComment", process.getReviewComment()!=null?process.getReviewComment():""); //$NON-NLS-1$ //$NON-NLS-2$
        obj.put("processType", process.getProcessType().name()); //$NON-NLS-1$
        // The step and its state are sent as the strings from the instance's own conversion
        // methods, not as raw values.
        obj.put("step", process.getStepAsString()); //$NON-NLS-1$
        obj.put("state", process.getStepStateAsString()); //$NON-NLS-1$
        obj.put("status", process.getStatusMsg()!=null?process.getStatusMsg():""); //$NON-NLS-1$ //$NON-NLS-2$

        return obj;
    }
}
