// Stand-in for the RDF store client library: the RDF/XML description of a storage area to create (label, front-side URL, indexer, history mode).
package com.ibm.team.jfs.app.resource.entity;

import com.hp.hpl.jena.vocabulary.DCTerms;
import com.hp.hpl.jena.vocabulary.RDF;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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

    /** The area as an RDF/XML description of the document itself (rdf:about=""), typed F:StorageArea. */
    private byte[] toBytes() throws IOException {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"").append(charset).append("\"?>\n");
        xml.append("<rdf:RDF xmlns:rdf=\"").append(RDF.getURI()).append("\" xmlns:dcterms=\"").append(DCTerms.NS)
            .append("\" xmlns:jfs=\"").append(NS).append("\">\n");
        xml.append("  <jfs:StorageArea rdf:about=\"\">\n");
        element(xml, "dcterms:title", label);
        element(xml, "jfs:frontsideURL", frontsideUrl);
        element(xml, "jfs:indexer", indexer);
        element(xml, "jfs:historyMode", historyMode);
        xml.append("  </jfs:StorageArea>\n</rdf:RDF>\n");
        return xml.toString().getBytes(charset);
    }

    private static void element(StringBuilder xml, String name, String value) {
        if (value != null) {
            xml.append("    <").append(name).append('>')
                .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .append("</").append(name).append(">\n");
        }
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
