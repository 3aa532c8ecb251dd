// Stand-in for the outside JSON library's com.ibm.json.java.JSONArray: an ArrayList whose JSON reading and writing is handed on to Jackson 1.9.
package com.ibm.json.java;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.ArrayList;

@SuppressWarnings({ "rawtypes", "serial" })
public class JSONArray extends ArrayList implements JSONArtifact {

    public JSONArray() {
    }

    /** Parses a JSON array; nested objects and arrays become JSONObject and JSONArray. */
    public static JSONArray parse(String str) throws IOException {
        return parse(new StringReader(str));
    }

    public static JSONArray parse(Reader reader) throws IOException {
        return cast(Json.parse(reader));
    }

    private static JSONArray cast(Object o) throws IOException {
        if (!(o instanceof JSONArray)) {
            throw new IOException("JSON text is not an array");
        }
        return (JSONArray) o;
    }

    public String serialize() throws IOException {
        return Json.serialize(this, false);
    }

    public String serialize(boolean verbose) throws IOException {
        return Json.serialize(this, verbose);
    }

    public void serialize(Writer writer) throws IOException {
        Json.serialize(this, writer, false);
    }

    public void serialize(OutputStream os, boolean verbose) throws IOException {
        Json.serialize(this, os, verbose);
    }

    /** The compact JSON text. */
    @Override
    public String toString() {
        try {
            return serialize();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
