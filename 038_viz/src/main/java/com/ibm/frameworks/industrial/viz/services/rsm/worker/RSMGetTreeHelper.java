package com.ibm.frameworks.industrial.viz.services.rsm.worker;

import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.diagram.IICDocumentHandlerRemote;
import com.ibm.frameworks.industrial.jms.JmsServiceHome;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.rsm.ConnectedEquipment;
import com.ibm.frameworks.industrial.rsm.ConnectedEquipmentResult;
import com.ibm.frameworks.industrial.rsm.EntityKpiInstance;
import com.ibm.frameworks.industrial.rsm.EntityKpiInstanceResult;
import com.ibm.frameworks.industrial.rsm.EntityKpiInstances;
import com.ibm.frameworks.industrial.rsm.EquipmentMeasurement;
import com.ibm.frameworks.industrial.rsm.EquipmentMeasurementResult;
import com.ibm.frameworks.industrial.rsm.ListNodeElement;
import com.ibm.frameworks.industrial.rsm.ListNodeElementInfo;
import com.ibm.frameworks.industrial.rsm.ListNodeIdInfo;
import com.ibm.frameworks.industrial.rsm.ListNodeResult;
import com.ibm.frameworks.industrial.rsm.MeasurementResource;
import com.ibm.frameworks.industrial.rsm.MeasurementResourceValueProperty;
import com.ibm.frameworks.industrial.rsm.MeasurementResourceValues;
import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.EnterpriseModelJSonAdapter;
import com.ibm.frameworks.industrial.viz.services.VizObjectHelper;
import com.ibm.frameworks.industrial.viz.services.VizWorkerFinder;
import com.ibm.frameworks.industrial.viz.services.rsm.accessejb.RsmAccessEJBFactory;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ConnectedPrimaryElementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.GetConnectedEquipmentResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.GetMeasurementsResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.MeasurementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.MeasurementValueDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ParentNodesResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceMeasurementsDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.TreeRootResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.VisualizerElementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.JMSHelper;
import com.ibm.frmwks.industrial.lcm.helper.IndFrwksDocumentHandlerHelper;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.json.JsonToJava;
import com.ibm.json.java.JSONObject;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Helper that provides services to get the tree data and measurement data for RSM.
 * 
 */

public class RSMGetTreeHelper
{

    /**
     * Constant for copyright.
     */
    public final static String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB"
            + "\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved"
            + "\n\nUS Government Users Restricted Rights - Use, duplication or"
            + "\ndisclosure restricted by GSA ADP Schedule Contract with"
            + "\nAcme Corp.\n\n";

    // using non static worker

    /**
     * cached visualizer worker.
     */
    private IVisualizerWorker m_worker = null;

    /*
     * Single static reference to this class.
     */
    static RSMGetTreeHelper instance = null;

    /**
     * logger for this class.
     */
    private static final Logger logger = Logger.getLogger(RSMGetTreeHelper.class.getCanonicalName(),
        "com.ibm.frameworks.industrial.viz.services.logging.log");

    /**
     * Static root node.
     */
    private static ListNodeElement cacheRootNode = null;

    // resource bundle that maps type names as used in RSM to the displayed
    // type names.
    private ResourceBundle bundleOne = null;

    // Name of properties files for equipment mapping type synonyms.

    /** Constant for BUNDLE_NAME. */
    public static final String BUNDLE_NAME = "equipmentMapping";

    /**
     * get the worker. Prevent opening more than one connection to RSM.
     * 
     * @return IVisualizerWorker.
     * @throws TransientException
     */

    protected synchronized IVisualizerWorker getVizualizerWorker()
        throws TransientException
    {
        try
        {
            // The worker is created once and reused, and the method is synchronized so that
            // concurrent callers share one connection.
            if (m_worker == null)
            {
                m_worker = VizWorkerFinder.getRsmWorker();
            }

            return m_worker;
        } catch (ClassCastException cce)
        {
            // A configured class of the wrong type is reported as a TransientException.
            throw new TransientException("Configured visualizer worker "
                + VisualizerConfiguration.getRsmWorkerClassName() + " not a IVisualizerWorker ");
        }
    }

    /**
     * default constructor. prevents creation of an instance of this class.
     */
    private RSMGetTreeHelper()
    {
        super();
    }

    /**
     * gets the sigleton instance of this class.
     * 
     * @return a static reference to this class.
     */
    public static RSMGetTreeHelper getInstance()
    {
        if (instance == null)
        {
            instance = new RSMGetTreeHelper();
        }
        return instance;
    }

    /**
     * gets worker equipment type.
     */
    private String getWorkEquipment()
    {
        return VisualizerConfiguration.getWorkEquipmentClassName();
    }

    /**
     * get the maximum number of worker equipment objects to have in a tree.
     */
    private int maxWorkEquipment()
    {
        logger.finer("maxWorkEquipment==>"
            + VisualizerConfiguration.getProperty("maxWorkEquipment", "20"));
        // The value comes from configuration with a default of 20. A non-numeric value makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(VisualizerConfiguration.getProperty("maxWorkEquipment", "20"));
    }

    /**
     * get the maximum number in a sub tree to read when a request to get tree nodes for a specified node.
     */
    private int maxSubElemenetWorkEquipment()
    {
        logger.finer("maxSubElemenetWorkEquipment==>"
            + VisualizerConfiguration.getProperty("maxSubElemenetWorkEquipment", "10"));
        // The default is 10. A non-numeric value throws just as above.
        return Integer.parseInt(VisualizerConfiguration.getProperty(
            "maxSubElemenetWorkEquipment", "10"));
    }

    /* get the configured name of enterprise nodes. */
    private String getEnterpriseNodeStr()
    {
        return VisualizerConfiguration.getProperty("enterpriseNodeStr", "enterprise");
    }

    /* get two names for PandI diagrams. */
    private String getPandidStr()
    {
        String pandidStr = "editedpandid,pandid";

        return pandidStr;
    }

    /**
     * validates a module id.
     * 
     * @param str a string containing a module id to validate.
     * @return true if the name is a non-blank string.
     */
    private static boolean isValidID(String str)
    {
        // Null and whitespace-only ids are rejected.
        if (str != null && str.trim().length() > 0)
        {
            return true; // name is valid.
        }

        return false; // name is not valid.
    }

    /*
     * check to see if the newnode is among the parent objects.
     */
    private boolean isElementAParentNode(ListNodeElement newNode, ListNodeElement parentNode, HashMap<String, ListNodeElement> parentHM)
    {
        ListNodeElement nodeToCheck = parentNode;
        boolean rslt = false;

        if (newNode != null && parentNode != null)
        {

            if (newNode.getInfo() != null && newNode.getInfo().getId() != null)
            {
                String newNodeID = newNode.getInfo().getId().getId();
                while (rslt == false && nodeToCheck != null)
                {
                    // The walk starts at parentNode and follows each node's parentId through the
                    // map, with a case-insensitive comparison of ids. It ends at the first
                    // ancestor not present in the map. Every node on that path must have a
                    // non-null info and id.
                    rslt = nodeToCheck.getInfo().getId().getId().equalsIgnoreCase(newNodeID);
                    nodeToCheck = parentHM.get(nodeToCheck.getParentId());
                }
            }
        }
        return rslt;
    }

