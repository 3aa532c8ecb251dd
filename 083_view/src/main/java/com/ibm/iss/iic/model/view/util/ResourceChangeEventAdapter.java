/*
 * Converts a model notification, an XML SPARQL result document, into a ResourceChangeEventDto. The
 * JAXB context for the result classes is built once per adapter in the constructor. Each call
 * unmarshals the message through a StAX reader and reads the notificationType literal and uri of
 * each result row. It maps INSERT, UPDATE, DELETE and CLEAR to CREATED, CHANGED, DELETED and
 * CANCELED. A JAXB or XML stream error is logged rather than thrown, and the returned DTO then has
 * no event array set.
 */
package com.ibm.iss.iic.model.view.util;

import com.ibm.exception.TransientException;
import com.ibm.iif.ims.adapt.rsm.events.EventDto;
import com.ibm.iif.ims.adapt.rsm.events.ResourceChangeEventDto;
import com.ibm.iif.ims.adapt.rsm.events.Verb;
import com.ibm.iss.iic.model.server.NotificationType;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

/**
 * 
 * An adapter class to unwrap Model library resource notification events
 * to the resource change events expected by clients, the Model Viewing EJB.
 *
 */
public class ResourceChangeEventAdapter {
	private static final String CLASSNAME = ResourceChangeEventAdapter.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME);
	
	/**
	 * A JAXBContext can be shared across calls, but an Unmarshaller cannot, so a new unmarshaller
	 * is made on every call.
	 */
	private JAXBContext jaxbContext;
	
	public ResourceChangeEventAdapter() throws TransientException {
		try {
			jaxbContext = JAXBContext.newInstance("com.ibm.iss.iic.model.sparql.result");
		} catch (JAXBException e) {
			// Only the message text of the JAXB error is kept in the TransientException.
			throw new TransientException(e.getMessage());
		}	
	}
	
	public ResourceChangeEventDto getResourceChangeEventDto(String resourceChangeEvent) {
		final String METHOD = "getResourceChangeEventDto";
		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(CLASSNAME, METHOD, resourceChangeEvent);
		}
		ResourceChangeEventDto resourceChangeEventDto = null;
		try {
			resourceChangeEventDto = new ResourceChangeEventDto();
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			// parse without DTDs or external entities
			XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
			xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			Sparql sparqlResult = (Sparql) unmarshaller.unmarshal(
					xmlInputFactory.createXMLStreamReader(new StringReader(resourceChangeEvent)));
			Results results = sparqlResult.getResults();
			List<EventDto> eventDtos = new ArrayList<EventDto>();
			// Each result row yields exactly one event; if a binding name repeats, the later value
			// wins.
			for(Result entry : results.getResult()) {
				String type = null;
				String uri = null;
				for (Binding binding : entry.getBinding()) {
					String name = binding.getName();
					if (name.equals("notificationType")) {
						type = binding.getLiteral().getContent();
					} else if (name.equals("uri")) {
						uri = binding.getUri();
					}
				}
				EventDto eventDto = new EventDto();
				// The event is added before the switch, so a type with no case below still leaves
				// an event with nothing set.
				eventDtos.add(eventDto);
				// valueOf throws when the notificationType binding is missing or its name is
				// unknown; that exception is not caught here and goes on to the caller.
				NotificationType notificationType = NotificationType.valueOf(type);
				switch(notificationType) {
				case INSERT:
					eventDto.setUri(uri);
					eventDto.setEventType(Verb.CREATED);
					break;
				case UPDATE:
					eventDto.setUri(uri);
					eventDto.setEventType(Verb.CHANGED);
					break;
				case DELETE:
					eventDto.setUri(uri);
					eventDto.setEventType(Verb.DELETED);
					break;
				case CLEAR:
					eventDto.setUri(uri);
					eventDto.setEventType(Verb.CANCELED);
					break;
				}
			}
			resourceChangeEventDto.setEventDtos(eventDtos.toArray(new EventDto[eventDtos.size()]));
		} catch (JAXBException | XMLStreamException exception) {
			logger.logp(Level.SEVERE, CLASSNAME, "onException", exception.getMessage(), exception);
			
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.exiting(CLASSNAME, METHOD, resourceChangeEventDto);
		}
		// On a parse error this is the empty DTO created above, not null.
		return resourceChangeEventDto;
	}
	
}
