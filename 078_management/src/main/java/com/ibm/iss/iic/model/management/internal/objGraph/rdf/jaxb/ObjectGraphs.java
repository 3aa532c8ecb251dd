package com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Java class for ObjectGraphs complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ObjectGraphs">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="objectGraph" type="{http://www.ibm.com/objgraph}ObjectGraph" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectGraphs", namespace = "http://www.ibm.com/objgraph", propOrder = {
    "objectGraph"
})
public class ObjectGraphs {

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


    // The schema gives no minOccurs, so at least one objectGraph element is expected. Nothing
    // checks this on add or marshal. An empty list writes no objectGraph elements, and that output
    // breaks the rule.
    @XmlElement(required = true)
    protected List<ObjectGraph> objectGraph;

    /**
     * Gets the value of the objectGraph property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the objectGraph property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getObjectGraph().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb.ObjectGraph }
     * 
     * 
     */
    public List<ObjectGraph> getObjectGraph() {
        // The field is null after construction and after unmarshalling input with no objectGraph
        // elements. Creating it here means callers never get null, and they edit the same list
        // that is marshalled.
        if (objectGraph == null) {
            objectGraph = new ArrayList<ObjectGraph>();
        }
        return this.objectGraph;
    }

}