    /*
     * add children to an enterprise node
     */
    private int addChildrenToEnterpriseNode(ListNodeElement elem, String workEquipmentStr, int currentCount,
                                            ArrayList<ListNodeElement> workEquipment, HashMap<String, ListNodeElement> parentHM)
    {

        int maxWorkEquipmentCount = maxWorkEquipment();

        try
        {
            // get the children of the parent
            String[] nodeIdStrings = {elem.getInfo().getId().getId().replace("\\\\", "\\")};

            TreeRootResponseDto dto =
                (new EnterpriseModelJSonAdapter()).listSubtreeObject(nodeIdStrings, false);

            ArrayList<ListNodeElement> nodes = getChildrenResultFromData(dto);

            // The parent is in the map only while its subtree is being read, and line 322 takes it
            // out again. The map therefore holds just the current ancestor path. This lets a node
            // appear under different branches while still blocking a node from appearing under
            // itself.
            parentHM.put(elem.getInfo().getId().getId(), elem); // put parent into hash

            for (ListNodeElement lne : nodes)
            {
                // A child with no parent id is attached directly and is never expanded further. A
                // child whose parent id equals this node, or is related to it, can be expanded
                // recursively.
                if (lne.getParentId() == null)
                {
                    // add node if it has no parent and passes determination
                    // that it may not
                    // have a circular relationship with one of its parents.
                    if (!isElementAParentNode(lne, elem, parentHM))
                    {
                        elem.addChild(lne);
                        // found work equipment
                        if (lne.getInfo().getResourceClass().equalsIgnoreCase(workEquipmentStr))
                        {
                            workEquipment.add(lne);
                        }
                    }
                }

                // add node if it's parent id equals enterprise and passes
                // determination
                // that it may not have a circular relationship with one of its
                // parents.
                if (lne.getParentId() != null)
                {
                    // A parent id counts for this node when it is the same id ignoring case, or
                    // when it has the same prefix before the first '.'.
                    if (lne.getParentId().equalsIgnoreCase(elem.getInfo().getId().getId())
                        || areRelatedTypes(lne.getParentId(), elem.getInfo().getId().getId()))
                    {
                        if (!isElementAParentNode(lne, elem, parentHM))
                        {
                            elem.addChild(lne);
                            // found work equipment
                            if (lne.getInfo().getResourceClass().equalsIgnoreCase(workEquipmentStr))
                            {
                                workEquipment.add(lne);
                            }

                            // The cap counts the work equipment collected so far, not
                            // currentCount. currentCount is only passed down and returned as
                            // received. Once the cap is reached, each further non-leaf child is
                            // marked as not read, so that it can be fetched on demand.
                            if (maxWorkEquipmentCount > workEquipment.size())
                            {

                                // if this is not a leaf node, recursively get
                                // its children.
                                if (lne.isLeafNode() != true)
                                {
                                    if (lne.getInfo().getId().getId() != null)
                                    {
                                        currentCount =
                                            addChildrenToEnterpriseNode(lne, workEquipmentStr, currentCount, workEquipment, parentHM);
                                    }
                                }

                            } else
                            {
                                // The node is marked so that its children can be fetched later
                                // instead of being read now.
                                lne.setChildrenNotRead(true);
                            }
                        }
                    }
                }
            }
            parentHM.remove(elem.getInfo().getId().getId());

        } catch (Exception e1)
        {
            // Any failure is logged and ends reading below this node. Children attached before the
            // failure stay in the tree. In that case the parent is not removed from the map,
            // because line 322 is skipped.
            logger.log(Level.SEVERE, "CDIVS0213W", e1);
        }
        return currentCount;
    }

    /*
     * check to see if the retrieved type and the input type are the same or related.
     */
    private boolean areRelatedTypes(String typeRetrieved, String typeSearched)
    {
        if (typeRetrieved != null)
        {
            if (typeSearched != null)
            {

                // the types are related if their parts before the first '.'
                // are equal.
                if (typeRetrieved.indexOf(".") >= 0 && typeSearched.indexOf(".") >= 0)
                {
                    // Both strings need a '.' for the check to pass. For example, "abc.x" and
                    // "ABC.y" are related, but "abc" and "abc.x" are not.
                    return (typeRetrieved.substring(0, typeRetrieved.indexOf(".")))
                            .equalsIgnoreCase((typeSearched.substring(0, typeSearched.indexOf("."))));

                }
            }
        }
        return false;
    }

    /*
     * add children to parent objects
     */
    private int addChildToParent(ListNodeElement elem, ListNodeElement[] elements, String enterpriseNodeStr, String pandidStr, String workEquipmentStr,
                                 int currentCount, ArrayList<ListNodeElement> workEquipment, HashMap<String, ListNodeElement> parentHM)
    {

        int maxWorkEquipmentCount = maxWorkEquipment();

        for (int i = 0; i < elements.length; i++)
        {
            // add child to parents
            if (elements[i].getInfo().getId().getId().equalsIgnoreCase(elem.getParentId()))
            {
                // add as child to parent
                if (elem.isLeafNode() && pandidStr.indexOf(elem.getWidgetType()) > -1)
                {
                    elements[i].addChild(elem);
                } else
                {

                    elements[i].addChild(elem);
                    // add work equipment
                    if (elem.getInfo().getResourceClass().equalsIgnoreCase(workEquipmentStr))
                    {
                        workEquipment.add(elem);
                    }
                    // add child for enterprise node
                    if (elem.isLeafNode() != true)
                    {
                        if (elem.getInfo().getId().getId() != null)
                        {
                            // Only non-leaf children whose widget type is the enterprise node name
                            // are expanded from the server. All other children are attached as
                            // they are.
                            if (elem.getWidgetType().equalsIgnoreCase(enterpriseNodeStr))
                            {
                                if (maxWorkEquipmentCount > workEquipment.size())
                                {
                                    currentCount =
                                        addChildrenToEnterpriseNode(elem, workEquipmentStr, currentCount, workEquipment, parentHM);
                                } else
                                {
                                    elem.setChildrenNotRead(true);
                                }
                            }
                        }
                    }
                }
                // Only the first element with a matching id receives the child.
                break;
            }
        }

        return currentCount;
    }

    /*
     * process the results
     */
    private ListNodeElement processRSMTreeResults(ListNodeResult rslt, ArrayList<ListNodeElement> workEquipment)
    {
        ListNodeElement root = null;

        int currentCount = 1;

        if (rslt.getElements() != null)
        {
            for (int i = 0; i < rslt.getElements().length; i++)
            {

                // add root
                if (rslt.getElements()[i].getParentId() == null)
                {
                    // An element without a parent id becomes the root. If there are several, the
                    // last one wins.
                    root = rslt.getElements()[i];
                } else
                {
                    // A fresh ancestor map is used for each element, seeded with the element
                    // itself. This keeps cycle checks from one subtree out of the next.
                    HashMap<String, ListNodeElement> parentHM = new HashMap<String, ListNodeElement>();
                    parentHM.put(rslt.getElements()[i].getInfo().getId().getId(), rslt.getElements()[i]);
                    // add child to parents
                    currentCount =
                        addChildToParent(rslt.getElements()[i], rslt.getElements(), getEnterpriseNodeStr(), getPandidStr(), getWorkEquipment(),
                            currentCount, workEquipment, parentHM);
                }
            }
        } else
        {
            logger.warning("CDIVS0052W");

        }
        return root;
    }

