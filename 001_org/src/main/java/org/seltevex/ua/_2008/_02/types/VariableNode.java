/*
 * Binds a whole variable node in XML: the base node's elements first, then value, data type, value
 * rank, array dimensions, the two access levels, the minimum sampling interval and the historizing
 * flag. The fields match VariableAttributes one for one but extend Node, so neither type can stand
 * in for the other. Every accessor is a plain get or set of its field.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the VariableNode type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariableNode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "value",
    "dataType",
    "valueRank",
    "arrayDimensions",
    "accessLevel",
    "userAccessLevel",
    "minimumSamplingInterval",
    "historizing"
})
public class VariableNode
    extends Node
{

    @XmlElement(name = "Value")
    protected Variant value;

    @XmlElementRef(name = "DataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> dataType;

    @XmlElement(name = "ValueRank")
    protected Integer valueRank;

    // ArrayDimensions wraps a ListOfUInt32: a null field omits it, and a nil wrapper sends it as
    // nil.
    @XmlElementRef(name = "ArrayDimensions", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> arrayDimensions;

    // A Short holds the 0 to 255 range of unsignedByte, since 255 would overflow a Java byte.
    @XmlElement(name = "AccessLevel")
    @XmlSchemaType(name = "unsignedByte")
    protected Short accessLevel;

    // Has the same range and holder type as accessLevel, but is a separate element.
    @XmlElement(name = "UserAccessLevel")
    @XmlSchemaType(name = "unsignedByte")
    protected Short userAccessLevel;

    @XmlElement(name = "MinimumSamplingInterval")
    protected Double minimumSamplingInterval;

    @XmlElement(name = "Historizing")
    protected Boolean historizing;

    public Variant getValue() {
        return value;
    }

    public void setValue(Variant value) {
        this.value = value;
    }

    public JAXBElement<NodeId> getDataType() {
        return dataType;
    }

    public void setDataType(JAXBElement<NodeId> value) {
        this.dataType = value;
    }

    public Integer getValueRank() {
        return valueRank;
    }

    public void setValueRank(Integer value) {
        this.valueRank = value;
    }

    public JAXBElement<ListOfUInt32> getArrayDimensions() {
        return arrayDimensions;
    }

    public void setArrayDimensions(JAXBElement<ListOfUInt32> value) {
        this.arrayDimensions = value;
    }

    public Short getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(Short value) {
        this.accessLevel = value;
    }

    public Short getUserAccessLevel() {
        return userAccessLevel;
    }

    public void setUserAccessLevel(Short value) {
        this.userAccessLevel = value;
    }

    public Double getMinimumSamplingInterval() {
        return minimumSamplingInterval;
    }

    public void setMinimumSamplingInterval(Double value) {
        this.minimumSamplingInterval = value;
    }

    // Null when Historizing is missing, so compare it with Boolean.TRUE rather than unboxing it.
    public Boolean isHistorizing() {
        return historizing;
    }

    public void setHistorizing(Boolean value) {
        this.historizing = value;
    }

}
