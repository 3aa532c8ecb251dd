package com.ibm.iss.iic.model.management.workers;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFErrorHandler;
import com.hp.hpl.jena.rdf.model.RDFReader;
import com.hp.hpl.jena.rdf.model.RDFWriter;
import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.dto.FileType;
import com.ibm.iss.iic.model.management.dto.ProcessInstance;
import com.ibm.iss.iic.model.management.dto.ProcessType;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.iss.iic.model.management.internal.helpers.RDFHelper;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;
import com.ibm.xml.xapi.XDynamicContext;
import com.ibm.xml.xapi.XFactory;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * InitializeProcessWorker uses the ProcessDataAccess API to retrieve the stored input RDF/XML
 * document of type FileType.NEWRDF, parses that document into an RDF model and then re-writes
 * the model into FileType.NEWRDF_NORMALIZED.
 * Parsing the document into a model ensures that the document is normal in format.
 *
 * For incremental RDF this worker invokes an XSLT to extract the forward and reverse differences
 * in the incremental RDF and combines them into the normalized result.
 *
 */
public class InitializeProcessWorker extends BaseXSLTWorker implements RDFErrorHandler{

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Product PID 0000-000\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  private static String CLASSNAME = InitializeProcessWorker.class.getName();
  private static Logger logger = Logger.getLogger(CLASSNAME,
    ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);

  /**
   * These values are passed as differenceType to ExtractDifference and are also the parameter
   * names bound for CombineDifferences. Renaming one changes both.
   */
  private static final String FORWARD = "forward";
  private static final String REVERSE = "reverse";

  //construct for thrown exceptions from the RDFError handling
  protected ModelManagementException readException = null;


  public InitializeProcessWorker(WorkerContext workerContext)
    throws Exception {
    super(workerContext, ProcessSteps.INITIALIZE);
  }

  public void release() {
  }

  public void run() {
    final String METHOD = "run";

    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }

