/*
 * Provides JPA create, read, update and delete operations and named-query lookups for Usernote
 * entities, using an EntityManagerFactory supplied through the constructor or the setter. Each
 * method that touches the database opens its own EntityManager from that factory and closes it in
 * a finally block, so calls share no persistence context and the entities they return are
 * detached. The write methods run inside an EntityTransaction and roll it back on failure before
 * rethrowing. The query methods bind at most one parameter to a named query and return its result
 * list.
 */
package com.ibm.iss.icoc.model.jpa.controller;

import com.ibm.iss.icoc.model.jpa.Usernote;

import java.sql.Timestamp;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

public class UsernoteManager {
    
    /**
     * The factory is the only state. It stays null after the no-argument constructor until
     * setEntityManagerFactory is called, and replacing it affects only later calls.
     */
    private EntityManagerFactory emf;
    
    public UsernoteManager () {
    }
    
    public UsernoteManager (EntityManagerFactory emf) {
        this.emf = emf;
    }
    
    public void setEntityManagerFactory (EntityManagerFactory emf) {
        this.emf = emf;
    }
    
    /**
     * Fails fast with a RuntimeException when no factory is set. Each call creates a new
     * EntityManager, which the calling method must close.
     */
    private EntityManager getEntityManager () {
        if (emf == null) {
            throw new RuntimeException("The EntityManagerFactory is null.  This must be passed in to the constructor or set using the setEntityManagerFactory() method.");
        }
        EntityManager entityManager = emf.createEntityManager();
        return entityManager;
    }
    
    /**
     * Returns an empty string on success and reports failure only by throwing.
     */
    public String createUsernote (Usernote usernote) throws Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            
            em.persist(usernote);
            em.getTransaction().commit();
        } catch (Exception ex) {
            try {
                // The isActive check is needed because a failed commit can leave the transaction
                // already ended, and calling rollback then would throw IllegalStateException.
                if (em.getTransaction().isActive()) {
                    em.getTransaction().rollback();
                }
            } catch (Exception e) {
                // If the rollback itself fails, the original exception is only printed and the
                // rollback exception is thrown in its place.
                ex.printStackTrace();
                throw e;
            }
            throw ex;
        } finally {
            em.close();
        }
        return "";
    }
    
    public String deleteUsernote (Usernote usernote) throws Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            // remove accepts only a managed instance, so the detached argument is first merged
            // into this context and the managed copy is removed.
            usernote = em.merge(usernote);
            em.remove(usernote);
            em.getTransaction().commit();
        } catch (Exception ex) {
            try {
                if (em.getTransaction().isActive()) {
                    em.getTransaction().rollback();
                }
            } catch (Exception e) {
                ex.printStackTrace();
                throw e;
            }
            throw ex;
        } finally {
            em.close();
        }
        return "";
    }
    
    public String updateUsernote (Usernote usernote) throws Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            // merge copies the detached state onto a managed instance. The reassignment is local,
            // so the caller keeps its own detached object.
            usernote = em.merge(usernote);
            em.getTransaction().commit();
        } catch (Exception ex) {
            try {
                if (em.getTransaction().isActive()) {
                    em.getTransaction().rollback();
                }
            } catch (Exception e) {
                ex.printStackTrace();
                throw e;
            }
            throw ex;
        } finally {
            em.close();
        }
        return "";
    }
    
    /**
     * Returns null when no row has this key. The manager is closed before returning, so the result
     * is detached.
     */
    public Usernote findUsernoteByNoteid (int noteid) {
        Usernote usernote = null;
        EntityManager em = getEntityManager();
        try {
            usernote = em.find(Usernote.class, noteid);
        } finally {
            em.close();
        }
        return usernote;
    }
    
    public Usernote getNewUsernote()
    {
        Usernote usernote = new Usernote();
        return usernote;
    }

    /**
     * The argument is bound without conversion, so its runtime type must match what the named
     * query's parameter expects.
     */
    public List<Usernote> getUsernoteByCapalert(Object capalert_capalertid )
    {
        EntityManager em = getEntityManager();
        List<Usernote> results = null;
        try {
            Query query = null;
            query = em.createNamedQuery("getUsernoteByCapalert");
            query.setParameter("capalert_capalertid", capalert_capalertid) ;
            // This is an unchecked cast. The list is read before the manager closes, so it is safe
            // to return.
            results = (List<Usernote>) query.getResultList();
        } finally {
            em.close();
        }
        return results;
    }

    public List<Usernote> getUsernoteByUserid(String userid )
    {
        EntityManager em = getEntityManager();
        List<Usernote> results = null;
        try {
            Query query = null;
            query = em.createNamedQuery("getUsernoteByUserid");
            query.setParameter("userid", userid) ;
            results = (List<Usernote>) query.getResultList();
        } finally {
            em.close();
        }
        return results;
    }

    public List<Usernote> getUsernoteByNote(String note )
    {
        EntityManager em = getEntityManager();
        List<Usernote> results = null;
        try {
            Query query = null;
            query = em.createNamedQuery("getUsernoteByNote");
            query.setParameter("note", note) ;
            results = (List<Usernote>) query.getResultList();
        } finally {
            em.close();
        }
        return results;
    }

    public List<Usernote> getUsernoteByIdentifier(String identifier )
    {
        EntityManager em = getEntityManager();
        List<Usernote> results = null;
        try {
            Query query = null;
            query = em.createNamedQuery("getUsernoteByIdentifier");
            query.setParameter("identifier", identifier) ;
            results = (List<Usernote>) query.getResultList();
        } finally {
            em.close();
        }
        return results;
    }

    public List<Usernote> getUsernoteByDatetime(Timestamp datetime )
    {
        EntityManager em = getEntityManager();
        List<Usernote> results = null;
        try {
            Query query = null;
            query = em.createNamedQuery("getUsernoteByDatetime");
            query.setParameter("datetime", datetime) ;
            results = (List<Usernote>) query.getResultList();
        } finally {
            em.close();
        }
        return results;
    }

    /**
     * Unlike findUsernoteByNoteid, a missing note yields an empty list rather than null.
     */
    public List<Usernote> getUsernoteByNoteid(int noteid )
    {
        EntityManager em = getEntityManager();
        List<Usernote> results = null;
        try {
            Query query = null;
            query = em.createNamedQuery("getUsernoteByNoteid");
            query.setParameter("noteid", noteid) ;
            results = (List<Usernote>) query.getResultList();
        } finally {
            em.close();
        }
        return results;
    }

    /**
     * Binds no parameters and returns whatever the named query selects.
     */
    public List<Usernote> getUsernote()
    {
        EntityManager em = getEntityManager();
        List<Usernote> results = null;
        try {
            Query query = null;
            query = em.createNamedQuery("getUsernote");
            results = (List<Usernote>) query.getResultList();
        } finally {
            em.close();
        }
        return results;
    }

}
