// Stand-in for the application server's web-services engine Base64: encodes bytes as Base64 text (java.util.Base64).
package com.ibm.ws.webservices.engine.encoding;

public class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
