/*
 * Runs the archive step of a model-management process. It marks the step RUNNING, copies the
 * normalized new RDF into the archive store (skipped for incremental processes), saves one or two
 * RDF files as assets through the document handler, and records COMPLETED or FAILED. run calls
 * archiveToDB and then archiveToRAM, and archiveToRAM runs only if the first step returned true.
 * writeFileToRAM performs each asset save and names the asset with getAssetName and
 * getFileNameSuffix. Failures become a false result rather than an exception, and the failure text
 * is kept in statusMessage for the final status update.
 */
package com.ibm.iss.iic.model.management.workers;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frmwks.industrial.lcm.helper.IndFrwksDocumentHandlerHelper;
import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.dto.FileType;
import com.ibm.iss.iic.model.management.dto.ProcessType;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ArchiveWorker
extends BaseWorker
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
    private static String CLASSNAME = ArchiveWorker.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME, ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);

	/**
	 * getFileNameSuffix appends this to asset names of type Full_RDF, and the next constant to
	 * Incremental_RDF.
	 */
	public static final String ASSET_TYPE_FULL_RDF_SUFFIX = "_fullRDF";
	public static final String ASSET_TYPE_INCREMENTAL_RDF_SUFFIX = "_incRDF";
	/**
	 * Sent with the final state update in run. It stays empty on success, and archiveToDB or
	 * writeFileToRAM overwrite it with the latest failure message.
	 */
	private String statusMessage = "";
	
	public ArchiveWorker(WorkerContext workerContext) throws Exception {
		super(workerContext, ProcessSteps.ARCHIVE);
	}

	@Override
	public void release() {
	}

	@Override
	public void run() {
		String METHOD = "run";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		try {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0117I", new Object[]{getProcessStep().name(), StepState.RUNNING.name()});
			}
			StepState nextState = null;
			boolean results = false;
			// Marks the step RUNNING before any work starts, so the process shows this step in
			// progress while archiving runs.
			getModelManagementProcessor().updateProcess(getProcessName(), getProcessStep().name(), StepState.RUNNING.name(), "");

			// Incremental processes skip the database copy. Every other type must archive to the
			// database first, and a false result there means archiveToRAM is never called.
			if (getProcessInstance().getProcessType() != ProcessType.INCREMENTAL) {
				results = archiveToDB();
			} else {
				results = true;
			}
			if (results) {
				results = archiveToRAM();
			}
			
			if (results) {
				nextState = StepState.COMPLETED;
			} else {
				nextState = StepState.FAILED;
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0117I", new Object[]{getProcessStep().name(), nextState.name()});
			}
			getModelManagementProcessor().updateProcess(getProcessName(), getProcessStep().name(), nextState.name(), statusMessage);
		} catch (ModelManagementException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0125E", new Object[]{getProcessName(),getProcessStep().name(),e.getLocalizedMessage()});
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(),e);
		} finally {
			if (logger.isLoggable(Level.FINER)) {
				logger.exiting(CLASSNAME,METHOD);
			}
		}
	}

	/**
	 * @return true if the methods can continue processing and false if not.
	 */
	@SuppressWarnings("boxing")
	protected boolean archiveToDB() {
		final String METHOD = "archiveToDB";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		boolean results = false;
		try{
			String processName = getProcessInstance().getName();
			String xmlBase = getProcessInstance().getXmlBase();
		
			// Reads this process's normalized new RDF and stores it under the process's xmlBase
			// key. Any exception leaves results false and copies its message into statusMessage.
			String newRDFData = getProcessDataAccess().retrieveFile(processName, FileType.NEWRDF_NORMALIZED);
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST,CLASSNAME,METHOD, "CDIMM0126I", new Object[]{processName, FileType.NEWRDF_NORMALIZED.getType(), newRDFData});
			}

			getProcessDataAccess().setArchivedFile(xmlBase, newRDFData);
			results = true;
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0125E", new Object[]{getProcessName(),getProcessStep().name(),e.getLocalizedMessage()});
			statusMessage = e.getMessage();
		} finally {
			if (logger.isLoggable(Level.FINER)) {
				logger.exiting(CLASSNAME,METHOD);
			}
		}
		return results;
	}

	protected boolean archiveToRAM() {
		final String METHOD = "archiveToRAM";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		boolean results = false;
		try{
			String processName = getProcessInstance().getName();
			String xmlBase = getProcessInstance().getXmlBase();
			//replace key names: remove http:// and substitute . for /
			xmlBase = xmlBase.replaceFirst("http://", "");
			xmlBase = xmlBase.replaceAll("/", ".");
			
			// FULL saves the new RDF, INCREMENTAL saves the incremental RDF, and GENERATED saves
			// both in turn. Any other type leaves results false, so run records FAILED.
			switch (getProcessInstance().getProcessType()) {
			case FULL:
				results = writeFileToRAM(processName, xmlBase, "Full_RDF", FileType.NEWRDF);
				break;
			case INCREMENTAL:
				results = writeFileToRAM(processName, xmlBase, "Incremental_RDF", FileType.INCREMENTALRDF);
				break;
			case GENERATED:
				//need to save full rdf, but incremental rdf too
				results = writeFileToRAM(processName, xmlBase, "Full_RDF", FileType.NEWRDF);
				if (results) {
					//skip the incremental rdf if the full rdf failed.
					results = writeFileToRAM(processName, xmlBase, "Incremental_RDF", FileType.INCREMENTALRDF);
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0125E", new Object[]{getProcessName(),getProcessStep().name(),e.getLocalizedMessage()});
		} finally {
			if (logger.isLoggable(Level.FINER)) {
				logger.exiting(CLASSNAME,METHOD, results);
			}
		}
		return results;
	}

	@SuppressWarnings("boxing")
	protected boolean writeFileToRAM(String processName, String xmlBase, String assetType, FileType fileType) {
		final String METHOD = "writeFileToRAM";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{processName, xmlBase, assetType, fileType.toString()});
		}
		boolean results = false;
		try {
			// Reads the stored file of the given type for this process and saves it as an asset
			// named from the converted key plus the type's suffix.
			String assetContents = getProcessDataAccess().retrieveFile(processName, fileType);
			//asset name = key name + _*RDF
			String assetName = getAssetName(xmlBase, getFileNameSuffix(assetType));
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0146I", new Object[]{assetName, assetType, assetContents});
			}
			
			IndFrwksDocumentHandlerHelper dhh = new IndFrwksDocumentHandlerHelper();
			TextBinaryDataDto tbdd = dhh.saveRDFArtifactData(assetName, "UNKNOWN", assetType, assetContents);			
			// Success or failure is read from the status text of the returned DTO.
			String status = tbdd.getOperationStatus();

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0147I", new Object[]{assetName, tbdd.getUid(), tbdd.getVersion(), tbdd.getOperationStatus()});
			}
			// A status that begins with "Failed " (including the trailing space) counts as failure
			// and becomes the step message. Any other text counts as success.
			if (status.startsWith("Failed ")) {
				results = false;
				statusMessage = status;
			} else {
				results = true;
			}
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0125E", new Object[]{getProcessName(),getProcessStep().name(),e.getLocalizedMessage()});
			statusMessage = e.getMessage();
		} finally {
			if (logger.isLoggable(Level.FINER)) {
				logger.exiting(CLASSNAME, METHOD, results);
			}
		}
		return results;
	}

	/**
	 * Only the two exact asset type names map to a suffix. Any other value, including null, yields
	 * an empty suffix, so the asset name is the base name alone.
	 */
	protected String getFileNameSuffix(String assetType) {
		String suffix = "";
		if ("Full_RDF".equals(assetType)) {
			suffix = ASSET_TYPE_FULL_RDF_SUFFIX;
		} else if ("Incremental_RDF".equals(assetType)) {
			suffix = ASSET_TYPE_INCREMENTAL_RDF_SUFFIX;
		}
		
		return suffix;
	}

	protected String getAssetName(String xmlBase, String suffix) {

		// name format for artifacts in RAM
		String[] values = new String[]{xmlBase};
		
		// Formats the RAMNameFormat message with xmlBase as its only argument, so the message
		// bundle controls the naming pattern.
		String baseName = MessageHelper.getFormattedDebugMessage(MessageHelper.modelMgmt, "RAMNameFormat", values);
		
		// A null, blank or Key Not Found result falls back to the bare key. For example,
		// example.com.models.plant with _fullRDF gives example.com.models.plant_fullRDF.
		if (isInvalidKeyValue(baseName)) {
			// filename format wasn't found in message bundle.
			baseName = xmlBase;
		}
		return baseName+suffix;
	}

	private static boolean isInvalidKeyValue(String text) {
		
		// The comparison ignores case, and text made only of whitespace also counts as invalid.
		if (text == null || text.trim().length() < 1 
				|| text.equalsIgnoreCase("Key Not Found")) {
			return true;
		}
		return false;
	}
}
