/*
 * Maps the REF_MESSAGESCOPE lookup table, which pairs one integer id with a message scope label.
 * Named queries look up a row by label or by id, or list all rows ordered by id. equals and
 * hashCode cover both fields, and toString prints them with the id first.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "REF_MESSAGESCOPE")
@NamedQueries({
    // Exact match on the label. With no ORDER BY, rows that share a label come back in database
    // order.
    @NamedQuery(name = "getRefMessagescopeByMessagescope", query = "SELECT r FROM RefMessagescope r WHERE r.messagescope = :messagescope"),
    @NamedQuery(name = "getRefMessagescopeByMessagescopeid", query = "SELECT r FROM RefMessagescope r WHERE r.messagescopeid = :messagescopeid"),
    @NamedQuery(name = "getRefMessagescope", query = "SELECT r FROM RefMessagescope r ORDER BY r.messagescopeid")})
public class RefMessagescope implements Serializable {

  private static final long serialVersionUID = 1L;
  // Primitive int key, 0 until it is set, and not generated.
  @Id
  private int messagescopeid;
  private String messagescope;

  public int getMessagescopeid() {
    return messagescopeid;
  }

  public void setMessagescopeid(int messagescopeid) {
    this.messagescopeid = messagescopeid;
  }

  public String getMessagescope() {
    return messagescope;
  }

  public void setMessagescope(String messagescope) {
    this.messagescope = messagescope;
  }

  // Example: with messagescope null and messagescopeid 5, the steps give 31, then 31*31 + 5 = 966.
  // A non-null label adds 31 times its String hash before the id is added.
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result
        + ((messagescope == null) ? 0 : messagescope.hashCode());
    result = prime * result + messagescopeid;
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    RefMessagescope other = (RefMessagescope) obj;
    if (messagescope == null) {
      if (other.messagescope != null) {
        return false;
      }
    } else if (!messagescope.equals(other.messagescope)) {
      return false;
    }
    if (messagescopeid != other.messagescopeid) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("RefMessagescope [messagescopeid=");
    builder.append(messagescopeid);
    builder.append(", messagescope=");
    builder.append(messagescope);
    builder.append("]");
    return builder.toString();
  }
}
