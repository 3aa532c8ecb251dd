package com.ibm.frameworks.industrial.kpi.service.rsm;

import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * An object encapsulating an instance update transaction against RSM.
 */
public class RsmInstanceUpdateTransaction extends BaseRsmInstanceTransaction {

    public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
            "Licensed Materials - Property of IBM\n\n" + //$NON-NLS-1$
            "IBM Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
            "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
            "IBM Corp.\n\n"; //$NON-NLS-1$

    /**
     * The type of the instance being updated in the transaction.
     */
    private String instanceType;

    /**
     * The properties of the instance being updated in the transaction.
     */
    private PropertyValueDto newInstanceProperties;
    /**
     * Existing properties of the instance, passed with the new ones on commit; null if
     * updateInstance was never called.
     */
    private PropertyValueDto oldInstanceProperties;

    /**
     * Association URIs whose orphaned associated instances are deleted on commit.
     */
    private final List<String> orphanedAssociatedInstancesToDelete;

    /**
     * A list of sub-instances which must be updated, on commit.
     */
    private final List<PropertyValueDto> subInstancesToUpdate = new LinkedList<PropertyValueDto>();

    /**
     * Information about the associated instances which must be deleted (where appropriate) as part of the update.
     */
    private final List<AssociationSpecificationDto> oldAssociations = new LinkedList<AssociationSpecificationDto>();

    /**
     * List of new associations to replace the old.
     */
    private final List<AssociationSpecificationDto> newAssociations = new LinkedList<AssociationSpecificationDto>();

    /**
     * Map of URI to type for all sub instances.
     */
    private final Map<String, String> subInstanceTypes = new HashMap<String, String>();

    /**
     * Map of URI to existing properties for all sub instances.
     */
    private final Map<String, PropertyValueDto> subInstanceExistingProperties = new HashMap<String, PropertyValueDto>();

    /**
     * Instantiates a new update transaction which deletes no orphaned instances.
     * 
     * @param kpiGenericRsmService
     */
    public RsmInstanceUpdateTransaction(final KpiGenericRsmService kpiGenericRsmService) {

        super(kpiGenericRsmService);
        // Null list: deleteOrphanedAssociatedInstances does nothing, so no associated instance is
        // ever deleted by this transaction.
        this.orphanedAssociatedInstancesToDelete = null;
    }

    /**
     * Instantiates a new update transaction.
     * 
     * @param kpiGenericRsmService
     * @param orphanedAssociatedInstancesToDelete association URIs whose orphaned instances are deleted
     */
    public RsmInstanceUpdateTransaction(final KpiGenericRsmService kpiGenericRsmService,
            final String[] orphanedAssociatedInstancesToDelete) {

        super(kpiGenericRsmService);
        // Arrays.asList wraps the caller's array without copying, so later changes to that array
        // are seen here. A null array throws NullPointerException.
        this.orphanedAssociatedInstancesToDelete =
                Arrays.asList(orphanedAssociatedInstancesToDelete);
    }

    /**
     * Save the given associated instances in the old associations list.
     * 
     * @param associationType
     * @param associatedInstances
     */
    public void saveOldAssociations(final String associationType,
            final PropertyValueDto... associatedInstances) {

        // Each instance is appended. Duplicates are kept, so one URI can be checked for deletion
        // more than once on commit.
        for (PropertyValueDto associatedInstance : associatedInstances) {
            oldAssociations.add(createAssociation(associatedInstance.getUri(), associationType));
        }
    }

    /**
     * Save the given associated instances in the old associations list.
     * 
     * @param associatedInstances
     */
    public void saveOldAssociations(
            final AssociationSpecificationDto... associatedInstances) {

        for (AssociationSpecificationDto associatedInstance : associatedInstances) {
            oldAssociations.add(createAssociation(associatedInstance.getAssociatedInstanceURI(),
                    associatedInstance.getAssociationURI()));
        }
    }

    /**
     * Update a sub-instance in the transaction.
     * 
     * @param oldInstance
     * @param newInstance
     * @param instanceType
     * @param associationType
     */
    public void updateSubInstance(final PropertyValueDto oldInstance,
            final PropertyValueDto newInstance, String instanceType, String associationType) {

        // The new DTO is changed in place to take the existing URI, so the update targets the
        // existing instance and both maps below are keyed by it.
        newInstance.setUri(oldInstance.getUri());

        subInstancesToUpdate.add(newInstance);
        newAssociations.add(createAssociation(newInstance.getUri(), associationType));

        // A second update of the same URI overwrites these entries while the list keeps both DTOs,
        // so both updates use the last type and old properties.
        subInstanceTypes.put(newInstance.getUri(), instanceType);
        subInstanceExistingProperties.put(newInstance.getUri(), oldInstance);
    }

