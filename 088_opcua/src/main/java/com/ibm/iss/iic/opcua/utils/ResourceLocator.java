/*
 * Looks up JNDI resources through a single InitialContext and caches each result by name in a
 * synchronized map, so later calls skip the lookup. singleton() holds one process-wide instance.
 * Every getter checks the cache first, looks up on a miss and stores what it found. Cached entries
 * are never removed.
 */
package com.ibm.iss.iic.opcua.utils;

import com.ibm.websphere.cache.DistributedMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

public class ResourceLocator {
	public static final String COPYRIGHT =
		"\n\n" +
		"Licensed Materials - Property of Examplesoft\n\n" +
		"Examplesoft Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright Examplesoft Ltd. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Examplesoft Ltd.\n\n";
	/**
	 * Assigned only once a locator with a working InitialContext exists.
	 */
	private static ResourceLocator mySingleton;
	private Map<String, Object> cache;
	private InitialContext ic;
	/**
	 * A failure here is printed and leaves ic null, which singleton() checks.
	 */
	protected ResourceLocator() {
		try{
			cache = Collections.synchronizedMap(new HashMap<String, Object>());
			 ic = new InitialContext();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * When ic is null the new locator is returned without being stored, so the next call tries to
	 * build the context again.
	 */
	public static synchronized ResourceLocator singleton(){
		if(mySingleton == null){
			ResourceLocator locator = new ResourceLocator();
			if(locator.ic == null){
				return locator;
			}
			mySingleton = locator;
		}
		return mySingleton;
	}
	/**
	 * Remote homes are narrowed to the given class before caching, as RMI-IIOP references require.
	 */
	public Object getEJBRemoteInterface(String name, Class c) throws Exception{
		Object home = cache.get(name);
		if(home == null){
			Object o = ic.lookup(name);
			home = PortableRemoteObject.narrow(o, c);
			cache.put(name,home);
		}
		return home;
	}
	/**
	 * Looks up name but caches under newName, so a later hit depends only on newName.
	 */
	public Object getEJBRemoteInterface(String name, String newName, Class c) throws Exception{
		Object home = cache.get(newName);
		if(home == null){
			Object o = ic.lookup(name);
			home = PortableRemoteObject.narrow(o, c);
			cache.put(newName,home);
		}
		return home;
	}
	/**
	 * Local references are cached as returned, without narrowing.
	 */
	public Object getEJBLocalInterface(String name) throws Exception{
		Object home = cache.get(name);
		if(home == null){
			home = ic.lookup(name);
			cache.put(name, home);
		}
		return home;
	}
	/**
	 * When the name is not bound, the exception is printed and null is returned.
	 */
	public DistributedMap getDefaultObjectCache() throws NamingException {

		DistributedMap tempCacheMap = null;

		try {
			tempCacheMap = (DistributedMap)getRemoteObject("service/cache/uadistributedmap");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return tempCacheMap;
	}

	public DistributedMap getObjectCache(String cache_jndi_name) throws NamingException {

		DistributedMap tempCacheMap = null;

		try {
			tempCacheMap = (DistributedMap)getRemoteObject(cache_jndi_name);
		} catch (NameNotFoundException e) {
			tempCacheMap = (DistributedMap)getRemoteObject(cache_jndi_name);
		}
		return tempCacheMap;
	}

	public DataSource getDataSource() throws NamingException {
		DataSource dataSource = null;
		try {
			dataSource = (DataSource)getRemoteObject("");
		} catch (NameNotFoundException e) {
			dataSource = (DataSource)getRemoteObject("");
		}
		return dataSource;
	}

	/**
	 * "jdbc/x" is tried first as "java:comp/env/jdbc/x", then as "jdbc/x"; if the second lookup
	 * also fails, its NameNotFoundException leaves the method.
	 */
	public DataSource getDataSource(String jdbc_name) throws NamingException {
		DataSource dataSource = null;

		try {
			dataSource = (DataSource)getRemoteObject("java:comp/env/" + jdbc_name);
		} catch (NameNotFoundException e) {
			dataSource = (DataSource)getRemoteObject(jdbc_name);
		} catch(Exception e){
			e.printStackTrace();
		}

		return dataSource;

	}

	/**
	 * A missing name is rethrown as a new NameNotFoundException without the original message; any
	 * other failure is printed and null is returned.
	 */
	public Object getRemoteObject(String jndiName) throws NameNotFoundException{
		Object obj = cache.get(jndiName);
		try{
			if(obj == null){
				obj = ic.lookup(jndiName);
				cache.put(jndiName, obj);
			}
		}catch(NameNotFoundException e){
			throw new NameNotFoundException();
		}catch(Exception e){
			e.printStackTrace();
		}
		return obj;
	}
	/**
	 * Lookup and cast failures are printed and give null.
	 */
	public QueueConnectionFactory getQueueConnectionFactory(String name){
		QueueConnectionFactory qcf = (QueueConnectionFactory)cache.get(name);
		try{
			if(qcf == null){
				qcf = (QueueConnectionFactory)ic.lookup(name);
				cache.put(name,qcf);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return qcf;
	}
	/**
	 * As with the connection factory, any failure gives null instead of an exception.
	 */
	public Queue getQueue(String name){
		Queue q = (Queue)cache.get(name);
		try{
			if(q == null){
				q = (Queue)ic.lookup(name);
				cache.put(name, q);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return q;
	}
}
