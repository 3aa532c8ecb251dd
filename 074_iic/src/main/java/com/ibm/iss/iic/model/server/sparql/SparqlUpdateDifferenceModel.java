package com.ibm.iss.iic.model.server.sparql;

import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.internal.rdf.RdfExportFormate;
import com.ibm.iss.iic.model.server.internal.rdf.RdfExportMerge;
import com.ibm.iss.iic.model.server.internal.rdf.RdfModel;
import com.ibm.iss.iic.model.server.internal.rdf.RdfStatement;
import com.ibm.iss.iic.model.server.internal.rdf.ReplaceCIMNameSpaceToOther;
import com.ibm.iss.iic.model.server.internal.rdf.writer.OWLWriter;
import com.ibm.iss.iic.model.server.internal.rdf.writer.OWLWriterImpl;
import com.ibm.iss.iic.model.sparql.result.Sparql;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds CIM difference model RDF text from a model to delete and a model to insert, and asks the
 * store through the context's query helper whether each subject already has a type.
 */
public class SparqlUpdateDifferenceModel {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
    private static String CLASSNAME = SparqlUpdateDifferenceModel.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	private final ModelServerContext modelContext;

	public SparqlUpdateDifferenceModel(ModelServerContext modelContext) throws ModelAccessException{
		this.modelContext = modelContext;
	}

