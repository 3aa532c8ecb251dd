/*
 * Holds diagnostic detail as a JAXB-bound XML type that can nest: besides four Integer fields, a
 * text field and an inner status code, it may point to another DiagnosticInfo, forming a chain of
 * any depth. Unlike most sibling types, its fields are plain values rather than JAXBElement
 * wrappers, so null only means the element is absent. The accessors store and return references
 * without copying them.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the DiagnosticInfo type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiagnosticInfo", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "symbolicId",
    "namespaceUri",
    "locale",
    "localizedText",
    "additionalInfo",
    "innerStatusCode",
    "innerDiagnosticInfo"
})
public class DiagnosticInfo {

    // These four elements are bound as boxed Integer, so an absent element reads as null and must
    // be checked before unboxing.
    @XmlElement(name = "SymbolicId")
    protected Integer symbolicId;

    @XmlElement(name = "NamespaceUri")
    protected Integer namespaceUri;

    @XmlElement(name = "Locale")
    protected Integer locale;

    @XmlElement(name = "LocalizedText")
    protected Integer localizedText;

    @XmlElement(name = "AdditionalInfo")
    protected String additionalInfo;

    @XmlElement(name = "InnerStatusCode")
    protected StatusCode innerStatusCode;

    // This field refers back to the same type. Unmarshalling builds one object per nested element,
    // so code that walks the chain should loop until getInnerDiagnosticInfo() returns null.
    // Setting an object as its own inner value would make such a walk endless.
    @XmlElement(name = "InnerDiagnosticInfo")
    protected DiagnosticInfo innerDiagnosticInfo;

    public Integer getSymbolicId() {
        return symbolicId;
    }

    public void setSymbolicId(Integer value) {
        this.symbolicId = value;
    }

    public Integer getNamespaceUri() {
        return namespaceUri;
    }

    public void setNamespaceUri(Integer value) {
        this.namespaceUri = value;
    }

    public Integer getLocale() {
        return locale;
    }

    public void setLocale(Integer value) {
        this.locale = value;
    }

    public Integer getLocalizedText() {
        return localizedText;
    }

    public void setLocalizedText(Integer value) {
        this.localizedText = value;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String value) {
        this.additionalInfo = value;
    }

    public StatusCode getInnerStatusCode() {
        return innerStatusCode;
    }

    public void setInnerStatusCode(StatusCode value) {
        this.innerStatusCode = value;
    }

    public DiagnosticInfo getInnerDiagnosticInfo() {
        return innerDiagnosticInfo;
    }

    public void setInnerDiagnosticInfo(DiagnosticInfo value) {
        this.innerDiagnosticInfo = value;
    }

}
