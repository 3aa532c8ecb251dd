/*
 * Wraps each intercepted method call with FINER-level java.util.logging entry and exit records. On
 * entry it pairs each argument's toString value with its declared parameter type, then proceeds
 * with the call. A finally block logs the method name, target class and elapsed milliseconds
 * whether the call returned or threw. The logger is named after the target object's runtime class,
 * so levels are set per target class.
 */
package com.ibm.frameworks.industrial.aop;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

/**
 * This is an EJB interceptor to log when method calls are made.
 */

public class IICLoggingLogger
{
  @AroundInvoke
  public Object logMethodEntry(InvocationContext invocationContext) throws Exception 
  {

    // Taken before any logging work, so the reported time includes the cost of building the entry
    // record.
    long startTime=System.currentTimeMillis();
        
    Logger logger = Logger.getLogger(  invocationContext.getTarget().getClass().getName() );
    if( logger.isLoggable(Level.FINER) )  
    { 
      ArrayList<String> values = new ArrayList<String>();
      ArrayList<String> types = new ArrayList<String>();
        
      // Null arguments are logged as NULL rather than skipped, so each value keeps the same
      // position as its type.
      if ( invocationContext.getParameters() != null)
         for( Object  obj : invocationContext.getParameters() )
           values.add( obj == null? "NULL" : obj.toString() );
        
      if ( invocationContext.getMethod().getParameterTypes() != null)
         for( Class  cls :  invocationContext.getMethod().getParameterTypes() )
           types.add( cls.getName() );
        
      ArrayList<String> parms = new ArrayList<String>();
      StringBuffer sb = new StringBuffer();
      // Only positions present in both lists are logged, e.g. two values and three types give
      // parameters 0 and 1.
      for (int i=0; i < Math.min(values.size(), types.size()) ; i++) 
      {
         if ( sb.length()>0 )
             sb.delete( 0,sb.length() );
        sb.append( "Parameter #: ").append(i).append(" Type: ").append( types.get(i) ).append(" Value: ").append( values.get(i) );
        parms.add(sb.toString());
      }
     
        
      logger.entering( invocationContext.getTarget().getClass().getName(), invocationContext.getMethod().getName(),  parms.toArray() );
    }// end if we are doing logger...
    try 
    { 
       Object rest =  invocationContext.proceed();
       return rest;
    }
    finally
    {
      if (logger.isLoggable(Level.FINER))  
      {
        StringBuffer sb = new StringBuffer();
        sb.append( "Exiting Method: ")
        .append(invocationContext.getMethod().getName())
        .append(" of Class: ")
        .append(invocationContext.getTarget().getClass().getName())
        .append(" Time taken executing method in millsec: ")
        .append( System.currentTimeMillis()-startTime);
      
        logger.exiting( invocationContext.getTarget().getClass().getName(), invocationContext.getMethod().getName(),  sb.toString() );
      }
    }
  }
}
