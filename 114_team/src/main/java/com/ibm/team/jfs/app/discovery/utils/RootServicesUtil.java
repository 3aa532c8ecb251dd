package com.ibm.team.jfs.app.discovery.utils;

import com.ibm.team.jfs.app.RequestParams;
import com.ibm.team.jfs.app.friendsconfig.internal.Messages;
import com.ibm.team.jfs.app.http.client.JazzHttpClient;
import com.ibm.team.jfs.app.http.client.JazzHttpClientParams;
import com.ibm.team.jfs.app.http.util.HttpConstants;
import com.ibm.team.jfs.app.http.util.HttpParseUtil;
import com.ibm.team.jfs.app.http.util.HttpResponseUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.params.HttpParams;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class is a utility to fetch and parse a JFS root services document.
 */
public class RootServicesUtil
{
    //
    // XML natives
    //
    
    private static final String COLON_SLASH_SLASH = "://"; //$NON-NLS-1$
    /**
     * Local element names, resolved against the namespace constants below.
     */
    private static final String BASE_SERVICES = "baseServices"; //$NON-NLS-1$
    private static final String DESCRIPTION = "Description"; //$NON-NLS-1$
    private static final String ABOUT = "about"; //$NON-NLS-1$
    private static final String QUERY = "query"; //$NON-NLS-1$
    private static final String RESOURCE = "resource"; //$NON-NLS-1$
    private static final String STORAGE = "storage"; //$NON-NLS-1$
    private static final String HISTORY = "history"; //$NON-NLS-1$
    private static final String INDEXING = "indexing"; //$NON-NLS-1$
    private static final String SEARCH = "search"; //$NON-NLS-1$
    private static final String CURRENT_USER = "currentUser"; //$NON-NLS-1$
    private static final String USERS = "users"; //$NON-NLS-1$
    private static final String HEADER_HOST = "Host"; //$NON-NLS-1$
    private static final String FRIENDS = "friends"; //$NON-NLS-1$
    private static final String TITLE = "title"; //$NON-NLS-1$
    private static final String PUBLISHER = "publisher"; //$NON-NLS-1$
    private static final String INFOCENTER_ROOT = "infocenterRoot"; //$NON-NLS-1$
    private static final String VIEWLET_SERVICE_ROOT = "viewletServiceRoot"; //$NON-NLS-1$
    private static final String VIEWLET_WEBUI_ROOT = "viewletWebUIRoot"; //$NON-NLS-1$
    private static final String OAUTH_ACCESS_TOKEN_URL = "oauthAccessTokenUrl"; //$NON-NLS-1$
    private static final String OAUTH_APPROVAL_MODULE_URL = "oauthApprovalModuleUrl"; //$NON-NLS-1$
    private static final String OAUTH_DOMAIN = "oauthDomain"; //$NON-NLS-1$
    private static final String OAUTH_REALM_NAME = "oauthRealmName"; //$NON-NLS-1$
    private static final String OAUTH_REQUEST_TOKEN_URL = "oauthRequestTokenUrl"; //$NON-NLS-1$
    private static final String OAUTH_USER_AUTHORIZATION_URL = "oauthUserAuthorizationUrl"; //$NON-NLS-1$
    private static final String OAUTH_REQUEST_CONSUMER_KEY_URL = "oauthRequestConsumerKeyUrl"; //$NON-NLS-1$
    private static final String PROJECT_AREAS = "projectAreas"; //$NON-NLS-1$
    
    //
    // Namespaces
    //
    
    private static final String XMLNS_DC = "http://purl.org/dc/terms/"; //$NON-NLS-1$
    private static final String XMLNS_JFS = "http://jazz.net/xmlns/prod/jazz/jfs/1.0/"; //$NON-NLS-1$
    private static final String XMLNS_JD = "http://jazz.net/xmlns/prod/jazz/discovery/1.0/"; //$NON-NLS-1$
    private static final String XMLNS_RDF = "http://www.w3.org/1999/02/22-rdf-syntax-ns#"; //$NON-NLS-1$
    private static final String XMLNS_JP_06 = "http://jazz.net/xmlns/prod/jazz/process/0.6/"; //$NON-NLS-1$
    private static final String XMLNS_OSLC = "http://open-services.net/ns/core#"; //$NON-NLS-1$
    
