/*
 * Relays the five monitored item services (create, delete, modify, set monitoring mode and set
 * triggering) to the SessionChannel returned by SessionChannelTable, with one handler per service
 * and the same shape in each. Each handler echoes the incoming request to standard error and
 * forwards it unchanged to the channel method of the same service. It then logs the response at
 * FINER, echoes it, and only after that sends it back through the EndpointServiceRequest. A
 * ServiceResultException from the channel is printed and rethrown as a ServiceFaultException, so
 * on that path these handlers send no response. The handlers keep no fields besides the logger
 * name, and the channel is looked up again on every call.
 */
package com.ibm.iss.iic.opcua.model.services.opc;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.SessionChannelTable;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.application.SessionChannel;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.CreateMonitoredItemsRequest;
import org.seltevex.ua.core.CreateMonitoredItemsResponse;
import org.seltevex.ua.core.DeleteMonitoredItemsRequest;
import org.seltevex.ua.core.DeleteMonitoredItemsResponse;
import org.seltevex.ua.core.ModifyMonitoredItemsRequest;
import org.seltevex.ua.core.ModifyMonitoredItemsResponse;
import org.seltevex.ua.core.MonitoredItemServiceSetHandler;
import org.seltevex.ua.core.SetMonitoringModeRequest;
import org.seltevex.ua.core.SetMonitoringModeResponse;
import org.seltevex.ua.core.SetTriggeringRequest;
import org.seltevex.ua.core.SetTriggeringResponse;
import org.seltevex.ua.transport.EndpointServiceRequest;

public class OPCMonitoredItemServiceSetHandlerImpl implements MonitoredItemServiceSetHandler
{
   /**
    * Selects the logger only. Trace records from entering and exiting name the runtime class
    * through getClass().getName(), so this string never appears in them.
    */
   private static final String CLASS_NAME = "MonitoredItemServiceSetHandlerImpl";
   
   @Override
   public void onCreateMonitoredItems(EndpointServiceRequest<CreateMonitoredItemsRequest, CreateMonitoredItemsResponse> req) throws ServiceFaultException
   { 
     final String METHOD_NAME = "onCreateMonitoredItems()";
     Logger logger = OPCUALogger.getLogger( CLASS_NAME );
     // Level.ALL makes sure the FINER records from entering, exiting and the results line are not
     // dropped by the logger's own level; its handlers may still filter them.
     logger.setLevel (Level.ALL);
     logger.entering ( getClass ().getName (), METHOD_NAME );
    
     // This runs before the try, so the request reaches standard error even when the channel
     // lookup or the forward fails afterwards.
     System.err.println("&&&&&&" + METHOD_NAME + req.getRequest());
     try
     {
       // Fetching the channel inside each call, instead of keeping it in a field, means the
       // request goes to whatever channel the table holds at that moment.
       SessionChannel mySessionChannel = SessionChannelTable.get(null); // Use dummy argument for now
       CreateMonitoredItemsResponse response = mySessionChannel.CreateMonitoredItems(req.getRequest());
       // There is no separator in the message, so it reads "onCreateMonitoredItems()results: "
       // followed by the response text. The string is built before the call even when FINER is not
       // logged.
       logger.finer (METHOD_NAME + "results: " + response);     
       System.err.println("&&&&&&" + METHOD_NAME + response);
       // The response is sent last, so the FINER record and the standard error echo are both
       // written before the reply goes out.
       req.sendResponse(response);
     }
     catch (ServiceResultException e)
     {
       e.printStackTrace();
       // The channel's ServiceResultException becomes the cause of the fault. Its stack trace was
       // already printed, so the failure shows on standard error here and again wherever the fault
       // is reported.
       throw new ServiceFaultException(e);
     }   
     
     // Not reached when forwarding fails with a ServiceResultException or a runtime exception
     // escapes the try.
     logger.exiting ( getClass ().getName (), METHOD_NAME );
   }
   
