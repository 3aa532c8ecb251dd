package com.ibm.iss.asset.permitting.engine;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ReviewDetails" type="{}ReviewDetails" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "reviewDetails"
})
@XmlRootElement(name = "Reviews")
public class Reviews {

    // Null until getReviewDetails is first called or unmarshalling fills it. Each entry is written
    // as a ReviewDetails child of the Reviews root, in list order.
    @XmlElement(name = "ReviewDetails", required = true)
    protected List<ReviewDetails> reviewDetails;

    /**
     * Gets the value of the reviewDetails property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the reviewDetails property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReviewDetails().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReviewDetails }
     * 
     * 
     */
    public List<ReviewDetails> getReviewDetails() {
        // Creates the list on first access, so getReviewDetails never returns null and add works
        // on a fresh instance.
        if (reviewDetails == null) {
            reviewDetails = new ArrayList<ReviewDetails>();
        }
        return this.reviewDetails;
    }

}
