package com.ibm.iss.iic.das.adapter.sparql;

/**
 * An update of the model server with the prefixes it declares (see BundledSparqlUpdate for the
 * updates the binding sends).
 */
public class SparqlUpdate extends AbstractSparql {
}
