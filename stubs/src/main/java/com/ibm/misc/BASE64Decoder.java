// Stand-in for the runtime's BASE64Decoder: decodes Base64 text, line breaks allowed (java.util.Base64).
package com.ibm.misc;

import java.io.IOException;

public class BASE64Decoder {

    public BASE64Decoder() {
    }

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return java.util.Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException("Not Base64: " + e.getMessage(), e);
        }
    }
}
