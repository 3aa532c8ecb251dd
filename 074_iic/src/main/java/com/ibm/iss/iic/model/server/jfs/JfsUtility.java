package com.ibm.iss.iic.model.server.jfs;

import com.hp.hpl.jena.datatypes.TypeMapper;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.QueryCacheObject;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Head;
import com.ibm.iss.iic.model.sparql.result.Literal;
import com.ibm.iss.iic.model.sparql.result.ObjectFactory;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.iss.iic.model.sparql.result.Variable;
import com.ibm.team.jfs.app.discovery.Discovery;
import com.ibm.team.jfs.app.discovery.IDiscoveryHelper;
import com.ibm.team.jfs.app.discovery.IServiceResource;
import com.ibm.team.jfs.app.http.HttpNotFoundException;
import com.ibm.team.jfs.app.http.HttpServiceUnavailableException;
import com.ibm.team.jfs.app.http.client.HttpClientBuilder;
import com.ibm.team.jfs.app.http.client.JazzHttpClient;
import com.ibm.team.jfs.app.http.client.JazzHttpClientParams;
import com.ibm.team.jfs.app.http.client.methods.JfsDelete;
import com.ibm.team.jfs.app.http.client.methods.JfsGet;
import com.ibm.team.jfs.app.http.client.methods.JfsPost;
import com.ibm.team.jfs.app.http.client.methods.JfsPut;
import com.ibm.team.jfs.app.http.client.methods.JfsSparqlQuery;
import com.ibm.team.jfs.app.http.entity.multipart.HttpRequestPart;
import com.ibm.team.jfs.app.http.entity.multipart.HttpRequestPartBody;
import com.ibm.team.jfs.app.http.entity.multipart.IResponsePartDescriptor;
import com.ibm.team.jfs.app.http.entity.multipart.MultiRequestEntity;
import com.ibm.team.jfs.app.http.entity.multipart.MultiResponseEntityParser;
import com.ibm.team.jfs.app.http.util.HttpParseUtil;
import com.ibm.team.jfs.app.http.util.HttpResponseUtil;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthContextUtil;
import com.ibm.team.jfs.app.query.results.IQueryResults;
import com.ibm.team.jfs.app.query.results.QueryResult;
import com.ibm.team.jfs.app.query.results.QueryResultsFactory;
import com.ibm.team.jfs.app.resource.entity.RDFEntity;
import com.ibm.team.jfs.app.resource.entity.StorageAreaEntity;
import com.ibm.team.jfs.app.util.ErrorUtils;
import com.ibm.util.EncodeString;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * The JfsUtility class wraps JFS APIs in order to simplify their use.  Many APIs are
 * not needed within the product, as only a subset of them
 * is used. Additionally, all JFS APIs can throw checked
 * exceptions, resulting in difficulty in their invocation. This class wraps
 * both as needed, simplifying their invocation and exception handling.
 */
public class JfsUtility
{
	/**
	 * The copyright short text.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n(C) Copyright Example Corp. All Rights Reserved\n\n"; //$NON-NLS-1$
	
	// Loggers for this Utility class
	private static final String CLASSNAME = JfsUtility.class.getName();
	private static final Logger logger = Logger.getLogger(JfsUtility.CLASSNAME,
			ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	
	// The HTTP client and context used by the utility.
	protected JazzHttpClient httpClient = null;
	protected HttpContext context = null;
	
	// The ModelServerContext instance, used for accessing context-wide information across all Model Server classes
	// such as query caching and memory monitoring.
	private ModelServerContext modelServerContext;
	
	// The discovery service helper.
	private IDiscoveryHelper discoveryHelper;
	
	// The JFS server configuration data.
	private JfsServerData jfsServerData;
	
	// An ObjectFactory instance used for creating objects representing an entire Sparql result in memory; can be large.
	private static ObjectFactory resultsFactory = new ObjectFactory();
	
	/**
	 * Constructor for the JFS utility class.
	 */
	public JfsUtility() throws ModelAccessException
	{
	}
	
