/*
 * Stores and queries model-management process records, the text files attached to each process,
 * and archive files kept per XML base, using three relational tables reached through a
 * container-injected DataSource. Each method that touches the database borrows a connection, runs
 * a single SQL statement on it, wraps any SQLException in a ModelManagementException, and releases
 * everything through closeConnection in a finally block. Process and file rows are keyed by the
 * generated process name that createProcess returns, and the other process and file methods take
 * that name back; archive rows are keyed by XML base instead. A process counts as active while its
 * end date is null, which completeProcess ends by setting it, and the step and step-state strings
 * written by createProcess and updateProcessState decide which rows the selection and
 * running-check queries return.
 */
package com.ibm.iss.iic.model.management.jdbc;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.dto.FileType;
import com.ibm.iss.iic.model.management.dto.ProcessInstance;
import com.ibm.iss.iic.model.management.dto.ProcessType;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.iss.iic.model.management.ejb.internal.ProcessDataAccess;
import com.ibm.iss.iic.model.management.internal.helpers.RDFHelper;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;

import java.io.Reader;
import java.io.StringReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.sql.DataSource;

/**
 *
 * Class to interact with model management repository
 */
@Stateless
public class ProcessDataAccessImpl implements ProcessDataAccess {

   public static final String COPYRIGHT = "\n" +
         "\nLicensed Materials - Property of Example Vendor" +
         "\n" +
         "\nExample Vendor Integrated Information Core PID 5724-Y59" +
         "\n" +
         "\n(C) Copyright Example Vendor 2011, All Rights Reserved" +
         "\n" +
         "\nUS Government Users Restricted Rights - Use, duplication or" +
         "\ndisclosure restricted by GSA ADP Schedule Contract with" +
         "\nExample Vendor." +
         "\n" +
         "\n";


   /**
    * Fully qualified class name, used both as the logger name and as the source class passed to
    * every entering, exiting and logp call, so all trace records of this bean carry the same class
    * tag.
    */
   private static String CLASSNAME = ProcessDataAccessImpl.class.getName();


   /**
    * Logger bound to the model-management message bundle, so strings passed as messages are first
    * looked up as keys in that bundle; SQLException texts passed to logp are normally not keys and
    * then appear literally.
    */
   private static Logger logger =
                            Logger.getLogger(CLASSNAME,
                                  ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);


   /**
    * Schema-qualified table holding files attached to a process; a row is found by process name
    * together with the ordinal of its FileType, as in READ_FILE and DELETE_FILE.
    */
   private final static String FILE_TABLE_NAME = "IIC" +
         ".CDI_MM_FILE";

   /**
    * Schema-qualified table with one row per process, matched in every WHERE clause by
    * PROCESS_NAME; all process statements below and populateProcessInstance rely on the column
    * names declared after it.
    */
   private final static String PROCESS_TABLE_NAME = "IIC" +
         ".CDI_MM_PROCESS";

   /**
    * Schema-qualified archive table whose rows are matched by XML base rather than by process
    * name.
    */
   private final static String ARCHIVE_FILE_TABLE_NAME = "IIC" +
         ".CDI_MM_FILE_ARCH";


   /**
    * Column names shared by the SQL strings and by populateProcessInstance, which reads results by
    * name, so a column renamed in the table only needs changing here.
    */
   private final static String COL_PROCESSNAME = "PROCESS_NAME";
   private final static String COL_XMLBASE = "XML_BASE";
   private final static String COL_INITIATEDBY = "INITIATED_BY";
   private final static String COL_REVIEWEDBY = "REVIEWED_BY";
   private final static String COL_PROCESSTYPE = "PROCESS_TYPE";

   /**
    * Step and state hold enum constant names, and the running-check queries compare them against
    * name() values, so renaming a ProcessSteps or StepState constant stops stored rows from
    * matching.
    */
   private final static String COL_PROCESSSTEP = "PROCESS_STEP";
   private final static String COL_STEPSTATE = "STEP_STATE";
   private final static String COL_STATUS = "STATUS_MSG";
   /**
    * The four date columns are written as JDBC Timestamps and read back as epoch milliseconds;
    * ENDDT stays null until completeProcess sets it, and that null is what READ_ACTIVE_PROCESSES
    * tests.
    */
   private final static String COL_CREATEDATE = "CREATEDT";
   private final static String COL_REVIEWDATE = "REVIEWDT";
   private final static String COL_UPDATEDATE = "UPDATEDT";
   private final static String COL_ENDDATE = "ENDDT";
   /**
    * APPROVED and BINDMODEL hold integers: updateProcessReviewResults writes 1 or 0 and
    * populateProcessInstance treats only 1 as true.
    */
   private final static String COL_APPROVED = "APPROVED";
   private final static String COL_BINDMODEL = "BINDMODEL";
   private final static String COL_REVIEWCOMMENT = "REVIEW_COMMENT";

