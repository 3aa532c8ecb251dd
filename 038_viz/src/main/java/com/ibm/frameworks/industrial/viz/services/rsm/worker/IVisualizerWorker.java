package com.ibm.frameworks.industrial.viz.services.rsm.worker;

import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.CommonEnterprisePathResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ExpandResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.GetConnectedEquipmentResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.GetMeasurementsResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.KpiInstancesResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ParentNodesResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.TreeRootResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.URIToClassNameResponseDto;

public interface IVisualizerWorker {
	/**
	 * Interface fields are implicitly public static final, so every implementing class inherits
	 * this constant.
	 */
	public static final String COPYRIGHT = "\n\n" +
	"Licensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";
	
	public TreeRootResponseDto getTreeNodes(String type) throws TransientException;
	
	public ExpandResponseDto expandNodes(String[] uris) throws TransientException;

	public ParentNodesResponseDto expandParentNodes(String uri) throws TransientException;
	
	public GetMeasurementsResponseDto getMeasurements(String[] uris) throws TransientException;

	public KpiInstancesResponseDto getKpiInstances(String[] uris) throws TransientException;

	/**
	 * Returns nothing, so a caller learns of a failed reference creation only through the declared
	 * exception.
	 */
	public void createDocumentReference(String type, String ref, String url) throws TransientException;
	
	public TreeRootResponseDto getTreeNode(String uri) throws TransientException;
	
	public TreeRootResponseDto listSubtree(String[] uris) throws TransientException;
	
	/**
	 * The boolean chooses between listing modes, while the one-argument overload above has no flag
	 * and leaves that choice to the implementation.
	 */
	public TreeRootResponseDto listSubtree(String[] uris, boolean entireTree) throws TransientException;
	
	public GetConnectedEquipmentResponseDto listConnectedEquipment(String[] uris)  throws TransientException;
	
	public CommonEnterprisePathResponseDto getCommonEnterprisePath(String[] uris) throws TransientException;
	
	public URIToClassNameResponseDto getClassNamesFromUri(String[] uris) throws TransientException;
	
	public void clearGDAConnectionPool() throws TransientException;
	
	/**
	 * Unlike clearGDAConnectionPool, this reports a boolean result back to the caller.
	 */
	public boolean clearCache() throws TransientException;
	
	/**
	 * Clear GDA connection cache for a given set of starting nodes.
	 * @param uris - List of URIs for which the related connections should be cleared
	 * @throws TransientException
	 */
	public boolean clearConnectionCache(String[] uris) throws TransientException;
	
	public void addNameSpaceRoleInfo() throws TransientException;
}
