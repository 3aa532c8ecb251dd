/*
 * Flattens a Jena construct template into a list of triples: a triple template adds its triple,
 * and a group passes this visitor to each member, so nested groups give their triples depth-first
 * in template order.
 */
package com.ibm.iss.iic.model.server.sparql;

import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.sparql.syntax.Template;
import com.hp.hpl.jena.sparql.syntax.TemplateGroup;
import com.hp.hpl.jena.sparql.syntax.TemplateTriple;
import com.hp.hpl.jena.sparql.syntax.TemplateVisitor;

import java.util.ArrayList;
import java.util.List;

public class SparqlTemplateVisitor implements TemplateVisitor {
    public static final String COPYRIGHT =
    	"\n\n" +
        "Licensed Materials - Property of IBM\n\n" +

        "IBM Integrated Information Core PID 5724-Y59\n\n" +

        "(C) Copyright IBM Corp. " +
        "2011" +
        ", All Rights Reserved\n\n" +

        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";

	/**
	 * Grows across every visit call and is never cleared, so one visitor used on two templates
	 * collects both.
	 */
	private List<Triple> triples = new ArrayList<Triple>();
	
	@Override
	public void visit(TemplateTriple templateTriple) {
		triples.add(templateTriple.getTriple());
	}

	@Override
	public void visit(TemplateGroup templateGroup) {
		for (Template template : templateGroup.getTemplates()){
			template.visit(this);
		}
	}

	/**
	 * Returns the list itself, not a copy.
	 */
	public List<Triple> getTriples() {
		return triples;
	}

}
