package com.ibm.iss.iic.model.server.sparql;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.sparql.expr.Expr;
import com.hp.hpl.jena.sparql.expr.NodeValue;
import com.hp.hpl.jena.sparql.syntax.Element;
import com.hp.hpl.jena.sparql.syntax.ElementFilter;
import com.hp.hpl.jena.sparql.syntax.ElementGroup;
import com.hp.hpl.jena.sparql.syntax.ElementNamedGraph;
import com.hp.hpl.jena.sparql.syntax.ElementOptional;
import com.hp.hpl.jena.sparql.syntax.ElementTriplesBlock;
import com.hp.hpl.jena.sparql.syntax.ElementUnion;
import com.hp.hpl.jena.sparql.syntax.ElementVisitorBase;
import com.hp.hpl.jena.sparql.util.ExprUtils;
import com.hp.hpl.jena.sparql.util.FmtUtils;
import com.ibm.iss.iic.model.server.ModelServerConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Construct a new sparql query by adding security criteria to the original query.
 * The new result sparql will only return sparql matches when the retrieved subject
 * passes all the secuirty rules, ie, subjects should be in the namespaces granted
 * for the client and resource security logic granted for the client if resource
 * security is turned on.
 *
 */
public class SecuritySparqlQueryConstructor {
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
	private static String CLASSNAME = SecuritySparqlQueryConstructor.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	
	private String initialSparql = null;
	private List<String> securityGroups = null;
	private boolean resourceSecurityOn;
	private String resultSparql = null;
	private List<GraphSecurity> namespaceSecurityList = null;
	
	/**
	 * Walks the parsed query pattern and, for every distinct subject in a triples block, parses a
	 * copy of the security template with that subject filled in. Clauses found inside a union
	 * branch or an optional are added back to that block. All others collect in resultSecurityClauseGroup, which
	 * the caller appends to the top-level group.
	 */
	private class SecurityClausesConstructor extends ElementVisitorBase {
		
		private ElementGroup resultSecurityClauseGroup = new ElementGroup();
		private ElementGroup unionSecurityClauseGroup = null;
		private String securityClausesTemplate = null;
		private List<String> encounteredSubjects = new ArrayList<String>();
		/**
		 * Starts at 1 and grows only when the template holds {index}. This gives each subject its
		 * own variable, e.g. ?cdi_resource_read_role1 for the first subject and
		 * ?cdi_resource_read_role2 for the second.
		 */
		private int subjectVariableIndex = 1;
		
		private final static String INDEX_REPLACEMENT = "{index}";
		private final static String SUBJECT_REPLACEMENT = "{subject}";
		/**
		 * {subject} becomes the subject's SPARQL text, such as ?s or <uri>, before the template is
		 * parsed.
		 */
		private final static String SUBJECT_NAMESPACE = "<http://jena.hpl.hp.com/ARQ/function#namespace>({subject})";
		
		/**
		 * Constructor
		 */
		public SecurityClausesConstructor(){
			final String METHOD = "SecurityClauseConstructor";
			
			this.securityClausesTemplate = "{";
			// Example with namespaces A and B where the user holds a read role only for B: FILTER
			// ((ns != "A#" && ns != "B#") || ns = "B#"). Subjects outside every listed namespace
			// pass, and subjects inside one pass only when a role is shared. An empty list adds no
			// namespace filter.
			if (!namespaceSecurityList.isEmpty()){
				this.securityClausesTemplate = securityClausesTemplate + "FILTER (";
				String firstCondition = "(";
				String laterConditions = "";
				for (int i = 0; i < namespaceSecurityList.size(); i++){
					GraphSecurity ns = namespaceSecurityList.get(i);
					if (i > 0){
						firstCondition = firstCondition + " && ";
					}
					firstCondition = firstCondition + SUBJECT_NAMESPACE + " != \"" + ns.getNamespace() + "#\"";
					
					// Not disjoint means at least one of the user's groups is also a read role of
					// this namespace.
					boolean userBelongsToOneNamespaceReadRole = !Collections.disjoint(securityGroups, ns.getReadRoleList());
					if (userBelongsToOneNamespaceReadRole){
						laterConditions = laterConditions + " || " + SUBJECT_NAMESPACE + " = \"" + ns.getNamespace() + "#\"";
					}
				}
				firstCondition = firstCondition + ")";
				this.securityClausesTemplate = securityClausesTemplate + firstCondition + laterConditions + ")";
			}
			
			// A subject with no ReadRole value passes through !bound. Otherwise one of its read
			// roles must equal a security group. With no security groups, only subjects without a
			// ReadRole pass.
			if (resourceSecurityOn){
				this.securityClausesTemplate = securityClausesTemplate + "OPTIONAL {    {subject} <http://ibm.com/iss/iic/model#ReadRole> ?cdi_resource_read_role{index} ." +
						"}" +
						"FILTER (!bound(?cdi_resource_read_role{index})";
				for (String securityGroup : securityGroups){
					this.securityClausesTemplate = securityClausesTemplate + " || ?cdi_resource_read_role{index} = \"" + securityGroup + "\"";
				}
				this.securityClausesTemplate = securityClausesTemplate + ")";
			}
				
			// The template is always wrapped in braces so that createElement parses it as a group
			// and the cast in visit holds. The '%' of a namespace or group is escaped like the
			// caller's, so that the decoding of the result gives it back unchanged.
			this.securityClausesTemplate =  (securityClausesTemplate + "}").replace("%", "%25");
			
			if (logger.isLoggable(Level.FINER)){
				logger.exiting(CLASSNAME, METHOD, securityClausesTemplate);
			}
		}
		
