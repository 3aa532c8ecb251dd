/*
 * Serves REST endpoints under /tpt_holidayadmin that read, create, replace and delete holiday
 * categories and their holidays in the TPTOOL holiday tables, and that schedule per-category jobs
 * from the holiday dates. Request bodies are JSON of the form
 * {"Holidays":{"Category":[{CategoryName, CategoryNumber, PeakTime, Holiday:[{HolidayName,
 * HolidayDate}]}]}}, which the read endpoint also returns. Each request builds its own HolidayMgt,
 * which supplies connections and does most deletes, inserts and job-table updates; the class
 * itself keeps only the logger and the schema prefix. Replies are JSON strings with an "error" or
 * "Info" key whose text comes from logger.formatMessage with a message code.
 */
package com.ibm.iss.trans.service;

import com.ibm.ioc.exceptions.ISSException;
import com.ibm.iss.tpt.common.logging.TPTLogger;
import com.ibm.iss.trans.common.logging.TransCommonLogger;
import com.ibm.iss.trans.service.util.HolidayMgt;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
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
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

@Path("/tpt_holidayadmin")
public class TPTHolidayAdminResources {
 
    
	
	public static final String COPYRIGHT = 
		    "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n"; //$NON-NLS-1$
	
	/**
	 * Used for tracing and also to turn message codes into the user-facing text placed in every
	 * response body.
	 */
	private TransCommonLogger logger = TPTLogger.singleton();
	/**
	 * Prefix for the hand-built SQL, trailing dot included, so schema + "HOLIDAY_LIST" gives
	 * TPTOOL.HOLIDAY_LIST; the read query below writes the schema out itself.
	 */
	private static final String schema ="TPTOOL.";
	/**
	 * Returns every category, or the one named by the category parameter, with its peak time range
	 * and its holidays, grouped into the same JSON shape that addCategory accepts.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/holidayCategory")
	public Response getHolidayCategoryDetails(@QueryParam("category") String strHolCat) throws ISSException{
		final String methodName = "getHolidayCategoryDetails";
		logger.traceEntry(this,methodName);
		
		HolidayMgt holMgt = new HolidayMgt();
		ResultSet rs = null;
		PreparedStatement stmt = null;
		Connection conn = null;
		/* Open Connection*/
		conn = holMgt.getDBConnection();
		
		JSONObject jsHolidays = new JSONObject();
		// Uppercased because addCategory stores names uppercased; "ALL" in any case turns off the
		// name filter.
		String strHolCategory =  strHolCat.toUpperCase();
		StringBuffer strHolidayQuery = new StringBuffer();
		// The outer join keeps a category with no holidays as one row with null holiday columns,
		// but the comma joins filtered in WHERE drop any category lacking an est_day_category row
		// whose WDAY equals its key and a 'Peak' sub-category row.
		strHolidayQuery.append("SELECT list.HLD_KEY, cat.HLD_CAT_NAME, cat.HCAT_KEY, list.HLD_NAME, list.HLD_BEGINDATE, estsub.TIME_RANGE FROM TPTOOL.HOLIDAY_CATEGORY cat LEFT OUTER JOIN TPTOOL.HOLIDAY_LIST list ON cat.HCAT_KEY = list.HCAT_KEY, tptool.est_day_category estcat,  tptool.est_day_sub_category estsub WHERE estcat.WDAY = cat.HCAT_KEY and estcat.CATEGORY_NAME= estsub.CATEGORY_NAME and estsub.TYPE = 'Peak'  ");
		if("ALL".equalsIgnoreCase(strHolCategory)){
			logger.trace(this, methodName, "Category has not been specified:" + strHolCategory);
		}
		else{
			// The base text ends in spaces, and the ORDER BY text below starts with one, so the
			// pieces join into valid SQL either way.
			strHolidayQuery.append("and cat.HLD_CAT_NAME = ?");
		}
		// Sorting by category key keeps each category's rows together, which the grouping loop
		// below depends on.
		strHolidayQuery.append(" order by cat.HCAT_KEY, list.HLD_BEGINDATE");
		
