/*
 * Builds and caches visualizer element DTOs keyed by resource id. getElementInfo fills a cache
 * miss from ResourceInfoManager, from configuration (drag flag, icon, leaf status) and from
 * connections kept in static tables. Connections are stored as comma-joined id strings:
 * s_connectedElements maps a node to its connected ids, and s_connectionPath maps a "from-to" key
 * to the ids along that path. getConnectedElements turns these back into resource info.
 * traverseAssociation looks up target ids by association and source node and returns their
 * elements.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.worker;

import com.ibm.exception.NoRecordException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ConnectedPrimaryElementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceIdDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.VisualizerElementDto;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ElementManager {
	public static final String COPYRIGHT =
			"\n\n" +
			"Licensed Materials - Property of IBM\n" +
			"\n" +
			"IBM Integrated Information Core PID 5724-Y59IB\n" +
			"\n" +
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n" +
			"\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n" +
			"\n";

	private static final Logger logger = Logger
			.getLogger(ElementManager.class.getCanonicalName(),
					"com.ibm.frameworks.industrial.viz.services.logging.log");

	/**
	 * The map is shared through RsmCache and taken from it on each use.
	 */
	private static Map getElementInfoCache() {
		return RsmCache.getInstance().getElementInfoCache();
	}
	
	public static boolean getDragToCanvas (String type) {
		return VisualizerConfiguration.dragToCanvas(type);
	}
	
	/**
	 * A cached element is returned unchanged, with its label and parent left as they are. On a
	 * miss, this element is built but not put into the element cache here.
	 */
	public static VisualizerElementDto createFolder(String idString, String label, String parentId)
			throws TransientException {
		VisualizerElementDto folder = (VisualizerElementDto)getElementInfoCache().get(idString);
		if (folder == null) {
			folder = new VisualizerElementDto();
			try {
				// An unknown id comes back as NoRecordException, and the catch turns that into a
				// new folder resource saved with the given id and label.
				folder.setInfo(ResourceInfoManager.getResourceInfoWithFailure(idString));
			} catch (NoRecordException nre) {
				// doesn't exist, so create it
				ResourceInfoDto info = new ResourceInfoDto();
				ResourceIdDto id = new ResourceIdDto(idString);
				info.setId(id);
				info.setType("folder");
				info.setLabel(label);
				info.setResourceClass("local:folder");
				ResourceInfoManager.saveResourceInfo(info);
				folder.setInfo(info);
				
			}
			folder.setParentId(parentId);
			folder.setLeafNode(false);
			folder.setDragToCanvas(getDragToCanvas(folder.getInfo().getType()));
			folder.setConnectedElements(new ConnectedPrimaryElementDto[0]);
			folder.setTreeIcon(VisualizerConfiguration.getTreeIcon(folder.getInfo().getType()));
			folder.setDragToCanvas(getDragToCanvas(folder.getInfo().getType()));
		}
		return folder;
	}
	
	/**
	 * Results are cached by id, so later calls get the same object and do not see later changes to
	 * resource info or configuration.
	 */
	public static VisualizerElementDto getElementInfo(String node) throws TransientException {
		VisualizerElementDto element = (VisualizerElementDto)getElementInfoCache().get(node);
		if (element == null) {
			element = new VisualizerElementDto();
			element.setInfo(ResourceInfoManager.getResourceInfo(node));
			element.setDragToCanvas(getDragToCanvas(element.getInfo().getType()));
			element.setConnectedElements(getConnectedElements(node));
			element.setTreeIcon(VisualizerConfiguration.getTreeIcon(element.getInfo().getType()));
			List associations = VisualizerConfiguration.getAssociationRulesForClass(element.getInfo().getResourceClass());
			// Leaf means no association rules for the class and a type other than folder, so a
			// folder with no rules still shows as a branch.
			element.setLeafNode(
					(associations == null || associations.size() == 0)
					&& !"folder".equals(element.getInfo().getType()));
			getElementInfoCache().put(node, element);
		}
		return element;
	}
	
	private static Hashtable s_connectedElements = new Hashtable();
	private static Hashtable s_connectionPath = new Hashtable();
	/**
	 * Stores a path between two nodes, replacing any existing path between
	 * those two nodes.
	 */
	private static void storeConnectionPath(String forwardKey, String backwardKey, String[] path){
		// Both directions are built in one pass: path [A, B, C] gives "A,B,C" under the forward
		// key and "C,B,A" under the reverse.
		StringBuffer fromToPath = new StringBuffer();
		StringBuffer toFromPath = new StringBuffer();
		for (int i=0; i<path.length; i++) {
			fromToPath.append(path[i]);
			toFromPath.append(path[(path.length-(i+1))]);
			if (i< path.length-1){
				fromToPath.append(",");
				toFromPath.append(",");
			}
		}
		if (logger.isLoggable(Level.FINE) ) {
			logger.log(Level.FINE, "CDIVS0172T", new Object[] { forwardKey, backwardKey, fromToPath } );
			logger.log(Level.FINE, "CDIVS0172T", new Object[] { backwardKey, forwardKey, toFromPath } );
		}
		// A null backwardKey stores only under forwardKey followed by "-", and no reverse entry is
		// written.
		s_connectionPath.put(forwardKey + "-" + (backwardKey==null? "": backwardKey), fromToPath.toString());
		if (backwardKey != null) {
			s_connectionPath.put(backwardKey + "-" + forwardKey, toFromPath.toString());
		}
	}
	
	
	private static String[] getConnectionPath(String from, String to) {
		if (logger.isLoggable(Level.FINE) ) {
			logger.log(Level.FINE, "CDIVS0173T", new Object[] { from, to } );
		}
		// The key must match the "from-to" form that storeConnectionPath writes. A missing or
		// empty entry gives an empty array, not null, so callers can loop without a check.
		String pathNodes = (String)s_connectionPath.get(from + "-" + to);
		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "CDIVS0174T", pathNodes );
		}
		if (pathNodes == null || pathNodes.length() == 0) {
			if (logger.isLoggable(Level.FINE)) {
				logger.log(Level.FINE, "CDIVS0175T", pathNodes);
			}
			return new String[0];
		}
		String[] pathArray = pathNodes.split(",");

		return pathArray;
	}
	
	/**
	 * Each comma-separated entry in the node's list becomes one DTO. For the list "X,free1", X
	 * becomes the target and its path comes from key "node-X". The "free1" entry gets a null
	 * target, but its path is still looked up under "node-free1". Each id on a path costs one
	 * ResourceInfoManager lookup.
	 */
	private static ConnectedPrimaryElementDto[] getConnectedElements(String node) throws TransientException{
		
		String connectionList = (String)s_connectedElements.get(node);
		if (connectionList == null) {
			return new ConnectedPrimaryElementDto[0];
		}
		if (logger.isLoggable(Level.FINE) ) {
			logger.log(Level.FINE, "CDIVS0176T", connectionList );
		}
		
		String[] primaryConnections = connectionList.split(",");
		
		ConnectedPrimaryElementDto[] retVal = new ConnectedPrimaryElementDto[primaryConnections.length];
		
		for (int i=0; i < primaryConnections.length; i++) {

			retVal[i] = new ConnectedPrimaryElementDto();
			if (primaryConnections[i] == null || primaryConnections[i].startsWith("free")) {
				retVal[i].setConnectedToId(null);
				logger.log(Level.FINE, "CDIVS0177T", new Object[] { node, primaryConnections[i] } );
			}
			else {
				retVal[i].setConnectedToId(new ResourceIdDto(primaryConnections[i]));
			}
			String[] pathNodeIds = getConnectionPath(node, primaryConnections[i]);
			ResourceInfoDto[] pathNodes = new ResourceInfoDto[pathNodeIds.length];
			for (int p=0; p < pathNodes.length; p++) {
				pathNodes[p] = ResourceInfoManager.getResourceInfo(pathNodeIds[p]);
			}
			retVal[i].setConnectionPath(pathNodes);
		}	
		return retVal;
	}
	
	/**
	 * This only adds. If an element is already cached under the same id, that element is kept and
	 * the argument is ignored. info, its resource info and its id must not be null.
	 */
	public static void saveElementInfo(VisualizerElementDto info) {
		if (getElementInfoCache().get(info.getInfo().getId().getId()) == null) {
			if (logger.isLoggable(Level.FINE)) {
				logger.log(Level.FINE, "CDIVS0178T", new Object[] {info.getInfo().getId().getId(), info.getInfo().getType()});
			}
			getElementInfoCache().put(info.getInfo().getId().getId(), info);
		}
	}
	
	/**
	 * Maps an association name to a table from source id to comma-joined target ids; the static
	 * block below puts in one such table.
	 */
	private static Hashtable s_associationData = new Hashtable();
	
	static {
		String association = "local:Folder_HasContents";
		Hashtable traversalList = new Hashtable();
		traversalList.put("10:10", "11:10,13:10,12:10");
		s_associationData.put(association, traversalList);
	}
	
	/**
	 * An unknown association or source id gives an empty array. Otherwise each target id goes
	 * through getElementInfo, so targets come back cached and in list order.
	 */
	public static VisualizerElementDto[] traverseAssociation(String fromNode, String association)
	throws TransientException {
		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "CDIVS0179T", new Object[] {fromNode, association});
		}
		ArrayList results = new ArrayList();
		
		Hashtable traversalList = (Hashtable)s_associationData.get(association);
		
		if (traversalList != null) {
			String toNodes = (String) traversalList.get(fromNode);
			if (toNodes != null) {
				String[] idList = toNodes.split(",");
				for (int i=0; i< idList.length; i++) {
					VisualizerElementDto element = ElementManager.getElementInfo(idList[i]);
					results.add(element);
				}
			}
		}
		VisualizerElementDto[] retVal = (VisualizerElementDto[])results.toArray(new VisualizerElementDto[0]);
		return retVal;
	}
}
