/*
 * Root element getListOfItemIds carrying one filter string for an item id listing;
 * GetListOfItemIdsResponse holds the answer.
 */
package mirotec.iifmatsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"filter"})
@XmlRootElement(name = "getListOfItemIds")
public class GetListOfItemIds {

    // Required and nillable: a null filter is still written, as an element marked xsi:nil, not
    // left out.
    @XmlElement(required = true, nillable = true)
    protected String filter;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String value) {
        this.filter = value;
    }
}
