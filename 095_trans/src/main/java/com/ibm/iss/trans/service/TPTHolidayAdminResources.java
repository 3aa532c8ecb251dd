/*
 * Serves REST endpoints under /tpt_holidayadmin that read, add and delete holiday categories and
 * their holidays in the HOLIDAY_CATEGORY and HOLIDAY_LIST tables. The read and lookup steps run
 * JDBC queries on a connection from HolidayMgt. Most writes go through HolidayMgt helpers, plus
 * literal INSERT statements built here. After holidays are added, scheduled job entries are
 * derived from the earliest holiday date: addCategory builds cron expressions through
 * putJobDetails, and addHoliday hands the date to updateJobTriggersWith_CronEx. Each request makes
 * its own HolidayMgt, so the logger is the only instance state. Responses are JSON text, with 400
 * and an "Error Message" object for rejected input.
 */
package com.ibm.iss.trans.service;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;
import com.ibm.iss.trans.service.util.HolidayMgt;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("/tpt_holidayadmin")
public class TPTHolidayAdminResources {

     public static final String COPYRIGHT =  
	      "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

     /**
      * One shared logger serves every method for entry, exit, trace and exception output.
      */
     private ISSLogger logger = TPTLogger.singleton();
     private static final String schema = "TPTOOL.";


