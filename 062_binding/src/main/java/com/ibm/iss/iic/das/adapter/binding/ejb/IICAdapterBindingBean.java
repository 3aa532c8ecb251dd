/*
 * Runs adapter bindings in one of two ways: synchronously, returning binding results, or
 * asynchronously through a WebSphere WorkManager, returning transaction ids the caller can later
 * pass to getStatus. The asynchronous path loads binding items by id or all at once. It stamps
 * each item's binding script with a transaction id and date, marks it In queue, wraps the items in
 * BindingWorker tasks and starts them. Parallel mode gives each item its own id and worker, while
 * serial mode shares one id and one worker across the whole list. Workers receive this bean as
 * status listener and report through updateStatus into a static map that every bean instance
 * reads.
 */
package com.ibm.iss.iic.das.adapter.binding.ejb;

import com.ibm.iss.iic.adapter.binding.IBindingResult;
import com.ibm.iss.iic.das.adapter.binding.util.AdapterBindingConstants;
import com.ibm.iss.iic.das.adapter.binding.util.AdapterBindingUtilities;
import com.ibm.iss.iic.das.adapter.binding.util.BindingWorker;
import com.ibm.iss.iic.das.adapter.binding.util.IAdapterBindingItem;
import com.ibm.iss.iic.das.adapter.binding.util.IBindingStatusListener;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.Stateless;
import javax.naming.NameNotFoundException;

/**
 * This class contains the EJB implementation for the remote interface {@link IICAdapterBindingEJBRemote}
 * 
 */
