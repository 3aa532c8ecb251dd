/*
 * Extends NodeAttributes with two optional flags, Executable and UserExecutable, written in that
 * order after the inherited elements; JAXB reads and writes the fields directly.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the MethodAttributes type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MethodAttributes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "executable",
    "userExecutable"
})
public class MethodAttributes
    extends NodeAttributes
{

    @XmlElement(name = "Executable")
    protected Boolean executable;

    @XmlElement(name = "UserExecutable")
    protected Boolean userExecutable;

    // Returns the boxed Boolean, which is null when the flag was never set or was absent from the
    // input, so callers must not unbox it without a check.
    public Boolean isExecutable() {
        return executable;
    }

    public void setExecutable(Boolean value) {
        this.executable = value;
    }

    public Boolean isUserExecutable() {
        return userExecutable;
    }

    public void setUserExecutable(Boolean value) {
        this.userExecutable = value;
    }

}
