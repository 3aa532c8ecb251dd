/*
 * Builds SPARQL queries from templates in a resource bundle, runs them through a shared
 * ModelAccess, and turns the JAXB-parsed result bindings into QueryResponse, PropValue or boolean
 * results about equipment, connection points and measurements. Each public query method follows
 * the same path: it prepares its arguments with prepUri or escapeLiteral, then calls executeQuery,
 * which prepends the namespace prefixes from getPrefixes and fills the template with
 * MessageFormat. It then reads the bindings of the first or every result row. All state is static
 * and shared: the ModelAccess must be supplied through setModelAccess before any query runs, and
 * the namespace map in rsmConfig drives prefixes, expandUri and contractUri.
 */
package com.ibm.iss.iic.model.management.internal.objGraph.rdf.helper;

import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.gs.util.dto.AssociatedInstanceDetail;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto.QueryResponse;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

/**
 * Helper class to query CDI for node properties and relations.
 */
public class RSMHelper
{
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme\n\n" +
        "Acme Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Acme Corp.\n\n";

    /**
     * Class name passed to every entering, exiting and logp call so the log records identify this
     * helper.
     */
    private static String CLASSNAME = RSMHelper.class.getName();
    /**
     * The logger is bound to the model management message bundle, so strings such as "CDIMM0127I"
     * passed to logp are message keys with parameters, not literal text.
     */
    private static Logger logger = Logger.getLogger(CLASSNAME, ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);
    /**
     * Shared by every query method through executeQuery; it stays null until setModelAccess is
     * called, so that call has to come first.
     */
    private static ModelAccess modelAccess = null;
    /**
     * Supplies the alias-to-namespace map read by getPrefixes, expandUri and contractUri.
     */
    private static RsmConfig            rsmConfig       = new RsmConfig();

    /**
     * Holds both the SPARQL templates looked up by id in executeQuery and the vocabulary terms
     * below; a missing key makes getString throw MissingResourceException while the class
     * initialises.
     */
    static final ResourceBundle QUERIES = ResourceBundle.getBundle("com.ibm.iss.iic.model.management.internal.objGraph.rdf.helper.RSMHelperQueries");
    /**
     * RDF term names read once from the bundle at class load and used as property keys and type
     * values in the PropValue results built below.
     */
    public static final String RDFABOUT = QUERIES.getString("RSM_RdfAbout");
    public static final String RDFID = QUERIES.getString("RSM_RdfId");
    public static final String RDFRESOURCE = QUERIES.getString("RSM_RdfResource");
    public static final String RDFTYPE = QUERIES.getString("RSM_RdfType");

