/*
 * Hands every resource in a storage area to an IDataMigrationTransformer, one revision at a time,
 * by reading the storage service's paged iterator results, fetching each resource's revision
 * history, and pulling the revisions in batches through the bulk operations service.
 * startMigration reads the first result page into an IteratorToken, and runMigration then
 * processes that page and follows "next" links page by page. For each resource,
 * processIteratorResult gets its history from getResourceHistory and sends up to 500 revision GETs
 * per multipart POST. It checks that the response parts come back in request order, then calls the
 * transformer with a RevisionInfo for each. Every HTTP call goes through executeHttpRequest, which
 * adds an OAuth header and rejects any status but the expected one; service URLs are looked up
 * through JTS discovery on each use.
 */
package com.ibm.team.jfs.app.migration.internal;

import com.ibm.team.jfs.app.discovery.Discovery;
import com.ibm.team.jfs.app.discovery.IDiscoveryHelper;
import com.ibm.team.jfs.app.discovery.IServiceResource;
import com.ibm.team.jfs.app.discovery.IServiceResourceProperty;
import com.ibm.team.jfs.app.http.HttpInternalServerErrorException;
import com.ibm.team.jfs.app.http.client.JazzHttpClient;
import com.ibm.team.jfs.app.http.entity.multipart.HttpRequestPart;
import com.ibm.team.jfs.app.http.entity.multipart.HttpRequestPartBody;
import com.ibm.team.jfs.app.http.entity.multipart.IResponsePartDescriptor;
import com.ibm.team.jfs.app.http.entity.multipart.MultiRequestEntity;
import com.ibm.team.jfs.app.http.entity.multipart.MultiResponseEntityParser;
import com.ibm.team.jfs.app.http.util.HostUtil;
import com.ibm.team.jfs.app.http.util.HttpParseUtil;
import com.ibm.team.jfs.app.http.util.HttpResponseUtil;
import com.ibm.team.jfs.app.http.util.UriUtil;
import com.ibm.team.jfs.app.migration.DataMigrationException;
import com.ibm.team.jfs.app.migration.IDataMigrationManager;
import com.ibm.team.jfs.app.migration.IDataMigrationTransformer;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;
import com.ibm.team.jfs.app.query.results.IQueryResults;
import com.ibm.team.jfs.app.query.results.QueryResult;
import com.ibm.team.jfs.app.query.results.QueryResultsFactory;
import com.ibm.team.jfs.app.util.nls.NLS;
import com.sun.syndication.feed.atom.Content;
import com.sun.syndication.feed.atom.Entry;
import com.sun.syndication.feed.atom.Feed;
import com.sun.syndication.feed.atom.Link;
import com.sun.syndication.io.FeedException;
import com.sun.syndication.io.WireFeedInput;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.fileupload.MultipartStream;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.message.HeaderGroup;
import org.apache.http.util.EntityUtils;

/**
 * Instances keep only the discovery helper and the OAuth consumer; the HTTP client is static and
 * shared by every instance.
 */
public class DataMigrationManager implements IDataMigrationManager {

	/**
	 * Carries the state from startMigration to runMigration: the caller's transformer, storage
	 * area and token, the iterator results whose "next" link drives later pages, and the first
	 * page already read into memory.
	 */
	private static class IteratorToken implements IIteratorToken {
		public final IDataMigrationTransformer transformer;
		public final String storageAreaName;
		public final OAuthAccessToken accessToken;
		public IQueryResults queryResults;
		public List<QueryResult> firstPageResults;
		public IteratorToken(IDataMigrationTransformer transformer, String storageAreaName, OAuthAccessToken accessToken, IQueryResults queryResults, List<QueryResult> firstPageResults) {
			this.transformer = transformer;
			this.storageAreaName = storageAreaName;
			this.accessToken = accessToken;
			this.queryResults = queryResults;
			this.firstPageResults = firstPageResults;
		}
	}

