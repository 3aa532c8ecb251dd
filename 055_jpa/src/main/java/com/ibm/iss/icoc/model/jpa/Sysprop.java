package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * Data model for table SYSPROP: a system property, its value as text and the type the text is
 * read as (String, Integer, Long, Double, Float or Boolean).
 *
 */
@Entity
@NamedQueries(
    {
        // The id_* lookups match one part of the composite key.
        @NamedQuery( name="getSyspropById_realm", query="SELECT s FROM Sysprop s WHERE s.id.realm = :id_realm" ),
        @NamedQuery( name="getSyspropById_subject", query="SELECT s FROM Sysprop s WHERE s.id.subject = :id_subject" ),
        @NamedQuery( name="getSyspropById_name", query="SELECT s FROM Sysprop s WHERE s.id.name = :id_name" ),
        @NamedQuery( name="getSyspropByValue", query="SELECT s FROM Sysprop s WHERE s.value = :value" ),
        @NamedQuery( name="getSyspropByType", query="SELECT s FROM Sysprop s WHERE s.type = :type" ),
        @NamedQuery( name="getSyspropByDescription", query="SELECT s FROM Sysprop s WHERE s.description = :description" ),
        @NamedQuery( name="getSysprop", query="SELECT s FROM Sysprop s" )
    }
    )
public class Sysprop implements Serializable {
    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private SyspropPK id;

    // VALUE is an SQL keyword, so the column name is delimited.
    @Column(name="\"VALUE\"")
    private String value;
    private String type;
    private String description;

    public SyspropPK getId() {
        return id;
    }

    public void setId(SyspropPK id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
