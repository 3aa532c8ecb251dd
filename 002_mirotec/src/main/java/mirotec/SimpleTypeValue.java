package mirotec;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A value of a simple XML type (string, number, boolean...), carried with its xsi:type so it reads
 * back as the same Java type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SimpleTypeValue", namespace = "http://MiroTec", propOrder = {"value"})
public class SimpleTypeValue extends ValueBase {

    protected Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
