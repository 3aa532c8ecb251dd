package com.ibm.iss.iic.opcua.server;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.DataUtil;

import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.seltevex.ua._2008._02.types.ActivateSessionResponse;
import org.seltevex.ua._2008._02.types.AnonymousIdentityToken;
import org.seltevex.ua._2008._02.types.BrowseNextResponse;
import org.seltevex.ua._2008._02.types.BrowsePathResult;
import org.seltevex.ua._2008._02.types.BrowsePathTarget;
import org.seltevex.ua._2008._02.types.BrowseResponse;
import org.seltevex.ua._2008._02.types.BrowseResult;
import org.seltevex.ua._2008._02.types.CloseSessionResponse;
import org.seltevex.ua._2008._02.types.CreateMonitoredItemsResponse;
import org.seltevex.ua._2008._02.types.CreateSessionResponse;
import org.seltevex.ua._2008._02.types.CreateSubscriptionResponse;
import org.seltevex.ua._2008._02.types.DataChangeNotification;
import org.seltevex.ua._2008._02.types.DataValue;
import org.seltevex.ua._2008._02.types.DeleteMonitoredItemsResponse;
import org.seltevex.ua._2008._02.types.DeleteSubscriptionsResponse;
import org.seltevex.ua._2008._02.types.DiagnosticInfo;
import org.seltevex.ua._2008._02.types.EndpointDescription;
import org.seltevex.ua._2008._02.types.ExpandedNodeId;
import org.seltevex.ua._2008._02.types.ExtensionObject;
import org.seltevex.ua._2008._02.types.GetEndpointsResponse;
import org.seltevex.ua._2008._02.types.HistoryReadResponse;
import org.seltevex.ua._2008._02.types.HistoryReadResult;
import org.seltevex.ua._2008._02.types.HistoryUpdateResponse;
import org.seltevex.ua._2008._02.types.HistoryUpdateResult;
import org.seltevex.ua._2008._02.types.IssuedIdentityToken;
import org.seltevex.ua._2008._02.types.ListOfBrowsePathResult;
import org.seltevex.ua._2008._02.types.ListOfBrowsePathTarget;
import org.seltevex.ua._2008._02.types.ListOfBrowseResult;
import org.seltevex.ua._2008._02.types.ListOfDiagnosticInfo;
import org.seltevex.ua._2008._02.types.ListOfEndpointDescription;
import org.seltevex.ua._2008._02.types.ListOfExtensionObject;
import org.seltevex.ua._2008._02.types.ListOfHistoryReadResult;
import org.seltevex.ua._2008._02.types.ListOfHistoryUpdateResult;
import org.seltevex.ua._2008._02.types.ListOfMonitoredItemCreateResult;
import org.seltevex.ua._2008._02.types.ListOfMonitoredItemModifyResult;
import org.seltevex.ua._2008._02.types.ListOfMonitoredItemNotification;
import org.seltevex.ua._2008._02.types.ListOfReferenceDescription;
import org.seltevex.ua._2008._02.types.ListOfStatusCode;
import org.seltevex.ua._2008._02.types.LocalizedText;
import org.seltevex.ua._2008._02.types.MessageSecurityMode;
import org.seltevex.ua._2008._02.types.ModifyMonitoredItemsResponse;
import org.seltevex.ua._2008._02.types.ModifySubscriptionResponse;
import org.seltevex.ua._2008._02.types.MonitoredItemCreateResult;
import org.seltevex.ua._2008._02.types.MonitoredItemModifyResult;
import org.seltevex.ua._2008._02.types.MonitoredItemNotification;
import org.seltevex.ua._2008._02.types.MonitoringMode;
import org.seltevex.ua._2008._02.types.NodeId;
import org.seltevex.ua._2008._02.types.NotificationMessage;
import org.seltevex.ua._2008._02.types.ObjectFactory;
import org.seltevex.ua._2008._02.types.PerformUpdateType;
import org.seltevex.ua._2008._02.types.PublishResponse;
import org.seltevex.ua._2008._02.types.ReadAtTimeDetails;
import org.seltevex.ua._2008._02.types.ReadProcessedDetails;
import org.seltevex.ua._2008._02.types.ReadRawModifiedDetails;
import org.seltevex.ua._2008._02.types.ReadResponse;
import org.seltevex.ua._2008._02.types.ReferenceDescription;
import org.seltevex.ua._2008._02.types.RepublishResponse;
import org.seltevex.ua._2008._02.types.ResponseHeader;
import org.seltevex.ua._2008._02.types.ServiceFault;
import org.seltevex.ua._2008._02.types.SetMonitoringModeResponse;
import org.seltevex.ua._2008._02.types.SetPublishingModeResponse;
import org.seltevex.ua._2008._02.types.SetTriggeringResponse;
import org.seltevex.ua._2008._02.types.TranslateBrowsePathsToNodeIdsResponse;
import org.seltevex.ua._2008._02.types.UpdateDataDetails;
import org.seltevex.ua._2008._02.types.UserNameIdentityToken;
import org.seltevex.ua._2008._02.types.WriteResponse;
import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.builtintypes.UnsignedShort;
import org.seltevex.ua.builtintypes.Variant;
import org.seltevex.ua.core.ActivateSessionRequest;
import org.seltevex.ua.core.AggregateConfiguration;
import org.seltevex.ua.core.ApplicationDescription;
import org.seltevex.ua.core.ApplicationType;
import org.seltevex.ua.core.BrowseDescription;
import org.seltevex.ua.core.BrowseDirection;
import org.seltevex.ua.core.BrowseNextRequest;
import org.seltevex.ua.core.BrowsePath;
import org.seltevex.ua.core.BrowseRequest;
import org.seltevex.ua.core.CloseSessionRequest;
import org.seltevex.ua.core.CreateMonitoredItemsRequest;
import org.seltevex.ua.core.CreateSessionRequest;
import org.seltevex.ua.core.CreateSubscriptionRequest;
import org.seltevex.ua.core.DeleteAtTimeDetails;
import org.seltevex.ua.core.DeleteMonitoredItemsRequest;
import org.seltevex.ua.core.DeleteRawModifiedDetails;
import org.seltevex.ua.core.DeleteSubscriptionsRequest;
import org.seltevex.ua.core.GetEndpointsRequest;
import org.seltevex.ua.core.HistoryData;
import org.seltevex.ua.core.HistoryReadRequest;
import org.seltevex.ua.core.HistoryReadValueId;
import org.seltevex.ua.core.HistoryUpdateMode;
import org.seltevex.ua.core.HistoryUpdateRequest;
import org.seltevex.ua.core.Identifiers;
import org.seltevex.ua.core.ModifyMonitoredItemsRequest;
import org.seltevex.ua.core.ModifySubscriptionRequest;
import org.seltevex.ua.core.MonitoredItemCreateRequest;
import org.seltevex.ua.core.MonitoredItemModifyRequest;
import org.seltevex.ua.core.NodeClass;
import org.seltevex.ua.core.PublishRequest;
import org.seltevex.ua.core.ReadRequest;
import org.seltevex.ua.core.RelativePathElement;
import org.seltevex.ua.core.RepublishRequest;
import org.seltevex.ua.core.SetMonitoringModeRequest;
import org.seltevex.ua.core.SetPublishingModeRequest;
import org.seltevex.ua.core.SetTriggeringRequest;
import org.seltevex.ua.core.SignedSoftwareCertificate;
import org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsRequest;
import org.seltevex.ua.core.WriteRequest;
import org.seltevex.ua.core.WriteValue;
import org.seltevex.ua.encoding.DecodingException;
import org.seltevex.ua.encoding.EncodingException;

/**
 * Static converters between the JAXB XML binding types in org.seltevex.ua._2008._02.types and
 * the stack's core and builtintypes classes. Requests, and the detail objects inside them, go from
 * the XML types to the core types. Responses, results and notifications go the other way.
 * Converters whose input may be absent check for null and return null. The request converters read
 * their argument and its element wrappers without a check, so they need a fully unmarshalled
 * request.
 */
public class ObjectConverter {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";  //$NON-NLS-1$

	/**
	 * Passed to entering, exiting and logp so that every record names this class.
	 */
	private final static String CLASS_NAME = ObjectConverter.class.getName();

	/**
	 * Trace calls are wrapped in FINER checks so that string concatenation does not run when
	 * tracing is off.
	 */
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	/**
	 * The single ObjectFactory used for every XML-side object and JAXBElement wrapper. The factory
	 * method chosen for a field fixes the element name and scope it is marshalled under.
	 */
	private static ObjectFactory of = new ObjectFactory();