	/**
	 * Create a new data migration manager.
	 * @param jtsDiscoveryService URI of the JTS discovery service
	 * @param consumer OAuth consumer that owns the OAuth access tokens that are to be used with this
	 *  data migration manager
	 */
	public DataMigrationManager(String jtsDiscoveryService, OAuthConsumerProperties consumer) {
		// Only the helper is kept here; each service URL is resolved again through getServiceUrl
		// every time one is needed.
		this.jtsDiscoveryHelper = Discovery.getHelper(jtsDiscoveryService);
		this.consumer = consumer;
	}

	/**
	 * Validates the arguments and builds the iterator URL as the trimmed storage service URL, "/",
	 * the encoded area name and "?iterate", then "&context=" and "&size=" when those apply; for
	 * example, area "a b" with context "c" gives ".../storage/<encoded a b>?iterate&context=c". It
	 * then reads the first page.
	 */
	public IIteratorToken startMigration(
			IDataMigrationTransformer transformer,
			String storageAreaName, String securityContext,
			OAuthAccessToken accessToken)
			throws DataMigrationException {
		if (transformer == null)
			throw new IllegalArgumentException("The transformer argument must not be null"); //$NON-NLS-1$
		if (storageAreaName == null || storageAreaName.length() == 0)
			throw new IllegalArgumentException("The storageAreaName argument must not be null or empty"); //$NON-NLS-1$
		String storageServiceUrl;
		try {
			// Only an IOException from discovery is wrapped here; the RuntimeExceptions that
			// getServiceUrl throws for a missing service pass out unwrapped.
			storageServiceUrl = getServiceUrl(STORAGE_SERVICE);
		} catch (IOException e) {
			throw new DataMigrationException(storageAreaName, null, null, null, e);
		}
		StringBuilder iteratorRequestUrl = new StringBuilder(UriUtil.trimTrailingSlash(storageServiceUrl));
		iteratorRequestUrl.append("/"); //$NON-NLS-1$
		iteratorRequestUrl.append(UriUtil.encode(storageAreaName));
		iteratorRequestUrl.append("?"); //$NON-NLS-1$
		iteratorRequestUrl.append(ITERATE_QUERY_PARAM);
		if (securityContext != null && securityContext.length() != 0) {
			iteratorRequestUrl.append("&"); //$NON-NLS-1$
			iteratorRequestUrl.append(SECURITY_CONTEXT_QUERY_PARAM);
			iteratorRequestUrl.append("="); //$NON-NLS-1$
			iteratorRequestUrl.append(UriUtil.encode(securityContext));
		}
		// Integer.getInteger returns null when the system property is absent or not a valid
		// integer, and in that case no size parameter is sent.
		Integer pageSize = Integer.getInteger(TEST_PAGE_SIZE_PROPERTY);
		if (pageSize != null) {
			iteratorRequestUrl.append("&"); //$NON-NLS-1$
			iteratorRequestUrl.append(PAGE_SIZE_QUERY_PARAM);
			iteratorRequestUrl.append("="); //$NON-NLS-1$
			iteratorRequestUrl.append(pageSize.toString());
		}
		HttpGet request = new HttpGet(iteratorRequestUrl.toString());
		HttpResponse response = null;
		IQueryResults queryResults = null;
		List<QueryResult> firstPageResults = null;
		try {
			// Anything but 200 makes executeHttpRequest throw, and the catch below turns that into
			// a DataMigrationException that names the storage area.
			response = executeHttpRequest(request, accessToken, HttpStatus.SC_OK);
			final HttpEntity entity = response.getEntity();
			queryResults = QueryResultsFactory.getQueryResults(IQueryResults.QueryType.RESOURCE, entity.getContent());
			// The list's initial capacity is the items per page, or else the total count, but
			// never below 100: 50 per page gives 100, 250 gives 250, and neither value known gives
			// 100.
			Integer resultsSize = queryResults.getItemsPerPage();
			if (resultsSize == null)
				resultsSize = queryResults.getTotalResults();
			firstPageResults = new ArrayList<QueryResult>(Math.max(100, (resultsSize == null) ? 100 : resultsSize));
			// The whole first page is copied into memory so that the HTTP response can be released
			// in the finally block before the token is returned.
			for (QueryResult result : queryResults) {
				firstPageResults.add(result);
			}
		} catch (Exception e) {
			HttpResponseUtil.finalize(response);
			throw new DataMigrationException(storageAreaName, null, null, createMigrationErrorMessage(storageAreaName, null, null), e);
		} finally {
			HttpResponseUtil.finalize(response);
			if (queryResults != null)
				queryResults.terminate();
		}
		return new IteratorToken(transformer, storageAreaName, accessToken, queryResults, firstPageResults);
	}

