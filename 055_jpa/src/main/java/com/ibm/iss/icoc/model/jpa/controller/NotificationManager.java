/*
 * Reads and writes Notification entities through JPA: insert, update and delete in transactions,
 * lookup by primary key, lookups by a single field through named queries, and a group filter. Each
 * public data method opens its own EntityManager from the shared factory, which must be set first,
 * and closes it before returning, so returned entities are detached. getNewAlertsForGroup calls
 * the private helper to run the named query getNewAlertsForGroup. It then keeps only the
 * candidates whose senttogroup value, split on the separator, contains the group name as an exact
 * trimmed token.
 */
package com.ibm.iss.icoc.model.jpa.controller;

import com.ibm.iss.icoc.model.jpa.Notification;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

public class NotificationManager {

  /**
   * Passed to String.split, which reads it as a regular expression. A semicolon has no special
   * meaning there, but a replacement such as "|" or "." would need escaping.
   */
  public final static String SECURITY_GROUP_SEPARATOR = ";";

  /**
   * Shared by every call. Setting a new factory affects only EntityManagers opened afterwards.
   */
  private EntityManagerFactory emf;
  

  /**
   * Leaves the factory null, so setEntityManagerFactory must be called before any data method.
   */
  public NotificationManager() {
  }

  public NotificationManager(EntityManagerFactory emf) {
    this.emf = emf;
  }

  public void setEntityManagerFactory(EntityManagerFactory emf) {
    this.emf = emf;
  }
  
  /**
   * Opens a fresh EntityManager per call, which the caller must close. A null factory fails with a
   * RuntimeException naming both ways to supply one.
   */
  private EntityManager getEntityManager() {
    if (emf==null) {
      throw( new RuntimeException( "The EntityManagerFactory is null.  This must be passed in to the constructor or set using the setEntityManagerFactory() method.") );
    }
    return( emf.createEntityManager() );
  }  

  /**
   * Inserts the entity in its own transaction and returns an empty string on success. On failure
   * an active transaction is rolled back and the original exception rethrown, and the manager is
   * closed either way.
   */
  public String createNotification(Notification notification) throws Exception {
    EntityManager em = getEntityManager();
    try {
      em.getTransaction().begin();
      em.persist(notification);
      em.getTransaction().commit();
    }
    catch (Exception ex) {
      try {
        // rollback() throws on an inactive transaction, which is the state after a failed begin()
        // or a commit() that already ended it.
        if (em.getTransaction().isActive()) {
            em.getTransaction().rollback();
        }
      }
      catch (Exception e) {
        // Reached only when the rollback fails. The original exception's trace is printed here
        // because the rollback exception thrown next replaces it.
        ex.printStackTrace();
        throw e;
      }
      throw ex;
    }
    finally {
      em.close();
    }
    return("");   
  }
  
  /**
   * The argument is merged first because remove() rejects detached entities, and the managed copy
   * from merge is what gets removed. The caller's reference is not changed.
   */
  public String deleteNotification(Notification notification) throws Exception {
    EntityManager em = getEntityManager();
    try {
      em.getTransaction().begin();
      notification = em.merge(notification);
      em.remove(notification);
      em.getTransaction().commit();
    }
    catch (Exception ex) {
      try {
        if (em.getTransaction().isActive()) {
            em.getTransaction().rollback();
        }
      }
      catch (Exception e) {
        ex.printStackTrace();
        throw e;
      }
      throw ex;
    }
    finally {
      em.close();
    }
    return("");   
  }

  /**
   * Writes the argument's state through merge. The managed copy is discarded when the method
   * returns, so the caller's instance does not pick up database-generated values.
   */
  public String updateNotification(Notification notification) throws Exception {
    EntityManager em = getEntityManager();
    try {
      em.getTransaction().begin();
      notification = em.merge(notification);
      em.getTransaction().commit();
    }
    catch (Exception ex) {
      try {
        if (em.getTransaction().isActive()) {
            em.getTransaction().rollback();
        }
      }
      catch (Exception e) {
        ex.printStackTrace();
        throw e;
      }
      throw ex;
    }
    finally {
      em.close();
    }
    return("");   

    
  }
  
  /**
   * Returns null when no row has this key. Errors propagate after finally closes the manager.
   */
  public Notification findNotificationByNotificationid(String notificationid) {
    Notification notification = null;
    EntityManager em = getEntityManager();
    try {
      notification = em.find(Notification.class, notificationid);
    }
    finally {
      em.close();
    }
    return( notification );
  }
  