   /**
    * FILE_TYPE stores FileType.ordinal(), not the name, so reordering or inserting constants in
    * FileType would make existing rows resolve to a different type.
    */
   private final static String COL_FILETYPE = "FILE_TYPE";
   private final static String COL_FILE = "EX_FILE";



   /**
    * Inserts a new process with its initial step, state and status; createProcess binds the eight
    * placeholders in this column order, so adding a column means renumbering those set calls. The
    * update, review, end and review-result columns are left for later statements.
    */
   private final static String CREATE_PROCESS =
         "INSERT INTO " +
               PROCESS_TABLE_NAME +
               " ( " + COL_PROCESSNAME + ", " + COL_XMLBASE + ", " + COL_INITIATEDBY + ", " +
               COL_PROCESSTYPE + ", " + COL_CREATEDATE + ", " + COL_PROCESSSTEP + ", " +
               COL_STEPSTATE + ", " + COL_STATUS + " )" +
               " VALUES (?, ?, ?, ?, ?, ?, ?, ?)";




   /**
    * Unfiltered select over the process table; retrieveProcess appends its own WHERE clause on the
    * process name.
    */
   private final static String READ_PROCESS = "SELECT * FROM " + PROCESS_TABLE_NAME;


   /**
    * Parameter order is update time, step, state, status and then the name in the WHERE clause,
    * matching the five bindings in updateProcessState.
    */
   private final static String UPDATE_PROCESS_STATE =
         "UPDATE " + PROCESS_TABLE_NAME + " SET " +
         COL_UPDATEDATE + "=?, " +
         COL_PROCESSSTEP + "=?, " +
         COL_STEPSTATE + "=?, " +
         COL_STATUS + "=? " +
         "WHERE " + COL_PROCESSNAME + " = ?";



   /**
    * Changes only the status text and update time, leaving step and state untouched.
    */
   private final static String UPDATE_PROCESS_STATUS =
         "UPDATE " + PROCESS_TABLE_NAME + " SET " +
         COL_UPDATEDATE + "=?, " +
         COL_STATUS + "=? " +
         "WHERE " + COL_PROCESSNAME + " = ?";


   /**
    * Rewrites the stored process type and update time for one name.
    */
   private final static String UPDATE_PROCESS_TYPE =
         "UPDATE " + PROCESS_TABLE_NAME + " SET " + COL_UPDATEDATE + "=?, " + COL_PROCESSTYPE +
               "=? " + "WHERE " + COL_PROCESSNAME + " = ?";


   /**
    * Sets update and end date together; once ENDDT is non-null the row no longer matches
    * READ_ACTIVE_PROCESSES.
    */
   private final static String COMPLETE_PROCESS =
         "UPDATE " + PROCESS_TABLE_NAME + " SET " +
         COL_UPDATEDATE + "=?, " +
         COL_ENDDATE + "=?, " +
         COL_STATUS + "=? " +
         "WHERE " + COL_PROCESSNAME + " = ?";


   /**
    * Removes only the process row; rows in the file and archive tables are not touched by this
    * statement.
    */
   private final static String DELETE_PROCESS = "DELETE FROM " + PROCESS_TABLE_NAME + " WHERE " +
         COL_PROCESSNAME + "=?";


   /**
    * Seven placeholders bound by updateProcessReviewResults, ending with the process name used in
    * the WHERE clause.
    */
   private final static String UPDATE_PROCESS_REVIEW =
         "UPDATE " + PROCESS_TABLE_NAME + " SET " +
         COL_UPDATEDATE + "=?, " +
         COL_REVIEWDATE + "=?, " +
         COL_REVIEWEDBY + "=?, " +
         COL_APPROVED + "=?, " +
         COL_BINDMODEL + "=?, " +
         COL_REVIEWCOMMENT + "=? " +
         "WHERE " + COL_PROCESSNAME + " = ?";



   /**
    * Same text as READ_PROCESS, run unchanged by retrieveAllProcesses with no filter or ORDER BY,
    * so row order is whatever the database returns.
    */
   private final static String READ_ALL_PROCESSES = "SELECT * FROM " + PROCESS_TABLE_NAME;

   /**
    * Active means no end date; retrieveActiveProcesses and retrieveProcessesReadyToStart extend
    * this string with " AND ..." conditions, which works because it already ends in a WHERE
    * clause.
    */
   private final static String READ_ACTIVE_PROCESSES = "SELECT * FROM " + PROCESS_TABLE_NAME +
         " WHERE " + COL_ENDDATE + " IS NULL";



