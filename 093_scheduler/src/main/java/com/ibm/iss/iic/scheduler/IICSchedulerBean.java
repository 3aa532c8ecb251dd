/*
 * Session bean that turns a ScheduledTaskInfo into a WebSphere MessageTaskInfo and hands it to the
 * scheduler found under the JNDI name IICScheduler. It also cancels tasks and reads their status
 * by task ID. scheduleTask first checks the dates and state of the value object. It then asks the
 * scheduler for an empty MessageTaskInfo and fills it with the names stored under
 * java:comp/env/QCF and java:comp/env/Queue, the message data and headers, a start time, a repeat
 * count and a repeat interval, before creating the task. The naming context and both JNDI names
 * are cached in instance fields after the first successful lookup, and each failure is logged by
 * message key before it is thrown.
 */
package com.ibm.iss.iic.scheduler;

import com.ibm.exception.CommandException;
import com.ibm.exception.CommandExtendException;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;
import com.ibm.websphere.scheduler.MessageTaskInfo;
import com.ibm.websphere.scheduler.Scheduler;
import com.ibm.websphere.scheduler.TaskStatus;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class IICSchedulerBean implements SessionBean {

	static final long serialVersionUID = 3206093459760846163L;

	/**
	 * Log calls pass CDISC keys, not text; the keys are resolved in the resource bundle named by
	 * SchedulerAppEJBLogging.
	 */
	private static final Logger logger = Logger.getLogger(IICSchedulerBean.class.getCanonicalName(),
			SchedulerAppEJBLogging.RESOURCE_BUNDLE);

	private SessionContext mySessionCtx;

	/**
	 * Created lazily by getInitialContext and reused for scheduler lookups; it stays null if
	 * construction failed, so the next call tries again.
	 */
	private InitialContext initContext = null;

	/**
	 * Cached result of the java:comp/env/QCF lookup; null means not found yet, so a failed lookup
	 * is retried on the next call.
	 */
	private String qCFJndiName = null;

	private String queueJndiName = null;

	public SessionContext getSessionContext() {
		return mySessionCtx;
	}

	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	public void ejbCreate() throws CreateException {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	/**
	 * Returns null instead of throwing when the context cannot be built; getScheduler's catch-all
	 * turns the resulting failure into a CommandExtendException.
	 */
	private InitialContext getInitialContext() {
		if (this.initContext == null) {
			try {
				this.initContext = new InitialContext();
			} catch (Exception e1) {
				logger.log(Level.SEVERE, SchedulerAppEJBLogging.GET_INITIAL_CONTEXT_ERROR, e1.toString());
			}
		}
		return this.initContext;
	}

	/**
	 * Uses a short-lived context of its own, closed in the finally block, rather than the cached
	 * one; only the first successful call does a lookup.
	 */
	private String getQCFJndiName() throws CommandException {

		InitialContext initContext = null;
		if (this.qCFJndiName == null) {
			try {
				initContext = new InitialContext();
				this.qCFJndiName = (String) initContext.lookup("java:comp/env/QCF");
			} catch (NamingException ne) {
				logger.log(Level.SEVERE, SchedulerAppEJBLogging.GET_QCF_ERROR, ne.toString());
				String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade,
						"CDIIC103", new String[] { "java:comp/env/QCF" });
				// The NamingException is kept as the cause, and CDIIC103 is formatted with the
				// JNDI name that failed.
				throw new CommandExtendException(ne.getMessage(), "CDIIC103", str, ne);
			} finally {
				if (initContext != null) {
					try {
						initContext.close();
					} catch (NamingException e) {
						// nothing further to release
					}
				}
			}
		}

		return this.qCFJndiName;

	}

	private String getQueueJndiName() throws CommandException {

		InitialContext initContext = null;

		if (this.queueJndiName == null) {
			try {
				initContext = new InitialContext();
				this.queueJndiName = (String) initContext.lookup("java:comp/env/Queue");
			} catch (NamingException ne) {
				logger.log(Level.SEVERE, SchedulerAppEJBLogging.GET_QUEUE_ERROR, ne.toString());
				String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade,
						"CDIIC103", new String[] { "java:comp/env/Queue" });
				throw new CommandExtendException(ne.getMessage(), "CDIIC103", str, ne);

			} finally {
				if (initContext != null) {
					try {
						initContext.close();
					} catch (NamingException e) {
						// nothing further to release
					}
				}
			}
		}
		return this.queueJndiName;
	}

	/**
	 * Looks the scheduler up on every call, with no caching. Any exception, including one caused
	 * by a null context or a failed narrow to Scheduler, becomes a CommandExtendException with
	 * code CDIIC103.
	 */
	private Scheduler getScheduler() throws CommandException {
		Scheduler scheduler = null;

		try {
			Object objRef = getInitialContext().lookup("IICScheduler");
			scheduler = (Scheduler) PortableRemoteObject.narrow(objRef, Scheduler.class);
		} catch (Exception e1) {
			logger.log(Level.SEVERE, SchedulerAppEJBLogging.GET_SCHEDULE_ERROR, e1.toString());

			String str = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade,
					"CDIIC103", new String[] { "IICScheduler" });
			throw new CommandExtendException(e1.getMessage(), "CDIIC103", str, e1);

		}

		return scheduler;
	}
	
	/**
	 * Scheduler failures are logged and rethrown unchecked, keeping the original cause.
	 */
	private MessageTaskInfo getMessageTaskInformation() {

		MessageTaskInfo taskInfo = null;
		try {
			taskInfo = (MessageTaskInfo) this.getScheduler().createTaskInfo(MessageTaskInfo.class);
		} catch (Exception e1) {
			logger.log(Level.SEVERE, SchedulerAppEJBLogging.GET_MESSAGE_TASK_INFO_ERROR, e1.toString());
			throw new IllegalStateException(e1.toString(), e1);
		}

		return taskInfo;
	}
	
	/**
	 * Counts the interval steps between the two dates. Fixed-length spans divide the millisecond
	 * difference and round down: a 5-minute window with minuteInterval and length 1 gives 300000 /
	 * 60000 = 5. Month and year spans step a calendar forward until it reaches the end, so they
	 * round up: from 1 Jan to 15 Mar by one month the steps are Feb 1, Mar 1 and Apr 1, giving 3.
	 * An unknown span or equal dates give 0.
	 */
	private int calculateNumberOfRepeats(Date startDate, Date endDate, String intervalSpan, int intervalLength) {
		long cnt = 0;
		long startL = startDate.getTime();
		long endL = endDate.getTime();
		long differenceL = endL - startL;

		if (intervalSpan.equals(ScheduledTaskInfo.secondsInterval)) {
			// The long literal keeps the divisor in long arithmetic; a zero intervalLength throws
			// ArithmeticException here and in the next three branches.
			cnt = (differenceL / (1000L * intervalLength));
		} else if (intervalSpan.equals(ScheduledTaskInfo.minuteInterval)) {
			cnt = (differenceL / (60L * 1000 * intervalLength));
		} else if (intervalSpan.equals(ScheduledTaskInfo.hoursInterval)) {
			cnt = (differenceL / (60L * 60 * 1000 * intervalLength));
		} else if (intervalSpan.equals(ScheduledTaskInfo.daysInterval)) {
			cnt = (differenceL / (24L * 60 * 60 * 1000 * intervalLength));
		} else if (intervalSpan.equals(ScheduledTaskInfo.monthsInterval)) {
			// GregorianCalendar.add clamps to the last day of the month, so stepping from 31 Jan
			// lands on the 28th or 29th, and later steps keep that day.
			Calendar clndr = new GregorianCalendar();
			clndr.setTime(startDate);

			while (clndr.getTimeInMillis() < endDate.getTime()) {
				clndr.add(Calendar.MONTH, intervalLength);
				cnt++;
			}
		} else if (intervalSpan.equals(ScheduledTaskInfo.yearsInterval)) {
			Calendar clndr = new GregorianCalendar();
			clndr.setTime(startDate);

			while (clndr.getTimeInMillis() < endDate.getTime()) {
				clndr.add(Calendar.YEAR, intervalLength);
				cnt++;
			}
		}

		// intValue keeps only the low 32 bits, so a count beyond the int range does not survive
		// the conversion.
		Long longV = new Long(cnt);

		return longV.intValue();
	}
	
	/**
	 * Both checks run before any scheduler call, so invalid input fails with a plain Exception and
	 * nothing is created; an end date equal to the start date passes.
	 */
	private MessageTaskInfo getTaskInformation(ScheduledTaskInfo taskInfoVO) throws Exception {

		MessageTaskInfo taskInfo = null;
		int repeatNum = 0;

		if (taskInfoVO.getEndDate().before(taskInfoVO.getStartDate())) {
			throw new Exception("Task named: " + taskInfoVO.getCategory() + ":" + taskInfoVO.getName()
					+ " has end date that preceeds start date.");

		}

		if (!taskInfoVO.getState().equals(ScheduledTaskInfo.readyState)) {
			throw new Exception("Task named: " + taskInfoVO.getCategory() + ":" + taskInfoVO.getName()
					+ " is not in ready state to execute.");
		}

		// The task name set next joins category and name with no separator, e.g. Process and
		// Point2 give ProcessPoint2.
		taskInfo = this.getMessageTaskInformation();

		// Valid inputs
		taskInfo.setName(taskInfoVO.getCategory() + taskInfoVO.getName());
		taskInfo.setConnectionFactoryJndiName(this.getQCFJndiName());
		taskInfo.setDestinationJndiName(this.getQueueJndiName());

		// Message data is set only when present and is otherwise left untouched.
		if (taskInfoVO.getDataProperties() != null) {
			taskInfo.setMessageData(taskInfoVO.getDataProperties());
		}

		// TaskCategory and TaskName are always added to the headers, replacing any same-named
		// entries the caller supplied.
		Map<String, Object> hm = null;
		if (taskInfoVO.getMsgHeaderProperties() != null) {
			hm = taskInfoVO.getMsgHeaderProperties();
		} else {
			hm = new HashMap<String, Object>();
		}
		hm.put("TaskCategory", taskInfoVO.getCategory());
		hm.put("TaskName", taskInfoVO.getName());
		taskInfo.setMessageHeaders(hm);

		taskInfo.setStartTime(taskInfoVO.getStartDate());

		// getIntervalMeasure supplies the unit (the intervalSpan parameter) and getIntervalSpan
		// the multiplier (intervalLength).
		repeatNum = this.calculateNumberOfRepeats(taskInfoVO.getStartDate(), taskInfoVO.getEndDate(),
				taskInfoVO.getIntervalMeasure(), taskInfoVO.getIntervalSpan());
		taskInfo.setNumberOfRepeats(repeatNum);

		// The interval string is the multiplier followed by the unit constant, e.g. 1 then
		// minuteInterval.
		taskInfo.setRepeatInterval(Integer.toString(taskInfoVO.getIntervalSpan()) + taskInfoVO.getIntervalMeasure());

		return taskInfo;
	}
	
	
	/**
	 * On any failure it logs category, name and exception text, then rethrows the same exception
	 * unchanged.
	 */
	public TaskStatus scheduleTask(ScheduledTaskInfo taskInfoVO) throws Exception {
		TaskStatus taskStatus = null;

		try {
			MessageTaskInfo taskInfo = this.getTaskInformation(taskInfoVO);

			taskStatus = this.getScheduler().create(taskInfo);

			logger.log(Level.INFO, SchedulerAppEJBLogging.TASK_ID_CREATED_INFO, taskStatus.getTaskId());

		} catch (Exception e1) {
			logger.log(Level.SEVERE, SchedulerAppEJBLogging.NOT_SCHEDULABLE_ERROR, new Object[] {
					taskInfoVO.getCategory(), taskInfoVO.getName(), e1.toString() });
			throw e1;
		}
		return taskStatus;

	}
	
	/**
	 * Logs the ID and resulting status; a failure is logged with the ID and rethrown.
	 */
	public TaskStatus cancelScheduledTask(String taskID) throws Exception {
		TaskStatus taskStatus = null;
		try {

			taskStatus = this.getScheduler().cancel(taskID, true);

			logger.log(Level.INFO, SchedulerAppEJBLogging.TASK_STATUS_INFO,
					new Object[] { taskID, taskStatus.getStatus() });
		} catch (Exception e1) {
			logger.log(Level.SEVERE, SchedulerAppEJBLogging.TASK_NOT_CANCELLABLE_ERROR, new Object[] { taskID,
					e1.toString() });
			throw e1;
		}
		return taskStatus;
	}
	
	public TaskStatus getTaskStatus(String taskID) throws Exception {

		TaskStatus taskStatus = null;

		try {

			taskStatus = this.getScheduler().getStatus(taskID);

			logger.log(Level.INFO, SchedulerAppEJBLogging.TASK_STATUS_INFO,
					new Object[] { taskID, taskStatus.getStatus() });
		} catch (Exception e1) {
			logger.log(Level.SEVERE, SchedulerAppEJBLogging.TASK_NOT_CANCELLABLE_ERROR, new Object[] { taskID,
					e1.toString() });

			throw e1;
		}

		return taskStatus;
	}

	/**
	 * Schedules a sample task that starts now and ends five minutes later at one-minute intervals.
	 * The end time is read after the start, so the difference is at least 300000 ms, which gives 5
	 * repeats. Exceptions are logged and swallowed, so callers never see a failure.
	 */
	@SuppressWarnings("unchecked")
	public void testSchedulerTask() {
		try {
			ScheduledTaskInfo taskInfoVO = new ScheduledTaskInfo();
			taskInfoVO.setCategory("Process");
			taskInfoVO.setState(ScheduledTaskInfo.readyState);
			taskInfoVO.setIntervalMeasure(ScheduledTaskInfo.minuteInterval);
			taskInfoVO.setIntervalSpan(1);
			taskInfoVO.setStartDate(new java.util.Date(System.currentTimeMillis()));
			taskInfoVO.setEndDate(new java.util.Date(System.currentTimeMillis() + (5 * 60 * 1000)));
			taskInfoVO.setName("ProcessPoint2");

			Map<String, Object> msgHeaderProperties = new HashMap<String, Object>();
			msgHeaderProperties.put("processPointName", "ProcessPoint2");
			msgHeaderProperties.put("typeMsg", "EAM");
			taskInfoVO.setMsgHeaderProperties(msgHeaderProperties);

			Map<String, Object> dataProperties = new HashMap<String, Object>();
			dataProperties.put("property1", "Hello World");
			dataProperties.put("property2", new Integer(35));
			dataProperties.put("property3", new Boolean(true));
			taskInfoVO.setDataProperties(dataProperties);

			this.scheduleTask(taskInfoVO);

		} catch (Exception e1) {
			logger.log(Level.SEVERE, SchedulerAppEJBLogging.TEST_SCHEDULE_TASK_ERROR, e1.toString());
		}
	}
}
