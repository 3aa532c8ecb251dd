// Part of the stand-in for the outside JSON library (com.ibm.json.java): the JAX-RS reader/writer that lets resources take and return JSONObject/JSONArray.
package com.ibm.json.java.provider;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.json.java.OrderedJSONObject;

@Provider
@Consumes({ MediaType.APPLICATION_JSON, "text/json" })
@Produces({ MediaType.APPLICATION_JSON, "text/json" })
public class JSONArtifactProvider implements MessageBodyReader<JSONArtifact>, MessageBodyWriter<JSONArtifact> {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return type == JSONObject.class || type == JSONArray.class || type == JSONArtifact.class
                || type == OrderedJSONObject.class;
    }

    public JSONArtifact readFrom(Class<JSONArtifact> type, Type genericType, Annotation[] annotations,
            MediaType mediaType, MultivaluedMap<String, String> httpHeaders, InputStream entityStream)
            throws IOException {
        InputStreamReader reader = new InputStreamReader(entityStream, charset(mediaType));
        try {
            Class<?> requested = type;
            JSONArtifact result;
            if (requested == JSONArray.class) {
                result = JSONArray.parse(reader);
            } else if (requested == JSONArtifact.class) {
                result = readAny(reader);
            } else {
                JSONObject parsed = JSONObject.parse(reader);
                if (requested == OrderedJSONObject.class) {
                    OrderedJSONObject ordered = new OrderedJSONObject();
                    ordered.putAll(parsed);
                    parsed = ordered;
                }
                result = parsed;
            }
            return result;
        } catch (IOException e) {
            throw new WebApplicationException(e, Response.Status.BAD_REQUEST);
        }
    }

    private static JSONArtifact readAny(InputStreamReader reader) throws IOException {
        java.io.BufferedReader in = new java.io.BufferedReader(reader);
        StringBuilder text = new StringBuilder();
        char[] buf = new char[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            text.append(buf, 0, n);
        }
        String s = text.toString().trim();
        return s.startsWith("[") ? (JSONArtifact) JSONArray.parse(s) : JSONObject.parse(s);
    }

    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return JSONArtifact.class.isAssignableFrom(type);
    }

    public long getSize(JSONArtifact t, Class<?> type, Type genericType, Annotation[] annotations,
            MediaType mediaType) {
        return -1;
    }

    public void writeTo(JSONArtifact t, Class<?> type, Type genericType, Annotation[] annotations,
            MediaType mediaType, MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream)
            throws IOException {
        Writer writer = new OutputStreamWriter(entityStream, charset(mediaType));
        t.serialize(writer);
        writer.flush();
    }

    private static Charset charset(MediaType mediaType) {
        String name = mediaType == null ? null : mediaType.getParameters().get(MediaType.CHARSET_PARAMETER);
        return name == null ? UTF8 : Charset.forName(name);
    }
}
