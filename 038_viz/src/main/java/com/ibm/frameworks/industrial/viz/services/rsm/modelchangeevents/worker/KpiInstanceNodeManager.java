package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.services.rsm.accessejb.RsmAccessEJBFactory;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmCache;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
* This class defines KPI instance node manager, handles multiple node events on behalf of those kpi instances 
* node.
*/

public class KpiInstanceNodeManager extends DataManager {
  
  public final static String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n\n" 
      + "IBM Integrated Information Core PID 5724-Y59IB\n\n" 
      + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" 
      + "US Government Users Restricted Rights - Use, duplication or\n" 
      + "disclosure restricted by GSA ADP Schedule Contract with\n" 
      + "IBM Corp.\n\n";

  /** Logger initialisation */
  private static final Logger logger = Logger.getLogger(KpiInstanceNodeManager.class.getCanonicalName(),
      "com.ibm.frameworks.industrial.viz.services.logging.log");

  private static final String RSM_INSTANCE_URI_IS_NULL = "RSM instance URI is null";

  /** Field name holding KPI instance name */
  private static final String RSM_FLD_IDENTIFIED_OBJECT_NAME = "cim:RSM_IdentifiedObject.name";

  /** Field name holding KPI instance description */
  private static final String RSM_FLD_UNNAMED_OBJECT_DESC = "cim:RSM_UnnamedObject.description";

  /** KPI instance owner association name */
  private static final String ASSOC_INSTANCE_OWNER = "kpi:KpiInstance.monitors_IdentifiedObject";

  /** Type of the owning object */
  private static final String RSM_ID_OBJECT = "cim:RSM_IdentifiedObject";

  /** URI of rdf type field */
  private static final String FLD_RDF_TYPE = "rdf:type";

  /**
   * These are the properties requested for each owner: its name and its description.
   */
  private static final String[] RSM_OWNER_PROPERTIES = new String[] {RSM_FLD_IDENTIFIED_OBJECT_NAME,
      RSM_FLD_UNNAMED_OBJECT_DESC};

  /**
   * Looks up the owner of the modified KPI instance through the monitors association and drops
   * that owner's cached KPI instances. If no owner is found, nothing is removed. A blank uri makes
   * the lookup throw IllegalArgumentException, which is not caught here.
   */
  @Override
  public void processModifyEvent(String uri, String resourceType) {

    logger.log(Level.FINE, "CDIVS0310I");

    // Get the owner node and remove its cached kpi instances.
    PropertyValueDto parents[] = getAssociatedInstanceDtos(uri, ASSOC_INSTANCE_OWNER, RSM_ID_OBJECT,
        RSM_OWNER_PROPERTIES);

    // Only the first owner returned is cleared. Any further owners in the array keep their cached
    // KPI instances.
    if ((parents != null) && (parents.length > 0) && (parents[0].getUri() != null)) {
      // Cleanup cached kpi instances of the owner
      RsmCache.getInstance().removeKpiInstances(parents[0].getUri());
      logger.log(Level.FINE, "CDIVS0311I");
    }

  }

