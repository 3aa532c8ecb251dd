/*
 * Holds the string constants for event types and plan fields used by the REST service: the
 * resource bundle base name, a TMDD key prefix, and four event groups with their event names.
 * These are followed by detection methods, access levels, statuses, severities, confidence levels,
 * categories and lane directions. Fields of an interface are implicitly public static final, and
 * these String literals are compile-time constants, so Java copies their values into each class
 * that reads them. Changing a value therefore means recompiling those classes, not just this one.
 * A class that implements the interface can use the names unqualified.
 */
package com.ibm.iss.trans.service.util;

/**
 * Storing the names of Event Type and Plan Type used by REST service
 * 
 */
public interface EventResourceConstants {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

	// ------------------------------------------------
	// Resource Bundle Name
	// ------------------------------------------------

	public static final String RestService_ResourceBundle = "com.ibm.iss.tpt.resources.tpt_portlet";

	// ------------------------------------------------
	// Event
	// ------------------------------------------------

	public static final String TMDD_Prefix = "TMDD";
	/**
	 * A concatenation of constants is itself a constant, giving "TMDD.EventGroups."; because it
	 * ends with a dot, appending a group value such as EventGroups_Roadwork yields
	 * "TMDD.EventGroups.Roadwork".
	 */
	public static final String EventGroupsPrefix = TMDD_Prefix + ".EventGroups.";
	/**
	 * The four group values are also the name prefixes of the four event blocks that follow, so
	 * the group an event belongs to can be read from its constant name but not from its value.
	 */
	public static final String EventGroups_AccidentsAndIncidents = "AccidentsAndIncidents";
	public static final String EventGroups_Closures = "Closures";
	public static final String EventGroups_Obstruction = "Obstruction";
	public static final String EventGroups_Roadwork = "Roadwork";

	/**
	 * In all four event blocks each value is exactly the part of the name after the group prefix,
	 * in PascalCase; for example, AccidentsAndIncidents_Accident is "Accident". No value repeats
	 * across the blocks, so a value alone identifies its event, and comparisons are case
	 * sensitive.
	 */
	public static final String AccidentsAndIncidents_Accident = "Accident";
	public static final String AccidentsAndIncidents_SeriousAccident = "SeriousAccident";
	public static final String AccidentsAndIncidents_InjuryAccident = "InjuryAccident";
	public static final String AccidentsAndIncidents_MinorAccident = "MinorAccident";
	public static final String AccidentsAndIncidents_MultiVechicleAccident = "MultiVechicleAccident";
	public static final String AccidentsAndIncidents_AccidentInvolvingABicycle = "AccidentInvolvingABicycle";
	public static final String AccidentsAndIncidents_AccidentInvolvingABus = "AccidentInvolvingABus";
	public static final String AccidentsAndIncidents_AccidentInvolvingAMotorcycle = "AccidentInvolvingAMotorcycle";
	public static final String AccidentsAndIncidents_AccidentInvolvingAPedestrian = "AccidentInvolvingAPedestrian";
	public static final String AccidentsAndIncidents_AccidentInvolvingATrain = "AccidentInvolvingATrain";
	public static final String AccidentsAndIncidents_AccidentInvolvingATruck = "AccidentInvolvingATruck";
	public static final String AccidentsAndIncidents_AccidentInvolvingASemiTrailer = "AccidentInvolvingASemiTrailer";
	public static final String AccidentsAndIncidents_AccidentInvolvingHazardousMaterials = "AccidentInvolvingHazardousMaterials";
	public static final String AccidentsAndIncidents_EarlierAccident = "EarlierAccident";
	public static final String AccidentsAndIncidents_SecondaryAccident = "SecondaryAccident";
	/**
	 * Accident and Incident are both plain values in the same block, and nothing here nests the
	 * entries after them under either one.
	 */
	public static final String AccidentsAndIncidents_Incident = "Incident";
	public static final String AccidentsAndIncidents_StalledVehicle = "StalledVehicle";
	public static final String AccidentsAndIncidents_AbandonedVehicle = "AbandonedVehicle";
	public static final String AccidentsAndIncidents_DisabledVehicle = "DisabledVehicle";
	public static final String AccidentsAndIncidents_DisabledTruck = "DisabledTruck";
	public static final String AccidentsAndIncidents_DisabledSemiTrailer = "DisabledSemiTrailer";
	public static final String AccidentsAndIncidents_DisabledBus = "DisabledBus";
	public static final String AccidentsAndIncidents_VehicleSpunOut = "VehicleSpunOut";
	public static final String AccidentsAndIncidents_VehicleOnFire = "VehicleOnFire";
	public static final String AccidentsAndIncidents_VehiclesSlowingToLookAtAccident = "VehiclesSlowingToLookAtAccident";
	public static final String AccidentsAndIncidents_JackknifedSemiTrailer = "JackknifedSemiTrailer";
	public static final String AccidentsAndIncidents_JackknifedTrailerHome = "JackknifedTrailerHome";
	public static final String AccidentsAndIncidents_JackknifedTrailer = "JackknifedTrailer";
	public static final String AccidentsAndIncidents_SpillageOccurringFromMovingVehicle = "SpillageOccurringFromMovingVehicle";
	public static final String AccidentsAndIncidents_SpilledLoad = "SpilledLoad";
	public static final String AccidentsAndIncidents_OverturnedVehicle = "OverturnedVehicle";
	public static final String AccidentsAndIncidents_OverturnedTruck = "OverturnedTruck";
	public static final String AccidentsAndIncidents_OverturnedSemiTrailer = "OverturnedSemiTrailer";
	public static final String AccidentsAndIncidents_OverturnedBus = "OverturnedBus";
	public static final String AccidentsAndIncidents_StuckVehicle = "StuckVehicle";
	public static final String AccidentsAndIncidents_TruckStuckUnderBridge = "TruckStuckUnderBridge";
	public static final String AccidentsAndIncidents_BusStuckUnderBridge = "BusStuckUnderBridge";

