/*
 * Records load transactions in IIC.CDI_LOADTRANSACTION, the per-server dispatch state of each in
 * IIC.CDI_DISPATCH_TRANS, and links between local and remote transactions in IIC.CDI_TRANS_LINK,
 * reaching the database through the JDBCHandlerQueryAccess fetched from the shared
 * ModelServerContext on every call. A master row is created by insertMasterTransaction with a key
 * from the class-wide nextId counter, then gets status, change URI and file content updates, and
 * getTransaction reads it back together with its dispatch rows. Each insert also trims old
 * finished master rows. Status and type enums are stored as their ordinals. Most update methods
 * log database errors and return normally, while inserts, reads and link methods pass
 * ModelAccessException to the caller.
 */
package com.ibm.iss.iic.model.server.transaction;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.TransactionType;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Instances keep only the context, so several handlers can coexist; the key counter below is
 * static and therefore shared by all of them within one JVM.
 */
public class TransactionDBHandler {

	public static final String COPYRIGHT ="\n\n" +
	"Licensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";
	/** Class name of this class. */
	private static String CLASSNAME = TransactionDBHandler.class.getName();

	/** Logger instance associated with class name+message bundle. */
	private static Logger logger = Logger.getLogger(CLASSNAME,
			ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	
	/**
	 * Source of the JDBCHandlerQueryAccess; it is asked for the handler on every call rather than
	 * caching it here.
	 */
	private ModelServerContext modelContext;
	
	/**
	 * Number of newest SUCCESS master rows, ranked by UPDATEDT, that limitTransactionTableSize
	 * keeps; it is spliced into the SQL text as a literal, not bound as a parameter.
	 */
	private int SUCCESS_TRANSACTION_LIMIT = 25;
	
	/**
	 * Number of newest FAILED or PARTIAL master rows, ranked by UPDATEDT, that
	 * limitTransactionTableSize keeps.
	 */
	private int FAIL_TRANSACTION_LIMIT = 100;
	
	/** The last transaction key given out. */
	private static long lastId = 0;

	/**
	 * The context must be non-null before any method is called, since every method dereferences it
	 * without checking.
	 */
	public TransactionDBHandler(ModelServerContext modelContext)
	{
		this.modelContext = modelContext;
	}

	/**
	 * Being static and synchronized on the class, the counter is strictly increasing across all
	 * instances and threads, even if the wall clock steps backwards: with lastId 5000 and a clock
	 * reading 4990 after an adjustment, the result is 5001, not 4990.
	 */
	private static synchronized long nextId()
	{
		lastId = Math.max(lastId + 1, System.currentTimeMillis());
		return lastId;
	}
	
	/**
	 * Passes the query handler's result through unchanged; no conversion or empty check happens
	 * here, so callers must handle whatever list the handler returns.
	 */
	public List< Map<String, Object>> getMasterTransactionStatus(long transactionId) throws ModelAccessException {
		final String METHOD = "getTransactionStatus";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {transactionId});
		}

