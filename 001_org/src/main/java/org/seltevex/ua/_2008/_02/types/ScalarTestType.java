package org.seltevex.ua._2008._02.types;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder names Java fields, not XML names, and this order is the order the elements are written
 * in. Every value is a wrapper or object type, so null means the element is left out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScalarTestType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "_boolean",
    "sByte",
    "_byte",
    "int16",
    "uInt16",
    "int32",
    "uInt32",
    "int64",
    "uInt64",
    "_float",
    "_double",
    "string",
    "dateTime",
    "guid",
    "byteString",
    "xmlElement",
    "nodeId",
    "expandedNodeId",
    "statusCode",
    "diagnosticInfo",
    "qualifiedName",
    "localizedText",
    "extensionObject",
    "dataValue",
    "enumeratedValue"
})
public class ScalarTestType {

    // Fields whose natural names are Java keywords carry a leading underscore, while the XML name
    // stays Boolean. The annotation is spelled out in full because the nested class XmlElement
    // below would otherwise shadow its simple name.
    @javax.xml.bind.annotation.XmlElement(name = "Boolean")
    protected Boolean _boolean;
    // SByte is signed, -128 to 127, which matches Java's Byte exactly.
    @javax.xml.bind.annotation.XmlElement(name = "SByte")
    protected Byte sByte;
    // Byte is unsigned, 0 to 255, so it is held in a Short. 200 fits here but would wrap to -56 in
    // a Java byte. The setter does no range check, so a value outside 0 to 255 gives XML that
    // breaks unsignedByte.
    @javax.xml.bind.annotation.XmlElement(name = "Byte")
    @XmlSchemaType(name = "unsignedByte")
    protected Short _byte;
    // Int16 is signed and matches Short directly.
    @javax.xml.bind.annotation.XmlElement(name = "Int16")
    protected Short int16;
    // UInt16 spans 0 to 65535, past Short's maximum of 32767, so it is held in an Integer.
    @javax.xml.bind.annotation.XmlElement(name = "UInt16")
    @XmlSchemaType(name = "unsignedShort")
    protected Integer uInt16;
    @javax.xml.bind.annotation.XmlElement(name = "Int32")
    protected Integer int32;
    // UInt32 spans 0 to 4294967295, so it needs a Long. Casting 4294967295 to int would yield -1.
    @javax.xml.bind.annotation.XmlElement(name = "UInt32")
    @XmlSchemaType(name = "unsignedInt")
    protected Long uInt32;
    @javax.xml.bind.annotation.XmlElement(name = "Int64")
    protected Long int64;
    // UInt64 reaches 18446744073709551615, past Long's maximum of 9223372036854775807, so only
    // BigInteger covers the range. Negative values are not rejected here.
    @javax.xml.bind.annotation.XmlElement(name = "UInt64")
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger uInt64;
    @javax.xml.bind.annotation.XmlElement(name = "Float")
    protected Float _float;
    @javax.xml.bind.annotation.XmlElement(name = "Double")
    protected Double _double;
    // This JAXBElement field and the others like it need a matching element declaration known to
    // the JAXB context under this name and namespace, or the context fails to build. They keep an
    // absent element and an explicit nil one apart.
    @XmlElementRef(name = "String", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> string;
    // The getter returns the same mutable calendar instance, so changes a caller makes to it show
    // up in this object.
    @javax.xml.bind.annotation.XmlElement(name = "DateTime")
    protected XMLGregorianCalendar dateTime;
    // Guid and StatusCode are bound as plain elements, so null omits them and they are never
    // written as nil.
    @javax.xml.bind.annotation.XmlElement(name = "Guid")
    protected Guid guid;
    // The bytes are written as base64 text. Neither accessor copies the wrapper or its array.
    @XmlElementRef(name = "ByteString", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> byteString;
    // The type here is the nested XmlElement class below, not the annotation with the same simple
    // name.
    @XmlElementRef(name = "XmlElement", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<XmlElement> xmlElement;
    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> nodeId;
    @XmlElementRef(name = "ExpandedNodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExpandedNodeId> expandedNodeId;
    @javax.xml.bind.annotation.XmlElement(name = "StatusCode")
    protected StatusCode statusCode;
    @XmlElementRef(name = "DiagnosticInfo", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<DiagnosticInfo> diagnosticInfo;
    @XmlElementRef(name = "QualifiedName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<QualifiedName> qualifiedName;
    @XmlElementRef(name = "LocalizedText", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> localizedText;
    @XmlElementRef(name = "ExtensionObject", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExtensionObject> extensionObject;
    @XmlElementRef(name = "DataValue", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<DataValue> dataValue;
    // The enum type is used directly, so an input value outside EnumeratedTestType cannot be held
    // in this field.
    @javax.xml.bind.annotation.XmlElement(name = "EnumeratedValue")
    protected EnumeratedTestType enumeratedValue;

    /**
     * Gets the value of the boolean property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBoolean() {
        return _boolean;
    }

    /**
     * Sets the value of the boolean property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBoolean(Boolean value) {
        this._boolean = value;
    }

    /**
     * Gets the value of the sByte property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getSByte() {
        return sByte;
    }

    /**
     * Sets the value of the sByte property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setSByte(Byte value) {
        this.sByte = value;
    }

    /**
     * Gets the value of the byte property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getByte() {
        return _byte;
    }

    /**
     * Sets the value of the byte property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setByte(Short value) {
        this._byte = value;
    }

    /**
     * Gets the value of the int16 property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getInt16() {
        return int16;
    }

    /**
     * Sets the value of the int16 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setInt16(Short value) {
        this.int16 = value;
    }

    /**
     * Gets the value of the uInt16 property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getUInt16() {
        return uInt16;
    }

    /**
     * Sets the value of the uInt16 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setUInt16(Integer value) {
        this.uInt16 = value;
    }

    /**
     * Gets the value of the int32 property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getInt32() {
        return int32;
    }

    /**
     * Sets the value of the int32 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setInt32(Integer value) {
        this.int32 = value;
    }

    /**
     * Gets the value of the uInt32 property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getUInt32() {
        return uInt32;
    }

    /**
     * Sets the value of the uInt32 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setUInt32(Long value) {
        this.uInt32 = value;
    }

    /**
     * Gets the value of the int64 property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getInt64() {
        return int64;
    }

    /**
     * Sets the value of the int64 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setInt64(Long value) {
        this.int64 = value;
    }

    /**
     * Gets the value of the uInt64 property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getUInt64() {
        return uInt64;
    }

    /**
     * Sets the value of the uInt64 property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setUInt64(BigInteger value) {
        this.uInt64 = value;
    }

    /**
     * Gets the value of the float property.
     * 
     * @return
     *     possible object is
     *     {@link Float }
     *     
     */
    public Float getFloat() {
        return _float;
    }

    /**
     * Sets the value of the float property.
     * 
     * @param value
     *     allowed object is
     *     {@link Float }
     *     
     */
    public void setFloat(Float value) {
        this._float = value;
    }

    /**
     * Gets the value of the double property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getDouble() {
        return _double;
    }

    /**
     * Sets the value of the double property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setDouble(Double value) {
        this._double = value;
    }

    /**
     * Gets the value of the string property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getString() {
        return string;
    }

    /**
     * Sets the value of the string property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setString(JAXBElement<String> value) {
        this.string = value;
    }

    /**
     * Gets the value of the dateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateTime() {
        return dateTime;
    }

    /**
     * Sets the value of the dateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateTime(XMLGregorianCalendar value) {
        this.dateTime = value;
    }

    /**
     * Gets the value of the guid property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getGuid() {
        return guid;
    }

    /**
     * Sets the value of the guid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setGuid(Guid value) {
        this.guid = value;
    }

    /**
     * Gets the value of the byteString property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *     
     */
    public JAXBElement<byte[]> getByteString() {
        return byteString;
    }

    /**
     * Sets the value of the byteString property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *     
     */
    public void setByteString(JAXBElement<byte[]> value) {
        this.byteString = value;
    }

    /**
     * Gets the value of the xmlElement property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link XmlElement }{@code >}
     *     
     */
    public JAXBElement<XmlElement> getXmlElement() {
        return xmlElement;
    }

    /**
     * Sets the value of the xmlElement property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link XmlElement }{@code >}
     *     
     */
    public void setXmlElement(JAXBElement<XmlElement> value) {
        this.xmlElement = value;
    }

    /**
     * Gets the value of the nodeId property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *     
     */
    public JAXBElement<NodeId> getNodeId() {
        return nodeId;
    }

    /**
     * Sets the value of the nodeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *     
     */
    public void setNodeId(JAXBElement<NodeId> value) {
        this.nodeId = value;
    }

    /**
     * Gets the value of the expandedNodeId property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ExpandedNodeId }{@code >}
     *     
     */
    public JAXBElement<ExpandedNodeId> getExpandedNodeId() {
        return expandedNodeId;
    }

    /**
     * Sets the value of the expandedNodeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ExpandedNodeId }{@code >}
     *     
     */
    public void setExpandedNodeId(JAXBElement<ExpandedNodeId> value) {
        this.expandedNodeId = value;
    }

    /**
     * Gets the value of the statusCode property.
     * 
     * @return
     *     possible object is
     *     {@link StatusCode }
     *     
     */
    public StatusCode getStatusCode() {
        return statusCode;
    }

    /**
     * Sets the value of the statusCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatusCode }
     *     
     */
    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    /**
     * Gets the value of the diagnosticInfo property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DiagnosticInfo }{@code >}
     *     
     */
    public JAXBElement<DiagnosticInfo> getDiagnosticInfo() {
        return diagnosticInfo;
    }

    /**
     * Sets the value of the diagnosticInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DiagnosticInfo }{@code >}
     *     
     */
    public void setDiagnosticInfo(JAXBElement<DiagnosticInfo> value) {
        this.diagnosticInfo = value;
    }

    /**
     * Gets the value of the qualifiedName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link QualifiedName }{@code >}
     *     
     */
    public JAXBElement<QualifiedName> getQualifiedName() {
        return qualifiedName;
    }

    /**
     * Sets the value of the qualifiedName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link QualifiedName }{@code >}
     *     
     */
    public void setQualifiedName(JAXBElement<QualifiedName> value) {
        this.qualifiedName = value;
    }

    /**
     * Gets the value of the localizedText property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}
     *     
     */
    public JAXBElement<LocalizedText> getLocalizedText() {
        return localizedText;
    }

    /**
     * Sets the value of the localizedText property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}
     *     
     */
    public void setLocalizedText(JAXBElement<LocalizedText> value) {
        this.localizedText = value;
    }

    /**
     * Gets the value of the extensionObject property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ExtensionObject }{@code >}
     *     
     */
    public JAXBElement<ExtensionObject> getExtensionObject() {
        return extensionObject;
    }

    /**
     * Sets the value of the extensionObject property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ExtensionObject }{@code >}
     *     
     */
    public void setExtensionObject(JAXBElement<ExtensionObject> value) {
        this.extensionObject = value;
    }

    /**
     * Gets the value of the dataValue property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DataValue }{@code >}
     *     
     */
    public JAXBElement<DataValue> getDataValue() {
        return dataValue;
    }

    /**
     * Sets the value of the dataValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DataValue }{@code >}
     *     
     */
    public void setDataValue(JAXBElement<DataValue> value) {
        this.dataValue = value;
    }

    /**
     * Gets the value of the enumeratedValue property.
     * 
     * @return
     *     possible object is
     *     {@link EnumeratedTestType }
     *     
     */
    public EnumeratedTestType getEnumeratedValue() {
        return enumeratedValue;
    }

    /**
     * Sets the value of the enumeratedValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnumeratedTestType }
     *     
     */
    public void setEnumeratedValue(EnumeratedTestType value) {
        this.enumeratedValue = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;any/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class XmlElement {

        // With lax set, a child element whose name the JAXB context knows is unmarshalled into its
        // bound class, and any other is kept as a DOM Element. The field is a single Object, so it
        // holds one child, not a list.
        @XmlAnyElement(lax = true)
        protected Object any;

        /**
         * Gets the value of the any property.
         * 
         * @return
         *     possible object is
         *     {@link Object }
         *     
         */
        public Object getAny() {
            // The result may be a DOM Element or a bound object, so callers have to check its
            // type.
            return any;
        }

        /**
         * Sets the value of the any property.
         * 
         * @param value
         *     allowed object is
         *     {@link Object }
         *     
         */
        public void setAny(Object value) {
            this.any = value;
        }

    }

}
