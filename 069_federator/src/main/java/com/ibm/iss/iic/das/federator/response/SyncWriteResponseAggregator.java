/*
 * Concatenates several write results into one list; each result is expected to be a List of
 * IErrorHandleDto. aggregateWriteResponse visits the array in index order and appends every
 * element of each non-null list. The output therefore keeps array order, and within each list it
 * keeps that list's iteration order.
 */
package com.ibm.iss.iic.das.federator.response;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.iss.iic.das.federator.work.SynchronousWriteRequestWork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Return the Content for Sync Write
 *
 */
public class SyncWriteResponseAggregator {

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
	private static final String CLASS_NAME = SyncWriteResponseAggregator.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	
	   
	   /**
	    * Create a single List<IErrorHandleDto> out of all the Responses which contain ErrorInfo received from various instances
	    * @param writeResponses responses, each a List of IErrorHandleDto
	    * @return List<IErrorHandleDto> aggregateResponseList, or null if no responses were given
	    */
	public static List<IErrorHandleDto> aggregateWriteResponse(Object[] writeResponses) {
		
		final String methodName = "aggregateWriteResponse";
		if(logger.isLoggable(Level.FINE)) logger.entering(CLASS_NAME, methodName);
		List<IErrorHandleDto>  aggregateResponseList = null;
		// A null or empty array returns null, whereas an array holding only null entries returns
		// an empty list.
		if(writeResponses != null && writeResponses.length>0)
		{
			aggregateResponseList = new ArrayList<IErrorHandleDto>();
			for (int i=0;i<writeResponses.length;i++) {
				Object writeResponse = writeResponses[i];
				if(writeResponse != null)
				{
							// Each non-null entry must be a List; any other type makes this cast
							// throw ClassCastException, which is not caught here.
							List errorHandleDtoList = (List)writeResponse;
							Iterator<IErrorHandleDto> iter = errorHandleDtoList.iterator();
							IErrorHandleDto errorHandleDto = null;
							while (iter.hasNext()) { 
								errorHandleDto = iter.next();
								// Elements are added as they are, with no null check or
								// de-duplication, so null DTOs and repeats pass through.
								aggregateResponseList.add(errorHandleDto);
							}
				}
				else{
					// A null entry is logged at SEVERE and skipped, and later entries are still
					// processed.
					logger.severe("Write Responses at index:"+i+" is null");
				}
			}
		}
		else{
			logger.severe("Write Responses is empty");
		}
		if(logger.isLoggable(Level.FINE))logger.exiting(CLASS_NAME, methodName);
		return aggregateResponseList;
	}

}
