/*
 * Starts an asynchronous read through the remote federator service and returns only a handle for
 * it, not data. The method checks the request, draws a random id from a UUID, converts the
 * request, hands both to the federator and puts the id the federator returns, together with the
 * application id, into the response.
 */
package com.ibm.iss.iic.daservices.read;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.AsyncResponseType;
import com.ibm.iss.iic.daservices.ReadFaultMsg;
import com.ibm.iss.iic.daservices.ReadRequestType;
import com.ibm.iss.iic.daservices.ReadResponseType;
import com.ibm.iss.iic.daservices.utils.ConvertRequestObject;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AsyncRead {
  
  public static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of IBM\n\n" +
    "IBM Integrated Information Core PID 5724-Y59IB\n\n" + 
    "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "IBM Corp.\n\n";

  private static final String CLASS_NAME =  AsyncRead.class.getCanonicalName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

  public AsyncRead(){}
    
  /**
   * This method performs an asynchronous read, for more on the same
   * look at ReadRequestType    
   */
  public ReadResponseType read(ReadRequestType request) throws ReadFaultMsg{
    final String methodName = "read";
    if(logger.isLoggable(Level.FINE)){
      logger.entering(CLASS_NAME, "read");
    }
    // Built up front so that the only content set on success is the async handle; no read values
    // are placed in it.
    ReadResponseType response = new ReadResponseType();
    try{
         if(request == null){
          String errorMessage = "ReadRequestType object is null";
          throw new ReadFaultMsg("Exception", ServicesFault.createReadFault("CDIDS7002E", errorMessage, errorMessage));
        }
        // The top 64 bits of a random UUID give the id sent with the request; for example bits
        // equal to -42 become 42 on the next line.
        long asyncId = UUID.randomUUID().getMostSignificantBits();
        //handling negative values
        if(asyncId < 0) {asyncId = 0 - asyncId;}

  
        ConvertRequestObject converter = new ConvertRequestObject();
        String applicationId = request.getApplicationId();
        
        // The federator is looked up under ejb/DASFederator on every call through the shared
        // ResourceLocator singleton.
        IDAService dasFedDispatch = (IDAService)ResourceLocator.singleton().
    		getEJBRemoteInterface("ejb/DASFederator", IDAService.class);
        if(logger.isLoggable(Level.FINE))
          logger.fine(new StringBuilder("call asynchronousReadData :").append(asyncId).toString());
        // The response carries the id returned by the federator rather than the locally generated
        // asyncId.
        long ayncReadId = dasFedDispatch.asynchronousReadData(applicationId, asyncId, converter.convertReadRequest(request)); 
        if(logger.isLoggable(Level.FINE))
          logger.fine(new StringBuilder("asynchronousReadData return :").append(ayncReadId).toString());
        AsyncResponseType asyncResponseType = new AsyncResponseType();
        asyncResponseType.setAsyncId(ayncReadId);
        asyncResponseType.setApplicationId(applicationId);
        response.setAsyncResponse(asyncResponseType);
    }catch(ReadFaultMsg fault){
      throw fault;
    }catch(Exception e){
    	// Unexpected exceptions print their stack trace and become a read fault with a null code
    	// and the exception's messages; faults thrown above, including the null-request one with
    	// code CDIDS7002E, skip this catch.
    	e.printStackTrace();
      throw new ReadFaultMsg("Exception", ServicesFault.createReadFault(null, e.getMessage(), e.getLocalizedMessage()));    
    }

    if(logger.isLoggable(Level.FINE)){
      logger.exiting(CLASS_NAME, "read");
    }
    return response;
  }


}
