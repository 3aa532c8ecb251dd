/*
 * Root element getListOfItemIdsResponse wrapping a ListOfItemIds under the element name output1.
 */
package mirotec.iifmatsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mirotec.ListOfItemIds;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"output1"})
@XmlRootElement(name = "getListOfItemIdsResponse")
public class GetListOfItemIdsResponse {

    // Nillable, so a null result is written as output1 with xsi:nil; a reader may get null here
    // and must check it before calling getField1.
    @XmlElement(required = true, nillable = true)
    protected ListOfItemIds output1;

    /**
     * Gets the value of the output1 property.
     *
     * @return possible object is
     * {@link ListOfItemIds }
     */
    public ListOfItemIds getOutput1() {
        return output1;
    }

    public void setOutput1(ListOfItemIds value) {
        this.output1 = value;
    }
}
