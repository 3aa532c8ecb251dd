package com.ibm.iss.iic.scheduler;

import com.ibm.exception.CommandException;
import com.ibm.exception.CommandExtendException;
import com.ibm.exception.ServiceNotFoundException;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;
import com.ibm.frameworks.industrial.servicefactory.JndiServiceFactory;
import com.ibm.frameworks.industrial.solmgr.SMLogger;
import com.ibm.iss.iic.scheduler.dao.ScheduleCreateCommand;
import com.ibm.iss.iic.scheduler.dao.ScheduleDeleteCommand;
import com.ibm.iss.iic.scheduler.dao.ScheduleListCommand;
import com.ibm.iss.iic.scheduler.dao.ScheduleMsgPropertiesCreateCommand;
import com.ibm.iss.iic.scheduler.dao.ScheduleMsgPropertiesDeleteCommand;
import com.ibm.iss.iic.scheduler.dao.ScheduleMsgPropertiesListCommand;
import com.ibm.iss.iic.scheduler.dao.ScheduleUpdateCommand;
import com.ibm.websphere.scheduler.TaskStatus;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Session bean that stores scheduled task information in the database and
 * registers those tasks with the Scheduler.
 */
public class ScheduleInfoDaoFacadeBean implements SessionBean  {
	/**
	 * This class must always be serializable.
	 */
	static final long serialVersionUID = 3206093459760846163L;

	/**
	 * The codes passed to this logger, such as CDISC0010E, are keys looked up in the named
	 * resource bundle.
	 */
	private static final Logger logger = Logger.getLogger(ScheduleInfoDaoFacadeBean.class.
			getCanonicalName(), "com.ibm.iss.iic.scheduler.log_SchedulerAppEJB");
	
	private SessionContext mySessionCtx;
	/**
	 * This class is passed to SMLogger and to the logger facade as the class that reports each
	 * message.
	 */
	private Class thisClass = ScheduleInfoDaoFacadeBean.class;
	
	private LoggerFacadeLocalHome loggerHome = null;
	private IICSchedulerLocalHome schedulerHome = null;
	/**
	 * JNDI name of the data source from which every method here gets its connection.
	 */
	static final String dbJNDIName = "jdbc/IICSCHED";
	
	
  public SessionContext getSessionContext() {
		return mySessionCtx;
	}

	public void setSessionContext(SessionContext ctx) {
		this.mySessionCtx = ctx;
	}

	public void ejbCreate() throws CreateException {
	
	}

	public void ejbActivate() {}

	public void ejbPassivate() {}


  public void ejbRemove() {}
  
	/**
	 * Null, empty and whitespace-only strings are all invalid; for example "  " trims to length 0
	 * and returns false.
	 */
	private boolean isValidString(String str){
		if(str != null && str.trim().length() > 0)
			return true;
		else 
			return false;
	}

