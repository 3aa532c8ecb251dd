/*
 * Runs the offline data loader from the command line. It opens a log file named with the start
 * time, reads the properties file and parses option/value pairs into static settings and local
 * flags. It can then clear parts of the database and export stop-link shapes from a spatial table
 * to a CSV file in a temporary directory. Next it either loads and stores the staged data through
 * Stage or loads only the production timetables, and finally writes the confidence-level and
 * forecast-expiry settings. Failures end the process with exit code -1 after the log writer is
 * closed.
 */
package com.ibm.iss.trans.vap.infrastructure;

import com.ibm.iss.trans.vap.common.InfrastructureData;
import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.confidence.ConfidenceLevel;
import com.ibm.iss.trans.vap.datamodel.StopLinkRecord;
import com.ibm.iss.trans.vap.logger.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class Loader {

	public static final String COPYRIGHT = "\n"
			+ "\n"
			+ "Licensed Materials - Property of Example Corp"
			+ "\n"
			+ "\n"
			+ "5725-D69"
			+ "\n"
			+ "\n"
			+ "(C) Copyright Example Corp. 2013 All Rights Reserved"
			+ "\n"
			+ "\n"
			+ "US Government Users Restricted Rights - Use, duplication or"
			+ "\n" + "Example Corp." + "\n"
			+ "\n";

	

	/**
	 * Settings that main fills from the command line; each keeps its default when its option is
	 * absent.
	 */
	public static String inftrastructureDir = "";
	public static String timetableDir = "";
	public static String vehicleDir = "";
	public static boolean checkonly = false;
	public static boolean userShapeDir = false;
	/**
	 * Properties file read once before the options are parsed; the -config option replaces this
	 * name.
	 */
	public static String configFile = "offline.properties";
	public static String sDBPW = "";
	public static boolean bForceMode = false;
	public static boolean debugMode = false;
	public static boolean cachedb = false;
	/**
	 * Tolerance taken from PARAM_ERROR in the properties. It stays 20.0 when the key is absent or
	 * blank, and is reset to 20.0 when the value is not a number.
	 */
	public static double param_error = 20.0;
	/**
	 * Cache of the properties file; null means it has not been read yet, so the next
	 * readProperties call loads it.
	 */
	public static Hashtable<String, String> properties = null;
	

	/**
	 * Prints the option summary and ends the JVM with -1, so no code after a call to usage runs.
	 */
	static void usage() {
		System.out
				.println("Usage:\n"
						+ " vap_loaddata\n"
						+ "\t-config <configfile> database config file,default to db.config\n"
						+ "\t-password <dbpassword> database password\n"
						+ "\t-infrastructure <datadir> directory containes infrastructure data\n"
						+ "\t-productiontimetable <productiontimetabledir> directory contains production timetable\n"
						+ "\t-vehicle <datadir> directory contains vehicle data\n"
						+ "\t-confidencelevel <confidencelevel.xml> \n"
						+ "\t-forecastexpire <seconds> ,default to 300 seconds\n"
						+ "\t-shapefromdb <table> import route shape from db\n"
						+ "\t-force <Y/N> force mode to load data \n"
						+ "\t-tmpdir <directory> temporary directory to save converted shape file\n"
						+ "\t-stoplinkid <id> the column name defined in stoplink_shape.dbf,which contains ID of stop link, only valid with -shapefromdb option \n"
						+ "\t-cleardb <Y/N> clear database (infrastructure, productiontimetable, vehicle)"
						+ "-cleartimetable <Y/N> clear productiontimetable in database"
						+ "-clearinfrastructure <Y/N> clear infrastructure in database"
						+ "-clearvehicle <Y/N> clear vehicle in database"
						+ "-cachedb <Y/N> cache database at the beginning"
						+ "-checkonly <Y/N> only check data validity, no modification will be made to DB"
						
						+ "-debug <Y/N> debug mode to get more information"
						+ "-help"
				
				);

		Logger.closeLogWriter();
		System.exit(-1);
	}

	/**
	 * Loads configFile into the static cache only while the cache is null, so repeated calls
	 * return the same table without touching the file. The empty table is assigned before the file
	 * is opened, so a missing file leaves an empty cache and the IOException goes to the caller.
	 */
	public static Hashtable<String, String> readProperties() throws IOException{
		String funcName = "readProperties()";
		if(properties ==null)
		{
		  Properties props = new Properties();
		  properties = new Hashtable<String, String>();
	      
	      InputStream input = new BufferedInputStream(new FileInputStream(configFile));      
	      try {
	    	  props.load(input);
	      } finally {
	    	  input.close();
	      }
	      
	      Enumeration keys = props.propertyNames();
	      while (keys.hasMoreElements()) {
	    	  String key = (String) keys.nextElement();
	    	  String propValue = props.getProperty(key);
				properties.put(key, propValue);
	      }
	      // For example, PARAM_ERROR=abc makes parseDouble fail, so param_error becomes 20.0 and
	      // both the bad value and the fallback are logged. PARAM_ERROR=35.5 sets 35.5.
	      String s_error = properties.get("PARAM_ERROR");
	      if (s_error!=null && !s_error.trim().isEmpty())
	      {
	    	  try {
	    		  param_error = Double.parseDouble(s_error);
	    	  }
	    	  catch (NumberFormatException nfe)
	    	  {
	    		  try {
	    			  throw new Exception("Invalid configuration value: "+ "PARAM_ERROR" +"="+s_error);
	    		  }
	    		  catch (Exception e) {
		    		  param_error = 20.0;
		    		  Logger.error(StopLinkRecord.class, funcName, LogMsg.CIHVP2097E, "PARAM_ERROR" + "="+s_error);
		    		  Logger.warning(StopLinkRecord.class, funcName, LogMsg.CIHVP2098W, "PARAM_ERROR" + "="+param_error);
	    		  }
	    	  }
	      }
		  

		  
		}
		return properties;
	}
	
	public static double getParamError()
	{
		return param_error;
	}

	/**
	 * Makes a uniquely named temporary directory by creating a temp file, deleting it and creating
	 * a directory at the same path. If either step fails, the failure is logged and thrown as an
	 * IOException.
	 */
	public static File createTempDirectory() throws IOException {
		String funcName = "createTempDirectory()";
	    final File temp;

	    temp = File.createTempFile("temp", Long.toString(System.nanoTime()));

	    if(!(temp.delete()))
	    {
			Logger.error(Loader.class, funcName, LogMsg.CIHVP2099E , temp.getAbsolutePath());
	        throw new IOException(LogMsg.CIHVP2099E + ": " + temp.getAbsolutePath());
	    }

	    if(!(temp.mkdir()))
	    {
			Logger.error(Loader.class, funcName, LogMsg.CIHVP2100E , temp.getAbsolutePath());
	        throw new IOException(Logger.getLocalizedStr(LogMsg.CIHVP2100E.toString()) + ": " + temp.getAbsolutePath());
	    }

	    return temp;
	}
	
	public static void main(String[] args) {
		String funcName = "main(String[])";
		int i = 0;
		int nargs = args.length;
		int state = 0; // 0-start state, 1-process option
		String option = "";

		String StopLinkExtIdColumn = "";
		
		Date startTime = new Date();
		// The start time in the log file name gives each run its own log file.
		DateFormat df = InfrastructureData.getDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", null);
		String logFileName = "DLU-" + df.format(startTime) + ".log";
		String resource = "com.ibm.iss.trans.vap.resources.VAP_Offline";
		
		Logger.openLogWriter(logFileName, resource);

		
		
		// A read failure is only printed. properties then holds the empty table made before the
		// open, so LOG_LEVEL reads as null.
		try {
			properties = readProperties();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		String log_level = properties.get("LOG_LEVEL");
		Logger.SetLogLevel(log_level);
		
		
		String confidenceLevelFile = "";
		String validDuration = "";
		String shapetable = "";

		boolean cleardb = false;
		boolean cleartimetable = false;
		boolean clearinfrastructure = false;
		boolean clearvehicle = false;
		String tmpDir = "";
		ArrayList<StopLinkShape> shapes = null;
		String shapeDir = "";
		
		// Rebuilds the command line for logging with the argument after -password masked. For
		// example, "-config a.cfg -password s3" becomes "-config a.cfg -password XXXXXX".
		StringBuffer buffer = new StringBuffer();
		boolean bFindPwd = false;
		for (String arg : args) {
			if (buffer.length()>0)
				buffer.append(" ");
			if (!bFindPwd)
				buffer.append(arg);
			else
			{
				buffer.append("XXXXXX");
				bFindPwd = false;
			}
			if (arg.equalsIgnoreCase("-password"))
				bFindPwd = true;
		}
		
		// The masked command line is logged once the options are parsed and debugMode is known.
		
		if (args.length<=3)
		{
			// At least four arguments, that is two option/value pairs, are required.
			Logger.error(Loader.class,funcName,LogMsg.CIHVP2097E , buffer.toString());
			usage();
		}

		// State 0 expects an option starting with a dash, and state 1 expects its value, which
		// must not start with a dash. So every option, -help included, needs a value, and a value
		// such as -5 ends in usage. For example, "-debug Y" sets option to "debug"; then "Y" sets
		// debugMode and returns to state 0.
		while (i < nargs) {
			if (state == 0) {
				if (!args[i].startsWith("-")) {
					usage();
				}
				option = args[i].substring(1); // ignore the dash
				state = 1;
			} else {
				if (args[i].startsWith("-")) {
					usage();
				} else {
					if (option.equalsIgnoreCase("config")) {
						configFile = args[i];
						properties = null; // read again from the file named here, not the default read before the options
					} else if (option.equalsIgnoreCase("password")) {
						sDBPW = args[i];
					} else if (option.equalsIgnoreCase("infrastructure")) {
						inftrastructureDir = args[i];
					} else if (option.equalsIgnoreCase("productiontimetable")) {
						timetableDir = args[i];
					} else if (option.equalsIgnoreCase("vehicle")) {
						vehicleDir = args[i];
					}
					else if (option.equalsIgnoreCase("help")) {
						usage();
					}
					else if (option.equalsIgnoreCase("force")) {
						// Flag options are set only by Y, in any case. Any other value leaves the
						// flag as it was, so a later N does not undo an earlier Y.
						if (args[i].equalsIgnoreCase("Y"))
						bForceMode = true;
					}
					else if (option.equalsIgnoreCase("cleardb")) {
						// cleardb records that some clearing is needed, while the three specific
						// flags choose which parts; -cleardb Y selects all three.
						if (args[i].equalsIgnoreCase("Y"))
						{
							cleardb = true;
							cleartimetable = true;
							clearinfrastructure = true;
							clearvehicle = true;
						}
					}
					else if (option.equalsIgnoreCase("cleartimetable")) {
						if (args[i].equalsIgnoreCase("Y"))
						{
							cleardb = true;
							cleartimetable = true;
						}
					}
					else if (option.equalsIgnoreCase("clearinfrastructure")) {
						if (args[i].equalsIgnoreCase("Y"))
						{
							cleardb = true;
							clearinfrastructure = true;
						}
					}
					else if (option.equalsIgnoreCase("clearvehicle")) {
						if (args[i].equalsIgnoreCase("Y"))
						{
							cleardb = true;
							clearvehicle = true;
						}
					}
					else if (option.equalsIgnoreCase("shapefromdb")) {
						shapetable = args[i];
					}
					else if (option.equalsIgnoreCase("tmpdir")) {
						tmpDir = args[i];
					}
					else if (option.equalsIgnoreCase("stoplinkid")) {
						StopLinkExtIdColumn = args[i];
					}
					else if (option.equalsIgnoreCase("confidencelevel")) {
						confidenceLevelFile = args[i];
					}
					else if (option.equalsIgnoreCase("forecastexpire")) {
						validDuration = args[i];
					}
					else if (option.equalsIgnoreCase("checkonly")) {
						if (args[i].equalsIgnoreCase("Y"))
							checkonly = true;
					}
					else if (option.equalsIgnoreCase("cachedb")) {
						if (args[i].equalsIgnoreCase("Y"))
							cachedb = true;
					}
					else if (option.equalsIgnoreCase("debug")) {
						if (args[i].equalsIgnoreCase("Y"))
							debugMode = true;
					}
					else {
						Logger.error(Loader.class,funcName,LogMsg.CIHVP2103E , option);
						usage();
					}
					state = 0;
				}
			}
			i++;
		}

		// Ending in state 1 means the last option was given without a value.
		if (state == 1) {
			usage();
			System.exit(-1);
		}
		
		if (debugMode)
			Logger.info(Loader.class,funcName,LogMsg.CIHVP2101I , buffer.toString());
		if (debugMode)
			Logger.info(Loader.class,funcName,LogMsg.CIHVP2104I);
		// Clearing runs before the load takes its connection and before any data is loaded.
		if (cleardb)
			{
				clearDB(clearinfrastructure,cleartimetable,clearvehicle);
				Logger.info(Loader.class,funcName,LogMsg.CIHVP2105I);
		    }
		
		if (bForceMode)
		{
			Logger.info(Loader.class,funcName,LogMsg.CIHVP2106I);
		}
		
		boolean bStored = false;
		try {
			Connection conn = DBConnection.getConnection();
			if (!shapetable.isEmpty())
			{
				Logger.info(Loader.class,funcName,LogMsg.CIHVP2107I);
				// start to export shape file
				String shapefilename = null;
				try {
					if (shapeDir.isEmpty())
						shapeDir = inftrastructureDir;

					// Without -tmpdir a fresh temporary directory is created; the CSV is always
					// named stoplink_shape.csv inside the chosen directory.
					if (tmpDir.isEmpty()) {
						File fTmpDir = createTempDirectory();
						tmpDir = fTmpDir.getAbsolutePath();
					}
					shapefilename = tmpDir+File.separator+"stoplink_shape.csv";
					shapes = Shape2Csv
							.exportShapeFromDB(conn,shapetable,
									StopLinkExtIdColumn, "GEOCOLUMN",shapefilename);
					// A null result means the export met a row without an ID or shape text, or an
					// SQL error. The log is closed here because System.exit does not run the
					// finally block below.
					if (shapes!=null)
					{
						Logger.info(Loader.class,funcName,LogMsg.CIHVP2108I , shapefilename);
						userShapeDir = true;
					}
					else
					{
						Logger.error(Loader.class,funcName,LogMsg.CIHVP2109E);
						Logger.closeLogWriter();
						System.exit(-1);
					}
				} catch (Exception e) {
					Logger.error(Loader.class,funcName,LogMsg.CIHVP2109E , e.getMessage());
					Logger.closeLogWriter();
					System.exit(-1);
				}
				
			}



			// The full load and store runs when an infrastructure or vehicle directory is given,
			// or when no timetable directory is given. Only a timetable directory given alone
			// takes the timetable-only path.
			if (!inftrastructureDir.isEmpty() || !vehicleDir.isEmpty() || timetableDir.isEmpty())
			{
			Logger.info(Loader.class,"main(String[])",LogMsg.CIHVP2110I );
			
			Stage.Load(); // Load data from external data file into memory
			Logger.info(Loader.class,"main(String[])",LogMsg.CIHVP2111I );
			
			if (checkonly)
			{
				Logger.info(Loader.class,"main(String[])",LogMsg.CIHVP2112I	);
				// Returning here still runs the finally block, which closes the database
				// connection and the log.
				return;
			}

			
			Stage.Store();
			}
			else
				{
				Stage.LoadAndStorePTTs(timetableDir, bForceMode);
				}
			
			
			// Marks that the data was stored, so a later failure while writing the confidence
			// settings is not logged as a load failure.
			bStored = true;

			if (!confidenceLevelFile.isEmpty())
			{
				Logger.info(Loader.class,funcName,LogMsg.CIHVP2113I ); 
				// Each settings write takes its connection from DBConnection again. A false result
				// from either write ends the run with -1 after the log is closed.
				boolean ret = ConfidenceLevel.putConfidenceLevelMapping(DBConnection.getConnection(), confidenceLevelFile);
				if (!ret)
				{
					Logger.error(Loader.class,funcName,LogMsg.CIHVP2114E);
					Logger.closeLogWriter();
					System.exit(-1);
				}

				Logger.info(Loader.class,funcName,LogMsg.CIHVP2115I );

			}
			if (!validDuration.isEmpty())
			{
				Logger.info(Loader.class,funcName,LogMsg.CIHVP2116I);
				boolean ret = ConfidenceLevel.putValidDuration(DBConnection.getConnection(), validDuration);
				if (!ret)
				{
					Logger.error(Loader.class,funcName,LogMsg.CIHVP2117E );
					Logger.closeLogWriter();
					System.exit(-1);
				}
				Logger.info(Loader.class,funcName,LogMsg.CIHVP2118I);
			}
		} catch (Exception e) {
			// unExpected calls System.exit, so the finally block is not reached on this path.
			if (!bStored)
				Logger.error(Loader.class,funcName,LogMsg.CIHVP2119E , e.getMessage());
			unExpected(e);

		}
		finally
		{
			try {
				DBConnection.close();
				Logger.info(Loader.class,funcName,LogMsg.CIHVP2120I );
			} catch (SQLException e) {
				Logger.error(Loader.class,funcName,LogMsg.CIHVP2121E , e.getMessage());
				e.printStackTrace();
			}
			Logger.closeLogWriter();
		}
	}
	
	/**
	 * Clears the chosen parts in the order timetable, vehicle, infrastructure; any combination of
	 * the flags may be set.
	 */
	static void clearDB(boolean clearinfrastructure, boolean cleartimetable, boolean clearvehicle)
	{
		String funcName = "clearDB(boolean,boolean,boolean)";
		
		Logger.info(Loader.class,funcName,LogMsg.CIHVP2122I);
		if (cleartimetable)
		{
			TimeTableLoader.clearDB();
		}
	  
		if (clearvehicle)
		{
			VehicleLoader.clearDB();
		}
	  
		if (clearinfrastructure)
		{
			InfrastructureLoader.clearDB();
		}
		
		
	}

	/**
	 * Logs the exception message and stack trace, closes the log and ends the JVM with -1; it
	 * never returns.
	 */
	static public void unExpected(Exception e) {
		String funcName = "unExpected(Exception)";
		Logger.error(Loader.class,funcName,LogMsg.CIHVP2123E, e.getMessage());
		e.printStackTrace();
		Logger.closeLogWriter();
		System.exit(-1);
	}

	
}
