/*
 * Serializable session record that IUACacheManager stores by session id, pairing the id with a
 * user credential and the ids of the session's subscriptions. The constructor sets the id, which
 * setSessionId can later change. The subscription list starts empty and the credential starts
 * null.
 */
package com.ibm.iss.iic.opcua.utils.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SessionVO implements Serializable {
	private static final long serialVersionUID = -4637530233290101546L;
	
	public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
			"Licensed Materials - Property of Acme\n\n" + //$NON-NLS-1$
			"Acme Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
			"(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"Acme Ltd.\n\n"; //$NON-NLS-1$
	
	/**
	 * As an instance field that isn't transient, ENTER is serialized with every session.
	 */
	private String ENTER = "\r\n"; //$NON-NLS-1$

	private UserCredential userCredential;
	
	/**
	 * getSubscriptions returns this list itself, not a copy, so adding or removing ids through it
	 * changes the session directly.
	 */
	private List<Long> subscriptions = new ArrayList<Long>();

	private long sessionId;
	
	public SessionVO(long id) {
		this.sessionId = id;
	}
	
	public long getSessionId() {
		return sessionId;
	}
	
	public List<Long> getSubscriptions() {
		return subscriptions;
	}
	
	public UserCredential getUserCredential(){
		return this.userCredential;
	}

	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}
	
	/**
	 * Replaces the whole list; passing null makes a later toString throw NullPointerException at
	 * subscriptions.size().
	 */
	public void setSubscriptions(List<Long> subscriptions) {
		this.subscriptions = subscriptions;
	}
	
	public void setUserCredential(UserCredential userCredential){
		this.userCredential = userCredential;

	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(SessionVO.class.getName());
		sb.append(ENTER);
		sb.append("userCredential="); //$NON-NLS-1$
		sb.append(this.userCredential);
		sb.append(ENTER);
		sb.append("subscriptions="); //$NON-NLS-1$
		sb.append(subscriptions.size());
		sb.append(ENTER);
		sb.append("sessionId="); //$NON-NLS-1$
		sb.append(sessionId);
		sb.append(ENTER);
		return sb.toString();
	}
}
