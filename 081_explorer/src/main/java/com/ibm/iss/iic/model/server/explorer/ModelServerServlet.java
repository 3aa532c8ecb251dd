/*
 * Exposes the model server to an HTTP explorer client, mapping request paths to model-management
 * and SPARQL calls. Each doGet, doPost and doDelete takes the path text after the first "server/"
 * segment and dispatches on it. Query and update text goes straight to the injected ModelAccess
 * bean; graph, ontology, export and transaction operations go to the ModelManagement bean. Most
 * replies come back as SPARQL result XML, which helpers parse through SparqlUtility and reshape
 * into JSON objects or arrays. Long-running operations return a transaction id that the client
 * then polls through the transactionStatus path.
 */
package com.ibm.iss.iic.model.server.explorer;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.ModelManagement;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJB;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBException;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.StringEscapeUtils;

public class ModelServerServlet extends HttpServlet {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n"
			+ "Example Corp Integrated Information Core PID 5724-Y59\n\n"
			+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	/**
	 * Class name passed to every logger entering, exiting and logp call, so log records carry the
	 * same source class.
	 */
	private static String CLASSNAME = ModelServerServlet.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME,
			ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	private static final long serialVersionUID = 1L;
	/**
	 * Container-injected bean that runs raw SPARQL query and update text; getGraph also uses it to
	 * read remote-server and security triples.
	 */
	@EJB
	private ModelAccess modelAccess;
	/**
	 * Container-injected bean for graph and ontology administration: listing, load, clear, export,
	 * reindex and transaction status.
	 */
	@EJB
	private ModelManagement modelManagement;

	/**
	 * Path marker: each do* method keeps only the text after its first occurrence, e.g.
	 * ".../server/listGraph/" becomes "listGraph/".
	 */
	private static final String CONTEXT = "server/";
	
	/**
	 * @see HttpServlet#HttpServlet()
	 */
	public ModelServerServlet() {
		super();
	}

	/**
	 * @see HttpServlet#doDelete(HttpServletRequest request,
	 *      HttpServletResponse response)
	 */
	protected void doDelete(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		final String METHOD = "doDelete";
		String requestUrl = request.getRequestURL().toString();
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, requestUrl);

		// If the URL lacks "server/", indexOf returns -1 and the substring starts at index 6
		// instead.
		requestUrl = requestUrl.substring(requestUrl.indexOf(CONTEXT)
				+ CONTEXT.length());

