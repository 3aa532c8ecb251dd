/*
 * Maps rows of REVIEW_RESULT_CODE to a JPA entity keyed by uid, with a code, a description, a
 * short status and a many-to-many link to ReviewType. Named queries fetch every code, or filter by
 * field or by the uid of a linked review type. The linked types go to JSON through a custom
 * serializer. The nested comparator sorts codes by their code text.
 */
package com.ibm.iss.asset.permitting.jpa.entity;

import com.ibm.iss.asset.permitting.jpa.jsonSerializer.ReferencedReviewTypeSerializer;
import com.ibm.iss.asset.permitting.jpa.listeners.ReviewResultCodeListener;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

@Entity
@Table(name = "REVIEW_RESULT_CODE")
@NamedQueries(
        {
                // The last query here uses an inner join, so codes with no review types never
                // match it. Its :uid is the review type's uid, not this entity's.
                @NamedQuery(name = "getReviewResultCode", query = "SELECT r FROM ReviewResultCode r"),
                @NamedQuery(name = "getReviewResultCodeOrdered", query = "SELECT r FROM ReviewResultCode r ORDER BY r.uid"),
                @NamedQuery(name = "getReviewResultCodeByCode", query = "SELECT r FROM ReviewResultCode r WHERE r.code = :code"),
                @NamedQuery(name = "getReviewResultCodeByDescription", query = "SELECT r FROM ReviewResultCode r WHERE r.description = :description"),
                @NamedQuery(name = "getReviewResultCodeByStatus", query = "SELECT r FROM ReviewResultCode r WHERE r.status = :status"),
                @NamedQuery(
                        name = "getReviewResultCodeByReviewTypeUid",
                        query = "SELECT r FROM ReviewResultCode r JOIN r.reviewTypes t WHERE t.uid = :uid"),})
@EntityListeners({ReviewResultCodeListener.class})
public class ReviewResultCode implements java.io.Serializable
{

    public static final String COPYRIGHT = "Permitting_1.0\n" + "\n" + "Licensed Materials - Property of Acme\n" + "\n" + "\n" + "(C) Copyright Acme Corp. 2012 All Rights Reserved\n" + "\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n" + "\n";

    private static final long serialVersionUID = 1L;

    @Id
    private String uid;

    private String code;

    private String description;

    private short status;

    // Only MERGE and REFRESH cascade, so persisting or removing a code leaves review types
    // untouched. Because the join table is declared here, this side writes it. Starting with an
    // empty set keeps the getter non-null until setReviewTypes(null) is called.
    @ManyToMany(cascade =
        { CascadeType.MERGE, CascadeType.REFRESH })
    @JoinTable(
            name = "REVIEW_TYPE_X_REVIEW_RESULT_CODE",
            joinColumns =
            { @JoinColumn(name = "REVIEW_RESULT_CODE_UID") },
            inverseJoinColumns =
            { @JoinColumn(name = "REVIEW_TYPE_UID") })
    private Set<ReviewType> reviewTypes = new HashSet<ReviewType>();

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public short getStatus()
    {
        return status;
    }

    public void setStatus(short status)
    {
        this.status = status;
    }

    // NON_NULL leaves the property out only when the set is null. An empty set is still written.
    @JsonSerialize(
            using = ReferencedReviewTypeSerializer.class,
            include = Inclusion.NON_NULL)
    public Set<ReviewType> getReviewTypes()
    {
        return reviewTypes;
    }

    // Stores the given reference as it is, so later changes to that set show through this entity.
    public void setReviewTypes(Set<ReviewType> reviewTypes)
    {
        this.reviewTypes = reviewTypes;
    }

    // Sorts by code through compareTo, unlike getReviewResultCodeOrdered, which orders by uid.
    public static class ReviewResultCodeOrderComparator implements Comparator<ReviewResultCode>
    {

        @Override
        public int compare(ReviewResultCode object1, ReviewResultCode object2)
        {

            return object1.compareTo(object2);
        }
    }

    // Compares the code strings lexicographically, so "B10" sorts before "B9". It throws
    // NullPointerException if either code is null.
    public int compareTo(ReviewResultCode object2)
    {
        return this.getCode().compareTo(object2.getCode());
    }
}