		/**
		 * Add security criterion into the query
		 */
		@Override
		public void visit(ElementTriplesBlock triplesBlock){
			final String METHOD = "visit(ElementTriplesBlock)";
			
			if (logger.isLoggable(Level.FINER)){
				logger.entering(CLASSNAME, METHOD, triplesBlock);
			}
			
			List<Triple> triples = triplesBlock.getPattern().getList();
			
			for (Triple triple : triples){
				Node subject = triple.getSubject();
				String subjectStr = FmtUtils.stringForNode(subject);
				
				// Subjects are compared by their formatted text within their scope. Only the
				// first triples block of a scope in which a subject appears receives its clauses.
				if (encounteredSubjects.contains(subjectStr)){  // same subject should have the same security criterion
				}else{
					encounteredSubjects.add(subjectStr);
					
					String securityClauses = securityClausesTemplate;
					if (securityClauses.contains(INDEX_REPLACEMENT)){
						securityClauses = securityClauses.replace(INDEX_REPLACEMENT, Integer.toString((subjectVariableIndex)));
						subjectVariableIndex++;
					}
					securityClauses = securityClauses.replace(SUBJECT_REPLACEMENT, subjectStr);
					
					List<Element> elements = 
									((ElementGroup)QueryFactory.createElement(securityClauses)).getElements();
					for (Element element : elements){
						if (element instanceof ElementFilter){
							ElementFilter filter = (ElementFilter) element;
							Expr expr = filter.getExpr();
							// A constant subject URI makes the filter free of variables. It is
							// evaluated once here and replaced by a filter on its result value.
							if (expr.getVarsMentioned().isEmpty()){
								// if filter does not contains variable, then it can evaluate here, such as 3 < 4 							
								NodeValue exprResult = ExprUtils.eval(expr);
								Element newFilter = ((ElementGroup) QueryFactory.createElement
                                              ("{" +"FILTER (" +exprResult+")" +"}")).getElements().get(0);
								// Inside a union branch the clauses stay with that branch, so they
								// restrict only the rows that branch yields.
								if (unionSecurityClauseGroup != null){
									unionSecurityClauseGroup.addElement(newFilter);
								}else{
									resultSecurityClauseGroup.addElement(newFilter);
								}
								continue;
							}
						}
						if (unionSecurityClauseGroup != null){
							unionSecurityClauseGroup.addElement(element);
						}else{
							resultSecurityClauseGroup.addElement(element);
						}
					}
				}
			}
			
			if (logger.isLoggable(Level.FINER)){
				logger.exiting(CLASSNAME, METHOD);
			}
		}
		
		/**
		 * Visit a group and iterate each elements in the group
		 */
		@Override
		public void visit(ElementGroup elGroup){
			final String METHOD = "visit(ElementGroup)";
			
			if (logger.isLoggable(Level.FINER)){
				logger.entering(CLASSNAME, METHOD, elGroup);
			}
			
			for (Element el : elGroup.getElements()) {
				el.visit(this);
			}
			
			if (logger.isLoggable(Level.FINER)){
				logger.exiting(CLASSNAME, METHOD);
			}
		}
		
		/**
		 * Visit a union
		 */
		@Override
		public void visit(ElementUnion elUnion){
			final String METHOD = "visit(ElementUnion)";
			
			if (logger.isLoggable(Level.FINER)){
				logger.entering(CLASSNAME, METHOD, elUnion);
			}
			
			ElementGroup enclosingGroup = this.unionSecurityClauseGroup;
			List<String> enclosingSubjects = this.encounteredSubjects;
			for (Element element : elUnion.getElements()) {
				// Each branch gets a fresh collecting group. The casts assume every branch is an
				// ElementGroup.
				this.encounteredSubjects = new ArrayList<String>(enclosingSubjects);
				this.unionSecurityClauseGroup = new ElementGroup();
				visit((ElementGroup)element);
				for (Element secelement : this.unionSecurityClauseGroup.getElements()){
					((ElementGroup)element).addElement(secelement);
				}
				// Restore so that blocks after the union add to the enclosing group again.
				this.unionSecurityClauseGroup = enclosingGroup;
			}
			this.encounteredSubjects = enclosingSubjects;
			
			if (logger.isLoggable(Level.FINER)){
				logger.exiting(CLASSNAME, METHOD);
			}
		}
		
