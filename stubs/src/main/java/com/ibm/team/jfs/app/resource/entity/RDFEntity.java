// Stand-in for the RDF store client library: an HTTP body holding RDF (RDF/XML, Turtle, N3 or N-Triples), read and written with Jena.
package com.ibm.team.jfs.app.resource.entity;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFWriter;
import com.hp.hpl.jena.shared.JenaException;
import com.ibm.team.jfs.app.http.HttpUnsupportedMediaTypeException;
import com.ibm.team.jfs.app.http.util.MediaRange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class RDFEntity extends HttpEntityWrapper {

    public static final List<MediaRange> SUPPORTED_MEDIA_RANGES = new ArrayList<MediaRange>();

    private static final String[][] LANGUAGES = {
        { "application/rdf+xml", "RDF/XML" }, { "text/turtle", "TURTLE" }, { "application/x-turtle", "TURTLE" },
        { "text/n3", "N3" }, { "text/rdf+n3", "N3" }, { "application/n-triples", "N-TRIPLE" }, { "text/plain", "N-TRIPLE" } };

    static {
        for (String[] language : LANGUAGES) {
            SUPPORTED_MEDIA_RANGES.add(MediaRange.parse(language[0]));
        }
    }

    public RDFEntity(HttpEntity entity) {
        super(entity);
    }

    /** Whether the content type is one of the RDF media types this entity reads and writes. */
    public static boolean isValidContentType(String contentType) {
        return contentType != null && language(contentType) != null;
    }

    /** Parses this body (in the language of its content type, RDF/XML when it has none) against base. */
    public Model getModel(String base) throws IOException {
        return read(wrappedEntity, base);
    }

    /** Parses an answer's RDF body, relative URIs against the empty base. */
    public static Model getModel(HttpResponse response) throws IOException {
        return read(response.getEntity(), "");
    }

    public static HttpEntity createRDFEntity(Model model, String baseUri, String contentType) throws IOException {
        return createRDFEntity(model, baseUri, contentType, null);
    }

    /** Writes the model in the language of the content type; the writer properties are handed to Jena's writer. */
    public static HttpEntity createRDFEntity(Model model, String baseUri, String contentType,
            Map<String, Object> rdfWriterProperties) throws IOException {
        String language = language(contentType);
        if (language == null) {
            throw new HttpUnsupportedMediaTypeException(contentType);
        }
        RDFWriter writer = model.getWriter(language);
        if (rdfWriterProperties != null) {
            for (Map.Entry<String, Object> property : rdfWriterProperties.entrySet()) {
                writer.setProperty(property.getKey(), property.getValue());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.write(model, out, baseUri);
        ByteArrayEntity entity = new ByteArrayEntity(out.toByteArray());
        entity.setContentType(contentType + (contentType.indexOf("charset") < 0 ? "; charset=UTF-8" : ""));
        return new RDFEntity(entity);
    }

    private static Model read(HttpEntity entity, String base) throws IOException {
        if (entity == null) {
            throw new IOException("no RDF content");
        }
        String language = entity.getContentType() == null ? "RDF/XML" : language(entity.getContentType().getValue());
        if (language == null) {
            throw new HttpUnsupportedMediaTypeException(entity.getContentType().getValue());
        }
        Model model = ModelFactory.createDefaultModel();
        InputStream in = entity.getContent();
        try {
            model.read(in, base, language);
        } catch (JenaException e) {
            throw new IOException(e.getMessage(), e);
        } finally {
            in.close();
        }
        return model;
    }

    private static String language(String contentType) {
        MediaRange range = MediaRange.parse(contentType);
        for (String[] language : LANGUAGES) {
            if (MediaRange.parse(language[0]).matches(range)) {
                return language[1];
            }
        }
        return null;
    }
}
