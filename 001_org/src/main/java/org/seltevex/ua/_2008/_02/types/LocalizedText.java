/*
 * Pairs a locale with a text string, each wrapped in a JAXBElement so that an absent element, an
 * explicitly nil element and an empty string stay distinguishable when read or written. JAXB binds
 * the fields directly, with Locale written before Text.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the LocalizedText type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalizedText", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "locale",
    "text"
})
public class LocalizedText {

    // With an element reference the XML name comes from the JAXBElement itself, so callers of the
    // setters must supply one carrying the matching Locale or Text name in this namespace.
    @XmlElementRef(name = "Locale", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> locale;

    @XmlElementRef(name = "Text", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> text;

    public JAXBElement<String> getLocale() {
        return locale;
    }

    public void setLocale(JAXBElement<String> value) {
        this.locale = value;
    }

    public JAXBElement<String> getText() {
        return text;
    }

    public void setText(JAXBElement<String> value) {
        this.text = value;
    }

}
