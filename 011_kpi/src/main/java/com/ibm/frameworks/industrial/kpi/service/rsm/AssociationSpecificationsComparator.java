/*
 * Decides whether a new array of association specifications differs from an old one. Two
 * specifications match when both their association URI and their associated instance URI are
 * equal. Order within the arrays does not matter.
 */
package com.ibm.frameworks.industrial.kpi.service.rsm;

import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;

class AssociationSpecificationsComparator {
  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  public boolean requiresUpdate(AssociationSpecificationDto[] newAssociationSpecificationDtos,
      AssociationSpecificationDto[] oldAssociationSpecificationDtos) {

    // A null new array means there is nothing to apply, so no update is reported. The old array
    // must not be null once this check passes.
    if (newAssociationSpecificationDtos == null) {
      return false;
    }

    if (newAssociationSpecificationDtos.length != oldAssociationSpecificationDtos.length) {
      return true;
    }

    for (AssociationSpecificationDto specification : newAssociationSpecificationDtos) {
      if (!contains(oldAssociationSpecificationDtos, specification)) {
        return true;
      }
    }

    // The reverse check is needed because of duplicates. Take new [A, A] and old [A, B]: the
    // lengths match, and every new entry is found in old. But B is missing from new, so this loop
    // returns true.
    for (AssociationSpecificationDto specification : oldAssociationSpecificationDtos) {
      if (!contains(newAssociationSpecificationDtos, specification)) {
        return true;
      }
    }

    return false;
  }

  private boolean contains(AssociationSpecificationDto[] existingSpecifications,
      AssociationSpecificationDto specificationToCheck) {
    for (AssociationSpecificationDto existingSpecification : existingSpecifications) {
      // Calls equals on the existing entry's URIs, so those URIs must be non-null.
      if (existingSpecification.getAssociationURI().equals(specificationToCheck.getAssociationURI())
          && existingSpecification.getAssociatedInstanceURI().equals(
              specificationToCheck.getAssociatedInstanceURI())) {
        return true;
      }
    }
    return false;
  }
}
