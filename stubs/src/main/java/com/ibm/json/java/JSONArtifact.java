// Stand-in for the outside JSON library's com.ibm.json.java.JSONArtifact: what JSONObject and JSONArray share.
package com.ibm.json.java;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

public interface JSONArtifact {

    /** Compact JSON text. */
    String serialize() throws IOException;

    /** JSON text, indented when verbose. */
    String serialize(boolean verbose) throws IOException;

    /** Writes compact JSON text to the writer (left open). */
    void serialize(Writer writer) throws IOException;

    /** Writes UTF-8 JSON text to the stream (left open), indented when verbose. */
    void serialize(OutputStream os, boolean verbose) throws IOException;
}