	/**
	 * Closures mixes closed states, lane reductions and the reopening values OpenToTraffic and
	 * Open, so an event in this group is not necessarily a closure.
	 */
	public static final String Closures_ClosedToTraffic = "ClosedToTraffic";
	public static final String Closures_Closed = "Closed";
	public static final String Closures_ClosedForRepairs = "ClosedForRepairs";
	/**
	 * Lane counts exist only in the names and text of these three values, so code that needs the
	 * number has to map each value itself.
	 */
	public static final String Closures_ReducedToOneLane = "ReducedToOneLane";
	public static final String Closures_ReducedToTwoLanes = "ReducedToTwoLanes";
	public static final String Closures_ReducedToThreeLanes = "ReducedToThreeLanes";
	public static final String Closures_OpenToTraffic = "OpenToTraffic";
	public static final String Closures_Open = "Open";

	/**
	 * Obstruction covers objects, people, animals, surface failures, utilities and earth movement,
	 * with 28 values in three runs separated by blank lines.
	 */
	public static final String Obstruction_ObstructionOnRoadway = "ObstructionOnRoadway";
	public static final String Obstruction_ObjectOnRoadway = "ObjectOnRoadway";
	public static final String Obstruction_ObjectsFallingFromMovingVehicle = "ObjectsFallingFromMovingVehicle";
	public static final String Obstruction_DebrisOnRoadway = "DebrisOnRoadway";
	public static final String Obstruction_StormDamage = "StormDamage";
	public static final String Obstruction_PeopleOnRoadway = "PeopleOnRoadway";
	public static final String Obstruction_BicyclistsOnRoadway = "BicyclistsOnRoadway";
	public static final String Obstruction_LargeNumbersOfVisitors = "LargeNumbersOfVisitors";
	public static final String Obstruction_AnimalOnRoadway = "AnimalOnRoadway";
	public static final String Obstruction_LargeAnimalOnRoadway = "LargeAnimalOnRoadway";
	public static final String Obstruction_HerdOfAnimalsOnRoadway = "HerdOfAnimalsOnRoadway";
	public static final String Obstruction_AnimalStruck = "AnimalStruck";
	public static final String Obstruction_FallenTrees = "FallenTrees";
	public static final String Obstruction_DownedPowerLines = "DownedPowerLines";
	public static final String Obstruction_Subsidence = "Subsidence";
	public static final String Obstruction_RoadSurfaceCollapse = "RoadSurfaceCollapse";
	public static final String Obstruction_FrostJacking = "FrostJacking";

	/**
	 * FrostHeave sits between blank lines but belongs to the same Obstruction block by its prefix.
	 */
	public static final String Obstruction_FrostHeave = "FrostHeave";

	public static final String Obstruction_Flooding = "Flooding";
	public static final String Obstruction_BrokenWaterMain = "BrokenWaterMain";
	public static final String Obstruction_CollapsedSewer = "CollapsedSewer";
	public static final String Obstruction_SewerOverflow = "SewerOverflow";
	public static final String Obstruction_GasLeak = "GasLeak";
	public static final String Obstruction_Mudslide = "Mudslide";
	public static final String Obstruction_Avalanche = "Avalanche";
	public static final String Obstruction_Rockfall = "Rockfall";
	public static final String Obstruction_Landslide = "Landslide";
	/**
	 * ClearanceWork is filed under Obstruction by its prefix, not under Roadwork.
	 */
	public static final String Obstruction_ClearanceWork = "ClearanceWork";

