package com.ibm.iss.iic.model.server.internal.rdf.writer;

import com.ibm.iss.iic.model.server.internal.rdf.BlankNode;
import com.ibm.iss.iic.model.server.internal.rdf.RdfModel;
import com.ibm.iss.iic.model.server.internal.rdf.RdfNode;
import com.ibm.iss.iic.model.server.internal.rdf.RdfStatement;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Implementation class for writing an RDF model as OWL/XML.
 */
public class OWLWriterImpl implements OWLWriter {

    /**
     * the standard software copyright
     */
    public static final String COPYRIGHT =
        "\n\n" + "Licensed Materials - Property of Example Vendor\n\n"
            + "Example Vendor Integrated Information Core PID 5724-Y59\n\n"
            + "(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "Example Vendor Corp.\n\n";

    /** the in-memory model to write */
    private RdfModel _model;

    /** the writer object */
    private OWLXMLWriter writer;

    /** a map of namespace to prefix String */
    private Map<String, String> _namespacePrefixMap;

    /** each new namespace gets an ns_xxx style prefix */
    private int _namespacePrefixCount = 0;

    /** the base uri of the model - set to null if the model has no base */
    private String _baseUri = null;

    /** where we store the owl:Ontology subject nodes */
    private Set<RdfNode> _ontologySubjects = new LinkedHashSet<RdfNode>();

    /** Mapping from a String of all subjects to the node */
    private Map<String, RdfNode> _allSubjectMap = new HashMap<String, RdfNode>();

    /**
     * indentLevel
     */
    private int _indentLevel;

