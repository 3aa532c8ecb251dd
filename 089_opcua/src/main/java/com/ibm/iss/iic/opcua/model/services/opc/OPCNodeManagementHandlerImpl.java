/*
 * Handles the Browse, BrowseNext, QueryFirst, QueryNext and TranslateBrowsePathsToNodeIds services
 * by forwarding each request unchanged to the SessionChannel from SessionChannelTable. Each one
 * returns the channel's response through the EndpointServiceRequest. Each of these handlers puts
 * entering and exiting trace records around its work and logs the response at FINER before sending
 * it. BrowseNext and QueryNext keep no paging state here: any continuation point from an earlier
 * Browse or QueryFirst travels inside the request to the channel. A ServiceResultException from
 * the channel is printed and rethrown wrapped in a ServiceFaultException.
 */
package com.ibm.iss.iic.opcua.model.services.opc;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.SessionChannelTable;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.application.SessionChannel;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.AddNodesRequest;
import org.seltevex.ua.core.AddNodesResponse;
import org.seltevex.ua.core.AddReferencesRequest;
import org.seltevex.ua.core.AddReferencesResponse;
import org.seltevex.ua.core.BrowseNextRequest;
import org.seltevex.ua.core.BrowseNextResponse;
import org.seltevex.ua.core.BrowseRequest;
import org.seltevex.ua.core.BrowseResponse;
import org.seltevex.ua.core.DeleteNodesRequest;
import org.seltevex.ua.core.DeleteNodesResponse;
import org.seltevex.ua.core.DeleteReferencesRequest;
import org.seltevex.ua.core.DeleteReferencesResponse;
import org.seltevex.ua.core.NodeManagementServiceSetHandler;
import org.seltevex.ua.core.QueryFirstRequest;
import org.seltevex.ua.core.QueryFirstResponse;
import org.seltevex.ua.core.QueryNextRequest;
import org.seltevex.ua.core.QueryNextResponse;
import org.seltevex.ua.core.RegisterNodesRequest;
import org.seltevex.ua.core.RegisterNodesResponse;
import org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsRequest;
import org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsResponse;
import org.seltevex.ua.core.UnregisterNodesRequest;
import org.seltevex.ua.core.UnregisterNodesResponse;
import org.seltevex.ua.transport.EndpointServiceRequest;

public class OPCNodeManagementHandlerImpl implements NodeManagementServiceSetHandler
{
   /**
    * Selects the logger only. The entering and exiting records name the runtime class,
    * OPCNodeManagementHandlerImpl, and not this string.
    */
   private static final String CLASS_NAME = "NodeManagementHandlerImpl";
   
   @Override
   public void onAddNodes(EndpointServiceRequest<AddNodesRequest, AddNodesResponse> req) throws ServiceFaultException
   {
     throw new RuntimeException("Not yet implement");
   }
   
   @Override
   public void onAddReferences(EndpointServiceRequest<AddReferencesRequest, AddReferencesResponse> req) throws ServiceFaultException
   {
     throw new RuntimeException("Not yet implement");
   }
   
