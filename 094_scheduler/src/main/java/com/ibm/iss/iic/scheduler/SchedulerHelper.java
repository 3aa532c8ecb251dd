/*
 * Forwards scheduler requests to a facade bean. Each public operation checks that its string
 * arguments are non-blank, looks up the facade's local home through JNDI, creates a facade, calls
 * one facade method and returns or converts the result. Nothing is cached, so every call repeats
 * the lookup and the create. Failures are logged with an operation-specific message id and
 * rethrown as a plain Exception, usually with that id prefixed to the original message. Status
 * operations copy the scheduler's TaskStatus into an IICTaskStatus, and the public string
 * constants are the parameter values that ScheduleInfoRequester compares against.
 */
package com.ibm.iss.iic.scheduler;

import com.ibm.exception.CommandException;
import com.ibm.exception.CommandExtendException;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.scheduler.IICTaskStatus;
import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;
import com.ibm.websphere.scheduler.TaskStatus;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * The SchedulerHelper forwards scheduler requests to the ScheduleInfoDaoFacade EJB
 */
public  class SchedulerHelper {
    private static final Logger logger = Logger.getLogger( SchedulerHelper.class.getCanonicalName(), SchedulerAppWebLogging.RESOURCE_BUNDLE );
    /**
     * Created on the first getDefault call and returned unchanged afterward. The class declares no
     * instance fields, so all callers share an instance that holds no state.
     */
    private static SchedulerHelper idefault = null;
    
    /**
     * These strings are the values the servlet accepts for its responseType and rqstType
     * parameters, so changing one changes what clients must send.
     */
    public final static String objectResponse = "object";
    public final static String xmlResponse = "xml";
    public final static String findAllTaskRequest = "findAllTasks";
    public final static String findTasksByCategoryRequest = "findTasksByCategory";
    public final static String findTasksByCategoryAndNameRequest = "findTasksByCategoryAndName";
    public final static String findTasksByCategoryAndPropertyRequest = "findTasksByCategoryAndProperty";
    public final static String createScheduledTaskRequest = "createScheduledTask";
    public final static String deleteScheduleTaskRequest = "deleteScheduleTask";
    public final static String deleteScheduleTaskByIdRequest = "deleteScheduleTaskById";
    public final static String updateScheduleTaskRequest = "updateScheduleTask";
    public final static String registerTaskWithSchedulerRequest = "registerTaskWithScheduler";
    public final static String unregisterTaskWithSchedulerRequest = "unregisterTaskWithScheduler";
    public final static String getSchedulerTaskStatusRequest = "getSchedulerTaskStatus";
    
    /**
     * The constructor is private, so instances come only from getDefault.
     */
    private SchedulerHelper(){
        
    }
    public static SchedulerHelper getDefault(){
        if (idefault == null){
            idefault = new SchedulerHelper();
        }
        return idefault;
    }
    
    // looks up the local home interface of the ScheduleInfoDaoFacade EJB
    private ScheduleInfoDaoFacadeLocalHome getScheduleInfoDaoHome() throws CommandException {
        ScheduleInfoDaoFacadeLocalHome sidHome = null;
        try {
            // A new InitialContext is created on every call. The java:comp/env name resolves in
            // the calling component's environment, so the lookup succeeds only where that EJB
            // reference is declared.
            InitialContext initCtx = new InitialContext();
            Object o = initCtx.lookup("java:comp/env/ejb/ScheduleInfoDaoFacade");
            // narrow checks the looked-up object and casts it to the local home type.
            sidHome = (ScheduleInfoDaoFacadeLocalHome) PortableRemoteObject.narrow(
                        o, ScheduleInfoDaoFacadeLocalHome.class); 
        } catch (NamingException ne ) {
            // A failed lookup is logged at INFO level and rethrown as a CommandExtendException. It
            // carries code CDIIC103, a formatted message naming the JNDI path, and the
            // NamingException as its cause.
            logger.log( Level.INFO,  SchedulerAppWebLogging.SCHEDULE_INFO_DAO_FACADE_ERROR, ne.toString() );
            String str = MessageHelper.getFormattedMessage( MessageHelper.serverSideFacade, "CDIIC103", new String[] { "java:comp/env/ejb/ScheduleInfoDaoFacade" } );
            throw new CommandExtendException(ne.getMessage(),"CDIIC103",str,ne);
        }
        return sidHome;
    }

