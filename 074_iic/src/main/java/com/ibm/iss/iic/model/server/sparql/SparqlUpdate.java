/*
 * Parses a SPARQL Update string with Jena and turns it into one model of triples to insert and one
 * of triples to delete, acting as the UpdateVisitor for each operation in the request. The visit
 * methods fill shared fields: template triples, DATA models, the first WHERE pattern and the
 * single graph name. parse then runs that WHERE as a SELECT, adding security for callers who are
 * not admins, and substitutes each result row into the templates. It also checks write
 * authorization on both models. The getters return null or empty results until parse has run, and
 * getInsertModelMap and getDeleteModelMap split each model by the xml:base of its subjects.
 */
package com.ibm.iss.iic.model.server.sparql;

import com.hp.hpl.jena.datatypes.RDFDatatype;
import com.hp.hpl.jena.datatypes.TypeMapper;
import com.hp.hpl.jena.datatypes.xsd.XSDDatatype;
import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.query.QueryParseException;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.sparql.core.Substitute;
import com.hp.hpl.jena.sparql.core.Var;
import com.hp.hpl.jena.sparql.engine.binding.BindingMap;
import com.hp.hpl.jena.sparql.modify.UpdateVisitor;
import com.hp.hpl.jena.sparql.modify.op.Update;
import com.hp.hpl.jena.sparql.modify.op.UpdateClear;
import com.hp.hpl.jena.sparql.modify.op.UpdateCreate;
import com.hp.hpl.jena.sparql.modify.op.UpdateDelete;
import com.hp.hpl.jena.sparql.modify.op.UpdateDeleteData;
import com.hp.hpl.jena.sparql.modify.op.UpdateDrop;
import com.hp.hpl.jena.sparql.modify.op.UpdateExt;
import com.hp.hpl.jena.sparql.modify.op.UpdateInsert;
import com.hp.hpl.jena.sparql.modify.op.UpdateInsertData;
import com.hp.hpl.jena.sparql.modify.op.UpdateLoad;
import com.hp.hpl.jena.sparql.modify.op.UpdateModify;
import com.hp.hpl.jena.sparql.syntax.Element;
import com.hp.hpl.jena.sparql.syntax.Template;
import com.hp.hpl.jena.sparql.util.graph.GraphFactory;
import com.hp.hpl.jena.update.UpdateFactory;
import com.hp.hpl.jena.update.UpdateRequest;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ModelServerUtility;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * None of the fields are reset after construction, so a second parse on the same instance adds to
 * the triples, models and graph name left by the first.
 */
