/*
 * Holds one queued sub-instance until BaseRsmInstanceTransaction creates it: its type, its
 * property values, and the association type used to link it afterwards. The fields are final, but
 * the PropertyValueDto is stored as the given reference.
 */
package com.ibm.frameworks.industrial.kpi.service.rsm;

import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

class InstancePropertiesAndAssociationType {
  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  private final PropertyValueDto instanceProperties;
  private final String associationType;
  private final String instanceType;

  /**
   * The argument order here is properties, association type, instance type. This differs from
   * createAndAssociateSubInstance, which takes the instance type first.
   */
  InstancePropertiesAndAssociationType(PropertyValueDto instanceProperties,
      String associationType, String instanceType) {
    this.instanceProperties = instanceProperties;
    this.associationType = associationType;
    this.instanceType = instanceType;
  }

  PropertyValueDto getInstanceProperties() {
    return instanceProperties;
  }

  String getAssociationType() {
    return associationType;
  }

  String getInstanceType() {
    return instanceType;
  }

}