		try {
			stmt = conn.prepareStatement(strHolidayQuery.toString());
			// Same test used to add the placeholder, so the parameter is bound exactly when the
			// query has one.
			if(!"ALL".equalsIgnoreCase(strHolCategory)){
				stmt.setString(1, strHolCategory);
			}
			logger.debug(this, methodName,"About to execute the query: "+ strHolidayQuery.toString());
			rs = stmt.executeQuery();
			logger.debug(this, methodName,"Query execution successful");
			JSONArray jsCatArr = new JSONArray();
			JSONObject jsInstCat = null;
			JSONArray jsHolArray = null;
			// strCurCat holds the key of the category being built; count counts rows read and also
			// marks the first row.
			String strCurCat = "";
			int count = 0;
			while (rs.next()) {
				String strCatName = rs.getString("HLD_CAT_NAME");
				String strCatKey = rs.getString("HCAT_KEY");
				// Null holiday columns from the outer join become empty strings, so a category
				// without holidays is returned with one Holiday entry whose name and date are "".
				String strHLDName = "";
				if(rs.getString("HLD_NAME") != null)
					strHLDName =  rs.getString("HLD_NAME");
				String strBeginDt = "";
				if(rs.getDate("HLD_BEGINDATE") != null){
					strBeginDt = rs.getDate("HLD_BEGINDATE").toString();
				}
				String strPeakTime = rs.getString("TIME_RANGE"); 
				logger.trace( this, methodName,"CategoryName:"+ strCatName+ "- CategoryKey:"+ strCatKey + "- Holiday Name:"+  strHLDName+"- Date:"+ strBeginDt);
				// Rows (20,A,h1), (20,A,h2), (21,B,null) give two categories: 20 with holidays h1
				// and h2, then 21 with one empty holiday.
				if(count == 0){
					strCurCat = strCatKey;
					jsInstCat = new JSONObject();
					jsInstCat.put("CategoryNumber",strCatKey+"");
					jsInstCat.put("CategoryName",strCatName+"");
					jsInstCat.put("PeakTime",strPeakTime+"");
					jsCatArr.add(jsInstCat);
					jsHolArray =  new JSONArray();
					JSONObject jsHolInst = new JSONObject();
					jsHolInst.put("HolidayName",strHLDName+"");
					jsHolInst.put("HolidayDate",strBeginDt+"");
					jsHolArray.add(jsHolInst);
					jsInstCat.put("Holiday",jsHolArray );
					
				}
				else{
					// A key change starts a new category object; an equal key only appends to the
					// current holiday array.
					if(strCurCat.equalsIgnoreCase(rs.getString("HCAT_KEY"))){
						logger.trace( this, methodName,"Same Category - add only holidays");
						JSONObject jsHolInst = new JSONObject();
						jsHolInst.put("HolidayName",strHLDName+"");
						jsHolInst.put("HolidayDate",strBeginDt+"");
						jsHolArray.add(jsHolInst);
						jsInstCat.put("Holiday",jsHolArray );
					}
					else{
						logger.trace( this, methodName,"This is a new Category:"+strCatName);
						strCurCat = strCatKey;
						jsInstCat = new JSONObject();
						jsInstCat.put("CategoryNumber",strCatKey+"");
						jsInstCat.put("CategoryName",strCatName+"");
						jsInstCat.put("PeakTime",strPeakTime+"");
						jsHolArray =  new JSONArray();
						JSONObject jsHol1 = new JSONObject();
						jsHol1.put("HolidayName",strHLDName+"");
						jsHol1.put("HolidayDate",strBeginDt+"");
						jsHolArray.add(jsHol1);
						jsInstCat.put("Holiday",jsHolArray );
						jsCatArr.add(jsInstCat);
					}
				}
				count ++;
			}
			JSONObject jsCat = new JSONObject();
			jsCat.put("Category", jsCatArr);
			
			jsHolidays.put("Holidays", jsCat);
			// With no rows the empty Category array is still returned, plus one extra property
			// whose key is the literal text {"error": and whose value is the quoted message, so it
			// is an ordinary string property, not a top-level error object.
			if(count == 0){
				jsHolidays.put("{\"error\":", "\"" + logger.formatMessage("CIHIT80015S", strHolCategory)+" \"}");
			}
			logger.trace(this, methodName, jsHolidays.toString());
			
		} catch (SQLException e) {
			// The failed query text goes into the message; the exception is logged and rethrown
			// after the finally block closes resources.
			ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", strHolidayQuery.toString()), e);
			logger.exception(this, methodName, dbException);  
			throw dbException;
		} finally {
			
			// Closes result set, statement, then connection, logging each failure; a later failure
			// replaces an earlier one, and throwing here replaces any exception already leaving
			// the try block.
			ISSException dbException = null;
			
			if(rs != null) {
				try { rs.close(); }
				catch (Throwable ex) { 
					dbException = new ISSException(logger.formatMessage ("CIHIT50012E"), ex);
					logger.exception(this, methodName, dbException);
				}
			}
			if(stmt != null) {
				try { stmt.close(); }
				catch (Throwable ex) { 
					dbException = new ISSException(logger.formatMessage ("CIHIT50013E"), ex);
					logger.exception(this, methodName, dbException);
				}
			}
			if(conn != null) {
				try { conn.close(); }
				catch (Throwable ex) { 
					dbException = new ISSException(logger.formatMessage ("CIHIT50014E"), ex);
					logger.exception(this, methodName, dbException);
				}
			}
			conn = null;
			if(dbException != null)
				throw dbException;
		} // end finallys

