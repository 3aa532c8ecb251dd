package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkEquipments complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WorkEquipments">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="workEquipment" type="{http://www.ibm.com/objgraph}WorkEquipment" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkEquipments", namespace = "http://www.ibm.com/objgraph", propOrder = {
    "workEquipment"
})
public class WorkEquipments {

  // This field is static, so it is never written as an element.
  public static final java.lang.String COPYRIGHT = "\n" +
      "\n" +
      "Licensed Materials - Property of IBM\n" +
      "\n" +
      "IBM Integrated Information Core PID 5724-Y59\n" +
      "\n" +
      "(C) Copyright IBM Corp. 2011, All Rights Reserved\n" +
      "\n" +
      "US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with\n" +
      "IBM Corp.\n" +
      "\n";
    // There is no required flag because the schema allows zero workEquipment elements. An empty
    // list is valid output here, unlike the list in ObjectGraphs.
    protected List<WorkEquipment> workEquipment;

    /**
     * Gets the value of the workEquipment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the workEquipment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWorkEquipment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkEquipment }
     * 
     * 
     */
    public List<WorkEquipment> getWorkEquipment() {
        // The list is created on first access, since the field is null after construction and
        // after unmarshalling input with no workEquipment elements. Returning the field itself
        // lets callers add items, as there is no setter.
        if (workEquipment == null) {
            workEquipment = new ArrayList<WorkEquipment>();
        }
        return this.workEquipment;
    }

}