    /**
     * The main processing of the request to get a tree from RSM.
     * 
     * @param roleName - array containing the security roles configured on the box.
     * @param request - http request contains authorization role information.
     * 
     * @return ListNodeElement - The result of the tree calculation.
     * 
     */
    public synchronized ListNodeElement handleGetRSMTreeRequest(String[] roleName, HttpServletRequest request)
    {

        ListNodeElement lne = null;
        // put all of the info for the worker objects in this array list, so
        // that measurement and attachments can be read for them.
        ArrayList<ListNodeElement> workEquipment = new ArrayList<ListNodeElement>();
        Logger cacheRSMTreelogger = Logger.getLogger("IICPerformanceMeasurement." + RSMGetTreeHelper.class.getCanonicalName());
        long startTime = System.currentTimeMillis();
        String roleText = "";

        try
        {

            cacheRSMTreelogger.log(Level.FINER, " cacheRSMTreeDefinition start RSMGetTreeHelper load time: " + startTime);

            logger.finer("CDIVS0053I");

            // build a string for log to show what role names are being store in
            // the cache.
            if (logger.isLoggable(Level.FINER))
            {
                // The role text is built only when FINER logging is enabled.
                if (roleName != null)
                {
                    for (String name : roleName)
                    {
                        roleText = roleText + name + "; ";
                    }
                } else
                {
                    roleText = "role names are null or empty";
                }
                logger.finer("handleGetRSMTreeRequest Role Names: " + roleText);
            }

            IRsmAccess rsmAccess;

            try
            {
                rsmAccess = RsmAccessEJBFactory.getRsmAccess();
                if (rsmAccess == null)
                {
                    logger.log(Level.FINER, " handleGetRSMTreeRequest can't get RsmAccess interface returning null tree. ");
                    return lne;
                }

            } catch (TransientException te)
            {
                logger.log(Level.FINER, " handleGetRSMTreeRequest can't get RsmAccess interface returning null tree. " + te.toString());
                return lne;
            }

            // The tree is built from the server only when nothing is cached. The built tree is
            // then stored as the cache, even when it is null. Later calls get a deep copy, so that
            // trimming for one role does not change the cache.
            if (getCacheRootNode() == null)
            {
                TreeRootResponseDto dto = null;

                // get the root nodes from the proxy
                dto = (new EnterpriseModelJSonAdapter()).listRootNodesObject();

                logger.finer("CDIVS0054I");
                // convert TreeRootResponseDto into ListNodeResult
                ListNodeResult rslt = getResultFromData(dto);

                // parse the raw tree data from RSM and prepare a root.
                lne = processRSMTreeResults(rslt, workEquipment);

                logger.finer("CDIVS0055I");
                // read the attachments for the worker objects and then obtain
                // the measurements for each worker object.
                handleWorkAttachments(workEquipment);
                logger.finer("CDIVS0056I");
                // get measurements for the worker equipment
                handleMeasurements(workEquipment);
                // set the static root to this value, so that changes can be
                // applied
                // to the root and then the root may be cloned for trimming, etc.
                setCacheRootNode(lne);
                lne = getCacheRootNodeClone(); // trimmed below for this caller, the cache stays whole
            } else
            { // just get a clone of the static root.. so it may be trimmed and
                // displayed.
                lne = getCacheRootNodeClone();
            }
            logger.finer("CDIVS0300I");

            // Get KPIs for all nodes in the tree
            try
            {
                // KPIs are read on every request, including copies of the cached tree, starting
                // from the root and recursing through all children.
                List<ListNodeElement> lneList = new ArrayList<ListNodeElement>();
                lneList.add(lne);
                handleKpiInstances(lneList);
            } catch (Exception e)
            {
                logger.log(Level.WARNING, "CDIVS0301W", e);
            }
            logger.finer("CDIVS0315I");

            // store the namespace role info
            try
            {
                getNamespaceSecurityRoles();
            } catch (Exception e)
            {
                logger.log(Level.WARNING, "CDIVS0313W", e);
            }

            // if the role names are empty or null, don't trim the tree. (trimming
            // may occur at individual nodes in that case.)
            if ((roleName != null))
            {
                lne = VizObjectHelper.getInstance().trimTreeData(lne, roleName, false);
            } else
            {
                logger.finer("handleGetRSMTreeRequest: Skipping trimming of the tree");
            }

            // if model server security is being used, filter out results that may not
            // be used by user with this role.
            if (modelServerSecurityEnabled())
            {
                logger.log(Level.FINER, "CDIVS0314I");
                lne = VizObjectHelper.getInstance().trimTreeDataForModelserverSecurity(lne, request);
            }

            logger.finer("CDIVS0057I");

            long endTime = System.currentTimeMillis();

            cacheRSMTreelogger.log(Level.FINER, " cacheRSMTreeDefinition end RSMGetTreeHelper load time: " + endTime + " time taken in millsecs: "
                + (endTime - startTime));
        } catch (Exception e1)
        {
            logger.log(Level.WARNING, "CDIVS0058W", e1);
        }

        logger.finer("CDIVS0057I");
        // The result is null when no RSM access is available, when nothing could be built, or when
        // the copy of the cached root failed.
        return lne;
    }

    /**
     * Get whether or not model server security is enabled.
     * 
     * @return boolean - true if model server security is used.
     */
    private boolean modelServerSecurityEnabled()
    {
        return true;
    }

    /**
     * store the namespace role info through the proxy.
     * 
     * @throws Exception
     */
    private void getNamespaceSecurityRoles()
        throws Exception
    {
        EnterpriseModelJSonAdapter proxy = new EnterpriseModelJSonAdapter();
        proxy.storeNamespaceRoleInfo();
    }

    /**
     * helper method to convert TreeRootResponseDto to ArrayList of ListNodeElement.
     * 
     * @param dto - TreeRootResponseDto
     * 
     * @return ArrayList<ListNodeElement> - converted objects.
     */
    private ArrayList<ListNodeElement> getChildrenResultFromData(TreeRootResponseDto dto)
    {
        ArrayList<ListNodeElement> rslt = new ArrayList<ListNodeElement>();

        for (VisualizerElementDto anElement : dto.getElements())
        {
            ListNodeElement lne = getListNodeElementFromDto(anElement);
            rslt.add(lne);
        }
        return rslt;
    }

    /*
     * helper method to convert a VisualizerElementDto to a ListNodeElement.
     */
    private ListNodeElement getListNodeElementFromDto(VisualizerElementDto anElement)
    {
        ListNodeElement lne = new ListNodeElement();
        // Every converted node starts marked as having its children read.
        lne.setChildrenNotRead(false);
        // add connectedElements
        ArrayList<ConnectedEquipment> connEquipment = new ArrayList<ConnectedEquipment>();
        for (ConnectedPrimaryElementDto connDto : anElement.getConnectedElements())
        {
            ConnectedEquipment connEq = new ConnectedEquipment();
            connEquipment.add(connEq);
            connEq.setConnectedToId(new ListNodeIdInfo());
            connEq.getConnectedToId().setId(connDto.getConnectedToId().getId());
            ArrayList<ListNodeElementInfo> connPath = new ArrayList<ListNodeElementInfo>();
            for (ResourceInfoDto resDto : connDto.getConnectionPath())
            {
                ListNodeElementInfo lneInfo = new ListNodeElementInfo();
                connPath.add(lneInfo);
                lneInfo.setId(new ListNodeIdInfo());
                lneInfo.getId().setId(resDto.getId().getId());
                lneInfo.setLabel(resDto.getLabel());
                lneInfo.setResourceClass(resDto.getResourceClass());
                String typeName;
                try
                {
                    // Spaces are removed from the type before lookup. For example, "Pump Station"
                    // is looked up as "PumpStation". A missing key, or a bundle that could not be
                    // loaded, leaves the raw type in place.
                    typeName = getBundleOne().getString(resDto.getType().replaceAll(" ", ""));
                } catch (Exception mre)
                {
                    typeName = resDto.getType();
                }
                lneInfo.setType(typeName);
            }
            connEq.setConnectionPath(connPath.toArray(new ListNodeElementInfo[connPath.size()]));
        }
        lne.setConnectedElements(connEquipment.toArray(new ConnectedEquipment[connEquipment.size()]));
        lne.setDragToCanvas(anElement.isDragToCanvas());
        lne.setExpanded(anElement.isExpanded());
        lne.setInfo(new ListNodeElementInfo());
        lne.getInfo().setId(new ListNodeIdInfo());
        lne.getInfo().getId().setId(anElement.getInfo().getId().getId());
        lne.getInfo().setLabel(anElement.getInfo().getLabel());
        lne.getInfo().setResourceClass(anElement.getInfo().getResourceClass());
        String typeName;
        try
        {
            typeName = getBundleOne().getString(anElement.getInfo().getType().replaceAll(" ", ""));
        } catch (Exception mre)
        {
            typeName = anElement.getInfo().getType();
        }
        lne.getInfo().setType(typeName);
        lne.setLeafNode(anElement.isLeafNode());
        lne.setParentId(anElement.getParentId());
        lne.setTreeIcon(anElement.getTreeIcon());
        lne.setWidgetType(anElement.getWidgetType());

        return lne;
    }

    /**
     * helper method to convert TreeRootResponseDto to ListNodeResult.
     */
    private ListNodeResult getResultFromData(TreeRootResponseDto dto)
    {
        ListNodeResult rslt = new ListNodeResult();
        ArrayList<ListNodeElement> equipment = new ArrayList<ListNodeElement>();

        rslt.setSuccess(dto.isSuccess());
        rslt.setMessage(dto.getMessage());

        for (VisualizerElementDto anElement : dto.getElements())
        {
            ListNodeElement lne = getListNodeElementFromDto(anElement);
            equipment.add(lne);
        }
        rslt.setElements(equipment.toArray(new ListNodeElement[equipment.size()]));

        return rslt;
    }

