// Stand-in for the OPC UA stack's binary decoder: reads back in order what BinaryEncoder wrote, accepting only stack, java.lang, java.math and java.util classes.
package org.seltevex.ua.encoding.binary;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Base64;

import org.seltevex.ua.builtintypes.Variant;
import org.seltevex.ua.encoding.DecodingException;
import org.seltevex.ua.encoding.EncoderContext;
import org.seltevex.ua.encoding.IEncodeable;

public class BinaryDecoder {

	private final byte[] input;
	private int position;

	public BinaryDecoder(byte[] input) {
		this.input = input;
	}

	/**
	 * The context is ignored in this stub, while the stack's decoder takes its codec settings from
	 * it.
	 */
	public void setEncoderContext(EncoderContext context) {
	}

	@SuppressWarnings("unchecked")
	public <T extends IEncodeable> T getMessage() throws DecodingException {
		Object o = next();
		if (o != null && !(o instanceof IEncodeable)) {
			throw new DecodingException("Not a message: " + o.getClass().getName(), null);
		}
		return (T) o;
	}

	/** The field name is unused: values are read in order. */
	public Variant getVariant(String fieldName) throws DecodingException {
		Object o = next();
		if (o != null && !(o instanceof Variant)) {
			throw new DecodingException("Not a Variant: " + o.getClass().getName(), null);
		}
		return (Variant) o;
	}

	private Object next() throws DecodingException {
		if (input == null || position >= input.length) {
			throw new DecodingException("End of input", null);
		}
		int end = position;
		while (end < input.length && input[end] != '\n') {
			end++;
		}
		byte[] line = new byte[end - position];
		System.arraycopy(input, position, line, 0, line.length);
		position = end + 1;
		try {
			ObjectInputStream ois = new ValueInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(line)));
			try {
				return ois.readObject();
			} finally {
				ois.close();
			}
		} catch (IllegalArgumentException e) {
			throw new DecodingException(e.getMessage(), e);
		} catch (IOException e) {
			throw new DecodingException(e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new DecodingException(e.getMessage(), e);
		}
	}

	private static class ValueInputStream extends ObjectInputStream {

		ValueInputStream(InputStream in) throws IOException {
			super(in);
		}

		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			String name = desc.getName();
			while (name.startsWith("[")) {
				name = name.substring(1);
			}
			if (name.startsWith("L") && name.endsWith(";")) {
				name = name.substring(1, name.length() - 1);
			}
			if (name.length() == 1 || name.startsWith("org.seltevex.ua.") || name.startsWith("java.lang.")
					|| name.startsWith("java.math.") || name.startsWith("java.util.")) {
				return super.resolveClass(desc);
			}
			throw new InvalidClassException(desc.getName(), "not a value class of the stack");
		}
	}
}
