package com.ibm.frameworks.industrial.base.subscribe;

import com.ibm.frameworks.industrial.base.VizServicesBaseLogging;
import com.ibm.frameworks.industrial.base.util.JMSBaseHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.AbstractMap;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.ExceptionListener;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;
import javax.swing.event.EventListenerList;

/**
 * Singleton that receives topic messages and passes each one to the listener list that
 * RSMVariableSubscribe holds for its measurement URI.
 */
public class JMSVariableSubscribeHelper extends JMSBaseHelper implements
		MessageListener, ExceptionListener {
 
	private String connectionHandle;
	/**
	 * The logger is bound to the message bundle, so the CDIST keys below are logged as bundle
	 * text.
	 */
	private static final Logger logger = Logger.getLogger(JMSVariableSubscribeHelper.class.getCanonicalName(), VizServicesBaseLogging.RESOURCE_BUNDLE);
	/**
	 * Singleton Pattern
	 */
	private static JMSVariableSubscribeHelper defaultInstance = null;

	/**
	 * Protected so that other code goes through getDefaultInstance, while subclasses can still
	 * construct it.
	 */
	protected JMSVariableSubscribeHelper() {
	}

	/**
	 * access method for the singleton
	 * 
	 * @return
	 */
	public static synchronized JMSVariableSubscribeHelper getDefaultInstance() {

		if (defaultInstance == null) {
			defaultInstance = new JMSVariableSubscribeHelper();
			// Static methods are hidden, not overridden, so this calls the base class's getDefault
			// and not the one in this class.
			JMSBaseHelper.getDefault();
		}
		return defaultInstance;
	}
	
	/** 
	 * 
	 * Creates a subscriber on the topic for the given connection handle
	 * 
	 * @param handle
	 * 
	 * @throws Exception
	 * 
	 */
	@Override
	public synchronized void  createSubscriber(String handle)
			throws Exception {     
		try {
			// Stored before anything else because onMessage compares each message's channel
			// property against this handle.
			this.connectionHandle = handle;
			createSession(); 
			
			String messageSelector = "";
			// The selector is only logged. The subscriber below is created without one, so channel
			// filtering happens in onMessage.
			if (RSMMeasurementRequestHelper.isUseTestMethod())
				messageSelector = " ID = '" + connectionHandle + "' "; // test initial method
			else
				messageSelector = "channel = '" + connectionHandle + "' "; // official Service initial method
			
			logger.log(Level.INFO,
					VizServicesBaseLogging.SUBSCRIPTION_MESSAGE_SELECTOR_INFO,
					messageSelector);

			setTopicSubscriber(getTopicSession().createSubscriber(getTopic()));
			// The listeners are attached before start(), so no message is delivered before a
			// listener is in place.
			getTopicSubscriber().setMessageListener(this);

			// set up the exception listener.
			getTopicConnection().setExceptionListener(this);
			getTopicConnection().start();

		} catch (Exception theEx) {
			logger.log(
					Level.SEVERE,
					"Cannot connect to topic space "
							+ theEx.toString());
			// On failure the listener is torn down, then the exception is rethrown to the caller.
			disconnectListener();
			theEx.printStackTrace();
			logger.log(Level.SEVERE,
					VizServicesBaseLogging.SUBSCRIPTION_ERROR1,
					theEx.toString());
			throw theEx;
		} 
	}

	@Override
	public void onMessage(Message imsg) {

		String data = null;
		String uri = null;
		String uom = null;
		String key = null;
		
		
		// Try to handle a TextMessage
		try {
			if (imsg instanceof TextMessage) {
				TextMessage msg = (TextMessage) imsg;
				// Text messages without a channel property, or for another channel, are ignored.
				key = msg.getStringProperty("channel");
				if (key == null || !key.equalsIgnoreCase(this.connectionHandle))
					return;
				Enumeration myenum = msg.getPropertyNames();
				
				// obtain the uri value from the EVENTTYPE property
				while (myenum.hasMoreElements()) {
					key = (String) myenum.nextElement();
					if (key.equalsIgnoreCase("EVENTTYPE")){
						uri = msg.getStringProperty(key);
						if (uri != null) {
							// Only the last path segment is kept, so "a/b/temp" becomes "temp". A
							// value with no slash is kept whole.
							int cnt = uri.lastIndexOf("/");
							uri = cnt > -1 ? uri.substring(cnt +1) : uri;
						}
						// Only the first property whose name matches EVENTTYPE in any case is
						// used.
						break;
					}
					else
						key = null;
				}
				if (uri != null){
					// get the list specific to the uri and fire a message.
					EventListenerList list = (EventListenerList)RSMVariableSubscribe.getDefault().getHm().get(uri);
					if (list != null){
						fireActionPerformed(uri, msg.getText(), list);
						return;
					}
				}
				// A text message with no URI or no registered list is dropped without any log
				// entry.
				return;
			} else {
				// Try to handle a MapMessage
				if (imsg instanceof MapMessage) {
					MapMessage msg = (MapMessage) imsg;
					// Map messages without a channel property, or for another channel, are
					// ignored. The channel is compared without regard to case.
					key = msg.getStringProperty("channel");
					// test to see if this is being sent to my channel
					if (key != null
							&& key.equalsIgnoreCase(this.connectionHandle)) {
						uri = msg.getString("measurementUri");
						data = msg.getString("value");
						uom = msg.getString("UOM");

						if (uri != null){
							// A missing or empty value is shown as "---".
							if (data == null || data.equalsIgnoreCase("")) data = "---";
							// get the list specific to the uri and fire a message.
							EventListenerList list = (EventListenerList)RSMVariableSubscribe.getDefault().getHm().get(uri);
							if (list != null){
								// For value 12.5 and UOM kg this gives {"data":"12.5","UOM":"kg"}.
								// A null UOM appears as the text null.
								data = "{\"data\":\"" + data+"\","
										+"\"UOM\":\""+ uom+"\"}";
								fireActionPerformed(uri, data, list);
								return;
							}else {
								System.out.println("########################################");
								System.out.println("No measurement URI match in hash for URI... " + uri);
								// Diagnostic dump to stdout listing every registered URI, each
								// followed by a comma.
								String keys = new String();
								Iterator<Object>iter =((AbstractMap)RSMVariableSubscribe.getDefault().getHm()).keySet().iterator();
								while (iter.hasNext()){
									keys = keys + iter.next().toString() + ",";
								}
								System.out.println("Hash Keys: " +keys );
								System.out.println("########################################");
							}
						}
						return;
					}
				} else {
					logger.log(
							Level.INFO,
							VizServicesBaseLogging.ANOTHER_TYPE_MESSAGE_RECEIVED);
				}
			}
		} catch (Exception e) {
			// Exceptions are logged and not rethrown, so a bad message never escapes onMessage.
			logger.log(Level.SEVERE,
					"On Message Error " + e.toString());
			e.printStackTrace(System.out);
			logger.log(Level.SEVERE,
					VizServicesBaseLogging.ON_MESSAGE_ERROR, e.toString());

		}
		return;
	}

	@Override
	protected void fireActionPerformed(String rqstType, Object rsltData, EventListenerList listenerList) {
	 
		// The array holds pairs of (listener class, listener). Stepping back by 2 from the end
		// notifies the most recently added listener first. One event is created lazily and shared
		// by all listeners.
		Object[] listeners = listenerList.getListenerList();
		// lazily create the event
		ActionEvent e = null;
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == ActionListener.class) {
				if (e == null)
					e = new ActionEvent(rsltData, ActionEvent.ACTION_PERFORMED,
							rqstType);
				((ActionListener) listeners[i + 1]).actionPerformed(e);
			}
		}
	}

	/**
	 * getDefault
	 * 
	 * @return
	 */
	public synchronized static JMSBaseHelper getDefault() {
		// This hides JMSBaseHelper.getDefault, so callers that name this class get the subscribe
		// singleton.
		return getDefaultInstance();
	}
}
