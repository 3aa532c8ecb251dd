/*
 * Receives queued JMS messages that carry an XML object-graph document, checks it against a
 * bundled schema while unmarshalling it, and passes the graphs to an incremental RDF generator. It
 * then starts one model-management process for each RDF string the generator returns. After that
 * work, or after any Exception it throws, one text reply is sent to a reply queue with the
 * incoming correlation ID and a successful or error status. onMessage does the work and collects
 * the status and process names, and sendReply turns them into the reply. All bean instances share
 * one JAXB context held in a static field.
 */
package com.ibm.iss.iic.model.management.ejb;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.internal.helpers.RDFHelper;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto.GenerateRDFStatus;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.generator.IncrementalRDFGenerator;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.helper.RSMHelper;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb.ObjectGraphs;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;

import java.io.ByteArrayInputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.annotation.security.RunAs;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

/**
 * MessageDriven Bean implementation class for Model Management
 * 
 * 
 */
@MessageDriven(activationConfig = {
		@ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue")
}, mappedName = "jms/rdfpnidout")
@RunAs( "iicsystemAdmin" )
public class ObjectGraphLoaderMDB implements MessageListener {
	/**
	 * model access bean
	 */
	@EJB
	ModelAccess modelAccess;

	/**
	 * model  processor bean
	 */
	@EJB
	ModelManagementProcessor modelManagementProcessor;
	
    // Factory used by sendReply to open a new connection for each reply.
    @Resource
    private ConnectionFactory jmsModelManagementQCF;

    // Queue that every reply produced by sendReply is sent to.
    @Resource
    private Destination jmsPnIDOutQueue;

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "IBM Integrated Information Core PID 5724-Y59\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$

    // Class Name for logging
 	private static String CLASSNAME 				= ObjectGraphLoaderMDB.class.getName();

	// Status property name
	public static final String MSG_STATUS			= "status"; //$NON-NLS-1$
	// Status values
	public static final String MSG_STATUS_SUCCESS	= "successful"; //$NON-NLS-1$
	// sendReply writes one of these two values into the reply's "status" string property.
	public static final String MSG_STATUS_FAILED	= "error"; //$NON-NLS-1$

	// Common Logger Object
	private static Logger logger 	= Logger.getLogger(CLASSNAME, ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);
	
	// JAXB Context instance
	private static JAXBContext jaxbc = null;
	
    /**
     * Default constructor. 
     */
    public ObjectGraphLoaderMDB() {
    }

