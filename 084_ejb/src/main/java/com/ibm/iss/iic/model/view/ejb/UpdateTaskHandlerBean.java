/*
 * Session bean run once per scheduled update task. It reads a map of pending messages from the
 * model view distributed cache, takes the entry keyed by this task's name, and passes a non-empty
 * message to the model view load bean's addThread as an "update". The task's entry is then removed
 * from that map. A naming failure is logged and rethrown as RemoteException.
 */
package com.ibm.iss.iic.model.view.ejb;

import com.ibm.websphere.cache.DistributedObjectCache;
import com.ibm.websphere.scheduler.TaskStatus;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class UpdateTaskHandlerBean implements SessionBean {

	private static final String CLASSNAME = UpdateTaskHandlerBean.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME);
	static final long serialVersionUID = 3206093459760846163L;

	private SessionContext mySessionCtx;

	public SessionContext getSessionContext() {
		return mySessionCtx;
	}

	@Override
	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	public void ejbCreate() throws CreateException {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	public void process(TaskStatus taskStatus) throws RemoteException {
		String methodName = "process";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(this.getClass().getName(), methodName);
		}

		String messageString = null;
    	
    	// The task name is the key into the cached message map.
    	String taskName = taskStatus.getName();
		try {
			InitialContext ic = new InitialContext();
			DistributedObjectCache mvmCache = (DistributedObjectCache) ic.lookup("service/cache/iic/modelview");
			@SuppressWarnings("unchecked")
			Map<String, String> messageMap = (Map<String, String>) mvmCache.get("UPDATEMESSAGE");
	    	if (messageMap == null) {
	    		logger.logp(Level.WARNING, CLASSNAME, methodName, "Message map in cache is null.");
	    	} else {
				messageString = messageMap.get(taskName);
				if (messageString == null && logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, CLASSNAME, methodName, "Message for task {0} is null.", new Object[] {taskName});
				}
	    	}

			// Null and empty messages both skip the remote call.
			if (messageString != null && !messageString.isEmpty()) {
				Object o = ic.lookup("com.ibm.iss.iic.model.view.ejb.ModelViewLoadBeanRemote");
				ModelViewLoadBeanRemote mvm = (ModelViewLoadBeanRemote) PortableRemoteObject.narrow(o, ModelViewLoadBeanRemote.class);
	 			// The uri is the current time in milliseconds as a string, so two updates in the
	 			// same millisecond get the same uri.
	 			String uri = String.valueOf(System.currentTimeMillis());
	 			mvm.addThread("update", uri, null, messageString);
			}

			// We need to ensure the message map is cleaned up in the case where no message was generated for a particular entity.
			if (messageMap != null) {
				// Any exception thrown earlier in this block, from a lookup or addThread, skips
				// this removal.
				messageMap.remove(taskName);
			}
        } catch (NamingException ne) {
            logger.logp(Level.SEVERE, CLASSNAME, methodName, ne.getMessage(), ne);
            // Unlike the initial task handler, the naming failure is rethrown so that the caller
            // sees it.
            throw new RemoteException(ne.getMessage(), ne);
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(this.getClass().getName(), methodName);
		}
	}
}
