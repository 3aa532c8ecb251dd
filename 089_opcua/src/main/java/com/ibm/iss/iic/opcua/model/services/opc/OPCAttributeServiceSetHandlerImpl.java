/*
 * Answers OPC UA Read requests by passing the received request unchanged to the SessionChannel
 * that SessionChannelTable supplies, then handing that channel's ReadResponse back through the
 * EndpointServiceRequest. Around the forward it dumps the request to standard error, and after the
 * reply is sent it also dumps the response and each result value with its status code. A
 * ServiceResultException from the channel is printed and rethrown wrapped in the
 * ServiceFaultException that the handler signature declares.
 */
package com.ibm.iss.iic.opcua.model.services.opc;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.SessionChannelTable;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.application.SessionChannel;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.AttributeServiceSetHandler;
import org.seltevex.ua.core.HistoryReadRequest;
import org.seltevex.ua.core.HistoryReadResponse;
import org.seltevex.ua.core.HistoryUpdateRequest;
import org.seltevex.ua.core.HistoryUpdateResponse;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.ReadRequest;
import org.seltevex.ua.core.ReadResponse;
import org.seltevex.ua.core.WriteRequest;
import org.seltevex.ua.core.WriteResponse;
import org.seltevex.ua.transport.EndpointServiceRequest;

public class OPCAttributeServiceSetHandlerImpl implements AttributeServiceSetHandler
{
   /**
    * Selects the logger. The entering and exiting records carry getClass().getName(), so they show
    * the full OPCAttributeServiceSetHandlerImpl name and not this string.
    */
   private static final String CLASS_NAME = "AttributeServiceSetHandlerImpl";
   
   @Override
   public void onHistoryRead(EndpointServiceRequest<HistoryReadRequest, HistoryReadResponse> req) throws ServiceFaultException
   {
     throw new RuntimeException("Not yet implement");
   }
   
   @Override
   public void onHistoryUpdate(EndpointServiceRequest<HistoryUpdateRequest, HistoryUpdateResponse> req) throws ServiceFaultException
   {
     throw new RuntimeException("Not yet implement");
   }
   
   @Override
   public void onRead(EndpointServiceRequest<ReadRequest, ReadResponse> req) throws ServiceFaultException
   { 
     final String METHOD_NAME = "onRead()";
     Logger logger = OPCUALogger.getLogger( CLASS_NAME );
     // Opening the logger to every level lets the FINER records written by entering and exiting
     // pass the logger's own level check; its handlers can still filter them.
     logger.setLevel (Level.ALL);
     logger.entering ( getClass ().getName (), METHOD_NAME );
 
     try
     {      
       SessionChannel mySessionChannel = SessionChannelTable.get(null); // Use dummy argument for now
       // Only the first node is tested, so reads led by the server state node stay out of the
       // stderr dump whatever else they hold. An empty NodesToRead array skips the dump and is
       // forwarded as it is.
       if (req.getRequest().getNodesToRead().length > 0 && !req.getRequest().getNodesToRead()[0].getNodeId().equals(Identifiers.Server_ServerStatus_State))
       {
         System.err.println("READ REQUEST @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
         System.err.println(req.getRequest());
       }
       // If the channel throws ServiceResultException, both sendResponse and the response dump are
       // skipped and control goes straight to the catch.
       ReadResponse response = mySessionChannel.Read(req.getRequest());
       req.sendResponse(response);
       // Uses the same test as the request dump, so a read is dumped either as request and
       // response together or not at all.
       if (req.getRequest().getNodesToRead().length > 0 && !req.getRequest().getNodesToRead()[0].getNodeId().equals(Identifiers.Server_ServerStatus_State))
       {
         System.err.println(response.getResponseHeader().getServiceResult());
         System.err.println("READ RESPONSE @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
         System.err.println(response);
         
         // Writes one line per result: two results give two lines, each made of "@@@", the value,
         // a space and the status code.
         for (int i=0; i<response.getResults().length; i++)
         {
           Object obj = response.getResults()[i].getValue().getValue();
           System.err.println("@@@" + obj + " " + response.getResults()[i].getStatusCode());
         }
       }
     }
     catch (ServiceResultException e)
     {
       e.printStackTrace();
       // Keeps the channel's exception as the cause; throwing here also means the exiting record
       // below is not written for this read.
       throw new ServiceFaultException(e);
     }   
     
     logger.exiting ( getClass ().getName (), METHOD_NAME );
   }
   
   @Override
   public void onWrite(EndpointServiceRequest<WriteRequest, WriteResponse> req) throws ServiceFaultException
   {
     throw new RuntimeException("Not yet implement");
   }
}
