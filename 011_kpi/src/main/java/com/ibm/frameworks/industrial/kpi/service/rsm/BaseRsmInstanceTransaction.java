/*
 * Base for transactions that queue work on an RSM instance and apply it later. Callers queue new
 * sub-instances to be created and linked, and links to instances that already exist.
 * createSubInstancesBuildAssociations then creates each queued sub-instance through the shared
 * KpiGenericRsmService. It returns one association array: created instances first, in queue order,
 * then the linked instances in the order they were added. Subclasses use setCommitted and
 * checkNotCommitted to refuse reuse; the queuing methods here do not check the flag.
 */
package com.ibm.frameworks.industrial.kpi.service.rsm;

import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.LinkedList;
import java.util.List;

class BaseRsmInstanceTransaction {
  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  private boolean committed = false;
  private final List<InstancePropertiesAndAssociationType> subInstances =
      new LinkedList<InstancePropertiesAndAssociationType>();
  private final List<AssociationSpecificationDto> linkedAssociations =
      new LinkedList<AssociationSpecificationDto>();

  protected final KpiGenericRsmService kpiGenericRsmService;

  protected BaseRsmInstanceTransaction(KpiGenericRsmService kpiGenericRsmService) {
    this.kpiGenericRsmService = kpiGenericRsmService;
  }

  /**
   * Only queues the request; the instance is created later by createSubInstancesBuildAssociations.
   */
  public final void createAndAssociateSubInstance(String instanceType,
      PropertyValueDto instanceProperties, String associationType) {
    subInstances.add(new InstancePropertiesAndAssociationType(instanceProperties, associationType,
        instanceType));
  }

  public final void associateInstance(String instanceUri, String associationType) {
    linkedAssociations.add(createAssociation(instanceUri, associationType));
  }

  /**
   * For two queued sub-instances and one link, the result has three entries: the first
   * sub-instance, the second sub-instance, then the link. The queues are kept afterwards, so each
   * further call creates every queued sub-instance again.
   */
  protected final AssociationSpecificationDto[] createSubInstancesBuildAssociations() {
    List<AssociationSpecificationDto> associations = new LinkedList<AssociationSpecificationDto>();
    for (InstancePropertiesAndAssociationType subInstance : subInstances) {
      // If a creation throws, the loop stops and the exception propagates. Sub-instances created
      // before it are not removed here.
      String instanceUri =
          kpiGenericRsmService.createInstance(
              subInstance.getInstanceType(),
              subInstance.getInstanceProperties());
      associations.add(createAssociation(instanceUri, subInstance.getAssociationType()));
    }
    associations.addAll(linkedAssociations);
    return associations.toArray(new AssociationSpecificationDto[0]);
  }

  /**
   * The association type goes into the association URI, and the target instance goes into the
   * associated instance URI. AssociationSpecificationsComparator matches on exactly these two
   * fields.
   */
  protected final AssociationSpecificationDto createAssociation(String instanceUri,
      String associationType) {
    AssociationSpecificationDto association = new AssociationSpecificationDto();
    association.setAssociatedInstanceURI(instanceUri);
    association.setAssociationURI(associationType);
    return association;
  }

  protected void setCommitted() {
    this.committed = true;
  }

  /**
   * Throws IllegalStateException once setCommitted has been called on this object.
   */
  protected void checkNotCommitted() {
    if (committed) {
      throw new IllegalStateException("Transaction has already been committed.");
    }
  }
}