	/**
	 * Roadwork holds 30 values, ranging from construction and maintenance to utility and cable
	 * works.
	 */
	public static final String Roadwork_RoadConstruction = "RoadConstruction";
	public static final String Roadwork_MajorRoadConstruction = "MajorRoadConstruction";
	public static final String Roadwork_LongTermRoadConstruction = "LongTermRoadConstruction";
	public static final String Roadwork_ConstructionWork = "ConstructionWork";
	public static final String Roadwork_WorkInTheMedian = "WorkInTheMedian";
	public static final String Roadwork_RoadReconstruction = "RoadReconstruction";
	public static final String Roadwork_NarrowLanes = "NarrowLanes";
	public static final String Roadwork_SingleLineTrafficAlternatingDirections = "SingleLineTrafficAlternatingDirections";
	public static final String Roadwork_RoadMaintenanceOperations = "RoadMaintenanceOperations";
	public static final String Roadwork_RoadMarkingOperations = "RoadMarkingOperations";
	public static final String Roadwork_RoadWidening = "RoadWidening";
	public static final String Roadwork_Cracks = "Cracks";
	public static final String Roadwork_Bumps = "Bumps";
	public static final String Roadwork_DropOff = "DropOff";
	public static final String Roadwork_StormDrain = "StormDrain";
	public static final String Roadwork_BridgeMaintenanceOperations = "BridgeMaintenanceOperations";
	public static final String Roadwork_BridgeConstruction = "BridgeConstruction";
	public static final String Roadwork_BridgeDemolitionWork = "BridgeDemolitionWork";
	public static final String Roadwork_OvergrownGrass = "OvergrownGrass";
	public static final String Roadwork_OvergrownBrushshrubs = "OvergrownBrushshrubs";
	public static final String Roadwork_OvergrownTrees = "OvergrownTrees";
	public static final String Roadwork_Blasting = "Blasting";
	public static final String Roadwork_AvalancheControlActivities = "AvalancheControlActivities";
	public static final String Roadwork_WaterMainWork = "WaterMainWork";
	public static final String Roadwork_GasMainWork = "GasMainWork";
	public static final String Roadwork_WorkOnUndergroundCables = "WorkOnUndergroundCables";
	public static final String Roadwork_WorkOnUndergroundServices = "WorkOnUndergroundServices";
	public static final String Roadwork_EmergencyMaintenance = "EmergencyMaintenance";
	/**
	 * The two Cleared values end the block; they are ordinary event values, not statuses, and they
	 * are separate from Status_Ended below.
	 */
	public static final String Roadwork_RoadMaintenanceCleared = "RoadMaintenanceCleared";
	public static final String Roadwork_RoadWorkCleared = "RoadWorkCleared";

	/**
	 * From here on, values are lowerCamelCase: the name after its prefix with the first letter
	 * lowered, so DectionMethod_PolicePatrol is "policePatrol". The blocks below follow this rule
	 * with two exceptions, noted at their lines, and none of these values uses the TMDD prefix.
	 */
	public static final String DectionMethod_TransitOperator = "transitOperator";
	public static final String DectionMethod_RoadAuthorities = "roadAuthorities";
	public static final String DectionMethod_MobileTelephoneCaller = "mobileTelephoneCaller";
	public static final String DectionMethod_FreightVehicleOperator = "freightVehicleOperator";
	public static final String DectionMethod_AutomobileClubPatrol = "automobileClubPatrol";
	public static final String DectionMethod_SpotterAircraft = "spotterAircraft";
	public static final String DectionMethod_PrivateBreakdownService = "privateBreakdownService";
	public static final String DectionMethod_CameraObservation = "cameraObservation";
	public static final String DectionMethod_NonPoliceEmergencyServicePatrol = "nonPoliceEmergencyServicePatrol";
	public static final String DectionMethod_InductiveLoopMonitoringStation = "inductiveLoopMonitoringStation";
	public static final String DectionMethod_MicrowaveMonitoringStation = "microwaveMonitoringStation";
	public static final String DectionMethod_PolicePatrol = "policePatrol";
	public static final String DectionMethod_PublicAndPrivateUtilities = "publicAndPrivateUtilities";
	public static final String DectionMethod_RegisteredMotoristObserver = "registeredMotoristObserver";
	public static final String DectionMethod_RoadsideTelephoneCaller = "roadsideTelephoneCaller";
	public static final String DectionMethod_OtherOfficialVehicle = "otherOfficialVehicle";
	public static final String DectionMethod_TrafficMonitoringStation = "trafficMonitoringStation";
	public static final String DectionMethod_VideoProcessingMonitoringStation = "videoProcessingMonitoringStation";
	public static final String DectionMethod_VehicleProbeMeasurement = "vehicleProbeMeasurement";

