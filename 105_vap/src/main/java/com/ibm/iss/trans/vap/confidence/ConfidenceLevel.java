package com.ibm.iss.trans.vap.confidence;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.infrastructure.Loader;
import com.ibm.iss.trans.vap.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * <p>This class is used to load Confidence level mapping and valid duration for each Confidence level into database
 * <p>
 */
public class ConfidenceLevel {

  /**
   * Loads Confidence level mapping into database
   * @param conn VPDB database connection
   * @param xmlFile file name of the xml be loaded
   * @return Boolean value indicates whether or not the function exit successfully
   */
  public static boolean putConfidenceLevelMapping(Connection conn, String xmlFile) {
    String funcName = "putConfidenceLevelMapping(Connection,String)";
    PreparedStatement pstmt = null;
    FileInputStream fis = null;

    try {
      // The database validates the XML against the registered schema inside the INSERT, so an
      // invalid file raises SQLException and no row is stored. Each call adds another 'conf' row
      // and does not replace an earlier one.
      pstmt = conn.prepareStatement(
          "INSERT INTO transmodel.vpconfiguration(configureType, configureContent,updatedTime ) " +
          "VALUES ('conf',xmlvalidate(? according to xmlschema id transmodel.confidencelevelxsd),?)");
      // The length passed is the file's size in bytes, read separately from the stream that
      // supplies the content.
      fis = new FileInputStream(new File(xmlFile));
      pstmt.setBinaryStream(1,fis,(int)new File(xmlFile).length());
      java.util.Date currentTimeStamp = new java.util.Date();   
      // The update time comes from the client clock, not the database.
      pstmt.setTimestamp( 2,new java.sql.Timestamp(currentTimeStamp.getTime()));
      pstmt.executeUpdate();
      
    } catch (SQLException e) {
      Logger.error(ConfidenceLevel.class, funcName, LogMsg.CIHVP2038E,e.getMessage());
      Loader.unExpected(e);
      return false;
    } catch (FileNotFoundException fe) {
      Logger.error(ConfidenceLevel.class, funcName, LogMsg.CIHVP2039E,fe.getMessage());
      fe.printStackTrace();
      return false;
    } finally {
      try {
        if(pstmt!=null)
          pstmt.close();
      } catch (SQLException e2) {
        Logger.error(ConfidenceLevel.class, funcName, LogMsg.CIHVP2040E,e2.getMessage());
        Loader.unExpected(e2);
      }
      try {
        if(fis!=null)
          fis.close();
      } catch (IOException e3) {
        // Closing the input file cannot affect the stored row.
      }
    }
    // A failure while closing the statement is logged but does not change the result.
    return true;
  }
  
  /**
   * Loads valid duration for each Confidence level into database
   * @param conn VPDB database connection
   * @param validDuration valid duration for confidence levels
   * @return Boolean value indicates whether or not the function exit successfully
   */
  public static boolean putValidDuration(Connection conn, String validDuration) {
    String funcName = "putValidDuration(Connection,String";
    PreparedStatement pstmt = null;
    
    try {
      //validate input
      int validDuration_value = Integer.parseInt(validDuration);  
      // A negative duration only logs a warning and is still inserted.
      if(validDuration_value<0)
      {
        Logger.warning(ConfidenceLevel.class, funcName, LogMsg.CIHVP2041W);
      }
      pstmt = conn.prepareStatement(
          "INSERT INTO transmodel.vpconfiguration(configureType, configureContent,updatedTime ) " +
          "VALUES ('dura',?,?)");
      
      // The caller's string is embedded as given, not the parsed number; for example, "30" becomes
      // <validduration>30</validduration>.
      String valid_duration_xml = 
        "<validduration>" +
        validDuration +
        "</validduration>";
      pstmt.setString(1, valid_duration_xml);
      java.util.Date currentTimeStamp = new java.util.Date();
      
      pstmt.setTimestamp(2, new java.sql.Timestamp(currentTimeStamp.getTime()));
      pstmt.executeUpdate();
    } catch (NumberFormatException numfe) {
      Logger.error(ConfidenceLevel.class, funcName, LogMsg.CIHVP2042E,numfe.getMessage());
      numfe.printStackTrace();
      return false;
    } catch (SQLException e) {
      Logger.error(ConfidenceLevel.class, funcName, LogMsg.CIHVP2040E,e.getMessage());
      e.printStackTrace();
      return false;
    } finally {
      try {
        if(pstmt!=null)
          pstmt.close();
      } catch (SQLException e2) {
        Logger.error(ConfidenceLevel.class, funcName, LogMsg.CIHVP2040E,e2.getMessage());
        Loader.unExpected(e2);
      }
    }
    return true;
  }
  
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D70\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";    
}
