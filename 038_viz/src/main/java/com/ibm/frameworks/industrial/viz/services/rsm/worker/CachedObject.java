/*
 * Wraps a cached value with the time it was last read, so a cache can tell entries that have sat
 * idle past a configured timeout. Reading through getCachedData and deserializing both reset that
 * time; only the value itself is serialized.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.worker;

import com.ibm.iif.ims.adapt.config.RsmConfig;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class CachedObject implements Externalizable {

	private static final long serialVersionUID = 1L;
	private Object cachedData;
	private transient long timeAccessedLast;
	private static RsmConfig rsmConfig = new RsmConfig();
	/**
	 * The configured value is multiplied by 60*60*1000, so it counts hours: 2 gives 7,200,000 ms.
	 * It is read once, when the class loads.
	 */
	private static transient long accessTimeout = rsmConfig.getGdaCacheAccessTimeout() * 60L * 60L * 1000L;
	
	public CachedObject() {
		
	}
	public CachedObject(Object cachedData) {
		this.cachedData = cachedData;
		timeAccessedLast = System.currentTimeMillis();
	}
	public Object getCachedData() {
		timeAccessedLast = System.currentTimeMillis();
		return cachedData;
	}
	/**
	 * now must come from currentTimeMillis like the stored time; an entry idle exactly the timeout
	 * counts as expired.
	 */
	public boolean hasExpired(long now) {
		long inActiveTime = now - timeAccessedLast;
		if (inActiveTime >= accessTimeout){
			return true;
		}
			return false;
	}
	
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(cachedData);
	}
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		cachedData = in.readObject();
		timeAccessedLast = System.currentTimeMillis();
	}

}
