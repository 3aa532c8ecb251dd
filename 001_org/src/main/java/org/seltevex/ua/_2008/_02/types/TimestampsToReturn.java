package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         <BR>Specifies what timestamps to return for a value.</BR>
 *       
 * <p>Java class for TimestampsToReturn.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TimestampsToReturn"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Source_0"/&gt;
 *     &lt;enumeration value="Server_1"/&gt;
 *     &lt;enumeration value="Both_2"/&gt;
 *     &lt;enumeration value="Neither_3"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "TimestampsToReturn", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum TimestampsToReturn {

    /**
     * A timestamp set by the underlying system.
     * 
     */
    @XmlEnumValue("Source_0")
    SOURCE_0("Source_0"),
    /**
     * The time the server received the value from the underlying system.
     * 
     */
    @XmlEnumValue("Server_1")
    SERVER_1("Server_1"),
    /**
     * A timestamp set by the underlying system and the time the server received the value.
     * 
     */
    @XmlEnumValue("Both_2")
    BOTH_2("Both_2"),
    /**
     * The server does not return a value or timestamp.
     * 
     */
    @XmlEnumValue("Neither_3")
    NEITHER_3("Neither_3");
    /**
     * The literal written to and read from XML for this constant.
     */
    private final String value;

    TimestampsToReturn(String v) {
        value = v;
    }

    /**
     * Returns the XML literal, such as "Both_2", not the constant name BOTH_2.
     */
    public String value() {
        return value;
    }

    public static TimestampsToReturn fromValue(String v) {
        for (TimestampsToReturn c: TimestampsToReturn.values()) {
            // Exact, case-sensitive match on the XML literal, so "both_2" or "BOTH_2" finds
            // nothing.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unknown string and also for null, since no literal equals null. The
        // message is the rejected input.
        throw new IllegalArgumentException(v);
    }

}
