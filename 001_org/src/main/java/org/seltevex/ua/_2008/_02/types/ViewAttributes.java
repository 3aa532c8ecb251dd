/*
 * Holds the two attributes of a view in XML, whether it contains no loops and its event notifier,
 * after the base attributes' elements.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ViewAttributes type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewAttributes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "containsNoLoops",
    "eventNotifier"
})
public class ViewAttributes
    extends NodeAttributes
{

    @XmlElement(name = "ContainsNoLoops")
    protected Boolean containsNoLoops;

    // EventNotifier is an unsignedByte (0 to 255), so a Short holds it; a byte would store 255 as
    // -1.
    @XmlElement(name = "EventNotifier")
    @XmlSchemaType(name = "unsignedByte")
    protected Short eventNotifier;

    // Null when ContainsNoLoops was absent.
    public Boolean isContainsNoLoops() {
        return containsNoLoops;
    }

    public void setContainsNoLoops(Boolean value) {
        this.containsNoLoops = value;
    }

    public Short getEventNotifier() {
        return eventNotifier;
    }

    public void setEventNotifier(Short value) {
        this.eventNotifier = value;
    }

}