    /**
     * the map of entity value to entity name
     */
    private final Map < String, String > _abbreviations = new TreeMap < String, String > ();

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveToFile(final RdfModel rdfModel, final String fileName)
                    throws IOException {
        final FileOutputStream fileStream = new FileOutputStream(fileName);
        try {
            saveToStream(rdfModel, fileStream);
        }
        finally {
            fileStream.close();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveToStream(final RdfModel rdfModel,
                    final OutputStream outputStream) throws IOException {
        // The writer encodes as UTF-8 to match the encoding named in the XML declaration.
        this.writer =
                        new OWLXMLWriter(
                                        new OutputStreamWriter(outputStream, "UTF-8"));
        write(rdfModel, namespaceToBase(rdfModel.getBaseNamespace()));
        writer.flush();
        writer.close();
    }

    /**
     * put the given namespace into a base string. If the namespace has a single
     * trailing '#' it is removed
     * 
     * @param namespace
     * @return the base string
     */
    private String namespaceToBase(final String namespace) {
        if (namespace != null) {
            // A namespace that is only "#" is kept as it is rather than reduced to an empty
            // string.
            if (namespace.length() > 1) {
                final char last = namespace.charAt(namespace.length() - 1);
                if ('#' == last) {
                    return namespace.substring(0, namespace.length() - 1);
                }
            }
        }
        return namespace;
    }

    /**
     * main write method; calls all the pieces
     * 
     * @param model
     * @param baseUri
     * @throws IOException
     */
    private void write(final RdfModel model, final String baseUri)
                    throws IOException {

        // The order of these steps matters. The prefix map has to exist before getTopLevelSubjects
        // fills it, and the base has to be set before prefixes are chosen. Sort keys are assigned
        // before any ordered statement set is built.
        setModel(model);
        _ontologySubjects.clear();
        _allSubjectMap.clear();
        setBaseUri(baseUri);
        handleNamespaces();
        setupAnonymousNodeSort();

        // This pass also records every subject in _allSubjectMap and assigns namespace prefixes.
        // It has to run before startRDFElement, which writes those prefixes as xmlns attributes.
        final Set<RdfNode> subjects = getTopLevelSubjects();
        writeXmlDeclaration();
        startRDFElement();
        writeOntologyElement();
        // Ontology subjects were already written by writeOntologyElement. Removing them here keeps
        // them from being written twice.
        subjects.removeAll(_ontologySubjects);
        handleTopLevelSubjects(subjects);

        // blank nodes that are left over and are not the object of any
        // remaining subject's statement are written at the top level
        final Set<RdfNode> topLevelOrphanSubjects =
                        getTopLevelBlankOrphanSubjects(new LinkedHashSet<RdfNode>(
                                        _allSubjectMap.values()));
        if (topLevelOrphanSubjects.size() > 0) {
            // Every subject written so far has been removed from _allSubjectMap. This pass
            // therefore sees only blank nodes that were never nested under another subject.
            handleTopLevelSubjects(topLevelOrphanSubjects);
        }
        // at the top level anything left over is a non blank orphan that was
        // not found when the statements were originally processed.
        handleTopLevelSubjects(getTopLevelNonBlankOrphanSubjects(new LinkedHashSet<RdfNode>(
                        _allSubjectMap.values())));
        closeRDFElement();
    }

    /**
     * Write the DOCTYPE with the entity definitions
     * 
     * @throws IOException
     */
    private void writeDTD() throws IOException {
        writer.write("<!DOCTYPE rdf:RDF [\n");
        _indentLevel += 2;
        defineAbbreviation("http://www.w3.org/2001/XMLSchema#", "xsd");
        downIndentLevel();
        writer.writeEndOfRDFTag(this._indentLevel);
        downIndentLevel();
    }

    /**
     * Write an entity attribute of the the given name with the given value.
     * 
     * @param name
     *            entity name
     * @param value
     *            entity value
     * @throws IOException
     */
    private void defineAbbreviation(final String value, final String name)
                    throws IOException {
        this.writer.writeEntityDefinition(name, value, this._indentLevel);
        this._abbreviations.put(value, name);
    }

    /**
     * @param baseUri
     */
    private void setBaseUri(final String baseUri) {
        // An empty base is treated the same as having no base, so no xml:base attribute is
        // written.
        this._baseUri = baseUri != null && !baseUri.equals("") ? baseUri : null;
    }

    /**
     * write the xml declaration with version 1.0 and UTF-8 encoding
     * 
     * @throws IOException
     */
    private void writeXmlDeclaration() throws IOException {
        writer.writeXmlDeclaration("1.0", "UTF-8");
    }

    /**
     * starts the RDF element
     * @throws IOException
     */
    private void startRDFElement() throws IOException {
        writer.writeStartElement("rdf:RDF", getIndentLevel());
        includeAllNamespaces();
        includeBaseUri();
        writer.writeEndElement();
        upIndentLevel();
    }

    /**
     * write the owl:Ontology subjects
     * 
     * @throws IOException
     */
    private void writeOntologyElement() throws IOException {
        handleSubjects(_ontologySubjects);
    }

    /**
     * handle each subject in subjects which are top level.
     * 
     * @param subjects
     * @throws IOException
     */
    private void handleTopLevelSubjects(final Set subjects) throws IOException {
        handleSubjects(subjects);
    }

    /**
     * for each subject, handle and type statements, the rest are non-type
     * statements
     * 
     * @param subjects
     * @throws IOException
     */
    private void handleSubjects(final Set subjects) throws IOException {
        for (final Iterator subjectIterator = subjects.iterator(); subjectIterator.hasNext();) {
            handleTypeStatements((RdfNode) subjectIterator.next());
        }
    }

    /**
     * Closes the RDF Tag
     * @throws IOException
     */
    private void closeRDFElement() throws IOException {
        downIndentLevel();
        writer.writeEndElement("rdf:RDF", getIndentLevel());
    }

    private void includeAllNamespaces() throws IOException {
        for (final Iterator entryIterator =
                        _namespacePrefixMap.entrySet().iterator(); entryIterator.hasNext();) {
            final Map.Entry entry = (Map.Entry) entryIterator.next();
            final String namespaceUri = (String) entry.getKey();
            final String namespacePrefix = (String) entry.getValue();
            String attributeStr;
            // Map order decides the attribute order. The map is a HashMap, so that order is not
            // fixed.
            if (namespacePrefix != null) {
                attributeStr = ("xmlns:" + namespacePrefix);
            }
            else {
                attributeStr = "xmlns";
            }
            writer.writeHeaderAttribute(attributeStr, namespaceUri);
        }
    }

    private void includeBaseUri() throws IOException {
        if (_baseUri != null) {
            writer.writeAttribute("xml:base", _baseUri);
        }
    }

    /**
     * write starting and closing tags, and non-type tags for subject
     * 
     * @param subject
     * @throws IOException
     */
    private void handleTypeStatements(final RdfNode subject) throws IOException {

        // The result is null when the subject has no rdf:type statement. Its first entry, when
        // present, is the type used as the element name.
        final Set stmtSet = getMultipleTypeStatementsForSubject(subject);
        if (stmtSet != null && stmtSet.size() > 0) {

            final Iterator stmtIterator = stmtSet.iterator();

            final RdfStatement typeStmt = (RdfStatement) stmtIterator.next();
            final String element = resolveNode(typeStmt.getObject());
            writer.writeStartElement(element, getIndentLevel());
            // A blank subject gets no rdf:about or rdf:ID, so it stays anonymous in the output.
            if (!subject.isBlank()) {
                resolveAttributes(typeStmt.getSubject(), true);
            }
            // With more than one type, child rdf:type properties are certain to follow, so the
            // start tag is closed now. With a single type, the tag stays open until it is known
            // whether any children exist.
            if (stmtSet.size() > 1) {
                writer.writeEndElement();
            }

            // the remaining type statements are written as rdf:type properties
            while (stmtIterator.hasNext()) {
                final RdfStatement stmt = (RdfStatement) stmtIterator.next();
                handleStatementPredicate(stmt.getPredicate(), stmt.getObject());
            }

            final Set nonTypeStmtSet = getNonTypeStatementsForSubject(subject);
            if (nonTypeStmtSet.size() > 0) {
                if (stmtSet.size() == 1) {
                    writer.writeEndElement();
                }

                // iterate through non-type statements and continue making open
                // tags for them
                handleNonTypeStatements(nonTypeStmtSet);
                writer.writeEndElement(element, getIndentLevel());
            }
            else if (stmtSet.size() > 1) {
                writer.writeEndElement(element, getIndentLevel());
            }
            else {
                // A single type and no other statements means the element has no children, so it
                // is closed inline.
                writer.writeEndElementInline();
            }
        }
        else {
            String element = "rdf:Description";
            writer.writeStartElement(element, getIndentLevel());

            resolveAttributes(subject, true);
            writer.writeEndElement();
            handleTypeStatementsWithBlankObjectFragments(subject);
            handleNonTypeStatements(getNonTypeStatementsForSubject(subject));
            writer.writeEndElement("rdf:Description", getIndentLevel());
        }
        // Removing the subject marks it as written, so the orphan passes in write skip it.
        removeFromSubjectMap(subject);
    }

    /**
     * Type statements whose object has an empty uri fragment are written as
     * properties inside the subject's rdf:Description.
     * 
     * @param subject
     * @throws IOException
     */
    private void handleTypeStatementsWithBlankObjectFragments(
                    final RdfNode subject) throws IOException {
        Set typeStmtSet =
                        getStatementsWithBlankObjectFragment(subject,
                                        "http://www.w3.org/1999/02/22-rdf-syntax-ns#type");

        for (Iterator stmtIterator = typeStmtSet.iterator(); stmtIterator.hasNext();) {
            RdfStatement stmt = (RdfStatement) stmtIterator.next();
            handleStatementPredicate(stmt.getPredicate(), stmt.getObject());
        }

    }

    private Set getStatementsWithBlankObjectFragment(final RdfNode subject,
                    final String uri) throws IOException {

        Set<RdfStatement> typeStmtSet =
                        getStatementForPredicate(subject, uri);
        Set<RdfStatement> stmtSet = new LinkedHashSet<RdfStatement>();
        String fragment;

        for (Iterator stmtIterator = typeStmtSet.iterator(); stmtIterator.hasNext();) {

            RdfStatement stmt = (RdfStatement) stmtIterator.next();
            fragment = getUriFragment(stmt.getObject().getLexical());
            if (fragment.equals("")) {
                stmtSet.add(stmt);
            }
        }

        return stmtSet;
    }

    /**
     * resolve the predicate, indent one level and write the start tag. If the
     * object is a reference, it is written either as an rdf:resource attribute
     * or as a nested node; otherwise it is written as a literal value.
     * 
     * @param predicate
     * @param object
     * @throws IOException
     */
    private void handleStatementPredicate(final RdfNode predicate,
                    final RdfNode object) throws IOException {
        final String propertyTag = resolveNode(predicate);
        // Each property is nested one level below its subject. The level is restored at the end,
        // so a call leaves _indentLevel unchanged.
        upIndentLevel();
        writer.writeStartElement(propertyTag, getIndentLevel());
        includeStartElementWithLanguage(object);

        if (object.isReference()) {
            // True means nested content was written and a separate closing tag is needed. False
            // means only an rdf:resource attribute was written, so the tag closes inline.
            if (handleReferenceObjects(predicate, object)) {
                writer.writeEndElement(propertyTag, getIndentLevel());
            }
            else {
                writer.writeEndElementInline();
            }
        }
        else {
            handleLiteralObjects(object);
            writer.writeEndElement(propertyTag);
        }
        downIndentLevel();
    }

    /**
     * iterate through non-type statements and continue making open tags for them
     * 
     * @param stmtSet
     * @throws IOException
     */
    private void handleNonTypeStatements(Set stmtSet) throws IOException {
        for (Iterator iterator = stmtSet.iterator(); iterator.hasNext();) {
            RdfStatement stmt = (RdfStatement) iterator.next();
            handleStatementPredicate(stmt.getPredicate(), stmt.getObject());
        }
    }

    /**
     * handle the case when the object is a reference
     * <p>
     * a non-blank reference is written as an rdf:resource attribute. A blank
     * node with a type statement is written as a nested typed element; any
     * other blank node is written with an rdf:parseType attribute.
     * 
     * @param predicate
     * @param object
     * @return true if still an open tag which needs to be closed.
     * @throws IOException
     */
    private boolean handleReferenceObjects(RdfNode predicate, RdfNode object)
                    throws IOException {

        if (object.isBlank()) {
            RdfStatement stmt = getSingleTypeStatementForSubject(object);

            if (stmt != null) {
                // the blank node has a type, so write it as a nested element
                writer.writeEndElement();
                upIndentLevel();
                // write elements at appropriate level.
                handleTypeStatements(object);
                downIndentLevel();
                return true;
            }
            else {
                // no type statement, so write it as a parse type
                handleImplicitBlankNode(predicate, object);
                return true;
            }
        }
        else {

            String fragment;

            if ((_baseUri != null)
                            && object.getLexical().startsWith(
                                            _baseUri + "#")) {
                fragment =
                                ("#"
                                                + getUriFragment(object.getLexical()));
            }
            else {
                fragment = object.getLexical();
            }
            writer.writeAttribute("rdf:resource", fragment);
            return false;
        }
    }

    /**
     * @param object
     * @throws IOException
     */
    private void handleLiteralObjects(final RdfNode object) throws IOException {
        if (object.getType() != null) {
            writer.writeAttribute("rdf:datatype", getAbbreviatedURI(object.getType()));
        }
        writer.writeXMLLiteral(object.getLexical());
    }

    /**
     * return abbreviations found in uri
     * original: http://www.w3.org/2001/XMLSchema#string
     * altered: &xsd;string
     * @param uri
     * @return the abbreviated uri, or the uri itself if no abbreviation matches
     */
    private String getAbbreviatedURI(String uri) {
        for (Map.Entry<String,String> entry : this._abbreviations.entrySet()) {
            if (uri != null && uri.startsWith(entry.getKey())) {
                String newUri = uri.substring(entry.getKey().length());
                return new StringBuilder().append('&').append(entry.getValue()).append(';').append(newUri).toString();
            }
        }
        return uri;
    }

    /**
     * An implicit type of blank node is to be handled. If the first is a
     * reference, the collection label is written, it's a list. Otherwise for
     * restrictions and the like the parseType="Resource" is written. Also the
     * non-type statements are processed as a subject.
     * <p>
     * Each processed list node is removed from the subjects map so that it is
     * not checked later for loose ends.
     * 
     * @param predicate
     * @param object
     * @throws IOException
     */
    private void handleImplicitBlankNode(final RdfNode predicate,
                    final RdfNode object) throws IOException {

        String parseType;
        RdfStatement stmt =
                        getSingleStatementForPredicate(object, "http://www.w3.org/1999/02/22-rdf-syntax-ns#first");

        // A blank node whose rdf:first object is a reference is treated as a list head. Any other
        // untyped blank node, such as a restriction, becomes a Resource.
        if (stmt != null && stmt.getObject().isReference()) {
            parseType = "Collection";
        }
        else {
            parseType = "Resource";
        }
        writer.writeAttribute("rdf:parseType", parseType);
        writer.writeEndElement();

        if (parseType.equals("Collection")) {
            // List cells are removed from the subject map inside the list walk, one cell at a
            // time.
            handleNonTypeStatementsForList(object);
        }
        else {
            handleNonTypeStatements(getNonTypeStatementsForSubject(object));
            removeFromSubjectMap(object);
        }
    }

    /**
     * handle the subject list of statements until a statement is found with nil
     * node
     * 
     * @param subject
     */
    private void handleNonTypeStatementsForList(final RdfNode subject)
                    throws IOException {
        RdfStatement stmt;
        RdfNode object;
        String propertyTag;
        RdfNode nextSubject = subject;
        // Each list cell must have rdf:first and rdf:rest. A cell missing either makes a lookup
        // return null and the walk throws NullPointerException. The walk ends only when rdf:rest
        // reaches rdf:nil.
        while (!nextSubject.getLexical().equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#nil")) {
            stmt =
                            getSingleStatementForPredicate(nextSubject, "http://www.w3.org/1999/02/22-rdf-syntax-ns#first");
            object = stmt.getObject();
            if (object.isBlank()) {
                upIndentLevel();
                handleTypeStatements(object);
                downIndentLevel();
            }
            else {

                // A list member is written with the tag of its type, or as
                // owl:Class when it has no type statement.
                if (getSingleTypeStatementForSubject(object) != null) {
                    RdfStatement typeStmt =
                                    getSingleTypeStatementForSubject(object);
                    propertyTag = resolveNode(typeStmt.getObject());
                }
                else {
                    // A list member without a type statement is written as owl:Class.
                    propertyTag =
                                    resolveNode(RdfNode.forUri("http://www.w3.org/2002/07/owl#Class"));
                }
                upIndentLevel();
                writer.writeStartElement(propertyTag, getIndentLevel());
                // List members always use rdf:about, never rdf:ID, because useID is false here.
                resolveAttributes(stmt.getObject(), false);
                writer.writeEndElementInline();
                downIndentLevel();
            }
            removeFromSubjectMap(nextSubject);
            nextSubject =
                            getSingleStatementForPredicate(nextSubject, "http://www.w3.org/1999/02/22-rdf-syntax-ns#rest").getObject();
        }
    }

    /**
     * return a set of blank RdfNodes that are nodes in the subjectSet, but are
     * not the object of any statement of the subjects in the set.
     * 
     * @param subjectSet
     * @return the blank orphan subjects
     */
    private Set<RdfNode> getTopLevelBlankOrphanSubjects(
                    final Set<RdfNode> subjectSet) {

        Map<String, RdfNode> subjectMap = new HashMap<String, RdfNode>();
        Set<RdfNode> objectSet = new LinkedHashSet<RdfNode>();
        RdfNode subject;
        // Blank subjects are collected once per lexical value. Any blank node that appears as an
        // object of a statement in the set is dropped, so only unreferenced blank subjects are
        // returned.
        for (Iterator subIterator = subjectSet.iterator(); subIterator.hasNext();) {
            subject = (RdfNode) subIterator.next();
            Set<RdfStatement> subStmts =
                            getOrderedStatementsForSubject(subject);
            if (subject.isBlank()) {
                if (!subjectMap.containsKey(subject.getLexical())) {
                    subjectMap.put(subject.getLexical(), subject);
                }
            }
            for (Iterator subStmtIterator = subStmts.iterator(); subStmtIterator.hasNext();) {
                RdfStatement stmt = (RdfStatement) subStmtIterator.next();

                if (stmt.getObject().isBlank()) {
                    objectSet.add(stmt.getObject());
                }
            }
        }
        Set<RdfNode> blankNodes = new HashSet<RdfNode>(subjectMap.values());
        blankNodes.removeAll(objectSet);
        return blankNodes;
    }

    /**
     * get a set of RdfNode containing only the non-blank nodes of subjectSet
     * 
     * @param subjectSet
     * @return the non-blank subjects
     */
    private Set<RdfNode> getTopLevelNonBlankOrphanSubjects(
                    final Set<RdfNode> subjectSet) {
        Set<RdfNode> nonBlankSubSet = new LinkedHashSet<RdfNode>();
        for (Iterator subIterator = subjectSet.iterator(); subIterator.hasNext();) {
            RdfNode subject = (RdfNode) subIterator.next();
            if (!subject.isBlank()) {
                nonBlankSubSet.add(subject);
            }
        }
        return nonBlankSubSet;
    }

    /**
     * @param node
     * @param useID
     *            true if able to find it as an ID
     * @throws IOException
     */
    private void resolveAttributes(final RdfNode node, final boolean useID)
                    throws IOException {

        if (!node.isBlank()) {
          String uri = node.getLexical();
          
            if (_baseUri == null) {
                writeAbout(uri);
            }
            else if (uri.equals(_baseUri)) {
                writeAbout("");
            }
            else if ((uri.startsWith(_baseUri))
                            && (uri.substring(_baseUri.length()).startsWith("#"))) {
                if (useID) {
                    if (node.useAbout()) {
                      writeAbout(uri.substring(_baseUri.length()));
                        }
                    else {
                      writeID(uri.substring(_baseUri.length() + 1));
                      }
                }
                else {
                  writeAbout(uri.substring(_baseUri.length()));
                  }
            }
            else {
              writeAbout(uri);
              }
        }
    }

    /**
     * @param uri
     * @throws IOException
     */
    private void writeID(final String uri) throws IOException {
        writer.writeAttribute("rdf:ID", uri);
    }

    /**
     * @param uri
     * @throws IOException
     */
    private void writeAbout(final String uri) throws IOException {
        writer.writeAttribute("rdf:about", uri);
    }

    private String resolveNode(final RdfNode node) {
        String localName = getUriFragment(node.getLexical());
        String prefix = getNamespacePrefix(node);
        // A null prefix comes from the default namespace or from a namespace never registered. In
        // both cases only the local name is written.
        if (prefix == null) {
            return localName;
        }
        else if (!"".equals(localName)) {
            return prefix + ":" + localName;
        }
        else {
            // A node whose uri ends at the delimiter is written as the prefix alone.
            return prefix;
        }
    }

    private String getPrefixUri(final String uri) {
        return uri.substring(0, getDelimiterIndex(uri) + 1);
    }

    private String getUriFragment(final String uri) {
        return uri.substring(getDelimiterIndex(uri) + 1);
    }

    private int getDelimiterIndex(final String uri) {
        int delimIndex = getHashIndex(uri);
        return delimIndex > 0 ? delimIndex : uri.lastIndexOf("/");
    }

    private int getHashIndex(final String uri) {
        int index = uri.indexOf("#");
        // A '#' at position 0 is treated the same as no '#' at all.
        return (index > 0) ? index : 0;
    }

    /**
     * sets up the default namespace and the map of namespaces to prefixes. As a
     * model is written, new namespaces will be created with
     * getNextNamespacePrefix and added to the map if needed.
     */
    private void handleNamespaces() {
        _namespacePrefixMap = new HashMap<String, String>();
        // The common prefixes are put in before the default namespace. A default namespace equal
        // to one of them therefore overrides its prefix with null.
        populateCommonNamespacePrefixes();
        addDefaultNamespace();
    }

    private String getNextNamespacePrefix() {
        _namespacePrefixCount++;
        // Generated prefixes run ns_1, ns_2, and so on, in the order namespaces are first met.
        return "ns_" + _namespacePrefixCount;
    }

    private void populateCommonNamespacePrefixes() {
        _namespacePrefixMap.put("http://www.w3.org/2000/01/rdf-schema#",
                        "rdfs");
        _namespacePrefixMap.put("http://www.w3.org/2002/07/owl#",
                        "owl");
        _namespacePrefixMap.put("http://www.w3.org/1999/02/22-rdf-syntax-ns#",
                        "rdf");
    }

    /**
     * add the model's default namespace to the namespace prefix map
     */
    private void addDefaultNamespace() {
        if (getModel().getDefaultNamespace() != null) {
            // A null prefix marks the default namespace. includeAllNamespaces writes it as a plain
            // xmlns attribute.
            _namespacePrefixMap.put(getModel().getDefaultNamespace(), null);
        }
    }

    /**
     * get the top level subjects for the model. It starts with the type
     * statements, removes the anonymous ones, and gets the subjects for
     * them.
     * 
     * @return the top level subjects
     */
    private Set<RdfNode> getTopLevelSubjects() {

        Set<RdfNode> topLevelSubjectsSet = new LinkedHashSet<RdfNode>();
        Set stmtSet =
                        excludeAnonymousSubjects(getAllTypeStatements(getOrderedModelStatements()));

        for (Iterator stmtIterator = stmtSet.iterator(); stmtIterator.hasNext();) {
            topLevelSubjectsSet.add(((RdfStatement) stmtIterator.next()).getSubject());
        }
        return topLevelSubjectsSet;
    }

    /**
     * from a set of statements, return the ones whose subject is not anonymous
     * 
     * @param stmtSet
     *            the set
     */
    private Set<RdfStatement> excludeAnonymousSubjects(final Set stmtSet) {
        RdfStatement stmt;
        RdfNode subject;
        Iterator stmtIterator;
        Set<RdfStatement> typeStmts = new LinkedHashSet<RdfStatement>();

        for (stmtIterator = stmtSet.iterator(); stmtIterator.hasNext();) {
            stmt = (RdfStatement) stmtIterator.next();
            subject = stmt.getSubject();
            if (!subject.isBlank()) {
                typeStmts.add(stmt);
            }
        }
        return typeStmts;
    }

    /**
     * from a set of statements, return the rdf:type statements except the ones
     * of type owl:Ontology, whose subjects are saved to the ontology set. All
     * subjects are registered in the subject map and namespace prefixes are
     * assigned along the way.
     * 
     * @param stmtSet
     * @return the rdf:type statements
     */
    private Set<RdfStatement> getAllTypeStatements(
                    final Set<RdfStatement> stmtSet) {

        RdfStatement stmt;
        RdfNode object;
        RdfNode subject;
        RdfNode predicate;
        Iterator stmtIterator = stmtSet.iterator();
        Set<RdfStatement> typeStmts = new LinkedHashSet<RdfStatement>();

        while (stmtIterator.hasNext()) {
            stmt = (RdfStatement) stmtIterator.next();
            subject = stmt.getSubject();
            addToSubjectMap(subject);
            predicate = stmt.getPredicate();
            object = stmt.getObject();
            if (predicate.getLexical().equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#type")) {
                // The check is a prefix match, so any type uri beginning with the owl:Ontology uri
                // is treated as an ontology. Those subjects are written first and are not counted
                // as ordinary top-level subjects.
                if (!object.getLexical().startsWith("http://www.w3.org/2002/07/owl#Ontology")) {
                    typeStmts.add(stmt);
                    // Type objects become element names, so their namespaces need a prefix.
                    setNamespacePrefix(object);
                }
                else {
                    _ontologySubjects.add(stmt.getSubject());
                }
            }

            // Predicates get a prefix because they become property tags. Objects of owl:imports
            // are only ever written as rdf:resource values.
            if (!stmt.getPredicate().getLexical().equals(
                            "http://www.w3.org/2002/07/owl#imports")) {
                setNamespacePrefix(predicate);
            }
        }
        return typeStmts;
    }

    /**
     * @param node
     */
    private void addToSubjectMap(final RdfNode node) {
        // Subjects are keyed by lexical value, and the first node instance seen is kept.
        if (!_allSubjectMap.containsKey(node.getLexical())) {
            _allSubjectMap.put(node.getLexical(), node);
        }
    }

    /**
     * @param node
     */
    private void removeFromSubjectMap(final RdfNode node) {
        if (_allSubjectMap.containsKey(node.getLexical())) {
            _allSubjectMap.remove(node.getLexical());
        }
    }

    /**
     * set the namespace prefix for a namespace. If the namespace is the base
     * namespace, it will be assigned no prefix. The namespace is added to the
     * map if not already present.
     * 
     * @param node
     *            the node from which the namespace is derived
     */
    private void setNamespacePrefix(final RdfNode node) {

        if (!node.isBlank() && node.isReference()) {

            final String prefixUri = getPrefixUri(node.getLexical());

            // Only namespaces not already mapped get a new prefix. A namespace equal to the base
            // gets no prefix at all.
            if ((_baseUri == null || !prefixUri.equals(_baseUri))
                            && !_namespacePrefixMap.containsKey(prefixUri)) {
                _namespacePrefixMap.put(prefixUri, getNextNamespacePrefix());
            }
        }
    }

    /**
     * get the prefix for a namespace of the node. Returns null if there is no
     * prefix
     * 
     * @param node
     *            the node from which the namespace is derived
     * @return the namespace, possibly null if there is not one
     */
    private String getNamespacePrefix(final RdfNode node) {
        String prefixUri = getPrefixUri(node.getLexical());
        return _namespacePrefixMap.get(prefixUri);
    }

    private RdfStatement getSingleTypeStatementForSubject(final RdfNode subject) {
        return getSingleStatementForPredicate(subject, "http://www.w3.org/1999/02/22-rdf-syntax-ns#type");
    }

    private Set getMultipleTypeStatementsForSubject(final RdfNode subject) {

        final Set<RdfStatement> typeStmtSet =
                        getMultipleStatementsForPredicate(subject,
                                        "http://www.w3.org/1999/02/22-rdf-syntax-ns#type");

        Set<RdfStatement> sortedTypeStmtSet = null;

        if (typeStmtSet != null) {
            // The first type statement whose object has a non-empty fragment is moved to the
            // front, because that object names the element. The remaining type statements follow
            // in their original order.
            sortedTypeStmtSet = new LinkedHashSet<RdfStatement>();
            RdfStatement stmt = null;
            for (final Iterator stmtIterator = typeStmtSet.iterator(); stmtIterator.hasNext();) {
                stmt = (RdfStatement) stmtIterator.next();
                final RdfNode object = stmt.getObject();

                if (!getUriFragment(object.getLexical()).equals("")) {
                    sortedTypeStmtSet.add(stmt);
                    break;
                }
            }
            typeStmtSet.removeAll(sortedTypeStmtSet);
            sortedTypeStmtSet.addAll(typeStmtSet);
            return sortedTypeStmtSet;
        }
        return sortedTypeStmtSet;
    }

    /**
     * get the first statement from the ordered list of statements for the
     * subject with the specific predicate URI.
     * 
     * @param node
     * @param uri
     * @return the statement, or null if there is none
     */
    private RdfStatement getSingleStatementForPredicate(final RdfNode node,
                    final String uri) {

        final Set stmtSet = getStatementForPredicate(node, uri);
        return !stmtSet.isEmpty() ? (RdfStatement) stmtSet.iterator().next() : null;
    }

    /**
     * get all statements from the ordered list of statements for the subject
     * with the specific predicate URI.
     * 
     * @param node
     * @param uri
     * @return the statements, or null if there are none
     */
    private Set<RdfStatement> getMultipleStatementsForPredicate(
                    final RdfNode node, final String uri) {

        final Set<RdfStatement> stmtSet = getStatementForPredicate(node, uri);
        return !stmtSet.isEmpty() ? stmtSet : null;
    }

    /**
     * get a set of statements that do not have the rdf:type predicate
     * 
     * @param subject
     * @return set of rdf node statements
     */
    private Set<RdfStatement> getNonTypeStatementsForSubject(
                    final RdfNode subject) {
        return getNonTypeStatementsForSubject(getOrderedStatementsForSubject(subject));
    }

    private Set<RdfStatement> getNonTypeStatementsForSubject(final Set stmtSet) {

        final Iterator stmtIterator = stmtSet.iterator();

        Set<RdfStatement> nonTypeStmtSet = new LinkedHashSet<RdfStatement>();
        RdfStatement stmt;

        while (stmtIterator.hasNext()) {
            stmt = (RdfStatement) stmtIterator.next();
            if (!stmt.getPredicate().getLexical().equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#type")) {
                nonTypeStmtSet.add(stmt);
            }
        }

        return nonTypeStmtSet;
    }

    private Set<RdfStatement> getStatementForPredicate(final RdfNode subject,
                    final String predicateUri) {
        return getStatementForSubject(getOrderedStatementsForSubject(subject),
                        predicateUri);
    }

    private Set<RdfStatement> getStatementForSubject(final Set stmtSet,
                    final String uri) {
        RdfStatement stmt;
        Iterator stmtIterator = stmtSet.iterator();
        Set<RdfStatement> matchSet = new LinkedHashSet<RdfStatement>();

        while (stmtIterator.hasNext()) {
            stmt = (RdfStatement) stmtIterator.next();
            if (stmt.getPredicate().getLexical().equals(uri)) {
                matchSet.add(stmt);
            }
        }
        return matchSet;
    }

    private RdfModel getModel() {
        return _model;
    }

    private void setModel(final RdfModel model) {
        _model = model;
    }

    private void upIndentLevel() {
        _indentLevel++;
    }

    private void downIndentLevel() {
        _indentLevel--;
    }

    private int getIndentLevel() {
        return _indentLevel;
    }

    private void includeStartElementWithLanguage(
                    final RdfNode node) throws IOException {
        if (node.isLiteral()) {
            final String language = node.getLanguage();
            if (language != null) {
                // xml:lang is written only for literals that carry a language tag.
                writer.writeAttribute("xml:lang", language);
            }
        }
    }

    private Set<RdfStatement> getOrderedModelStatements() {
        // The TreeSet relies on the natural ordering of RdfStatement, which fixes the output
        // order. Statements that compare as equal collapse into one.
        return new TreeSet<RdfStatement>(_model.getStatements());
    }

    private Set<RdfStatement> getOrderedStatementsForSubject(
                    final RdfNode subject) {
      return new TreeSet<RdfStatement>(_model.getStatementsForSubject(subject));
    }

    private void setupAnonymousNodeSort() {
        final Set<RdfStatement> allStmts = getModel().getStatements();
        final Set<BlankNode> anonSubjects = getAnonymousSubjects(allStmts);
        for (BlankNode subject : anonSubjects) {
            String sortKey = null;
            final Set<RdfStatement> subjectStmts = getModel().getStatementsForSubject(subject);
            for (RdfStatement stmt : subjectStmts) {
                if (stmt.getPredicate().getLexical().equals("http://www.w3.org/2002/07/owl#onProperty")) {
                    sortKey = stmt.getObject().getLexical();
                    sortKey = sortKey + " " + subject.getLexical();
                }
            }
            if (sortKey != null) {
                // The key is copied onto every node instance that shares this blank node's lexical
                // value, both as an object and as a subject, so all copies sort the same way.
                final Set<RdfStatement> objectStmts = getStatementsForObject(subject);
                for (RdfStatement stmt : objectStmts) {
                    ((BlankNode) stmt.getObject()).setSortKey(sortKey);
                }
                for (RdfStatement stmt : subjectStmts) {
                  ((BlankNode) stmt.getSubject()).setSortKey(sortKey);
                }
            }
        }
    }

    private Set<BlankNode> getAnonymousSubjects(final Set<RdfStatement> stmtSet) {
      final Set<BlankNode> anonSubjects = new HashSet<BlankNode>();
        for (RdfStatement stmt : stmtSet) {
            final RdfNode subject = stmt.getSubject();
            final RdfNode predicate = stmt.getPredicate();
            // Only blank nodes with at least one rdf:type statement are considered for sort keys.
            if (subject.isBlank() && predicate.getLexical().equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#type")) {
              anonSubjects.add((BlankNode) subject);
            }
        }
        return anonSubjects;
    }

    private Set<RdfStatement> getStatementsForObject(final RdfNode node) {
      final String lexical = node.getLexical();
      final Set<RdfStatement> objStmts = new HashSet<RdfStatement>();
        final Set<RdfStatement> allStmts = getModel().getStatements();
        for (RdfStatement stmt : allStmts) {
            // Matching is by lexical value, not by node identity.
            if (stmt.getObject().getLexical().equals(lexical)) {
              objStmts.add(stmt);
            }
        }
        return objStmts;
    }
}
