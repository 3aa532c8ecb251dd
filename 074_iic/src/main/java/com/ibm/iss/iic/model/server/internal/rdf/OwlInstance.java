package com.ibm.iss.iic.model.server.internal.rdf;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Wraps one RDF resource of an OwlModel. Identity comes from the resource alone, so two wrappers
 * of the same resource are equal when they are of the same class.
 */
public class OwlInstance {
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
    
    private final OwlModel _model;
    private final RdfResource _resource;
    private final Map _annotations = new LinkedHashMap();
    
    OwlInstance(OwlModel model, RdfResource resource) {
        assert(model != null) : "Model should not be null";
        assert(resource != null) : "Resource should not be null";
        _model = model;
        _resource = resource;
    }

    final OwlModel owlModel() {
        return _model;
    }
    
    final RdfResource rdfResource() {
        return _resource;
    }

    /**
     * If this instance is an OWL Class, return it as an OwlClass. Otherwise return null.
     * 
     * @return the instance as an OwlClass, or null if it is neither an owl:Class nor an rdfs:Class
     */
    public OwlClass asOwlClass() {
        // Accepts both owl:Class and rdfs:Class typing, and returns the model's registered
        // OwlClass for this node rather than a new object.
        RdfNodeSet types = getType();
        if (types.contains(RdfNode.forUri("http://www.w3.org/2002/07/owl#Class"))) {
            return owlModel().getOwlClass(getId());
        }
        if (types.contains(RdfNode.forUri("http://www.w3.org/2000/01/rdf-schema#Class"))) {
            return owlModel().getOwlClass(getId());
        }
        return null;
    }
    
    public final RdfNode getId() {
        return rdfResource().asNode();
    }
    
    public final String getUri() {
        RdfNode id = getId();
        // Blank nodes have no URI, so they give null here even though getId still works.
        return id.isBlank() ? null : id.getLexical();
    }
    
    public RdfNodeSet getType() {
        return rdfResource().getType();
    }
    
    public RdfNodeSet getLabel() {
        return rdfResource().getLabel();
    }
    
    public RdfNodeSet getComment() {
        return rdfResource().getComment();
    }

    /**
     * When an instance has more than one rdf:type value, this returns the one that 
     * is "best". That is, the owl:Class that is a subclass of all the others
     * 
     * @return the Owl Class that is the best match, or null if there are no OWL Classes
     */
    public final OwlClass getBestOwlClass() {
        OwlClass best = null;
        // Only reference values are considered, and each is mapped to the model's OwlClass.
        // Example: types {Asset, Pump}, where Pump is a subclass of Asset, give Pump whatever the
        // iteration order.
        for (Iterator i = getType().iterator(); i.hasNext();) {
            RdfNode value = (RdfNode) i.next();
            if (value.isReference()) {
                OwlClass type = _model.getOwlClass(value);
                if (best == null)
                {    best = type;
                }
                else if (best.getAllSubClasses().contains(type)) {
                    best = type;
                }
                else if (best.getAllSuperClasses().contains(type)) {
                    /* ok, this is a super type of best, so keep going */
                }
                else
                {    /* neither of them is a subtype of the other */
                    // Two types with no subclass relation in either direction have no single best
                    // class, so this fails instead of picking one.
                    throw new IllegalStateException(best+", "+type); //$NON-NLS-1$
                }
            }
        }
        return best;
    }
    
    public Set getOwlClasses() {
        // A live view over the rdf:type values, each shown as the model's OwlClass for that node.
        return new SetView(getProperty("http://www.w3.org/1999/02/22-rdf-syntax-ns#type")) {
            Object viewFor(Object actual) {
                return _model.getOwlClass((RdfNode) actual);
            }
        };
    }
    
    public final RdfNodeSet getProperty(String propertyUri) {
        return _resource.getValues(propertyUri);
    }

    public Set getAllAnnotations() {
        // A copy is returned, so changing it leaves this instance untouched.
        return new HashSet(_annotations.values());
    }
    
    public boolean hasAnnotation(String annotationUri) {
        return _annotations.containsKey(annotationUri);
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class comparison means an OwlInstance and an OwlProperty over the same resource
        // are not equal, while their hash codes match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        return rdfResource().equals(((OwlInstance) obj).rdfResource());
    }

    public int hashCode() {
        return rdfResource().hashCode();
    }
    
    public String toString() {
        return _resource.asNode().toString();
    }

    // Hook for subclasses to reload their cached state
    void refresh() {
    }

    boolean flushIfNeeded() {
        // Subclass state is reloaded only when the resource reports that it flushed, and the
        // result tells the caller whether that happened.
        if (rdfResource().flushIfNeeded()) {
            refresh();
            return true;
        }
        else {
            return false;
        }
    }
}
