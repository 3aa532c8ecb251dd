/*
 * Extends the instance view of an RDF resource with OWL property facts that refresh() reads from
 * the owning model's RdfModel. These are type flags from rdf:type, an inverse from owl:inverseOf,
 * an explicit domain, a range and the direct sub-properties. OwlModel calls refresh on every
 * cached property after building or rebuilding its caches, and the getters return only what the
 * last refresh stored. Blank domain and range values are expanded through owl:unionOf via
 * OwlUtils. The domain and sub-property sets are exposed as unmodifiable views over the live sets.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OwlProperty extends OwlInstance {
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
	
	private static final String RDFS_SUB_PROPERTY_OF =
		"http://www.w3.org/2000/01/rdf-schema#subPropertyOf"; //$NON-NLS-1$
	private static final String OWL_SUB_PROPERTY_OF =
		"http://www.w3.org/2002/07/owl#subPropertyOf"; //$NON-NLS-1$
	private static final String OWL_DATATYPE_PROPERTY =
	    "http://www.w3.org/2002/07/owl#DatatypeProperty"; //$NON-NLS-1$
	/**
	 * These type URIs are compared in refreshPropertyType after being resolved to nodes through
	 * the RDF model.
	 */
	private static final String OWL_FUNCTIONAL_PROPERTY =
	    "http://www.w3.org/2002/07/owl#FunctionalProperty"; //$NON-NLS-1$
	private static final String OWL_OBJECT_PROPERTY =
	    "http://www.w3.org/2002/07/owl#ObjectProperty"; //$NON-NLS-1$
	private static final String OWL_ANNOTATION_PROPERTY =
	    "http://www.w3.org/2002/07/owl#AnnotationProperty"; //$NON-NLS-1$
	
	private Set<RdfNode> _explicitDomain = new HashSet<RdfNode>();
	/**
	 * Read-only view of _explicitDomain; later additions show through, but callers cannot change
	 * the set.
	 */
	private Set<RdfNode> _readOnlyExplicitDomain = Collections.unmodifiableSet(_explicitDomain);
	/**
	 * Filled by the range methods and returned directly by getRange, so callers see this same
	 * object.
	 */
	private OwlRange _owlRange = new OwlRange();
	private boolean _datatypeProperty = false;
	private boolean _objectProperty = false;
	private boolean _functionalProperty = false;
	private boolean _annotationProperty = false;
	/**
	 * Null until refreshInverses finds an owl:inverseOf value for this property.
	 */
	private OwlProperty _inverse = null;
	private Set<RdfNode> _directSubProperites = new HashSet<RdfNode>();
	private Set<RdfNode> _readOnlyDirectSubProperties = Collections.unmodifiableSet(_directSubProperites);
	
    OwlProperty(OwlModel model, RdfResource resource) {
		super(model, resource);
	}

    public Set<RdfNode> getExplicitDomain() {
        return _readOnlyExplicitDomain;
    }
    
    public Set<RdfNode> getDirectSubProperties() {
        return _readOnlyDirectSubProperties;
    }
    
	public OwlRange getRange() {
        return _owlRange;
    }

    public boolean hasInverse() {
		if (_inverse != null) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Callers should check hasInverse first; with no inverse this throws IllegalStateException
	 * rather than returning null.
	 */
	public OwlProperty getInverse() {
		if (!hasInverse()) {
			throw new IllegalStateException("rdf.owl.answer-inverse-property");
		}
		return _inverse;
	}

	public boolean isDatatypeProperty() {
		return _datatypeProperty;
	}

	public boolean isFunctionalProperty() {
		return _functionalProperty;
	}
	
	public boolean isObjectProperty() {
		return _objectProperty;
	}
	
	public boolean isAnnotationProperty() {
		return _annotationProperty;
	}

	@Override
	void refresh() {
		// The inherited refresh is an empty hook; each step below only adds to or overwrites this
		// property's own fields.
		super.refresh();
		refreshPropertyType();
		refreshInverses();
		refreshDomain();
		refreshRange();
		refreshDirectSubProperties();
	}

    private void refreshDirectSubProperties() {
        // both owl:subPropertyOf and rdfs:subPropertyOf are considered
        RdfModel rdfModel = owlModel().getInternalModel();
        // Sub-properties are found by statements that point at this URI: the subject of any
        // owl:subPropertyOf or rdfs:subPropertyOf statement whose object is this property is
        // added. Example: ex:hasMother rdfs:subPropertyOf ex:hasParent puts ex:hasMother into
        // ex:hasParent's set. Chains are not followed, so a sub-property of ex:hasMother is not
        // added here.
        String myUri = rdfResource().asNode().getLexical();
	    RdfStatement.Pattern pattern = RdfStatement.Pattern.forReferenceTo(
	        "http://www.w3.org/2002/07/owl#subPropertyOf", //$NON-NLS-1$
	        myUri);
	    Set answers = rdfModel.getStatements(pattern);
	    for (Iterator i = answers.iterator(); i.hasNext();) {
	        RdfStatement stmt = (RdfStatement) i.next();
	        addDirectSubProperty(stmt.getSubject());
	    }
        pattern = RdfStatement.Pattern.forReferenceTo(
            "http://www.w3.org/2000/01/rdf-schema#subPropertyOf", //$NON-NLS-1$
            myUri);
        answers = rdfModel.getStatements(pattern);
        for (Iterator i = answers.iterator(); i.hasNext();) {
            RdfStatement stmt = (RdfStatement) i.next();
            addDirectSubProperty(stmt.getSubject());
        }
    }

    private void addDirectSubProperty(RdfNode subject) {
        _directSubProperites.add(subject);
    }

    private void refreshInverses() {
		// When unique() yields a node, its URI is resolved through the RDF model and registered
		// with OwlModel, so the inverse is the same cached OwlProperty that the model hands out.
		RdfNode inverseOf =  rdfResource().getValues("http://www.w3.org/2002/07/owl#inverseOf").unique(); //$NON-NLS-1$
		if (inverseOf != null) {
			String inverseUri = inverseOf.getLexical();
			RdfNode inverseNode = owlModel().getInternalModel().getResource(inverseUri).asNode();
			_inverse = owlModel().registerOwlProperty(inverseNode);
		}
	}

	private void refreshPropertyType() {
		RdfModel rdf = owlModel().getInternalModel();
		RdfNodeSet types = rdfResource().getValues("http://www.w3.org/1999/02/22-rdf-syntax-ns#type"); //$NON-NLS-1$
		_functionalProperty = types.contains(rdf.getResource(OWL_FUNCTIONAL_PROPERTY).asNode());
		_objectProperty = types.contains(rdf.getResource(OWL_OBJECT_PROPERTY).asNode());
		_annotationProperty = types.contains(rdf.getResource(OWL_ANNOTATION_PROPERTY).asNode());
		// Any property not typed owl:ObjectProperty is reported as a datatype property.
		_datatypeProperty = !_objectProperty;
	}
	
	private void refreshDomain() {
	    RdfNodeSet domain = rdfResource().getValues("http://www.w3.org/2000/01/rdf-schema#domain");
        for (Iterator i = domain.iterator(); i.hasNext();) {
            RdfNode singleDomain = (RdfNode) i.next();
            contributeToDomain(singleDomain);
        }
	}

    /**
     * A blank domain is read as an anonymous class whose owl:unionOf members are added one by one,
     * while a named domain is added as it is. Example: a domain of [owl:unionOf (ex:A ex:B)] gives
     * {ex:A, ex:B}.
     */
    private void contributeToDomain(RdfNode node) {
        if (node.isBlank()) {
            Set unionOf = OwlUtils.gatherOwlUnionOf(owlModel().getInternalModel(), node);
            for (Iterator i = unionOf.iterator(); i.hasNext();) {
                RdfNode single = (RdfNode) i.next();
                addToExplicitDomain(single);
            }
        }
        else {
            addToExplicitDomain(node);
        }
    }
    
	private void refreshRange() {
	    RdfNodeSet range = rdfResource().getValues("http://www.w3.org/2000/01/rdf-schema#range");
        for (Iterator i = range.iterator(); i.hasNext();) {
            RdfNode singleRange = (RdfNode) i.next();
            contributeToRange(singleRange);
        }
	}

	private void contributeToRange(RdfNode node) {
	    // A range may be an owl:DataRange enumeration, a blank owl:unionOf,
	    // or a named class or node
	    contributeRangeAsDataRange(node);
	    // All three contributions run for every range value, and each applies its own test to the
	    // node, so one node can contribute through more than one of them.
	    contributeRangeAsBlankWithUnionOf(node);
	    contributeRangeUnlessBlank(node);
		
	}
	
	private void contributeRangeAsDataRange(RdfNode node) {
		RdfModel rdfModel = owlModel().getInternalModel();
		RdfResource asResource = rdfModel.getResource(node);
		RdfNodeSet type = asResource.getValues("http://www.w3.org/1999/02/22-rdf-syntax-ns#type"); //$NON-NLS-1$
		// Only used to collect the values of the enumeration and their type
		if (type.contains(rdfModel.getResource("http://www.w3.org/2002/07/owl#DataRange").asNode())) { //$NON-NLS-1$
			RdfNode oneOf = asResource.getValues("http://www.w3.org/2002/07/owl#oneOf").unique(); //$NON-NLS-1$
			// The helper's result is read as two lists, first the enumeration strings and then
			// their type URIs; only the first type becomes the enumeration type.
			List list = OwlUtils.gatherRdfListStringsAndTypes(rdfModel, oneOf);
			Iterator it = list.iterator();
			List enums = (List) it.next();
			for (Iterator i = enums.iterator(); i.hasNext();) {
				getRange().addEnumeration((String) i.next());
			}
			List types = (List) it.next();
			getRange().setEnumerationTypeURI((String) types.iterator().next());
		}
	}
	
	private void contributeRangeAsBlankWithUnionOf(RdfNode node) {
		RdfModel rdfModel = owlModel().getInternalModel();
		if (node.isBlank()) {
			Set unionOf = OwlUtils.gatherOwlUnionOf(rdfModel, node);
			for (Iterator i = unionOf.iterator(); i.hasNext();) {
				RdfNode single = (RdfNode) i.next();
				// Only union members that are references are added to the range; other members are
				// skipped.
				if (single.isReference()) {
					contributeRangeUnlessBlank(single);
				}
			}
		}
	}
        	
	/**
	 * Named nodes typed rdfs:Class or owl:Class go into the range as classes, other named nodes go
	 * in as plain nodes, and blank nodes are ignored here.
	 */
	private void contributeRangeUnlessBlank(RdfNode range) {
		if (!range.isBlank()) {
		    if (isRdfsOrOwlClass(range)) {
		        getRange().addClass(range);
		    }
		    else {
		        getRange().addNode(range);
		    }
		}
	}
    
    /**
     * A node counts as a class when its rdf:type values include either rdfs:Class or owl:Class,
     * each resolved to a node through the RDF model for comparison.
     */
    private boolean isRdfsOrOwlClass(RdfNode candidate) {
        RdfModel rdfModel = owlModel().getInternalModel();
        RdfResource asResource = rdfModel.getResource(candidate);
        RdfNodeSet types = asResource.getValues("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");
        RdfNode rdfsClass = rdfModel.getResource("http://www.w3.org/2000/01/rdf-schema#Class").asNode();
        RdfNode owlClass = rdfModel.getResource("http://www.w3.org/2002/07/owl#Class").asNode();
        if (types.contains(rdfsClass) || types.contains(owlClass)) {
            return true;
        }
        else {
            return false;
        }
    }

	private void addToExplicitDomain(RdfNode node) {
		_explicitDomain.add( node );
	}
}
