// Stand-in for the outside JSON library's com.ibm.json.java.JSONObject: a HashMap (a LinkedHashMap, so OrderedJSONObject keeps insertion order) whose JSON reading and writing is handed on to Jackson 1.9.
package com.ibm.json.java;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.LinkedHashMap;

@SuppressWarnings({ "rawtypes", "serial" })
public class JSONObject extends LinkedHashMap implements JSONArtifact {

    public JSONObject() {
    }

    /** Parses a JSON object; nested objects and arrays become JSONObject and JSONArray. */
    public static JSONObject parse(String str) throws IOException {
        return parse(new StringReader(str));
    }

    public static JSONObject parse(Reader reader) throws IOException {
        return cast(Json.parse(reader));
    }

    private static JSONObject cast(Object o) throws IOException {
        if (!(o instanceof JSONObject)) {
            throw new IOException("JSON text is not an object");
        }
        return (JSONObject) o;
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
