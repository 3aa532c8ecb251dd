package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceAlgorithm;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceInput;
import com.ibm.frameworks.industrial.kpi.service.api.KpiNotFoundException;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiRsmConstants;
import com.ibm.frameworks.industrial.kpi.service.rsm.RsmInstanceCreateTransaction;
import com.ibm.frameworks.industrial.kpi.service.rsm.RsmInstanceUpdateTransaction;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Client-side delegate class for calling the update operation of the RSM Adapter.
 * 
 */
public class KpiInstanceUpdateDelegate extends BaseKpiInstanceDelegate {
	
	public static final String COPYRIGHT =
		    "\n\nLicensed Materials - Property of Example Corp\n\n"
		        + "Example Integrated Information Core PID 5724-Y59IB\n\n"
		        + "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
		        + "US Government Users Restricted Rights - Use, duplication or\n"
		        + "disclosure restricted by GSA ADP Schedule Contract with\n"
		        + "Example Corp.\n\n";
	
	/* Num Retries - The number of times to retry getting the Algorithm measurement before failing. */
	private static final int NUM_RETRIES = 5;
	
	/* Retry Interval - The amount of time to wait between getting the Algorithm measurement */
	private static final long RETRY_INTERVAL = 5 * 1000;
	
	/**
	 * KPI Instance Update Delegate logger.
	 */
	private static final Logger logger = Logger.
			getLogger(KpiInstanceUpdateDelegate.class.getCanonicalName(), 
					"com.ibm.frameworks.industrial.kpi.instance.service.log");	
	/**
	 * Constructor
	 * 
	 * @param kpiGenericRsmService Common client responsible for making calls to the RSM Adapter.
	 * @param kpiDtoTransformer Transformer for converting API objects into DTOs for the RSM adapter.
	 */
	public KpiInstanceUpdateDelegate(KpiGenericRsmService kpiGenericRsmService, 
			KpiDtoTransformer kpiDtoTransformer) {
		super(kpiGenericRsmService, kpiDtoTransformer);
	}
	
