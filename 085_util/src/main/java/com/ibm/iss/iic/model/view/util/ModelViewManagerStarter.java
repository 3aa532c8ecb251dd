/*
 * Prepares the model view cache when the web application starts, and calls cleanUp on the
 * management bean when it stops. At startup it reads the mvmIsCacheInCluster flag from the RSM
 * category of the injected distributed property cache. If the flag is set, the scheduler runs the
 * load as a single one-shot task shared by the cluster; otherwise the load bean initializes the
 * cache in this listener. Both paths end with addServer on the management bean. Two recursive
 * helpers print cached roots and their associations to standard output, down to a fixed depth.
 */
package com.ibm.iss.iic.model.view.util;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.RSMCacheStatus;
import com.ibm.iss.iic.model.view.ejb.ModelViewConstants;
import com.ibm.iss.iic.model.view.ejb.ModelViewLoadBeanLocal;
import com.ibm.iss.iic.model.view.ejb.ModelViewMgmtLocal;
import com.ibm.websphere.cache.DistributedObjectCache;
import com.ibm.websphere.scheduler.BeanTaskInfo;
import com.ibm.websphere.scheduler.Scheduler;
import com.ibm.websphere.scheduler.TaskHandlerHome;
import com.ibm.websphere.scheduler.TaskStatus;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Starts the model view manager when the web application starts and cleans it
 * up when the application stops. In a clustered cache setup the initial load
 * is run once through a scheduler task.
 */
public class ModelViewManagerStarter implements ServletContextListener {

	private static final String CLASSNAME = ModelViewManagerStarter.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME);
	
	@EJB ModelViewMgmtLocal mvm;
	@EJB ModelViewLoadBeanLocal loadBean;
	
	@Resource
	private Scheduler scheduler;

	@Resource
	private DistributedObjectCache iicProperties; // pick up PPB properties

	/*
	 wait for cache refresh to stabalize before doing dbload
	*/
	private static final  int waitSecondsCacheReplication=10;

	/**
	 * @see ServletContextListener#contextDestroyed(ServletContextEvent)
	 */
	@Override
	public void contextDestroyed(ServletContextEvent sce) {


        mvm.cleanUp();

	}

	/**
	 * @see ServletContextListener#contextInitialized(ServletContextEvent)
	 */
	@Override
	public void contextInitialized(ServletContextEvent sce) {
	
			// Because the value is lowercased, "TRUE" or "True" also selects the cluster path; any
			// other value, including the default "false", loads locally.
			String isCacheInCluster = getPPBProperty("mvmIsCacheInCluster", "false");
			if (isCacheInCluster.toLowerCase().equals("true")){
				triggerOnce();
			}
			else{
				// In the non-clustered path the load runs synchronously in this listener, before
				// the server is registered.
				loadBean.initialize();
				mvm.addServer();
			}
	}
	
	private void dump(){
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Each root prints its uri and trim path ids, then each of its associations is walked from
		// depth 0 with the root's next-trimpath map.
		List<RSMCacheObject> roots = mvm.getRoots();
		int depth=0;
		for (RSMCacheObject root : roots) {
			System.out.println("root:"+root.getInstanceUri());
			System.out.println("getTrimpathNodeId:"+root.getTrimpathNodeId());
			System.out.println("getNextTrimPathNodeIds:"+root.getNextTrimPathNodeIds());
			for (Map.Entry<String, List<String>> entry : root.getAssociations().entrySet()) {
				browse(entry,root.getNextTrimPathNodeIds(),depth);
			}
		}
	
	}
	/**
	 * Indents by depth+1 tabs and returns at once at depth 6. After the increment, children are
	 * printed and recursed into only while depth is below 5. Otherwise they are just counted. For
	 * example, a call at depth 4 raises depth to 5, counts the resolved children and prints "has
	 * children:n".
	 */
	private void browse(Map.Entry<String, List<String>> entry,Map<String, Integer> trimPathIdMap,int depth){
	int maxdepth=6;
	if (depth == maxdepth) return;
	for (int i=0;i<=depth;i++){
		System.out.print(" \t");
	}
	System.out.println("\tassocation:"+entry.getKey());
	depth++;
	int childcount=0;
	for (String  uri : entry.getValue()){
		// The parent's next-trimpath map is keyed by association name, and the value found for
		// this association is sent with each uri to fetch the child.
		RSMCacheObject cacheObject = mvm.getCurrentObject(uri,trimPathIdMap.get(entry.getKey()).intValue());
		if (cacheObject != null){
			if(depth<(maxdepth-1)){
				for (int i=0;i<=depth;i++){
					System.out.print("\t");
				}
				System.out.println("getTrimpathNodeId:"+cacheObject.getTrimpathNodeId());
				for (int i=0;i<=depth;i++){
					System.out.print("\t");
				}
				System.out.println("getNextTrimPathNodeIds:"+cacheObject.getNextTrimPathNodeIds());
				for (int i=0;i<=depth;i++){
					System.out.print("\t");
				}
				System.out.println("child"+depth+":"+cacheObject.getInstanceUri());
				if ( cacheObject.getAssociations() != null){
					for (Map.Entry<String, List<String>> cacheObjectEntry : cacheObject.getAssociations().entrySet()) {
						browse(cacheObjectEntry,cacheObject.getNextTrimPathNodeIds(),depth);
					}
				}
				else{
					System.out.println("no associations");
				}
			}
			else{
				childcount++;
			}
		}
		else{
			System.out.println("received null for uri:"+uri);
		}
	}
	if (depth >= (maxdepth-1)) {
		for (int i=0;i<=depth;i++){
			System.out.print("\t");
		}
		System.out.println("has children:"+childcount);
		return;
	}
}