    try {
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASSNAME,METHOD ,
          "CDIMM0117I",
          new Object[] {getProcessStep().name(), StepState.RUNNING.name()});
      }
      // The default is FAILED. Only a successful addFile switches it to COMPLETED. A null result
      // from normalizeRDF or any exception leaves it FAILED.
      StepState nextState = StepState.FAILED;
      String statusMsg = "";
      getModelManagementProcessor().updateProcess(getProcessName(), getProcessStep().name(),
        StepState.RUNNING.name(), statusMsg);

      String normalizedRDF = null;

      try {
        ProcessInstance process = getProcessInstance();
        //check if this is a FULL rdf generation.  If it is, check whether there is already
        //a model archived for the xmlbase
        if (process.getProcessType() == ProcessType.FULL) {
          String xmlBase = process.getXmlBase();
          // A FULL run whose xmlBase already has an archived model is switched to GENERATED. Both
          // the in-memory instance and the stored process type are updated.
          if (getProcessDataAccess().archivedFileExists(xmlBase)) {
            //change type to GENERATED
            process.setProcessType(ProcessType.GENERATED);
            getProcessDataAccess().updateProcessType(getProcessName(), ProcessType.GENERATED);
          }
        }

        // Returns null for a process type with no case below. Nothing is then stored, and the
        // status message stays empty.
        normalizedRDF = normalizeRDF();

      } catch (Exception e) {
        statusMsg = e.getLocalizedMessage();
        logger.logp(Level.SEVERE, CLASSNAME,METHOD ,e.getMessage(), e);
      }
      if (normalizedRDF != null) {
        try {
          getProcessDataAccess().addFile(getProcessName(), FileType.NEWRDF_NORMALIZED,
              normalizedRDF);
          nextState = StepState.COMPLETED;
        } catch (Exception e) {
          statusMsg = e.getLocalizedMessage();
          logger.logp(Level.SEVERE, CLASSNAME,METHOD , e.getMessage(), e);
        }
      }

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASSNAME,METHOD,
          "CDIMM0117I",
          new Object[] {getProcessStep().name(), nextState.name()});
      }

      getModelManagementProcessor().updateProcess(getProcessName(), getProcessStep().name(),
        nextState.name(), statusMsg);


    } catch (ModelManagementException e) {
      logger.logp(Level.SEVERE, CLASSNAME, METHOD,
        "CDIMM0125E",
        new Object[] {getProcessName(), getProcessStep().name(), e.getLocalizedMessage()});

      logger.logp(Level.SEVERE,CLASSNAME,METHOD,e.getMessage(), e);
    } finally {
      if (logger.isLoggable(Level.FINER)) {
        logger.exiting(CLASSNAME, METHOD);
      }
    }
  }


  /**
   * Normalizes the RDF of the current process according to its process type.
   * Returns null for an unknown process type.
   */
  protected String normalizeRDF() throws Exception  {
    final String METHOD = "normalizeRDF";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }
    String normalizedRDF = null;
    ProcessInstance process = getProcessInstance();

    // FULL and GENERATED both take the single-model parse path. INCREMENTAL extracts and combines
    // the two difference sets.
    switch (process.getProcessType()) {
      case FULL:
        //fall through
      case GENERATED:
        Reader input = getProcessDataAccess().retrieveFileReader(process.getName(), FileType.NEWRDF);
        try {
          normalizedRDF = normalizeFullRDF(input, process.getXmlBase());
        } finally {
          input.close();
        }
        break;
      case INCREMENTAL:
        normalizedRDF = normalizeIncrementalRDF(process.getName(), process.getXmlBase());
        break;
      default:

    }
    if (logger.isLoggable(Level.FINER)) {
      // Only the first 1024 characters of the result are logged.
      logger.exiting(CLASSNAME, METHOD, RDFHelper.truncate(normalizedRDF, 1024));
    }
    return normalizedRDF;
  }

  /**
   * parse the inputRDF and write it back out to a string.
   * This method returns the normalized RDF for a single model
   */
  protected String normalizeFullRDF(Reader input, String xmlbase) throws Exception {
   final String METHOD = "normalizeFullRDF";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }
    Model model = ModelFactory.createDefaultModel();

    RDFReader reader  = model.getReader("RDF/XML");
    // The parser reports problems to this worker instead of throwing. The readException check
    // after read() is what turns them into a failure.
    reader.setErrorHandler(this);
    // Bad names are raised to error level, so they go through error() and fail the step instead of
    // arriving as ignored warnings.
    reader.setProperty("WARN_BAD_NAME","EM_ERROR");
    reader.read(model, input, xmlbase);
    input.close();
    // readException is never reset. Once a parse reports an error, every later check on this
    // instance throws that first error. For example, a FORWARD error is rethrown during the
    // REVERSE pass.
    if (readException != null) {
      throw readException;
    }

    RDFWriter rdfWriter = model.getWriter("RDF/XML");
    StringWriter stringWriter = new StringWriter();
    // Writing with a null base and same-document relative URIs gives full and incremental runs the
    // same serialized form. allowBadURIs lets the writer emit URIs it would otherwise reject.
    rdfWriter.setProperty("relativeURIs", "same-document");
    rdfWriter.setProperty("allowBadURIs", "true");
    rdfWriter.write(model,stringWriter, null);
    model.close();
    String results = stringWriter.toString();
    stringWriter.close();

    if (logger.isLoggable(Level.FINER)) {
      // At FINEST the full document is logged. At FINER alone it is cut to 1024 characters.
      if (logger.isLoggable(Level.FINEST)) {
        logger.exiting(CLASSNAME, METHOD, results);
      } else {
        logger.exiting(CLASSNAME, METHOD, RDFHelper.truncate(results, 1024));
      }
    }
    return results;
  }


  /**
   * Extract the forward and reverse models from the incremental RDF and return the combined
   * model
   */
  protected String normalizeIncrementalRDF(String processID, String xmlbase) throws Exception {
    final String METHOD = "normalizeIncrementalRDF";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }
    //first, call the getDifference method to extract each of the forward and reverse models
    String forwardDifferences =  getDifference(processID, xmlbase, FORWARD);
    String reverseDifferences =  getDifference(processID, xmlbase, REVERSE);

    //convert the string representations into documents so we can set xslt parameters
    Document forwardDoc = RDFHelper.getDocument(forwardDifferences);
    Document reverseDoc = RDFHelper.getDocument(reverseDifferences);

    //run the xslt that combines the forward and reverse differences with the input file
    Reader reader = getProcessDataAccess().retrieveFileReader(processID, FileType.INCREMENTALRDF);
    StreamSource input = new StreamSource(reader);
    StringWriter stringWriter = new StringWriter();
    Result output = new StreamResult(stringWriter);

    XFactory factory = XFactory.newInstance();
    XDynamicContext xdc = factory.newDynamicContext();

    xdc.bind(new QName(FORWARD), forwardDoc);
    xdc.bind(new QName(REVERSE), reverseDoc);

    // CombineDifferences takes the original incremental RDF as input and the two normalized
    // difference models as the forward and reverse parameters.
    try {
      runTransformation("CombineDifferences", input, xdc, output);
    } finally {
      reader.close();
    }
    String results = stringWriter.toString();
    stringWriter.close();

    if (logger.isLoggable(Level.FINER)) {
      if (logger.isLoggable(Level.FINEST)) {
        logger.exiting(CLASSNAME, METHOD, results);
      } else {
        logger.exiting(CLASSNAME, METHOD, RDFHelper.truncate(results, 1024));
      }
    }
    return results;
  }

  /**
   * For the incremental RDF of the given process and the given xmlbase, extract either the forward
   * or reverse changes.
   * The xmlbase is used as the parsing xml base.
   */
  protected String getDifference(String processID, String xmlbase, String differenceType)
    throws Exception {
    final String METHOD = "getDifference";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD,
        new Object[] {processID, xmlbase, differenceType});
    }
    //first, run the ExtractDifference xslt with the differenceType property

    Reader reader  = getProcessDataAccess().retrieveFileReader(processID, FileType.INCREMENTALRDF);
    StreamSource input = new StreamSource(reader);
    StringWriter stringWriter = new StringWriter();
    Result output = new StreamResult(stringWriter);

    XFactory factory = XFactory.newInstance();
    XDynamicContext xdc = factory.newDynamicContext();

    // differenceType selects which direction ExtractDifference emits, either FORWARD or REVERSE.
    xdc.bind(new QName("differenceType"), differenceType);

    try {
      runTransformation("ExtractDifference", input, xdc, output);
    } finally {
      reader.close();
    }

    // take the results in the stringWriter object and create a model from this doc
    // and write it back out again to a string representation using the model writer
    // so that we can have a consistent format for the normalized RDF.

    Model model = ModelFactory.createDefaultModel();

    RDFReader rdfReader  = model.getReader("RDF/XML");
    rdfReader.setErrorHandler(this);
    rdfReader.setProperty("WARN_BAD_NAME","EM_ERROR");
    // The extracted XML is parsed and rewritten through a Jena model so its format matches the
    // full-RDF path. xmlbase resolves relative URIs while parsing.
    rdfReader.read(model, new StringReader(stringWriter.toString()), xmlbase);
    stringWriter.close();
    if (readException != null) {
      throw readException;
    }

    RDFWriter rdfWriter = model.getWriter("RDF/XML");
    stringWriter = new StringWriter();
    rdfWriter.setProperty("relativeURIs", "same-document");
    rdfWriter.setProperty("allowBadURIs", "true");
    rdfWriter.write(model,stringWriter, null);
    model.close();
    String results = stringWriter.toString();
    stringWriter.close();

    if (logger.isLoggable(Level.FINER)) {
      if (logger.isLoggable(Level.FINEST)) {
        logger.exiting(CLASSNAME, METHOD, results);
      } else {
        logger.exiting(CLASSNAME, METHOD, RDFHelper.truncate(results, 1024));
      }
    }
    return results;
  }

  /**
   * Records the first RDF parser error so that the process fails
   */
  public void error(Exception exception) {
    // error and fatalError behave alike. Every call is logged, but only the first is kept as
    // readException.
    logger.log(Level.SEVERE, "CDIMM0227E", exception.getMessage());
    if (readException == null) {
      readException = new ModelManagementException("CDIMM0227E", new Object[]{exception.getMessage()});
    }
  }

  public void fatalError(Exception exception) {
    logger.log(Level.SEVERE, "CDIMM0227E", exception.getMessage());
    if (readException == null) {
      readException = new ModelManagementException("CDIMM0227E", new Object[]{exception.getMessage()});
    }
  }

  /**
   * Warnings neither log nor fail the step. Bad names do not arrive here because WARN_BAD_NAME is
   * raised to error level.
   */
  public void warning(Exception exception) {
      //do nothing with warnings
  }


}