   @Override
   public void onBrowse(EndpointServiceRequest<BrowseRequest, BrowseResponse> req) throws ServiceFaultException
   { 
     // Browse trace records and the FINER results line are labelled "browse()", not "onBrowse()",
     // so a search of the logs for the handler name will miss them.
     final String METHOD_NAME = "browse()";
     Logger logger = OPCUALogger.getLogger( CLASS_NAME );
     // Level.ALL lets the FINER entering, exiting and results records pass the logger's own level
     // check.
     logger.setLevel (Level.ALL);
     logger.entering ( getClass ().getName (), METHOD_NAME );
  
     try
     {
       // Among the handlers in this class, Browse alone echoes its request to standard error. It
       // does so inside the try, before the channel lookup, so the echo appears even when the
       // lookup or the forward fails.
       System.err.println("BROWSE REQUEST @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
       System.err.println(req.getRequest());  
       SessionChannel mySessionChannel = SessionChannelTable.get(null); // Use dummy argument for now
       BrowseResponse response = mySessionChannel.Browse(req.getRequest());
       // The browse response is logged only at FINER and is not echoed to standard error, so with
       // a quiet handler configuration the request is visible but the result is not.
       logger.finer (METHOD_NAME + "results: " + response);     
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
   public void onBrowseNext(EndpointServiceRequest<BrowseNextRequest, BrowseNextResponse> req) throws ServiceFaultException
   { 
     final String METHOD_NAME = "onBrowseNext()";
     Logger logger = OPCUALogger.getLogger( CLASS_NAME );
     logger.setLevel (Level.ALL);
     logger.entering ( getClass ().getName (), METHOD_NAME );
 
     try
     {      
       SessionChannel mySessionChannel = SessionChannelTable.get(null); // Use dummy argument for now
       // The continuation points in the request are passed through as received; this handler does
       // not check whether they came from the channel that now serves the call.
       BrowseNextResponse response = mySessionChannel.BrowseNext(req.getRequest());
       logger.finer (METHOD_NAME + "results: " + response);     
       req.sendResponse(response);
     }
     catch (ServiceResultException e)
     {
       e.printStackTrace();
       // The ServiceResultException stays attached as the cause, and because the method exits by
       // throwing, its exiting record is not written.
       throw new ServiceFaultException(e);
     }   
     
     logger.exiting ( getClass ().getName (), METHOD_NAME );
   }
   
   @Override
   public void onDeleteNodes(EndpointServiceRequest<DeleteNodesRequest, DeleteNodesResponse> req) throws ServiceFaultException
   {
     throw new RuntimeException("Not yet implement");
   }
   
   @Override
   public void onDeleteReferences(EndpointServiceRequest<DeleteReferencesRequest, DeleteReferencesResponse> req) throws ServiceFaultException
   {
     throw new RuntimeException("Not yet implement");
   }
   
   @Override
   public void onQueryFirst(EndpointServiceRequest<QueryFirstRequest, QueryFirstResponse> req) throws ServiceFaultException
   { 
     final String METHOD_NAME = "onQueryFirst()";
     Logger logger = OPCUALogger.getLogger( CLASS_NAME );
     logger.setLevel (Level.ALL);
     logger.entering ( getClass ().getName (), METHOD_NAME );
 
     try
     {      
       SessionChannel mySessionChannel = SessionChannelTable.get(null); // Use dummy argument for now
       // QueryFirst goes through the same lookup-forward-send path as Browse, but without a
       // standard error echo; only the FINER record shows its result.
       QueryFirstResponse response = mySessionChannel.QueryFirst(req.getRequest());
       logger.finer (METHOD_NAME + "results: " + response);     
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
   public void onQueryNext(EndpointServiceRequest<QueryNextRequest, QueryNextResponse> req) throws ServiceFaultException
   { 
     final String METHOD_NAME = "onQueryNext()";
     Logger logger = OPCUALogger.getLogger( CLASS_NAME );
     logger.setLevel (Level.ALL);
     logger.entering ( getClass ().getName (), METHOD_NAME );
 
     try
     {      
       SessionChannel mySessionChannel = SessionChannelTable.get(null); // Use dummy argument for now
       // QueryNext carries its continuation point inside the request, so the channel that the
       // table returns now must be able to resume it.
       QueryNextResponse response = mySessionChannel.QueryNext(req.getRequest());
       logger.finer (METHOD_NAME + "results: " + response);     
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
   public void onRegisterNodes(EndpointServiceRequest<RegisterNodesRequest, RegisterNodesResponse> req) throws ServiceFaultException
   {
     throw new RuntimeException("Not yet implement");
   }
   
   @Override
   public void onTranslateBrowsePathsToNodeIds(EndpointServiceRequest<TranslateBrowsePathsToNodeIdsRequest, TranslateBrowsePathsToNodeIdsResponse> req) throws ServiceFaultException
   {
     final String METHOD_NAME = "onTranslateBrowsePathsToNodeIds()";
     Logger logger = OPCUALogger.getLogger( CLASS_NAME );
     logger.setLevel (Level.ALL);
     logger.entering ( getClass ().getName (), METHOD_NAME );
    
     // This handler writes its echo to standard output, while the other handlers in these classes
     // use standard error. It runs before the try, so the request is printed even when the forward
     // fails.
     System.out.println("***" + req.getRequest());
     
     try
     {   
       SessionChannel mySessionChannel = SessionChannelTable.get(null); // Use dummy argument for now
       TranslateBrowsePathsToNodeIdsResponse response = mySessionChannel.TranslateBrowsePathsToNodeIds(req.getRequest());
       logger.finer (METHOD_NAME + "results: " + response);
       // A successful translation prints "*** results: " followed by the response text, next to
       // the "***" line that holds the request.
       System.out.println("*** results: " + response);
       req.sendResponse(response);
     }
     catch (ServiceResultException e)
     {
       e.printStackTrace();
       // The channel failure is printed to standard error, even though this handler's normal
       // echoes go to standard output.
       throw new ServiceFaultException(e);
     }   
     
     // Skipped whenever the fault above is thrown, so a failed translation has an entering record
     // with no matching exiting record.
     logger.exiting ( getClass ().getName (), METHOD_NAME );
   }   
   
   @Override
   public void onUnregisterNodes(EndpointServiceRequest<UnregisterNodesRequest, UnregisterNodesResponse> req) throws ServiceFaultException
   {
     throw new RuntimeException("Not yet implement");
   }
}
