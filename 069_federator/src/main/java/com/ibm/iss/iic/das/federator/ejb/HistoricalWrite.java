/*
 * Fans a historical-data write out to several servers at once and reduces the outcomes to one list
 * of per-instance results. histWriteDispatch takes a map from server id to the values to write
 * there. It starts one HistoricalWriteRequestWork per entry on a WebSphere asynchronous-beans
 * WorkManager and joins on the started items. If the join returns true, each work's error handler
 * is gathered in start order and merged by SyncWriteResponseAggregator. If the join returns false,
 * createErrorHandleList reports every requested instance as failed. Any exception is logged and
 * rethrown as a ServiceFault.
 */
package com.ibm.iss.iic.das.federator.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.iss.iic.das.dto.ErrorHandleDto;
import com.ibm.iss.iic.das.federator.response.SyncWriteResponseAggregator;
import com.ibm.iss.iic.das.federator.work.HistoricalWriteRequestWork;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NameNotFoundException;

public class HistoricalWrite 
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Corp. Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  private static final String CLASS_NAME = HistoricalWrite.class.getCanonicalName();

  private static Logger logger = Logger.getLogger(CLASS_NAME);
  
  /**
   * Looked up on the first dispatch and reused by later calls on the same instance. A failed
   * lookup leaves it null for the next call to try again.
   */
  private WorkManager workManager;

  /**
   *                
   * @param writeRequest
   * Map<String, List<IHistoricalWriteValueDto>>
   * @return
   * List<IErrorHandleDto>
   * @exception ServiceFault
   */
  public List<IErrorHandleDto> histWriteDispatch(Map<String, List<IHistoricalWriteValueDto>> writeRequest) throws ServiceFault
  {
    String methodName = "histWriteDispatch";
    // Stays null when the join succeeds with no started work, for example for an empty request
    // map.
    List<IErrorHandleDto> ret = null;
    if (logger.isLoggable(Level.FINE))
    {
      logger.entering(CLASS_NAME, methodName);
    }

    // Unlike a successful path, a failed JNDI lookup ends the call here with a ServiceFault,
    // before any work is started.
    if(workManager == null)
    {
      try 
      {
        workManager = (WorkManager)ResourceLocator.singleton().getRemoteObject("java:comp/env/wm/default");
      } 
      catch (NameNotFoundException e) 
      {
        logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
        throw new ServiceFault("CDIDS2001E", e.getMessage(), e.getLocalizedMessage());
      }
    }

    final ArrayList<WorkItem> items = new ArrayList<WorkItem>();
    try
    {
      Iterator<Map.Entry<String, List<IHistoricalWriteValueDto>>> it = writeRequest.entrySet().iterator();
      while(it.hasNext())
      {
        Map.Entry<String, List<IHistoricalWriteValueDto>> entry = it.next();
        String serverId = entry.getKey();
        if (logger.isLoggable(Level.FINE))
        {
          logger.fine("serverId:"+serverId);
        }
        
        List<IHistoricalWriteValueDto> requestList = entry.getValue();
        if (logger.isLoggable(Level.FINE) && requestList != null)
        {
          logger.fine(" List<IHistoricalWriteValueDto> size:"+requestList.size());
        }

        // Each server entry becomes one unit of work, given its server id and value list as they
        // are. A null list is skipped only by the logging check above.
        WorkItem item = workManager.startWork(new HistoricalWriteRequestWork(serverId, requestList));
        items.add(item);
      }
      
      // False sends the original request map to createErrorHandleList, discarding any partial
      // outcomes. True merges the results of every started item.
      boolean join_return = workManager.join(items, false, -1);
      if (join_return == false)
      {
        // Work did not complete: report every requested instance as failed
        ret = createErrorHandleList(writeRequest);
      }
      else
      {
        if (logger.isLoggable(Level.FINE))
        {
          logger.fine("Merge all responses to one completed List<IErrorHandleDto>");
        }
        
        if(items.size() > 0)
        {
          // Slot j holds the error handler of the j-th started work, so the array follows the
          // map's iteration order.
          Object[] writeResponses = new Object[items.size()];
          
          for (int j=0; j<items.size(); j++)
          {
            // The cast relies on getResult returning the HistoricalWriteRequestWork object that
            // was started, whose error handler is then read.
            HistoricalWriteRequestWork requestWork = (HistoricalWriteRequestWork) items.get(j).getResult();
            
            writeResponses[j] = requestWork.getErrorHandler();
          }
          
          // The per-server handlers go to the aggregator as plain Objects, and the list it returns
          // is the method's result.
          ret = SyncWriteResponseAggregator.aggregateWriteResponse(writeResponses);
        }
      }
    }
    catch(WorkException e)
    {
      // Each handler logs the exception and raises a ServiceFault with code CDIDS2001E. The caller
      // cannot tell from the code which kind of failure occurred.
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      throw new ServiceFault("CDIDS2001E", e.getMessage(), e.getLocalizedMessage());
    }
    catch(IllegalArgumentException e)
    {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      throw new ServiceFault("CDIDS2001E", e.getMessage(), e.getLocalizedMessage());
    }
    catch(Exception e)
    {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      throw new ServiceFault("CDIDS2001E", e.getMessage(), e.getLocalizedMessage());      
    }

    if (logger.isLoggable(Level.FINE))
    {
      logger.exiting(CLASS_NAME, methodName);
    }
    return ret;
  }

  /**
   * 
   * @param writeRequest Map<String,List<IHistoricalWriteValueDto>
   * @return List<IErrorHandleDto>
   */
  private List<IErrorHandleDto> createErrorHandleList(Map<String, List<IHistoricalWriteValueDto>> writeRequest)
  {
    String methodName = "createErrorHandleList";
    if (logger.isLoggable(Level.FINE))
    {
      logger.entering(CLASS_NAME, methodName);
    }
    // The same false status is used for every entry, so the list marks each requested write as
    // failed.
    boolean status = false;
    // One entry per write value, in map order and then list order. For example, server A with
    // values for {u1, u2} and server B with {u3} gives [u1, u2, u3], all false.
    List<IErrorHandleDto> list = new ArrayList<IErrorHandleDto>();
    
    Iterator<Map.Entry<String, List<IHistoricalWriteValueDto>>> it = writeRequest.entrySet().iterator();

    while(it.hasNext())
    {
      Map.Entry<String, List<IHistoricalWriteValueDto>> entry = it.next();
      List<IHistoricalWriteValueDto> writeList = entry.getValue();
      
      // A value list that is present but empty adds no entries for that server.
      for (int i=0; i<writeList.size(); i++)
      {
        IHistoricalWriteValueDto writeRequestDto = writeList.get(i);
        String temp_instance_uri = writeRequestDto.getInstanceURI();

        IErrorHandleDto errorHandleDto = new ErrorHandleDto(temp_instance_uri,status);
        list.add(errorHandleDto);
      }
    }

    if (logger.isLoggable(Level.FINE))
    {
      logger.exiting(CLASS_NAME, methodName);
    }
    return list;
  }
}
