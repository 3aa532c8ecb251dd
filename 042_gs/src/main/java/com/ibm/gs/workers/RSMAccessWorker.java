package com.ibm.gs.workers;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.gs.helpers.DtoTransformationHelper;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.RsmAccessFactory;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InformationTripletDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class does compute through IRsmAccess object such as fetching different details from Repository.
 */
public class RSMAccessWorker {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n"; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(RSMAccessWorker.class.getName());
	/**
	 * hard-coded string equal to rdf:type
	 */
    public static final String RDF_TYPE = "rdf:type"; //$NON-NLS-1$
    /**
     * hard-coded string equal to daf:URI
     */
    public static final String URI_URI = "daf:URI"; //$NON-NLS-1$
	/**
	 * holds the ref of rsmAccess
	 */
	private static IRsmAccess rsmAccess;
	/**
	 * fetches instance of RsmAccess(creates whenever null).
	 * return static rsmAccessObj
	 * @throws TransientException
	 * @throws GenericServiceFault
	 */
	public synchronized static IRsmAccess getRsmAccessObject() throws TransientException, GenericServiceFault {
		if(logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getRsmAccessObject()"); //$NON-NLS-1$
		}
		// The adapter is created at most once while the factory keeps returning non-null. A null
		// result is not cached, so the next call asks the factory again. The method is
		// synchronized so two threads cannot both see null here and create two instances.
		if (rsmAccess == null) {
			rsmAccess = RsmAccessFactory.getRsmAccess();
		}
		// Callers never receive null from this method; a failed creation is reported as a
		// GenericServiceFault instead.
		if (rsmAccess == null) {
			logger.warning("RsmAccess object could not be created"); //$NON-NLS-1$
			throw DtoTransformationHelper.createGenericServiceFault("GenericServiceFault", "RsmAccess object is null", "Failed to get RsmAccess object from the pool");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if(logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : getRsmAccessObject()"); //$NON-NLS-1$
		}
		return rsmAccess;
	}

	/**
	 * creates properties List of the size of the class properties + 1. Get the ClassInformationDto using 'getSpecificClassProperties(classURI)' from RsmAccess adapter,
	 * then get the InformationTripletDto from ClassInformationDto. if 'InformationTripletDto' is not null and length > 0 then get the property from the same and append it to properties List,
	 * followed by 'rdf:type'; else make the length of the list 1 and add the property 'daf:URI' to it.
	 * @param classURI accepts the parameter uri that is queried for retriving the corrosponding class
	 * @return returns the requested Property list, or null if no class information was found
	 * @throws InvalidRequestException
	 * @throws TransientException
	 * @throws GenericServiceFault
	 */
	public static String[] getPropertiesList(String classURI) throws InvalidRequestException, TransientException, GenericServiceFault {

		if(logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getPropertiesList(String classURI)"); //$NON-NLS-1$
		}
		// Stays null when the repository has no class information for classURI, so callers must
		// handle a null array.
		String[] properties = (String[])null;
		ClassInformationDto ciDto = getRsmAccessObject().getSpecificClassProperties(classURI);
		if (ciDto != null) {
			InformationTripletDto[] infotrip = ciDto.getProperties();
			if (infotrip != null && infotrip.length > 0) {
				// One extra slot is reserved for rdf:type. For example, three class properties
				// give a four-element array: the three property URIs in repository order, then
				// rdf:type last.
				properties = new String[infotrip.length+1];
				if(logger.isLoggable(Level.FINE)) {
					logger.fine("Got properties list for: " + classURI); //$NON-NLS-1$
				}
				for (int i = 0; i < infotrip.length; i++) {
					if(logger.isLoggable(Level.FINE)) {
						logger.fine("property[" + i + "]: " + infotrip[i].getUri()); //$NON-NLS-1$ //$NON-NLS-2$
					}
					properties[i] = infotrip[i].getUri();
				}
				properties[properties.length - 1] = RDF_TYPE; //$NON-NLS-1$
			} else {
				logger.warning("getPropertiesList()::Invalid properties List or null values");  //$NON-NLS-1$
				// A class with a null or empty property array still yields a one-element request
				// that asks only for daf:URI.
				properties = new String[] { URI_URI }; //$NON-NLS-1$
			}
		} else {
			logger.warning("getPropertiesList()::ClassInformationDto is null"); //$NON-NLS-1$
		}
		if(logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : getPropertiesList(String classURI)"); //$NON-NLS-1$
		}
		return properties;
	}

	/**
	 * Gets the type of URI.
	 *
	 * @param uri the uri
	 * @return the type
	 * @throws TransientException the transient exception
	 * @throws InvalidRequestException the invalid request exception
	 */
	public static String getType(String uri) throws TransientException,
			InvalidRequestException, GenericServiceFault {
		String type = getRsmAccessObject().getType(uri);
		return type;
	}

	/**
	 * Surfs filtered Associated instances. begins with copying the filter passed into the request. later checks the pointers existence and binds the same
	 *
	 * @param assocReq parameter of type AssociatedInstanceValuesReqDto that holds the property to query
	 * @param filter parameter of type FilterNodeDto that is used fo filtering the result
	 * @return returns a InstanceValuesHandleDto that hold the result of the query fired
	 * @throws InvalidRequestException
	 * @throws TransientException
	 * @throws GenericServiceFault
	 */
	public static InstanceValuesHandleDto getAssociatedInstance(
			AssociatedInstanceValuesReqDto assocReq, FilterNodeDto filter)
													throws InvalidRequestException, TransientException, GenericServiceFault {

		if(logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getAssociatedInstance(AssociatedInstanceValuesReqDto assocReq, FilterNodeDto filter)"); //$NON-NLS-1$
		}
		// The given filter replaces any filter already set, and the caller's request object is
		// changed in place.
		assocReq.setFilter(filter);
		InstanceValuesHandleDto assocResp =  null;
		assocResp = getRsmAccessObject().getAssociatedInstanceValues(assocReq);

		PropertyValueDto[] respPropValue = assocResp.getPropertyValueDto();
		if(respPropValue != null){
			assocResp.setPropertyValueDto(respPropValue);
		}
		if(logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : getAssociatedInstance(AssociatedInstanceValuesReqDto assocReq, FilterNodeDto filter)"); //$NON-NLS-1$
		}
		return assocResp;
	}
	
	/**
	 * Build properties to fetch and invoke the RsmAccess adapter to fetch the instance fields.
	 *
	 * @param uri the uri
	 * @param properties the properties
	 * @return the instance details
	 * @throws TransientException
	 * @throws InvalidRequestException
	 * @throws GenericServiceFault
	 */
	public static PropertyValueDto getInstanceDetails(String uri, String[] properties) throws TransientException, InvalidRequestException, GenericServiceFault{
		if(logger.isLoggable(Level.FINE)) {
			logger.fine("Start processing : getInstanceDetails(String uri, String[] properties)"); //$NON-NLS-1$
		}
		PropertyValueDto response = null;
		// Always runs, even when properties are supplied, because it resolves the class URI and
		// also makes sure the shared adapter exists before it is used directly below.
		String classURI = getType(uri);
		// A null or empty properties array means fetch every property of the instance's class. If
		// no class information is found, properties stays null.
		if(properties == null || properties.length <= 0)
			properties = getPropertiesList(classURI);

		// Only one instance is requested, so at most the first returned value is used.
		InstancePropertiesReqDtoList reqList = new InstancePropertiesReqDtoList();
		InstancePropertiesReqDto instanceReq = new InstancePropertiesReqDto();
		reqList.add(instanceReq);		
		
		instanceReq.setInstanceURI(uri);
		instanceReq.setPropertiesURI(properties);
		// rsmAccess has been initialised by getType() above
		PropertyValueDto[] propertyValueDtos = rsmAccess.getInstanceProperties(reqList);
		// Null is returned when the adapter yields no values for the instance.
		if(propertyValueDtos != null && propertyValueDtos.length > 0){
			response = propertyValueDtos[0];
		}
		if(logger.isLoggable(Level.FINE)) {
			logger.fine("End processing : getInstanceDetails(String uri, String[] properties)"); //$NON-NLS-1$
		}
		return response;
	}
}
