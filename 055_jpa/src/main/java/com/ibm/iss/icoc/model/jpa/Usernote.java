package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * Data model for table USERNOTE: a note a user wrote on a CAP alert.
 *
 */
@Entity
@NamedQueries(
    {
        // capalert_capalertid takes the alert's id string, compared through u.capalert.capalertid.
        @NamedQuery( name="getUsernoteByCapalert", query="SELECT u FROM Usernote u WHERE u.capalert.capalertid = :capalert_capalertid" ),
        @NamedQuery( name="getUsernoteByUserid", query="SELECT u FROM Usernote u WHERE u.userid = :userid" ),
        @NamedQuery( name="getUsernoteByNote", query="SELECT u FROM Usernote u WHERE u.note = :note" ),
        @NamedQuery( name="getUsernoteByIdentifier", query="SELECT u FROM Usernote u WHERE u.identifier = :identifier" ),
        @NamedQuery( name="getUsernoteByDatetime", query="SELECT u FROM Usernote u WHERE u.datetime = :datetime" ),
        @NamedQuery( name="getUsernoteByNoteid", query="SELECT u FROM Usernote u WHERE u.noteid = :noteid" ),
        @NamedQuery( name="getUsernote", query="SELECT u FROM Usernote u" )
    }
    )
public class Usernote implements Serializable {
    private static final long serialVersionUID = 1L;

    // No generator is declared, so noteid must be set before the entity is persisted.
    @Id
    private int     noteid;
    private String userid;
    private String note;
    private String identifier;
    private Timestamp datetime;

    // Owning side of Capalert.usernotes; the CAPALERTID foreign key is written from this field.
    @ManyToOne
    @JoinColumn(name="CAPALERTID")
    private Capalert capalert;

    public int getNoteid() {
        return noteid;
    }

    public void setNoteid(int noteid) {
        this.noteid = noteid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Timestamp getDatetime() {
        return datetime;
    }

    public void setDatetime(Timestamp datetime) {
        this.datetime = datetime;
    }

    public Capalert getCapalert() {
        return capalert;
    }

    public void setCapalert(Capalert capalert) {
        this.capalert = capalert;
    }
}
