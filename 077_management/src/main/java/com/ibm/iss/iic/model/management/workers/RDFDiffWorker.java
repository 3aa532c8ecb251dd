/*
 * Builds the CREATE_DIFF step's output, a CIM difference model between the archived RDF for the
 * process's xml base and the newly supplied RDF, and stores it as the process's INCREMENTALRDF
 * file. run marks the step RUNNING, calls createIncrementalRDF, saves the result, and then records
 * COMPLETED or FAILED. createIncrementalRDF parses both documents into Jena models and calls
 * getDifferences twice with the models swapped, which gives the added and the removed statements.
 * combineDifferences then places the two RDF/XML strings into a difference-model skeleton through
 * the CombineDifferences transformation.
 */
package com.ibm.iss.iic.model.management.workers;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFWriter;
import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.dto.FileType;
import com.ibm.iss.iic.model.management.internal.helpers.RDFHelper;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;
import com.ibm.xml.xapi.XDynamicContext;
import com.ibm.xml.xapi.XFactory;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

public class RDFDiffWorker
  extends BaseXSLTWorker
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
  private static String CLASSNAME = RDFDiffWorker.class.getName();
  
  private static Logger logger = Logger.getLogger(CLASSNAME, ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);
  private static final boolean logMemory = false;
  /**
   * Difference-model skeleton with MessageFormat placeholders: {0} is the xml:base, {1} the text
   * after "Incremental update for", and {2} the creator. The preconditions, forward and reverse
   * Statements sections start empty.
   */
  private static final String dmTemplate = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rdf:RDF xmlns:dm=\"http://iec.ch/2002/schema/CIM_difference_model#\" xmlns:cim=\"http://iec.ch/TC57/CIM-generic#\" xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" xml:base=\"{0}\"><dm:DifferenceModel about=\"\"><dm:Network.description>Incremental update for {1}</dm:Network.description><dm:Network.createdBy>{2}</dm:Network.createdBy><dm:preconditions parseType=\"Statements\"/><dm:forwardDifferences parseType=\"Statements\" /><dm:reverseDifferences parseType=\"Statements\" /></dm:DifferenceModel></rdf:RDF>";
  private static final String FORWARD = "forward";
  private static final String REVERSE = "reverse";
  
  public RDFDiffWorker(WorkerContext workerContext)
    throws Exception
  {
    // Passes ProcessSteps.CREATE_DIFF to the base class. run names ProcessSteps.CREATE_DIFF
    // directly in its status updates.
    super(workerContext, ProcessSteps.CREATE_DIFF);
  }
  
  public void release() {}
  
  public void run()
  {
    String METHOD = "run";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }
    try
    {
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0117I", new Object[] { ProcessSteps.CREATE_DIFF.name(), StepState.RUNNING.name() });
      }
      // Marks the step RUNNING before the comparison starts. If this call throws, the outer catch
      // only logs, and no diff is built.
      getModelManagementProcessor().updateProcess(getProcessName(), ProcessSteps.CREATE_DIFF.name(), StepState.RUNNING.name(), "");
      
      // Starts at FAILED and changes to COMPLETED only after the file is stored, so a failure in
      // either stage needs no extra assignment.
      StepState nextState = StepState.FAILED;
      String statusMsg = "";
      
      String incrementalRDF = null;
      try
      {
        // The exception is caught here rather than passed on, so the final updateProcess still
        // runs and carries the exception's localized message as status.
        incrementalRDF = createIncrementalRDF();
      }
      catch (Exception e)
      {
        statusMsg = e.getLocalizedMessage();
        logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
      }
      // Null here means createIncrementalRDF threw. Storing is skipped and the step is recorded as
      // FAILED.
      if (incrementalRDF != null) {
        try
        {
          getProcessDataAccess().addFile(getProcessName(), FileType.INCREMENTALRDF, incrementalRDF);
          nextState = StepState.COMPLETED;
        }
        catch (Exception e)
        {
          statusMsg = e.getLocalizedMessage();
          logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
        }
      }
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0117I", new Object[] { ProcessSteps.CREATE_DIFF.name(), nextState.name() });
      }
      getModelManagementProcessor().updateProcess(getProcessName(), ProcessSteps.CREATE_DIFF.name(), nextState.name(), statusMsg);
    }
    catch (Exception e)
    {
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD);
    }
  }
  
  protected String createIncrementalRDF()
    throws Exception
  {
    String METHOD = "createIncrementalRDF";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }
    String results = null;
    Reader originalReader = null;
    Reader newReader = null;
    Model originalModel = null;
    Model newModel = null;
    try
    {
      // xmlBase both selects the archived file and serves as the base URI for resolving relative
      // URIs in both parsed documents.
      String processName = getProcessInstance().getName();
      String xmlBase = getProcessInstance().getXmlBase();
      originalReader = getProcessDataAccess().retrieveArchivedFileReader(xmlBase);
      if (logger.isLoggable(Level.FINEST)) {
        logger.logp(Level.FINEST, CLASSNAME, METHOD, "CDIMM0126I", new Object[] { processName, FileType.PREVIOUSRDF.getType(), 
          RDFHelper.peekAtReader(originalReader, 1000) });
      }
      
      originalModel = ModelFactory.createDefaultModel();
      // Registering the cim prefix lets Jena's writer use cim: for that namespace instead of a
      // generated prefix.
      originalModel.setNsPrefix("cim", "http://iec.ch/TC57/CIM-generic#");
      originalModel.read(originalReader, xmlBase);
      // Closing right after the read frees the archived source before the second document loads.
      // The finally block closes again, which covers exits before this point.
      originalReader.close();
      
      newReader = getProcessDataAccess().retrieveFileReader(processName, FileType.NEWRDF);
      if (logger.isLoggable(Level.FINEST)) {
        logger.logp(Level.FINEST, CLASSNAME, METHOD, "CDIMM0126I", new Object[] { processName, FileType.NEWRDF.getType(), 
          RDFHelper.peekAtReader(newReader, 1000) });
      }
      
      newModel = ModelFactory.createDefaultModel();
      newModel.setNsPrefix("cim", "http://iec.ch/TC57/CIM-generic#");
      newModel.read(newReader, xmlBase);
      newReader.close();
      
      // getDifferences(a, b) yields the statements in b that are not in a. The forward call
      // therefore gives additions, and the swapped call gives removals. For example, original
      // {A,B} and new {B,C} give forward {C} and reverse {A}.
      String forwardDifferences = getDifferences(originalModel, newModel, xmlBase);
      
      String reverseDifferences = getDifferences(newModel, originalModel, xmlBase);
      
      // The models are closed once both difference strings exist, before the XML work begins. The
      // finally block closes them again, which covers exceptions thrown earlier.
      originalModel.close();
      newModel.close();
      
      results = combineDifferences(forwardDifferences, reverseDifferences, processName, xmlBase);
    }
    catch (Exception e)
    {
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0125E", new Object[] { getProcessName(), 
        getProcessStep().name(), e.getLocalizedMessage() });
      // Logged with the process and step, then rethrown, so run can record FAILED with the
      // message.
      throw e;
    }
    finally
    {
      try { if (originalReader != null) originalReader.close(); } catch (Exception ignored) {}
      try { if (newReader != null) newReader.close(); } catch (Exception ignored) {}
      try { if (originalModel != null) originalModel.close(); } catch (Exception ignored) {}
      try { if (newModel != null) newModel.close(); } catch (Exception ignored) {}
      if (logger.isLoggable(Level.FINER)) {
        logger.exiting(CLASSNAME, METHOD);
      }
    }
    return results;
  }
  
  /**
   * Returns the statements of newModel that are absent from originalModel, written as RDF/XML. The
   * writer uses xmlBase as its base, writes same-document references relative to it, and with
   * allowBadURIs accepts URIs it would otherwise reject. Only the temporary difference model is
   * closed here; both inputs stay open for the caller.
   */
  protected String getDifferences(Model originalModel, Model newModel, String xmlBase)
  {
    Model differenceModel = newModel.difference(originalModel);
    differenceModel.setNsPrefix("cim", "http://iec.ch/TC57/CIM-generic#");
    
    RDFWriter writer = differenceModel.getWriter("RDF/XML");
    
    StringWriter stringWriter = new StringWriter();
    writer.setProperty("xmlBase", xmlBase);
    writer.setProperty("relativeURIs", "same-document");
    writer.setProperty("allowBadURIs", "true");
    
    writer.write(differenceModel, stringWriter, xmlBase);
    differenceModel.close();
    
    return stringWriter.toString();
  }
  
  protected String combineDifferences(String forwardDifferences, String reverseDifferences, String processID, String xmlBase)
    throws Exception
  {
    String METHOD = "combineDifferences";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }
    // Both strings are parsed into DOM documents, so they can be bound as node values for the
    // transformation rather than passed as text.
    Document forwardDoc = RDFHelper.getDocument(forwardDifferences);
    Document reverseDoc = RDFHelper.getDocument(reverseDifferences);
    
    // {0} and {1} both receive xmlBase, and {2} receives the creator text; for example, process ID
    // 42 gives "IIC Model Management Process 42".
    String differenceModelBase = MessageFormat.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rdf:RDF xmlns:dm=\"http://iec.ch/2002/schema/CIM_difference_model#\" xmlns:cim=\"http://iec.ch/TC57/CIM-generic#\" xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" xml:base=\"{0}\"><dm:DifferenceModel about=\"\"><dm:Network.description>Incremental update for {1}</dm:Network.description><dm:Network.createdBy>{2}</dm:Network.createdBy><dm:preconditions parseType=\"Statements\"/><dm:forwardDifferences parseType=\"Statements\" /><dm:reverseDifferences parseType=\"Statements\" /></dm:DifferenceModel></rdf:RDF>", new Object[] { xmlBase, xmlBase, new StringBuilder().append("IIC Model Management Process ").append(processID).toString() });
    
    StringReader reader = new StringReader(differenceModelBase);
    StreamSource input = new StreamSource(reader);
    StringWriter stringWriter = new StringWriter();
    Result output = new StreamResult(stringWriter);
    
    XFactory factory = XFactory.newInstance();
    XDynamicContext xdc = factory.newDynamicContext();
    xdc.bind(new QName("forward"), forwardDoc);
    xdc.bind(new QName("reverse"), reverseDoc);
    
    // The skeleton is the input document, and the transformation reads the forward and reverse
    // documents through the variable names bound above, so those names must match what
    // CombineDifferences expects.
    runTransformation("CombineDifferences", input, xdc, output);
    
    reader.close();
    
    String results = stringWriter.toString();
    stringWriter.close();
    // The full result is logged on exit only at FINEST. At FINER it is cut by RDFHelper.truncate
    // with a limit of 1024.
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
   * Returns at once below FINER. Otherwise it logs total, free and in-use heap, each grouped with
   * the default locale's integer format; for example, total 512,000,000 and free 200,000,000 give
   * 312,000,000 in use. A non-null label is wrapped as "(label) ", and null becomes empty.
   */
  protected void logMemory(String label)
  {
    if (!logger.isLoggable(Level.FINER)) {
      return;
    }
    String METHOD = "logMemory";
    
    long freeMem = Runtime.getRuntime().freeMemory();
    long totalMem = Runtime.getRuntime().totalMemory();
    long memInUse = totalMem - freeMem;
    if (label != null) {
      label = new StringBuilder().append("(").append(label).append(") ").toString();
    } else {
      label = "";
    }
    logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0117I", new Object[] { label, NumberFormat.getIntegerInstance().format(totalMem), 
      NumberFormat.getIntegerInstance().format(freeMem), NumberFormat.getIntegerInstance().format(memInUse) });
  }
}
