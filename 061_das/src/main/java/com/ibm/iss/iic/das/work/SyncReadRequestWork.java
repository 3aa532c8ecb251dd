/*
 * Performs one synchronous current-data read for a batch of requests as a WebSphere
 * asynchronous-beans Work item. The constructor stores the request parameters and reads, once for
 * the whole class, whether caching is enabled. run answers from the shared Dispatcher cache when
 * the cache covers every request; otherwise it calls the adapter's remote IDAService, found by
 * binding name. When the binding name is missing, the adapter returns no data or an exception
 * occurs, run builds one placeholder fault response per request. The outcome is left in the
 * response, fault and success fields, which the getters expose after run returns.
 */
package com.ibm.iss.iic.das.work;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.dto.IServiceFaultType;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.dto.CurrentDataResponse;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveCurrentData;
import com.ibm.iss.iic.das.ejb.Dispatcher;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.logger.DASMsgLogger;
import com.ibm.iss.iic.das.props.SystemProperties;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SyncReadRequestWork implements Work {

    private ICurrentDataRequest[] currentDataRequests;
    private long subscriptionHandle;
    private long sessionTimeout;
    private ICurrentDataResponse[] currentDataResponses;

    /**
     * Starts true and is overwritten only on the cache path or from an adapter reply, so the
     * placeholder-fault paths leave it unchanged.
     */
    private boolean success = true;
    /**
     * On a cache hit this holds an array of nulls sized to the requests; after an adapter reply it
     * is the reply's generic fault array.
     */
    private IServiceFaultType[] serviceFault;
    private String adadpterLogicalID;

    private String adapterBindingName;
    private static final String CLASS_NAME = SyncReadRequestWork.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);

    /**
     * Shared by all instances and filled lazily by the first constructor that reads the system
     * properties without error; null means not yet read, which run treats as disabled.
     */
    private static Boolean cacheEnabled = null;

    public SyncReadRequestWork(String adadpterLogicalID, String adapterBindingName, ICurrentDataRequest[] currentDataRequests, long subscriptionHandle, long sessionTimeout) {
        this.setAdadpterLogicalID(adadpterLogicalID);
        this.setAdapterBindingName(adapterBindingName);
        this.setCurrentDataRequests(currentDataRequests);
        this.setSubscriptionHandle(subscriptionHandle);
        this.setSessionTimeout(sessionTimeout);
        try {
            // Only the value "false", in any letter case, turns caching off; a missing property or
            // any other value turns it on. If reading the properties throws, the flag stays null
            // and the next construction tries again.
            if (cacheEnabled == null){
                HashMap<String, Object> sysprops = SystemProperties.getAllSystemProperties();
            
                SystemProperties prop = (SystemProperties) sysprops.get("DataServiceAdapter/CacheEnabled");
                if (prop != null && prop.getValue().equalsIgnoreCase("false")){
                    cacheEnabled = false;
                }
                else
                    cacheEnabled = true;
            }
        } catch (Exception e){
            if (logger.isLoggable(Level.FINE)){
                logger.fine("Construct SyncReadRequestWork failed: "+ e.getMessage());
            }
        }
    }

    /**
     * The Work contract requires release, but run holds no resource or loop that release would
     * need to stop.
     */
    public void release() {

    }

    @Override
    public void run() {
        String methodName = "run";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(this.getClass().getName(), methodName);
        }
        try {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("SyncReadRequestWork run");
                logger.fine("request length="+this.currentDataRequests.length);
            }
            boolean dataFromCache = false;
            // Boolean.TRUE.equals accepts null, so a flag that was never initialised skips the
            // cache instead of failing.
            if (Boolean.TRUE.equals(cacheEnabled)){
                try {
                    ICurrentDataResponse[] cacheResponses = Dispatcher.cache.getDataResponses(this.currentDataRequests);
                    //check if the cache has all the data items' cache 
                    if (cacheResponses != null && cacheResponses.length == currentDataRequests.length){
                        dataFromCache = true;
                        if (logger.isLoggable(Level.FINE)){
                            logger.fine("data from cache");
                            logger.fine("cache responses length="+cacheResponses.length);
                            for(int i=0;i<cacheResponses.length;i++){
                                logger.fine("cache data= "+cacheResponses[i].getInstanceURI());
                            }
                        }
                        // Cached data carries no faults, so every slot of this array is left null.
                        IServiceFaultType[] currentDataFaults = new IServiceFaultType[currentDataRequests.length];
                        this.setServiceFault(currentDataFaults);
                        this.setSuccess(true);
                        this.setCurrentDataResponses(cacheResponses);
                    }
                } catch (Exception e){
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("SyncReadRequestWork can not get data from cache: "+e.getMessage());
                    }
                }
            }
           if (!dataFromCache) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("adapterBindingName=" + adapterBindingName);
                }
                if (adapterBindingName != null) {
                    // The remote adapter is resolved by binding name on each run and receives all
                    // requests in one synchronous call, together with the subscription handle and
                    // session timeout.
                    IDAService rtaccess = (IDAService) ResourceLocator.singleton().getEJBRemoteInterface(adapterBindingName, IDAService.class);
                    IRetrieveCurrentDataResponse response = rtaccess.synchronousReadData(new RetrieveCurrentData(this.currentDataRequests, this.getSubscriptionHandle(), this.getSessionTimeout()));
                    ICurrentDataResponse[] adapterResponses; 
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("data from adapter");
                        if (response != null){
                            logger.fine("adapter response length ="+response.getCurrentDataResponses().length);
                        }
                    }
                    // A null or empty response array from the adapter is replaced by placeholder
                    // faults for every request, while the reply's fault array and success flag are
                    // still copied over.
                    if (response.getCurrentDataResponses() != null && response.getCurrentDataResponses().length > 0) {
                        adapterResponses = response.getCurrentDataResponses();
                    }
                    else{
                        adapterResponses = createFaultResponse(this.currentDataRequests);
                    }
                    this.setServiceFault(response.getGenericServiceFault());
                    this.setSuccess(response.isSuccess());
                    this.setCurrentDataResponses(adapterResponses);
                } else {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("adapterBindingName is null");
                    }
                    this.setCurrentDataResponses(createFaultResponse(this.currentDataRequests));
                }
            }
        } catch (ServiceFault sfe) {
            if (logger.isLoggable(Level.FINE)) {
                logger.info(DASMsgLogger.getMessage("CDIDS2011I",null));
           }
           this.setCurrentDataResponses(createFaultResponse(this.currentDataRequests));
        } catch (Exception e) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("SyncReadRequestWork exception" + e.getLocalizedMessage());
                e.printStackTrace();
            }
            this.setCurrentDataResponses(createFaultResponse(this.currentDataRequests));
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(this.getClass().getName(), methodName);
        }
    }

    /**
     * Builds one placeholder response per request, each holding a single OPCDataValue with null
     * and zero fields and the literal code 0x03; a null or empty request array yields an empty
     * array. The reported URI is the request's instance URI, unless the request's properties map
     * has an entry keyed by that URI, in which case that entry's value is used: a request for "a"
     * with properties {"a" -> "b"} is answered as "b".
     */
    private ICurrentDataResponse[] createFaultResponse(ICurrentDataRequest[] cdrs) {
        ArrayList<ICurrentDataResponse> dataResponses  = new ArrayList<ICurrentDataResponse>();
        if (cdrs != null && cdrs.length > 0) {
            for (int i=0;i<cdrs.length;i++)
                {
                ICurrentDataRequest cdr = cdrs[i];
                String instanceURI = (String) cdr.getInstanceURI();
                if (logger.isLoggable(Level.FINE)) {      
                    logger.fine("createFaultResponse instanceURI= "+instanceURI);
                }
                if (cdr.getProperties()!=null){
                    String uri = (String) cdr.getProperties().get(instanceURI);
                    if (uri!=null){
                        instanceURI = uri;
                    }
                }
                IOPCDataValue opcData = new OPCDataValue(null, 0, 0L, null);
                IOPCDataValue[] resOPCData = {opcData};
                dataResponses.add(new CurrentDataResponse(instanceURI,0x03,null,resOPCData));
            }
        }
        return dataResponses.toArray(new CurrentDataResponse[dataResponses.size()]);
    }
    public long getSubscriptionHandle() {
        return subscriptionHandle;
    }

    public void setSubscriptionHandle(long subscriptionHandle) {
        this.subscriptionHandle = subscriptionHandle;
    }

    public String getAdapterBindingName() {
        return adapterBindingName;
    }

    public void setAdapterBindingName(String adapterBindingName) {
        this.adapterBindingName = adapterBindingName;
    }

    public long getSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public ICurrentDataRequest[] getCurrentDataRequests() {
        return currentDataRequests;
    }

    public void setCurrentDataRequests(ICurrentDataRequest[] currentDataRequests) {
        this.currentDataRequests = currentDataRequests;
    }

    public void setAdadpterLogicalID(String adadpterLogicalID) {
        this.adadpterLogicalID = adadpterLogicalID;
    }

    public String getAdadpterLogicalID() {
        return adadpterLogicalID;
    }

    public void setCurrentDataResponses(ICurrentDataResponse[] currentDataResponses) {
        this.currentDataResponses = currentDataResponses;
    }

    /**
     * Null until run finishes one of its paths; after that it holds the cached, adapter or
     * placeholder responses.
     */
    public ICurrentDataResponse[] getCurrentDataResponses() {
        return currentDataResponses;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public IServiceFaultType[] getServiceFault() {
        return serviceFault;
    }

    public void setServiceFault(IServiceFaultType[] serviceFault) {
        this.serviceFault = serviceFault;
    }
}
