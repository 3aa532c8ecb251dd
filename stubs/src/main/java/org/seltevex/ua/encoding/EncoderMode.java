// Stand-in for the OPC UA stack's EncoderMode: whether the encoder checks limits strictly.
package org.seltevex.ua.encoding;

public enum EncoderMode {
	Strict, NonStrict
}
