// Stand-in for the OPC UA stack's Attributes: the attribute ids of the OPC UA specification (only those the suite uses).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.UnsignedInteger;

/**
 * Ids 8 to 11 and 21 to 22 are not defined in this stub, unlike the library class, which has a
 * constant for each attribute.
 */
public final class Attributes {

	private Attributes() {
	}

	public static final UnsignedInteger NodeId = UnsignedInteger.valueOf(1);
	public static final UnsignedInteger NodeClass = UnsignedInteger.valueOf(2);
	public static final UnsignedInteger BrowseName = UnsignedInteger.valueOf(3);
	public static final UnsignedInteger DisplayName = UnsignedInteger.valueOf(4);
	public static final UnsignedInteger Description = UnsignedInteger.valueOf(5);
	public static final UnsignedInteger WriteMask = UnsignedInteger.valueOf(6);
	public static final UnsignedInteger UserWriteMask = UnsignedInteger.valueOf(7);
	public static final UnsignedInteger EventNotifier = UnsignedInteger.valueOf(12);
	public static final UnsignedInteger Value = UnsignedInteger.valueOf(13);
	public static final UnsignedInteger DataType = UnsignedInteger.valueOf(14);
	public static final UnsignedInteger ValueRank = UnsignedInteger.valueOf(15);
	public static final UnsignedInteger ArrayDimensions = UnsignedInteger.valueOf(16);
	public static final UnsignedInteger AccessLevel = UnsignedInteger.valueOf(17);
	public static final UnsignedInteger UserAccessLevel = UnsignedInteger.valueOf(18);
	public static final UnsignedInteger MinimumSamplingInterval = UnsignedInteger.valueOf(19);
	public static final UnsignedInteger Historizing = UnsignedInteger.valueOf(20);
}
