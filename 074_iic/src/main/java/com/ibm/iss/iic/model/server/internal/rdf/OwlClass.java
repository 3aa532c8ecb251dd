/*
 * Presents an RDF resource as an OWL class inside its OwlModel. Direct superclasses come from this
 * resource's own subClassOf values, and direct subclasses from resources that reference it through
 * subClassOf, in both cases under the RDFS and the OWL property. The transitive sets are built
 * from these by depth-first walks. All four sets are computed on first request and cached until
 * flushIfNeeded reports a flush. Property usages, keyed by property URI, are created on demand and
 * get cardinalities from restriction superclasses during refresh.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class OwlClass extends OwlInstance {
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example\n\n" +
        "Example Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Example Corp.\n\n"; 

    /**
     * The direct sets are views that turn each stored RdfNode into its OwlClass through the model
     * when read.
     */
    private Set _directSupers = null;
    private Set<OwlClass> _allSupers = null;
    private Set _directSubs = null;
    private Set<OwlClass> _allSubs = null;

    /**
     * Insertion-ordered and not cleared by flushIfNeeded, so usages and their cardinalities
     * survive a flush.
     */
    private final Map<String, OwlPropertyUsage> _propertyUsages = new LinkedHashMap<String, OwlPropertyUsage>();


    OwlClass(OwlModel model, RdfResource resource) {
        super(model, resource);
    }


    @Override
    public final OwlClass asOwlClass() {
        return this;
    }


	/**
	 * Builds a new HashSet on every call, so its order does not follow the map's insertion order.
	 */
	public Set getExplicitPropertyUsages() {
    	Set<OwlPropertyUsage> explicitUsages = new HashSet<OwlPropertyUsage>();
    	for (Iterator i = _propertyUsages.values().iterator(); i.hasNext();) {
            OwlPropertyUsage usage = (OwlPropertyUsage) i.next();
            if (usage.isExplicitUsage()) {
            	explicitUsages.add(usage);
            }
        }
    	return explicitUsages;
	}


	/**
	 * An unknown URI gets a new usage registered in the map as a side effect, so lookups never
	 * come back empty.
	 */
	public OwlPropertyUsage getPropertyUsage(String propertyUri) {
		return getOrCreatePropertyUsage(propertyUri);
	}


	public Set getDirectSuperClasses() {
        flushIfNeeded();
        if (_directSupers == null) {
            RdfNodeSet nodes = getProperty("http://www.w3.org/2000/01/rdf-schema#subClassOf");
            nodes.addAll(getProperty("http://www.w3.org/2002/07/owl#subClassOf"));
            _directSupers = new SetView(nodes) {
                @Override
                Object viewFor(Object actual) {
                    return owlModel().getOwlClass((RdfNode)actual);
                }};
        }
        return _directSupers;
    }


    /**
     * The result holds this class itself first, then ancestors in depth-first order. For A
     * subClassOf B and B subClassOf A it yields A, B, because the second visit to A finds A
     * already visited and adds nothing.
     */
    public Set<OwlClass> getAllSuperClasses() {
        flushIfNeeded();
        if (_allSupers == null) {
            Set<RdfNode> nodes = new HashSet<RdfNode>();
            Set<OwlClass> classes = new LinkedHashSet<OwlClass>();
            fillAllSuperClasses(nodes, classes);
            _allSupers = classes;
        }
        return _allSupers;
    }


    OwlPropertyUsage getOrCreatePropertyUsage(final String propertyUri) {
        OwlPropertyUsage target = _propertyUsages.get(propertyUri);
        if (target == null) {
            OwlProperty owlProperty = owlModel().getOwlProperty(propertyUri);
            target = new OwlPropertyUsage(owlProperty);
            _propertyUsages.put(propertyUri, target);
        }
        return target;
    }


    /**
     * Reuses a class's cached closure when there is one. Otherwise it computes a fresh set with
     * the shared visited set and does not store it: in the A/B cycle above, B's set from that walk
     * is only {B}, without A.
     */
    private Set<OwlClass> getAllSuperClasses(final Set<RdfNode> visited) {
        if (_allSupers == null) {
            Set<OwlClass> classes = new LinkedHashSet<OwlClass>();
            fillAllSuperClasses(visited, classes);
            return classes;
        }
        return _allSupers;
    }


    /**
     * visited.add returns false for a node already seen, which stops the recursion on cycles and
     * on classes reached by two paths.
     */
    private void fillAllSuperClasses(final Set<RdfNode> visited, Set<OwlClass> classes) {
        if (visited.add(rdfResource().asNode())) {
            classes.add(this);
            Set directs = getDirectSuperClasses();
            for (Iterator i = directs.iterator(); i.hasNext();) {
                OwlClass st = (OwlClass) i.next();
                classes.addAll(st.getAllSuperClasses(visited));
            }
            return;
        }
        // if we already visited this, ignore it
        return;
    }


    /**
     * Subclasses are found backwards, as resources whose subClassOf points at this one, so nothing
     * stored on this class lists them.
     */
    public Set getDirectSubClasses() {
    	flushIfNeeded();
        if (_directSubs == null) {
            RdfNodeSet nodes = rdfResource().getReferences("http://www.w3.org/2000/01/rdf-schema#subClassOf");
            nodes.addAll(rdfResource().getReferences("http://www.w3.org/2002/07/owl#subClassOf"));
            _directSubs = new SetView(nodes) {
                @Override
                Object viewFor(Object actual) {
                    return owlModel().getOwlClass((RdfNode)actual);
                }};
        }
        return _directSubs;
    }


    public Set getAllSubClasses() {
    	flushIfNeeded();
        if (_allSubs == null) {
            Set<RdfNode> nodes = new HashSet<RdfNode>();
            Set<OwlClass> classes = new LinkedHashSet<OwlClass>();
            fillAllSubClasses(nodes, classes);
            _allSubs = classes;
        }
        return _allSubs;
    }


    private Set<OwlClass> getAllSubClasses(final Set<RdfNode>  visited) {
    	flushIfNeeded();
        if (_allSubs == null) {
            Set<OwlClass> classes = new LinkedHashSet<OwlClass>();
            fillAllSubClasses(visited, classes);
            return classes;
        }
        return _allSubs;
    }


    private void fillAllSubClasses(final Set<RdfNode> visited, Set<OwlClass> classes) {
        if (visited.add(rdfResource().asNode())) {
            classes.add(this);
            Set directs = getDirectSubClasses();
            for (Iterator i = directs.iterator(); i.hasNext();) {
                OwlClass st = (OwlClass) i.next();
                classes.addAll(st.getAllSubClasses(visited));
            }
            return;
        }
        // if we already visited this, ignore it
        return;
    }


    /**
     * Only the RDFS subClassOf values are scanned for restrictions here, after the inherited
     * refresh has run.
     */
    @Override
    void refresh() {
        super.refresh();

        RdfNodeSet subClassOf = rdfResource().getValues("http://www.w3.org/2000/01/rdf-schema#subClassOf");
        for (Iterator i = subClassOf.iterator(); i.hasNext();) {
            RdfNode rdfNode = (RdfNode) i.next();
            contributeIfRestriction(rdfNode);
        }
    }


    private void contributeIfRestriction(RdfNode rdfNode) {
        RdfModel rdfModel = owlModel().getInternalModel();
        RdfResource asResource = rdfModel.getResource(rdfNode);
        if (isRestriction(asResource)) {
            
            RdfNode onProperty = asResource.getValues("http://www.w3.org/2002/07/owl#onProperty").unique();
            RdfNode cardinality = asResource.getValues("http://www.w3.org/2002/07/owl#cardinality").unique();
            RdfNode minCardinality = asResource.getValues("http://www.w3.org/2002/07/owl#minCardinality").unique();
            RdfNode maxCardinality = asResource.getValues("http://www.w3.org/2002/07/owl#maxCardinality").unique();

            if (!onProperty.isReference()) {
                throw new IllegalStateException("rdf.owl.onproperty-value-reference-on-restriction");
            }

            String propertyUri = onProperty.getLexical();
            // Each restriction overwrites all three cardinalities of the usage and writes -1 for
            // any it does not state.
            OwlPropertyUsage usage = getPropertyUsage(propertyUri);
            usage.setCardinility(cardinalityAsInt(cardinality));
            usage.setMinCardinality(cardinalityAsInt(minCardinality));
            usage.setMaxCardinality(cardinalityAsInt(maxCardinality));
        }
    }


    /**
     * Missing or non-integer values become -1. "3" gives 3; "three", " 3" with a space, or
     * 3000000000, which is past the int range, all give -1.
     */
    private int cardinalityAsInt(RdfNode cardinality) {
        int value;
        if (cardinality == null) {
            value = -1;
        } else {
            try {
                value = Integer.valueOf(cardinality.getLexical());
            } catch (NumberFormatException nfe) {
                value = -1;
            }
        }
        return value;
    }


    /**
     * A resource counts as a restriction when its rdf:type values include the OWL Restriction
     * resource taken from the internal model.
     */
    private boolean isRestriction(RdfResource resource) {
        RdfModel rdfModel = owlModel().getInternalModel();
        RdfNodeSet type = resource.getValues("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");
        RdfNode owlRestriction = rdfModel.getResource("http://www.w3.org/2002/07/owl#Restriction").asNode();
        return type.contains(owlRestriction);
    }


    /**
     * Clears all four class-hierarchy caches when the inherited check flushes, and passes the same
     * result on to callers.
     */
    @Override
    boolean flushIfNeeded() {
        if (super.flushIfNeeded()) {
            _allSubs = null;
            _allSupers = null;
            _directSubs = null;
            _directSupers = null;
            return true;
        }
        return false;
    }
}