    /**
     * helper method to convert GetConnectedEquipmentResponseDto to ConnectedEquipmentResult.
     */
    private ConnectedEquipmentResult getConnectedEquipmentResultFromData(GetConnectedEquipmentResponseDto dto)
    {
        ConnectedEquipmentResult rslt = new ConnectedEquipmentResult();
        ArrayList<ConnectedEquipment> connEquipment = new ArrayList<ConnectedEquipment>();

        rslt.setSuccess(dto.isSuccess());
        rslt.setMessage(dto.getMessage());

        for (ConnectedPrimaryElementDto connDto : dto.getConnectedEquipment())
        {
            ConnectedEquipment connEq = new ConnectedEquipment();
            connEquipment.add(connEq);
            connEq.setConnectedToId(new ListNodeIdInfo());
            connEq.getConnectedToId().setId(connDto.getConnectedToId().getId());
            ArrayList<ListNodeElementInfo> connPath = new ArrayList<ListNodeElementInfo>();
            for (ResourceInfoDto resDto : connDto.getConnectionPath())
            {
                ListNodeElementInfo lneInfo = new ListNodeElementInfo();
                connPath.add(lneInfo);
                lneInfo.setId(new ListNodeIdInfo());
                lneInfo.getId().setId(resDto.getId().getId());
                lneInfo.setLabel(resDto.getLabel());
                lneInfo.setResourceClass(resDto.getResourceClass());
                String typeName;
                try
                {
                    typeName = getBundleOne().getString(resDto.getType().replaceAll(" ", ""));
                } catch (Exception mre)
                {
                    typeName = resDto.getType();
                }
                lneInfo.setType(typeName);
            }
            connEq.setConnectionPath(connPath.toArray(new ListNodeElementInfo[connPath.size()]));
        }

        rslt.setConnectedEquipment(connEquipment.toArray(new ConnectedEquipment[connEquipment.size()]));

        return rslt;
    }

    /**
     * get all tree nodes for a specific parent node.
     * 
     * @param rsmID - String ID of the node to use as root for the sub tree.
     * @param roleName - String[] containing the allowed roles for this tree req.
     * @param request - HTTP request. to be examined for authorization, if security is enabled.
     * 
     * @return a ListNodeElement representing the tree requested.
     */
    public ListNodeElement handleGetSubNodeRequest(String rsmID, String[] roleName, HttpServletRequest request)
    {

        ArrayList<ListNodeElement> workEquipment = new ArrayList<ListNodeElement>();
        ListNodeElement elem = new ListNodeElement();
        int maxWorkSubEquipmentCount = maxSubElemenetWorkEquipment();
        int maxWorkEquipmentCount = maxWorkEquipment();

        HashMap<String, ListNodeElement> parentHM = new HashMap<String, ListNodeElement>();
        try
        {
            elem.setInfo(new ListNodeElementInfo());
            elem.getInfo().setId(new ListNodeIdInfo());
            elem.getInfo().getId().setId(rsmID);

            // Example: with a tree cap of 20 and a sub-tree cap of 10, cnt is 10. When the tree
            // cap is not larger, cnt stays at the tree cap.
            int cnt = maxWorkEquipmentCount;
            if (maxWorkEquipmentCount > maxWorkSubEquipmentCount)
            {
                cnt = maxWorkEquipmentCount - maxWorkSubEquipmentCount;
            }

            // The requested node is seeded as its own ancestor, so that a child with the same id
            // is not attached under it.
            parentHM.put(rsmID, elem);
            // add children to worker parent objects.
            addChildrenToEnterpriseNode(elem, getWorkEquipment(), cnt, workEquipment, parentHM);

            // get attachments and measurements for the worker equipment
            handleWorkAttachments(workEquipment);

            handleMeasurements(workEquipment);

            // Get KPIs for all nodes in the tree
            try
            {
                // Here KPIs are read only for the work equipment collected, and recursively for
                // their children.
                handleKpiInstances(workEquipment);
            } catch (Exception e)
            {
                logger.log(Level.WARNING, "CDIVS0301W", e);
            }

            // if the role names are empty or null, don't trim the tree. (trimming
            // may occur at individual nodes in that case.)
            if ((roleName != null))
            {
                // trim if roles are present for all trees,
                // in this case trim.
                elem = VizObjectHelper.getInstance().trimTreeData(elem, roleName, true);
            }

            // if model server security is being used, filter out results that may not
            // be used by user with this role.
            if (modelServerSecurityEnabled())
            {
                logger.log(Level.FINER, "CDIVS0314I");
                elem = VizObjectHelper.getInstance().trimTreeDataForModelserverSecurity(elem, request);
            }
        } catch (Exception e1)
        {
            logger.log(Level.SEVERE, "CDIVS0214E", e1);
        }

        return elem;
    }

    /**
     * get a tree of a node at the specified id.
     * 
     * @param rsmID - String ID of the node after which its tree should be returned.
     * @param roleName - String[] containing names of roles allowed for this request.
     * @param request - HttpServletRequest - containing authorization info for the request.
     * 
     * @return a ListNodeElement representing tree requested.
     */
    public ListNodeElement handleGetNodeRequest(String rsmID, String[] roleName, HttpServletRequest request)
    {
        ArrayList<ListNodeElement> workEquipment = new ArrayList<ListNodeElement>();

        ListNodeElement lne = null;
        try
        {
            TreeRootResponseDto dto = (new EnterpriseModelJSonAdapter()).getTreeNodeObject(rsmID.replace("\\\\", "\\"));
            if (dto != null)
            {
                ListNodeResult rslt = getResultFromData(dto);

                if (rslt.getElements() != null)
                {
                    // Only the first element of the response is used.
                    lne = rslt.getElements()[0];
                }

                if (lne != null)
                {
                    // get measurements for the worker equipment
                    if (lne.getInfo().getResourceClass().equalsIgnoreCase(getWorkEquipment()))
                    {
                        workEquipment.add(lne);
                        handleWorkAttachments(workEquipment);
                        handleMeasurements(workEquipment);
                        // Get KPIs for all nodes in the tree
                        try
                        {
                            handleKpiInstances(workEquipment);
                        } catch (Exception e)
                        {
                            logger.log(Level.WARNING, "CDIVS0301W", e);
                        }
                    }

                    // if the role names are empty or null, don't trim the tree. (trimming
                    // may occur at individual nodes in that case.)
                    if ((roleName != null))
                    {
                        // trim single element objects with tree data,
                        // as specify.
                        lne = VizObjectHelper.getInstance().trimTreeData(lne, roleName, true);
                    }
                    // if model server security is being used, filter out results that may not
                    // be used by user with this role.
                    if (modelServerSecurityEnabled())
                    {
                        logger.log(Level.FINER, "CDIVS0314I");
                        lne = VizObjectHelper.getInstance().trimTreeDataForModelserverSecurity(lne, request);
                    }
                }
            }
        } catch (Exception e1)
        {
            logger.log(Level.SEVERE, "CDIVS0215E", e1);
        }
        return lne;

    }

    /*
     * run a method for each work equipment node, to obtain its relationship with other nodes.
     */
    private void handleWorkAttachments(ArrayList<ListNodeElement> workEquipment)
    {
        try
        {
            for (int i = 0; i < workEquipment.size(); i++)
            {
                if (workEquipment.get(i).getInfo() != null && workEquipment.get(i).getInfo().getId() != null
                    && workEquipment.get(i).getInfo().getId().getId() != null)
                {
                    String[] nodeIdStrings = {workEquipment.get(i).getInfo().getId().getId().replace("\\\\", "\\")};
                    GetConnectedEquipmentResponseDto response =
                        (new EnterpriseModelJSonAdapter()).listConnectedEquipmentObject(nodeIdStrings);

                    ConnectedEquipmentResult rslt = getConnectedEquipmentResultFromData(response);
                    if (rslt != null)
                    {
                        // A result with null connected equipment still replaces whatever the node
                        // held before.
                        workEquipment.get(i).setConnectedElements(rslt.getConnectedEquipment());
                    }
                }
            }
        } catch (Exception e1)
        {
            logger.log(Level.SEVERE, "CDIVS0216E", e1);
        }

    }

    /*
     * run a method for each work equipment node, to obtain measurement data.
     */
    private void handleMeasurements(ArrayList<ListNodeElement> workEquipment)
    {
        try
        {
            for (int i = 0; i < workEquipment.size(); i++)
            {
                if (workEquipment.get(i).getInfo() != null && workEquipment.get(i).getInfo().getId() != null
                    && workEquipment.get(i).getInfo().getId().getId() != null)
                {
                    // Each node's id is sent alone, with doubled backslashes reduced first.
                    String[] nodeIdStrings = {workEquipment.get(i).getInfo().getId().getId().replace("\\\\", "\\")};
                    GetMeasurementsResponseDto dto =
                        (new EnterpriseModelJSonAdapter()).listMeasurementsObject(nodeIdStrings);

                    EquipmentMeasurementResult rslt = getMeasurementDataFromResponse(dto);

                    if (rslt != null)
                    {
                        workEquipment.get(i).setMeasurements(rslt.getMeasurements());
                    }
                }
            }
        } catch (Exception e1)
        {
            logger.log(Level.SEVERE, "CDIVS0217E", e1);
        }

    }

