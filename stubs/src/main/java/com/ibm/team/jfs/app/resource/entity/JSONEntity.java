// Stand-in for the RDF store client library: an HTTP body holding RDF as RDF/JSON (subject -> predicate -> [{type, value, lang, datatype}]), read and written with Jackson 1.9 and Jena.
package com.ibm.team.jfs.app.resource.entity;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.rdf.model.AnonId;
import com.ibm.team.jfs.app.http.util.MediaRange;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

public class JSONEntity extends HttpEntityWrapper {

    public static final List<MediaRange> SUPPORTED_MEDIA_RANGES = new ArrayList<MediaRange>();

    static {
        SUPPORTED_MEDIA_RANGES.add(MediaRange.parse("application/json"));
    }

    public JSONEntity(HttpEntity entity) {
        super(entity);
    }

    public static boolean isValidContentType(String contentType) {
        return contentType != null && SUPPORTED_MEDIA_RANGES.get(0).matches(MediaRange.parse(contentType));
    }

    /** Parses this RDF/JSON body into a model. */
    public Model getModel() throws IOException {
        Model model = ModelFactory.createDefaultModel();
        InputStream in = wrappedEntity.getContent();
        try {
            JsonNode root = new ObjectMapper().readTree(in);
            for (Iterator<Map.Entry<String, JsonNode>> subjects = root.getFields(); subjects.hasNext();) {
                Map.Entry<String, JsonNode> subject = subjects.next();
                Resource s = subject.getKey().startsWith("_:")
                    ? model.createResource(new AnonId(subject.getKey().substring(2)))
                    : model.createResource(subject.getKey());
                for (Iterator<Map.Entry<String, JsonNode>> predicates = subject.getValue().getFields(); predicates.hasNext();) {
                    Map.Entry<String, JsonNode> predicate = predicates.next();
                    Property p = model.createProperty(predicate.getKey());
                    for (JsonNode object : predicate.getValue()) {
                        String type = object.path("type").getTextValue();
                        String value = object.path("value").getTextValue();
                        RDFNode o;
                        if ("uri".equals(type)) {
                            o = model.createResource(value);
                        } else if ("bnode".equals(type)) {
                            o = model.createResource(new AnonId(value.startsWith("_:") ? value.substring(2) : value));
                        } else if (object.has("datatype")) {
                            o = model.createTypedLiteral(value, object.get("datatype").getTextValue());
                        } else {
                            o = model.createLiteral(value, object.has("lang") ? object.get("lang").getTextValue() : "");
                        }
                        s.addProperty(p, o);
                    }
                }
            }
        } finally {
            in.close();
        }
        return model;
    }

    /** Writes the model as RDF/JSON (application/json). */
    public static JSONEntity createJSONEntity(Model model) throws IOException {
        Map<String, Map<String, List<Map<String, String>>>> json = new LinkedHashMap<String, Map<String, List<Map<String, String>>>>();
        for (StmtIterator it = model.listStatements(); it.hasNext();) {
            Statement statement = it.nextStatement();
            String subject = name(statement.getSubject());
            Map<String, List<Map<String, String>>> predicates = json.get(subject);
            if (predicates == null) {
                predicates = new LinkedHashMap<String, List<Map<String, String>>>();
                json.put(subject, predicates);
            }
            List<Map<String, String>> objects = predicates.get(statement.getPredicate().getURI());
            if (objects == null) {
                objects = new ArrayList<Map<String, String>>();
                predicates.put(statement.getPredicate().getURI(), objects);
            }
            Map<String, String> object = new LinkedHashMap<String, String>();
            RDFNode node = statement.getObject();
            if (node.isLiteral()) {
                object.put("type", "literal");
                object.put("value", statement.getLiteral().getLexicalForm());
                if (statement.getLiteral().getDatatypeURI() != null) {
                    object.put("datatype", statement.getLiteral().getDatatypeURI());
                } else if (statement.getLiteral().getLanguage().length() > 0) {
                    object.put("lang", statement.getLiteral().getLanguage());
                }
            } else {
                object.put("type", node.isAnon() ? "bnode" : "uri");
                object.put("value", name((Resource) node));
            }
            objects.add(object);
        }
        ByteArrayEntity entity = new ByteArrayEntity(new ObjectMapper().writeValueAsBytes(json));
        entity.setContentType("application/json; charset=UTF-8");
        return new JSONEntity(entity);
    }

    private static String name(Resource resource) {
        return resource.isAnon() ? "_:" + resource.getId().getLabelString() : resource.getURI();
    }
}
