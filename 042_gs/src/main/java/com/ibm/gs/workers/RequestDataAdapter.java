/*
 * Converts the service's request DTOs into the data-access layer's DTOs for current-data reads,
 * current-data writes and historical writes. Each converter copies fields one to one into a new
 * data-access object. It puts the requested measurement property into a fresh map whose single
 * entry is keyed MeasurementValueProperty. The two list-building write converters return lists in
 * input order. They turn any exception raised while copying into an InvalidRequestException, which
 * RTAccessWorker in turn wraps into a service fault.
 */
package com.ibm.gs.workers;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.gs.helpers.UtilityHelper;
import com.ibm.gs.util.dto.CurrentDataRequest;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.WriteDataRequest;
import com.ibm.gs.util.dto.WriteHistoricalRequest;
import com.ibm.iss.iic.das.dto.WriteCurentData;
import com.ibm.iss.iic.das.dto.WriteHistoricalData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The main purpose of the get methods is to adapt the service request DTOs to the data access DTOs
 */
public class RequestDataAdapter {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n"; //$NON-NLS-1$


    /**
     * Canonical class name used as the source class in the explicit entering, exiting and logp
     * calls.
     */
    private final static String CLASS_NAME = RequestDataAdapter.class.getCanonicalName();
    private static final Logger logger = Logger.getLogger(RequestDataAdapter.class.getName());



