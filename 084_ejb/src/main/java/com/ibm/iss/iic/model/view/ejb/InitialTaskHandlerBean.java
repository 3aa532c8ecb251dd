/*
 * Session bean run by a scheduler task that starts the model view load. process waits one minute,
 * looks up the remote interface of the model view load bean by its JNDI name, and calls initialize
 * on it. Naming and interrupt failures are logged at SEVERE and swallowed, so the task still
 * returns normally. The private dump and browse methods print the loaded model to standard output:
 * dump polls getRoots, then walks each root's association map through browse, which recurses down
 * to a fixed depth.
 */
package com.ibm.iss.iic.model.view.ejb;

import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.websphere.scheduler.TaskStatus;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class InitialTaskHandlerBean implements SessionBean {

	private static final String CLASSNAME = InitialTaskHandlerBean.class
			.getName();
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

		try {

			// The 60000 ms pause comes before any lookup; if the thread is interrupted, control
			// jumps to the catch and initialize is not called.
			Thread.sleep(1000 * 60);

			InitialContext ic = new InitialContext();
			/*
			 * find the model view load bean and let it initialize.
			 */
			Object o = ic
					.lookup("com.ibm.iss.iic.model.view.ejb.ModelViewLoadBeanRemote");
			// narrow turns the looked-up reference into the expected remote interface; a
			// mismatched type raises ClassCastException, which neither catch handles.
			ModelViewLoadBeanRemote mvm = (ModelViewLoadBeanRemote) PortableRemoteObject
					.narrow(o, ModelViewLoadBeanRemote.class);

			// A RemoteException from initialize is not caught here and propagates to the scheduler
			// caller.
			mvm.initialize();
		} catch (NamingException e) {
			logger.logp(Level.SEVERE, CLASSNAME, methodName, e.getMessage(), e);
		} catch (InterruptedException e) {
			logger.logp(Level.SEVERE, CLASSNAME, methodName, e.getMessage(), e);
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(this.getClass().getName(), methodName);
		}
	}

	private void browse(ModelViewLoadBeanRemote mvm,
			Map.Entry<String, List<String>> entry,
			Map<String, Integer> trimPathIdMap, int depth) {
		// Details are printed only while the incremented depth is below 5; an entry entered at
		// depth 4 prints just a child count for its URIs.
		int maxdepth = 6;
		if (depth == maxdepth) {
			return;
		}
		for (int i = 0; i <= depth; i++) {
			System.out.print(" \t");
		}
		System.out.println("\t" + "assocation:" + entry.getKey());
		depth++;
		int childcount = 0;
		for (String uri : entry.getValue()) {

			RSMCacheObject cacheObject = mvm.getCurrentObject(uri,
					trimPathIdMap.get(entry.getKey()));
			if (cacheObject != null) {
				if (depth < maxdepth - 1) {
					for (int i = 0; i <= depth; i++) {
						System.out.print("\t");
					}
					System.out.println("getTrimpathNodeId:"
							+ cacheObject.getTrimpathNodeId());
					for (int i = 0; i <= depth; i++) {
						System.out.print("\t");
					}
					System.out.println("getNextTrimPathNodeIds:"
							+ cacheObject.getNextTrimPathNodeIds());
					for (int i = 0; i <= depth; i++) {
						System.out.print("\t");
					}
					System.out.println("getProperties:"
							+ cacheObject.getProperties());
					for (int i = 0; i <= depth; i++) {
						System.out.print("\t");
					}
					System.out.println("child" + depth + ":"
							+ cacheObject.getInstanceUri());
					if (cacheObject.getAssociations() != null) {
						for (Map.Entry<String, List<String>> cacheObjectEntry : cacheObject
								.getAssociations().entrySet()) {

							// Recursion passes the already incremented depth and this child's own
							// next-node-id map, so each level resolves ids from its parent.
							browse(mvm, cacheObjectEntry,
									cacheObject.getNextTrimPathNodeIds(), depth);
						}
					} else {
						System.out.println("no associations");
					}
				} else {
					// At the deepest printed level, children are counted rather than fetched
					// further.
					childcount++;
				}
			} else {
				System.out.println("received null for uri:" + uri);
			}
		}
		// The summary count is printed only at that counting level, after all URIs of the entry
		// are processed.
		if (depth >= maxdepth - 1) {
			for (int i = 0; i <= depth; i++) {
				System.out.print("\t");
			}
			System.out.println("has children:" + childcount);
		}
	}

	private void dump(ModelViewLoadBeanRemote mvm) {
		List<RSMCacheObject> roots = null;
		int count = 0;
		// Each pass sleeps 10 seconds before calling getRoots; count reaches 10 after the eleventh
		// call, so polling stops after at most 11 calls even if roots is still null or empty.
		while (roots == null || roots.size() == 0) {
			try {
				Thread.sleep(1000 * 10);
				System.out.println("Finished sleeping.");
			} catch (InterruptedException e) {
				// An interrupt is only printed, and polling goes on.
				e.printStackTrace();
			}
			System.out.println(" calling Get roots:");
			roots = mvm.getRoots();

			System.out.println("Get roots:" + roots);
			if (count == 10) {
				break;
			}
			count++;
		}

		int depth = 0;
		for (RSMCacheObject root : roots) {
			System.out.println("root:" + root.getInstanceUri());
			System.out.println("getTrimpathNodeId:"
					+ root.getTrimpathNodeId());
			System.out.println("getNextTrimPathNodeIds:"
					+ root.getNextTrimPathNodeIds());
			for (Map.Entry<String, List<String>> entry : root.getAssociations()
					.entrySet()) {
				// Roots start at depth 0, with their own next-node-id map used for the first level
				// of children.
				browse(mvm, entry, root.getNextTrimPathNodeIds(), depth);
			}
		}

	}

}
