package com.ibm.frameworks.industrial.kpi.service.rsm;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;
import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.KpiCreateRsmException;
import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.KpiDeleteRsmException;
import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.KpiGetRsmException;
import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.KpiUpdateRsmException;
import com.ibm.frameworks.industrial.kpi.service.rsm.exceptions.RsmConfigurationException;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iss.iic.model.server.rsm.RsmAccess;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/**
 * RSM access service for the KPI module.
 * 
 * The access methods translate the checked RSM exceptions
 * (InvalidRequestException, TransientException) into KPI specific
 * exceptions, and recognize *not-found* failures, which are reported as
 * KpiNotFoundException.
 */
public class KpiGenericRsmServiceImpl implements KpiGenericRsmService{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n" +
			 "Example Integrated Information Core PID 5724-Y59IB\n\n"
			+"(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";	
		
	//-------------------- constants 
	private static final String RSM_CLASS_INSTANCE_IS_NULL = "RSM class instance values is null";
	private static final String PROB_OCC_CONNECTING_TO_RSM = "Problem occurred connecting to the RSM";
	private static final String RSM_CANNOT_PROC = "RSM cannot process this request";
	private static final String RSM_CLASS_NAME_IS_NULL = "RSM Instance class name is null";
	private static final String RSM_INSTANCE_URI_IS_NULL = "RSM instance URI is null";
	/**
	 * These two markers are only ever searched for as substrings of exception messages in
	 * checkNotFound. Changing them changes which failures are reported as not-found.
	 */
	private static final String NOT_FOUND_BEST_GUESS_1 = "CDIMS0161E"; 
	private static final String NOT_FOUND_BEST_GUESS_2 = "Lexical error at line";
	
	//-------------------- logging
	private static Logger logger = Logger.getLogger(
			KpiGenericRsmServiceImpl.class.getCanonicalName(),
			"com.ibm.frameworks.industrial.kpi.service.log");

	//-------------------- instance fields
	private IRsmAccess rsmAccess = null;

