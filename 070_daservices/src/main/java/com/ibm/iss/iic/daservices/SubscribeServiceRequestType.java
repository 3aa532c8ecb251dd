/*
 * Request bean of the subscribe operation, gathering seven optional parts, one per session or
 * subscription action; each is a nested bean that stays null unless its element is present.
 * Nothing in this class checks how many parts are set, so a handler has to test the getters
 * itself. Elements are marshalled in propOrder, and null parts are left out of the XML.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One session or subscription operation: exactly one of its parts is given.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeServiceRequestType", propOrder = { "createSession", "heartBeat", "subscribe", "modifySubscription", "addOrRemoveSubscription", "unSubscribe", "removeSession" })
public class SubscribeServiceRequestType {

	// Parts left unset are null, so these getters can return null, unlike the list getters of the
	// other beans.
	protected CreateSessionRequestType createSession;
	protected HeartBeatRequestType heartBeat;
	// subscribe and unSubscribe differ in case; with FIELD access, the Java field names are the
	// element names JAXB writes.
	protected SubscribeRequestType subscribe;
	protected ModifySubscriptionRequestType modifySubscription;
	protected AddOrRemoveSubscriptionRequestType addOrRemoveSubscription;
	protected UnsubscribeRequestType unSubscribe;
	protected RemoveSessionRequestType removeSession;

	public CreateSessionRequestType getCreateSession() {
		return createSession;
	}

	public void setCreateSession(CreateSessionRequestType value) {
		this.createSession = value;
	}

	public HeartBeatRequestType getHeartBeat() {
		return heartBeat;
	}

	public void setHeartBeat(HeartBeatRequestType value) {
		this.heartBeat = value;
	}

	public SubscribeRequestType getSubscribe() {
		return subscribe;
	}

	public void setSubscribe(SubscribeRequestType value) {
		this.subscribe = value;
	}

	public ModifySubscriptionRequestType getModifySubscription() {
		return modifySubscription;
	}

	public void setModifySubscription(ModifySubscriptionRequestType value) {
		this.modifySubscription = value;
	}

	public AddOrRemoveSubscriptionRequestType getAddOrRemoveSubscription() {
		return addOrRemoveSubscription;
	}

	public void setAddOrRemoveSubscription(AddOrRemoveSubscriptionRequestType value) {
		this.addOrRemoveSubscription = value;
	}

	public UnsubscribeRequestType getUnSubscribe() {
		return unSubscribe;
	}

	public void setUnSubscribe(UnsubscribeRequestType value) {
		this.unSubscribe = value;
	}

	public RemoveSessionRequestType getRemoveSession() {
		return removeSession;
	}

	public void setRemoveSession(RemoveSessionRequestType value) {
		this.removeSession = value;
	}
}
