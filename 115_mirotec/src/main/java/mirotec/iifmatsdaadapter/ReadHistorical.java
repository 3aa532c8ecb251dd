/*
 * Root element readHistorical wrapping a ReadTSDAIn request under the element readTSDAIn;
 * ReadHistoricalResponse carries its result.
 */
package mirotec.iifmatsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mirotec.ReadTSDAIn;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "readTSDAIn" })
@XmlRootElement(name = "readHistorical")
public class ReadHistorical
{

  // Declared as the base type, so a ReadTSDAProcIn may also be stored here and is then written
  // with an xsi:type marker.
  @XmlElement(required = true, nillable = true)
  protected ReadTSDAIn readTSDAIn;

  public ReadTSDAIn getReadTSDAIn()
  {
    return readTSDAIn;
  }

  public void setReadTSDAIn(ReadTSDAIn value)
  {
    this.readTSDAIn = value;
  }

}
