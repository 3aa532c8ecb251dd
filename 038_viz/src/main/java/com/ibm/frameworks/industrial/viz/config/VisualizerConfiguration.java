/*
 * Loads the visualizer configuration XML into one shared instance and answers lookups about it
 * through static getters. The XML comes from the latest stored document with a fixed description,
 * or from a class path resource when that document has no text. initialise builds the instance and
 * calls readConfig, which hands each child of the first Configuration element to a section reader.
 * The readers fill maps of class, association, work equipment and folder rules, conversion types,
 * label replacements and free properties, or override default names. Every getter goes through
 * getInstance, so initialise must run first. Lookups of unknown classes or equipment types create
 * placeholder rules and cache them in separate tables.
 */
package com.ibm.frameworks.industrial.viz.config;

import com.ibm.config.BaseConfig;
import com.ibm.frameworks.industrial.diagram.IICDocumentHandlerRemote;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.VisualizerElementDto;
import com.ibm.frmwks.industrial.lcm.helper.IndFrwksDocumentHandlerHelper;
import com.ibm.util.persistence.dto.TextBinaryDataDto;
import com.ibm.xmlutil.XmlUtilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * All configured names and rules are instance fields of the single instance held in s_instance.
 * Public access is static and reads through getInstance. The field defaults below apply until a
 * configuration section overrides them.
 */
public class VisualizerConfiguration extends BaseConfig {

    public static final String COPYRIGHT = 
    "\n\n" +
    "Licensed Materials - Property of IBM\n\n" +
    "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
    "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "IBM Corp.\n\n";

    /**
     * Logged messages are keys into the named resource bundle, with the extra arguments as message
     * parameters, so the key strings here are not the final text.
     */
    private static final Logger logger = Logger.getLogger(VisualizerConfiguration.class.getCanonicalName(),
            "com.ibm.frameworks.industrial.viz.services.logging.log");
    /**
     * Default worker class name; readWorkers replaces it with the classname attribute of an
     * RsmWorker child of the WorkerRules section, passing this value as the fallback.
     */
    private String m_RsmWorkerClassName = "com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmVisualizerWorker";
    /**
     * Default worker class name; readWorkers replaces it from the classname attribute of a
     * PandidWorker child of WorkerRules.
     */
    private String m_PandidWorkerClassName = "com.ibm.iif.viz.services.pandid.worker.DbStorePandidWorker";

    /**
     * Cache file name; readMock replaces it from the filename attribute of the MockData section,
     * passing the current value as the fallback.
     */
    private String m_cacheFile = "RsmCache.serial";

    public static String getCacheFile() {
        return getInstance().m_cacheFile;
    }

    // Mock data modes, selected in readMock.
    public static final int MOCK_DATA_NONE = 0;
    public static final int MOCK_DATA_READ = 1;
    public static final int MOCK_DATA_WRITE = 2;

    /**
     * Description of the configuration document, also used as the name of
     * the fallback class path resource.
     */
    private static final String PANDID_RESOURCE = "PandidVisualizer.cfg";

    /**
     * Starts as WRITE, so without a MockData section isWritingMockData returns true. A MockData
     * section with no action attribute gets NONE, because readMock passes NONE as the fallback
     * action.
     */
    private int m_mockData = MOCK_DATA_WRITE;

    /**
     * True only in READ mode; both NONE and WRITE give false.
     */
    public static boolean isReadingMockData() {
        if (getInstance().m_mockData == MOCK_DATA_READ)
            return true;
        else
            return false;
    }

    /**
     * True only in WRITE mode, which is also the mode when no MockData section was read.
     */
    public static boolean isWritingMockData() {
        if (getInstance().m_mockData == MOCK_DATA_WRITE)
            return true;
        else
            return false;
    }

    private HashMap m_labelObfuscation = new HashMap();

    /**
     * Returns the replacement when one is configured, and otherwise the label unchanged. Example:
     * with a single pair A to B, A gives B and C gives C.
     */
    public static String obfuscateLabel(String label) {

        String obfuscated = (String) getInstance().m_labelObfuscation.get(label);
        return (obfuscated == null) ? label : obfuscated;
    }

    /**
     * Default class names. readClassNames can override workEquipment, enterprise, connectionPoint,
     * connectionNode, measurement, kpiInstance, measurementValue and documentReference. The area
     * and work center names have no override attribute and keep these defaults.
     */
    private String workEquipmentClassName = "cim:RSM_WorkEquipment";

    private String areaClassName = "cim:ISA95_Area";

    private String workCenterClassName = "cim:ISA95_WorkCenter";

    private String enterpriseClassName = "cim:ISA95_Enterprise";

    private String connectionPointClassName = "cim:RSM_ConnectionPoint";

    private String connectionNodeClassName = "cim:ISO15926_ConnectionNode";

    private String measurementClassName = "cim:RSM_Measurement";

    private String kpiInstanceClassName = "cim:RSM_KpiInstance";

    private String measurementValueClassName = "cim:RSM_MeasurementValue";

    private String documentReferenceClassName = "cim:RSM_DocumentReference";

    /**
     * Separate from kpiInstanceClassName, and no reader changes it. getKPIClassName therefore
     * keeps this value even when the kpiInstance attribute overrides the other field.
     */
    private String kpiClassName = "cim:RSM_KpiInstance";

    private String kpiClassNameFromKpi = "kpi:KpiInstance";

    // This is the tree parent of all other tree elements. This is read out in readTreeRoot.
    private String m_topClassName = enterpriseClassName;

    /**
     * The default is copied from enterpriseClassName when the instance is built, before
     * readClassNames runs. Overriding enterprise in ClassNames therefore does not move the tree
     * root; only the class attribute of TreeRoot does.
     */
    public static String getTopClassName() {
        return getInstance().m_topClassName;
    }

    /**
     * Property names used for an element's type, name, description and measurement value.
     * readPropertyNames can override them from the type, name, description and measurementValue
     * attributes.
     */
    private String typeProperty = "rdf:type";

    private String nameProperty = "cim:RSM_IdentifiedObject.name";

    private String descriptionProperty = "cim:RSM_IdentifiedObject.description";

    private String measurementValueProperty = "cim:RSM_MeasurementValue.value";

    // Security role properties appended to every class property list.
    private static String readRoleProperty = "cdi:ReadRole";

    private static String writeRoleProperty = "cdi:WriteRole";

