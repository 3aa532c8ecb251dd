/*
 * Serves a fixed, in-memory view of the standard OPC UA server nodes (Objects folder, Server
 * object, its status, capabilities, redundancy and aggregate-function children) plus a configured
 * model-server root, answering browse and attribute-read requests without any address-space store.
 * The public browse and read methods each first call initAggregateList, which lazily fills two
 * index-aligned static lists of aggregate NodeIds and names from UAProperties. Each then
 * dispatches on the requested NodeId to a helper that builds the reply. Browse helpers return
 * arrays of ReferenceDescription; read helpers return a 22-slot DataValue array indexed by
 * attribute id minus one, where any attribute a helper does not fill keeps a Bad status.
 * transPathAggregation resolves a browse path to the aggregations node that browse also answers.
 */
package com.ibm.iss.iic.opcua.utils;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.cache.IUACacheManager;
import com.ibm.iss.iic.opcua.utils.cache.UACacheManagerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.ExpandedNodeId;
import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.QualifiedName;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.builtintypes.Variant;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.AccessLevel;
import org.seltevex.ua.core.Attributes;
import org.seltevex.ua.core.BrowsePathResult;
import org.seltevex.ua.core.BrowsePathTarget;
import org.seltevex.ua.core.IdType;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.NodeClass;
import org.seltevex.ua.core.ReferenceDescription;
import org.seltevex.ua.core.StatusCodes;

/**
 * Class to manage the System Nodes.
 */
