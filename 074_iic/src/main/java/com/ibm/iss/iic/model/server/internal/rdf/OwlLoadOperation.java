/*
 * Builds an RdfModel or OwlModel from RDF/XML once the caller has set an input through the setters
 * and, optionally, added import streams. Loading parses the main input and creates the model from
 * the parser's xml:base and default namespace. It then queues import statements ahead of the
 * parsed statements and commits them in one call. The static restore methods rebuild a model from
 * objects read off an ObjectInputStream instead of parsing. A class-wide set of embedded
 * vocabulary triples is parsed once under a static lock and shared by every operation.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import com.ibm.iss.iic.model.server.internal.rdf.parser.RDFXMLParser;
import com.ibm.iss.iic.model.server.internal.rdf.parser.RDFXMLParserImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.xml.sax.InputSource;

/*
 *  An object of this class is used to gather parameters before
 *  loading OWL or RDF from a stream.
 */
public final class OwlLoadOperation {
    public static final String COPYRIGHT =
        "\n\n" //$NON-NLS-1$
            + "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "\n" //$NON-NLS-1$
            + "IBM Integrated Information Core PID 5724-Y59\n" //$NON-NLS-1$
            + "\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n" //$NON-NLS-1$
            + "\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
            + "IBM Corp.\n" //$NON-NLS-1$
            + "\n"; //$NON-NLS-1$
    
    /**
     * Guards the one-time build of _common; both are static, so the lock and the cached set are
     * shared by all instances.
     */
    private static final Object LOCK = new Object();
    private static Set<RdfStatement> _common = null;

    public OwlLoadOperation() {
    }
    
    public static OwlModel restoreOwlModel(ObjectInputStream ois) throws IOException {
        return new OwlModel(restoreRdfModel(ois));
    }
    
    /* Reads base namespace, default namespace, statements and imported statements,
     * in that order, and rebuilds the model from them.
     */
    public static RdfModel restoreRdfModel(ObjectInputStream ois) throws IOException {
        // The four readObject calls must follow the order in which the stream was written; a
        // shifted order usually fails on these casts.
        try {
            String baseNs = (String) ois.readObject();
            String defltNs = (String) ois.readObject();
            Set statements = (Set) ois.readObject();
            Set imported = (Set) ois.readObject();
            RdfModel model = new RdfModel(baseNs);
            model.setDefaultNamespace(defltNs);
            // Imports are queued before the model's own statements, and both queues are committed
            // together by the single commitQueued call.
            model.queueImport(imported);
            model.queueAdd(statements);
            model.commitQueued();
            return model;
        }
        catch (ClassNotFoundException e) {
            String msg = "Developer assumption violated; library classes not available to ObjectInputStream";
            // The checked ClassNotFoundException is rethrown as an unchecked exception, so callers
            // only have to declare IOException.
            throw new RuntimeException(msg);
        }
    }

    public void setInputStream(InputStream stream) {
        _stream = stream;
    }

    public void setInputSource(InputSource source) {
        _source = source;
    }
    
    public void setDiscardImports(boolean dicard) {
        _discardImports = dicard;
    }
    
    public void setReplaceBlanks(boolean convert) {
        _replaceBlanks = convert;
    }

    boolean getReplaceBlanks() {
        return _replaceBlanks;
    }

    /**
     * Parses the stream at once, so parse problems surface here and not at load time; statements
     * repeated across imports collapse in the LinkedHashSet, which keeps first-seen order.
     */
    public void addImport(InputStream stream) {
        Collection<RdfStatement> rdfStatements = readStatements(stream);
        if (_imported == null) {
            _imported = new LinkedHashSet<RdfStatement>();
        }
        _imported.addAll(rdfStatements);
    }
    
    public RdfModel loadRdf() {
        return loadRdfInternal(false);
    }
    
    public OwlModel loadOwl() {
        return new OwlModel(loadRdfInternal(false));
    }
    
    /**
     * When includeCommon is true, the shared embedded triples are queued as imports ahead of the
     * caller's own imports.
     */
    RdfModel loadRdfInternal(boolean includeCommon) {
        checkComplete();
        RDFXMLParser parser = new RDFXMLParserImpl();
        Collection<RdfStatement> rdfStatements =  null;
        // When both a stream and a source are set, the stream is used and the source is ignored.
        if (_stream !=  null) {
            rdfStatements = parser.parseStream(_stream);
        }
        else
            rdfStatements = parser.parseSource(_source);
        
        RdfModel model = new RdfModel(parser.getXmlBase());
        model.setDefaultNamespace(parser.getDefaultNamespace());
        if (includeCommon) {
            queueImportAll(getCommonTriples(), model);
        }
        if (_imported != null) {
            queueImportAll(_imported, model);
        }
        queueAddAll(rdfStatements, model);
        model.commitQueued();
        return model;
    }
    
    /**
     * At least one input must be set before loading; with neither, loading stops here with an
     * IllegalStateException.
     */
    private void checkComplete() {
        if (_stream == null && _source == null) {
            String msg = "TLNS.getMLMessage(\"rdf.owl.null-input\").toString()"; //$NON-NLS-1$
            throw new IllegalStateException(msg);
        }
    }

    private void queueAddAll(Collection statements, RdfModel model) {
        if (_replaceBlanks) {
            for (Iterator i = statements.iterator(); i.hasNext();) {
                model.queueAdd(replaceBlanks((RdfStatement) i.next()));
            }
        }
        else {
            model.queueAdd(statements);
        }
    }
    
    private void queueImportAll(Collection statements, RdfModel model) {
        if (_replaceBlanks) {
            for (Iterator i = statements.iterator(); i.hasNext();) {
                model.queueImport(replaceBlanks((RdfStatement) i.next()));
            }
        }
        else {
            model.queueImport(statements);
        }
    }

    private RdfStatement replaceBlanks(RdfStatement stmt) {
        return stmt;
    }

    private final Map<String, RdfNode> _anonToRdfNode = new HashMap<String, RdfNode>();
    
    /**
     * The null check happens inside the lock, so the first caller parses the three embedded
     * resources, found relative to this class's package, and every later caller gets that same
     * unmodifiable set.
     */
    private Set<RdfStatement> getCommonTriples() {
        synchronized (LOCK) {
            if (_common == null) {
                Set<RdfStatement> set = new LinkedHashSet<RdfStatement>();
                set.addAll(readStatements(getClass().getResourceAsStream("embedded-rdf.xml"))); //$NON-NLS-1$  
                set.addAll(readStatements(getClass().getResourceAsStream("embedded-rdfs.xml"))); //$NON-NLS-1$  
                set.addAll(readStatements(getClass().getResourceAsStream("embedded-owl.xml"))); //$NON-NLS-1$
                _common = Collections.unmodifiableSet(set);
            }
            return _common;
        }
    }
    
    private Collection<RdfStatement> readStatements(InputStream stream) {
        RDFXMLParser parser = new RDFXMLParserImpl();
        return parser.parseStream(stream);
    }

    private InputStream _stream = null; 
    private InputSource _source = null;
    /**
     * Stays null until the first addImport call, which is why loading checks it before queueing
     * imports.
     */
    private Set<RdfStatement> _imported = null;
    private boolean _discardImports = false;
    private boolean _replaceBlanks = false;
}
