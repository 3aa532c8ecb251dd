package com.ibm.frameworks.industrial.rest.exception.vo.v1.gen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An error of the REST APIs: a key naming the error, its message (English text with the parameters
 * filled in) and the parameters themselves.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "key", "message", "parameter" })
@XmlRootElement(name = "apiErrorMessage")
public class ApiErrorMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    protected String key;
    protected String message;
    protected List<String> parameter;

    public ApiErrorMessage() {
    }

    public ApiErrorMessage(String key, String message) {
        this.key = key;
        this.message = message;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The live list of parameters, created on first access.
     */
    public List<String> getParameter() {
        if (parameter == null) {
            parameter = new ArrayList<String>();
        }
        return parameter;
    }

    @Override
    public String toString() {
        return key + ": " + message;
    }
}
