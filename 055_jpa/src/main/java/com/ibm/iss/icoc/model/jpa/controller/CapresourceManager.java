/*
 * Reads and writes Capresource entities through JPA: insert, update and delete in transactions,
 * lookup by primary key, and lookups by a single field through named queries. Each public data
 * method opens its own EntityManager from the shared factory and closes it in a finally block
 * before returning, so any entity handed back is already detached. The factory must be supplied
 * through the constructor or the setter before the first data call. Writes use the EntityManager's
 * resource-local transaction and roll back on failure; reads run without a transaction.
 */
package com.ibm.iss.icoc.model.jpa.controller;

import com.ibm.iss.icoc.model.jpa.Capresource;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

public class CapresourceManager {

  /**
   * Shared by every call. Replacing it through the setter affects only EntityManagers opened
   * afterwards, since no EntityManager is kept between calls.
   */
  private EntityManagerFactory emf;
  

  /**
   * Leaves the factory null, so setEntityManagerFactory must be called before any data method, or
   * getEntityManager throws.
   */
  public CapresourceManager() {
  }

  public CapresourceManager(EntityManagerFactory emf) {
    this.emf = emf;
  }

  public void setEntityManagerFactory(EntityManagerFactory emf) {
    this.emf = emf;
  }
  
  /**
   * Opens a new EntityManager on each call, and the caller owns it and must close it, as every
   * method here does in finally. A null factory fails with a RuntimeException that says how to
   * supply it, rather than a NullPointerException.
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
   * itself throws, the original stack trace is printed and the rollback exception is thrown
   * instead. The manager is closed in every case.
   */
  public String createCapresource(Capresource capresource) throws Exception {
    EntityManager em = getEntityManager();
    try {
      em.getTransaction().begin();
      em.persist(capresource);
      em.getTransaction().commit();
    }
    catch (Exception ex) {
      try {
        // The transaction may already be inactive, for example when begin() failed or commit()
        // ended it, and rollback() on an inactive transaction throws.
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
   * remove() accepts only managed entities, so the possibly detached argument is merged first and
   * the managed copy returned by merge is the one removed. Reassigning the parameter leaves the
   * caller's reference untouched.
   */
  public String deleteCapresource(Capresource capresource) throws Exception {
    EntityManager em = getEntityManager();
    try {
      em.getTransaction().begin();
      capresource = em.merge(capresource);
      em.remove(capresource);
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
   * merge copies the argument's state onto a managed instance, which the commit writes out. That
   * managed copy is kept only in the local variable, so the caller's object is not refreshed with
   * values the database set. Failure handling matches createCapresource.
   */
  public String updateCapresource(Capresource capresource) throws Exception {
    EntityManager em = getEntityManager();
    try {
      em.getTransaction().begin();
      capresource = em.merge(capresource);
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
   * em.find returns null when no row has this key, and that null is passed straight back. There is
   * no catch, so a lookup error propagates once finally has closed the manager.
   */
  public Capresource findCapresourceByCapresourceid(String capresourceid) {
    Capresource capresource = null;
    EntityManager em = getEntityManager();
    try {
      capresource = em.find(Capresource.class, capresourceid);
    }
    finally {
      em.close();
    }
    return( capresource );
  }
  
  /**
   * Builds an empty, unsaved instance; nothing reaches the database until it is passed to
   * createCapresource.
   */
  public Capresource getNewCapresource() {
    Capresource capresource = new Capresource();
    return( capresource );
  }

  /**
   * Each query method runs its named query, binds the argument to the parameter of the same name
   * and closes the manager. The name must match the parameter declared in the query, or
   * setParameter throws. getResultList gives an empty list when nothing matches, and errors
   * propagate, so the null initial value is never returned.
   */
  @SuppressWarnings("unchecked")
  public List<Capresource> getCapresourceByCapinfo(Object capinfo_capinfoid) {
    EntityManager em = getEntityManager();
    List<Capresource> results = null;
    try {
      Query query = em.createNamedQuery("getCapresourceByCapinfo");
      query.setParameter("capinfo_capinfoid", capinfo_capinfoid);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Capresource> getCapresourceByUri(String uri) {
    EntityManager em = getEntityManager();
    List<Capresource> results = null;
    try {
      Query query = em.createNamedQuery("getCapresourceByUri");
      query.setParameter("uri", uri);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  /**
   * The int is boxed to Integer when bound.
   */
  @SuppressWarnings("unchecked")
  public List<Capresource> getCapresourceBySize(int size) {
    EntityManager em = getEntityManager();
    List<Capresource> results = null;
    try {
      Query query = em.createNamedQuery("getCapresourceBySize");
      query.setParameter("size", size);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Capresource> getCapresourceByResourcedesc(String resourcedesc) {
    EntityManager em = getEntityManager();
    List<Capresource> results = null;
    try {
      Query query = em.createNamedQuery("getCapresourceByResourcedesc");
      query.setParameter("resourcedesc", resourcedesc);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Capresource> getCapresourceByMimetype(String mimetype) {
    EntityManager em = getEntityManager();
    List<Capresource> results = null;
    try {
      Query query = em.createNamedQuery("getCapresourceByMimetype");
      query.setParameter("mimetype", mimetype);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Capresource> getCapresourceByDigest(String digest) {
    EntityManager em = getEntityManager();
    List<Capresource> results = null;
    try {
      Query query = em.createNamedQuery("getCapresourceByDigest");
      query.setParameter("digest", digest);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  @SuppressWarnings("unchecked")
  public List<Capresource> getCapresourceByDerefuri(String derefuri) {
    EntityManager em = getEntityManager();
    List<Capresource> results = null;
    try {
      Query query = em.createNamedQuery("getCapresourceByDerefuri");
      query.setParameter("derefuri", derefuri);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  /**
   * Unlike findCapresourceByCapresourceid, this returns a list, empty rather than null when no row
   * has the id.
   */
  @SuppressWarnings("unchecked")
  public List<Capresource> getCapresourceByCapresourceid(String capresourceid) {
    EntityManager em = getEntityManager();
    List<Capresource> results = null;
    try {
      Query query = em.createNamedQuery("getCapresourceByCapresourceid");
      query.setParameter("capresourceid", capresourceid);
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }

  /**
   * Takes no parameter and loads the whole result of the query into one list.
   */
  @SuppressWarnings("unchecked")
  public List<Capresource> getCapresource() {
    EntityManager em = getEntityManager();
    List<Capresource> results = null;
    try {
      Query query = em.createNamedQuery("getCapresource");
      results = query.getResultList();
    }
    finally {
      em.close();
    }
    return( results );
  }
}
