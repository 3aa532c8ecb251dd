// Part of the stand-in for the outside JSON library (com.ibm.json.java): reading and writing JSON text, handed on to Jackson 1.9.
package com.ibm.json.java;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import org.codehaus.jackson.JsonEncoding;
import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.map.ObjectMapper;

/** Shared by JSONObject and JSONArray: parse into them, write them out. */
final class Json {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final JsonFactory FACTORY = MAPPER.getJsonFactory();

    static {
        FACTORY.configure(JsonGenerator.Feature.AUTO_CLOSE_TARGET, false);
        FACTORY.configure(JsonParser.Feature.AUTO_CLOSE_SOURCE, false);
    }

    private Json() {
    }

    static Object parse(Reader reader) throws IOException {
        return read(FACTORY.createJsonParser(reader));
    }

    private static Object read(JsonParser p) throws IOException {
        try {
            if (p.nextToken() == null) {
                throw new IOException("No JSON text");
            }
            return value(p);
        } finally {
            p.close();
        }
    }

    /** Value at the current token; objects and arrays become JSONObject and JSONArray. */
    @SuppressWarnings("unchecked")
    private static Object value(JsonParser p) throws IOException {
        JsonToken t = p.getCurrentToken();
        switch (t) {
        case START_OBJECT:
            JSONObject o = new JSONObject();
            while (p.nextToken() == JsonToken.FIELD_NAME) {
                String name = p.getCurrentName();
                p.nextToken();
                o.put(name, value(p));
            }
            return o;
        case START_ARRAY:
            JSONArray a = new JSONArray();
            while (p.nextToken() != JsonToken.END_ARRAY) {
                a.add(value(p));
            }
            return a;
        case VALUE_STRING:
            return p.getText();
        case VALUE_NUMBER_INT:
            return p.getNumberType() == JsonParser.NumberType.BIG_INTEGER ? (Object) p.getBigIntegerValue()
                    : Long.valueOf(p.getLongValue());
        case VALUE_NUMBER_FLOAT:
            return Double.valueOf(p.getDoubleValue());
        case VALUE_TRUE:
            return Boolean.TRUE;
        case VALUE_FALSE:
            return Boolean.FALSE;
        case VALUE_NULL:
            return null;
        default:
            throw new IOException("Unexpected JSON token " + t);
        }
    }

    static String serialize(Object value, boolean verbose) throws IOException {
        StringWriter w = new StringWriter();
        serialize(value, w, verbose);
        return w.toString();
    }

    static void serialize(Object value, Writer writer, boolean verbose) throws IOException {
        write(FACTORY.createJsonGenerator(writer), value, verbose);
    }

    static void serialize(Object value, OutputStream os, boolean verbose) throws IOException {
        write(FACTORY.createJsonGenerator(os, JsonEncoding.UTF8), value, verbose);
    }

    private static void write(JsonGenerator g, Object value, boolean verbose) throws IOException {
        if (verbose) {
            g.useDefaultPrettyPrinter();
        }
        MAPPER.writeValue(g, value);
        g.close(); // flushes; the target stays open (AUTO_CLOSE_TARGET off)
    }
}
