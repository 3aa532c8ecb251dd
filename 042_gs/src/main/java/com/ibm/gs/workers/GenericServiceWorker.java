/*
 * Serves the generic service's query, insert, update, delete and current and historical data
 * requests through static methods. These turn request DTOs into calls on the RSM access layer and
 * the RT and HST access workers, then turn the results back into response DTOs. The array entry
 * points for query, insert, update and delete run each element as a GenericServiceAsynchronousWork
 * on a container work manager and join the items. When no work manager can be found, they loop
 * over the single-element overload instead. Single-element methods report caught failures inside
 * their response as a fault with success false. Query paging is handle based, and -1 means no
 * further results.
 */
package com.ibm.gs.workers;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.ITimeRange;
import com.ibm.gs.helpers.DtoTransformationHelper;
import com.ibm.gs.helpers.FilterNodeHelper;
import com.ibm.gs.helpers.GS_InputValidationHelper;
import com.ibm.gs.util.dto.DeleteResponse;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.GenericServiceFaultType;
import com.ibm.gs.util.dto.HistoricalDataRequest;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.InsertResponse;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.LifeCycleResponse;
import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.gs.util.dto.RetrieveHistorical;
import com.ibm.gs.util.dto.RetrieveHistoricalResponse;
import com.ibm.gs.util.dto.RootNode;
import com.ibm.gs.util.dto.Update;
import com.ibm.gs.util.dto.UpdateResponse;
import com.ibm.gs.util.dto.WriteCurrentData;
import com.ibm.gs.util.dto.WriteCurrentDataResponse;
import com.ibm.gs.util.dto.WriteHistoricalData;
import com.ibm.gs.util.dto.WriteHistoricalDataResponse;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;
import com.ibm.gs.util.parser.rsmufql.ParseException;
import com.ibm.gs.util.ufql.RsmUFQLParserHelper;
import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.rsm.IRsmAccess;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataRequest;
import com.ibm.iss.iic.das.dto.TimeRange;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;

/**
 * Worker class that handles the generic service requests.
 *
 */
public class GenericServiceWorker {
    

    public static final String COPYRIGHT = "\n\n" + 
                                           "Licensed Materials - Property of Acme\n\n" +
                                           "Acme Integrated Information Core PID 5724-Y59IB\n\n" + 
                                           "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
                                           "US Government Users Restricted Rights - Use, duplication or\n" +
                                           "disclosure restricted by GSA ADP Schedule Contract with\n" +
                                           "Acme Corp.\n\n";
    
    // Class Name
    private static final String CLASS_NAME = GenericServiceWorker.class.getCanonicalName();

    /**
     * Shared by every method. The logp calls pass CLASS_NAME as the source class. FINE entry and
     * exit messages are guarded by isLoggable, so their strings are only built when FINE logging
     * is enabled.
     */
    private static final Logger logger = Logger.getLogger(CLASS_NAME);
    
    // RSM Config Instance
    private static RsmConfig rsmConfig = new RsmConfig();

    /**
     * Boolean which determines whether work manager is available or not
     */
    private static boolean workManagerAvailable = true;
    
    // Maximum ServiceDelay which is set in the config file
    public static final int MAX_SERVICE_DELAY;
    
    static {
    // set the maximum service delay property
    	String value = rsmConfig.getRsmProperty("maxServiceDelay");
        // Default used when the maxServiceDelay property is missing or cannot be parsed. The
        // resulting value is passed as the timeout to every work manager join in this class. For
        // example, a setting of "abc" throws NumberFormatException, which is logged and leaves
        // 18000 in place, while "30000" becomes the delay.
        int delay = 18000;
        try{  
        	if(value != null){
        		delay = Integer.parseInt(value);
        	}else{
      			logger.warning("");
      		}
    	}catch(NumberFormatException e){
    		logger.logp(Level.SEVERE, CLASS_NAME, "static", e.getLocalizedMessage(), e);
    		logger.warning("maxServiceDelay is not properly set in the cfg file");
    	}
    	// MAX_SERVICE_DELAY is final, so it is assigned once here, after either the parsed path or
    	// the fallback path. The static block runs when the class is first initialized, so the
    	// value is fixed before any join uses it.
    	MAX_SERVICE_DELAY=delay;
    }
    
    // Work Manager Parameter
    public static final String WORK_MANAGER;
    
    static{
        // set the Work Manager property
        String value = "java:comp/env/wm/gsWorkManager";
        // When set, the workManager property replaces the default JNDI name. getWorkManager looks
        // this name up in an InitialContext. A wrong value therefore switches the array methods to
        // sequential execution for the rest of the run rather than failing the request.
        if(rsmConfig.getRsmProperty("workManager") != null){
            value = rsmConfig.getRsmProperty("workManager");
        }
        WORK_MANAGER = value;
    }

    // DAF URI
    public static final String DAF_URI;

    static{
        // set the DAF URI property
        String value = "daf:URI";
        // When uriProperty is present in the RSM configuration, it overrides the default value of
        // DAF_URI.
        if(rsmConfig.getRsmProperty("uriProperty") != null){
            value = rsmConfig.getRsmProperty("uriProperty");
        }
        DAF_URI = value;
    }

    /**
     * RSM Class
     */
    public static final String RDFS_CLASS; 

    static{
        // set the RDFS Class property
        String value = "rdfs:Class";
        // RDFS_CLASS is the marker that query(Query) compares, ignoring case, with the type
        // RSMAccessWorker.getType reports for a root URI. A match means the root is a class, so
        // the class-level query paths run; any other type is handled as an instance URI. Changing
        // classProperty therefore changes which path every query request takes.
        if(rsmConfig.getRsmProperty("classProperty") != null){
            value = rsmConfig.getRsmProperty("classProperty");
        }
        RDFS_CLASS = value;
    }

    /**
     * Gets a Work Manager instance from the container
     * @return Work Manager instance form the container
     */
    protected static WorkManager getWorkManager(){
        // Method name
    	String methodName = "getWorkManager";

    	// The local variable starts as null on every call, so the JNDI lookup is repeated each
    	// time and nothing is cached between calls. Once a lookup throws, workManagerAvailable
    	// becomes false. Nothing in this class sets it back, so all later calls return null
    	// without touching JNDI, and the array methods run sequentially from then on.
    	WorkManager workManager = null;
    	// check if the work manager is enabled
    	if(workManagerAvailable){
    		try{
    			// get the work manager object from the context
    			if(workManager == null){
	    			InitialContext ic = new InitialContext();
	    			workManager = (WorkManager)ic.lookup(WORK_MANAGER);
	    		}
    		}catch(Exception e){
    			
    			// Set work manager available to no
    			workManagerAvailable=false;
    			// Every exception from creating the context, the lookup or the cast is treated the
    			// same way, including a ClassCastException when the bound object is not a
    			// WorkManager. Because the flag blocks further lookups, these warnings appear once
    			// per failed lookup.
    			logger.logp(Level.SEVERE, CLASS_NAME, "getWorkManager", e.getLocalizedMessage(), e);
    			logger.warning("***** Work Manager is not set. The queries will run in sequence *****");
    			logger.warning("***** To improve the performance create a Work Manager on the   *****");
    			logger.warning("***** server with the jndi name :: wm/gsWorkManager. Details to *****");
    			logger.warning("***** create Work Manager can be found in IIF Build Document.   *****");
    			
    		}
    	}
    	// Null means either that the flag was already off or that this lookup just failed. Every
    	// caller in this class treats null as the signal to fall back to a sequential loop.
    	return workManager;
    }

    /**
     * This methos would handle a query request from the user in form of a JSON string. It would
     * intern deserialize it in form of a Query Object and would call other overloaded query method
     * which accepts a Query object.
     *
     * @param String queryrequest, query string in a json message format.
     *
     * @return array of QueryResponse, which has the details of the objects returned.
     *
     * @throws GenericServiceFault
     *
     */
    public static QueryResponse[] query(String queryrequest) throws GenericServiceFault {
        // Method name
    	String methodName = "query";
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("Start processing : query()");
        }
        
        // Stays null only if an exception escapes before the overloaded query returns. Every catch
        // below throws, so a normal return always carries the array produced by query(Query[]).
        QueryResponse[] responses = (QueryResponse[]) null;