     /**
      * Returns the holidays grouped by category as {"Holidays":{"Category":[{CategoryNumber,
      * CategoryName, PeakTime, Holiday:[{HolidayName, HolidayDate}]}]}}. A category of "ALL" in
      * any case lists every category; any other value filters on the uppercased name. A null
      * category returns 400.
      */
     @SuppressWarnings("unchecked")
	@GET
	  @Produces({"application/json"})
	  @Path("/holidayCategory")
	  public Response getHolidayCategoryDetails(@QueryParam("category") String strHolCat) throws ISSException
	  {
		String methodName = "getHolidayCategoryDetails";

		logger.traceEntry(this,methodName);
		// Query to retrieve holidays BEGIN
		HolidayMgt holMgt= new HolidayMgt();

		ResultSet rs = null;
		PreparedStatement stmt=null;
		
		// get the connection
        Connection conn = null;

		JSONObject jsHolidays= new JSONObject();

		// This check must come before toUpperCase, which would throw on null.
		if (strHolCat == null)
		{
			String strMsg = "{\"Error Message\": \"Check value provided as the query parameter - category \"}";
			return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
		}
		// Converting the category name to uppercase
		String strHolCategory= strHolCat.toUpperCase();
        // The connection is opened only after validation, so the early 400 return leaves nothing
        // open; the finally block below closes it.
        conn = holMgt.getDBConnection();

		
		StringBuffer strHolidayQuery = new StringBuffer(); 
		// The left outer join keeps a category that has no holidays as a single row with null
		// HLD_NAME and HLD_BEGINDATE. The comma joins to est_day_category and est_day_sub_category
		// keep only categories whose key matches a WDAY row that has a 'Peak' sub category, and
		// they supply TIME_RANGE as the peak time. A category without such rows is not returned.
		strHolidayQuery.append("SELECT list.HLD_KEY, cat.HLD_CAT_NAME, cat.HCAT_KEY, list.HLD_NAME, list.HLD_BEGINDATE, estsub.TIME_RANGE FROM TPTOOL.HOLIDAY_CATEGORY cat " +
				"LEFT OUTER JOIN TPTOOL.HOLIDAY_LIST list ON cat.HCAT_KEY = list.HCAT_KEY, " +
				"tptool.est_day_category estcat,  tptool.est_day_sub_category estsub WHERE " +
				"estcat.WDAY = cat.HCAT_KEY and estcat.CATEGORY_NAME= estsub.CATEGORY_NAME and estsub.TYPE = 'Peak'  ");
		// For "ALL" no filter and no placeholder are added, so the same test is repeated before
		// binding; the two tests must stay in step or the parameter count will not match the
		// statement.
		if("ALL".equalsIgnoreCase(strHolCategory))
		{
			logger.trace(this, methodName, "Category has not been specified:" + strHolCategory);
		}
		else
		{
			// The leading "and" depends on the trailing spaces of the base WHERE clause; the
			// placeholder is bound to the uppercased name.
			strHolidayQuery.append("and cat.HLD_CAT_NAME = ?");
		}
		// Grouping in the loop below compares each row only with the previous row's category, so
		// rows of one category must be adjacent; this ordering is what keeps them together.
		strHolidayQuery.append(" order by cat.HCAT_KEY, list.HLD_BEGINDATE"); 
			
			try
			{ 
				
				 stmt = conn.prepareStatement(strHolidayQuery.toString());
				 if(!"ALL".equalsIgnoreCase(strHolCategory))
				 {
					 stmt.setString(1, strHolCategory);
				 }
				 logger.debug(this,methodName, "About to execute the query: " +strHolidayQuery.toString());
				 rs =  stmt.executeQuery();
				 logger.debug(this,methodName, "Query execution successful");
				 
				 @SuppressWarnings("rawtypes")
				JSONArray jsCatArr = new JSONArray();

				 // These hold the category being filled; they carry over from row to row until the
				 // category key changes.
				 JSONObject jsInstCat = null;
				 JSONArray jsHolArray = null;
				 String strCurCat = "";
				 // Counts rows read; zero marks both the first row and, after the loop, an empty
				 // result.
				 int count =0;
				 while(rs.next())
				 {
						String strCatName = rs.getString("HLD_CAT_NAME"); 
						String strCatKey = rs.getString("HCAT_KEY"); 
						// Null holiday columns from the outer join become empty strings, so a
						// category without holidays still gets one Holiday entry with an empty
						// name and date.
						String strHLDName = "";
						if (rs.getString("HLD_NAME")!=null)
						{
							strHLDName = rs.getString("HLD_NAME");
						}
						String strBeginDt = "";
						if (rs.getDate("HLD_BEGINDATE")!= null)
						{
							 // java.sql.Date.toString gives the yyyy-mm-dd form.
							 strBeginDt = rs.getDate("HLD_BEGINDATE").toString();
						}
						//Description,CategoryName,*CategoryKey, Holiday Name, Date
						String strPeakTime = rs.getString("TIME_RANGE");

						logger.trace(this,methodName, "CategoryName:"+ strCatName + "- CategoryKey:" + strCatKey + "- Holiday Name:" + strHLDName + "- Date:" + strBeginDt );

						// The first row opens the first category object and its holiday array.
						if(count==0)
						{
							strCurCat = strCatKey;
							
							jsInstCat = new JSONObject();
							// Appending an empty string turns a null column into the text "null"
							// instead of a JSON null.
							jsInstCat.put("CategoryNumber", strCatKey + "");
							jsInstCat.put("CategoryName", strCatName + "");
							jsInstCat.put("PeakTime", strPeakTime + "");

							jsCatArr.add(jsInstCat);

							jsHolArray = new JSONArray();
							JSONObject jsHolInst = new JSONObject();
							jsHolInst.put("HolidayName", strHLDName + "");
							jsHolInst.put("HolidayDate", strBeginDt + "");
							jsHolArray.add(jsHolInst);
							jsInstCat.put("Holiday", jsHolArray);

						}
						else if (strCurCat.equalsIgnoreCase(rs.getString("HCAT_KEY")))
						{
							logger.trace(this,methodName, "Same Category - add only holidays");

							JSONObject jsHolInst = new JSONObject();
							jsHolInst.put("HolidayName",strHLDName + "");
							jsHolInst.put("HolidayDate", strBeginDt + "");
							jsHolArray.add(jsHolInst);
							jsInstCat.put("Holiday", jsHolArray);
						}
						else
						{
							// A new key starts a fresh category object and holiday array; PeakTime
							// is taken from the first row of that category.
							logger.trace(this,methodName, "This is a new Category:" + strCatName );
							strCurCat = strCatKey;

							jsInstCat = new JSONObject();
							jsInstCat.put("CategoryNumber", strCatKey + "");
							jsInstCat.put("CategoryName", strCatName + "");
							jsInstCat.put("PeakTime", strPeakTime + "");

							jsHolArray = new JSONArray();
							JSONObject jsHol1 = new JSONObject();

							jsHol1.put("HolidayName",strHLDName + "");
							jsHol1.put("HolidayDate", strBeginDt + "");
							jsHolArray.add(jsHol1);

							jsInstCat.put("Holiday", jsHolArray);
							jsCatArr.add(jsInstCat);	

						}
						count++;
					}
					JSONObject jsCat = new JSONObject();
					jsCat.put("Category", jsCatArr);
					jsHolidays.put("Holidays", jsCat);

					// With no rows the response is still 200, carrying an empty Category array
					// plus an ErrorMessage field.
					if (count==0)
					{
						jsHolidays.put("ErrorMessage", "No holidays configured for the given Holiday Category - " + strHolCategory);
					}
					
						logger.trace(this, methodName,  jsHolidays.toString());
		
			}
			catch(SQLException e) 
			{
				// The query text goes into the message; the finally block still closes the
				// resources before this propagates.
				ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", strHolidayQuery.toString()), e);
				logger.exception(this, methodName, dbException);
				throw dbException;
			}
			finally 
			{
				// Close failures are logged one by one, and each replaces dbException, so all
				// three closes are tried and only the last failure is thrown. Thrown from finally,
				// it replaces any exception already leaving the try block.
				ISSException dbException = null;
				if (rs != null) {
					try {
						rs.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}

				if (stmt != null) {
					try {
						stmt.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}
				
				if (conn != null) {
					try {
						conn.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}

				// free up the conn item for gc
				conn = null;

				if (dbException != null)
				{
					throw dbException;
				}
			}

			// Reached only when the query and all closes succeeded.
			Response.ResponseBuilder builder	 = Response.ok(jsHolidays.toString());		
			logger.traceExit(this,methodName);
			return builder.build();
	
	  }

	  /**
	   * For each entry in Holidays.Category, validates the number (20 to 100), the name (non-null,
	   * at most 100 characters) and PeakTime (non-null). When holidays are present, the category
	   * is set up once, each holiday is inserted, and then jobs are scheduled from the chosen
	   * date. The method returns on the first invalid category, so categories earlier in the
	   * request stay written.
	   */
	  @SuppressWarnings({ "unchecked", "deprecation" })
	  @POST
	  @Produces({"application/json"})
	  @Path("/addCategory")
	  public Response addCategory(JSONObject jsPostData) throws ISSException
	  {
		String methodName = "addCategory";
		logger.traceEntry(this,methodName);

		// Every holiday inserted here is stored with MOVEABLE set to "Yes".
		String strMoveable="Yes";
		String strPeakTime  = ""; 
		Date dtEarliest = null;
		// One parser serves the whole request and is lenient by default, so out-of-range fields
		// roll over instead of failing.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		// The body must contain Holidays holding a Category array; when a key is missing, the next
		// get call throws a NullPointerException.
		JSONObject jsHolsArray=(JSONObject)jsPostData.get("Holidays");
		
		JSONArray jsCatArray = (JSONArray)jsHolsArray.get("Category");
		
	    Iterator<JSONObject> catIterator = jsCatArray.iterator();
		HolidayMgt holMgt= new HolidayMgt();

	    logger.trace(this,methodName, "Category size is :" + jsCatArray.size());
		while(catIterator.hasNext())
		{
				// Reset per category so one category's earliest date never carries into the next.
				dtEarliest=null;
				JSONObject jsoCat = catIterator.next();
				String strCatName = (String)jsoCat.get("CategoryName");
				// Names are stored and compared in upper case; null is kept so the name check
				// below rejects it.
				strCatName = (strCatName == null) ? null : strCatName.toUpperCase();
				String strCatKey = (String) jsoCat.get("CategoryNumber");
				strPeakTime = (String) jsoCat.get("PeakTime");


				// The category number has to be between 20 and 100
				try
				{
					// parseInt throws NumberFormatException for null as well as for text such as
					// "abc", so both reach the catch. "20" and "100" pass, while "19" or "101"
					// return 400.
					if (Integer.parseInt(strCatKey) < 20 || Integer.parseInt(strCatKey) > 100 || strCatKey== null) 
					{
						logger.trace(this,methodName,"Category cannot be added. Please specify a Category Number between 20 and 100");
						String strMsg = "{\"Error Message\": \"Category cannot be added. Please specify a Category Number between 20 and 100\"}";
						return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
	
					}
				}
				catch (NumberFormatException nfe)
				{
					logger.trace(this,methodName,"Category has to be a number. Please specify a category Number between 20 and 100");
					String strMsg = "{\"Error Message\": \"Category has to be a number. Please specify a Category Number between 20 and 100\"}";
					return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
				}
				
			   // A null name, or one longer than 100 characters, is rejected.
			   if (strCatName== null || strCatName.length()>100)
			   {
					logger.trace(this, methodName, "Category cannot be added. Please specify a valid Category Name.");
					String strMsg = "{\"Error Message\": \"Category cannot be added. Please specify a valid Category Name\"}";
					return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
			   }
	
			   // A missing PeakTime is rejected; an empty string is accepted.
			   if (strPeakTime == null || strPeakTime == null)
			   {
					logger.trace(this, methodName, "Category cannot be added. Please specify valid PeakTime for this category.");
					String strMsg = "{\"Error Message\": \"Category cannot be added. Please specify valid PeakTime for this category.\"}";
					return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
			   }
				// Holiday is optional; without it only the category row is added.
				JSONArray jsHolCatArray = (JSONArray)jsoCat.get("Holiday");
					
				/*Holidays cannot be added without any categories, but categories can be added
				without any holidays.*/
				

				if (jsHolCatArray!= null)
				{
				   Iterator<JSONObject> holIterator = jsHolCatArray.iterator();
	
				// Collects the parsed date of each inserted holiday, for choosing the job date
				// afterwards.
				ArrayList<Date> dtArray= new ArrayList<Date>();
				// Counts holidays that passed the length check and parsed. The one-time setup runs
				// at zero, so it happens only if at least one holiday gets that far.
				int i = 0;
				
				while(holIterator.hasNext())
				{
				   JSONObject jsohol = holIterator.next();

				   // HolidayName is required; a missing name throws a NullPointerException on
				   // toUpperCase.
				   String strHolName = ((String)jsohol.get("HolidayName")).toUpperCase();
				   String strHolDate = (String)jsohol.get("HolidayDate");

				   logger.trace(this, methodName, "\nstrCatName:" + strCatName + "\nstrCatNum:" + strCatKey + "\n strHolName:" + strHolName + "\n strHolDate:" + strHolDate + "\n strPeakTime:" + strPeakTime);
	
	
					  // Here the limits are strict, so a category name of exactly 100 characters
					  // passes the earlier check but has each of its holidays skipped and logged.
					  // Holiday names of 300 or more characters are also skipped rather than
					  // rejected.
					  if(strCatName.length()<100 && strHolName.length()<300)
					  {
						try{
						
						  // The date is parsed before the setup calls, so an unparseable first
						  // date ends the request before anything is deleted for this category.
						  Date dtHol = sdf.parse(strHolDate);
						  // The three setup calls run once per category, before its first holiday
						  // insert.
						  if (i==0)
						  {
							// Operations to be performed only once.
	
							// Delete first
							holMgt.deleteHolidayFromAll(strCatKey);
							holMgt.removeAllJobDetailsforCat(strCatName);
							// Add the category
							holMgt.addHolidayAndCategories(strCatName, strCatKey, strPeakTime, strMoveable);
						  }
						  i++;
						  // Single quotes are doubled so the values stay inside their SQL literals
						  String strHolListQuery = "INSERT INTO TPTOOL.HOLIDAY_LIST (HLD_NAME,HLD_BEGINDATE,HLD_ENDDATE,HCAT_KEY,MOVEABLE) values ('" + strHolName.replace("'", "''") + "', '" + String.valueOf(strHolDate).replace("'", "''") + "', '"+ String.valueOf(strHolDate).replace("'", "''") + "',"+  strCatKey + ", '" + strMoveable + "')" ;																						  
						  // The category key passed parseInt above, so it is concatenated unquoted
						  // as a number; name and date are quoted with inner single quotes
						  // doubled.
						  logger.trace(this,methodName,"Query:" + strHolListQuery);

						  holMgt.executeQuery(strHolListQuery);
		
						//add to date array
						   dtArray.add(dtHol);
		
					   }//try
					   catch (ParseException e) {
							
							// A bad date ends the whole request; rows already inserted for this
							// and earlier categories remain.
							throw new ISSException("Unable to Parse the Holiday date provided");
					   }
					   catch (ISSException e)
					   {
						   // HolidayMgt reports these cases through exact message text. A
						   // duplicate category returns 400. "DuplicateKeyException" returns 200
						   // with an Info message and stops at once, skipping the remaining
						   // holidays, categories and job scheduling.
						   if ("Check the Category for duplicate values".equals(e.getMessage()))
						   {
							  String strMsg = "{\"Error Message\": \"Category cannot be added. Please check for duplicates...\"}";
							  return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
						   }
						   else if ("DuplicateKeyException".equals(e.getMessage()))
						   {
							   logger.trace(this,methodName,"Category has been added. There are few duplicate holidays. Use addHoliday() to add holidays in this category");
							   String strMsg = "{\"Info\": \"There were a few duplicate holidays which were not added. Use readHoliday() to verify.\"}";						

							   return Response.status(Status.OK).entity(strMsg).build();
						   }
						   else
						   {
							   // Any other ISSException propagates unchanged.
							   throw e;
						   }
						}
					 }//if
					 else
					 {
						logger.trace(this,methodName, "Unable to insert Category Name :" + strCatName + "\n and Holiday name:" + strHolName + ". Please check their length");
	
					 }
					}//while (holiterator)
					// getNearestDate picks one date from the inserted dates, and putJobDetails
					// schedules this category's jobs from it.
					dtEarliest = holMgt.getNearestDate(dtArray);
					putJobDetails(dtEarliest, strCatName);
				   }
				  else //No Holidays but add categories
				  {
						// Without holidays, the category is added without the earlier deletes and
						// without scheduling jobs.
						logger.trace(this,methodName, "No Holidays Specified. Add only categories...");
	
						// Add the category
						holMgt.addHolidayAndCategories(strCatName, strCatKey, strPeakTime, strMoveable);			  
		
				  }

		  		  //Cleanup BEGIN
				   holMgt.removeJobDetails(strCatName);
		  		  // Cleanup END
		}//while(catIterator)	  

	 	  // Sent only after every category has been processed without an early return.
	 	  String strMsg = "{\"Info\": \"Operation successful\"}";
		  Response.ResponseBuilder builder	 = Response.ok().entity(strMsg);
		  logger.traceExit(this,methodName);
		  return builder.build();


	   }

	   // Add holiday method
	   @SuppressWarnings("deprecation")
	   @POST
	   @Produces({"application/json"})
	   @Path("/addHoliday")
	   public Response addHoliday(JSONObject jsPostData) throws ISSException
	   {
		// For each category, requires a numeric key whose key and name pair already exists, and
		// otherwise returns 400 at once. Each holiday is then replaced by name and inserted. The
		// earliest date is tracked, an Info message is set when a holiday is within two days, and
		// finally the category's job triggers are updated with the earliest date.
		String methodName = "addHoliday";
		logger.traceEntry(this,methodName);
		
		HolidayMgt holMgt= new HolidayMgt();

		// The finally block below closes and nulls this connection for every category, so each
		// category opens its own.
		Connection conn = null;

		String strMsg = "";
		ResultSet rs = null;
		PreparedStatement stmt= null;
		String strMoveable = "Yes";
		Date dtEarliest = null;

		Response.ResponseBuilder builder = null;

		JSONObject jsHolsArray=(JSONObject)jsPostData.get("Holidays");

		JSONArray jsCatArray = (JSONArray)jsHolsArray.get("Category");

		Iterator<?> catIterator = jsCatArray.iterator();
		while(catIterator.hasNext())
		{
		
		  dtEarliest = null;

		  JSONObject jsoCat = (JSONObject)catIterator.next();
		  String strCatName = (String)jsoCat.get("CategoryName");
		  strCatName = (strCatName == null) ? null : strCatName.toUpperCase();
		  String strCatNum = (String)jsoCat.get("CategoryNumber");

		  JSONArray jsHolCatArray = (JSONArray)jsoCat.get("Holiday");

		  // Check whether the Category Name and number combination exist
		  try {

				// A null or non-numeric key throws NumberFormatException and gets 400. The parsed
				// number is what goes into the SQL; the name is bound as a parameter.
				Integer iCatNum = Integer.parseInt(strCatNum);
				String strSelCatQuery = "SELECT HLD_CAT_NAME FROM TPTOOL.HOLIDAY_CATEGORY WHERE HCAT_KEY = "+ iCatNum + " AND HLD_CAT_NAME = ?";
				logger.trace(this,methodName,"Executing query :" + strSelCatQuery);

				// The connection is closed after each category, so get a new one when needed
				if (conn == null)
				{
					conn = holMgt.getDBConnection();
				}
				stmt = conn.prepareStatement(strSelCatQuery);
				stmt.setString(1, strCatName);
				rs =  stmt.executeQuery();

				// No matching pair returns 400 for the whole request; categories handled earlier
				// in the same request are already changed.
				if (rs.next() == false)
				{
				  logger.trace(this, methodName, "No Category in database by Category Key:"+ strCatNum + "and Category Name: "+ strCatName);
				  logger.trace(this, methodName, "The holidays provided under this category will not be inserted...");
				  strMsg = "{\"Error Message\": \"No Category found in database by Category Key - "+ strCatNum + " and Category Name - " + strCatName +". The holidays provided have not been added\"}"; 
				 
				  return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
				} 

				builder= null;

				}
				catch (NumberFormatException nfe)
				{
					strMsg = "{\"Error Message\": \"Please check the Category number in the request. It has to be a number\"}";
					return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
				} 
				catch(SQLException e) 
				{
					ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", e));
					logger.exception(this, methodName, dbException);
					throw dbException;
				}
				finally 
				{
					ISSException dbException = null;
					if (rs != null) {
						try {
							rs.close();
						} catch (Throwable ex1) {
							dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
							logger.exception(this, methodName, dbException);
						}
					}
	
					if (stmt != null) {
						try {
							stmt.close();
						} catch (Throwable ex1) {
							dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
							logger.exception(this, methodName, dbException);
						}
					}
					
					// Commit precedes close; on this connection only the lookup select has run.
					if (conn != null) {
						try {
							conn.commit();
							conn.close();
						} catch (Throwable ex1) {
							dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
							logger.exception(this, methodName, dbException);
						}
					}
	
					// free up the conn item for gc
					conn = null;
	
					if (dbException != null)
					{
						throw dbException;
					}
				
				}
			// A category without a Holiday array returns 400, after the existence check has
			// already passed.
			if (jsHolCatArray == null)
			{
				strMsg = "{\"Error Message\": \"No holidays provided for Category Key - "+ strCatNum + " and Category Name - " + strCatName +"\"}";
				return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
			}
			Iterator<?>  holIterator = jsHolCatArray.iterator();
	
			while(holIterator.hasNext())
			{
						   
				JSONObject jsohol = (JSONObject)holIterator.next();
				// HolidayName is required; a missing name throws a NullPointerException on
				// toUpperCase.
				String strHolName = ((String)jsohol.get("HolidayName")).toUpperCase();
				String strHolDate = (String)jsohol.get("HolidayDate");
						   
			logger.trace(this, methodName, "\nCatName:" + strCatName + "\n CatKey:" + strCatNum + "\n HolName:" + strHolName + "\n HolDate:" + strHolDate);
						   
						   
			  // The same strict limits as addCategory: names at or past the limit are logged and
			  // skipped.
			  if(strCatName.length() < 100 && strHolName.length() < 300)
			  {
						   
						   
				// Runs for the same holiday name, category name and key just before the insert
				// below.
				holMgt.deleteSingleHoliday(strHolName, strCatName, strCatNum);
						   
				// Single quotes are doubled so the values stay inside their SQL literals
				String strHolListQuery = "INSERT INTO TPTOOL.HOLIDAY_LIST (HLD_NAME,HLD_BEGINDATE,HLD_ENDDATE,HCAT_KEY,MOVEABLE) values ('" + strHolName.replace("'", "''") + "', '" + String.valueOf(strHolDate).replace("'", "''") + "', '" + String.valueOf(strHolDate).replace("'", "''") + "'," + strCatNum + ", '" + strMoveable + "')" ;
						   
				holMgt.executeQuery(strHolListQuery);
						   
				// The row is inserted before the date is parsed here, so a ParseException below
				// ends the request after that insert.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				java.util.Calendar cal = java.util.Calendar.getInstance();
				java.util.Calendar calNow = java.util.Calendar.getInstance();
				try
				{
				   // Acerting the date to wanted pattern
				   Date dtNow = sdf.parse(sdf.format(calNow.getTime()));
				   // dt2Day keeps the current time of day. If now is 10:00 on day D, dt2Day is D+2
				   // at 10:00, so a holiday on D+2 (midnight) falls before it and counts as near,
				   // while D+3 does not.
				   calNow.add(java.util.Calendar.DATE, 2);
				   Date dt2Day = calNow.getTime();

				   Date dtHol = sdf.parse(strHolDate);
				   cal.setTime(sdf.parse(strHolDate));
							// If holiday date is today or within 2 days away, issue info message to user

				   if (dtHol.equals(dtNow) || (dtHol.after(dtNow) && (dtHol.before(dt2Day)||dtHol.equals(dt2Day))))
				   {
					 logger.trace(this, methodName, "Holiday Date is not past and is within next two days");
					 strMsg = "{\"Info\": \"There are holidays less than 2 days away. Please initate calculations manually\"}";
					 // Both branches keep the minimum date seen; a near date differs only in also
					 // setting the message.
					 if (dtEarliest==null || dtEarliest.after(dtHol))
					 {
					    dtEarliest = dtHol;
					 }     
					}//if

					else
					{
					 //Get the earliest holiday date in the input
					 if (dtEarliest==null)
					 {
						dtEarliest = dtHol;
					 }
					 else if (dtEarliest.after(dtHol) )
					 {
						dtEarliest = dtHol;
						logger.trace(this, methodName,"Earliest Holiday date in the list is " + dtEarliest );
					 }
					}

				 } //tryCatch
					 catch (ParseException e) {
						ISSException iss = new ISSException(e); 
						logger.exception(this, methodName, iss);
						throw iss;
				}
				}//if
				else
				{
				   logger.trace(this,methodName, "Unable to insert Category Name and Holiday names - CatName:" + strCatName + "\n HolName:" + strHolName + ". Please check their length");
				}
			}//while
			logger.trace(this,methodName, "Earliest Holiday date in the input for this category is: " + dtEarliest);

			// dtEarliest is still null here when no holiday in the category passed the length
			// check, and it is passed on as is.
			holMgt.updateJobTriggersWith_CronEx(strCatName, strCatNum, dtEarliest);

			// Cleanup BEGIN
			holMgt.removeJobDetails(strCatName);
			// Cleanup END

		  }//while(catIterator)

		// strMsg still holds its initial empty literal only when no near-date message was set; the
		// success text is then used.
		if(strMsg == "") 
		{
			String strSuccessMsg = "{\"Info\": \"Operation successful\"}";
			strMsg = strSuccessMsg;
		}
		builder= Response.ok(strMsg);
		
		logger.traceExit(this,methodName);
		return builder.build();

	  } 

	  @DELETE
	  @Produces({"application/json"})
	  @Path("/deleteHoliday")   
	  public Response deleteHolidays(@QueryParam("holidayName") String holName,@QueryParam("holidayCategory") String strCategoryName) throws ISSException
	  {
		// Requires both query parameters. It looks up the uppercased category name's key and
		// returns 400 when none exists; otherwise it removes the named holiday and runs the job
		// cleanup for the category.
		String methodName = "deleteHolidays";
		logger.traceEntry(this,methodName);
		HolidayMgt hMgt = new HolidayMgt();
		Connection conn = null;
		PreparedStatement stmt=null;
		ResultSet rs = null;
		
		// Start running query
		String hCatKey = "";
		String holCategoryName ="";
		String holidayName ="";

		if (strCategoryName!=null && holName!=null)
		{
		  holCategoryName = strCategoryName.toUpperCase();
		  holidayName = holName.toUpperCase();
		  conn = hMgt.getDBConnection();
		  String selCatName= "SELECT master.HCAT_KEY FROM TPTOOL.HOLIDAY_CATEGORY master WHERE master.HLD_CAT_NAME= ?";

		  try
		  {
			 
			stmt = conn.prepareStatement(selCatName);
			stmt.setString(1, holCategoryName);
			logger.debug(this,methodName, "About to execute the query: " + selCatName);
			rs = stmt.executeQuery();
										   
			// If several categories share the name, the last row's key wins.
			while(rs.next())
			{
				  hCatKey = rs.getString("HCAT_KEY");
				  logger.debug(this,methodName, "Deleting holiday in category key: " + hCatKey);
			}
			// The key keeps its initial empty value only when the lookup returned no rows.
			if (hCatKey.equals(""))
			{
				  String strMsg = "{\"Error Message\": \"No Category found in database for Category Name - " +strCategoryName +"\"}";
				  // Returning from the try still runs the finally block, which closes the result
				  // set, statement and connection.
				  return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
			}
			else
			{
				hMgt.deleteSingleHoliday(holidayName, holCategoryName, hCatKey);
				// Cleanup BEGIN
				hMgt.removeJobDetails(holCategoryName);
				// Cleanup END

			}
		  }

		  catch(SQLException e) 
		  {
				ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", selCatName, e));
				logger.exception(this, methodName, dbException);
				throw dbException;
		  }
		  finally 
		  {
				ISSException dbException = null;
				if (rs != null) {
					try {
						rs.close();
					} catch (Throwable ex1) {
						dbException = new ISSException(logger.formatMessage("CIHIT50012E"), ex1);
						logger.exception(this, methodName, dbException);
					}
				}

				  if (stmt != null) {
					  try {
						  stmt.close();
					  } catch (Throwable ex1) {
						  dbException = new ISSException(logger.formatMessage("CIHIT50013E"), ex1);
						  logger.exception(this, methodName, dbException);
					  }
				  }

				  if (conn != null) {
					  try {
						  conn.close();
					  } catch (Throwable ex1) {
						  dbException = new ISSException(logger.formatMessage("CIHIT50014E"), ex1);
						  logger.exception(this, methodName, dbException);
					  }
				  }
				// free up the conn item for gc
				conn = null;

				if (dbException != null)
				{
					throw dbException;
				}
		  }
						  
		  String strSuccessMsg = "{\"Info\": \"Operation successful\"}";
		  Response.ResponseBuilder builder = Response.ok(strSuccessMsg);
		  logger.traceExit(this,methodName);
		  return builder.build();
										
		}
		else
		{
			logger.info(this, methodName, "Check value provided as the query parameters: categoryName and categoryKey");
			String strMsg = "{\"Error Message\": \"Check values provided as the query parameters - categoryName and categoryKey \"}";
			return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
		}//if END		
	  }  // deleteHolidays()


	  @DELETE
	  @Produces({"application/json"})
	  @Path("/deleteCategory")   
	  public Response deleteCategory(@QueryParam("categoryName") String strCategoryName,@QueryParam("categoryKey") String strCatKey) throws ISSException
	  {
		// Requires both query parameters and an existing category matching the name and key before
		// its holidays, category and job entries are removed.
		String methodName = "deleteCategory";

		logger.traceEntry(this,methodName);

		HolidayMgt holMgt = new HolidayMgt();
		

		if (strCategoryName!=null && strCatKey!=null)
		{
			String strCatName = strCategoryName.toUpperCase();

			// This existence check runs before the empty-value check below.
			if (!holMgt.CatExists(strCatName, strCatKey))
			{
				logger.info(this, methodName, "No category present with given categoryName - " + strCatName + " and categoryKey - " + strCatKey);
				String strMsg = "{\"Error Message\": \"No category present with categoryName - " + strCatName + " and categoryKey - "  + strCatKey + "\"}";
				return Response.status(Status.BAD_REQUEST).entity(strMsg).build();

			}
			logger.info(this, methodName, "categoryName :" + strCatName + " and categoryKey:" + strCatKey);

			// An empty name or key is only logged here, and the response is still the success
			// message.
			if(strCatName.equals("")||strCatName.equals(null)||strCatKey.equals("")||strCatKey.equals(null))
			{
				logger.info(this, methodName, "Check value provided as the query parameters: categoryName and categoryKey:" + strCatName + ":" +strCatKey);
				
			}
			else
			{
				//Delete holidays and category keys
				holMgt.deleteHolidayFromAll(strCatKey);
				//delete job triggers
				holMgt.removeAllJobDetailsforCat(strCatName);
				// Cleanup BEGIN
				holMgt.removeJobDetails(strCatName);
				// Cleanup END
			}
				   
			String strSuccessMsg = "{\"Info\": \"Operation successful\"}";
			Response.ResponseBuilder builder = Response.ok(strSuccessMsg);
			logger.traceExit(this,methodName);
			return builder.build();
								  
		  }
		  else
		  {
			logger.info(this, methodName, "Check value provided as the query parameters: categoryName and categoryKey");
			String strMsg = "{\"Error Message\": \"Check value provided as the query parameters - categoryName and categoryKey \"}";
			return Response.status(Status.BAD_REQUEST).entity(strMsg).build();
		  }
		
	  }// deleteCategory

	  /**
	   * Inserts three job entries for a category, named from the category name. Each has a
	   * six-field cron expression (seconds, minutes, hours, day of month, month, and "?" for day
	   * of week) set to two days before the given date. Example: a holiday on day 10 of month m
	   * gives "0 0 2 8 m ?" for the Statistics job and "0 0 4 8 m ?" for both Weights jobs.
	   */
	  public void putJobDetails(Date dtEarliestHolDate, String strCatName) throws ISSException  
	  {
		 String methodName = "putJobDetails";
		 logger.traceEntry(this, methodName);
		 
		 HolidayMgt hMgt= new HolidayMgt();
		
		 String space= " ";
		 String seconds= "0";
		 String minutes="0";
		 int month=1;
		 int date= 0;
		 String strHolWDAY = "?";
		
		 java.util.Calendar cal =java.util.Calendar.getInstance();
		 cal.setTime(dtEarliestHolDate);
		 // Calendar.add rolls back across month and year ends, so day 1 yields the last days of
		 // the previous month.
		 cal.add(java.util.Calendar.DATE, -2);
		
		 date = cal.get(java.util.Calendar.DATE);
		 // Calendar.MONTH is zero-based, so one is added to get the 1 to 12 month that the
		 // expression needs.
		 month = cal.get(java.util.Calendar.MONTH)+1;
		
		 String hours = "2";
		 String cron_ex = ""+ seconds + space + minutes + space + hours + space + date + space + month + space + strHolWDAY;
		 
		 // The Statistics job fires at hour 2.
		 hMgt.insertJobDetails("CalculateMean" + strCatName + "HLD", "Statistics", "HLDAdapter", "Mean"+ strCatName + "HLD", "TriggerMean"+ strCatName, cron_ex);

		logger.trace(this,methodName, "job_name=CalculateMean" + strCatName + "HLD :job_group =" + "Statistics" + ":job_type="+ "Adapter" + ":trigger_name=Mean"+ strCatName+ "HLD:trigger_group="+ "Trigger" + strCatName + ":cron_ex=" + cron_ex);

		// Both Weights jobs below share this hour-4 expression.
		hours = "4";
		cron_ex = ""+ seconds +  space + minutes +  space +  hours +  space + date + space + month + space + strHolWDAY;
		 
		logger.trace(this,methodName, "Insert job_name=CalculateEstimateOffPeak" + strCatName +"HLD:job_group="+ "Weights" + ":job_type="+"Adapter"+":trigger_name=" + strCatName + "HLD:trigger_group="+ "Trigger" + strCatName + ":cron_ex=" + cron_ex);

		 hMgt.insertJobDetails("CalculateEstimateOffPeak" + strCatName + "HLD", "Weights", "HLDAdapter", "OffPeak"+ strCatName +"HLD", "TriggerOffPeak" + strCatName, cron_ex);

		 logger.trace(this,methodName, "Insert job_name=CalculateEstimatePeak" + strCatName +"HLD:job_group="+ "Weights" + ":job_type="+"Adapter"+":trigger_name=" + strCatName + "HLD:trigger_group="+ "Trigger" + strCatName + ":cron_ex=" + cron_ex);

		 hMgt.insertJobDetails("CalculateEstimatePeak" + strCatName + "HLD", "Weights", "HLDAdapter", "Peak" + strCatName+"HLD", "TriggerPeak"+strCatName, cron_ex);

		 logger.traceExit(this, methodName);		
	}
	//The end of putJobDetails

}
