/*
 * Carries the one number an algorithm's formula produced, bound by JAXB through its field to an
 * executionResult element.
 */
package com.ibm.frameworks.industrial.calculator.vo.v1.gen;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The value an algorithm's formula gave.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "executionResult")
public class ExecutionResult implements Serializable {

    private static final long serialVersionUID = 1L;

    // A boxed Double, so it can be null when the answer holds no value; unboxing it without a
    // check would throw.
    protected Double value;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
