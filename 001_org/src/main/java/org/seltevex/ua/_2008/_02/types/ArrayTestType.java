package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so getter and setter names have no effect on the XML; field names do.
 * propOrder uses field names, not element names, and must list all 25 fields. A missing or
 * misspelled entry makes JAXB reject the class when the context is built. Elements are written in
 * exactly this order, from booleans down to enumeratedValues, whichever are present.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayTestType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "booleans",
    "sBytes",
    "int16S",
    "uInt16S",
    "int32S",
    "uInt32S",
    "int64S",
    "uInt64S",
    "floats",
    "doubles",
    "strings",
    "dateTimes",
    "guids",
    "byteStrings",
    "xmlElements",
    "nodeIds",
    "expandedNodeIds",
    "statusCodes",
    "diagnosticInfos",
    "qualifiedNames",
    "localizedTexts",
    "extensionObjects",
    "dataValues",
    "variants",
    "enumeratedValues"
})
public class ArrayTestType {

    // Each list is wrapped in JAXBElement so a null field, which omits the element, stays distinct
    // from a wrapper marked nil. The same holds for every field below.
    @XmlElementRef(name = "Booleans", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfBoolean> booleans;
    // The field is sBytes but the element is "SBytes". The annotation, not the field name, decides
    // what appears in the XML.
    @XmlElementRef(name = "SBytes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfSByte> sBytes;
    // The element "Int16s" and the field int16S differ in case. propOrder must use the field
    // spelling, int16S.
    @XmlElementRef(name = "Int16s", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfInt16> int16S;
    // The leading lower-case "u" belongs to the field only; the element name starts with
    // "UInt16s".
    @XmlElementRef(name = "UInt16s", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt16> uInt16S;
    @XmlElementRef(name = "Int32s", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfInt32> int32S;
    @XmlElementRef(name = "UInt32s", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> uInt32S;
    // The element name "Int64s" comes from this annotation alone. Renaming the field also requires
    // the propOrder entry to change, or the context fails to build.
    @XmlElementRef(name = "Int64s", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfInt64> int64S;
    @XmlElementRef(name = "UInt64s", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt64> uInt64S;
    @XmlElementRef(name = "Floats", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfFloat> floats;
    @XmlElementRef(name = "Doubles", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDouble> doubles;
    @XmlElementRef(name = "Strings", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfString> strings;
    // Dates travel in a list wrapper like every other field, so a null here omits the whole
    // DateTimes element, not single entries.
    @XmlElementRef(name = "DateTimes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDateTime> dateTimes;
    @XmlElementRef(name = "Guids", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfGuid> guids;
    // Holds a list of byte strings, not a single byte array. Each entry is wrapped by the list
    // type, not by this field.
    @XmlElementRef(name = "ByteStrings", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfByteString> byteStrings;
    @XmlElementRef(name = "XmlElements", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfXmlElement> xmlElements;
    @XmlElementRef(name = "NodeIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfNodeId> nodeIds;
    @XmlElementRef(name = "ExpandedNodeIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfExpandedNodeId> expandedNodeIds;
    @XmlElementRef(name = "StatusCodes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfStatusCode> statusCodes;
    // Written after StatusCodes and before QualifiedNames, following its place in propOrder.
    @XmlElementRef(name = "DiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> diagnosticInfos;
    @XmlElementRef(name = "QualifiedNames", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfQualifiedName> qualifiedNames;
    @XmlElementRef(name = "LocalizedTexts", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfLocalizedText> localizedTexts;
    @XmlElementRef(name = "ExtensionObjects", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfExtensionObject> extensionObjects;
    // Placed after ExtensionObjects and before Variants. Moving it in propOrder changes the order
    // on the wire.
    @XmlElementRef(name = "DataValues", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDataValue> dataValues;
    @XmlElementRef(name = "Variants", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfVariant> variants;
    // Last in propOrder, so this element is always written after Variants when both are present.
    @XmlElementRef(name = "EnumeratedValues", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfEnumeratedTestType> enumeratedValues;

    /**
     * Gets the value of the booleans property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfBoolean }{@code >}
     *     
     */
    public JAXBElement<ListOfBoolean> getBooleans() {
        // Returns the stored wrapper itself, not a copy. Changes made through it alter this
        // object.
        return booleans;
    }

    /**
     * Sets the value of the booleans property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfBoolean }{@code >}
     *     
     */
    public void setBooleans(JAXBElement<ListOfBoolean> value) {
        // Stores the given reference as is. Null drops the Booleans element on the next marshal.
        this.booleans = value;
    }

    /**
     * Gets the value of the sBytes property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfSByte }{@code >}
     *     
     */
    public JAXBElement<ListOfSByte> getSBytes() {
        // The getter name follows the field name, so sBytes gives getSBytes. With field access
        // this naming does not reach the XML.
        return sBytes;
    }

    /**
     * Sets the value of the sBytes property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfSByte }{@code >}
     *     
     */
    public void setSBytes(JAXBElement<ListOfSByte> value) {
        // The wrapper's own element name is what gets written, so build it with the "SBytes" name
        // and namespace declared on the field.
        this.sBytes = value;
    }

    /**
     * Gets the value of the int16S property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfInt16 }{@code >}
     *     
     */
    public JAXBElement<ListOfInt16> getInt16S() {
        // Null means the Int16s element was absent when unmarshalled; a nil element arrives as a
        // wrapper, not as null.
        return int16S;
    }

    /**
     * Sets the value of the int16S property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfInt16 }{@code >}
     *     
     */
    public void setInt16S(JAXBElement<ListOfInt16> value) {
        // Replaces any earlier wrapper. The previous list is no longer referenced by this object.
        this.int16S = value;
    }

    /**
     * Gets the value of the uInt16S property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfUInt16 }{@code >}
     *     
     */
    public JAXBElement<ListOfUInt16> getUInt16S() {
        return uInt16S;
    }

    /**
     * Sets the value of the uInt16S property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfUInt16 }{@code >}
     *     
     */
    public void setUInt16S(JAXBElement<ListOfUInt16> value) {
        this.uInt16S = value;
    }

    /**
     * Gets the value of the int32S property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfInt32 }{@code >}
     *     
     */
    public JAXBElement<ListOfInt32> getInt32S() {
        return int32S;
    }

    /**
     * Sets the value of the int32S property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfInt32 }{@code >}
     *     
     */
    public void setInt32S(JAXBElement<ListOfInt32> value) {
        this.int32S = value;
    }

    /**
     * Gets the value of the uInt32S property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     *     
     */
    public JAXBElement<ListOfUInt32> getUInt32S() {
        return uInt32S;
    }

    /**
     * Sets the value of the uInt32S property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     *     
     */
    public void setUInt32S(JAXBElement<ListOfUInt32> value) {
        this.uInt32S = value;
    }

    /**
     * Gets the value of the int64S property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfInt64 }{@code >}
     *     
     */
    public JAXBElement<ListOfInt64> getInt64S() {
        return int64S;
    }

    /**
     * Sets the value of the int64S property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfInt64 }{@code >}
     *     
     */
    public void setInt64S(JAXBElement<ListOfInt64> value) {
        this.int64S = value;
    }

    /**
     * Gets the value of the uInt64S property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfUInt64 }{@code >}
     *     
     */
    public JAXBElement<ListOfUInt64> getUInt64S() {
        // May return null. Callers must check before reading the wrapped list.
        return uInt64S;
    }

    /**
     * Sets the value of the uInt64S property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfUInt64 }{@code >}
     *     
     */
    public void setUInt64S(JAXBElement<ListOfUInt64> value) {
        this.uInt64S = value;
    }

    /**
     * Gets the value of the floats property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfFloat }{@code >}
     *     
     */
    public JAXBElement<ListOfFloat> getFloats() {
        return floats;
    }

    /**
     * Sets the value of the floats property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfFloat }{@code >}
     *     
     */
    public void setFloats(JAXBElement<ListOfFloat> value) {
        this.floats = value;
    }

    /**
     * Gets the value of the doubles property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfDouble }{@code >}
     *     
     */
    public JAXBElement<ListOfDouble> getDoubles() {
        return doubles;
    }

    /**
     * Sets the value of the doubles property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfDouble }{@code >}
     *     
     */
    public void setDoubles(JAXBElement<ListOfDouble> value) {
        this.doubles = value;
    }

    /**
     * Gets the value of the strings property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfString }{@code >}
     *     
     */
    public JAXBElement<ListOfString> getStrings() {
        return strings;
    }

    /**
     * Sets the value of the strings property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfString }{@code >}
     *     
     */
    public void setStrings(JAXBElement<ListOfString> value) {
        this.strings = value;
    }

    /**
     * Gets the value of the dateTimes property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfDateTime }{@code >}
     *     
     */
    public JAXBElement<ListOfDateTime> getDateTimes() {
        return dateTimes;
    }

    /**
     * Sets the value of the dateTimes property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfDateTime }{@code >}
     *     
     */
    public void setDateTimes(JAXBElement<ListOfDateTime> value) {
        this.dateTimes = value;
    }

    /**
     * Gets the value of the guids property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfGuid }{@code >}
     *     
     */
    public JAXBElement<ListOfGuid> getGuids() {
        return guids;
    }

    /**
     * Sets the value of the guids property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfGuid }{@code >}
     *     
     */
    public void setGuids(JAXBElement<ListOfGuid> value) {
        this.guids = value;
    }

    /**
     * Gets the value of the byteStrings property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfByteString }{@code >}
     *     
     */
    public JAXBElement<ListOfByteString> getByteStrings() {
        return byteStrings;
    }

    /**
     * Sets the value of the byteStrings property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfByteString }{@code >}
     *     
     */
    public void setByteStrings(JAXBElement<ListOfByteString> value) {
        this.byteStrings = value;
    }

    /**
     * Gets the value of the xmlElements property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfXmlElement }{@code >}
     *     
     */
    public JAXBElement<ListOfXmlElement> getXmlElements() {
        // Returns the stored wrapper; any XML content it holds is shared with this object, not
        // copied.
        return xmlElements;
    }

    /**
     * Sets the value of the xmlElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfXmlElement }{@code >}
     *     
     */
    public void setXmlElements(JAXBElement<ListOfXmlElement> value) {
        this.xmlElements = value;
    }

    /**
     * Gets the value of the nodeIds property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfNodeId }{@code >}
     *     
     */
    public JAXBElement<ListOfNodeId> getNodeIds() {
        return nodeIds;
    }

    /**
     * Sets the value of the nodeIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfNodeId }{@code >}
     *     
     */
    public void setNodeIds(JAXBElement<ListOfNodeId> value) {
        this.nodeIds = value;
    }

    /**
     * Gets the value of the expandedNodeIds property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfExpandedNodeId }{@code >}
     *     
     */
    public JAXBElement<ListOfExpandedNodeId> getExpandedNodeIds() {
        return expandedNodeIds;
    }

    /**
     * Sets the value of the expandedNodeIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfExpandedNodeId }{@code >}
     *     
     */
    public void setExpandedNodeIds(JAXBElement<ListOfExpandedNodeId> value) {
        this.expandedNodeIds = value;
    }

    /**
     * Gets the value of the statusCodes property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     *     
     */
    public JAXBElement<ListOfStatusCode> getStatusCodes() {
        return statusCodes;
    }

    /**
     * Sets the value of the statusCodes property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     *     
     */
    public void setStatusCodes(JAXBElement<ListOfStatusCode> value) {
        this.statusCodes = value;
    }

    /**
     * Gets the value of the diagnosticInfos property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     *     
     */
    public JAXBElement<ListOfDiagnosticInfo> getDiagnosticInfos() {
        return diagnosticInfos;
    }

    /**
     * Sets the value of the diagnosticInfos property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     *     
     */
    public void setDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.diagnosticInfos = value;
    }

    /**
     * Gets the value of the qualifiedNames property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfQualifiedName }{@code >}
     *     
     */
    public JAXBElement<ListOfQualifiedName> getQualifiedNames() {
        return qualifiedNames;
    }

    /**
     * Sets the value of the qualifiedNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfQualifiedName }{@code >}
     *     
     */
    public void setQualifiedNames(JAXBElement<ListOfQualifiedName> value) {
        this.qualifiedNames = value;
    }

    /**
     * Gets the value of the localizedTexts property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfLocalizedText }{@code >}
     *     
     */
    public JAXBElement<ListOfLocalizedText> getLocalizedTexts() {
        return localizedTexts;
    }

    /**
     * Sets the value of the localizedTexts property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfLocalizedText }{@code >}
     *     
     */
    public void setLocalizedTexts(JAXBElement<ListOfLocalizedText> value) {
        this.localizedTexts = value;
    }

    /**
     * Gets the value of the extensionObjects property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfExtensionObject }{@code >}
     *     
     */
    public JAXBElement<ListOfExtensionObject> getExtensionObjects() {
        return extensionObjects;
    }

    /**
     * Sets the value of the extensionObjects property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfExtensionObject }{@code >}
     *     
     */
    public void setExtensionObjects(JAXBElement<ListOfExtensionObject> value) {
        this.extensionObjects = value;
    }

    /**
     * Gets the value of the dataValues property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfDataValue }{@code >}
     *     
     */
    public JAXBElement<ListOfDataValue> getDataValues() {
        return dataValues;
    }

    /**
     * Sets the value of the dataValues property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfDataValue }{@code >}
     *     
     */
    public void setDataValues(JAXBElement<ListOfDataValue> value) {
        this.dataValues = value;
    }

    /**
     * Gets the value of the variants property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfVariant }{@code >}
     *     
     */
    public JAXBElement<ListOfVariant> getVariants() {
        return variants;
    }

    /**
     * Sets the value of the variants property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfVariant }{@code >}
     *     
     */
    public void setVariants(JAXBElement<ListOfVariant> value) {
        // Stores the reference without checking its element name, so a wrapper named for another
        // element is not caught here.
        this.variants = value;
    }

    /**
     * Gets the value of the enumeratedValues property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfEnumeratedTestType }{@code >}
     *     
     */
    public JAXBElement<ListOfEnumeratedTestType> getEnumeratedValues() {
        return enumeratedValues;
    }

    /**
     * Sets the value of the enumeratedValues property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfEnumeratedTestType }{@code >}
     *     
     */
    public void setEnumeratedValues(JAXBElement<ListOfEnumeratedTestType> value) {
        // Setting null omits EnumeratedValues, the last element, while leaving the others
        // untouched.
        this.enumeratedValues = value;
    }

}
