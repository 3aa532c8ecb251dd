/*
 * Holds a content filter result as two element lists for XML binding. Access is by field, so JAXB
 * reads and writes the fields directly and the getters and setters below serve only Java callers.
 * The lists are written in the order ElementResults, then ElementDiagnosticInfos.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ContentFilterResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContentFilterResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "elementResults",
    "elementDiagnosticInfos"
})
public class ContentFilterResult {

    // A null field leaves the element out of the XML, while a wrapper holding a null value writes
    // it as a nil element, so the two states stay distinct. The emitted tag comes from the
    // wrapper's own name.
    @XmlElementRef(name = "ElementResults", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfContentFilterElementResult> elementResults;

    @XmlElementRef(name = "ElementDiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> elementDiagnosticInfos;

    // Returns the stored wrapper itself, not a copy, so calling setValue on it changes this
    // object.
    public JAXBElement<ListOfContentFilterElementResult> getElementResults() {
        return elementResults;
    }

    public void setElementResults(JAXBElement<ListOfContentFilterElementResult> value) {
        this.elementResults = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getElementDiagnosticInfos() {
        return elementDiagnosticInfos;
    }

    public void setElementDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.elementDiagnosticInfos = value;
    }

}
