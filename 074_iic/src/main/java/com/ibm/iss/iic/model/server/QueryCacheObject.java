package com.ibm.iss.iic.model.server;

import com.ibm.websphere.cache.Sizeable;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class QueryCacheObject implements Sizeable, Serializable{

	private static final long serialVersionUID = 2537094678773749202L;
	
	private final String result;

	public QueryCacheObject(String result) {
		this.result = result;
	}
	
	public String getResult() {
		return result;
	}
	
	//size estimate: the length of the result in UTF-8 bytes
	@Override
	public long getObjectSize() {
		long length = 0;
		
		try {
			// Multi-byte characters count fully, e.g. "é" is 2 bytes, so the size can exceed
			// result.length().
			length = result.getBytes("UTF-8").length;
		} catch (UnsupportedEncodingException uee) { 
			//UTF-8 is always supported
		}
		
		return length;
	}
	
}