  /**
   * Returns a new instance that is not persisted until it is passed to createNotification.
   */
  public Notification getNewNotification() {
    Notification notification = new Notification();
    return( notification );
  }

  /**
   * Returns the query's raw candidates for groupname. getNewAlertsForGroup checks each one again
   * against the exact token rule, so that rule can only narrow what this query matched, never
   * widen it.
   */
  @SuppressWarnings("unchecked")
  private List<Notification> filterNewAlertsForGroup(String groupname) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNewAlertsForGroup");
      query.setParameter("groupname", groupname);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  /**
   * Returns null for a null group name or null candidates. Otherwise it returns a new, possibly
   * empty list of the matches in query order. Comparison is case-sensitive and groupname itself is
   * not trimmed, so "Ops" or " ops" does not match a token "ops".
   */
  public List<Notification> getNewAlertsForGroup(String groupname) {
    if (groupname == null) return( null );
    List<Notification> candidates = filterNewAlertsForGroup(groupname);
    if (candidates == null) return( null );
    List<Notification> notifications = new ArrayList<Notification>();
    for (Notification n : candidates) {
      String sentToGroups = n.getSenttogroup();
      // A null or blank group list is skipped, so that notification matches no group.
      if ( (sentToGroups != null) && (sentToGroups.trim().length() != 0) ) {
        // Example: " ops ; admin " trims to "ops ; admin" and splits into "ops " and " admin", and
        // the per-token trim below lets group "admin" match. split drops trailing empty strings,
        // so a value of just ";" yields zero tokens, which the length check skips.
        String tokens[] = sentToGroups.trim().split(SECURITY_GROUP_SEPARATOR);
        if ( (tokens != null) && (tokens.length != 0) ) {
          for ( int i=0; i<tokens.length; i++ ) {
            if ( (tokens[i] != null) && (groupname.equals(tokens[i].trim()) == true) ) {
              // The notification is added once, at the first matching token. "ops;ops" therefore
              // adds it once for group "ops".
              notifications.add(n);
              break;
            }
          }
        }
      }
    }
    return( notifications );
  }

  
  /**
   * Like every single-field query method here, this binds the argument to the same-named parameter
   * of the named query and returns getResultList, which is empty when nothing matches. A parameter
   * name absent from the query makes setParameter throw.
   */
  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationByType(String type) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationByType");
      query.setParameter("type", type);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationBySenttouser(String senttouser) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationBySenttouser");
      query.setParameter("senttouser", senttouser);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationBySenttogroup(String senttogroup) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationBySenttogroup");
      query.setParameter("senttogroup", senttogroup);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  /**
   * The Timestamp is bound as given, so which rows match depends on how the named query compares
   * it with the stored values.
   */
  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationBySenttimestamp(Timestamp senttimestamp) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationBySenttimestamp");
      query.setParameter("senttimestamp", senttimestamp);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationBySentfrom(String sentfrom) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationBySentfrom");
      query.setParameter("sentfrom", sentfrom);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationByKpilink(String kpilink) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationByKpilink");
      query.setParameter("kpilink", kpilink);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationByHeadline(String headline) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationByHeadline");
      query.setParameter("headline", headline);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationByDescription(String description) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationByDescription");
      query.setParameter("description", description);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationByCategory(String category) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationByCategory");
      query.setParameter("category", category);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationByAlertlink(String alertlink) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationByAlertlink");
      query.setParameter("alertlink", alertlink);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationByAcknowledgedtimestamp(Timestamp acknowledgedtimestamp) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationByAcknowledgedtimestamp");
      query.setParameter("acknowledgedtimestamp", acknowledgedtimestamp);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationByAcknowledgedby(String acknowledgedby) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationByAcknowledgedby");
      query.setParameter("acknowledgedby", acknowledgedby);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  /**
   * Unlike findNotificationByNotificationid, this returns a list, empty rather than null when the
   * id is absent.
   */
  @SuppressWarnings("unchecked")
  public List<Notification> getNotificationByNotificationid(String notificationid) {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotificationByNotificationid");
      query.setParameter("notificationid", notificationid);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  /**
   * Takes no parameter and loads the whole result of the named query into one list.
   */
  @SuppressWarnings("unchecked")
  public List<Notification> getNotification() {
    EntityManager em = getEntityManager();
    List<Notification> results = null;
    try {
      Query query = em.createNamedQuery("getNotification");
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }
}
