/*
 * Serves synchronous current-data reads and writes by handing requests to DataAccessFacade and
 * turning the results back into service DTOs through RequestDataAdapter and ResponseDataAdapter.
 * Both public methods share one error policy. Every failure is logged at SEVERE and reaches the
 * caller as a GenericServiceFault: checked exceptions are wrapped, and faults already raised are
 * rethrown unchanged. A private helper looks up a measurement value's unit of measurement through
 * the shared IRsmAccess instance held by RSMAccessWorker. It uses association and property names
 * resolved from a single RsmConfig.
 */
package com.ibm.gs.workers;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.gs.helpers.DtoTransformationHelper;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.LifeCycleResponse;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.gs.util.dto.WriteCurrentData;
import com.ibm.gs.util.dto.WriteCurrentDataResponse;
import com.ibm.gs.util.dto.WriteDataRequest;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * Performs synchronous reads and writes of current data through the data access facade,
 * and looks up repository details through the IRsmAccess object.
 */
public class RTAccessWorker {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n"; //$NON-NLS-1$


    /**
     * Source class name passed to the logp, entering and exiting calls below.
     */
    public static final String CLASSNAME = RTAccessWorker.class.getName();
    private static final Logger logger = Logger.getLogger(RTAccessWorker.class.getName());
    /**
     * One RsmConfig shared by every call; it maps the logical names used in getUnitOfMeasurement
     * to the repository's association and property names.
     */
    private static RsmConfig rsmConfig = new RsmConfig();
    
