/*
 * Implements IRsmAccess by forwarding each call to the RsmAccessWithSerializedDtos EJB given to
 * the constructor. Before a call goes out, argument types that have serializable counterparts are
 * wrapped in their Ser forms: instance-value requests, instance-property requests, association
 * specifications and context navigation steps. Class information coming back is wrapped in
 * ClassInformationDtoSer. All other arguments and results pass through unchanged. The adapter
 * keeps no state apart from the delegate reference.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.accessejb;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.services.RsmAccessWithSerializedDtos;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.AssociationSpecificationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.ClassInformationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.ContextNavigationDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.InstancePropertiesReqDtoSer;
import com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos.InstanceValuesForClassReqDtoSer;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rsm.events.IRsmObserver;

import java.util.List;

/**
 * Adapter for local RSM access via EJB
 *
 */
public class RsmAccessEjbAdapter implements IRsmAccess {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
  
  /**
   * Every forwarding method reads this delegate, and only the constructor assigns it. If it were
   * null, each method except registerForModelChangeEvent would throw NullPointerException.
   */
  RsmAccessWithSerializedDtos rsmAccessEjb;

  /**
   * Create the RsmAccess EJB adapter
   *
   * @param rsmAccess the EJB that calls are delegated to
   */
  public RsmAccessEjbAdapter(RsmAccessWithSerializedDtos rsmAccess) {
    rsmAccessEjb = rsmAccess;
  }

  @Override
  public InstanceValuesHandleDto getInstanceValueForClass(InstanceValuesForClassReqDto request) throws InvalidRequestException, TransientException {
    // A null request goes to the EJB as null, so no wrapper is ever built around a missing
    // request.
    if (request != null) {
      return rsmAccessEjb.getInstanceValueForClass(new InstanceValuesForClassReqDtoSer(request));
    }
    else {
      return rsmAccessEjb.getInstanceValueForClass(null);
    }
  }


