/*
 * Reads and writes RefEventcategory entities through JPA: insert, update and delete in
 * transactions, lookup by integer primary key, and lookups by a single field through named
 * queries. Each public data method opens a fresh EntityManager from the shared factory and closes
 * it in finally, so returned entities are detached. The factory must be set through the
 * constructor or setter before any data call.
 */
package com.ibm.iss.icoc.model.jpa.controller;

import com.ibm.iss.icoc.model.jpa.RefEventcategory;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

public class RefEventcategoryManager {

  public final static String EVENT_GROUP_SEPARATOR = ";";

  /**
   * Shared by all calls. Only EntityManagers opened after a setter call see a new factory.
   */
  private EntityManagerFactory emf;
  

  /**
   * Leaves the factory null, so getEntityManager throws until setEntityManagerFactory supplies
   * one.
   */
  public RefEventcategoryManager() {
  }

  public RefEventcategoryManager(EntityManagerFactory emf) {
    this.emf = emf;
  }

  public void setEntityManagerFactory(EntityManagerFactory emf) {
    this.emf = emf;
  }
  
  /**
   * Opens a new EntityManager per call, which the caller must close. A null factory fails with a
   * RuntimeException that explains how to supply it.
   */
  private EntityManager getEntityManager() {
    if (emf==null) {
      throw( new RuntimeException( "The EntityManagerFactory is null.  This must be passed in to the constructor or set using the setEntityManagerFactory() method.") );
    }
    return( emf.createEntityManager() );
  }  

  /**
   * Inserts the entity in its own transaction and returns an empty string on success. On failure
   * an active transaction is rolled back and the original exception rethrown. If the rollback
   * fails, the original trace is printed and the rollback exception thrown.
   */
  public String createRefEventcategory(RefEventcategory refEventcategory) throws Exception {
    EntityManager em = getEntityManager();
    try {
      em.getTransaction().begin();
      em.persist(refEventcategory);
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
   * Merges first because remove() needs a managed entity, then removes the merged copy. The
   * caller's reference is unchanged.
   */
  public String deleteRefEventcategory(RefEventcategory refEventcategory) throws Exception {
    EntityManager em = getEntityManager();
    try {
      em.getTransaction().begin();
      refEventcategory = em.merge(refEventcategory);
      em.remove(refEventcategory);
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
   * Writes the argument's state through merge. The managed copy stays local, so the caller's
   * object is not refreshed.
   */
  public String updateRefEventcategory(RefEventcategory refEventcategory) throws Exception {
    EntityManager em = getEntityManager();
    try {
      em.getTransaction().begin();
      refEventcategory = em.merge(refEventcategory);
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
   * The int key is boxed to Integer for em.find, which returns null when no row matches.
   */
  public RefEventcategory findRefEventcategoryByEventcategoryid(int eventcategoryid) {
    RefEventcategory refEventcategory = null;
    EntityManager em = getEntityManager();
    try {
      refEventcategory = em.find(RefEventcategory.class, eventcategoryid);
    }
    finally {
      em.close();
    }
    return( refEventcategory );
  }
  /**
   * Returns a new instance that is not persisted until it is passed to createRefEventcategory.
   */
  public RefEventcategory getNewRefEventcategory() {
    RefEventcategory refEventcategory = new RefEventcategory();
    return( refEventcategory );
  }

  /**
   * Each query method binds its argument to the same-named parameter of the named query and
   * returns the list, which is empty when nothing matches. Errors propagate after the manager is
   * closed.
   */
  @SuppressWarnings("unchecked")
  public List<RefEventcategory> getRefEventcategoryByIconswf(String iconswf) {
    EntityManager em = getEntityManager();
    List<RefEventcategory> results = null;
    try {
      Query query = em.createNamedQuery("getRefEventcategoryByIconswf");
      query.setParameter("iconswf", iconswf);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<RefEventcategory> getRefEventcategoryByIcon(String icon) {
    EntityManager em = getEntityManager();
    List<RefEventcategory> results = null;
    try {
      Query query = em.createNamedQuery("getRefEventcategoryByIcon");
      query.setParameter("icon", icon);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<RefEventcategory> getRefEventcategoryByEventgroup(String eventgroup) {
    EntityManager em = getEntityManager();
    List<RefEventcategory> results = null;
    try {
      Query query = em.createNamedQuery("getRefEventcategoryByEventgroup");
      query.setParameter("eventgroup", eventgroup);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<RefEventcategory> getRefEventcategoryByEventcategory(String eventcategory) {
    EntityManager em = getEntityManager();
    List<RefEventcategory> results = null;
    try {
      Query query = em.createNamedQuery("getRefEventcategoryByEventcategory");
      query.setParameter("eventcategory", eventcategory);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  /**
   * Unlike findRefEventcategoryByEventcategoryid, this returns a list, empty rather than null when
   * the id is absent.
   */
  @SuppressWarnings("unchecked")
  public List<RefEventcategory> getRefEventcategoryByEventcategoryid(int eventcategoryid) {
    EntityManager em = getEntityManager();
    List<RefEventcategory> results = null;
    try {
      Query query = em.createNamedQuery("getRefEventcategoryByEventcategoryid");
      query.setParameter("eventcategoryid", eventcategoryid);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  /**
   * Takes no parameter and loads every row the named query returns into one list.
   */
  @SuppressWarnings("unchecked")
  public List<RefEventcategory> getRefEventcategory() {
    EntityManager em = getEntityManager();
    List<RefEventcategory> results = null;
    try {
      Query query = em.createNamedQuery("getRefEventcategory");
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }
}