	/**
	 * Update the KPI instance including its constants and inputs. The entire updated
	 * object should be provided even if many of the values are identical. Care should be
	 * taken to ensure that anchor values such as the URI of all objects remain identical.
	 * New constants and inputs to be added to the KPI should be included in the
	 * list of constants and inputs. All existing constants and inputs along with new 
	 * ones must be provided.
	 * 
	 * 
	 * @param uri The URI of the KPI instance to be updated.
	 * @param kpiInstance The updated KPI instance.
	 */
	public void doUpdate(String uri, KpiInstance kpiInstance) {
		
		// This update commits in several separate steps. The measurement owner move, the algorithm
		// and each input are committed in their own transactions, in that order. This transaction,
		// holding the instance, template, owner, algorithm link, constants and input links,
		// commits last. A failure partway leaves the earlier commits in place.
		RsmInstanceUpdateTransaction instanceTransaction = 
			new RsmInstanceUpdateTransaction(kpiGenericRsmService, 
					KpiRsmConstants.ORPHANED_ASSOCIATIONS_TO_DELETE);
		
		/* Get old KPI instance.*/
		PropertyValueDto existingInstanceDto = null;
		try {
		    existingInstanceDto = kpiGenericRsmService.getInstance(uri, 
		    		"kpi:KpiInstance",
					KpiRsmConstants.INSTANCE_PROPERTIES);
		} catch (KpiNotFoundException knfe) {
			// The original exception is kept as the cause, and the URI is included in both
			// messages.
			throw new KpiNotFoundException(KpiErrorMessages.
					                       withParams(KpiErrorMessages.INSTANCE_NOT_FOUND, new String[] { uri }),
					                       "KPI Instance with uri [" + uri + "] not found in RSM.",
					                       knfe);
		}
		
		
		/* Check that algorithm associated with the KPI exists.*/
		PropertyValueDto existingAlgorithmDto = checkAlgorithmExists(kpiInstance);
		
		/* Check that template associated with the KPI exists.*/
		PropertyValueDto existingTemplateDto = checkTemplateExists(kpiInstance);
		
		/* Get the current owner of this KPI so we can tell whether the owner has changed. */
		PropertyValueDto existingOwnerDto = getOldOwner(kpiInstance);
		/* Here the expectation is that Owner will never be null for this scenario 
		 * however if we implement the update scenario where we clear the owner (i.e. owner = null), 
		 * we need to take this into account here.
		 *   
		 */
		boolean ownerHasChanged = hasOwnerChanged(kpiInstance, existingOwnerDto);
		
		// updateMeasurementOwner commits immediately. If a later step throws, for example the
		// algorithm measurement lookup, the measurement stays under the new owner while the KPI
		// instance keeps its old one.
		if (ownerHasChanged) {
			checkOwnerExists(kpiInstance);
			/* Move the algorithm's measurement over to the new owner. */
			updateMeasurementOwner(existingAlgorithmDto, existingOwnerDto, kpiInstance.getOwner().getEquipmentUri());
		}
					
		/* Get all existing constants so we can check whether the updated KPI instance
		 * contains existing constants (which will have the same URIs) or new ones. */
		PropertyValueDto[] existingConstantDtos = kpiGenericRsmService.
				getAssociatedInstanceDtos(uri, 
										  "kpi:KpiInstance.contains_KpiConstant", 
										  "kpi:KpiConstant",
										  KpiRsmConstants.CONSTANT_PROPERTIES);
		
		/* Check that the measurements related to the KPI instance inputs exist. */
		checkInputMeasurementUrisExist(kpiInstance);
		
		/* Get all existing inputs so we can check whether the updated KPI instance
		 * contains existing inputs (which will have the same URIs) or new ones. */
		PropertyValueDto[] existingInputDtos = kpiGenericRsmService.
				getAssociatedInstanceDtos(uri, 
										  "kpi:KpiInstance.contains_KpiInstanceInput", 
										  "kpi:KpiInstanceInput",
										  KpiRsmConstants.INPUT_PROPERTIES);
		
		
		/* ---------------- Craft the transaction ---------------------------------- */
		
		/* Tell the transaction about the existing algorithm, constant, input, template
		 * and owner associations for this KPI instance, so that they can be removed
		 * from the KPI instance and replaced by the new ones. */
		instanceTransaction.saveOldAssociations("kpi:KpiInstance.hasA_KpiInstanceAlgorithm", 
				                                new PropertyValueDto[] { existingAlgorithmDto });
		// These arrays are also the lookup sets for the loops below. Constants and inputs are
		// matched by URI only, so an incoming item whose URI is not among the stored ones is
		// treated as new.
		instanceTransaction.saveOldAssociations("kpi:KpiInstance.contains_KpiConstant", 
				                                existingConstantDtos);
		instanceTransaction.saveOldAssociations("kpi:KpiInstance.contains_KpiInstanceInput", 
				                                existingInputDtos);
		instanceTransaction.saveOldAssociations("kpi:KpiInstance.createdFrom_KpiTemplate",
				                                new PropertyValueDto[] { existingTemplateDto });
		instanceTransaction.saveOldAssociations("kpi:KpiInstance.monitors_IdentifiedObject",
                                                new PropertyValueDto[] { existingOwnerDto });
		
		/* Create a new association between the KPI and it's template and owner */
		instanceTransaction.associateInstance(existingTemplateDto.getUri(), 
				                              "kpi:KpiInstance.createdFrom_KpiTemplate");
		// Requires a non-null owner on the incoming instance, even though hasOwnerChanged accepts
		// a null one.
		instanceTransaction.associateInstance(kpiInstance.getOwner().getEquipmentUri(), 
				                              "kpi:KpiInstance.monitors_IdentifiedObject");
		
		/* Deal with the algorithm. This part of the transaction can only include the root KPI algorithm object.
		 * nested objects and their relationships to the algorithm need to be committed separately. 
		 * So the algorithm is updated in its own transaction instead of the following 
		 * transaction.
		 */
		updateExistingAlgorithm(existingAlgorithmDto.getUri(), 
								kpiInstance.getAlgorithm(), 
								existingAlgorithmDto);
		
		/* Associate the updated RSM algorithm with the KPI instance. */
		instanceTransaction.associateInstance(existingAlgorithmDto.getUri(), "kpi:KpiInstance.hasA_KpiInstanceAlgorithm");
		
		/* Find, create and associate any constants with the instance. */
		for (KpiConstant kpiConstant : kpiInstance.getConstants()) {
			PropertyValueDto existingConstantPropertyValueDto = 
					instanceTransaction.findInstancePropertiesForUri(kpiConstant.getUri(), existingConstantDtos);
			// The transformer's second argument is true for a new object and false for an existing
			// one.
			if (existingConstantPropertyValueDto != null) {
				
				/* This is an existing object. Update it. */
				PropertyValueDto incomingConstantPropertyValueDto = 
					kpiDtoTransformer.transform(kpiConstant, false);
				instanceTransaction.updateSubInstance(existingConstantPropertyValueDto,
						                              incomingConstantPropertyValueDto, 
						                              "kpi:KpiConstant",
						                              "kpi:KpiInstance.contains_KpiConstant");
				
			} else {
				
				/* This is a new constant, so add it to the instance. */	
				PropertyValueDto incomingConstantPropertyValueDto = 
					kpiDtoTransformer.transform(kpiConstant, true);
				instanceTransaction.
				    createAndAssociateSubInstance("kpi:KpiConstant", 
				    		                      incomingConstantPropertyValueDto, 
				    		                      "kpi:KpiInstance.contains_KpiConstant");
			}
		}
		
		/* Find, create and associate any inputs with the instance. */
		for (KpiInstanceInput kpiInstanceInput : kpiInstance.getInputs()) {
			// Each input is committed in its own transaction before the main commit. Only the link
			// from the KPI instance to the input belongs to the main transaction.
			PropertyValueDto existingInputPropertyValueDto = 
				instanceTransaction.findInstancePropertiesForUri(kpiInstanceInput.getUri(), existingInputDtos);

			String inputUri;
			if (existingInputPropertyValueDto != null) {
				
				/* This is an existing KPI instance input, update it*/
				inputUri = updateExistingInput(kpiInstanceInput, existingInputPropertyValueDto);
				
			} else {
				
				/* This is a new instance input, so create it*/
				inputUri = createNewInput(kpiInstanceInput);
			}
			
			/* Create a link to this input from the KPI instance. */
			instanceTransaction.associateInstance(inputUri, "kpi:KpiInstance.contains_KpiInstanceInput");
		}
		
		/* Finally, update the KPI instance. */
		instanceTransaction.updateInstance(uri, 
				                           "kpi:KpiInstance", 
				                           kpiDtoTransformer.transform(kpiInstance, false), 
				                           existingInstanceDto);
		
		/* --------- Call the RSM Adapter to commit the transaction ----------------*/
		instanceTransaction.commit();
		
	}