   /**
    * The file text is bound through setCharacterStream with an explicit length, and READ_FILE
    * reads the same column back with getClob.
    */
   private final static String CREATE_FILE =
         "INSERT INTO " + FILE_TABLE_NAME + " ( " + COL_PROCESSNAME + ", " + COL_FILETYPE + ", " +
               COL_FILE + " ) " +
               " VALUES (?, ?, ?)";



   /**
    * Selects the file column for one process name and FileType ordinal; retrieveFileReader reads
    * only the first row if several match.
    */
   private final static String READ_FILE =
         "SELECT " + COL_FILE + " FROM " + FILE_TABLE_NAME + " WHERE " + COL_PROCESSNAME +
               "=? " + "AND " +
               COL_FILETYPE + "=?";


   /**
    * Deletes every file row for the name and type pair.
    */
   private final static String DELETE_FILE =
         "DELETE FROM " + FILE_TABLE_NAME + " WHERE " + COL_PROCESSNAME + "=? " + "AND " +
               COL_FILETYPE + "=?";



   /**
    * Column order here is file then XML base, the same as the parameter order of
    * UPDATE_ARCHIVE_FILE, so setArchivedFile binds both statements identically.
    */
   private final static String CREATE_ARCHIVE_FILE =
         "INSERT INTO " + ARCHIVE_FILE_TABLE_NAME + " ( " + COL_FILE + ", " + COL_XMLBASE + " )" +
         " VALUES (?, ?)";


   private final static String UPDATE_ARCHIVE_FILE =
         "UPDATE " + ARCHIVE_FILE_TABLE_NAME + " SET " + COL_FILE + "=? " + "WHERE " +
         COL_XMLBASE +
               "=?";



   private final static String READ_ARCHIVE_FILE =
         "SELECT " + COL_FILE + " FROM " + ARCHIVE_FILE_TABLE_NAME + " WHERE " + COL_XMLBASE +
               "=?";


   /**
    * COUNT(*) yields exactly one row, so archivedFileExists only needs to test whether that count
    * is non-zero.
    */
   private final static String CHECK_FOR_ARCHIVE_FILE =
         "SELECT COUNT(*) FROM " + ARCHIVE_FILE_TABLE_NAME + " WHERE " + COL_XMLBASE + "=?";


   // Counts processes in a step before approval whose state is still in progress
   private final static String CHECK_FOR_RUNNING_PREAPPROVAL =
         "SELECT COUNT(*) FROM " +
               PROCESS_TABLE_NAME +
               " WHERE (("
               + COL_PROCESSSTEP + "='" + ProcessSteps.INITIALIZE.name() + "' OR "
               + COL_PROCESSSTEP + "='" + ProcessSteps.CREATE_DIFF.name() + "' OR "
               + COL_PROCESSSTEP + "='" + ProcessSteps.CREATE_TREEVIEW.name() + "'"
               + ")"
               + " AND ("
               + COL_STEPSTATE + "!='" + StepState.CREATED.name() + "' AND "
               + COL_STEPSTATE + "!='" + StepState.FAILED.name() + "' AND "
               + COL_STEPSTATE + "!='" + StepState.COMPLETED.name() + "' AND "
               + COL_STEPSTATE + "!='" + StepState.CANCELLED.name() + "' AND "
               + COL_STEPSTATE + "!='" + StepState.SKIPPED.name()
               + "')"
               + ")";



   // Counts in-progress processes for an XML base, ignoring the bind model step
   private final static String CHECK_FOR_RUNNING_WITH_XMLBASE =
         "SELECT COUNT(*) FROM " +
               PROCESS_TABLE_NAME +
               " WHERE ((" + COL_XMLBASE + "=?)"
               + " AND (" + COL_PROCESSSTEP + "!='" + ProcessSteps.BIND_MODEL.name() + "')"
               + " AND ("
               + COL_STEPSTATE + "!='" + StepState.CREATED.name() + "' AND "
               + COL_STEPSTATE + "!='" + StepState.FAILED.name() + "' AND "
               + COL_STEPSTATE + "!='" + StepState.COMPLETED.name() + "' AND "
               + COL_STEPSTATE + "!='" + StepState.CANCELLED.name() + "' AND "
               + COL_STEPSTATE + "!='" + StepState.SKIPPED.name()
               + "')"
               + ")";



   /**
    * Injected by the container; every database method borrows a connection from it and hands it
    * back through closeConnection, so the stateless bean keeps no connection between calls.
    */
   @Resource
   private DataSource dataSource;



