package com.ibm.frameworks.industrial.viz.services;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.AssociationSpecificationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.ClassInformationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.ContextNavigationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.InstanceValuesForClassReqDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.JoinInstanceHandleDtoSer;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.List;

/**
 * The interface to access and use the RSM information. This provides
 * methods to read data from RSM
 *
 * Several methods use serializable versions of the
 * DTOs, which have a suffixed "Ser" to their names and are placed
 * in the package com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos
 */
public interface RsmAccessWithSerializedDtos {
		
	/**
	 * Interface fields are implicitly public static final, and the Local and Remote sub-interfaces
	 * redeclare this constant, hiding it. Retrieval follows one pattern. getInstanceValueForClass
	 * and both getAssociatedInstanceValues overloads return an InstanceValuesHandleDto. The long
	 * handle taken from it is passed to getNext to pull further instances, or to cancel to stop
	 * the retrieval. Arguments crossing the remote view are passed by serialization, so several
	 * signatures take the Ser variants from the serializeddtos package. Each variant is filled
	 * from its plain dto through a copy constructor. Other signatures still take the plain dtos
	 * directly. Most operations declare InvalidRequestException and TransientException. cancel,
	 * clearConnectionPool and clearCache declare none. initializeRsmEventsManager and
	 * checkReferenceToRsmAccess declare only TransientException.
	 */
	static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of IBM\n\n" +
			"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n\n";


	/**
     * Returns the instance values for the given class request.
     *
	 * @param ivfcdto the request with the class, the needed properties and the filter
     * @return handle pointing to the first instance of the search result
	 */
	com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto getInstanceValueForClass(
			InstanceValuesForClassReqDtoSer ivfcdto)
			throws InvalidRequestException, TransientException;

    /**
     * Gives the instance values of the instances associated through an association.
     *
     * @param aivdto the request describing the association and the instances
     * @return handle pointing to the first instance of the search result
     */
    com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto getAssociatedInstanceValues(
            com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto aivdto)
            throws InvalidRequestException, TransientException;

    /**
     * Cancels the retrieval of instance values for the given handle.
     *
     * @param handle This is taken from the InstanceValuesHandleDto returned by
     *               getInstanceValueForClass or getAssociatedInstanceValues
     */
    void cancel(long handle);


    /**
     * Gives all properties of the specified class.
     *
     * @param classResourceId The class Resource Id of the class for which all properties of class have to be returned.
     * @return Class Information Object
     */
    ClassInformationDtoSer getSpecificClassProperties(String classResourceId)
            throws InvalidRequestException, TransientException;

    /**
     * Gives the next instances of the retrieval referenced by the given handle.
     *
	 * @param handle
	 *            handle pointing to the retrieval cursor
     */
    Object getNext(long handle)
            throws InvalidRequestException, TransientException;

    /**
     * Gives the property values of the requested instances.
     *
	 * @param instancePropertiesReqDtoList
	 *            the requested instances and properties
     * @return the property values
     */
    PropertyValueDto[] getInstanceProperties(InstancePropertiesReqDtoList instancePropertiesReqDtoList)
            throws InvalidRequestException, TransientException;


    /**
     * Gives the type of the specified instance or service instance.
     *
     * @param instanceUri  : the URI of the instance which has to be checked.
     * @return the type of the instance
     */
    String getType(String instanceUri)
            throws InvalidRequestException, TransientException;


    /**
     * Deletes the instance with the given URI.
     * <b> Note: Be cautious while using this API, as this may result in data loss.</b>
     *
     * @param sourceInstanceUri : the URI of the instance to delete
     * @return the deletion status
     */
    boolean deleteInstance(String sourceInstanceUri)
            throws InvalidRequestException, TransientException;


    /**
     * Stores an instance in the target system and attaches the given associations.
     *
     * @param sourceResourceId the resource id for which the instance has to be added in the target system.
     * @param propertyValueDto the values of the attributes
     * @param associationSpecificationDtoArray the associations to attach
     * @return the URI of the created instance
     */
    String createAndAssociate(String sourceResourceId, PropertyValueDto propertyValueDto,
                              AssociationSpecificationDtoSer[] associationSpecificationDtoArray)
            throws InvalidRequestException, TransientException;


    /**
     * Updates an existing instance in the target system, replacing the old property values
     * and associations with the new ones.
     *
     * @param instanceUri  the target system instance to update
     * @return update status as a boolean.
     */
    boolean updateInstance(String instanceUri, PropertyValueDto oldPropertyValueDto,
                           AssociationSpecificationDtoSer[] oldAssociationSpecificationDtoArray, PropertyValueDto newPropertyValueDto,
                           AssociationSpecificationDtoSer[] newAssociationSpecificationDtoArray) throws InvalidRequestException, TransientException;
	
    /**
     * Gives the join nodes related to the input navigation queries.
     *
     * @return the join instance handle
     */
    JoinInstanceHandleDtoSer getJoinValues(ContextNavigationDtoSer[] contextNavigationDtoArray)
            throws InvalidRequestException, TransientException;

    /**
     * Gives the resource IDs of the super classes of the given class.
     *
     * @return Array of the super class resourceIds
     */
    String[] getSuperClassResourceIDs(String classResourceID)
            throws InvalidRequestException, TransientException;


    /**
     * Gets the class information of the given class.
     *
     * @param classResourceId , to be used to get the details of class.
     * @return the class information
     */
    ClassInformationDtoSer getClassDetails(String classResourceId)
            throws InvalidRequestException, TransientException;

    /** Initializes the RSM events manager. */
    boolean initializeRsmEventsManager() throws TransientException;
    
    /** 
     * Gives the associated instance values for the given request and handle.
     *
     * @param aivdto : The parameters send to this function
     * @param handle : handle of the retrieval
     */
    public InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto aivdto,long handle) throws InvalidRequestException,TransientException;

	/** Clears the connection pool. */
    void clearConnectionPool();
    
    /** Clears the cache. */
    void clearCache();

     /**
      * Gets the types for the given resource ID.
      *
      * @param resourceId the resource ID
      * @return List
      */
    List getTypes(String resourceId)throws InvalidRequestException, TransientException;

    /**
     * Checks the reference to RSM access, obtaining a fresh reference when needed.
     */
     boolean checkReferenceToRsmAccess()
            throws TransientException;

	
}