	/**
	 * @param kpiInstance the updated KPI instance
	 * @param existingOwnerDto the owner currently stored in RSM
	 * @return true if the KPI instance has an owner that differs from the stored one
	 */
	private boolean hasOwnerChanged(KpiInstance kpiInstance, PropertyValueDto existingOwnerDto) {
		// A null owner counts as unchanged, so no measurement is moved. existingOwnerDto is never
		// null here because getOldOwner throws instead. URIs are compared as exact, case-sensitive
		// strings.
		if (kpiInstance.getOwner() != null && !existingOwnerDto.getUri().equals(kpiInstance.getOwner().getEquipmentUri())) {
			return true;
		}
		
		return false;
	}


	/**
	 * @param kpiInstance the KPI instance
	 * @return the owner currently associated with the KPI instance in RSM
	 */
	private PropertyValueDto getOldOwner(KpiInstance kpiInstance) {
		// The lookup uses the URI held in the KPI object, not the uri argument of doUpdate, so the
		// two must be the same.
		PropertyValueDto[] associatedInstanceDtos = kpiGenericRsmService.
				 getAssociatedInstanceDtos(kpiInstance.getUri(), "kpi:KpiInstance.monitors_IdentifiedObject",
	                              "cim:RSM_IdentifiedObject",
	                              KpiRsmConstants.RSM_OWNER_PROPERTIES);
		// Only the first associated owner is used. It must carry at least one property name; an
		// empty or missing result counts as no owner.
		if (associatedInstanceDtos != null && associatedInstanceDtos.length >= 1 && 
				associatedInstanceDtos[0].getPropertyName() != null && associatedInstanceDtos[0].getPropertyName().length >= 1) {
			
			return associatedInstanceDtos[0];
		}
		
		throw new KpiValidationException(KpiErrorMessages.
				withParams(KpiErrorMessages.INVALID_INSTANCE, new String[] { kpiInstance.getUri() }), 
				"KPI instance [" + kpiInstance.getUri() + "] has no owner.");
	}
	