	/**
	 * Retrieves a resource from a storage area.
	 * 
	 * @param storageAreaName The storage area name
	 * @param resourceName The resource name in the storage area.
	 * 
	 * @return the resource
	 */
	public List<String> getResource(String storageAreaName, String resourceName) throws ModelAccessException
	{
		final String METHOD = "getResource"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ storageAreaName, resourceName });
		
		List<String> result = getResource(storageAreaName + "/" + resourceName);
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, result);
		
		return result;
	}
	
	/**
	 * Returns the resource at the URI specified by storageResourceName.
	 * This URI is a relative storage URI, e.g. "storageArea/resourcePath".
	 * Use getResource(String, String) to pass the storage area and resource name separately.
	 * 
	 * @param storageResourceName The relative URI of the resource, e.g., storageArea/relativePath.
	 * 
	 * @return A list of two elements, the resource's ETag and content, or an empty list if there is no ETag.
	 */
	public List<String> getResource(String storageResourceName) throws ModelAccessException
	{
		final String METHOD = "getResource"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, storageResourceName);
		
		List<String> result = new ArrayList<String>();
		
		HttpResponse response = null;
		
		try
		{
			// Built as <Storage service URI>/<storageResourceName>, for example
			// <storage>/area/res.
			String resourceUri = getServiceUri("http://jazz.net/xmlns/foundation/1.0/Storage") + "/" + storageResourceName;
			
			JfsGet request = createGet(resourceUri, "application/rdf+xml");
			
			List<Integer> ignoredStatus = new ArrayList<Integer>();
			// 404 is allowed through so that a missing resource yields an empty list instead of an
			// exception.
			ignoredStatus.add(HttpStatus.SC_NOT_FOUND);
			response = execute("getResource", request, ignoredStatus); //$NON-NLS-1$
			
			if (response != null)
			{
				Header etag = response.getFirstHeader("ETag");
				if (etag != null)
				{
					result.add(etag.getValue());
					result.add(EntityUtils.toString(
						response.getEntity(),
						"UTF-8")); //$NON-NLS-1$
				}
			}
		}
		catch (IOException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0148E", storageResourceName); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0148E", new Object[]
			{ storageResourceName }); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, result);
		
		return result;
	}
	
	/**
	 * Creates a GET request based on the specified URI and accept types.
	 *
	 * @param uri The URI for the JFS resource being accessed.
	 * @param accept The accepted HTTP content type for the resource.
	 *
	 * @return The GET request for accessing the provided resource.
	 */
	private JfsGet createGet(String uri, String accept) throws ModelAccessException
	{
		final String METHOD = "createGet"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ uri, accept });
		
		JfsGet request = null;
		try
		{
			request = new JfsGet(uri, accept);
		}
		catch (URISyntaxException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, "createGet", "CDIMS0149E", uri); //$NON-NLS-1$ //$NON-NLS-2$
			logger.logp(Level.SEVERE, CLASSNAME, "createGet", e.getMessage(), e); //$NON-NLS-1$
			throw new ModelAccessException("CDIMS0149E", new Object[]
			{ uri }); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, request);
		
		return request;
	}
	
	/**
	 * Creates a new instance-document resource in a JFS storage area. The URI of
	 * the created resource is returned upon success. If a change set is
	 * specified, the resource is created under it, otherwise, it is
	 * autocommitted into the storage area
	 *
	 * @param storageAreaName The name of the storage area.
	 * @param resourceName The name of the resource to create.
	 * @param resouceString The RDF string of the RDF resource to create.
	 * @param changeSet The URI of the change set in which to create the resource or null for auto-commit.
	 *
	 * @return the created resource's URI.
	 */
	public String createResource(String storageAreaName, String resourceName, String resouceString,
		String changeSet) throws ModelAccessException
	{
		final String METHOD = "createResource"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ storageAreaName, resourceName, resouceString, changeSet });
		
		String resourceUri = null;
		HttpResponse response = null;
		
		try
		{
			StringEntity entity = createStringEntity(
					resouceString,
					"application/rdf+xml");
			
			// Created under <storage>/<area>, with resourceName passed as the POST name. The
			// created URI comes back in the Location header.
			String uri = getServiceUri("http://jazz.net/xmlns/foundation/1.0/Storage") + "/" + storageAreaName;
			if (changeSet != null)
				uri = uri + "?change=" + changeSet;
			JfsPost request = createPost(uri, resourceName);
			request.setEntity(entity);
			try
			{
				response = execute("createResource", request, null); //$NON-NLS-1$
			}
			catch (IllegalStateException e)
			{
				// Only logged; the Location header is then read from a null response.
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0161E", new Object[]
				{ "createResource", uri + " " + resourceName }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			resourceUri = HttpParseUtil.getHeaderValue("Location", response); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, resourceUri);
		
		return resourceUri;
	}
	
	/**
	 * Creates a StringEntity with the provided info.
	 *
	 * @param entityValue The string to be represented in the entity.
	 * @param contentType The content type to assign the entity.
	 *
	 * @return the StringEntity
	 */
	private StringEntity createStringEntity(String entityValue, String contentType)
		throws ModelAccessException
	{
		final String METHOD = "createStringEntity"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ entityValue, contentType });
		
		StringEntity entity = null;
		try
		{
			entity = new StringEntity(entityValue, "UTF-8"); //$NON-NLS-1$
		}
		catch (UnsupportedEncodingException e)
		{
			// Should not get here.
		}
		entity.setContentType(contentType);
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, entity);
		
		return entity;
	}
	
	/**
	 * Creates a set of resources in JFS within a single multipart request under one change set.
	 * 
	 * @param storageAreaName The storage area name
	 * @param resources A Map containing a set of resource names, mapped to a List of Strings whose first
	 *                  element is used as the path below the storage service, the second is the resource
	 *                  RDF XML content and the optional third is the resource ETag. A resource
	 *                  whose List has less than three Strings is treated as a new resource, while a resource 
	 *                  with the ETag indicates that the resource already exists and must be updated.
	 * @param changeSet The URI of the change set in which to create the resource or null for auto-commit.
	 */
	public void createResources(String storageAreaName, Map<String, List<String>> resources,
			String changeSet) throws ModelAccessException
	{
		final String METHOD = "createResources"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ storageAreaName, resources, changeSet });
		
		HttpResponse response = null;
		
		// Create a new bulk operations request
		JfsPost post = createPost(
				getServiceUri("http://jazz.net/xmlns/foundation/1.0/BulkOperations"), null);
		
		// Create a request entity based on the mime multipart batch protocol
		MultiRequestEntity entity = new MultiRequestEntity(Charset.forName("UTF-8"), "batch"); //$NON-NLS-1$ //$NON-NLS-2$
		post.setEntity(entity);
		
		// Iterate over the resource entries
		for (Map.Entry<String, List<String>> resource : resources.entrySet())
		{
			List<String> entry = resource.getValue();
			StringEntity stringEntity = createStringEntity(
					entry.get(1), "application/rdf+xml");
			
			HttpRequest request = null;
			
			// If a resource doesn't have an etag then it's a new resource.
			if (entry.size() < 3)
			{
				String uri = getServiceUri("http://jazz.net/xmlns/foundation/1.0/Storage") + "/" + entry.get(0);
				if (changeSet != null)
					uri = uri + "?change=" + changeSet;
				request = createPost(uri, resource.getKey());
				((JfsPost) request).setEntity(stringEntity);
			}
			else
			{
				// Update an existing RDF resource with the entity
				String uri = getServiceUri("http://jazz.net/xmlns/foundation/1.0/Storage") + "/" + entry.get(0) + "/"+ resource.getKey();
				if (changeSet != null)
					uri = uri + "?change=" + changeSet;
				request = createPut(uri, entry.get(2));
				((JfsPut) request).setEntity(stringEntity);
			}
			
			// Create a message part for the request and add it to the entity
			HttpRequestPartBody body = new HttpRequestPartBody(request);
			HttpRequestPart bp = new HttpRequestPart(body);
			entity.addPart(bp);
		}
		
		// Execute the post and validate the response data
		response = execute("createResources", post, null); //$NON-NLS-1$
		try
		{
			// Validate the response
			if (MultiResponseEntityParser.isResponseMultipart(response))
			{
				// Parse the response entity
				MultiResponseEntityParser multiResponeEntity = new MultiResponseEntityParser(
						response);
				while (multiResponeEntity.hasNext())
				{
					IResponsePartDescriptor responsePart = multiResponeEntity.next();
					HttpResponse singleResponse = responsePart.getResponse();
					// Any part whose status is not 201 Created goes to ErrorUtils. Whatever that
					// throws is caught below and reported for the whole map. A response that is
					// not multipart skips these per-part checks.
					if (singleResponse.getStatusLine().getStatusCode() != HttpStatus.SC_CREATED)
					{
						ErrorUtils.handleErrorResponse(
								singleResponse, null);
					}
				}
			}
		}
		catch (Exception e)
		{
			// Handle errors in processing the response
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0154E", resources); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0154E", new Object[]
			{ resources }); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);
	}
	
	/**
	 * Updates a resource in JFS.
	 * 
	 * @param storageAreaName The name of the storage area in which the resource resides.
	 * @param resourceName The name of the resource in the storage area to update.
	 * @param etag The resource's etag.
	 * @param resouceString A string holding the RDF XML of the resource.
	 * @param changeSet The change set in which to update the resource or null for auto-commit.
	 * 
	 * @return The resource's URI. 
	 */
	public String updateResource(String storageAreaName, String resourceName, String etag,
		String resouceString, String changeSet) throws ModelAccessException
	{
		final String METHOD = "updateResource"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ storageAreaName, resourceName, etag, resouceString, changeSet });
		
		HttpResponse response = null;
		String resourceUri;
		try
		{
			resourceUri = getServiceUri("http://jazz.net/xmlns/foundation/1.0/Storage") + "/" + storageAreaName + "/" + resourceName;
			
			// Create the entity to upload
			StringEntity entity = createStringEntity(
					resouceString,
					"application/rdf+xml");
			
			// The change set parameter follows the resource path:
			// <storage>/<area>/<name>?change=<changeSet>.
			if (changeSet != null)
				resourceUri = resourceUri + "?change=" + changeSet;
			
			JfsPut request = createPut(
					resourceUri, etag);
			request.setEntity(entity);
			
			response = execute("updateResource", request, null); //$NON-NLS-1$
			
			// get the resource's URI
			resourceUri = HttpParseUtil.getHeaderValue("Location", response); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, resourceUri);
		
		return resourceUri;
	}
	
	/**
	 * Creates a PUT request based on the specifies URI parameters.
	 *
	 * @param uri The URI to be put.
	 * @param etag The ETag for the request.
	 *
	 * @return The created request
	 */
	private JfsPut createPut(String uri, String etag) throws ModelAccessException
	{
		final String METHOD = "createPut"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ uri, etag });
		
		JfsPut request = null;
		try
		{
			request = new JfsPut(uri, null, etag);
		}
		catch (URISyntaxException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0152E", uri); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0152E", new Object[]
			{ uri }); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, request);
		
		return request;
	}
	
	/**
	 * Deletes a resource from JFS.
	 * @param storageAreaName The name of the storage area.
	 * @param resourceName The name of the resource to delete.
	 * @param changeSet The change set if the resource is also being updated within a change set; null for auto-commit.
	 */
	public void deleteResource(String storageAreaName, String resourceName, String changeSet)
		throws ModelAccessException
	{
		final String METHOD = "deleteResource"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ storageAreaName, resourceName, changeSet });
		
		HttpResponse response = null;
		try
		{
			String resourceUri = getServiceUri(
					"http://jazz.net/xmlns/foundation/1.0/Storage")
					+ "/" + storageAreaName + "/" + resourceName; //$NON-NLS-1$ //$NON-NLS-2$
			// get the resource's etag
			String etag = getETag(resourceUri);
			// The delete is sent only when an ETag was found, and the ETag goes with the DELETE.
			// The change set parameter is appended only after the ETag lookup, so the lookup reads
			// the plain URI.
			if (etag != null)
			{
				if (changeSet != null)
					resourceUri = resourceUri + "?change=" + changeSet;
				JfsDelete request = createDelete(
						resourceUri, etag);
				response = execute("deleteResource", request, null); //$NON-NLS-1$
			}
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);
	}
	
	/**
	 * Returns the resource URI of the service type supplied by JFS.
	 * 
	 * @param serviceType The service URI. 
	 * 
	 * @return The resource URI in JFS. If the service cannot be looked up, throws an exception. 
	 */
	private String getServiceUri(String serviceType) throws ModelAccessException
	{
		final String METHOD = "getServiceUri"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, serviceType);
		
		String serviceUri = null;
		
		try
		{
			IServiceResource serviceDescription = discoveryHelper.getService(serviceType, null);
			
			serviceUri = serviceDescription.getProperty(
					"http://jazz.net/xmlns/prod/jazz/discovery/1.0/service")
					.getResourceURI(); //$NON-NLS-1$
		}
		catch (HttpNotFoundException e)
		{
			// JFS may not be running. 
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0155E", serviceType); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			
			triggerFailover(METHOD, e);
		}
		catch (HttpHostConnectException e)
		{
			// JFS may not be running. 
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0155E", serviceType); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			
			triggerFailover(METHOD, e);
		}
		catch (HttpServiceUnavailableException e)
		{
			// JFS may not be running. 
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0155E", serviceType); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			
			triggerFailover(METHOD, e);
		}
		catch (IOException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0155E", serviceType); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0155E", new Object[]
			{ serviceType }); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, serviceUri);
		
		return serviceUri;
	}
	
	/**
	 * Marks the server as down, clears the query cache, releases the discovery helper and 
	 * throws a JfsRetryException.
	 * 
	 * @param action The action that failed.
	 * @param e The exception that was thrown.
	 */
	private void triggerFailover(String action, Exception e) throws ModelAccessException
	{
		// JFS may not be running. 
		final String METHOD = "triggerFailover"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, e.getMessage());
		
		jfsServerData.setServerDown();
		modelServerContext.clearQueryCache();
		Discovery.releaseHelper(discoveryHelper);
		
		throw new JfsRetryException("CDIMS0161E", new Object[]
				{ action, e.getMessage() }); //$NON-NLS-1$
	}
	
	/**
	 * Returns the resource's ETag given its data URI.
	 * 
	 * @param uri The data URI of the resource.
	 * @return The ETag.
	 */
	private String getETag(String uri) throws ModelAccessException
	{
		final String METHOD = "getETag"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, uri);
		
		HttpResponse response = null;
		String etag = null;
		try
		{
			JfsGet getRequest = createGet(uri, null);
			
			List<Integer> ignoredStatus = new ArrayList<Integer>();
			ignoredStatus.add(HttpStatus.SC_NOT_FOUND);
			response = execute("getETag", getRequest, ignoredStatus); //$NON-NLS-1$
			Header etagHeader = response.getFirstHeader("ETag");
			if (etagHeader != null)
			{
				etag = etagHeader.getValue();
			}
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, etag);
		
		return etag;
	}
	
	/**
	 * Returns the storage area resource given its name; if the storage area
	 * doesn't exist, null is returned.
	 *
	 * @param storageAreaName The name of the storage area resource.
	 *
	 * @return the storage area resource data.
	 */
	public String getStorageArea(String storageAreaName) throws ModelAccessException
	{
		final String METHOD = "getStorageArea"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, storageAreaName);
		
		HttpResponse response = null;
		String result = null;
		
		String resourceUri = getServiceUri("http://jazz.net/xmlns/foundation/1.0/Storage") + "/" + storageAreaName;
		JfsGet request = createGet(resourceUri, "application/rdf+xml");
		
		List<Integer> ignoredStatus = new ArrayList<Integer>();
		ignoredStatus.add(HttpStatus.SC_GONE);
		response = execute("getStorageArea", request, ignoredStatus); //$NON-NLS-1$
		
		try
		{
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				result = EntityUtils.toString(
						response.getEntity(), "UTF-8"); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0159E", storageAreaName); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0159E", new Object[]
			{ storageAreaName }); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, result);
		
		return result;
	}
	
	/**
	 * Creates a new storage area for JFS resources. The created storage area can have
	 * any data resources created within it thereafter.
	 *
	 * @param storageAreaName The name of the storage area to create.
	 * @param storageUrl The data URL of the storage area to use.
	 */
	public void createStorageArea(String storageAreaName, String storageUrl)
		throws ModelAccessException
	{
		final String METHOD = "createStorageArea"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ storageAreaName, storageUrl });
		
		HttpResponse response = null;
		try
		{
			// Create the storage area entity within a resource wrapper to use to create it.
			StorageAreaEntity entity = new StorageAreaEntity("UTF-8"); //$NON-NLS-1$
			entity.setLabel(storageUrl);
			entity.setFrontsideUrl(storageUrl);
			entity.setIndexer("rdf"); //$NON-NLS-1$
			entity.setHistoryMode("none"); //$NON-NLS-1$
			
			// Create the resource
			JfsPost request = createPost(
					getServiceUri("http://jazz.net/xmlns/foundation/1.0/Storage"), storageAreaName);
			request.setEntity(entity);
			// The storage area will conflict if it already exists
			List<Integer> ignoredStatus = new ArrayList<Integer>();
			ignoredStatus.add(HttpStatus.SC_CONFLICT);
			response = execute("createStorageArea", request, ignoredStatus); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);
	}
	
	/**
	 * Deletes a storage area.
	 * @param storageAreaName The name of the storage area.
	 */
	public void deleteStorageArea(String storageAreaName)
		throws ModelAccessException
	{
		final String METHOD = "deleteStorageArea"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ storageAreaName });
		
		HttpResponse response = null;
		try
		{
			// get the resource's etag
			String etag = getETag(getServiceUri("http://jazz.net/xmlns/foundation/1.0/Storage") + "/" + storageAreaName);
			if (etag != null)
			{
				JfsDelete request = createDelete(
						getServiceUri("http://jazz.net/xmlns/foundation/1.0/Storage") + "/" + storageAreaName, etag);
				response = execute("deleteStorageArea", request, null); //$NON-NLS-1$
			}
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);
	}
	
	/**
	 * Creates a DELETE request based on the specifies URI parameters.
	 * @param uri The URI to be deleted.
	 * @param etag The ETag for the request.
	 * @return The created request
	 */
	private JfsDelete createDelete(String uri, String etag) throws ModelAccessException
	{
		final String METHOD = "createDelete"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ uri, etag });
		
		JfsDelete request = null;
		try
		{
			request = new JfsDelete(uri, etag);
		}
		catch (URISyntaxException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0150E", uri); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0150E", new Object[]
			{ uri }); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, request);
		
		return request;
	}
	
	/**
	 * Executes the specified SPARQL query and returns a Sparql instance with the query results.
	 *
	 * @return A Sparql instance holding the query results. 		
	 */
	public Sparql query(String sparql, boolean noCache) throws ModelAccessException
	{
		// Cached and uncached paths both return a Sparql object. A cache hit is stored as a string
		// and re-parsed on every call, so each caller gets its own object. With noCache set, the
		// cache is neither read nor written.
		final String METHOD = "query"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, sparql);
		
		QueryCacheObject queryCacheObject = null;
		// Look up the cache unless caching is disabled
		if (!noCache)
		{
			queryCacheObject = modelServerContext.getQueryResultFromCache(sparql);
		}
		Sparql spql = null;
		if (queryCacheObject == null)
		{
			// Free memory is checked three times: before running the query, before building the
			// in-memory result, and before serialising it for the cache. Each failed check throws
			// instead of degrading.
			if (!modelServerContext.hasEnoughMemory(true))
			{
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0191E", new Object[]
				{ sparql }); //$NON-NLS-1$
				throw new ModelAccessException(
					"CDIMS0191E", new Object[]
					{ sparql }); //$NON-NLS-1$
			}
			IQueryResults results = executeQuery(sparql);
			if (!modelServerContext.hasEnoughMemory(true))
			{
				results.terminate();
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0278E", new Object[]
				{ "construct Sparql result object" }); //$NON-NLS-1$
				throw new ModelAccessException(
					"CDIMS0278E", new Object[]
					{ "construct Sparql result object" }); //$NON-NLS-1$
			}
			try
			{
				// populate Sparql object
				spql = resultsFactory.createSparql();
				Head head = resultsFactory.createHead();
				spql.setHead(head);
				
				// The TreeSet collects variable names across all rows, so the head lists each
				// variable once, in sorted order. A variable bound only in some rows still
				// appears. For example, rows binding {b, a} and {c} give a head of a, b, c.
				TreeSet<String> variables = new TreeSet<String>();
				Results sparqlResults = resultsFactory.createResults();
				spql.setResults(sparqlResults);
				for (QueryResult result : results)
				{
					Result sparqlResult = resultsFactory.createResult();
					sparqlResults.getResult().add(sparqlResult);
					Map<String, QueryResult.Binding> bindings = result.getBindings();
					for (Map.Entry<String, QueryResult.Binding> entry : bindings.entrySet())
					{
						variables.add(entry.getKey());
						Binding sparqlBinding = resultsFactory.createBinding();
						sparqlResult.getBinding().add(sparqlBinding);
						QueryResult.Binding binding = entry.getValue();
						sparqlBinding.setName(binding.getName());
						// Literal bindings keep value, datatype and language. URI bindings keep
						// only the value. Any other type is stored as a blank node.
						if (binding.getType().equals(QueryResult.BindingType.LITERAL))
						{
							Literal literal = resultsFactory.createLiteral();
							sparqlBinding.setLiteral(literal);
							literal.setContent(binding.getValue());
							literal.setDatatype(binding.getDataType());
							literal.setLang(binding.getLang());
						}
						else if (binding.getType().equals(QueryResult.BindingType.URI))
							sparqlBinding.setUri(binding.getValue());
						else
							sparqlBinding.setBnode(binding.getValue());
					}
				}
				for (String variable : variables)
				{
					Variable varhead = resultsFactory.createVariable();
					varhead.setName(variable);
					head.getVariable().add(varhead);
				}
				
				// Check to see if we can still fit for the spql object in memory
				// for result conversion.
				if (!modelServerContext.hasEnoughMemory(true))
				{
					logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0278E", new Object[]
					{ "serialize Sparql result string" }); //$NON-NLS-1$
					throw new ModelAccessException(
						"CDIMS0278E", new Object[]
						{ "serialize Sparql result string" }); //$NON-NLS-1$
				}
				if (!noCache)
				{
					String stringResult = SparqlUtility.sparqlToString(spql);
					// store the result in the cache
					queryCacheObject = new QueryCacheObject(stringResult);
					modelServerContext.storeQueryInCache(sparql, queryCacheObject);
				}
			}
			finally
			{
				// The query results stay attached to the HTTP response stream, so they are
				// terminated even when building the result throws.
				results.terminate();
			}
		}
		
		// spql is still null only on a cache hit. A freshly built result, cached or not, is
		// returned directly.
		if ((spql == null) && (queryCacheObject != null))
		{
			try
			{
				spql = SparqlUtility.parseSparql(queryCacheObject.getResult());
			}
			catch (JAXBException e)
			{
				logger.logp(Level.SEVERE, CLASSNAME, "query", "CDIMS0283E", e); //$NON-NLS-1$ //$NON-NLS-2$
				throw new ModelAccessException("CDIMS0283E"); //$NON-NLS-1$
			}
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, spql);
		
		return spql;
	}
	
	/**
	 * Executes the specified SPARQL DESCRIBE query and returns the result.
	 *
	 * @return a String holding the result; can be null.
	 */
	public String queryDescribe(String sparql) throws ModelAccessException
	{
		final String METHOD = "queryDescribe"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, sparql);
		
		String result = null;
		// Unlike query, there is no way to bypass the cache here. A hit returns the stored string
		// without contacting the server.
		QueryCacheObject queryCacheObject = modelServerContext.getQueryResultFromCache(sparql);
		if (queryCacheObject == null)
		{
			HttpResponse response = null;
			
			JfsSparqlQuery jfsQuery = createQuery(sparql);
			
			response = execute("executeQuery", jfsQuery, null); //$NON-NLS-1$
			
			try
			{
				// We parse into a Jena Model to validate the query result
				Model rdfModel = RDFEntity.getModel(response);
				
				// Write the model out as the result string
				StringWriter buf = new StringWriter();
				rdfModel.write(buf);
				result = buf.toString();
				
				// store the result in the cache
				queryCacheObject = new QueryCacheObject(result);
				modelServerContext.storeQueryInCache(sparql, queryCacheObject);
			}
			catch (IOException e)
			{
				logger.logp(Level.SEVERE, CLASSNAME, "queryDescribe", e.getMessage(), e); //$NON-NLS-1$
				throw new ModelAccessException(
					e.getMessage());
			}
			finally
			{
				HttpResponseUtil.finalize(response);
			}
		}
		else
		{
			result = queryCacheObject.getResult();
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, result);
		
		return result;
	}
	
	/**
	 * Executes a query and adds the resulting statements to a Jena Model.
	 *
	 * @param model The model to add the statements to.
	 * @param sparql The query text.
	 */
	public void getRdfStatementsJena(Model model, String sparql) throws ModelAccessException
	{
		final String METHOD = "getRdfStatements"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, sparql);
		
		IQueryResults results = executeQuery(sparql);
		try
		{
			for (QueryResult result : results)
			{
				Resource subject = null;
				Property predicate = null;
				RDFNode object = null;
				
				Map<String, QueryResult.Binding> bindings = result.getBindings();
				for (Map.Entry<String, QueryResult.Binding> entry : bindings.entrySet())
				{
					String variable = entry.getKey();
					QueryResult.Binding binding = entry.getValue();
					String node = null;
					String type = null;
					
					if (binding.getType().equals(QueryResult.BindingType.LITERAL))
					{
						node = binding.getValue();
						type = binding.getDataType();
					}
					else if (binding.getType().equals(QueryResult.BindingType.URI))
					{
						node = binding.getValue();
					}
					
					if (variable.equals("subject")) //$NON-NLS-1$
					{
						subject = model.createResource(node);
					}
					else if (variable.equals("predicate")) //$NON-NLS-1$
					{
						predicate = model.createProperty(node);
					}
					else if (variable.equals("object")) //$NON-NLS-1$
					{
						if (type != null)
							object = model.createTypedLiteral(
									node, TypeMapper.getInstance().getSafeTypeByName(type));
						else if (binding.getType().equals(QueryResult.BindingType.LITERAL))
							object = model.createLiteral(node, binding.getLang());
						else
							object = model.createResource(node);
					}
				}
				
				// Add the statement to the model
				model.add(
						subject, predicate, object);
			}
		}
		finally
		{
			// The QueryResults may be attached to an open HTTP connection,
			// so terminate the results, which closes this input stream.
			results.terminate();
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);
	}
	
	/**
	 * Executes a query and returns a list of matching URIs.
	 *
	 * @return A Map whose key is the URI, and value is the etag.
	 */
	public Map<String, String> getUriList(String sparql) throws ModelAccessException
	{
		final String METHOD = "getUriList"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, sparql);
		
		Map<String, String> uriMap = new HashMap<String, String>();
		
		IQueryResults results = executeQuery(sparql);
		try
		{
			// Only the "uri" and "etag" variables are read. Rows that share a URI overwrite each
			// other, so the last row's ETag wins.
			for (QueryResult result : results)
			{
				String uri = null;
				String etag = null;
				
				Map<String, QueryResult.Binding> bindings = result.getBindings();
				for (Map.Entry<String, QueryResult.Binding> entry : bindings.entrySet())
				{
					if ("uri".equals(entry.getKey())) //$NON-NLS-1$
					{
						QueryResult.Binding binding = entry.getValue();
						uri = binding.getValue();
					}
					else if ("etag".equals(entry.getKey())) //$NON-NLS-1$
					{
						QueryResult.Binding binding = entry.getValue();
						etag = binding.getValue();
					}
				}
				
				// put the node into our map
				uriMap.put(uri, etag);
			}
		}
		finally
		{
			// The QueryResults may be attached to an open HTTP connection,
			// so terminate the results, which closes this input stream.
			results.terminate();
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, uriMap);
		
		return uriMap;
	}
	
	/**
	 * Creates a SPARQL query based upon the query string provided. 
	 * 
	 * @param sparql The SPARQL query text.
	 *
	 * @return The created query.
	 */
	private JfsSparqlQuery createQuery(String sparql) throws ModelAccessException
	{
		final String METHOD = "createQuery"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ sparql });
		
		JfsSparqlQuery jfsQuery = null;
		try
		{
			// The Query service URI is looked up through discovery on every call, and again while
			// reporting a malformed URI.
			jfsQuery = new JfsSparqlQuery(
					getServiceUri("http://jazz.net/xmlns/foundation/1.0/Query"), sparql, null, -1);
		}
		catch (UnsupportedEncodingException e)
		{
			// ignore...we left the form encoding off
		}
		catch (URISyntaxException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0153E", //$NON-NLS-1$ 
					getServiceUri("http://jazz.net/xmlns/foundation/1.0/Query"));
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0153E", new Object[]
			{ getServiceUri("http://jazz.net/xmlns/foundation/1.0/Query") }); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, jfsQuery);
		
		return jfsQuery;
	}
	
	/**
	 * Creates and returns a change set. 
	 *
	 * @return The created change set's URI.
	 */
	public String createChangeSet() throws ModelAccessException
	{
		final String METHOD = "createChangeSet"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, null);
		
		String result = null;
		HttpResponse response = null;
		
		try
		{
			JfsPost request = createPost(
					getServiceUri("http://jazz.net/xmlns/foundation/1.0/Changes"), null);
			response = execute("createChangeSet", request, null); //$NON-NLS-1$
			// The new change set's URI is taken from the Location header of the POST response.
			Header header = response.getFirstHeader("Location");
			result = header.getValue();
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, result);
		
		return result;
	}
	
	/**
	 * Commits a change set.
	 *
	 * @param changeSet The URI of the change set to commit.
	 */
	public void commitChangeSet(String changeSet) throws ModelAccessException
	{
		final String METHOD = "commitChangeSet"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, changeSet);
		
		HttpResponse response = null;
		try
		{
			StringEntity entity = createStringEntity(
					"COMMIT", "text/plain");
			JfsPost request = createPost(changeSet, null);
			request.setEntity(entity);
			
			// A conflict is not treated as an error here; the change set details are logged below
			List<Integer> ignoredStatus = new ArrayList<Integer>();
			ignoredStatus.add(HttpStatus.SC_CONFLICT);
			response = execute("commitChangeSet", request, ignoredStatus); //$NON-NLS-1$
			
			// A 409 Conflict is allowed through execute. It is then reported by logging the change
			// set's status and content, not by throwing.
			try
			{
				// Validate the response
				if (response != null && MultiResponseEntityParser.isResponseMultipart(response))
				{
					// Parse the response entity
					MultiResponseEntityParser multiResponeEntity = new MultiResponseEntityParser(
							response);
					while (multiResponeEntity.hasNext())
					{
						IResponsePartDescriptor responsePart = multiResponeEntity.next();
						HttpResponse singleResponse = responsePart.getResponse();
						ErrorUtils.handleErrorResponse(
								singleResponse, null);
					}
				}
				if (response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_CONFLICT)
				{
					logger.logp(Level.SEVERE, CLASSNAME, METHOD, getChangeSetStatus(changeSet));
					logger.logp(Level.SEVERE, CLASSNAME, METHOD, getChangeSet(changeSet));
				}
			}
			catch (IOException e)
			{
				// Handle errors in processing the response
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0154E", changeSet); //$NON-NLS-1$
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
				throw new ModelAccessException("CDIMS0154E", new Object[]
				{ changeSet }); //$NON-NLS-1$
			}
			catch (HttpException e)
			{
				// Handle errors in processing the response
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0154E", changeSet); //$NON-NLS-1$
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
				throw new ModelAccessException("CDIMS0154E", new Object[]
				{ changeSet }); //$NON-NLS-1$
			}
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);
	}
	
	/**
	 * Creates a POST request based on the specified URI parameters.
	 *
	 * @param uri The URI for the request.
	 * @param name The name of the request.
	 *
	 * @return The created request.
	 */
	private JfsPost createPost(String uri, String name) throws ModelAccessException
	{
		final String METHOD = "createPost"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ uri, name });
		
		JfsPost request = null;
		try
		{
			request = new JfsPost(uri, name, null);
		}
		catch (URISyntaxException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0151E", uri); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0151E", new Object[]
			{ uri }); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, request);
		
		return request;
	}
	
	/**
	 * Rolls back a change set.
	 *
	 * @param changeSet The URI of the change set to roll back.
	 */
	public void rollbackChangeSet(String changeSet) throws ModelAccessException
	{
		final String METHOD = "rollbackChangeSet"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, changeSet);
		
		HttpResponse response = null;
		try
		{
			StringEntity entity = createStringEntity(
					"ROLLBACK", "text/plain");
			JfsPost request = createPost(changeSet, null);
			request.setEntity(entity);
			response = execute("rollbackChangeSet", request, null); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);
	}
	
	/**
	 * get a change set 
	 * @param changeSet to find
	 */
	public String getChangeSet(String changeSet) throws ModelAccessException
	{
		final String METHOD = "getChangeSet"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, changeSet);
		
		HttpResponse response = null;
		String result = null;
		try
		{
			JfsGet request = createGet(changeSet, null);
			response = execute("getChangeSet", request, null); //$NON-NLS-1$
			result = EntityUtils.toString(
					response.getEntity(), "UTF-8"); //$NON-NLS-1$
		}
		catch (ParseException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0154E", changeSet); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0154E", new Object[]
			{ changeSet }); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0154E", changeSet); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0154E", new Object[]
			{ changeSet }); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, result);
		
		return result;
	}
	
	/** 
	 * Get the status of particular change set.
	 * @param changeSet to find status.
	 */
	public String getChangeSetStatus(String changeSet)
		throws ModelAccessException
	{
		final String METHOD = "getChangeSet"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, changeSet);
		
		HttpResponse response = null;
		String result = null;
		try
		{
			// The status is read from the change set URI with "?status" appended, for example
			// <changeSet>?status.
			JfsGet request = createGet(changeSet + "?" + "status", null); //$NON-NLS-1$//$NON-NLS-2$
			
			response = execute("getChangeSetStatus", request, null); //$NON-NLS-1$
			result = EntityUtils.toString(
					response.getEntity(), "UTF-8"); //$NON-NLS-1$
		}
		catch (ParseException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0154E", changeSet); //$NON-NLS-1$ 
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0154E", new Object[]
			{ changeSet }); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0154E", changeSet); //$NON-NLS-1$ 
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0154E", new Object[]
			{ changeSet }); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, result);
		
		return result;
	}
	
	/**
	 * Deletes the resources with the supplied URIs and adds them to the supplied change set.
	 *
	 * @param resourceUris A Map of String URIs and ETags of the resources to delete.
	 * @param changeSet The change set in which to delete the resources or null for auto-commit.
	 * 
	 * @return true if all resources were deleted; if any did not exist, returns false but still deletes the rest.
	 */
	public boolean deleteResources(Map<String, String> resourceUris, String changeSet)
		throws ModelAccessException
	{
		final String METHOD = "deleteResources"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ resourceUris, changeSet });
		
		boolean result = true;
		
		HttpResponse response = null;
		
		// Create a new bulk operations request
		JfsPost post = createPost(
				getServiceUri("http://jazz.net/xmlns/foundation/1.0/BulkOperations"), null);
		
		// Create a request entity based on the mime multipart batch protocol
		MultiRequestEntity entity = new MultiRequestEntity(Charset.forName("UTF-8"), "batch");
		post.setEntity(entity);
		
		// Iterate over the resource URIs
		for (Map.Entry<String, String> resourceUri : resourceUris.entrySet())
		{
			String uri = resourceUri.getKey();
			if (changeSet != null)
				uri = uri + "?change=" + changeSet;
			
			// Create the DELETE request
			JfsDelete request = createDelete(
					uri, resourceUri.getValue());
			
			// Create a message part for the request and add it to the entity
			HttpRequestPartBody body = new HttpRequestPartBody(request);
			HttpRequestPart bp = new HttpRequestPart(body);
			entity.addPart(bp);
		}
		
		// Execute the post and validate the response data
		response = execute("deleteResources", post, null); //$NON-NLS-1$
		try
		{
			// Validate the response
			if (MultiResponseEntityParser.isResponseMultipart(response))
			{
				// Parse the response entity
				MultiResponseEntityParser multiResponeEntity = new MultiResponseEntityParser(
						response);
				while (multiResponeEntity.hasNext())
				{
					IResponsePartDescriptor responsePart = multiResponeEntity.next();
					HttpResponse singleResponse = responsePart.getResponse();
					// A part status of 200 counts as deleted. 410 Gone only sets the result to
					// false. Any other status goes to ErrorUtils first and also sets false if that
					// call returns.
					if (singleResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
					{
						if (singleResponse.getStatusLine().getStatusCode() != HttpStatus.SC_GONE)
						{
							ErrorUtils.handleErrorResponse(
									singleResponse, null);
						}
						result = false;
					}
				}
			}
		}
		catch (Exception e)
		{
			// Handle errors in processing the response
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0156E", resourceUris); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0156E", new Object[]
			{ resourceUris }); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, result);
		
		return result;
	}
	
	/**
	 * Executes the specified SPARQL query; the caller is required to terminate the QueryResults object
	 * when done using the data. 
	 *
	 * @param sparql The query's text.
	 */
	private IQueryResults executeQuery(String sparql) throws ModelAccessException
	{
		final String METHOD = "executeQuery"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ sparql });
		
		HttpResponse response = null;
		
		JfsSparqlQuery jfsQuery = createQuery(sparql);
		
		response = execute("executeQuery", jfsQuery, null); //$NON-NLS-1$
		
		IQueryResults results = null;
		try
		{
			results = QueryResultsFactory.getQueryResults(
					IQueryResults.QueryType.INDEX, response.getEntity().getContent());
		}
		catch (Exception e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, "executeQuery", "CDIMS0160E", sparql); //$NON-NLS-1$ //$NON-NLS-2$
			logger.logp(Level.SEVERE, CLASSNAME, "executeQuery", e.getMessage(), e);
			HttpResponseUtil.finalize(response);
			throw new ModelAccessException("CDIMS0160E", new Object[]
			{ sparql }); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, "executeQuery", results);
		
		return results;
	}
	
	/**
	 * Executes the JFS request.
	 * @param action The name of the action, used in log and error messages.
	 * @param request The JFS request being executed.
	 * @param ignoredStatus Response status codes that are not treated as errors; may be null.
	 * @return The HTTP response data.
	 * @throws ModelAccessException when the execution fails.
	 */
	private HttpResponse execute(String action, HttpUriRequest request, List<Integer> ignoredStatus)
			throws ModelAccessException
	{
		final String METHOD = "execute"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, new Object[]
			{ action, request });
		
		HttpResponse response = null;
		int status = 0;
		try
		{
			// A context of its own over the shared one: the store manager's worker threads call at the same time.
			response = httpClient.execute(request, new BasicHttpContext(context));
			
			status = response.getStatusLine().getStatusCode();
			// Statuses listed in ignoredStatus are not treated as errors.
			if (ignoredStatus == null || !ignoredStatus.contains(status))
			{
				try
				{
					ErrorUtils.handleErrorResponse(response, null);
				}
				catch (Exception e)
				{
					HttpResponseUtil.finalize(response);
					throw e;
				}
			}
		}
		catch (UnsupportedEncodingException e)
		{
			// ignore...we use a fixed encoding in the RequestEntity
		}
		catch (HttpNotFoundException e)
		{
			// JFS may not be running, or may have been restarted. 
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0161E", new Object[]
			{ action, e.getMessage() }); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			
			// triggerFailover always throws, so none of the failover catch blocks falls through to
			// the return below.
			triggerFailover(action, e);
		}
		catch (HttpServiceUnavailableException e)
		{
			// JFS may not be running, or is going through a restart. 
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0161E", new Object[]
			{ action, e.getMessage() }); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			
			triggerFailover(action, e);
		}
		catch (HttpHostConnectException e)
		{
			// JFS may not be running. 
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0161E", new Object[]
			{ action, e.getMessage() }); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			
			triggerFailover(action, e);
		}
		catch (SocketTimeoutException e)
		{
			// A timeout is fatal, except while committing a change set, where it is only logged.
			if (!action.equals("commitChangeSet")) //$NON-NLS-1$
			{
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0161E", new Object[]
				{ action, e.getMessage() }); //$NON-NLS-1$
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
				
				throw new ModelAccessException(
					"CDIMS0161E", new Object[]
					{ action, e.getMessage() }); //$NON-NLS-1$
			}
			
			// For commitChangeSet, a timeout is only logged and the method returns normally. If
			// the client call itself timed out, response was never assigned and null is returned.
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0161E", new Object[] //$NON-NLS-1$
			{ action, e.getMessage() });
		}
		catch (Exception e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0161E", new Object[]
			{ action, e.getMessage() }); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0161E", new Object[]
			{ action, e.getMessage() }); //$NON-NLS-1$
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, response);
		
		return response;
	}
	
	/**
	 * Reindexes the JFS storage areas.
	 * 
	 * @param storageAreas A list of storage area names to re-index.
	 */
	public void reindex(List<String> storageAreas) throws ModelAccessException
	{
		final String METHOD = "reindex"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD, storageAreas);
		
		HttpResponse response = null;
		try
		{
			// Create a new reindex request
			String uri = getServiceUri("http://jazz.net/xmlns/foundation/1.0/Indexing");
			JfsPost request = createPost(uri, null);
			// %STORAGE_AREA% is replaced by one dc:isPartOf line per storage area. For example,
			// areas [a, b] give two lines pointing at <storage>/a and <storage>/b. An empty list
			// leaves the request with only the index scope.
			String reindexRequest = "<?xml version=\"1.0\" encoding=\"utf-8\"?> \n" //$NON-NLS-1$
					+ " <jazz:ReindexRequest \n" //$NON-NLS-1$
					+ "   xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" \n" //$NON-NLS-1$
					+ "   xmlns:jazz=\"http://jazz.net/xmlns/foundation/1.0/\" \n" //$NON-NLS-1$
					+ "   xmlns:dc=\"http://purl.org/dc/terms/\" \n" //$NON-NLS-1$
					+ "   rdf:about=\"\"> \n" //$NON-NLS-1$
					+ "   <jazz:indexScope>query</jazz:indexScope> \n" //$NON-NLS-1$
					+ "%STORAGE_AREA% \n" //$NON-NLS-1$
					+ " </jazz:ReindexRequest> \n"; //$NON-NLS-1$ 
					
			String storageAreaString = ""; //$NON-NLS-1$
			for (String storageArea : storageAreas)
			{
				storageAreaString = storageAreaString + "<dc:isPartOf rdf:resource=\"" //$NON-NLS-1$
						+ getServiceUri("http://jazz.net/xmlns/foundation/1.0/Storage") + "/" + storageArea //$NON-NLS-1$ 
						+ "\"/> \n"; //$NON-NLS-1$
			}
			reindexRequest = reindexRequest.replace("%STORAGE_AREA%", storageAreaString); //$NON-NLS-1$
			StringEntity entity = createStringEntity(
					reindexRequest, "application/rdf+xml");
			request.setEntity(entity);
			response = execute("reindex", request, null); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);
	}
	
	/**
	 * Returns the remaining time reported by the JFS query indexer.
	 *
	 * @return The indexer's remaining time.
	 */
	public long getIndexStatus() throws ModelAccessException
	{
		final String METHOD = "getIndexStatus"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD);
		
		long result = 0;
		
		HttpResponse response = null;
		try
		{
			String uri = getServiceUri("http://jazz.net/xmlns/foundation/1.0/Indexing");
			JfsGet request = createGet(uri, null);
			
			response = execute("getIndexStatus", request, null); //$NON-NLS-1$
			
			String xml = EntityUtils.toString(
					response.getEntity(), "UTF-8"); //$NON-NLS-1$
			
			// Instantiate a model with the response entity
			Model model = ModelFactory.createDefaultModel();
			// The service URI is the base for parsing, so getResource(uri) finds the service's own
			// description in the response.
			model.read(new StringReader(
					xml), uri);
			
			// We get the query indexer resource from the indexing service resource
			Statement queryIndexer = model.getProperty(model.getResource(uri),
					model.getProperty("http://jazz.net/xmlns/foundation/1.0/queryIndexer"));
			
			Property property = model.getProperty("http://jazz.net/xmlns/foundation/1.0/remainingTime");
			
			// The property value is the remaining time for which the indexer is busy.
			Statement statement = model.getProperty(queryIndexer.getObject()
					.asResource(), property);
			result = statement.getLong();
		}
		catch (IOException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0168E"); //$NON-NLS-1$
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0168E"); //$NON-NLS-1$
		}
		finally
		{
			HttpResponseUtil.finalize(response);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD, result);
		
		return result;
	}
	
	/**
	 * Sets every field the other methods use, so it must run before any of them. On a null
	 * discoveryUri the default server configuration is used. A null secret aborts initialisation
	 * before the OAuth consumer and the discovery helper are set.
	 */
	public void init(ModelServerContext modelServerContext, String discoveryUri)
		throws ModelAccessException
	{
		if (discoveryUri != null)
			this.jfsServerData = JfsServerConfig.getServerConfig(discoveryUri);
		else
			this.jfsServerData = JfsServerConfig.getServerConfig();
		this.modelServerContext = modelServerContext;
		
		HttpParams params = null;
		
		// The client is stored in its own parameters under "httpClient" and marked as
		// authenticating before any request uses it.
		httpClient = HttpClientBuilder.buildOAuthProviderClient();
		params = httpClient.getParams();
		params.setParameter("httpClient", httpClient); //$NON-NLS-1$
		JazzHttpClientParams.setAuthenticating(
				params, true);
		
		context = httpClient.createDefaultHttpContext();
		// We have no OAuth token yet, so set empty values for it.
		OAuthContextUtil.setOAuthAccessToken(
				context, new OAuthAccessToken("", "")); //$NON-NLS-1$ //$NON-NLS-2$
		
		String secret = this.jfsServerData.getSecret();
		// Checked before the secret is decoded, so a missing secret fails with its own message
		// code.
		if (secret == null)
		{
			logger.logp(Level.SEVERE, CLASSNAME, "init", "CDIMS0181E"); //$NON-NLS-1$ //$NON-NLS-2$
			throw new ModelAccessException(
				"CDIMS0181E"); //$NON-NLS-1$
		}
		
		// The stored secret is passed through EncodeString.decodeString before it becomes the
		// consumer secret. The key is used as stored.
		OAuthConsumerProperties consumer = new OAuthConsumerProperties(this.jfsServerData.getKey(),
				EncodeString.decodeString(secret));
		OAuthContextUtil.setOAuthConsumerProperties(
				context, consumer);
		
		// The discovery helper is obtained last. getServiceUri, and so almost every request,
		// depends on it.
		discoveryHelper = Discovery.getHelper(this.jfsServerData.getDiscoveryService());	
	}
}
