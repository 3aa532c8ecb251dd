/*
 * Polls a configured directory for message files, checks each line as three comma-separated fields
 * ending in an XML Schema dateTime, and sends the valid lines as JMS text messages to a queue
 * found through JNDI. initialize must run first: it loads the properties, checks both directories
 * and resolves the connection factory and destination that run and processFiles share. run loops
 * forever and opens one connection for each scan that finds entries, handing its session and
 * producer to processFiles. Sent lines are appended to a timestamped file in the processed
 * directory, and on a send failure the unsent lines are written back under the source file's name
 * for a later scan.
 */
package com.ibm.iss.water.wih.simulator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.bind.DatatypeConverter;

public class Sender implements Runnable {
	public static final String COPYRIGHT ="\n" +
																				"\n" +
																				"Licensed Materials - Property of IBM\n" +
																				"\n" +
																				"5725-D71\n" +
																				"\n" +
																				"(C) Copyright IBM Corp. 2012 All Rights Reserved\n" +
																				"\n" +
																				"US Government Users Restricted Rights - Use, duplication or\n" +
																				"disclosure restricted by GSA ADP Schedule Contract with\n" + "IBM Corp.\n" + "\n";
	private static final String providerProtocol = "iiop://";
	private static final String incoming_message_dir="incoming.message.dir";
	private static final String processed_message_dir="processed.message.dir";
	private static final String hostnameprop = "hostname";   // host name
	private static final String portprop = "port";     // port
	private static final String cfNameprop = "target.queue.connection.factory"; // name of target output queue connection factory
	private static final String qnameOutprop = "target.queue";   // name of target output queue
	private static final String scanintervalprop = "scan.interval";    // directory scan interval (wait time when no message file is available)
	private static final String sendintervalprop="send.interval";
	
	/**
	 * These four are set by initialize, and run and processFiles read them without null checks.
	 */
	String monitorPathStr="";
	String processedPathStr = "";
	File monitorPath = null;
	File processedDir = null;
	
	ConnectionFactory cf = null;
	Destination destination = null;
	Format formatter;

	Properties properties = new Properties();

	/**
	 * Milliseconds to wait between directory scans; initialize replaces this default with the
	 * scan.interval property.
	 */
	int scanInterval = 5000;
	int sendInterval = 0;
	private static final String dataSeperator = ",";