		List< Map<String, Object>> timestamp_statuslist = modelContext.getJDBCHandlerQueryAccess().getTransactionStatus(transactionId);
 
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, timestamp_statuslist);
		}
		return timestamp_statuslist;
		
	}

	/**
	 * Returns the new key, or -1 when the insert reports no rows. The remote URI is optional, so
	 * the column list and the parameter list both change with it; status starts as INIT.
	 */
	public long insertMasterTransaction(String username, String remoteUri, TransactionType type, boolean ontology) throws ModelAccessException {
 		final String METHOD = "insertTransaction";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {remoteUri, type, ontology});
		}
 		
		long transactionId = -1;

		String sql = "";
		// Two statements instead of binding a null REMOTEURI; the parameters below must be added
		// in exactly the column order of whichever statement is chosen.
		if (remoteUri == null)
			sql = "INSERT INTO IIC.CDI_LOADTRANSACTION(TRANSACTIONID,STATUS,TYPE,CREATEDT,ISONTOLOGY, UPDATEDT, USERNAME) VALUES(?,?,?,?,?,?,?)";
		else
			sql = "INSERT INTO IIC.CDI_LOADTRANSACTION(TRANSACTIONID,REMOTEURI,STATUS,TYPE,CREATEDT,ISONTOLOGY, UPDATEDT, USERNAME) VALUES(?,?,?,?,?,?,?,?)";
		List<Object> parameters = new ArrayList<Object>();
		
		// The current time in milliseconds becomes the transaction key, one past the last key when
		// two inserts fall in the same millisecond.
		long id = nextId();
		
		parameters.add(id);
		// Only added for the second statement, where REMOTEURI sits right after TRANSACTIONID;
		// adding it for a null URI would shift every later value by one placeholder.
		if (remoteUri != null)
			parameters.add(remoteUri);
 
		// Ordinals are stored, so reordering the TransactionStatus or TransactionType constants
		// would change the meaning of rows already in the table.
		parameters.add(TransactionStatus.INIT.ordinal());
		parameters.add(type.ordinal());
		parameters.add(new Timestamp(System.currentTimeMillis()));
		// ISONTOLOGY is kept as 1 or 0; getTransaction reads it back as true only for the string
		// "1".
		parameters.add(ontology ? 1 : 0);
		parameters.add(new Timestamp(System.currentTimeMillis()));
		parameters.add(username);
		
		// The key is generated before the insert, so if the update reports zero rows the generated
		// id is simply discarded and -1 is returned.
		int rows = modelContext.getJDBCHandlerQueryAccess().update(sql, parameters);

		if (rows > 0)
			transactionId = id;

		// Runs after every master insert, keeping the table bounded; a ModelAccessException from
		// the cleanup propagates even though the row itself was inserted.
		limitTransactionTableSize();
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, transactionId);
		}

		return transactionId;
	}

	/**
	 * Sets the status and refreshes UPDATEDT; a database failure is logged at WARNING and
	 * swallowed, so callers cannot tell whether the row changed.
	 */
	public void updateMasterTransaction(long transactionId, TransactionStatus status) {
		final String METHOD = "updateTransaction";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {transactionId, status});
		}
		
		try
		{
			String sql = "UPDATE IIC.CDI_LOADTRANSACTION SET STATUS = ?, UPDATEDT = ? WHERE TRANSACTIONID = ?";
			
			List<Object> parameters = new ArrayList<Object>();
			parameters.add(status.ordinal());
			parameters.add(new Timestamp(System.currentTimeMillis()));
			parameters.add(transactionId);
 
			int rows = modelContext.getJDBCHandlerQueryAccess().update(sql, parameters);
			
			// The row count is only logged; zero rows, for example an unknown transaction id, is
			// not treated as an error.
			if (rows > 0 && logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, CLASSNAME, METHOD, "Number rows returned :" + rows);
		}
		catch(ModelAccessException e)
		{
			logger.logp(Level.WARNING, CLASSNAME, METHOD, e.getMessage(), e); // just log it.. do not throw error onwards
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	/**
	 * Stores a change URI on an existing master row without touching UPDATEDT, so this call does
	 * not affect the ordering used by limitTransactionTableSize.
	 */
	public void setChangeUri(long transactionId, String changeUri) {
		final String METHOD = "setChangeUri";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {transactionId, changeUri});
		}
		
		try
		{
			String sql = "UPDATE IIC.CDI_LOADTRANSACTION SET CHANGEURI = ? WHERE TRANSACTIONID = ?";
			
			List<Object> parameters = new ArrayList<Object>();
			parameters.add(changeUri);
			parameters.add(transactionId);
			
			int rows = modelContext.getJDBCHandlerQueryAccess().update(sql, parameters);
			
			if (rows > 0 && logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, CLASSNAME, METHOD, "Number rows returned :" + rows);
		}
		catch(ModelAccessException e)
		{
			logger.logp(Level.WARNING, CLASSNAME, METHOD, e.getMessage(), e); // just log it.. do not throw error onwards
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	/**
	 * Returns null both when no row matches the id and when the row has no change URI.
	 */
	public String getChangeUri(long transactionId) throws ModelAccessException {
		final String METHOD = "getChangeUri";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, transactionId);
		}
		
		String sql = "SELECT CHANGEURI FROM IIC.CDI_LOADTRANSACTION WHERE TRANSACTIONID = ?";
		
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(transactionId);
		
		List<String> outputFields = new ArrayList<String>();
		// The key "changeuri" must match the lookup below, because the handler names each map
		// entry after this output field list.
		outputFields.add("changeuri");
		
		List<Map<String, String>> resultList =  modelContext.getJDBCHandlerQueryAccess().getEntries(sql, parameters, outputFields);
		String changeUri = null;
		if (resultList != null && resultList.size() > 0)
		{
			Map<String, String> result = resultList.get(0);
			changeUri = result.get("changeuri"); 			
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, changeUri);
		}
		
		return changeUri;
	}

	/**
	 * Only refreshes UPDATEDT, keeping status and message as they are; a finished row touched here
	 * moves up in the recency ranking that decides which rows limitTransactionTableSize removes.
	 */
	public void updateMasterTransaction(long transactionId) {
		final String METHOD = "updateMasterTransaction";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {transactionId});
		}
		
		try
		{
			String sql = "UPDATE IIC.CDI_LOADTRANSACTION SET UPDATEDT = ? WHERE TRANSACTIONID = ?";
			
			List<Object> parameters = new ArrayList<Object>();
			parameters.add(new Timestamp(System.currentTimeMillis()));
			parameters.add(transactionId);
 
			int rows = modelContext.getJDBCHandlerQueryAccess().update(sql, parameters);
			
			if (rows > 0 && logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, CLASSNAME, METHOD, "Number rows returned :" + rows);
		}
		catch(ModelAccessException e)
		{
			logger.logp(Level.WARNING, CLASSNAME, METHOD, e.getMessage(), e); // just log it.. do not throw error onwards
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}
	
	/**
	 * Like the two-argument form but also records a status message; a null message leaves
	 * STATUS_MSG as it was instead of clearing it.
	 */
	public void updateMasterTransaction(long transactionId, TransactionStatus status, String msg) {
		final String METHOD = "insertMasterTransaction";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {transactionId,status,msg});
		}
		
		try
		{
			String sql = "UPDATE IIC.CDI_LOADTRANSACTION SET STATUS = ?, UPDATEDT = ?, STATUS_MSG = ? WHERE TRANSACTIONID = ?";			
			List<Object> parameters = new ArrayList<Object>();
			parameters.add(status.ordinal());
			parameters.add(new Timestamp(System.currentTimeMillis()));
			// The statement is swapped before the remaining values are added, so with a null
			// message the placeholders are status, time and id, and with a message they are
			// status, time, message and id.
			if(msg==null)
			{				
				sql =  "UPDATE IIC.CDI_LOADTRANSACTION SET STATUS = ?, UPDATEDT = ? WHERE TRANSACTIONID = ?";
			}
			else
			{
				// Long messages are cut down before binding so they fit the STATUS_MSG column.
				if (msg.length() > 1024)
					msg = msg.substring(0, 1023);//needs to substr the msg if it has more than 1024 characters
 
				parameters.add(msg); 
			}
			
			parameters.add(transactionId);
			
			int rows = modelContext.getJDBCHandlerQueryAccess().update(sql, parameters);
			
			if (rows > 0 && logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, CLASSNAME, METHOD, "Number rows returned :" + rows);
		}
		catch(ModelAccessException e)
		{
			logger.logp(Level.WARNING, CLASSNAME, METHOD, e.getMessage(), e); // just log it.. do not throw error onwards
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}
	/**
	 * Stores the file content from the reader in EX_FILE together with its format; unlike the
	 * other update methods, a database failure here is thrown to the caller.
	 */
	public void updateFileTransaction(long transactionId, Reader reader, String fileFormat) throws ModelAccessException {
		final String METHOD = "updateFileTransaction";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {transactionId});
		}
		
		String sql = "UPDATE IIC.CDI_LOADTRANSACTION SET EX_FILE = ? ,UPDATEDT = ? , FILE_FORMAT =? WHERE TRANSACTIONID = ?";
		// A missing format is stored as "RDF/XML" so the FILE_FORMAT column is always filled by
		// this method.
		if(fileFormat == null)
			fileFormat= "RDF/XML";
		
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(reader);
		parameters.add(new Timestamp(System.currentTimeMillis()));
		parameters.add(fileFormat);
		parameters.add(transactionId);
		int rows = modelContext.getJDBCHandlerQueryAccess().update(sql, parameters);
		
		if (rows > 0 && logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, CLASSNAME, METHOD, "Number rows returned :" + rows);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}
	
	/**
	 * Rebuilds a TransactionInfo from the master row, its stored file content and its dispatch
	 * rows; returns null when no master row has this id.
	 */
	public TransactionInfo getTransaction(long transactionId) throws ModelAccessException {
		final String METHOD = "getTransaction";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		
		// The id is a long, so it is appended to the SQL text directly and the parameter list
		// stays empty.
		final String sql = "SELECT REMOTEURI, TYPE, STATUS, ISONTOLOGY, UPDATEDT, FILE_FORMAT, USERNAME FROM IIC.CDI_LOADTRANSACTION WHERE TRANSACTIONID = " + transactionId;
		
		List<Object> parameters = new ArrayList<Object>();
		
		List<String> outputFields = new ArrayList<String>();
		outputFields.add("uri");
		outputFields.add("type");
		outputFields.add("status");
		outputFields.add("ontology");
		outputFields.add("updatedt");
		outputFields.add("fileFormat");
		outputFields.add("username");
		
		List<Map<String, String>> resultList =  modelContext.getJDBCHandlerQueryAccess().getEntries(sql, parameters, outputFields);
		
		TransactionInfo transaction = null; 
		if (resultList != null && resultList.size() > 0)
		{
			Map<String, String> result = resultList.get(0);
			String uri =                 result.get("uri");
			// TYPE and STATUS hold ordinals and are later used as indexes into values(), so a
			// stored number outside the enum range fails with an exception there.
			int type =              Integer.parseInt(result.get("type"));
			int status =              Integer.parseInt(result.get("status"));
			String ontologyStr =	result.get("ontology");
			String fileFormat = result.get("fileFormat");
			String username = result.get("username");
			boolean ontology =		false;
			if (ontologyStr.equals("1"))
				ontology = true;

			String lastUPdate = result.get("updatedt");
			Timestamp updatedt =null;
			try
			{
				// Timestamp.valueOf needs the JDBC escape form yyyy-mm-dd hh:mm:ss[.f...]; a null
				// or differently formatted string ends up in the catch below and aborts the whole
				// read.
				updatedt =	Timestamp.valueOf(lastUPdate);
			} 
			catch (Exception e) 
			{
				/*
				 * In the off chance null was returned, or this function fails, we need to let the user know and
				 * not continue.  
				 */
				logger.logp(Level.SEVERE, CLASSNAME, METHOD,
													"updatedt cannot be convert to Timestamp->" + lastUPdate);
				throw new ModelAccessException("updatedt cannot be convert to Timestamp->{0} with exception {1}",
						new Object[] {
						lastUPdate,
						e.getMessage()
						}
						,
						e);

			}

			InputStream inputStream = null;
			// File content is fetched only for LOAD, REINDEX and UPDATE transactions; for any
			// other type the TransactionInfo gets a null stream.
			if (type == TransactionType.LOAD.ordinal() || type == TransactionType.REINDEX.ordinal() || type == TransactionType.UPDATE.ordinal()) {
				String rdfContent = modelContext.getJDBCHandlerQueryAccess().getFileTransaction(transactionId);
				if (rdfContent != null)
				{
					// The text is normalized to Unicode NFC before encoding, so composed and
					// decomposed forms of the same characters produce identical UTF-8 bytes in the
					// stream.
					rdfContent = Normalizer.normalize(rdfContent, Normalizer.Form.NFC);
					try {
						inputStream = new ByteArrayInputStream(rdfContent.getBytes("UTF-8"));
					} catch (UnsupportedEncodingException e) {
						// UTF-8 is always available
					}
							
				}
			}
			// The stream holds the whole content in memory; the status and type ordinals read
			// above are mapped back to their enum constants here.
			transaction	=	new TransactionInfo(inputStream, uri, ontology, TransactionType.values()[type], TransactionStatus.values()[status],transactionId,updatedt,fileFormat, username);

			// now retrieve the individual server dispatch status
			getServerTransactionInfo(transactionId, transaction);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, transaction);
		}
		
		return transaction;
	}
	
	
	/**
	 * Deletes master rows whose UPDATEDT is among the SUCCESS rows beyond the newest 25, or among
	 * the FAILED and PARTIAL rows beyond the newest 100. For example, with 30 SUCCESS rows the
	 * five oldest, ranked 26 to 30 by UPDATEDT descending, go; with 120 FAILED or PARTIAL rows,
	 * ranks 101 to 120 go. INIT rows are never ranked.
	 */
	private void limitTransactionTableSize() throws ModelAccessException
	{
		final String METHOD = "limitTransactionTable";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		
		// Each inner query numbers rows newest first with row_number(), and the outer WHERE picks
		// those past the limit; the two sets are joined with UNION ALL and matched against
		// UPDATEDT.
		String sql= "DELETE FROM " + "IIC.CDI_LOADTRANSACTION " +
		"WHERE UPDATEDT IN (  (SELECT UPDATEDT FROM  " +
		"\t(SELECT row_number() OVER (ORDER BY UPDATEDT DESC) AS row_number,UPDATEDT FROM  " +
		"\t  (SELECT UPDATEDT FROM IIC.CDI_LOADTRANSACTION WHERE STATUS=? )     ) WHERE row_number>" + SUCCESS_TRANSACTION_LIMIT +
		" )UNION ALL " +
		" (SELECT UPDATEDT FROM  " +
		"\t(SELECT row_number() OVER (ORDER BY UPDATEDT DESC) AS row_number,UPDATEDT FROM  " +
		"\t  (SELECT UPDATEDT FROM IIC.CDI_LOADTRANSACTION WHERE (STATUS=?) OR (STATUS=?) )  " +
		"   ) WHERE row_number>" + FAIL_TRANSACTION_LIMIT + "  ))";
		
		List<Object> parameters = new ArrayList<Object>();
		// Bound in placeholder order: the first ? belongs to the SUCCESS subquery, the next two to
		// the FAILED or PARTIAL subquery.
		parameters.add(TransactionStatus.SUCCESS.ordinal());
 		parameters.add(TransactionStatus.FAILED.ordinal());
		parameters.add(TransactionStatus.PARTIAL.ordinal());
		
		int rows = modelContext.getJDBCHandlerQueryAccess().update(sql, parameters);
		
		if (rows >= 0 && logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, CLASSNAME, METHOD, "Number rows deleted :" + rows);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}

	}

	/**
	 * Records that the local transaction was forwarded as a remote transaction, starting the link
	 * at the INIT ordinal; the XML base is kept so rollbackTransactionLink can return it later.
	 */
	public void addTransLink(long localTransId, long remoteTransId, String xmlBase) throws ModelAccessException
	{
		final String METHOD = "addTransLink";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		String sql = "INSERT INTO IIC.CDI_TRANS_LINK(TRANSACTIONID, REMOTETRANSID, STATUS, XMLBASE) values(?,?,?,?)";
		List<Object> parameters = new ArrayList<Object>(4);
		
		parameters.add(localTransId);
		parameters.add(remoteTransId);
		parameters.add(TransactionStatus.INIT.ordinal());
		parameters.add(xmlBase);
 		
		modelContext.getJDBCHandlerQueryAccess().update(sql, parameters);
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}
	
	/**
	 * Marks the link for this remote id with the value 1 and reports whether every link of the
	 * same local transaction now carries 1. The result holds LOCALTRANSID and ISALLDONE, or only
	 * LOCALTRANSID of -1 when no single link matches.
	 */
	public Map<String, Object> commitTransactionLink(long remoteTransId) throws ModelAccessException
	{
		final String METHOD = "addTransLink";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		
		Map<String, Object> result = new HashMap<String, Object>(3);
		JDBCHandlerQueryAccess jdbcHandler = modelContext.getJDBCHandlerQueryAccess();
		
		String sql = "SELECT TRANSACTIONID, REMOTETRANSID, STATUS from IIC.CDI_TRANS_LINK WHERE REMOTETRANSID = ? ";
		List<Object> parameters = new ArrayList<Object>(1);		
		parameters.add(remoteTransId);
		
		List<String> resultList = new ArrayList<String>(3);
		resultList.add("TRANSACTIONID");
		resultList.add("REMOTETRANSID");
		resultList.add("STATUS");
		
		List<Map<String, String>> queryResult = jdbcHandler.getEntries(sql, parameters, resultList);
		long localTransId = -1L;
		// Exactly one link row must match; zero or several matches fall to the else branch, which
		// logs a warning and leaves ISALLDONE out of the result.
		if (queryResult != null && queryResult.size() == 1)
		{
			localTransId = Long.valueOf(queryResult.get(0).get("TRANSACTIONID"));
			result.put("LOCALTRANSID", localTransId);
			
			sql = "UPDATE IIC.CDI_TRANS_LINK SET STATUS = ? WHERE REMOTETRANSID = ? ";
			parameters = new ArrayList<Object>(2);
			parameters.add(1);
			parameters.add(remoteTransId);
			jdbcHandler.update(sql, parameters);
			
			// Run after the update above, so the just-committed link no longer counts; an empty
			// result means all links of the local transaction are done.
			sql = "SELECT REMOTETRANSID from IIC.CDI_TRANS_LINK WHERE TRANSACTIONID = ? AND STATUS != ? ";
			parameters = new ArrayList<Object>(2);
			parameters.add(localTransId);
			parameters.add(1);
			resultList = new ArrayList<String>(1);
			resultList.add("REMOTETRANSID");
			
			queryResult = jdbcHandler.getEntries(sql, parameters, resultList);
			if (queryResult != null && queryResult.size() != 0)
			{
				result.put("ISALLDONE", false);
			}
			else
			{
				result.put("ISALLDONE", true);
			}
		}
		else
		{
			logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0340W", new Object[] {remoteTransId});
			result.put("LOCALTRANSID", localTransId);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}
		
		return result;
	}
	
	public Map<String, Object> rollbackTransactionLink(long remoteTransId) throws ModelAccessException
	{
		final String METHOD = "rollbackTransactionLink";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		
		Map<String, Object> result = new HashMap<String, Object>(3);
		JDBCHandlerQueryAccess jdbcHandler = modelContext.getJDBCHandlerQueryAccess();
		
		String sql = "SELECT TRANSACTIONID, REMOTETRANSID, STATUS from IIC.CDI_TRANS_LINK WHERE REMOTETRANSID = ? ";
		List<Object> parameters = new ArrayList<Object>(1);		
		parameters.add(remoteTransId);
		
		List<String> resultList = new ArrayList<String>(3);
		resultList.add("TRANSACTIONID");
		resultList.add("REMOTETRANSID");
		resultList.add("STATUS");
		
		List<Map<String, String>> queryResult = jdbcHandler.getEntries(sql, parameters, resultList);
		long localTransId = -1L;
		// As in commitTransactionLink, a missing or duplicated link leaves only LOCALTRANSID of -1
		// in the result, here logged at SEVERE.
		if (queryResult != null && queryResult.size() == 1)
		{
			localTransId = Long.valueOf(queryResult.get(0).get("TRANSACTIONID"));
			result.put("LOCALTRANSID", localTransId);
			
			sql = "UPDATE IIC.CDI_TRANS_LINK SET STATUS = ? WHERE REMOTETRANSID = ? ";
			parameters = new ArrayList<Object>(2);
			parameters.add(2);
			parameters.add(remoteTransId);
			jdbcHandler.update(sql, parameters);
			
			sql = "SELECT REMOTETRANSID, XMLBASE from IIC.CDI_TRANS_LINK WHERE TRANSACTIONID = ? AND STATUS != ? ";
			parameters = new ArrayList<Object>(2);
			parameters.add(localTransId);
			parameters.add(2);
			resultList = new ArrayList<String>(2);
			resultList.add("REMOTETRANSID");
			resultList.add("XMLBASE");
			
			queryResult = jdbcHandler.getEntries(sql, parameters, resultList);
			if (queryResult != null && queryResult.size() != 0)
			{
				result.put("ISALLDONE", false);
				// Each entry is a two-element list: the remote transaction id as a Long and its
				// XML base string, in that order.
				List<List<Object>> todoList = new ArrayList<List<Object>>(queryResult.size());
				for (Map<String, String> row: queryResult)
				{
					List<Object> oneRemoteLink = new ArrayList<Object>(2);
					oneRemoteLink.add( Long.valueOf(row.get("REMOTETRANSID")));
					oneRemoteLink.add( row.get("XMLBASE"));
					todoList.add(oneRemoteLink);
				}
				result.put("TODOLIST", todoList);
			}
			else
			{
				result.put("ISALLDONE", true);
			}
		}
		else
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0340W", new Object[] {remoteTransId});
			result.put("LOCALTRANSID", localTransId);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}
		
		return result;
	}
	
	/**
	 * Sets a single link, identified by both ids, to the value 2 without any checks or result; no
	 * row matching leaves the table unchanged without error.
	 */
	public void rollbackTransactionLink(long localTransId, long remoteTransId) throws ModelAccessException
	{
		final String METHOD = "rollbackTransactionLink";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		
		JDBCHandlerQueryAccess jdbcHandler = modelContext.getJDBCHandlerQueryAccess();
		String sql = "UPDATE IIC.CDI_TRANS_LINK SET STATUS = ? WHERE TRANSACTIONID = ? and REMOTETRANSID = ? ";
		ArrayList<Object> parameters = new ArrayList<Object>(3);
		parameters.add(2);
		parameters.add(localTransId);
		parameters.add(remoteTransId);
		
		jdbcHandler.update(sql, parameters);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
		
	}


	/**
	 * Convenience form that updates the dispatch status without a message, leaving STATUS_MSG
	 * untouched.
	 */
	public void updateTransaction(long transactionId, String repositoryServer,
			TransactionStatus status) {
		
		updateTransaction(transactionId, repositoryServer, status, null);
	}
	
	/**
	 * Updates one server's dispatch row, keyed by transaction id and server name; errors are
	 * logged at WARNING and not thrown.
	 */
	public void updateTransaction(long transactionId, String repositoryServer, TransactionStatus status, String msg) {

		final String METHOD = "insertTransaction";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {transactionId,repositoryServer, status, msg});
		}
		
		try
		{
			String sql = "UPDATE IIC.CDI_DISPATCH_TRANS SET STATUS = ?, UPDATEDT = ?, STATUS_MSG = ? WHERE TRANSACTIONID = ? AND SERVER = ?";			
			List<Object> parameters = new ArrayList<Object>();
			parameters.add(status.ordinal());
			parameters.add(new Timestamp(System.currentTimeMillis()));
			// As in the master version, the statement choice decides whether the message occupies
			// the third placeholder, pushing id and server to the fourth and fifth.
			if(msg==null)
			{				
				sql =  "UPDATE IIC.CDI_DISPATCH_TRANS SET STATUS = ?, UPDATEDT = ? WHERE TRANSACTIONID = ? AND SERVER = ?";
			}
			else
			{
				if (msg.length() > 1024)
					msg = msg.substring(0, 1023);//needs to substr the msg if it has more than 1024 characters
 
				parameters.add(msg); 
			}
			
			parameters.add(transactionId);
			parameters.add(repositoryServer);
			
			int rows = modelContext.getJDBCHandlerQueryAccess().update(sql, parameters);
			
			if (rows > 0 && logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, CLASSNAME, METHOD, "Number rows returned :" + rows);
		}
		catch(ModelAccessException e)
		{
			logger.logp(Level.WARNING, CLASSNAME, METHOD, e.getMessage(), e); // just log it.. do not throw error onwards
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}

	}

	/**
	 * Refreshes only the dispatch row's UPDATEDT for one server, keeping its status; failures are
	 * logged and swallowed.
	 */
	public void updateTransaction(long transactionId, String repositoryServer) {
		final String METHOD = "updateTransaction";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {transactionId, repositoryServer});
		}
		
		try
		{
			String sql = "UPDATE IIC.CDI_DISPATCH_TRANS SET UPDATEDT = ? WHERE TRANSACTIONID = ? AND SERVER = ?";
			
			List<Object> parameters = new ArrayList<Object>();
			parameters.add(new Timestamp(System.currentTimeMillis()));
			parameters.add(transactionId);
			parameters.add(repositoryServer);
			
			int rows = modelContext.getJDBCHandlerQueryAccess().update(sql, parameters);
			
			if (rows > 0 && logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, CLASSNAME, METHOD, "Number rows returned :" + rows);
		}
		catch(ModelAccessException e)
		{
			logger.logp(Level.WARNING, CLASSNAME, METHOD, e.getMessage(), e); // just log it.. do not throw error onwards
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
 		
	}

	/**
	 * Adds one repository server entry to the passed TransactionInfo for each dispatch row of the
	 * transaction; the caller relies on that side effect and ignores the return value.
	 */
	private TransactionInfo getServerTransactionInfo(long transactionId, TransactionInfo transactionInfo) throws ModelAccessException {
		final String METHOD = "getServerTransactionInfo";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		
		final String sql = "SELECT SERVER, STATUS, UPDATEDT  FROM IIC.CDI_DISPATCH_TRANS WHERE TRANSACTIONID = " + transactionId;
		
		List<Object> parameters = new ArrayList<Object>();
		
		List<String> outputFields = new ArrayList<String>();
		outputFields.add("server");
		outputFields.add("status");
		outputFields.add("updatedt");
		
		List<Map<String, String>> resultList =  modelContext.getJDBCHandlerQueryAccess().getEntries(sql, parameters, outputFields);
		
		TransactionInfo transaction  = null;
		if (resultList != null && resultList.size() > 0)
		{
			// Any bad timestamp in any row throws, so entries added for earlier rows stay on the
			// TransactionInfo but getTransaction fails as a whole.
			for(Map<String, String> result: resultList){
				final String server =                 result.get("server");
				
				final int status =              Integer.parseInt(result.get("status"));
				

				final String lastUPdate = result.get("updatedt");
				Timestamp updatedt =null;
				try
				{
					updatedt =	Timestamp.valueOf(lastUPdate);
				} 
				catch (Exception e) 
				{
					/*
					 * In the off chance null was returned, or this function fails, we need to let the user know and
					 * not continue.  
					 */
					logger.logp(Level.SEVERE, CLASSNAME, METHOD,
														"updatedt cannot be convert to Timestamp->" + lastUPdate);
					throw new ModelAccessException("updatedt cannot be convert to Timestamp->{0} with exception {1}",
							new Object[] {
							lastUPdate,
							e.getMessage()
							}
							,
							e);
	
				}
				transactionInfo.addRepositoryServer(server, TransactionStatus.values()[status],updatedt);
			}
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, transaction);
		}
		
		return transaction;
	}

	/**
	 * Creates the dispatch row for one repository server at INIT status; the master row is not
	 * checked for existence here.
	 */
	public void insertTransaction(long transactionId, String repositoryServer) throws ModelAccessException {

		final String METHOD = "insertTransaction";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {transactionId, repositoryServer});
		}
 
		String sql = "INSERT INTO IIC.CDI_DISPATCH_TRANS(TRANSACTIONID,STATUS,SERVER, UPDATEDT) VALUES(?,?,?,?)";
			
		List<Object> parameters = new ArrayList<Object>();
		
		long id = nextId();
		
		parameters.add(transactionId);
		parameters.add(TransactionStatus.INIT.ordinal());
		parameters.add(repositoryServer);
		parameters.add(new Timestamp(System.currentTimeMillis()));
		
		// Unlike insertMasterTransaction, the row count is not checked, so a zero-row insert
		// passes silently.
		modelContext.getJDBCHandlerQueryAccess().update(sql, parameters);
		
		// Also trims the master table, so dispatching to each server triggers the same cleanup as
		// creating a master transaction.
		limitTransactionTableSize();
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}

	}


}
