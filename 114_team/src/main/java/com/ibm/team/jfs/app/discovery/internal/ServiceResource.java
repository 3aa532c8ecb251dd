/*
 * Wraps one Jena resource as a service description and indexes its statements by predicate URI
 * once, at construction. Lookups by property name then read that map. Each list keeps statements
 * in the order Jena listed them, getType reads the first rdf:type value, and the value getters
 * turn each statement into a literal's lexical form or an object URI.
 */
package com.ibm.team.jfs.app.discovery.internal;

import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.vocabulary.RDF;
import com.ibm.team.jfs.app.discovery.IServiceResource;
import com.ibm.team.jfs.app.discovery.IServiceResourceProperty;
import com.ibm.team.jfs.app.util.nls.NLS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of IServiceResource used by services consulting the discovery service.
 */
public class ServiceResource implements IServiceResource {

    /**
     * The full URI of rdf:type, which is the key the type statements are filed under.
     */
    private final static String RDF_TYPE_PROPERTY = RDF.type.getURI();
    
    private final Resource resource;
    /**
     * Filled only in the constructor and not changed afterwards. A name with no statements has no
     * key, never an empty list.
     */
    private final Map<String, List<IServiceResourceProperty>> properties = new HashMap<String, List<IServiceResourceProperty>>();
    
    /**
     * Constructs a new ServiceResource from a Jena Resource.
     * @param r the Jena Resource.
     * @throws IllegalArgumentException if r is null.
     */
    public ServiceResource(final Resource r) {
        if (r == null) {
            throw new IllegalArgumentException("The Resource argument (r) must not be null"); //$NON-NLS-1$
        }

        this.resource = r;
        
        // enumerate Jena Statements and create ServiceResourceProperty's from them.
        StmtIterator stmtIterator = this.resource.listProperties();
        // Only statements with this resource as subject are read; nested resources stay as the
        // objects of these statements.
        while (stmtIterator.hasNext()) {
            Statement stmt = stmtIterator.nextStatement();

            IServiceResourceProperty srProperty = new ServiceResourceProperty(stmt);
            String propertyName = srProperty.getPropertyName().toString();
            List<IServiceResourceProperty> srProperties = properties.get(propertyName);

            if (srProperties == null) {
                srProperties = new ArrayList<IServiceResourceProperty>();
            }

            srProperties.add(srProperty);
            // Putting the list back is needed only for a new list; re-putting an existing one
            // changes nothing.
            properties.put(propertyName, srProperties);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public String getType()
    {
        String type = null;
        List<IServiceResourceProperty> srProperties = this.properties.get(RDF_TYPE_PROPERTY);
        if (srProperties != null && srProperties.size() != 0) {
            // If the first rdf:type object is a blank node or a literal, getResourceURI gives
            // null, and so does this method.
            type = srProperties.get(0).getResourceURI();
        }
        else {
            // DiscoveryHelper cannot group a resource without rdf:type, so this fails here instead
            // of returning null.
            throw new IllegalStateException(NLS.bind(Messages.getServerString("ServiceResource.MissingTypeProperty"), this.resource.getURI())); //$NON-NLS-1$
        }

        return type;
    }

    /**
     * {@inheritDoc}
     */
    public IServiceResourceProperty[] getProperties(String name) {
        if(name == null || name.length() == 0) {
            throw new IllegalArgumentException("name must not be null or empty"); //$NON-NLS-1$
        }

        IServiceResourceProperty[] values;
        List<IServiceResourceProperty> srProperties = this.properties.get(name);
    
        if (srProperties != null && srProperties.size() != 0) {
            // Copies into a new array, so callers cannot change the stored list through the
            // result.
            values = srProperties.toArray(new IServiceResourceProperty[srProperties.size()]);
        } else {
            // A missing name gives an empty array, not null.
            values = new IServiceResourceProperty[0];
        }

        return values;
    }
    
    /**
     * {@inheritDoc}
     */
    public IServiceResourceProperty getProperty(String name) {
        if(name == null || name.length() == 0) {
            throw new IllegalArgumentException("name must not be null or empty"); //$NON-NLS-1$
        }

        List<IServiceResourceProperty> srProperties = this.properties.get(name);    
        if (srProperties != null && srProperties.size() != 0) {
            // When the name has several statements, only the first in Jena's listing order is
            // returned.
            return srProperties.get(0);
        } else {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public String[] getPropertyValues(String name) {
        if(name == null || name.length() == 0) {
            throw new IllegalArgumentException("name must not be null or empty"); //$NON-NLS-1$
        }

        String[] values;
        List<IServiceResourceProperty> srProperties = this.properties.get(name);

        if (srProperties != null && srProperties.size() != 0) {
            values = new String[srProperties.size()];
            for (int i = 0; i < srProperties.size(); i++) {
                IServiceResourceProperty srProperty = srProperties.get(i);
                // An object that is neither a literal nor a URI resource, such as a blank node,
                // leaves null in its slot.
                if (srProperty.isLiteral()) {
                    values[i] = srProperty.getLiteral();
                }
                else {
                    values[i] = srProperty.getResourceURI();
                }
            }
        }
        else {
            values = new String[0];
        }

        return values;
    }
}
