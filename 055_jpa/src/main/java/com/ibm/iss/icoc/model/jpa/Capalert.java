/*
 * Maps one CAP alert row to a JPA entity: fifteen persistent columns keyed by the text capalertid,
 * plus three one-to-many lists of the Capinfo, Handlingcode and Usernote rows that point back at
 * it. All but two of the named queries select whole entities whose single column equals the named
 * parameter. getCapalertId returns only the id strings, and getCapalert returns every row. Fields
 * other than the lists map to columns of the same name, and the class holds no logic beyond
 * getters and setters.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

/**
 * Data model for table CAPALERT: the alert of a CAP (Common Alerting Protocol) message.
 *
 */
@Entity
@NamedQueries(
    {
        // Returns the ids only, one String per row.
        @NamedQuery( name="getCapalertId", query="SELECT c.capalertid FROM Capalert c" ),
        @NamedQuery( name="getCapalertByCapalertid", query="SELECT c FROM Capalert c WHERE c.capalertid = :capalertid" ),
        @NamedQuery( name="getCapalertByAddresses", query="SELECT c FROM Capalert c WHERE c.addresses = :addresses" ),
        @NamedQuery( name="getCapalertByIdentifier", query="SELECT c FROM Capalert c WHERE c.identifier = :identifier" ),
        @NamedQuery( name="getCapalertByIncidents", query="SELECT c FROM Capalert c WHERE c.incidents = :incidents" ),
        @NamedQuery( name="getCapalertByMsgtype", query="SELECT c FROM Capalert c WHERE c.msgtype = :msgtype" ),
        @NamedQuery( name="getCapalertByNote", query="SELECT c FROM Capalert c WHERE c.note = :note" ),
        @NamedQuery( name="getCapalertByReferences", query="SELECT c FROM Capalert c WHERE c.references = :references" ),
        @NamedQuery( name="getCapalertByRestriction", query="SELECT c FROM Capalert c WHERE c.restriction = :restriction" ),
        @NamedQuery( name="getCapalertByScope", query="SELECT c FROM Capalert c WHERE c.scope = :scope" ),
        @NamedQuery( name="getCapalertBySender", query="SELECT c FROM Capalert c WHERE c.sender = :sender" ),
        @NamedQuery( name="getCapalertBySource", query="SELECT c FROM Capalert c WHERE c.source = :source" ),
        @NamedQuery( name="getCapalertByStatus", query="SELECT c FROM Capalert c WHERE c.status = :status" ),
        @NamedQuery( name="getCapalertByParentreference", query="SELECT c FROM Capalert c WHERE c.parentreference = :parentreference" ),
        @NamedQuery( name="getCapalertBySent", query="SELECT c FROM Capalert c WHERE c.sent = :sent" ),
        @NamedQuery( name="getCapalertByInsertdatetime", query="SELECT c FROM Capalert c WHERE c.insertdatetime = :insertdatetime" ),
        @NamedQuery( name="getCapalert", query="SELECT c FROM Capalert c" )
    }
    )
public class Capalert implements Serializable {
    // Fixed serialization version. Changing it makes instances serialized under the old value fail
    // to read back, with InvalidClassException.
    private static final long serialVersionUID = 1L;

    // No generator is declared, so capalertid must be set before the entity is persisted.
    @Id
    private String capalertid;
    // The by-column named queries compare with =, so a null parameter matches no row, not even
    // rows whose column is null. Matching null needs a separate query written with IS NULL.
    private String addresses;
    private String identifier;
    private String incidents;
    private String msgtype;
    private String note;
    // REFERENCES is an SQL reserved word, so the column name is delimited.
    @Column(name="\"REFERENCES\"")
    private String references;
    private String restriction;
    private String scope;
    private String sender;
    private String source;
    private String status;
    private String parentreference;
    // getCapalertBySent and getCapalertByInsertdatetime compare the full timestamp, so a parameter
    // must equal the stored value down to the fraction of a second to match.
    private Timestamp sent;
    private Timestamp insertdatetime;

    // Inverse sides of the children's capalert field; the link is written from the child.
    @OneToMany(mappedBy="capalert")
    private List<Capinfo>       capinfos;

    // None of the three lists declares a cascade, so persisting or removing an alert does nothing
    // to its Capinfo, Handlingcode or Usernote rows; each child has to be persisted on its own.
    @OneToMany(mappedBy="capalert")
    private List<Handlingcode>  handlingcodes;

    // One-to-many lists load lazily by default in JPA, so reading one after the entity manager has
    // closed may fail, depending on the provider. On a new, unsaved alert the list is null.
    @OneToMany(mappedBy="capalert")
    private List<Usernote>      usernotes;

    public String getCapalertid() {
        return capalertid;
    }

    // The id is the primary key, and JPA does not support changing it on an entity that is already
    // managed, so set it once before persist.
    public void setCapalertid(String capalertid) {
        this.capalertid = capalertid;
    }

    public String getAddresses() {
        return addresses;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIncidents() {
        return incidents;
    }

    public void setIncidents(String incidents) {
        this.incidents = incidents;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReferences() {
        return references;
    }

    // The value goes into the delimited REFERENCES column and is matched exactly by
    // getCapalertByReferences.
    public void setReferences(String references) {
        this.references = references;
    }

    public String getRestriction() {
        return restriction;
    }

    public void setRestriction(String restriction) {
        this.restriction = restriction;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getParentreference() {
        return parentreference;
    }

    public void setParentreference(String parentreference) {
        this.parentreference = parentreference;
    }

    public Timestamp getSent() {
        return sent;
    }

    public void setSent(Timestamp sent) {
        this.sent = sent;
    }

    // Nothing in this class fills insertdatetime; it holds what the caller set or what the loaded
    // row carried.
    public Timestamp getInsertdatetime() {
        return insertdatetime;
    }

    public void setInsertdatetime(Timestamp insertdatetime) {
        this.insertdatetime = insertdatetime;
    }

    public List<Capinfo> getCapinfos() {
        return capinfos;
    }

    // Setting the list changes only the in-memory side; which rows are stored depends on each
    // Capinfo's own capalert field.
    public void setCapinfos(List<Capinfo> capinfos) {
        this.capinfos = capinfos;
    }

    public List<Handlingcode> getHandlingcodes() {
        return handlingcodes;
    }

    public void setHandlingcodes(List<Handlingcode> handlingcodes) {
        this.handlingcodes = handlingcodes;
    }

    public List<Usernote> getUsernotes() {
        return usernotes;
    }

    public void setUsernotes(List<Usernote> usernotes) {
        this.usernotes = usernotes;
    }
}
