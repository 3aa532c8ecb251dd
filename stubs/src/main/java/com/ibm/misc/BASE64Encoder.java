// Stand-in for the runtime's BASE64Encoder: encodes bytes as Base64 text (java.util.Base64).
package com.ibm.misc;

public class BASE64Encoder {

    public BASE64Encoder() {
    }

    public String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
