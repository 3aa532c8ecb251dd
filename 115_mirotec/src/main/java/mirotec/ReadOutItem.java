/*
 * Describes one item in a read result: its id, data type and uom strings plus the readings
 * returned for it as ReadItemValues. ReadTSDAOut collects these in its item list.
 */
package mirotec;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadOutItem", namespace = "http://MiroTec", propOrder = {"itemId", "dataType", "uom", "readItemValues"})
public class ReadOutItem {

    protected String itemId;
    protected String dataType;
    protected String uom;
    // Has no setter and is filled through getReadItemValues; an empty list writes no
    // readItemValues elements.
    protected List<ReadItemValues> readItemValues;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String value) {
        this.itemId = value;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String value) {
        this.dataType = value;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String value) {
        this.uom = value;
    }

    // Allocates the list on first call, so it never returns null.
    public List<ReadItemValues> getReadItemValues() {
        if (readItemValues == null) {
            readItemValues = new ArrayList<ReadItemValues>();
        }
        return this.readItemValues;
    }
}
