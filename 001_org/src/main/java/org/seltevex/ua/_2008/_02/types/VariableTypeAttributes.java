/*
 * Holds the attributes of a variable type in XML: a value, its data type, value rank, array
 * dimensions and an abstract flag. These follow the base attributes' elements in the listed order,
 * and JAXB works on the fields directly.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the VariableTypeAttributes type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariableTypeAttributes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "value",
    "dataType",
    "valueRank",
    "arrayDimensions",
    "isAbstract"
})
public class VariableTypeAttributes
    extends NodeAttributes
{

    @XmlElement(name = "Value")
    protected Variant value;

    @XmlElementRef(name = "DataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> dataType;

    // A null ValueRank means the element was not sent, which is different from a sent 0.
    @XmlElement(name = "ValueRank")
    protected Integer valueRank;

    @XmlElementRef(name = "ArrayDimensions", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> arrayDimensions;

    // Boxed, so that null leaves IsAbstract out.
    @XmlElement(name = "IsAbstract")
    protected Boolean isAbstract;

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

    // Returns null when IsAbstract was absent, and unboxing that null throws NullPointerException.
    public Boolean isIsAbstract() {
        return isAbstract;
    }

    public void setIsAbstract(Boolean value) {
        this.isAbstract = value;
    }

}