   @Override
   public void onDeleteMonitoredItems(EndpointServiceRequest<DeleteMonitoredItemsRequest, DeleteMonitoredItemsResponse> req) throws ServiceFaultException
   { 
     final String METHOD_NAME = "onDeleteMonitoredItems()";
     Logger logger = OPCUALogger.getLogger( CLASS_NAME );
     logger.setLevel (Level.ALL);
     logger.entering ( getClass ().getName (), METHOD_NAME );
 
     System.err.println("&&&&&&" + METHOD_NAME + req.getRequest());
     try
     {      
       // The same per-call lookup as in creation: the channel that serves a delete is the one the
       // table holds at call time.
       SessionChannel mySessionChannel = SessionChannelTable.get(null); // Use dummy argument for now
       DeleteMonitoredItemsResponse response = mySessionChannel.DeleteMonitoredItems(req.getRequest());
       // This produces a message such as "onDeleteMonitoredItems()results: " followed by the
       // response text, with no separator after the method name.
       logger.finer (METHOD_NAME + "results: " + response);     
       System.err.println("&&&&&&" + METHOD_NAME + response);
       req.sendResponse(response);
     }
     catch (ServiceResultException e)
     {
       e.printStackTrace();
       throw new ServiceFaultException(e);
     }   
     
     logger.exiting ( getClass ().getName (), METHOD_NAME );
   }
   
   @Override
   public void onModifyMonitoredItems(EndpointServiceRequest<ModifyMonitoredItemsRequest, ModifyMonitoredItemsResponse> req) throws ServiceFaultException
   { 
     final String METHOD_NAME = "onModifyMonitoredItems()";
     Logger logger = OPCUALogger.getLogger( CLASS_NAME );
     logger.setLevel (Level.ALL);
     logger.entering ( getClass ().getName (), METHOD_NAME );
 
     System.err.println("&&&&&&" + METHOD_NAME + req.getRequest());
     try
     {      
       SessionChannel mySessionChannel = SessionChannelTable.get(null); // Use dummy argument for now
       // The response is passed back as the channel returns it; its per-item results are not
       // inspected here.
       ModifyMonitoredItemsResponse response = mySessionChannel.ModifyMonitoredItems(req.getRequest());
       logger.finer (METHOD_NAME + "results: " + response);     
       System.err.println("&&&&&&" + METHOD_NAME + response);
       req.sendResponse(response);
     }
     catch (ServiceResultException e)
     {
       e.printStackTrace();
       throw new ServiceFaultException(e);
     }   
     
     logger.exiting ( getClass ().getName (), METHOD_NAME );
   }
  
   @Override
   public void onSetMonitoringMode(EndpointServiceRequest<SetMonitoringModeRequest, SetMonitoringModeResponse> req) throws ServiceFaultException
   { 
     final String METHOD_NAME = "onSetMonitoringMode()";
     Logger logger = OPCUALogger.getLogger( CLASS_NAME );
     logger.setLevel (Level.ALL);
     logger.entering ( getClass ().getName (), METHOD_NAME );
 
     System.err.println("&&&&&&" + METHOD_NAME + req.getRequest());
     try
     {      
       SessionChannel mySessionChannel = SessionChannelTable.get(null); // Use dummy argument for now
       // Only the channel's ServiceResultException is turned into a fault. Any other exception
       // from this call leaves the method unchanged.
       SetMonitoringModeResponse response = mySessionChannel.SetMonitoringMode(req.getRequest());
       logger.finer (METHOD_NAME + "results: " + response);     
       System.err.println("&&&&&&" + METHOD_NAME + response);
       req.sendResponse(response);
     }
     catch (ServiceResultException e)
     {
       e.printStackTrace();
       throw new ServiceFaultException(e);
     }   
     
     logger.exiting ( getClass ().getName (), METHOD_NAME );
   }
   
   @Override
   public void onSetTriggering(EndpointServiceRequest<SetTriggeringRequest, SetTriggeringResponse> req) throws ServiceFaultException
   { 
     final String METHOD_NAME = "onSetTriggering()";
     Logger logger = OPCUALogger.getLogger( CLASS_NAME );
     logger.setLevel (Level.ALL);
     logger.entering ( getClass ().getName (), METHOD_NAME );
 
     System.err.println("&&&&&&" + METHOD_NAME + req.getRequest());
     try
     {      
       SessionChannel mySessionChannel = SessionChannelTable.get(null); // Use dummy argument for now
       // The triggering links in the request go to the channel as received, and the channel's
       // answer becomes the reply unchanged.
       SetTriggeringResponse response = mySessionChannel.SetTriggering(req.getRequest());
       logger.finer (METHOD_NAME + "results: " + response);     
       System.err.println("&&&&&&" + METHOD_NAME + response);
       req.sendResponse(response);
     }
     catch (ServiceResultException e)
     {
       e.printStackTrace();
       throw new ServiceFaultException(e);
     }   
     
     // This is reached only after sendResponse has returned. Both the catch and any runtime
     // exception skip it.
     logger.exiting ( getClass ().getName (), METHOD_NAME );
   }
}
