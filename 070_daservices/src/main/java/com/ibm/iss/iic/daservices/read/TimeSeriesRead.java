/*
 * Reads historical data: the request is converted by convertHistoricalReadRequest, the remote
 * federator returns an array of historical results, and the converter folds that array into a
 * single ReadResponseType. Faults of the declared type pass through, and other exceptions are
 * wrapped.
 */
package com.ibm.iss.iic.daservices.read;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.ReadResponseType;
import com.ibm.iss.iic.daservices.ReadTimeSeriesFaultMsg;
import com.ibm.iss.iic.daservices.ReadTimeSeriesRequestType;
import com.ibm.iss.iic.daservices.utils.ConvertRequestObject;
import com.ibm.iss.iic.daservices.utils.ConvertResponseObject;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.logging.Level;
import java.util.logging.Logger;

public class TimeSeriesRead {
  
  public static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of IBM\n\n" +
    "IBM Integrated Information Core PID 5724-Y59IB\n\n" + 
    "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "IBM Corp.\n\n";

  private static final String CLASS_NAME =  TimeSeriesRead.class.getCanonicalName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);


  public TimeSeriesRead(){}
  

  public ReadResponseType read(ReadTimeSeriesRequestType request) throws ReadTimeSeriesFaultMsg{
    final String methodName = "read";
    if(logger.isLoggable(Level.FINE)){
      logger.entering(CLASS_NAME, "read");
    }
    ReadResponseType response = new ReadResponseType();
    try{
    		if(request == null){
        		// Null input is reported with code CDIDS7002E, the same code the other read
        		// handlers use for a null request.
        		String errorMessage = "ReadHistoricalRequestType object is null";
        		throw new ReadTimeSeriesFaultMsg("Exception", ServicesFault.createReadTimeSeriesFault("CDIDS7002E", errorMessage,errorMessage));
        	}

        ConvertRequestObject requestConverter = new ConvertRequestObject();
        // Looked up per call from the ResourceLocator singleton under ejb/DASFederator, like the
        // other handlers.
        IDAService dasFedDispatch = (IDAService)ResourceLocator.singleton().
       		getEJBRemoteInterface("ejb/DASFederator", IDAService.class);
        
        // The federator's result is an array of historical responses; the converter below turns
        // the whole array into one response.
        IRetrieveHistoricalDataResponse[] dataResponse = dasFedDispatch.getHistoricalData(requestConverter.convertHistoricalReadRequest(request));
        
        ConvertResponseObject responseconverter = new ConvertResponseObject();
        response = responseconverter.convertRetrieveHistoricalDataResponse(dataResponse);
    }catch(ReadTimeSeriesFaultMsg fault){
      throw fault;
    }catch(Exception e){
      // Wrapped exceptions get a null code and, unlike SyncRead and AsyncRead, no stack trace is
      // printed, so only the fault carries the cause's message.
      throw new ReadTimeSeriesFaultMsg("Exception", ServicesFault.createReadTimeSeriesFault(null, e.getMessage(), e.getLocalizedMessage()));    }
    // Exit is logged only when no fault was thrown.
    if(logger.isLoggable(Level.FINE)){
      logger.exiting(CLASS_NAME, "read");
    }
    return response;
  }


}
