/*
 * Fans a historical-data read out to several servers at once and merges their answers into one
 * array. histReadDispatch takes a map from server id to that server's read requests. It starts one
 * HistoricalReadRequestWork per map entry on a WebSphere asynchronous-beans WorkManager and joins
 * on the started items. If the join returns true, it collects each work's response array in start
 * order and hands the list to HistoricalReadResponseAggregator. If the join returns false,
 * createHistDataFaultResponse builds a fault entry for each requested instance URI. Any exception
 * during dispatch, join or merge is logged and rethrown as a ServiceFault.
 */
package com.ibm.iss.iic.das.federator.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalData;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.dto.AggregateHValue;
import com.ibm.iss.iic.das.dto.GenericServiceFaultType;
import com.ibm.iss.iic.das.dto.HistoricalData;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.federator.response.HistoricalReadResponseAggregator;
import com.ibm.iss.iic.das.federator.work.HistoricalReadRequestWork;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NameNotFoundException;

public class HistoricalRead 
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Corp. Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  private static final String CLASS_NAME = HistoricalRead.class.getCanonicalName();

  private static Logger logger = Logger.getLogger(CLASS_NAME);
  
  /**
   * Looked up on the first dispatch and then reused by later calls on the same instance; it stays
   * null until a lookup succeeds.
   */
  private WorkManager workManager;

  /**
   *  
   * @param readRequest
   * Map<String, List<IRetrieveHistoricalDataRequest>>
   * @return
   * IRetrieveHistoricalDataResponse[]
   * @exception ServiceFault
   */
  public IRetrieveHistoricalDataResponse[] histReadDispatch(Map<String, List<IRetrieveHistoricalDataRequest>> readRequest) throws ServiceFault
  {
    String methodName = "histReadDispatch";
    if (logger.isLoggable(Level.FINE))
    {
      logger.entering(CLASS_NAME, methodName);
    }
    
    // Stays null when the join succeeds but no work was started, for example for an empty request
    // map, because only the non-empty branch below assigns it.
    IRetrieveHistoricalDataResponse[] response = null;
    
    // A failed lookup is only logged here, not rethrown. Any later call on the still-null manager
    // then lands in the generic Exception handler below and comes out as a ServiceFault.
    if(workManager == null)
    {
      try 
      {
        workManager = (WorkManager)ResourceLocator.singleton().getRemoteObject("java:comp/env/wm/default");
      } 
      catch (NameNotFoundException e) 
      {
        logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      }
    }

    // Holds the work items in the order the map is iterated. The merge loop below reads results
    // back in this same order.
    final ArrayList<WorkItem> items = new ArrayList<WorkItem>();
    try
    {
      Iterator<Map.Entry<String, List<IRetrieveHistoricalDataRequest>>> it = readRequest.entrySet().iterator();
      while(it.hasNext())
      {
        Map.Entry<String, List<IRetrieveHistoricalDataRequest>> entry = it.next();
        String serverId = entry.getKey();
        if (logger.isLoggable(Level.FINE))
        {
          logger.fine("serverId:"+serverId);
        }
        
        List<IRetrieveHistoricalDataRequest> requestList = entry.getValue();
        if (logger.isLoggable(Level.FINE) && requestList != null)
        {
          logger.fine("  List<IRetrieveHistoricalDataRequest> size:"+requestList.size());
        }
          
        // Each server entry becomes one unit of work, given its server id and request list as they
        // are. A null list is skipped only by the logging check above, not here.
        WorkItem item = workManager.startWork(new HistoricalReadRequestWork(serverId, requestList));
        items.add(item);
      }
            
      // The boolean result alone picks the path. False sends the whole original request map to the
      // fault builder and discards any partial results; true merges the results of every started
      // item.
      boolean join_return = workManager.join(items, false, -1);
      if (join_return == false)
      {
        // Work did not complete: answer every requested instance with a fault
        response = createHistDataFaultResponse(readRequest);
      }
      else
      {
        if (logger.isLoggable(Level.FINE))
        {
          logger.fine("Merge all responses to one completed List<IErrorHandleDto>");
        }
        
        if(items.size() > 0)
        {
          List<IRetrieveHistoricalDataResponse[]> histReadResponseList = new ArrayList<IRetrieveHistoricalDataResponse[]>();
          
          // Index j matches the start order. For map entries {s1, s2}, element 0 of the list comes
          // from s1's work and element 1 from s2's.
          for (int j=0; j<items.size(); j++)
          {
            // The cast relies on getResult returning the same HistoricalReadRequestWork object
            // that was started above, whose response array is then read.
            HistoricalReadRequestWork requestWork = (HistoricalReadRequestWork) items.get(j).getResult();
            
            histReadResponseList.add(requestWork.getHdResponse());
          }
          
          // The per-server arrays are handed to the aggregator, and its merged array is what the
          // caller receives.
          response = HistoricalReadResponseAggregator.aggregateHistoricalReadResponse(histReadResponseList);
          
        }
      }
    }
    catch(WorkException e)
    {
      // Each catch block does the same thing: log the exception, then raise a ServiceFault with
      // code CDIDS2001E and the exception's message. A WorkException, a bad argument and any other
      // failure all look alike to the caller.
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
    // The result is either the aggregated array, the fault array, or null in the empty case
    // described above.
    return response;
  }



  /**
   * Create Historical Fault Response.
   * 
   * @param readRequest
   * @return IRetrieveHistoricalDataResponse[]
   */
  private IRetrieveHistoricalDataResponse[] createHistDataFaultResponse(Map<String, List<IRetrieveHistoricalDataRequest>> readRequest)
  {
    String methodName = "createHistDataFaultResponse";
    if (logger.isLoggable(Level.FINE))
    {
      logger.entering(CLASS_NAME, methodName);
    }
    
    // Builds one response per instance URI, not one per request or per server. Entries with a null
    // or empty request list, or requests with no URIs, add nothing.
    ArrayList<IRetrieveHistoricalDataResponse> hdResponse = new ArrayList<IRetrieveHistoricalDataResponse>();
    Iterator<Map.Entry<String, List<IRetrieveHistoricalDataRequest>>> serverListItr = readRequest.entrySet().iterator();
    
    while(serverListItr.hasNext())
    {
      Map.Entry<String, List<IRetrieveHistoricalDataRequest>> entry = serverListItr.next();
      String serverId = entry.getKey();
      if (logger.isLoggable(Level.FINE))
      {
        logger.fine("serverId:"+serverId);
      }
      
      List<IRetrieveHistoricalDataRequest> requestList = entry.getValue();
      if(requestList != null && requestList.size() > 0)
      {
        for (IRetrieveHistoricalDataRequest iTHRetrieveHistoricalDataRequest : requestList)
        {
          // For example, server A with one request for URIs {u1, u2} and server B with one request
          // for {u3} yield three responses, in the map's iteration order and then the URI order.
          String[] instanceURI = iTHRetrieveHistoricalDataRequest.getMultipleInstancesURI();
          if(instanceURI != null && instanceURI.length > 0)
          {
            for (int i = 0; i < instanceURI.length; i++)
            {
              String uri = instanceURI[i];
              // A placeholder value with null and zero fields. Each level of the response (value,
              // aggregate, historical data) is wrapped in a one-element array, so every fault
              // entry has the same shape as a normal reply.
              IOPCDataValue opcData = new OPCDataValue(null, 0, 0, null);
              IOPCDataValue[] resOPCData={opcData};
              IAggregateHValue ahValue = new AggregateHValue(0, false, resOPCData);
              IAggregateHValue[] ahData={ahValue};
              // Carries the instance URI so the caller can tell which requested instance failed.
              // The attribute map is empty.
              IHistoricalData hData= new HistoricalData(uri, new HashMap<String,List<String>>(), ahData);
              IHistoricalData[] HData={hData};
              IServiceFaultType fault= new GenericServiceFaultType();
              IServiceFaultType[] genericServiceFault={fault};
              // The false flag and the single GenericServiceFaultType mark this entry as a failed
              // read for that URI.
              IRetrieveHistoricalDataResponse histData=new RetrieveHistoricalDataResponse(HData,false,genericServiceFault);
              hdResponse.add(histData);
            }
          }
        }
      }
    }

    // The typed array passed to toArray makes the runtime type RetrieveHistoricalDataResponse[].
    // An empty list gives a zero-length array, not null.
    IRetrieveHistoricalDataResponse[] histDataResponse = hdResponse.toArray(new RetrieveHistoricalDataResponse[hdResponse.size()]);
    if (logger.isLoggable(Level.FINE))
    {
      logger.exiting(CLASS_NAME, methodName);
    }
    return histDataResponse;
  }
}
