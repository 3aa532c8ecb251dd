/*
 * Binds one path step made of a reference type id, two Boolean flags and a target name, marshalled
 * in the propOrder sequence. The NodeId and QualifiedName parts are JAXBElement wrappers, which
 * tell an absent element from a nil one, while the two flags are nullable Booleans. All accessors
 * simply get or set their field.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the RelativePathElement type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelativePathElement", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "referenceTypeId",
    "isInverse",
    "includeSubtypes",
    "targetName"
})
public class RelativePathElement {

    @XmlElementRef(name = "ReferenceTypeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> referenceTypeId;

    @XmlElement(name = "IsInverse")
    protected Boolean isInverse;

    @XmlElement(name = "IncludeSubtypes")
    protected Boolean includeSubtypes;

    @XmlElementRef(name = "TargetName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<QualifiedName> targetName;

    public JAXBElement<NodeId> getReferenceTypeId() {
        return referenceTypeId;
    }

    public void setReferenceTypeId(JAXBElement<NodeId> value) {
        this.referenceTypeId = value;
    }

    // Returns null when IsInverse was absent in the input; unboxing the result without a check
    // throws NullPointerException.
    public Boolean isIsInverse() {
        return isInverse;
    }

    public void setIsInverse(Boolean value) {
        this.isInverse = value;
    }

    // Same null rule as isIsInverse: null means the element was absent and is not the same as
    // false.
    public Boolean isIncludeSubtypes() {
        return includeSubtypes;
    }

    public void setIncludeSubtypes(Boolean value) {
        this.includeSubtypes = value;
    }

    // Returns the wrapper itself; its getValue() returns null for an element that was read as
    // xsi:nil.
    public JAXBElement<QualifiedName> getTargetName() {
        return targetName;
    }

    public void setTargetName(JAXBElement<QualifiedName> value) {
        this.targetName = value;
    }

}
