/*
 * Builds one SEVERE log record for a caught exception and writes it, with the exception attached,
 * to a logger named after the given class. The record names the class and method, gives the
 * exception text, and lists each supplied parameter's runtime type and value.
 */
package com.ibm.frameworks.industrial.aop;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IICJViewDiagramThrowLogger {
	 
    public static void logMethodException(Exception ex, String className, String method, ArrayList<Object> parmVals)
      {
      StringBuffer logBuff = new StringBuffer();
      Logger logMethodTool = Logger.getLogger(className);

      logBuff.append("\n Exception in Method: ").append(className).append("===>")
      .append(method).append(" Error: ")
      .append(ex.toString()).append("\n");

      // A null list skips the parameter lines, and an empty list adds none; a null entry prints
      // NULL for both type and value.
      if (parmVals != null)
        {
        int cnt = 0;
        for (Object aParm: parmVals)
          {
          logBuff.append("\n Parameter #: ").append(cnt)
          .append(" Type: ").append((aParm != null ? aParm.getClass().getName() : "NULL"))
          .append(" Value: ").append(aParm != null ? aParm.toString() : "NULL");
          cnt ++;
          }
        }

      logMethodTool.logp(Level.SEVERE, className, method, logBuff.toString() + ex.getMessage(), ex);
      }
 }