	/**
	 * This method is for handling updates when the owner information has changed in KPI.
	 * This method does not handle changing to a null owner.
	 * 
	 * @param existingAlgorithmDto
	 * @param existingOwnerDto
	 * @param newOwnerUri
	 */
	private void updateMeasurementOwner(PropertyValueDto existingAlgorithmDto, PropertyValueDto existingOwnerDto, String newOwnerUri) {
		/*
		 * Get the Measurement connected to this algorithm. 
		 * */
		PropertyValueDto[] existingMeasurementDto = 
				kpiGenericRsmService.getAssociatedInstanceDtos(existingAlgorithmDto.getUri(), 
						                                        "kpi:KpiInstanceAlgorithm.hasA_Measurement", 
						                                        "cim:RSM_Measurement",
				                                               KpiRsmConstants.RSM_MEASUREMENT_PROPERTIES);
		/*
		 * Only the first measurement is used.
		 */
		if (existingMeasurementDto != null && existingMeasurementDto.length >= 1) {
			
			/*
			 * Check is measurement value exist, we may have already deleted it.  
			 * */
			PropertyValueDto[] existingMeasurementValueDto = 
					kpiGenericRsmService.getAssociatedInstanceDtos(existingMeasurementDto[0].getUri(), 
                            "cim:RSM_Measurement.HasA_MeasurementValue", 
                            "cim:RSM_MeasurementValue",
                            KpiRsmConstants.RSM_MEASUREMENT_VALUE_PROPERTIES);
			/*
			 * Only the first measurement value is used.
			 */
			if (existingMeasurementValueDto != null && existingMeasurementValueDto.length >= 1) {
				
				/* 
				 * The measurement value exists, so the measurement is disconnected from its
				 * measurement value, the algorithm and the old owner, and then connected
				 * again to the measurement value, the algorithm and the new owner.
				 */
				
				// 1 SET UP A TRANSACTION. 
				RsmInstanceUpdateTransaction measurementTransaction = 
					new RsmInstanceUpdateTransaction(kpiGenericRsmService);
				
				/* 
				 * GET NEW AND OLD EQUIPMENT ASSOCIATION URI
				 */
				String newMeasurementToEquipmentAssociationUri = getMeasurementToEquipmentAssociationUri(newOwnerUri);
				// The association name depends on the owner. The old one is always queued for
				// removal. The new one is only added when non-blank, so a blank result leaves the
				// measurement with no owner link.
				String existingMeasurementToEquipmentAssociationUri = getMeasurementToEquipmentAssociationUri(existingOwnerDto.getUri());
				
				// 2 PATCH TRANSACTION WITH OLD ASSOCIATIONS TO DELETE 
				measurementTransaction.saveOldAssociations("cim:RSM_Measurement.HasA_MeasurementValue", 
							existingMeasurementValueDto);
				
				measurementTransaction.saveOldAssociations("cim:RSM_Measurement.IsA_KpiInstanceAlgorithm", 
						new PropertyValueDto[] { existingAlgorithmDto });
				
				measurementTransaction.saveOldAssociations(existingMeasurementToEquipmentAssociationUri, 
						new PropertyValueDto[] { existingOwnerDto });
				
				// 3 PATCH TRANSACTION WITH NEW ASSOCIATIONS
				/* ADD NEW 
				 * 
				 * new owner
				 * existing measurement value
				 * existing algo
				 * */
					
				if (isNotBlank(newMeasurementToEquipmentAssociationUri)) {
					measurementTransaction.associateInstance(newOwnerUri, newMeasurementToEquipmentAssociationUri);
				}
				
				// The measurement value and algorithm links removed above are added back with the
				// same targets. Only the owner link actually changes.
				measurementTransaction.associateInstance(existingMeasurementValueDto[0].getUri(), 
						"cim:RSM_Measurement.HasA_MeasurementValue");
				
				measurementTransaction.associateInstance(existingAlgorithmDto.getUri(), 
						"cim:RSM_Measurement.IsA_KpiInstanceAlgorithm");
				
				// 4 UPDATE RSM MEASUREMENT
				PropertyValueDto updatedMeasurementProperties = new PropertyValueDto();
				
				// MEASUREMENT PROPERTY NAMES
				updatedMeasurementProperties.setPropertyName(KpiRsmConstants.RSM_MEASUREMENT_PROPERTIES);
				
				// MEASUREMENT PROPERTY VALUES, unchanged from the existing measurement
				updatedMeasurementProperties.setPropertyValue(
						new String[] { 
								existingMeasurementDto[0].getPropertyValue("cim:RSM_IdentifiedObject.name"),
								existingMeasurementDto[0].getPropertyValue("cim:RSM_Measurement.UOM"),
								existingMeasurementDto[0].getPropertyValue("cim:RSM_UnnamedObject.alias"), 
								existingMeasurementDto[0].getPropertyValue("cim:RSM_UnnamedObject.description"),
								existingMeasurementDto[0].getPropertyValue("cim:RSM_UnnamedObject.mrid")
								} 
		        );
				
				// The values array above is matched to RSM_MEASUREMENT_PROPERTIES by position:
				// name, UOM, alias, description, mrid. If either list is reordered or gets a new
				// entry, values land on the wrong properties. The measurement's own values are
				// written back unchanged.
				measurementTransaction.
				updateInstance(existingMeasurementDto[0].getUri(), 
					           "cim:RSM_Measurement", 
					           updatedMeasurementProperties, 
					           existingMeasurementDto[0]);
				
				// 5 CALL TRANSACTION 
				measurementTransaction.commit();
				
			} else {
				
				// No measurement value means nothing is moved. The KPI update still goes ahead and
				// the measurement keeps its old owner link.
				logger.log(Level.WARNING,  "CDIKP0203W", existingMeasurementDto[0].getUri());
			}
			
		} else {
			// No measurement on the algorithm; the owner change goes ahead without moving
			// anything.
			logger.log(Level.WARNING,  "CDIKP0202W", existingAlgorithmDto.getUri());
		}
		
	}