  @Override
  public InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto request) 
    throws InvalidRequestException, TransientException {
    // Unlike getInstanceValueForClass, this request is sent without a serializable wrapper.
    return rsmAccessEjb.getAssociatedInstanceValues(request);
  }

  @Override
  public void cancel(long responseHandle) {
    rsmAccessEjb.cancel(responseHandle);
  }


  public ClassInformationDto getSpecificClassProperties(String uri) throws InvalidRequestException, TransientException {
    // The EJB result is wrapped in ClassInformationDtoSer before it reaches the caller.
    // getClassDetails does the same.
    return new ClassInformationDtoSer(rsmAccessEjb.getSpecificClassProperties(uri));
  }


  @Override
  public Object getNext(long responseHandle) throws InvalidRequestException, TransientException {
    return rsmAccessEjb.getNext(responseHandle);
  }


  @Override
  public PropertyValueDto[] getInstanceProperties(InstancePropertiesReqDtoList request) throws InvalidRequestException, TransientException {
    // newRequest stays null when request is null, so the EJB then receives null rather than an
    // empty list.
    InstancePropertiesReqDtoList newRequest = null;
    if (request != null) {
      newRequest = new InstancePropertiesReqDtoList();
      // Builds a new list in the same order and leaves the caller's list untouched. Each
      // InstancePropertiesReqDto is replaced by its serializable wrapper, and any other element is
      // copied as it is. For example, [dtoA, "x"] becomes [InstancePropertiesReqDtoSer(dtoA),
      // "x"].
      for (Object o : request) {
        if (o instanceof InstancePropertiesReqDto) {
          newRequest.add(new InstancePropertiesReqDtoSer((InstancePropertiesReqDto)o));
        }
        else {
          newRequest.add(o);
        }
      }
    }
    return rsmAccessEjb.getInstanceProperties(newRequest);
  }

  public String getType(String uri) throws InvalidRequestException, TransientException {
    return rsmAccessEjb.getType(uri);
  }

  public boolean deleteInstance(String uri) throws InvalidRequestException, TransientException {
    return rsmAccessEjb.deleteInstance(uri);
  }

  @Override
  public String createAndAssociate(String classOfNewRecord, 
                                   PropertyValueDto valuesForNewRecord, 
                                   AssociationSpecificationDto[] associations) 
                                   throws InvalidRequestException, TransientException {
    // Only the association array is converted; the class name and the property values go to the
    // EJB unchanged.
    return rsmAccessEjb.createAndAssociate(classOfNewRecord, valuesForNewRecord, convertArray(associations));
  }

  public boolean updateInstance(String instanceUri, PropertyValueDto valuesForNewRecord,
                                AssociationSpecificationDto[] newAssociations,
                                PropertyValueDto valuesForOldRecord,
                                AssociationSpecificationDto[] oldAssociations)
                                throws InvalidRequestException, TransientException {
    // The new and old association arrays are converted separately, so either one may be null and
    // is passed on as null.
    return rsmAccessEjb.updateInstance(instanceUri, 
                                       valuesForNewRecord, 
                                       convertArray(newAssociations),
                                       valuesForOldRecord, 
                                       convertArray(oldAssociations));
  }

  public JoinInstanceHandleDto getJoinValues(ContextNavigationDto[] contextNavigationDto) throws InvalidRequestException, TransientException {
    // The navigation steps are converted to serializable form one for one, keeping their order.
    return rsmAccessEjb.getJoinValues(convertArray(contextNavigationDto));
  }

  public String[] getSuperClassResourceIDs(String uri) throws InvalidRequestException, TransientException {
    return rsmAccessEjb.getSuperClassResourceIDs(uri);
  }

  public ClassInformationDto getClassDetails(String uri) throws InvalidRequestException, TransientException {
    return new ClassInformationDtoSer(rsmAccessEjb.getClassDetails(uri));
  }


  public boolean registerForModelChangeEvent(IRsmObserver observer) {
    // The observer is not passed on to the EJB; registration always reports success
    return true;
  }

  public boolean initializeRsmEventsManager() throws TransientException {
    return rsmAccessEjb.initializeRsmEventsManager();
  }

  @Override
  public InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto request, long noOfInstancesToFetch) throws InvalidRequestException, TransientException {
    // The fetch count is forwarded unchanged, and the request is not wrapped, just as in the
    // single-argument overload.
    return rsmAccessEjb.getAssociatedInstanceValues(request, noOfInstancesToFetch);
  }

  @Override
  public void clearConnectionPool() {
    rsmAccessEjb.clearConnectionPool();
  }

  @Override
  public void clearCache() {
    rsmAccessEjb.clearCache();
  }

  @Override
  public List getTypes(String uri) throws InvalidRequestException, TransientException {
    return rsmAccessEjb.getTypes(uri);
  }

  /**
   * Maps each AssociationSpecificationDto to a wrapper at the same index. A null array yields null
   * and an empty array yields an empty one. For example, an array of length 2 gives a length-2
   * array whose elements are wrappers of elements 0 and 1.
   */
  private AssociationSpecificationDtoSer[] convertArray(AssociationSpecificationDto[] associations) {
    if (associations == null) {
      return null;
    }
      
    AssociationSpecificationDtoSer[] result = new AssociationSpecificationDtoSer[associations.length];
    for (int i = 0; i < associations.length; i++) {
      result[i] = new AssociationSpecificationDtoSer(associations[i]);
    }
    return result;
  }

  /**
   * Follows the same rules as the association overload: null in gives null out, and otherwise the
   * result has the same length and order, with each ContextNavigationDto wrapped in a
   * ContextNavigationDtoSer.
   */
  private ContextNavigationDtoSer[] convertArray(ContextNavigationDto[] contextNavigationDto) {
    if (contextNavigationDto == null) {
      return null;
    }
      
    ContextNavigationDtoSer[] result = new ContextNavigationDtoSer[contextNavigationDto.length];
    for (int i = 0; i < contextNavigationDto.length; i++) {
      result[i] = new ContextNavigationDtoSer(contextNavigationDto[i]);
    }
    return result;
  }

}
