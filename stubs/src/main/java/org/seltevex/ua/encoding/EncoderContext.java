// Stand-in for the OPC UA stack's EncoderContext: the codec settings shared by encoders and decoders.
package org.seltevex.ua.encoding;

public class EncoderContext {

	private static final EncoderContext DEFAULT = new EncoderContext();

	public static EncoderContext getDefault() {
		return DEFAULT;
	}
}