  /**
   * get the associate instances of this URI
   * 
   * @param parentUri
   *          URI of the parent for which associated instances are requested
   * @param associationUri
   *          URI of the relationship
   * @param rangeType
   *          Type of associated instances needed
   * @param propertyList
   *          list of properties for each instance to be returned
   * @return List of all associated instance dtos for specified type
   * @throws IllegalArgumentException
   *           if parentUri is null or blank
   */
  public PropertyValueDto[] getAssociatedInstanceDtos(String parentUri, String associationUri, String rangeType,
      String[] propertyList) throws IllegalArgumentException {

    // Fails before any request is built, so a blank URI never reaches the RSM service.
    checkUriArg(parentUri);

    String message = "; cannot get associated instances for uri " + parentUri;

    AssociatedInstanceValuesReqDto associatedInstanceValuesRequest = new AssociatedInstanceValuesReqDto();
    associatedInstanceValuesRequest.setFromURI(parentUri);
    associatedInstanceValuesRequest.setAssociationName(associationUri);
    associatedInstanceValuesRequest.setPropertyNames(propertyList);

    // Pages accumulate here. If either caught exception occurs, the pages collected so far are
    // still filtered and returned. The caller gets a partial or empty array rather than an
    // exception.
    List<PropertyValueDto> entirePayload = new LinkedList<PropertyValueDto>();
    try {
      IRsmAccess rsmAccess = RsmAccessEJBFactory.getRsmAccess();
      InstanceValuesHandleDto response = rsmAccess.getAssociatedInstanceValues(associatedInstanceValuesRequest);
      // The handle from the first response is reused for every getNext call.
      long handle = response.getResponseHandle();

      // The initial response is treated as the first page and cast to InstanceValueRespDto. The
      // handle DTO returned by the service must therefore also be of that type.
      Object page = response;

      boolean moreToCome = false;
      List<PropertyValueDto> pageInstances = new LinkedList<PropertyValueDto>();

      // Collect all pages of the response
      do {
        pageInstances = Arrays.asList(((InstanceValueRespDto) page).getPropertyValueDto());
        entirePayload.addAll(pageInstances);
        // The loop ends on the first page that reports no more results. Each page's instances are
        // appended in the order received.
        moreToCome = ((InstanceValueRespDto) page).isMoreToCome();
        if (moreToCome) {
          page = (InstanceValueRespDto) rsmAccess.getNext(handle);
        }
      } while (moreToCome == true);
    } catch (InvalidRequestException e) {
      logger.severe(e.getMessage());
    } catch (TransientException e) {
      logger.log(Level.SEVERE, e.getMessage());
    }

    // Trim all instances by rangeType
    List<PropertyValueDto> instancesForType = trimInstancesByType(entirePayload, rangeType);

    // Returns an empty array, never null, when nothing matches or the service call failed.
    PropertyValueDto[] instances = instancesForType.toArray(new PropertyValueDto[0]);
    return instances;

  }

  /**
   * Checks URI arg
   * 
   * @param uri
   *          uri whose values to be returned. If this is null or empty, throws a @see
   *          java.lang.IllegalArgumentException RuntimeException
   * @throws IllegalArgumentException
   *           if uri is null or blank
   */
  private void checkUriArg(String uri) throws IllegalArgumentException {
    if (isBlank(uri)) {
      throw new IllegalArgumentException(RSM_INSTANCE_URI_IS_NULL);
    }
  }

  /**
   * Checks if String is blank
   * 
   * 
   * @param string
   *          to check for blankness
   * @return false if string is not blank
   */
  private boolean isBlank(String string) {
    // Blank means null, or only characters that String.trim removes, for example "  ".
    if ((string == null) || (string.trim().length() < 1)) {
      return true;
    }
    return false;
  }

  /**
   * Trims a list to only contain instances of specified type
   * 
   * @param entirePayload
   *          list of PropertyValueDto containing all instances of all types
   * @param rangeType
   *          type we want
   * @return same list but with only rangeType entries
   */
  private List<PropertyValueDto> trimInstancesByType(List<PropertyValueDto> entirePayload, String rangeType) {
    // Builds a new list and leaves the input untouched. Entries with a missing or blank rdf:type
    // are dropped. The match is exact and case-sensitive, so a rangeType of
    // "cim:RSM_IdentifiedObject" keeps only entries whose rdf:type is exactly that string.
    List<PropertyValueDto> instancesForType = new LinkedList<PropertyValueDto>();
    for (PropertyValueDto propertyValueDto : entirePayload) {
      String type = propertyValueDto.getPropertyValue(FLD_RDF_TYPE);
      if (!isBlank(type) && type.equals(rangeType)) {
        instancesForType.add(propertyValueDto);
      }
    }
    return instancesForType;
  }
}
