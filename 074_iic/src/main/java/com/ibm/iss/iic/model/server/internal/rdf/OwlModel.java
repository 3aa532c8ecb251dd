/*
 * Wraps an RdfModel and hands out OwlClass and OwlProperty views of its resources, keeping one
 * view per node in two lazily filled maps. The constructor fills both maps and then refreshes
 * every entry, so each view reads its state from the RDF. Before listing classes or properties,
 * the model compares its stored revision with the RdfModel's. If the RDF has moved on, both maps
 * are cleared, rebuilt and refreshed. Plain OwlInstance objects are not cached; a new one is made
 * on each call.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import com.ibm.iss.iic.model.server.internal.rdf.collections.AutoMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class OwlModel {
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
    
    public OwlModel(RdfModel rdf) {
        _rdf = rdf;
        // Snapshot of the RDF revision that the caches reflect; flushIfNeeded compares the current
        // revision against it.
        _revision = rdf.getRevision();
        // The create methods supply the view that getOrCreate stores for a node, each bound back
        // to this model and to the node's resource in the RDF model.
        _allClasses = new AutoMap() {
            public Object create(Object key) {
                return new OwlClass(OwlModel.this, _rdf.getResource((RdfNode) key));
            }};
        _allProperties = new AutoMap() {
            public Object create(Object key) {
                return new OwlProperty(OwlModel.this, _rdf.getResource((RdfNode) key));
            }};
        // Both collections are gathered before any refresh runs, because refreshing a property can
        // register its inverse in _allProperties.
        Collection classes = getOwlClasses();
        Collection properties = getOwlProperties();
        for (Iterator i = classes.iterator(); i.hasNext();) {
            OwlClass owlClass = (OwlClass) i.next();
            owlClass.refresh();
        }
        for (Iterator i = properties.iterator(); i.hasNext();) {
            OwlProperty owlProperty = (OwlProperty) i.next();
            owlProperty.refresh();
        }
    }
    
    /**
     * The returned model should be used with care, as it has writable state.
     * Access must be synchronized otherwise corruption will occur.
     */
    public RdfModel getInternalModel() {
        return _rdf;
    }
    
    public OwlInstance getOwlInstance(String instanceUri) {
        return getOwlInstance(RdfNode.forUri(instanceUri));
    }
    
    /**
     * Returns a fresh, uncached OwlInstance; two results for the same node still compare equal,
     * because equality goes by the underlying resource.
     */
    public OwlInstance getOwlInstance(RdfNode instanceNode) {
        return new OwlInstance(this, _rdf.getResource(instanceNode));
    }
    
    public OwlClass getOwlClass(String classUri) {
        return registerOwlClass(RdfNode.forUri(classUri));
    }
    
    public OwlClass getOwlClass(RdfNode classNode) {
        return registerOwlClass(classNode);
    }
    
    public OwlProperty getOwlProperty(String propertyUri) {
        return registerOwlProperty(RdfNode.forUri(propertyUri));
    }
    
    public OwlProperty getOwlProperty(RdfNode propertyNode) {
        return registerOwlProperty(propertyNode);
    }
    
    /**
     * The ontology header is the resource named by the base namespace URI.
     */
    public OwlInstance getOntologyHeader() {
        return getOwlInstance(_rdf.getBaseNamespace());
    }
    
    public String getBaseNamespace() {
        return _rdf.getBaseNamespace();
    }
    
    public Collection getOwlClasses() {
        flushIfNeeded();
        // The scan runs only while the cache is empty; once any class is cached, no rescan happens
        // and the cached values are returned.
        if (_allClasses.isEmpty()) {
            RdfStatement.Pattern typeOfOwlClass = new RdfStatement.Pattern(
                null,
                "http://www.w3.org/1999/02/22-rdf-syntax-ns#type",  //$NON-NLS-1$
                "http://www.w3.org/2002/07/owl#Class");             //$NON-NLS-1$
            // Only subjects typed owl:Class are found here; a class typed only rdfs:Class enters
            // the cache only when it is looked up through getOwlClass.
            Set classStatements = _rdf.getStatements(typeOfOwlClass);
            for (Iterator i = classStatements.iterator(); i.hasNext();) {
                RdfStatement s = (RdfStatement) i.next();
                RdfNode subject = s.getSubject();
                if (subject.isBlank()) {
                    // owl:Class may be used to declare inlined domains
                }
                else {
                    getOwlClass(s.getSubject());
                }
            }
        }
        return _allClasses.values();
    }
    
    public Collection getOwlProperties() {
        flushIfNeeded();
        if (_allProperties.isEmpty()) {
            // onNode registers each node the traversal reports as a property; the four passes
            // cover the datatype, object, functional and annotation property types.
            Traversal t = new Traversal(_rdf) {
                boolean onNode(RdfNode node) {
                    getOwlProperty(node);
                    return true;
                }};
            t.subjectsTransitively(  
                "http://www.w3.org/1999/02/22-rdf-syntax-ns#type",
                "http://www.w3.org/2002/07/owl#DatatypeProperty");    //$NON-NLS-1$
            t.subjectsTransitively(  
                "http://www.w3.org/1999/02/22-rdf-syntax-ns#type",
                "http://www.w3.org/2002/07/owl#ObjectProperty");      //$NON-NLS-1$
            t.subjectsTransitively(
                "http://www.w3.org/1999/02/22-rdf-syntax-ns#type",
                "http://www.w3.org/2002/07/owl#FunctionalProperty");  //$NON-NLS-1$
            t.subjectsTransitively(
                "http://www.w3.org/1999/02/22-rdf-syntax-ns#type",
                "http://www.w3.org/2002/07/owl#AnnotationProperty");
        }
        return _allProperties.values();
    }


    OwlClass registerOwlClass(RdfNode classNode) {
        return (OwlClass) _allClasses.getOrCreate(classNode);
    }
    
    OwlProperty registerOwlProperty(RdfNode propertyNode) {
        return (OwlProperty) _allProperties.getOrCreate(propertyNode);
    }

    private boolean flushIfNeeded() {
        // Example: a model built at revision 3 whose RdfModel later reaches revision 4 clears both
        // maps on the next listing call and rebuilds them.
        if (_rdf.getRevision() > _revision) {
            _allClasses.clear();
            _allProperties.clear();
            // The revision is updated before the nested getOwlClasses and getOwlProperties calls,
            // so their own flushIfNeeded sees equal revisions and returns false instead of
            // recursing.
            _revision = _rdf.getRevision();
            // Both caches are filled before any refresh runs, as in the constructor.
            Collection classes = getOwlClasses();
            Collection properties = getOwlProperties();
            for (Iterator i = classes.iterator(); i.hasNext();) {
                ((OwlClass) i.next()).refresh();
            }
            for (Iterator i = properties.iterator(); i.hasNext();) {
                ((OwlProperty) i.next()).refresh();
            }
            return true;
        }
        else {
            return false;
        }
    }
    
    private final RdfModel _rdf;
    private int _revision;
    private final AutoMap _allClasses;
    private final AutoMap _allProperties;
}
