/*
 * Refreshes one changed RSM node in the background and publishes the change over JMS.
 * DataManager.propagateEvent starts an instance on a work manager. For modify events only, run
 * rebuilds the node with its children and parent id and works out a semicolon-separated parent
 * hierarchy. publishResults then sends the same data first to the event-history queue and then to
 * the destinations named by JMSHelper. Every field is set once by the constructor, except
 * _parentURI, which run may fill in from the hierarchy.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker;

import com.ibm.frameworks.industrial.jms.JmsServiceHome;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.rsm.EntityKpiInstance;
import com.ibm.frameworks.industrial.rsm.EntityKpiInstanceResult;
import com.ibm.frameworks.industrial.rsm.EntityKpiInstances;
import com.ibm.frameworks.industrial.rsm.ListNodeElement;
import com.ibm.frameworks.industrial.viz.services.EnterpriseModelJSonAdapter;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.JMSHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RSMGetTreeHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmCache;
import com.ibm.json.JsonToJava;
import com.ibm.json.java.JSONObject;
import com.ibm.websphere.asynchbeans.Work;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AsyncPublishModelChangeAction implements Work {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n" + //$NON-NLS-1$
            "Acme Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
            "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
            "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
            "Acme Corp.\n\n"; //$NON-NLS-1$

    private final static Logger logger = Logger.getLogger(AsyncPublishModelChangeAction.class.getCanonicalName(), "com.ibm.frameworks.industrial.viz.services.logging.log");

    /**
     * When true, run also fetches the sub-nodes and attaches them as the refreshed node's
     * children.
     */
    private boolean _hasChildNodes = false;
    private String _rsmid;
    private String _eventType;
    /**
     * May be null; run then derives it from the parent hierarchy, which makes it the one field
     * that changes after construction.
     */
    private String _parentURI;


    public AsyncPublishModelChangeAction(String parentURI, String rsmid, String eventType, boolean hasChildren) {
        _rsmid = rsmid;
        _eventType = eventType;
        _hasChildNodes = hasChildren;
        _parentURI = parentURI;
    }

    public void release() {
    }

    public void run() {
        logger.finer("CDIVS0010I"); //$NON-NLS-1$

        // refresh the object from RSM
        RSMGetTreeHelper rsmHelper = RSMGetTreeHelper.getInstance();
        ListNodeElement rslt = null;
        ListNodeElement subNodes = null;
        ListNodeElement phlne = null;
        String parentHierarchy = null;
        // Only a modify event (case ignored) triggers a refresh. Add, delete or any other type
        // goes straight to publishing with a null node and a null hierarchy.
        if (_eventType.equalsIgnoreCase(AsyncGetNodeAction.Modify)) {
            logger.finer("CDIVS0011I"); //$NON-NLS-1$
            logger.finer("CDIVS0012I"); //$NON-NLS-1$

            // Exceptions from this call and from the sub-node call are not caught in run, so they
            // end it before anything is published.
            rslt = rsmHelper.handleGetNodeRequest(_rsmid, null, null);

            logger.finer("CDIVS0013I"); //$NON-NLS-1$

            if (_hasChildNodes) {
                logger.finer("CDIVS0014I"); //$NON-NLS-1$

                subNodes = rsmHelper.handleGetSubNodeRequest(_rsmid, null, null);
                // Children are copied only when both the node and the sub-node list came back;
                // otherwise the node is published without children.
                if (rslt != null && subNodes != null) {
                    rslt.setChildren(subNodes.getChildren());
                }

                logger.finer("CDIVS0015I"); //$NON-NLS-1$
            }
            logger.finer("CDIVS0016I"); //$NON-NLS-1$


            // A parent supplied by the caller takes priority; when it is null, the id is set
            // further down from the derived hierarchy.
            if (rslt != null && _parentURI != null) {
                rslt.setParentId(_parentURI);
            }

            logger.log(Level.FINER, "CDIVS0017I", new Object[] { rslt, _parentURI }); //$NON-NLS-1$

            try {
                logger.finer("CDIVS0018I"); //$NON-NLS-1$
                phlne = rsmHelper.handleGetParentNodeRequest(_rsmid, null, null);
                // With no parent chain from RSM, the hierarchy is built from what is known: parent
                // "P" and node "N" give "P;N", and with no parent it is just "N".
                if (phlne == null) {
                    if (_parentURI != null) {
                        parentHierarchy = _parentURI + ";" + _rsmid; //$NON-NLS-1$
                    } else {
                        parentHierarchy = _rsmid;
                    }
                } else {
                    // Seeding the walk with an empty string keeps a semicolon off the front of the
                    // first id.
                    parentHierarchy = getParentHierarchy(phlne, new String());

                    // Derive the parent uri from the hierarchy when the caller gave none
                    if (_parentURI == null) {
                        _parentURI = getParentUri(parentHierarchy);
                        if (rslt != null && _parentURI != null) {
                            rslt.setParentId(_parentURI);
                        }
                    }
                }
                // This is reached only if the parent lookup succeeded. A failure in the lookup or
                // here is logged, and run still publishes whatever node and hierarchy it has so
                // far.
                RSMGetTreeHelper.modelChangeModifyEvent(_rsmid);
            } catch (Exception e) {
                logger.log(Level.SEVERE, "CDIVS0019E", e); //$NON-NLS-1$
            }
            logger.log(Level.FINER, "CDIVS0020I", parentHierarchy); //$NON-NLS-1$
        } else if (_eventType.equalsIgnoreCase(AsyncGetNodeAction.Delete)) {
            // nothing to refresh for a deleted node
        }
        // Runs for every event type, after any refresh.
        publishResults(_rsmid, _eventType, parentHierarchy, rslt);
    }

    /**
     * History is sent before the second send. Each method catches its own exceptions, so a failed
     * history send still lets the second send happen.
     */
    public void publishResults(String uri, String theEventType, String parentHierarchy, ListNodeElement rslt) {
        publishResultsToHistory(uri, theEventType, parentHierarchy, rslt);
        publishResultsToStudio(uri, theEventType, parentHierarchy, rslt);
    }


    public void publishResultsToHistory(String uri, String theEventType, String parentHierarchy, ListNodeElement rslt) {

        logger.log(Level.FINER, "publishResults uri "+uri+" theEventType "+theEventType+" parentHierarchy "+parentHierarchy+" ListNodeElement " +rslt);
        try {
            // get JMS information
            JmsServiceHome jmsHome = RsmCache.getInstance().getJmsServiceHome();
            // The queue and connection-factory names come from message resources and fall back to
            // fixed names when missing or blank. A value of "  " trims to length 0, so
            // "jms/pnidin" is used.
            String qInName = MessageHelper.getFormattedMessage(MessageHelper.solStudio, "pnidQIn", null);
            qInName = (qInName == null || qInName.trim().length() < 1) ? "jms/pnidin"
                    : qInName;
            String qcfName = MessageHelper.getFormattedMessage(
                    MessageHelper.serverSideFacade, "qcfName", null);
            qcfName = (qcfName == null || qcfName.trim().length() < 1) ? "jms/IIFQCF"
                    : qcfName;

            // This event-log message carries the parent hierarchy as well as the node; the second
            // send does not.
            JMSHelper.sendEventLogJMSResults(jmsHome, uri, rslt, parentHierarchy, theEventType, qInName, qcfName);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "publishResultsToHistory could not send uri " + uri, e); //$NON-NLS-1$
        }
    }

    public void publishResultsToStudio(String uri, String theEventType, String parentHierarchy, ListNodeElement rslt) {

        logger.log(Level.FINER, "publishResults uri "+uri+" theEventType "+theEventType+" parentHierarchy "+parentHierarchy+" ListNodeElement " +rslt);
        try {
            JmsServiceHome jmsHome = RsmCache.getInstance().getJmsServiceHome();
            // The destination and factory names come from JMSHelper rather than from message
            // resources.
            JMSHelper.sendJMSResults(jmsHome, uri, rslt, theEventType, JMSHelper.getModelTSName(), JMSHelper.getTCFName());
        } catch (Exception e) {
            logger.log(Level.SEVERE, "publishResultsToStudio could not send uri " + uri, e); //$NON-NLS-1$
        }
    }

    // Call kpi service to read kpis attached to this node

    private void handleKpiInstances(ListNodeElement rslt) {
        // Fetches the KPI instances attached to the node and stores them on it. Any failure,
        // including a null node, is logged as a warning and leaves the node's KPI list untouched.
        try {
            String [] nodeIdStrings = new String[1];
            // The Java literal "\\\\" is two backslashes, and replace matches plain text, so each
            // doubled backslash in the id becomes a single one.
            nodeIdStrings[0] = rslt.getInfo().getId().getId().replace("\\\\", "\\");
            EnterpriseModelJSonAdapter jsonService = new EnterpriseModelJSonAdapter();
            String theData = jsonService.listKpiInstances(nodeIdStrings);
            // Namespaced keys such as "daf:URI" and "rdf:type" are rewritten without their colons
            // and dots before the JSON is parsed and mapped onto EntityKpiInstanceResult.
            theData = theData.replaceAll("cim:RSM_IdentifiedObject.name",
                    "cimRSM_IdentifiedObjectname");
            theData = theData.replaceAll("cim:RSM_UnnamedObject.description",
                    "cimRSMUnnamedObjectdescription");
            theData = theData.replaceAll("daf:URI", "dafURI");
            theData = theData.replaceAll("rdf:type", "rdftype");
            theData = theData.replaceAll("cim:RSM_Measurement.UOM", "cimRSM_MeasurementUOM");

            JSONObject jsonNode = JSONObject.parse( theData );
            EntityKpiInstanceResult tmpKpiResult = (EntityKpiInstanceResult) JsonToJava.deserialize(jsonNode, EntityKpiInstanceResult.class);
            // The property maps are replaced with HashMap copies before the instances are handed
            // to the node.
            stripJsonObjects(tmpKpiResult);
            rslt.setKpiInstances(tmpKpiResult.getInstances());

        } catch (Exception e) {
            logger.log(Level.WARNING, "CDIVS0303W"); //$NON-NLS-1$
        }
    }

    /**
     * Walks down the first-child chain and appends each node's id to phStr, separated by
     * semicolons. For example, a result A whose first child is B, whose first child is C, gives
     * "A;B;C". Only the first child at each level is followed, and a null node returns phStr
     * unchanged.
     */
    private String getParentHierarchy(ListNodeElement lne, String phStr) {
        String str = phStr;
        if (lne != null) {
            if (str.length() > 0) {
                str = str + ";";
            }
            str = str + lne.getInfo().getId().getId();
            if (lne.getChildren() != null && lne.getChildren().size() > 0) {
                str = getParentHierarchy(lne.getChildren().get(0), str);
            }
        }
        return str;
    }

    /*
     * Method returns parent uri
     */
    private String getParentUri(String parentHierarchy) {
        // Returns the second-to-last entry, which is the direct parent of the last id: "A;B;C"
        // gives "B", while "C" alone or null gives null.
        if (parentHierarchy != null) {
            String result[] = parentHierarchy.split(";");
            if (result != null && result.length > 1) {
                return result[result.length - 2];
            }
        }
        return null;
    }

    /*
     * Copies the properties of each KPI instance into a plain java.util.HashMap.
     */
    private void stripJsonObjects(EntityKpiInstanceResult rslt) {

        // The copy is shallow: keys and values are the same objects, and only the map container is
        // new. Null results, null instance arrays and null sub-instance arrays are skipped.
        if (rslt != null) {
            EntityKpiInstances[] instances = rslt.getInstances();
            if (instances != null) {
                for (EntityKpiInstances instance : instances) {
                    EntityKpiInstance[] subInstances = instance.getInstances();
                    if (subInstances != null) {
                        for (EntityKpiInstance subInstance : subInstances) {
                            Map jsonMap = subInstance.getProperties();
                            Map kpiMap= new HashMap();
                            Iterator<?> fKeys = jsonMap.keySet().iterator();
                            while(fKeys.hasNext()){
                                Object fKey = fKeys.next();
                                kpiMap.put(fKey, jsonMap.get(fKey));
                            }
                            subInstance.setProperties(kpiMap);
                        }
                    }

                }
            }
        }
    }
}