		// The reply is 200 even when nothing matched.
		ResponseBuilder builder = Response.ok(jsHolidays.toString());
		logger.traceExit(this, methodName);
		return builder.build();
			
	  
	}
	
	/**
	 * Replaces each posted category: after validating key, name and peak time it deletes the
	 * category's holidays and job details, inserts the category and holidays, and schedules jobs
	 * two days before the date picked from the inserted holidays.
	 */
	@POST
	@Produces( MediaType.APPLICATION_JSON)
	@Path("/addCategory")
	public Response addCategory(String strPostData) throws ISSException
	{
		
		final String methodName = "addCategory";
		logger.traceEntry(this,methodName );
		
		String strCatName, strCatKey, strHolName,strHolDate, strMoveable,strPeakTime ;
		// Every holiday row inserted here is marked moveable "Yes".
		strMoveable="Yes";
		strPeakTime ="";
		Date dtEarliest = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		ArrayList<Date> dtArray;
		JSONObject jsPostData = null;
		
		// Set when a holiday is skipped for a bad name and cleared once a holiday reaches the
		// insert, so after the loop it reflects only the last holiday of the category.
		boolean singleBlankHol = false;
		try {
			logger.trace(this, methodName, "Converting string to json...");
			// A parse failure is only logged; processing then continues with jsPostData unset.
			jsPostData = (JSONObject) JSONObject.parse(strPostData);
		} catch (IOException e) {
			logger.exception(this, methodName, "Error Converting String to JSON");
		}
		JSONObject jsHolsArray = (JSONObject) jsPostData.get("Holidays");
		JSONArray jsCatArray = (JSONArray) jsHolsArray.get("Category");
		Iterator <JSONObject> catIterator = jsCatArray.iterator();
		
		HolidayMgt holMgt = new HolidayMgt(); 
		int iTotalCat =jsCatArray.size();
		logger.trace(this, methodName, "Category size is :"+iTotalCat);
		int iCat = 0;
				
		while(catIterator.hasNext()){
			iCat ++;
			dtEarliest = null;
			JSONObject jsoCat = (JSONObject)catIterator.next();
			// Names are uppercased and trimmed so later lookups by name, which uppercase their
			// input too, match.
			strCatName =  ((String)jsoCat.get("CategoryName")).toUpperCase().trim();
			strCatKey =  (String)jsoCat.get("CategoryNumber");
			strPeakTime =  (String)jsoCat.get("PeakTime");
			
			
			
			try{
				
				// Keys must lie in 20..100 inclusive; a null key never reaches the null test,
				// since Integer.parseInt(null) throws NumberFormatException and lands in the catch
				// below.
				if( ( Integer.parseInt(strCatKey) < 20 || Integer.parseInt(strCatKey) > 100) || strCatKey == null){
					logger.trace(this, methodName, "Category cannot be added. Please specify a Category Number between 20 and 100");
					// Only an invalid last category, or a request holding one category, gets a
					// 400; earlier ones are skipped. With three categories and the second invalid
					// (iCat 2 of 3) it is skipped; with the third invalid, 400 is returned after
					// categories 1 and 2 were already written.
					if(!( iTotalCat >1 && iCat != iTotalCat))
					{	
						String strMsg="{\"error\": \""+ logger.formatMessage("CIHIT80001S")+"\"}";
						return Response.status(Response.Status.BAD_REQUEST).entity(strMsg).build();
					}
					continue;
				}
			}catch(NumberFormatException nfe){
			// Unlike the range check, a non-numeric key returns 400 at once, whatever its
			// position.
			logger.trace(this, methodName, "Category has to be a number. Please specify a category Number between 20 and 100");
			String strMsg="{\"error\": \""+logger.formatMessage("CIHIT80002S")+"\"}";
			return Response.status(Response.Status.BAD_REQUEST).entity(strMsg).build();
			}
			
			// An apostrophe in the name rejects the category outright, while holiday names below
			// have apostrophes doubled instead.
			if(strCatName == null || strCatName.length() > 100 || strCatName.equals("") || strCatName.indexOf("'") != -1){
				logger.trace(this, methodName, "Category cannot be added. Please specify a valid Category Name.");
				if(!(iTotalCat >1 && iCat != iTotalCat))
				{	
					String strMsg="{\"error\": \""+ logger.formatMessage("CIHIT80003S")+"\"}";
					return Response.status(Response.Status.BAD_REQUEST).entity(strMsg).build();
				}
				continue;
			}
			
			if (strPeakTime == null){
				logger.trace(this, methodName, "Category cannot be added. Please specify valid PeakTime for this category.");
				if(!(iTotalCat >1 && iCat != iTotalCat))
				{	
					String strMsg="{\"error\": \""+ logger.formatMessage("CIHIT80004S")+"\"}";
					return Response.status(Response.Status.BAD_REQUEST).entity(strMsg).build();
				}
				continue;
			}
						
			// Without a Holiday array the category is inserted alone in the else branch, with no
			// delete of existing rows first.
			JSONArray jsHolCatArray = (JSONArray)jsoCat.get("Holiday");
			if(jsHolCatArray != null){
				Iterator <JSONObject> holIterator = jsHolCatArray.iterator();
				// i counts holidays that passed the name check; at 0 it triggers the one-time
				// delete and category insert, so if every holiday fails the check the category is
				// neither cleared nor inserted.
				int i = 0;
				dtArray = new ArrayList<Date>();
				while(holIterator.hasNext()){
					JSONObject jsohol = (JSONObject)holIterator.next();
					// Apostrophes are doubled so the name can sit inside a quoted SQL literal.
					strHolName = ((String) jsohol.get("HolidayName")).toUpperCase().trim().replaceAll("'", "''");
					strHolDate =(String) jsohol.get("HolidayDate");
					
					logger.trace(this, methodName, "\nstrCatName:"+strCatName+"\nstrCatNum:"+ strCatKey +"\n strHolName:"+strHolName+"\n strHolDate:"+strHolDate+"\n strPeakTime:"+strPeakTime);
					
					// The limit here is >= 100, so a category name of exactly 100 characters
					// passes the earlier check but makes every holiday here be skipped.
					if(strCatName.length() >= 100 || strHolName.length() >= 300 || strHolName.equals(""))
					{
						logger.trace(this, methodName, "Unable to insert Category Name :"+ strCatName +"\n and Holiday name:"+strHolName+ ". Please check their length");
						logger.trace(this, methodName, "i="+i);
						singleBlankHol = true;
						continue;
					}
					try{
						
						if(i == 0){
							// Clearing the old holidays by key and the jobs by name before
							// inserting the category lets a repost replace a category instead of
							// adding to it.
							holMgt.deleteHolidayFromAll(strCatKey);
							holMgt.removeAllJobDetailsforCat(strCatName);
							holMgt.addHolidayAndCategories(strCatName,strCatKey,strPeakTime,strMoveable);
							
						}
						
						i++;
						
						String strHolDateLiteral = escapeLiteral(strHolDate);
						// The date serves as both begin and end date; the key is inserted
						// unquoted, which is valid because it parsed as an integer above.
						String strHolListQuery = "INSERT INTO "+schema+"HOLIDAY_LIST (HLD_NAME,HLD_BEGINDATE,HLD_ENDDATE,HCAT_KEY,MOVEABLE) values ('"+strHolName+"', '"+strHolDateLiteral+"', '"+strHolDateLiteral+"',"+strCatKey+", '"+strMoveable+"')";
						logger.trace(this, methodName, "Query:"+ strHolListQuery );
						
						holMgt.executeQuery(strHolListQuery);
						
						// The date is parsed only after the row is inserted, so a date the
						// yyyy-MM-dd format rejects still leaves its row behind before the
						// ParseException.
						dtArray.add(sdf.parse(strHolDate));
						
						
					} catch(ParseException e){
						singleBlankHol = false;
						throw new ISSException(logger.formatMessage ("CIHIT80016S"));
					}catch (ISSException e) {
						singleBlankHol = false;
						// The two messages checked come from HolidayMgt; any other ISSException is
						// swallowed and the loop goes on to the next holiday.
						if(e.getMessage().equals("Check the Category for duplicate values")){
							String strMsg="{\"error\": \""+ logger.formatMessage ("CIHIT80005S")+"\"}";
							return Response.status(Response.Status.BAD_REQUEST).entity(strMsg).build();
							}
						// A duplicate holiday ends the whole request with 200 and an Info message,
						// so later holidays and categories are not processed and no jobs are
						// scheduled for this one.
						if(e.getMessage().equals("DuplicateKeyException")){
							logger.trace(this, methodName, "Category has been added. There are few duplicate holidays. Use addHoliday() to add holidays in this category");
							String strMsg="{\"Info\": \""+ logger.formatMessage ("CIHIT80006S")+"\"}";
							return Response.status(Response.Status.OK).entity(strMsg).build();
						}
						
						
					}
					singleBlankHol = false;
				}
				// When HolidayMgt yields a date from the parsed holidays, putJobDetails schedules
				// this category's jobs relative to it.
				dtEarliest = holMgt.getNearestDate(dtArray);
				if(dtEarliest != null){
					putJobDetails(dtEarliest, strCatName);
				}else
				{	logger.trace(this, methodName, "Earliest date is null...");
					logger.trace(this, methodName, "i ="+i);
					logger.trace(this, methodName, "singleBlankHol is true for category; " + strCatName);
					logger.trace(this, methodName, "total categories:"+iTotalCat);
					// The Info reply for a category with no usable holiday goes out only when the
					// request holds one category and its last holiday was skipped; otherwise the
					// next category is processed.
					if(singleBlankHol && iTotalCat == 1){
						logger.trace(this, methodName, logger.formatMessage("CIHIT80015S", 
								strCatName));
						String strMsg = "{\"Info\": \""+logger.formatMessage("CIHIT80015S", 
								strCatName )+"\"}";
						return Response.ok().entity(strMsg).build();
					}
					else{
						logger.trace(this, methodName, "Moving to next category...");
					}
					
				}
					
			}else{
				logger.trace(this, methodName, "No Holidays Specified. Add only categories...");
				holMgt.addHolidayAndCategories(strCatName,strCatKey,strPeakTime,strMoveable);
			}
			// Runs for every category that got this far, with or without holidays.
			holMgt.removeJobDetails(strCatName);
		
		}
		
		 // Sent as success even when some categories were skipped by the checks above.
		 String strMsg= "{\"Info\": \""+logger.formatMessage("CIHIT80007S")+"\"}";
		ResponseBuilder builder = Response.ok().entity(strMsg);
		logger.traceExit(this, methodName);
		return builder.build();
	}
	
	
	/**
	 * Adds holidays to categories that already exist, with key and name both matching, replacing
	 * any same-named holiday, then moves the category's job triggers to the chosen holiday date.
	 */
	@POST
	@Produces( MediaType.APPLICATION_JSON)
	@Path("/addHoliday")
	public Response addHoliday(String strPostData) throws ISSException
	{
		final String methodName = "addHoliday";
		logger.traceEntry(this,methodName );
		String strSelCatQuery; 
		String strCatName, strCatNum, strHolName,strHolDate, strMoveable ;
		HolidayMgt holMgt = new HolidayMgt();
		// This connection is closed in the first category's finally block and set to null, so
		// later categories open a fresh one at the null check below.
		Connection conn = holMgt.getDBConnection();
		String strMsg="";
		ResultSet rs = null;
		PreparedStatement stmt = null;
		strMoveable="Yes";
		Date dtEarliest= null;
		JSONObject jsPostData = null;
		ResponseBuilder builder = null;
		try {
			logger.trace(this, methodName, "Converting string to json...");
			jsPostData = (JSONObject) JSONObject.parse(strPostData);
		} catch (IOException e) {
			logger.exception(this, methodName, "Error converting string to json.");
		}
		JSONObject jsHolsArray = (JSONObject) jsPostData.get("Holidays");
		JSONArray jsCatArray = (JSONArray) jsHolsArray.get("Category");
		Iterator <JSONObject> catIterator = jsCatArray.iterator();
		while(catIterator.hasNext()){
			dtEarliest = null;
			JSONObject jsoCat = (JSONObject)catIterator.next();
			strCatName =  ((String)jsoCat.get("CategoryName")).toUpperCase();
			strCatNum =  (String)jsoCat.get("CategoryNumber");
			JSONArray jsHolCatArray = (JSONArray)jsoCat.get("Holiday");
			
			// check for the existence of the categories provided by the consumer
			try{
				   
				Integer iCatNum = Integer.parseInt(strCatNum);
				// The key is embedded only after parsing to Integer, so only a number reaches the
				// SQL text; the name is bound as a parameter.
				strSelCatQuery = "SELECT HLD_CAT_NAME FROM "+schema+"HOLIDAY_CATEGORY WHERE HCAT_KEY = "+iCatNum+" AND HLD_CAT_NAME = ?";
				logger.trace(this, methodName, "Executing query :"+strSelCatQuery);
				// the connection is closed after each category
				if(conn == null){
					conn = holMgt.getDBConnection();
				}
				stmt = conn.prepareStatement(strSelCatQuery);
				stmt.setString(1, strCatName);
				rs = stmt.executeQuery();
				// An unknown category stops the request with 400, leaving holidays of earlier
				// categories already inserted.
				if(!(rs.next())){
					logger.trace(this, methodName, "No Category in database by Category Key:"+strCatNum+"and Category Name: "+strCatName);
					logger.trace(this, methodName, "The holidays provided under this category will not be inserted...");
					strMsg = "{\"error\": \""+logger.formatMessage("CIHIT80008S",strCatNum, strCatName )+"\"}";
					return Response.status(Response.Status.BAD_REQUEST).entity(strMsg).build();
				}
				else{ 
					builder = null;
				}
			
			}
			catch(NumberFormatException nfe){
				
				strMsg="{\"error\": \""+ logger.formatMessage("CIHIT80009S")+"\"}";
				return Response.status(Response.Status.BAD_REQUEST).entity(strMsg).build();
				}
				
			catch (SQLException e) {
				ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", e));
				logger.exception(this, methodName, dbException);
				throw dbException;
			} finally {
				
				ISSException dbException = null;
				
				if(rs != null) {
					try { rs.close(); }
					catch (Throwable ex) { 
						dbException = new ISSException(logger.formatMessage ("CIHIT50012E"), ex);
						logger.exception(this, methodName, dbException);
					}
				}
				if(stmt != null) {
					try { stmt.close(); }
					catch (Throwable ex) { 
						dbException = new ISSException(logger.formatMessage ("CIHIT50013E"), ex);
						logger.exception(this, methodName, dbException);
					}
				}
				if(conn != null) {
					// Commits before closing, so work done on this connection is kept.
					try { conn.commit(); conn.close(); }
					catch (Throwable ex) { 
						dbException = new ISSException(logger.formatMessage ("CIHIT50014E"), ex);
						logger.exception(this, methodName, dbException);
					}
				}
				conn = null;
				if(dbException != null)
					throw dbException;
			}//End finally
			Iterator jsHolIterator = jsHolCatArray.iterator();
			
			while(jsHolIterator.hasNext()){
				JSONObject jsohol = (JSONObject) jsHolIterator.next();
				String holName =  (String)jsohol.get("HolidayName");
				// Apostrophes doubled for the quoted SQL literal below.
				strHolName = ((String) holName).toUpperCase().replaceAll("'", "''");
				strHolDate =(String) jsohol.get("HolidayDate");
				
				
				logger.trace(this, methodName, "\nCatName:"+strCatName+"\n CatKey:"+ strCatNum +"\n HolName:"+strHolName+"\n HolDate:"+strHolDate);
				
				/* replace the holiday in the HOLIDAY_LIST table */
				if(strCatName.length() >= 100 || strHolName.length() >= 300 || strHolName.equals(""))
				{
					logger.trace(this, methodName, "Unable to insert Category Name and Holiday names - CatName:"+ strCatName  +"\n HolName:"+strHolName+". Please check their length");
					continue;
				}
				
				// Deleting the same-named holiday first makes reposting a holiday update its date
				// instead of adding a second row.
				holMgt.deleteSingleHoliday(strHolName,strCatName,strCatNum);
				
				String strHolDateLiteral = escapeLiteral(strHolDate);
				String strHolListQuery = "INSERT INTO "+schema+"HOLIDAY_LIST (HLD_NAME,HLD_BEGINDATE,HLD_ENDDATE,HCAT_KEY,MOVEABLE) values ('"+strHolName+"', '"+strHolDateLiteral+"', '"+strHolDateLiteral+"',"+strCatNum+", '"+strMoveable+"')";
				
				try{
					holMgt.executeQuery(strHolListQuery);
					
				}catch (ISSException e) {
					// A failed insert is logged and the holiday skipped, so its date never counts
					// toward dtEarliest.
					if(e.getMessage().equals("DuplicateKeyException")){
						logger.trace(this, methodName, "Duplicate Holiday. Please check the holiday:"+strHolName+":"+strHolDate);
					}
					logger.exception(this, methodName, e);
					continue;
				}
				
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Calendar cal = Calendar.getInstance();
				Calendar calNow = Calendar.getInstance();
				Date dtNow;
				Date dt2Day;
				try {
					// dtNow is today at midnight, made by formatting and reparsing; dt2Day is the
					// current time plus two days with the time of day kept.
					dtNow = sdf.parse(sdf.format(calNow.getTime()));
					calNow.add(Calendar.DATE, 2);
					dt2Day = calNow.getTime();
					Date dtHol = sdf.parse(strHolDate);			
					cal.setTime(sdf.parse(strHolDate));
									
					
					// At 10:00 on day D, dtNow is D 00:00 and dt2Day is D+2 10:00; holidays on D,
					// D+1 and D+2 (parsed at 00:00) fall in the window, D+3 and past dates do not.
					if((dtHol.equals(dtNow) || (dtHol.after(dtNow) && dtHol.before(dt2Day))) || dtHol.equals(dt2Day)){
						
						logger.trace(this, methodName, "Holiday Date is not past and is within next two days");
						strMsg = "{\"Info\": \""+logger.formatMessage("CIHIT80010S")+"\"}";
						
						// An in-window date becomes dtEarliest only when none is set yet, while
						// dates in the else branch replace it when earlier; holidays D+5 then D+1
						// leave D+5.
						if(dtEarliest == null)
						{
							dtEarliest =dtHol;
						}
					}
					else
					{
						// Calculate the earliest holiday date
						if(dtEarliest == null)
							dtEarliest = dtHol;
						else
							if(dtEarliest.after(dtHol)){
								dtEarliest = dtHol;	
								logger.trace(this, methodName, "Earliest Holiday date in the list is "+dtEarliest);
							}
					}
					
				} catch (ParseException e) {					
					ISSException iss = new ISSException(e);					
					logger.exception(this, methodName, iss);
					throw iss;					
				}	
			}//End Inner while loop for Holidays
			
			logger.trace(this, methodName, "Earliest Holiday date in the input for this category is: " + dtEarliest);
			if(dtEarliest != null){
				logger.trace(this, methodName, "At least one holiday is valid...");
				// Triggers are updated with the chosen date only when at least one holiday was
				// inserted and parsed.
				holMgt.updateJobTriggersWith_CronEx(strCatName, strCatNum, dtEarliest);
				holMgt.removeJobDetails(strCatName);
			}
			else{
				logger.trace(this, methodName, "Earliest date is null...");
				// strMsg is shared across categories, so the last category that sets it decides
				// the Info text.
				strMsg = "{\"Info\": \""+logger.formatMessage("CIHIT80015S", strCatName)+"\"}";
			}
		}//End Outer while loop for Category
			
		
		// The reference test works because strMsg starts as the interned literal "" and is only
		// ever replaced by new strings.
		if(strMsg == ""){
			strMsg= "{\"Info\": \""+logger.formatMessage ("CIHIT80007S")+"\"}";
		}
		builder = Response.ok(strMsg);
		logger.traceExit(this, methodName);
		return builder.build();
	}
	/**
	 * Deletes one holiday, named by holidayName, from the category named by holidayCategory; both
	 * parameters are required.
	 */
	@DELETE	
	@Produces( MediaType.APPLICATION_JSON)
	@Path("/deleteHoliday")
	public Response deleteHolidays(@QueryParam("holidayName") String holName, @QueryParam("holidayCategory") String strCategoryName) throws ISSException{
	
		final String methodName = "deleteHolidays";
		logger.traceEntry(this,methodName );
		
		HolidayMgt hMgt = new HolidayMgt();
		Connection conn = hMgt.getDBConnection();
		PreparedStatement stmt = null;		
		ResultSet rs = null;
		String selCatName;
	
		String hCatKey = "";
		String holCategoryName = "";
		String holidayName = "";
		if(strCategoryName != null && holName != null){
			holCategoryName = strCategoryName.toUpperCase();
			// Apostrophes are doubled, matching how addCategory and addHoliday stored the name.
			holidayName = holName.toUpperCase().replaceAll("'", "''");		
			selCatName = "SELECT master.HCAT_KEY FROM "+schema+"HOLIDAY_CATEGORY master WHERE master.HLD_CAT_NAME= ?";
			
			try {
				stmt = conn.prepareStatement(selCatName);
				stmt.setString(1, holCategoryName);
				logger.debug(this, methodName,"About to execute the query: "+ selCatName);
				rs = stmt.executeQuery();
				// If several categories share the name, the key from the last row read is used.
				while (rs.next()) {
					hCatKey = rs.getString("HCAT_KEY");
					logger.debug(this, methodName,"Deleting holiday in category key: "+ hCatKey);
				}
				// An empty key means no category has that name, so 400 is returned with nothing
				// deleted.
				if( hCatKey.equals("")){
					String strMsg= "{\"error\": \""+logger.formatMessage ("CIHIT80012S", strCategoryName)+"\"}";
					return Response.status(Response.Status.BAD_REQUEST).entity(strMsg).build();
				}
				else
				{
					hMgt.deleteSingleHoliday(holidayName, holCategoryName, hCatKey);
					hMgt.removeJobDetails(holCategoryName);
				}
			} catch (SQLException e) {
				// The lookup query and the SQL error go into the message, then the finally block
				// closes resources before it propagates.
				ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E", selCatName, e));
				logger.exception(this, methodName, dbException);  
				throw dbException;
			} finally {
				
				ISSException dbException = null;
				
				if(rs != null) {
					try { rs.close(); }
					catch (Throwable ex) { 
						dbException = new ISSException(logger.formatMessage ("CIHIT50012E"), ex);
						logger.exception(this, methodName, dbException);
					}
				}
				if(stmt != null) {
					try { stmt.close(); }
					catch (Throwable ex) { 
						dbException = new ISSException(logger.formatMessage ("CIHIT50013E"), ex);
						logger.exception(this, methodName, dbException);
					}
				}
				if(conn != null) {
					try { conn.close(); }
					catch (Throwable ex) { 
						dbException = new ISSException(logger.formatMessage ("CIHIT50014E"), ex);
						logger.exception(this, methodName, dbException);
					}
				}
				conn = null;
				if(dbException != null)
					throw dbException;
			}// end finallys
	
			// Success is reported even if no holiday of that name existed in the category.
			String strSuccessMsg = "{\"Info\": \""+logger.formatMessage ("CIHIT80007S")+"\"}"; 
			ResponseBuilder builder = Response.ok(strSuccessMsg);
			logger.traceExit(this, methodName);
			return builder.build();
			
		}else{	
		logger.info(this, methodName, "Check value provided as the query parameters: categoryName and categoryKey");
		String strMsg="{\"error\": \""+   logger.formatMessage ("CIHIT80011S")+"\"}";
		return Response.status(Response.Status.BAD_REQUEST).entity(strMsg).build();
		}
	}
	
	/**
	 * Deletes the holidays and job details of a category identified by both name and key, only
	 * after CatExists confirms that pair.
	 */
	@DELETE
	@Produces( MediaType.APPLICATION_JSON)
	@Path("/deleteCategory")
	public Response deleteCategory(@QueryParam("categoryName") String strCategoryName, @QueryParam("categoryKey") String strCatKey) throws ISSException{
	
		final String methodName = "deleteCategory";
		logger.traceEntry(this,methodName );
		HolidayMgt holMgt = new HolidayMgt();
		if(strCategoryName != null && strCatKey != null){
			String strCatName = strCategoryName.toUpperCase();
			if( ! holMgt.CatExists(strCatName, strCatKey)){
				logger.info(this, methodName, "No category present with given categoryName - "+strCatName+" and categoryKey - "+strCatKey);
				String strMsg = "{\"error\": \""+logger.formatMessage("CIHIT80014S", strCatName, strCatKey  )+"\"}";
				return Response.status(Response.Status.BAD_REQUEST).entity(strMsg).build();
				}
			logger.info(this, methodName, "categoryName :"+strCatName +" and categoryKey:"+strCatKey);
			// If either value is empty here, nothing is deleted, yet the success message below is
			// still returned.
			if(strCatName.equals("") || strCatName.equals(null) || strCatKey.equals("") || strCatKey.equals(null)){
				logger.info(this, methodName, "Check value provided as the query parameters: categoryName and categoryKey:"+strCatName+":"+strCatKey);
			}
			else
			{
				// Holidays are removed by key and job details by name, so both query parameters
				// are needed.
				holMgt.deleteHolidayFromAll(strCatKey);
				holMgt.removeAllJobDetailsforCat(strCatName);
				holMgt.removeJobDetails(strCatName);
			}
			String strSuccessMsg = "{\"Info\": \""+logger.formatMessage ("CIHIT80007S")+"\"}"; 
			ResponseBuilder builder = Response.ok(strSuccessMsg);
			logger.traceExit(this, methodName);
			return builder.build();
		}
		else{	
		logger.info(this, methodName, "Check value provided as the query parameters: categoryName and categoryKey");
		String strMsg="{\"error\": \""+   logger.formatMessage ("CIHIT80013S")+"\"}";
		return Response.status(Response.Status.BAD_REQUEST).entity(strMsg).build();
		}
	}
	
	/**
	 * Doubles single quotes so the value fits inside a quoted SQL literal; null stays null, which
	 * string concatenation then writes as the text null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Creates three jobs for the category, fired two days before the given date: a Statistics job
	 * at 02:00 and two Weights jobs at 04:00.
	 */
	public void putJobDetails(Date dtEarliestHolDate, String strCatName) throws ISSException{
		
		final String methodName = "putJobDetails";
		logger.traceEntry(this, methodName);
		HolidayMgt hMgt = new HolidayMgt();
		String space = " ";
		String seconds ="0";
		String minutes = "0";
		int month = 1;
		int date = 0;
		String strHolWDAY = "?";
		Calendar cal = Calendar.getInstance();
		cal.setTime(dtEarliestHolDate);
		// Calendar handles month and year rollover: 2 March minus two days gives 28 or 29
		// February.
		cal.add(Calendar.DATE, -2);
		
		date = cal.get(Calendar.DATE);
		// Calendar.MONTH is zero-based, so one is added to get the 1-12 month a cron expression
		// expects.
		month = cal.get(Calendar.MONTH) + 1;
		String hours = "2";
		// Six fields: seconds, minutes, hours, day of month, month, and day of week, where ?
		// leaves the weekday unspecified; 2 March gives "0 0 2 28 2 ?" outside leap years. No year
		// is included.
		String cron_ex = "0 0 "+hours+" "+ date+" "+month+" "+strHolWDAY;
		hMgt.insertJobDetails("CalculateMean"+strCatName+"HLD","Statistics", "HLDAdapter","Mean"+strCatName+"HLD", "TriggerMean"+strCatName, cron_ex);
		logger.trace(this, methodName, "job_name=CalculateMean"+strCatName+"HLD :job_group ="+"Statistics"+":job_type="+"Adapter"+":trigger_name=Mean"+strCatName+"HLD:trigger_group="+"Trigger"+strCatName+":cron_ex="+cron_ex);
		
		
		hours = "4";
		// The two Weights jobs share this 04:00 expression, and each job and trigger name is built
		// from the category name.
		cron_ex = "0 0 "+hours+" "+ date+" "+month+" "+strHolWDAY;
		logger.trace(this, methodName, "Insert job_name=CalculateEstimateOffPeak"+strCatName+"HLD:job_group="+"Weights"+":job_type="+"Adapter"+":trigger_name="+strCatName+"HLD:trigger_group="+"Trigger"+strCatName+":cron_ex="+cron_ex);
		hMgt.insertJobDetails("CalculateEstimateOffPeak"+strCatName+"HLD","Weights", "HLDAdapter","OffPeak"+strCatName+"HLD", "TriggerOffPeak"+strCatName, cron_ex);
		logger.trace(this, methodName, "Insert job_name=CalculateEstimatePeak"+strCatName+"HLD:job_group="+"Weights"+":job_type="+"Adapter"+":trigger_name="+strCatName+"HLD:trigger_group="+"Trigger"+strCatName+":cron_ex="+cron_ex);
		hMgt.insertJobDetails("CalculateEstimatePeak"+strCatName+"HLD","Weights", "HLDAdapter","Peak"+strCatName+"HLD", "TriggerPeak"+strCatName, cron_ex);
		logger.traceExit(this, methodName);
	}
	
	
}
