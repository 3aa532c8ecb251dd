package com.ibm.frameworks.industrial.base.subscribe;

import com.ibm.frameworks.industrial.base.VizServicesBaseLogging;
import com.ibm.frameworks.industrial.base.util.IIFBaseRequestHelper;
import com.ibm.frameworks.industrial.base.util.JMSBaseHelper;

import java.awt.event.ActionListener;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.EventListenerList;

/**
 * The measurement subscriptions of a client: opens one live-data session (RTAccess, through
 * RSMMeasurementRequestHelper), listens to its values on the event topic (JMSVariableSubscribeHelper)
 * and keeps, per measurement URI, the listeners its values go to.
 */
public class RSMVariableSubscribe {

	private static final Logger logger = Logger.getLogger(RSMVariableSubscribe.class.getCanonicalName(),
			VizServicesBaseLogging.RESOURCE_BUNDLE);

	private static RSMVariableSubscribe idefault = null;

	/** measurement URI to the listeners of its values */
	private final ConcurrentHashMap<String, EventListenerList> hm = new ConcurrentHashMap<String, EventListenerList>();

	private RSMVariableSubscribe() {
	}

	public static synchronized RSMVariableSubscribe getDefault() {
		if (idefault == null) {
			idefault = new RSMVariableSubscribe();
		}
		return idefault;
	}

	/**
	 * Sets where the live data comes from: the broker's provider endpoints and the live-data
	 * server's base URL (e.g. http://host:port), the user and password for it, and the bus and the
	 * topic of the event topic space (null for the whole topic space).
	 */
	public static void setParameters(String providerEndpoints, String baseHostURL, String userName, String password,
			String busName, String topicName) {
		JMSBaseHelper.setProviderEndpoints(providerEndpoints);
		IIFBaseRequestHelper.setBasehostURL(baseHostURL);
		IIFBaseRequestHelper.setUserName(userName);
		IIFBaseRequestHelper.setPassword(password);
		logger.log(Level.INFO, VizServicesBaseLogging.BUS_NAME, busName);
		JMSBaseHelper.setTopicName(topicName);
	}

	/** measurement URI to the listeners of its values */
	public ConcurrentHashMap<String, EventListenerList> getHm() {
		return hm;
	}

	/**
	 * Subscribes the listeners to the values of a measurement. The first subscription opens the
	 * session and starts listening to the topic.
	 *
	 * @return the live-data server's answer to the subscription ("Successful" when it took it)
	 */
	public synchronized String subscribeToVariable(String uri, String uomPref, ActionListener[] listeners) throws Exception {
		RSMMeasurementRequestHelper requests = RSMMeasurementRequestHelper.getDefaultInstance();
		if (requests.getHandle() == null) {
			String handle = requests.connectToMeasurements(uomPref);
			if (handle == null) {
				throw new Exception("No live-data session could be opened at " + requests.getBasehostURL());
			}
			JMSVariableSubscribeHelper.getDefaultInstance().createSubscriber(handle);
		}
		EventListenerList list = hm.get(uri);
		if (list == null) {
			list = new EventListenerList();
			hm.put(uri, list);
		}
		for (ActionListener listener : listeners) {
			list.add(ActionListener.class, listener);
		}
		return requests.subscribeToMeasurements(uri);
	}

	/**
	 * Drops every subscription: ends the session, stops listening and forgets the listeners.
	 */
	public synchronized void unsubscribeAll() {
		RSMMeasurementRequestHelper requests = RSMMeasurementRequestHelper.getDefaultInstance();
		if (requests.getHandle() != null) {
			requests.disconnectFromMeasurements();
		}
		JMSVariableSubscribeHelper.getDefaultInstance().disconnectListener();
		hm.clear();
	}
}
