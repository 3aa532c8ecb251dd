/*
 * Builds a tree-view document of model objects, marking which ones an incremental change created,
 * updated or deleted, and stores it as the result of a process step. run picks the input RDF for
 * the process type and calls createTreeView. createTreeView merges the forward differences into
 * the original model and simplifyRdf flattens every subject into a small XML record with typed
 * references. setupTree reads those records back through JAXB and nests them by parent, child and
 * peer links, and an XSLT turns the result into the final form. The association rules and the
 * display-name property come from a visualizer configuration that is fetched once and cached.
 * Instance fields carry the id sets, the id index and the association maps from one of these calls
 * to the next, so the steps must run in that order on one instance.
 */
package com.ibm.iss.iic.model.management.workers;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.ibm.frameworks.industrial.diagram.IICDocumentHandlerRemote;
import com.ibm.frmwks.industrial.lcm.helper.IndFrwksDocumentHandlerHelper;
import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.dto.FileType;
import com.ibm.iss.iic.model.management.dto.ProcessType;
import com.ibm.iss.iic.model.management.internal.helpers.RDFHelper;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;
import com.ibm.iss.iic.model.management.utils.jaxb.ChildObject;
import com.ibm.iss.iic.model.management.utils.jaxb.RSMObjects;
import com.ibm.iss.iic.model.management.utils.jaxb.RelatedObject;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.util.persistence.dto.TextBinaryDataDto;
import com.ibm.xml.xapi.XDynamicContext;
import com.ibm.xml.xapi.XFactory;
import com.ibm.xml.xapi.XPathExecutable;
import com.ibm.xml.xapi.XSequenceCursor;
import com.ibm.xml.xapi.XStaticContext;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * Worker for the CREATE_TREEVIEW step; process data access, model management, the process instance
 * and runTransformation are taken from BaseXSLTWorker.
 */
public class RDFDiffVisualizationWorker extends BaseXSLTWorker {
    /**
     * Required copyright statement.
     */
    public static final String COPYRIGHT = "\n" + "\n"
            + "Licensed Materials - Property of Example Vendor\n" + "\n"
            + "Example Vendor Integrated Information Core PID 5724-Y59\n" + "\n"
            + "(C) Copyright Example Vendor 2011, All Rights Reserved\n" + "\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "Example Vendor.\n" + "\n";

    /**
     * Name of class for logger.
     */
    private static String CLASSNAME = RDFDiffVisualizationWorker.class.getName();

    /**
     * Logger for this class.
     */
    private static Logger logger = Logger.getLogger(CLASSNAME,
            ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);

    /**
     * Common representation of txt file stored in document handler
     */
    private String pandidvisualizer = null;

    /**
     * HashMap for validating and updating parent-child relationships
     */
    private HashMap<String, ChildObject> hash = new HashMap<String, ChildObject>();

    /**
     * Lists of object ids for each type of modification
     */
    private Set<String> creates = new HashSet<String>();
    /**
     * Ids that appear both as created and as deleted in the incremental RDF; createTreeView moves
     * them here so the three sets stay disjoint.
     */
    private Set<String> updates = new HashSet<String>();
    /**
     * Ids found under the reverse differences of the incremental RDF, minus any that were also
     * created.
     */
    private Set<String> deletes = new HashSet<String>();

    /**
     * User defined depth of model
     */
    private int depth = 0;

    /**
     * Flag indicating whether or not temporary files should be deleted
     */
    private static final boolean cleanTempFiles = true;

    /**
     * Flag indicating processing should be done in memory or if form files
     */
    private static final boolean processInMemory = true;

    /**
     * The OS specific line separator used when reading the bundled configuration
     */
    private static final String LS = System.getProperty("line.separator");

    /**
     * The full xml base for the associated model
     */
    private String xmlBase = null;

    /**
     * The type of processing this step is involved with.
     */
    private final ProcessType processType;

    /**
     * Temporary file that stores content of original RDF file.
     */
    private File originalRdfFile = null;

    /**
     * Temporary file that stores simplified RDF data.
     */
    private File simplifiedRdfFile = null;

    /**
     * Temporary file for the intermediate tree output
     */
    private File intermediateOutputFile = null;

    /**
     * Constant defining "forward" argument passed when extracting differences
     */
    private static final String FORWARD = "forward";

    /**
     * URI for CIM namespace
     */
    private static final String CIMNS = "http://iec.ch/TC57/CIM-generic#";

    /**
     * Length of CIM namespace
     */
    private static final int CIMNSLENGTH = CIMNS.length();

    /**
     * Child association properties for each class
     */
    private HashMap<String, HashSet<String>> childAssociations = new HashMap<String, HashSet<String>>();

    /**
     * Parent association properties for each class
     */
    private HashMap<String, HashSet<String>> parentAssociations = new HashMap<String, HashSet<String>>();

    /**
     * Name of the configuration file bundled as a resource.
     */
    private static final String PANDID_RESOURCE = "PandidVisualizer.cfg";

    /**
     * The constructor for the RDFDiffVisualizationWorker.
     *
     * @param workerContext
     * @throws Exception
     */
    public RDFDiffVisualizationWorker(WorkerContext workerContext) throws Exception {
        // Binds this worker to the CREATE_TREEVIEW step; the process type and xml:base are read
        // once here and stay fixed for the life of the instance.
        super(workerContext, ProcessSteps.CREATE_TREEVIEW);
        this.processType = getProcessInstance().getProcessType();
        this.xmlBase = getProcessInstance().getXmlBase();
    }

    /**
     * Produces the final tree-view text. originalRdf must be non-null because it is encoded to
     * bytes, while a null incrementalRdf means a full build: no id sets are filled and every
     * object keeps the default mod type chosen in simplifyRdf. The result is whatever the
     * ConvertToFinalForm transformation writes.
     */
    public String createTreeView(String originalRdf, String incrementalRdf) throws Exception {
        final String METHOD = "createTreeView";

        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD);

        String returnString = null;
        StreamResult output = null;

