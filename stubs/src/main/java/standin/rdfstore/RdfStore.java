// Stand-in for the RDF store server the model server keeps its model in (its discovery, storage, change set, bulk, query and indexing services): storage areas of RDF/XML resources with ETags, staged change sets, SPARQL over the committed resources with Jena/ARQ.
package standin.rdfstore;

import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryException;
import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.shared.JenaException;
import com.hp.hpl.jena.vocabulary.DCTerms;
import com.hp.hpl.jena.vocabulary.RDF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.fileupload.MultipartStream;

/**
 * The store behind the stand-in's HTTP services, all under one base URL B:
 * <ul>
 * <li>B/discovery?type=T: RDF/XML, one blank node per known service type T with its URL;</li>
 * <li>B/storage: POST (name in the Slug header, body the area's RDF/XML) creates a storage area (201, 409 when
 * it exists); B/storage/A: GET (ETag; 410 when absent), DELETE (If-Match), POST (Slug, RDF/XML) creates a
 * resource; B/storage/A/N: GET (ETag; 404 when absent), PUT (If-Match), DELETE (If-Match; 410 when absent).
 * Writes with ?change=&lt;change set URL&gt; are staged in that change set;</li>
 * <li>B/changes: POST creates a change set (201, Location); POST to it with COMMIT (409 when a staged write no
 * longer applies) or ROLLBACK; GET it (its writes) or ?status;</li>
 * <li>B/bulk: POST multipart, one application/http request per part, answered by a multipart of the answers;</li>
 * <li>B/query: SPARQL (query parameter or form field) over the union of the committed resources and, per area,
 * {@code <B/storage/A> a F:StorageArea; F:frontsideURL "url"} and per resource {@code <R> dcterms:isPartOf
 * <url>; F:resourceLocation <R>; F:etag "etag"}: SELECT as an Atom feed of SPARQL bindings, CONSTRUCT and
 * DESCRIBE as RDF/XML;</li>
 * <li>B/indexing: GET the indexer's remaining time (always 0: the index is current at each commit), POST a
 * reindex request.</li>
 * </ul>
 * Errors: 400 bad request or query, 404/410 absent, 409 conflict, 412 ETag mismatch, 415 not RDF/XML.
 */
public class RdfStore {

    /** The namespace of the store's service types and metadata (F). */
    public static final String F = "http://jazz.net/xmlns/foundation/1.0/";

    static final String DISCOVERY_SERVICE = "http://jazz.net/xmlns/prod/jazz/discovery/1.0/service";

    private static final String ATOM = "http://www.w3.org/2005/Atom";

    private static final String SPARQL_RESULTS = "http://www.w3.org/2005/sparql-results#";

    /** Service type local name to path under the base URL. */
    private static final String[][] SERVICES = { { "Storage", "storage" }, { "Query", "query" },
        { "Changes", "changes" }, { "BulkOperations", "bulk" }, { "Indexing", "indexing" } };

    /** An HTTP call to the store: method, path below the base URL, decoded query parameters, headers, body. */
    static final class Call {

        final String method;

        final String path;

        final Map<String, String> params;

        final Map<String, String> headers;

        final byte[] body;

