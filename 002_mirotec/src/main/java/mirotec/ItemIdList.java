package mirotec;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of connector item ids, one itemIds element per id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemIdList", namespace = "http://MiroTec", propOrder = {"itemIds"})
public class ItemIdList {

    protected List<String> itemIds;

    // Never returns null. The list is created on first access, and ids are added through the
    // returned live list.
    public List<String> getItemIds() {
        if (itemIds == null) {
            itemIds = new ArrayList<String>();
        }
        return this.itemIds;
    }
}
