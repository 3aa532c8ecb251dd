/*
 * Maps one row of the CAPRESOURCE table to a JPA entity attached to a Capinfo parent through the
 * CAPINFOID column. It has no child collections. The named queries look resources up by one column
 * each or return them all, and the value methods compare every column plus the parent.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * Data model for table CAPRESOURCE.
 *
 */
@Entity
@NamedQueries(
    {
        // The caller binds the parent's key under capinfo_capinfoid. The query reads through the
        // capinfo relation, so a resource with no parent never matches.
        @NamedQuery( name = "getCapresourceByCapinfo", query = "SELECT c FROM Capresource c WHERE c.capinfo.capinfoid = :capinfo_capinfoid" ),
        @NamedQuery( name = "getCapresourceByUri", query = "SELECT c FROM Capresource c WHERE c.uri = :uri" ),
        @NamedQuery( name = "getCapresourceBySize", query = "SELECT c FROM Capresource c WHERE c.size = :size" ),
        @NamedQuery( name = "getCapresourceByResourcedesc", query = "SELECT c FROM Capresource c WHERE c.resourcedesc = :resourcedesc" ),
        @NamedQuery( name = "getCapresourceByMimetype", query = "SELECT c FROM Capresource c WHERE c.mimetype = :mimetype" ),
        @NamedQuery( name = "getCapresourceByDigest", query = "SELECT c FROM Capresource c WHERE c.digest = :digest" ),
        @NamedQuery( name = "getCapresourceByDerefuri", query = "SELECT c FROM Capresource c WHERE c.derefuri = :derefuri" ),
        @NamedQuery( name = "getCapresourceByCapresourceid", query = "SELECT c FROM Capresource c WHERE c.capresourceid = :capresourceid" ),
        @NamedQuery( name = "getCapresource", query = "SELECT c FROM Capresource c" )
    }
    )
public class Capresource implements Serializable {
    private static final long serialVersionUID = 1L;

    // The key is a String with no generator, so it must be assigned before the resource is
    // persisted.
    @Id
    private String  capresourceid;
    private String  derefuri;
    private String  digest;
    private String  mimetype;
    private String  resourcedesc;
    // Size is a primitive int, so a new resource reports 0 until it is set. equals and hashCode
    // handle it without a null case, and getCapresourceBySize binds an int value.
    private int     size;
    private String  uri;
    
    // This is the owning side of the link: setCapinfo decides what is written to the CAPINFOID
    // column.
    @ManyToOne
    @JoinColumn(name="CAPINFOID")
    private Capinfo capinfo;
    
    public String getCapresourceid() {
        return capresourceid;
    }

    public void setCapresourceid(String capresourceid) {
        this.capresourceid = capresourceid;
    }

    public String getDerefuri() {
        return derefuri;
    }

    public void setDerefuri(String derefuri) {
        this.derefuri = derefuri;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getMimetype() {
        return mimetype;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public String getResourcedesc() {
        return resourcedesc;
    }

    public void setResourcedesc(String resourcedesc) {
        this.resourcedesc = resourcedesc;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Capinfo getCapinfo() {
        return capinfo;
    }

    public void setCapinfo(Capinfo capinfo) {
        this.capinfo = capinfo;
    }

    // All eight fields are folded in with the 31-multiplier. Null references count as 0, size is
    // added as it is, and the parent contributes through Capinfo.hashCode. Changing any field
    // changes the hash, so a resource held in a hash-based set must not be changed while it is
    // there.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((capinfo == null) ? 0 : capinfo.hashCode());
        result = prime * result + ((capresourceid == null) ? 0 : capresourceid.hashCode());
        result = prime * result + ((derefuri == null) ? 0 : derefuri.hashCode());
        result = prime * result + ((digest == null) ? 0 : digest.hashCode());
        result = prime * result + ((mimetype == null) ? 0 : mimetype.hashCode());
        result = prime * result + ((resourcedesc == null) ? 0 : resourcedesc.hashCode());
        result = prime * result + size;
        result = prime * result + ((uri == null) ? 0 : uri.hashCode());
        return result;
    }

    // Two resources are equal only when all eight fields match, with null matching only null. The
    // parent is compared through Capinfo.equals rather than by its id.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Capresource other = (Capresource) obj;
        if (capinfo == null) {
            if (other.capinfo != null)
                return false;
        } else if (!capinfo.equals(other.capinfo))
            return false;
        if (capresourceid == null) {
            if (other.capresourceid != null)
                return false;
        } else if (!capresourceid.equals(other.capresourceid))
            return false;
        if (derefuri == null) {
            if (other.derefuri != null)
                return false;
        } else if (!derefuri.equals(other.derefuri))
            return false;
        if (digest == null) {
            if (other.digest != null)
                return false;
        } else if (!digest.equals(other.digest))
            return false;
        if (mimetype == null) {
            if (other.mimetype != null)
                return false;
        } else if (!mimetype.equals(other.mimetype))
            return false;
        if (resourcedesc == null) {
            if (other.resourcedesc != null)
                return false;
        } else if (!resourcedesc.equals(other.resourcedesc))
            return false;
        // Size is compared by value because as an int it can never be null.
        if (size != other.size)
            return false;
        if (uri == null) {
            if (other.uri != null)
                return false;
        } else if (!uri.equals(other.uri))
            return false;
        return true;
    }

    // The parent is shown only by its id, so printing a resource never calls Capinfo.toString.
    @Override
    public String toString() {
        return "Capresource [capresourceid=" + capresourceid + ", derefuri=" + derefuri + ", digest="
               + digest + ", mimetype=" + mimetype + ", resourcedesc=" + resourcedesc + ", size="
               + size + ", uri=" + uri + ", capinfo=" 
               + ((capinfo != null) ? capinfo.getCapinfoid() : "null")
               + "]";
    }
}