        Call(String method, String path, String rawQuery, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = parseQuery(rawQuery);
            this.headers = headers;
            this.body = body == null ? new byte[0] : body;
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ENGLISH));
        }
    }

    /** The answer to a call. */
    static final class Answer {

        final int status;

        final Map<String, String> headers = new LinkedHashMap<String, String>();

        byte[] body = new byte[0];

        Answer(int status) {
            this.status = status;
        }

        Answer header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        Answer text(String text) {
            return body(text, "text/plain; charset=UTF-8");
        }

        Answer body(String text, String contentType) {
            try {
                this.body = text.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return header("Content-Type", contentType);
        }
    }

    private static final class Area {

        final String etag;

        final String frontsideUrl;

        final String description;

        Area(String etag, String frontsideUrl, String description) {
            this.etag = etag;
            this.frontsideUrl = frontsideUrl;
            this.description = description;
        }
    }

    private static final class Stored {

        final String etag;

        final String content;

        final Model model;

        Stored(String etag, String content, Model model) {
            this.etag = etag;
            this.content = content;
            this.model = model;
        }
    }

    /** A staged write: content null for a delete; expected the ETag it was made against, or null for a create. */
    private static final class Write {

        final String area;

        final String name;

        final Stored stored;

        final String expected;

        final boolean create;

        Write(String area, String name, Stored stored, String expected, boolean create) {
            this.area = area;
            this.name = name;
            this.stored = stored;
            this.expected = expected;
            this.create = create;
        }

        @Override
        public String toString() {
            return (stored == null ? "DELETE " : create ? "CREATE " : "UPDATE ") + area + "/" + name;
        }
    }

    private static final class ChangeSet {

        final List<Write> writes = new ArrayList<Write>();

        String state = "open";
    }

    private final String base;

    private final String basePath;

    private final Map<String, Area> areas = new LinkedHashMap<String, Area>();

    private final Map<String, Map<String, Stored>> resources = new LinkedHashMap<String, Map<String, Stored>>();

    private final Map<String, ChangeSet> changeSets = new LinkedHashMap<String, ChangeSet>();

    private final AtomicLong counter = new AtomicLong();

    private Model index;

    /** base: the absolute URL the services answer under, e.g. http://localhost:8080/rdfstore. */
    public RdfStore(String base) {
        this.base = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        this.basePath = URI.create(this.base).getRawPath();
    }

    public String getDiscoveryUrl() {
        return base + "/discovery";
    }

    /** Answers a call whose path is relative to the base URL ("/storage/a/1"). */
    synchronized Answer handle(Call call) {
        String[] segments = segments(call.path);
        if (segments.length == 0) {
            return new Answer(404).text("No service at " + call.path);
        }
        String service = segments[0];
        String method = call.method;
        try {
            if ("discovery".equals(service) && segments.length == 1 && "GET".equals(method)) {
                return discovery(call);
            }
            if ("storage".equals(service)) {
                return storage(call, Arrays.copyOfRange(segments, 1, segments.length));
            }
            if ("query".equals(service) && segments.length == 1 && ("GET".equals(method) || "POST".equals(method))) {
                return query(call);
            }
            if ("changes".equals(service)) {
                return changes(call, segments);
            }
            if ("bulk".equals(service) && segments.length == 1 && "POST".equals(method)) {
                return bulk(call);
            }
            if ("indexing".equals(service) && segments.length == 1) {
                if ("GET".equals(method)) {
                    return indexStatus();
                }
                if ("POST".equals(method)) {
                    // A reindex request is answered 202 without reading its body or starting any
                    // work, because index() already rebuilds the query model lazily after every
                    // change; a real store would queue reindexing on such a request.
                    return new Answer(202).text("The index is current.");
                }
            }
        } catch (JenaException e) {
            return new Answer(400).text(e.getMessage());
        } catch (IOException e) {
            return new Answer(400).text(e.getMessage());
        }
        return new Answer(405).text(method + " is not supported on " + call.path);
    }

    /** The path of an absolute or base-relative URL below the base URL, null when it is not under it. */
    String relativePath(String url) {
        URI uri = URI.create(url);
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (!path.startsWith(basePath)) {
            return null;
        }
        return path.substring(basePath.length());
    }

    private Answer discovery(Call call) {
        Model model = ModelFactory.createDefaultModel();
        model.setNsPrefix("jfs", F);
        String types = call.params.get("type");
        for (String type : types == null ? new String[0] : types.split("\n")) {
            for (String[] service : SERVICES) {
                if ((F + service[0]).equals(type)) {
                    Resource resource = model.createResource();
                    resource.addProperty(RDF.type, model.createResource(type));
                    resource.addProperty(model.createProperty(DISCOVERY_SERVICE), model.createResource(base + "/" + service[1]));
                }
            }
        }
        return rdf(200, model);
    }

    private Answer storage(Call call, String[] path) throws IOException {
        String method = call.method;
        if (path.length == 0) {
            if (!"POST".equals(method)) {
                return new Answer(405).text(method + " is not supported on the storage service");
            }
            return createArea(call);
        }
        String area = path[0];
        if (path.length == 1) {
            if ("GET".equals(method)) {
                Area found = areas.get(area);
                if (found == null) {
                    return new Answer(410).text("No storage area " + area);
                }
                return new Answer(200).header("ETag", found.etag).body(found.description, "application/rdf+xml; charset=UTF-8");
            }
            if ("DELETE".equals(method)) {
                return deleteArea(call, area);
            }
            if ("POST".equals(method)) {
                String name = call.header("Slug");
                if (name == null || name.length() == 0) {
                    return new Answer(400).text("A resource is created with its name in the Slug header");
                }
                return write(call, area, name, true);
            }
        } else if (path.length == 2) {
            String name = path[1];
            if ("GET".equals(method)) {
                Stored stored = committed(area, name);
                if (stored == null) {
                    return new Answer(404).text("No resource " + area + "/" + name);
                }
                return new Answer(200).header("ETag", stored.etag).body(stored.content, "application/rdf+xml; charset=UTF-8");
            }
            if ("PUT".equals(method)) {
                return write(call, area, name, false);
            }
            if ("DELETE".equals(method)) {
                return delete(call, area, name);
            }
        }
        return new Answer(405).text(method + " is not supported on " + call.path);
    }

    private Answer createArea(Call call) throws IOException {
        String name = call.header("Slug");
        if (name == null || name.length() == 0) {
            return new Answer(400).text("A storage area is created with its name in the Slug header");
        }
        if (areas.containsKey(name)) {
            return new Answer(409).text("The storage area " + name + " exists");
        }
        Answer notRdf = checkRdf(call);
        if (notRdf != null) {
            return notRdf;
        }
        Model description = parse(call.body, base + "/storage/" + name);
        RDFNode frontside = null;
        for (Iterator<RDFNode> it = description.listObjectsOfProperty(description.createProperty(F, "frontsideURL")); it.hasNext();) {
            frontside = it.next();
        }
        if (frontside == null || !frontside.isLiteral()) {
            return new Answer(400).text("The storage area has no " + F + "frontsideURL");
        }
        areas.put(name, new Area(newEtag(), ((Literal) frontside).getLexicalForm(), toXml(description)));
        resources.put(name, new LinkedHashMap<String, Stored>());
        index = null;
        return new Answer(201).header("Location", base + "/storage/" + name);
    }

    private Answer deleteArea(Call call, String area) {
        Area found = areas.get(area);
        if (found == null) {
            return new Answer(410).text("No storage area " + area);
        }
        String ifMatch = call.header("If-Match");
        if (ifMatch != null && !"*".equals(ifMatch) && !ifMatch.equals(found.etag)) {
            return new Answer(412).text("The storage area " + area + " has another ETag");
        }
        areas.remove(area);
        resources.remove(area);
        index = null;
        return new Answer(200);
    }

    /** Creates (POST, name from Slug) or updates (PUT) a resource, at once or staged in ?change=. */
    private Answer write(Call call, String area, String name, boolean create) throws IOException {
        if (!areas.containsKey(area)) {
            return new Answer(410).text("No storage area " + area);
        }
        Answer notRdf = checkRdf(call);
        if (notRdf != null) {
            return notRdf;
        }
        ChangeSet changeSet = null;
        if (call.params.containsKey("change")) {
            changeSet = openChangeSet(call.params.get("change"));
            if (changeSet == null) {
                return new Answer(410).text("No open change set " + call.params.get("change"));
            }
        }
        String content = new String(call.body, "UTF-8");
        Stored stored = new Stored(newEtag(), content, parse(call.body, base + "/storage/" + area + "/" + name));
        String current = currentEtag(area, name, changeSet);
        String ifMatch = call.header("If-Match");
        Write write;
        if (create) {
            if (current != null) {
                return new Answer(409).text("The resource " + area + "/" + name + " exists");
            }
            write = new Write(area, name, stored, null, true);
        } else {
            if (ifMatch == null && current != null) {
                return new Answer(412).text("An update of " + area + "/" + name + " needs its ETag in If-Match");
            }
            if (ifMatch != null && (current == null || (!"*".equals(ifMatch) && !ifMatch.equals(current)))) {
                return new Answer(412).text("The resource " + area + "/" + name + " has another ETag");
            }
            write = new Write(area, name, stored, ifMatch, current == null);
        }
        if (changeSet != null) {
            changeSet.writes.add(write);
        } else {
            apply(write);
        }
        return new Answer(create ? 201 : 200).header("ETag", stored.etag).header("Location", resourceUrl(area, name));
    }

    private Answer delete(Call call, String area, String name) {
        ChangeSet changeSet = null;
        if (call.params.containsKey("change")) {
            changeSet = openChangeSet(call.params.get("change"));
            if (changeSet == null) {
                return new Answer(410).text("No open change set " + call.params.get("change"));
            }
        }
        String current = currentEtag(area, name, changeSet);
        if (current == null) {
            return new Answer(410).text("No resource " + area + "/" + name);
        }
        String ifMatch = call.header("If-Match");
        if (ifMatch == null || (!"*".equals(ifMatch) && !ifMatch.equals(current))) {
            return new Answer(412).text("The resource " + area + "/" + name + " has another ETag");
        }
        Write write = new Write(area, name, null, ifMatch, false);
        if (changeSet != null) {
            changeSet.writes.add(write);
        } else {
            apply(write);
        }
        return new Answer(200);
    }

    private Answer changes(Call call, String[] segments) {
        if (segments.length == 1) {
            if (!"POST".equals(call.method)) {
                return new Answer(405).text(call.method + " is not supported on the change set service");
            }
            String id = String.valueOf(counter.incrementAndGet());
            changeSets.put(id, new ChangeSet());
            return new Answer(201).header("Location", base + "/changes/" + id);
        }
        ChangeSet changeSet = segments.length == 2 ? changeSets.get(segments[1]) : null;
        if (changeSet == null) {
            return new Answer(410).text("No change set " + call.path);
        }
        if ("GET".equals(call.method)) {
            if (call.params.containsKey("status")) {
                return new Answer(200).text(changeSet.state);
            }
            StringBuilder text = new StringBuilder();
            for (Write write : changeSet.writes) {
                text.append(write).append('\n');
            }
            return new Answer(200).text(text.toString());
        }
        if (!"POST".equals(call.method)) {
            return new Answer(405).text(call.method + " is not supported on a change set");
        }
        String command = new String(call.body).trim();
        if (!"open".equals(changeSet.state)) {
            return new Answer(409).text("The change set is " + changeSet.state);
        }
        if ("ROLLBACK".equals(command)) {
            changeSet.writes.clear();
            changeSet.state = "rolledback";
            return new Answer(200);
        }
        if (!"COMMIT".equals(command)) {
            return new Answer(400).text("A change set takes COMMIT or ROLLBACK");
        }
        // The staged writes apply only if each still applies in order, else none does.
        Map<String, String> etags = new LinkedHashMap<String, String>();
        for (Write write : changeSet.writes) {
            String key = write.area + "/" + write.name;
            Stored stored = committed(write.area, write.name);
            String current = etags.containsKey(key) ? etags.get(key) : stored == null ? null : stored.etag;
            boolean applies = areas.containsKey(write.area) && (write.create ? current == null
                : current != null && ("*".equals(write.expected) || current.equals(write.expected)));
            if (!applies) {
                changeSet.state = "conflict";
                return new Answer(409).text("The change set no longer applies at " + write);
            }
            etags.put(key, write.stored == null ? null : write.stored.etag);
        }
        for (Write write : changeSet.writes) {
            apply(write);
        }
        changeSet.state = "committed";
        return new Answer(200);
    }

    private Answer bulk(Call call) throws IOException {
        String contentType = call.header("Content-Type");
        String boundary = contentType == null ? null : parameter(contentType, "boundary");
        if (boundary == null || !contentType.toLowerCase(Locale.ENGLISH).startsWith("multipart/")) {
            return new Answer(415).text("A bulk request is multipart with a boundary");
        }
        String answerBoundary = "answer-" + counter.incrementAndGet();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MultipartStream parts = new MultipartStream(new ByteArrayInputStream(call.body), boundary.getBytes("ISO-8859-1"), 8192, null);
        for (boolean more = parts.skipPreamble(); more; more = parts.readBoundary()) {
            Map<String, String> partHeaders = headers(parts.readHeaders().split("\r\n"), 0);
            ByteArrayOutputStream part = new ByteArrayOutputStream();
            parts.readBodyData(part);
            Answer answer = embedded(part.toByteArray());
            out.write(("--" + answerBoundary + "\r\nContent-Type: application/http\r\n").getBytes("ISO-8859-1"));
            if (partHeaders.get("content-id") != null) {
                out.write(("Content-ID: " + partHeaders.get("content-id") + "\r\n").getBytes("ISO-8859-1"));
            }
            StringBuilder head = new StringBuilder("\r\nHTTP/1.1 ").append(answer.status).append(' ').append(reason(answer.status)).append("\r\n");
            for (Map.Entry<String, String> header : answer.headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            head.append("Content-Length: ").append(answer.body.length).append("\r\n\r\n");
            out.write(head.toString().getBytes("ISO-8859-1"));
            out.write(answer.body);
            out.write("\r\n".getBytes("ISO-8859-1"));
        }
        out.write(("--" + answerBoundary + "--\r\n").getBytes("ISO-8859-1"));
        String subtype = contentType.substring("multipart/".length()).split(";")[0].trim();
        Answer answer = new Answer(200).header("Content-Type", "multipart/" + subtype + "; boundary=" + answerBoundary);
        answer.body = out.toByteArray();
        return answer;
    }

    /** Answers one embedded request (request line, headers, blank line, body). */
    private Answer embedded(byte[] message) throws IOException {
        int end = indexOf(message, "\r\n\r\n".getBytes("ISO-8859-1"));
        if (end < 0) {
            return new Answer(400).text("The part holds no HTTP request");
        }
        String[] head = new String(message, 0, end, "ISO-8859-1").split("\r\n");
        String[] requestLine = head[0].split(" ");
        if (requestLine.length < 2) {
            return new Answer(400).text("The part's request line is not valid");
        }
        URI uri = URI.create(requestLine[1]);
        String path = relativePath(requestLine[1]);
        if (path == null) {
            return new Answer(404).text("No service at " + requestLine[1]);
        }
        byte[] body = Arrays.copyOfRange(message, end + 4, message.length);
        return handle(new Call(requestLine[0], path, uri.getRawQuery(), headers(head, 1), body));
    }

    private Answer query(Call call) throws IOException {
        String text = call.params.get("query");
        if (text == null && call.body.length > 0) {
            text = parseQuery(new String(call.body, "UTF-8")).get("query");
        }
        if (text == null) {
            return new Answer(400).text("No query");
        }
        Query query;
        try {
            query = QueryFactory.create(text);
        } catch (QueryException e) {
            return new Answer(400).text(e.getMessage());
        }
        QueryExecution execution = QueryExecutionFactory.create(query, index());
        try {
            if (query.isSelectType()) {
                return feed(execution.execSelect());
            }
            if (query.isConstructType()) {
                return rdf(200, execution.execConstruct());
            }
            if (query.isDescribeType()) {
                return rdf(200, execution.execDescribe());
            }
            return new Answer(400).text("Only SELECT, CONSTRUCT and DESCRIBE queries are answered");
        } finally {
            execution.close();
        }
    }

    private Answer feed(ResultSet results) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
            xml.writeStartDocument("UTF-8", "1.0");
            xml.setDefaultNamespace(ATOM);
            xml.setPrefix("sr", SPARQL_RESULTS);
            xml.writeStartElement(ATOM, "feed");
            xml.writeDefaultNamespace(ATOM);
            xml.writeNamespace("sr", SPARQL_RESULTS);
            xml.writeStartElement(ATOM, "title");
            xml.writeCharacters("SPARQL query results");
            xml.writeEndElement();
            xml.writeStartElement(ATOM, "updated");
            SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
            xml.writeCharacters(rfc3339.format(new Date()));
            xml.writeEndElement();
            while (results.hasNext()) {
                QuerySolution row = results.nextSolution();
                xml.writeStartElement(ATOM, "entry");
                for (Iterator<String> names = row.varNames(); names.hasNext();) {
                    String name = names.next();
                    RDFNode value = row.get(name);
                    if (value == null) {
                        continue;
                    }
                    xml.writeStartElement(SPARQL_RESULTS, "binding");
                    xml.writeAttribute("name", name);
                    if (value.isLiteral()) {
                        Literal literal = (Literal) value;
                        xml.writeStartElement(SPARQL_RESULTS, "literal");
                        if (literal.getDatatypeURI() != null) {
                            xml.writeAttribute("datatype", literal.getDatatypeURI());
                        } else if (literal.getLanguage().length() > 0) {
                            xml.writeAttribute("xml", "http://www.w3.org/XML/1998/namespace", "lang", literal.getLanguage());
                        }
                        xml.writeCharacters(literal.getLexicalForm());
                    } else if (value.isAnon()) {
                        xml.writeStartElement(SPARQL_RESULTS, "bnode");
                        xml.writeCharacters(((Resource) value).getId().getLabelString());
                    } else {
                        xml.writeStartElement(SPARQL_RESULTS, "uri");
                        xml.writeCharacters(((Resource) value).getURI());
                    }
                    xml.writeEndElement();
                    xml.writeEndElement();
                }
                xml.writeEndElement();
            }
            xml.writeEndElement();
            xml.writeEndDocument();
            xml.close();
            Answer answer = new Answer(200).header("Content-Type", "application/atom+xml; charset=UTF-8");
            answer.body = out.toByteArray();
            return answer;
        } catch (XMLStreamException e) {
            return new Answer(500).text(e.getMessage());
        }
    }

    private Answer indexStatus() {
        Model model = ModelFactory.createDefaultModel();
        Resource indexer = model.createResource();
        model.createResource(base + "/indexing").addProperty(model.createProperty(F, "queryIndexer"), indexer);
        // The remaining time is fixed at zero because this store never has indexing pending,
        // whereas a real indexer reports a nonzero time while committed changes wait to be
        // indexed.
        indexer.addLiteral(model.createProperty(F, "remainingTime"), 0L);
        return rdf(200, model);
    }

    /** The committed resources and the metadata of areas and resources, built again after each change. */
    private Model index() {
        if (index == null) {
            Model model = ModelFactory.createDefaultModel();
            for (Map.Entry<String, Area> area : areas.entrySet()) {
                Resource areaResource = model.createResource(base + "/storage/" + area.getKey());
                areaResource.addProperty(RDF.type, model.createResource(F + "StorageArea"));
                areaResource.addProperty(model.createProperty(F, "frontsideURL"), area.getValue().frontsideUrl);
                for (Map.Entry<String, Stored> entry : resources.get(area.getKey()).entrySet()) {
                    model.add(entry.getValue().model);
                    Resource resource = model.createResource(resourceUrl(area.getKey(), entry.getKey()));
                    resource.addProperty(DCTerms.isPartOf, model.createResource(area.getValue().frontsideUrl));
                    resource.addProperty(model.createProperty(F, "resourceLocation"), resource);
                    resource.addProperty(model.createProperty(F, "etag"), entry.getValue().etag);
                }
            }
            index = model;
        }
        return index;
    }

    private void apply(Write write) {
        Map<String, Stored> area = resources.get(write.area);
        if (area == null) {
            return;
        }
        if (write.stored == null) {
            area.remove(write.name);
        } else {
            area.put(write.name, write.stored);
        }
        index = null;
    }

    private Stored committed(String area, String name) {
        Map<String, Stored> stored = resources.get(area);
        return stored == null ? null : stored.get(name);
    }

    /** The resource's ETag as the change set sees it (its own staged writes first), null when absent. */
    private String currentEtag(String area, String name, ChangeSet changeSet) {
        if (changeSet != null) {
            for (int i = changeSet.writes.size() - 1; i >= 0; i--) {
                Write write = changeSet.writes.get(i);
                if (write.area.equals(area) && write.name.equals(name)) {
                    return write.stored == null ? null : write.stored.etag;
                }
            }
        }
        Stored stored = committed(area, name);
        return stored == null ? null : stored.etag;
    }

    private ChangeSet openChangeSet(String url) {
        String path = url == null ? null : relativePath(url);
        String[] segments = path == null ? new String[0] : segments(path);
        ChangeSet changeSet = segments.length == 2 && "changes".equals(segments[0]) ? changeSets.get(segments[1]) : null;
        return changeSet != null && "open".equals(changeSet.state) ? changeSet : null;
    }

    private static Answer checkRdf(Call call) {
        String type = call.header("Content-Type");
        if (type == null || !type.toLowerCase(Locale.ENGLISH).startsWith("application/rdf+xml")) {
            return new Answer(415).text("The store keeps RDF/XML (application/rdf+xml), not " + type);
        }
        return null;
    }

    private static Model parse(byte[] rdfXml, String base) {
        Model model = ModelFactory.createDefaultModel();
        model.read(new ByteArrayInputStream(rdfXml), base, "RDF/XML");
        return model;
    }

    private static String toXml(Model model) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        model.write(out, "RDF/XML");
        try {
            return out.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Answer rdf(int status, Model model) {
        return new Answer(status).body(toXml(model), "application/rdf+xml; charset=UTF-8");
    }

    private String resourceUrl(String area, String name) {
        return base + "/storage/" + area + "/" + name;
    }

    private String newEtag() {
        return "\"" + counter.incrementAndGet() + "\"";
    }

    private static String[] segments(String path) {
        List<String> segments = new ArrayList<String>();
        for (String segment : path.split("/")) {
            if (segment.length() > 0) {
                segments.add(segment);
            }
        }
        return segments.toArray(new String[segments.size()]);
    }

    /** The decoded parameters of a query or form; repeated names are joined with a line feed. */
    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = decode(equals < 0 ? pair : pair.substring(0, equals));
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
            params.put(name, params.containsKey(name) ? params.get(name) + "\n" + value : value);
        }
        return params;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Header lines from index first on as a map of lower-case names. */
    private static Map<String, String> headers(String[] lines, int first) {
        Map<String, String> headers = new LinkedHashMap<String, String>();
        for (int i = first; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ENGLISH), lines[i].substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static String parameter(String headerValue, String name) {
        for (String part : headerValue.split(";")) {
            int equals = part.indexOf('=');
            if (equals > 0 && part.substring(0, equals).trim().equalsIgnoreCase(name)) {
                String value = part.substring(equals + 1).trim();
                return value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] bytes, byte[] pattern) {
        for (int i = 0; i + pattern.length <= bytes.length; i++) {
            int j = 0;
            while (j < pattern.length && bytes[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    static String reason(int status) {
        switch (status) {
        case 200: return "OK";
        case 201: return "Created";
        case 202: return "Accepted";
        case 400: return "Bad Request";
        case 404: return "Not Found";
        case 405: return "Method Not Allowed";
        case 409: return "Conflict";
        case 410: return "Gone";
        case 412: return "Precondition Failed";
        case 415: return "Unsupported Media Type";
        default: return "Error";
        }
    }
}
