/*
 * Binds the description of one method argument: a name, a data type node, a value rank, array
 * dimensions and a localized description. JAXB marshals these from the fields in propOrder
 * sequence. Only valueRank is a plain element; the others are JAXBElement wrappers that keep an
 * absent element separate from a nil one.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the Argument type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Argument", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "name",
    "dataType",
    "valueRank",
    "arrayDimensions",
    "description"
})
public class Argument {

    @XmlElementRef(name = "Name", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> name;

    // A NodeId wrapper rather than a type name, so the data type is identified by a node.
    @XmlElementRef(name = "DataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> dataType;

    // A boxed Integer, so an absent ValueRank reads as null; it maps to a signed xs:int, and the
    // setter accepts any int value.
    @XmlElement(name = "ValueRank")
    protected Integer valueRank;

    // The dimensions are a ListOfUInt32; the class does not check that their count agrees with
    // valueRank.
    @XmlElementRef(name = "ArrayDimensions", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> arrayDimensions;

    @XmlElementRef(name = "Description", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> description;

    public JAXBElement<String> getName() {
        return name;
    }

    public void setName(JAXBElement<String> value) {
        this.name = value;
    }

    public JAXBElement<NodeId> getDataType() {
        return dataType;
    }

    public void setDataType(JAXBElement<NodeId> value) {
        this.dataType = value;
    }

    // Null when ValueRank was absent; unboxing that null into an int throws NullPointerException.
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

    public JAXBElement<LocalizedText> getDescription() {
        return description;
    }

    public void setDescription(JAXBElement<LocalizedText> value) {
        this.description = value;
    }

}