public class SparqlUpdate implements UpdateVisitor {
    public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n\n" +
        "Northwind Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright Northwind Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP " +
        "Schedule Contract with\nNorthwind Corp.\n\n";
    /*
     * Object constants.
     */
    private static String CLASSNAME = SparqlUpdate.class.getName();
    private static Logger logger = Logger.getLogger(SparqlUpdate.CLASSNAME,
        ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
    
    /**
     * Null until a DATA operation or template expansion yields insert triples; later contributions
     * are combined with Model.union.
     */
    private Model insertModel = null;
    private Model deleteModel = null;
    /**
     * A SELECT built from the first WHERE pattern seen, rewritten for security in parse when the
     * caller is not an admin.
     */
    private String sparqlQuery = null;
    /**
     * Template triples that may still hold variables; being sets, the same template triple from
     * two operations is kept once.
     */
    private Set<Triple> insertTriples = new HashSet<Triple>();
    private Set<Triple> deleteTriples = new HashSet<Triple>();
    private ModelServerContext context;
    /**
     * Null when no operation names a graph, otherwise the one graph URI every naming operation
     * shares, or the sentinel "INVALID" once two different graphs, or one operation with several,
     * are seen.
     */
    private String graphName = null;
    /**
     * Stays null unless parse found exactly one graph name.
     */
    private String sparqlUpdateGraphRemoved = null;
    
    public SparqlUpdate(final ModelServerContext context) {
        this.context = context;
    }
    
    public void parse(final String updateString) throws ModelAccessException {
        final String METHOD = "parse";
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { updateString });
        }
        // build the jena update object
        try {
            // A malformed request raises QueryParseException here, caught below; the
            // UnsupportedOperationException thrown by visits is not caught and reaches the caller
            // as is.
            final UpdateRequest updateRequest = UpdateFactory.create(updateString);
            // visit the update
            List<BindingMap> bindingList = null;
            // loop over the update objects as there may be more than one (; separted)
            final List<Update> updates = updateRequest.getUpdates();
            // Operations are visited in request order, each adding to the shared fields; an
            // unsupported kind such as CLEAR or LOAD throws at its visit and stops the parse.
            for (final Update update : updates) {
                update.visit(this);
            }
            // Checked only after every operation is visited, because a conflict can come from two
            // operations that each name a different single graph.
            if ("INVALID".equals(graphName)) {
                throw new UnsupportedOperationException("More than 1 graph not supported");
            }
            else if (graphName != null) {
                sparqlUpdateGraphRemoved = removeGraph(updateString, graphName);  
            }
        
            // DATA-only requests skip this block, so no WHERE query runs for them.
            if (!deleteTriples.isEmpty() || !insertTriples.isEmpty()) {
                //see if we have an execute select where
                if (sparqlQuery != null) {
                    // add in security
                    if (!context.isCallerAdmin()) {
                        // Callers who are admins run the WHERE unchanged; others run the rewritten
                        // query.
                        sparqlQuery = ModelServerUtility.getSecuritySparqlQuery(context,sparqlQuery);
                	    
                    }
                    // run sparql query
                    bindingList = executeWhere();
                }
                
    
                // check to see if we have any insert triples
                if (!insertTriples.isEmpty()) {
                    // bindingList is null when no WHERE was given, so templates must be fully
                    // ground; it is an empty list when the query matched no rows, so templates
                    // with variables add nothing.
                    final Model templateModel = createModelFromTriples(bindingList, insertTriples);
                    this.insertModel = insertModel == null ? templateModel : insertModel.union(templateModel);
                }
    
                // check to see if we have any delete triples
                if (!deleteTriples.isEmpty()) {
                    final Model templateModel = createModelFromTriples(bindingList, deleteTriples);
                    this.deleteModel = deleteModel == null ? templateModel : deleteModel.union(templateModel);
                }
            }

            if (insertModel != null) {
                // Authorization runs on the final models, after DATA models and expanded templates
                // are joined, so values substituted from query rows are checked too.
                final List<Resource> unauthorizedResources = ModelServerUtility.getWriteUnauthorizedResources(context, insertModel);
                if (!unauthorizedResources.isEmpty()) {
                    // Fails the whole parse with the caller's user name and the list of
                    // unauthorized resources as message arguments.
                    throw new ModelAccessException("CDIMS0173E",
                            new String[]{context.getCurrentJavaEEUsername(),
                    unauthorizedResources.toString()});
                }
            }

            if (deleteModel != null) {
                final List<Resource> unauthorizedResources = ModelServerUtility.getWriteUnauthorizedResources(context, deleteModel);
                if (!unauthorizedResources.isEmpty()) {
                    throw new ModelAccessException("CDIMS0173E",
                            new String[]{context.getCurrentJavaEEUsername(),
                    unauthorizedResources.toString()});
                }
            }
        }
        catch (final QueryParseException e) {
        	// Only the parser's message is kept in the new exception.
        	throw new ModelAccessException(e.getMessage());
        }
        // Reached only when no exception was thrown, so a failed parse logs no exit.
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }
    }


    public Map<String, Model> getInsertModelMap() throws ModelAccessException {
        return getModelMap(insertModel) ;
    }

    public Map<String, Model> getDeleteModelMap() throws ModelAccessException {
        return getModelMap(deleteModel) ;
    }

    
    /**
     * Groups statements by the xml:base derived from each subject's URI: for subjects <a1> and
     * <a2> whose URIs give the same base, both subjects' full statement lists go into one model
     * under that key. A null model gives an empty map.
     */
    private Map<String, Model> getModelMap(final Model model)  throws ModelAccessException {
        final String METHOD = "getModelMap";
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[]{model});
        }
        Map<String, Model> result = new HashMap<String, Model>();
        if (null != model) {
         // go over each top level resource and get the xml:base
        final ResIterator subjects = model.listSubjects();
	        while (subjects.hasNext()) {
	            final Resource subject = subjects.next();
	            // get xml:base
	            final String xmlBase = ModelServerUtility.getXmlBase(subject.getURI());
	            Model tmpModel = result.get(xmlBase);
	            if (tmpModel == null) {
	                tmpModel = ModelFactory.createDefaultModel();
	                result.put(xmlBase, tmpModel);
	            }
	            // add my stuff to it
	            tmpModel.add(subject.listProperties());
	        }
        }
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, result);
        }
        return result;
    }
    
    
    /**
     * Expands template triples into a concrete model. A triple with variables is substituted once
     * per query row: ?s <p> "x" with two rows binding ?s to <a> and <b> gives <a> <p> "x" and <b>
     * <p> "x". The graph keeps one copy of identical results.
     */
    private Model createModelFromTriples(final List<BindingMap> bindingList, final Set<Triple> triples) throws ModelAccessException {
        final String METHOD = "createModelFromTriples";
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] { bindingList, triples });
        }
        final Graph graph = GraphFactory.createDefaultGraph();
        for (final Triple triple : triples) {
            // Substitution is attempted only when a WHERE ran and the triple has at least one
            // variable; ground triples take the else branch and are added once.
            if (bindingList != null && (triple.getSubject().isVariable() ||
                triple.getPredicate().isVariable() || triple.getObject().isVariable())) {
                for (final BindingMap binding : bindingList) {
                    final Triple updatedTriple = Substitute.substitute(triple, binding);
                    // A variable still present after substitution is one the row did not bind, and
                    // the whole update is rejected with the original triple in the message.
                    if (updatedTriple.getSubject().isVariable() || updatedTriple.getPredicate().isVariable() ||
                        updatedTriple.getObject().isVariable()) {
                        throw new ModelAccessException("CDIMS0176E",
                                                       new Object[]{triple.toString()});
                    }
                    graph.add(updatedTriple);
                }
            }
            else {
                // Without query rows no variable can be filled, so any variable in a template is
                // rejected.
                if (triple.getSubject().isVariable() ||
                    triple.getPredicate().isVariable() || triple.getObject().isVariable()) {
                    throw new ModelAccessException("CDIMS0176E",
                                                   new Object[]{triple.toString()} );
                }
                graph.add(triple);
            }
        }
        final Model model = ModelFactory.createModelForGraph(graph);
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, model);
        }
        return model;
    }

    /**
     * Converts the WHERE query's result rows into Jena BindingMaps, one per row, in result order,
     * for Substitute to use.
     */
    private List<BindingMap> executeWhere() throws ModelAccessException {
        // run the where query
        final Sparql sparql = context.getQueryHelper().query(sparqlQuery, false);
        final List<BindingMap> bindingList = new ArrayList<BindingMap>();
        // A null result gives an empty list, which createModelFromTriples treats as no rows.
        if (sparql != null) {
            final Results results = sparql.getResults();
            // loop over each result row and build up binding list
            for (final Result result : results.getResult()) {
                final BindingMap bindingMap = new BindingMap();
                // add to binding list
                bindingList.add(bindingMap);
                // loop over the column bindings in each row
                for (final Binding binding : result.getBinding()) {
                    final String name = binding.getName();
                    // A binding with a URI becomes a URI node; any other binding is read as a
                    // literal.
                    if (binding.getUri() != null) {
                        bindingMap.add(Var.alloc(name), Node.createURI(binding.getUri()));
                    }
                    else {
                        final String dataTypeString = binding.getLiteral().getDatatype();
                        RDFDatatype dataType = null;
                        // A null, empty or whitespace-only datatype leaves dataType null, so the
                        // literal is created with only its content and language; otherwise the
                        // datatype is resolved by name through Jena's TypeMapper.
                        if (dataTypeString != null && dataTypeString.trim().length() != 0) {
                            dataType = TypeMapper.getInstance().getSafeTypeByName(binding.getLiteral().getDatatype());
                        }
                        bindingMap.add(Var.alloc(name),
                                       Node.createLiteral(binding.getLiteral().getContent(),
                                                          binding.getLiteral().getLang(), dataType));
                    }
                }
            }
        }
        return bindingList;
    }

    /**
     * Collects both templates and the WHERE of a DELETE/INSERT operation. Graph names are tracked
     * across operations: <g1> then <g1> keeps "<g1>" as the graph name, <g1> then <g2> gives
     * "INVALID", and an operation with no graph leaves the name as it was.
     */
    public void visit(final UpdateModify updateModify) {
        // need to handle graphs here
        // There may be Graph names, delete data, insert data and a where element
        // get graph list
        final List<Node> graphs = updateModify.getGraphNames();
        if (graphs != null && graphs.size() > 0) {
            if (graphs.size() > 1) {
                // The first graph is still compared below, but "INVALID" never equals a graph URI
                // there, so the sentinel stays.
                graphName = "INVALID";
            }
            
            final String newGraph = graphs.get(0).getURI();
            if (graphName == null) {
                graphName = newGraph;
            }
            else {
                // so we have a graph name already, is it the same?
                if (!graphName.equals(newGraph)) {
                    // they are different which we don't support at this time
                    graphName = "INVALID";
                }
            }            
        }        
        // get delete template
        final Template deleteTemplate = updateModify.getDeletes();
        // A fresh visitor for each template keeps delete and insert triples apart.
        SparqlTemplateVisitor templateVisitor = new SparqlTemplateVisitor();
        deleteTemplate.visit(templateVisitor);
        deleteTriples.addAll(templateVisitor.getTriples());
        
        // get insert template
        final Template insertTemplate = updateModify.getInserts();
        templateVisitor = new SparqlTemplateVisitor();
        insertTemplate.visit(templateVisitor);
        insertTriples.addAll(templateVisitor.getTriples());
        
        // get where element
        final Element whereElement = updateModify.getElement();
        // Later WHERE patterns are ignored, so every template in the request, from any operation,
        // is bound with the rows of the first WHERE.
        if (whereElement != null && sparqlQuery == null) {
            // only the first where element is used to bind the template variables
            this.sparqlQuery = new StringBuilder("SELECT * WHERE ").append(whereElement.toString()).toString();
        }
    }
    
    /**
     * Same graph-name tracking as for DELETE/INSERT, but only the delete template and WHERE are
     * collected.
     */
    public void visit(final UpdateDelete updateDelete) {
        // need to handle graphs here
        // get graph list
        final List<Node> graphs = updateDelete.getGraphNames();
        if (graphs != null && graphs.size() > 0) {
            if (graphs.size() > 1) {
                graphName = "INVALID";
            }
            
            final String newGraph = graphs.get(0).getURI();
            if (graphName == null) {
                graphName = newGraph;
            }
            else {
                // so we have a graph name already, is it the same?
                if (!graphName.equals(newGraph)) {
                    // they are different which we don't support at this time
                    graphName = "INVALID";
                }
            }            
        }        
        // There may be delete data and a where element
        // get delete template
        final Template deleteTemplate = updateDelete.getDeletes();
        final SparqlTemplateVisitor templateVisitor = new SparqlTemplateVisitor();
        deleteTemplate.visit(templateVisitor);
        deleteTriples.addAll(templateVisitor.getTriples());
        
        // get where element
        final Element whereElement = updateDelete.getElement();
        if (whereElement != null && sparqlQuery == null) {
            this.sparqlQuery = new StringBuilder("SELECT * WHERE ").append(whereElement.toString()).toString();
        }
    }
    
    /**
     * Same graph-name tracking as for DELETE/INSERT, but only the insert template and WHERE are
     * collected.
     */
    public void visit(final UpdateInsert updateInsert) {
        // need to handle graphs here
        // get graph list
        final List<Node> graphs = updateInsert.getGraphNames();
        if (graphs != null && graphs.size() > 0) {
            if (graphs.size() > 1) {
                graphName = "INVALID";
            }
            
            final String newGraph = graphs.get(0).getURI();
            if (graphName == null) {
                graphName = newGraph;
            }
            else {
                // so we have a graph name already, is it the same?
                if (!graphName.equals(newGraph)) {
                    // they are different which we don't support at this time
                    graphName = "INVALID";
                }
            }            
        }        
        // get insert data
        // There may be insert data and a where element
        final Template insertTemplate = updateInsert.getInserts();
        final SparqlTemplateVisitor templateVisitor = new SparqlTemplateVisitor();
        insertTemplate.visit(templateVisitor);
        insertTriples.addAll(templateVisitor.getTriples());
        
        // get where element
        final Element whereElement = updateInsert.getElement();
        if (whereElement != null && sparqlQuery == null) {
            this.sparqlQuery = new StringBuilder("SELECT * WHERE ").append(whereElement.toString()).toString();
        }
    }
    
    /**
     * Uses the same graph-name tracking as the other operations, so a conflicting graph here also
     * leads parse to reject the request.
     */
    public void visit(final UpdateInsertData updateInsertData) {
        // need to handle graphs here
        // get graph list
        final List<Node> graphs = updateInsertData.getGraphNames();
        if (graphs != null && graphs.size() > 0) {
            if (graphs.size() > 1) {
                graphName = "INVALID";
            }
            
            final String newGraph = graphs.get(0).getURI();
            if (graphName == null) {
                graphName = newGraph;
            }
            else {
                // so we have a graph name already, is it the same?
                if (!graphName.equals(newGraph)) {
                    // they are different which we don't support at this time
                    graphName = "INVALID";
                }
            }            
        }         
        // There is only insert data
        final Graph graph = updateInsertData.getData();
        // DATA operations bypass templates and bindings. The model wraps the parsed graph directly
        // and is merged with any earlier insert model.
        final Model dataModel = ModelFactory.createModelForGraph(graph);
        this.insertModel = insertModel == null ? dataModel : insertModel.union(dataModel);
    }
    
    /**
     * Mirrors the INSERT DATA visit for deletions: the data graph joins deleteModel directly, with
     * no templates or WHERE.
     */
    public void visit(final UpdateDeleteData updateDeleteData) {
        // need to handle graphs here
        // get graph list
        final List<Node> graphs = updateDeleteData.getGraphNames();
        if (graphs != null && graphs.size() > 0) {
            if (graphs.size() > 1) {
                graphName = "INVALID";
            }
            
            final String newGraph = graphs.get(0).getURI();
            if (graphName == null) {
                graphName = newGraph;
            }
            else {
                // so we have a graph name already, is it the same?
                if (!graphName.equals(newGraph)) {
                    // they are different which we don't support at this time
                    graphName = "INVALID";
                }
            }            
        }         
        // There is only delete data no where
        final Graph graph = updateDeleteData.getData();
        final Model dataModel = ModelFactory.createModelForGraph(graph);
        // This model also goes through the write authorization check in parse along with expanded
        // delete templates.
        this.deleteModel = deleteModel == null ? dataModel : deleteModel.union(dataModel);
    }
    
    /**
     * Each of the remaining operation kinds throws on its visit, which ends the parse before any
     * model is built or checked.
     */
    public void visit(final UpdateClear updateClear) {
        throw new UnsupportedOperationException("Clear method not supported");
    }
    
    public void visit(final UpdateLoad updateLoad) {
        throw new UnsupportedOperationException("Load method not supported");
    }
    
    public void visit(final UpdateDrop updateDrop) {
        throw new UnsupportedOperationException("Drop method not supported");
    }
    
    public void visit(final UpdateCreate updateCreate) {
        throw new UnsupportedOperationException("Create method not supported");
    }
    
    public void visit(final UpdateExt updateExt) {
        throw new UnsupportedOperationException("UpdateExt method not supported");
    }

    /**
     * Null when the request had no delete data and no delete templates.
     */
    public Model getDeleteModel() {
        return deleteModel;
    }

    /**
     * Null when the request had no insert data and no insert templates.
     */
    public Model getInsertModel() {
        return insertModel;
    }

    /**
     * May still hold "INVALID" after a parse that was rejected for mixing graphs.
     */
    public String getGraphName() {
        return graphName;
    }
    
    /**
     * Cuts every occurrence of <graphName>, with its introducing keyword, out of the request text.
     * For "INSERT DATA { GRAPH <g> { <s> <p> <o> } }" the lowercased prefix ends in "graph ", so
     * the text from that keyword up to the end of <g> is removed, leaving "INSERT DATA {  { <s>
     * <p> <o> } }".
     */
    public String removeGraph(final String sparqlUpdateRequest, final String graphName) {
        final String METHOD = "removeGraph";
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] {sparqlUpdateRequest, graphName});
        }
        String result = sparqlUpdateRequest;
        final String graphIri = new StringBuilder("<").append(graphName).append(">").toString();
        int graphStart = result.lastIndexOf(graphIri);
        // every occurrence of the graph IRI is removed, starting from the last one
        while (graphStart >= 0) {
        // Lowercasing only the prefix makes the keyword search case-insensitive while the returned
        // text keeps its original case.
        final String prefix = result.substring(0, graphStart).toLowerCase();
        
        // find the keyword that introduces the graph name closest to it
        int fromStart = prefix.lastIndexOf("graph");
        // The three checks pick whichever of "graph", "from" and "into" occurs last before the
        // IRI; keywords are matched as plain substrings.
        if (fromStart < 0 || fromStart < prefix.lastIndexOf("from")) {
            fromStart = prefix.lastIndexOf("from");
        }
        if (fromStart < 0 || fromStart < prefix.lastIndexOf("into")) {
            fromStart = prefix.lastIndexOf("into");
        }
        // with no such keyword, only the IRI itself is dropped
        if (fromStart < 0) {
            // With no keyword before it, the cut starts at the IRI itself.
            fromStart = graphStart;
        }

        // Everything between the keyword and the IRI, such as whitespace, is removed together with
        // them.
        result = new StringBuilder(result.substring(0, fromStart)).append(result.substring(graphStart + graphIri.length())).toString();
        // Only occurrences starting at or before the cut point are searched for next, moving from
        // the end of the text toward its start.
        graphStart = result.lastIndexOf(graphIri, fromStart);
        }
        if (logger.isLoggable(java.util.logging.Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, result);
        }
        return result;
    }
    
    /**
     * Null unless parse found a single graph name.
     */
    public String getSparqlUpdateGraphRemoved() {
        return sparqlUpdateGraphRemoved;
    }
}
