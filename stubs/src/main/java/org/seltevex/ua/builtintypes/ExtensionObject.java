// Stand-in for the OPC UA stack's ExtensionObject: a structure carried in encoded form, rebuilt by decode().
package org.seltevex.ua.builtintypes;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.Arrays;

import org.seltevex.ua.encoding.DecodingException;
import org.seltevex.ua.encoding.EncodingException;
import org.seltevex.ua.encoding.IEncodeable;
import org.seltevex.ua.encoding.binary.BinaryDecoder;
import org.seltevex.ua.encoding.binary.BinaryEncoder;

public final class ExtensionObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String typeName;
	private final byte[] body;

	private ExtensionObject(String typeName, byte[] body) {
		this.typeName = typeName;
		this.body = body;
	}

	/** Encodes the structure with the binary codec and wraps the bytes. */
	public static ExtensionObject binaryEncode(IEncodeable structure) throws EncodingException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new BinaryEncoder(out).putMessage(structure);
		return new ExtensionObject(structure.getClass().getName(), out.toByteArray());
	}

	/** Decodes the body back into the structure it was made from. */
	public <T extends IEncodeable> T decode() throws DecodingException {
		return new BinaryDecoder(body).<T>getMessage();
	}

	public boolean equals(Object obj) {
		return obj instanceof ExtensionObject && Arrays.equals(body, ((ExtensionObject) obj).body);
	}

	public int hashCode() {
		return Arrays.hashCode(body);
	}

	public String toString() {
		return "ExtensionObject{" + typeName + ", " + body.length + " bytes}";
	}
}
