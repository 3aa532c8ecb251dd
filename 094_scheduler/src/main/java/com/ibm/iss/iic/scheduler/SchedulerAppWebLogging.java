/*
 * Holds the constants shared by the scheduler web classes: a notice text, the resource bundle name
 * that both classes' loggers are created with, and message ids that Logger calls pass instead of
 * literal text. The bundle must define an entry for each id, or the log output shows the bare id.
 */
package com.ibm.iss.iic.scheduler;

/**
 * Scheduler Application logging Constants
 *
 */
public final class SchedulerAppWebLogging {
    /**
     * Copyright Notice
     */
    
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Contoso\n\nContoso Integrated Information Core " +
                                           "PID 5724-Y59IB\n\n(C) Copyright Contoso Corp. 2011, All Rights Reserved\n\n" +
                                           "US Government Users Restricted Rights - Use, duplication or\ndisclosure " +
                                           "restricted by GSA ADP Schedule Contract with\nContoso Corp.\n\n";

    private static final long serialVersionUID = 1L;
    
    /**
     * Resource bundle name
     */
    public static final String RESOURCE_BUNDLE = "com.ibm.iss.iic.scheduler.log_SchedulerAppWeb"; 
    
    /**
     * Message Ids
     */
    public static final String SCHEDULE_INFO_REQUESTER_INFO = "CDISC0050I";
    /**
     * Constants named _INFO carry ids ending in I, and constants named _ERROR carry ids ending in
     * E; the numbers run in sequence across the block.
     */
    public static final String SCHEDULE_GROUP_NAME_INFO = "CDISC0051I";
    public static final String GET_ALL_GROUPS_START_INFO = "CDISC0052I";
    public static final String GET_ALL_GROUPS_END_INFO = "CDISC0053I";
    
    /**
     * SchedulerHelper also prepends these error ids directly to the exception text it throws, so
     * changing an id changes the error text that clients receive.
     */
    public static final String SCHEDULE_HELPER_REQUEST_ERROR = "CDISC0054E";
    public static final String SCHEDULE_INFO_DAO_FACADE_ERROR = "CDISC0055E";
    public static final String SCHEDULE_HELPER_FIND_ALL_TASK_ERROR = "CDISC0056E";
    public static final String SCHEDULE_HELPER_FIND_ALL_TASK_BY_CATEGORY_ERROR = "CDISC0057E";
    public static final String SCHEDULE_HELPER_FIND_ALL_TASK_BY_CAT_NAME_ERROR = "CDISC0058E";
    public static final String SCHEDULE_HELPER_FIND_ALL_TASK_BY_CAT_PROP_ERROR = "CDISC0059E";
    public static final String SCHEDULE_HELPER_CREATE_TASK_ERROR = "CDISC0060E";
    public static final String SCHEDULE_HELPER_DELETE_TASK_ERROR = "CDISC0061E";
    public static final String SCHEDULE_HELPER_DELETE_TASK_BY_INFO_ERROR = "CDISC0062E";
    public static final String SCHEDULE_HELPER_UPDATE_TASK_ERROR = "CDISC0063E";
    public static final String SCHEDULE_HELPER_REGISTER_TASK_ERROR = "CDISC0064E";
    public static final String SCHEDULE_HELPER_UNREGISTER_TASK_ERROR = "CDISC0065E";
    public static final String SCHEDULE_HELPER_GET_STATUS_ERROR = "CDISC0066E";
}
