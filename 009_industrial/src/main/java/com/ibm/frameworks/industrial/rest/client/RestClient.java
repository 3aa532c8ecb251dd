package com.ibm.frameworks.industrial.rest.client;

import java.util.List;
import java.util.Map;

/**
 * Generic definition for a rest client.
 * 
 * Definition for CRUDL operations on a rest api.
 *
 * @param <T> an object type of T.
 * @param <L> the reference type returned in lists.
 */
public interface RestClient<T, L> {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

    /**
     * Creates an object <T> and returns its URI.
     * 
     * @param object of type T.
     * 
     * @return a String representing the created object's URI.
     */
    public String doCreate(T object);
    
    /**
     * Creates an object <T> with a set of query parameters and returns its URI.
     * 
     * @param object of type <T> with a set of query parameters.
     * 
     * @return a String representing the created object's URI.
     */
    public String doCreate(T object, Map<String, String> queryParams);
    
    /**
     * Retrieves an object <T> using a URI of the object to be retrieved.
     * 
     * @param uri of the object to be retrieved as a String.
     * 
     * @return an object <T> to be retrieved.
     */
    public T doGet(String uri);

    /**
     * Retrieves an object <T> using a URI of the object to be retrieved and a set of query parameters.
     * 
     * @param uri of the object to be retrieved as a String.
     * 
     * @param queryParams of the GET request.
     * 
     * @return an object <T> to be retrieved.
     */
    public T doGet(String uri, Map<String, String> queryParams);

    /**
     * Retrieves a List<L> of references.
     * 
     * @return List<L> of references.
     */
    public List<L> doGetAll();
    
    /**
     * Retrieves a List<L> of references based on a set of query parameters.
     * 
     * @param queryParams of the request for filtering the retrieved list.
     * @return List<L> of references.
     */
    public List<L> doGetAll(Map<String, String> queryParams);
    
    /**
     * Updates an object <T> and returns the updated object.
     * 
     * @param uri of the object to be updated.
     * @param object the updated state of the object of type <T>.
     * 
     * @return Updated object of type <T>.
     */
    public T doUpdate(String uri, T object);
    
    /**
     * Updates an object <T> with a set of query parameters and returns the updated object.
     * 
     * @param uri of the object to be updated.
     * @param object the updated state of the object of type <T>.
     * 
     * @return Updated object of type <T>.
    */
    public T doUpdate(String uri, T object, Map<String, String> queryParams);
    
    /**
     * Deletes an object of type <T>.
     * 
     * @param uri of the object to be deleted.
     * @return a boolean of whether operation was successful.
     */
    public boolean doDelete(String uri);
    
    /**
     * Deletes an object of type <T> with a set of query parameters.
     * 
     * @param uri of the object to be deleted.
     * @return a boolean of whether operation was successful.
     */
    public boolean doDelete(String uri, Map<String, String> queryParams);
}
