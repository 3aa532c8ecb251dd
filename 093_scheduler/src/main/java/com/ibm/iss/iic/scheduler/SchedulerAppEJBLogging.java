package com.ibm.iss.iic.scheduler;

public final class SchedulerAppEJBLogging {

	public static final String COPYRIGHT = new StringBuffer().append("\n\nLicensed Materials - Property of Example Vendor\n\n")
			.append("Example Vendor Integrated Information Core PID 5724-Y59IB\n\n")
			.append("(C) Copyright Example Vendor Inc. 2011, All Rights Reserved\n\n")
			.append("US Government Users Restricted Rights - Use, duplication or\n").append("disclosure restricted by GSA ADP Schedule Contract with\n")
			.append("Example Vendor Inc.\n\n").toString();

	private static final long serialVersionUID = 1L;

	/**
	 * Passed to Logger.getLogger so that each key below is looked up in this bundle when a message
	 * is logged.
	 */
	public static final String RESOURCE_BUNDLE = "com.ibm.iss.iic.scheduler.log_SchedulerAppEJB";

	/**
	 * Messages for IICShedulerBean
	 * 
	 */

	public static final String GET_INITIAL_CONTEXT_ERROR = "CDISC0000E";

	public static final String GET_QCF_ERROR = "CDISC0001E";

	public static final String GET_QUEUE_ERROR = "CDISC0002E";

	public static final String GET_SCHEDULE_ERROR = "CDISC0003E";

	public static final String GET_MESSAGE_TASK_INFO_ERROR = "CDISC0004E";

	/**
	 * Logged at INFO with the new task ID as its single parameter.
	 */
	public static final String TASK_ID_CREATED_INFO = "CDISC0005I";

	/**
	 * Takes category, name and exception text as its three parameters, in that order.
	 */
	public static final String NOT_SCHEDULABLE_ERROR = "CDISC0006E";

	/**
	 * Takes two parameters, the task ID and then its status.
	 */
	public static final String TASK_STATUS_INFO = "CDISC0007I";

	/**
	 * Takes the task ID and the exception text as its two parameters.
	 */
	public static final String TASK_NOT_CANCELLABLE_ERROR = "CDISC0008E";

	public static final String TEST_SCHEDULE_TASK_ERROR = "CDISC0009E";
	
	public static final String GET_SCHEDULE_LOCAL_ERROR = "CDISC0010E";

	public static final String GET_LOGGER_FACADE_ERROR = "CDISC0011E";

	
	public static final String LOG_ERROR = "CDISC0012E";
	
	/**
	 * Messages for ScheduleInfoDaoFacadeLocal
	 * 
	 */

	public static final String FIND_ALL_TASK_ERROR = "CDISC0013E";

	public static final String FIND_TASK_BY_CATEGORY_ERROR = "CDISC0014E";

	public static final String FIND_TASK_BY_CATEGORY_AND_NAME_ERROR = "CDISC0015E";
	
	public static final String FIND_TASK_BY_PROPERTY_ERROR = "CDISC0016E";

	
	public static final String CREATE_SCHEDULE_ERROR = "CDISC0017E";

	public static final String DELETE_SCHEDULE_ERROR = "CDISC0018E";

	public static final String DELETE_SCHEDULE_BY_ID_ERROR = "CDISC0019E";

	public static final String UPDATE_SCHEDULE_ERROR = "CDISC0020E";

	public static final String REGISTER_SCHEDULE_ERROR = "CDISC0021E";

	public static final String UNREGISTER_SCHEDULE_ERROR = "CDISC0022E";

	public static final String GET_TASK_STATUS_ERROR = "CDISC0023E";

}
