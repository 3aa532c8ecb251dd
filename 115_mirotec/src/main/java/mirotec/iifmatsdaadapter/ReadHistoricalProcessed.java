/*
 * Root element readHistoricalProcessed wrapping a ReadTSDAProcIn request;
 * ReadHistoricalProcessedResponse carries its result.
 */
package mirotec.iifmatsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mirotec.ReadTSDAProcIn;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "readTSDAIn" })
@XmlRootElement(name = "readHistoricalProcessed")
public class ReadHistoricalProcessed
{

  // Keeps the element name readTSDAIn used by ReadHistorical, but the type is the subclass, so
  // aggrId and sampleInt follow the base fields.
  @XmlElement(required = true, nillable = true)
  protected ReadTSDAProcIn readTSDAIn;

  public ReadTSDAProcIn getReadTSDAIn()
  {
    return readTSDAIn;
  }

  public void setReadTSDAIn(ReadTSDAProcIn value)
  {
    this.readTSDAIn = value;
  }

}