    /*
     * run a method for each node, to obtain KPI data.
     */
    private void handleKpiInstances(List<ListNodeElement> entities)
    {
        try
        {
            for (int i = 0; i < entities.size(); i++)
            {
                if (entities.get(i).getInfo().getId().getId() != null)
                {
                    // Folder resource classes get no KPI lookup, but their children are still
                    // visited below.
                    if (!entities.get(i).getInfo().getResourceClass().startsWith("local:folder"))
                    {

                        String[] nodeIdStrings = {entities.get(i).getInfo().getId().getId().replace("\\\\", "\\")};
                        String theData = (new EnterpriseModelJSonAdapter()).listKpiInstances(nodeIdStrings);

                        // The keys containing ':' and '.' are renamed to plain names that match
                        // the result bean's fields before JSON mapping. The patterns are regular
                        // expressions, so each '.' in them matches any one character.
                        theData = theData.replaceAll("kpi:DescriptiveObject.Name", "kpiDescriptiveObjectName");
                        theData = theData.replaceAll("kpi:DescriptiveObject.Description", "kpiDescriptiveObjectDescription");
                        theData = theData.replaceAll("daf:URI", "dafURI");
                        theData = theData.replaceAll("rdf:type", "rdftype");
                        theData = theData.replaceAll("cim:RSM_Measurement.UOM", "cimRSM_MeasurementUOM");

                        Object obj = JSONObject.parse(theData);
                        EntityKpiInstanceResult rslt = (EntityKpiInstanceResult) JsonToJava.deserialize(obj, EntityKpiInstanceResult.class);

                        // The deserialized property maps are replaced by plain HashMaps before
                        // being stored on the node.
                        stripJsonObjects(rslt);

                        entities.get(i).setKpiInstances(rslt.getInstances());
                    }

                    if (entities.get(i).getChildren() != null && entities.get(i).getChildren().size() > 0)
                    {
                        handleKpiInstances(entities.get(i).getChildren());
                    }
                }
            }
        } catch (Exception e1)
        {
            // One failure ends the loop at this level, so the remaining siblings get no KPIs.
            logger.log(Level.SEVERE, "CDIVS0303W", e1);
        }
    }

    // Copy the KPI properties from the JSON maps into plain hash maps.
    private void stripJsonObjects(EntityKpiInstanceResult rslt)
    {
        if (rslt == null)
        {
            return;
        }

        EntityKpiInstances[] instances = rslt.getInstances();

        if (instances == null)
        {
            return;
        }

        for (EntityKpiInstances instance : instances)
        {
            EntityKpiInstance[] subInstances = instance.getInstances();
            if (subInstances == null)
            {
                continue;
            }
            for (EntityKpiInstance subInstance : subInstances)
            {
                Map jsonMap = subInstance.getProperties();
                Map hashMap = new HashMap();
                // Keys and values are copied into a HashMap that replaces the original map on the
                // instance.
                for (Iterator iterator = jsonMap.keySet().iterator(); iterator.hasNext();)
                {
                    Object key = iterator.next();
                    hashMap.put(key, jsonMap.get(key));
                }
                subInstance.setProperties(hashMap);
            }
        }
    }

    private String getPropertyValueNamed(Map properties, String propertyName)
    {
        String propValue = null;

        for (Object aKey : properties.keySet())
        {
            if (propertyName.equalsIgnoreCase(aKey.toString()))
            {
                // The first key equal to the name, ignoring case, wins. The value must not be
                // null, because toString is called on it.
                propValue = properties.get(aKey).toString();
                break;
            }
        }

        return propValue;
    }

    /*
     * helper method to convert object types.
     */

    private EquipmentMeasurementResult getMeasurementDataFromResponse(GetMeasurementsResponseDto dto)
    {
        EquipmentMeasurementResult rslt = new EquipmentMeasurementResult();
        ArrayList<EquipmentMeasurement> measurements = new ArrayList<EquipmentMeasurement>();

        rslt.setMessage(dto.getMessage());
        rslt.setSuccess(dto.isSuccess());
        for (ResourceMeasurementsDto resourceDto : dto.getMeasurements())
        {
            EquipmentMeasurement em = new EquipmentMeasurement();
            measurements.add(em);
            em.setMessage(resourceDto.getMessage());
            em.setSuccess(resourceDto.isSuccess());
            em.setResourceId(new ListNodeIdInfo());
            em.getResourceId().setId(resourceDto.getResourceId().getId());

            ArrayList<MeasurementResource> mList = new ArrayList<MeasurementResource>();
            for (MeasurementDto mdto : resourceDto.getMeasurementsForResource())
            {
                MeasurementResource mresource = new MeasurementResource();
                mList.add(mresource);
                mresource.setMeasurementId(new ListNodeIdInfo());
                // A missing measurement id still leaves an empty id object in place. Line 1103
                // does the same for value ids.
                if (mdto.getMeasurementId() != null)
                {
                    mresource.getMeasurementId().setId(mdto.getMeasurementId().getId());
                }
                // Resource properties are always set, left empty if the DTO has none. Value
                // properties are set only when the DTO has some.
                mresource.setProperties(new MeasurementResourceValueProperty());

                if (mdto.getProperties() != null)
                {

                    mresource.getProperties().setCimRSM_IdentifiedObjectname(getPropertyValueNamed(mdto.getProperties(), "cim:RSM_IdentifiedObject.name"));
                    mresource.getProperties().setCimRSM_MeasurementUOM(getPropertyValueNamed(mdto.getProperties(), "cim:RSM_Measurement.UOM"));
                    mresource.getProperties().setCimRSMUnnamedObjectdescription(
                        getPropertyValueNamed(mdto.getProperties(), "cim:RSM_UnnamedObject.description"));
                    mresource.getProperties().setDafURI(getPropertyValueNamed(mdto.getProperties(), "daf:URI"));
                    mresource.getProperties().setRdftype(getPropertyValueNamed(mdto.getProperties(), "rdf:type"));

                }
                ArrayList<MeasurementResourceValues> mrList = new ArrayList<MeasurementResourceValues>();
                for (MeasurementValueDto mvdto : mdto.getValueIds())
                {
                    MeasurementResourceValues mrVal = new MeasurementResourceValues();
                    mrList.add(mrVal);
                    mrVal.setValueId(new ListNodeIdInfo());
                    if (mvdto.getValueId() != null)
                    {
                        mrVal.getValueId().setId(mvdto.getValueId().getId());
                    }
                    if (mvdto.getProperties() != null)
                    {
                        mrVal.setProperties(new MeasurementResourceValueProperty());

                        mrVal.getProperties().setCimRSM_IdentifiedObjectname(
                            getPropertyValueNamed(mvdto.getProperties(), "cim:RSM_IdentifiedObject.name"));
                        mrVal.getProperties().setCimRSM_MeasurementUOM(getPropertyValueNamed(mvdto.getProperties(), "cim:RSM_Measurement.UOM"));
                        mrVal.getProperties().setCimRSMUnnamedObjectdescription(
                            getPropertyValueNamed(mvdto.getProperties(), "cim:RSM_UnnamedObject.description"));
                        mrVal.getProperties().setDafURI(getPropertyValueNamed(mvdto.getProperties(), "daf:URI"));
                        mrVal.getProperties().setRdftype(getPropertyValueNamed(mvdto.getProperties(), "rdf:type"));

                    }
                }
                mresource.setValueIds(mrList.toArray(new MeasurementResourceValues[mrList.size()]));
            }
            em.setMeasurementsForResource(mList.toArray(new MeasurementResource[mList.size()]));
        }

        rslt.setMeasurements(measurements.toArray(new EquipmentMeasurement[measurements.size()]));

        return rslt;
    }

    // log the properties of a type.
    private void logProperties(String typeProperties, Map theProperties)
    {

        logger.finer("CDIVS0059I");
        logger.log(Level.FINER, "CDIVS0060I", typeProperties);
        for (Object aKey : theProperties.keySet())
        {
            // Every property value must be non-null, because toString is called on it.
            logger.log(Level.FINER, "CDIVS0061I", new Object[] { aKey.toString(), theProperties.get(aKey).toString()});
        }
        logger.finer("CDIVS0059I");
    }

