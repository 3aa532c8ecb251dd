package com.ibm.iss.iic.das.federator.response;

import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.dto.CurrentDataResponse;
import com.ibm.iss.iic.das.dto.RetrieveCurrentDataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Aggregates several Sync Read Responses into a single IRetrieveCurrentDataResponse holding
 * <br>
 * - CurrentDataResponse <br>
 * - GenericServiceFault <br>
 * <br>
 * The aggregated response is successful only if all responses were successful and no service fault was reported.
 */
public class SyncReadResponseAggregator {

	public static final String COPYRIGHT = 	"\n\nLicensed Materials - Property of Example Corp"			+"\n"+
											"\n"+
											"Example Corp Integrated Information Core PID 5724-Y59IB"	+"\n"+
											"\n" +
											"(C) Copyright Example Corp. 2011, All Rights Reserved"	+
											"\n\n"+
											"US Government Users Restricted Rights "						+
											"- Use, duplication or"																			+"\n"+
											"disclosure restricted by GSA ADP Schedule Contract with"										+"\n"+
											"Example Corp."																						+
											"\n\n"	;
    private static final String CLASS_NAME = SyncReadResponseAggregator.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);
    
    /**
     * Aggregate all the CurrentDataResponse as well as ServiceFault Data Structures
     * @param syncReadResponses responses to aggregate
     * @return IRetrieveCurrentDataResponse aggregateResponse, or null if no responses were given
     */
	public static IRetrieveCurrentDataResponse aggregateSynceReadResponse(IRetrieveCurrentDataResponse[] syncReadResponses){
		
		
		final String methodName = "aggregateSynceReadResponse";
		
		if(logger.isLoggable(Level.FINE))logger.entering(CLASS_NAME, methodName);
		
		IRetrieveCurrentDataResponse aggregateResponse = null;
		// A null or empty array returns null. An array holding only nulls returns a response with
		// success true and no data or faults.
		if(syncReadResponses !=null && syncReadResponses.length > 0 )
		{
			List<ICurrentDataResponse> currentDataResponseList = new ArrayList<ICurrentDataResponse>();
			List<IServiceFaultType> serviceFaultTypeList = new ArrayList<IServiceFaultType>();
			// Starts true and only ever turns false, so a single unsuccessful response fails the
			// whole aggregate. Null entries are logged and do not affect it.
			boolean status = true;
			for (int i=0;i<syncReadResponses.length;i++) {
				IRetrieveCurrentDataResponse iRetrieveCurrentDataResponse = syncReadResponses[i];
				if(iRetrieveCurrentDataResponse != null)
				{
					boolean status1=iRetrieveCurrentDataResponse.isSuccess();
					if(status1==false)
						status =false;
					// Both lists keep the order of the input responses. Nulls inside each
					// response's arrays are dropped.
					updateCurrentDataResponseList(currentDataResponseList,
							iRetrieveCurrentDataResponse);
					updateServiceFaultTypeList(serviceFaultTypeList,
							iRetrieveCurrentDataResponse);
				}
				else {
					if(logger.isLoggable(Level.SEVERE)) logger.severe("IRetrieveCurrentDataResponse at index:"+i+" is null");
				}
			}
			aggregateResponse = aggregateResponse(status,currentDataResponseList,serviceFaultTypeList);
		}else{
			if(logger.isLoggable(Level.SEVERE))logger.severe("IRetrieveCurrentDataResponse is empty");
		}
		if(logger.isLoggable(Level.FINE))logger.exiting(CLASS_NAME, methodName);
		return aggregateResponse;
	}
	
	/**
	 * create a single IRetrieveCurrentDataResponse object
	 * @param status combined success flag
	 * @param currentDataResponseList collected current data responses
	 * @param serviceFaultTypeList collected service faults
	 * @return IRetrieveCurrentDataResponse aggregateResponse
	 */
	private static IRetrieveCurrentDataResponse aggregateResponse(
			boolean status,List<ICurrentDataResponse> currentDataResponseList,
			List<IServiceFaultType> serviceFaultTypeList) {
		final String methodName = "aggregateResponse";
		if(logger.isLoggable(Level.FINE))logger.entering(CLASS_NAME, methodName);
		// Success is first set from the combined flag and is overridden to false below when faults
		// exist. Setting it after the fault step would lose that override.
		IRetrieveCurrentDataResponse aggregateResponse = new RetrieveCurrentDataResponse();
		int i=0;
		aggregateResponse.setSuccess(status);
		// When no current data was collected, the array is left unset on the response rather than
		// set to an empty array. The fault array below is handled the same way.
		if(currentDataResponseList != null && currentDataResponseList.size() > 0){
			int size = currentDataResponseList.size();
			// The runtime array type is CurrentDataResponse, so every collected element must be
			// that class or a subclass, otherwise ArrayStoreException is thrown.
			ICurrentDataResponse[] currentDataResponses = new CurrentDataResponse[size];
			
			for (ICurrentDataResponse currentDataResponse : currentDataResponseList) {
				 currentDataResponses[i]=currentDataResponse;
				 i++;
			}
			aggregateResponse.setCurrentDataResponses(currentDataResponses);
		}
		if(serviceFaultTypeList != null && serviceFaultTypeList.size() > 0){
			 int size = serviceFaultTypeList.size();
			 IServiceFaultType[] serviceFaultTypes = new IServiceFaultType[size];
			 // The counter is shared with the loop above and must be reset to zero before filling
			 // the fault array.
			 i = 0;
			 for (IServiceFaultType serviceFaultType : serviceFaultTypeList) {
				serviceFaultTypes[i]=serviceFaultType;
				i++;
			}
			 aggregateResponse.setGenericServiceFault(serviceFaultTypes);
			 // any reported service fault marks the aggregated response as failed
			 aggregateResponse.setSuccess(false);
		}
		if(logger.isLoggable(Level.FINE))logger.exiting(CLASS_NAME, methodName);
		return aggregateResponse;
	}
	
	
	/**
	 * update the List<ICurrentDataResponse>
	 * @param currentDataResponseList list to add to
	 * @param iRetrieveCurrentDataResponse response to take the current data responses from
	 */
	private static void updateCurrentDataResponseList(List currentDataResponseList,
			IRetrieveCurrentDataResponse   iRetrieveCurrentDataResponse){
		final String methodName = "updateCurrentDataResponseList";
		if(logger.isLoggable(Level.FINE))logger.entering(CLASS_NAME, methodName);
		ICurrentDataResponse[] currentDataResponses = iRetrieveCurrentDataResponse.getCurrentDataResponses();
		if(currentDataResponses != null && currentDataResponses.length > 0){
			for (int i=0;i<currentDataResponses.length;i++) {
				ICurrentDataResponse currentDataResponse = currentDataResponses[i];
				if(currentDataResponse != null)
				currentDataResponseList.add(currentDataResponse);
			}
		}
		else{
			// A response without current data is logged as severe, while a response without faults
			// below is only logged at FINE.
			logger.severe("ICurrentDataResponse is null");
		}
		if(logger.isLoggable(Level.FINE))logger.exiting(CLASS_NAME, methodName);
		
	}
	
	/**
	 * update the List<IServiceFaultType>
	 * @param serviceFaultTypeList list to add to
	 * @param iRetrieveCurrentDataResponse response to take the service faults from
	 */
	private static void updateServiceFaultTypeList(List serviceFaultTypeList,IRetrieveCurrentDataResponse   iRetrieveCurrentDataResponse){
		final String methodName = "updateServiceFaultTypeList";
		if(logger.isLoggable(Level.FINE))logger.entering(CLASS_NAME, methodName);
		IServiceFaultType[] serviceFaultTypes = iRetrieveCurrentDataResponse.getGenericServiceFault();
		if(serviceFaultTypes != null && serviceFaultTypes.length > 0){
			for (int i=0;i<serviceFaultTypes.length;i++) {
				IServiceFaultType serviceFaultType = serviceFaultTypes[i];
				if(serviceFaultType != null)
				serviceFaultTypeList.add(serviceFaultType);
			}
		}
		else{
			if(logger.isLoggable(Level.FINE)) logger.fine("IServiceFaultType is null");
		}
		if(logger.isLoggable(Level.FINE))logger.exiting(CLASS_NAME, methodName);
	}
}