/**
 * Creates at most one initial-load task. If a task named TASK_INITIAL already exists, only its
 * status is logged. Otherwise it waits, reads the cache status again, and creates the task only
 * when the status is neither LOADING nor AVAILABLE.
 */
private void triggerOnce(){
	String methodName = "triggerOnce";
	if (logger.isLoggable(Level.FINE)) {
		logger.entering(this.getClass().getName(), methodName);
	}
	TaskStatus taskStatus = null;
	try{ 

		//check if task already exists 
		String taskName = ModelViewConstants.TASK_INITIAL;

			// Only the first status returned by the iterator is examined.
			Iterator it = scheduler.findTaskStatusByName(taskName);
			if (it != null && it.hasNext()){
				//
				//task already exists
				//
				taskStatus = (TaskStatus) it.next();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("task scheduler :" + taskName + " status="+taskStatus.getStatus());
				}
			}
			else{
				//
				// check if already loaded
				//
				RSMCacheStatus status = mvm.getStatus();
				//
				// wait for cluster replication of cache across cluster before checking again
				try {
					 Thread.sleep(waitSecondsCacheReplication*1000);
				} catch (InterruptedException ignore) {}

				// The decision uses the status read after the pause, so a load that another
				// cluster member started and replicated in the meantime is seen.
				status = mvm.getStatus();
				if (RSMCacheStatus.LOADING.equals(status) || RSMCacheStatus.AVAILABLE.equals(status)){
					//
					// have status say it is being loaded or has been loaded so don't restart
				}
				else {
					//
					// task doesn't exist
					// create new task and bind JNDI reference
					//
			        InitialContext ic = new InitialContext();
			        // The looked-up object is narrowed to TaskHandlerHome, which becomes the
			        // handler of the bean task.
			        Object o = ic.lookup("ejb/mvmInitialTask");

			        TaskHandlerHome mvmInitHandlerHome =
			            (TaskHandlerHome) PortableRemoteObject.narrow(o, TaskHandlerHome.class);
			        
			        BeanTaskInfo beanTaskInfo = (BeanTaskInfo) scheduler.createTaskInfo(BeanTaskInfo.class);
			        beanTaskInfo.setTaskHandler(mvmInitHandlerHome);
			        
			        beanTaskInfo.setName(taskName);
			        Date startDate = new Date(System.currentTimeMillis());
			        beanTaskInfo.setStartTime(startDate);
			        // With one repeat, a "0ms" interval and a start time of now, the task runs a
			        // single time right away.
			        beanTaskInfo.setNumberOfRepeats(1);
			        beanTaskInfo.setRepeatInterval("0ms");   //single run

			        //create task
			        taskStatus = scheduler.create(beanTaskInfo);
			        if (logger.isLoggable(Level.FINE)) {
						logger.fine("Initial task name=" + taskStatus.getName() + ";"+
								"task status=" + taskStatus.getStatus() + ";"+
								"task id=" + taskStatus.getTaskId());
					}
				}
			}

	}catch (Exception e) {
		// Failures in the lookup or in scheduling are logged at SEVERE and not rethrown, so
		// startup goes on.
		if (logger.isLoggable(Level.FINE)) {
			logger.fine( "Exception: "+e.getMessage());
		}
        logger.logp(Level.SEVERE, CLASSNAME, methodName, e.getMessage());
	}
	
	// Runs in every case: task found, load skipped, task created, or exception caught.
	mvm.addServer();
	if(logger.isLoggable(Level.FINE)){
		logger.exiting(this.getClass().getName(), methodName);
	}
}

/**
 * @param key 	property id
 * @param defaultVal property value to use if the property id is not found
 * @return property value
 */
private String getPPBProperty(String key, String defaultVal){
	// Returns defaultVal when the cache is null, the RSM map is absent from both caches, or the
	// key is missing; for example, an absent mvmIsCacheInCluster gives "false".
	String categoryName = "RSM"; // Category name of the properties in the cache

	String value = defaultVal;	
	
	if(this.iicProperties == null){
		logger.logp(Level.WARNING, CLASSNAME, "getPPBProperty", "Property cache is null");
	} else {

		// The stored category value is cast to a HashMap, so any other type stored there throws
		// ClassCastException.
		Map<String, String> contentProps = (HashMap<String, String>) this.iicProperties.get(categoryName);
		
		if(contentProps == null){
			// Try the initializer cache
			this.iicProperties = MessageInitializer.getDefault(null).getObjectCache();
			contentProps = (HashMap<String, String>) this.iicProperties.get(categoryName);
		}

		if (contentProps != null){
			String result = contentProps.get(key);
			if (result != null){
				value = result;
			}
		}
	}
	return value;
	}
}