    /**
     * Converts the write requests to data-access DTOs and writes them in one synchronous call
     * under the request's session handle. It returns the LifeCycleResponse array built from the
     * error handles that come back. A null WriteCurrentData is rejected, while a null or empty
     * request array skips the write and returns a response with no LifeCycleResponse set.
     */
    public static WriteCurrentDataResponse callSynchronousWriteData(
    		WriteCurrentData write) throws GenericServiceFault {
    	String methodName = "callSynchronousWriteData"; //$NON-NLS-1$

		if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASSNAME, "callSynchronousWriteData");
        }
    	WriteCurrentDataResponse resp = new WriteCurrentDataResponse();
    	try {
    		if (write == null) { //$NON-NLS-1$
    			throw DtoTransformationHelper.createGenericServiceFault("InvalidRequestException ", "Invalid Input data, WriteCurrentData is null", "Invalid Input data, WriteCurrentData is null"); //$NON-NLS-1$
    		}
    		long sessionHandle = write.getSessionHandle();
    		WriteDataRequest[] writeDataRequest = write.getWriteDataRequests(); //$NON-NLS-1$
    		if (writeDataRequest != null && writeDataRequest.length > 0) {
    			// Any exception raised while copying an element comes back from the adapter as
    			// InvalidRequestException and is wrapped by the handler below.
    			List<IWriteValueRequestDto> writeList = RequestDataAdapter.getWriteValueRequestDtoList(writeDataRequest);
    			if (writeList != null && writeList.size() > 0) {
    				// call the adapter and write and get response
    				List<IErrorHandleDto> list = new DataAccessFacade().synchronousWriteData(sessionHandle, writeList);
    				// Each error handle from the write result becomes one service-level
    				// LifeCycleResponse.
    				LifeCycleResponse[] lifeCycleResponses = ResponseDataAdapter.getLifeCycleResponse(list);
    				resp.setResponse(lifeCycleResponses);
    			} else {
    				// Rejects the call when conversion of a non-empty request array yields no
    				// DTOs.
    				throw new GenericServiceFault("GenericServiceFault", "Invalid Input data", "Measurement Instances data may be invalid"); //$NON-NLS-1$
    			}
			}

    		if (logger.isLoggable(Level.FINE)) {
                logger.fine("callSynchronousWriteData end");
            }
    	} catch (TransientException e) {
    		logger.logp(Level.SEVERE, CLASSNAME, "callSynchronousWriteData", e.getMessage(), e); //$NON-NLS-1$
    		// Checked exceptions from the adapter or facade are wrapped, keeping the exception's
    		// message as the fault's detail text.
    		throw DtoTransformationHelper.createGenericServiceFault("TransientException", e.getMessage(), e.getLocalizedMessage()); //$NON-NLS-1$
    	} catch (InvalidRequestException e) {
    		logger.logp(Level.SEVERE, CLASSNAME, "callSynchronousWriteData", e.getMessage(), e); //$NON-NLS-1$
    		throw DtoTransformationHelper.createGenericServiceFault("InvalidRequestException", e.getMessage(), e.getLocalizedMessage()); //$NON-NLS-1$
    	} catch (GenericServiceFault e) {
    		logger.logp(Level.SEVERE, CLASSNAME, "callSynchronousWriteData", e.getMessage(), e); //$NON-NLS-1$
    		// Faults raised inside the try, including the null-input fault above, are caught here
    		// before the general Exception handler so they reach the caller unwrapped.
    		throw e;
    	} catch (Exception e) {
    		logger.logp(Level.SEVERE, CLASSNAME, "callSynchronousWriteData", e.getMessage(), e); //$NON-NLS-1$
    		// Any other failure, including runtime exceptions from the facade, becomes a generic
    		// fault carrying the original message.
    		throw DtoTransformationHelper.createGenericServiceFault("Exception ", e.getMessage(), e.getLocalizedMessage()); //$NON-NLS-1$
    	}
		if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASSNAME, "callSynchronousWriteData", new Object[] {resp}); //$NON-NLS-1$
        }
		return resp;
    }

    /**
     * Passes the service RetrieveCurrentData straight to DataAccessFacade and adapts the facade's
     * reply into the service response type. Every exit is either the return inside the try or a
     * thrown GenericServiceFault.
     */
    public static RetrieveCurrentDataResponse getSynchronousReadData(
    		RetrieveCurrentData retrieve) throws GenericServiceFault {
        String methodName = "getSynchronousReadData"; //$NON-NLS-1$
        RetrieveCurrentDataResponse response = null;

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASSNAME, "getSynchronousReadData"); //$NON-NLS-1$
        }
        try {
        	if (retrieve == null) {
        		logger.severe("getSynchronousReadData()::RetrieveCurrentData is null"); //$NON-NLS-1$
        		throw DtoTransformationHelper.createGenericServiceFault("RetrieveCurrentData is null","RetrieveCurrentData is null","RetrieveCurrentData is null" ); //$NON-NLS-1$
        	}
        	logger.fine("processServerID"); //$NON-NLS-1$

            IRetrieveCurrentDataResponse respAdapter = new DataAccessFacade().synchronousReadData(retrieve);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("getSynchronousReadData end");
            }
            // Conversion runs inside the try, so a failure in the response adapter is also
            // reported as a GenericServiceFault.
            response = ResponseDataAdapter.getRetrieveCurrentDataResponseAdapter(respAdapter);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("getSynchronousReadData end");
            }
            return response;
        } catch (GenericServiceFault e){
        	logger.logp(Level.SEVERE, CLASSNAME, "getSynchronousReadData", e.getMessage(), e); //$NON-NLS-1$
        	// Rethrown as is so the null-input fault is not wrapped a second time by the handler
        	// below.
        	throw e;
        }
        catch (Exception e) {
            logger.logp(Level.SEVERE, CLASSNAME, "getSynchronousReadData", e.getMessage(), e); //$NON-NLS-1$
            throw DtoTransformationHelper.createGenericServiceFault("Exception", e.getMessage(), e.getLocalizedMessage()); //$NON-NLS-1$
        }
    }


    /**
     * Returns the lazily created IRsmAccess that RSMAccessWorker keeps in a static field. That
     * getter throws GenericServiceFault when the factory cannot supply an instance.
     */
    private static IRsmAccess getRSMAccess() throws TransientException,
			GenericServiceFault {
		IRsmAccess rsmAccess = RSMAccessWorker.getRsmAccessObject();
		return rsmAccess;
	}

  
    /**
     * Follows the configured measurementValueToMeasurement association from the given measurement
     * value URI and reads the unitOfMeasurement property of the associated instance. Returns null
     * when the repository gives no response or no property values. Checked exceptions are logged
     * and rethrown unchanged; any other exception is wrapped in a GenericServiceFault.
     */
    private static String getUnitOfMeasurement(String node) throws InvalidRequestException, TransientException, GenericServiceFault  {
        String unitOfMeasurement = null;
        String methodName = "getUnitOfMeasurement"; //$NON-NLS-1$

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASSNAME, methodName);
        }
        try {
            String association  = rsmConfig.getRsmAssociation("measurementValueToMeasurement"); //$NON-NLS-1$
            String[] propertyNames = {rsmConfig.getRsmProperty("unitOfMeasurement")}; //$NON-NLS-1$

            AssociatedInstanceValuesReqDto request = new AssociatedInstanceValuesReqDto();
            request.setAssociationName(association);
            request.setFromURI(node);
            request.setPropertyNames(propertyNames);
            request.setType(null);

            IRsmAccess dataHelper_rsmAccess = getRSMAccess();
            InstanceValuesHandleDto response = dataHelper_rsmAccess.getAssociatedInstanceValues(request);
            if (response != null) {
            	PropertyValueDto[] propertyValueDtos = response.getPropertyValueDto();
            	if (propertyValueDtos != null && propertyValueDtos.length > 0) {
            		// Only the first returned instance is read; any further associated instances
            		// are ignored.
            		PropertyValueDto propertyValueDto = propertyValueDtos[0];
            		// The value is looked up by the same configured property name that was
            		// requested.
            		unitOfMeasurement = propertyValueDto.getPropertyValue(rsmConfig.getRsmProperty("unitOfMeasurement"));
            	}
            }
        } catch (InvalidRequestException e){
       		logger.logp(Level.SEVERE, CLASSNAME, methodName, e.getMessage(), e);
       		throw e;
       	}catch (TransientException e){
       		logger.logp(Level.SEVERE, CLASSNAME, methodName, e.getMessage(), e);
       		throw e;
       	}catch (GenericServiceFault e){
       		logger.logp(Level.SEVERE, CLASSNAME, methodName, e.getMessage(), e);
       		throw e;
       	}
        catch (Exception e) {
           	logger.logp(Level.SEVERE, CLASSNAME, methodName, e.getMessage(), e);
           	throw DtoTransformationHelper.createGenericServiceFault("getUnitOfMeasurement()::Exception ",e.getMessage(), e.getLocalizedMessage());             //$NON-NLS-1$
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASSNAME, methodName, unitOfMeasurement);
        }
        return unitOfMeasurement;
    }

}
