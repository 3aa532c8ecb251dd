/*
 * Reads model metadata through a remote model-view-management bean, which is looked up on first
 * need and then kept in maRemote for every later call. Each query method makes sure that lookup
 * has run, then calls the remote bean. getCurrentObject and getRoots poll the remote cache status
 * every 500 ms before trusting what they read. getInstanceProperties and getInstancesAssociations
 * build on getCurrentObject; properties the cached object lacks are queried directly from the
 * bean. View id and username are plain fields set after construction, as the factory does, and
 * lookup failures surface as UAModelAccessException while remote calls themselves are not wrapped.
 */
package com.ibm.iss.iic.opcua.modelserver;

import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.RSMCacheStatus;
import com.ibm.iss.iic.model.view.ejb.ModelViewMgmtRemote;
import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.ResourceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Class that access the ModelViewManagement EJB component to get metadata
 *
 */
public class ModelAccessMVMImpl implements IUAModelAccess {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCo\n\nExampleCo Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright ExampleCo 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCo.\n\n";
	private static final String CLASSNAME = ModelAccessMVMImpl.class.getName();
	private static Logger logger = OPCUALogger.getLogger(CLASSNAME);

	/**
	 * Null until createModelAccessEJBInterface succeeds; from then on it is shared by every query
	 * method of this instance.
	 */
	private ModelViewMgmtRemote maRemote = null;
	private int viewId = 0;
	private String username = null;;

	/*
	 * CTOR
	 */
	protected ModelAccessMVMImpl() {
	}

