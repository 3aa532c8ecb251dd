/*
 * Looks up service descriptions by type from a discovery endpoint and caches them per type for a
 * limited time. Each public query goes through executeServiceQuery, which first tries the
 * per-instance cache. On a miss it sends one GET with a type parameter for each requested type,
 * expects RDF/XML, and turns the top-level blank nodes of the returned model into ServiceResource
 * objects grouped by their rdf:type URI. Every group from a response is written to the cache,
 * replacing any earlier list for that type, and the groups are then flattened into the returned
 * array. The HTTP client is static and shared by all instances, while the cache map belongs to one
 * instance and is a ConcurrentMap so concurrent callers can read and replace lists.
 */
package com.ibm.team.jfs.app.discovery.internal;

import com.hp.hpl.jena.rdf.model.AnonId;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.NodeIterator;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.team.jfs.app.discovery.Discovery;
import com.ibm.team.jfs.app.discovery.DiscoveryRequestParams;
import com.ibm.team.jfs.app.discovery.IDiscoveryHelper;
import com.ibm.team.jfs.app.discovery.IServiceResource;
import com.ibm.team.jfs.app.http.HttpBadRequestException;
import com.ibm.team.jfs.app.http.HttpInternalServerErrorException;
import com.ibm.team.jfs.app.http.client.JazzHttpClient;
import com.ibm.team.jfs.app.http.client.methods.JfsGet;
import com.ibm.team.jfs.app.http.util.UriUtil;
import com.ibm.team.jfs.app.resource.entity.RDFEntity;
import com.ibm.team.jfs.app.util.ErrorUtils;
import com.ibm.team.jfs.app.util.nls.NLS;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Helper class for querying the Discovery service for service resources.
 */
public class DiscoveryHelper implements IDiscoveryHelper { 

    /**
     * Inner and non-static so the error message can quote the enclosing helper's serviceURI; a
     * response becomes a Jena model only when its status is 200.
     */
    private class ServiceQueryResponseHandler implements ResponseHandler<Model> {

        /**
         * Any status other than 200, including other 2xx codes, is treated as a failure.
         */
        public Model handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
            
            // check for successful response
            
            // expect 200 OK Status Code
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) { 
                
                // Throw the appropriate exception matching the error code.
                ErrorUtils.handleErrorResponse(response, null);
                
                // If no exception was thrown, then throw an internal server error.
                int status = response.getStatusLine().getStatusCode();
                // Stays empty when the response has no entity, so the message can still bind all
                // three arguments.
                String body = ""; //$NON-NLS-1$
                if (response.getEntity() != null) {
                    body = EntityUtils.toString(response.getEntity(), "UTF-8").trim();       //$NON-NLS-1$
                }
                // Reached only if ErrorUtils.handleErrorResponse returned without throwing; the
                // message binds the endpoint URI, the numeric status and the trimmed body.
                throw new HttpInternalServerErrorException(NLS.bind(Messages.getServerString("DiscoveryHelper.ServiceQueryErrorResponse"), //$NON-NLS-1$
                        serviceURI, status, body)); 
            }
            
            // read response
           