        try{
            try{
                // Check if the query is RSMQuery
                if(queryrequest.contains("rsmQuery.")){
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine ("Need to convert "+queryrequest);
                    }
                    // A request written in the RSM UFQL form, recognised by the substring
                    // rsmQuery., is rewritten into the JSON query form before deserialization, so
                    // the JSON parser below sees JSON either way. A string without that substring
                    // passes through unchanged. A null queryrequest fails the contains call with
                    // NullPointerException, which lands in the generic Exception handler below.
                    queryrequest = RsmUFQLParserHelper.parseRsmUFQL(queryrequest);
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine ("converted to "+queryrequest);
                    }
                }
            } catch(ParseException e) {
                logger.throwing("GenericServiceWorker", "query", e);
                logger.logp(Level.SEVERE, CLASS_NAME, "query", e.getLocalizedMessage(), e);
                // Parse and encoding failures from the conversion become a GenericServiceFault
                // whose error code names the exception and whose detail text repeats the offending
                // query. That fault is thrown inside the outer try, so it is caught again by the
                // GenericServiceFault handler below and rebuilt with the same error code.
                throw new GenericServiceFault("ParseException", e.getMessage(), "Error in the Query :"+queryrequest+"\n"+e.getLocalizedMessage());
            } catch(UnsupportedEncodingException e) { 
                logger.logp(Level.SEVERE, CLASS_NAME, "query", e.getLocalizedMessage(), e);
                throw new GenericServiceFault("UnsupportedEncodingException", e.getMessage(), "Error in the Query : "+queryrequest+"\n"+e.getLocalizedMessage());
            }

            // get the Query object from Query Request
            Query[] queries = RSMWebServiceJsonParser.deserializeQuery(queryrequest);
            // call overloaded query method which handles them
            responses = query(queries);

            if (logger.isLoggable(Level.FINE)) {
                // Logs one handle per response, in the same order as the deserialized queries,
                // which helps trace which results are paged.
                for (int i=0;i<responses.length;i++) {
                    logger.fine ("Handle "+i+" : "+responses[i].getHandle());
                }
            }

        }catch(IllegalArgumentException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "query", e.getLocalizedMessage(), e);
            // IllegalArgumentException gets its own error code. It must be caught before
            // Exception, because Java rejects a subclass handler placed after its superclass
            // handler.
            throw new GenericServiceFault("IllegalArgumentException",e.getMessage(), e.getLocalizedMessage());
        }catch(GenericServiceFault gfault){
            logger.logp(Level.SEVERE, CLASS_NAME, "query", gfault.getLocalizedMessage(), gfault);
            // The fault is rebuilt rather than rethrown, keeping its error code and both messages,
            // so callers receive a fault created at this level.
            throw new GenericServiceFault(gfault.getErrorCode(), gfault.getMessage(), gfault.getLocalizedMessage());
        }catch(Exception e){
            logger.logp(Level.SEVERE, CLASS_NAME, "query", e.getLocalizedMessage(), e);
            // Any other runtime or checked failure, including a null request, is reported with the
            // error code Exception.
            throw new GenericServiceFault("Exception", e.getMessage(), e.getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("Stopped processing : query()");
        }

        return responses;
    }

    /**
     * This methos handles the Query request from the user in form of Query Object. It iterates the
     * Query Object and calls overloaded query method for each Query Object.
     *
     * @param Query[] queries, array of Query Objects.
     *
     * @return array of QueryResponse, which has the details of the objects returned.
     *
     * @throws GenericServiceFault
     *
     */
    public static QueryResponse[] query(Query[] queries) throws GenericServiceFault {
        // Method Name 
    	String methodName = "query(Query[])";
    	if (logger.isLoggable(Level.FINE)) {
            logger.fine ("query(Query[] queries):: starts");
		}
       	    
        // Responses are stored by index, so responses[i] answers queries[i] on both paths. An
        // empty array yields an empty result. A null array fails here with NullPointerException,
        // before the work manager is requested and outside any catch.
        QueryResponse[] responses = new QueryResponse[queries.length];

        // Get the work manager instance
        WorkManager workManager= getWorkManager();
        if(workManager==null){
            logger.warning("Work Manager could not be instantiated");

	    for(int i=0;i<queries.length;i++){
            	// In the sequential fallback, each query runs in the calling thread through
            	// query(Query). That method turns its handled failures into a fault inside the
            	// response, so one bad query does not stop the remaining ones.
            	responses[i]=query(queries[i]);
            }
        	}else{
            	try{
                    // The raw list and the WorkItem array hold the same items in the same order.
                    // The list is what join takes, and the array is what the result loop below
                    // indexes.
                    ArrayList queryItems = new ArrayList();
                    GenericServiceAsynchronousWork[] queryAsynchronousWork = new GenericServiceAsynchronousWork[queries.length];
                    WorkItem[] queryItem  = new WorkItem[queries.length];

                    // Iterate the array of QueryObjects
                    for(int i=0;i<queries.length;i++){
                        // Operation code 1 is what this method passes to
                        // GenericServiceAsynchronousWork together with a Query. The other array
                        // methods pass 2 for inserts, 3 for updates and 4 for deletes, each with
                        // its own request type. startWork schedules each item as soon as it is
                        // created, so the queries may run concurrently before the join.
                        queryAsynchronousWork[i] = new GenericServiceAsynchronousWork(1, queries[i]);
                        queryItem[i]=workManager.startWork(queryAsynchronousWork[i]);
                        queryItems.add(i, queryItem[i]);
                    }

                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine ("work item length::"+queryItems.size());
                    }
					// Call the join method to sync all the work items
                    workManager.join(queryItems, false, MAX_SERVICE_DELAY);
                    
                    // Get the individual work item object.
                    for(int i=0;i<queries.length;i++){

                    // After the join returns, each WorkItem's result is cast back to the work
                    // object that was started. A null result, or a work that did not report
                    // success, becomes a failed QueryResponse carrying a ServiceTimeOutException
                    // fault. This way the caller gets one entry per query even when some did not
                    // complete within MAX_SERVICE_DELAY.
                    GenericServiceAsynchronousWork work = (GenericServiceAsynchronousWork)queryItem[i].getResult();
                    // Get the response from the individual work item object.
                    if(work!=null && work.isSuccess()){
                    	responses[i]=(QueryResponse)work.getResponse();
                    }else
                    {
			responses[i] = new QueryResponse();
			responses[i].setSuccess(false);
			responses[i].setGenericServiceFault(
			DtoTransformationHelper.createGenericServiceFaultType(
                        "ServiceTimeOutException","Service Timed Out", "Query service could not be completed in "+MAX_SERVICE_DELAY+" seconds"));

                    }
                    // release is called on every work object that produced a result, successful or
                    // not, and only after its response has been read.
                    if(work!=null){
                        work.release();
                    }
                }
            	}catch(WorkException e){
                    logger.logp(Level.SEVERE, CLASS_NAME, "query(Query[])", e.getLocalizedMessage(), e);
                    // A WorkException from startWork or join aborts the whole batch. The method
                    // throws instead of returning the responses gathered so far.
                    throw DtoTransformationHelper.createGenericServiceFault("WorkException",e.getMessage(), e.getLocalizedMessage());
                }catch(IllegalArgumentException e){
                    logger.logp(Level.SEVERE, CLASS_NAME, "query(Query[])", e.getLocalizedMessage(), e);
                    throw DtoTransformationHelper.createGenericServiceFault("IllegalArgumentException",e.getMessage(), e.getLocalizedMessage());
                }catch(Exception e){
                    logger.logp(Level.SEVERE, CLASS_NAME, "query(Query[])", e.getLocalizedMessage(), e);
                    // Any other exception on the asynchronous path is also thrown as a fault for
                    // the whole batch. This includes a ClassCastException when a result is not of
                    // the expected type.
                    throw DtoTransformationHelper.createGenericServiceFault("Exception",e.getMessage(), e.getLocalizedMessage());
                }
    	    }
    		if (logger.isLoggable(Level.FINE)) {
     	        logger.fine ("query(Query[] queries):: completes");
   	    	}
        
        return responses;
    }

    /**
     * This methos handles the Query request from the user in form of Query Object
     *
     * @param Query query.
     *
     * @return QueryResponse, which has the details of the objects returned.
     *
     */
    public static QueryResponse query(Query query){
        // Method Name 
    	String methodName = "query(Query)";
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("query(Query query):: starts");
        }
        QueryResponse response = new QueryResponse();
        // gfault stays null on success. Each catch only fills it in, and the single check after
        // the try attaches it to the response, so the three caught exception types never leave
        // this method as exceptions.
        GenericServiceFaultType gfault=null;
        try{
            // Check if a valid query is created.
            if(query == null){
                // A null query follows the same path as a lower-level failure. The thrown
                // GenericServiceFault is caught below and becomes a fault inside the returned
                // response.
                throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exaception",
                                "Invalid Query Request",
                                "Invalid Query Request:: Query Object in the query is null or invalid");
            }

            long handle = query.getHandle();
            RootNode root = query.getRoot();
            // A handle of -1 marks a new query; any other handle is a paging request that skips
            // root validation. A follow-up Query therefore needs only the handle from an earlier
            // response whose moreToCome was true. For example, a first call that returns handle 42
            // with moreToCome true is continued by sending a Query with handle 42, which goes to
            // getNext.
            if(handle != -1){
                // Fetch the next set of results for the handle.
                response = (QueryResponse)getNext(handle);
            }else{
                // Check for the valid request
                if( root==null || root.getRootNodeURI()==null){
                    throw DtoTransformationHelper.createGenericServiceFault(
                                "Invalid Message Exception",
                                "Invalid Query Request",
                                "Invalid Query Request:: Root Object in the query is null or invalid");
                }

                Navigation[] navigations = query.getNavigations();
                // The root URI alone decides the query path: its type is looked up through
                // RSMAccessWorker and compared with RDFS_CLASS. A null type means the URI could
                // not be resolved, and the request ends with a fault.
                String type = RSMAccessWorker.getType(root.getRootNodeURI());
                if(type == null){
                    throw DtoTransformationHelper.createGenericServiceFault(
                                "Invalid RootNode URI",
                                "Invalid RootNode URI",
                                "Invalid RootNode URI:: Unable to resolve the class type from RootNode URI :"+root.getRootNodeURI());
                }

                if(navigations != null && navigations.length > 0){
                    // More than one navigation is validated with the multi-step flag set, and a
                    // single navigation without it. Validation happens before any RSM query is
                    // issued.
                    if(navigations.length > 1){
                        GS_InputValidationHelper.validateNavigation(navigations, true);
                    }else{
                        GS_InputValidationHelper.validateNavigation(navigations, false);
                    }

                    //Check if join query or association query
                    if(type.equalsIgnoreCase(RDFS_CLASS)){
                        // Decision table. A class root with navigations runs joinQuery over the
                        // whole navigation chain. An instance root with navigations runs
                        // associationQuery with navigations[0] only, so later navigations are
                        // validated but not followed. A class root without navigations runs
                        // simpleQueryClass. An instance root without navigations runs
                        // simpleQueryInstance.
                        response = joinQuery(root, navigations);
                    }else{
                        response = associationQuery(root, navigations[0]);
                    }
                }else{
                    //Check if Simple query or simple query on instance
                    if(type.equalsIgnoreCase(RDFS_CLASS)){
                        response = simpleQueryClass(root);
                    }else{
                        response = simpleQueryInstance(root);
                    }
                }
            }
            response.setSuccess(true);
        }catch(TransientException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "query(Query)", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType("TransientException", e.getMessage(), e.getLocalizedMessage());
        }catch(InvalidRequestException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "query(Query)", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType( "InvalidRequestException",
                                                    e.getMessage(), e.getLocalizedMessage());
        }catch(GenericServiceFault e){
            logger.logp(Level.SEVERE, CLASS_NAME, "query(Query)", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
        }

        // When a fault was caught, response is still the empty object created at the start,
        // because every branch assigns response only after its call returns. The fault and success
        // false are attached to that object.
        if(gfault!=null){
            logger.warning("query()::"+gfault.getErrorCode());
            response.setSuccess(false);
            response.setGenericServiceFault(gfault);
        }
     
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("query(Query query):: completes");
        }
        return response;
    }


    /**
     * This method handles a Navigation Query and delegates the request 
     * to relevant service call.
     *
     * @param RootNode root.
     * @param Navigation[] navigations.
     *
     * @return QueryResponse.
     *
     */
    protected static QueryResponse navigationQuery(RootNode root, Navigation[] navigations) {
	      if (logger.isLoggable(Level.FINE)) {
           logger.fine ("navigationQuery(RootNode root, Navigation[] navigations):: starts");
        }

        QueryResponse response = new QueryResponse();

        // Check for valid request
        if(navigations.length <= 0 ){
            // Only an empty array is rejected here, using the same fault text as an invalid query.
            // A null array throws NullPointerException on the length check. Any non-empty array is
            // treated as a join chain, whether the root is a class or an instance.
            GenericServiceFaultType gfault = DtoTransformationHelper.createGenericServiceFaultType("Invalid Message Exaception", 
                                                            "Invalid Query Request",
                                                            "Invalid Query Request:: Query Object in the query is null or invalid");
            logger.warning("navigationQuery()::"+gfault.getErrorCode());
            response.setGenericServiceFault(gfault);
            response.setSuccess(false);
        }else{
            // Join query is to be instituted
            response = joinQuery(root, navigations);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("navigationQuery(RootNode root, Navigation[] navigations):: completes");
        }

        return response;
    }
    
    /**
     * Handles the one to one relationships and delegates the request to relevant call
     *
     * @param RootNode root.
     * @param Navigation navigation.
     *
     * @return QueryResponse.
     *
     */
    protected static QueryResponse associationQuery(RootNode root, Navigation navigation){
        // Method Name 
	  	String methodName = "associationQuery";
	    if (logger.isLoggable(Level.FINE)) {
            logger.fine ("associationQuery(RootNode root, Navigation navigation):: starts");
        }

        QueryResponse response = new QueryResponse();
        GenericServiceFaultType gfault=null;
        try{
            // The association is followed from the root instance. assocURI names the association
            // to traverse, and assocType is the class at the far end. The navigation criterion is
            // parsed against that far-end class.
            String instanceURI = root.getRootNodeURI();
            String assocURI = navigation.getAssociationURI();
            String assocType = navigation.getAssociationType();
            String[] properties = navigation.getProperties();
            AssociatedInstanceValuesReqDto assocReq =  DtoTransformationHelper.getAssociatedInstanceValuesReqDto(instanceURI, assocURI, assocType, properties);
            FilterNodeDto filter = FilterNodeHelper.convertCriterionToFilter(navigation.getNavCriterion(),assocType);

            // RSMAccessWorker performs the association lookup with the request and the optional
            // filter. The result holds the instance values of this page together with the paging
            // information copied below.
            InstanceValuesHandleDto respDto = RSMAccessWorker.getAssociatedInstance(assocReq,filter);
            PropertyValueDto[] instanceDtos = respDto.getPropertyValueDto();

            InstanceDetail[] instances = DtoTransformationHelper.to_InstanceDetail(instanceDtos);
            response.setInstances(instances);
            // The instances, the more-to-come flag and the handle are copied from the association result.
            response.setMoreToCome(respDto.isMoreToCome());
            // moreToCome decides the handle. When RSM has further pages, its response handle is
            // returned for a later query call; otherwise -1 tells the caller the result set is
            // complete.
            if(response.isMoreToCome()){
                response.setHandle(respDto.getResponseHandle());
            }else{
                response.setHandle(-1);
            }
        }catch(TransientException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "associationQuery", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType("TransientException", e.getMessage(), e.getLocalizedMessage());
        }catch(InvalidRequestException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "associationQuery", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType( "InvalidRequestException",
                                                    e.getMessage(), e.getLocalizedMessage());
        }catch(UnsupportedEncodingException e) {
            logger.logp(Level.SEVERE, CLASS_NAME, "associationQuery", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType( "UnsupportedEncodingException",
                                                    e.getMessage(), e.getLocalizedMessage());
        }catch(com.ibm.gs.parser.filter.ParseException e){
              logger.logp(Level.SEVERE, CLASS_NAME, "associationQuery", e.getLocalizedMessage(), e);
             // A criterion that the filter grammar cannot parse is reported as
             // FilterParseException, separate from the RSM UFQL ParseException handled in
             // query(String).
             gfault = DtoTransformationHelper.createGenericServiceFaultType(  "FilterParseException",
                                                        e.getMessage(), e.getLocalizedMessage());
        }catch(GenericServiceFault e){
              logger.logp(Level.SEVERE, CLASS_NAME, "associationQuery", e.getLocalizedMessage(), e);
             // Unlike query(Query), this handler drops the fault's own error code and reports the
             // fixed code GenericServiceFault.
             gfault = DtoTransformationHelper.createGenericServiceFaultType(  "GenericServiceFault",
                                                        e.getMessage(), e.getLocalizedMessage());
        }
        
        if(gfault!=null){
            logger.warning("associationQuery()::"+gfault.getErrorCode());
            response.setGenericServiceFault(gfault);
            response.setSuccess(false);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("associationQuery(RootNode root, Navigation navigation):: completes");
        }
        return response;
    }

    /**
     * Handles the one to many relationships and delegates the request to relevant call. 
     * Collects the join Values and passes them as a part of query response Object.
     *
     * @param RootNode root.
     * @param Navigation[] navigations.
     *
     * @return QueryResponse.
     *
     */
    protected static QueryResponse joinQuery(RootNode root, Navigation[] navigations){
        // Method Name 
	  	String methodName = "joinQuery"; 
	  	QueryResponse response = new QueryResponse();
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("joinQuery(RootNode root, Navigation[] navigations):: starts");
        }
        GenericServiceFaultType gfault = null;
        try{
            if(navigations == null || root == null){
                throw DtoTransformationHelper.createGenericServiceFault("GenericServiceFault",
                                                                        "Invalid Message Exception",
                                                                        "The parameters passed to the join api's are invalid");
            }

            // Records which nodes of each joined row are reported. Position 0 is the root and
            // position i+1 is navigations[i], and only nodes whose hide flag is not true are
            // listed. For example, a visible root, a hidden first navigation and a visible second
            // navigation give [0, 2]. This list is passed to to_InstanceDetail together with the
            // join result.
            ArrayList visibleNodesIndexList = new ArrayList();

            //add index 0 for the root node when it is visible.
            if(root.isHide() != true){
                visibleNodesIndexList.add(new Integer(0));
            }


            for(int i=0; i<navigations.length; i++) {
                if(navigations[i].isHide() != true ){
                        //add index of navigations +1 as root is always at 0th location.
                        visibleNodesIndexList.add((new Integer(i+1)));
                    }
            }

            // The join chain is built pairwise. Each JoinDto joins the current left class to
            // navigations[i]'s association type, and that right side becomes the left side of the
            // next step. For a root A with navigations to B and then C, the contexts join A to B
            // and then B to C. The root's own properties are used only on the first step.
            String leftClassURI  = root.getRootNodeURI();
            String[] leftProperties  = root.getProperties();
            ContextNavigationDto[] contexts = new ContextNavigationDto[navigations.length];
            FilterNodeDto rootFilters = FilterNodeHelper.convertCriterionToFilter(root.getRootCriterion(), leftClassURI);
            for(int i=0;i<navigations.length;i++){
                JoinDto join = new JoinDto();
                String rightClassURI = navigations[i].getAssociationType();
                // Use the base properties when no properties are given
                
                if(leftProperties == null || leftProperties.length <= 0){                    
                   // The defaulting matters only on the first pass, because leftProperties is
                   // replaced by the previous step's right properties at the end of each pass.
                   // Right properties receive the same RSM base list when empty, so no step ever
                   // carries a null or empty property array.
                   leftProperties = rsmConfig.getRsmBaseProperties();
                }

                String[] rightProperties  = navigations[i].getProperties();
                
                if(rightProperties == null || rightProperties.length <= 0){
                       rightProperties = rsmConfig.getRsmBaseProperties();
                }
                // Join type 0 is set on every step; this method builds no other join type.
                join.setJoinType(0);
                join.setClassURI(leftClassURI);
                join.setJoinURI(navigations[i].getAssociationURI());
                join.setLeftPropertiesURI(leftProperties);

                join.setRightPropertiesURI(rightProperties);
                join.setRightClassURI(rightClassURI);

                leftClassURI = rightClassURI;
                leftProperties = rightProperties;
                FilterNodeDto[] contextFilter = (FilterNodeDto[]) null;
                // A step gets a filter array only when its navigation has a non-empty criterion,
                // and that criterion is parsed against the step's right-hand class.
                if(navigations[i].getNavCriterion() != null && navigations[i].getNavCriterion().length() > 0){
                    contextFilter = new FilterNodeDto[1];
                    contextFilter[0] = FilterNodeHelper.convertCriterionToFilter(navigations[i].getNavCriterion(), rightClassURI);
                }

                // The root criterion is attached only to the first context, in slot 1, while slot
                // 0 holds the first navigation's filter or null. For example, a root criterion
                // with no first-navigation criterion gives [null, rootFilter], and both together
                // give [navFilter, rootFilter]. Later contexts carry at most one filter.
                if(i == 0 && rootFilters != null){
                    FilterNodeDto[] temp = contextFilter;
                    contextFilter = new FilterNodeDto[2];
                    contextFilter[1] = rootFilters;
                    if(temp != null){
                        contextFilter[0] = temp[0];
                    }else{
                        contextFilter[0] = null;
                    }
                }

                contexts[i] = new ContextNavigationDto();
                contexts[i].setFilterNodeDto(contextFilter);
                contexts[i].setJoinDto(join);
            }

            IRsmAccess rsmAccess = RSMAccessWorker.getRsmAccessObject();
            // All contexts go to RSM in a single getJoinValues call, so the whole chain is
            // resolved in one request rather than one request per step.
            JoinInstanceHandleDto respDto = rsmAccess.getJoinValues(contexts);
            
            // The paging rule matches the other query paths. RSM's response handle is kept while
            // rows remain, and -1 is used once the result is complete.
            response.setMoreToCome(respDto.isMoreToCome());
            
            //set handle
            if(response.isMoreToCome()){
                response.setHandle(respDto.getResponseHandle());
            }else{
                response.setHandle(-1);
            }
            
            // Parse the response to InstanceDetails
            InstanceDetail[] instances = DtoTransformationHelper.to_InstanceDetail(respDto,visibleNodesIndexList);
            response.setInstances(instances);
            response.setSuccess(true);
            
        }catch(InvalidRequestException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "joinQuery", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType("InvalidRequestException", e.getMessage(), e.getLocalizedMessage());
        }catch(TransientException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "joinQuery", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType( "TransientException",
                                                    e.getMessage(), e.getLocalizedMessage());
        }catch(UnsupportedEncodingException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "joinQuery", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType( "UnsupportedEncodingException",
                                                    e.getMessage(), e.getLocalizedMessage());
        }catch(com.ibm.gs.parser.filter.ParseException e){
              logger.logp(Level.SEVERE, CLASS_NAME, "joinQuery", e.getLocalizedMessage(), e);
             gfault = DtoTransformationHelper.createGenericServiceFaultType(  "FilterParseException",
                                                        e.getMessage(), e.getLocalizedMessage());
        }catch(GenericServiceFault e){
              logger.logp(Level.SEVERE, CLASS_NAME, "joinQuery", e.getLocalizedMessage(), e);
             gfault = DtoTransformationHelper.createGenericServiceFaultType(  "GenericServiceFault",
                                                        e.getMessage(), e.getLocalizedMessage());
        }
        if(gfault!=null){
            logger.warning("joinQuery()::"+gfault.getErrorCode());
            response.setGenericServiceFault(gfault);
            response.setSuccess(false);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("joinQuery(RootNode root, Navigation[] navigations):: completes");
        }
        return response;
    }

    /**
     * Handles the simple one level queries and delegates the request to relevant call. 
     * Collects the getInstance Values and passes them as a part of query response Object.
     *
     * @param RootNode root.
     *
     * @return QueryResponse.
     *
     */
    protected static QueryResponse simpleQueryClass(RootNode root){
        // Method Name 
	  	String methodName = "simpleQueryClass";
        QueryResponse response = new QueryResponse();
       
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("simpleQueryClass(RootNode root):: starts");
        }
        GenericServiceFaultType gfault = null;
        try{
            String classURI = root.getRootNodeURI();
            String criterion = root.getRootCriterion();
            // The criterion is trimmed so that surrounding spaces do not reach the filter parser;
            // a null criterion is passed through untouched.
            if(criterion !=null)criterion=criterion.trim();
            FilterNodeDto fNode = FilterNodeHelper.convertCriterionToFilter(criterion,classURI);

            String[] properties = root.getProperties();
            
            // Get all the properties if no properties are specified.
            if(properties == null || properties.length <= 0){
            	// Asking for no properties means asking for all of them. The class's full property
            	// list is fetched through RSMAccessWorker before the instance query is built.
            	properties=RSMAccessWorker.getPropertiesList(classURI);
            }

            InstanceValuesForClassReqDto reqDto = new InstanceValuesForClassReqDto();
            reqDto.setClassName(classURI);
            reqDto.setPropertyNames(properties);
            // The filter is set only when the criterion produced one, so a class with no usable
            // criterion is queried unfiltered.
            if(fNode != null){
                reqDto.setFilterNodeDto(fNode);
            }
			RSMAccessWorker rsmWorker=new RSMAccessWorker();
            IRsmAccess rsmAccess=RSMAccessWorker.getRsmAccessObject();

            // The reply holds one page of instance values. moreToCome and the response handle
            // below tell the caller whether getNext is needed for the rest.
            InstanceValuesHandleDto respDto = rsmAccess.getInstanceValueForClass(reqDto);
            PropertyValueDto[] instanceDtos = respDto.getPropertyValueDto();
            InstanceDetail[] instances = DtoTransformationHelper.to_InstanceDetail(instanceDtos);
            response.setInstances(instances);
            response.setMoreToCome(respDto.isMoreToCome());
            if(response.isMoreToCome()){
                response.setHandle(respDto.getResponseHandle());
            }else{
                response.setHandle(-1);
            }

            response.setSuccess(true);
        }catch(InvalidRequestException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "simpleQueryClass", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType("InvalidRequestException", e.getMessage(), e.getLocalizedMessage());
        }catch(TransientException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "simpleQueryClass", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType( "TransientException",
                                                    e.getMessage(), e.getLocalizedMessage());
        }catch(UnsupportedEncodingException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "simpleQueryClass", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType( "UnsupportedEncodingException",
                                                    e.getMessage(), e.getLocalizedMessage());
        }catch(com.ibm.gs.parser.filter.ParseException e){
              logger.logp(Level.SEVERE, CLASS_NAME, "simpleQueryClass", e.getLocalizedMessage(), e);
             gfault = DtoTransformationHelper.createGenericServiceFaultType(  "FilterParseException",
                                                        e.getMessage(), e.getLocalizedMessage());
        }catch(GenericServiceFault e){
              logger.logp(Level.SEVERE, CLASS_NAME, "simpleQueryClass", e.getLocalizedMessage(), e);
             gfault = DtoTransformationHelper.createGenericServiceFaultType(  "GenericServiceFault",
                                                        e.getMessage(), e.getLocalizedMessage());
        }
        
        if(gfault!=null){
            logger.warning("simpleQueryClass()::"+gfault.getErrorCode());
            response.setGenericServiceFault(gfault);
            response.setSuccess(false);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("simpleQueryClass(RootNode root):: completes");
        }
        return response;
    }

    /**
     * Handles the simple instance query and delegates the request to relevant call.
     * Collects the getInstance Values and passes them as a part of query response Object.
     *
     * @param RootNode root.
     *
     * @return QueryResponse.
     *
     */
    protected static QueryResponse simpleQueryInstance(RootNode root){
        // Method Name 
	      String methodName = "simpleQueryInstance";
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("simpleQueryInstance(RootNode root):: starts");
        }
        
        QueryResponse response = new QueryResponse();
        GenericServiceFaultType gfault = null;
        
        try{
            String instanceURI = root.getRootNodeURI();
            String[] properties = root.getProperties();

            // properties may be null or empty here. Unlike simpleQueryClass, no default list is
            // substituted, so what comes back for that case depends on getInstanceDetails.
            PropertyValueDto propertyValueDtos = RSMAccessWorker.getInstanceDetails(instanceURI,properties);

            // A single instance is always returned as a one-element array with no paging, so the
            // handle is -1 and moreToCome is false.
            InstanceDetail[] instanceDetail = new InstanceDetail[1];
            instanceDetail[0] = DtoTransformationHelper.to_InstanceDetail(propertyValueDtos);

            response.setInstances(instanceDetail);
            response.setHandle(-1);
            response.setMoreToCome(false);
            response.setSuccess(true);
        }catch(TransientException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "simpleQueryInstance", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType("TransientException", e.getMessage(), e.getLocalizedMessage());
        }catch(InvalidRequestException e){
              logger.logp(Level.SEVERE, CLASS_NAME, "simpleQueryInstance", e.getLocalizedMessage(), e);
             gfault = DtoTransformationHelper.createGenericServiceFaultType( "InvalidRequestException",
                                                        e.getMessage(), e.getLocalizedMessage());
        }catch(GenericServiceFault e){
            logger.logp(Level.SEVERE, CLASS_NAME, "simpleQueryInstance", e.getLocalizedMessage(), e);
              gfault = DtoTransformationHelper.createGenericServiceFaultType(  "GenericServiceFault",
                                                        e.getMessage(), e.getLocalizedMessage());
        }
        if(gfault!=null){
            logger.warning("simpleQueryInstance()::"+gfault.getErrorCode());
            response.setGenericServiceFault(gfault);
            response.setSuccess(false);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("simpleQueryInstance(RootNode root):: completes");
        }
        return response;
    }

	
    /**
     * Returns the property list that RSMAccessWorker.getPropertiesList gives for classURI, or null
     * when classURI is null. Lookup failures propagate as the declared checked exceptions.
     */
    protected static String[] getAllClassProperties(String classURI) 
                     throws InvalidRequestException, TransientException, GenericServiceFault
    {    
    	if (logger.isLoggable(Level.FINE)) {
   	logger.fine ("getAllClassProperties(String classURI):: starts");
    	}
    	
    	
		String[] properties = (String[])null;
		String[] props = (String[])null; 
		
		if(classURI !=null){
			props=RSMAccessWorker.getPropertiesList(classURI);
			int count = props==null?0:props.length;
						
			properties = new String[count+2];
			properties[0] = DAF_URI;
			for(int i=0;i<count;i++)
			{
				properties[i+2] = props[i];
			}
		}
		if (logger.isLoggable(Level.FINE)) {
            logger.fine ("getAllClassProperties(String classURI):: completes");
        }
		return props;
    }
	
    /**
     * This method calls the Delete method for the passed in string array of URIs asynchronously.
     *
     * @param String[] uri.
     *
     * @return DeleteResponse[].
     *
     */
    public static DeleteResponse[] delete(String[] uri) throws GenericServiceFault{
        // Method Name 
	      String methodName = "delete";
        // As with query(Query[]), response[i] answers uri[i], and a null array throws before any
        // work is started.
        DeleteResponse[] response = new DeleteResponse[uri.length];
        
        //Check the work manager object.
        WorkManager workManager= getWorkManager();
        if(workManager==null){
            logger.warning("Work Manager could not be instantiated");
            for(int i=0;i<uri.length;i++){
                // The sequential fallback calls delete(String), which turns its handled failures
                // into a fault in the response, so every slot receives an entry.
                response[i]=delete(uri[i]);
            }
        }else{
            try{
                ArrayList deleteItems = new ArrayList();
                GenericServiceAsynchronousWork[] deleteAsynchronousWork = new GenericServiceAsynchronousWork[uri.length];
                WorkItem[] deleteItem  = new WorkItem[uri.length];

                // Create an Asynchronous work for the no of delete calls and then start those call.
                for(int i=0;i<uri.length;i++){
            
                    // Each URI is wrapped with operation code 4, the code this class uses for
                    // deletes.
                    deleteAsynchronousWork[i] = new GenericServiceAsynchronousWork(4, uri[i]);
                    deleteItem[i]=workManager.startWork(deleteAsynchronousWork[i]);
                    deleteItems.add(i, deleteItem[i]);
                }
                
                workManager.join(deleteItems, false, MAX_SERVICE_DELAY);
                for(int i=0;i<uri.length;i++){
                    // Get the response from the Asynchronous work object.
                    GenericServiceAsynchronousWork work = (GenericServiceAsynchronousWork)deleteItem[i].getResult();
                    // A missing or unsuccessful result becomes a ServiceTimeOutException fault for
                    // that URI only; the other URIs keep their own outcomes.
                    if(work!=null && work.isSuccess()){
                        response[i]=(DeleteResponse)work.getResponse();
                    }else{
                        response[i] = new DeleteResponse();
                        response[i].setSuccess(false);
                        response[i].setGenericServiceFault(
                                        DtoTransformationHelper.createGenericServiceFaultType("ServiceTimeOutException", "Service Timed Out", "Query service could not be completed"));
                    }
                    if(work!=null){
                        work.release();
                    }
                }
            }catch(WorkException e){
                logger.logp(Level.SEVERE, CLASS_NAME, "delete", e.getLocalizedMessage(), e);
                // Only WorkException and IllegalArgumentException are converted to faults here.
                // Unlike query(Query[]), other runtime exceptions leave this method unchanged.
                throw DtoTransformationHelper.createGenericServiceFault("WorkException",
                                                                        e.getMessage(), e.getLocalizedMessage());
            }catch(IllegalArgumentException e){
                logger.logp(Level.SEVERE, CLASS_NAME, "delete", e.getLocalizedMessage(), e);
                throw DtoTransformationHelper.createGenericServiceFault("IllegalArgumentException",
                                                                        e.getMessage(), e.getLocalizedMessage());
            }

        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("delete(String[] uri):: completes");
        }
        return response;
    }

    /**
     * This method calls the Delete method for the passed in URI.
     *
     * @param String uri.
     *
     * @return DeleteResponse.
     *
     */
    public static DeleteResponse delete(String uri){
        // Method Name 
	      String methodName = "delete(String)";
	      if (logger.isLoggable(Level.FINE)) {
            logger.fine ("delete(String uri):: starts");
        }
        DeleteResponse resp = new DeleteResponse();
        GenericServiceFaultType gfault = null;
        try{
            // Check for valid uri request
            if(uri == null || uri.equals("")){
                throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exception", "Invalid Delete Request", "Invalid Delete Request:: URI in the delete Query is null or invalid");
            }

            // The URI is set before the RSM call, so a response that later receives a fault still
            // names the URI it refers to.
            resp.setUri(uri);
            IRsmAccess rsmAccess = RSMAccessWorker.getRsmAccessObject();
            boolean success = rsmAccess.deleteInstance(uri);
            // success comes straight from deleteInstance, so a false result from RSM is reported
            // as success false with no fault attached.
            resp.setSuccess(success);
            
        }catch(TransientException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "delete(String)", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType("TransientException", e.getMessage(), e.getLocalizedMessage());
        }catch(InvalidRequestException e){
             logger.logp(Level.SEVERE, CLASS_NAME, "delete(String)", e.getLocalizedMessage(), e);
              gfault = DtoTransformationHelper.createGenericServiceFaultType( "InvalidRequestException",
                                                        e.getMessage(), e.getLocalizedMessage());
        }catch(GenericServiceFault e){
              logger.logp(Level.SEVERE, CLASS_NAME, "delete(String)", e.getLocalizedMessage(), e);
              // This handler keeps the fault's own error code, so the validation failure above
              // reaches the caller as Invalid Message Exception.
              gfault = DtoTransformationHelper.createGenericServiceFaultType(  e.getErrorCode(),
                                                        e.getMessage(), e.getLocalizedMessage());
        }

        if(gfault!=null){
            logger.warning("delete()::"+gfault.getErrorCode());
            resp.setSuccess(false);
            resp.setGenericServiceFault(gfault);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("delete(String uri):: completes");
        }
        return resp;
    }

    /**
     * This method calls the getNext method for a gievn handle. This method gets triggered when user calls
     * a query having more to come parameter set to true.
     *
     * @param long handle.
     *
     * @return Object, a QueryResponse, or null if the response type is not recognized.
     *
     */
    protected static Object getNext(long handle)
                     throws TransientException, InvalidRequestException, GenericServiceFault
    {
    	if (logger.isLoggable(Level.FINE)) {
            logger.fine ("getNext(long handler):: starts");
        }

    	Object resp = null;
    	// The runtime type of the object returned for the handle decides how it is converted
    	// below. Any type other than the three handled ones leaves resp null.
    	IRsmAccess rsmAccess = RSMAccessWorker.getRsmAccessObject();
		//Invoke the get Next.
        Object obj = rsmAccess.getNext(handle);
        
        //Check if the response is an InstanceValueRespDto or PropertyValueDto object, if yes transform it to QueryResponse.
        if(obj instanceof InstanceValueRespDto){
			QueryResponse queryResponse = new QueryResponse();
			InstanceValueRespDto instValueDto = (InstanceValueRespDto)obj;

			InstanceDetail[] instances = DtoTransformationHelper.to_InstanceDetail(instValueDto.getPropertyValueDto());

			queryResponse.setInstances(instances);
			queryResponse.setMoreToCome(instValueDto.isMoreToCome());
			// For instance-value pages, the same handle that was passed in is returned while
			// moreToCome is true, rather than a new handle, and -1 once the last page is
			// delivered. For example, continuing handle 42 with rows left returns handle 42 again.
			if(queryResponse.isMoreToCome()){
				queryResponse.setHandle(handle);
			}else{
				queryResponse.setHandle(-1);
			}
			resp=queryResponse;
	    }else if(obj instanceof PropertyValueDto){
			// A single-instance result is never paged, so it always ends the sequence with handle
			// -1.
			QueryResponse queryResponse = new QueryResponse();
            PropertyValueDto propertyValueDtos = (PropertyValueDto)obj;

            InstanceDetail[] instanceDetail = new InstanceDetail[1];
            instanceDetail[0] = DtoTransformationHelper.to_InstanceDetail(propertyValueDtos);

            queryResponse.setInstances(instanceDetail);
            queryResponse.setHandle(-1);
            queryResponse.setMoreToCome(false);
            queryResponse.setSuccess(true);
            resp=queryResponse;
        }
        // Check if the response is JoinInstanceRespDto, if yes then transform the same to QueryResponse object.
        if(obj instanceof JoinInstanceRespDto ){
            JoinInstanceRespDto respDto = (JoinInstanceRespDto)obj;
            QueryResponse queryResponse = new QueryResponse();

            InstanceDetail[] instances = DtoTransformationHelper.to_InstanceDetail(respDto);

            queryResponse.setInstances(instances);
            queryResponse.setMoreToCome(respDto.isMoreToCome());

            // Join pages follow the same rule: the caller's handle is kept while rows remain, and
            // -1 ends the sequence.
            if(queryResponse.isMoreToCome()){
                queryResponse.setHandle(handle);
            }else{
                queryResponse.setHandle(-1);
            }
            queryResponse.setSuccess(true);
            resp = queryResponse;
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("getNext(long handler):: completes");
        }

        return resp;

    }


    /**
     * This method calls the insert method for the passed in array of insert object in an
     * asynchronous manner.
     *
     * @param Insert[] inserts.
     *
     * @return InsertResponse[].
     *
     */
    public static InsertResponse[] insert(Insert[] inserts) throws GenericServiceFault{
        // Method Name 
	      String methodName = "insert";
	      if (logger.isLoggable(Level.FINE)) {
            logger.fine ("insert(Insert[] inserts):: starts");
        }
        // The same fan-out as delete(String[]), with operation code 2. resp[i] answers inserts[i],
        // and a null array throws before any work is started.
        InsertResponse[] resp = new InsertResponse[inserts.length];
        
        //Check the work manager object.
        WorkManager workManager= getWorkManager();
        if(workManager==null){
            logger.warning("Work Manager could not be instantiated");
            for(int i=0;i<inserts.length;i++){
                // The sequential fallback runs each insert in the calling thread. Each call
                // reports its own handled failure inside its response.
                resp[i]=insert(inserts[i]);
            }
        }else{
            try{
                ArrayList insertItems = new ArrayList();
                GenericServiceAsynchronousWork[] insertAsynchronousWork = new GenericServiceAsynchronousWork[inserts.length];
                WorkItem[] insertItem  = new WorkItem[inserts.length];
                // Create an Asynchronous work for the no of insert calls and then start those call.
                for(int i=0;i<inserts.length;i++){
                    // Code 2 is the value this class passes to GenericServiceAsynchronousWork for
                    // insert requests.
                    insertAsynchronousWork[i] = new GenericServiceAsynchronousWork(2, inserts[i]);
                    insertItem[i]=workManager.startWork(insertAsynchronousWork[i]);
                    insertItems.add(i, insertItem[i]);
                }
                workManager.join(insertItems, false, MAX_SERVICE_DELAY);
                for(int i=0;i<inserts.length;i++){
                    // Get the response from the Asynchronous work object.
                    GenericServiceAsynchronousWork work = (GenericServiceAsynchronousWork)insertItem[i].getResult();
                    // A null or unsuccessful result becomes a ServiceTimeOutException fault for
                    // that insert alone, and the other slots keep their own results.
                    if(work!=null && work.isSuccess()){
                        resp[i]=(InsertResponse)work.getResponse();
                    }else{
                        resp[i] = new InsertResponse();
                        resp[i].setSuccess(false);
                        resp[i].setGenericServiceFault(
                                        DtoTransformationHelper.createGenericServiceFaultType("ServiceTimeOutException", "Service Timed Out", "Query service could not be completed"));
                    }
                    if(work!=null){
                        work.release();
                    }
                }

            }catch(WorkException e){
                logger.logp(Level.SEVERE, CLASS_NAME, "insert", e.getLocalizedMessage(), e);
                throw DtoTransformationHelper.createGenericServiceFault("WorkException",e.getMessage(), e.getLocalizedMessage());
            }catch(IllegalArgumentException e){
                logger.logp(Level.SEVERE, CLASS_NAME, "insert", e.getLocalizedMessage(), e);
                throw DtoTransformationHelper.createGenericServiceFault("IllegalArgumentException",e.getMessage(), e.getLocalizedMessage());
            }
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("insert(Insert[] inserts):: completes");
        }
        return resp;
    }

	
    /**
     * This method calls the insert method for the passed in insert object.
     *
     * @param Insert insertReq.
     *
     * @return InsertResponse.
     *
     */
    public static InsertResponse insert(Insert insertReq){
        // Method Name 
	      String methodName = "insert(Insert)";
	      if (logger.isLoggable(Level.FINE)) {
            logger.fine ("insert(Insert inserts):: starts");
        }
        InsertResponse insertResp = new InsertResponse();
        // properties and assocsDto stay null when the request carries no details or associations,
        // and createAndAssociate then receives them as null.
        PropertyValueDto properties = null;
        AssociationSpecificationDto[] assocsDto = (AssociationSpecificationDto[])null;

        GenericServiceFaultType gfault=null;
        
        try{
            // Check the validity of the request.
            if(insertReq == null || insertReq.getUri() == null || insertReq.getUri().equals("")){
                // The request's uri must be non-empty. It names the class of the new record, and
                // the new instance's URI comes back from RSM.
                throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exaception", 
                                                                        "Invalid Insert Request", 
                                                                        "Invalid Insert Request:: Insert Object in the query is null or invalid");
            }

            String classOfNewRecord = insertReq.getUri();
            InstanceDetail newInstance = insertReq.getNewDetails();

			if(newInstance!=null)
			{
                        // Validation runs before any conversion, so details that fail validation
                        // never reach RSM. A request without new details still creates a record of
                        // the class, passing null properties and null associations.
                        GS_InputValidationHelper.validateInstanceDetail(newInstance);
                        if(newInstance.getDetails() != null){
                            PropValue[] propValue = newInstance.getDetails();
						properties=getPropertyValueDto(propValue);
					}
					
                        if(newInstance.getAssocs()!=null){
                            PropValue[] assocs = newInstance.getAssocs();
                            // Associations arrive as PropValue entries, and the helper converts
                            // them into association specifications for createAndAssociate.
                            assocsDto = DtoTransformationHelper.getAssociationSpecificationDto(assocs);
                        }
			}
            String uri = RSMAccessWorker.getRsmAccessObject().createAndAssociate(classOfNewRecord, properties, assocsDto);
            // The response reports the URI returned by RSM, not the class URI from the request.
            insertResp.setUri(uri);
            insertResp.setSuccess(true);
        }catch(InvalidRequestException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "insert(Insert)", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType("InvalidRequestException", e.getMessage(), e.getLocalizedMessage());
        }catch(TransientException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "insert(Insert)", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType("TransientException", e.getMessage(), e.getLocalizedMessage());
        }catch(GenericServiceFault e){
              logger.logp(Level.SEVERE, CLASS_NAME, "insert(Insert)", e.getLocalizedMessage(), e);
              gfault = DtoTransformationHelper.createGenericServiceFaultType(  e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
        }
        if(gfault!=null){
            logger.warning("insert()::"+gfault.getErrorCode());
            insertResp.setSuccess(false);
            insertResp.setGenericServiceFault(gfault);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("insert(Insert inserts):: completes");
        }
        return insertResp;
    }

    /**
     * This method calls the update method for the passed in array of update object in an
     * asynchronous manner.
     *
     * @param Update[] updates.
     *
     * @return UpdateResponse[].
     *
     */
    public static UpdateResponse[] update(Update[] updates) throws GenericServiceFault{
        // Method Name 
	      String methodName = "update";
	      if (logger.isLoggable(Level.FINE)) {
            logger.fine ("update(Update[] updates):: starts");
        }
        // The same fan-out as delete(String[]), with operation code 3. resp[i] answers updates[i].
        UpdateResponse[] resp = new UpdateResponse[updates.length];
          
        //Check the work manager object.
        WorkManager workManager= getWorkManager();
        if(workManager==null){
            logger.warning("Work Manager could not be instantiated");
            for(int i=0;i<updates.length;i++){
                resp[i]=update(updates[i]);
            }
        }else{
            try{
                ArrayList updateItems = new ArrayList();
                GenericServiceAsynchronousWork[] updateAsynchronousWork = new GenericServiceAsynchronousWork[updates.length];
                WorkItem[] updateItem  = new WorkItem[updates.length];
                // Create an Asynchronous work for the no of update calls and then start those call.
                for(int i=0;i<updates.length;i++){
                    // Code 3 is the value this class passes to GenericServiceAsynchronousWork for
                    // update requests.
                    updateAsynchronousWork[i] = new GenericServiceAsynchronousWork(3, updates[i]);
                    updateItem[i]=workManager.startWork(updateAsynchronousWork[i]);
                    updateItems.add(i, updateItem[i]);
                }
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine ("Update :: work item length::"+updateItems.size());
                }
                workManager.join(updateItems, false, MAX_SERVICE_DELAY);
                for(int i=0;i<updates.length;i++){
                    // Get the response from the Asynchronous work object.
                    GenericServiceAsynchronousWork work = (GenericServiceAsynchronousWork)updateItem[i].getResult();
                    // A null or unsuccessful result becomes a ServiceTimeOutException fault for
                    // that update alone.
                    if(work!=null && work.isSuccess()){
                        resp[i]=(UpdateResponse)work.getResponse();
                    }else{
                        resp[i] = new UpdateResponse();
                        resp[i].setSuccess(false);
                        resp[i].setGenericServiceFault(
                                        DtoTransformationHelper.createGenericServiceFaultType("ServiceTimeOutException", "Service Timed Out", "Query service could not be completed"));
                    }
                    if(work!=null){
                        work.release();
                    }
                }

            }catch(WorkException e){
                logger.logp(Level.SEVERE, CLASS_NAME, "update", e.getLocalizedMessage(), e);
                throw DtoTransformationHelper.createGenericServiceFault("WorkException",e.getMessage(), e.getLocalizedMessage());
            }catch(IllegalArgumentException e){
                logger.logp(Level.SEVERE, CLASS_NAME, "update", e.getLocalizedMessage(), e);
                throw DtoTransformationHelper.createGenericServiceFault("IllegalArgumentException",e.getMessage(), e.getLocalizedMessage());
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("update(Update[] updates):: completes");
        }
        return resp;
    }

    /**
     * This method calls the update method for the passed in update object.
     *
     * @param Update updateRequest.
     *
     * @return UpdateResponse.
     *
     */
    public static UpdateResponse update(Update updateRequest){
        // Method Name 
	      String methodName = "update(Update)";
	      if (logger.isLoggable(Level.FINE)) {
            logger.fine ("update(Update updateRequest):: starts");
        }
        UpdateResponse updateResp = new UpdateResponse();
        PropertyValueDto newProperties = null;
        PropertyValueDto oldProperties = null;
        AssociationSpecificationDto[] newAssocsDto = (AssociationSpecificationDto[]) null;
        AssociationSpecificationDto[] oldAssocsDto = (AssociationSpecificationDto[]) null;

        GenericServiceFaultType gfault=null;
        try{
            // Check the validity of the request.
            if( updateRequest == null || updateRequest.getUri() == null || updateRequest.getUri().equals("")){
                throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exaception", 
                                                                        "Invalid Update Request", 
                                                                        "Invalid Update Request:: Update Object in the query is null or invalid");
            }
            String uri = updateRequest.getUri();
            InstanceDetail newDetails = updateRequest.getNewDetails();
            InstanceDetail oldDetails = updateRequest.getOldDetails();

            // At least one side is required. Old details only, new details only, or both are
            // accepted; both null is rejected before any validation.
            if((newDetails == null) && (oldDetails == null)){
                throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exaception", 
                                                                        "Invalid Update Request",
                                                                        "Invalid Update Request:: Both new and old details in the Update query is null. Atleast one should be there"); 
            }

            // Get the property and association tags from Dto object.
            if(newDetails != null){
                // Each side is validated and converted on its own into property and association
                // DTOs. A side that is absent, or that has no details or associations, stays null
                // in the call below.
                GS_InputValidationHelper.validateInstanceDetail(newDetails);
                if(newDetails.getDetails() != null){
                    PropValue[] newPropValue = newDetails.getDetails();					
                    newProperties=getPropertyValueDto(newPropValue);
                }
                if(newDetails.getAssocs() != null){
                    PropValue[] newAssocs = newDetails.getAssocs();
                    newAssocsDto = DtoTransformationHelper.getAssociationSpecificationDto(newAssocs); 					
                }
            }
            
            // Get the property and association tags from Dto object.
            if(oldDetails != null){
                GS_InputValidationHelper.validateInstanceDetail(oldDetails);
                if(oldDetails.getDetails() != null){
                    PropValue[] oldPropValue = oldDetails.getDetails();											
                    oldProperties=getPropertyValueDto(oldPropValue);
                }
                if(oldDetails.getAssocs() != null){
                    PropValue[] oldAssocs = oldDetails.getAssocs();
                    oldAssocsDto = DtoTransformationHelper.getAssociationSpecificationDto(oldAssocs);
                }
            }
            // Both sides go to updateInstance in one call together with the URI. Its boolean
            // result becomes the response's success flag, so false from RSM gives success false
            // without a fault.
            boolean success = RSMAccessWorker.getRsmAccessObject().updateInstance( uri, newProperties, newAssocsDto, oldProperties, oldAssocsDto);

            updateResp.setSuccess(success);
            // The URI is set only after the RSM call returns. A response that failed in validation
            // or in that call therefore carries no URI.
            updateResp.setUri(uri);
        }catch(InvalidRequestException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "update(Update)", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType("InvalidRequestException", e.getMessage(), e.getLocalizedMessage());
        }catch(TransientException e){
            logger.logp(Level.SEVERE, CLASS_NAME, "update(Update)", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType("TransientException", e.getMessage(), e.getLocalizedMessage());
        }catch(GenericServiceFault e){
              logger.logp(Level.SEVERE, CLASS_NAME, "update(Update)", e.getLocalizedMessage(), e);
              gfault = DtoTransformationHelper.createGenericServiceFaultType(  e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
        }
        if(gfault!=null){
            logger.warning("update()::"+gfault.getErrorCode());
            updateResp.setSuccess(false);
            updateResp.setGenericServiceFault(gfault);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("update(Update updateRequest):: completes");
        }
        return updateResp;
    }

    /**
     * Splits PropValue entries into two parallel arrays of property URIs and values at the same
     * indices. For example, [(p1, v1), (p2, v2)] becomes names [p1, p2] and values [v1, v2]. A
     * null or empty input returns null, which insert and update pass on as no properties. A null
     * element inside the array fails with NullPointerException.
     */
    protected static PropertyValueDto getPropertyValueDto(PropValue[] propValue) 
    {
    	PropertyValueDto properties=null;
    	if(propValue!=null && propValue.length>0){
            properties = new PropertyValueDto();
            String[] props = new String[propValue.length];
            String[] propvals = new String[propValue.length];
            for(int i=0;i<propValue.length;i++){
                props[i] = propValue[i].getPropertyURI();
                propvals[i] = propValue[i].getValue();
            }
            properties.setPropertyName(props);
            properties.setPropertyValue(propvals);	
			return properties;
    	}
    	return properties;
    	
    }
    
    /**
     * Current-data writes are not sent to the work manager. Each element runs in turn in the
     * calling thread through the single overload, which catches GenericServiceFault itself, so
     * resp[i] holds the outcome for writes[i].
     */
    public static WriteCurrentDataResponse[] writeCurrentData(WriteCurrentData[] writes){
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("writeCurrentData(WriteCurrentData[] writes):: starts");
        }

        WriteCurrentDataResponse[] resp = new WriteCurrentDataResponse[writes.length];
        for(int i=0;i<writes.length;i++){
            resp[i] = writeCurrentData(writes[i]);
        }

        if (logger.isLoggable(Level.FINE)) {
                logger.fine ("writeCurrentData(WriteCurrentData[] writes):: completes");
        }


        return resp;
    }


    /**
     * Validates the write requests, then hands the whole WriteCurrentData to
     * RTAccessWorker.callSynchronousWriteData, whose response replaces the empty one. A null input
     * returns an empty response with nothing set. A validation or write fault is reported as a
     * single LifeCycleResponse holding the fault, set as the response list, rather than through a
     * success flag.
     */
    public static WriteCurrentDataResponse writeCurrentData(WriteCurrentData writeCurrentData){
        // Method Name 
        String methodName = "writeCurrentData";
        if (logger.isLoggable(Level.FINE)) {
           logger.fine ("writeCurrentData(WriteCurrentData[] writeCurrentData):: starts");
        }
        WriteCurrentDataResponse resp = new WriteCurrentDataResponse();
        GenericServiceFaultType gfault = null;

        try{
            if(writeCurrentData != null){
                // Check the validity of the Writedata request.
                GS_InputValidationHelper.validateWriteDataRequest(writeCurrentData.getWriteDataRequests());
                resp = RTAccessWorker.callSynchronousWriteData(writeCurrentData);
            }
        } catch(GenericServiceFault e) {
            logger.logp(Level.SEVERE, CLASS_NAME, "writeCurrentData", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
            LifeCycleResponse[] lifeCycleResp = new LifeCycleResponse[1];
            lifeCycleResp[0] = new LifeCycleResponse();
            lifeCycleResp[0].setGenericServiceFault(gfault);
            resp.setResponse(lifeCycleResp);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("writeCurrentData(WriteCurrentData[] writeCurrentData):: complete");
        }       
        return resp;
    }

    /**
     * Retrieves run one after another in the calling thread. Each single call handles its own
     * faults, so resp[i] holds the outcome for retrieves[i].
     */
    public static RetrieveCurrentDataResponse[] retrieveCurrentData(RetrieveCurrentData[] retrieves) {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("retrieveCurrentData(RetrieveCurrentData[] retrieves):: starts");
        }

        RetrieveCurrentDataResponse[] resp = new RetrieveCurrentDataResponse[retrieves.length];

	for(int i=0;i<retrieves.length;i++){
            resp[i] = retrieveCurrentData(retrieves[i]);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("retrieveCurrentData(RetrieveCurrentData[] retrieves):: completes");
        }       
        return resp;
    }


    /**
     * A non-negative subscription handle skips request validation and goes straight to
     * RTAccessWorker.getSynchronousReadData. A negative handle marks a plain read, whose
     * current-data requests are validated first. A null input returns an empty response.
     */
    public static RetrieveCurrentDataResponse retrieveCurrentData(RetrieveCurrentData retrieveCurrentData) {
        // Method Name
        String methodName = "retrieveCurrentData";
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("retrieveCurrentData(RetrieveCurrentData retrieveCurrentData):: starts");
        }

        RetrieveCurrentDataResponse resp = new RetrieveCurrentDataResponse();       
        GenericServiceFaultType gfault = null;
        try{
            if(retrieveCurrentData != null){
                //If thisis not a subscription request first validate
                if(retrieveCurrentData.getSubscriptionHandle() < 0){
                        //Check the validity of the RetrieveCurrentData request.
                        GS_InputValidationHelper.validateCurrentDataRequest(retrieveCurrentData.getCurrentDataRequests());                
                    }
                resp = RTAccessWorker.getSynchronousReadData(retrieveCurrentData);
            }
        }catch(GenericServiceFault e){
            logger.logp(Level.SEVERE, CLASS_NAME, "retrieveCurrentData", e.getLocalizedMessage(), e);
            // The fault is built with createGenericServiceFaultTypeAsArray and then attached to
            // the response below with success false.
            gfault = DtoTransformationHelper.createGenericServiceFaultTypeAsArray(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
        }

        if(gfault!=null){
            logger.severe("retrieveCurrentData()::"+gfault.getErrorCode());   
            resp.setGenericServiceFault(gfault);
            resp.setSuccess(false);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("retrieveCurrentData(RetrieveCurrentData retrieveCurrentData):: starts");
        }
        return resp;
    }


    /**
     * Every historical request is converted and validated first. They are then fetched together in
     * one HSTAccessWorker.getHistoricalData call, and ResponseDataAdapter maps the results back to
     * RetrieveHistoricalResponse objects. A fault at any element stops the whole batch and is
     * rethrown with the error code GenericServiceFault, so no partial array is returned.
     */
    public static RetrieveHistoricalResponse[] retrieveHistoricalData(RetrieveHistorical[] retrieves) throws GenericServiceFault{
        // Method Name
        String methodName = "retrieveHistoricalData";
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("retrieveHistoricalData(RetrieveHistorical[] retrieves):: starts");
        }
        RetrieveHistoricalResponse[] resp = (RetrieveHistoricalResponse[])null;
        try{
            // The list keeps input order, which is the order handed to the historical data access.
            List<IRetrieveHistoricalDataRequest> historicalDataRequestList = new ArrayList<IRetrieveHistoricalDataRequest>();
            //get the data request objects from retrievehistorical array.
            for(int i=0;i<retrieves.length;i++){
                // Gets the RetrieveHistoricalData object
                RetrieveHistoricalDataRequest request = getRetrieveHistoricalDataRequest(retrieves[i]);
                //check for the validity of the data request.
                GS_InputValidationHelper.validateRetrieveHistoricalDataRequest(request);
                ((List) historicalDataRequestList).add(request);
            }
            
            
            //Get the HistoricalData.
            IRetrieveHistoricalDataResponse[] iRetrieveHistoricalDataResponse  = HSTAccessWorker.getHistoricalData(historicalDataRequestList);
            //Get the response Object Array
            resp = ResponseDataAdapter.getRetrieveHistoricalResponse(iRetrieveHistoricalDataResponse);
            
            }catch(GenericServiceFault e){
                logger.logp(Level.SEVERE, CLASS_NAME, "retrieveHistoricalData", e.getLocalizedMessage(), e);
                throw DtoTransformationHelper.createGenericServiceFault("GenericServiceFault",e.getMessage(), e.getLocalizedMessage());
            }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("retrieveHistoricalData(RetrieveHistorical[] retrieves):: completes");
        }
        //Return the final response
    	return resp;
    }

    /**
     * Builds one data-access request from a RetrieveHistorical. Instances come either from a
     * non-empty multipleInstancesURI array or, when that array is absent or empty, from a
     * non-empty instanceURI. property must be non-empty, and the nested HistoricalDataRequest must
     * exist with at least one aggregate ID and a time range.
     */
    public static  RetrieveHistoricalDataRequest getRetrieveHistoricalDataRequest(RetrieveHistorical retrieve) 
                        throws GenericServiceFault
    {

        String methodName = "getRetrieveHistoricalDataRequest";
        if (logger.isLoggable(Level.FINE)) {
           logger.fine ("retrieveHistoricalData(RetrieveHistorical retrieve):: starts");
         }
         
    	RetrieveHistoricalDataRequest request=new RetrieveHistoricalDataRequest();
        try{
    		boolean fault=false;
    		// fault is set only when neither instance form is usable. For example, a null
    		// multipleInstancesURI with an empty instanceURI sets it, while an empty array
    		// together with a non-empty instanceURI does not.
    		if(retrieve.getMultipleInstancesURI()==null || retrieve.getMultipleInstancesURI().length<=0 )
    		{
    			if(retrieve.getInstanceURI()==null || retrieve.getInstanceURI().length()<=0)
    			{
    				fault=true;
    			}
    		}
        	if( retrieve==null || fault || retrieve.getProperty()==null || retrieve.getProperty().length()<=0 || retrieve.getHistoricalRequest()==null){
                throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exaception",
                                                                    "Invalid RetrieveHistorical Request", 
                                                                    "Invalid RetrieveHistorical request:: RetrieveHistorical Object in the query is null or invalid");
    		}

    		HistoricalDataRequest hdReq = retrieve.getHistoricalRequest();
			if(hdReq.getAggregateIDs()==null || hdReq.getAggregateIDs().length<=0 || hdReq.getTimeRange()==null)
			{
		        throw DtoTransformationHelper.createGenericServiceFault("Invalid Message Exaception",
                                                          "Invalid HistoricalDataRequest Object", 
                                                          "Invalid HistoricalDataRequest Object:: HistoricalDataRequest Object in the query is null or invalid");
					
			}
			String[] multipleInstancesURI = retrieve.getMultipleInstancesURI();
			String property=retrieve.getProperty();
			Map properties= new HashMap();
			// The single property is passed under the key MeasurementValueProperty, the only entry
			// this map receives here.
			properties.put("MeasurementValueProperty",property);
			
			request.setProperties(properties);
			// A lone instanceURI is wrapped in a one-element array, so the request always carries
			// its instances as an array. When both forms are given, the array is used and
			// instanceURI is ignored.
			if(multipleInstancesURI==null || multipleInstancesURI.length<=0 ){
				String instanceURI = retrieve.getInstanceURI();
				String[] multipleInstances = {instanceURI};
				request.setMultipleInstancesURI(multipleInstances);
			}
			else{
				request.setMultipleInstancesURI(multipleInstancesURI);				
			}

			// The aggregate IDs, bound-values flag, record count and sample interval are copied
			// unchanged from the nested request.
			request.setAggregateIDs(hdReq.getAggregateIDs());
			request.setBoundValues(hdReq.isBoundValues());
			request.setNoOfRecords(hdReq.getNoOfRecords());
			request.setSampleInterval(hdReq.getSampleInterval());
			
			//Copy the time range into a concrete TimeRange object.
			ITimeRange timeRangeI=hdReq.getTimeRange();
			
            // The time range is copied field by field from the ITimeRange into a new TimeRange
            // object, which is what the request is given.
            if(timeRangeI!=null){
                TimeRange timeRange=new TimeRange();
                timeRange.setEnd(timeRangeI.getEnd());
                timeRange.setEndTime(timeRangeI.getEndTime());
                timeRange.setRange(timeRangeI.getRange());
                timeRange.setRangeType(timeRangeI.getRangeType());
                timeRange.setRangeUnitType(timeRangeI.getRangeUnitType());
                timeRange.setStart(timeRangeI.getStart());
                timeRange.setStartTime(timeRangeI.getStartTime());
                request.setTimeRange(timeRange);
            }
    	}catch(GenericServiceFault e){
            logger.logp(Level.SEVERE, CLASS_NAME, "getRetrieveHistoricalDataRequest", e.getLocalizedMessage(), e);
          }
	    catch(Exception e){
            logger.logp(Level.SEVERE, CLASS_NAME, "getRetrieveHistoricalDataRequest", e.getLocalizedMessage(), e);
          }
        
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("retrieveHistoricalData(RetrieveHistorical retrieve):: completes");
          }
		return request;
    }

    /**
     * Historical writes run one after another in the calling thread, with no work manager. Each
     * single call catches its own GenericServiceFault, so resp[i] holds the outcome for writes[i].
     */
    public static WriteHistoricalDataResponse[] writeHistoricalData(WriteHistoricalData[] writes){

        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("writeHistoricalData(WriteHistorical[] writes):: starts");
        }

        WriteHistoricalDataResponse[] resp = new WriteHistoricalDataResponse[writes.length];
	    for(int i=0;i<writes.length;i++){
            resp[i] = writeHistoricalData(writes[i]);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("writeHistoricalData(WriteHistorical[] writes :: stops");
        }
        return resp;
    }

    /**
     * Validates the historical write requests, then passes the whole WriteHistoricalData to
     * HSTAccessWorker.writeHistoricalData, whose response replaces the empty one. A null input
     * returns an empty response. A fault is reported as a single LifeCycleResponse carrying it,
     * the same way as writeCurrentData.
     */
    public static WriteHistoricalDataResponse writeHistoricalData(WriteHistoricalData write)
    {
        String methodName = "writeHistoricalData";
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("writeHistoricalData(WriteHistorical write):: starts");
        }
        WriteHistoricalDataResponse writeResp = new WriteHistoricalDataResponse();
        GenericServiceFaultType gfault = null;

        try{
            if(write != null){
                //Validate the WriteHistoricalRequests
                GS_InputValidationHelper.validateWriteHistoricalRequest(write.getWriteHistoricalRequests());
                writeResp = HSTAccessWorker.writeHistoricalData(write);
            }
        }catch(GenericServiceFault e){
            logger.logp(Level.SEVERE, CLASS_NAME, "writeHistoricalData", e.getLocalizedMessage(), e);
            gfault = DtoTransformationHelper.createGenericServiceFaultType(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
            LifeCycleResponse[] lifeCycleResp = new LifeCycleResponse[1];
            lifeCycleResp[0] = new LifeCycleResponse();
            lifeCycleResp[0].setGenericServiceFault(gfault);
            writeResp.setResponse(lifeCycleResp);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine ("writeHistoricalData(WriteHistorical write):: stops");
        }
    
    return writeResp;
    }


}
