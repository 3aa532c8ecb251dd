/*
 * Root element replace wrapping one TSDAWriteIn under writeIn, identical in shape to Insert and
 * InsertReplace.
 */
package mirotec.iifmatsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mirotec.TSDAWriteIn;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "writeIn" })
@XmlRootElement(name = "replace")
public class Replace
{

  // Required and nillable, so a request built without setWriteIn still carries a writeIn element,
  // marked nil.
  @XmlElement(required = true, nillable = true)
  protected TSDAWriteIn writeIn;

  public TSDAWriteIn getWriteIn()
  {
    return writeIn;
  }

  public void setWriteIn(TSDAWriteIn value)
  {
    this.writeIn = value;
  }

}