            return RDFEntity.getModel(response);
        }        
    }
    
    /**
     * One client serves every DiscoveryHelper instance.
     */
    private static final JazzHttpClient httpClient = new JazzHttpClient();
    private static final String TYPE_PARAM = "type"; //$NON-NLS-1$    
    private String serviceURI;
    /**
     * Keyed by rdf:type URI; each value is the whole list of resources of that type from the
     * latest response that held the type. Lists are replaced whole and never edited in place,
     * which lets getCachedServiceResources use remove(key, value) against the exact list it read.
     */
    private ConcurrentMap<String, List<CachedServiceResource>> cache = new ConcurrentHashMap<String, List<CachedServiceResource>>();
    
    /**
     * Constructs a discovery consumer helper for the consumer at the specified uri.
     * @param uri the uri of the discovery consumer.
     * @throws IllegalArgumentException if the uri parameter is null or empty.
     */
    public DiscoveryHelper(final String uri) {
        if (uri == null || uri.length() == 0) {
            throw new IllegalArgumentException("uri must not be null or empty"); //$NON-NLS-1$
        }
        
        serviceURI = uri;
    }
    

    /**
     * {@inheritDoc}
     */
    public IServiceResource getService(String type, DiscoveryRequestParams requestParams) throws IOException {
        if(type == null || type.length() == 0) {
            throw new IllegalArgumentException("The type argument must not be empty"); //$NON-NLS-1$
        }
        
        // The array holds every top-level resource of the response, grouped by type. On a fresh
        // query the groups follow HashMap order, and on a cache hit they follow the order of the
        // requested types, so the first element is whichever comes first in that order.
        IServiceResource[] srs = executeServiceQuery(new String[]{type}, requestParams);
        if (srs.length > 0) {
            return srs[0];
        } else {
            return null;
        }
    }
    

    /**
     * {@inheritDoc}
     */
    public IServiceResource[] getServices(String type, DiscoveryRequestParams requestParams) throws IOException {
        if(type == null || type.length() == 0) {
            throw new IllegalArgumentException("The type argument must not be empty"); //$NON-NLS-1$
        }
        
        return executeServiceQuery(new String[]{type}, requestParams);
    }

    /**
     * {@inheritDoc}
     */
    public IServiceResource[] getServices(String[] types, DiscoveryRequestParams requestParams) throws IOException {
        if(types == null || types.length == 0) {
            throw new IllegalArgumentException("The types argument must not be empty"); //$NON-NLS-1$
        }
        
        return executeServiceQuery(types, requestParams);
    }


    /**
     * {@inheritDoc}
     */
    public String[] getPropertyValues(String type, String name, DiscoveryRequestParams requestParams)
            throws IOException {
        if(type == null || type.length() == 0) {
            throw new IllegalArgumentException("The type argument must not be empty"); //$NON-NLS-1$
        }
        
        if(name == null || name.length() == 0) {
            throw new IllegalArgumentException("name must not be null or empty"); //$NON-NLS-1$
        }
                
        // query the discovery service
        IServiceResource[] srs = executeServiceQuery(new String[]{type}, requestParams);
        
        // get values
        List<String> values = new ArrayList<String>();
        // Values from all resources are concatenated in array order. A resource without the
        // property adds nothing, and an object that is neither a literal nor a URI adds a null
        // entry.
        for (IServiceResource sr : srs) {
            values.addAll(Arrays.asList(sr.getPropertyValues(name)));
        }
        
        return values.toArray(new String[values.size()]);
    }

    /**
     * {@inheritDoc}
     */
    public String getServiceUri() {
        return serviceURI;
    }
    
    /**
     * Cache first, network second. A non-empty cached result is returned as is; otherwise the
     * whole query goes to the server and the response refreshes the cache.
     */
    private IServiceResource[] executeServiceQuery(final String[] types, final DiscoveryRequestParams requestParams) 
            throws IOException {
        
        IServiceResource[] cachedResources = getCachedServiceResources(types, requestParams);
        // Null and an empty array both count as a miss.
        if (cachedResources != null && cachedResources.length != 0) {
            return cachedResources;
        }
        
        // create http context
        
        HttpContext context = null;
        // A caller-supplied HttpContext wins; the client's default context is used when there are
        // no params or the params carry none.
        if (requestParams != null) {
            context = requestParams.getHttpContext();
        }
        
        if (context == null) {
            context = httpClient.createDefaultHttpContext();
        }
        
        final String query = buildQuery(types, requestParams);
        
        JfsGet request;
        try {
            // The query follows a '?' after the endpoint URI, e.g. types {"a","b"} give
            // serviceURI?type=a&type=b. A syntax error in the built URI is reported as a bad
            // request.
            request = new JfsGet(serviceURI + "?" + query, "application/rdf+xml"); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (URISyntaxException e) {
            throw new HttpBadRequestException(e.getMessage(), e);
        }  
        
        ServiceQueryResponseHandler responseHandler = new ServiceQueryResponseHandler();
        // Non-200 responses throw from the handler, so any model here comes from a successful
        // response.
        Model model = httpClient.execute(request, responseHandler, context);
        Map<String, List<IServiceResource>> resources = getTopLevelResources(model);
        // Caching happens before flattening, so the cache receives every type the server returned,
        // including types that were not asked for.
        cacheServiceResources(resources, requestParams);
        
        List<IServiceResource> allResources = new ArrayList<IServiceResource>();
        for (List<IServiceResource> srList : resources.values()) { 
            allResources.addAll(srList);
        }
        
        return allResources.toArray(new IServiceResource[allResources.size()]);
    }
    
    /**
     * A top-level resource is a blank-node subject that never appears as the object of any
     * statement. Blank nodes nested inside another resource are reached through that parent's
     * properties instead, and named (URI) subjects are skipped.
     */
    private Map<String, List<IServiceResource>> getTopLevelResources(Model model) {
        Map<String, List<IServiceResource>> resources = new HashMap<String, List<IServiceResource>>();
        Set<AnonId> referencedResourceIds = new HashSet<AnonId>();
        
        // The first pass collects the id of every blank node used as an object, so the second pass
        // can tell nested nodes from roots.
        NodeIterator nodeIter = model.listObjects();
        while (nodeIter.hasNext()) {
            RDFNode object = nodeIter.nextNode();
            if (object.isAnon()) {
                referencedResourceIds.add(object.asResource().getId());
            }
        } 
        
        ResIterator resIter = model.listSubjects();
        while (resIter.hasNext()) {
            Resource resource = resIter.nextResource();
            if (resource.isAnon() && !referencedResourceIds.contains(resource.getId())) {
                // getType throws IllegalStateException when the resource has no rdf:type, which
                // ends the whole lookup.
                IServiceResource sr = new ServiceResource(resource);
                List<IServiceResource> srList = resources.get(sr.getType());
                if (srList == null) {
                    srList = new ArrayList<IServiceResource>();
                    resources.put(sr.getType(), srList);
                }
                srList.add(sr);
            }
        }
        
        return resources;
    }
    
    /**
     * Example: types {"a","b"} give "type=a&type=b". Each value passes through UriUtil.encode,
     * while the parameter name is appended as is.
     */
    private String buildQuery(final String[] types, final DiscoveryRequestParams requestParams) {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < types.length; i++) { 
            if (i > 0) {
                query.append("&"); //$NON-NLS-1$
            }
            query.append(TYPE_PARAM);
            query.append("="); //$NON-NLS-1$
            query.append(UriUtil.encode(types[i]));
        }
        return query.toString();
    }

    /**
     * The interval is taken in seconds: 300 gives 300000 ms. A per-request override replaces the
     * global value from Discovery. Zero turns caching off, because getCachedServiceResources then
     * treats every entry as stale.
     */
    private long computeCachePeriodInMillis(DiscoveryRequestParams requestParams) {
        long refreshInterval = Discovery.getRefreshInterval();
        if (requestParams != null) {
            Integer overrideInterval = requestParams.getCacheRefreshInterval();
            if (overrideInterval != null) {
                refreshInterval = overrideInterval;
            }
        }
        return refreshInterval * 1000L;
    }
    
    /**
     * Returns null on a miss, and a requested type with no cache entry ends the lookup at once. An
     * entry is fresh when its age is at most the period: with 300000 ms, an entry created 200000
     * ms before now is used and one created 400000 ms before is not.
     */
    private IServiceResource[] getCachedServiceResources(String[] types, DiscoveryRequestParams requestParams) {        
        List<IServiceResource> resources = new ArrayList<IServiceResource>();       
        long now = System.currentTimeMillis();            
        long maxAgeMillis = computeCachePeriodInMillis(requestParams); 
        for (String type : types) {
            List<CachedServiceResource> cachedSrs = cache.get(type);            
            if (cachedSrs == null) {
                return null;
            }
            while (cachedSrs != null) {
                boolean cacheUpdated = false;
                for (CachedServiceResource csr : cachedSrs) {
                    // With a period of zero no entry is fresh, so every cached list is removed and
                    // the lookup misses.
                    if (maxAgeMillis != 0L && now - csr.creationTime <= maxAgeMillis) {
                        // Always false here and in cacheServiceResources, so this comparison never
                        // rejects an entry as written.
                        boolean requestedExternalScope = false;
                        if (csr.externalScope != requestedExternalScope) {
                            return null;
                        }                        
                        resources.add(csr.serviceResource);
                    } else {
                        // The conditional remove succeeds only if the map still holds this exact
                        // list. If another thread has already replaced it, the new list is read
                        // and the for loop starts again on it.
                        if (cache.remove(type, cachedSrs)) {
                            return null;
                        } else {
                            cachedSrs = cache.get(type);
                            cacheUpdated = true;
                            break;
                        }
                    }                    
                }
                // After a full pass with no stale entry, the while loop ends and the next type is
                // checked.
                if (!cacheUpdated) {
                    cachedSrs = null;
                }
            }
        } 
        if (resources.size() == 0) {
            return null;
        }
        return resources.toArray(new IServiceResource[resources.size()]);
    }
    
    /**
     * Overwrites the list for each type in the response. Types absent from it keep their old
     * cached lists, and an empty response caches nothing.
     */
    private void cacheServiceResources(Map<String, List<IServiceResource>> resources, DiscoveryRequestParams requestParams) {
        boolean isExternalScope =  false;
        for (Map.Entry<String, List<IServiceResource>> entry : resources.entrySet()) {
            List<CachedServiceResource> cachedSrs = new ArrayList<CachedServiceResource>();
            for (IServiceResource resource : entry.getValue()) {
                cachedSrs.add(new CachedServiceResource(resource, isExternalScope));  
            }
            cache.put(entry.getKey(), cachedSrs);
        }       
    } 
    
    /**
     * Stamped with the time the response is cached; freshness is measured from that moment.
     */
    private static final class CachedServiceResource {
        final IServiceResource serviceResource;
        final long creationTime;
        final boolean externalScope;
        
        CachedServiceResource(final IServiceResource serviceResource, boolean externalScope) {
            this.serviceResource = serviceResource;
            this.externalScope = externalScope;
            this.creationTime = System.currentTimeMillis();
        }
    }
}
