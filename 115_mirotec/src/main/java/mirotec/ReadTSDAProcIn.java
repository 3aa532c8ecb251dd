/*
 * Extends the read request with aggrId and sampleInt, which are written after the inherited
 * elements; ReadHistoricalProcessed carries it.
 */
package mirotec;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadTSDAProcIn", namespace = "http://MiroTec", propOrder = {"aggrId", "sampleInt"})
public class ReadTSDAProcIn extends ReadTSDAIn{

    // Long wrappers that stay null when unset, so unbox them only after a null check.
    protected Long aggrId;
    protected Long sampleInt;

    public Long getAggrId() {
        return aggrId;
    }

    public void setAggrId(Long value) {
        this.aggrId = value;
    }

    public Long getSampleInt() {
        return sampleInt;
    }

    public void setSampleInt(Long value) {
        this.sampleInt = value;
    }

}
