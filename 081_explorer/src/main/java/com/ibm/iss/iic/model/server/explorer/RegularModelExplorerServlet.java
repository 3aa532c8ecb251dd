/*
 * Serves a JSON model explorer over HTTP GET, choosing a branch by the path text after "explorer/"
 * to build class roots, graph lists, paged instance lists or per-resource details. Each branch
 * builds a SPARQL string, runs it through the injected ModelAccess bean, parses the reply with
 * SparqlUtility and copies the bindings into JSONObject and JSONArray trees that are serialized to
 * the response writer. The class root is built in two phases: getTreeRoot fills the classList and
 * classes fields, then several RootLoader work items on the WorkManager drain classList
 * concurrently. Each worker asks per class whether instances exist and appends matching classes to
 * the shared items array through the synchronized addItem. Because these fields live on the single
 * servlet instance, doGet holds treeRootLock around every getTreeRoot call, and query or parse
 * failures become HTTP 500 responses.
 */
package com.ibm.iss.iic.model.server.explorer;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBException;

/**
 *  Servlet implementation class RegularModelExplorerServlet
 */
public class RegularModelExplorerServlet extends HttpServlet {
	/**
	 * Number of RootLoader work items getTreeRoot starts; its wait loop reads workItems from index
	 * 0 up to this count, which holds because a failed start throws before that loop begins.
	 */
	private static final int NUMBER_GEROOT_THREADS = 10;
	/**
	 * Copyright notice for module
	 */
	public static final String  COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n\n" +
        "IBM Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";
	private static String CLASSNAME = RegularModelExplorerServlet.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	private static final long serialVersionUID = 1L;
	/**
	 * Container-injected bean that runs every SPARQL query string here and returns the result as
	 * text for SparqlUtility to parse.
	 */
	@EJB
	private ModelAccess modelAccess;
	@Resource
	private WorkManager workManager;
	/**
	 * Key under which getProperty looks up the property map in the distributed object cache.
	 */
	private static String CATEGORYNAME = "ModelMgmt";
	/**
	 * Property key naming the predicate whose value getInstances shows as an instance label; the
	 * default below is used when the cache holds no value.
	 */
	public static String MODELEXPLORERDISPLAY_KEY = "modelExplorerDisplayUri";
	public static String MODELEXPLORERDISPLAY_DAFAULTVALUE = 
		"http://iec.ch/TC57/CIM-generic#RSM_IdentifiedObject.name";
	/**
	 * Queue of class URIs still to be checked; getTreeRoot fills it and RootLoader threads remove
	 * from its head while holding its own lock.
	 */
	private List<String> classList = null;
	/**
	 * Running index that addItem puts in front of each root item id; reset to 0 for every root
	 * build.
	 */
	private int count;
	/**
	 * Maps each class URI to its display label so addItem can label the classes workers report.
	 */
	private HashMap<String, String> classes = null;
	/**
	 * Items array of the root result currently being built; replaced on every getTreeRoot call and
	 * appended to by addItem.
	 */
	private JSONArray items;
	/**
	 * Failures recorded by RootLoader threads; getTreeRoot clears both before starting work and
	 * rethrows after all work ends, so when several workers fail the last write wins.
	 */
	private ModelAccessException modelAccessException = null;
	private JAXBException jaxbException = null;
	/**
	 * Serializes getTreeRoot calls, since each call resets the shared fields that its worker
	 * threads read and write.
	 */
	private final Object treeRootLock = new Object();
	