    /**
     * Set the instance to be updated by this transaction.
     * 
     * @param instanceUri
     * @param type
     * @param newInstanceProperties
     * @param oldInstanceProperties
     */
    public void updateInstance(String instanceUri, String type,
            PropertyValueDto newInstanceProperties, PropertyValueDto oldInstanceProperties) {

        // Must be called before commit. Otherwise commit passes null properties and a null type
        // for the main instance.
        this.instanceType = type;
        // Changes the caller's DTO: its URI is overwritten.
        newInstanceProperties.setUri(instanceUri);

        this.newInstanceProperties = newInstanceProperties;
        this.oldInstanceProperties = oldInstanceProperties;
    }

    /**
     * Commit the update transaction.
     */
    public void commit() {

        // setCommitted runs only at the end. If any step throws, the transaction stays
        // uncommitted, and a retry repeats the sub-instance updates already sent.
        checkNotCommitted();

        // Sub-instances are updated before the main instance. Their associations reach the service
        // only through the main instance's update below.
        updateSubInstances();
        // Added before the orphan check, so instances in these associations count as still
        // associated and are not deleted.
        newAssociations
                .addAll(Arrays.asList(createSubInstancesBuildAssociations()));

        kpiGenericRsmService.updateInstance(newInstanceProperties,
                oldInstanceProperties, instanceType,
                newAssociations.toArray(new AssociationSpecificationDto[0]),
                oldAssociations.toArray(new AssociationSpecificationDto[0]));

        // Must follow the main update and the additions above: orphan status is judged against the
        // final newAssociations.
        deleteOrphanedAssociatedInstances();

        setCommitted();
    }

    /**
     * Given a URI, find the instance properties for it in the given array.
     * 
     * Returns null if not found.
     * 
     * @param uri to find
     * @param existingInstances to look in
     * @return the properties for the uri queried.
     */
    public PropertyValueDto findInstancePropertiesForUri(String uri,
            PropertyValueDto[] existingInstances) {

        PropertyValueDto instanceDetails = null;

        // A null array, or an element with a null URI checked before a match, throws
        // NullPointerException. The first match wins.
        for (PropertyValueDto existingInstance : existingInstances) {

            if (existingInstance.getUri().equals(uri)) {

                instanceDetails = existingInstance;
                break;
            }
        }

        return instanceDetails;
    }

    /**
     * Delete all instances which were disassociated through an association listed in
     * {@link #orphanedAssociatedInstancesToDelete}, and which are not in any new association.
     */
    private void deleteOrphanedAssociatedInstances() {

        if (this.orphanedAssociatedInstancesToDelete != null) {
            // An instance listed in several old associations may be passed to deleteInstance once
            // for each qualifying entry.
            for (AssociationSpecificationDto oldAssociation : oldAssociations) {

                if (isDeletionOfInstanceAllowed(oldAssociation.getAssociationURI())
                        && !instanceIsStillAssociated(oldAssociation
                                .getAssociatedInstanceURI())) {

                    kpiGenericRsmService.deleteInstance(oldAssociation
                            .getAssociatedInstanceURI());
                }
            }
        }
    }

    /**
     * Return whether instances of the given association are allowed to be deleted.
     * 
     * Allowed to be deleted when it is configured within the array of orphans to delete.
     * 
     * {@link #orphanedAssociatedInstancesToDelete}
     * 
     * @param associationUri
     * @return true if the association URI is configured for deletion
     */
    private boolean isDeletionOfInstanceAllowed(final String associationUri) {

        // Exact string match on the association URI. An empty configured array allows no
        // deletions.
        return (this.orphanedAssociatedInstancesToDelete != null && this.orphanedAssociatedInstancesToDelete
                .contains(associationUri));
    }

    /**
     * Update all sub-instances that need to be updated.
     */
    private void updateSubInstances() {

        for (PropertyValueDto updatedSubInstance : subInstancesToUpdate) {

            String uri = updatedSubInstance.getUri();

            // Null associations: a sub-instance's link is sent with the main instance's new
            // associations, not here.
            kpiGenericRsmService
                    .updateInstance(updatedSubInstance,
                            subInstanceExistingProperties.get(uri),
                            subInstanceTypes.get(uri),
                            null, null);
        }
    }

    /**
     * @param instanceUri
     * @return true if the instance appears in any of the new associations
     */
    private boolean instanceIsStillAssociated(String instanceUri) {

        boolean isStillAssociated = false;

        for (AssociationSpecificationDto association : newAssociations) {

            // A new association with a null associated-instance URI throws NullPointerException
            // here.
            if (association.getAssociatedInstanceURI().equals(instanceUri)) {

                isStillAssociated = true;
                break;
            }
        }
        return isStillAssociated;
    }
}
