/*
 * Receives audit events from a JMS queue and writes each one to the audit log as a single line.
 * onMessage accepts only MapMessages and reads five string fields from them. It checks all five,
 * collecting a description of each failure, and parses the time field. Only a message that passes
 * every check becomes an AuditLogVO passed to AuditLogger. Rejected, null or non-map messages
 * appear only in FINER traces, and any throwable is caught and logged as SEVERE.
 */
package com.ibm.frameworks.industrial.logging.mdb;

import com.ibm.frameworks.industrial.aop.IICLoggingLogger;
import com.ibm.frameworks.industrial.logging.AuditLogger;
import com.ibm.frameworks.industrial.solmgr.AuditLogVO;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.RunAs;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.interceptor.Interceptors;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * The selector delivers only queue messages whose MsgType property equals 'AUDITLOG'; other
 * messages on the same destination are left for other consumers.
 */
@MessageDriven(name="IICAuditLogListener", activationConfig = 
{ @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
  @ActivationConfigProperty(propertyName = "connectionFactoryJndiName", propertyValue = "jms/IICQCF"),
  @ActivationConfigProperty(propertyName = "destinationName", propertyValue = "jms/pnidin"),
  @ActivationConfigProperty(propertyName = "messageSelector", propertyValue = "MsgType = 'AUDITLOG'")
 })

@RunAs(value="iicsystemAdmin")
public class IICAuditLogListener implements MessageListener{
	
	public static final String COPYRIGHT = "\n\n" + 
	"Licensed Materials - Property of Acme\n\n" 
	+ "Acme Integrated Information Core PID 5724-Y59IB\n\n" 
	+ "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" 
	+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";
	
	private Logger logger = Logger.getLogger(IICAuditLogListener.class.getName());

	
	// Returns false for null, empty or whitespace-only input, so "  " trims to "" and is rejected.
	private boolean isValidString(final String str){
		if (str == null || str.trim().length() <=0)
			return false;
		else
			return true;
		
	}
	