    /**
     * Relative path to the root services document
     */
    private static final String PATH_ROOT_SERVICES = "/rootservices"; //$NON-NLS-1$
    
    private static final String CONTENT_TYPE_RDF_XML = "application/rdf+xml"; //$NON-NLS-1$

    private static final Log logger = LogFactory.getLog(RootServicesUtil.class);    

    /**
     * Cache of instances keyed by physical URL plus optional logical host. All access is
     * synchronized on this map.
     */
    private static final Map<Key, RootServicesUtil> instances = new HashMap<Key, RootServicesUtil>();

    /**
     * For interpreting the return value of the initRootServicesDoc function and interrogating any error to see what went wrong
     * in parsing and accessing the document.
     */
    public static interface IStatus {
        public boolean isOK();
        public Throwable getException();
    }
    
    /**
     * This class keeps track of any error that occurred while initializing the root services document.
     */
    private class Status implements IStatus {        
        private Throwable exception = null;
        
        public boolean isOK() {
            if(this.exception == null) {
                return true;
            }
            return false;
        }
        
        public Throwable getException() {
            return exception;
        }
        
        void setException(Throwable ex) {
            this.exception = ex;
        }
    }
    
    /**
     * One Status object per instance, reused by every validation. A returned IStatus reflects the
     * latest validation, not a snapshot.
     */
    private Status status = new Status();
    
    /*
     * All instances share the same client. This client has HTTP caching enabled.
     */
    private final static HttpClient CLIENT = new JazzHttpClient()
    {
        // Caching is enabled here. This is why the first fetch sends "Cache-Control: max-age=0".
        @Override
        protected HttpParams createHttpParams()
        {
            HttpParams params = super.createHttpParams();
            JazzHttpClientParams.setHttpCachingEnabled(params, Boolean.TRUE);
            return params;
        }

        @Override
        protected void finalize() throws Throwable
        {
            getConnectionManager().shutdown();
        }
    };

    private String rootServicesUriStr = null;
    
    private HttpHost httpHost = null;

    private Document rootServicesDoc = null;
        
    /**
     * lastETag, lastModified and rootServicesDoc are written only while holding docLock.
     */
    private String lastETag;
    private String lastModified;
    private final Object docLock = new Object();
    
    private RootServicesUtil(String rootServicesUriStr) {
        this(rootServicesUriStr, null);
    }
    /**
     * Creates a RootServicesUtil for a root services location and an optional logical host.
     * 
     * @param rootServicesLocation Physical host location of root services
     * @param httpHost Logical host, sent as the "Host" header when fetching root services.
     */
    private RootServicesUtil(String rootServicesLocation, HttpHost httpHost) {
        this.rootServicesUriStr = rootServicesLocation;
        this.httpHost = httpHost;
    }
    
    /**
     * Creates a RootServicesUtil from the root services document corresponding to request.
     * 
     * @param request
     *            the HTTP request that refers to the application that will have its root services
     *            document read
     * @return request's root services util; null if the request URI can't be parsed
     * @throws IllegalArgumentException if the request has no context path
     */
    public static RootServicesUtil instance(HttpRequest request)
    {
        try
        {
	        // request is required to have a context path
	        String contextPath = RequestParams.getContextPath(request.getParams());
	        // An empty context path throws IllegalArgumentException, which the catch below does
	        // not handle.
	        if(contextPath.length() == 0)
	        {
	            throw new IllegalArgumentException("Referenced httpRequest must contain a context path"); //$NON-NLS-1$
	        }
	
	        URI httpURI = new URI(request.getRequestLine().getUri());
	        
	        String root = new StringBuilder(String.valueOf(httpURI.getScheme())).append(COLON_SLASH_SLASH).append(httpURI.getAuthority())
                .append(contextPath).toString();
	        
	        // No logical host is passed, so the physical host is also sent as "Host".
	        return RootServicesUtil.instance(new StringBuilder(root).append(PATH_ROOT_SERVICES).toString());
        }
        catch(URISyntaxException e)
        {
            // The exception is not logged, and the caller gets null.
            logger.error(Messages.getString("RootServicesUtil.ErrorURI")); //$NON-NLS-1$
        }
        
        return null;
    }
    

