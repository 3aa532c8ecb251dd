package com.ibm.frameworks.industrial.calculator.vo.v1.gen;

import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The outcome of an algorithm's validation and, for a failure, the message whose parameters name
 * what failed (the operand, function or the parser's text).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "type", "message" })
@XmlRootElement(name = "validationResult")
public class ValidationResult implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    protected ResultType type;
    protected ApiErrorMessage message;

    public ResultType getType() {
        return type;
    }

    public void setType(ResultType value) {
        this.type = value;
    }

    public ApiErrorMessage getMessage() {
        return message;
    }

    public void setMessage(ApiErrorMessage value) {
        this.message = value;
    }
}