		/**
		 * Visit an optional
		 */
		@Override
		public void visit(ElementOptional elOptional){
			final String METHOD = "visit(ElementOptional)";
			
			if (logger.isLoggable(Level.FINER)){
				logger.entering(CLASSNAME, METHOD, elOptional);
			}
			
			Element elementOp = elOptional.getOptionalElement();
			// Clauses for subjects first seen here go into the optional itself, so they restrict
			// only the rows the optional yields.
			ElementGroup enclosingGroup = this.unionSecurityClauseGroup;
			List<String> enclosingSubjects = this.encounteredSubjects;
			this.encounteredSubjects = new ArrayList<String>(enclosingSubjects);
			this.unionSecurityClauseGroup = new ElementGroup();
			visit((ElementGroup)elementOp);
			for (Element secelement : this.unionSecurityClauseGroup.getElements()){
				((ElementGroup)elementOp).addElement(secelement);
			}
			this.unionSecurityClauseGroup = enclosingGroup;
			this.encounteredSubjects = enclosingSubjects;
		
			if (logger.isLoggable(Level.FINER)){
				logger.exiting(CLASSNAME, METHOD);
			}
		}
		
		/**
		 * Visit a graph
		 */
		@Override
		public void visit(ElementNamedGraph elNamedGraph){
			final String METHOD = "visit(ElementNamedGraph)";
			
			if (logger.isLoggable(Level.FINER)){
				logger.entering(CLASSNAME, METHOD, elNamedGraph);
			}
			
			Element element = elNamedGraph.getElement();
			visit((ElementGroup)element);
	
			if (logger.isLoggable(Level.FINER)){
				logger.exiting(CLASSNAME, METHOD);
			}
		}

		public ElementGroup getResultSecurityClauseGroup() {
			return resultSecurityClauseGroup;
		}
	}
	
	/**
	 * Constructor
	 * 
	 * @param initialSparql
	 * @param securityGroups
	 * @param resourceSecurityOn
	 * @param namespaceSecurityList
	 */
	public SecuritySparqlQueryConstructor(String initialSparql, List<String> securityGroups, boolean resourceSecurityOn, List<GraphSecurity> namespaceSecurityList){
		final String METHOD = "SecuritySparqlConstructor";
		
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD, new Object[]{initialSparql, securityGroups, resourceSecurityOn, 
					namespaceSecurityList});
		}
		
		this.initialSparql = initialSparql;
		// Null lists become empty so that isEmpty, disjoint and the loops need no null checks.
		this.securityGroups = (securityGroups==null)?new ArrayList<String>(): securityGroups;
		this.namespaceSecurityList = (namespaceSecurityList==null)?new ArrayList<GraphSecurity>(): namespaceSecurityList;
		this.resourceSecurityOn = resourceSecurityOn;
	}
	
	/**
	 * Getter
	 * 
	 * @return
	 */
	public String getResultSparql() {
		final String METHOD = "getResultSparql";
		
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD);
		}
		
		// With neither namespace rules nor resource security, the query is returned without being
		// parsed. Otherwise it is rebuilt on every call.
		if (namespaceSecurityList.isEmpty() && !resourceSecurityOn){
			resultSparql = initialSparql;
		}else{
			constructSecuritySparql();
		}
		
		
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, resultSparql);
		}
		return resultSparql;
	}
	
	/**
	 * Construct the new security criterion into the whole sparql query
	 */
	private void constructSecuritySparql(){
		final String METHOD = "constructSecuritySparql";
		
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD);
		}
		
		// get the whole structure of the initial query; the caller's own '%' is escaped, so that
		// the decoding below gives it back unchanged
		Query initialQuery = QueryFactory.create(initialSparql.replace("%", "%25"));
		// Parse errors from QueryFactory.create are not caught here.
		Element initialStructure = initialQuery.getQueryPattern();
		// get the corresponding security criterion structure
		SecurityClausesConstructor spc = new SecurityClausesConstructor();
		
		// add the security criterion into the structure of the query
		initialStructure.visit(spc);
		
		// use this new structure of the query to create new query and return 
		Query resultQuery = initialQuery.cloneQuery();
		// The cast assumes the top-level pattern is a group.
		ElementGroup resultStructure = (ElementGroup) resultQuery.getQueryPattern();
		List<Element> clauses = spc.getResultSecurityClauseGroup().getElements();
		for(Element clause: clauses){
			resultStructure.addElement(clause);
		}
		
		// return the result variables of the initial query explicitly instead of '*'
		resultQuery.setQueryResultStar(false);
		for (String varName : initialQuery.getResultVars()){
			resultQuery.addResultVar(varName);
		}
		
		resultSparql = resultQuery.toString();
		if (resultSparql != null){
			try {
				// Turns %XX escapes in the serialized query back into characters, e.g. %20 into a
				// space. The caller's own '+' is escaped first, so that the decoder gives it back
				// instead of a space. The JVM always supports UTF-8, so the catch is not reached.
				resultSparql = URLDecoder.decode(resultSparql.replace("+", "%2B"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 encoding should be supported
				// do nothing		
			}
		}
		
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD);
		}
	}
	
}