        try {
            Model model = null;
            Source source = null;

            // With an incremental document, the forward differences are added to the original
            // statements so that newly created objects also become tree nodes.
            if (incrementalRdf != null)
                model = addNewObjectsToOriginalModel(originalRdf, incrementalRdf);
            else {
                model = ModelFactory.createDefaultModel();
                model.read(new ByteArrayInputStream(originalRdf.getBytes("UTF-8")), xmlBase);
            }

            // simplifyRdf closes the model and leaves its flattened records in simplifiedRdfFile,
            // which setupTree reads next; the order of these two calls cannot be swapped.
            simplifyRdf(model);

            // Only need to do this if not doing FULL build
            if (incrementalRdf != null) {
                // Find all objects created in incrementalRDF
                StringReader incrementalRdfReader = new StringReader(incrementalRdf);
                // The StreamSource wraps the reader itself, so rewinding the reader later lets the
                // same source be queried a second time.
                StreamSource iSource = new StreamSource(incrementalRdfReader);
                // Collects the shortened ids of every element directly under forwardDifferences;
                // these are the objects the change adds.
                getIDs("created", iSource, creates,
                        "rdf:RDF/dm:DifferenceModel/dm:forwardDifferences/*/@rdf:about");

                // Find all objects deleted in incrementalRDF
                incrementalRdfReader.reset();
                // The reset just before this call rewinds the StringReader to its start (its mark
                // is 0 when none was set), so this second query sees the whole document again.
                getIDs("deleted", iSource, deletes,
                        "rdf:RDF/dm:DifferenceModel/dm:reverseDifferences/*/@rdf:about");
                incrementalRdfReader.close();

                // If an object has been created and deleted during the process,
                // consider it to be an update
                String[] createdArray = new String[creates.size()];
                // The set is copied into an array first so that removing entries from creates
                // inside the loop does not change the collection being iterated.
                createdArray = creates.toArray(createdArray);
                String[] createdIds = createdArray;

                // For example, if "#A1" is in both creates and deletes, it leaves both and lands
                // in updates, and applyModType later marks it UPDATE.
                for (String created : createdIds) {
                    if (deletes.contains(created)) {
                        creates.remove(created);
                        deletes.remove(created);
                        updates.add(created);
                    }
                }
            }

            // setupTree fills hash as its index and returns the root list with children nested
            // under it.
            RSMObjects tree = setupTree();

            Result treeResult = null;
            treeResult = new DOMResult();
            // The JAXB tree is marshalled into an in-memory DOM rather than a file, and that DOM
            // is the input of the final transformation.
            writeOutputFile(treeResult, tree);

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0176I", new Object[] {
                        "treeResult",
                        RDFHelper.truncate(getAsString(((DOMResult) treeResult).getNode())) });
            }
            // Dropping tree and hash releases the object graph before the XSLT runs. With hash set
            // to null, each instance supports only one createTreeView call.
            tree = null;
            hash = null;
            source = new DOMSource(((DOMResult) treeResult).getNode());

            StringWriter outString = new StringWriter();
            output = new StreamResult(outString);

            // Runs the stylesheet named ConvertToFinalForm through the base class; its text output
            // is collected in outString.
            runTransformation("ConvertToFinalForm", source, output);

            returnString = outString.toString();
        }
        catch (Exception e) {
            // The exception is logged and rethrown unchanged; the finally block still removes
            // temporary files.
            logger.severe(e.getMessage());
            throw e;
        }
        finally {
            // Cleanup runs on both success and failure. Each temporary file is deleted only if it
            // was set and still exists, and the delete result is only logged.
            if (originalRdfFile != null && originalRdfFile.exists()) {
                boolean result = originalRdfFile.delete();
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0177I", new Object[] {
                            "originalRdfFile", originalRdfFile, result });
                }
            }
            if (simplifiedRdfFile != null && simplifiedRdfFile.exists()) {
                boolean result = simplifiedRdfFile.delete();
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0177I", new Object[] {
                            "simplifiedRdfFile", simplifiedRdfFile, result });
                }
            }
            if (intermediateOutputFile != null && intermediateOutputFile.exists()) {
                boolean result = intermediateOutputFile.delete();
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0177I", new Object[] {
                            "intermediateOutputFile", intermediateOutputFile, result });
                }
            }

            if (logger.isLoggable(Level.FINER))
                logger.exiting(CLASSNAME, METHOD);
        }

        return returnString;
    }

    /**
     * Sets the mod type from the id sets, checking creates, then updates, then deletes. An id
     * found in none keeps the modType attribute written by simplifyRdf, which is NONE, or CREATE
     * for a FULL process.
     */
    protected void applyModType(ChildObject child) {
        String id = child.getId();

        if (creates.contains(id)) {
            child.setModType("CREATE");
        }
        else if (updates.contains(id)) {
            child.setModType("UPDATE");
        }
        else if (deletes.contains(id)) {
            child.setModType("DELETE");
        }
    }

    /**
     * Only an empty name is replaced. For example, with xmlBase "urn:m" and id "urn:m#A1" the name
     * becomes "#A1"; any other id is used whole as the name.
     */
    protected void validateName(ChildObject child) {
        if ("".equals(child.getName())) {
            String id = child.getId();
            if (id.startsWith(xmlBase + "#"))
                child.setName(id.substring(id.indexOf('#')));
            else
                child.setName(id);
        }
    }

    /**
     * Evaluates the XPath expression with the rdf and dm prefixes declared, shortens every
     * resulting string value against the xml:base, and adds it to the given set. The type argument
     * is used only for logging.
     */
    protected void getIDs(String type, Source input, Set<String> set, String expression)
            throws Exception {
        final String METHOD = "getIDs";

        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD, type);

        // The shortened id keeps the '#'. With xmlBase "urn:m", localXmlBase is "urn:m#" (6
        // characters) and the cut length is 5, so "urn:m#A1" becomes "#A1".
        String localXmlBase = xmlBase.endsWith("#") ? xmlBase : xmlBase + "#";
        int xmlBaseLength = localXmlBase.length() - 1;

        XFactory factory = XFactory.newInstance();
        XStaticContext staticContext = factory.newStaticContext();
        staticContext.setUseCompiler(true);
        staticContext.declareNamespace("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
        staticContext.declareNamespace("dm", "http://iec.ch/2002/schema/CIM_difference_model#");
        XPathExecutable xpath = factory.prepareXPath(expression, staticContext);
        XSequenceCursor sequence = xpath.execute(input);
        // The do/while reads the current item before advancing, so a non-null cursor is treated as
        // already positioned on its first item.
        if (sequence != null) {
            do {
                // Strip the xml:base to get the short id
                String id = shortenXmlBase(sequence.getStringValue(), localXmlBase, xmlBaseLength);
                if (logger.isLoggable(Level.FINEST)) {
                    logger.logp(Level.FINEST, CLASSNAME, METHOD, "CDIMM0144I",
                            new Object[] { id, type });
                }
                set.add(id);

            } while (sequence.toNext());
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, METHOD);
    }

    /**
     * Lazily loads the visualizer configuration text and caches it in the field, so the document
     * handler is queried at most once per instance.
     */
    public String getPandidvisualizer() throws Exception {
        if (pandidvisualizer == null)
            pandidvisualizer = getPandidVisualizerCfg();
        return pandidvisualizer;
    }

    /**
     * Returns the configuration text, preferring the newest copy in the document handler and
     * otherwise falling back to the copy bundled next to this class.
     */
    private String getPandidVisualizerCfg() throws Exception {
        final String METHOD = "getPandidVisualizerCfg";

        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD);

        String results = null;

        IICDocumentHandlerRemote documentHandlerReference = IndFrwksDocumentHandlerHelper
                .getInstance().getDiagramFacade();

        // Looks the document up by a numeric type and by PANDID_RESOURCE as its description.
        TextBinaryDataDto textBinary = documentHandlerReference.getLastDocumentByTypeAndDescription(
                5, PANDID_RESOURCE);

        // A missing copy is detected by null text data on the returned DTO, not by a null DTO.
        if (textBinary.getTextData() == null) {

            // Document is not in doc handler so use the bundled diagram
            // configuration file
            BufferedReader br = new BufferedReader(new InputStreamReader(getClass()
                    .getResourceAsStream(PANDID_RESOURCE)));

            // Lines are rejoined with the platform separator, so the result ends with one
            // separator after the last line.
            StringBuffer sb = new StringBuffer();
            String line = null;

            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append(LS);
            }

            br.close();
            results = sb.toString();
        }
        else {
            // The stored bytes are decoded with the platform default charset.
            results = new String(textBinary.getTextData());
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, METHOD, RDFHelper.truncate(results));

        return results;
    }

    /**
     * Parses the cached configuration text into a namespace-aware DOM, with external general and
     * parameter entities disabled and entity references left unexpanded.
     */
    protected Document getPandIdVisualizerDoc() throws Exception {

        try {
            DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
            domFactory.setNamespaceAware(true);
            // Do not resolve external entities from the configuration document
            domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domFactory.setExpandEntityReferences(false);
            DocumentBuilder builder = domFactory.newDocumentBuilder();
            // The configuration string is encoded as UTF-8 before parsing, so the parser receives
            // bytes rather than characters.
            InputSource is = new InputSource(new ByteArrayInputStream(getPandidvisualizer()
                    .getBytes("UTF-8")));
            Document doc = builder.parse(is);
            // normalize merges adjacent text nodes so that later XPath text reads see whole
            // values.
            doc.getDocumentElement().normalize();
            return doc;
        }
        catch (SAXParseException e) {
            // A parse error is logged with its line and column and then rethrown, so the caller
            // still fails.
            logger.logp(Level.WARNING, CLASSNAME, "getPandIdVisualizerDoc", "CDIMM0204W",
                    new Object[] { e.getLineNumber(), e.getColumnNumber(), e.getMessage() });

            throw e;
        }

    }

    /**
     * A depth of 0, the default, means no limit: the stack already holds the root when addChildren
     * first checks it, so its size never equals 0.
     */
    public int getDepth() {
        return depth;
    }

    /**
     * Takes effect only on trees built after the call, through the size check in addChildren.
     */
    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Reads the flattened records file back as RSMObjects through a StAX reader and JAXB, with
     * schema validation switched off.
     */
    private RSMObjects parseInitialFile(File source) throws JAXBException, FileNotFoundException,
            XMLStreamException {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        FileInputStream in = new FileInputStream(source);
        XMLStreamReader streamReader = null;
        try {
            streamReader = factory.createXMLStreamReader(in);

            JAXBContext jc = JAXBContext.newInstance(RSMObjects.class.getPackage().getName());
            Unmarshaller um = jc.createUnmarshaller();
            // A null schema turns off validation for this unmarshaller.
            um.setSchema(null);
            RSMObjects objectTree = um.unmarshal(streamReader, RSMObjects.class).getValue();
            return objectTree;
        }
        finally {
            // The file stream and the stream reader are both closed whether or not unmarshalling
            // succeeded; a close failure on the file is only logged.
            try {
                in.close();
            }
            catch (IOException e) {
                logger.logp(Level.FINER, CLASSNAME, "parseInitialFile", e.getMessage(), e);
            }
            if (streamReader != null)
                streamReader.close();
        }
    }

    /**
     * Marshals the tree into the given Result, building a new JAXBContext for the model package on
     * each call.
     */
    private void writeOutputFile(Result output, RSMObjects tree) throws JAXBException, IOException {

        JAXBContext jc = JAXBContext.newInstance(RSMObjects.class.getPackage().getName());
        Marshaller m = jc.createMarshaller();
        m.marshal(tree, output);
    }

    /**
     * Attaches child under the object on top of the stack and then expands the child recursively,
     * with the stack holding the path from the root.
     */
    private void addChild(ChildObject child, Stack<ChildObject> stack) {

        // Skipping objects already on the path breaks cycles such as A child of B and B child of
        // A, which would otherwise recurse forever.
        if (!stack.contains(child)) {
            ChildObject parent = stack.peek();
            // An object already listed under this parent is not added or expanded a second time.
            if (!parent.getChildren().contains(child)) {
                // The child is pushed before recursing, so its own children are checked against a
                // path that includes it, and it is popped afterwards to restore the path for its
                // siblings.
                stack.push(child);
                parent.getChildren().add(child);
                addChildren(child, stack);
                stack.pop();
            }
        }
    }

    /**
     * Adds a peer under the current parent as a leaf: there is no push and no recursion, so the
     * peer's own links are not expanded at this spot.
     */
    private void addPeer(ChildObject peer, Stack<ChildObject> stack) {
        if (!stack.contains(peer)) {
            ChildObject parent = stack.peek();
            if (!parent.getChildren().contains(peer)) {
                parent.getChildren().add(peer);
            }
        }
    }

    /**
     * Expands one object: resolves its child refs through hash and recurses, adds its peer refs as
     * leaves, then marks it CHILD if it is unchanged but has a changed child.
     */
    private void addChildren(ChildObject parent, Stack<ChildObject> stack) {

        final String METHOD = "addChildren";
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD, parent.getId());

        // Stops at the configured depth. With depth 2, the root is expanded at stack size 1, and
        // its children are pushed to size 2 and return here, so the tree shows the root and its
        // direct children.
        if (stack.size() == depth)
            return;

        // Try to find immediate children
        for (Iterator<RelatedObject> i = parent.getChildNode().iterator(); i.hasNext();) {
            RelatedObject ro = i.next();
            ChildObject co = hash.get(ro.getRefid());
            // Refs to ids that are not in hash, meaning they are not subjects of the model, are
            // logged and skipped.
            if (co != null) {
                addChild(co, stack);
            }
            else {
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0179W", ro.getRefid());
            }
        }

        for (Iterator<RelatedObject> i = parent.getPeerNode().iterator(); i.hasNext();) {
            RelatedObject ro = i.next();
            ChildObject co = hash.get(ro.getRefid());
            if (co != null) {
                addPeer(co, stack);
            }
            else {
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0179W", ro.getRefid());
            }
        }

        // Because children are expanded before this check runs, a change deep in a branch first
        // marks its own parent CHILD, and that mark then passes upward one level at a time.
        if ("NONE".equals(parent.getModType())) {
            for (Iterator<ChildObject> i = parent.getChildren().iterator(); i.hasNext();) {
                ChildObject obj = i.next();
                if (!"NONE".equals(obj.getModType())) {
                    parent.setModType("CHILD");
                    break;
                }
            }
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, METHOD);
    }

    private void addClonedPeers(ChildObject parent) {
        final String METHOD = "addClonedPeers";

        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD, parent.getId());

        // Add copies of the peers as children

        for (Iterator<RelatedObject> p = parent.getPeerNode().iterator(); p.hasNext();) {
            RelatedObject ro = p.next();
            ChildObject co = hash.get(ro.getRefid());
            if (co != null) {
                ChildObject clonedCo = new ChildObject();
                clonedCo.setId(co.getId());
                clonedCo.setModType(co.getModType());
                clonedCo.setName(co.getName());
                clonedCo.setRsmClass(co.getRsmClass());
                parent.getChildren().add(clonedCo);
            }
            else {
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0179W", ro.getRefid());
            }
        }

        if ("NONE".equals(parent.getModType())) {
            for (Iterator<ChildObject> j = parent.getChildren().iterator(); j.hasNext();) {
                ChildObject obj = j.next();
                if (!"NONE".equals(obj.getModType())) {
                    parent.setModType("CHILD");
                    break;
                }
            }
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, METHOD);
    }

    /**
     * @param originalRDF
     * @param incrementalRDF
     * @throws Exception
     */
    protected Model addNewObjectsToOriginalModel(String originalRDF, String incrementalRDF)
            throws Exception {
        // Returns the original statements plus the forward differences as one Jena model; because
        // a model holds a set of statements, a statement present in both is kept once.
        final String METHOD = "addNewObjectsToOriginalModel";

        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD);

        Model results = null;

        try {
            results = ModelFactory.createDefaultModel();
            // Relative URIs in the original RDF/XML are resolved against the model's xml:base.
            results.read(new ByteArrayInputStream(originalRDF.getBytes("UTF-8")), xmlBase);
            results.add(getDifferenceModel(incrementalRDF, xmlBase, FORWARD));
        }
        catch (Exception e) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            throw e;
        }

        return results;
    }

    /**
     * Extract a single type of difference from combined difference model and return as a Model
     * containing rdf instances
     * 
     * @param incrementalRDF
     *            Incremental rdf document containing multiple difference types
     * @param xmlbase
     *            xmlBase to be used for new model
     * @param differenceType
     *            Either forward or reverse
     * @return a Model containing rdf content
     * @throws Exception
     */
    protected Model getDifferenceModel(String incrementalRDF, String xmlbase,
            String differenceType) throws Exception {

        // Runs the ExtractDifference stylesheet with differenceType bound as a parameter and reads
        // the RDF/XML it writes into a new model, resolving relative URIs against xmlbase.
        final String METHOD = "getDifferenceModel";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { incrementalRDF, xmlbase,
                    differenceType });
        }

        Model differenceModel = ModelFactory.createDefaultModel();

        StreamSource input = new StreamSource(new ByteArrayInputStream(incrementalRDF.getBytes(
                "UTF-8")));
        StringWriter stringWriter = new StringWriter();
        Result output = new StreamResult(stringWriter);

        XFactory factory = XFactory.newInstance();
        XDynamicContext xdc = factory.newDynamicContext();
        // The parameter name must match the one the stylesheet declares; this class only ever
        // passes FORWARD.
        xdc.bind(new QName("differenceType"), differenceType);

        runTransformation("ExtractDifference", input, xdc, output);

        // The byte stream behind the source is closed once the transformation has consumed it.
        input.getInputStream().close();

        differenceModel.read(new StringReader(stringWriter.toString()), xmlbase);

        stringWriter.close();

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, METHOD);
        return differenceModel;
    }

    /**
     * Flattens each subject of the model into a child record holding its id, name, class and mod
     * type, plus parentNode, childNode or peerNode refs for each link to another URI resource. The
     * records are written to a temporary file for setupTree, and the model is closed afterwards.
     */
    protected void simplifyRdf(Model rdf) throws Exception {
        final String METHOD = "simplifyRdf";

        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD);

        try {

            String localXmlBase;
            localXmlBase = xmlBase.endsWith("#") ? xmlBase : xmlBase + "#";
            // Same cut as in getIDs: shortened ids keep their leading '#'.
            int xmlBaseLength = localXmlBase.length() - 1;

            String defaultModType = "NONE";
            // In a FULL build every object counts as new, so it starts as CREATE; otherwise it
            // starts as NONE and applyModType overrides it from the id sets.
            if (processType == ProcessType.FULL) {
                defaultModType = "CREATE";
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0178I",
                        new Object[] { defaultModType });
            }

            String nameProperty = null;
            // A failure to read the name property is logged as a warning and processing continues.
            try {
                nameProperty = getNameProperty();
                if (nameProperty == null || "".equals(nameProperty)) {
                    // With no configured name property, RSM_IdentifiedObject.name in the CIM
                    // namespace is used.
                    nameProperty = CIMNS + "RSM_IdentifiedObject.name";
                }
                else {
                    // A configured "cim:name" is expanded to the full CIM namespace plus "name",
                    // so it can be looked up as a property URI.
                    if (nameProperty.startsWith("cim:"))
                        nameProperty = CIMNS + nameProperty.substring(4);
                }
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0144I", new Object[] {
                            "nameProperty", nameProperty });
                }
            }
            catch (Exception e) {
                logger.logp(Level.WARNING, CLASSNAME, METHOD, e.getMessage(), e);
            }

            // Loads the per-class parent and child association sets that the reference loop below
            // uses.
            populateAssociations();

            OntModel ontology = ModelFactory.createOntologyModel();

            Property rdfType = ontology.getProperty("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");

            Property name = ontology.getProperty(nameProperty);

            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            docFactory.setNamespaceAware(true);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document doc = docBuilder.newDocument();

            // Element and attribute names written here are the ones parseInitialFile expects when
            // it unmarshals the file into RSMObjects.
            Element rootElement = doc.createElement("rsmObjects");
            doc.appendChild(rootElement);

            // Each distinct subject of the model produces exactly one child record.
            ResIterator resources = rdf.listSubjects();
            while (resources.hasNext()) {
                Resource resource = resources.nextResource();
                Element child = doc.createElement("child");
                rootElement.appendChild(child);

                // Ids are shortened the same way as in getIDs, so the ids in the sets and the ids
                // in the records can be compared directly.
                child.setAttribute("id",
                        shortenXmlBase(resource.getURI(), localXmlBase, xmlBaseLength));

                // The name is the lexical form of the name literal; a missing or empty value falls
                // back to the full subject URI.
                Statement nameStatement = resource.getProperty(name);
                String instanceName = null;
                if (nameStatement != null) {
                    instanceName = nameStatement.getLiteral().getLexicalForm();
                    if (instanceName == null || "".equals(instanceName)) {
                        instanceName = resource.getURI();
                    }
                }
                else {
                    instanceName = resource.getURI();
                }

                child.setAttribute("name", instanceName);

                // The class is the rdf:type object in cim: short form, or UNKNOWN when there is no
                // type or it has no URI. If a subject has several types, getProperty returns only
                // one of them.
                Statement typeStatement = resource.getProperty(rdfType);
                String rsmClass = null;
                if (typeStatement != null) {
                    rsmClass = typeStatement.getResource().getURI();
                    if (rsmClass != null && !"".equals(rsmClass)) {
                        rsmClass = shortenCIM(rsmClass);
                    }
                    else {
                        rsmClass = "UNKNOWN";
                    }
                }
                else {
                    rsmClass = "UNKNOWN";
                }

                child.setAttribute("rsmClass", rsmClass);
                child.setAttribute("modType", defaultModType);

                // A class missing from the configuration gets empty sets, stored for later
                // subjects of that class; all its links then become peer refs.
                HashSet<String> pAssoc = parentAssociations.get(rsmClass);
                if (pAssoc == null) {
                    pAssoc = new HashSet<String>();
                    parentAssociations.put(rsmClass, pAssoc);
                }

                HashSet<String> cAssoc = childAssociations.get(rsmClass);
                if (cAssoc == null) {
                    cAssoc = new HashSet<String>();
                    childAssociations.put(rsmClass, cAssoc);
                }

                StmtIterator statements = resource.listProperties();
                while (statements.hasNext()) {
                    Statement statement = statements.nextStatement();
                    // Only objects that are URI resources become refs; literals and blank nodes
                    // are skipped.
                    if (statement.getObject().isURIResource()) {
                        Property pred = statement.getPredicate();
                        // rdf:type is excluded because it is already recorded as rsmClass.
                        if (pred.isResource() && !pred.equals(rdfType)) {
                            // The predicate's cim: short form is tested first against the parent
                            // set and then against the child set. For example, if class cim:X
                            // lists cim:P under InverseAssociations, the statement "X cim:P Y"
                            // gives X a parentNode ref to Y.
                            String assoc = shortenCIM(pred.toString());
                            String nodeName = "peerNode";
                            if (pAssoc.contains(assoc))
                                nodeName = "parentNode";
                            else if (cAssoc.contains(assoc))
                                nodeName = "childNode";

                            Element ref = doc.createElement(nodeName);
                            child.appendChild(ref);
                            ref.setAttribute("refid", shortenXmlBase(statement.getResource()
                                    .getURI(), localXmlBase, xmlBaseLength));
                        }
                    }
                }
            }

            // The model is closed here, so callers must not use it after simplifyRdf returns.
            rdf.close();

            // The file is stored in a field so that createTreeView's finally block can delete it.
            simplifiedRdfFile = File.createTempFile("MMP", ".xml");

            // write the content into xml file
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // An identity transformer serializes the DOM to the file unchanged.
            Transformer transformer = transformerFactory.newTransformer();
            DOMSource source = new DOMSource(doc);
            StreamResult result = new StreamResult(simplifiedRdfFile);
            transformer.transform(source, result);

        }
        catch (Exception e) {
            // Failures are logged and rethrown, leaving the temporary file, if already created, to
            // createTreeView's cleanup.
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            throw e;
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, METHOD);
    }

    /**
     * Turns the flat records into a nested tree in four passes: index and label every record, turn
     * parent refs into child refs on the parent, make peer refs two-way, and keep only roots at
     * the top level while expanding them. All ref lists are cleared at the end.
     */
    private RSMObjects setupTree() {
        final String METHOD = "setupTree";
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD);

        RSMObjects tree = null;

        try {
            // Parse the jaxb mapped file
            tree = parseInitialFile(simplifiedRdfFile);

            // This is the live top-level list of the tree, so removing entries from it later
            // decides which objects are marshalled at top level.
            List<ChildObject> allChildren = tree.getChild();

            // Apply modification types and names, and index objects by id
            for (Iterator<ChildObject> i = allChildren.iterator(); i.hasNext();) {
                ChildObject c = i.next();

                // Mod types and names are fixed before any nesting, so the CHILD propagation in
                // addChildren sees final values.
                applyModType(c);
                validateName(c);

                // hash is keyed by the shortened id; if two records share an id, the later one
                // replaces the earlier.
                hash.put(c.getId(), c);
            }

            // Build up parent children arrays
            for (Iterator<ChildObject> i = allChildren.iterator(); i.hasNext();) {
                ChildObject c = i.next();
                // Each parent ref is turned into a child ref on the parent. If C lists P as its
                // parent, P gains a childNode ref to C, so later expansion from P reaches C.
                for (Iterator<RelatedObject> j = c.getParentNode().iterator(); j.hasNext();) {
                    RelatedObject parentRef = j.next();
                    ChildObject parentObj = hash.get(parentRef.getRefid());
                    if (parentObj != null) {
                        RelatedObject newChild = new RelatedObject();
                        newChild.setRefid(c.getId());
                        // The contains test avoids adding a ref the parent already lists.
                        if (!parentObj.getChildNode().contains(newChild)) {
                            parentObj.getChildNode().add(newChild);
                        }
                    }
                    else {
                        // A parent ref that does not resolve is removed, so it no longer counts in
                        // the root test below.
                        j.remove();
                    }
                }
            }

            // Make peer references symmetric
            for (Iterator<ChildObject> i = allChildren.iterator(); i.hasNext();) {
                ChildObject c = i.next();
                // Peer links become two-way: if A lists B as a peer, B gains a peer ref to A. Refs
                // that do not resolve are removed.
                for (Iterator<RelatedObject> j = c.getPeerNode().iterator(); j.hasNext();) {
                    RelatedObject peerRef = j.next();
                    ChildObject peerObj = hash.get(peerRef.getRefid());
                    if (peerObj != null) {
                        RelatedObject newPeer = new RelatedObject();
                        newPeer.setRefid(c.getId());
                        if (!peerObj.getPeerNode().contains(newPeer))
                            peerObj.getPeerNode().add(newPeer);
                    }
                    else {
                        j.remove();
                    }
                }
            }

            // Check for root nodes and add them to tree

            for (Iterator<ChildObject> i = allChildren.iterator(); i.hasNext();) {
                ChildObject c = i.next();

                // An object with no parents and no peers is a plain root and is expanded here with
                // itself as the only entry on the stack.
                if (c.getParentNode().size() == 0 && c.getPeerNode().size() == 0) {
                    Stack<ChildObject> stack = new Stack<ChildObject>();
                    stack.push(c);
                    addChildren(c, stack);
                    stack.pop();
                }
                else if (c.getParentNode().size() == 0 && c.getPeerNode().size() != 0) {
                    // if any peers have parents then remove the peer from
                    // top level
                    boolean peerHasParent = false;
                    // Unresolved peer refs were removed in the previous pass, so each lookup here
                    // finds an object.
                    for (Iterator<RelatedObject> peers = c.getPeerNode().iterator(); peers
                            .hasNext();) {
                        ChildObject co = hash.get(peers.next().getRefid());
                        if (co.getParentNode().size() > 0) {
                            // remove this root
                            peerHasParent = true;
                            break;
                        }
                    }

                    if (peerHasParent)
                        i.remove();
                    else {
                        // create a stand in root
                        addClonedPeers(c);
                    }
                }
                else {
                    // Objects with a parent leave the top level and appear only nested beneath
                    // their parents.
                    i.remove();
                }

            }

            // All parent, child and peer refs have been used up by this point; clearing them on
            // every indexed object leaves only the nested children lists in the marshalled output.
            for (ChildObject o : hash.values()) {
                o.getChildNode().clear();
                o.getPeerNode().clear();
                o.getParentNode().clear();
            }

        }
        catch (JAXBException e) {
            // JAXB, file and stream failures are logged and wrapped in an unchecked
            // IllegalStateException, which run's generic catch turns into a FAILED step.
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        }
        catch (FileNotFoundException e) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        }
        catch (XMLStreamException e) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        }
        finally {
            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(CLASSNAME, METHOD, tree);
            }
        }
        return tree;
    }

    /**
     * Nothing is held that needs releasing: temporary files are removed at the end of
     * createTreeView.
     */
    @Override
    public void release() {
    }

    /*
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Reports RUNNING, selects the inputs for the process type, builds the tree view and
        // stores it as the TREEVIEW file, then reports COMPLETED or FAILED with the error message.
        // The one exception is an incremental process whose current data cannot be exported, which
        // ends as SKIPPED.
        final String METHOD = "run";

        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD);

        try {

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0117I", new Object[] {
                        ProcessSteps.CREATE_TREEVIEW.name(), StepState.RUNNING.name() });
            }

            // RUNNING is recorded before any input is fetched, so every later outcome replaces
            // this state.
            getModelManagementProcessor().updateProcess(getProcessName(),
                    ProcessSteps.CREATE_TREEVIEW.name(), StepState.RUNNING.name(), "");

            // FAILED stays the outcome unless the tree view was both built and stored.
            StepState nextState = StepState.FAILED;
            String statusMsg = "";
            String treeViewData = null;
            try {

                String fullFile = null;
                String incrementalFile = null;

                switch (getProcessInstance().getProcessType()) {
                case FULL:
                    // A full build uses the normalized new RDF as the whole model, with no
                    // incremental document.
                    fullFile = getProcessDataAccess().retrieveFile(getProcessName(),
                            FileType.NEWRDF_NORMALIZED);
                    break;
                case INCREMENTAL:
                    // An incremental build uses the current store contents as the original model
                    // and the normalized new RDF as the difference document.
                    fullFile = retrieveCurrentDataFromStore();
                    // A null export (see retrieveCurrentDataFromStore) is reported as SKIPPED
                    // instead of FAILED.
                    if (fullFile != null)
                        incrementalFile = getProcessDataAccess().retrieveFile(getProcessName(),
                                FileType.NEWRDF_NORMALIZED);
                    else {
                        if (logger.isLoggable(Level.FINER)) {
                            logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0117I", new Object[] {
                                    ProcessSteps.CREATE_TREEVIEW.name(), StepState.SKIPPED.name() });
                        }

                        getModelManagementProcessor().updateProcess(getProcessName(),
                                ProcessSteps.CREATE_TREEVIEW.name(), StepState.SKIPPED.name(), "");

                        if (logger.isLoggable(Level.FINER))
                            logger.exiting(CLASSNAME, METHOD);

                        // Returning here skips the final status update, so SKIPPED remains the
                        // recorded state.
                        return;
                    }
                    break;
                case GENERATED:
                    // A generated process pairs its incremental RDF with the archived file stored
                    // under the model's xml:base.
                    incrementalFile = getProcessDataAccess().retrieveFile(getProcessName(),
                            FileType.INCREMENTALRDF);
                    fullFile = getProcessDataAccess().retrieveArchivedFile(xmlBase);
                    break;
                default:
                    // Nothing to retrieve for other process types
                    break;
                }

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0176I", new Object[] {
                            "incrementalFile", RDFHelper.truncate(incrementalFile) });
                    logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0176I", new Object[] {
                            "fullFile", RDFHelper.truncate(fullFile) });
                }

                // Any exception from the build is caught below, and its message becomes the status
                // text of the step.
                treeViewData = createTreeView(fullFile, incrementalFile);
            }
            catch (Exception e) {
                // statusMsg carries the localized message into the final status update.
                statusMsg = e.getLocalizedMessage();
                logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            }

            // Storing is tried only when a tree view was produced, and COMPLETED is set only after
            // the file is added.
            if (treeViewData != null) {
                try {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0176I", new Object[] {
                                "treeViewData", RDFHelper.truncate(treeViewData) });
                    }

                    getProcessDataAccess().addFile(getProcessName(), FileType.TREEVIEW,
                            treeViewData);
                    nextState = StepState.COMPLETED;
                }
                catch (Exception e) {
                    statusMsg = e.getLocalizedMessage();
                    logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
                }
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0117I", new Object[] {
                        ProcessSteps.CREATE_TREEVIEW.name(), nextState.name() });
            }

            // One final update records COMPLETED or FAILED together with any message.
            getModelManagementProcessor().updateProcess(getProcessName(),
                    ProcessSteps.CREATE_TREEVIEW.name(), nextState.name(), statusMsg);

        }
        catch (Exception e) {
            // This outer catch covers status-update failures; run cannot throw checked exceptions,
            // so they are only logged.
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, METHOD);
    }

    /**
     * Parses the export reply for its success flag and transaction id, polls the transaction until
     * it finishes when the export started successfully, and then fetches the export result.
     */
    private String waitForExport(String resultString) throws ModelAccessException {
        final String METHOD = "waitForExport";
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD, resultString);

        // Defaults for a reply without these bindings: success stays "false" and the transaction
        // id stays 0.
        String success = "false";
        long transactionId = 0;

        try {

            Sparql sparql = SparqlUtility.parseSparql(resultString);
            Results results = sparql.getResults();
            List<com.ibm.iss.iic.model.sparql.result.Result> resultList = results.getResult();
            // Bindings are read only when the reply has exactly one result row.
            if (resultList.size() == 1) {

                com.ibm.iss.iic.model.sparql.result.Result result = resultList.get(0);
                List<Binding> bindings = result.getBinding();
                for (Binding binding : bindings) {
                    String name = binding.getName();
                    if (name.equals("success")) {
                        success = binding.getLiteral().getContent();
                    }
                    else if (name.equals("transactionId")) {
                        transactionId = Long.parseLong(binding.getLiteral().getContent());
                    }
                }
            }

            if (success.equals("true")) {
                boolean loop = true;

                // Poll the transaction status until it reaches a final state
                while (loop) {
                    try {
                        // Each poll waits five seconds first. An interrupt restores the flag and
                        // ends the loop with an exception. Otherwise the loop ends only on SUCCESS
                        // or on a thrown exception.
                        Thread.sleep(5000);
                    }
                    catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new ModelAccessException(e.getMessage(), e);
                    }

                    // The status stays -1 when the reply carries no status binding.
                    int status = -1;
                    String statusMsg = null;

                    // Each poll asks model management for the current status of the same
                    // transaction.
                    resultString = getModelManagement().getTransactionStatus(transactionId);
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.logp(Level.FINEST, CLASSNAME, METHOD, "CDIMM0144I", new Object[] {
                                "resultString", resultString });
                    }

                    sparql = SparqlUtility.parseSparql(resultString);
                    results = sparql.getResults();
                    resultList = results.getResult();
                    if (resultList.size() == 1) {
                        com.ibm.iss.iic.model.sparql.result.Result result = resultList.get(0);
                        List<Binding> bindings = result.getBinding();
                        for (Binding binding : bindings) {
                            String name = binding.getName();
                            if (name.equals("status")) {
                                status = Integer.parseInt(binding.getLiteral().getContent());
                            }
                            else if (name.equals("statusMsg")) {
                                statusMsg = binding.getLiteral().getContent();
                            }
                        }
                    }

                    // The numeric status is used as an index into TransactionStatus.values(), so
                    // it must equal the ordinal of the matching constant.
                    switch (TransactionStatus.values()[status]) {
                    case SUCCESS:
                        loop = false;
                        break;
                    case FAILED:
                        // fall through
                    case DOES_NOT_EXIST:
                        // fall through
                    case PARTIAL:
                        // FAILED, DOES_NOT_EXIST and PARTIAL all end polling by throwing the
                        // status message to the caller.
                        loop = false;
                        throw new ModelAccessException(statusMsg);
                    default:
                        // Keep polling for any other status
                    }
                }
            }

            // This point is reached when polling ended on SUCCESS, or directly when the first
            // reply did not report success.
            resultString = getModelManagement().getExportResult(transactionId);
        }
        catch (JAXBException e) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            // A SPARQL parsing failure is wrapped as ModelAccessException, matching the declared
            // exception.
            throw new ModelAccessException(e.getMessage(), e);
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, METHOD, RDFHelper.truncate(resultString));

        return resultString;
    }

    /**
     * Exports the current model from the store and returns its RDF. Null means the export failed,
     * and run then reports the step as SKIPPED.
     */
    private String retrieveCurrentDataFromStore() {
        final String METHOD = "retrieveCurrentDataFromStore";

        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD);

        String exportedData = null;

        try {
            // The export is addressed by the model's xml:base, and its reply is SPARQL result XML
            // read by waitForExport.
            String result = getModelManagement().export(URI.create(xmlBase));
            exportedData = waitForExport(result);
        }
        catch (ModelAccessException e) {
            // If message contains "CRJZS0215E" then try with an empty model
            if (e.getMessage() != null && e.getMessage().indexOf("CRJZS0215E") != -1) {
                // For the error code checked here, the failure is logged only as a warning and an
                // empty model is used instead.
                logger.logp(Level.WARNING, CLASSNAME, METHOD, e.getMessage());

                // The empty RDF document carries the model's xml:base, so the incremental build
                // continues against a model with no objects.
                exportedData = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                        + "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" xmlns:cim=\"http://iec.ch/TC57/CIM-generic#\" xml:base=\""
                        + xmlBase + "\">" + "</rdf:RDF>";

            }
            else {
                // Any other model-access failure leaves exportedData null.
                logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            }
        }
        catch (Exception e) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
        }

        if (logger.isLoggable(Level.FINER))
            logger.exiting(CLASSNAME, METHOD, RDFHelper.truncate(exportedData));

        return exportedData;
    }

    /**
     * Reads the name attribute of Configuration/PropertyNames from the configuration; simplifyRdf
     * falls back to a default when this is empty.
     */
    protected String getNameProperty() throws Exception {
        Document pandidDoc = RDFHelper.getDocument(getPandidvisualizer());

        return RDFHelper.processStringXPath("/Configuration/PropertyNames/@name", pandidDoc);
    }

    /**
     * Reads each ClassRules/Class of the configuration: names under InverseAssociations become
     * that class's parent associations, and names under Associations become its child
     * associations. Both maps are keyed by the class name attribute.
     */
    protected void populateAssociations() throws Exception {

        final String METHOD = "populateAssociations";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD);
        }

        Document pandid = getPandIdVisualizerDoc();

        XPathFactory factory = XPathFactory.newInstance();

        // Get a list of all "Class" nodes in the visualizer configuration
        XPath xpath = factory.newXPath();
        // Returns every Class element under ClassRules, in document order.
        XPathExpression classExpr = xpath.compile("/Configuration/ClassRules/Class");
        NodeList pandidClasses = (NodeList) classExpr.evaluate(pandid, XPathConstants.NODESET);

        // For use parsing out properties from Class Nodes
        xpath = factory.newXPath();
        // Relative expressions are evaluated against each Class node, not against the document
        // root.
        XPathExpression nameExpr = xpath.compile("@name");

        XPath forwardAssocXpath = factory.newXPath();
        XPathExpression forwardAssocExpr = forwardAssocXpath
                .compile("./Associations/Association/@name");

        XPath inverseAssocXpath = factory.newXPath();
        XPathExpression inverseAssocExpr = inverseAssocXpath
                .compile("./InverseAssociations/Association/@name");

        // Start looping through classes
        for (int i = 0; i < pandidClasses.getLength(); i++) {
            Node classNode = pandidClasses.item(i);
            // Keys are compared with the cim: short class names made in simplifyRdf, so only
            // configuration entries written in that form ever match.
            String className = (String) nameExpr.evaluate(classNode, XPathConstants.STRING);

            // Get a list of all inverse associations
            HashSet<String> parentAssoc = new HashSet<String>();
            NodeList parentList = (NodeList) inverseAssocExpr.evaluate(classNode,
                    XPathConstants.NODESET);
            for (int j = 0; j < parentList.getLength(); j++) {
                parentAssoc.add(parentList.item(j).getTextContent());
            }
            // A class listed twice keeps only the sets from its last entry, because put replaces
            // the earlier ones.
            parentAssociations.put(className, parentAssoc);

            // Get a list of all forwards associations
            HashSet<String> childAssoc = new HashSet<String>();
            NodeList childList = (NodeList) forwardAssocExpr.evaluate(classNode,
                    XPathConstants.NODESET);
            for (int j = 0; j < childList.getLength(); j++) {
                childAssoc.add(childList.item(j).getTextContent());
            }
            childAssociations.put(className, childAssoc);
        }

        // At FINEST, both maps are dumped one class per log record.
        if (logger.isLoggable(Level.FINEST)) {
            for (Iterator<String> i = parentAssociations.keySet().iterator(); i.hasNext();) {
                String className = i.next();
                logger.logp(Level.FINEST, CLASSNAME, METHOD, "CDIMM0144I", new Object[] {
                        className + " parentAssociations",
                        parentAssociations.get(className).toString() });

            }

            for (Iterator<String> i = childAssociations.keySet().iterator(); i.hasNext();) {
                String className = i.next();
                logger.logp(Level.FINEST, CLASSNAME, METHOD, "CDIMM0144I", new Object[] {
                        className + " childAssociations",
                        childAssociations.get(className).toString() });
            }

        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }
    }

    /**
     * Convert cim namespace URI to more compact more readable, but equivalent moniker format
     * 
     * @param input
     *            URI to shorten
     * @return Shortened URI
     */
    protected String shortenCIM(String input) {
        // For example, the CIM namespace followed by "Equipment" becomes "cim:Equipment"; URIs
        // outside that namespace are returned unchanged.
        if (input.startsWith(CIMNS)) {
            return "cim:" + input.substring(CIMNSLENGTH);
        }
        else {
            return input;
        }

    }

    /**
     * Remove xml:base portion of URI to make it shorter and more readable, but still identifiable.
     * 
     * @param input
     *            URI to be shortened
     * @param xmlBase
     *            xmlBase to be removed
     * @param xmlBaseLength
     *            length of xmlBase
     * @return Shortened URI, or the input if it does not start with the xmlBase
     */
    protected String shortenXmlBase(String input, String xmlBase, int xmlBaseLength) {
        // A zero cut length returns the input unchanged.
        if (xmlBaseLength == 0)
            return input;
        else {
            // The prefix test uses the full base including '#', but only xmlBaseLength characters
            // are cut, so the '#' stays at the front of the shortened id.
            if (input.startsWith(xmlBase))
                return input.substring(xmlBaseLength);
            else
                return input;
        }

    }

}
