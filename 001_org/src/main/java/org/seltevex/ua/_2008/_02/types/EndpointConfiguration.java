/*
 * Holds transport settings for an endpoint as a JAXB-bound XML type: an operation timeout, a
 * binary encoding flag, five size limits and two lifetimes, written in propOrder sequence. Every
 * field is a boxed value with no JAXBElement wrapper, so each one either has a value or is null
 * when its element is absent. The class applies no defaults or range checks, so a reader must
 * supply its own fallback for null and validate the numbers.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the EndpointConfiguration type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndpointConfiguration", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "operationTimeout",
    "useBinaryEncoding",
    "maxStringLength",
    "maxByteStringLength",
    "maxArrayLength",
    "maxMessageSize",
    "maxBufferSize",
    "channelLifetime",
    "securityTokenLifetime"
})
public class EndpointConfiguration {

    // A boxed Integer admits any signed 32-bit value, including zero and negatives, since no
    // XmlSchemaType narrows it here, and nothing in the class rejects such values.
    @XmlElement(name = "OperationTimeout")
    protected Integer operationTimeout;

    @XmlElement(name = "UseBinaryEncoding")
    protected Boolean useBinaryEncoding;

    // The five size fields are independent; the class enforces no relation among them, such as a
    // string length not exceeding the message size.
    @XmlElement(name = "MaxStringLength")
    protected Integer maxStringLength;

    @XmlElement(name = "MaxByteStringLength")
    protected Integer maxByteStringLength;

    @XmlElement(name = "MaxArrayLength")
    protected Integer maxArrayLength;

    @XmlElement(name = "MaxMessageSize")
    protected Integer maxMessageSize;

    @XmlElement(name = "MaxBufferSize")
    protected Integer maxBufferSize;

    @XmlElement(name = "ChannelLifetime")
    protected Integer channelLifetime;

    @XmlElement(name = "SecurityTokenLifetime")
    protected Integer securityTokenLifetime;

    public Integer getOperationTimeout() {
        return operationTimeout;
    }

    public void setOperationTimeout(Integer value) {
        this.operationTimeout = value;
    }

    // Returns null when the element was absent, so testing it with Boolean.TRUE.equals(...) avoids
    // an unboxing NullPointerException.
    public Boolean isUseBinaryEncoding() {
        return useBinaryEncoding;
    }

    public void setUseBinaryEncoding(Boolean value) {
        this.useBinaryEncoding = value;
    }

    public Integer getMaxStringLength() {
        return maxStringLength;
    }

    public void setMaxStringLength(Integer value) {
        this.maxStringLength = value;
    }

    public Integer getMaxByteStringLength() {
        return maxByteStringLength;
    }

    public void setMaxByteStringLength(Integer value) {
        this.maxByteStringLength = value;
    }

    public Integer getMaxArrayLength() {
        return maxArrayLength;
    }

    public void setMaxArrayLength(Integer value) {
        this.maxArrayLength = value;
    }

    public Integer getMaxMessageSize() {
        return maxMessageSize;
    }

    public void setMaxMessageSize(Integer value) {
        this.maxMessageSize = value;
    }

    public Integer getMaxBufferSize() {
        return maxBufferSize;
    }

    public void setMaxBufferSize(Integer value) {
        this.maxBufferSize = value;
    }

    public Integer getChannelLifetime() {
        return channelLifetime;
    }

    public void setChannelLifetime(Integer value) {
        this.channelLifetime = value;
    }

    public Integer getSecurityTokenLifetime() {
        return securityTokenLifetime;
    }

    public void setSecurityTokenLifetime(Integer value) {
        this.securityTokenLifetime = value;
    }

}