	/**
	 * DatatypeFactory created lazily by convertDateTimeToXMLCalendar and then kept for every later
	 * conversion.
	 */
	private static DatatypeFactory df = null;

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ActivateSessionRequest}
	 * object to an {@link org.seltevex.ua.core.ActivateSessionRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ActivateSessionRequest convertActivateSessionRequest(org.seltevex.ua._2008._02.types.ActivateSessionRequest source) {
		// Expects a non-null source with every element wrapper present. The certificate list and
		// the locale ids may be null inside their wrappers.
		ActivateSessionRequest result = new ActivateSessionRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setClientSignature(convertSignatureData((org.seltevex.ua._2008._02.types.SignatureData)source.getClientSignature().getValue()));
		result.setClientSoftwareCertificates(convertSignedSoftwareCertificated((org.seltevex.ua._2008._02.types.ListOfSignedSoftwareCertificate)source.getClientSoftwareCertificates().getValue()));
		result.setLocaleIds(convertStrings((org.seltevex.ua._2008._02.types.ListOfString)source.getLocaleIds().getValue()));
		// The identity token goes through convertExtensionObject. Anonymous, user name and issued
		// tokens are binary-encoded, and any other token type becomes null.
		result.setUserIdentityToken(convertExtensionObject((org.seltevex.ua._2008._02.types.ExtensionObject)source.getUserIdentityToken().getValue()));
		result.setUserTokenSignature(convertSignatureData((org.seltevex.ua._2008._02.types.SignatureData)source.getUserTokenSignature().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.ActivateSessionResponse} object to a
	 * {@link org.seltevex.ua._2008._02.types.ActivateSessionResponse} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ActivateSessionResponse convertActivateSessionResponse(org.seltevex.ua.core.ActivateSessionResponse source) {
		if (source == null) {
			return null;
		}
		ActivateSessionResponse result = of.createActivateSessionResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createActivateSessionResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createActivateSessionResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createActivateSessionResponseResults(convertStatusCodes(source.getResults())));
		result.setServerNonce(of.createActivateSessionResponseServerNonce(source.getServerNonce()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.AggregateConfiguration}
	 * object to an {@link org.seltevex.ua.core.AggregateConfiguration} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static AggregateConfiguration convertAggregateConfiguration(org.seltevex.ua._2008._02.types.AggregateConfiguration source) {
		AggregateConfiguration result = new AggregateConfiguration();
		// Percentages are narrowed with shortValue and rewrapped as unsigned bytes, so their valid
		// range is 0 to 255.
		result.setPercentDataBad(UnsignedByte.valueOf(source.getPercentDataBad().shortValue()));
		result.setPercentDataGood(UnsignedByte.valueOf(source.getPercentDataGood().shortValue()));
		// The XML UseSlopedExtrapolation flag is copied into the core SteppedSlopedExtrapolation
		// flag as it is.
		result.setSteppedSlopedExtrapolation(source.isUseSlopedExtrapolation());
		result.setTreatUncertainAsBad(source.isTreatUncertainAsBad());
		result.setUseSeverCapabilitiesDefaults(source.isUseServerCapabilitiesDefaults());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ApplicationDescription}
	 * object to an {@link org.seltevex.ua.core.ApplicationDescription}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ApplicationDescription convertApplicationDescription(org.seltevex.ua._2008._02.types.ApplicationDescription source) {
		if (source == null) {
			return null;
		}
		ApplicationDescription result = new ApplicationDescription();
		result.setApplicationName(convertLocalizedText((org.seltevex.ua._2008._02.types.LocalizedText)source.getApplicationName().getValue()));
		result.setApplicationType(convertApplicationType(source.getApplicationType()));
		result.setApplicationUri((java.lang.String)source.getApplicationUri().getValue());
		result.setDiscoveryProfileUri((java.lang.String)source.getDiscoveryProfileUri().getValue());
		result.setDiscoveryUrls(convertStrings((org.seltevex.ua._2008._02.types.ListOfString)source.getDiscoveryUrls().getValue()));
		result.setGatewayServerUri((java.lang.String)source.getGatewayServerUri().getValue());
		result.setProductUri((java.lang.String)source.getProductUri().getValue());
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua.core.ApplicationDescription} object
	 * to a {@link org.seltevex.ua._2008._02.types.ApplicationDescription}
	 * object
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ApplicationDescription convertApplicationDescription(ApplicationDescription source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ApplicationDescription result = of.createApplicationDescription();
		result.setApplicationName(of.createApplicationDescriptionApplicationName(convertLocalizedText(source.getApplicationName())));
		result.setApplicationType(convertApplicationType(source.getApplicationType()));
		result.setApplicationUri(of.createApplicationDescriptionApplicationUri(source.getApplicationUri()));
		result.setDiscoveryProfileUri(of.createApplicationDescriptionDiscoveryProfileUri(source.getDiscoveryProfileUri()));
		result.setDiscoveryUrls(of.createApplicationDescriptionDiscoveryUrls(convertStrings(source.getDiscoveryUrls())));
		result.setGatewayServerUri(of.createApplicationDescriptionGatewayServerUri(source.getGatewayServerUri()));
		result.setProductUri(of.createApplicationDescriptionProductUri(source.getProductUri()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ApplicationType}
	 * object to an {@link org.seltevex.ua.core.ApplicationType} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ApplicationType convertApplicationType(org.seltevex.ua._2008._02.types.ApplicationType source) {
		if (source == null) {
			return null;
		}
		ApplicationType result = null;
		// Matched by ordinal, not by name. Both ApplicationType enumerations must declare their
		// constants in the same order. An ordinal with no counterpart leaves result null, which is
		// the same result as a null source.
		for (ApplicationType candidate : ApplicationType.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua.core.ApplicationType} object to a
	 * {@link org.seltevex.ua._2008._02.types.ApplicationType} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ApplicationType convertApplicationType(ApplicationType source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ApplicationType result = null;
		// Matched by ordinal, as in the reverse converter. Reordering either enumeration changes
		// the mapping with no error.
		for (org.seltevex.ua._2008._02.types.ApplicationType candidate : org.seltevex.ua._2008._02.types.ApplicationType.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.BrowseDescription} object to
	 * an {@link org.seltevex.ua.core.BrowseDescription} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static BrowseDescription convertBrowseDescription(org.seltevex.ua._2008._02.types.BrowseDescription source) {
		if (source == null) {
			return null;
		}
		BrowseDescription result = new BrowseDescription();
		result.setBrowseDirection(convertBrowseDirection(source.getBrowseDirection()));
		result.setIncludeSubtypes(source.isIncludeSubtypes());
		// Both masks arrive as longs and become unsigned 32-bit values.
		result.setNodeClassMask(UnsignedInteger.valueOf(source.getNodeClassMask()));
		result.setNodeId(convertNodeId((org.seltevex.ua._2008._02.types.NodeId)source.getNodeId().getValue()));
		result.setReferenceTypeId(convertNodeId((org.seltevex.ua._2008._02.types.NodeId)source.getReferenceTypeId().getValue()));
		result.setResultMask(UnsignedInteger.valueOf(source.getResultMask()));
		return result;
	}

	/**
	 * Converts an list of {@link org.seltevex.ua._2008._02.types.BrowseDescription} objects to
	 * an array of {@link org.seltevex.ua.core.BrowseDescription} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.BrowseDescription[] convertBrowseDescriptions(org.seltevex.ua._2008._02.types.ListOfBrowseDescription source) {
		org.seltevex.ua.core.BrowseDescription[] result = null;
		// A null list object or a null backing list gives null. An empty list gives a zero-length
		// array.
		if (source == null || source.getBrowseDescription() == null) {
			return result;
		}
		result = new org.seltevex.ua.core.BrowseDescription[source.getBrowseDescription().size()];
		for (int i = 0; i < result.length; i++) {
			// Entries are converted in list order, so index i of the array matches index i of the
			// request list.
			result[i] = convertBrowseDescription((org.seltevex.ua._2008._02.types.BrowseDescription)source.getBrowseDescription().get(i));
		}
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua._2008._02.types.BrowseDirection} object
	 * to an {@link org.seltevex.ua.core.BrowseDirection} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static BrowseDirection convertBrowseDirection(org.seltevex.ua._2008._02.types.BrowseDirection source) {
		if (source == null) {
			return null;
		}
		BrowseDirection result = null;
		// BrowseDirection values are paired by ordinal. Both enumerations must keep the same
		// declaration order. A surplus ordinal maps to null.
		for (BrowseDirection candidate : BrowseDirection.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua.core.BrowseDirection} object to an
	 * {@link org.seltevex.ua._2008._02.types.BrowseDirection} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.BrowseDirection convertBrowseDirection(BrowseDirection source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.BrowseDirection result = null;
		// Same ordinal pairing in the XML direction. A core constant with no XML counterpart
		// yields null.
		for (org.seltevex.ua._2008._02.types.BrowseDirection candidate : org.seltevex.ua._2008._02.types.BrowseDirection.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.BrowseNextRequest} object to an
	 * {@link org.seltevex.ua.core.BrowseNextRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static BrowseNextRequest convertBrowseNextRequest(org.seltevex.ua._2008._02.types.BrowseNextRequest source) {
		BrowseNextRequest result = new BrowseNextRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		// Each continuation point stays the same byte array.
		result.setContinuationPoints(convertBytess((org.seltevex.ua._2008._02.types.ListOfByteString)source.getContinuationPoints().getValue()));
		result.setReleaseContinuationPoints(source.isReleaseContinuationPoints());
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua.core.BrowseNextResponse} object to a
	 * {@link org.seltevex.ua._2008._02.types.BrowseNextResponse} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static BrowseNextResponse convertBrowseNextResponse(org.seltevex.ua.core.BrowseNextResponse source) {
		if (source == null) {
			return null;
		}
		BrowseNextResponse result = of.createBrowseNextResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createBrowseNextResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createBrowseNextResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createBrowseNextResponseResults(convertBrowseResults(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.BrowsePath} object to an
	 * {@link org.seltevex.ua.core.BrowsePath} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static BrowsePath convertBrowsePath(org.seltevex.ua._2008._02.types.BrowsePath source) {
		BrowsePath result = new BrowsePath();
		result.setRelativePath(convertRelativePath((org.seltevex.ua._2008._02.types.RelativePath)source.getRelativePath().getValue()));
		result.setStartingNode(convertNodeId((org.seltevex.ua._2008._02.types.NodeId)source.getStartingNode().getValue()));
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua.core.BrowsePathResult} object to a
	 * {@link org.seltevex.ua._2008._02.types.BrowsePathResult} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static BrowsePathResult convertBrowsePathResult(org.seltevex.ua.core.BrowsePathResult source) {
		if (source == null) {
			return null;
		}
		BrowsePathResult result = of.createBrowsePathResult();
		result.setStatusCode(convertStatusCode(source.getStatusCode()));
		result.setTargets(of.createBrowsePathResultTargets(convertBrowsePathTargets(source.getTargets())));
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.BrowsePathResult} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfBrowsePathResult}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfBrowsePathResult convertBrowsePathResults(org.seltevex.ua.core.BrowsePathResult[] source) {
		// A null array gives null. Null entries become null list elements, because
		// convertBrowsePathResult returns null for them.
		if (source == null) {
			return null;
		}
		ListOfBrowsePathResult result = of.createListOfBrowsePathResult();
		for (org.seltevex.ua.core.BrowsePathResult r : source) {
			result.getBrowsePathResult().add(convertBrowsePathResult(r));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfBrowsePath} object to an
	 * array of {@link org.seltevex.ua.core.BrowsePath} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.BrowsePath[] convertBrowsePaths(org.seltevex.ua._2008._02.types.ListOfBrowsePath source) {
		org.seltevex.ua.core.BrowsePath[] result = null;
		// A null list object or a null backing list gives null. An empty list gives a zero-length
		// array.
		if (source == null || source.getBrowsePath() == null) {
			return result;
		}
		result = new org.seltevex.ua.core.BrowsePath[source.getBrowsePath().size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = convertBrowsePath((org.seltevex.ua._2008._02.types.BrowsePath)source.getBrowsePath().get(i));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.BrowsePathTarget} object to a
	 * {@link org.seltevex.ua._2008._02.types.BrowsePathTarget} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static BrowsePathTarget convertBrowsePathTarget(org.seltevex.ua.core.BrowsePathTarget source) {
		if (source == null) {
			return null;
		}
		BrowsePathTarget result = of.createBrowsePathTarget();
		// The remaining path index must be set. It is carried as a long.
		result.setRemainingPathIndex(source.getRemainingPathIndex().getValue());
		result.setTargetId(of.createBrowsePathTargetTargetId(convertExpandedNodeId(source.getTargetId())));
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.BrowsePathTarget}
	 * objects to a {@link org.seltevex.ua._2008._02.types.ListOfBrowsePathTarget} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfBrowsePathTarget convertBrowsePathTargets(org.seltevex.ua.core.BrowsePathTarget[] source) {
		if (source == null) {
			return null;
		}
		ListOfBrowsePathTarget result = of.createListOfBrowsePathTarget();
		for (org.seltevex.ua.core.BrowsePathTarget t : source) {
			result.getBrowsePathTarget().add(convertBrowsePathTarget(t));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.BrowseRequest} object
	 * to an {@link org.seltevex.ua.core.BrowseRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static BrowseRequest convertBrowseRequest(org.seltevex.ua._2008._02.types.BrowseRequest source) {
		BrowseRequest result = new BrowseRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setNodesToBrowse(convertBrowseDescriptions((org.seltevex.ua._2008._02.types.ListOfBrowseDescription)source.getNodesToBrowse().getValue()));
		result.setRequestedMaxReferencesPerNode(UnsignedInteger.valueOf(source.getRequestedMaxReferencesPerNode()));
		result.setView(convertViewDescription((org.seltevex.ua._2008._02.types.ViewDescription)source.getView().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.BrowseResponse} object to a
	 * {@link org.seltevex.ua._2008._02.types.BrowseResponse} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static BrowseResponse convertBrowseResponse(org.seltevex.ua.core.BrowseResponse source) {
		if (source == null) {
			return null;
		}
		BrowseResponse result = of.createBrowseResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createBrowseResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createBrowseResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createBrowseResponseResults(convertBrowseResults(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.BrowseResult} object to a
	 * {@link org.seltevex.ua._2008._02.types.BrowseResult} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static BrowseResult convertBrowseResult(org.seltevex.ua.core.BrowseResult source) {
		if (source == null) {
			return null;
		}
		BrowseResult result = of.createBrowseResult();
		result.setContinuationPoint(of.createBrowseResultContinuationPoint(source.getContinuationPoint()));
		result.setReferences(of.createBrowseResultReferences(convertReferenceDescriptions(source.getReferences())));
		result.setStatusCode(convertStatusCode(source.getStatusCode()));
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.BrowseResult} objects to a
	 * {@link org.seltevex.ua._2008._02.types.ListOfBrowseResult} object
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfBrowseResult convertBrowseResults(org.seltevex.ua.core.BrowseResult[] source) {
		if (source == null) {
			return null;
		}
		ListOfBrowseResult result = of.createListOfBrowseResult();
		for (org.seltevex.ua.core.BrowseResult r : source) {
			result.getBrowseResult().add(convertBrowseResult(r));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfByteString} object to a 2D byte[][] array.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static byte[][] convertBytess(org.seltevex.ua._2008._02.types.ListOfByteString source) {
		byte[][] result = null;
		// A null list object or a null backing list gives null, not an empty array.
		if (source == null || source.getByteString() == null) {
			return result;
		}
		// The inner arrays are the list's own byte arrays, not copies. An empty list gives a
		// zero-length outer array.
		result = new byte[source.getByteString().size()][];
		for (int i = 0; i < source.getByteString().size(); i++) {
			result[i] = (byte[])source.getByteString().get(i);
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.CloseSessionRequest} object
	 * to an {@link org.seltevex.ua.core.CloseSessionRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static CloseSessionRequest convertCloseSessionRequest(org.seltevex.ua._2008._02.types.CloseSessionRequest source) {
		CloseSessionRequest result = new CloseSessionRequest();
		result.setRequestHeader(convertRequestHeader(source.getRequestHeader().getValue()));
		result.setDeleteSubscriptions(source.isDeleteSubscriptions());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.CloseSessionResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.CloseSessionResponse} response
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static CloseSessionResponse convertCloseSessionResponse(org.seltevex.ua.core.CloseSessionResponse source) {
		if (source == null) {
			return null;
		}
		CloseSessionResponse result = of.createCloseSessionResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createCloseSessionResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.CreateMonitoredItemsRequest}
	 * object into an {@link org.seltevex.ua.core.CreateMonitoredItemsRequest}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static CreateMonitoredItemsRequest convertCreateMonitoredItemsRequest(org.seltevex.ua._2008._02.types.CreateMonitoredItemsRequest source) {
		CreateMonitoredItemsRequest result = new CreateMonitoredItemsRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setItemsToCreate(convertMonitoredItemCreateRequests((org.seltevex.ua._2008._02.types.ListOfMonitoredItemCreateRequest)source.getItemsToCreate().getValue()));
		result.setSubscriptionId(UnsignedInteger.valueOf(source.getSubscriptionId()));
		result.setTimestampsToReturn(convertTimestampsToReturn(source.getTimestampsToReturn()));
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua.core.CreateMonitoredItemsResponse}
	 * object to a {@link org.seltevex.ua._2008._02.types.CreateMonitoredItemsResponse}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static CreateMonitoredItemsResponse convertCreateMonitoredItemsResponse(org.seltevex.ua.core.CreateMonitoredItemsResponse source) {
		if (source == null) {
			return null;
		}
		CreateMonitoredItemsResponse result = of.createCreateMonitoredItemsResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createCreateMonitoredItemsResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createCreateMonitoredItemsResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createCreateMonitoredItemsResponseResults(convertMonitoredItemCreateResults(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.CreateSessionRequest} object
	 * to an {@link org.seltevex.ua.core.CreateSessionRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static CreateSessionRequest convertCreateSessionRequest(org.seltevex.ua._2008._02.types.CreateSessionRequest source) {
		CreateSessionRequest result = new CreateSessionRequest();
		// Certificate and nonce are passed on as the same byte arrays the XML object holds.
		result.setClientCertificate((byte[]) source.getClientCertificate().getValue());
		result.setClientDescription(convertApplicationDescription((org.seltevex.ua._2008._02.types.ApplicationDescription) source.getClientDescription().getValue()));
		result.setClientNonce((byte[]) source.getClientNonce().getValue());
		result.setEndpointUrl((java.lang.String) source.getEndpointUrl().getValue());
		// The XML long is wrapped as an unsigned 32-bit value.
		result.setMaxResponseMessageSize(UnsignedInteger.valueOf(source.getMaxResponseMessageSize()));
		result.setRequestedSessionTimeout(source.getRequestedSessionTimeout());
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader) source.getRequestHeader().getValue()));
		result.setServerUri((java.lang.String) source.getServerUri().getValue());
		result.setSessionName((java.lang.String) source.getSessionName().getValue());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.CreateSessionResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.CreateSessionResponse}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static CreateSessionResponse convertCreateSessionResponse(org.seltevex.ua.core.CreateSessionResponse source) {
		if (source == null) {
			return null;
		}
		CreateSessionResponse result = of.createCreateSessionResponse();
		JAXBElement<ResponseHeader> jaxbResponseHeader = of.createCreateSessionResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setAuthenticationToken(of.createCreateSessionResponseAuthenticationToken(convertNodeId(source.getAuthenticationToken())));
		// MaxRequestMessageSize is optional on the core side. When it is null, the XML field is
		// left unset rather than written as a number.
		if (source.getMaxRequestMessageSize() != null) {
		result.setMaxRequestMessageSize(source.getMaxRequestMessageSize().longValue());
		}
		// The revised timeout is copied as a double.
		result.setRevisedSessionTimeout(source.getRevisedSessionTimeout());
		result.setServerCertificate(of.createCreateSessionResponseServerCertificate(source.getServerCertificate()));
		result.setServerEndpoints(of.createCreateSessionResponseServerEndpoints(convertEndpointDescriptions(source.getServerEndpoints())));
		result.setServerNonce(of.createCreateSessionResponseServerNonce(source.getServerNonce()));
		// A null server signature gives a SignatureData element wrapping null.
		result.setServerSignature(of.createCreateSessionResponseServerSignature(convertSignatureData(source.getServerSignature())));
		result.setServerSoftwareCertificates(of.createCreateSessionResponseServerSoftwareCertificates(convertSignedSoftwareCertificates(source.getServerSoftwareCertificates())));
		result.setSessionId(of.createCreateSessionResponseSessionId(convertNodeId(source.getSessionId())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.CreateSubscriptionRequest}
	 * object to an {@link org.seltevex.ua.core.CreateSubscriptionRequest}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static CreateSubscriptionRequest convertCreateSubscriptionRequest(org.seltevex.ua._2008._02.types.CreateSubscriptionRequest source) {
		CreateSubscriptionRequest result = new CreateSubscriptionRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setMaxNotificationsPerPublish(UnsignedInteger.valueOf(source.getMaxNotificationsPerPublish()));
		// Priority is narrowed to short and rewrapped as an unsigned byte, range 0 to 255.
		result.setPriority(UnsignedByte.valueOf(source.getPriority().shortValue()));
		result.setPublishingEnabled(source.isPublishingEnabled());
		result.setRequestedLifetimeCount(UnsignedInteger.valueOf(source.getRequestedLifetimeCount()));
		result.setRequestedMaxKeepAliveCount(UnsignedInteger.valueOf(source.getRequestedMaxKeepAliveCount()));
		result.setRequestedPublishingInterval(source.getRequestedPublishingInterval());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.CreateSubscriptionResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.CreateSubscriptionResponse}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static CreateSubscriptionResponse convertCreateSubscriptionResponse(org.seltevex.ua.core.CreateSubscriptionResponse source) {
		if (source == null) {
			return null;
		}
		CreateSubscriptionResponse result = of.createCreateSubscriptionResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createCreateSubscriptionResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		// These unsigned counts are unwrapped with getValue, so they must be set in the core
		// response.
		result.setRevisedLifetimeCount(source.getRevisedLifetimeCount().getValue());
		result.setRevisedMaxKeepAliveCount(source.getRevisedMaxKeepAliveCount().getValue());
		result.setRevisedPublishingInterval(source.getRevisedPublishingInterval());
		result.setSubscriptionId(source.getSubscriptionId().getValue());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.DataChangeNotification} object
	 * to a {@link org.seltevex.ua._2008._02.types.DataChangeNotification}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static DataChangeNotification convertDataChangeNotification(org.seltevex.ua.core.DataChangeNotification source) {
		if (source == null) {
			return null;
		}
		DataChangeNotification result = of.createDataChangeNotification();
		result.setDiagnosticInfos(of.createDataChangeNotificationDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setMonitoredItems(of.createDataChangeNotificationMonitoredItems(convertMonitoredItemNotifications(source.getMonitoredItems())));
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua.builtintypes.DataValue} object to a
	 * {@link org.seltevex.ua._2008._02.types.DataValue} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static DataValue convertDataValue(org.seltevex.ua.builtintypes.DataValue source) {
		if (source == null) {
			return null;
		}
		DataValue result = of.createDataValue();
		// Picoseconds are widened from UnsignedShort to int and must be set. Timestamps go through
		// convertDateTimeToXMLCalendar, so a null timestamp stays null.
		result.setServerPicoseconds(source.getServerPicoseconds().intValue());
		result.setServerTimestamp(convertDateTimeToXMLCalendar(source.getServerTimestamp()));
		result.setSourcePicoseconds(source.getSourcePicoseconds().intValue());
		result.setSourceTimestamp(convertDateTimeToXMLCalendar(source.getSourceTimestamp()));
		result.setStatusCode(convertStatusCode(source.getStatusCode()));
		// Builtin values whose type convertVariantValue does not know are stored in the body
		// unconverted.
		result.setValue(convertVariant(source.getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.DataValue} object to an
	 * {@link org.seltevex.ua.builtintypes.DataValue} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.DataValue convertDataValue(DataValue source) {
		// Expects a non-null source. Picoseconds must fit an unsigned short, 0 to 65535.
		org.seltevex.ua.builtintypes.DataValue result = new org.seltevex.ua.builtintypes.DataValue();
		result.setServerPicoseconds(UnsignedShort.valueOf(source.getServerPicoseconds()));
		// Each timestamp calendar is converted as a UTC copy.
		result.setServerTimestamp(convertXMLCalendarToDateTime(source.getServerTimestamp()));
		result.setSourcePicoseconds(UnsignedShort.valueOf(source.getSourcePicoseconds()));
		result.setSourceTimestamp(convertXMLCalendarToDateTime(source.getSourceTimestamp()));
		result.setStatusCode(convertStatusCode(source.getStatusCode()));
		// Value element names that convertVariant does not list produce Variant.NULL.
		result.setValue(convertVariant(source.getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfDataValue} objet
	 * to an array of {@link org.seltevex.ua.builtintypes.DataValue} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.DataValue[] convertDataValues(org.seltevex.ua._2008._02.types.ListOfDataValue source) {
		org.seltevex.ua.builtintypes.DataValue[] result = null;
		// A null list object or a null backing list gives null, and an empty list gives a
		// zero-length array.
		if (source == null || source.getDataValue() == null) {
			return result;
		}
		result = new org.seltevex.ua.builtintypes.DataValue[source.getDataValue().size()];
		for (int i = 0; i < result.length; i++) {
			// Each entry goes through convertDataValue for the XML type, which does not accept a
			// null entry.
			result[i] = convertDataValue((org.seltevex.ua._2008._02.types.DataValue)source.getDataValue().get(i));
		}
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.builtintypes.DataValue} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfDataValue} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfDataValue convertDataValues(org.seltevex.ua.builtintypes.DataValue[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfDataValue result = of.createListOfDataValue();
		for (org.seltevex.ua.builtintypes.DataValue d : source) {
			result.getDataValue().add(convertDataValue(d));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfDateTime} object
	 * to an array of {@link org.seltevex.ua.builtintypes.DateTime} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.DateTime[] convertDateTimes(org.seltevex.ua._2008._02.types.ListOfDateTime source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.builtintypes.DateTime[] result = null;
		// source is already known to be non-null here, so only the backing list decides.
		if (source == null | source.getDateTime() == null) {
			return result;
		}
		result = new org.seltevex.ua.builtintypes.DateTime[source.getDateTime().size()];
		for (int i = 0; i < result.length; i++) {
			// Each entry is cast to XMLGregorianCalendar and converted as a UTC copy.
			result[i] = convertXMLCalendarToDateTime((javax.xml.datatype.XMLGregorianCalendar)source.getDateTime().get(i));
		}
		return result;
	}

	
	/**
	 * Converts a {@link DateTime} object to a {@link XMLGregorianCalendar}
	 * object.
	 * 
	 */
	public static javax.xml.datatype.XMLGregorianCalendar convertDateTimeToXMLCalendar(org.seltevex.ua.builtintypes.DateTime obj1) {
		final String METHOD_NAME = "convertDateTimeToXMLCalendar()";  //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "obj1=" + obj1);  //$NON-NLS-1$
		}
		if (obj1 == null) {
			return null;
		}
		if (logger.isLoggable(Level.FINER)) {
			// The extra calendar formatting runs only when FINER is loggable, so it costs nothing
			// otherwise.
			logger.finer(METHOD_NAME  +"DataUtil.convertGregorianCalendar(obj1.getUtcCalendar())=" + DataUtil.convertGregorianCalendar(obj1.getUtcCalendar()));  //$NON-NLS-1$
		}
		// Stays null if the DatatypeFactory cannot be created. That failure is logged at SEVERE
		// and null is returned, the same result as for a null input.
		XMLGregorianCalendar obj2 = null;
		try {
			// The factory is created on first use and reused by later calls. While creation keeps
			// failing, every call tries again.
			if (df == null) {
				df = DatatypeFactory.newInstance();
			}
			// getUtcCalendar is used, so the XML value is always expressed in UTC whatever the
			// local zone is.
			obj2 = df.newXMLGregorianCalendar(obj1.getUtcCalendar());
		} catch (DatatypeConfigurationException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0106E");  //$NON-NLS-1$  
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "obj2=" + obj2);  //$NON-NLS-1$
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return obj2;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.DeleteAtTimeDetails} object
	 * to an {@link org.seltevex.ua.core.DeleteAtTimeDetails} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static DeleteAtTimeDetails convertDeleteAtTimeDetails(org.seltevex.ua._2008._02.types.DeleteAtTimeDetails source) {
		DeleteAtTimeDetails result = new DeleteAtTimeDetails();
		result.setNodeId(convertNodeId((org.seltevex.ua._2008._02.types.NodeId)source.getNodeId().getValue()));
		result.setReqTimes(convertDateTimes(source.getReqTimes().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.DeleteMonitoredItemsRequest}
	 * object to an {@link org.seltevex.ua.core.DeleteMonitoredItemsRequest}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static DeleteMonitoredItemsRequest convertDeleteMonitoredItemsRequest(org.seltevex.ua._2008._02.types.DeleteMonitoredItemsRequest source) {
		DeleteMonitoredItemsRequest result = new DeleteMonitoredItemsRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setMonitoredItemIds(convertUInt32s((org.seltevex.ua._2008._02.types.ListOfUInt32)source.getMonitoredItemIds().getValue()));
		result.setSubscriptionId(UnsignedInteger.valueOf(source.getSubscriptionId()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.DeleteMonitoredItemsResponse
	 * } object to a {@link org.seltevex.ua._2008._02.types.DeleteMonitoredItemsResponse}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static DeleteMonitoredItemsResponse convertDeleteMonitoredItemsResponse(org.seltevex.ua.core.DeleteMonitoredItemsResponse source) {
		if (source == null) {
			return null;
		}
		DeleteMonitoredItemsResponse result = of.createDeleteMonitoredItemsResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createDeleteSubscriptionsResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createDeleteMonitoredItemsResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createDeleteMonitoredItemsResponseResults(convertStatusCodes(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.DeleteRawModifiedDetails}
	 * object to a {@link org.seltevex.ua.core.DeleteRawModifiedDetails} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static DeleteRawModifiedDetails convertDeleteRawModifiedDetails(org.seltevex.ua._2008._02.types.DeleteRawModifiedDetails source) {
		DeleteRawModifiedDetails result = new DeleteRawModifiedDetails();
		result.setNodeId(convertNodeId((org.seltevex.ua._2008._02.types.NodeId)source.getNodeId().getValue()));
		result.setIsDeleteModified(source.isIsDeleteModified());
		result.setStartTime(convertXMLCalendarToDateTime(source.getStartTime()));
		result.setEndTime(convertXMLCalendarToDateTime(source.getEndTime()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.DeleteSubscriptionsRequest}
	 * object to a {@link org.seltevex.ua.core.DeleteSubscriptionsRequest}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static DeleteSubscriptionsRequest convertDeleteSubscriptionsRequest(org.seltevex.ua._2008._02.types.DeleteSubscriptionsRequest source) {
		DeleteSubscriptionsRequest result = new DeleteSubscriptionsRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setSubscriptionIds(convertUInt32s((org.seltevex.ua._2008._02.types.ListOfUInt32)source.getSubscriptionIds().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.DeleteSubscriptionsResponse}
	 * object to a {@link org.seltevex.ua._2008._02.types.DeleteSubscriptionsResponse}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static DeleteSubscriptionsResponse convertDeleteSubscriptionsResponse(org.seltevex.ua.core.DeleteSubscriptionsResponse source) {
		if (source == null) {
			return null;
		}
		DeleteSubscriptionsResponse result = of.createDeleteSubscriptionsResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createDeleteSubscriptionsResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createDeleteSubscriptionsResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createDeleteSubscriptionsResponseResults(convertStatusCodes(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.builtintypes.DiagnosticInfo} object to a
	 * {@link org.seltevex.ua._2008._02.types.DiagnosticInfo} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static DiagnosticInfo convertDiagnosticInfo(org.seltevex.ua.builtintypes.DiagnosticInfo source) {
		if (source == null) {
			return null;
		}
		DiagnosticInfo result = of.createDiagnosticInfo();
		result.setAdditionalInfo(source.getAdditionalInfo());
		// Recursion follows the inner diagnostic chain and stops at the first null inner info. The
		// XML nesting depth equals the chain length.
		result.setInnerDiagnosticInfo(convertDiagnosticInfo(source.getInnerDiagnosticInfo()));
		result.setInnerStatusCode(convertStatusCode(source.getInnerStatusCode()));
		result.setLocale(source.getLocale());
		result.setLocalizedText(source.getLocalizedText());
		result.setNamespaceUri(source.getNamespaceUri());
		result.setSymbolicId(source.getSymbolicId());
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.builtintypes.DiagnosticInfo}
	 * objects to a {@link org.seltevex.ua._2008._02.types.ListOfDiagnosticInfo}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfDiagnosticInfo convertDiagnosticInfos(org.seltevex.ua.builtintypes.DiagnosticInfo[] source) {
		if (source == null) {
			return null;
		}
		ListOfDiagnosticInfo result = of.createListOfDiagnosticInfo();
		// Null entries become null elements, because convertDiagnosticInfo returns null for null.
		for (org.seltevex.ua.builtintypes.DiagnosticInfo i : source) {
			result.getDiagnosticInfo().add(convertDiagnosticInfo(i));
		}
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua.core.EndpointDescription} object into a
	 * {@link org.seltevex.ua._2008._02.types.EndpointDescription} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static EndpointDescription convertEndpointDescription(org.seltevex.ua.core.EndpointDescription source) {
		if (source == null) {
			return null;
		}
		EndpointDescription result = of.createEndpointDescription();
		result.setEndpointUrl(of.createEndpointDescriptionEndpointUrl(source.getEndpointUrl()));
		// The security level is widened from an unsigned byte to short, so 255 stays 255.
		result.setSecurityLevel(source.getSecurityLevel().shortValue());
		result.setSecurityMode(convertMessageSecurityMode(source.getSecurityMode()));
		result.setSecurityPolicyUri(of.createEndpointDescriptionSecurityPolicyUri(source.getSecurityPolicyUri()));
		result.setServer(of.createEndpointDescriptionServer(convertApplicationDescription(source.getServer())));
		result.setServerCertificate(of.createEndpointDescriptionServerCertificate(source.getServerCertificate()));
		result.setTransportProfileUri(of.createEndpointDescriptionTransportProfileUri(source.getTransportProfileUri()));
		// The endpoint's user token policies are converted one by one. Their token types are
		// paired by ordinal.
		result.setUserIdentityTokens(of.createEndpointDescriptionUserIdentityTokens(convertUserIdentityTokens(source.getUserIdentityTokens())));
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.EndpointDescription} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfEndpointDescription}
	 * object
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfEndpointDescription convertEndpointDescriptions(org.seltevex.ua.core.EndpointDescription[] source) {
		if (source == null) {
			return null;
		}
		ListOfEndpointDescription result = of.createListOfEndpointDescription();
		for (org.seltevex.ua.core.EndpointDescription ed : source) {
			result.getEndpointDescription().add(convertEndpointDescription(ed));
		}
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua.builtintypes.ExpandedNodeId} object to
	 * an {@link org.seltevex.ua._2008._02.types.ExpandedNodeId} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ExpandedNodeId convertExpandedNodeId(org.seltevex.ua.builtintypes.ExpandedNodeId source) {
		if (source == null) {
			return null;
		}
		ExpandedNodeId result = of.createExpandedNodeId();
		// An ExpandedNodeId is written as its toString text into a NodeId Identifier element. This
		// class only converts ExpandedNodeId toward XML.
		result.setIdentifier(of.createNodeIdIdentifier(source.toString()));
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua.builtintypes.ExtensionObject} object to a
	 * {@link org.seltevex.ua._2008._02.types.ExtensionObject} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ExtensionObject convertExtensionObject(org.seltevex.ua.builtintypes.ExtensionObject source) {
		final String METHOD_NAME = "convertExtensionObject1";
		if (source == null) {
			return null;
		}
		// The result exists before decoding starts. So every outcome except a null source returns
		// an ExtensionObject. When the body cannot be rebuilt, that object carries neither body
		// nor type id.
		ExtensionObject result = of.createExtensionObject();
		try {
			// decode() turns the binary-encoded body into its stack object. Only
			// DataChangeNotification and HistoryData are rebuilt as XML here.
			Object objDecode = source.decode();
			if (objDecode instanceof org.seltevex.ua.core.DataChangeNotification) {
				final org.seltevex.ua.core.DataChangeNotification objConvert =
					(org.seltevex.ua.core.DataChangeNotification) objDecode;
				// The body holds the factory's JAXBElement, not the bare object, so the element
				// name travels with the Any content.
				result.setBody(of.createExtensionObjectBody(convertExtensionObjectBody(of.createDataChangeNotification(convertDataChangeNotification(objConvert)))));
				// The type id is the default XML encoding id of the type just placed in the body.
				// The body and the type id must change together.
				NodeId nodeId = convertNodeId(Identifiers.DataChangeNotification_Encoding_DefaultXml);
				// The type id is wrapped with the ExtensionObject TypeId factory method so that it
				// is marshalled under that element.
				result.setTypeId(of.createExtensionObjectTypeId(nodeId));
			} else
			if (objDecode instanceof HistoryData) {
				final HistoryData objConvert =
					(HistoryData) objDecode;
				result.setBody(of.createExtensionObjectBody(convertExtensionObjectBody(of.createHistoryData(convertHistoryData(objConvert)))));
				NodeId nodeId = convertNodeId(Identifiers.HistoryData_Encoding_DefaultXml);
				result.setTypeId(of.createExtensionObjectTypeId(nodeId));
			} else {
				// Any other decoded type is logged at SEVERE with its class name, and the body and
				// type id stay unset.
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0110E", new Object[]{objDecode.getClass().getName()});  //$NON-NLS-1$
			}
		} catch (DecodingException e) {
			// A decoding failure is printed and logged at SEVERE. The empty ExtensionObject is
			// still returned to the caller.
			e.printStackTrace();
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0111E", new Object[]{source.toString()});  //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * Converts an {@link org.seltevex.ua._2008._02.types.ExtensionObject} object to a
	 * {@link org.seltevex.ua.builtintypes.ExtensionObject} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.ExtensionObject convertExtensionObject(ExtensionObject source) {
		final String METHOD_NAME = "convertExtensionObject2";
		if (source == null) {
			return null;
		}
		// Stays null for an absent body, an unlisted type or an encoding failure. The caller gets
		// null in each of these cases.
		org.seltevex.ua.builtintypes.ExtensionObject result = null;
		// The Body wrapper and its value must be present. Only the Any content may be null.
		final Object body = source.getBody().getValue().getAny();
		if (body != null) {
			// The XML content arrives as a JAXBElement, and the class of its value selects the
			// branch.
			if (body instanceof JAXBElement<?>) {
				final JAXBElement<?> jaxbElement = (JAXBElement<?>) body;
				final Object value = jaxbElement.getValue();
				if (value instanceof AnonymousIdentityToken) {
					final AnonymousIdentityToken objEncoding =
						(AnonymousIdentityToken) value;
					try {
						// Each known XML type is converted to its core counterpart and then
						// binary-encoded, so a non-null result always holds a binary body. The
						// anonymous token is rebuilt from its policy id alone.
						result = org.seltevex.ua.builtintypes.ExtensionObject.binaryEncode(new org.seltevex.ua.core.AnonymousIdentityToken(objEncoding.getPolicyId().getValue()));
					} catch (EncodingException e) {
						e.printStackTrace();
						logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0111E", new Object[]{value.toString()});  //$NON-NLS-1$
					}
				} else
				if (value instanceof UserNameIdentityToken) {
					final UserNameIdentityToken objEncoding =
						(UserNameIdentityToken) value;
					try {
						result = org.seltevex.ua.builtintypes.ExtensionObject.binaryEncode(convertUserNameIdentityToken(objEncoding));
					} catch (EncodingException e) {
						e.printStackTrace();
						logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0111E", new Object[]{value.toString()});  //$NON-NLS-1$
					}
				} else
				if (value instanceof IssuedIdentityToken) {
					final IssuedIdentityToken objEncoding =
						(IssuedIdentityToken) value;
					try {
						result = org.seltevex.ua.builtintypes.ExtensionObject.binaryEncode(convertIssuedIdentityToken(objEncoding));
					} catch (EncodingException e) {
						e.printStackTrace();
						logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0111E", new Object[]{value.toString()});  //$NON-NLS-1$
					}
				} else
				if (value instanceof ReadRawModifiedDetails) {
					final ReadRawModifiedDetails objEncoding =
						(ReadRawModifiedDetails) value;
					try {
						result = org.seltevex.ua.builtintypes.ExtensionObject.binaryEncode(convertReadRawModifiedDetails(objEncoding));
					} catch (EncodingException e) {
						e.printStackTrace();
						logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0111E", new Object[]{value.toString()});  //$NON-NLS-1$
					}
				} else
				if (value instanceof ReadProcessedDetails) {
					final ReadProcessedDetails objEncoding =
						(ReadProcessedDetails) value;
					try {
						result = org.seltevex.ua.builtintypes.ExtensionObject.binaryEncode(convertReadProcessedDetails(objEncoding));
					} catch (EncodingException e) {
						e.printStackTrace();
						logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0111E", new Object[]{value.toString()});  //$NON-NLS-1$
					}
				} else
				if (value instanceof ReadAtTimeDetails) {
					final ReadAtTimeDetails objEncoding =
						(ReadAtTimeDetails) value;
					try {
						result = org.seltevex.ua.builtintypes.ExtensionObject.binaryEncode(convertReadAtTimeDetails(objEncoding));
					} catch (EncodingException e) {
						e.printStackTrace();
						logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0111E", new Object[]{value.toString()});  //$NON-NLS-1$
					}
				} else
				if (value instanceof org.seltevex.ua._2008._02.types.DeleteAtTimeDetails) {
					final org.seltevex.ua._2008._02.types.DeleteAtTimeDetails objEncoding =
						(org.seltevex.ua._2008._02.types.DeleteAtTimeDetails) value;
					try {
						result = org.seltevex.ua.builtintypes.ExtensionObject.binaryEncode(convertDeleteAtTimeDetails(objEncoding));
					} catch (EncodingException e) {
						e.printStackTrace();
						logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0111E", new Object[]{value.toString()});  //$NON-NLS-1$
					}
				} else
				if (value instanceof org.seltevex.ua._2008._02.types.DeleteRawModifiedDetails) {
					final org.seltevex.ua._2008._02.types.DeleteRawModifiedDetails objEncoding =
						(org.seltevex.ua._2008._02.types.DeleteRawModifiedDetails) value;
					try {
						result = org.seltevex.ua.builtintypes.ExtensionObject.binaryEncode(convertDeleteRawModifiedDetails(objEncoding));
					} catch (EncodingException e) {
						e.printStackTrace();
						logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0111E", new Object[]{value.toString()});  //$NON-NLS-1$
					}
				} else
				if (value instanceof UpdateDataDetails) {
					final UpdateDataDetails objEncoding =
							(UpdateDataDetails) value;
					try {
						result = org.seltevex.ua.builtintypes.ExtensionObject.binaryEncode(convertUpdateDataDetails(objEncoding));
					} catch (EncodingException e) {
						e.printStackTrace();
						logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0111E", new Object[]{value.toString()});  //$NON-NLS-1$
					}
				} else {
					// Recognised JAXB content of any other declared type is logged with that type
					// name, and null is returned.
					logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0110E", new Object[]{"jaxbElement " + jaxbElement.getDeclaredType().getName()});  //$NON-NLS-1$
				}
			} else {
				// Content that is not a JAXBElement is logged with its class name, and null is
				// returned.
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0110E", new Object[]{"body " + body.getClass().getName()});  //$NON-NLS-1$
			}
		}
		return result;
	}

	/**
	 * Converts an Object to an {@link org.seltevex.ua._2008._02.types.ExtensionObject.Body}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ExtensionObject.Body convertExtensionObjectBody(Object source) {
		if (source == null) {
			return null;
		}
		// Any object is stored as the Any content as it is. A null source gives a null Body rather
		// than an empty one.
		ExtensionObject.Body result = of.createExtensionObjectBody();
		result.setAny(source);
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.builtintypes.ExtensionObject} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfExtensionObject} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfExtensionObject convertExtensionObjects(org.seltevex.ua.builtintypes.ExtensionObject[] source) {
		if (source == null) {
			return null;
		}
		ListOfExtensionObject result = of.createListOfExtensionObject();
		for (org.seltevex.ua.builtintypes.ExtensionObject eo : source) {
			// Each entry is rebuilt as XML, and an entry of an unsupported type becomes an empty
			// ExtensionObject in the list.
			result.getExtensionObject().add(convertExtensionObject(eo));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfExtensionObject} object
	 * to an array of {@link org.seltevex.ua.builtintypes.ExtensionObject} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.ExtensionObject[] convertExtensionObjects(ListOfExtensionObject source) {
		org.seltevex.ua.builtintypes.ExtensionObject[] result = null;
		// A null list object or a null backing list gives null. Each entry converts to null if its
		// body cannot be binary-encoded.
		if (source == null || source.getExtensionObject() == null) {
			return result;
		}
		result = new org.seltevex.ua.builtintypes.ExtensionObject[source.getExtensionObject().size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = convertExtensionObject((ExtensionObject)source.getExtensionObject().get(i));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.GetEndpointsRequest} object to
	 * an {@link org.seltevex.ua.core.GetEndpointsRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static GetEndpointsRequest convertGetEndpointsRequest(org.seltevex.ua._2008._02.types.GetEndpointsRequest source) {
		GetEndpointsRequest result = new GetEndpointsRequest();
		result.setEndpointUrl((java.lang.String)source.getEndpointUrl().getValue());
		result.setLocaleIds(convertStrings((org.seltevex.ua._2008._02.types.ListOfString)source.getLocaleIds().getValue()));
		result.setProfileUris(convertStrings((org.seltevex.ua._2008._02.types.ListOfString)source.getProfileUris().getValue()));
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.GetEndpointsResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.GetEndpointsResponse}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static GetEndpointsResponse convertGetEndpointsResponse(org.seltevex.ua.core.GetEndpointsResponse source) {
		if (source == null) {
			return null;
		}
		GetEndpointsResponse result = of.createGetEndpointsResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createGetEndpointsResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setEndpoints(of.createGetEndpointsResponseEndpoints(convertEndpointDescriptions(source.getEndpoints())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.HistoryData} object into a
	 * {@link org.seltevex.ua._2008._02.types.HistoryData} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.HistoryData convertHistoryData(HistoryData source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.HistoryData result = of.createHistoryData();
		result.setDataValues(of.createHistoryDataDataValues(convertDataValues(source.getDataValues())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfDataValue}
	 * object to an {@link org.seltevex.ua.core.HistoryData} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static HistoryData convertHistoryData(org.seltevex.ua._2008._02.types.ListOfDataValue source) {
		HistoryData result = new HistoryData();
		// A null list gives a HistoryData whose data values are null.
		result.setDataValues(convertDataValues(source));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.HistoryReadRequest} to a
	 * {@link org.seltevex.ua.core.HistoryReadRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static HistoryReadRequest convertHistoryReadRequest(org.seltevex.ua._2008._02.types.HistoryReadRequest source) {
		HistoryReadRequest result = new HistoryReadRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		// The details pass through convertExtensionObject. Only the read and delete detail types
		// listed there survive, and any other type becomes null.
		result.setHistoryReadDetails(convertExtensionObject((org.seltevex.ua._2008._02.types.ExtensionObject)source.getHistoryReadDetails().getValue()));
		result.setReleaseContinuationPoints(source.isReleaseContinuationPoints());
		result.setNodesToRead(convertHistoryReadValueIds((org.seltevex.ua._2008._02.types.ListOfHistoryReadValueId)source.getNodesToRead().getValue()));
		result.setTimestampsToReturn(convertTimestampsToReturn(source.getTimestampsToReturn()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.HistoryReadResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.HistoryReadResponse} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static HistoryReadResponse convertHistoryReadResponse(org.seltevex.ua.core.HistoryReadResponse source) {
		if (source == null) {
			return null;
		}
		HistoryReadResponse result = of.createHistoryReadResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createHistoryReadResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createHistoryReadResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createHistoryReadResponseResults(convertHistoryReadResults(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.HistoryReadResult} object
	 * to a {@link org.seltevex.ua._2008._02.types.HistoryReadResult} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static HistoryReadResult convertHistoryReadResult(org.seltevex.ua.core.HistoryReadResult source) {
		if (source == null) {
			return null;
		}
		HistoryReadResult result = of.createHistoryReadResult();
		result.setContinuationPoint(of.createHistoryReadResultContinuationPoint(source.getContinuationPoint()));
		// History data is rebuilt as XML only when its body decodes to HistoryData.
		result.setHistoryData(of.createHistoryReadResultHistoryData(convertExtensionObject(source.getHistoryData())));
		result.setStatusCode(convertStatusCode(source.getStatusCode()));
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.HistoryReadResult} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfHistoryReadResult} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfHistoryReadResult convertHistoryReadResults(org.seltevex.ua.core.HistoryReadResult[] source) {
		if (source == null) {
			return null;
		}
		ListOfHistoryReadResult result = of.createListOfHistoryReadResult();
		for (org.seltevex.ua.core.HistoryReadResult r: source) {
			result.getHistoryReadResult().add(convertHistoryReadResult(r));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.HistoryReadValueId} object
	 * to an {@link org.seltevex.ua.core.HistoryReadValueId} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static HistoryReadValueId convertHistoryReadValueId(org.seltevex.ua._2008._02.types.HistoryReadValueId source) {
		if (source == null) {
			return null;
		}
		HistoryReadValueId result = new HistoryReadValueId();
		result.setContinuationPoint((byte[]) source.getContinuationPoint().getValue());
		result.setDataEncoding(convertQualifiedName((org.seltevex.ua._2008._02.types.QualifiedName) source.getDataEncoding().getValue()));
		result.setIndexRange((java.lang.String) source.getIndexRange().getValue());
		result.setNodeId(convertNodeId((org.seltevex.ua._2008._02.types.NodeId) source.getNodeId().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfHistoryReadValueId} object
	 * to an array of {@link org.seltevex.ua.core.HistoryReadValueId}
	 * objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static HistoryReadValueId[] convertHistoryReadValueIds(org.seltevex.ua._2008._02.types.ListOfHistoryReadValueId source) {
		HistoryReadValueId[] result = null;
		// A null list object or a null backing list gives null. Null entries stay null.
		if (source == null || source.getHistoryReadValueId() == null) {
			return result;
		}
		result = new HistoryReadValueId[source.getHistoryReadValueId().size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = convertHistoryReadValueId((org.seltevex.ua._2008._02.types.HistoryReadValueId)source.getHistoryReadValueId().get(i));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.PerformUpdateType} object
	 * to a {@link org.seltevex.ua.core.HistoryUpdateMode} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static HistoryUpdateMode convertHistoryUpdateMode(PerformUpdateType source) {
		if (source == null) {
			return null;
		}
		HistoryUpdateMode result = null;
		// PerformUpdateType and HistoryUpdateMode have different names but are paired by ordinal.
		// The constant at position n on one side must mean the constant at position n on the
		// other.
		for (HistoryUpdateMode candidate : HistoryUpdateMode.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.HistoryUpdateRequest} object
	 * to a {@link org.seltevex.ua.core.HistoryUpdateRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static HistoryUpdateRequest convertHistoryUpdateRequest(org.seltevex.ua._2008._02.types.HistoryUpdateRequest source) {
		HistoryUpdateRequest result = new HistoryUpdateRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		// Each update detail is binary-encoded individually. An unsupported detail becomes a null
		// entry in the array.
		result.setHistoryUpdateDetails(convertExtensionObjects((org.seltevex.ua._2008._02.types.ListOfExtensionObject)source.getHistoryUpdateDetails().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.HistoryUpdateResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.HistoryUpdateResponse} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static HistoryUpdateResponse convertHistoryUpdateResponse(org.seltevex.ua.core.HistoryUpdateResponse source) {
		if (source == null) {
			return null;
		}
		HistoryUpdateResponse result = of.createHistoryUpdateResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createHistoryUpdateResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createHistoryUpdateResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createHistoryUpdateResponseResults(convertHistoryUpdateResults(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.HistoryUpdateResult} object to
	 * a {@link org.seltevex.ua._2008._02.types.HistoryUpdateResult} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static HistoryUpdateResult convertHistoryUpdateResult(org.seltevex.ua.core.HistoryUpdateResult source) {
		if (source == null) {
			return null;
		}
		HistoryUpdateResult result = of.createHistoryUpdateResult();
		result.setDiagnosticInfos(of.createHistoryUpdateResultDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setOperationResults(of.createHistoryUpdateResultOperationResults(convertStatusCodes(source.getOperationResults())));
		result.setStatusCode(convertStatusCode(source.getStatusCode()));
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.HistoryUpdateResult} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfHistoryUpdateResult} object
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfHistoryUpdateResult convertHistoryUpdateResults(org.seltevex.ua.core.HistoryUpdateResult[] source) {
		if (source == null) {
			return null;
		}
		ListOfHistoryUpdateResult result = of.createListOfHistoryUpdateResult();
		for (org.seltevex.ua.core.HistoryUpdateResult r : source) {
			result.getHistoryUpdateResult().add(convertHistoryUpdateResult(r));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.IssuedIdentityToken} object
	 * to an {@link org.seltevex.ua.core.IssuedIdentityToken} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.IssuedIdentityToken convertIssuedIdentityToken(IssuedIdentityToken source) {
		org.seltevex.ua.core.IssuedIdentityToken result = new org.seltevex.ua.core.IssuedIdentityToken();
		// Every wrapper must be present, because the cast reads getValue on each one.
		result.setPolicyId((java.lang.String) source.getPolicyId().getValue());
		result.setTokenData((byte[]) source.getTokenData().getValue());
		result.setEncryptionAlgorithm((java.lang.String) source.getEncryptionAlgorithm().getValue());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.builtintypes.LocalizedText} object
	 * to an {@link org.seltevex.ua._2008._02.types.LocalizedText} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static LocalizedText convertLocalizedText(org.seltevex.ua.builtintypes.LocalizedText source) {
		if (source == null) {
			return null;
		}
		LocalizedText result = of.createLocalizedText();
		// The Locale element is created only when a locale exists, otherwise it is left unset.
		if (source.getLocale() != null) {
			result.setLocale(of.createLocalizedTextLocale(source.getLocale().toString()));
		}
		result.setText(of.createLocalizedTextText(source.getText()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.LocalizedText} object
	 * to an {@link org.seltevex.ua.builtintypes.LocalizedText} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.LocalizedText convertLocalizedText(LocalizedText source) {
		if (source == null) {
			return null;
		}
		// Both the Text and Locale wrappers must be present. Only their values may be null.
		org.seltevex.ua.builtintypes.LocalizedText result = new org.seltevex.ua.builtintypes.LocalizedText((java.lang.String) source.getText().getValue(), (java.lang.String) source.getLocale().getValue());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.MessageSecurityMode} object
	 * to a {@link org.seltevex.ua._2008._02.types.MessageSecurityMode} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static MessageSecurityMode convertMessageSecurityMode(org.seltevex.ua.core.MessageSecurityMode source) {
		if (source == null) {
			return null;
		}
		MessageSecurityMode result = null;
		// MessageSecurityMode is paired by ordinal. An ordinal past the end of the XML enumeration
		// gives null.
		for (MessageSecurityMode candidate : MessageSecurityMode.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ModifyMonitoredItemsRequest} object
	 * to an {@link org.seltevex.ua.core.ModifyMonitoredItemsRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ModifyMonitoredItemsRequest convertModifyMonitoredItemsRequest(org.seltevex.ua._2008._02.types.ModifyMonitoredItemsRequest source) {
		ModifyMonitoredItemsRequest result = new ModifyMonitoredItemsRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setItemsToModify(convertMonitoredItemModifyRequests((org.seltevex.ua._2008._02.types.ListOfMonitoredItemModifyRequest)source.getItemsToModify().getValue()));
		result.setSubscriptionId(UnsignedInteger.valueOf(source.getSubscriptionId()));
		result.setTimestampsToReturn(convertTimestampsToReturn(source.getTimestampsToReturn()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.ModifyMonitoredItemsResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.ModifyMonitoredItemsResponse} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ModifyMonitoredItemsResponse convertModifyMonitoredItemsResponse(org.seltevex.ua.core.ModifyMonitoredItemsResponse source) {
		if (source == null) {
			return null;
		}
		ModifyMonitoredItemsResponse result = of.createModifyMonitoredItemsResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createModifyMonitoredItemsResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createModifyMonitoredItemsResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createModifyMonitoredItemsResponseResults(convertMonitoredItemModifyResults(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ModifySubscriptionRequest} object
	 * to a {@link org.seltevex.ua.core.ModifySubscriptionRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ModifySubscriptionRequest convertModifySubscriptionRequest(org.seltevex.ua._2008._02.types.ModifySubscriptionRequest source) {
		ModifySubscriptionRequest result = new ModifySubscriptionRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setMaxNotificationsPerPublish(UnsignedInteger.valueOf(source.getMaxNotificationsPerPublish()));
		// Priority is narrowed to short and rewrapped as an unsigned byte, range 0 to 255.
		result.setPriority(UnsignedByte.valueOf(source.getPriority().shortValue()));
		result.setRequestedLifetimeCount(UnsignedInteger.valueOf(source.getRequestedLifetimeCount()));
		result.setRequestedMaxKeepAliveCount(UnsignedInteger.valueOf(source.getRequestedMaxKeepAliveCount()));
		result.setRequestedPublishingInterval(source.getRequestedPublishingInterval());
		result.setSubscriptionId(UnsignedInteger.valueOf(source.getSubscriptionId()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.ModifySubscriptionResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.ModifySubscriptionResponse}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ModifySubscriptionResponse convertModifySubscriptionResponse(org.seltevex.ua.core.ModifySubscriptionResponse source) {
		if (source == null) {
			return null;
		}
		ModifySubscriptionResponse result = of.createModifySubscriptionResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createModifySubscriptionResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setRevisedLifetimeCount(source.getRevisedLifetimeCount().getValue());
		result.setRevisedMaxKeepAliveCount(source.getRevisedMaxKeepAliveCount().getValue());
		result.setRevisedPublishingInterval(source.getRevisedPublishingInterval());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.MonitoredItemCreateRequest} object
	 * to a {@link org.seltevex.ua.core.MonitoredItemCreateRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static MonitoredItemCreateRequest convertMonitoredItemCreateRequest(org.seltevex.ua._2008._02.types.MonitoredItemCreateRequest source) {
		MonitoredItemCreateRequest result = new MonitoredItemCreateRequest();
		result.setItemToMonitor(convertReadValueId((org.seltevex.ua._2008._02.types.ReadValueId)source.getItemToMonitor().getValue()));
		result.setMonitoringMode(convertMonitoringMode(source.getMonitoringMode()));
		result.setRequestedParameters(convertMonitoringParameters((org.seltevex.ua._2008._02.types.MonitoringParameters)source.getRequestedParameters().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfMonitoredItemCreateRequest} object
	 * to an array of {@link org.seltevex.ua.core.MonitoredItemCreateRequest} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static MonitoredItemCreateRequest[] convertMonitoredItemCreateRequests(org.seltevex.ua._2008._02.types.ListOfMonitoredItemCreateRequest source) {
		if (source == null) {
			return null;
		}
		MonitoredItemCreateRequest[] result = null;
		// source is already known to be non-null here, so only the backing list can still yield
		// null.
		if (source == null | source.getMonitoredItemCreateRequest() == null) {
			return result;
		}
		result = new MonitoredItemCreateRequest[source.getMonitoredItemCreateRequest().size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = convertMonitoredItemCreateRequest((org.seltevex.ua._2008._02.types.MonitoredItemCreateRequest)source.getMonitoredItemCreateRequest().get(i));
		}
		return result;	
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.MonitoredItemCreateResult} object
	 * to a {@link org.seltevex.ua._2008._02.types.MonitoredItemCreateResult}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static MonitoredItemCreateResult convertMonitoredItemCreateResult(org.seltevex.ua.core.MonitoredItemCreateResult source) {
		if (source == null) {
			return null;
		}
		MonitoredItemCreateResult result = of.createMonitoredItemCreateResult();
		result.setFilterResult(of.createMonitoredItemCreateResultFilterResult(convertExtensionObject(source.getFilterResult())));
		// The monitored item id and the revised queue size are copied only when present. Otherwise
		// the XML fields keep their defaults.
		if (source.getMonitoredItemId() != null) {
			result.setMonitoredItemId(source.getMonitoredItemId().getValue());
		}
		if (source.getRevisedQueueSize() != null) {
			result.setRevisedQueueSize(source.getRevisedQueueSize().getValue());
		}
		result.setRevisedSamplingInterval(source.getRevisedSamplingInterval());
		result.setStatusCode(convertStatusCode(source.getStatusCode()));
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.MonitoredItemCreateResult} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfMonitoredItemCreateResult}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfMonitoredItemCreateResult convertMonitoredItemCreateResults(org.seltevex.ua.core.MonitoredItemCreateResult[] source) {
		if (source == null) {
			return null;
		}
		ListOfMonitoredItemCreateResult result = of.createListOfMonitoredItemCreateResult();
		for (org.seltevex.ua.core.MonitoredItemCreateResult r : source) {
			result.getMonitoredItemCreateResult().add(convertMonitoredItemCreateResult(r));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.MonitoredItemModifyRequest} object
	 * to a {@link org.seltevex.ua.core.MonitoredItemModifyRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static MonitoredItemModifyRequest convertMonitoredItemModifyRequest(org.seltevex.ua._2008._02.types.MonitoredItemModifyRequest source) {
		MonitoredItemModifyRequest result = new MonitoredItemModifyRequest();
		result.setMonitoredItemId(UnsignedInteger.valueOf(source.getMonitoredItemId()));
		result.setRequestedParameters(convertMonitoringParameters((org.seltevex.ua._2008._02.types.MonitoringParameters)source.getRequestedParameters().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfMonitoredItemModifyRequest} objects
	 * to an array of {@link org.seltevex.ua.core.MonitoredItemModifyRequest} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static MonitoredItemModifyRequest[] convertMonitoredItemModifyRequests(org.seltevex.ua._2008._02.types.ListOfMonitoredItemModifyRequest source) {
		if (source == null) {
			return null;
		}
		MonitoredItemModifyRequest[] result = null;
		// source is non-null here, and a null backing list gives null.
		if (source == null | source.getMonitoredItemModifyRequest() == null) {
			return result;
		}
		result = new MonitoredItemModifyRequest[source.getMonitoredItemModifyRequest().size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = convertMonitoredItemModifyRequest((org.seltevex.ua._2008._02.types.MonitoredItemModifyRequest)source.getMonitoredItemModifyRequest().get(i));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.MonitoredItemModifyResult} object
	 * to a {@link org.seltevex.ua._2008._02.types.MonitoredItemModifyResult}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static MonitoredItemModifyResult convertMonitoredItemModifyResult(org.seltevex.ua.core.MonitoredItemModifyResult source) {
		if (source == null) {
			return null;
		}
		MonitoredItemModifyResult result = of.createMonitoredItemModifyResult();
		result.setFilterResult(of.createMonitoredItemCreateResultFilterResult(convertExtensionObject(source.getFilterResult())));
		// The revised queue size is unwrapped without a check, so it must be set.
		result.setRevisedQueueSize(source.getRevisedQueueSize().getValue());
		result.setRevisedSamplingInterval(source.getRevisedSamplingInterval());
		result.setStatusCode(convertStatusCode(source.getStatusCode()));
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.MonitoredItemModifyResult} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfMonitoredItemModifyResult}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfMonitoredItemModifyResult convertMonitoredItemModifyResults(org.seltevex.ua.core.MonitoredItemModifyResult[] source) {
		if (source == null) {
			return null;
		}
		ListOfMonitoredItemModifyResult result = of.createListOfMonitoredItemModifyResult();
		for (org.seltevex.ua.core.MonitoredItemModifyResult r : source) {
			result.getMonitoredItemModifyResult().add(convertMonitoredItemModifyResult(r));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.MonitoredItemNotification} object
	 * to a {@link org.seltevex.ua._2008._02.types.MonitoredItemNotification}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static MonitoredItemNotification convertMonitoredItemNotification(org.seltevex.ua.core.MonitoredItemNotification source) {
		if (source == null) {
			return null;
		}
		MonitoredItemNotification result = of.createMonitoredItemNotification();
		result.setValue(of.createMonitoredItemNotificationValue(convertDataValue(source.getValue())));
		result.setClientHandle(source.getClientHandle().getValue());
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.MonitoredItemNotification} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfMonitoredItemNotification} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfMonitoredItemNotification convertMonitoredItemNotifications(org.seltevex.ua.core.MonitoredItemNotification[] source) {
		if (source == null) {
			return null;
		}
		ListOfMonitoredItemNotification result = of.createListOfMonitoredItemNotification();
		for (org.seltevex.ua.core.MonitoredItemNotification r : source) {
			result.getMonitoredItemNotification().add(convertMonitoredItemNotification(r));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.MonitoringMode} object
	 * to a {@link org.seltevex.ua._2008._02.types.MonitoringMode} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static MonitoringMode convertMonitoringMode(org.seltevex.ua.core.MonitoringMode source) {
		if (source == null) {
			return null;
		}
		MonitoringMode result = null;
		// MonitoringMode is paired by ordinal, core to XML. The declaration order of both
		// enumerations is part of the mapping.
		for (MonitoringMode candidate : MonitoringMode.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.MonitoringMode} object to a
	 * {@link org.seltevex.ua.core.MonitoringMode} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.MonitoringMode convertMonitoringMode(MonitoringMode source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.core.MonitoringMode result = null;
		// MonitoringMode is paired by ordinal, XML to core. A mode with no counterpart becomes
		// null.
		for (org.seltevex.ua.core.MonitoringMode candidate : org.seltevex.ua.core.MonitoringMode.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.MonitoringParameters} object
	 * to a {@link org.seltevex.ua.core.MonitoringParameters} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.MonitoringParameters convertMonitoringParameters(org.seltevex.ua._2008._02.types.MonitoringParameters source) {
		org.seltevex.ua.core.MonitoringParameters result = new org.seltevex.ua.core.MonitoringParameters();
		result.setClientHandle(UnsignedInteger.valueOf(source.getClientHandle()));
		result.setDiscardOldest(source.isDiscardOldest());
		// The filter passes through convertExtensionObject, and a filter type not listed there
		// becomes null.
		result.setFilter(convertExtensionObject((org.seltevex.ua._2008._02.types.ExtensionObject)source.getFilter().getValue()));
		// The queue size and the client handle are rewrapped as unsigned 32-bit values from longs.
		result.setQueueSize(UnsignedInteger.valueOf(source.getQueueSize()));
		result.setSamplingInterval(source.getSamplingInterval());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.NodeClass} object
	 * to a {@link org.seltevex.ua.core.NodeClass} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static NodeClass convertNodeClass(org.seltevex.ua._2008._02.types.NodeClass source) {
		if (source == null) {
			return null;
		}
		NodeClass result = null;
		// NodeClass is paired by ordinal position, not by the numeric mask values the constants
		// may carry.
		for (NodeClass candidate : NodeClass.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.NodeClass} object
	 * to a {@link org.seltevex.ua._2008._02.types.NodeClass} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.NodeClass convertNodeClass(NodeClass source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.NodeClass result = null;
		// NodeClass is paired by ordinal, core to XML. An unmatched ordinal gives null.
		for (org.seltevex.ua._2008._02.types.NodeClass candidate : org.seltevex.ua._2008._02.types.NodeClass.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.NodeId} object
	 * to a {@link org.seltevex.ua.builtintypes.NodeId} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.NodeId convertNodeId(org.seltevex.ua._2008._02.types.NodeId source) {
		if (source == null) {
			return null;
		}
		// The Identifier element holds the node id as text, and NodeId.decode parses it. The XML
		// side must carry the same text form that NodeId.toString writes in the reverse converter.
		// The Identifier wrapper must be present.
		org.seltevex.ua.builtintypes.NodeId result = org.seltevex.ua.builtintypes.NodeId.decode((java.lang.String) source.getIdentifier().getValue());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.builtintypes.NodeId} object
	 * to a {@link org.seltevex.ua._2008._02.types.NodeId} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static NodeId convertNodeId(org.seltevex.ua.builtintypes.NodeId source) {
		if (source == null) {
			return null;
		}
		NodeId result = of.createNodeId();
		// Written as the stack's string form of the node id. convertNodeId for the XML type reads
		// it back with NodeId.decode.
		result.setIdentifier(of.createNodeIdIdentifier(source.toString()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfNodeId} object
	 * to an array of {@link org.seltevex.ua.builtintypes.NodeId} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.NodeId[] convertNodeIds(org.seltevex.ua._2008._02.types.ListOfNodeId source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.builtintypes.NodeId[] result = null;
		// source is non-null here, and a null backing list gives null.
		if (source == null | source.getNodeId() == null) {
			return result;
		}
		result = new org.seltevex.ua.builtintypes.NodeId[source.getNodeId().size()];
		for (int i = 0; i < result.length; i++) {
			// Each entry is parsed from its text form by NodeId.decode.
			result[i] = convertNodeId((org.seltevex.ua._2008._02.types.NodeId)source.getNodeId().get(i));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.NotificationMessage} object
	 * to a {@link org.seltevex.ua._2008._02.types.NotificationMessage} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static NotificationMessage convertNotificationMessage(org.seltevex.ua.core.NotificationMessage source) {
		if (source == null) {
			return null;
		}
		NotificationMessage result = of.createNotificationMessage();
		// Each notification entry goes through convertExtensionObject. Types other than
		// DataChangeNotification and HistoryData are left as empty ExtensionObjects in the list.
		result.setNotificationData(of.createNotificationMessageNotificationData(convertExtensionObjects(source.getNotificationData())));
		result.setPublishTime(convertDateTimeToXMLCalendar(source.getPublishTime()));
		// The sequence number must be set. getValue gives it as a long.
		result.setSequenceNumber(source.getSequenceNumber().getValue());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.PublishRequest} object
	 * to a {@link org.seltevex.ua.core.PublishRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static PublishRequest convertPublishRequest(org.seltevex.ua._2008._02.types.PublishRequest source) {
		PublishRequest result = new PublishRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		// A null acknowledgement list gives a null array.
		result.setSubscriptionAcknowledgements(convertSubscriptionAcknowledgements((org.seltevex.ua._2008._02.types.ListOfSubscriptionAcknowledgement)source.getSubscriptionAcknowledgements().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.PublishResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.PublishResponse} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static PublishResponse convertPublishResponse(org.seltevex.ua.core.PublishResponse source) {
		if (source == null) {
			return null;
		}
		PublishResponse result = of.createPublishResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createPublishResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		// The available sequence numbers are unwrapped with getValue, so each entry must be
		// non-null.
		result.setAvailableSequenceNumbers(of.createPublishResponseAvailableSequenceNumbers(convertUInt32s(source.getAvailableSequenceNumbers())));
		result.setMoreNotifications(source.getMoreNotifications());
		result.setNotificationMessage(of.createPublishResponseNotificationMessage(convertNotificationMessage(source.getNotificationMessage())));
		// The subscription id must be set. It is carried as a long.
		result.setSubscriptionId(source.getSubscriptionId().getValue());
		result.setDiagnosticInfos(of.createPublishResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createPublishResponseResults(convertStatusCodes(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.QualifiedName} object
	 * to a {@link org.seltevex.ua.builtintypes.QualifiedName} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.QualifiedName convertQualifiedName(org.seltevex.ua._2008._02.types.QualifiedName source) {
		if (source == null) {
			return null;
		}
		// The namespace index is passed on as it is. The Name wrapper must be present.
		org.seltevex.ua.builtintypes.QualifiedName result = new org.seltevex.ua.builtintypes.QualifiedName(source.getNamespaceIndex(), (java.lang.String) source.getName().getValue());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.builtintypes.QualifiedName} object
	 * to an {@link org.seltevex.ua._2008._02.types.QualifiedName} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.QualifiedName convertQualifiedName(org.seltevex.ua.builtintypes.QualifiedName source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.QualifiedName result = of.createQualifiedName();
		result.setName(of.createQualifiedNameName(source.getName()));
		// The namespace index is copied as it is, and the name gets its own wrapper.
		result.setNamespaceIndex(source.getNamespaceIndex());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ReadAtTimeDetails} object
	 * to a {@link org.seltevex.ua.core.ReadAtTimeDetails} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.ReadAtTimeDetails convertReadAtTimeDetails(org.seltevex.ua._2008._02.types.ReadAtTimeDetails source) {
		org.seltevex.ua.core.ReadAtTimeDetails result = new org.seltevex.ua.core.ReadAtTimeDetails();
		result.setReqTimes(convertDateTimes(source.getReqTimes().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ReadProcessedDetails} object
	 * to a {@link org.seltevex.ua.core.ReadProcessedDetails} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.ReadProcessedDetails convertReadProcessedDetails(org.seltevex.ua._2008._02.types.ReadProcessedDetails source) {
		org.seltevex.ua.core.ReadProcessedDetails result = new org.seltevex.ua.core.ReadProcessedDetails();
		// The AggregateConfiguration wrapper and its value must both be present, because that
		// converter has no null check.
		result.setAggregateConfiguration(convertAggregateConfiguration((org.seltevex.ua._2008._02.types.AggregateConfiguration)source.getAggregateConfiguration().getValue()));
		result.setAggregateType(convertNodeIds((org.seltevex.ua._2008._02.types.ListOfNodeId)source.getAggregateType().getValue()));
		result.setEndTime(convertXMLCalendarToDateTime(source.getEndTime()));
		// The XML ProcessingInterval is copied into the core ResampleInterval.
		result.setResampleInterval(source.getProcessingInterval());
		result.setStartTime(convertXMLCalendarToDateTime(source.getStartTime()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ReadRawModifiedDetails} object
	 * to a {@link org.seltevex.ua.core.ReadRawModifiedDetails} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.ReadRawModifiedDetails convertReadRawModifiedDetails(org.seltevex.ua._2008._02.types.ReadRawModifiedDetails source) {
		org.seltevex.ua.core.ReadRawModifiedDetails result = new org.seltevex.ua.core.ReadRawModifiedDetails();
		result.setEndTime(convertXMLCalendarToDateTime(source.getEndTime()));
		result.setIsReadModified(source.isIsReadModified());
		result.setNumValuesPerNode(UnsignedInteger.valueOf(source.getNumValuesPerNode()));
		result.setReturnBounds(source.isReturnBounds());
		result.setStartTime(convertXMLCalendarToDateTime(source.getStartTime()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ReadRequest} object
	 * to a {@link org.seltevex.ua.core.ReadRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ReadRequest convertReadRequest(org.seltevex.ua._2008._02.types.ReadRequest source) {
		ReadRequest result = new ReadRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setMaxAge(source.getMaxAge());
		result.setNodesToRead(convertReadValueIds((org.seltevex.ua._2008._02.types.ListOfReadValueId)source.getNodesToRead().getValue()));
		result.setTimestampsToReturn(convertTimestampsToReturn(source.getTimestampsToReturn()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.ReadResponse}
	 * object to a {@link org.seltevex.ua._2008._02.types.ReadResponse}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ReadResponse convertReadResponse(org.seltevex.ua.core.ReadResponse source) {
		if (source == null) {
			return null;
		}
		ReadResponse result = of.createReadResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createReadResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createReadResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createReadResponseResults(convertDataValues(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ReadValueId} object
	 * to a {@link org.seltevex.ua.core.ReadValueId} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.ReadValueId convertReadValueId(org.seltevex.ua._2008._02.types.ReadValueId source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.core.ReadValueId result = new org.seltevex.ua.core.ReadValueId();
		result.setAttributeId(UnsignedInteger.valueOf(source.getAttributeId()));
		result.setDataEncoding(convertQualifiedName((org.seltevex.ua._2008._02.types.QualifiedName)source.getDataEncoding().getValue()));
		result.setIndexRange((java.lang.String)source.getIndexRange().getValue());
		result.setNodeId(convertNodeId((org.seltevex.ua._2008._02.types.NodeId)source.getNodeId().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfReadValueId} object
	 * to an array of {@link org.seltevex.ua.core.ReadValueId} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.ReadValueId[] convertReadValueIds(org.seltevex.ua._2008._02.types.ListOfReadValueId source) {
		org.seltevex.ua.core.ReadValueId[] result = null;
		// A null list object or a null backing list gives null. Null entries stay null.
		if (source == null || source.getReadValueId() == null) {
			return result;
		}
		result = new org.seltevex.ua.core.ReadValueId[source.getReadValueId().size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = convertReadValueId((org.seltevex.ua._2008._02.types.ReadValueId)source.getReadValueId().get(i));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.ReferenceDescription} object
	 * to a {@link org.seltevex.ua._2008._02.types.ReferenceDescription} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ReferenceDescription convertReferenceDescription(org.seltevex.ua.core.ReferenceDescription source) {
		if (source == null) {
			return null;
		}
		ReferenceDescription result = of.createReferenceDescription();
		result.setBrowseName(of.createReferenceDescriptionBrowseName(convertQualifiedName(source.getBrowseName())));
		result.setDisplayName(of.createReferenceDescriptionDisplayName(convertLocalizedText(source.getDisplayName())));
		result.setIsForward(source.getIsForward());
		result.setNodeClass(convertNodeClass(source.getNodeClass()));
		result.setNodeId(of.createReferenceDescriptionNodeId(convertExpandedNodeId(source.getNodeId())));
		result.setReferenceTypeId(of.createReferenceDescriptionReferenceTypeId(convertNodeId(source.getReferenceTypeId())));
		result.setTypeDefinition(of.createReferenceDescriptionTypeDefinition(convertExpandedNodeId(source.getTypeDefinition())));
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.ReferenceDescription} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfReferenceDescription}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfReferenceDescription convertReferenceDescriptions(org.seltevex.ua.core.ReferenceDescription[] source) {
		if (source == null) {
			return null;
		}
		ListOfReferenceDescription result = of.createListOfReferenceDescription();
		for (org.seltevex.ua.core.ReferenceDescription r : source) {
			result.getReferenceDescription().add(convertReferenceDescription(r));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.RelativePath} object
	 * to a {@link org.seltevex.ua.core.RelativePath} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.RelativePath convertRelativePath(org.seltevex.ua._2008._02.types.RelativePath source) {
		org.seltevex.ua.core.RelativePath result = new org.seltevex.ua.core.RelativePath();
		result.setElements(convertRelativePathElements(source.getElements().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.RelativePathElement} object
	 * to a {@link org.seltevex.ua.core.RelativePathElement} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static RelativePathElement convertRelativePathElement(org.seltevex.ua._2008._02.types.RelativePathElement source) {
		RelativePathElement result = new RelativePathElement();
		result.setIncludeSubtypes(source.isIncludeSubtypes());
		result.setIsInverse(source.isIsInverse());
		result.setReferenceTypeId(convertNodeId((org.seltevex.ua._2008._02.types.NodeId)source.getReferenceTypeId().getValue()));
		result.setTargetName(convertQualifiedName((org.seltevex.ua._2008._02.types.QualifiedName)source.getTargetName().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfRelativePathElement} object
	 * to an array of {@link org.seltevex.ua.core.RelativePathElement} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static RelativePathElement[] convertRelativePathElements(org.seltevex.ua._2008._02.types.ListOfRelativePathElement source) {
		RelativePathElement[] result = null;
		// A null list object or a null backing list gives null. Entries must not be null, because
		// the element converter reads them without a check.
		if (source == null || source.getRelativePathElement() == null) {
			return result;
		}
		result = new RelativePathElement[source.getRelativePathElement().size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = convertRelativePathElement((org.seltevex.ua._2008._02.types.RelativePathElement)source.getRelativePathElement().get(i));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.RepublishRequest} object
	 * to a {@link org.seltevex.ua.core.RepublishRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static RepublishRequest convertRepublishRequest(org.seltevex.ua._2008._02.types.RepublishRequest source) {
		RepublishRequest result = new RepublishRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setRetransmitSequenceNumber(UnsignedInteger.valueOf(source.getRetransmitSequenceNumber()));
		result.setSubscriptionId(UnsignedInteger.valueOf(source.getSubscriptionId()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.RepublishResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.RepublishResponse} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static RepublishResponse convertRepublishResponse(org.seltevex.ua.core.RepublishResponse source) {
		if (source == null) {
			return null;
		}
		RepublishResponse result = of.createRepublishResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createRepublishResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setNotificationMessage(of.createRepublishResponseNotificationMessage(convertNotificationMessage(source.getNotificationMessage())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.RequestHeader}
	 * object to a {@link org.seltevex.ua.core.RequestHeader} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.RequestHeader convertRequestHeader(org.seltevex.ua._2008._02.types.RequestHeader source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.core.RequestHeader result = new org.seltevex.ua.core.RequestHeader();
		// The additional header passes through convertExtensionObject, so an absent or unsupported
		// body becomes null.
		result.setAdditionalHeader(convertExtensionObject((org.seltevex.ua._2008._02.types.ExtensionObject)source.getAdditionalHeader().getValue()));
		result.setAuditEntryId((java.lang.String)source.getAuditEntryId().getValue());
		result.setAuthenticationToken(convertNodeId((org.seltevex.ua._2008._02.types.NodeId)source.getAuthenticationToken().getValue()));
		// Handle, diagnostics mask and timeout hint arrive as longs and become unsigned 32-bit
		// values.
		result.setRequestHandle(UnsignedInteger.valueOf(source.getRequestHandle()));
		result.setReturnDiagnostics(UnsignedInteger.valueOf(source.getReturnDiagnostics()));
		result.setTimeoutHint(UnsignedInteger.valueOf(source.getTimeoutHint()));
		// The header timestamp is converted as a UTC copy.
		result.setTimestamp(convertXMLCalendarToDateTime(source.getTimestamp()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.ResponseHeader} object to a
	 * {@link org.seltevex.ua._2008._02.types.ResponseHeader} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ResponseHeader convertResponseHeader(org.seltevex.ua.core.ResponseHeader source) {
		if (source == null) {
			return null;
		}
		ResponseHeader result = of.createResponseHeader();
		// The additional header is rebuilt as XML only for DataChangeNotification and HistoryData
		// bodies.
		result.setAdditionalHeader(of.createResponseHeaderAdditionalHeader(convertExtensionObject(source.getAdditionalHeader())));
		result.setRequestHandle(source.getRequestHandle().getValue());
		result.setServiceDiagnostics(of.createResponseHeaderServiceDiagnostics(convertDiagnosticInfo(source.getServiceDiagnostics())));
		result.setServiceResult(convertStatusCode(source.getServiceResult()));
		result.setStringTable(of.createResponseHeaderStringTable(convertStrings(source.getStringTable())));
		// The timestamp is written in UTC.
		result.setTimestamp(convertDateTimeToXMLCalendar(source.getTimestamp()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.ServiceFault} object
	 * to an {@link org.seltevex.ua._2008._02.types.ServiceFault} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ServiceFault convertServiceFault(org.seltevex.ua.core.ServiceFault source) {
		if (source == null) {
			return null;
		}
		ServiceFault result = of.createServiceFault();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.SetMonitoringModeRequest} object
	 * to a {@link org.seltevex.ua.core.SetMonitoringModeRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static SetMonitoringModeRequest convertSetMonitoringModeRequest(org.seltevex.ua._2008._02.types.SetMonitoringModeRequest source) {
		SetMonitoringModeRequest result = new SetMonitoringModeRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setMonitoredItemIds(convertUInt32s((org.seltevex.ua._2008._02.types.ListOfUInt32)source.getMonitoredItemIds().getValue()));
		result.setMonitoringMode(convertMonitoringMode(source.getMonitoringMode()));
		result.setSubscriptionId(UnsignedInteger.valueOf(source.getSubscriptionId()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.SetMonitoringModeResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.SetMonitoringModeResponse} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static SetMonitoringModeResponse convertSetMonitoringModeResponse(org.seltevex.ua.core.SetMonitoringModeResponse source) {
		if (source == null) {
			return null;
		}
		SetMonitoringModeResponse result = of.createSetMonitoringModeResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createSetMonitoringModeResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createSetMonitoringModeResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createSetMonitoringModeResponseResults(convertStatusCodes(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.SetPublishingModeRequest} object
	 * to a {@link org.seltevex.ua.core.SetPublishingModeRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static SetPublishingModeRequest convertSetPublishingModeRequest(org.seltevex.ua._2008._02.types.SetPublishingModeRequest source) {
		SetPublishingModeRequest result = new SetPublishingModeRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setPublishingEnabled(source.isPublishingEnabled());
		result.setSubscriptionIds(convertUInt32s((org.seltevex.ua._2008._02.types.ListOfUInt32)source.getSubscriptionIds().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.SetPublishingModeResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.SetPublishingModeResponse}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static SetPublishingModeResponse convertSetPublishingModeResponse(org.seltevex.ua.core.SetPublishingModeResponse source) {
		if (source == null) {
			return null;
		}
		SetPublishingModeResponse result = of.createSetPublishingModeResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createSetPublishingModeResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createSetPublishingModeResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createSetPublishingModeResponseResults(convertStatusCodes(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.SetTriggeringRequest} object
	 * to a {@link org.seltevex.ua.core.SetTriggeringRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static SetTriggeringRequest convertSetTriggeringRequest(org.seltevex.ua._2008._02.types.SetTriggeringRequest source) {
		SetTriggeringRequest result = new SetTriggeringRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setLinksToAdd(convertUInt32s((org.seltevex.ua._2008._02.types.ListOfUInt32)source.getLinksToAdd().getValue()));
		result.setLinksToRemove(convertUInt32s((org.seltevex.ua._2008._02.types.ListOfUInt32)source.getLinksToRemove().getValue()));
		result.setSubscriptionId(UnsignedInteger.valueOf(source.getSubscriptionId()));
		result.setTriggeringItemId(UnsignedInteger.valueOf(source.getTriggeringItemId()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.SetTriggeringResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.SetTriggeringResponse}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static SetTriggeringResponse convertSetTriggeringResponse(org.seltevex.ua.core.SetTriggeringResponse source) {
		if (source == null) {
			return null;
		}
		SetTriggeringResponse result = of.createSetTriggeringResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createSetTriggeringResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setAddDiagnosticInfos(of.createSetTriggeringResponseAddDiagnosticInfos(convertDiagnosticInfos(source.getAddDiagnosticInfos())));
		result.setAddResults(of.createSetTriggeringResponseAddResults(convertStatusCodes(source.getAddResults())));
		result.setRemoveDiagnosticInfos(of.createSetTriggeringResponseRemoveDiagnosticInfos(convertDiagnosticInfos(source.getRemoveDiagnosticInfos())));
		result.setRemoveResults(of.createSetTriggeringResponseRemoveResults(convertStatusCodes(source.getRemoveResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.SignatureData} object
	 * to a {@link org.seltevex.ua.core.SignatureData}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.SignatureData convertSignatureData(org.seltevex.ua._2008._02.types.SignatureData source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.core.SignatureData result = new org.seltevex.ua.core.SignatureData();
		result.setAlgorithm((java.lang.String)source.getAlgorithm().getValue());
		// The signature bytes are passed on as the same array.
		result.setSignature((byte[])source.getSignature().getValue());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.SignatureData} object
	 * to a {@link org.seltevex.ua._2008._02.types.SignatureData} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.SignatureData convertSignatureData(org.seltevex.ua.core.SignatureData source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.SignatureData result = of.createSignatureData();
		result.setAlgorithm(of.createSignatureDataAlgorithm(source.getAlgorithm()));
		result.setSignature(of.createSignatureDataSignature(source.getSignature()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.SignedSoftwareCertificate} object
	 * to a {@link org.seltevex.ua.core.SignedSoftwareCertificate} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static SignedSoftwareCertificate convertSignedSoftwareCertificate(org.seltevex.ua._2008._02.types.SignedSoftwareCertificate source) {
		if (source == null) {
			return null;
		}
		SignedSoftwareCertificate result = new SignedSoftwareCertificate();
		// Certificate and signature stay the same byte arrays.
		result.setCertificateData((byte[]) source.getCertificateData().getValue());
		result.setSignature((byte[]) source.getSignature().getValue());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.SignedSoftwareCertificate} object
	 * to a {@link org.seltevex.ua._2008._02.types.SignedSoftwareCertificate}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.SignedSoftwareCertificate convertSignedSoftwareCertificate(org.seltevex.ua.core.SignedSoftwareCertificate source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.SignedSoftwareCertificate result = of.createSignedSoftwareCertificate();
		result.setCertificateData(of.createSignedSoftwareCertificateCertificateData(source.getCertificateData()));
		result.setSignature(of.createSignedSoftwareCertificateSignature(source.getSignature()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfSignedSoftwareCertificate} object
	 * to an array of {@link org.seltevex.ua.core.SignedSoftwareCertificate} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static SignedSoftwareCertificate[] convertSignedSoftwareCertificated(org.seltevex.ua._2008._02.types.ListOfSignedSoftwareCertificate source) {
		if (source == null) {
			return null;
		}
		SignedSoftwareCertificate[] result = null;
		// source is non-null here, and a null backing list gives null.
		if (source == null | source.getSignedSoftwareCertificate() == null) {
			return result;
		}
		result = new SignedSoftwareCertificate[source.getSignedSoftwareCertificate().size()];
		for (int i = 0; i < result.length; i++) {
			// Null entries stay null, because the element converter returns null for null.
			result[i] = convertSignedSoftwareCertificate((org.seltevex.ua._2008._02.types.SignedSoftwareCertificate)source.getSignedSoftwareCertificate().get(i));
		}
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.SignedSoftwareCertificate} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfSignedSoftwareCertificate}
	 * object.
	 * 
	 * @param source
	 * @return converted objects
	 */
	public static org.seltevex.ua._2008._02.types.ListOfSignedSoftwareCertificate convertSignedSoftwareCertificates(org.seltevex.ua.core.SignedSoftwareCertificate[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfSignedSoftwareCertificate result = of.createListOfSignedSoftwareCertificate();
		for (org.seltevex.ua.core.SignedSoftwareCertificate c : source) {
			result.getSignedSoftwareCertificate().add(convertSignedSoftwareCertificate(c));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.StatusCode} object
	 * to a {@link org.seltevex.ua.builtintypes.StatusCode} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.StatusCode convertStatusCode(org.seltevex.ua._2008._02.types.StatusCode source) {
		if (source == null) {
			return null;
		}
		// The raw 32-bit code is carried as a long on the XML side and rewrapped as
		// UnsignedInteger.
		org.seltevex.ua.builtintypes.StatusCode result = new org.seltevex.ua.builtintypes.StatusCode(UnsignedInteger.valueOf(source.getCode()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.builtintypes.StatusCode} object
	 * to a {@link org.seltevex.ua._2008._02.types.StatusCode} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.StatusCode convertStatusCode(org.seltevex.ua.builtintypes.StatusCode source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.StatusCode result = of.createStatusCode();
		// getValue of the UnsignedInteger gives the long holding the raw code.
		result.setCode(source.getValue().getValue());
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.builtintypes.StatusCode} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfStatusCode}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static ListOfStatusCode convertStatusCodes(org.seltevex.ua.builtintypes.StatusCode[] source) {
		if (source == null) {
			return null;
		}
		ListOfStatusCode result = of.createListOfStatusCode();
		for (org.seltevex.ua.builtintypes.StatusCode s : source) {
			result.getStatusCode().add(convertStatusCode(s));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfString} object
	 * to a {@link java.lang.String} array object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static java.lang.String[] convertStrings(org.seltevex.ua._2008._02.types.ListOfString source) {
		java.lang.String[] result = null;
		if (source == null || source.getString() == null) {
			return result;
		}
		// toArray sizes the new array from the list, so an empty list gives a zero-length array. A
		// null list or null backing list gives null.
		result = source.getString().toArray(new String[0]);
		return result;
	}

	/**
	 * Converts a {@link java.lang.Double} array object
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfDouble} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfDouble convertDoubles(java.lang.Double[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfDouble result = of.createListOfDouble();
		for (java.lang.Double d : source) {
			// Entries are added as they are, so a null entry becomes a null list element.
			result.getDouble().add(d);
		}
		return result;
	}

	/**
	 * Converts a {@link java.lang.Float} array object
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfFloat} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfFloat convertFloats(java.lang.Float[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfFloat result = of.createListOfFloat();
		for (java.lang.Float f : source) {
			result.getFloat().add(f);
		}
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.builtintypes.UnsignedByte}
	 * objects to a {@link org.seltevex.ua._2008._02.types.ListOfByte}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfByte convertBytes(org.seltevex.ua.builtintypes.UnsignedByte[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfByte result = of.createListOfByte();
		for (org.seltevex.ua.builtintypes.UnsignedByte b : source) {
			// Entries must be non-null. Each unsigned byte is widened to short, so 255 stays 255.
			result.getByte().add(b.shortValue());
		}
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.builtintypes.UnsignedShort} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfUInt16}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfUInt16 convertUInt16s(org.seltevex.ua.builtintypes.UnsignedShort[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfUInt16 result = of.createListOfUInt16();
		for (org.seltevex.ua.builtintypes.UnsignedShort i : source) {
			// Entries must be non-null. Each unsigned short is widened to int, so 65535 stays
			// 65535.
			result.getUInt16().add(i.intValue());
		}
		return result;
	}

	/**
	 * Converts a {@link java.lang.Boolean} array object to a
	 * {@link org.seltevex.ua._2008._02.types.ListOfBoolean}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfBoolean convertBooleans(java.lang.Boolean[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfBoolean result = of.createListOfBoolean();
		for (java.lang.Boolean b : source) {
			result.getBoolean().add(b);
		}
		return result;
	}

	/**
	 *  Converts an array of  {@link java.lang.Byte} objects to a {@link org.seltevex.ua._2008._02.types.ListOfSByte} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfSByte convertSBytes(java.lang.Byte[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfSByte result = of.createListOfSByte();
		for (java.lang.Byte b : source) {
			result.getSByte().add(b);
		}
		return result;
	}


	/**
	 * Converts an array of {@link java.lang.Short} objects
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfInt16} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfInt16 convertInt16(java.lang.Short[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfInt16 result = of.createListOfInt16();
		for (java.lang.Short i : source) {
			result.getInt16().add(i);
		}
		return result;
	}

	/**
	 *  Converts an array of {@link java.lang.Integer} objects to a {@link org.seltevex.ua._2008._02.types.ListOfInt32} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfInt32 convertInt32(java.lang.Integer[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfInt32 result = of.createListOfInt32();
		for (java.lang.Integer i : source) {
			result.getInt32().add(i);
		}
		return result;
	}

	/**
	 *  Converts an array of {@link java.lang.Long} objects to a {@link org.seltevex.ua._2008._02.types.ListOfInt64} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfInt64 convertInt64(java.lang.Long[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfInt64 result = of.createListOfInt64();
		for (java.lang.Long i : source) {
			result.getInt64().add(i);
		}
		return result;
	}
	
	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfSByte} object
	 * to a {@link java.lang.Byte} array object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static java.lang.Byte[] convertSBytes(org.seltevex.ua._2008._02.types.ListOfSByte source) {
		java.lang.Byte[] result = null;
		if (source == null || source.getSByte() == null) {
			return result;
		}
		result = source.getSByte().toArray(new Byte[0]);
		return result;
	}
	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfInt16} object
	 * to a {@link java.lang.Short} array object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static java.lang.Short[] convertInt16s(org.seltevex.ua._2008._02.types.ListOfInt16 source) {
		java.lang.Short[] result = null;
		if (source == null || source.getInt16() == null) {
			return result;
		}
		result = source.getInt16().toArray(new Short[0]);
		return result;
	}
	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfInt32} object
	 * to a {@link java.lang.Integer} array object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static java.lang.Integer[] convertInt32s(org.seltevex.ua._2008._02.types.ListOfInt32 source) {
		java.lang.Integer[] result = null;
		if (source == null || source.getInt32() == null) {
			return result;
		}
		result = source.getInt32().toArray(new Integer[0]);
		return result;
	}
	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfInt64} object
	 * to a {@link java.lang.Long} array object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static java.lang.Long[] convertInt64s(org.seltevex.ua._2008._02.types.ListOfInt64 source) {
		java.lang.Long[] result = null;
		if (source == null || source.getInt64() == null) {
			return result;
		}
		result = source.getInt64().toArray(new Long[0]);
		return result;
	}
	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfDouble} object
	 * to a {@link java.lang.Double} array object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static java.lang.Double[] convertDoubles(org.seltevex.ua._2008._02.types.ListOfDouble source) {
		java.lang.Double[] result = null;
		if (source == null || source.getDouble() == null) {
			return result;
		}
		result = source.getDouble().toArray(new Double[0]);
		return result;
	}
	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfFloat} object
	 * to a {@link java.lang.Float} array object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static java.lang.Float[] convertFloats(org.seltevex.ua._2008._02.types.ListOfFloat source) {
		java.lang.Float[] result = null;
		if (source == null || source.getFloat() == null) {
			return result;
		}
		result = source.getFloat().toArray(new Float[0]);
		return result;
	}
	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfBoolean} object
	 * to a {@link java.lang.Boolean} array object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static java.lang.Boolean[] convertBooleans(org.seltevex.ua._2008._02.types.ListOfBoolean source) {
		java.lang.Boolean[] result = null;
		if (source == null || source.getBoolean() == null) {
			return result;
		}
		result = source.getBoolean().toArray(new Boolean[0]);
		return result;
	}
	
	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfByte} object
	 * to an {@link org.seltevex.ua.builtintypes.UnsignedByte} array object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.UnsignedByte[] convertBytes(org.seltevex.ua._2008._02.types.ListOfByte source) {
		org.seltevex.ua.builtintypes.UnsignedByte[] result = null;
		if (source == null || source.getByte() == null) {
			return result;
		}
		result = new org.seltevex.ua.builtintypes.UnsignedByte[source.getByte().size()];
		for (int i = 0; i < result.length; i++) {
			// Entries are boxed Short, which holds the unsigned byte range 0 to 255.
			result[i] = org.seltevex.ua.builtintypes.UnsignedByte.valueOf(((java.lang.Short) source.getByte().get(i)).shortValue());
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfUInt16} object
	 * to an array of {@link org.seltevex.ua.builtintypes.UnsignedShort} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.UnsignedShort[] convertUInt16s(org.seltevex.ua._2008._02.types.ListOfUInt16 source) {
		org.seltevex.ua.builtintypes.UnsignedShort[] result = null;
		if (source == null || source.getUInt16() == null) {
			return result;
		}
		result = new org.seltevex.ua.builtintypes.UnsignedShort[source.getUInt16().size()];
		for (int i = 0; i < result.length; i++) {
			// Entries are boxed Integer, which holds the unsigned 16-bit range 0 to 65535.
			result[i] = org.seltevex.ua.builtintypes.UnsignedShort.valueOf(((java.lang.Integer) source.getUInt16().get(i)).intValue());
		}
		return result;
	}

	/**
	 * Converts an array of java.lang.String objects to a
	 * {@link org.seltevex.ua._2008._02.types.ListOfString} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfString convertStrings(java.lang.String[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfString result = of.createListOfString();
		for (java.lang.String s : source) {
			// Entries are added as they are, including null ones. An empty array gives an empty
			// list, not null.
			result.getString().add(s);
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.SubscriptionAcknowledgement}
	 * object to a {@link org.seltevex.ua.core.SubscriptionAcknowledgement}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.SubscriptionAcknowledgement convertSubscriptionAcknowledgement(org.seltevex.ua._2008._02.types.SubscriptionAcknowledgement source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.core.SubscriptionAcknowledgement result = new org.seltevex.ua.core.SubscriptionAcknowledgement();
		// The sequence number and subscription id arrive as longs and become unsigned 32-bit
		// values.
		result.setSequenceNumber(UnsignedInteger.valueOf(source.getSequenceNumber()));
		result.setSubscriptionId(UnsignedInteger.valueOf(source.getSubscriptionId()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfSubscriptionAcknowledgement}
	 * object to an array of {@link org.seltevex.ua.core.SubscriptionAcknowledgement}
	 * objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.SubscriptionAcknowledgement[] convertSubscriptionAcknowledgements(org.seltevex.ua._2008._02.types.ListOfSubscriptionAcknowledgement source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.core.SubscriptionAcknowledgement[] result = null;
		// source is non-null here, and a null backing list gives null.
		if (source == null | source.getSubscriptionAcknowledgement() == null) {
			return result;
		}
		result = new org.seltevex.ua.core.SubscriptionAcknowledgement[source.getSubscriptionAcknowledgement().size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = convertSubscriptionAcknowledgement((org.seltevex.ua._2008._02.types.SubscriptionAcknowledgement)source.getSubscriptionAcknowledgement().get(i));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.TimestampsToReturn}
	 * object to a {@link org.seltevex.ua.core.TimestampsToReturn} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.TimestampsToReturn convertTimestampsToReturn(org.seltevex.ua._2008._02.types.TimestampsToReturn source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.core.TimestampsToReturn result = null;
		// TimestampsToReturn is paired by ordinal. Both enumerations must keep the same order.
		for (org.seltevex.ua.core.TimestampsToReturn candidate : org.seltevex.ua.core.TimestampsToReturn.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.TimestampsToReturn} object
	 * to an {@link org.seltevex.ua._2008._02.types.TimestampsToReturn} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.TimestampsToReturn convertTimestampsToReturn(org.seltevex.ua.core.TimestampsToReturn source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.TimestampsToReturn result = null;
		// Ordinal pairing in the XML direction. An unmatched ordinal gives null.
		for (org.seltevex.ua._2008._02.types.TimestampsToReturn candidate : org.seltevex.ua._2008._02.types.TimestampsToReturn.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.TranslateBrowsePathsToNodeIdsRequest} object
	 * to a {@link org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static TranslateBrowsePathsToNodeIdsRequest convertTranslateBrowsePathsToNodeIdsRequest(org.seltevex.ua._2008._02.types.TranslateBrowsePathsToNodeIdsRequest source) {
		TranslateBrowsePathsToNodeIdsRequest result = new TranslateBrowsePathsToNodeIdsRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setBrowsePaths(convertBrowsePaths((org.seltevex.ua._2008._02.types.ListOfBrowsePath)source.getBrowsePaths().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.TranslateBrowsePathsToNodeIdsResponse} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static TranslateBrowsePathsToNodeIdsResponse convertTranslateBrowsePathsToNodeIdsResponse(org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsResponse source) {
		if (source == null) {
			return null;
		}
		TranslateBrowsePathsToNodeIdsResponse result = of.createTranslateBrowsePathsToNodeIdsResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createTranslateBrowsePathsToNodeIdsResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createTranslateBrowsePathsToNodeIdsResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createTranslateBrowsePathsToNodeIdsResponseResults(convertBrowsePathResults(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfUInt32} object
	 * to an array of {@link org.seltevex.ua.builtintypes.UnsignedInteger} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.UnsignedInteger[] convertUInt32s(org.seltevex.ua._2008._02.types.ListOfUInt32 source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.builtintypes.UnsignedInteger[] result = null;
		// source is non-null here, and a null backing list gives null.
		if (source == null | source.getUInt32() == null) {
			return result;
		}
		result = new org.seltevex.ua.builtintypes.UnsignedInteger[source.getUInt32().size()];
		for (int i = 0; i < result.length; i++) {
			// Entries are boxed Long, so the full unsigned 32-bit range fits. Long 4294967295
			// becomes the largest UnsignedInteger.
			result[i] = org.seltevex.ua.builtintypes.UnsignedInteger.valueOf(((java.lang.Long) source.getUInt32().get(i)).longValue());
		}
		return result;
	}
	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfUInt64} object
	 * to an array of {@link org.seltevex.ua.builtintypes.UnsignedLong} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.UnsignedLong[] convertUInt64s(org.seltevex.ua._2008._02.types.ListOfUInt64 source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.builtintypes.UnsignedLong[] result = null;
		// source is non-null here, and a null backing list gives null.
		if (source == null | source.getUInt64() == null) {
			return result;
		}
		result = new org.seltevex.ua.builtintypes.UnsignedLong[source.getUInt64().size()];
		for (int i = 0; i < result.length; i++) {
			// Entries are BigInteger, and longValue keeps only their low 64 bits.
			result[i] = org.seltevex.ua.builtintypes.UnsignedLong.valueOf(((java.math.BigInteger) source.getUInt64().get(i)).longValue());
		}
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.builtintypes.UnsignedInteger}
	 * objects to a {@link org.seltevex.ua._2008._02.types.ListOfUInt32}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfUInt32 convertUInt32s(org.seltevex.ua.builtintypes.UnsignedInteger[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfUInt32 result = of.createListOfUInt32();
		for (org.seltevex.ua.builtintypes.UnsignedInteger i : source) {
			// Entries must be non-null. getValue returns the long holding the unsigned 32-bit
			// value.
			result.getUInt32().add(i.getValue());
		}
		return result;
	}
	/**
	 * Converts an array of {@link org.seltevex.ua.builtintypes.UnsignedLong}
	 * objects to a {@link org.seltevex.ua._2008._02.types.ListOfUInt64}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfUInt64 convertUInt64s(org.seltevex.ua.builtintypes.UnsignedLong[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfUInt64 result = of.createListOfUInt64();
		for (org.seltevex.ua.builtintypes.UnsignedLong i : source) {
			// Entries must be non-null. Each value is carried as a BigInteger so that values above
			// Long.MAX_VALUE keep their sign.
			result.getUInt64().add(i.bigIntegerValue());
		}
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.builtintypes.DateTime} objects 
	 * to a {@link org.seltevex.ua._2008._02.types.ListOfDateTime} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfDateTime convertDateTimes(org.seltevex.ua.builtintypes.DateTime[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfDateTime result = of.createListOfDateTime();
		for (org.seltevex.ua.builtintypes.DateTime d : source) {
			// Null entries give null elements. A DatatypeFactory that cannot be created also gives
			// null elements.
			result.getDateTime().add(convertDateTimeToXMLCalendar(d));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.UpdateDataDetails} object
	 * to a {@link org.seltevex.ua.core.UpdateDataDetails} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.UpdateDataDetails convertUpdateDataDetails(org.seltevex.ua._2008._02.types.UpdateDataDetails source) {
		org.seltevex.ua.core.UpdateDataDetails result = new org.seltevex.ua.core.UpdateDataDetails();
		result.setNodeId(convertNodeId((org.seltevex.ua._2008._02.types.NodeId) source.getNodeId().getValue()));
		// PerformInsertReplace is mapped through convertHistoryUpdateMode, which pairs the two
		// enumerations by ordinal.
		result.setPerformInsertReplace(convertHistoryUpdateMode(source.getPerformInsertReplace()));
		// The XML UpdateValues list is wrapped in a HistoryData to match the core field type.
		result.setUpdateValue(convertHistoryData(source.getUpdateValues().getValue()));
		return result;
	}

	/**
	 * Converts an array of {@link org.seltevex.ua.core.UserTokenPolicy}
	 * objects to a {@link org.seltevex.ua._2008._02.types.ListOfUserTokenPolicy}
	 * object
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.ListOfUserTokenPolicy convertUserIdentityTokens(org.seltevex.ua.core.UserTokenPolicy[] source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.ListOfUserTokenPolicy result = of.createListOfUserTokenPolicy();
		for (org.seltevex.ua.core.UserTokenPolicy p : source) {
			result.getUserTokenPolicy().add(convertUserTokenPolicy(p));
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.UserNameIdentityToken}
	 * object to a {@link org.seltevex.ua.core.UserNameIdentityToken} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.UserNameIdentityToken convertUserNameIdentityToken(org.seltevex.ua._2008._02.types.UserNameIdentityToken source) {
		org.seltevex.ua.core.UserNameIdentityToken result = new org.seltevex.ua.core.UserNameIdentityToken();
		result.setPolicyId((java.lang.String) source.getPolicyId().getValue());
		result.setUserName((java.lang.String) source.getUserName().getValue());
		// The password bytes are passed on as the same array.
		result.setPassword((byte[]) source.getPassword().getValue());
		result.setEncryptionAlgorithm((java.lang.String) source.getEncryptionAlgorithm().getValue());
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.UserTokenPolicy} object
	 * to a {@link org.seltevex.ua._2008._02.types.UserTokenPolicy} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.UserTokenPolicy convertUserTokenPolicy(org.seltevex.ua.core.UserTokenPolicy source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.UserTokenPolicy result = of.createUserTokenPolicy();
		result.setIssuedTokenType(of.createUserTokenPolicyIssuedTokenType(source.getIssuedTokenType()));
		result.setIssuerEndpointUrl(of.createUserTokenPolicyIssuerEndpointUrl(source.getIssuerEndpointUrl()));
		result.setPolicyId(of.createUserTokenPolicyPolicyId(source.getPolicyId()));
		result.setSecurityPolicyUri(of.createUserTokenPolicySecurityPolicyUri(source.getSecurityPolicyUri()));
		result.setTokenType(convertUserTokenType(source.getTokenType()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.UserTokenType} object to a
	 * {@link org.seltevex.ua._2008._02.types.UserTokenType} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.UserTokenType convertUserTokenType(org.seltevex.ua.core.UserTokenType source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.UserTokenType result = null;
		// UserTokenType is paired by ordinal. A token type with no XML counterpart becomes null in
		// the policy.
		for (org.seltevex.ua._2008._02.types.UserTokenType candidate : org.seltevex.ua._2008._02.types.UserTokenType.values()) {
			if (candidate.ordinal() == source.ordinal()) {
				result = candidate;
				break;
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.Variant} object to a
	 * {@link org.seltevex.ua.builtintypes.Variant} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.builtintypes.Variant convertVariant(org.seltevex.ua._2008._02.types.Variant source) {
		final String METHOD_NAME = "convertVariant";  //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "obj1=" + source);  //$NON-NLS-1$
		}
		if (source == null) {
			return null;
		}
		// Starts as Variant.NULL. An absent body, content that is not a JAXBElement, or an element
		// name not listed below all yield Variant.NULL rather than null. Only a null source
		// returns null.
		Variant obj2 = Variant.NULL;
		// The Value wrapper and its JAXBElement content must both be present. Only the Any body
		// inside them may be null.
		final Object body = source.getValue().getValue().getAny();
		if (body != null) {
			if (body instanceof JAXBElement<?>) {
				JAXBElement<?> jaxbElement = (JAXBElement<?>) body;
				if (logger.isLoggable(Level.FINER)) {
					logger.entering(CLASS_NAME, METHOD_NAME);
					logger.finer(METHOD_NAME + "jaxbElement=" + jaxbElement);  //$NON-NLS-1$
					logger.finer(METHOD_NAME + "jaxbElement.getDeclaredType().getName()=" + jaxbElement.getDeclaredType().getName());  //$NON-NLS-1$
					logger.finer(METHOD_NAME + "jaxbElement.getValue()=" + jaxbElement.getValue());  //$NON-NLS-1$
					logger.finer(METHOD_NAME + "jaxbElement.getName()=" + jaxbElement.getName());  //$NON-NLS-1$
					logger.finer(METHOD_NAME + "jaxbElement.getName().getLocalPart()=" + jaxbElement.getName().getLocalPart());  //$NON-NLS-1$
				}
				// Dispatch uses the element's local name as written in the XML, not the Java class
				// of the value. Each name must stay paired with the cast its branch applies, or a
				// ClassCastException follows.
				final String type = jaxbElement.getName().getLocalPart();
				final Object value = jaxbElement.getValue();
				// The signed scalar names (String, SByte, Int16, Int32, Int64, Double, Float,
				// Boolean) go to Variant unchanged, because the binding already delivers the
				// matching boxed Java type.
				if ("String".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(value);
				} else
				if ("ListOfString".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertStrings((org.seltevex.ua._2008._02.types.ListOfString)value));
				} else
				if ("SByte".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(value);
				} else
				if ("ListOfSByte".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertSBytes((org.seltevex.ua._2008._02.types.ListOfSByte)value));
				} else
				if ("Int16".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(value);
				} else
				if ("ListOfInt16".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertInt16s((org.seltevex.ua._2008._02.types.ListOfInt16)value));
				} else
				if ("Int32".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(value);
				} else
				if ("ListOfInt32".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertInt32s((org.seltevex.ua._2008._02.types.ListOfInt32)value));
				} else
				if ("Int64".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(value);
				} else
				if ("ListOfInt64".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertInt64s((org.seltevex.ua._2008._02.types.ListOfInt64)value));
				} else
				if ("Double".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(value);
				} else
				if ("ListOfDouble".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertDoubles((org.seltevex.ua._2008._02.types.ListOfDouble)value));
				} else
				if ("Float".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(value);
				} else
				if ("ListOfFloat".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertFloats((org.seltevex.ua._2008._02.types.ListOfFloat)value));
				} else
				if ("Boolean".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(value);
				} else
				if ("ListOfBoolean".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertBooleans((org.seltevex.ua._2008._02.types.ListOfBoolean)value));
				} else
				if ("Byte".equals(type)) { //$NON-NLS-1$
					// Unsigned XML scalars arrive in the next wider signed Java type: Byte as
					// Short, UInt16 as Integer, UInt32 as Long, UInt64 as BigInteger. Each is
					// rewrapped in the stack's unsigned class, so a Byte element holding 200
					// becomes UnsignedByte 200.
					obj2 = new Variant(org.seltevex.ua.builtintypes.UnsignedByte.valueOf(((java.lang.Short)value).shortValue()));
				} else
				if ("ListOfByte".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertBytes((org.seltevex.ua._2008._02.types.ListOfByte)value));
				} else
				if ("UInt16".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(org.seltevex.ua.builtintypes.UnsignedShort.valueOf(((java.lang.Integer)value)));
				} else
				if ("ListOfUInt16".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertUInt16s((org.seltevex.ua._2008._02.types.ListOfUInt16)value));
				} else
				if ("UInt32".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(org.seltevex.ua.builtintypes.UnsignedInteger.valueOf(((java.lang.Long)value)));
				} else
				if ("ListOfUInt32".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertUInt32s((org.seltevex.ua._2008._02.types.ListOfUInt32)value));
				} else
				if ("UInt64".equals(type)) { //$NON-NLS-1$
					// BigInteger.longValue keeps only the low 64 bits, so 18446744073709551615
					// reaches UnsignedLong.valueOf as -1.
					obj2 = new Variant(org.seltevex.ua.builtintypes.UnsignedLong.valueOf(((java.math.BigInteger)value).longValue()));
				} else
				if ("ListOfUInt64".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertUInt64s((org.seltevex.ua._2008._02.types.ListOfUInt64)value));
				} else
				if ("DateTime".equals(type)) { //$NON-NLS-1$
					// convertXMLCalendarToDateTime converts a UTC copy of the unmarshalled calendar.
					obj2 = new Variant(convertXMLCalendarToDateTime((javax.xml.datatype.XMLGregorianCalendar)value));
				} else
				if ("ListOfDateTime".equals(type)) { //$NON-NLS-1$
					obj2 = new Variant(convertDateTimes((org.seltevex.ua._2008._02.types.ListOfDateTime)value));
				} else
				{
					// Names not listed above are logged at SEVERE and leave Variant.NULL. This
					// includes NodeId, NodeClass, QualifiedName and LocalizedText, which
					// convertVariantValue can write.
					logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0110E", new Object[]{"jaxbElement " + jaxbElement.getDeclaredType().getName()});  //$NON-NLS-1$
				}
			} else {
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0110E", new Object[]{"body " + body.getClass().getName()});  //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "obj2=" + obj2);  //$NON-NLS-1$
			// obj2 is never null here. Only the value it holds may be.
			if (obj2.getValue() != null) {
				logger.finer(METHOD_NAME + "obj2.getValue().getClass().getName()=" + obj2.getValue().getClass().getName());  //$NON-NLS-1$
			}
		}
		return obj2;
	}

	/**
	 * Converts a {@link org.seltevex.ua.builtintypes.Variant} object to
	 * a {@link org.seltevex.ua._2008._02.types.Variant} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.Variant convertVariant(org.seltevex.ua.builtintypes.Variant source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua._2008._02.types.Variant result = of.createVariant();
		// A Variant holding null gives a Value element wrapping null.
		result.setValue(of.createVariantValue(convertVariantValue(source.getValue())));
		return result;
	}

	

	/**
	 * Converts an {@link java.lang.Object} object to a
	 * {@link org.seltevex.ua._2008._02.types.Variant.Value} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua._2008._02.types.Variant.Value convertVariantValue(java.lang.Object source) {
		final String METHOD_NAME = "convertVariantValue";  //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "obj1=" + source);  //$NON-NLS-1$
		}
		if (source == null) {
			return null;
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "obj1.getClass().getName()=" + source.getClass().getName());  //$NON-NLS-1$
		}
		// Reverse of convertVariant: the Java class of the value picks the XML element. The
		// element names written here are what convertVariant later matches on, so a new type needs
		// a branch on both sides to survive a round trip.
		org.seltevex.ua._2008._02.types.Variant.Value result = of.createVariantValue();
		// Only boxed arrays match these branches. A primitive array such as int[] or byte[] is
		// none of these types and reaches the final fallback.
		if (source instanceof java.lang.String[]) {
			result.setAny(of.createListOfString(convertStrings((java.lang.String[])source)));
		} else
		if (source instanceof java.lang.String) {
			result.setAny(of.createString((java.lang.String)source));
		} else
		if (source instanceof java.lang.Byte) {
			result.setAny(of.createSByte((java.lang.Byte)source));
		} else
		if (source instanceof java.lang.Byte[]) {
			result.setAny(of.createListOfSByte(convertSBytes((java.lang.Byte[])source)));
		} else
		if (source instanceof java.lang.Short) {
			result.setAny(of.createInt16((java.lang.Short)source));
		} else
		if (source instanceof java.lang.Short[]) {
			result.setAny(of.createListOfInt16(convertInt16((java.lang.Short[])source)));
		} else
		if (source instanceof java.lang.Integer) {
			result.setAny(of.createInt32((java.lang.Integer)source));
		} else
		if (source instanceof java.lang.Integer[]) {
			result.setAny(of.createListOfInt32(convertInt32((java.lang.Integer[])source)));
		} else
		if (source instanceof java.lang.Long) {
			result.setAny(of.createInt64((java.lang.Long)source));
		} else
		if (source instanceof java.lang.Long[]) {
			result.setAny(of.createListOfInt64(convertInt64((java.lang.Long[])source)));
		} else
		if (source instanceof java.lang.Double) {
			result.setAny(of.createDouble((java.lang.Double)source));
		} else
		if (source instanceof java.lang.Double[]) {
			result.setAny(of.createListOfDouble(convertDoubles((java.lang.Double[])source)));
		} else
		if (source instanceof java.lang.Float) {
			result.setAny(of.createFloat((java.lang.Float)source));
		} else
		if (source instanceof java.lang.Float[]) {
			result.setAny(of.createListOfFloat(convertFloats((java.lang.Float[])source)));
		} else
		if (source instanceof java.lang.Boolean) {
			result.setAny(of.createBoolean((java.lang.Boolean)source));
		} else
		if (source instanceof java.lang.Boolean[]) {
			result.setAny(of.createListOfBoolean(convertBooleans((java.lang.Boolean[])source)));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.UnsignedByte) {
			// Each unsigned value is widened to the next larger signed Java type so its full range
			// fits. UnsignedByte 255 becomes short 255, UnsignedShort 65535 becomes int 65535,
			// UnsignedInteger 4294967295 becomes long 4294967295, and UnsignedLong becomes
			// BigInteger.
			result.setAny(of.createByte(((org.seltevex.ua.builtintypes.UnsignedByte)source).shortValue()));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.UnsignedByte[]) {
			result.setAny(of.createListOfByte(convertBytes((org.seltevex.ua.builtintypes.UnsignedByte[])source)));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.UnsignedShort) {
			result.setAny(of.createUInt16(((org.seltevex.ua.builtintypes.UnsignedShort)source).intValue()));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.UnsignedShort[]) {
			result.setAny(of.createListOfUInt16(convertUInt16s((org.seltevex.ua.builtintypes.UnsignedShort[])source)));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.UnsignedInteger) {
			result.setAny(of.createUInt32(((org.seltevex.ua.builtintypes.UnsignedInteger)source).getValue()));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.UnsignedInteger[]) {
			result.setAny(of.createListOfUInt32(convertUInt32s((org.seltevex.ua.builtintypes.UnsignedInteger[])source)));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.UnsignedLong) {
			result.setAny(of.createUInt64(((org.seltevex.ua.builtintypes.UnsignedLong)source).bigIntegerValue()));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.UnsignedLong[]) {
			result.setAny(of.createListOfUInt64(convertUInt64s((org.seltevex.ua.builtintypes.UnsignedLong[])source)));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.DateTime) {
			result.setAny(of.createDateTime(convertDateTimeToXMLCalendar((org.seltevex.ua.builtintypes.DateTime)source)));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.DateTime[]) {
			result.setAny(of.createListOfDateTime(convertDateTimes((org.seltevex.ua.builtintypes.DateTime[])source)));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.NodeId) {
			// A NodeId value is written as its text form through convertNodeId.
			result.setAny(of.createNodeId(convertNodeId((org.seltevex.ua.builtintypes.NodeId)source)));
		} else
		if (source instanceof org.seltevex.ua.core.NodeClass) {
			result.setAny(of.createNodeClass(convertNodeClass((org.seltevex.ua.core.NodeClass)source)));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.DateTime) {
			result.setAny(of.createDateTime(convertDateTimeToXMLCalendar((org.seltevex.ua.builtintypes.DateTime)source)));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.QualifiedName) {
			result.setAny(of.createQualifiedName(convertQualifiedName((org.seltevex.ua.builtintypes.QualifiedName)source)));
		} else
		if (source instanceof org.seltevex.ua.builtintypes.LocalizedText) {
			result.setAny(of.createLocalizedText(convertLocalizedText((org.seltevex.ua.builtintypes.LocalizedText)source)));
			
		} else
		{
			// The SEVERE record is written only while FINER is loggable. Either way the object is
			// put into the body unconverted.
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CDIAU0110E", new Object[]{source.getClass().getName()});  //$NON-NLS-1$	
			}
			result.setAny(source);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "obj2=" + result);  //$NON-NLS-1$
			if (result.getAny() != null) {
				logger.finer(METHOD_NAME + "obj2.getAny().getClass().getName()=" + result.getAny().getClass().getName());  //$NON-NLS-1$
			}
		}
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ViewDescription} object
	 * to a {@link org.seltevex.ua.core.ViewDescription} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static org.seltevex.ua.core.ViewDescription convertViewDescription(org.seltevex.ua._2008._02.types.ViewDescription source) {
		if (source == null) {
			return null;
		}
		org.seltevex.ua.core.ViewDescription result = new org.seltevex.ua.core.ViewDescription();
		result.setTimestamp(convertXMLCalendarToDateTime(source.getTimestamp()));
		result.setViewId(convertNodeId(source.getViewId().getValue()));
		// The view version becomes an unsigned 32-bit value. The view timestamp is converted as a
		// UTC copy.
		result.setViewVersion(UnsignedInteger.valueOf(source.getViewVersion()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.WriteRequest} object
	 * to a {@link org.seltevex.ua.core.WriteRequest} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static WriteRequest convertWriteRequest(org.seltevex.ua._2008._02.types.WriteRequest source) {
		WriteRequest result = new WriteRequest();
		result.setRequestHeader(convertRequestHeader((org.seltevex.ua._2008._02.types.RequestHeader)source.getRequestHeader().getValue()));
		result.setNodesToWrite(convertWriteValues((org.seltevex.ua._2008._02.types.ListOfWriteValue)source.getNodesToWrite().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua.core.WriteResponse} object
	 * to a {@link org.seltevex.ua._2008._02.types.WriteResponse} object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static WriteResponse convertWriteResponse(org.seltevex.ua.core.WriteResponse source) {
		if (source == null) {
			return null;
		}
		WriteResponse result = of.createWriteResponse();
		JAXBElement< ResponseHeader> jaxbResponseHeader = of.createWriteResponseResponseHeader(convertResponseHeader(source.getResponseHeader()));
		result.setResponseHeader(jaxbResponseHeader);
		result.setDiagnosticInfos(of.createWriteResponseDiagnosticInfos(convertDiagnosticInfos(source.getDiagnosticInfos())));
		result.setResults(of.createWriteResponseResults(convertStatusCodes(source.getResults())));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.WriteValue} object
	 * to a {@link org.seltevex.ua.core.WriteValue}
	 * object.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static WriteValue convertWriteValue(org.seltevex.ua._2008._02.types.WriteValue source) {
		WriteValue result = new WriteValue();
		result.setAttributeId(UnsignedInteger.valueOf(source.getAttributeId()));
		// The index range is copied as it is, including null.
		result.setIndexRange((java.lang.String)source.getIndexRange().getValue());
		result.setNodeId(convertNodeId((org.seltevex.ua._2008._02.types.NodeId)source.getNodeId().getValue()));
		// The value wrapper must be present. convertDataValue reads its content without a null
		// check.
		result.setValue(convertDataValue((org.seltevex.ua._2008._02.types.DataValue)source.getValue().getValue()));
		return result;
	}

	/**
	 * Converts a {@link org.seltevex.ua._2008._02.types.ListOfWriteValue} object
	 * to an array of {@link org.seltevex.ua.core.WriteValue} objects.
	 * 
	 * @param source
	 * @return converted object
	 */
	public static WriteValue[] convertWriteValues(org.seltevex.ua._2008._02.types.ListOfWriteValue source) {
		WriteValue[] result = null;
		// A null list object or a null backing list gives null. Entries must not be null.
		if (source == null || source.getWriteValue() == null) {
			return result;
		}
		result = new WriteValue[source.getWriteValue().size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = convertWriteValue((org.seltevex.ua._2008._02.types.WriteValue) source.getWriteValue().get(i));
		}
		return result;
	}
	

	
	/**
	 * Converts a {@link XMLGregorianCalendar} object to a {@link DateTime}
	 * object.
	 * 
	 */
	public static org.seltevex.ua.builtintypes.DateTime convertXMLCalendarToDateTime(XMLGregorianCalendar obj1) {
		final String METHOD_NAME = "convertXMLCalendarToDateTime";  //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "obj1=" + obj1);  //$NON-NLS-1$
		}
		if (obj1 == null) {
			return null;
		}
		// Works on a copy shifted to UTC, so the caller's calendar is left as it is. A value with
		// no offset is read as UTC: an hour field of 10 is then 10:00 UTC.
		obj1 = obj1.normalize();
		obj1.setTimezone(0);
		// The GregorianCalendar now carries UTC, which is the zone DateTime is built from below.
		Calendar cal = obj1.toGregorianCalendar();
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "cal=" + cal);  //$NON-NLS-1$
		}
		org.seltevex.ua.builtintypes.DateTime obj2 = new org.seltevex.ua.builtintypes.DateTime(cal);
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "obj2=" + obj2);  //$NON-NLS-1$
			// This trace line converts the DateTime back through getUtcCalendar, so it shows the
			// value as the stack will send it.
			logger.finer(METHOD_NAME + "DataUtil.convertGregorianCalendar(obj2.getUtcCalendar())=" + DataUtil.convertGregorianCalendar(obj2.getUtcCalendar()));  //$NON-NLS-1$
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
		return obj2;
	}



	/**
	 * Only static members are used, so there are no instances.
	 */
	private ObjectConverter() {}

}