	/**
	 * Query the model.
	 * 
	 * 
	 * param request
	 * 	Servlet request
	 * param response
	 * 	Servlet response
	 * exception ServletException
	 * 	Servlet exception
	 * exception IOException
	 * 	IO exception 
	 */
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		final String METHOD = "doGet";
		String requestUrl = request.getRequestURL().toString();
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {requestUrl});
		}
		
		// set the media type and get a print writer
		response.setContentType("application/json");
		PrintWriter writer = response.getWriter();
		// Keeps only the text after "explorer/", which is 9 characters long; for example
		// ".../explorer/instance" gives "instance".
		requestUrl = requestUrl.substring(requestUrl.indexOf("explorer/")+9);
		
		try {		
			if (requestUrl.equals("root")) {
				String graph = request.getParameter("graph");
				JSONArtifact result;
				// The lock keeps a second request from resetting classList, classes and items
				// while this request's workers still use them.
				synchronized (treeRootLock) {
					result = getTreeRoot(graph, request);
				}
				result.serialize(writer);
			} else if (requestUrl.equals("graph")) {
				JSONArtifact result = getGraphs();
				result.serialize(writer);
			}  else if (requestUrl.equals("classes")) {
				String graph = request.getParameter("graph");
				JSONObject result;
				synchronized (treeRootLock) {
					// The cast holds because getTreeRoot builds and returns a JSONObject.
					result = (JSONObject) getTreeRoot(graph, request);
				}
				// Switches the display field to "uri" and appends an "All" entry after the classes
				// the workers found.
				result.put("label","uri");
				JSONArray items = (JSONArray) result.get("items");
				JSONObject item = new JSONObject();
				items.add(item);
				item.put("id","All");
				item.put("uri","All");
				result.serialize(writer);
			} else if (requestUrl.startsWith("instance")) {
				// Process range request
				//  Range: items=0-24
				//  Content-Range: items 0-24/66
				String type = request.getParameter("type");
				String uri = request.getParameter("uri");
				String parentUri = request.getParameter("parent");
				String filter = request.getParameter("filter");
				String graph = request.getParameter("graph");
				if(uri.endsWith("/")){
					uri = uri.substring(0,uri.length()-1);
				}
				String range = request.getHeader("Range");
				// A header such as "items=0-24" becomes "0-24", giving start 0 and end 24 as
				// inclusive 0-based indexes.
				range = range.substring(range.indexOf('=')+1);
				int start = Integer.parseInt(range.substring(0,range.indexOf('-')));
				int end = Integer.parseInt(range.substring(range.indexOf('-')+1));

				JSONArray result = getInstances(uri, type, filter, parentUri, graph, start, end);
				// Without an extra row, start plus the returned rows is reported as the total,
				// since this page is the last.
				int size = start+result.size();
				
				String contentRange = "items "+start+"-"; 
				// one extra row was fetched, so more results are available
				if( result.size() == end-start+2){
					// Example: start 0, end 24 and 26 rows returned gives "items 0-24/" because
					// 0+26-2 is 24.
					contentRange += (start+result.size()-2) + "/";
					
					// The real total is not counted, so end plus 100 (124 in the example) is
					// reported to let the client keep asking for further pages.
					int totalSize = (end + 100);
					contentRange += totalSize; //total size
					// Drops the extra row at index end-start+1 (25 in the example), leaving
					// exactly the 25 requested rows.
					result.remove(end-start+1);
					
				}else{
					// Example: start 50 with 10 rows returned gives "items 50-60/60".
					contentRange += (start+result.size()) + "/";
					contentRange += size;
				}
				response.addHeader("Content-Range",contentRange );
				result.serialize(writer);
			} else if (requestUrl.equals("details")) {
				String classUri = request.getParameter("item");
				JSONArtifact result = getDetails(classUri);
				response.setContentType("application/json");
				result.serialize(writer);
			}

			// Reached only when no exception was thrown; on failure the catch blocks answer with
			// sendError.
			writer.close();
		} catch (ModelAccessException e) {
			// Query and parse failures are turned into HTTP 500 with the exception message and
			// logged as SEVERE.
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,e.getMessage());
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
		} catch (JAXBException e) {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,e.getMessage());
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
		}
	}

	/**
	 * Returns the root of the tree
	 * @param request 
	 * @return
	 * 		JSONObject representing the root.
	 * @throws JAXBException 
	 */
	private JSONArtifact getTreeRoot(String graph, HttpServletRequest request) throws ModelAccessException, JAXBException {
		final String METHOD = "getTreeRoot";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}

		// The identifier, label and items fields describe the tree store the client reads: item
		// ids come from "id" and display text from "label".
		JSONObject jsonResult = new JSONObject();
		jsonResult.put("identifier","id");
		jsonResult.put("label","label");
		
		// create array to store items
		items = new JSONArray();
		// The same array object is kept in the items field so worker threads append straight into
		// this result.
		jsonResult.put("items", items); 
		
		// Selects every owl:Class with its optional label and optional stereotype, sorted by URI;
		// the workers may still add items in any order.
		String sparqlString = "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n"+
		"PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"+
		"PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n"+
		"SELECT ?uri ?label ?stereotype\n"+
		"WHERE{ \n"+
		 "   ?uri rdf:type owl:Class . \n "+
		 "OPTIONAL { ?uri rdfs:label ?label . }\n"+
		 " OPTIONAL { ?uri <http://langdale.com.au/2005/UML#hasStereotype>?stereotype . }\n"+
		 "   } ORDER BY ?uri";
		

		String statement = modelAccess.query(sparqlString);

		// parse the results
		Sparql sparql = SparqlUtility.parseSparql(statement);
		Results results = sparql.getResults();
		
		// Fresh collections per call, so classes from an earlier request never leak into this
		// root.
		classes = new HashMap<String, String>();
		classList = new ArrayList<String>();
		
		for(Result result : results.getResult() ) {
			String uri = null;
			String stereoType = null;
			String label = null;
			for(Binding binding : result.getBinding()) {
			
			// A class with several labels produces several rows; its URI is queued only once and
			// the map keeps the label from the last row.
			if(binding.getName().equals("uri")) {
				uri = binding.getUri();
			}else if(binding.getName().equals("label")) {
				label = binding.getLiteral().getContent();
			}else if(binding.getName().equals("stereotype")) {
				stereoType = binding.getUri();
			}
			}
			// ignore stereotyped classes
			if(stereoType == null){
				// If no label, default to uri
				if(label == null){
					label = uri;
				}
				// Keeps each URI once in the queue while the map entry below is overwritten per
				// row.
				if(!classes.containsKey(uri)){
					classList.add(uri);
				}
				classes.put(uri, label);
			}
			
		}
		
		// worker threads check class by class whether instances exist
		count = 0;
		// Clears errors left by the previous root build so only this build's failures are
		// rethrown.
		modelAccessException = null;
		jaxbException = null;
		List<WorkItem> workItems = new ArrayList<WorkItem>();
		for( int i=0;i<NUMBER_GEROOT_THREADS;i++){
			try {
				// Every RootLoader shares classList; a start failure is rethrown as
				// ModelAccessException, and items already started keep running.
				WorkItem workItem = workManager.startWork(workManager.create(new RootLoader(graph)));
				workItems.add(workItem);
			} catch (WorkException e) {
				throw new ModelAccessException(e.getMessage());
			} catch (IllegalArgumentException e) {
				throw new ModelAccessException(e.getMessage());
			}
		}
		// loop until all work items are completed
		boolean running = true;
		// Polls every 250 ms, stopping the scan at the first unfinished item and rescanning from
		// the first item until all report completion.
		while(running){
			running = false;
			for( int ia=0;ia<NUMBER_GEROOT_THREADS;ia++){
				WorkItem work = workItems.get(ia);
				// status 4: work completed
				if(work.getStatus() != 4){
					running = true;
					try {
						// An interrupt only shortens this wait; polling continues.
						Thread.sleep(250);
					} catch (InterruptedException e) {
						// sleep terminated
					}
					break;
					
				}
			}
		}
		// Worker failures surface here only after every worker has ended, and the partly filled
		// result is discarded.
		if(modelAccessException != null){
			throw modelAccessException;
		}
		if(jaxbException != null){
			throw jaxbException;
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD,jsonResult);
		}
		return jsonResult;
	}
	/**
	 * Returns the list of loaded graphs
	 * @return
	 * 		JSONObject holding the graphs.
	 * @throws JAXBException 
	 */
	private JSONArtifact getGraphs() throws ModelAccessException, JAXBException {
		final String METHOD = "getTreeRoot";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}

		JSONObject jsonResult = new JSONObject();
		
		jsonResult.put("identifier","id");
		jsonResult.put("label","label");

		// create array to store items
		JSONArray items = new JSONArray();
		jsonResult.put("items", items);

		// Lists the frontside URL of each storage area, leaving out the model ontology's own base.
		String sparqlString = "SELECT ?xml_base " +
				"WHERE { ?uri a <http://jazz.net/xmlns/foundation/1.0/StorageArea>; " +
				"<http://jazz.net/xmlns/foundation/1.0/frontsideURL> ?xml_base . FILTER  (STR(?xml_base) != 'http://ibm.com/iss/iic/model/ontology')" +
				" }";

		// query the model
		String statement = modelAccess.query(sparqlString);

		// parse the results
		Sparql sparql = SparqlUtility.parseSparql(statement);
		Results results = sparql.getResults();

		for(Result result : results.getResult() ) {
			String xml_base = null;
			for(Binding binding : result.getBinding()) {

				if(binding.getName().equals("xml_base")) {
					xml_base = binding.getLiteral().getContent();
				}
			}
			JSONObject item = new JSONObject();
			items.add(item);
			// The label shows the base with "#" appended while the id keeps the bare base, which
			// doGet later receives as the graph parameter.
			item.put("label", xml_base+"#");
			item.put("id", xml_base);
		}
		// "All" is always appended last, so even an empty query result yields one item.
		JSONObject item = new JSONObject();
		items.add(item);
		item.put("label", "All");
		item.put("id", "All");

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD,jsonResult);
		}
		return jsonResult;
	}

  
	/**
	 * Return the list of instances for a class
	 * @param type 
	 * @param uri
	 * 		URI of the desired class.
	 * @param start
	 * 		Starting 0 based index into the results.
	 * @param end
	 * 		Ending 0 based index into the results.
	 * @return
	 * 		JSONArrayresult.
	 * @throws ModelAccessException
	 * @throws JAXBException 
	 */
	private JSONArray getInstances(String classUri, String type, String filter, String parentUri, String graph, int start, int end ) throws ModelAccessException, JAXBException {
		final String METHOD = "getInstances";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD,new Object[] {classUri,type, start, end});
		}
		// Reads the label predicate from the cached property map, falling back to the default name
		// predicate.
		String mexpDisplayUri = getProperty(MODELEXPLORERDISPLAY_KEY, MODELEXPLORERDISPLAY_DAFAULTVALUE);
		JSONArray instances = new JSONArray();
		String sparqlString = "";
		// "owlclass" means classUri is a class and its instances are listed; any other type treats
		// classUri as a subject and lists the IRI objects of its non-type predicates.
		if(type.equals("owlclass")) {
			// if class just get the instances
			sparqlString += " ?uri  a <"+escapeIri(classUri)+"> . \n";
			// A filter of "All" adds no type restriction; any other value further requires ?uri to
			// have that type.
			if(!filter.equals("All")){
				sparqlString += " ?uri a <"+escapeIri(filter)+"> . \n";
			}
			if(graph != null && !graph.equals("All")){
				// Compares the namespace of each ?uri with the graph base, escaped so quotes in it
				// cannot end the literal early.
				sparqlString += "FILTER (<http://jena.hpl.hp.com/ARQ/function#namespace>(?uri) = \""+escapeLiteral(graph)+"\" ) \n";
			}
		} else {
			// association get the targets
			sparqlString += " <"+escapeIri(classUri)+"> ?assoc ?uri . \n";
			if(!filter.equals("All")){
				sparqlString += " ?uri a <"+escapeIri(filter)+"> . \n";
			}
			// This parenthesis is closed after the optional graph test, so both conditions sit in
			// one FILTER.
			sparqlString += " FILTER ((isIRI(?uri) && (?assoc != rdf:type) )\n";
			if(graph != null && !graph.equals("All")){
				sparqlString += "       && (<http://jena.hpl.hp.com/ARQ/function#namespace>(?uri) = \""+escapeLiteral(graph)+"\" )\n";
			}
			sparqlString += " )\n";
		}
		sparqlString += " OPTIONAL {\n";
		sparqlString += "    ?uri  <"+mexpDisplayUri+"> ?label. \n";
		sparqlString += " }\n";
		// The prefixes and SELECT head are put in front only after the body has been assembled.
		sparqlString = "PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n"+
		"PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"+
		"PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n"+
		"SELECT ?uri ?label \n"+
		"WHERE{ \n"+sparqlString;
		sparqlString += " } ";
		// fetch one extra row to tell whether more results follow
		int size = end-start+2;
		sparqlString +=" ORDER BY ?uri LIMIT "+size;
		if(start > 0){
			sparqlString +=" OFFSET " + start;
		}

		// query the model
		String statement = modelAccess.query(sparqlString);

		// parse the results
		Sparql sparql = SparqlUtility.parseSparql(statement);
		Results results = sparql.getResults();
		// Numbering starts at the page offset so ids stay unique across pages, such as "25*..."
		// for the first row of a page starting at 25.
		int count = start;
		for(Result result : results.getResult() ) {
			String uri = null;
			String label = null;
			for(Binding binding : result.getBinding()) {
			
				if(binding.getName().equals("uri")) {
					uri = binding.getUri();
				}else if(binding.getName().equals("label")) {
					// The label predicate may hold an IRI or a literal, and either is used as
					// text.
					if (binding.getUri() != null)
						label = binding.getUri();
					else
						label = binding.getLiteral().getContent();
				}
			}

			// A row naming the parent itself is dropped without advancing count, so the array can
			// be shorter than the rows fetched.
			if(!parentUri.equals(uri)){

				JSONObject resource = new JSONObject();
				String ref = uri.replaceFirst("http://", "");
				ref = ref.replace("#", "/");
				ref = count +"*"+ref;
				resource.put("id", ref);
				if( label==null || label.length()==0){
					if(uri != null && uri.length()!=0){
						// With no '#', lastIndexOf gives -1 and the whole URI becomes the label.
						int index = uri.lastIndexOf('#');
						label = uri.substring(index+1);
						resource.put("label", label);
						if(logger.isLoggable(Level.FINE)){
							logger.logp(Level.FINE, CLASSNAME, METHOD, "label is empty and parse uri: " +uri+
								" label: "+label);
						}
					}
				}else {
					resource.put("label", label);
				}
				resource.put("type", "instance");
				resource.put("uri", uri);
				resource.put("parent", classUri);
	
				instances.add(resource);
	
				count++;
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD,instances.toString());
		}
		
		return instances;
	}

	/**
	 * Get the details for the specified object
	 * @param classUri
	 * 		URI of the desired class.
	 * @return
	 * 		JSONObject result.
	 * @throws ModelAccessException
	 * @throws JAXBException 
	 */
	private JSONArtifact getDetails(String classUri) throws ModelAccessException, JAXBException {
		final String METHOD = "getDetails";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD,new Object[] {classUri});
		}


		JSONObject jsonResult = new JSONObject();
		// items is only another name for jsonResult, which is the object returned.
		JSONObject items = jsonResult;

		jsonResult.put("id",classUri);

		// Builds three groups, types, properties and associations, each an object holding an id
		// and an items array.
		JSONObject element = new JSONObject();
		element.put("id","types");
		// add element to items
		jsonResult.put("types",element);

		JSONArray types = new JSONArray();
		element.put("items", types);


		element = new JSONObject();
		element.put("id","properties");
		// add element to items
		jsonResult.put("properties",element);

		JSONArray properties = new JSONArray();
		element.put("items", properties);

		element = new JSONObject();
		element.put("id","associations");
		// add element to items
		jsonResult.put("associations",element);

		JSONArray associations = new JSONArray();
		element.put("items", associations);


		// Fetches every triple with the given resource as subject, plus an optional rdfs:label of
		// each predicate.
		String sparqlString =
			"PREFIX rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n"+
			"PREFIX owl:<http://www.w3.org/2002/07/owl#> \n"+
			"PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n"+
			"SELECT ?pred  ?obj ?label \n"+
			"WHERE{ <";
		
		sparqlString += escapeIri(classUri);
		
		sparqlString += "> ?pred ?obj . \n OPTIONAL{ ?pred rdfs:label ?label . }}";

		String statement = null;

		statement = modelAccess.query(sparqlString);

		// parse the results
		Sparql sparql = SparqlUtility.parseSparql(statement);
		Results results = sparql.getResults();

		for(Result result : results.getResult() ) {
			String pred = null;
			String obj = null;
			String label = null;
			boolean uri = false;
			for(Binding binding : result.getBinding()) {
			
				if(binding.getName().equals("pred")) {
					pred = binding.getUri();
				}else if(binding.getName().equals("obj")) {
					// Marks IRI objects so they are sorted into associations rather than
					// properties.
					if (binding.getUri() != null) {
						obj = binding.getUri();
						uri = true;
					}else {
						obj = binding.getLiteral().getContent();
					}
				}else if(binding.getName().equals("label")) {
					label = binding.getLiteral().getContent();
				}
			}

			// rdf:type rows go to types whatever the object is.
			if(pred.equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#type")){

				JSONObject resource = new JSONObject();
				resource.put("type", obj);

				types.add(resource);
			}else if(uri) {
				// These structural predicates are left out of the associations list.
				if( pred.equals("http://www.w3.org/2000/01/rdf-schema#isDefinedBy") ||
						pred.equals("http://www.w3.org/2000/01/rdf-schema#subClassOf") ||
						pred.equals("http://langdale.com.au/2005/UML#hasStereotype")
				) {
					// just skip.
				}else{
					JSONObject resource = new JSONObject();

					// For associations the name is the target IRI and the value is the predicate
					// label, or the predicate IRI when no label exists.
					resource.put("name", obj);
					if(label != null){
						resource.put("value",label);
					}else{
						resource.put("value",pred);
					}
	
					associations.add(resource);
				}
			}
			else {
				// For literal objects the name is the predicate label or IRI and the value is the
				// literal text.
				JSONObject resource = new JSONObject();
				if(label != null){
					resource.put("name",label);
				}else{
					resource.put("name", pred);
				}
				resource.put("value",obj);

				properties.add(resource);
			}

		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD,items.toString());
		}
		return items;
	}
	
	private String getProperty(String key, String defaultValue) {
		final String methodName = "getProperty";
		
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, methodName, new Object[] {key,  defaultValue});
		}

		DistributedObjectCache propertyMap = 
				MessageInitializer.getDefault(null).getObjectCache();
		
		
		// The cache entry under CATEGORYNAME is cast to a map of string keys and values; a missing
		// entry leaves value null.
		Map<String, String> properties = (Map<String,String>)(propertyMap.get(CATEGORYNAME));
		
		String value = null;
		
		if (null != properties)
		{
			value = properties.get(key);
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASSNAME, methodName, "Got value from property DB. Property value: " + value);
			}
		}

		// The default applies both when the map is absent and when it lacks the key.
		if (null == value)
		{
			value = defaultValue;
		}
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASSNAME, methodName, value);
		}

		return value;
	}

	/**
	 * Escapes a value for use inside a double-quoted SPARQL string literal.
	 */
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first so the backslashes added by later replacements are not
		// doubled again; for example a"b becomes a\"b.
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
	}

	/**
	 * Removes characters that are not allowed inside a SPARQL IRI reference.
	 */
	private static String escapeIri(String value) {
		if (value == null) {
			return null;
		}
		return value.replaceAll("[<>\"{}|^`\\\\\\s]", "");
	}

	/**
	 * Work run by the WorkManager; each instance takes class URIs from the shared queue until it
	 * is empty, so the checks are spread over all workers.
	 */
	class RootLoader implements Work {

		private String graph = null;
		
		public RootLoader(String graph) {
			this.graph = graph;
		}

		public void run() {
			String classUri = null;
			// The size test outside the lock is repeated inside it; when another worker took the
			// last URI, continue returns here and the loop ends.
			while(classList.size()>0){
				synchronized (classList) {
					if(classList.size()>0){
						classUri = classList.remove(0);
					}else{
						continue;
					}
				}
				// Asks whether any resource has this class as its type, optionally limited to the
				// chosen graph's namespace.
				String ask = "ASK { ?uri a <"+classUri+"> .  \n";
				if(graph != null && !graph.equals("All")){
					ask += "FILTER (<http://jena.hpl.hp.com/ARQ/function#namespace>(?uri) = \""+escapeLiteral(graph)+"\" ) \n";
				}
				ask +="}";
				try {
					String statement = modelAccess.query(ask);
					// parse the results
					Sparql sparql = SparqlUtility.parseSparql(statement);
					// The class is added to the root when the ASK reply carries a boolean result.
					if(sparql.isBoolean()) {
						addItem(classUri);
					}

				} catch (ModelAccessException e) {
					// Records the failure and stops only this worker; others keep draining the
					// queue.
					modelAccessException = e;
					break;
				} catch (JAXBException e) {
					jaxbException = e;
					break;
				}
			}
			
			
		}

		/**
		 * Nothing to release; a worker ends only when the queue is empty or a query fails.
		 */
		public void release() {
		}
		
	}
	/**
	 * Add an item to the tree root items
	 */

	synchronized void addItem(String classUri) {
		JSONObject item = new JSONObject();
		items.add(item);
		item.put("label", classes.get(classUri));
		item.put("type", "owlclass");
		String uri = classUri;
		String ref = uri.replaceFirst("http://", "");
		ref = ref.replace("#", "/");
		// The count prefix follows the order in which workers finish their checks, not the URI
		// order of the class list.
		ref = count +"*"+ref;
		item.put("id", ref);
		item.put("uri", uri);
		count++;
	}
}