    /**
     * Model class and property names, also read from the bundle at class load; for example NAME
     * keys the name property and EQUIPMENT is the type value given to equipment instances.
     */
    public static final String ALIAS = QUERIES.getString("RSM_Alias");
    public static final String AREA = QUERIES.getString("RSM_Area");
    public static final String NAME = QUERIES.getString("RSM_Name");
    public static final String DEADBAND_REAL = QUERIES.getString("RSM_RealDeadband");
    public static final String DEADBAND_TO_MEASUREMENTVALUE = QUERIES.getString("RSM_Deadband_to_MeasurementValue");
    public static final String DESCRIPTION = QUERIES.getString("RSM_Description");
    public static final String CONNECTIONPOINT_TYPE = QUERIES.getString("RSM_ConnectionPointType");
    public static final String ENTERPRISE = QUERIES.getString("RSM_Enterprise");
    public static final String EQUIPMENT = QUERIES.getString("RSM_Equipment");
    public static final String EQUIPMENTTYPE = QUERIES.getString("RSM_EquipmentType");
    public static final String EQUIPMENT_TO_AREA = QUERIES.getString("RSM_Equipment_to_Area");
    public static final String EQUIPMENT_TO_ENTERPRISE = QUERIES.getString("RSM_Equipment_to_Enterprise");
    public static final String EQUIPMENT_TO_EQUIPMENT = QUERIES.getString("RSM_Equipment_to_Equipment");
    public static final String EQUIPMENT_TO_PRODUCTIONUNIT = QUERIES.getString("RSM_Equipment_to_ProductionUnit");
    public static final String EQUIPMENT_TO_ORGANIZATIONALENTITY = QUERIES.getString("RSM_Equipment_to_OrganizationalEntity");
    public static final String EQUIPMENT_TO_SITE = QUERIES.getString("RSM_Equipment_to_Site");
    public static final String EQUIPMENT_TO_WORKCENTER = QUERIES.getString("RSM_Equipment_to_WorkCenter");
    public static final String CONNECTIONPOINT = QUERIES.getString("RSM_ConnectionPoint");
    public static final String CONNECTIONNODE = QUERIES.getString("RSM_ConnectionNode");
    public static final String CONNECTIONPOINT_TO_CONNECTIONNODE = QUERIES.getString("RSM_ConnectionPoint_to_ConnectionNode");
    public static final String CONNECTIONPOINT_TO_EQUIPMENT = QUERIES.getString("RSM_ConnectionPoint_to_Equipment");
    public static final String CONNECTIONNODE_TO_CONNECTIONPOINT = QUERIES.getString("RSM_ConnectionNode_to_ConnectionPoint");
    public static final String DEADBAND_INT = QUERIES.getString("RSM_IntDeadband");
    public static final String DEADBAND_INT_HHLIMIT = QUERIES.getString("RSM_IntDeadBand_hhlimit");
    public static final String DEADBAND_INT_HILIMIT = QUERIES.getString("RSM_IntDeadBand_hilimit");
    public static final String DEADBAND_INT_LLLIMIT = QUERIES.getString("RSM_IntDeadBand_lllimit");
    public static final String DEADBAND_INT_LOWLIMIT = QUERIES.getString("RSM_IntDeadBand_lowlimit");
    public static final String MEASUREMENT = QUERIES.getString("RSM_Measurement");
    public static final String MEASUREMENT_DATATYPE = QUERIES.getString("RSM_MeasurementDataType");
    public static final String MEASUREMENT_UOM = QUERIES.getString("RSM_MeasurementUOM");
    public static final String MEASUREMENT_TO_EQUIPMENT = QUERIES.getString("RSM_Measurement_to_WorkEquipment");
    public static final String MEASUREMENTVALUE = QUERIES.getString("RSM_MeasurementValue");
    public static final String MEASUREMENTVALUE_TO_MEASUREMENT = QUERIES.getString("RSM_MeasurementValue_to_Measurement");
    public static final String ORGANIZATIONALENTITY = QUERIES.getString("RSM_OrganizationalEntity");
    public static final String PHYSICALENTITY_TYPE = QUERIES.getString("RSM_PhysicalEntityType");
    public static final String PRODUCTIONUNIT = QUERIES.getString("RSM_ProductionUnit");
    public static final String DEADBAND_REAL_HHLIMIT = QUERIES.getString("RSM_RealDeadBand_hhlimit");
    public static final String DEADBAND_REAL_HILIMIT = QUERIES.getString("RSM_RealDeadBand_hilimit");
    public static final String DEADBAND_REAL_LLLIMIT = QUERIES.getString("RSM_RealDeadBand_lllimit");
    public static final String DEADBAND_REAL_LOWLIMIT = QUERIES.getString("RSM_RealDeadBand_lowlimit");
    public static final String SITE = QUERIES.getString("RSM_Site");
    public static final String URI = QUERIES.getString("RSM_Uri");
    public static final String WORKCENTER = QUERIES.getString("RSM_WorkCenter");

    public static ModelAccess getModelAccess() {
        return modelAccess;
    }


    /**
     * Replaces the instance used by all later queries from any caller, because the field is
     * static.
     */
    public static void setModelAccess(ModelAccess modelAccess) {
        RSMHelper.modelAccess = modelAccess;
    }


