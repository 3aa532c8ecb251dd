/*
 * Writes one SEVERE java.util.logging record for a caught exception, credited to the given class
 * and method. It lists each parameter's runtime class name and toString value, or NULL for null
 * entries, then appends the exception's message and attaches the exception so its stack trace is
 * logged.
 */
package com.ibm.frameworks.industrial.aop;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a helper class responsible for logging method exceptions. 
 */
public class IICLoggingThrowLogger 
{
  public static void logMethodException( Exception anException,  
        String className,
        String methodName,
        ArrayList<Object> parms) 
  {
    StringBuffer sb = new StringBuffer();  
    Logger logger = Logger.getLogger( className );
    sb.append("\n Exception in Method: ")
      .append(className)
      .append("===>")
      .append(methodName)
      .append(" Error: ")
      .append(anException)  
      .append("\n");
       
    // A null list produces no parameter lines.
    if (parms != null)
    {
      int cnt=0;
      for (Object aParm : parms)
      {
        sb.append("\n Parameter #: ")
          .append(cnt)
          .append(" Type: ")
          .append(aParm!=null? aParm.getClass().getName() : "NULL")  
          .append(" Value: ")
          .append(aParm !=null? aParm.toString() : "NULL");
        cnt = cnt + 1;  
      }
    }
    logger.logp( Level.SEVERE, className, methodName,sb.toString()+anException.getMessage(), anException );
  }
  
    
}