    /**
     * Returns the RootServicesUtil for the root services document at physicalUrl.
     * 
     * @param physicalUrl a URL string of the root services document to read
     * @return the root services util; null if physicalUrl is null
     */
    public static RootServicesUtil instance(String physicalUrl) {
        return instance(physicalUrl, null);
    }


    /**
     * Returns the RootServicesUtil for the root services document at physicalUrl.
     * 
     * @param physicalUrl a URL string of the root services document to read
     * @param logicalHost the host sent as the "Host" header; the physical host if null
     * @return the root services util; null if physicalUrl is null
     */
    public static RootServicesUtil instance(String physicalUrl, HttpHost logicalHost)
    {
        // Unlike AboutServicesUtil, nothing is fetched here. The document is fetched the first
        // time an accessor runs.
        synchronized(instances)
        {
            RootServicesUtil result = null;
            if(physicalUrl != null)
            {
                Key key = new Key(physicalUrl, logicalHost);
                result = instances.get(key);
                if(result == null)
                {
                    instances.put(key, result = new RootServicesUtil(physicalUrl, logicalHost));
                }
            }
            return result;
        }
    }
    
    /**
     * Forces the current root services document to be refetched when next accessed.
     * 
     * @param rootServicesUrl A root-services url that should be refreshed.
     */
    public static void refresh(String rootServicesUrl) {
        synchronized(instances) {
            Iterator<Key> keys = instances.keySet().iterator();
            while (keys.hasNext()) {
                Key curKey = keys.next();
                // Matches either the exact physical URL or any URL under a key's logical host.
                // Evicted instances keep working for callers that still hold them. A null argument
                // throws NullPointerException.
                if (rootServicesUrl.equals(curKey.physicalUrl) || (curKey.logicalHost != null && rootServicesUrl.startsWith(curKey.logicalHost.toURI())))  {
                    keys.remove();
                }
            }
        }
    }
    
    //
    // Accessors for common rootservices exposures 
    //
    
    
    public String getTitle() {
        String title = null;
        NodeList domainList = getNodeList(XMLNS_DC, TITLE);
        if(domainList != null && domainList.getLength() > 0) {
            // Reads the text from the first child node, so the element must not be empty.
            title = domainList.item(0).getFirstChild().getNodeValue();
        }
        
        return title;
    }

    public String getUsersService()
    {
        // Falls back to the baseServices document when this one does not declare the element.
        return getJfsServiceUrl(XMLNS_JFS, USERS);
    }

    public String getCurrentUserService()
    {
        return getJfsServiceUrl(XMLNS_JFS, CURRENT_USER);
    }

    public String getStorageService()
    {
        return getJfsServiceUrl(XMLNS_JFS, STORAGE);
    }

    public String getHistoryService()
    {
        return getJfsServiceUrl(XMLNS_JFS, HISTORY);
    }

    public String getIndexingService()
    {
        return getJfsServiceUrl(XMLNS_JFS, INDEXING);
    }

    public String getQueryService()
    {
        return getJfsServiceUrl(XMLNS_JFS, QUERY);
    }

    public String getSearchService()
    {
        return getJfsServiceUrl(XMLNS_JFS, SEARCH);
    }

    public String getViewletServiceRoot() {
        return getRdfResourceUrl(XMLNS_JD, VIEWLET_SERVICE_ROOT);
    }
    
    public String getViewletWebUIRoot() {
        return getRdfResourceUrl(XMLNS_JD, VIEWLET_WEBUI_ROOT);
    }
    
    public String getInfoCenterRoot() {
        return getRdfResourceUrl(XMLNS_JD, INFOCENTER_ROOT);
    }

    public String getFriendsService() {
        return getRdfResourceUrl(XMLNS_JD, FRIENDS);
    }

    public String getOauthRequestTokenUrl() {
        return getRdfResourceUrl(XMLNS_JFS, OAUTH_REQUEST_TOKEN_URL);
    }