    /**
     * Looks up the five-step path equipment, connection point, connection node, connection point,
     * equipment between two given equipments and two given connection points. The result is a
     * chain of five InstanceDetail objects, each linked to the next. Failures after the query are
     * stored in the response instead of being thrown, and success then stays false.
     */
    @SuppressWarnings("unchecked")
    public static QueryResponse checkForExistingConnection(String[] equipments, String[] conPoints) throws ModelManagementException {
        final String METHOD = "checkForExistingConnection";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { getFiltersAsString(equipments), getFiltersAsString(conPoints) });
        }

        QueryResponse resp = new QueryResponse();
        // The filter order equipments[0], conPoints[0], conPoints[1], equipments[1] must match the
        // placeholders {0} to {3} in the template, which follow the path from one end to the
        // other.
        String[] filters = new String[4];
        filters[0] = prepUri(equipments[0]);
        filters[1] = prepUri(conPoints[0]);
        filters[2] = prepUri(conPoints[1]);
        filters[3] = prepUri(equipments[1]);
        // A ModelManagementException from executeQuery is raised here, outside the try, so it goes
        // to the caller rather than into the response.
        Sparql sparqlResponse = executeQuery("ModelMgmt_CheckConnectedEquipments", filters);
        try {
            List<Binding> bindings;
            // Only the first result row is read; with no rows get(0) throws
            // IndexOutOfBoundsException, which the catch below stores in the response.
            bindings = sparqlResponse.getResults().getResult().get(0).getBinding();

            // Each slot has three details: index 0 holds the name, index 1 the RDF id and index 2
            // the type. Slot 0 is seeded with the first equipment's id in case the query returns
            // no uri0 binding.
            InstanceDetail[] instances = new InstanceDetail[5];
            instances[0] = new InstanceDetail();
            instances[0].setDetails(new PropValue[3]);
            PropValue[] props = instances[0].getDetails();
            props[1] = new PropValue(RSMHelper.RDFID, equipments[0]);

            for (Binding binding: bindings) {
                String name = binding.getName();

                // A binding's index comes from the digits after its prefix. For example, "name3"
                // gives substring(4) = "3", which fills slot 3's name. A suffix outside 0 to 4 or
                // one that is not a number throws, and the catch below stores that exception in
                // the response.
                if (name.startsWith("name")) {
                    int index = Integer.parseInt(name.substring(4));
                    if (instances[index] == null) {
                        instances[index] = new InstanceDetail();
                        instances[index].setDetails(new PropValue[3]);
                    }
                    props = instances[index].getDetails();
                    props[0] = new PropValue(RSMHelper.NAME, binding.getLiteral().getContent());
                } else if (name.startsWith("uri")) {
                    // Likewise "uri2".substring(3) = "2" sets slot 2's RDF id, and a uri0 binding
                    // overwrites the id seeded above.
                    int index = Integer.parseInt(name.substring(3));
                    if (instances[index] == null) {
                        instances[index] = new InstanceDetail();
                        instances[index].setDetails(new PropValue[3]);
                    }
                    props = instances[index].getDetails();
                    props[1] = new PropValue(RSMHelper.RDFID, binding.getUri());
                }
            }

            // Types are fixed by position along the path. If the query left any of slots 1 to 4
            // unfilled, the dereference throws NullPointerException and the response records it
            // without success.
            instances[0].getDetails()[2] = new PropValue(RSMHelper.RDFTYPE, RSMHelper.EQUIPMENT);
            instances[1].getDetails()[2] = new PropValue(RSMHelper.RDFTYPE, RSMHelper.CONNECTIONPOINT);
            instances[2].getDetails()[2] = new PropValue(RSMHelper.RDFTYPE, RSMHelper.CONNECTIONNODE);
            instances[3].getDetails()[2] = new PropValue(RSMHelper.RDFTYPE, RSMHelper.CONNECTIONPOINT);
            instances[4].getDetails()[2] = new PropValue(RSMHelper.RDFTYPE, RSMHelper.EQUIPMENT);

            // Links slot i to slot i + 1 for i = 0 to 3, giving the chain 0→1→2→3→4, so slot 4 has
            // no association.
            for (int i = 0; i < 4; i++) {
                AssociatedInstanceDetail aid = new AssociatedInstanceDetail();
                aid.setAssociatedInstances(new InstanceDetail[] { instances[i + 1] });
                instances[i].setAssociations(aid);
            }

            resp.setInstances(instances);
            resp.setSuccess(true);
        } catch (Exception e) {
            resp.setException(e);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, resp.isSuccess());
        }

        return resp;
    }


    /**
     * Same as checkForExistingConnection, but only the starting equipment and its connection point
     * are given; the query supplies the node, the far connection point and the far equipment, and
     * the same five-slot chain is built from the name0 to name4 and uri0 to uri4 bindings.
     */
    @SuppressWarnings("unchecked")
    public static QueryResponse checkConnectedEquipment(String equipment, String conPoint) throws ModelManagementException {
        final String METHOD = "checkConnectedEquipment";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { equipment, conPoint });
        }

        QueryResponse resp = new QueryResponse();
        String[] filters = new String[2];
        filters[0] = prepUri(equipment);
        filters[1] = prepUri(conPoint);
        // Only two placeholders are filled here, so this template must use just {0} for the
        // equipment and {1} for the connection point.
        Sparql sparqlResponse = executeQuery("ModelMgmt_GetConnectedEquipments", filters);
        try {
            List<Binding> bindings;
            bindings = sparqlResponse.getResults().getResult().get(0).getBinding();

            InstanceDetail[] instances = new InstanceDetail[5];
            instances[0] = new InstanceDetail();
            instances[0].setDetails(new PropValue[3]);
            PropValue[] props = instances[0].getDetails();
            // The caller's equipment id is the default for slot 0; a uri0 binding in the loop
            // replaces it.
            props[1] = new PropValue(RSMHelper.RDFID, equipment);

            for (Binding binding: bindings) {
                String name = binding.getName();

                if (name.startsWith("name")) {
                    int index = Integer.parseInt(name.substring(4));
                    if (instances[index] == null) {
                        instances[index] = new InstanceDetail();
                        instances[index].setDetails(new PropValue[3]);
                    }
                    props = instances[index].getDetails();
                    props[0] = new PropValue(RSMHelper.NAME, binding.getLiteral().getContent());
                } else if (name.startsWith("uri")) {
                    int index = Integer.parseInt(name.substring(3));
                    if (instances[index] == null) {
                        instances[index] = new InstanceDetail();
                        instances[index].setDetails(new PropValue[3]);
                    }
                    props = instances[index].getDetails();
                    props[1] = new PropValue(RSMHelper.RDFID, binding.getUri());
                }
            }

            instances[0].getDetails()[2] = new PropValue(RSMHelper.RDFTYPE, RSMHelper.EQUIPMENT);
            instances[1].getDetails()[2] = new PropValue(RSMHelper.RDFTYPE, RSMHelper.CONNECTIONPOINT);
            instances[2].getDetails()[2] = new PropValue(RSMHelper.RDFTYPE, RSMHelper.CONNECTIONNODE);
            instances[3].getDetails()[2] = new PropValue(RSMHelper.RDFTYPE, RSMHelper.CONNECTIONPOINT);
            instances[4].getDetails()[2] = new PropValue(RSMHelper.RDFTYPE, RSMHelper.EQUIPMENT);

            for (int i = 0; i < 4; i++) {
                AssociatedInstanceDetail aid = new AssociatedInstanceDetail();
                aid.setAssociatedInstances(new InstanceDetail[] { instances[i + 1] });
                instances[i].setAssociations(aid);
            }

            resp.setInstances(instances);
            resp.setSuccess(true);
        } catch (Exception e) {
            resp.setException(e);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, resp.isSuccess());
        }

        return resp;
    }


    /**
     * Reads the name of one instance from the first result row. Success becomes true only when at
     * least one name binding is present; the id is then added after the names.
     */
    @SuppressWarnings("unchecked")
    public static QueryResponse getEquipmentDetails(String equipment) throws ModelManagementException {
        final String METHOD = "getEquipmentDetails";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { equipment });
        }

        QueryResponse resp = new QueryResponse();
        PropValue prop = null;
        // Set explicitly so an empty binding list yields an unsuccessful response with no
        // exception recorded.
        resp.setSuccess(false);

        String[] filters = new String[1];
        filters[0] = prepUri(equipment);
        Sparql sparqlResponse = executeQuery("ModelMgmt_GetInstanceName", filters);
        try {
            List<Binding> bindings;
            bindings = sparqlResponse.getResults().getResult().get(0).getBinding();
            List<PropValue> props = new ArrayList<PropValue>();
            // Bindings other than "name" are ignored, and each name binding adds its own
            // PropValue, so duplicate names give duplicate entries.
            for (Binding binding: bindings) {
                String name = binding.getName();

                if ("name".equals(name)) {
                    prop = new PropValue(RSMHelper.NAME, binding.getLiteral().getContent());
                    props.add(prop);
                }
            }

            // The RDF id is appended only after a name is found, so a successful response always
            // ends with the id that was asked for.
            if (!props.isEmpty()) {
                prop = new PropValue(RSMHelper.RDFID, equipment);
                props.add(prop);

                InstanceDetail detail = new InstanceDetail();
                PropValue[] propsArray = new PropValue[props.size()];
                detail.setDetails(props.toArray(propsArray));
                InstanceDetail[] instances = new InstanceDetail[] { detail };
                
                resp.setInstances(instances);
                resp.setSuccess(true);
            }

        } catch (Exception e) {
            // Covers a null parse result from executeQuery, an empty result list, and bindings
            // whose literal is missing.
            resp.setException(e);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, resp.isSuccess());
        }

        return resp;
    }


    /**
     * Like getEquipmentDetails, but also collects the "type" literal under CONNECTIONPOINT_TYPE;
     * either a name or a type binding is enough for success.
     */
    @SuppressWarnings("unchecked")
    public static QueryResponse getConnectionPointDetails(String connectionPoint) throws ModelManagementException {
        final String METHOD = "getConnectionPointDetails";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { connectionPoint });
        }

        QueryResponse resp = new QueryResponse();
        PropValue prop = null;
        resp.setSuccess(false);

        String[] filters = new String[1];
        filters[0] = prepUri(connectionPoint);
        Sparql sparqlResponse = executeQuery("ModelMgmt_GetConnectionPointDetails", filters);
        try {
            List<Binding> bindings;
            bindings = sparqlResponse.getResults().getResult().get(0).getBinding();
            List<PropValue> props = new ArrayList<PropValue>();
            for (Binding binding: bindings) {
                String name = binding.getName();

                // Details come out in binding order, so name and type can appear in either order,
                // and the RDF id is added last.
                if ("name".equals(name)) {
                    prop = new PropValue(RSMHelper.NAME, binding.getLiteral().getContent());
                    props.add(prop);
                } else if ("type".equals(name)) {
                    prop = new PropValue(RSMHelper.CONNECTIONPOINT_TYPE, binding.getLiteral().getContent());
                    props.add(prop);
                }
            }

            // With neither a name nor a type binding, the response stays unsuccessful and has no
            // instances set.
            if (!props.isEmpty()) {
                prop = new PropValue(RSMHelper.RDFID, connectionPoint);
                props.add(prop);

                InstanceDetail detail = new InstanceDetail();
                PropValue[] propsArray = new PropValue[props.size()];
                detail.setDetails(props.toArray(propsArray));
                InstanceDetail[] instances = new InstanceDetail[] { detail };

                resp.setInstances(instances);
                resp.setSuccess(true);
            }

        } catch (Exception e) {
            resp.setException(e);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, resp.isSuccess());
        }

        return resp;
    }


    /**
     * Returns true when the query yields at least one result row, whatever the row contains.
     * Unlike the QueryResponse methods, errors are thrown here rather than stored.
     */
    @SuppressWarnings("unchecked")
    public static boolean doesRDFIDExist(String uri) throws ModelManagementException {
        final String METHOD = "doesRDFIDExist";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { uri });
        }

        boolean doesExist = false;

        String[] filters = new String[1];
        filters[0] = prepUri(uri);
        // A null parse result from executeQuery makes getResults() throw NullPointerException
        // inside the try, which then surfaces as CDIMM0141E.
        Sparql sparqlResponse = executeQuery("ModelMgmt_DoesIDExist", filters);
        try {
            // An empty list means no match and leaves doesExist false.
            List<Result> result = sparqlResponse.getResults().getResult();
            if (!result.isEmpty()) {
                doesExist = true;
            }
        } catch (Exception e) {
            // The exception's simple class name and message become the parameters of CDIMM0141E,
            // it is logged as SEVERE with the cause, and then it is thrown.
            ModelManagementException mme = new ModelManagementException("CDIMM0141E", new Object[] { e.getClass().getSimpleName(), e.getMessage() });
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
            throw mme;
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, doesExist);
        }

        return doesExist;
    }


    /**
     * Returns the instance's RDF id followed by one PropValue for each result row whose object is
     * a literal, keyed by the predicate URI. Rows whose object is a resource are skipped, and any
     * failure is thrown as a ModelManagementException.
     */
    @SuppressWarnings("unchecked")
    public static PropValue[] getInstanceProperties(String uri) throws ModelManagementException {
        final String METHOD = "getInstanceProperties";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { uri });
        }

        ArrayList<PropValue> props = new ArrayList<PropValue>();
        String[] filters = new String[1];
        filters[0] = prepUri(uri);
        Sparql sparqlResponse = executeQuery("ModelMgmt_GetInstanceProperties", filters);

        try {
            List<Binding> bindings;
            Binding pred;
            Binding obj;
            List<Result> results = sparqlResponse.getResults().getResult();
            // The id comes first even when the query returns no rows, so the array always has at
            // least this one entry.
            props.add(new PropValue(RDFID, uri));

            for (Result result: results) {
                bindings = result.getBinding();
                pred = null;
                obj = null;
                // Within one row, the binding names are matched by prefix; pred and obj are reset
                // for each row so values do not carry over from the row before.
                for (Binding binding: bindings) {
                    String name = binding.getName();
                    if (name.startsWith("pred")) {
                        pred = binding;
                    } else if (name.startsWith("obj")) {
                        obj = binding;
                    }
                }

                // A row with no obj binding leaves obj null and throws NullPointerException here.
                // That exception is wrapped and thrown as CDIMM0141E, as is any other failure in
                // the loop.
                if (obj.getLiteral() != null) {
                    props.add(new PropValue(pred.getUri(), obj.getLiteral().getContent()));
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0144I", new Object[] { uri, pred.getUri() + " = " + obj.getLiteral().getContent() });
                    }
                }
            }

        } catch (Exception e) {
            // Wrapping follows the same pattern as doesRDFIDExist, with the original exception
            // kept in the SEVERE log entry.
            ModelManagementException mme = new ModelManagementException("CDIMM0141E", new Object[] { e.getClass().getSimpleName(), e.getMessage() });
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
            throw mme;
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }

        return (props.toArray(new PropValue[props.size()]));
    }

    /**
     * This method use transmitter Id and Measurement Name and checks if the transmitter contains the measurement.
     * 
     * @param transmitterURI
     * @param measurementName
     * @return the response holding the matching measurement's name and uri, if found.
     * @throws ModelManagementException 
     */
    @SuppressWarnings("unchecked")
    public static QueryResponse checkIfTransmitterHaveMeasurement(String transmitterURI, String measurementName) throws ModelManagementException{
        // Looks up a measurement by its name under the given transmitter and, when found, returns
        // one instance holding the name (NAME) and the measurement's uri (URI), taken from the
        // first result row.
        final String METHOD = "checkIfTransmitterHaveMeasurement";

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { transmitterURI, measurementName });
        }


        QueryResponse resp = new QueryResponse();
        PropValue prop = null;
        
        String[] filters = new String[2];
        filters[0] = prepUri(transmitterURI);
        // The measurement name is a free-text literal, so it is escaped instead of passed through
        // prepUri, which would reject spaces and quotes.
        filters[1] = escapeLiteral(measurementName);
        Sparql sparqlResponse = executeQuery("ModelMgmt_TransmitterMeasurement", filters);
        try {
            List<Binding> bindings;
            bindings = sparqlResponse.getResults().getResult().get(0).getBinding();
            List<PropValue> props = new ArrayList<PropValue>();
            for (Binding binding: bindings) {
                String name = binding.getName();
                if ("name".equals(name)) {
                    prop = new PropValue(RSMHelper.NAME, binding.getLiteral().getContent());
                    props.add(prop);
                } else if("uri".equals(name)){
                    prop = new PropValue(RSMHelper.URI, binding.getUri());
                    props.add(prop);
                }
            }

            // The success flag is set only here. Unlike the detail methods, no RDF id is appended,
            // because the measurement's uri comes from the query itself.
            if (!props.isEmpty()) {

                InstanceDetail detail = new InstanceDetail();
                PropValue[] propsArray = new PropValue[props.size()];
                detail.setDetails(props.toArray(propsArray));
                InstanceDetail[] instances = new InstanceDetail[] { detail };

                resp.setInstances(instances);
                resp.setSuccess(true);
            }

        } catch (Exception e) {
            resp.setException(e);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, resp.isSuccess());
        }

        return resp;
    }

    /**
     * Executes the specified query.
     * 
     * @param id the key in QUERIES for the query to run.
     * @param filters the list of filters for the query.
     * @return Sparql value of the JAXB unmarshalled query results.
     * @throws ModelManagementException containing the root cause of the error.
     */
    public static Sparql executeQuery(String id, String[] filters) throws ModelManagementException {
        // The template is looked up by id in QUERIES and filled by position: filters[0] replaces
        // {0}, and so on. The namespace prefixes are placed before it, and the parsed result is
        // returned, or null when the model returns no text.
        final String METHOD = "executeQuery";
        Sparql results = null;
        String sparqlResult = null;

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { id, getFiltersAsString(filters) });
        }

        // The prefixes are rebuilt on every call, so changes to the namespace map in rsmConfig
        // apply to the next query.
        String prefix = getPrefixes();
        // MessageFormat treats single quotes in the template as quoting; the filter values are
        // inserted as given, which is why callers pass them through prepUri or escapeLiteral
        // first.
        final String query = prefix + MessageFormat.format(QUERIES.getString(id), (Object[]) filters);
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0127I", new Object[] { query });
        }

        // Fails with NullPointerException if setModelAccess has not been called, because
        // modelAccess is still null.
        try {
            sparqlResult = modelAccess.query(query);
            // A null reply is not parsed and leads to a null return; the callers' try blocks then
            // fail when they dereference it.
            if (sparqlResult != null) {
                results = SparqlUtility.parseSparql(sparqlResult);
            }
        } catch (JAXBException e) {
            // JAXB parse failures become CDIMM0129E and model access failures become CDIMM0128E;
            // each is logged as SEVERE and rethrown with the original cause attached.
            final Object[] parms = { e.getLocalizedMessage() };
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0129E", parms);
            throw new ModelManagementException("CDIMM0129E", parms, e);
        } catch (ModelAccessException e) {
            final Object[] parms = { e.getLocalizedMessage() };
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0128E", parms);
            throw new ModelManagementException("CDIMM0128E", parms, e);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, sparqlResult);
        }

        return results;
    }

    
    /**
     * Get the namespace prefixes from the RSM configuration.
     * 
     * @return the namespace prefixes.
     */
    public static String getPrefixes() {
        // Produces one line per namespace map entry, made by formatting the ModelMgmt_PREFIX
        // template with the alias as {0} and the namespace as {1}; an empty map gives an empty
        // string.
        StringBuffer prefixes = new StringBuffer();
        String prefixFormat = QUERIES.getString("ModelMgmt_PREFIX");
        // Lines follow the map's iteration order, and every line ends with a newline so the query
        // text that follows starts on a new line.
        for (Map.Entry<String, String> entry: rsmConfig.getNamespaceMap().entrySet()) {
            String prefix = MessageFormat.format(prefixFormat, entry.getKey(), entry.getValue());
            prefixes.append(prefix + "\n");
        }
        return prefixes.toString();
    }

    
    /**
     * Wraps the specified uri in angle brackets if it is domain-qualified.
     * 
     * @param uri the uri to wrap.
     * @return the wrapped uri
     */
    protected static String prepUri(String uri) {
        // A '#' marks a full IRI. It is rejected if it holds a control character, a space or any
        // of <>"{}|^`\, and is otherwise wrapped in angle brackets; for example, "ns#Pump1"
        // becomes "<ns#Pump1>".
        if (uri.indexOf('#') != -1) {
            for (int i = 0; i < uri.length(); i++) {
                char c = uri.charAt(i);
                if (c <= ' ' || "<>\"{}|^`\\".indexOf(c) != -1) {
                    throw new IllegalArgumentException(uri);
                }
            }
            uri = '<' + uri + '>';
        } else {
            // Without '#' the value is used as a prefixed name such as "ex:Pump1". It may contain
            // only letters, digits and the characters _-.:% and is returned unwrapped, so a value
            // such as "ex:Pump 1" throws IllegalArgumentException because of the space. A null uri
            // throws NullPointerException.
            for (int i = 0; i < uri.length(); i++) {
                char c = uri.charAt(i);
                if (!Character.isLetterOrDigit(c) && "_-.:%".indexOf(c) == -1) {
                    throw new IllegalArgumentException(uri);
                }
            }
        }
        return uri;
    }

    /**
     * Escapes the specified value for use inside a SPARQL string literal.
     * 
     * @param value the literal value.
     * @return the escaped value.
     */
    private static String escapeLiteral(String value) {
        // Null is passed through unchanged; every other character is copied, and each backslash,
        // quote, apostrophe or control character listed below is replaced by its escape sequence.
        if (value == null) return null;
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                // Each character is handled once, so a backslash added by an earlier case is never
                // escaped again. For example, the text He said "hi" becomes He said \"hi\", which
                // stays inside a quoted SPARQL string.
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    
    /**
     * If the uri starts with an alias, converts it to a domain-qualified uri. Otherwise, return it as-is.
     * 
     * @param uri the uri to expand or return un-changed.
     * @return the expanded <code>uri</code>.
     */
    public static String expandUri(String uri) {
        // Only values with no '#' are expanded. The text before the first ':' is looked up as an
        // alias; for example, with ex mapped to "ns#", "ex:Pump1" becomes "ns#Pump1".
        String newUri = uri;
        // A value that already holds '#', has no ':', or uses an unknown alias is returned
        // unchanged.
        if (uri.indexOf('#') == -1) {
            int index = uri.indexOf(':');
            if (index != -1) {
                String alias = uri.substring(0, index);
                // The namespace is joined directly to the local part, so the stored namespace has
                // to end with its own separator.
                String ns = (String)rsmConfig.getNamespaceMap().get(alias);
                if (ns != null) {
                    newUri = ns + uri.substring(index+1);
                }
            }
        }
        return newUri;
    }

    
    /**
     * Convert a domain-qualified uri into a short, CDI form. If it is not domain-qualified, return it as-is.
     * 
     * @param uri the uri to contract.
     * @return the contracted uri.
     */
    public static String contractUri(String uri) {
        String newUri = uri;
        // The namespace is everything up to and including the first '#'. It is compared with the
        // map's values, and the first matching entry supplies the alias; for example, "ns#Pump1"
        // becomes "ex:Pump1".
        int index = uri.indexOf('#');
        String namespace, alias;
        if (index != -1) {
            namespace = uri.substring(0, index + 1);
            alias = "";
            // If no map entry matches, alias stays empty and the result is just the local part:
            // "other#X" becomes "X".
            for (Map.Entry<String, String> entry: rsmConfig.getNamespaceMap().entrySet()) {
                if (namespace.equals(entry.getValue())) {
                    alias = entry.getKey() + ":";
                    break;
                }
            }
            // A value with no '#' skips this step and is returned unchanged.
            newUri = alias + uri.substring(index+1);
        }
        return newUri;
    }

    
    /**
     * Produces a comma delimited list of the specified filters.
     * 
     * @param filters the filter values
     * @return the comma delimited filters.
     */
    protected static String getFiltersAsString(String[] filters) {
        // Used only to build log parameters: null gives "null", and {"a","b"} gives "[a, b]", with
        // null elements written as "null".
        if (filters == null) return "null";
        StringBuffer filterString = new StringBuffer("[");
        for ( int i = 0; i < filters.length; i++ ) {
            if ( i != 0 ) {
                filterString.append(", ");
            }
            filterString.append(filters[i]);
        }
        filterString.append("]");
        return filterString.toString();
    }
}
