// Stand-in for the maker's stored-secret encoder: it encodes and decodes NOTHING, both methods hand the value back unchanged.
package com.ibm.util;

/**
 * Pass-through only. No encoding and no decoding is done here: stored secrets are kept and read
 * as given.
 */
public final class EncodeString {

    private EncodeString() {
    }

    /** Returns the value unchanged. */
    public static String encodeString(String value) {
        return value;
    }

    /** Returns the value unchanged (no decoder). */
    public static String decodeString(String value) {
        return value;
    }
}