	/**
	 * Processes the token's first page, then each later page; currentResource counts across all
	 * pages, and totalResources is the first page's total, or 0 when the server gave none.
	 */
	public void runMigration(IIteratorToken iteratorToken)
			throws DataMigrationException {
		if (iteratorToken == null)
			throw new IllegalArgumentException("The iteratorToken argument must not be null"); //$NON-NLS-1$
		IteratorToken it = (IteratorToken) iteratorToken;
		// A token that holds no iterator results has nothing to process, so the call returns
		// without doing anything.
		if (it.queryResults == null)
			return;
		int totalResources = (it.queryResults.getTotalResults() == null) ? 0 : it.queryResults.getTotalResults().intValue();
		int currentResource = 0;
		try {
			// The storage host and context root are computed once and used to make relative "next"
			// links absolute.
			URI storageServiceUri = URI.create(getServiceUrl(STORAGE_SERVICE));
			String hostPrefix = HostUtil.uriToHost(storageServiceUri).toURI();
			String contextRoot = UriUtil.getAppContext(storageServiceUri);
			if (it.firstPageResults != null) {
				for (QueryResult result : it.firstPageResults) {
					currentResource++;
					processIteratorResult(result, totalResources, currentResource, it.transformer, it.storageAreaName, it.accessToken);
				}
				// Clearing the first page means a second call with the same token does not hand
				// those resources to the transformer again.
				it.firstPageResults = null;
			}
			IQueryResults pageResults = it.queryResults;
			HttpResponse response = null;
			// Follow the "next" links page by page; each page is released once processed
			while (pageResults != null) {
				try {
					// A page with no "next" link sets pageResults to null, which ends the loop
					// after the finally block runs.
					String nextPageLink = pageResults.getLink(IQueryResults.LinkType.NEXT);
					if (nextPageLink == null) {
						pageResults = null;
						continue;
					}
					nextPageLink = getAbsoluteUri(nextPageLink, hostPrefix, contextRoot);
					final HttpGet request = new HttpGet(nextPageLink);
					response = executeHttpRequest(request, it.accessToken, HttpStatus.SC_OK);
					final HttpEntity entity = response.getEntity();
					pageResults = QueryResultsFactory.getQueryResults(IQueryResults.QueryType.RESOURCE, entity.getContent());
					for (QueryResult result : pageResults) {
						currentResource++;
						processIteratorResult(result, totalResources, currentResource, it.transformer, it.storageAreaName, it.accessToken);
					}
				} finally {
					HttpResponseUtil.finalize(response);
					if (pageResults != null)
						pageResults.terminate();
				}
			}
		} catch (DataMigrationException e) {
			throw e;
		} catch (Exception e) {
			throw new DataMigrationException(it.storageAreaName, null, null, createMigrationErrorMessage(it.storageAreaName, null, null), e);
		}
	}

	/**
	 * Checks the arguments, then runs startMigration and runMigration back to back in one call.
	 */
	public void runMigration(IDataMigrationTransformer transformer,
			String storageAreaName, String securityContext,
			OAuthAccessToken accessToken) throws DataMigrationException {
		if (transformer == null)
			throw new IllegalArgumentException("The transformer argument must not be null"); //$NON-NLS-1$
		if (storageAreaName == null || storageAreaName.length() == 0)
			throw new IllegalArgumentException("The storageAreaName argument must not be null or empty"); //$NON-NLS-1$
		runMigration(startMigration(transformer, storageAreaName, securityContext, accessToken));
	}