    /**
     * Gets RetrieveCurrentDataAdapter Object from RetrieveCurrentData parameter<br>
     * This method creates currentDataRequests parameter for retrieveCurrentDataAdapter, by getting values from array of type CurrentDataRequest which is given as property for retrieveCurrentDataAdapter
     * @param retrieve
     * @return
     */
    public static IRetrieveCurrentDataRequest getRetrieveCurrentDataAdapter(
            RetrieveCurrentData retrieve) {

    	String methodName = "getRetrieveCurrentDataAdapter"; //$NON-NLS-1$

    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, "getRetrieveCurrentDataAdapter", new Object[] {retrieve}); //$NON-NLS-1$
    	}
    	// Always returned, so a null input yields this empty request object rather than null.
    	com.ibm.iss.iic.das.dto.RetrieveCurrentData data = new com.ibm.iss.iic.das.dto.RetrieveCurrentData();

    	if (retrieve != null) {

    		// currentDataRequests
    		CurrentDataRequest[] currentDataRequests = retrieve.getCurrentDataRequests();
    		// The converted array has the same length as the input, so request i maps to converted
    		// request i; an empty input array gives an empty converted array.
    		ICurrentDataRequest[] convertedDataRequests = new com.ibm.iss.iic.das.dto.CurrentDataRequest[currentDataRequests.length];

    		for (int i = 0; i < currentDataRequests.length; i++ ) {
    			ICurrentDataRequest currentDataRequest = null;

    			currentDataRequest = new com.ibm.iss.iic.das.dto.CurrentDataRequest();
        		currentDataRequest.setInstanceURI(currentDataRequests[i].getInstanceURI());
        		currentDataRequest.setServerId(currentDataRequests[i].getServerId());
        		currentDataRequest.setUnitOfMeasurement(currentDataRequests[i].getUnitOfMeasurement());
        		currentDataRequest.setSubscribe(currentDataRequests[i].getSubscribe());

    			Map properties = new HashMap();
    			// Same key as in the write converters below, so reads and writes name the
    			// measurement property identically.
    			properties.put("MeasurementValueProperty", currentDataRequests[i].getProperty()); // First letter is capitalised
            	currentDataRequest.setProperties(properties);

            	convertedDataRequests[i] = currentDataRequest;
    		}
    		((IRetrieveCurrentDataRequest)data).setCurrentDataRequests(convertedDataRequests);

    		// sessionTimeout
    		((IRetrieveCurrentDataRequest)data).setSessionTimeout(retrieve.getSessionTimeout());

    		// subscriptionHandle
    		((IRetrieveCurrentDataRequest)data).setSubscriptionHandle(retrieve.getSubscriptionHandle());

    	} else {
    		// Logged only; the caller still receives the empty request object.
    		logger.severe("RetrieveCurrentData retrieve is null"); //$NON-NLS-1$
    	}
    	if (logger.isLoggable(Level.FINER)) {
    		logger.exiting(CLASS_NAME, "getRetrieveCurrentDataAdapter", new Object[] {data.toString()}); //$NON-NLS-1$
    	}
    	return (IRetrieveCurrentDataRequest)data;
    }


    /**
     * Creates and returns a list of IHistoricalWriteValueDto - HistoricalDtoList representation from an array of WriteHistoricalRequest - DTO object
     * @param writeRequest
     * @return
     * @throws ParseException
     */
    protected static List<IHistoricalWriteValueDto> getWriteHistoricalInfoDtoList(WriteHistoricalRequest[] writeRequest)
    	throws ParseException, InvalidRequestException, TransientException, GenericServiceFault {

    	String methodName = "getWriteHistoricalInfoDtoList"; //$NON-NLS-1$

    	// Created before the loop so a zero-length input returns an empty list.
    	List<IHistoricalWriteValueDto> infoList = new ArrayList<IHistoricalWriteValueDto>();

    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASS_NAME, "getWriteHistoricalInfoDtoList", new Object[] {writeRequest.length}); //$NON-NLS-1$
    	}
    	try {
    		// One historical DTO per request, in input order. A failure on any element discards
    		// the whole list.
    		for (int i = 0; i < writeRequest.length; i++ ) {
    			String instanceURI = writeRequest[i].getInstanceURI();

    			IHistoricalWriteValueDto dto = new WriteHistoricalData();

    			Map properties = new HashMap();
    			properties.put("MeasurementValueProperty", writeRequest[i].getProperty());	// Note first charcter is capital
    			dto.setProperties(properties);

    	        dto.setOpcQuality(writeRequest[i].getOpcQuality());
    	        // UtilityHelper converts the timestamp to a Calendar. A parse failure there is
    	        // caught below and surfaces as InvalidRequestException rather than ParseException.
    	        dto.setOpcTimeStamp(UtilityHelper.getCalendar(writeRequest[i].getOpcTimestamp()));
    	        dto.setType(writeRequest[i].getType());
    	        dto.setValue(writeRequest[i].getValue());
    	        dto.setInstanceURI(instanceURI);
    	        // add to list
    	        infoList.add(dto);
    		}
    	} catch (Exception e) {
    		logger.logp(Level.SEVERE, CLASS_NAME, "getWriteHistoricalInfoDtoList", e.getLocalizedMessage(), e); //$NON-NLS-1$
    		// Only the message is kept; the original exception and stack trace appear solely in
    		// the SEVERE log entry above.
    		throw new InvalidRequestException(e.getMessage());
    	}
    	if (logger.isLoggable(Level.FINER)) {
    		logger.exiting(CLASS_NAME, "getWriteHistoricalInfoDtoList", new Object[] {infoList.toString()}); //$NON-NLS-1$
    	}
    	return infoList;
    }



    /**
     * reads the writeDataRequest which is an array of WriteDataRequest, and creates representing list of IWriteValueRequestDto,
     * and adds to it[list] each element of the array<br>
     * this function masks the array of WriteDataRequest's member variables and creates a IWriteValueRequestDto from it, and adds it to a list;
     * @param writeDataRequest
     * @return
     * @throws InvalidRequestException
     * @throws TransientException
     * @throws GenericServiceFault
     */
    public static List<IWriteValueRequestDto> getWriteValueRequestDtoList(
            WriteDataRequest[] writeDataRequest) throws InvalidRequestException, TransientException, GenericServiceFault {

    	String methodName = "getWriteValueRequestDtoList"; //$NON-NLS-1$

    	if (logger.isLoggable(Level.FINER)) {
    		// Guards the length read because a null array is accepted and answered with an empty
    		// list.
    		logger.entering(CLASS_NAME, "getWriteValueRequestDtoList", new Object[] {writeDataRequest == null ? 0 : writeDataRequest.length}); //$NON-NLS-1$
    	}

        // Returned as is for a null or empty array, so callers always get a non-null list.
        List<IWriteValueRequestDto> writeList = new ArrayList<IWriteValueRequestDto>();

        if(writeDataRequest != null && writeDataRequest.length > 0)
        {
        	try
        	{
        		for (int i = 0; i < writeDataRequest.length; i++ ) {
        			String intanceURI = writeDataRequest[i].getInstanceURI();

        			IWriteValueRequestDto writeValueRequestDto = new WriteCurentData();

        			// Sets the property map only when the request's property is non-null.
        			// Otherwise the DTO is left without a properties map and the gap is logged at
        			// INFO.
        			updateWriteValueRequestDto(writeDataRequest[i].getProperty(), writeValueRequestDto);

        	        writeValueRequestDto.setType(writeDataRequest[i].getType());
        	        writeValueRequestDto.setValue(writeDataRequest[i].getValue());
        	        writeValueRequestDto.setInstanceURI(intanceURI);

        	        // One DTO per request, in input order, so list position i matches
        	        // writeDataRequest[i].
        	        writeList.add(writeValueRequestDto);
        		}

                if(logger.isLoggable(Level.FINER)) {
                    logger.fine("getWriteValueRequestDtoList end");
                }
        	} catch (Exception e) {
        		logger.logp(Level.SEVERE, CLASS_NAME, "getWriteValueRequestDtoList", e.getLocalizedMessage(), e); //$NON-NLS-1$
        		// The method name is prefixed to the message so the caller can tell which
        		// conversion failed.
        		throw new InvalidRequestException("getWriteValueRequestDtoList " + e.getMessage()); //$NON-NLS-1$
        	}
        }

        // Logger.exiting records at FINER, so this entry appears only when FINER is enabled, even
        // without a level check.
        logger.exiting(CLASS_NAME, "getWriteValueRequestDtoList", new Object[] {writeList.toString()}); //$NON-NLS-1$

        return writeList;
    }


    /**
     * Puts the property under MeasurementValueProperty in a new single-entry map and passes it to
     * setProperties. If either argument is null it changes nothing and only logs: a null DTO at
     * SEVERE, a null property at INFO, and both messages when both are null.
     */
    public static void updateWriteValueRequestDto(String property, IWriteValueRequestDto writeValueRequestDto) {

        if ((writeValueRequestDto != null) && (property != null)) {

        	Map properties = new HashMap();
            properties.put("MeasurementValueProperty", property);
            writeValueRequestDto.setProperties(properties);
        } else {
        	if (writeValueRequestDto == null) {
        		logger.severe("writeValueRequestDto is null"); //$NON-NLS-1$
        	}

        	if (property == null) {
        		logger.info("property is null"); //$NON-NLS-1$
        	}
        }
    }


}
