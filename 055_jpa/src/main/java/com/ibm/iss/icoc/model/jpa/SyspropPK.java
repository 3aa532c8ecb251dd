/*
 * Holds the three-part key of a SYSPROP row, with equality and hashing over all three parts so it
 * can serve both as an entity id and as a map key.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * Primary key of table SYSPROP: a property is named by its realm, its subject ("*" for any) and
 * its name.
 *
 */
@Embeddable
public class SyspropPK implements Serializable {
    private static final long serialVersionUID = 1L;

    private String realm;
    private String subject;
    private String name;

    /**
     * JPA needs this no-argument constructor to build the key when it loads a row.
     */
    public SyspropPK() {
    }

    public SyspropPK(String realm, String subject, String name) {
        this.realm = realm;
        this.subject = subject;
        this.name = name;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        // Hashes name, realm, subject in that order with null as 0; for name "a" and the rest
        // null: 31+97=128, 128*31=3968, 3968*31=123008.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((realm == null) ? 0 : realm.hashCode());
        result = prime * result + ((subject == null) ? 0 : subject.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so an instance of a subclass never equals a SyspropPK.
        if (getClass() != obj.getClass())
            return false;
        SyspropPK other = (SyspropPK) obj;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        // Realm is compared with equals, so case counts here; SyspropCache upper-cases the realm
        // before using a key in its map.
        if (realm == null) {
            if (other.realm != null)
                return false;
        } else if (!realm.equals(other.realm))
            return false;
        if (subject == null) {
            if (other.subject != null)
                return false;
        } else if (!subject.equals(other.subject))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Null parts print as "null": realm "r", null subject and name "n" give r/null/n.
        return realm + "/" + subject + "/" + name;
    }
}
