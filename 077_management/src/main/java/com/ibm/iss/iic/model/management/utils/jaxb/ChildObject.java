package com.ibm.iss.iic.model.management.utils.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for childObject complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="childObject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childNode" type="{http://iic.ibm.com/mm/rsmDiff}relatedObject" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="parentNode" type="{http://iic.ibm.com/mm/rsmDiff}relatedObject" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="peerNode" type="{http://iic.ibm.com/mm/rsmDiff}relatedObject" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="children" type="{http://iic.ibm.com/mm/rsmDiff}childObject" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="rsmClass" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="modType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childObject", propOrder = {
    "childNode",
    "parentNode",
    "peerNode",
    "children"
})
@XmlSeeAlso({
    // Class for the childObject type, bound field by field (XmlAccessType.FIELD). propOrder fixes
    // the XML element order as childNode, parentNode, peerNode, children, so renaming a list field
    // means updating propOrder too. XmlSeeAlso adds RelatedObject to any JAXB context built for
    // this class, so RelatedObject instances in the lists marshal as that type with their refid.
    RelatedObject.class
})
public class ChildObject {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

    // Each list stays null until its getter is first called or JAXB fills it. Read the lists
    // through the getters, which turn null into an empty list.
    protected List<RelatedObject> childNode;
    protected List<RelatedObject> parentNode;
    protected List<RelatedObject> peerNode;
    protected List<ChildObject> children;
    // All four attributes are optional in the schema, so each may be null after unmarshalling.
    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected String rsmClass;
    @XmlAttribute
    protected String modType;

    /**
     * Gets the value of the childNode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the childNode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChildNode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RelatedObject }
     * 
     * 
     */
    public List<RelatedObject> getChildNode() {
        // The list is created on first access, and the field itself is returned. Adding to the
        // returned list is the only way to set this property.
        if (childNode == null) {
            childNode = new ArrayList<RelatedObject>();
        }
        return this.childNode;
    }

    /**
     * Gets the value of the parentNode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parentNode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParentNode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RelatedObject }
     * 
     * 
     */
    public List<RelatedObject> getParentNode() {
        if (parentNode == null) {
            parentNode = new ArrayList<RelatedObject>();
        }
        return this.parentNode;
    }

    /**
     * Gets the value of the peerNode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the peerNode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPeerNode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RelatedObject }
     * 
     * 
     */
    public List<RelatedObject> getPeerNode() {
        if (peerNode == null) {
            peerNode = new ArrayList<RelatedObject>();
        }
        return this.peerNode;
    }

    /**
     * Gets the value of the children property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the children property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChildren().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChildObject }
     * 
     * 
     */
    public List<ChildObject> getChildren() {
        // Holds nested ChildObject elements, so the tree can be any depth.
        if (children == null) {
            children = new ArrayList<ChildObject>();
        }
        return this.children;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the rsmClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRsmClass() {
        return rsmClass;
    }

    /**
     * Sets the value of the rsmClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRsmClass(String value) {
        this.rsmClass = value;
    }

    /**
     * Gets the value of the modType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModType() {
        return modType;
    }

    /**
     * Sets the value of the modType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModType(String value) {
        this.modType = value;
    }

	// Equality rests on id alone. Name, rsmClass, modType and the lists are ignored, and two
	// objects that both have a null id are equal. Changing id while the object is in a hash-based
	// collection leaves it unreachable there.
	@Override
	public boolean equals(Object other) {
		
		if (this == other) return true;
		
		// The instanceof check also admits subclasses such as RelatedObject, whose ids are then
		// compared by this rule.
		if (!(other instanceof ChildObject)) return false;
		
		ChildObject otherChildObject = (ChildObject)other;
		
		return (getId() == null) ? (otherChildObject.getId() == null) : getId().equals(otherChildObject.getId());
	}
	
	// This matches equals: a null id hashes to 0, and any other id uses its own hash.
	@Override
	public int hashCode() {
		
		if (getId() == null) return 0;
		
		return getId().hashCode();
	}
}