   /**
    * Creates a process row and returns a ProcessInstance on which only the generated name is set
    * here, so callers needing step, state or dates must call retrieveProcess with that name.
    * NOT_SUPPORTED makes it run outside any caller transaction.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public ProcessInstance
         createProcess(String xmlBase, ProcessType type, String initiatedBy) throws Exception {
      String METHOD = "createProcess";

      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, METHOD, new Object[] { xmlBase, type.getType(), initiatedBy });

      String result = null;

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;
      ProcessInstance newProcessInstance = null;


      try {

         connection = dataSource.getConnection();


         // One Date supplies both the name suffix and the CREATEDT value, so the suffix equals the
         // stored create time in milliseconds.
         Date now = new Date();
         preparedStatement = connection.prepareStatement(CREATE_PROCESS);

         // Process name is derived from the XML base plus the creation time
         String processName = xmlBase.replaceFirst("http://", "");
         processName = processName.replaceAll("/", ".");
         processName = processName + "_" + now.getTime();

         preparedStatement.setString(1, processName);
         preparedStatement.setString(2, xmlBase);
         preparedStatement.setString(3, initiatedBy);
         // Stores the enum constant name, which populateProcessInstance converts back with
         // ProcessType.valueOf, so renaming a ProcessType constant would make older rows
         // unreadable.
         preparedStatement.setString(4, type.name());

         Timestamp currentTime = new Timestamp(now.getTime());
         preparedStatement.setTimestamp(5, currentTime);

         // Every new process starts in the INITIALIZE step with that step's own initial state, and
         // the status text is taken from the message bundle.
         preparedStatement.setString(6, ProcessSteps.INITIALIZE.name());
         preparedStatement.setString(7, ProcessSteps.INITIALIZE.getInitialState().name());
         preparedStatement.setString(8, ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0228I"));



         // A zero count is turned into a ModelManagementException; since that is not an
         // SQLException it passes by the catch below, while finally still closes the resources.
         int insertCount = preparedStatement.executeUpdate();
         if (insertCount == 0) {
            throw new ModelManagementException("CDIMM0201E");
         }

         newProcessInstance = new ProcessInstance();
         newProcessInstance.setName(processName);


      } catch (SQLException e) {
         // SQL failures are logged at SEVERE and rethrown wrapped with the original as cause; the
         // same pattern recurs in every database method.
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER))
         logger.exiting(CLASSNAME, METHOD, (newProcessInstance != null ? newProcessInstance.getName() : "null"));

      return (newProcessInstance);
   }




   /**
    * Loads one process by exact name. A missing row is logged and thrown as a
    * ModelManagementException carrying the name, so this method never returns null.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public ProcessInstance retrieveProcess(String processName) throws Exception {
      String METHOD = "retrieveProcess";

      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, METHOD, new Object[] { processName });

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      ProcessInstance newProcessInstance = null;


      try {

         connection = dataSource.getConnection();

         preparedStatement = connection.prepareStatement(READ_PROCESS + " WHERE "
               + COL_PROCESSNAME +
               "=?");
         preparedStatement.setString(1, processName);
         resultSet = preparedStatement.executeQuery();

         // If several rows share the name, only the first one is mapped.
         if (resultSet.next()) {
            newProcessInstance = populateProcessInstance(resultSet);
         } else {
            Object parms[] = { processName };
            ModelManagementException mme =
                                    new ModelManagementException("CDIMM0202E",
                                          parms);

            logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), mme);
            throw mme;
         }
      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      // The exit trace string is built only when FINER is enabled, so the concatenation costs
      // nothing otherwise.
      if (logger.isLoggable(Level.FINER)) {
         String data = null;
         if (newProcessInstance != null) {
            data = newProcessInstance.getName() + ": " + newProcessInstance.getStepAsString() +
                  " (" + newProcessInstance.getStepStateAsString() + ")";
         }
         logger.exiting(CLASSNAME, METHOD, data);

      }

      return (newProcessInstance);
   }




   /**
    * Deletes the process row for the name; the update count is not checked, so an unknown name
    * completes without error.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public void deleteProcess(String processName) throws Exception {
      String METHOD = "deleteProcess";

      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, METHOD, new Object[] { processName });

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();
         preparedStatement = connection.prepareStatement(DELETE_PROCESS);

         preparedStatement.setString(1, processName);

         preparedStatement.executeUpdate();

      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);
      return;
   }



   /**
    * Maps the current row of rs, which the caller must already have advanced with next(), to a
    * ProcessInstance by column name. Null timestamps leave the matching time fields unset.
    * APPROVED and BINDMODEL are true only for 1, and since getInt returns 0 for SQL NULL a missing
    * value reads as false.
    */
   protected ProcessInstance populateProcessInstance(ResultSet rs) throws SQLException {
      ProcessInstance p = new ProcessInstance();

      Timestamp ts = null;

      p.setName(rs.getString(COL_PROCESSNAME));
      p.setXmlBase(rs.getString(COL_XMLBASE));
      p.setInitiatedBy(rs.getString(COL_INITIATEDBY));
      p.setReviewedBy(rs.getString(COL_REVIEWEDBY));

      ts = rs.getTimestamp(COL_CREATEDATE);
      if (ts != null) {
         p.setCreatedTime(ts.getTime());
      }
      ts = rs.getTimestamp(COL_UPDATEDATE);
      if (ts != null) {
         p.setUpdatedTime(ts.getTime());
      }
      ts = rs.getTimestamp(COL_REVIEWDATE);
      if (ts != null) {
         p.setReviewedTime(ts.getTime());
      }
      ts = rs.getTimestamp(COL_ENDDATE);
      if (ts != null) {
         p.setEndedTime(ts.getTime());
      }

      p.setApproved((rs.getInt(COL_APPROVED) == 1));
      p.setBindModel((rs.getInt(COL_BINDMODEL) == 1));

      p.setReviewComment(rs.getString(COL_REVIEWCOMMENT));
      // ProcessType.valueOf throws IllegalArgumentException for an unknown name and
      // NullPointerException for null; these runtime exceptions are not caught by the callers'
      // SQLException handlers and propagate unwrapped.
      p.setProcessType(ProcessType.valueOf(rs.getString(COL_PROCESSTYPE)));
      p.setStep(rs.getString(COL_PROCESSSTEP));
      p.setStepState(rs.getString(COL_STEPSTATE));
      p.setStatusMsg(rs.getString(COL_STATUS));
      return (p);
   }



