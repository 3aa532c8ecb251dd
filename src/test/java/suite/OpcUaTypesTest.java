/*
 * Checks the JAXB binding of the OPC UA types and ObjectConverter's timestamp conversion, with no
 * server running. The first test builds a GetEndpointsRequest through the ObjectFactory and
 * marshals it to XML. It then unmarshals the XML, compares the fields and marshals the copy again,
 * expecting identical text. The second test converts an offset timestamp and checks the instant it
 * names.
 */
package suite;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;
import org.seltevex.ua._2008._02.types.GetEndpointsRequest;
import org.seltevex.ua._2008._02.types.ListOfString;
import org.seltevex.ua._2008._02.types.ObjectFactory;
import org.seltevex.ua._2008._02.types.RequestHeader;
import org.seltevex.ua.builtintypes.DateTime;

import com.ibm.iss.iic.opcua.server.ObjectConverter;

/**
 * The JAXB binding of the OPC UA Types namespace: the context builds from the ObjectFactory, and a
 * GetEndpointsRequest survives a marshal and unmarshal through it; ObjectConverter's timestamps. No server is
 * started.
 */
public class OpcUaTypesTest {

    @Test
    public void getEndpointsRequestRoundTrips() throws Exception {
        ObjectFactory of = new ObjectFactory();
        // The context is built from the ObjectFactory class alone, so every type the request
        // reaches must be registered through it; one context serves both the marshaller and the
        // unmarshaller.
        JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);

        RequestHeader header = of.createRequestHeader();
        header.setRequestHandle(42L);
        header.setTimeoutHint(10000L);
        header.setTimestamp(DatatypeFactory.newInstance().newXMLGregorianCalendar("2011-05-04T10:20:30Z"));
        ListOfString locales = of.createListOfString();
        locales.getString().add("en");
        locales.getString().add("de");
        GetEndpointsRequest request = of.createGetEndpointsRequest();
        // Optional members are JAXBElement wrappers made by the factory's per-field create
        // methods, which is why every read below goes through getValue().
        request.setRequestHeader(of.createGetEndpointsRequestRequestHeader(header));
        request.setEndpointUrl(of.createGetEndpointsRequestEndpointUrl("http://localhost:9080/iic_ibmopcua_server_web/services/UaSoapXmlBinding_IDiscoveryEndpoint"));
        request.setLocaleIds(of.createGetEndpointsRequestLocaleIds(locales));

        Marshaller marshaller = context.createMarshaller();
        StringWriter xml = new StringWriter();
        // The bare request is wrapped in its root element by the factory, because marshal needs an
        // element name to write.
        marshaller.marshal(of.createGetEndpointsRequest(request), xml);

        Unmarshaller unmarshaller = context.createUnmarshaller();
        // Unmarshalling with a declared type returns a JAXBElement, whose name carries the root
        // element checked next.
        JAXBElement<GetEndpointsRequest> element = unmarshaller.unmarshal(new StreamSource(new StringReader(xml.toString())), GetEndpointsRequest.class);
        GetEndpointsRequest copy = element.getValue();

        assertEquals("GetEndpointsRequest", element.getName().getLocalPart());
        assertEquals(request.getEndpointUrl().getValue(), copy.getEndpointUrl().getValue());
        assertEquals(Arrays.asList("en", "de"), copy.getLocaleIds().getValue().getString());
        RequestHeader headerCopy = copy.getRequestHeader().getValue();
        assertEquals(Long.valueOf(42L), headerCopy.getRequestHandle());
        assertEquals(Long.valueOf(10000L), headerCopy.getTimeoutHint());
        assertEquals(header.getTimestamp(), headerCopy.getTimestamp());
        // ProfileUris was never set, so after the round trip its wrapper is still null rather than
        // an empty list.
        assertEquals(null, copy.getProfileUris());

        StringWriter again = new StringWriter();
        // Marshalling the unmarshalled element must reproduce the first text character for
        // character, so element order and namespace prefixes have to be the same in both passes.
        marshaller.marshal(element, again);
        assertEquals(xml.toString(), again.toString());
    }

    /** A request timestamp with an offset converts to the instant it names, and the request keeps its own calendar. */
    @Test
    public void timestampWithAnOffsetKeepsItsInstant() throws Exception {
        XMLGregorianCalendar sent = DatatypeFactory.newInstance().newXMLGregorianCalendar("2011-05-04T12:20:30+02:00");
        // The expected value goes through the calendar's own GregorianCalendar, so the offset must
        // be honored: 12:20:30+02:00 is 10:20:30 UTC.
        assertEquals(new DateTime(sent.toGregorianCalendar()), ObjectConverter.convertXMLCalendarToDateTime(sent));
        // Conversion must not change its argument: the lexical form, offset included, is unchanged
        // afterwards.
        assertEquals("2011-05-04T12:20:30+02:00", sent.toXMLFormat());
    }
}