	/**
	 * POSTs to resourceUrl with the optional headers and entity, and requires 201 Created; any
	 * other status raises HttpInternalServerErrorException from executeHttpRequest.
	 */
	public HttpResponse createResource(String resourceUrl, HeaderGroup headers,
			HttpEntity entity, OAuthAccessToken token) throws IOException,
			URISyntaxException {
		final HttpPost request = new HttpPost(resourceUrl);
		if (headers != null)
			request.setHeaders(headers.getAllHeaders());
		if (entity != null)
			request.setEntity(entity);
		HttpResponse response = null;
		try {
			response = executeHttpRequest(request, token, HttpStatus.SC_CREATED);
		} finally {
			HttpResponseUtil.finalize(response);
		}
		return response;
	}

	/**
	 * PUTs to resourceUrl with the optional headers and entity, and requires 200 OK.
	 */
	public HttpResponse updateResource(String resourceUrl, HeaderGroup headers,
			HttpEntity entity, OAuthAccessToken token) throws IOException,
			URISyntaxException {
		final HttpPut request = new HttpPut(resourceUrl);
		if (headers != null)
			request.setHeaders(headers.getAllHeaders());
		if (entity != null)
			request.setEntity(entity);
		HttpResponse response = null;
		try {
			response = executeHttpRequest(request, token, HttpStatus.SC_OK);
		} finally {
			HttpResponseUtil.finalize(response);
		}
		return response;
	}

