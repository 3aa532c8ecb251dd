/*
 * Stores a task's message properties in IICSCHED.SCHMSGPROP, one row per property. execute walks
 * the task's header map and then its data map. For each entry it fills the shared smp field with
 * the key, a type tag from getDataType, the value's text, a header or body marker and the task's
 * schedule id, then runs executeUpdate, whose parameters setInputParameters reads from smp.
 * ScheduleMsgPropertiesListCommand uses the same markers and type tags to turn the rows back into
 * typed values.
 */
package com.ibm.iss.iic.scheduler.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Set;

public class ScheduleMsgPropertiesCreateCommand extends DBUpdateCommand {

    static final long serialVersionUID = -6305358015723288074L;
    private static final String copyWriteStmt = "/** \n\t * (C)Copyright Example Vendor 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";
    private static String statement = "INSERT INTO IICSCHED.SCHMSGPROP (SCHEDTASKID,MSGTYPE,DATANAME,DATATYPE,DATAVALUE) VALUES (?, ?, ?, ?, ?) ";
	/**
	 * Must be set before execute. Its schedule id is written as SCHEDTASKID on every inserted row.
	 */
	private ScheduledTaskInfo taskInfo = null;
    /**
     * Holds the property being inserted. execute replaces it before each executeUpdate and
     * setInputParameters binds from it, so that order must hold.
     */
    private ScheduleMsgPropertyVO smp;
    
    /**
     * Written into MSGTYPE and compared by ScheduleMsgPropertiesListCommand to split rows back
     * into header and data maps. Changing either text breaks that match for rows already stored.
     */
    public static final String msgHeader = "MessageHeader";
    public static final String msgBody = "MessageBody";

    public ScheduleMsgPropertiesCreateCommand() {
        super();
        setStatement(statement);
    }

    protected void setInputParameters(CallableStatement preparedStatement) throws SQLException {
        try {
            // intValue() needs a non-null task id. Any failure while binding is rethrown as an
            // SQLException carrying only the message.
            preparedStatement.setInt(1, smp.getTaskID().intValue());
            preparedStatement.setString(2, smp.getMsgType());
            preparedStatement.setString(3, smp.getDataName());
            preparedStatement.setString(4, smp.getDataType());
            preparedStatement.setString(5, smp.getDataValue());
        } catch (Exception e) {
            e.printStackTrace(System.out);
            throw new SQLException(e.getMessage());
        }
    }
    
    /**
     * Inserts one row for each message header property and each data property of the task.
     */
    @Override
    public void execute() throws CommandException {
        
        // Loop through properties map
        Set<String> keys = (Set<String>) taskInfo.getMsgHeaderProperties().keySet();
        // Each header entry becomes its own insert, and an empty map inserts nothing. For example,
        // key "priority" with Integer 5 gives DATANAME "priority", DATATYPE "integer", DATAVALUE
        // "5" and MSGTYPE "MessageHeader".
        Iterator<String> iter = keys.iterator();
        while (iter.hasNext()) {
            String aKey = iter.next();
            Object obj = taskInfo.getMsgHeaderProperties().get(aKey);
            smp = new ScheduleMsgPropertyVO();
            smp.setDataName(aKey);
            smp.setDataType(getDataType(obj));
            // The value's toString() text is what gets stored, so each property value has to be
            // non-null.
            smp.setDataValue(obj.toString()); 
            smp.setMsgType(msgHeader);
            smp.setTaskID(taskInfo.getScheduleID());            
            executeUpdate();
        }
        
        // Loop through properties map
        keys = (Set<String>) taskInfo.getDataProperties().keySet();
        iter = keys.iterator();
        while (iter.hasNext()) {
            String aKey = iter.next();
            Object obj = taskInfo.getDataProperties().get(aKey);
            smp = new ScheduleMsgPropertyVO();
            smp.setDataName(aKey);
            smp.setDataType(getDataType(obj));
            smp.setDataValue(obj.toString());
            // Same steps as the header loop, but these rows are marked as body properties.
            smp.setMsgType(msgBody);
            smp.setTaskID(taskInfo.getScheduleID());            
            executeUpdate();
        }
    } //execute
    
    /**
     * Returns a type tag for the value's class. Any type not listed, such as a Date, is tagged
     * "string", so it is read back as its toString() text rather than as its original type.
     */
    private String getDataType(Object obj) {
        if (obj instanceof String)
            return "string";
        else if (obj instanceof Integer)
            return "integer";
        else if (obj instanceof Long)
            return "long";
        else if (obj instanceof Boolean)
            return "boolean";
        else if (obj instanceof Double)
            return "double";
        else if (obj instanceof Float)
            return "float";
        else if (obj instanceof Short)
            return "short";
        else if (obj instanceof Byte)
            return "byte";
        else
            return "string";
        
    }

    public static String getCopyWriteStmt() {
        return copyWriteStmt;
    }
	
	public ScheduledTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(ScheduledTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    private class ScheduleMsgPropertyVO {

        private Integer taskID;
        private String msgType;
        private String dataName;
        private String dataType;
        private String dataValue;
        
        public Integer getTaskID() {
            return taskID;
        }
        public void setTaskID(Integer taskID) {
            this.taskID = taskID;
        }
        public String getMsgType() {
            return msgType;
        }
        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }
        public String getDataName() {
            return dataName;
        }
        public void setDataName(String dataName) {
            this.dataName = dataName;
        }
        public String getDataType() {
            return dataType;
        }
        public void setDataType(String dataType) {
            this.dataType = dataType;
        }
        public String getDataValue() {
            return dataValue;
        }
        public void setDataValue(String dataValue) {
            this.dataValue = dataValue;
        }
    }


}