		try {

			// Both clear routes use a prefix match, so trailing path text is accepted; "owlclear"
			// does not start with "clear", so the two branches never overlap.
			if (requestUrl.startsWith("clear")) {
				String xmlBase = request.getParameter("xmlBase");
				PrintWriter writer = response.getWriter();
				response.setContentType("application/json");
				this.clear(xmlBase, false).serialize(writer);
				writer.close();
			} else if (requestUrl.startsWith("owlclear")) {
				String xmlBase = request.getParameter("xmlBase");
				PrintWriter writer = response.getWriter();
				response.setContentType("application/json");
				this.clear(xmlBase, true).serialize(writer);
				writer.close();
			}
		} catch (com.ibm.iss.iic.model.server.ejb.ModelAccessException e) {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e
					.getMessage());
			logger.logp(Level.SEVERE, ModelServerServlet.CLASSNAME, "doDelete",
					e.getMessage(), e);
		} catch (JAXBException e) {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e
					.getMessage());
			logger.logp(Level.SEVERE, ModelServerServlet.CLASSNAME, "doDelete",
					e.getMessage(), e);
		}
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);
	}

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse
	 *      response)
	 */
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		final String METHOD = "doGet";
		String requestUrl = request.getRequestURL().toString();
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, requestUrl);

		requestUrl = requestUrl.substring(requestUrl.indexOf(CONTEXT)
				+ CONTEXT.length());

		try {

			// Paths are matched exactly here, so the trailing slash on "listGraph/", "owllist/"
			// and "listTrans/" is required; any other path falls through and writes no body.
			if (requestUrl.equals("listGraph/")) {
				PrintWriter writer = response.getWriter();
				response.setContentType("application/json");
				this.listGraph().serialize(writer);
				writer.close();
			} else if (requestUrl.equals("graphDetail")) {
				// The graph URI arrives in the "xmlBase" parameter; "type" is the graph type shown
				// by the list and decides whether remote-server rows are added.
				String graphUri = request.getParameter("xmlBase");
				String type = request.getParameter("type");
				PrintWriter writer = response.getWriter();
				response.setContentType("application/json");
				this.getGraph(graphUri, type).serialize(writer);
				writer.close();
			} else if (requestUrl.equals("transactionStatus")) {
				String transactionId = request.getParameter("transactionId");
				PrintWriter writer = response.getWriter();
				response.setContentType("application/json");
				this.getTransactionStatus(transactionId).serialize(writer);
				writer.close();
			} else if (requestUrl.equals("export")) {
				String xmlBase = request.getParameter("xmlBase");
				PrintWriter writer = response.getWriter();
				response.setContentType("application/json");
				this.export(xmlBase, false).serialize(writer);
				writer.close();
			} else if (requestUrl.equals("exportResult")) {
				String transactionId = request.getParameter("transactionId");
				String filetype = request.getParameter("filetype");
				// Without a filetype parameter the download name uses "rdf", e.g. transaction "42"
				// gives "rdf42.xml".
				if(filetype==null) {
					filetype = "rdf";
				}
				// Content type and Content-Disposition are set before getWriter is called, so the
				// export text is sent as an attachment.
				response.setContentType("text/xml; charset=UTF-8");
				String filename = filetype+transactionId+".xml";
				String disposition = "attachment; fileName="+filename;
				response.setHeader("Content-Disposition", disposition);
				
				// The stored export document is written unchanged, not wrapped in JSON like the
				// other replies.
				String result = this.getExportResult(transactionId);
				
				PrintWriter writer = response.getWriter();
				writer.println(result);
				writer.close();
			} else if (requestUrl.equals("owllist/")) {
				PrintWriter writer = response.getWriter();
				response.setContentType("application/json");
				this.listOwl().serialize(writer);
				writer.close();
			} else if (requestUrl.equals("owlexport")) {
				String xmlBase = request.getParameter("xmlBase");
				PrintWriter writer = response.getWriter();
				response.setContentType("application/json");
				this.export(xmlBase, true).serialize(writer);
				writer.close();
			} else if (requestUrl.equals("listTrans/")) {
				PrintWriter writer = response.getWriter();
				response.setContentType("application/json");
				this.listTrans().serialize(writer);
				writer.close();
			} else if (requestUrl.equals("transDetail")) {
				String transId = request.getParameter("id");
				PrintWriter writer = response.getWriter();
				response.setContentType("application/json");
				this.getTrans(transId).serialize(writer);
				writer.close();
			}

		} catch (com.ibm.iss.iic.model.server.ejb.ModelAccessException e) {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e
					.getMessage());
			logger.logp(Level.SEVERE, ModelServerServlet.CLASSNAME, "doGet", e
					.getMessage(), e);
		} catch (JAXBException e) {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e
					.getMessage());
			logger.logp(Level.SEVERE, ModelServerServlet.CLASSNAME, "doGet", e
					.getMessage(), e);
		}
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse
	 *      response)
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		final String METHOD = "doPost";
		String requestUrl = request.getRequestURL().toString();
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, requestUrl);

		requestUrl = requestUrl.substring(requestUrl.indexOf(CONTEXT)
				+ CONTEXT.length());

		String statement = null;
		try {

			if (requestUrl.equals("query")) {
				// The request encoding must be set before the first getParameter call, or the
				// Servlet API ignores it for parameter decoding.
				request.setCharacterEncoding("UTF-8");
				String queryString = request.getParameter("sparql");
				// unescape special characters
				queryString = StringEscapeUtils.unescapeJava(queryString);
				PrintWriter writer = response.getWriter();
				try {
					statement = this.modelAccess.query(queryString);
					response.setContentType("text");
					response.setCharacterEncoding("UTF-8");
					writer.println(statement);
				} catch (ModelAccessException e) {
					writer.println(e.getLocalizedMessage());
				} finally {
					writer.close();
				}
			} else if (requestUrl.equals("update")) {
				request.setCharacterEncoding("UTF-8");
				String sparql = request.getParameter("sparql");
				// unescape special characters
				sparql = StringEscapeUtils.unescapeJava(sparql);
				PrintWriter writer = response.getWriter();
				try {
					statement = this.modelAccess.update(sparql);
					response.setContentType("text");
					response.setCharacterEncoding("UTF-8");
					writer.println(statement);
				} catch (ModelAccessException e) {
					writer.println(e.getLocalizedMessage());
				} finally {
					writer.close();
				}

			} else if (requestUrl.equals("load")) {
				// Uploads go through load, which parses the multipart body; the JSON result is
				// HTML-escaped and wrapped in a textarea element.
				JSONArtifact result = this.load(request,false);

				PrintWriter writer = response.getWriter();
				writer.println(" <textarea>");
				writer.print(StringEscapeUtils.escapeHtml(result.toString()));
				writer.println("</textarea>");
				response.setContentType("text/html");
				writer.close();
			} else if (requestUrl.startsWith("reindex")) {
				String xmlBase = request.getParameter("xmlBase");
				PrintWriter writer = response.getWriter();
				response.setContentType("application/json");
				this.reindex(xmlBase).serialize(writer);
				writer.close();
			} else if (requestUrl.equals("owlload")) {
				JSONArtifact result = this.load(request,true);

				PrintWriter writer = response.getWriter();
				writer.println(" <textarea>");
				writer.print(StringEscapeUtils.escapeHtml(result.toString()));
				writer.println("</textarea>");
				response.setContentType("text/html");
				writer.close();
			} else if (requestUrl.equals("resubmit")) {				
				PrintWriter writer = response.getWriter();				
				String transactionId = request.getParameter("transactionId");
				resubmitTransaction(transactionId);
				writer.close();
			}

		} catch (com.ibm.iss.iic.model.server.ejb.ModelAccessException e) {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e
					.getMessage());
			logger.logp(Level.SEVERE, ModelServerServlet.CLASSNAME, "doPost", e
					.getMessage(), e);
		} catch (JAXBException e) {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e
					.getMessage());
			logger.logp(Level.SEVERE, ModelServerServlet.CLASSNAME, "doPost", e
					.getMessage(), e);
		}
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);
	}

	/**
	 * Lists the graphs known to the model server.
	 * 
	 * @throws ModelAccessException
	 * @throws JAXBException
	 */
	@SuppressWarnings("unchecked")
	private JSONArray listGraph()
			throws com.ibm.iss.iic.model.server.ejb.ModelAccessException,
			JAXBException {
		final String METHOD = "listGraph";

		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD);

		// Builds one JSON object per result row, with a sequential "id" from 0 plus the "graph"
		// and "type" bindings.
		JSONArray instances = new JSONArray();

		String statement = modelManagement.listGraph();
		Sparql sparql = SparqlUtility.parseSparql(statement);
		Results results = sparql.getResults();
		int count = 0;
		for (Result result : results.getResult()) {
			JSONObject resource = new JSONObject();
			resource.put("id", count);
			for (Binding binding : result.getBinding()) {
				// A graph binding may hold either a URI or a literal; the URI wins when present,
				// otherwise the literal content is used.
				if (binding.getName().equals("graph")) {
					if (binding.getUri() != null) {
						resource.put("graph", binding.getUri());
					} else {
						resource.put("graph", binding.getLiteral()
								.getContent());
					}
				} else if (binding.getName().equals("type")) {
					resource.put("type", binding.getLiteral()
							.getContent());
				}
			}
			instances.add(resource);
			count++;
		}

		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, instances.toString());

		return instances;
	}

	// escapes a value for use inside a single-quoted SPARQL literal
	private static String escapeSparqlLiteral(String value) {
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
	}

	@SuppressWarnings("unchecked")
	private JSONObject getGraph(String graphUri, String type)
			throws JAXBException,
			com.ibm.iss.iic.model.server.ejb.ModelAccessException {
		final String METHOD = "getGraph";

		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[] { graphUri, type });

		JSONObject result = new JSONObject();
		JSONArray items = new JSONArray();
		result.put("items", items);
		JSONObject row = new JSONObject();
		row.put("name", "Graph Type");
		row.put("value", type);
		items.add(row);

		// Remote-server detail is queried only when the type starts with "REMOTE"; a null type
		// skips it.
		if (type != null && type.startsWith("REMOTE")) {
			final String queryGraphDetail = "SELECT ?type ?jndiname "
					+ "WHERE{  ?subject <"
					+ "http://ibm.com/iss/iic/model#RemoteServer.namespace"
					+ ">        '"
					+ escapeSparqlLiteral(graphUri)
					+ "';\n"
					+ "\t         <"
					+ "http://ibm.com/iss/iic/model#RemoteServer.type"
					+ ">  \t\t?type  ;\n"
					+ "\t         <"
					+ "http://ibm.com/iss/iic/model#RemoteServer.jndiname"
					+ ">  \t\t?jndiname  .\n" + "}";
			String queryGraphDetailResult = this.modelAccess
					.query(queryGraphDetail);

			Sparql sparql = SparqlUtility.parseSparql(queryGraphDetailResult);
			Results results = sparql.getResults();
			for (Result sparqlResult : results.getResult()) {
				String modelServerType = null;
				String jndiname = null;
				// Bindings missing from a row leave that value null, so the row is still added
				// with a null value.
				for (Binding binding : sparqlResult.getBinding()) {
					if (binding.getName().equals("type")) {
						modelServerType = binding.getLiteral().getContent();
					} else if (binding.getName().equals("jndiname")) {
						jndiname = binding.getLiteral().getContent();
					}
				}
				row = new JSONObject();
				row.put("name", "Remote Server Type");
				row.put("value", modelServerType);
				items.add(row);

				row = new JSONObject();
				row.put("name", "Remote Adapter JNDI");
				row.put("value", jndiname);
				items.add(row);
			}
		}

		// Finds the read roles attached to this graph's namespace-security subject; DISTINCT drops
		// duplicate role names.
		String querySecurity = "SELECT DISTINCT ?readrole "
				+ "WHERE{  ?subject <"
				+ "http://ibm.com/iss/iic/model#NamespaceSecurity.namespace"
				+ ">        '"
				+ escapeSparqlLiteral(graphUri)
				+ "';\n"
				+ "\t         <"
				+ "http://ibm.com/iss/iic/model#NamespaceSecurity.readRole"
				+ ">  \t\t?readrole  .\n" + "}";
		String querySecurityResult = this.modelAccess.query(querySecurity);
		Sparql sparqlSecurity = SparqlUtility.parseSparql(querySecurityResult);
		Results results = sparqlSecurity.getResults();
		String roleList = null;
		for (Result sparqlResult : results.getResult()) {
			// Only the first binding of each row is read, since the query selects the single
			// variable ?readrole.
			Binding roleBinding = sparqlResult.getBinding().get(0);
			if (roleBinding != null) {
				// Roles are joined with ", ", e.g. rows "admin" and "viewer" give "admin, viewer".
				if (roleList == null) {
					roleList = roleBinding.getLiteral().getContent();
				} else {
					roleList = roleList + ", "
							+ roleBinding.getLiteral().getContent();
				}
			}
		}

		row = new JSONObject();
		row.put("name", "Allowed Read Roles");
		// When no read role is recorded, the row shows "ALL".
		row.put("value", roleList == null ? "ALL" : roleList);
		items.add(row);

		// Same query shape as the read-role lookup, but over the write-role predicate; no roles
		// again shows "ALL".
		querySecurity = "SELECT DISTINCT ?writerole " + "WHERE{  ?subject <"
				+ "http://ibm.com/iss/iic/model#NamespaceSecurity.namespace"
				+ ">        '"
				+ escapeSparqlLiteral(graphUri)
				+ "';\n"
				+ "\t         <"
				+ "http://ibm.com/iss/iic/model#NamespaceSecurity.writeRole"
				+ ">  \t\t?writerole  .\n" + "}";
		querySecurityResult = this.modelAccess.query(querySecurity);
		sparqlSecurity = SparqlUtility.parseSparql(querySecurityResult);
		results = sparqlSecurity.getResults();
		String writeRoleList = null;
		for (Result sparqlResult : results.getResult()) {
			Binding roleBinding = sparqlResult.getBinding().get(0);
			if (roleBinding != null) {
				if (writeRoleList == null) {
					writeRoleList = roleBinding.getLiteral().getContent();
				} else {
					writeRoleList = writeRoleList + ", "
							+ roleBinding.getLiteral().getContent();
				}
			}
		}
		row = new JSONObject();
		row.put("name", "Allowed Write Roles");
		row.put("value", writeRoleList == null ? "ALL" : writeRoleList);
		items.add(row);

		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, result.toString());

		return result;
	}

	/**
	 * Starts a clear of one graph, or of an ontology when isOntology is set, and turns the bean
	 * reply into transaction JSON. The graph path goes through URI.create, which throws
	 * IllegalArgumentException on malformed text; the ontology path passes the string as is.
	 */
	private JSONObject clear(String xmlBase, boolean isOntology)
			throws JAXBException,
			com.ibm.iss.iic.model.server.ejb.ModelAccessException {
		String resultString = null;
		if (isOntology)
			resultString = this.modelManagement.clearOwlByUri(xmlBase);
		else
			resultString = this.modelManagement.clear(URI.create(xmlBase));

		JSONObject result = this.getTransactionId(resultString);
		return result;
	}

	/**
	 * Starts a reindex of the graph named by xmlBase and returns the transaction JSON built by
	 * getTransactionId.
	 */
	private JSONObject reindex(String xmlBase) throws JAXBException,
			com.ibm.iss.iic.model.server.ejb.ModelAccessException {
		String resultString = this.modelManagement.reindex(xmlBase);

		JSONObject result = this.getTransactionId(resultString);
		return result;
	}

	/**
	 * Starts an export and returns its transaction id; the exported text is fetched later through
	 * getExportResult once the transaction finishes. Both branches go through URI.create.
	 */
	private JSONObject export(String xmlBase, boolean isOntology)
			throws JAXBException,
			com.ibm.iss.iic.model.server.ejb.ModelAccessException {
		String resultString = null;
		if (isOntology)
			resultString = this.modelManagement.exportOwl(URI.create(xmlBase));
		else
			resultString = this.modelManagement.export(URI.create(xmlBase));

		JSONObject result = this.getTransactionId(resultString);
		return result;
	}
	
	/**
	 * Fetches the finished export for a transaction; Long.parseLong throws NumberFormatException
	 * for a null or non-numeric id.
	 */
	private String getExportResult(String transactionId) throws JAXBException,
	com.ibm.iss.iic.model.server.ejb.ModelAccessException {
		
		String resultString = this.modelManagement.getExportResult(Long.parseLong(transactionId));
		
		return resultString;
	}

	@SuppressWarnings("unchecked")
	private JSONObject load(HttpServletRequest request, boolean isOntology) throws JAXBException {
		JSONObject result = null;
		// Create a factory for disk-based file items
		FileItemFactory factory = new DiskFileItemFactory();

		// Create a new file upload handler
		ServletFileUpload upload = new ServletFileUpload(factory);

		try {
			// Parse the request
			List<FileItem> items = upload.parseRequest(request);
			// Process the uploaded items
			Iterator iter = items.iterator();
			while (iter.hasNext()) {
				FileItem item = (FileItem) iter.next();

				if (!item.isFormField()) {
					String resultString = null;

					try {
						if (isOntology)
							resultString = this.modelManagement
								.loadOwlString(item.getName(), item
										.getString("UTF-8"), null);
						else
							resultString = this.modelManagement.loadRdfString(
									item.getName(), item.getString("UTF-8"),
									null);
						result = this.getTransactionId(resultString);
					} catch (ModelAccessException e) {
						logger.logp(Level.SEVERE, CLASSNAME, "load", "Failed to perform requested operation:"+e.getMessage());
						result = new JSONObject();
						result.put("status", "failed");
						result.put("error", "Failed to perform requested operation:"+e.getMessage());
					}
				}
			}
		} catch (FileUploadException e) {
			e.printStackTrace();
			result = new JSONObject();
			result.put("status", "failed");
			result.put("error", "Failed to perform requested operation:"+e.getMessage());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			result = new JSONObject();
			result.put("status", "failed");
			result.put("error", "Failed to perform requested operation:"+e.getMessage());
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	private JSONObject getTransactionStatus(String transactionId)
			throws JAXBException {
		JSONObject resultObject = new JSONObject();
		// The default "running" is kept when the status ordinal matches none of the switch cases.
		resultObject.put("status", "running");
		
		// wait before reading the transaction status
		try {
			// Blocks the request thread for five seconds before each status read, so every poll
			// takes at least that long; an interrupt simply ends the wait early.
			Thread.sleep(5000);
		} catch (InterruptedException e1) {
		}
		// Status stays -1 unless the reply has exactly one result row with a numeric "status"
		// binding; that sentinel selects the "exception" branch below.
		int status = -1;
		String statusMsg = null;
		try {
			String resultString = this.modelManagement
					.getTransactionStatus(Long.parseLong(transactionId));
			Sparql sparql = SparqlUtility.parseSparql(resultString);
			Results results = sparql.getResults();
			List<Result> resultList = results.getResult();
			if (resultList.size() == 1) {
				Result result = resultList.get(0);
				List<Binding> bindings = result.getBinding();
				for (Binding binding : bindings) {
					String name = binding.getName();
					if (name.equals("status")) {
						status = Integer.parseInt(binding.getLiteral().getContent());
					} else if (name.equals("statusMsg")) {
						statusMsg = binding.getLiteral().getContent();
					}
				}
			}
		} catch (ModelAccessException e) {
			statusMsg = "Exception thrown when get status of transaction ID "+transactionId+"\n Error message: "+e.getMessage();
			logger.logp(Level.SEVERE, CLASSNAME, "getTransactionStatus", statusMsg);
		} catch (NumberFormatException e) {
			statusMsg = "Exception thrown when get status of transaction ID "+transactionId+"\n Error message: "+e.getMessage();
			logger.logp(Level.SEVERE, CLASSNAME, "getTransactionStatus", statusMsg);
		}

		if (status>=0) {
			// An ordinal past the end of values() would throw ArrayIndexOutOfBoundsException here.
			switch (TransactionStatus.values()[status]) {
			case STARTED:
				resultObject.put("status", "running");
				break;
			// An EXCEPTION status still reports "running" to the client, but passes the status
			// message along as "error".
			case EXCEPTION:
				resultObject.put("status", "running");
				resultObject.put("error", statusMsg);
				break;
			case SUCCESS:
				resultObject.put("status", "finished");
				break;
			case FAILED:
				resultObject.put("status", "failed");
				resultObject.put("error", statusMsg);
				break;
			default:
				break;
			}
		} else {
			// the status could not be read
			resultObject.put("status", "exception");		
			resultObject.put("error", statusMsg);
		}

		return resultObject;
	}
	
	@SuppressWarnings("unchecked")
	private JSONObject getTransactionId(String resultString)
			throws JAXBException {
		String transactionId = null;
		String success = "false";
		Sparql sparql = SparqlUtility.parseSparql(resultString);
		Results results = sparql.getResults();
		List<Result> resultList = results.getResult();
		if (resultList.size() == 1) {
			Result result = resultList.get(0);
			List<Binding> bindings = result.getBinding();
			for (Binding binding : bindings) {
				String name = binding.getName();
				if (name.equals("success")) {
					success = binding.getLiteral().getContent();
				} else if (name.equals("transactionId")) {
					transactionId = binding.getLiteral().getContent();
				}
			}
		}

		JSONObject result = new JSONObject();

		result.put("transactionId", transactionId);

		// Only the exact literal "true" counts as success; "TRUE" or "1" would report failure.
		if (success.equals("true"))
			result.put("status", "running");
		else {
			result.put("status", "failed");
			result.put("error", "Failed to perform requested operation");
		}
		return result;
	}
	
	/**
	 * Long.parseLong throws NumberFormatException for a null or non-numeric id, which doPost's
	 * catches do not cover.
	 */
	private String resubmitTransaction(String transactionId) throws JAXBException,
	NumberFormatException, ModelAccessException {
		String resultString = this.modelManagement
				.resubmitTransaction(Long.parseLong(transactionId));
		return resultString;
	}


	@SuppressWarnings("unchecked")
	private JSONArray listOwl()
			throws com.ibm.iss.iic.model.server.ejb.ModelAccessException,
			JAXBException {
		final String METHOD = "listOwl";

		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD);

		// Builds one object per ontology with a sequential "id" from 0 and its "uri" literal.
		JSONArray instances = new JSONArray();

		String statement = modelManagement.listOwl();
		Sparql sparql = SparqlUtility.parseSparql(statement);
		Results results = sparql.getResults();

		int count = 0;
		for (Result result : results.getResult()) {
			JSONObject resource = new JSONObject();
			resource.put("id", count);

			for (Binding binding : result.getBinding()) {
				if (binding.getName().equals("uri")) {
					resource.put("uri", binding.getLiteral().getContent());
				}
			}

			instances.add(resource);
			count++;
		}

		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, instances.toString());

		return instances;
	}

	@SuppressWarnings("unchecked")
	private JSONArray listTrans()
			throws com.ibm.iss.iic.model.server.ejb.ModelAccessException,
			JAXBException {
		final String METHOD = "listTrans";

		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD);

		JSONArray instances = new JSONArray();

		String statement = modelManagement
				.getTransactionStatus(-1L);
		Sparql sparql = SparqlUtility.parseSparql(statement);
		Results results = sparql.getResults();

		for (Result result : results.getResult()) {
			JSONObject resource = new JSONObject();

			for (Binding binding : result.getBinding()) {
				if (binding.getName().equals("transactionId")) {
					resource.put("transactionId", binding.getLiteral()
							.getContent());
				} else if (binding.getName().equals("typeString")) {
					resource.put("type", binding.getLiteral()
									.getContent());
				} else if (binding.getName().equals("status")) {
					String status = binding.getLiteral()
					.getContent();
					String statusStr = getStatusStr(status);
					resource.put("status", statusStr);				
				} else if (binding.getName().equals("createTime")) {
					// createTime fills updatedt only when it is still empty, while a non-empty
					// updateTime always overwrites it. The result does not depend on binding
					// order: with createTime "t1" and updateTime "t2" the value is "t2" either
					// way; with an empty updateTime it stays "t1".
					if (resource.get("updatedt") == null) {
						resource.put("updatedt", binding.getLiteral()
								.getContent());
					}
				} else if (binding.getName().equals("updateTime")) {
					String updatedt = binding.getLiteral().getContent(); 
					if (updatedt != null && !updatedt.isEmpty())
						resource.put("updatedt", updatedt);
				}
			}
			instances.add(resource);
		}

		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, instances.toString());

		return instances;
	}

	/**
	 * Parses the numeric code and uses it as an ordinal into TransactionStatus.values();
	 * non-numeric text throws NumberFormatException and an out-of-range code throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String getStatusStr(String statuscode) {
		String statusStr = TransactionStatus.values()[Integer
				.parseInt(statuscode)].getStatusString();
		return statusStr;
	}

	@SuppressWarnings("unchecked")
	private JSONObject getTrans(String transId) throws JAXBException,
			com.ibm.iss.iic.model.server.ejb.ModelAccessException {
		final String METHOD = "getTrans";

		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, transId);

		JSONObject jsonResult = new JSONObject();
		JSONArray items = new JSONArray();
		jsonResult.put("items", items);
		
		long transactionId = -1;
		try {
			if (transId != null)
				transactionId = Long.parseLong(transId);
		} catch(Exception e) {
			logger.severe("Transaction ID is not long value.");
			return jsonResult;
		}

		String statement = modelManagement
		.getTransactionStatus(transactionId);
		Sparql sparql = SparqlUtility.parseSparql(statement);
		Results results = sparql.getResults();
		
		if (results.getResult() != null && !results.getResult().isEmpty()) {
			Result result = results.getResult().get(0);
	
			JSONObject transsactionId = new JSONObject();
			transsactionId.put("name", "Transaction ID");
			JSONObject type = new JSONObject();
			type.put("name", "Type");
			JSONObject status = new JSONObject();
			status.put("name", "Status");
			JSONObject statusDetail = new JSONObject();
			statusDetail.put("name", "Status Detail");
			JSONObject createdt = new JSONObject();
			createdt.put("name", "Create Time");
			JSONObject updatedt = new JSONObject();
			updatedt.put("name", "Update Time");
			JSONObject uri = new JSONObject();
			uri.put("name", "URI");
			
			// Status and update-time rows are always listed, with or without a value, but the
			// status-detail row appears only when a statusMsg binding exists.
			List<JSONObject> statusList = new ArrayList<JSONObject>();
			statusList.add(status);
			List<JSONObject> statusDetailList = new ArrayList<JSONObject>();
			List<JSONObject> updatedtList = new ArrayList<JSONObject>();
			updatedtList.add(updatedt);
	
			for (Binding binding : result.getBinding()) {
				if (binding.getName().equals("transactionId")) {
					transsactionId.put("value", binding.getLiteral()
							.getContent());
				} else if (binding.getName().equals("typeString")) {
					type.put("value", binding.getLiteral().getContent());
				} else if (binding.getName().equals("statusString")) {
					status.put("value", binding.getLiteral().getContent());
				} else if (binding.getName().equals("statusMsg")) {
					statusDetail.put("value", binding.getLiteral().getContent());
					statusDetailList.add(statusDetail);
				} else if (binding.getName().equals("createTime")) {
					createdt.put("value", binding.getLiteral().getContent());
				} else if (binding.getName().equals("updateTime")) {
					updatedt.put("value", binding.getLiteral().getContent());
				} else if (binding.getName().equals("uri")) {
					uri.put("value", binding.getLiteral().getContent());
				} else if (binding.getName().startsWith("statusString-")) {
					JSONObject server = new JSONObject();
					server.put("value", binding.getLiteral().getContent());
					server.put("name", "Status ("+binding.getName().substring("statusString-".length())+")");
					statusList.add(server);
				} else if (binding.getName().startsWith("statusMsg-")) {
					JSONObject server = new JSONObject();
					server.put("value", binding.getLiteral().getContent());
					server.put("name", "Status Detail ("+binding.getName().substring("statusMsg-".length())+")");
					statusDetailList.add(server);
				} else if (binding.getName().startsWith("updateTime-")) {
					JSONObject server = new JSONObject();
					server.put("value", binding.getLiteral().getContent());
					server.put("name", "Update Time ("+binding.getName().substring("updateTime-".length())+")");
					updatedtList.add(server);
				}
			}
			// Output order is fixed regardless of binding order: details, statuses, update times,
			// then create time, id, type and URI.
			items.addAll(statusDetailList);
			items.addAll(statusList);
			items.addAll(updatedtList);
			items.add(createdt);
			items.add(transsactionId);
			items.add(type);
			items.add(uri);
		}

		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, jsonResult.toString());

		return jsonResult;
	}	
}
