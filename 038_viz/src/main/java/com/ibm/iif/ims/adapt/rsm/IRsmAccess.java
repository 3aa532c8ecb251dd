package com.ibm.iif.ims.adapt.rsm;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rsm.events.IRsmObserver;

import java.util.List;

/**
 * Access to the model (RSM) held by the model server: reading instances, classes and
 * associations, creating, updating and deleting instances, and model change events.
 * <p>
 * Retrievals are paged: getInstanceValueForClass, getAssociatedInstanceValues and getJoinValues
 * return the first page and a handle; getNext(handle) returns the following pages (an
 * InstanceValueRespDto or a JoinInstanceRespDto) while moreToCome is true, and cancel(handle)
 * ends the retrieval.
 */
public interface IRsmAccess {

	/**
	 * Gives the instances of a class with the requested property values.
	 *
	 * @param request the class, the needed properties and the filter
	 * @return the first page of instances and the handle of the retrieval
	 */
	InstanceValuesHandleDto getInstanceValueForClass(InstanceValuesForClassReqDto request)
			throws InvalidRequestException, TransientException;

	/**
	 * Gives the instances associated with an instance through an association.
	 *
	 * @param request the instance, the association and the needed properties
	 * @return the first page of instances and the handle of the retrieval
	 */
	InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto request)
			throws InvalidRequestException, TransientException;

	/**
	 * Same as {@link #getAssociatedInstanceValues(AssociatedInstanceValuesReqDto)}, fetching at
	 * most the given number of instances per page.
	 */
	InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto request,
			long noOfInstancesToFetch) throws InvalidRequestException, TransientException;

	/**
	 * Ends the retrieval of the given handle.
	 */
	void cancel(long responseHandle);

	/**
	 * Gives the next page of the retrieval of the given handle.
	 *
	 * @return an InstanceValueRespDto, or a JoinInstanceRespDto for a join retrieval
	 */
	Object getNext(long responseHandle) throws InvalidRequestException, TransientException;

	/**
	 * Gives all properties of the given class.
	 */
	ClassInformationDto getSpecificClassProperties(String classUri)
			throws InvalidRequestException, TransientException;

	/**
	 * Gives the class information (class, super class, properties, associations) of a class.
	 */
	ClassInformationDto getClassDetails(String classUri)
			throws InvalidRequestException, TransientException;

	/**
	 * Gives the resource ids of the super classes of a class.
	 */
	String[] getSuperClassResourceIDs(String classUri)
			throws InvalidRequestException, TransientException;

	/**
	 * Gives the requested property values of the requested instances.
	 *
	 * @param request a list of InstancePropertiesReqDto
	 */
	PropertyValueDto[] getInstanceProperties(InstancePropertiesReqDtoList request)
			throws InvalidRequestException, TransientException;

	/**
	 * Gives the type of an instance.
	 */
	String getType(String instanceUri) throws InvalidRequestException, TransientException;

	/**
	 * Gives the types of a resource.
	 */
	List getTypes(String resourceUri) throws InvalidRequestException, TransientException;

	/**
	 * Creates an instance of a class with the given property values and associations.
	 *
	 * @return the URI of the new instance
	 */
	String createAndAssociate(String classUri, PropertyValueDto valuesForNewRecord,
			AssociationSpecificationDto[] associations) throws InvalidRequestException, TransientException;

	/**
	 * Replaces the old property values and associations of an instance with the new ones.
	 *
	 * @return true when the instance was updated
	 */
	boolean updateInstance(String instanceUri, PropertyValueDto valuesForNewRecord,
			AssociationSpecificationDto[] newAssociations, PropertyValueDto valuesForOldRecord,
			AssociationSpecificationDto[] oldAssociations) throws InvalidRequestException, TransientException;

	/**
	 * Deletes an instance.
	 *
	 * @return true when the instance was deleted
	 */
	boolean deleteInstance(String instanceUri) throws InvalidRequestException, TransientException;

	/**
	 * Gives the joined rows of a chain of joins.
	 *
	 * @return the first page of rows and the handle of the retrieval
	 */
	JoinInstanceHandleDto getJoinValues(ContextNavigationDto[] contextNavigationDto)
			throws InvalidRequestException, TransientException;

	/**
	 * Registers an observer for the model change events.
	 *
	 * @return true when the observer was registered
	 */
	boolean registerForModelChangeEvent(IRsmObserver observer);

	/**
	 * Starts the delivery of model change events.
	 *
	 * @return true when the events manager runs
	 */
	boolean initializeRsmEventsManager() throws TransientException;

	/**
	 * Closes the connections held to the model server.
	 */
	void clearConnectionPool();

	/**
	 * Empties the cached model information.
	 */
	void clearCache();
}
