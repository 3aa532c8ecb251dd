package com.ibm.team.jfs.app.discovery.utils;

import com.ibm.team.jfs.app.discovery.utils.internal.Publisher;
import com.ibm.team.jfs.app.http.client.JazzHttpClient;
import com.ibm.team.jfs.app.http.util.HttpConstants;
import com.ibm.team.jfs.app.http.util.HttpResponseUtil;
import com.ibm.team.jfs.app.xml.binding.BindingFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.message.BasicHttpRequest;
import org.xml.sax.SAXException;

/**
 * This class is a utility to fetch and parse an application's about services document.
 */
public class AboutServicesUtil
{
    /**
     * Sent on every fetch with the logical host, so the server sees that name while the connection
     * goes to the physical host.
     */
    private static final String HEADER_HOST = "Host"; //$NON-NLS-1$
    private static final String CONTENT_TYPE_APPLICATION_XML = "application/xml"; //$NON-NLS-1$
    
    /**
     * Cache of instances keyed by physical URL plus optional logical host. All access is
     * synchronized on this map.
     */
    private static final Map<Key, AboutServicesUtil> instances = new HashMap<Key, AboutServicesUtil>();
    
    private Publisher publisher = null;
    
    /*
     * All instances share the same client.
     */
    private final static HttpClient CLIENT = new JazzHttpClient()
    {
        // Runs only when this client object itself is finalized. Because the reference is static
        // and final, that is no earlier than when the class is unloaded.
        @Override
        protected void finalize() throws Throwable
        {
            getConnectionManager().shutdown();
        }
    };

    private AboutServicesUtil()
    {
    }
    
    /**
     * Fetches and parses the about services document if physicalUrl is non-null. 
     * 
     * @param physicalUrl
     *            the URL of the about services document to read
     * @return the about services util; null if physicalUrl is null
     * @throws URISyntaxException
     * @throws IOException
     * @throws ParserConfigurationException
     * @throws HttpException
     * @throws SAXException
     */
    public static AboutServicesUtil instance(String physicalUrl) throws URISyntaxException, IOException,
            ParserConfigurationException, HttpException, SAXException
    {
        return instance(physicalUrl, null);
    }

    /**
     * Fetches and parses the about services document if physicalUrl is non-null. 
     * 
     * @param physicalUrl
     *            the URL of the about services document to read
     * @param logicalHost 
     *            Overrides the "Host" header when fetching about services document.
     * @return the about services util; null if physicalUrl is null
     * @throws URISyntaxException
     * @throws IOException
     * @throws ParserConfigurationException
     * @throws HttpException
     * @throws SAXException
     */
    public static AboutServicesUtil instance(String physicalUrl, HttpHost logicalHost) throws URISyntaxException, IOException,
            ParserConfigurationException, HttpException, SAXException
    {
        // The lock is held for the whole fetch and parse, so concurrent calls for any URL wait for
        // each other.
        synchronized(instances)
        {
            AboutServicesUtil result = null;
            if(physicalUrl != null)
            {
                Key key = new Key(physicalUrl, logicalHost);
                
                result = instances.get(key);
                if(result == null)
                {
                    // The instance is registered before the fetch. If the fetch throws, the
                    // instance stays cached with its previous publisher, or with none, and the
                    // accessors return null.
                    instances.put(key, result = new AboutServicesUtil());
                }

                // Runs on every call, even for a cached instance. Caching shares the object, but
                // the document is always refetched.
                result.validateAboutServicesDocument(physicalUrl, logicalHost);
            }
            return result;
        }
    }

    /**
     * Forces the current about services document to be refetched when next accessed.
     * 
     * @param aboutServicesUrl An about services url that should be refreshed.
     */
    public static void refresh(String aboutServicesUrl) {
        synchronized(instances) {
            Iterator<Key> keys = instances.keySet().iterator();
            while (keys.hasNext()) {
                Key curKey = keys.next();
                if (aboutServicesUrl.equals(curKey.physicalUrl) || (curKey.logicalHost != null && aboutServicesUrl.startsWith(curKey.logicalHost.toURI())))  {
                    keys.remove();
                }
            }
        }
    }
    
    //
    // Support for multiple AboutServicesUtil instances
    //

    private void validateAboutServicesDocument(String aboutServicesUriStr, HttpHost httpHost) throws URISyntaxException, IOException, ParserConfigurationException, HttpException, SAXException
    {
        HttpClient httpClient = null;
        HttpResponse aboutServicesResponse = null;
        HttpHost logicalHost = httpHost;
        try
        {
            URI aboutServicesUri = new URI(aboutServicesUriStr);
    
            // URI.getPort() is -1 when the URL has no port. HttpHost then uses the scheme's
            // default port, and toHostString() leaves the port off.
            HttpHost physicalHost = new HttpHost(aboutServicesUri.getHost(), aboutServicesUri.getPort(), aboutServicesUri.getScheme());
            
            // Default logicalHost
            if (logicalHost == null) {
                logicalHost = physicalHost;
            }
            
            httpClient = getHttpClient();
            HttpRequest aboutServicesRequest = new BasicHttpRequest(HttpConstants.HttpMethod.GET.toString(), aboutServicesUri.toString());
            aboutServicesRequest.setHeader(HEADER_HOST, logicalHost.toHostString()); 
            aboutServicesRequest.addHeader("Accept", CONTENT_TYPE_APPLICATION_XML); //$NON-NLS-1$

            aboutServicesResponse = httpClient.execute(physicalHost, aboutServicesRequest);

            // Any status other than 200 is treated as failure, and the previous publisher is kept.
            if (aboutServicesResponse.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
                throw new HttpException(MessageFormat.format("While fetching the about services document from \"{0}\" a \"{1}\" HTTP status code was received", //$NON-NLS-1$
                                                             aboutServicesUriStr, aboutServicesResponse.getStatusLine().getStatusCode()));
            }

            // Reads the whole body into memory before binding.
            BufferedHttpEntity buffer = new BufferedHttpEntity(aboutServicesResponse.getEntity());
            
            // Assigned only after a successful bind, so a failed fetch leaves the earlier result
            // in place.
            publisher = new BindingFactory().createBinding(Publisher.class, buffer.getContent());
        } finally {
            // Runs on every path, so the response is released even when the status check or the
            // parse throws.
            HttpResponseUtil.finalize(aboutServicesResponse);
        }
    }

    
    //
    // Accessors 
    //
    
    private HttpClient getHttpClient()
    {
        return CLIENT;
    }
    
    public String getTitle()
    {
        // Every accessor returns null until a document has been bound.
        return publisher!=null?publisher.getTitle():null;
    }

    public String getDescription()
    {
        return publisher!=null?publisher.getDescription():null;
    }
    
    public String getIdentifier()
    {
        return publisher!=null?publisher.getIdentifier():null;
    }

    public String getVersion()
    {
        return publisher!=null?publisher.getVersion():null;
    }
    
    public String getIcon()
    {
        return publisher!=null?publisher.getIcon():null;
    }

    public String getInstanceName()
    {
        return publisher!=null?publisher.getInstanceName():null;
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
                // The hash is the XOR of both hashes. A null host contributes nothing, so the hash
                // matches that of the URL alone.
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