    public String getOauthUserAuthorizationUrl() {
        return getRdfResourceUrl(XMLNS_JFS, OAUTH_USER_AUTHORIZATION_URL);
    }
    
    public String getOauthAccessTokenUrl() {
        return getRdfResourceUrl(XMLNS_JFS, OAUTH_ACCESS_TOKEN_URL);
    }
    
    public String getOauthRequestConsumerKeyUrl() {
        return getRdfResourceUrl(XMLNS_JFS, OAUTH_REQUEST_CONSUMER_KEY_URL);
    }

    public String getOAuthApprovalModuleUrl() {
        return getRdfResourceUrl(XMLNS_JFS, OAUTH_APPROVAL_MODULE_URL);
    }

    public String getOauthRealmName() {
        String realmName = null;
        NodeList realmList = getNodeList(XMLNS_JFS, OAUTH_REALM_NAME);
        if(realmList != null && realmList.getLength() > 0) {
            realmName = realmList.item(0).getFirstChild().getNodeValue();
        }
        
        return realmName;
    }
      
    public List<String> getOauthDomains() {
        List<String> domains = null;
        NodeList domainList = getNodeList(XMLNS_JFS, OAUTH_DOMAIN);
        if(domainList != null && domainList.getLength() > 0) {
            int domainCount = domainList.getLength();
            domains = new ArrayList<String>(domainCount);
            for(int i = 0; i < domainCount; ++i) {
                String domainString = domainList.item(i).getFirstChild().getNodeValue();
                // Splits on commas and any following whitespace. For example, "a.example,
                // b.example,c" gives three entries. The method returns null, not an empty list,
                // when no oauthDomain element exists.
                for(String curDomain : domainString.split(",\\s*")) { //$NON-NLS-1$
                    domains.add(curDomain.trim());
                }
            }
        }
        
        return domains;
    }

    public String getProjectAreasService() {
        return getRdfResourceUrl(XMLNS_JP_06, PROJECT_AREAS);
    }

    /**
     * Returns the jfs url from the rdf dom.
     * 
     * @return jfs url
     */
    public String getUrl() {
        NodeList nodes = getNodeList(XMLNS_RDF, DESCRIPTION);
        
        if (nodes != null && nodes.getLength() > 0)
        {
            // Uses rdf:about of the first rdf:Description. DOM returns "" rather than null when
            // the attribute is missing.
            return ((Element)nodes.item(0)).getAttributeNS(XMLNS_RDF, ABOUT);
        }
        
        return null;
    }
    
