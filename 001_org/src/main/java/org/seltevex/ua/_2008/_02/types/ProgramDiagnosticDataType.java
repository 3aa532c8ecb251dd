/*
 * Records diagnostic state of a program invocation: the session and client that created it,
 * creation and last-transition times, and details of the last method call, including its session,
 * input and output arguments, call time and return status. JAXB binds the ten fields directly in
 * propOrder sequence, and every accessor only reads or replaces one field without checks or
 * copies.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Binding of the ProgramDiagnosticDataType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProgramDiagnosticDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "createSessionId",
    "createClientName",
    "invocationCreationTime",
    "lastTransitionTime",
    "lastMethodCall",
    "lastMethodSessionId",
    "lastMethodInputArguments",
    "lastMethodOutputArguments",
    "lastMethodCallTime",
    "lastMethodReturnStatus"
})
public class ProgramDiagnosticDataType {

    // Nillable references such as this NodeId use JAXBElement so a nil element and a missing one
    // stay different; a null field omits the element.
    @XmlElementRef(name = "CreateSessionId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> createSessionId;

    // Strings are wrapped too, so an explicitly nil name, an empty name and no name are three
    // distinct states.
    @XmlElementRef(name = "CreateClientName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> createClientName;

    // The three dateTime fields are plain XMLGregorianCalendar values: null omits them and there
    // is no nil state for them. The setter keeps the passed calendar object, so later changes to
    // it alter this record.
    @XmlElement(name = "InvocationCreationTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar invocationCreationTime;

    @XmlElement(name = "LastTransitionTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastTransitionTime;

    @XmlElementRef(name = "LastMethodCall", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> lastMethodCall;

    // Same NodeId wrapping as CreateSessionId; the two are independent, so setting one never
    // updates the other.
    @XmlElementRef(name = "LastMethodSessionId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> lastMethodSessionId;

    // Input and output arguments are separate ListOfArgument wrappers; replacing one leaves the
    // other untouched, and the getter returns the stored wrapper itself.
    @XmlElementRef(name = "LastMethodInputArguments", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfArgument> lastMethodInputArguments;

    @XmlElementRef(name = "LastMethodOutputArguments", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfArgument> lastMethodOutputArguments;

    // Like the other two timestamps, stored without timezone normalisation; XMLGregorianCalendar
    // keeps whatever timezone field it was given.
    @XmlElement(name = "LastMethodCallTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastMethodCallTime;

    // StatusResult rather than a bare StatusCode; nil and absence stay distinct through the
    // wrapper.
    @XmlElementRef(name = "LastMethodReturnStatus", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<StatusResult> lastMethodReturnStatus;

    public JAXBElement<NodeId> getCreateSessionId() {
        return createSessionId;
    }

    public void setCreateSessionId(JAXBElement<NodeId> value) {
        this.createSessionId = value;
    }

    public JAXBElement<String> getCreateClientName() {
        return createClientName;
    }

    public void setCreateClientName(JAXBElement<String> value) {
        this.createClientName = value;
    }

    public XMLGregorianCalendar getInvocationCreationTime() {
        return invocationCreationTime;
    }

    public void setInvocationCreationTime(XMLGregorianCalendar value) {
        this.invocationCreationTime = value;
    }

    public XMLGregorianCalendar getLastTransitionTime() {
        return lastTransitionTime;
    }

    public void setLastTransitionTime(XMLGregorianCalendar value) {
        this.lastTransitionTime = value;
    }

    public JAXBElement<String> getLastMethodCall() {
        return lastMethodCall;
    }

    public void setLastMethodCall(JAXBElement<String> value) {
        this.lastMethodCall = value;
    }

    public JAXBElement<NodeId> getLastMethodSessionId() {
        return lastMethodSessionId;
    }

    public void setLastMethodSessionId(JAXBElement<NodeId> value) {
        this.lastMethodSessionId = value;
    }

    public JAXBElement<ListOfArgument> getLastMethodInputArguments() {
        return lastMethodInputArguments;
    }

    public void setLastMethodInputArguments(JAXBElement<ListOfArgument> value) {
        this.lastMethodInputArguments = value;
    }

    public JAXBElement<ListOfArgument> getLastMethodOutputArguments() {
        return lastMethodOutputArguments;
    }

    public void setLastMethodOutputArguments(JAXBElement<ListOfArgument> value) {
        this.lastMethodOutputArguments = value;
    }

    public XMLGregorianCalendar getLastMethodCallTime() {
        return lastMethodCallTime;
    }

    public void setLastMethodCallTime(XMLGregorianCalendar value) {
        this.lastMethodCallTime = value;
    }

    public JAXBElement<StatusResult> getLastMethodReturnStatus() {
        return lastMethodReturnStatus;
    }

    // Replaces only the stored reference; the previous JAXBElement is not altered.
    public void setLastMethodReturnStatus(JAXBElement<StatusResult> value) {
        this.lastMethodReturnStatus = value;
    }

}