	/**
	 * Does the lookup under java:comp/env/ejb/mvm only while maRemote is null, so calling it again
	 * afterwards does nothing. Any failure is logged at SEVERE and rethrown as
	 * UAModelAccessException with the same message key. maRemote stays null in that case, so the
	 * next query tries the lookup again.
	 */
	private void createModelAccessEJBInterface() throws UAModelAccessException {
		final String METHOD_NAME = "createModelAccessEJBInterface()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
		}
		if (maRemote == null) {
			try {

				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "before lookup");
				}
				maRemote = (ModelViewMgmtRemote) ResourceLocator.singleton()
						.getEJBRemoteInterface("java:comp/env/ejb/mvm", ModelViewMgmtRemote.class);
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "maRemote - " + maRemote.getClass().getName());
				}
			} catch (NamingException e) {
				e.printStackTrace();
				logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0130E", new Object[] { "ModelViewMgmtRemote" });
				throw new UAModelAccessException("CDIAU0130E");
			} catch (Exception e) {
				e.printStackTrace();
				logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0130E", new Object[] { "ModelViewMgmtRemote" });
				throw new UAModelAccessException("CDIAU0130E");
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
	}

	@Override
	public RSMCacheObject getCurrentObject(String instanceUri, int trimPathNodeId) throws UAModelAccessException {
		final String METHOD_NAME = "getCurrentObject()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "instanceUri=" + instanceUri);
			logger.finer(METHOD_NAME + "trimPathNodeId=" + trimPathNodeId);
		}
		RSMCacheObject obj = null;
		if (maRemote == null) {
			createModelAccessEJBInterface();
		}
		// The first read happens before the status check. An object read while the cache is still
		// loading is therefore thrown away and read again after each sleep.
		obj = maRemote.getCurrentObject(instanceUri, trimPathNodeId);
		// Retries every 500 ms with no upper limit until the cache status is AVAILABLE and any
		// object returned reports itself available. A null object does not keep the loop going
		// once the status is AVAILABLE, so null can be returned. An interrupt ends the wait, the
		// thread's interrupt flag is set again, and the object last read is returned as is.
		while ((!RSMCacheStatus.AVAILABLE.equals(maRemote.getStatus())) || ((obj != null) && (!obj.isAvailable()))) {
			if (logger.isLoggable(Level.FINER)) {
				if (obj == null) {
					logger.finer(METHOD_NAME + "obj == null");
				} else {
					logger.finer(METHOD_NAME + "obj.isAvailable()=" + obj.isAvailable());
				}
			}
			try {
				/**
				 * Cache is unavailable so keep trying until it becomes available
				 */
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				break;
			}
			obj = maRemote.getCurrentObject(instanceUri, trimPathNodeId);

		}
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "obj=" + obj);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return obj;
	}

	@Override
	public List<RSMCacheObject> getChildrenObject(String instanceUri, int trimPathNodeId) throws UAModelAccessException {
		final String METHOD_NAME = "getChildrenObject()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "instanceUri=" + instanceUri);
			logger.finer(METHOD_NAME + "trimPathNodeId=" + trimPathNodeId);
		}
		List<RSMCacheObject> list = null;
		if (maRemote == null) {
			createModelAccessEJBInterface();
		}
		list = maRemote.getChildren(instanceUri, trimPathNodeId);

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "list=" + list);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return list;
	}

	@Override
	public List<Object> getInstanceProperties(String instanceURI, String propertyURI, int trimPathNodeId) throws UAModelAccessException {
		final String METHOD_NAME = "getInstanceProperties()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "instanceURI=" + instanceURI);
			logger.finer(METHOD_NAME + "propertyURI=" + propertyURI);
			logger.finer(METHOD_NAME + "trimPathNodeId=" + trimPathNodeId);
		}

		List<Object> result = null;
		if ((instanceURI != null) && (propertyURI != null) && (propertyURI.length() > 0)) {
			RSMCacheObject obj = getCurrentObject(instanceURI, trimPathNodeId);
			// A null object is only seen after the cache reported AVAILABLE or after an interrupt,
			// so it is treated as an error instead of being retried.
			if (obj == null) {
				logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0141E", new Object[] { instanceURI });
				throw new UAModelAccessException("CDIAU0141E");
			} else {
				if (obj.getProperties() != null) {
					// The map value is cast to List without a check, so a value of any other type
					// fails here with ClassCastException.
					result = (List) obj.getProperties().get(propertyURI);
				}
				if (result == null) {

					if (logger.isLoggable(Level.FINER)) {
						logger.finer(METHOD_NAME + "result is not in cache, query database...");
					}
					// maRemote is set at this point because getCurrentObject created it.
					result = maRemote.getPropertyValue(instanceURI, propertyURI);
				}
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			if (result == null) {
				logger.finer(METHOD_NAME + "result=null");
			} else {
				logger.finer(METHOD_NAME + "result.size()=" + result.size());
			}
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}

	@Override
	public Map<String, List<String>> getInstancesAssociations(List<String> instanceURIs, int direction, int trimPathNodeId) throws UAModelAccessException {
		final String METHOD_NAME = "getInstancesAssociations()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "direction=" + direction);
			logger.finer(METHOD_NAME + "trimPathNodeId=" + trimPathNodeId);
		}
		Map<String, List<String>> result = null;
		if (instanceURIs != null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "instanceURIs.size()=" + instanceURIs.size());
			}
			result = new HashMap<String, List<String>>();
			for (String uri : instanceURIs) {
				if (logger.isLoggable(Level.FINER)) {
					logger.finer(METHOD_NAME + "uri()=" + uri);
				}
				RSMCacheObject obj = getCurrentObject(uri, trimPathNodeId);
				if (obj == null) {
					logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "CDIAU0141E", new Object[] { uri });
				} else {
					Map<String, List<String>> associations = obj.getAssociations();
					List<String> associationsList = new ArrayList<String>();
					if (associations != null) {
						for (String key : associations.keySet()) {
							associationsList.addAll(associations.get(key));
						}
					}
					// A URI repeated in the input overwrites its earlier entry, so the result can
					// hold fewer keys than the input list.
					result.put(uri, associationsList);
				}
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			if (result == null) {
				logger.finer(METHOD_NAME + "result=null");
			} else {
				logger.finer(METHOD_NAME + "result.size()=" + result.size());
			}
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}

	@Override
	public List<String> getPropertyNames(int trimPathNodeId) throws UAModelAccessException {
		final String METHOD_NAME = "getPropertyNames()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
			logger.finer(METHOD_NAME + "trimPathNodeId=" + trimPathNodeId);
		}
		if (maRemote == null) {
			createModelAccessEJBInterface();
		}
		List<String> list = maRemote.getPropertyNames(trimPathNodeId);
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "list=" + list);
			if (list != null) {
				logger.finer(METHOD_NAME + "list.size()=" + list.size());
			}
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return list;
	}

	@Override
	public Map<String, Integer> getRoots() throws UAModelAccessException {
		final String METHOD_NAME = "getRoots()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME);
		}
		Map<String, Integer> result = null;
		if (maRemote == null) {
			createModelAccessEJBInterface();
		}
		int count = 0;
		// The status is polled before the count, so it is still checked on the last round. After
		// the 120th failed check the loop ends and the read below goes ahead anyway.
		while ((!RSMCacheStatus.AVAILABLE.equals(maRemote.getStatus())) && (count < 120)) {
			count++;
			if (logger.isLoggable(Level.FINER)) {
				logger.finer(METHOD_NAME + "this.maRemote.getStatus()=" + maRemote.getStatus());
			}
			try {
				/**
				 * Cache is unavailable so retry a limited number of times
				 */
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				break;
			}
		}
		List<RSMCacheObject> list = maRemote.getRoots();
		if (list != null) {
			for (RSMCacheObject obj : list) {
				if (obj != null) {
					String uri = obj.getInstanceUri();
					if (logger.isLoggable(Level.FINER)) {
						logger.finer(METHOD_NAME + "uri=" + uri);
					}
					if (uri != null) {
						// The map is only created for the first qualifying root, so an empty or
						// null root list yields null rather than an empty map.
						if (result == null) {
							result = new HashMap<String, Integer>();
						}
						result.put(uri, obj.getTrimpathNodeId());
					}
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finer(METHOD_NAME + "result=" + result);
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return result;
	}

	@Override
	public int getViewId() {
		return viewId;
	}

	@Override
	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public void setViewId(int viewId) {
		this.viewId = viewId;
	}
}
