package com.ibm.iss.iic.model.management.utils.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for relatedObject complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="relatedObject">
 *   &lt;complexContent>
 *     &lt;extension base="{http://iic.ibm.com/mm/rsmDiff}childObject">
 *       &lt;attribute name="refid" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "relatedObject")
public class RelatedObject
    extends ChildObject
{

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
    /**
     * refid is the only field this subtype adds. All ChildObject elements and attributes are
     * inherited.
     */
    @XmlAttribute
    protected String refid;

    /**
     * Gets the value of the refid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRefid() {
        return refid;
    }

    /**
     * Sets the value of the refid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRefid(String value) {
        this.refid = value;
    }

	/**
	 * Equality here rests on refid alone and replaces the id rule of ChildObject. Two
	 * RelatedObjects with null refids are equal even when their ids differ, so a set of them keeps
	 * one entry per refid.
	 */
	@Override
	public boolean equals(Object other) {
		
		if (this == other) return true;
		
		if (!(other instanceof RelatedObject)) return false;
		
		RelatedObject otherRelatedObject = (RelatedObject)other;
		
		return (getRefid() == null) ? (otherRelatedObject.getRefid() == null) : getRefid().equals(otherRelatedObject.getRefid());
	}
	
	/**
	 * This matches equals: a null refid hashes to 0, and any other refid uses its own hash.
	 */
	@Override
	public int hashCode() {
		
		if (getRefid() == null) return 0;
		
		return getRefid().hashCode();
	}
    
    

}