	/**
	 * Only two access levels exist: unrestricted, and restricted to authorities and traffic
	 * operators.
	 */
	public static final String AccessLevel_NoRestriction = "noRestriction";
	public static final String AccessLevel_RestrictedToAuthoritiesAndTrafficOperators = "restrictedToAuthoritiesAndTrafficOperators";

	/**
	 * Status values are independent strings, and their order here is not encoded anywhere, so code
	 * that needs a sequence must define it itself.
	 */
	public static final String Status_Planned = "planned";
	public static final String Status_Forecast = "forecast";
	public static final String Status_ContingencyPlan = "contingencyPlan";
	public static final String Status_ResponsePlanActivated = "responsePlanActivated";
	public static final String Status_Reported = "reported";
	public static final String Status_Confirmed = "confirmed";
	public static final String Status_Responding = "responding";
	public static final String Status_Current = "current";
	public static final String Status_Updated = "updated";
	public static final String Status_Clearing = "clearing";
	public static final String Status_Ended = "ended";
	/**
	 * The value is "deleted", not "delete", so text compared against this constant must use that
	 * form.
	 */
	public static final String Status_Delete = "deleted";
	public static final String Status_Cancelled = "cancelled";
	public static final String Status_Postponed = "postponed";
	public static final String Status_Reopened = "reopened";

	/**
	 * Severity values carry no order of their own: compared as strings they sort as "highest",
	 * "low", "naturalDisaster", "none", so ranking them needs an explicit mapping.
	 */
	public static final String Severity_None = "none";
	public static final String Severity_Low = "low";
	/**
	 * The value is "highest", which differs from the constant's name after the prefix.
	 */
	public static final String Severity_Higest = "highest";
	public static final String Severity_NaturalDisaster = "naturalDisaster";

	/**
	 * Confidence levels keep the name-to-value rule throughout, including the exact spelling of
	 * the DetaliedOfficialReportsCoveringWholeArea value.
	 */
	public static final String ConfidenceLevel_UnconfirmedReport = "unconfirmedReport";
	public static final String ConfidenceLevel_TwoUnconfirmedReports = "twoUnconfirmedReports";
	public static final String ConfidenceLevel_FourOrMoreUnconfirmedReports = "fourOrMoreUnconfirmedReports";
	public static final String ConfidenceLevel_ProvisionalPlan = "provisionalPlan";
	public static final String ConfidenceLevel_FirmPlan = "firmPlan";
	public static final String ConfidenceLevel_OfficialReportFromScene = "officialReportFromScene";
	public static final String ConfidenceLevel_DetailedOfficialReportFromScene = "detailedOfficialReportFromScene";
	public static final String ConfidenceLevel_DetaliedOfficialReportsCoveringWholeArea = "detaliedOfficialReportsCoveringWholeArea";
	public static final String ConfidenceLevel_LegallyEnforcedDecision = "legallyEnforcedDecision";

	/**
	 * Category_Current and Category_Planned share their values with Status_Current and
	 * Status_Planned, so a bare "current" or "planned" string cannot show which field it came
	 * from.
	 */
	public static final String Category_Current = "current";
	public static final String Category_Planned = "planned";

	/**
	 * Lane holds the eight compass directions plus other, unknown, clockwise, anticlockwise and
	 * bothWays, and each value equals its name after the prefix.
	 */
	public static final String Lane_other = "other";
	public static final String Lane_northBound = "northBound";
	public static final String Lane_northEastBound = "northEastBound";
	public static final String Lane_eastBound = "eastBound";
	public static final String Lane_southEastBound = "southEastBound";
	public static final String Lane_southBound = "southBound";
	public static final String Lane_southWestBound = "southWestBound";
	public static final String Lane_westBound = "westBound";
	public static final String Lane_northWestBound = "northWestBound";
	public static final String Lane_unknown = "unknown";
	public static final String Lane_clockwise = "clockwise";
	public static final String Lane_anticlockwise = "anticlockwise";
	/**
	 * bothWays names both directions in one value rather than pairing two direction values.
	 */
	public static final String Lane_bothWays = "bothWays";

}
