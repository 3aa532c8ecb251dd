/*
 * Serves scheduler operations over HTTP: GET and POST both call handleRequest, which reads the
 * rqstType and responseType parameters, gets a result from handleObjectRequest and writes it as
 * Java serialization bytes or as XMLEncoder text. handleObjectRequest first requires one of six
 * reader or writer roles, then maps the request type onto one SchedulerHelper call; edit
 * operations must also pass isUserAuthorizedToEdit. Create and update read a task from the
 * "schedule" parameter, which validateScheduleXML walks against fixed allow-lists of tags, classes
 * and methods before XMLDecoder builds any object from it. An exception raised by an operation
 * becomes the response body in place of the task result.
 */
package com.ibm.iss.iic.scheduler;

import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** 
 * The ScheduleInfoRequester class is a servlet for Scheduler Applications.
 * It handles requests to find, create, update, delete, register and unregister scheduled tasks
 * and returns the result either as a serialized java object or as XML.
 */
public class ScheduleInfoRequester extends HttpServlet {
    private static final long serialVersionUID = 1L;
    /**
     * Log calls pass message ids and parameters, and the ids are resolved to text through the
     * shared resource bundle named in SchedulerAppWebLogging.
     */
    private static final Logger logger = Logger.getLogger( ScheduleInfoRequester.class.getCanonicalName(), SchedulerAppWebLogging.RESOURCE_BUNDLE );
    private static final boolean isTestMode = false; //test mode
    private static final boolean isDebugMode = false; // debug mode 
    /**
     * These are the tags allowed anywhere in schedule XML, and checkScheduleElement rejects any
     * element whose tag is not listed here, so a tag must be added here before XMLDecoder can
     * receive it.
     */
    private static final Set<String> SCHEDULE_ELEMENTS = new HashSet<String>(Arrays.asList(
            "java", "object", "void", "array", "null", "string", "boolean", "byte", "char",
            "short", "int", "long", "float", "double"));
    /**
     * These are the classes a class attribute may name. The root java element is exempt, and
     * classes under the scheduler framework package prefix tested in checkScheduleElement are also
     * accepted.
     */
    private static final Set<String> SCHEDULE_CLASSES = new HashSet<String>(Arrays.asList(
            "java.lang.String", "java.lang.Integer", "java.lang.Long", "java.lang.Short",
            "java.lang.Byte", "java.lang.Boolean", "java.lang.Character", "java.lang.Float",
            "java.lang.Double", "java.util.Date", "java.sql.Timestamp", "java.util.ArrayList", "java.util.LinkedList",
            "java.util.Vector", "java.util.HashMap", "java.util.LinkedHashMap", "java.util.TreeMap",
            "java.util.Hashtable", "java.util.Properties", "java.util.HashSet",
            "java.util.LinkedHashSet", "java.util.TreeSet"));
    /**
     * These are the names a method attribute may carry; with them the decoder can fill collections
     * and maps and build values through static valueOf calls.
     */
    private static final Set<String> SCHEDULE_METHODS = new HashSet<String>(Arrays.asList(
            "add", "put", "set", "valueOf"));
    
    /**
     * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
     */
    public void init(ServletConfig config) throws ServletException {
    }  
    
