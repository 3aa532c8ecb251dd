/*
 * Wraps a single Jena statement and reads its predicate and object on each call, holding no other
 * state. The string getters return null when the object is of the other kind, so callers either
 * check isLiteral or isResource first or handle null.
 */
package com.ibm.team.jfs.app.discovery.internal;

import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.ibm.team.jfs.app.discovery.IServiceResourceProperty;

/**
 * Implementation of ServiceResourceProperty used by services consulting the discovery service.
 */
public class ServiceResourceProperty implements IServiceResourceProperty {

    private final Statement statement;
    
    /**
     * Constructs a new ServiceResourceProperty from a Jena Statement.
     * @param s the Jena Statement.
     * @throws IllegalArgumentException if s is null.
     */
    public ServiceResourceProperty(final Statement s) {
        if (s == null) {
            throw new IllegalArgumentException("The Statement argument (s) must not be null"); //$NON-NLS-1$
        }
        this.statement = s;
    }
    
    /**
     * {@inheritDoc}
     */
    public String getPropertyName()
    {
        return this.statement.getPredicate().getURI();
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isLiteral() {
        return this.statement.getObject().isLiteral();
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isResource() {
        // Also true for blank nodes, for which getResourceURI still returns null.
        return this.statement.getObject().isResource();
    }
    
    /**
     * {@inheritDoc}
     */
    public String getLiteral() {
        String value = null;
        
        RDFNode object = this.statement.getObject();
        if (object.isLiteral()) {
            com.hp.hpl.jena.rdf.model.Literal literal = object.as(Literal.class);
            // Returns the lexical form only, dropping the datatype and language tag; getRDFLiteral
            // keeps them.
            value = literal.getLexicalForm();
        }

        return value;
    }

    /**
     * {@inheritDoc}
     */
    public String getResourceURI() {
        String value = null;

        RDFNode object = this.statement.getObject();
        // isURIResource excludes blank nodes, unlike isResource.
        if (object.isURIResource()) {
            com.hp.hpl.jena.rdf.model.Resource resource = object.as(Resource.class);
            value = resource.getURI();
        }

        return value;
    }
    
    /**
     * {@inheritDoc}
     */
    public Literal getRDFLiteral() {
        Literal value = null;
        
        RDFNode object = this.statement.getObject();
        if (object.isLiteral()) {
            // Returns the Jena literal itself, with its datatype and language intact.
            value = object.as(Literal.class);
        }

        return value;
    }
}
