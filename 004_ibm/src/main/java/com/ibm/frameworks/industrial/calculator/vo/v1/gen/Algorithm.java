package com.ibm.frameworks.industrial.calculator.vo.v1.gen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>A Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}formula"/>
 *         &lt;element ref="{}operand" maxOccurs="unbounded"/>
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
    "formula",
    "operand"
})
@XmlRootElement(name = "algorithm")
public class Algorithm implements Serializable {
	// Changing this number stops previously serialized instances from deserializing.
	private static final long serialVersionUID = 12343L;
	
    // The schema marks formula as required, but setFormula still accepts null, which isSetFormula
    // then reports as unset.
    @XmlElement(required = true)
    protected String formula;
    
    protected List<Operand> operand;

    /**
     * Gets the value of the formula property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormula() {
        return formula;
    }

    /**
     * Sets the value of the formula property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormula(String value) {
        this.formula = value;
    }

    /**
     * Returns true if formula is set.
     * 
     */
    public boolean isSetFormula() {
        return (this.formula!= null);
    }

    /**
     * Gets the value of the operand property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOperand().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Operand }
     * 
     * 
     */
    public List<Operand> getOperand() {
        // The list is created on first access, so callers can always add to getOperand() without a
        // null check. An empty list made this way still counts as unset.
        if (operand == null) {
            operand = new ArrayList<Operand>();
        }
        return this.operand;
    }

    /**
     * Returns true if operand is set.
     * 
     */
    public boolean isSetOperand() {
        // An empty list is treated the same as null.
        return ((this.operand!= null)&&(!this.operand.isEmpty()));
    }

    /**
     * Unsets the operand property.
     * 
     */
    public void unsetOperand() {
        // After this, the next getOperand call returns a fresh empty list.
        this.operand = null;
    }
    
    public void setOperand(List<Operand> operand) {
    	// The caller's list is kept by reference, so later changes to it show up here.
    	this.operand = operand;
    }
}
