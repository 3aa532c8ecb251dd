/*
 * Root element readHistoricalResponse returning the items read by readHistorical as one
 * ReadTSDAOut.
 */
package mirotec.iifmatsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mirotec.ReadTSDAOut;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "readTSDAOut" })
@XmlRootElement(name = "readHistoricalResponse")
public class ReadHistoricalResponse
{

  // Unlike the list inside it, this field is not created on demand, so getReadTSDAOut returns null
  // until it is set or unmarshalled.
  @XmlElement(required = true, nillable = true)
  protected ReadTSDAOut readTSDAOut;

  public ReadTSDAOut getReadTSDAOut()
  {
    return readTSDAOut;
  }

  public void setReadTSDAOut(ReadTSDAOut value)
  {
    this.readTSDAOut = value;
  }

}