    /**
     * Work equipment name to WorkEquipmentRules, filled by readWorkEquipment; a later entry with
     * the same name replaces an earlier one.
     */
    private HashMap m_workEquipment = new HashMap();
    /**
     * Association name to AssociationRules. readAssociation stores only associations that have
     * both a non-empty name and a non-empty toClass.
     */
    private HashMap m_associations = new HashMap();
    /**
     * Class name to ClassRules from readClass. getClassPropertyNames, getAssociationPropertyNames
     * and getClassesInStudioTree look only here, not at the placeholders.
     */
    private HashMap m_classes = new HashMap();
    /**
     * Placeholder ClassRules created by getClassRules for unknown classes. They are cached so that
     * each unknown class name is logged as an error only once.
     */
    private Hashtable m_extraClasses = new Hashtable();
    /**
     * Placeholder WorkEquipmentRules created by getWorkEquipmentRules for unknown equipment types,
     * cached the same way as the class placeholders.
     */
    private Hashtable m_extraWorkEquipment = new Hashtable();
    /**
     * Attribute name to value taken from the Properties section. The whole map is replaced when
     * that section is read, and it stays empty if the section is absent.
     */
    private HashMap m_properties = new HashMap();
    /**
     * Requested type to its acceptable conversion types, kept in document order; a repeated
     * requestedType replaces the earlier list.
     */
    private Map<String, List<String>> acceptableConversionTypes = new HashMap<String, List<String>>();

    /**
     * Get acceptable conversion types for the given request type, as read
     * in readAmbiguousTypeEstimation(Node).
     * @param requestType - the requested type
     * @return Conversion Types associated with the requestType, or null if none are configured
     */
    public static List<String> getAcceptableTypesForRequestType(String requestType) {
        // Map.get hands back the stored list itself, so changes a caller makes to it show up in
        // later lookups.
        return getInstance().acceptableConversionTypes.get(requestType);
    }

    /**
     * getProperty - to read the configuration file properties for the Visualizer.
     * 
     * @param propertyName
     * @return propertyValue
     */
    public static String getProperty(String propertyName) {
        // The containsKey guard makes a missing key return null here, and defaultValue in the
        // overload below. Without a Properties section every lookup misses.
        String propertyValue = null;

        HashMap propertiesMap = getInstance().m_properties;
        if ((propertiesMap != null) && propertiesMap.containsKey(propertyName)) {
            propertyValue = (String) propertiesMap.get(propertyName);
        }
        return propertyValue;
    }

    /**
     * getProperty - to read the configuration file properties for the Visualizer.
     * 
     * @param propertyName
     * @param defaultValue
     * @return propertyValue
     */
    public static String getProperty(String propertyName, String defaultValue) {
        // Example: getProperty("x", "y") returns "y" unless the Properties element has an
        // attribute named x, in which case it returns that attribute's value.
        String propertyValue = defaultValue;

        HashMap propertiesMap = getInstance().m_properties;
        if ((propertiesMap != null) && propertiesMap.containsKey(propertyName)) {
            propertyValue = (String) propertiesMap.get(propertyName);
        }
        return propertyValue;
    }

    /**
     * Searches the configured classes first, then the placeholder table. It builds a placeholder
     * only when both miss, so this method never returns null.
     */
    private static ClassRules getClassRules(String className) {

        if (logger.isLoggable(Level.FINEST)) {
            logger.log(Level.FINEST, "CDIVS0100T", className);
        }
        ClassRules classRules = (ClassRules) getInstance().m_classes.get(className);

        if (classRules == null) {
            classRules = (ClassRules) getInstance().m_extraClasses.get(className);
            if (classRules == null) {
                logger.log(Level.SEVERE, "CDIVS0101E", className);
                // The placeholder has no property names, an empty association list and the
                // discriminator UNKNOWN. Its inverse association names are never set.
                classRules = new ClassRules();
                classRules.setAssociationRules(new ArrayList());
                classRules.setPropertyNames(new String[0]);
                classRules.setTypeDiscriminatorProperty("UNKNOWN");
                // Caching the placeholder lets a later lookup of the same unknown class return
                // this object without logging the error again.
                getInstance().m_extraClasses.put(className, classRules);
            }
        }
        return classRules;
    }

    // Association names between service objects
    private String workEquipmentToConnectionPoint = "cim:RSM_PhysicalEntity.has_ConnectionPoint";

    private String workEquipmentToMeasurement = "cim:RSM_PhysicalEntity.has_measurement";

    private String workEquipmentToKpiInstance = "cim:RSM_IdentifiedObject.isMonitoredBy_KpiInstance";

    private String measurementToMeasurementValue = "cim:RSM_Measurement.HasA_MeasurementValue";

    /**
     * Names of the connection traversal associations used by getConnectionAssociation;
     * readAssociationNames can override each of them.
     */
    private String ConnectionPointToConnectionNode = "cim:ISO15926_ConnectionPoint.To_ConnectionNode";
    private String ConnectionNodeToConnectionPoint = "cim:ISO15926_ConnectionNode.To_ConnectionPoint";
    private String ConnectionPointToWorkEquipment = "cim:RSM_ConnectionPoint.belongsTo_PhysicalEntity";

    /**
     * Overridden by the FunctionalLocationToDocumentReference attribute of the AssociationNames
     * section.
     */
    private String functionalLocationToDocumentReference = "cim:RSM_FunctionalLocation_RSMFunctionalLocationhas_DocumentReference";

    public static String getWorkEquipmentToMeasurementAssociation() {
        return getInstance().workEquipmentToMeasurement;
    }

    public static String getWorkEquipmentToKpiInstanceAssociation() {
        return getInstance().workEquipmentToKpiInstance;
    }

    public static String getFunctionalLocationToDocumentReferenceAssociation() {
        return getInstance().functionalLocationToDocumentReference;
    }

    public static String getMeasurementToMeasurementValueAssociation() {
        return getInstance().measurementToMeasurementValue;
    }

    public static String getConnectionPointToWorkEquipmentAssociation() {
        return getInstance().ConnectionPointToWorkEquipment;
    }

    public static String getConnectionNodeToConnectionPointAssociation() {
        return getInstance().ConnectionNodeToConnectionPoint;
    }

    /**
     * getRsmWorkerClassName
     * 
     * m_RsmWorkerClassName class name by default (or as overridden in <RsmWorker> element in
     * the Visualizer configuration file under the <WorkerRules> element).
     * 
     * @return
     */
    public static String getRsmWorkerClassName() {
        return getInstance().m_RsmWorkerClassName;
    }

    public static String getPandidWorkerClassName() {
        return getInstance().m_PandidWorkerClassName;
    }

    public static String getConnectionPointClassName() {
        return getInstance().connectionPointClassName;
    }

    public static String getWorkEquipmentClassName() {
        return getInstance().workEquipmentClassName;
    }

    public static String getAreaClassName() {
        return getInstance().areaClassName;
    }

    public static String getWorkCenterClassName() {
        return getInstance().workCenterClassName;
    }

    public static String getEnterpriseClassName() {
        return getInstance().enterpriseClassName;
    }

    /**
     * Builds a new array on each call, in the order area, work center, enterprise. Of these, only
     * the enterprise name can be changed by the ClassNames section.
     */
    public static String[] getParentTreeNodeClassNames() {
        return new String[] { getInstance().areaClassName,
                getInstance().workCenterClassName, getInstance().enterpriseClassName };
    }

    public static String getDocumentReferenceClassName() {
        return getInstance().documentReferenceClassName;
    }

    public static String getKPIClassName() {
        return getInstance().kpiClassName;
    }

