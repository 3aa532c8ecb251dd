// Stand-in for the OPC UA stack's DataValue: a Variant with its status code and source/server timestamps.
package org.seltevex.ua.builtintypes;

import java.io.Serializable;

public class DataValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private Variant value = Variant.NULL;
	private StatusCode statusCode = StatusCode.GOOD;
	private DateTime sourceTimestamp;
	private UnsignedShort sourcePicoseconds = UnsignedShort.ZERO;
	private DateTime serverTimestamp;
	private UnsignedShort serverPicoseconds = UnsignedShort.ZERO;

	public DataValue() {
	}

	public Variant getValue() {
		return value;
	}

	public void setValue(Variant value) {
		this.value = value;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusCode(UnsignedInteger statusCode) {
		this.statusCode = statusCode == null ? null : new StatusCode(statusCode);
	}

	public DateTime getSourceTimestamp() {
		return sourceTimestamp;
	}

	public void setSourceTimestamp(DateTime sourceTimestamp) {
		this.sourceTimestamp = sourceTimestamp;
	}

	public UnsignedShort getSourcePicoseconds() {
		return sourcePicoseconds;
	}

	public void setSourcePicoseconds(UnsignedShort sourcePicoseconds) {
		this.sourcePicoseconds = sourcePicoseconds;
	}

	public DateTime getServerTimestamp() {
		return serverTimestamp;
	}

	public void setServerTimestamp(DateTime serverTimestamp) {
		this.serverTimestamp = serverTimestamp;
	}

	public UnsignedShort getServerPicoseconds() {
		return serverPicoseconds;
	}

	public void setServerPicoseconds(UnsignedShort serverPicoseconds) {
		this.serverPicoseconds = serverPicoseconds;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof DataValue)) {
			return false;
		}
		DataValue o = (DataValue) obj;
		return eq(value, o.value) && eq(statusCode, o.statusCode) && eq(sourceTimestamp, o.sourceTimestamp)
				&& eq(sourcePicoseconds, o.sourcePicoseconds) && eq(serverTimestamp, o.serverTimestamp)
				&& eq(serverPicoseconds, o.serverPicoseconds);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	public int hashCode() {
		return (value == null ? 0 : value.hashCode()) * 31 + (statusCode == null ? 0 : statusCode.hashCode());
	}

	public String toString() {
		return "DataValue{Value=" + value + ", StatusCode=" + statusCode + ", SourceTimestamp=" + sourceTimestamp
				+ ", ServerTimestamp=" + serverTimestamp + "}";
	}
}