	/**
	 * DELETEs resourceUrl and requires 200 OK. When the caller gave no If-Match header, "If-Match:
	 * *" is added, which under HTTP matches any current representation.
	 */
	public HttpResponse deleteResource(String resourceUrl,
			HeaderGroup headers, OAuthAccessToken token) throws IOException,
			URISyntaxException {
		final HttpDelete request = new HttpDelete(resourceUrl);
		if (headers != null)
			request.setHeaders(headers.getAllHeaders());
		if (!request.containsHeader("If-Match")) //$NON-NLS-1$
			request.addHeader("If-Match", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		HttpResponse response = null;
		try {
			response = executeHttpRequest(request, token, HttpStatus.SC_OK);
		} finally {
			HttpResponseUtil.finalize(response);
		}
		return response;
	}

	/**
	 * Migrates one iterator result. It reads its required "uri" binding, gets the resource's
	 * revision history, fetches the revisions in batches through the bulk operations service, and
	 * passes each one in history order to the transformer.
	 */
	private void processIteratorResult(QueryResult result, int totalResources, int currentResource, IDataMigrationTransformer transformer, String storageAreaName, OAuthAccessToken token) throws DataMigrationException {
		// A missing or empty "uri" binding throws a RuntimeException here, before the try block;
		// runMigration wraps it.
		String resourceUrl = getBindingValue(result, "uri", true); //$NON-NLS-1$
		String hostPrefix = null;
		String contextRoot = null;
		String creator = null;
		String created = null;
		List<HistoryEntry> historyEntries;
		try {
			historyEntries = getResourceHistory(resourceUrl, token);
			String storageServiceUrl = getServiceUrl(STORAGE_SERVICE);
			URI storageServiceUri = URI.create(storageServiceUrl);
			hostPrefix = HostUtil.uriToHost(storageServiceUrl).toURI();
			contextRoot = UriUtil.getAppContext(storageServiceUri);
		} catch (Exception e) {
			// Failures while reading history or resolving the service wrap with the resource URL
			// but no revision URL.
			throw new DataMigrationException(storageAreaName, resourceUrl, null, createMigrationErrorMessage(storageAreaName, resourceUrl, null), e);
		}
		// Each slot holds the content ID of the request part built for the history entry at that
		// index, so every response part can be matched back to its revision.
		final String[] contentIds = new String[historyEntries.size()];
		int startEntry = 0;
		int numProcessedTotal = 0;
		// Each pass sends at most MAX_BULK_REQUEST_PARTS revisions; for example, 1200 history
		// entries go out as three POSTs covering indexes 0–499, 500–999 and 1000–1199. An empty
		// history sends nothing.
		while (numProcessedTotal < historyEntries.size()) {
			HttpResponse bulkResponse = null;
			try {
				String bulkOperationsService = getServiceUrl(BULK_OPERATIONS_SERVICE);
				final HttpPost bulkRequest = new HttpPost(bulkOperationsService);
				bulkRequest.addHeader("X-Jazz-Force-Ordering", "True"); //$NON-NLS-1$ //$NON-NLS-2$
				MultiRequestEntity bulkRequestEntity = new MultiRequestEntity(Charset.forName("UTF-8"), null); //$NON-NLS-1$
				int numProcessedThisBatch = 0;
				// The loop stops at the end of the history or once the batch is full, whichever
				// comes first, leaving numProcessedThisBatch as the batch size.
				for (int i = startEntry; i < historyEntries.size() && numProcessedThisBatch < MAX_BULK_REQUEST_PARTS; numProcessedThisBatch++, i++) {
					String revisionUrl = historyEntries.get(i).uri;
					final HttpGet request = new HttpGet(revisionUrl);
					HttpRequestPartBody body = new HttpRequestPartBody(request);
					HttpRequestPart part = new HttpRequestPart(body);
					bulkRequestEntity.addPart(part);
					contentIds[i] = part.getContentID();
				}
				// The multipart entity is buffered into a BufferedHttpEntity before the POST is
				// sent.
				bulkRequest.setEntity(new BufferedHttpEntity(bulkRequestEntity));
				bulkResponse = executeHttpRequest(bulkRequest, token, HttpStatus.SC_OK);
				MultiResponseEntityParser mrep = new MultiResponseEntityParser(bulkResponse);
				// i maps response parts back to history indexes starting at this batch's first
				// entry; the counters are advanced now, so the next pass begins just after this
				// batch.
				int i = startEntry;
				startEntry += numProcessedThisBatch;
				numProcessedTotal += numProcessedThisBatch;
				while (mrep.hasNext()) {
					String revisionUrl = historyEntries.get(i).uri;
					String revisionId = getRevisionId(revisionUrl);
					boolean archived = historyEntries.get(i).archived;
					// Only the last history entry counts as the current revision, and only when it
					// is not archived.
					boolean isCurrentRevision = !archived && i == (historyEntries.size() - 1);
					try {
						IResponsePartDescriptor responsePart = mrep.next();
						HttpResponse response = responsePart.getResponse();
						int status = response.getStatusLine().getStatusCode();
						// Each part carries its own status, separate from the 200 on the bulk
						// response, and a part that is not 200 stops the migration with that
						// part's body in the message.
						if (status != HttpStatus.SC_OK) {
							String body = EMPTY;
							if (response.getEntity() != null)
								body = EntityUtils.toString(response.getEntity(), "UTF-8").trim(); //$NON-NLS-1$
							throw new HttpInternalServerErrorException(NLS.bind("Request to fetch revision {0} failed: received status code {1} and response body \"{2}\"", //$NON-NLS-1$
									revisionUrl, status, body));
						}
						// Comparing the recorded content ID with the one in the response catches
						// parts that arrive out of order, which would otherwise attach revision
						// data to the wrong history entry.
						if (!contentIds[i].equals(responsePart.getContentID())) {
							throw new HttpInternalServerErrorException(NLS.bind("Bulk operations response parts not in request order; for part #{0}, expected {1}, but got {2}", Integer.toString(i), contentIds[i], responsePart.getContentID())); //$NON-NLS-1$
						}
						// An empty header value is turned into null before it goes into
						// RevisionInfo, and the same is done for the three headers below.
						String contentType = HttpParseUtil.getHeaderValue("Content-Type", response); //$NON-NLS-1$
						if (contentType.length() == 0)
							contentType = null;
						String contributor = HttpParseUtil.getHeaderValue("X-Last-Modified-User", response); //$NON-NLS-1$
						if (contributor.length() == 0)
							contributor = null;
						String modified = HttpParseUtil.getHeaderValue("Last-Modified", response); //$NON-NLS-1$
						if (modified.length() == 0)
							modified = null;
						String owningContext = HttpParseUtil.getHeaderValue("X-Jazz-Owning-Context", response); //$NON-NLS-1$
						// The public context marker is passed through as is; any other owning
						// context is made absolute against the storage service host.
						if (owningContext.length() == 0)
							owningContext = null;
						else if (!owningContext.equals(PUBLIC_CONTEXT))
							owningContext = getAbsoluteUri(owningContext, hostPrefix, contextRoot);
						// Creator and creation time come from index 0, the first entry in the list
						// that getResourceHistory returns. The variables live outside the batch
						// loop, so later batches reuse those values.
						if (i == 0) {
							creator = contributor;
							created = modified;
						}
						transformer.process(response, new IDataMigrationTransformer.RevisionInfo(
								storageAreaName, resourceUrl, revisionUrl, revisionId, contentType, creator, created, contributor, modified,
								owningContext, archived, isCurrentRevision,
								totalResources, currentResource));
						i++;
					} catch (MultipartStream.MalformedStreamException e) {
						throw new DataMigrationException(storageAreaName, resourceUrl, revisionUrl, createMigrationErrorMessage(storageAreaName, resourceUrl, revisionUrl), e);
					} catch (Exception e) {
						throw new DataMigrationException(storageAreaName, resourceUrl, revisionUrl, createMigrationErrorMessage(storageAreaName, resourceUrl, revisionUrl), e);
					}
				}
			} catch (MultipartStream.MalformedStreamException e) {
				throw new DataMigrationException(storageAreaName, resourceUrl, null, createMigrationErrorMessage(storageAreaName, resourceUrl, null), e);
			} catch (Exception e) {
				throw new DataMigrationException(storageAreaName, resourceUrl, null, createMigrationErrorMessage(storageAreaName, resourceUrl, null), e);
			} finally {
				// The bulk response is released after every batch, whether it succeeded or failed.
				HttpResponseUtil.finalize(bulkResponse);
			}
		}
	}

	/**
	 * One revision from a resource's history feed: its absolute URL, and whether its content is
	 * archived.
	 */
	private static class HistoryEntry {
		final String uri;
		final boolean archived;
		HistoryEntry(String uri, boolean archived) {
			this.uri = uri;
			this.archived = archived;
		}
	}

	/**
	 * Queries the history service with "?url=" and the encoded resource URL, then parses the reply
	 * as an Atom feed. Entries without a "self" link are dropped. An entry is archived when its
	 * first content has no src; an entry with no content is not archived.
	 */
	@SuppressWarnings("unchecked")
	private List<HistoryEntry> getResourceHistory(String resourceUrl, OAuthAccessToken token) throws IOException, URISyntaxException, IllegalArgumentException, FeedException {
		final String historyService = getServiceUrl(HISTORY_SERVICE);
		String requestUrl = historyService + "?" + URL_QUERY_PARAM + "=" + UriUtil.encode(resourceUrl); //$NON-NLS-1$ //$NON-NLS-2$
		final HttpGet request = new HttpGet(requestUrl);
		HttpResponse response = null;
		Feed feed;
		try {
			response = executeHttpRequest(request, token, HttpStatus.SC_OK);
			InputStreamReader reader = new InputStreamReader(response.getEntity().getContent());
			WireFeedInput feedInput = new WireFeedInput();
			feed = (Feed) feedInput.build(reader);
		} finally {
			// The feed is fully built before this point, so releasing the response does not affect
			// the parsing.
			HttpResponseUtil.finalize(response);
		}
		List<Entry> entries = feed.getEntries();
		List<HistoryEntry> historyEntries = new ArrayList<HistoryEntry>(entries.size());
		URI historyServiceUri = URI.create(historyService);
		String hostPrefix = HostUtil.uriToHost(historyServiceUri).toURI();
		String contextRoot = UriUtil.getAppContext(historyServiceUri);
		for (Entry entry : entries) {
			String revisionUrl = null;
			boolean archived = false;
			List<Link> links = entry.getOtherLinks();
			for (Link link : links) {
				// When an entry has more than one "self" link, the last one wins.
				if (link.getRel().equals("self")) { //$NON-NLS-1$
					revisionUrl = getAbsoluteUri(link.getHref(), hostPrefix, contextRoot);
				}
			}
			List contents = entry.getContents();
			if (contents.size() > 0) {
				Content content = (Content) contents.get(0);
				archived = (content.getSrc() == null);
			}
			if (revisionUrl != null) {
				// Inserting each entry at index 0 reverses the feed order, so the feed's last
				// entry comes first in the returned list.
				historyEntries.add(0, new HistoryEntry(revisionUrl, archived));
			}
		}
		return historyEntries;
	}

	/**
	 * Returns the first "revision" query parameter; for example, ".../r?revision=3&revision=4"
	 * gives "3". A URL without a query, or without that parameter, gives null.
	 */
	private String getRevisionId(String revisionUrl) {
		URI uri = URI.create(revisionUrl);
		String query = uri.getQuery();
		if (query == null)
			return null;
		Map<String, String[]> params = UriUtil.parseQueryParameters(query);
		String[] revisionParams = params.get(REVISION_QUERY_PARAM);
		if (revisionParams == null || revisionParams.length == 0)
			return null;
		return revisionParams[0];
	}

	/**
	 * A missing binding throws when required and returns null otherwise; an empty value throws
	 * only when required, so an optional binding can come back as an empty string.
	 */
	private String getBindingValue(QueryResult result, String name, boolean required) {
		QueryResult.Binding binding = (QueryResult.Binding) result.getBindings().get(name);
		if (binding == null) {
			if (required)
				throw new RuntimeException(NLS.bind("Invalid resource iterator result: no \"{0}\" binding", name)); //$NON-NLS-1$
			return null;
		}
		String value = binding.getValue();
		if (value == null || value.length() == 0) {
			if (required)
				throw new RuntimeException(NLS.bind("Invalid resource iterator result: no value for \"{0}\" binding", name)); //$NON-NLS-1$
		}
		return value;
	}

	/**
	 * Adds the OAuth header, using TWO_LEGGED_ACCESS_TOKEN when token is null, runs the request on
	 * the shared client, and returns the response still open, so every caller has to pass it to
	 * HttpResponseUtil.finalize. On a status mismatch, the body is read into the exception
	 * message.
	 */
	private HttpResponse executeHttpRequest(HttpUriRequest request, OAuthAccessToken token, int expectedStatus)
		throws IOException, URISyntaxException
	{
		OAuthHelper.addAuthorizationHeader(request, null, consumer, (token == null) ? TWO_LEGGED_ACCESS_TOKEN : token, false);
		HttpResponse response = httpClient.execute(request);
		int status = response.getStatusLine().getStatusCode();
		if (status != expectedStatus) {
			String body = EMPTY;
			if (response.getEntity() != null)
				body = EntityUtils.toString(response.getEntity(), "UTF-8").trim(); //$NON-NLS-1$
			throw new HttpInternalServerErrorException(NLS.bind("Request to service {0} failed: expected status code {1}, but received status code {2} and response body \"{3}\"", //$NON-NLS-1$
					request.getURI(), expectedStatus, status, body));
		}
		return response;
	}

	/**
	 * Looks up the service type through discovery and returns its service property's resource URI.
	 * A missing service, a missing property and an empty URL each throw a RuntimeException naming
	 * the service type.
	 */
	private String getServiceUrl(String serviceType) throws IOException {
		IServiceResource serviceResource = jtsDiscoveryHelper.getService(serviceType, null);
		if (serviceResource == null) {
			throw new RuntimeException(NLS.bind("Cannot find service type {0} in JTS discovery service", serviceType)); //$NON-NLS-1$
		}
		IServiceResourceProperty serviceProperty = serviceResource.getProperty("http://jazz.net/xmlns/prod/jazz/discovery/1.0/service"); //$NON-NLS-1$
		if (serviceProperty == null) {
			throw new RuntimeException(NLS.bind("No service property for service type {0} is defined in JTS discovery service", serviceType)); //$NON-NLS-1$
		}
		String serviceUrl = serviceProperty.getResourceURI();
		if (serviceUrl == null || serviceUrl.length() == 0) {
			throw new RuntimeException(NLS.bind("No service URL for service type {0} is defined in JTS discovery service", serviceType)); //$NON-NLS-1$
		}
		return serviceUrl;
	}

	/**
	 * An absolute uri is returned unchanged. One that starts with the context root becomes
	 * hostPrefix, "/" and the uri without its leading slash. Any other uri gets the context root,
	 * trimmed of slashes, inserted between those parts.
	 */
	private String getAbsoluteUri(String uri, String hostPrefix, String contextRoot) {
		if (UriUtil.isAbsoluteUri(uri))
			return uri;
		if (uri.startsWith(contextRoot))
			return hostPrefix + "/" + UriUtil.trimLeadingSlash(uri); //$NON-NLS-1$
		return hostPrefix + "/" + UriUtil.trimSlashes(contextRoot) + "/" + UriUtil.trimLeadingSlash(uri); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Chooses the most specific message that the non-null arguments allow. A revision URL without
	 * a resource URL falls through to the storage-only message.
	 */
	private String createMigrationErrorMessage(String storageAreaName,
			String resourceUrl, String revisionUrl) {
		if (storageAreaName != null && resourceUrl != null && revisionUrl != null)
			return NLS.bind(Messages.getString("DataMigrationManager.ErrorStorageResourceRevision"), revisionUrl, resourceUrl, storageAreaName); //$NON-NLS-1$
		if (storageAreaName != null && resourceUrl != null)
			return NLS.bind(Messages.getString("DataMigrationManager.ErrorStorageResource"), resourceUrl, storageAreaName); //$NON-NLS-1$
		if (storageAreaName != null)
			return NLS.bind(Messages.getString("DataMigrationManager.ErrorStorage"), storageAreaName); //$NON-NLS-1$
		return Messages.getString("DataMigrationManager.Error"); //$NON-NLS-1$
	}

	private static final String EMPTY = new String();
	private static final String STORAGE_SERVICE = "http://jazz.net/xmlns/foundation/1.0/Storage"; //$NON-NLS-1$
	private static final String BULK_OPERATIONS_SERVICE = "http://jazz.net/xmlns/foundation/1.0/BulkOperations"; //$NON-NLS-1$
	private static final String HISTORY_SERVICE = "http://jazz.net/xmlns/foundation/1.0/History"; //$NON-NLS-1$

	private static final String ITERATE_QUERY_PARAM = "iterate"; //$NON-NLS-1$
	private static final String SECURITY_CONTEXT_QUERY_PARAM = "context"; //$NON-NLS-1$
	private static final String URL_QUERY_PARAM = "url"; //$NON-NLS-1$
	private static final String REVISION_QUERY_PARAM = "revision"; //$NON-NLS-1$
	private static final String PAGE_SIZE_QUERY_PARAM = "size"; //$NON-NLS-1$
	/**
	 * System property read by startMigration; when it is set to an integer, its value is sent as
	 * the "size" page parameter.
	 */
	private static final String TEST_PAGE_SIZE_PROPERTY = "com.ibm.team.jfs.app.migration.test.pagesize"; //$NON-NLS-1$

	/**
	 * Shared by all instances and all threads that use this class.
	 */
	private static final JazzHttpClient httpClient = new JazzHttpClient();

	/**
	 * Used by executeHttpRequest whenever a caller passes a null access token.
	 */
	private static final OAuthAccessToken TWO_LEGGED_ACCESS_TOKEN = new OAuthAccessToken(EMPTY, EMPTY);

	private static final String PUBLIC_CONTEXT = "_PUBLIC_CONTEXT"; //$NON-NLS-1$

	/**
	 * Upper limit on request parts in one bulk operations POST, and so on the revisions fetched
	 * per batch.
	 */
	private static final int MAX_BULK_REQUEST_PARTS = 500;

	private static final Log LOG = LogFactory.getLog(DataMigrationManager.class);

	private final IDiscoveryHelper jtsDiscoveryHelper;
	private final OAuthConsumerProperties consumer;
}
