// Stand-in for the RDF store client library: the RDF/XML description of a storage area to create (label, front-side URL, indexer, history mode).
package com.ibm.team.jfs.app.resource.entity;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.DCTerms;
import com.hp.hpl.jena.vocabulary.RDF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.http.entity.AbstractHttpEntity;

public class StorageAreaEntity extends AbstractHttpEntity {

    public static final String NS = "http://jazz.net/xmlns/foundation/1.0/";

    private final String charset;

    private String label;

    private String frontsideUrl;

    private String indexer;

    private String historyMode;

    public StorageAreaEntity(String charset) {
        this.charset = charset;
        setContentType("application/rdf+xml; charset=" + charset);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setFrontsideUrl(String frontsideUrl) {
        this.frontsideUrl = frontsideUrl;
    }

    public void setIndexer(String indexer) {
        this.indexer = indexer;
    }

    public void setHistoryMode(String historyMode) {
        this.historyMode = historyMode;
    }

    private byte[] toBytes() throws IOException {
        Model model = ModelFactory.createDefaultModel();
        model.setNsPrefix("jfs", NS);
        model.setNsPrefix("dcterms", DCTerms.NS);
        Resource area = model.createResource("");
        area.addProperty(RDF.type, model.createResource(NS + "StorageArea"));
        if (label != null) {
            area.addProperty(DCTerms.title, label);
        }
        if (frontsideUrl != null) {
            area.addProperty(model.createProperty(NS, "frontsideURL"), frontsideUrl);
        }
        if (indexer != null) {
            area.addProperty(model.createProperty(NS, "indexer"), indexer);
        }
        if (historyMode != null) {
            area.addProperty(model.createProperty(NS, "historyMode"), historyMode);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Writer writer = new OutputStreamWriter(out, charset);
        model.write(writer, "RDF/XML-ABBREV");
        writer.flush();
        return out.toByteArray();
    }

    public boolean isRepeatable() {
        return true;
    }

    public long getContentLength() {
        return -1;
    }

    public InputStream getContent() throws IOException {
        return new ByteArrayInputStream(toBytes());
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(toBytes());
        out.flush();
    }

    public boolean isStreaming() {
        return false;
    }
}
