/*
 * Describes one write: an itemIds string, a timestamp, a ValueBase value, a quality string and a
 * uom, written in that order. Insert, Replace and InsertReplace each wrap one of these, so a
 * change here alters all three requests.
 */
package mirotec;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSDAWriteIn", namespace = "http://MiroTec", propOrder = {"itemIds", "timestamp", "value", "quality", "uom"})
public class TSDAWriteIn {

    // A single String, unlike the list types used for reads; nothing here splits it into separate
    // ids.
    protected String itemIds;
    protected String timestamp;
    protected ValueBase value;
    protected String quality;
    protected String uom;

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String value) {
        this.itemIds = value;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    public ValueBase getValue() {
        return value;
    }

    public void setValue(ValueBase value) {
        this.value = value;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String value) {
        this.quality = value;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String value) {
        this.uom = value;
    }
}