	private void updateExistingAlgorithm(String algorithmUri, 
			                             KpiInstanceAlgorithm kpiInstanceAlgorithm,
			                             PropertyValueDto existingAlgorithmDto) {
	
		RsmInstanceUpdateTransaction algorithmTransaction = 
			new RsmInstanceUpdateTransaction(kpiGenericRsmService,
					KpiRsmConstants.ORPHANED_ASSOCIATIONS_TO_DELETE);
		
		/* Add the algorithm to the transaction along with anyother changes. */
		algorithmTransaction.
		    updateInstance(algorithmUri, 
		    		       "kpi:KpiInstanceAlgorithm", 
		                   kpiDtoTransformer.transform(kpiInstanceAlgorithm, false), 
		                   existingAlgorithmDto);
		
		/*
		 * The measurement of the algorithm may not show up in RSM right away,
		 * so keep querying until it does or the retries run out.
		 */
		int numRetry = 0;
		PropertyValueDto[] existingAlgorithmMeasurementDtos = null;
		do {
			existingAlgorithmMeasurementDtos = 
				kpiGenericRsmService.getAssociatedInstanceDtos(algorithmUri, 
                        "kpi:KpiInstanceAlgorithm.hasA_Measurement", 
                        "cim:RSM_Measurement",
                        KpiRsmConstants.RSM_MEASUREMENT_PROPERTIES);
			
			if (existingAlgorithmMeasurementDtos == null || existingAlgorithmMeasurementDtos.length < 1) {
				
				// The parameters are, in order, the algorithm URI, the retry limit, the interval
				// in ms and the zero-based attempt number. The message text must follow this
				// order.
				logger.log(Level.WARNING, "CDIKP0204W", 
						new Object[] { algorithmUri, NUM_RETRIES, RETRY_INTERVAL, numRetry });
				
				try {
					// An interrupt ends the waiting and no further attempts are made.
					Thread.sleep(RETRY_INTERVAL);
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					break;
				}
			}
			
			numRetry++;
		} 
		while ((existingAlgorithmMeasurementDtos == null || existingAlgorithmMeasurementDtos.length < 1) && numRetry < NUM_RETRIES);
		
		PropertyValueDto existingAlgorithmMeasurementDto = null;
		
		// Only the first measurement is used if several are returned. When none appear after the
		// retries, nothing in this transaction or the main one is committed.
		if (existingAlgorithmMeasurementDtos != null && existingAlgorithmMeasurementDtos.length >= 1) {
			
			/* Take the first one off the list. There should only be one measurement associated
			 * with the KPI instance algorithm*/
			existingAlgorithmMeasurementDto = existingAlgorithmMeasurementDtos[0];
			
			/* Remove the measurement from the algorithm. This applies the rule that
			 * KPI algorithm must always have an associated measurement. */
			algorithmTransaction.
                saveOldAssociations("kpi:KpiInstanceAlgorithm.hasA_Measurement", 
	                                new PropertyValueDto[] { existingAlgorithmMeasurementDto });
			
			/* Re-associate the existing measurement with the algorithm. */
			algorithmTransaction.associateInstance(existingAlgorithmMeasurementDto.getUri(),
				                                   "kpi:KpiInstanceAlgorithm.hasA_Measurement");
		} else {
			
			/* There must be a measurement associated with the algorithm */
			throw new KpiValidationException(KpiErrorMessages.INVALID_ALGORITHM, 
					                         "Cannot locate the following KPI algorithm measurement value [" + algorithmUri + "].");
		}
		
		/* Call the RSM Adapter to commit the transaction */
		algorithmTransaction.commit();
	}

