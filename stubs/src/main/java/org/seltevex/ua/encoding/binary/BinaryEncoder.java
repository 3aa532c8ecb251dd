// Stand-in for the OPC UA stack's binary encoder: writes each value as a line of Base64 over Java serialization (not the specification's wire format), so it survives a String round trip.
package org.seltevex.ua.encoding.binary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Base64;

import org.seltevex.ua.builtintypes.Variant;
import org.seltevex.ua.encoding.EncoderContext;
import org.seltevex.ua.encoding.EncoderMode;
import org.seltevex.ua.encoding.EncodingException;
import org.seltevex.ua.encoding.IEncodeable;

public class BinaryEncoder {

	private final OutputStream out;

	public BinaryEncoder(OutputStream out) {
		this.out = out;
	}

	public void setEncoderContext(EncoderContext context) {
	}

	public void setEncoderMode(EncoderMode mode) {
	}

	public void putMessage(IEncodeable message) throws EncodingException {
		put(message);
	}

	/** The field name is unused: values are written in order. */
	public void putVariant(String fieldName, Variant value) throws EncodingException {
		put(value);
	}

	private void put(Serializable value) throws EncodingException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bytes);
			oos.writeObject(value);
			oos.close();
			out.write(Base64.getEncoder().encode(bytes.toByteArray()));
			out.write('\n');
		} catch (IOException e) {
			throw new EncodingException(e.getMessage(), e);
		}
	}
}