    public static String getKPIClassNameFromKpi() {
        return getInstance().kpiClassNameFromKpi;
    }

    /**
     * Goes through getInstancePropertiesForClass, so an unconfigured measurement class still
     * yields the two role properties.
     */
    public static String[] getMeasurementPropertyNames() {
        VisualizerConfiguration config = getInstance();
        return getInstancePropertiesForClass(config.measurementClassName);
    }

    /**
     * Same path as the measurement names: configured properties of the measurement value class,
     * followed by the read and write role properties.
     */
    public static String[] getMeasurementValuePropertyNames() {
        VisualizerConfiguration config = getInstance();
        return getInstancePropertiesForClass(config.measurementValueClassName);
    }

    /**
     * getClassPropertyNames
     * 
     * Return the configured property names for 'className' followed by the
     * read and write role properties, or an empty array if the class is not configured.
     * 
     * @param className
     * @return
     */
    public static String[] getClassPropertyNames(String className) {
        // Looks only in the configured classes. An unknown class gives an empty array, without the
        // role properties and without creating a placeholder.
        ClassRules classRules = (ClassRules) getInstance().m_classes.get(className);
        if (classRules == null) {
            logger.log(Level.SEVERE, "CDIVS0102E", className);
            return new String[0];
        }
        String[] props = classRules.getPropertyNames();
        // Two extra slots hold the role properties. Example: configured names [a, b] give [a, b,
        // cdi:ReadRole, cdi:WriteRole], of length 4.
        String[] propsPlusSecurityProps = new String[props.length + 2];
        for (int i = 0; i < props.length; i++) {
            propsPlusSecurityProps[i] = props[i];
        }
        // append the security role properties
        propsPlusSecurityProps[props.length] = readRoleProperty;
        propsPlusSecurityProps[props.length + 1] = writeRoleProperty;
        return propsPlusSecurityProps;
    }

    /**
     * getAssociatedClass
     * 
     * Return class name for 'association'.
     * 
     * @param association
     * @return
     */
    public static String getAssociatedClass(String association) {
        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0103T", association);
        }
        // Unknown association names are logged as errors and give null. readAssociation never
        // stores an association without a toClass, so a configured name normally resolves.
        AssociationRules associationRules = (AssociationRules) getInstance().m_associations.get(association);

        if (associationRules == null) {
            logger.log(Level.SEVERE, "CDIVS0104E", association);
            return null;
        }

