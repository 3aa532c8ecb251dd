/*
 * Root element readHistoricalProcessedResponse wrapping a ReadTSDAOut, the same result type
 * ReadHistoricalResponse uses, so both reads share one result shape.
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
@XmlRootElement(name = "readHistoricalProcessedResponse")
public class ReadHistoricalProcessedResponse
{

  // Required and nillable: a null result is written as a nil readTSDAOut element, and readers may
  // get null back.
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
