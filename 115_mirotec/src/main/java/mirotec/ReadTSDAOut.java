/*
 * Holds the result of a historical read as a list of ReadOutItem, one entry per item; both read
 * response wrappers carry it.
 */
package mirotec;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadTSDAOut", namespace = "http://MiroTec", propOrder = {"itemList"})
public class ReadTSDAOut {

    protected List<ReadOutItem> itemList;

    // Allocates the list on first call; callers add items to the returned list.
    public List<ReadOutItem> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<ReadOutItem>();
        }
        return this.itemList;
    }
}
