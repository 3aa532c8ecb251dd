/*
 * Reads stored message properties from IICSCHED.SCHMSGPROP and rebuilds typed values from them. A
 * find method sets the filter; during the query, initTarget creates the row list and extractRow
 * adds one value object per row. Afterwards, getDataProperties and getMsgHeaderProperties split
 * those rows by message type into name-to-value maps, converting each text value through
 * getDataValue by its stored type tag. getScheduleIDs lists the distinct task ids found.
 */
package com.ibm.iss.iic.scheduler.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ScheduleMsgPropertiesListCommand extends DBListQueryCommand {

    static final long serialVersionUID = -6305358015723288070L;
    private static final String copyWriteStmt = "/** \n\t * (C)Copyright Example Vendor 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";
    /**
     * Null until initTarget runs. extractRow and the map and id getters add to it or iterate over
     * it, so they rely on initTarget having run.
     */
    private Collection<ScheduleMsgPropertyVO> taskProperties = null;
    
	private static String tempQuery = "SELECT SCHEDTASKID, MSGTYPE, DATANAME, DATATYPE, DATAVALUE FROM IICSCHED.SCHMSGPROP ";
    /**
     * Each of these fields is rebuilt from scratch on every call to its getter, so each call
     * returns a new object.
     */
    private HashMap<String, Object> dataProperties = null;
	private HashMap<String, Object> msgHeaderProperties = null;
    private ArrayList<Integer> taskIDs = null;

	public ScheduleMsgPropertiesListCommand() {

		setStatement(tempQuery);
		setCursorType(ResultSet.TYPE_FORWARD_ONLY);
	}

	@Override
	public Collection getResultAsCollection() throws CommandException{
		return taskProperties;
	}
	
	public void initTarget() throws CommandException{
		taskProperties = new ArrayList<ScheduleMsgPropertyVO>();
	}

	/**
	 * Extracts a single result row
	 * @param resultSet the resultSet
	 * @exception com.ibm.exception.CommandException
	 * @exception java.sql.SQLException
	 */
	public void extractRow(ResultSet resultSet) throws CommandException,SQLException {

		ScheduleMsgPropertyVO taskProperty = new ScheduleMsgPropertyVO();
		// getInt yields 0 for a NULL SCHEDTASKID, and the int is boxed into the Integer field.
		taskProperty.setTaskID(resultSet.getInt("SCHEDTASKID"));
		taskProperty.setDataName(resultSet.getString("DATANAME"));
		taskProperty.setDataType(resultSet.getString("DATATYPE"));
        taskProperty.setDataValue(resultSet.getString("DATAVALUE"));
        taskProperty.setMsgType(resultSet.getString("MSGTYPE"));
		taskProperties.add(taskProperty);
        
	}

	
	private class BindByCategory implements DBCommand.BindWhereParameters {
		private Integer taskID;

		/**
		 * The SELECT text has no placeholders, so the task id is the only value and binds at index
		 * 1.
		 */
		public void setWhereParameters(CallableStatement preparedStatement)
			throws SQLException {
			preparedStatement.setInt(1,getTaskID().intValue());
		}

		public Integer getTaskID() {
			return taskID;
		}

		public void setTaskID(Integer taskID) {
			this.taskID = taskID;
		}
	}
	
	private class BindByNameValueCategory implements DBCommand.BindWhereParameters {
		private String name;
		private String value;
		private String category;

		/**
		 * Binds values in the order the WHERE clause uses them: DATANAME, then DATAVALUE, then the
		 * CATEGORY inside the subquery.
		 */
		public void setWhereParameters(CallableStatement preparedStatement)
			throws SQLException {
			preparedStatement.setString(1,getName());
			preparedStatement.setString(2,getValue());
			preparedStatement.setString(3,getCategory());
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;
		}
	}
    
	/**
	 * Sorting by MSGTYPE and then DATANAME keeps the task's header rows and body rows apart, each
	 * group sorted by name.
	 */
	public void findByTaskID(Integer taskID) {
		setWhereClause(" WHERE SCHEDTASKID = ? ");
		BindByCategory whereBnd = new BindByCategory();
		whereBnd.setTaskID(taskID);
		setBindWhere(whereBnd);	
		setOrderClause(" Order By MSGTYPE, DATANAME ");
    }
    
	/**
	 * Matches properties with this exact name and stored text value that belong to any task in the
	 * given category, so the result can span several tasks. The value must be passed in its stored
	 * text form, for example "5" for Integer 5.
	 */
	public void findByPropertyNameValueCategory(String name, String value, String category) {
		setWhereClause(" WHERE DATANAME = ? AND DATAVALUE = ? AND SCHEDTASKID IN (SELECT SCHEDTASKID FROM IICSCHED.SCHTASK WHERE CATEGORY = ?)");
		BindByNameValueCategory whereBnd = new BindByNameValueCategory();
		whereBnd.setName(name);
		whereBnd.setValue(value);
		whereBnd.setCategory(category);
		setBindWhere(whereBnd);	
    }

    public static String getCopyWriteStmt() {
        return copyWriteStmt;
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
    
    // Converts a stored value back to the object type named by the stored data type.
    private Object getDataValue(String type, String value) {
        // A null or "string" tag returns the text unchanged, and so does an unknown tag. Numeric
        // tags parse the text: ("integer", "42") gives Integer 42, and text that does not parse
        // throws NumberFormatException. The "boolean" tag gives true only for "true" in any letter
        // case, so "yes" becomes false.
        if (type == null || type.equals("string"))
            return value;
        else if (type.equalsIgnoreCase("integer"))
            return Integer.valueOf(value);
        else if (type.equalsIgnoreCase("long"))
            return Long.valueOf(value);
        else if (type.equalsIgnoreCase("boolean"))
            return Boolean.valueOf(value);
        else if (type.equalsIgnoreCase("double"))
            return Double.valueOf(value);
        else if (type.equalsIgnoreCase("float"))
            return Float.valueOf(value);
        else if (type.equalsIgnoreCase("short"))
            return Short.valueOf(value);
        else if (type.equalsIgnoreCase("byte"))
            return Byte.valueOf(value);
        else
            return value;     
    }

    /**
     * Keeps only body rows. Rows from several tasks share one map, and a repeated DATANAME keeps
     * the value of the later row. A row with a null MSGTYPE makes the loop throw.
     */
    public HashMap<String, Object> getDataProperties() {
        dataProperties = new HashMap<String, Object>();
        for (ScheduleMsgPropertyVO smp: taskProperties) {
            if (smp.getMsgType().equals(ScheduleMsgPropertiesCreateCommand.msgBody))
                dataProperties.put(smp.getDataName(), getDataValue(smp.getDataType(), smp.getDataValue()));
        }
        return dataProperties;
    }
	/**
	 * Same filtering and conversion as getDataProperties, but for header rows.
	 */
	public HashMap<String, Object> getMsgHeaderProperties() {
        msgHeaderProperties = new HashMap<String, Object>();
        for (ScheduleMsgPropertyVO smp: taskProperties) {
            if (smp.getMsgType().equals(ScheduleMsgPropertiesCreateCommand.msgHeader))
                msgHeaderProperties.put(smp.getDataName(), getDataValue(smp.getDataType(), smp.getDataValue()));
        }
        return msgHeaderProperties;
    }
    
    /**
     * Lists each task id once, in the order it first appears among the rows. After findByTaskID
     * this is a single id, or an empty list when no rows matched.
     */
    public ArrayList<Integer> getScheduleIDs() {
        taskIDs = new ArrayList<Integer>();
        for (ScheduleMsgPropertyVO smp: taskProperties) {
            if (!taskIDs.contains(smp.getTaskID()))
                    taskIDs.add(smp.getTaskID());
        }
        return taskIDs;
    }
}