	/**
	 * <p>Get the local home interface for the underlying schedule facade</p>
	 * 
	 * <p>This helper routine will perform the JNDI lookup once and then
	 * cache the value for later use.</p>
	 * 
	 * @return the schedule facade's local home value.
	 * 
	 * @throws CommandException If the facade is not found.
	 */
	private IICSchedulerLocalHome getSchedulerFacadeHome() throws CommandException
	{
		InitialContext initContext = null;
		
		// The home is cached on this bean instance after the first successful lookup. A failed
		// lookup leaves the field null, so the next call tries JNDI again.
		if(schedulerHome == null){
			try{
				initContext = new InitialContext();
				schedulerHome = (IICSchedulerLocalHome) initContext.
					lookup("java:comp/env/ejb/IICScheduler");
			}catch(NamingException ne){
				logger.log(Level.SEVERE, "CDISC0010E",ne.toString());
				String str = MessageHelper.getFormattedMessage(
					MessageHelper.serverSideFacade, "CDIIC103", new String[] {"java:comp/env/ejb/IICScheduler"});
				throw new CommandExtendException(ne.getMessage(), "CDIIC103", str, ne);
			}
		}
		return schedulerHome;
	}
	private LoggerFacadeLocalHome getLoggerFacadeHome() throws CommandException{
		InitialContext initContext = null;
		// The same caching rule as the scheduler home applies: one successful lookup per instance,
		// with a retry after a failure.
		if(loggerHome == null){
			try {
				initContext = new InitialContext();
				loggerHome = (LoggerFacadeLocalHome) initContext.
					lookup("java:comp/env/ejb/LoggerFacade");
			} catch (NamingException e) {
				logger.log(Level.SEVERE, "CDISC0011E", e.toString());
				String str = MessageHelper.getFormattedMessage(
					MessageHelper.serverSideFacade, "CDIIC103", new String[] {"java:comp/env/ejb/LoggerFacade"});
				throw new CommandExtendException(e.getMessage(), "CDIIC103", str, e);
			}
		}
		return loggerHome;
	}
	private void logError(String aMethodName, String aDescription,
			Throwable aThrowable, Map<String, Serializable> variables)
	{
		// Errors go through the logger facade. If looking it up, creating it or logging through it
		// throws, the message falls back to the local logger, so a logging failure never reaches
		// the caller.
		try {
			LoggerFacadeLocalHome home = getLoggerFacadeHome();
			LoggerFacadeLocal lf = home.create();
			lf.logError(thisClass, "n/a", aMethodName, aDescription, aThrowable,variables);
			// The return skips the fallback, so a message is written to the local logger only when
			// the facade fails.
			return;
		} catch (Exception e1) {
				logger.log(Level.SEVERE, "CDISC0012E", new Object[]{
					aDescription, aMethodName, aThrowable.toString()});
		}
	}
	private void log(String aMethodName, String aDescription,
			Map<String, Serializable> variables)
	{
		// Debug messages take the same path, facade first with the local logger as fallback, and a
		// failure here is also swallowed.
		try {
			LoggerFacadeLocalHome home = getLoggerFacadeHome();
			LoggerFacadeLocal lf = home.create();
			lf.logDebug(thisClass, "n/a", aMethodName, aDescription, null,variables);
			return;
		} catch (Exception e1) {
				logger.log(Level.SEVERE, "CDISC0012E", 
					new Object[]{aDescription, aMethodName});
		}
	}
	
	/**
	 * Failures are reported through logError and then rethrown wrapped as CommandExtendException.
	 * Each catch uses its own message code.
	 */
	private Connection getDbConnection() throws CommandException {
		Connection conn = null;
		final String methodName="getDbConnection()";
		
		try	{
			String dataSourceName = dbJNDIName;
			//Database connection
			conn = JndiServiceFactory.getSingleton().getTargetDatasource(dataSourceName);
		}
		catch(ServiceNotFoundException sne) {
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC106", new String[]{"java:comp/env/jdbcDataSource"});
			logError(methodName, str, sne, null);
			sne.printStackTrace(System.out);
			throw new CommandExtendException(sne.getMessage(), "CDIIC106", str, sne);
		}
		catch (SQLException sqle)	{
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC107", null);
			logError(methodName, str, sqle, null);
			sqle.printStackTrace(System.out);
			throw new CommandExtendException(sqle.getMessage(), "CDIIC107", str, sqle);
		}
		return conn;
	}
	private Collection getListResults(DBListQueryCommand command, Connection conn) throws CommandException {
		// The command runs on the caller's connection; closing it is left to the caller.
		command.setConnection(conn);
		command.execute();
		return command.getResultAsCollection();
	}
	
	
	/**
	 * Get a list of all available Scheduled Tasks.
	 * @return Collection Scheduled Task Information List
	 * @throws CommandException
	 * @ejb.interface-method
	 */
	public Collection<ScheduledTaskInfo> findAllTasks() throws CommandException {

		//get Schedule DE List command
		ScheduleListCommand listCommand = new ScheduleListCommand();
		//get Schedule Messaging properties DE List command
		ScheduleMsgPropertiesListCommand listCommandOne = new ScheduleMsgPropertiesListCommand();

		//Get db connection
		Connection conn = getDbConnection();
		ArrayList<ScheduledTaskInfo> coll = null;

		final String methodName="findAllTasks()";
		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC100", null);
			log(methodName,str,null);
		}