    /**
     * get the parent hierarchy of the node at the specified id.
     * 
     * @param rsmID - String ID of the node.
     * @param roleName - String[] containing names of roles allowed for this request.
     * @param request - HttpServletRequest - containing authorization info for the request.
     * @return the top parent node, with each following parent as its first child; null if no parents were returned.
     */
    public ListNodeElement handleGetParentNodeRequest(String rsmID, String[] roleName, HttpServletRequest request)
    {
        ListNodeElement elem = null;

        ListNodeElement previousElem = null;
        try
        {

            // get the parent nodes from the proxy
            ParentNodesResponseDto rslt = (new EnterpriseModelJSonAdapter()).listParentTreeNodesObject(rsmID.replace("\\\\", "\\"));

            if (rslt == null || rslt.getNodesForInverseAssociation() == null)
            {
                // A missing response or parent list gives null, and no trimming is done.
                return null;
            }

            // parse the raw tree data from RSM and prepare a root.
            for (int i = 0; i < rslt.getNodesForInverseAssociation().length; i++)
            {
                if (rslt.getNodesForInverseAssociation()[i].getElements() != null)
                {
                    // The parents are chained in response order. Each new element takes the
                    // previous one as its child, so the element built last becomes the returned
                    // top. For example, a response [P1, P2, P3] returns P3 → P2 → P1, each next
                    // node being the first child. Entries with null elements are skipped.
                    elem = new ListNodeElement();
                    elem.setInfo(new ListNodeElementInfo());
                    elem.getInfo().setLabel(rslt.getNodesForInverseAssociation()[i].getElements().getInfo().getLabel());
                    String typeName;
                    try
                    {
                        typeName = getBundleOne().getString(rslt.getNodesForInverseAssociation()[i].getElements().getInfo().getType().replaceAll(" ", ""));
                    } catch (Exception mre)
                    {
                        typeName = rslt.getNodesForInverseAssociation()[i].getElements().getInfo().getType();
                    }
                    elem.getInfo().setType(typeName);
                    elem.getInfo().setResourceClass(rslt.getNodesForInverseAssociation()[i].getElements().getInfo().getResourceClass());
                    elem.getInfo().setId(new ListNodeIdInfo());
                    elem.getInfo().getId().setId(rslt.getNodesForInverseAssociation()[i].getElements().getInfo().getId().getId());
                    elem.setParentId(rslt.getNodesForInverseAssociation()[i].getElements().getParentId());
                    elem.setLeafNode(rslt.getNodesForInverseAssociation()[i].getElements().isLeafNode());
                    elem.setDragToCanvas(rslt.getNodesForInverseAssociation()[i].getElements().isDragToCanvas());
                    elem.setExpanded(rslt.getNodesForInverseAssociation()[i].getElements().isExpanded());
                    if (previousElem != null)
                    {
                        elem.addChild(previousElem);
                    }
                    previousElem = elem;
                }
            }

            // if the role names are empty or null, don't trim the tree. (trimming
            // may occur at individual nodes in that case.)
            if ((roleName != null))
            {
                elem = VizObjectHelper.getInstance().trimTreeData(elem, roleName, true);
            }

            // if model server security is being used, filter out results that may not
            // be used by user with this role.
            if (modelServerSecurityEnabled())
            {
                logger.log(Level.FINER, "CDIVS0314I");
                elem = VizObjectHelper.getInstance().trimTreeDataForModelserverSecurity(elem, request);
            }
        } catch (Exception e1)
        {
            logger.log(Level.WARNING, "CDIVS0062W", e1);
        }

        return elem;
    }

    /**
     * remove cached values for the RSM tree.
     * 
     * @return boolean response to cache clearance request. to be ignored.
     * @throws TransientException
     */
    public synchronized boolean clearCache()
        throws TransientException
    {
        // The local cache is dropped first. The worker's cache is cleared after that, and the
        // worker may be created on this call.
        setCacheRootNode(null);
        return getVizualizerWorker().clearCache();
    }

    /**
     * get list of the specified child node and its parent as child of the parent.
     * 
     * @param children - the nodes to search, recursively.
     * @param parentNode - the parent of the children.
     * @param nodeId - the id of the node to find.
     * @return a list holding the parent and the found node, or null if not found.
     * 
     */
    public static ArrayList<ListNodeElement> findTreeNodeAmongChildren(ArrayList<ListNodeElement> children, ListNodeElement parentNode, String nodeId)
    {
        ArrayList<ListNodeElement> rslt = null;

        if (children != null)
        { // search for the id in the set of children..recursively, as
            // necessary.

            for (int i = 0; i < children.size() && rslt == null; i++)
            { // search for the one with the matching id.
                try
                {
                    if (children.get(i).getInfo().getId().getId().equalsIgnoreCase(nodeId))
                    {
                        // we've found the URI, so stop searching.
                        rslt = new ArrayList<ListNodeElement>();
                        // add parent and child to results.
                        rslt.add(parentNode);
                        rslt.add(children.get(i));
                    } else if (children.get(i).getChildren() != null)
                    { // look for it in this guy's children.

                        rslt = findTreeNodeAmongChildren(children.get(i).getChildren(), children.get(i), nodeId);
                    }
                } catch (Exception e1)
                {
                    logger.log(Level.SEVERE, "CDIVS0170E", e1);
                }
            }
        }

        return rslt;
    }

    /**
     * delete the nodes with the specified id from the children, recursively.
     * 
     * @param children - the nodes to search.
     * @param parentNode - the parent of the children.
     * @param nodeId - the id of the node to delete.
     * 
     */

    public static void deleteNodeAmongChildren(ArrayList<ListNodeElement> children, ListNodeElement parentNode, String nodeId)
    {
        if (children != null)
        { // search for the id in the set of children..recursively, as
            // necessary.

            // START LOOKING AT THE END OF THE LIST, SO WE CAN REMOVE CHILDREN
            // WITHOUT MESSING UP THE LOCATION
            // IN THE LIST.

            for (int i = (children.size() - 1); i >= 0; i--)
            { // search for the one with the matching id.
                try
                {
                    if (children.get(i).getInfo().getId().getId().equalsIgnoreCase(nodeId))
                    { // we've found it
                        logger.finer("deleteNodeAmongChildren deleted from Stuio cache uri==>" + children.get(i).getInfo().getId().getId());
                        // Every match at this level is removed, not just the first. Recursion then
                        // continues into non-matching children, so all nodes with that id anywhere
                        // below are dropped. The match is case-insensitive.
                        parentNode.getChildren().remove(children.get(i));
                    } else if (children.get(i).getChildren() != null)
                    { // look for it in this guy's children.
                        deleteNodeAmongChildren(children.get(i).getChildren(), children.get(i), nodeId);
                    }
                } catch (Exception e1)
                {
                    logger.log(Level.SEVERE, "CDIVS0170E", e1);
                }
            }
        }
    }

