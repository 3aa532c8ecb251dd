package com.ibm.frameworks.industrial.aop;

import java.util.ArrayList;
import java.util.logging.Logger;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

public class IICJViewDiagramLogger 
  {
  
    /**
    *
    * Interceptor around the target method. When FINER logging is enabled for the target class,
    * logs the method entry with its parameter types and values, and the method exit with the
    * time taken.
    *
    * @param invocationContext the context of the intercepted invocation.
    *
    * @return the result of the intercepted method.
    *
    * @throws Exception any exception thrown by the intercepted method.
    */
  @AroundInvoke
  public Object logMethodEntry(InvocationContext invocationContext) throws Exception
  {
  	// Taken before the FINER check so the elapsed time in the exit log covers the whole call,
  	// including the entry logging.
  	long timeStart = System.currentTimeMillis();
  	
    // The logger is named after the target's runtime class, so FINER is switched on per
    // intercepted class rather than for this interceptor.
    Logger logMethodTool = Logger.getLogger(invocationContext.getTarget().getClass().getName());

    if (logMethodTool.isLoggable(java.util.logging.Level.FINER))
      {
    	
    	ArrayList<String> parmVals = new ArrayList<String>();
    	ArrayList<String> parmTypes = new ArrayList<String>();
    	
    	if(invocationContext.getParameters() != null)
    		{
    		for(Object o: invocationContext.getParameters())
    			{
        		if(o == null)
        			parmVals.add("NULL");
        		else
        			parmVals.add(o.toString());
    			}
    		}
    	
        if(invocationContext.getMethod().getParameterTypes() != null)
        	{
        	for(Class myClass: invocationContext.getMethod().getParameterTypes())
        		{
        		parmTypes.add(myClass.getName());
        		}
        	}

        ArrayList<String> parmList = new ArrayList<String>();
        StringBuffer logBuff = new StringBuffer();
        // Values and declared types are paired by index and the loop stops at the shorter list, so
        // a length mismatch cannot throw. With 3 values and 2 types, only parameters 0 and 1 are
        // logged.
        for (int i = 0; i < Math.min(parmVals.size(), parmTypes.size()); i++)
          {
          // The buffer is reused for every parameter, so it is cleared first to keep each entry to
          // a single parameter.
          if (logBuff.length() > 0)
            {
            logBuff.delete(0,logBuff.length());
            }

          logBuff.append("Parameter #: ")
          .append(i).append(" Type: ")
          .append(parmTypes.get(i)).append(" Value: ")
          .append(parmVals.get(i));

          parmList.add(logBuff.toString());
          }

       logMethodTool.entering(invocationContext.getTarget().getClass().getName(),
             invocationContext.getMethod().getName(),
             parmList.toArray());
      }

    // The finally block logs the exit even when the intercepted method throws; the exception still
    // propagates to the caller.
    try
      {
      return invocationContext.proceed();
      }
    finally
      {
      // The level is checked again because it may have changed while the target method ran.
      if (logMethodTool.isLoggable(java.util.logging.Level.FINER))
        {
        StringBuffer logBuff = new StringBuffer();
        logBuff.append("Exiting Method: ")
        .append(invocationContext.getMethod().getName())
        .append(" of Class: ").append(invocationContext.getTarget().getClass().getName())
        .append(" Time taken executing method in millsec: ")
        .append(System.currentTimeMillis() - timeStart);

        logMethodTool.exiting(invocationContext.getTarget().getClass().getName(), 
        						invocationContext.getMethod().getName(), logBuff.toString());
        }
      }
  }


}