	/**
	 * Create a difference model (forward & reverse) file 
	 * forword difference model:  create a difference model file to replace the exist model with the input model 
	 * reverse difference model:  create a difference model file to replace the input model with the exist model
	 * @param rdfDeleteModel    The model to be deleted to generate the forward difference model
	 * @param rdfInsertModel	The model to be added to generate the reverse difference model
	 * @param xmlBase           The xml base of the generated RDF
	 * @return the difference model as RDF text, or null if both models are empty
	 * @throws ModelAccessException
	 */
	public String addDifferenceModelTitle(Model rdfDeleteModel, Model rdfInsertModel, String xmlBase) throws ModelAccessException {
		final String METHOD = "addModifyDifferenceModelTitle";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{rdfDeleteModel,rdfInsertModel,xmlBase});
		}
		
		String result = null;
		int dmType = -1; //-1=none; 0 = forward difference model; 1 = reverse difference model 2= forward+reverse difference model;
		final int DMTYPE_FORWARD   = 0;
		final int DMTYPE_REVERSE   = 1;
		final int DMTYPE_BIDIRTION = 2;
		
		// An empty model counts as absent, so it adds no half to the output.
		if (rdfDeleteModel != null && rdfDeleteModel.size() > 0)
			dmType = DMTYPE_FORWARD;
		if (rdfInsertModel != null && rdfInsertModel.size() > 0) {
			// When both models are non-empty the result has two halves, and they are merged at the
			// end.
			if (dmType == DMTYPE_FORWARD) {
				dmType = DMTYPE_BIDIRTION;
			} else {
				dmType = DMTYPE_REVERSE;
			}
		}
		
		//create a difference model (forward & reverse) file
		//forword difference model:  create a difference model file to replace the exist model with the input model 
		//reverse difference model:  create a difference model file to replace the input model with the exist model
		ReplaceCIMNameSpaceToOther tmpReplaceCIMNameSpaceToOther = new ReplaceCIMNameSpaceToOther();
		String deleteResult = "";
		String insertResult = "";
		// Both halves share this subject, so the merged output has a single difference model
		// header. Two calls within the same millisecond get the same value.
		String subjectRam = "blank:"+System.currentTimeMillis(); //blank subject identifying the difference model
		RdfStatement rdfStatement1 = RdfStatement.create(subjectRam, "http://www.w3.org/1999/02/22-rdf-syntax-ns#type", null, "http://iec.ch/2002/schema/CIM_difference_model#DifferenceModel");
		RdfStatement rdfStatement2 = RdfStatement.create(subjectRam, "http://iec.ch/2002/schema/CIM_difference_model#Network.description", null, "Model Server update request");
		RdfStatement rdfStatement3 = RdfStatement.create(subjectRam, "http://iec.ch/2002/schema/CIM_difference_model#Network.createdBy", null, "SparqlUpdateDifferenceModel");
				
		if (dmType == DMTYPE_FORWARD || dmType == DMTYPE_BIDIRTION) {
			RdfModel diffRdfModel = RdfModel.getRdfModelInstance(xmlBase);
			if (rdfDeleteModel != null) {
			    // Passing 2 rather than 1 links the deleted resources through reverseDifferences,
			    // because the helper chooses forwardDifferences only when the flag is exactly 1.
			    this.operationDifferenceModelTitile(diffRdfModel, rdfDeleteModel, DMTYPE_BIDIRTION, subjectRam);
			}
			//Commit the queued changes to the model
			diffRdfModel.commitQueued();
			
			//Add the difference model header statements
			diffRdfModel.queueAdd(rdfStatement1);
			diffRdfModel.queueAdd(rdfStatement2);
			diffRdfModel.queueAdd(rdfStatement3);
			// Only a forward-only result gets these extra preconditions and direction statements.
			// A bidirectional result does not.
			if (dmType == DMTYPE_FORWARD) {
			    RdfStatement rdfStatement6 = RdfStatement.create(subjectRam, "http://iec.ch/2002/schema/CIM_difference_model#preconditions", "^xsd:string");
			    RdfStatement rdfStatement7 = RdfStatement.create(subjectRam, "http://iec.ch/2002/schema/CIM_difference_model#forwardDifferences", "^xsd:string");
			    diffRdfModel.queueAdd(rdfStatement6);
			    diffRdfModel.queueAdd(rdfStatement7);
            }
			diffRdfModel.commitQueued();
			deleteResult = this.writeRDF(diffRdfModel);
			
			// Any failure in namespace replacement or formatting is logged with its stack and then
			// reported as CDIMS0268E.
			try{
			    deleteResult = tmpReplaceCIMNameSpaceToOther.replaceExraDifferenceModelAndCIMFile(deleteResult);
			    RdfExportFormate tmpFormate = new RdfExportFormate(deleteResult);
			    deleteResult = tmpFormate.formateExportFile();
			} catch (Exception e) {
			    logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
		        throw new ModelAccessException("CDIMS0268E", new Object[] {e.getLocalizedMessage()});
			}
		}
		
		if (dmType == DMTYPE_REVERSE || dmType == DMTYPE_BIDIRTION) {
			RdfModel diffRdfModel2 = RdfModel.getRdfModelInstance(xmlBase);
		    //Add the difference model header statements
		    diffRdfModel2.queueAdd(rdfStatement1);
			diffRdfModel2.queueAdd(rdfStatement2);
			diffRdfModel2.queueAdd(rdfStatement3);
			if (rdfInsertModel != null) {
			    // Flag 1 links the inserted resources through forwardDifferences.
			    this.operationDifferenceModelTitile(diffRdfModel2, rdfInsertModel, 1, subjectRam);
			}
			//Commit the queued changes to the model
			diffRdfModel2.commitQueued();
			
			// Only a reverse-only result gets these extra statements.
			if (dmType == DMTYPE_REVERSE) {
			    RdfStatement rdfStatement6 = RdfStatement.create(subjectRam, "http://iec.ch/2002/schema/CIM_difference_model#preconditions", "^xsd:string");
			    RdfStatement rdfStatement7 = RdfStatement.create(subjectRam, "http://iec.ch/2002/schema/CIM_difference_model#reverseDifferences", "^xsd:string");
			    diffRdfModel2.queueAdd(rdfStatement6);
			    diffRdfModel2.queueAdd(rdfStatement7);
            }
			diffRdfModel2.commitQueued();
			insertResult = this.writeRDF(diffRdfModel2);
			try{
			    insertResult = tmpReplaceCIMNameSpaceToOther.replaceExraDifferenceModelAndCIMFile(insertResult);
			    RdfExportFormate tmpFormate = new RdfExportFormate(insertResult);
			    insertResult = tmpFormate.formateExportFile();
			} catch (Exception e) {
			    logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
		        throw new ModelAccessException("CDIMS0268E", new Object[] {e.getLocalizedMessage()});
			}
		}
		
		// Reached when both models are null or empty. The caller then gets null rather than an
		// empty document.
		if (dmType == -1) {
			result = null;
		} else if (dmType == DMTYPE_FORWARD) {
			result = deleteResult;
		} else if (dmType == DMTYPE_REVERSE) {
			result = insertResult;
			//replace the roots rdf:about to rdf:ID 
	    	result = this.replaceToRdfID(result);
		} else {
			// Merge failures are reported as CDIMS0269E, which keeps them apart from the per-half
			// formatting error CDIMS0268E.
			try {
				RdfExportMerge tmpMerge = new RdfExportMerge(deleteResult, insertResult);
				result = tmpMerge.merge();
			} catch (Exception e) {
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
	            throw new ModelAccessException("CDIMS0269E", new Object[] {e.getLocalizedMessage()});
		    }			
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[]{result});
		}
		
		return result;
	}
	
	/**
	 * operation on difference model's title
	 * @param diffRdfModel The difference model
	 * @param rdfModel     The new import model
	 * @param flag         1 = forward differences, any other value = reverse differences
	 * @param subjectRam   The subject of the difference model
	 * @throws ModelAccessException
	 */
	private void operationDifferenceModelTitile(RdfModel diffRdfModel, Model rdfModel, int flag, String subjectRam) throws ModelAccessException {
		final String METHOD = "operationDifferenceModelTitile";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{rdfModel, flag, subjectRam});
		}

		String differenceModelInfor = null;
		if (flag == 1) {
			differenceModelInfor = "http://iec.ch/2002/schema/CIM_difference_model#forwardDifferences";
		} else {
			differenceModelInfor = "http://iec.ch/2002/schema/CIM_difference_model#reverseDifferences";
		}
						
		ResIterator resIterator = rdfModel.listSubjects();
	    while (resIterator.hasNext()) {
	        Resource subject = resIterator.next();
	        StmtIterator properties = subject.listProperties();
	        // The store lookup runs once per subject, on its first property. Each subject costs
	        // one SPARQL query however many properties it has.
	        boolean existsChecked = false; //the type lookup is only done once per subject
	        while (properties.hasNext()) {
	            Statement statement = properties.next();
	            RdfStatement tmpRdfStatement;
	            // Only the lexical form is kept, so the literal's datatype and language tag are
	            // not carried into the difference model.
	            if (statement.getObject().isLiteral()) {
	                Literal literal = (Literal)statement.getObject();
	                tmpRdfStatement = RdfStatement.create(statement.getSubject().getURI(), statement
	                    .getPredicate().getURI(), null, literal.getLexicalForm());
	            } else {
	                tmpRdfStatement = RdfStatement.create(statement.getSubject().getURI(), statement.getPredicate()
	                    .getURI(), ((Resource)statement.getObject()).getURI());
	            }
	            //add the statement to model
	            diffRdfModel.queueAdd(tmpRdfStatement);
	            //if the subject already has an rdf:type in the store, write it with rdf:about
	            if (!existsChecked) {
	            	existsChecked = true;
	            	// The URI is escaped so that characters such as '>' or a space cannot end the
	            	// IRI reference early and change the query.
	            	String SPARQL = String.format("SELECT ?type WHERE { <%s> a ?type . }", encodeIri(statement.getSubject().getURI()));
	            	Sparql result = modelContext.getQueryHelper().query(SPARQL, false);
                	// A non-empty result means the store already holds an rdf:type for this
                	// subject. Only the statement built from the subject's first property gets the
                	// about flag.
                	if (result != null && result.getResults() != null && result.getResults().getResult() != null 
                			&& result.getResults().getResult().size() > 0 )
                		tmpRdfStatement.getSubject().setUseAbout(true);
	            }
	        }
	        //link the resource to the difference model
	        RdfStatement tmpRdfStatement = RdfStatement.create(subjectRam, differenceModelInfor, subject.getURI());
	        diffRdfModel.queueAdd(tmpRdfStatement);
	    }
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[]{rdfModel, flag, subjectRam});
		}
	}
	
	/**
	* Write an RDF model to a string
	*/
	private String writeRDF(RdfModel rdfModel) throws ModelAccessException {
		final String METHOD = "writeRDF";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{rdfModel});
		}
		
		String result = null;
		
		OWLWriter writer = new OWLWriterImpl();
		OutputStream outputStream = new ByteArrayOutputStream();  
		try {
			writer.saveToStream(rdfModel, outputStream);
			// decoded as UTF-8, the encoding the writer uses
			result = ((ByteArrayOutputStream) outputStream).toString("UTF-8");
		} catch (IOException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[]{rdfModel});
		}
		
		return result;		
	}
	
	/**
	 * replace the roots rdf:about to rdf:ID 
	 * @param input the RDF text
	 * @return the RDF text with rdf:about="# replaced by rdf:ID="
	 */
	private String replaceToRdfID(String input) {
		// Only attributes that follow a space and start with '#' change. For example,
		// rdf:about="#N1" becomes rdf:ID="N1", while absolute URIs keep rdf:about. The pattern has
		// no regex metacharacters, so replaceAll matches it literally.
		return input.replaceAll(" rdf:about=\"#", " rdf:ID=\"");		
	}

	/**
	 * Percent-encode the characters that are not allowed inside a SPARQL IRI reference
	 * @param iri the IRI text
	 * @return the IRI text usable between '<' and '>' in a query
	 */
	private static String encodeIri(String iri) {
		if (iri == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(iri.length());
		for (int i = 0; i < iri.length(); i++) {
			char c = iri.charAt(i);
			// Code points up to 0x20 cover control characters and space. For example, a space
			// becomes %20 and '<' becomes %3C. Every other character, including non-ASCII, passes
			// through unchanged.
			if (c <= 0x20 || "<>\"{}|^`\\".indexOf(c) >= 0) {
				// Every escaped character is below 0x80, so two hex digits are always enough.
				sb.append('%').append(String.format("%02X", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