    //
    // Support for multiple RootServicesUtil instances
    //
    /**
     * Fetches the root services document and parses it into an RDF dom({@link Document}).
     * If a document was already parsed, it is kept when the "ETag" header (or, without ETags,
     * the "Last-Modified" header) of the response matches the previously received one.
     * 
     * @return the status of the validation
     */
    private IStatus validateRootServicesDocument() {
        // Serializes fetches for one instance only. Different instances fetch concurrently.
        synchronized(docLock) {
	        HttpClient httpClient = null;
	        HttpResponse rootServicesResponse = null;
	        HttpHost logicalHost = httpHost;
	        try
	        {
	            URI rootServicesUri = new URI(rootServicesUriStr);
	    
	            HttpHost physicalHost = new HttpHost(rootServicesUri.getHost(), rootServicesUri.getPort(), rootServicesUri.getScheme());
	            
	            // Default logicalHost
	            if (logicalHost == null) {
	                logicalHost = physicalHost;
	            }
	            
	            httpClient = getHttpClient();
	            HttpRequest rootServicesRequest = new BasicHttpRequest(HttpConstants.HttpMethod.GET.toString(), rootServicesUri.toString());
	            rootServicesRequest.setHeader(HEADER_HOST, logicalHost.toHostString()); 
	            rootServicesRequest.addHeader("Accept", CONTENT_TYPE_RDF_XML); //$NON-NLS-1$
	            // Used only before the first parse, so the first document is never taken
	            // unrevalidated from the client's cache.
	            if (rootServicesDoc == null) {
	                // Nothing parsed yet, so bypass any cached copy.
	                rootServicesRequest.addHeader("Cache-Control", "max-age=0"); //$NON-NLS-1$ //$NON-NLS-2$
	            }
	
	            rootServicesResponse = httpClient.execute(physicalHost, rootServicesRequest);
	
	            // A non-200 status is caught below and recorded in status. Any previously parsed
	            // document is kept.
	            if (rootServicesResponse.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
	                throw new HttpException(MessageFormat.format("While fetching the root services document from \"{0}\" a \"{1}\" HTTP status code was received", //$NON-NLS-1$
	                                                             rootServicesUriStr, rootServicesResponse.getStatusLine().getStatusCode()));
	            }
	
	            
	            // The document is reparsed only when the validators changed. Otherwise the
	            // existing DOM is kept and the body is not read.
	            if (!cachedDocumentValid(rootServicesResponse)) {
	                
	                logger.debug(MessageFormat.format("Parsing latest root services document from {0}", rootServicesUriStr));
	                
	                rootServicesDoc = XmlUtil.parse(rootServicesResponse.getEntity().getContent());
	            }
	            
	            // Update the ETag/Last-Modified headers to use the document just fetched.
	            this.lastETag = HttpParseUtil.getHeaderValue("ETag", rootServicesResponse); //$NON-NLS-1$
	            // Recorded after the comparison, so the next validation compares against this
	            // response.
	            this.lastModified = HttpParseUtil.getHeaderValue("Last-Modified", rootServicesResponse); //$NON-NLS-1$
	            
	            // Clears an error left by an earlier failed validation.
	            status.setException(null);
	        }
	        catch(Exception e)
	        {
	        	// Failures for URLs containing "_iframeproxy" are not logged, but they are still
	        	// recorded in status.
	        	if(!this.rootServicesUriStr.contains("_iframeproxy")) { //$NON-NLS-1$
	                String message;
	        		if(logicalHost != null) {
	        	        message = MessageFormat.format(Messages.getString("RootServicesUtil.ErrorFetchingRootServiceDocument"), rootServicesUriStr, logicalHost.toHostString()); //$NON-NLS-1$
	        		} else {
	        	        message = MessageFormat.format(Messages.getString("RootServicesUtil.ErrorFetchingRootServiceDocumentHostNull"), rootServicesUriStr); //$NON-NLS-1$
	        		}
	                logger.debug(message, e);
	        	}
	        	status.setException(e);
            } 
	        finally
            {
	            HttpResponseUtil.finalize(rootServicesResponse);
            }
        }
        // Returned outside the lock, so another thread's validation may change it before the
        // caller reads it.
        return status;
    }
    
    /**
     * @return true if the cached root services document is still valid (this is determined by 
     * testing the 'etag' and 'last-modified' headers of the supplied 'rootServicesResponse').      
     */
    private boolean cachedDocumentValid(HttpResponse rootServicesResponse) {
        // Without a parsed document there is nothing to reuse.
        if(this.rootServicesDoc == null) {
            return false;
        }
        
        // Check for an existing ETag
        String currentETag = HttpParseUtil.getHeaderValue("ETag", rootServicesResponse); //$NON-NLS-1$
        // The ETag takes precedence when both the stored and the new value are non-empty. If
        // either is missing, Last-Modified is compared instead.
        if(this.lastETag != null && this.lastETag.length() != 0 && 
           currentETag != null && currentETag.length() != 0) {
            return this.lastETag.equals(currentETag);
        }
        
        // Check for a Last-Modified header
        String currentModified = HttpParseUtil.getHeaderValue("Last-Modified", rootServicesResponse); //$NON-NLS-1$
        if(this.lastModified != null && this.lastModified.length() != 0 &&
           currentModified != null && currentModified.length() != 0) {
            return this.lastModified.equals(currentModified);
        }
        
        // With no usable validators on either side, the document is always reparsed.
        return false;
    }
    
    /**
     * This method initializes the root services doc.
     * @return status of this operation, with any thrown exceptions
     */    
    public IStatus initRootServicesDoc() {
        return validateRootServicesDocument();
    }
       
    /**
     * This method looks for a service URL based on a tagname and an xmlns Namespace
     * string.
     * @param ns The xmlns namespace for the service you're looking for.
     * @param name A string representing the RDF tagname with which it is stored in the 
     * root services document.
     * @return The URL pointed to by the service, or null if it can't be found.
     */
    public String getService(String ns, String name) {
        return getRdfResourceUrl(ns, name);
    }
    
