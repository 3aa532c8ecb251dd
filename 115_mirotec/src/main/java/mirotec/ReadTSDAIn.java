/*
 * Carries the parameters of a historical read: start and end date strings, a bounds flag and the
 * item ids to read. ReadHistorical wraps it, and ReadTSDAProcIn extends it with processing fields.
 */
package mirotec;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadTSDAIn", namespace = "http://MiroTec", propOrder = {"startDate", "endDate", "bounds", "itemIds"})
@XmlSeeAlso({
        ReadTSDAProcIn.class
})
public class ReadTSDAIn {

    protected String startDate;
    protected String endDate;
    // A Boolean wrapper that stays null when the element is absent, so unboxing the result of
    // isBounds without a check throws NullPointerException.
    protected Boolean bounds;
    protected ItemIdList itemIds;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String value) {
        this.startDate = value;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String value) {
        this.endDate = value;
    }

    public Boolean isBounds() {
        return bounds;
    }

    public void setBounds(Boolean value) {
        this.bounds = value;
    }

    public ItemIdList getItemIds() {
        return itemIds;
    }

    public void setItemIds(ItemIdList value) {
        this.itemIds = value;
    }
}
