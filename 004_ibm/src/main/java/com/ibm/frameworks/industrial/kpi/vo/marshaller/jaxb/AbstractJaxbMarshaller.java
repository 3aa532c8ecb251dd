package com.ibm.frameworks.industrial.kpi.vo.marshaller.jaxb;

import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Writes and reads a KPI object as XML through its JAXB form (the gen classes). A body that is not
 * the XML form is reported as a KpiValidationException (INVALID_KPI).
 *
 * @param <T> the KPI object
 * @param <X> its JAXB form
 */
public abstract class AbstractJaxbMarshaller<T, X> {

    private final Class<X> xmlType;

    protected AbstractJaxbMarshaller(Class<X> xmlType) {
        this.xmlType = xmlType;
    }

    protected abstract X toXml(T object);

    protected abstract T fromXml(X xml);

    public void marshal(T object, OutputStream out) {
        try {
            Marshaller marshaller = JAXBContext.newInstance(xmlType).createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            marshaller.marshal(toXml(object), out);
        } catch (JAXBException e) {
            throw new IllegalStateException("Cannot write " + xmlType.getSimpleName() + " as XML", e);
        }
    }

    public T unmarshal(InputStream in) {
        try {
            return fromXml(JAXBContext.newInstance(xmlType).createUnmarshaller().unmarshal(
                new javax.xml.transform.stream.StreamSource(in), xmlType).getValue());
        } catch (JAXBException e) {
            throw new KpiValidationException(KpiErrorMessages.INVALID_KPI, "Cannot read " + xmlType.getSimpleName()
                + " from the XML given: " + e, e);
        }
    }
}