    private NodeList getNodeList(String ns, String tagName)
    {
        // Every accessor triggers a full validation and a GET, which the caching client may
        // answer. The status is ignored, so callers see the last successfully parsed document, or
        // null if there is none.
        initRootServicesDoc();
        if(rootServicesDoc != null) {
            return rootServicesDoc.getElementsByTagNameNS(ns, tagName);
        }
        
        return null;
    }
    
    private String getJfsServiceUrl(String ns, String tagName)
    {
        String url = getRdfResourceUrl(ns, tagName);
        if (url == null)
        {
            // Lookups follow the baseServices chain until a document defines the element or
            // declares no baseServices.
            RootServicesUtil baseServices = getBaseServicesUtil();
            if (baseServices != null)
            {
                url = baseServices.getJfsServiceUrl(ns, tagName);
            }
        }
        return url;
    }

    private String getRdfResourceUrl(String ns, String tagName)
    {
        NodeList nodes = getNodeList(ns, tagName);
        if (nodes != null && nodes.getLength() > 0)
        {
            Element element = ((Element)nodes.item(0));
            // Returns "" rather than null when the element exists without rdf:resource. In that
            // case getJfsServiceUrl does not fall back.
            return element.getAttributeNS(XMLNS_RDF, RESOURCE);
        }
        return null;
    }
    
    /**
     * Returns the root services util for the base services url declared in the
     * current root services document.
     * 
     * @return the base services util; null if no base services url is declared
     */
    private RootServicesUtil getBaseServicesUtil()
    {
        String baseServicesUri = getRdfResourceUrl(XMLNS_JFS, BASE_SERVICES);
        if (baseServicesUri != null)
        {
            // The base services instance is keyed without a logical host.
            return RootServicesUtil.instance(baseServicesUri);
        }
        
        return null;
    }

    /**
     * Returns the about services url from the rdf dom.
     * 
     * @return about services url
     */
    public String getAboutServicesUrl()
    {
        return getRdfResourceUrl(XMLNS_OSLC, PUBLISHER);
    }

    /**
     * Returns the HTTP client shared by all instances.
     */
    private HttpClient getHttpClient()
    {
        return CLIENT;
    }

    /**
     * The class encapsulating basic XML parsing functionality.
     */
    private static class XmlUtil
    {
        public static Document parse(InputStream is) throws ParserConfigurationException,
                SAXException, IOException
        {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // Required because every lookup uses getElementsByTagNameNS.
            docBuilderFactory.setNamespaceAware(true);
            // Do not resolve external entities or DTDs from fetched documents
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
            // If the runtime parser does not support one of these features, setFeature throws
            // ParserConfigurationException, which validation records in status.
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
            docBuilderFactory.setXIncludeAware(false);
            docBuilderFactory.setExpandEntityReferences(false);

            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

            return docBuilder.parse(is);
        }
    }
    
    /**
     * Identity of a cached instance. physicalUrl must be non-null, which instance() ensures. A
     * null logicalHost is a distinct key from any non-null host.
     */
    static class Key 
    {
        public final String physicalUrl;
        public final HttpHost logicalHost;
        
        Key(String url, HttpHost host) 
        {
            physicalUrl = url;
            logicalHost = host;
        }
        
        @Override
        public int hashCode() 
        {
            int result = physicalUrl.hashCode();
            if(logicalHost != null) 
            {
                // The hash is the XOR of both hashes. A null host contributes nothing.
                result ^= logicalHost.hashCode();
            }
            return result;
        }       
        
        @Override
        public boolean equals(Object obj) 
        {
            if(obj instanceof Key) 
            {
                Key key = (Key)obj;
                if(!physicalUrl.equals(key.physicalUrl)) 
                {
                    return false;
                }
                // The reference check covers the case where both hosts are null. After it, a null
                // on this side means the other side is non-null.
                if(logicalHost != key.logicalHost) 
                {
                    if((logicalHost == null) || !logicalHost.equals(key.logicalHost)) 
                    {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    }
}