    /**
     * findAllTaskData
     * @return
     * @throws Exception
     */
	@SuppressWarnings("unchecked")
	public Collection<ScheduledTaskInfo> findAllTaskData() throws Exception{
		// The lookup, create and call sequence here is repeated by every public operation, and the
		// facade's collection is returned as it is.
		Collection<ScheduledTaskInfo> rslt = null;
		try {
			ScheduleInfoDaoFacadeLocalHome home = getScheduleInfoDaoHome();
			ScheduleInfoDaoFacadeLocal facade = home.create();
			rslt = facade.findAllTasks();
		} catch (Exception e1) {
			logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_FIND_ALL_TASK_ERROR, e1.getLocalizedMessage());
			// The cause is dropped, and only the message id followed directly by the original
			// localized message is kept: "CDISC0056E" with "timeout" gives "CDISC0056Etimeout".
			throw new Exception( SchedulerAppWebLogging.SCHEDULE_HELPER_FIND_ALL_TASK_ERROR + e1.getLocalizedMessage() );
		}
		return rslt;
	}
	
	/**
	 * ensure string is valid
	 * @param name
	 * @param value
	 * @throws Exception
	 */
	private void validiateString(String name, String value, String methodName) throws Exception {
	    // Null, empty or whitespace-only values fail; for example, "  " trims to length 0 and
	    // throws. The message names both the parameter label and the calling method.
	    if ((value == null) || (value.trim().length() < 1)) {
	        throw new Exception("Invalid value for parameter named: " + name + " in method " + methodName);
	    }	
	}
	
	/**
     * findTasksByCategory
     * @return
     * @throws Exception
     */
	public Collection<ScheduledTaskInfo> findTasksByCategory(String category) throws Exception{
		Collection<ScheduledTaskInfo> rslt = null;
		try {
		    // The check sits inside the try, so a blank category is logged and rethrown with this
		    // method's message id, just like a facade failure.
		    validiateString("category", category, "findTasksByCategory");
			ScheduleInfoDaoFacadeLocalHome home = getScheduleInfoDaoHome();
			ScheduleInfoDaoFacadeLocal facade = home.create();
			rslt = facade.findTasksByCategory(category);
		} catch (Exception e1) {
			logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_FIND_ALL_TASK_BY_CATEGORY_ERROR, e1.getLocalizedMessage());
			throw new Exception( SchedulerAppWebLogging.SCHEDULE_HELPER_FIND_ALL_TASK_BY_CATEGORY_ERROR + e1.getLocalizedMessage() );
		}
		return rslt;
	}
	
	/**
	 * findTasksByCategoryAndName
	 * @param category
	 * @param name
	 * @return
	 * @throws Exception
	 */
	public Collection<ScheduledTaskInfo> findTasksByCategoryAndName(String category, String name) throws Exception{
		Collection<ScheduledTaskInfo> rslt = null;
		try {
		    validiateString("category", category, "findTasksByCategoryAndName");
            // The label "Schedule Name" is what appears in the message when the name is blank.
            validiateString("Schedule Name", name, "findTasksByCategoryAndName");
			ScheduleInfoDaoFacadeLocalHome home = getScheduleInfoDaoHome();
			ScheduleInfoDaoFacadeLocal facade = home.create();
			rslt = facade.findTasksByCategoryAndName(category, name);
		} catch (Exception e1) {
			logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_FIND_ALL_TASK_BY_CAT_NAME_ERROR, e1.getLocalizedMessage());
			throw new Exception( SchedulerAppWebLogging.SCHEDULE_HELPER_FIND_ALL_TASK_BY_CAT_NAME_ERROR + e1.getLocalizedMessage() );
		}
		return rslt;
	}
	
	/**
	 * findTasksByCategoryAndProperty
	 * @param category
	 * @param propertyName
	 * @param value
	 * @return
	 * @throws Exception
	 */
	public Collection<ScheduledTaskInfo> findTasksByCategoryAndProperty(String category, String propertyName, String value) throws Exception {
		Collection<ScheduledTaskInfo> rslt = null;
		try {
		    validiateString("category", category, "findTasksByCategoryAndProperty");
            validiateString("propertyName", propertyName, "findTasksByCategoryAndProperty");
            validiateString("value", value, "findTasksByCategoryAndProperty");
			ScheduleInfoDaoFacadeLocalHome home = getScheduleInfoDaoHome();
			ScheduleInfoDaoFacadeLocal facade = home.create();
			// All three strings must be non-blank before this call. The facade receives them in
			// the order category, property name, value.
			rslt = facade.findTasksByPropertyNameValue(category, propertyName, value);
		} catch (Exception e1) {
			logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_FIND_ALL_TASK_BY_CAT_PROP_ERROR, e1.getLocalizedMessage());
			throw new Exception( SchedulerAppWebLogging.SCHEDULE_HELPER_FIND_ALL_TASK_BY_CAT_PROP_ERROR + e1.getLocalizedMessage() );
		}
		return rslt;
	}
	
	/**
	 * createScheduledTask
	 * @param taskInfo
	 * @return
	 * @throws Exception
	 */
	public ScheduledTaskInfo createScheduledTask(ScheduledTaskInfo taskInfo ) throws Exception {
		 // str is set only on failure. The thrown Exception carries just that fixed text, so the
		 // original message appears only in the log.
		 String str = "";
		 ScheduledTaskInfo rslt = null;
		try {
			 // validateTaskInfo runs before the lookup, so a task it rejects never reaches the
			 // facade.
			 taskInfo.validateTaskInfo();
			 ScheduleInfoDaoFacadeLocalHome home = getScheduleInfoDaoHome();
			 ScheduleInfoDaoFacadeLocal facade = home.create();
			 rslt = facade.createScheduledTask(taskInfo);
		} catch (Exception e1) {
			str = "Exception SchedulerHelper.createScheduledTask()  ";
			logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_CREATE_TASK_ERROR, e1.getLocalizedMessage());
			throw new Exception( str );
		}
		 return rslt;
		
	}

	
	 /**
     * deleteSchedule task deletes the schedule task from the schedule info data base
     */
    public String  deleteScheduleTaskInfo(String category,String name) throws Exception  {
        // This fixed string is returned on success; every failure path throws instead.
        String str = "Sucessful";
       try {
           validiateString("category", category, "deleteScheduleTaskInfo");
           validiateString("Schedule Name", name, "deleteScheduleTaskInfo");
           ScheduleInfoDaoFacadeLocalHome home = getScheduleInfoDaoHome();
           ScheduleInfoDaoFacadeLocal facade = home.create();
           facade.deleteScheduleTaskInfo(category, name);
       } catch (Exception e1) {
           str = "Exception SchedulerHelper.deleteScheduleTaskInfo()  "+e1.getLocalizedMessage();
           logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_DELETE_TASK_ERROR, e1.getLocalizedMessage());
           throw new Exception( SchedulerAppWebLogging.SCHEDULE_HELPER_DELETE_TASK_ERROR + e1.getLocalizedMessage() );
       }
       return str;
    }

    /**
     * deleteSchedule task deletes the schedule task from the schedule info data base
     */
    public String  deleteScheduleTaskInfoById(int id) throws Exception  {
        String str = "Sucessful";
       try {
           // Negative ids are refused before the lookup, while 0 is passed on to the facade.
           if (id < 0) {
               throw new Exception("Invalid schedule task id: "+ id);
           }
           ScheduleInfoDaoFacadeLocalHome home = getScheduleInfoDaoHome();
           ScheduleInfoDaoFacadeLocal facade = home.create();
           facade.deleteScheduleTaskInfoByID(id);
       } catch (Exception e1) {
           str = "Exception SchedulerHelper.deleteScheduleTaskInfoById()  "+e1.getLocalizedMessage();
           logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_DELETE_TASK_BY_INFO_ERROR, e1.getLocalizedMessage());
           // Unlike the other operations, this exception's text is the method label plus the
           // original message, without the message id prefix.
           throw new Exception( str );
       }
       return str;
    }

    /**
     * updateScheduleTaskInfo
     * @param taskInfo
     * @return
     * @throws Exception
     */
	public String updateScheduleTaskInfo(ScheduledTaskInfo taskInfo) throws Exception {
        // On success the caller receives this fixed string, not anything returned by the facade.
        String str = "Sucessful";
		try {
            taskInfo.validateTaskInfo();;
		    ScheduleInfoDaoFacadeLocalHome home = getScheduleInfoDaoHome();
			ScheduleInfoDaoFacadeLocal facade = home.create();
			facade.updateScheduleTaskInfo(taskInfo);
		} catch (Exception e1) {
			logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_UPDATE_TASK_ERROR, e1.getLocalizedMessage());
			throw new Exception( SchedulerAppWebLogging.SCHEDULE_HELPER_UPDATE_TASK_ERROR + e1.getLocalizedMessage() );
		}
        return str;
		
	}

	/**
	 * registerTaskWithScheduler
	 * @param category
	 * @param name
	 * @return
	 * @throws Exception
	 */
	public IICTaskStatus registerTaskWithScheduler(String category, String name) throws Exception {
		TaskStatus rslt = null;
		// The IICTaskStatus is created before the try but is returned only if every copy step
		// succeeds.
		IICTaskStatus taskStatus = new IICTaskStatus();
		try {
		    validiateString("category", category, "registerTaskWithScheduler");
            validiateString("Schedule Name", name, "registerTaskWithScheduler");
            ScheduleInfoDaoFacadeLocalHome home = getScheduleInfoDaoHome();
			ScheduleInfoDaoFacadeLocal facade = home.create();
			// The facade returns the scheduler's TaskStatus, and its fields are copied one by one:
			// getRepeatsLeft goes to setNumExecutionRemaining and getNextFireTime goes to
			// setTimeOfNextExecution. A null TaskStatus throws at the first getter and is reported
			// through the catch.
			rslt = facade.registerTaskWithScheduler(category, name);
			taskStatus.setName(rslt.getName());
			taskStatus.setNumExecutionRemaining(rslt.getRepeatsLeft());
			taskStatus.setStatus(rslt.getStatus());
			taskStatus.setTaskID(rslt.getTaskId());
			taskStatus.setTimeCreated(rslt.getTimeCreated());
			taskStatus.setTimeOfNextExecution(rslt.getNextFireTime());
		} catch (Exception e1) {
			logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_REGISTER_TASK_ERROR, e1.getLocalizedMessage());
			throw new Exception( SchedulerAppWebLogging.SCHEDULE_HELPER_REGISTER_TASK_ERROR + e1.getLocalizedMessage() );
		}
		return taskStatus;
	}

	/**
	 * unregisterTaskWithScheduler
	 * @param category
	 * @param name
	 * @return
	 * @throws Exception
	 */
	public IICTaskStatus unregisterTaskWithScheduler(String category, String name) throws Exception {
		TaskStatus rslt = null;
		IICTaskStatus taskStatus = new IICTaskStatus();
		try {
		    validiateString("category", category, "unregisterTaskWithScheduler");
            validiateString("Schedule Name", name, "unregisterTaskWithScheduler");
			ScheduleInfoDaoFacadeLocalHome home = getScheduleInfoDaoHome();
			ScheduleInfoDaoFacadeLocal facade = home.create();
			// The returned TaskStatus is copied into IICTaskStatus with the same mapping as in
			// registerTaskWithScheduler.
			rslt = facade.unregisterTaskWithScheduler( category, name);
			taskStatus.setName(rslt.getName());
			taskStatus.setNumExecutionRemaining(rslt.getRepeatsLeft());
			taskStatus.setStatus(rslt.getStatus());
			taskStatus.setTaskID(rslt.getTaskId());
			taskStatus.setTimeCreated(rslt.getTimeCreated());
			taskStatus.setTimeOfNextExecution(rslt.getNextFireTime());
		} catch (Exception e1) {
			logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_UNREGISTER_TASK_ERROR, e1.getLocalizedMessage());
			throw new Exception( SchedulerAppWebLogging.SCHEDULE_HELPER_UNREGISTER_TASK_ERROR + e1.getLocalizedMessage() );
		}
		return taskStatus;
	}

	/**
	 * getSchedulerTaskStatus
	 * @param category
	 * @param name
	 * @return
	 * @throws Exception
	 */
	public IICTaskStatus getSchedulerTaskStatus(String category, String name) throws Exception {
		TaskStatus rslt = null;
		IICTaskStatus taskStatus = new IICTaskStatus();
		try {
		    validiateString("category", category, "getSchedulerTaskStatus");
            validiateString("Schedule Name", name, "getSchedulerTaskStatus");
            ScheduleInfoDaoFacadeLocalHome home = getScheduleInfoDaoHome();
			ScheduleInfoDaoFacadeLocal facade = home.create();
			// Only reads the current status; the copy into IICTaskStatus is the same as in the
			// register and unregister operations.
			rslt = facade.getTaskStatus(category, name);
			taskStatus.setName(rslt.getName());
			taskStatus.setNumExecutionRemaining(rslt.getRepeatsLeft());
			taskStatus.setStatus(rslt.getStatus());
			taskStatus.setTaskID(rslt.getTaskId());
			taskStatus.setTimeCreated(rslt.getTimeCreated());
			taskStatus.setTimeOfNextExecution(rslt.getNextFireTime());
		} catch (Exception e1) {
			logger.log( Level.SEVERE,  SchedulerAppWebLogging.SCHEDULE_HELPER_GET_STATUS_ERROR, e1.getLocalizedMessage());
			throw new Exception( SchedulerAppWebLogging.SCHEDULE_HELPER_GET_STATUS_ERROR + e1.getLocalizedMessage() );
		}
		return taskStatus;
	}
    
}
