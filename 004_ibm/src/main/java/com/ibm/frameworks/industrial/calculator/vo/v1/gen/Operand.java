/*
 * Pairs an operand's name with an optional value, bound by JAXB to an operand element with the
 * name first.
 */
package com.ibm.frameworks.industrial.calculator.vo.v1.gen;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An operand of an algorithm: the name the formula uses and, for an execution, its value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "name", "value" })
@XmlRootElement(name = "operand")
public class Operand implements Serializable {

    private static final long serialVersionUID = 1L;

    // The schema requires the name, but the setter does not check it; KpiOperandValidator accepts
    // letters only, e.g. rate but not rate2.
    @XmlElement(required = true)
    protected String name;
    // Null when only the name is given.
    protected Double value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