public class SystemNodeMangement 
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n" +
        "Acme Integrated Information Core PID 5724-Y59IB\n\n" +
        "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Acme Corp.\n\n";   

	/** Class Name */
	private static final String CLASS_NAME = SystemNodeMangement.class.getName();
	
	/** Logger for the class */
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);
	
	/** Constants for the Target Of Aggregations  */
	private static final NodeId Target_Aggregations_NodeId = NodeId.get(IdType.Numeric,
			Constants.NAMESPACES.length - 1, UnsignedInteger.valueOf(16L));

	/** List of NodeIds of Aggregates to process */
	private static final List<NodeId> AggregationsNodeIdList = new ArrayList<NodeId>();

	/** List of Aggregates Names to process */
	private static final List<String> AggregationsNameList = new ArrayList<String>();

	/**
	 * Reference browse method.
	 *
	 * @param nodeId
	 *     Node to browse
	 * 
	 * @return ReferenceDescription[]
	 *		  Metadata referencess for the passed nodeId
	 */
	public static ReferenceDescription[] browse(NodeId nodeId) {
		// Browse answers by exact NodeId equality with one fixed reply per known system node;
		// ServerDiagnostics, BuildInfo and any unrecognised node get an empty array rather than
		// null, so callers can always iterate the result.
		final String METHOD_NAME = "browse()";
		// The isLoggable guard keeps the trace string concatenation from running when FINER
		// tracing is off; the same pattern is used in every traced method here.
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "nodeId=" + nodeId);
		}
		
		ReferenceDescription[] result = null;
		// Get All Configured Aggregates.
		initAggregateList();
		
		// The aggregate lists must be loaded before the two aggregate branches below run, which is
		// why initAggregateList is called ahead of this chain rather than inside those branches.
		if (Identifiers.ObjectsFolder.equals(nodeId)){
			result = browseObjectsFolder();
		}
		else if (Identifiers.Server.equals(nodeId)){
			result = browseServer();
		}
		else if (Identifiers.Server_ServerCapabilities.equals(nodeId)) {
			result = browseServerCapabilities();
		}
		else if (Identifiers.Server_ServerDiagnostics.equals(nodeId)) {
			result = new ReferenceDescription[0];
		}
		else if (Identifiers.Server_ServerRedundancy.equals(nodeId)) {
			result = browseServerRedundancy();
		}
		else if (Identifiers.Server_ServerStatus.equals(nodeId)) {
			result = browseServerStatus();
		}
		else if (Identifiers.Server_ServerStatus_BuildInfo.equals(nodeId)) {
			result = new ReferenceDescription[0];
		}
		else if (Identifiers.Server_ServerCapabilities_AggregateFunctions.equals(nodeId)){
			result = browseAggregateFunctionsRelation();
		}
		else if (Target_Aggregations_NodeId.equals(nodeId)){
			result = browseAggregateFunctionsRelation();
		}
		else {
			// Nodes that read does answer, such as ServerArray or VendorServerInfo, still browse
			// as empty here because they have no branch above.
			result = new ReferenceDescription[0];
		}		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;
	}
			
	/**
	 * Helper method used to generate References when passed node
	 * is Server_ServerCapabilities_AggregateFunctions or 
	 * Target_Aggregations_NodeId.
	 * 
	 * @return ReferenceDescription[]
	 *		Array of AggregateFunctions Reference Description 
	 */
	private static ReferenceDescription[] browseAggregateFunctionsRelation() {
		// One reference per loaded aggregate, so the array is empty when no configured name mapped
		// to a NodeId; the name at index i is paired with the NodeId at index i, relying on
		// initAggregateList adding to both lists together.
		ReferenceDescription[] refArray = new ReferenceDescription[AggregationsNodeIdList.size()];
		// NodeId(0, 0) is namespace 0, numeric id 0; it becomes the reference type of every
		// aggregate reference, while the other browse helpers set no reference type at all.
		NodeId id0 = new NodeId(0, 0);
		
		for (int i = 0; i < AggregationsNodeIdList.size(); i++) {
			refArray[i] = new ReferenceDescription();
			refArray[i].setReferenceTypeId(id0);
			refArray[i].setBrowseName(new QualifiedName(
					AggregationsNameList.get(i)));
			// Aggregates are listed as Objects typed AggregateFunctionType, matching the
			// NodeClass.Object that readAggregateDetails reports for the same NodeId.
			refArray[i].setNodeClass(NodeClass.Object);
			refArray[i].setIsForward(false);
			refArray[i].setTypeDefinition(new ExpandedNodeId(
			        Identifiers.AggregateFunctionType));
			// Browse name and display name both keep the configured spelling, so a configured
			// "average" shows in lower case even though matching in getAggregateNodeId ignored
			// case.
			refArray[i].setNodeId(new ExpandedNodeId(AggregationsNodeIdList.get(i)));
			refArray[i].setDisplayName(LocalizedText
			        .english(AggregationsNameList.get(i)));
		}
		return refArray;
	}

	/**
	 * Helper method used to generate References when passed node is 
	 * Identifiers.ObjectsFolder.

	 * @return ReferenceDescription[]
	 *		Array of ReferenceDescription 
	 */
	private static ReferenceDescription[] browseObjectsFolder() {
		// Two children: the standard Server object and the configured model-server root, whose
		// NodeId comes from Constants and whose names come from UAProperties.getServerName() at
		// call time, so a changed server name shows on the next browse.
		ReferenceDescription[] refArray = new ReferenceDescription[2];
		refArray[0] = new ReferenceDescription();
		refArray[0].setBrowseName(new QualifiedName(
		        "Server"));
		refArray[0].setNodeClass(NodeClass.Object);
		// Every reference built in this class, aggregate ones included, sets IsForward to false; a
		// change in direction has to be made across all the browse helpers to stay consistent.
		refArray[0].setIsForward(false);
		refArray[0].setNodeId(new ExpandedNodeId(Identifiers.Server));
		refArray[0].setDisplayName(LocalizedText.english(
		        "Server"));

		refArray[1] = new ReferenceDescription();
		refArray[1].setBrowseName(new QualifiedName(
		        UAProperties.getServerName()));
		refArray[1].setNodeClass(NodeClass.Object);
		refArray[1].setIsForward(false);
		refArray[1].setNodeId(new ExpandedNodeId(Constants.NodeId_IBMModelServer));
		refArray[1].setDisplayName(LocalizedText.english(UAProperties
		        .getServerName()));
		return refArray;
	}

	/**
	 * Helper method used to generate References when passed node is
	 * Identifiers.Server.  

	 * @return ReferenceDescription[]
	 *		Array of ReferenceDescription 
	 */
	private static ReferenceDescription[] browseServer() {
		// Nine fixed children of the Server object in a set order, variables at indices 0 to 4 and
		// objects at 5 to 8; each of these NodeIds has its own branch in read, so reading any
		// browsed child never yields Bad_NodeIdUnknown.
		ReferenceDescription[] refArray = new ReferenceDescription[9];

		refArray[0] = new ReferenceDescription();
		refArray[0].setBrowseName(new QualifiedName("ServerArray"));
		refArray[0].setNodeClass(NodeClass.Variable);
		refArray[0].setIsForward(false);
		refArray[0].setNodeId(new ExpandedNodeId(Identifiers.Server_ServerArray));
		refArray[0].setDisplayName(LocalizedText.english("ServerArray"));

		refArray[1] = new ReferenceDescription();
		refArray[1].setBrowseName(new QualifiedName("NamespaceArray"));
		refArray[1].setNodeClass(NodeClass.Variable);
		refArray[1].setIsForward(false);
		refArray[1].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_NamespaceArray));
		refArray[1].setDisplayName(LocalizedText.english("NamespaceArray"));

		refArray[2] = new ReferenceDescription();
		refArray[2].setBrowseName(new QualifiedName("ServerStatus"));
		refArray[2].setNodeClass(NodeClass.Variable);
		refArray[2].setIsForward(false);
		refArray[2].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_ServerStatus));
		refArray[2].setDisplayName(LocalizedText.english("ServerStatus"));

		refArray[3] = new ReferenceDescription();
		refArray[3].setBrowseName(new QualifiedName("ServiceLevel"));
		refArray[3].setNodeClass(NodeClass.Variable);
		refArray[3].setIsForward(false);
		refArray[3].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_ServiceLevel));
		refArray[3].setDisplayName(LocalizedText.english("ServiceLevel"));

		refArray[4] = new ReferenceDescription();
		refArray[4].setBrowseName(new QualifiedName("Auditing"));
		refArray[4].setNodeClass(NodeClass.Variable);
		refArray[4].setIsForward(false);
		refArray[4].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_Auditing));
		refArray[4].setDisplayName(LocalizedText.english("Auditing"));

		refArray[5] = new ReferenceDescription();
		refArray[5].setBrowseName(new QualifiedName(
		        "ServerCapabilities"));
		refArray[5].setNodeClass(NodeClass.Object);
		refArray[5].setIsForward(false);
		refArray[5].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_ServerCapabilities));
		refArray[5].setDisplayName(LocalizedText
		        .english("ServerCapabilities"));

		refArray[6] = new ReferenceDescription();
		refArray[6].setBrowseName(new QualifiedName(
		        "ServerDiagnostics"));
		refArray[6].setNodeClass(NodeClass.Object);
		refArray[6].setIsForward(false);
		refArray[6].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_ServerDiagnostics));
		refArray[6].setDisplayName(LocalizedText
		        .english("ServerDiagnostics"));

		refArray[7] = new ReferenceDescription();
		refArray[7].setBrowseName(new QualifiedName("VendorServerInfo"));
		refArray[7].setNodeClass(NodeClass.Object);
		refArray[7].setIsForward(false);
		refArray[7].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_VendorServerInfo));
		refArray[7].setDisplayName(LocalizedText
		        .english("VendorServerInfo"));

		refArray[8] = new ReferenceDescription();
		refArray[8].setBrowseName(new QualifiedName(
		        "ServerRedundancy"));
		refArray[8].setNodeClass(NodeClass.Object);
		refArray[8].setIsForward(false);
		refArray[8].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_ServerRedundancy));
		refArray[8].setDisplayName(LocalizedText
		        .english("ServerRedundancy"));

		return refArray;
	}

	/**
	 * Helper method used to build references when browse passed
	 * Server_ServerCapabilities
	 * @return ReferenceDescription[]
	 *		Array of ReferenceDescription 
	 */
	private static ReferenceDescription[] browseServerCapabilities() {
		// The only child is AggregateFunctions, whose own browse lists the configured aggregates.
		ReferenceDescription[] refArray = new ReferenceDescription[1];

		refArray[0] = new ReferenceDescription();
		refArray[0].setBrowseName(new QualifiedName("AggregateFunctions"));
		refArray[0].setNodeClass(NodeClass.Object);
		refArray[0].setIsForward(false);
		refArray[0].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_ServerCapabilities_AggregateFunctions));
		refArray[0].setDisplayName(LocalizedText
		        .english("AggregateFunctions"));

		return refArray;
	}

	/**
	 * Helper method used to build references when browse passed
	 * Server_ServerRedundancy
	 * @return ReferenceDescription[]
	 *		Array of ReferenceDescription 
	 */
	private static ReferenceDescription[] browseServerRedundancy() {
		// RedundancySupport is listed as a Variable child; read answers it with every attribute at
		// Bad_AttributeIdInvalid.
		ReferenceDescription[] refArray = new ReferenceDescription[1];

		refArray[0] = new ReferenceDescription();
		refArray[0].setBrowseName(new QualifiedName("RedundancySupport"));
		refArray[0].setNodeClass(NodeClass.Variable);
		refArray[0].setIsForward(false);
		refArray[0].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_ServerRedundancy_RedundancySupport));
		refArray[0].setDisplayName(LocalizedText
		        .english("RedundancySupport"));

		return refArray;
	}

	/**
	 * Helper method used to build references when browse passed
	 * Server_ServerStatus.
	 * @return ReferenceDescription[]
	 *		Array of ReferenceDescription 
	 */
	private static ReferenceDescription[] browseServerStatus() {

		// Six ServerStatus children; StartTime, CurrentTime and State have real read values, while
		// BuildInfo, SecondsTillShutdown and ShutdownReason read back with every attribute at
		// Bad_AttributeIdInvalid.
		ReferenceDescription[] refArray = new ReferenceDescription[6];

		refArray[0] = new ReferenceDescription();
		refArray[0].setBrowseName(new QualifiedName("StartTime"));
		refArray[0].setNodeClass(NodeClass.Variable);
		refArray[0].setIsForward(false);
		refArray[0]
		        .setNodeId(new ExpandedNodeId(
		                Identifiers.Server_ServerStatus_StartTime));
		refArray[0].setDisplayName(LocalizedText.english("StartTime"));

		refArray[1] = new ReferenceDescription();
		refArray[1].setBrowseName(new QualifiedName("CurrentTime"));
		refArray[1].setNodeClass(NodeClass.Variable);
		refArray[1].setIsForward(false);
		refArray[1].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_ServerStatus_CurrentTime));
		refArray[1].setDisplayName(LocalizedText.english("CurrentTime"));

		refArray[2] = new ReferenceDescription();
		refArray[2].setBrowseName(new QualifiedName("State"));
		refArray[2].setNodeClass(NodeClass.Variable);
		refArray[2].setIsForward(false);
		refArray[2].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_ServerStatus_State));
		refArray[2].setDisplayName(LocalizedText.english("State"));

		refArray[3] = new ReferenceDescription();
		refArray[3].setBrowseName(new QualifiedName("BuildInfo"));
		refArray[3].setNodeClass(NodeClass.Variable);
		refArray[3].setIsForward(false);
		refArray[3].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_ServerStatus_BuildInfo));
		refArray[3].setDisplayName(LocalizedText.english("BuildInfo"));

		refArray[4] = new ReferenceDescription();
		refArray[4].setBrowseName(new QualifiedName("SecondsTillShutdown"));
		refArray[4].setNodeClass(NodeClass.Variable);
		refArray[4].setIsForward(false);
		refArray[4]
		        .setNodeId(new ExpandedNodeId(
		                Identifiers.Server_ServerStatus_SecondsTillShutdown));
		refArray[4].setDisplayName(LocalizedText
		        .english("SecondsTillShutdown"));

		refArray[5] = new ReferenceDescription();
		refArray[5].setBrowseName(new QualifiedName("ShutdownReason"));
		refArray[5].setNodeClass(NodeClass.Variable);
		refArray[5].setIsForward(false);
		refArray[5].setNodeId(new ExpandedNodeId(
		        Identifiers.Server_ServerStatus_ShutdownReason));
		refArray[5].setDisplayName(LocalizedText.english("ShutdownReason"));

		return refArray;
	}

	/**
	 * Helper method mapping a configured aggregate name to its NodeId.
	 * @param  aggregate
	 *    Name of Aggregation
	 * @return NodeId
	 *    NodeId associated to the aggregate name or null if not found.
	 */
	private static NodeId getAggregateNodeId(String aggregate) {
		// Matches the name case-insensitively against a fixed list, so "Average", "average" and
		// "AVERAGE" all give AggregateFunction_Average. A null name matches no branch, since
		// equalsIgnoreCase(null) is false, and yields null. Several recognised names, such as
		// TIMEAVERAGE2, leave nodeId unassigned and so also return null, which initAggregateList
		// treats the same as an unknown name.
		final String METHOD_NAME = "getAggregateNodeId()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "aggregate=" + aggregate);
		}
		NodeId nodeId = null;
		if ("INTERPOLATIVE".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_Interpolative;
		}
		else if ("AVERAGE".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_Average;
		}
		else if ("TIMEAVERAGE".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_TimeAverage;
		}
		else if ("TIMEAVERAGE2".equalsIgnoreCase(aggregate)) {
		}
		else if ("TOTAL".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_Total;
		}
		else if ("TOTAL2".equalsIgnoreCase(aggregate)) {
		}
		else if ("MINIMUM".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_Minimum;
		}
		else if ("MAXIMUM".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_Maximum;
		}
		else if ("MINIMUMACTUALTIME".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_MinimumActualTime;
		}
		else if ("MAXIMUMACTUALTIME".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_MaximumActualTime;
		}
		else if ("RANGE".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_Range;
		}
		else if ("MINIMUM2".equalsIgnoreCase(aggregate)) {
		}
		else if ("MAXIMUM2".equalsIgnoreCase(aggregate)) {
		}
		else if ("MINIMUMACTUALTIME2".equalsIgnoreCase(aggregate)) {
		}
		else if ("MAXIMUMACTUALTIME2".equalsIgnoreCase(aggregate)) {
		}
		else if ("RANGE2".equalsIgnoreCase(aggregate)) {
		}
		else if ("COUNT".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_Count;
		}
		else if ("DURATIONINSTATEZERO".equalsIgnoreCase(aggregate)) {
			
		}
		else if ("DURATIONINSTATENONZERO".equalsIgnoreCase(aggregate)) {
			
		}
		else if ("NUMBEROFTRANSITIONS".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_NumberOfTransitions;
		}
		else if ("START".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_Start;
		}
		else if ("END".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_End;
		}
		else if ("DELTA".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_Delta;
		}
		else if ("STARTBOUND".equalsIgnoreCase(aggregate)) {
			
		}
		else if ("ENDBOUND".equalsIgnoreCase(aggregate)) {
			
		}
		else if ("DELTABOUNDS".equalsIgnoreCase(aggregate)) {
			
		}
		else if ("DURATIONGOOD".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_DurationGood;
		}
		else if ("DURATIONBAD".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_DurationBad;
		}
		else if ("PERCENTGOOD".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_PercentGood;
		}
		else if ("PERCENTBAD".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_PercentBad;
		}
		else if ("WORSTQUALITY".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_WorstQuality;
		}
		else if ("WORSTQUALITY2".equalsIgnoreCase(aggregate)) {
			
		}
		else if ("ANNOTATIONCOUNT".equalsIgnoreCase(aggregate)) {
			nodeId = Identifiers.AggregateFunction_AnnotationCount;
		}
		else if ("STANDARDDEVIATIONSAMPLE".equalsIgnoreCase(aggregate)) {
			
		}
		else if ("VARIANCESAMPLE".equalsIgnoreCase(aggregate)) {
			
		}
		else if ("STANDARDDEVIATION".equalsIgnoreCase(aggregate)) {
			
		}
		else if ("POPULATION".equalsIgnoreCase(aggregate)) {
			
		}
		else if ("VARIANCEPOPULATION".equalsIgnoreCase(aggregate)) {
			
		}
		else {
			// Unknown Aggregate Function.
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "nodeId=" + nodeId);
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		// A null return makes initAggregateList log the name and leave it out of both lists.
		return nodeId;
	}
 
	/**
	 * Helper method used to generate array of DataValues initialized to Bad_AttributeIdInvalid StatusCode
	 * @return DataValue[]
	 *		Arry of DataValue element initialized to StatusCodes.Bad_AttributeIdInvalid
	 */
	private static DataValue[] getInitDataValues() {
		// Slot i stands for attribute id i+1, covering ids 1 to 22 as setReadResult expects. Every
		// slot starts at Bad_AttributeIdInvalid, so any attribute a read helper does not set tells
		// the client the node lacks it. A new array is built per call, so callers can fill it
		// without affecting other reads.
		DataValue[] result = new DataValue[22];
		for (int i = 0; i < result.length; i++) {
			result[i] = new DataValue();
			result[i].setStatusCode(StatusCodes.Bad_AttributeIdInvalid);
		}
		return result;
	}

	/**
	 * Helper method used to generate array of DataValues initialized to Bad_NodeIdUnknown StatusCode
	 * @return DataValue[]
	 *		Array of DataValue(s) 
	 */
	private static DataValue[] getUnKnownDataValues() {
		// Same 22-slot layout, but every slot is Bad_NodeIdUnknown; within this class it is used
		// only by read's final branch for NodeIds matching no other branch.
		DataValue[] result = new DataValue[22];
		for (int i = 0; i < result.length; i++) {
			result[i] = new DataValue();
			result[i].setStatusCode(StatusCodes.Bad_NodeIdUnknown);
		}
		return result;
	}

	/**
	 * Helper method used to initialize the aggregates datastructure from the
	 * configured aggregates on first use.
 	 */
	private static void initAggregateList() {
		// Fills the two static lists only while AggregationsNodeIdList is empty and at least one
		// name is configured. Once one name maps, later calls skip the loop, so configuration
		// changed afterwards is not picked up; if no configured name maps to a NodeId, the list
		// stays empty and the loop reruns on every browse and read, re-logging the same INFO
		// messages.
		final String METHOD_NAME = "initAggregateList()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "AggregationsNodeIdList="
			        + AggregationsNodeIdList);
			logger.finer(METHOD_NAME + "UAProperties.getHdaAggregates()="
			        + UAProperties.getHdaAggregates());

		}
		// Initialize only once.
		if (AggregationsNodeIdList.size() == 0 && UAProperties.getHdaAggregates() != null
		        && UAProperties.getHdaAggregates().length > 0) {
			// getHdaAggregates() is called again for the bound, the trace and each lookup, so
			// index i refers to the same name only while it keeps returning the same array.
			for (int i = 0; i < UAProperties.getHdaAggregates().length; i++) {
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "UAProperties.getHdaAggregates()["
					        + i + "]=" + UAProperties.getHdaAggregates()[i]);
				}
				// The order of names in the configuration decides the order of entries in both
				// lists and so the order of references returned by browse.
				NodeId id = getAggregateNodeId(UAProperties.getHdaAggregates()[i]);
				if (id == null) {
					// Unmapped names are logged at INFO under message key CDIAU0120I with the name
					// as parameter and never reach either list.
					logger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "CDIAU0120I",
					        new Object[] { UAProperties.getHdaAggregates()[i] });
				}
				else {
					// Names and NodeIds are kept index-aligned.
					if (!AggregationsNodeIdList.contains(id)) {
						// The duplicate check is on the NodeId, so two spellings of one aggregate,
						// such as "Count" then "COUNT", keep only the first spelling;
						// browseAggregateFunctionsRelation and readAggregateDetails both look up
						// the name by the NodeId's position.
						AggregationsNodeIdList.add(id);
						AggregationsNameList.add(UAProperties.getHdaAggregates()[i]);
					}
				}
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}
	
	/**
	 * Read from the System Tree model.
	 *
	 * @param nodeId
	 *     Node to read from
	 * 
	 * @return DataValue[]
    *    Array of DataValues containing the read results.
	 * @throws ServiceResultException
	 */
	public static DataValue[] read(final NodeId nodeId)
	        throws ServiceResultException {
		// Read answers by exact NodeId equality: fixed system nodes are tested first, then
		// membership in the loaded aggregate list, then the configured model-server root. Every
		// branch returns a fresh 22-slot array, so callers can index the result by attribute id
		// minus one without a length check. Target_Aggregations_NodeId has no branch here, so it
		// reads as unknown unless it is also in the aggregate list.
		final String METHOD_NAME = "read()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "nodeId=" + nodeId);
		}
		DataValue[] result;
		// Get All Configured Aggregates.
		initAggregateList();

		if (Identifiers.ObjectsFolder.equals(nodeId)) {
			result = readObjectsFolder();
		}
		else if (Identifiers.Server.equals(nodeId)) {
			result = readServerFolder();
		}
		else if (Identifiers.Server_ServerArray.equals(nodeId)) {
			result = readServerArray();
		}
		else if (Identifiers.Server_NamespaceArray.equals(nodeId)) {
			result = readNamespaceArray();
		}
		else if (Identifiers.Server_ServerStatus.equals(nodeId)) {
			result = readServerStatus();
		}
		else if (Identifiers.Server_ServerStatus_StartTime.equals(nodeId)) {
			result = readServerStartTime();
		}
		else if (Identifiers.Server_ServerStatus_CurrentTime.equals(nodeId)) {
			result = readServerCurrentTime();
		}
		else if (Identifiers.Server_ServerStatus_State.equals(nodeId)) {
			result = readServerStatusState();
		}
		else if (Identifiers.Server_ServerStatus_BuildInfo.equals(nodeId)) {
			// From BuildInfo through RedundancySupport, apart from ServerCapabilities, the node
			// exists only as a name: every attribute reads Bad_AttributeIdInvalid, which is
			// distinct from the Bad_NodeIdUnknown given to nodes not served here.
			result = getInitDataValues();
		}
		else if (Identifiers.Server_ServerStatus_SecondsTillShutdown
		        .equals(nodeId)) {
			result = getInitDataValues();
		}
		else if (Identifiers.Server_ServerStatus_ShutdownReason.equals(nodeId)) {
			result = getInitDataValues();
		}
		else if (Identifiers.Server_ServiceLevel.equals(nodeId)) {
			result = getInitDataValues();
		}
		else if (Identifiers.Server_Auditing.equals(nodeId)) {
			result = getInitDataValues();
		}
		else if (Identifiers.Server_ServerCapabilities.equals(nodeId)) {
			result = readServerCapabilities();
		}
		else if (Identifiers.Server_ServerDiagnostics.equals(nodeId)) {
			result = getInitDataValues();
		}
		else if (Identifiers.Server_VendorServerInfo.equals(nodeId)) {
			result = getInitDataValues();
		}
		else if (Identifiers.Server_ServerRedundancy.equals(nodeId)) {
			result = getInitDataValues();
		}
		else if (Identifiers.Server_ServerRedundancy_RedundancySupport
		        .equals(nodeId)) {
			result = getInitDataValues();
		}
		else if (Identifiers.Server_ServerCapabilities_AggregateFunctions
		        .equals(nodeId)) {
			result = readAggregateFunctions();
		}
		else if (AggregationsNodeIdList.contains(nodeId)) {
			result = readAggregateDetails(nodeId);
		}
		else if (Constants.NodeId_IBMModelServer.equals(nodeId)) {
			result = readServerIBMModelServerRoot();
		}
		else {
			result = getUnKnownDataValues();
			// Unknown nodes are logged at FINE under message key CDIAU0100I; String.valueOf turns
			// a null NodeId into the text "null" instead of throwing.
			logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "CDIAU0100I", new Object[] { String.valueOf(nodeId) });
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return result;

	}

	/**
	 * Read All Aggregate Data Details from System Tree Model.
	 * @param nodeId to read from  
	 * 
	 * @return DataValue[]
    *    Array of DataValues containing the read results.
 	 */
	private static DataValue[] readAggregateDetails(final NodeId nodeId) {

		// index cannot be -1 here because read calls this only after
		// AggregationsNodeIdList.contains(nodeId) held, and the name at that index supplies both
		// BrowseName and DisplayName.
		DataValue[] result = getInitDataValues();
		int index = AggregationsNodeIdList.indexOf(nodeId);

		setReadResult(Attributes.NodeClass, NodeClass.Object, result);
		setReadResult(Attributes.BrowseName, new QualifiedName(
		        AggregationsNameList.get(index)), result);
		setReadResult(Attributes.DisplayName, LocalizedText
		        .english(AggregationsNameList.get(index)), result);
		// Description is a Variant holding null with Good status, whereas the other folder-style
		// reads use an empty string.
		setReadResult(Attributes.Description, null, result);
		// A WriteMask and UserWriteMask of zero state that no attribute of the node is writable;
		// every read helper here uses the same zero masks.
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);

		return result;
	}

	/**
	 * Read Aggregate Function from System Tree Model.
	 * @return DataValue[]
	 *		Array of DataValues containing the read results.
 	 */
	private static DataValue[] readAggregateFunctions() {

		// Same base attributes as an aggregate entry plus an EventNotifier of 0, meaning the node
		// produces no events; Value, DataType and access levels stay Bad_AttributeIdInvalid.
		DataValue[] result = getInitDataValues();

		setReadResult(Attributes.NodeClass, NodeClass.Object, result);
		setReadResult(Attributes.BrowseName, new QualifiedName(
		        "AggregateFunctions"), result);
		setReadResult(Attributes.DisplayName, LocalizedText
		        .english("AggregateFunctions"), result);
		setReadResult(Attributes.Description, null, result);
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.EventNotifier, UnsignedByte.ZERO, result);

		return result;
	}

	/**
	 * Read Namepsace Array attribute from System Tree Model.
	 * @return DataValue[]
	 *		Array of DataValues containing the read results.
  	 */
	private static DataValue[] readNamespaceArray() {
		// The value is Constants.NAMESPACES, so its order is the namespace index order clients
		// use, the same order Target_Aggregations_NodeId depends on when it takes the last index.
		DataValue[] result = getInitDataValues();
		String[] value = Constants.NAMESPACES;
		setReadResult(Attributes.NodeClass, NodeClass.Variable, result);
		setReadResult(Attributes.BrowseName, new QualifiedName(
		        "NamespaceArray"), result);
		setReadResult(Attributes.DisplayName, LocalizedText
		        .english("NamespaceArray"), result);
		setReadResult(Attributes.Description, "", result);
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.Value, value, result);
		setReadResult(Attributes.DataType, Identifiers.String, result);
		// ValueRank 1 marks a one-dimensional array, matching the String[] value; the scalar
		// variables below use -1 instead.
		setReadResult(Attributes.ValueRank, 1, result);
		// The access mask is built from CurrentRead alone, so the value is readable but not
		// writable, and UserAccessLevel gets the same mask.
		setReadResult(Attributes.AccessLevel, AccessLevel.getMask(new AccessLevel[] {
		        AccessLevel.CurrentRead }), result);
		setReadResult(Attributes.UserAccessLevel, AccessLevel
		        .getMask(new AccessLevel[] { AccessLevel.CurrentRead }), result);

		return result;
	}

	/**
	 * Read Objects Folder from System Tree Model.
	 * @return DataValue[]
	 *		Array of DataValues containing the read results.
 	 */
	private static DataValue[] readObjectsFolder() {

		// Only base attributes are set; Value, DataType and access levels stay
		// Bad_AttributeIdInvalid because the Objects folder is an Object, not a Variable.
		DataValue[] result = getInitDataValues();

		setReadResult(Attributes.NodeClass, NodeClass.Object, result);
		setReadResult(Attributes.BrowseName, new QualifiedName("Objects"),
		        result);
		setReadResult(Attributes.DisplayName, LocalizedText.english("Objects"),
		        result);
		setReadResult(Attributes.Description, "", result);
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);

		return result;
	}

	/**
	 * Read Server Array from System Tree Model.
	 * @return DataValue[]
	 *		Array of DataValues containing the read results.
 	 */
	private static DataValue[] readServerArray() {
		// ServerArray holds exactly one entry, this server's configured name, read from
		// UAProperties on each call.
		DataValue[] result = getInitDataValues();
		String[] value = new String[] {
		        UAProperties.getServerName() };
		setReadResult(Attributes.NodeClass, NodeClass.Variable, result);
		setReadResult(Attributes.BrowseName, new QualifiedName("ServerArray"),
		        result);
		setReadResult(Attributes.DisplayName, LocalizedText
		        .english("ServerArray"), result);
		setReadResult(Attributes.Description, "", result);
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.Value, value, result);
		setReadResult(Attributes.DataType, Identifiers.String, result);
		// value.length is 1 for this one-element array, giving ValueRank 1, the same
		// one-dimensional rank NamespaceArray reports.
		setReadResult(Attributes.ValueRank, value.length, result);
		setReadResult(Attributes.AccessLevel, AccessLevel.getMask(new AccessLevel[] {
		        AccessLevel.CurrentRead }), result);
		setReadResult(Attributes.UserAccessLevel, AccessLevel
		        .getMask(new AccessLevel[] { AccessLevel.CurrentRead }), result);

		return result;
	}

	/**
	 * Read Server Capabilities from System Tree Model.
	 * @return DataValue[]
	 *		Array of DataValues containing the read results.
  	 */
	private static DataValue[] readServerCapabilities() {
		// Only base attributes are set; the children of this node come from
		// browseServerCapabilities.
		DataValue[] result = getInitDataValues();

		setReadResult(Attributes.NodeClass, NodeClass.Object, result);
		setReadResult(Attributes.BrowseName, new QualifiedName(
		        "ServerCapabilities"), result);
		setReadResult(Attributes.DisplayName, LocalizedText
		        .english("ServerCapabilities"), result);
		setReadResult(Attributes.Description, "", result);
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);

		return result;
	}

	/**
	 * Read Custom Model Server Root from System Tree Model.
	 * @return DataValue[]
	 *		Array of DataValues containing the read results.
 	 */
	private static DataValue[] readServerIBMModelServerRoot() {
		// Both names come from UAProperties.getServerName() at call time, matching what
		// browseObjectsFolder shows for the same NodeId.
		DataValue[] result = getInitDataValues();

		setReadResult(Attributes.NodeClass, NodeClass.Object, result);
		setReadResult(Attributes.BrowseName, new QualifiedName(
		        UAProperties.getServerName()), result);
		setReadResult(Attributes.DisplayName, LocalizedText.english(
		        UAProperties.getServerName()), result);
		setReadResult(Attributes.Description, "", result);
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);

		return result;
	}

	/**
	 * Read Server Current Time from System Tree Model.
	 * @return DataValue[]
	 *		Array of DataValues containing the read results.
  	 */
	private static DataValue[] readServerCurrentTime() {

		// The value is DateTime.currentTime() taken when this method runs, so each read returns a
		// new timestamp; ValueRank -1 marks a scalar.
		DataValue[] result = getInitDataValues();

		setReadResult(Attributes.NodeClass, NodeClass.Variable, result);
		setReadResult(Attributes.BrowseName, new QualifiedName("CurrentTime"),
		        result);
		setReadResult(Attributes.DisplayName, LocalizedText
		        .english("CurrentTime"), result);
		setReadResult(Attributes.Description, "", result);
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.Value, DateTime.currentTime(), result);
		setReadResult(Attributes.DataType, Identifiers.DateTime, result);
		setReadResult(Attributes.ValueRank, -1, result);
		setReadResult(Attributes.AccessLevel, AccessLevel.getMask(new AccessLevel[] {
		        AccessLevel.CurrentRead }), result);
		setReadResult(Attributes.UserAccessLevel, AccessLevel
		        .getMask(new AccessLevel[] { AccessLevel.CurrentRead }), result);

		return result;
	}

	/**
	 * Read Server Folder from System Tree Model.
	 * @return DataValue[]
	 *		Array of DataValues containing the read results.
 	 */
	private static DataValue[] readServerFolder() {
		// Only base attributes are set, as for the Objects folder; the nine children come from
		// browseServer.
		DataValue[] result = getInitDataValues();

		setReadResult(Attributes.NodeClass, NodeClass.Object, result);
		setReadResult(Attributes.BrowseName, new QualifiedName("Server"),
		        result);
		setReadResult(Attributes.DisplayName, LocalizedText.english("Server"),
		        result);
		setReadResult(Attributes.Description, "", result);
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);

		return result;
	}

	/**
	 * Read Server Start Time from System Tree Model.
	 * @return DataValue[]
	 *		Array of DataValues containing the read results.
 	 */
	private static DataValue[] readServerStartTime() {
		DataValue[] result = getInitDataValues();

		setReadResult(Attributes.NodeClass, NodeClass.Variable, result);
		setReadResult(Attributes.BrowseName, new QualifiedName("StartTime"),
		        result);
		setReadResult(Attributes.DisplayName, LocalizedText
		        .english("StartTime"), result);
		setReadResult(Attributes.Description, "", result);
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);

		// The start time is held by the shared cache manager instance from UACacheManagerFactory,
		// not by this class, so the reported value is whatever that manager holds.
		IUACacheManager cacheManager = UACacheManagerFactory
		        .getManagerInstance();

		setReadResult(Attributes.Value, cacheManager.getStartTime(), result);
		setReadResult(Attributes.DataType, Identifiers.DateTime, result);
		setReadResult(Attributes.ValueRank, -1, result);
		setReadResult(Attributes.AccessLevel, AccessLevel.getMask(new AccessLevel[] {
		        AccessLevel.CurrentRead }), result);
		setReadResult(Attributes.UserAccessLevel, AccessLevel
		        .getMask(new AccessLevel[] { AccessLevel.CurrentRead }), result);

		return result;
	}

	/**
	 * Read Server Status from System Tree Model.
	 * @return DataValue[]
		Array of DataValues containing the read results.
 	 */
	private static DataValue[] readServerStatus() {
		// DataType is String but no Value is set, so the Value slot stays Bad_AttributeIdInvalid;
		// the status details are served through the child nodes that browseServerStatus lists.
		DataValue[] result = getInitDataValues();

		setReadResult(Attributes.NodeClass, NodeClass.Variable, result);
		setReadResult(Attributes.BrowseName, new QualifiedName("ServerStatus"),
		        result);
		setReadResult(Attributes.DisplayName, LocalizedText
		        .english("ServerStatus"), result);
		setReadResult(Attributes.Description, "", result);
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);

		setReadResult(Attributes.DataType, Identifiers.String, result);
		setReadResult(Attributes.ValueRank, -1, result);
		setReadResult(Attributes.AccessLevel, AccessLevel.getMask(new AccessLevel[] {
		        AccessLevel.CurrentRead }), result);
		setReadResult(Attributes.UserAccessLevel, AccessLevel
		        .getMask(new AccessLevel[] { AccessLevel.CurrentRead }), result);

		return result;
	}

	/**
	 * Read Server Status State from System Tree Model.
	 * @return DataValue[]
	 *		Array of DataValues containing the read results.
 	 */
	private static DataValue[] readServerStatusState() {
		DataValue[] result = getInitDataValues();

		setReadResult(Attributes.NodeClass, NodeClass.Variable, result);
		setReadResult(Attributes.BrowseName, new QualifiedName("State"),
		        result);
		setReadResult(Attributes.DisplayName, LocalizedText.english("State"),
		        result);
		setReadResult(Attributes.Description, "", result);
		setReadResult(Attributes.WriteMask, UnsignedInteger.ZERO, result);
		setReadResult(Attributes.UserWriteMask, UnsignedInteger.ZERO, result);

		// State is a fixed Integer 0 typed as Identifiers.Integer; nothing in this class derives
		// it from runtime state.
		setReadResult(Attributes.Value, new Integer(0), result);
		setReadResult(Attributes.DataType, Identifiers.Integer, result);
		setReadResult(Attributes.ValueRank, -1, result);
		setReadResult(Attributes.AccessLevel, AccessLevel.getMask(new AccessLevel[] {
		        AccessLevel.CurrentRead }), result);
		setReadResult(Attributes.UserAccessLevel, AccessLevel
		        .getMask(new AccessLevel[] { AccessLevel.CurrentRead }), result);

		return result;
	}
	
	/**
	 * Helper method setReadResult.
	 * @param attributeId
	 * 		index of item to set the read value for 
	 * @param value
	 * 		value to set.
	 * @param readResult
	 * 		Array of DataValue(s).
 	 */
	private static void setReadResult(UnsignedInteger attributeId,
	        Object value, DataValue[] readResult) {
		// attributeId is 1-based, so slot attributeId - 1 is replaced; for example
		// Attributes.BrowseName, id 3 in OPC UA, lands in slot 2, and an id of 0 or above 22
		// throws ArrayIndexOutOfBoundsException. The old DataValue is replaced rather than
		// updated, so its Bad status is dropped and the new entry carries Good even when value is
		// null.
		readResult[attributeId.intValue() - 1] = new DataValue();
		readResult[attributeId.intValue() - 1].setValue(new Variant(
		        value));
		readResult[attributeId.intValue() - 1]
		        .setStatusCode(StatusCode.GOOD);
	}

	/**
	 * Translate Path Aggregation.
	 *
	 * @return BrowsePathResult targeting the aggregations node.
 	 */
	public static BrowsePathResult transPathAggregation() {
		// Takes no path argument and always reports Good with exactly one target,
		// Target_Aggregations_NodeId, so the caller must decide that the requested path names the
		// aggregations before calling it.
		BrowsePathResult result = new BrowsePathResult();
		result.setStatusCode(StatusCode.GOOD);

		BrowsePathTarget[] targets = new BrowsePathTarget[1];
		targets[0] = new BrowsePathTarget();
		// UnsignedInteger.MAX_VALUE as the remaining path index is the OPC UA marker that the
		// whole path was resolved to this target.
		targets[0].setRemainingPathIndex(UnsignedInteger.MAX_VALUE);

		targets[0].setTargetId(new ExpandedNodeId(
		        Target_Aggregations_NodeId));

		result.setTargets(targets);
		return result;
	}

	/**
	 * Private Constructor to hide the implicit public one
	 */
	private SystemNodeMangement() {
	}

}
