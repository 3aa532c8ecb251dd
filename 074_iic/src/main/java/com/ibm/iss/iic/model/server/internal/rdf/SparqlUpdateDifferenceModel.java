/*
 * Builds one CIM difference-model RDF/XML document from a model of statements to delete and a
 * model of statements to insert. A header resource with a time-based blank subject is typed as
 * DifferenceModel. It is linked to each distinct subject, through reverseDifferences for deletes
 * and forwardDifferences for inserts. The delete part and the insert part are each built in a
 * fresh RdfModel and written with OWLWriterImpl. Each text is then given dm and cim prefixes by
 * ReplaceCIMNameSpaceToOther and formatted by RdfExportFormate. When both parts exist,
 * RdfExportMerge combines the two texts.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.internal.rdf.writer.OWLWriter;
import com.ibm.iss.iic.model.server.internal.rdf.writer.OWLWriterImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SparqlUpdateDifferenceModel {
	
	public static final String COPYRIGHT = "\n\n"
	+ "Licensed Materials - Property of Acme\n\n"
	+ "Acme Integrated Information Core PID 5724-Y59\n\n"
	+ "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n"
	+ "US Government Users Restricted Rights - Use, duplication or\n"
	+ "disclosure restricted by GSA ADP Schedule Contract with\n"
	+ "Acme Corp.\n\n";
	
	 private static String CLASSNAME = SparqlUpdateDifferenceModel.class.getName();
	 private static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	
	/**
	 * This method allows to add the difference model title and  metadata to
	 * difference model rdf file.
	 * 
	 * @param rdfDeleteModel
	 *            The delete statements for the RDF file.
	 * @param rdfInsertModel
	 *            The insert statements for the RDF file.
	 * @param xmlBase
	 *            The xml base of the difference models.
	 * @return String
	 *            The difference model rdf file, which contains the difference
	 *            model to add delete statements and insert statements
	 *            title and list them in deletestatement and insert statement.
	 * @throws ModelAccessException
	 */
	public String addDifferenceModelTitle(RdfModel rdfDeleteModel,
			RdfModel rdfInsertModel,String xmlBase) throws ModelAccessException {
		final String METHOD = "addDifferenceModelTitle";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME,METHOD,new Object[]{rdfDeleteModel,rdfInsertModel,xmlBase});
		}
		String result = null;
		// dmType records what the input holds: -1 nothing, 0 deletes only, 1 inserts only, 2 both;
		// a null model counts as empty. Two delete statements and one insert set it to 0 and then
		// to 2.
		int dmType = -1;
		if (rdfDeleteModel != null && !rdfDeleteModel.getStatements().isEmpty()) {
			dmType = 0;
		}
		if (rdfInsertModel != null && !rdfInsertModel.getStatements().isEmpty()) {
			if (dmType == 0) {

				dmType = 2;
			} else {
				dmType = 1;

			}

		}

		ReplaceCIMNameSpaceToOther tmpReplaceCIMNameSpaceToOther = new ReplaceCIMNameSpaceToOther();
		String deleteResult = "";
		String insertResult = "";
		// The header statements of both parts share this one subject, so both texts describe the
		// same DifferenceModel resource. It is built from the clock in milliseconds.
		String subjectRam = "blank:" + System.currentTimeMillis();
		RdfStatement rdfStatement1 = RdfStatement
				.create(
						subjectRam,
						"http://www.w3.org/1999/02/22-rdf-syntax-ns#type",
						null,
						"http://iec.ch/2002/schema/CIM_difference_model#DifferenceModel");
		RdfStatement rdfStatement2 = RdfStatement
				.create(
						subjectRam,
						"http://iec.ch/2002/schema/CIM_difference_model#Network.description",
						null, "Model Server update request");
		RdfStatement rdfStatement3 = RdfStatement
				.create(
						subjectRam,
						"http://iec.ch/2002/schema/CIM_difference_model#Network.createdBy",
						null, "SparqlUpdateDifferenceModel");

		// The delete part is built for -1, 0 and 2; a null rdfDeleteModel can reach this point
		// only when dmType is -1.
		if (dmType != 1) {

			RdfModel diffRdfModel = RdfModel.getRdfModelInstance(xmlBase);
			if (rdfDeleteModel != null) {
				operationDifferenceModelTitile(diffRdfModel, rdfDeleteModel, 2,
						subjectRam);
			}
			diffRdfModel.commitQueued();

			diffRdfModel.queueAdd(rdfStatement1);
			diffRdfModel.queueAdd(rdfStatement2);
			diffRdfModel.queueAdd(rdfStatement3);
			// A delete-only or empty document gets placeholder preconditions and forwardDifferences
			// entries, and reverseDifferences too when empty, for the sections it has no data for.
			if (dmType != 2) {
				RdfStatement rdfStatement6 = RdfStatement
						.create(
								subjectRam,
								"http://iec.ch/2002/schema/CIM_difference_model#preconditions",
								"^xsd:string");
				RdfStatement rdfStatement7 = RdfStatement
						.create(
								subjectRam,
								"http://iec.ch/2002/schema/CIM_difference_model#forwardDifferences",
								"^xsd:string");

				diffRdfModel.queueAdd(rdfStatement6);
				diffRdfModel.queueAdd(rdfStatement7);
				if (dmType == -1) {
					diffRdfModel.queueAdd(RdfStatement.create(subjectRam,
							"http://iec.ch/2002/schema/CIM_difference_model#reverseDifferences",
							"^xsd:string"));
				}

			}
			diffRdfModel.commitQueued();
			// The written text goes through the prefix rewrite and then the export formatter. A
			// failure in either is logged and rethrown as ModelAccessException carrying CDIMS0268E
			// and the cause's localized message.
			deleteResult = writeRDF(diffRdfModel);
			try {
				deleteResult = tmpReplaceCIMNameSpaceToOther
						.replaceExraDifferenceModelAndCIMFile(deleteResult);
				deleteResult = new RdfExportFormate(deleteResult)
						.formateExportFile();
			} catch (Exception e) {
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(),e);
				throw new ModelAccessException("CDIMS0268E",new Object[]{e.getLocalizedMessage()});
			}

			
		}
		// Reached only for 1 and 2, where rdfInsertModel is known to be non-null and non-empty.
		// The header and insert statements are committed together.
		if (dmType == 1 || dmType == 2) {

			RdfModel diffRdfModel = RdfModel.getRdfModelInstance(xmlBase);
			diffRdfModel.queueAdd(rdfStatement1);
			diffRdfModel.queueAdd(rdfStatement2);
			diffRdfModel.queueAdd(rdfStatement3);
			operationDifferenceModelTitile(diffRdfModel, rdfInsertModel, 1,
					subjectRam);
			diffRdfModel.commitQueued();

			// Only insert-only output gets preconditions and reverseDifferences placeholders. When
			// both parts exist, neither part gets placeholders.
			if (dmType == 1) {
				RdfStatement rdfStatement6 = RdfStatement
						.create(
								subjectRam,
								"http://iec.ch/2002/schema/CIM_difference_model#preconditions",
								"^xsd:string");
				RdfStatement rdfStatement7 = RdfStatement
						.create(
								subjectRam,
								"http://iec.ch/2002/schema/CIM_difference_model#reverseDifferences",
								"^xsd:string");

				diffRdfModel.queueAdd(rdfStatement6);
				diffRdfModel.queueAdd(rdfStatement7);

			}
			diffRdfModel.commitQueued();
			insertResult = writeRDF(diffRdfModel);
			try {
				insertResult = tmpReplaceCIMNameSpaceToOther
						.replaceExraDifferenceModelAndCIMFile(insertResult);
				insertResult = new RdfExportFormate(insertResult)
						.formateExportFile();
			} catch (Exception e) {
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(),e);
				throw new ModelAccessException("CDIMS0268E",new Object[]{e.getLocalizedMessage()});
			}

		}
		// -1 and 0 return the delete part, 1 the insert part, and 2 the merged text; a merge
		// failure is wrapped with CDIMS0269E.
		if (dmType == 0 || dmType == -1) {
			result = deleteResult;
		} else if (dmType == 1) {
			result = insertResult;
		} else {

			try {
				result = new RdfExportMerge(deleteResult, insertResult)
						.merge();
			} catch (Exception e) {
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(),e);
				throw new ModelAccessException("CDIMS0269E",new Object[]{e.getLocalizedMessage()});
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME,METHOD,new Object[]{result});
		}
		return result;

	}

	/**
	 * Queues into diffRdfModel a link from the header subject to each distinct subject lexical of
	 * rdfModel, in first-seen order, then all of rdfModel's statements. Subjects A, A, B give two
	 * links. Nothing is committed here; the caller commits.
	 */
	private void operationDifferenceModelTitile(RdfModel diffRdfModel,
			RdfModel rdfModel, int flag, String subjectRam) {
		final String METHOD = "operationDifferenceModelTitile";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME,METHOD,new Object[]{rdfModel,flag,subjectRam});
		}
		// 1-insert
		// 2-delete
		String differenceModelInfor = null;
		if (flag == 1) {
			differenceModelInfor = "http://iec.ch/2002/schema/CIM_difference_model#forwardDifferences";
		} else {
			differenceModelInfor = "http://iec.ch/2002/schema/CIM_difference_model#reverseDifferences";
		}

		List<String> subjectList = new ArrayList<String>();
		for (RdfStatement stmt : rdfModel.getStatements()) {
			String subject = stmt.getSubject().getLexical();
			if (!subjectList.contains(subject)) {
				subjectList.add(subject);
				RdfStatement tmpRdfStatement = RdfStatement.create(subjectRam,
						differenceModelInfor, subject);
				diffRdfModel.queueAdd(tmpRdfStatement);

			}

		}
		diffRdfModel.queueAdd(rdfModel.getStatements());
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME,METHOD,new Object[]{rdfModel,flag,subjectRam});
		}

	}

	/**
	 * Iterate the input RdfModel and format the content of rdf model.
	 * 
	 * @param rdfModel
	 * @throws ModelAccessException
	 */
	private String writeRDF(RdfModel rdfModel) throws ModelAccessException {

		final String METHOD = "writeRDF";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME,METHOD,new Object[]{rdfModel});
		}
		String result = null;
		OWLWriter writer = new OWLWriterImpl();
		// Created as a ByteArrayOutputStream, so the cast used when decoding holds.
		OutputStream outputStream = new ByteArrayOutputStream();

		try {
			// write out the formatted rdf document
			writer.saveToStream(rdfModel, outputStream);
			// decoded as UTF-8, the encoding the writer uses
			result = ((ByteArrayOutputStream) outputStream).toString("UTF-8");
		} catch (IOException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME,METHOD,new Object[]{rdfModel});
		}
		return result;
	}

}