    /**
     * get Handler
     * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response) 
     */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// GET and POST are handled the same way, so the parameters may arrive in the query string
		// or in a form body.
		handleRequest(request, response);
	}

	/**
     * post Handler
	 * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		handleRequest(request, response);
	}

	
    /**
     * Runs the requested operation and writes its result in the requested response format
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
	protected void handleRequest(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		// set the requested data type:output return object/translate to xml
		String requestType = request.getParameter("rqstType");
		// Only "object", in any case, selects Java serialization; every other value, including
		// "xml", takes the XMLEncoder branch.
		String responseType = request.getParameter("responseType");
		// handle the request for java
		if (responseType.equalsIgnoreCase(SchedulerHelper.objectResponse)){
			// The result may be an Exception returned by handleObjectRequest, and because
			// Throwable is Serializable the client receives it as an object it can inspect.
			Object obj = handleObjectRequest(requestType, request);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    // The object is serialized fully into memory first, so a failure in writeObject is
		    // raised before any byte reaches the response.
		    ObjectOutputStream oos = new ObjectOutputStream(baos);
		    oos.writeObject(obj);
		    oos.flush();
		    oos.close();
		    baos.close(); 
		    ServletOutputStream sos = response.getOutputStream();
			sos.write(baos.toByteArray());	
			sos.flush();
		}else{
			Object obj = handleObjectRequest(requestType, request);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// XMLEncoder only writes the end of the document and flushes the buffered stream into
			// baos when it is closed, so baos must be read after close.
			XMLEncoder encoder = new XMLEncoder( new BufferedOutputStream(baos));
			encoder.writeObject(obj);
			encoder.close();
			PrintWriter writer = response.getWriter();
			writer.print(baos.toString());
			writer.close();
		}
	
	}

	/**
	 * Runs the requested scheduler operation; on failure the exception itself is returned.
	 * @param requestType
	 * @param request
	 * @return
	 */
	private Object handleObjectRequest(String requestType,
			HttpServletRequest request) {
		// obj stays null when rqstType matches no branch, and both writers in handleRequest still
		// encode that null.
		Object obj = null;
		try {
			// Holding any one of these six roles allows read requests. Each edit branch below also
			// applies the narrower isUserAuthorizedToEdit check.
			if (!(request.isUserInRole("iicscheduleWriter")) && !(request.isUserInRole("iicscheduleReader")) &&
				  !(request.isUserInRole("iicKPIDeployer")) && !(request.isUserInRole("iicstudioAdmin")) &&
				  !(request.isUserInRole("iicsystemAdmin")) && !(request.isUserInRole("iicKPIUser"))) {
                throw new Exception("User is not authorized to make this call. User must be in iicscheduleWriter or iicscheduleReader role.");
            }
			
			// Request types are matched against the SchedulerHelper constants without regard to
			// case, so "FINDALLTASKS" selects this branch.
			if (requestType.equalsIgnoreCase(SchedulerHelper.findAllTaskRequest)) {
				obj = SchedulerHelper.getDefault().findAllTaskData();
			} else if (requestType.equalsIgnoreCase(SchedulerHelper.findTasksByCategoryRequest)) {
				String category = request.getParameter("category");
				obj = SchedulerHelper.getDefault().findTasksByCategory(category);
			} else if (requestType.equalsIgnoreCase(SchedulerHelper.findTasksByCategoryAndNameRequest)) {
				String category = request.getParameter("category");
				String name = request.getParameter("name");
				obj = SchedulerHelper.getDefault().findTasksByCategoryAndName(category,name);
			} else if (requestType.equalsIgnoreCase(SchedulerHelper.findTasksByCategoryAndPropertyRequest)) {
				String category = request.getParameter("category");
				String name = request.getParameter("name");
				String value = request.getParameter("value");
				obj = SchedulerHelper.getDefault().findTasksByCategoryAndProperty(category, name, value);
			} else if (requestType.equalsIgnoreCase(SchedulerHelper.createScheduledTaskRequest) && 
					   isUserAuthorizedToEdit( request )) {
				// isUserAuthorizedToEdit runs only after the type has matched, and it throws
				// instead of returning false. An unauthorized edit therefore ends in the catch
				// below and never falls through to later branches.
				ScheduledTaskInfo taskInfo = getScheduledInfo(request);
				obj =  SchedulerHelper.getDefault().createScheduledTask(taskInfo);
		    } else if (requestType.equalsIgnoreCase(SchedulerHelper.deleteScheduleTaskRequest) &&
		    		   isUserAuthorizedToEdit( request )) {
		    	String category = request.getParameter("category");
		    	String name = request.getParameter("name");
		    	obj = SchedulerHelper.getDefault().deleteScheduleTaskInfo(category, name);
		    } else if (requestType.equalsIgnoreCase(SchedulerHelper.deleteScheduleTaskByIdRequest) &&
		    		   isUserAuthorizedToEdit( request )) {
		    	String id = request.getParameter("id");
		    	// The -1 is only a placeholder. A parse failure, including a missing id (parseInt
		    	// rejects null), is rethrown with the raw id, and deleteScheduleTaskInfoById
		    	// refuses a negative parsed id.
		    	int cnt = -1;
		    	try {
		    		cnt = Integer.parseInt(id);
		    	}catch (Exception e){
		    		throw new Exception("Invalid schedule task id: "+ id);
		    	}
		    	obj = SchedulerHelper.getDefault().deleteScheduleTaskInfoById(cnt);
		    } else if (requestType.equalsIgnoreCase(SchedulerHelper.updateScheduleTaskRequest) &&
		    		   isUserAuthorizedToEdit( request )) {
		    	ScheduledTaskInfo taskInfo = getScheduledInfo(request);
		    	obj = SchedulerHelper.getDefault().updateScheduleTaskInfo(taskInfo);
		    } else if (requestType.equalsIgnoreCase(SchedulerHelper.getSchedulerTaskStatusRequest)) {
		    	String category = request.getParameter("category");
		    	String name = request.getParameter("name");
		    	obj = SchedulerHelper.getDefault().getSchedulerTaskStatus(category, name);
		    } else if (requestType.equalsIgnoreCase(SchedulerHelper.registerTaskWithSchedulerRequest) &&
		    		   isUserAuthorizedToEdit( request )) {
		    	String category = request.getParameter("category");
		    	String name = request.getParameter("name");
		    	obj = SchedulerHelper.getDefault().registerTaskWithScheduler(category, name);
		    } else if (requestType.equalsIgnoreCase(SchedulerHelper.unregisterTaskWithSchedulerRequest) &&
		    		   isUserAuthorizedToEdit( request )) {
		    	String category = request.getParameter("category");
		    	String name = request.getParameter("name");
		    	obj = SchedulerHelper.getDefault().unregisterTaskWithScheduler(category, name);
		    } 
			
		} catch (Exception e1) {
			// The request type and the exception text are passed as parameters of the bundle
			// message.
			logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_REQUEST_ERROR, new Object[] { requestType, e1.toString() } );
			// The exception is returned instead of rethrown, so handleRequest encodes it in the
			// chosen format. No HTTP error status is set, and clients must test whether the result
			// is an exception.
			obj = e1;
		}
		return obj;
	}

	/**
	 * check for the roles to allow creating/editing scheduled task.
	 * @param request
	 * @return
	 * @throws Exception
	 */
	private boolean isUserAuthorizedToEdit( HttpServletRequest request ) throws Exception {
        // Edits need one of four roles. iicscheduleReader and iicKPIUser pass the read check in
        // handleObjectRequest but fail here.
        if ( (request.isUserInRole("iicscheduleWriter")) ||
                (request.isUserInRole("iicKPIDeployer")) ||
                (request.isUserInRole("iicstudioAdmin")) ||
                (request.isUserInRole("iicsystemAdmin")) ) {
            return true;
        }
        // Because this line throws, the method never returns false: the caller's condition is
        // either true or the exception goes to handleObjectRequest's catch.
        throw new Exception("User is not authorized to make this call. User must be in iicscheduleWriter role.");
    }
	
	 /**
     * Get the ScheduledTaskInfo from the XML in the "schedule" parameter
     * @param request - servlet request
     * @return - ScheduledTaskInfo from request
     */
    private ScheduledTaskInfo getScheduledInfo(HttpServletRequest request) {
        // The same byte array is first validated and then decoded, so both parsers see identical
        // input.
        String taskInfoXML = request.getParameter("schedule");
        byte[] taskInfoBytes = taskInfoXML.getBytes();
        // Validation must come before the XMLDecoder is created, because reading with the decoder
        // performs the constructor and method calls the XML describes.
        validateScheduleXML(taskInfoBytes);
        ByteArrayInputStream bais = new ByteArrayInputStream(taskInfoBytes);
        XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(bais));
        // Only the first object in the document is read. If the root is of another type, the cast
        // throws ClassCastException, which handleObjectRequest reports like any other error.
        Object obj = decoder.readObject();
        decoder.close();
        ScheduledTaskInfo taskInfo = (ScheduledTaskInfo) obj;
        return taskInfo;
    }

    /**
     * Checks that the schedule XML only describes scheduled task data.
     * @param xml - schedule XML bytes
     */
    private static void validateScheduleXML(byte[] xml) {
        try {
            // The bytes are parsed into a DOM only so they can be inspected; nothing built here is
            // kept.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // This feature makes the parser refuse any DOCTYPE, so entity declarations cannot
            // change the content being checked. If the parser does not support the feature,
            // setFeature throws, and that becomes the wrapped error below.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            checkScheduleElement(factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml)).getDocumentElement());
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid schedule XML", e);
        }
    }

    /**
     * Checks one element, then recurses depth first through every child element. An element fails
     * if its tag is unlisted, if it names a class outside the allowed set and package prefix (the
     * root java element is exempt), if it names an unlisted method, or if it sets the property
     * "class". getAttribute returns an empty string for a missing attribute, which is why the
     * length tests treat empty as absent. For example, <object class="java.util.HashMap">
     * containing <void method="put"> passes, while <void method="exec"> fails.
     */
    private static void checkScheduleElement(Element element) {
        String tag = element.getTagName();
        String cls = element.getAttribute("class");
        String method = element.getAttribute("method");
        if (!SCHEDULE_ELEMENTS.contains(tag)
                || (cls.length() > 0 && !tag.equals("java") && !SCHEDULE_CLASSES.contains(cls)
                    && !cls.startsWith("com.ibm.frameworks.industrial.scheduler."))
                || (method.length() > 0 && !SCHEDULE_METHODS.contains(method))
                || "class".equals(element.getAttribute("property"))) {
            throw new IllegalArgumentException("Unsupported content in schedule XML: " + tag);
        }
        NodeList children = element.getChildNodes();
        // Text and other non-element nodes are skipped, because only elements can carry class,
        // method or property attributes.
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                checkScheduleElement((Element) children.item(i));
            }
        }
    }
	
	
}
