/*
 * Maps one row of CAPINFO to a JPA entity holding the text and time fields of an alert's info
 * block. Each named query selects the Capinfo rows whose one field equals a bound parameter, and
 * getCapinfo selects all rows in no set order. Each info points to its parent Capalert through the
 * CAPALERTID column, and three lists gather the areas, resources and response types that point
 * back to it. Both sides of each link are plain fields, so code that builds or moves objects must
 * set the child's field for the database and the parent's list for the objects in memory.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

/**
 * Data model for table CAPINFO: an info block of a CAP alert.
 *
 */
@Entity
@NamedQueries(
    {
        // capalert_capalertid takes the alert's id string, compared through c.capalert.capalertid.
        @NamedQuery( name="getCapinfoByCapalert", query="SELECT c FROM Capinfo c WHERE c.capalert.capalertid = :capalert_capalertid" ),
        @NamedQuery( name="getCapinfoByCapinfoid", query="SELECT c FROM Capinfo c WHERE c.capinfoid = :capinfoid" ),
        @NamedQuery( name="getCapinfoByAudience", query="SELECT c FROM Capinfo c WHERE c.audience = :audience" ),
        @NamedQuery( name="getCapinfoByCertainty", query="SELECT c FROM Capinfo c WHERE c.certainty = :certainty" ),
        @NamedQuery( name="getCapinfoByContact", query="SELECT c FROM Capinfo c WHERE c.contact = :contact" ),
        @NamedQuery( name="getCapinfoByDescription", query="SELECT c FROM Capinfo c WHERE c.description = :description" ),
        @NamedQuery( name="getCapinfoByEvent", query="SELECT c FROM Capinfo c WHERE c.event = :event" ),
        @NamedQuery( name="getCapinfoByHeadline", query="SELECT c FROM Capinfo c WHERE c.headline = :headline" ),
        @NamedQuery( name="getCapinfoByInstruction", query="SELECT c FROM Capinfo c WHERE c.instruction = :instruction" ),
        @NamedQuery( name="getCapinfoByLanguage", query="SELECT c FROM Capinfo c WHERE c.language = :language" ),
        @NamedQuery( name="getCapinfoBySendername", query="SELECT c FROM Capinfo c WHERE c.sendername = :sendername" ),
        @NamedQuery( name="getCapinfoBySeverity", query="SELECT c FROM Capinfo c WHERE c.severity = :severity" ),
        @NamedQuery( name="getCapinfoByUrgency", query="SELECT c FROM Capinfo c WHERE c.urgency = :urgency" ),
        @NamedQuery( name="getCapinfoByWeb", query="SELECT c FROM Capinfo c WHERE c.web = :web" ),
        @NamedQuery( name="getCapinfoByEffective", query="SELECT c FROM Capinfo c WHERE c.effective = :effective" ),
        @NamedQuery( name="getCapinfoByExpires", query="SELECT c FROM Capinfo c WHERE c.expires = :expires" ),
        @NamedQuery( name="getCapinfoByOnset", query="SELECT c FROM Capinfo c WHERE c.onset = :onset" ),
        @NamedQuery( name="getCapinfo", query="SELECT c FROM Capinfo c" )
    }
    )
public class Capinfo implements Serializable {
    // A fixed serialVersionUID keeps serialized instances readable across compatible edits;
    // changing it makes instances serialized with the old value fail to deserialize.
    private static final long serialVersionUID = 1L;

    // No generator is declared, so capinfoid must be set before the entity is persisted.
    @Id
    private String capinfoid;
    // No @Column is given, so each text field maps to the column of its own name with the
    // provider's default length; the named queries compare the whole value exactly, so
    // getCapinfoByHeadline finds no row for part of a headline.
    private String audience;
    private String certainty;
    private String contact;
    private String description;
    private String event;
    private String headline;
    private String instruction;
    private String language;
    private String sendername;
    private String severity;
    private String urgency;
    private String web;
    // The Timestamp fields are compared by equality in getCapinfoByEffective, getCapinfoByExpires
    // and getCapinfoByOnset, so those lookups find only rows at the very same instant, not a
    // range.
    private Timestamp effective;
    private Timestamp expires;
    private Timestamp onset;

    // Owning side of Capalert.capinfos; the CAPALERTID foreign key is written from this field.
    @ManyToOne
    @JoinColumn(name="CAPALERTID")
    private Capalert capalert;

    // Inverse sides of the children's capinfo field; the link is written from the child.
    @OneToMany(mappedBy="capinfo")
    private List<Caparea>       capareas;

    // No cascade is declared on these lists, so persisting or removing a Capinfo does nothing to
    // the resources or response types held here.
    @OneToMany(mappedBy="capinfo")
    private List<Capresource>   capresources;

    @OneToMany(mappedBy="capinfo")
    private List<Responsetype>  responsetypes;

    public String getCapinfoid() {
        return capinfoid;
    }

    public void setCapinfoid(String capinfoid) {
        this.capinfoid = capinfoid;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public String getCertainty() {
        return certainty;
    }

    public void setCertainty(String certainty) {
        this.certainty = certainty;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSendername() {
        return sendername;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getUrgency() {
        return urgency;
    }

    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public Timestamp getEffective() {
        return effective;
    }

    // Stores the caller's Timestamp object itself; since Timestamp is mutable, later changes to
    // that object change this entity's value.
    public void setEffective(Timestamp effective) {
        this.effective = effective;
    }

    public Timestamp getExpires() {
        return expires;
    }

    public void setExpires(Timestamp expires) {
        this.expires = expires;
    }

    public Timestamp getOnset() {
        return onset;
    }

    public void setOnset(Timestamp onset) {
        this.onset = onset;
    }

    // A @ManyToOne is fetched eagerly by JPA default, so the parent alert is loaded together with
    // the info.
    public Capalert getCapalert() {
        return capalert;
    }

    // Sets only this side: the foreign key follows it on flush, but the alert's capinfos list in
    // memory keeps its old content until the caller updates it too.
    public void setCapalert(Capalert capalert) {
        this.capalert = capalert;
    }

    // Returns the held list itself, which is null on an instance built with new until setCapareas
    // is called.
    public List<Caparea> getCapareas() {
        return capareas;
    }

    // Passing a new list updates no row: areas added to it or left out of it keep their CAPINFOID
    // until each Caparea's own capinfo field is changed.
    public void setCapareas(List<Caparea> capareas) {
        this.capareas = capareas;
    }

    public List<Capresource> getCapresources() {
        return capresources;
    }

    public void setCapresources(List<Capresource> capresources) {
        this.capresources = capresources;
    }

    public List<Responsetype> getResponsetypes() {
        return responsetypes;
    }

    public void setResponsetypes(List<Responsetype> responsetypes) {
        this.responsetypes = responsetypes;
    }
}
