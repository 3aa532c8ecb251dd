/*
 * Reads stop-link shapes from a table in the GEOSPATIAL schema, taking the first line string of
 * each row's geometry as WKT text. It parses the coordinate pairs into StopLinkShape objects and
 * writes them all to one CSV file, one shape per line. exportShapeFromDB drives the flow: it calls
 * convertLineString for each row and shapes2CSV once at the end. The static shapes list holds the
 * result of the latest export and is what that method returns.
 */
package com.ibm.iss.trans.vap.infrastructure;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.datamodel.ShapePoint;
import com.ibm.iss.trans.vap.logger.Logger;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Shape2Csv {
	public static final String COPYRIGHT = "\n"
			+ "\n"
			+ "Licensed Materials - Property of Example Corp"
			+ "\n"
			+ "\n"
			+ "5725D70"
			+ "\n"
			+ "\n"
			+ "(C) Copyright Example Corp. 2013 All Rights Reserved"
			+ "\n"
			+ "\n"
			+ "US Government Users Restricted Rights - Use, duplication or"
			+ "\n" + "disclosure restricted by GSA ADP Schedule Contract with"
			+ "\n" + "Example Corp." + "\n"
			+ "\n";

	static private ArrayList<StopLinkShape> shapes;
	

	

	
	/**
	 * Returns null when a row has a null ID or null geometry text, or when an SQL error occurs.
	 * Rows whose text has no closing parenthesis are logged and skipped. An empty table yields an
	 * empty list and writes no file. A malformed coordinate makes parseDouble throw a
	 * NumberFormatException, which is not caught here.
	 */
	static ArrayList<StopLinkShape> exportShapeFromDB(Connection con, String tableName, String routeIdColumnName, String geoColumnName, String filename) throws SQLException
	{
		String funcName = "exportShapeFromDB(Connection,String,String,String,String)";
		ResultSet rs = null;
		try {
			// Create and execute an SQL statement that returns some data.
			String SQL = "SELECT "+routeIdColumnName+ ",VARCHAR(db2gse.ST_AsText(db2gse.ST_LineStringN("+geoColumnName+",1)),24000)"+
	    			" from "+"GEOSPATIAL"+"."+tableName;

			rs = DBConnection.PreparedQuery(SQL, null);

			shapes = new ArrayList<StopLinkShape>();
			while (rs.next()) {
				String id = rs.getString(1);
				if (id != null)
					id = id.trim();
				String wkt = rs.getString(2);
				if (wkt != null)
					wkt = wkt.trim();
				if (id==null || wkt==null)
				{
					if (id==null)
					{
						Logger.error(Shape2Csv.class, funcName, LogMsg.CIHVP2124E);
						return null;
					}
					else
					{
						Logger.error(Shape2Csv.class, funcName, LogMsg.CIHVP2125E);
						return null;						
					}
				}
			    	int startPos = wkt.indexOf('(');
			    	int endPos = wkt.lastIndexOf(')');
			    	if (endPos==-1)
					{
						Logger.error(Shape2Csv.class, funcName, LogMsg.CIHVP2126E);
			    		continue;
					}
			    	StopLinkShape shape = convertLineString(wkt,startPos,endPos);
			    	shape.setID(id);
			    	shapes.add(shape);
					
 			}
			if (shapes.size()>0)
				shapes2CSV(shapes,filename);
		} catch (SQLException e) {
			Logger.error(Shape2Csv.class, funcName, LogMsg.CIHVP2127E , e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					Logger.error(Shape2Csv.class, funcName, LogMsg.CIHVP2127E , e.getMessage());
					e.printStackTrace();
				}
			}
		}
		return shapes;
	}
	
	/**
	 * Walks the text between the parentheses, reading "lon lat" pairs that are separated by a
	 * comma and one space. For example, in "LINESTRING (1.5 2.5, 3 4)" the first pair runs to the
	 * comma and gives 1.5 and 2.5, then curPos jumps two characters past the comma. The second
	 * pair has no comma after it, so it ends at endPos and gives 3 and 4, and curPos then passes
	 * endPos, which stops the loop.
	 */
	static StopLinkShape convertLineString(String linestring, int startPos, int endPos)
	{
		StopLinkShape routeshape = new StopLinkShape();
		int curPos = startPos+1;
 		while (curPos < endPos)
		{
 			int curMid = linestring.indexOf(' ',curPos);
 			int curEnd = linestring.indexOf(',',curMid+1);
 			if (curEnd==-1)
 				curEnd = endPos;
 			String slon = linestring.substring(curPos, curMid);
 			String slat = linestring.substring(curMid+1, curEnd);
 			double lon = Double.parseDouble(slon);
 			double lat = Double.parseDouble(slat);
 			
		     routeshape.addPoint(lon,lat,null);
		     // Skipping two characters relies on exactly one space after each comma.
		     curPos = curEnd+2;
		}
		return routeshape;
	}

	/**
	 * Writes one shape's points as "lon,lat," lines ending in CRLF, replacing any existing file;
	 * errors are only logged.
	 */
	static void shape2CSV(StopLinkShape shape, String filename)
	{
		String funcName = "shape2CSV(StopLinkShape,String)";
		try {
			   FileWriter fstream = new FileWriter(filename);
			   BufferedWriter out = new BufferedWriter(fstream);
			   List<ShapePoint> points = shape.getPoints();
			   for (ShapePoint point : points )
			   {
				   String line = point.getLongitudeIns().toString()+",";
				   line += point.getLatitudeIns().toString()+",";
				   out.write(line + "\r\n");
			   }
			   //Close the output stream
			   out.close();
			  } catch (Exception e) {//Catch exception if any
				Logger.error(Shape2Csv.class, funcName, LogMsg.CIHVP2123E , e.getMessage());
			    e.printStackTrace();
			  }
	}

	/**
	 * Writes each shape as its ID followed by its longitude and latitude values, all
	 * comma-separated, such as id,lon1,lat1,lon2,lat2. Shapes are separated by the platform line
	 * separator, with none after the last. A shape without points writes nothing, which can leave
	 * an empty line. Write errors are logged, not thrown, so the caller still treats the list as a
	 * success.
	 */
	static void shapes2CSV(ArrayList<StopLinkShape> shapes, String filename)
	{
		String funcName = "shapes2CSV(ArrayList<StopLinkShape>,String)";
		FileWriter fstream = null;
		BufferedWriter out = null;
		try {
		   fstream = new FileWriter(filename);
			   out = new BufferedWriter(fstream);
			   int cnt = 0;
			   for (StopLinkShape shape : shapes)
			   {
				   if (cnt>0)
				   	out.newLine();
				   List<ShapePoint> points = shape.getPoints();
				   StringBuffer buffer = new StringBuffer();
				   for (ShapePoint point : points )
				   {
					   if (buffer.length() == 0)
						   buffer.append(shape.getID());
					   String line = "," + point.getLongitudeIns().toString()+",";
					   line += point.getLatitudeIns().toString();
					   buffer.append(line);
				   }
				   if (buffer.length()>0)
				   out.write(buffer.toString());
				   cnt++;
			   }
			  } catch (Exception e) {//Catch exception if any
				Logger.error(Shape2Csv.class, funcName, LogMsg.CIHVP2123E , e.getMessage());
			    e.printStackTrace();
			  }
		  finally
		  {
		   // Closing the buffered writer flushes it and also closes the FileWriter beneath it.
		   if (out!=null)
			try {
				   out.close();
			} catch (IOException e) {
				Logger.error(Shape2Csv.class, funcName, LogMsg.CIHVP2123E , e.getMessage());
				e.printStackTrace();
			}
		  }
	}
	
	
	static void clearTmpFiles()
	{
	}


}
