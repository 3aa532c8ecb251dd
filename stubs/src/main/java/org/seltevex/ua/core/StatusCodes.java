// Stand-in for the OPC UA stack's StatusCodes: the status code values of the OPC UA specification (only those the suite and this stand-in use).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.UnsignedInteger;

public final class StatusCodes {

	private StatusCodes() {
	}

	public static final UnsignedInteger Bad_UnexpectedError = UnsignedInteger.valueOf(0x80010000L);
	public static final UnsignedInteger Bad_InternalError = UnsignedInteger.valueOf(0x80020000L);
	public static final UnsignedInteger Bad_CommunicationError = UnsignedInteger.valueOf(0x80050000L);
	public static final UnsignedInteger Bad_EncodingError = UnsignedInteger.valueOf(0x80060000L);
	public static final UnsignedInteger Bad_DecodingError = UnsignedInteger.valueOf(0x80070000L);
	public static final UnsignedInteger Bad_ServiceUnsupported = UnsignedInteger.valueOf(0x800B0000L);
	public static final UnsignedInteger Bad_Shutdown = UnsignedInteger.valueOf(0x800C0000L);
	public static final UnsignedInteger Bad_ServerNotConnected = UnsignedInteger.valueOf(0x800D0000L);
	public static final UnsignedInteger Bad_ServerHalted = UnsignedInteger.valueOf(0x800E0000L);
	public static final UnsignedInteger Bad_CertificateInvalid = UnsignedInteger.valueOf(0x80120000L);
	public static final UnsignedInteger Bad_SecurityChecksFailed = UnsignedInteger.valueOf(0x80130000L);
	public static final UnsignedInteger Bad_CertificateTimeInvalid = UnsignedInteger.valueOf(0x80140000L);
	public static final UnsignedInteger Bad_CertificateUntrusted = UnsignedInteger.valueOf(0x801A0000L);
	public static final UnsignedInteger Bad_UserAccessDenied = UnsignedInteger.valueOf(0x801F0000L);
	public static final UnsignedInteger Bad_IdentityTokenRejected = UnsignedInteger.valueOf(0x80210000L);
	public static final UnsignedInteger Bad_SessionIdInvalid = UnsignedInteger.valueOf(0x80250000L);
	public static final UnsignedInteger Bad_SessionClosed = UnsignedInteger.valueOf(0x80260000L);
	public static final UnsignedInteger Bad_SubscriptionIdInvalid = UnsignedInteger.valueOf(0x80280000L);
	public static final UnsignedInteger Bad_WaitingForInitialData = UnsignedInteger.valueOf(0x80320000L);
	public static final UnsignedInteger Bad_NodeIdInvalid = UnsignedInteger.valueOf(0x80330000L);
	public static final UnsignedInteger Bad_NodeIdUnknown = UnsignedInteger.valueOf(0x80340000L);
	public static final UnsignedInteger Bad_AttributeIdInvalid = UnsignedInteger.valueOf(0x80350000L);
	public static final UnsignedInteger Bad_NotWritable = UnsignedInteger.valueOf(0x803B0000L);
	public static final UnsignedInteger Bad_NotImplemented = UnsignedInteger.valueOf(0x80400000L);
	public static final UnsignedInteger Bad_MonitoredItemIdInvalid = UnsignedInteger.valueOf(0x80420000L);
	public static final UnsignedInteger Bad_ContinuationPointInvalid = UnsignedInteger.valueOf(0x804A0000L);
	public static final UnsignedInteger Bad_ServerUriInvalid = UnsignedInteger.valueOf(0x804F0000L);
	public static final UnsignedInteger Bad_ServerIndexInvalid = UnsignedInteger.valueOf(0x806A0000L);
	public static final UnsignedInteger Bad_ViewIdUnknown = UnsignedInteger.valueOf(0x806B0000L);
	public static final UnsignedInteger Bad_HistoryOperationInvalid = UnsignedInteger.valueOf(0x80710000L);
	public static final UnsignedInteger Bad_HistoryOperationUnsupported = UnsignedInteger.valueOf(0x80720000L);
	public static final UnsignedInteger Bad_WriteNotSupported = UnsignedInteger.valueOf(0x80730000L);
	public static final UnsignedInteger Bad_NoSubscription = UnsignedInteger.valueOf(0x80790000L);
	public static final UnsignedInteger Bad_SecureChannelClosed = UnsignedInteger.valueOf(0x80860000L);
	public static final UnsignedInteger Bad_ConfigurationError = UnsignedInteger.valueOf(0x80890000L);
	public static final UnsignedInteger Bad_NotConnected = UnsignedInteger.valueOf(0x808A0000L);
	public static final UnsignedInteger Bad_DeviceFailure = UnsignedInteger.valueOf(0x808B0000L);
	public static final UnsignedInteger Bad_SensorFailure = UnsignedInteger.valueOf(0x808C0000L);
	public static final UnsignedInteger Bad_OutOfService = UnsignedInteger.valueOf(0x808D0000L);
	public static final UnsignedInteger Bad_DataUnavailable = UnsignedInteger.valueOf(0x809E0000L);
	public static final UnsignedInteger Bad_EntryExists = UnsignedInteger.valueOf(0x809F0000L);
	public static final UnsignedInteger Bad_NoEntryExists = UnsignedInteger.valueOf(0x80A00000L);
	public static final UnsignedInteger Bad_ConnectionClosed = UnsignedInteger.valueOf(0x80AE0000L);
	public static final UnsignedInteger Bad_InvalidState = UnsignedInteger.valueOf(0x80AF0000L);
	public static final UnsignedInteger Uncertain_LastUsableValue = UnsignedInteger.valueOf(0x40900000L);
	public static final UnsignedInteger Uncertain_SensorNotAccurate = UnsignedInteger.valueOf(0x40930000L);
	public static final UnsignedInteger Uncertain_EngineeringUnitsExceeded = UnsignedInteger.valueOf(0x40940000L);
	public static final UnsignedInteger Uncertain_SubNormal = UnsignedInteger.valueOf(0x40950000L);
	public static final UnsignedInteger Good_LocalOverride = UnsignedInteger.valueOf(0x00960000L);
	public static final UnsignedInteger Good_NoData = UnsignedInteger.valueOf(0x00A50000L);
	public static final UnsignedInteger Good_MoreData = UnsignedInteger.valueOf(0x00A60000L);
}
