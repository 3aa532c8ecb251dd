/*
 * Lists the function names a formula may call, bound by JAXB to a functions element with one
 * function child per name.
 */
package com.ibm.frameworks.industrial.calculator.vo.v1.gen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The names of the functions a formula may use.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "function" })
@XmlRootElement(name = "functions")
public class Functions implements Serializable {

    private static final long serialVersionUID = 1L;

    protected List<String> function;

    /** The live list of function names. */
    public List<String> getFunction() {
        // There is no setter: callers add to the list this returns, which is created on first use,
        // so the getter never gives null.
        if (function == null) {
            function = new ArrayList<String>();
        }
        return function;
    }
}