		try	{
			//retrieve all the tasks
			listCommand.findAllTasks();
			//get Scheduled task info list
			coll = (ArrayList)getListResults(listCommand, conn);
			//get Scheduled task properties list
			for(ScheduledTaskInfo taskInfo : coll){
				// The same properties command is reused for every task in the loop, re-queried by
				// each task's schedule ID.
				listCommandOne.findByTaskID(taskInfo.getScheduleID());
				getListResults(listCommandOne, conn);
				//Add Header Properties
				try	{
					taskInfo.setMsgHeaderProperties(listCommandOne.getMsgHeaderProperties());
				} catch(java.lang.Exception e) {} //Ignore if properties are not available
				//Add Data Properties
				try	{
					taskInfo.setDataProperties(listCommandOne.getDataProperties());
				} catch(java.lang.Exception e) {} //Ignore if properties are not available
			}
		}
		catch (CommandException e)	//catch exception and log error if there is any and re-throw the exception
		{
			// Only the local logger is used here; the other finders also report through logError.
			logger.log(Level.SEVERE, "CDISC0013E", e.toString());
			e.printStackTrace(System.out);
			throw e;
		}
		finally	{
			//Close db connection before exiting
			JndiServiceFactory.getSingleton().closeConnection(conn);
		}
		
		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName,str,null);
		}
		return coll;
	}
	
	/**
	 * Get a list of the available Scheduled Tasks for a given category string.
	 * @param category The task's category.
	 * @return Collection Scheduled Task Information List
	 * @throws CommandException
	 * @ejb.interface-method
	 */
	public Collection<ScheduledTaskInfo> findTasksByCategory(String category) throws CommandException {

		//get Schedule DE List command
		ScheduleListCommand listCommand = new ScheduleListCommand();
		//get Schedule Messaging properties DE List command
		ScheduleMsgPropertiesListCommand listCommandOne = new ScheduleMsgPropertiesListCommand();

		//Get db connection
		Connection conn = getDbConnection();
		ArrayList<ScheduledTaskInfo> coll = null;

		final String methodName="findTasksByCategory(String category)";
		if(SMLogger.isDebugEnabled(thisClass)){
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC100", null);
			log(methodName,str,variables);
		}

		try	{
			//retrieve the tasks of the category
			listCommand.findByCategory(category);
			//get Scheduled task info list
			coll = (ArrayList)getListResults(listCommand, conn);
			//get Scheduled task properties list
			for(ScheduledTaskInfo taskInfo : coll){
				listCommandOne.findByTaskID(taskInfo.getScheduleID());
				getListResults(listCommandOne, conn);
				//Add Header Properties
				try	{
					taskInfo.setMsgHeaderProperties(listCommandOne.getMsgHeaderProperties());
				} catch(java.lang.Exception e) {} //Ignore if properties are not available
				//Add Data Properties
				try	{
					taskInfo.setDataProperties(listCommandOne.getDataProperties());
				} catch(java.lang.Exception e) {} //Ignore if properties are not available
			}
		}
		catch (CommandException e)	//catch exception and log error if there is any and re-throw the exception
		{
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC102", null);
			logError(methodName,str,e,variables);
			logger.log(Level.SEVERE, "CDISC0014E", e.toString());
			e.printStackTrace(System.out);
			throw e;
		}
		finally	{
			//Close db connection before exiting
			JndiServiceFactory.getSingleton().closeConnection(conn);
		}
		
		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName,str,null);
		}
		return coll;
	}
	
	/**
	 * Get a list of the available Scheduled Tasks for a given category string and name.
	 * @param category The task's category
	 * @param name The task's name
	 * @return Collection Scheduled Task Information List
	 * @throws CommandException
	 * @ejb.interface-method
	 */
	public Collection<ScheduledTaskInfo> findTasksByCategoryAndName(String category, String name) throws CommandException {

		//get Schedule DE List command
		ScheduleListCommand listCommand = new ScheduleListCommand();
		//get Schedule Messaging properties DE List command
		ScheduleMsgPropertiesListCommand listCommandOne = new ScheduleMsgPropertiesListCommand();

		//Get db connection
		Connection conn = getDbConnection();
		ArrayList<ScheduledTaskInfo> coll = null;

		final String methodName="findTasksByCategoryAndName(String category,String name)";
		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC100", null);
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			variables.put("name",name);
			log(methodName,str,variables);
		}

		try	{
				//retrieve the tasks of the category and name
				listCommand.findByCategoryAndName(category, name);
				//get Scheduled task info list
				coll = (ArrayList)getListResults(listCommand, conn);
				//get Scheduled task properties list
				for(ScheduledTaskInfo taskInfo : coll){
					listCommandOne.findByTaskID(taskInfo.getScheduleID());
					getListResults(listCommandOne, conn);
					//Add Header Properties
					try	{
						taskInfo.setMsgHeaderProperties(listCommandOne.getMsgHeaderProperties());
					} catch(java.lang.Exception e) {} //Ignore if properties are not available
					//Add Data Properties
					try	{
						taskInfo.setDataProperties(listCommandOne.getDataProperties());
					} catch(java.lang.Exception e) {} //Ignore if properties are not available
			}
		}
		catch (CommandException e)	//catch exception and log error if there is any and re-throw the exception
		{
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			variables.put("name",name);
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC102", null);
			logError(methodName,str,e,variables);
			logger.log(Level.SEVERE, "CDISC0015E", e.toString());
			e.printStackTrace(System.out);
			throw e;
		}
		finally
		{
			//Close db connection before exiting
			JndiServiceFactory.getSingleton().closeConnection(conn);
		}
		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName,str,null);
		}
		return coll;
	}
	
	/**
	 * Get the Scheduled Tasks whose property of the given name has the given value
	 * within a category. Only the first matching task ID is used.
	 * @param category The task's category
	 * @param name The property name
	 * @param value The property value
	 * @return Collection Scheduled Task Information List, or null if no task matches
	 * @throws CommandException
	 * @ejb.interface-method
	 */
	public Collection<ScheduledTaskInfo> findTasksByPropertyNameValue(String category, String name, String value) throws CommandException {

		//get Schedule DE List command
		ScheduleListCommand listCommand = new ScheduleListCommand();
		//get Schedule Messaging properties DE List command
		ScheduleMsgPropertiesListCommand listCommandOne = new ScheduleMsgPropertiesListCommand();

		//Get db connection
		Connection conn = getDbConnection();
		// Stays null unless at least one schedule ID is found.
		ArrayList<ScheduledTaskInfo> coll = null;
		// Holds the first schedule ID returned by the property search.
		int id;
		final String methodName=" findTasksByPropertyNameValue(String name,String value)";
		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC100", null);
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("value",value);
			variables.put("name",name);
			variables.put("category",category);
			log(methodName,str,variables);
		}
		
		try	{
			//retrieve the task IDs matching the property
			listCommandOne.findByPropertyNameValueCategory(name, value, category);
			getListResults(listCommandOne, conn);
			// Only the first matching schedule ID is used, even if the property matches several
			// tasks. When none match, coll stays null and null is returned.
			if((listCommandOne.getScheduleIDs() != null) && (listCommandOne.getScheduleIDs().size() > 0)) {
				// The IDs must be Integer objects, or this cast throws ClassCastException.
				id = ((Integer)(listCommandOne.getScheduleIDs()).get(0)).intValue();
				//Now retrieve Scheduled Task by ID
				listCommand.findById(id);
				//get Scheduled task info list
				coll = (ArrayList)getListResults(listCommand, conn);
				//get Scheduled task properties list
				for(ScheduledTaskInfo taskInfo : coll){
					// A new command is made for each task here, whereas the other finders reuse
					// one command across the loop.
					listCommandOne = new ScheduleMsgPropertiesListCommand();
					listCommandOne.findByTaskID(taskInfo.getScheduleID());
					getListResults(listCommandOne, conn);
					//Add Header Properties
					try	{
						taskInfo.setMsgHeaderProperties(listCommandOne.getMsgHeaderProperties());
					} catch(java.lang.Exception e) {} //Ignore if properties are not available
					//Add Data Properties
					try	{
						taskInfo.setDataProperties(listCommandOne.getDataProperties());
					} catch(java.lang.Exception e) {} //Ignore if properties are not available
				}
			}
		}
		catch (CommandException e)	//catch exception and log error if there is any and re-throw the exception
		{	
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("value",value);
			variables.put("name",name);
			variables.put("category",category);
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC102", null);
			logError(methodName,str,e,variables);
			logger.log(Level.SEVERE, "CDISC0016E", e.toString());
			e.printStackTrace(System.out);
			throw e;
		}
		finally
		{
			//Close db connection before exiting
			JndiServiceFactory.getSingleton().closeConnection(conn);
		}
		
		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName,str,null);
		}
		return coll;
	}
	
	/**
	 * Create the ScheduleTask Information.
	 * @param taskInfo The ScheduledTaskInfo to insert into the database.
	 * @throws Exception
	 * @ejb.interface-method
	 */
	public ScheduledTaskInfo createScheduledTask(ScheduledTaskInfo taskInfo) throws Exception {
		final String methodName="createScheduledTask(ScheduledTaskInfo taskInfo)";
		Connection conn = null;

		if(SMLogger.isDebugEnabled(thisClass))
		{
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("RequestType:","createScheduledTask");
			variables.put("taskInfo:",taskInfo.toString());
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC100", null);
			log(methodName,str,variables);
		}

		try	{
			// Taken inside the try so that a connection failure is logged by the catch below; conn
			// stays null in that case, hence the null check in finally.
			conn = getDbConnection();
			//insert ScheduledTask Info First
			ScheduleCreateCommand createCommand = new ScheduleCreateCommand();
	    createCommand.setTaskInfo(taskInfo);
	    createCommand.setConnection(conn);
	    createCommand.execute();
	    // The generated schedule ID is read back by looking the task up by category and name,
	    // taking the first match. The lookup runs on its own connection, not on conn.
	    ArrayList<ScheduledTaskInfo> listRslt = (ArrayList) findTasksByCategoryAndName(
	    		taskInfo.getCategory(),taskInfo.getName());
	    // When the lookup finds nothing, no properties are inserted and the returned taskInfo
	    // keeps whatever schedule ID it came in with.
	    if(listRslt.size() > 0)	{
				//Update TaskInfo bean with generated ID
				ScheduledTaskInfo taskInfoOne = listRslt.get(0);
				taskInfo.setScheduleID(taskInfoOne.getScheduleID());
				//insert ScheduledTask Properties
				ScheduleMsgPropertiesCreateCommand createCommandOne = new ScheduleMsgPropertiesCreateCommand();
				createCommandOne.setTaskInfo(taskInfo);
				createCommandOne.setConnection(conn);
				createCommandOne.execute();
	    }
		}
		catch(java.lang.Exception e)	{
			logger.log(Level.SEVERE, "CDISC0017E", e.toString());
			e.printStackTrace(System.out);
	    HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
	    variables.put("RequestType:","createScheduledTask");
	    variables.put("taskInfo:",taskInfo.toString());
			String str = MessageHelper.getFormattedMessage(
	      MessageHelper.serverSideFacade, "CDIIC102", null);
	    logError(methodName,str,e,variables);
			// The original exception is rethrown unchanged after logging, so callers see the cause
			// from the command or the lookup.
			throw e;
		}
		finally	{
			// Closed here on success or failure; the null check covers a failure in
			// getDbConnection.
			if(conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
		}
		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(
	      MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName,str,null);
		}
		return taskInfo;
	}// createScheduledTask

	/**
	 * Delete the Scheduled task Information for a given Scheduled Task Category and Name.
	 * @param category The task's category
	 * @param name The task's name
	 * @throws Exception
	 * @ejb.interface-method
	 */
	public void deleteScheduleTaskInfo(String category, String name) throws Exception {

		final String methodName="deleteScheduleTaskInfo(String category,String name)";
		Connection conn = null;
		if(SMLogger.isDebugEnabled(thisClass))
		{
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			variables.put("name",name);
			String str = MessageHelper.getFormattedMessage(
	      MessageHelper.serverSideFacade, "CDIIC100", null);
			log(methodName,str,variables);
		}
		try	{
			ScheduledTaskInfo taskInfo = null;
			// The lookup runs before the delete so that the schedule ID can still be read from the
			// row that is about to be removed.
			ArrayList<ScheduledTaskInfo> listRslt = (ArrayList) findTasksByCategoryAndName(category, name);
			if(listRslt.size() > 0)	{
				//Retrieve taskInfo bean generated ID
				taskInfo = listRslt.get(0);
			} 
			else {
				// With no stored row, only category and name are set, so the delete command has
				// just those fields to match on.
				taskInfo = new ScheduledTaskInfo();
				taskInfo.setCategory(category);
				taskInfo.setName(name);
			}
			// The connection is opened only after the lookup, which uses its own connection.
			conn = getDbConnection();
			//Delete the Scheduled Task first
			ScheduleDeleteCommand deleteCommand = new ScheduleDeleteCommand();
			deleteCommand.setTaskInfo(taskInfo);
			deleteCommand.setConnection(conn);
			deleteCommand.execute();
			// Properties are deleted only for a non-negative schedule ID; the task row itself has
			// already been deleted above whatever the ID is.
			if(taskInfo.getScheduleID().intValue() >= 0){
				//Delete the scheduled task properties
				ScheduleMsgPropertiesDeleteCommand deleteCommandOne = new ScheduleMsgPropertiesDeleteCommand();
				deleteCommandOne.setTaskId(taskInfo.getScheduleID());
				deleteCommandOne.setConnection(conn);
				deleteCommandOne.execute();
			}
		} catch (Exception e) {
			logger.log(Level.SEVERE, "CDISC0018E", e.toString());
			e.printStackTrace(System.out);
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			variables.put("name",name);
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC102", null);
			logError(methodName,str,e,variables);
			// Any failure, including one from the lookup, is logged with category and name before
			// it is rethrown.
			throw e;
		} finally {
			if(conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
		}
		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName,str,null);
		}
	}

	/**
	 * Delete the Scheduled task Information for a given Scheduled Task ID.
	 * @param taskid The task's ID
	 * @throws Exception
	 * @ejb.interface-method
	 */
	public void deleteScheduleTaskInfoByID(int taskid) throws Exception {

		final String methodName="deleteScheduleTaskInfoByID(int taskid)";
		Connection conn = null;
		if(SMLogger.isDebugEnabled(thisClass)){
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("taskID",taskid);
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC100", null);
			log(methodName,str,variables);
		}

		try {
			// A negative ID does nothing: no connection is opened, so conn stays null and the
			// finally block has nothing to close.
			if(taskid >= 0){
				conn = getDbConnection();
				//Delete the Scheduled Task first
				ScheduleDeleteCommand deleteCommand = new ScheduleDeleteCommand();
				// The task row is deleted before its properties, in the same order as
				// deleteScheduleTaskInfo.
				deleteCommand.setDeleteByTaskId(taskid);
				deleteCommand.setConnection(conn);
				deleteCommand.execute();
				
				//Delete the scheduled task properties
				ScheduleMsgPropertiesDeleteCommand deleteCommandOne = new ScheduleMsgPropertiesDeleteCommand();
				deleteCommandOne.setTaskId(taskid);
				deleteCommandOne.setConnection(conn);
				deleteCommandOne.execute();
			}
		} catch (Exception e) {
			logger.log(Level.SEVERE, "CDISC0019E", e.toString());
			e.printStackTrace(System.out);
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("taskID",taskid);
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC102", null);
			logError(methodName,str,e,variables);
			throw e;
		} finally {
			if(conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
		}
		
		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName,str,null);
		}
	}
	
	/**
	 * Update the Scheduled Task Information.
	 * @param taskInfo The ScheduledTaskInfo to update in the database.
	 * @throws Exception
	 * @ejb.interface-method
	 */
	public void updateScheduleTaskInfo(ScheduledTaskInfo taskInfo) throws Exception {

		final String methodName="updateScheduleTaskInfo(ScheduledTaskInfo taskInfo)";
		Connection conn = null;
		if(SMLogger.isDebugEnabled(thisClass)){
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("taskInfo:",taskInfo.toString());
			String str = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "CDIIC100", null);
			log(methodName,str,variables);
		}
		try	{
			conn = getDbConnection();
			//Update the Scheduled Task first
			ScheduleUpdateCommand updateCommand = new ScheduleUpdateCommand();
			updateCommand.setTaskInfo(taskInfo);
			updateCommand.setConnection(conn);
			updateCommand.execute();
			// The lookup runs after the update so that it finds the row by the category and name
			// that were just written.
			ArrayList<ScheduledTaskInfo> listRslt = (ArrayList) findTasksByCategoryAndName(taskInfo.getCategory(),taskInfo.getName());
			// If the lookup finds no row, the task row is still updated but its properties are
			// left untouched.
			if(listRslt.size() > 0)	{
				//Retrieve taskInfo bean generated ID
				ScheduledTaskInfo taskInfoOne = listRslt.get(0);
				taskInfo.setScheduleID(taskInfoOne.getScheduleID());
				//Delete the scheduled task properties
				ScheduleMsgPropertiesDeleteCommand deleteCommandOne = new ScheduleMsgPropertiesDeleteCommand();
				deleteCommandOne.setTaskId(taskInfo.getScheduleID());
				deleteCommandOne.setConnection(conn);
				deleteCommandOne.execute();
				//insert ScheduledTask Properties
				ScheduleMsgPropertiesCreateCommand createCommandOne = new ScheduleMsgPropertiesCreateCommand();
				createCommandOne.setTaskInfo(taskInfo);
				createCommandOne.setConnection(conn);
				createCommandOne.execute();
	    }
		}
		catch(java.lang.Exception e)	{
			logger.log(Level.SEVERE, "CDISC0020E", e.toString());
			e.printStackTrace(System.out);
	    HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
	    variables.put("taskInfo:",taskInfo.toString());
			String str = MessageHelper.getFormattedMessage(
	      MessageHelper.serverSideFacade, "CDIIC102", null);
	    logError(methodName,str,e,variables);
			throw e;
		}
		finally
		{
			if(conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
		}
		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(
	      MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName,str,null);
		}
	}

  
	/**
	 * Register the specified task with the scheduler and store the
	 * scheduler's task id in its TaskInfo.
	 * 
	 * @param category Task Category.
	 * @param name Task Name.
	 * 
	 * @return A <code>TaskStatus</code> object, or null if no such task exists.
	 * 
	 * @throws Exception If scheduling of the task with the scheduler fails.
	 * 
	 * @ejb.interface-method
	 */
	public TaskStatus registerTaskWithScheduler(String category, String name) throws Exception {
		final String methodName="registerTaskWithScheduler(String category,String name)";
		TaskStatus taskStatus = null;
		Connection conn = null;
		if(SMLogger.isDebugEnabled(thisClass)){
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			variables.put("name",name);
			String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
			log(methodName,str,variables);
		}
		try {
			// Opened before the lookup and kept for the update below, which has to use this
			// connection.
			conn = getDbConnection();
			// findTasksByCategoryAndName opens and closes its own connection, so while it runs
			// this method holds two connections, conn and the finder's.
			ArrayList<ScheduledTaskInfo> listRslt = (ArrayList) findTasksByCategoryAndName(category,name);
			if(listRslt.size() > 0)	{
				//Retrieve taskInfo bean generated ID
				ScheduledTaskInfo taskInfo = listRslt.get(0);
				IICSchedulerLocalHome home = getSchedulerFacadeHome();
				IICSchedulerLocal facade = home.create();
				// Each call schedules the first matching task again, whatever scheduler ID the row
				// already holds.
				taskStatus = facade.scheduleTask(taskInfo);
				//Only these status codes store the scheduler's task id
				if((taskStatus.getStatus() == 5) || 
						(taskStatus.getStatus() == 1)){
					String taskID = taskStatus.getTaskId();
					taskInfo.setSchedulerID(taskID);
					//Store the scheduler id in the database
					ScheduleUpdateCommand updateCommand = new ScheduleUpdateCommand();
					updateCommand.setTaskInfo(taskInfo);
					updateCommand.setConnection(conn);
					updateCommand.execute();
				}
			}
		}
		catch (Exception e){
			logger.log(Level.SEVERE, "CDISC0021E", e.toString());
			e.printStackTrace(System.out);
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			variables.put("name",name);
			String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
			logError(methodName,str,e,variables);
			throw e;
		}
		finally {
			if(conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
		}

		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName,str,null);
		}		
		// Null when no task matches the category and name.
		return taskStatus;
	}
	
	/**
	 * Unregister a Scheduled Task with the Scheduler.
	 * 
	 * @param category Task Category.
	 * @param name Task Name.
	 * 
	 * @return A <code>TaskStatus</code> object, or null if the task does not
	 * exist or has not been registered with the Scheduler.
	 * 
	 * @throws Exception If cancelling the task or updating the database fails.
	 * 
	 * @ejb.interface-method
	 */
	public TaskStatus unregisterTaskWithScheduler(String category, String name) throws Exception {
		final String methodName="unregisterTaskWithScheduler(String category,String name)";
		TaskStatus taskStatus = null;
		Connection conn = null;
		if(SMLogger.isDebugEnabled(thisClass)){
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			variables.put("name",name);
			String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
			log(methodName,str,variables);
		}
		try {
			conn = getDbConnection();
			ArrayList<ScheduledTaskInfo> listRslt = (ArrayList) findTasksByCategoryAndName(category,name);
			if(listRslt.size() > 0)	{
				//Retrieve taskInfo bean generated ID
				ScheduledTaskInfo taskInfo = listRslt.get(0);
				// Tasks that have never been registered, or that were already unregistered, are
				// skipped, and null is returned.
				if(isValidString(taskInfo.getSchedulerID())) {
					IICSchedulerLocalHome home = getSchedulerFacadeHome();
					IICSchedulerLocal facade = home.create();
					// The Scheduler is cancelled before the row is updated; if the update throws,
					// the exception propagates and the row still holds the old scheduler ID.
					taskStatus = facade.cancelScheduledTask(taskInfo.getSchedulerID());
					
					// An empty scheduler ID marks the task as unregistered: isValidString rejects
					// it, so getTaskStatus and a second unregister skip the Scheduler for this
					// task.
					taskInfo.setSchedulerID(new String());
					//Remove scheduler id from database
					ScheduleUpdateCommand updateCommand = new ScheduleUpdateCommand();
					updateCommand.setTaskInfo(taskInfo);
					updateCommand.setConnection(conn);
					updateCommand.execute();
				}
			}
		}
		catch (Exception e){
			logger.log(Level.SEVERE, "CDISC0022E", e.toString());
			e.printStackTrace(System.out);
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			variables.put("name",name);
			String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
			logError(methodName,str,e,variables);
			throw e;
		}
		finally {
			if(conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
		}

		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName,str,null);
		}
		return taskStatus;
	}

	/**
	 * Get the <code>Scheduler TaskStatus</code> information for the specified task.
	 * 
	 * @param category Task Category.
	 * @param name Task Name.
	 * 
	 * @return A <code>TaskStatus</code> object, or null if the task does not
	 * exist or has not been registered with the Scheduler.
	 * 
	 * @throws Exception If the status lookup fails.
	 * 
	 * @ejb.interface-method
	 */
	public TaskStatus getTaskStatus(String category, String name) throws Exception {
		final String methodName="getTaskStatus(String category,String name)";
		TaskStatus taskStatus = null;
		Connection conn = null;
		if(SMLogger.isDebugEnabled(thisClass)){
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			variables.put("name",name);
			String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
			log(methodName,str,variables);
		}
		try {
			conn = getDbConnection();
			ArrayList<ScheduledTaskInfo> listRslt = (ArrayList) findTasksByCategoryAndName(category,name);
			if(listRslt.size() > 0)	{
				//Retrieve taskInfo bean generated ID
				ScheduledTaskInfo taskInfo = listRslt.get(0);
				// Without a stored scheduler ID the Scheduler is not queried and null is returned.
				if(isValidString(taskInfo.getSchedulerID())) {
					IICSchedulerLocalHome home = getSchedulerFacadeHome();
					IICSchedulerLocal facade = home.create();
					taskStatus = facade.getTaskStatus(taskInfo.getSchedulerID());
				}
			}
			}
		catch (Exception e){
			logger.log(Level.SEVERE, "CDISC0023E", e.toString());
			e.printStackTrace(System.out);
			HashMap<String,Serializable> variables = new HashMap<String,Serializable>();
			variables.put("category",category);
			variables.put("name",name);
			String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
			logError(methodName,str,e,variables);
			throw e;
		}
		finally {
			if(conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
		}

		if(SMLogger.isDebugEnabled(thisClass)){
			String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName,str,null);
		}
		return taskStatus;
	}

}
