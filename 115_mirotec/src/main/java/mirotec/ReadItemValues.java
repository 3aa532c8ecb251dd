/*
 * Holds one reading: a ValueBase with timestamp and quality strings, bound to XML by field in the
 * order value, timestamp, quality. ReadOutItem keeps a list of these per item.
 */
package mirotec;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadItemValues", namespace = "http://MiroTec", propOrder = {"value", "timestamp", "quality"})
public class ReadItemValues {

    protected ValueBase value;
    // Kept as plain text; nothing here parses or checks its format.
    protected String timestamp;
    protected String quality;

    public ValueBase getValue() {
        return value;
    }

    public void setValue(ValueBase value) {
        this.value = value;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String value) {
        this.quality = value;
    }
}
