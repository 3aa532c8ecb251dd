/*
 * A stateless EJB that forwards calls to an IRsmAccess obtained from RsmAccessFactory, running
 * them under the iicsystemAdmin role. After construction, initialise fetches the reference,
 * retrying while the factory throws TransientException. checkReferenceToRsmAccess fetches it again
 * if it is still null. Every other method uses the field directly, so it assumes the reference has
 * been set. Most methods return the delegate's result unchanged. getSpecificClassProperties,
 * getClassDetails and getJoinValues instead wrap it in a serializable *Ser DTO.
 */
package com.ibm.frameworks.industrial.viz.services.ejb;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.services.RsmAccessRunAsRoleLocal;
import com.ibm.frameworks.industrial.viz.services.RsmAccessRunAsRoleRemote;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.AssociationSpecificationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.ClassInformationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.ContextNavigationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.InstanceValuesForClassReqDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.JoinInstanceHandleDtoSer;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.RsmAccessFactory;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RunAs;
import javax.ejb.Stateless;

@Stateless
@DeclareRoles("iicsystemAdmin")
@RunAs("iicsystemAdmin")
public class RsmAccessRunAsRole implements RsmAccessRunAsRoleRemote, RsmAccessRunAsRoleLocal {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	/**
	 * Stays null until initialise or checkReferenceToRsmAccess gets a non-null value from the
	 * factory.
	 */
	private IRsmAccess rsmAccess = null;
	/**
	 * Bound to the resource bundle named by StudioVizServicesEjbLogging.RESOURCE_BUNDLE, so the
	 * message keys logged below are resolved through that bundle.
	 */
	private static final Logger logger = Logger.getLogger(RsmAccessRunAsRole.class.getCanonicalName(),
			"com.ibm.frameworks.industrial.viz.services.ejb.log");

	/**
	 * Retrieve a reference to RsmAccess, retrying while it is transiently
	 * unavailable.
	 */
	@PostConstruct
	private void initialise() {
		// Six looped attempts plus the final one give up to seven factory calls. If all six looped
		// attempts throw, the 5000 ms pauses add up to about 30 seconds.
		int count = 6;
		// The loop stops at the first non-null reference. If the factory returns null without
		// throwing, the next attempt follows at once, without a pause.
		while ((rsmAccess == null) && (count > 0)) {
			try {
				// The counter drops before the call, so an attempt that throws is still counted.
				count--;
				rsmAccess = RsmAccessFactory.getRsmAccess();
			} catch (TransientException te) {
				try {
					logger.log(Level.SEVERE,"CDIVS0451W");
					// An interrupt only ends the current pause early, and the loop carries on.
					Thread.sleep(5000);
				} catch (InterruptedException e) {
				}
			}
		}

		// A failure here is logged, not propagated: the bean is still created with a null
		// reference.
		if (rsmAccess == null) {
			try {
				// Last attempt; a failure here is logged as severe
				rsmAccess = RsmAccessFactory.getRsmAccess();
			} catch (TransientException te) {
				logger.log(Level.SEVERE,"CDIVS0450E",te);
			}
		}
	}

	/**
	 * Retries the factory lazily. A TransientException from it reaches the caller, and false is
	 * returned only when the factory returns null.
	 */
	public boolean checkReferenceToRsmAccess() throws TransientException {
		if(rsmAccess == null) rsmAccess = RsmAccessFactory.getRsmAccess();
		if(rsmAccess == null) return false;
		return true;
	}

	public InstanceValuesHandleDto getInstanceValueForClass(InstanceValuesForClassReqDtoSer request) throws InvalidRequestException, TransientException {
		return rsmAccess.getInstanceValueForClass(request);
	}

	public InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto request) throws InvalidRequestException, TransientException {
		return rsmAccess.getAssociatedInstanceValues(request);
	}

	public void cancel(long responseHandle) {
		rsmAccess.cancel(responseHandle);
	}

	/**
	 * Wraps the class information from the delegate in the serializable ClassInformationDtoSer.
	 */
	public ClassInformationDtoSer getSpecificClassProperties(String uri) throws InvalidRequestException, TransientException {
		return new ClassInformationDtoSer(rsmAccess.getSpecificClassProperties(uri));
	}

	/**
	 * The result is typed Object, so its runtime type is whatever IRsmAccess.getNext returns for
	 * the handle.
	 */
	public Object getNext(long responseHandle) throws InvalidRequestException, TransientException {
		return rsmAccess.getNext(responseHandle);
	}

	public PropertyValueDto[] getInstanceProperties(InstancePropertiesReqDtoList request) throws InvalidRequestException, TransientException {
		return rsmAccess.getInstanceProperties(request);
	}

	public String getType(String uri) throws InvalidRequestException, TransientException {
		return rsmAccess.getType(uri);
	}

	public boolean deleteInstance(String uri) throws InvalidRequestException, TransientException {
		return rsmAccess.deleteInstance(uri);
	}

	public String createAndAssociate(String classOfNewRecord, PropertyValueDto valuesForNewRecord, AssociationSpecificationDtoSer[] associations) throws InvalidRequestException, TransientException {
		return rsmAccess.createAndAssociate(classOfNewRecord, valuesForNewRecord, associations);
	}

	public boolean updateInstance(String instanceUri, PropertyValueDto valuesForNewRecord, AssociationSpecificationDtoSer[] newAssociations, 
			PropertyValueDto valuesForOldRecord, AssociationSpecificationDtoSer[] oldAssociations) throws InvalidRequestException, 
			TransientException
			{
		return rsmAccess.updateInstance(instanceUri, valuesForNewRecord, newAssociations, valuesForOldRecord, oldAssociations);
			}

	/**
	 * Returns null when the delegate yields no join result; otherwise the result is wrapped in the
	 * serializable JoinInstanceHandleDtoSer.
	 */
	public JoinInstanceHandleDtoSer getJoinValues(ContextNavigationDtoSer[] contextNavigationDto) throws InvalidRequestException, TransientException {
		JoinInstanceHandleDto result = rsmAccess.getJoinValues(contextNavigationDto);
		if (result != null) {
			return new JoinInstanceHandleDtoSer(rsmAccess.getJoinValues(contextNavigationDto));
		}
		else {
			return null;
		}
	}

	public String[] getSuperClassResourceIDs(String uri) throws InvalidRequestException, TransientException {
		return rsmAccess.getSuperClassResourceIDs(uri);
	}

	public ClassInformationDtoSer getClassDetails(String uri) throws InvalidRequestException, TransientException {
		return new ClassInformationDtoSer(rsmAccess.getClassDetails(uri));
	}

	public boolean initializeRsmEventsManager() throws TransientException
	{
		return rsmAccess.initializeRsmEventsManager();
	}

	/**
	 * This overload passes a fetch count on to the delegate along with the request.
	 */
	public InstanceValuesHandleDto getAssociatedInstanceValues(
			AssociatedInstanceValuesReqDto request, long noOfInstancesToFetch) throws InvalidRequestException, TransientException {
		return rsmAccess.getAssociatedInstanceValues(request, noOfInstancesToFetch);
	}

	public void clearConnectionPool() {
		rsmAccess.clearConnectionPool();
	}

	public void clearCache() {
		rsmAccess.clearCache();
	}
	/**
	 * Returns the delegate's raw List unchanged, without converting its elements.
	 */
	public List getTypes(String uri) throws InvalidRequestException,
	TransientException {
		return rsmAccess.getTypes(uri);
	}
}