   /**
    * Sets step, state and status in one statement. Unlike the other methods it uses SUPPORTS, so
    * it joins the caller's transaction when one exists and runs without one otherwise; a name
    * matching no row raises a ModelManagementException.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
   public void updateProcessState(String processName, String step, String state, String status)
         throws Exception {
      String METHOD = "updateProcessState";

      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASSNAME, METHOD, new Object[] { processName, state, status });

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();
         preparedStatement = connection.prepareStatement(UPDATE_PROCESS_STATE);

         // The update time comes from the application server clock, not from the database.
         Timestamp currentTime = new Timestamp(new Date().getTime());

         preparedStatement.setTimestamp(1, currentTime);
         preparedStatement.setString(2, step);
         preparedStatement.setString(3, state);
         preparedStatement.setString(4, status);
         preparedStatement.setString(5, processName);

         int updateCount = preparedStatement.executeUpdate();

         if (updateCount == 0) {
            throw new ModelManagementException("CDIMM0198E",
                                                new Object[] { processName });
         }


      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);

      return;
   }



   /**
    * Updates only status and update time; zero affected rows raises a ModelManagementException
    * carrying the name.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public void updateProcessStatus(String processName, String status)
         throws Exception {
      String METHOD = "updateProcessStatus";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] { status });

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();
         preparedStatement = connection.prepareStatement(UPDATE_PROCESS_STATUS);

         Timestamp currentTime = new Timestamp(new Date().getTime());

         preparedStatement.setTimestamp(1, currentTime);
         preparedStatement.setString(2, status);
         preparedStatement.setString(3, processName);

         int updateCount = preparedStatement.executeUpdate();

         if (updateCount == 0) {
            throw new ModelManagementException("CDIMM0123E", new Object[] { processName });
         }


      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }


      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);
      return;
   }




   /**
    * Switches the stored process type, written by enum name as createProcess does, and refreshes
    * the update time; zero affected rows raises a ModelManagementException.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public void updateProcessType(String processName, ProcessType type) throws Exception {
      String METHOD = "updateProcessType";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] {
            processName, type });

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();
         preparedStatement = connection.prepareStatement(UPDATE_PROCESS_TYPE);

         Timestamp currentTime = new Timestamp(new Date().getTime());

         preparedStatement.setTimestamp(1, currentTime);
         preparedStatement.setString(2, type.name());
         preparedStatement.setString(3, processName);

         int updateCount = preparedStatement.executeUpdate();

         if (updateCount == 0) {
            throw new ModelManagementException("CDIMM0123E", new Object[] { processName });
         }


      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);

      return;
   }




   /**
    * Inserts one file row for a process and FileType, with the type stored by ordinal. The text is
    * streamed with its String length, so data must be non-null because both StringReader and
    * length() dereference it.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public void addFile(String processName, FileType fType, String data) throws Exception {
      String METHOD = "addFile";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] {
            processName, fType.getType(), RDFHelper.truncate(data) });

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();
         preparedStatement = connection.prepareStatement(CREATE_FILE);

         preparedStatement.setString(1, processName);
         preparedStatement.setInt(2, fType.ordinal());

         StringReader reader = new StringReader(data);
         preparedStatement.setCharacterStream(3, reader, data.length());

         int insertCount = preparedStatement.executeUpdate();
         // The reader is closed only after executeUpdate because JDBC may read the stream while
         // the statement executes; a StringReader holds no external resource.
         reader.close();
         if (insertCount == 0) {
            throw new ModelManagementException("CDIMM0199E",
                                               new Object[] { fType.getType(), processName });
         }


      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);

      return;
   }



   /**
    * Looks up the file by process name and FileType ordinal, the same key addFile writes, and
    * returns a StringReader over a full in-memory copy of its text.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public Reader retrieveFileReader(String processName, FileType fType)
         throws Exception {
      String METHOD = "retrieveFileReader";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] {
            processName, fType.getType() });

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;
      Reader r = null;


      try {

         connection = dataSource.getConnection();
         preparedStatement = connection.prepareStatement(READ_FILE);
         preparedStatement.setString(1, processName);
         preparedStatement.setInt(2, fType.ordinal());

         resultSet = preparedStatement.executeQuery();

         // When no row matches, the method returns null rather than throwing. The content is read
         // from the Clob before the finally block closes the connection.
         if (resultSet.next()) {
            Clob clob = resultSet.getClob(1);
            // Clob positions start at 1, so getSubString(1, length) takes the whole value; the
            // length is cast to int, which covers up to Integer.MAX_VALUE characters.
            r = new StringReader(clob.getSubString(1, (int) clob.length()));
         }

      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);
      return (r);
   }
   



   /**
    * Turns the Reader from retrieveFileReader into a String through RDFHelper. The call is a plain
    * call on this instance, so it runs within this method's own container context rather than
    * through retrieveFileReader's annotation.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public String retrieveFile(String processName, FileType fType)
         throws Exception {
      String METHOD = "retrieveFile";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] {
            processName, fType.getType() });

      Reader r = retrieveFileReader(processName,fType);

      String results = RDFHelper.getReaderAsString(r);


      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);
      return (results);
   }



   /**
    * Deletes the file rows for the name and type; zero affected rows is not reported.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public void deleteFile(String processName, FileType fType) throws Exception {
      String METHOD = "deleteFile";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] {
            processName, fType.getType() });

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();
         preparedStatement = connection.prepareStatement(DELETE_FILE);
         preparedStatement.setString(1, processName);
         preparedStatement.setInt(2, fType.ordinal());


         preparedStatement.executeUpdate();

      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);
      return;
   }




   /**
    * Closes the given JDBC resources, logging any failure instead of throwing it.
    */
   private void closeConnection(Connection connection, Statement statement, ResultSet resultSet) {
      String METHOD = "closeConnection";

      if (logger.isLoggable(Level.FINEST))
         logger.entering(CLASSNAME, METHOD, new Object[] { connection, statement, resultSet });

      try {

         // Closed in dependency order, result set then statement then connection, and the null
         // checks let callers pass resources that were never created when an earlier step failed.
         if (resultSet != null) {
            resultSet.close();
         }
         if (statement != null) {
            statement.close();
         }
         if (connection != null) {
            connection.close();
         }

      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
      }

      if (logger.isLoggable(Level.FINEST)) logger.exiting(CLASSNAME, METHOD);
      return;
   }



