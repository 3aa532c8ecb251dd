/*
 * Performs a synchronous current-value read: the request is converted to the federator's form, the
 * remote federator returns current data, and that result is converted back into the service
 * response. A null request yields a fault with code CDIDS7002E.
 */
package com.ibm.iss.iic.daservices.read;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.ReadFaultMsg;
import com.ibm.iss.iic.daservices.ReadRequestType;
import com.ibm.iss.iic.daservices.ReadResponseType;
import com.ibm.iss.iic.daservices.utils.ConvertRequestObject;
import com.ibm.iss.iic.daservices.utils.ConvertResponseObject;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SyncRead {
  
  public static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of IBM\n\n" +
    "IBM Integrated Information Core PID 5724-Y59IB\n\n" + 
    "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "IBM Corp.\n\n";

  private static final String CLASS_NAME =  SyncRead.class.getCanonicalName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

  public SyncRead(){}
  
  public ReadResponseType read(ReadRequestType request) throws ReadFaultMsg{
    final String methodName = "read";
    if(logger.isLoggable(Level.FINE)){
      logger.entering(CLASS_NAME, "read");
    }
    // Replaced by the converted result before returning; every path that skips that assignment
    // throws instead.
    ReadResponseType response = new ReadResponseType();
    try{
          if(request == null){
          String errorMessage = "ReadRequestType object is null";
          throw new ReadFaultMsg("Exception", ServicesFault.createReadFault("CDIDS7002E", errorMessage, errorMessage));
        }
        
	 ConvertRequestObject requestConverter = new ConvertRequestObject();
        // look up the federator EJB
        IDAService dasFedDispatch = (IDAService)ResourceLocator.singleton().
        		getEJBRemoteInterface("ejb/DASFederator", IDAService.class);
         // The call blocks until the federator answers, so the web service thread waits for the
         // full read.
         IRetrieveCurrentDataResponse dataResponse =  dasFedDispatch.synchronousReadData(requestConverter.convertReadRequest(request));

         ConvertResponseObject responseConverter = new ConvertResponseObject();
         response = responseConverter.convertRetrieveCurrentDataResponse(dataResponse);
    }catch(ReadFaultMsg fault){
      // Faults raised in the try, such as the null-request one, are rethrown without wrapping.
      throw fault;
    }catch(Exception e){ 
      e.printStackTrace();
      // Unlike AsyncRead and TimeSeriesRead, this wrap sets the code CDIDS7001E instead of null,
      // and the stack trace is printed first.
      throw new ReadFaultMsg("Exception", ServicesFault.createReadFault("CDIDS7001E", e.getMessage(), e.getLocalizedMessage()));    }

    if(logger.isLoggable(Level.FINE)){
      logger.exiting(CLASS_NAME, "read");
    }
    return response;
  }

}
