/*
 * Maps one notification row to a JPA entity with a getter and setter for each column: a string id,
 * sender, recipient user and group, texts, links, type, and sent and acknowledged timestamps. The
 * named queries declared on the class are its read paths. Each one filters on a single column and
 * returns the newest rows first by senttimestamp, except getNewAlertsForGroup, which combines
 * three conditions. A row counts as acknowledged once acknowledgedtimestamp is set, because the
 * new-alerts query keeps only rows where it is null. equals, hashCode and toString all cover the
 * same thirteen fields, so equality depends on the whole content and not on the id alone.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
    // Returns rows of type 'Alert' that are not yet acknowledged and whose senttogroup contains
    // :groupname anywhere, newest first. LOCATE gives the 1-based position of the substring, or 0
    // when it is absent. For example, with senttogroup "fire,police" and :groupname "police",
    // LOCATE returns 6 and the row is kept. Matching is by substring, not by whole list entry, so
    // a longer group name that contains the given one also matches.
    @NamedQuery(name="getNewAlertsForGroup", query="SELECT n FROM Notification n WHERE n.acknowledgedtimestamp IS NULL AND n.type = 'Alert' AND LOCATE(:groupname, n.senttogroup) > 0 ORDER BY n.senttimestamp DESC"),        
    @NamedQuery(name="getNotificationByType", query="SELECT n FROM Notification n WHERE n.type = :type ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationBySenttouser", query="SELECT n FROM Notification n WHERE n.senttouser = :senttouser ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationBySenttogroup", query="SELECT n FROM Notification n WHERE n.senttogroup = :senttogroup ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationBySenttimestamp", query="SELECT n FROM Notification n WHERE n.senttimestamp = :senttimestamp ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationBySentfrom", query="SELECT n FROM Notification n WHERE n.sentfrom = :sentfrom ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationByKpilink", query="SELECT n FROM Notification n WHERE n.kpilink = :kpilink ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationByHeadline", query="SELECT n FROM Notification n WHERE n.headline = :headline ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationByDescription", query="SELECT n FROM Notification n WHERE n.description = :description ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationByCategory", query="SELECT n FROM Notification n WHERE n.category = :category ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationByAlertlink", query="SELECT n FROM Notification n WHERE n.alertlink = :alertlink ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationByAcknowledgedtimestamp", query="SELECT n FROM Notification n WHERE n.acknowledgedtimestamp = :acknowledgedtimestamp ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationByAcknowledgedby", query="SELECT n FROM Notification n WHERE n.acknowledgedby = :acknowledgedby ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotificationByNotificationid", query="SELECT n FROM Notification n WHERE n.notificationid = :notificationid ORDER BY n.senttimestamp DESC"),
    @NamedQuery(name="getNotification", query="SELECT n FROM Notification n ORDER BY n.senttimestamp DESC")
})
public class Notification implements Serializable {
    private static final long serialVersionUID = 1L;
    // String primary key. No @GeneratedValue is declared, so the application has to set it before
    // the entity is persisted.
    @Id
    private String notificationid;
    private String acknowledgedby;
    // Null while the notification is unacknowledged; getNewAlertsForGroup relies on that null to
    // pick out pending alerts.
    private Timestamp acknowledgedtimestamp;
    private String alertlink;
    private String category;
    private String description;
    private String headline;
    private String kpilink;
    private String sentfrom;
    // Sort key for every list query in this class, in descending order.
    private Timestamp senttimestamp;
    // Compared two ways: exactly in getNotificationBySenttogroup and by substring in
    // getNewAlertsForGroup, so a single value can be matched by the name of any group it contains.
    private String senttogroup;
    private String senttouser;
    /**
     * Type is a simple string, such as Alert for normal alerts.
     */
    private String type;

    public String getNotificationid() {
        return notificationid;
    }

    public void setNotificationid(String notificationid) {
        this.notificationid = notificationid;
    }

    public String getAcknowledgedby() {
        return acknowledgedby;
    }

    public void setAcknowledgedby(String acknowledgedby) {
        this.acknowledgedby = acknowledgedby;
    }

    public Timestamp getAcknowledgedtimestamp() {
        return acknowledgedtimestamp;
    }

    // Once a non-null value set here is persisted, the row drops out of getNewAlertsForGroup
    // results.
    public void setAcknowledgedtimestamp(Timestamp acknowledgedtimestamp) {
        this.acknowledgedtimestamp = acknowledgedtimestamp;
    }

    public String getAlertlink() {
        return alertlink;
    }

    public void setAlertlink(String alertlink) {
        this.alertlink = alertlink;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getKpilink() {
        return kpilink;
    }

    public void setKpilink(String kpilink) {
        this.kpilink = kpilink;
    }

    public String getSentfrom() {
        return sentfrom;
    }

    public void setSentfrom(String sentfrom) {
        this.sentfrom = sentfrom;
    }

    public Timestamp getSenttimestamp() {
        return senttimestamp;
    }

    public void setSenttimestamp(Timestamp senttimestamp) {
        this.senttimestamp = senttimestamp;
    }

    public String getSenttogroup() {
        return senttogroup;
    }

    public void setSenttogroup(String senttogroup) {
        this.senttogroup = senttogroup;
    }

    public String getSenttouser() {
        return senttouser;
    }

    public void setSenttouser(String senttouser) {
        this.senttouser = senttouser;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    // Folds every field into the hash with the multiply-by-31 scheme, where a null field adds 0.
    // Example with only type set: starting from 1, the twelve earlier steps each multiply by 31
    // and add 0, and the last step adds type.hashCode(), giving 31^13 + type.hashCode() with int
    // overflow. The hash changes whenever any setter changes a field, so an instance must not be
    // altered while it is a key in a hash-based collection.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((acknowledgedby == null) ? 0 : acknowledgedby.hashCode());
        result = prime
                * result
                + ((acknowledgedtimestamp == null) ? 0 : acknowledgedtimestamp
                .hashCode());
        result = prime * result
                + ((alertlink == null) ? 0 : alertlink.hashCode());
        result = prime * result
                + ((category == null) ? 0 : category.hashCode());
        result = prime * result
                + ((description == null) ? 0 : description.hashCode());
        result = prime * result
                + ((headline == null) ? 0 : headline.hashCode());
        result = prime * result + ((kpilink == null) ? 0 : kpilink.hashCode());
        result = prime * result
                + ((notificationid == null) ? 0 : notificationid.hashCode());
        result = prime * result
                + ((sentfrom == null) ? 0 : sentfrom.hashCode());
        result = prime * result
                + ((senttimestamp == null) ? 0 : senttimestamp.hashCode());
        result = prime * result
                + ((senttogroup == null) ? 0 : senttogroup.hashCode());
        result = prime * result
                + ((senttouser == null) ? 0 : senttouser.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    // Two notifications are equal only if all thirteen fields match, with null matching null, so
    // the same id with a different headline is unequal. The getClass comparison, unlike
    // instanceof, rejects subclasses, which keeps the relation symmetric.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Notification other = (Notification) obj;
        if (acknowledgedby == null) {
            if (other.acknowledgedby != null)
                return false;
        } else if (!acknowledgedby.equals(other.acknowledgedby))
            return false;
        // Timestamp.equals compares down to nanoseconds, so two times that differ only in
        // fractional seconds are unequal.
        if (acknowledgedtimestamp == null) {
            if (other.acknowledgedtimestamp != null)
                return false;
        } else if (!acknowledgedtimestamp.equals(other.acknowledgedtimestamp))
            return false;
        if (alertlink == null) {
            if (other.alertlink != null)
                return false;
        } else if (!alertlink.equals(other.alertlink))
            return false;
        if (category == null) {
            if (other.category != null)
                return false;
        } else if (!category.equals(other.category))
            return false;
        if (description == null) {
            if (other.description != null)
                return false;
        } else if (!description.equals(other.description))
            return false;
        if (headline == null) {
            if (other.headline != null)
                return false;
        } else if (!headline.equals(other.headline))
            return false;
        if (kpilink == null) {
            if (other.kpilink != null)
                return false;
        } else if (!kpilink.equals(other.kpilink))
            return false;
        if (notificationid == null) {
            if (other.notificationid != null)
                return false;
        } else if (!notificationid.equals(other.notificationid))
            return false;
        if (sentfrom == null) {
            if (other.sentfrom != null)
                return false;
        } else if (!sentfrom.equals(other.sentfrom))
            return false;
        if (senttimestamp == null) {
            if (other.senttimestamp != null)
                return false;
        } else if (!senttimestamp.equals(other.senttimestamp))
            return false;
        if (senttogroup == null) {
            if (other.senttogroup != null)
                return false;
        } else if (!senttogroup.equals(other.senttogroup))
            return false;
        if (senttouser == null) {
            if (other.senttouser != null)
                return false;
        } else if (!senttouser.equals(other.senttouser))
            return false;
        if (type == null) {
            if (other.type != null)
                return false;
        } else if (!type.equals(other.type))
            return false;
        return true;
    }

    // Prints every field in declaration order, starting with the id. A null field shows as the
    // text null, because StringBuilder.append writes "null" for a null argument.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Notification [notificationid=");
        builder.append(notificationid);
        builder.append(", acknowledgedby=");
        builder.append(acknowledgedby);
        builder.append(", acknowledgedtimestamp=");
        builder.append(acknowledgedtimestamp);
        builder.append(", alertlink=");
        builder.append(alertlink);
        builder.append(", category=");
        builder.append(category);
        builder.append(", description=");
        builder.append(description);
        builder.append(", headline=");
        builder.append(headline);
        builder.append(", kpilink=");
        builder.append(kpilink);
        builder.append(", sentfrom=");
        builder.append(sentfrom);
        builder.append(", senttimestamp=");
        builder.append(senttimestamp);
        builder.append(", senttogroup=");
        builder.append(senttogroup);
        builder.append(", senttouser=");
        builder.append(senttouser);
        builder.append(", type=");
        builder.append(type);
        builder.append("]");
        return builder.toString();
    }
}
