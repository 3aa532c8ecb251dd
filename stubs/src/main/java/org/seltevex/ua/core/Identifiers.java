// Stand-in for the OPC UA stack's Identifiers: the standard node ids (namespace 0) of the OPC UA specification (only those the suite uses).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.NodeId;

/**
 * Holds only a small subset of the namespace-0 node ids that the stack's Identifiers class
 * defines, each built as a numeric NodeId in namespace 0. Code that names any other constant
 * compiles against the stack but not against this stub.
 */
public final class Identifiers {

	private Identifiers() {
	}

	public static final NodeId Boolean = new NodeId(0, 1);
	public static final NodeId SByte = new NodeId(0, 2);
	public static final NodeId Byte = new NodeId(0, 3);
	public static final NodeId Int16 = new NodeId(0, 4);
	public static final NodeId UInt16 = new NodeId(0, 5);
	public static final NodeId Int32 = new NodeId(0, 6);
	public static final NodeId UInt32 = new NodeId(0, 7);
	public static final NodeId Int64 = new NodeId(0, 8);
	public static final NodeId UInt64 = new NodeId(0, 9);
	public static final NodeId Float = new NodeId(0, 10);
	public static final NodeId Double = new NodeId(0, 11);
	public static final NodeId String = new NodeId(0, 12);
	public static final NodeId DateTime = new NodeId(0, 13);
	public static final NodeId Number = new NodeId(0, 26);
	public static final NodeId Integer = new NodeId(0, 27);
	public static final NodeId UInteger = new NodeId(0, 28);
	public static final NodeId Time = new NodeId(0, 292);
	public static final NodeId Date = new NodeId(0, 293);
	public static final NodeId HierarchicalReferences = new NodeId(0, 33);
	public static final NodeId HasChild = new NodeId(0, 34);
	public static final NodeId Organizes = new NodeId(0, 35);
	public static final NodeId ObjectsFolder = new NodeId(0, 85);
	public static final NodeId HistoryData_Encoding_DefaultXml = new NodeId(0, 657);
	public static final NodeId DataChangeNotification_Encoding_DefaultXml = new NodeId(0, 810);
	public static final NodeId Server = new NodeId(0, 2253);
	public static final NodeId Server_ServerArray = new NodeId(0, 2254);
	public static final NodeId Server_NamespaceArray = new NodeId(0, 2255);
	public static final NodeId Server_ServerStatus = new NodeId(0, 2256);
	public static final NodeId Server_ServerStatus_StartTime = new NodeId(0, 2257);
	public static final NodeId Server_ServerStatus_CurrentTime = new NodeId(0, 2258);
	public static final NodeId Server_ServerStatus_State = new NodeId(0, 2259);
	public static final NodeId Server_ServerStatus_BuildInfo = new NodeId(0, 2260);
	public static final NodeId Server_ServiceLevel = new NodeId(0, 2267);
	public static final NodeId Server_ServerCapabilities = new NodeId(0, 2268);
	public static final NodeId Server_ServerDiagnostics = new NodeId(0, 2274);
	public static final NodeId Server_VendorServerInfo = new NodeId(0, 2295);
	public static final NodeId Server_ServerRedundancy = new NodeId(0, 2296);
	public static final NodeId Server_ServerStatus_SecondsTillShutdown = new NodeId(0, 2992);
	public static final NodeId Server_ServerStatus_ShutdownReason = new NodeId(0, 2993);
	public static final NodeId Server_Auditing = new NodeId(0, 2994);
	public static final NodeId Server_ServerCapabilities_AggregateFunctions = new NodeId(0, 2997);
	public static final NodeId Server_ServerRedundancy_RedundancySupport = new NodeId(0, 3709);
	public static final NodeId AggregateFunctionType = new NodeId(0, 2340);
	public static final NodeId AggregateFunction_Interpolative = new NodeId(0, 2341);
	public static final NodeId AggregateFunction_Average = new NodeId(0, 2342);
	public static final NodeId AggregateFunction_TimeAverage = new NodeId(0, 2343);
	public static final NodeId AggregateFunction_Total = new NodeId(0, 2344);
	public static final NodeId AggregateFunction_Minimum = new NodeId(0, 2346);
	public static final NodeId AggregateFunction_Maximum = new NodeId(0, 2347);
	public static final NodeId AggregateFunction_MinimumActualTime = new NodeId(0, 2348);
	public static final NodeId AggregateFunction_MaximumActualTime = new NodeId(0, 2349);
	public static final NodeId AggregateFunction_Range = new NodeId(0, 2350);
	public static final NodeId AggregateFunction_AnnotationCount = new NodeId(0, 2351);
	public static final NodeId AggregateFunction_Count = new NodeId(0, 2352);
	public static final NodeId AggregateFunction_NumberOfTransitions = new NodeId(0, 2355);
	public static final NodeId AggregateFunction_Start = new NodeId(0, 2357);
	public static final NodeId AggregateFunction_End = new NodeId(0, 2358);
	public static final NodeId AggregateFunction_Delta = new NodeId(0, 2359);
	public static final NodeId AggregateFunction_DurationGood = new NodeId(0, 2360);
	public static final NodeId AggregateFunction_DurationBad = new NodeId(0, 2361);
	public static final NodeId AggregateFunction_PercentGood = new NodeId(0, 2362);
	public static final NodeId AggregateFunction_PercentBad = new NodeId(0, 2363);
	public static final NodeId AggregateFunction_WorstQuality = new NodeId(0, 2364);
}