    /**
     * process model change add event.
     * 
     * @param uri - String id of the new node.
     * 
     */
    public static void modelChangeAddEvent(String uri)
    {
        ArrayList<ListNodeElement> rslt = null;
        logger.finer("modelChangeAddEvent==>" + uri);
        // get the new elements data.
        // set it within the returned rslt hierarchy, under the new datas parent.
        if (getCacheRootNode() != null && isValidID(uri))
        {

            String parentHierarchy = null;
            ListNodeElement lastLne = null;
            // get the parent. for a new element.
            ListNodeElement lne = getInstance().handleGetParentNodeRequest(uri, null, null);

            if (lne != null)
            {
                // walk down the parent hierarchy, as long as the node has children.
                while (lne.getChildren() != null && lne.getChildren().size() > 0)
                {
                    // find the parent. it should retrun an array list with the parent
                    // and the child being the new child.
                    rslt = findTreeNodeAmongChildren(getCacheRootNode().getChildren(), getCacheRootNode(), lne.getInfo().getId().getId());

                    // One missing level in the cache aborts the whole add. rslt is nulled so that
                    // the insert below is skipped.
                    if (rslt == null || rslt.size() < 1)
                    {
                        logger.finer("modelChangeAddEvent did not find match in cache for parent uri==>" + lne.getInfo().getId().getId());
                        rslt = null;
                        break;
                    } else
                    {
                        // The ids of the matched levels are joined top-down with ';'. For example,
                        // "A;B" is sent with the event log message as the parent hierarchy.
                        if (parentHierarchy != null)
                        {
                            parentHierarchy = parentHierarchy + ";" + lne.getInfo().getId().getId();
                        } else
                        {
                            parentHierarchy = lne.getInfo().getId().getId();
                        }
                    }
                    lastLne = lne;
                    // handleGetParentNodeRequest returns a chain where each level has exactly one
                    // child, so the walk always follows child 0. It stops at the node with no
                    // children. Every level passed must already exist in the cache, or the add is
                    // abandoned.
                    lne = lne.getChildren().get(0);
                }
                // add the child in to the hierarchy.
                if (rslt != null)
                {
                    // set the child in the hierarchy.
                    logger.finer("modelChangeAddEvent getting node data for uri==>" + uri);
                    lne = getInstance().handleGetNodeRequest(uri, null, null);
                    if (lne != null)
                    {
                        logger.finer("modelChangeAddEvent found node data for uri==>" + uri);

                        // make sure uri is not in parent's list of children already.
                        if (rslt.get(1).getChildren() != null)
                        {
                            for (int childIndex = 0; childIndex < rslt.get(1).getChildren().size(); childIndex++)
                            {
                                if (rslt.get(1).getChildren().get(childIndex).getInfo().getId().getId().equalsIgnoreCase(lne.getInfo().getId().getId()))
                                {
                                    rslt.get(1).getChildren().remove(childIndex);
                                }
                            }
                        }
                        // place the child in the hierarchy.
                        rslt.get(1).addChild(lne);
                        // lastLne is the last hierarchy node that was matched in the cache. That
                        // node's id becomes the new child's parentId.
                        if (lastLne != null)
                        {
                            lne.setParentId(lastLne.getInfo().getId().getId());
                        }
                        // send an event regarding this data.
                        try
                        {
                            JmsServiceHome jmsHome = RsmCache.getInstance().getJmsServiceHome();

                            JMSHelper.sendJMSResults(jmsHome, uri, lne, "add", JMSHelper.getModelTSName(), JMSHelper.getTCFName());

                            String qInName = MessageHelper.getFormattedMessage(MessageHelper.solStudio, "pnidQIn", null);

                            // An empty or missing message value falls back to the default queue
                            // name. Line 1404 does the same for the connection factory.
                            qInName = (qInName == null || qInName.trim().length() < 1) ? "jms/pnidin" : qInName;

                            String qcfName = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "qcfName", null);

                            qcfName = (qcfName == null || qcfName.trim().length() < 1) ? "jms/IIFQCF" : qcfName;
                            JMSHelper.sendEventLogJMSResults(jmsHome, uri, lne, parentHierarchy, "add", qInName, qcfName);
                        } catch (Exception e1)
                        {
                            // A failure to publish is only logged. The cache has already been
                            // changed at this point and is not rolled back.
                            logger.finer("modelChangeAddEvent exception sending JMS publication for uri==>" + uri + " exception " + e1);
                        }

                    } else
                    {
                        logger.finer("modelChangeAddEvent did not find data for new uri==>" + uri);
                    }

                } else
                {
                    logger.finer("modelChangeAddEvent did not find match in cache for parent. uri==>" + uri);
                }
            } else
            {
                logger.finer("modelChangeAddEvent did not find parent node hiearchy for uri==>" + uri);
            }
        }
    }

    /**
     * Processes a model chagne delete event.
     * 
     * @param uri - String id of the node which was deleted.
     * @param excludeList - ids of nodes which are not to be matched again.
     * @return the deleted nodes.
     * 
     */

    public static ArrayList<ListNodeElement> modelChangeDeleteEvent(String uri, ArrayList<String> excludeList)
    {
        ArrayList<ListNodeElement> rsltList = new ArrayList<ListNodeElement>();
        ArrayList<ListNodeElement> rslt;
        logger.finer("modelChangeDeleteEvent uri==>" + uri);
        // An empty list is returned when there is no cache, the uri is blank, or nothing matched.
        if (getCacheRootNode() != null && isValidID(uri))
        {
            // find the parent. it should retrun an array list with the parent
            // and the child being deleted.
            rslt = findURIAmongTreeNodes(getCacheRootNode().getChildren(), getCacheRootNode(), uri, excludeList);

            if (rslt != null)
            {
                // The result holds (parent, child) pairs, so the loop steps by two and reads the
                // child at i + 1. The bound size() - 1 stops a trailing unpaired entry from being
                // read. For example, a size of 4 visits i = 0 and i = 2.
                for (int i = 0; i < rslt.size() - 1; i = i + 2)
                {
                    rsltList.add(rslt.get(i + 1));
                    // delete the child in the hierarchy.
                    deleteNodeAmongChildren(getCacheRootNode().getChildren(), getCacheRootNode(), rslt.get(i + 1).getInfo().getId().getId());
                }
                return rsltList;
            } else
            {
                logger.finer("modelChangeDeleteEvent did not find uri==>" + uri);
            }
        }
        return rsltList;
    }

    /**
     * Processes a model change modify event.
     * 
     * @param uri - String id of the node which was modified.
     * 
     */
    public static void modelChangeModifyEvent(String uri)
    {
        ArrayList<ListNodeElement> rslt;
        logger.finer("modelChangeModifyEvent uri==>" + uri);
        if (getCacheRootNode() != null && isValidID(uri))
        {
            // find the parent. it should retrun an array list with the parent
            // and the child being modified.
            rslt = findTreeNodeAmongChildren(getCacheRootNode().getChildren(), getCacheRootNode(), uri);

            if (rslt != null)
            {
                // get the new elements data.
                ListNodeElement lne = getInstance().handleGetNodeRequest(uri, null, null);
                if (lne != null)
                {
                    // The node keeps its cached children. Only its own data is replaced, and it is
                    // added at the end of its parent's child list.
                    lne.setChildren(rslt.get(1).getChildren());
                    // put the node data in place of the current data.
                    rslt.get(0).getChildren().remove(rslt.get(1));
                    rslt.get(0).getChildren().add(lne);
                    logger.finer("modelChangeModifyEvent changing cache data for uri==>" + uri);
                }
            } else
            {
                logger.finer("modelChangeModifyEvent did not find uri==>" + uri);
            }
        }
    }

    /*
     * check to see if URI is among the connected equipment or its path.
     */

    private static String isConnectedEquipmentURI(String uri, ConnectedEquipment[] ceList)
    {
        if (ceList != null)
        {
            for (ConnectedEquipment ce : ceList)
            {
                // Every connection needs a connected-to id and a non-null path, or the loop
                // throws.
                if (ce.getConnectedToId().getId().equalsIgnoreCase(uri))
                {
                    logger.finer("isConnectedEquipmentURI ce.getConnectedToId().getId() found uri==>" + uri);
                    // A match on any step of the connection path still returns the connected-to
                    // id, not the id of the step.
                    return ce.getConnectedToId().getId();
                } else
                {
                    for (ListNodeElementInfo lnei : ce.getConnectionPath())
                    {
                        if (lnei.getId().getId().equalsIgnoreCase(uri))
                        {
                            logger.finer("isConnectedEquipmentURI lnei.getId().getId() found uri==>" + uri);

                            return ce.getConnectedToId().getId();
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }

    /*
     * check to see if URI is among the measurements or their ids.
     */

    private static boolean isMeasurementURI(String uri, EquipmentMeasurement[] emList)
    {
        if (emList != null)
        {
            for (EquipmentMeasurement em : emList)
            {
                if (em.getResourceId().getId().equalsIgnoreCase(uri))
                {
                    logger.finer("isMeasurementURI em.getResourceId().getId() found uri==>" + uri);
                    return true;
                } else
                {
                    for (MeasurementResource mr : em.getMeasurementsForResource())
                    {
                        if (mr.getMeasurementId().getId().equalsIgnoreCase(uri))
                        {
                            logger.finer("isMeasurementURI mr.getMeasurementId().getId() found uri==>" + uri);

                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /*
     * find the node with the uri.
     */
    private static ArrayList<ListNodeElement> findURIAmongTreeNodes(ArrayList<ListNodeElement> children, ListNodeElement parentNode, String nodeId,
                                                                    ArrayList<String> excludeList)
    {
        ArrayList<ListNodeElement> rslt = null;
        String connectID = null;

        if (children != null)
        { // search for the id in the set of children..recursively, as
            // necessary.
            for (int i = 0; i < children.size() && rslt == null; i++)
            { // search for the one with the matching id.
                try
                {
                    // node must not be excluded and must match the uri, a connection or a measurement.
                    if (excludeList.contains(children.get(i).getInfo().getId().getId()) == false
                        && (children.get(i).getInfo().getId().getId().equalsIgnoreCase(nodeId)
                            || (connectID = isConnectedEquipmentURI(nodeId, children.get(i).getConnectedElements())) != null
                            || isMeasurementURI(nodeId, children.get(i).getMeasurements())))
                    { // we've found the URI, so stop searching.
                        logger.finer("findURIAmongTreeNodes found uri==>" + nodeId + " node URI==>" + children.get(i).getInfo().getId().getId());
                        rslt = new ArrayList<ListNodeElement>();
                        // add parent and child to results.
                        rslt.add(parentNode);
                        rslt.add(children.get(i));
                        // The parentId field is reused here as a ';'-separated path of ids and is
                        // no longer a single parent id. The found node starts with its own id.
                        // Each enclosing level then prepends its id on the way back out, at line
                        // 1675. For example, C under B under A ends up as "A;B;C".
                        children.get(i).setParentId(children.get(i).getInfo().getId().getId());
                        // do not show child updates on node, show for connections and measurements.
                        children.get(i).setHasModelChanges(children.get(i).getInfo().getId().getId().equalsIgnoreCase(nodeId) ? false : true);
                        // The matched node is recorded at once, so that later searches in the same
                        // batch skip it.
                        excludeList.add(children.get(i).getInfo().getId().getId());
                        if (connectID != null && !excludeList.contains(connectID))
                        {
                            // find the parent and child, so that the changes can be shown.
                            logger.finer("findURIAmongTreeNodes connectID returned==>" + connectID + " trying to find URI in cache");
                            ArrayList<ListNodeElement> rsltOne =
                                findTreeNodeAmongChildren(getCacheRootNode().getChildren(), getCacheRootNode(), connectID);
                            if (rsltOne != null && rsltOne.size() > 1)
                            { // UPDATE NODE. SET NEW DATA. SHOW CHANGES ON
                              // NODE IN TREE.
                                logger.finer("findURIAmongTreeNodes connectID==>" + connectID + " was found in cache. size " + rsltOne.size());
                                // update node display and add the changed node to the list.
                                ListNodeElement lne = rsltOne.get(1);
                                lne.setParentId(lne.getInfo().getId().getId());
                                lne.setHasModelChanges(true);
                                // The connected node's (parent, child) pair is appended after the
                                // matched pair, which keeps the list in pairs for
                                // modelChangeDeleteEvent.
                                rslt.addAll(rsltOne);
                                logger.finer("findURIAmongTreeNodes result size " + rslt.size());
                                // connectID is added to the exclude list so that it is not matched
                                // again by later events in the same delete batch.
                                excludeList.add(connectID);

                                // get the parents of these items, then exit loop.
                                // index 0 will contain the parent, 1 the child.
                                while (rsltOne != null && rsltOne.size() > 1
                                    && !rsltOne.get(0).getInfo().getId().getId().equalsIgnoreCase(getCacheRootNode().getInfo().getId().getId()))
                                {
                                    // populate parent Id..should have all of the parents (separated by ;
                                    lne.setParentId(rsltOne.get(0).getInfo().getId().getId() + ";" + lne.getParentId());
                                    logger.finer("findURIAmongTreeNodes trying to find parent==>" + rsltOne.get(0).getInfo().getId().getId());

                                    rsltOne = findTreeNodeAmongChildren(getCacheRootNode().getChildren(), getCacheRootNode(), rsltOne.get(0)
                                        .getInfo().getId().getId());
                                }
                            } else
                            {
                                logger.finer("findURIAmongTreeNodes connectID==>" + connectID + " not found in cache");
                                excludeList.add(connectID);

                                // A connected node not in the cache is fetched from the server
                                // instead. Its full parent chain is read so that a hierarchy
                                // string can still be attached.
                                ListNodeElement lne = getInstance().handleGetNodeRequest(connectID, null, null);
                                if (lne != null)
                                {
                                    logger.log(Level.FINER, "findURIAmongTreeNodes got Node from handleGetNodeRequest");

                                    // if child node for connection was found, get its parent and add parent/child combo to list.
                                    ListNodeElement lneOne = getInstance().handleGetParentNodeRequest(connectID, null, null);

                                    String hierarchy = null;
                                    ListNodeElement lnePrnt = lneOne;
                                    if (lneOne != null)
                                    { // get the parent hierarchy as a string list.

                                        // The loop walks the parent chain top-down through each
                                        // first child and joins the ids with ';'. lnePrnt ends as
                                        // the deepest parent, which is paired with the fetched
                                        // node. For example, a chain T > U gives "T;U" with U as
                                        // the parent.
                                        while (lneOne != null)
                                        {
                                            hierarchy = hierarchy == null ? lneOne.getInfo().getId().getId() : hierarchy + ";"
                                                + lneOne.getInfo().getId().getId();
                                            lnePrnt = lneOne;
                                            lneOne =
                                                lneOne.getChildren() != null && lneOne.getChildren().size() > 0 ? lneOne.getChildren().get(0)
                                                    : null;
                                        }
                                        logger.log(Level.FINER, "findURIAmongTreeNodes Node's parent hiearchy: " + hierarchy);

                                        rsltOne = new ArrayList<ListNodeElement>();
                                        rsltOne.add(lnePrnt);
                                        rsltOne.add(lne);

                                        lne.setParentId(hierarchy);
                                        lne.setHasModelChanges(true);
                                        rslt.addAll(rsltOne);

                                        logger.finer("findURIAmongTreeNodes result size " + rslt.size());
                                        // size is an even number.
                                        // index 0 will contain the parent, 1 the child.
                                    }
                                }
                            }
                        }
                    } else if (children.get(i).getChildren() != null)
                    { // look for it in this guy's children.
                        rslt = findURIAmongTreeNodes(children.get(i).getChildren(), children.get(i), nodeId, excludeList);
                        if (rslt != null && rslt.size() > 1)
                        {
                            // add hierarchy..this node may not yet have a sub-hierarchy, yet or may
                            // already have one.(from previous iterations);
                            rslt.get(1).setParentId(children.get(i).getInfo().getId().getId() + ";" + rslt.get(1).getParentId());

                        }
                    }
                } catch (Exception e1)
                {
                    logger.log(Level.SEVERE, "CDIVS0170E", e1);
                }

            }
        }

        return rslt;
    }

    private ResourceBundle getBundleOne()
    {
        if (bundleOne == null)
        {
            IICDocumentHandlerRemote documentHandlerReference = IndFrwksDocumentHandlerHelper.getInstance().getDiagramFacade();
            // get equipmentMapping.properties.
            TextBinaryDataDto binaryFormat = documentHandlerReference.getLastDocumentByTypeAndDescription(5, "equipmentMapping.properties");
            // The stored document is used whenever its text is non-empty. The packaged bundle is
            // used only when the text is empty. If reading the stored text throws IOException,
            // bundleOne stays null and the load is tried again on the next call.
            String source = new String(binaryFormat.getTextData());
            if (source.length() > 0)
            {
                try
                {
                    bundleOne = new PropertyResourceBundle(new ByteArrayInputStream(binaryFormat.getTextData()));
                    logger.log(Level.FINER, "CDIVS0321I", binaryFormat.getVersion());
                } catch (IOException e)
                {
                    logger.log(Level.FINER, "CDIVS0322I");
                }
            } else
            {
                // Use local packaged file, if the stored equipmentMapping.properties is empty
                bundleOne = ResourceBundle.getBundle(BUNDLE_NAME);
                logger.log(Level.FINER, "CDIVS0323I");
            }
        }
        return bundleOne;
    }

    /**
     * get the value of the rootNode.
     * 
     * @return ListNodeElement the rootNode.
     */
    public static ListNodeElement getCacheRootNode()
    {
        return cacheRootNode;
    }

    /**
     * sets rootNode.
     * 
     * @param icacheRootNode the NodeList to set.
     */
    public static void setCacheRootNode(ListNodeElement icacheRootNode)
    {
        cacheRootNode = icacheRootNode;
    }

    /**
     * get a deep copy of the cached root object.
     * 
     * @return ListNodeElement clone of cacheRootNode.
     */
    public static ListNodeElement getCacheRootNodeClone()

    {
        ListNodeElement lne = getCacheRootNode();
        ListNodeElement lneOne = null;
        try
        {
            // The deep copy is made by writing the tree through XMLEncoder and reading it back.
            // Only bean properties with getter and setter pairs are carried over. Any failure
            // returns null.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(baos));
            encoder.writeObject(lne);
            encoder.close();

            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(bais));
            Object obj = decoder.readObject();
            decoder.close();
            lneOne = (ListNodeElement) obj;
        } catch (Exception e2)
        {
            logger.log(Level.FINER, " getCacheRootNodeClone() XMLEncoder/XMLDecoder error: " + e2.toString());
        }

        return lneOne;
    }
}