	/**
	 * The RSM access is created at construction time. A transient failure here is reported as a
	 * configuration exception, so no instance exists without an access object.
	 */
	public KpiGenericRsmServiceImpl() throws RsmConfigurationException{
		try{
		rsmAccess = new RsmAccess();
		}catch(TransientException te){
			throw new RsmConfigurationException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE, 
					"Problem occurred connecting to the RSM; Cannot create RSM access object", 
					te);
		}
	}
	
	/**
	 * The caller supplies the access object, and it is used as is.
	 */
	public KpiGenericRsmServiceImpl(IRsmAccess rsmAccess) {
		this.rsmAccess = rsmAccess;
	}

	/*
	 * Retrieves the model semantic types of the specified model semantic
	 * instance.
	 * 
	 * @param uri
	 * @return List of the types that the instance has.
	 */
	@Override
	public List getTypesForInstance(String uri) {
		int numRetries = 0;
		List result = null;
		try {
			result = rsmAccess.getTypes(uri);
			return result;
		} catch (InvalidRequestException e) {
			throw new KpiGetRsmException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE, "cannot get instance type values ["
					+ uri + "]");
		} catch (TransientException e) {
			// The not-found check must run before the wrap, so that a missing instance surfaces as
			// KpiNotFoundException instead of a configuration error.
			checkNotFound(e);
			throw new RsmConfigurationException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE, "cannot get instance type values ["
					+ uri + "]");
		}
	}

	/**
	 * Creates a new instance of the specified class with the given property
	 * values and associations.
	 * 
	 * @param classOfNewRecord
	 *            Name of the class for which an instance needs to be created
	 * @param propertyValueDto
	 *            Property values of the new instance
	 * @param associationSpecificationDtos
	 *            Associations of the new instance
	 * @return Result of the RSM create operation
	 * @throws KpiCreateRsmException 
	 * @throws RsmConfigurationException 
	 * @throws IllegalArgumentException 
	 */
	@Override
	public String createInstance(String classOfNewRecord,
			PropertyValueDto propertyValueDto,
			AssociationSpecificationDto[] associationSpecificationDtos) throws KpiCreateRsmException, RsmConfigurationException, IllegalArgumentException {
		
		// The suffix is appended to every error message of this method. It is built before
		// validation, so a null class name appears as "null" in it.
		String infoString = "; cannot create instance for RSM class " + classOfNewRecord;  
		
		// The class name is validated before the property values, so a blank class name is
		// reported first.
		checkClassNameArg(classOfNewRecord);

		if (propertyValueDto == null) {
			throw new IllegalArgumentException(RSM_CLASS_INSTANCE_IS_NULL+infoString);
		}
		try {		
	return rsmAccess.createAndAssociate(classOfNewRecord,
					safeguardAgainstNullPropertyValues(propertyValueDto), associationSpecificationDtos);
	}catch (InvalidRequestException e) {					
					throw new KpiCreateRsmException(
							KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,
							RSM_CANNOT_PROC+infoString, 
							e);
			}catch (TransientException e) {				
				throw new RsmConfigurationException(
						KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,
						PROB_OCC_CONNECTING_TO_RSM+infoString, 
						e);									
		}
	}
	/**
	 * Updates a model service instance by using the specified property values.
	 * 
	 * @param newPropertyValueDto
	 *            Model semantic instance that will be updated.
	 * @param type semantic object type
	 * @return true if the update operation succeeded, else false.
	 * @throws RsmConfigurationException 
	 * @throws KpiUpdateRsmException 
	 * @throws IllegalArgumentException 
	 */
	@Override
	public boolean updateInstance(PropertyValueDto newPropertyValueDto, 
			PropertyValueDto oldPropertyValueDto,
			String type,
			AssociationSpecificationDto[] newAssociationSpecificationDtos,
			AssociationSpecificationDto[] oldAssociationSpecificationDtos) throws IllegalArgumentException, KpiUpdateRsmException, RsmConfigurationException  {
		if (newPropertyValueDto == null) {
			throw new IllegalArgumentException(RSM_CLASS_INSTANCE_IS_NULL);
		}		
		String infoString = "; cannot update the RSM class instance " +  newPropertyValueDto.getUri(); 
		
		// Identity properties are stripped from both sides before the comparison. A change to
		// rdf:type or the URI alone therefore never triggers an update, and those properties are
		// never sent. For example, {rdf:type, name} becomes {name}.
		PropertyValueDto newProperties = removeIllegalUpdateProperties(
				safeguardAgainstNullPropertyValues(newPropertyValueDto));
		
		PropertyValueDto oldProperties = removeIllegalUpdateProperties(
				safeguardAgainstNullPropertyValues(oldPropertyValueDto));
		
		boolean propertiesUpdated = new PropertyValueDtoComparator()
				.requiresUpdate(newProperties, oldProperties);

		boolean associationsUpdated = new AssociationSpecificationsComparator()
				.requiresUpdate(newAssociationSpecificationDtos, oldAssociationSpecificationDtos);

		int numRetries = 0;
		PropertyValueDto foundResult = null;
		// When neither the properties nor the associations differ, the RSM is not contacted at all
		// and the update is reported as successful.
		if (!propertiesUpdated && !associationsUpdated) {
			logger.log(Level.INFO, "CDIKP0656I",
					newPropertyValueDto.getUri());
			return true;
		}
	
		try {
			// A null array of new associations means the old ones are passed on unchanged instead
			// of being cleared.
			return rsmAccess.updateInstance(
				newPropertyValueDto.getUri(), 
				newProperties, 
				newAssociationSpecificationDtos == null ?
						oldAssociationSpecificationDtos : newAssociationSpecificationDtos, 
				oldProperties, 
				oldAssociationSpecificationDtos);				
			}  catch (InvalidRequestException e) {
				throw new KpiUpdateRsmException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE, RSM_CANNOT_PROC+infoString, e);
			
			} catch (TransientException e) {
				logger.log(Level.SEVERE, "CDIKP0655E", new Object[] {
						newPropertyValueDto.getUri(), numRetries });
				if(!String.valueOf(e.getMessage()).contains("CRJZS5053E If-Match ")){
					throw new RsmConfigurationException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE, PROB_OCC_CONNECTING_TO_RSM+infoString, e);
				}else {
					// If-Match conflict reported by the RSM
					throw new RsmConfigurationException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,PROB_OCC_CONNECTING_TO_RSM+infoString, e);
				}

			} 
			
			}	

	/**
	 * This function gets all the instances of the specified class.
	 * 
	 * @param propertyNames Array of names of the properties that need to be retrieved.
	 * @param className The string form of the class that needs to be queried
	 * @return	Aggregate list of property values dtos
	 * @throws RsmConfigurationException 
	 * @throws KpiGetRsmException 
	 * @throws IllegalArgumentException 
	 */
	@Override
	public List<PropertyValueDto> getAllInstances(String className,
			String[] propertyNames) throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException {
		// A null filter means the query is not filtered.
		return getAllInstances(className, propertyNames,null);
	}
	
	
	/**
	 * This function gets all the instances of the specified class.
	 * 
	 * @param propertyNames Array of names of the properties that need to be retrieved.
	 * @param className The string form of the class that needs to be queried
	 * @param filterDto Optional filter for the query
	 * @return	Aggregate list of property values dtos
	 * @throws KpiGetRsmException 
	 * @throws RsmConfigurationException 
	 * @throws IllegalArgumentException 
	 */
	@Override
	public List<PropertyValueDto> getAllInstances(String className,
			String[] propertyNames, FilterNodeDto filterDto) throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException {
		checkClassNameArg(className)

;		String infoString = "; Cannot get all instances for class " + className; 
		
		InstanceValuesForClassReqDto request = new InstanceValuesForClassReqDto();
		request.setClassName(className);
		request.setPropertyNames(propertyNames);
		// A null filter is left unset, which queries every instance of the class.
		if(filterDto!=null){
			request.setFilterNodeDto(filterDto);
		}
		try {
			List<PropertyValueDto> propertyValues = new LinkedList<PropertyValueDto>();
			// Get the first set of property values
			InstanceValuesHandleDto handle = rsmAccess.getInstanceValueForClass(request);
			// Add all the property value Dtos from the first batch to
			// property values list
			propertyValues.addAll(Arrays.asList(handle
					.getPropertyValueDto()));

			// The first batch comes with the handle. Further batches are fetched through getNext
			// with the same response handle until a page reports that no more are to come.
			if (handle.isMoreToCome()) {
				// Page through the responses for the rest of the instances
				InstanceValueRespDto next = (InstanceValueRespDto) rsmAccess.getNext(handle.getResponseHandle());
				// Add all the property value Dtos from the next batch
				// to property values list
				propertyValues.addAll(Arrays.asList(next.getPropertyValueDto()));
				while (next != null && next.isMoreToCome()) {
					next = (InstanceValueRespDto) rsmAccess.getNext(handle.getResponseHandle());
					// Add all the property value Dtos from the next batch
					// to property values list
					propertyValues.addAll(Arrays.asList(next.getPropertyValueDto()));
				}
			}
			return propertyValues;

		} catch (InvalidRequestException e) {
			throw new KpiGetRsmException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE, RSM_CANNOT_PROC+infoString, e);
		} catch (TransientException e) {
			throw new RsmConfigurationException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE, PROB_OCC_CONNECTING_TO_RSM+infoString, e);
		}
	}

	/**
	 * Deletes the instance to the specified uri
	 * 
	 * @param uri URI of the instance to be deleted 
	 * @return Boolean result where true means successful deletion.  
	 * @throws RsmConfigurationException 
	 * @throws KpiDeleteRsmException 
	 * @throws IllegalArgumentException 
	 */
	@Override
	public boolean deleteInstance(String uri) throws IllegalArgumentException, KpiDeleteRsmException, RsmConfigurationException {		
			// The URI is validated before any RSM call, so a blank URI never reaches the RSM.
			checkUriArg(uri);
			
			String infoString = "; Cannot delete instance " + uri; 
			
			try{
			return rsmAccess.deleteInstance(uri);					
			} catch (InvalidRequestException e) {					
				throw new KpiDeleteRsmException(						
						KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,
						RSM_CANNOT_PROC+infoString, 
						e);
			}catch (TransientException e) {
				// A failed delete of a missing instance becomes KpiNotFoundException, not a
				// configuration error.
				checkNotFound(e);				
				throw new RsmConfigurationException(						
						KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,
						PROB_OCC_CONNECTING_TO_RSM+infoString, 
						e);									
		}
	}


	/**
	 * This function gets instance property values for the specified instance.
	 * 
	 * @param instanceUri Instance for which property values are to be retrieved.
	 * @param type
	 * @param propertyNames Array of names of the properties that need to be
	 *            retrieved.
	 * @return Property values of the instance.
	 * @throws KpiNotFoundException if the instance could not be found
	 * @throws IllegalArgumentException 
	 * @throws KpiGetRsmException 
	 * @throws RsmConfigurationException 
	 */
	@Override
	public PropertyValueDto getInstance(String instanceUri,
			String type,
			String[] propertyNames) throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException {
		 
			checkUriArg(instanceUri);
			
			String infoString = "; cannot get instance "+instanceUri; 
					
			try {
				InstancePropertiesReqDto instancePropertiesReqDto = new InstancePropertiesReqDto();
				instancePropertiesReqDto.setInstanceURI(instanceUri);
				instancePropertiesReqDto.setPropertiesURI(propertyNames);
			InstancePropertiesReqDtoList request = new InstancePropertiesReqDtoList();
			request.add(instancePropertiesReqDto);
			PropertyValueDto[] propertyValueDto = rsmAccess.getInstanceProperties(request);
				// An empty answer counts as not found. That covers a null array, a zero-length
				// array, or a first entry with no property names at all.
				if (propertyValueDto == null || propertyValueDto.length<1 || propertyValueDto[0].getPropertyName().length < 1) {
					throw new KpiNotFoundException(
							KpiErrorMessages.NOT_FOUND,
							"Could nout find model instance with URI ["
									+ instanceUri + "]");
				}
				return propertyValueDto[0];

			} catch (InvalidRequestException e) {
				throw new KpiGetRsmException(
						KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,
						"cannot get instance property values"+infoString);
			}catch (TransientException e) {
				checkNotFound(e);
				throw new RsmConfigurationException(
						KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,
						"cannot get instance property values"+infoString);
			} catch (EJBException ee) {
				// An EJBException can also carry a not-found failure in its cause chain, so it
				// gets the same check before being wrapped.
				checkNotFound(ee);
				throw new KpiGetRsmException(
						KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,
						"cannot get instance property values"+infoString,
						ee);
			}
	}
	
	/**
	 * This function creates a new instance of the class specified.
	 * 
	 * @param classOfNewRecord Name of the class for which an instance needs to be created
	 * @return Result of the RSM create operation
	 * @throws KpiCreateRsmException 
	 * @throws RsmConfigurationException 
	 * @throws IllegalArgumentException 
	 */
	@Override
	public String createInstance(String classOfNewRecord,
			PropertyValueDto propertyValueDto) throws KpiCreateRsmException, RsmConfigurationException, IllegalArgumentException {
		// Creates the instance without any associations.
		return createInstance(classOfNewRecord, propertyValueDto, null);

	}
	/*
	 * Retrieves all instances associated with the source instance through the
	 * given association, paging through the RSM responses, and keeps only
	 * those whose rdf:type equals the range type.
	 */
	@Override
	public PropertyValueDto[] getAssociatedInstanceDtos(
			String sourceInstanceUri, String associationUri, String rangeType,
			String[] propertyList) throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException {
		
		checkUriArg(sourceInstanceUri);
		
		String infoString = "; cannot get associated instances for uri "
					+ sourceInstanceUri; 
		
		AssociatedInstanceValuesReqDto associatedInstanceValuesRequest = new AssociatedInstanceValuesReqDto();
		associatedInstanceValuesRequest.setFromURI(sourceInstanceUri);
		associatedInstanceValuesRequest.setAssociationName(associationUri);
		associatedInstanceValuesRequest.setPropertyNames(propertyList);

		List<PropertyValueDto> entirePayload = new LinkedList<PropertyValueDto>();
		try{
			InstanceValuesHandleDto response  = rsmAccess.getAssociatedInstanceValues(associatedInstanceValuesRequest);
			long handle = response.getResponseHandle();
			Object page = response;
			// The handle from the first response is reused for every page. Each page is added to
			// the payload before its more-to-come flag is checked, so the last page is never lost.
			while (true) {
				entirePayload.addAll(Arrays.asList(((InstanceValueRespDto) page).getPropertyValueDto()));
				boolean moreToCome = ((InstanceValueRespDto) page).isMoreToCome();
				if (moreToCome) {
					page = (InstanceValueRespDto) rsmAccess.getNext(handle);
				} else {
					//There are no more results to get
					break;
				}
			}
		}catch(InvalidRequestException e){
			throw new KpiGetRsmException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,
					RSM_CANNOT_PROC+infoString, e);
		}
		catch (TransientException e) {
			// Not-found failures here, for example an unknown source URI, surface as
			// KpiNotFoundException.
			checkNotFound(e);
			throw new RsmConfigurationException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,
					PROB_OCC_CONNECTING_TO_RSM+infoString, e);
		}

		// Filtering happens only after all pages have been read, so the paging above fetches every
		// associated instance regardless of type.
		List<PropertyValueDto> instancesForType = trimInstancesByType(entirePayload, rangeType);
		return instancesForType.toArray(new PropertyValueDto[0]);
	}

	/**
	 * Get the classes (types) of this instance.
	 * 
	 * @param instanceUri Instance for which class information is requested
	 * @return array containing classes associated with this instance
	 * @throws IllegalArgumentException 
	 * @throws KpiGetRsmException 
	 * @throws RsmConfigurationException 
	 * @throws KpiNotFoundException 
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public String[] getClassHierarchyForInstance(String instanceUri) throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException {

		String infoString = "; cannot get class info for "+instanceUri; 
		
		try {
			List objectTypes = rsmAccess.getTypes(instanceUri);
			List<String> stringTypes = new LinkedList<String>();
			if (objectTypes != null) {
				for (Object objectType : objectTypes) {

					// Null entries are skipped. The remaining types keep the order returned by the
					// RSM.
					if (objectType != null && objectType.toString() != null) {
		
						stringTypes.add(objectType
								.toString());
					}
				}
			}

			// The array has the same length and order as the filtered list. An empty or null
			// result from the RSM gives a zero-length array.
			String[] stringTypesArray = new String[stringTypes.size()];
			for (int i = 0; i < stringTypes.size(); i++) {
				stringTypesArray[i] = stringTypes.get(i);
			}

			return stringTypesArray;
		} catch (InvalidRequestException e) {
			throw new KpiGetRsmException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,
					RSM_CANNOT_PROC+infoString);
		} catch (TransientException e) {
			checkNotFound(e);
			throw new RsmConfigurationException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE,
					PROB_OCC_CONNECTING_TO_RSM+infoString);
		}
	}
	
	/*
	 * Retrieves the class information of the specified class.
	 */
	@Override
	public ClassInformationDto getClassInformationForClass(String uri)
			throws IllegalArgumentException, KpiGetRsmException, RsmConfigurationException {
		checkUriArg(uri);
		String infoString = "; cannot get class info for "+uri; 
		ClassInformationDto classInfoDto = null;
		try {
		    classInfoDto =  rsmAccess.getSpecificClassProperties(uri);
		    return classInfoDto;
		} catch (InvalidRequestException e) {
			throw new KpiGetRsmException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE, RSM_CANNOT_PROC+infoString);
		} catch (TransientException e) {
			checkNotFound(e);
			throw new RsmConfigurationException(KpiErrorMessages.RSM_SERVICE_UNAVAILABLE, PROB_OCC_CONNECTING_TO_RSM+infoString);
		}
		
	}

	
	/**
	 * Check {@code e} for explicit signals for *not-found* of class and
	 * instance URI or resource handle. If Throwable {@code e} refers to a
	 * *not-found* category of failures, then this method will throw a
	 * KpiNotFoundException. Otherwise it returns normally.
	 * 
	 * In another words: This method implements logic that transforms some types
	 * of Throwables into KpiNotFoundExceptions.
	 * 
	 * @param e
	 *            the throwable that shall be analyzed whether it indicates a
	 *            *not-found* situation ...
	 * @throws KpiNotFoundException
	 *             in case {e} wraps an underlying *not-found* failure
	 */
	private void checkNotFound(Throwable e) {
		// A null message never matches, so only the cause chain is inspected then. The first
		// throwable in the chain whose message contains either marker is wrapped in a
		// KpiNotFoundException, however deeply it is nested. If nothing matches, the method
		// returns normally and the caller throws its own exception.
		String message = e.getMessage();
		if (message != null && (message.contains(NOT_FOUND_BEST_GUESS_1)
				|| message.contains(NOT_FOUND_BEST_GUESS_2))) {
			throw new KpiNotFoundException( KpiErrorMessages.NOT_FOUND,e);
		} else {
			Throwable inner = e.getCause();
			while (inner != null) {
				checkNotFound(inner);
				inner = inner.getCause();
			}
		}
	}


	/*
	 * Returns a copy of the instance without the properties that must not be
	 * updated (rdf:ID, xml:base, rdf:type, daf:URI).
	 */
	private PropertyValueDto removeIllegalUpdateProperties(PropertyValueDto instance) {
		// The names are collected in a HashMap, so a repeated property name keeps only its last
		// value. The output order also follows the map, not the input. For example, names [a,
		// rdf:ID, a] with values [1, 2, 3] yield a single entry, a=3.
		Map<String, String> legalPropertiesForUpdate = new HashMap<String, String>();
		if (instance != null && instance.getPropertyName() != null) {
			for (String name : instance.getPropertyName()) {
				if (isLegalUpdateProperty(name)) {
					legalPropertiesForUpdate.put(name, instance
							.getPropertyValue(name));
				}
			}
		}
		// A fresh DTO is always returned, even for a null input. In that case it has no URI and
		// empty name and value arrays.
		PropertyValueDto legalPropertyValueDto = new PropertyValueDto();
		if (instance != null) {
			legalPropertyValueDto.setAssocURI(instance.getAssocURI());
			legalPropertyValueDto.setId(instance.getId());
			legalPropertyValueDto.setUri(instance.getUri());
		}
		
		legalPropertyValueDto.setPropertyName(new String[legalPropertiesForUpdate.size()]);
		legalPropertyValueDto.setPropertyValue(new String[legalPropertiesForUpdate.size()]);
		int i = 0;
		for (String key : legalPropertiesForUpdate.keySet()) {
			legalPropertyValueDto.getPropertyName()[i] = key;
			legalPropertyValueDto.getPropertyValue()[i] = legalPropertiesForUpdate.get(key);
			i++;
		}
		
		return legalPropertyValueDto;
	}

	private boolean isLegalUpdateProperty(String propertyName) {
		// The comparison ignores case, so "RDF:TYPE" is rejected as well.
		if (propertyName.equalsIgnoreCase("rdf:ID")
				|| propertyName.equalsIgnoreCase("xml:base")
				|| propertyName.equalsIgnoreCase("rdf:type")
				|| propertyName.equalsIgnoreCase("daf:URI")) {
			return false;
		}
		return true;
	}

	private PropertyValueDto safeguardAgainstNullPropertyValues(
			PropertyValueDto propertyValueDto) {
		// The DTO is changed in place: each null value becomes "", and the same object is
		// returned. For example, values [x, null] become [x, ""]. A null DTO or a null value array
		// is returned as is.
		if (propertyValueDto != null && propertyValueDto.getPropertyValue()!=null) {
			for (int i = 0; i < propertyValueDto.getPropertyValue().length; i++) {
				if (propertyValueDto.getPropertyValue()[i] == null) {
					propertyValueDto.getPropertyValue()[i] = "";
				}
			}
			return propertyValueDto;
		}
		return propertyValueDto;
	}

	private void checkUriArg(String uri) throws IllegalArgumentException {
		if (isBlank(uri)) {
			throw new IllegalArgumentException(RSM_INSTANCE_URI_IS_NULL);
		}
	}
	private void checkClassNameArg(String string)
			throws IllegalArgumentException {
		if (isBlank(string) ) {
			throw new IllegalArgumentException(RSM_CLASS_NAME_IS_NULL);
		}
	}

	private boolean isBlank(String string) {
		// A string of only whitespace counts as blank, so "  " fails the URI and class name
		// checks.
		if (string == null || string.trim().length() < 1) {
			return true;
		}
		return false;
	}
	/**
	 * Trim the instances in {@code entirePayload} so that only the instances whose rdf:type
	 * matches {@code rangeType} are in the list
	 * @param entirePayload
	 * @param rangeType
	 * @return the matching instances
	 */
	private List<PropertyValueDto> trimInstancesByType(
			List<PropertyValueDto> entirePayload, String rangeType) {
		List<PropertyValueDto> instancesForType= new LinkedList<PropertyValueDto>();		
		for(PropertyValueDto propertyValueDto: entirePayload){
			String type = propertyValueDto.getPropertyValue("rdf:type");
			// The match is exact and case sensitive. Instances with a missing or blank rdf:type
			// are dropped, even when rangeType is blank too.
			if(!isBlank(type) && type.equals(rangeType)){
				instancesForType.add(propertyValueDto);				
			}
		}
		return instancesForType;
	}
	
	/**
	 * Disconnect open connections.
	 * This method will clear the RSM pool of connections.
	 */
	@Override
	public void disconnectRsmAccess() {
		// This clears the connection pool of the access object. Later calls go through the same
		// access object.
		this.rsmAccess.clearConnectionPool();
	}
	
	@Override
	public void testConnection() {
		// A lookup of a known class serves as the connection probe. Any failure surfaces through
		// the exceptions of getClassInformationForClass, including KpiNotFoundException when the
		// class is unknown.
		getClassInformationForClass("kpi:KpiTemplate");
		
	}

}
