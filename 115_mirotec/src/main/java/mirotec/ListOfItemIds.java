/*
 * Binds a list of item id strings to XML through its field rather than through accessors.
 */
package mirotec;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfItemIds", namespace = "http://MiroTec", propOrder = {"field1"})
public class ListOfItemIds {

    protected List<String> field1;

    // Creates the list on first call and hands back that live list, so it never returns null and
    // callers add ids to it directly.
    public List<String> getField1() {
        if (field1 == null) {
            field1 = new ArrayList<String>();
        }
        return this.field1;
    }
}