	/**
     * @see MessageListener#onMessage(Message)
     */
    public void onMessage(Message msg) {
    	String METHOD							= "onMessage"; //$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}

		// set the model access bean in rsm helper
		RSMHelper.setModelAccess(modelAccess);
		
		// keep a status DTO
		GenerateRDFStatus status = new GenerateRDFStatus();
		// supported message type received?
		boolean msgReceived = true;
		// Stays null until a text or map message is recognised, and is only read while msgReceived
		// is still true.
		String message = null;
		// list of process created
		ArrayList<String> processes = new ArrayList<String>();
		// Declared outside the try so the reply can still carry the correlation ID when a later
		// step throws.
		String correlId = null;
        try {
    		correlId = msg.getJMSCorrelationID();
    		logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0150I", correlId); //$NON-NLS-1$

    		// the message returned from the DS
            if (msg instanceof TextMessage ) {
                TextMessage text = (TextMessage) msg;
        		if (logger.isLoggable(Level.FINER)) {
        			logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0148I", RDFHelper.truncate(text.getText())); //$NON-NLS-1$
        		}
    			// For a text message the whole body is the XML document.
    			message = text.getText();
            }
            else if (msg instanceof MapMessage) {
                MapMessage map = (MapMessage) msg;
        		if (logger.isLoggable(Level.FINER)) {
        			logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0149I", RDFHelper.truncate(map.getStringProperty("result"))); //$NON-NLS-1$  //$NON-NLS-2$
        		}
        		// For a map message the XML comes from the string property "result", not from a
        		// map entry.
        		message = map.getStringProperty("result"); //$NON-NLS-1$
            }
            else {
    			// Any other message type gets a single alert from the resource bundle and no
    			// parsing, so the alert text becomes the body of the reply.
    			ArrayList<String> alerts = new ArrayList<String>();
    			String alertMessage = ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0203E"); //$NON-NLS-1$
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0203E"); //$NON-NLS-1$
				alerts.add(alertMessage);
				status.setAlerts(alerts);
				msgReceived = false;
            }
            
            // process the message
            if (msgReceived) {
        		// The string is encoded as UTF-8 bytes, and the stream reader then decodes those
        		// bytes.
        		ByteArrayInputStream bis = new ByteArrayInputStream(message.getBytes("UTF-8")); //$NON-NLS-1$
                
                JAXBContext jc = getJAXBContext();
                Unmarshaller um = jc.createUnmarshaller();                
                
                // set up the schema
				SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
                // The schema is built again from the classpath resource for every message.
                Schema schema = sf.newSchema(new StreamSource(IncrementalRDFGenerator.class.getResourceAsStream("/connectionObjectGraph.xsd"))); //$NON-NLS-1$
                // With a schema set, validation runs during unmarshalling and each problem is
                // passed to the handler below.
                um.setSchema(schema);

                // set up a validation handler so if anything gets messed up it can be reported appropriately
                 um.setEventHandler(
	                 new ValidationEventHandler() {
	                     // Returning false on errors stops unmarshalling, so schema violations
	                     // abort the load and produce an error reply. Warnings are ignored, and
	                     // errors are logged at WARNING level.
	                     public boolean handleEvent(ValidationEvent ve) {
	                         if (ve.getSeverity() != ValidationEvent.WARNING) {
	                             // The locator's line and column, plus the validation message,
	                             // fill the placeholders of CDIMM0204W.
	                             ValidationEventLocator vel = ve.getLocator();
	                       		 if (logger.isLoggable(Level.WARNING)) {
		                             logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMM0204W", //$NON-NLS-1$
	                                        new Object[] { vel.getLineNumber(), vel.getColumnNumber(), ve.getMessage() });
		                     	}
	                       		 return false;
	                         }
	                         return true;
	                     }
	                 }
                 );

                 if (logger.isLoggable(Level.FINER)) {
              		logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0151I"); //$NON-NLS-1$
              	}
                 // read the incoming XML without DTDs or external entities
                 XMLInputFactory xif = XMLInputFactory.newInstance();
                 xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
                 xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                 // Unmarshalling from this configured reader, not straight from the byte stream,
                 // is what makes the DTD and entity settings take effect.
                 XMLStreamReader xsr = xif.createXMLStreamReader(bis);
                 // unmarshell the object graph
                 @SuppressWarnings("unchecked")
				 JAXBElement<ObjectGraphs> objGraphs = (JAXBElement<ObjectGraphs>)um.unmarshal(xsr);
                 if (logger.isLoggable(Level.FINER)) {
              		logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0152I"); //$NON-NLS-1$
              	}
                // now process the message
                IncrementalRDFGenerator incRDFGenerator = new IncrementalRDFGenerator();
                // The generator's status replaces the initial one, including its alerts, success
                // flag and the list of RDF strings.
                status = incRDFGenerator.generateRDF(objGraphs.getValue());

                // dump any WARNINGs
    			if( logger.isLoggable( Level.FINER) ) {
    				// The alerts are logged at WARNING only when FINER is enabled, and are
    				// numbered from 0 by i.
    				ArrayList<String> alerts = status.getAlerts();
    				if(( alerts != null ) && (! alerts.isEmpty())) {
        				int i = 0;
    					for( String alert : alerts ) {
    						logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMM0132W", new Object []{ new Integer(i++), alert }); //$NON-NLS-1$
    					}
    				}
    			}
    			
    			// and now create any processes needed
                for( String rdf :  status.getRdfs()) {
    				if( logger.isLoggable( Level.FINER) ) {
    					logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0145I", new Object[] { rdf }); //$NON-NLS-1$
    				}
                	// Each RDF string starts its own process. If one start throws, the loop stops,
                	// but names already added stay in processes and are still reported.
                	String newProcess = modelManagementProcessor.startProcessRdfString(rdf);
                	processes.add(newProcess);
                }
            }
        }catch (Exception e) {
        	// Any Exception is wrapped with its simple class name and message and stored in
        	// status. If no process was started and the status is not successful, its message
        	// becomes the error reply's text.
        	ModelManagementException mme = new ModelManagementException( "CDIMM0141E", //$NON-NLS-1$
					new Object[] {e.getClass().getSimpleName(), e.getMessage()}, e);
			status.setException( mme );
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
        	
        }