        String toClass = associationRules.getToClass();
        if (toClass == null) {
            logger.log(Level.SEVERE, "CDIVS0105W", association);
            return null;
        }
        return toClass;
    }

    /**
     * getAssociationPropertyNames
     * 
     * Return property names for 'association'.
     * 
     * @param association
     * @return
     */
    public static String[] getAssociationPropertyNames(String association) {
        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0103T", association);
        }

        AssociationRules associationRules = (AssociationRules) getInstance().m_associations.get(association);

        if (associationRules == null) {
            logger.log(Level.SEVERE, "CDIVS0106E", association);
            return new String[0];
        }

        String toClass = associationRules.getToClass();
        if (toClass == null) {
            logger.log(Level.SEVERE, "CDIVS0105W", association);
            return new String[0];
        }

        // Resolves in two steps: the association gives the target class, and the target class
        // gives its property names. The result has no role properties, unlike
        // getClassPropertyNames. Example: association a to class C with property x returns [x].
        ClassRules classRules = (ClassRules) getInstance().m_classes.get(toClass);
        if (classRules == null) {
            logger.log(Level.SEVERE, "CDIVS0107E", new Object[] { association, toClass });
            return new String[0];
        }

        return classRules.getPropertyNames();
    }

    public static String getDescriptionProperty() {
        return getInstance().descriptionProperty;
    }

    public static String getNameProperty() {
        return getInstance().nameProperty;
    }

    public static String getMeasurementValueProperty() {
        return getInstance().measurementValueProperty;
    }

    public static String getReadRoleProperty() {
        // The result is discarded; the role property names are static fields that no reader in
        // this class reassigns.
        getInstance();
        return readRoleProperty;
    }

    public static String getWriteRoleProperty() {
        getInstance();
        return writeRoleProperty;
    }

    /**
     * Get the property names for this particular Type, followed by the
     * read and write role properties.
     * @param type
     * @return
     */
    public static String[] getInstancePropertiesForClass(String type) {
        // Goes through getClassRules, so an unknown type gets a placeholder. Example: a
        // placeholder has no properties, so the result is exactly [cdi:ReadRole, cdi:WriteRole].
        ClassRules typeRule = getClassRules(type);
        String[] props = typeRule.getPropertyNames();
        String[] propsPlusSecurityProps = new String[props.length + 2];
        for (int i = 0; i < props.length; i++) {
            propsPlusSecurityProps[i] = props[i];
        }
        // append the security role properties
        propsPlusSecurityProps[props.length] = readRoleProperty;
        propsPlusSecurityProps[props.length + 1] = writeRoleProperty;
        return propsPlusSecurityProps;
    }

    /**
     * Get the Type property for this particular class.
     * @param className
     * @return
     */
    public static String getTypeEntityPropertyForClass(String className) {
        // For an unknown class this returns UNKNOWN from the placeholder. For a configured Class
        // element it is that element's discriminator attribute, which readClass requests with null
        // as the fallback.
        ClassRules rules = getClassRules(className);
        return rules.getTypeDiscriminatorProperty();
    }

    /**
     * getAssociationRulesForClass
     * 
     * Return association rules for 'className'.
     * 
     * @param className
     * @return
     */
    public static List getAssociationRulesForClass(String className) {
        ClassRules rules = getClassRules(className);

        // A fresh empty list replaces a null list and is not stored; otherwise the stored list
        // itself is returned. Its elements are the ClassAssociationRules built by
        // readClassAssociationRules.
        List associationList = rules.getAssociationRules();
        if (associationList == null) {
            return new ArrayList();
        }

        return associationList;
    }

    public static List getInverseAssociationForClass(String className) {
        ClassRules rules = getClassRules(className);

        // Placeholder rules never have inverse names set, so an unknown class reaches the fresh
        // empty list here.
        List inverseAssociationList = rules.getInverseAssociationNames();
        if (inverseAssociationList == null) {
            return new ArrayList();
        }

        return inverseAssociationList;
    }

    public static String getTypeProperty() {
        return getInstance().typeProperty;
    }

    // read the folder/parent association rules
    private HashMap m_folderRules = new HashMap();

    /**
     * Defaults to 5; readFolderRules replaces it from the subFolderMinimum attribute of
     * FolderRules.
     */
    private int m_subFolderMinimum = 5;

    /**
     * Keys are stored in lower case, so the lookup is case-insensitive. Example: types Pump and
     * PUMP both look up pump. The type must be non-null, because toLowerCase is called on it.
     */
    public static String getFolderForType(String type) {

        return (String) getInstance().m_folderRules.get(type.toLowerCase());
    }

    /**
     * Calls initialise first, which creates a new instance and rereads the whole configuration on
     * every call. A failure is only logged, and the map then comes from whatever instance
     * initialise left in s_instance.
     */
    public static HashMap getFolderHashMap() {

        try {
            initialise();
        } catch (Exception e) {
            logger.warning("VisualizerConfiguration error in initialise: " + e.toString());
        }

        return getInstance().m_folderRules;
    }

    public static int getSubfolderMinimum() {

        return getInstance().m_subFolderMinimum;
    }

    /**
     * Null until a FlushDataServiceEndPoint section is read, since that field has no initializer.
     * After that it holds the value attributes of the section's URL children.
     */
    public static List getFlushCacheServiceEndPoints() {
        return getInstance().m_solStudEndPointUrl;
    }

    private static VisualizerConfiguration s_instance = null;

    /**
     * Returns null before initialise has run, so every getter that dereferences the result needs
     * initialise to have run first.
     */
    private static VisualizerConfiguration getInstance() {
        return s_instance;
    }

    public static void initialise() throws Exception {
        // s_instance is assigned before readConfig so that section readers going through
        // getInstance reach this new instance. If readConfig throws, s_instance keeps the partly
        // filled instance.
        s_instance = new VisualizerConfiguration();

        s_instance.readConfig();
    }

    private String getPandidResource() {

        // Prefers the stored document and falls back to the class path resource of the same name
        // when the stored document has no text.
        logger.log(Level.FINER, "CDIVS0320I");

        String source = null;
        
        IICDocumentHandlerRemote documentHandlerReference = IndFrwksDocumentHandlerHelper.getInstance().getDiagramFacade();

        // Asks the diagram document handler for the latest document with the type code 5 and this
        // description. Its text bytes are decoded with the platform default charset.
        TextBinaryDataDto binaryFormat = documentHandlerReference
                .getLastDocumentByTypeAndDescription(5,
                        PANDID_RESOURCE);
        if ( binaryFormat.getTextData() != null ) {
            source = new String(binaryFormat.getTextData());

            // Logs the version of the stored document that was used.
            logger.log(Level.FINER, "CDIVS0317I", Integer.valueOf(binaryFormat.getVersion()));}
        else {
            logger.log(Level.SEVERE, "CDIVS0318E");

            logger.log(Level.FINER, "CDIVS0108I", PANDID_RESOURCE);

            // A relative name, so the resource is resolved in this class's own package on the
            // class path.
            InputStream in =  VisualizerConfiguration.class
                    .getResourceAsStream(PANDID_RESOURCE);

            try {
                // If the resource is missing, the stream is null and the source becomes an empty
                // string. An IOException is logged, and the source then stays null.
                source = convertStreamToString(in);
                logger.log(Level.FINER, "CDIVS0319I");
            } catch (IOException e) {
                logger.log(Level.SEVERE, "CDIVS0109E", e);
            }
        }
        return source;
    }

    /**
     * Copies the stream into a string in chunks of 1024 characters, decoding it as UTF-8. A null
     * stream gives an empty string.
     */
    private String convertStreamToString(InputStream is) throws IOException {
        if (is != null) {
            Writer writer = new StringWriter();

            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is,
                        "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                // The finally block closes the input stream even when a read fails; the
                // IOException still propagates to the caller.
                is.close();
            }
            return writer.toString();
        } else {
            return "";
        }
    }

    /**
     * Static, so it is shared by all instances and keeps its contents across repeated initialise
     * calls. readConfig appends each recognised section name, and its check loop removes one entry
     * for each expected name it finds.
     */
    static List configCheck = new ArrayList();

    /**
     * The section names that readConfig reports as present at FINE or missing with a warning after
     * parsing.
     */
    static String[] expectedConfigNames = { "AmbiguousTypeEstimation",
            "WorkEquipmentRules", "ClassNames", "ClassRules", "PropertyNames",
            "TreeRoot", "WorkerRules", "AssociationNames", "AssociationRules",
            "MockData", "Obfuscation", "FlushDataServiceEndPoint", "Properties" };
    
    /**
     * Flush endpoint URLs, replaced by a new list each time a FlushDataServiceEndPoint section is
     * read.
     */
    List m_solStudEndPointUrl;

    private void readConfig() throws Exception {
        // The source string comes from getPandidResource and may be empty or null when neither
        // origin supplied any text.
        String configString = getPandidResource();
        Document doc = XmlUtilities.parseXmlString(configString);

        NodeList configNodeList = doc.getElementsByTagName("Configuration");

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0112T", configNodeList.getLength());
        }

        // Only the first Configuration element is read; the FINE message above reports how many
        // exist. Its direct children are the sections.
        Node configNode = configNodeList.item(0);
        NodeList configItemList = configNode.getChildNodes();

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0113T", configItemList.getLength());
        }

        // Sections are handled in document order. A repeated section overrides scalar names set by
        // an earlier one, while map-based sections add entries or replace them by key.
        for (int i = 0; i < configItemList.getLength(); i++) {
            Node item = configItemList.item(i);

            if ("AmbiguousTypeEstimation".equals(item.getNodeName())) {
                readAmbiguousTypeEstimation(item);
                configCheck.add(item.getNodeName());
            } else if ("WorkEquipmentRules".equals(item.getNodeName())) {
                readWorkEquipmentRules(item);
                configCheck.add(item.getNodeName());
            } else if ("ClassRules".equals(item.getNodeName())) {
                readClassRules(item);
                configCheck.add(item.getNodeName());
            } else if ("ClassNames".equals(item.getNodeName())) {
                readClassNames(item);
                configCheck.add(item.getNodeName());
            } else if ("PropertyNames".equals(item.getNodeName())) {
                readPropertyNames(item);
                configCheck.add(item.getNodeName());
            } else if ("TreeRoot".equals(item.getNodeName())) {
                readTreeRoot(item);
                configCheck.add(item.getNodeName());
            } else if ("FolderRules".equals(item.getNodeName())) {
                readFolderRules(item);
                configCheck.add(item.getNodeName());
            } else if ("WorkerRules".equals(item.getNodeName())) {
                readWorkers(item);
                configCheck.add(item.getNodeName());
            } else if ("AssociationNames".equals(item.getNodeName())) {
                readAssociationNames(item);
                configCheck.add(item.getNodeName());
            } else if ("AssociationRules".equals(item.getNodeName())) {
                readAssociationRules(item);
                configCheck.add(item.getNodeName());
            } else if ("MockData".equals(item.getNodeName())) {
                readMock(item);
                configCheck.add(item.getNodeName());
            } else if ("Obfuscation".equals(item.getNodeName())) {
                readObfuscation(item);
                configCheck.add(item.getNodeName());
            } else if ("FlushDataServiceEndPoint".equals(item.getNodeName())) {
                readFlushDataServiceEndPoint(item);
                configCheck.add(item.getNodeName());
            } else if ("Properties".equals(item.getNodeName())) {
                // The attributes of the Properties element become the free property map served by
                // getProperty; it replaces any earlier map.
                this.m_properties = getNodeAttributesAsKeyValue(item);
                configCheck.add(item.getNodeName());
            } else {
                // Whitespace text nodes, comments and unrecognised elements all go to ignoreNode.
                ignoreNode(item);
            }
        }

        // For each expected section name found, it logs at FINE and removes one occurrence; a
        // missing section is only a warning, not an error.
        for (int i = 0; i < expectedConfigNames.length; i++) {
            if (configCheck.contains(expectedConfigNames[i])) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, "CDIVS0114T", expectedConfigNames[i]);
                }
                configCheck.remove(expectedConfigNames[i]);
            } else {
                logger.log(Level.WARNING, "CDIVS0115W", expectedConfigNames[i]);
            }
        }

        logger.log(Level.FINER, "CDIVS0116I", "PandidVisualizer");
    }

    private void readFolderRules(Node item) {

        // The current minimum is passed as the fallback when the subFolderMinimum attribute is
        // read.
        m_subFolderMinimum = getNamedIntegerAttribute(item, "subFolderMinimum",
                m_subFolderMinimum);

        NodeList ruleList = item.getChildNodes();

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0117T", ruleList.getLength());
        }

        for (int i = 0; i < ruleList.getLength(); i++) {
            Node item2 = ruleList.item(i);

            // Only Folder children are read; everything else is ignored.
            if ("Folder".equals(item2.getNodeName())) {
                readFolder(item2);
            } else
                ignoreNode(item2);
        }
    }

    private void readFolder(Node item) {

        // The name attribute is read with folder as the fallback. Every Member of this Folder maps
        // to that name.
        String folderName = getNamedAttribute(item, "name", "folder");

        NodeList folderMembersList = item.getChildNodes();

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0117T", folderMembersList.getLength());
        }

        for (int i = 0; i < folderMembersList.getLength(); i++) {
            Node item2 = folderMembersList.item(i);

            if ("Member".equals(item2.getNodeName())) {
                String member = getNamedAttribute(item2, "type", null);

                if (member != null && member.length() != 0) {

                    // Example: a Folder named Pumps with a Member of type CentrifugalPump maps
                    // centrifugalpump to Pumps. A later Folder listing the same type replaces that
                    // entry.
                    m_folderRules.put(member.toLowerCase(), folderName);
                    logger.finest("m_folderRules key: "
                            + member.toLowerCase() + " Value: " + folderName);
                } else {
                    // A Member with a missing or empty type is skipped with a warning naming the
                    // folder.
                    logger.log(Level.WARNING, "CDIVS0118W", folderName);
                }
            } else {
                ignoreNode(item2);
            }
        }
    }

    /**
     * Each association name is read from the attribute of the same capitalised name on the
     * AssociationNames element, and the current value is passed as the fallback.
     */
    private void readAssociationNames(Node item) {

        workEquipmentToConnectionPoint = getNamedAttribute(item,
                "WorkEquipmentToConnectionPoint",
                workEquipmentToConnectionPoint);

        workEquipmentToMeasurement = getNamedAttribute(item,
                "WorkEquipmentToMeasurement", workEquipmentToMeasurement);

        workEquipmentToKpiInstance = getNamedAttribute(item,
                "WorkEquipmentToKpiInstance", workEquipmentToKpiInstance);

        measurementToMeasurementValue = getNamedAttribute(item,
                "MeasurementToMeasurementValue", measurementToMeasurementValue);

        ConnectionPointToConnectionNode = getNamedAttribute(item,
                "ConnectionPointToConnectionNode",
                ConnectionPointToConnectionNode);
        
        ConnectionNodeToConnectionPoint = getNamedAttribute(item,
                "ConnectionNodeToConnectionPoint",
                ConnectionNodeToConnectionPoint);
        
        ConnectionPointToWorkEquipment = getNamedAttribute(item,
                "ConnectionPointToWorkEquipment",
                ConnectionPointToWorkEquipment);

        functionalLocationToDocumentReference = getNamedAttribute(item,
                "FunctionalLocationToDocumentReference",
                functionalLocationToDocumentReference);
    }

    /**
     * Reads the class name overrides from the attributes of the ClassNames element, keeping the
     * current value as the fallback. The tree root and the KPI names are not touched here.
     */
    private void readClassNames(Node item) {
        workEquipmentClassName = getNamedAttribute(item, "workEquipment",
                workEquipmentClassName);

        enterpriseClassName = getNamedAttribute(item, "enterprise",
                enterpriseClassName);

        connectionPointClassName = getNamedAttribute(item, "connectionPoint",
                connectionPointClassName);

        connectionNodeClassName = getNamedAttribute(item, "connectionNode",
                connectionNodeClassName);        
        
        measurementClassName = getNamedAttribute(item, "measurement",
                measurementClassName);

        kpiInstanceClassName = getNamedAttribute(item, "kpiInstance",
                kpiInstanceClassName);

        measurementValueClassName = getNamedAttribute(item,
                "measurementValue", measurementValueClassName);

        documentReferenceClassName = getNamedAttribute(item,
                "documentReference", documentReferenceClassName);
    }

    public static String getConnectionNodeClassName() {
        return  getInstance().connectionNodeClassName;
    }

    public static String getMeasurementClassName() {
        return getInstance().measurementClassName;
    }

    public static String getMeasurementValueClassName() {
        return getInstance().measurementValueClassName;
    }

    private void readPropertyNames(Node item) {
        // Each property name is read from the type, name, description or measurementValue
        // attribute, with the current value passed as the fallback.
        typeProperty = getNamedAttribute(item, "type", typeProperty);
        nameProperty = getNamedAttribute(item, "name", nameProperty);
        descriptionProperty = getNamedAttribute(item, "description",
                descriptionProperty);
        measurementValueProperty = getNamedAttribute(item, "measurementValue",
                measurementValueProperty);
    }

    private void readClassRules(Node item) {
        NodeList ruleList = item.getChildNodes();

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0119T", ruleList.getLength());
        }

        for (int i = 0; i < ruleList.getLength(); i++) {
            Node item2 = ruleList.item(i);

            // Only Class children become rules. Each Class element produces one entry in
            // m_classes.
            if ("Class".equals(item2.getNodeName())) {
                readClass(item2);
            } else
                ignoreNode(item2);
        }
    }

    private void readClass(Node item) {
        // A Class element without a non-empty name is dropped after a FINER log entry, and no
        // rules are stored for it.
        String className = getNamedAttribute(item, "name", null);

        if (className == null || className.length() == 0) {
            logger.finer("CDIVS0120I");
            return;
        }

        ClassRules classRules = new ClassRules();

        // Get type discriminator properties attributes from the associated node level
        String discriminatorProperty = getNamedAttribute(item, "discriminator",
                null);
        // The discriminator may be null when the attribute is missing, because null is passed as
        // its fallback.
        classRules.setTypeDiscriminatorProperty(discriminatorProperty);
        
        // Get the connectable attribute from the associated node level
        boolean isConnectable = getNamedBooleanAttribute(item, "canConnect",
                false);
        classRules.setConnects(isConnectable);

        // Get is secondary flag and is show children flag from the associated node level.
        boolean isSecondary = getNamedBooleanAttribute(item, "secondary", false);

        classRules.setSecondary(isSecondary);
        
        boolean isShowChildren = getNamedBooleanAttribute(item, "showChildNodes", false);

        classRules.setShowChildren(isShowChildren);
        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0121T", className);
        }

        NodeList typeChildList = item.getChildNodes();

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0113T", typeChildList.getLength());
        }

        // The lists start empty, so a Class element without Properties, Associations or
        // InverseAssociations children still gets empty lists rather than null.
        List propertyList = new ArrayList();
        List associationList = new ArrayList();
        List inverseAssociationList = new ArrayList();

        for (int i = 0; i < typeChildList.getLength(); i++) {
            Node typeItem = typeChildList.item(i);

            if ("Associations".equals(typeItem.getNodeName())) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, "CDIVS0122T", typeItem.getNodeName());
                }
                // A repeated Associations child replaces the list built from the earlier one
                // rather than adding to it. The same holds for the other two child kinds.
                associationList = readClassAssociationRules(typeItem,
                        "Association", "name");

            } else if ("InverseAssociations".equals(typeItem.getNodeName())) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, "CDIVS0123T", typeItem.getNodeName());
                }
                // Inverse associations are kept only as their name attributes, with no target
                // class.
                inverseAssociationList = readElementNames(typeItem,
                        "Association", "name");
            }

            else if ("Properties".equals(typeItem.getNodeName())) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, "CDIVS0124T", typeItem.getNodeName());
                }
                propertyList = readElementNames(typeItem, "Property", "name");
                // An empty property list is kept but logged as a warning naming the class.
                if (propertyList.size() == 0) {
                    logger.log(Level.WARNING, "CDIVS0125W", className);
                }
            } else {
                ignoreNode(typeItem);
            }
        }

        // Converted to a String array, which the property getters copy and extend with the role
        // properties.
        classRules.setPropertyNames((String[]) propertyList
                .toArray(new String[0]));
        classRules.setAssociationRules(associationList);
        classRules.setInverseAssociationNames(inverseAssociationList);

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0126T", new Object[] { className,
                    classRules });
        }
        // A later Class element with the same name replaces the earlier rules.
        m_classes.put(className, classRules);
    }

    // Classes whose child nodes are shown in the studio tree
    public static ArrayList<String> getClassesInStudioTree() {
        // Checks only configured classes, never placeholders. The result follows HashMap iteration
        // order, not document order.
        ArrayList<String> rslt = new ArrayList<String>();
        if (getInstance().m_classes == null)
            return rslt;

        else
            for (String key : (String[]) getInstance().m_classes.keySet().toArray(
                    new String[getInstance().m_classes.size()]))
                if (((ClassRules) getInstance().m_classes.get(key)).isShowChildren())
                    rslt.add(key);

        return rslt;
    }

    private void readAssociationRules(Node item) {
        NodeList ruleList = item.getChildNodes();

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0127T", ruleList.getLength());
        }

        for (int i = 0; i < ruleList.getLength(); i++) {

            Node item2 = ruleList.item(i);

            // Each Association child is read into m_associations; all other children are ignored.
            if ("Association".equals(item2.getNodeName())) {
                readAssociation(item2);
            } else
                ignoreNode(item2);
        }
    }

    private void readAssociation(Node item) {

        NodeList typeChildList = item.getChildNodes();
        logger.log(Level.FINE, "CDIVS0128T", typeChildList.getLength());

        AssociationRules rules = new AssociationRules();
        // The name and toClass attributes are read with null as the fallback, so a missing
        // attribute shows up as null.
        String name = getNamedAttribute(item, "name", null);
        String toClass = getNamedAttribute(item, "toClass", null);

        // An association without a name is dropped after a warning.
        if (name == null || name.length() == 0) {
            logger.warning("CDIVS0129W");
            return;
        }
        if (toClass == null || toClass.length() == 0) {
            // An association without a toClass is logged and not stored, so getAssociatedClass
            // later treats it as unknown and returns null.
            logger.log(Level.WARNING, "CDIVS0130W", name);
        } else {
            rules.setToClass(toClass);

            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "CDIVS0131T", new Object[] { name,
                        rules });
            }

            logger.log(Level.FINER, "CDIVS0001I", new Object[] { name, rules });
            m_associations.put(name, rules);
        }
    }

    private void readTreeRoot(Node item) {
        if (logger.isLoggable(Level.FINE)) {
            logger.finest("CDIVS0132T");
        }
        // The class attribute of TreeRoot is read with the current top class passed as the
        // fallback.
        m_topClassName = getNamedAttribute(item, "class", m_topClassName);

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0133T", m_topClassName);
        }
    }

    private void readAmbiguousTypeEstimation(Node item) {

        NodeList requestedTypes = item.getChildNodes();

        for (int i = 0; i < requestedTypes.getLength(); i++) {
            Node requestedTypeElement = requestedTypes.item(i);

            // Only RequestedType children are read. The null check on the node name comes before
            // the equals call.
            if (requestedTypeElement.getNodeName() != null
                    && requestedTypeElement.getNodeName().equals("RequestedType")) {
                // The requestedType attribute is required here. Without it, getNamedItem returns
                // null and the chained getTextContent call throws a NullPointerException, which
                // ends readConfig.
                String requestedType = requestedTypeElement.getAttributes()
                        .getNamedItem("requestedType").getTextContent();

                List<String> acceptableConversionTypesForRequested = new LinkedList<String>();

                NodeList acceptableConversionTypeElements = requestedTypeElement
                        .getChildNodes();

                for (int j = 0; j < acceptableConversionTypeElements.getLength(); j++) {
                    Node conversionTypeElement = acceptableConversionTypeElements
                            .item(j);

                    // Each ConversionType child adds its full text content, whitespace included.
                    // Example: a RequestedType with children a and b gives the list [a, b].
                    if (conversionTypeElement.getNodeName().equals("ConversionType"))
                        acceptableConversionTypesForRequested.add(conversionTypeElement
                                .getTextContent());
                }

                // A requestedType seen again replaces its earlier list.
                acceptableConversionTypes.put(requestedType,
                        acceptableConversionTypesForRequested);
            }
        }
    }

    private void readWorkEquipmentRules(Node item) {
        NodeList ruleList = item.getChildNodes();

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0134T", ruleList.getLength());
        }

        for (int i = 0; i < ruleList.getLength(); i++) {
            Node item2 = ruleList.item(i);

            // Each WorkEquipment child becomes one entry in m_workEquipment; all other children
            // are ignored.
            if ("WorkEquipment".equals(item2.getNodeName())) {
                readWorkEquipment(item2);
            } else
                ignoreNode(item2);
        }
    }

    private void readWorkEquipment(Node item) {
        NodeList typeChildList = item.getChildNodes();
        logger.log(Level.FINE, "CDIVS0135T", typeChildList.getLength());

        WorkEquipmentRules rules = new WorkEquipmentRules();

        // dragToCanvas passes false as its fallback and treeIcon passes null, so an entry without
        // a treeIcon attribute later counts as not primary in isPrimaryEquipment.
        boolean dragToCanvas = getNamedBooleanAttribute(item, "dragToCanvas",
                false);
        rules.setDragToCanvas(dragToCanvas);

        String treeIcon = getNamedAttribute(item, "treeIcon", null);
        rules.setTreeIcon(treeIcon);

        String name = getNamedAttribute(item, "name", null);

        // An entry without a non-empty name is logged and discarded, even though its rules were
        // already built.
        if (name == null || name.length() == 0) {
            logger.warning("CDIVS0136W");
        } else {
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "CDIVS0131T", new Object[] { name,
                        rules });
            }
            m_workEquipment.put(name, rules);
        }
    }

    private void readObfuscation(Node item) {
        NodeList obfuscationChildList = item.getChildNodes();
        logger.log(Level.FINE, "CDIVS0137T", obfuscationChildList.getLength());

        for (int i = 0; i < obfuscationChildList.getLength(); i++) {
            Node obfuscationItem = obfuscationChildList.item(i);

            if ("Obfuscate".equals(obfuscationItem.getNodeName())) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("CDIVS0138T");
                }
                // Both label and newLabel must be present. An entry missing either is skipped with
                // a warning, and a repeated label keeps the last newLabel.
                String label = getNamedAttribute(obfuscationItem, "label", null);
                String obfuscatedLabel = getNamedAttribute(obfuscationItem,
                        "newLabel", null);
                if (label == null || obfuscatedLabel == null) {
                    logger.warning("CDIVS0139W");
                } else {
                    logger.log(Level.FINER, "CDIVS0140I", new Object[] { label,
                            obfuscatedLabel });
                    // Writes through getInstance, which works only because initialise sets
                    // s_instance before calling readConfig.
                    getInstance().m_labelObfuscation.put(label, obfuscatedLabel);
                }
            } else {
                ignoreNode(obfuscationItem);
            }

        }
    }

    private void readMock(Node item) {
        // The cache file name is read even when the action is NONE.
        m_cacheFile = getNamedAttribute(item, "filename", m_cacheFile);

        // NONE is passed as the fallback, so a missing action attribute selects NONE.
        String mockAction = getNamedAttribute(item, "action", "NONE");
        if ("NONE".equals(mockAction)) {
            m_mockData = MOCK_DATA_NONE;
            logger.log(Level.FINER, "CDIVS0141I", Integer.valueOf(m_mockData));
        } else if ("READ".equals(mockAction)) {
            m_mockData = MOCK_DATA_READ;
            logger.log(Level.FINER, "CDIVS0142I", Integer.valueOf(m_mockData));
        } else if ("WRITE".equals(mockAction)) {
            m_mockData = MOCK_DATA_WRITE;
            logger.log(Level.FINER, "CDIVS0143I", Integer.valueOf(m_mockData));
        } else {
            // Any other action is logged as a warning and treated as NONE. Example: an action of
            // read in lower case becomes NONE, because the comparison is case-sensitive.
            logger.log(Level.WARNING, "CDIVS0144W", mockAction);
            m_mockData = MOCK_DATA_NONE;
            logger.log(Level.FINER, "CDIVS0141I", Integer.valueOf(m_mockData));
        }
    }

    private void readFlushDataServiceEndPoint(Node item) {
        // A new list is created on each read, so a repeated section replaces earlier URLs instead
        // of appending to them.
        m_solStudEndPointUrl = new ArrayList();
            
        NodeList typeChildList = item.getChildNodes();

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0145T", typeChildList.getLength());
        }
        
        for (int i = 0; i < typeChildList.getLength(); i++) {
            Node typeItem = typeChildList.item(i);
            if ("URL".equals(typeItem.getNodeName())) {
                String valueProperty =    getNamedAttribute(typeItem, "value", null);
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, "CDIVS0146T",valueProperty);
                }
                // A URL child without a value attribute adds nothing, while an empty value string
                // is still added.
                if ( valueProperty != null)
                    m_solStudEndPointUrl.add(valueProperty);
            }
        }
        
    }

    private void readWorkers(Node item) {
        NodeList workerChildList = item.getChildNodes();
        logger.log(Level.FINE, "CDIVS0147T", workerChildList.getLength());

        for (int i = 0; i < workerChildList.getLength(); i++) {
            Node workerItem = workerChildList.item(i);

            // Only PandidWorker and RsmWorker children are recognised. A missing classname
            // attribute keeps the current worker class.
            if ("PandidWorker".equals(workerItem.getNodeName())) {
                logger.log(Level.FINER, "CDIVS0148I", workerItem.getNodeName());
                m_PandidWorkerClassName = getNamedAttribute(workerItem, "classname", m_PandidWorkerClassName);
            } else if ("RsmWorker".equals(workerItem.getNodeName())) {
                logger.log(Level.FINER, "CDIVS0149I", workerItem.getNodeName());
                m_RsmWorkerClassName = getNamedAttribute(workerItem, "classname", m_RsmWorkerClassName);
            } else {
                ignoreNode(workerItem);
            }
        }

    }

    /**
     * Collects the nameAttribute value of each child named childElementName, in document order. A
     * child without that attribute is skipped with a warning. An empty string is accepted, because
     * only null is checked.
     */
    private List readElementNames(Node item, String childElementName,
            String nameAttribute) {
        ArrayList nameList = new ArrayList();

        NodeList typeChildList = item.getChildNodes();

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0145T", typeChildList.getLength());
        }

        for (int i = 0; i < typeChildList.getLength(); i++) {
            Node typeItem = typeChildList.item(i);

            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "CDIVS0150T", typeItem.getNodeName());
            }

            if (childElementName.equals(typeItem.getNodeName())) {

                String name = getNamedAttribute(typeItem, nameAttribute, null);

                if (name == null) {
                    logger.log(Level.WARNING, "CDIVS0151W", new Object[] {
                            typeItem.getNodeName(), nameAttribute });
                } else {
                    if (logger.isLoggable(Level.FINE)) {
                        logger
                                .log(Level.FINE, "CDIVS0152T", new Object[] {
                                        childElementName,
                                        typeItem.getNodeName() });
                    }
                    // Example: Property children named a and b give [a, b]; duplicate names are
                    // kept.
                    nameList.add(name);
                }
            } else {
                ignoreNode(typeItem);
            }

        }

        return nameList;
    }

    /**
     * readClassAssociationRules returns List of ClassAssociationRules. 
     * Each ClassAssociationRules instance contains (associationName, relatedClassName).
     * The list is stored as the association rules of a ClassRules.
     * 
     * @param item
     * @param childElementName
     * @param nameAttribute
     * @return
     */
    private List readClassAssociationRules(Node item, String childElementName,
            String nameAttribute) {
        // Builds one ClassAssociationRules object per Association child that has both a name and a
        // toClass, in document order.
        ArrayList nameList = new ArrayList();

        NodeList typeChildList = item.getChildNodes();

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "CDIVS0145T", typeChildList.getLength());
        }

        for (int i = 0; i < typeChildList.getLength(); i++) {
            Node typeItem = typeChildList.item(i);

            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "CDIVS0150T", typeItem.getNodeName());
            }

            if (childElementName.equals(typeItem.getNodeName())) {

                ClassAssociationRules rules = new ClassAssociationRules();
                String name = getNamedAttribute(typeItem, "name", null);
                String toClass = getNamedAttribute(typeItem, "toClass", null);

                if (name == null || name.length() == 0) {
                    logger.warning("CDIVS0153W");
                    // A child without a name moves straight to the next child, without building
                    // rules for it.
                    continue;
                }
                // A child with a name but no toClass is logged and left out of the returned list.
                if (toClass == null || toClass.length() == 0) {
                    logger.log(Level.WARNING, "CDIVS0130W", name);
                    // note, this association gets dropped
                } else {
                    rules.setAssociationName(name);
                    rules.setToClass(toClass);

                    if (logger.isLoggable(Level.FINE)) {
                        logger.log(Level.FINE, "CDIVS0154T", new Object[] {
                                name, rules });
                    }
                    nameList.add(rules);
                }
            } else {
                ignoreNode(typeItem);
            }

        }
        return nameList;
    }

    public static boolean isConnectable(VisualizerElementDto candidate) {

        // A null candidate, null info or null resource class all give false without a class
        // lookup.
        ResourceInfoDto info = candidate == null ? null : candidate.getInfo();

        String candidateClass = info == null ? null : info.getResourceClass();

        if (candidateClass == null)
            return false;

        // An unknown class goes through getClassRules, so it gets a cached placeholder and
        // whatever connect flag a new ClassRules has.
        return getClassRules(candidateClass).isConnects();
    }

    /**
     * Returns the association to follow from the given element of a connection,
     * depending on whether it is work equipment, a connection point or a connection node.
     * 
     * @param from
     * @param pointToNode for a connection point, whether to follow the association to the connection node
     *                    rather than to the work equipment
     * @return the association name, or null for any other class
     */
    public static String getConnectionAssociation(ResourceInfoDto from,
            boolean pointToNode) {
        // The from argument must be non-null. Its class is compared with the configured class
        // names, so a null resource class matches none of them and the method returns null.
        VisualizerConfiguration config = getInstance();

        String fromClassName = from.getResourceClass();

        if (config.workEquipmentClassName.equals(fromClassName)) {
            return getInstance().workEquipmentToConnectionPoint;
        } else if (config.connectionPointClassName.equals(fromClassName)) {
            // Example: from a connection point, pointToNode true follows the association to the
            // connection node, and false follows it back to the work equipment.
            if ( pointToNode )
                return getInstance().ConnectionPointToConnectionNode;
            else
                return getInstance().ConnectionPointToWorkEquipment;
        } else if (config.connectionNodeClassName.equals(fromClassName)) {
                return getInstance().ConnectionNodeToConnectionPoint;
        } else
            return null;
    }

    public static boolean isSignificantConnectionElement(ResourceInfoDto element) {
        // check if the class of the element is secondary (otherwise non secondary)
        boolean isSignificant = true;

        // The check uses the element's resource class, but the equipment rules below are looked up
        // by the element's type.
        ClassRules classRules = getClassRules(element.getResourceClass());

        // A secondary class is never significant, whatever its equipment rules say.
        if (classRules.isSecondary())
            isSignificant = false;
        // Not secondary, then check for work equipment rules
        else {
            // For a non-secondary class, the result is the dragToCanvas flag of the equipment
            // rules. An unknown type gets a placeholder with false, so it is not significant.
            WorkEquipmentRules equipmentRules = getWorkEquipmentRules(element.getType());
            isSignificant = equipmentRules.isDragToCanvas();
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.log(Level.FINEST, "CDIVS0155T", new Object[] { element,
                    (isSignificant ? "is" : " not") + " significant " });
        }
        return isSignificant;
    }

    public static String getTreeIcon(String type) {
        // An unknown type returns the placeholder icon unknown.jpg. A configured type without a
        // treeIcon attribute returns null.
        WorkEquipmentRules equipment = getWorkEquipmentRules(type);

        return equipment.getTreeIcon();
    }

    public static boolean isPrimaryEquipment(String type) {
        // A type configured without a treeIcon returns false. An unconfigured type gets the
        // placeholder icon from getWorkEquipmentRules and so returns true.
        WorkEquipmentRules equipment = getWorkEquipmentRules(type);

        // equipment with a tree icon counts as primary
        if (equipment.getTreeIcon() != null)
            return true;

        return false;
    }

    public static boolean dragToCanvas(String type) {
        // Unknown types return false from the placeholder rules.
        WorkEquipmentRules equipment = getWorkEquipmentRules(type);

        return equipment.isDragToCanvas();
    }

    /*
     * Internal getter method to the equipment properties as defined in the config file
     */
    private static WorkEquipmentRules getWorkEquipmentRules(String type) {
        // Searches the configured equipment first, then the placeholder table, so this method
        // never returns null.
        WorkEquipmentRules equipment = (WorkEquipmentRules) getInstance().m_workEquipment.get(type);

        if (equipment == null) {
            equipment = (WorkEquipmentRules) getInstance().m_extraWorkEquipment.get(type);
            if (equipment == null) {
                logger.log(Level.WARNING, "CDIVS0156W", type);
                // The placeholder is cached so that later lookups of the same type reuse it and
                // skip the warning.
                equipment = new WorkEquipmentRules();
                equipment.setDragToCanvas(false);

                // placeholder icon for unknown equipment
                equipment.setTreeIcon("unknown.jpg");
                getInstance().m_extraWorkEquipment.put(type, equipment);
            }
        }

        return equipment;
    }

    /**
     * Copies every attribute with a non-null value into a new map, keyed by attribute name. A node
     * without attributes, such as a text node, gives an empty map.
     */
    protected HashMap getNodeAttributesAsKeyValue(Node item) {
        HashMap map = new HashMap();

        NamedNodeMap nodeMap = item.getAttributes();
        logger.log(Level.FINEST, "CDIVS0157T", new Object[] {item.getNodeName(), nodeMap});
        
        if (nodeMap != null) {
            logger.log(Level.FINEST, "CDIVS0158T", new Object[] {item.getNodeName(), nodeMap.getLength()});
            for (int i = 0; i < nodeMap.getLength(); i++) {
                String nodeName = nodeMap.item(i).getNodeName();
                String nodeValue = nodeMap.item(i).getNodeValue();
                if (nodeValue != null) {
                    map.put(nodeName, nodeValue);
                }
            }
            return map;
        }
        return map;
    }

}