	/**
	 * Gets its result by letting DatatypeConverter parse the text as an xsd:dateTime and
	 * discarding the Calendar it returns; only IllegalArgumentException is turned into false.
	 */
	public static boolean parseDateTime(String timestamp) {
		try {
		    DatatypeConverter.parseDateTime(timestamp);
		} catch (IllegalArgumentException ex) {
		    return false;
		}
		return true;
	}
	/**
	 * Returns false when the properties file can't be read or either directory is missing, and
	 * throws when a JNDI lookup fails; run must not start unless this returned true.
	 */
	public boolean initialize(String propertyFileName) throws JMSException, NamingException {
		try {
			FileInputStream propertiesStream = new FileInputStream(propertyFileName);
			try {
				properties.load(propertiesStream);
			} finally {
				propertiesStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	
		monitorPathStr = properties.getProperty(incoming_message_dir);
		monitorPath =new File(monitorPathStr);
		if(monitorPath.isDirectory()==false){
			System.out.println(monitorPathStr+" is not a valid directory.");
			return false;
		}
		processedPathStr = properties.getProperty(processed_message_dir);
		processedDir = new File(processedPathStr);
		if(processedDir.isDirectory() == false) {
			System.out.println(processedPathStr + " is not a valid directory.");
			return false;
		}
		
		// Integer.valueOf throws NumberFormatException out of initialize when either interval
		// property is missing or not numeric.
		scanInterval = Integer.valueOf(properties.getProperty(scanintervalprop));
		sendInterval = Integer.valueOf(properties.getProperty(sendintervalprop));
		
		String cfName = properties.getProperty(cfNameprop);
		String qnameOut = properties.getProperty(qnameOutprop);
	  // Hyphens stand in for the time colons, so the timestamp can be used as a file-name suffix.
	  formatter = new SimpleDateFormat("yyyy'-'MM'-'dd'T'HH'-'mm'-'ss");
		Hashtable<String, String> env = new Hashtable<String, String>();
		String host = properties.getProperty(hostnameprop);
		String port = properties.getProperty(portprop);

		String providerURL = new StringBuilder().append(providerProtocol).append(host).append(":").append(port)
				.toString();
		env.put("java.naming.provider.url", providerURL);
		env.put("java.naming.factory.initial", "com.ibm.websphere.naming.WsnInitialContextFactory");

		InitialContext initialContext = new InitialContext(env);
		System.out.println("Getting Queue factory:"+cfName);
		// A failed lookup throws NamingException to the caller rather than returning false.
		cf = (ConnectionFactory) initialContext.lookup(cfName);
		System.out.println("Getting Queue:"+qnameOut);
		destination = (Destination) initialContext.lookup(qnameOut);
		
		return true;
	}
	
	public void detectMsgs(){
		// Get only the incoming message files.
		File msg = null;
		String[] incomingMsgs = monitorPath.list();
		for(int i=0;i<incomingMsgs.length;i++){
			msg = new File(monitorPath,incomingMsgs[i]);
			if(msg.isFile() == true) {

		}
	}
	}
	/**
	 * An interrupt is swallowed and the interrupt status is not restored, so the thread simply
	 * wakes early.
	 */
	private void sleep(int scanInterval) {
		try {
			Thread.sleep(scanInterval);
		} catch (InterruptedException ie) {
		}
		;
	}

	/**
	 * Each close sits in its own try, so a failure or a null argument (its NullPointerException is
	 * caught as Exception) does not stop the later closes.
	 */
	private void closeMQConnection(Connection connection, Session session, MessageProducer mp) {
		try {
			mp.close();
		} catch (Exception e) {
		}
		try {
			session.close();
		} catch (Exception e) {
		}
		try {
			connection.stop();
		} catch (Exception e) {
		}
		try {
			connection.close();
		} catch (Exception e) {
		}
	}
	
	private void sendMessage(Session session, MessageProducer mp, String message) throws JMSException {
		// The trimmed text is sent, but the untrimmed line is what gets logged and written to the
		// processed file.
		TextMessage outMessage = session.createTextMessage(message.trim());
		mp.send(outMessage);

		System.out.println("Sent: " + message);
	}
	
	
	private void processFiles(Session session, MessageProducer mp){
		File msg = null;
		String[] incomingMsgs = monitorPath.list();
		for(int i=0;i<incomingMsgs.length;i++){
			msg = new File(monitorPath,incomingMsgs[i]);
			// Subdirectories in the monitored directory are listed but skipped here.
			if(msg.isFile() == true) {
				System.out.println("Processing " + msg.getName());
				
				BufferedReader in = null;
			  PrintWriter out = null;
				String message = null;
				long processedLines = 0;
				boolean keepSource = false;
				// Used only on a send failure, to hold the failed line and all lines not yet read.
				File tempFile = new File(msg.toString() + ".tmp");
				try {
					in = new BufferedReader(new FileReader(msg));
			    // The file is opened in append mode and named after the source file plus the
			    // current timestamp.
			    out = new PrintWriter(new FileWriter(new File(processedDir, msg.getName() + "_processed_at_" + formatter.format(new Date())), true));
			    
					System.out.println("Processing file " + msg.toString());
					
					while (( message = in.readLine()) != null) {
						
						// Lines that fail validation are neither sent nor recorded, and because
						// the source is later deleted they are not kept anywhere.
						if (validateMessage(message) == true){
							// send message if message has corrected format
							sendMessage(session, mp, message);
							processedLines ++;

							// write the sent message to the processed message file.
							out.println(message);
							
							// sendInterval slows down the sending speed; it is in milliseconds, 0 means no pause.
							if (sendInterval>0) {
								sleep(sendInterval);
							}
						} 
					}
				} catch (FileNotFoundException e) {
					System.err.println("File not found: " + msg.getName());
					keepSource = true;
					// The finally block still runs, and keepSource stops it from deleting a file
					// that could not be opened.
					continue;	// continue and try to process the next file if any
				} catch (IOException e) {
					e.printStackTrace();
					System.err.println("Error reading/write file " + msg.getName());
					// System.exit ends the JVM at once without running the finally block, so the
					// source file stays in place.
					System.exit(1);
					
				} catch (JMSException e) {
					System.err.println("Error send message " + e.getMessage());
					System.err.println(processedLines + " lines of message processed");
					
					// Whenever there is MQ error, instantly stop processing the current file.
					// all processed messages are recorded in the processed message file.
					// Reconcile the processed record with temporary file, written back to original file
					// with only unprocessed messages.
					if (in != null & out != null) {
						String line ="";
						PrintWriter tempOut = null;
						try {
							tempOut = new PrintWriter(new FileWriter(tempFile), false);
							tempOut.println(message);
							while ((line = in.readLine()) != null) {
								tempOut.println(line);
							}
						} catch (IOException ee) {
							ee.printStackTrace();
							System.err.println("Error writing to temp file");
							System.exit(1);
						}
						finally {
							try {
								tempOut.close();
							} catch (Exception eee) {}
						}
					}
					// stop processing the remaining message files
					return;
				} finally {
					
					if (in != null) {
						try { in.close(); } catch (Exception e) {}
						try { out.close(); } catch (Exception e) {}
					}
					// This runs on every exit from the try, including the continue and return in
					// the catch blocks, so the source file is attempted to be deleted once it has
					// been opened, unless a file could not be opened.
					if (!keepSource && msg.delete() == false) {
						System.err.println("Can not delete processed file " + msg.toString());
					}
					
					// The rename comes after the delete so the remaining lines take over the
					// original file name.
					if (tempFile.exists()) {
						tempFile.renameTo(msg);
					}
				}
			}
		}
		return;
	}

	private boolean validateMessage(String message) {
		// validate that the message has three comma separated fields, the third being a timestamp
		if (message.isEmpty()) {
			System.out.println("Blank line detected, ignore.");
			return false;
		}
		// split drops trailing empty strings, so "a,b," gives two fields and is rejected, while
		// "a,b,c,d" gives four and is also rejected.
		String [] seps = message.split(dataSeperator);
		if (seps.length != 3) {
			System.out.println("Illegal message format of message: " + message);
			return false;
		}
		
		if (parseDateTime(seps[2]) == false) {
			System.out.println("Illegal timestamp format of message:" +message);
			return false;
		}
		return true;
	}
	@Override
	public void run() {
		System.out.println("Start to monitor the directory "+monitorPathStr);
	
		// Monitor every scanInterval milliseconds
		// Once the file is detected, open a MQ connection, put the message
		// and end the connection.
	
		while(true){
			String[] incomingMsgs = monitorPath.list();
		  // Any entry, including a subdirectory, counts here, so a connection can be opened even
		  // when there are no files to send.
		  if (incomingMsgs.length > 0) {
			  System.out.println("Incoming message file found.");
			  System.out.println("Connecting to Queue...");
			  Connection connection = null;
			  Session session = null;
			  MessageProducer mp = null;
			  try {
				  connection = cf.createConnection();
				  connection.start();
				
				  session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				  mp = session.createProducer(destination);
				
				  processFiles(session, mp);
			  } catch (javax.jms.JMSException e) {
				  System.err.println(e.getMessage());
				  sleep(scanInterval);
				  if (connection != null) {
					  try {
						connection.stop();
					} catch (JMSException e1) {
					}
				  }
				  continue;
				  
			  } finally {
				  
				  closeMQConnection(connection, session, mp);
			  }		
			  
			  System.out.println("Continue to monitor the directory "+monitorPathStr);
		  }
				
			sleep(scanInterval);
		}
	}

	public static void main(String[] args) throws JMSException, Exception {
		Sender sender = new Sender();
		if (args.length != 1) {
			System.out.println("Invalid argument.");
			System.out.println("Please provide properties file");
			System.out.println("Usages sample:");
			System.out.println("Sender aaa.properties");
			return;
		}
		// JMSException and NamingException from initialize propagate out of main, and the thread
		// is started only when initialize returned true.
		boolean success = sender.initialize(args[0]);
		if (success) {
			Thread thread = new Thread(sender);
			thread.start();
		} else {
			System.out.println("Please check the output above for failed information.");
		}
		
	}
}