	@Interceptors(IICLoggingLogger.class)
	public void onMessage(Message msg){
		
		// Set by any failed field check without stopping, so one message can report several bad
		// fields in sb.
		boolean hasError = false;
		// Becomes true only when audit_why matches an entry of AuditLogVO.operations ignoring
		// case.
		boolean foundOperation= false;
		// Holds the receipt time until audit_when parses, and a record is built only after that
		// parse succeeds.
		Date timeOccurred = new Date();
		
		// Start of the elapsed time reported in each FINER exit trace below.
		long startTime = System.currentTimeMillis();
		if (logger.isLoggable( Level.FINER)){
			logger.entering(this.getClass().getName(), "onMessage" , new Object[]{String.valueOf(msg)}) ;
		}
		try {
		
			
			if (msg != null) {
				
				if (msg instanceof MapMessage){
				
					MapMessage mmsg = (MapMessage)msg;
				
					if (logger.isLoggable( Level.FINER)){
						logger.finer ("***** IICAuditLogListener -> Map Message Received: \n");
						logger.finer ("*****!!!!!! IICAuditLogListener -> Processing Map message for Log event....\n");			
		
						logger.finer ("************AuditingLog Logged***********"); 
					}
					
					StringBuffer sb = new StringBuffer();

					
					String audit_who = mmsg.getString("audit_who");
					if (!isValidString(audit_who)){
										
							hasError = true;
							sb.append("audit_who is an invalid String. value: ").append(audit_who).append("\n");
						
					}
					
					String audit_what = mmsg.getString("audit_what");
					if (!isValidString(audit_what)){
						
							hasError = true;
							sb.append("audit_what is an invalid String. value: ").append(audit_what).append("\n");
						
					}
					
					// A valid audit_why matching no known operation is kept as sent and is not
					// treated as an error; a match such as "login" against "Login" is replaced by
					// the list's spelling.
					String audit_why = mmsg.getString("audit_why");
					if (isValidString(audit_why)){
							// Normalise to the canonical spelling of a known operation
							for (String anOperation : AuditLogVO.operations ){
								if (anOperation.equalsIgnoreCase(audit_why) ){
									audit_why = anOperation;
									foundOperation = true;
									break;
								}
							}
					}
					else{
							hasError = true;
							sb.append("audit_why is an invalid String. value: ").append(audit_why).append("\n");
						
					}
					
					String audit_where = mmsg.getString("audit_where");
					if (!isValidString(audit_where)){
						
							hasError = true;
							sb.append("audit_where is an invalid String. value: ").append(audit_where).append("\n");
						
					}
					
					String audit_when = mmsg.getString("audit_when");
					if (!isValidString(audit_when)){
						
							hasError = true;
							sb.append("audit_when is an invalid String. value: ").append(audit_when).append("\n");
						
					}
					else{
						try{
							// Expects a four-digit year, month and day joined by dashes, then a
							// dash and hours:minutes:seconds in 24-hour form. A new formatter per
							// message avoids sharing SimpleDateFormat, which is not thread-safe.
							SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
							timeOccurred = df.parse (audit_when);

						}
						catch(Exception e1){
							hasError = true;
							sb.append("audit_when is an invalid representation of a Date object. value: ").append(audit_when).append("\n");
						
						}
						
					}
					
					// Reached with no error only when all five fields passed, so every constructor
					// argument is non-blank.
					if (!hasError){
					
						AuditLogVO aVO = new AuditLogVO (audit_who, audit_where, audit_why, timeOccurred, audit_what);
						// Removes newlines and tabs so the value object's text becomes one audit
						// log line.
						AuditLogger.logInfo("AUDIT", aVO.toString().replaceAll("\n","").replaceAll("\t", ""));
						
						if (logger.isLoggable( Level.FINER)){
							
							StringBuffer sb1 = new StringBuffer();
							sb1.append("Exiting method onMessage of Class ").append(this.getClass().getName())
							.append(" Time taken executing method in millsec: ").append(System.currentTimeMillis() - startTime)
							.append(" Audit Log message processed ");
							logger.exiting(this.getClass().getName(), "onMessage", sb1.toString());
						}
						
					}
					else{
						// A rejected message is otherwise dropped; its reasons in sb are written
						// only when FINER is enabled.
						if (logger.isLoggable( Level.FINER)){
							StringBuffer sb1 = new StringBuffer();
							sb1.append("Exiting method onMessage of Class ").append(this.getClass().getName())
							.append(" Time taken executing method in millsec: ").append(System.currentTimeMillis() - startTime)
							.append(sb.toString());
							logger.exiting(this.getClass().getName(), "onMessage", sb1.toString());
						}
						
					}
				}
				else{
					// Any message type other than MapMessage is ignored.
					if (logger.isLoggable( Level.FINER)){
						
						StringBuffer sb1 = new StringBuffer();
						sb1.append("Exiting method onMessage of Class ").append(this.getClass().getName())
						.append(" Time taken executing method in millsec: ").append(System.currentTimeMillis() - startTime)
						.append(" Unrecognized Auditing Log Message Received and not processed. Message was not an MapMessage ");
						logger.exiting(this.getClass().getName(), "onMessage", sb1.toString());
					}
					
				}
			}
			else{
					if (logger.isLoggable( Level.FINER)){
						
						StringBuffer sb1 = new StringBuffer();
						sb1.append("Exiting method onMessage of Class ").append(this.getClass().getName())
						.append(" Time taken executing method in millsec: ").append(System.currentTimeMillis() - startTime)
						.append(" Null Event Message Received and not processed ");
						logger.exiting(this.getClass().getName(), "onMessage", sb1.toString());
					}
				
			}
		
		}catch (Throwable t){
			
			
			// Catching Throwable keeps errors such as a failed getString from leaving onMessage.
			// The stack trace goes both into the message text and as the logged throwable.
			StringBuffer sb1 = new StringBuffer();
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter( sw);
			t.printStackTrace( pw);
			sb1.append("\n onMessage exception: ").append(t.getMessage()).append("\n Stack Trace: ").append(sw.toString()).append("\n");
			logger.logp(Level.SEVERE,this.getClass().getName(), "onMessage", sb1.toString(), t);
		}
	
	}
	
	
	
	// Copies the array's elements in order into a new list; a null array gives an empty list.
	private ArrayList<Object> getParmList(final Object[] parms){
		
		ArrayList<Object> parmList = new  ArrayList<Object>();
		if (parms != null){
			
			for (Object obj : parms)
			{
				parmList.add(obj);
			}
			return parmList;
		}else
		return parmList;
	}

}