   /**
    * Reports whether an archive row exists for the XML base; setArchivedFile calls it to choose
    * between update and insert.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public boolean archivedFileExists(String xmlBase)
         throws Exception {
      String METHOD = "archivedFileExists";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] { xmlBase });

      boolean result = false;

      // setup JDBC
      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();
         preparedStatement = connection.prepareStatement(CHECK_FOR_ARCHIVE_FILE);

         preparedStatement.setString(1, xmlBase);

         resultSet = preparedStatement.executeQuery();

         if (resultSet.next()) {
            // A count of 1 or more gives true; if no row came back the result stays false.
            result = (resultSet.getInt(1) != 0);
         }
      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }


      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD,result);

      return (result);
   }




   /**
    * Returns the archived text for the XML base as a String by passing the Reader from
    * retrieveArchivedFileReader to RDFHelper.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public String retrieveArchivedFile(String xmlBase) throws Exception {
      String METHOD = "retrieveArchivedFile";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] { xmlBase });

      Reader r = retrieveArchivedFileReader(xmlBase);
      String results = RDFHelper.getReaderAsString(r);

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);

      return (results);
   }
   


   /**
    * Reads the archived file for an XML base into a StringReader, returning null when no row
    * matches; as in retrieveFileReader the Clob is copied before the finally block closes the
    * connection.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public Reader retrieveArchivedFileReader(String xmlBase) throws Exception {
      String METHOD = "retrieveArchivedFile";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] { xmlBase });

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;
      Reader r = null;

      try {

         connection = dataSource.getConnection();
         preparedStatement = connection.prepareStatement(READ_ARCHIVE_FILE);
         preparedStatement.setString(1, xmlBase);

         resultSet = preparedStatement.executeQuery();

         if (resultSet.next()) {
            Clob clob = resultSet.getClob(1);
            r = new StringReader(clob.getSubString(1, (int) clob.length()));
         }

      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);
      return (r);
   }





   /**
    * Stores data as the archived file for the XML base, updating an existing row or inserting a
    * new one. The existence check runs on its own connection before this method borrows a second
    * one, so the check and the write are separate statements.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public void setArchivedFile(String xmlBase, String data) throws Exception {
      String METHOD = "setArchivedFile";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] {
            xmlBase, RDFHelper.truncate(data) });

      // Update an existing archive row, otherwise insert a new one
      boolean doUpdate = archivedFileExists(xmlBase);

      // setup JDBC
      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();

         if (doUpdate) {
            preparedStatement = connection.prepareStatement(UPDATE_ARCHIVE_FILE);
         } else {
            preparedStatement = connection.prepareStatement(CREATE_ARCHIVE_FILE);
         }


         // Text is streamed with its String length; a zero count from either statement becomes a
         // ModelManagementException naming the base.
         StringReader reader = new StringReader(data);
         preparedStatement.setCharacterStream(1, reader, data.length());

         preparedStatement.setString(2, xmlBase);

         int insertCount = preparedStatement.executeUpdate();
         reader.close();
         if (insertCount == 0) {
            throw new ModelManagementException("CDIMM0200E",
                                                new Object[] { xmlBase });
         }


      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);

      return;
   }




   /**
    * Marks a process finished by writing one timestamp into both update and end date and storing
    * the final status; after this the row drops out of every query built on READ_ACTIVE_PROCESSES.
    * The update count is not checked.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public void completeProcess(String processName, String statusMsg) throws Exception {
      String METHOD = "completeProcess";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] { processName });

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();
         preparedStatement = connection.prepareStatement(COMPLETE_PROCESS);

         Timestamp currentTime = new Timestamp(new Date().getTime());

         preparedStatement.setTimestamp(1, currentTime);
         preparedStatement.setTimestamp(2, currentTime);
         preparedStatement.setString(3, statusMsg);
         preparedStatement.setString(4, processName);

         preparedStatement.executeUpdate();


      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);
      return;
   }




   /**
    * Lists processes whose end date is null; with readyForReview true the list narrows to those in
    * the APPROVAL step with RUNNING state.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public ProcessInstance[] retrieveActiveProcesses(boolean readyForReview) throws Exception {
      String METHOD = "retrieveActiveProcesses";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] {
            readyForReview });

      ArrayList<ProcessInstance> result = new ArrayList<ProcessInstance>();

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;
      try {

         connection = dataSource.getConnection();

         if (readyForReview) {

            // Appending yields WHERE ENDDT IS NULL AND PROCESS_STEP=? AND STEP_STATE=?; step and
            // state are bound as enum names, so stored rows must hold exactly those strings to
            // match.
            preparedStatement = connection.prepareStatement(READ_ACTIVE_PROCESSES +
                  " AND " +
                  COL_PROCESSSTEP + "=? AND " + COL_STEPSTATE + "=?");
            preparedStatement.setString(1, ProcessSteps.APPROVAL.name());
            preparedStatement.setString(2, StepState.RUNNING.name());


         } else {

            preparedStatement = connection.prepareStatement(READ_ACTIVE_PROCESSES);
         }

         resultSet = preparedStatement.executeQuery();

         while (resultSet.next()) {
            result.add(populateProcessInstance(resultSet));
         }

      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      // The count is formatted into a bundle message only for the exit trace.
      if (logger.isLoggable(Level.FINER)) {
         String data = MessageFormat.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0197I"),
                                            result.size());
         logger.exiting(CLASSNAME, METHOD, data);
      }

      // No matching rows gives an empty array, never null.
      return (result.toArray(new ProcessInstance[result.size()]));
   }



   /**
    * Lists every process row, ended or not, with no ordering.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public ProcessInstance[] retrieveAllProcesses() throws Exception {
      String METHOD = "retrieveAllProcesses";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD);

      ArrayList<ProcessInstance> result = new ArrayList<ProcessInstance>();

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;
      try {

         connection = dataSource.getConnection();

         preparedStatement = connection.prepareStatement(READ_ALL_PROCESSES);

         resultSet = preparedStatement.executeQuery();

         while (resultSet.next()) {
            result.add(populateProcessInstance(resultSet));
         }

      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER)) {
         String data = MessageFormat.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0197I"),
                                            result.size());
         logger.exiting(CLASSNAME, METHOD, data);
      }

      return (result.toArray(new ProcessInstance[result.size()]));
   }
   



   /**
    * Returns active processes still in the INITIALIZE step with CREATED state, oldest creation
    * time first since ORDER BY defaults to ascending; rows with equal create times come back in no
    * guaranteed order.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public ProcessInstance[] retrieveProcessesReadyToStart() throws Exception {
      String METHOD = "retrieveProcessesReadyToStart";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD);

      ArrayList<ProcessInstance> result = new ArrayList<ProcessInstance>();

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;
      try {

         connection = dataSource.getConnection();

         preparedStatement = connection.prepareStatement(READ_ACTIVE_PROCESSES + " AND " +
               COL_PROCESSSTEP +
               "=? AND " +
               COL_STEPSTATE + "=? ORDER BY " + COL_CREATEDATE);

         preparedStatement.setString(1, ProcessSteps.INITIALIZE.name());
         preparedStatement.setString(2, StepState.CREATED.name());

         resultSet = preparedStatement.executeQuery();

         while (resultSet.next()) {
            result.add(populateProcessInstance(resultSet));
         }

      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }



      if (logger.isLoggable(Level.FINER)) {
         String data = MessageFormat.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0197I"),
                                            result.size());
         logger.exiting(CLASSNAME, METHOD, data);
      }

      return (result.toArray(new ProcessInstance[result.size()]));
   }





   /**
    * Records a review: reviewer, comment, approval and bind-model flags, with update and review
    * date set to the same timestamp. Flags are stored as 1 or 0 to match populateProcessInstance,
    * and the update count is not checked.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public void updateProcessReviewResults(String processName, boolean approved, boolean bindModel,
         String reviewer, String comment) throws Exception {
      String METHOD = "updateProcessReviewResults";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] {
            processName, approved, bindModel, reviewer, comment });

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();
         preparedStatement = connection.prepareStatement(UPDATE_PROCESS_REVIEW);


         Timestamp currentTime = new Timestamp(new Date().getTime());

         preparedStatement.setTimestamp(1, currentTime);
         preparedStatement.setTimestamp(2, currentTime);
         preparedStatement.setString(3, reviewer);
         preparedStatement.setInt(4, (approved ? 1 : 0));
         preparedStatement.setInt(5, (bindModel ? 1 : 0));
         preparedStatement.setString(6, comment);
         preparedStatement.setString(7, processName);

         preparedStatement.executeUpdate();


      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);
      }

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD);
      return;
   }
   

   /**
    * True when at least one process sits in INITIALIZE, CREATE_DIFF or CREATE_TREEVIEW with a
    * state other than the five excluded ones. The query has no parameters, so a plain Statement is
    * used; in SQL a NULL STEP_STATE makes each != test unknown, so such rows are not counted.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public boolean isAProcessRunningPreapproval() throws Exception {
      String METHOD = "isAProcessRunningPreapproval";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD);

      boolean result = false;

      Connection connection = null;
      Statement statement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();
         statement = connection.createStatement();

         resultSet = statement.executeQuery(CHECK_FOR_RUNNING_PREAPPROVAL);

         if (resultSet.next()) {
            result = (resultSet.getInt(1) != 0);
         }


      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, statement, resultSet);
      }


      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD, result);
      return (result);
   }
   

   /**
    * True when some process for the XML base is outside the BIND_MODEL step and in a state other
    * than CREATED, FAILED, COMPLETED, CANCELLED or SKIPPED. ENDDT is not tested, so a process
    * counts here by step and state alone, and a NULL step or state never matches.
    */
   @Override
   @TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
   public boolean isXMLBaseActive(String xmlBase) throws Exception {
      String METHOD = "isXMLBaseActive";

      if (logger.isLoggable(Level.FINER)) logger.entering(CLASSNAME, METHOD, new Object[] { xmlBase });

      boolean result = false;

      Connection connection = null;
      PreparedStatement preparedStatement = null;
      ResultSet resultSet = null;

      try {

         connection = dataSource.getConnection();

         preparedStatement = connection.prepareStatement(CHECK_FOR_RUNNING_WITH_XMLBASE);

         preparedStatement.setString(1, xmlBase);

         resultSet = preparedStatement.executeQuery();

         if (resultSet.next()) {
            result = (resultSet.getInt(1) != 0);
         }

      } catch (SQLException e) {
         logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
         throw new ModelManagementException(e.getMessage(), e);
      } finally {
         closeConnection(connection, preparedStatement, resultSet);

      }

      if (logger.isLoggable(Level.FINER)) logger.exiting(CLASSNAME, METHOD, result);
      return (result);
   }
   
}