        // send the reply to the source
		sendReply(correlId, status, processes);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
    }

    //
    // Send message to the process originator
    //
    private void sendReply(String correlId, GenerateRDFStatus status, ArrayList<String> processes) {
		String METHOD						= "sendReply"; //$NON-NLS-1$
    	
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}

    	Connection connection = null;
    	Session session = null;
    	MessageProducer producer = null;
    	
    	try {
            // A new connection, session and producer is opened for each reply and closed in the
            // finally block.
            connection = jmsModelManagementQCF.createConnection();
            // The session is not transacted and uses auto-acknowledge, so the send takes effect at
            // once.
            session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE );
            producer = session.createProducer( jmsPnIDOutQueue );
            
            TextMessage textMessage = session.createTextMessage();
            // Add the correlation id
    		textMessage.setJMSCorrelationID( correlId );

    		// The reply expires after 300000 ms (5 minutes) if nobody consumes it.
    		producer.setTimeToLive( 300000 );

			// Success means the generator reported success or at least one process started. For
			// example, if there are 3 RDFs and the second start throws, processes holds 1 name, so
			// the reply is "successful", lists that one process and leaves out the exception text.
			if (status.isSuccess() || processes.size() > 0) {
				textMessage.setStringProperty("status", MSG_STATUS_SUCCESS); //$NON-NLS-1$
				StringBuffer successMsg = new StringBuffer();
				for( String processName : processes) {
					// Adds one CDIMM0219I line for each started process, with the process name
					// filling its first placeholder.
					successMsg.append(MessageFormat.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0219I"), processName)); //$NON-NLS-1$
				}
				
				ArrayList<String> alerts = status.getAlerts();
				if(( alerts != null ) && (alerts.size() > 0)) {
					// Alerts follow a CDIMM0220I header, each on its own line.
					successMsg.append(ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0220I")); //$NON-NLS-1$
					for( String alertText : alerts) {
						successMsg.append(alertText + "\n"); //$NON-NLS-1$
					}
				}
				textMessage.setText( successMsg.toString() );
			}
			else {
				textMessage.setStringProperty("status", MSG_STATUS_FAILED); //$NON-NLS-1$
				// The exception message comes before any alerts. If there is neither, the reply
				// body is left unset.
				Exception e = status.getException();
				if( e != null ) {
					textMessage.setText( e.getMessage());
				}
				else {
					ArrayList<String> alerts = status.getAlerts();
					if(( alerts != null ) && (alerts.size() > 0)) {
						StringBuffer fullText = new StringBuffer();
						for( String alertText : alerts) {
							fullText.append(alertText + "\n"); //$NON-NLS-1$
						}
						textMessage.setText( fullText.toString() );
					}
				}
			}
			
			if( logger.isLoggable( Level.FINER )) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0221I", new Object[] { textMessage.getStringProperty("status"), textMessage.getText()}); //$NON-NLS-1$ //$NON-NLS-2$
			}
    		// A failed send is only logged, and onMessage is not told about it.
    		producer.send(textMessage);
        }catch (Exception e) {
        	logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
        }finally {
        	// Each close has its own try, so a null reference (creation failed earlier) or a
        	// failing close is swallowed and does not skip the closes after it.
        	try { producer.close(); } catch( Exception e ) {}
        	try { session.close(); } catch( Exception e ) {}
        	try { connection.close(); } catch( Exception e ) {}
        }

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
    	
    }
    
    // Built on the first call from the package name of ObjectGraphs, which tells JAXB which
    // generated classes to bind. The result is kept in the static field and reused by later calls.
    private static JAXBContext getJAXBContext() throws JAXBException {
    	if (jaxbc == null) {
    		jaxbc = JAXBContext.newInstance(ObjectGraphs.class.getPackage()
					.getName());
    	}
    	return jaxbc;
    }
}