	/**
	 * @param kpiInstanceInput the input to create
	 * @return the URI of the created input
	 */
	private String createNewInput(KpiInstanceInput kpiInstanceInput) {
		
		RsmInstanceCreateTransaction inputTransacation = 
			new RsmInstanceCreateTransaction(kpiGenericRsmService);
		
		/* Associate the input with the measurement it uses. */
		if (kpiInstanceInput.getMeasurementValueUri() != null) {
			// A new input gets a measurement link only when a measurement value URI is set.
			inputTransacation.associateInstance(getMeasurementUri(kpiInstanceInput),
									            "kpi:KpiInstanceInput.hasA_Measurement");
		}
		
		/* Create the instance input */
		inputTransacation.
			createInstance("kpi:KpiInstanceInput", 
				           kpiDtoTransformer.transform(kpiInstanceInput, true));
		
		// The URI assigned by RSM is returned so the caller can link the input to the KPI
		// instance.
		return inputTransacation.commit();
	}

	private String updateExistingInput(KpiInstanceInput kpiInstanceInput,
			                                        PropertyValueDto existingInputDto) {
		
		/* Create a transaction for the input. */
		RsmInstanceUpdateTransaction inputTransaction = 
			new RsmInstanceUpdateTransaction(kpiGenericRsmService,
	                KpiRsmConstants.ORPHANED_ASSOCIATIONS_TO_DELETE);
		
		/* Get the measurement associated with the input so we can remove it from the input. */
		PropertyValueDto[] existingMeasurementDtos = kpiGenericRsmService.
			getAssociatedInstanceDtos(kpiInstanceInput.getUri(), 
					                  "kpi:KpiInstanceInput.hasA_Measurement", 
					                  "cim:RSM_Measurement",
					                  KpiRsmConstants.RSM_MEASUREMENT_PROPERTIES);
		
		/* Remove the measurement from the input. */
		inputTransaction.
		    saveOldAssociations("kpi:KpiInstanceInput.hasA_Measurement", 
			                    existingMeasurementDtos);
	
		/* Associate the input with the measurement it uses. */
		if (kpiInstanceInput.getMeasurementValueUri() != null) {
			// The stored measurement link is always removed above. An input with no measurement
			// value URI therefore ends up with no measurement.
			inputTransaction.associateInstance(getMeasurementUri(kpiInstanceInput),
				                               "kpi:KpiInstanceInput.hasA_Measurement");
		}
		
		inputTransaction.
		    updateInstance(kpiInstanceInput.getUri(), 
		    		       "kpi:KpiInstanceInput", 
		    		       kpiDtoTransformer.transform(kpiInstanceInput, false), 
		    		       existingInputDto);
		
		/* Commit the transaction. */
		inputTransaction.commit();

		// An existing input keeps its URI, so the incoming one is returned.
		return kpiInstanceInput.getUri();
	}

}
