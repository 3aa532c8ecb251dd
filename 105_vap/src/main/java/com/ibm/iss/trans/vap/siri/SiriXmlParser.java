/*
 * Parses the whole document into a DOM in load, then walks it in four nested levels, from
 * deliveries down to calls, filling the structure objects through their package-visible fields and
 * lists. Each level searches only inside the element found at the level above, so every journey
 * lands in the frame that contains it, and so on. The input source is consumed by the first load.
 */
package com.ibm.iss.trans.vap.siri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads the production timetables of a SIRI document: every ProductionTimetableDelivery, its
 * DatedTimetableVersionFrames, their DatedVehicleJourneys and their DatedCalls. Elements are
 * matched by local name, whatever their namespace; times are xsd:dateTime values.
 */
public class SiriXmlParser {

	private final InputSource source;

	public SiriXmlParser(InputSource source) {
		this.source = source;
	}

	public List<ProductionTimetableDeliveryStructure> load() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Matching relies on getLocalName, which a parser that is not namespace aware leaves null,
		// so nothing would match.
		factory.setNamespaceAware(true);
		factory.setExpandEntityReferences(false);
		// A document with a DOCTYPE declaration is rejected, and load throws.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.parse(source);
		DatatypeFactory times = DatatypeFactory.newInstance();

		List<ProductionTimetableDeliveryStructure> deliveries = new ArrayList<ProductionTimetableDeliveryStructure>();
		for (Element d : descendants(document.getDocumentElement(), "ProductionTimetableDelivery")) {
			ProductionTimetableDeliveryStructure delivery = new ProductionTimetableDeliveryStructure();
			for (Element f : descendants(d, "DatedTimetableVersionFrame")) {
				DatedTimetableVersionFrameStructure frame = new DatedTimetableVersionFrameStructure();
				for (Element j : descendants(f, "DatedVehicleJourney")) {
					DatedVehicleJourneyStructure journey = new DatedVehicleJourneyStructure();
					journey.datedVehicleJourneyCode = text(j, "DatedVehicleJourneyCode");
					journey.journeyPatternRef = text(j, "JourneyPatternRef");
					journey.serviceFeatureRef = text(j, "ServiceFeatureRef");
					for (Element c : descendants(j, "DatedCall")) {
						DatedCallStructure call = new DatedCallStructure();
						call.stopPointRef = text(c, "StopPointRef");
						String order = text(c, "Order");
						// A call without Order gets 0; non-numeric text throws
						// NumberFormatException and aborts the whole load.
						call.order = order == null ? 0 : Long.parseLong(order);
						// The raw text is kept beside the parsed Date so the time can be shown as
						// the document wrote it, offset included.
						call.aimedArrivalText = text(c, "AimedArrivalTime");
						call.aimedArrivalTime = time(times, call.aimedArrivalText);
						call.aimedDepartureTime = time(times, text(c, "AimedDepartureTime"));
						journey.getDatedCall().add(call);
					}
					frame.getDatedVehicleJourney().add(journey);
				}
				delivery.getDatedTimetableVersionFrame().add(frame);
			}
			deliveries.add(delivery);
		}
		return deliveries;
	}

	private static Date time(DatatypeFactory times, String text) {
		// An offset is applied when converting to the instant: 08:15 with offset +01:00 gives
		// 07:15 UTC; a value without an offset is read in the JVM's default time zone.
		return text == null ? null : times.newXMLGregorianCalendar(text).toGregorianCalendar().getTime();
	}

	/** The elements of the given local name below the element, in document order. */
	private static List<Element> descendants(Element parent, String localName) {
		List<Element> found = new ArrayList<Element>();
		// A matched element's own subtree is not searched, so a same-named element nested inside a
		// match is not listed; wrappers between are searched at any depth.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element e = (Element) n;
				if (localName.equals(e.getLocalName())) {
					found.add(e);
				} else {
					found.addAll(descendants(e, localName));
				}
			}
		}
		return found;
	}

	/** The trimmed text of the first child element of the given local name, or null. */
	private static String text(Element parent, String localName) {
		// Only direct children are looked at, and the first one with that name wins.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && localName.equals(n.getLocalName())) {
				String text = n.getTextContent().trim();
				return text.isEmpty() ? null : text;
			}
		}
		return null;
	}
}
