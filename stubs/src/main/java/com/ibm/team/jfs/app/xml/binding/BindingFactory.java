// Stand-in for the RDF store client library: binds an XML document to an annotated class with JAXB.
package com.ibm.team.jfs.app.xml.binding;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

public class BindingFactory {

    public <T> T createBinding(Class<T> type, InputStream in) throws IOException {
        try {
            return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StreamSource(in), type).getValue();
        } catch (JAXBException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