@Stateless
public class IICAdapterBindingBean implements IICAdapterBindingEJBRemote,
        IICAdapterBindingEJBLocal, IBindingStatusListener {
    private static final String CLASS_NAME = IICAdapterBindingBean.class
            .getName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);
    /**
     * Static, so a status posted through one pooled bean instance is visible to getStatus on any
     * other. Entries are keyed by transaction id and are only added or overwritten here.
     */
    private static Map<String, String> statusMap = new Hashtable<String, String>();
    /**
     * Last id handed out by nextTransactionId, shared by all instances so ids stay unique within
     * this class loader.
     */
    private static final AtomicLong lastTransactionId = new AtomicLong();

    /**
     * @param bindingProperties binding 
     * @throws Exception, if binding processor throws exception
     */
    public IBindingResult[] bind(String bindingProperties)
            throws Exception {
        final String method_name = "bind";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }

        // Collects results from all items; null or blank properties skip loading entirely and
        // produce an empty array.
        List<IBindingResult> totalResults = new ArrayList<IBindingResult>();

        // Start processing the binding
        if (bindingProperties != null && bindingProperties.trim().length() > 0) {
            Map<String, IAdapterBindingItem> adapterBindings = AdapterBindingUtilities.loadAdapterBindingItems(bindingProperties);
            if (adapterBindings != null) {
                for (IAdapterBindingItem bindingItem : adapterBindings.values()) {
                    String key = bindingItem.getKey();

                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(new StringBuilder("Processing binding item, key: ")
                                .append(key).toString());
                    }

                    // Perform the binding
                    try {

                        // Runs in the caller's thread. An exception from one item is logged at
                        // SEVERE and the loop continues, so later items are still bound and the
                        // failing item contributes no results.
                        List<IBindingResult> results = bindingItem.updateBindings();
                        if (results != null) {
                            totalResults.addAll(results);
                        }
                    }
                    catch (Exception e) {
                        logger.logp(Level.SEVERE, CLASS_NAME, method_name,
                                e.getMessage(), e);
                    }
                }
            }
        } else {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("No adapter bindings defined.");
            }

        }

        // Copied in list order into the array the interface returns.
        IBindingResult[] resultArray = new IBindingResult[totalResults.size()];
        for ( int i = 0; i < totalResults.size(); i++){
            resultArray[i] = totalResults.get(i);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }

        return resultArray;
    }

    @Override
    public String[] bindByIds(int[] bindingIds, boolean isOrderImportant) throws Exception {
        final String method_name = "bindByIds";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }
        
        // Parallel returns one transaction id per entry in bindingIds, in the same order, so {3,
        // 7} gives two ids. Serial returns a one-element array whose id covers the whole batch.
        // Both return once the work is scheduled, not when binding ends.
        String[] transcationIds = null;
        // If the order of bindings processing is not important, process bindings in parallel
        if (!isOrderImportant) {
            transcationIds = parallelBind(bindingIds);
        }
        // Else, run it in serial
        else {
            transcationIds = serialBind(bindingIds);
        }
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }
        return transcationIds;
    }

    @Override
    public String[] bindAll(boolean isOrderImportant) throws Exception {
        final String method_name = "bindAllIds";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }
        
        // Same split as bindByIds, but over every item returned by loadAllAdapterBindingItems.
        String[] transcationIds = null;
        // If the order of bindings processing is not important, process bindings in parallel
        if (!isOrderImportant) {
            transcationIds = parallelBind();
        }
        // Else, run it in serial
        else {
            transcationIds = serialBind();
        }
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }
        return transcationIds;
    }
    
    /**
     * Both arrays are sized from bindingIds, so slot i of the result always matches bindingIds[i].
     */
    private String[] parallelBind(int[] bindingIds) throws Exception {
        final String method_name = "parallelBind";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }
        // Initialize return value
        String[] transactionIds = new String[bindingIds.length];
        
        // Set up binding work for all the bindings
        Work[] bindingWorkers = new Work[bindingIds.length];
        for (int i = 0; i < bindingIds.length; i++) {
            IAdapterBindingItem bindingItem = AdapterBindingUtilities.loadAdapterBindingItemsById(bindingIds[i]);  
            
            // Use current time for transaction id and time
            transactionIds[i] = nextTransactionId();
            // The date is read separately from the id, so when nextTransactionId has bumped the id
            // ahead of the clock, the id's value and the stored date can differ.
            Date timestamp = new Date(System.currentTimeMillis());
            
            // Update transcation id, date, and status to database
            bindingItem.getBindingScript().setTransactionId(transactionIds[i]);
            bindingItem.getBindingScript().setTransactionDate(timestamp);
            // Passing this bean as listener routes the worker's status callbacks into updateStatus
            // and the shared statusMap.
            bindingWorkers[i] = new BindingWorker(bindingItem, transactionIds[i], this);
            // The status is written only after the id and date are set on the same script object
            // it receives. No worker starts until every item in the loop has been marked.
            AdapterBindingUtilities.updateBindingStatus(bindingItem.getBindingScript(), AdapterBindingConstants.STATUS_INQUEUE);
            
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(new StringBuilder("Bindingscript ")
                        .append(bindingIds[i])
                        .append(" transaction id: ")
                        .append(transactionIds[i])
                        .toString());
            }
        }
        
        // Invoke the workers
        startBindingWork(bindingWorkers);
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }
        
        // Returned before the workers finish; progress is observed through getStatus with these
        // ids.
        return transactionIds;
    }
    
    private String[] parallelBind() throws Exception{
        final String method_name = "parallelBind all";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }
        
        // An empty list yields empty arrays, yet startBindingWork still looks up the work manager
        // and throws if it is absent.
        List<IAdapterBindingItem> bindingItems = AdapterBindingUtilities.loadAllAdapterBindingItems();
        String[] transactionIds = new String[bindingItems.size()];
        
        Work[] bindingWorkers = new Work[bindingItems.size()];
        for (int i = 0; i < bindingItems.size(); i++) {
            IAdapterBindingItem bindingItem = bindingItems.get(i);
            
            // Use current time for transaction id and time
            transactionIds[i] = nextTransactionId();
            Date timestamp = new Date(System.currentTimeMillis());
            
            bindingItem.getBindingScript().setTransactionId(transactionIds[i]);
            bindingItem.getBindingScript().setTransactionDate(timestamp);
            bindingWorkers[i] = new BindingWorker(bindingItem, transactionIds[i], this);
            AdapterBindingUtilities.updateBindingStatus(bindingItem.getBindingScript(), AdapterBindingConstants.STATUS_INQUEUE);
            
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(new StringBuilder("Bindingscript ")
                        .append(bindingItem.getKey())
                        .append(" transaction id: ")
                        .append(transactionIds[i])
                        .toString());
            }
        }

        // Process all the bindings in parallel
        startBindingWork(bindingWorkers);
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }
        
        return transactionIds;
    }
    
    private String[] serialBind(int[] bindingIds) throws Exception{
        final String method_name = "serialBind";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }
        
        // Use current time for transaction id and time
        String transactionId = nextTransactionId();
        // Both values are taken once, before any item loads, so every item in the batch carries
        // the moment the request began.
        Date timestamp = new Date(System.currentTimeMillis());
        
        List<IAdapterBindingItem> allBindingItems = new ArrayList<IAdapterBindingItem>();
        for (int i = 0; i < bindingIds.length; i++) {
            IAdapterBindingItem bindingItem = AdapterBindingUtilities.loadAdapterBindingItemsById(bindingIds[i]);
            
            // Use same transaction id and time for all the bindings in this request
            bindingItem.getBindingScript().setTransactionId(transactionId);
            bindingItem.getBindingScript().setTransactionDate(timestamp);
            allBindingItems.add(bindingItem);       
            
            AdapterBindingUtilities.updateBindingStatus(bindingItem.getBindingScript(), AdapterBindingConstants.STATUS_INQUEUE);          
        }
        
        // Only a single binding worker is created for all items to process them in series.
        BindingWorker bindingWorker = new BindingWorker(allBindingItems, transactionId, this);
        // The one worker gets the whole list, which keeps the order of bindingIds, so {7, 3} puts
        // 7 ahead of 3.
        BindingWorker[] bindingWorkers = {bindingWorker};
        startBindingWork(bindingWorkers);
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }
        
        // An empty bindingIds still yields one id, for a worker with an empty list.
        return new String[]{transactionId};
    }
    
    private String[] serialBind() throws Exception{
        final String method_name = "serialBind all";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }
        
        // Use current time for transaction id and time
        List<IAdapterBindingItem> allBindingItems = AdapterBindingUtilities.loadAllAdapterBindingItems();
        // Unlike serialBind(int[]), the id and date are taken after the items are loaded.
        String transactionId = nextTransactionId();
        Date timestamp = new Date(System.currentTimeMillis());
        
        for (IAdapterBindingItem bindingItem : allBindingItems) {
            bindingItem.getBindingScript().setTransactionId(transactionId);            
            bindingItem.getBindingScript().setTransactionDate(timestamp);
            AdapterBindingUtilities.updateBindingStatus(bindingItem.getBindingScript(), AdapterBindingConstants.STATUS_INQUEUE);
        }
        
        // Process all the bindings in series.
        BindingWorker bindingWorker = new BindingWorker(allBindingItems, transactionId, this);
        Work[] bindingWorkers = {bindingWorker};
        startBindingWork(bindingWorkers);
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }
        
        return new String[]{transactionId};
    }
    
    /**
     * This method start the binding worker to perform the binding
     * @param bindingWorkers
     * @throws Exception,if binding worker throws exception
     */
    private void startBindingWork(Work[] bindingWorkers) throws Exception {
        final String method_name = "startBindingWork";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
        }
        
        // Start a worker manager
        WorkManager workManager = lookupBindingWorkManager();

        WorkItem[] workItems = new WorkItem[bindingWorkers.length];
        // Starts work items
        if (workManager != null) {
            // startWork schedules each Work on the manager's threads and returns without waiting
            // for it. An exception from startWork propagates and leaves the remaining workers
            // unstarted.
            for(int i = 0; i < bindingWorkers.length; i++) {
                workItems[i] = workManager.startWork(bindingWorkers[i]);    
            }
        }
        else {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("Fail to look up binding work manager: java:comp/env/wm/IICBindingWorkManager");
            }
            // Reached after the callers have already marked their items In queue, so those
            // statuses remain while no worker runs.
            throw new Exception("Fail to look up binding work manager: java:comp/env/wm/IICBindingWorkManager");
        }
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }
    }
    
    /**
     * @param transcationId, transaction id of binding
     * @return status, normally there are three statuses for binding: In queue, In progress, and Finished.
     */
    public String getStatus(String transcationId) {
        final String method_name = "getStatus";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
            logger.fine(new StringBuilder("Get status, transcationId: ")
            .append(transcationId)
            .toString());
        }
        
        String status = null;
        if (statusMap != null) {
            // Returns null for an id not yet reported. The In queue status goes through
            // updateBindingStatus rather than into this map, so a freshly returned id can read
            // null until its worker first calls updateStatus. Hashtable.get throws
            // NullPointerException for a null id.
            status = statusMap.get(transcationId);
        }
        
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("Status: ")
            .append(status)
            .toString());
            
            logger.exiting(CLASS_NAME, method_name);
        }
        return status;
    }

    /**
     * This method is to update binding status to report back to user
     * @param transcationId, transaction id of binding
     * @param status, status of binding
     */
    @Override
    public void updateStatus(String transcationId, String status) {
        final String method_name = "updateStatus";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, method_name);
            logger.fine(new StringBuilder("Update status, transcationId: ")
            .append(transcationId)
            .append(", status: ")
            .append(status)
            .toString());
        }
 
        // The map is created when the class is loaded. Hashtable keeps single get and put calls
        // synchronized against concurrent worker callbacks.
        if (statusMap == null) {
            statusMap = new Hashtable<String, String>();
        }
        
        // Replaces any earlier status for the id. Hashtable's per-call locking keeps concurrent
        // callbacks from different workers apart, and it rejects a null id or status with
        // NullPointerException.
        statusMap.put(transcationId, status);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, method_name);
        }
    }
    
    private WorkManager lookupBindingWorkManager() throws NameNotFoundException {
        // Resolves the JNDI name through ResourceLocator and casts the result, so an object of
        // another type bound there throws ClassCastException.
        WorkManager workManager = (WorkManager) ResourceLocator.singleton().getResourceObject(AdapterBindingConstants.BINDING_WORK_MANAGER_JNDI);
        return (workManager);

    }

    /**
     * Returns a decimal string strictly greater than every earlier one: the current millisecond,
     * or the last value plus one if the clock has not advanced. For example, with last at 1000 and
     * now at 1000 it gives 1001, and another call in that millisecond gives 1002. If another
     * thread changes the value between get and compareAndSet, the CAS fails and the loop retries
     * with the fresh value, keeping the same now.
     */
    private static String nextTransactionId() {
        long now = System.currentTimeMillis();
        long prev;
        long next;
        do {
            prev = lastTransactionId.get();
            next = Math.max(now, prev + 1);
        } while (!lastTransactionId.compareAndSet(prev, next));
        return String.valueOf(next);
    }
}
