/*
 * A message-driven bean that receives model notifications from a JMS topic. For each message it
 * reads the ignoreModelChanges setting through MessageHelper and the message's "ontology" boolean
 * property. Only when both are false does it parse the text body into a ResourceChangeEventDto and
 * hand it to the ModelChangeEventProcessor singleton. Parse failures are logged and the message is
 * dropped, while failures while firing the event are rethrown as a RuntimeException.
 */
package com.ibm.frameworks.industrial.viz.services.mdb;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.ModelChangeEventProcessor;
import com.ibm.iif.ims.adapt.rsm.events.ResourceChangeEventDto;
import com.ibm.iss.iic.model.view.util.ResourceChangeEventAdapter;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.ejb.MessageDrivenContext;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

/**
 * Subscribes to the iss/iic/model/notification topic through the jms/cdiNotificationTopic
 * connection factory.
 */
@MessageDriven(
		activationConfig = {
				@ActivationConfigProperty(
						propertyName="destinationType",
						propertyValue="javax.jms.Topic"
						),
						@ActivationConfigProperty(
								propertyName="connectionFactoryJndiName",
								propertyValue="jms/cdiNotificationTopic"
								),
								@ActivationConfigProperty(
										propertyName="destinationName",
										propertyValue="iss/iic/model/notification"
										),
		},
		name="ModelServerListenerMdb")
public class ModelServerListenerMdb implements MessageListener {

	@Resource private MessageDrivenContext ejbcontext;
	private static final String CLASSNAME =  ModelServerListenerMdb.class.getName( );
	private static Logger logger = Logger.getLogger(CLASSNAME);


	// NOT_SUPPORTED makes onMessage run without a container transaction.
	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public void onMessage (Message msg) {
		TextMessage txt = null;
		String txtString = null;
		ResourceChangeEventDto eventDto = null;

		// Flag to indicate properties
		boolean ignoreModelChanges = false;
		boolean ontologyChange = false;

		// ignoreModelChanges is read through MessageHelper
		try {
			txtString = MessageHelper.getFormattedMessage(
					MessageHelper.solStudio,
				    "ignoreModelChanges",
				    null);

			// parseBoolean gives true only for "true" in any letter case, so null or any other
			// text leaves model changes enabled.
			ignoreModelChanges = Boolean.parseBoolean(txtString);
		}
		// If the setting cannot be read, model changes are not ignored
		catch (Throwable e) {
		    logger.log(Level.FINER, new StringBuilder("Exception reading ignoreModelChanges property: ").append(e.toString()).toString() );
		}
		// Is this a model change or an ontology change?
		try {
			// Any failure leaves ontologyChange false, so the message is then treated as a model
			// change.
			ontologyChange = msg.getBooleanProperty("ontology");
		} catch (Throwable e) {
			logger.log(Level.FINER, new StringBuilder("Exception reading ontology property: ").append(e.toString()).toString() );
			ontologyChange = false;
		}

		logger.log(Level.FINER, new StringBuilder("ignoreModelChanges: ").append(ignoreModelChanges).append("  ontologyChange: ").append(ontologyChange).toString());

		if (!ignoreModelChanges && !ontologyChange) {
			try {
				// Cleared because it still holds the setting text. A non-text message, or a failed
				// getText, leaves null for the adapter.
				txtString = null;
				if (msg instanceof TextMessage) {
					try {
						txtString = ((TextMessage)msg).getText();
					} catch (JMSException e1) {
						// Do nothing.
					}
				}
				if (logger.isLoggable(Level.FINER))
					logger.entering(CLASSNAME,"onMessage",txtString);
				eventDto = new ResourceChangeEventAdapter().getResourceChangeEventDto(txtString);
			} catch (Throwable e) {
				// Any parsing failure leaves eventDto null, so nothing is fired for this message.
				logger.log(Level.SEVERE, "CDIVS0161E", new Object[] { msg });
			}

			try {
				if (eventDto != null) {
					ModelChangeEventProcessor.getInstance().fireModelChangeEvent(eventDto);
				}
			} catch (Throwable e) {
				logger.log(Level.SEVERE, "CDIVS0161E", new Object[] { (eventDto==null)?"NULL":eventDto });
				logger.throwing(CLASSNAME, "onMessage", e);
				// Rethrowing carries only the original message text, so the failure reaches the
				// container instead of being swallowed.
				throw new RuntimeException(e.getMessage() );
			}
		}
		// Also reached when the message was skipped, in which case "NULL" is traced as the result.
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME,"onMessage",(eventDto!=null)?eventDto:"NULL");
	}

}
