/*
 * Flattens a list of response arrays into one array of IRetrieveHistoricalDataResponse.
 * aggregateHistoricalReadResponse walks each array in list order, drops null arrays and null
 * entries, and collects the rest into a working list. It then hands that list to
 * aggregateResponse, which copies it into a new array. Both methods return null rather than an
 * empty array when there is nothing left to return.
 */
package com.ibm.iss.iic.das.federator.response;

import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This Utility Class is used to aggregate the Historical Read Responses 
 * into a single array.
 */
public class HistoricalReadResponseAggregator {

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
   private static final String CLASS_NAME = HistoricalReadResponseAggregator.class.getCanonicalName();
   private static Logger logger = Logger.getLogger(CLASS_NAME);
   
   /**
    * This method aggregates the Historical Read responses into a single structure
    * @param histReadResponseList list of response arrays
    * @return IRetrieveHistoricalDataResponse[] aggregateHistResponse, or null if the list is null or empty
    */
	public static IRetrieveHistoricalDataResponse[] aggregateHistoricalReadResponse(
			List<IRetrieveHistoricalDataResponse[]> histReadResponseList) {
		
		final String methodName = "aggregateHistoricalReadResponse";
		if(logger.isLoggable(Level.FINE)) logger.entering(CLASS_NAME, methodName);
		
		IRetrieveHistoricalDataResponse[] aggregateHistResponse = null;
		
		List<IRetrieveHistoricalDataResponse> retrieveHistoricalDataResponseList = new ArrayList<IRetrieveHistoricalDataResponse>();
		// A null or empty outer list skips all work, leaves the result null and logs at SEVERE.
		if(histReadResponseList != null && histReadResponseList.size() > 0){
			for (IRetrieveHistoricalDataResponse[] retrieveHistoricalDataResponses : histReadResponseList) {
				// Null or zero-length inner arrays are passed over without logging.
				if(retrieveHistoricalDataResponses != null && retrieveHistoricalDataResponses.length>0){
					
					for (int i=0;i<retrieveHistoricalDataResponses.length;i++) {
						IRetrieveHistoricalDataResponse retrieveHistoricalDataResponse = retrieveHistoricalDataResponses[i];
						// Null entries are dropped, so the result can be shorter than the sum of
						// the input lengths; for example [[a, null, b], null, [c]] becomes [a, b,
						// c], order kept.
						if(retrieveHistoricalDataResponse!=null)
						retrieveHistoricalDataResponseList.add(retrieveHistoricalDataResponse);
					}
				}
			}
			// If every entry was dropped, the list is empty here and aggregateResponse yields
			// null.
			aggregateHistResponse = aggregateResponse(retrieveHistoricalDataResponseList);
		}else{
			
			logger.severe("\tList<IRetrieveHistoricalDataResponse> is empty");
		}
		
		if(logger.isLoggable(Level.FINE)) logger.exiting(CLASS_NAME, methodName);
		return aggregateHistResponse;
	}
	
	/**
	 * make array out of list received
	 * @param retrieveHistoricalDataResponseList list of responses
	 * @return IRetrieveHistoricalDataResponse[], or null if the list is null or empty
	 */
	private static IRetrieveHistoricalDataResponse[] aggregateResponse(List<IRetrieveHistoricalDataResponse> retrieveHistoricalDataResponseList ){
		final String methodName = "aggregateResponse";
		if(logger.isLoggable(Level.FINE)) logger.entering(CLASS_NAME, methodName);
		
		IRetrieveHistoricalDataResponse[] aggregateResponse = null;
		// An empty list yields null, not a zero-length array, so callers must check for null.
		if(retrieveHistoricalDataResponseList !=null && retrieveHistoricalDataResponseList.size() > 0)
		{
			int size = retrieveHistoricalDataResponseList.size();
			// The array's runtime type is the concrete RetrieveHistoricalDataResponse, so each
			// stored element must be an instance of that class, or the store throws
			// ArrayStoreException.
			aggregateResponse = new RetrieveHistoricalDataResponse[size];
			// i tracks the write position, so the list's iteration order fixes the order in the
			// array.
			int i = 0;
			for (IRetrieveHistoricalDataResponse retrieveHistoricalDataResponse : retrieveHistoricalDataResponseList) {
				aggregateResponse[i]=retrieveHistoricalDataResponse;
				i++;
			}
		}
		
		if(logger.isLoggable(Level.FINE)) logger.exiting(CLASS_NAME, methodName);
		return aggregateResponse;
	}

}
